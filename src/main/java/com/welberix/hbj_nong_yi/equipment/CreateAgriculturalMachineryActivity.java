/*
 * Creates a new farm machinery record, or edits an existing one when the starting Intent carries
 * an id, and saves it through the shared ApiService. In edit mode, onInit loads the record first;
 * getAgriculturalMachineryDetail then fills the inputs, mRequestMap and fileList. Picking a
 * supplier, type or use from a dictionary dialog writes a code/name pair into mRequestMap. Each
 * attachment is uploaded on its own and appended to fileList, which the photo grid redraws from.
 * createVehicle adds the typed fields and the JSON of fileList to mRequestMap, checks the required
 * inputs, and calls doUpdate or doSave depending on whether an id was given.
 */
package com.welberix.hbj_nong_yi.equipment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.welberix.hbj_nong_yi.bean.AgriculturalMachineryModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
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

/**
 * 创建农机
 */
public class CreateAgriculturalMachineryActivity extends BaseActivity implements View.OnClickListener, UploadDataAdapter.OnDeleteClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvSupplier;
    private TextView mTvAgriculturalMachineryType;
    private TextView mTvAgriculturalMachineryUse;
    private EditText mEtName;
    private EditText mEtPhone;
    private EditText mEtIdCode;
    /**
     * Request body shared by the detail load, the dictionary choices and createVehicle; entries
     * stay across save attempts, so a later choice simply overwrites the earlier pair under the
     * same key.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    private TextView mTvPrevious;
    private TextView mTvSave;
    private RecyclerView mRecyclerViewPhoto;
    private LoadDialog dialog;
    private UploadDataAdapter mUploadDataAdapter;
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    /**
     * Uploaded attachments in upload order; this list is what gets serialized into NJXX_JSZ on
     * save and what the adapter redraws from after every add or delete.
     */
    private List<HarvestFileModel> fileList = new ArrayList<>();
    /**
     * Stays null when no extras arrive; an empty or null value makes createVehicle call doSave
     * instead of doUpdate.
     */
    private String agriculturalMachineryId;

    @Override
    protected void onInit() {
        initView();
        mTvHeading.setText("创建农机");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The detail request is asynchronous, so its onNext runs later and fills the fields
            // that the rest of onInit has meanwhile set up.
            agriculturalMachineryId = extras.getString("agriculturalMachineryId");
            getAgriculturalMachineryDetail();
        }
        dialog = new LoadDialog.Builder(this)
                .setCancelable(true)
                .setCancelOutside(true)
                .setMessage("上传中...")
                .create();

        LinearLayout viewById = findViewById(R.id.keyboardParent);
        // KingKeyboard places its own keyboard inside the keyboardParent layout and binds it to
        // the ID input below, using the mode value 772 as given.
        KingKeyboard keyboard = new KingKeyboard(CreateAgriculturalMachineryActivity.this, viewById);
        keyboard.register(mEtIdCode, 772);
        mUploadDataAdapter = new UploadDataAdapter(this);
        // The attachments show as a three-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        mRecyclerViewPhoto.setLayoutManager(gridLayoutManager);
        mRecyclerViewPhoto.setAdapter(mUploadDataAdapter);
        mUploadDataAdapter.setOnDeleteClickListener(this);
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvSupplier = findViewById(R.id.tv_supplier);
        mTvAgriculturalMachineryType = findViewById(R.id.tv_agricultural_machinery_type);
        mTvAgriculturalMachineryUse = findViewById(R.id.tv_agricultural_machinery_use);
        mEtName = findViewById(R.id.et_name);
        mEtPhone = findViewById(R.id.et_phone);
        mEtIdCode = findViewById(R.id.et_id_code);
        mTvPrevious = findViewById(R.id.tv_previous);
        mTvSave = findViewById(R.id.tv_save);
        mIvBack.setOnClickListener(this);
        mTvSupplier.setOnClickListener(this);
        mTvAgriculturalMachineryType.setOnClickListener(this);
        mTvAgriculturalMachineryUse.setOnClickListener(this);
        mTvPrevious.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        // The RecyclerView is only looked up here; onInit gives it its layout manager and adapter
        // once initView returns.
        mRecyclerViewPhoto = findViewById(R.id.recycler_view_photo);
    }

    private void getAgriculturalMachineryDetail(){
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_NJXX");
        // getInfoById takes the table code and the primary key value, so the record is fetched by
        // agriculturalMachineryId.
        map.put("pkValue", agriculturalMachineryId);
        ApiService.createUserService().getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object obj) {
                        Gson gson = new Gson();
                        // Converting the untyped response to JSON and back to the model turns
                        // whatever map Gson or Retrofit produced into a typed
                        // AgriculturalMachineryModel.
                        AgriculturalMachineryModel machineryModel = gson.fromJson(gson.toJson(obj), AgriculturalMachineryModel.class);
                        mTvSupplier.setText(machineryModel.getNJXX_GYS_NAME());
                        // The loaded code/name pairs are stored in mRequestMap so that an edit
                        // saved without reselecting still sends the existing supplier, use and
                        // type.
                        mRequestMap.put("NJXX_GYS_CODE", CommonUtil.getExmString(machineryModel.getNJXX_GYS_CODE()));
                        mRequestMap.put("NJXX_GYS_NAME", CommonUtil.getExmString(machineryModel.getNJXX_GYS_NAME()));
                        mEtName.setText(machineryModel.getNJXX_JSYXM());
                        mEtPhone.setText(machineryModel.getNJXX_JSYDH());
                        mEtIdCode.setText(machineryModel.getNJXX_SFZ());
                        mTvAgriculturalMachineryUse.setText(machineryModel.getNJXX_NJYT_NAME());
                        mRequestMap.put("NJXX_NJYT_CODE", CommonUtil.getExmString(machineryModel.getNJXX_NJYT_CODE()));
                        mRequestMap.put("NJXX_NJYT_NAME", CommonUtil.getExmString(machineryModel.getNJXX_NJYT_NAME()));
                        mTvAgriculturalMachineryType.setText(machineryModel.getNJXX_NJZL_NAME());
                        mRequestMap.put("NJXX_NJZL_CODE", CommonUtil.getExmString(machineryModel.getNJXX_NJZL_CODE()));
                        mRequestMap.put("NJXX_NJZL_NAME", CommonUtil.getExmString(machineryModel.getNJXX_NJZL_NAME()));
                        // NJXX_JSZ holds the attachment list as a JSON string, the same form
                        // createVehicle writes with toJson(fileList), so a record saved here loads
                        // back into fileList unchanged.
                        if(!TextUtils.isEmpty(machineryModel.getNJXX_JSZ())){
                            fileList = gson.fromJson(machineryModel.getNJXX_JSZ(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());
                            // The 4 matches the selection limit of 4 - fileList.size() used when
                            // picking files.
                            mUploadDataAdapter.replaceData(fileList,4);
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
        return R.layout.activity_create_agricultural_machinery;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_agricultural_machinery_use:
                // Each selector fetches its dictionary from the server on every click and opens
                // the dialog only in the success callback; the clicked view is passed on so
                // showSelectDialog knows which field to update.
                RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_NJYT", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> list) {
                        showSelectDialog("农机用途",list,v);
                    }
                });
                break;
            case R.id.tv_agricultural_machinery_type:
                RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_NJZL", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> list) {
                        showSelectDialog("农机种类",list,v);
                    }
                });
                break;
            case R.id.tv_save://保存
                createVehicle();
                break;
            case R.id.tv_supplier:
                RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_NJGYS", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> list) {
                        showSelectDialog("供应商",list,v);
                    }
                });
                break;
            default:
                break;
        }
    }

    //列表弹出框
    private void showSelectDialog(String name, List<WordbookModel> list, View v) {
        // The clicked TextView's current text is handed to the dialog as the current value, so
        // reopening a selector reflects the last choice.
        new IndustryTypeDialog(this).builder().setTitle(name).setContent(list,((TextView)v).getText().toString().trim()).setClickListener(new IndustryTypeDialog.OnClickListener() {
            @Override
            public void onChoose(int position, WordbookModel wordbookModel) {
                // The choice is routed by the id of the view that opened the dialog; each branch
                // updates the visible text and stores both the code and the display text under
                // matching _CODE and _NAME keys.
                switch (v.getId()){
                    case R.id.tv_agricultural_machinery_use://农机用途
                        mTvAgriculturalMachineryUse.setText(wordbookModel.getText());
                        mRequestMap.put("NJXX_NJYT_CODE", wordbookModel.getCode());
                        mRequestMap.put("NJXX_NJYT_NAME", wordbookModel.getText());
                        break;
                    case R.id.tv_agricultural_machinery_type://农机种类
                        mTvAgriculturalMachineryType.setText(wordbookModel.getText());
                        mRequestMap.put("NJXX_NJZL_CODE", wordbookModel.getCode());
                        mRequestMap.put("NJXX_NJZL_NAME", wordbookModel.getText());
                        break;
                    case R.id.tv_supplier:
                        mTvSupplier.setText(wordbookModel.getText());
                        mRequestMap.put("NJXX_GYS_CODE", wordbookModel.getCode());
                        mRequestMap.put("NJXX_GYS_NAME", wordbookModel.getText());
                        break;
                    default:
                        break;
                }
            }
        }).show();
    }

    //创建农机
    private void createVehicle() {
        // These entries are written before validation, so a rejected attempt leaves them in
        // mRequestMap; the next attempt rewrites them.
        mRequestMap.put("funcCode", "NYYWXT_NJXX");
        mRequestMap.put("tableCode", "NYYWXT_NJXX");
        mRequestMap.put("NJXX_JSYXM", mEtName.getText().toString().trim());
        mRequestMap.put("NJXX_JSYDH", mEtPhone.getText().toString().trim());
        mRequestMap.put("NJXX_JSZ", new Gson().toJson(fileList));
        // Validation reads the visible TextView text, not mRequestMap; in edit mode the text
        // filled by the detail load passes. The supplier is not checked, so a save can go out
        // without the supplier keys.
        if(TextUtils.isEmpty(mTvAgriculturalMachineryType.getText().toString().trim())){
            ToastUtils.showShortToast(this,"请选择农机种类");
            return;
        }
        if(TextUtils.isEmpty(mTvAgriculturalMachineryUse.getText().toString().trim())){
            ToastUtils.showShortToast(this,"请选择农机用途");
            return;
        }
        if(TextUtils.isEmpty(mEtIdCode.getText().toString().trim())){
            ToastUtils.showShortToast(this,"请输入身份证");
            return;
        }
        // The ID value is added only after the checks pass; an earlier successful load may already
        // have left no entry for it, since the detail load puts none into the map.
        mRequestMap.put("NJXX_SFZ", mEtIdCode.getText().toString().trim());
        Observable observable = null;
        //编辑
        if(!TextUtils.isEmpty(agriculturalMachineryId)){
            mRequestMap.put("NYYWXT_NJXX_ID",agriculturalMachineryId);
            observable =  ApiService.createUserService().doUpdate(mRequestMap);
        }else { //创建
            observable =  ApiService.createUserService().doSave(mRequestMap);
        }
               observable.compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object obj) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(obj), ResultModel.class);
                        // The success flag is read from the converted ResultModel. On success the
                        // screen shows the server message, posts the create_agricultural_machinery
                        // event for other subscribers, and closes. On failure it shows the message
                        // only if the message is non-empty, otherwise nothing.
                        if (resultModel.success) {
                            ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                            EventBus.getDefault().post(new MessageEvent("create_agricultural_machinery"));
                            finish();
                        } else if (!TextUtils.isEmpty(resultModel.message)) {
                            ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    @Override
    public void onDelete(int position) {
        // While fewer than 4 files are held, adapter positions run one ahead of fileList indices,
        // so with 2 files a delete at position 2 removes index 1; at 4 files the positions match
        // the indices directly.
        if(fileList.size() < 4){
            fileList.remove(position - 1);
        }else {
            fileList.remove(position);
        }
        mUploadDataAdapter.replaceData(fileList,4);
    }

    //上传监听器
    @Override
    public void onClick(int position) {
        // An item with an empty path is treated as the add slot and opens the picker; any other
        // item opens its file.
        HarvestFileModel harvestFileModel = mUploadDataAdapter.getItem(position);
        if (TextUtils.isEmpty(harvestFileModel.getPath())) {
            //图片选择dialog
            mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, new ArrayList<>()).builder()
                    .setSelectLimit(4 - fileList.size())
                    .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                        @Override
                        public void onPhoto(File succeedFile, Uri uri, Bitmap bitmap) {
                            // A single captured photo is uploaded straight away.
                            uploadSimpleFile(succeedFile);
                        }
                        @Override
                        public void onPhoto(ArrayList<ImageItem> pathList) {
                            if(!CommonUtil.isEmpty(pathList)){
                                for (ImageItem imageItem:
                                    pathList ) {
                                    // Each chosen file is uploaded separately, and each success
                                    // appends one entry, so fileList follows the order in which
                                    // the responses arrive.
                                    uploadSimpleFile(imageItem.file);
                                }
                            }
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("*/*");
                        }
                    });
            mSelectManyPhotoDialog.show();
        } else {
            //打开图片
            if(CommonUtil.isImageFile(harvestFileModel.getName())){
                Bundle bundle = new Bundle();
                bundle.putString("image", harvestFileModel.getPath());
                startActivity(BigPhotoActivity.class,bundle);
            }else {
                //打开文件
                FileOpenUtil.openFile(this,harvestFileModel.getPath(),2);
            }
        }
    }

    //文件上传
    private void uploadSimpleFile(File file) {
        // The params map is sent empty; the file travels only as the multipart part named files.
        HashMap<String, RequestBody> params = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody imageBody = RequestBody.create(file, MediaType.parse("text/plain"));
        // The part carries the local file name; the server's relName later becomes the displayed
        // name.
        builder.addFormDataPart("files", file.getName(), imageBody);

        List<MultipartBody.Part> parts = builder.build().parts();
        dialog.show();
        ApiService.createUserService().fileUpload(params, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        dialog.dismiss();
                        if (resultModel.success) {
                            // The result object is converted to a list of UploadPicModel and only
                            // its first element is used, because one file is sent per request.
                            List<UploadPicModel> uploadPicModels = new Gson().fromJson(gson.toJson(resultModel.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                            }.getType());
                            UploadPicModel uploadPicModel = uploadPicModels.get(0);
                            HarvestFileModel harvestFileModel = new HarvestFileModel();
                            harvestFileModel.setId(uploadPicModel.getFileKey());
                            // The fileKey serves as both id and path, so a non-empty path marks
                            // the entry as an uploaded file rather than the add slot.
                            harvestFileModel.setPath(uploadPicModel.getFileKey());
                            harvestFileModel.setName(uploadPicModel.getRelName());
                            fileList.add(harvestFileModel);
                            // Redrawing with the new list also shrinks the add slot's picker limit
                            // on the next click.
                            mUploadDataAdapter.replaceData(fileList,4);
                        } else {
                            ToastUtils.showShortToast(CreateAgriculturalMachineryActivity.this, "1");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The loading dialog is dismissed on error as well as on a response, so a
                        // failed upload does not leave it showing.
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Results are forwarded to the picker dialog so it can finish camera or gallery
            // selection. mSelectManyPhotoDialog stays null until the add slot has been tapped
            // once, and the catch absorbs the resulting exception for results that arrive before
            // that.
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
