/*
 * Shows one procurement negotiation record, loaded by the id passed in the intent, and lets the
 * user act on its approval workflow. getDetail fetches the record, fills the text fields and two
 * attachment grids, and sets the action bar from SY_AUDFLAG: WAIT hands off to loadWfInfo, which
 * builds buttons from the server's button codes, and ENDED shows a single fixed label. A tapped
 * button code leads to one of four actions: submit (getTaskNext, loadTaskAssgine,
 * reviewProcessDialog, completeTask), reject, return or withdraw (returnOrRetrieveDialog,
 * completeTask), urge (doPrompt), or cancel (callProcess). Workflow actions read the shared
 * mProcurementModel and auditInfoModel fields, so they depend on both loads having finished. A
 * successful completeTask posts two EventBus events and reloads the record, while a successful
 * cancel posts the same events and closes the screen.
 */
package com.welberix.hbj_nong_yi.purchase;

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
import com.welberix.hbj_nong_yi.adapter.HarvestFileAdapter;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.ProcurementNegotiationModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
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
 * Handles the back arrow and the right-hand text itself. The attachment grids and the action
 * buttons use separate item listeners.
 */
public class ProcurementNegotiationDetailActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private TextView mTvNum;
    private TextView mTvPurchaseDemand;
    private TextView mTvPurchaseAmount;
    private DemoGridView mGvItemOne;
    private DemoGridView mGvItemTwo;
    private View mViewLine;
    private DemoGridView mGvButton;
    private LinearLayout mLayoutButton;
    /**
     * Record from the latest getDetail reply, replaced on every reload. Workflow actions read
     * SY_PDID, SY_PIID, the record id, the current task and the pending approvers from it.
     */
    private ProcurementNegotiationModel mProcurementModel;
    /**
     * Primary key taken from the "purchase_id" extra. It is sent as pkValue by both loads and as
     * history_id to the workflow history screen.
     */
    private String mPurchaseId;
    /**
     * Assigned only in loadWfInfo, which runs only for a record whose flag is WAIT. The dialog
     * actions read the task id and task names from it when the user confirms.
     */
    private AuditInfoModel auditInfoModel;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_procurement_negotiation_detail;
    }

    @Override
    protected void onInit() {
        // Must run first, because the heading and right-hand text below use views that initView
        // looks up.
        initView();
        mTvHeading.setText("采购谈判详情");
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("流程");
        // The id has to be read before getDetail, which sends it as pkValue.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPurchaseId = bundle.getString("purchase_id");
        }
        getDetail();
    }

    private void getDetail() {
        Map<String, Object> requestMap = new HashMap<>();
        // loadWfInfo sends the same table code and key, so both requests address the same record.
        requestMap.put("tableCode", "NYYWXT_CGTP");
        requestMap.put("pkValue", mPurchaseId);
        // bindUntilEvent(DESTROY) stops the reply from being delivered once the activity is
        // destroyed. The same chain is used for every request in this class.
        ApiService.createUserService().getInfoById(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The untyped reply is written back to JSON and parsed into the model.
                        // Every reply handler in this class uses this round trip.
                        mProcurementModel = gson.fromJson(gson.toJson(o), ProcurementNegotiationModel.class);
                        // The flag decides the action bar. For WAIT, loadWfInfo sets its
                        // visibility later. ENDED shows one label and installs no click listener.
                        // Any other flag, null included, hides the bar.
                        if ("WAIT".equals(mProcurementModel.getSY_AUDFLAG())) {
                            loadWfInfo();
                        } else if ("ENDED".equals(mProcurementModel.getSY_AUDFLAG())) {
                            mViewLine.setVisibility(View.VISIBLE);
                            mLayoutButton.setVisibility(View.VISIBLE);
                            List<String> mButton = new ArrayList<>();
                            mButton.add("审批结束");
                            ButtonAdapter buttonAdapter = new ButtonAdapter(ProcurementNegotiationDetailActivity.this, mButton);
                            // The column count equals the button count, so all buttons share one
                            // row; here that is a single column.
                            mGvButton.setNumColumns(buttonAdapter.getCount());
                            mGvButton.setAdapter(buttonAdapter);
                        } else {
                            mViewLine.setVisibility(View.GONE);
                            mLayoutButton.setVisibility(View.GONE);
                        }
                        mTvNum.setText(mProcurementModel.getCGTP_BH());
                        mTvPurchaseDemand.setText(mProcurementModel.getCGTP_CGXQ());
                        // For example, CGTP_CGJE "1200" is shown as "1200元", and an empty or null
                        // amount is shown as "--".
                        mTvPurchaseAmount.setText(getStringUnit(mProcurementModel.getCGTP_CGJE(), "元"));
                        // A grid gets a new adapter only when its field is non-empty. If the field
                        // is empty, the grid is left as it was.
                        if (!TextUtils.isEmpty(mProcurementModel.getCGTP_CGTPS())) {
                            HarvestFileAdapter harvestFileAdapter = new HarvestFileAdapter(ProcurementNegotiationDetailActivity.this,
                                    CommonUtil.getOnlyOneFile(mProcurementModel.getCGTP_CGTPS()));
                            mGvItemOne.setAdapter(harvestFileAdapter);
                        }
                        if (!TextUtils.isEmpty(mProcurementModel.getCGTP_SFBJD())) {
                            HarvestFileAdapter harvestFileAdapter = new HarvestFileAdapter(ProcurementNegotiationDetailActivity.this,
                                    CommonUtil.getOnlyOneFile(mProcurementModel.getCGTP_SFBJD()));
                            mGvItemTwo.setAdapter(harvestFileAdapter);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Appends the unit to non-empty content. Null or "" gives the placeholder "--" with no unit.
     */
    private String getStringUnit(String content, String word) {
        if (TextUtils.isEmpty(content)) {
            return "--";
        }
        return content + word;
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mTvNum = findViewById(R.id.tv_num);
        mTvPurchaseDemand = findViewById(R.id.tv_purchase_demand);
        mTvPurchaseAmount = findViewById(R.id.tv_purchase_amount);
        mGvItemOne = findViewById(R.id.gv_item_one);
        mGvItemTwo = findViewById(R.id.gv_item_two);
        mViewLine = findViewById(R.id.view_line);
        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);

        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);

        // Both attachment grids share the same tap behaviour.
        setGvItemClick(mGvItemOne);
        setGvItemClick(mGvItemTwo);
    }

    private void setGvItemClick(DemoGridView gvItem) {
        gvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only HarvestFileModel items react to a tap; any other item type is ignored.
                Object object = parent.getItemAtPosition(position);
                if (object instanceof HarvestFileModel) {
                    HarvestFileModel plantingFileModel = (HarvestFileModel) object;
                    // A name judged to be an image opens BigPhotoActivity with the path under
                    // "image". Any other file goes to FileOpenUtil with the constant 2.
                    if (CommonUtil.isImageFile(plantingFileModel.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", plantingFileModel.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(ProcurementNegotiationDetailActivity.this, plantingFileModel.getPath(), 2);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The back arrow closes the screen. The right-hand text opens the workflow history for
        // this record.
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.txt_right) {
            Bundle bundle = new Bundle();
            // Both keys come from workflowNum_19, the same entry getTaskNext uses, so the history
            // screen and the submit flow refer to one workflow.
            bundle.putString("workflow_key", WorkflowNum.workflowNum_19.getKey());
            bundle.putString("history_type", WorkflowNum.workflowNum_19.getCode());
            bundle.putString("history_id", mPurchaseId);
            startActivity(WorkflowActivity.class, bundle);
        }
    }

    /**
     * Asks the server which workflow buttons the current user may press on this record, then fills
     * the action bar with them.
     */
    private void loadWfInfo() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_CGTP");
        requestMap.put("pkValue", mPurchaseId);
        ApiService.createUserService().loadWfInfo(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(o), AuditInfoModel.class);
                        // The bar is hidden first, so a failed reply or an empty button list
                        // leaves it hidden.
                        mViewLine.setVisibility(View.GONE);
                        mLayoutButton.setVisibility(View.GONE);
                        if (auditInfoModel.isSuccess()) {
                            List<String> buttons = auditInfoModel.getObj().getBtns();
                            // A null or empty button list leaves the bar hidden.
                            if (!CommonUtil.isEmpty(buttons)) {
                                mViewLine.setVisibility(View.VISIBLE);
                                mLayoutButton.setVisibility(View.VISIBLE);
                                ButtonAdapter buttonAdapter = new ButtonAdapter(ProcurementNegotiationDetailActivity.this, buttons);
                                // One column per button keeps them in a single row. For example,
                                // three codes give three columns.
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                // This is the only place mOnItemClickListener is installed, so
                                // button codes are handled only when the record was in WAIT state.
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                                // For the two listed task names, the bar is hidden again when the
                                // record's SY_PREAPPROVUSERNAMES equals the logged-in user's
                                // username. Any other task name keeps the bar visible.
                                switch (auditInfoModel.getObj().getTaskName()) {
                                    case "主管核验":
                                    case "财务测算":
                                        if (mProcurementModel.getSY_PREAPPROVUSERNAMES() != null && mProcurementModel.getSY_PREAPPROVUSERNAMES().equals(LoginUtils.getInstance().getUserInfoModel().getUsername())) {
                                            mViewLine.setVisibility(View.GONE);
                                            mLayoutButton.setVisibility(View.GONE);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else {
                            // On a non-success reply the bar stays hidden and only a toast is
                            // shown.
                            ToastUtils.showShortToast(ProcurementNegotiationDetailActivity.this, "审核信息异常");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Maps each server button code to an action; unknown codes do nothing. For example,
     * "wfBackBtn" opens the dialog with submitType "to_withdraw".
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object object = parent.getItemAtPosition(position);
            if (object instanceof String) {
                String title = (String) object;
                switch (title) {
                    case "wfSubmitBtn":
                        getTaskNext();
                        break;
                    case "wfRejectBtn":
                        // The reject, return and withdraw cases differ only in submitType, the
                        // dialog title and the default label given to setReturnData.
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfPromptBtn":
                        urge();
                        break;
                    case "wfReturnBtn":
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfBackBtn":
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfCancelBtn":
                        callProcess();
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
        // Opens the urge dialog with the record's pending approver names. On confirm it sends a
        // prompt carrying the text the user typed.
        new UrgeUserDialog(this).builder()
                .setPeopleTxt(mProcurementModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String userNames, String promptContext) {
                        Map<String, Object> requestMap = new HashMap<>();
                        requestMap.put("pdid", mProcurementModel.getSY_PDID());
                        requestMap.put("piid", mProcurementModel.getSY_PIID());
                        // The prompt types are fixed. Recipient names and ids are taken from the
                        // record's pending approver fields.
                        requestMap.put("promptType", "DWR,EMAIL");
                        requestMap.put("promptContext", promptContext);
                        requestMap.put("userNames", mProcurementModel.getSY_PREAPPROVUSERNAMES());
                        requestMap.put("userIds", mProcurementModel.getSY_PREAPPROVUSERS());
                        doPrompt(requestMap);
                    }
                }).show();
    }

    private void doPrompt(Map<String, Object> requestMap) {
        ApiService.createUserService().doPrompt(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // A success reply has its obj text toasted; a non-success reply shows
                        // nothing here.
                        if (resultModel.success) {
                            ToastUtils.showShortToast(ProcurementNegotiationDetailActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 退回/取回
     */
    private void returnOrRetrieveDialog(String submitType, String title, String returnName) {
        // The map is built before the dialog opens, with an empty target task name. The task
        // fields are added only on confirm, from auditInfoModel as it is at that moment.
        Map<String, Object> submitMap = new HashMap<>();
        submitMap.put("targerTaskName", "");
        submitMap.put("pdid", mProcurementModel.getSY_PDID());
        submitMap.put("piid", mProcurementModel.getSY_PIID());
        submitMap.put("beanId", mProcurementModel.getNYYWXT_CGTP_ID());

        new ReviewProcessDialog(this).builder()
                .setConfig(title)
                .setReturnData(auditInfoModel.getObj().getTaskName(), returnName)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String typeName, String result) {
                        // completeTask gets tag 2, so success shows the general "操作成功" toast
                        // rather than the review one.
                        submitMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        submitMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        submitMap.put("submitComments", result);
                        submitMap.put("submitType", submitType);
                        completeTask(submitMap, 2);
                    }
                }).show();
    }

    /**
     * 获取下步
     */
    private void getTaskNext() {
        // Asks RequestUtil for the next step after SY_CURRENTTASK, passing two empty strings. On
        // success, only taskName and to_xllct_more_select are used.
        RequestUtil.getInstance().getProcessNextOne(ProcurementNegotiationDetailActivity.this, WorkflowNum.workflowNum_19.getKey(), mProcurementModel.getSY_CURRENTTASK(),
                "", "", new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String passRoleId, String taskName, String roleRate, String nextTaskName, String to_xllct_more_select) {
                        loadTaskAssgine(taskName, to_xllct_more_select);
                    }
                });
    }

    /**
     * 通过点击下一步，获取审批人列表
     */
    private void loadTaskAssgine(String taskName, String to_xllct_more_select) {
        Map<String, Object> requestMap = new HashMap<>();
        // taskId starts as SY_CURRENTTASK. reviewProcessDialog later replaces it with the task id
        // from auditInfoModel before the map is submitted.
        requestMap.put("taskId", mProcurementModel.getSY_CURRENTTASK());
        requestMap.put("pdid", mProcurementModel.getSY_PDID());
        requestMap.put("piid", mProcurementModel.getSY_PIID());
        requestMap.put("beanId", mProcurementModel.getNYYWXT_CGTP_ID());
        requestMap.put("targerTaskName", taskName);
        // When the value is "end", the approver lookup is skipped and the dialog opens with a null
        // list, so it gets no next approver.
        if ("end".equals(to_xllct_more_select)) {
            reviewProcessDialog(null, requestMap);
        } else {
            ApiService.createUserService().loadTaskAssgine(requestMap)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object o) {
                            Gson gson = new Gson();
                            // The reply is tried as a list of approvers. If Gson cannot read it
                            // that way, the same payload is read as a ResultModel and its message
                            // is toasted.
                            try {
                                List<ReviewProcessModel> reviewProcessModel = gson.fromJson(gson.toJson(o),
                                        new TypeToken<ArrayList<ReviewProcessModel>>() {}.getType());
                                reviewProcessDialog(reviewProcessModel, requestMap);
                            } catch (Exception e) {
                                ResultModel resultModel = new Gson().fromJson(gson.toJson(o), ResultModel.class);
                                ToastUtils.showShortToast(ProcurementNegotiationDetailActivity.this, resultModel.message);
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
     * Only the first approver in the list is offered. A null or empty list gives null, which the
     * dialog receives together with the "结束" label.
     */
    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModel, Map<String, Object> submitTaskMap) {
        ReviewProcessModel next = null;
        if (!CommonUtil.isEmpty(reviewProcessModel)) {
            next = reviewProcessModel.get(0);
        }

        new ReviewProcessDialog(this).builder()
                .setConfig("审核")
                .setReviewProcessData(next, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String type, String result) {
                        submitTaskMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        submitTaskMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        submitTaskMap.put("submitComments", result);
                        // putAll runs after the three puts, so the dialog's map overrides any of
                        // those keys. submitType is set last, so "to_submit" always wins.
                        submitTaskMap.putAll(map);
                        submitTaskMap.put("submitType", "to_submit");
                        completeTask(submitTaskMap, 1);
                    }
                }).show();
    }

    /**
     * 提交审批
     */
    private void completeTask(Map<String, Object> map, int tag) {
        // Submits a workflow step. Tag 1 marks a review submit and any other tag a dialog action.
        // The server message is toasted whether or not the step succeeded.
        ApiService.createUserService().completeTask(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        ToastUtils.showShortToast(ProcurementNegotiationDetailActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(ProcurementNegotiationDetailActivity.this, tag == 1 ? "审核成功" : "操作成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_cooperation"));
                            // A reload re-runs getDetail, so a changed flag redraws the bar. For
                            // example, WAIT becoming ENDED replaces the buttons with the single
                            // label.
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
     * Cancels the running process with a fixed comment. On success it posts the same two events as
     * completeTask but closes the screen instead of reloading.
     */
    private void callProcess() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("pdid", mProcurementModel.getSY_PDID());
        requestMap.put("piid", mProcurementModel.getSY_PIID());
        requestMap.put("beanId", mProcurementModel.getNYYWXT_CGTP_ID());
        requestMap.put("submitComments", "我要撤销流程");
        ApiService.createUserService().callProcess(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        ToastUtils.showShortToast(ProcurementNegotiationDetailActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(ProcurementNegotiationDetailActivity.this, "撤销成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_cooperation"));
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
