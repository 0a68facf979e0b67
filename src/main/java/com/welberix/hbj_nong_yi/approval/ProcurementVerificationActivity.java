/*
 * Runs a supervisor's verification step for one procurement demand, picked by the purchase id in
 * the intent extras. On start it loads the demand record, then starts three more requests: the
 * workflow buttons, the fund plan rows and the procurement plan rows. The record and the workflow
 * info are kept in fields that the later workflow actions read. Users edit both lists in place.
 * Save and submit write the fund list first and then the procurement list; submit then asks the
 * server for the next workflow task and completes the current one through a dialog. Withdraw,
 * reject, return and reminder go straight to the workflow endpoints.
 */
package com.welberix.hbj_nong_yi.approval;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.app.BCApplication;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.adapter.ButtonAdapter;
import com.welberix.hbj_nong_yi.adapter.FundScheduleAdapter;
import com.welberix.hbj_nong_yi.adapter.ProcurementPlanAdapter;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.FundScheduleModel;
import com.welberix.hbj_nong_yi.bean.PlantingProcurementDemandModel;
import com.welberix.hbj_nong_yi.bean.ProcurementPlanModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.land.PlantingProcurementDemandDetailActivity;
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
 * Every request below is composed with bindUntilEvent(DESTROY), so a response that arrives after
 * the activity is destroyed is not delivered to its observer. That is why the callbacks can touch
 * views and adapters without checking that the screen is still alive.
 */
