/*
 * Shows a field-acquisition record under review, lets the reviewer attach payment-proof files and
 * set a payment time, and drives the workflow actions the server offers for that record. onInit
 * reads the record key from the intent, and getDetail loads the record into both acquisitionModel
 * and the editable mRequestMap, then chains loadWfInfo, whose button names build the action grid.
 * Uploads append to fileListOne, which getCreateData serializes into mRequestMap before doUpdate.
 * The submit button continues through loadTaskAssgine and reviewProcessDialog into completeTask,
 * while withdraw, reject and return go from returnOrRetrieveDialog straight to completeTask, which
 * posts an "approval" event and closes the screen on success.
 */
package com.welberix.hbj_nong_yi.approval;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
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
import com.welberix.hbj_nong_yi.adapter.ButtonAdapter;
import com.welberix.hbj_nong_yi.adapter.UploadDataAdapter;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.FieldAcquisitionModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.storehouse.FieldAcquisitionDetailActivity;
import com.welberix.hbj_nong_yi.widget.DemoGridView;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.SelectManyPhotoDialog;
import com.welberix.hbj_nong_yi.widget.UrgeUserDialog;
import com.welberix.hbj_nong_yi.widget.UriUtil;
import com.welberix.hbj_nong_yi.widget.util.FileOpenUtil;
import com.lzy.imagepicker.bean.ImageItem;
import com.trello.rxlifecycle2.android.ActivityEvent;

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

/**
 * 粮仓-田间收购审核
 */
