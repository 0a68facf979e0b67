/*
 * Lets the user create a land-signing record, or edit an existing one when a "contract_id" extra
 * is present, and then either store it or send it into approval. The record's fields are filled
 * from a chosen contract approval or from the loaded detail, and attachments are uploaded one at a
 * time into fileList. On save, the text views and fileList are gathered into mRequestMap and sent
 * to doSave or doUpdate. On submit, the next workflow step is fetched, then the assignees, then a
 * review dialog, and finally sponsorProcess starts the process. contractId is the shared state:
 * once a first save returns an id, later saves become updates.
 */
package com.welberix.hbj_nong_yi.land;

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
import com.welberix.hbj_nong_yi.bean.ContractApprovalModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.LandSignContractModel;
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
 * 创建土地签约
 */
public class CreateLandSignContractActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvSignContractNumber;
    private TextView mTvPrevious;
    private TextView mTvSave;
    private TextView mTvContractAmount;
    private TextView mTvName;
    private TextView mTvLandArea;
    private TextView mTvCoveredAmount;
    private TextView mTvProvince;
    private TextView mTvCity;
    private TextView mTvDistrict;
    private TextView mTvIntensiveWay;
    private MediumBoldTextView mTvHeading;
    /**
     * Kept as a field, so it holds its values across repeated save or submit taps. Once
     * "NYYWXT_TDQY_ID" is put in, it stays for every later request.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    private RecyclerView mRecyclerView;
    private UploadDataAdapter mUploadDataAdapter;
    /**
     * Attachments in display order. The detail load, each upload and each delete write to it, and
     * after every change it is pushed back into the adapter with replaceData. It is serialised to
     * JSON as "TDQY_HTFJ" when saving.
     */
    private List<HarvestFileModel> fileList = new ArrayList<>();
    /**
     * Primary key of the land-signing record. When it is empty, saving calls doSave; when it is
     * set, saving calls doUpdate. It comes from the intent extra or from the first successful
     * save's response.
     */
    private String contractId;
    /**
     * Id of the contract approval picked in the chooser. It is sent back to the chooser under
     * "choose" on the next launch. It is not set by getDetail.
     */
    private String mContractId;
    /**
     * Built on each attachment-slot tap in uploadLaunch. It stays null until then, which
     * onActivityResult's try block tolerates.
     */
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    /**
     * One launcher serves two flows, the contract chooser and the system file picker. The callback
     * tells them apart only by result code.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_land_sign_contract;
    }

    @Override
    protected void onInit() {
        // Views must be bound before the heading is set and before setRecycle uses mRecyclerView.
        initView();
        mTvHeading.setText("创建土地签约");
        setRecycle();
        Bundle extras = getIntent().getExtras();
        // Extras present means edit mode. getDetail needs contractId to be assigned first, because
        // it sends it as "pkValue".
        if (extras != null) {
            contractId = extras.getString("contract_id");
            getDetail();
        }
        // Registered inside onInit rather than in a field initializer. A result code of 2605 is
        // read as a chooser result carrying a ContractApprovalModel under "choose". A result code
        // of -1 (Activity.RESULT_OK) is read as a file picked through ACTION_GET_CONTENT.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            //处理页面跳转后回传的参数
            if (result.getResultCode() == 2605) {
                // The intent is dereferenced without a null check here, unlike the file-picker
                // branch.
                Intent data = result.getData();
                if (data.getExtras() != null){
                    ContractApprovalModel model = (ContractApprovalModel) data.getExtras().getSerializable("choose");
                    if (model != null){
                        // The chosen approval's fields are copied into the display views, and
                        // getCreateLandData later reads them back as request values.
                        mContractId = model.getNYYWXT_HTPS_ID();
                        mTvSignContractNumber.setText(model.getHTPS_BH());
                        // 业务员姓名
                        mTvName.setText(model.getHTPS_YWYXM());
                        // 土地面积
                        mTvLandArea.setText(model.getHTPS_TDMJ());
                        // 金额
                        mTvCoveredAmount.setText(model.getHTPS_CBJE());
                        // 省份
                        mTvProvince.setText(model.getHTPS_SHENG_NAME());
                        // 城市
                        mTvCity.setText(model.getHTPS_SHI_NAME());
                        // 地区
                        mTvDistrict.setText(model.getHTPS_QX_NAME());
                        //集约方式
                        mTvIntensiveWay.setText(model.getHTPS_JYFS_NAME());
                    }
                }
            } else if (result.getResultCode() == -1) {
                // A cancelled or empty picker result returns nothing to upload.
                Intent data = result.getData();
                if (data == null) {
                    return;
                }
                // The content Uri is resolved to a file-system path because uploadSimpleFile takes
                // a File. An empty path stops the upload and shows a toast instead.
                String path = UriUtil.getPath(this, data.getData());
                if (!TextUtils.isEmpty(path)){
                    uploadSimpleFile(new File(path));
                }else {
                    ToastUtils.showShortToast(this,"文件路径获取失败");
                }
            }
        });
    }

    private void setRecycle() {
        mUploadDataAdapter = new UploadDataAdapter(this);
        // A three-column grid of attachment tiles.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(mUploadDataAdapter);
        mUploadDataAdapter.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // The adapter position is treated as offset by one from the fileList index. For
                // example, tapping delete on adapter position 3 removes fileList element 2.
                fileList.remove(position - 1);
                mUploadDataAdapter.replaceData(fileList);
            }

            @Override
            public void onClick(int position) {
                HarvestFileModel item = mUploadDataAdapter.getItem(position);
                // A tile without a path is treated as the add slot and opens the picker dialog. A
                // tile with a path is an uploaded file: images open full screen, and anything else
                // is handed to FileOpenUtil.
                if (TextUtils.isEmpty(item.getPath())) {
                    uploadLaunch();
                } else {
                    if (CommonUtil.isImageFile(item.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", item.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(CreateLandSignContractActivity.this, item.getPath(), 2);
                    }
                }
            }
        });
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvContractAmount = findViewById(R.id.tv_contract_amount);
        mTvSignContractNumber = findViewById(R.id.tv_sign_contract_number);
        mTvName = findViewById(R.id.tv_name);
        mTvLandArea = findViewById(R.id.tv_land_area);
        mTvCoveredAmount = findViewById(R.id.tv_covered_amount);
        mTvProvince = findViewById(R.id.tv_province);
        mTvCity = findViewById(R.id.tv_city);
        mTvDistrict = findViewById(R.id.tv_district);
        mTvPrevious = findViewById(R.id.tv_previous);
        mTvSave = findViewById(R.id.tv_save);
        mIvBack.setOnClickListener(this);
        mTvSignContractNumber.setOnClickListener(this);
        mTvPrevious.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mTvIntensiveWay = findViewById(R.id.tv_intensive_way);
        mRecyclerView = findViewById(R.id.recycler_view);
    }


    //获取详情
    private void getDetail() {
        // Fetches the record by table code and primary key. The untyped response is round-tripped
        // through Gson JSON to map it onto LandSignContractModel.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_TDQY");
        map.put("pkValue", contractId);
        ApiService.createUserService().getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                            @Override
                            public void onNext(Object o) {
                                Gson gson = new Gson();
                                LandSignContractModel model = gson.fromJson(gson.toJson(o), LandSignContractModel.class);
                                //合同编号
                                mTvContractAmount.setText(model.getTDQY_BH());
                                // The TDQY_QYTD value is shown in the same view the chooser fills
                                // with the approval number, so that view is read back as
                                // "TDQY_QYTD" on save.
                                mTvSignContractNumber.setText(model.getTDQY_QYTD());
                                mTvName.setText(model.getTDQY_YWYXM());
                                mTvLandArea.setText(model.getTDQY_TDMJ());
                                mTvCoveredAmount.setText(model.getTDQY_JE());
                                mTvProvince.setText(model.getTDQY_SHENG());
                                mTvCity.setText(model.getTDQY_SHI());
                                mTvDistrict.setText(model.getTDQY_QX());
                                mTvIntensiveWay.setText(model.getTDQY_JYFS());

                                //合同附件
                                if (!TextUtils.isEmpty(model.getTDQY_HTFJ())) {
                                    // The attachment list is replaced only when the stored
                                    // attachment JSON is non-empty. Otherwise the existing
                                    // (initially empty) list is kept.
                                    fileList = CommonUtil.getOnlyOneFile(model.getTDQY_HTFJ());
                                    mUploadDataAdapter.replaceData(fileList);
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
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sign_contract_number: //选择合同
                Intent intent = new Intent(this, ChooseContractActivity.class);
                Bundle bundle = new Bundle();
                // Passes the current approval id to the chooser. It is null if nothing has been
                // chosen in this session.
                bundle.putString("choose",mContractId);
                intent.putExtras(bundle);
                registerForActivityResult.launch(intent);
                break;
            case R.id.tv_previous: //上一步
                // Type 1 saves and closes. Type 2 saves and then continues into the approval
                // workflow.
                getCreateLandData(1);
                break;
            case R.id.tv_save: //保存
                getCreateLandData(2);
                break;
        }
    }

    private void uploadLaunch() {
        // Allows selecting up to nine items. A single photo from the dialog is uploaded directly.
        // The multi-image callback ignores its images and opens the generic file picker through
        // the shared launcher, so the result comes back through the -1 branch in onInit.
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, null).builder()
                .setSelectLimit(9)
                .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {

                    @Override
                    public void onPhoto(File file, Uri uri, Bitmap bitmap) {
                        uploadSimpleFile(file);
                    }

                    @Override
                    public void onPhoto(ArrayList<ImageItem> images) {
                        // Opens the system document picker for any MIME type. Only openable
                        // content is requested, so the returned Uri can be read.
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);//"android.intent.action.GET_CONTENT"
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("*/*");//设置类型
                        registerForActivityResult.launch(intent);
                    }


                });
        mSelectManyPhotoDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Forwards legacy activity results to the photo dialog. If the dialog has never been
            // built, the field is null, and the resulting exception is caught and only printed.
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //创建 土地签约
    private void getCreateLandData(int type) {

        // Saving is refused while no attachment has been uploaded. No other field is validated
        // before the request.
        if (CommonUtil.isEmpty(fileList)) {
            ToastUtils.showShortToast(this, "请上传合同附件");
            return;
        }

        //签约土地
        mRequestMap.put("TDQY_QYTD", mTvSignContractNumber.getText().toString().trim());
        //业务员姓名
        mRequestMap.put("TDQY_YWYXM", mTvName.getText().toString().trim());
        //土地面积
        mRequestMap.put("TDQY_TDMJ", mTvLandArea.getText().toString().trim());
        //金额
        mRequestMap.put("TDQY_JE", mTvCoveredAmount.getText().toString().trim());
        //省
        mRequestMap.put("TDQY_SHENG", mTvProvince.getText().toString().trim());
        //市
        mRequestMap.put("TDQY_SHI", mTvCity.getText().toString().trim());
        //区
        mRequestMap.put("TDQY_QX", mTvDistrict.getText().toString().trim());
        //合同编号
        mRequestMap.put("TDQY_BH", mTvContractAmount.getText().toString().trim());
        //集约方式
        mRequestMap.put("TDQY_JYFS", mTvIntensiveWay.getText().toString().trim());

        // These keys tell the generic save endpoint which function and table the values belong to.
        mRequestMap.put("funcCode", "NYYWXT_TDQY");
        mRequestMap.put("tableCode", "NYYWXT_TDQY");
        // A fixed JSON configuration sent unchanged with every save and update.
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"TDQY_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYYWXTTDQY\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"1\",\"bc\":1,\"zq\":\"WEEK\",\"\":\"\"}],\"funcId\":\"dL6iFpxJX2ycigehfPN\",\"funcCode\":\"NYYWXT_TDQY\",\"funcName\":\"\\u571f\\u5730\\u7b7e\\u7ea6\",\"tableCode\":\"NYYWXT_TDQY\"}]");

        //合同附件
        mRequestMap.put("TDQY_HTFJ", new Gson().toJson(fileList));


        Observable observable;
        // The choice between update and save depends only on contractId. After the first save in
        // this screen sets it, pressing save again updates the same record instead of creating a
        // duplicate.
        if (!TextUtils.isEmpty(contractId)) {
            //修改
            mRequestMap.put("NYYWXT_TDQY_ID", contractId);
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
                                ResultModel model = gson.fromJson(gson.toJson(o), ResultModel.class);
                                // The response wraps the stored record in obj. On failure, only a
                                // non-empty server message is shown, and the screen stays open.
                                if (model.success) {
                                    LandSignContractModel detailModel = gson.fromJson(gson.toJson(model.obj), LandSignContractModel.class);
                                    // For a new record, the server-assigned id and generated
                                    // number are captured, so later requests target this record
                                    // and the number appears on screen.
                                    if (TextUtils.isEmpty(contractId)) {
                                        contractId = detailModel.getNYYWXT_TDQY_ID();
                                        mTvContractAmount.setText(detailModel.getTDQY_BH());
                                    }
                                    // Notifies subscribers before either closing or continuing, so
                                    // they are informed even if the workflow step fails later.
                                    EventBus.getDefault().post(new MessageEvent("create_sign_contract"));
                                    if (type == 1) { //暂存缓办
                                        finish();
                                    } else { //提交
                                        getTaskNext(detailModel);
                                    }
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

    //提交下一步
    private void getTaskNext(LandSignContractModel detailModel) {
        // Asks for the next node of this workflow with empty extra arguments. On success, the
        // first three callback strings and the record id are passed on to the assignee lookup.
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_8.getKey(),
                "", "", "", new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String taskActivityName, String taskActivityId, String taskId, String oppose, String withdraw) {
                        // Traced by position: the callback's first string becomes
                        // loadTaskAssgine's taskActivityId and is sent as "taskId". The second is
                        // sent as "targerTaskName", and the third as "pdid".
                        loadTaskAssgine(detailModel.getNYYWXT_TDQY_ID(), taskActivityName, taskActivityId, taskId);
                    }
                });
    }

    //获取审核人
    private void loadTaskAssgine(String id, String taskActivityId, String targerTaskName, String pdid) {
        Map<String, Object> requestMap = new HashMap<>();

        // The same map is later passed to reviewProcessDialog and becomes the body of
        // sponsorProcess, so these keys carry through to the final request.
        requestMap.put("targerTaskName", targerTaskName);
        requestMap.put("taskId", taskActivityId);
        requestMap.put("pdid", pdid);
        requestMap.put("beanId", id);
        ApiService.createUserService().loadTaskAssgine(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                            @Override
                            public void onNext(Object o) {
                                Gson gson = new Gson();
                                try {
                                    // The same endpoint may return a non-list body. Parsing then
                                    // throws, and the reply is read as a ResultModel whose message is
                                    // shown.
                                    List<ReviewProcessModel> list = gson.fromJson(gson.toJson(o), new TypeToken<ArrayList<ReviewProcessModel>>() {
                                    }.getType());
                                    //审核弹框
                                    reviewProcessDialog(list, requestMap);
                                } catch (Exception e) {
                                    //失败信息提示
                                    ResultModel model = new Gson().fromJson(gson.toJson(o), ResultModel.class);
                                    // On this fallback path, a null message goes straight to the
                                    // toast.
                                    ToastUtils.showShortToast(CreateLandSignContractActivity.this, model.message);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
    }

    //审核弹框
    private void reviewProcessDialog(List<ReviewProcessModel> list, Map<String, Object> trailsList) {
        // Only the first assignee entry is used. An empty or null list passes a null model to the
        // dialog.
        ReviewProcessModel model = null;
        if (!CommonUtil.isEmpty(list)) {
            model = list.get(0);
        }

        new ReviewProcessDialog(this).builder().setConfig("审核")
                .setReviewProcessData(model, "结束").setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> requestMap, String nodeId, String content) {
                // "taskId" is cleared before the dialog's values are merged, so the dialog's own
                // "taskId", if any, wins.
                trailsList.put("taskId", "");
                trailsList.put("submitComments", content);
                // Dialog entries overwrite matching keys from the assignee lookup.
                trailsList.putAll(requestMap);
                // Put last so that nothing from the dialog map can replace the submit type.
                trailsList.put("submitType", "to_submit");
                sponsorProcess(trailsList);
            }
        }).show();
    }

    //发起流程
    private void sponsorProcess(Map<String, Object> trailsList) {
        ApiService.createUserService().sponsorProcess(trailsList)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                            @Override
                            public void onNext(Object o) {
                                Gson gson = new Gson();
                                ResultModel model = gson.fromJson(gson.toJson(o), ResultModel.class);
                                // The server message is always shown. A success message then
                                // follows, the list event is posted again, and the screen closes.
                                // On failure, the screen stays open.
                                ToastUtils.showShortToast(CreateLandSignContractActivity.this, model.message);
                                if (model.success) {
                                    ToastUtils.showShortToast(CreateLandSignContractActivity.this, "发起成功");
                                    EventBus.getDefault().post(new MessageEvent("create_sign_contract"));
                                    finish();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
    }

    private void uploadSimpleFile(File file) {
        HashMap<String, RequestBody> requestBodyMap = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The whole file is sent as a single "files" form part named after the file. The header
        // map passed alongside is empty.
        RequestBody body = RequestBody.create(file, MediaType.parse("text/plain"));
        //获取文件名字
        builder.addFormDataPart("files", file.getName(), body);
        List<MultipartBody.Part> parts = builder.build().parts();
        // CommonObserver is used, so no progress dialog is shown during the upload.
        ApiService.createUserService().fileUpload(requestBodyMap, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {//使用这个就不会有dialog
                            @Override
                            public void onNext(Object o) {
                                Gson gson = new Gson();
                                ResultModel model = gson.fromJson(gson.toJson(o), ResultModel.class);
                                if (model.success) {
                                    Gson gson1 = new Gson();
                                    List<UploadPicModel> list = gson1.fromJson(gson.toJson(model.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                                    }.getType());

                                    // Only the first returned file entry is used. Its file key
                                    // serves as both id and path, and a non-empty path marks it as
                                    // a real file rather than the add slot.
                                    UploadPicModel picModel = list.get(0);
                                    HarvestFileModel model1 = new HarvestFileModel();
                                    model1.setId(picModel.getFileKey());
                                    model1.setPath(picModel.getFileKey());
                                    model1.setName(picModel.getRelName());
                                    fileList.add(model1);
                                    // Rebinds the grid with the grown list so the new tile
                                    // appears.
                                    mUploadDataAdapter.replaceData(fileList);
                                } else {
                                    ToastUtils.showShortToast(CreateLandSignContractActivity.this, "上传失败");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
    }

}
