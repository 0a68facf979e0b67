/*
 * Shows one acquisition payment record, chosen by the "contract_id" extra, and drives its approval
 * workflow from a bar of action buttons. onInit binds the views and calls getDetail, which fetches
 * the record into paymentModel and fills the text fields and both attachment grids. When the
 * record's audit flag is "WAIT", getDetail calls loadWfInfo, which stores auditInfoModel and
 * builds the button bar from the server's button codes. Each button routes through
 * mOnItemClickListener to cancel, urge, submit, or return/retrieve/reject; submit runs
 * getTaskNext, then loadTaskAssgine, then reviewProcessDialog, then completeTask. Clickable
 * buttons are only wired after both models are set, and a successful completeTask posts two
 * EventBus events and reloads through getDetail.
 */
package com.welberix.hbj_nong_yi.storehouse;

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
import com.welberix.hbj_nong_yi.bean.AcquisitionPaymentModel;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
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
 * Also acts as the click listener for the back icon and the "流程" text, both registered in
 * initView.
 */
public class AcquisitionPaymentDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * All view references stay null until initView runs, so nothing may touch them earlier in
     * onInit.
     */
    private ImageView mIvBack;
    private LinearLayout mLayoutButton;
    private LinearLayout mLayoutCollectionInfo;
    private LinearLayout mLayoutAssociatedLand;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private TextView mTvCheckTime;
    private TextView mTvType;
    private TextView mTvWeight;
    private TextView mTvName;
    private TextView mTvIdCard;
    private TextView mTvPhone;
    private TextView mTvPaymentAmount;
    private TextView mTvNum;
    private TextView mTvPaymentName;
    private TextView mTvSubsidiary;
    private TextView mTvPaymentTime;
    private TextView mTvSettlementMethod;
    private TextView mTvAssociatedLand;
    private TextView mTvFoodSource;
    private TextView mTvWhetherPaid;
    private TextView mTvBankAccount;
    private TextView mTvBankName;
    private DemoGridView mGvItemOne;
    private DemoGridView mGvItemTwo;
    private DemoGridView mGvButton;
    private View mViewLine;

    /**
     * Null until the first getDetail response arrives, and replaced on every reload; onClick
     * checks it for null, while the workflow actions read it directly.
     */
    private AcquisitionPaymentModel paymentModel;
    /**
     * Set only by loadWfInfo. The return/retrieve/reject and submit dialogs read its task id, task
     * name and do-task name.
     */
    private AuditInfoModel auditInfoModel;
    /**
     * Read from the launch extras and sent as pkValue by getDetail and loadWfInfo; it stays null
     * when the intent has no extras.
     */
    private String mContractId;

    /**
     * Maps the string code behind each tapped button to one workflow action. Items that are not
     * Strings, and codes not listed here, do nothing. The three dialog cases differ only in
     * submitType, dialog title and default comment; for example "wfReturnBtn" passes
     * "to_rollback", "退回" and "不同意".
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof String) {
                String txt = (String) item;
                switch (txt) {
                    case "wfCancelBtn": {
                        callProcess();
                        break;
                    }
                    case "wfPromptBtn": {
                        urge();
                        break;
                    }
                    case "wfSubmitBtn": {
                        getTaskNext();
                        break;
                    }
                    case "wfBackBtn": {//取回
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    }
                    case "wfReturnBtn": {//退回
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    }
                    case "wfRejectBtn": {//驳回
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    }
                }
            }
        }
    };

    /**
     * The layout must contain every id looked up in initView, or the matching field stays null.
     */
    @Override
    protected int getContentLayout() {
        return R.layout.activity_acquisition_payment_detail;
    }

    /**
     * Order matters: initView must run before the heading and right text are set, and mContractId
     * must be read before getDetail so the request carries the record key.
     */
    @Override
    protected void onInit() {
        initView();
        mTvHeading.setText("收购详情");
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("流程");
        Bundle data = getIntent().getExtras();
        if (data != null) {
            mContractId = data.getString("contract_id");
        }
        getDetail();
    }

    /**
     * Binds every view once. Both attachment grids get the same file-open handler through
     * setGvItemClick.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvCheckTime = findViewById(R.id.tv_check_time);
        mTvNum = findViewById(R.id.tv_num);
        mTvFoodSource = findViewById(R.id.tv_food_source);
        mTvType = findViewById(R.id.tv_type);
        mTvWeight = findViewById(R.id.tv_weight);
        mTvPaymentAmount = findViewById(R.id.tv_payment_amount);
        mTvName = findViewById(R.id.tv_name);
        mTvIdCard = findViewById(R.id.tv_id_card);
        mTvPhone = findViewById(R.id.tv_phone);
        mTvBankAccount = findViewById(R.id.tv_bank_account);
        mTvPaymentName = findViewById(R.id.tv_payment_name);
        mViewLine = findViewById(R.id.view_line);
        mLayoutButton = findViewById(R.id.layout_button);
        mIvBack.setOnClickListener(this);
        mTvBankName = findViewById(R.id.tv_bank_name);
        mTvSubsidiary = findViewById(R.id.tv_subsidiary);
        mTvPaymentTime = findViewById(R.id.tv_payment_time);
        mGvButton = findViewById(R.id.gv_button);
        mTvSettlementMethod = findViewById(R.id.tv_settlement_method);
        mLayoutCollectionInfo = findViewById(R.id.layout_collection_info);
        mTxtRight = findViewById(R.id.txt_right);
        mTxtRight.setOnClickListener(this);
        mTvWhetherPaid = findViewById(R.id.tv_whether_paid);
        mGvItemOne = findViewById(R.id.gv_item_one);
        mGvItemTwo = findViewById(R.id.gv_item_two);
        mTvAssociatedLand = findViewById(R.id.tv_associated_land);
        mLayoutAssociatedLand = findViewById(R.id.layout_associated_land);
        setGvItemClick(mGvItemOne);
        setGvItemClick(mGvItemTwo);
    }

    /**
     * The parameter shadows the field of the same name, so the handler goes on whichever grid is
     * passed in. Image files, judged by name, open in BigPhotoActivity with their path under
     * "image"; any other HarvestFileModel is handed to FileOpenUtil.openFile with mode 2.
     */
    private void setGvItemClick(DemoGridView mGvItemOne) {
        mGvItemOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item instanceof HarvestFileModel) {
                    HarvestFileModel model = (HarvestFileModel) item;
                    if (CommonUtil.isImageFile(model.getName())) {
                        Bundle bdl = new Bundle();
                        bdl.putString("image", model.getPath());
                        startActivity(BigPhotoActivity.class, bdl);
                        // Without this return, an image would also be passed to FileOpenUtil after
                        // the photo screen starts.
                        return;
                    }
                    FileOpenUtil.openFile(AcquisitionPaymentDetailActivity.this, model.getPath(), 2);
                }
            }
        });
    }

    /**
     * The back icon finishes the activity. The "流程" text opens WorkflowActivity for this record
     * under the workflow_9 key and code.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right: {
                // Taps before the detail has loaded are ignored, since the condition below needs
                // the subsidiary code.
                if (paymentModel == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("workflow_key", WorkflowNum.workflowNum_9.getKey());
                bundle.putString("history_type", WorkflowNum.workflowNum_9.getCode());
                bundle.putString("history_id", mContractId);
                // A subsidiary code of "2" picks "芮城经理"; any other value, null included, picks
                // "文水经理". getTaskNext uses the same rule.
                bundle.putString("condition", ("2".equals(paymentModel.getZFXX_SSZGS_CODE()) ? "芮城经理" : "文水经理"));
                startActivity(WorkflowActivity.class, bundle);
                break;
            }
        }
    }

    /*
     * 详情
     */
    private void getDetail() {
        // Loads the record by table code and primary key. The bindUntilEvent step drops a response
        // that arrives after the activity is destroyed, so the callbacks never touch released
        // views.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_ZFXX");
        requestMap.put("pkValue", mContractId);
        ApiService.createUserService().getInfoById(requestMap).compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        // The untyped response is serialized back to JSON and parsed as
                        // AcquisitionPaymentModel, so field names in the payload must match the
                        // model for values to appear.
                        paymentModel = gson.fromJson(gson.toJson(response), AcquisitionPaymentModel.class);
                        // Three cases on the audit flag. "WAIT" leaves the button bar to
                        // loadWfInfo. "ENDED" shows a bar with the single label "审批结束", and this
                        // branch sets no click listener. Any other value, null included, hides the
                        // bar. The literal is the receiver of equals, so a null flag cannot throw
                        // here.
                        if ("WAIT".equals(paymentModel.getSY_AUDFLAG())) {
                            loadWfInfo();//获取工作流信息
                        } else if ("ENDED".equals(paymentModel.getSY_AUDFLAG())) {//结束
                            mViewLine.setVisibility(View.VISIBLE);
                            mLayoutButton.setVisibility(View.VISIBLE);
                            List<String> button = new ArrayList<>();
                            button.add("审批结束");
                            ButtonAdapter buttonAdapter = new ButtonAdapter(AcquisitionPaymentDetailActivity.this, button);
                            // Setting the column count to the button count puts every button in
                            // one row; for the ended case that is one column.
                            mGvButton.setNumColumns(buttonAdapter.getCount());
                            mGvButton.setAdapter(buttonAdapter);
                        } else {
                            mViewLine.setVisibility(View.GONE);
                            mLayoutButton.setVisibility(View.GONE);
                        }

                        mTvCheckTime.setText(paymentModel.getSY_CREATETIME());
                        // The raw crop code is shown first and replaced once the dictionary loads;
                        // if no entry matches, the code stays on screen.
                        mTvType.setText(paymentModel.getZFXX_NCPZL());
                        RequestUtil.getInstance().loadDataDictionary(AcquisitionPaymentDetailActivity.this, "NYYWXT_NZWZL", new RequestUtil.OnRequestCallback() {
                            @Override
                            public void onSuccess(List<WordbookModel> dataList) {
                                // The loop does not stop at the first hit, so when several entries
                                // share the code, the last one's text is shown.
                                for (int i = 0; i < dataList.size(); i++) {
                                    WordbookModel model = dataList.get(i);
                                    if (model.getCode().equals(paymentModel.getZFXX_NCPZL())) {
                                        mTvType.setText(model.getText());
                                    }
                                }
                            }
                        });
                        mTvWeight.setText(paymentModel.getZFXX_GJS());
                        mTvFoodSource.setText(paymentModel.getZFXX_LSLY_NAME());
                        mTvPaymentAmount.setText(paymentModel.getZFXX_FKJE());
                        mTvName.setText(paymentModel.getZFXX_XM());
                        mTvIdCard.setText(paymentModel.getZFXX_SFZ());
                        mTvPhone.setText(paymentModel.getZFXX_DH());
                        mTvBankAccount.setText(paymentModel.getZFXX_YXZH());
                        mTvBankName.setText(paymentModel.getZFXX_YXMC());
                        mTvPaymentName.setText(paymentModel.getZFXX_ZXMC());
                        mTvNum.setText(paymentModel.getZFXX_BHAO()); //编号
                        mTvSubsidiary.setText(paymentModel.getZFXX_SSZGS_NAME());
                        // An empty or null attachment string leaves the first grid untouched.
                        // getOnlyOneFile turns the stored string into the file list for the
                        // adapter.
                        if (!TextUtils.isEmpty(paymentModel.getZFXX_FJ())) {
                            HarvestFileAdapter harvestFileAdapter = new HarvestFileAdapter(
                                    AcquisitionPaymentDetailActivity.this, CommonUtil.getOnlyOneFile(paymentModel.getZFXX_FJ()));
                            mGvItemOne.setAdapter(harvestFileAdapter);
                        }

                        mTvPaymentTime.setText(paymentModel.getZFXX_ZFSJ());
                        // The paid-flag code picks which voucher fills the second grid: "2" reads
                        // the ZFPZ_YZF field, and every other value reads ZFPZ. Only one voucher
                        // source is ever shown.
                        if ("2".equals(paymentModel.getZFXX_SFYZF_CODE())) {
                            //付款凭证(预支付)
                            if (!TextUtils.isEmpty(paymentModel.getZFXX_ZFPZ_YZF())) {
                                HarvestFileAdapter harvestFileAdapter = new HarvestFileAdapter(
                                        AcquisitionPaymentDetailActivity.this, CommonUtil.getOnlyOneFile(paymentModel.getZFXX_ZFPZ_YZF()));
                                mGvItemTwo.setAdapter(harvestFileAdapter);
                            }
                        } else {
                            if (!TextUtils.isEmpty(paymentModel.getZFXX_ZFPZ())) {
                                HarvestFileAdapter harvestFileAdapter = new HarvestFileAdapter(
                                        AcquisitionPaymentDetailActivity.this, CommonUtil.getOnlyOneFile(paymentModel.getZFXX_ZFPZ()));
                                mGvItemTwo.setAdapter(harvestFileAdapter);
                            }
                        }
                        //粮食来源为1或2时显示关联土地
                        mLayoutAssociatedLand.setVisibility(("1".equals(paymentModel.getZFXX_LSLY_CODE()) || "2".equals(paymentModel.getZFXX_LSLY_CODE())) ? View.VISIBLE : View.GONE);
                        // The land text is set whatever the visibility above, so it is ready if
                        // the section shows.
                        mTvAssociatedLand.setText(paymentModel.getZFXX_GLTD());
                        mTvSettlementMethod.setText(paymentModel.getZFXX_JSFS_NAME());
                        // The collection-info section appears only when the settlement code is
                        // exactly "4"; a null code hides it.
                        mLayoutCollectionInfo.setVisibility(("4".equals(paymentModel.getZFXX_JSFS_CODE())) ? View.VISIBLE : View.GONE);
                        mTvWhetherPaid.setText(paymentModel.getZFXX_SFYZF_NAME());
                    }
                });
    }

    /**
     * 获取工作流数据
     */
    private void loadWfInfo() {
        // Uses the same table code and key as getDetail. It runs only from getDetail's "WAIT"
        // branch, so paymentModel is already set when this response is handled.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_ZFXX");
        requestMap.put("pkValue", mContractId);
        ApiService.createUserService().loadWfInfo(requestMap).compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        // Replaces any earlier audit info. The button handlers read this object,
                        // so it must be assigned before the listener is attached below.
                        auditInfoModel = gson.fromJson(gson.toJson(response), AuditInfoModel.class);
                        // Buttons and their click handling are wired only when isSuccess() is true
                        // and the list is non-empty. An empty list hides the bar.
                        if (auditInfoModel.isSuccess()) {
                            List<String> buttonNames = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(buttonNames)) {
                                mViewLine.setVisibility(View.VISIBLE);
                                mLayoutButton.setVisibility(View.VISIBLE);
                                ButtonAdapter buttonAdapter = new ButtonAdapter(AcquisitionPaymentDetailActivity.this, buttonNames);
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                // The listener is attached only on this path, after auditInfoModel
                                // is set, so a button tap always finds both models filled.
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                                // The task name is taken from the same audit object as the
                                // buttons.
                                String taskName = auditInfoModel.getObj().getTaskName();
                                //判断任务节点是否是财务，是的话判断是不是我审批
                                switch (taskName) {
                                    case "财务":
                                        if (TextUtils.equals(paymentModel.getSY_PREAPPROVUSERNAMES(), LoginUtils.getInstance().getUserInfoModel().getUsername())) {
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
                            // On a failed audit lookup only a toast is shown. The bar keeps
                            // whatever state it had, because the "WAIT" branch of getDetail did
                            // not change it.
                            ToastUtils.showShortToast(AcquisitionPaymentDetailActivity.this, "审核信息异常");
                        }
                    }
                });
    }

    /**
     * 督办
     */
    private void urge() {
        // Opens the urge dialog prefilled with the pending approver names. On confirm, the typed
        // text becomes promptContext and the process ids and approver names and ids come from
        // paymentModel.
        new UrgeUserDialog(this).builder().setPeopleTxt(paymentModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String userId, String context) {
                        Map<String, Object> requestMap = new HashMap<>();
                        requestMap.put("pdid", paymentModel.getSY_PDID());
                        requestMap.put("piid", paymentModel.getSY_PIID());
                        // Both prompt channels are requested together as one comma-separated
                        // value.
                        requestMap.put("promptType", "DWR,EMAIL");
                        requestMap.put("promptContext", context);
                        requestMap.put("userNames", paymentModel.getSY_PREAPPROVUSERNAMES());
                        requestMap.put("userIds", paymentModel.getSY_PREAPPROVUSERS());
                        doPrompt(requestMap);
                    }
                }).show();
    }

    /**
     * 督办
     */
    private void doPrompt(Map<String, Object> requestMap) {
        // Sends the urge request with the same destroy binding as the other calls.
        ApiService.createUserService().doPrompt(requestMap).compose(AcquisitionPaymentDetailActivity.this.<Object>bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        ResultModel result = gson.fromJson(gson.toJson(response), ResultModel.class);
                        // A toast appears only on success and shows obj's string form; a response
                        // with success false shows nothing from this method.
                        if (result.success) {
                            ToastUtils.showShortToast(AcquisitionPaymentDetailActivity.this, result.obj.toString());
                        }
                    }
                });
    }

    /**
     * 审批(驳回、退回、取回)
     */
    private void returnOrRetrieveDialog(String type, String config, String comment) {
        // The map is final so the dialog listener can add to it later. The target task name is
        // left blank on this path, while the submit path fills it from getProcessNextOne.
        final Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", paymentModel.getSY_PDID());
        requestMap.put("piid", paymentModel.getSY_PIID());
        requestMap.put("beanId", paymentModel.getNYYWXT_ZFXX_ID());
        // The dialog gets its title and the current task name with the default comment. On confirm
        // the chosen message becomes submitComments, and the call goes to completeTask with type
        // 2, which shows "操作成功" on success.
        new ReviewProcessDialog(this).builder()
                .setConfig(config)
                .setReturnData(auditInfoModel.getObj().getTaskName(), comment)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> reviewMap, String name, String message) {
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", message);
                        requestMap.put("submitType", type);
                        completeTask(requestMap, 2);
                    }
                }).show();
    }

    /**
     * 提交
     */
    private void getTaskNext() {
        //判断提交人是芮城还是文水
        String config = "2".equals(paymentModel.getZFXX_SSZGS_CODE()) ? "芮城经理" : "文水经理";
        // Asks for the next node of workflow_9 from the record's current task, using the
        // subsidiary condition. Only the target task name and transition reach loadTaskAssgine;
        // the other callback values are not used.
        RequestUtil.getInstance().getProcessNextOne(AcquisitionPaymentDetailActivity.this, WorkflowNum.workflowNum_9.getKey(), paymentModel.getSY_CURRENTTASK(), config, "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String processKey, String targetTaskName, String targetUserName, String targerTransition, String pkValue) {
                loadTaskAssgine(targetTaskName, targerTransition);
            }
        });
    }

    /*
     * 加载节点分配人
     */
    private void loadTaskAssgine(String targetTaskName, String targerTransition) {
        // The taskId put here comes from paymentModel's current task. reviewProcessDialog later
        // overwrites it with auditInfoModel's task id before the map is submitted.
        final Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("taskId", paymentModel.getSY_CURRENTTASK());
        requestMap.put("pdid", paymentModel.getSY_PDID());
        requestMap.put("piid", paymentModel.getSY_PIID());
        requestMap.put("beanId", paymentModel.getNYYWXT_ZFXX_ID());
        requestMap.put("targerTaskName", targetTaskName);
        ApiService.createUserService().loadTaskAssgine(requestMap).compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        // If the response is not a JSON array, the list parse throws. The same
                        // response is then read as a ResultModel and its message is shown, and no
                        // dialog opens.
                        try {
                            List<ReviewProcessModel> list = gson.fromJson(gson.toJson(response), new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());
                            // The transition key is added only when non-empty, so an empty
                            // transition leaves it out of the submitted map.
                            if (!TextUtils.isEmpty(targerTransition)) {
                                requestMap.put("targerTransition", targerTransition);
                            }
                            reviewProcessDialog(list, requestMap);
                        } catch (Exception e) {
                            ResultModel result = new Gson().fromJson(gson.toJson(response), ResultModel.class);
                            ToastUtils.showShortToast(AcquisitionPaymentDetailActivity.this, result.message);
                        }
                    }
                });
    }

    /**
     * Uses the first assignee entry, or null when the list is null or empty, and passes "结束" as
     * the dialog's second argument. The dialog is titled "审核".
     */
    private void reviewProcessDialog(List<ReviewProcessModel> list, final Map<String, Object> requestMap) {
        ReviewProcessModel model = null;
        if (!CommonUtil.isEmpty(list)) {
            model = list.get(0);
        }
        new ReviewProcessDialog(this).builder().setConfig("审核").setReviewProcessData(model, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> reviewMap, String name, String message) {
                        // These puts replace the task id and name set in loadTaskAssgine with the
                        // values from the current audit info.
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", message);
                        // putAll runs after the fixed keys, so any same-named key chosen in the
                        // dialog overrides them. submitType is written last, so it is always
                        // "to_submit" whatever the dialog returns.
                        requestMap.putAll(reviewMap);
                        requestMap.put("submitType", "to_submit");
                        completeTask(requestMap, 1);
                    }
                }).show();
    }

    /**
     * 提交审核
     */
    private void completeTask(Map<String, Object> requestMap, final int type) {
        // Submits a workflow step. type 1 comes from the review dialog and type 2 from
        // return/retrieve/reject; it only changes the success toast text.
        ApiService.createUserService().completeTask(requestMap).compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(response), ResultModel.class);
                        // The server message is shown first on every response, success or not,
                        // followed by the second toast only on success.
                        ToastUtils.showShortToast(AcquisitionPaymentDetailActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(AcquisitionPaymentDetailActivity.this, (type == 1 ? "审核成功" : "操作成功"));
                            // Two events go out on success, so screens listening for either tag
                            // can refresh.
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_acquisition_payment"));
                            // Reloading refreshes the audit flag, which rebuilds or hides the
                            // button bar for the record's new state.
                            getDetail();
                        }
                    }
                });
    }

    /**
     * 撤销流程
     */
    private void callProcess() {
        // Cancels the whole process at once with a fixed comment and no confirmation dialog. It
        // uses the same pdid, piid and beanId keys as the other workflow calls.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("pdid", paymentModel.getSY_PDID());
        requestMap.put("piid", paymentModel.getSY_PIID());
        requestMap.put("beanId", paymentModel.getNYYWXT_ZFXX_ID());
        requestMap.put("submitComments", "我要撤销流程");
        ApiService.createUserService().callProcess(requestMap).compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(response), ResultModel.class);
                        ToastUtils.showShortToast(AcquisitionPaymentDetailActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(AcquisitionPaymentDetailActivity.this, "撤销成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_acquisition_payment"));
                            // Unlike completeTask, a successful cancel closes the screen instead
                            // of reloading it, after posting the same two events.
                            finish();
                        }
                    }
                });
    }
}
