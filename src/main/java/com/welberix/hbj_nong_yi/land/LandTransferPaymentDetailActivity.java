/*
 * Shows one land-transfer payment record and drives its approval workflow from a button bar. The
 * record is fetched by the contract id passed in the launching intent, and its audit flag decides
 * the bar: while waiting, the workflow info request supplies the button codes, while ended, a
 * single fixed button is shown, and otherwise the bar is hidden. Tapping a button opens a dialog
 * or sends a request (submit, cancel, urge, withdraw, return or reject). A successful task
 * completion posts two EventBus messages and reloads the record, which rebuilds the bar.
 * paymentModel and auditInfoModel are shared by these handlers, and each assumes the earlier
 * responses have already filled them.
 */
package com.welberix.hbj_nong_yi.land;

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
import com.welberix.hbj_nong_yi.bean.LandTransferPaymentModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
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
 * Detail screen for a land-transfer payment record; it also handles its own view clicks (back,
 * both attachments and the header's right-hand text).
 */
public class LandTransferPaymentDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private TextView mTvPaymentNumber,mTvLandInfo,mTvLandArea,mTvTotalContractAmount,mTvContractNumber,mTvContractAttachment,
            mTvPaymentAmount,mTvPayeeName,mTvBeneficiaryAccount,mTvReceivingBranch,mTvPaymentTime,mTvPayPrice,mTvPaymentVoucher;
    private View mViewLine;
    private LinearLayout mLayoutButton, mLayoutPayInfo;
    private DemoGridView mGvButton;

    /**
     * Primary key sent as pkValue to both the detail and workflow-info requests and passed on as
     * history_id to the workflow history screen; it stays null if the intent had no extras.
     */
    private String mContractId;

    /**
     * Last record parsed in getDetail; every button handler reads its workflow ids from here, so
     * it is null until the first detail response arrives.
     */
    private LandTransferPaymentModel paymentModel;
    /**
     * Set only by loadWfInfo, which runs only when the record's audit flag is WAIT; the
     * return/retrieve and review dialogs read the task id and task name from it when the user
     * confirms.
     */
    private AuditInfoModel auditInfoModel;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_land_transfer_payment_detail;
    }

    @Override
    protected void onInit() {
        // Views must be looked up first, because the following lines call setText on mTvHeading
        // and mTxtRight.
        initView();
        Bundle extras = getIntent().getExtras();
        mTvHeading.setText("流转支付详情");
        mTxtRight.setText("流程");
        mTxtRight.setVisibility(View.VISIBLE);
        if (null != extras) {
            mContractId = extras.getString("contract_id");
        }

        // The request still goes out when no contract id was supplied, with pkValue set to null.
        getDetail();
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvPaymentNumber = findViewById(R.id.tv_payment_number);
        mTvLandInfo = findViewById(R.id.tv_land_info);
        mTvLandArea = findViewById(R.id.tv_land_area);
        mTvTotalContractAmount = findViewById(R.id.tv_total_contract_amount);
        mTvContractNumber = findViewById(R.id.tv_contract_number);
        mTvContractAttachment = findViewById(R.id.tv_contract_attachment);
        mTvPaymentAmount = findViewById(R.id.tv_payment_amount);
        mTvPayeeName = findViewById(R.id.tv_payee_name);
        mTvBeneficiaryAccount = findViewById(R.id.tv_beneficiary_account);
        mTvReceivingBranch = findViewById(R.id.tv_receiving_branch);
        mTvPaymentTime = findViewById(R.id.tv_payment_time);
        mTvPayPrice = findViewById(R.id.tv_pay_price);
        mTvPaymentVoucher = findViewById(R.id.tv_payment_voucher);
        mViewLine = findViewById(R.id.view_line);
        mLayoutButton = findViewById(R.id.layout_button);
        mIvBack.setOnClickListener(this);
        mTvContractAttachment.setOnClickListener(this);
        mTvPaymentVoucher.setOnClickListener(this);
        mLayoutPayInfo = findViewById(R.id.layout_pay_info);
        mGvButton = findViewById(R.id.gv_button);

        // The right-hand header text opens the workflow history screen when clicked (see onClick).
        mTxtRight = findViewById(R.id.txt_right);
        mTxtRight.setOnClickListener(this);
    }

    /**
     * Loads the record and fills the screen; also called again after a successful completeTask, so
     * every branch below resets the bar's visibility instead of assuming the layout defaults.
     */
    private void getDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("tableCode", "NYYEXT_TDLZZF");
        params.put("pkValue", mContractId);
        ApiService.createUserService().getInfoById(params).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(Object resultBean) {
                        Gson gson = new Gson();
                        // The response arrives as an untyped Object, so it is serialized back to
                        // JSON and parsed into the typed model.
                        paymentModel = gson.fromJson(gson.toJson(resultBean), LandTransferPaymentModel.class);

                        // WAIT defers the button bar to loadWfInfo; the text fields below are
                        // filled at once regardless of the workflow reply.
                        if ("WAIT".equals(paymentModel.getSY_AUDFLAG())) {
                            loadWfInfo();
                        } else if ("ENDED".equals(paymentModel.getSY_AUDFLAG())) {
                            mViewLine.setVisibility(View.VISIBLE);
                            mLayoutButton.setVisibility(View.VISIBLE);
                            List<String> btns = new ArrayList<>();
                            btns.add("审批结束");
                            ButtonAdapter buttonAdapter = new ButtonAdapter(LandTransferPaymentDetailActivity.this, btns);
                            // One column per button, so all buttons sit in a single row.
                            mGvButton.setNumColumns(buttonAdapter.getCount());
                            mGvButton.setAdapter(buttonAdapter);
                        } else {
                            mViewLine.setVisibility(View.GONE);
                            mLayoutButton.setVisibility(View.GONE);
                        }

                        mTvPaymentNumber.setText(paymentModel.getTDLZZF_BH());
                        mTvLandInfo.setText(paymentModel.getTDLZZF_TDXX());
                        mTvLandArea.setText(paymentModel.getTDLZZF_TDMJ());
                        mTvTotalContractAmount.setText(paymentModel.getTDLZZF_CBZJE());
                        mTvContractNumber.setText(paymentModel.getTDLZZF_HTBH());
                        // This raw value is replaced just below by its first segment whenever it
                        // is non-empty.
                        mTvContractAttachment.setText(paymentModel.getTDLZZF_HTFJ());
                        mTvPaymentAmount.setText(paymentModel.getTDLZZF_FKJE());
                        mTvPayeeName.setText(paymentModel.getTDLZZF_SKRXM());
                        mTvBeneficiaryAccount.setText(paymentModel.getTDLZZF_SKRZH());
                        mTvReceivingBranch.setText(paymentModel.getTDLZZF_SKZX());

                        if (!TextUtils.isEmpty(paymentModel.getTDLZZF_HTFJ())) {
                            // The stored value is split on a literal asterisk and only the first
                            // segment is shown; for "x*y" the label reads "x". The unsplit value
                            // is what onClick hands to FileOpenUtil.
                            String[] split = paymentModel.getTDLZZF_HTFJ().split("\\*");
                            mTvContractAttachment.setText(split[0]);
                        }

                        // Payment details are shown only when a voucher exists; the paid amount
                        // and time are set only in this case.
                        if (!TextUtils.isEmpty(paymentModel.getTDLZZF_FKPZ())) {
                            mTvPayPrice.setText(paymentModel.getTDLZZF_ZFJE());
                            mTvPaymentTime.setText(paymentModel.getTDLZZF_ZFSJ());
                            mLayoutPayInfo.setVisibility(View.VISIBLE);

                            String[] split = paymentModel.getTDLZZF_FKPZ().split("\\*");
                            mTvPaymentVoucher.setText(split[0]);
                        } else {
                            mLayoutPayInfo.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_contract_attachment:
                // Passes the full stored attachment value, not the shortened label shown on
                // screen.
                FileOpenUtil.openFile(this, paymentModel.getTDLZZF_HTFJ(), 1);
                break;
            case R.id.tv_payment_voucher:
                FileOpenUtil.openFile(this, paymentModel.getTDLZZF_FKPZ(), 1);
                break;
            case R.id.txt_right:
                Bundle bundle = new Bundle();
                // The history screen gets the key and code of the same workflow that getTaskNext
                // uses, plus this record's id.
                bundle.putString("workflow_key", WorkflowNum.workflowNum_5.getKey());
                bundle.putString("history_type", WorkflowNum.workflowNum_5.getCode());
                bundle.putString("history_id", mContractId);
                startActivity(WorkflowActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server which workflow buttons the current user may use on this record and fills the
     * bar with them.
     */
    private void loadWfInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("tableCode", "NYYEXT_TDLZZF");
        params.put("pkValue", mContractId);
        ApiService.createUserService().loadWfInfo(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(Object resultBean) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(resultBean), AuditInfoModel.class);

                        // A reply that is not marked successful leaves the bar as getDetail set it
                        // and only shows a toast.
                        if (auditInfoModel.isSuccess()) {
                            List<String> btns = auditInfoModel.getObj().getBtns();
                            // With no buttons, the bar is hidden.
                            if (CommonUtil.isEmpty(btns)) {
                                mViewLine.setVisibility(View.GONE);
                                mLayoutButton.setVisibility(View.GONE);
                                return;
                            }

                            mViewLine.setVisibility(View.VISIBLE);
                            mLayoutButton.setVisibility(View.VISIBLE);

                            ButtonAdapter buttonAdapter = new ButtonAdapter(LandTransferPaymentDetailActivity.this, btns);
                            mGvButton.setNumColumns(buttonAdapter.getCount());
                            mGvButton.setAdapter(buttonAdapter);
                            // The listener is attached only here, so buttons built from the
                            // workflow reply are the ones that trigger actions.
                            mGvButton.setOnItemClickListener(mOnItemClickListener);

                            // For the single task name listed, the bar is hidden again when the
                            // record's pre-approval user names equal the logged-in user's
                            // username; any other task name keeps the bar shown.
                            switch (auditInfoModel.getObj().getTaskName()) {
                                case "财务":
                                    // The null check runs first so that a record without
                                    // pre-approval names skips the comparison.
                                    if (paymentModel.getSY_PREAPPROVUSERNAMES() != null && paymentModel.getSY_PREAPPROVUSERNAMES().equals(LoginUtils.getInstance().getUserInfoModel().getUsername())) {
                                        mViewLine.setVisibility(View.GONE);
                                        mLayoutButton.setVisibility(View.GONE);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            ToastUtils.showShortToast(LandTransferPaymentDetailActivity.this, "审核信息异常");
                        }

                    }
                });
    }

    /**
     * Maps the button codes returned by loadWfInfo to their actions; any code not listed, or an
     * item that is not a String, is ignored.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object obj = parent.getItemAtPosition(position);

            if (obj instanceof String) {
                switch (((String) obj)) {
                    case "wfSubmitBtn"://提交
                        getTaskNext();
                        break;
                    case "wfCancelBtn"://撤销
                        callProcess();
                        break;
                    case "wfPromptBtn"://催办
                        urge();
                        break;
                    case "wfBackBtn"://取回
                        // Withdraw, return and reject share one dialog; the first argument becomes
                        // the submitType sent to completeTask, the second is the dialog title, and
                        // the third is the dialog's button label.
                        returnOrRetrieveDialog("to_withdraw","取回","同意");
                        break;
                    case "wfReturnBtn"://退回
                        returnOrRetrieveDialog("to_rollback","退回","不同意");
                        break;
                    case "wfRejectBtn"://驳回
                        returnOrRetrieveDialog("to_reject","驳回","不同意");
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Opens the urge dialog listing the record's pre-approval user names; on confirm, only the
     * typed prompt text is taken from the dialog.
     */
    private void urge(){
        new UrgeUserDialog(this).builder()
                .setPeopleTxt(paymentModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String urgeUserIds, String promptContent) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("pdid", paymentModel.getSY_PDID());//流程定义Id
                        params.put("piid", paymentModel.getSY_PIID());//流程实例id
                        params.put("promptType", "DWR,EMAIL");//提示类型 短消息 邮件
                        params.put("promptContext", promptContent);//提示内容
                        // Recipients come from the record's pre-approval user fields, not from the
                        // ids the dialog passes to onConfirmClick.
                        params.put("userNames", paymentModel.getSY_PREAPPROVUSERNAMES());//提示用户
                        params.put("userIds", paymentModel.getSY_PREAPPROVUSERS());//用户id
                        doPrompt(params);
                    }
                })
                .show();
    }

    /**
     * Sends the urge request built in urge and reports the outcome in a toast.
     */
    private void doPrompt(Map<String, Object> params) {
        ApiService.createUserService().doPrompt(params).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(Object resultBean) {
                        Gson gson = new Gson();
                        ResultModel promptBean = gson.fromJson(gson.toJson(resultBean), ResultModel.class);
                        // A failed prompt shows the server message. On success, the server's obj
                        // is shown as text.
                        if (promptBean.success) {
                            ToastUtils.showShortToast(LandTransferPaymentDetailActivity.this, promptBean.obj.toString());
                        } else {
                            ToastUtils.showShortToast(LandTransferPaymentDetailActivity.this, promptBean.message);
                        }
                    }
                });
    }

    /**
     * Builds the parameters for withdraw, return or reject and sends them through completeTask
     * once the dialog is confirmed.
     */
    private void returnOrRetrieveDialog(String type, String title,String leftBt) {
        Map<String, Object> taskParams = new HashMap<>();

        // No target task is named for these actions, so an empty string is sent.
        taskParams.put("targerTaskName", "");
        taskParams.put("pdid", paymentModel.getSY_PDID());
        taskParams.put("piid", paymentModel.getSY_PIID());
        taskParams.put("beanId", paymentModel.getNYYEXT_TDLZZF_ID());

        new ReviewProcessDialog(this).builder()
                .setConfig(title)
                .setReturnData(auditInfoModel.getObj().getTaskName(),leftBt)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> params, String userIds, String comments) {
                        // The map is captured by the listener and filled only on confirm; the map
                        // the dialog passes in is not merged here, unlike in reviewProcessDialog.
                        taskParams.put("taskId", auditInfoModel.getObj().getTaskId());
                        taskParams.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        taskParams.put("submitComments", comments);
                        taskParams.put("submitType", type);
                        // Mode 2 selects the generic success toast in completeTask.
                        completeTask(taskParams, 2);
                    }
                }).show();

    }

    /**
     * Submit starts here: RequestUtil resolves the next workflow step from the workflow key and
     * the record's current task, and only the target task name from its reply is used.
     */
    private void getTaskNext() {
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_5.getKey(),
                paymentModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String doTaskName, String targetTaskName, String targetTaskNames, String targetTaskNameToUserIds, String currentTaskNameToUserIds) {
                        loadTaskAssgine(targetTaskName);
                    }
                });
    }

    /**
     * Fetches who can receive the task at the target step and passes the list, together with the
     * prepared parameters, to the review dialog.
     */
    private void loadTaskAssgine(String targetTaskName) {
        Map<String, Object> taskParams = new HashMap<>();

        // This task id is sent for the assignee lookup; reviewProcessDialog later overwrites it
        // with the task id from auditInfoModel before completing.
        taskParams.put("taskId", paymentModel.getSY_CURRENTTASK());
        taskParams.put("pdid", paymentModel.getSY_PDID());
        taskParams.put("piid", paymentModel.getSY_PIID());
        taskParams.put("beanId", paymentModel.getNYYEXT_TDLZZF_ID());
        taskParams.put("targerTaskName", targetTaskName);

        ApiService.createUserService().loadTaskAssgine(taskParams).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(Object resultBean) {
                        Gson gson = new Gson();
                        List<ReviewProcessModel> taskAssgineBean;

                        // A successful reply is a list of assignees. Any other shape makes Gson
                        // throw, and the reply is then read as a ResultModel and its message is
                        // shown.
                        try {
                            taskAssgineBean = gson.fromJson(gson.toJson(resultBean), new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());
                            reviewProcessDialog(taskAssgineBean, taskParams);
                        } catch (Exception e) {
                            ResultModel bean = new Gson().fromJson(gson.toJson(resultBean), ResultModel.class);
                            ToastUtils.showShortToast(LandTransferPaymentDetailActivity.this, bean.message);
                        }
                    }
                });
    }

    /**
     * Shows the review dialog preset with the first assignee only; an empty or null list leaves it
     * null.
     */
    private void reviewProcessDialog(List<ReviewProcessModel> taskAssgineBeans, Map<String, Object> taskParams) {
        ReviewProcessModel assgineBean = null;
        if (!CommonUtil.isEmpty(taskAssgineBeans)) {
            assgineBean = taskAssgineBeans.get(0);
        }

        new ReviewProcessDialog(this).builder()
                .setConfig("审核")
                .setReviewProcessData(assgineBean, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> params, String userIds, String comments) {
                        taskParams.put("taskId", auditInfoModel.getObj().getTaskId());
                        taskParams.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        taskParams.put("submitComments", comments);

                        // Values chosen in the dialog are merged after the task fields, so a key
                        // they share replaces the earlier value.
                        taskParams.putAll(params);
                        // Written last, so submitType is always to_submit whatever the dialog
                        // supplied.
                        taskParams.put("submitType", "to_submit");

                        completeTask(taskParams, 1);
                    }
                }).show();
    }

    /**
     * Sends a task completion; i picks the success toast, where 1 (submit) gives the
     * review-success text and any other value, such as 2 from the return/retrieve path, gives the
     * generic one.
     */
    private void completeTask(Map<String, Object> params, int i) {
        ApiService.createUserService().completeTask(params).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(Object resultBean) {
                        Gson gson = new Gson();
                        ResultModel bean = gson.fromJson(gson.toJson(resultBean), ResultModel.class);
                        // The server message is shown first, whether or not the call succeeded.
                        ToastUtils.showShortToast(LandTransferPaymentDetailActivity.this, bean.message);

                        if (bean.success) {
                            ToastUtils.showShortToast(LandTransferPaymentDetailActivity.this, i == 1 ? "审核成功" : "操作成功");

                            // Other screens listening for these two event names can refresh after
                            // an approval step.
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_sign_contract"));

                            // Reloads the record so that its new audit flag rebuilds or hides the
                            // button bar.
                            getDetail();

                        }
                    }
                });
    }

    /**
     * Cancels the workflow for this record with a fixed comment; on success the screen closes
     * instead of reloading.
     */
    private void callProcess() {
        Map<String, Object> params = new HashMap<>();

        params.put("pdid", paymentModel.getSY_PDID());
        params.put("piid", paymentModel.getSY_PIID());
        params.put("beanId", paymentModel.getNYYEXT_TDLZZF_ID());
        params.put("submitComments", "我要撤销流程");

        ApiService.createUserService().callProcess(params).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(Object resultBean) {
                        Gson gson = new Gson();
                        ResultModel bean = gson.fromJson(gson.toJson(resultBean), ResultModel.class);

                        ToastUtils.showShortToast(LandTransferPaymentDetailActivity.this, bean.message);

                        if (bean.success) {
                            ToastUtils.showShortToast(LandTransferPaymentDetailActivity.this, "撤销成功");

                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_sign_contract"));

                            // The screen is closed right after the events are posted, so the
                            // button bar is not rebuilt.
                            finish();
                        }
                    }
                });

    }

}