public class GranaryFieldAcquisitionApprovalActivity extends BaseActivity implements
        View.OnClickListener {
    /**支付时间*/
    private TextView mTvPayTime;
    private RecyclerView mRecyclerViewOne;
    /**
     * Progress dialog for file uploads. It is shown only by the file-picker path before
     * uploadSimpleFile, but uploadSimpleFile dismisses it on every result.
     */
    private LoadDialog dialog;
    /**
     * Workflow state from loadWfInfo. Its task id and task names are read when a workflow action
     * completes. It is set before any action button can be clicked, because the grid is filled
     * only after a successful response.
     */
    private AuditInfoModel auditInfoModel;
    /** 用来获取页面数据的Map集合*/
    private Map<String, Object> mRequestMap = new HashMap<>();
    /** 上传多张功能选择窗*/
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    /** 第一次上传的图片*/
    private UploadDataAdapter mUploadDataAdapterOne;
    /** 第一次-文件资料添加集合*/
    private List<HarvestFileModel> fileListOne = new ArrayList<>();
    /**
     * Launcher for the system file picker. It must be registered in onInit, before the activity
     * starts, as the Activity Result API requires.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;
    /**
     * Parsed record from getDetail. It supplies the workflow ids and pending approver names for
     * the urge and return-style actions.
     */
    private FieldAcquisitionModel acquisitionModel;
    /** 主键pk值*/
    private String pkValue;
    /* 按钮功能*/
    private DemoGridView mGvButton;
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_granary_field_acquisition_approval;
    }

    @Override
    protected void onInit() {
        // Views must be bound first, because the bundle handling below writes into mTvHeading and
        // mTxtRight.
        initView();
        dialog = new LoadDialog.Builder(this)
                .setCancelable(true)
                .setCancelOutside(true)
                .setMessage("上传中...")
                .create();

        // The same extras are forwarded unchanged to the detail screen in onClick.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pkValue = bundle.getString("acquisition_id");
            String title = bundle.getString("title");
            mTvHeading.setText(title+"审核");
        }

        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");

        // The picker result is turned into a local path by UriUtil. A non-empty path starts an
        // upload, and an empty path only shows a toast. A cancelled picker or a result with no
        // data intent is ignored.
        registerForActivityResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // There are no request codes
                        Intent data = result.getData();
                        // 获取到用户所选择的文件的Uri
                        if (data == null) {
                            return;
                        }
                        Uri uri = data.getData();//这个就是选中的文件uri
                        String path = UriUtil.getPath(this, uri);
                        if (!TextUtils.isEmpty(path)) {
                            dialog.show();
                            File file = new File(path);
                            uploadSimpleFile(file);
                        } else {
                            ToastUtils.showShortToast(this, "文件路径获取失败");
                        }
                    }
                });
        // Loads the record last, once the upload dialog and the picker launcher exist.
        getDetail();
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mIvBack.setOnClickListener(this);
        mTxtRight = findViewById(R.id.txt_right);
        mTxtRight.setOnClickListener(this);
        mTvPayTime = findViewById(R.id.tv_pay_time);
        mTvPayTime.setOnClickListener(this);
        mGvButton = findViewById(R.id.gv_button);
        mRecyclerViewOne = findViewById(R.id.recycler_view_one);

        // 第一次上传的图片适配器
        mUploadDataAdapterOne = new UploadDataAdapter(this);
        // Three-column grid of uploaded payment-proof files.
        mRecyclerViewOne.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewOne.setAdapter(mUploadDataAdapterOne);
        mUploadDataAdapterOne.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                fileListOne.remove(position - 1);
                mUploadDataAdapterOne.replaceData(fileListOne);
            }

            @Override
            public void onClick(int position) {
                // An item with an empty path opens the upload chooser. Otherwise the file name
                // decides the viewer: image names open BigPhotoActivity with the stored path, and
                // any other name goes to FileOpenUtil.
                HarvestFileModel harvestFileModel = mUploadDataAdapterOne.getItem(position);
                if (TextUtils.isEmpty(harvestFileModel.getPath())) {
                    uploadLaunch();
                    return;
                }
                if (CommonUtil.isImageFile(harvestFileModel.getName())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("image", harvestFileModel.getPath());
                    startActivity(BigPhotoActivity.class, bundle);
                } else {
                    FileOpenUtil.openFile(GranaryFieldAcquisitionApprovalActivity.this, harvestFileModel.getPath(), 2);
                }
            }
        });
    }

    /**
     * 获取详情
     */
    private void getDetail() {
        // The record is fetched by table code plus primary key. pkValue stays null if the intent
        // carried no extras.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_TJSG");
        map.put("pkValue", pkValue);
        ApiService.createUserService()
                .getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(@NonNull Object object) {
                        Gson gson = new Gson();
                        // The untyped response is round-tripped through JSON so it can be read
                        // both as a typed model and, below, as a raw map.
                        acquisitionModel = gson.fromJson(gson.toJson(object), FieldAcquisitionModel.class);
                        // Workflow buttons are requested only after the record has arrived, so
                        // acquisitionModel is set before any button can use it.
                        loadWfInfo();

                        // mRequestMap becomes the full server record, so doUpdate later sends back
                        // every original field plus the edits made here. This replaces anything
                        // put into the map earlier, including a payment time picked before the
                        // response arrived.
                        mRequestMap = gson.fromJson(gson.toJson(object), Map.class);
                        // 第一次上传的图片
                        if (!TextUtils.isEmpty(acquisitionModel.getTJSG_ZFPZ())) {
                            // Existing payment proof is parsed from the stored TJSG_ZFPZ string.
                            // When that field is empty, fileListOne keeps its current contents.
                            fileListOne = CommonUtil.getOnlyOneFile(acquisitionModel.getTJSG_ZFPZ());
                            mUploadDataAdapterOne.replaceData(fileListOne);
                        }
                        // 支付时间
                        mTvPayTime.setText(acquisitionModel.getTJSG_ZFSJ());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The intent extras, including acquisition_id and title, are passed on to
        // FieldAcquisitionDetailActivity.
        Bundle bundle = getIntent().getExtras();
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.txt_right://待审核详情
                startActivity(FieldAcquisitionDetailActivity.class, bundle);
                break;
            case R.id.tv_pay_time://支付时间
                try {
                    //选择时间
                    CommonUtil.initTimePicker2(this, "支付日期", new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            mTvPayTime.setText(CommonUtil.getTime(date,"yyyy-MM-dd HH:mm:ss"));
                            mRequestMap.put("TJSG_ZFSJ", mTvPayTime.getText().toString().trim());
                        }
                    });
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 打开多张图片选择器
     */
    private void uploadLaunch() {
        // The chooser allows up to 9 selections, but both callbacks lead to single-file uploads.
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, null)
                .builder()
                .setSelectLimit(9)
                .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                    @Override
                    public void onPhoto(File imgFile, Uri uri, Bitmap bitmap) {
                        //拍摄以后选中原生相机照片
                        uploadSimpleFile(imgFile);
                    }

                    @Override
                    public void onPhoto(ArrayList<ImageItem> images) {
                        //打开系统文件选择
                        Intent intent = new Intent("android.intent.action.GET_CONTENT");
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("*/*");//这是取得所有文件，选择图片可以使用"image/*"
                        registerForActivityResult.launch(intent);
                    }
                });
        mSelectManyPhotoDialog.show();
    }

    /**
     * 多功能框结果返回
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Results are forwarded to the photo dialog. If uploadLaunch never ran, the field is
            // null, and the resulting exception is caught and printed.
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存或提交
     */
    private void getCreateData(int type) {
        // Saving or submitting is refused while no payment proof is attached.
        if (CommonUtil.isEmpty(fileListOne)) {
            ToastUtils.showShortToast(this, "请上传支付凭证");
            return;
        }
        mRequestMap.put("funcCode", "NYYWXT_TJSG");//功能模板
        mRequestMap.put("tableCode", "NYYWXT_TJSG");//表单编码
        // The current file list is stored as a JSON array of HarvestFileModel, replacing whatever
        // string the record held.
        mRequestMap.put("TJSG_ZFPZ", new Gson().toJson(fileListOne));//支付凭证

        // Fixed code-generation configuration for the TJSG_BHAO field, sent verbatim with every
        // update.
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"TJSG_BHAO\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYYWXTTJSG\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"1\",\"bc\":1,\"zq\":\"WEEK\",\"\":\"\"}],\"funcId\":\"SfpSOWDglFElHWIUPTK\",\"funcCode\":\"NYYWXT_TJSG\",\"funcName\":\"\\u7530\\u95f4\\u6536\\u8d2d\",\"tableCode\":\"NYYWXT_TJSG\"}]");

        ApiService.createUserService()
                .doUpdate(mRequestMap)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(@NonNull Object object) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(object), ResultModel.class);
                        // type 1 (save) closes the screen. Type 2 (submit) uses the saved record
                        // returned in obj, which carries the workflow ids, to open the approver
                        // dialog. Both post create_acquisition_payment first. On failure only a
                        // non-empty server message is shown.
                        if (resultModel.success) {
                            FieldAcquisitionModel model = gson.fromJson(gson.toJson(resultModel.obj), FieldAcquisitionModel.class);
                            EventBus.getDefault().post(new MessageEvent("create_acquisition_payment"));
                            if (type == 1) {
                                finish();
                            } else {
                                loadTaskAssgine(model);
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
     * 按钮功能
     */
    private void loadWfInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_TJSG");//表单编码
        map.put("pkValue", pkValue);//主键值
        ApiService.createUserService()
                .loadWfInfo(map)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(@NonNull Object object) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(object), AuditInfoModel.class);
                        if (auditInfoModel.isSuccess()) {
                            // An empty or missing button list leaves the grid unset, so no
                            // actions, not even save, are offered.
                            List<String> btns = auditInfoModel.getObj().getBtns();
                            if (CommonUtil.isEmpty(btns)) {
                                return;
                            }
                            // A local save entry is inserted at index 0. With a server list of
                            // [wfSubmitBtn, wfBackBtn], the grid gets three columns: 保存,
                            // wfSubmitBtn and wfBackBtn.
                            btns.add(0, "保存");
                            ButtonAdapter adapter = new ButtonAdapter(GranaryFieldAcquisitionApprovalActivity.this, btns);
                            mGvButton.setNumColumns(adapter.getCount());
                            mGvButton.setAdapter(adapter);
                            mGvButton.setOnItemClickListener(mOnItemClickListener);
                        } else {
                            ToastUtils.showShortToast(GranaryFieldAcquisitionApprovalActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Maps the grid labels to actions. Any label not listed here is ignored.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof String) {
                switch (((String) item)) {
                    case "保存":
                        getCreateData(1);
                        break;
                    case "wfSubmitBtn":
                        getCreateData(2);
                        break;
                    case "wfBackBtn"://取回
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfRejectBtn"://驳回
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfReturnBtn"://退回
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfPromptBtn"://催办
                        urge();
                        break;
                }
            }
        }
    };

    /**
     * 催办
     */
    private void urge() {
        // The dialog shows the pending approver names. Confirming sends a reminder to those
        // approver ids, by DWR and EMAIL, with the text entered in the dialog.
        new UrgeUserDialog(this)
                .builder()
                .setPeopleTxt(acquisitionModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String peopleTxt, String enclosureTxt) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("pdid", acquisitionModel.getSY_PDID());
                        map.put("piid", acquisitionModel.getSY_PIID());
                        map.put("promptType", "DWR,EMAIL");
                        map.put("promptContext", enclosureTxt);
                        map.put("userNames", acquisitionModel.getSY_PREAPPROVUSERNAMES());
                        map.put("userIds", acquisitionModel.getSY_PREAPPROVUSERS());
                        doPrompt(map);
                    }
                })
                .show();
    }

    /**
     * 催办
     * @param map
     */
    private void doPrompt(Map<String, Object> map) {
        ApiService.createUserService()
                .doPrompt(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(@NonNull Object object) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(object), ResultModel.class);
                        // Only success is reported, using the server's obj text. A failure
                        // response shows nothing.
                        if (resultModel.success) {
                            ToastUtils.showShortToast(GranaryFieldAcquisitionApprovalActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 取回、驳回、退回
     */
    private void returnOrRetrieveDialog(String to_withdraw, String title, String defaultOpinion) {
        Map<String, Object> requestMap = new HashMap<>();//回调ApiService时使用的Map
        requestMap.put("targerTaskName", "");//目标环节名称
        requestMap.put("pdid", acquisitionModel.getSY_PDID());//流程定义ID
        requestMap.put("piid", acquisitionModel.getSY_PIID());//流程实例ID
        requestMap.put("beanId", acquisitionModel.getNYYWXT_TJSG_ID());//流程绑定的id

        new ReviewProcessDialog(this)
                .builder()
                .setConfig(title)//审核、退回、驳回、取回等
                .setReturnData(auditInfoModel.getObj().getTaskName(), defaultOpinion)//用于初始化处理退回驳回数据
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String targerMun, String submitComments) {
                        // Task id and current task name are read from auditInfoModel only at
                        // confirm time. The map chosen in the dialog and the target value are not
                        // used here.
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());//当前的任务ID
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());//当前任务名称
                        requestMap.put("submitComments", submitComments);//处理意见
                        requestMap.put("submitType", to_withdraw);//to_submit-提交(审核通过)  to_rollback-退回  to_withdraw-取回(召回)  to_reject-驳回
                        completeTask(requestMap, 2);
                    }
                })
                .show();
    }

    /**
     * 待分派人员去结束
     * @param model
     */
    private void loadTaskAssgine(FieldAcquisitionModel model) {
        // The target step is fixed to 结束. The taskId set here comes from the freshly saved record,
        // but reviewProcessDialog overwrites it with auditInfoModel's task id on confirm.
        Map<String, Object> map = new HashMap<>();//回调ApiService时使用的Map
        map.put("targerTaskName", "结束");//目标环节名称
        map.put("taskId", model.getSY_CURRENTTASK());//当前的任务ID
        map.put("pdid", model.getSY_PDID());//流程定义ID
        map.put("piid", model.getSY_PIID());//流程实例ID
        map.put("beanId", model.getNYYWXT_TJSG_ID());//流程绑定的id
        // No approver candidates are passed, so the dialog starts with a null ReviewProcessModel.
        reviewProcessDialog(null, map);
    }

    /**
     * 待分派人员
     */
    private void reviewProcessDialog(List<ReviewProcessModel> list, Map<String, Object> map) {
        ReviewProcessModel reviewProcessModel = null;
        // Only the first candidate is used. A null or empty list leaves the model null.
        if (!CommonUtil.isEmpty(list)) {
            reviewProcessModel = list.get(0);
        }

        new ReviewProcessDialog(this)
                .builder()
                .setConfig("审核")//审核、退回、驳回、取回等
                .setReviewProcessData(reviewProcessModel, "结束")//用于初始化选人数据
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> recentMap, String targerTaskNo, String submitComments) {
                        // Order matters: dialog choices are merged after the fixed fields, so
                        // recentMap may overwrite them, but submitType is written last and is
                        // always to_submit.
                        map.put("taskId", auditInfoModel.getObj().getTaskId());//当前的任务ID
                        map.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());//当前任务名称
                        map.put("submitComments", submitComments);//处理意见
                        map.putAll(recentMap);//弹窗中选择的数据
                        map.put("submitType", "to_submit");//to_submit-提交(审核通过)  to_rollback-退回  to_withdraw-取回(召回)  to_reject-驳回
                        completeTask(map, 1);
                    }
                })
                .show();
    }

    /**
     * 结束任务
     * @param map
     */
    private void completeTask(Map<String, Object> map, int type) {
        ApiService.createUserService()
                .completeTask(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(@NonNull Object object) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(object), ResultModel.class);
                        // The server message is shown even on failure. On success a second toast
                        // follows: 审核成功 for type 1 (submit) or 操作成功 for type 2 (return-style
                        // actions). The "approval" event is posted before the screen closes.
                        ToastUtils.showShortToast(GranaryFieldAcquisitionApprovalActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(GranaryFieldAcquisitionApprovalActivity.this, type == 1 ? "审核成功" : "操作成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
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
     * 上传文件
     */
    private void uploadSimpleFile(File file) {
        // The extra form fields stay empty. The request carries one multipart part named files,
        // with the file's own name and a text/plain media type whatever the content.
        HashMap<String, RequestBody> params = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // 单个文件直接添加Part.可用多次addPart 上传多个文件
        RequestBody fileBody = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), fileBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiService.createUserService()
                .fileUpload(params, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // The progress dialog is dismissed before the result is checked, and again
                        // on error, so it never stays open after a response.
                        dialog.dismiss();
                        if (resultModel.success) {
                            // Only the first returned entry is used. Its file key serves as both
                            // id and path, and relName as the display name. Because the path is
                            // non-empty, clicking the new item later opens a viewer instead of the
                            // upload chooser.
                            List<UploadPicModel> imgList = new Gson().fromJson(gson.toJson(resultModel.obj), new TypeToken<ArrayList<UploadPicModel>>() {}.getType());
                            UploadPicModel picModel = imgList.get(0);
                            HarvestFileModel harvestFileModel = new HarvestFileModel();
                            harvestFileModel.setId(picModel.getFileKey());
                            harvestFileModel.setPath(picModel.getFileKey());
                            harvestFileModel.setName(picModel.getRelName());
                            fileListOne.add(harvestFileModel);
                            mUploadDataAdapterOne.replaceData(fileListOne);
                        } else {
                            ToastUtils.showShortToast(GranaryFieldAcquisitionApprovalActivity.this, "上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dialog.dismiss();
                    }
                });
    }
}
