/*
 * Shows one balance-payment settlement record and runs its approval workflow. onInit reads the
 * record id from the intent, and getDetail fetches and displays the record. Depending on the
 * record's audit flag, getDetail then calls loadWfInfo to load the action buttons, and
 * loadProcessHistory decides whether the payment section is shown. Button taps lead to one of
 * these paths: submit (getTaskNext, loadTaskAssgine, reviewProcessDialog, completeTask),
 * reject/return/withdraw (returnOrRetrieveDialog, completeTask), cancel (callProcess), or urge
 * (urge, doPrompt). These actions read the shared mPaymentSettlementModel and auditInfoModel, so
 * both must have loaded first, and a successful completeTask reloads everything through getDetail.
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
import com.welberix.common.retrofit.CommonObserver;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.adapter.ButtonAdapter;
import com.welberix.hbj_nong_yi.adapter.HarvestFileAdapter;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.PaymentSettlementModel;
import com.welberix.hbj_nong_yi.bean.ProcessHistoryModel;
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
 * Acts as the click listener for the back icon and the right-hand text; both are wired in
 * initView.
 */
public class PaymentSettlementDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTxtRight;
    private MediumBoldTextView mTvHeading;
    private TextView mTvNum;
    private TextView mTvRelation;
    private DemoGridView mGvItemOne;
    private TextView mTvBalancePaymentAmount;
    private TextView mTvPaymentAmount;
    private DemoGridView mGvItemTwo;
    private LinearLayout mLayoutPayment;
    private View mViewLine;
    private DemoGridView mGvButton;
    private LinearLayout mLayoutButton;
    private TextView mTvDownPaymentAmount;
    private TextView mTvPaymentTime;


    /**
     * Comes from the "purchase_id" extra. It is sent as pkValue in every fetch and as history_id
     * to the workflow screen. It stays null when the intent has no extras, and null is still sent.
     */
    private String mPurchaseId;
    /**
     * Assigned only in loadWfInfo, which runs only for a waiting record. The workflow buttons get
     * their click listener in that same place, so the dialogs that read getObj() here can only be
     * opened after this is set.
     */
    private AuditInfoModel auditInfoModel;
    /**
     * Replaced on each successful getDetail. It supplies pdid, piid, beanId, the current task and
     * the pre-approver names and ids for every workflow request.
     */
    private PaymentSettlementModel mPaymentSettlementModel;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_payment_settlement_detail;
    }

    @Override
    protected void onInit() {
        // Must run first, because every view field is null until initView assigns it.
        initView();
        mTvHeading.setText("尾款结算详情");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPurchaseId = bundle.getString("purchase_id");
        }
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("流程");
        // Starts the chain detail, then buttons and history. Nothing is shown until this request
        // returns.
        getDetail();
    }

    /**
     * Fetches the record by table code and id with a progress dialog, binds all fields, then
     * triggers the button and history loads. It is also called again after a successful
     * completeTask to refresh the screen.
     */
    private void getDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("tableCode", "NYYWXT_WKJS");
        params.put("pkValue", mPurchaseId);
        ApiService.createUserService().getInfoById(params)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        // The response arrives as an untyped Object. Serializing it back to JSON
                        // and parsing again converts it into the typed model.
                        mPaymentSettlementModel = gson.fromJson(gson.toJson(data), PaymentSettlementModel.class);
                        // There are three cases. WAIT loads the server-defined buttons. ENDED
                        // shows a single fixed "审批结束" label, and no click listener is set on it
                        // here. Any other value, including null, hides the button bar and its
                        // divider.
                        if ("WAIT".equals(mPaymentSettlementModel.getSY_AUDFLAG())) {
                            loadWfInfo();
                        } else if ("ENDED".equals(mPaymentSettlementModel.getSY_AUDFLAG())) {
                            mViewLine.setVisibility(View.VISIBLE);
                            mLayoutButton.setVisibility(View.VISIBLE);
                            List<String> list = new ArrayList<>();
                            list.add("审批结束");
                            ButtonAdapter mButtonAdapter = new ButtonAdapter(PaymentSettlementDetailActivity.this, list);
                            // One column per button keeps every button in a single row; the ENDED
                            // case gets one column.
                            mGvButton.setNumColumns(mButtonAdapter.getCount());
                            mGvButton.setAdapter(mButtonAdapter);
                        } else {
                            mViewLine.setVisibility(View.GONE);
                            mLayoutButton.setVisibility(View.GONE);
                        }

                        mTvNum.setText(mPaymentSettlementModel.getWKJS_BH());
                        mTvRelation.setText(mPaymentSettlementModel.getWKJS_CGBH());
                        // The contract attachment field holds a JSON array of file entries. When
                        // it is null or empty, the grid is left without a new adapter.
                        if (!TextUtils.isEmpty(mPaymentSettlementModel.getWKJS_CGHT())) {
                            List<HarvestFileModel> purchaseList = gson.fromJson(mPaymentSettlementModel.getWKJS_CGHT(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());
                            HarvestFileAdapter purchaseAdapter = new HarvestFileAdapter(PaymentSettlementDetailActivity.this, purchaseList);
                            mGvItemOne.setAdapter(purchaseAdapter);
                        }

                        // Amounts are shown as stored text plus a unit; a missing amount becomes
                        // "--" (see getStringUnit).
                        mTvBalancePaymentAmount.setText(getStringUnit(mPaymentSettlementModel.getWKJS_WKJE(), "元"));
                        mTvPaymentAmount.setText(getStringUnit(mPaymentSettlementModel.getWKJS_ZFJE(), "元"));
                        mTvDownPaymentAmount.setText(getStringUnit(mPaymentSettlementModel.getWKJS_ZJE(), "元"));
                        mTvPaymentTime.setText(mPaymentSettlementModel.getWKJS_ZFSJ());
                        if (!TextUtils.isEmpty(mPaymentSettlementModel.getWKJS_ZFPZ())) {
                            // The payment proof field is parsed the same way as the contract
                            // attachments, into the second grid.
                            List<HarvestFileModel> paymentList = gson.fromJson(mPaymentSettlementModel.getWKJS_ZFPZ(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());
                            HarvestFileAdapter paymentAdapter = new HarvestFileAdapter(PaymentSettlementDetailActivity.this, paymentList);
                            mGvItemTwo.setAdapter(paymentAdapter);
                        }

                        // Runs on every detail load, so the payment section is re-evaluated after
                        // each refresh.
                        loadProcessHistory();

                    }

                });
    }

    /**
     * Appends the unit without formatting the number. For example, "1200" with "元" gives "1200元",
     * while null or "" gives "--".
     */
    private String getStringUnit(String money, String unit) {
        return TextUtils.isEmpty(money) ? "--" : money + unit;
    }

    /**
     * Fetches the approval history with requestType 2 and shows the payment layout only if some
     * history node is named "财务支付". A null or empty result, or a parse failure caught below,
     * leaves the layout's visibility unchanged.
     */
    private void loadProcessHistory() {
        Map<String, Object> params = new HashMap<>();
        params.put("tableCode", "NYYWXT_WKJS");
        params.put("pkValue", mPurchaseId);
        params.put("requestType", 2);
        ApiService.createUserService().loadProcessHistory(params)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        try {
                            // Uses the same Object-to-JSON-to-typed round trip as getDetail, here
                            // into a list of history entries.
                            List<ProcessHistoryModel> result = new Gson().fromJson(gson.toJson(data), new TypeToken<ArrayList<ProcessHistoryModel>>() {
                            }.getType());

                            if (!CommonUtil.isEmpty(result)) {

                                // Entries are keyed by node name, so duplicates overwrite each
                                // other. Only whether the name is present is checked afterwards.
                                Map<String, ProcessHistoryModel> map = new HashMap<>();
                                for (ProcessHistoryModel processHistoryModel : result) {
                                    map.put(processHistoryModel.getNodeName(), processHistoryModel);
                                }

                                if (map.containsKey("财务支付")) {
                                    mLayoutPayment.setVisibility(View.VISIBLE);
                                } else {
                                    mLayoutPayment.setVisibility(View.GONE);
                                }

                            }
                        } catch (Exception e) {

                        }

                    }

                });
    }

    /**
     * Binds every view and registers listeners. Both attachment grids share the same item-click
     * handling from setGvItemClick.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mTvNum = findViewById(R.id.tv_num);
        mTvRelation = findViewById(R.id.tv_relation);
        mGvItemOne = findViewById(R.id.gv_item_one);
        mTvBalancePaymentAmount = findViewById(R.id.tv_balance_payment_amount);
        mTvPaymentAmount = findViewById(R.id.tv_payment_amount);
        mGvItemTwo = findViewById(R.id.gv_item_two);
        mLayoutPayment = findViewById(R.id.layout_payment);
        mViewLine = findViewById(R.id.view_line);
        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
        setGvItemClick(mGvItemOne);
        setGvItemClick(mGvItemTwo);
        mTvDownPaymentAmount = findViewById( R.id.tv_down_payment_amount );
        mTvPaymentTime = findViewById( R.id.tv_payment_time );
    }


    //设置点击事件
    private void setGvItemClick(DemoGridView gv) {
        // Only items that are HarvestFileModel react. A name recognised as an image opens
        // BigPhotoActivity with the path under "image", and any other file goes to
        // FileOpenUtil.openFile. Items of other types are ignored.
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object object = parent.getItemAtPosition(position);
                if (object instanceof HarvestFileModel) {
                    HarvestFileModel model = (HarvestFileModel) object;
                    // 图片用大图查看，其他文件直接打开
                    if (CommonUtil.isImageFile(model.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", model.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(PaymentSettlementDetailActivity.this, model.getPath(), 2);
                    }
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Back closes the screen. The right-hand text opens WorkflowActivity with workflowNum_16's
        // key and code and this record's id, so the flow chart matches this record.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right:
                Bundle bundle = new Bundle();
                bundle.putString("workflow_key", WorkflowNum.workflowNum_16.getKey());
                bundle.putString("history_type", WorkflowNum.workflowNum_16.getCode());
                bundle.putString("history_id", mPurchaseId);
                startActivity(WorkflowActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Called only when the record is WAIT. It loads the current task info and the button
     * identifiers for the user, shows the bar and attaches mOnItemClickListener when the list is
     * non-empty, and hides the bar when the list is empty or null.
     */
    private void loadWfInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("tableCode", "NYYWXT_WKJS");
        params.put("pkValue", mPurchaseId);
        ApiService.createUserService().loadWfInfo(params)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(data), AuditInfoModel.class);
                        // If the server reports failure, only a toast appears and the button bar
                        // keeps whatever visibility it had.
                        if (auditInfoModel.isSuccess()) {
                            List<String> list = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(list)) {
                                mViewLine.setVisibility(View.VISIBLE);
                                mLayoutButton.setVisibility(View.VISIBLE);
                                ButtonAdapter mButtonAdapter = new ButtonAdapter(PaymentSettlementDetailActivity.this, list);
                                mGvButton.setNumColumns(mButtonAdapter.getCount());
                                mGvButton.setAdapter(mButtonAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                                // At the "财务支付" node the bar is hidden again when the record's
                                // pre-approver names string equals the logged-in username as a
                                // whole string; TextUtils.equals treats two nulls as equal.
                                switch (auditInfoModel.getObj().getTaskName()) {
                                    case "财务支付":
                                        //财务支付节点下，当前用户为预审批人时隐藏按钮
                                        if (TextUtils.equals(mPaymentSettlementModel.getSY_PREAPPROVUSERNAMES(), LoginUtils.getInstance().getUserInfoModel().getUsername())) {
                                            mViewLine.setVisibility(View.GONE);
                                            mLayoutButton.setVisibility(View.GONE);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                mViewLine.setVisibility(View.GONE);
                                mLayoutButton.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.showShortToast(PaymentSettlementDetailActivity.this, "审核信息异常");
                        }

                    }

                });
    }

    /**
     * Maps server button identifiers to actions; unknown identifiers do nothing. Reject and return
     * pass "不同意" as the dialog's preset message, while withdraw passes "同意". Each of the three
     * sends its own submitType to completeTask.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object object = parent.getItemAtPosition(position);
            if (object instanceof String) {
                String btnStr = (String) object;
                switch (btnStr) {
                    case "wfSubmitBtn":
                        //提交
                        getTaskNext();
                        break;
                    case "wfRejectBtn":
                        // 驳回
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfReturnBtn":
                        //退回
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfBackBtn":
                        //取回
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfCancelBtn":
                        //撤销申请
                        callProcess();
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
     * Opens the urge dialog pre-filled with the record's pre-approver names. On confirm, it sends
     * the process ids, the channel string "DWR,EMAIL", the typed words and the pre-approver names
     * and ids to doPrompt.
     */
    private void urge() {
        new UrgeUserDialog(PaymentSettlementDetailActivity.this).builder().setPeopleTxt(mPaymentSettlementModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String user, String words) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("pdid", mPaymentSettlementModel.getSY_PDID());
                        params.put("piid", mPaymentSettlementModel.getSY_PIID());
                        params.put("promptType", "DWR,EMAIL");
                        params.put("promptContext", words);
                        params.put("userNames", mPaymentSettlementModel.getSY_PREAPPROVUSERNAMES());
                        params.put("userIds", mPaymentSettlementModel.getSY_PREAPPROVUSERS());
                        doPrompt(params);
                    }
                }).show();
    }

    /**
     * Sends the reminder. On success it toasts the server's obj converted to text. An unsuccessful
     * result shows nothing here beyond what DialogObserver itself does.
     */
    private void doPrompt(Map<String, Object> params) {
        ApiService.createUserService().doPrompt(params)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(data), ResultModel.class);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(PaymentSettlementDetailActivity.this, resultModel.obj.toString());
                        }

                    }

                });
    }

    //取回、退回、驳回
    private void returnOrRetrieveDialog(final String submitType, final String config, String mMessage) {
        final Map<String, Object> requestMap = new HashMap<>();
        // An empty target task name is sent, leaving the destination node to the server.
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", mPaymentSettlementModel.getSY_PDID());
        requestMap.put("piid", mPaymentSettlementModel.getSY_PIID());
        requestMap.put("beanId", mPaymentSettlementModel.getNYYWXT_WKJS_ID());
        new ReviewProcessDialog(PaymentSettlementDetailActivity.this).builder()
                .setConfig(config)
                .setReturnData(auditInfoModel.getObj().getTaskName(), mMessage)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String config, String submitComments) {
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", submitComments);
                        requestMap.put("submitType", submitType);
                        completeTask(requestMap, 2);
                    }
                }).show();
    }

    /**
     * Asks RequestUtil for the next node after the record's current task in workflowNum_16. Of the
     * callback values, only the target task name, readOnlySymbols (used as the transition) and the
     * finish symbol go on to loadTaskAssgine.
     */
    private void getTaskNext() {
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_16.getKey(), mPaymentSettlementModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String processName, String targetTaskName, String targetTaskId, String readOnlySymbols, String finishSymbol) {
                loadTaskAssgine(targetTaskName, readOnlySymbols, finishSymbol);
            }
        });
    }

    /**
     * Builds the submit parameters. The taskId set here from SY_CURRENTTASK is overwritten with
     * auditInfoModel's task id in reviewProcessDialog before anything is submitted. The transition
     * is added only when non-empty. A finish symbol of "end" skips the assignee lookup and opens
     * the dialog with no assignee data.
     */
    private void loadTaskAssgine(String targetTaskName, String transition, String finishSymbol) {
        final Map<String, Object> map = new HashMap<>();
        map.put("taskId", mPaymentSettlementModel.getSY_CURRENTTASK());
        map.put("pdid", mPaymentSettlementModel.getSY_PDID());
        map.put("piid", mPaymentSettlementModel.getSY_PIID());
        map.put("beanId", mPaymentSettlementModel.getNYYWXT_WKJS_ID());
        if (!TextUtils.isEmpty(transition)) {
            map.put("targerTransition", transition);
        }
        map.put("targerTaskName", targetTaskName);
        if ("end".equals(finishSymbol)) {
            reviewProcessDialog(null, map);
        } else {
            ApiService.createUserService().loadTaskAssgine(map)
                    .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(Object data) {
                            Gson gson = new Gson();
                            // A list means assignees were returned. Any other shape is read as a
                            // ResultModel, and its message is shown.
                            try {
                                List<ReviewProcessModel> list = gson.fromJson(gson.toJson(data), new TypeToken<ArrayList<ReviewProcessModel>>() {
                                }.getType());
                                reviewProcessDialog(list, map);
                            } catch (Exception e) {
                                ResultModel resultModel = new Gson().fromJson(gson.toJson(data), ResultModel.class);
                                ToastUtils.showShortToast(PaymentSettlementDetailActivity.this, resultModel.message);
                            }


                        }

                    });
        }

    }


    /**
     * Only the first assignee group in the list is passed to the dialog; a null or empty list
     * passes null together with the "结束" label.
     */
    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModelList, final Map<String, Object> mLoadTaskAssgineParams) {
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(reviewProcessModelList)) {
            reviewProcessModel = reviewProcessModelList.get(0);
        }
        new ReviewProcessDialog(PaymentSettlementDetailActivity.this).builder()
                .setConfig("审核")
                .setReviewProcessData(reviewProcessModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String config, String submitComments) {
                        // Task id, current task name and comments are written before putAll, so
                        // keys returned by the dialog can replace them. submitType is written
                        // after putAll, so it is always "to_submit".
                        mLoadTaskAssgineParams.put("taskId", auditInfoModel.getObj().getTaskId());
                        mLoadTaskAssgineParams.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        mLoadTaskAssgineParams.put("submitComments", submitComments);
                        mLoadTaskAssgineParams.putAll(map);
                        mLoadTaskAssgineParams.put("submitType", "to_submit");
                        // Type 1 makes completeTask's success toast read "审核成功".
                        completeTask(mLoadTaskAssgineParams, 1);
                    }
                }).show();
    }

    /**
     * Sends a workflow decision. The server message is always toasted. On success a second toast
     * follows (type 1 gives "审核成功", any other value "操作成功"), then the "approval" and
     * "create_apply" events are posted on EventBus and getDetail reloads so the buttons match the
     * new task state.
     */
    private void completeTask(Map<String, Object> params, final int type) {
        ApiService.createUserService().completeTask(params)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(data), ResultModel.class);
                        ToastUtils.showShortToast(PaymentSettlementDetailActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(PaymentSettlementDetailActivity.this, type == 1 ? "审核成功" : "操作成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_apply"));
                            getDetail();
                        }

                    }

                });
    }

    /**
     * Cancels the process right away, with no confirmation step, using fixed comment text. On
     * success it posts the same two EventBus events as completeTask but closes the screen instead
     * of reloading.
     */
    private void callProcess() {
        Map<String, Object> params = new HashMap<>();
        params.put("pdid", mPaymentSettlementModel.getSY_PDID());
        params.put("piid", mPaymentSettlementModel.getSY_PIID());
        params.put("beanId", mPaymentSettlementModel.getNYYWXT_WKJS_ID());
        params.put("submitComments", "我要撤销流程");
        ApiService.createUserService().callProcess(params)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(data), ResultModel.class);
                        ToastUtils.showShortToast(PaymentSettlementDetailActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(PaymentSettlementDetailActivity.this, "撤销成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_apply"));
                            finish();
                        }

                    }

                });
    }
}
