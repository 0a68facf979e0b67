/*
 * Shows the payment record linked to the contract_id extra, lets the user set its payment time and
 * voucher files, and drives the record's approval workflow. onInit builds the views and the
 * file-pick launcher, then getDetail loads the record; its response fills the screen, keeps every
 * raw field in mRequestMap, and chains loadWfInfo, whose button list wires the action grid. Files
 * from the camera or the system chooser go through uploadSimpleFile and are appended to
 * fileListOne, which the grid adapter mirrors. Save and submit send mRequestMap back through
 * doUpdate, and submit then opens a review dialog that ends in completeTask. The return, reject,
 * withdraw and urge buttons call the workflow endpoints with ids taken from paymentModel and
 * auditInfoModel.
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
import com.welberix.hbj_nong_yi.bean.AcquisitionPaymentModel;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.storehouse.AcquisitionPaymentDetailActivity;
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
 * @Description 仓储采购-支付凭证
 */
public class GranaryPaymentVoucherActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private TextView mTvPaymentTime;
    private DemoGridView mGvButton;
    private RecyclerView mRecyclerViewOne;

    /**
     * Grid adapter for the voucher files; every shown change replaces its data wholesale from
     * fileListOne rather than editing it item by item.
     */
    private UploadDataAdapter mUploadDataAdapterOne;

    /**
     * Holds every field of the loaded record as getInfoById returned it; getCreateData overwrites
     * a few keys and sends the whole map to doUpdate, so fields not shown on screen go back
     * unchanged. Stays empty until the detail response arrives.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    /**
     * Primary key of the record, read from the contract_id extra and sent as pkValue by getDetail
     * and loadWfInfo; it stays null when the activity starts without extras.
     */
    private String pkValue;
    /**
     * Progress dialog for file uploads; uploadSimpleFile dismisses it on both success and error.
     */
    private LoadDialog dialog;

    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    /**
     * Assigned in getDetail before loadWfInfo starts, so by the time the action grid has buttons,
     * urge and returnOrRetrieveDialog can read workflow ids from it.
     */
    private AcquisitionPaymentModel paymentModel;
    /**
     * Assigned by loadWfInfo; supplies the button codes, task id and task names used when a
     * workflow step is completed.
     */
    private AuditInfoModel auditInfoModel;
    /**
     * Launcher for the system file chooser; the field shares its name with the activity method
     * that creates it.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;
    /**
     * Voucher files in display order: filled from the record, grown by uploads, shrunk by deletes,
     * and serialized to JSON as ZFXX_ZFPZ on save or submit.
     */
    private List<HarvestFileModel> fileListOne = new ArrayList<>();


    @Override
    protected int getContentLayout() {
        return R.layout.activity_granary_payment_voucher;
    }

    @Override
    protected void onInit() {
        // initView has to run first because the extras below write into mTvHeading, which is null
        // until it is found.
        initView();
        dialog = new LoadDialog.Builder(this)
                .setCancelable(true)
                .setCancelOutside(true)
                .setMessage("上传中...")
                .create();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // contract_id keys the record for every request; title becomes the screen heading.
            pkValue = bundle.getString("contract_id");
            String titleName = bundle.getString("title");
            mTvHeading.setText(titleName);
        }
        // The right-hand text opens the pending-review detail screen; see onClick.
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");
        // Registered once during setup and reused for each pick; the Activity Result API expects
        // registration before the activity is started.
        registerForActivityResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Cancelled picks and results without an Intent are ignored, so no upload
                    // starts.
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        if (data == null) {
                            return;
                        }
                        //得到uri，后面就是将uri转化成file的过程。
                        Uri uri = data.getData();
                        // An empty path means the chosen Uri could not be mapped to a file, so
                        // nothing is uploaded and a toast reports it.
                        String filePath = UriUtil.getPath(GranaryPaymentVoucherActivity.this, uri);
                        if (!TextUtils.isEmpty(filePath)) {
                            // The dialog is shown before the request; uploadSimpleFile dismisses
                            // it once the request ends either way.
                            dialog.show();
                            uploadSimpleFile(new File(filePath));
                        } else {
                            ToastUtils.showShortToast(this, "文件路径获取失败");
                        }
                    }
                });
        // Starts the loading chain last, once the views, dialog and launcher exist.
        getDetail();
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mIvBack.setOnClickListener(this);
        mTxtRight = findViewById(R.id.txt_right);
        mTxtRight.setOnClickListener(this);
        mTvPaymentTime = findViewById(R.id.tv_payment_time);
        mTvPaymentTime.setOnClickListener(this);
        mGvButton = findViewById(R.id.gv_button);
        //支付凭证
        mRecyclerViewOne = findViewById(R.id.recycler_view_one);
        mUploadDataAdapterOne = new UploadDataAdapter(this);
        // Three columns, so voucher files wrap onto a new row after every third item.
        mRecyclerViewOne.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewOne.setAdapter(mUploadDataAdapterOne);
        mUploadDataAdapterOne.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // Adapter positions run one ahead of fileListOne indices, so deleting at position
                // 3 removes list index 2.
                fileListOne.remove(position - 1);
                mUploadDataAdapterOne.replaceData(fileListOne);
            }

            @Override
            public void onClick(int position) {
                HarvestFileModel fileModel = mUploadDataAdapterOne.getItem(position);
                // An entry with an empty path acts as the add slot and opens the picker; otherwise
                // image names open full-screen and any other file goes to FileOpenUtil.
                if (TextUtils.isEmpty(fileModel.getPath())) {
                    uploadLaunch();
                } else {
                    if (CommonUtil.isImageFile(fileModel.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", fileModel.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(GranaryPaymentVoucherActivity.this, fileModel.getPath(), 2);
                    }
                }
            }
        });
    }

    /**
     * Loads the record by tableCode and pkValue, fills the time field and voucher list, and starts
     * loadWfInfo once paymentModel is set.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_ZFXX");
        map.put("pkValue", pkValue);
        ApiService.createUserService().getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The response is round-tripped through JSON twice: once into the typed
                        // model used for display and workflow ids, once into a raw Map that
                        // becomes the save request.
                        paymentModel = gson.fromJson(gson.toJson(o), AcquisitionPaymentModel.class);
                        loadWfInfo();
                        mRequestMap = gson.fromJson(gson.toJson(o), Map.class);
                        mTvPaymentTime.setText(paymentModel.getZFXX_ZFSJ());
                        // The voucher list is only replaced when ZFXX_ZFPZ has text; otherwise
                        // fileListOne keeps its current, initially empty, list.
                        if (!TextUtils.isEmpty(paymentModel.getZFXX_ZFPZ())) {
                            // The parsed list replaces the field object, so later uploads and
                            // deletes act on the list built from the record.
                            fileListOne = CommonUtil.getOnlyOneFile(paymentModel.getZFXX_ZFPZ());
                            mUploadDataAdapterOne.replaceData(fileListOne);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Dispatches the three clickable header and field views by id; any other id does nothing.
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_payment_time) {
            try {
                // If the picker setup throws ParseException it is only logged, and the time text
                // stays as it was.
                CommonUtil.initTimePicker2(this, "支付时间", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Stored as text in yyyy-MM-dd HH:mm:ss form; getCreateData sends that
                        // text unchanged as ZFXX_ZFSJ.
                        mTvPaymentTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd HH:mm:ss"));
                    }
                });
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (id == R.id.txt_right) {
            // Passes the same extras on, so the detail screen gets the same contract_id and title.
            startActivity(AcquisitionPaymentDetailActivity.class, getIntent().getExtras());
        }
    }

    private void uploadLaunch() {
        // A new dialog is built on each add tap and kept in the field so onActivityResult can
        // forward camera and gallery results to it; at most nine images can be selected.
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, null).builder().setSelectLimit(9)
                .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                    @Override
                    public void onPhoto(File file, Uri uri, Bitmap headPortrait) {
                        //单拍照上传
                        uploadSimpleFile(file);
                    }

                    @Override
                    public void onPhoto(ArrayList<ImageItem> image) {
                        // Whatever images were selected, this path opens the system chooser for
                        // any file type; the result comes back through the launcher registered in
                        // onInit.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
                        registerForActivityResult.launch(intent);
                    }
                });
        mSelectManyPhotoDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results to the photo dialog; if no dialog has been built yet the resulting
        // exception is caught and only logged.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * @param type 1-保存 2-提交
     */
    private void getCreateData(int type) {
        // Both checks stop before any request; files are checked first, so with neither set only
        // the voucher toast appears. Type 1 saves and closes, type 2 saves and then starts the
        // submit review.
        if (CommonUtil.isEmpty(fileListOne)) {
            ToastUtils.showShortToast(this, "请上传支付凭证");
            return;
        }
        if (TextUtils.isEmpty(mTvPaymentTime.getText().toString().trim())) {
            ToastUtils.showShortToast(this, "请选择支付时间");
            return;
        }
        // Only these keys are overwritten; all other record fields from getDetail are sent back as
        // loaded.
        mRequestMap.put("funcCode", "NYYWXT_ZFXX");
        mRequestMap.put("tableCode", "NYYWXT_ZFXX");
        mRequestMap.put("ZFXX_ZFPZ", new Gson().toJson(fileListOne));
        mRequestMap.put("ZFXX_ZFSJ", mTvPaymentTime.getText().toString().trim());

        // The codeGenFieldInfo value is a fixed JSON string sent unchanged with every save and
        // submit.
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"ZFXX_BHAO\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYYWXTSGZF\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"1\",\"bc\":1,\"zq\":\"WEEK\"}],\"funcId\":\"cHFtKjLl62ItwL5ZEFk\",\"funcCode\":\"NYYWXT_ZFXX\",\"funcName\":\"\\u652f\\u4ed8\\u4fe1\\u606f\",\"tableCode\":\"NYYWXT_ZFXX\"}]");
        ApiService.createUserService().doUpdate(mRequestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            // This local model, parsed from the save response, shadows the field,
                            // so the submit step uses the ids the save just returned.
                            AcquisitionPaymentModel paymentModel = gson.fromJson(gson.toJson(resultModel.obj), AcquisitionPaymentModel.class);
                            // Listeners get create_acquisition_payment after both save and submit
                            // succeed, before the screen closes or the review dialog opens.
                            EventBus.getDefault().post(new MessageEvent("create_acquisition_payment"));
                            if (type == 1) {
                                finish();
                            } else {
                                loadTaskAssgine(paymentModel);
                            }
                        } else {
                            // A failed save shows the server message only when one is present; it
                            // uses the application context.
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
     * @Description 获取审核/审批信息
     */
    private void loadWfInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_ZFXX");
        map.put("pkValue", pkValue);
        ApiService.createUserService().loadWfInfo(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(o), AuditInfoModel.class);

                        // An unsuccessful response shows a toast and leaves the grid without
                        // buttons.
                        if (auditInfoModel.isSuccess()) {
                            List<String> buttonData = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(buttonData)) {
                                // Save is prepended so it always comes first; for btns
                                // ["wfSubmitBtn","wfPromptBtn"] the grid shows three items. Null
                                // or empty btns leave the grid unwired.
                                buttonData.add(0, "保存");
                                ButtonAdapter adapter = new ButtonAdapter(GranaryPaymentVoucherActivity.this, buttonData);
                                // Columns equal the adapter's item count, so the buttons form a
                                // single row.
                                mGvButton.setNumColumns(adapter.getCount());
                                mGvButton.setAdapter(adapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            }
                        } else {
                            ToastUtils.showShortToast(GranaryPaymentVoucherActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Maps each button code from loadWfInfo, plus the local save label, to its action; non-String
     * items and unknown codes are ignored.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object object = parent.getItemAtPosition(position);
            if (object instanceof String) {
                String value = (String) object;
                switch (value) {
                    case "保存": //保存
                        getCreateData(1);
                        break;
                    case "wfSubmitBtn": //提交
                        getCreateData(2);
                        break;
                    case "wfReturnBtn": //退回
                        // Arguments are the submitType sent to completeTask, the dialog's button
                        // label, and the default opinion text shown in it.
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfRejectBtn": //驳回
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfBackBtn": //取回
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfPromptBtn": //催办
                        urge();
                        break;
                }
            }
        }
    };

    private void urge() {
        // Recipients are always the pre-approvers stored on paymentModel; only the text typed in
        // the dialog goes into promptContext.
        new UrgeUserDialog(this).builder()
                .setPeopleTxt(paymentModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String peopleId, String txt) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("pdid", paymentModel.getSY_PDID());
                        map.put("piid", paymentModel.getSY_PIID());
                        // Both prompt channels are requested on every urge.
                        map.put("promptType", "DWR,EMAIL");
                        map.put("promptContext", txt);
                        map.put("userNames", paymentModel.getSY_PREAPPROVUSERNAMES());
                        map.put("userIds", paymentModel.getSY_PREAPPROVUSERS());
                        doPrompt(map);
                    }
                }).show();
    }

    private void doPrompt(Map<String, Object> map) {
        ApiService.createUserService().doPrompt(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // On success the server's obj is shown as text; an unsuccessful result
                        // shows nothing here.
                        if (resultModel.success) {
                            ToastUtils.showShortToast(GranaryPaymentVoucherActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Builds the fixed part of the request now; taskId, task name, comment and submitType are
     * added only when the user confirms, then completeTask runs with type 2, whose success toast
     * reads 操作成功.
     */
    private void returnOrRetrieveDialog(String type, String buttonName, String mindComments) {
        Map<String, Object> requestMap = new HashMap<>();
        // No target task is named for return, reject or withdraw, so the key is sent empty.
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", paymentModel.getSY_PDID());
        requestMap.put("piid", paymentModel.getSY_PIID());
        requestMap.put("beanId", paymentModel.getNYYWXT_ZFXX_ID());

        new ReviewProcessDialog(this).builder()
                .setConfig(buttonName)
                .setReturnData(auditInfoModel.getObj().getTaskName(), mindComments)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String pId, String text) {
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", text);
                        requestMap.put("submitType", type);
                        completeTask(requestMap, 2);
                    }
                }).show();
    }

    private void loadTaskAssgine(AcquisitionPaymentModel paymentModel) {
        Map<String, Object> map = new HashMap<>();
        // Submit always targets the 结束 task. The taskId set here from SY_CURRENTTASK is later
        // replaced in reviewProcessDialog by the id from auditInfoModel.
        map.put("targerTaskName", "结束");
        map.put("taskId", paymentModel.getSY_CURRENTTASK());
        map.put("pdid", paymentModel.getSY_PDID());
        map.put("piid", paymentModel.getSY_PIID());
        map.put("beanId", paymentModel.getNYYWXT_ZFXX_ID());
        reviewProcessDialog(null, map);
    }

    /**
     * Uses the first entry of reviewList when it has one; the only caller here passes null, so the
     * dialog gets a null model.
     */
    private void reviewProcessDialog(List<ReviewProcessModel> reviewList, Map<String, Object> requestMap) {
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(reviewList)) {
            reviewProcessModel = reviewList.get(0);
        }
        new ReviewProcessDialog(this)
                .builder()
                .setConfig("审核")
                .setReviewProcessData(reviewProcessModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String pId, String text) {
                        // Order matters: taskId and task name are written first, then the dialog's
                        // map may overwrite any key, and submitType is written last, so it is
                        // always to_submit.
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", text);
                        requestMap.putAll(map);
                        requestMap.put("submitType", "to_submit");
                        completeTask(requestMap, 1);
                    }
                })
                .show();
    }

    /**
     * Completes the current workflow task; type 1 shows 审核成功 and type 2 shows 操作成功 on success.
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
                        // The server message is shown even on success, so a successful call shows
                        // two toasts in a row.
                        ToastUtils.showShortToast(GranaryPaymentVoucherActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(GranaryPaymentVoucherActivity.this, type == 1 ? "审核成功" : "操作成功");
                            // Listeners get the approval event and the screen closes only on
                            // success; on failure the user stays to retry.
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
     * Uploads one file as a multipart form and, on success, appends the returned entry to
     * fileListOne and refreshes the grid.
     */
    private void uploadSimpleFile(File file) {
        // No extra form fields are sent, so this map stays empty.
        HashMap<String, RequestBody> bodyParams = new HashMap<>();
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Every file is sent with the text/plain media type, whatever its real kind.
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("text/plain"));
        // The server receives the file under the form field name files, with its local file name.
        multipartBuilder.addFormDataPart("files", file.getName(), requestBody);
        List<MultipartBody.Part> parts = multipartBuilder.build().parts();
        ApiService.createUserService().fileUpload(bodyParams, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        dialog.dismiss();
                        if (resultModel.success) {
                            // Only the first returned entry is used, as one file is sent per
                            // request.
                            List<UploadPicModel> list = new Gson().fromJson(gson.toJson(resultModel.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                            }.getType());
                            UploadPicModel uploadPicModel = list.get(0);
                            HarvestFileModel fileModel = new HarvestFileModel();
                            // fileKey fills both id and path; a non-empty path makes a tap open
                            // the file instead of the picker.
                            fileModel.setId(uploadPicModel.getFileKey());
                            fileModel.setPath(uploadPicModel.getFileKey());
                            fileModel.setName(uploadPicModel.getRelName());
                            fileListOne.add(fileModel);
                            mUploadDataAdapterOne.replaceData(fileListOne);
                        } else {
                            ToastUtils.showShortToast(GranaryPaymentVoucherActivity.this, "上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Dismissed on error too, so a failed upload does not leave the progress
                        // dialog showing.
                        dialog.dismiss();
                    }
                });
    }
}
