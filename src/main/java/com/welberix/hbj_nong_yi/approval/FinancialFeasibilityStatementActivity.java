/*
 * Android screen for the financial-analysis step of one planting-cooperation record: it loads the
 * record, shows its capital-cost, operating-cost and profit analysis text in three editable
 * fields, and runs the workflow actions the server allows. onInit reads the record id, getDetail
 * fetches the record and then calls loadWfInfo, which fills a button grid from the workflow reply.
 * Each button goes through mOnItemClickListener: save and submit go through getCreateData, urging
 * goes through urge and doPrompt, and return, reject and withdraw go through
 * returnOrRetrieveDialog and completeTask. Submit is a chain: doUpdate, then getTaskNext, then
 * loadTaskAssgine, then reviewProcessDialog, then completeTask. The handlers read the shared
 * cooperationModel, auditInfoModel and mRequestMap, which exist only after both loads have
 * finished; the buttons appear only then.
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
import com.welberix.hbj_nong_yi.bean.PlantingCooperationModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.land.PlantingCooperationDetailActivity;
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

/**
 * Handles clicks on the back icon and the right title text itself; workflow buttons in the grid
 * are routed through mOnItemClickListener instead.
 */
public class FinancialFeasibilityStatementActivity extends BaseActivity implements View.OnClickListener {
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private ImageView mIvBack;
    private DemoGridView mGvButton;
    private LinearLayout mLayoutButton;
    /**
     * Typed copy of the loaded record; its SY_PDID, SY_PIID, SY_CURRENTTASK, approver fields and
     * record id feed the urge, return and next-step requests.
     */
    private PlantingCooperationModel cooperationModel;
    private String mCooperationId;
    /**
     * Empty until getDetail replaces it with the whole record as an untyped map, so a save sends
     * back every loaded field plus the three edited ones; Gson reads numbers in such a map as
     * Double.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    /**
     * Workflow state from loadWfInfo; its obj supplies the button codes, taskId, doTaskName and
     * taskName used when completing a task.
     */
    private AuditInfoModel auditInfoModel;
    private EditText mEtCostCapital;//资金成本及分析
    private EditText mEtOperatingCosts;//运维成本及分析
    private EditText mEtProfit;//利润分析


    @Override
    protected int getContentLayout() {
        return R.layout.activity_financial_feasibility_statement;
    }

    @Override
    protected void onInit() {
        // Views must be bound before the title and right text are set below, or these calls would
        // hit null fields.
        initView();
        mTvHeading.setText("财务分析");
        Bundle extras = getIntent().getExtras();
        // Without extras mCooperationId stays null and the detail request is sent with a null
        // pkValue.
        if (extras != null) {
            mCooperationId = extras.getString("cooperation_id");
        }
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");

        // Loading the detail also starts the workflow lookup, so this single call fills both the
        // fields and the buttons.
        getDetail();
    }

    /*获取详情*/
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        // The record is addressed by table code plus primary key; loadWfInfo uses the same pair.
        map.put("tableCode", "NYYWXT_ZZHZ");
        map.put("pkValue", mCooperationId);
        // bindUntilEvent drops the subscription when the activity is destroyed, so a late reply
        // never touches released views; the same pattern is used for every request here.
        ApiService.createUserService().getInfoById(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();

                        // The reply arrives as a generic Object, so it is written back to JSON and
                        // read again as the typed model.
                        cooperationModel = gson.fromJson(gson.toJson(object), PlantingCooperationModel.class);
                        // Started only after cooperationModel is set, so any button that later
                        // reads it finds the record loaded.
                        loadWfInfo();

                        // The same reply is parsed a second time as a plain map to serve as the
                        // body for later updates.
                        mRequestMap = gson.fromJson(gson.toJson(object), Map.class);

                        // Each field is filled from the server values, replacing any text typed
                        // before a reload triggered by completeTask.
                        mEtCostCapital.setText(cooperationModel.getZZHZ_ZJCBFX());
                        mEtOperatingCosts.setText(cooperationModel.getZZHZ_YYCBFX());
                        mEtProfit.setText(cooperationModel.getZZHZ_LRFX());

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
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);

