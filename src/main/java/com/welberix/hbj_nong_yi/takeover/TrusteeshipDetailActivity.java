/*
 * Shows one takeover record, fetched by the id passed in the launch extras, and lets the current
 * user act on its approval workflow. onInit looks up the views and attaches the three list
 * adapters, then getDetail loads the main record. Its reply drives everything else: it starts the
 * audit-info, process-history and three child-table requests, then fills the text fields and
 * eleven attachment grids. The record in mTrusteeshipModel and the audit reply in auditInfoModel
 * are shared state that every workflow action reads, so the action buttons only work once both
 * replies have arrived. Submit, withdraw, reject and return all end in completeTask, which on
 * success posts two EventBus events and reloads the record; wfCancelBtn posts the same events and
 * closes the screen.
 */
package com.welberix.hbj_nong_yi.takeover;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.ProcessHistoryModel;
import com.welberix.hbj_nong_yi.bean.PurchaseFourModel;
import com.welberix.hbj_nong_yi.bean.PurchaseTwoModel;
import com.welberix.hbj_nong_yi.bean.RecoveryPlanModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.TrusteeshipModel;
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
 * 托管详情
 */

public class TrusteeshipDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View references are looked up once in initView. Each attachment grid is paired with an
     * empty-state layout, and getDetail shows that layout only when the parsed attachment list is
     * empty.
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
    private LinearLayout mEmptyViewOne;
    private DemoGridView mGvItemOne;
    private LinearLayout mEmptyViewTwo;
    private DemoGridView mGvItemTwo;
    private LinearLayout mEmptyViewThree;
    private DemoGridView mGvItemThree;
    private LinearLayout mEmptyViewFour;
    private DemoGridView mGvItemFour;
    private LinearLayout mEmptyViewAddOne;
    private RecyclerView mRecyclerViewOne;
    private LinearLayout mEmptyViewFive;
    private DemoGridView mGvItemFive;
    private LinearLayout mEmptyViewAddTwo;
    private RecyclerView mRecyclerViewTwo;
    private LinearLayout mEmptyViewSix;
    private DemoGridView mGvItemSix;
    private LinearLayout mEmptyViewSeven;
    private DemoGridView mGvItemSeven;
    private LinearLayout mLayoutOtherOne;
    private LinearLayout mEmptyViewEight;
    private DemoGridView mGvItemEight;
    private LinearLayout mLayoutOtherTwo;
    private LinearLayout mEmptyViewNine;
    private DemoGridView mGvItemNine;
    private TextView mTvTotalPlannedAmount;
    private TextView mTvTotalApprovedAmount;
    private LinearLayout mEmptyViewAddFour;
    private RecyclerView mRecyclerViewFour;
    private LinearLayout mLayoutFinancialAccounting;
    private View mViewLine;
    private DemoGridView mGvButton;

    /**
     * All three adapters are created in onInit before any request starts, so the child-table
     * replies always have an adapter to fill.
     */
    private RecoveryPlanDetailsAdapter mRecoveryPlanDetailsAdapter;
    private PurchaseTwoDetailsAdapter mPurchaseTwoDetailsAdapter;
    private PurchaseFourDetailsAdapter mPurchaseFourDetailsAdapter;

    /**
     * Read from the "takeover_id" extra. If the extras lack it, Bundle.getString leaves it null
     * and every request below sends that null as its key value.
     */
    private String mTakeoverId;

    /**
     * Replaced on each getDetail reply and null until the first one. The workflow actions (urge,
     * callProcess, returnOrRetrieveDialog, loadTaskAssgine) all read its SY_ fields.
     */
    private TrusteeshipModel mTrusteeshipModel;
    /**
     * Only assigned when the record's audit flag is "WAIT" and loadWfInfo's reply arrives. The
     * action-button listener is attached in that same reply, so button handlers can rely on it
     * being set.
     */
    private AuditInfoModel auditInfoModel;
    /**
     * These three grid/empty-view pairs and the button bar are looked up at the end of initView,
     * after the other views.
     */
    private LinearLayout mEmptyViewTwelve;
    private DemoGridView mGvItemTwelve;
    private LinearLayout mEmptyViewTen;
    private DemoGridView mGvItemTen;
    private LinearLayout mLayoutButton;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_trusteeship_detail;
    }

    @Override
    protected void onInit() {
        // Views must be found before the heading and right-hand text are set. The adapters are
        // attached before getDetail runs, so child-table replies that arrive early still have a
        // target.
        initView();
        mTvHeading.setText("托管详情");
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("流程");

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mTakeoverId = bundle.getString("takeover_id");
        }
        // Each child table gets its own vertical RecyclerView and typed adapter: recovery-plan
        // rows, PurchaseTwo rows and PurchaseFour rows.
        mRecyclerViewOne.setLayoutManager(new LinearLayoutManager(this));
        mRecoveryPlanDetailsAdapter = new RecoveryPlanDetailsAdapter(this);
        mRecyclerViewOne.setAdapter(mRecoveryPlanDetailsAdapter);
        mRecyclerViewTwo.setLayoutManager(new LinearLayoutManager(this));
        mPurchaseTwoDetailsAdapter = new PurchaseTwoDetailsAdapter(this);
        mRecyclerViewTwo.setAdapter(mPurchaseTwoDetailsAdapter);
        mRecyclerViewFour.setLayoutManager(new LinearLayoutManager(this));
        mPurchaseFourDetailsAdapter = new PurchaseFourDetailsAdapter(this);
        mRecyclerViewFour.setAdapter(mPurchaseFourDetailsAdapter);

        // getDetail runs again after each successful completeTask, so the screen refreshes itself
        // after an approval action.
        getDetail();
    }

    /**
     * Fetches the main record by table code and primary key, stores it in mTrusteeshipModel, and
     * then fans out to the dependent loads and the view binding.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_TGLSSG");
        //查询主表
        map.put("pkValue", mTakeoverId);
        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so a
        // late reply does not touch views that are gone.
        ApiService.createUserService().getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        // The service returns an untyped Object. It is serialized back to JSON and
                        // parsed again to get a TrusteeshipModel, and the same round trip is used
                        // for every reply in this class.
                        mTrusteeshipModel = gson.fromJson(gson.toJson(result), TrusteeshipModel.class);
                        // A single try covers the branch, the follow-up requests and all field
                        // binding. An exception anywhere stops the remaining fields from being
                        // set, but fields already set keep their values.
                        try {
                            // "WAIT" defers the button bar to loadWfInfo, which decides from the
                            // server's button list. "ENDED" shows one fixed label, and any other
                            // flag value hides the bar.
                            if ("WAIT".equals(mTrusteeshipModel.getSY_AUDFLAG())) {
                                //待办状态
                                loadWfInfo();
                            } else {
                                // The finished state shows a single non-actionable item; no item
                                // listener is attached in this branch.
                                if ("ENDED".equals(mTrusteeshipModel.getSY_AUDFLAG())) {
                                    mViewLine.setVisibility(View.VISIBLE);
                                    mLayoutButton.setVisibility(View.VISIBLE);
                                    List<String> list = new ArrayList<>();
                                    list.add("审批结束");
                                    ButtonAdapter gridAdapter = new ButtonAdapter(TrusteeshipDetailActivity.this, list);
                                    // The column count equals the item count, so all buttons sit
                                    // in one row. With the single "审批结束" item that is one column.
                                    mGvButton.setNumColumns(gridAdapter.getCount());
                                    mGvButton.setAdapter(gridAdapter);
                                } else {
                                    // Hiding both the divider and the bar keeps a stale bar from
                                    // an earlier load from showing.
                                    mViewLine.setVisibility(View.GONE);
                                    mLayoutButton.setVisibility(View.GONE);
                                }
                            }
                            //审核历史
                            loadProcessHistory();
                            // The three child-table loads are started before any text field is
                            // bound, so they still run if binding later throws. Each has its own
                            // request, and the replies arrive independently.
                            loadOtherOne();
                            loadOtherTwo();
                            loadOtherThree();
                            mTvNum.setText(mTrusteeshipModel.getTGLSSG_BH());
                            mTvCategory.setText(mTrusteeshipModel.getTGLSSG_TDBH());
                            mTvProvince.setText(mTrusteeshipModel.getTGLSSG_SHENG());
                            mTvCity.setText(mTrusteeshipModel.getTGLSSG_SHI());
                            mTvTown.setText(mTrusteeshipModel.getTGLSSG_XZ());
                            mTvVillage.setText(mTrusteeshipModel.getTGLSSG_C());
                            mTvHowl.setText(mTrusteeshipModel.getTGLSSG_H());
                            // Area and the two totals below are shown through
                            // CommonUtil.getStringUnit together with their unit string; the other
                            // fields are set as raw strings.
                            mTvArea.setText(CommonUtil.getStringUnit(mTrusteeshipModel.getTGLSSG_MJ(), "亩"));
                            mTvAddress.setText(mTrusteeshipModel.getTGLSSG_DM());
                            mTvOriginalOwner.setText(mTrusteeshipModel.getTGLSSG_YSYQR());
                            mTvTime.setText(mTrusteeshipModel.getTGLSSG_RQ());
                            mTvOwnershipShapeFontSize.setText(mTrusteeshipModel.getTGLSSG_SYQZZH());
                            mTvLandUseStatus.setText(mTrusteeshipModel.getTGLSSG_TDSYXZ());
                            //各类附件，以 JSON 数组保存
                            if (!TextUtils.isEmpty(mTrusteeshipModel.getTGLSSG_TDXXFJ())) {
                                // Each block builds a new HarvestFileAdapter over its own parsed
                                // list, and the shared click handler from setGvItemClick reads
                                // those items back.
                                ArrayList<HarvestFileModel> tdModels = gson.fromJson(mTrusteeshipModel.getTGLSSG_TDXXFJ(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter tdAdapter = new HarvestFileAdapter(TrusteeshipDetailActivity.this, tdModels);
                                mGvItemOne.setAdapter(tdAdapter);
                                mEmptyViewOne.setVisibility(CommonUtil.isEmpty(tdModels) ? View.VISIBLE : View.GONE);
                            }
                            if (!TextUtils.isEmpty(mTrusteeshipModel.getTGLSSG_CGXY())) {
                                ArrayList<HarvestFileModel> tdModels = gson.fromJson(mTrusteeshipModel.getTGLSSG_CGXY(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter tdAdapter = new HarvestFileAdapter(TrusteeshipDetailActivity.this, tdModels);
                                mGvItemTwo.setAdapter(tdAdapter);
                                mEmptyViewTwo.setVisibility(CommonUtil.isEmpty(tdModels) ? View.VISIBLE : View.GONE);
                            }
                            if (!TextUtils.isEmpty(mTrusteeshipModel.getTGLSSG_ZCZXZM())) {
                                ArrayList<HarvestFileModel> tdModels = gson.fromJson(mTrusteeshipModel.getTGLSSG_ZCZXZM(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter tdAdapter = new HarvestFileAdapter(TrusteeshipDetailActivity.this, tdModels);
                                mGvItemThree.setAdapter(tdAdapter);
                                mEmptyViewThree.setVisibility(CommonUtil.isEmpty(tdModels) ? View.VISIBLE : View.GONE);
                            }
                            if (!TextUtils.isEmpty(mTrusteeshipModel.getTGLSSG_ZZZM())) {
                                ArrayList<HarvestFileModel> tdModels = gson.fromJson(mTrusteeshipModel.getTGLSSG_ZZZM(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter tdAdapter = new HarvestFileAdapter(TrusteeshipDetailActivity.this, tdModels);
                                mGvItemFour.setAdapter(tdAdapter);
                                mEmptyViewFour.setVisibility(CommonUtil.isEmpty(tdModels) ? View.VISIBLE : View.GONE);
                            }
                            if (!TextUtils.isEmpty(mTrusteeshipModel.getTGLSSG_CSJH())) {
                                ArrayList<HarvestFileModel> tdModels = gson.fromJson(mTrusteeshipModel.getTGLSSG_CSJH(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter tdAdapter = new HarvestFileAdapter(TrusteeshipDetailActivity.this, tdModels);
                                mGvItemFive.setAdapter(tdAdapter);
                                mEmptyViewFive.setVisibility(CommonUtil.isEmpty(tdModels) ? View.VISIBLE : View.GONE);
                            }
                            if (!TextUtils.isEmpty(mTrusteeshipModel.getTGLSSG_JGCHZXY())) {
                                ArrayList<HarvestFileModel> tdModels = gson.fromJson(mTrusteeshipModel.getTGLSSG_JGCHZXY(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter tdAdapter = new HarvestFileAdapter(TrusteeshipDetailActivity.this, tdModels);
                                mGvItemSix.setAdapter(tdAdapter);
                                mEmptyViewSix.setVisibility(CommonUtil.isEmpty(tdModels) ? View.VISIBLE : View.GONE);
                            }
                            if (!TextUtils.isEmpty(mTrusteeshipModel.getTGLSSG_YSHZXY())) {
                                ArrayList<HarvestFileModel> tdModels = gson.fromJson(mTrusteeshipModel.getTGLSSG_YSHZXY(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter tdAdapter = new HarvestFileAdapter(TrusteeshipDetailActivity.this, tdModels);
                                mGvItemSeven.setAdapter(tdAdapter);
                                mEmptyViewSeven.setVisibility(CommonUtil.isEmpty(tdModels) ? View.VISIBLE : View.GONE);
                            }
                            if (!TextUtils.isEmpty(mTrusteeshipModel.getTGLSSG_ZJD())) {
                                ArrayList<HarvestFileModel> tdModels = gson.fromJson(mTrusteeshipModel.getTGLSSG_ZJD(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter tdAdapter = new HarvestFileAdapter(TrusteeshipDetailActivity.this, tdModels);
                                mGvItemEight.setAdapter(tdAdapter);
                                mEmptyViewEight.setVisibility(CommonUtil.isEmpty(tdModels) ? View.VISIBLE : View.GONE);
                            }
                            if (!TextUtils.isEmpty(mTrusteeshipModel.getTGLSSG_GSZDJBZ())) {
                                ArrayList<HarvestFileModel> tdModels = gson.fromJson(mTrusteeshipModel.getTGLSSG_GSZDJBZ(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter tdAdapter = new HarvestFileAdapter(TrusteeshipDetailActivity.this, tdModels);
                                mGvItemNine.setAdapter(tdAdapter);
                                mEmptyViewNine.setVisibility(CommonUtil.isEmpty(tdModels) ? View.VISIBLE : View.GONE);
                            }

                            // The Ten and Twelve grids follow the same parse-and-toggle rule as
                            // the nine above, each with its own field and empty view.
                            if (!TextUtils.isEmpty(mTrusteeshipModel.getTGLSSG_CGXYJGQR())) {
                                ArrayList<HarvestFileModel> tdModels = gson.fromJson(mTrusteeshipModel.getTGLSSG_CGXYJGQR(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter tdAdapter = new HarvestFileAdapter(TrusteeshipDetailActivity.this, tdModels);
                                mGvItemTen.setAdapter(tdAdapter);
                                mEmptyViewTen.setVisibility(CommonUtil.isEmpty(tdModels) ? View.VISIBLE : View.GONE);
                            }

                            if (!TextUtils.isEmpty(mTrusteeshipModel.getTGLSSG_LZTGXY())) {
                                ArrayList<HarvestFileModel> tdModels = gson.fromJson(mTrusteeshipModel.getTGLSSG_LZTGXY(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter tdAdapter = new HarvestFileAdapter(TrusteeshipDetailActivity.this, tdModels);
                                mGvItemTwelve.setAdapter(tdAdapter);
                                mEmptyViewTwelve.setVisibility(CommonUtil.isEmpty(tdModels) ? View.VISIBLE : View.GONE);
                            }

                            // The totals are bound last, so a parse failure in any attachment
                            // block leaves both of them at their layout default.
                            mTvTotalPlannedAmount.setText(CommonUtil.getStringUnit(mTrusteeshipModel.getTGLSSG_JHJEZJ(), "元"));
                            mTvTotalApprovedAmount.setText(CommonUtil.getStringUnit(mTrusteeshipModel.getTGLSSG_SDJEZJ(), "元"));
                        } catch (Exception e) {
                            // The exception is logged and the user sees one generic toast; there
                            // is no retry.
                            Log.e("exception", e.toString());
                            ToastUtils.showShortToast(TrusteeshipDetailActivity.this, "详情数据异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError only delegates to DialogObserver's own handling.
                        super.onError(e);
                    }
                });
    }

    /**
     * 加载 NYYWXT_CSJIH 子表列表
     */
    private void loadOtherOne() {
        // Queries the NYYWXT_CSJIH child table for rows that belong to this takeover and puts them
        // in the first RecyclerView.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_CSJIH");
        map.put("funcCode", "NYYWXT_CSJIH");
        map.put("page", 1);
        map.put("start", 0);
        map.put("limit", -1);
        // The query template is read from the agricultural_material.json asset on every call. It
        // is formatted with the default locale, using the foreign-key column "CSJIH_WJ" and the
        // takeover id as its two arguments.
        String data = CommonUtil.parseJsonData(this, "agricultural_material.json");
        map.put("j_query", String.format(Locale.getDefault(), data, "CSJIH_WJ", mTakeoverId));
        ApiService.createUserService().loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(result), ResultModel.class);
                        // Only the rows field of the ResultModel is kept; it is re-parsed as a
                        // RecoveryPlanModel list.
                        List<RecoveryPlanModel> list = new Gson().fromJson(gson.toJson(model.rows), new TypeToken<ArrayList<RecoveryPlanModel>>() {
                        }.getType());
                        // The empty view shows when the list is null or empty; otherwise it is
                        // hidden and the rows go to the adapter.
                        mEmptyViewAddOne.setVisibility(!CommonUtil.isEmpty(list) ? View.GONE : View.VISIBLE);
                        mRecoveryPlanDetailsAdapter.addAll(list, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 加载 NYYWXT_PT_JGC 子表列表
     */
    private void loadOtherTwo() {
        // Same request shape as loadOtherOne, but it targets NYYWXT_PT_JGC with the "JGC_WJ"
        // column and fills the second RecyclerView with PurchaseTwoModel rows.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_PT_JGC");
        map.put("funcCode", "NYYWXT_PT_JGC");
        map.put("page", 1);
        map.put("start", 0);
        map.put("limit", -1);
        String data = CommonUtil.parseJsonData(this, "agricultural_material.json");
        map.put("j_query", String.format(Locale.getDefault(), data, "JGC_WJ", mTakeoverId));
        ApiService.createUserService().loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(result), ResultModel.class);
                        List<PurchaseTwoModel> list = new Gson().fromJson(gson.toJson(model.rows), new TypeToken<ArrayList<PurchaseTwoModel>>() {
                        }.getType());
                        // The empty view is toggled before the rows are handed to the adapter,
                        // using the same null-or-empty test as loadOtherOne.
                        mEmptyViewAddTwo.setVisibility(!CommonUtil.isEmpty(list) ? View.GONE : View.VISIBLE);
                        mPurchaseTwoDetailsAdapter.addAll(list, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 加载 NYYWXT_CG_ZJXQJHB 子表列表
     */
    private void loadOtherThree() {
        // Same request shape again, for NYYWXT_CG_ZJXQJHB with the "ZJXQJHB_WJ" column, filling
        // the fourth RecyclerView with PurchaseFourModel rows.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_CG_ZJXQJHB");
        map.put("funcCode", "NYYWXT_CG_ZJXQJHB");
        map.put("page", 1);
        map.put("start", 0);
        map.put("limit", -1);
        String data = CommonUtil.parseJsonData(this, "agricultural_material.json");
        map.put("j_query", String.format(Locale.getDefault(), data, "ZJXQJHB_WJ", mTakeoverId));
        ApiService.createUserService().loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(result), ResultModel.class);
                        List<PurchaseFourModel> list = new Gson().fromJson(gson.toJson(model.rows), new TypeToken<ArrayList<PurchaseFourModel>>() {
                        }.getType());
                        // The empty-state rule matches the other two child loads.
                        mEmptyViewAddFour.setVisibility(!CommonUtil.isEmpty(list) ? View.GONE : View.VISIBLE);
                        mPurchaseFourDetailsAdapter.addAll(list, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 审核历史
     */
    private void loadProcessHistory() {
        // Asks for the approval history of this record, with requestType 2. The reply decides
        // which of three optional sections are visible.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_TGLSSG");
        map.put("pkValue", mTakeoverId);
        map.put("requestType", 2);
        ApiService.createUserService().loadProcessHistory(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        try {
                            // The reply is expected to be a bare JSON array of
                            // ProcessHistoryModel, not wrapped in a ResultModel.
                            List<ProcessHistoryModel> list = new Gson().fromJson(gson.toJson(result), new TypeToken<ArrayList<ProcessHistoryModel>>() {
                            }.getType());
                            if (!CommonUtil.isEmpty(list)) {
                                // Entries are keyed by node name, so a later entry overwrites an
                                // earlier one with the same name. Only the presence of a name
                                // matters. For example, two "财务审核" entries give one key, and the
                                // financial section is shown.
                                Map<String, ProcessHistoryModel> historyModelMap = new HashMap<>();
                                for (ProcessHistoryModel model : list) {
                                    historyModelMap.put(model.getNodeName(), model);
                                }
                                // Each of the three sections is visible only if its node name
                                // appears anywhere in the history, whatever the order or number of
                                // entries.
                                if (historyModelMap.containsKey("子公司经理审核")) {
                                    mLayoutOtherOne.setVisibility(View.VISIBLE);
                                } else {
                                    mLayoutOtherOne.setVisibility(View.GONE);
                                }
                                if (historyModelMap.containsKey("大田经理审核")) {
                                    mLayoutOtherTwo.setVisibility(View.VISIBLE);
                                } else {
                                    mLayoutOtherTwo.setVisibility(View.GONE);
                                }
                                if (historyModelMap.containsKey("财务审核")) {
                                    mLayoutFinancialAccounting.setVisibility(View.VISIBLE);
                                } else {
                                    mLayoutFinancialAccounting.setVisibility(View.GONE);
                                }
                            } else {
                                // A null or empty history hides all three sections.
                                mLayoutOtherOne.setVisibility(View.GONE);
                                mLayoutOtherTwo.setVisibility(View.GONE);
                                mLayoutFinancialAccounting.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // A parse failure is only logged, with no toast, so the three sections
                            // keep whatever visibility they had.
                            Log.e("exception", e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Looks up every view from the content layout and wires the click listeners. onInit calls it
     * first, before any field is used.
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
        mEmptyViewOne = findViewById(R.id.empty_view_one);
        mGvItemOne = findViewById(R.id.gv_item_one);
        mEmptyViewTwo = findViewById(R.id.empty_view_two);
        mGvItemTwo = findViewById(R.id.gv_item_two);
        mEmptyViewThree = findViewById(R.id.empty_view_three);
        mGvItemThree = findViewById(R.id.gv_item_three);
        mEmptyViewFour = findViewById(R.id.empty_view_four);
        mGvItemFour = findViewById(R.id.gv_item_four);
        mEmptyViewAddOne = findViewById(R.id.empty_view_add_one);
        mRecyclerViewOne = findViewById(R.id.recycler_view_one);
        mEmptyViewFive = findViewById(R.id.empty_view_five);
        mGvItemFive = findViewById(R.id.gv_item_five);
        mEmptyViewAddTwo = findViewById(R.id.empty_view_add_two);
        mRecyclerViewTwo = findViewById(R.id.recycler_view_two);
        mEmptyViewSix = findViewById(R.id.empty_view_six);
        mGvItemSix = findViewById(R.id.gv_item_six);
        mEmptyViewSeven = findViewById(R.id.empty_view_seven);
        mGvItemSeven = findViewById(R.id.gv_item_seven);
        mLayoutOtherOne = findViewById(R.id.layout_other_one);
        mEmptyViewEight = findViewById(R.id.empty_view_eight);
        mGvItemEight = findViewById(R.id.gv_item_eight);
        mLayoutOtherTwo = findViewById(R.id.layout_other_two);
        mEmptyViewNine = findViewById(R.id.empty_view_nine);
        mGvItemNine = findViewById(R.id.gv_item_nine);
        mTvTotalPlannedAmount = findViewById(R.id.tv_total_planned_amount);
        mTvTotalApprovedAmount = findViewById(R.id.tv_total_approved_amount);
        mEmptyViewAddFour = findViewById(R.id.empty_view_add_four);
        mRecyclerViewFour = findViewById(R.id.recycler_view_four);
        mLayoutFinancialAccounting = findViewById(R.id.layout_financial_accounting);
        mViewLine = findViewById(R.id.view_line);
        mGvButton = findViewById(R.id.gv_button);
        mEmptyViewTwelve = findViewById(R.id.empty_view_twelve);
        mGvItemTwelve = findViewById(R.id.gv_item_twelve);
        mEmptyViewTen = findViewById(R.id.empty_view_ten);
        mGvItemTen = findViewById(R.id.gv_item_ten);
        mLayoutButton = findViewById(R.id.layout_button);
        // Both header views share this activity's onClick, which tells them apart by view id.
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);

        // All eleven attachment grids get the same item handler, so opening a file behaves the
        // same in every section.
        setGvItemClick(mGvItemOne);
        setGvItemClick(mGvItemTwo);
        setGvItemClick(mGvItemThree);
        setGvItemClick(mGvItemFour);
        setGvItemClick(mGvItemFive);
        setGvItemClick(mGvItemSix);
        setGvItemClick(mGvItemSeven);
        setGvItemClick(mGvItemEight);
        setGvItemClick(mGvItemNine);
        setGvItemClick(mGvItemTen);
        setGvItemClick(mGvItemTwelve);
    }

    /**
     * Attaches a listener that opens the tapped attachment, choosing between the in-app image
     * viewer and FileOpenUtil.
     */
    private void setGvItemClick(DemoGridView demoGridView) {
        demoGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns the adapter's item. Anything that is not a
                // HarvestFileModel is ignored.
                Object itemAtPosition = parent.getItemAtPosition(position);
                if (itemAtPosition instanceof HarvestFileModel) {
                    HarvestFileModel model = (HarvestFileModel) itemAtPosition;
                    // The choice is made from the file name, while the path is what gets passed
                    // on. An image path goes to BigPhotoActivity under the "image" key; any other
                    // file goes to FileOpenUtil with the value 2.
                    if (CommonUtil.isImageFile(model.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", model.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(TrusteeshipDetailActivity.this, model.getPath(), 2);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The back arrow closes the screen. The right-hand text opens WorkflowActivity with
        // workflowNum_28's key and code and this record's id, so it shows the flow for this
        // record.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right:
                Bundle bundle = new Bundle();
                bundle.putString("workflow_key", WorkflowNum.workflowNum_28.getKey());
                bundle.putString("history_type", WorkflowNum.workflowNum_28.getCode());
                bundle.putString("history_id", mTakeoverId);
                startActivity(WorkflowActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * 加载审核信息
     */
    private void loadWfInfo() {
        // Loads the current workflow task for this record and builds the action bar from the
        // server's button keys. getDetail only calls it while the record's audit flag is "WAIT".
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_TGLSSG");
        map.put("pkValue", mTakeoverId);
        ApiService.createUserService().loadWfInfo(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        // The reply is kept in auditInfoModel, because later actions read its task
                        // id, task name and doTaskName from there.
                        auditInfoModel = gson.fromJson(gson.toJson(result), AuditInfoModel.class);
                        if (auditInfoModel.isSuccess()) {
                            //审核按钮
                            List<String> btns = auditInfoModel.getObj().getBtns();
                            // With no buttons the bar is hidden, so buttons from an earlier step
                            // do not stay visible.
                            if (!CommonUtil.isEmpty(btns)) {
                                mViewLine.setVisibility(View.VISIBLE);
                                mLayoutButton.setVisibility(View.VISIBLE);
                                ButtonAdapter gridAdapter = new ButtonAdapter(TrusteeshipDetailActivity.this, btns);
                                // One column per button keeps the server's buttons in a single
                                // row. For example, three keys give three columns.
                                mGvButton.setNumColumns(gridAdapter.getCount());
                                mGvButton.setAdapter(gridAdapter);
                                // The action listener is attached only here, so the buttons
                                // respond only after this reply has been stored.
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                                // For the three named review nodes, the bar is hidden again when
                                // the logged-in username equals SY_PREAPPROVUSERNAMES.
                                // TextUtils.equals also treats two nulls as equal, so a null on
                                // both sides hides it too. At any other task name the bar stays
                                // visible.
                                switch (auditInfoModel.getObj().getTaskName()) {
                                    case "大田经理审核":
                                    case "子公司经理审核":
                                    case "财务审核":
                                        if (TextUtils.equals(mTrusteeshipModel.getSY_PREAPPROVUSERNAMES(), LoginUtils.getInstance().getUserInfoModel().getUsername())) {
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
                            // An unsuccessful reply only shows a toast and leaves the bar's
                            // visibility unchanged.
                            ToastUtils.showShortToast(TrusteeshipDetailActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Maps the server's button keys to actions. A key not listed here, or an item that is not a
     * String, does nothing.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object itemAtPosition = parent.getItemAtPosition(position);
            if (itemAtPosition instanceof String) {
                String text = (String) itemAtPosition;
                switch (text) {
                    // wfCancelBtn calls callProcess directly, without a confirmation dialog.
                    case "wfCancelBtn":
                        //撤销
                        callProcess();
                        break;
                    case "wfSubmitBtn":
                        //提交
                        getTaskNext();
                        break;
                    case "wfPromptBtn":
                        //督办
                        urge();
                        break;
                    case "wfBackBtn":
                        // The three dialog actions differ only in submitType ("to_withdraw",
                        // "to_reject" or "to_rollback"), the confirm-button label and the title
                        // passed to the dialog.
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfRejectBtn":
                        //驳回
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfReturnBtn":
                        //退回
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                }
            }
        }
    };

    /**
     * Asks RequestUtil for the node after SY_CURRENTTASK in workflowNum_28's process. On success
     * the next node's name becomes the target task, and its code decides whether loadTaskAssgine
     * skips the assignee lookup.
     */
    private void getTaskNext() {
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_28.getKey(), mTrusteeshipModel.getSY_CURRENTTASK(), "", "",
                new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String taskId, String taskName, String currentTaskName, String submitComments, String taskCode) {
                        loadTaskAssgine(taskName, taskCode);
                    }
                });
    }

    /**
     * Opens the urge dialog with the pending approvers' names filled in. On confirm it sends the
     * process ids, the "DWR,EMAIL" prompt type, the typed message, and the pending approvers'
     * names and ids from the record.
     */
    private void urge() {
        new UrgeUserDialog(this).builder()
                .setPeopleTxt(mTrusteeshipModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String nameTxt, String moodTxt) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("pdid", mTrusteeshipModel.getSY_PDID());
                        map.put("piid", mTrusteeshipModel.getSY_PIID());
                        map.put("promptType", "DWR,EMAIL");
                        map.put("promptContext", moodTxt);
                        map.put("userNames", mTrusteeshipModel.getSY_PREAPPROVUSERNAMES());
                        map.put("userIds", mTrusteeshipModel.getSY_PREAPPROVUSERS());
                        doPrompt(map);
                    }
                }).show();
    }

    /**
     * Sends the urge request. It only gives feedback on success, and then the toast shows the
     * reply's obj as a string.
     */
    private void doPrompt(Map<String, Object> map) {
        ApiService.createUserService().doPrompt(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(result), ResultModel.class);
                        // A reply with success false shows nothing here; only DialogObserver's own
                        // handling applies on errors.
                        if (model.success) {
                            ToastUtils.showShortToast(TrusteeshipDetailActivity.this, model.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Builds the map for a withdraw, reject or return action with an empty target task name, then
     * shows a dialog labelled with the current task's name. The map is captured by the listener,
     * which fills in the rest on confirm.
     */
    private void returnOrRetrieveDialog(final String type, String button, String title) {
        final Map<String, Object> map = new HashMap<>();
        map.put("targerTaskName", "");      //目标任务节点
        map.put("pdid", mTrusteeshipModel.getSY_PDID());
        map.put("piid", mTrusteeshipModel.getSY_PIID());
        map.put("beanId", mTrusteeshipModel.getNYYWXT_TGLSSG_ID());
        new ReviewProcessDialog(this).builder()
                .setConfig(button)//确定按钮文字
                .setReturnData(auditInfoModel.getObj().getTaskName(), title)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map1, String businessDirectorId, String remark) {
                        // taskId and currentTaskName come from auditInfoModel, not from the
                        // record. The remark becomes submitComments, and the type argument sets
                        // submitType before completeTask runs with type 2.
                        map.put("taskId", auditInfoModel.getObj().getTaskId());
                        map.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        map.put("submitComments", remark);
                        map.put("submitType", type);
                        completeTask(map, 2);
                    }
                }).show();
    }

    /**
     * 加载任务分发
     */
    private void loadTaskAssgine(String targetName, final String nextType) {
        // Prepares the submit map from the record's current task and process ids plus the target
        // node name. The same map object is passed on and filled in later by reviewProcessDialog.
        final Map<String, Object> map = new HashMap<>();
        map.put("taskId", mTrusteeshipModel.getSY_CURRENTTASK());
        map.put("pdid", mTrusteeshipModel.getSY_PDID());
        map.put("piid", mTrusteeshipModel.getSY_PIID());
        map.put("beanId", mTrusteeshipModel.getNYYWXT_TGLSSG_ID());
        map.put("targerTaskName", targetName);
        // When the next node's code is "end" there are no assignees to choose, so the dialog opens
        // at once with a null list, and no request is made.
        if ("end".equals(nextType)) {
            reviewProcessDialog(null, map);
        } else {
            ApiService.createUserService().loadTaskAssgine(map)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object result) {
                            Gson gson = new Gson();
                            try {
                                List<ReviewProcessModel> models = gson.fromJson(gson.toJson(result), new TypeToken<ArrayList<ReviewProcessModel>>() {
                                }.getType());
                                // The parsed assignee list is forwarded together with the prepared
                                // map.
                                reviewProcessDialog(models, map);
                            } catch (Exception e) {
                                // A reply that is not a JSON array makes the list parse throw. The
                                // same reply is then read as a ResultModel and its message is shown,
                                // so the reply's shape decides which of the two paths runs.
                                ResultModel model = new Gson().fromJson(gson.toJson(result), ResultModel.class);
                                ToastUtils.showShortToast(TrusteeshipDetailActivity.this, model.message);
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
     * Shows the submit dialog for the first assignee option only. A null or empty list passes
     * null, along with the "结束" label.
     */
    private void reviewProcessDialog(List<ReviewProcessModel> models, final Map<String, Object> map) {
        ReviewProcessModel processModel;
        if (CommonUtil.isEmpty(models)) {
            processModel = null;
        } else {
            processModel = models.get(0);
        }
        new ReviewProcessDialog(this).builder()
                .setConfig("审核")
                .setReviewProcessData(processModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map1, String businessDirectorId, String remark) {
                        // The audit task id overwrites the SY_CURRENTTASK value that
                        // loadTaskAssgine put under "taskId".
                        map.put("taskId", auditInfoModel.getObj().getTaskId());
                        map.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        map.put("submitComments", remark);
                        // The dialog's own map is merged after the fixed entries, so its keys can
                        // override taskId, currentTaskName or submitComments. submitType is
                        // written last, so it is always "to_submit" whatever the dialog returns.
                        map.putAll(map1);
                        map.put("submitType", "to_submit");
                        completeTask(map, 1);
                    }
                }).show();
    }

    /**
     * type=1提交 type=2取回/驳回/退回
     */
    private void completeTask(Map<String, Object> map, final int type) {
        // Sends a workflow completion built by one of the two dialogs, and uses type only to pick
        // the success text. On success it refreshes both this screen and any EventBus listeners.
        ApiService.createUserService().completeTask(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(result), ResultModel.class);
                        // The server's message is always shown first. On success a second toast
                        // follows, "审核成功" for type 1 and "操作成功" otherwise.
                        ToastUtils.showShortToast(TrusteeshipDetailActivity.this, model.message);
                        if (model.success) {
                            ToastUtils.showShortToast(TrusteeshipDetailActivity.this, type == 1 ? "审核成功" : "操作成功");
                            // Posts "approval" and "create_takeover" so that subscribers elsewhere
                            // can react to the changed record.
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_takeover"));
                            // Reloading runs getDetail again, which reruns loadWfInfo, so the
                            // button bar reflects the record's new audit state.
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
     * 撤销流程
     */
    private void callProcess() {
        // Cancels the whole process for this record with a fixed comment, and needs no dialog
        // input.
        Map<String, Object> map = new HashMap<>();
        map.put("pdid", mTrusteeshipModel.getSY_PDID());
        map.put("piid", mTrusteeshipModel.getSY_PIID());
        map.put("beanId", mTrusteeshipModel.getNYYWXT_TGLSSG_ID());
        map.put("submitComments", "我要撤销流程");
        ApiService.createUserService().callProcess(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(result), ResultModel.class);
                        // As in completeTask, the server message is shown before the success
                        // check.
                        ToastUtils.showShortToast(TrusteeshipDetailActivity.this, model.message);
                        if (model.success) {
                            ToastUtils.showShortToast(TrusteeshipDetailActivity.this, "撤销成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_takeover"));
                            // After a successful cancel the screen closes rather than reloading,
                            // once both EventBus events have been posted.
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
