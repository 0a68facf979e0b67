/*
 * Runs the financial settlement review screen for one agricultural materials order record: it
 * loads the record, lets the reviewer set collection time, receipt amount and a receipt proof
 * file, and shows workflow buttons sent by the server. Control starts in onInit, which calls
 * getDetail; getDetail fills orderModel and mRequestMap, then calls loadWfInfo to build the button
 * grid. Save and submit go through getCreateData, which posts mRequestMap; submit then chains
 * loadTaskAssgine, reviewProcessDialog and completeTask. Reject, return and withdraw go through
 * returnOrRetrieveDialog into completeTask, and file picks end in uploadSimpleFile, which writes
 * the proof into mRequestMap.
 */
package com.welberix.hbj_nong_yi.approval;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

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
import com.welberix.hbj_nong_yi.bean.AgriculturalMaterialsOrderApplicationModel;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.plant.AgriculturalMaterialsOrderApplicationDetailActivity;
import com.welberix.hbj_nong_yi.widget.DemoGridView;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.SelectManyPhotoDialog;
import com.welberix.hbj_nong_yi.widget.UrgeUserDialog;
import com.welberix.hbj_nong_yi.widget.UriUtil;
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
 * 财务清算
 */
public class FinancialReviewActivity extends BaseActivity implements View.OnClickListener {
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private DemoGridView mGvButton;
    private TextView mTvCollectionTime;
    private EditText mEtReceiptAmount;
    private LinearLayout mLayoutButton;
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    private ImageView mIvBack;
    private TextView mTvPurchaseOrder;
    private ImageView mIvDelPurchaseOrder;
    /**
     * Record key taken from the "application_id" extra and sent as pkValue by getDetail and
     * loadWfInfo; it stays null when the intent has no extras.
     */
    private String pkValue;
    /**
     * Set in getDetail's onNext and read by urge and returnOrRetrieveDialog for the process keys.
     * Buttons only appear after loadWfInfo, which getDetail starts after this is set, so button
     * handlers see it filled.
     */
    private AgriculturalMaterialsOrderApplicationModel orderModel;
    /**
     * Update payload for doUpdate. getDetail replaces it with every field of the loaded record;
     * the upload and the delete click then rewrite NZDDSQ_SKZM, and getCreateData adds the edited
     * time and amount.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();

    /**
     * Workflow state from loadWfInfo; its obj supplies the taskId, doTaskName and taskName that
     * the reject, return, withdraw and submit requests send.
     */
    private AuditInfoModel auditInfoModel;
    /**
     * Progress dialog for uploads. It is shown only on the system file picker path in onInit, but
     * uploadSimpleFile dismisses it on every success and error.
     */
    private LoadDialog dialog;
    // 注册文件上传
    private ActivityResultLauncher<Intent> registerForActivityResult;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_financial_review;
    }

    /**
     * Order matters: views are bound first because the title and right text are set right after.
     * The result launcher is registered during setup because the Activity Result API refuses
     * registrations once the activity has reached STARTED.
     */
    @Override
    protected void onInit() {
        initView();
        dialog = new LoadDialog.Builder(this).setCancelable(true)
                .setCancelOutside(true).setMessage("上传中...").create();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pkValue = bundle.getString("application_id");
            String title = bundle.getString("title");
            mTvHeading.setText(title + "审核");
        }
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");

        // Handles the ACTION_GET_CONTENT pick started from uploadLaunch. Only RESULT_OK with data
        // continues; UriUtil turns the Uri into a file path, and an empty path ends in a toast
        // with no upload.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        Uri uri = data.getData();
                        String path = UriUtil.getPath(FinancialReviewActivity.this, uri);
                        if (!TextUtils.isEmpty(path)) {
                            dialog.show();
                            File file = new File(path);
                            uploadSimpleFile(file);
                        } else {
                            ToastUtils.showShortToast(FinancialReviewActivity.this, "文件路径获取失败");
                        }
                    }

                }
            }
        });

        getDetail();
    }

    /**
     * 获取详情
     */
    private void getDetail() {
        // Both requests in getDetail and loadWfInfo address the same table code, so the record and
        // its workflow info refer to the same row.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_NZDDSQ");
        map.put("pkValue", pkValue);
        ApiService.createUserService().getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object resultBean) {
                        // The response arrives as an untyped Object, so it is written back to JSON
                        // and parsed again to map it onto the model class.
                        Gson gson = new Gson();
                        orderModel = gson.fromJson(gson.toJson(resultBean), AgriculturalMaterialsOrderApplicationModel.class);
                        // Started only after orderModel is assigned, which keeps the button
                        // handlers from running before the record they read is loaded.
                        loadWfInfo();

                        // Parsed into a raw Map, Gson turns every JSON number into a Double, so an
                        // integer field such as 5 is sent back by doUpdate as 5.0.
                        mRequestMap = gson.fromJson(gson.toJson(resultBean), Map.class);
                        mTvCollectionTime.setText(orderModel.getNZDDSQ_SKSJ());
                        mEtReceiptAmount.setText(orderModel.getNZDDSQ_SKJE());
                        if (!TextUtils.isEmpty(orderModel.getNZDDSQ_SKZM())) {
                            // The proof is stored as name and file key joined by "*" (see
                            // uploadSimpleFile); the star is escaped because split takes a regex.
                            // For "receipt.jpg*k1" the label shows "receipt.jpg".
                            String[] list = orderModel.getNZDDSQ_SKZM().split("\\*");
                            mTvPurchaseOrder.setText(list[0]);
                            // The delete icon marks that a proof is attached; onClick reads the
                            // label, not the icon, to decide between delete and pick.
                            mIvDelPurchaseOrder.setImageResource(R.mipmap.ic_img_delete);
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
        mTvPurchaseOrder = findViewById(R.id.tv_purchase_order);
        mIvBack.setOnClickListener(this);
        mTvPurchaseOrder.setOnClickListener(this);
        mTxtRight = findViewById(R.id.txt_right);
        mTxtRight.setOnClickListener(this);
        mIvDelPurchaseOrder = findViewById(R.id.iv_del_purchase_order);
        mIvDelPurchaseOrder.setOnClickListener(this);
        mGvButton = findViewById(R.id.gv_button);
        mTvCollectionTime = findViewById(R.id.tv_collection_time);
        mEtReceiptAmount = findViewById(R.id.et_receipt_amount);
        mLayoutButton = findViewById(R.id.layout_button);
        mTvCollectionTime.setOnClickListener(this);
        // Keeps the amount to two decimals with no leading zeros. Calling setText inside
        // onTextChanged runs the watcher again on the new text, which then passes the checks.
        // Example: "12.345" has its dot at index 2 and 6-1-2=3 digits after it, so it is cut to
        // index 2+3, giving "12.34".
        mEtReceiptAmount.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        mEtReceiptAmount.setText(s);
                        mEtReceiptAmount.setSelection(s.length());
                    }
                }
                // A leading "." gets a "0" in front, so ".5" becomes "0.5".
                if (s.toString().trim().startsWith(".")) {
                    s = "0" + s;
                    mEtReceiptAmount.setText(s);
                    mEtReceiptAmount.setSelection(mEtReceiptAmount.getText().length());
                }
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mEtReceiptAmount.setText(s.subSequence(0, 1));
                        mEtReceiptAmount.setSelection(mEtReceiptAmount.getText().length());
                        return;
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Acts as a toggle. With no proof name it opens the picker; with one it clears the
            // label, restores the drop-down icon and blanks NZDDSQ_SKZM in the payload, so a later
            // save sends no proof.
            case R.id.iv_del_purchase_order:

                if (TextUtils.isEmpty(mTvPurchaseOrder.getText().toString().trim())) {
                    uploadLaunch();
                } else {
                    mTvPurchaseOrder.setText("");
                    mIvDelPurchaseOrder.setImageResource(R.mipmap.icon_drop_down);
                    mRequestMap.put("NZDDSQ_SKZM", "");
                }

                break;

            // Tapping the label always opens the picker, and a new upload replaces the current
            // proof.
            case R.id.tv_purchase_order:
                uploadLaunch();
                break;
            case R.id.txt_right:
                // Passes the same extras this screen received, so the detail screen gets the same
                // application_id and title.
                Bundle bundle = getIntent().getExtras();
                startActivity(AgriculturalMaterialsOrderApplicationDetailActivity.class, bundle);
                break;
            case R.id.tv_collection_time:
                try {
                    // The chosen date is written as "yyyy-MM-dd HH:mm:ss" into the label that
                    // getCreateData later sends as NZDDSQ_SKSJ; a ParseException from building the
                    // picker is only logged.
                    CommonUtil.initTimePicker2(FinancialReviewActivity.this, "支付时间", new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            mTvCollectionTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd HH:mm:ss"));
                        }
                    });
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void uploadLaunch() {
        // A new dialog is built on every call. It is kept in the field so onActivityResult can
        // forward results to it.
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(FinancialReviewActivity.this, null).builder()
                .setSelectLimit(9)
                .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                    @Override
                    public void onPhoto(File Photo, Uri uri, Bitmap bitmap) {
                        // 上传文件
                        uploadSimpleFile(Photo);
                    }

                    @Override
                    public void onPhoto(ArrayList<ImageItem> ImageItemList) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("*/*");
                        registerForActivityResult.launch(intent);
                    }
                });

        // 显示
        mSelectManyPhotoDialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Forwards results from requests the photo dialog started itself. Before uploadLaunch
            // has run the field is null, and the resulting exception is caught and logged.
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * type 1 is save and closes the screen on success; type 2 is submit and continues into the
     * task selection flow. Only the proof label and the amount are required; the time is sent as
     * shown, even when empty.
     */
    private void getCreateData(int type) {
        if (TextUtils.isEmpty(mTvPurchaseOrder.getText().toString().trim())) {
            ToastUtils.showShortToast(FinancialReviewActivity.this, "请上传收款证明");
            return;
        }

        if (TextUtils.isEmpty(mEtReceiptAmount.getText().toString().trim())) {
            ToastUtils.showShortToast(FinancialReviewActivity.this, "请输入收款金额");
            return;
        }


        // Added to the record map from getDetail, so doUpdate receives every loaded field plus
        // these overrides.
        mRequestMap.put("funcCode", "NYYWXT_NZDDSQ");
        mRequestMap.put("tableCode", "NYYWXT_NZDDSQ");
        mRequestMap.put("NZDDSQ_SKSJ", mTvCollectionTime.getText().toString().trim());
        mRequestMap.put("NZDDSQ_SKJE", mEtReceiptAmount.getText().toString().trim());
        ApiService.createUserService().doUpdate(mRequestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object resultBean) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(resultBean), ResultModel.class);
                        if (resultModel.success) {
                            // The server returns the updated record; its current task and process
                            // keys feed loadTaskAssgine on submit.
                            AgriculturalMaterialsOrderApplicationModel orderModels = gson.fromJson(gson.toJson(resultModel.obj),
                                    AgriculturalMaterialsOrderApplicationModel.class);
                            // Posted on both save and submit so subscribers listening for
                            // "approval" can refresh.
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            if (type == 1) {
                                finish();
                            } else {
                                loadTaskAssgine(orderModels);
                            }

                        } else {
                            // A failed update with an empty message shows nothing.
                            if (!TextUtils.isEmpty(resultModel.message))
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
     * 获取审核信息
     */
    private void loadWfInfo() {
        // This local map shadows the field of the same name, so building this request leaves the
        // update payload untouched.
        Map<String, Object> mRequestMap = new HashMap<>();
        mRequestMap.put("tableCode", "NYYWXT_NZDDSQ");
        mRequestMap.put("pkValue", pkValue);
        ApiService.createUserService().loadWfInfo(mRequestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object resultBean) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(resultBean), AuditInfoModel.class);
                        // Even when success is false, auditInfoModel has already been replaced,
                        // but no buttons are built from it.
                        if (auditInfoModel.isSuccess()) {

                            List<String> buttonList = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(buttonList)) {
                                // "保存" is put in front of the server buttons and the column count
                                // equals the item count, so all buttons sit in one row. Example:
                                // ["wfSubmitBtn","wfRejectBtn"] becomes three columns led by save.
                                // An empty list removes the adapter, so no save button appears.
                                buttonList.add(0, "保存");
                                ButtonAdapter mPeopleAdapter = new ButtonAdapter(FinancialReviewActivity.this, buttonList);
                                mGvButton.setNumColumns(mPeopleAdapter.getCount());
                                mGvButton.setAdapter(mPeopleAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                mGvButton.setAdapter(null);
                            }

                        } else {
                            ToastUtils.showShortToast(FinancialReviewActivity.this, "审核信息异常");
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });
    }

    /**
     * Dispatches on the button code the adapter returns as a String; codes not listed here do
     * nothing. Reject, return and withdraw differ only in the submitType, dialog title and default
     * opinion passed on.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object obj = parent.getItemAtPosition(position);
            if (obj instanceof String) {
                switch ((String) obj) {
                    case "wfPromptBtn":
                        urge();
                        break;

                    // 驳回
                    case "wfRejectBtn":
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    // 退回
                    case "wfReturnBtn":
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    // 取回
                    case "wfBackBtn":
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    // 保存
                    case "保存":
                        getCreateData(1);
                        break;
                    case "wfSubmitBtn":
                        getCreateData(2);
                        break;

                }
            }
        }
    };

    /**
     * 催办
     */
    private void urge() {
        // The confirm callback sends the pre-approval user names and ids from the loaded record,
        // with the dialog's user name as the prompt text, over the DWR and EMAIL prompt types.
        new UrgeUserDialog(this).builder()
                .setPeopleTxt(orderModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String userId, String userName) {

                        Map<String, Object> requestMap = new HashMap<>();
                        requestMap.put("pdid", orderModel.getSY_PDID());
                        requestMap.put("piid", orderModel.getSY_PIID());
                        requestMap.put("promptType", "DWR,EMAIL");
                        requestMap.put("promptContext", userName);
                        requestMap.put("userNames", orderModel.getSY_PREAPPROVUSERNAMES());
                        requestMap.put("userIds", orderModel.getSY_PREAPPROVUSERS());

                        doPrompt(requestMap);
                    }
                }).show();
    }

    /**
     * 催办
     */
    private void doPrompt(Map<String, Object> requestMap) {
        // Only success is reported, using the server's obj text; a failed prompt shows no message
        // here.
        ApiService.createUserService().doPrompt(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object resultBean) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(resultBean), ResultModel.class);

                        if (resultModel.success) {
                            ToastUtils.showShortToast(FinancialReviewActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });
    }


    /**
     * 退回/取回对话框
     */
    private void returnOrRetrieveDialog(String submitType, String config, String returnLabel) {
        // Base keys are set before the dialog opens and the task keys are added on confirm. Type 2
        // tells completeTask to stay on the screen and reload the record.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", orderModel.getSY_PDID());
        requestMap.put("piid", orderModel.getSY_PIID());
        requestMap.put("beanId", orderModel.getNYYWXT_NZDDSQ_ID());

        new ReviewProcessDialog(FinancialReviewActivity.this).builder()
                .setConfig(config)
                .setReturnData(auditInfoModel.getObj().getTaskName(), returnLabel)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> mapParticipanExecuteUsers, String canUserName, String submitComments) {
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", submitComments);
                        requestMap.put("submitType", submitType);
                        completeTask(requestMap, 2);
                    }

                }).show();
    }


    /**
     * 审核流程选择
     */
    private void loadTaskAssgine(AgriculturalMaterialsOrderApplicationModel orderModel) {
        // The current task here comes from the record doUpdate returned, and the target task name
        // is fixed to "财务清算". reviewProcessDialog later replaces taskId with the one from
        // auditInfoModel.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("taskId", orderModel.getSY_CURRENTTASK());
        requestMap.put("pdid", orderModel.getSY_PDID());
        requestMap.put("piid", orderModel.getSY_PIID());
        requestMap.put("beanId", orderModel.getNYYWXT_NZDDSQ_ID());
        requestMap.put("targerTaskName", "财务清算");

        ApiService.createUserService().loadTaskAssgine(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object resultBean) {
                        Gson gson = new Gson();

                        try {
                            // A reply that is not a list makes Gson throw, and the catch then
                            // shows the reply's message instead. An empty list reaches the dialog
                            // with a null model.
                            List<ReviewProcessModel> reviewProcessModelList = gson.fromJson(gson.toJson(resultBean),
                                    new TypeToken<ArrayList<ReviewProcessModel>>() {
                                    }.getType()
                            );

                            reviewProcessDialog(reviewProcessModelList, requestMap);
                        } catch (Exception e) {
                            // Parsed again as a ResultModel so the server's own message explains
                            // why no task list came back.
                            ResultModel resultModel = new Gson().fromJson(gson.toJson(resultBean), ResultModel.class);
                            ToastUtils.showShortToast(FinancialReviewActivity.this, resultModel.message);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 审核流程弹窗
     */
    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModelList, Map<String, Object> requestMap) {
        // Only the first entry of the list is used, and an empty or null list passes a null model
        // to the dialog.
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(reviewProcessModelList)) {
            reviewProcessModel = reviewProcessModelList.get(0);
        }

        new ReviewProcessDialog(FinancialReviewActivity.this).builder()
                .setConfig("审核")
                .setReviewProcessData(reviewProcessModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> mapParticipanExecuteUsers, String canUserName, String submitComments) {
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", submitComments);
                        // The participant map is merged after the task keys, so any of those keys
                        // in it replaces them; submitType is written last and stays "to_submit".
                        requestMap.putAll(mapParticipanExecuteUsers);
                        requestMap.put("submitType", "to_submit");
                        completeTask(requestMap, 1);
                    }

                }).show();
    }


    /**
     * 完成任务
     */
    private void completeTask(Map<String, Object> requestMap, int type) {
        // The server message is toasted on every response, so a success shows two toasts. Type 1
        // closes the screen; type 2 calls getDetail, which rebuilds the fields, the payload and
        // the buttons from the server.
        ApiService.createUserService().completeTask(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object resultBean) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(resultBean), ResultModel.class);
                        ToastUtils.showShortToast(FinancialReviewActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(FinancialReviewActivity.this, type == 1 ? "审核成功" : "操作成功");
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
     * Sends the file as one multipart part named "files" with a text/plain media type whatever its
     * content, plus an empty parameter map.
     */
    private void uploadSimpleFile(File file) {
        HashMap<String, RequestBody> params = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //添加文件
        RequestBody surveyBody = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), surveyBody);
        List<MultipartBody.Part> part = builder.build().parts();

        ApiService.createUserService().fileUpload(params, part)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object resultBean) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(resultBean), ResultModel.class);
                        // Dismissed before the result is checked, so the dialog closes whether the
                        // server accepts the upload or not.
                        dialog.dismiss();
                        if (resultModel.success) {
                            List<UploadPicModel> picNameList = new Gson().fromJson(gson.toJson(resultModel.obj),
                                    new TypeToken<ArrayList<UploadPicModel>>() {
                                    }.getType()
                            );

                            // Only the first uploaded file is used. Its real name is shown, and
                            // "name*key" is stored in NZDDSQ_SKZM, the format getDetail splits on
                            // load.
                            UploadPicModel uploadPicModel = picNameList.get(0);

                            HarvestFileModel harvestFileModel = new HarvestFileModel();
                            harvestFileModel.setId(uploadPicModel.getFileKey());
                            harvestFileModel.setPath(uploadPicModel.getFileKey());
                            harvestFileModel.setName(uploadPicModel.getRelName());
                            mTvPurchaseOrder.setText(uploadPicModel.getRelName());
                            mRequestMap.put("NZDDSQ_SKZM", uploadPicModel.getRelName() + "*" + uploadPicModel.getFileKey());

                            mIvDelPurchaseOrder.setImageResource(R.mipmap.ic_img_delete);
                        } else {
                            ToastUtils.showShortToast(FinancialReviewActivity.this, "上传失败");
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
