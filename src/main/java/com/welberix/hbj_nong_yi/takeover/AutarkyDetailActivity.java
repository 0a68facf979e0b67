/*
 * Shows one record of the NYYWXT_ZY table under the heading 自营详情 and drives the approval workflow
 * for it. onInit binds the views and adapters, reads the record id from the launching Intent and
 * calls getDetail. getDetail loads the record into mAutarkyModel and picks the button bar from its
 * status. It then starts the history request and three related-list requests, and fills the text
 * fields and seven attachment grids. For a waiting record, loadWfInfo stores the task data in
 * auditInfoModel and attaches the button listener, whose actions read both models. Every decision
 * goes through completeTask, which reloads the detail on success; a withdrawal closes the screen
 * instead.
 */
package com.welberix.hbj_nong_yi.takeover;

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
import com.welberix.hbj_nong_yi.adapter.HarvestFileAdapter;
import com.welberix.hbj_nong_yi.adapter.PurchaseFourDetailsAdapter;
import com.welberix.hbj_nong_yi.adapter.PurchaseTwoDetailsAdapter;
import com.welberix.hbj_nong_yi.adapter.RecoveryPlanDetailsAdapter;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.AutarkyModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.ProcessHistoryModel;
import com.welberix.hbj_nong_yi.bean.PurchaseFourModel;
import com.welberix.hbj_nong_yi.bean.PurchaseTwoModel;
import com.welberix.hbj_nong_yi.bean.RecoveryPlanModel;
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
 * Description :自营详情
 */
