/*
 * Runs a form that creates or edits one farm-machinery resource-pool record. The form holds a
 * four-level cascading pick of function, category, head model and hanging model taken from a data
 * dictionary, plus two prices, optional "other" notes and uploaded attachments. When a pool_id
 * extra is present, getDetail loads the stored record into the views and setChoiceData rebuilds
 * the cascade lists. Picked codes build up in mRequestMap, and createPool adds the remaining
 * fields and calls update or save depending on mPoolId. Attachments come from a photo dialog or
 * the system file picker, are uploaded one at a time by uploadSimpleFile and appended to
 * fileListOne.
 */
package com.welberix.hbj_nong_yi.res_pool;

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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.welberix.hbj_nong_yi.adapter.UploadDataAdapter;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.PoolFarmClothesModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.widget.IndustryTypeDialog;
import com.welberix.hbj_nong_yi.widget.SelectManyPhotoDialog;
import com.welberix.hbj_nong_yi.widget.UriUtil;
import com.welberix.hbj_nong_yi.widget.util.FileOpenUtil;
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
 * 创建资源池 --农机
 */
public class CreatePoolFarmClothesActivity extends BaseActivity implements View.OnClickListener {
    private MediumBoldTextView mTvHeading;

    private TextView mTvAgriculturalMachineryFunction
            ,mTvFunctionCategory
            ,mTvHeadModel
            ,mTvHangingModel
            ,mTvSave;

    private ImageView mIvBack;

    private EditText mEtPackagePrice,mEtPurchasePrice,mEtOtherOne,mEtOtherTwo;

    /**
     * Shared request body: the four selection codes are written here as the user picks, and
     * createPool adds every other field at submit. The map is reused across submits, so keys stay
     * in it once set.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();

    private RecyclerView mRecyclerViewOne;

    /**
     * Adapter positions are one ahead of fileListOne, which is why onDelete subtracts one before
     * removing from the list.
     */
    private UploadDataAdapter mUploadDataAdapterOne;

