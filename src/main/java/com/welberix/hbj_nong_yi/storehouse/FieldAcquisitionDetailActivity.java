/*
 * Shows one field acquisition record and drives its approval workflow. getDetail loads the record
 * by id and fills the screen. When the record's audit flag is WAIT, it calls loadWfInfo, which
 * shows the action buttons the server allows. Each button leads to a dialog or request: submit,
 * urge, withdraw, reject, return or cancel. A successful action posts two EventBus messages, then
 * either reloads the record or closes the screen. acquisitionModel and auditInfoModel hold the
 * state these calls share. The action handlers read both, and the button listener is only attached
 * once both responses have arrived.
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
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.FieldAcquisitionModel;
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
 * Acts as the click listener for the back arrow and the right-hand header text. onClick tells them
 * apart by view id, so any other view registered with this listener is ignored.
 */
public class FieldAcquisitionDetailActivity  extends BaseActivity implements View.OnClickListener {

    private ImageView  mIvBack;
    private MediumBoldTextView mTvHeading;
    /**
     * Primary key of the shown record, read from the "acquisition_id" extra. It is sent as pkValue
     * by getDetail and loadWfInfo, and as history_id to the workflow screen. If the intent has no
     * extras it stays null, and that null is what those calls send.
     */
    private String mAcquisitionId;
    private TextView mTxtRight;
    private TextView mTvCheckTime;
    private TextView mTvNum;
    private TextView mTvType;
    private TextView mTvWeight;
    private TextView mTvPaymentAmount;
    private TextView mTvFoodSource;
    private DemoGridView mGvItem;
    private TextView mTvName;
    private TextView mTvIdCard;
    private TextView mTvPhone;
    private TextView mTvBankAccount;
    private TextView mTvPaymentName;
    private TextView mTvFarmerName;
    private TextView mTvFarmerPhone;
    private TextView mTvFarmerCode;
    private TextView mTvLandCertificateNumber;
    private TextView mTvLandArea;
    private TextView mTvLandSits;
    private TextView mTvPlaceNumber;
    private View mViewLine;
    private LinearLayout mLayoutButton;
    private LinearLayout mLayoutFarmerInfo;
    private LinearLayout mLayoutCollectionInfo;
    private DemoGridView mGvButton;
    private LinearLayout mLayoutPaymentVoucher;
    private TextView mTvPaymentTime;
    private TextView mTvBankName;
    private TextView mTvPurchaseAddress;
    private TextView mTvSettlementMethod;
    private TextView mTvWhetherPaid;
    private DemoGridView mGvPaymentVoucher;
    private TextView mTvAssociatedLand;
    private LinearLayout mLayoutAssociatedLand;
    /**
     * Replaced on every successful detail load. The workflow actions read SY_PDID, SY_PIID,
     * SY_CURRENTTASK, NYYWXT_TJSG_ID and the pre-approver fields from it, so it is null until the
     * first response arrives.
     */
    private FieldAcquisitionModel acquisitionModel;
    /**
     * Set only by loadWfInfo, which runs only for WAIT records. It supplies the task id, task name
     * and doTaskName used by the dialogs and completeTask. The button listener that leads to those
     * reads is attached in the same callback.
     */
    private AuditInfoModel auditInfoModel;