public class AutarkyDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View references bound once in initView. Every method below assumes initView has already run,
     * so none of these may be used before onInit starts.
     */
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private TextView mTvNum;
    private TextView mTvCategory;
    private TextView mTvProvince;
    private TextView mTvCity;
    private TextView mTvTown;
    private TextView mTvVillage;
    private TextView mTvHowl;
    private TextView mTvArea;
    private TextView mTvAddress;
    private TextView mTvOriginalOwner;
    private TextView mTvTime;
    private TextView mTvOwnershipShapeFontSize;
    private TextView mTvLandUseStatus;
    private TextView mTvProductionMeasurementReport;
    private LinearLayout mEmptyViewOne;
    private DemoGridView mGvItemOne;
    private LinearLayout mEmptyViewTwo;
    private DemoGridView mGvItemTwo;
    private LinearLayout mEmptyViewThree;
    private DemoGridView mGvItemThree;
    private LinearLayout mEmptyViewAddOne;
    private RecyclerView mRecyclerViewOne;
    private LinearLayout mEmptyViewFour;
    private DemoGridView mGvItemFour;
    private LinearLayout mEmptyViewAddTwo;
    private RecyclerView mRecyclerViewTwo;
    private LinearLayout mEmptyViewFive;
    private DemoGridView mGvItemFive;
    private LinearLayout mEmptyViewSix;
    private DemoGridView mGvItemSix;
    private LinearLayout mEmptyViewAddFour;
    private RecyclerView mRecyclerViewFour;
    private LinearLayout mLayoutOtherOne;
    private LinearLayout mEmptyViewSeven;
    private DemoGridView mGvItemSeven;
    private LinearLayout mLayoutOtherTwo;
    private TextView mTvTotalPlannedAmount;
    private TextView mTvTotalApprovedAmount;
    private LinearLayout mLayoutFinancialAccounting;
    private View mViewLine;
    private LinearLayout mLayoutButton;
    private DemoGridView mGvButton;


    /**
     * Adapters for the three related lists. They are created in onInit and refilled by
     * loadOtherOne, loadOtherTwo and loadOtherThree respectively.
     */
    private RecoveryPlanDetailsAdapter mRecoveryPlanDetailsAdapter;
    private PurchaseTwoDetailsAdapter mPurchaseTwoDetailsAdapter;
    private PurchaseFourDetailsAdapter mPurchaseFourDetailsAdapter;

    /**
     * Primary key of the shown record, taken from the "takeover_id" extra. It stays null when the
     * Intent has no extras, and is then put into every request map as null.
     */
    private String mTakeoverId;
    /**
     * Replaced by each successful getDetail response. The workflow actions read it, so they rely
     * on at least one detail response having arrived.
     */
    private AutarkyModel mAutarkyModel;
    /**
     * Task data saved by loadWfInfo. The return, retrieve, reject and submit paths read its task
     * id, task name and current task name.
     */
    private AuditInfoModel auditInfoModel;

    /**
     * Supplies the layout id for this screen to BaseActivity.
     */
    @Override
    protected int getContentLayout() {
        return R.layout.activity_autarky_detail;
    }

    /**
     * Runs setup in a fixed order. Views must be bound before the adapters are attached to the
     * RecyclerViews, and the adapters must exist before getDetail starts the list loads that fill
     * them.
     */
    @Override
    protected void onInit() {
        initView();
        mTvHeading.setText("自营详情");
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("流程");
        // Without extras mTakeoverId keeps its default of null, and the screen still goes on to
        // request the detail.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTakeoverId = bundle.getString("takeover_id");
        }


        mRecyclerViewOne.setLayoutManager(new LinearLayoutManager(AutarkyDetailActivity.this));
        mRecoveryPlanDetailsAdapter = new RecoveryPlanDetailsAdapter(AutarkyDetailActivity.this);
        mRecyclerViewOne.setAdapter(mRecoveryPlanDetailsAdapter);

        mRecyclerViewTwo.setLayoutManager(new LinearLayoutManager(AutarkyDetailActivity.this));
        mPurchaseTwoDetailsAdapter = new PurchaseTwoDetailsAdapter(AutarkyDetailActivity.this);
        mRecyclerViewTwo.setAdapter(mPurchaseTwoDetailsAdapter);

        mRecyclerViewFour.setLayoutManager(new LinearLayoutManager(AutarkyDetailActivity.this));
        mPurchaseFourDetailsAdapter = new PurchaseFourDetailsAdapter(AutarkyDetailActivity.this);
        mRecyclerViewFour.setAdapter(mPurchaseFourDetailsAdapter);

        getDetail();
    }

    /**
     * Fetches the record by table code and primary key. It runs once from onInit and again after
     * each successful completeTask, so all of its view updates must be safe to repeat. A reload
     * works out the button bar again from the new status.
     */
    private void getDetail() {
        Map<String, Object> params = new HashMap<>();
        //调用哪张表
        params.put("tableCode", "NYYWXT_ZY");
        params.put("pkValue", mTakeoverId);
        ApiService.createUserService().getInfoById(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        // The response arrives as an untyped object, so it is serialised back to
                        // JSON and parsed again to get a typed AutarkyModel. Every response in
                        // this class is converted with the same round trip.
                        mAutarkyModel = gson.fromJson(gson.toJson(data), AutarkyModel.class);
                        // Any exception below ends the rest of this block with a notice, so every field
                        // after the failing step keeps its previous text. The three list loads and
                        // the history load are only started if the status branch above finished.
                        try {
                            // SY_AUDFLAG picks the button bar. WAIT asks the server for the
                            // current task's buttons, and ENDED shows one label that matches none
                            // of the codes handled by mOnItemClickListener. Any other value, null
                            // included, hides the bar.
                            if("WAIT".equals(mAutarkyModel.getSY_AUDFLAG())){
                                loadWfInfo();
                            }else if("ENDED".equals(mAutarkyModel.getSY_AUDFLAG())){
                                mViewLine.setVisibility(View.VISIBLE);
                                mLayoutButton.setVisibility(View.VISIBLE);
                                List<String> list = new ArrayList<>();
                                list.add("审批结束");
                                ButtonAdapter buttonAdapter = new ButtonAdapter(AutarkyDetailActivity.this, list);
                                // One column per button, so n buttons sit side by side in a single
                                // row of n columns; here n is 1.
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                            }else{
                                mViewLine.setVisibility(View.GONE);
                                mLayoutButton.setVisibility(View.GONE);
                            }
                            // The history request and the three list requests start before the
                            // text fields are filled. Each one updates only its own section when
                            // its response arrives, independent of the others.
                            loadProcessHistory();
                            loadOtherOne();
                            loadOtherTwo();
                            loadOtherThree();
                            mTvNum.setText(mAutarkyModel.getZY_BH());
                            mTvCategory.setText(mAutarkyModel.getZY_TDBH());
                            mTvProvince.setText(mAutarkyModel.getZY_SHENG());
                            mTvCity.setText(mAutarkyModel.getZY_SHI());
                            mTvTown.setText(mAutarkyModel.getZY_XZ());
                            mTvVillage.setText(mAutarkyModel.getZY_C());
                            mTvHowl.setText(mAutarkyModel.getZY_H());
                            // Area is shown with the unit 亩 through CommonUtil.getStringUnit; the
                            // two totals at the end use 元 the same way.
                            mTvArea.setText(CommonUtil.getStringUnit(mAutarkyModel.getZY_MJ(), "亩"));
                            mTvAddress.setText(mAutarkyModel.getZY_DM());
                            mTvOriginalOwner.setText(mAutarkyModel.getZY_YSYQR());
                            mTvTime.setText(mAutarkyModel.getZY_RQ());
                            mTvOwnershipShapeFontSize.setText(mAutarkyModel.getZY_SYQZZH());
                            mTvLandUseStatus.setText(mAutarkyModel.getZY_TDSYXZ());
                            mTvProductionMeasurementReport.setText(mAutarkyModel.getZY_CCBG());

                            // Each attachment field holds a JSON array of file entries. When the
                            // field is null or empty, the grid and its empty view are left
                            // untouched, so on a reload they keep what an earlier response set.
                            if (!TextUtils.isEmpty(mAutarkyModel.getZY_TDXXFJ())) {
                                List<HarvestFileModel> listOne = gson.fromJson(mAutarkyModel.getZY_TDXXFJ(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter adapterOne = new HarvestFileAdapter(AutarkyDetailActivity.this, listOne);
                                mGvItemOne.setAdapter(adapterOne);
                                // The empty view is shown only when the parsed list is empty by
                                // CommonUtil.isEmpty, even though the field text itself was
                                // non-empty.
                                mEmptyViewOne.setVisibility(CommonUtil.isEmpty(listOne) ? View.VISIBLE : View.GONE);
                            }

                            if (!TextUtils.isEmpty(mAutarkyModel.getZY_ZCZXZM())) {
                                List<HarvestFileModel> listTwo = gson.fromJson(mAutarkyModel.getZY_ZCZXZM(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter adapterTwo = new HarvestFileAdapter(AutarkyDetailActivity.this, listTwo);
                                mGvItemTwo.setAdapter(adapterTwo);
                                mEmptyViewTwo.setVisibility(CommonUtil.isEmpty(listTwo) ? View.VISIBLE : View.GONE);
                            }

                            if (!TextUtils.isEmpty(mAutarkyModel.getZY_ZZZM())) {
                                List<HarvestFileModel> listThree = gson.fromJson(mAutarkyModel.getZY_ZZZM(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter adapterThree = new HarvestFileAdapter(AutarkyDetailActivity.this, listThree);
                                mGvItemThree.setAdapter(adapterThree);
                                mEmptyViewThree.setVisibility(CommonUtil.isEmpty(listThree) ? View.VISIBLE : View.GONE);
                            }

                            if (!TextUtils.isEmpty(mAutarkyModel.getZY_CSJH())) {
                                List<HarvestFileModel> listFour = gson.fromJson(mAutarkyModel.getZY_CSJH(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter adapterFour = new HarvestFileAdapter(AutarkyDetailActivity.this, listFour);
                                mGvItemFour.setAdapter(adapterFour);
                                mEmptyViewFour.setVisibility(CommonUtil.isEmpty(listFour) ? View.VISIBLE : View.GONE);
                            }

                            if (!TextUtils.isEmpty(mAutarkyModel.getZY_JGCHZXY())) {
                                List<HarvestFileModel> listFive = gson.fromJson(mAutarkyModel.getZY_JGCHZXY(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter adapterFive = new HarvestFileAdapter(AutarkyDetailActivity.this, listFive);
                                mGvItemFive.setAdapter(adapterFive);
                                mEmptyViewFive.setVisibility(CommonUtil.isEmpty(listFive) ? View.VISIBLE : View.GONE);
                            }

                            if (!TextUtils.isEmpty(mAutarkyModel.getZY_YSHZXY())) {
                                List<HarvestFileModel> listSix = gson.fromJson(mAutarkyModel.getZY_YSHZXY(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter adapterSix = new HarvestFileAdapter(AutarkyDetailActivity.this, listSix);
                                mGvItemSix.setAdapter(adapterSix);
                                mEmptyViewSix.setVisibility(CommonUtil.isEmpty(listSix) ? View.VISIBLE : View.GONE);
                            }

                            // Last of the seven attachment grids. initView gives all seven the
                            // same click handling through setGvItemClick, so their items open the
                            // same way.
                            if (!TextUtils.isEmpty(mAutarkyModel.getZY_ZJD())) {
                                List<HarvestFileModel> listSeven = gson.fromJson(mAutarkyModel.getZY_ZJD(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter adapterSeven = new HarvestFileAdapter(AutarkyDetailActivity.this, listSeven);
                                mGvItemSeven.setAdapter(adapterSeven);
                                mEmptyViewSeven.setVisibility(CommonUtil.isEmpty(listSeven) ? View.VISIBLE : View.GONE);
                            }
                            // Both totals are displayed as the record gives them; no amount is
                            // summed on the client.
                            mTvTotalPlannedAmount.setText(CommonUtil.getStringUnit(mAutarkyModel.getZY_JHJEZJ(), "元"));
                            mTvTotalApprovedAmount.setText(CommonUtil.getStringUnit(mAutarkyModel.getZY_SDJEZJ(), "元"));
                        } catch (Exception e) {
                            ToastUtils.showShortToast(AutarkyDetailActivity.this, "详情数据异常");
                        }
                    }

                    // Failures go to DialogObserver's default handling, and no view is changed
                    // here.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Loads the NYYWXT_CSJIH rows linked to this record into the first related list. loadOtherTwo
     * and loadOtherThree repeat these steps with another table code, link field and row type, so
     * keep the three in step when changing the shared parts.
     */
    private void loadOtherOne() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("tableCode", "NYYWXT_CSJIH");
        paramsMap.put("funcCode", "NYYWXT_CSJIH");
        // The same page, start and limit values are sent by all three list loads.
        paramsMap.put("page", 1);
        paramsMap.put("start", 0);
        paramsMap.put("limit", -1);

        // The query is a format template fetched by name from CommonUtil.parseJsonData.
        // String.format fills it with the link field name and then the record id, so the template
        // must take these two values in that order.
        String strJson = CommonUtil.parseJsonData(AutarkyDetailActivity.this, "agricultural_material.json");
        String jQuerys = String.format(Locale.getDefault(), strJson, "CSJIH_WJ", mTakeoverId);
        paramsMap.put("j_query", jQuerys);

        ApiService.createUserService().loadData(paramsMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        // The rows are round-tripped through JSON again to get typed
                        // RecoveryPlanModel items. If rows is absent, toJson gives "null", so the
                        // parsed list is null and is passed as null to both the empty-view check
                        // and the adapter.
                        ResultModel resultModel = gson.fromJson(gson.toJson(data), ResultModel.class);
                        List<RecoveryPlanModel> list = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<RecoveryPlanModel>>() {
                        }.getType());

                        mEmptyViewAddOne.setVisibility(CommonUtil.isEmpty(list) ? View.VISIBLE : View.GONE);
                        mRecoveryPlanDetailsAdapter.addAll(list, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Same flow as loadOtherOne for table NYYWXT_PT_JGC, linked through JGC_WJ, filling the second
     * related list with PurchaseTwoModel rows.
     */
    private void loadOtherTwo() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("tableCode", "NYYWXT_PT_JGC");
        paramsMap.put("funcCode", "NYYWXT_PT_JGC");
        paramsMap.put("page", 1);
        paramsMap.put("start", 0);
        paramsMap.put("limit", -1);

        String strJson = CommonUtil.parseJsonData(AutarkyDetailActivity.this, "agricultural_material.json");
        // Same template as the other list loads; only the link field name differs.
        String jQuerys = String.format(Locale.getDefault(), strJson, "JGC_WJ", mTakeoverId);
        paramsMap.put("j_query", jQuerys);

        ApiService.createUserService().loadData(paramsMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(data), ResultModel.class);
                        List<PurchaseTwoModel> list = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<PurchaseTwoModel>>() {
                        }.getType());

                        mEmptyViewAddTwo.setVisibility(CommonUtil.isEmpty(list) ? View.VISIBLE : View.GONE);
                        mPurchaseTwoDetailsAdapter.addAll(list, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Same flow as loadOtherOne for table NYYWXT_CG_ZJXQJHB, linked through ZJXQJHB_WJ, filling
     * the third related list with PurchaseFourModel rows.
     */
    private void loadOtherThree() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("tableCode", "NYYWXT_CG_ZJXQJHB");
        paramsMap.put("funcCode", "NYYWXT_CG_ZJXQJHB");
        paramsMap.put("page", 1);
        paramsMap.put("start", 0);
        paramsMap.put("limit", -1);

        String strJson = CommonUtil.parseJsonData(AutarkyDetailActivity.this, "agricultural_material.json");
        String jQuerys = String.format(Locale.getDefault(), strJson, "ZJXQJHB_WJ", mTakeoverId);
        paramsMap.put("j_query", jQuerys);

        ApiService.createUserService().loadData(paramsMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(data), ResultModel.class);
                        List<PurchaseFourModel> list = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<PurchaseFourModel>>() {
                        }.getType());

                        mEmptyViewAddFour.setVisibility(CommonUtil.isEmpty(list) ? View.VISIBLE : View.GONE);
                        mPurchaseFourDetailsAdapter.addAll(list, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Fetches this record's approval history and uses it only to decide which of three sections to
     * show. A section appears once its review node is present in the history, whatever that node's
     * outcome was.
     */
    private void loadProcessHistory() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("tableCode", "NYYWXT_ZY");
        paramsMap.put("pkValue", mTakeoverId);
        paramsMap.put("requestType", 2);

        ApiService.createUserService().loadProcessHistory(paramsMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        // A failure in parsing or in the view updates is swallowed with no
                        // message, and the three sections keep their previous visibility.
                        try {
                            List<ProcessHistoryModel> list = new Gson().fromJson(gson.toJson(data), new TypeToken<ArrayList<ProcessHistoryModel>>() {
                            }.getType());
                            // An empty history hides all three sections.
                            if(CommonUtil.isEmpty(list)){
                                mLayoutOtherOne.setVisibility(View.GONE);
                                mLayoutOtherTwo.setVisibility(View.GONE);
                                mLayoutFinancialAccounting.setVisibility(View.GONE);
                            }else{
                                // Entries are keyed by node name, so repeated passes through one
                                // node collapse into a single entry; only the presence of a name
                                // is checked below. For example, a history with the nodes 子公司经理审核
                                // and 财务审核 shows the first and third sections and hides the
                                // second.
                                Map<String, ProcessHistoryModel> map = new HashMap<>();
                                for (ProcessHistoryModel model : list) {
                                    map.put(model.getNodeName(), model);
                                }

                                if(map.containsKey("子公司经理审核")){
                                    mLayoutOtherOne.setVisibility(View.VISIBLE);
                                }else{
                                    mLayoutOtherOne.setVisibility(View.GONE);
                                }
                                if(map.containsKey("大田主管审核")){
                                    mLayoutOtherTwo.setVisibility(View.VISIBLE);
                                }else{
                                    mLayoutOtherTwo.setVisibility(View.GONE);
                                }
                                if(map.containsKey("财务审核")){
                                    mLayoutFinancialAccounting.setVisibility(View.VISIBLE);
                                }else{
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
     * Binds every view field and registers the click handlers. The seven attachment grids share
     * one item-click behaviour.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mTvNum = findViewById(R.id.tv_num);
        mTvCategory = findViewById(R.id.tv_category);
        mTvProvince = findViewById(R.id.tv_province);
        mTvCity = findViewById(R.id.tv_city);
        mTvTown = findViewById(R.id.tv_town);
        mTvVillage = findViewById(R.id.tv_village);
        mTvHowl = findViewById(R.id.tv_howl);
        mTvArea = findViewById(R.id.tv_area);
        mTvAddress = findViewById(R.id.tv_address);
        mTvOriginalOwner = findViewById(R.id.tv_original_owner);
        mTvTime = findViewById(R.id.tv_time);
        mTvOwnershipShapeFontSize = findViewById(R.id.tv_ownership_shape_font_size);
        mTvLandUseStatus = findViewById(R.id.tv_land_use_status);
        mTvProductionMeasurementReport = findViewById(R.id.tv_production_measurement_report);
        mEmptyViewOne =  findViewById(R.id.empty_view_one);
        mGvItemOne = findViewById(R.id.gv_item_one);
        mEmptyViewTwo = findViewById(R.id.empty_view_two);
        mGvItemTwo = findViewById(R.id.gv_item_two);
        mEmptyViewThree = findViewById(R.id.empty_view_three);
        mGvItemThree = findViewById(R.id.gv_item_three);
        mEmptyViewAddOne = findViewById(R.id.empty_view_add_one);
        mRecyclerViewOne = findViewById(R.id.recycler_view_one);
        mEmptyViewFour = findViewById(R.id.empty_view_four);
        mGvItemFour = findViewById(R.id.gv_item_four);
        mViewLine = findViewById(R.id.view_line);
        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);
        mEmptyViewAddTwo = findViewById(R.id.empty_view_add_two);
        mRecyclerViewTwo = findViewById(R.id.recycler_view_two);
        mEmptyViewFive = findViewById(R.id.empty_view_five);
        mGvItemFive = findViewById(R.id.gv_item_five);
        mEmptyViewSix = findViewById(R.id.empty_view_six);
        mGvItemSix = findViewById(R.id.gv_item_six);
        mEmptyViewAddFour = findViewById(R.id.empty_view_add_four);
        mRecyclerViewFour = findViewById(R.id.recycler_view_four);
        mLayoutOtherOne = findViewById(R.id.layout_other_one);
        mEmptyViewSeven = findViewById(R.id.empty_view_seven);
        mGvItemSeven = findViewById(R.id.gv_item_seven);
        mLayoutOtherTwo = findViewById(R.id.layout_other_two);
        mTvTotalPlannedAmount = findViewById(R.id.tv_total_planned_amount);
        mTvTotalApprovedAmount = findViewById(R.id.tv_total_approved_amount);
        mLayoutFinancialAccounting = findViewById(R.id.layout_financial_accounting);

        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
        setGvItemClick(mGvItemOne);
        setGvItemClick(mGvItemTwo);
        setGvItemClick(mGvItemThree);
        setGvItemClick(mGvItemFour);
        setGvItemClick(mGvItemFive);
        setGvItemClick(mGvItemSix);
        setGvItemClick(mGvItemSeven);
    }

    /**
     * Opens a tapped attachment. Items that are not HarvestFileModel are ignored.
     */
    private void setGvItemClick(DemoGridView gvItem) {
        gvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Object itemAtPosition = adapterView.getItemAtPosition(position);
                if (itemAtPosition instanceof HarvestFileModel) {
                    HarvestFileModel fileModel = (HarvestFileModel) itemAtPosition;
                    // The image check uses the file name, not the path that is opened. Images go
                    // to BigPhotoActivity under the "image" key; any other file goes to
                    // FileOpenUtil with its path and the value 2.
                    if (CommonUtil.isImageFile(fileModel.getName())) {
                        //图片格式，放大图查看
                        Bundle bundle = new Bundle();
                        bundle.putString("image", fileModel.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        //其他文件格式，用其他app查看
                        FileOpenUtil.openFile(AutarkyDetailActivity.this, fileModel.getPath(), 2);
                    }
                }
            }
        });
    }

    /**
     * Back closes the screen. The 流程 text opens WorkflowActivity with the key and code of
     * WorkflowNum.workflowNum_26 and this record's id as the history id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.txt_right) {
            Bundle bundle = new Bundle();
            bundle.putString("workflow_key", WorkflowNum.workflowNum_26.getKey());
            bundle.putString("history_type", WorkflowNum.workflowNum_26.getCode());
            bundle.putString("history_id", mTakeoverId);
            startActivity(WorkflowActivity.class, bundle);
        }
    }



    /**
     * Asks the server which actions are available on this record's pending task. It is reached
     * only from getDetail when the status is WAIT. On success it stores the task data, shows one
     * button per returned code and attaches mOnItemClickListener. An unsuccessful response only
     * shows a notice and leaves the bar as it was.
     */
    private void loadWfInfo() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("tableCode", "NYYWXT_ZY");//调用哪张表
        paramsMap.put("pkValue", mTakeoverId);

        ApiService.createUserService().loadWfInfo(paramsMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(AutarkyDetailActivity.this) {
                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        // Kept in a field because the dialog and submit paths read it later, after
                        // this callback has returned.
                        auditInfoModel = gson.fromJson(gson.toJson(data), AuditInfoModel.class);
                        if (auditInfoModel.isSuccess()) {
                            List<String> buttonList = auditInfoModel.getObj().getBtns();
                            // An empty or missing button list hides the bar, so no action is
                            // offered.
                            if (!CommonUtil.isEmpty(buttonList)) {
                                mViewLine.setVisibility(View.VISIBLE);
                                mLayoutButton.setVisibility(View.VISIBLE);
                                ButtonAdapter buttonAdapter = new ButtonAdapter(AutarkyDetailActivity.this, buttonList);
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                // The listener is attached only here, after auditInfoModel has
                                // been assigned. So every button handler that reads auditInfoModel
                                // finds it set.
                                mGvButton.setOnItemClickListener(mOnItemClickListener);

                                // At the three review nodes the bar is hidden again when the
                                // record's pending-approver names equal the logged-in username.
                                // For any other task name the bar stays as just shown.
                                switch (auditInfoModel.getObj().getTaskName()) {
                                    case "子公司经理审核":
                                    case "大田主管审核":
                                    case "财务审核":
                                        // This is an exact, case-sensitive equality against the
                                        // whole field value. A null value in the record never
                                        // matches.
                                        if (TextUtils.equals(mAutarkyModel.getSY_PREAPPROVUSERNAMES(), LoginUtils.getInstance().getUserInfoModel().getUsername())) {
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
                            ToastUtils.showShortToast(AutarkyDetailActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Maps each button code from loadWfInfo to its action. The three dialog actions differ only in
     * their arguments. For example, wfReturnBtn passes to_rollback with the title 退回 and the label
     * 不同意, while wfBackBtn passes to_withdraw with 取回 and 同意. Unlisted codes and non-string items
     * do nothing.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Object itemAtPosition = adapterView.getItemAtPosition(i);
            if (itemAtPosition instanceof String) {
                switch ((String) itemAtPosition) {
                    case "wfSubmitBtn":
                        getTaskNext();
                        break;
                    case "wfPromptBtn":
                        urge();
                        break;
                    case "wfCancelBtn":
                        callProcess();
                        break;
                    case "wfBackBtn"://取回
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfReturnBtn"://退回
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfRejectBtn"://驳回整个流程
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                }
            }
        }
    };

    /**
     * 获取流程提交节点
     */
    private void getTaskNext() {
        // Workflow key and the record's current task id identify where the next step starts.
        String takeOverKey = WorkflowNum.workflowNum_26.getKey();//提交节点（使用工作流编号）
        String curTaskId = mAutarkyModel.getSY_CURRENTTASK();//当前任务节点
        // RequestUtil resolves the next node. Only its name and count are used; loadTaskAssgine
        // uses them to decide whether a next approver must be chosen.
        RequestUtil.getInstance().getProcessNextOne(AutarkyDetailActivity.this, takeOverKey, curTaskId, "", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String nextTaskId, String nextTaskName, String nextTaskAssgineGIds, String nextTaskAssgineIds, String nextCount) {
                loadTaskAssgine(nextTaskName, nextCount);
            }
        });
    }

    /**
     * 催办
     */
    private void urge() {
        // Shows the pending-approver names from the record and, on confirm, sends a reminder with
        // the text typed in the dialog.
        UrgeUserDialog urgeUserDialog = new UrgeUserDialog(AutarkyDetailActivity.this);
        urgeUserDialog.builder()
                .setPeopleTxt(mAutarkyModel.getSY_PREAPPROVUSERNAMES())//下一处理人
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String record, String context) {
                        Map<String, Object> paramsMap = new HashMap<>();
                        paramsMap.put("pdid", mAutarkyModel.getSY_PDID());
                        paramsMap.put("piid", mAutarkyModel.getSY_PIID());
                        // Both reminder channels are requested in one comma-separated value.
                        paramsMap.put("promptType", "DWR,EMAIL");
                        paramsMap.put("promptContext", context);
                        // Names and ids both come from the record's pending-approver fields, so
                        // the request names the same people the dialog showed.
                        paramsMap.put("userNames", mAutarkyModel.getSY_PREAPPROVUSERNAMES());
                        paramsMap.put("userIds", mAutarkyModel.getSY_PREAPPROVUSERS());

                        doPrompt(paramsMap);
                    }
                })
                .show();
    }

    /**
     * 催办
     */
    private void doPrompt(Map<String, Object> paramsMap) {
        // Sends the reminder. On success the server's obj is shown through toString; an
        // unsuccessful response shows nothing.
        ApiService.createUserService().doPrompt(paramsMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(data), ResultModel.class);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(AutarkyDetailActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 退回、取回
     */
    private void returnOrRetrieveDialog(String submitType, String strReturn, String strRetrieve) {
        // Shared by retrieve, return and reject. submitType selects the action, strReturn titles
        // the dialog, and strRetrieve is the label passed with the current task name. The base
        // parameters are built before the dialog opens. The rest are added only when the user
        // confirms, and the map then goes to completeTask as type 2.
        Map<String, Object> params = new HashMap<>();
        // Sent empty on these paths, while the submit path in loadTaskAssgine puts the next node's
        // name here.
        params.put("targerTaskName", "");//申请人
        params.put("pdid", mAutarkyModel.getSY_PDID());
        params.put("piid", mAutarkyModel.getSY_PIID());
        params.put("beanId", mAutarkyModel.getNYYWXT_ZY_ID());

        ReviewProcessDialog processDialog = new ReviewProcessDialog(AutarkyDetailActivity.this);
        processDialog.builder()
                .setConfig(strReturn)
                .setReturnData(auditInfoModel.getObj().getTaskName(), strRetrieve)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String nextType, String comments) {
                        // The map the dialog returns is not merged on these paths, unlike the
                        // submit path in reviewProcessDialog. Only the typed comments are taken
                        // from the dialog.
                        params.put("taskId", auditInfoModel.getObj().getTaskId());
                        params.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        params.put("submitComments", comments);
                        params.put("submitType", submitType);

                        completeTask(params, 2);
                    }
                })
                .show();
    }

    /**
     * 选择下一个节点审核人
     */
    private void loadTaskAssgine(String nextTaskName, String nextCount) {
        // Prepares the submit request for the next node. When nextCount is "end" there is no
        // approver to choose, so the dialog opens at once with no candidate. Otherwise the
        // candidates for nextTaskName are loaded first.
        Map<String, Object> params = new HashMap<>();
        // taskId starts as the record's SY_CURRENTTASK, but reviewProcessDialog overwrites it with
        // auditInfoModel's task id before the request is sent.
        params.put("taskId", mAutarkyModel.getSY_CURRENTTASK());
        params.put("pdid", mAutarkyModel.getSY_PDID());
        params.put("piid", mAutarkyModel.getSY_PIID());
        params.put("beanId", mAutarkyModel.getNYYWXT_ZY_ID());
        params.put("targerTaskName", nextTaskName);

        if ("end".equals(nextCount)) {
            reviewProcessDialog(null, params);
        } else {
            ApiService.createUserService().loadTaskAssgine(params)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object data) {
                            Gson gson = new Gson();
                            try {
                                // A response that parses as a candidate list opens the review
                                // dialog, even when the list is empty.
                                List<ReviewProcessModel> list = gson.fromJson(gson.toJson(data), new TypeToken<ArrayList<ReviewProcessModel>>() {
                                }.getType());

                                reviewProcessDialog(list, params);
                            } catch (Exception e) {
                                // When the response is not a list of candidates, it is read as a
                                // ResultModel and its message is shown instead. If that parse also
                                // fails, the exception escapes onNext.
                                ResultModel resultModel = new Gson().fromJson(gson.toJson(data), ResultModel.class);
                                ToastUtils.showShortToast(AutarkyDetailActivity.this, resultModel.message);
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
     * Opens the submit dialog titled 审核 with 结束 as its alternative text.
     */
    private void reviewProcessDialog(List<ReviewProcessModel> list, Map<String, Object> params) {
        ReviewProcessModel model = null;
        // Only the first candidate is offered. A null or empty list gives a null model, the same
        // as the "end" case.
        if (!CommonUtil.isEmpty(list)) {
            model = list.get(0);
        }
        new ReviewProcessDialog(AutarkyDetailActivity.this).builder()
                .setConfig("审核")
                .setReviewProcessData(model, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> params2, String nextType, String comments) {
                        // Keys are written in a fixed order. The dialog's map is merged after
                        // taskId, currentTaskName and submitComments and can replace any of them.
                        // For example, a dialog map holding submitComments would replace the typed
                        // comments. submitType is written last, so it is always to_submit whatever
                        // the dialog returned.
                        params.put("taskId", auditInfoModel.getObj().getTaskId());
                        params.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        params.put("submitComments", comments);
                        params.putAll(params2);
                        params.put("submitType", "to_submit");

                        // Type 1 selects the 审核成功 notice in completeTask.
                        completeTask(params, 1);
                    }
                })
                .show();
    }

    /**
     * Sends a task decision. The server message is always shown first. Only on success is a second
     * notice shown (type 1 for a submit, any other value for the dialog actions). Then the two
     * MessageEvents are posted and the record is reloaded.
     */
    private void completeTask(Map<String, Object> params, int type) {
        ApiService.createUserService().completeTask(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(data), ResultModel.class);
                        ToastUtils.showShortToast(AutarkyDetailActivity.this, resultModel.message);
                        if (resultModel.success) {
                            if (type == 1) {
                                ToastUtils.showShortToast(AutarkyDetailActivity.this, "审核成功");
                            } else {
                                ToastUtils.showShortToast(AutarkyDetailActivity.this, "操作成功");
                            }
                            // Both events are posted after every successful decision; callProcess
                            // posts the same pair.
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_takeover"));
                            // Re-runs the full load, including loadWfInfo again if the record is
                            // still waiting, so the button bar follows the new status.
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
        // Withdraws this record's process with a fixed comment. Unlike completeTask, a success
        // closes the screen instead of reloading it.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pdid", mAutarkyModel.getSY_PDID());
        paramsMap.put("piid", mAutarkyModel.getSY_PIID());
        paramsMap.put("beanId", mAutarkyModel.getNYYWXT_ZY_ID());
        paramsMap.put("submitComments", "我要撤销流程");
        ApiService.createUserService().callProcess(paramsMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(data), ResultModel.class);
                        // The server message is shown whether or not the call succeeded; the extra
                        // notice, the events and finish happen only on success.
                        ToastUtils.showShortToast(AutarkyDetailActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(AutarkyDetailActivity.this, "撤销成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_takeover"));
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
