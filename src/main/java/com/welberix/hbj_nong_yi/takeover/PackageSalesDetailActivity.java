/*
 * Shows one package-sales record, whose key comes from the intent extra "takeover_id". It fills
 * text fields and nine attachment grids, loads three related lists with separate queries, and
 * shows a workflow button bar based on the record's audit flag. getDetail drives the page: its
 * success handler starts loadWfInfo (only when the flag is "WAIT"), loadProcessHistory and
 * loadOtherOne/Two/Three. The button bar sends actions down fixed paths: submit goes getTaskNext →
 * loadTaskAssgine → reviewProcessDialog → completeTask; return, reject and withdraw go
 * returnOrRetrieveDialog → completeTask; urge goes to doPrompt; cancel goes to callProcess.
 * mPackageSalesModel and auditInfoModel are written by network callbacks and read by those
 * actions. A successful completeTask reloads the page, and a successful cancel closes it.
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
import com.welberix.hbj_nong_yi.bean.PackageSalesModel;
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
 * 描述::套餐销售
 */
public class PackageSalesDetailActivity extends BaseActivity implements View.OnClickListener {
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
    /**
     * Each empty view belongs to the grid or list that follows it. It is made visible only when
     * that section's parsed list is empty, and hidden otherwise.
     */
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
    private LinearLayout mEmptyViewFive;
    private DemoGridView mGvItemFive;
    private LinearLayout mEmptyViewAddTwo;
    private RecyclerView mRecyclerViewTwo;
    private LinearLayout mEmptyViewSix;
    private DemoGridView mGvItemSix;
    private LinearLayout mEmptyViewSeven;
    private DemoGridView mGvItemSeven;
    private LinearLayout mEmptyViewEight;
    private DemoGridView mGvItemEight;
    private LinearLayout mEmptyViewNine;
    private DemoGridView mGvItemNine;
    private TextView mTvTotalPlannedAmount;
    private TextView mTvTotalApprovedAmount;
    private LinearLayout mEmptyViewAddFour;
    private RecyclerView mRecyclerViewFour;
    /**
     * Shown or hidden by loadProcessHistory, depending on whether the process history contains a
     * node named "财务审核".
     */
    private LinearLayout mLayoutFinancialAccounting;
    /**
     * The divider and the button bar below are always shown or hidden together, in getDetail and
     * in loadWfInfo.
     */
    private View mViewLine;
    private DemoGridView mGvButton;
    private LinearLayout mLayoutButton;

    /**
     * Primary key of the record, read once in onInit. It stays null when the intent has no extras,
     * and every request map below reads it as is.
     */
    private String mTakeoverId;
    /**
     * Assigned only in loadWfInfo's success callback. The dialog click handlers read taskId,
     * taskName and doTaskName from it.
     */
    private AuditInfoModel auditInfoModel;
    /**
     * Replaced on every getDetail response. The workflow actions read SY_PDID, SY_PIID,
     * SY_CURRENTTASK, SY_PREAPPROVUSERNAMES, SY_PREAPPROVUSERS and NYYWXT_TCXS_ID from it, so they
     * use whatever the latest response held.
     */
    private PackageSalesModel mPackageSalesModel;
    /**
     * The three list adapters are created once in onInit and refilled by loadOtherOne,
     * loadOtherTwo and loadOtherThree each time the detail reloads.
     */
    private RecoveryPlanDetailsAdapter mRecoveryPlanDetailsAdapter;
    private PurchaseTwoDetailsAdapter mPurchaseTwoDetailsAdapter;
    private PurchaseFourDetailsAdapter mPurchaseFourDetailsAdapter;
    /**
     * Both layouts are toggled by loadProcessHistory. One depends on a "子公司经理审核" node in the
     * history, the other on a "大田经理审核" node.
     */
    private LinearLayout mLayoutOtherOne;
    private LinearLayout mLayoutOtherTwo;

    @Override
    protected void onInit() {
        // initView must run first, because every line below uses view fields that it fills in.
        initView();
        mTvHeading.setText("套餐销售详情");
        // The right-hand header text "流程" is handled in onClick and opens the workflow history
        // screen.
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("流程");

        Bundle b = getIntent().getExtras();
        if (b != null) {
            mTakeoverId = b.getString("takeover_id");
        }

        // Each RecyclerView gets its layout manager and adapter before getDetail runs. getDetail's
        // callback starts the list loads, and those call addAll on these adapters.
        mRecyclerViewOne.setLayoutManager(new LinearLayoutManager(this));
        mRecoveryPlanDetailsAdapter = new RecoveryPlanDetailsAdapter(this);
        mRecyclerViewOne.setAdapter(mRecoveryPlanDetailsAdapter);
        mRecyclerViewTwo.setLayoutManager(new LinearLayoutManager(this));
        mPurchaseTwoDetailsAdapter = new PurchaseTwoDetailsAdapter(this);
        mRecyclerViewTwo.setAdapter(mPurchaseTwoDetailsAdapter);
        mRecyclerViewFour.setLayoutManager(new LinearLayoutManager(this));
        mPurchaseFourDetailsAdapter = new PurchaseFourDetailsAdapter(this);
        mRecyclerViewFour.setAdapter(mPurchaseFourDetailsAdapter);

        // The whole page is filled from this single call; see the overview for the requests it
        // fans out to.
        getDetail();
    }

