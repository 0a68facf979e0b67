/*
 * Shows one package-order record for payment review, lets the user attach a payment proof file and
 * a payment time, and drives the record's approval workflow. onInit reads the order key from the
 * intent and calls getDetail. getDetail fills orderModel and mRequestMap, then calls loadWfInfo,
 * which fills auditInfoModel and builds the button grid. Uploads go through uploadSimpleFile,
 * which writes the proof into mRequestMap; getCreateData then sends that map to doUpdate.
 * Submitting continues through loadTaskAssgine, reviewProcessDialog and completeTask, while
 * return, reject and withdraw go straight to completeTask. The grid gets its click listener only
 * after loadWfInfo succeeds, so the workflow handlers run only once orderModel and auditInfoModel
 * hold loaded data.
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
 * Implements View.OnClickListener so that a single onClick switch handles every view that initView
 * registers: back, the title-bar text, the payment time, the proof name and the delete icon.
 */
public class FinanceInfoActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private TextView mTvPaymentTime;
    private TextView mTvPurchaseOrder;
    private LoadDialog dialog;
    private ActivityResultLauncher<Intent> registerForActivityResult;
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    private DemoGridView mGvButton;
    /**
     * Primary key of the order, taken from the "package_order_id" extra and sent as pkValue by
     * getDetail and loadWfInfo; it stays null when the intent carries no extras.
     */
    private String pkValue;
    /**
     * Filled by loadWfInfo; its obj supplies taskId, doTaskName and taskName to the review dialogs
     * and to the completeTask payloads.
     */
    private AuditInfoModel auditInfoModel;
    private ImageView mIvDelPurchaseOrder;
    /**
     * The record loaded by getDetail; urge and returnOrRetrieveDialog read its SY_ workflow ids,
     * and loadTaskAssgine reads its TCDG_DGMS_CODE to choose the next task.
     */
    private PackageOrderModel orderModel;
    private TextView mTvPurchaseOrderTips;
    /**
     * 参数
     */
    private Map<String, Object> mRequestMap = new HashMap<>();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_finance_info;
    }

    @Override
    protected void onInit() {
        initView();
        // This progress dialog is used only for uploads: the content-picker path shows it, and
        // both callbacks of uploadSimpleFile dismiss it.
        dialog = new LoadDialog.Builder(this).setCancelable(true)
                .setCancelOutside(true).setMessage("上传中...").create();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            pkValue = extras.getString("package_order_id");
            String title = extras.getString("title");
            mTvHeading.setText(title + "审核");
        }
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");
        // Registers, once during setup, the launcher that uploadLaunch fires for the system file
        // picker; the returned Uri is turned into a file path by UriUtil and then uploaded. A
        // result other than RESULT_OK is ignored.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                // A picker that returns OK but no Intent is treated the same as a cancel.
                if (data == null) {
                    return;
                }
                String path = UriUtil.getPath(FinanceInfoActivity.this, data.getData());
                // When the Uri can't be turned into a file path, a toast is shown and nothing is
                // uploaded, so the progress dialog is never opened.
                if (!TextUtils.isEmpty(path)) {
                    dialog.show();
                    uploadSimpleFile(new File(path));
                } else {
                    ToastUtils.showShortToast(this, "文件路径获取失败");
                }
            }
        });
        // Starts the load chain; the button grid appears only after this call and the loadWfInfo
        // call it makes have both succeeded.
        getDetail();
    }

    /**
     * 详情
     */
    private void getDetail() {
        // The record is looked up by table code plus primary key; loadWfInfo uses the same pair.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_TCDG");
        map.put("pkValue", pkValue);
        ApiService.createUserService().getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // Serialising the untyped response back to JSON and parsing it again
                        // converts the generic object into a PackageOrderModel.
                        orderModel = gson.fromJson(gson.toJson(o), PackageOrderModel.class);
                        if (!TextUtils.isEmpty(orderModel.getTCDG_ZFPZ())) {
                            String zfpz = orderModel.getTCDG_ZFPZ();
                            // TCDG_ZFPZ is stored as "name*fileKey", so the first split piece is
                            // the display name. For example, "pay.png*k1" splits into ["pay.png",
                            // "k1"], and the view shows "pay.png".
                            String[] zfpzSplit = zfpz.split("\\*");
                            mTvPurchaseOrder.setText(zfpzSplit[0]);
                            // The delete icon marks that a proof is present; the
                            // iv_del_purchase_order branch of onClick decides its action from the
                            // proof text, not from this icon.
                            mIvDelPurchaseOrder.setImageResource(R.mipmap.ic_img_delete);
                        }
                        // Called only after orderModel has been assigned, so the workflow buttons
                        // this builds never act on a null order.
                        loadWfInfo();
                        // The whole loaded record becomes the request map, so a later doUpdate
                        // sends every loaded field back, with only the edited keys overwritten.
                        mRequestMap = gson.fromJson(gson.toJson(o), Map.class);
                        mTvPaymentTime.setText(orderModel.getTCDG_ZFSJ());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * Looks up and wires every view; onInit calls it first because the rest of onInit and every
     * callback write to these fields.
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
        mTvPaymentTime = findViewById(R.id.tv_payment_time);
        mTvPaymentTime.setOnClickListener(this);
        mIvDelPurchaseOrder = findViewById(R.id.iv_del_purchase_order);
        mIvDelPurchaseOrder.setOnClickListener(this);
        mGvButton = findViewById(R.id.gv_button);
    }

    @Override
    public void onClick(View v) {
        // Each case matches a view registered in initView; any other id falls to default and does
        // nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_payment_time:
                try {
                    // The picker title is passed in, and initTimePicker2 may throw ParseException,
                    // which is only printed. A chosen date is shown as "yyyy-MM-dd HH:mm:ss", for
                    // example "2024-01-02 08:30:00", and getCreateData later reads this text back
                    // as TCDG_ZFSJ.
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
                //待审核详情
                startActivity(PackageOrderDetailActivity.class, getIntent().getExtras());
                break;
            case R.id.tv_purchase_order:
                // Tapping the proof name always opens the chooser; a new successful upload
                // replaces the TCDG_ZFPZ already in the map.
                uploadLaunch();
                break;
            case R.id.iv_del_purchase_order:
                // The same icon has two roles. With no proof it opens the chooser. With a proof it
                // clears the name, restores the drop-down icon and blanks TCDG_ZFPZ, so the next
                // save sends an empty proof, although getCreateData blocks that save while the
                // name is empty.
                if (TextUtils.isEmpty(mTvPurchaseOrder.getText().toString().trim())) {
                    uploadLaunch();
                } else {
                    mTvPurchaseOrder.setText("");
                    mIvDelPurchaseOrder.setImageResource(R.mipmap.icon_drop_down);
                    mRequestMap.put("TCDG_ZFPZ", "");
                }
                break;
            default:
                break;
        }
    }

    private void uploadLaunch() {
        // A new dialog is built on every call and kept in the field so that onActivityResult can
        // forward results to it. A single file is uploaded directly. The list callback ignores the
        // images it receives and opens the system content picker instead.
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, null).builder()
                .setSelectLimit(9)
                .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                    @Override
                    public void onPhoto(File headerFile, Uri headerUri, Bitmap headerBitmap) {
                        uploadSimpleFile(headerFile);
                    }

                    @Override
                    public void onPhoto(ArrayList<ImageItem> imagesList) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("*/*");
                        registerForActivityResult.launch(intent);
                    }
                });
        mSelectManyPhotoDialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Results that arrive through the older activity-result route are handed to the photo
            // dialog; any exception it throws, including one raised when no dialog has been built
            // yet, is caught and printed.
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 提交
     *
     * @param state 1:保存 2:提交
     */
    private void getCreateData(int state) {
        // Precondition for both save and submit: a proof name must be shown. That text is set only
        // by a successful upload or by a loaded record that already has TCDG_ZFPZ.
        if (TextUtils.isEmpty(mTvPurchaseOrder.getText().toString().trim())) {
            ToastUtils.showShortToast(this, "请上传支付凭证");
            return;
        }
        // The payment time is taken from the view text, so an untouched field sends whatever
        // getDetail displayed, which may be empty.
        mRequestMap.put("TCDG_ZFSJ", mTvPaymentTime.getText().toString().trim());
        mRequestMap.put("funcCode", "NYYWXT_TCDG");
        mRequestMap.put("tableCode", "NYYWXT_TCDG");
        // A fixed JSON string of code-generation settings for the TCDG_BH, TCDG_CGBH, TCDG_RKBH
        // and TCDG_ZFBH fields; it is sent unchanged with every save and submit.
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"TCDG_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"TCDG\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":3,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"sdPtwPwvMRu0NAD2IZJ\",\"funcCode\":\"NYYWXT_TCDG\",\"funcName\":\"\\u5957\\u9910\\u8ba2\\u8d2d\",\"tableCode\":\"NYYWXT_TCDG\"},{\"code\":\"TCDG_CGBH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"TCDGCGD\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"2500\",\"bc\":1,\"zq\":\"WEEK\",\"\":\"\"}],\"funcId\":\"sdPtwPwvMRu0NAD2IZJ\",\"funcCode\":\"NYYWXT_TCDG\",\"funcName\":\"\\u5957\\u9910\\u8ba2\\u8d2d\",\"tableCode\":\"NYYWXT_TCDG\"},{\"code\":\"TCDG_RKBH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"TCDGRKD\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"5000\",\"bc\":1,\"zq\":\"DAY\",\"\":\"\"}],\"funcId\":\"sdPtwPwvMRu0NAD2IZJ\",\"funcCode\":\"NYYWXT_TCDG\",\"funcName\":\"\\u5957\\u9910\\u8ba2\\u8d2d\",\"tableCode\":\"NYYWXT_TCDG\"},{\"code\":\"TCDG_ZFBH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"TCDG\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"7500\",\"bc\":1,\"zq\":\"WEEK\"}],\"funcId\":\"sdPtwPwvMRu0NAD2IZJ\",\"funcCode\":\"NYYWXT_TCDG\",\"funcName\":\"\\u5957\\u9910\\u8ba2\\u8d2d\",\"tableCode\":\"NYYWXT_TCDG\"}]");
        // The whole map is sent, made up of the loaded record, the proof and time edits, and the
        // keys above.
        ApiService.createUserService().doUpdate(mRequestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // On success, obj is parsed as the saved record, and an "approval"
                        // MessageEvent is posted for any EventBus subscribers. State 1 (save)
                        // closes the screen; state 2 (submit) passes the saved record, not the
                        // field orderModel, on to task assignment.
                        if (resultModel.success) {
                            PackageOrderModel packageOrderModel = gson.fromJson(gson.toJson(resultModel.obj), PackageOrderModel.class);
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            if (state == 1) {
                                finish();
                            } else {
                                loadTaskAssgine(packageOrderModel);
                            }
                        } else {
                            // A failed result with an empty message ends quietly, without any
                            // toast.
                            if (!TextUtils.isEmpty(resultModel.message)) {
                                //提示
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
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
     * 审核信息
     */
    private void loadWfInfo() {
        // Requests the workflow state for the same table and key as getDetail; the buttons it
        // builds depend on this response.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_TCDG");
        map.put("pkValue", pkValue);
        ApiService.createUserService().loadWfInfo(map)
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
                                // "保存" is put at index 0 of the server list, so save comes first
                                // in the grid. It appears only when the server returns at least
                                // one workflow button; with none, the adapter is cleared and no
                                // buttons show.
                                btns.add(0, "保存");
                                ButtonAdapter disAdapter = new ButtonAdapter(FinanceInfoActivity.this, btns);
                                // The column count equals the item count, so all buttons sit in
                                // one row; for example, three server buttons plus save give four
                                // columns.
                                mGvButton.setNumColumns(disAdapter.getCount());
                                mGvButton.setAdapter(disAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                mGvButton.setAdapter(null);
                            }
                        } else {
                            ToastUtils.showShortToast(FinanceInfoActivity.this, "审核信息异常");
                        }
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * GridView的点击事件
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Items are workflow button codes, apart from the added "保存"; a code not listed below
            // matches no case and is ignored.
            Object itemAtPosition = parent.getItemAtPosition(position);
            if (itemAtPosition instanceof String) {
                switch ((String) itemAtPosition) {
                    case "保存":
                        getCreateData(1);
                        break;
                    // Return, reject and withdraw share one dialog; they differ by the submitType
                    // sent ("to_rollback", "to_reject" or "to_withdraw"), by the label, and by the
                    // preset result text.
                    case "wfReturnBtn"://退回
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfRejectBtn"://驳回
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfPromptBtn":
                        urge();
                        break;
                    case "wfBackBtn"://取回
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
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
        // The dialog is prefilled with the pending approvers' names from the loaded record; only
        // the message typed by the user comes back through the confirm callback.
        new UrgeUserDialog(this).builder()
                .setPeopleTxt(orderModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String peopleText, String content) {
                        Map<String, Object> requestMap = new HashMap<>();
                        requestMap.put("pdid", orderModel.getSY_PDID());
                        requestMap.put("piid", orderModel.getSY_PIID());
                        // Both reminder channels are requested together as a single
                        // comma-separated value.
                        requestMap.put("promptType", "DWR,EMAIL");
                        requestMap.put("promptContext", content);
                        // The names and ids come from orderModel, not from the dialog's
                        // peopleText, so the reminder goes to the recorded approvers even if the
                        // text shown is changed.
                        requestMap.put("userNames", orderModel.getSY_PREAPPROVUSERNAMES());
                        requestMap.put("userIds", orderModel.getSY_PREAPPROVUSERS());
                        doPrompt(requestMap);
                    }
                })
                .show();
    }

    /**
     * 催办
     */
    private void doPrompt(Map<String, Object> requestMap) {
        ApiService.createUserService().doPrompt(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (model.success) {
                            // On success the server's obj is shown as the confirmation text; an
                            // unsuccessful result shows nothing.
                            ToastUtils.showShortToast(FinanceInfoActivity.this, model.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 退回、驳回、取回
     */
    private void returnOrRetrieveDialog(String state, String config, String returnResult) {
        // The process ids are read when the dialog opens, but taskId, the task name, the comments
        // and submitType are added only when the user confirms in onChoose.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", orderModel.getSY_PDID());
        requestMap.put("piid", orderModel.getSY_PIID());
        requestMap.put("beanId", orderModel.getNYYWXT_TCDG_ID());
        //退回弹框
        new ReviewProcessDialog(this).builder()
                .setConfig(config)
                .setReturnData(auditInfoModel.getObj().getTaskName(), returnResult)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String id, String content) {
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", content);
                        requestMap.put("submitType", state);
                        // State 2 makes completeTask show "操作成功" rather than the submit message.
                        completeTask(requestMap, 2);
                    }
                }).show();
    }

    /**
     * 任务分配
     */
    private void loadTaskAssgine(PackageOrderModel orderModel) {
        // The ids come from the saved record passed in, but the routing test below reads the
        // loaded record in the field this.orderModel.
        Map<String, Object> assgineMap = new HashMap<>();
        assgineMap.put("taskId", orderModel.getSY_CURRENTTASK());
        assgineMap.put("pdid", orderModel.getSY_PDID());
        assgineMap.put("piid", orderModel.getSY_PIID());
        assgineMap.put("beanId", orderModel.getNYYWXT_TCDG_ID());
        // When TCDG_DGMS_CODE is "1", the next task is "结束" and no candidate list is fetched, so
        // the dialog opens with a null list. Any other code targets "虚拟入库" and first asks the
        // server for candidates.
        if ("1".equals(this.orderModel.getTCDG_DGMS_CODE())) {
            assgineMap.put("targerTaskName", "结束");
            reviewProcessDialog(null, assgineMap);
        } else {
            assgineMap.put("targerTaskName", "虚拟入库");
            ApiService.createUserService().loadTaskAssgine(assgineMap)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object o) {
                            Gson gson = new Gson();
                            try {
                                // The response is expected to be a list of candidates. If it
                                // cannot be read as one, it is read again as a ResultModel and its
                                // message is shown.
                                List<ReviewProcessModel> modelList = gson.fromJson(gson.toJson(o), new TypeToken<ArrayList<ReviewProcessModel>>() {
                                }.getType());
                                // The candidate list and the partly filled map go to the dialog,
                                // which completes the map when the user confirms.
                                reviewProcessDialog(modelList, assgineMap);
                            } catch (Exception e) {
                                Gson gson1 = new Gson();
                                ResultModel model = gson1.fromJson(gson.toJson(o), ResultModel.class);
                                ToastUtils.showShortToast(FinanceInfoActivity.this, model.message);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });
        }
    }


    /**
     * 审核处理
     */
    private void reviewProcessDialog(List<ReviewProcessModel> result, Map<String, Object> assgineMap) {
        //提交审核流程
        ReviewProcessModel model = null;
        // Only the first candidate is used; a null or empty list leaves model null and the dialog
        // gets no candidate data.
        if (!CommonUtil.isEmpty(result)) {
            model = result.get(0);
        }
        new ReviewProcessDialog(this).builder()
                .setConfig("审核")
                .setReviewProcessData(model, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String id, String content) {
                        // Order matters here. taskId from auditInfoModel replaces the
                        // SY_CURRENTTASK value set in loadTaskAssgine, putAll then lets the
                        // dialog's own entries override anything set before it, and submitType is
                        // written last so the dialog's map cannot change it.
                        assgineMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        assgineMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        assgineMap.put("submitComments", content);
                        assgineMap.putAll(map);
                        assgineMap.put("submitType", "to_submit");
                        //流转
                        completeTask(assgineMap, 1);
                    }
                }).show();
    }


    /**
     * 审核流转
     */
    private void completeTask(Map<String, Object> requestMap, int state) {
        // Serves both submit (state 1) and return, reject or withdraw (state 2). The server
        // message is shown first; on success a second toast says "审核成功" for state 1 or "操作成功"
        // otherwise. Then an "approval" event is posted and getDetail reloads the record and
        // rebuilds the buttons.
        ApiService.createUserService().completeTask(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // This toast is shown whether or not the call succeeded.
                        ToastUtils.showShortToast(FinanceInfoActivity.this, model.message);
                        if (model.success) {
                            String msg = "操作成功";
                            if (state == 1) {
                                msg = "审核成功";
                            }
                            ToastUtils.showShortToast(FinanceInfoActivity.this, msg);
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            // The reload replaces orderModel, mRequestMap and auditInfoModel, so
                            // the next button press works on the record's new workflow state.
                            getDetail();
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
     */
    private void uploadSimpleFile(File file) {
        /**利用RequestBody来封装我们的上传文件*/
        HashMap<String, RequestBody> mediaType = new HashMap<>();
        // Builds a form-data body with one part named "files", using the file's own name as the
        // filename.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody fileBody = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), fileBody);
        /**获取完整的请求体 parts*/
        List<MultipartBody.Part> parts = builder.build().parts();
        /**上传文件**/
        ApiService.createUserService().fileUpload(mediaType, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // The progress dialog is dismissed before the result is checked, so it
                        // closes on success and on failure alike; onError dismisses it too.
                        dialog.dismiss();
                        if (resultModel.success) {
                            Gson gson1 = new Gson();
                            // The upload result is read as a list, and only its first entry is
                            // used.
                            List<UploadPicModel> picList = gson1.fromJson(gson.toJson(resultModel.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                            }.getType());
                            UploadPicModel uploadPicModel = picList.get(0);
                            HarvestFileModel harvestFile = new HarvestFileModel();
                            harvestFile.setId(uploadPicModel.getFileKey());
                            harvestFile.setPath(uploadPicModel.getFileKey());
                            harvestFile.setName(uploadPicModel.getRelName());
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append(uploadPicModel.getRelName());
                            mTvPurchaseOrder.setText(uploadPicModel.getRelName());
                            // Stores the proof as "relName*fileKey"; for example, relName
                            // "pay.png" with fileKey "k1" gives "pay.png*k1", which getDetail
                            // later splits on '*' to show only "pay.png".
                            stringBuilder.append("*").append(uploadPicModel.getFileKey());
                            mRequestMap.put("TCDG_ZFPZ", stringBuilder.toString());
                            // Switches to the delete icon, so the next tap on it clears the proof
                            // instead of opening the chooser.
                            mIvDelPurchaseOrder.setImageResource(R.mipmap.ic_img_delete);
                        } else {
                            ToastUtils.showShortToast(FinanceInfoActivity.this, "上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Calls the base error handling, then closes the progress dialog so that a
                        // failed upload doesn't leave it on screen.
                        super.onError(t);
                        dialog.dismiss();
                    }
                });
    }
}
