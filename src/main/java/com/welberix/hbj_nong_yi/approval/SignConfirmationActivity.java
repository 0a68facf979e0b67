/*
 * Runs a signing-confirmation screen for one record of table NYYWXT_SHTJ, which is identified by
 * the purchase_id extra. It loads the record, then its workflow info, and fills a three-column
 * file grid and a row of action buttons. Files are added by uploading them and appending the
 * returned file key to fileList, and the whole list is written back into the SHTJ_FGSJLQRD field
 * on save. Button clicks route to save, submit, urge, reject, return or withdraw. Submit saves
 * first, then asks for the next workflow node and its assignees before completing the task. The
 * loaded model, its raw map, the audit info and fileList are set by the load callbacks and read by
 * the actions, so the actions assume the loads have finished.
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
import com.welberix.hbj_nong_yi.adapter.ButtonAdapter;
import com.welberix.hbj_nong_yi.adapter.UploadDataAdapter;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.ReceiptManagementModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.purchase.ReceiptManagementDetailActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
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

public class SignConfirmationActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private RecyclerView mRecyclerView;
    private UploadDataAdapter mUploadDataAdapter;
    /**
     * Primary key of the record, read from the purchase_id extra; it is sent as pkValue in both
     * load requests and stays null when the intent has no extras.
     */
    private String mPurchaseId;
    /**
     * Attached confirmation files in display order. Detail loading replaces the whole list,
     * uploads append to it, and saving serializes it into SHTJ_FGSJLQRD.
     */
    private List<HarvestFileModel> fileList = new ArrayList<>();
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    /**
     * Typed view of the loaded record; urge and the return/reject/withdraw dialog read its
     * workflow ids, so those actions depend on getDetail having succeeded.
     */
    private ReceiptManagementModel mReceiptManagementModel;
    private DemoGridView mGvButton;
    private LinearLayout mLayoutButton;

    /**
     * Workflow info from loadWfInfo; its task id and task names are copied into every completeTask
     * request.
     */
    private AuditInfoModel auditInfoModel;
    /**
     * The loaded record kept as a generic map, so doUpdate sends back every field the server
     * returned plus the keys createApply adds.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();

    @Override
    protected void onInit() {
        // Views must be bound before the title, the right-hand text and the recycler are set up
        // below.
        initView();
        mTvHeading.setText("签字确认");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mPurchaseId = extras.getString("purchase_id");
        }
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");
        setRecycle();
        // The load is asynchronous, so the launcher registration below still happens during
        // initialization, before any result can arrive.
        getDetail();
        // AndroidX requires result launchers to be registered before the activity reaches STARTED,
        // which is why this is done here and not when the picker is opened.
        registerForActivityResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Cancelled picks are ignored; a successful pick is resolved to a local path
                    // and uploaded, and a path that cannot be resolved only shows a toast.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data == null) {
                            return;
                        }
                        Uri uri = data.getData();
                        String path = UriUtil.getPath(this, uri); // 这是本机的文件路径
                        if (!TextUtils.isEmpty(path)) {
                            File file = new File(path);
                            uploadFile(file);
                        } else {
                            ToastUtils.showShortToast(this, "文件路径获取失败");
                        }
                    }
                });
    }


    private void setRecycle() {
        mUploadDataAdapter = new UploadDataAdapter(this);
        // Three columns, so uploaded files wrap into rows of three.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(mUploadDataAdapter);
        mUploadDataAdapter.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // The adapter position is one greater than the index in fileList, so position 1
                // removes fileList[0]; the adapter is then refreshed from the list.
                fileList.remove(position - 1);
                mUploadDataAdapter.replaceData(fileList);
            }

            @Override
            public void onClick(int position) {
                HarvestFileModel harvestFileModel = mUploadDataAdapter.getItem(position);
                // An item with an empty path opens the picker. Items with a path are previewed:
                // image names open the large-photo screen, and any other file opens through
                // FileOpenUtil.
                if (TextUtils.isEmpty(harvestFileModel.getPath())) {
                    uploadLaunch();
                } else {
                    if (CommonUtil.isImageFile(harvestFileModel.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", harvestFileModel.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(SignConfirmationActivity.this, harvestFileModel.getPath(), 2);
                    }
                }
            }
        });
    }

    private ActivityResultLauncher<Intent> registerForActivityResult;

    private void uploadLaunch() {
        // The dialog offers two routes: a single file it produces itself, which is uploaded at
        // once, or a system content picker whose result comes back through the launcher registered
        // in onInit.
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, null).builder()
                .setSelectLimit(9)
                .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                    @Override
                    public void onPhoto(File file, Uri mImageUri, Bitmap photo) {
                        uploadFile(file);
                    }

                    @Override
                    public void onPhoto(ArrayList<ImageItem> images) {
                        // The image list the dialog passes here is not used. A GET_CONTENT intent
                        // restricted to openable items and any MIME type is launched instead.
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
                        registerForActivityResult.launch(intent);
                    }
                });
        mSelectManyPhotoDialog.show();
    }

    /**
     * Loads the record by tableCode and pkValue, then chains to the workflow-info load. It is also
     * called again after a return/reject/withdraw completes, so the buttons and files are rebuilt
     * from fresh server data.
     */
    private void getDetail() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_SHTJ");
        requestMap.put("pkValue", mPurchaseId);
        ApiService.createUserService().getInfoById(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        // The untyped response is round-tripped through JSON to bind it to the
                        // model class; the same trick produces the raw map two lines below.
                        mReceiptManagementModel = gson.fromJson(gson.toJson(response), ReceiptManagementModel.class);
                        // Starts the workflow request before mRequestMap and fileList are
                        // assigned, but its result arrives asynchronously, so the button grid only
                        // appears after this callback has finished.
                        loadWfInfo();
                        mRequestMap = gson.fromJson(gson.toJson(response), Map.class);
                        // SHTJ_FGSJLQRD holds the attachment list as a JSON string. When it is
                        // empty, fileList keeps whatever it held before.
                        if (!TextUtils.isEmpty(mReceiptManagementModel.getSHTJ_FGSJLQRD())) {
                            fileList = gson.fromJson(mReceiptManagementModel.getSHTJ_FGSJLQRD(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());
                            mUploadDataAdapter.replaceData(fileList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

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
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.txt_right) {
            startActivity(ReceiptManagementDetailActivity.class, getIntent().getExtras());
        }

    }

    /**
     * Fetches the actions allowed on the record's current task and shows them as buttons. A
     * successful response with no buttons clears the grid entirely, so Save is also hidden.
     */
    private void loadWfInfo() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_SHTJ");
        requestMap.put("pkValue", mPurchaseId);
        ApiService.createUserService().loadWfInfo(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(o), AuditInfoModel.class);
                        if (auditInfoModel.isSuccess()) {
                            List<String> btns = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(btns)) {
                                // Save is prepended locally, so with server buttons [wfSubmitBtn,
                                // wfPromptBtn] the grid shows three columns: Save, wfSubmitBtn,
                                // wfPromptBtn.
                                btns.add(0, "保存");
                                ButtonAdapter buttonAdapter = new ButtonAdapter(SignConfirmationActivity.this, btns);
                                // The column count equals the button count, which keeps all
                                // buttons on a single row.
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                mGvButton.setAdapter(null);
                            }
                        } else {
                            ToastUtils.showShortToast(SignConfirmationActivity.this,"审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Saves the record with the current attachments. submitBtn 1 means save only and close. Any
     * other value means save, then continue into the submit flow with the record the server
     * returns.
     */
    private void createApply(int submitBtn) {
        // At least one confirmation file is required; an empty list stops here with a toast and
        // sends nothing.
        if (CommonUtil.isEmpty(fileList)) {
            ToastUtils.showShortToast(this, "请选择分公司经理确认单");
            return;
        }
        mRequestMap.put("funcCode", "NYYWXT_SHTJ");
        mRequestMap.put("tableCode", "NYYWXT_SHTJ");
        // A fixed code-generation configuration string sent with every save; it is passed through
        // as-is.
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"SHTJ_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYYWXTSHGL\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"mVrPmag9tCIwXLE4cTy\",\"funcCode\":\"NYYWXT_SHTJ\",\"funcName\":\"\\u6536\\u8d27\\u7ba1\\u7406\",\"tableCode\":\"NYYWXT_SHTJ\"}]");
        // Overwrites the attachment field in the loaded map with the current list, so deletions
        // and uploads made on this screen are what gets saved.
        mRequestMap.put("SHTJ_FGSJLQRD", new Gson().toJson(fileList));
        ApiService.createUserService().doUpdate(mRequestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(response), ResultModel.class);
                        if (resultModel.success) {
                            ReceiptManagementModel model = gson.fromJson(gson.toJson(resultModel.obj), ReceiptManagementModel.class);
                            // Other screens listening for the "approval" event are told that the
                            // record changed, whether or not the flow continues.
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            if (submitBtn == 1) {
                                finish();
                            } else {
                                // The model parsed from the save response is used instead of the
                                // earlier one, so the next-node lookup sees the current task after
                                // the save.
                                getTaskNext(model);
                            }
                        } else if (!TextUtils.isEmpty(resultModel.message)) {
                            ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取下步审批流节点
     */
    private void getTaskNext(ReceiptManagementModel detailModel) {
        RequestUtil.getInstance().getProcessNextOne(this,
                WorkflowNum.workflowNum_14.getKey(), detailModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String processName, String targerTaskName, String organJson, String organJsonAll, String roleJson) {
                        loadTaskAssgine(detailModel, targerTaskName);
                    }
                });
    }

    /**
     * 催办
     */
    private void urge() {
        // Shows the pending approvers' names and, on confirm, sends a prompt for this process
        // instance to those users. The user text the dialog returns is ignored, and the names and
        // ids always come from the loaded record.
        new UrgeUserDialog(this).builder()
                .setPeopleTxt(mReceiptManagementModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String selectUsersTxt, String promptContext) {
                        Map<String, Object> requestMap = new HashMap<>();
                        requestMap.put("pdid", mReceiptManagementModel.getSY_PDID());
                        requestMap.put("piid", mReceiptManagementModel.getSY_PIID());
                        requestMap.put("promptType", "DWR,EMAIL");
                        requestMap.put("promptContext", promptContext);
                        requestMap.put("userNames", mReceiptManagementModel.getSY_PREAPPROVUSERNAMES());
                        requestMap.put("userIds", mReceiptManagementModel.getSY_PREAPPROVUSERS());
                        doPrompt(requestMap);
                    }
                }).show();

    }


    /**
     * On success the server's obj is shown as a toast. A failed result shows nothing here, so only
     * transport errors reach the observer's onError.
     */
    private void doPrompt(Map<String, Object> requestMap) {
        ApiService.createUserService().doPrompt(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(SignConfirmationActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 退回/驳回/取回弹框
     *
     * @param submitType 提交类型
     * @param config     驳回、取回、退回
     * @param returnData 同意、不同意
     */
    private void returnOrRetrieveDialog(String submitType, String config, String returnData) {
        // targerTaskName is sent empty, unlike the submit path, where the next node's name is
        // filled in.
        Map<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", mReceiptManagementModel.getSY_PDID());
        requestMap.put("piid", mReceiptManagementModel.getSY_PIID());
        requestMap.put("beanId", mReceiptManagementModel.getNYYWXT_SHTJ_ID());
        new ReviewProcessDialog(this).builder()
                .setConfig(config)
                .setReturnData(auditInfoModel.getObj().getTaskName(), returnData)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String description, String content) {
                        // Task id and task names come from the workflow info, not the record. The
                        // map returned by the dialog is not merged here, and type 2 makes
                        // completeTask reload the screen rather than close it.
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", content);
                        requestMap.put("submitType", submitType);

                        completeTask(requestMap, 2);
                    }
                }).show();
    }

    private void loadTaskAssgine(ReceiptManagementModel model, String targerTaskName) {
        Map<String, Object> requestMap = new HashMap<String, Object>();
        // taskId is set from the record here, but reviewProcessDialog overwrites it with the
        // workflow info's task id before the request is sent.
        requestMap.put("taskId", model.getSY_CURRENTTASK());
        requestMap.put("pdid", model.getSY_PDID());
        requestMap.put("piid", model.getSY_PIID());
        requestMap.put("beanId", model.getNYYWXT_SHTJ_ID());
        requestMap.put("targerTaskName", targerTaskName);

        ApiService.createUserService().loadTaskAssgine(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        // The response is either a list of assignees or a ResultModel. If parsing
                        // it as a list throws, the response is read as a ResultModel instead and
                        // its message is shown.
                        try {
                            List<ReviewProcessModel> reviewProcessModelList = gson.fromJson(gson.toJson(response), new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());
                            reviewProcessDialog(reviewProcessModelList, requestMap);
                        } catch (Exception ex) {
                            // When the list parse fails, the response is assumed to be a
                            // ResultModel and only its message is shown; the review dialog does
                            // not open.
                            ResultModel model = new Gson().fromJson(gson.toJson(response), ResultModel.class);
                            ToastUtils.showShortToast(SignConfirmationActivity.this, model.message);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Opens the review dialog preset to the first candidate assignee, or to none when the list is
     * empty or null. On confirm it completes the task as a submit.
     */
    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModelList, Map<String, Object> requestMap) {
        ReviewProcessModel model = null;
        if (!CommonUtil.isEmpty(reviewProcessModelList)) {
            model = reviewProcessModelList.get(0);
        }
        new ReviewProcessDialog(SignConfirmationActivity.this).builder()
                .setConfig("审核")
                .setReviewProcessData(model, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String description, String content) {
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", content);
                        // putAll runs after the comments, so keys returned by the dialog override
                        // them. submitType is set afterwards, so it is always to_submit whatever
                        // the dialog returned.
                        requestMap.putAll(map);
                        requestMap.put("submitType", "to_submit");
                        completeTask(requestMap, 1);
                    }
                }).show();
    }

    /**
     * type 1 is a submit: it reports success with a review message and closes the screen. Any
     * other type reports a generic success and reloads the record, so the buttons reflect the new
     * task state.
     */
    private void completeTask(Map<String, Object> requestMap, int type) {
        ApiService.createUserService().completeTask(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // The server message is shown whether or not the call succeeded; on
                        // success a second toast follows.
                        ToastUtils.showShortToast(SignConfirmationActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(SignConfirmationActivity.this, type == 1 ? "审核成功" : "操作成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            if (type == 1) {
                                finish();
                            } else {
                                getDetail();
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
     * Maps button labels to actions. Save is the locally added label and the rest are server
     * button codes. Unknown labels do nothing, and both save paths go through createApply.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object itemAtPosition = parent.getItemAtPosition(position);
            if (itemAtPosition instanceof String) {
                String btn = (String) itemAtPosition;
                switch (btn) {
                    case "保存":
                        createApply(1);
                        break;
                    case "wfSubmitBtn":
                        // Submit saves first, because createApply(2) leads on to the next-node
                        // lookup, the assignee lookup and completeTask.
                        createApply(2);//提交
                        break;
                    case "wfPromptBtn":
                        urge();//催办
                        break;
                    case "wfRejectBtn":
                        // Reject and return both preset the opinion to disagree, while withdraw
                        // presets it to agree; each sends its own submitType.
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfReturnBtn":
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfBackBtn":
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                }
            }
        }
    };

    /**
     * Uploads one file as a single multipart part named "files" with no extra form fields. On
     * success, the first entry of the server's list becomes a new attachment.
     */
    private void uploadFile(File file) {
        Map<String, RequestBody> args = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        RequestBody fileBody = RequestBody.create(
                file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), fileBody);
        List<MultipartBody.Part> parts = builder.build().parts();

        ApiService.createUserService().fileUpload(args, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            String strJson = gson.toJson(resultModel.obj);
                            List<UploadPicModel> mUploadPicList = new Gson().fromJson(strJson, new TypeToken<ArrayList<UploadPicModel>>() {
                            }.getType());
                            // Only the first uploaded entry is read, because exactly one file is
                            // sent per call.
                            UploadPicModel uploadPicModel = mUploadPicList.get(0);
                            HarvestFileModel fileModel = new HarvestFileModel();
                            fileModel.setId(uploadPicModel.getFileKey());
                            // The file key is stored as both id and path; a non-empty path is what
                            // makes a grid click preview the item instead of opening the picker.
                            fileModel.setPath(uploadPicModel.getFileKey());
                            fileModel.setName(uploadPicModel.getRelName());
                            fileList.add(fileModel);
                            mUploadDataAdapter.replaceData(fileList);
                        } else {
                            ToastUtils.showShortToast(SignConfirmationActivity.this, "图片上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_sign_confirmation;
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
}
