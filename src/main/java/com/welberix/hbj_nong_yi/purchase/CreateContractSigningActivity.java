/*
 * Screen that creates or edits a contract-signing record and can submit it into a review workflow.
 * When a purchase_id extra is present, onInit loads the record through getDetail, and that id then
 * marks later saves as updates. Each uploaded file is appended to fileList, and fileList is stored
 * as a JSON string in HTQD_CGHT. Saving runs createApply, and requestType decides what follows: 1
 * posts an event and closes the screen. 2 continues through getTaskNext, loadTaskAssgine,
 * reviewProcessDialog and sponsorProcess, and these all depend on mPurchaseId being set by the
 * save response first.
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
import com.welberix.hbj_nong_yi.bean.ContractSigningModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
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
 * Handles clicks on the back icon, the requisition field and both bottom buttons itself, through
 * onClick.
 */
public class CreateContractSigningActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvNum;
    private TextView mTvRelation;
    private RecyclerView mRecyclerView;
    private TextView mTvPrevious;
    private TextView mTvSave;
    private UploadDataAdapter mUploadDataAdapter;
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    /**
     * Holds the attachments and is the only list the adapter is refreshed from. getDetail replaces
     * it wholesale, while uploads append to it and deletes remove from it.
     */
    private List<HarvestFileModel> fileList = new ArrayList<>();
    /**
     * Stays null when the screen opens without extras, so createApply chooses doSave. After a
     * successful save it holds the new record id, which is later sent as beanId.
     */
    private String mPurchaseId;
    /**
     * A single launcher serves both the requisition chooser and the system file picker, and the
     * callback tells them apart only by result code.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_contract_signing;
    }

    @Override
    protected void onInit() {
        initView();
        mTvHeading.setText("创建合同签订");

        mUploadDataAdapter = new UploadDataAdapter(this);
        // Shows the attachments in a grid with three columns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(mUploadDataAdapter);

        mUploadDataAdapter.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // Adapter positions run one ahead of fileList indexes, so tapping delete at
                // adapter position 3 removes fileList index 2.
                fileList.remove(position - 1);
                // The whole list is handed back to the adapter after each change so the grid
                // matches fileList.
                mUploadDataAdapter.replaceData(fileList);
            }

            @Override
            public void onClick(int position) {
                HarvestFileModel item = mUploadDataAdapter.getItem(position);
                // An item with an empty path opens the upload picker, and every item with a path
                // opens a preview instead.
                if (TextUtils.isEmpty(item.getPath())) {
                    uploadLaunch();
                } else {
                    // Image names open full screen, with the path passed under the "image" key.
                    // Every other file is handed to FileOpenUtil.
                    if (CommonUtil.isImageFile(item.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", item.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(CreateContractSigningActivity.this, item.getPath(), 2);
                    }
                }
            }
        });

        Bundle bundle = getIntent().getExtras();
        // Without extras no detail is loaded, and the screen stays in create mode.
        if (bundle != null) {
            mPurchaseId = bundle.getString("purchase_id");
            getDetail();
        }

        /*
         * ResultCallBack
         * */
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Result code 2005 is read as the chooser's answer, and the "choose" extra is written
            // into the requisition field.
            if (result.getResultCode() == 2005) {
                Intent data = result.getData();
                if (data.getExtras() != null) {
                    String choose = data.getExtras().getString("choose");

                    mTvRelation.setText(choose);
                }
            } else if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data == null) {
                    return;
                }
                // 获得文件路径
                String url = UriUtil.getPath(CreateContractSigningActivity.this, data.getData());

                // If the path cannot be resolved, a toast is shown instead of uploading, because a
                // File needs a usable path.
                if (!TextUtils.isEmpty(url)) {
                    uploadFile(new File(url));
                } else {
                    ToastUtils.showShortToast(CreateContractSigningActivity.this, "文件路径获取失败");
                }
            }
        });
    }

    private void initView() {
        // Binds the header, the number field, the requisition field, the grid and both buttons.
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvNum = findViewById(R.id.tv_num);
        mTvRelation = findViewById(R.id.tv_relation);
        mRecyclerView = findViewById(R.id.recycler_view);
        mTvPrevious = findViewById(R.id.tv_previous);
        mTvSave = findViewById(R.id.tv_save);

        mIvBack.setOnClickListener(this);
        mTvRelation.setOnClickListener(this);
        mTvPrevious.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
    }

    /*
     * 启动图片或文件上传
     * */
    private void uploadLaunch() {
        // Builds the source dialog with a limit of 9. A single captured file is uploaded directly,
        // and the list callback ignores its images and opens the system file picker instead.
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(CreateContractSigningActivity.this, null)
                .builder()
                .setSelectLimit(9)
                .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                    @Override
                    public void onPhoto(File file, Uri uri, Bitmap bitmap) {
                        uploadFile(file);
                    }

                    @Override
                    public void onPhoto(ArrayList<ImageItem> images) {
                        // 类型为文件格式
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("*/*");
                        // The picker's result returns through the RESULT_OK branch of the launcher
                        // callback.
                        registerForActivityResult.launch(intent);
                    }
                });
        mSelectManyPhotoDialog.show();
    }

    private void getDetail() {
        // Asks for one row of table NYYWXT_HTQD, keyed by mPurchaseId.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_HTQD");
        map.put("pkValue", mPurchaseId);
        ApiService.createUserService()
                .getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        // The response arrives as an untyped Object, so it is turned back into
                        // JSON and then parsed as a ContractSigningModel.
                        ContractSigningModel model = gson.fromJson(gson.toJson(object), ContractSigningModel.class);
                        mTvNum.setText(model.getHTQD_BH());
                        mTvRelation.setText(model.getHTQD_XQJHBH());
                        // Attachments are stored as a JSON array string. When that string is
                        // empty, fileList keeps its initial empty list.
                        if (!TextUtils.isEmpty(model.getHTQD_CGHT())) {
                            fileList = gson.fromJson(model.getHTQD_CGHT(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());
                            mUploadDataAdapter.replaceData(fileList);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        Bundle extras;
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_relation:
                // The current requisition text is sent under "choose", and the answer comes back
                // through the 2005 branch.
                intent = new Intent(this, ChoosePurchaseRequisitionNoActivity.class);
                extras = new Bundle();
                extras.putString("choose", mTvRelation.getText().toString());
                intent.putExtras(extras);
                registerForActivityResult.launch(intent);
                break;
            case R.id.tv_previous:
                // requestType 1 saves and closes the screen.
                createApply(1);
                break;
            case R.id.tv_save:
                // requestType 2 saves and then starts the review workflow.
                createApply(2);
                break;
        }
    }

    /**
     * Sends every form field in a single request, and whether it is saved or updated depends on
     * mPurchaseId.
     */
    private void createApply(int requestType) {
        Map<String, Object> map = new HashMap<>();
        map.put("funcCode", "NYYWXT_HTQD");
        map.put("tableCode", "NYYWXT_HTQD");
        // A fixed JSON string that is sent unchanged with every save or update.
        map.put("codeGenFieldInfo", "[{\"code\":\"HTQD_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYHTQD\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":3,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"HLtvhhUyqSGZ2TUTtJM\",\"funcCode\":\"NYYWXT_HTQD\",\"funcName\":\"\\u5408\\u540c\\u7b7e\\u8ba2\",\"tableCode\":\"NYYWXT_HTQD\"}]");
        map.put("HTQD_BH", mTvNum.getText().toString().trim());
        map.put("HTQD_XQJHBH", mTvRelation.getText().toString().trim());
        // Written in the same JSON array shape that getDetail parses back from HTQD_CGHT.
        map.put("HTQD_CGHT", new Gson().toJson(fileList));

        Observable observable;
        // A known id adds NYYWXT_HTQD_ID and calls doUpdate. A null or empty id calls doSave.
        if (!TextUtils.isEmpty(mPurchaseId)) {
            map.put("NYYWXT_HTQD_ID", mPurchaseId);
            observable = ApiService.createUserService().doUpdate(map);
        } else {
            observable = ApiService.createUserService().doSave(map);
        }
        observable
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(object), ResultModel.class);
                        // On success the id is read from resultModel.obj and stored, so the
                        // workflow steps that follow refer to this saved record.
                        if (resultModel.success) {
                            ContractSigningModel model = gson.fromJson(gson.toJson(resultModel.obj), ContractSigningModel.class);
                            mPurchaseId = model.getNYYWXT_HTQD_ID();
                            if (requestType == 1) {
                                EventBus.getDefault().post(new MessageEvent("create_apply"));
                                finish();
                            } else {
                                getTaskNext();
                            }
                        } else if (!TextUtils.isEmpty(resultModel.message)) {
                            ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                        }
                    }
                });
    }

    /*
     * 获取节点信息
     * */
    private void getTaskNext() {
        // Looks up the next workflow node for workflowNum_17 with empty extra arguments. Only
        // onSuccess is overridden here, so this class does nothing further when the lookup fails.
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_17.getKey(), "", "", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String taskid, String targerTaskName, String pdid, String wfName, String fileName) {
                // 加载任务审核人
                loadTaskAssgine(taskid, targerTaskName, pdid);
            }
        });
    }

    private void loadTaskAssgine(String taskId, String targetTaskName, String pdid) {
        // This map is passed on to reviewProcessDialog and changed there before it becomes the
        // sponsorProcess request body.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", targetTaskName);
        requestMap.put("taskId", taskId);
        requestMap.put("pdid", pdid);
        // beanId links the workflow to the record id set by createApply.
        requestMap.put("beanId", mPurchaseId);

        ApiService.createUserService()
                .loadTaskAssgine(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        try {
                            // The response is read as a list of reviewers. If that parse throws,
                            // the same object is read as a ResultModel and its message is shown
                            // instead.
                            List<ReviewProcessModel> list = gson.fromJson(gson.toJson(object), new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());
                            // The same requestMap goes on, so taskId, pdid and beanId are carried
                            // into the submission.
                            reviewProcessDialog(list, requestMap);
                        } catch (Exception e) {
                            ResultModel resultModel = new Gson().fromJson(gson.toJson(object), ResultModel.class);
                            ToastUtils.showShortToast(CreateContractSigningActivity.this, resultModel.message);
                        }
                    }
                });
    }

    private void reviewProcessDialog(List<ReviewProcessModel> list, Map<String, Object> requestMap) {
        ReviewProcessModel model = null;
        // Only the first reviewer entry is used. An empty or null list passes null to the dialog.
        if (!CommonUtil.isEmpty(list)) {
            model = list.get(0);
        }

        new ReviewProcessDialog(this)
                .builder()
                .setConfig("审核")
                .setReviewProcessData(model, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String taskId, String comments) {
                        // taskId is cleared first, and then putAll lets any key returned by the
                        // dialog, including taskId, override it. submitType is written last, so
                        // the dialog's values never replace "to_submit".
                        requestMap.put("taskId", "");
                        requestMap.put("submitComments", comments);
                        requestMap.putAll(map);
                        requestMap.put("submitType", "to_submit");
                        sponsorProcess(requestMap);
                    }
                })
                .show();
    }

    /**
     * Submits the prepared workflow request, and the screen closes only when the response reports
     * success.
     */
    private void sponsorProcess(Map<String, Object> map) {
        ApiService.createUserService()
                .sponsorProcess(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(object), ResultModel.class);

                        // The server message is shown on every response, and "审核成功" follows only
                        // on success.
                        ToastUtils.showShortToast(CreateContractSigningActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(CreateContractSigningActivity.this, "审核成功");
                            // Posts the same "create_apply" event as a plain save, and then closes
                            // the screen.
                            EventBus.getDefault().post(new MessageEvent("create_apply"));
                            finish();
                        }
                    }
                });
    }

    /*
     * 上传文件到后台
     * */
    private void uploadFile(File file) {
        //构建要上传的文件
        HashMap<String, RequestBody> imgMap = new HashMap<>();
        // The multipart form is built here only so its parts can be taken out for the upload call.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // Every file is sent with a text/plain media type, whatever its real type.
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("text/plain"));
        ///添加文件
        builder.addFormDataPart("files", file.getName(), requestFile);
        // These parts become the file list passed to fileUpload.
        List<MultipartBody.Part> parts = builder.build().parts();

        // imgMap is passed to fileUpload empty.
        ApiService.createUserService().fileUpload(imgMap, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(object), ResultModel.class);
                        // Only the first returned entry is used. Its fileKey becomes both id and
                        // path, so the new item has a non-empty path and opens a preview when
                        // tapped.
                        if (resultModel.success) {
                            List<UploadPicModel> list = new Gson().fromJson(gson.toJson(resultModel.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                            }.getType());
                            UploadPicModel model = list.get(0);
                            HarvestFileModel harvestFileModel = new HarvestFileModel();
                            harvestFileModel.setId(model.getFileKey());
                            harvestFileModel.setPath(model.getFileKey());
                            harvestFileModel.setName(model.getRelName());
                            fileList.add(harvestFileModel);
                            mUploadDataAdapter.replaceData(fileList);
                        } else {
                            // Any unsuccessful upload shows the same toast, whatever the server
                            // message says.
                            ToastUtils.showShortToast(CreateContractSigningActivity.this, "图片上传失败");
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If no dialog was ever created, the field is null, and the exception that follows is
        // caught and printed, so the result is dropped.
        try {
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