        mEtCostCapital = findViewById(R.id.et_cost_capital);
        mEtOperatingCosts = findViewById(R.id.et_operating_costs);
        mEtProfit = findViewById(R.id.et_profit);


    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        // Only the two views registered in initView reach this listener; anything else falls to
        // default.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right:
                // Forwards this screen's own extras, so the detail screen receives the same
                // cooperation_id.
                bundle = getIntent().getExtras();
                startActivity(PlantingCooperationDetailActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /*查询审核信息*/
    private void loadWfInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_ZZHZ");
        map.put("pkValue", mCooperationId);
        ApiService.createUserService().loadWfInfo(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(object), AuditInfoModel.class);
                        // On failure the grid keeps whatever adapter it had and only a toast is
                        // shown.
                        if (auditInfoModel.isSuccess()) {
                            List<String> btns = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(btns)) {
                                // The local save entry is put in front of the server's codes, so
                                // it is always the first button; with an empty server list the
                                // grid is cleared and even save is not offered.
                                btns.add(0, "保存");
                                ButtonAdapter adapter = new ButtonAdapter(FinancialFeasibilityStatementActivity.this, btns);
                                // Column count equals button count, so all buttons sit in one row.
                                mGvButton.setNumColumns(adapter.getCount());

                                mGvButton.setAdapter(adapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                mGvButton.setAdapter(null);
                            }
                        } else {
                            ToastUtils.showShortToast(FinancialFeasibilityStatementActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Grid items are the raw button codes from the server plus the local save label;
            // unknown codes are ignored.
            Object item = parent.getItemAtPosition(position);
            if (item instanceof String) {
                String name = (String) item;
                switch (name) {
                    case "保存":
                        getCreateData(1);
                        break;
                    case "wfPromptBtn":
                        urge();
                        break;
                    case "wfReturnBtn":
                        // Return, reject and withdraw share one dialog and differ only in
                        // submitType, dialog title and the second label.
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfRejectBtn":
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfBackBtn":
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfSubmitBtn":
                        // Submitting first saves the edited fields (type 2), and only a successful
                        // save continues to the next workflow step.
                        getCreateData(2);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /*生成操作信息*/
    private void getCreateData(int type) {
        // Edited values are trimmed and written over the loaded record map, so all other fields go
        // back unchanged.
        mRequestMap.put("funcCode", "NYYWXT_ZZHZ");
        mRequestMap.put("tableCode", "NYYWXT_ZZHZ");
        mRequestMap.put("ZZHZ_ZJCBFX", mEtCostCapital.getText().toString().trim());
        mRequestMap.put("ZZHZ_YYCBFX", mEtOperatingCosts.getText().toString().trim());
        mRequestMap.put("ZZHZ_LRFX", mEtProfit.getText().toString().trim());

        ApiService.createUserService().doUpdate(mRequestMap)
                .compose(FinancialFeasibilityStatementActivity.this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(FinancialFeasibilityStatementActivity.this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(object), ResultModel.class);
                        // Both save modes post the "approval" event on success; type 1 then closes
                        // the screen, type 2 moves on using the record returned by the update.
                        if (resultModel.success) {
                            PlantingCooperationModel detailModel = gson.fromJson(gson.toJson(resultModel.obj), PlantingCooperationModel.class);
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            if (type == 1) {
                                FinancialFeasibilityStatementActivity.this.finish();
                            } else {
                                getTaskNext(detailModel);
                            }
                        } else {
                            // A failed save with an empty message gives no feedback besides what
                            // DialogObserver shows.
                            if (!TextUtils.isEmpty(resultModel.message)) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });


    }

    private void getTaskNext(PlantingCooperationModel detailModel) {
        // The next step is looked up for workflow workflowNum_10 from the current task held in
        // cooperationModel, loaded by getDetail, not from the record just saved; only the returned
        // next task name is passed on.
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_10.getKey(), cooperationModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String workflowKey, String currentTaskName, String userName, String userId, String role) {
                loadTaskAssgine(detailModel, currentTaskName);
            }
        });
    }

    /*催办*/
    private void urge() {
        // The dialog is prefilled with the names of the record's previous approvers, and the
        // request targets those same approvers.
        new UrgeUserDialog(this).builder()
                .setPeopleTxt(cooperationModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String selectPeople, String contend) {
                        // Only the typed content comes from the dialog; process ids and recipients
                        // come from the loaded record.
                        Map map = new HashMap();
                        map.put("pdid", cooperationModel.getSY_PDID());
                        map.put("piid", cooperationModel.getSY_PIID());
                        map.put("promptType", "DWR,EMAIL");
                        map.put("promptContext", contend);
                        map.put("userNames", cooperationModel.getSY_PREAPPROVUSERNAMES());
                        map.put("userIds", cooperationModel.getSY_PREAPPROVUSERS());
                        doPrompt(map);
                    }
                }).show();
    }

