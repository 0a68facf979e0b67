/*
 * Screen for creating or editing a balance-payment settlement. onInit wires the views and the file
 * grid, loads an existing record when a purchase_id extra is present, and registers the contract
 * picker whose result fills the linked number, down payment amount and file list. The two action
 * buttons both go through createApply. Mode 1 saves and closes. Mode 2 saves, then runs
 * getTaskNext, loadTaskAssgine, reviewProcessDialog and sponsorProcess in that order to submit the
 * record for review. mPurchaseId, fileList and mContractSigningModel are shared across these steps
 * and are overwritten by whichever step ran last.
 */
package com.welberix.hbj_nong_yi.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.adapter.UploadDataAdapter;
import com.welberix.hbj_nong_yi.bean.ContractSigningModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.PaymentSettlementModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.util.FileOpenUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建尾款结算
 */
public class CreatePaymentSettlementActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvNum;
    private TextView mTvRelation;
    private TextView mTvPrevious;
    private TextView mTvSave;
    private RecyclerView mRecyclerView;
    private EditText mEtBalancePaymentAmount;
    private TextView mTvDownPaymentAmount;
    private MediumBoldTextView mTvHeading;
    private LinearLayout mEmptyView;

    /**
     * Empty or null means a new record, so createApply calls doSave. It is set from the launch
     * extras or from the save response, and loadTaskAssgine later sends it as beanId.
     */
    private String mPurchaseId;
    private UploadDataAdapter mUploadDataAdapter;
    /**
     * Attachment list shown in the grid and serialized to JSON as WKJS_CGHT on save. The detail
     * load and the contract choice each replace it as a whole rather than merging.
     */
    private List<HarvestFileModel> fileList = new ArrayList<>();
    private ActivityResultLauncher<Intent> registerForActivityResult;
    /**
     * Last contract chosen in the picker; it is passed back under "choose" when the picker is
     * reopened.
     */
    private ContractSigningModel mContractSigningModel;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_paymen_settlement;
    }

    @Override
    protected void onInit() {
        initView();
        mTvHeading.setText("创建尾款结算");
        mUploadDataAdapter = new UploadDataAdapter(this, false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(mUploadDataAdapter);
        mEmptyView.setVisibility(View.VISIBLE);
        // Delete removes the entry at type - 1, so type 3 drops the third file, and the adapter is
        // then refilled from fileList. The empty view is not touched here.
        mUploadDataAdapter.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int type) {
                fileList.remove(type - 1);
                mUploadDataAdapter.replaceData(fileList);
            }

            @Override
            public void onClick(int type) {
                // Image files by name open in BigPhotoActivity with their path, and any other file
                // is handed to FileOpenUtil.
                HarvestFileModel harvestFileModel = mUploadDataAdapter.getItem(type);
                if (CommonUtil.isImageFile(harvestFileModel.getName())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("image", harvestFileModel.getPath());
                    startActivity(BigPhotoActivity.class, bundle);
                    return;
                }
                FileOpenUtil.openFile(CreatePaymentSettlementActivity.this, harvestFileModel.getPath(), 2);
            }
        });
        // Without extras mPurchaseId stays null, so the screen starts blank and the first save
        // creates a record.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPurchaseId = bundle.getString("purchase_id");
            getDetail();
        }
        // The launcher is created here and tv_relation clicks depend on it, so this must run
        // before the user can tap that view.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only result code 2005 with extras is acted on, and any other result leaves
                    // the screen unchanged.
                    if (result.getResultCode() == 2005) {
                        Intent data = result.getData();
                        if (data.getExtras() != null) {
                            mContractSigningModel = (ContractSigningModel) data.getExtras().getSerializable("choose");
                            mTvRelation.setText(mContractSigningModel.getHTQD_XQJHBH());
                            // The files and the down payment amount are updated only when the
                            // contract carries a non-empty HTQD_YYHT. Otherwise only the linked
                            // number changes.
                            if (!TextUtils.isEmpty(mContractSigningModel.getHTQD_YYHT())) {
                                fileList = new Gson().fromJson(mContractSigningModel.getHTQD_YYHT(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                mTvDownPaymentAmount.setText(mContractSigningModel.getHTQD_ZFJE());
                                mUploadDataAdapter.replaceData(fileList);
                                mEmptyView.setVisibility(CommonUtil.isEmpty(fileList) ? View.VISIBLE : View.GONE);
                            }

                        }
                    }
                });
    }

    /**
     * Fetches the record by table code NYYWXT_WKJS and primary key mPurchaseId.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_WKJS");
        map.put("pkValue", mPurchaseId);
        ApiService.createUserService()
                .getInfoById(map).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object value) {
                        Gson gson = new Gson();
                        // The response arrives untyped, so it is written back to JSON and
                        // re-parsed to map its fields onto PaymentSettlementModel.
                        PaymentSettlementModel mPurchaseModel = gson.fromJson(gson.toJson(value), PaymentSettlementModel.class);
                        mTvNum.setText(mPurchaseModel.getWKJS_BH());
                        mTvRelation.setText(mPurchaseModel.getWKJS_CGBH());
                        // An empty WKJS_CGHT keeps the current fileList and leaves the empty view
                        // as it was.
                        if (!TextUtils.isEmpty(mPurchaseModel.getWKJS_CGHT())) {
                            fileList = gson.fromJson(mPurchaseModel.getWKJS_CGHT(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());
                            mUploadDataAdapter.replaceData(fileList);
                            mEmptyView.setVisibility(CommonUtil.isEmpty(fileList) ? View.VISIBLE : View.GONE);
                        }
                        mTvDownPaymentAmount.setText(mPurchaseModel.getWKJS_ZJE());
                        mEtBalancePaymentAmount.setText(mPurchaseModel.getWKJS_WKJE());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * mTvHeading must be bound here before onInit sets the title on it.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvNum = findViewById(R.id.tv_num);
        mTvRelation = findViewById(R.id.tv_relation);
        mTvPrevious = findViewById(R.id.tv_previous);
        mTvSave = findViewById(R.id.tv_save);
        mRecyclerView = findViewById(R.id.recycler_view);
        mEtBalancePaymentAmount = findViewById(R.id.et_balance_payment_amount);
        mTvDownPaymentAmount = findViewById(R.id.tv_down_payment_amount);

        mIvBack.setOnClickListener(this);
        mTvRelation.setOnClickListener(this);
        mTvPrevious.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mEmptyView = findViewById(R.id.empty_view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The previous button saves and closes (mode 1). The save button, handled below, saves
            // and then starts review (mode 2).
            case R.id.tv_previous:
                createApply(1);
                break;
            // Passes the current choice, if any, so the picker can show it, and waits for the 2005
            // result handled in onInit.
            case R.id.tv_relation: // 关联采购合同
                Intent intent = new Intent(this, ChooseContractSignActivity.class);
                if (mContractSigningModel != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("choose", mContractSigningModel);
                    intent.putExtras(bundle);
                }
                registerForActivityResult.launch(intent);
                break;
            case R.id.tv_save:
                createApply(2);
                break;
        }
    }

    /**
     * requestType  1：保存后关闭页面 2：保存后发起审核流程
     */
    private void createApply(int requestType) {
        // Every field is read from the views as trimmed text at click time, so the amounts are
        // sent exactly as typed, with no numeric check.
        Map<String, Object> map = new HashMap<>();
        map.put("funcCode", "NYYWXT_WKJS");
        map.put("tableCode", "NYYWXT_WKJS");
        // A fixed JSON string sent unchanged with every save. Its entries reference the WKJS_BH
        // field and the NYYWXT_WKJS function.
        map.put("codeGenFieldInfo", "[{\"code\":\"WKJS_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYWKJS\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":3,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"0zhsT8YalgJumzOfN1S\",\"funcCode\":\"NYYWXT_WKJS\",\"funcName\":\"\\u5c3e\\u6b3e\\u7ed3\\u7b97\",\"tableCode\":\"NYYWXT_WKJS\"}]");
        map.put("WKJS_BH", mTvNum.getText().toString().trim());
        map.put("WKJS_CGBH", mTvRelation.getText().toString().trim());
        map.put("WKJS_CGHT", new Gson().toJson(fileList));
        map.put("WKJS_WKJE", mEtBalancePaymentAmount.getText().toString().trim());
        map.put("WKJS_ZJE", mTvDownPaymentAmount.getText().toString().trim());

        Observable<Object> observable;
        // A non-empty id adds the key NYYWXT_WKJS_ID and updates the record in place rather than
        // inserting a new one.
        if (!TextUtils.isEmpty(mPurchaseId)) {
            //有id则编辑
            map.put("NYYWXT_WKJS_ID", mPurchaseId);
            observable = ApiService.createUserService()
                    .doUpdate(map);
        } else {
            observable = ApiService.createUserService()
                    .doSave(map);
        }
        observable.compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(object), ResultModel.class);
                        // On success the id from the returned obj replaces mPurchaseId. In mode 2
                        // the screen stays open, so if review is abandoned, a later tap on save
                        // goes through doUpdate on the same record.
                        if (model.success) {
                            PaymentSettlementModel mPurchaseModel = gson.fromJson(gson.toJson(model.obj), PaymentSettlementModel.class);
                            mPurchaseId = mPurchaseModel.getNYYWXT_WKJS_ID();
                            if (requestType == 1) {
                                EventBus.getDefault().post(new MessageEvent("create_apply"));
                                finish();
                            } else {
                                getTaskNext();
                            }
                        } else if (!TextUtils.isEmpty(model.message)) {
                            ToastUtils.showShortToast(BCApplication.getApplication(), model.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Asks RequestUtil for the next step of workflowNum_16 with three empty arguments. From the
     * callback only the target task id, target name and pdid are used; the current taskId and
     * taskName are ignored.
     */
    private void getTaskNext() {
        RequestUtil.getInstance()
                .getProcessNextOne(this, WorkflowNum.workflowNum_16.getKey(), "", "", "", new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String targetTaskId, String targetTaskName, String pdid, String taskId, String taskName) {
                        loadTaskAssgine(targetTaskId, targetTaskName, pdid);
                    }
                });

    }

    /**
     * requestMap is raw and later reused by the dialog and sponsorProcess, so the keys put here
     * travel on to the submit call.
     */
    private void loadTaskAssgine(String taskId, String taskName, String pdid) {
        Map requestMap = new HashMap<String, String>();
        requestMap.put("targerTaskName", taskName);
        requestMap.put("taskId", taskId);
        requestMap.put("pdid", pdid);
        requestMap.put("beanId", mPurchaseId);
        ApiService.createUserService()
                .loadTaskAssgine(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object value) {
                        Gson gson = new Gson();
                        // On success the body parses as a reviewer list. When it does not, parsing
                        // throws, the same body is read as a ResultModel, and its message is shown.
                        try {
                            List<ReviewProcessModel> list = gson.fromJson(gson.toJson(value), new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());
                            reviewProcessDialog(list, requestMap);
                        } catch (Exception e) {
                            ResultModel model = new Gson().fromJson(gson.toJson(value), ResultModel.class);
                            ToastUtils.showShortToast(CreatePaymentSettlementActivity.this, model.message);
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
     * @param reviewProcessModels 人员信息集合
     */
    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModels, Map<String, Object> requestMap) {
        // Only the first reviewer is shown. An empty or null list gives a null model, and the
        // dialog gets "结束" as its second argument.
        ReviewProcessModel model = !CommonUtil.isEmpty(reviewProcessModels) ? reviewProcessModels.get(0) : null;
        ReviewProcessDialog dialog = new ReviewProcessDialog(this);
        dialog.builder()
                .setConfig("审核")
                .setReviewProcessData(model, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> reviewProcessData, String currentUserName, String mReviewOpinion) {
                        // taskId is cleared before reviewProcessData is merged, so the dialog's
                        // entries can still override it or any earlier key. submitType is written
                        // last, so it always stays "to_submit".
                        requestMap.put("taskId", "");
                        requestMap.put("submitComments", mReviewOpinion);
                        requestMap.putAll(reviewProcessData);
                        requestMap.put("submitType", "to_submit");
                        sponsorProcess(requestMap);
                    }
                }).show();
    }

    /**
     * 保存流程提交至节点
     *
     * @param requestMap
     */
    private void sponsorProcess(Map<String, Object> requestMap) {
        // Submits the accumulated map from loadTaskAssgine and the dialog.
        ApiService.createUserService()
                .sponsorProcess(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object value) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(value), ResultModel.class);
                        // The server message is shown whether or not the submit succeeded. Only on
                        // success does the screen post "create_apply", the same event mode 1
                        // posts, and close, so after a failure the user can retry from the dialog
                        // flow.
                        ToastUtils.showShortToast(CreatePaymentSettlementActivity.this, model.message);
                        if (model.success) {
                            ToastUtils.showShortToast(CreatePaymentSettlementActivity.this, "审核成功");
                            EventBus.getDefault().post(new MessageEvent("create_apply"));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

}
