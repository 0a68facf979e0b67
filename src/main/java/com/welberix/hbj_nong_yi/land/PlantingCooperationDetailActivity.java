/*
 * Shows one planting-cooperation record, fetched by the id passed in the intent, and runs its
 * approval workflow from this screen. onInit binds the views, reads the id and calls getDetail.
 * getDetail fills the text fields and attachment grids, then starts loadProcessHistory (which
 * shows or hides sections by workflow node name) and getPlantingCostAnalysis (which fills the cost
 * list). When the record is waiting for approval it also starts loadWfInfo, which builds the
 * action buttons. Each button leads to a dialog or chain of requests that ends in completeTask,
 * doPrompt or callProcess, all reading the shared cooperationModel and auditInfoModel. A
 * successful task completion posts two EventBus events and reloads the detail.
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
import com.welberix.hbj_nong_yi.adapter.HarvestFileAdapter;
import com.welberix.hbj_nong_yi.adapter.PlantingCostAnalysisDetailAdapter;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.PlantingCooperationModel;
import com.welberix.hbj_nong_yi.bean.PlantingCostAnalysisModel;
import com.welberix.hbj_nong_yi.bean.ProcessHistoryModel;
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

/**
 * 种植合作详情
 */
public class PlantingCooperationDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View references are assigned once in initView, and every later method uses them without null
     * checks, so initView must run before any request is sent.
     */
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private android.widget.TextView mTvNum;
    private android.widget.TextView mTvCustomerName;
    private android.widget.TextView mTvPlantingArea;
    private android.widget.TextView mTvPhone;
    private android.widget.TextView mTvCooperationIntention;
    private android.widget.TextView mTvProvince;
    private android.widget.TextView mTvCity;
    private android.widget.TextView mTvDistrict;
    private android.widget.TextView mTvTown;
    private android.widget.TextView mTvVillage;
    private android.widget.TextView mTvGroup;
    private android.widget.TextView mTvEastLongitude;
    private android.widget.TextView mTvNorthLatitude;
    private android.widget.TextView mTvAccumulatedTemperature;
    private android.widget.TextView mTvAnnualSunshineTime;
    private android.widget.TextView mTvAnnualRainfall;
    private android.widget.TextView mTvFrostFreePeriod;
    private android.view.View mViewLine;
    private com.welberix.hbj_nong_yi.widget.DemoGridView mGvButton;
    private android.widget.LinearLayout mLayoutButton;
    private android.widget.LinearLayout mLayoutVerificationLand;
    private android.widget.TextView mTvScoreTotalPlantingArea;
    private android.widget.TextView mTvSinglePlotAreaScore;
    private android.widget.TextView mTvScoreSoilLayerThickness;
    private android.widget.TextView mTvScoreTopsoilThickness;
    private android.widget.TextView mTvFieldRoadScore;
    private android.widget.TextView mTvFieldIrrigationScore;
    private android.widget.TextView mTvNaturalDisasterRating;
    private android.widget.TextView mTvVulnerablePestDiseaseScore;
    private android.widget.TextView mTvSurroundingEnvironmentScore;
    private android.widget.TextView mTvAppendixGraiStationRating;
    private android.widget.TextView mTvScoringComments;
    private com.welberix.hbj_nong_yi.widget.DemoGridView mGvItemOne;
    private com.welberix.hbj_nong_yi.widget.DemoGridView mGvItemTwo;
    private com.welberix.hbj_nong_yi.widget.DemoGridView mGvItemThree;
    private com.welberix.hbj_nong_yi.widget.DemoGridView mGvItemFour;
    private com.welberix.hbj_nong_yi.widget.DemoGridView mGvItemFive;
    private com.welberix.hbj_nong_yi.widget.DemoGridView mGvItemSix;
    private android.widget.LinearLayout mLayoutPlantingAnalysis;
    private android.widget.LinearLayout mLayoutContractFile;
    private android.widget.LinearLayout mLayoutFinancialFeasibilityStatement;
    private com.welberix.hbj_nong_yi.widget.DemoGridView mGvItemTen;
    private android.widget.LinearLayout mLayoutFeasibilityAnalysis;
    private com.welberix.hbj_nong_yi.widget.DemoGridView mGvItemEleven;
    private androidx.recyclerview.widget.RecyclerView mRecyclerView;
    private android.widget.TextView mTvCostCapital;
    private android.widget.TextView mTvOperatingCosts;
    private android.widget.TextView mTvProfit;
    private android.widget.TextView mTvCooperationMode;
    private android.widget.TextView mTvSupplyChainFinance;

    /**
     * Primary key of the record, read from the "cooperation_id" extra and sent as pkValue or
     * history_id by every request and by the workflow screen; it stays null when the intent
     * carries no extras.
     */
    private String mCooperationId;

    /**
     * Created in onInit before getDetail runs, because the cost-analysis response calls addAll on
     * it.
     */
    private PlantingCostAnalysisDetailAdapter mPlantingCostAnalysisDetailAdapter;

    /**
     * Replaced on each getDetail response; the workflow actions read SY_PDID, SY_PIID,
     * SY_CURRENTTASK and the approver fields from it, so they always use the most recently loaded
     * record.
     */
    private PlantingCooperationModel cooperationModel;
    /**
     * Set by loadWfInfo; returnOrRetrieveDialog and reviewProcessDialog read the task id and task
     * names from its obj when the user confirms a dialog.
     */
    private AuditInfoModel auditInfoModel;
    /**
     * Shown only when the cost-analysis request returns at least one row.
     */
    private android.widget.LinearLayout mLayoutPlantingCostAnalysis;
    /**
     * Hidden when the cooperation mode code is "2", shown for any other code.
     */
    private android.widget.LinearLayout mLayoutSupplyChainFinance;

    /**
     * Supplies the layout resource that holds every view id looked up in initView.
     */
    @Override
    protected int getContentLayout() {
        return R.layout.activity_planting_cooperation_detail;
    }

    /**
     * initView has to come first, because the title lines and the RecyclerView setup below use the
     * fields it assigns.
     */
    @Override
    protected void onInit() {
        initView();
        mTvHeading.setText("种植合作详情");
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("流程");

        // Without extras mCooperationId stays null and is put into each request map as is.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCooperationId = bundle.getString("cooperation_id");
        }

        // The adapter is attached before getDetail so that the cost-analysis response, which
        // arrives after the detail response, always has an adapter to fill.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPlantingCostAnalysisDetailAdapter = new PlantingCostAnalysisDetailAdapter(this);
        mRecyclerView.setAdapter(mPlantingCostAnalysisDetailAdapter);

        getDetail();
    }

    /**
     * Loads the record by table code and primary key and renders it. It runs once from onInit and
     * again after every successful completeTask, so each step below must tolerate being run on
     * views that already hold older values.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_ZZHZ");
        map.put("pkValue", mCooperationId);
        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so a
        // late response cannot touch views of a finished screen.
        ApiService.createUserService().getInfoById(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.<Object>applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    // Runs on each successful detail response; every later workflow action depends
                    // on the model assigned here.
                    @Override
                    public void onNext(Object t) {
                        Gson gson = new Gson();
                        // The service returns an untyped Object; serializing it back to JSON and
                        // parsing it again maps its keys onto the PlantingCooperationModel bean.
                        cooperationModel = gson.fromJson(gson.toJson(t), PlantingCooperationModel.class);
                        // Any exception thrown in this block ends it with a toast. The fields that
                        // follow the failing step stay unfilled, so keep
                        // steps that can throw (such as the attachment JSON parsing) below the
                        // plain text fields.
                        try {
                            // Three cases on SY_AUDFLAG: "WAIT" hides the button bar until
                            // loadWfInfo decides what to show, "ENDED" shows a single fixed label,
                            // and any other value, null included, hides the bar. The constant is
                            // on the left of equals, so a null flag reaches the else branch
                            // without throwing.
                            if ("WAIT".equals(cooperationModel.getSY_AUDFLAG())) {
                                mViewLine.setVisibility(View.GONE);
                                mLayoutButton.setVisibility(View.GONE);
                                //加载审核流程信息
                                loadWfInfo();
                            } else if ("ENDED".equals(cooperationModel.getSY_AUDFLAG())) {
                                mViewLine.setVisibility(View.VISIBLE);
                                mLayoutButton.setVisibility(View.VISIBLE);

                                // The label "审批结束" matches no case in mOnItemClickListener, so
                                // tapping it does nothing even when a listener is still attached
                                // from an earlier loadWfInfo.
                                List<String> wf =new ArrayList<>();
                                wf.add("审批结束");
                                ButtonAdapter buttonAdapter=new ButtonAdapter(PlantingCooperationDetailActivity.this,wf);
                                // Setting the column count to the item count puts all buttons on
                                // one row; here one item gives one column, and three workflow
                                // buttons in loadWfInfo would give three columns.
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                            } else {
                                mViewLine.setVisibility(View.GONE);
                                mLayoutButton.setVisibility(View.GONE);
                            }
                            // Runs for every audit flag, so section visibility follows the process
                            // history rather than the flag; its result arrives asynchronously,
                            // after the fields below are set.
                            loadProcessHistory();

                            mTvNum.setText(cooperationModel.getZZHZ_BH());
                            mTvCustomerName.setText(cooperationModel.getZZHZ_KHXM());

                            // A unit suffix is added only to a non-empty value, for example "120"
                            // becomes "120亩", while null or "" shows as an empty string because
                            // TextUtils.isEmpty treats null as empty.
                            mTvPlantingArea.setText(TextUtils.isEmpty(cooperationModel.getZZHZ_ZZMJ()) ? "" : cooperationModel.getZZHZ_ZZMJ() + "亩");
                            mTvPhone.setText(cooperationModel.getZZHZ_DH());
                            mTvCooperationIntention.setText(cooperationModel.getZZHZ_HZYX());
                            mTvProvince.setText(cooperationModel.getZZHZ_SHENG_NAME());
                            mTvCity.setText(cooperationModel.getZZHZ_SHI_NAME());
                            mTvDistrict.setText(cooperationModel.getZZHZ_XIAN_NAME());
                            mTvTown.setText(cooperationModel.getZZHZ_ZHEN());
                            mTvVillage.setText(cooperationModel.getZZHZ_C());
                            mTvGroup.setText(cooperationModel.getZZHZ_Z());
                            mTvEastLongitude.setText(cooperationModel.getZZHZ_DJ());
                            mTvNorthLatitude.setText(cooperationModel.getZZHZ_BW());
                            // The same rule as the area field, each with its own unit: a value of
                            // "2800" shows as "2800度", and an empty value shows nothing.
                            mTvAccumulatedTemperature.setText(TextUtils.isEmpty(cooperationModel.getZZHZ_JW()) ? "" : cooperationModel.getZZHZ_JW() + "度");
                            mTvAnnualSunshineTime.setText(TextUtils.isEmpty(cooperationModel.getZZHZ_NRZSJ()) ? "" : cooperationModel.getZZHZ_NRZSJ() + "小时");
                            mTvAnnualRainfall.setText(TextUtils.isEmpty(cooperationModel.getZZHZ_NJYL()) ? "" : cooperationModel.getZZHZ_NJYL() + "毫米");
                            mTvFrostFreePeriod.setText(TextUtils.isEmpty(cooperationModel.getZZHZ_WSQ()) ? "" : cooperationModel.getZZHZ_WSQ() + "天");
                            // The score fields are shown exactly as received, with no unit and no
                            // placeholder for empty values.
                            mTvScoreTotalPlantingArea.setText(cooperationModel.getZZHZ_ZZZMJPF());
                            mTvSinglePlotAreaScore.setText(cooperationModel.getZZHZ_DDKMJPF());
                            mTvScoreSoilLayerThickness.setText(cooperationModel.getZZHZ_TCHDPF());
                            mTvScoreTopsoilThickness.setText(cooperationModel.getZZHZ_GCHDPF());
                            mTvFieldRoadScore.setText(cooperationModel.getZZHZ_TJDLPF());
                            mTvFieldIrrigationScore.setText(cooperationModel.getZZHZ_TJGGPF());
                            mTvNaturalDisasterRating.setText(cooperationModel.getZZHZ_ZRZHPF());
                            mTvVulnerablePestDiseaseScore.setText(cooperationModel.getZZHZ_YFBCHPF());
                            mTvSurroundingEnvironmentScore.setText(cooperationModel.getZZHZ_ZBHJPF());
                            mTvAppendixGraiStationRating.setText(cooperationModel.getZZHZ_FJLZPF());
                            mTvScoringComments.setText(cooperationModel.getZZHZ_PFYJ());

                            //种植成本分析
                            getPlantingCostAnalysis();

                            // The cost-analysis request has just been started; it runs on its own
                            // and does not wait for the fields below.
                            mTvCooperationMode.setText(cooperationModel.getZZHZ_HZMS_NAME());
                            // Only the exact code "2" hides the supply-chain finance row; a null
                            // or any other code leaves it visible.
                            mLayoutSupplyChainFinance.setVisibility("2".equals(cooperationModel.getZZHZ_HZMS_CODE()) ? View.GONE : View.VISIBLE);
                            mTvSupplyChainFinance.setText(cooperationModel.getZZHZ_GYLJR_NAME());

                            // Each attachment field holds a JSON array of HarvestFileModel
                            // objects, parsed with a TypeToken. Null or empty skips the grid,
                            // which keeps any adapter set by an earlier load. Malformed JSON
                            // throws into the catch below, which leaves every later field in this
                            // block unset.
                            if (!TextUtils.isEmpty(cooperationModel.getZZHZ_ZZCBDYB())) {
                                List<HarvestFileModel> verificationLandData = gson.fromJson(cooperationModel.getZZHZ_ZZCBDYB(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter verificationLandAdapter = new HarvestFileAdapter(PlantingCooperationDetailActivity.this, verificationLandData);
                                mGvItemOne.setAdapter(verificationLandAdapter);
                            }

                            if (!TextUtils.isEmpty(cooperationModel.getZZHZ_TDZM())) {
                                List<HarvestFileModel> verificationLandTwo = gson.fromJson(cooperationModel.getZZHZ_TDZM(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter verificationLandTwoAdapter = new HarvestFileAdapter(PlantingCooperationDetailActivity.this, verificationLandTwo);
                                mGvItemTwo.setAdapter(verificationLandTwoAdapter);
                            }

                            if (!TextUtils.isEmpty(cooperationModel.getZZHZ_CTBG())) {
                                List<HarvestFileModel> verificationLandThree = gson.fromJson(cooperationModel.getZZHZ_CTBG(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter verificationLandThreeAdapter = new HarvestFileAdapter(PlantingCooperationDetailActivity.this, verificationLandThree);
                                mGvItemThree.setAdapter(verificationLandThreeAdapter);
                            }

                            if (!TextUtils.isEmpty(cooperationModel.getZZHZ_TBYXS())) {
                                List<HarvestFileModel> verificationLandFour = gson.fromJson(cooperationModel.getZZHZ_TBYXS(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter verificationLandFourAdapter = new HarvestFileAdapter(PlantingCooperationDetailActivity.this, verificationLandFour);
                                mGvItemFour.setAdapter(verificationLandFourAdapter);
                            }

                            if (!TextUtils.isEmpty(cooperationModel.getZZHZ_GYLJRZL())) {
                                List<HarvestFileModel> verificationLandFive = gson.fromJson(cooperationModel.getZZHZ_GYLJRZL(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter verificationLandFiveAdapter = new HarvestFileAdapter(PlantingCooperationDetailActivity.this, verificationLandFive);
                                mGvItemFive.setAdapter(verificationLandFiveAdapter);
                            }

                            if (!TextUtils.isEmpty(cooperationModel.getZZHZ_ZZCBFXB())) {
                                List<HarvestFileModel> verificationLandSix = gson.fromJson(cooperationModel.getZZHZ_ZZCBFXB(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter verificationLandSixAdapter = new HarvestFileAdapter(PlantingCooperationDetailActivity.this, verificationLandSix);
                                mGvItemSix.setAdapter(verificationLandSixAdapter);
                            }

                            // These use getStringUnit, so an empty amount shows "--" rather than
                            // the empty string used by the area and climate fields.
                            mTvCostCapital.setText(getStringUnit(cooperationModel.getZZHZ_ZJCBFX(), "元"));
                            mTvOperatingCosts.setText(getStringUnit(cooperationModel.getZZHZ_YYCBFX(), "元"));
                            mTvProfit.setText(getStringUnit(cooperationModel.getZZHZ_LRFX(), "元"));

                            if (!TextUtils.isEmpty(cooperationModel.getZZHZ_HTSC())) {
                                // Unlike the six grids above, these two fields go through
                                // CommonUtil.getOnlyOneFile instead of the TypeToken parse.
                                HarvestFileAdapter verificationLandTenAdapter = new HarvestFileAdapter(PlantingCooperationDetailActivity.this, CommonUtil.getOnlyOneFile(cooperationModel.getZZHZ_HTSC()));
                                mGvItemTen.setAdapter(verificationLandTenAdapter);
                            }

                            if (!TextUtils.isEmpty(cooperationModel.getZZHZ_TDHYB())) {
                                HarvestFileAdapter verificationLandEleven = new HarvestFileAdapter(PlantingCooperationDetailActivity.this, CommonUtil.getOnlyOneFile(cooperationModel.getZZHZ_TDHYB()));
                                mGvItemEleven.setAdapter(verificationLandEleven);
                            }
                        } catch (Exception e) {
                            // Fields written before the failing step keep their new values;
                            // nothing after it is written, and the error is reported only by this
                            // toast.
                            ToastUtils.showShortToast(PlantingCooperationDetailActivity.this, "详情数据异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error handling is left entirely to DialogObserver; this screen adds
                        // nothing of its own.
                        super.onError(e);
                    }
                });
    }

    //获取带单位的String
    private String getStringUnit(String string, String unit) {
        // Null or empty gives "--"; otherwise the unit is appended directly, for example "5000"
        // with "元" gives "5000元".
        return TextUtils.isEmpty(string) ? "--" : string + unit;
    }

    //种植成本分析
    private void getPlantingCostAnalysis() {
        // Queries the cost-analysis rows belonging to this record; page, start and limit are sent
        // exactly as written.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_ZZCBFX");
        map.put("funcCode", "NYYWXT_ZZCBFX");
        map.put("page", 1);
        map.put("start", 0);
        map.put("limit", -1);

        // The query template is read from the asset "agricultural_material.json"; String.format
        // fills its first format specifier with "ZZCBFX_WJ" and its second with the record id, so
        // the template must list its specifiers in that order.
        String json = CommonUtil.parseJsonData(this, "agricultural_material.json");
        map.put("j_query", String.format(Locale.getDefault(), json, "ZZCBFX_WJ", mCooperationId));
        ApiService.createUserService().loadData(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.<Object>applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object t) {
                        Gson gson = new Gson();
                        // The response's rows are serialized again and parsed into
                        // PlantingCostAnalysisModel beans, the same round trip used for the
                        // detail.
                        ResultModel resultModel = gson.fromJson(gson.toJson(t), ResultModel.class);
                        List<PlantingCostAnalysisModel> modelList = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<PlantingCostAnalysisModel>>() {
                        }.getType());
                        // An empty or null list hides the whole section; addAll is still called,
                        // with the same list, in either case.
                        mLayoutPlantingCostAnalysis.setVisibility(CommonUtil.isEmpty(modelList) ? View.GONE : View.VISIBLE);
                        mPlantingCostAnalysisDetailAdapter.addAll(modelList, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Fetches the workflow history of this record and uses the node names it contains to decide
     * which of the five attachment sections are shown.
     */
    private void loadProcessHistory() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_ZZHZ");
        map.put("pkValue", mCooperationId);
        map.put("requestType", 2);
        ApiService.createUserService().loadProcessHistory(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.<Object>applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object t) {
                        Gson gson = new Gson();
                        try {
                            // Parsing errors and any other exception in this handler are
                            // swallowed, so the sections keep the visibility they already had,
                            // which after onInit is hidden.
                            List<ProcessHistoryModel> processHistoryData = new Gson().fromJson(gson.toJson(t), new TypeToken<ArrayList<ProcessHistoryModel>>() {
                            }.getType());
                            // An empty or null history leaves all five sections unchanged.
                            if (!CommonUtil.isEmpty(processHistoryData)) {
                                Map<String, ProcessHistoryModel> map = new HashMap<>();
                                for (ProcessHistoryModel item : processHistoryData) {
                                    // Keyed by node name, so when a node appears more than once
                                    // the last entry wins; only the presence of a key is used
                                    // below.
                                    map.put(item.getNodeName(), item);
                                }
                                //土地准入_核验
                                if (map.containsKey("土地准入_核验")) {
                                    // Each section is shown only when its node name appears in the
                                    // history. The names must match the server's node names
                                    // exactly, character for character.
                                    mLayoutVerificationLand.setVisibility(View.VISIBLE);
                                } else {
                                    mLayoutVerificationLand.setVisibility(View.GONE);
                                }
                                //可行性分析_申请
                                if (map.containsKey("可行性分析_申请")) {
                                    mLayoutFeasibilityAnalysis.setVisibility(View.VISIBLE);
                                } else {
                                    mLayoutFeasibilityAnalysis.setVisibility(View.GONE);
                                }
                                //可行性分析_种植分析
                                if (map.containsKey("可行性分析_种植分析")) {
                                    mLayoutPlantingAnalysis.setVisibility(View.VISIBLE);
                                } else {
                                    mLayoutPlantingAnalysis.setVisibility(View.GONE);
                                }
                                //可行性分析_财务分析
                                if (map.containsKey("可行性分析_财务分析")) {
                                    mLayoutFinancialFeasibilityStatement.setVisibility(View.VISIBLE);
                                } else {
                                    mLayoutFinancialFeasibilityStatement.setVisibility(View.GONE);
                                }
                                //合同审批_提交合同
                                if (map.containsKey("合同审批_提交合同")) {
                                    mLayoutContractFile.setVisibility(View.VISIBLE);
                                } else {
                                    mLayoutContractFile.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Looks up every view, wires the title-bar clicks and the attachment grids, and hides the
     * history-driven sections before any data arrives.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mTvNum = (android.widget.TextView) findViewById(R.id.tv_num);
        mTvCustomerName = (android.widget.TextView) findViewById(R.id.tv_customer_name);
        mTvPlantingArea = (android.widget.TextView) findViewById(R.id.tv_planting_area);
        mTvPhone = (android.widget.TextView) findViewById(R.id.tv_phone);
        mTvCooperationIntention = (android.widget.TextView) findViewById(R.id.tv_cooperation_intention);
        mTvProvince = (android.widget.TextView) findViewById(R.id.tv_province);
        mTvCity = (android.widget.TextView) findViewById(R.id.tv_city);
        mTvDistrict = (android.widget.TextView) findViewById(R.id.tv_district);
        mTvTown = (android.widget.TextView) findViewById(R.id.tv_town);
        mTvVillage = (android.widget.TextView) findViewById(R.id.tv_village);
        mTvGroup = (android.widget.TextView) findViewById(R.id.tv_group);
        mTvEastLongitude = (android.widget.TextView) findViewById(R.id.tv_east_longitude);
        mTvNorthLatitude = (android.widget.TextView) findViewById(R.id.tv_north_latitude);
        mTvAccumulatedTemperature = (android.widget.TextView) findViewById(R.id.tv_accumulated_temperature);
        mTvAnnualSunshineTime = (android.widget.TextView) findViewById(R.id.tv_annual_sunshine_time);
        mTvAnnualRainfall = (android.widget.TextView) findViewById(R.id.tv_annual_rainfall);
        mTvFrostFreePeriod = (android.widget.TextView) findViewById(R.id.tv_frost_free_period);
        mViewLine = findViewById(R.id.view_line);
        mGvButton = (com.welberix.hbj_nong_yi.widget.DemoGridView) findViewById(R.id.gv_button);
        mLayoutButton = (android.widget.LinearLayout) findViewById(R.id.layout_button);
        // Both title-bar views share the single onClick handler, which tells them apart by view
        // id.
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);

        mTvScoreTotalPlantingArea = (android.widget.TextView) findViewById(R.id.tv_score_total_planting_area);
        mTvSinglePlotAreaScore = (android.widget.TextView) findViewById(R.id.tv_single_plot_area_score);
        mTvScoreSoilLayerThickness = (android.widget.TextView) findViewById(R.id.tv_score_soil_layer_thickness);
        mTvScoreTopsoilThickness = (android.widget.TextView) findViewById(R.id.tv_score_topsoil_thickness);
        mTvFieldRoadScore = (android.widget.TextView) findViewById(R.id.tv_field_road_score);
        mTvFieldIrrigationScore = (android.widget.TextView) findViewById(R.id.tv_field_irrigation_score);
        mTvNaturalDisasterRating = (android.widget.TextView) findViewById(R.id.tv_natural_disaster_rating);
        mTvVulnerablePestDiseaseScore = (android.widget.TextView) findViewById(R.id.tv_vulnerable_pest_disease_score);
        mTvSurroundingEnvironmentScore = (android.widget.TextView) findViewById(R.id.tv_surrounding_environment_score);
        mTvAppendixGraiStationRating = (android.widget.TextView) findViewById(R.id.tv_appendix_grai_station_rating);
        mTvScoringComments = (android.widget.TextView) findViewById(R.id.tv_scoring_comments);
        mLayoutVerificationLand = (android.widget.LinearLayout) findViewById(R.id.layout_verification_land);
        mGvItemOne = (com.welberix.hbj_nong_yi.widget.DemoGridView) findViewById(R.id.gv_item_one);
        mGvItemTwo = (com.welberix.hbj_nong_yi.widget.DemoGridView) findViewById(R.id.gv_item_two);
        mGvItemThree = (com.welberix.hbj_nong_yi.widget.DemoGridView) findViewById(R.id.gv_item_three);
        mGvItemFour = (com.welberix.hbj_nong_yi.widget.DemoGridView) findViewById(R.id.gv_item_four);
        mGvItemFive = (com.welberix.hbj_nong_yi.widget.DemoGridView) findViewById(R.id.gv_item_five);
        mGvItemSix = (com.welberix.hbj_nong_yi.widget.DemoGridView) findViewById(R.id.gv_item_six);
        mLayoutPlantingAnalysis = (android.widget.LinearLayout) findViewById(R.id.layout_planting_analysis);
        mLayoutContractFile = (android.widget.LinearLayout) findViewById(R.id.layout_contract_file);
        mLayoutFinancialFeasibilityStatement = (android.widget.LinearLayout) findViewById(R.id.layout_financial_feasibility_statement);
        mGvItemTen = (com.welberix.hbj_nong_yi.widget.DemoGridView) findViewById(R.id.gv_item_ten);
        mLayoutFeasibilityAnalysis = (android.widget.LinearLayout) findViewById(R.id.layout_feasibility_analysis);
        mGvItemEleven = (com.welberix.hbj_nong_yi.widget.DemoGridView) findViewById(R.id.gv_item_eleven);

        // These five start hidden so that a record whose history request fails or returns nothing
        // never shows them.
        mLayoutVerificationLand.setVisibility(View.GONE);
        mLayoutFeasibilityAnalysis.setVisibility(View.GONE);
        mLayoutPlantingAnalysis.setVisibility(View.GONE);
        mLayoutFinancialFeasibilityStatement.setVisibility(View.GONE);
        mLayoutContractFile.setVisibility(View.GONE);

        // The eight attachment grids filled in getDetail share one click behaviour.
        setGvItemClick(mGvItemOne);
        setGvItemClick(mGvItemTwo);
        setGvItemClick(mGvItemThree);
        setGvItemClick(mGvItemFour);
        setGvItemClick(mGvItemFive);
        setGvItemClick(mGvItemSix);
        setGvItemClick(mGvItemTen);
        setGvItemClick(mGvItemEleven);

        mRecyclerView = (androidx.recyclerview.widget.RecyclerView) findViewById(R.id.recycler_view);
        mLayoutPlantingCostAnalysis = (android.widget.LinearLayout) findViewById(R.id.layout_planting_cost_analysis);
        mTvCostCapital = (android.widget.TextView) findViewById(R.id.tv_cost_capital);
        mTvOperatingCosts = (android.widget.TextView) findViewById(R.id.tv_operating_costs);
        mTvProfit = (android.widget.TextView) findViewById(R.id.tv_profit);
        mTvCooperationMode = (android.widget.TextView) findViewById(R.id.tv_cooperation_mode);
        mTvSupplyChainFinance = (android.widget.TextView) findViewById(R.id.tv_supply_chain_finance);
        // Assigned without a cast because findViewById infers the type of the field.
        mLayoutSupplyChainFinance = findViewById(R.id.layout_supply_chain_finance);
    }

    /**
     * Opens a tapped attachment: image names, as judged by CommonUtil.isImageFile, open
     * BigPhotoActivity with the path under "image", and any other file goes to FileOpenUtil with
     * mode 2. Items that are not HarvestFileModel are ignored.
     */
    private void setGvItemClick(DemoGridView mGv){
        mGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item instanceof HarvestFileModel) {
                    HarvestFileModel model = (HarvestFileModel) item;
                    if (CommonUtil.isImageFile(model.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", model.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(PlantingCooperationDetailActivity.this, model.getPath(), 2);
                    }
                }
            }
        });
    }

    /**
     * The back icon closes the screen; the "流程" text opens WorkflowActivity with the key and code
     * of workflowNum_10 and the record id, whatever the record's state.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.txt_right) {
            Bundle bundle = new Bundle();
            bundle.putString("workflow_key", WorkflowNum.workflowNum_10.getKey());
            bundle.putString("history_type", WorkflowNum.workflowNum_10.getCode());
            bundle.putString("history_id", mCooperationId);
            startActivity(WorkflowActivity.class, bundle);
        }
    }

    /**
     * 加载审核流程信息
     */
    private void loadWfInfo() {
        // Asks the server which actions the current user may take on this record. It is called
        // only from getDetail when the audit flag is "WAIT".
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_ZZHZ");
        map.put("pkValue", mCooperationId);
        ApiService.createUserService().loadWfInfo(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.<Object>applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object t) {
                        Gson gson = new Gson();
                        // Stored before the success check, so a failed response still replaces the
                        // earlier audit info.
                        auditInfoModel = gson.fromJson(gson.toJson(t), AuditInfoModel.class);
                        if (auditInfoModel.isSuccess()) {
                            List<String> buttonData = auditInfoModel.getObj().getBtns();
                            // An empty button list leaves the bar hidden, as getDetail's WAIT
                            // branch left it.
                            if (!CommonUtil.isEmpty(buttonData)) {
                                mViewLine.setVisibility(View.VISIBLE);
                                mLayoutButton.setVisibility(View.VISIBLE);

                                ButtonAdapter buttonAdapter = new ButtonAdapter(PlantingCooperationDetailActivity.this, buttonData);
                                // The same one-row layout as the ENDED label in getDetail, with
                                // one column for each returned button.
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                /**
                                 * 按钮的点击事件
                                 */
                                mGvButton.setOnItemClickListener(mOnItemClickListener);

                                /**
                                 * 根据审批的步骤来做判断
                                 * 如果是即将要审批的人就是当前用户 就将下部按钮隐藏
                                 */
                                switch (auditInfoModel.getObj().getTaskName()) {
                                    // For these five task names the bar is hidden again when the
                                    // pending approver names equal the logged-in username exactly,
                                    // so a list with several names never matches a single user;
                                    // any other task name keeps the buttons.
                                    case "土地准入_核验":
                                    case "可行性分析_申请":
                                    case "可行性分析_种植分析":
                                    case "可行性分析_财务分析":
                                    case "合同审批_提交合同":
                                        if (cooperationModel.getSY_PREAPPROVUSERNAMES() != null && cooperationModel.getSY_PREAPPROVUSERNAMES().equals(LoginUtils.getInstance().getUserInfoModel().getUsername())) {
                                            mViewLine.setVisibility(View.GONE);
                                            mLayoutButton.setVisibility(View.GONE);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else {
                            // Nothing else changes on failure, so the bar stays hidden.
                            ToastUtils.showShortToast(PlantingCooperationDetailActivity.this, "审核信息异常");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Maps the button codes returned by loadWfInfo to actions; an unknown code does nothing.
     * Reject, withdraw and rollback share one dialog and differ only in submit type, title and
     * default comment.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof String) {
                switch ((String) item) {
                    case "wfRejectBtn"://驳回
                        // Reject and rollback default the comment to "不同意", while withdraw below
                        // defaults it to "同意".
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfCancelBtn"://撤销流程
                        callProcess();
                        break;
                    case "wfPromptBtn"://催办
                        urge();
                        break;
                    case "wfBackBtn"://取回
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfReturnBtn"://退回
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfSubmitBtn"://提交
                        getTaskNext();
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * 催办
     */
    private void urge() {
        // Opens a dialog listing the pending approvers; on confirm it sends their names and ids,
        // the process ids and the typed message, with promptType "DWR,EMAIL", to doPrompt.
        new UrgeUserDialog(this).builder().setPeopleTxt(cooperationModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String name, String content) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("pdid", cooperationModel.getSY_PDID());
                        map.put("piid", cooperationModel.getSY_PIID());
                        map.put("promptType", "DWR,EMAIL");
                        map.put("promptContext", content);
                        map.put("userNames", cooperationModel.getSY_PREAPPROVUSERNAMES());
                        map.put("userIds", cooperationModel.getSY_PREAPPROVUSERS());
                        doPrompt(map);
                    }
                }).show();
    }

    /**
     * Sends the reminder; only on success is the server's obj shown as a toast, and a response
     * without success shows nothing here.
     */
    private void doPrompt(Map<String, Object> map) {
        ApiService.createUserService().doPrompt(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.<Object>applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object t) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(t), ResultModel.class);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(PlantingCooperationDetailActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 退回或取回
     *
     * @param submitType     回退类型
     * @param config         提示文字
     * @param returnComments 意见框内容
     */
    private void returnOrRetrieveDialog(String submitType, String config, String returnComments) {
        // The process ids and an empty target task are fixed now, before the dialog opens. The
        // task fields are added only on confirm, so they are read from auditInfoModel at that
        // moment, and a second confirm overwrites the same keys in the same map.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", cooperationModel.getSY_PDID());
        requestMap.put("piid", cooperationModel.getSY_PIID());
        requestMap.put("beanId", cooperationModel.getNYYWXT_ZZHZ_ID());

        // The dialog is given the current task name and the default comment passed in by the
        // caller.
        new ReviewProcessDialog(this).builder().setConfig(config).setReturnData(auditInfoModel.getObj().getTaskName(), returnComments)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String goalId, String contents) {
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", contents);
                        requestMap.put("submitType", submitType);
                        // Type 2 makes completeTask show "操作成功" instead of "审核成功" on success.
                        completeTask(requestMap, 2);
                    }
                }).show();
    }

    /**
     * 获取下一个流程
     */
    private void getTaskNext() {
        // Submitting is a chain: find the next node from the current task, then load its
        // assignees, then show the review dialog, then complete the task. The callback passes on
        // only the next node name and its type.
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_10.getKey(), cooperationModel.getSY_CURRENTTASK(),
                "", "", new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String processKey, String nextNodeName, String nextNodeId, String nodeName, String nextType) {
                        loadTaskAssgine(nextNodeName, nextType);
                    }
                });
    }

    /**
     * 获取下一个流程处理人
     */
    private void loadTaskAssgine(String targetTaskName, String nextType) {
        // Builds the shared request map; the taskId set here from SY_CURRENTTASK is replaced in
        // reviewProcessDialog's confirm handler by the task id in auditInfoModel.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("taskId", cooperationModel.getSY_CURRENTTASK());
        requestMap.put("pdid", cooperationModel.getSY_PDID());
        requestMap.put("piid", cooperationModel.getSY_PIID());
        requestMap.put("beanId", cooperationModel.getNYYWXT_ZZHZ_ID());
        requestMap.put("targerTaskName", targetTaskName);
        // When the next node type is "end" no assignee lookup is made, and the dialog receives a
        // null list.
        if ("end".equals(nextType)) {
            reviewProcessDialog(null, requestMap);
        } else {
            ApiService.createUserService().loadTaskAssgine(requestMap)
                    .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(this.<Object>applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object t) {
                            Gson gson = new Gson();
                            try {
                                // If the body is not a list of assignees, Gson throws. The body is
                                // then read as a ResultModel and its message is shown as a toast, so
                                // no dialog opens.
                                List<ReviewProcessModel> reviewProcessData = gson.fromJson(gson.toJson(t), new TypeToken<ArrayList<ReviewProcessModel>>() {
                                }.getType());
                                reviewProcessDialog(reviewProcessData, requestMap);
                            } catch (Exception e) {
                                // The fallback parse uses the same response body, and only its
                                // message reaches the user.
                                ResultModel resultModel = new Gson().fromJson(gson.toJson(t), ResultModel.class);
                                ToastUtils.showShortToast(PlantingCooperationDetailActivity.this, resultModel.message);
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
     * 审批流程dialog
     */
    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessData, Map<String, Object> requestMap) {
        // Only the first assignee is passed to the dialog; a null or empty list passes null, and
        // the dialog is given "结束" alongside it.
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(reviewProcessData)) {
            reviewProcessModel = reviewProcessData.get(0);
        }
        new ReviewProcessDialog(this).builder().setConfig("审核").setReviewProcessData(reviewProcessModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String goalId, String contents) {
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", contents);
                        // putAll runs after the fixed keys, so entries from the dialog with the
                        // same names replace them; submitType is put afterwards, so it always ends
                        // up as "to_submit".
                        requestMap.putAll(map);
                        requestMap.put("submitType", "to_submit");
                        completeTask(requestMap, 1);
                    }
                }).show();
    }

    /**
     * 完成任务
     */
    private void completeTask(Map<String, Object> map, int type) {
        // The server message is always shown first. On success a second toast follows, two
        // EventBus events are posted for other screens, and getDetail reloads the record, which
        // calls loadWfInfo again if it is still waiting.
        ApiService.createUserService().completeTask(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.<Object>applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object t) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(t), ResultModel.class);
                        ToastUtils.showShortToast(PlantingCooperationDetailActivity.this, resultModel.message);
                        if (resultModel.success) {
                            // Type 1 comes from the review dialog and type 2 from the reject,
                            // withdraw or rollback dialog.
                            ToastUtils.showShortToast(PlantingCooperationDetailActivity.this, type == 1 ? "审核成功" : "操作成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_cooperation"));
                            // Reloading replaces cooperationModel, so later actions use the new
                            // task and approver values.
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
     * Cancels the whole process with a fixed comment and no confirmation dialog. On success it
     * posts the same two events as completeTask but closes the screen instead of reloading the
     * detail.
     */
    private void callProcess() {
        Map<String, Object> map = new HashMap<>();
        map.put("pdid", cooperationModel.getSY_PDID());
        map.put("piid", cooperationModel.getSY_PIID());
        map.put("beanId", cooperationModel.getNYYWXT_ZZHZ_ID());
        map.put("submitComments", "我要撤销流程");
        ApiService.createUserService().callProcess(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.<Object>applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object t) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(t), ResultModel.class);
                        ToastUtils.showShortToast(PlantingCooperationDetailActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(PlantingCooperationDetailActivity.this, "撤销成功");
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
