/*
 * Drives the payment-application screen for one contract record, which is keyed by the
 * "purchase_id" extra. getDetail loads the record into a typed model and into a raw map, fills the
 * attachment grid and amount field, then calls loadWfInfo to build the workflow button row. Button
 * clicks either save the edited map back through doUpdate, submit it (doUpdate, then next-node
 * lookup, assignee lookup, an approval dialog and completeTask), send a reminder, or return,
 * withdraw or reject through completeTask. Attachments are uploaded one file at a time, and each
 * upload appends its server file key to fileList, which is serialized into the record when saving.
 */
package com.welberix.hbj_nong_yi.approval;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.welberix.hbj_nong_yi.adapter.ButtonAdapter;
import com.welberix.hbj_nong_yi.adapter.UploadDataAdapter;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.ContractSigningModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.purchase.ContractSigningDetailActivity;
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

/**
 * 付款申请
 */
public class PaymentApplyActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    /**
     * Primary key of the record, used as pkValue in getDetail and loadWfInfo; it stays null when
     * the intent carries no extras.
     */
    private String mPurchaseId;
    private EditText mEtPaymentAmount;
    private RecyclerView mRecyclerView;
    private UploadDataAdapter mUploadDataAdapter;
    /**
     * Attachments shown in the grid and written back as JSON under HTQD_YYHT. getDetail replaces
     * the whole list, and uploads and deletes change it in place.
     */
    private List<HarvestFileModel> fileList = new ArrayList<>();
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    /**
     * Launcher for the system content picker. Its callback turns the picked Uri into a file path
     * and uploads that file.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;
    private DemoGridView mGvButton;
    private LinearLayout mLayoutButton;
    /**
     * Workflow state from loadWfInfo. It supplies taskId and task names to the return, withdraw,
     * reject and approval requests, so those buttons only work once this has loaded.
     */
    private AuditInfoModel auditInfoModel;
    /**
     * Typed copy of the record from getDetail, read for the reminder, return and withdraw requests
     * and for the amount and attachment fields.
     */
    private ContractSigningModel mContractSigningModel;
    //单据详细信息
    private Map<String, Object> mRequestMap = new HashMap<>();

    @Override
    protected void onInit() {
        initView();
        mTvHeading.setText("付款申请");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mPurchaseId = extras.getString("purchase_id");
        }
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");
        setRecycle();
        getDetail();

        // The launcher is only launched from the photo dialog's second callback, after the user
        // taps an empty grid slot. A result other than RESULT_OK, or one with no data, is ignored
        // without a message.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data == null) {
                            return;
                        }
                        // UriUtil may fail to resolve a content Uri to a filesystem path. An empty
                        // result shows a toast instead of uploading.
                        String path = UriUtil.getPath(PaymentApplyActivity.this, data.getData());
                        if (!TextUtils.isEmpty(path)) {
                            File file = new File(path);
                            uploadFile(file);
                        } else {
                            ToastUtils.showShortToast(PaymentApplyActivity.this, "文件路径获取失败");
                        }
                    }
                });
    }

    /**
     * 初始化附件列表
     */
    private void setRecycle() {
        mUploadDataAdapter = new UploadDataAdapter(this);
        // Attachments are laid out three per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(mUploadDataAdapter);
        mUploadDataAdapter.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // The adapter position is one greater than the fileList index, so a delete at
                // position 1 removes fileList[0]. The list is then pushed back to the adapter
                // whole.
                fileList.remove(position - 1);
                mUploadDataAdapter.replaceData(fileList);
            }

            @Override
            public void onClick(int position) {
                HarvestFileModel item = mUploadDataAdapter.getItem(position);
                // An item with an empty path is the slot that starts a new upload. Items with a
                // path are stored files, which are previewed.
                if (TextUtils.isEmpty(item.getPath())) {
                    uploadLaunch();
                } else {
                    // The file name decides the viewer: images open full screen in
                    // BigPhotoActivity, and any other type goes to FileOpenUtil.
                    if (CommonUtil.isImageFile(item.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", item.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(PaymentApplyActivity.this, item.getPath(), 2);
                    }
                }

            }
        });
    }

    private void uploadLaunch() {
        // The dialog offers two routes. A captured photo arrives as a File and is uploaded
        // directly. The other route ignores the chosen image items and opens the system picker for
        // any MIME type instead. Each route uploads a single file.
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(PaymentApplyActivity.this, null).builder()
                .setSelectLimit(9).setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
            @Override
            public void onPhoto(File file, Uri uri, Bitmap bitmap) {
                uploadFile(file);
            }

            @Override
            public void onPhoto(ArrayList<ImageItem> imageItems) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                registerForActivityResult.launch(intent);
            }
        });
        mSelectManyPhotoDialog.show();
    }

    /**
     * 获取详情
     */
    private void getDetail() {
        // Loads the record from table NYYWXT_HTQD by mPurchaseId. completeTask also calls this
        // method to refresh the screen after a return, withdraw or reject.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_HTQD");
        map.put("pkValue", mPurchaseId);
        ApiService.createUserService().getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(PaymentApplyActivity.this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        // The untyped response is re-serialized and parsed twice: once into
                        // ContractSigningModel for typed getters, and once into a plain Map that
                        // is kept whole for the later save.
                        mContractSigningModel = gson.fromJson(gson.toJson(result), ContractSigningModel.class);
                        // loadWfInfo runs asynchronously, so the order relative to the map
                        // assignment below does not matter. Each detail reload also rebuilds the
                        // button row.
                        loadWfInfo();
                        mRequestMap = gson.fromJson(gson.toJson(result), Map.class);
                        // HTQD_YYHT holds the attachment list as a JSON string. When it is empty,
                        // fileList and the grid keep their current contents.
                        if (!TextUtils.isEmpty(mContractSigningModel.getHTQD_YYHT())) {

                            fileList = gson.fromJson(
                                    mContractSigningModel.getHTQD_YYHT(),
                                    new TypeToken<ArrayList<HarvestFileModel>>() {
                                    }.getType());
                            mUploadDataAdapter.replaceData(fileList);
                        }
                        mEtPaymentAmount.setText(mContractSigningModel.getHTQD_FKJE());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 初始化
     */
    private void initView() {
        // Views are looked up from the layout returned by getContentLayout. Only the back arrow
        // and the right-hand text take clicks here, and the workflow buttons get an item listener
        // later in loadWfInfo.
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mEtPaymentAmount = findViewById(R.id.et_payment_amount);
        mRecyclerView = findViewById(R.id.recycler_view);
        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);

        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right:
                //跳转详情
                startActivity(ContractSigningDetailActivity.class, getIntent().getExtras());
                break;
        }
    }

    /**
     * 加载审核数据
     */
    private void loadWfInfo() {
        // Fetches the workflow state for the same table and key as getDetail.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_HTQD");
        map.put("pkValue", mPurchaseId);
        ApiService.createUserService().loadWfInfo(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(PaymentApplyActivity.this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(result), AuditInfoModel.class);
                        // When isSuccess is false, only a toast is shown, and the buttons from any
                        // earlier load stay as they were.
                        if (auditInfoModel.isSuccess()) {
                            List<String> buttons = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(buttons)) {
                                // "保存" is inserted in front of the server codes, which mutates the
                                // model's list. For example, ["wfSubmitBtn","wfPromptBtn"] becomes
                                // three buttons.
                                buttons.add(0, "保存");

                                ButtonAdapter mAdapter = new ButtonAdapter(PaymentApplyActivity.this, buttons);
                                // One column per button keeps every button in a single row. In the
                                // example above, the grid gets 3 columns.
                                mGvButton.setNumColumns(mAdapter.getCount());
                                mGvButton.setAdapter(mAdapter);

                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                // An empty button list clears the grid, so no action is available
                                // for this record.
                                mGvButton.setAdapter(null);
                            }
                        } else {
                            ToastUtils.showShortToast(PaymentApplyActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 点击事件
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Items are the raw button codes from the server plus the local "保存" label. Any code
            // not listed here is ignored without a message.
            Object itemAtPosition = parent.getItemAtPosition(position);
            if (itemAtPosition instanceof String) {
                switch ((String) itemAtPosition) {
                    case "wfSubmitBtn":
                        createApply(2);
                        break;
                    case "wfPromptBtn":
                        urge();
                        break;
                    case "保存":
                        createApply(1);
                        break;
                    case "wfReturnBtn":
                        // The three dialog-based actions share one flow and differ only in the
                        // submitType sent, the dialog title, and the label passed with the task
                        // name.
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfBackBtn":
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfRejectBtn":
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;

                }
            }
        }
    };


    /**
     * 修改保存单据
     */
    private void createApply(int requestType) { // requestType  1 保存   2 提交
        // These keys overwrite the same-named entries of the loaded record before the whole map is
        // sent to doUpdate.
        mRequestMap.put("funcCode", "NYYWXT_HTQD");
        mRequestMap.put("tableCode", "NYYWXT_HTQD");//表单号
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"HTQD_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYHTQD\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":3,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"HLtvhhUyqSGZ2TUTtJM\",\"funcCode\":\"NYYWXT_HTQD\",\"funcName\":\"\\u5408\\u540c\\u7b7e\\u8ba2\",\"tableCode\":\"NYYWXT_HTQD\"}]");
        // The current attachments and the trimmed amount text replace the values that were loaded.
        mRequestMap.put("HTQD_YYHT", new Gson().toJson(fileList));
        mRequestMap.put("HTQD_FKJE", mEtPaymentAmount.getText().toString().trim());
        ApiService.createUserService().doUpdate(mRequestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(PaymentApplyActivity.this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(result), ResultModel.class);
                        if (resultModel.success) {
                            // The saved record returned in obj supplies the current task and
                            // process ids that the submit path needs.
                            ContractSigningModel detailModel = gson.fromJson(gson.toJson(resultModel.obj), ContractSigningModel.class);
                            // Other screens listening for "approval" refresh their lists. This
                            // event is posted for both save and submit.
                            EventBus.getDefault().post(new MessageEvent("approval"));//刷新待审核列表
                            if (requestType == 1) {
                                finish();
                            } else {
                                getTaskNext(detailModel);
                            }
                        } else {
                            // A failed save without a message gives the user no feedback.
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
     * 获取下一流程节点
     */
    private void getTaskNext(ContractSigningModel detailModel) {
        // Asks for the next node of workflow 17 from the saved record's current task. Of the
        // callback values, only nextTaskName is passed on, where it becomes targerTaskName for the
        // assignee lookup.
        RequestUtil.getInstance().getProcessNextOne(PaymentApplyActivity.this, WorkflowNum.workflowNum_17.getKey(), detailModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String rules, String nextTaskName, String e, String taskName, String executorName) {
                loadTaskAssgine(detailModel, nextTaskName);
            }
        });
    }

    /**
     * 催办
     */
    private void urge() {
        // The reminder targets the previous approvers stored on the record. The dialog shows their
        // names, and the text the user enters is sent as promptContext.
        new UrgeUserDialog(PaymentApplyActivity.this).builder().setPeopleTxt(mContractSigningModel.getSY_PREAPPROVUSERNAMES()).setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
            @Override
            public void onConfirmClick(String context, String data) {
                Map<String, Object> request = new HashMap<>();
                request.put("pdid", mContractSigningModel.getSY_PDID());
                request.put("piid", mContractSigningModel.getSY_PIID());
                request.put("promptType", "DWR,EMAIL");
                request.put("promptContext", data);
                request.put("userNames", mContractSigningModel.getSY_PREAPPROVUSERNAMES());
                request.put("userIds", mContractSigningModel.getSY_PREAPPROVUSERS());
                doPrompt(request);
            }
        }).show();
    }

    /**
     * 催办流程
     *
     * @param request 请求数据
     */
    private void doPrompt(Map<String, Object> request) {
        ApiService.createUserService().doPrompt(request)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(PaymentApplyActivity.this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(result), ResultModel.class);
                        if (resultModel.success) {
                            // On success the server's obj is shown as the message. A failed
                            // reminder is not reported.
                            ToastUtils.showShortToast(PaymentApplyActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 点驳回取回退回弹框
     *
     * @param type 参数
     */
    private void returnOrRetrieveDialog(String type, String title, String toSeafccept) {
        // The process and record ids are fixed when the dialog opens. The task fields, comments
        // and submitType are added only when the user confirms.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", mContractSigningModel.getSY_PDID());
        requestMap.put("piid", mContractSigningModel.getSY_PIID());
        requestMap.put("beanId", mContractSigningModel.getNYYWXT_HTQD_ID());
        // auditInfoModel must already be loaded here, since the dialog reads its task name and the
        // confirm handler reads its taskId.
        new ReviewProcessDialog(PaymentApplyActivity.this).builder().setConfig(title).setReturnData(auditInfoModel.getObj().getTaskName(), toSeafccept).setClickListener(new ReviewProcessDialog.OnClickListener() {

            @Override
            public void onChoose(Map<String, Object> jsonObject, String he, String context) {
                requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                requestMap.put("submitComments", context);
                requestMap.put("submitType", type);
                // Type 2 makes completeTask reload the record instead of closing the screen.
                completeTask(requestMap, 2);
            }
        }).show();
    }

    /**
     * 加载任务处理人
     *
     * @param model 合同签订实体
     */
    private void loadTaskAssgine(ContractSigningModel model, String taskName) {

        Map<String, Object> requestMap = new HashMap<>();
        // The taskId from the saved record is used for this lookup only. reviewProcessDialog
        // replaces it with the taskId from auditInfoModel before completeTask sends the map.
        requestMap.put("taskId", model.getSY_CURRENTTASK());
        requestMap.put("pdid", model.getSY_PDID());
        requestMap.put("piid", model.getSY_PIID());
        requestMap.put("beanId", model.getNYYWXT_HTQD_ID());
        requestMap.put("targerTaskName", taskName);
        ApiService.createUserService().loadTaskAssgine(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(PaymentApplyActivity.this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        List<ReviewProcessModel> reviewProcessList;
                        try {
                            // A list reply means assignees were found. Anything that does not
                            // parse as a list is read as a ResultModel, and its message is shown
                            // instead.
                            reviewProcessList = gson.fromJson(gson.toJson(result), new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());
                            reviewProcessDialog(reviewProcessList, requestMap);

                        } catch (Exception e) {
                            // The fallback parse uses the same raw result. Only its message is
                            // shown, and the approval dialog does not open.
                            ResultModel resultModel = new Gson().fromJson(gson.toJson(result), ResultModel.class);
                            ToastUtils.showShortToast(PaymentApplyActivity.this, resultModel.message);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 审核流程弹框
     *
     * @param reviewProcessList 审核流程列表
     * @param requestMap        请求数据
     */
    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessList, Map<String, Object> requestMap) {
        // Only the first assignee entry is offered to the dialog. An empty or null list passes
        // null, with "结束" as the other argument.
        ReviewProcessModel processModel = null;
        if (!CommonUtil.isEmpty(reviewProcessList)) {
            processModel = reviewProcessList.get(0);
        }
        new ReviewProcessDialog(PaymentApplyActivity.this).builder().setConfig("审核").setReviewProcessData(processModel, "结束").setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> jsonObject, String submitComments, String context) {
                requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                requestMap.put("submitComments", context);
                // Keys chosen in the dialog are copied after the comments, so a dialog key with
                // the same name replaces the earlier value. submitType is written last, so it is
                // always to_submit.
                requestMap.putAll(jsonObject);
                requestMap.put("submitType", "to_submit");
                completeTask(requestMap, 1);
            }
        }).show();
    }

    /**
     * 审核
     *
     * @param requestMap 请求数据
     */
    private void completeTask(Map<String, Object> requestMap, int type) {
        ApiService.createUserService().completeTask(requestMap).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new DialogObserver<Object>(PaymentApplyActivity.this) {
            @Override
            public void onNext(Object o) {
                Gson gson = new Gson();
                ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                // The server message is shown on every reply, including successful ones, where a
                // second toast follows.
                ToastUtils.showShortToast(PaymentApplyActivity.this, resultModel.message);
                if (resultModel.success) {
                    ToastUtils.showShortToast(PaymentApplyActivity.this, type == 1 ? "审核成功" : "操作成功");
                    EventBus.getDefault().post(new MessageEvent("approval"));
                    // A successful approval closes the screen. A successful return, withdraw or
                    // reject calls getDetail, which reloads the record and its buttons.
                    if (type == 1) {
                        finish();
                    } else {
                        getDetail();
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * 上传文件
     *
     * @param file file
     */
    private void uploadFile(File file) {
        // No extra form fields are sent, so the parameter map stays empty.
        HashMap<String, RequestBody> params = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each file is sent as a single "files" part declared as text/plain, whatever its real
        // type.
        RequestBody photoRequestBody = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), photoRequestBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiService.createUserService().fileUpload(params, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(PaymentApplyActivity.this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(result), ResultModel.class);
                        if (resultModel.success) {
                            List<UploadPicModel> uploadPicModelList = new Gson().fromJson(gson.toJson(resultModel.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                            }.getType());
                            // Only the first uploaded entry is used. Its file key serves as both
                            // id and path, and the non-empty path makes later grid clicks preview
                            // the file instead of starting a new upload.
                            UploadPicModel uploadPicModel = uploadPicModelList.get(0);
                            HarvestFileModel fileModel = new HarvestFileModel();
                            fileModel.setId(uploadPicModel.getFileKey());
                            fileModel.setPath(uploadPicModel.getFileKey());
                            fileModel.setName(uploadPicModel.getRelName());
                            fileList.add((fileModel));
                            mUploadDataAdapter.replaceData(fileList);
                        } else {
                            // The failure text is the same for every file type.
                            ToastUtils.showShortToast(PaymentApplyActivity.this, "图片上传失败");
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
        return R.layout.activity_payment_apply;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            // mSelectManyPhotoDialog stays null until uploadLaunch has run. Any exception thrown
            // while passing the result on is printed and swallowed.
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
