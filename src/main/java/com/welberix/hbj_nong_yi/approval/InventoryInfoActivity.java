/*
 * Shows one package-order record for review, lets the user attach a single stock-in document
 * (入库单), and drives the record's approval workflow on the server. onInit reads the record id from
 * the intent extras. getDetail then loads the record and calls loadWfInfo, which builds the action
 * button grid from the buttons the server allows. mRequestMap holds the whole record as a map and
 * is the body sent back on save; uploads and the delete icon edit its TCDG_RKD entry. Save and
 * submit go through getCreateData, and submit, reject, return and withdraw end in completeTask,
 * which reloads the record when it succeeds.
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

/**
 * 套餐订购信息
 */
public class InventoryInfoActivity extends BaseActivity implements android.view.View.OnClickListener {


    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private ImageView mIvBack;

    /**
     * Primary key of the record, read from the package_order_id extra. getDetail and loadWfInfo
     * both send it as pkValue with the same table code. It stays null when the intent carries no
     * extras.
     */
    private String pkValue;
    private TextView mTvPurchaseOrderTips;
    private TextView mTvPurchaseOrder;
    private ImageView mIvDelPurchaseOrder;
    /**
     * A new instance is built by each uploadLaunch call. onActivityResult forwards results to
     * whichever instance was built last, and the field is null until the first upload is started.
     */
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    /**
     * Progress dialog shown before a file-picker upload. uploadSimpleFile dismisses it in both its
     * success and error callbacks.
     */
    private LoadDialog dialog;
    /**
     * Launcher for the system document picker. It is registered once in onInit, so it already
     * exists when uploadLaunch launches it.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;
    private DemoGridView mGvButton;
    /**
     * Starts as an empty map so the delete icon and uploads have somewhere to write before the
     * record loads. getDetail later replaces it with the full record, and getCreateData sends it
     * to doUpdate.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    /**
     * Typed copy of the loaded record. urge and returnOrRetrieveDialog read workflow ids such as
     * SY_PDID and SY_PIID from it, so those actions need getDetail to have completed.
     */
    private PackageOrderModel orderModel;
    /**
     * Workflow state from loadWfInfo. Its task id and task names are read when a review dialog is
     * confirmed, not when it is opened.
     */
    private AuditInfoModel auditInfoModel;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_purchasing_info;
    }

    @Override
    protected void onInit() {
        initView();
        dialog = new LoadDialog.Builder(this)
                .setCancelable(true)
                .setCancelOutside(true)
                .setMessage("上传中...")
                .create();


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pkValue = bundle.getString("package_order_id");
            String title = bundle.getString("title");
            // The heading is the passed title followed by 审核. Without extras the heading keeps its
            // layout text.
            mTvHeading.setText(title + "审核");
        }

        // The right-hand header text opens the pending-review detail page; see the txt_right case
        // in onClick.
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");
        // Handles the document picker's result. It turns the returned content Uri into a file path
        // and uploads that file.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // -1 is Activity.RESULT_OK, so a cancelled pick (result code 0) does nothing.
            if (result.getResultCode() == -1 /*判断是否选择了数据*/) {
                Intent data = result.getData();
                if (data == null) { // 是否选择了数据
                    return;
                }

                // An empty path means the Uri could not be mapped to a file. The user then gets a
                // toast and nothing is uploaded.
                String real_path = UriUtil.getPath(InventoryInfoActivity.this, data.getData());

                if (!TextUtils.isEmpty(real_path)) {
                    // The progress dialog opens here, and uploadSimpleFile's callbacks close it.
                    dialog.show();
                    uploadSimpleFile(new File(real_path));
                } else {
                    ToastUtils.showShortToast(InventoryInfoActivity.this, "文件路径获取失败");
                }
            }
        });
        // Runs last, after the views, the dialog and the launcher are ready.
        getDetail();
    }

    /**
     * Loads the record by table code and pkValue. It fills the stock-in display, starts loading
     * the workflow info, and replaces mRequestMap with the record.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_TCDG");
        map.put("pkValue", pkValue);
        ApiService.createUserService()
                .getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The response arrives as an untyped Object, so it is written back to JSON
                        // and parsed again into the typed model.
                        orderModel = gson.fromJson(gson.toJson(o), PackageOrderModel.class);
                        // 入库单保存格式为 文件名*文件key
                        if (!TextUtils.isEmpty(orderModel.getTCDG_RKD())) {
                            // The split argument is escaped because * is a regex metacharacter.
                            // For example, "report.pdf*k1" shows "report.pdf", and the key after
                            // the star is not displayed.
                            String[] split = orderModel.getTCDG_RKD().split("\\*");
                            mTvPurchaseOrder.setText(split[0]);
                            // A stored document switches the icon to delete; onClick tells the two
                            // roles apart by whether the text is empty.
                            mIvDelPurchaseOrder.setImageResource(R.mipmap.ic_img_delete);
                        }

                        // Called only from here, so the button grid is built only after the record
                        // has arrived.
                        loadWfInfo();
                        // Any TCDG_RKD value written before this point is overwritten by the
                        // server copy. Because Gson parses into an untyped Map, numeric fields
                        // become Double values.
                        mRequestMap = gson.fromJson(gson.toJson(o), Map.class);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Binds the views and makes this activity the click listener for back, the document text, the
     * header text and the delete icon. The grid's item listener is attached later, in loadWfInfo.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvPurchaseOrder = findViewById(R.id.tv_purchase_order);
        mIvBack.setOnClickListener(this);
        mTvPurchaseOrder.setOnClickListener(this);
        mTxtRight = findViewById(R.id.txt_right);
        mTxtRight.setOnClickListener(this);
        mTvPurchaseOrderTips = findViewById(R.id.tv_purchase_order_tips);
        // Relabels the shared layout's field as the stock-in document (入库单) and sets the upload
        // hint.
        mTvPurchaseOrderTips.setText("入库单");
        mTvPurchaseOrder.setHint("请上传入库单");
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
            case R.id.iv_del_purchase_order:
                // The icon has two roles. While no document is shown it opens the upload dialog;
                // otherwise it clears the document.
                if (TextUtils.isEmpty(mTvPurchaseOrder.getText().toString().trim())) {
                    uploadLaunch();
                } else {
                    mTvPurchaseOrder.setText("");
                    mIvDelPurchaseOrder.setImageResource(R.mipmap.icon_drop_down);
                    // The key is set to an empty string rather than removed. getCreateData refuses
                    // to save while the text is empty, so a new file must be uploaded before
                    // saving again.
                    mRequestMap.put("TCDG_RKD", "");
                }
                break;
            case R.id.txt_right://待审核
                // Forwards this screen's own extras, including package_order_id, to the detail
                // page.
                startActivity(PackageOrderDetailActivity.class, getIntent().getExtras());
                break;
            case R.id.tv_purchase_order:
                uploadLaunch();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a fresh picker dialog on each call. The single-file callback uploads that file at
     * once. The list callback opens the system document picker instead, and its result comes back
     * through the launcher registered in onInit.
     */
    private void uploadLaunch() {
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(InventoryInfoActivity.this, null).builder()
                .setSelectLimit(9)
                .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                    @Override
                    public void onPhoto(File file, Uri uri, Bitmap photo) {
                        uploadSimpleFile(file);
                    }

                    @Override
                    public void onPhoto(ArrayList<ImageItem> images) {
                        Intent intent1 = new Intent(Intent.ACTION_GET_CONTENT);
                        intent1.addCategory(Intent.CATEGORY_OPENABLE);
                        intent1.setType("*/*");

                        // 获取选择文件的返回结果，代替startActivityForResult
                        registerForActivityResult.launch(intent1);
                    }
                });
        mSelectManyPhotoDialog.show();
    }

    /**
     * Passes results from activities started by the picker dialog back to it. The try/catch also
     * absorbs the exception thrown when no dialog has been created yet.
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
     * Saves the record. flag 1 saves and then closes the screen; any other value, 2 from the
     * submit button, saves and then starts the workflow for the saved record. Nothing is sent
     * while no stock-in document is shown.
     */
    private void getCreateData(final int flag) {
        if (TextUtils.isEmpty(mTvPurchaseOrder.getText().toString().trim())) {
            ToastUtils.showShortToast(this, "请上传入库单");
            return;
        }
        // Adds the function and table codes to the record map so doUpdate knows which table the
        // map belongs to.
        mRequestMap.put("funcCode", "NYYWXT_TCDG");
        mRequestMap.put("tableCode", "NYYWXT_TCDG");
        // A fixed JSON configuration string that is passed through unchanged as codeGenFieldInfo.
        // The client never reads it.
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"TCDG_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"TCDG\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":3,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"sdPtwPwvMRu0NAD2IZJ\",\"funcCode\":\"NYYWXT_TCDG\",\"funcName\":\"\\u5957\\u9910\\u8ba2\\u8d2d\",\"tableCode\":\"NYYWXT_TCDG\"},{\"code\":\"TCDG_CGBH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"TCDGCGD\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"2500\",\"bc\":1,\"zq\":\"WEEK\",\"\":\"\"}],\"funcId\":\"sdPtwPwvMRu0NAD2IZJ\",\"funcCode\":\"NYYWXT_TCDG\",\"funcName\":\"\\u5957\\u9910\\u8ba2\\u8d2d\",\"tableCode\":\"NYYWXT_TCDG\"},{\"code\":\"TCDG_RKBH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"TCDGRKD\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"5000\",\"bc\":1,\"zq\":\"DAY\",\"\":\"\"}],\"funcId\":\"sdPtwPwvMRu0NAD2IZJ\",\"funcCode\":\"NYYWXT_TCDG\",\"funcName\":\"\\u5957\\u9910\\u8ba2\\u8d2d\",\"tableCode\":\"NYYWXT_TCDG\"},{\"code\":\"TCDG_ZFBH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"TCDG\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"7500\",\"bc\":1,\"zq\":\"WEEK\"}],\"funcId\":\"sdPtwPwvMRu0NAD2IZJ\",\"funcCode\":\"NYYWXT_TCDG\",\"funcName\":\"\\u5957\\u9910\\u8ba2\\u8d2d\",\"tableCode\":\"NYYWXT_TCDG\"}]");
        ApiService.createUserService()
                .doUpdate(mRequestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel entity = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (entity.success) {
                            // entity.obj holds the saved record. Its workflow ids (SY_CURRENTTASK,
                            // SY_PDID, SY_PIID) feed loadTaskAssgine.
                            PackageOrderModel packageOrderModel = gson.fromJson(gson.toJson(entity.obj), PackageOrderModel.class);
                            // Posted before finishing or submitting, so subscribers to "approval"
                            // can refresh.
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            if (flag == 1) {
                                finish();
                            } else {
                                //发起流程任务
                                loadTaskAssgine(packageOrderModel);
                            }

                        } else {
                            // A failed save shows the server's message, and only when it is
                            // non-empty. The application context is used for this toast.
                            if (!TextUtils.isEmpty(entity.message)) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), entity.message);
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
     * Fetches the workflow state for this record and builds the button grid from the button codes
     * the server allows.
     */
    private void loadWfInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_TCDG");
        map.put("pkValue", pkValue);

        ApiService.createUserService()
                .loadWfInfo(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(o), AuditInfoModel.class);
                        // When the response is not successful, a generic toast appears and the
                        // grid keeps its current adapter.
                        if (auditInfoModel.isSuccess()) {

                            List<String> btns = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(btns)) {
                                // "保存" is put at index 0, so the local save button always comes
                                // first. The click listener matches it by this label, not by a
                                // server code. The grid gets one column per button, so all of them
                                // sit in one row. For example, two server buttons give three
                                // columns. If the server sends no buttons, the grid is cleared,
                                // so even save is missing.
                                btns.add(0, "保存");
                                ButtonAdapter adapter = new ButtonAdapter(InventoryInfoActivity.this, btns);
                                mGvButton.setNumColumns(adapter.getCount());
                                mGvButton.setAdapter(adapter);
                                // Clicks are routed by button label; see mOnItemClickListener.
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                mGvButton.setAdapter(null);
                            }

                        } else {
                            ToastUtils.showShortToast(InventoryInfoActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * Maps each grid label to an action. The server codes wfPromptBtn, wfSubmitBtn, wfRejectBtn,
     * wfReturnBtn and wfBackBtn map to urge, submit, reject, return and withdraw, and the local
     * "保存" label saves. Any other label is ignored.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Object o = adapterView.getItemAtPosition(i);
            if (o instanceof String){
                String btnText = (String) o;
                switch (btnText) {
                    case "wfPromptBtn":
                        urge();
                        break;
                    case "wfSubmitBtn":
                        getCreateData(2);
                        break;
                    // Reject, return and withdraw share one dialog. They differ in submitType, in
                    // the dialog config label and in the default comment (不同意 or 同意).
                    case "wfRejectBtn":
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfReturnBtn":
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfBackBtn":
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "保存":
                        getCreateData(1);

                        break;
                    default:
                        break;
                }
            }

        }

    };

    /**
     * Opens a dialog prefilled with the pending approvers' names from the record. On confirm it
     * sends a reminder to those approvers with the typed text, using the record's process ids and
     * the delivery types DWR and EMAIL.
     */
    private void urge() {
        new UrgeUserDialog(this)
                .builder()
                .setPeopleTxt(orderModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String userID, String text) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("pdid", orderModel.getSY_PDID());
                        map.put("piid", orderModel.getSY_PIID());
                        map.put("promptType", "DWR,EMAIL");
                        map.put("promptContext", text);
                        map.put("userNames", orderModel.getSY_PREAPPROVUSERNAMES());
                        map.put("userIds",orderModel.getSY_PREAPPROVUSERS());
                        doPrompt(map);
                        }
                }).show();
    }

    /**
     * Sends the reminder. On success it toasts the server's obj as text; an unsuccessful result
     * shows nothing.
     */
    private void doPrompt(final Map<String, Object> map) {
        ApiService.createUserService()
                .doPrompt(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(InventoryInfoActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * Builds a request for reject (to_reject), return (to_rollback) or withdraw (to_withdraw) with
     * an empty target task name. When the dialog is confirmed, the current task fields and the
     * entered text are added, and the request goes to completeTask with flag 2, which shows 操作成功
     * on success.
     */
    private void returnOrRetrieveDialog(final String submitType, String choose, String comment) {

        final Map requestMap = new HashMap<>();
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", orderModel.getSY_PDID());
        requestMap.put("piid", orderModel.getSY_PIID());
        requestMap.put("beanId", orderModel.getNYYWXT_TCDG_ID());

        ReviewProcessDialog processDialog = new ReviewProcessDialog(InventoryInfoActivity.this)
                .builder()
                .setConfig(choose)
                .setReturnData(auditInfoModel.getObj().getTaskName(), comment)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> processModelMap, String comment, String processInformation) {
                        // The task id and names come from auditInfoModel at confirm time. Only
                        // processInformation from the dialog is sent, as submitComments.
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", processInformation);
                        requestMap.put("submitType", submitType);
                        completeTask(requestMap, 2);
                    }
                });
        processDialog.show();
    }

    /**
     * Uses the parameter, which is the record returned by the save, not the orderModel field. It
     * asks the server for the assignees of the target task 复核, then opens the review dialog with
     * the same request map.
     */
    private void loadTaskAssgine(final PackageOrderModel orderModel) {
        final Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", "复核");
        // This taskId is replaced by auditInfoModel's task id when the review dialog is confirmed.
        requestMap.put("taskId", orderModel.getSY_CURRENTTASK());
        requestMap.put("pdid", orderModel.getSY_PDID());
        requestMap.put("piid", orderModel.getSY_PIID());
        requestMap.put("beanId", orderModel.getNYYWXT_TCDG_ID());
        ApiService.createUserService()
                .loadTaskAssgine(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        try {
                            // The response is either a list of review steps or a result object.
                            // When it does not parse as a list, the result object's message is shown
                            // instead.
                            List<ReviewProcessModel> reviewProcessModels = gson.fromJson(gson.toJson(o), new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());
                            reviewProcessDialog(reviewProcessModels, requestMap);
                        } catch (Exception e) {
                            ResultModel entity = new Gson().fromJson(gson.toJson(o), ResultModel.class);
                            ToastUtils.showShortToast(InventoryInfoActivity.this, entity.message);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * Shows the first returned review step, or none when the list is empty or null. On confirm it
     * completes the current task with submitType to_submit and flag 1, so success shows 审核成功.
     */
    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModels, final Map<String, Object> requestMap) {
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(reviewProcessModels)) {
            reviewProcessModel = reviewProcessModels.get(0);
        }
        ReviewProcessDialog processDialog = new ReviewProcessDialog(InventoryInfoActivity.this)
                .builder()
                .setConfig("审核")
                .setReviewProcessData(reviewProcessModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> processModelMap, String comment, String processInformation) {
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", processInformation);
                        // putAll runs after the earlier puts, so the dialog's keys win over any
                        // earlier value with the same key. submitType is set after putAll, so it
                        // is always to_submit.
                        requestMap.putAll(processModelMap);
                        requestMap.put("submitType", "to_submit");
                        completeTask(requestMap, 1);
                    }
                });
        processDialog.show();
    }


    /**
     * Completes a workflow task. fla selects the success text: 1 gives 审核成功, any other value gives
     * 操作成功. The server's message is always toasted first, and a success toast follows when the
     * call succeeds.
     */
    private void completeTask(final Map<String, Object> map, final int fla) {
        ApiService.createUserService()
                .completeTask(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        ToastUtils.showShortToast(InventoryInfoActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(InventoryInfoActivity.this, fla == 1 ? "审核成功" : "操作成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            // Reloading the record also reruns loadWfInfo, so the button grid
                            // shows the buttons allowed in the new workflow state.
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
     * 上传单个文件作为入库单
     */
    private void uploadSimpleFile(File file) {
        // An empty map of extra text parts; only the file part is sent.
        HashMap map = new HashMap<String, RequestBody>();

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The part is always labelled text/plain, whatever the file contains, and goes under the
        // form field "files".
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), requestFile);
        // The body is built only to get its Part list, which fileUpload takes alongside the map.
        List<MultipartBody.Part> parts = builder.build().parts();

        ApiService.createUserService()
                .fileUpload(map, parts)/*此处的parts是可以有多个的*/
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel entity = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // Dismissed before the result is checked, so the dialog closes whether the
                        // upload succeeded or not.
                        dialog.dismiss();
                        if (entity.success) {
                            List<UploadPicModel> maintainPicModels = new Gson().fromJson(gson.toJson(entity.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                            }.getType());
                            // Only the first uploaded entry is used.
                            UploadPicModel uploadPicModel = maintainPicModels.get(0);
                            HarvestFileModel model = new HarvestFileModel();
                            model.setId(uploadPicModel.getFileKey());
                            model.setPath(uploadPicModel.getFileKey());
                            model.setName(uploadPicModel.getRelName());

                            mTvPurchaseOrder.setText(uploadPicModel.getRelName());
                            // Stored as real name, then *, then file key, the same format
                            // getDetail splits. It reaches the server only on the next save
                            // through getCreateData.
                            mRequestMap.put("TCDG_RKD", uploadPicModel.getRelName() + "*" + uploadPicModel.getFileKey());

                            mIvDelPurchaseOrder.setImageResource(R.mipmap.ic_img_delete);

                        } else {
                            ToastUtils.showShortToast(InventoryInfoActivity.this, "上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the observer's own error handling, the progress dialog is closed
                        // so it does not stay on screen.
                        super.onError(e);
                        dialog.dismiss();
                    }
                });
    }


}