    /**
     * Fetches the record by table code and primary key. The page is rebuilt from the response, and
     * completeTask calls this again after a successful action.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_TCXS");
        map.put("pkValue", mTakeoverId);

        ApiService.createUserService().getInfoById(map)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        // The untyped response is serialised back to JSON with Gson and parsed
                        // into PackageSalesModel, so the generic result is mapped onto the typed
                        // fields.
                        Gson gson = new Gson();
                        mPackageSalesModel = gson.fromJson(gson.toJson(object), PackageSalesModel.class);

                        // Any exception inside this block is logged and reported with a toast.
                        // Everything after the failing line is then not filled, and those views
                        // keep their previous content.
                        try {
                            // SY_AUDFLAG picks the button bar state. "WAIT" asks the server for
                            // the current task's buttons, "ENDED" shows one fixed label, and any
                            // other value, null included, hides the bar.
                            if ("WAIT".equals(mPackageSalesModel.getSY_AUDFLAG())) {
                                loadWfInfo();
                            } else if ("ENDED".equals(mPackageSalesModel.getSY_AUDFLAG())) {
                                mViewLine.setVisibility(View.VISIBLE);
                                mLayoutButton.setVisibility(View.VISIBLE);

                                // In the ENDED case the bar holds the single string "审批结束". No
                                // item listener is attached here, so tapping it reaches the switch
                                // in mOnItemClickListener only if an earlier loadWfInfo attached
                                // one.
                                List<String> buttonInfoModels = new ArrayList<>();
                                buttonInfoModels.add("审批结束");
                                ButtonAdapter buttonAdapter = new ButtonAdapter(PackageSalesDetailActivity.this, buttonInfoModels);
                                // Setting the column count to the item count keeps every button in
                                // one row. Here that is 1 column for the single label.
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                            } else {
                                mViewLine.setVisibility(View.GONE);
                                mLayoutButton.setVisibility(View.GONE);
                            }

                            // These four requests are asynchronous and independent of each other.
                            // Because they start from here, they run again each time getDetail
                            // reloads the record.
                            loadProcessHistory();

                            loadOtherOne();
                            loadOtherTwo();
                            loadOtherThree();

                            mTvNum.setText(mPackageSalesModel.getTCXS_BH());
                            mTvCategory.setText(mPackageSalesModel.getTCXS_TDBH());
                            mTvProvince.setText(mPackageSalesModel.getTCXS_SHENG());
                            mTvCity.setText(mPackageSalesModel.getTCXS_SHI());
                            mTvTown.setText(mPackageSalesModel.getTCXS_XZ());
                            mTvVillage.setText(mPackageSalesModel.getTCXS_C());
                            mTvHowl.setText(mPackageSalesModel.getTCXS_H());
                            // The area value and the unit label "亩" are both passed to
                            // CommonUtil.getStringUnit, and its result is shown as is.
                            mTvArea.setText(CommonUtil.getStringUnit(mPackageSalesModel.getTCXS_MJ(), "亩"));
                            mTvAddress.setText(mPackageSalesModel.getTCXS_DM());
                            mTvOriginalOwner.setText(mPackageSalesModel.getTCXS_YSYQR());
                            mTvTime.setText(mPackageSalesModel.getTCXS_RQ());
                            mTvOwnershipShapeFontSize.setText(mPackageSalesModel.getTCXS_SYQZZH());
                            mTvLandUseStatus.setText(mPackageSalesModel.getTCXS_TDSYXZ());

                            // Each attachment field holds a JSON array of HarvestFileModel. A null
                            // or empty string skips the block, so the grid keeps its current
                            // adapter and the empty view keeps its current visibility. A malformed
                            // string makes Gson throw, and the catch below then skips every later
                            // field.
                            if (!TextUtils.isEmpty(mPackageSalesModel.getTCXS_TDXXFJ())) {
                                List<HarvestFileModel> list = gson.fromJson(mPackageSalesModel.getTCXS_TDXXFJ(), new TypeToken<ArrayList<HarvestFileModel>>() {}.getType());
                                HarvestFileAdapter adapter = new HarvestFileAdapter(PackageSalesDetailActivity.this, list);
                                mGvItemOne.setAdapter(adapter);
                                mEmptyViewOne.setVisibility(CommonUtil.isEmpty(list) ? View.VISIBLE : View.GONE);
                            }
                            // Same pattern for the second attachment field: parse, bind a new
                            // HarvestFileAdapter, and show the empty view only if the list came
                            // back empty.
                            if (!TextUtils.isEmpty(mPackageSalesModel.getTCXS_ZZZM())) {
                                List<HarvestFileModel> list = gson.fromJson(mPackageSalesModel.getTCXS_ZZZM(), new TypeToken<ArrayList<HarvestFileModel>>() {}.getType());
                                HarvestFileAdapter adapter = new HarvestFileAdapter(PackageSalesDetailActivity.this, list);
                                mGvItemTwo.setAdapter(adapter);
                                mEmptyViewTwo.setVisibility(CommonUtil.isEmpty(list) ? View.VISIBLE : View.GONE);
                            }
                            if (!TextUtils.isEmpty(mPackageSalesModel.getTCXS_ZCZXZM())) {
                                List<HarvestFileModel> list = gson.fromJson(mPackageSalesModel.getTCXS_ZCZXZM(), new TypeToken<ArrayList<HarvestFileModel>>() {}.getType());
                                HarvestFileAdapter adapter = new HarvestFileAdapter(PackageSalesDetailActivity.this, list);
                                mGvItemThree.setAdapter(adapter);
                                mEmptyViewThree.setVisibility(CommonUtil.isEmpty(list) ? View.VISIBLE : View.GONE);
                            }
                            // The fourth and fifth attachment grids follow the same parse-and-bind
                            // pattern. A failure here leaves grids six to nine and both totals
                            // unfilled.
                            if (!TextUtils.isEmpty(mPackageSalesModel.getTCXS_CSJH())) {
                                List<HarvestFileModel> list = gson.fromJson(mPackageSalesModel.getTCXS_CSJH(), new TypeToken<ArrayList<HarvestFileModel>>() {}.getType());
                                HarvestFileAdapter adapter = new HarvestFileAdapter(PackageSalesDetailActivity.this, list);
                                mGvItemFour.setAdapter(adapter);
                                mEmptyViewFour.setVisibility(CommonUtil.isEmpty(list) ? View.VISIBLE : View.GONE);
                            }
                            if (!TextUtils.isEmpty(mPackageSalesModel.getTCXS_CGXY())) {
                                List<HarvestFileModel> list = gson.fromJson(mPackageSalesModel.getTCXS_CGXY(), new TypeToken<ArrayList<HarvestFileModel>>() {}.getType());
                                HarvestFileAdapter adapter = new HarvestFileAdapter(PackageSalesDetailActivity.this, list);
                                mGvItemFive.setAdapter(adapter);
                                mEmptyViewFive.setVisibility(CommonUtil.isEmpty(list) ? View.VISIBLE : View.GONE);
                            }


                            // The remaining four attachment fields (grids six to nine) use the
                            // identical pattern, in the order their views appear in the layout.
                            if (!TextUtils.isEmpty(mPackageSalesModel.getTCXS_ZJD())) {
                                List<HarvestFileModel> list = gson.fromJson(mPackageSalesModel.getTCXS_ZJD(), new TypeToken<ArrayList<HarvestFileModel>>() {}.getType());
                                HarvestFileAdapter adapter = new HarvestFileAdapter(PackageSalesDetailActivity.this, list);
                                mGvItemSix.setAdapter(adapter);
                                mEmptyViewSix.setVisibility(CommonUtil.isEmpty(list) ? View.VISIBLE : View.GONE);
                            }
                            if (!TextUtils.isEmpty(mPackageSalesModel.getTCXS_JGCHZXY())) {
                                List<HarvestFileModel> list = gson.fromJson(mPackageSalesModel.getTCXS_JGCHZXY(), new TypeToken<ArrayList<HarvestFileModel>>() {}.getType());
                                HarvestFileAdapter adapter = new HarvestFileAdapter(PackageSalesDetailActivity.this, list);
                                mGvItemSeven.setAdapter(adapter);
                                mEmptyViewSeven.setVisibility(CommonUtil.isEmpty(list) ? View.VISIBLE : View.GONE);
                            }
                            if (!TextUtils.isEmpty(mPackageSalesModel.getTCXS_YSHZXY())) {
                                List<HarvestFileModel> list = gson.fromJson(mPackageSalesModel.getTCXS_YSHZXY(), new TypeToken<ArrayList<HarvestFileModel>>() {}.getType());
                                HarvestFileAdapter adapter = new HarvestFileAdapter(PackageSalesDetailActivity.this, list);
                                mGvItemEight.setAdapter(adapter);
                                mEmptyViewEight.setVisibility(CommonUtil.isEmpty(list) ? View.VISIBLE : View.GONE);
                            }
                            if (!TextUtils.isEmpty(mPackageSalesModel.getTCXS_GSZDJBZ())) {
                                List<HarvestFileModel> list = gson.fromJson(mPackageSalesModel.getTCXS_GSZDJBZ(), new TypeToken<ArrayList<HarvestFileModel>>() {}.getType());
                                HarvestFileAdapter adapter = new HarvestFileAdapter(PackageSalesDetailActivity.this, list);
                                mGvItemNine.setAdapter(adapter);
                                mEmptyViewNine.setVisibility(CommonUtil.isEmpty(list) ? View.VISIBLE : View.GONE);
                            }

                            // Both totals are passed to CommonUtil.getStringUnit with the unit
                            // label "元". They come last, so any earlier failure in this block
                            // leaves them unset.
                            mTvTotalPlannedAmount.setText(CommonUtil.getStringUnit(mPackageSalesModel.getTCXS_JHJEZJ(), "元"));
                            mTvTotalApprovedAmount.setText(CommonUtil.getStringUnit(mPackageSalesModel.getTCXS_SDJEZJ(), "元"));
                        } catch (Exception e) {
                            // The exception text goes to Logcat under the tag "exception", and the
                            // user sees only the generic toast "详情信息异常".
                            Log.e("exception", e.toString());
                            ToastUtils.showShortToast(PackageSalesDetailActivity.this, "详情信息异常");
                        }
                    }

                    // Network and server errors are left to DialogObserver's default handling;
                    // nothing on the page is changed here.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Loads every row of a related table that belongs to this record. page 1, start 0 and limit -1
     * are sent together on each of the three related-list loads.
     */
    private void loadOtherOne() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_CSJIH");
        map.put("funcCode", "NYYWXT_CSJIH");
        map.put("page", 1);
        map.put("start", 0);
        map.put("limit", -1);

