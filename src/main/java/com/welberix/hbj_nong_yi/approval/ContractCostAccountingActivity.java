/*
 * Shows and edits the cost-accounting rows of one contract review and moves that review through
 * its approval workflow. onInit reads the contract id, then getDetail loads the review record; its
 * success handler starts loadWfInfo for the workflow buttons and getCostEffective for the row
 * list, which ends with an add-entry row. Saving sends the stored detail map through doUpdate and
 * then the rows through doInsertUpdateList. A plain save then closes the screen, while submit
 * reloads the rows and goes on to loadTaskAssgine, the reviewer dialog and completeTask. Return,
 * withdraw and reject go straight to completeTask, and a successful completeTask reloads the
 * detail; approvalModel, auditInfoModel and mRequestMap are shared state filled by the loads and
 * read by these actions.
 */
package com.welberix.hbj_nong_yi.approval;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.app.BCApplication;
import com.welberix.common.base.BaseLoadActivity;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.RecyclerConfig;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.adapter.ButtonAdapter;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.ContractApprovalModel;
import com.welberix.hbj_nong_yi.bean.CostEffectiveModel;
import com.welberix.hbj_nong_yi.bean.LandTabOneModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.land.ContractApprovalDetailActivity;
import com.welberix.hbj_nong_yi.land.LandTabOneViewHolder;
import com.welberix.hbj_nong_yi.widget.DemoGridView;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.UrgeUserDialog;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe：合同评审-成本核算
 */
