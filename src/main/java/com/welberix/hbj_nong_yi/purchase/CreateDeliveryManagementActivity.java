/*
 * Edits one record of table NYYWXT_FHGL: a number, a linked requisition number and three grids of
 * uploaded attachments, with an optional push into an approval workflow. onInit wires the views
 * and grids and, when a purchase_id extra is present, loads the record through getDetail. Tapping
 * an add tile opens a picker. Each chosen file goes through uploadFile and lands in the grid whose
 * number is held in uploadFileType. Both bottom buttons call createApply, which saves or updates
 * the record and then either finishes or chains getTaskNext, loadTaskAssgine, the review dialog
 * and sponsorProcess. Each path that finishes after a save posts a create_apply MessageEvent on
 * the default EventBus.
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
import com.welberix.hbj_nong_yi.bean.DeliveryManagementModel;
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
 * 功能描述：添加发货管理
 */
public class CreateDeliveryManagementActivity extends BaseActivity implements View.OnClickListener{
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvNum;
    private TextView mTvRelation;
    private RecyclerView mRecyclerViewOne;
    private RecyclerView mRecyclerViewTwo;
    private RecyclerView mRecyclerViewThree;
    private TextView mTvPrevious;
    private TextView mTvSave;
    private UploadDataAdapter mUploadDataAdapterOne;
    private UploadDataAdapter mUploadDataAdapterTwo;
    private UploadDataAdapter mUploadDataAdapterThree;
    /**
     * Attachments of the first grid, sent as a JSON string under FHGL_FHTZD by createApply.
     * getDetail swaps in a new list object, so keep no other reference to the old one.
     */
    private List<HarvestFileModel> fileListOne = new ArrayList<>();
    private List<HarvestFileModel> fileListTwo = new ArrayList<>();
    private List<HarvestFileModel> fileListThree = new ArrayList<>();
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    /**
     * Grid number (1, 2 or 3) of the add or view tile tapped last. uploadFile reads it to choose
     * the target list.
     */
    private int uploadFileType;
    /**
     * Primary key of the record. It is null for a new record until the first successful save fills
     * it from the response. createApply sends an update once it is set, and loadTaskAssgine sends
     * it as beanId.
     */
    private String mPurchaseId;
    /**
     * One launcher serves two flows, the requisition chooser and the system file picker. The
     * result code tells them apart.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_delivery_management;
    }

    @Override
    protected void onInit() {
        // initView must run first, because setRecycle and getDetail use the view fields it
        // assigns.
        initView();
        mTvHeading.setText("创建发货申请");
        setRecycle();

        // With no extras, mPurchaseId stays null, nothing is loaded and the screen starts empty
        // for a new record.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPurchaseId = bundle.getString("purchase_id");
            getDetail();
        }

        // androidx requires launchers to be registered before the activity reaches STARTED, which
        // is why this happens during init and not in a click handler.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // 2005: 选择采购申请编号返回
            if (result.getResultCode() == 2005) {
                Intent intent = result.getData();
                if (intent.getExtras() != null) {
                    String choose = intent.getExtras().getString("choose");
                    mTvRelation.setText(choose);
                }
            } else if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data == null) {
                    return;
                }
                Uri selectedFile = data.getData();
                // UriUtil turns the content Uri into a filesystem path. An empty result stops the
                // upload and shows a toast instead.
                String filePath = UriUtil.getPath(this, selectedFile);
                if (!TextUtils.isEmpty(filePath)) {
                    File file = new File(filePath);
                    // The target grid is still the one whose tile opened the picker, because
                    // uploadFileType was set before uploadLaunch.
                    uploadFile(file);
                } else {
                    ToastUtils.showShortToast(this, "文件路径获取失败");
                }
            }
        });
    }

    /**
     * Builds three identical three-column grids. Each is tied to its own list and its own
     * uploadFileType value, so only the numbers differ between the blocks.
     */
    private void setRecycle() {
        mUploadDataAdapterOne = new UploadDataAdapter(this);
        mRecyclerViewOne.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewOne.setAdapter(mUploadDataAdapterOne);
        mUploadDataAdapterOne.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // Adapter positions run one ahead of list indexes. Delete at position 3 removes
                // fileListOne.get(2), and the full list is then pushed back to the adapter.
                fileListOne.remove(position - 1);
                mUploadDataAdapterOne.replaceData(fileListOne);
            }

