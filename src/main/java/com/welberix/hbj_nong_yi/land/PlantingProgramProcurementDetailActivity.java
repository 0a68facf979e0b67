/*
 * Shows one planting-program procurement record and drives its approval workflow. onInit reads the
 * record id, wires the two demand lists and calls getDetail. getDetail fills every text field,
 * then starts the two demand-plan loads and the process-history check, and for a record in "WAIT"
 * state also loads the workflow buttons. Button keys from loadWfInfo reach mOnItemClickListener,
 * which routes to urging, revoking, return/withdraw/reject, or the submit chain getTaskNext →
 * loadTaskAssgine → reviewProcessDialog → completeTask. The workflow actions read
 * mProcurementModel and auditInfoModel, so they depend on both loads having finished. A completed
 * task reloads the screen through getDetail, while a successful revoke closes it.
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
import com.welberix.hbj_nong_yi.adapter.DemandOneDetailAdapter;
import com.welberix.hbj_nong_yi.adapter.DemandTwoDetailAdapter;
import com.welberix.hbj_nong_yi.adapter.HarvestFileAdapter;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.DemandOneModel;
import com.welberix.hbj_nong_yi.bean.DemandTwoModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.PlantingProgramProcurementModel;
import com.welberix.hbj_nong_yi.bean.ProcessHistoryModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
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

//采购
public class PlantingProgramProcurementDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Primary key of the shown record, taken from the "cooperation_id" extra. It is sent as
     * pkValue or inside j_query in every load and as history_id to the workflow screen, and it
     * stays null when the intent carries no extras.
     */
    private String mCooperationId;
    /**
     * Replaced on every getDetail response. Every workflow action reads its SY_PDID, SY_PIID,
     * SY_CURRENTTASK and approver fields, so no action can run before the first detail load
     * succeeds.
     */
    private PlantingProgramProcurementModel mProcurementModel;
    private TextView mTvNum, mTvAssociatedLandNo, mTvPlantingType, mTvPlantingCrop, mTvPlantingArea, mTvPlantingTime, mTvAdministerMedicineAmount;
    private TextView mTvLandRent, mTvAgriculturalInputs, mTvPlant, mTvFertilizerAmount, mTvPesticides, mTvAgriculturalMachineryInput, mTvCultivatePrepareLand;
    private TextView mTvTransplantingRice, mTvApplyFertilizerAmount, mTvHarvestAmount, mTvIrrigationInput, mTvOtherInputs, mTvArtificial, mTvAgriculturalToolsOthers;
    private TextView mTvIncomePerMu, mTvNetIncome, mTvPlantingPainPoint;
    private TextView mTvYield, mTvSellingUnitPrice;
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private View mViewLine;
    private LinearLayout mLayoutButton;
    private DemoGridView mGvButton;
    private LinearLayout mLayoutPlantingAnalysis;
    private DemoGridView mGvItemOne;
    private DemandOneDetailAdapter mDemandOneDetailAdapter;
    private DemandTwoDetailAdapter mDemandTwoDetailAdapter;
    private RecyclerView mRecyclerViewOne, mRecyclerViewTwo;
    private TextView mTvCapitalCostAnalysis;
    private TextView mTvOperatingCostAnalysis;
    private TextView mTvProfitAnalysis;
    private LinearLayout mEmptyViewOne, mEmptyViewTwo;
    /**
     * Set only by loadWfInfo. The return and review dialogs read getObj() from it, which holds
     * because their buttons and click listener are attached in that same callback.
     */
    private AuditInfoModel auditInfoModel;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_planting_program_procurement_detail;
    }

    @Override
    protected void onInit() {
        // initView must run first, because the lines below and every network callback write into
        // the views it looks up.
        initView();
        mTvHeading.setText("种植方案详情");
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("流程");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCooperationId = bundle.getString("cooperation_id");
        }
        // Both adapters are created before getDetail starts, because the list loads launched from
        // its callback write straight into them.
        mRecyclerViewOne.setLayoutManager(new LinearLayoutManager(this));
        mDemandOneDetailAdapter = new DemandOneDetailAdapter(this);
        mRecyclerViewOne.setAdapter(mDemandOneDetailAdapter);
        mRecyclerViewTwo.setLayoutManager(new LinearLayoutManager(this));
        mDemandTwoDetailAdapter = new DemandTwoDetailAdapter(this);
        mRecyclerViewTwo.setAdapter(mDemandTwoDetailAdapter);
        getDetail();
    }

    /**
     * Fetches the record from table NYYWXT_ZZFAYCG by mCooperationId, then fills the screen.
     * Because of bindUntilEvent(DESTROY), a response that arrives after the activity is destroyed
     * is never delivered. completeTask calls this method again to refresh the screen after a
     * workflow step.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_ZZFAYCG");
        map.put("pkValue", mCooperationId);
        ApiService.createUserService().getInfoById(map).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object detail) {
                Gson gson = new Gson();
                // The response arrives as an untyped object, so it is written back to JSON and
                // parsed again to get a typed PlantingProgramProcurementModel.
                mProcurementModel = gson.fromJson(gson.toJson(detail), PlantingProgramProcurementModel.class);
                // SY_AUDFLAG picks the bottom bar. "WAIT" defers to loadWfInfo. "ENDED" shows one
                // fixed label. Any other value, including null, hides the bar.
                if ("WAIT".equals(mProcurementModel.getSY_AUDFLAG())) {
                    loadWfInfo();
                } else if ("ENDED".equals(mProcurementModel.getSY_AUDFLAG())) {
                    mViewLine.setVisibility(View.VISIBLE);
                    mLayoutButton.setVisibility(View.VISIBLE);
                    List<String> buttonList = new ArrayList<>();
                    buttonList.add("审批结束");
                    ButtonAdapter buttonAdapter = new ButtonAdapter(PlantingProgramProcurementDetailActivity.this, buttonList);
                    mGvButton.setNumColumns(buttonAdapter.getCount());
                    mGvButton.setAdapter(buttonAdapter);
                } else {
                    mViewLine.setVisibility(View.GONE);
                    mLayoutButton.setVisibility(View.GONE);
                }
                mTvNum.setText(mProcurementModel.getZZFAYCG_BH());
                mTvAssociatedLandNo.setText(mProcurementModel.getZZFAYCG_GLTDBH());
                // When the record carries no planting-type name, the name is looked up in the
                // "ZZJSFA_ZZLX" dictionary by ZZFAYCG_ZZLX_CODE. This lookup is asynchronous, so
                // the field may fill in after the rest of the screen.
                if (TextUtils.isEmpty(mProcurementModel.getZZFAYCG_ZZLX_NMAE())) {
                    RequestUtil.getInstance().loadDataDictionary(PlantingProgramProcurementDetailActivity.this,
                            "ZZJSFA_ZZLX", new RequestUtil.OnRequestCallback() {
                        @Override
                        public void onSuccess(List<WordbookModel> dataList) {
                            // Each entry whose code matches overwrites the text, so the last match
                            // wins. With no match, the field keeps its layout default.
                            for (WordbookModel model : dataList) {
                                if (model.getCode().equals(mProcurementModel.getZZFAYCG_ZZLX_CODE())) {
                                    mTvPlantingType.setText(model.getText());
                                }
                            }
                        }
                    });
                } else {
                    mTvPlantingType.setText(mProcurementModel.getZZFAYCG_ZZLX_NMAE());
                }
                mTvPlantingCrop.setText(mProcurementModel.getZZFAYCG_ZZZW_NAME());
                // Numeric fields go through getStringUnit, so a missing value shows "--" instead
                // of a bare unit.
                mTvPlantingArea.setText(getStringUnit(mProcurementModel.getZZFAYCG_ZZMJ(), "亩"));
                mTvPlantingTime.setText(mProcurementModel.getZZFAYCG_JHZZSJ());
                mTvLandRent.setText(getStringUnit(mProcurementModel.getZZFAYCG_TDZJ(), "元/亩"));
                mTvAgriculturalInputs.setText(getStringUnit(mProcurementModel.getZZFAYCG_NZTR(), "元/亩"));
                mTvPlant.setText(getStringUnit(mProcurementModel.getZZFAYCG_ZHONG(), "元/亩"));
                mTvFertilizerAmount.setText(getStringUnit(mProcurementModel.getZZFAYCG_FEI(), "元/亩"));
                mTvPesticides.setText(getStringUnit(mProcurementModel.getZZFAYCG_YAO(), "元/亩"));
                mTvAgriculturalMachineryInput.setText(getStringUnit(mProcurementModel.getZZFAYCG_NJTR(), "元/亩"));
                mTvCultivatePrepareLand.setText(getStringUnit(mProcurementModel.getZZFAYCG_GZD(), "元/亩"));
                mTvTransplantingRice.setText(getStringUnit(mProcurementModel.getZZFAYCG_CY(), "元/亩"));
                mTvApplyFertilizerAmount.setText(getStringUnit(mProcurementModel.getZZFAYCG_SF(), "元/亩"));
                mTvAdministerMedicineAmount.setText(getStringUnit(mProcurementModel.getZZFAYCG_DY(), "元/亩"));
                mTvHarvestAmount.setText(getStringUnit(mProcurementModel.getZZFAYCG_SH(), "元/亩"));
                mTvIrrigationInput.setText(getStringUnit(mProcurementModel.getZZFAYCG_GGTR(), "元/亩"));
                mTvOtherInputs.setText(getStringUnit(mProcurementModel.getZZFAYCG_QTTR(), "元/亩"));
                mTvArtificial.setText(getStringUnit(mProcurementModel.getZZFAYCG_RG(), "元/亩"));
                mTvAgriculturalToolsOthers.setText(getStringUnit(mProcurementModel.getZZFAYCG_NJDQT(), "元/亩"));
                mTvIncomePerMu.setText(getStringUnit(mProcurementModel.getZZFAYCG_MSY(), "元/亩"));
                mTvYield.setText(getStringUnit(mProcurementModel.getZZFAYCG_CL(), "斤/亩"));
                mTvSellingUnitPrice.setText(getStringUnit(mProcurementModel.getZZFAYCG_CSDJ(), "元/斤"));
                mTvNetIncome.setText(getStringUnit(mProcurementModel.getZZFAYCG_CSY(), "元/亩"));
                mTvPlantingPainPoint.setText(mProcurementModel.getZZFAYCG_ZZTD());
                mTvCapitalCostAnalysis.setText(getStringUnit(mProcurementModel.getZZFAYCG_ZJCBFX(), "元"));
                mTvOperatingCostAnalysis.setText(getStringUnit(mProcurementModel.getZZFAYCG_YYCBFX(), "元"));
                mTvProfitAnalysis.setText(getStringUnit(mProcurementModel.getZZFAYCG_LRFX(), "元"));

                // The attachment grid gets an adapter only when ZZFAYCG_KXXBG is non-empty, and
                // the value is first passed through CommonUtil.getOnlyOneFile. Otherwise the grid
                // keeps no adapter and shows no items.
                if (!TextUtils.isEmpty(mProcurementModel.getZZFAYCG_KXXBG())) {
                    HarvestFileAdapter harvestFileAdapter =
                            new HarvestFileAdapter(PlantingProgramProcurementDetailActivity.this, CommonUtil.getOnlyOneFile(mProcurementModel.getZZFAYCG_KXXBG()));
                    mGvItemOne.setAdapter(harvestFileAdapter);
                }

                // These three requests are sent only after the detail fields are set. They run
                // independently, so they can finish in any order.
                getDemandOne();
                getDemandTwo();
                loadProcessHistory();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Loads the approval history of this record (requestType 2). It is used only to decide whether
     * the planting-analysis section is shown.
     */
    private void loadProcessHistory() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_ZZFAYCG");
        map.put("pkValue", mCooperationId);
        map.put("requestType", 2);
        ApiService.createUserService().loadProcessHistory(map).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new CommonObserver<Object>(this) {
            @Override
            public void onNext(Object result) {
                Gson gson = new Gson();
                try {
                    List<ProcessHistoryModel> modelList = new Gson().fromJson(gson.toJson(result),
                            new TypeToken<ArrayList<ProcessHistoryModel>>() {
                            }.getType());
                    // A null or empty history leaves the section's visibility as the layout or an
                    // earlier load set it.
                    if (!CommonUtil.isEmpty(modelList)) {
                        Map<String, ProcessHistoryModel> map = new HashMap<>();
                        // Entries are keyed by node name, so repeated nodes collapse into one.
                        // Only the presence of a name is checked later.
                        for (ProcessHistoryModel model : modelList) {
                            map.put(model.getNodeName(), model);
                        }

                        // The analysis section is visible only if some history entry has the node
                        // name "种植方案_种植分析", the same task name that loadWfInfo checks.
                        if (map.containsKey("种植方案_种植分析")) {
                            mLayoutPlantingAnalysis.setVisibility(View.VISIBLE);
                        } else {
                            mLayoutPlantingAnalysis.setVisibility(View.GONE);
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
     * Appends a unit to a value, or returns "--" for null or empty. For example, ("12.5", "亩")
     * gives "12.5亩", and ("", "元/亩") gives "--".
     */
    private String getStringUnit(String content, String unit) {
        return TextUtils.isEmpty(content) ? "--" : content + unit;
    }

    //农资需求计划
    private void getDemandOne() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_NZXQJH");
        map.put("funcCode", "NYYWXT_NZXQJH");
        map.put("page", 1);
        map.put("start", 0);
        map.put("limit", -1);
        // The query text is the asset "agricultural_material.json" used as a format template. Its
        // first placeholder takes the link column "NZXQJH_WJ" and its second takes this record's
        // id.
        String result = CommonUtil.parseJsonData(this, "agricultural_material.json");
        String query_one = String.format(Locale.getDefault(), result, "NZXQJH_WJ", mCooperationId);
        map.put("j_query", query_one);
        ApiService.createUserService().loadData(map).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object object) {
                Gson gson = new Gson();
                ResultModel model = gson.fromJson(gson.toJson(object), ResultModel.class);
                // The response's rows are parsed a second time into a typed list, the same way the
                // detail response is.
                List<DemandOneModel> list = new Gson().fromJson(gson.toJson(model.rows), new TypeToken<ArrayList<DemandOneModel>>() {
                }.getType());
                // The empty view is shown when the list is null or empty and hidden otherwise. The
                // adapter is fed in both cases.
                mEmptyViewOne.setVisibility(CommonUtil.isEmpty(list) ? View.VISIBLE : View.GONE);
                mDemandOneDetailAdapter.addAll(list, true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Same as getDemandOne, but for table NYYWXT_NFXQJH with link column "NFXQJH_WJ", filling the
     * second list and its own empty view.
     */
    private void getDemandTwo() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_NFXQJH");
        map.put("funcCode", "NYYWXT_NFXQJH");
        map.put("page", 1);
        map.put("start", 0);
        map.put("limit", -1);
        String result = CommonUtil.parseJsonData(this, "agricultural_material.json");
        // Uses the same asset template as getDemandOne, so the two loads differ only in table,
        // function code and link column.
        String query_one = String.format(Locale.getDefault(), result, "NFXQJH_WJ", mCooperationId);
        map.put("j_query", query_one);
        ApiService.createUserService().loadData(map).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object object) {
                Gson gson = new Gson();
                ResultModel model = gson.fromJson(gson.toJson(object), ResultModel.class);
                List<DemandTwoModel> list = new Gson().fromJson(gson.toJson(model.rows), new TypeToken<ArrayList<DemandTwoModel>>() {
                }.getType());
                mEmptyViewTwo.setVisibility(CommonUtil.isEmpty(list) ? View.VISIBLE : View.GONE);
                mDemandTwoDetailAdapter.addAll(list, true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Looks up every view this screen writes to and hooks the back button and the "流程" text into
     * onClick.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mTvNum = findViewById(R.id.tv_num);
        mTvAssociatedLandNo = findViewById(R.id.tv_associated_land_no);
        mTvPlantingType = findViewById(R.id.tv_planting_type);
        mTvPlantingCrop = findViewById(R.id.tv_planting_crop);
        mTvPlantingArea = findViewById(R.id.tv_planting_area);
        mTvPlantingTime = findViewById(R.id.tv_planting_time);
        mTvAdministerMedicineAmount = findViewById(R.id.tv_administer_medicine_amount);
        mTvLandRent = findViewById(R.id.tv_land_rent);
        mTvAgriculturalInputs = findViewById(R.id.tv_agricultural_inputs);
        mTvPlant = findViewById(R.id.tv_plant);
        mTvFertilizerAmount = findViewById(R.id.tv_fertilizer_amount);
        mTvPesticides = findViewById(R.id.tv_pesticides);
        mTvAgriculturalMachineryInput = findViewById(R.id.tv_agricultural_machinery_input);
        mTvCultivatePrepareLand = findViewById(R.id.tv_cultivate_prepare_land);
        mTvTransplantingRice = findViewById(R.id.tv_transplanting_rice);
        mTvApplyFertilizerAmount = findViewById(R.id.tv_apply_fertilizer_amount);
        mTvHarvestAmount = findViewById(R.id.tv_harvest_amount);
        mTvIrrigationInput = findViewById(R.id.tv_irrigation_input);
        mTvOtherInputs = findViewById(R.id.tv_other_inputs);
        mTvArtificial = findViewById(R.id.tv_artificial);
        mTvAgriculturalToolsOthers = findViewById(R.id.tv_agricultural_tools_others);
        mTvIncomePerMu = findViewById(R.id.tv_income_per_mu);
        mTvYield = findViewById(R.id.tv_yield);
        mTvSellingUnitPrice = findViewById(R.id.tv_selling_unit_price);
        mTvNetIncome = findViewById(R.id.tv_net_income);
        mTvPlantingPainPoint = findViewById(R.id.tv_Planting_pain_point);
        mViewLine = findViewById(R.id.view_line);
        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);

        mLayoutPlantingAnalysis = findViewById(R.id.layout_planting_analysis);
        mGvItemOne = findViewById(R.id.gv_item_one);
        mRecyclerViewOne = findViewById(R.id.recycler_view_one);
        mRecyclerViewTwo = findViewById(R.id.recycler_view_two);
        mTvCapitalCostAnalysis = findViewById(R.id.tv_capital_cost_analysis);
        mTvOperatingCostAnalysis = findViewById(R.id.tv_operating_cost_analysis);
        mTvProfitAnalysis = findViewById(R.id.tv_profit_analysis);

        // Only the attachment grid gets its item handler here. The button grid gets
        // mOnItemClickListener later, in loadWfInfo.
        setGvItemClick(mGvItemOne);
        mEmptyViewOne = findViewById(R.id.empty_view_one);
        mEmptyViewTwo = findViewById(R.id.empty_view_two);
    }

    /**
     * Opens a tapped attachment. Items that are not HarvestFileModel are ignored.
     */
    private void setGvItemClick(DemoGridView gvItem) {
        gvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object object = parent.getItemAtPosition(position);
                if (object instanceof HarvestFileModel) {
                    HarvestFileModel model = (HarvestFileModel) object;
                    // The file name decides the viewer. Image names go to BigPhotoActivity under
                    // the "image" key, and any other file is handed to FileOpenUtil with its path.
                    if (CommonUtil.isImageFile(model.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", model.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        String url = model.getPath();
                        FileOpenUtil.openFile(PlantingProgramProcurementDetailActivity.this, url, 2);
                    }
                }
            }
        });
    }

    /**
     * The back icon closes the screen. The right-hand text opens WorkflowActivity for
     * workflowNum_11 with this record's id as history_id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right:
                Bundle bundle = new Bundle();
                bundle.putString("workflow_key", WorkflowNum.workflowNum_11.getKey());
                bundle.putString("history_type", WorkflowNum.workflowNum_11.getCode());
                bundle.putString("history_id", mCooperationId);
                startActivity(WorkflowActivity.class, bundle);
                break;
            default:
                break;
        }
    }


    /**
     * Handles a tap on a workflow button. Each ButtonAdapter item is the button key string that
     * loadWfInfo received from the server.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object object = parent.getItemAtPosition(position);
            // Non-string items and unknown keys, such as the "审批结束" label of ended records, fall
            // through and do nothing.
            if (object instanceof String) {
                switch ((String) object) {
                    case "wfSubmitBtn":
                        getTaskNext();
                        break;
                    case "wfPromptBtn":
                        urge();
                        break;
                    case "wfCancelBtn":
                        callProcess();
                        break;
                    case "wfReturnBtn":
                        // Return, withdraw and reject share one dialog. They differ only in
                        // submitType, the dialog title, and the type string passed to
                        // setReturnData.
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfBackBtn":
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfRejectBtn":
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Loads the current workflow state of a "WAIT" record. It builds the action buttons, attaches
     * the click handler and stores auditInfoModel for the dialogs.
     */
    private void loadWfInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_ZZFAYCG");
        map.put("pkValue", mCooperationId);
        ApiService.createUserService().loadWfInfo(map).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object detail) {
                Gson gson = new Gson();
                auditInfoModel = gson.fromJson(gson.toJson(detail), AuditInfoModel.class);
                // When the server reports failure, only a toast appears, and the bar keeps
                // whatever visibility it had before.
                if (auditInfoModel.isSuccess()) {
                    List<String> wfBtnList = auditInfoModel.getObj().getBtns();
                    // A successful reply with no buttons hides the bottom bar.
                    if (!CommonUtil.isEmpty(wfBtnList)) {
                        mViewLine.setVisibility(View.VISIBLE);
                        mLayoutButton.setVisibility(View.VISIBLE);
                        ButtonAdapter buttonAdapter = new ButtonAdapter(PlantingProgramProcurementDetailActivity.this, wfBtnList);
                        // The column count equals the button count, so all buttons sit in one row.
                        // For example, three keys give three columns.
                        mGvButton.setNumColumns(buttonAdapter.getCount());
                        mGvButton.setAdapter(buttonAdapter);
                        mGvButton.setOnItemClickListener(mOnItemClickListener);

                        //审核页面控制底部操作按钮
                        switch (auditInfoModel.getObj().getTaskName()) {
                            case "种植方案_种植分析":
                                if (mProcurementModel.getSY_PREAPPROVUSERNAMES() != null && mProcurementModel.getSY_PREAPPROVUSERNAMES().equals(LoginUtils.getInstance().getUserInfoModel().getUsername())) {
                                    mViewLine.setVisibility(View.GONE);
                                    mLayoutButton.setVisibility(View.GONE);
                                }
                                break;
                            case "采购_申请":
                                if (mProcurementModel.getSY_PREAPPROVUSERNAMES() != null && mProcurementModel.getSY_PREAPPROVUSERNAMES().equals(LoginUtils.getInstance().getUserInfoModel().getUsername())) {
                                    mViewLine.setVisibility(View.GONE);
                                    mLayoutButton.setVisibility(View.GONE);
                                }
                                break;
                            case "采购_测算":
                                if (mProcurementModel.getSY_PREAPPROVUSERNAMES() != null && mProcurementModel.getSY_PREAPPROVUSERNAMES().equals(LoginUtils.getInstance().getUserInfoModel().getUsername())) {
                                    mViewLine.setVisibility(View.GONE);
                                    mLayoutButton.setVisibility(View.GONE);
                                }
                                break;
                            case "采购_核验":
                                if (mProcurementModel.getSY_PREAPPROVUSERNAMES() != null && mProcurementModel.getSY_PREAPPROVUSERNAMES().equals(LoginUtils.getInstance().getUserInfoModel().getUsername())) {
                                    mViewLine.setVisibility(View.GONE);
                                    mLayoutButton.setVisibility(View.GONE);
                                }
                                break;

                            default:
                                break;
                        }
                    } else {
                        mViewLine.setVisibility(View.GONE);
                        mLayoutButton.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showShortToast(PlantingProgramProcurementDetailActivity.this, "审核信息异常");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Opens the urge dialog with the pending approvers' names filled in. Confirming sends a prompt
     * to those users through doPrompt.
     */
    private void urge() {
        new UrgeUserDialog(this).builder().setPeopleTxt(mProcurementModel.getSY_PREAPPROVUSERNAMES()).setConfirmAndCancelOnListener(
                new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String content, String message) {
                        Map<String, Object> requestMap = new HashMap<>();
                        requestMap.put("pdid", mProcurementModel.getSY_PDID());
                        requestMap.put("piid", mProcurementModel.getSY_PIID());
                        requestMap.put("promptType", "DWR,EMAIL");
                        requestMap.put("promptContext", message);
                        requestMap.put("userNames", mProcurementModel.getSY_PREAPPROVUSERNAMES());
                        requestMap.put("userIds", mProcurementModel.getSY_PREAPPROVUSERS());
                        doPrompt(requestMap);
                    }
                }
        ).show();
    }

    /**
     * Sends the prompt request. Only a successful reply shows feedback, the text of model.obj.
     */
    private void doPrompt(Map<String, Object> requestMap) {
        ApiService.createUserService().doPrompt(requestMap).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object object) {
                Gson gson = new Gson();
                ResultModel model = gson.fromJson(gson.toJson(object), ResultModel.class);
                if (model.success) {
                    ToastUtils.showShortToast(PlantingProgramProcurementDetailActivity.this, model.obj.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Builds the shared part of a return, withdraw or reject request. The dialog then supplies the
     * comment, and the same map is completed and sent through completeTask with type 2.
     */
    private void returnOrRetrieveDialog(String submitType, String name, String type) {
        Map<String, Object> requestMap = new HashMap<>();
        // The target task is left empty for these actions. This differs from the submit path,
        // where loadTaskAssgine fills it with the next task id.
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", mProcurementModel.getSY_PDID());
        requestMap.put("piid", mProcurementModel.getSY_PIID());
        requestMap.put("beanId", mProcurementModel.getNYYWXT_ZZFAYCG_ID());
        new ReviewProcessDialog(this).builder()
                .setConfig(name)
                .setReturnData(auditInfoModel.getObj().getTaskName(), type)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String submitId, String content) {
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", content);
                        requestMap.put("submitType", submitType);
                        // Type 2 makes completeTask show "操作成功" instead of the review message.
                        completeTask(requestMap, 2);
                    }
                }).show();
    }

    /**
     * Starts the submit chain. It asks RequestUtil for the step after SY_CURRENTTASK in
     * workflowNum_11 and passes the result to loadTaskAssgine.
     */
    private void getTaskNext() {
        RequestUtil.getInstance().getProcessNextOne(PlantingProgramProcurementDetailActivity.this,
                WorkflowNum.workflowNum_11.getKey(), mProcurementModel.getSY_CURRENTTASK(), "",
                "", new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String nextTaskName, String nextTaskId, String nextUserIds, String
                            nextUserNames, String nextType) {
                        // Only the next task id and its type are used. The next task name and next
                        // users reported here are ignored.
                        loadTaskAssgine(nextTaskId, nextType);
                    }
                });
    }

    /**
     * Builds the submit request aimed at nextTaskId. It then either opens the review dialog
     * directly or first fetches the candidate assignees.
     */
    private void loadTaskAssgine(String nextTaskId, String nextType) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("taskId", mProcurementModel.getSY_CURRENTTASK());
        requestMap.put("pdid", mProcurementModel.getSY_PDID());
        requestMap.put("piid", mProcurementModel.getSY_PIID());
        requestMap.put("beanId", mProcurementModel.getNYYWXT_ZZFAYCG_ID());
        requestMap.put("targerTaskName", nextTaskId);
        // When the next step is "end", there are no assignees to fetch, so the dialog opens with a
        // null list, and reviewProcessDialog treats that as no candidate.
        if ("end".equals(nextType)) {
            reviewProcessDialog(null, requestMap);
        } else {
            ApiService.createUserService().loadTaskAssgine(requestMap).compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
                @Override
                public void onNext(Object object) {
                    Gson gson = new Gson();
                    try {
                        // A successful assignee lookup returns a JSON array. Any other shape makes
                        // Gson throw, and the catch block then reads the same payload as a
                        // ResultModel and shows its message.
                        List<ReviewProcessModel> list = null;
                        list = gson.fromJson(gson.toJson(object), new TypeToken<ArrayList<ReviewProcessModel>>() {
                        }.getType());
                        // A parsed list that is empty or null still opens the dialog, with no
                        // candidate preselected.
                        reviewProcessDialog(list, requestMap);
                    } catch (Exception e) {
                        ResultModel model = new Gson().fromJson(gson.toJson(object), ResultModel.class);
                        ToastUtils.showShortToast(PlantingProgramProcurementDetailActivity.this, model.message);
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
     * Shows the review dialog for a submit. It offers the first candidate, or none, with "结束" as
     * the end label, then sends the filled map to completeTask with type 1.
     */
    private void reviewProcessDialog(List<ReviewProcessModel> list, Map<String, Object> map) {
        // Only the first assignee entry is passed to the dialog. Later entries are ignored.
        ReviewProcessModel processModel = CommonUtil.isEmpty(list) ? null : list.get(0);
        new ReviewProcessDialog(this).builder()
                .setConfig("审核")
                .setReviewProcessData
                        (processModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> extraMap, String submitId, String content) {
                        map.put("taskId", auditInfoModel.getObj().getTaskId());
                        map.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        map.put("submitComments", content);
                        // extraMap is merged after taskId, currentTaskName and submitComments, so
                        // its keys override them. submitType is set last, so it always stays
                        // "to_submit".
                        map.putAll(extraMap);
                        map.put("submitType", "to_submit");
                        completeTask(map, 1);
                    }
                }).show();
    }

    /**
     * Sends a workflow step. The type argument only selects the success text: 1 for "审核成功",
     * anything else for "操作成功".
     */
    private void completeTask(Map<String, Object> map, final int type) {
        ApiService.createUserService().completeTask(map).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object object) {
                Gson gson = new Gson();
                ResultModel model = gson.fromJson(gson.toJson(object), ResultModel.class);
                // The server message is shown on every reply. A success adds a second toast.
                ToastUtils.showShortToast(PlantingProgramProcurementDetailActivity.this, model.message);
                if (model.success) {
                    ToastUtils.showShortToast(PlantingProgramProcurementDetailActivity.this, type == 1 ? "审核成功" : "操作成功");
                    // Two EventBus messages, "approval" and "create_cooperation", are posted so
                    // that subscribers elsewhere in the app can refresh.
                    EventBus.getDefault().post(new MessageEvent("approval"));
                    EventBus.getDefault().post(new MessageEvent("create_cooperation"));
                    // Reloading the detail re-runs the status branch. The buttons are rebuilt for
                    // the new state, and the lists and history are fetched again.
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
     * Revokes the running process with a fixed comment, using this record's process ids and bean
     * id.
     */
    private void callProcess() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("pdid", mProcurementModel.getSY_PDID());
        requestMap.put("piid", mProcurementModel.getSY_PIID());
        requestMap.put("beanId", mProcurementModel.getNYYWXT_ZZFAYCG_ID());
        requestMap.put("submitComments", "我要撤销流程");
        ApiService.createUserService().callProcess(requestMap).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object object) {
                Gson gson = new Gson();
                ResultModel model = gson.fromJson(gson.toJson(object), ResultModel.class);
                ToastUtils.showShortToast(PlantingProgramProcurementDetailActivity.this, model.message);
                if (model.success) {
                    ToastUtils.showShortToast(PlantingProgramProcurementDetailActivity.this, "撤销成功");
                    EventBus.getDefault().post(new MessageEvent("approval"));
                    EventBus.getDefault().post(new MessageEvent("create_cooperation"));
                    // A successful revoke posts the same two events as completeTask but closes the
                    // screen instead of reloading it.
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
