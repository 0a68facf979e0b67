/*
 * Shows a cost and profit calculation screen for one record, picked by the "purchase_id" extra. It
 * loads the record, fills three editable fields from it, and then loads the workflow buttons open
 * to the current user. A button tap does one of four things: saves the fields and closes the
 * screen; saves and then submits through next-node lookup, assignee lookup and a review dialog;
 * opens a return, reject or withdraw dialog; or sends a reminder. cooperationModel and
 * auditInfoModel are set by the two load responses and read by every later action. mRequestMap
 * holds the whole loaded record, so a save sends back every field with the three edited ones
 * overwritten.
 */
package com.welberix.hbj_nong_yi.approval;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.PlantingProcurementDemandModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.land.PlantingProcurementDemandDetailActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.widget.DemoGridView;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.UrgeUserDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ProcurementCalculationActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;

    /**
     * Key of the record being edited, read from the "purchase_id" extra. It stays null if the
     * activity starts without extras and is then sent as pkValue unchanged.
     */
    private String mPurchaseId;
    private DemoGridView mGvButton;
    private LinearLayout mLayoutButton;
    /**
     * Workflow info set by loadWfInfo. When a review or return dialog is confirmed, the task id
     * and task names are read from it, so those actions depend on this load having succeeded.
     */
    private AuditInfoModel auditInfoModel;
    /**
     * Record parsed in getDetail. urge and returnOrRetrieveDialog read its workflow ids (pdid,
     * piid) and its pending-approver fields.
     */
    private PlantingProcurementDemandModel cooperationModel;

    private EditText mEtCapitalCost, mEtOperatingCost, mEtProfit;
    /**
     * Request body for doUpdate. getDetail replaces it with the loaded record converted to a map,
     * and getCreateData writes the codes and edited values on top. Fields the screen does not edit
     * are therefore sent back as loaded. Until getDetail responds, it is the empty map created
     * here.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_procurement_calculation;
    }


    @Override
    protected void onInit() {
        // initView has to run first, because the heading and the right text view it binds are used
        // on the next lines.
        initView();
        mTvHeading.setText("财务测算");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPurchaseId = bundle.getString("purchase_id");
        }
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");

        // Starts the load chain: getDetail fills the fields and then calls loadWfInfo, which
        // builds the button bar.
        getDetail();
    }

    private void getDetail() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_CGXQ");
        requestMap.put("pkValue", mPurchaseId);
        // The untyped response is serialized back to JSON and parsed twice. The first parse gives
        // the typed model for display and later requests; the second gives a generic map used as
        // the save body.
        ApiService.createUserService().getInfoById(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        String json = gson.toJson(o);
                        cooperationModel = gson.fromJson(json, PlantingProcurementDemandModel.class);
                        //加载 审核按钮
                        loadWfInfo();

                        //转成map
                        mRequestMap = gson.fromJson(json, Map.class);
                        mEtCapitalCost.setText(cooperationModel.getCGXQ_ZJCB());
                        mEtOperatingCost.setText(cooperationModel.getCGXQ_YYCB());
                        mEtProfit.setText(cooperationModel.getCGXQ_LR());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are left to DialogObserver; nothing is retried and the fields
                        // stay empty.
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

        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);

        mEtCapitalCost = findViewById(R.id.et_capital_cost);
        mEtOperatingCost = findViewById(R.id.et_operating_cost);
        mEtProfit = findViewById(R.id.et_profit);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //待审核详情
            case R.id.txt_right:
                // Forwards the same extras, so the detail screen receives the same purchase_id.
                startActivity(PlantingProcurementDemandDetailActivity.class, getIntent().getExtras());
                break;
        }
    }

    /**
     * 加载审核信息
     */
    private void loadWfInfo() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_CGXQ");
        requestMap.put("pkValue", mPurchaseId);
        ApiService.createUserService().loadWfInfo(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        String json = gson.toJson(o);
                        auditInfoModel = gson.fromJson(json, AuditInfoModel.class);
                        // When isSuccess is false, only a toast is shown and any buttons already
                        // in the grid are left in place.
                        if (auditInfoModel.isSuccess()) {
                            List<String> list = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(list)) {
                                // The local save label goes in front of the server's button keys,
                                // and the click listener matches on these exact strings. For
                                // example, a server list of [wfSubmitBtn, wfPromptBtn] becomes
                                // three buttons: 保存, wfSubmitBtn, wfPromptBtn.
                                list.add(0, "保存");
                                ButtonAdapter adapter = new ButtonAdapter(ProcurementCalculationActivity.this, list);
                                // One column per button keeps them all in a single row; three
                                // buttons give three columns.
                                mGvButton.setNumColumns(adapter.getCount());
                                mGvButton.setAdapter(adapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                // Clears buttons from an earlier load, for example when
                                // completeTask reruns getDetail and the user has no more actions.
                                mGvButton.setAdapter(null);
                            }
                        } else {
                            ToastUtils.showShortToast(ProcurementCalculationActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });

    }

    /**
     * 保存/提交
     *
     * @param reviewType 审核类型 1 保存 2 提交审核
     */
    private void getCreateData(final int reviewType) {
        // The function code, table code and codeGenFieldInfo are fixed values sent with every
        // save, whether it is a plain save or a save before submit.
        mRequestMap.put("funcCode", "NYYWXT_CGXQ");
        mRequestMap.put("tableCode", "NYYWXT_CGXQ");
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"CGXQ_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYCGXQ\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":3,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"K6aixaETXqYKX5PEhDm\",\"funcCode\":\"NYYWXT_CGXQ\",\"funcName\":\"\\u91c7\\u8d2d\\u9700\\u6c42\",\"tableCode\":\"NYYWXT_CGXQ\"}]");
        // The edited values are sent as trimmed strings, so an empty field is sent as an empty
        // string rather than removed.
        mRequestMap.put("CGXQ_ZJCB", mEtCapitalCost.getText().toString().trim());
        mRequestMap.put("CGXQ_YYCB", mEtOperatingCost.getText().toString().trim());
        mRequestMap.put("CGXQ_LR", mEtProfit.getText().toString().trim());
        ApiService.createUserService().doUpdate(mRequestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        String json = gson.toJson(o);
                        ResultModel model = gson.fromJson(json, ResultModel.class);
                        if (model.success) {
                            // The saved record in model.obj is parsed again, so the submit path
                            // uses the server's current task, process ids and record id rather
                            // than the values loaded at start.
                            PlantingProcurementDemandModel detailModel = gson.fromJson(gson.toJson(model.obj), PlantingProcurementDemandModel.class);
                            // Listeners are notified before the screen closes or the submit
                            // continues.
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            // reviewType 1 is a plain save and closes the screen. Any other value
                            // goes on to the next-node lookup, then assignee lookup, then the
                            // review dialog.
                            if (reviewType == 1) {
                                finish();
                            } else {
                                getTaskNext(detailModel);
                            }
                        } else {
                            // A failed save with an empty message shows nothing and keeps the
                            // screen open.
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
     * 获取下节点
     */
    private void getTaskNext(final PlantingProcurementDemandModel detailModel) {
        // Asks RequestUtil for the node after the saved record's current task in workflow 18. Only
        // the next task name from the callback is used; it becomes the target task for the
        // assignee lookup.
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_18.getKey(), detailModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String nextTaskId, String nextTaskName, String nextOutFlag, String variable, String nextNodeTaskType) {
                loadTaskAssgine(detailModel, nextTaskName);
            }
        });
    }

    private void urge() {
        // Reminder dialog prefilled with the pending approver names. On confirm, only urge_detail
        // goes into the request, together with the record's process ids and the approver names and
        // ids.
        new UrgeUserDialog(ProcurementCalculationActivity.this).builder()
                .setPeopleTxt(cooperationModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String advice, String urge_detail) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("pdid", cooperationModel.getSY_PDID());
                        map.put("piid", cooperationModel.getSY_PIID());
                        // The prompt type is the fixed string "DWR,EMAIL".
                        map.put("promptType", "DWR,EMAIL");
                        map.put("promptContext", urge_detail);
                        map.put("userNames", cooperationModel.getSY_PREAPPROVUSERNAMES());
                        map.put("userIds", cooperationModel.getSY_PREAPPROVUSERS());

                        doPrompt(map);
                    }
                })
                .show();
    }

    /**
     * 催办
     *
     * @param map 请求参数
     */
    private void doPrompt(Map<String, Object> map) {
        ApiService.createUserService().doPrompt(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        String json = gson.toJson(o);
                        ResultModel model = gson.fromJson(json, ResultModel.class);
                        if (model.success) {
                            // On success, the text in model.obj is shown as a toast. On failure
                            // nothing is shown.
                            ToastUtils.showShortToast(ProcurementCalculationActivity.this, model.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });
    }

    /**
     * 取回、驳回或退回
     *
     * @param submitType 提交类型 to_withdraw 取回 / to_reject 驳回 / to_rollback 退回
     * @param btnName    按钮名称 取回/驳回/退回
     * @param advice     审批意见 同意/不同意
     */
    private void returnOrRetrieveDialog(String submitType, String btnName, String advice) {
        // targerTaskName is sent empty here, whereas the submit path sets it to the next node
        // name.
        final Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", cooperationModel.getSY_PDID());
        requestMap.put("piid", cooperationModel.getSY_PIID());
        requestMap.put("beanId", cooperationModel.getNYYWXT_CGXQ_ID());
        // The dialog is set up with the button label and with the current task name and fixed
        // advice passed in by the caller.
        ReviewProcessDialog dialog = new ReviewProcessDialog(ProcurementCalculationActivity.this).builder()
                .setConfig(btnName)
                .setReturnData(auditInfoModel.getObj().getTaskName(), advice);

        dialog.setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> nextUserMap, String buttonLabel, String submitComments) {
                // Task id and task names are read when the user confirms, from auditInfoModel.
                // Unlike the submit path, nextUserMap is not added to the request.
                requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                requestMap.put("submitComments", submitComments);
                requestMap.put("submitType", submitType);
                // reviewType 2 means a successful return, reject or withdraw reloads the record
                // instead of closing the screen.
                completeTask(requestMap, 2);
            }
        });
        dialog.show();
    }


    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            // Items are the strings from the button list. Any value not matched by the switch
            // below is ignored.
            Object itemAtPosition = parent.getItemAtPosition(position);
            if (itemAtPosition instanceof String) {
                String buttonName = (String) itemAtPosition;
                // wfSubmitBtn saves and then submits through getCreateData(2). The return, reject
                // and withdraw keys open the dialog with to_rollback, to_reject and to_withdraw,
                // and wfPromptBtn sends a reminder.
                switch (buttonName) {
                    case "保存":
                        //保存
                        getCreateData(1);
                        break;
                    //提交审核
                    case "wfSubmitBtn":
                        getCreateData(2);
                        break;
                    //退回
                    case "wfReturnBtn":
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    //驳回
                    case "wfRejectBtn":
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    //取回
                    case "wfBackBtn":
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    //催办
                    case "wfPromptBtn":
                        urge();
                        break;
                }

            }
        }
    };

    /**
     * 获取责任人
     *
     * @param detailModel    参数
     * @param targetTaskName 目标节点参数
     */
    private void loadTaskAssgine(final PlantingProcurementDemandModel detailModel, String targetTaskName) {
        // Built from the freshly saved detailModel rather than cooperationModel, so the ids match
        // what doUpdate returned.
        final Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("taskId", detailModel.getSY_CURRENTTASK());
        requestMap.put("pdid", detailModel.getSY_PDID());
        requestMap.put("piid", detailModel.getSY_PIID());
        requestMap.put("beanId", detailModel.getNYYWXT_CGXQ_ID());
        requestMap.put("targerTaskName", targetTaskName);

        ApiService.createUserService().loadTaskAssgine(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        String json = gson.toJson(o);
                        // The response is either a list of candidate handlers or a result object.
                        // A failed list parse falls back to showing the result message as a toast.
                        try {
                            // TypeToken keeps the generic element type, so each entry is parsed as
                            // ReviewProcessModel and not as a plain map.
                            List<ReviewProcessModel> teList = gson.fromJson(json, new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());
                            reviewProcessDialog(teList, requestMap);
                        } catch (Exception e) {
                            ResultModel resultModel = gson.fromJson(json, ResultModel.class);
                            ToastUtils.showShortToast(ProcurementCalculationActivity.this, resultModel.message);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });
    }

    /**
     * 审核数据弹窗
     *
     * @param teList     审核数据
     * @param requestMap 请求参数
     */
    private void reviewProcessDialog(List<ReviewProcessModel> teList, final Map<String, Object> requestMap) {
        ReviewProcessModel model = null;
        // A null or empty list leaves model null, and the dialog is then built with no handler
        // data. Only the first candidate is used when there are several.
        if (!CommonUtil.isEmpty(teList)) {
            model = teList.get(0);
        }
        ReviewProcessDialog dialog = new ReviewProcessDialog(ProcurementCalculationActivity.this).builder()
                .setConfig("审核")
                .setReviewProcessData(model, "结束");

        dialog.setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> nextUserMap, String buttonLabel, String submitComments) {
                // These entries replace the taskId that loadTaskAssgine took from detailModel.
                // putAll then lets nextUserMap override earlier keys, and submitType is written
                // last so nextUserMap cannot change it.
                requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                requestMap.put("submitComments", submitComments);
                requestMap.putAll(nextUserMap);
                //to_submit 提交--(走到结束节点)
                requestMap.put("submitType", "to_submit");
                // reviewType 1 closes the screen after a successful submit.
                completeTask(requestMap, 1);
            }
        });
        dialog.show();
    }

    /**
     * 审核
     *
     * @param requestMap 请求参数
     */
    private void completeTask(Map<String, Object> requestMap, final int reviewType) {
        ApiService.createUserService().completeTask(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        String json = gson.toJson(o);
                        ResultModel model = gson.fromJson(json, ResultModel.class);
                        // The server message is always shown, even on success, where a second
                        // toast follows it.
                        ToastUtils.showShortToast(ProcurementCalculationActivity.this, model.message);
                        if (model.success) {
                            ToastUtils.showShortToast(ProcurementCalculationActivity.this, reviewType == 1 ? "审核成功" : "操作成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            // Type 1 (submit) closes the screen. Type 2 reruns getDetail, which
                            // reloads the fields and, through loadWfInfo, rebuilds the buttons for
                            // the record's new workflow state.
                            if (reviewType == 1) {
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
}