            @Override
            public void onClick(int position) {
                HarvestFileModel harvestFileModel = mUploadDataAdapterOne.getItem(position);
                // Remembered so uploadFile knows which list to append to when it starts.
                uploadFileType = 1;
                // A tile with an empty path acts as the add tile. Any tile with a path is opened
                // for viewing.
                if (TextUtils.isEmpty(harvestFileModel.getPath())) {//加号
                    uploadLaunch();
                } else {
                    // Image names open full screen in BigPhotoActivity under the "image" key.
                    // Anything else is handed to FileOpenUtil.
                    if (CommonUtil.isImageFile(harvestFileModel.getName())) {//判断是否是图片
                        Bundle bundle = new Bundle(); //打开大图
                        bundle.putString("image", harvestFileModel.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(CreateDeliveryManagementActivity.this, harvestFileModel.getPath(), 2);
                    }
                }
            }
        });

        mUploadDataAdapterTwo = new UploadDataAdapter(this);
        mRecyclerViewTwo.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewTwo.setAdapter(mUploadDataAdapterTwo);
        mUploadDataAdapterTwo.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                fileListTwo.remove(position - 1);
                mUploadDataAdapterTwo.replaceData(fileListTwo);
            }

            @Override
            public void onClick(int position) {
                HarvestFileModel harvestFileModel = mUploadDataAdapterTwo.getItem(position);
                // Same as grid one, so uploads from this grid land in fileListTwo.
                uploadFileType = 2;
                if (TextUtils.isEmpty(harvestFileModel.getPath())) {//加号
                    uploadLaunch();
                } else {
                    if (CommonUtil.isImageFile(harvestFileModel.getName())) {//判断是否是图片
                        Bundle bundle = new Bundle(); //打开大图
                        bundle.putString("image", harvestFileModel.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(CreateDeliveryManagementActivity.this, harvestFileModel.getPath(), 2);
                    }
                }
            }
        });

        mUploadDataAdapterThree = new UploadDataAdapter(this);
        mRecyclerViewThree.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewThree.setAdapter(mUploadDataAdapterThree);
        mUploadDataAdapterThree.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                fileListThree.remove(position - 1);
                mUploadDataAdapterThree.replaceData(fileListThree);
            }

            @Override
            public void onClick(int position) {
                HarvestFileModel harvestFileModel = mUploadDataAdapterThree.getItem(position);
                // Same as grid one, so uploads from this grid land in fileListThree.
                uploadFileType = 3;
                if (TextUtils.isEmpty(harvestFileModel.getPath())) {//加号
                    uploadLaunch();
                } else {
                    if (CommonUtil.isImageFile(harvestFileModel.getName())) {//判断是否是图片
                        Bundle bundle = new Bundle(); //打开大图
                        bundle.putString("image", harvestFileModel.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(CreateDeliveryManagementActivity.this, harvestFileModel.getPath(), 2);
                    }
                }
            }
        });
    }

    /**
     * Opens the photo dialog with a limit of 9. A file it returns directly is uploaded at once.
     * Its list callback instead opens the system picker, whose result comes back to the launcher.
     */
    private void uploadLaunch() {
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, null)
                .builder()
                .setSelectLimit(9)
                .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                    @Override
                    public void onPhoto(File file, Uri uri, Bitmap bitmap) {
                        uploadFile(file);
                    }

                    @Override
                    public void onPhoto(ArrayList<ImageItem> imageList) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("*/*");
                        registerForActivityResult.launch(intent);
                    }
                });
                mSelectManyPhotoDialog.show();
    }

    /**
     * Fetches the record by table code and primary key, then fills the two text fields and the
     * three grids from it.
     */
    private void getDetail() {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("tableCode", "NYYWXT_FHGL");
        parameters.put("pkValue", mPurchaseId);
        ApiService.createUserService().getInfoById(parameters)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson G = new Gson();
                        // The response arrives as a generic Object. It is written back to JSON and
                        // parsed again to get the typed model.
                        DeliveryManagementModel deliveryManagementModel = G.fromJson(G.toJson(object), DeliveryManagementModel.class);
                        mTvNum.setText(deliveryManagementModel.getFHGL_BH());
                        mTvRelation.setText(deliveryManagementModel.getFHGL_CGSQBH());

                        // Each attachment field holds a JSON array string of HarvestFileModel, the
                        // same format createApply writes. An empty field leaves that grid's list
                        // unchanged.
                        if (!TextUtils.isEmpty(deliveryManagementModel.getFHGL_FHTZD())) {
                            fileListOne = G.fromJson(deliveryManagementModel.getFHGL_FHTZD(), new TypeToken<ArrayList<HarvestFileModel>>(){}.getType());
                            mUploadDataAdapterOne.replaceData(fileListOne);
                        }

                        if (!TextUtils.isEmpty(deliveryManagementModel.getFHGL_FHJH())) {
                            fileListTwo = G.fromJson(deliveryManagementModel.getFHGL_FHJH(), new TypeToken<ArrayList<HarvestFileModel>>(){}.getType());
                            mUploadDataAdapterTwo.replaceData(fileListTwo);
                        }

                        if (!TextUtils.isEmpty(deliveryManagementModel.getFHGL_FHMX())) {
                            fileListThree = G.fromJson(deliveryManagementModel.getFHGL_FHMX(), new TypeToken<ArrayList<HarvestFileModel>>(){}.getType());
                            mUploadDataAdapterThree.replaceData(fileListThree);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Looks up the views and makes this activity the click listener for back, the relation field
     * and both bottom buttons.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvNum = findViewById(R.id.tv_num);
        mTvRelation = findViewById(R.id.tv_relation);
        mRecyclerViewOne = findViewById(R.id.recycler_view_one);
        mRecyclerViewTwo = findViewById(R.id.recycler_view_two);
        mRecyclerViewThree = findViewById(R.id.recycler_view_three);
        mTvPrevious = findViewById(R.id.tv_previous);
        mTvSave = findViewById(R.id.tv_save);
        mIvBack.setOnClickListener(this);
        mTvRelation.setOnClickListener(this);
        mTvPrevious.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_relation:
                // The current text is passed under "choose". The picked value returns through the
                // launcher with result code 2005 and replaces the text.
                Intent intent = new Intent(this, ChoosePurchaseRequisitionNoActivity.class);
                Bundle bundle4 = new Bundle();
                bundle4.putString("choose", mTvRelation.getText().toString());
                intent.putExtras(bundle4);
                registerForActivityResult.launch(intent);
                break;
            case R.id.tv_previous:
                // Type 1 saves the record and closes the screen.
                createApply(1);
                break;
            case R.id.tv_save:
                // Type 2 saves the record and then starts the approval chain through getTaskNext.
                createApply(2);
                break;
            default: break;
        }
    }

    /**
     * The type argument only decides what happens after a successful save. Both types send the
     * same parameters.
     */
    private void createApply(int type) {
        Map<String, Object> parametersAdd = new HashMap<>();
        parametersAdd.put("funcCode", "NYYWXT_FHGL");
        parametersAdd.put("tableCode", "NYYWXT_FHGL");
        // A fixed code-generation config for FHGL_BH, sent verbatim with every save and update.
        parametersAdd.put("codeGenFieldInfo", "[{\"code\":\"FHGL_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYYWXTFHGL\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":3,\"qsh\":\"1\",\"bc\":1,\"zq\":\"WEEK\",\"\":\"\"}],\"funcId\":\"H5dJCDXNvBOoFKtJnjC\",\"funcCode\":\"NYYWXT_FHGL\",\"funcName\":\"\\u53d1\\u8d27\\u7ba1\\u7406\",\"tableCode\":\"NYYWXT_FHGL\"}]");
        parametersAdd.put("FHGL_BH", mTvNum.getText().toString().trim());//编号
        parametersAdd.put("FHGL_CGSQBH", mTvRelation.getText().toString().trim());//采购申请编号
        // Each attachment list is stored as a JSON string. An empty list is sent as "[]".
        parametersAdd.put("FHGL_FHTZD", new Gson().toJson(fileListOne));//发货通知单
        parametersAdd.put("FHGL_FHJH", new Gson().toJson(fileListTwo));//发货计划
        parametersAdd.put("FHGL_FHMX", new Gson().toJson(fileListThree));//发货明细

        Observable<Object> observable;
        // With a known id, the id is added and doUpdate is called. Otherwise doSave creates a new
        // record.
        if (!TextUtils.isEmpty(mPurchaseId)) {
            parametersAdd.put("NYYWXT_FHGL_ID", mPurchaseId);
            observable = ApiService.createUserService().doUpdate(parametersAdd);
        } else {
            observable = ApiService.createUserService().doSave(parametersAdd);
        }
        observable.compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object object) {
                            Gson G = new Gson();
                            ResultModel resultModel = G.fromJson(G.toJson(object), ResultModel.class);
                            if (resultModel.success) {
                                DeliveryManagementModel deliveryManagementModel = G.fromJson(G.toJson(resultModel.obj), DeliveryManagementModel.class);
                                // The id comes from the response, so a first save followed by
                                // another tap updates the record instead of creating a second one.
                                // loadTaskAssgine also relies on this value being set before it
                                // runs.
                                mPurchaseId = deliveryManagementModel.getNYYWXT_FHGL_ID();
                                if (type == 1) {
                                    // Listeners of create_apply learn that a record changed before
                                    // this screen closes.
                                    EventBus.getDefault().post(new MessageEvent("create_apply"));
                                    finish();
                                } else {
                                    getTaskNext();
                                }
                            } else {
                                // On failure, a toast appears only when the server sent a message.
                                // The screen stays open.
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
     * 获取流程下一节点
     */
    private void getTaskNext() {
        // Asks for the next workflow node of workflowNum_13, with the three optional arguments
        // left empty. Only taskId, target and pdid are passed on; the other callback values are
        // dropped.
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_13.getKey(), "", "", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String taskId, String target, String pdid, String isUserTask, String isReUtil) {
                loadTaskAssgine(taskId, target, pdid);
            }
        });
    }

    /**
     * 获取发起审批关系
     */
    private void loadTaskAssgine(String taskId, String target, String pdid) {
        // This map is sent now and also handed to the review dialog. The dialog adds to it and
        // sends it again through sponsorProcess, so its keys are shared by both requests.
        Map<String, Object> loadTaskAssgineMap = new HashMap<>();
        loadTaskAssgineMap.put("targerTaskName", target);
        loadTaskAssgineMap.put("taskId", taskId);
        loadTaskAssgineMap.put("pdid", pdid);
        // beanId ties the workflow to the record saved by createApply.
        loadTaskAssgineMap.put("beanId", mPurchaseId);

        ApiService.createUserService().loadTaskAssgine(loadTaskAssgineMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson G = new Gson();
                        try {
                            // A successful reply is a JSON array of approvers. If it does not
                            // parse as one, it is read as a ResultModel and its message is shown
                            // instead.
                            List<ReviewProcessModel> reviewProcessModels = G.fromJson(G.toJson(object),
                                    new TypeToken<ArrayList<ReviewProcessModel>>(){}.getType());

                            // The dialog receives the same request map so the later submit reuses
                            // taskId, pdid, target and beanId.
                            reviewProcessDialog(reviewProcessModels, loadTaskAssgineMap);
                        } catch (Exception ex) {
                            // The fallback parse shows whatever message the error reply carries.
                            ResultModel resultModel = new Gson().fromJson(G.toJson(object), ResultModel.class);
                            ToastUtils.showShortToast(CreateDeliveryManagementActivity.this, resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 关系弹框
     */
    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModels, Map<String, Object> requestMap) {
        // Only the first approver entry is used. A null or empty list gives the dialog a null
        // model.
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(reviewProcessModels)) {
            reviewProcessModel = reviewProcessModels.get(0);
        }

        new ReviewProcessDialog(this)
                .builder()
                .setConfig("审核")
                .setReviewProcessData(reviewProcessModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String choose, String submitComments) {
                        // The order matters. The dialog's map is merged after taskId is blanked,
                        // so a taskId from the dialog replaces the blank. submitType is put last,
                        // so it is always to_submit.
                        requestMap.put("taskId", "");
                        requestMap.put("submitComments", submitComments);
                        requestMap.putAll(map);
                        requestMap.put("submitType", "to_submit");
                        sponsorProcess(requestMap);
                    }
                })
                .show();
    }

    /**
     * 发起审批
     */
    private void sponsorProcess(Map<String, Object> map) {
        // Submits the assembled map to start the approval.
        ApiService.createUserService().sponsorProcess(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson G = new Gson();
                        ResultModel resultModel = G.fromJson(G.toJson(object), ResultModel.class);
                        // The server message is shown on both success and failure.
                        ToastUtils.showShortToast(CreateDeliveryManagementActivity.this, resultModel.message);
                        if (resultModel.success) {
                            // On success a second toast follows, create_apply is posted and the
                            // screen closes, the same exit as a type 1 save.
                            ToastUtils.showShortToast(CreateDeliveryManagementActivity.this, "审核成功");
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
     * 上传附件
     */
    private void uploadFile(File file) {
        // The grid number is copied when the upload starts, so tapping another grid before the
        // reply arrives does not move the file.
        final int fileType = uploadFileType;
        Map<String, RequestBody> bodyMap = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file goes as one multipart part named "files" with its own file name. bodyMap stays
        // empty and is sent alongside the part.
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), requestFile);
        List<MultipartBody.Part> parts = builder.build().parts();

        ApiService.createUserService().fileUpload(bodyMap, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson G = new Gson();
                        ResultModel resultModel = G.fromJson(G.toJson(object), ResultModel.class);
                        if (resultModel.success) {
                            List<UploadPicModel> uploadPicModels = new Gson()
                                    .fromJson(G.toJson(resultModel.obj), new TypeToken<ArrayList<UploadPicModel>>() {}.getType());
                            // Only the first returned entry is used, which fits the single part
                            // sent.
                            UploadPicModel uploadPicModel = uploadPicModels.get(0);
                            HarvestFileModel harvestFileModel = new HarvestFileModel();
                            // The server file key serves as both id and path. A non-empty path is
                            // what makes setRecycle treat the new tile as a viewable file and not
                            // as the add tile.
                            harvestFileModel.setId(uploadPicModel.getFileKey());
                            harvestFileModel.setPath(uploadPicModel.getFileKey());
                            harvestFileModel.setName(uploadPicModel.getRelName());

                            // The uploadFileType value at the moment the upload started picks
                            // the grid that gets the file. It was last set by whichever grid was
                            // tapped, so any other value drops the uploaded file silently.
                            switch (fileType) {
                                case 1:
                                    fileListOne.add(harvestFileModel);
                                    mUploadDataAdapterOne.replaceData(fileListOne);
                                    break;
                                case 2:
                                    fileListTwo.add(harvestFileModel);
                                    mUploadDataAdapterTwo.replaceData(fileListTwo);
                                    break;
                                case 3:
                                    fileListThree.add(harvestFileModel);
                                    mUploadDataAdapterThree.replaceData(fileListThree);
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // Any unsuccessful reply shows this toast, and no grid changes.
                            ToastUtils.showShortToast(CreateDeliveryManagementActivity.this, "图片上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Camera and album results started by SelectManyPhotoDialog arrive here and are handed to it,
     * since they do not come through the launcher.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The dialog field stays null until uploadLaunch has run. The exception from an
            // earlier result is caught and printed, and the result is ignored.
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
