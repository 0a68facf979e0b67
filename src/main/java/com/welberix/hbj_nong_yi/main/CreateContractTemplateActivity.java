/*
 * Creates a contract template, or edits one when started with extras carrying "contract_id". The
 * existing record is loaded first, and saving then goes to doUpdate instead of doSave. An
 * attachment comes from the photo dialog's file callback or from the system document picker. It is
 * uploaded, and its name and key are recorded. mRequestMap is the shared state: load, upload and
 * the delete icon set its HTMB_MBFJ entry, and save adds the text fields before sending it. A
 * successful save posts a "create_contract_template" EventBus message and closes the screen.
 */
package com.welberix.hbj_nong_yi.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.AcquisitionPaymentModel;
import com.welberix.hbj_nong_yi.bean.ContractTemplateModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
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

public class CreateContractTemplateActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private EditText mEtContractName;
    private EditText mEtContractVersion;
    private TextView mTvFile;
    private ImageView mIvDelFile;
    private TextView mTvSave;
    private String contractId;
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    /**
     * Lives as long as the activity and is reused on each save, so an attachment entry set by
     * loading or uploading is kept until cleared or replaced.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    /**
     * Shown only before the document-picker upload; both upload callbacks dismiss it.
     */
    private LoadDialog dialog;

    private ActivityResultLauncher<Intent> registerForActivityResult;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_contract_template;
    }

    @Override
    protected void onInit() {
        initView();
        // Any extras bundle starts the detail load, using whatever "contract_id" holds.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            contractId = bundle.getString("contract_id");
            getDetail();
        }
        mTvHeading.setText("创建合同模板");

        dialog = new LoadDialog.Builder(this)
                .setCancelable(true)
                .setCancelOutside(true)
                .setMessage("上传中...").create();

        // AndroidX requires launchers to be registered before the activity is started, so this is
        // done here in onInit rather than at click time.
        registerForActivityResult =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                    // 在此方法中处理返回数据
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent resultData = result.getData();
                        // A cancelled pick or a result with no data ends here without a message.
                        if (resultData == null) {
                            return;
                        }
                        String path = UriUtil.getPath(CreateContractTemplateActivity.this, resultData.getData());
                        // An empty resolved path shows a toast and uploads nothing.
                        if (!TextUtils.isEmpty(path)) {
                            dialog.show();
                            File file = new File(path);
                            uploadSimpleFile(file);
                        } else {
                            ToastUtils.showShortToast(CreateContractTemplateActivity.this, "文件路径获取失败");
                        }
                    }
                });
    }

    /**
     * Loads the record by table code and primary key and copies its fields into the form, so that
     * saving sends them back.
     */
    private void getDetail() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_HTMB");
        requestMap.put("pkValue", contractId);
        ApiService.createUserService().getInfoById(requestMap)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The response arrives untyped, so it is serialised back to JSON and
                        // parsed again to map it onto ContractTemplateModel.
                        String jsonString1 = gson.toJson(o);
                        ContractTemplateModel contractTemplateModel = gson.fromJson(jsonString1, ContractTemplateModel.class);

                        mEtContractName.setText(contractTemplateModel.getHTMB_HTMC());
                        mEtContractVersion.setText(contractTemplateModel.getHTMB_HTBB());
                        mTvFile.setText(contractTemplateModel.getHTMB_MBFJ());
                        // Only the display text is cut to the name. The full "name*key" value goes
                        // into mRequestMap so that an untouched attachment is resent on update,
                        // and the icon switches to delete.
                        if (!TextUtils.isEmpty(contractTemplateModel.getHTMB_MBFJ())) {
                            String result = contractTemplateModel.getHTMB_MBFJ();
                            String[] split = result.split("\\*");
                            mTvFile.setText(split[0]);
                            mRequestMap.put("HTMB_MBFJ", contractTemplateModel.getHTMB_MBFJ());
                            mIvDelFile.setImageResource(R.mipmap.ic_img_delete);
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
        mEtContractName = findViewById(R.id.et_contract_name);
        mEtContractVersion = findViewById(R.id.et_contract_version);
        mTvFile = findViewById(R.id.tv_file);
        mTvSave = findViewById(R.id.tv_save);

        mIvBack.setOnClickListener(this);
        mTvFile.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mIvDelFile = findViewById(R.id.iv_del_file);
        mIvDelFile.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_del_file:
                // The same icon opens the picker when no file is shown and clears the file
                // otherwise. Clearing stores "" rather than removing the key, so the save still
                // sends an empty attachment field.
                if (TextUtils.isEmpty(mTvFile.getText().toString().trim())) {
                    uploadLaunch();
                } else {
                    mTvFile.setText("");
                    mIvDelFile.setImageResource(R.mipmap.icon_drop_down);
                    mRequestMap.put("HTMB_MBFJ", "");
                }
                break;
            case R.id.tv_file:
                uploadLaunch();
                break;
            case R.id.tv_save:
                getCreateData();
                break;
        }
    }

    /**
     * A new dialog is built on each call. A single-file result is uploaded directly, while the
     * list callback opens the system picker for any openable file type. Each upload replaces
     * HTMB_MBFJ, so only the latest file is kept.
     */
    private void uploadLaunch() {
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, null).builder()
                .setSelectLimit(9)
                .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                    @Override
                    public void onPhoto(File tempFile, Uri imagePath, Bitmap bitmap) {
                        uploadSimpleFile(tempFile);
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
        // Results are handed to the photo dialog. If no dialog has been built yet the field is
        // null, and the resulting exception is caught and printed.
        try {
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the payload from trimmed text plus whatever attachment entry is already in the map.
     */
    private void getCreateData() {
        mRequestMap.put("funcCode", "NYYWXT_HTMB");
        mRequestMap.put("tableCode", "NYYWXT_HTMB");
        mRequestMap.put("HTMB_HTMC", mEtContractName.getText().toString().trim());
        mRequestMap.put("HTMB_HTBB", mEtContractVersion.getText().toString().trim());

        Observable<Object> objectObservable;
        // A non-empty contractId switches to update and adds the primary key field. Otherwise a
        // new record is saved.
        if (!TextUtils.isEmpty(contractId)) {
            mRequestMap.put("NYYWXT_HTMB_ID", contractId);
            objectObservable = ApiService.createUserService().doUpdate(mRequestMap);
        } else {
            objectObservable = ApiService.createUserService().doSave(mRequestMap);
        }

        objectObservable
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object resultEntity) {
                        Gson gson = new Gson();
                        String jsonString1 = gson.toJson(resultEntity);
                        ResultModel model = gson.fromJson(jsonString1, ResultModel.class);
                        // On success, listeners of the event can refresh and the screen closes. On
                        // failure the form and map stay as they are, and a toast appears only when
                        // the server sent a message.
                        if (model.success) {
                            String jsonString = gson.toJson(model.obj);
                            AcquisitionPaymentModel data = gson.fromJson(jsonString, AcquisitionPaymentModel.class);
                            EventBus.getDefault().post(new MessageEvent("create_contract_template"));
                            finish();
                        } else {
                            if (!TextUtils.isEmpty(model.message)) {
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

    /**
     * Sends one file as a multipart form part named "files" with its own file name. The part is
     * always typed text/plain whatever the file is, and the separate body map stays empty.
     */
    private void uploadSimpleFile(File imageFile) {
        HashMap<String, RequestBody> imageBody = new HashMap<>();
        MediaType MEDIA_TYPE_PNG = MediaType.parse("text/plain");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody imgBody = RequestBody.create(imageFile, MEDIA_TYPE_PNG);
        builder.addFormDataPart("files", imageFile.getName(), imgBody);

        List<MultipartBody.Part> parts = builder.build().parts();
        ApiService.createUserService().fileUpload(imageBody, parts)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {

                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        String jsonString1 = gson.toJson(o);
                        ResultModel model = gson.fromJson(jsonString1, ResultModel.class);
                        // Dismissed before the success check, so a rejected upload also hides the
                        // progress dialog.
                        dialog.dismiss();
                        if (model.success) {
                            String jsonString = gson.toJson(model.obj);
                            List<UploadPicModel> picModels = new Gson().fromJson(jsonString, new TypeToken<ArrayList<UploadPicModel>>() {
                            }.getType());
                            // Only the first returned entry is used. For example, relName "a.pdf"
                            // and fileKey "k9" show "a.pdf" and store "a.pdf*k9", the same format
                            // that getDetail and the list rows split.
                            UploadPicModel uploadPicModel = picModels.get(0);
                            HarvestFileModel model1 = new HarvestFileModel();
                            model1.setId(uploadPicModel.getFileKey());
                            model1.setPath(uploadPicModel.getFileKey());
                            model1.setName(uploadPicModel.getRelName());
                            mTvFile.setText(uploadPicModel.getRelName());
                            mRequestMap.put("HTMB_MBFJ", uploadPicModel.getRelName() + "*" + uploadPicModel.getFileKey());
                            mIvDelFile.setImageResource(R.mipmap.ic_img_delete);
                        } else {
                            ToastUtils.showShortToast(CreateContractTemplateActivity.this, "上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error also dismisses the dialog, since onNext never runs in
                        // that case.
                        super.onError(e);
                        dialog.dismiss();
                    }
                });
    }
}
