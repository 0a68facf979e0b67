/*
 * Runs the screen that creates or edits one processing record and sends it to the server. Values
 * come from four kinds of source: dictionary pick dialogs, a receipt-number chooser activity,
 * date-time pickers, and two weight fields limited to two decimals. Attachments are uploaded one
 * at a time and kept in fileList. Picks, the chooser result and the loaded detail all add code and
 * name pairs to mRequestMap. createAgrotechny later adds every displayed value and calls doUpdate
 * when a record id was passed in, otherwise doSave.
 */
package com.welberix.hbj_nong_yi.storehouse;

import android.annotation.SuppressLint;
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
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.welberix.hbj_nong_yi.adapter.UploadDataAdapter;
import com.welberix.hbj_nong_yi.bean.AgrotechnyModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.widget.IndustryTypeDialog;
import com.welberix.hbj_nong_yi.widget.SelectManyPhotoDialog;
import com.welberix.hbj_nong_yi.widget.util.FileOpenUtil;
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

public class CreateAgrotechnyActivity extends BaseActivity implements View.OnClickListener, UploadDataAdapter.OnDeleteClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvNumber, mTvAgriculturalMachineryType, mTvProcessingMethod, mTvReceiptOrder;
    private EditText mEtWeightBeforeProcessing, mEtWeightAfterProcessing;
    private TextView mTvStartTime, mTvEndTime, mTvPrevious, mTvSave;
    private RecyclerView mRecyclerViewPhoto;//相关材料
    /**
     * Request parameters shared by getDetail, showSelectDialog, the chooser callback and
     * createAgrotechny. Keys put earlier, such as the dictionary codes, stay in the map until save
     * sends them.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();

    /**
     * Launcher for the receipt chooser. It must be registered in onInit, before the activity
     * starts, so a tap can launch it later.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;
    /**
     * Current receipt number. It is sent to the chooser so that activity can show the existing
     * choice.
     */
    private String mReceiptNo;
    /**
     * Record id from the starting intent. Non-empty means edit mode: save calls doUpdate and adds
     * NYYWXT_NCPJG_ID.
     */
    private String mAgrotechnyId;
    private UploadDataAdapter mUploadDataAdapter;
    /**
     * List of the uploaded attachments. It is serialised to JSON for NCPJG_FJ on save. Deletes and
     * new uploads change this list and then push it to the adapter.
     */
    private List<HarvestFileModel> fileList = new ArrayList<>();
    /**
     * Progress dialog shown while a file upload is in flight.
     */
    private LoadDialog dialog;
    /**
     * Created only when the add slot is tapped. onActivityResult forwards results to it.
     */
    private SelectManyPhotoDialog mSelectManyPhotoDialog;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_agrotechny;
    }

    @Override
    protected void onInit() {
        initView();
        dialog = new LoadDialog.Builder(this)
                .setCancelable(true)
                .setCancelOutside(true)
                .setMessage("上传中...")
                .create();

        mTvHeading.setText("创建加工");

        mUploadDataAdapter = new UploadDataAdapter(this);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecyclerViewPhoto.setLayoutManager(manager);
        mRecyclerViewPhoto.setAdapter(mUploadDataAdapter);
        mUploadDataAdapter.setOnDeleteClickListener(this);

        // Registered once here. The callback fires after ChooseWarehouseActivity returns.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
            // Only result code 3000 is handled. Any other result, including a cancel, leaves the
            // receipt number unchanged.
            if (result.getResultCode() == 3000) {
                Intent data = result.getData();
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    mReceiptNo = bundle.getString("choose");
                    mTvReceiptOrder.setText(mReceiptNo);
                    // createAgrotechny later overwrites this key with the text view's value, which
                    // was set just above, so both agree.
                    mRequestMap.put("NCPJG_GLRKDH", mReceiptNo);
                }
            }
        });
        // Any extras bundle switches to edit mode and triggers a detail load, even if
        // agrotechny_id is absent.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mAgrotechnyId = bundle.getString("agrotechny_id");
            getDetail();
        }
    }

    /**
     * Loads the existing record by table code and primary key and fills the form. It also seeds
     * mRequestMap with the dictionary code and name pairs, so an edit that leaves those fields
     * untouched still resubmits them.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_NCPJG");
        map.put("pkValue", mAgrotechnyId);
        ApiService.createUserService().getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The response is a generic object, so it is turned back into JSON and
                        // parsed into AgrotechnyModel.
                        AgrotechnyModel agrotechnyModel = gson.fromJson(gson.toJson(o),
                                AgrotechnyModel.class);
                        mTvNumber.setText(agrotechnyModel.getNCPJG_BH());
                        mTvAgriculturalMachineryType.setText(agrotechnyModel.getNCPJG_NCPZL_NAME());
                        mRequestMap.put("NCPJG_NCPZL_CODE",agrotechnyModel.getNCPJG_NCPZL_CODE());
                        mRequestMap.put("NCPJG_NCPZL_NAME",agrotechnyModel.getNCPJG_NCPZL_NAME());
                        mTvProcessingMethod.setText(agrotechnyModel.getNCPJG_JGFS_NAME());
                        mRequestMap.put("NCPJG_JGFS_CODE",agrotechnyModel.getNCPJG_JGFS_CODE());
                        mRequestMap.put("NCPJG_JGFS_NAME",agrotechnyModel.getNCPJG_JGFS_NAME());
                        mTvReceiptOrder.setText(agrotechnyModel.getNCPJG_GLRKDH());
                        // The receipt number is kept in mReceiptNo for the chooser. It is not put
                        // into mRequestMap because save reads it from the text view.
                        mReceiptNo = agrotechnyModel.getNCPJG_GLRKDH();
                        mEtWeightBeforeProcessing.setText(agrotechnyModel.getNCPJG_JGQZL());
                        mEtWeightAfterProcessing.setText(agrotechnyModel.getNCPJG_JGHZL());
                        mTvStartTime.setText(agrotechnyModel.getNCPJG_JGKSSJ());
                        mTvEndTime.setText(agrotechnyModel.getNCPJG_JGJSSJ());

                        // NCPJG_FJ holds the attachment list as a JSON string. When it is empty,
                        // fileList stays the empty list it was initialised with.
                        if (!(TextUtils.isEmpty(agrotechnyModel.getNCPJG_FJ()))) {
                            fileList = gson.fromJson(agrotechnyModel.getNCPJG_FJ(),
                                    new TypeToken<ArrayList<HarvestFileModel>>() {
                                    }.getType());
                            mUploadDataAdapter.replaceData(fileList, 4);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    /**
     * Binds the views and routes every clickable field to onClick(View). Both weight inputs get
     * the same decimal-limiting watcher.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvNumber = findViewById(R.id.tv_number);
        mTvAgriculturalMachineryType = findViewById(R.id.tv_agricultural_machinery_type);
        mTvProcessingMethod = findViewById(R.id.tv_processing_method);
        mTvReceiptOrder = findViewById(R.id.tv_receipt_order);
        mEtWeightBeforeProcessing = findViewById(R.id.et_weight_before_processing);
        mEtWeightAfterProcessing = findViewById(R.id.et_weight_after_processing);
        mTvStartTime = findViewById(R.id.tv_start_time);
        mTvEndTime = findViewById(R.id.tv_end_time);
        mTvPrevious = findViewById(R.id.tv_previous);
        mTvSave = findViewById(R.id.tv_save);

        mIvBack.setOnClickListener(this);
        mTvAgriculturalMachineryType.setOnClickListener(this);
        mTvProcessingMethod.setOnClickListener(this);
        mTvReceiptOrder.setOnClickListener(this);
        mTvStartTime.setOnClickListener(this);
        mTvEndTime.setOnClickListener(this);
        mTvPrevious.setOnClickListener(this);
        mTvSave.setOnClickListener(this);

        mRecyclerViewPhoto = findViewById(R.id.recycler_view_photo);

        setTextWatcher(mEtWeightBeforeProcessing);
        setTextWatcher(mEtWeightAfterProcessing);

    }

    /**
     * Adds a watcher that rewrites the weight text as it is typed. Each setText inside
     * onTextChanged fires the watcher again. The nested call sees text that already passes its
     * checks and changes nothing more.
     */
    private void setTextWatcher(EditText etJgqzl) {
        etJgqzl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //最多保留两位小数
                if (s.toString().contains(".")) {
                    // Counts the characters after the point. For "12.345", 6 - 1 - 2 = 3 > 2, so
                    // the text becomes subSequence(0, 5) = "12.34" and the cursor moves to the
                    // end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etJgqzl.setText(s);
                        etJgqzl.setSelection(s.length());
                    }
                }
                // A leading "." gets a "0" in front.
                if (s.toString().trim().startsWith(".")) {
                    s = "0" + s;
                    etJgqzl.setText(s);
                    etJgqzl.setSelection(etJgqzl.getText().length());
                }
                // A leading zero may only be followed by a point. "0.5" passes because the
                // character at index 1 is '.'. "05" is cut back to "0", so digits typed after a
                // lone zero are dropped.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etJgqzl.setText(s.subSequence(0, 1));
                        etJgqzl.setSelection(etJgqzl.getText().length());
                    }
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Dispatch by view id. The dictionary fields fetch their options on each tap and then open
        // a pick dialog for the tapped view.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_agricultural_machinery_type:
                RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_NCPZL", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> list) {
                        // The tapped view is passed on so showSelectDialog knows which field and
                        // which map keys to update.
                        showSelectDialog("农产品种类", list, v);
                    }
                });
                break;
            case R.id.tv_processing_method:
                RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_JGFS", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> list) {
                        showSelectDialog("加工方式", list, v);
                    }
                });
                break;
            case R.id.tv_previous:
                break;
            case R.id.tv_save:
                createAgrotechny();
                break;
            case R.id.tv_receipt_order:
                Intent intent = new Intent(this, ChooseWarehouseActivity.class);
                Bundle bundle = new Bundle();
                // chooseType 1 and the current receipt number go to the chooser. Its answer comes
                // back through the launcher registered in onInit.
                bundle.putInt("chooseType", 1);
                bundle.putString("choose", mReceiptNo);
                intent.putExtras(bundle);
                registerForActivityResult.launch(intent);
                break;
            case R.id.tv_start_time:
                //选择开始时间
                try {
                    CommonUtil.initTimePicker2(this, "支付时间", new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // The chosen start time is shown as "yyyy-MM-dd HH:mm:ss". Save sends
                            // that text as NCPJG_JGKSSJ unchanged.
                            mTvStartTime.setText(CommonUtil.getTime(date,"yyyy-MM-dd HH:mm:ss"));
                        }
                    });
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_end_time:
                try {
                    CommonUtil.initTimePicker2(this, "支付时间", new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // Same format as the start time. The text is sent as NCPJG_JGJSSJ.
                            mTvEndTime.setText(CommonUtil.getTime(date,"yyyy-MM-dd HH:mm:ss"));
                        }
                    });
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Collects the form into mRequestMap and submits it. Dictionary codes must already be in the
     * map from a pick or from getDetail, because this method only adds the displayed values.
     */
    private void createAgrotechny() {
        mRequestMap.put("funcCode", "NYYWXT_NCPJG");
        mRequestMap.put("tableCode", "NYYWXT_NCPJG");
        mRequestMap.put("NCPJG_BH", mTvNumber.getText().toString().trim());
        mRequestMap.put("NCPJG_GLRKDH", mTvReceiptOrder.getText().toString().trim());
        mRequestMap.put("NCPJG_JGQZL", mEtWeightBeforeProcessing.getText().toString().trim());
        mRequestMap.put("NCPJG_JGHZL", mEtWeightAfterProcessing.getText().toString().trim());
        mRequestMap.put("NCPJG_JGKSSJ", mTvStartTime.getText().toString().trim());
        mRequestMap.put("NCPJG_JGJSSJ", mTvEndTime.getText().toString().trim());
        // With no attachments an empty list is serialised, so the field is still sent.
        mRequestMap.put("NCPJG_FJ", new Gson().toJson(fileList));



        // A fixed JSON string is sent unchanged with every save and update.
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"NCPJG_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NCPJG\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":3,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"E5d1d5ImJG6pqnNeWQV\",\"funcCode\":\"NYYWXT_NCPJG\",\"funcName\":\"\\u519c\\u4ea7\\u54c1\\u52a0\\u5de5\",\"tableCode\":\"NYYWXT_NCPJG\"}]");

        Observable observable;
        // An id switches the call from create to update, and the id goes into the same map.
        if (!TextUtils.isEmpty(mAgrotechnyId)) {
            mRequestMap.put("NYYWXT_NCPJG_ID",mAgrotechnyId);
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
                        // The response body is parsed as ResultModel. On success the server
                        // message is shown and a "create_agrotechny" event is posted on the
                        // default bus before the screen closes.
                        if (resultModel.success) {
                            ToastUtils.showShortToast(BCApplication.getApplication(),resultModel.message);
                            EventBus.getDefault().post(new MessageEvent("create_agrotechny"));
                            finish();
                        } else {
                            // On failure the screen stays open. A toast appears only when the
                            // server sent a non-empty message.
                            if (!TextUtils.isEmpty(resultModel.message)) {
                                ToastUtils.showShortToast(BCApplication.getApplication(),resultModel.message);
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
     * Opens the option dialog with the tapped field's current text as the preselected value. On
     * choose, the view id decides which text view and which code and name keys in mRequestMap are
     * replaced.
     */
    private void showSelectDialog(String title, List<WordbookModel> list, View view) {
        new IndustryTypeDialog(this).builder()
                .setTitle(title).setContent(list, ((TextView) view).getText()
                .toString().trim()).setClickListener(new IndustryTypeDialog.OnClickListener() {
            @Override
            public void onChoose(int position, WordbookModel model) {
                switch (view.getId()) {
                    case R.id.tv_agricultural_machinery_type:
                        mTvAgriculturalMachineryType.setText(model.getText());
                        mRequestMap.put("NCPJG_NCPZL_CODE", model.getCode());
                        mRequestMap.put("NCPJG_NCPZL_NAME", model.getText());
                        break;
                    case R.id.tv_processing_method:
                        mTvProcessingMethod.setText(model.getText());
                        mRequestMap.put("NCPJG_JGFS_CODE", model.getCode());
                        mRequestMap.put("NCPJG_JGFS_NAME", model.getText());
                        break;
                }
            }
        }).show();
    }

    /**
     * The list is changed first and then pushed to the adapter, so what is shown always mirrors
     * fileList.
     */
    @Override
    public void onDelete(int position) {
        // Below four files the adapter position is one past the list index, so it is shifted down
        // by one. At four or more it is used as the index directly.
        if (fileList.size() < 4) {
            // For example, with three files a delete tap at adapter position 2 removes fileList
            // index 1.
            fileList.remove(position - 1);
        } else {
            fileList.remove(position);
        }
        mUploadDataAdapter.replaceData(fileList, 4);
    }

    /**
     * Adapter items with an empty path are the add slot. Other items are uploaded files and are
     * opened instead.
     */
    @Override
    public void onClick(int position) {
        HarvestFileModel harvestFileModel = mUploadDataAdapter.getItem(position);

        if (TextUtils.isEmpty(harvestFileModel.getPath())) {
            //添加内容
            mSelectManyPhotoDialog = new SelectManyPhotoDialog(this,
                    new ArrayList<>()).builder().setSelectLimit(4 -
                    fileList.size()).setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                @Override
                public void onPhoto(File filePhoto, Uri imgUri, Bitmap bitmap) {
                    // A single captured photo is uploaded at once.
                    uploadSimpleFile(filePhoto);
                }

                @Override
                public void onPhoto(ArrayList<ImageItem> pathList) {
                    // Each picked image starts its own upload request, so attachments are appended
                    // to fileList in the order their responses arrive.
                    if (!CommonUtil.isEmpty(pathList)) {
                        for (ImageItem imageItem : pathList) {
                            File file = imageItem.file;
                            uploadSimpleFile(file);
                        }
                    }

                    //选择文件
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("*/*");
                }
            });
            mSelectManyPhotoDialog.show();
        } else {
            String fileName = harvestFileModel.getName();
            // The file type is judged from the stored name. Images open full screen by path, and
            // any other file goes to FileOpenUtil.
            if (CommonUtil.isImageFile(fileName)) {
                Bundle bundle = new Bundle();
                bundle.putString("image", harvestFileModel.getPath());
                startActivity(BigPhotoActivity.class, bundle);
            } else {
                FileOpenUtil.openFile(this, harvestFileModel.getPath(), 2);

            }
        }
    }

    /**
     * 单个文件上传
     *
     * @param filePhoto 上传文件
     */
    private void uploadSimpleFile(File filePhoto) {
        // The map of extra form fields is sent empty, so the only content is the one "files" part
        // carrying the file's name and bytes.
        HashMap<String, RequestBody> map = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //创建RequestBody
        RequestBody imageBody = RequestBody.create(filePhoto, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", filePhoto.getName(), imageBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        // The progress dialog is dismissed in both onNext and onError, so it closes whether the
        // upload succeeds or fails.
        dialog.show();
        ApiService.createUserService().fileUpload(map, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        dialog.dismiss();
                        if (resultModel.success) {
                            //上传并获取key
                            String json = gson.toJson(resultModel.obj);
                            List<UploadPicModel> uploadPicModels = new Gson().fromJson(json,
                                    new TypeToken<ArrayList<UploadPicModel>>() {
                                    }.getType());
                            UploadPicModel model = uploadPicModels.get(0);
                            HarvestFileModel harvestFileModel = new HarvestFileModel();
                            harvestFileModel.setId(model.getFileKey());
                            // The returned file key becomes both id and path. A non-empty path is
                            // what onClick(int) uses to tell a real file from the add slot.
                            harvestFileModel.setPath(model.getFileKey());
                            harvestFileModel.setName(model.getRelName());
                            fileList.add(harvestFileModel);
                            // The adapter is refreshed from the whole list. The same 4 is passed
                            // everywhere the list is refreshed.
                            mUploadDataAdapter.replaceData(fileList, 4);
                        } else {
                            ToastUtils.showShortToast(CreateAgrotechnyActivity.this, "1");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every result is forwarded to the photo dialog. Before that dialog is first created the
        // field is null, and the exception is caught and printed.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
