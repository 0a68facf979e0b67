/*
 * Shows one reimbursement record so the user can edit its payment time and payment voucher, then
 * save it or move it through workflow actions. onInit reads the record id from the intent,
 * registers a file-picker launcher and fetches the record. The fetch response fills the form and
 * mRequestMap, then starts loadWfInfo, which builds the button row from the button names the
 * server returns. Voucher uploads, voucher deletion and the time picker feed values back into
 * mRequestMap, which getCreateData sends as the update. Submit, return, withdraw and reject go
 * through ReviewProcessDialog into completeTask, which posts an "approval" MessageEvent and closes
 * the screen on success.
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
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.welberix.hbj_nong_yi.bean.ReimbursementModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.main.ReimbursementDetailActivity;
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
 * Also the click listener for the back arrow, the header's right text, the payment time, the
 * voucher text and the voucher's delete/dropdown icon.
 */
public class GranaryReimburseActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    /**
     * Typed view of the record from getDetail. It is null until that response arrives, and urge,
     * returnOrRetrieveDialog and the view setup read from it.
     */
    private ReimbursementModel paymentModel;
    private TextView mTxtRight;
    private TextView mTvPaymentTime;
    private TextView mTvPaymentVoucher;
    private ImageView mIvDelPaymentVoucher;
    private DemoGridView mGvButton;
    /**
     * Body of the doUpdate request. getDetail replaces it with every field the server returned, so
     * a save sends back the whole record with BX_ZFSJ and BX_ZFPZ edited.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    /**
     * Taken from the "reimbursement_id" extra and sent as pkValue by both getDetail and
     * loadWfInfo.
     */
    private String pkValue;
    /**
     * Loading dialog shown before a picker upload; uploadSimpleFile dismisses it on both response
     * and error.
     */
    private LoadDialog dialog;
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    /**
     * Set by loadWfInfo; supplies taskId, doTaskName and taskName to both workflow dialogs.
     */
    private AuditInfoModel auditInfoModel;
    /**
     * Registered once in onInit and only launched from uploadLaunch; the field shares its name
     * with the method that creates it.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_granary_reimburse;
    }

    @Override
    protected void onInit() {
        // Runs first because the title and the right header text below are set on views that
        // initView looks up.
        initView();
        // Cancelable and dismissible by an outside touch, so the user can close it while the
        // upload request keeps running.
        dialog = new LoadDialog.Builder(this)
                .setCancelable(true)
                .setCancelOutside(true)
                .setMessage("上传中...")
                .create();
        Bundle extras = getIntent().getExtras();
        // Without extras, pkValue stays null and the title is not set, but the detail request
        // still goes out, carrying a null pkValue.
        if (extras != null) {
            pkValue = extras.getString("reimbursement_id");
            String title = extras.getString("title");
            mTvHeading.setText(title);
        }

        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");
        // The callback turns the picked content Uri into a file path with UriUtil and uploads that
        // file. A result code other than RESULT_OK, or a null Intent, does nothing.
        registerForActivityResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // 操作成功
                    if (result.getResultCode() == RESULT_OK) {
                        // 获取文件路径
                        Intent data = result.getData();
                        if (data == null) {
                            return;
                        }
                        String path = UriUtil.getPath(this, data.getData());

                        // When no path can be resolved, only a toast is shown, so the loading
                        // dialog never opens.
                        if (!TextUtils.isEmpty(path)) {
                            // Shown before the upload starts; uploadSimpleFile closes it whatever
                            // the outcome.
                            dialog.show();
                            uploadSimpleFile(new File(path));
                        } else {
                            ToastUtils.showShortToast(this, "文件路径获取失败");
                        }
                    }
                }
        );
        // Runs last, after the launcher is registered; its response starts loadWfInfo.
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
        mTvPaymentTime = findViewById(R.id.tv_payment_time);
        mTvPaymentTime.setOnClickListener(this);
        mIvDelPaymentVoucher = findViewById(R.id.iv_del_payment_voucher);
        mIvDelPaymentVoucher.setOnClickListener(this);
        mGvButton = findViewById(R.id.gv_button);
    }

    /**
     * Loads the record by tableCode and pkValue, then parses the same response twice: once into
     * ReimbursementModel for display and once into a raw Map for mRequestMap.
     */
    private void getDetail() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("tableCode", "NYYWXT_OA_BX");
        stringObjectMap.put("pkValue", pkValue);
        ApiService.createUserService().getInfoById(stringObjectMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(@NonNull Object obj) {
                        Gson gson = new Gson();
                        // obj arrives as an untyped Object, so it is serialized back to JSON and
                        // read again as the model class.
                        paymentModel = gson.fromJson(gson.toJson(obj), ReimbursementModel.class);
                        // Started only after paymentModel is set, so the workflow buttons appear
                        // only when the detail request succeeds; it runs on its own.
                        loadWfInfo();
                        // Replaces mRequestMap completely. With an untyped Map, Gson reads JSON
                        // numbers as Double, and those values are what doUpdate sends back.
                        mRequestMap = gson.fromJson(gson.toJson(obj), Map.class);
                        mTvPaymentTime.setText(paymentModel.getBX_ZFSJ());
                        mTvPaymentVoucher.setText(paymentModel.getBX_ZFPZ());
                        // BX_ZFPZ is stored as "name*key", the form uploadSimpleFile writes. The
                        // asterisk is escaped because split takes a regex, and only the name is
                        // shown, e.g. "r.pdf*abc" shows "r.pdf". The delete icon then marks that a
                        // voucher is present.
                        if (!TextUtils.isEmpty(paymentModel.getBX_ZFPZ())) {
                            String[] split = paymentModel.getBX_ZFPZ().split("\\*");
                            mTvPaymentVoucher.setText(split[0]);
                            mIvDelPaymentVoucher.setImageResource(R.mipmap.ic_img_delete);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_payment_time:
                try {
                    // initTimePicker2 is declared to throw ParseException. The picked date is
                    // written only to the text view in yyyy-MM-dd HH:mm:ss form; getCreateData
                    // reads it from there when saving.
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
            case R.id.tv_payment_voucher:
                uploadLaunch();
                break;
            case R.id.iv_del_payment_voucher:
                // The icon toggles by state. With empty voucher text it opens the uploader, as
                // tapping the text does. Otherwise it clears the text, shows the dropdown icon
                // again and blanks BX_ZFPZ, so the next save sends an empty voucher.
                if (TextUtils.isEmpty(mTvPaymentVoucher.getText().toString().trim())) {
                    uploadLaunch();
                } else {
                    mTvPaymentVoucher.setText("");
                    mIvDelPaymentVoucher.setImageResource(R.mipmap.icon_drop_down);
                    mRequestMap.put("BX_ZFPZ", "");
                }
                break;
            case R.id.txt_right:
                // Passes the same extras on, including reimbursement_id and title.
                startActivity(ReimbursementDetailActivity.class, getIntent().getExtras());
                break;
        }
    }

    /**
     * Builds a new photo dialog on each call. The camera callback uploads the captured file
     * directly. The other callback opens the system content picker for any MIME type through the
     * launcher, whose callback does the upload.
     */
    private void uploadLaunch() {
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, null)
                .builder()
                .setSelectLimit(9)
                .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                    @Override
                    public void onPhoto(File file, Uri uri, Bitmap bitmap) {
                        //照片拍摄成功后回调, 上传照片
                        uploadSimpleFile(file);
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

    /**
     * Forwards this result callback to the last photo dialog built. Any exception it throws is
     * printed and swallowed, including the one raised when no dialog has been built yet.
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

    /**
     * @Desc 保存表单数据, 提交时再弹出审核窗口
     */
    private void getCreateData(int type) {
        // type 1 saves and closes; type 2 saves and then opens the submit dialog. BX_ZFSJ is read
        // from the text view at send time, while BX_ZFPZ is already in the map from getDetail, an
        // upload or a delete.
        mRequestMap.put("funcCode", "NYYWXT_OA_BX");
        mRequestMap.put("tableCode", "NYYWXT_OA_BX");
        mRequestMap.put("BX_ZFSJ", mTvPaymentTime.getText().toString().trim());
        ApiService.createUserService().doUpdate(mRequestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(@NonNull Object obj) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(obj), ResultModel.class);
                        if (resultModel.success) {
                            // This local model, parsed from the saved record in resultModel.obj,
                            // hides the field of the same name. loadTaskAssgine therefore reads
                            // SY_CURRENTTASK, SY_PDID and SY_PIID from the saved version.
                            ReimbursementModel paymentModel = gson.fromJson(gson.toJson(resultModel.obj), ReimbursementModel.class);
                            // Posted after a save for both types, before any submit happens.
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            if (type == 1) {
                                finish();
                            } else {
                                loadTaskAssgine(paymentModel);
                            }
                        } else {
                            // A failed save with an empty message gives no feedback.
                            if (!TextUtils.isEmpty(resultModel.message)) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                            }
                        }
                    }


                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * @Desc 获取审核信息
     */
    private void loadWfInfo() {
        // Reads the workflow state of the record. Each button name from the server becomes a cell
        // in mGvButton, handled by mOnItemClickListener.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("tableCode", "NYYWXT_OA_BX");
        stringObjectMap.put("pkValue", pkValue);
        ApiService.createUserService().loadWfInfo(stringObjectMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(@NonNull Object obj) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(obj), AuditInfoModel.class);
                        if (auditInfoModel.isSuccess()) {
                            List<String> buttonNames = auditInfoModel.getObj().getBtns();

                            // An empty button list leaves the grid without an adapter, so no
                            // button is shown, not even the save button.
                            if (!CommonUtil.isEmpty(buttonNames)) {
                                //添加固定按钮
                                buttonNames.add(0, "保存");
                                ButtonAdapter buttonAdapter = new ButtonAdapter(GranaryReimburseActivity.this, buttonNames);
                                // One column per button keeps all buttons on a single row.
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            }
                        } else ToastUtils.showShortToast(GranaryReimburseActivity.this, "审核信息异常");
                    }


                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Maps button names from the server to actions; unknown names do nothing. Return and reject
     * send "不同意" as the default opinion and withdraw sends "同意", each with its own submitType,
     * e.g. "wfReturnBtn" sends to_rollback.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object item = parent.getItemAtPosition(position);
            // Items that are not Strings are ignored.
            if (item instanceof String)
                switch ((String) item) {
                    case "wfSubmitBtn":
                        getCreateData(2);
                        break;
                    case "wfReturnBtn":
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfBackBtn":
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfPromptBtn":
                        urge();
                        break;
                    case "wfRejectBtn":
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "保存":
                        getCreateData(1);
                        break;
                }
        }
    };

    /**
     * @Desc 催办
     */
    private void urge() {
        // The dialog is prefilled with the record's pre-approver names. On confirm, the prompt
        // request uses the names and ids from paymentModel, the typed opinion as promptContext and
        // the fixed promptType "DWR,EMAIL".
        new UrgeUserDialog(this)
                .builder()
                .setPeopleTxt(paymentModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener((peopleTxt, opinionTxt) -> {
                    Map<String, Object> map = new HashMap<>();
                    map.put("pdid", paymentModel.getSY_PDID());
                    map.put("piid", paymentModel.getSY_PIID());
                    map.put("promptType", "DWR,EMAIL");
                    map.put("promptContext", opinionTxt);
                    map.put("userNames", paymentModel.getSY_PREAPPROVUSERNAMES());
                    map.put("userIds", paymentModel.getSY_PREAPPROVUSERS());
                    doPrompt(map);
                })
                .show();
    }

    /**
     * 催办提交
     */
    private void doPrompt(Map<String, Object> map) {
        // On success it toasts the server's obj as text. A response that is not a success gives no
        // feedback.
        ApiService.createUserService().doPrompt(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(@NonNull Object obj) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(obj), ResultModel.class);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(GranaryReimburseActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * @Desc 取回/退回/驳回
     */
    private void returnOrRetrieveDialog(String submitType, String config, String content) {
        // Record ids and an empty targerTaskName are set up front. taskId, currentTaskName, the
        // comment and submitType are added only when the user confirms. Unlike
        // reviewProcessDialog, the dialog's own map is not merged in, and completeTask gets type
        // 2.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", paymentModel.getSY_PDID());
        requestMap.put("piid", paymentModel.getSY_PIID());
        requestMap.put("beanId", paymentModel.getNYYWXT_OA_BX_ID());
        new ReviewProcessDialog(this)
                .builder()
                .setConfig(config)
                .setReturnData(auditInfoModel.getObj().getTaskName(), content)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> requestReviewMap, @Nullable String choiceUser, String conSession) {
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", conSession);
                        requestMap.put("submitType", submitType);
                        completeTask(requestMap, 2);
                    }
                })
                .show();
    }

    /**
     * Prepares a submit whose target task is the fixed "结束". The taskId set here from
     * SY_CURRENTTASK is replaced by auditInfoModel's taskId when the user confirms in
     * reviewProcessDialog.
     */
    private void loadTaskAssgine(ReimbursementModel paymentModel) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", "结束");
        requestMap.put("taskId", paymentModel.getSY_CURRENTTASK());
        requestMap.put("pdid", paymentModel.getSY_PDID());
        requestMap.put("piid", paymentModel.getSY_PIID());
        requestMap.put("beanId", paymentModel.getNYYWXT_OA_BX_ID());
        // Passes no records, so the dialog gets a null model.
        reviewProcessDialog(null, requestMap);
    }

    /**
     * @Desc 审核下一步弹窗
     */
    private void reviewProcessDialog(List<ReviewProcessModel> record, Map<String, Object> requestMap) {
        // Only the first record, if any, fills the dialog; the rest are not used.
        ReviewProcessModel reviewProcessModel = null;

        if (!CommonUtil.isEmpty(record)) {
            reviewProcessModel = record.get(0);
        }
        new ReviewProcessDialog(this)
                .builder()
                .setConfig("审核")
                .setReviewProcessData(reviewProcessModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> requestReviewMap, @Nullable String choiceUser, String conSession) {
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", conSession);
                        // putAll runs after taskId, currentTaskName and submitComments, so the
                        // dialog's map can overwrite those keys. submitType is put last, so it is
                        // always to_submit.
                        requestMap.putAll(requestReviewMap);
                        requestMap.put("submitType", "to_submit");
                        completeTask(requestMap, 1);
                    }
                })
                .show();
    }

    /**
     * 提交审批
     */
    private void completeTask(Map<String, Object> map, int type) {
        // The server message is toasted on every response. Only on success does a second toast
        // follow, "审核成功" for type 1 and "操作成功" otherwise, then the event is posted and the screen
        // closes. A failure keeps the form open.
        ApiService.createUserService().completeTask(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(@NonNull Object obj) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(obj), ResultModel.class);
                        ToastUtils.showShortToast(GranaryReimburseActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(GranaryReimburseActivity.this, type == 1 ? "审核成功" : "操作成功");

                            EventBus.getDefault().post(new MessageEvent("approval"));
                            finish();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Sends the file as one multipart part named "files", labeled text/plain whatever its real
     * type, with an empty params map.
     */
    private void uploadSimpleFile(File file) {
        HashMap<String, RequestBody> params = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody fileBody = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), fileBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiService.createUserService().fileUpload(params, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(@NonNull Object obj) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(obj), ResultModel.class);
                        // Dismissed before the success check, so the dialog closes on both
                        // outcomes.
                        dialog.dismiss();
                        if (resultModel.success) {
                            Gson gson1 = new Gson();
                            List<UploadPicModel> uploadPicList = gson1.fromJson(gson1.toJson(resultModel.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                            }.getType());
                            // Only the first uploaded entry is used. Its relName and fileKey
                            // become BX_ZFPZ as "relName*fileKey", the form getDetail splits, e.g.
                            // "r.pdf" and "abc" give "r.pdf*abc" with "r.pdf" shown.
                            UploadPicModel uploadPicModel = uploadPicList.get(0);
                            HarvestFileModel harvestFileModel = new HarvestFileModel();
                            harvestFileModel.setId(uploadPicModel.getFileKey());
                            harvestFileModel.setPath(uploadPicModel.getFileKey());
                            harvestFileModel.setName(uploadPicModel.getRelName());
                            mTvPaymentVoucher.setText(uploadPicModel.getRelName());
                            mRequestMap.put("BX_ZFPZ", uploadPicModel.getRelName() + "*" + uploadPicModel.getFileKey());
                            mIvDelPaymentVoucher.setImageResource(R.mipmap.ic_img_delete);
                        } else {
                            ToastUtils.showShortToast(GranaryReimburseActivity.this, "上传失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // Also dismissed on a network error, so the dialog does not stay on screen
                        // after a failed upload.
                        dialog.dismiss();
                    }
                });
    }

}
