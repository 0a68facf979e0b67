/*
 * Creates a new process record or edits an existing one, together with its agricultural material
 * rows and attached files. onInit wires the views and adapters, and when the launching intent has
 * extras it loads the record and then its material rows. The pickers show dictionary text but
 * store codes in mRequestMap, and uploaded files collect in fileList, which is serialized into
 * GZJL_FJSC on save. Saving takes two requests: createRecord saves or updates the record, and only
 * if that succeeds does doInsertUpdateList send every material row tagged with the returned record
 * id. One ActivityResultLauncher serves both the file picker and the land chooser, and the result
 * code decides which branch runs.
 */
package com.welberix.hbj_nong_yi.plant;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.welberix.hbj_nong_yi.adapter.AgriculturalMaterialAdapter;
import com.welberix.hbj_nong_yi.adapter.UploadDataAdapter;
import com.welberix.hbj_nong_yi.bean.AgriculturalMaterialModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.ProcessRecordModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.land.ChooseLandActivity;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.widget.IndustryTypeDialog;
import com.welberix.hbj_nong_yi.widget.SelectManyPhotoDialog;
import com.welberix.hbj_nong_yi.widget.UriUtil;
import com.welberix.hbj_nong_yi.widget.util.FileOpenUtil;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class CreateProcessRecordActivity extends BaseActivity implements View.OnClickListener, UploadDataAdapter.OnDeleteClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvNum;
    private TextView mTvLandInfo;
    private TextView mTvIsHave;
    private TextView mTvProcedureName;
    private EditText mEtNumberLabor;
    private RecyclerView mRecyclerView;
    private TextView mTvAdd;
    private RecyclerView mRecyclerViewPhoto;
    private TextView mTvSave;
    private AgriculturalMaterialAdapter mAgriculturalMaterialAdapter;
    private UploadDataAdapter mUploadDataAdapter;
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    /**
     * Record fields that build up over the screen's lifetime: the two dictionary codes come from
     * the loaded detail or the pickers, and createRecord adds the form values and request keys.
     * The same map is reused on every save.
     */
    private Map<String, Object> mRequestMap;
    /**
     * Attached files in display order, and the only source for both the photo grid and the
     * GZJL_FJSC payload. It can be swapped for a parsed list in getProcessRecordDetail, so code
     * must not hold on to the old reference.
     */
    private List<HarvestFileModel> fileList;
    private LoadDialog dialog;
    /**
     * Empty or null means the screen creates a new record through doSave. A value means it edits
     * that record through doUpdate and loads its existing data first.
     */
    private String processRecordId;
    private ActivityResultLauncher<Intent> registerForActivityResult;

    /**
     * The map and the list are created here so uploads, picks and saves can use them before any
     * record detail has loaded.
     */
    public CreateProcessRecordActivity() {
        mRequestMap = new HashMap<>();
        fileList = new ArrayList<>();
    }

    @Override
    protected void onInit() {
        initView();
        mTvHeading.setText("创建过程记录");
        Bundle bundle = getIntent().getExtras();
        // Any extras bundle puts the screen in edit mode and starts the detail load. Without
        // extras, processRecordId stays null and save goes down the doSave path.
        if (bundle != null) {
            processRecordId = bundle.getString("process_record_id");
            //根据id查询过程记录详情
            getProcessRecordDetail();
        }
        // This dialog is shown only before uploading a file that came back from the content
        // picker. uploadSimpleFile dismisses it on both success and error.
        dialog = new LoadDialog.Builder(this).setCancelable(true).setCancelOutside(true).setMessage("上传中...").create();
        mUploadDataAdapter = new UploadDataAdapter(this);
        // The attachment grid has three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerViewPhoto.setLayoutManager(gridLayoutManager);
        mRecyclerViewPhoto.setAdapter(mUploadDataAdapter);
        mUploadDataAdapter.setOnDeleteClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAgriculturalMaterialAdapter = new AgriculturalMaterialAdapter(this);
        mAgriculturalMaterialAdapter.setOnDeleteClickListener(new AgriculturalMaterialAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                AgriculturalMaterialModel agriculturalMaterialModel = mAgriculturalMaterialAdapter.getItems().get(position);
                // A row without an id exists only on screen and is dropped locally. A saved row is
                // deleted on the server, and then dropped from the list.
                if (TextUtils.isEmpty(agriculturalMaterialModel.getNYYWXT_GCNZ_ID())) {
                    mAgriculturalMaterialAdapter.remove(position);
                } else {
                    doRemove(agriculturalMaterialModel.getNYYWXT_GCNZ_ID());
                }
            }
        });
        mRecyclerView.setAdapter(mAgriculturalMaterialAdapter);
        //Handles both the picked file and the chosen land
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (result -> {
            // RESULT_OK is the file-picker branch. The returned Uri is turned into a local path,
            // and an empty path shows a toast and skips the upload.
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                String path = UriUtil.getPath(this, uri);
                if (!TextUtils.isEmpty(path)) {
                    dialog.show();
                    File file = new File(path);
                    uploadSimpleFile(file);
                } else {
                    ToastUtils.showShortToast(this, "文件路径获取失败");
                }
            } else if (result.getResultCode() == 2005) {
                Intent data = result.getData();
                if (data.getExtras() != null) {
                    String land = data.getExtras().getString("choose");
                    mTvLandInfo.setText(land);
                }
            }
        }));
    }

    /**
     * Fetches one NYYWXT_GZJL row by primary key and fills the form. The two dictionary codes go
     * into mRequestMap as well, so a save without re-picking keeps them. The files come from the
     * GZJL_FJSC JSON, and the material rows are loaded last.
     */
    private void getProcessRecordDetail() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_GZJL");
        requestMap.put("pkValue", processRecordId);
        ApiService.createUserService().getInfoById(requestMap).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object o) {
                Gson gson = new Gson();
                // The response arrives as an untyped object tree, so it is written back to JSON
                // and parsed again to map it onto ProcessRecordModel's fields.
                ProcessRecordModel model = gson.fromJson(gson.toJson(o), ProcessRecordModel.class);
                mTvNum.setText(model.getGZJL_BH());
                mTvLandInfo.setText(model.getGZJL_TDXX());
                mEtNumberLabor.setText(model.getGZJL_RGS());
                // Missing codes are stored as an empty string rather than null, so the key is
                // always present when the record is saved again.
                mRequestMap.put("GZJL_NJSFZY", TextUtils.isEmpty(model.getGZJL_NJSFZY()) ? "" : model.getGZJL_NJSFZY());
                mRequestMap.put("GZJL_GCMC", !TextUtils.isEmpty(model.getGZJL_GCMC()) ? model.getGZJL_GCMC() : "");
                // The raw code is shown first and is replaced by its text if the dictionary
                // request below finds a matching entry. If no entry matches, the code itself stays
                // visible.
                mTvIsHave.setText(model.getGZJL_NJSFZY());
                //Replace the stored code with its dictionary text
                RequestUtil.getInstance().loadDataDictionary(CreateProcessRecordActivity.this, "SHIFOU", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> datas) {
                        // The loop does not stop at a match, so if several entries share the code,
                        // the last one's text is what remains.
                        for (int i = 0; i < datas.size(); i++) {
                            WordbookModel wordbookModel = datas.get(i);
                            if (wordbookModel.getCode().equals(model.getGZJL_NJSFZY())) {
                                mTvIsHave.setText(wordbookModel.getText());
                            }
                        }
                    }
                });
                mTvProcedureName.setText(model.getGZJL_GCMC());
                RequestUtil.getInstance().loadDataDictionary(CreateProcessRecordActivity.this, "NYYWXT_GCLB", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> datas) {
                        for (int i = 0; i < datas.size(); i++) {
                            WordbookModel wordbookModel = datas.get(i);
                            if (wordbookModel.getCode().equals(model.getGZJL_GCMC())) {
                                mTvProcedureName.setText(wordbookModel.getText());
                            }
                        }
                    }
                });
                if (!TextUtils.isEmpty(model.getGZJL_FJSC())) {
                    // This replaces the fileList object with the parsed list. Later uploads and
                    // deletes append to and remove from this new list.
                    fileList = gson.fromJson(model.getGZJL_FJSC(), new TypeToken<ArrayList<HarvestFileModel>>() {
                    }.getType());
                    mUploadDataAdapter.replaceData(fileList);
                }
                // Called only after the detail has loaded, so the material rows for this record
                // are fetched once the record itself succeeded.
                getAgriculturalMaterial();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Loads the agricultural materials linked to this process record.
     */
    private void getAgriculturalMaterial() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_GCNZ");
        requestMap.put("funcCode", "NYYWXT_GCNZ");
        requestMap.put("page", 1);
        requestMap.put("start", 0);
        requestMap.put("limit", -1);
        // The query template is read from the asset agricultural_material.json and used as a
        // format string. Its specifiers receive the field name GCNZ_GLGCID and then the record id,
        // in that order.
        String content = CommonUtil.parseJsonData(this, "agricultural_material.json");
        requestMap.put("j_query", String.format(Locale.getDefault(), content, "GCNZ_GLGCID", processRecordId));
        ApiService.createUserService().loadData(requestMap).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object o) {
                Gson gson = new Gson();
                ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                // The rows list of the generic ResultModel goes through the same JSON round trip
                // to become typed AgriculturalMaterialModel objects.
                List<AgriculturalMaterialModel> agriculturalMaterialModels = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<AgriculturalMaterialModel>>() {
                }.getType());
                mAgriculturalMaterialAdapter.addAll(agriculturalMaterialModels, true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Deletes one saved material row on the server. On success that row is dropped from the list;
     * on failure any server message is shown.
     */
    private void doRemove(String id) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("ids", id);
        requestMap.put("tableCode", "NYYWXT_GCNZ");
        ApiService.createUserService().doRemove(requestMap).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object o) {
                Gson gson = new Gson();
                ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                if (resultModel.success) {
                    //Drop the removed row locally, keeping unsaved rows and edits
                    List<AgriculturalMaterialModel> items = mAgriculturalMaterialAdapter.getItems();
                    for (int i = 0; i < items.size(); i++) {
                        // The row is found again by id, not by the tapped position, because rows
                        // may be added or removed while the request is in flight. The loop stops
                        // at the first match.
                        if (id.equals(items.get(i).getNYYWXT_GCNZ_ID())) {
                            mAgriculturalMaterialAdapter.remove(i);
                            break;
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(resultModel.message)) {
                        ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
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
     * Looks up every view and sends the clickable ones to onClick(View). This has to run before
     * anything else in onInit touches the fields.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvNum = findViewById(R.id.tv_num);
        mTvLandInfo = findViewById(R.id.tv_land_info);
        mTvIsHave = findViewById(R.id.tv_is_have);
        mTvProcedureName = findViewById(R.id.tv_procedure_name);
        mEtNumberLabor = findViewById(R.id.et_number_labor);
        mRecyclerView = findViewById(R.id.recycler_view);
        mTvAdd = findViewById(R.id.tv_add);
        mRecyclerViewPhoto = findViewById(R.id.recycler_view_photo);
        mTvSave = findViewById(R.id.tv_save);


        mIvBack.setOnClickListener(this);
        mTvLandInfo.setOnClickListener(this);
        mTvIsHave.setOnClickListener(this);
        mTvProcedureName.setOnClickListener(this);
        mTvAdd.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The picker fields fetch their dictionary on every click and open the dialog only when
        // that request succeeds.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add:
                // A new row has no NYYWXT_GCNZ_ID. Deleting it only removes it from the list, and
                // saving sends it with the doSave action.
                mAgriculturalMaterialAdapter.add(new AgriculturalMaterialModel());
                break;
            case R.id.tv_is_have:
                RequestUtil.getInstance().loadDataDictionary(CreateProcessRecordActivity.this, "SHIFOU", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> datas) {
                        showSelectDialog("是否自有", datas, view);
                    }
                });
                break;
            case R.id.tv_land_info:
                Intent intent = new Intent(this, ChooseLandActivity.class);
                Bundle bundle = new Bundle();
                // The chooser receives a type value of 2 and the current land text as "choose".
                // Its answer comes back through the shared launcher's 2005 branch.
                bundle.putInt("type", 2);
                bundle.putString("choose", mTvLandInfo.getText().toString());
                intent.putExtras(bundle);
                registerForActivityResult.launch(intent);
                break;
            case R.id.tv_procedure_name:
                RequestUtil.getInstance().loadDataDictionary(CreateProcessRecordActivity.this, "NYYWXT_GCLB", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> datas) {
                        showSelectDialog("过程名称", datas, view);
                    }
                });
                break;
            case R.id.tv_save:
                createRecord();
                break;
        }
    }

    /**
     * Shows a dictionary picker and stores the chosen code for the clicked field.
     */
    private void showSelectDialog(String title, List<WordbookModel> wordbookModels, View view) {
        // The field's current text is passed along with the entries. The clicked view's id decides
        // which field shows the chosen text and which mRequestMap key gets the code.
        new IndustryTypeDialog(this).builder().setTitle(title).setContent(wordbookModels, (((TextView) view).getText().toString().trim())).setClickListener(new IndustryTypeDialog.OnClickListener() {
            @Override
            public void onChoose(int position, WordbookModel wordbookModel) {
                switch (view.getId()) {
                    case R.id.tv_is_have:
                        mTvIsHave.setText(wordbookModel.getText());
                        mRequestMap.put("GZJL_NJSFZY", wordbookModel.getCode());
                        break;
                    case R.id.tv_procedure_name:
                        mTvProcedureName.setText(wordbookModel.getText());
                        mRequestMap.put("GZJL_GCMC", wordbookModel.getCode());
                        break;
                }
            }
        }).show();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_process_record;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDelete(int position) {
        fileList.remove(position - 1);
        mUploadDataAdapter.replaceData(fileList);
    }

    @Override
    public void onClick(int position) {
        HarvestFileModel harvestFileModel = mUploadDataAdapter.getItem(position);
        if (TextUtils.isEmpty(harvestFileModel.getPath())) {
            // The dialog is recreated on every add tap with a selection limit of 9. The
            // single-photo callback uploads the file straight away, without showing the upload
            // dialog.
            mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, null).builder().setSelectLimit(9).setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                @Override
                public void onPhoto(File photoFile, Uri uri, Bitmap btImg) {
                    uploadSimpleFile(photoFile);
                }

                @Override
                public void onPhoto(ArrayList<ImageItem> photoList) {
                    //Pick any file instead
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("*/*");
                    registerForActivityResult.launch(intent);
                }
            });
            mSelectManyPhotoDialog.show();
        } else {
            if (CommonUtil.isImageFile(harvestFileModel.getName())) {
                Bundle bundle = new Bundle();
                bundle.putString("image", harvestFileModel.getPath());
                startActivity(BigPhotoActivity.class, bundle);
            } else {
                FileOpenUtil.openFile(this, harvestFileModel.getPath(), 2);
            }
        }
    }

    /**
     * Saves or updates the process record, then its agricultural materials.
     */
    private void createRecord() {
        // The attachments are sent as a JSON array in GZJL_FJSC, and batchFilesFields names that
        // field. Deleting an entry from fileList before saving therefore drops it from the saved
        // record.
        String gzjl_fjsc = new Gson().toJson(fileList);
        mRequestMap.put("funcCode", "NYYWXT_GZJL");
        mRequestMap.put("tableCode", "NYYWXT_GZJL");
        mRequestMap.put("batchFilesFields", "GZJL_FJSC");
        mRequestMap.put("jeFileType", "PROJECT");
        mRequestMap.put("GZJL_FJSC", gzjl_fjsc);
        // Number, land and labour values are read from the views at save time, so edits made after
        // loading are included. For a new record the number view holds whatever text it had when
        // the screen opened.
        mRequestMap.put("GZJL_BH", mTvNum.getText().toString().trim());
        mRequestMap.put("GZJL_TDXX", mTvLandInfo.getText().toString().trim());
        mRequestMap.put("GZJL_RGS", mEtNumberLabor.getText().toString().trim());
        // This fixed JSON describes how GZJL_BH is generated for the NYYWXT_GZJL function, and it
        // is sent as-is with every save and update.
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"GZJL_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"GCJL\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"1\",\"bc\":1,\"zq\":\"WEEK\",\"\":\"\"}],\"funcId\":\"Uw4f5lYvUswq1lCYCvL\",\"funcCode\":\"NYYWXT_GZJL\",\"funcName\":\"\\u8fc7\\u7a0b\\u8bb0\\u5f55\",\"tableCode\":\"NYYWXT_GZJL\"}]");
        Observable observable;
        if (!TextUtils.isEmpty(processRecordId)) {
            // In edit mode the primary key is added and doUpdate is used. Otherwise the same map
            // goes to doSave.
            mRequestMap.put("NYYWXT_GZJL_ID", processRecordId);
            observable = ApiService.createUserService().doUpdate(mRequestMap);
        } else {
            observable = ApiService.createUserService().doSave(mRequestMap);
        }
        observable.compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object o) {
                Gson gson = new Gson();
                ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                if (resultModel.success) {
                    // The saved record is parsed from obj to get its id, which a new record only
                    // has after this response.
                    ProcessRecordModel model = gson.fromJson(gson.toJson(resultModel.obj), ProcessRecordModel.class);
                    ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                    // Other screens are told about the change as soon as the record is saved,
                    // before any material rows are sent.
                    EventBus.getDefault().post(new MessageEvent("create_record"));
                    // With no material rows the screen closes here. Otherwise it stays open until
                    // the batch request for the rows succeeds.
                    if (mAgriculturalMaterialAdapter.getItemCount() > 0) {
                        doInsertUpdateList(model.getNYYWXT_GZJL_ID());
                    } else {
                        finish();
                    }
                } else {
                    if (!TextUtils.isEmpty(resultModel.message)) {
                        ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void doInsertUpdateList(String id) {
        // Sends every material row in one batch request linked to the record id. The activity
        // finishes only when the server reports success, and otherwise any message is shown and
        // the screen stays open.
        Map<String, Object> maps = getRequestMap(id);
        if (maps != null) {
            ApiService.createUserService().doInsertUpdateList(maps).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
                @Override
                public void onNext(Object o) {
                    Gson gson = new Gson();
                    ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                    if (resultModel.success) {
                        ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                        finish();
                    } else {
                        if (!TextUtils.isEmpty(resultModel.message)) {
                            ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        }
    }

    /**
     * Builds the batch save/update request for the materials, or null if there are none.
     */
    private Map<String, Object> getRequestMap(String id) {
        Map<String, Object> mMaps = new HashMap<>();
        mMaps.put("tableCode", "NYYWXT_GCNZ");
        List<AgriculturalMaterialModel> items = mAgriculturalMaterialAdapter.getItems();
        // Each row gets its own map, and these maps are sent together as a JSON array in strData.
        List<Map<String, Object>> gcnzs = new ArrayList<>();
        if (!CommonUtil.isEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                AgriculturalMaterialModel agriculturalMaterialModel = items.get(i);
                Map<String, Object> maps = new HashMap<>();
                // The user map entries are copied in first, so any key put afterwards overrides a
                // user value with the same name.
                maps.putAll(LoginUtils.getInstance().getUserMap());
                maps.put("GCNZ_GLGCID", id);
                // Name and amount go through CommonUtil.getExmString before they are sent.
                maps.put("GCNZ_NZMC", CommonUtil.getExmString(agriculturalMaterialModel.getGCNZ_NZMC()));
                maps.put("GCNZ_YL", CommonUtil.getExmString(agriculturalMaterialModel.getGCNZ_YL()));
                // A row with an id is sent as doUpdate with its key. A row without an id is sent
                // as doSave with SY_ORDERINDEX set to its 1-based list position, so the third row
                // gets 3.
                if (!TextUtils.isEmpty(agriculturalMaterialModel.getNYYWXT_GCNZ_ID())) {
                    maps.put("__action__", "doUpdate");
                    maps.put("NYYWXT_GCNZ_ID", agriculturalMaterialModel.getNYYWXT_GCNZ_ID());
                } else {
                    maps.put("SY_ORDERINDEX", i + 1);
                    maps.put("__action__", "doSave");
                }
                gcnzs.add(maps);
            }
            mMaps.put("strData", new Gson().toJson(gcnzs));
            return mMaps;
        }
        return null;
    }

    /**
     * Uploads one file as a multipart form part named "files", using the file's own name, with an
     * empty extra-parameter map. On success the first returned entry becomes a new attachment.
     */
    private void uploadSimpleFile(File file) {
        HashMap<String, RequestBody> map = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody imageBody = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), imageBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiService.createUserService().fileUpload(map, parts).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers()).subscribe(new CommonObserver<Object>(this) {
            @Override
            public void onNext(Object o) {
                Gson gson = new Gson();
                ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                // The dialog is dismissed before the result is checked, so it closes whether or
                // not the upload succeeded.
                dialog.dismiss();
                if (resultModel.success) {
                    List<UploadPicModel> files = new Gson().fromJson(gson.toJson(resultModel.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                    }.getType());
                    // Only the first uploaded entry is used, because exactly one file is sent per
                    // request.
                    UploadPicModel uploadPicModel = files.get(0);
                    HarvestFileModel harvestFileModel = new HarvestFileModel();
                    // The returned fileKey is stored as both id and path. A non-empty path is what
                    // makes onClick(int) treat the cell as an existing file rather than the add
                    // cell.
                    harvestFileModel.setId(uploadPicModel.getFileKey());
                    harvestFileModel.setPath(uploadPicModel.getFileKey());
                    harvestFileModel.setName(uploadPicModel.getRelName());
                    fileList.add(harvestFileModel);
                    mUploadDataAdapter.replaceData(fileList);
                } else {
                    ToastUtils.showShortToast(CreateProcessRecordActivity.this, "1");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The error path also dismisses the dialog, so a failed request does not leave it
                // showing.
                dialog.dismiss();
            }
        });
    }
}