    /**
     * 文件
     */
    private List<HarvestFileModel> fileListOne = new ArrayList<>();

    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    /**
     * AndroidX requires result launchers to be registered before the activity is started, so this
     * one is created in onInit rather than when the picker is opened.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;

    private View mViewOtherOne,mViewOtherTwo;
    private LinearLayout mLayoutOtherOne,mLayoutOtherTwo;

    //机头型号列表
    private List<WordbookModel> childrenTwo;
    //挂机型号列表
    private List<WordbookModel> childrenThree;
    //功能类别列表
    private List<WordbookModel> childrenOne;

    /**
     * Null when creating a record; set from the "pool_id" extra when editing. createPool uses it
     * to choose between doUpdate and doSave.
     */
    private String mPoolId;
    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_pool_farm_clothes;
    }

    @Override
    protected void onInit() {
        // Views and the adapter must exist before getDetail runs, because its callback writes into
        // them.
        initView();

        mTvHeading.setText("创建资源");

        Bundle extras = getIntent().getExtras();
        if (extras != null){
            mPoolId = extras.getString("pool_id");
            getDetail();
        }

        // Handles the system file picker started by uploadLaunch. It resolves the returned content
        // Uri to a filesystem path through UriUtil and uploads that file, or shows a toast when no
        // path can be resolved.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if(result.getResultCode() == RESULT_OK){
                Intent data = result.getData();
                if (data == null) {
                    return;
                }
                String path = UriUtil.getPath(CreatePoolFarmClothesActivity.this, data.getData());
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    uploadSimpleFile(file);
                } else {
                    ToastUtils.showShortToast(CreatePoolFarmClothesActivity.this, "文件路径获取失败");
                }
            }
        });

    }

    /**
     * 获取详情
     */
    private void getDetail() {
        // Fetches one record by table code and primary key. The response arrives as an untyped
        // object.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode","NYYWXT_NFZYK");
        map.put("pkValue",mPoolId);
        ApiService.createUserService().getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // Serialising to JSON and parsing back converts the untyped response into
                        // a PoolFarmClothesModel without field-by-field mapping.
                        PoolFarmClothesModel model = gson.fromJson(gson.toJson(o), PoolFarmClothesModel.class);

                        // The attachment field is a string. When it is empty, fileListOne stays as
                        // the initial empty list and the adapter is left untouched.
                        if (!TextUtils.isEmpty(model.getNFZYK_FJ())) {
                            fileListOne = CommonUtil.getOnlyOneFile(model.getNFZYK_FJ());
                            mUploadDataAdapterOne.replaceData(fileListOne);
                        }

                        mTvAgriculturalMachineryFunction.setText(model.getNFZYK_NJGN_NAME());
                        mTvFunctionCategory.setText(model.getNFZYK_GNLB_NAME());
                        // The model texts are set before the note fields. The watchers on the
                        // model views clear the notes whenever the text isn't 其他, so setting the
                        // notes afterwards keeps the loaded values.
                        mTvHeadModel.setText(model.getNFZYK_JTXH_NAME());
                        mTvHangingModel.setText(model.getNFZYK_GJXH_NAME());
                        mEtPackagePrice.setText(model.getNFZYK_TCJG());
                        mEtPurchasePrice.setText(model.getNFZYK_CGJG());
                        mEtOtherOne.setText(model.getNFZYK_JTXH_BZ());
                        mEtOtherTwo.setText(model.getNFZYK_GJXH_BZ());

                        // Only the codes go into the map here. The names are read back from the
                        // views at submit, so an unchanged edit resubmits the same codes and
                        // names.
                        mRequestMap.put("NFZYK_NJGN_CODE",model.getNFZYK_NJGN_CODE());
                        mRequestMap.put("NFZYK_GNLB_CODE",model.getNFZYK_GNLB_CODE());
                        mRequestMap.put("NFZYK_JTXH_CODE",model.getNFZYK_JTXH_CODE());
                        mRequestMap.put("NFZYK_GJXH_CODE",model.getNFZYK_GJXH_CODE());

                        // Rebuilds childrenOne, childrenTwo and childrenThree from the dictionary,
                        // so the lower pickers can be opened without picking the upper levels
                        // again.
                        setChoiceData(model);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * 设置机头型号 挂机型号
     * @param model
     */
    private void setChoiceData(PoolFarmClothesModel model) {
        // Walks the dictionary tree level by level using the record's codes. For example, with a
        // tree A→[B→[C→[D]]] and codes A, B and C, childrenOne becomes [B], childrenTwo becomes
        // [C] and childrenThree becomes C's children [D]. If the function code is empty, nothing
        // is loaded. If a code has no match, that list and the ones below it keep their earlier
        // values. The loops don't break, so the last match wins.
        if (!TextUtils.isEmpty(model.getNFZYK_NJGN_CODE())){
            RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_NFZYK", new RequestUtil.OnRequestCallback() {
                @Override
                public void onSuccess(List<WordbookModel> list) {

                    for (WordbookModel bean : list) {
                        if (bean.getCode().equals(model.getNFZYK_NJGN_CODE())){
                            childrenOne = bean.getChildren();

                            if (!TextUtils.isEmpty(model.getNFZYK_GNLB_CODE())){
                                for (WordbookModel wordbookModel : childrenOne) {
                                    if (wordbookModel.getCode().equals(model.getNFZYK_GNLB_CODE())){
                                        childrenTwo = wordbookModel.getChildren();

                                        if (!TextUtils.isEmpty(model.getNFZYK_JTXH_CODE())){
                                            for (WordbookModel bean3 : childrenTwo) {
                                                if (bean3.getCode().equals(model.getNFZYK_JTXH_CODE())){
                                                    childrenThree = bean3.getChildren();
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }

                }
            });
        }

    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);

        mTvHeading = findViewById(R.id.tv_heading);
        mTvAgriculturalMachineryFunction = findViewById(R.id.tv_agricultural_machinery_function);
        mTvFunctionCategory = findViewById(R.id.tv_function_category);
        mTvHeadModel = findViewById(R.id.tv_head_model);
        mTvHangingModel = findViewById(R.id.tv_hanging_model);
        mEtPackagePrice = findViewById(R.id.et_package_price);
        mEtPurchasePrice = findViewById(R.id.et_purchase_price);
        mRecyclerViewOne = findViewById(R.id.recycler_view_one);
        mTvSave = findViewById(R.id.tv_save);

        mIvBack.setOnClickListener(this);
        mTvAgriculturalMachineryFunction.setOnClickListener(this);
        mTvFunctionCategory.setOnClickListener(this);
        mTvHeadModel.setOnClickListener(this);
        mTvHangingModel.setOnClickListener(this);
        mTvSave.setOnClickListener(this);

        mEtOtherOne = findViewById(R.id.et_other_one);
        mLayoutOtherOne = findViewById(R.id.layout_other_one);
        mViewOtherTwo = findViewById(R.id.view_other_two);
        mEtOtherTwo = findViewById(R.id.et_other_two);
        mLayoutOtherTwo = findViewById(R.id.layout_other_two);
        mViewOtherOne = findViewById(R.id.view_other_one);

        //初始化上传图片
        mUploadDataAdapterOne = new UploadDataAdapter(this);
        // Attachments are shown three per row.
        mRecyclerViewOne.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewOne.setAdapter(mUploadDataAdapterOne);
        mUploadDataAdapterOne.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // The adapter position is shifted by one to index fileListOne, and the whole list
                // is then pushed back to the adapter.
                fileListOne.remove(position - 1);
                mUploadDataAdapterOne.replaceData(fileListOne);
            }

            @Override
            public void onClick(int position) {
                HarvestFileModel fileModel = mUploadDataAdapterOne.getItem(position);
                // An item with an empty path acts as the add slot and opens the upload chooser.
                // Uploaded items always carry a path, since uploadSimpleFile sets it from the file
                // key.
                if (TextUtils.isEmpty(fileModel.getPath())) {
                    // 选择图片或者文件
                    uploadLaunch();
                } else {
                    // Image files, judged by file name, open full-screen in BigPhotoActivity. Any
                    // other file is handed to FileOpenUtil.
                    if (CommonUtil.isImageFile(fileModel.getName())) {
                        Bundle b = new Bundle();
                        b.putString("image", fileModel.getPath());
                        startActivity(BigPhotoActivity.class, b);
                    } else {
                        FileOpenUtil.openFile(CreatePoolFarmClothesActivity.this, fileModel.getPath(),2);
                    }
                }
            }
        });

        // Shows the head-model note row only while the text is exactly 其他. Any other value,
        // including the empty text set when an upper level is re-picked, hides the row and clears
        // its note.
        mTvHeadModel.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ("其他".equals(s.toString())){
                    mLayoutOtherOne.setVisibility(View.VISIBLE);
                    mViewOtherOne.setVisibility(View.VISIBLE);
                }else {
                    mLayoutOtherOne.setVisibility(View.GONE);
                    mViewOtherOne.setVisibility(View.GONE);
                    mEtOtherOne.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same rule for the hanging-model note row, driven by the hanging-model text.
        mTvHangingModel.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ("其他".equals(s.toString())){
                    mLayoutOtherTwo.setVisibility(View.VISIBLE);
                    mViewOtherTwo.setVisibility(View.VISIBLE);
                }else {
                    mLayoutOtherTwo.setVisibility(View.GONE);
                    mViewOtherTwo.setVisibility(View.GONE);
                    mEtOtherTwo.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();

                break;
            case R.id.tv_agricultural_machinery_function:

                // The function picker is the only level read straight from the dictionary. Its
                // list is loaded on each click and shown once the callback delivers it.
                RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_NFZYK", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> list) {
                        showSelectDialog("农机功能",list, v);
                    }
                });

                break;
            case R.id.tv_function_category:

                // Each lower picker is gated by the list filled at the level above. When that list
                // is null or empty, a toast asks the user to pick that upper level first.
                if (!CommonUtil.isEmpty(childrenOne)) {
                    showSelectDialog("功能类别",childrenOne, v);
                }else {
                    ToastUtils.showShortToast(this,"请选择农机功能");
                }

                break;
            case R.id.tv_hanging_model:

                if (!CommonUtil.isEmpty(childrenThree)) {
                    showSelectDialog("挂机型号",childrenThree, v);
                }else {
                    ToastUtils.showShortToast(this,"请选择机头型号");
                }

                break;
            case R.id.tv_head_model:

                if (!CommonUtil.isEmpty(childrenTwo)) {
                    showSelectDialog("机头型号",childrenTwo, v);
                }else {
                    ToastUtils.showShortToast(this,"请选择功能类别");
                }

                break;
            case R.id.tv_save:

                createPool();

                break;
            default:
        }
    }

    /**
     * Opens a single-choice dialog with the view's current text as the preselection. onChoose
     * writes the picked text and code for the tapped view, sets the child list for the next level,
     * and resets the text, code and list of every lower level, keeping the cascade consistent. For
     * example, a new function clears category, head and hanging, while a new head model clears
     * only hanging. Clearing the model texts also fires the note watchers.
     */
    private void showSelectDialog(String msg, List<WordbookModel> data, View v) {

        new IndustryTypeDialog(this).builder()
                .setTitle(msg)
                .setContent(data,((TextView)v).getText().toString().trim())

                .setClickListener(new IndustryTypeDialog.OnClickListener() {
                    @Override
                    public void onChoose(int pos, WordbookModel bean) {
                        switch (v.getId()) {
                            case R.id.tv_agricultural_machinery_function:
                                mTvAgriculturalMachineryFunction.setText(bean.getText());
                                mRequestMap.put("NFZYK_NJGN_CODE",bean.getCode());

                                childrenOne = bean.getChildren();
                                childrenTwo = null;
                                childrenThree = null;

                                mTvFunctionCategory.setText("");
                                mTvHeadModel.setText("");
                                mTvHangingModel.setText("");
                                mRequestMap.put("NFZYK_GNLB_CODE","");
                                mRequestMap.put("NFZYK_JTXH_CODE","");
                                mRequestMap.put("NFZYK_GJXH_CODE","");
                                break;
                            case R.id.tv_function_category:
                                mTvFunctionCategory.setText(bean.getText());
                                mRequestMap.put("NFZYK_GNLB_CODE",bean.getCode());

                                childrenTwo = bean.getChildren();
                                childrenThree = null;

                                mTvHeadModel.setText("");
                                mTvHangingModel.setText("");
                                mRequestMap.put("NFZYK_JTXH_CODE","");
                                mRequestMap.put("NFZYK_GJXH_CODE","");
                                break;
                            case R.id.tv_head_model:
                                mTvHeadModel.setText(bean.getText());
                                mRequestMap.put("NFZYK_JTXH_CODE",bean.getCode());

                                childrenThree = bean.getChildren();

                                mTvHangingModel.setText("");
                                mRequestMap.put("NFZYK_GJXH_CODE","");
                                break;
                            case R.id.tv_hanging_model:
                                mTvHangingModel.setText(bean.getText());
                                mRequestMap.put("NFZYK_GJXH_CODE",bean.getCode());
                                break;
                        }
                    }
                }).show();
    }


    /**
     * 提交
     */
    private void createPool() {
        // Names are read from the views and codes come from the map, so both stay in step with the
        // last selections or with the loaded record.
        mRequestMap.put("funcCode","NYYWXT_NFZYK");
        mRequestMap.put("NFZYK_TCJG",mEtPackagePrice.getText().toString().trim());
        mRequestMap.put("NFZYK_CGJG",mEtPurchasePrice.getText().toString().trim());
        // Attachments are sent as a JSON array of HarvestFileModel. An empty list is serialised as
        // an empty array.
        mRequestMap.put("NFZYK_FJ",new Gson().toJson(fileListOne));
        mRequestMap.put("NFZYK_NJGN_NAME",mTvAgriculturalMachineryFunction.getText().toString().trim());
        mRequestMap.put("NFZYK_GNLB_NAME",mTvFunctionCategory.getText().toString().trim());
        mRequestMap.put("NFZYK_JTXH_NAME",mTvHeadModel.getText().toString().trim());
        mRequestMap.put("NFZYK_GJXH_NAME",mTvHangingModel.getText().toString().trim());
        mRequestMap.put("NFZYK_JTXH_BZ",mEtOtherOne.getText().toString().trim());
        mRequestMap.put("NFZYK_GJXH_BZ",mEtOtherTwo.getText().toString().trim());

        mRequestMap.put("tableCode","NYYWXT_NFZYK");


        Observable observable = null;
        // In edit mode, the record id is added to the map and the update endpoint is used;
        // otherwise the same map goes to the save endpoint.
        if (!TextUtils.isEmpty(mPoolId)){
            mRequestMap.put("NYYWXT_NFZYK_ID",mPoolId);
            observable = ApiService.createUserService().doUpdate(mRequestMap);
        }else {
            observable = ApiService.createUserService().doSave(mRequestMap);
        }
        observable.compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(o), ResultModel.class);

                        // On success, a "create_pool" MessageEvent is posted on the default
                        // EventBus before the activity closes. The toast uses the application
                        // context, so it stays visible after finish(). On failure, the message is
                        // shown only when it is non-empty, and the form stays open.
                        if (model.success) {
                            ToastUtils.showShortToast(BCApplication.getApplication(),model.message);
                            EventBus.getDefault().post(new MessageEvent("create_pool"));
                            finish();
                        }else {
                            if (!TextUtils.isEmpty(model.message)) {
                                ToastUtils.showShortToast(BCApplication.getApplication(),model.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * Uploads a single file as one multipart part named "files", labelled text/plain whatever its
     * real type. The parts are taken out of a built MultipartBody and passed along with an empty
     * parameter map.
     */
    private void uploadSimpleFile(File file) {
        HashMap<String, RequestBody> params = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody fileBody = RequestBody.create(file, MediaType.parse("text/plain"));

        builder.addFormDataPart("files", file.getName(), fileBody);
        MultipartBody requestBody = builder.build();
        List<MultipartBody.Part> parts = requestBody.parts();

        ApiService.createUserService().fileUpload(params, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(CreatePoolFarmClothesActivity.this) {
                    @Override
                    public void onNext(Object model) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(model), ResultModel.class);


                        if (resultModel.success) {
                            // The result's obj is converted into a list of UploadPicModel, and
                            // only its first entry is used.
                            List<UploadPicModel> list = new Gson().fromJson(gson.toJson(resultModel.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                            }.getType());
                            UploadPicModel bean = list.get(0);//对应后台接口返回对象

                            HarvestFileModel fileModel = new HarvestFileModel();
                            // The file key serves as both id and path. The non-empty path is what
                            // separates uploaded items from the add slot in the adapter click
                            // handler.
                            fileModel.setId(bean.getFileKey());  // 文件id
                            fileModel.setPath(bean.getFileKey());
                            fileModel.setName(bean.getRelName());

                            // Appending and replacing the adapter data keeps fileListOne, the list
                            // later sent by createPool, the single source of truth for
                            // attachments.
                            fileListOne.add(fileModel);
                            mUploadDataAdapterOne.replaceData(fileListOne);
                        } else {
                            ToastUtils.showShortToast(CreatePoolFarmClothesActivity.this, "上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }



    /**
     * 上传
     */
    private void uploadLaunch() {
        // The dialog has two callbacks. One delivers a single file, which is uploaded immediately.
        // The other ignores the chosen image items and opens the system picker for any file type;
        // its result comes back through the launcher registered in onInit.
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, null)
                .builder()
                .setSelectLimit(9)
                .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                    @Override
                    public void onPhoto(File file, Uri uri, Bitmap bm) {
                        uploadSimpleFile(file);
                    }

                    @Override
                    public void onPhoto(ArrayList<ImageItem> imageItems) {
                        Intent target = new Intent(Intent.ACTION_GET_CONTENT);
                        target.addCategory(Intent.CATEGORY_OPENABLE);
                        target.setType("*/*");

                        registerForActivityResult.launch(target);
                    }
                });

        mSelectManyPhotoDialog.show();
    }

    /**
     * Forwards classic activity results to the photo dialog. The dialog stays null until
     * uploadLaunch has run, and any exception from this call, including the resulting
     * NullPointerException, is caught and printed instead of being rethrown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try{
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
