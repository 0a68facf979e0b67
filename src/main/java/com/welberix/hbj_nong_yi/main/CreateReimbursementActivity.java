/*
 * Screen for creating or editing an expense reimbursement and then submitting it into an approval
 * workflow. It opens in edit mode when the intent extras carry an id: getDetail fills the form,
 * and later saves go to doUpdate instead of doSave. Picks and uploads add the expense-subject code
 * and attachment reference to the shared mRequestMap, and getCreateData adds the typed fields.
 * "Previous" saves and closes. "Save" saves, then runs getTaskNext, loadTaskAssgine, the reviewer
 * dialog and sponsorProcess in that order, each step starting from the previous step's success
 * callback.
 */
package com.welberix.hbj_nong_yi.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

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
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.ReimbursementModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.widget.IndustryTypeDialog;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.SelectManyPhotoDialog;
import com.welberix.hbj_nong_yi.widget.UriUtil;
import com.welberix.hbj_nong_yi.widget.bankEdit.BankNumEditText;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/***
 * @function 创建费用报销
 */
public class CreateReimbursementActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View references are filled once by initView and read by the click handlers and the network
     * callbacks below.
     */
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvExpenseAccount;   //费用科目
    private EditText mEtReimbursement;  //报销金额
    private EditText mEtReason;  //事由
    private EditText mEtPayee;  //收款人
    private BankNumEditText mEtReceivingAccount;  //收款账号

    private EditText mEtBankPayment;  //银行支行
    private TextView mTvFile;  //附件
    private TextView mTvPrevious;  //上一步
    private TextView mTvSave;  //保存
    private EditText mEtBankName;  //银行名称
    /**
     * Null or empty means create mode. It is set from the intent extras, or from the server reply
     * after the first successful doSave, so a later save on this same screen becomes an update.
     */
    private String mReimbursementId;  //费用报销id
    /**
     * Request body shared by every step. BX_FYKM and BX_FJ are put here when the user picks or
     * uploads, and getCreateData adds the rest just before sending. Clearing the attachment puts
     * an empty BX_FJ rather than removing the key.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    /**
     * Progress dialog shown only while a file picked through the document picker uploads;
     * uploadSimpleFile dismisses it on both success and error.
     */
    private LoadDialog dialog;
    /**
     * Launcher for the system document picker. The Activity Result API requires registration
     * before the activity is started, so onInit sets it up instead of the click path.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;
    private ImageView mIvDelFile;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_reimbursement;
    }

    /**
     * Builds the views first so that getDetail's callback can write into them, then loads the
     * record if an id was passed.
     */
    @Override
    protected void onInit() {
        initView();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mReimbursementId = extras.getString("reimbursement_id");
            getDetail();
        }
        dialog = new LoadDialog.Builder(this)
                .setCancelable(true)
                .setCancelOutside(true)
                .setMessage("上传中...")
                .create();
        mTvHeading.setText("创建费用报销");

        /***绑定回调用于获取资源库的文件*/
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only an OK result with data is handled; a cancel or null intent leaves the
                    // attachment unchanged. An empty resolved path shows a toast and skips the
                    // upload.
                    if (result.getResultCode() == RESULT_OK) {
                        Intent intent = result.getData();
                        if (intent == null) return;
                        //用于获取手机物理存储上所选文件的真实路径
                        String path = UriUtil.getPath(this, intent.getData());
                        if (!TextUtils.isEmpty(path)) {
                            dialog.show();
                            File file = new File(path);
                            uploadSimpleFile(file);
                        } else {
                            ToastUtils.showShortToast(this, "文件路径获取失败");
                        }
                    }
                });
    }

    /***
     * @function 初始化控件
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvExpenseAccount = findViewById(R.id.tv_expense_account);
        mEtReimbursement = findViewById(R.id.et_reimbursement);
        mEtReason = findViewById(R.id.et_reason);
        mEtPayee = findViewById(R.id.et_payee);
        mEtReceivingAccount = findViewById(R.id.et_receiving_account);
        mEtBankPayment = findViewById(R.id.et_bank_payment);
        mTvFile = findViewById(R.id.tv_file);
        mTvPrevious = findViewById(R.id.tv_previous);
        mTvSave = findViewById(R.id.tv_save);
        mEtBankName = findViewById(R.id.et_bank_name);

        mIvBack.setOnClickListener(this);
        mTvExpenseAccount.setOnClickListener(this);
        mTvFile.setOnClickListener(this);
        mTvPrevious.setOnClickListener(this);
        mTvSave.setOnClickListener(this);

        // Normalises the amount on each keystroke; setText inside the watcher fires the watcher
        // again with the corrected text.
        mEtReimbursement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //小数点后最多保留两位
                if (s.toString().contains(".")) {
                    // Counts digits after the point. For example, "12.345" has its point at index
                    // 2, and 6 - 1 - 2 = 3 > 2, so the text is cut to index 2 + 3 and becomes
                    // "12.34", with the cursor moved to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        mEtReimbursement.setText(s);
                        mEtReimbursement.setSelection(s.length());
                    }
                }
                // A leading "." gets a "0" in front, so the amount never starts with a point.
                if (s.toString().trim().startsWith(".")) {
                    s = "0" + s;
                    mEtReimbursement.setText(s);
                    mEtReimbursement.setSelection(mEtReimbursement.getText().length());
                }

                // A leading zero may only be followed by a point. For example, "05" has '5' at
                // index 1, so the text is reset to "0"; "0.5" is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mEtReimbursement.setText(s.subSequence(0, 1));
                        mEtReimbursement.setSelection(mEtReimbursement.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        // The account field reports a looked-up bank name, which fills the bank-name field. Lookup
        // failures show a toast only once more than six characters are typed, so short partial
        // input does not raise errors.
        mEtReceivingAccount.setBankNameListener(new BankNumEditText.BankNameListener() {
            @Override
            public void success(String bankName) {
                mEtBankName.setText(bankName);
            }

            @Override
            public void failure(int code, String msg) {

                if (mEtReceivingAccount.length() > 6) {
                    ToastUtils.showShortToast(CreateReimbursementActivity.this, msg);
                }

            }
        });

        mIvDelFile = findViewById(R.id.iv_del_file);
        mIvDelFile.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // One button with two roles, keyed on whether the attachment label is empty. Empty
            // opens the upload picker; otherwise it clears the label and BX_FJ and resets the icon
            // that uploadSimpleFile switched to the delete image.
            case R.id.iv_del_file:  //无附件时上传，有附件时删除
                if (TextUtils.isEmpty(mTvFile.getText().toString().trim())) {
                    uploadLaunch();
                } else {
                    mTvFile.setText("");
                    mIvDelFile.setImageResource(R.mipmap.icon_drop_down);
                    mRequestMap.put("BX_FJ", "");
                }
                break;
            case R.id.tv_expense_account:  //费用科目
                // Loads the expense-subject dictionary each time the field is tapped and passes
                // the current label so the dialog can mark it. Choosing an item shows its text but
                // stores its code under BX_FYKM.
                RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_FYBXLX", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> dataArray) {

                        new IndustryTypeDialog(CreateReimbursementActivity.this)
                                .builder()
                                .setTitle("费用科目")
                                .setContent(dataArray, ((TextView) v).getText().toString().trim())
                                .setClickListener(new IndustryTypeDialog.OnClickListener() {
                                    @Override
                                    public void onChoose(int position, WordbookModel dataItem) {

                                        mTvExpenseAccount.setText(dataItem.getText());
                                        mRequestMap.put("BX_FYKM", dataItem.getCode());  //费用科目
                                    }
                                })
                                .show();
                    }
                });
                break;
            case R.id.tv_file:   //上传附件
                uploadLaunch();
                break;
            // Both buttons save through getCreateData: 1 finishes after saving, 2 continues into
            // the approval workflow.
            case R.id.tv_previous:    //上一步
                getCreateData(1);
                break;
            case R.id.tv_save:  //保存
                getCreateData(2);
                break;
            default:
                break;
        }
    }

    /***
     * @function 上传文件
     */
    private void uploadLaunch() {
        // Opens the photo dialog with the current BX_FJ value for preview and a limit of nine. A
        // single captured photo uploads at once. The multi-image callback instead opens the system
        // document picker for any file type, and its result arrives in the launcher registered in
        // onInit.
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, null)
                .builder()
                .setLookPhoto(mRequestMap.get("BX_FJ"))
                .setSelectLimit(9)
                .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                    @Override
                    public void onPhoto(File path, Uri imageUri, Bitmap bitmap) {
                        uploadSimpleFile(path);
                    }

                    @Override
                    public void onPhoto(ArrayList<ImageItem> images) {
                        Intent intent;
                        // ACTION_OPEN_DOCUMENT exists only from API 19 (KitKat), so older systems
                        // fall back to ACTION_GET_CONTENT.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                            intent = new Intent(Intent.ACTION_GET_CONTENT);
                        } else {
                            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        }
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("*/*");
                        registerForActivityResult.launch(intent);
                    }
                });
        mSelectManyPhotoDialog.show();
    }

    /***
     * @function 查询费用报销的详情
     */
    private void getDetail() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_OA_BX");
        requestMap.put("pkValue", mReimbursementId);
        // Fetches one row of table NYYWXT_OA_BX by primary key and is bound to DESTROY so the
        // callback does not touch views after the screen is gone.
        ApiService.createUserService().getInfoById(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        // The response arrives as a generic object, so it is serialised back to
                        // JSON and parsed as ReimbursementModel.
                        ReimbursementModel detailModel = gson.fromJson(gson.toJson(response), ReimbursementModel.class);

                        // The raw subject code is shown first. The dictionary callback below
                        // replaces it with the readable text and sets BX_FYKM only when a
                        // dictionary code matches; with no match the label keeps the code and the
                        // map gets no BX_FYKM from this path.
                        mTvExpenseAccount.setText(detailModel.getBX_FYKM());  //费用科目
                        mEtReimbursement.setText(detailModel.getBX_BXJE());  //报销金额
                        mEtReason.setText(detailModel.getBX_SY());   //事由
                        mEtPayee.setText(detailModel.getBX_SKR());  //收款人
                        mEtReceivingAccount.setText(detailModel.getBX_SKZH()); //收款账号
                        mEtBankPayment.setText(detailModel.getBX_YXZX()); //银行支行
                        mEtBankName.setText(detailModel.getBX_YXMC());  //银行名称

                        RequestUtil.getInstance().loadDataDictionary(CreateReimbursementActivity.this, "NYYWXT_FYBXLX", new RequestUtil.OnRequestCallback() {
                            @Override
                            public void onSuccess(List<WordbookModel> dataArray) {

                                for (int i = 0; i < dataArray.size(); i++) {
                                    WordbookModel dataItem = dataArray.get(i);
                                    if (dataItem.getCode().equals(detailModel.getBX_FYKM())) {
                                        mTvExpenseAccount.setText(dataItem.getText());  //费用科目
                                        mRequestMap.put("BX_FYKM", dataItem.getCode());
                                    }

                                }
                            }
                        });
                        // BX_FJ is stored as name*key, for example "a.pdf*k1". The label shows
                        // only the part before the first "*" ("a.pdf"), while the map keeps the
                        // full value so a resave sends it unchanged.
                        mTvFile.setText(detailModel.getBX_FJ());  //附件
                        if (!TextUtils.isEmpty(detailModel.getBX_FJ())) {
                            String[] split = detailModel.getBX_FJ().split("\\*");
                            mTvFile.setText(split[0]);
                            mRequestMap.put("BX_FJ", detailModel.getBX_FJ());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /***
     * @function 创建费用报销
     */
    private void getCreateData(int requestType) {
        // Only the amount and an attachment are required. Reason, payee, account and bank fields
        // are sent as trimmed text even when empty, and BX_FYKM is sent only if a subject was
        // chosen or matched.
        String et_reimbursement = mEtReimbursement.getText().toString().trim();
        if (TextUtils.isEmpty(et_reimbursement)) {
            ToastUtils.showShortToast(this, "请输入报销金额");
            return;
        }

        if (TextUtils.isEmpty(mTvFile.getText().toString().trim())) {
            ToastUtils.showShortToast(this, "请上传附件");
            return;
        }
        mRequestMap.put("funcCode", "NYYWXT_OA_BX");  //费用报销
        mRequestMap.put("tableCode", "NYYWXT_OA_BX");
        mRequestMap.put("BX_BXJE", et_reimbursement);  //报销金额
        mRequestMap.put("BX_SY", mEtReason.getText().toString().trim());  //事由
        mRequestMap.put("BX_SKR", mEtPayee.getText().toString().trim());  //收款人
        mRequestMap.put("BX_SKZH", mEtReceivingAccount.getText().toString().trim());  //收款账号
        mRequestMap.put("BX_YXMC", mEtBankName.getText().toString().trim());  //银行名称
        mRequestMap.put("BX_YXZX", mEtBankPayment.getText().toString().trim());  //银行支行

        Observable observable;
        // An existing id chooses doUpdate and must also be sent as NYYWXT_OA_BX_ID; without an id
        // the record goes through doSave.
        if (!TextUtils.isEmpty(mReimbursementId)) {
            mRequestMap.put("NYYWXT_OA_BX_ID", mReimbursementId);  //费用报销id
            observable = ApiService.createUserService().doUpdate(mRequestMap);
        } else {
            observable = ApiService.createUserService().doSave(mRequestMap);
        }
        observable
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(response), ResultModel.class);
                        // On success the saved record is parsed from model.obj. Its id is kept
                        // only when none was known, so a retried "Save" after a workflow failure
                        // updates the same record instead of creating another.
                        if (model.success) {

                            ReimbursementModel dataItem = gson.fromJson(gson.toJson(model.obj), ReimbursementModel.class);
                            if (TextUtils.isEmpty(mReimbursementId)) {
                                mReimbursementId = dataItem.getNYYWXT_OA_BX_ID();
                            }
                            // Posted after every successful save, for both buttons, so subscribers
                            // of "create_reimbursement" learn of the change even when the workflow
                            // step later fails.
                            EventBus.getDefault().post(new MessageEvent("create_reimbursement"));
                            if (requestType == 1) {  //上一步
                                finish();
                            } else {   //保存
                                getTaskNext(dataItem);

                            }

                        } else {
                            if (!TextUtils.isEmpty(model.message)) {
                                // Server failures show the server message only when it is
                                // non-empty; the application context is used for this toast.
                                ToastUtils.showShortToast(BCApplication.getApplication(), model.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /***
     * @function 接口查询下一个流程
     */
    private void getTaskNext(ReimbursementModel dataItem) {
        // The current username picks the workflow step names. For "总经理" the steps are "财务检查" and
        // "董事长"; for "董事长" they are "财务检查" and "总经理审批"; any other user gets "财务合规检查" and "总经理审批".
        String string = LoginUtils.getInstance().getUserInfoModel().getUsername();
        RequestUtil.getInstance().getProcessNextOne(this,
                WorkflowNum.workflowNum_1.getKey(),
                "",
                "总经理".equals(string) || "董事长".equals(string) ? "财务检查" : "财务合规检查",
                "总经理".equals(string) ? "董事长" : "总经理审批",
                new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String taskId, String targetTaskName, String startTaskName, String targerTransition, String taskDefinitionKey) {

                        // The callback's startTaskName is passed in the pdid position, and the
                        // saved record's id becomes the bean id.
                        loadTaskAssgine(dataItem.getNYYWXT_OA_BX_ID(), taskId, targetTaskName, startTaskName, targerTransition);

                    }
                });
    }


    /***
     * @function 查询提交任务审批人
     */
    private void loadTaskAssgine(String schemeId, String taskId, String targerTaskName, String pdid, String targerTransition) {

        // This map is also the request later sent by sponsorProcess, so keys put here and in the
        // reviewer dialog travel on to that call.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", targerTaskName);
        requestMap.put("taskId", taskId);
        requestMap.put("pdid", pdid);
        requestMap.put("beanId", schemeId);  //费用报销id

        ApiService.createUserService().loadTaskAssgine(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        try {
                            // The reply is read as a reviewer list. If it has another shape, Gson
                            // throws, and the catch reads it as a ResultModel and shows its
                            // message.
                            List<ReviewProcessModel> reviewArray = gson.fromJson(gson.toJson(response), new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());
                            // The transition name is added only when the workflow lookup returned
                            // one, so an empty value is never submitted.
                            if (!TextUtils.isEmpty(targerTransition)) {
                                requestMap.put("targerTransition", targerTransition);
                            }
                            reviewProcessDialog(reviewArray, requestMap);

                        } catch (Exception e) {
                            ResultModel model = new Gson().fromJson(gson.toJson(response), ResultModel.class);
                            ToastUtils.showShortToast(CreateReimbursementActivity.this, model.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /***
     * @function 选择审核人
     */
    private void reviewProcessDialog(List<ReviewProcessModel> reviewArray, Map<String, Object> requestMap) {
        // Only the first reviewer returned is handed to the dialog; an empty or missing list
        // passes null.
        ReviewProcessModel bean = null;
        if (!CommonUtil.isEmpty(reviewArray)) {
            bean = reviewArray.get(0);
        }

        new ReviewProcessDialog(CreateReimbursementActivity.this)
                .builder()
                .setConfig("审核")
                .setReviewProcessData(bean, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> review, String reviewId, String comments) {
                        // taskId is blanked, and the dialog's own entries are merged with putAll,
                        // so any key the dialog returns replaces the value set in loadTaskAssgine.
                        requestMap.put("taskId", "");
                        requestMap.put("submitComments", comments);
                        LoginUtils.getInstance().getUserInfoModel().getUsername();

                        requestMap.putAll(review);
                        requestMap.put("submitType", "to_submit");
                        sponsorProcess(requestMap);
                    }
                })
                .show();
    }

    /***
     * @function 发起任务
     */
    private void sponsorProcess(Map<String, Object> requestMap) {
        // Sends the assembled request to start the approval. The server message is always toasted;
        // success adds a second toast, posts the same refresh event as saving, and closes the
        // screen.
        ApiService.createUserService().sponsorProcess(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {

                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(response), ResultModel.class);
                        ToastUtils.showShortToast(CreateReimbursementActivity.this, model.message);
                        if (model.success) {  //发起成功

                            ToastUtils.showShortToast(CreateReimbursementActivity.this, "发起成功");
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

    /**
     * 上传文件
     *
     * @param file 要上传的附件
     */
    private void uploadSimpleFile(File file) {
        // The file goes as a single multipart part named "files" together with an empty parameter
        // map.
        HashMap<String, RequestBody> params = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), requestBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiService.createUserService().fileUpload(params, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(response), ResultModel.class);
                        // The progress dialog is dismissed before the result is checked, so it
                        // closes on both success and a failed reply.
                        CreateReimbursementActivity.this.dialog.dismiss();
                        if (model.success) {  //上传成功
                            List<UploadPicModel> items = new Gson().fromJson(gson.toJson(model.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                            }.getType());
                            // Only the first uploaded item is used. Its real name fills the label,
                            // and name plus "*" plus file key becomes BX_FJ, the format getDetail
                            // splits on.
                            UploadPicModel picModel = items.get(0);
                            HarvestFileModel fileItem = new HarvestFileModel();
                            fileItem.setId(picModel.getFileKey());
                            fileItem.setPath(picModel.getFileKey());
                            fileItem.setName(picModel.getRelName());

                            mTvFile.setText(picModel.getRelName());

                            mRequestMap.put("BX_FJ", picModel.getRelName() + "*" + picModel.getFileKey());
                            // The delete icon tells the iv_del_file handler to clear on its next
                            // tap instead of uploading.
                            mIvDelFile.setImageResource(R.mipmap.ic_img_delete);
                        } else {
                            ToastUtils.showShortToast(CreateReimbursementActivity.this, "上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        CreateReimbursementActivity.this.dialog.dismiss();
                    }
                });
    }

    /**
     * Passes results on to the photo dialog, which handles its own camera and gallery requests.
     * Any exception, including when uploadLaunch has not yet created the dialog, is printed and
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
