/*
 * Shows one record, fetched by the id passed in the "takeover_id" extra, and lets the current user
 * act on its approval workflow. onInit binds the views, attaches three list adapters and calls
 * getDetail. getDetail parses the record, uses SY_AUDFLAG to choose the bottom button bar, starts
 * four side loads (process history and three child tables), and fills the text fields and nine
 * attachment grids. Bar clicks go through mOnItemClickListener to submit, return, withdraw,
 * reject, cancel or urge; submit runs getTaskNext, then loadTaskAssgine, then a confirmation
 * dialog, then completeTask. The load callbacks store mJointVentureModel and auditInfoModel, and
 * every action reads them, so the actions need those loads to have finished.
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
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.JointVentureModel;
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
 * Registers itself as the click listener for the back icon and the right-hand header text; onClick
 * tells the two apart by view id.
 */
public class JointVentureDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Record key read from the extras, null if there are none. It is the pkValue of the detail,
     * history and workflow calls, the second format argument of the three child-table filters, and
     * the history_id handed to WorkflowActivity.
     */
    private String mTakeoverId;
    /**
     * Replaced on each successful getDetail. Every workflow action reads its SY_* and id fields,
     * so actions always use the most recently loaded record.
     */
    private JointVentureModel mJointVentureModel;
    /**
     * Set only by loadWfInfo, which runs only when SY_AUDFLAG is "WAIT". The return, withdraw,
     * reject and submit dialogs read the task id and task names from it.
     */
    private AuditInfoModel auditInfoModel;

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
     * Each empty-view and grid pair shows one attachment list parsed from a JSON string field of
     * the record. The empty view is switched on when the parsed list has no entries.
     */
    private LinearLayout mEmptyViewOne;
    private DemoGridView mGvItemOne;

    private LinearLayout mEmptyViewTwo;
    private DemoGridView mGvItemTwo;

    private LinearLayout mEmptyViewThree;
    private DemoGridView mGvItemThree;

    private LinearLayout mEmptyViewFour;
    private DemoGridView mGvItemFour;

    /**
     * Filled by loadOtherOne; the empty view reflects whether that child-table query returned
     * rows.
     */
    private LinearLayout mEmptyViewAddOne;
    private RecyclerView mRecyclerViewOne;

    private LinearLayout mEmptyViewFive;
    private DemoGridView mGvItemFive;

    /**
     * Filled by loadOtherTwo, using the same row-count rule as the first list.
     */
    private LinearLayout mEmptyViewAddTwo;
    private RecyclerView mRecyclerViewTwo;

    private LinearLayout mEmptyViewSix;
    private DemoGridView mGvItemSix;

    private LinearLayout mEmptyViewSeven;
    private DemoGridView mGvItemSeven;

    /**
     * Section visibility comes from loadProcessHistory, not from the attachment data inside it.
     * The grid can hold data while the section is hidden.
     */
    private LinearLayout mLayoutOtherOne;
    private LinearLayout mEmptyViewEight;
    private DemoGridView mGvItemEight;

    /**
     * Shown only when the process history contains the second of the four checked node names.
     */
    private LinearLayout mLayoutOtherTwo;
    private LinearLayout mEmptyViewNine;
    private DemoGridView mGvItemNine;

    /**
     * Holds the two totals and the list filled by loadOtherThree. Its visibility follows the third
     * checked node name in the history.
     */
    private LinearLayout mLayoutOtherThree;
    private TextView mTvTotalPlannedAmount;
    private TextView mTvTotalApprovedAmount;
    private LinearLayout mEmptyViewAddFour;
    private RecyclerView mRecyclerViewFour;

    /**
     * Shown only when the history contains the fourth checked node name; nothing else in this
     * class writes to it.
     */
    private LinearLayout mLayoutFinancialAccounting;

    /**
     * Divider, button grid and container of the bottom action bar. getDetail and loadWfInfo always
     * toggle the divider and the container together.
     */
    private View mViewLine;
    private DemoGridView mGvButton;
    private LinearLayout mLayoutButton;

    /**
     * Created once in onInit and refilled by the three child-table loads each time getDetail runs.
     */
    private RecoveryPlanDetailsAdapter mRecoveryPlanDetailsAdapter;
    private PurchaseTwoDetailsAdapter mPurchaseTwoDetailsAdapter;
    private PurchaseFourDetailsAdapter mPurchaseFourDetailsAdapter;

    /**
     * Supplies the layout that BaseActivity inflates; every id looked up in initView must exist in
     * it.
     */
    @Override
    protected int getContentLayout() {
        return R.layout.activity_joint_venture_detail;
    }

    /**
     * Order matters here: initView fills the view fields, which are null until then, and the
     * adapters must be attached before getDetail starts loads whose callbacks call addAll on them.
     */
    @Override
    protected void onInit() {
        initView();
        mTvHeading.setText("合营详情");
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("流程");
        // Missing extras leave mTakeoverId null, and the requests still go out with a null key.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mTakeoverId = bundle.getString("takeover_id");
        }

        mRecyclerViewOne.setLayoutManager(new LinearLayoutManager(this));
        mRecoveryPlanDetailsAdapter = new RecoveryPlanDetailsAdapter(this);
        mRecyclerViewOne.setAdapter(mRecoveryPlanDetailsAdapter);

        mRecyclerViewTwo.setLayoutManager(new LinearLayoutManager(this));
        mPurchaseTwoDetailsAdapter = new PurchaseTwoDetailsAdapter(this);
        mRecyclerViewTwo.setAdapter(mPurchaseTwoDetailsAdapter);

        mRecyclerViewFour.setLayoutManager(new LinearLayoutManager(this));
        mPurchaseFourDetailsAdapter = new PurchaseFourDetailsAdapter(this);
        mRecyclerViewFour.setAdapter(mPurchaseFourDetailsAdapter);

        // Starts the first load. completeTask calls it again after a successful action to refresh
        // the whole screen.
        getDetail();
    }

    /**
     * Fetches the record by table code and key. bindUntilEvent(DESTROY) disposes the subscription
     * when the activity is destroyed, so no callback touches views after that.
     */
    private void getDetail() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_HY");
        requestMap.put("pkValue", mTakeoverId);
        ApiService.createUserService()
                .getInfoById(requestMap)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    // Runs on every successful response. Status handling and the four side loads
                    // come before field binding, so they still happen when a later binding step
                    // throws.
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The response arrives as an untyped object. It is serialised back to JSON
                        // and parsed again to get a typed model. A JSON null parses to null, and
                        // the first getter call then throws into the catch below.
                        mJointVentureModel = gson.fromJson(gson.toJson(o), JointVentureModel.class);
                        try {
                            // Three-way choice on the status. "WAIT" leaves the bar to loadWfInfo,
                            // "ENDED" shows a single fixed label, and any other value, including
                            // null, hides the bar.
                            if ("WAIT".equals(mJointVentureModel.getSY_AUDFLAG())) {
                                loadWfInfo();//待办状态
                            } else if ("ENDED".equals(mJointVentureModel.getSY_AUDFLAG())) {
                                mViewLine.setVisibility(View.VISIBLE);
                                mLayoutButton.setVisibility(View.VISIBLE);
                                List<String> list = new ArrayList<>();
                                list.add("审批结束");
                                ButtonAdapter buttonAdapter = new ButtonAdapter(JointVentureDetailActivity.this, list);
                                // One column per button keeps every button in a single row; three
                                // buttons give three columns. The "ENDED" branch sets no click
                                // listener. If loadWfInfo attached one earlier, the label string
                                // matches none of its cases, so clicking it does nothing.
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                            } else {
                                mViewLine.setVisibility(View.GONE);
                                mLayoutButton.setVisibility(View.GONE);
                            }

                            // The four loads are started without waiting on one another and can
                            // finish in any order. They depend only on mTakeoverId, not on the
                            // fields bound below.
                            loadProcessHistory();
                            loadOtherOne();
                            loadOtherTwo();
                            loadOtherThree();

                            // A null getter result shows as empty text, because TextView treats a
                            // null CharSequence as empty.
                            mTvNum.setText(mJointVentureModel.getHY_BH());
                            mTvCategory.setText(mJointVentureModel.getHY_TDBH());
                            mTvProvince.setText(mJointVentureModel.getHY_SHENG());
                            mTvCity.setText(mJointVentureModel.getHY_SHI());
                            mTvTown.setText(mJointVentureModel.getHY_XZ());
                            mTvVillage.setText(mJointVentureModel.getHY_C());
                            mTvHowl.setText(mJointVentureModel.getHY_H());
                            // Area and the two totals below go through CommonUtil.getStringUnit
                            // with a unit string; the other fields are shown as received.
                            mTvArea.setText(CommonUtil.getStringUnit(mJointVentureModel.getHY_MJ(), "亩"));
                            mTvAddress.setText(mJointVentureModel.getHY_DM());
                            mTvOriginalOwner.setText(mJointVentureModel.getHY_YSYQR());
                            mTvTime.setText(mJointVentureModel.getHY_RQ());
                            mTvOwnershipShapeFontSize.setText(mJointVentureModel.getHY_SYQZZH());
                            mTvLandUseStatus.setText(mJointVentureModel.getHY_TDSYXZ());


                            // The same pattern repeats for each of the nine attachment fields. A
                            // null or empty string skips the block, leaving that grid and empty
                            // view untouched. Malformed JSON throws from Gson into the catch,
                            // which skips every later block and both totals.
                            if (!TextUtils.isEmpty(mJointVentureModel.getHY_TDXXFJ())) {
                                List<HarvestFileModel> jvLandAttachmentModels = gson.fromJson(mJointVentureModel.getHY_TDXXFJ(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter fileAdapter = new HarvestFileAdapter(JointVentureDetailActivity.this, jvLandAttachmentModels);
                                mGvItemOne.setAdapter(fileAdapter);
                                // Input "[]" gives an empty list, which shows the empty view and
                                // hides nothing else. A one-entry array gives one grid cell and
                                // hides the empty view.
                                mEmptyViewOne.setVisibility(CommonUtil.isEmpty(jvLandAttachmentModels) ? View.VISIBLE : View.GONE);
                            }

                            if (!TextUtils.isEmpty(mJointVentureModel.getHY_CGXY())) {
                                List<HarvestFileModel> jvLandAttachmentModels = gson.fromJson(mJointVentureModel.getHY_CGXY(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter fileAdapter = new HarvestFileAdapter(JointVentureDetailActivity.this, jvLandAttachmentModels);
                                mGvItemTwo.setAdapter(fileAdapter);
                                mEmptyViewTwo.setVisibility(CommonUtil.isEmpty(jvLandAttachmentModels) ? View.VISIBLE : View.GONE);
                            }

                            if (!TextUtils.isEmpty(mJointVentureModel.getHY_ZCZXZM())) {
                                List<HarvestFileModel> jvLandAttachmentModels = gson.fromJson(mJointVentureModel.getHY_ZCZXZM(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter fileAdapter = new HarvestFileAdapter(JointVentureDetailActivity.this, jvLandAttachmentModels);
                                mGvItemThree.setAdapter(fileAdapter);
                                mEmptyViewThree.setVisibility(CommonUtil.isEmpty(jvLandAttachmentModels) ? View.VISIBLE : View.GONE);
                            }

                            if (!TextUtils.isEmpty(mJointVentureModel.getHY_ZZZM())) {
                                List<HarvestFileModel> jvLandAttachmentModels = gson.fromJson(mJointVentureModel.getHY_ZZZM(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter fileAdapter = new HarvestFileAdapter(JointVentureDetailActivity.this, jvLandAttachmentModels);
                                mGvItemFour.setAdapter(fileAdapter);
                                mEmptyViewFour.setVisibility(CommonUtil.isEmpty(jvLandAttachmentModels) ? View.VISIBLE : View.GONE);
                            }

                            if (!TextUtils.isEmpty(mJointVentureModel.getHY_CSJH())) {
                                List<HarvestFileModel> jvLandAttachmentModels = gson.fromJson(mJointVentureModel.getHY_CSJH(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter fileAdapter = new HarvestFileAdapter(JointVentureDetailActivity.this, jvLandAttachmentModels);
                                mGvItemFive.setAdapter(fileAdapter);
                                mEmptyViewFive.setVisibility(CommonUtil.isEmpty(jvLandAttachmentModels) ? View.VISIBLE : View.GONE);
                            }

                            if (!TextUtils.isEmpty(mJointVentureModel.getHY_JGCHZXY())) {
                                List<HarvestFileModel> jvLandAttachmentModels = gson.fromJson(mJointVentureModel.getHY_JGCHZXY(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter fileAdapter = new HarvestFileAdapter(JointVentureDetailActivity.this, jvLandAttachmentModels);
                                mGvItemSix.setAdapter(fileAdapter);
                                mEmptyViewSix.setVisibility(CommonUtil.isEmpty(jvLandAttachmentModels) ? View.VISIBLE : View.GONE);
                            }

                            if (!TextUtils.isEmpty(mJointVentureModel.getHY_YSHZXY())) {
                                List<HarvestFileModel> jvLandAttachmentModels = gson.fromJson(mJointVentureModel.getHY_YSHZXY(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter fileAdapter = new HarvestFileAdapter(JointVentureDetailActivity.this, jvLandAttachmentModels);
                                mGvItemSeven.setAdapter(fileAdapter);
                                mEmptyViewSeven.setVisibility(CommonUtil.isEmpty(jvLandAttachmentModels) ? View.VISIBLE : View.GONE);
                            }

                            // This grid sits inside mLayoutOtherOne, and the next one inside
                            // mLayoutOtherTwo, so a successful bind here may still be invisible.
                            if (!TextUtils.isEmpty(mJointVentureModel.getHY_ZJD())) {
                                List<HarvestFileModel> jvLandAttachmentModels = gson.fromJson(mJointVentureModel.getHY_ZJD(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter fileAdapter = new HarvestFileAdapter(JointVentureDetailActivity.this, jvLandAttachmentModels);
                                mGvItemEight.setAdapter(fileAdapter);
                                mEmptyViewEight.setVisibility(CommonUtil.isEmpty(jvLandAttachmentModels) ? View.VISIBLE : View.GONE);
                            }

                            if (!TextUtils.isEmpty(mJointVentureModel.getHY_GSZDJBZ())) {
                                List<HarvestFileModel> jvLandAttachmentModels = gson.fromJson(mJointVentureModel.getHY_GSZDJBZ(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter fileAdapter = new HarvestFileAdapter(JointVentureDetailActivity.this, jvLandAttachmentModels);
                                mGvItemNine.setAdapter(fileAdapter);
                                mEmptyViewNine.setVisibility(CommonUtil.isEmpty(jvLandAttachmentModels) ? View.VISIBLE : View.GONE);
                            }

                            // Both totals sit in mLayoutOtherThree and are reached only if all
                            // nine attachment blocks parsed without throwing.
                            mTvTotalPlannedAmount.setText(CommonUtil.getStringUnit(mJointVentureModel.getHY_JHJEZJ(), "元"));
                            mTvTotalApprovedAmount.setText(CommonUtil.getStringUnit(mJointVentureModel.getHY_SDJEZJ(), "元"));

                        } catch (Exception e) {
                            // Any exception after parsing ends binding at the failing step and
                            // shows a short toast; the fields already set keep their values.
                            ToastUtils.showShortToast(JointVentureDetailActivity.this, "详情数据异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Loads every row of one child table linked to this record, using fixed paging values and a
     * query string built from a template.
     */
    private void loadOtherOne() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_CSJIH");
        requestMap.put("funcCode", "NYYWXT_CSJIH");
        requestMap.put("page", 1);
        requestMap.put("start", 0);
        requestMap.put("limit", -1);
        // The template is read from an asset file on every call. String.format fills its
        // placeholders in order, first with the link column name and then with mTakeoverId.
        String filter = CommonUtil.parseJsonData(JointVentureDetailActivity.this, "agricultural_material.json");
        requestMap.put("j_query", String.format(Locale.getDefault(), filter, "CSJIH_WJ", mTakeoverId));
        ApiService.createUserService()
                .loadData(requestMap)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // The rows field is serialised and parsed again into a typed list, the
                        // same round trip getDetail uses for the record.
                        List<RecoveryPlanModel> recoveryPlanModels = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<RecoveryPlanModel>>() {
                        }.getType());
                        mEmptyViewAddOne.setVisibility(CommonUtil.isEmpty(recoveryPlanModels) ? View.VISIBLE : View.GONE);
                        mRecoveryPlanDetailsAdapter.addAll(recoveryPlanModels, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Same steps as loadOtherOne for a second child table, with its own table code, link column
     * and row model.
     */
    private void loadOtherTwo() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_PT_JGC");
        requestMap.put("funcCode", "NYYWXT_PT_JGC");
        requestMap.put("page", 1);
        requestMap.put("start", 0);
        requestMap.put("limit", -1);
        String filter = CommonUtil.parseJsonData(JointVentureDetailActivity.this, "agricultural_material.json");
        requestMap.put("j_query", String.format(Locale.getDefault(), filter, "JGC_WJ", mTakeoverId));
        ApiService.createUserService()
                .loadData(requestMap)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        List<PurchaseTwoModel> recoveryPlanModels = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<PurchaseTwoModel>>() {
                        }.getType());
                        mEmptyViewAddTwo.setVisibility(CommonUtil.isEmpty(recoveryPlanModels) ? View.VISIBLE : View.GONE);
                        mPurchaseTwoDetailsAdapter.addAll(recoveryPlanModels, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Same steps as loadOtherOne for a third child table; its rows feed the list inside the totals
     * section.
     */
    private void loadOtherThree() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_CG_ZJXQJHB");
        requestMap.put("funcCode", "NYYWXT_CG_ZJXQJHB");
        requestMap.put("page", 1);
        requestMap.put("start", 0);
        requestMap.put("limit", -1);
        String filter = CommonUtil.parseJsonData(JointVentureDetailActivity.this, "agricultural_material.json");
        requestMap.put("j_query", String.format(Locale.getDefault(), filter, "ZJXQJHB_WJ", mTakeoverId));
        ApiService.createUserService()
                .loadData(requestMap)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        List<PurchaseFourModel> recoveryPlanModels = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<PurchaseFourModel>>() {
                        }.getType());
                        mEmptyViewAddFour.setVisibility(CommonUtil.isEmpty(recoveryPlanModels) ? View.VISIBLE : View.GONE);
                        mPurchaseFourDetailsAdapter.addAll(recoveryPlanModels, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Loads the workflow history with requestType 2 through a CommonObserver rather than the
     * DialogObserver used by the other loads. Its only job here is to decide which four sections
     * are visible.
     */
    private void loadProcessHistory() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_HY");
        requestMap.put("pkValue", mTakeoverId);
        requestMap.put("requestType", 2);
        ApiService.createUserService()
                .loadProcessHistory(requestMap)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        try {
                            List<ProcessHistoryModel> processHistoryModels = new Gson().fromJson(gson.toJson(o), new TypeToken<ArrayList<ProcessHistoryModel>>() {
                            }.getType());
                            if (!CommonUtil.isEmpty(processHistoryModels)) {
                                // Entries are keyed by node name. Only the presence of a key is
                                // checked, so when a name appears twice it does not matter which
                                // entry is kept.
                                Map<String, ProcessHistoryModel> map = new HashMap<>();
                                for (ProcessHistoryModel processHistoryModel : processHistoryModels) {
                                    map.put(processHistoryModel.getNodeName(), processHistoryModel);
                                }
                                // Each of the four sections is shown only if its node name appears
                                // in the history. For example, a history containing only the
                                // fourth checked name shows the financial section and hides the
                                // other three.
                                if (map.containsKey("子公司经理审核")) {
                                    mLayoutOtherOne.setVisibility(View.VISIBLE);
                                } else {
                                    mLayoutOtherOne.setVisibility(View.GONE);
                                }

                                if (map.containsKey("大田主管审核")) {
                                    mLayoutOtherTwo.setVisibility(View.VISIBLE);
                                } else {
                                    mLayoutOtherTwo.setVisibility(View.GONE);
                                }

                                if (map.containsKey("大田经理审核")) {
                                    mLayoutOtherThree.setVisibility(View.VISIBLE);
                                } else {
                                    mLayoutOtherThree.setVisibility(View.GONE);
                                }

                                if (map.containsKey("财务审核")) {
                                    mLayoutFinancialAccounting.setVisibility(View.VISIBLE);
                                } else {
                                    mLayoutFinancialAccounting.setVisibility(View.GONE);
                                }
                            } else {
                                // A null or empty history hides all four sections.
                                mLayoutOtherOne.setVisibility(View.GONE);
                                mLayoutOtherTwo.setVisibility(View.GONE);
                                mLayoutOtherThree.setVisibility(View.GONE);
                                mLayoutFinancialAccounting.setVisibility(View.GONE);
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
     * Looks up every view by id. A view whose type differs from the field's declared type fails
     * with a ClassCastException at assignment.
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

        mLayoutOtherThree = findViewById(R.id.layout_other_three);
        mTvTotalPlannedAmount = findViewById(R.id.tv_total_planned_amount);
        mTvTotalApprovedAmount = findViewById(R.id.tv_total_approved_amount);

        mEmptyViewAddFour = findViewById(R.id.empty_view_add_four);
        mRecyclerViewFour = findViewById(R.id.recycler_view_four);

        mLayoutFinancialAccounting = findViewById(R.id.layout_financial_accounting);

        mViewLine = findViewById(R.id.view_line);
        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);

        // Only these two views use the activity's onClick. The grids get item listeners, and the
        // button bar gets its listener from loadWfInfo.
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);

        // All nine attachment grids share the same open-on-tap behaviour.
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
     * Reads the tapped item from the grid's adapter and ignores anything that is not a
     * HarvestFileModel. CommonUtil.isImageFile judges the file name: images open full screen in
     * BigPhotoActivity under the "image" extra, and other files go to FileOpenUtil.openFile with
     * the path and 2.
     */
    private void setGvItemClick(DemoGridView demoGridView) {
        demoGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object object = parent.getItemAtPosition(position);
                if (object instanceof HarvestFileModel) {
                    HarvestFileModel fileModel = (HarvestFileModel) object;
                    if (CommonUtil.isImageFile(fileModel.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", fileModel.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(JointVentureDetailActivity.this, fileModel.getPath(), 2);
                    }
                }
            }
        });
    }

    /**
     * Back closes the screen. The header text opens WorkflowActivity with the workflow key and
     * code of WorkflowNum.workflowNum_27 and this record's id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.txt_right) {
            Bundle bundle = new Bundle();
            bundle.putString("workflow_key", WorkflowNum.workflowNum_27.getKey());
            bundle.putString("history_type", WorkflowNum.workflowNum_27.getCode());
            bundle.putString("history_id", mTakeoverId);
            startActivity(WorkflowActivity.class, bundle);
        }
    }

    /**
     * Called only from the "WAIT" branch of getDetail. Fetches the current task and the buttons
     * the user may press, then sets up the action bar from them.
     */
    private void loadWfInfo() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_HY");
        requestMap.put("pkValue", mTakeoverId);
        ApiService.createUserService()
                .loadWfInfo(requestMap)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(o), AuditInfoModel.class);
                        // When the result is not a success, only a toast is shown. The bar keeps
                        // whatever visibility it already had, because the "WAIT" branch of
                        // getDetail does not set it.
                        if (auditInfoModel.isSuccess()) {
                            List<String> btns = auditInfoModel.getObj().getBtns();
                            // An empty button list hides the bar and detaches the click handler.
                            if (CommonUtil.isEmpty(btns)) {
                                mViewLine.setVisibility(View.GONE);
                                mLayoutButton.setVisibility(View.GONE);
                                mGvButton.setOnItemClickListener(null);
                            } else {
                                mViewLine.setVisibility(View.VISIBLE);
                                mLayoutButton.setVisibility(View.VISIBLE);
                                ButtonAdapter buttonAdapter = new ButtonAdapter(JointVentureDetailActivity.this, btns);
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                // The action listener is attached only after auditInfoModel is
                                // stored with a success result. Every button action that reads the
                                // task id or task names can therefore rely on it being set.
                                mGvButton.setOnItemClickListener(mOnItemClickListener);

                                // For the four listed task names, the bar is hidden again if the
                                // record's pending-approver names equal the logged-in username.
                                // Any other task name keeps the bar visible.
                                switch (auditInfoModel.getObj().getTaskName()) {
                                    case "大田主管审核":
                                    case "大田经理审核":
                                    case "子公司经理审核":
                                    case "财务审核":
                                        // TextUtils.equals treats two nulls as equal, so a missing
                                        // approver name and a missing username also hide the bar.
                                        if (TextUtils.equals(mJointVentureModel.getSY_PREAPPROVUSERNAMES(), LoginUtils.getInstance().getUserInfoModel().getUsername())) {
                                            mViewLine.setVisibility(View.GONE);
                                            mLayoutButton.setVisibility(View.GONE);
                                        }
                                        break;
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(JointVentureDetailActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Maps each button code from the server to an action. A code not listed here does nothing when
     * tapped.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object object = parent.getItemAtPosition(position);
            if (object instanceof String) {
                String item = (String) object;
                switch (item) {
                    case "wfSubmitBtn":
                        getTaskNext();
                        break;
                    case "wfReturnBtn":
                        // Return, withdraw and reject share one dialog method. They differ only in
                        // the submitType sent, the dialog title, and the default comment passed to
                        // setReturnData.
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfCancelBtn":
                        callProcess();
                        break;
                    case "wfBackBtn":
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfRejectBtn":
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfPromptBtn":
                        urge();
                        break;
                }
            }
        }
    };

    /**
     * Asks RequestUtil for the next workflow step, starting from SY_CURRENTTASK with two empty
     * strings. Only the success callback is handled here, and only the target task id and code are
     * passed on.
     */
    private void getTaskNext() {
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_27.getKey(), mJointVentureModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String excluId, String targetTaskId, String defKey, String prevId, String code) {
                loadTaskAssgine(targetTaskId, code);
            }
        });
    }

    /**
     * Opens a dialog pre-filled with the pending approvers' names. On confirm it sends their names
     * and ids, the typed text and the prompt types "DWR,EMAIL"; the callback's first argument is
     * not used.
     */
    private void urge() {
        new UrgeUserDialog(this).builder().setPeopleTxt(mJointVentureModel.getSY_PREAPPROVUSERNAMES()).setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
            @Override
            public void onConfirmClick(String two, String text) {
                Map<String, Object> requestMap = new HashMap<>();
                requestMap.put("pdid", mJointVentureModel.getSY_PDID());
                requestMap.put("piid", mJointVentureModel.getSY_PIID());
                requestMap.put("promptType", "DWR,EMAIL");
                requestMap.put("promptContext", text);
                requestMap.put("userNames", mJointVentureModel.getSY_PREAPPROVUSERNAMES());
                requestMap.put("userIds", mJointVentureModel.getSY_PREAPPROVUSERS());
                doPrompt(requestMap);
            }
        }).show();
    }


    /**
     * On success the toast shows resultModel.obj converted to a string. An unsuccessful result
     * shows nothing here.
     */
    private void doPrompt(Map<String, Object> requestMap) {
        ApiService.createUserService()
                .doPrompt(requestMap)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(JointVentureDetailActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    //取回/驳回/退回，submitType 为提交类型
    private void returnOrRetrieveDialog(String submitType, String two, String textReturn) {

        // The base map is built once, before the dialog shows, and the confirm callback adds to
        // this same map. A repeated confirm therefore overwrites the same keys rather than
        // starting fresh.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", mJointVentureModel.getSY_PDID());
        requestMap.put("piid", mJointVentureModel.getSY_PIID());
        requestMap.put("beanId", mJointVentureModel.getNYYWXT_HY_ID());

        // The dialog is seeded with the current task name from auditInfoModel and the default
        // comment passed in.
        new ReviewProcessDialog(this).builder().setConfig(two).setReturnData(auditInfoModel.getObj().getTaskName(), textReturn).
                setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> requestMap1, String targetId, String text) {
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", text);
                        requestMap.put("submitType", submitType);
                        completeTask(requestMap, 2);
                    }
                }).show();
    }

    /**
     * Builds the submit request from SY_CURRENTTASK, the process ids and the record id, with the
     * next step's id stored under "targerTaskName". The code returned by the previous step decides
     * whether an assignee lookup is needed.
     */
    private void loadTaskAssgine(String targetTaskId, String code) {

        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("taskId", mJointVentureModel.getSY_CURRENTTASK());
        requestMap.put("pdid", mJointVentureModel.getSY_PDID());
        requestMap.put("piid", mJointVentureModel.getSY_PIID());
        requestMap.put("beanId", mJointVentureModel.getNYYWXT_HY_ID());
        requestMap.put("targerTaskName", targetTaskId);

        // A code of "end" skips the lookup and opens the dialog with no candidate list. A null
        // code fails this check and goes to the lookup.
        if ("end".equals(code)) {
            reviewProcessDialog(null, requestMap);
        } else {
            ApiService.createUserService()
                    .loadTaskAssgine(requestMap)
                    .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object o) {
                            Gson gson = new Gson();
                            try {
                                List<ReviewProcessModel> processModelList = gson.fromJson(gson.toJson(o), new TypeToken<ArrayList<ReviewProcessModel>>() {
                                }.getType());
                                reviewProcessDialog(processModelList, requestMap);
                            } catch (Exception e) {
                                // A response that cannot be read as a list of review models is
                                // read as a ResultModel instead, and its message is shown.
                                ResultModel resultModel = new Gson().fromJson(gson.toJson(o), ResultModel.class);
                                ToastUtils.showShortToast(JointVentureDetailActivity.this, resultModel.message);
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
     * Only the first candidate in the list is passed to the dialog; a null or empty list passes
     * null along with the fixed end label.
     */
    private void reviewProcessDialog(List<ReviewProcessModel> processModelList, Map<String, Object> requestMap) {
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(processModelList)) {
            reviewProcessModel = processModelList.get(0);
        }
        new ReviewProcessDialog(this).builder().setConfig("审核").setReviewProcessData(reviewProcessModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> requestMap1, String targetId, String text) {
                        // Order of puts: taskId replaces the SY_CURRENTTASK value stored by
                        // loadTaskAssgine. The dialog's own map is merged next and overrides any
                        // key it shares. submitType is put last, so it is always "to_submit".
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", text);
                        requestMap.putAll(requestMap1);
                        requestMap.put("submitType", "to_submit");//提交
                        completeTask(requestMap, 1);
                    }
                }).show();
    }

    /**
     * Sends the built request. type 1 shows the submit success text and any other value shows the
     * generic success text.
     */
    private void completeTask(Map<String, Object> requestMap, int type) {
        ApiService.createUserService()
                .completeTask(requestMap)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // The server message is shown on every response, so a success shows two
                        // toasts, one after the other.
                        ToastUtils.showShortToast(JointVentureDetailActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(JointVentureDetailActivity.this, type == 1 ? "审核成功" : "操作成功");
                            // Two events are posted so other screens can refresh. getDetail then
                            // reloads the record, and the status branch redraws the button bar for
                            // the new state.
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
     * Cancels the process with a fixed comment and no confirmation step. On success it posts the
     * same two events as completeTask, then closes the screen instead of reloading.
     */
    private void callProcess() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("pdid", mJointVentureModel.getSY_PDID());
        requestMap.put("piid", mJointVentureModel.getSY_PIID());
        requestMap.put("beanId", mJointVentureModel.getNYYWXT_HY_ID());
        requestMap.put("submitComments", "我要撤销流程");
        ApiService.createUserService()
                .callProcess(requestMap)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        ToastUtils.showShortToast(JointVentureDetailActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(JointVentureDetailActivity.this, "撤销成功");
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
