/*
 * Shows one reimbursement record, fetched by the id passed in the launching intent, and runs the
 * approval actions for it. onInit binds the views and calls getDetail, which fills
 * reimbursementModel and the text fields. When the audit flag is WAIT, getDetail chains to
 * loadWfInfo, which stores auditInfoModel and shows the server-supplied action buttons. Each
 * button routes through mOnItemClickListener to a reminder, a submit chain (getTaskNext,
 * loadTaskAssgine, reviewProcessDialog, completeTask), a cancel, or a withdraw/reject/return
 * dialog that also ends in completeTask. The action buttons only appear once both models are
 * loaded, and a successful completeTask reloads the whole screen through getDetail.
 */
package com.welberix.hbj_nong_yi.main;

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
import com.welberix.hbj_nong_yi.bean.ReimbursementModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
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
 * 报销单
 */
public class ReimbursementDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    /**
     * 费用科目
     */
    private TextView mTvExpenseAccount;
    /**
     * 报销金额
     */
    private TextView mTvReimbursement;
    /**
     * 事由
     */
    private TextView mTvReason;
    /**
     * 收款人
     */
    private TextView mTvPayee;
    /**
     * 收款账号
     */
    private TextView mTvReceivingAccount;
    /**
     * 银行支行
     */
    private TextView mTvBankBranch;
    /**
     * 附件
     */
    private TextView mTvFile;
    /**
     * Divider that is always shown or hidden together with mLayoutButton.
     */
    private View mViewLine;
    private LinearLayout mLayoutButton;
    /**
     * Grid holding the action buttons. Its column count is set to the button count, so all buttons
     * sit in a single row.
     */
    private DemoGridView mGvButton;
    /**
     * 银行名称
     */
    private TextView mTvBankName;
    /**
     * 支付时间
     */
    private TextView mTvPaymentTime;
    /**
     * Primary key of the record, read from the "reimbursement_id" extra. It is sent as pkValue in
     * getDetail and loadWfInfo, and as history_id to the workflow screen. It stays null if the
     * intent carried no extras.
     */
    private String mReimbursementId;
    /**
     * Filled by each getDetail response and replaced on every reload. It is null until the first
     * response arrives, which is why the click handlers check it before use.
     */
    private ReimbursementModel reimbursementModel;
    /**
     * Set only after a WAIT record's loadWfInfo response. The button actions read its task id and
     * names, and those buttons are only shown after it is set.
     */
    private AuditInfoModel auditInfoModel;
    private TextView mTxtRight;
    /**
     * Raw attachment value. It may hold several '*'-separated parts, of which only the first is
     * displayed.
     */
    private String reimbursementModelBXFj;
    private TextView mTvPaymentVoucher;
    private String reimbursementModelBXZfpz;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_reimbursement_detail;
    }

    /**
     * initView must run first, because every view field is null until it is bound. getDetail runs
     * last, so it can use the id just read.
     */
    @Override
    protected void onInit() {
        initView();
        mTvHeading.setText("报销详情");
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("流程");
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            mReimbursementId = arguments.getString("reimbursement_id");
        }

        getDetail();
    }

    /**
     * Binds all views and registers this activity as the click listener for back, attachment,
     * payment voucher and the right-hand "流程" text.
     */
    private void initView() {
        mIvBack = this.findViewById(R.id.iv_back);
        mTvHeading = this.findViewById(R.id.tv_heading);
        mTvExpenseAccount = this.findViewById(R.id.tv_expense_account);
        mTvReimbursement = this.findViewById(R.id.tv_reimbursement);
        mTvReason = this.findViewById(R.id.tv_reason);
        mTvPayee = this.findViewById(R.id.tv_payee);
        mTvReceivingAccount = this.findViewById(R.id.tv_receiving_account);
        mTvBankBranch = this.findViewById(R.id.tv_bank_branch);
        mTvFile = this.findViewById(R.id.tv_file);
        mViewLine = this.findViewById(R.id.view_line);
        mLayoutButton = this.findViewById(R.id.layout_button);

        mIvBack.setOnClickListener(this);
        mTvFile.setOnClickListener(this);

        mTvPaymentVoucher = this.findViewById(R.id.tv_payment_voucher);
        mTvPaymentVoucher.setOnClickListener(this);
        mTvBankName = this.findViewById(R.id.tv_bank_name);
        mTvPaymentTime = this.findViewById(R.id.tv_payment_time);
        mGvButton = this.findViewById(R.id.gv_button);

        mTxtRight = this.findViewById(R.id.txt_right);
        mTxtRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right:
                // A tap before the detail response arrives does nothing.
                if (reimbursementModel == null) break;
                Bundle bundle = new Bundle();
                bundle.putString("workflow_key", WorkflowNum.workflowNum_1.getKey());
                bundle.putString("history_type", WorkflowNum.workflowNum_1.getCode());
                bundle.putString("history_id", mReimbursementId);
                // Branch names depend on SY_CREATEORGNAME. For "总经理" or "董事长" the condition is
                // "财务检查", otherwise "财务合规检查". condition2 is "董事长" only for "总经理", otherwise
                // "总经理审批". getTaskNext repeats these expressions, so keep the two places in sync.
                bundle.putString("condition", !"总经理".equals(reimbursementModel.getSY_CREATEORGNAME()) && !"董事长".equals(reimbursementModel.getSY_CREATEORGNAME()) ? "财务合规检查" : "财务检查");
                bundle.putString("condition2", !"总经理".equals(reimbursementModel.getSY_CREATEORGNAME()) ? "总经理审批" : "董事长");
                startActivity(WorkflowActivity.class, bundle);
                break;
            case R.id.tv_file:
                if (reimbursementModel == null) break;
                // Passes the full BX_FJ string, including every '*' part, even though the text
                // view shows only the first part.
                FileOpenUtil.openFile(this, reimbursementModel.getBX_FJ(), 1);
                break;
            case R.id.tv_payment_voucher:
                if (reimbursementModel == null) break;
                FileOpenUtil.openFile(this, reimbursementModel.getBX_ZFPZ(), 1);
                break;
        }
    }

    /**
     * 报销单详情
     */
    private void getDetail() {
        // tableCode plus pkValue identify the record; loadWfInfo sends the same pair.
        Map<String, Object> maps = new HashMap<>();
        maps.put("tableCode", "NYYWXT_OA_BX");
        maps.put("pkValue", mReimbursementId);
        // bindUntilEvent(DESTROY) drops the subscription when the activity is destroyed, so a late
        // response never touches views that are gone.
        ApiService.createUserService().getInfoById(maps)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {

                    @Override
                    public void onNext(Object objects) {
                        Gson gson = new Gson();
                        // Round-tripping through JSON turns the untyped response body into a
                        // ReimbursementModel.
                        reimbursementModel = gson.fromJson(gson.toJson(objects), ReimbursementModel.class);
                        // WAIT defers the button decision to loadWfInfo and leaves the button area
                        // as it was. ENDED shows a single "审批结束" button with no click listener.
                        // Any other flag hides the button area.
                        if ("WAIT".equals(reimbursementModel.getSY_AUDFLAG())) {
                            // 待审批
                            loadWfInfo();
                        } else if ("ENDED".equals(reimbursementModel.getSY_AUDFLAG())) {
                            // 审批结束
                            mViewLine.setVisibility(View.VISIBLE);
                            mLayoutButton.setVisibility(View.VISIBLE);
                            List<String> list = new ArrayList<>();
                            list.add("审批结束");
                            ButtonAdapter buttonAdapter = new ButtonAdapter(ReimbursementDetailActivity.this, list);
                            mGvButton.setNumColumns(buttonAdapter.getCount());
                            mGvButton.setAdapter(buttonAdapter);
                        } else {
                            mViewLine.setVisibility(View.GONE);
                            mLayoutButton.setVisibility(View.GONE);
                        }
                        // The raw expense-account code is shown first. The dictionary callback
                        // below replaces it with readable text if one matches.
                        mTvExpenseAccount.setText(reimbursementModel.getBX_FYKM());
                        mTvReimbursement.setText(reimbursementModel.getBX_BXJE());
                        mTvReason.setText(reimbursementModel.getBX_SY());
                        mTvPayee.setText(reimbursementModel.getBX_SKR());
                        mTvReceivingAccount.setText(reimbursementModel.getBX_SKZH());
                        mTvBankName.setText(reimbursementModel.getBX_YXMC());
                        mTvBankBranch.setText(reimbursementModel.getBX_YXZX());

                        // Loads the NYYWXT_FYBXLX dictionary asynchronously. Every entry whose
                        // code equals BX_FYKM overwrites the text, so the last match wins. If
                        // nothing matches, the raw code stays on screen.
                        RequestUtil.getInstance().loadDataDictionary(ReimbursementDetailActivity.this, "NYYWXT_FYBXLX", new RequestUtil.OnRequestCallback() {
                            @Override
                            public void onSuccess(List<WordbookModel> wordbookModels) {
                                for (int i = 0; i < wordbookModels.size(); i++) {
                                    WordbookModel wordbookModel = wordbookModels.get(i);
                                    if (wordbookModel.getCode().equals(reimbursementModel.getBX_FYKM()))
                                        mTvExpenseAccount.setText(wordbookModel.getText());
                                }
                            }
                        });

                        // The whole value is shown first, which covers null and empty input. A
                        // non-empty value is then split on a literal '*' (escaped because split
                        // takes a regex) and only the first segment is shown. For example,
                        // "a.pdf*b.pdf" displays "a.pdf".
                        reimbursementModelBXFj = reimbursementModel.getBX_FJ();
                        mTvFile.setText(reimbursementModelBXFj);
                        if (!TextUtils.isEmpty(reimbursementModelBXFj)) {
                            String[] spAddress = reimbursementModelBXFj.split("\\*");
                            mTvFile.setText(spAddress[0]);
                        }
                        // The payment voucher gets the same treatment as the attachment: a
                        // '*'-separated value with only its first part displayed.
                        reimbursementModelBXZfpz = reimbursementModel.getBX_ZFPZ();
                        mTvPaymentVoucher.setText(reimbursementModelBXZfpz);
                        if (!TextUtils.isEmpty(reimbursementModelBXZfpz)) {
                            String[] spAddress = reimbursementModelBXZfpz.split("\\*");
                            mTvPaymentVoucher.setText(spAddress[0]);
                        }

                        mTvPaymentTime.setText(reimbursementModel.getBX_ZFSJ());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 审核信息(审核状态为待审批是获取)
     */
    private void loadWfInfo() {
        // Runs only for WAIT records. It fetches the current task and the buttons this user may
        // press.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_OA_BX");
        map.put("pkValue", mReimbursementId);
        ApiService.createUserService().loadWfInfo(map)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {

                    @Override
                    public void onNext(Object objects) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(objects), AuditInfoModel.class);
                        // On a failed response only a toast is shown, and the button area keeps
                        // whatever visibility it already had.
                        if (auditInfoModel.isSuccess()) {
                            List<String> btns = auditInfoModel.getObj().getBtns();
                            // Button entries are keys such as "wfSubmitBtn", which
                            // mOnItemClickListener matches. A null or empty list hides the button
                            // area.
                            if (!CommonUtil.isEmpty(btns)) {
                                mViewLine.setVisibility(View.VISIBLE);
                                mLayoutButton.setVisibility(View.VISIBLE);
                                ButtonAdapter buttonAdapter = new ButtonAdapter(ReimbursementDetailActivity.this, btns);
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);

                                // When the task is "财务" and the logged-in username equals
                                // SY_PREAPPROVUSERNAMES, the just-shown buttons are hidden again.
                                // Any other task name leaves them visible.
                                String taskName = auditInfoModel.getObj().getTaskName();
                                switch (taskName) {
                                    case "财务":
                                        if (TextUtils.equals(reimbursementModel.getSY_PREAPPROVUSERNAMES(), LoginUtils.getInstance().getUserInfoModel().getUsername())) {
                                            mViewLine.setVisibility(View.GONE);
                                            mLayoutButton.setVisibility(View.GONE);
                                        }
                                        break;
                                }
                            } else {
                                mViewLine.setVisibility(View.GONE);
                                mLayoutButton.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.showShortToast(ReimbursementDetailActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Maps a tapped button key to its action. Keys not listed here, and items that are not
     * Strings, are ignored. Every action here reads reimbursementModel, and all but the reminder
     * also read auditInfoModel.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object object = parent.getItemAtPosition(position);
            if (object instanceof String) {
                switch ((String) object) {
                    case "wfPromptBtn":
                        // 催办
                        urge();
                        break;
                    case "wfSubmitBtn":
                        // 提交
                        getTaskNext();
                        break;
                    case "wfCancelBtn":
                        // 撤销
                        callProcess();
                        break;
                    case "wfBackBtn":
                        // 取回
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfRejectBtn":
                        // 驳回
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfReturnBtn":
                        // 退回
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                }
            }
        }
    };

    /**
     * 催办
     */
    private void urge() {
        UrgeUserDialog urgeUserDialog = new UrgeUserDialog(this);
        urgeUserDialog.builder().setPeopleTxt(reimbursementModel.getSY_PREAPPROVUSERNAMES()).setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
            @Override
            public void onConfirmClick(String peopleTxt, String messageTxt) {
                Map<String, Object> map = new HashMap<>();
                map.put("pdid", reimbursementModel.getSY_PDID());
                map.put("piid", reimbursementModel.getSY_PIID());
                map.put("promptType", "DWR,EMAIL");
                map.put("promptContext", messageTxt);
                map.put("userNames", reimbursementModel.getSY_PREAPPROVUSERNAMES());
                map.put("userIds", reimbursementModel.getSY_PREAPPROVUSERS());
                doPrompt(map);
            }
        }).show();
    }

    /**
     * 执行催办
     */
    private void doPrompt(Map<String, Object> map) {
        // Sends the reminder. On success the toast shows obj.toString(); an unsuccessful result
        // shows nothing.
        ApiService.createUserService().doPrompt(map)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {

                    @Override
                    public void onNext(Object objects) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(objects), ResultModel.class);
                        if (model.success) {
                            ToastUtils.showShortToast(ReimbursementDetailActivity.this, model.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 驳回或退回弹窗
     */
    private void returnOrRetrieveDialog(String submitType, String reviewProcessDialogConfig, String integration) {
        // The request map is built before the dialog opens, with an empty targerTaskName. On
        // confirm it adds the current task id, the task name from auditInfoModel, the typed
        // comment and submitType, then completes the task with type 2. Unlike reviewProcessDialog,
        // the dialog's own map and reviewProcessType are ignored here.
        Map<String, Object> perMap = new HashMap<>();
        perMap.put("targerTaskName", "");
        perMap.put("pdid", reimbursementModel.getSY_PDID());
        perMap.put("piid", reimbursementModel.getSY_PIID());
        perMap.put("beanId", reimbursementModel.getNYYWXT_OA_BX_ID());
        ReviewProcessDialog dialog = new ReviewProcessDialog(this);
        dialog.builder().setConfig(reviewProcessDialogConfig).setReturnData(auditInfoModel.getObj().getTaskName(), integration).setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> map, String reviewProcessType, String txtContent) {
                perMap.put("taskId", auditInfoModel.getObj().getTaskId());
                perMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                perMap.put("submitComments", txtContent);
                perMap.put("submitType", submitType);
                completeTask(perMap, 2);
            }
        }).show();
    }

    /**
     * 流程下一跳
     */
    private void getTaskNext() {
        // Asks RequestUtil for the node after SY_CURRENTTASK, passing the same two branch strings
        // as onClick. The callback's taskName and historyId become loadTaskAssgine's taskName and
        // key.
        RequestUtil.getInstance().getProcessNextOne(ReimbursementDetailActivity.this, WorkflowNum.workflowNum_1.getKey(),
                reimbursementModel.getSY_CURRENTTASK(), !"总经理".equals(reimbursementModel.getSY_CREATEORGNAME()) && !"董事长".equals(reimbursementModel.getSY_CREATEORGNAME())
                        ? "财务合规检查" : "财务检查", !"总经理".equals(reimbursementModel.getSY_CREATEORGNAME()) ? "总经理审批" : "董事长",
                new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String taskId, String taskName, String taskKey, String historyId, String historyType) {
                        loadTaskAssgine(taskName, historyId);
                    }
                });
    }

    /**
     * 根据下一跳id查询下一跳处理人
     */
    private void loadTaskAssgine(String taskName, String key) {
        // This map is captured by the callbacks below and grows as the submit chain goes on. Its
        // taskId starts as SY_CURRENTTASK but is overwritten with auditInfoModel's task id in
        // reviewProcessDialog.
        Map<String, Object> perMap = new HashMap<>();
        perMap.put("taskId", reimbursementModel.getSY_CURRENTTASK());
        perMap.put("pdid", reimbursementModel.getSY_PDID());
        perMap.put("piid", reimbursementModel.getSY_PIID());
        perMap.put("beanId", reimbursementModel.getNYYWXT_OA_BX_ID());
        perMap.put("targerTaskName", taskName);
        ApiService.createUserService().loadTaskAssgine(perMap)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {

                    @Override
                    public void onNext(Object objects) {
                        Gson gson = new Gson();
                        try {
                            // A normal reply is a list of candidate handlers. If it cannot be read
                            // as a list, the same payload is read as a ResultModel and its message
                            // is shown instead.
                            List<ReviewProcessModel> reviewProcessModels = gson.fromJson(gson.toJson(objects), new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());
                            // targerTransition is added only when the next-node lookup returned a
                            // non-empty id.
                            if (!TextUtils.isEmpty(key))
                                perMap.put("targerTransition", key);
                            // The map is passed on as-is, and the dialog's choice is merged into
                            // it before submission.
                            reviewProcessDialog(reviewProcessModels, perMap);
                        } catch (Exception e) {
                            // A body that is not a list is read as a ResultModel, and its message
                            // is shown instead.
                            ResultModel resultModel = new Gson().fromJson(gson.toJson(objects), ResultModel.class);
                            ToastUtils.showShortToast(ReimbursementDetailActivity.this, resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取下一跳处理人
     */
    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModels, Map<String, Object> perMap) {
        // Only the first candidate handler is used. A null or empty list hands the dialog a null
        // model, with "结束" as the fallback.
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(reviewProcessModels)) {
            reviewProcessModel = reviewProcessModels.get(0);
        }
        ReviewProcessDialog dialog = new ReviewProcessDialog(this);
        dialog.builder().setConfig("审核").setReviewProcessData(reviewProcessModel, "结束").setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> map, String reviewProcessType, String txtContent) {
                perMap.put("taskId", auditInfoModel.getObj().getTaskId());
                perMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                perMap.put("submitComments", txtContent);
                // putAll runs after taskId, currentTaskName and submitComments, so dialog keys
                // with those names override them. submitType is put last, so it is always
                // "to_submit".
                perMap.putAll(map);
                perMap.put("submitType", "to_submit");
                completeTask(perMap, 1);
            }
        }).show();
    }

    /**
     * 审核
     */
    private void completeTask(Map<String, Object> perMap, int type) {
        // type selects the success text: 1, from submitting, gives "审核成功"; any other value, from
        // withdraw/reject/return, gives "操作成功".
        ApiService.createUserService().completeTask(perMap)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {

                    @Override
                    public void onNext(Object objects) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(objects), ResultModel.class);
                        // The server message is toasted on every response, successful or not.
                        ToastUtils.showShortToast(ReimbursementDetailActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(ReimbursementDetailActivity.this, type == 1 ? "审核成功" : "操作成功");
                            // The two events let other screens refresh their approval and
                            // reimbursement lists.
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_reimbursement"));
                            // Reloads the record. If it is still WAIT, loadWfInfo runs again and
                            // rebuilds the buttons for the new task.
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
     * 撤销流程
     */
    private void callProcess() {
        // Cancels the whole process with a fixed comment. On success it posts the same two events
        // as completeTask but closes the screen instead of reloading it.
        Map<String, Object> map = new HashMap<>();
        map.put("pdid", reimbursementModel.getSY_PDID());
        map.put("piid", reimbursementModel.getSY_PIID());
        map.put("beanId", reimbursementModel.getNYYWXT_OA_BX_ID());
        map.put("submitComments", "我要撤销流程");
        ApiService.createUserService().callProcess(map)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {

                    @Override
                    public void onNext(Object objects) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(objects), ResultModel.class);
                        ToastUtils.showShortToast(ReimbursementDetailActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(ReimbursementDetailActivity.this, "撤销成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_reimbursement"));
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