        // The query template is read from the asset "agricultural_material.json" on every call.
        // String.format then fills its placeholders with the column name "CSJIH_WJ" and the record
        // id, in that order.
        String formatJson = CommonUtil.parseJsonData(this, "agricultural_material.json");
        map.put("j_query", String.format(Locale.getDefault(), formatJson, "CSJIH_WJ", mTakeoverId));

        ApiService.createUserService().loadData(map)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {

                        Gson gson = new Gson();
                        // The response is parsed as ResultModel, and only its rows are serialised
                        // again and parsed as a RecoveryPlanModel list.
                        ResultModel mResultModel = gson.fromJson(gson.toJson(object), ResultModel.class);
                        List<RecoveryPlanModel> mList = new Gson().fromJson(gson.toJson(mResultModel.rows), new TypeToken<ArrayList<RecoveryPlanModel>>() {}.getType());
                        // The empty view is updated before the adapter is filled, so both always
                        // reflect the same mList.
                        mEmptyViewAddOne.setVisibility(CommonUtil.isEmpty(mList) ? View.VISIBLE : View.GONE);
                        mRecoveryPlanDetailsAdapter.addAll(mList, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Same flow as loadOtherOne, but for table NYYWXT_PT_JGC. It filters on column "JGC_WJ",
     * parses rows as PurchaseTwoModel and fills the second list.
     */
    private void loadOtherTwo() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_PT_JGC");
        map.put("funcCode", "NYYWXT_PT_JGC");
        map.put("page", 1);
        map.put("start", 0);
        map.put("limit", -1);

        // The template is the same asset file; only the column name passed to String.format
        // differs between the three loads.
        String formatJson = CommonUtil.parseJsonData(this, "agricultural_material.json");
        map.put("j_query", String.format(Locale.getDefault(), formatJson, "JGC_WJ", mTakeoverId));

        ApiService.createUserService().loadData(map)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {

                        Gson gson = new Gson();
                        ResultModel mResultModel = gson.fromJson(gson.toJson(object), ResultModel.class);
                        // Rows are parsed into PurchaseTwoModel, and the empty view is set before
                        // the adapter is refilled.
                        List<PurchaseTwoModel> mList = new Gson().fromJson(gson.toJson(mResultModel.rows), new TypeToken<ArrayList<PurchaseTwoModel>>() {}.getType());
                        mEmptyViewAddTwo.setVisibility(CommonUtil.isEmpty(mList) ? View.VISIBLE : View.GONE);
                        mPurchaseTwoDetailsAdapter.addAll(mList, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Same flow again, for table NYYWXT_CG_ZJXQJHB. It filters on column "ZJXQJHB_WJ", parses rows
     * as PurchaseFourModel and fills the fourth list.
     */
    private void loadOtherThree() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_CG_ZJXQJHB");
        map.put("funcCode", "NYYWXT_CG_ZJXQJHB");
        map.put("page", 1);
        map.put("start", 0);
        map.put("limit", -1);

        String formatJson = CommonUtil.parseJsonData(this, "agricultural_material.json");
        map.put("j_query", String.format(Locale.getDefault(), formatJson, "ZJXQJHB_WJ", mTakeoverId));

        ApiService.createUserService().loadData(map)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {

                        Gson gson = new Gson();
                        ResultModel mResultModel = gson.fromJson(gson.toJson(object), ResultModel.class);
                        // The rows become PurchaseFourModel items. Their count alone decides
                        // whether mEmptyViewAddFour is shown.
                        List<PurchaseFourModel> mList = new Gson().fromJson(gson.toJson(mResultModel.rows), new TypeToken<ArrayList<PurchaseFourModel>>() {}.getType());
                        mEmptyViewAddFour.setVisibility(CommonUtil.isEmpty(mList) ? View.VISIBLE : View.GONE);
                        mPurchaseFourDetailsAdapter.addAll(mList, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Fetches the record's approval history (requestType 2) and uses the node names found in it to
     * show or hide the three optional sections. It uses CommonObserver rather than the
     * DialogObserver used by the other requests.
     */
    private void loadProcessHistory() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_TCXS");
        map.put("pkValue", mTakeoverId);
        map.put("requestType", 2);

        ApiService.createUserService().loadProcessHistory(map)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();

                        try {
                            // The untyped response is round-tripped through JSON into a
                            // ProcessHistoryModel list.
                            List<ProcessHistoryModel> mProcessHistoryModels = new Gson().fromJson(gson.toJson(object), new TypeToken<ArrayList<ProcessHistoryModel>>() {}.getType());
                            if (!CommonUtil.isEmpty(mProcessHistoryModels)) {
                                // Keying by node name removes duplicates: when a node appears
                                // twice, the later entry replaces the earlier one. Only key
                                // presence is checked below, so which entry survives does not
                                // matter.
                                Map<String, ProcessHistoryModel> mMap = new HashMap<>();
                                for (ProcessHistoryModel model : mProcessHistoryModels) {
                                    mMap.put(model.getNodeName(), model);
                                }

                                // Each section follows one node name. For example, a history with
                                // the nodes "大田经理审核" and "财务审核" shows mLayoutOtherTwo and
                                // mLayoutFinancialAccounting and hides mLayoutOtherOne.
                                if (mMap.containsKey("子公司经理审核")) {
                                    mLayoutOtherOne.setVisibility(View.VISIBLE);
                                } else {
                                    mLayoutOtherOne.setVisibility(View.GONE);
                                }
                                if (mMap.containsKey("大田经理审核")) {
                                    mLayoutOtherTwo.setVisibility(View.VISIBLE);
                                } else {
                                    mLayoutOtherTwo.setVisibility(View.GONE);
                                }
                                if (mMap.containsKey("财务审核")) {
                                    mLayoutFinancialAccounting.setVisibility(View.VISIBLE);
                                } else {
                                    mLayoutFinancialAccounting.setVisibility(View.GONE);
                                }
                            } else {
                                // An empty or null history hides all three sections.
                                mLayoutOtherOne.setVisibility(View.GONE);
                                mLayoutOtherTwo.setVisibility(View.GONE);
                                mLayoutFinancialAccounting.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // Parse failures are only logged, with no toast, and the three
                            // sections keep their previous visibility.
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
     * Binds every view field from the content layout. It also wires the back icon and header text
     * to onClick and gives all nine attachment grids the same file-opening click handler.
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
        mEmptyViewAddOne = findViewById(R.id.empty_view_add_one);
        mRecyclerViewOne = findViewById(R.id.recycler_view_one);
        mEmptyViewFour = findViewById(R.id.empty_view_four);
        mGvItemFour = findViewById(R.id.gv_item_four);
        mEmptyViewFive = findViewById(R.id.empty_view_five);
        mGvItemFive = findViewById(R.id.gv_item_five);
        mEmptyViewAddTwo = findViewById(R.id.empty_view_add_two);
        mRecyclerViewTwo = findViewById(R.id.recycler_view_two);
        mEmptyViewSix = findViewById(R.id.empty_view_six);
        mGvItemSix = findViewById(R.id.gv_item_six);
        mEmptyViewSeven = findViewById(R.id.empty_view_seven);
        mGvItemSeven = findViewById(R.id.gv_item_seven);
        mEmptyViewEight = findViewById(R.id.empty_view_eight);
        mGvItemEight = findViewById(R.id.gv_item_eight);
        mLayoutOtherOne = findViewById(R.id.layout_other_one);
        mEmptyViewNine = findViewById(R.id.empty_view_nine);
        mGvItemNine = findViewById(R.id.gv_item_nine);
        mLayoutOtherTwo = findViewById(R.id.layout_other_two);
        mTvTotalPlannedAmount = findViewById(R.id.tv_total_planned_amount);
        mTvTotalApprovedAmount = findViewById(R.id.tv_total_approved_amount);
        mEmptyViewAddFour = findViewById(R.id.empty_view_add_four);
        mRecyclerViewFour = findViewById(R.id.recycler_view_four);
        mLayoutFinancialAccounting = findViewById(R.id.layout_financial_accounting);
        mViewLine = findViewById(R.id.view_line);
        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);

        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);

        // Each of the nine attachment grids gets the handler, whether or not its adapter is ever
        // set.
        setGvItemClick(mGvItemOne);
        setGvItemClick(mGvItemTwo);
        setGvItemClick(mGvItemThree);
        setGvItemClick(mGvItemFour);
        setGvItemClick(mGvItemFive);
        setGvItemClick(mGvItemSix);
        setGvItemClick(mGvItemSeven);
        setGvItemClick(mGvItemEight);
        setGvItemClick(mGvItemNine);
    }

    /**
     * Opens the tapped attachment. An image name, as judged by CommonUtil.isImageFile, opens
     * BigPhotoActivity with the path under the key "image". Any other file goes to
     * FileOpenUtil.openFile with the path and the argument 2. Items that are not HarvestFileModel
     * are ignored.
     */
    private void setGvItemClick(DemoGridView gv) {
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object object = parent.getItemAtPosition(position);
                if (object instanceof HarvestFileModel) {
                    HarvestFileModel model = (HarvestFileModel) object;

                    if (CommonUtil.isImageFile(model.getName())) {
                        Bundle b = new Bundle();
                        b.putString("image", model.getPath());
                        startActivity(BigPhotoActivity.class, b);
                    } else {
                        FileOpenUtil.openFile(PackageSalesDetailActivity.this, model.getPath(), 2);
                    }
                }
            }
        });
    }

    /**
     * Layout used by BaseActivity for this screen.
     */
    @Override
    protected int getContentLayout() {
        return R.layout.activity_package_sales_detail;
    }

    /**
     * Dispatches the button bar. Each item is a button code string from the workflow service, and
     * codes not listed here do nothing. For example, "wfBackBtn" opens the dialog with submit type
     * "to_withdraw", title "取回" and default comment "同意". This listener is attached only in
     * loadWfInfo after auditInfoModel is assigned, so the dialog paths that read auditInfoModel
     * can only start after it exists.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object object = parent.getItemAtPosition(position);
            if (object instanceof String) {
                String str = (String) object;
                switch (str) {
                    case "wfSubmitBtn":
                        getTaskNext();
                        break;
                    case "wfPromptBtn":
                        urge();
                        break;
                    case "wfReturnBtn":
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfCancelBtn":
                        callProcess();
                        break;
                    case "wfRejectBtn":
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfBackBtn":
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                }
            }
        }
    };

    /**
     * The back icon closes the screen. The "流程" header text opens WorkflowActivity with
     * workflowNum_29's key and code and this record's id, so the history shown there belongs to
     * this record.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.txt_right) {
            Bundle b = new Bundle();
            b.putString("workflow_key", WorkflowNum.workflowNum_29.getKey());
            b.putString("history_type", WorkflowNum.workflowNum_29.getCode());
            b.putString("history_id", mTakeoverId);
            startActivity(WorkflowActivity.class, b);
        }
    }

    /**
     * 流程 按钮
     */
    private void loadWfInfo() {
        // Asks the workflow service which buttons the current user has on this record. It is only
        // called from getDetail when SY_AUDFLAG is "WAIT".
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_TCXS");
        map.put("pkValue", mTakeoverId);

        ApiService.createUserService().loadWfInfo(map)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(object), AuditInfoModel.class);

                        // If the request fails, the bar's visibility is not touched here and stays
                        // as it was. With no buttons the bar is hidden.
                        if (auditInfoModel.isSuccess()) {
                            // The button codes come from obj.btns. Each one becomes a grid item,
                            // and mOnItemClickListener dispatches it by its exact string.
                            List<String> buttonInfoModels = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(buttonInfoModels)) {
                                mViewLine.setVisibility(View.VISIBLE);
                                mLayoutButton.setVisibility(View.VISIBLE);

                                ButtonAdapter buttonAdapter = new ButtonAdapter(PackageSalesDetailActivity.this, buttonInfoModels);
                                // As in the ENDED case, the column count equals the button count,
                                // so all buttons share one row; for example, three buttons give
                                // three columns.
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);

                                // When the current task is one of the three review nodes and the
                                // record's SY_PREAPPROVUSERNAMES equals the logged-in username,
                                // the bar that was just filled is hidden again. That user
                                // therefore gets no buttons at that step. Other task names keep
                                // the bar visible.
                                switch (auditInfoModel.getObj().getTaskName()) {
                                    case "大田经理审核":
                                    case "子公司经理审核":
                                    case "财务审核":
                                        if (TextUtils.equals(mPackageSalesModel.getSY_PREAPPROVUSERNAMES(), LoginUtils.getInstance().getUserInfoModel().getUsername())) {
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
                            ToastUtils.showShortToast(PackageSalesDetailActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 提交
     */
    private void getTaskNext() {

        // Asks RequestUtil for the next node of workflowNum_29, starting from the record's
        // SY_CURRENTTASK. Only the success callback is handled, and it passes the returned target
        // task name and node type on to loadTaskAssgine.
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_29.getKey(), mPackageSalesModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String key, String result, String info, String nodeName, String nodeType) {
                loadTaskAssgine(result, nodeType);
            }
        });
    }

    /**
     * 催办
     */
    private void urge() {
        // Opens the urge dialog prefilled with the pending approvers' names. On confirm it builds
        // the request from the record's process ids and approver names and ids, plus the typed
        // message, with promptType "DWR,EMAIL". The username argument the dialog passes back is
        // not put in the map.
        new UrgeUserDialog(this)
                .builder()
                .setPeopleTxt(mPackageSalesModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String username, String msg) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("pdid", mPackageSalesModel.getSY_PDID());
                        map.put("piid", mPackageSalesModel.getSY_PIID());
                        map.put("promptType", "DWR,EMAIL");
                        map.put("promptContext", msg);
                        map.put("userNames", mPackageSalesModel.getSY_PREAPPROVUSERNAMES());
                        map.put("userIds", mPackageSalesModel.getSY_PREAPPROVUSERS());

                        doPrompt(map);
                    }
                })
                .show();
    }

    /**
     * Sends the urge request. On success the toast shows obj's toString(); when success is false
     * nothing is shown here.
     */
    private void doPrompt(Map<String, Object> map) {
        ApiService.createUserService().doPrompt(map)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel mResultModel = gson.fromJson(gson.toJson(object), ResultModel.class);

                        if (mResultModel.success) {
                            ToastUtils.showShortToast(PackageSalesDetailActivity.this, mResultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 取回 or 驳回 or 退回
     *
     * @param submitType      操作标识
     * @param config          提示
     * @param submitomments 下拉框内容
     */
    private void returnOrRetrieveDialog(String submitType, String config, String submitomments) {
        // Shared by withdraw, reject and return; submitType chooses the operation. The map starts
        // with the process ids and an empty targerTaskName. The dialog shows the current task name
        // and the default comment, and on confirm the map gets taskId, currentTaskName (from
        // doTaskName), the comment and submitType before completeTask runs with type 2.
        Map<String, Object> map = new HashMap<>();
        map.put("targerTaskName", "");
        map.put("pdid", mPackageSalesModel.getSY_PDID());
        map.put("piid", mPackageSalesModel.getSY_PIID());
        map.put("beanId", mPackageSalesModel.getNYYWXT_TCXS_ID());

        new ReviewProcessDialog(this)
                .builder()
                .setConfig(config)
                .setReturnData(auditInfoModel.getObj().getTaskName(), submitomments)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> nextMap, String label, String str) {
                        // These values are read from auditInfoModel at click time, not when the
                        // dialog opens. The map is captured by the listener, so a second confirm
                        // would put the same keys again.
                        map.put("taskId", auditInfoModel.getObj().getTaskId());
                        map.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        map.put("submitComments", str);
                        map.put("submitType", submitType);
                        completeTask(map, 2);
                    }
                })
                .show();
    }

    /**
     * 获取流程信息
     *
     * @param targetTaskName 目标流程名称
     * @param nodeType       end：结束
     */
    private void loadTaskAssgine(String targetTaskName, String nodeType) {
        // Builds the submit request from the record's current task and process ids plus the target
        // task name. A nodeType of "end" skips the server call and opens the review dialog with no
        // candidates. Any other type first fetches the assignee candidates.
        Map<String, Object> map = new HashMap<>();
        map.put("taskId", mPackageSalesModel.getSY_CURRENTTASK());
        map.put("pdid", mPackageSalesModel.getSY_PDID());
        map.put("piid", mPackageSalesModel.getSY_PIID());
        map.put("beanId", mPackageSalesModel.getNYYWXT_TCXS_ID());
        map.put("targerTaskName", targetTaskName);

        if ("end".equals(nodeType)) {
            reviewProcessDialog(null, map);
        } else {

            ApiService.createUserService().loadTaskAssgine(map)
                    .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object object) {
                            Gson gson = new Gson();

                            try {
                                // The server answers either with a list of next-step candidates or
                                // with a result object. A failed list parse is taken to mean the
                                // result object, and its message is shown as a toast.
                                List<ReviewProcessModel> models = gson.fromJson(gson.toJson(object), new TypeToken<ArrayList<ReviewProcessModel>>() {}.getType());
                                // Only the first candidate is used by reviewProcessDialog, and an
                                // empty list is treated like the "end" case.
                                reviewProcessDialog(models, map);
                            } catch (Exception e) {
                                ResultModel mResultModel = new Gson().fromJson(gson.toJson(object), ResultModel.class);
                                ToastUtils.showShortToast(PackageSalesDetailActivity.this, mResultModel.message);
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
     * Opens the review dialog for a submit, using the first candidate or null, together with the
     * label "结束". On confirm it finishes the request map and calls completeTask with type 1.
     */
    private void reviewProcessDialog(List<ReviewProcessModel> models, Map<String, Object> requestMap) {
        ReviewProcessModel model = null;
        if (!CommonUtil.isEmpty(models)) {
            model = models.get(0);
        }

        new ReviewProcessDialog(this)
                .builder()
                .setConfig("审核")
                .setReviewProcessData(model, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> nextMap, String label, String str) {
                        // taskId from auditInfoModel replaces the SY_CURRENTTASK value that
                        // loadTaskAssgine put. Because putAll comes after these puts, any taskId,
                        // currentTaskName or submitComments in nextMap override them. submitType
                        // is put last, so it is always "to_submit".
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", str);
                        requestMap.putAll(nextMap);
                        requestMap.put("submitType", "to_submit");
                        completeTask(requestMap, 1);
                    }
                })
                .show();
    }

    /**
     * 提交任务
     *
     * @param map  请求参数
     * @param type 1 审核 2 退回、驳回、取回
     */
    private void completeTask(Map<String, Object> map, int type) {

        // Submits a workflow action. type 1 means review; any other value gets the generic success
        // text. The server message is always shown first. On success a second toast follows, the
        // "approval" and "create_takeover" events are posted for other listeners, and getDetail
        // reloads the record, which also refreshes the buttons and history.
        ApiService.createUserService().completeTask(map)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(PackageSalesDetailActivity.this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel mResultModel = gson.fromJson(gson.toJson(object), ResultModel.class);
                        // On failure this server message is the only feedback the user gets.
                        ToastUtils.showShortToast(PackageSalesDetailActivity.this, mResultModel.message);
                        if (mResultModel.success) {
                            ToastUtils.showShortToast(PackageSalesDetailActivity.this, type == 1 ? "审核成功" : "操作成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_takeover"));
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
     * Cancels the running process for this record with the fixed comment "我要撤销流程". On success it
     * posts the same two events as completeTask, but then closes the screen instead of reloading
     * it.
     */
    private void callProcess() {
        Map<String, Object> map = new HashMap<>();
        map.put("pdid", mPackageSalesModel.getSY_PDID());
        map.put("piid", mPackageSalesModel.getSY_PIID());
        map.put("beanId", mPackageSalesModel.getNYYWXT_TCXS_ID());
        map.put("submitComments", "我要撤销流程");

        ApiService.createUserService().callProcess(map)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel mResultModel = gson.fromJson(gson.toJson(object), ResultModel.class);
                        // The server message is shown whether or not the cancel succeeded; "撤销成功"
                        // is added only on success.
                        ToastUtils.showShortToast(PackageSalesDetailActivity.this, mResultModel.message);
                        if (mResultModel.success) {
                            ToastUtils.showShortToast(PackageSalesDetailActivity.this, "撤销成功");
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
