/*
 * Loads one final-payment settlement record by the purchase_id extra, shows its payment amount,
 * payment time and voucher files for editing, and drives its approval workflow from
 * server-supplied buttons. onInit calls getDetail, whose response fills mPaymentSettlementModel,
 * mRequestMap and fileList and starts loadWfInfo, which builds the button grid and stores
 * auditInfoModel. Save sends the edited map through doUpdate and closes. Submit chains doUpdate,
 * getTaskNext, loadTaskAssgine, the review dialog and completeTask. Withdraw, reject and return go
 * to completeTask and reload the record, and urging sends a prompt.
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
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.PaymentSettlementModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.purchase.PaymentSettlementDetailActivity;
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
 * 尾款结算
 */

public class FinalPaymentActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private RecyclerView mRecyclerView;
    private DemoGridView mGvButton;
    private LinearLayout mLayoutButton;
    private EditText mEtPaymentAmount;
    private TextView mTvPaymentTime;
    private UploadDataAdapter mUploadDataAdapter;
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    /**
     * Voucher files shown in the grid and written back as JSON under WKJS_ZFPZ when saving.
     * getDetail replaces it with the stored list, and uploadFile appends to it.
     */
    private List<HarvestFileModel> fileList = new ArrayList<>();
    private String mPurchaseId;
    /**
     * Typed view of the loaded record. It is null until getDetail's response arrives, and urge and
     * returnOrRetrieveDialog read workflow ids from it.
     */
    private PaymentSettlementModel mPaymentSettlementModel;
    /**
     * The loaded record as a plain map. createApply puts its edits and request keys on top of it
     * and sends the whole map, so fields not edited on this screen go back with their loaded
     * values.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    /**
     * Launcher for the system content picker. Its callback turns the returned Uri into a file path
     * and uploads that file.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;
    /**
     * Workflow info set by loadWfInfo. Its task id and task names are read when a workflow dialog
     * is confirmed.
     */
    private AuditInfoModel auditInfoModel;
    @Override
    protected void onInit() {
        // Views must be bound first, because the following calls set their text and adapters.
        initView();
        mTvHeading.setText("财务支付");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without the extra, mPurchaseId stays null and that null is what goes into the
            // request maps as pkValue.
            mPurchaseId = bundle.getString("purchase_id");
        }
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");
        setRecycle();
        // Starts the load chain. The workflow buttons appear only after this response calls
        // loadWfInfo.
        getDetail();
        //获取手机外部资源
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Any result code other than RESULT_OK, such as a cancelled pick, is ignored. A result
            // with no Intent returns early.
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                // Uploads only when the Uri resolves to a non-empty file path. Otherwise a toast
                // reports that the path could not be read.
                String filePath = UriUtil.getPath(this, uri);
                if (!TextUtils.isEmpty(filePath)) {
                    uploadFile(new File(filePath));
                } else {
                    ToastUtils.showShortToast(this, "文件路径获取失败");
                }
            }
        });
    }

    /**
     * 设置列表
     */
    private void setRecycle() {
        mUploadDataAdapter = new UploadDataAdapter(this);
        // Three files per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(mUploadDataAdapter);
        mUploadDataAdapter.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // Adapter positions run one ahead of fileList indexes here, so deleting adapter
                // position 1 removes fileList index 0. The adapter is then refilled from the list.
                fileList.remove(position - 1);
                mUploadDataAdapter.replaceData(fileList);
            }
            @Override
            public void onClick(int position) {
                HarvestFileModel item = mUploadDataAdapter.getItem(position);
                // An item with an empty path acts as the add slot and opens the picker. A stored
                // file opens as a large photo when its name is an image, and through FileOpenUtil
                // otherwise.
                if (TextUtils.isEmpty(item.getPath())) {
                    uploadLaunch();
                } else {
                    if (CommonUtil.isImageFile(item.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", item.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(FinalPaymentActivity.this, item.getPath(), 2);
                    }
                }
            }
        });
    }
    private void uploadLaunch() {
        // The single-photo callback uploads the captured file directly. The multi-image callback
        // ignores the images it receives and opens the system picker for any file type; that
        // result arrives in the launcher registered in onInit.
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, null).builder().setSelectLimit(9).setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
            @Override
            public void onPhoto(File image, Uri uri, Bitmap bitmap) {
                uploadFile(image);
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
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        // Uses the same table code and key as loadWfInfo, so both calls address the same record.
        map.put("tableCode", "NYYWXT_WKJS");
        map.put("pkValue", mPurchaseId);
        ApiService.createUserService().getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(FinalPaymentActivity.this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The response object is round-tripped through JSON to map it onto the
                        // typed model.
                        mPaymentSettlementModel = gson.fromJson(gson.toJson(o), PaymentSettlementModel.class);
                        // Workflow info is requested only after the record has loaded, so a failed
                        // detail load leaves the screen with no workflow buttons.
                        loadWfInfo(); //审批信息
                        // The same response is parsed a second time as a generic map, which keeps
                        // every field for the later update request.
                        mRequestMap = gson.fromJson(gson.toJson(o), Map.class);
                        // When the stored voucher JSON is empty, fileList and the grid keep
                        // whatever they held before, including after a reload.
                        if (!TextUtils.isEmpty(mPaymentSettlementModel.getWKJS_ZFPZ())) {
                            fileList = gson.fromJson(mPaymentSettlementModel.getWKJS_ZFPZ(),
                                    new TypeToken<ArrayList<HarvestFileModel>>() {}.getType());
                            mUploadDataAdapter.replaceData(fileList);
                        }
                        mEtPaymentAmount.setText(mPaymentSettlementModel.getWKJS_ZFJE());
                        mTvPaymentTime.setText(mPaymentSettlementModel.getWKJS_ZFSJ());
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
        mEtPaymentAmount = findViewById(R.id.et_payment_amount);
        mTvPaymentTime = findViewById(R.id.tv_payment_time);
        // Only the back button, the right-hand text and the payment time get click handlers here.
        // The button grid gets its listener in loadWfInfo.
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
        mTvPaymentTime.setOnClickListener(this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_final_payment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right:
                // Passes on this screen's own extras, so the detail screen receives the same
                // purchase_id.
                startActivity(PaymentSettlementDetailActivity.class, getIntent().getExtras());
                break;
            case R.id.tv_payment_time:
                try {
                    // The picked date is written as yyyy-MM-dd HH:mm:ss, and createApply later
                    // sends that same text as WKJS_ZFSJ. A ParseException from building the picker
                    // is only printed.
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
        }
    }

    /**
     * 流程信息
     */
    private void loadWfInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_WKJS");
        map.put("pkValue", mPurchaseId);
        ApiService.createUserService().loadWfInfo(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object o) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(o), AuditInfoModel.class);
                        // A failed workflow response only shows a toast and leaves the grid
                        // unchanged.
                        if (auditInfoModel.isSuccess()) {
                            List<String> list = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(list)) {
                                // A local save label is put first in the server's list. For
                                // example, server buttons [wfSubmitBtn, wfBackBtn] become three
                                // grid items with save first.
                                list.add(0, "保存");
                                ButtonAdapter buttonAdapter = new ButtonAdapter(FinalPaymentActivity.this, list);
                                //必须，解决item宽度自适应占比
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                // With no server buttons, the grid is cleared and even save is not
                                // offered.
                                mGvButton.setAdapter(null);
                            }
                        } else {
                            ToastUtils.showShortToast(FinalPaymentActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 流程按钮点击
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Items are matched by their string. Server codes map to urging, withdraw, reject,
            // return and submit, and the local save label maps to createApply(1). Any other string
            // does nothing.
            Object object = adapterView.getItemAtPosition(i);
            if (object instanceof String) {
                String str = (String) object;
                switch (str) {
                    case "wfPromptBtn":
                        urge();
                        break;
                    case "wfBackBtn":
                        // Each of these passes the submitType that completeTask will send, the
                        // dialog's action label, and a default opinion text.
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfRejectBtn":
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfReturnBtn":
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfSubmitBtn":
                        createApply(2);
                        break;
                    case "保存":
                        createApply(1);
                        break;
                }
            }
        }
    };

    /**
     * 保存或提交
     */
    private void createApply(int flag) {
        // Request keys are added to the loaded record map, so the update carries every loaded
        // field together with these edits.
        mRequestMap.put("funcCode", "NYYWXT_WKJS");
        mRequestMap.put("tableCode", "NYYWXT_WKJS");
        // Fixed code-generation settings for the record-number field, sent unchanged on every save
        // or submit.
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"WKJS_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYWKJS\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":3,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"0zhsT8YalgJumzOfN1S\",\"funcCode\":\"NYYWXT_WKJS\",\"funcName\":\"\\u5c3e\\u6b3e\\u7ed3\\u7b97\",\"tableCode\":\"NYYWXT_WKJS\"}]");
        // fileList is serialized as a JSON array, which is the same form getDetail parses back.
        mRequestMap.put("WKJS_ZFPZ", new Gson().toJson(fileList)); // 付款凭证
        mRequestMap.put("WKJS_ZFJE", mEtPaymentAmount.getText().toString().trim()); // 付款金额
        mRequestMap.put("WKJS_ZFSJ", mTvPaymentTime.getText().toString().trim()); // 付款时间

        ApiService.createUserService().doUpdate(mRequestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(FinalPaymentActivity.this) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object o) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (model.success) {
                            PaymentSettlementModel model1 = gson.fromJson(gson.toJson(model.obj), PaymentSettlementModel.class);
                            // Subscribers of the approval event are notified before this screen
                            // closes or moves on.
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            // Save (flag 1) closes the screen. Submit (flag 2) continues to the
                            // next workflow node using the record the server returned, not the one
                            // loaded earlier.
                            if (flag == 1) {
                                finish();
                            }else {
                                getTaskNext(model1);
                            }
                        } else {
                            // A failure with an empty message shows nothing.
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
    private void getTaskNext(PaymentSettlementModel detailModel) {//获取下一节点任务详情
        // Only the next task's assignee value from the callback is used. The task id, name,
        // assignee type and node type are ignored.
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_16.getKey(), detailModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String nextTaskAssgineType, String nextTaskAssgineValue, String nextTaskId, String nextTaskName, String nodeType) {
                loadTaskAssgine(detailModel, nextTaskAssgineValue);
            }
        });
    }
    private void urge() {
        // The dialog shows the pending approver names. On confirm, the entered text is sent as the
        // prompt to those users by id and name.
        new UrgeUserDialog(this).builder().setPeopleTxt(mPaymentSettlementModel.getSY_PREAPPROVUSERNAMES()).setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
            @Override
            public void onConfirmClick(String userId, String s) {
                Map<String, Object> userMapall = new HashMap<>();
                userMapall.put("pdid", mPaymentSettlementModel.getSY_PDID());
                userMapall.put("piid", mPaymentSettlementModel.getSY_PIID());
                // The prompt type is fixed and sent the same way on every urge.
                userMapall.put("promptType", "DWR,EMAIL");
                userMapall.put("promptContext", s);
                userMapall.put("userNames", mPaymentSettlementModel.getSY_PREAPPROVUSERNAMES());
                userMapall.put("userIds", mPaymentSettlementModel.getSY_PREAPPROVUSERS());
                doPrompt(userMapall);
            }
        }).show();
    }
    private void doPrompt(Map<String, Object> map) {
        ApiService.createUserService().doPrompt(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object o) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (model.success) {
                            // On success, the server's obj is shown as the toast text. A failed
                            // response shows nothing here.
                            ToastUtils.showShortToast(FinalPaymentActivity.this, model.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    /**
     * 工作流区域
     *
     * @param type 操作类型
     */
    private void returnOrRetrieveDialog(String type, String rightTxt, String returnText) {
        Map<String, Object> mUserMap= new HashMap<>();
        // targerTaskName is sent empty for withdraw, reject and return.
        mUserMap.put("targerTaskName", "");
        mUserMap.put("pdid", mPaymentSettlementModel.getSY_PDID());
        mUserMap.put("piid", mPaymentSettlementModel.getSY_PIID());
        mUserMap.put("beanId", mPaymentSettlementModel.getNYYWXT_WKJS_ID());
        // The dialog shows the current task name and the default opinion passed in. Its params and
        // chosen type are not used; this method's type argument is what becomes submitType.
        new ReviewProcessDialog(this).builder().setConfig(rightTxt).setReturnData(auditInfoModel.getObj().getTaskName(), returnText).setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> params, String type2, String remark) {
                mUserMap.put("taskId", auditInfoModel.getObj().getTaskId());
                mUserMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                mUserMap.put("submitComments", remark);
                mUserMap.put("submitType", type);
                // flag 2 makes completeTask reload the record instead of closing the screen.
                completeTask(mUserMap, 2);
            }
        }).show();
    }
    private void loadTaskAssgine(PaymentSettlementModel detailModel, String str) {
        Map<String, Object> mUserMap = new HashMap<>();
        // The taskId set here from the returned record is overwritten by auditInfoModel's task id
        // when the dialog is confirmed.
        mUserMap.put("taskId", detailModel.getSY_CURRENTTASK());
        mUserMap.put("pdid", detailModel.getSY_PDID());
        mUserMap.put("piid", detailModel.getSY_PIID());
        mUserMap.put("beanId", detailModel.getNYYWXT_WKJS_ID());
        // The next node's assignee value from getTaskNext.
        mUserMap.put("targerTaskName", str);
        reviewProcessDialog(null, mUserMap);
    }

    /**
     * 审核弹窗
     */
    private void reviewProcessDialog(List<ReviewProcessModel> taskAssignBeans, Map<String, Object> mUserMap) {
        // A null or empty list gives a null model. The only caller, loadTaskAssgine, passes null.
        ReviewProcessModel reviewProcessModel = CommonUtil.isEmpty(taskAssignBeans) ? null : taskAssignBeans.get(0);
        new ReviewProcessDialog(this).builder().setConfig("审核").setReviewProcessData(reviewProcessModel, "结束").setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> paramMap, String s1, String s2) {
                // Order matters here. paramMap is merged after taskId, currentTaskName and
                // submitComments, so its keys override those. submitType is put last, so it always
                // stays to_submit.
                mUserMap.put("taskId", auditInfoModel.getObj().getTaskId());
                mUserMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                mUserMap.put("submitComments", s2);
                mUserMap.putAll(paramMap);
                mUserMap.put("submitType", "to_submit");
                // flag 1 makes completeTask close the screen after success.
                completeTask(mUserMap, 1);
            }
        }).show();
    }
    private void completeTask(Map<String, Object> map, int flag) {
        ApiService.createUserService().completeTask(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object o) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // The server message is shown whether or not the call succeeded. On
                        // success, a second toast follows it.
                        ToastUtils.showShortToast(FinalPaymentActivity.this, model.message);
                        if (model.success) {
                            ToastUtils.showShortToast(FinalPaymentActivity.this, flag == 1 ? "审核成功" : "操作成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            // Review submit (flag 1) closes the screen. Withdraw, reject and
                            // return (flag 2) reload through getDetail, which also rebuilds the
                            // workflow buttons.
                            if (flag == 1) {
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
    private void uploadFile(File file) {
        // An empty map of extra form parts, so only the file part is sent.
        HashMap<String, RequestBody> map = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file body is labelled text/plain whatever its real type is.
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("text/plain"));
        // Uses the form field name "files" and the local file name as the upload's file name.
        builder.addFormDataPart("files", file.getName(), requestBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiService.createUserService().fileUpload(map, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            Gson gson1 = new Gson();
                            List<UploadPicModel> models = gson1.fromJson(gson.toJson(resultModel.obj),
                                    new TypeToken<ArrayList<UploadPicModel>>() {}.getType());
                            // Only the first returned entry is used, since each call uploads one
                            // file.
                            UploadPicModel pickModel = models.get(0);
                            HarvestFileModel model = new HarvestFileModel();
                            // The server file key serves as both id and path. A non-empty path is
                            // what makes the grid open the file instead of the picker.
                            model.setId(pickModel.getFileKey());
                            model.setPath(pickModel.getFileKey());
                            model.setName(pickModel.getRelName());
                            fileList.add(model);
                            mUploadDataAdapter.replaceData(fileList);
                        } else {
                            // Any unsuccessful upload, image or not, shows the same image-upload
                            // failure toast.
                            ToastUtils.showShortToast(FinalPaymentActivity.this, "图片上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Forwards every result to the photo dialog. Before uploadLaunch has run, the field is
            // null, and that exception is caught and printed like any other.
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
