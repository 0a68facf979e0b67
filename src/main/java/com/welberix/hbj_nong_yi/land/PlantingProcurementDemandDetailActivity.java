/*
 * Shows one procurement-demand record, loaded by the id passed in the intent, and lets the user
 * act on its approval workflow. onInit binds the views and two list adapters, then getDetail loads
 * the record. Its success handler sets up the button bar from SY_AUDFLAG, fills the text fields
 * and attachment grids, and starts three separate requests: fund schedule, material purchase plan
 * and process history. The record (mProcurementModel) and the current task info (auditInfoModel)
 * are shared state that every workflow action reads. After a successful completeTask, two EventBus
 * events are posted and the screen reloads through getDetail; a successful cancel closes the
 * screen instead.
 */
package com.welberix.hbj_nong_yi.land;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.welberix.hbj_nong_yi.adapter.FundScheduleDetailAdapter;
import com.welberix.hbj_nong_yi.adapter.HarvestFileAdapter;
import com.welberix.hbj_nong_yi.adapter.ProcurementPlanDetailAdapter;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.FundScheduleModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.PlantingProcurementDemandModel;
import com.welberix.hbj_nong_yi.bean.ProcessHistoryModel;
import com.welberix.hbj_nong_yi.bean.ProcurementPlanModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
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
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PlantingProcurementDemandDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTxtRight;
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvNum;
    private TextView mTvAssociatedLandNo;
    private DemoGridView mGvItemOne;
    private DemoGridView mGvItemTwo;
    private View mViewLine;
    private DemoGridView mGvButton;
    private TextView mTvCapitalCost;
    private TextView mTvOperatingCost;
    private TextView mTvProfit;
    private LinearLayout mLayoutFinancialAccounting;
    private LinearLayout mEmptyViewOne;
    private RecyclerView mRecyclerViewOne;
    private LinearLayout mEmptyViewTwo;
    private RecyclerView mRecyclerViewTwo;
    private LinearLayout mLayoutButton;
    private LinearLayout mLayoutSupervisorVerification;
    /**
     * Set only by loadWfInfo, which runs only when the record's SY_AUDFLAG is WAIT.
     * returnOrRetrieveDialog and reviewProcessDialog read its task id and task names, so they
     * depend on loadWfInfo having succeeded. The bar listener that reaches them is also attached
     * only there.
     */
    private AuditInfoModel auditInfoModel;
    /**
     * Replaced on every successful getDetail. The urge, return, submit and cancel requests all
     * take pdid, piid, bean id and approver fields from it.
     */
    private PlantingProcurementDemandModel mProcurementModel;
    /**
     * Read from the "purchase_id" extra and stays null when the intent has no extras. It is the
     * pkValue for the detail, task and history calls, and the id formatted into both list queries.
     */
    private String mPurchaseId;

    /**
     * Both adapters are created once in onInit and kept in fields, so later list callbacks and
     * reloads feed the same instances.
     */
    private FundScheduleDetailAdapter mFundScheduleDetailAdapter;
    private ProcurementPlanDetailAdapter mProcurementPlanDetailAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_planting_procurement_demand_detail;
    }

    @Override
    protected void onInit() {
        // Must run first: every statement below dereferences a view field that initView assigns.
        initView();
        mTvHeading.setText("采购需求详情");
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("流程");
        // If the extras are missing, no error is raised here; mPurchaseId stays null and is sent
        // as is by every request.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mPurchaseId = extras.getString("purchase_id");
        }
        // The adapters are attached before getDetail so that the list callbacks it triggers can
        // call addAll on them.
        mRecyclerViewOne.setLayoutManager(new LinearLayoutManager(this));
        mFundScheduleDetailAdapter = new FundScheduleDetailAdapter(this);
        mRecyclerViewOne.setAdapter(mFundScheduleDetailAdapter);

        mRecyclerViewTwo.setLayoutManager(new LinearLayoutManager(this));
        mProcurementPlanDetailAdapter = new ProcurementPlanDetailAdapter(this);
        mRecyclerViewTwo.setAdapter(mProcurementPlanDetailAdapter);

        getDetail();
    }

    /**
     * Runs from onInit and again after each successful completeTask, so the header fields and the
     * button bar always reflect the record's latest workflow state.
     */
    private void getDetail() {
        Map<String, Object> mMapInfo = new HashMap<>();
        mMapInfo.put("tableCode", "NYYWXT_CGXQ");
        mMapInfo.put("pkValue", mPurchaseId);
        // bindUntilEvent(DESTROY) stops the response from being delivered once the activity is
        // destroyed, so the callback never touches released views.
        ApiService.createUserService().getInfoById(mMapInfo).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new DialogObserver<Object>(PlantingProcurementDemandDetailActivity.this) {
            @Override
            public void onNext(Object o) {
                // The service returns an untyped Object, so it is serialized back to JSON and
                // parsed into the typed model; the other callbacks in this class use the same
                // round trip.
                Gson gson = new Gson();
                String json = gson.toJson(o);
                mProcurementModel = gson.fromJson(json, PlantingProcurementDemandModel.class);
                // Three-way branch on the audit flag. WAIT lets the task info decide the buttons.
                // ENDED shows a single "审批结束" label. Any other value, including null, hides the
                // bar. In the ENDED case no listener is attached here; a listener left over from
                // an earlier load gets the label string, which matches no case, so taps do
                // nothing.
                if ("WAIT".equals(mProcurementModel.getSY_AUDFLAG())) {
                    //加载任务信息
                    loadWfInfo();
                } else if ("ENDED".equals(mProcurementModel.getSY_AUDFLAG())) {
                    mViewLine.setVisibility(View.VISIBLE);
                    mLayoutButton.setVisibility(View.VISIBLE);
                    List<String> btnarray = new ArrayList<>();
                    btnarray.add("审批结束");
                    ButtonAdapter buttonAdapter = new ButtonAdapter(PlantingProcurementDemandDetailActivity.this, btnarray);
                    // Setting the column count to the button count keeps all buttons on one row;
                    // here that is one column.
                    mGvButton.setNumColumns(buttonAdapter.getCount());
                    mGvButton.setAdapter(buttonAdapter);
                } else {
                    mViewLine.setVisibility(View.GONE);
                    mLayoutButton.setVisibility(View.GONE);
                }
                mTvNum.setText(mProcurementModel.getCGXQ_BH());
                mTvAssociatedLandNo.setText(mProcurementModel.getCGXQ_GLTDBH());
                // A grid gets an adapter only when its field is non-empty. After a reload with an
                // empty field, the grid keeps the adapter it already had.
                if (!TextUtils.isEmpty(mProcurementModel.getCGXQ_KXXBG())) {
                    HarvestFileAdapter harvestFileAdapter = new HarvestFileAdapter(PlantingProcurementDemandDetailActivity.this, CommonUtil.getOnlyOneFile(mProcurementModel.getCGXQ_KXXBG()));
                    mGvItemOne.setAdapter(harvestFileAdapter);
                }
                if (!TextUtils.isEmpty(mProcurementModel.getCGXQ_WZXQB_GZ())) {
                    HarvestFileAdapter harvestFileAdapter = new HarvestFileAdapter(PlantingProcurementDemandDetailActivity.this, CommonUtil.getOnlyOneFile(mProcurementModel.getCGXQ_WZXQB_GZ()));
                    mGvItemTwo.setAdapter(harvestFileAdapter);
                }
                // For example, "1200" becomes "1200元", and a null or empty cost becomes "--".
                mTvCapitalCost.setText(getStringUnit(mProcurementModel.getCGXQ_ZJCB(), "元"));
                mTvOperatingCost.setText(getStringUnit(mProcurementModel.getCGXQ_YYCB(), "元"));
                mTvProfit.setText(getStringUnit(mProcurementModel.getCGXQ_LR(), "元"));

                // The three follow-up requests are independent. Each updates only its own section,
                // so they may finish in any order.
                getFundSchedule();
                getAgriculturalMaterial();
                loadProcessHistory();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * requestType 2 is sent together with the table code and the record id. The result is used
     * only to decide whether the supervisor-verification and financial-accounting sections are
     * visible.
     */
    private void loadProcessHistory() {
        Map<String, Object> mMapInfo = new HashMap<>();
        mMapInfo.put("tableCode", "NYYWXT_CGXQ");
        mMapInfo.put("pkValue", mPurchaseId);
        mMapInfo.put("requestType", 2);
        ApiService.createUserService().loadProcessHistory(mMapInfo).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new CommonObserver<Object>(PlantingProcurementDemandDetailActivity.this) {
            @Override
            public void onNext(Object o) {
                Gson gson = new Gson();
                String json = gson.toJson(o);
                try {
                    List<ProcessHistoryModel> mCheckHistoryList = new Gson().fromJson(json, new TypeToken<ArrayList<ProcessHistoryModel>>() {
                    }.getType());
                    if (!CommonUtil.isEmpty(mCheckHistoryList)) {
                        // Keying by node name merges repeated nodes into one entry. Only the
                        // presence of a name matters, so which duplicate wins is irrelevant.
                        Map<String, ProcessHistoryModel> itemMap = new HashMap<>();
                        for (ProcessHistoryModel processHistoryModel : mCheckHistoryList) {
                            itemMap.put(processHistoryModel.getNodeName(), processHistoryModel);
                        }
                        // A section is shown only if the history contains a node with exactly that
                        // name. An empty history, or a parse failure caught below, leaves both
                        // sections as the layout or an earlier load left them.
                        if (itemMap.containsKey("主管核验")) {
                            mLayoutSupervisorVerification.setVisibility(View.VISIBLE);
                        } else {
                            mLayoutSupervisorVerification.setVisibility(View.GONE);
                        }

                        if (itemMap.containsKey("财务测算")) {
                            mLayoutFinancialAccounting.setVisibility(View.VISIBLE);
                        } else {
                            mLayoutFinancialAccounting.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Appends the unit only to non-empty values; null and empty strings both give the "--"
     * placeholder.
     */
    private String getStringUnit(String name, String unit) {
        return TextUtils.isEmpty(name) ? "--" : name + unit;
    }

    /**
     * Loads every fund-schedule row linked to this record. start 0 with limit -1 is the paging
     * pair sent for the whole set.
     */
    private void getFundSchedule() {
        Map<String, Object> mMapInfoTwo = new HashMap<>();
        mMapInfoTwo.put("tableCode", "NYYWXT_ZJJH");
        mMapInfoTwo.put("funcCode", "NYYWXT_ZJJH");
        mMapInfoTwo.put("page", 1);
        mMapInfoTwo.put("start", 0);
        mMapInfoTwo.put("limit", -1);
        // The asset template is a format string filled with the link field name and then the
        // purchase id. The purchase-plan query uses the same template with a different field.
        String parseJsonData = CommonUtil.parseJsonData(this, "agricultural_material.json");
        mMapInfoTwo.put("j_query", String.format(Locale.getDefault(), parseJsonData, "ZJJH_WJ", mPurchaseId));
        ApiService.createUserService().loadData(mMapInfoTwo).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new DialogObserver<Object>(PlantingProcurementDemandDetailActivity.this) {
            @Override
            public void onNext(Object o) {
                Gson gson = new Gson();
                String json = gson.toJson(o);
                // Only the rows part of the paged result is kept; it is re-serialized and parsed
                // into the row type.
                ResultModel resultModel = gson.fromJson(json, ResultModel.class);
                String json1 = gson.toJson(resultModel.rows);
                List<FundScheduleModel> mFundScheduleModelList = new Gson().fromJson(json1, new TypeToken<ArrayList<FundScheduleModel>>() {
                }.getType());
                // The empty view is toggled from the parsed list before it is handed to the
                // adapter.
                mEmptyViewOne.setVisibility(CommonUtil.isEmpty(mFundScheduleModelList) ? View.VISIBLE : View.GONE);
                mFundScheduleDetailAdapter.addAll(mFundScheduleModelList, true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    /**
     * 获取农资采购计划
     */
    private void getAgriculturalMaterial() {
        // Same query pattern as getFundSchedule, but against the purchase-plan table and filtered
        // on CGJH_GLZB instead of ZJJH_WJ.
        Map<String, Object> mMapInfoTwo = new HashMap<>();
        mMapInfoTwo.put("tableCode", "NYYWXT_ZZFNYCG_CGJH");
        mMapInfoTwo.put("funcCode", "NYYWXT_ZZFNYCG_CGJH");
        mMapInfoTwo.put("page", 1);
        mMapInfoTwo.put("start", 0);
        mMapInfoTwo.put("limit", -1);
        String parseJsonData = CommonUtil.parseJsonData(this, "agricultural_material.json");
        mMapInfoTwo.put("j_query", String.format(Locale.getDefault(), parseJsonData, "CGJH_GLZB", mPurchaseId));
        ApiService.createUserService().loadData(mMapInfoTwo).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new DialogObserver<Object>(PlantingProcurementDemandDetailActivity.this) {
            @Override
            public void onNext(Object o) {
                Gson gson = new Gson();
                String json = gson.toJson(o);
                ResultModel resultModel = gson.fromJson(json, ResultModel.class);
                String json1 = gson.toJson(resultModel.rows);
                List<ProcurementPlanModel> mProcurementPlanModelList = new Gson().fromJson(json1, new TypeToken<ArrayList<ProcurementPlanModel>>() {
                }.getType());
                // Shows the placeholder when no plan rows come back, mirroring the fund-schedule
                // section.
                mEmptyViewTwo.setVisibility(CommonUtil.isEmpty(mProcurementPlanModelList) ? View.VISIBLE : View.GONE);
                mProcurementPlanDetailAdapter.addAll(mProcurementPlanModelList, true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow and the right-hand "流程" text are registered with this listener in
        // initView.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right:
                // Opens the workflow screen with workflow 18's key and code and this record's id.
                // The button keys below and getTaskNext use the same workflow entry.
                Bundle mBundle = new Bundle();
                mBundle.putString("workflow_key", WorkflowNum.workflowNum_18.getKey());
                mBundle.putString("history_type", WorkflowNum.workflowNum_18.getCode());
                mBundle.putString("history_id", mPurchaseId);
                startActivity(WorkflowActivity.class, mBundle);
                break;
        }
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mTvNum = findViewById(R.id.tv_num);
        mTvAssociatedLandNo = findViewById(R.id.tv_associated_land_no);
        mGvItemTwo = findViewById(R.id.gv_item_two);
        mGvItemOne = findViewById(R.id.gv_item_one);
        mViewLine = findViewById(R.id.view_line);
        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);
        mTvCapitalCost = findViewById(R.id.tv_capital_cost);
        mTvOperatingCost = findViewById(R.id.tv_operating_cost);
        mTvProfit = findViewById(R.id.tv_profit);
        mLayoutFinancialAccounting = findViewById(R.id.layout_financial_accounting);
        mEmptyViewOne = findViewById(R.id.empty_view_one);
        mRecyclerViewOne = findViewById(R.id.recycler_view_one);
        mEmptyViewTwo = findViewById(R.id.empty_view_two);
        mRecyclerViewTwo = findViewById(R.id.recycler_view_two);
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
        // Both attachment grids share one item handler, so images and documents open the same way
        // in either.
        setGvItemClick(mGvItemOne);
        setGvItemClick(mGvItemTwo);
        // Looked up last but still before getDetail runs, which is all loadProcessHistory needs.
        mLayoutSupervisorVerification = findViewById(R.id.layout_supervisor_verification);
    }

    /**
     * 查看内容
     */
    private void setGvItemClick(DemoGridView demandGridView) {
        // Items that are not HarvestFileModel are ignored. Image files, judged by file name, open
        // full screen in BigPhotoActivity with the path under "image"; anything else goes to
        // FileOpenUtil with the path and mode 2.
        demandGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Object itemAtPosition = adapterView.getItemAtPosition(i);
                if (!(itemAtPosition instanceof HarvestFileModel)) return;
                HarvestFileModel item = (HarvestFileModel) itemAtPosition;
                if (CommonUtil.isImageFile(item.getName())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("image", item.getPath());
                    startActivity(BigPhotoActivity.class, bundle);
                } else {
                    FileOpenUtil.openFile(PlantingProcurementDemandDetailActivity.this, item.getPath(), 2);
                }
            }
        });
    }

    /**
     * 加载任务信息
     */
    private void loadWfInfo() {
        // Called only for records in the WAIT state. It stores the current task info, which the
        // return and submit dialogs need later for the task id and names.
        Map<String, Object> mMapInfo = new HashMap<>();
        mMapInfo.put("tableCode", "NYYWXT_CGXQ");
        mMapInfo.put("pkValue", mPurchaseId);
        ApiService.createUserService().loadWfInfo(mMapInfo).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new DialogObserver<Object>(PlantingProcurementDemandDetailActivity.this) {
            @Override
            public void onNext(Object o) {
                Gson gson = new Gson();
                String json = gson.toJson(o);
                auditInfoModel = gson.fromJson(json, AuditInfoModel.class);
                if (auditInfoModel.isSuccess()) {
                    // The button keys returned here are the strings matched in
                    // mOnItemClickListener. A null or empty list hides the bar.
                    List<String> btnarray = auditInfoModel.getObj().getBtns();
                    // Attaching the item listener here means workflow actions can only be
                    // triggered after both the record and its task info have loaded.
                    if (!CommonUtil.isEmpty(btnarray)) {
                        mViewLine.setVisibility(View.VISIBLE);
                        mLayoutButton.setVisibility(View.VISIBLE);
                        ButtonAdapter buttonAdapter = new ButtonAdapter(PlantingProcurementDemandDetailActivity.this, btnarray);
                        mGvButton.setNumColumns(buttonAdapter.getCount());
                        mGvButton.setAdapter(buttonAdapter);
                        mGvButton.setOnItemClickListener(mOnItemClickListener);
                        String wfAssignedTo = auditInfoModel.getObj().getTaskName();
                        // When the current task is supervisor verification or financial
                        // accounting, the bar is hidden again if the record's pending approver
                        // name exactly matches the logged-in username. A null approver keeps it
                        // visible, and any other task name leaves the bar as set above.
                        switch (wfAssignedTo) {
                            case "主管核验":
                            case "财务测算":
                                String assignee = mProcurementModel.getSY_PREAPPROVUSERNAMES();
                                String mCurrentName = LoginUtils.getInstance().getUserInfoModel().getUsername();
                                if (assignee != null && assignee.equals(mCurrentName)) {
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
                    // On failure the toast is shown and the button bar is hidden.
                    mViewLine.setVisibility(View.GONE);
                    mLayoutButton.setVisibility(View.GONE);
                    ToastUtils.showShortToast(PlantingProcurementDemandDetailActivity.this, "审核信息异常");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Turns a tapped button key into a workflow action; keys not listed are ignored. For the three
     * dialog actions, the first argument becomes the submitType, the second the dialog title and
     * the third the default opinion shown.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Object itemAtPosition = adapterView.getItemAtPosition(i);
            if (!(itemAtPosition instanceof String)) return;
            String item = (String) itemAtPosition;
            switch (item) {
                case "wfPromptBtn":
                    urge();
                    break;
                case "wfBackBtn":
                    returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                    break;
                case "wfRejectBtn":
                    returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                    break;
                case "wfReturnBtn":
                    returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                    break;
                case "wfSubmitBtn":
                    getTaskNext();
                    break;
                case "wfCancelBtn":
                    callProcess();
                    break;
            }
        }
    };

    /**
     * 催办
     */
    private void urge() {
        // The dialog is pre-filled with the pending approver names. On confirm, the request
        // carries the record's process ids, those names and ids, a fixed prompt type, and the
        // dialog's second callback value as the prompt context.
        new UrgeUserDialog(this).builder().setPeopleTxt(mProcurementModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String editContent, String getPeopleId) {
                        HashMap<String, Object> requestMap = new HashMap<>();
                        requestMap.put("pdid", mProcurementModel.getSY_PDID());
                        requestMap.put("piid", mProcurementModel.getSY_PIID());
                        requestMap.put("promptType", "DWR,EMAIL");
                        requestMap.put("promptContext", getPeopleId);
                        requestMap.put("userNames", mProcurementModel.getSY_PREAPPROVUSERNAMES());
                        requestMap.put("userIds", mProcurementModel.getSY_PREAPPROVUSERS());
                        doPrompt(requestMap);
                    }
                }).show();
    }

    /**
     * 催办提交
     */
    private void doPrompt(Map<String, Object> requestMap) {
        // Only a successful result is reported, by toasting its obj text; a failed result produces
        // no message in this callback.
        ApiService.createUserService().doPrompt(requestMap).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object o) {
                Gson gson = new Gson();
                String json = gson.toJson(o);
                ResultModel promptModel = gson.fromJson(json, ResultModel.class);
                if (promptModel.success) {
                    ToastUtils.showShortToast(PlantingProcurementDemandDetailActivity.this, promptModel.obj.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * @param config     弹窗标题
     * @param returnData 显示不同意或者同意
     */
    private void returnOrRetrieveDialog(String cz_type, String config, String returnData) {
        // The process ids and bean id go into the map before the dialog opens; the dialog's
        // onChoose adds the task fields, the typed comment and cz_type. requestCode 2 selects the
        // "操作成功" success toast in completeTask.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", mProcurementModel.getSY_PDID());
        requestMap.put("piid", mProcurementModel.getSY_PIID());
        requestMap.put("beanId", mProcurementModel.getNYYWXT_CGXQ_ID());
        new ReviewProcessDialog(this).builder().setConfig(config)
                .setReturnData(auditInfoModel.getObj().getTaskName(), returnData).setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> map, String suggestionContext, String content) {
                requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                requestMap.put("submitComments", content);
                requestMap.put("submitType", cz_type);
                completeTask(requestMap, 2);
            }
        }).show();
    }

    /**
     * 获取下一步流程信息
     */
    private void getTaskNext() {
        // Asks for the next node of workflow 18 after the record's current task. Only the target
        // task name and the next node type from the callback are used.
        RequestUtil.getInstance().getProcessNextOne(PlantingProcurementDemandDetailActivity.this, WorkflowNum.workflowNum_18.getKey()
                , mProcurementModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String taskId, String targetTaskName, String nextName, String nextId, String nextType) {
                        loadTaskAssgine(targetTaskName, nextType);
                    }
                });
    }

    /**
     * 根据环节名称查询候选人
     *
     * @param ty 终审环节的数据需直接调用提交人法
     */
    private void loadTaskAssgine(String nextT, String ty) {
        // Shared base for the submit request. The taskId set here from SY_CURRENTTASK is replaced
        // by the task info's id in reviewProcessDialog before sending.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("taskId", mProcurementModel.getSY_CURRENTTASK());
        requestMap.put("pdid", mProcurementModel.getSY_PDID());
        requestMap.put("piid", mProcurementModel.getSY_PIID());
        requestMap.put("beanId", mProcurementModel.getNYYWXT_CGXQ_ID());
        requestMap.put("targerTaskName", nextT);
        // A next node of type "end" has no candidates to look up, so the review dialog opens
        // directly with a null list.
        if ("end".equals(ty)) {
            reviewProcessDialog(null, requestMap);
        } else {
            ApiService.createUserService().loadTaskAssgine(requestMap).compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers()).subscribe(new DialogObserver<Object>(PlantingProcurementDemandDetailActivity.this) {
                @Override
                public void onNext(Object o) {
                    Gson gson = new Gson();
                    String json = gson.toJson(o);
                    // If the body does not parse as a candidate list, it is read as a ResultModel
                    // instead and its message is toasted, so the dialog does not open.
                    try {
                        List<ReviewProcessModel> reviewProcessModelList = gson.fromJson(json, new TypeToken<ArrayList<ReviewProcessModel>>() {
                        }.getType());
                        reviewProcessDialog(reviewProcessModelList, requestMap);
                    } catch (Exception e) {
                        ResultModel resultModel = new Gson().fromJson(json, ResultModel.class);
                        ToastUtils.showShortToast(PlantingProcurementDemandDetailActivity.this, resultModel.message);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        }
    }

    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModelList, Map<String, Object> requestMap) {
        ReviewProcessModel reviewProcessModel = null;
        // Only the first candidate entry is passed to the dialog; a null or empty list passes
        // null, alongside the "结束" label.
        if (!CommonUtil.isEmpty(reviewProcessModelList)) {
            reviewProcessModel = reviewProcessModelList.get(0);
        }
        new ReviewProcessDialog(this).builder().setConfig("审核").setReviewProcessData(reviewProcessModel, "结束").setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> map, String suggestionContext, String content) {
                requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                requestMap.put("submitComments", content);
                // The dialog's map is merged after the task fields and comment, so its keys can
                // override them. submitType is written last, so every submit goes out as to_submit
                // whatever the dialog returns.
                requestMap.putAll(map);
                requestMap.put("submitType", "to_submit");
                completeTask(requestMap, 1);
            }
        }).show();
    }

    /**
     * 完成任务
     */
    private void completeTask(Map<String, Object> requestMap, int requestCode) {
        // The server message is always toasted. On success, a second toast follows, chosen by
        // requestCode: 1 (submit) gives "审核成功" and 2 (urge-free return/reject/withdraw) gives
        // "操作成功". Then two events are posted and getDetail reloads the record, so the bar reflects
        // the new task.
        ApiService.createUserService().completeTask(requestMap).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object o) {
                Gson gson = new Gson();
                String json = gson.toJson(o);
                ResultModel resultModel = gson.fromJson(json, ResultModel.class);
                ToastUtils.showShortToast(PlantingProcurementDemandDetailActivity.this, resultModel.message);
                // A failed result is left at the message toast above; no events are posted and the
                // screen is not reloaded.
                if (resultModel.success) {
                    ToastUtils.showShortToast(PlantingProcurementDemandDetailActivity.this, requestCode == 1 ? "审核成功" : "操作成功");
                    EventBus.getDefault().post(new MessageEvent("approval"));
                    EventBus.getDefault().post(new MessageEvent("create_cooperation"));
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
     * 流程撤销
     */
    private void callProcess() {
        // Sends a fixed cancel comment with the record's process ids. Unlike completeTask, success
        // closes the screen instead of reloading it.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("pdid", mProcurementModel.getSY_PDID());
        requestMap.put("piid", mProcurementModel.getSY_PIID());
        requestMap.put("beanId", mProcurementModel.getNYYWXT_CGXQ_ID());
        requestMap.put("submitComments", "我要撤销流程");
        ApiService.createUserService().callProcess(requestMap).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object o) {
                Gson gson = new Gson();
                String json = gson.toJson(o);
                ResultModel resultModel = gson.fromJson(json, ResultModel.class);
                ToastUtils.showShortToast(PlantingProcurementDemandDetailActivity.this, resultModel.message);
                if (resultModel.success) {
                    ToastUtils.showShortToast(PlantingProcurementDemandDetailActivity.this, "撤销成功");
                    // Posts the same two events as completeTask so that other screens listening
                    // for them can react to the cancelled process.
                    EventBus.getDefault().post(new MessageEvent("approval"));
                    EventBus.getDefault().post(new MessageEvent("create_cooperation"));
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
