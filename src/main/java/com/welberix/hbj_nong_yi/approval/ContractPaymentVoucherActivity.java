/*
 * Shows one land-transfer payment record so the user can edit its payment time, amount and voucher
 * file, then save it or move it through an approval workflow. onInit reads the record key from the
 * intent extras and calls getDetail. getDetail fills the fields and replaces mRequestMap with
 * every field of the response, then calls loadWfInfo to build the action buttons. An uploaded
 * voucher is written into mRequestMap as "name*key", and save or submit sends that whole map back
 * through doUpdate. Workflow actions end in completeTask, which posts an EventBus message and
 * closes the screen. The buttons are installed only after both loads return, so paymentModel and
 * auditInfoModel are already set when any button handler runs.
 */
package com.welberix.hbj_nong_yi.approval;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.app.BCApplication;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.dialog.LoadDialog;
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
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.LandTransferPaymentModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.land.LandTransferPaymentDetailActivity;
import com.welberix.hbj_nong_yi.widget.DemoGridView;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.SelectManyPhotoDialog;
import com.welberix.hbj_nong_yi.widget.UrgeUserDialog;
import com.welberix.hbj_nong_yi.widget.UriUtil;
import com.lzy.imagepicker.bean.ImageItem;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 合同支付凭证
 */
