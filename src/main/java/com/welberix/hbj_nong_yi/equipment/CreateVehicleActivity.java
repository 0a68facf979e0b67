/*
 * Lets the user create a transport vehicle record or edit an existing one. The record holds a
 * supplier picked from a data dictionary, several text fields and up to four attached files.
 * onInit wires the views, and if the intent carries "vehicle_id" it loads that record through
 * getInfoById to fill the form and the file grid. Values gather in mRequestMap and fileList until
 * createVehicle sends them, using doUpdate when vehicleId is set and doSave otherwise. After a
 * successful save it posts a "create_vehicle" event and closes.
 */
package com.welberix.hbj_nong_yi.equipment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.welberix.hbj_nong_yi.adapter.UploadDataAdapter;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.bean.VehicleModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.widget.IndustryTypeDialog;
import com.welberix.hbj_nong_yi.widget.SelectManyPhotoDialog;
import com.welberix.hbj_nong_yi.widget.util.FileOpenUtil;
import com.king.keyboard.KingKeyboard;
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

public class CreateVehicleActivity extends BaseActivity implements View.OnClickListener,
        UploadDataAdapter.OnDeleteClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvSupplier;
    private TextView mEtVehicleType;
    private EditText mEtNumberPlate;
    private EditText mEtName;
    private EditText mEtPhone;
    private EditText mEtIdCode;
    private EditText mEtWeight;
    private TextView mTvPrevious;
    private TextView mTvSave;
    private RecyclerView mRecyclerViewPhoto;

    private UploadDataAdapter mUploadDataAdapter; // 图片
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    /**
     * Null for a new record. When it is set, getVehicleDetail loads that record and createVehicle
     * sends an update that carries this id as the primary key instead of a plain save.
     */
    private String vehicleId;
    /**
     * Progress dialog for file uploads: uploadSimpleFile shows it, and it is dismissed on that
     * request's response or error.
     */
    private LoadDialog dialog;

    /**
     * Form values kept for the whole screen. The supplier code goes in as soon as it is chosen or
     * loaded; every other field is copied in only when createVehicle runs.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    /**
     * Attachments in grid order. A loaded record replaces the whole list, each successful upload
     * appends one entry, and onDelete removes one. createVehicle sends it as a JSON array under
     * YSCLXX_JSZ.
     */
    private List<HarvestFileModel> fileList = new ArrayList<>();
    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_vehicle;
    }

    @Override
    protected void onInit() {
        // Runs first because the keyboard registration and adapter setup below use the views it
        // looks up.
        initView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            vehicleId = bundle.getString("vehicle_id");
            getVehicleDetail();
        }
        dialog = new LoadDialog.Builder(this)
                .setCancelable(true)
                .setCancelOutside(true)
                .setMessage("上传中...")
                .create();
        LinearLayout llContent = findViewById(R.id.keyboardParent);
        // Attaches a custom on-screen keyboard inside keyboardParent and registers the plate and
        // ID-code fields, each with its own keyboard type constant.
        KingKeyboard kingKeyboard = new KingKeyboard(CreateVehicleActivity.this, llContent);
        kingKeyboard.register(mEtNumberPlate, 1025);
        kingKeyboard.register(mEtIdCode, 772);
           mTvHeading.setText("创建车辆");
        mUploadDataAdapter = new UploadDataAdapter(this);
        // Attachments are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerViewPhoto.setLayoutManager(gridLayoutManager);
        mRecyclerViewPhoto.setAdapter(mUploadDataAdapter);
        // The adapter reports both delete taps (onDelete) and item taps (onClick(int)) back to
        // this activity.
        mUploadDataAdapter.setOnDeleteClickListener(this);

    }

    /**
     * Fetches one record by table code and primary key. The response object is turned into a
     * VehicleModel by a Gson round-trip: it is serialized to JSON, then parsed into the bean.
     */
    private void getVehicleDetail() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_YSCLXX");
        requestMap.put("pkValue", vehicleId);
        ApiService.createUserService().getInfoById(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        VehicleModel model = gson.fromJson(gson.toJson(o), VehicleModel.class);
                        // The raw supplier code is shown and stored first. The dictionary callback
                        // then swaps the displayed text for the matching entry's text. The request
                        // map keeps the code, and if no entry matches, the raw code stays on
                        // screen.
                        mTvSupplier.setText(model.getYSCLXX_GYS());
                        mRequestMap.put("YSCLXX_GYS", model.getYSCLXX_GYS());
                        RequestUtil.getInstance().loadDataDictionary(CreateVehicleActivity.this, "NYYWXT_YSXLGYS", new RequestUtil.OnRequestCallback() {
                            @Override
                            public void onSuccess(List<WordbookModel> wordbookModels) {
                                for (int i = 0; i < wordbookModels.size(); i++) {
                                    WordbookModel wordbook = wordbookModels.get(i);
                                    if (wordbook.getCode().equals(model.getYSCLXX_GYS())) {
                                        mTvSupplier.setText(wordbook.getText());
                                        mRequestMap.put("YSCLXX_GYS", model.getYSCLXX_GYS());
                                    }
                                }
                            }
                        });
                        mEtNumberPlate.setText(model.getYSCLXX_CPH());
                        mEtName.setText(model.getYSCLXX_JSYXM());
                        mEtPhone.setText(model.getYSCLXX_JSYDH());
                        mEtIdCode.setText(model.getYSCLXX_SFZ());
                        mEtWeight.setText(model.getYSCLXX_ZZ());
                        // The attachment JSON is parsed only when it is non-empty; otherwise
                        // fileList stays as it was. The 4 passed to replaceData matches the
                        // four-file limit used when picking files.
                        if (!TextUtils.isEmpty(model.getYSCLXX_JSZ())){
                            fileList = gson.fromJson(model.getYSCLXX_JSZ(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());
                            mUploadDataAdapter.replaceData(fileList, 4);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvSupplier = findViewById(R.id.tv_supplier);
        mEtVehicleType = findViewById(R.id.et_vehicle_type);
        mEtNumberPlate = findViewById(R.id.et_number_plate);
        mEtName = findViewById(R.id.et_name);
        mEtPhone = findViewById(R.id.et_phone);
        mEtIdCode = findViewById(R.id.et_id_code);
        mEtWeight = findViewById(R.id.et_weight);
        mTvPrevious = findViewById(R.id.tv_previous);
        mTvSave = findViewById(R.id.tv_save);

        mIvBack.setOnClickListener(this);
        mTvSupplier.setOnClickListener(this);
        mTvPrevious.setOnClickListener(this);
        mTvSave.setOnClickListener(this);

        mEtWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 判断小数点后只能输入两位
                if (s.toString().contains(".")) {
                    // Counts the characters after the dot and keeps at most two. For "12.345":
                    // length 6, dot at index 2, 6-1-2=3>2, so the text is cut to "12.34" and the
                    // cursor moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        mEtWeight.setText(s);
                        mEtWeight.setSelection(s.length());
                    }
                }
                //如果第一个字符为.则在.前面添加一个0
                if (s.toString().trim().startsWith(".")) {
                    // A leading dot gets a zero in front, so ".5" becomes "0.5". Each setText
                    // re-enters this listener, but the corrected text already passes these checks,
                    // so there is no further change.
                    s = "0" + s;
                    mEtWeight.setText(s);
                    mEtWeight.setSelection(mEtWeight.getText().length());
                }
                //控制第一个字符为0的输入
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    // A leading zero may only be followed by a dot. For "05" the second character
                    // is not ".", so only "0" is kept, while "0.5" is left alone.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mEtWeight.setText(s.subSequence(0, 1));
                        mEtWeight.setSelection(mEtWeight.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Looked up here, and onInit attaches the layout manager and adapter after initView
        // returns.
        mRecyclerViewPhoto = findViewById(R.id.recycler_view_photo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_supplier:
                // The supplier list is reloaded from the dictionary on every tap. The current
                // label is passed so the dialog can mark the current choice.
                RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_YSXLGYS", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> wordbookModels) {
                        new IndustryTypeDialog(CreateVehicleActivity.this).builder()
                                .setTitle("选择供应商")
                                .setContent(wordbookModels, ((TextView) v).getText().toString().trim())
                                .setClickListener(new IndustryTypeDialog.OnClickListener() {
                                    @Override
                                    public void onChoose(int position, WordbookModel industryTypeModel) {
                                        mTvSupplier.setText(industryTypeModel.getText());
                                        // Shows the entry's text but stores its code, which is
                                        // what the save request sends.
                                        mRequestMap.put("YSCLXX_GYS", industryTypeModel.getCode());
                                    }
                                }).show();
                    }
                });
                break;
            case R.id.tv_save:
                createVehicle();
                break;
        }
    }
    /**
     * Copies every text field, trimmed, into the shared map at save time. Any supplier already
     * chosen or loaded is in the map too.
     */
    private void createVehicle(){
        mRequestMap.put("funcCode", "NYYWXT_YSCLXX");
        mRequestMap.put("tableCode", "NYYWXT_YSCLXX");
        mRequestMap.put("YSCLXX_CLLX", mEtVehicleType.getText().toString().trim());
        mRequestMap.put("YSCLXX_CPH", mEtNumberPlate.getText().toString().trim());
        mRequestMap.put("YSCLXX_JSYXM", mEtName.getText().toString().trim());
        mRequestMap.put("YSCLXX_JSYDH", mEtPhone.getText().toString().trim());
        mRequestMap.put("YSCLXX_SFZ", mEtIdCode.getText().toString().trim());
        mRequestMap.put("YSCLXX_ZZ", mEtWeight.getText().toString().trim());
        mRequestMap.put("YSCLXX_JSZ", new Gson().toJson(fileList));
        Observable observable;

        // A non-empty vehicleId turns the request into an update and adds the primary key;
        // otherwise a new record is saved.
        if (!TextUtils.isEmpty(vehicleId)) {
            mRequestMap.put("NYYWXT_YSCLXX_ID", vehicleId);
            observable = ApiService.createUserService().doUpdate(mRequestMap);
        } else {
            observable = ApiService.createUserService().doSave(mRequestMap);
        }
        observable.compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // On success the server message is toasted and "create_vehicle" is posted
                        // so the vehicle list reloads, then the screen closes. On failure the
                        // message is toasted only if it is non-empty, and the form stays open.
                        if (resultModel.success) {
                            ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                            EventBus.getDefault().post(new MessageEvent("create_vehicle"));
                            finish();
                        } else {
                            if (!TextUtils.isEmpty(resultModel.message))
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
    @Override
    public void onDelete(int position) {
        // Maps the adapter position to a list index. With fewer than four files it subtracts one:
        // for two files, position 1 removes fileList[0]. With four files the position is used as
        // is.
        if (fileList.size() < 4)
            fileList.remove(position - 1);
        else
            fileList.remove(position);
        mUploadDataAdapter.replaceData(fileList, 4);
    }

    @Override
    public void onClick(int position) {
        HarvestFileModel item = mUploadDataAdapter.getItem(position);
        // An item with an empty path is the add slot, so tapping it opens the picker; any other
        // item opens that file.
        if (TextUtils.isEmpty(item.getPath())) {
            // The selection limit is the room left under four files: with three attached, only one
            // more can be picked.
            mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, new ArrayList<>()).builder()
                    .setSelectLimit(4 - fileList.size())
                    .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                        @Override
                        public void onPhoto(File photoPath, Uri path, Bitmap bitmap) {
                            uploadSimpleFile(photoPath);
                        }

                        @Override
                        public void onPhoto(ArrayList<ImageItem> path) {
                            if (!CommonUtil.isEmpty(path)) {
                                for (ImageItem s : path) {
                                    // Each picked file is uploaded in its own request, and each
                                    // successful response appends one entry to fileList.
                                    uploadSimpleFile(s.file);
                                }
                            }
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("*/*");//无类型限制

                        }
                    });
            mSelectManyPhotoDialog.show();
        } else {
            // Image files open full screen in BigPhotoActivity; other files go to FileOpenUtil.
            if (CommonUtil.isImageFile(item.getName())) {
                Bundle bundle = new Bundle();
                bundle.putString("image", item.getPath());
                startActivity(BigPhotoActivity.class, bundle);
            } else {
                FileOpenUtil.openFile(this, item.getPath(), 2);
            }
        }
    }
    /**
     * Sends one file as a multipart form part named "files" under its own file name, with an empty
     * params map.
     */
    private void uploadSimpleFile(File item) {
        Map<String, RequestBody> params = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody image = RequestBody.create(item, MediaType.parse("text/plain"));
        String fileName = item.getName();
        builder.addFormDataPart("files", fileName, image);
        List<MultipartBody.Part> parts = builder.build().parts();
        dialog.show();
        ApiService.createUserService().fileUpload(params, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object s) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(s), ResultModel.class);
                        dialog.dismiss();
                        if (resultModel.success) {
                            List<UploadPicModel> list = new Gson().fromJson(gson.toJson(resultModel.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                            }.getType());
                            // Only the first returned entry is used. Its file key becomes both the
                            // id and the path of the new attachment, and its real name becomes the
                            // display name.
                            UploadPicModel uploadPicModel = list.get(0);
                            HarvestFileModel harvestFileModel = new HarvestFileModel();
                            harvestFileModel.setId(uploadPicModel.getFileKey());
                            harvestFileModel.setPath(uploadPicModel.getFileKey());
                            harvestFileModel.setName(uploadPicModel.getRelName());
                            fileList.add(harvestFileModel);
                            mUploadDataAdapter.replaceData(fileList, 4);
                        } else {
                            ToastUtils.showShortToast(CreateVehicleActivity.this, "1");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dialog.dismiss();
                    }
                });

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // mSelectManyPhotoDialog is assigned only after the add slot has been tapped once. Any
            // exception from forwarding the result is printed and swallowed.
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