    /*点击催办*/
    private void doPrompt(Map<String, Object> map) {
        ApiService.createUserService().doPrompt(map)
                .compose(FinancialFeasibilityStatementActivity.this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(FinancialFeasibilityStatementActivity.this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(object), ResultModel.class);
                        // On success the server's obj is shown as the toast text; a failure shows
                        // nothing here.
                        if (resultModel.success) {
                            String msg = resultModel.obj.toString();
                            ToastUtils.showShortToast(FinancialFeasibilityStatementActivity.this, msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /*弹窗*/
    private void returnOrRetrieveDialog(String submitType, String config, String denialName) {
        // targerTaskName is left empty for these actions; taskId and currentTaskName are added
        // only when the user confirms.
        Map requestMap = new HashMap<>();
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", cooperationModel.getSY_PDID());
        requestMap.put("piid", cooperationModel.getSY_PIID());
        requestMap.put("beanId", cooperationModel.getNYYWXT_ZZHZ_ID());

        new ReviewProcessDialog(FinancialFeasibilityStatementActivity.this)
                .builder()
                .setConfig(config)
                .setReturnData(auditInfoModel.getObj().getTaskName(), denialName)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> reviewTypeMap, String timeStamp, String submitMsg) {
                        // Values are read from auditInfoModel at confirm time, so they match the
                        // workflow info from the last load.
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", submitMsg);
                        requestMap.put("submitType", submitType);
                        // Mode 2 makes completeTask reload the screen instead of closing it.
                        completeTask(requestMap, 2);
                    }
                })
                .show();
    }

    /*提交审核人*/
    private void loadTaskAssgine(PlantingCooperationModel detailModel, String taskName) {
        // The request is built from the saved record returned by doUpdate, with the next task name
        // from getTaskNext as the target.
        Map requestMap = new HashMap<>();
        requestMap.put("taskId", detailModel.getSY_CURRENTTASK());
        requestMap.put("pdid", detailModel.getSY_PDID());
        requestMap.put("piid", detailModel.getSY_PIID());
        requestMap.put("beanId", detailModel.getNYYWXT_ZZHZ_ID());
        requestMap.put("targerTaskName", taskName);

        ApiService.createUserService().loadTaskAssgine(requestMap)
                .compose(FinancialFeasibilityStatementActivity.this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(FinancialFeasibilityStatementActivity.this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        try {
                            // The assignee reply is read as a list. If the server sends an object
                            // instead, Gson throws, and the reply is read again as a ResultModel
                            // so that its message can be shown.
                            List<ReviewProcessModel> list = gson.fromJson(gson.toJson(object), new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());

                            reviewProcessDialog(list, requestMap);
                        } catch (Exception e) {
                            // The same reply is read again as a ResultModel so its message can be
                            // shown instead of the dialog.
                            ResultModel resultModel = new Gson().fromJson(gson.toJson(object), ResultModel.class);
                            ToastUtils.showShortToast(FinancialFeasibilityStatementActivity.this, resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /*提交审核*/
    private void reviewProcessDialog(List<ReviewProcessModel> list, Map<String, Object> requestMap) {
        // Only the first assignee entry is used; an empty or null list leaves it null and the
        // dialog still opens.
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(list)) {
            reviewProcessModel = list.get(0);
        }
        new ReviewProcessDialog(FinancialFeasibilityStatementActivity.this)
                .builder()
                .setConfig("审核")
                .setReviewProcessData(reviewProcessModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> reviewTypeMap, String timeStamp, String submitMsg) {
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", submitMsg);
                        // Dialog choices are merged after the base keys and can overwrite them;
                        // submitType is written last, so it is always "to_submit".
                        requestMap.putAll(reviewTypeMap);
                        requestMap.put("submitType", "to_submit");
                        completeTask(requestMap, 1);
                    }
                })
                .show();
    }

    /*审核*/
    private void completeTask(Map<String, Object> requestMap, int i) {
        // Mode 1 (submit) closes the screen on success; mode 2 (return, reject, withdraw) calls
        // getDetail again, which also rebuilds the buttons for the new workflow state.
        ApiService.createUserService().completeTask(requestMap)
                .compose(FinancialFeasibilityStatementActivity.this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(FinancialFeasibilityStatementActivity.this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(object), ResultModel.class);
                        // The server message is shown whether or not the call succeeded; on
                        // success a second toast follows.
                        ToastUtils.showShortToast(FinancialFeasibilityStatementActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(FinancialFeasibilityStatementActivity.this, i == 1 ? "审核成功" : "操作成功");
                            // Posted on every success so that other screens listening for
                            // "approval" can refresh.
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            if (i == 1) {
                                FinancialFeasibilityStatementActivity.this.finish();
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
