/*
 * Drives a screen that creates or edits one payment application record: when the launching intent
 * has extras, the stored record is loaded and fills the form. The payment-item, land and
 * attachment pickers write their choices both to views and to the shared mRequestMap.
 * createPayApplication completes that map from the text fields and sends it as a save or an
 * update. The tv_previous action saves and closes, while tv_save saves and then runs a review
 * workflow chain: next-task lookup, assignee load, review dialog, then process start. One
 * ActivityResultLauncher serves both the document picker and the land chooser, and its callback
 * tells them apart by result code.
 */
package com.welberix.hbj_nong_yi.plant;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.welberix.hbj_nong_yi.bean.PayApplicationModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.land.ChooseLandActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.widget.IndustryTypeDialog;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.SelectManyPhotoDialog;
import com.welberix.hbj_nong_yi.widget.UriUtil;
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

/**
 * Describe: 创建新的支付申请
 */
public class CreatePayApplicationActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvPayment;
    private TextView mTvAssociatedLand;
    private TextView mTvUpdatingFiles;
    private EditText mEtPayPrice;
    private EditText mEtPayeeName;
    private EditText mEtBankAccountNumber;
    private EditText mEtBranchName;
    private TextView mTvPrevious;
    private TextView mTvSave;
    private ImageView mIvDelUpdatingFiles;
    /**
     * Created on each uploadLaunch call and stays null until the first one; onActivityResult
     * forwards results to it.
     */
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    /**
     * Form state sent by createPayApplication. It lives as long as the activity, so values set
     * earlier (attachment, payment code, record id) carry over into every later save; each put
     * replaces the earlier value for that key.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    /**
     * Null or empty means a new record, so createPayApplication calls doSave. After a successful
     * save it holds the returned id, so any later save goes through doUpdate.
     */
    private String mPayApplicationId;
    /**
     * Upload progress dialog. The document-picker path shows it, and uploadSimpleFile dismisses it
     * on both success and error.
     */
    private LoadDialog dialog;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_pay_application;
    }

    @Override
    protected void onInit() {
        initView();

        // Any extras bundle puts the screen in edit mode, and getDetail is called with whatever
        // pay_application_id holds.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPayApplicationId = bundle.getString("pay_application_id");

            getDetail();
        }

        dialog = new LoadDialog.Builder(this)
                .setCancelable(true)
                .setCancelOutside(true)
                .setMessage("上传中...")
                .create();

        mTvHeading.setText("创建支付申请");
        // One launcher handles two results. RESULT_OK carries a document Uri from the picker
        // opened in uploadLaunch. Result code 2005 carries a "choose" extra whose text becomes the
        // associated land.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent intent = result.getData();
                if (intent == null) {
                    return;
                }
                // UriUtil.getPath turns the returned Uri into a file path. If the path is empty,
                // nothing is uploaded and a toast is shown instead.
                String path = UriUtil.getPath(this, intent.getData());
                if (!TextUtils.isEmpty(path)) {
                    // Shown before the upload starts, because uploadSimpleFile dismisses it when
                    // the request ends.
                    dialog.show();
                    uploadSimpleFile(new File(path));
                } else {
                    ToastUtils.showShortToast(this, "文件路径获取失败");
                }
            } else if (result.getResultCode() == 2005) {
                Intent data = result.getData();
                if (data.getExtras() != null) {
                    String choose = data.getExtras().getString("choose");
                    mTvAssociatedLand.setText(choose);
                }
            }
        });
    }

    private ActivityResultLauncher<Intent> registerForActivityResult;

    /**
     * Loads the stored record by table code and primary key and copies its values into the views
     * and into mRequestMap. Saving without any edits therefore sends the same attachment and
     * payment code back.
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
                        // The response arrives as an untyped Object, so it is serialised back to
                        // JSON and parsed into the model. Every response handler in this class
                        // uses the same round trip.
                        PayApplicationModel model = gson.fromJson(gson.toJson(o), PayApplicationModel.class);

                        if (!TextUtils.isEmpty(model.getZFSQ_FJSC())) {
                            // The stored attachment value has the form name*key. split takes a
                            // regex, so the asterisk is escaped, and only the part before the
                            // first asterisk is shown; for example "a.pdf*k1" displays "a.pdf".
                            String[] split1 = model.getZFSQ_FJSC().split("\\*");
                            mTvUpdatingFiles.setText(split1[0]);
                            mRequestMap.put("ZFSQ_FJSC", model.getZFSQ_FJSC());
                            mIvDelUpdatingFiles.setImageResource(R.mipmap.ic_img_delete);
                        }
                        // The raw code is shown first. It is replaced by its dictionary text only
                        // if an entry's code matches, so with no match the code stays visible. The
                        // map keeps the code, or an empty string when none is stored.
                        mTvPayment.setText(model.getZFSQ_ZFKX());
                        mRequestMap.put("ZFSQ_ZFKX", TextUtils.isEmpty(model.getZFSQ_ZFKX()) ? "" : model.getZFSQ_ZFKX());
                        RequestUtil.getInstance().loadDataDictionary(CreatePayApplicationActivity.this, "NYYWXT_ZZZFZL", new RequestUtil.OnRequestCallback() {
                            @Override
                            public void onSuccess(List<WordbookModel> list) {
                                // Every matching entry overwrites the text, so if codes repeat the
                                // last match wins.
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getCode().equals(model.getZFSQ_ZFKX())) {
                                        mTvPayment.setText(list.get(i).getText());
                                    }
                                }
                            }
                        });
                        // These fields are only filled in the views. createPayApplication reads
                        // them back from the views at save time, not from the model.
                        mEtPayPrice.setText(model.getZFSQ_ZFJG());
                        mEtPayeeName.setText(model.getZFSQ_SKXM());
                        mEtBankAccountNumber.setText(model.getZFSQ_SKYXZH());
                        mEtBranchName.setText(model.getZFSQ_ZXMC());
                        mTvAssociatedLand.setText(model.getZFSQ_GLTD());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Binds the views and routes every clickable one, including the delete icon, to onClick.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvPayment = findViewById(R.id.tv_payment);
        mTvAssociatedLand = findViewById(R.id.tv_associated_land);
        mTvUpdatingFiles = findViewById(R.id.tv_updating_files);
        mTvPrevious = findViewById(R.id.tv_previous);
        mTvSave = findViewById(R.id.tv_save);

        mIvBack.setOnClickListener(this);
        mTvPayment.setOnClickListener(this);
        mTvAssociatedLand.setOnClickListener(this);
        mTvUpdatingFiles.setOnClickListener(this);
        mTvPrevious.setOnClickListener(this);
        mTvSave.setOnClickListener(this);

        mEtPayPrice = findViewById(R.id.et_pay_price);
        mEtPayeeName = findViewById(R.id.et_payee_name);
        mEtBankAccountNumber = findViewById(R.id.et_bank_account_number);
        mEtBranchName = findViewById(R.id.et_branch_name);
        mIvDelUpdatingFiles = findViewById(R.id.iv_del_updating_files);
        mIvDelUpdatingFiles.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_del_updating_files:
                // The icon toggles between two actions. With no file name shown it opens the
                // picker. Otherwise it clears the name, switches back to the drop-down icon and
                // stores an empty attachment value, so the next save sends an empty attachment.
                if (TextUtils.isEmpty(mTvUpdatingFiles.getText().toString().trim())) {
                    uploadLaunch();
                } else {
                    mTvUpdatingFiles.setText("");
                    mIvDelUpdatingFiles.setImageResource(R.mipmap.icon_drop_down);
                    mRequestMap.put("ZFSQ_FJSC", "");
                }
                break;
            case R.id.tv_associated_land:
                // Starts the land chooser through the shared launcher with type 2 and the current
                // land text. Its result comes back in the 2005 branch of the launcher callback.
                Intent intent = new Intent(CreatePayApplicationActivity.this, ChooseLandActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putString("choose", mTvAssociatedLand.getText().toString());
                intent.putExtras(bundle);
                registerForActivityResult.launch(intent);
                break;
            case R.id.tv_payment:
                // The dictionary is fetched on every tap. The dialog gets the list and the
                // currently shown text. A choice puts the readable text in the view and the code
                // in the request map.
                RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_ZZZFZL", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> list) {
                        new IndustryTypeDialog(CreatePayApplicationActivity.this)
                                .builder()
                                .setTitle("支付款项")
                                .setContent(list, ((TextView) view).getText().toString().trim())
                                .setClickListener(new IndustryTypeDialog.OnClickListener() {
                                    @Override
                                    public void onChoose(int i, WordbookModel wordbookModel) {
                                        mTvPayment.setText(wordbookModel.getText());
                                        mRequestMap.put("ZFSQ_ZFKX", wordbookModel.getCode());
                                    }
                                }).show();
                    }
                });
                break;
            case R.id.tv_updating_files:
                uploadLaunch();
                break;
            case R.id.tv_previous:
                // Argument 1 saves and then finishes. Argument 2, in the next case, saves and then
                // starts the review workflow.
                createPayApplication(1);
                break;
            case R.id.tv_save:
                createPayApplication(2);
                break;
        }
    }

    /**
     * Opens the photo dialog with a limit of 9 and the current attachment value. When the dialog
     * returns a single file, that file is uploaded directly. The list callback ignores its images
     * and opens the system document picker instead, whose result reaches the launcher.
     */
    private void uploadLaunch() {
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, null).builder()
                .setSelectLimit(9)
                .setLookPhoto(mRequestMap.get("ZFSQ_FJSC"))
                .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                    @Override
                    public void onPhoto(File file, Uri uri, Bitmap bitmap) {
                        uploadSimpleFile(file);
                    }

                    @Override
                    public void onPhoto(ArrayList<ImageItem> images) {
                        // ACTION_OPEN_DOCUMENT exists only from API 19, so older devices fall back
                        // to ACTION_GET_CONTENT.
                        Intent intent = new Intent(Build.VERSION.SDK_INT < 19 ? Intent.ACTION_GET_CONTENT : Intent.ACTION_OPEN_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        // Any MIME type may be picked. CATEGORY_OPENABLE limits the picker to
                        // items that can be opened as a stream.
                        intent.setType("*/*");
                        registerForActivityResult.launch(intent);
                    }
                });
        mSelectManyPhotoDialog.show();
    }

    /**
     * Adds the fixed function and table codes and the trimmed text of each form field to
     * mRequestMap. It then saves or updates depending on mPayApplicationId and handles the reply;
     * i picks what happens after a successful save.
     */
    private void createPayApplication(int i) {
        mRequestMap.put("funcCode", "NYYWXT_ZFSQ");
        mRequestMap.put("tableCode", "NYYWXT_ZFSQ");
        mRequestMap.put("uploadableFields", "ZFSQ_FJSC,ZFSQ_ZFPZ");
        // A fixed configuration string, sent unchanged with every save.
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"TCDG_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"TCDGBH\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"1\",\"bc\":1,\"zq\":\"WEEK\"}],\"funcId\":\"sdPtwPwvMRu0NAD2IZJ\",\"funcCode\":\"NYYWXT_TCDG\",\"funcName\":\"\\u5957\\u9910\\u8ba2\\u8d2d\",\"tableCode\":\"NYYWXT_TCDG\"},{\"code\":\"TCDG_CGDH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"TCDGCGD\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"2500\",\"bc\":1,\"zq\":\"WEEK\",\"\":\"\"}],\"funcId\":\"sdPtwPwvMRu0NAD2IZJ\",\"funcCode\":\"NYYWXT_TCDG\",\"funcName\":\"\\u5957\\u9910\\u8ba2\\u8d2d\",\"tableCode\":\"NYYWXT_TCDG\"},{\"code\":\"TCDG_RKBH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"TCDGRKD\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"5000\",\"bc\":1,\"zq\":\"DAY\",\"\":\"\"}],\"funcId\":\"sdPtwPwvMRu0NAD2IZJ\",\"funcCode\":\"NYYWXT_TCDG\",\"funcName\":\"\\u5957\\u9910\\u8ba2\\u8d2d\",\"tableCode\":\"NYYWXT_TCDG\"},{\"code\":\"TCDG_ZFDH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"TCDG\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"7500\",\"bc\":1,\"zq\":\"WEEK\",\"\":\"\"}],\"funcId\":\"sdPtwPwvMRu0NAD2IZJ\",\"funcCode\":\"NYYWXT_TCDG\",\"funcName\":\"\\u5957\\u9910\\u8ba2\\u8d2d\",\"tableCode\":\"NYYWXT_TCDG\"}]");
        mRequestMap.put("ZFSQ_GLTD", mTvAssociatedLand.getText().toString().trim());
        mRequestMap.put("ZFSQ_ZFJG", mEtPayPrice.getText().toString().trim());
        mRequestMap.put("ZFSQ_SKXM", mEtPayeeName.getText().toString().trim());
        mRequestMap.put("ZFSQ_SKYXZH", mEtBankAccountNumber.getText().toString().trim());
        mRequestMap.put("ZFSQ_ZXMC", mEtBranchName.getText().toString().trim());
        Observable createObservable;
        // Example: the first tap on tv_save has an empty id, so doSave is used and the returned id
        // is stored. If the screen is still open for a second save, NYYWXT_ZFSQ_ID is added and
        // doUpdate is used.
        if (!TextUtils.isEmpty(mPayApplicationId)) {
            mRequestMap.put("NYYWXT_ZFSQ_ID", mPayApplicationId);
            createObservable = ApiService.createUserService().doUpdate(mRequestMap);
        } else {
            createObservable = ApiService.createUserService().doSave(mRequestMap);
        }
        createObservable.compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // The record returned by the server is parsed before success is checked.
                        // Its id is kept for a later save, and on the submit path it becomes the
                        // workflow beanId.
                        PayApplicationModel detailModel = gson.fromJson(gson.toJson(resultModel.obj), PayApplicationModel.class);
                        if (resultModel.success) {
                            // Set only when empty, so a record opened for editing keeps the id it
                            // came with.
                            if (TextUtils.isEmpty(mPayApplicationId)) {
                                mPayApplicationId = detailModel.getNYYWXT_ZFSQ_ID();
                            }

                            // Posted on the default EventBus after each successful save, before
                            // either branch runs.
                            EventBus.getDefault().post(new MessageEvent("create_pay_application"));
                            // When i is 1 the screen closes at once. Any other value continues
                            // into the workflow with the saved record.
                            if (i == 1) {
                                finish();
                            } else {
                                getTaskNext(detailModel);
                            }

                        } else if (!TextUtils.isEmpty(resultModel.message)) {
                            // A failure toast appears only when the server sends a message. The
                            // application context is used for it.
                            ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Asks RequestUtil for the next step of workflow_3, passing empty strings for the other three
     * arguments. The task id, target task name and process id it returns are passed on to
     * loadTaskAssgine.
     */
    private void getTaskNext(PayApplicationModel detailModel) {
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_3.getKey(), "", "", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String taskId, String targetTaskName, String pdid, String roleCode, String roleName) {
                loadTaskAssgine(detailModel, taskId, targetTaskName, pdid, roleCode);
            }
        });
    }

    /**
     * Builds the request map for the assignee query. The same map object then goes to
     * reviewProcessDialog, which adds the reviewer's choices and passes it to sponsorProcess.
     */
    private void loadTaskAssgine(PayApplicationModel model, String taskId, String targetTaskName, String pdid, String roleCode) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", targetTaskName);
        requestMap.put("taskId", taskId);
        requestMap.put("pdid", pdid);
        requestMap.put("beanId", model.getNYYWXT_ZFSQ_ID());
        ApiService.createUserService().loadTaskAssgine(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        try {
                            // The server answers either with a list of reviewers or with a result
                            // object. A failed list parse is treated as the second case, and its
                            // message is shown.
                            ArrayList<ReviewProcessModel> models = gson.fromJson(gson.toJson(o),
                                    new TypeToken<ArrayList<ReviewProcessModel>>() {
                                    }.getType());
                            // The assignee list and the request map are passed to the review
                            // dialog together, so the submission reuses the task details.
                            reviewProcessDialog(models, requestMap);
                        } catch (Exception e) {
                            ResultModel resultModel = new Gson().fromJson(gson.toJson(o), ResultModel.class);
                            ToastUtils.showShortToast(CreatePayApplicationActivity.this, resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void reviewProcessDialog(List<ReviewProcessModel> data, Map<String, Object> requestMap) {
        // Only the first reviewer entry goes to the dialog. It is null when CommonUtil.isEmpty
        // reports the list empty.
        ReviewProcessModel datum = CommonUtil.isEmpty(data) ? null : data.get(0);
        new ReviewProcessDialog(CreatePayApplicationActivity.this)
                .builder()
                .setConfig("审核")
                .setReviewProcessData(datum, "入库")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String opition, String reason) {
                        // Order matters here. taskId is cleared and the comments are set before
                        // putAll, so the dialog's map can overwrite them. submitType is set last,
                        // so the dialog cannot change it.
                        requestMap.put("taskId", "");
                        requestMap.put("submitComments", reason);
                        requestMap.putAll(map);
                        requestMap.put("submitType", "to_submit");
                        sponsorProcess(requestMap);
                    }
                })
                .show();
    }

    /**
     * Starts the review process with the merged map. The server message is shown in every case; on
     * success a second toast is shown, the change event is posted and the screen closes.
     */
    private void sponsorProcess(Map<String, Object> map) {
        ApiService.createUserService().sponsorProcess(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        ToastUtils.showShortToast(CreatePayApplicationActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(CreatePayApplicationActivity.this, "审核成功");
                            EventBus.getDefault().post(new MessageEvent("create_pay_application"));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    //上传文件
    private void uploadSimpleFile(File file) {
        // Sent as the extra request-body map, always empty here.
        HashMap<String, RequestBody> maps = new HashMap<>();
        List<MultipartBody.Part> parts;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file is wrapped with the type text/plain whatever it contains. It is sent as one
        // form part named "files" under its own file name.
        RequestBody imgRequestFile = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), imgRequestFile);
        MultipartBody multipartBody = builder.build();
        // fileUpload takes a list of parts, so the built multipart body is used only to produce
        // that list.
        parts = multipartBody.parts();
        ApiService.createUserService().fileUpload(maps, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // Dismissed before the success check, so the dialog closes on both
                        // outcomes.
                        dialog.dismiss();
                        if (resultModel.success) {
                            ArrayList<UploadPicModel> myJson = new Gson().fromJson(gson.toJson(resultModel.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                            }.getType());
                            // Only the first returned entry is used. Its name and key are stored
                            // as name*key; for example "a.pdf" and "k1" become "a.pdf*k1", the
                            // form getDetail splits back.
                            UploadPicModel data = myJson.get(0);
                            HarvestFileModel fileModel = new HarvestFileModel();
                            fileModel.setId(data.getFileKey());
                            fileModel.setPath(data.getFileKey());
                            fileModel.setName(data.getRelName());
                            mTvUpdatingFiles.setText(data.getRelName());
                            mRequestMap.put("ZFSQ_FJSC", data.getRelName() + "*" + data.getFileKey());
                            // The delete icon marks that an attachment is set, so the next tap on
                            // it clears the attachment rather than opening the picker.
                            mIvDelUpdatingFiles.setImageResource(R.mipmap.ic_img_delete);
                        } else {
                            ToastUtils.showShortToast(CreatePayApplicationActivity.this, "上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Forwards results that arrive through the older onActivityResult path to the photo dialog.
     * Any exception, including the one thrown when no dialog has been created yet, is printed and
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
