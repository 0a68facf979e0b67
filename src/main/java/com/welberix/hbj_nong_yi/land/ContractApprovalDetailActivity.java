/*
 * Shows one land contract review record, fetched by the "contract_id" extra, and lets the current
 * user act on its workflow. getLandDetail loads the record into approvalModel and fills the text
 * fields and file grids from it. It then starts the farmer, soil and cost list loads, each
 * filtered by the same contractId. When SY_AUDFLAG is "WAIT", loadWfInfo stores auditInfoModel and
 * shows the action buttons the server returns. Each button handler reads approvalModel and
 * auditInfoModel, so it works only after both loads have finished. A successful completeTask posts
 * two EventBus events and reloads the record, while a successful callProcess closes the screen.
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
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.adapter.ButtonAdapter;
import com.welberix.hbj_nong_yi.adapter.CostEffectiveAdapter;
import com.welberix.hbj_nong_yi.adapter.FarmerInformationAdapter;
import com.welberix.hbj_nong_yi.adapter.HarvestFileAdapter;
import com.welberix.hbj_nong_yi.adapter.SoilInformationAdapter;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.ContractApprovalModel;
import com.welberix.hbj_nong_yi.bean.CostEffectiveModel;
import com.welberix.hbj_nong_yi.bean.FarmerInfoModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.SoilInfoModel;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the click listener for the back icon and the right-hand "流程" text only. Grid item taps
 * go through setGvItemClick and mOnItemClickListener instead.
 */