public class ContractPaymentVoucherActivity extends BaseActivity implements View.OnClickListener{

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private TextView mTvPaymentTime;
    private EditText mEtPayPrice;
    private ImageView mIvDelPaymentVoucher;
    private TextView mTvPaymentVoucher;
    /**
     * Launcher for the system file picker. Its callback resolves the chosen Uri to a path and
     * uploads that file.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;
    /**
     * Kept in a field so onActivityResult can forward results to it. It stays null until
     * uploadLaunch has run once.
     */
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    /**
     * Progress dialog for uploads. Only the file-picker path shows it, but both the success and
     * the error path of uploadSimpleFile dismiss it.
     */
    private LoadDialog dialog;
    private DemoGridView mGvButton;
    /**
     * Record key taken from the "contract_id" extra. It stays null when the intent has no extras,
     * and is then sent as null to getInfoById and loadWfInfo.
     */
    private String pkValue;
    private LandTransferPaymentModel paymentModel;
    /**
     * Request body for doUpdate. getDetail replaces it with the full server record, so a save
     * sends back every loaded field with the edited ones overwritten.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    private AuditInfoModel auditInfoModel;

    /**
     * Dispatches on the label of the tapped button. "保存" is inserted locally at index 0 by
     * loadWfInfo, and the other labels come from the server. A label not listed here does nothing.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object obj = parent.getItemAtPosition(position);
            if (obj instanceof String){
                String name = (String) obj;

                switch (name){
                    case "保存":
                        // Type 1 saves and closes the screen. Type 2 saves and then opens the
                        // submit dialog with the saved record.
                        getCreateLandData(1);
                        break;
                    //提交
                    case "wfSubmitBtn":
                        getCreateLandData(2);
                        break;
                    //驳回
                    case "wfRejectBtn":
                        // The first argument becomes the workflow submitType, the second the
                        // dialog's config text, and the third the default comment passed to the
                        // dialog.
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    //退回
                    case "wfReturnBtn":
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    //催办
                    case "wfPromptBtn":
                        urge();
                        break;
                    //取回
                    case "wfBackBtn":
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                }
            }
        }
    };


    @Override
    protected int getContentLayout() {
        return R.layout.activity_contract_payment_voucher;
    }

    @Override
    protected void onInit() {
        // Must run first, because mTvHeading and the other views are used right below.
        initView();
        dialog = new LoadDialog.Builder(this)
                .setCancelable(true)
                .setCancelOutside(true)
                .setMessage("上传中...")
                .create();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            pkValue = bundle.getString("contract_id");
            String title = bundle.getString("title");
            mTvHeading.setText(title);
        }

        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");

        // Registered during onInit, because the Activity Result API requires registration before
        // the activity reaches STARTED.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data == null) {
                    return;
                }

                // A cancelled pick, or a result without data, returns early and uploads nothing.
                // An empty resolved path only shows a toast.
                String path = UriUtil.getPath(this, data.getData());
                if (!TextUtils.isEmpty(path)) {
                    dialog.show();
                    uploadSimpleFile(new File(path));
                } else {
                    ToastUtils.showShortToast(this,"文件路径获取失败");
                }
            }
        });

        // Starts the load chain: detail first, then workflow info from inside its callback.
        getDetail();
    }



    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvPaymentVoucher = findViewById(R.id.tv_payment_voucher);
        mIvBack.setOnClickListener(this);
        mTvPaymentVoucher.setOnClickListener(this);
        mTxtRight = findViewById(R.id.txt_right);
        mTxtRight.setOnClickListener(this);

        mTvPaymentTime = findViewById(R.id.tv_payment_time);
        mEtPayPrice = findViewById(R.id.et_pay_price);

        mTvPaymentTime.setOnClickListener(this);
        mEtPayPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Keeps at most two decimals. Example: "12.345" has its point at index 2, and 6 -
                // 1 - 2 = 3 > 2, so the text is cut to subSequence(0, 5) = "12.34". Calling
                // setText inside onTextChanged runs this watcher again on the new text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        mEtPayPrice.setText(s);
                        mEtPayPrice.setSelection(s.length());
                    }
                }
                // A leading "." gets a "0" in front, so the amount never starts with a bare point.
                if (s.toString().trim().startsWith(".")) {
                    s = "0" + s;
                    mEtPayPrice.setText(s);
                    mEtPayPrice.setSelection(mEtPayPrice.getText().length());
                }

                // Stops leading zeros before a digit. For "05", the character at index 1 is "5",
                // so the field is reset to "0" and the typed digit is dropped. "0.5" passes
                // because index 1 holds ".".
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mEtPayPrice.setText(s.subSequence(0, 1));
                        mEtPayPrice.setSelection(mEtPayPrice.getText().length());
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mIvDelPaymentVoucher = findViewById(R.id.iv_del_payment_voucher);
        mIvDelPaymentVoucher.setOnClickListener(this);
        mGvButton = findViewById(R.id.gv_button);
    }

    /**
     * Fetches the record by table code and pkValue. The response is an untyped object, so it is
     * turned back into JSON and parsed again.
     */
    private void getDetail(){
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode","NYYEXT_TDLZZF");
        map.put("pkValue", pkValue);
        ApiService.createUserService().getInfoById(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this){

                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        paymentModel = gson.fromJson(gson.toJson(o), LandTransferPaymentModel.class);
                        // Started here so that the workflow load always follows a successful
                        // detail load.
                        loadWfInfo();

                        // Parsing into a raw Map keeps every field the server sent, including ones
                        // that LandTransferPaymentModel does not model. Gson reads numbers in this
                        // map as Double.
                        mRequestMap = gson.fromJson(gson.toJson(o), Map.class);

                        mTvPaymentTime.setText(paymentModel.getTDLZZF_ZFSJ());
                        mEtPayPrice.setText(paymentModel.getTDLZZF_ZFJE());
                        mTvPaymentVoucher.setText(paymentModel.getTDLZZF_FKPZ());

                        // The voucher is stored as "name*key". The star is escaped because split
                        // takes a regex, and only the name is shown. Example: "a.jpg*k1" shows
                        // "a.jpg". The delete icon marks that a voucher is present.
                        if (!TextUtils.isEmpty(paymentModel.getTDLZZF_FKPZ())){
                            String[] split = paymentModel.getTDLZZF_FKPZ().split("\\*");
                            mTvPaymentVoucher.setText(split[0]);
                            mIvDelPaymentVoucher.setImageResource(R.mipmap.ic_img_delete);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }



    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_payment_time:

                try {
                    // The picked date is written as yyyy-MM-dd. A ParseException from building the
                    // picker is only printed, and no picker appears.
                    CommonUtil.initTimePicker(this, "支付时间", new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            mTvPaymentTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
                        }
                    });
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                break;

            case R.id.tv_payment_voucher:
                uploadLaunch();
                break;

            // The same icon does two jobs. With no voucher shown it opens the chooser. Otherwise
            // it clears the name, restores the drop-down icon and blanks TDLZZF_FKPZ, so
            // getCreateLandData then refuses to save until a new voucher is uploaded.
            case R.id.iv_del_payment_voucher:
                if (TextUtils.isEmpty(mTvPaymentVoucher.getText().toString().trim())){
                    uploadLaunch();
                }else {
                    mTvPaymentVoucher.setText("");
                    mIvDelPaymentVoucher.setImageResource(R.mipmap.icon_drop_down);
                    mRequestMap.put("TDLZZF_FKPZ","");
                }
                break;
            case R.id.txt_right:
                // Opens the detail screen with the same extras this screen received.
                startActivity(LandTransferPaymentDetailActivity.class,getIntent().getExtras());
                break;
        }
    }


    /**
     * Builds a new chooser dialog on every call. A single captured file is uploaded directly. The
     * multi-image callback ignores its list and opens the system picker for any file type instead,
     * so one file is uploaded each time and it replaces the previous voucher.
     */
    private void uploadLaunch(){
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, null)
                .builder().setSelectLimit(9).setGenderListener(new SelectManyPhotoDialog.OnClickListener() {

                    @Override
                    public void onPhoto(File file, Uri outputUri, Bitmap bitmap) {
                        uploadSimpleFile(file);

                    }

                    @Override
                    public void onPhoto(ArrayList<ImageItem> images) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("*/*");
                        registerForActivityResult.launch(intent);
                    }

                });
        mSelectManyPhotoDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the chooser dialog. Any exception is only printed, including the one
        // raised while the dialog is still null before uploadLaunch has run.
        try {
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 提交数据
     */
    private void getCreateLandData(int type) {

        // The check reads the displayed voucher name, not the map entry. Clearing through the
        // delete icon empties both.
        if (TextUtils.isEmpty(mTvPaymentVoucher.getText().toString().trim())){
            ToastUtils.showShortToast(this,"请上传支付凭证");
            return;
        }

        // Time and amount are copied as typed. Empty values are sent as empty strings.
        mRequestMap.put("TDLZZF_ZFSJ",mTvPaymentTime.getText().toString().trim());
        mRequestMap.put("TDLZZF_ZFJE",mEtPayPrice.getText().toString().trim());

        mRequestMap.put("funcCode","NYYEXT_TDLZZF");
        mRequestMap.put("tableCode","NYYEXT_TDLZZF");

        // Fixed configuration string, sent unchanged as codeGenFieldInfo with the update.
        String str = "[{\"code\":\"TDLZZF_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYYWXTTDLZZF\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"1\",\"bc\":1,\"zq\":\"WEEK\",\"\":\"\"}],\"funcId\":\"ogTiQ3FlmuDg9UprTHx\",\"funcCode\":\"NYYEXT_TDLZZF\",\"funcName\":\"\\u571f\\u5730\\u6d41\\u8f6c\\u652f\\u4ed8\",\"tableCode\":\"NYYEXT_TDLZZF\"}]";
        mRequestMap.put("codeGenFieldInfo",str);

        ApiService.createUserService().doUpdate(mRequestMap)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel result = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // On success, the returned obj is parsed as the saved record, and
                        // listeners of "create_sign_contract" are notified before the screen
                        // closes or the submit continues. On failure the screen stays open, and
                        // the server message is shown only if it is non-empty.
                        if (result.success){

                            LandTransferPaymentModel model = gson.fromJson(gson.toJson(result.obj), LandTransferPaymentModel.class);
                            EventBus.getDefault().post(new MessageEvent("create_sign_contract"));

                            if (type == 1){
                                finish();
                            }else {
                                loadTaskAssgine(model);
                            }
                        }else {
                            if (!TextUtils.isEmpty(result.message)){
                                ToastUtils.showShortToast(BCApplication.getApplication(), result.message);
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
     * Loads the workflow state for the same record. auditInfoModel is kept for the task id and
     * task names used later by the workflow dialogs.
     */
    private void loadWfInfo() {

        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYEXT_TDLZZF");
        map.put("pkValue", pkValue);
        ApiService.createUserService().loadWfInfo(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(o), AuditInfoModel.class);
                        if (auditInfoModel.isSuccess()) {


                            List<String> btnList = auditInfoModel.getObj().getBtns();


                            // When the server returns no buttons, nothing is installed, not even
                            // "保存", so the screen offers no actions.
                            if (!CommonUtil.isEmpty(btnList)) {
                                // Inserts the local save label at position 0 of the server's list,
                                // which becomes item 0 of the grid.
                                btnList.add(0,"保存");
                                ButtonAdapter buttonAdapter = new ButtonAdapter(ContractPaymentVoucherActivity.this, btnList);
                                // One column per button, so all buttons sit in a single row.
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            }

                        } else {
                            ToastUtils.showShortToast(ContractPaymentVoucherActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }


    private void urge(){

        // The dialog shows the pre-approver names from the loaded record. On confirm, a prompt is
        // sent to those users by "DWR,EMAIL" with the text the user typed.
        UrgeUserDialog urgeUserDialog = new UrgeUserDialog(this).builder()
                .setPeopleTxt(paymentModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String peopleTxt, String cueTxt) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("pdid", paymentModel.getSY_PDID());
                        map.put("piid", paymentModel.getSY_PIID());
                        map.put("promptType", "DWR,EMAIL");
                        map.put("promptContext", cueTxt);
                        map.put("userNames", paymentModel.getSY_PREAPPROVUSERNAMES());
                        map.put("userIds", paymentModel.getSY_PREAPPROVUSERS());
                        doPrompt(map);
                    }
                });
        urgeUserDialog.show();
    }


    /**
     * On success the server's obj is shown as a toast. A failed result shows nothing here.
     */
    private void doPrompt(Map<String, Object> map) {
        ApiService.createUserService().doPrompt(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel result = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (result.success){
                            ToastUtils.showShortToast(ContractPaymentVoucherActivity.this,result.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 驳回、退回、取回
     */
    private void returnOrRetrieveDialog(String type, String config, String comments) {

        // Shared fields for reject, return and withdraw. targerTaskName is sent empty, and the key
        // is spelled as the server receives it.
        Map<String, Object> m = new HashMap<>();
        m.put("targerTaskName", "");
        m.put("pdid", paymentModel.getSY_PDID());
        m.put("piid", paymentModel.getSY_PIID());
        m.put("beanId", paymentModel.getNYYEXT_TDLZZF_ID());

        new ReviewProcessDialog(ContractPaymentVoucherActivity.this).builder()
                .setConfig(config)
                .setReturnData(auditInfoModel.getObj().getTaskName(), comments)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String s, String comments) {
                        // The task id and current task name are read from auditInfoModel when the
                        // user confirms. Type 2 makes completeTask report "操作成功".
                        m.put("taskId", auditInfoModel.getObj().getTaskId());
                        m.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        m.put("submitComments", comments);
                        m.put("submitType", type);
                        completeTask(m, 2);
                    }
                }).show();

    }


    /**
     * Builds the submit request from the record returned by the save, with "入库" as the target task
     * name.
     */
    private void loadTaskAssgine(LandTransferPaymentModel model) {
        Map<String, Object> m = new HashMap<>();
        m.put("targerTaskName", "入库");
        m.put("taskId", model.getSY_CURRENTTASK());
        m.put("pdid", model.getSY_PDID());
        m.put("piid", model.getSY_PIID());
        m.put("beanId", model.getNYYEXT_TDLZZF_ID());
        reviewProcessDialog(null, m);
    }

    /**
     * The only caller passes null, so reviewProcessModel stays null here.
     */
    private void reviewProcessDialog(List<ReviewProcessModel> list, Map<String, Object> m) {
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(list)){
            reviewProcessModel = list.get(0);
        }
        new ReviewProcessDialog(ContractPaymentVoucherActivity.this).builder().
                setConfig("审核")
                .setReviewProcessData(reviewProcessModel, "完成支付")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String s, String comments) {
                        // These entries replace the taskId set by loadTaskAssgine with the one
                        // from auditInfoModel.
                        m.put("taskId", auditInfoModel.getObj().getTaskId());
                        m.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        m.put("submitComments", comments);
                        // putAll runs after the fixed fields, so keys returned by the dialog
                        // override them. submitType is set afterwards, so it is always
                        // "to_submit".
                        m.putAll(map);
                        m.put("submitType", "to_submit");
                        completeTask(m, 1);
                    }
                }).show();
    }

    /**
     * The server message is always shown first. Only on success does a second toast follow, "审核成功"
     * for type 1 and "操作成功" otherwise, then the "approval" event is posted and the screen closes.
     * On failure the screen stays open.
     */
    private void completeTask(Map<String, Object> map, int type) {
        ApiService.createUserService().completeTask(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel result = gson.fromJson(gson.toJson(o), ResultModel.class);
                        ToastUtils.showShortToast(ContractPaymentVoucherActivity.this, result.message);

                        if (result.success) {
                            ToastUtils.showShortToast(ContractPaymentVoucherActivity.this, type == 1 ? "审核成功" : "操作成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            finish();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Sends the file as one multipart part named "files" under its own file name. The map argument
     * is sent with no entries.
     */
    private void uploadSimpleFile(File file) {

        HashMap<String, RequestBody> requestBodyHashMap = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), requestBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiService.createUserService().fileUpload(requestBodyHashMap, parts)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // Dismissed before the result is checked, so the progress dialog closes on
                        // both success and failure.
                        dialog.dismiss();
                        if (resultModel.success) {

                            Gson gson1 = new Gson();
                            // obj is read as a list of uploaded files, and only the first entry is
                            // used.
                            List<UploadPicModel> picModel = gson1.fromJson(gson.toJson(resultModel.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                            }.getType());
                            UploadPicModel pic = picModel.get(0);

                            HarvestFileModel fileModel = new HarvestFileModel();
                            fileModel.setId(pic.getFileKey());
                            fileModel.setPath(pic.getFileKey());
                            fileModel.setName(pic.getRelName());
                            mTvPaymentVoucher.setText(pic.getRelName());

                            // Stored in the same "name*key" form that getDetail splits for
                            // display, so a later save persists this voucher.
                            mRequestMap.put("TDLZZF_FKPZ",pic.getRelName() + "*" + pic.getFileKey());

                            mIvDelPaymentVoucher.setImageResource(R.mipmap.ic_img_delete);
                        } else {
                            ToastUtils.showShortToast(ContractPaymentVoucherActivity.this, "上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Also dismissed on a network error, so the progress dialog never stays
                        // open after a failed upload.
                        dialog.dismiss();
                    }
                });
    }
}
