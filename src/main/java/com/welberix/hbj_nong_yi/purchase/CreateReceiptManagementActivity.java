/*
 * Creates or edits one receipt statistics record: a number, a linked purchase requisition number,
 * and a grid of uploaded attachments. onInit binds the views and the adapter, and loads the stored
 * record when extras are present. Attachments come from the photo dialog or the system document
 * picker, pass through uploadFile, and are appended to the shared fileList. The two bottom buttons
 * both go through createApply. Type 1 saves and closes; type 2 saves and then chains getTaskNext,
 * loadTaskAssgine, reviewProcessDialog and sponsorProcess to submit the record into its workflow,
 * reusing the mPurchaseId returned by the save.
 */
package com.welberix.hbj_nong_yi.purchase;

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
import com.welberix.hbj_nong_yi.bean.ReceiptManagementModel;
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
 * 创建收货统计
 */
public class CreateReceiptManagementActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvNum;
    private TextView mTvRelation;
    private TextView mTvPrevious;
    private TextView mTvSave;
    /**
     * Record id. It is null for a new record, and createApply then calls doSave instead of
     * doUpdate. After a successful save it is replaced by the id the server returns, and the
     * workflow calls send it as beanId.
     */
    private String mPurchaseId;
    private UploadDataAdapter mUploadDataAdapter;
    private RecyclerView mRecyclerView;
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    /**
     * Holds the attachment list. Every change is pushed to the adapter with replaceData.
     * createApply serializes it into SHTJ_SHQRD, and getDetail restores it from that field.
     */
    private List<HarvestFileModel> fileList =new ArrayList<>();
    /**
     * One launcher serves two screens: the requisition chooser, which answers with result code
     * 2005, and the document picker, which answers with RESULT_OK. The callback tells them apart
     * only by result code.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_receipt_management;
    }

    @Override
    protected void onInit() {
        initView();
        mTvHeading.setText("创建收货统计");
        mUploadDataAdapter = new UploadDataAdapter(CreateReceiptManagementActivity.this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(mUploadDataAdapter);
        mUploadDataAdapter.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // The adapter position is one greater than the fileList index, so deleting adapter
                // position 1 removes fileList element 0. The whole list is then pushed back to the
                // adapter.
                fileList.remove(position-1);
                mUploadDataAdapter.replaceData(fileList);
            }

            @Override
            public void onClick(int position) {
                HarvestFileModel harvestFileModel = mUploadDataAdapter.getItem(position);
                // An item without a path opens the upload picker. Items with a path are opened for
                // viewing.
                if (TextUtils.isEmpty(harvestFileModel.getPath())) {
                    uploadLaunch();
                } else {
                    // The choice is made from the file name: images open full screen in
                    // BigPhotoActivity under the key "image", and any other file goes to
                    // FileOpenUtil.
                    if (CommonUtil.isImageFile(harvestFileModel.getName())) {
                        //调用图片查看方法
                        Bundle bundle = new Bundle();
                        bundle.putString("image", harvestFileModel.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(CreateReceiptManagementActivity.this, harvestFileModel.getPath(), 2);
                    }
                }
            }
        });
        // Extras mean edit mode: the id is read from "purchase_id" and the stored record is
        // fetched to fill the form.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            mPurchaseId = bundle.getString("purchase_id") ;
            getDetail();
        }
        // 注册 ActivityResultLauncher
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {

            // The requisition chooser returns the picked number under "choose", and it is shown in
            // mTvRelation so that createApply sends it as SHTJ_CGSQBH.
            if (result.getResultCode() == 2005) {
                Intent intent = result.getData();
                if (intent.getExtras() != null) {
                    String name = intent.getExtras().getString("choose");
                    mTvRelation.setText(name);
                }
            }else if (result.getResultCode() == Activity.RESULT_OK) {
                // 处理结果
                Intent intent = result.getData();
                if (intent == null) {
                    return;
                }
                // The document picker returns a content Uri. It is turned into a file path before
                // uploading, and an empty path only shows a toast.
                String path = UriUtil.getPath(CreateReceiptManagementActivity.this, intent.getData());
                if (!TextUtils.isEmpty(path)) {
                    uploadFile(new File(path));
                } else {
                    ToastUtils.showShortToast(CreateReceiptManagementActivity.this, "文件路径获取失败");
                }
            }
        });
    }
    /**
     * Opens the photo dialog with a limit of 9. A single photo callback uploads its file at once.
     * The multi-image callback does not use the images list; it opens the system picker for any
     * file type, and that result returns through the launcher's RESULT_OK branch.
     */
    private void uploadLaunch() {
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, null).builder()
                .setSelectLimit(9).setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                    @Override
                    public void onPhoto(File file, Uri uri, Bitmap bitmap) {
                        uploadFile(file);
                    }

                    @Override
                    public void onPhoto(ArrayList<ImageItem> images) {
                        Intent selectDocIntent = new Intent(Intent.ACTION_GET_CONTENT);
                        selectDocIntent.addCategory(Intent.CATEGORY_OPENABLE);
                        selectDocIntent.setType("*/*"); // 设置类型为所有文件
                        registerForActivityResult.launch(selectDocIntent);
                    }
                });
        mSelectManyPhotoDialog.show();
    }
    /**
     * Fetches the record by table code and id. The Object response is round-tripped through Gson
     * (toJson, then fromJson) to map it onto ReceiptManagementModel.
     */
    private void getDetail() {
        Map<String,Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_SHTJ");
        map.put("pkValue",mPurchaseId);
        ApiService.createUserService().getInfoById(map).compose
                (this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson =new Gson();
                        ReceiptManagementModel managementModel = gson.fromJson(gson.toJson(response), ReceiptManagementModel.class);
                        mTvNum.setText(managementModel.getSHTJ_BH());
                        mTvRelation.setText(managementModel.getSHTJ_CGSQBH());
                        if (!TextUtils.isEmpty(managementModel.getSHTJ_SHQRD())) {
                            // SHTJ_SHQRD holds the attachments as a JSON array string, the same
                            // format createApply writes. Parsing it replaces fileList, so later
                            // uploads append to the loaded files. An empty field leaves fileList
                            // unchanged.
                            fileList = gson.fromJson(managementModel.getSHTJ_SHQRD(), new TypeToken<ArrayList<HarvestFileModel>>() {}.getType());
                            mUploadDataAdapter.replaceData(fileList);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    /**
     * Looks up the views and registers this activity as the click listener for back, the relation
     * field and both buttons.
     */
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
        mRecyclerView = findViewById(R.id.recycler_view);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish() ;
                break ;
                // The current relation text is passed to the chooser under "choose".
                case R.id.tv_relation:
                Intent intent2 = new Intent(this, ChoosePurchaseRequisitionNoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("choose", mTvRelation.getText().toString());
                intent2.putExtras(bundle);
                registerForActivityResult.launch(intent2);
                break ;
                case R.id.tv_previous:
                // Type 1 saves and closes the screen; type 2, on the save button, saves and then
                // starts the review submission.
                createApply(1);
                break ;
                case R.id.tv_save:
                createApply(2) ;
                break ;
        }
    }
    private void createApply(int type) {
        Map<String,Object> map = new HashMap<>();
        map.put("funcCode", "NYYWXT_SHTJ");
        map.put("tableCode", "NYYWXT_SHTJ");
        // A fixed JSON configuration string sent as-is under codeGenFieldInfo.
        map.put("codeGenFieldInfo", "[{\"code\":\"SHTJ_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYSHTJ\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":3,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"dwKLuVpUhFHXMABhoAf\",\"funcCode\":\"NYYWXT_SHTJ\",\"funcName\":\"\\u6536\\u8d27\\u7edf\\u8ba1\",\"tableCode\":\"NYYWXT_SHTJ\"}]");
        map.put("SHTJ_BH",mTvNum .getText().toString().trim() );
        map.put("SHTJ_CGSQBH", mTvRelation.getText().toString().trim());
        // Attachments are stored as a JSON string of HarvestFileModel objects, which getDetail
        // parses back.
        map.put("SHTJ_SHQRD", new Gson().toJson(fileList));
        Observable<Object> observable;
        // A non-empty id turns the request into an update and adds it as NYYWXT_SHTJ_ID; otherwise
        // a new record is saved.
        if (!TextUtils.isEmpty(mPurchaseId)) {
            map.put("NYYWXT_SHTJ_ID", mPurchaseId);
            observable = ApiService.createUserService().doUpdate(map);
        } else {
            observable = ApiService.createUserService().doSave(map);
        }
        observable.compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(response), ResultModel.class);
                        // On success the record in resultModel.obj is mapped to read back its id.
                        // The workflow steps after a type 2 save need this id as beanId.
                        if (resultModel.success) {
                            Gson gson1 = new Gson() ;
                            ReceiptManagementModel managementModel = gson1.fromJson(gson1.toJson(resultModel.obj), ReceiptManagementModel.class);
                            mPurchaseId = managementModel.getNYYWXT_SHTJ_ID();
                            // Type 1 broadcasts "create_apply" over EventBus and closes. Any other
                            // type continues into the workflow.
                            if (type == 1) {
                                EventBus.getDefault().post(new MessageEvent("create_apply"));//发送创建成功
                                finish();
                            } else {
                                getTaskNext();
                            }
                        } else {
                            // A failed save shows the server message only when it is non-empty;
                            // the form stays open.
                            if(!TextUtils.isEmpty(resultModel.message)) {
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
     * Asks RequestUtil for the next workflow step under the workflowNum_14 key. The callback's
     * taskId, targetTaskName and pdid are passed on to loadTaskAssgine, and its other values are
     * not used.
     */
    private void getTaskNext() {
        RequestUtil.getInstance().getProcessNextOne(CreateReceiptManagementActivity.this, WorkflowNum.workflowNum_14.getKey(), "", "", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String taskId, String targetTaskName, String pdid, String targetTaskType, String clientGroupCode) {

                loadTaskAssgine(taskId, targetTaskName, pdid);
            }
        });

    }
    private void loadTaskAssgine(String taskId, String targetTaskName, String pdid) {
        Map<String, Object> map = new HashMap<>();
        // The key is sent spelled "targerTaskName". This same map is later extended by the dialog
        // and submitted by sponsorProcess, so its keys reach the final request.
        map.put("targerTaskName", targetTaskName);
        map.put("taskId", taskId);
        map.put("pdid", pdid);
        map.put("beanId", mPurchaseId);
        ApiService.createUserService().loadTaskAssgine(map).compose
                (this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        try {
                            // If the response is not a list, Gson throws. The catch then reads the
                            // response as a ResultModel and shows its message.
                            List<ReviewProcessModel> processNextList = gson.fromJson(gson.toJson(response), new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());
                            reviewProcessDialog(processNextList, map);
                        } catch (Exception e) {
                            // The fallback re-reads the same response as a ResultModel and shows
                            // its message.
                            ResultModel resultModel = new Gson().fromJson(gson.toJson(response), ResultModel.class);
                            ToastUtils.showShortToast(CreateReceiptManagementActivity.this, resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Only the first candidate step is used, or null when the list is empty. The dialog is titled
     * "审核", with "结束" passed as its second review-data argument.
     */
    private void reviewProcessDialog(List<ReviewProcessModel> list, Map<String, Object> map) {
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(list)) {
            reviewProcessModel = list.get(0);
        }
        ReviewProcessDialog reviewProcessDialog = new ReviewProcessDialog(this);
        reviewProcessDialog.builder().setConfig("审核").setReviewProcessData(reviewProcessModel, "结束").setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> userMap, String nextTaskId, String message) {
                // taskId is cleared and the comment, submitType and the dialog's user selection
                // are added to the earlier map. putAll runs after taskId and submitComments are
                // set, so keys from userMap can override them.
                map.put("taskId", "");
                map.put("submitComments", message);
                map.putAll(userMap);
                map.put("submitType", "to_submit");
                sponsorProcess(map);
            }
        }).show();
    }
    /**
     * Submits the process. The server message is always shown. On success a second toast follows,
     * "create_apply" is posted over EventBus, and the screen closes.
     */
    private void sponsorProcess(Map<String, Object> map) {
        ApiService.createUserService().sponsorProcess(map).compose
                (this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(response), ResultModel.class);
                        ToastUtils.showShortToast(CreateReceiptManagementActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(CreateReceiptManagementActivity.this, "审核成功");
                            EventBus.getDefault().post(new MessageEvent("create_apply"));//发送创建成功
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
     * 上传附件
     *
     * @param file
     */
    private void uploadFile(File file) {
        // params stays empty; the file travels only in the parts list.
        Map<String, RequestBody> params = new HashMap<>();
        //自定义body
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        //files 后台接收文件的参数名
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("text/plain"));
        // A single form part named "files" is sent, labelled text/plain whatever the file's real
        // type.
        builder.addFormDataPart("files", file.getName(), requestBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiService.createUserService().fileUpload(params, parts).compose
                (this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson =new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(response), ResultModel.class);
                        if (resultModel.success) {
                            List<UploadPicModel> uploadPicModels = new Gson().fromJson(gson.toJson(resultModel.obj), new TypeToken<ArrayList<UploadPicModel>>() {}.getType());
                            // Only the first returned upload entry is used. Its fileKey serves as
                            // both the id and the path, and relName is the display name. A
                            // non-empty path is what later makes the item open for viewing instead
                            // of the picker.
                            UploadPicModel uploadPicModel = uploadPicModels.get(0);
                            HarvestFileModel harvestFileModel = new HarvestFileModel();
                            harvestFileModel.setId(uploadPicModel.getFileKey());
                            harvestFileModel.setPath(uploadPicModel.getFileKey());
                            harvestFileModel.setName(uploadPicModel.getRelName());
                            fileList.add(harvestFileModel);
                            mUploadDataAdapter.replaceData(fileList);
                        } else ToastUtils.showShortToast(CreateReceiptManagementActivity.this,"图片上传失败");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    /**
     * Forwards classic activity results to the photo dialog so it can handle its own camera or
     * gallery results. The field is null until uploadLaunch has run; the exception that follows is
     * caught and printed.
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