public class ContractApprovalDetailActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvNum;
    private TextView mTvSalesmanName;
    private TextView mTvSalesmanPhone;
    private TextView mTvLandCertificateNumber;
    private TextView mTvPlaceNumber;
    private TextView mTvLandSits;
    private TextView mTvLandArea;
    private TextView mTvCoveredAmount;
    private TextView mTvCoveragePeriod;
    private TextView mTvWebmasterAddress;
    private TextView mTvWebmasterName;
    private TextView mTvWebmasterPhone;
    private RecyclerView mFarmerRecyclerView;
    private TextView mTvSoilInformationTips;
    private TextView mTvLandAvailable;
    private RecyclerView mSoilRecyclerView;
    private LinearLayout mLayoutSoilInformation;
    private TextView mTvInsuranceTips;
    private TextView mTvRatedSumAssured;
    private TextView mTvBitInformation;
    private TextView mTvCoveredLandArea;
    private LinearLayout mLayoutInsurance;
    private TextView mTvCostAccountingTips;
    private RecyclerView mCostEffectiveRecyclerView;
    private LinearLayout mLayoutCostAccounting;
    private View mViewLine;
    private LinearLayout mLayoutButton;
    private TextView mTvIntensiveWay;
    private DemoGridView mGvButton;
    private TextView mTxtRight;
    /**
     * Taken from the "contract_id" extra and used as pkValue for the record and workflow loads,
     * and as the filter value for the three list queries. Stays null if the activity is started
     * without extras.
     */
    private String contractId;
    /**
     * Replaced by every successful getLandDetail response and null until the first one arrives.
     * onClick checks for null. The button grid actions rely on it being set already, which holds
     * because mGvButton gets its listener only inside loadWfInfo, and loadWfInfo is started from
     * the record callback.
     */
    private ContractApprovalModel approvalModel;
    /**
     * Set by loadWfInfo. Its obj supplies taskName, taskId and doTaskName to
     * returnOrRetrieveDialog and reviewProcessDialog when the user confirms a dialog.
     */
    private AuditInfoModel auditInfoModel;
    /**
     * A value of 1 means report mode: a different title, and the action button area stays hidden
     * whatever the audit flag is. Bundle.getInt returns 0 when the extra is missing, which gives
     * the normal review mode.
     */
    private int landStatementType;
    /**
     * Five attachment grids, one for each file field of the record. A grid gets an adapter only
     * when its field is non-empty, and every grid opens the tapped file through setGvItemClick.
     */
    private DemoGridView mGvItemOne;
    private DemoGridView mGvItemTwo;
    private DemoGridView mGvItemThree;
    private DemoGridView mGvItemFour;
    private DemoGridView mGvItemFive;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_contract_approval_deatil;
    }

    /**
     * The order matters here. Views must be bound before the title and right text are set, and
     * both extras must be read before getLandDetail, because the request uses contractId and its
     * callback checks landStatementType.
     */
    @Override
    protected void onInit() {
        initView();
        mTvHeading.setText("合同评审详情");
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("流程");
        // With no extras, contractId stays null and landStatementType stays 0, and the record
        // request is still sent.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            contractId = bundle.getString("contract_id");
            landStatementType = bundle.getInt("land_statement_type");
            // This only changes the title. Hiding the buttons in report mode happens later, in
            // getLandDetail's callback.
            if (landStatementType == 1) {
                mTvHeading.setText("土地报表详情");
            }
        }
        getLandDetail();
    }

    /**
     * Binds every view once and attaches the listeners that do not depend on loaded data. The
     * button grid's item listener is attached later, in loadWfInfo.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvNum = findViewById(R.id.tv_num);
        mTvSalesmanName = findViewById(R.id.tv_salesman_name);
        mTvSalesmanPhone = findViewById(R.id.tv_salesman_phone);
        mTvLandCertificateNumber = findViewById(R.id.tv_land_certificate_number);
        mTvPlaceNumber = findViewById(R.id.tv_place_number);
        mTvLandSits = findViewById(R.id.tv_land_sits);
        mTvLandArea = findViewById(R.id.tv_land_area);
        mTvCoveredAmount = findViewById(R.id.tv_covered_amount);
        mTvCoveragePeriod = findViewById(R.id.tv_coverage_period);
        mTvWebmasterAddress = findViewById(R.id.tv_webmaster_address);
        mTvWebmasterName = findViewById(R.id.tv_webmaster_name);
        mTvWebmasterPhone = findViewById(R.id.tv_webmaster_phone);
        mFarmerRecyclerView = findViewById(R.id.farmer_recycler_view);
        mTvSoilInformationTips = findViewById(R.id.tv_soil_information_tips);
        mTvLandAvailable = findViewById(R.id.tv_land_available);
        mSoilRecyclerView = findViewById(R.id.soil_recycler_view);
        mLayoutSoilInformation = findViewById(R.id.layout_soil_information);
        mTvInsuranceTips = findViewById(R.id.tv_insurance_tips);
        mTvRatedSumAssured = findViewById(R.id.tv_rated_sum_assured);
        mTvBitInformation = findViewById(R.id.tv_bit_information);
        mTvCoveredLandArea = findViewById(R.id.tv_covered_land_area);
        mLayoutInsurance = findViewById(R.id.layout_insurance);
        mTvCostAccountingTips = findViewById(R.id.tv_cost_accounting_tips);
        mCostEffectiveRecyclerView = findViewById(R.id.cost_effective_recycler_view);
        mLayoutCostAccounting = findViewById(R.id.layout_cost_accounting);
        mViewLine = findViewById(R.id.view_line);
        mLayoutButton = findViewById(R.id.layout_button);
        mTvIntensiveWay = findViewById(R.id.tv_intensive_way);
        mGvButton = findViewById(R.id.gv_button);
        mTxtRight = findViewById(R.id.txt_right);
        mGvItemOne = findViewById(R.id.gv_item_one);
        mGvItemTwo = findViewById(R.id.gv_item_two);
        mGvItemThree = findViewById(R.id.gv_item_three);
        mGvItemFour = findViewById(R.id.gv_item_four);
        mGvItemFive = findViewById(R.id.gv_item_five);
        mIvBack.setOnClickListener(this);
        // Each RecyclerView needs its layout manager before the adapters set later by the list
        // loads can show any rows.
        mFarmerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSoilRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCostEffectiveRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mTxtRight.setOnClickListener(this);
        // All five attachment grids share the same tap behaviour, so a single helper attaches the
        // listener to each of them.
        setGvItemClick(mGvItemOne);
        setGvItemClick(mGvItemTwo);
        setGvItemClick(mGvItemThree);
        setGvItemClick(mGvItemFour);
        setGvItemClick(mGvItemFive);
    }

    /**
     * 设置grid view item点击事件
     *
     * @param gv
     */
    private void setGvItemClick(DemoGridView gv) {
        // Handles only HarvestFileModel items, as supplied by HarvestFileAdapter. Taps on items of
        // any other type do nothing.
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item instanceof HarvestFileModel) {
                    HarvestFileModel fileModel = (HarvestFileModel) item;
                    // Decides by the file name. Images open in BigPhotoActivity with the path
                    // under the "image" key, and every other file goes to FileOpenUtil.openFile
                    // with mode 2.
                    boolean isImage = CommonUtil.isImageFile(fileModel.getName());
                    if (isImage) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", fileModel.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(ContractApprovalDetailActivity.this, fileModel.getPath(), 2);
                    }
                }
            }
        });
    }

    /**
     * Fetches the record by table code and primary key, then drives the rest of the screen from
     * the callback. completeTask calls it again to refresh after a successful action. Every call
     * creates new adapters rather than updating the existing ones.
     */
    private void getLandDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_HTPS");
        map.put("pkValue", contractId);
        ApiService.createUserService().getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object t) {
                        // The response arrives as an untyped Object. Serializing it back to JSON
                        // and parsing that into ContractApprovalModel turns Gson's generic maps
                        // into the typed model.
                        Gson gson = new Gson();
                        approvalModel = gson.fromJson(gson.toJson(t), ContractApprovalModel.class);
                        // The button area depends on the mode and the audit flag. Report mode, or
                        // any flag other than WAIT or ENDED, hides it. ENDED shows a single "审批结束"
                        // entry. WAIT keeps it hidden until loadWfInfo decides whether there are
                        // buttons to show.
                        if (landStatementType == 1) {
                            mViewLine.setVisibility(View.GONE);
                            mLayoutButton.setVisibility(View.GONE);
                        } else {
                            if ("WAIT".equals(approvalModel.getSY_AUDFLAG())) {
                                mViewLine.setVisibility(View.GONE);
                                mLayoutButton.setVisibility(View.GONE);
                                loadWfInfo();
                            } else if ("ENDED".equals(approvalModel.getSY_AUDFLAG())) {
                                mViewLine.setVisibility(View.VISIBLE);
                                mLayoutButton.setVisibility(View.VISIBLE);
                                List<String> list = new ArrayList<>();
                                list.add("审批结束");
                                ButtonAdapter baseAdapter = new ButtonAdapter(ContractApprovalDetailActivity.this, list);
                                // The column count equals the item count, so all buttons sit in
                                // one row. In this branch that means one column, and this branch
                                // attaches no item listener.
                                mGvButton.setNumColumns(baseAdapter.getCount());
                                mGvButton.setAdapter(baseAdapter);
                            } else {
                                mViewLine.setVisibility(View.GONE);
                                mLayoutButton.setVisibility(View.GONE);
                            }
                        }
                        mTvNum.setText(approvalModel.getHTPS_BH());
                        mTvSalesmanName.setText(approvalModel.getHTPS_YWYXM());
                        mTvSalesmanPhone.setText(approvalModel.getHTPS_YWYDH());
                        mTvLandCertificateNumber.setText(approvalModel.getHTPS_TDZBH());
                        mTvPlaceNumber.setText(approvalModel.getHTPS_DH());
                        mTvLandSits.setText(approvalModel.getHTPS_TDZL());
                        // The area and amount fields are shown with their unit text appended to
                        // the raw value from the model.
                        mTvLandArea.setText(approvalModel.getHTPS_TDMJ() + "亩");
                        mTvCoveragePeriod.setText(approvalModel.getHTPS_CBQX());
                        mTvCoveredAmount.setText(approvalModel.getHTPS_CBJE() + "元");
                        mTvWebmasterAddress.setText(approvalModel.getHTPS_SHENG_NAME());
                        mTvWebmasterName.setText(approvalModel.getHTPS_SHI_NAME());
                        mTvWebmasterPhone.setText(approvalModel.getHTPS_QX_NAME());
                        mTvIntensiveWay.setText(approvalModel.getHTPS_JYFS_NAME());
                        // An attachment grid is filled only when its field is non-empty.
                        // CommonUtil.getOnlyOneFile turns the stored field value into the file
                        // list the adapter takes.
                        if (!TextUtils.isEmpty(approvalModel.getHTPS_TDZSC())) {
                            HarvestFileAdapter harvestFileAdapter = new HarvestFileAdapter(ContractApprovalDetailActivity.this, CommonUtil.getOnlyOneFile(approvalModel.getHTPS_TDZSC()));
                            mGvItemOne.setAdapter(harvestFileAdapter);
                        }
                        if (!TextUtils.isEmpty(approvalModel.getHTPS_TDQYHT())) {
                            HarvestFileAdapter harvestFileAdapter = new HarvestFileAdapter(ContractApprovalDetailActivity.this, CommonUtil.getOnlyOneFile(approvalModel.getHTPS_TDQYHT()));
                            mGvItemTwo.setAdapter(harvestFileAdapter);
                        }
                        if (!TextUtils.isEmpty(approvalModel.getHTPS_FKSJ())) {
                            HarvestFileAdapter harvestFileAdapter = new HarvestFileAdapter(ContractApprovalDetailActivity.this, CommonUtil.getOnlyOneFile(approvalModel.getHTPS_FKSJ()));
                            mGvItemThree.setAdapter(harvestFileAdapter);
                        }
                        // The farmer list is requested on every record load. The soil list is
                        // requested only when the soil section is shown, and the cost section
                        // shows or hides itself based on what comes back.
                        getFarmerInfo();
                        // The soil section, including its label lookup and the soil list request,
                        // appears only when getHTPS_BGFJ() is non-empty. Otherwise both the
                        // section and its heading are hidden.
                        if (!TextUtils.isEmpty(approvalModel.getHTPS_BGFJ())) {
                            mTvSoilInformationTips.setVisibility(View.VISIBLE);
                            mLayoutSoilInformation.setVisibility(View.VISIBLE);
                            HarvestFileAdapter harvestFileAdapter = new HarvestFileAdapter(ContractApprovalDetailActivity.this, CommonUtil.getOnlyOneFile(approvalModel.getHTPS_BGFJ()));
                            mGvItemFour.setAdapter(harvestFileAdapter);
                            if (!TextUtils.isEmpty(approvalModel.getHTPS_SFKY())){
                                // Looks up the display text for the stored getHTPS_SFKY() code in
                                // the "NYYWXT_TDSFKY" dictionary. The loop does not stop at a
                                // match, so if several entries share the code the last one wins.
                                // If no entry matches, the label keeps its layout text.
                                RequestUtil.getInstance().loadDataDictionary(ContractApprovalDetailActivity.this, "NYYWXT_TDSFKY", new RequestUtil.OnRequestCallback() {
                                    @Override
                                    public void onSuccess(List<WordbookModel> wordbookModels) {
                                        for (int i = 0; i < wordbookModels.size(); i++) {
                                            WordbookModel wordbookModel = wordbookModels.get(i);
                                            if (wordbookModel.getCode().equals(approvalModel.getHTPS_SFKY())){
                                                mTvLandAvailable.setText(wordbookModel.getText());
                                            }
                                        }
                                    }
                                });
                            }
                            getSoilInfo();
                        } else {
                            mTvSoilInformationTips.setVisibility(View.GONE);
                            mLayoutSoilInformation.setVisibility(View.GONE);
                        }
                        // The insurance section needs both getHTPS_TBYXS() and getHTPS_HDBE() to
                        // be non-empty. If either is empty, the whole section and its heading are
                        // hidden, even when the other fields have values.
                        if (!TextUtils.isEmpty(approvalModel.getHTPS_TBYXS()) && !TextUtils.isEmpty(approvalModel.getHTPS_HDBE())) {
                            mTvInsuranceTips.setVisibility(View.VISIBLE);
                            mLayoutInsurance.setVisibility(View.VISIBLE);
                            HarvestFileAdapter harvestFileAdapter = new HarvestFileAdapter(ContractApprovalDetailActivity.this, CommonUtil.getOnlyOneFile(approvalModel.getHTPS_TBYXS()));
                            mGvItemFive.setAdapter(harvestFileAdapter);
                            mTvRatedSumAssured.setText(approvalModel.getHTPS_HDBE() + "元");
                            mTvBitInformation.setText(approvalModel.getHTPS_TWXX());
                            mTvCoveredLandArea.setText(approvalModel.getHTPS_CBTDMJ() + "亩");
                        } else {
                            mTvInsuranceTips.setVisibility(View.GONE);
                            mLayoutInsurance.setVisibility(View.GONE);
                        }
                        // The cost request starts last, but it runs at the same time as the farmer
                        // and soil requests, so their results can arrive in any order.
                        getCostEffective();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are left entirely to DialogObserver. The screen keeps whatever it
                        // was showing before the request.
                        super.onError(e);
                    }
                });
    }

    /**
     * Loads the cost rows whose CBHS_GLTDID equals contractId. It uses the same page, start and
     * limit values as the soil and farmer list loads.
     */
    private void getCostEffective() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_CBHS");
        map.put("page", 1);
        map.put("start", 0);
        map.put("limit", -1);
        map.put("j_query", CommonUtil.getJQuery("CBHS_GLTDID", contractId));
        ApiService.createUserService().loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object t) {
                        Gson gson = new Gson();
                        // The envelope is decoded first. Its rows are then serialized again and
                        // parsed with a TypeToken, so Gson builds CostEffectiveModel objects
                        // instead of generic maps.
                        ResultModel resultModel = gson.fromJson(gson.toJson(t), ResultModel.class);
                        List<CostEffectiveModel> costEffectiveModels = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<CostEffectiveModel>>() {
                        }.getType());
                        // This is the only list whose visibility follows its content. When
                        // CommonUtil.isEmpty reports the list empty, the heading and the section
                        // are hidden. Otherwise both are shown and filled.
                        if (CommonUtil.isEmpty(costEffectiveModels)) {
                            mTvCostAccountingTips.setVisibility(View.GONE);
                            mLayoutCostAccounting.setVisibility(View.GONE);
                        }else {
                            mTvCostAccountingTips.setVisibility(View.VISIBLE);
                            mLayoutCostAccounting.setVisibility(View.VISIBLE);
                            mCostEffectiveRecyclerView.setAdapter(new CostEffectiveAdapter(ContractApprovalDetailActivity.this, costEffectiveModels));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Loads the soil rows whose TRXX_GL_ID equals contractId. It runs only from the branch of
     * getLandDetail where the soil section was made visible.
     */
    private void getSoilInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NY3_TRXX");
        map.put("page", 1);
        map.put("start", 0);
        map.put("limit", -1);
        map.put("j_query", CommonUtil.getJQuery("TRXX_GL_ID", contractId));
        ApiService.createUserService().loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object t) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(t), ResultModel.class);
                        List<SoilInfoModel> soilInfoModels = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<SoilInfoModel>>() {
                        }.getType());
                        // An adapter is set even for an empty result. Whether the section is
                        // visible was already decided from getHTPS_BGFJ(), not from this list.
                        mSoilRecyclerView.setAdapter(new SoilInformationAdapter(ContractApprovalDetailActivity.this, soilInfoModels));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Loads the farmer rows whose NHXX_GLTDID equals contractId. There is no visibility handling,
     * so the farmer list area shows whatever rows come back, including none.
     */
    private void getFarmerInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_NHXX");
        map.put("page", 1);
        map.put("start", 0);
        map.put("limit", -1);
        map.put("j_query", CommonUtil.getJQuery("NHXX_GLTDID", contractId));
        ApiService.createUserService().loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object t) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(t), ResultModel.class);
                        List<FarmerInfoModel> farmerModels = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<FarmerInfoModel>>() {
                        }.getType());
                        mFarmerRecyclerView.setAdapter(new FarmerInformationAdapter(ContractApprovalDetailActivity.this, farmerModels));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Handles the back icon and the right-hand text only. Any other view id falls through to the
     * default case and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right:
                // The flow screen needs the record's creating organization name, so taps made
                // before the first record load finishes are ignored.
                if (approvalModel == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("workflow_key", WorkflowNum.workflowNum_7.getKey());
                bundle.putString("history_type", WorkflowNum.workflowNum_7.getCode());
                bundle.putString("history_id", contractId);
                // condition selects one of two process names by the creating organization. Any of
                // the four listed organization names gives the first name, and anything else,
                // including null, gives the second. getTaskNext repeats this rule, so the two
                // places must change together.
                bundle.putString("condition", ("陕西销售".equals(approvalModel.getSY_CREATEORGNAME()) ||
                        "陕西内勤".equals(approvalModel.getSY_CREATEORGNAME()) || "黑龙江销售".equals(approvalModel.getSY_CREATEORGNAME()) ||
                        "黑龙江内勤".equals(approvalModel.getSY_CREATEORGNAME())) ? "永安陕黑" : "永安山西");
                startActivity(WorkflowActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * @Todo: 加载审核信息
     */
    private void loadWfInfo() {
        // Asks for the workflow state of this record, using the same table code and key as the
        // record load. It is called only when SY_AUDFLAG is "WAIT" and the screen is not in report
        // mode.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_HTPS");
        map.put("pkValue", contractId);
        ApiService.createUserService().loadWfInfo(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object t) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(t), AuditInfoModel.class);
                        // When the response is not successful, a toast appears and the button area
                        // stays hidden, as getLandDetail left it.
                        if (auditInfoModel.isSuccess()) {
                            // btns holds action codes such as wfSubmitBtn. ButtonAdapter shows
                            // them, and mOnItemClickListener maps each code to an action. An empty
                            // list leaves the button area hidden.
                            List<String> list = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(list)) {
                                mViewLine.setVisibility(View.VISIBLE);
                                mLayoutButton.setVisibility(View.VISIBLE);
                                ButtonAdapter baseAdapter = new ButtonAdapter(ContractApprovalDetailActivity.this, list);
                                mGvButton.setNumColumns(baseAdapter.getCount());
                                mGvButton.setAdapter(baseAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                                // For the four listed task names, the area is hidden again when
                                // the record's SY_PREAPPROVUSERNAMES exactly equals the logged-in
                                // username. At those steps that user sees no buttons at all, not
                                // even the urge button.
                                switch (auditInfoModel.getObj().getTaskName()) {
                                    case "土壤检测":
                                    case "成本核算":
                                    case "永安山西":
                                    case "永安陕黑":
                                        if (approvalModel.getSY_PREAPPROVUSERNAMES() != null && approvalModel.getSY_PREAPPROVUSERNAMES().equals(
                                                LoginUtils.getInstance().getUserInfoModel().getUsername())) {
                                            mViewLine.setVisibility(View.GONE);
                                            mLayoutButton.setVisibility(View.GONE);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(ContractApprovalDetailActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * @Todo: 获取流程下一步
     */
    private void getTaskNext() {
        // This is step one of submitting. It resolves the process name by the same organization
        // rule as onClick, asks RequestUtil for the node after SY_CURRENTTASK, and passes the next
        // task name and node type to loadTaskAssgine.
        String procdefName = ("陕西销售".equals(approvalModel.getSY_CREATEORGNAME()) ||
                "陕西内勤".equals(approvalModel.getSY_CREATEORGNAME()) ||
                "黑龙江销售".equals(approvalModel.getSY_CREATEORGNAME()) ||
                "黑龙江内勤".equals(approvalModel.getSY_CREATEORGNAME())) ? "永安陕黑" : "永安山西";
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_7.getKey(), approvalModel.getSY_CURRENTTASK(), procdefName, "",
                new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String taskName, String nextTask, String procdefName, String pdid, String nodeType) {
                        loadTaskAssgine(nextTask, nodeType);
                    }
                });
    }

    /**
     * @Todo: 催办
     */
    private void urge() {
        // The dialog is prefilled with SY_PREAPPROVUSERNAMES. On confirm, the typed text edFinish
        // becomes promptContext, and the request names the same users by both name and id, with
        // promptType "DWR,EMAIL".
        new UrgeUserDialog(this).builder().setPeopleTxt(approvalModel.getSY_PREAPPROVUSERNAMES()).setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
            @Override
            public void onConfirmClick(String strTxt, String edFinish) {
                Map<String, Object> map = new HashMap<>();
                map.put("pdid", approvalModel.getSY_PDID());
                map.put("piid", approvalModel.getSY_PIID());
                map.put("promptType", "DWR,EMAIL");
                map.put("promptContext", edFinish);
                map.put("userNames", approvalModel.getSY_PREAPPROVUSERNAMES());
                map.put("userIds", approvalModel.getSY_PREAPPROVUSERS());
                doPrompt(map);
            }
        }).show();
    }

    /**
     * Sends the urge request. The server's obj is shown only when success is true, and a failed
     * response shows nothing here.
     */
    private void doPrompt(Map<String, Object> map) {
        ApiService.createUserService().doPrompt(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object t) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(t), ResultModel.class);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(ContractApprovalDetailActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * This listener is attached to mGvButton only in loadWfInfo. Items that are not Strings, and
     * codes not listed below, are ignored.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof String) {
                switch ((String) item) {
                    case "wfSubmitBtn":
                        getTaskNext();
                        break;
                    case "wfPromptBtn":
                        urge();
                        break;
                    case "wfBackBtn":
                        // Three codes share one dialog and differ only in submitType, dialog title
                        // and preset opinion. wfBackBtn uses to_withdraw, wfRejectBtn uses
                        // to_reject, and wfReturnBtn uses to_rollback.
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfRejectBtn":
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfReturnBtn":
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfCancelBtn":
                        // wfCancelBtn calls callProcess directly, without a confirmation dialog.
                        callProcess();
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * @param submitType
     * @param config
     * @param opinion
     * @Todo: 退回/取回/驳回
     */
    private void returnOrRetrieveDialog(String submitType, String config, String opinion) {
        // The process ids and the record id go into the map before the dialog opens. taskId,
        // currentTaskName, the comment and submitType are added only when the user confirms, so
        // they reflect auditInfoModel at that moment. targerTaskName is sent empty, and auditType
        // 2 selects the generic success toast.
        Map<String, Object> map = new HashMap<>();
        map.put("targerTaskName", "");
        map.put("pdid", approvalModel.getSY_PDID());
        map.put("piid", approvalModel.getSY_PIID());
        map.put("beanId", approvalModel.getNYYWXT_HTPS_ID());
        // The dialog shows the current task name with the preset opinion, and the text typed in it
        // becomes submitComments.
        new ReviewProcessDialog(ContractApprovalDetailActivity.this).builder().setConfig(config).setReturnData(auditInfoModel.getObj().getTaskName(), opinion).setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> mapParam, String strTxt, String edTxt) {
                map.put("taskId", auditInfoModel.getObj().getTaskId());
                map.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                map.put("submitComments", edTxt);
                map.put("submitType", submitType);
                completeTask(map, 2);
            }
        }).show();
    }

    /**
     * @param targerTaskName
     * @param nodeType
     * @Todo: 获取审核人
     */
    private void loadTaskAssgine(String targerTaskName, String nodeType) {
        // This is step two of submitting. taskId starts out as the record's SY_CURRENTTASK.
        // reviewProcessDialog later overwrites it with auditInfoModel's taskId before the map
        // reaches completeTask.
        Map<String, Object> map = new HashMap<>();
        map.put("taskId", approvalModel.getSY_CURRENTTASK());
        map.put("pdid", approvalModel.getSY_PDID());
        map.put("piid", approvalModel.getSY_PIID());
        map.put("beanId", approvalModel.getNYYWXT_HTPS_ID());
        map.put("targerTaskName", targerTaskName);
        // When the next node type is "end", no assignee lookup is made. The dialog opens at once
        // with a null candidate list, using the map as built so far.
        if ("end".equals(nodeType)) {
            reviewProcessDialog(null, map);
        } else {
            ApiService.createUserService().loadTaskAssgine(map)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object t) {
                            Gson gson = new Gson();
                            // The response is parsed as a list of candidate reviewers first. If it
                            // is not a JSON array, Gson throws and the body is read as a
                            // ResultModel instead, and its message is shown as a toast in place of
                            // the dialog.
                            try {
                                List<ReviewProcessModel> reviewProcessModels = gson.fromJson(gson.toJson(t), new TypeToken<ArrayList<ReviewProcessModel>>() {
                                }.getType());
                                reviewProcessDialog(reviewProcessModels, map);
                            } catch (Exception e) {
                                ResultModel resultModel = new Gson().fromJson(gson.toJson(t), ResultModel.class);
                                ToastUtils.showShortToast(ContractApprovalDetailActivity.this, resultModel.message);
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
     * @param reviewProcessModels
     * @param map
     * @Todo: 审核流程
     */
    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModels, Map<String, Object> map) {
        // Only the first candidate is passed to the dialog. A null or empty list gives null, which
        // is the same as the end-node case.
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(reviewProcessModels)) {
            reviewProcessModel = reviewProcessModels.get(0);
        }
        new ReviewProcessDialog(ContractApprovalDetailActivity.this).builder().setConfig("审核").setReviewProcessData(reviewProcessModel, "结束").setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> getMap, String strTxt, String edTxt) {
                // The keys are written in order: first the task fields and the comment, then every
                // entry the dialog returns through putAll, which can overwrite any key set so far.
                // submitType is put last, so it is always to_submit. For example, taskId goes
                // SY_CURRENTTASK, then auditInfoModel's taskId, then any taskId the dialog
                // returns.
                map.put("taskId", auditInfoModel.getObj().getTaskId());
                map.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                map.put("submitComments", edTxt);

                map.putAll(getMap);

                map.put("submitType", "to_submit");
                // auditType 1 selects the "审核成功" toast in completeTask.
                completeTask(map, 1);
            }
        }).show();
    }

    /**
     * @param map
     * @param auditType
     * @Todo: 流程审核
     */
    private void completeTask(Map<String, Object> map, int auditType) {
        // Sends the completed task. Every decoded response first shows the server message. On
        // success a second toast follows, chosen by auditType: 1 gives the review text and any
        // other value the generic one. The two events are posted so other screens can refresh.
        ApiService.createUserService().completeTask(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object t) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(t), ResultModel.class);
                        ToastUtils.showShortToast(ContractApprovalDetailActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(ContractApprovalDetailActivity.this, auditType == 1 ? "审核成功" : "操作成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_sign_contract"));
                            // The reload runs the whole chain again, including loadWfInfo while
                            // the record is still WAIT, so the buttons match the new workflow
                            // state.
                            getLandDetail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 撤销流程
     */
    private void callProcess() {
        // Cancels the process with a fixed comment and the record's process ids.
        Map<String, Object> map = new HashMap<>();
        map.put("pdid", approvalModel.getSY_PDID());
        map.put("piid", approvalModel.getSY_PIID());
        map.put("beanId", approvalModel.getNYYWXT_HTPS_ID());
        map.put("submitComments", "我要撤销流程");
        ApiService.createUserService().callProcess(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object t) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(t), ResultModel.class);
                        ToastUtils.showShortToast(ContractApprovalDetailActivity.this, resultModel.message);
                        // On success this posts the same two events as completeTask. It then
                        // closes the screen instead of reloading, since there is nothing left to
                        // act on here.
                        if (resultModel.success) {
                            ToastUtils.showShortToast(ContractApprovalDetailActivity.this, "撤销成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_sign_contract"));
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
