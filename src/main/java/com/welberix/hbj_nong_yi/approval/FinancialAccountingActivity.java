/*
 * Shows one harvest record's three analysis fields for editing and drives its approval workflow
 * from the same screen. On start, getDetail loads the record by the farm_id extra and then calls
 * loadWfInfo, which turns the server's button keys into a grid of actions. Save and submit go
 * through getCreateData. Submit then chains getTaskNext, loadTaskAssgine, reviewProcessDialog and
 * completeTask. Reject, return and withdraw go through returnOrRetrieveDialog to completeTask, and
 * urging goes through urge to doPrompt. The loaded record, the workflow info and the request map
 * are shared by all these steps, so every action assumes both loads have already finished.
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
import com.welberix.hbj_nong_yi.bean.AgriculturalHarvestModel;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.farm.AgriculturalHarvestDetailActivity;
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
 * Handles clicks on the back icon and the right-hand title text itself; the action grid uses the
 * separate mOnItemClickListener.
 */
public class FinancialAccountingActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTxtRight;
    private MediumBoldTextView mTvHeading;
    private DemoGridView mGvButton;
    private LinearLayout mLayoutButton;
    private EditText mEtCapitalCost;
    private EditText mEtOperatingCost;
    private EditText mEtProfit;
    /**
     * Set by loadWfInfo. The task id, task name and current task name sent by both dialog flows
     * are read from it when the user confirms, not when the dialog opens.
     */
    private AuditInfoModel auditInfoModel;
    private String mFarmId;
    /**
     * Starts empty, then getDetail replaces it with the whole loaded record as a generic map.
     * getCreateData therefore sends every loaded field back, with only the three edited fields and
     * the fixed keys overwritten.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    /**
     * Parsed from the same response as mRequestMap. Urge, reject, return and withdraw read its
     * workflow ids (pdid, piid, bean id, pre-approval users).
     */
    private AgriculturalHarvestModel mAgriculturalHarvestModel;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_financial_accounting;
    }

    @Override
    protected void onInit() {
        initView();
        mTvHeading.setText("财务分析");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Stays null when the intent has no extras; it is the pkValue for both getDetail and
            // loadWfInfo.
            mFarmId = extras.getString("farm_id");
        }
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");
        // Only the detail load is started here; the workflow load is chained from its success so
        // the record is parsed first.
        getDetail();
    }

    /**
     * 获取表单详情
     */
    private void getDetail() {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("tableCode", "NYYWXT_NCSH");
        param.put("pkValue", mFarmId);
        ApiService.createUserService()
                .getInfoById(param)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        // The response is serialized back to JSON and re-read as the typed model,
                        // because the service returns an untyped Object.
                        mAgriculturalHarvestModel = gson.fromJson(gson.toJson(result), AgriculturalHarvestModel.class);
                        // The workflow query starts as soon as the model exists, while the fields
                        // below are still being filled in.
                        loadWfInfo();
                        // The same JSON is parsed a second time into a plain map, so the save
                        // request keeps fields the typed model may not declare.
                        mRequestMap = gson.fromJson(gson.toJson(result), Map.class);
                        // The three edit texts are filled from the loaded record, so saving
                        // without edits sends the stored values back.
                        mEtCapitalCost.setText(mAgriculturalHarvestModel.getNCSH_ZJCBFX());
                        mEtOperatingCost.setText(mAgriculturalHarvestModel.getNCSH_YYCBFX());
                        mEtProfit.setText(mAgriculturalHarvestModel.getNCSH_LRFX());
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
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
        mEtCapitalCost = findViewById(R.id.et_capital_cost);
        mEtOperatingCost = findViewById(R.id.et_operating_cost);
        mEtProfit = findViewById(R.id.et_profit);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right:
                // Forwards the unchanged extras, so the detail screen gets the same farm_id.
                startActivity(AgriculturalHarvestDetailActivity.class, getIntent().getExtras());
                break;
            default:
                break;
        }
    }


    /**
     * 查询节点、审批意见
     */
    private void loadWfInfo() {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("tableCode", "NYYWXT_NCSH");
        param.put("pkValue", mFarmId);
        ApiService.createUserService()
                .loadWfInfo(param)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(result), AuditInfoModel.class);
                        // A failed workflow lookup only shows a toast and leaves the grid as it
                        // was, so no action buttons appear.
                        if (auditInfoModel.isSuccess()) {
                            List<String> btns = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(btns)) {
                                // The server's list is modified in place to put the save entry
                                // first. For example, ["wfSubmitBtn","wfRejectBtn"] becomes three
                                // entries. When the server sends no buttons, even save is left
                                // out.
                                btns.add(0, "保存");
                                ButtonAdapter buttonAdapter = new ButtonAdapter(FinancialAccountingActivity.this, btns);
                                // Setting the column count to the entry count puts all buttons in
                                // one row; three entries give three columns.
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                mGvButton.setAdapter(null);
                            }
                        } else {
                            ToastUtils.showShortToast(FinancialAccountingActivity.this, "审核信息异常");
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
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Each grid item is the button key string. The switch matches the server keys plus the
            // locally added save label.
            Object o = adapterView.getItemAtPosition(i);
            if (o instanceof String) {
                switch ((String) o) {
                    case "保存":
                        // Type 1 saves only and closes the screen on success. Type 2 saves and
                        // then starts the submit chain.
                        getCreateData(1);
                        break;
                    case "wfSubmitBtn":
                        getCreateData(2);
                        break;
                    case "wfRejectBtn":
                        // Each backward action passes its submitType code, the dialog title and
                        // the default opinion text prefilled in the dialog.
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfReturnBtn":
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfBackBtn":
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfPromptBtn":
                        urge();
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * 保存数据
     *
     * @param type 1 保存 2提交
     */
    private void getCreateData(int type) {
        // The fixed keys below are overwritten on every call, so repeated saves send the same
        // configuration with the latest field text.
        mRequestMap.put("funcCode", "NYYWXT_NCSH");
        mRequestMap.put("tableCode", "NYYWXT_NCSH");
        // A fixed configuration string sent unchanged with every update.
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"NCSH_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYNCSH\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"oGHtQpGbfwGyO8kht3V\",\"funcCode\":\"NYYWXT_NCSH\",\"funcName\":\"\\u519c\\u4ea7\\u6536\\u83b7\",\"tableCode\":\"NYYWXT_NCSH\"}]");
        // Trimmed edit-text values replace the loaded ones, so leading or trailing spaces the user
        // typed are dropped.
        mRequestMap.put("NCSH_ZJCBFX", mEtCapitalCost.getText().toString().trim());
        mRequestMap.put("NCSH_YYCBFX", mEtOperatingCost.getText().toString().trim());
        mRequestMap.put("NCSH_LRFX", mEtProfit.getText().toString().trim());
        ApiService.createUserService()
                .doUpdate(mRequestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(result), ResultModel.class);
                        if (resultModel.success) {
                            // The model for the next step comes from the update response, not from
                            // the copy loaded earlier, so submit uses the task data the server
                            // returns after saving.
                            AgriculturalHarvestModel model = gson.fromJson(gson.toJson(resultModel.obj), AgriculturalHarvestModel.class);
                            // Listeners get the refresh event on any successful save, before this
                            // screen either closes or continues to submit.
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            if (type == 1) {
                                finish();
                            } else {
                                getTaskNext(model);
                            }
                        } else {
                            // A failure with an empty message shows nothing; the screen stays open
                            // either way.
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

    /**
     * 审核第一步
     */
    private void getTaskNext(AgriculturalHarvestModel detailModel) {
        // Asks for the next workflow step using the current task from the save response. The user
        // names from the callback are then passed to loadTaskAssgine as the target task name.
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_21.getKey(), detailModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String userIds, String userNames, String nextTaskName, String submitType, String nextTaskAlias) {
                loadTaskAssgine(detailModel, userNames);
            }
        });
    }


    /**
     * 催办
     */
    private void urge() {
        // The dialog shows the pending approvers' names. On confirm, the code it returns becomes
        // the prompt text sent to those same users.
        new UrgeUserDialog(FinancialAccountingActivity.this).builder().setPeopleTxt(mAgriculturalHarvestModel.getSY_PREAPPROVUSERNAMES()).setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
            @Override
            public void onConfirmClick(String peopleName, String code) {
                Map<String, Object> param = new HashMap<String, Object>();
                param.put("pdid", mAgriculturalHarvestModel.getSY_PDID());
                param.put("piid", mAgriculturalHarvestModel.getSY_PIID());
                param.put("promptType", "DWR,EMAIL");
                param.put("promptContext", code);
                param.put("userNames", mAgriculturalHarvestModel.getSY_PREAPPROVUSERNAMES());
                param.put("userIds", mAgriculturalHarvestModel.getSY_PREAPPROVUSERS());
                doPrompt(param);
            }
        }).show();
    }

    /**
     * 催办
     */
    private void doPrompt(Map<String, Object> param) {
        ApiService.createUserService()
                .doPrompt(param)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(result), ResultModel.class);
                        if (resultModel.success) {
                            // Only success gives feedback, and it shows whatever the server put in
                            // obj as text.
                            ToastUtils.showShortToast(FinancialAccountingActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 取回 驳回 退回
     *
     * @param submitType 提交类型
     * @param config     弹出层标题
     * @param advice     默认审批意见
     */
    private void returnOrRetrieveDialog(String submitType, String config, String advice) {
        // The workflow ids are captured now. The task fields are added only in onChoose, after the
        // user confirms.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("targerTaskName", "");
        param.put("pdid", mAgriculturalHarvestModel.getSY_PDID());
        param.put("piid", mAgriculturalHarvestModel.getSY_PIID());
        param.put("beanId", mAgriculturalHarvestModel.getNYYWXT_NCSH_ID());
        // The dialog is prefilled with the current task name from the workflow info and the
        // default opinion passed in.
        new ReviewProcessDialog(this).builder().setConfig(config).setReturnData(auditInfoModel.getObj().getTaskName(), advice).setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> map, String nextTaskName, String comments) {
                param.put("taskId", auditInfoModel.getObj().getTaskId());
                param.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                param.put("submitComments", comments);
                param.put("submitType", submitType);
                // Audit type 2 makes completeTask reload the record on success instead of closing
                // the screen.
                completeTask(param, 2);
            }
        }).show();
    }


    /**
     * 提交
     *
     * @param targerTaskName 提交节点名称
     */
    private void loadTaskAssgine(AgriculturalHarvestModel detailModel, String targerTaskName) {
        Map<String, Object> p = new HashMap<String, Object>();
        // This taskId is the record's current task. If the user confirms in reviewProcessDialog,
        // it is overwritten with the workflow info's task id.
        p.put("taskId", detailModel.getSY_CURRENTTASK());
        p.put("pdid", detailModel.getSY_PDID());
        p.put("piid", detailModel.getSY_PIID());
        p.put("beanId", detailModel.getNYYWXT_NCSH_ID());
        // The value comes from the user names that getTaskNext received.
        p.put("targerTaskName", targerTaskName);
        ApiService.createUserService()
                .loadTaskAssgine(p)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        try {
                            // A successful response is a list of review nodes. Any other shape
                            // fails to parse and is read as a result object instead, and its message
                            // is shown.
                            List<ReviewProcessModel> reviewProcessModelList = gson.fromJson(gson.toJson(result), new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());
                            // The same map p travels into the dialog, so the ids set here are sent
                            // with the final completeTask call.
                            reviewProcessDialog(reviewProcessModelList, p);
                        } catch (Exception e) {
                            ResultModel resultModel = new Gson().fromJson(gson.toJson(result), ResultModel.class);
                            ToastUtils.showShortToast(FinancialAccountingActivity.this, resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 审核自定义对话框
     */
    private void reviewProcessDialog(List<ReviewProcessModel> list, Map<String, Object> p) {
        // A null or empty node list passes null to the dialog, together with the fallback label
        // string.
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(list)) {
            reviewProcessModel = list.get(0);
        }
        new ReviewProcessDialog(this).builder().setConfig("审核").setReviewProcessData(reviewProcessModel, "结束").setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> map, String nextTaskName, String comments) {
                p.put("taskId", auditInfoModel.getObj().getTaskId());
                p.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                p.put("submitComments", comments);
                // Entries from the dialog's map are added after the comments, so they can replace
                // taskId, currentTaskName or submitComments. submitType is set last, so it is
                // always to_submit.
                p.putAll(map);
                p.put("submitType", "to_submit");
                completeTask(p, 1);
            }
        }).show();
    }

    /**
     * 提交
     *
     * @param audit 1提交 2取回 退回 驳回
     */
    private void completeTask(Map<String, Object> p, int audit) {
        ApiService.createUserService()
                .completeTask(p)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(result), ResultModel.class);
                        // The server message is shown first whatever the outcome, then a second
                        // toast on success only.
                        ToastUtils.showShortToast(FinancialAccountingActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(FinancialAccountingActivity.this, audit == 1 ? "审核成功" : "操作成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            // A successful submit closes the screen. A backward action reloads
                            // through getDetail, which runs loadWfInfo again so the buttons match
                            // the new workflow state.
                            if (audit == 1) {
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
