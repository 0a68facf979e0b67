/*
 * Loads one payment application record by its key, lets the user attach a payment voucher file and
 * set a payment time, and moves the record through a server workflow. onInit reads the key and
 * title from the intent extras, registers the file-picker launcher and calls getDetail. getDetail
 * fills the form and then calls loadWfInfo, which builds the button row from the actions the
 * workflow allows. mRequestMap holds the loaded record and gathers the voucher and time edits
 * until getCreateData sends it to be saved or submitted. Submitting opens a review dialog that
 * ends in completeTask, and reject, return and withdraw reach the same call through
 * returnOrRetrieveDialog.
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
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.PayApplicationModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.plant.PayApplicationDetailActivity;
import com.welberix.hbj_nong_yi.widget.DemoGridView;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.SelectManyPhotoDialog;
import com.welberix.hbj_nong_yi.widget.UrgeUserDialog;
import com.welberix.hbj_nong_yi.widget.UriUtil;
import com.lzy.imagepicker.bean.ImageItem;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.lang.reflect.Type;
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

public class FinancePayActivity extends BaseActivity implements View.OnClickListener {


    private ImageView mIvBack;//返回
    private MediumBoldTextView mTvHeading;//标题
    private TextView mTxtRight;//右边标题

    private TextView mTvPaymentVoucherTips;//支付凭证
    private TextView mTvPaymentVoucher;//支付凭证
    private ImageView mIvDelPaymentVoucher;//删除

    private DemoGridView mGvButton;   //按钮组件
    /**
     * Record key from the "pay_application_id" extra, sent as pkValue to both the detail request
     * and the workflow-info request; it stays null if the activity starts without extras.
     */
    private String pkValue;
    /**
     * Set by loadWfInfo. Both review dialogs read the task id, task name and current task name
     * from its obj; the buttons that open them only appear after that load succeeds.
     */
    private AuditInfoModel auditInfoModel;
    /**
     * Set by getDetail. urge and returnOrRetrieveDialog read the workflow ids from it (pdid, piid,
     * and the pre-approver names and ids).
     */
    private PayApplicationModel paymentModel;
    /**
     * Upload progress dialog. The picker callback shows it before an upload, and uploadSimpleFile
     * dismisses it on both response and error.
     */
    private LoadDialog dialog;

    /**
     * Starts empty, then getDetail replaces it with every field of the loaded record. It is edited
     * in place: upload sets ZFSQ_ZFPZ and delete blanks it. Save then adds ZFSQ_ZFSJ, funcCode and
     * tableCode, so doUpdate receives all returned fields plus these edits.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    private TextView mTvPaymentTime;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_finance_pay;
    }


    @Override
    protected void onInit() {
        initView();

        dialog = new LoadDialog.Builder(this)
                .setCancelable(true)
                .setCancelOutside(true)
                .setMessage("上传中...")
                .create();

        // Without extras the heading text is not set here and pkValue remains null.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            pkValue = bundle.getString("pay_application_id");
            String title = bundle.getString("title");
            mTvHeading.setText(title);
        }
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");
        // Registration happens during init, before any click can call launch in uploadLaunch.
        // Results from the system file picker land here. Cancelled results and results without
        // data are ignored; otherwise the returned content URI is turned into a file path and
        // uploaded.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data == null) {
                    return;
                }
                // An empty path means the URI could not be resolved to a file; the user only sees
                // a toast and nothing is uploaded.
                String path = UriUtil.getPath(this, data.getData());
                if (TextUtils.isEmpty(path)) {
                    ToastUtils.showShortToast(this, "文件路径获取失败");
                } else {
                    // The progress dialog is shown first so that the upload callbacks can dismiss
                    // it.
                    dialog.show();
                    uploadSimpleFile(new File(path));
                }
            }
        });
        // Starts the load chain: the record detail first, then the workflow buttons inside its
        // success callback.
        getDetail();

    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvPaymentVoucher = findViewById(R.id.tv_payment_voucher);
        mIvBack.setOnClickListener(this);
        mTvPaymentVoucher.setOnClickListener(this);
        mTxtRight = findViewById(R.id.txt_right);
        mTxtRight.setOnClickListener(this);


        mTvPaymentVoucherTips = findViewById(R.id.tv_payment_voucher_tips);
        mTvPaymentVoucherTips.setText("支付凭证");
        mTvPaymentVoucher.setHint("请上传支付凭证");


        mTvPaymentTime = findViewById(R.id.tv_payment_time);
        mTvPaymentTime.setOnClickListener(this);

        mIvDelPaymentVoucher = findViewById(R.id.iv_del_payment_voucher);
        mIvDelPaymentVoucher.setOnClickListener(this);

        mGvButton = findViewById(R.id.gv_button);
    }


    /**
     * 获取详情
     */
    private void getDetail() {
        Map<String, Object> params = new HashMap<>();
        // The table code and pkValue together identify which record the server returns.
        params.put("tableCode", "NYYWXT_ZFSQ");
        params.put("pkValue", pkValue);
        ApiService.createUserService().getInfoById(params).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object data) {
                // The response arrives untyped. Serializing it back to JSON and parsing again lets
                // one payload fill both a typed model and a raw map.
                Gson gson = new Gson();
                String toJson = gson.toJson(data);
                paymentModel = gson.fromJson(toJson, PayApplicationModel.class);
                // The workflow request starts only once the detail has arrived, so the buttons
                // never appear before paymentModel is set.
                loadWfInfo();
                // Parsed as a generic map, so Gson turns JSON numbers into Double. The save
                // request sends them back in that form.
                mRequestMap = gson.fromJson(toJson, Map.class);
                mTvPaymentTime.setText(paymentModel.getZFSQ_ZFSJ());
                mTvPaymentVoucher.setText(paymentModel.getZFSQ_ZFPZ());
                // The stored voucher has the form "name*key", as written by uploadSimpleFile.
                // Splitting on a literal asterisk shows only the name: "a.pdf*k1" shows "a.pdf",
                // and a value without an asterisk shows whole. The delete icon then marks that a
                // voucher exists.
                if (!TextUtils.isEmpty(paymentModel.getZFSQ_ZFPZ())) {
                    String[] split = paymentModel.getZFSQ_ZFPZ().split("\\*");
                    mTvPaymentVoucher.setText(split[0]);
                    mIvDelPaymentVoucher.setImageResource(R.mipmap.ic_img_delete);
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
            case R.id.txt_right:
                // Opens the detail screen with the same extras, so it receives the same
                // pay_application_id and title.
                startActivity(PayApplicationDetailActivity.class, getIntent().getExtras());
                break;
            case R.id.tv_payment_voucher:
                uploadLaunch();
                break;
            case R.id.iv_back:
                finish();
                break;
            // This icon is both drop-down and delete. With no voucher, tapping it opens the
            // chooser. Otherwise it clears the label, restores the drop-down icon and blanks
            // ZFSQ_ZFPZ, so a later save sends an empty voucher.
            case R.id.iv_del_payment_voucher:
                if (TextUtils.isEmpty(mTvPaymentVoucher.getText().toString().trim())) {
                    uploadLaunch();
                } else {
                    mTvPaymentVoucher.setText("");
                    mIvDelPaymentVoucher.setImageResource(R.mipmap.icon_drop_down);
                    mRequestMap.put("ZFSQ_ZFPZ", "");
                }
                break;
            case R.id.tv_payment_time:
                try {
                    // The chosen date is written to the label as "yyyy-MM-dd HH:mm:ss". The label
                    // text itself is what getCreateData sends as ZFSQ_ZFSJ. A ParseException
                    // thrown while the picker is set up is only printed.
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
            default:
                break;
        }

    }

    /**
     * Kept so that onActivityResult can pass results on to it; null until uploadLaunch first runs.
     */
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    private ActivityResultLauncher<Intent> registerForActivityResult;

    /**
     * Builds a new chooser dialog on each call, with a selection limit of 9. One callback opens
     * the system file picker through the registered launcher; the other uploads the file the
     * dialog hands back.
     */
    private void uploadLaunch() {
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(FinancePayActivity.this, null);
        mSelectManyPhotoDialog.builder().setSelectLimit(9).setGenderListener(new SelectManyPhotoDialog.OnClickListener() {

            @Override
            public void onPhoto(ArrayList<ImageItem> images) {

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                registerForActivityResult.launch(intent);

            }

            @Override
            public void onPhoto(File file, Uri uri, Bitmap bitmap) {
                uploadSimpleFile(file);
            }

        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Forwards results from the older request-code path to the chooser dialog. The catch
            // also covers the case where no dialog has been created yet and the field is null.
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 保存和提交
     *
     * @param requestType 1：保存，2：提交
     */
    private void getCreateData(int requestType) {

        // Only the voucher label is required. The payment time is not checked and may be sent
        // empty.
        if (TextUtils.isEmpty(mTvPaymentVoucher.getText().toString().trim())) {
            ToastUtils.showShortToast(this, "请上传支付凭证");
        } else {
            mRequestMap.put("ZFSQ_ZFSJ",mTvPaymentTime.getText().toString().trim());
            // funcCode and tableCode both name the same payment-application table for the update.
            mRequestMap.put("funcCode", "NYYWXT_ZFSQ");
            mRequestMap.put("tableCode", "NYYWXT_ZFSQ");
            ApiService.createUserService().doUpdate(mRequestMap).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
                @Override
                public void onNext(Object data) {
                    Gson gson = new Gson();
                    ResultModel dataModel = gson.fromJson(gson.toJson(data), ResultModel.class);
                    // On success an "approval" event is posted. requestType 1 (save) closes the
                    // screen. requestType 2 (submit) passes the record returned in obj to the
                    // review step, so later parameters use the saved record's workflow ids.
                    if (dataModel.success) {
                        PayApplicationModel paymentModel = gson.fromJson(gson.toJson(dataModel.obj), PayApplicationModel.class);
                        EventBus.getDefault().post(new MessageEvent("approval"));
                        if (requestType == 1) {
                            finish();
                        } else {
                            loadTaskAssgine(paymentModel);
                        }
                    } else {
                        // A failure message is shown only when the server sends one, using the
                        // application context.
                        if (!TextUtils.isEmpty(dataModel.message)) {
                            ToastUtils.showShortToast(BCApplication.getApplication(), dataModel.message);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        }

    }


    //加载流程信息，获取流程按钮
    private void loadWfInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("tableCode", "NYYWXT_ZFSQ");
        params.put("pkValue", pkValue);
        ApiService.createUserService().loadWfInfo(params).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object data) {
                Gson gson = new Gson();
                String toJson = gson.toJson(data);
                auditInfoModel = gson.fromJson(toJson, AuditInfoModel.class);

                // The row is built only when the response reports success and the button list is
                // non-empty. "保存" is inserted at index 0 so save is always first, and the column
                // count equals the button count so all buttons share one row. For example,
                // ["wfSubmitBtn","wfPromptBtn"] becomes three buttons with save leading.
                if (auditInfoModel.isSuccess()) {
                    List<String> btns = auditInfoModel.getObj().getBtns();
                    if (!CommonUtil.isEmpty(btns)) {
                        btns.add(0, "保存");
                        ButtonAdapter buttonAdapter = new ButtonAdapter(FinancePayActivity.this, btns);
                        mGvButton.setNumColumns(buttonAdapter.getCount());
                        mGvButton.setAdapter(buttonAdapter);
                        mGvButton.setOnItemClickListener(mOnItemClickListener);
                    }
                } else {
                    ToastUtils.showShortToast(FinancePayActivity.this, "审核信息异常");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    /**
     * Maps each button code to an action, and non-String items are ignored. Save and submit share
     * getCreateData, with 1 for "保存" and 2 for "wfSubmitBtn". Reject, return and withdraw each
     * pass their own submitType, dialog title and person label; any other code does nothing.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object object = parent.getItemAtPosition(position);
            if (object instanceof String) {
                String btnCode = (String) object;
                switch (btnCode) {
                    case "wfSubmitBtn":
                    case "保存":
                        getCreateData((btnCode.equals("保存") ? 1 : 2));
                        break;
                    case "wfPromptBtn":
                        urge();
                        break;
                    case "wfRejectBtn":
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
     * 催办
     */
    private void urge() {
        // The dialog displays the pre-approver names. On confirm it sends pdid and piid, the typed
        // message, and the pre-approver names and ids, all taken from paymentModel.
        UrgeUserDialog urgeUserDialog = new UrgeUserDialog(FinancePayActivity.this);
        urgeUserDialog.builder().setPeopleTxt(paymentModel.getSY_PREAPPROVUSERNAMES()).setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
            @Override
            public void onConfirmClick(String userNames, String context) {
                Map<String, Object> params = new HashMap<>();
                params.put("pdid", paymentModel.getSY_PDID());
                params.put("piid", paymentModel.getSY_PIID());
                // The concatenation gives "DWR,EMAIL", two prompt channels separated by a comma.
                params.put("promptType", "DWR" +
                        "," +
                        "EMAIL");
                params.put("promptContext", context);
                params.put("userNames", paymentModel.getSY_PREAPPROVUSERNAMES());
                params.put("userIds", paymentModel.getSY_PREAPPROVUSERS());
                doPrompt(params);
            }
        }).show();

    }

    /**
     * 执行催办
     *
     * @param params
     */
    private void doPrompt(Map<String, Object> params) {
        ApiService.createUserService().doPrompt(params).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object data) {
                Gson gson = new Gson();
                ResultModel dataModel = gson.fromJson(gson.toJson(data), ResultModel.class);
                // On success the server's obj is shown as the toast text through toString. A
                // failed result shows nothing here.
                if (dataModel.success) {
                    ToastUtils.showShortToast(FinancePayActivity.this, dataModel.obj.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    /**
     * 回执：驳回、退回、取回
     *
     * @param submitType  提交状态
     * @param config      提示弹窗标题
     * @param returnTitle 人员标题
     */
    private void returnOrRetrieveDialog(String submitType, String config, String returnTitle) {

        Map<String, Object> requestMap = new HashMap<>();
        // The target task name is sent empty for reject, return and withdraw, while the submit
        // path sends "结束".
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", paymentModel.getSY_PDID());
        requestMap.put("piid", paymentModel.getSY_PIID());
        requestMap.put("beanId", paymentModel.getNYYWXT_ZFSQ_ID());


        ReviewProcessDialog reviewProcessDialog = new ReviewProcessDialog(FinancePayActivity.this);
        reviewProcessDialog.builder()
                .setConfig(config)
                .setReturnData(auditInfoModel.getObj().getTaskName(), returnTitle)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> targetTask, String offline, String submitTxt) {
                        // Task id and task names are read from auditInfoModel when the user
                        // confirms. Of the dialog's arguments, only the comment text goes into the
                        // request.
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", submitTxt);
                        requestMap.put("submitType", submitType);
                        // requestType 2 makes completeTask show "操作成功" instead of "审核成功".
                        completeTask(requestMap, 2);


                    }
                });
        reviewProcessDialog.show();
    }

    /**
     * 组装流程参数，弹出审核对话框
     */
    private void loadTaskAssgine(PayApplicationModel paymentModel) {
        // Builds the submit parameters from the record returned by save, with "结束" as the target
        // task. Passing null for the next assignees means the review dialog receives no
        // ReviewProcessModel.
        Map<String, Object> params = new HashMap<>();
        params.put("targerTaskName", "结束");
        params.put("taskId", paymentModel.getSY_CURRENTTASK());
        params.put("pdid", paymentModel.getSY_PDID());
        params.put("piid", paymentModel.getSY_PIID());
        params.put("beanId", paymentModel.getNYYWXT_ZFSQ_ID());

        reviewProcessDialog(null, params);

    }


    /**
     * 弹出审核对话框
     *
     * @param nextTaskAssigneName 下个流程数据
     * @param params              请求参数组
     */
    private void reviewProcessDialog(List<ReviewProcessModel> nextTaskAssigneName, Map<String, Object> params) {


        // A null or empty list gives null data; otherwise only the first entry is shown.
        ReviewProcessModel data = CommonUtil.isEmpty(nextTaskAssigneName) ? null : nextTaskAssigneName.get(0);

        ReviewProcessDialog reviewProcessDialog = new ReviewProcessDialog(FinancePayActivity.this);
        reviewProcessDialog.builder()
                .setConfig("审核")
                .setReviewProcessData(data, "支付完成")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> targetTask, String offline, String submitTxt) {
                        // This overwrites the taskId that loadTaskAssgine set from SY_CURRENTTASK.
                        params.put("taskId", auditInfoModel.getObj().getTaskId());
                        params.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        params.put("submitComments", submitTxt);

                        // putAll runs after the fixed keys, so any same-named key returned by the
                        // dialog replaces them. submitType is written last, so it is always
                        // "to_submit".
                        params.putAll(targetTask);
                        params.put("submitType", "to_submit");
                        completeTask(params, 1);


                    }
                });
        reviewProcessDialog.show();

    }

    /**
     * 执行提交和审核
     *
     * @param params
     * @param requestType 1:提交，2：驳回，退回，取回
     */
    private void completeTask(Map<String, Object> params, int requestType) {
        ApiService.createUserService().completeTask(params).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object data) {
                Gson gson = new Gson();
                ResultModel dataModel = gson.fromJson(gson.toJson(data), ResultModel.class);
                // The server message is shown first whatever the outcome. On success a second
                // toast follows, then the "approval" event and finish; on failure the screen stays
                // open.
                ToastUtils.showShortToast(FinancePayActivity.this, dataModel.message);
                if (dataModel.success) {
                    ToastUtils.showShortToast(FinancePayActivity.this, requestType == 1 ? "审核成功" : "操作成功");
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
     * 上传
     */
    private void uploadSimpleFile(File file) {
        // The map stays empty, so the request carries only the single file part named "files".
        // That part is declared as text/plain whatever the file's real type.
        HashMap<String, RequestBody> params = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), requestFile);
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiService.createUserService().fileUpload(params, parts).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers()).subscribe(new CommonObserver<Object>(this) {
            @Override
            public void onNext(Object data) {

                Gson gson = new Gson();
                ResultModel dataModel = gson.fromJson(gson.toJson(data), ResultModel.class);
                // Dismissed before the result is checked, so the dialog closes on both success and
                // failure.
                dialog.dismiss();
                if (dataModel.success) {

                    Type type = new TypeToken<ArrayList<UploadPicModel>>() {
                    }.getType();
                    // The response obj is parsed as a list, and only its first entry supplies the
                    // file key and display name.
                    UploadPicModel picModel = new Gson().<List<UploadPicModel>>fromJson(gson.toJson(dataModel.obj), type).get(0);
                    HarvestFileModel harvestFileModel = new HarvestFileModel();
                    harvestFileModel.setId(picModel.getFileKey());
                    harvestFileModel.setPath(picModel.getFileKey());
                    harvestFileModel.setName(picModel.getRelName());

                    mTvPaymentVoucher.setText(picModel.getRelName());
                    // Stored as "relName*fileKey", the format getDetail splits on. A name of
                    // "a.pdf" with key "k1" gives "a.pdf*k1", and the label shows only "a.pdf".
                    mRequestMap.put("ZFSQ_ZFPZ", picModel.getRelName() + "*" + picModel.getFileKey());
                    mIvDelPaymentVoucher.setImageResource(R.mipmap.ic_img_delete);
                } else {
                    ToastUtils.showShortToast(FinancePayActivity.this, "上传失败");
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
