/*
 * Drives one review step of a workflow record. It loads the record named by the "takeover_id"
 * extra, shows its attached files in a three-column grid, and offers the workflow buttons the
 * server returns. getDetail fills mJointVentureModel and mRequestMap, then starts loadWfInfo,
 * which fills auditInfoModel and builds the button grid, so every button handler runs with both
 * models already set. Save and submit send mRequestMap with the current file list through
 * doUpdate; submit then asks for the next task and its assignees and ends in completeTask. Return,
 * reject and withdraw go straight to completeTask and reload the record, while urge sends a
 * reminder to the previous approvers.
 */
package com.welberix.hbj_nong_yi.approval;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.JointVentureModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.takeover.JointVentureDetailActivity;
import com.welberix.hbj_nong_yi.widget.DemoGridView;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.SelectManyPhotoDialog;
import com.welberix.hbj_nong_yi.widget.UrgeUserDialog;
import com.welberix.hbj_nong_yi.widget.UriUtil;
import com.welberix.hbj_nong_yi.widget.util.FileOpenUtil;
import com.lzy.imagepicker.bean.ImageItem;
import com.trello.rxlifecycle2.android.ActivityEvent;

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
 * Handles clicks on the back arrow and the right-hand header text; the workflow grid uses
 * mOnItemClickListener instead.
 */
