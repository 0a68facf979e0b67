/*
 * Drives a form that creates or edits one package sign-off record: a tracking number, land info, a
 * sign date and one attached document. Every user choice is written both to a view and to
 * mRequestMap, and createPackageSign later sends that map as the request body. When the launching
 * intent carries extras, getPackageSignDetail fills the views and seeds the map before any edits,
 * and the presence of packageSignId selects update over save. One result launcher serves both the
 * land chooser and the system file picker, and each picked file goes through uploadSimpleFile,
 * whose returned name and key become the document field.
 */
package com.welberix.hbj_nong_yi.plant;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.app.BCApplication;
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
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.PackageSignModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.land.ChooseLandActivity;
import com.welberix.hbj_nong_yi.widget.SelectManyPhotoDialog;
import com.welberix.hbj_nong_yi.widget.UriUtil;
import com.lzy.imagepicker.bean.ImageItem;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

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
 * Reacts to its own views through onClick; every listener is attached in initView.
 */
public class CreatePackageSignActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvNum;
    private TextView mTvLandInfo;
    private TextView mTvSignTime;
    private TextView mTvDocumentUpload;
    private TextView mTvSave;
    private ImageView mIvDelDocumentUpload;

    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    /**
     * Holds the request fields under their server keys across all interactions, so a value set by
     * the detail load, a picker or an upload is sent unchanged on save unless later overwritten.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    /**
     * Shared by the land chooser and the document picker, so its callback tells them apart by
     * result code rather than by request.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;
    private String packageSignId;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_package_sign;
    }

    @Override
    protected void onInit() {
        // Views must be bound before the detail request can fill them or the heading can be set.
        initView();
        mTvHeading.setText("签收套餐");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Stays null for a new record, which later makes createPackageSign call doSave instead
            // of doUpdate.
            packageSignId = bundle.getString("package_sign_id");
            getPackageSignDetail();
        }

        // Both launch sites use this launcher, so RESULT_OK is treated as a picked file and 2005
        // as a chosen land; any other code is ignored.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                // A content Uri has to be turned into a file path so that it can be wrapped in a
                // File for the multipart upload; an empty path stops here with a toast.
                String path = UriUtil.getPath(this, uri);
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    //上传文件
                    uploadSimpleFile(file);
                } else {
                    ToastUtils.showShortToast(this, "文件路径获取失败");
                }
            } else if (result.getResultCode() == 2005) {
                Intent data = result.getData();
                Bundle extras = data.getExtras();
                if (extras != null) {
                    // Reads back the same "choose" key that onClick sent to the land chooser, and
                    // stores the value in the map as well as the view so that save sends it.
                    String name = extras.getString("choose");
                    mTvLandInfo.setText(name);
                    mRequestMap.put("TCFF_TDXX", name);
                }
            }
        });
    }

    /**
     * Loads the stored record by table code and primary key, then copies its fields into both the
     * views and mRequestMap.
     */
    private void getPackageSignDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_TCFF");
        map.put("pkValue", packageSignId);
        ApiService.createUserService().getInfoById(map)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The service returns an untyped Object, so it is written back to JSON and
                        // read again to map it onto PackageSignModel.
                        PackageSignModel model = gson.fromJson(gson.toJson(o), PackageSignModel.class);
                        mTvNum.setText(model.getTCFF_BH());
                        mTvLandInfo.setText(model.getTCFF_TDXX());
                        mTvSignTime.setText(model.getTCFF_TCFFSJ());
                        String fileName = "";
                        // stored as "fileName*fileKey"
                        if (!TextUtils.isEmpty(model.getTCFF_DJSC())) {
                            // split takes a regex, so the star is escaped; a value such as
                            // "a.pdf*k1" gives "a.pdf" at index 0, which is shown while the key
                            // part stays only in the map.
                            String[] split = model.getTCFF_DJSC().split("\\*");
                            fileName = split[0];
                            mTvDocumentUpload.setText(fileName);
                            // Showing the delete icon marks that a document is attached;
                            // iv_del_document_upload reads the text, not the icon, to decide what
                            // a tap does.
                            mIvDelDocumentUpload.setImageResource(R.mipmap.ic_img_delete);
                        }
                        // Seeding the map makes an unedited save resend the loaded values rather
                        // than drop them.
                        mRequestMap.put("TCFF_TDXX", mTvLandInfo.getText().toString().trim());
                        mRequestMap.put("TCFF_TCFFSJ", model.getTCFF_TCFFSJ());
                        mRequestMap.put("TCFF_DJSC", model.getTCFF_DJSC());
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
        mTvNum = findViewById(R.id.tv_num);
        mTvLandInfo = findViewById(R.id.tv_land_info);
        mTvSignTime = findViewById(R.id.tv_sign_time);
        mTvDocumentUpload = findViewById(R.id.tv_document_upload);
        mTvSave = findViewById(R.id.tv_save);

        mIvBack.setOnClickListener(this);
        mTvLandInfo.setOnClickListener(this);
        mTvSignTime.setOnClickListener(this);
        mTvDocumentUpload.setOnClickListener(this);
        mTvSave.setOnClickListener(this);

        mIvDelDocumentUpload = findViewById(R.id.iv_del_document_upload);
        mIvDelDocumentUpload.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            // Opens the land chooser with the current text so it can see the existing choice; its
            // answer comes back through the shared launcher with code 2005.
            case R.id.tv_land_info:
                Intent intent = new Intent(this, ChooseLandActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putString("choose", mTvLandInfo.getText().toString());
                intent.putExtras(bundle);
                registerForActivityResult.launch(intent);
                break;

            case R.id.tv_sign_time:
                // initTimePicker declares ParseException, so the call is wrapped; the picked date
                // is written to the view and the map in yyyy-MM-dd form.
                try {
                    CommonUtil.initTimePicker(this, "支付日期", new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v1) {
                            mTvSignTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
                            mRequestMap.put("TCFF_TCFFSJ", mTvSignTime.getText().toString().trim());
                        }
                    });
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;

            // Acts as a toggle: with no document shown it opens the upload dialog, otherwise it
            // clears the name, switches the icon back and blanks TCFF_DJSC so the save sends an
            // empty value.
            case R.id.iv_del_document_upload:
                if (TextUtils.isEmpty(mTvDocumentUpload.getText().toString().trim())) {
                    uploadLaunch();
                } else {
                    mTvDocumentUpload.setText("");
                    mIvDelDocumentUpload.setImageResource(R.mipmap.icon_drop_down);
                    mRequestMap.put("TCFF_DJSC", "");
                }
                break;

            case R.id.tv_document_upload:
                // The dialog receives the current stored "name*key" value for viewing, and it
                // reports a picked file through one of two callbacks.
                mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, null).builder().setLookPhoto(mRequestMap.get("TCFF_DJSC")).setSelectLimit(9).setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                    @Override
                    public void onPhoto(File file, Uri uri, Bitmap bitmap) {
                        //上传图片
                        uploadSimpleFile(file);
                    }

                    @Override
                    public void onPhoto(ArrayList<ImageItem> selectPic) {
                        // ACTION_OPEN_DOCUMENT exists only from API 19, so older devices fall back
                        // to ACTION_GET_CONTENT.
                        Intent mIntent = new Intent(Build.VERSION.SDK_INT < 19 ? Intent.ACTION_GET_CONTENT : Intent.ACTION_OPEN_DOCUMENT);
                        mIntent.addCategory(Intent.CATEGORY_OPENABLE);
                        mIntent.setType("*/*");
                        registerForActivityResult.launch(mIntent);
                    }
                });
                mSelectManyPhotoDialog.show();
                break;

            case R.id.tv_save:
                createPackageSign();
                break;

            default:
                break;
        }
    }

    /**
     * Builds and shows the same upload dialog as the tv_document_upload case; it is used when the
     * delete icon is tapped while no document is attached.
     */
    private void uploadLaunch() {
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, null).builder().setLookPhoto(mRequestMap.get("TCFF_DJSC")).setSelectLimit(9).setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
            @Override
            public void onPhoto(File file, Uri uri, Bitmap bitmap) {
                //上传图片
                uploadSimpleFile(file);
            }

            @Override
            public void onPhoto(ArrayList<ImageItem> selectPic) {
                Intent mIntent = new Intent(Build.VERSION.SDK_INT < 19 ? Intent.ACTION_GET_CONTENT : Intent.ACTION_OPEN_DOCUMENT);
                mIntent.addCategory(Intent.CATEGORY_OPENABLE);
                mIntent.setType("*/*");
                registerForActivityResult.launch(mIntent);
            }
        });
        mSelectManyPhotoDialog.show();
    }

    /**
     * Adds the number and the table and function codes to the collected fields, then updates the
     * record when an id was loaded and saves a new one otherwise.
     */
    private void createPackageSign() {
        mRequestMap.put("TCFF_BH", mTvNum.getText().toString().trim());
        mRequestMap.put("funcCode", "NYYWXT_TCFF");
        mRequestMap.put("tableCode", "NYYWXT_TCFF");
        // Sent as a fixed JSON string under codeGenFieldInfo, next to the other form fields.
        String mRequestCodeInfo = "[{\"code\":\"TCFF_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"TCFF\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":3,\"qsh\":\"1\",\"bc\":1,\"zq\":\"WEEK\",\"\":\"\"}],\"funcId\":\"71PafZX2yrBJKxihQQw\",\"funcCode\":\"NYYWXT_TCFF\",\"funcName\":\"\\u5957\\u9910\\u53d1\\u653e\",\"tableCode\":\"NYYWXT_TCFF\"}]";
        mRequestMap.put("codeGenFieldInfo", mRequestCodeInfo);
        Observable observable;
        if (!TextUtils.isEmpty(packageSignId)) {
            // The update call needs the record's primary key inside the same map.
            mRequestMap.put("NYYWXT_TCFF_ID", packageSignId);
            observable = ApiService.createUserService().doUpdate(mRequestMap);
        } else {
            observable = ApiService.createUserService().doSave(mRequestMap);
        }
        observable.compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // On success a "create_sign" event is posted so that other subscribers can
                        // refresh, and the screen closes; on failure it stays open, showing the
                        // server message only when one is given.
                        if (model.success) {
                            ToastUtils.showShortToast(BCApplication.getApplication(), model.message);
                            EventBus.getDefault().post(new MessageEvent("create_sign"));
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
     * Sends one file as a multipart form part named "files" with an empty field map, then stores
     * the result in the view and in the map.
     */
    private void uploadSimpleFile(File file) {
        HashMap<String, RequestBody> map = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody imageBody = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), imageBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiService.createUserService().fileUpload(map, parts)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new CommonObserver<Object>(this) {
            @Override
            public void onNext(Object o) {
                Gson gson = new Gson();
                ResultModel model = gson.fromJson(gson.toJson(o), ResultModel.class);
                if (model.success) {
                    // obj arrives untyped and is read as a list of upload results, from which only
                    // the first entry is used.
                    List<UploadPicModel> mUploadPicModelList = gson.fromJson(gson.toJson(model.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                    }.getType());
                    UploadPicModel picModel = mUploadPicModelList.get(0);
                    HarvestFileModel fileModel = new HarvestFileModel();
                    fileModel.setId(picModel.getFileKey());
                    fileModel.setPath(picModel.getFileKey());
                    fileModel.setName(picModel.getRelName());
                    mTvDocumentUpload.setText(picModel.getRelName());
                    // Stored as "relName*fileKey", the same shape that getPackageSignDetail splits
                    // on load, so a saved upload can be shown again later.
                    mRequestMap.put("TCFF_DJSC", picModel.getRelName() + "*" + picModel.getFileKey());
                    // Switching to the delete icon lets the next tap on it clear this upload.
                    mIvDelDocumentUpload.setImageResource(R.mipmap.ic_img_delete);

                } else {
                    ToastUtils.showShortToast(CreatePackageSignActivity.this, "上传失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 上传图片需要调用的方法
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from the upload dialog's camera or gallery requests arrive here rather than in
        // the launcher and are forwarded to the dialog.
        super.onActivityResult(requestCode, resultCode, data);
        // mSelectManyPhotoDialog stays null until a dialog has been built, so the try block stops
        // a result that comes before then from crashing the activity.
        try {
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
