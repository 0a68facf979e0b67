/*
 * Lets a user create or edit a purchase demand record (number, linked land choice and a grid of
 * attached files), then either save it or save it and send it into a review workflow. onInit wires
 * the views, the three-column attachment grid and one activity-result launcher that the land
 * chooser and the system file picker share; when the intent carries extras, getDetail fills the
 * form from the server. Uploads append to fileListOne, the single list the grid shows and the one
 * serialized on save. Save-and-submit chains createApply, getTaskNext, loadTaskAssgine,
 * reviewProcessDialog and sponsorProcess, and mPurchaseId from the save response is what the later
 * steps send as the record id.
 */
package com.welberix.hbj_nong_yi.land;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.welberix.hbj_nong_yi.bean.PlantingProcurementDemandModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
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
 * 创建种植采购需求
 */
public class CreatePlantingProcurementDemandActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvNum, mTvRelation, mTvPrevious, mTvSave, mTxtRight;
    private MediumBoldTextView mTvHeading;
    private ImageView mIvBack;
    /**
     * Holds the record id: read from the "purchase_id" extra, overwritten from each successful
     * save response, and used both to choose update over save and as the workflow's beanId.
     */
    private String mPurchaseId;
    private RecyclerView mRecyclerViewOne;
    private UploadDataAdapter mUploadDataAdapterOne;
    /**
     * Backing list for the attachment grid: getDetail replaces it, uploadFile appends to it,
     * onDelete removes from it, and createApply serializes it; after each change the whole list is
     * pushed back to the adapter.
     */
    private List<HarvestFileModel> fileListOne = new ArrayList<>();
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    /**
     * One launcher serves two screens; the callback in onInit tells their results apart by result
     * code.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_planting_procurement_demand;
    }

    @Override
    protected void onInit() {
        initView();
        mTvHeading.setText("创建采购需求");
        setRecycle();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPurchaseId = bundle.getString("purchase_id");
            // Runs whenever any extras are present, using whatever "purchase_id" held, so the form
            // is filled from the server before the user edits it.
            getDetail();
        }
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Result code 2005 comes back from ChooseCooperationLandActivity. The "choose" extra
            // is split on '&' and only the first part is shown, e.g. "A12&x" shows "A12"; a
            // missing extra throws inside the try and leaves the field unchanged.
            if (result.getResultCode() == 2005) {
                Intent intent = result.getData();
                if (intent.getExtras() != null) {
                    try {
                        String str = intent.getExtras().getString("choose");
                        mTvRelation.setText(str.split("&")[0]);
                    } catch (Exception e) {
                    }
                }

            } else if (result.getResultCode() == Activity.RESULT_OK) {
                // RESULT_OK comes from the ACTION_GET_CONTENT picker started in uploadLaunch; a
                // cancelled pick returns no data and is ignored here.
                Intent data = result.getData();
                if (data == null) {
                    return;
                }
                Uri fileUri = data.getData();
                String filePath = null;
                // The content Uri is turned into a filesystem path because uploadFile needs a
                // File; when no path can be resolved the user only gets a toast and nothing is
                // uploaded.
                filePath = UriUtil.getPath(this, fileUri);
                if (!TextUtils.isEmpty(filePath)) {
                    File file = new File(filePath);
                    uploadFile(file);
                } else {
                    ToastUtils.showShortToast(this, "文件路径获取失败");
                }
            }
        });
    }


    private void setRecycle() {
        mUploadDataAdapterOne = new UploadDataAdapter(this);
        mRecyclerViewOne.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewOne.setAdapter(mUploadDataAdapterOne);
        // The num argument is passed as 1 for the single attachment grid.
        setAdapterClick(mUploadDataAdapterOne, 1);
    }

    private void setAdapterClick(UploadDataAdapter dataAdapter, int num) {
        dataAdapter.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // The list entry removed is the one before the adapter position, and the adapter
                // is then refreshed from the whole list rather than by removing one row.
                CreatePlantingProcurementDemandActivity.this.fileListOne.remove(position - 1);
                dataAdapter.replaceData(CreatePlantingProcurementDemandActivity.this.fileListOne);
            }

            @Override
            public void onClick(int position) {
                HarvestFileModel model = dataAdapter.getItem(position);
                // An item without a path acts as the add slot and opens the picker; a real file
                // opens full-screen when its name looks like an image, otherwise FileOpenUtil
                // opens it.
                if (TextUtils.isEmpty(model.getPath())) {
                    uploadLaunch();
                } else {
                    if (CommonUtil.isImageFile(model.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", model.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(CreatePlantingProcurementDemandActivity.this, model.getPath(), 2);
                    }
                }
            }
        });

    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvNum = findViewById(R.id.tv_num);
        mTvRelation = findViewById(R.id.tv_relation);
        mTvPrevious = findViewById(R.id.tv_previous);
        mTvSave = findViewById(R.id.tv_save);
        mIvBack.setOnClickListener(this);
        mTvRelation.setOnClickListener(this);
        mTvPrevious.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mTxtRight = findViewById(R.id.txt_right);
        // txt_right is looked up but gets no click listener here.
        mRecyclerViewOne = findViewById(R.id.recycler_view_one);
    }

    private void uploadLaunch() {
        // The photo dialog allows up to 9 picks. A single captured photo is uploaded directly,
        // while the multi-image callback ignores the images it receives and instead opens the
        // system picker for any file type, whose result arrives in the RESULT_OK branch of the
        // launcher.
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(CreatePlantingProcurementDemandActivity.this, null).builder().setSelectLimit(9)
                .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                    @Override
                    public void onPhoto(File file, Uri uri, Bitmap bitmap) {
                        uploadFile(file);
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

    /**
     * Loads the existing record by table code and primary key, shows its number and linked land,
     * and rebuilds the attachment list only when the stored attachment field is non-empty, so an
     * empty field keeps the current list.
     */
    private void getDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("tableCode", "NYYWXT_CGXQ");
        params.put("pkValue", mPurchaseId);
        ApiService.createUserService().getInfoById(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // Serializing the untyped response back to JSON and parsing it again is
                        // how the generic object becomes the typed model.
                        PlantingProcurementDemandModel model = gson.fromJson(gson.toJson(o), PlantingProcurementDemandModel.class);
                        mTvNum.setText(model.getCGXQ_BH());
                        mTvRelation.setText(model.getCGXQ_GLTDBH());
                        String picOne = model.getCGXQ_WZXQB_GZ();
                        if (!TextUtils.isEmpty(picOne)) {
                            fileListOne = CommonUtil.getOnlyOneFile(picOne);
                            mUploadDataAdapterOne.replaceData(fileListOne);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // tv_previous saves only (type 1) and tv_save saves then submits for review (type 2);
            // both go through createApply.
            case R.id.tv_previous:
                //保存
                createApply(1);
                break;
            case R.id.tv_save:
                //保存提交
                createApply(2);
                break;
            case R.id.tv_relation:
                // The land chooser is started with an empty bundle through the shared launcher, so
                // its reply is handled by the 2005 branch in onInit.
                intent = new Intent(this, ChooseCooperationLandActivity.class);
                Bundle bundles = new Bundle();
                intent.putExtras(bundles);
                registerForActivityResult.launch(intent);
                break;
            case R.id.iv_back:
                finish();
            default:
                break;
        }
    }

    /**
     * Sends the form fields to the server; type 1 closes the screen after a successful save, while
     * type 2 continues into the review workflow.
     */
    private void createApply(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("funcCode", "NYYWXT_CGXQ");
        params.put("tableCode", "NYYWXT_CGXQ");
        // Fixed JSON descriptor for field CGXQ_BH, sent as-is with every save or update.
        String codeGenFieldInfo = "[{\"code\":\"CGXQ_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYCGXQ\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"}," +
                "{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"}," +
                "{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":3,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}]," +
                "\"funcId\":\"K6aixaETXqYKX5PEhDm\",\"funcCode\":\"NYYWXT_CGXQ\",\"funcName\":\"\\u91c7\\u8d2d\\u9700\\u6c42\",\"tableCode\":\"NYYWXT_CGXQ\"}]";
        params.put("codeGenFieldInfo", codeGenFieldInfo);
        params.put("CGXQ_BH", mTvNum.getText().toString().trim());
        params.put("CGXQ_GLTDBH", mTvRelation.getText().toString().trim());
        String picture = "";
        // Always sent as a JSON array, so an empty attachment list is sent as "[]".
        picture = new Gson().toJson(fileListOne);
        params.put("CGXQ_WZXQB_GZ", picture);
        Observable observable;
        // A known id means the record already exists, so it is updated with its id added to the
        // params; otherwise a new record is saved.
        if (!TextUtils.isEmpty(mPurchaseId)) {
            params.put("NYYWXT_CGXQ_ID", mPurchaseId);
            observable = ApiService.createUserService().doUpdate(params);
        } else {
            observable = ApiService.createUserService().doSave(params);
        }
        observable.compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o7) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(o7), ResultModel.class);
                        if (model.success) {
                            PlantingProcurementDemandModel model1 = gson.fromJson(gson.toJson(model.obj), PlantingProcurementDemandModel.class);
                            // The returned id is kept so a repeated save updates this record and
                            // the workflow steps reference it.
                            mPurchaseId = model1.getNYYWXT_CGXQ_ID();
                            if (type == 1) {
                                // The "create_apply" event lets other listeners react to the
                                // change before this screen closes.
                                EventBus.getDefault().post(new MessageEvent("create_apply"));
                                finish();
                            } else {
                                getTaskNext();
                            }
                        } else {
                            // On failure the screen stays open, and a toast appears only if the
                            // server sent a message.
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

    private void getTaskNext() {
        // Asks for the next step of workflow 18 with empty extra arguments; only the success
        // callback is handled, passing the task code, next step key and process definition id on.
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_18.getKey(),
                "", "", "", new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String activeCode, String nextKey, String pdid, String other, String msg) {
                        loadTaskAssgine(activeCode, nextKey, pdid);
                    }
                });
    }

    private void loadTaskAssgine(String activeCode, String nextKey, String pdid) {
        // This map is also handed to reviewProcessDialog, which adds the reviewer choice and
        // comments to it before it goes to sponsorProcess.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", nextKey);
        requestMap.put("taskId", activeCode);
        requestMap.put("pdid", pdid);
        requestMap.put("beanId", mPurchaseId);
        ApiService.createUserService().loadTaskAssgine(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o4) {
                        Gson gson = new Gson();
                        try {
                            // On success the response is a list of candidate assignees. Otherwise
                            // it does not parse as a list, and the catch reads it as a ResultModel
                            // and toasts its message.
                            List<ReviewProcessModel> list = gson.fromJson(gson.toJson(o4), new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());
                            reviewProcessDialog(list, requestMap);
                        } catch (Exception e) {
                            ResultModel resultModel = new Gson().fromJson(gson.toJson(o4), ResultModel.class);
                            ToastUtils.showShortToast(CreatePlantingProcurementDemandActivity.this, resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Only the first candidate is offered as the reviewer; an empty or null list passes a null
     * leader to the dialog.
     */
    private void reviewProcessDialog(List<ReviewProcessModel> list, Map<String, Object> mapfirst) {
        ReviewProcessModel leader = null;
        if (!CommonUtil.isEmpty(list)) {
            leader = list.get(0);
        }
        ReviewProcessDialog reviewProcessDialog = new ReviewProcessDialog(this).builder().setConfig("审核").setReviewProcessData(leader, "结束").setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> map, String code, String msg) {
                // Clears taskId before submitting. putAll runs after the comments, so keys from
                // the dialog override earlier entries, while submitType is written last and is
                // always "to_submit".
                mapfirst.put("taskId", "");
                mapfirst.put("submitComments", msg);
                mapfirst.putAll(map);
                mapfirst.put("submitType", "to_submit");
                sponsorProcess(mapfirst);

            }
        });
        reviewProcessDialog.show();
    }

    /**
     * Starts the review process; the server message is always toasted, and only on success does it
     * add a second toast, post "create_apply" and close, so a failure leaves the user on the
     * screen to retry.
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
                        ToastUtils.showShortToast(CreatePlantingProcurementDemandActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(CreatePlantingProcurementDemandActivity.this, "审核成功");
                            EventBus.getDefault().post(new MessageEvent("create_apply"));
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
     * Uploads one file as a multipart part named "files" and, on success, adds it to the
     * attachment grid; the extra params map is sent empty.
     */
    private void uploadFile(File file) {
        HashMap<String, RequestBody> params = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //创建requestBody
        RequestBody fileRQ = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), fileRQ);
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiService.createUserService().fileUpload(params, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (model.success) {
                            List<UploadPicModel> uploadPicModels = new Gson().fromJson(gson.toJson(model.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                            }.getType());
                            // Only the first returned entry is used; its file key serves as both
                            // id and path, and its real name drives the image check when the item
                            // is clicked.
                            UploadPicModel uploadPicModel = uploadPicModels.get(0);
                            HarvestFileModel pictureModel = new HarvestFileModel();
                            pictureModel.setId(uploadPicModel.getFileKey());
                            pictureModel.setPath(uploadPicModel.getFileKey());
                            pictureModel.setName(uploadPicModel.getRelName());
                            fileListOne.add(pictureModel);
                            mUploadDataAdapterOne.replaceData(fileListOne);
                        } else {
                            // Any non-success reply shows the same upload-failed toast and leaves
                            // the list unchanged.
                            ToastUtils.showShortToast(CreatePlantingProcurementDemandActivity.this, "图片上传失败");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Results from the photo dialog's own camera or gallery screens arrive through this older
     * callback and are forwarded to it; if no dialog has been created yet the forwarding call
     * throws, and the exception is only printed.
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