    @Override
    protected void onInit() {
        // initView must run first because it assigns mTxtRight and mTvHeading, which are used on
        // the next lines.
        initView();
        // Makes the right-hand header text visible; tapping it opens the workflow history handled
        // in onClick.
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("流程");
        mTvHeading.setText("收购详情");
        // The id has to be read before getDetail, because the request map copies mAcquisitionId
        // when it is built.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mAcquisitionId = bundle.getString("acquisition_id");
        }
        getDetail();
    }

    /**
     * Binds every view field and wires the listeners. The attachment grid and the payment voucher
     * grid share the same open-file behaviour.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvCheckTime = findViewById(R.id.tv_check_time);
        mTvNum = findViewById(R.id.tv_num);
        mTvType = findViewById(R.id.tv_type);
        mTvWeight = findViewById(R.id.tv_weight);
        mTvPaymentAmount = findViewById(R.id.tv_payment_amount);
        mTvFoodSource = findViewById(R.id.tv_food_source);
        mTvPurchaseAddress = findViewById(R.id.tv_purchase_address);
        mGvItem = findViewById(R.id.gv_item);
        mTvName = findViewById(R.id.tv_name);
        mTvIdCard = findViewById(R.id.tv_id_card);
        mTvPhone = findViewById(R.id.tv_phone);
        mTvBankAccount = findViewById(R.id.tv_bank_account);
        mTvPaymentName = findViewById(R.id.tv_payment_name);
        mTvFarmerName = findViewById(R.id.tv_farmer_name);
        mTvFarmerPhone = findViewById(R.id.tv_farmer_phone);
        mTvFarmerCode = findViewById(R.id.tv_farmer_code);
        mTvLandCertificateNumber = findViewById(R.id.tv_land_certificate_number);
        mTvLandArea = findViewById(R.id.tv_land_area);
        mTvLandSits = findViewById(R.id.tv_land_sits);
        mTvPlaceNumber = findViewById(R.id.tv_place_number);
        mViewLine = findViewById(R.id.view_line);
        mLayoutButton = findViewById(R.id.layout_button);
        mLayoutFarmerInfo = findViewById(R.id.layout_farmer_info);
        mIvBack.setOnClickListener(this);
        // Opens a tapped attachment. If its name passes CommonUtil.isImageFile, the path goes to
        // BigPhotoActivity under the key "image". Any other file is handed to FileOpenUtil with
        // mode 2. Items that are not HarvestFileModel are ignored.
        mGvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item instanceof HarvestFileModel) {
                    HarvestFileModel fileModel = (HarvestFileModel) item;
                    if (CommonUtil.isImageFile(fileModel.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", fileModel.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(FieldAcquisitionDetailActivity.this, fileModel.getPath(), 2);
                    }
                }
            }
        });
        mTvPaymentTime = findViewById(R.id.tv_payment_time);
        mTvBankName = findViewById(R.id.tv_bank_name);
        mGvButton = findViewById(R.id.gv_button);
        mTvSettlementMethod = findViewById(R.id.tv_settlement_method);
        mLayoutCollectionInfo = findViewById(R.id.layout_collection_info);
        mTxtRight = findViewById(R.id.txt_right);
        mTxtRight.setOnClickListener(this);
        mTvWhetherPaid = findViewById(R.id.tv_whether_paid);
        mGvPaymentVoucher = findViewById(R.id.gv_payment_voucher);
        mLayoutPaymentVoucher = findViewById(R.id.layout_payment_voucher);
        // Voucher taps follow the same image-or-file split as mGvItem, so a change to one handler
        // usually needs the same change in the other.
        mGvPaymentVoucher.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item instanceof HarvestFileModel) {
                    HarvestFileModel fileModel = (HarvestFileModel) item;
                    if (CommonUtil.isImageFile(fileModel.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", fileModel.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(FieldAcquisitionDetailActivity.this, fileModel.getPath(), 2);
                    }
                }
            }
        });
        mTvAssociatedLand = findViewById(R.id.tv_associated_land);
        mLayoutAssociatedLand = findViewById(R.id.layout_associated_land);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            // Opens WorkflowActivity for this record. It passes the workflowNum_2 key as
            // workflow_key, its code as history_type, and mAcquisitionId as history_id.
            case R.id.txt_right:
                Bundle bundle2 = new Bundle();
                bundle2.putString("workflow_key", WorkflowNum.workflowNum_2.getKey());
                bundle2.putString("history_type", WorkflowNum.workflowNum_2.getCode());
                bundle2.putString("history_id", mAcquisitionId);
                startActivity(WorkflowActivity.class, bundle2);
                break;
        }
    }

    /**
     * Fetches the record by the fixed table code and mAcquisitionId and fills every field.
     * bindUntilEvent(DESTROY) drops the subscription when the activity is destroyed, so a late
     * response never touches released views. It is called from onInit and again after each
     * successful completeTask.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_TJSG");
        map.put("pkValue", mAcquisitionId);
        ApiService.createUserService().getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object value) {
                        // The response is a generic object, so it is turned back into JSON and
                        // parsed as FieldAcquisitionModel.
                        Gson gson = new Gson();
                        acquisitionModel = gson.fromJson(gson.toJson(value), FieldAcquisitionModel.class);
                        // SY_AUDFLAG decides the button bar. WAIT hides it until loadWfInfo finds
                        // buttons. ENDED shows a single label. Any other value, including null,
                        // hides it.
                        if ("WAIT".equals(acquisitionModel.getSY_AUDFLAG())) {
                            mViewLine.setVisibility(View.GONE);
                            mLayoutButton.setVisibility(View.GONE);
                            loadWfInfo();
                        } else if ("ENDED".equals(acquisitionModel.getSY_AUDFLAG())){
                            mViewLine.setVisibility(View.VISIBLE);
                            mLayoutButton.setVisibility(View.VISIBLE);
                            List<String> strings = new ArrayList<>();
                            strings.add("审批结束");
                            // The ENDED label matches no case in mOnItemClickListener, so tapping
                            // it does nothing, even if an earlier load attached that listener.
                            ButtonAdapter buttonAdapter = new ButtonAdapter(FieldAcquisitionDetailActivity.this, strings);
                            // Setting the column count to the number of buttons keeps them on one
                            // row; one label gives one column.
                            mGvButton.setNumColumns(buttonAdapter.getCount());
                            mGvButton.setAdapter(buttonAdapter);
                        } else {
                            mViewLine.setVisibility(View.GONE);
                            mLayoutButton.setVisibility(View.GONE);
                        }
                        mTvCheckTime.setText(acquisitionModel.getSY_CREATETIME());
                        mTvNum.setText(acquisitionModel.getTJSG_BHAO());
                        mTvWeight.setText(acquisitionModel.getTJSG_GJS());
                        mTvFoodSource.setText(acquisitionModel.getTJSG_LSLY_NAME());
                        mTvPaymentAmount.setText(acquisitionModel.getTJSG_FKJE());
                        mTvName.setText(acquisitionModel.getTJSG_XM());
                        mTvIdCard.setText(acquisitionModel.getTJSG_SFZ());
                        mTvPhone.setText(acquisitionModel.getTJSG_DH());
                        mTvBankAccount.setText(acquisitionModel.getTJSG_YXZH());
                        mTvBankName.setText(acquisitionModel.getTJSG_YXMC());
                        mTvPaymentName.setText(acquisitionModel.getTJSG_ZXMC());
                        mTvPurchaseAddress.setText(acquisitionModel.getTJSG_SGDZ());

                        // TJSG_LSLY_CODE "4" shows the farmer section and TJSG_JSFS_CODE "4" shows
                        // the collection section; any other code, or null, hides them.
                        mLayoutFarmerInfo.setVisibility("4".equals(acquisitionModel.getTJSG_LSLY_CODE()) ? View.VISIBLE : View.GONE);
                        mLayoutCollectionInfo.setVisibility("4".equals(acquisitionModel.getTJSG_JSFS_CODE()) ? View.VISIBLE : View.GONE);
                        mTvSettlementMethod.setText(acquisitionModel.getTJSG_JSFS_NAME());
                        mTvFarmerName.setText(acquisitionModel.getTJSG_NHXM());
                        mTvFarmerPhone.setText(acquisitionModel.getTJSG_NHDH());
                        mTvFarmerCode.setText(acquisitionModel.getTJSG_NHSFZ());
                        mTvLandCertificateNumber.setText(acquisitionModel.getTJSG_TDZBH());
                        mTvLandArea.setText(acquisitionModel.getTJSG_TDMJ());
                        mTvLandSits.setText(acquisitionModel.getTJSG_TDZL());
                        mTvPlaceNumber.setText(acquisitionModel.getTJSG_DHAO());

                        // The raw TJSG_NCPZL code is shown at once. It is replaced when the
                        // NYYWXT_NZWZL dictionary returns an entry with an equal code; with
                        // several matches the last one wins, and with none the code stays.
                        mTvType.setText(acquisitionModel.getTJSG_NCPZL());
                        RequestUtil.getInstance().loadDataDictionary(FieldAcquisitionDetailActivity.this, "NYYWXT_NZWZL", new RequestUtil.OnRequestCallback() {
                            @Override
                            public void onSuccess(List<WordbookModel> models) {
                                for (int i = 0; i < models.size(); i++) {
                                    WordbookModel wordbookModel = models.get(i);
                                    if (wordbookModel.getCode().equals(acquisitionModel.getTJSG_NCPZL())) {
                                        mTvType.setText(wordbookModel.getText());
                                    }
                                }
                            }
                        });

                        // TJSG_FJ holds a JSON array of HarvestFileModel. When it is empty, no
                        // adapter is set, so on a reload the grid keeps whatever it showed before.
                        if(!TextUtils.isEmpty(acquisitionModel.getTJSG_FJ())){
                            List<HarvestFileModel> fileModels = gson.fromJson(acquisitionModel.getTJSG_FJ(), new TypeToken<ArrayList<HarvestFileModel>>() {}.getType());
                            HarvestFileAdapter harvestFileAdapter = new HarvestFileAdapter(FieldAcquisitionDetailActivity.this, fileModels);
                            mGvItem.setAdapter(harvestFileAdapter);
                        }

                        // Payment time and paid status are set from the record every time. Which
                        // voucher field is shown depends on TJSG_SFYZF_CODE below.
                        mTvPaymentTime.setText(acquisitionModel.getTJSG_ZFSJ());
                        mTvWhetherPaid.setText(acquisitionModel.getTJSG_SFYZF_NAME());
                        // Code "2" takes the voucher from TJSG_ZFPZ_YZF; any other code takes it
                        // from TJSG_ZFPZ. In both cases CommonUtil.getOnlyOneFile turns the stored
                        // string into the adapter's data, and an empty string leaves the previous
                        // adapter in place.
                        if ("2".equals(acquisitionModel.getTJSG_SFYZF_CODE())) {
                            if(!TextUtils.isEmpty(acquisitionModel.getTJSG_ZFPZ_YZF())){
                                HarvestFileAdapter harvestFileAdapter = new HarvestFileAdapter(FieldAcquisitionDetailActivity.this, CommonUtil.getOnlyOneFile(acquisitionModel.getTJSG_ZFPZ_YZF()));
                                mGvPaymentVoucher.setAdapter(harvestFileAdapter);
                            }
                        } else {
                            if(!TextUtils.isEmpty(acquisitionModel.getTJSG_ZFPZ())){
                                HarvestFileAdapter harvestFileAdapter = new HarvestFileAdapter(FieldAcquisitionDetailActivity.this, CommonUtil.getOnlyOneFile(acquisitionModel.getTJSG_ZFPZ()));
                                mGvPaymentVoucher.setAdapter(harvestFileAdapter);
                            }
                        }

                        // The associated-land row is shown only for TJSG_LSLY_CODE "1" or "2".
                        // Code "4" shows the farmer section instead, so a record never shows both.
                        mLayoutAssociatedLand.setVisibility(("1".equals(acquisitionModel.getTJSG_LSLY_CODE()) || "2".equals(acquisitionModel.getTJSG_LSLY_CODE())) ? View.VISIBLE : View.GONE);
                        mTvAssociatedLand.setText(acquisitionModel.getTJSG_GLTD());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Asks the server which workflow buttons the current user has for this record. It runs only
     * for WAIT records and fills auditInfoModel before the button listener is attached.
     */
    private void loadWfInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_TJSG");
        map.put("pkValue", mAcquisitionId);
        ApiService.createUserService().loadWfInfo(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object value) {
                        Gson gson = new Gson();
                        // Parsed the same way as the detail response: the generic object is turned
                        // into JSON and read back as AuditInfoModel.
                        auditInfoModel = gson.fromJson(gson.toJson(value), AuditInfoModel.class);
                        // A response that is not successful leaves the bar hidden, as getDetail
                        // left it, and shows a toast instead.
                        if (auditInfoModel.isSuccess()) {
                            List<String> btns = auditInfoModel.getObj().getBtns();
                            // An empty btns list also leaves the bar hidden. Otherwise each entry
                            // becomes one column and is later matched by key in
                            // mOnItemClickListener.
                            if (!CommonUtil.isEmpty(btns)) {
                                mViewLine.setVisibility(View.VISIBLE);
                                mLayoutButton.setVisibility(View.VISIBLE);
                                ButtonAdapter buttonAdapter = new ButtonAdapter(FieldAcquisitionDetailActivity.this, btns);
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);

                                // At the "财务" task, the bar is hidden again when the logged-in
                                // username equals SY_PREAPPROVUSERNAMES exactly. For example, if
                                // that field holds the current user's name, no buttons appear. Any
                                // other task name keeps the buttons.
                                switch (auditInfoModel.getObj().getTaskName()) {
                                    case "财务":
                                        String preApprovUserNames = acquisitionModel.getSY_PREAPPROVUSERNAMES();
                                        String username = LoginUtils.getInstance().getUserInfoModel().getUsername();
                                        if (TextUtils.equals(preApprovUserNames, username)) {
                                            mViewLine.setVisibility(View.GONE);
                                            mLayoutButton.setVisibility(View.GONE);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(FieldAcquisitionDetailActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Maps the button keys from btns to actions. Withdraw sends to_withdraw with the tag "同意".
     * Reject sends to_reject and return sends to_rollback, both with "不同意". Submit, urge and
     * cancel call their own methods, and unknown keys do nothing.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof String) {
                String button = (String) item;
                switch (button) {
                    case "wfSubmitBtn":
                        getTaskNext();
                        break;
                    case "wfPromptBtn":
                        urge();
                        break;
                    case "wfBackBtn":
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfRejectBtn":
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfReturnBtn":
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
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
     * 获取下一步任务
     */
    private void getTaskNext() {
        // Asks for the step after SY_CURRENTTASK in workflow workflowNum_2, passing two empty
        // extra arguments. Only the returned taskDefKey is used: it becomes the target for the
        // assignee lookup. The other callback values are ignored.
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_2.getKey(),
                acquisitionModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String type, String taskDefKey, String userCodes, String userNames, String conditionJson) {
                        loadTaskAssgine(taskDefKey);
                    }
                });
    }

    /**
     * 催办
     */
    private void urge() {
        // The dialog shows SY_PREAPPROVUSERNAMES. On confirm only the typed promptContext is used:
        // selectUser is not read, and the recipients are the record's pre-approver names and ids.
        // promptType asks for both the DWR and EMAIL channels.
        new UrgeUserDialog(this)
                .builder()
                .setPeopleTxt(acquisitionModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String selectUser, String promptContext) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("pdid", acquisitionModel.getSY_PDID());
                        params.put("piid", acquisitionModel.getSY_PIID());
                        params.put("promptType", "DWR,EMAIL");
                        params.put("promptContext", promptContext);
                        params.put("userNames", acquisitionModel.getSY_PREAPPROVUSERNAMES());
                        params.put("userIds", acquisitionModel.getSY_PREAPPROVUSERS());
                        doPrompt(params);
                    }
                }).show();
    }

    /**
     * Sends the prompt. On success it shows the server's obj text as a toast; a result without
     * success shows nothing here beyond DialogObserver's own handling.
     */
    private void doPrompt(Map<String, Object> param) {
        ApiService.createUserService()
                .doPrompt(param)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object value) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(value), ResultModel.class);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(FieldAcquisitionDetailActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Builds the base map before the dialog opens, with an empty targerTaskName. taskId,
     * currentTaskName, the opinion and submitType are added only when the user confirms. The
     * mapUser and content values from the dialog are not used. The request goes through
     * completeTask with type 2, so the success toast is "操作成功".
     */
    private void returnOrRetrieveDialog(String submitType, String config, String returnTag) {
        Map<String, Object> params = new HashMap<>();
        params.put("targerTaskName", "");
        params.put("pdid", acquisitionModel.getSY_PDID());
        params.put("piid", acquisitionModel.getSY_PIID());
        params.put("beanId", acquisitionModel.getNYYWXT_TJSG_ID());
        new ReviewProcessDialog(this).builder()
                .setConfig(config)
                .setReturnData(auditInfoModel.getObj().getTaskName(), returnTag)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> mapUser, String content, String opinionStr) {
                        params.put("taskId", auditInfoModel.getObj().getTaskId());
                        params.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        params.put("submitComments", opinionStr);
                        params.put("submitType", submitType);
                        completeTask(params, 2);
                    }
                }).show();
    }

    /**
     * Loads the assignees for the next step. taskId starts as SY_CURRENTTASK, but this same map is
     * later handed to reviewProcessDialog, which overwrites taskId with auditInfoModel's task id
     * before submitting. Edits to this map therefore affect the final completeTask request.
     */
    private void loadTaskAssgine(String targetTaskName) {
        Map<String, Object> params = new HashMap<>();
        params.put("taskId", acquisitionModel.getSY_CURRENTTASK());
        params.put("pdid", acquisitionModel.getSY_PDID());
        params.put("piid", acquisitionModel.getSY_PIID());
        params.put("beanId", acquisitionModel.getNYYWXT_TJSG_ID());
        params.put("targerTaskName", targetTaskName);
        ApiService.createUserService().loadTaskAssgine(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object value) {
                        Gson gson = new Gson();
                        // A successful lookup returns an assignee list. If the body cannot be
                        // parsed as a list, it is read as a ResultModel and its message is shown
                        // instead.
                        try {
                            List<ReviewProcessModel> models = gson.fromJson(gson.toJson(value), new TypeToken<ArrayList<ReviewProcessModel>>() {}.getType());
                            reviewProcessDialog(models, params);
                        } catch (Exception e) {
                            ResultModel resultModel = new Gson().fromJson(gson.toJson(value), ResultModel.class);
                            ToastUtils.showShortToast(FieldAcquisitionDetailActivity.this, resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Only the first assignee entry is passed to the dialog, and an empty list passes null. On
     * confirm, mapUser is merged after the task fields, so a matching key there would replace
     * taskId, currentTaskName or submitComments. submitType is put last, so it is always
     * "to_submit". type 1 selects the "审核成功" toast.
     */
    private void reviewProcessDialog(List<ReviewProcessModel> models, Map<String, Object> param) {
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(models)) {
            reviewProcessModel = models.get(0);
        }
        new ReviewProcessDialog(this).builder()
                .setConfig("审核")
                .setReviewProcessData(reviewProcessModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> mapUser, String content, String opinionStr) {
                        param.put("taskId", auditInfoModel.getObj().getTaskId());
                        param.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        param.put("submitComments", opinionStr);
                        param.putAll(mapUser);
                        param.put("submitType", "to_submit");
                        completeTask(param, 1);
                    }
                }).show();
    }

    /**
     * Sends the workflow step. The server message is always shown first. On success a second toast
     * is chosen by type: 1 gives "审核成功" and any other value gives "操作成功". The record is then
     * reloaded, so the button bar follows the new SY_AUDFLAG.
     */
    private void completeTask(Map<String, Object> param, int type) {
        ApiService.createUserService().completeTask(param)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object value) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(value), ResultModel.class);
                        ToastUtils.showShortToast(FieldAcquisitionDetailActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(FieldAcquisitionDetailActivity.this, type == 1 ? "审核成功" : "操作成功");
                            // These two events notify subscribers elsewhere in the app. They are
                            // posted before getDetail, so they fire even if the reload later
                            // fails.
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_field_acquisition"));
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
     * Cancels the whole process with a fixed comment and no confirmation dialog. On success it
     * posts the same two events as completeTask, then closes the screen instead of reloading.
     */
    private void callProcess() {
        Map<String, Object> params = new HashMap<>();
        params.put("pdid", acquisitionModel.getSY_PDID());
        params.put("piid", acquisitionModel.getSY_PIID());
        params.put("beanId", acquisitionModel.getNYYWXT_TJSG_ID());
        params.put("submitComments", "我要撤销流程");
        ApiService.createUserService().callProcess(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object value) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(value), ResultModel.class);
                        ToastUtils.showShortToast(FieldAcquisitionDetailActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(FieldAcquisitionDetailActivity.this, "撤销成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_field_acquisition"));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_field_acquisition_detail;
    }
}