public class JointVentureAuditTwoActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private DemoGridView mGvButton;
    private RecyclerView mRecyclerView;
    private LinearLayout mLayoutButton;
    private UploadDataAdapter mUploadDataAdapter;
    /**
     * Workflow state from loadWfInfo. Its task id and task names are copied into every
     * completeTask request, and it is set before any grid button exists.
     */
    private AuditInfoModel auditInfoModel;
    /**
     * Record as parsed in getDetail; it is the source of the process ids, the current task and the
     * previous approvers.
     */
    private JointVentureModel mJointVentureModel;
    /**
     * Whole record as a raw map from getDetail, sent back by getCreateData with extra keys added.
     * Gson parses numbers in a generic Map as Double, so a field holding 3 is resent as 3.0.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    /**
     * Attachments shown in the grid. The list is filled from the record's HY_ZJD JSON, grown by
     * uploadFile and shrunk by the delete callback, then serialized back into HY_ZJD on save or
     * submit.
     */
    private List<HarvestFileModel> fileList = new ArrayList<>();
    private LoadDialog dialog;
    /**
     * Launcher for the system content chooser; it is assigned in onInit before any tile click can
     * reach it.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;
    /**
     * Primary key read from the launching intent; it stays null when no extras were passed and is
     * then sent as null in every lookup.
     */
    private String mTakeoverId;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_joint_venture_audit_two;
    }

    @Override
    protected void onInit() {
        initView();
        // One cancelable progress dialog, created here and reused by every uploadFile call.
        dialog = new LoadDialog.Builder(this)
                .setCancelable(true)
                .setCancelOutside(true)
                .setMessage("上传中...")
                .create();
        mTvHeading.setText("大田主管审核");
        Bundle extras = getIntent().getExtras();
        if (extras != null)
            mTakeoverId = extras.getString("takeover_id");
        // The right-hand header text opens the detail screen, handled in onClick.
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");
        mUploadDataAdapter = new UploadDataAdapter(this);
        // Three tiles per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(mUploadDataAdapter);
        mUploadDataAdapter.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int positions) {
                // The adapter's positions run one ahead of fileList, so position 1 removes
                // fileList entry 0. The whole list is then pushed back to the adapter.
                fileList.remove(positions - 1);
                mUploadDataAdapter.replaceData(fileList);
            }

            @Override
            public void onClick(int position) {
                HarvestFileModel item = mUploadDataAdapter.getItem(position);
                // A tile with no path opens the picker; a tile with a path is previewed.
                if (TextUtils.isEmpty(item.getPath())) {
                    // The picker allows up to nine selections. A captured photo arrives as a File
                    // and is uploaded at once.
                    mSelectManyPhotoDialog = new SelectManyPhotoDialog(JointVentureAuditTwoActivity.this, null).builder().setSelectLimit(9)
                            .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                                @Override
                                public void onPhoto(File file, Uri uri, Bitmap bitmap) {
                                    uploadFile(file);
                                }

                                @Override
                                public void onPhoto(ArrayList<ImageItem> list) {
                                    // The selected image list is not used. Instead the system
                                    // content chooser opens for any file type, and its result
                                    // arrives in the launcher callback registered below.
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                                    intent.setType("*/*");
                                    registerForActivityResult.launch(intent);
                                }
                            });
                    mSelectManyPhotoDialog.show();
                } else {
                    // The choice rests on the file name: images open full-screen in
                    // BigPhotoActivity, and any other file goes to FileOpenUtil.
                    if (CommonUtil.isImageFile(item.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", item.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(JointVentureAuditTwoActivity.this,item.getPath(),2);
                    }
                }
            }
        });
        // Starts the load chain; the launcher registration that follows does not depend on its
        // result.
        getDetail();
        // Handles the chooser's result: the returned Uri is mapped to a local path and uploaded.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                if (data == null) {
                    return;
                }
                //得到Url
                Uri uri = data.getData();
                //获取path
                String path = UriUtil.getPath(this, uri);
                // Only a Uri that UriUtil can turn into a path is uploaded; otherwise the user
                // gets a toast.
                if (!TextUtils.isEmpty(path))
                    uploadFile(new File(path));
                else
                    ToastUtils.showShortToast(this, "文件路径获取失败");
            }
        });
    }

    /**
     * Fetches the record by table code and takeover id and stores it twice, as a typed model and
     * as a raw map for later updates. It is called again after return, reject or withdraw to
     * refresh the page.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_HY");
        map.put("pkValue", mTakeoverId);
        ApiService.createUserService()
                .getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // A Gson round trip turns the untyped response into the model.
                        mJointVentureModel = gson.fromJson(gson.toJson(o), JointVentureModel.class);
                        // Started only after mJointVentureModel is set, so no workflow button can
                        // appear before the record is known.
                        loadWfInfo();
                        mRequestMap = gson.fromJson(gson.toJson(o), Map.class);
                        // HY_ZJD holds the attachment list as a JSON string. When it is empty,
                        // fileList and the adapter keep their current contents, and this also
                        // holds on a reload.
                        if (!TextUtils.isEmpty(mJointVentureModel.getHY_ZJD())){
                            fileList = gson.fromJson(mJointVentureModel.getHY_ZJD(), new TypeToken<ArrayList<HarvestFileModel>>(){}.getType());
                            mUploadDataAdapter.replaceData(fileList);
                        }
                    }

                    @Override
                    public void onError(Throwable e){
                        super.onError(e);
                    }
                });
    }

    /**
     * Binds the views; only the back arrow and the right-hand text are wired to onClick.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mRecyclerView = findViewById(R.id.recycler_view);
        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right:
                // Passes the same extras on, so the detail screen receives the same takeover_id.
                startActivity(JointVentureDetailActivity.class, getIntent().getExtras());
                break;
        }
    }

    /**
     * Loads the workflow state for the same record and builds the action grid from the button
     * codes the server allows.
     */
    private void loadWfInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_HY");
        map.put("pkValue", mTakeoverId);
        ApiService.createUserService()
                .loadWfInfo(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(o), AuditInfoModel.class);
                        // An unsuccessful response leaves the grid as it was and only shows a
                        // toast.
                        if (auditInfoModel.isSuccess()) {
                            List<String> buttonList = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(buttonList)) {
                                // Save is placed first. Server buttons [wfSubmitBtn, wfPromptBtn]
                                // therefore give a grid of three: save, submit, urge. An empty
                                // button list gets no grid, so there is no save button either.
                                buttonList.add(0, "保存");
                                ButtonAdapter buttonAdapter = new ButtonAdapter(JointVentureAuditTwoActivity.this, buttonList);
                                // One column per button keeps all actions on a single row.
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                mGvButton.setAdapter(null);
                            }
                        } else
                            ToastUtils.showShortToast(JointVentureAuditTwoActivity.this, "审核信息异常");

                    }

                    @Override
                    public void onError(Throwable e){
                        super.onError(e);
                    }
                });
    }

    /**
     * Saves the record. mRequestMap carries the loaded fields plus the function and table codes,
     * the serialized file list and the code generation settings. A flag of 1 is save and closes
     * the page; any other value is submit and moves on to getTaskNext.
     */
    private void getCreateData(int flag) {
        mRequestMap.put("funcCode", "NYYWXT_HY");
        mRequestMap.put("tableCode", "NYYWXT_HY");
        // Overwrites the stored HY_ZJD with the current grid contents, including uploads and
        // deletions made on this page.
        mRequestMap.put("HY_ZJD", new Gson().toJson(fileList));
        // Code generation settings for the HY_BH field, sent unchanged with every update.
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"HY_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYHY\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":3,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"NqS3osbeiFR6EuwBybV\",\"funcCode\":\"NYYWXT_HY\",\"funcName\":\"\\u5408\\u8425\",\"tableCode\":\"NYYWXT_HY\"}]");
        ApiService.createUserService()
                .doUpdate(mRequestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {

                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            JointVentureModel detailModel = gson.fromJson(gson.toJson(resultModel.obj), JointVentureModel.class);
                            // Posted on every successful update, before the page closes or moves
                            // on.
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            if (flag == 1)//保存
                                finish();
                            else//提交
                                getTaskNext(detailModel);//下一环节处理人
                        } else {
                            // A failed update with no message gives no feedback.
                            if (!TextUtils.isEmpty(resultModel.message))
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e){
                        super.onError(e);
                    }
                });
    }

    /**
     * Asks RequestUtil for the next step of the workflow keyed by workflowNum_27. It starts from
     * the current task of the loaded record, not from the one in the update response. On success,
     * the target task name goes on to loadTaskAssgine together with the updated record.
     */
    private void getTaskNext(JointVentureModel detailModel) {
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_27.getKey()
                , mJointVentureModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String processDefKey, String targetTaskName, String targetTaskDefKey, String isAutoSubmit, String operationName) {
                        loadTaskAssgine(detailModel, targetTaskName);
                    }
                });
    }

    /**
     * Opens the urge dialog listing the previous approvers. Confirming sends their names and ids,
     * the process ids and the typed content to doPrompt.
     */
    private void urge() {//催办
        UrgeUserDialog urgeUserDialog = new UrgeUserDialog(this).builder()
                .setPeopleTxt(mJointVentureModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String submitMode, String content) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("pdid", mJointVentureModel.getSY_PDID());
                        params.put("piid", mJointVentureModel.getSY_PIID());
                        // Two delivery channels are given in one comma-separated value.
                        params.put("promptType", "DWR,EMAIL");
                        params.put("promptContext", content);
                        params.put("userNames", mJointVentureModel.getSY_PREAPPROVUSERNAMES());
                        params.put("userIds", mJointVentureModel.getSY_PREAPPROVUSERS());
                        doPrompt(params);
                    }
                });
        urgeUserDialog.show();
    }

    private void doPrompt(Map<String, Object> params) {
        ApiService.createUserService()
                .doPrompt(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // On success the server's obj is shown as text; a failed response is
                        // silent.
                        if (resultModel.success) {
                            ToastUtils.showShortToast(JointVentureAuditTwoActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e){
                        super.onError(e);
                    }
                });
    }

    /**
     * Dispatches on the button code string. The save label is the one prepended in loadWfInfo, and
     * codes not listed here do nothing.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof String) {
                switch (item.toString()) {
                    case "wfSubmitBtn"://提交
                        getCreateData(2);
                        break;
                    case "保存"://保存
                        getCreateData(1);
                        break;
                    case "wfPromptBtn"://催办
                        urge();
                        break;
                    case "wfReturnBtn"://退回   to_rollback
                        // Each of the three passes its submit type, the dialog title and a default
                        // opinion text. Withdraw uses a different default opinion from return and
                        // reject.
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfRejectBtn"://驳回    to_reject
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfBackBtn"://取回  to_withdraw
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                }
            }
        }
    };

    /**
     * Builds the shared request for return, reject and withdraw with an empty target task name.
     * The dialog shows the current task name and the default opinion. On confirm, the task ids,
     * reason and submit type are added and completeTask runs with flag 2, which reloads the page.
     */
    private void returnOrRetrieveDialog(String submitType, String submitName, String submitText) {//退回 驳回 取回
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", mJointVentureModel.getSY_PDID());
        requestMap.put("piid", mJointVentureModel.getSY_PIID());
        requestMap.put("beanId", mJointVentureModel.getNYYWXT_HY_ID());
        ReviewProcessDialog reviewReturnProcessDialog = new ReviewProcessDialog(this).builder()
                .setConfig(submitName)
                .setReturnData(auditInfoModel.getObj().getTaskName(), submitText)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> param, String targetTaskDefKey, String reason) {
                        // The same map is filled on each confirm, so a second confirm overwrites
                        // these keys rather than adding new ones.
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", reason);
                        requestMap.put("submitType", submitType);
                        completeTask(requestMap, 2);
                    }
                });
        reviewReturnProcessDialog.show();
    }

    /**
     * Uses the record returned by the update for its current task and process ids, and asks the
     * server who can take the target task.
     */
    private void loadTaskAssgine(JointVentureModel detailModel, String targetTaskName) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("taskId", detailModel.getSY_CURRENTTASK());
        requestMap.put("pdid", detailModel.getSY_PDID());
        requestMap.put("piid", detailModel.getSY_PIID());
        requestMap.put("beanId", detailModel.getNYYWXT_HY_ID());
        requestMap.put("targerTaskName", targetTaskName);
        ApiService.createUserService()
                .loadTaskAssgine(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        // A list response holds the candidate assignees. Any other shape makes
                        // Gson throw, and the response is then read as a ResultModel, whose
                        // message is toasted.
                        try {
                            List<ReviewProcessModel> list = gson.fromJson(gson.toJson(result), new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());
                            reviewProcessDialog(list, requestMap);
                        } catch (Exception e) {
                            ResultModel model = new Gson().fromJson(gson.toJson(result), ResultModel.class);
                            ToastUtils.showShortToast(JointVentureAuditTwoActivity.this, model.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e){
                        super.onError(e);
                    }
                });
    }

    /**
     * Shows the submit dialog prefilled with the first candidate, or with none when the list is
     * empty. On confirm, the request gets the task ids, the reason and the dialog's parameters.
     */
    private void reviewProcessDialog(List<ReviewProcessModel> list, Map<String, Object> extraParams) {
        ReviewProcessModel reviewProcessModel = !CommonUtil.isEmpty(list) ? list.get(0) : null;
        ReviewProcessDialog reviewProcessDialog = new ReviewProcessDialog(this).builder()
                .setConfig("审核")
                .setReviewProcessData(reviewProcessModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> param, String targetTaskDefKey, String reason) {
                        extraParams.put("taskId", auditInfoModel.getObj().getTaskId());
                        extraParams.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        extraParams.put("submitComments", reason);
                        // putAll comes after the fixed keys, so a matching key in the dialog's
                        // param replaces taskId, currentTaskName or submitComments. submitType is
                        // set afterwards and is always to_submit.
                        extraParams.putAll(param);
                        extraParams.put("submitType", "to_submit");
                        completeTask(extraParams, 1);
                    }
                });
        reviewProcessDialog.show();
    }

    /**
     * Sends the task completion and toasts the server message on every response. On success a
     * second toast follows and the approval event is posted. Flag 1 (submit) closes the page; flag
     * 2 (return, reject, withdraw) reloads it through getDetail.
     */
    private void completeTask(Map<String, Object> extraParams, int flag) {//提交流程审核
        ApiService.createUserService()
                .completeTask(extraParams)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultSubmitModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        ToastUtils.showShortToast(JointVentureAuditTwoActivity.this, resultSubmitModel.message);
                        if (resultSubmitModel.success) {
                            ToastUtils.showShortToast(JointVentureAuditTwoActivity.this, flag == 1 ? "审核成功" : "操作成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            if (flag == 1)//流程结束返回上一页
                                finish();
                            else//退回 驳回 取回   刷新页面
                                getDetail();
                        }

                    }

                    @Override
                    public void onError(Throwable e){
                        super.onError(e);
                    }
                });
    }

    /**
     * Picker dialog, created on each click of an empty tile; onActivityResult forwards results to
     * it.
     */
    private SelectManyPhotoDialog mSelectManyPhotoDialog;

    /**
     * Uploads one file as a multipart part named files, with an empty map of extra fields. The
     * first returned entry is then added to fileList.
     */
    private void uploadFile(File file) {
        dialog.show();
        final HashMap<String, RequestBody> maps = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The part is labelled text/plain whatever the file type.
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), requestBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiService.createUserService()
                .fileUpload(maps, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // The upload dialog is closed here and in onError, so it closes whether
                        // the request succeeds or fails.
                        dialog.dismiss();
                        if (model.success) {
                            List<UploadPicModel> fileModels = new Gson().fromJson(gson.toJson(model.obj),
                                    new TypeToken<ArrayList<UploadPicModel>>() {
                                    }.getType());
                            // Only the first returned entry is kept. The file key serves as both
                            // id and path, so the new tile counts as filled and opens a preview
                            // rather than the picker.
                            UploadPicModel uploadPicModel = fileModels.get(0);
                            HarvestFileModel harvestFileModel = new HarvestFileModel();
                            harvestFileModel.setId(uploadPicModel.getFileKey());
                            harvestFileModel.setPath(uploadPicModel.getFileKey());
                            harvestFileModel.setName(uploadPicModel.getRelName());
                            fileList.add(harvestFileModel);
                            mUploadDataAdapter.replaceData(fileList);
                        } else {
                            ToastUtils.showShortToast(JointVentureAuditTwoActivity.this, "图片上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e){
                        super.onError(e);
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Passes results of activities started without the launcher on to the picker dialog. Any
     * exception there, including when no dialog exists yet, is printed and dropped.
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
