/*
 * Shows one payment application loaded by id and runs its approval workflow from the same screen.
 * onInit reads the id from the intent and calls getDetail, which fills the text views and uses the
 * audit flag to show a fixed "审批结束" button, hide the button bar, or call loadWfInfo to fetch the
 * current task and its server-supplied buttons. Button taps go through mOnItemClickListener to
 * submit (getTaskNext, loadTaskAssgine, reviewProcessDialog, completeTask), withdraw, reject or
 * return (returnOrRetrieveDialog, completeTask), cancel (callProcess) or urge (urge, doPrompt).
 * The workflow actions read applicationModel and auditInfoModel, which the two loads set, so
 * buttons only appear after both loads have returned. A successful completeTask posts two EventBus
 * events and reloads the record; a successful cancel posts the same events and closes the screen.
 */
package com.welberix.hbj_nong_yi.plant;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.welberix.hbj_nong_yi.bean.PayApplicationModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.main.WorkflowActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.widget.DemoGridView;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.UrgeUserDialog;
import com.welberix.hbj_nong_yi.widget.util.FileOpenUtil;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付申请详情
 */
public class PayApplicationDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvPayment;
    private TextView mTvAssociatedLand;
    private TextView mTvPayPrice;
    private TextView mTvUpdatingFiles;
    private TextView mTvPayeeName;
    private TextView mTvBranchName;
    private TextView mTvBankAccountNumber;
    private TextView mTvPaymentVoucher;
    private View mViewLine;
    private LinearLayout mLayoutButton;
    private TextView mTvPaymentTime;
    private DemoGridView mGvButton;
    private TextView mTxtRight;

    /**
     * Read from the "pay_application_id" extra; stays null when the intent has no extras, and is
     * then sent unchanged as pkValue in every request that uses it.
     */
    private String mPayApplicationId;
    /**
     * Replaced on every getDetail response, including the reload after completeTask; null until
     * the first response arrives.
     */
    private PayApplicationModel applicationModel;
    /**
     * Set only through loadWfInfo, which getDetail calls only for the WAIT flag; every workflow
     * action that reads it is reached from buttons that loadWfInfo itself attaches.
     */
    private AuditInfoModel auditInfoModel;
    /**
     * Raw attachment value from the most recent getDetail response.
     */
    private String fileData;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_pay_application_detail;
    }

    @Override
    protected void onInit() {
        // Must run first, because every later step writes to the views it looks up.
        initView();
        mTvHeading.setText("支付申请详情");
        mTxtRight.setText("流程");
        mTxtRight.setVisibility(View.VISIBLE);
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            mPayApplicationId = extras.getString("pay_application_id");
        }
        getDetail();
    }

    /**
     * Loads the record from table code NYYWXT_ZFSQ by primary key; bindUntilEvent(DESTROY) drops a
     * response that arrives after the screen is destroyed.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_ZFSQ");
        map.put("pkValue", mPayApplicationId);
        ApiService.createUserService().getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The response is typed Object, so it is serialized back to JSON and
                        // parsed again into the model class.
                        applicationModel = gson.fromJson(gson.toJson(o), PayApplicationModel.class);
                        // The audit flag picks the button bar: WAIT hides it until loadWfInfo
                        // decides, ENDED shows a single fixed label, and any other value,
                        // including null, hides it.
                        if ("WAIT".equals(applicationModel.getSY_AUDFLAG())) {
                            mViewLine.setVisibility(View.GONE);
                            mLayoutButton.setVisibility(View.GONE);
                            loadWfInfo();
                        } else if ("ENDED".equals(applicationModel.getSY_AUDFLAG())) {
                            mViewLine.setVisibility(View.VISIBLE);
                            mLayoutButton.setVisibility(View.VISIBLE);
                            List<String> btnList = new ArrayList<>();
                            btnList.add("审批结束");
                            ButtonAdapter mAdapter = new ButtonAdapter(PayApplicationDetailActivity.this, btnList);
                            // The column count equals the button count so all buttons share one
                            // row; here one label gives one column.
                            mGvButton.setNumColumns(mAdapter.getCount());
                            // No listener is attached here, and if one remains from an earlier
                            // WAIT load, the label "审批结束" falls to that listener's default case
                            // and does nothing.
                            mGvButton.setAdapter(mAdapter);
                        } else {
                            mViewLine.setVisibility(View.GONE);
                            mLayoutButton.setVisibility(View.GONE);
                        }
                        fileData = applicationModel.getZFSQ_FJSC();
                        // Both this field and the voucher field can hold several entries joined by
                        // '*'; only the first is shown, so "x*y" displays "x".
                        if (!TextUtils.isEmpty(fileData)) {
                            String dataSplitMinor = applicationModel.getZFSQ_FJSC();
                            String[] files = dataSplitMinor.split("\\*");
                            mTvUpdatingFiles.setText(files[0]);
                        }

                        // The raw code is shown first and is replaced by its label once the
                        // NYYWXT_ZZZFZL dictionary loads; if no entry matches, the raw code stays.
                        mTvPayment.setText(applicationModel.getZFSQ_ZFKX());
                        RequestUtil.getInstance().loadDataDictionary(PayApplicationDetailActivity.this, "NYYWXT_ZZZFZL", new RequestUtil.OnRequestCallback() {
                            @Override
                            public void onSuccess(List<WordbookModel> wordbookModels) {
                                for (int i = 0; i < wordbookModels.size(); i++) {
                                    WordbookModel model = wordbookModels.get(i);
                                    // Every entry is checked with no break, so if several codes
                                    // match, the last match's text is shown.
                                    if (model.getCode().equals(applicationModel.getZFSQ_ZFKX())) {
                                        mTvPayment.setText(model.getText());
                                    }
                                }
                            }
                        });

                        mTvPayPrice.setText(applicationModel.getZFSQ_ZFJG());
                        mTvPayeeName.setText(applicationModel.getZFSQ_SKXM());
                        mTvBankAccountNumber.setText(applicationModel.getZFSQ_SKYXZH());
                        mTvBranchName.setText(applicationModel.getZFSQ_ZXMC());
                        mTvAssociatedLand.setText(applicationModel.getZFSQ_GLTD());
                        mTvPaymentTime.setText(applicationModel.getZFSQ_ZFSJ());
                        // Same '*' split as the attachment field; an empty voucher value leaves
                        // the view as it is.
                        if (!TextUtils.isEmpty(applicationModel.getZFSQ_ZFPZ())) {
                            String dataSplitMinor = applicationModel.getZFSQ_ZFPZ();
                            String[] files = dataSplitMinor.split("\\*");
                            mTvPaymentVoucher.setText(files[0]);
                        }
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
        mTvPayment = findViewById(R.id.tv_payment);
        mTvAssociatedLand = findViewById(R.id.tv_associated_land);
        mTvPayPrice = findViewById(R.id.tv_pay_price);
        mTvUpdatingFiles = findViewById(R.id.tv_updating_files);
        mTvPayeeName = findViewById(R.id.tv_payee_name);
        mTvBranchName = findViewById(R.id.tv_branch_name);
        mTvBankAccountNumber = findViewById(R.id.tv_bank_account_number);
        mTvPaymentVoucher = findViewById(R.id.tv_payment_voucher);
        // Back, attachment, voucher and the "流程" label all route to onClick; the button grid gets
        // its listener separately in loadWfInfo.
        mIvBack.setOnClickListener(this);
        mTvUpdatingFiles.setOnClickListener(this);
        mViewLine = findViewById(R.id.view_line);
        mLayoutButton = findViewById(R.id.layout_button);
        mTvPaymentVoucher.setOnClickListener(this);
        mTvPaymentTime = findViewById(R.id.tv_payment_time);
        mGvButton = findViewById(R.id.gv_button);
        mTxtRight = findViewById(R.id.txt_right);
        mTxtRight.setOnClickListener(this);
    }


    /**
     * The voucher and attachment cases read applicationModel, which is only set once getDetail has
     * returned; until then they do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_payment_voucher:
                if (applicationModel != null) {
                    FileOpenUtil.openFile(this, applicationModel.getZFSQ_ZFPZ(), 1);
                }
                break;
            case R.id.tv_updating_files:
                if (applicationModel != null) {
                    FileOpenUtil.openFile(this, applicationModel.getZFSQ_FJSC(), 1);
                }
                break;
            // Needs only the id, so the workflow history can open before the detail has loaded;
            // the key and code come from workflowNum_3, the same workflow used by getTaskNext.
            case R.id.txt_right:
                Bundle bundle = new Bundle();
                bundle.putString("workflow_key", WorkflowNum.workflowNum_3.getKey());
                bundle.putString("history_type", WorkflowNum.workflowNum_3.getCode());
                bundle.putString("history_id", mPayApplicationId);
                startActivity(WorkflowActivity.class, bundle);
                break;
            default:
                break;
        }
    }


    /**
     * 加载审核信息 获取当前流程审核名称等信息
     */
    private void loadWfInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_ZFSQ");
        map.put("pkValue", mPayApplicationId);
        ApiService.createUserService().loadWfInfo(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(o), AuditInfoModel.class);
                        // The bar becomes visible only when the call succeeds and the button list
                        // is non-empty; otherwise it stays hidden as getDetail left it.
                        if (auditInfoModel.isSuccess()) {
                            List<String> btns = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(btns)) {
                                mViewLine.setVisibility(View.VISIBLE);
                                mLayoutButton.setVisibility(View.VISIBLE);
                                ButtonAdapter mAdapter = new ButtonAdapter(PayApplicationDetailActivity.this, btns);
                                mGvButton.setNumColumns(mAdapter.getCount());
                                mGvButton.setAdapter(mAdapter);
                                // The listener is attached only here, so workflow buttons can be
                                // tapped only after both getDetail and this call have returned.
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                                // Only the "财务支付" task has an extra rule: the bar is hidden again
                                // when the pending approver names equal the logged-in username
                                // exactly; any other task name keeps the buttons.
                                switch (auditInfoModel.getObj().getTaskName()) {
                                    case "财务支付":
                                        if (TextUtils.equals(applicationModel.getSY_PREAPPROVUSERNAMES(), LoginUtils.getInstance().getUserInfoModel().getUsername())) {
                                            mViewLine.setVisibility(View.GONE);
                                            mLayoutButton.setVisibility(View.GONE);
                                        }
                                        break;
                                }
                            }
                        } else {
                            // A failed response leaves the bar hidden and shows only this toast.
                            ToastUtils.showShortToast(PayApplicationDetailActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Items are the button codes the server returned in btns; a code with no case here, or a
     * non-String item, does nothing.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof String) {
                switch ((String) item) {
                    case "wfSubmitBtn": // 提交审核
                        getTaskNext();
                        break;
                    case "wfBackBtn": // 取回
                        // Withdraw, reject and return share one dialog and differ only in the
                        // submitType sent to completeTask, the dialog label and the preset opinion
                        // text.
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfRejectBtn": //驳回
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfReturnBtn": // 退回
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfCancelBtn": // 撤销申请
                        callProcess();
                        break;
                    case "wfPromptBtn": // 催办
                        urge();
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /*******************************************催办*******************************************/
    private void urge() {
        // The dialog shows the pending approver names from the loaded record; the request goes out
        // only when the user confirms.
        new UrgeUserDialog(this).builder()
                .setPeopleTxt(applicationModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String getWorkflowUserNames, String prompt) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("pdid", applicationModel.getSY_PDID());
                        map.put("piid", applicationModel.getSY_PIID());
                        // The prompt is requested through both channels named in this one
                        // comma-separated value.
                        map.put("promptType", "DWR,EMAIL");
                        map.put("promptContext", prompt);
                        // Names and ids both come from the record, not from the dialog, so the
                        // prompt goes to the approvers that getDetail loaded.
                        map.put("userNames", applicationModel.getSY_PREAPPROVUSERNAMES());
                        map.put("userIds", applicationModel.getSY_PREAPPROVUSERS());
                        doPrompt(map);
                    }
                })
                .show();
    }

    /**
     * Sends the urge request; on success it toasts the server's obj value, and an unsuccessful
     * result shows nothing from this handler.
     */
    private void doPrompt(Map<String, Object> map) {
        ApiService.createUserService().doPrompt(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (model.success) {
                            ToastUtils.showShortToast(PayApplicationDetailActivity.this, model.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /*******************************************退回取回审核*******************************************/

    private void returnOrRetrieveDialog(final String submitType, String config, String reviewProcessTxt) { // 取回、驳回、退回
        // Fields known before the dialog opens are filled now with an empty target task name; the
        // rest are added on confirm, and the same map then goes to completeTask.
        final Map<String, Object> extras = new HashMap<>();
        extras.put("targerTaskName", "");
        extras.put("pdid", applicationModel.getSY_PDID());
        extras.put("piid", applicationModel.getSY_PIID());
        extras.put("beanId", applicationModel.getNYYWXT_ZFSQ_ID());
        new ReviewProcessDialog(this).builder()
                .setConfig(config)
                .setReturnData(auditInfoModel.getObj().getTaskName(), reviewProcessTxt)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> dataExt, String nextDo, String comments) {
                        // These come from auditInfoModel when the user confirms, not from
                        // applicationModel.
                        extras.put("taskId", auditInfoModel.getObj().getTaskId());
                        extras.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        extras.put("submitComments", comments);
                        extras.put("submitType", submitType);
                        // Type 2 selects the "操作成功" success toast in completeTask.
                        completeTask(extras, 2);
                    }
                }).show();
    }

    /*******************************************提交审核*******************************************/
    private void getTaskNext() {
        // Asks for the task that follows the record's current task in workflowNum_3, then loads
        // the assignees of that next task.
        RequestUtil.getInstance()
                .getProcessNextOne(this, WorkflowNum.workflowNum_3.getKey(), applicationModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String processKey, String nextTaskName, String taskId, String taskType, String remark) {
                        loadTaskAssgine(nextTaskName);
                    }
                });
    }

    /**
     * Builds the submit map; the taskId put here from SY_CURRENTTASK is overwritten in
     * reviewProcessDialog by the audit info's taskId before completeTask runs.
     */
    private void loadTaskAssgine(String nextTaskName) {
        final Map<String, Object> extras = new HashMap<>();
        extras.put("taskId", applicationModel.getSY_CURRENTTASK());
        extras.put("pdid", applicationModel.getSY_PDID());
        extras.put("piid", applicationModel.getSY_PIID());
        extras.put("beanId", applicationModel.getNYYWXT_ZFSQ_ID());
        extras.put("targerTaskName", nextTaskName);

        ApiService.createUserService().loadTaskAssgine(extras)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // A successful response is a list of assignee models; if it does not parse
                        // as a list, Gson throws and the catch reads it as a ResultModel and
                        // toasts its message.
                        try {
                            //将json字符串转成list集合
                            List<ReviewProcessModel> processModel = gson.fromJson(gson.toJson(o), new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());
                            reviewProcessDialog(processModel, extras);
                        } catch (Exception e) {
                            ResultModel model = gson.fromJson(gson.toJson(o), ResultModel.class);
                            ToastUtils.showShortToast(PayApplicationDetailActivity.this, model.message);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    // 审核流程弹窗
    private void reviewProcessDialog(List<ReviewProcessModel> processModel, final Map<String, Object> extras) { // 流程提交
        // Only the first assignee entry is used; a null or empty list passes null to the dialog
        // together with the "结束" text.
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(processModel)) {
            reviewProcessModel = processModel.get(0);
        }
        new ReviewProcessDialog(this).builder()
                .setConfig("审核")
                .setReviewProcessData(reviewProcessModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> dataExt, String nextDo, String comments) {
                        extras.put("taskId", auditInfoModel.getObj().getTaskId());
                        extras.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        extras.put("submitComments", comments);
                        // Keys chosen in the dialog are merged after the comments and may replace
                        // earlier entries, but submitType is set afterwards, so it is always
                        // "to_submit".
                        extras.putAll(dataExt);
                        extras.put("submitType", "to_submit");
                        // Type 1 selects the "审核成功" success toast in completeTask.
                        completeTask(extras, 1);
                    }
                }).show();
    }

    /**
     * Sends one workflow action; type only chooses the success toast text.
     */
    private void completeTask(Map<String, Object> extras, final int type) {
        ApiService.createUserService().completeTask(extras)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // The server message is toasted whether or not the action succeeded;
                        // success adds a second toast.
                        ToastUtils.showShortToast(PayApplicationDetailActivity.this, model.message);
                        if (model.success) {
                            ToastUtils.showShortToast(PayApplicationDetailActivity.this, type == 1 ? "审核成功" : "操作成功");
                            // The "approval" and "create_pay_application" events go out through
                            // EventBus to any subscribers; this class posts them and does not
                            // subscribe.
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_pay_application"));
                            // Reloading runs the audit flag check again and, for WAIT, loadWfInfo,
                            // so the button bar matches the new task state.
                            getDetail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }


                });
    }

    /**
     * Cancels straight from the button tap with no confirmation dialog, always using the fixed
     * comment "我要撤销流程".
     */
    private void callProcess() {//撤销审核
        Map<String, Object> map = new HashMap<>();
        map.put("pdid", applicationModel.getSY_PDID());
        map.put("piid", applicationModel.getSY_PIID());
        map.put("beanId", applicationModel.getNYYWXT_ZFSQ_ID());
        map.put("submitComments", "我要撤销流程");
        ApiService.createUserService().callProcess(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(o), ResultModel.class);
                        ToastUtils.showShortToast(PayApplicationDetailActivity.this, model.message);
                        if (model.success) {
                            ToastUtils.showShortToast(PayApplicationDetailActivity.this, "撤销成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_pay_application"));
                            // Unlike completeTask, success closes the screen instead of reloading
                            // the record.
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