public class ContractCostAccountingActivity extends BaseLoadActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    /**
     * Contract review id taken from the "contract_id" extra. It is the pkValue for the detail and
     * workflow lookups and the CBHS_GLTDID filter for the cost rows.
     */
    private String pkValue;
    //默认为空
    private Map<String, Object> mRequestMap = new HashMap<>();
    /**
     * Review record parsed in getDetail and null until that load succeeds. The workflow buttons
     * are wired only after it is assigned, so urge and the return dialog can read it.
     */
    private ContractApprovalModel approvalModel;
    /**
     * Workflow state from loadWfInfo. Its task id and task names are copied into every
     * completeTask request when the user confirms a dialog.
     */
    private AuditInfoModel auditInfoModel;
    private DemoGridView mGvButton;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_cost_accounting;
    }

    @Override
    protected void onInit() {
        // Views are bound first because the title from the extras is written into mTvHeading.
        // Without extras, pkValue stays null.
        initView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pkValue = bundle.getString("contract_id");
            String storageHeadingName = bundle.getString("title");
            mTvHeading.setText(storageHeadingName);
        }
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");
        getDetail();
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);

        // CostEffectiveModel items render as editable cost rows and LandTabOneModel items as the
        // add-entry row, so an item's type decides its layout and how onItemClick and
        // getRequestMap treat it. Pull-to-refresh is off, so the list is reloaded only through
        // getDetail and getCostEffective.
        buildConfig(new RecyclerConfig.Builder()
                .bind(CostEffectiveModel.class, CostAccountingViewHolder.class)
                .bind(LandTabOneModel.class, LandTabOneViewHolder.class)//添加成本核算
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(false)
                .build());
        setupRecyclerView();
        setLoadType(false);
        mGvButton = findViewById(R.id.gv_button);
    }

    /**
     * 获取评审详情
     */
    private void getDetail() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_HTPS");
        requestMap.put("pkValue", pkValue);
        // On success the same response is read twice: once as ContractApprovalModel for typed
        // access and once as a raw Map kept in mRequestMap. A later save therefore sends the
        // loaded record's fields back together with the keys getCreateLandData adds.
        ApiService.createUserService().getInfoById(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object baseModel) {
                        Gson gson = new Gson();
                        approvalModel = gson.fromJson(gson.toJson(baseModel), ContractApprovalModel.class);
                        // loadWfInfo starts only after approvalModel is assigned, so the buttons
                        // it wires never appear before the review record exists.
                        loadWfInfo();
                        mRequestMap = gson.fromJson(gson.toJson(baseModel), Map.class);
                        getCostEffective();
                    }


                    // Failures are left to DialogObserver, and no state on this screen is changed.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取实体表单列表
     */
    private void getCostEffective() {
        // Fetches the cost rows linked to this review, filtered through CommonUtil.getJQuery on
        // CBHS_GLTDID equal to pkValue, and rebuilds the list from them.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_CBHS");
        requestMap.put("page", 1);
        requestMap.put("start", 0);
        requestMap.put("limit", -1);
        requestMap.put("j_query", CommonUtil.getJQuery("CBHS_GLTDID", pkValue));
        ApiService.createUserService().loadData(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object baseModel) {
                        Gson gson = new Gson();
                        // The wrapper is parsed first. Its rows field is then serialized again so
                        // a TypeToken can turn it into a list of CostEffectiveModel objects.
                        ResultModel resultModel = gson.fromJson(gson.toJson(baseModel), ResultModel.class);
                        Gson gson2 = new Gson();
                        List<CostEffectiveModel> modelList = gson2.fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<CostEffectiveModel>>() {
                        }.getType());
                        // Loaded rows replace the list, and the entry row follows them.
                        mAdapter.addAll(modelList, true);
                        //添加成本核算入口
                        mAdapter.add(new LandTabOneModel("添加成本核算"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Back closes the screen. The right-hand text opens ContractApprovalDetailActivity with
        // this screen's own extras, so it receives the same contract_id and title.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right:
                startActivity(ContractApprovalDetailActivity.class, getIntent().getExtras());
                break;
        }
    }

    /**
     * 审核信息
     */
    private void loadWfInfo() {
        // Loads the current workflow state of the same review record and turns its button codes
        // into the bottom button grid.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_HTPS");
        requestMap.put("pkValue", pkValue);
        ApiService.createUserService().loadWfInfo(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object baseModel) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(baseModel), AuditInfoModel.class);
                        if (auditInfoModel.isSuccess()) {
                            // A local save button is put in front of the server's codes, and the
                            // column count equals the item count, so all buttons share one row.
                            // For example, codes [wfSubmitBtn, wfReturnBtn] become three columns
                            // starting with 保存. An empty code list clears the grid, which removes
                            // save as well.
                            List<String> mList = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(mList)) {
                                mList.add(0, "保存");
                                ButtonAdapter adapter = new ButtonAdapter(ContractCostAccountingActivity.this, mList);
                                mGvButton.setNumColumns(adapter.getCount());
                                mGvButton.setAdapter(adapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                mGvButton.setAdapter(null);
                            }
                        } else {
                            // When the workflow response reports failure, the grid keeps whatever
                            // it showed before and only a toast appears.
                            ToastUtils.showShortToast(ContractCostAccountingActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * Dispatches a grid click on the button's code string, and codes not listed here do nothing.
     * Save and submit both call getCreateLandData and differ only in the type, 1 or 2, which
     * decides what happens after the rows are stored.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //获取点击的按钮
            Object o = parent.getItemAtPosition(position);
            if (o instanceof String) {
                String itemName = (String) o;
                switch (itemName) {
                    case "wfPromptBtn":
                        urge();
                        break;
                    // Withdraw, return and reject share one dialog. They differ in the submitType
                    // sent and in the two labels shown.
                    case "wfBackBtn":
                        //取回
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfReturnBtn":
                        //退回
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfRejectBtn":
                        //驳回
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "保存":
                        // The entry row is never removed, so this check requires at least one
                        // more item in the list.
                        if (mAdapter.getItemCount() > 1)
                            getCreateLandData(1);
                        else ToastUtils.showShortToast(ContractCostAccountingActivity.this, "请添加成本合算");
                        break;
                    case "wfSubmitBtn":
                        // Submit uses the same guard as save, so a review with no cost rows cannot
                        // be submitted from this screen.
                        if (mAdapter.getItemCount() > 1)
                            getCreateLandData(2);
                        else ToastUtils.showShortToast(ContractCostAccountingActivity.this, "请添加成本合算");
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * 催办
     */
    private void urge() {
        // Offers to remind the current approvers named in approvalModel. On confirm, the text
        // returned by the dialog becomes promptContext, and the approver names and ids go to
        // doPrompt with the process ids.
        new UrgeUserDialog(this).builder()
                .setPeopleTxt(approvalModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String type, String userIdAndName) {
                        Map<String, Object> requestMap = new HashMap<>();
                        requestMap.put("pdid", approvalModel.getSY_PDID());
                        requestMap.put("piid", approvalModel.getSY_PIID());
                        // Both reminder channels are requested in one comma-separated value.
                        requestMap.put("promptType", "DWR,EMAIL");
                        requestMap.put("promptContext", userIdAndName);
                        requestMap.put("userNames", approvalModel.getSY_PREAPPROVUSERNAMES());
                        requestMap.put("userIds", approvalModel.getSY_PREAPPROVUSERS());
                        doPrompt(requestMap);
                    }
                }).show();
    }

    /**
     * 催办
     */
    private void doPrompt(Map<String, Object> requestMap) {
        // On success the server's obj is shown as the toast text. An unsuccessful result is
        // ignored without any message.
        ApiService.createUserService().doPrompt(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object baseModel) {
                        Gson gson = new Gson();
                        ResultModel taskModel = gson.fromJson(gson.toJson(baseModel), ResultModel.class);
                        if (taskModel.success) {
                            ToastUtils.showShortToast(ContractCostAccountingActivity.this, taskModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 退回、驳回或者取回弹框
     *
     * @param type           提交类型
     * @param configBtnText  取回、驳回或退回
     * @param returnBtnText  同意或不同意
     */
    private void returnOrRetrieveDialog(final String type, final String configBtnText, final String returnBtnText) {

        // The map is filled with the process ids before the dialog opens and is captured by the
        // listener. Only when the user confirms does the listener add the task fields, the typed
        // comments and type as submitType. targerTaskName is sent empty.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", approvalModel.getSY_PDID());
        requestMap.put("piid", approvalModel.getSY_PIID());
        requestMap.put("beanId", approvalModel.getNYYWXT_HTPS_ID());

        new ReviewProcessDialog(this).builder()
                .setConfig(configBtnText)
                .setReturnData(auditInfoModel.getObj().getTaskName(), returnBtnText)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> assigneeMap, String userNames, String comments) {
                        // Task id and names are read from auditInfoModel at confirm time, so they
                        // come from the latest workflow load. Completion runs with type 2, so
                        // success shows 操作成功.
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", comments);
                        requestMap.put("submitType", type);
                        completeTask(requestMap, 2);
                    }
                }).show();
    }

    /**
     * Describe：保存数据
     */
    private void getCreateLandData(int type) {
        // Saves the review record before its rows. mRequestMap, the raw detail from getDetail,
        // gets the function and table codes and a fixed JSON description for the numbering field,
        // and is sent to doUpdate. Until getDetail succeeds, the map holds only these added keys.
        mRequestMap.put("funcCode", "NYYWXT_HTPS");
        //表名
        mRequestMap.put("tableCode", "NYYWXT_HTPS");
        //编号生成的字段信息
        String str = "[{\"code\":\"HTPS_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"TDLZHTPS\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"0\",\"bc\":1,\"zq\":\"WEEK\",\"\":\"\"}],\"funcId\":\"25Ju7u2drx3zBVMgDxF\",\"funcCode\":\"NYYWXT_HTPS\",\"funcName\":\"\\u5408\\u540c\\u8bc4\\u5ba1\",\"tableCode\":\"NYYWXT_HTPS\"}]";
        mRequestMap.put("codeGenFieldInfo", str);
        ApiService.createUserService().doUpdate(mRequestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object responseBody) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(responseBody), ResultModel.class);
                        // The obj of the reply is read as the saved review record. Its
                        // NYYWXT_HTPS_ID becomes the parent id of every row in the following batch
                        // save.
                        ContractApprovalModel landDetailModel = gson.fromJson(gson.toJson(resultModel.obj), ContractApprovalModel.class);
                        if (resultModel.success) {
                            // A change event is posted as soon as the record is saved and again
                            // after the rows are saved. Listeners therefore hear about the record
                            // even when the row save that follows does not succeed.
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            doInsertUpdateList(landDetailModel, type);
                        } else if (!TextUtils.isEmpty(resultModel.message)) {
                            ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    //保存成本核算列表
    private void doInsertUpdateList(ContractApprovalModel landDetailModel, final int type) {
        // Stores all rows in one batch with requestType 2. Type 1, save, closes the screen
        // afterwards. Type 2, submit, reloads the rows from the server and then starts the
        // assignee lookup for the saved record.
        Map<String, Object> requestMap = getRequestMap(landDetailModel.getNYYWXT_HTPS_ID());
        requestMap.put("requestType", 2);
        if (requestMap != null) {
            ApiService.createUserService().doInsertUpdateList(requestMap)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object responseBody) {
                            Gson gson = new Gson();
                            ResultModel resultModel = gson.fromJson(gson.toJson(responseBody), ResultModel.class);
                            if (resultModel.success) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                                EventBus.getDefault().post(new MessageEvent("approval"));
                                if (type == 1) finish();
                                else {
                                    getCostEffective();
                                    // The freshly saved record, not approvalModel, supplies the
                                    // current task and process ids for the assignee lookup.
                                    loadTaskAssgine(landDetailModel);
                                }

                            } else if (!TextUtils.isEmpty(resultModel.message)) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }


    /**
     * Builds the strData batch from the adapter items and skips the entry row. Each row carries
     * the user fields from LoginUtils, the parent id, every cost field passed through
     * CommonUtil.getExmString, and its list position as SY_ORDERINDEX. For example, items [saved
     * row A, new row B, entry] give A index 0 with doUpdate and its id, B index 1 with doSave, and
     * leave out the entry.
     */
    private Map<String, Object> getRequestMap(String getNYYWXT_HT_ID) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_CBHS");
        List<Map<String, Object>> paramsList = new ArrayList<>();
        for (int index = 0; index < mAdapter.getItems().size(); index++) {
            Object object = mAdapter.getItems().get(index);
            if (object instanceof CostEffectiveModel) {
                Map<String, Object> fieldsMap = new HashMap<>();
                CostEffectiveModel costEffectiveModel = (CostEffectiveModel) object;
                // The user fields go in first, so a cost field with the same key would replace the
                // user value.
                fieldsMap.putAll(LoginUtils.getInstance().getUserMap());
                //主表ID
                fieldsMap.put("CBHS_GLTDID", getNYYWXT_HT_ID);
                fieldsMap.put("CBHS_ZW", CommonUtil.getExmString(costEffectiveModel.getCBHS_ZW()));
                fieldsMap.put("CBHS_TDCB", CommonUtil.getExmString(costEffectiveModel.getCBHS_TDCB()));
                fieldsMap.put("CBHS_ZZ", CommonUtil.getExmString(costEffectiveModel.getCBHS_ZZ()));
                fieldsMap.put("CBHS_BZ", CommonUtil.getExmString(costEffectiveModel.getCBHS_BZ()));
                fieldsMap.put("CBHS_JF", CommonUtil.getExmString(costEffectiveModel.getCBHS_JF()));
                fieldsMap.put("CBHS_ZF", CommonUtil.getExmString(costEffectiveModel.getCBHS_ZF()));
                fieldsMap.put("CBHS_CCJ", CommonUtil.getExmString(costEffectiveModel.getCBHS_CCJ()));
                fieldsMap.put("CBHS_JXZF", CommonUtil.getExmString(costEffectiveModel.getCBHS_JXZF()));
                fieldsMap.put("CBHS_NY", CommonUtil.getExmString(costEffectiveModel.getCBHS_NY()));
                fieldsMap.put("CBHS_JXDY", CommonUtil.getExmString(costEffectiveModel.getCBHS_JXDY()));
                fieldsMap.put("CBHS_SG", CommonUtil.getExmString(costEffectiveModel.getCBHS_SG()));
                fieldsMap.put("CBHS_JS", CommonUtil.getExmString(costEffectiveModel.getCBHS_JS()));
                fieldsMap.put("CBHS_RG", CommonUtil.getExmString(costEffectiveModel.getCBHS_RG()));
                fieldsMap.put("CBHS_BX", CommonUtil.getExmString(costEffectiveModel.getCBHS_BX()));
                fieldsMap.put("CBHS_CBHJ", CommonUtil.getExmString(costEffectiveModel.getCBHS_CBHJ()));
                fieldsMap.put("CBHS_SY", CommonUtil.getExmString(costEffectiveModel.getCBHS_SY()));
                fieldsMap.put("CBHS_JSY", CommonUtil.getExmString(costEffectiveModel.getCBHS_JSY()));
                fieldsMap.put("CBHS_XM", CommonUtil.getExmString(costEffectiveModel.getCBHS_XM()));
                //存储顺序
                fieldsMap.put("SY_ORDERINDEX", index);
                if (!TextUtils.isEmpty(costEffectiveModel.getNYYWXT_CBHS_ID())) {
                    fieldsMap.put("__action__", "doUpdate");
                    fieldsMap.put("NYYWXT_CBHS_ID", costEffectiveModel.getNYYWXT_CBHS_ID());
                } else
                    fieldsMap.put("__action__", "doSave");
                paramsList.add(fieldsMap);
            }
        }
        Gson gson = new Gson();
        // The row list travels as a single JSON string inside the request, not as separate form
        // fields.
        String jsonStrData = gson.toJson(paramsList);
        requestMap.put("strData", jsonStrData);
        return requestMap;
    }

    /**
     * Describe：加载任务分配人
     */
    private void loadTaskAssgine(ContractApprovalModel approvalModel) {
        // Looks up who may take the next task, named 子公司经理, starting from the saved record's
        // SY_CURRENTTASK. The same map is passed on to the reviewer dialog and then to
        // completeTask, so its process ids travel with it.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", "子公司经理");
        requestMap.put("taskId", approvalModel.getSY_CURRENTTASK());
        requestMap.put("pdid", approvalModel.getSY_PDID());
        requestMap.put("piid", approvalModel.getSY_PIID());
        requestMap.put("beanId", approvalModel.getNYYWXT_HTPS_ID());

        ApiService.createUserService().loadTaskAssgine(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object baseModel) {
                        Gson gson = new Gson();
                        try {
                            Gson gson2 = new Gson();
                            // A successful lookup returns a list of assignee options. Any other
                            // shape makes Gson throw, and the response is then read as a
                            // ResultModel whose message is shown.
                            List<ReviewProcessModel> modelList = gson2.fromJson(gson.toJson(baseModel), new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());
                            reviewProcessDialog(modelList, requestMap);
                        } catch (Exception e) {
                            ResultModel resultModel = new Gson().fromJson(gson.toJson(baseModel), ResultModel.class);
                            ToastUtils.showShortToast(ContractCostAccountingActivity.this, resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Describe：显示审核弹框
     */
    private void reviewProcessDialog(List<ReviewProcessModel> modelList, final Map<String, Object> requestMap) {
        // Only the first assignee option is shown; an empty or null list gives the dialog null. On
        // confirm, the taskId first set from SY_CURRENTTASK is replaced by auditInfoModel's task
        // id, the chosen assignee entries are merged in, and submitType becomes to_submit.
        // Completion runs with type 1, so success shows 审核成功.
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(modelList)) {
            reviewProcessModel = modelList.get(0);
        }
        new ReviewProcessDialog(this).builder()
                .setConfig("审核")
                .setReviewProcessData(reviewProcessModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> assigneeMap, String userNames, String comments) {
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", comments);
                        requestMap.putAll(assigneeMap);
                        requestMap.put("submitType", "to_submit");
                        completeTask(requestMap, 1);
                    }
                }).show();
    }

    /**
     * Describe：提交完成跳转下一步骤
     */

    private void completeTask(Map<String, Object> requestMap, final int type) {
        // Sends the assembled workflow request. The server message is toasted whatever the result.
        // On success a second toast follows, a change event is posted, and getDetail reloads the
        // record, the buttons and the rows.
        ApiService.createUserService().completeTask(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object baseModel) {
                        Gson gson = new Gson();
                        ResultModel taskModel = gson.fromJson(gson.toJson(baseModel), ResultModel.class);
                        ToastUtils.showShortToast(ContractCostAccountingActivity.this, taskModel.message);
                        if (taskModel.success) {
                            ToastUtils.showShortToast(ContractCostAccountingActivity.this, type == 1 ? "审核成功" : "操作成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            getDetail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onItemClick(int position, View view) {
        // Handles clicks inside list rows by item type. Adding inserts an empty row at the entry
        // row's position, which pushes the entry one place down so it stays last. With two rows
        // and the entry at 2, add(2, ...) puts the new row at 2 and moves the entry to 3.
        Object object = mAdapter.getItem(position);
        if (object instanceof LandTabOneModel) {
            switch (view.getId()) {
                case R.id.tv_add_farmer_info:
                    //本页成本核算添加一条空数据
                    mAdapter.add(position, new CostEffectiveModel());
                    break;
            }
        } else if (object instanceof CostEffectiveModel) {
            CostEffectiveModel costEffectiveModel = (CostEffectiveModel) object;
            switch (view.getId()) {
                // Rows not yet stored have no id and are dropped locally. Stored rows stay in the
                // list until the server confirms the deletion.
                case R.id.iv_del:
                    //未保存的数据直接移除，已保存的数据调用接口删除
                    if (TextUtils.isEmpty(costEffectiveModel.getNYYWXT_CBHS_ID())) {
                        mAdapter.remove(position);
                    } else
                        doRemove(costEffectiveModel.getNYYWXT_CBHS_ID());
                    break;
            }
        }
    }

    /**
     * ids receives a single row id. On success that row is dropped, keeping unsaved rows. On failure
     * the row stays and the server message, if any, is shown.
     */
    private void doRemove(Object ids) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("ids", ids);
        requestMap.put("tableCode", "NYYWXT_CBHS");
        ApiService.createUserService().doRemove(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object responseBody) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(responseBody), ResultModel.class);
                        if (resultModel.success) {
                            // The row is found again by its id rather than by the clicked
                            // position, because rows added while the request was pending would
                            // shift positions.
                            List<Object> items = mAdapter.getItems();
                            for (int i = 0; i < items.size(); i++) {
                                if (items.get(i) instanceof CostEffectiveModel
                                        && ids.equals(((CostEffectiveModel) items.get(i)).getNYYWXT_CBHS_ID())) {
                                    mAdapter.remove(i);
                                    break;
                                }
                            }
                        } else if (!TextUtils.isEmpty(resultModel.message)) {
                            ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
