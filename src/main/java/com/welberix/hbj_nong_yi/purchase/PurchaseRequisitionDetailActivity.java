/*
 * Shows one purchase requirement plan record, chosen by the purchase_id intent extra, and drives
 * its approval workflow. onInit binds the views and adapters and then calls getDetail. getDetail
 * loads the record into requisitionModel, fills the header fields, sets the toolbar from
 * SY_AUDFLAG and loads the three child tables into their RecyclerViews. For a record waiting on
 * approval, loadWfInfo stores auditInfoModel and fills a grid of workflow buttons, and the item
 * click listener routes each button code to submit, cancel, return, reject, withdraw or urge.
 * Submit and the return-type actions end in completeTask, which reloads the page through getDetail
 * on success, while a successful cancel finishes the activity.
 */
package com.welberix.hbj_nong_yi.purchase;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.common.retrofit.CommonObserver;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.adapter.ButtonAdapter;
import com.welberix.hbj_nong_yi.adapter.PurchaseScheduleOneDetailAdapter;
import com.welberix.hbj_nong_yi.adapter.PurchaseScheduleThreeDetailAdapter;
import com.welberix.hbj_nong_yi.adapter.PurchaseScheduleTwoDetailAdapter;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.ProcessHistoryModel;
import com.welberix.hbj_nong_yi.bean.PurchaseRequisitionModel;
import com.welberix.hbj_nong_yi.bean.PurchaseScheduleOneModel;
import com.welberix.hbj_nong_yi.bean.PurchaseScheduleThreeModel;
import com.welberix.hbj_nong_yi.bean.PurchaseScheduleTwoModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.main.WorkflowActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.widget.DemoGridView;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.UrgeUserDialog;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: (采购需求计划详情)
 */
