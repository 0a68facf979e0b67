/*
 * Lets the user fill in the payment amount, payment time and payment voucher files of a contract
 * signing record, and moves that record through its approval workflow. On start it loads the
 * record by the purchase id passed in the extras. It then loads the workflow state, and that state
 * decides which action buttons appear. Save and submit send the whole record back with the edited
 * fields; submit then picks the next node and completes the task. Reject, return and withdraw
 * complete the task directly and then reload. Uploads, deletions and the loaded record all share
 * fileList, which is serialized into the record on save.
 */
package com.welberix.hbj_nong_yi.approval;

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

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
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
 * @Description: 财务支付
 */
public class FinancialPaymentActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private EditText mEtPaymentAmount;
    private RecyclerView mRecyclerView;
    private DemoGridView mGvButton;
    private LinearLayout mLayoutButton;
    /**
     * Primary key of the record, taken from the "purchase_id" extra. It stays null when the
     * activity starts without extras, and it is sent as pkValue by both load requests.
     */
    private String mPurchaseId;
    private TextView mTvPaymentTime;

    private ContractSigningModel mContractSigningModel;
    /**
     * Voucher files shown in the grid. Uploads append to it, deletes remove from it, and getDetail
     * replaces it. createApply serializes it to JSON as HTQD_ZFPZ, so whatever it holds at save
     * time is what the server stores.
     */
    private List<HarvestFileModel> fileList = new ArrayList<>();
    private UploadDataAdapter mUploadDataAdapter;
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    private ActivityResultLauncher<Intent> registerForActivityResult;

    /**
     * Replaced by the full record returned from getDetail, so createApply sends back every loaded
     * field plus its overrides. Before the detail arrives it is an empty map.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    /**
     * Workflow state from loadWfInfo. Its task id and task names are read when any approval action
     * completes. Buttons are only created after it is set, so those handlers never run before it
     * exists.
     */
    private AuditInfoModel auditInfoModel;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_financial_payment;
    }

    @Override
    protected void onInit() {
        // Views must be bound before the heading, the right-hand text and the grid adapter are
        // touched below.
        initView();
        mTvHeading.setText("财务支付");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mPurchaseId = extras.getString("purchase_id");
        }

        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");

        setRecycle();
        // Starts the chain detail → workflow info → buttons; loadWfInfo is only called from the
        // detail response.
        getDetail();

        // Handles the result of the system content picker opened from the upload dialog. Only
        // RESULT_OK with a non-null intent is used. The returned Uri is turned into a file path by
        // UriUtil, and an empty path shows a toast instead of uploading.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        Intent intent = result.getData();
                        if (intent == null) {
                            return;
                        }

                        Uri uri = intent.getData();
                        String path = UriUtil.getPath(this, uri);
                        if (!TextUtils.isEmpty(path)) {
                            File file = new File(path);
                            uploadFile(file);
                        } else {
                            ToastUtils.showShortToast(this, "文件路径获取失败");
                        }
                    }
                });
    }

    /**
     * Uses three columns, so six files fill two rows.
     */
    private void setRecycle() {
        mUploadDataAdapter = new UploadDataAdapter(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(mUploadDataAdapter);
        mUploadDataAdapter.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // The listener assumes adapter position p matches fileList index p - 1. For
                // example, deleting at position 3 removes fileList[2], after which the adapter is
                // refilled from the list.
                fileList.remove(position - 1);
                mUploadDataAdapter.replaceData(fileList);
            }

            @Override
            public void onClick(int position) {
                HarvestFileModel item = mUploadDataAdapter.getItem(position);
                String path = item.getPath();
                // An item with an empty path is treated as the add slot and opens the upload
                // dialog. Uploaded entries always get a path, namely the server file key.
                if (TextUtils.isEmpty(path)) {
                    uploadLaunch();
                } else {
                    // Image names open full screen with the stored path. Any other file type goes
                    // to FileOpenUtil.
                    if (CommonUtil.isImageFile(item.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", item.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(FinancialPaymentActivity.this, item.getPath(), 2);
                    }
                }
            }
        });
    }

    /**
     * 点击上传
     */
    private void uploadLaunch() {
        // The single-file callback uploads the picked photo at once.
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(FinancialPaymentActivity.this, null).builder()
                .setSelectLimit(9)
                .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                    @Override
                    public void onPhoto(File file, Uri uri, Bitmap bitmap) {
                        uploadFile(file);
                    }

                    @Override
                    public void onPhoto(ArrayList<ImageItem> items) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        //所有文件均可选
                        intent.setType("*/*");
                        registerForActivityResult.launch(intent);
                    }
                });
        mSelectManyPhotoDialog.show();
    }

    /**
     * Loads the contract signing record. The generic response is converted twice through the same
     * JSON string: once into ContractSigningModel for typed reads, and once into a Map that
     * becomes the body for later saves.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_HTQD");
        map.put("pkValue", mPurchaseId);
        ApiService.createUserService().getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        String s = gson.toJson(data);
                        mContractSigningModel = gson.fromJson(s, ContractSigningModel.class);

                        // Workflow info is requested only after mContractSigningModel is set,
                        // because the buttons it creates read this model.
                        loadWfInfo();

                        mRequestMap = gson.fromJson(s, Map.class);

                        // HTQD_ZFPZ holds a JSON array of file entries. When it is empty, fileList
                        // keeps its current contents and the grid is not refreshed.
                        if (!TextUtils.isEmpty(mContractSigningModel.getHTQD_ZFPZ())) {
                            fileList = gson.fromJson(mContractSigningModel.getHTQD_ZFPZ(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());
                            mUploadDataAdapter.replaceData(fileList);
                        }

                        // These are the values createApply later reads back from the same views,
                        // as HTQD_ZFJE and HTQD_ZFSJ.
                        mEtPaymentAmount.setText(mContractSigningModel.getHTQD_ZFJE());
                        mTvPaymentTime.setText(mContractSigningModel.getHTQD_ZFSJ());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mEtPaymentAmount = findViewById(R.id.et_payment_amount);
        mRecyclerView = findViewById(R.id.recycler_view);
        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);

        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
        mTvPaymentTime = findViewById(R.id.tv_payment_time);
        mTvPaymentTime.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_payment_time:
                try {
                    // The picked date is written into the text view as "yyyy-MM-dd HH:mm:ss", and
                    // that text is what gets saved as HTQD_ZFSJ. A ParseException from building
                    // the picker is printed, and no picker is shown.
                    CommonUtil.initTimePicker2(this, "支付时间", new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            mTvPaymentTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd HH:mm:ss"));
                        }
                    });
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.txt_right:
                // Passes the same extras on, including purchase_id, so the detail screen opens the
                // same record.
                startActivity(ContractSigningDetailActivity.class, getIntent().getExtras());
                break;
        }
    }

    /**
     * Fetches the workflow state for the same table and key, then rebuilds the action grid.
     */
    private void loadWfInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_HTQD");
        map.put("pkValue", mPurchaseId);
        ApiService.createUserService().loadWfInfo(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(data), AuditInfoModel.class);
                        // Clears the old buttons first. A reload after reject, return or withdraw
                        // then never shows stale actions, and the grid stays empty when the server
                        // returns no buttons.
                        mGvButton.setAdapter(null);
                        if (auditInfoModel.isSuccess()) {
                            List<String> btns = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(btns)) {
                                // Prepends the local save action to the server's list. For
                                // example, ["wfSubmitBtn","wfPromptBtn"] becomes
                                // ["保存","wfSubmitBtn","wfPromptBtn"], and the grid is given three
                                // columns so every button sits in one row.
                                btns.add(0, "保存");
                                ButtonAdapter buttonAdapter = new ButtonAdapter(FinancialPaymentActivity.this, btns);
                                int count = buttonAdapter.getCount();
                                mGvButton.setNumColumns(count);
                                mGvButton.setAdapter(buttonAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            }
                        } else {
                            ToastUtils.showShortToast(FinancialPaymentActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * Dispatches on the button string. Save and submit go through createApply with types 1 and 2.
     * Urge opens the prompt dialog. Reject, return and withdraw each pass their own submitType,
     * dialog title and default opinion. Strings with no case do nothing.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Object obj = adapterView.getItemAtPosition(i);
            if (obj instanceof String) {
                switch ((String) obj) {
                    case "保存"://保存
                        createApply(1);
                        break;
                    case "wfPromptBtn"://督办
                        urge();
                        break;
                    case "wfSubmitBtn"://提交
                        createApply(2);
                        break;
                    case "wfRejectBtn"://驳回
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfReturnBtn"://退回
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfBackBtn"://取回
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                }
            }
        }
    };

    /**
     * Writes the edited payment fields into the loaded record map and sends it to doUpdate.
     * submitType 1 closes the screen after a successful save. Any other value starts the submit
     * path with the record the server returned. On failure, only a non-empty server message is
     * shown.
     */
    private void createApply(int submitType) {
        mRequestMap.put("funcCode", "NYYWXT_HTQD");
        mRequestMap.put("tableCode", "NYYWXT_HTQD");
        // A fixed JSON string sent unchanged under codeGenFieldInfo with every save.
        String codeGenFieldInfo = "[{\"code\":\"HTQD_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYHTQD\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":3,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"HLtvhhUyqSGZ2TUTtJM\",\"funcCode\":\"NYYWXT_HTQD\",\"funcName\":\"\\u5408\\u540c\\u7b7e\\u8ba2\",\"tableCode\":\"NYYWXT_HTQD\"}]";
        mRequestMap.put("codeGenFieldInfo", codeGenFieldInfo);
        // The whole current fileList is sent, so deletions in the grid are saved too.
        mRequestMap.put("HTQD_ZFPZ", new Gson().toJson(fileList));
        mRequestMap.put("HTQD_ZFJE", mEtPaymentAmount.getText().toString().trim());
        mRequestMap.put("HTQD_ZFSJ", mTvPaymentTime.getText().toString().trim());

        ApiService.createUserService().doUpdate(mRequestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(data), ResultModel.class);
                        if (resultModel.success) {
                            ContractSigningModel detailModel = gson.fromJson(gson.toJson(resultModel.obj), ContractSigningModel.class);
                            // Notifies listeners of the "approval" event before either finishing
                            // or going on to submit.
                            EventBus.getDefault().post(new MessageEvent("approval"));

                            if (submitType == 1) {
                                finish();
                            } else {
                                // Uses the record returned by the update, not
                                // mContractSigningModel, so the current task comes from the saved
                                // state.
                                getTaskNext(detailModel);
                            }
                        } else {
                            if (!TextUtils.isEmpty(resultModel.message)) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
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
     * 获取下一步节点名称和处理人
     */
    private void getTaskNext(ContractSigningModel detailModel) {
        // Asks RequestUtil for the next process node of workflow 17 from the record's current
        // task. Only the node value is used, as the target task name.
        RequestUtil.getInstance().getProcessNextOne(this,
                WorkflowNum.workflowNum_17.getKey(),
                detailModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String orderTaskNameTxt, String orderTaskNameVal, String userNameTxt, String userNameVal,
                                          String orgNameTxt) {
                        loadTaskAssgine(detailModel, orderTaskNameVal);
                    }
                });
    }

    /**
     * Shows the pending approvers' names. On confirm it sends the typed content to exactly those
     * users, with the fixed prompt types "DWR,EMAIL".
     */
    private void urge() {
        UrgeUserDialog urgeUserDialog = new UrgeUserDialog(this).builder()
                .setPeopleTxt(mContractSigningModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String nameNo, String content) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("pdid", mContractSigningModel.getSY_PDID());
                        map.put("piid", mContractSigningModel.getSY_PIID());
                        map.put("promptType", "DWR,EMAIL");
                        map.put("promptContext", content);
                        map.put("userNames", mContractSigningModel.getSY_PREAPPROVUSERNAMES());//帐号名称
                        map.put("userIds", mContractSigningModel.getSY_PREAPPROVUSERS());//帐号
                        doPrompt(map);
                    }
                });
        urgeUserDialog.show();
    }

    /**
     * Shows the server's obj as a toast on success. A failed result shows nothing here.
     */
    private void doPrompt(Map<String, Object> map) {
        ApiService.createUserService().doPrompt(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(data), ResultModel.class);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(FinancialPaymentActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * 驳回、退回或取回
     */
    private void returnOrRetrieveDialog(String submitType, String config, String name) {
        // Only the comment typed in the dialog is taken from it. targerTaskName is always sent
        // empty, and the dialog's own map and target name are not used.
        Map<String, Object> map = new HashMap<>();
        map.put("targerTaskName", "");
        map.put("pdid", mContractSigningModel.getSY_PDID());
        map.put("piid", mContractSigningModel.getSY_PIID());
        map.put("beanId", mContractSigningModel.getNYYWXT_HTQD_ID());

        ReviewProcessDialog reviewProcessDialog =
                new ReviewProcessDialog(this).builder().setConfig(config)
                        .setReturnData(auditInfoModel.getObj().getTaskName(), name)
                        .setClickListener(new ReviewProcessDialog.OnClickListener() {
                            @Override
                            public void onChoose(Map<String, Object> map1, String targetName, String subComment) {
                                map.put("taskId", auditInfoModel.getObj().getTaskId());
                                map.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                                map.put("submitComments", subComment);
                                map.put("submitType", submitType);
                                // Mode 2 reloads the detail after success instead of finishing, so
                                // the buttons reflect the new workflow state.
                                completeTask(map, 2);
                            }
                        });
        reviewProcessDialog.show();
    }

    /**
     * 加载任务审批人
     */
    private void loadTaskAssgine(ContractSigningModel detailModel, String taskName) {
        // Fills the keys from the saved record, with the next node name as targerTaskName. The
        // dialog step below overwrites taskId.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("taskId", detailModel.getSY_CURRENTTASK());
        requestMap.put("pdid", detailModel.getSY_PDID());
        requestMap.put("piid", detailModel.getSY_PIID());
        requestMap.put("beanId", detailModel.getNYYWXT_HTQD_ID());
        requestMap.put("targerTaskName", taskName);

        // Passes no process list, so the dialog receives null data along with the "结束" label.
        reviewProcessDialog(null, requestMap);
    }

    /**
     * 审核流程
     */
    private void reviewProcessDialog(List<ReviewProcessModel> list, Map<String, Object> requestMap) {
        ReviewProcessModel data = null;
        if (!CommonUtil.isEmpty(list)) {
            data = list.get(0);
        }
        ReviewProcessDialog reviewProcessDialog =
                new ReviewProcessDialog(this).builder().setConfig("审核")
                        .setReviewProcessData(data, "结束")
                        .setClickListener(new ReviewProcessDialog.OnClickListener() {
                            @Override
                            public void onChoose(Map<String, Object> map, String nodeName, String value) {
                                // These keys are written first, then the dialog's map is merged in
                                // with putAll, so any matching keys from the dialog win.
                                // submitType is set last, so it is always "to_submit".
                                requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                                requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                                requestMap.put("submitComments", value);
                                requestMap.putAll(map);
                                requestMap.put("submitType", "to_submit");
                                // Mode 1 finishes the screen on success.
                                completeTask(requestMap, 1);
                            }
                        });
        reviewProcessDialog.show();
    }

    /**
     * 提交事务请求
     */
    private void completeTask(Map<String, Object> requestMap, int isApprove) {

        // Sends one approval action. The server message is toasted whatever the result. On success
        // a second toast follows, "审核成功" for mode 1 or "操作成功" otherwise, and the "approval" event
        // is posted. Mode 1 then closes the screen; any other mode calls getDetail, which reloads
        // the record, fileList and buttons.
        ApiService.createUserService().completeTask(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(data), ResultModel.class);
                        ToastUtils.showShortToast(FinancialPaymentActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(FinancialPaymentActivity.this, (isApprove == 1 ? "审核成功" : "操作成功"));
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            if (isApprove == 1) {
                                finish();
                            } else {
                                getDetail();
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
     * 文件上传
     */
    private void uploadFile(File file) {
        // The header map stays empty, and the file is sent as a single multipart form part named
        // "files".
        HashMap<String, RequestBody> map = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The part is labelled text/plain whatever the file's real type is.
        RequestBody photo = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), photo);
        List<MultipartBody.Part> parts = builder.build().parts();

        ApiService.createUserService().fileUpload(map, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(data), ResultModel.class);
                        if (resultModel.success) {
                            data = resultModel.obj;
                            List<UploadPicModel> uploadPicModelList = new Gson().fromJson(gson.toJson(data),
                                    new TypeToken<ArrayList<UploadPicModel>>() {
                                    }.getType());
                            // Only the first entry of the returned list is used.
                            UploadPicModel uploadPicModel = uploadPicModelList.get(0);
                            HarvestFileModel model = new HarvestFileModel();
                            // The server file key serves as both id and path. The non-empty path
                            // is what makes the grid treat the entry as an existing file rather
                            // than the add slot.
                            model.setId(uploadPicModel.getFileKey());
                            model.setPath(uploadPicModel.getFileKey());
                            model.setName(uploadPicModel.getRelName());
                            fileList.add(model);
                            // Each successful upload adds exactly one entry. Nothing is saved to
                            // the record until the user saves or submits.
                            mUploadDataAdapter.replaceData(fileList);
                        } else {
                            ToastUtils.showShortToast(FinancialPaymentActivity.this, "图片上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results to the photo dialog, which handles its own camera and album requests.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Before uploadLaunch has built the dialog this field is null. The resulting exception
            // is caught and printed, so such a result is dropped.
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
