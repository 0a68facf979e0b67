/*
 * Loads one package-order record by the id passed in the intent, shows its fields, and runs its
 * approval-workflow actions from a row of server-provided buttons. onInit reads the id and calls
 * getPackageOrderDetail, which fills orderModel and the views. When SY_AUDFLAG is "WAIT", it then
 * calls loadWfInfo, which stores auditInfoModel and attaches the button click listener. Submit
 * runs getTaskNext, loadTaskAssgine, reviewProcessDialog and completeTask in that order. Withdraw,
 * reject and rollback go through returnOrRetrieveDialog to completeTask, and urge and cancel have
 * their own requests. The button handlers read orderModel and auditInfoModel, so they depend on
 * both loads having finished.
 */
package com.welberix.hbj_nong_yi.land;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.adapter.ButtonAdapter;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.PackageOrderModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.main.WorkflowActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.widget.DemoGridView;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.UrgeUserDialog;
import com.welberix.hbj_nong_yi.widget.util.FileOpenUtil;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 套餐订单详情
 */
public class PackageOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvNumber;
    private TextView mTvAssociatedLand;
    private TextView mTvPrice;
    private TextView mTvOrderModel;
    private TextView mTvPackageContract;
    private TextView mTvCreateTime;
    private TextView mTvSupplierName;
    private View mViewLine;
    private LinearLayout mLayoutButton;
    private TextView mTvPurchaseOrder;
    private TextView mTvInventoryOrder;
    private TextView mTvFinanceOrder;
    private LinearLayout mLayoutInventory;
    private LinearLayout mLayoutPurchase;
    private LinearLayout mLayoutFinance;
    private TextView mTvRequiredPackage;
    private TextView mTvOptionalPackage;
    private TextView mTvOther;
    private TextView mTvLandArea;
    private TextView mTvPaymentTime;
    private TextView mTxtRight;
    private DemoGridView mGvButton;

    /**
     * Parsed order record; null until the first detail response arrives and replaced on each
     * reload. Every workflow request and the process and file clicks read from it.
     */
    private PackageOrderModel orderModel;
    /**
     * Workflow state from loadWfInfo, set only when the order's SY_AUDFLAG is "WAIT". Its task id,
     * task name and doing-task name feed the review dialogs and completeTask.
     */
    private AuditInfoModel auditInfoModel;
    /**
     * Primary key from the "package_order_id" extra; it stays null when the intent carries no
     * extras. It is sent as pkValue in both lookups and as history_id to WorkflowActivity.
     */
    private String mPackageOrderId;

    @Override
    protected void onInit() {
        // Must run before the setText calls below, because it is what assigns the view fields they
        // use.
        initView();
        mTvHeading.setText("套餐订购详情");
        mTxtRight.setText("流程");
        mTxtRight.setVisibility(View.VISIBLE);

        // The id has to be read before getPackageOrderDetail runs, since that request sends it as
        // pkValue.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            mPackageOrderId = bundle.getString("package_order_id");
        }

        getPackageOrderDetail();
    }

    /**
     * Binds every view and registers this activity as click listener for back, the four document
     * links and the right-hand process text. Grid item clicks are wired separately, and only in
     * loadWfInfo.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mIvBack.setOnClickListener(this);

        mTvNumber = findViewById(R.id.tv_number);
        mTvAssociatedLand = findViewById(R.id.tv_associated_land);
        mTvPrice = findViewById(R.id.tv_price);
        mTvOrderModel = findViewById(R.id.tv_order_model);
        mTvPackageContract = findViewById(R.id.tv_package_contract);
        mTvCreateTime = findViewById(R.id.tv_create_time);
        mTvSupplierName = findViewById(R.id.tv_supplier_name);
        mViewLine = findViewById(R.id.view_line);
        mLayoutButton = findViewById(R.id.layout_button);
        mTvPurchaseOrder = findViewById(R.id.tv_purchase_order);
        mTvInventoryOrder = findViewById(R.id.tv_inventory_order);
        mTvFinanceOrder = findViewById(R.id.tv_finance_order);
        mLayoutInventory = findViewById(R.id.layout_inventory);
        mLayoutPurchase = findViewById(R.id.layout_purchase);
        mLayoutFinance = findViewById(R.id.layout_finance);
        mTvPackageContract.setOnClickListener(this);
        mTvPurchaseOrder.setOnClickListener(this);
        mTvInventoryOrder.setOnClickListener(this);
        mTvFinanceOrder.setOnClickListener(this);

        mTvRequiredPackage = findViewById(R.id.tv_required_package);
        mTvOptionalPackage = findViewById(R.id.tv_optional_package);
        mTvOther = findViewById(R.id.tv_other);
        mTvLandArea = findViewById(R.id.tv_land_area);
        mTvPaymentTime = findViewById(R.id.tv_payment_time);

        mGvButton = findViewById(R.id.gv_button);
        mTxtRight = findViewById(R.id.txt_right);
        mTxtRight.setOnClickListener(this);
    }

    /**
     * 套餐订购 详情
     */
    private void getPackageOrderDetail() {
        // The record is addressed by table code plus primary key; loadWfInfo sends the same pair
        // to get the workflow state of the same record.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_TCDG");
        map.put("pkValue", mPackageOrderId);
        ApiService.createUserService().getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The response arrives untyped, so it is written back to JSON and parsed
                        // again to map it onto PackageOrderModel. Every response handler in this
                        // class uses the same round-trip.
                        orderModel = gson.fromJson(gson.toJson(o), PackageOrderModel.class);
                        //审核中
                        if ("WAIT".equals(orderModel.getSY_AUDFLAG())) {
                            loadWfInfo();
                        } else if ("ENDED".equals(orderModel.getSY_AUDFLAG())) {
                            mViewLine.setVisibility(View.VISIBLE);
                            mLayoutButton.setVisibility(View.VISIBLE);
                            List<String> list = new ArrayList<>();
                            list.add("审批结束");
                            // The "审批结束" label matches none of the codes in mOnItemClickListener,
                            // so tapping it does nothing even if a listener was attached by an
                            // earlier load.
                            ButtonAdapter adapter = new ButtonAdapter(PackageOrderDetailActivity.this, list);
                            // One column per item keeps all buttons in a single row; for example,
                            // three buttons give three columns.
                            mGvButton.setNumColumns(adapter.getCount());
                            mGvButton.setAdapter(adapter);
                        } else {
                            mViewLine.setVisibility(View.GONE);
                            mLayoutButton.setVisibility(View.GONE);
                        }

                        // Document fields are split on "*" and only the first part is shown as the
                        // link text. For a value "a*b" the view shows "a", while onClick still
                        // passes the whole stored value to FileOpenUtil.
                        if (!TextUtils.isEmpty(orderModel.getTCDG_SJTCHT())) {
                            String[] str = orderModel.getTCDG_SJTCHT().split("\\*");
                            mTvPackageContract.setText(str[0]);
                        }
                        mTvNumber.setText(orderModel.getTCDG_BH());
                        mTvCreateTime.setText(orderModel.getSY_CREATETIME());
                        mTvAssociatedLand.setText(orderModel.getTCDG_GLTD());
                        // The price and the land area further down are shown with a unit appended
                        // to the raw value, with no formatting.
                        mTvPrice.setText(orderModel.getTCDG_TCJG() + "元");
                        // The raw TCDG_GYSMC value is shown first. The dictionary lookup below
                        // replaces it once a matching entry arrives.
                        mTvSupplierName.setText(orderModel.getTCDG_GYSMC());
                        // Loads the "NYYWXT_TCGYS" dictionary and compares each entry's code with
                        // TCDG_GYSMC. The loop does not break, so if several entries match, the
                        // last one's text wins. With no match, the raw value stays.
                        RequestUtil.getInstance().loadDataDictionary(PackageOrderDetailActivity.this, "NYYWXT_TCGYS", new RequestUtil.OnRequestCallback() {
                            @Override
                            public void onSuccess(List<WordbookModel> models) {
                                for (int i = 0; i < models.size(); i++) {
                                    WordbookModel wordbookModel = models.get(i);
                                    if (wordbookModel.getCode().equals(orderModel.getTCDG_GYSMC())) {
                                        mTvSupplierName.setText(wordbookModel.getText());
                                    }
                                }
                            }
                        });
                        mTvOrderModel.setText(orderModel.getTCDG_DGMS_NAME());
                        mTvRequiredPackage.setText(orderModel.getTCDG_BXTC());
                        mTvOptionalPackage.setText(orderModel.getTCDG_KXTC_NAME());
                        mTvOther.setText(orderModel.getTCDG_QT());
                        mTvLandArea.setText(orderModel.getTCDG_TDMJ() + "亩");
                        // The purchase, inventory and finance rows are each shown only when their
                        // field is non-empty, and they use the same "*" split as the contract
                        // link.
                        if (!TextUtils.isEmpty(orderModel.getTCDG_CGD())) {
                            mLayoutPurchase.setVisibility(View.VISIBLE);
                            String[] str1 = orderModel.getTCDG_CGD().split("\\*");
                            mTvPurchaseOrder.setText(str1[0]);
                        } else {
                            mLayoutPurchase.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(orderModel.getTCDG_RKD())) {
                            mLayoutInventory.setVisibility(View.VISIBLE);
                            String[] str2 = orderModel.getTCDG_RKD().split("\\*");
                            mTvInventoryOrder.setText(str2[0]);
                        } else {
                            mLayoutInventory.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(orderModel.getTCDG_ZFPZ())) {
                            // The payment time is set only inside this branch, so it is shown only
                            // alongside a payment voucher.
                            mTvPaymentTime.setText(orderModel.getTCDG_ZFSJ());
                            mLayoutFinance.setVisibility(View.VISIBLE);
                            String[] str3 = orderModel.getTCDG_ZFPZ().split("\\*");
                            mTvFinanceOrder.setText(str3[0]);
                        } else {
                            mLayoutFinance.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error display is left to DialogObserver; the views keep whatever they
                        // showed before.
                        super.onError(e);
                    }
                });
    }

    /**
     * The back button finishes the activity. The four document links open the full stored value in
     * mode 1, and the right-hand text opens the workflow history.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_package_contract://套餐合同
                FileOpenUtil.openFile(this, orderModel.getTCDG_SJTCHT(), 1);
                break;
            case R.id.tv_purchase_order://采购单
                FileOpenUtil.openFile(this, orderModel.getTCDG_CGD(), 1);
                break;
            case R.id.tv_inventory_order://入库单
                FileOpenUtil.openFile(this, orderModel.getTCDG_RKD(), 1);
                break;
            case R.id.tv_finance_order://财务凭证
                FileOpenUtil.openFile(this, orderModel.getTCDG_ZFPZ(), 1);
                break;
            case R.id.txt_right:
                // The process screen needs TCDG_DGMS_CODE, so taps are ignored until the detail
                // has loaded.
                if (orderModel == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("workflow_key", WorkflowNum.workflowNum_4.getKey());
                bundle.putString("history_type", WorkflowNum.workflowNum_4.getCode());
                bundle.putString("history_id", mPackageOrderId);
                // A TCDG_DGMS_CODE of "1" selects "经理复核" and any other value selects "经理审批".
                // getTaskNext uses the same rule, so the history view and the next-step lookup
                // follow the same branch.
                bundle.putString("condition", "1".equals(orderModel.getTCDG_DGMS_CODE()) ? "经理复核" : "经理审批");
                startActivity(WorkflowActivity.class, bundle);
                break;
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_package_order_detail;
    }

    /**
     * 获取 审核按钮权限
     */
    private void loadWfInfo() {
        // Asks which workflow buttons the current user may use on this record and what the current
        // task is.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_TCDG");
        map.put("pkValue", mPackageOrderId);
        ApiService.createUserService().loadWfInfo(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {

                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(o), AuditInfoModel.class);
                        // When isSuccess is false, only a toast is shown and the button row keeps
                        // its earlier visibility.
                        if (auditInfoModel.isSuccess()) {
                            List<String> list = auditInfoModel.getObj().getBtns();
                            // With an empty or missing button list, the row is hidden.
                            if (!CommonUtil.isEmpty(list)) {
                                mViewLine.setVisibility(View.VISIBLE);
                                mLayoutButton.setVisibility(View.VISIBLE);
                                ButtonAdapter adapter = new ButtonAdapter(PackageOrderDetailActivity.this, list);

                                mGvButton.setNumColumns(adapter.getCount());
                                mGvButton.setAdapter(adapter);

                                // The listener is attached only here, so workflow actions are
                                // reachable only after a successful workflow load with at least
                                // one button.
                                mGvButton.setOnItemClickListener(mOnItemClickListener);

                                // For these five task names, the row is hidden again when the
                                // whole SY_PREAPPROVUSERNAMES string equals the logged-in
                                // username. A list of several names therefore never matches a
                                // single username. Other task names keep the row visible.
                                switch (auditInfoModel.getObj().getTaskName()) {
                                    case "发起采购":
                                    case "开始采购":
                                    case "入库":
                                    case "财务审核":
                                    case "财务支付":
                                        if (orderModel.getSY_PREAPPROVUSERNAMES() != null && orderModel.getSY_PREAPPROVUSERNAMES().equals(LoginUtils.getInstance().getUserInfoModel().getUsername())) {
                                            mViewLine.setVisibility(View.GONE);
                                            mLayoutButton.setVisibility(View.GONE);
                                        }
                                        break;
                                }
                            } else {
                                mViewLine.setVisibility(View.GONE);
                                mLayoutButton.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.showShortToast(PackageOrderDetailActivity.this, "审核信息异常");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Grid items are button codes from the server. Each known code starts one action and unknown
     * codes are ignored. Withdraw passes "同意" as the return text, while reject and rollback pass
     * "不同意".
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object obj = parent.getItemAtPosition(position);
            if (obj instanceof String) {
                String str = (String) obj;
                switch (str) {
                    case "wfBackBtn"://取回
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfPromptBtn"://催办
                        urge();
                        break;
                    case "wfRejectBtn"://驳回
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfReturnBtn"://退回
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfSubmitBtn"://提交
                        getTaskNext();
                        break;
                    case "wfCancelBtn"://撤销流程
                        callProcess();
                        break;
                }

            }
        }
    };

    /**
     * 撤销流程
     */
    private void callProcess() {
        // Cancels the running process for this record by sending its pdid, piid and beanId with a
        // fixed comment.
        Map<String, Object> map = new HashMap<>();
        map.put("pdid", orderModel.getSY_PDID());
        map.put("piid", orderModel.getSY_PIID());
        map.put("beanId", orderModel.getNYYWXT_TCDG_ID());
        map.put("submitComments", "我要撤销流程");
        ApiService.createUserService().callProcess(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel result = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // The server message is always toasted; the success toast follows it only
                        // when success is true.
                        ToastUtils.showShortToast(PackageOrderDetailActivity.this, result.message);
                        if (result.success) {
                            ToastUtils.showShortToast(PackageOrderDetailActivity.this, "撤销成功");
                            // Posts both events so any subscribers can refresh their lists. The
                            // activity then closes, because the cancelled process leaves nothing
                            // to act on here.
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_package"));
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
     * 取回 驳回 退回
     *
     * @param submitType 操作类型(to_withdraw:取回 to_reject:驳回 to_rollback:退回)
     * @param config     弹窗标题
     * @param returnText 返显内容
     */
    private void returnOrRetrieveDialog(String submitType, String config, String returnText) {
        // targerTaskName is sent empty for withdraw, reject and rollback. The callback captures
        // this map and completes it when the user confirms.
        Map<String, Object> data = new HashMap<>();
        data.put("targerTaskName", "");
        data.put("pdid", orderModel.getSY_PDID());
        data.put("piid", orderModel.getSY_PIID());
        data.put("beanId", orderModel.getNYYWXT_TCDG_ID());
        ReviewProcessDialog dialog = new ReviewProcessDialog(PackageOrderDetailActivity.this);
        dialog.builder()
                .setConfig(config)
                .setReturnData(auditInfoModel.getObj().getTaskName(), returnText)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> datas, String code, String remarks) {

                        // The map and code passed by the dialog are ignored; only the remarks are
                        // used. Both taskId and currentTaskName come from auditInfoModel, so
                        // loadWfInfo must have succeeded.
                        data.put("taskId", auditInfoModel.getObj().getTaskId());//任务id
                        data.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());//当前任务名称
                        data.put("submitComments", remarks);//备注
                        data.put("submitType", submitType);
                        // State 2 makes completeTask show "操作成功" instead of "审核成功".
                        completeTask(data, 2);
                    }
                })
                .show();
    }


    /**
     * 审核下一个人
     */
    private void getTaskNext() {
        // Looks up the next step from SY_CURRENTTASK under the same condition rule used for the
        // process screen. Of the callback values, only the target task name, targetTransition and
        // endFlag are used.
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_4.getKey(),
                orderModel.getSY_CURRENTTASK(), "1".equals(orderModel.getTCDG_DGMS_CODE()) ? "经理复核" : "经理审批", "", new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String sourceTaskName, String targetTaskName, String targerTransition, String targetTransition, String endFlag) {
                        loadTaskAssgine(targetTaskName, targetTransition, endFlag);
                    }
                });
    }


    /**
     * 获取 审核下一个人 信息
     *
     * @param taskName   下一个任务名称
     * @param transition 下一个任务关系
     * @param endFlag    是否任务结束（end：结束）
     */
    private void loadTaskAssgine(String taskName, String transition, String endFlag) {
        // Builds the submit payload for the next step. taskId starts as SY_CURRENTTASK, but
        // reviewProcessDialog overwrites it with auditInfoModel's task id before submitting.
        Map<String, Object> data = new HashMap<>();
        data.put("taskId", orderModel.getSY_CURRENTTASK());//订单当前任务
        data.put("pdid", orderModel.getSY_PDID());
        data.put("piid", orderModel.getSY_PIID());
        data.put("beanId", orderModel.getNYYWXT_TCDG_ID());
        data.put("targerTaskName", taskName);
        // The transition key is sent only when the lookup returned a non-empty value.
        if (!TextUtils.isEmpty(transition)) {
            data.put("targerTransition", transition);
        }

        // At the end of the flow there is no next reviewer to look up, so the dialog opens with a
        // null list.
        if ("end".equals(endFlag)) {//流程结束
            reviewProcessDialog(null, data);
        } else {
            ApiService.createUserService().loadTaskAssgine(data)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object o) {
                            Gson gson = new Gson();
                            try {
                                // The response is a list of reviewers when the lookup works and a
                                // single result object when it does not. Parsing as a list then
                                // throws, so the catch parses it as a ResultModel and shows its
                                // message.
                                List<ReviewProcessModel> list = gson.fromJson(gson.toJson(o), new TypeToken<ArrayList<ReviewProcessModel>>() {
                                }.getType());
                                reviewProcessDialog(list, data);
                            } catch (Exception e) {
                                ResultModel result = gson.fromJson(gson.toJson(o), ResultModel.class);
                                ToastUtils.showShortToast(PackageOrderDetailActivity.this, result.message);
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }

    }

    /**
     * 审核弹窗
     *
     * @param datas 审核人数据
     */
    private void reviewProcessDialog(List<ReviewProcessModel> datas, Map<String, Object> data) {
        // Only the first reviewer in the list is passed to the dialog. A null or empty list gives
        // a null model, which the dialog receives together with the "结束" label.
        ReviewProcessModel model = null;
        if (!CommonUtil.isEmpty(datas)) {
            model = datas.get(0);
        }
        ReviewProcessDialog dialog = new ReviewProcessDialog(PackageOrderDetailActivity.this);
        dialog.builder().setConfig("审核")
                .setReviewProcessData(model, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String code, String remarks) {
                        // Overwrites the taskId set in loadTaskAssgine with the task id from
                        // loadWfInfo.
                        data.put("taskId", auditInfoModel.getObj().getTaskId());//任务id
                        data.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());//当前任务名称
                        data.put("submitComments", remarks);//备注
                        // The dialog's map is merged after the comments, so its keys override
                        // earlier entries with the same name. submitType is written last, so it
                        // always stays "to_submit".
                        data.putAll(map);
                        data.put("submitType", "to_submit");
                        // State 1 makes completeTask show "审核成功".
                        completeTask(data, 1);
                    }
                }).show();
    }


    /**
     * 办理流程
     */
    private void completeTask(Map<String, Object> data, int state) {

        // Sends the workflow action built by the dialogs. The state argument only chooses the
        // success text: 1 gives "审核成功" and any other value gives "操作成功".
        ApiService.createUserService().
                completeTask(data)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel result = gson.fromJson(gson.toJson(o), ResultModel.class);
                        ToastUtils.showShortToast(PackageOrderDetailActivity.this, result.message);
                        if (result.success) {
                            ToastUtils.showShortToast(PackageOrderDetailActivity.this, state == 1 ? "审核成功" : "操作成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_package"));
                            // Unlike callProcess, it stays on screen and reloads the detail, so
                            // the new SY_AUDFLAG and buttons replace the old ones.
                            getPackageOrderDetail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    private void urge() {
        // The dialog shows the SY_PREAPPROVUSERNAMES string as the people to remind; the request
        // only starts when the user confirms.
        UrgeUserDialog dialog = new UrgeUserDialog(this);
        dialog.builder().setPeopleTxt(orderModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String mAgreementNum, String remindContent) {
                        // Sends the reminder through both "DWR" and "EMAIL" to the stored approver
                        // names and ids. The mAgreementNum value from the dialog is not used.
                        Map<String, Object> data = new HashMap<>();
                        data.put("pdid", orderModel.getSY_PDID());
                        data.put("piid", orderModel.getSY_PIID());
                        data.put("promptType", "DWR,EMAIL");
                        data.put("promptContext", remindContent);
                        data.put("userNames", orderModel.getSY_PREAPPROVUSERNAMES());
                        data.put("userIds", orderModel.getSY_PREAPPROVUSERS());

                        doPrompt(data);
                    }
                }).show();
    }

    /**
     * 催办
     */
    private void doPrompt(Map<String, Object> map) {
        // Sends the reminder. On success, result.obj is shown as text; on failure nothing is shown
        // by this handler, and request errors go to DialogObserver.
        ApiService.createUserService().doPrompt(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {

                        Gson gson = new Gson();
                        ResultModel result = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (result.success) {
                            ToastUtils.showShortToast(PackageOrderDetailActivity.this, result.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

}