public class PurchaseRequisitionDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Placeholders shown in place of each child table when its loaded list is empty. One, Two and
     * Three pair with the NYYWXT_NZXQJHB, NYYWXT_NFXQJHB and NYYWXT_ZJYSB requests made by
     * getScheduleOne, getScheduleTwo and getScheduleThree.
     */
    private LinearLayout mEmptyViewTwo, mEmptyViewThree, mEmptyViewOne;
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight, mTvNum, mTvRelation, mTvType;
    private RecyclerView mRecyclerViewOne, mRecyclerViewTwo, mRecyclerViewThree;
    private PurchaseScheduleOneDetailAdapter mPurchaseScheduleOneDetailAdapter;
    private PurchaseScheduleTwoDetailAdapter mPurchaseScheduleTwoDetailAdapter;
    private PurchaseScheduleThreeDetailAdapter mPurchaseScheduleThreeDetailAdapter;
    /**
     * Grid of workflow buttons. Its column count is set to the number of buttons each time it is
     * filled, so all buttons sit in one row.
     */
    private DemoGridView mGvButton;
    /**
     * mLayoutButton and mViewLine are always shown or hidden together.
     * mLayoutCapitalBudgetStatement is shown only when the process history holds a node named
     * 需求计划_核算.
     */
    private LinearLayout mLayoutButton, mLayoutCapitalBudgetStatement;
    private View mViewLine;
    /**
     * Read from the purchase_id extra. It stays null when the intent has no extras, and it is
     * still sent as pkValue and as the query argument.
     */
    private String mPurchaseId;
    /**
     * Assigned only in loadWfInfo. The grid's click listener is attached in that same callback, so
     * the dialogs that read it (return, reject, withdraw, submit) open only after it is set.
     */
    private AuditInfoModel auditInfoModel;
    /**
     * Assigned in getDetail before any other code reads it. loadWfInfo is started from inside that
     * callback, and every workflow action reads its SY_ fields.
     */
    private PurchaseRequisitionModel requisitionModel;//需求计划表单


    @Override
    protected int getContentLayout() {
        return R.layout.activity_purchase_requisition_detail;
    }

    @Override
    protected void onInit() {
        // Must run first because every later step uses the view fields that initView assigns.
        initView();
        mTvHeading.setText("采购需求计划详情");
        // Extras may be absent. In that case mPurchaseId keeps its default null.
        Bundle data = getIntent().getExtras();
        if (data != null) {
            mPurchaseId = data.getString("purchase_id");
        }
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("流程");

        // Each list gets its layout manager and adapter before getDetail runs, because the detail
        // callback starts the loads that fill these adapters.
        mRecyclerViewOne.setLayoutManager(new LinearLayoutManager(this));
        mPurchaseScheduleOneDetailAdapter = new PurchaseScheduleOneDetailAdapter(this);
        mRecyclerViewOne.setAdapter(mPurchaseScheduleOneDetailAdapter);

        mRecyclerViewTwo.setLayoutManager(new LinearLayoutManager(this));
        mPurchaseScheduleTwoDetailAdapter = new PurchaseScheduleTwoDetailAdapter(this);
        mRecyclerViewTwo.setAdapter(mPurchaseScheduleTwoDetailAdapter);

        mRecyclerViewThree.setLayoutManager(new LinearLayoutManager(this));
        mPurchaseScheduleThreeDetailAdapter = new PurchaseScheduleThreeDetailAdapter(this);
        mRecyclerViewThree.setAdapter(mPurchaseScheduleThreeDetailAdapter);

        getDetail();
    }

    /**
     * Loads the main record and drives the rest of the page from it. It is also called again after
     * a successful completeTask to refresh the status, toolbar and tables.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_CGXQJH");
        map.put("pkValue", mPurchaseId);
        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so
        // onNext never runs against a destroyed screen.
        ApiService.createUserService().getInfoById(map).compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY)).compose(this.<Object>applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object response) {
                Gson gson = new Gson();
                // The response arrives as an untyped object. Gson writes it back to JSON and
                // parses that into the typed model; every callback in this class uses the same
                // round trip.
                requisitionModel = gson.fromJson(gson.toJson(response), PurchaseRequisitionModel.class);
                // Three-way branch on SY_AUDFLAG. "WAIT" leaves the toolbar to loadWfInfo, "ENDED"
                // shows a single 审批结束 label, and any other value, null included, hides the
                // toolbar.
                if ("WAIT".equals(requisitionModel.getSY_AUDFLAG())) {
                    //待办案件
                    loadWfInfo();
                } else if ("ENDED".equals(requisitionModel.getSY_AUDFLAG())) {
                    //审批结束
                    mViewLine.setVisibility(View.VISIBLE);
                    mLayoutButton.setVisibility(View.VISIBLE);
                    // This branch attaches no click listener. A listener left from an earlier WAIT
                    // load would receive 审批结束, which matches no case in its switch.
                    List<String> buttonModelList = new ArrayList<>();
                    buttonModelList.add("审批结束");
                    ButtonAdapter buttonAdapter = new ButtonAdapter(PurchaseRequisitionDetailActivity.this, buttonModelList);
                    mGvButton.setNumColumns(buttonAdapter.getCount());
                    mGvButton.setAdapter(buttonAdapter);
                } else {
                    //其他状态，隐藏工具条，
                    mViewLine.setVisibility(View.GONE);
                    mLayoutButton.setVisibility(View.GONE);
                }
                // The header fields are filled whatever the status is.
                mTvNum.setText(requisitionModel.getCGXQJH_BH());
                mTvRelation.setText(requisitionModel.getCGXQJH_CGXQ());
                mTvType.setText(requisitionModel.getCGXQJH_ZT_NAME());

                // The approved-user names are split on commas. For example "a,b" gives two
                // entries, so the history is loaded; a result of size 0 hides the budget section
                // without a request.
                if (CommonUtil.string2List(requisitionModel.getSY_APPROVEDUSERNAMES(), ",").size() > 0) {
                    //审批过
                    loadProcessHistory();
                } else {
                    //未审批过无流程记录
                    mLayoutCapitalBudgetStatement.setVisibility(View.GONE);
                }

                // Three independent requests that may finish in any order. Each fills only its own
                // adapter and empty view.
                getScheduleOne();
                getScheduleTwo();
                getScheduleThree();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    /**
     * 获取审批历史
     */
    private void loadProcessHistory() {
        // Sends the plan's table code and id with requestType 2. Only the node names of the
        // returned history matter here.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_CGXQJH");
        map.put("pkValue", mPurchaseId);
        map.put("requestType", 2);
        ApiService.createUserService().loadProcessHistory(map).compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY)).compose(this.<Object>applySchedulers()).subscribe(new CommonObserver<Object>(this) {
            @Override
            public void onNext(Object response) {
                Gson gson = new Gson();
                try {
                    List<ProcessHistoryModel> processHistoryModelList = new Gson().fromJson(gson.toJson(response), new TypeToken<ArrayList<ProcessHistoryModel>>() {
                    }.getType());
                    // An empty list, or a parse failure caught below, leaves the section's current
                    // visibility unchanged.
                    if (!CommonUtil.isEmpty(processHistoryModelList)) {
                        // Keyed by node name, so a later entry with the same name replaces an
                        // earlier one. Only the presence of the 需求计划_核算 key is checked.
                        Map<String, ProcessHistoryModel> processHistoryModelMap = new HashMap<>();
                        for (ProcessHistoryModel processHistoryModel : processHistoryModelList) {
                            processHistoryModelMap.put(processHistoryModel.getNodeName(), processHistoryModel);
                        }

                        if (processHistoryModelMap.containsKey("需求计划_核算")) {
                            //需求计划_核算
                            mLayoutCapitalBudgetStatement.setVisibility(View.VISIBLE);
                        } else {
                            mLayoutCapitalBudgetStatement.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    /**
     * 年资需求计划
     */
    private void getScheduleOne() {
        // Uses paging parameters page 1, start 0 and limit -1.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_NZXQJHB");
        map.put("funcCode", "NYYWXT_NZXQJHB");
        map.put("page", 1);
        map.put("start", 0);
        map.put("limit", -1);
        // The query template comes from the agricultural_material.json file via
        // CommonUtil.parseJsonData. String.format receives the column NZXQJHB_CGBWJ and then the
        // purchase id, in that order, as arguments.
        String s = CommonUtil.parseJsonData(this, "agricultural_material.json");
        map.put("j_query", String.format(Locale.getDefault(), s, "NZXQJHB_CGBWJ", mPurchaseId));
        ApiService.createUserService().loadData(map).compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY)).compose(this.<Object>applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object response) {
                Gson gson = new Gson();
                // The list response is wrapped in a ResultModel. Its rows are converted again into
                // typed models.
                ResultModel resultModel = gson.fromJson(gson.toJson(response), ResultModel.class);
                List<PurchaseScheduleOneModel> purchaseScheduleOneModelList = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<PurchaseScheduleOneModel>>() {
                }.getType());
                // The empty placeholder is toggled from the same list that is handed to the
                // adapter.
                mEmptyViewOne.setVisibility(CommonUtil.isEmpty(purchaseScheduleOneModelList) ? View.VISIBLE : View.GONE);
                mPurchaseScheduleOneDetailAdapter.addAll(purchaseScheduleOneModelList, true);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    /**
     * 年肥需求计划
     */
    private void getScheduleTwo() {
        // Same request shape as getScheduleOne. Only the table and function code NYYWXT_NFXQJHB
        // and the template column NFXQJHB_CGBWJ differ.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_NFXQJHB");
        map.put("funcCode", "NYYWXT_NFXQJHB");
        map.put("page", 1);
        map.put("start", 0);
        map.put("limit", -1);
        String s = CommonUtil.parseJsonData(this, "agricultural_material.json");
        map.put("j_query", String.format(Locale.getDefault(), s, "NFXQJHB_CGBWJ", mPurchaseId));
        ApiService.createUserService().loadData(map).compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY)).compose(this.<Object>applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object response) {
                Gson gson = new Gson();
                ResultModel resultModel = gson.fromJson(gson.toJson(response), ResultModel.class);
                List<PurchaseScheduleTwoModel> purchaseScheduleTwoModelList = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<PurchaseScheduleTwoModel>>() {
                }.getType());
                mEmptyViewTwo.setVisibility(CommonUtil.isEmpty(purchaseScheduleTwoModelList) ? View.VISIBLE : View.GONE);
                mPurchaseScheduleTwoDetailAdapter.addAll(purchaseScheduleTwoModelList, true);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    /**
     * 资金预算
     */
    private void getScheduleThree() {
        // Same request shape as getScheduleOne. Only the table and function code NYYWXT_ZJYSB and
        // the template column ZJYSB_CGBWJ differ.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_ZJYSB");
        map.put("funcCode", "NYYWXT_ZJYSB");
        map.put("page", 1);
        map.put("start", 0);
        map.put("limit", -1);
        String s = CommonUtil.parseJsonData(this, "agricultural_material.json");
        map.put("j_query", String.format(Locale.getDefault(), s, "ZJYSB_CGBWJ", mPurchaseId));
        ApiService.createUserService().loadData(map).compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY)).compose(this.<Object>applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object response) {
                Gson gson = new Gson();
                ResultModel resultModel = gson.fromJson(gson.toJson(response), ResultModel.class);
                List<PurchaseScheduleThreeModel> purchaseScheduleTwoModelList = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<PurchaseScheduleThreeModel>>() {
                }.getType());
                mEmptyViewThree.setVisibility(CommonUtil.isEmpty(purchaseScheduleTwoModelList) ? View.VISIBLE : View.GONE);
                mPurchaseScheduleThreeDetailAdapter.addAll(purchaseScheduleTwoModelList, true);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    /**
     * Binds every view field and registers this activity as the click handler for the back arrow
     * and the right-hand 流程 text. Both are handled in onClick.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mTvNum = findViewById(R.id.tv_num);
        mTvRelation = findViewById(R.id.tv_relation);
        mRecyclerViewOne = findViewById(R.id.recycler_view_one);
        mRecyclerViewTwo = findViewById(R.id.recycler_view_two);
        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);

        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);

        mViewLine = findViewById(R.id.view_line);

        mEmptyViewOne = findViewById(R.id.empty_view_one);
        mEmptyViewTwo = findViewById(R.id.empty_view_two);
        mEmptyViewThree = findViewById(R.id.empty_view_three);
        mRecyclerViewThree = findViewById(R.id.recycler_view_three);
        mLayoutCapitalBudgetStatement = findViewById(R.id.layout_capital_budget_statement);
        mTvType = findViewById(R.id.tv_type);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back closes this screen.
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right:
                // Opens the workflow history screen. It passes the key and code of workflowNum_12,
                // with the purchase id as history_id.
                Bundle bundle = new Bundle();
                bundle.putString("workflow_key", WorkflowNum.workflowNum_12.getKey());
                bundle.putString("history_type", WorkflowNum.workflowNum_12.getCode());
                bundle.putString("history_id", mPurchaseId);
                startActivity(WorkflowActivity.class, bundle);
                break;
        }
    }

    /**
     * 待办详情
     */
    private void loadWfInfo() {
        // Fetches the pending task for this record, called only when SY_AUDFLAG is WAIT. It stores
        // auditInfoModel and builds the button grid from the task's button codes.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_CGXQJH");
        map.put("pkValue", mPurchaseId);
        ApiService.createUserService().loadWfInfo(map).compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY)).compose(this.<Object>applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object response) {
                Gson gson = new Gson();
                auditInfoModel = gson.fromJson(gson.toJson(response), AuditInfoModel.class);
                // The toolbar is hidden first, so an unsuccessful result or an empty button list
                // leaves it hidden.
                mViewLine.setVisibility(View.GONE);
                mLayoutButton.setVisibility(View.GONE);
                if (auditInfoModel.isSuccess()) {
                    // An empty or missing btns list leaves the toolbar hidden.
                    List<String> buttonModelList = auditInfoModel.getObj().getBtns();
                    if (!CommonUtil.isEmpty(buttonModelList)) {
                        mViewLine.setVisibility(View.VISIBLE);
                        mLayoutButton.setVisibility(View.VISIBLE);
                        ButtonAdapter buttonAdapter = new ButtonAdapter(PurchaseRequisitionDetailActivity.this, buttonModelList);
                        mGvButton.setNumColumns(buttonAdapter.getCount());
                        mGvButton.setAdapter(buttonAdapter);
                        // This is the only place where the grid gets its click listener.
                        mGvButton.setOnItemClickListener(mOnItemClickListener);

                        // For the 需求计划_核算 task, the toolbar is hidden again when
                        // SY_PREAPPROVUSERNAMES equals the logged-in username exactly. A value
                        // "a,b" does not match a user "a", so the toolbar stays visible in that
                        // case.
                        switch (auditInfoModel.getObj().getTaskName()) {
                            case "需求计划_核算":
                                if (requisitionModel.getSY_PREAPPROVUSERNAMES() != null && requisitionModel.getSY_PREAPPROVUSERNAMES().equals(LoginUtils.getInstance().getUserInfoModel().getUsername())) {
                                    mViewLine.setVisibility(View.GONE);
                                    mLayoutButton.setVisibility(View.GONE);
                                }
                                break;
                        }
                    }
                } else {
                    // An unsuccessful audit result only shows a toast, and the toolbar stays
                    // hidden.
                    ToastUtils.showShortToast(PurchaseRequisitionDetailActivity.this, "审核信息异常");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    /**
     * gridview  item点击事件
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Items that are not Strings, and codes that no case matches, are ignored.
            Object obj = adapterView.getItemAtPosition(position);
            if (obj instanceof String) {
                String code = (String) obj;
                switch (code) {
                    // Submit first looks up the next node, then either asks for the next assignee
                    // or goes straight to the confirmation dialog.
                    case "wfSubmitBtn":
                        //提交
                        getTaskNext();
                        break;
                    // Cancel calls the server at once, with no confirmation dialog.
                    case "wfCancelBtn":
                        //撤回
                        callProcess();
                        break;
                    // Return, reject and withdraw share one dialog. They differ only in
                    // submitType, the dialog label and the default remark (不同意 or 同意).
                    case "wfReturnBtn":
                        //退回
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfRejectBtn":
                        //驳回
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfBackBtn":
                        //取回
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfPromptBtn":
                        //催办
                        urge();
                        break;
                }
            }
        }
    };

    /**
     * 催办
     */
    private void urge() {
        // Shows the pending approvers' names in the urge dialog. On confirm it builds the prompt
        // request from the record.
        UrgeUserDialog urgeUserDialog = new UrgeUserDialog(this).builder();
        urgeUserDialog.setPeopleTxt(requisitionModel.getSY_PREAPPROVUSERNAMES()).setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
            @Override
            public void onConfirmClick(String users, String remark) {
                Map<String, Object> map = new HashMap<>();
                // Every value except the remark comes from requisitionModel: process ids and the
                // pending approvers' names and ids. The prompt type is fixed to "DWR,EMAIL".
                map.put("pdid", requisitionModel.getSY_PDID());
                map.put("piid", requisitionModel.getSY_PIID());
                map.put("promptType", "DWR,EMAIL");
                map.put("promptContext", remark);
                map.put("userNames", requisitionModel.getSY_PREAPPROVUSERNAMES());
                map.put("userIds", requisitionModel.getSY_PREAPPROVUSERS());
                //催办
                doPrompt(map);
            }
        }).show();
    }

    /**
     * 催办
     */
    private void doPrompt(Map<String, Object> map) {
        // On a successful result it toasts the string form of obj. An unsuccessful result shows
        // nothing.
        ApiService.createUserService().doPrompt(map).compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY)).compose(this.<Object>applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object response) {
                Gson gson = new Gson();
                ResultModel resultModel = gson.fromJson(gson.toJson(response), ResultModel.class);
                if (resultModel.success) {
                    ToastUtils.showShortToast(PurchaseRequisitionDetailActivity.this, resultModel.obj.toString());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }


    /**
     * 退回或者驳回
     */
    private void returnOrRetrieveDialog(String order, String button, String remark) {
        // Builds the fixed part of the request before the dialog opens, with targerTaskName left
        // empty. The task fields are added only when the user confirms.
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("targerTaskName", "");
        parameter.put("pdid", requisitionModel.getSY_PDID());
        parameter.put("piid", requisitionModel.getSY_PIID());
        parameter.put("beanId", requisitionModel.getNYYWXT_CGXQJH_ID());
        // The dialog is labelled with the button text and is given the current task name and the
        // default remark.
        new ReviewProcessDialog(this).builder().setConfig(button).setReturnData(auditInfoModel.getObj().getTaskName(), remark).setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> data, String targetTaskName, String remark) {
                // Task id and current task name come from auditInfoModel, and the remark is what
                // the user confirmed. Type 2 selects the 操作成功 toast in completeTask.
                parameter.put("taskId", auditInfoModel.getObj().getTaskId());
                parameter.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                parameter.put("submitComments", remark);
                parameter.put("submitType", order);
                completeTask(parameter, 2);
            }
        }).show();
    }


    /**
     * 获取下一节点名称
     */
    private void getTaskNext() {
        // Asks RequestUtil for the node after the record's current task in workflowNum_12. On
        // success it passes the target task name and nextType on to loadTaskAssgine.
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_12.getKey(), requisitionModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String taskName, String targetTaskName, String businessTableName, String customerLevel, String nextType) {
                loadTaskAssgine(targetTaskName, nextType);
            }
        });
    }


    /**
     * 获取流程信息
     */
    private void loadTaskAssgine(String targetTaskName, String nextType) {
        // Shared request map. taskId is taken from SY_CURRENTTASK here, but reviewProcessDialog
        // overwrites it with auditInfoModel's task id before submitting.
        Map<String, Object> map = new HashMap<>();
        map.put("taskId", requisitionModel.getSY_CURRENTTASK());
        map.put("pdid", requisitionModel.getSY_PDID());
        map.put("piid", requisitionModel.getSY_PIID());
        map.put("beanId", requisitionModel.getNYYWXT_CGXQJH_ID());
        //下一节点选人名称
        map.put("targerTaskName", targetTaskName);
        // When nextType is "end" there is no assignee to look up, so the dialog opens with a null
        // candidate list.
        if ("end".equals(nextType)) {
            reviewProcessDialog(null, map);
        } else {
            ApiService.createUserService().loadTaskAssgine(map).compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY)).compose(this.<Object>applySchedulers()).subscribe(new DialogObserver<Object>(this) {
                @Override
                public void onNext(Object response) {
                    Gson gson = new Gson();
                    // The response is a list of candidates on success; when it is not a list, the
                    // catch reparses it as a ResultModel and toasts its message.
                    try {
                        List<ReviewProcessModel> reviewProcessModelList = gson.fromJson(gson.toJson(response), new TypeToken<ArrayList<ReviewProcessModel>>() {
                        }.getType());
                        reviewProcessDialog(reviewProcessModelList, map);
                    } catch (Exception e) {
                        ResultModel resultModel = new Gson().fromJson(gson.toJson(response), ResultModel.class);
                        ToastUtils.showShortToast(PurchaseRequisitionDetailActivity.this, resultModel.message);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                }
            });
        }
    }


    /**
     * 流程弹窗
     */
    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModelList, Map<String, Object> params) {
        // Only the first candidate is passed to the dialog. It stays null for a null or empty
        // list, which includes the "end" path, and 结束 is supplied as the end label.
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(reviewProcessModelList)) {
            reviewProcessModel = reviewProcessModelList.get(0);
        }

        new ReviewProcessDialog(this).builder().setConfig("审核").setReviewProcessData(reviewProcessModel, "结束").setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> data, String targetTaskName, String remark) {
                // Order matters here. putAll(data) may overwrite any key set before it, and
                // submitType is put last so it always stays to_submit.
                params.put("taskId", auditInfoModel.getObj().getTaskId());
                params.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                params.put("submitComments", remark);
                params.putAll(data);
                params.put("submitType", "to_submit");
                completeTask(params, 1);
            }
        }).show();
    }


    /**
     * 提交或者退回
     */
    private void completeTask(Map<String, Object> parameter, int type) {
        // type 1 comes from the submit dialog and type 2 from the return, reject and withdraw
        // dialog. The server message is toasted in both cases, and the second toast names the
        // type.
        ApiService.createUserService().completeTask(parameter).compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY)).compose(this.<Object>applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object response) {
                Gson gson = new Gson();
                ResultModel resultModel = gson.fromJson(gson.toJson(response), ResultModel.class);
                ToastUtils.showShortToast(PurchaseRequisitionDetailActivity.this, resultModel.message);
                if (resultModel.success) {
                    ToastUtils.showShortToast(PurchaseRequisitionDetailActivity.this, type == 1 ? "审核成功" : "操作成功");
                    // Posts two messages so that any subscribers listening for approval and
                    // create_cooperation can react. The page is then reloaded so the new status
                    // and toolbar show.
                    EventBus.getDefault().post(new MessageEvent("approval"));
                    EventBus.getDefault().post(new MessageEvent("create_cooperation"));
                    getDetail();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }


    /**
     * 撤回流程
     */
    private void callProcess() {
        // Withdraws the running process with a fixed comment, using the process ids and the record
        // id from requisitionModel.
        Map<String, Object> map = new HashMap<>();
        map.put("pdid", requisitionModel.getSY_PDID());
        map.put("piid", requisitionModel.getSY_PIID());
        map.put("beanId", requisitionModel.getNYYWXT_CGXQJH_ID());
        map.put("submitComments", "我要撤销流程");
        ApiService.createUserService().callProcess(map).compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY)).compose(this.<Object>applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object response) {
                Gson gson = new Gson();
                ResultModel resultModel = gson.fromJson(gson.toJson(response), ResultModel.class);
                ToastUtils.showShortToast(PurchaseRequisitionDetailActivity.this, resultModel.message);
                if (resultModel.success) {
                    ToastUtils.showShortToast(PurchaseRequisitionDetailActivity.this, "撤销成功");
                    EventBus.getDefault().post(new MessageEvent("approval"));
                    EventBus.getDefault().post(new MessageEvent("create_cooperation"));
                    // Unlike completeTask, a successful cancel closes the screen instead of
                    // reloading it.
                    finish();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }
}