public class ProcurementVerificationActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private DemoGridView mGvButton;
    private LinearLayout mLayoutButton;
    private RecyclerView mRecyclerViewOne;
    private TextView mTvAddOne;
    private RecyclerView mRecyclerViewTwo;
    private TextView mTvAddTwo;

    /**
     * Read once from the "purchase_id" extra in onInit. If the intent carries no extras it stays
     * null, and the detail and list requests are sent with a null key.
     */
    private String mPurchaseId;//采购id
    private FundScheduleAdapter mFundScheduleAdapter;//资金计划
    private ProcurementPlanAdapter mProcurementPlanAdapter;//采购计划
    /**
     * Filled by getDetail. It supplies the workflow ids (pdid, piid, current task, pre-approvers)
     * and the demand's own id, which save uses as the foreign key for both lists.
     */
    private PlantingProcurementDemandModel cooperationModel;
    /**
     * Filled by loadWfInfo and read when a workflow action completes. Its task id and task names
     * go into every completeTask request.
     */
    private AuditInfoModel auditInfoModel;

    /**
     * Grid entries are plain strings, so the switch keys on the tag text; any tag not listed is
     * ignored. The three flow actions differ only in the submitType sent and in the dialog's title
     * and default opinion.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof String) {
                String tag = (String) item;
                switch (tag) {
                    case "wfBackBtn":
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfRejectBtn":
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfReturnBtn":
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfPromptBtn":
                        urge();
                        break;
                    // This tag is the entry loadWfInfo inserts locally, not one returned by the
                    // server. Save passes 1 and submit passes 2, and that number is carried
                    // through the whole save chain.
                    case "保存":
                        getCreateData(1);
                        break;
                    case "wfSubmitBtn":
                        getCreateData(2);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    @Override
    protected int getContentLayout() {
        return R.layout.activity_procurement_verification;
    }

    @Override
    protected void onInit() {
        // Views must be looked up before the heading is set, or mTvHeading would still be null.
        initView();
        mTvHeading.setText("主管核验");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPurchaseId = bundle.getString("purchase_id");
        }

        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");

        // Adapters are created before getDetail, because the list responses call addAll on them
        // and would fail if they did not exist yet.
        setRecycle();

        getDetail();
    }

    /**
     * Wires both lists the same way: a vertical layout, an adapter, and a delete listener that
     * sends the matching table code to doRemove.
     */
    private void setRecycle() {
        mRecyclerViewOne.setLayoutManager(new LinearLayoutManager(this));
        mFundScheduleAdapter = new FundScheduleAdapter(this);
        mFundScheduleAdapter.setOnDeleteClickListener(new FundScheduleAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int pos) {
                FundScheduleModel model = mFundScheduleAdapter.getItems().get(pos);
                // Rows never saved to the server have no id and are only dropped from the adapter.
                // Saved rows are deleted on the server, and the row is then dropped from the
                // adapter, keeping other unsaved rows and edits.
                if (TextUtils.isEmpty(model.getNYYWXT_ZJJH_ID())) {
                    mFundScheduleAdapter.remove(pos);
                } else {
                    // The last argument tells doRemove which list to update: 1 is the fund list
                    // and 2 is the procurement list.
                    doRemove(model.getNYYWXT_ZJJH_ID(), "NYYWXT_ZJJH", 1);
                }
            }
        });
        mRecyclerViewOne.setAdapter(mFundScheduleAdapter);

        mRecyclerViewTwo.setLayoutManager(new LinearLayoutManager(this));
        mProcurementPlanAdapter = new ProcurementPlanAdapter(this);
        mProcurementPlanAdapter.setOnDeleteClickListener(new ProcurementPlanAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int pos) {
                ProcurementPlanModel model = mProcurementPlanAdapter.getItems().get(pos);
                if (TextUtils.isEmpty(model.getNYYWXT_ZZFNYCG_CGJH_ID())) {
                    mProcurementPlanAdapter.remove(pos);
                } else {
                    doRemove(model.getNYYWXT_ZZFNYCG_CGJH_ID(), "NYYWXT_ZZFNYCG_CGJH", 2);
                }
            }
        });
        mRecyclerViewTwo.setAdapter(mProcurementPlanAdapter);
    }

    /**
     * Loads the demand record by table code and primary key. The later loads are started from its
     * success callback, so nothing else runs if this request fails.
     */
    private void getDetail() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_CGXQ");
        requestMap.put("pkValue", mPurchaseId);

        ApiService.createUserService().getInfoById(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The service returns an untyped object. Writing it back to JSON and
                        // parsing it again turns the generic map into the typed model.
                        cooperationModel = gson.fromJson(gson.toJson(o), PlantingProcurementDemandModel.class);

                        // Started only after cooperationModel is set, so by the time any workflow
                        // button exists, the ids it needs are available.
                        loadWfInfo();//wf信息

                        getFundSchedule();

                        getAgriculturalMaterial();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 资金计划
     */
    private void getFundSchedule() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_ZJJH");
        requestMap.put("funcCode", "NYYWXT_ZJJH");
        requestMap.put("page", 1);
        requestMap.put("start", 0);
        requestMap.put("limit", -1);
        // The asset holds a query template that is filled with two values: the name of the
        // foreign-key field and the purchase id. That limits the rows to this demand.
        String string = CommonUtil.parseJsonData(this, "agricultural_material.json");
        String format = String.format(Locale.getDefault(), string, "ZJJH_WJ", mPurchaseId);
        requestMap.put("j_query", format);

        ApiService.createUserService().loadData(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(o), ResultModel.class);
                        List<FundScheduleModel> modelList = new Gson().fromJson(gson.toJson(model.rows), new TypeToken<ArrayList<FundScheduleModel>>() {
                        }.getType());
                        // Runs on first load, after a save, and after a flow action reloads the
                        // screen through getDetail, so the list is refreshed from the server each
                        // time.
                        mFundScheduleAdapter.addAll(modelList, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 采购计划
     */
    private void getAgriculturalMaterial() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_ZZFNYCG_CGJH");
        requestMap.put("funcCode", "NYYWXT_ZZFNYCG_CGJH");
        requestMap.put("page", 1);
        requestMap.put("start", 0);
        requestMap.put("limit", -1);
        String string = CommonUtil.parseJsonData(this, "agricultural_material.json");
        // Same template as the fund list, but filtered on the procurement table's own foreign-key
        // field.
        String format = String.format(Locale.getDefault(), string, "CGJH_GLZB", mPurchaseId);
        requestMap.put("j_query", format);

        ApiService.createUserService().loadData(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(o), ResultModel.class);
                        List<ProcurementPlanModel> modelList = new Gson().fromJson(gson.toJson(model.rows), new TypeToken<ArrayList<ProcurementPlanModel>>() {
                        }.getType());
                        mProcurementPlanAdapter.addAll(modelList, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);
        mRecyclerViewOne = findViewById(R.id.recycler_view_one);
        mTvAddOne = findViewById(R.id.tv_add_one);
        mRecyclerViewTwo = findViewById(R.id.recycler_view_two);
        mTvAddTwo = findViewById(R.id.tv_add_two);

        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
        mTvAddOne.setOnClickListener(this);
        mTvAddTwo.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_one:
                // A fresh model has no id, so saving it goes out as doSave and deleting it only
                // removes it from the adapter.
                mFundScheduleAdapter.add(new FundScheduleModel());
                break;
            case R.id.tv_add_two:
                mProcurementPlanAdapter.add(new ProcurementPlanModel());
                break;
            case R.id.txt_right:
                // Forwards the same extras, so the detail screen receives the same purchase id.
                startActivity(PlantingProcurementDemandDetailActivity.class, getIntent().getExtras());
                break;
            default:
                break;
        }
    }

    /**
     * 加载流程需要的数据
     */
    private void loadWfInfo() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_CGXQ");
        requestMap.put("pkValue", mPurchaseId);
        // Asks the server for the buttons the current user may use on this record at its current
        // task. The same response fills auditInfoModel.
        ApiService.createUserService().loadWfInfo(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(o), AuditInfoModel.class);
                        if (auditInfoModel.isSuccess()) {

                            List<String> buttonList = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(buttonList)) {
                                // The save entry goes first. The number of columns then matches
                                // the button count, so all buttons share one row; for example,
                                // three server buttons give a four-column grid.
                                buttonList.add(0, "保存");
                                ButtonAdapter buttonAdapter = new ButtonAdapter(ProcurementVerificationActivity.this, buttonList);
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                // With no server buttons the grid is emptied, so no save button
                                // appears either.
                                mGvButton.setAdapter(null);
                            }
                        } else {
                            //数据异常
                            ToastUtils.showShortToast(ProcurementVerificationActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    /**
     * @param type 1 保存 2 提交
     */
    private void getCreateData(int type) {
        // Only reaches the procurement list directly when the fund list is empty; if both are
        // empty nothing is sent. Example: submit with two fund rows and no procurement rows runs
        // doInsertUpdateOneList(2), reloads the fund list, skips the second list, then getTaskNext
        // opens the review dialog.
        if (mFundScheduleAdapter.getItemCount() > 0) {
            doInsertUpdateOneList(type);
        } else if (mProcurementPlanAdapter.getItemCount() > 0) {
            doInsertUpdateListTwo(type);
        }
    }

    private void getTaskNext() {
        // Looks up the next node of this workflow from the record's current task. Only the next
        // task name is used, and it is passed to loadTaskAssgine.
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_18.getKey(), cooperationModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String flag, String nextTaskName, String nextTaskId, String taskId, String taskAssName) {
                loadTaskAssgine(nextTaskName);
            }
        });
    }

    private void urge() {
        // The dialog shows the pre-approver names. The request sends those names and ids together
        // with the text the user typed.
        new UrgeUserDialog(this).builder().setPeopleTxt(cooperationModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String peoples, String content) {
                        Map<String, Object> requestMap = new HashMap<>();
                        requestMap.put("pdid", cooperationModel.getSY_PDID());
                        requestMap.put("piid", cooperationModel.getSY_PIID());
                        requestMap.put("promptType", "DWR,EMAIL");
                        requestMap.put("promptContext", content);
                        requestMap.put("userNames", cooperationModel.getSY_PREAPPROVUSERNAMES());
                        requestMap.put("userIds", cooperationModel.getSY_PREAPPROVUSERS());
                        doPrompt(requestMap);
                    }
                }).show();
    }

    /**
     * 催办
     */
    private void doPrompt(Map<String, Object> requestMap) {
        ApiService.createUserService().doPrompt(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            // On success the server's obj is shown as the toast text.
                            ToastUtils.showShortToast(ProcurementVerificationActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    /**
     * 取回，退回，驳回等
     */
    private void returnOrRetrieveDialog(String type, String config, String suggestion) {
        // Builds the workflow ids up front. The listener captures this map and adds the task
        // fields and the user's opinion only when the user confirms.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", cooperationModel.getSY_PDID());
        requestMap.put("piid", cooperationModel.getSY_PIID());
        requestMap.put("beanId", cooperationModel.getNYYWXT_CGXQ_ID());
        new ReviewProcessDialog(this).builder().setConfig(config).setReturnData(auditInfoModel.getObj().getTaskName(), suggestion)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> params, String targerTaskName, String suggestion) {
                        // The task id and task name come from auditInfoModel, not the demand
                        // record. Type 2 makes completeTask reload the screen instead of closing
                        // it.
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", suggestion);
                        requestMap.put("submitType", type);
                        completeTask(requestMap, 2);
                    }
                }).show();
    }

    /**
     * 提交工作流
     *
     * @param nextTaskName 下一个节点
     */
    private void loadTaskAssgine(String nextTaskName) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("taskId", cooperationModel.getSY_CURRENTTASK());//当前taskid
        requestMap.put("pdid", cooperationModel.getSY_PDID());//pdid
        requestMap.put("piid", cooperationModel.getSY_PIID());//流程实例id
        requestMap.put("beanId", cooperationModel.getNYYWXT_CGXQ_ID());//主键id
        requestMap.put("targerTaskName", nextTaskName);
        ApiService.createUserService().loadTaskAssgine(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        List<ReviewProcessModel> modelList = null;
                        Gson gson = new Gson();
                        // The endpoint can answer with either a list of candidate tasks or a plain
                        // result object. When parsing as a list throws, the body is read as a
                        // ResultModel and its message is shown instead of opening the dialog.
                        try {
                            modelList = gson.fromJson(gson.toJson(o), new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());
                            reviewProcessDialog(modelList, requestMap);

                        } catch (Exception e) {
                            ResultModel model = new Gson().fromJson(gson.toJson(o), ResultModel.class);
                            ToastUtils.showShortToast(ProcurementVerificationActivity.this, model.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void reviewProcessDialog(List<ReviewProcessModel> modelList, Map<String, Object> requestMap) {
        ReviewProcessModel model = null;
        // Only the first candidate task is passed to the dialog, and null when there are none.
        if (!CommonUtil.isEmpty(modelList)) {
            model = modelList.get(0);
        }
        new ReviewProcessDialog(this).builder().setConfig("审核").setReviewProcessData(model, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> params, String targerTaskName, String suggestion) {

                        // taskId here replaces the current-task value that loadTaskAssgine put
                        // into the same map.
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", suggestion);


                        // Keys from the dialog are merged after the task fields, so they win on
                        // any clash. submitType is set last, so it is always "to_submit".
                        requestMap.putAll(params);
                        requestMap.put("submitType", "to_submit");
                        completeTask(requestMap, 1);
                    }
                }).show();
    }

    /**
     * 完成任务
     */
    private void completeTask(Map<String, Object> requestMap, int type) {
        ApiService.createUserService().completeTask(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // The server message is shown whatever the outcome. On success a second
                        // toast follows.
                        ToastUtils.showShortToast(ProcurementVerificationActivity.this, model.message);
                        if (model.success) {
                            String content = type == 1 ? "审核成功" : "操作成功";
                            ToastUtils.showShortToast(ProcurementVerificationActivity.this, content);
                            // Posts the "approval" event for any successful action, before
                            // deciding whether to close.
                            EventBus.getDefault().post(new MessageEvent("approval"));

                            // A submit (type 1) ends this screen's task, so the activity closes.
                            // Withdraw, reject and return reload the record and buttons through
                            // getDetail, because the user may act again.
                            if (type == 1) {
                                finish();
                            } else {
                                getDetail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    /**
     * Deletes one saved row on the server by id and table code. On success it removes that row
     * from the list that type selects.
     */
    private void doRemove(String ids, String tableCode, int type) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("ids", ids);
        requestMap.put("tableCode", tableCode);

        ApiService.createUserService().doRemove(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (model.success) {
                            // type 1 updates the fund list. Any other value updates the
                            // procurement list, matching the values passed from the delete
                            // listeners.
                            if (type == 1) {
                                List<FundScheduleModel> items = mFundScheduleAdapter.getItems();
                                // Looks the row up by id rather than reusing the clicked position,
                                // so the right row is removed even if positions changed while the
                                // request ran. Only the first match is removed.
                                for (int i = 0; i < items.size(); i++) {
                                    if (ids.equals(items.get(i).getNYYWXT_ZJJH_ID())) {
                                        mFundScheduleAdapter.remove(i);
                                        break;
                                    }
                                }
                            } else {
                                List<ProcurementPlanModel> items = mProcurementPlanAdapter.getItems();
                                for (int i = 0; i < items.size(); i++) {
                                    if (ids.equals(items.get(i).getNYYWXT_ZZFNYCG_CGJH_ID())) {
                                        mProcurementPlanAdapter.remove(i);
                                        break;
                                    }
                                }
                            }

                        } else {
                            if (!TextUtils.isEmpty(model.message)) {
                                // Failure messages use the application context and are skipped
                                // when the server sends no text.
                                ToastUtils.showShortToast(BCApplication.getApplication(), model.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * @NYYWXT_ZJJH 资金计划
     */
    private void doInsertUpdateOneList(int type) {
        // The demand id from cooperationModel ties every fund row to this demand.
        Map<String, Object> oneRequestMap = getOneRequestMap(cooperationModel.getNYYWXT_CGXQ_ID());
        if (oneRequestMap == null) {
            return;
        }
        ApiService.createUserService().doInsertUpdateList(oneRequestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (model.success) {
                            ToastUtils.showShortToast(BCApplication.getApplication(), model.message);
                            // Only a submit reloads the fund list here, so saved rows pick up
                            // their new ids. A save skips the reload because it closes the screen.
                            if (type == 2) {
                                getFundSchedule();
                            }

                            // The procurement list is saved only after the fund list succeeds. The
                            // save or submit flag is passed along, so that call decides whether to
                            // close or continue the workflow.
                            if (mProcurementPlanAdapter.getItemCount() > 0) {
                                doInsertUpdateListTwo(type);
                            } else if (type == 1) {

                                EventBus.getDefault().post(new MessageEvent("approval"));
                                finish();
                            } else {
                                getTaskNext();
                            }

                        } else {
                            if (!TextUtils.isEmpty(model.message)) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), model.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    /**
     * Turns every adapter row into one map and sends them all as one JSON array in strData.
     * Returns null for an empty list, and the caller then sends nothing.
     */
    private Map<String, Object> getOneRequestMap(String ZJJH_WJ) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_ZJJH");
        List<FundScheduleModel> modelList = mFundScheduleAdapter.getItems();
        List<Map<String, Object>> listOne = new ArrayList<>();
        if (!CommonUtil.isEmpty(modelList)) {
            for (int i = 0; i < modelList.size(); i++) {
                FundScheduleModel model = modelList.get(i);
                Map<String, Object> map = new HashMap<>();
                // Each row starts with the logged-in user's fields, and the row values are added
                // on top.
                map.putAll(LoginUtils.getInstance().getUserMap());
                map.put("ZJJH_WJ", ZJJH_WJ);
                map.put("ZJJH_CGNR", CommonUtil.getExmString(model.getZJJH_CGNR()));
                map.put("ZJJH_CGSL", CommonUtil.getExmString(model.getZJJH_CGSL()));
                map.put("ZJJH_DJ", CommonUtil.getExmString(model.getZJJH_DJ()));
                map.put("ZJJH_LB", CommonUtil.getExmString(model.getZJJH_LB()));
                map.put("ZJJH_SJ", CommonUtil.getExmString(model.getZJJH_SJ()));
                map.put("ZJJH_XJ", CommonUtil.getExmString(model.getZJJH_XJ()));
                map.put("ZJJH_ZJ", CommonUtil.getExmString(model.getZJJH_ZJ()));
                map.put("ZJJH_ZYF", CommonUtil.getExmString(model.getZJJH_ZYF()));

                // A row with an id is updated in place. A new row gets SY_ORDERINDEX equal to its
                // 1-based position. Example: rows [saved A, new B, new C] send A as doUpdate, B as
                // doSave with index 2 and C as doSave with index 3.
                if (!TextUtils.isEmpty(model.getNYYWXT_ZJJH_ID())) {
                    map.put("__action__", "doUpdate");
                    map.put("NYYWXT_ZJJH_ID", model.getNYYWXT_ZJJH_ID());
                } else {
                    map.put("SY_ORDERINDEX", i + 1);
                    map.put("__action__", "doSave");
                }
                listOne.add(map);
            }
            // The list is serialised to a string, so the server gets a single field and not nested
            // form data.
            requestMap.put("strData", new Gson().toJson(listOne));
        } else {
            return null;
        }
        return requestMap;
    }

    /**
     * 采购计划
     */
    private void doInsertUpdateListTwo(int type) {
        //第二个列表
        Map<String, Object> requestMapTwo = getRequestMapTwo(cooperationModel.getNYYWXT_CGXQ_ID());

        // getCreateData and the fund-list callback call this only when the list has rows, so null
        // here means nothing to send.
        if (requestMapTwo == null) {
            return;
        }
        ApiService.createUserService().doInsertUpdateList(requestMapTwo)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (model.success) {
                            ToastUtils.showShortToast(BCApplication.getApplication(), model.message);
                            // Submit reloads the procurement list so saved rows get their ids.
                            if (type == 2) {
                                getAgriculturalMaterial();
                            }
                            // Last step of the save chain: save posts "approval" and closes, while
                            // submit goes on to getTaskNext.
                            if (type == 1) {
                                EventBus.getDefault().post(new MessageEvent("approval"));
                                finish();
                            } else {
                                getTaskNext();
                            }
                        } else {
                            if (!TextUtils.isEmpty(model.message)) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), model.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }


    /**
     * Mirrors getOneRequestMap for the procurement table, using its own foreign-key field, value
     * fields and id field.
     */
    private Map<String, Object> getRequestMapTwo(String CGJH_GLZB) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_ZZFNYCG_CGJH");
        List<ProcurementPlanModel> modelList = mProcurementPlanAdapter.getItems();
        List<Map<String, Object>> listTwo = new ArrayList<>();
        if (!CommonUtil.isEmpty(modelList)) {
            for (int i = 0; i < modelList.size(); i++) {
                ProcurementPlanModel model = modelList.get(i);
                Map<String, Object> map = new HashMap<>();
                map.putAll(LoginUtils.getInstance().getUserMap());
                map.put("CGJH_GLZB", CGJH_GLZB);
                map.put("CGJH_CGSL", CommonUtil.getExmString(model.getCGJH_CGSL()));
                map.put("CGJH_CGZJ", CommonUtil.getExmString(model.getCGJH_CGZJ()));
                map.put("CGJH_DHSJ", CommonUtil.getExmString(model.getCGJH_DHSJ()));
                map.put("CGJH_DJ", CommonUtil.getExmString(model.getCGJH_DJ()));
                map.put("CGJH_GG", CommonUtil.getExmString(model.getCGJH_GG()));
                map.put("CGJH_PP", CommonUtil.getExmString(model.getCGJH_PP()));
                map.put("CGJH_WPMC", CommonUtil.getExmString(model.getCGJH_WPMC()));

                // Same rule as the fund list: rows with an id are updated, and new rows are saved
                // with their 1-based position as SY_ORDERINDEX.
                if (!TextUtils.isEmpty(model.getNYYWXT_ZZFNYCG_CGJH_ID())) {
                    map.put("__action__", "doUpdate");
                    map.put("NYYWXT_ZZFNYCG_CGJH_ID", model.getNYYWXT_ZZFNYCG_CGJH_ID());
                } else {
                    map.put("SY_ORDERINDEX", i + 1);
                    map.put("__action__", "doSave");
                }
                listTwo.add(map);
            }
            requestMap.put("strData", new Gson().toJson(listTwo));
        } else {
            return null;
        }
        return requestMap;
    }

}
