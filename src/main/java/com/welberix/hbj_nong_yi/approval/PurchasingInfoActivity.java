/*
 * Shows one package-order purchasing record for review, lets the user attach a purchase-order file
 * to it, and runs the workflow actions that the server offers for it. onInit reads the record key
 * from the intent extras, registers the file-picker launcher and calls getDetail. getDetail fills
 * the form and then calls loadWfInfo, which builds the action buttons. mRequestMap holds the
 * record fields loaded by getDetail; uploading or clearing the attachment edits its TCDG_CGD
 * entry, and getCreateData sends the map back. Submitting chains doUpdate, loadTaskAssgine, a
 * review dialog and completeTask, and getDetail then reloads everything; reject, return and
 * withdraw go straight from a dialog to completeTask.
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
import com.welberix.hbj_nong_yi.bean.PackageOrderModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.land.PackageOrderDetailActivity;
import com.welberix.hbj_nong_yi.widget.DemoGridView;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.SelectManyPhotoDialog;
import com.welberix.hbj_nong_yi.widget.UrgeUserDialog;
import com.welberix.hbj_nong_yi.widget.UriUtil;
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

public class PurchasingInfoActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private ImageView mIvDelPurchaseOrder;
    private TextView mTvPurchaseOrder;
    private TextView mTxtRight;
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    private DemoGridView mGvButton;
    /**
     * Record key taken from the "package_order_id" extra; getDetail and loadWfInfo both send it as
     * pkValue. It stays null when the intent has no extras.
     */
    private String pkValue;
    /**
     * Replaced by each getDetail response. urge and returnOrRetrieveDialog read it, which works
     * because their buttons only exist after loadWfInfo, and loadWfInfo is only called once this
     * has been set.
     */
    private PackageOrderModel orderModel;
    /**
     * Set by loadWfInfo; gives the task id, task names and button list used by every completeTask
     * request.
     */
    private AuditInfoModel auditInfoModel;
    // 进度对话框
    private LoadDialog dialog;
    /**
     * Starts empty and is replaced by the full record map on each getDetail response, so the
     * attachment edits below only last until the next reload.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    /**
     * 主动获取用户选择数据
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_purchasing_info;
    }

    @Override
    protected void onInit() {
        initView();
        // Progress dialog shown only before a picker upload; uploadSimpleFile's callbacks dismiss
        // it on success, failure and error.
        dialog = new LoadDialog.Builder(this)
                .setCancelable(true)
                .setCancelOutside(true)
                .setMessage("上传中...")
                .create();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            pkValue = extras.getString("package_order_id");
            String title = extras.getString("title");
            mTvHeading.setText(title + "审核");
        }
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");
        // The launcher is registered here during onInit because AndroidX only allows registration
        // before the activity is started. The returned content Uri is turned into a file path by
        // UriUtil; an empty path shows a toast and nothing is uploaded.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data == null)
                            return;
                        // 根据返回的数据处理
                        String path = UriUtil.getPath(this, data.getData());
                        if (!TextUtils.isEmpty(path)) {
                            dialog.show();
                            uploadSimpleFile(new File(path));
                        } else
                            ToastUtils.showShortToast(this, "文件路径获取失败");
                    }
                });
        // Called last so that the views, the progress dialog and the launcher all exist before any
        // response arrives.
        getDetail();
    }

    /**
     * Loads the record by table code and key. The untyped response is turned back into JSON and
     * parsed twice: once into PackageOrderModel for display, and once into a plain Map that
     * becomes the body for the later save.
     */
    private void getDetail() {
        Map<String, Object> request = new HashMap<>();
        request.put("tableCode", "NYYWXT_TCDG");
        request.put("pkValue", pkValue);
        ApiService.createUserService().getInfoById(request).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object resultModel) {
                Gson gson = new Gson();
                orderModel = gson.fromJson(gson.toJson(resultModel), PackageOrderModel.class);
                if (!TextUtils.isEmpty(orderModel.getTCDG_CGD())) {
                    // TCDG_CGD is stored as "name*key", the format uploadSimpleFile writes. The
                    // star is escaped because split takes a regex, and only the name is shown, so
                    // "order.pdf*k1" displays "order.pdf".
                    String[] strings = orderModel.getTCDG_CGD().split("\\*");
                    mTvPurchaseOrder.setText(strings[0]);
                    // The delete icon marks that an attachment is present; onClick uses the shown
                    // text, not this icon, to decide what a tap does.
                    mIvDelPurchaseOrder.setImageResource(R.mipmap.ic_img_delete);
                }
                loadWfInfo();
                // Gson reads untyped JSON numbers into a Map as Double, so numeric fields go back
                // to doUpdate in that form.
                mRequestMap = gson.fromJson(gson.toJson(resultModel), Map.class);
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
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_purchase_order:
                // 选择上传附件
                uploadLaunch();
                break;
            case R.id.txt_right:
                // Opens the record's detail screen with the same extras this screen received.
                startActivity(PackageOrderDetailActivity.class, getIntent().getExtras());
                break;
            case R.id.iv_del_purchase_order:
                // 无附件时选择上传，有附件时删除
                if (TextUtils.isEmpty(mTvPurchaseOrder.getText().toString().trim())) {
                    uploadLaunch();
                } else {
                    mTvPurchaseOrder.setText("");
                    mIvDelPurchaseOrder.setImageResource(R.mipmap.icon_drop_down);
                    mRequestMap.put("TCDG_CGD", "");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the photo dialog with a limit of 9. A camera capture is uploaded directly, without
     * showing the progress dialog. The gallery callback ignores the images it receives and opens
     * the system picker for any file type instead; that result comes back through the launcher
     * registered in onInit.
     */
    private void uploadLaunch() {
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, null).builder()
                .setSelectLimit(9)
                .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {

                    @Override
                    public void onPhoto(File captureFile, Uri captureUri, Bitmap captureBitmap) {
                        uploadSimpleFile(captureFile);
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
     * Passes results on to the photo dialog, which handles camera captures. If no dialog has been
     * created yet, the call throws and the exception is only printed.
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
     * Buttons are matched by label: the server's button codes plus the "保存" label that loadWfInfo
     * adds. Any other label is ignored.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object itemAtPosition = parent.getItemAtPosition(position);
            if (itemAtPosition instanceof String) {
                switch ((String) itemAtPosition) {
                    case "wfSubmitBtn":
                    case "保存":
                        // "保存" saves with type 1, which closes the screen after saving;
                        // "wfSubmitBtn" uses type 2, which continues into the approval steps.
                        getCreateData(itemAtPosition.equals("保存") ? 1 : 2);
                        break;
                    case "wfRejectBtn":
                        // 驳回
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfReturnBtn":
                        // 退回
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfPromptBtn":
                        // 催办
                        urge();
                        break;
                    case "wfBackBtn":
                        // 取回
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                }
            }
        }
    };

    /**
     * Saves the whole record map through doUpdate, but only when an attachment name is shown. On
     * success it posts an "approval" event so that other screens can refresh, then either finishes
     * (type 1) or starts the submit chain (type 2). On failure it shows the server message, if
     * there is one.
     */
    private void getCreateData(int type) {
        if (TextUtils.isEmpty(mTvPurchaseOrder.getText().toString().trim())) {
            ToastUtils.showShortToast(this, "请上传采购单");
            return;
        }
        mRequestMap.put("funcCode", "NYYWXT_TCDG");
        mRequestMap.put("tableCode", "NYYWXT_TCDG");
        //noinspection SpellCheckingInspection
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"TCDG_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"TCDG\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":3,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"sdPtwPwvMRu0NAD2IZJ\",\"funcCode\":\"NYYWXT_TCDG\",\"funcName\":\"\\u5957\\u9910\\u8ba2\\u8d2d\",\"tableCode\":\"NYYWXT_TCDG\"},{\"code\":\"TCDG_CGBH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"TCDGCGD\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"2500\",\"bc\":1,\"zq\":\"WEEK\",\"\":\"\"}],\"funcId\":\"sdPtwPwvMRu0NAD2IZJ\",\"funcCode\":\"NYYWXT_TCDG\",\"funcName\":\"\\u5957\\u9910\\u8ba2\\u8d2d\",\"tableCode\":\"NYYWXT_TCDG\"},{\"code\":\"TCDG_RKBH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"TCDGRKD\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"5000\",\"bc\":1,\"zq\":\"DAY\",\"\":\"\"}],\"funcId\":\"sdPtwPwvMRu0NAD2IZJ\",\"funcCode\":\"NYYWXT_TCDG\",\"funcName\":\"\\u5957\\u9910\\u8ba2\\u8d2d\",\"tableCode\":\"NYYWXT_TCDG\"},{\"code\":\"TCDG_ZFBH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"TCDG\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"7500\",\"bc\":1,\"zq\":\"WEEK\"}],\"funcId\":\"sdPtwPwvMRu0NAD2IZJ\",\"funcCode\":\"NYYWXT_TCDG\",\"funcName\":\"\\u5957\\u9910\\u8ba2\\u8d2d\",\"tableCode\":\"NYYWXT_TCDG\"}]");
        ApiService.createUserService().doUpdate(mRequestMap).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object resultModel) {
                Gson gson = new Gson();
                ResultModel result = gson.fromJson(gson.toJson(resultModel), ResultModel.class);
                if (result.success) {
                    // This local parse of the saved record returned in obj hides the field of the
                    // same name; the field keeps what getDetail loaded.
                    PackageOrderModel orderModel = gson.fromJson(gson.toJson(result.obj), PackageOrderModel.class);
                    EventBus.getDefault().post(new MessageEvent("approval"));
                    if (type == 1) {
                        // 保存
                        finish();
                    } else {
                        // 提交
                        loadTaskAssgine(orderModel);
                    }
                } else {
                    if (!TextUtils.isEmpty(result.message))
                        ToastUtils.showShortToast(BCApplication.getApplication(), result.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Fetches the workflow state for the same table and key. On success, "保存" is put first in the
     * server's button list and the grid is rebuilt. When that list is empty there are no buttons
     * at all, not even save. A response that is not a success only shows a toast.
     */
    private void loadWfInfo() {
        Map<String, Object> request = new HashMap<>();
        request.put("tableCode", "NYYWXT_TCDG");
        request.put("pkValue", pkValue);
        ApiService.createUserService().loadWfInfo(request).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {

            @Override
            public void onNext(Object resultModel) {
                Gson gson = new Gson();
                auditInfoModel = gson.fromJson(gson.toJson(resultModel), AuditInfoModel.class);
                if (auditInfoModel.isSuccess()) {
                    List<String> btnList = auditInfoModel.getObj().getBtns();
                    if (!CommonUtil.isEmpty(btnList)) {
                        btnList.add(0, "保存");
                        ButtonAdapter adapter = new ButtonAdapter(PurchasingInfoActivity.this, btnList);
                        // One column per button keeps them all on one row; for example, three
                        // server buttons plus save give four columns.
                        mGvButton.setNumColumns(adapter.getCount());
                        mGvButton.setAdapter(adapter);
                        mGvButton.setOnItemClickListener(mOnItemClickListener);
                    } else {
                        mGvButton.setAdapter(null);
                        mGvButton.setOnItemClickListener(null);
                    }
                } else
                    ToastUtils.showShortToast(PurchasingInfoActivity.this, "审核信息异常");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 催办
     */
    private void urge() {
        // 催办 - 人弹框
        new UrgeUserDialog(this).builder()
                .setPeopleTxt(orderModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener((tvPeople, promptText) -> {
                    Map<String, Object> request = new HashMap<>();
                    request.put("pdid", orderModel.getSY_PDID());
                    request.put("piid", orderModel.getSY_PIID());
                    request.put("promptType", "DWR,EMAIL");
                    request.put("promptContext", promptText);
                    request.put("userNames", orderModel.getSY_PREAPPROVUSERNAMES());
                    request.put("userIds", orderModel.getSY_PREAPPROVUSERS());
                    doPrompt(request);
                }).show();
    }

    /**
     * Sends the reminder. On success the text of obj is shown as a toast; a response that is not a
     * success shows nothing here.
     */
    private void doPrompt(Map<String, Object> request) {
        ApiService.createUserService().doPrompt(request).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object resultModel) {
                Gson gson = new Gson();
                ResultModel result = gson.fromJson(gson.toJson(resultModel), ResultModel.class);
                if (result.success) {
                    ToastUtils.showShortToast(PurchasingInfoActivity.this, result.obj.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 退回/取回
     */
    private void returnOrRetrieveDialog(String submitType, String dialogConfig, String opinion) {
        Map<String, Object> request = new HashMap<>();
        request.put("targerTaskName", "");
        request.put("pdid", orderModel.getSY_PDID());
        request.put("piid", orderModel.getSY_PIID());
        request.put("beanId", orderModel.getNYYWXT_TCDG_ID());
        new ReviewProcessDialog(this).builder().setConfig(dialogConfig).setReturnData(auditInfoModel.getObj().getTaskName(), opinion).setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> requestMap, String audit, String des) {
                request.put("taskId", auditInfoModel.getObj().getTaskId());
                request.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                request.put("submitComments", des);
                request.put("submitType", submitType);
                completeTask(request, 2);
            }
        }).show();
    }

    /**
     * 获取审核流程人员
     */
    private void loadTaskAssgine(PackageOrderModel orderModel) {
        // 请求入参
        Map<String, Object> request = new HashMap<>();
        String targerTaskName = "";
        // 入库状态下一个环节：入库，不是入库状态下一个环节：经理审核
        if ("1".equals(orderModel.getTCDG_DGMS_CODE())) {
            targerTaskName = "入库";
        } else {
            targerTaskName = "经理审核";
        }
        request.put("targerTaskName", targerTaskName);
        // This taskId comes from the saved record; reviewProcessDialog later replaces it with the
        // one from auditInfoModel.
        request.put("taskId", orderModel.getSY_CURRENTTASK());
        request.put("pdid", orderModel.getSY_PDID());
        request.put("piid", orderModel.getSY_PIID());
        request.put("beanId", orderModel.getNYYWXT_TCDG_ID());
        ApiService.createUserService().loadTaskAssgine(request).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {

            @Override
            public void onNext(Object resultModel) {
                Gson gson = new Gson();
                try {
                    // A successful response is a list of candidates. If it cannot be parsed as
                    // one, it is read as a ResultModel and its message is shown instead.
                    List<ReviewProcessModel> reviewProcessModels = gson.fromJson(gson.toJson(resultModel), new TypeToken<ArrayList<ReviewProcessModel>>() {
                    }.getType());
                    reviewProcessDialog(reviewProcessModels, request);
                } catch (Exception e) {
                    ResultModel result = new Gson().fromJson(gson.toJson(resultModel), ResultModel.class);
                    ToastUtils.showShortToast(PurchasingInfoActivity.this, result.message);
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
     */
    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModels, Map<String, Object> request) {
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(reviewProcessModels))
            reviewProcessModel = reviewProcessModels.get(0);
        new ReviewProcessDialog(this).builder().setConfig("审核").setReviewProcessData(reviewProcessModel, "结束").setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> map, String audit, String des) {
                request.put("taskId", auditInfoModel.getObj().getTaskId());
                request.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                request.put("submitComments", des);
                // The dialog's entries are added after the task fields and so replace any keys
                // with the same names; submitType is written last, so it is always "to_submit".
                request.putAll(map);
                request.put("submitType", "to_submit");
                completeTask(request, 1);
            }
        }).show();
    }

    /**
     * 提交
     */
    private void completeTask(Map<String, Object> request, int type) {
        ApiService.createUserService().completeTask(request).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object resultModel) {
                Gson gson = new Gson();
                ResultModel result = gson.fromJson(gson.toJson(resultModel), ResultModel.class);
                ToastUtils.showShortToast(PurchasingInfoActivity.this, result.message);
                if (result.success) {
                    ToastUtils.showShortToast(PurchasingInfoActivity.this, type == 1 ? "审核成功" : "操作成功");
                    EventBus.getDefault().post(new MessageEvent("approval"));
                    getDetail();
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
     *
     * @param file 文件对象
     */
    private void uploadSimpleFile(File file) {
        HashMap<String, RequestBody> map = new HashMap<>();
// 创建 RequestBody，用于封装构建RequestBody
        MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
// 组装 文件参数
        RequestBody requestFile = RequestBody
                .create(file, MediaType
                        .parse("text/plain"));
        multipartBody.addFormDataPart("files", file.getName(), requestFile);
// 创建 参数 的Part
        List<MultipartBody.Part> imageParts = multipartBody.build().parts();
        ApiService.createUserService().fileUpload(map, imageParts).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers()).subscribe(new CommonObserver<Object>(this) {
            @Override
            public void onNext(Object resultModel) {
                Gson gson = new Gson();
                ResultModel result = gson.fromJson(gson.toJson(resultModel), ResultModel.class);
                // Dismissed before the result is checked, so that a failed upload also closes the
                // progress dialog.
                dialog.dismiss();
                if (result.success) {
                    // Only the first uploaded entry is used.
                    UploadPicModel uploadPicModel = ((List<UploadPicModel>) new Gson().fromJson(gson.toJson(result.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                    }.getType())).get(0);
                    HarvestFileModel fileModel = new HarvestFileModel();
                    fileModel.setId(uploadPicModel.getFileKey());
                    fileModel.setPath(uploadPicModel.getFileKey());
                    fileModel.setName(uploadPicModel.getRelName());
                    mTvPurchaseOrder.setText(uploadPicModel.getRelName());
                    // Stored as "relName*fileKey", the form getDetail splits on; for example
                    // "order.pdf" with key "k1" becomes "order.pdf*k1".
                    mRequestMap.put("TCDG_CGD", uploadPicModel.getRelName() + "*" + uploadPicModel.getFileKey());
                    mIvDelPurchaseOrder.setImageResource(R.mipmap.ic_img_delete);
                } else
                    ToastUtils.showShortToast(PurchasingInfoActivity.this, "上传失败");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        });
    }

}
