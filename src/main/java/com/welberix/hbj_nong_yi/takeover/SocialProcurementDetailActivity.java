/*
 * Shows one procurement record, fetched by the id passed in the intent extras, and runs its
 * approval workflow actions. onInit binds the views and the three list adapters, then getDetail
 * loads the record. Its handler sets up the button bar from SY_AUDFLAG, starts the process-history
 * and three child-list requests, fills the attachment grids from JSON strings and shows the
 * totals. Buttons from loadWfInfo go through mOnItemClickListener to the urge, cancel,
 * return/reject/withdraw or submit flows. Submit runs getTaskNext, loadTaskAssgine,
 * reviewProcessDialog and completeTask in that order. The action methods read
 * mSocialProcurementModel and auditInfoModel, so they rely on getDetail and loadWfInfo having
 * finished.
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
import com.welberix.hbj_nong_yi.adapter.PurchaseOneDetailsAdapter;
import com.welberix.hbj_nong_yi.adapter.PurchaseTwoDetailsAdapter;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.ProcessHistoryModel;
import com.welberix.hbj_nong_yi.bean.PurchaseFourModel;
import com.welberix.hbj_nong_yi.bean.PurchaseOneModel;
import com.welberix.hbj_nong_yi.bean.PurchaseTwoModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.SocialProcurementModel;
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
 * 社会收购详情--详情
 */
public class SocialProcurementDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * View references. initView looks each one up; onInit calls initView before any other code
     * touches them.
     */
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private TextView mTvNum;
    private LinearLayout mEmptyViewAddOne;
    private RecyclerView mRecyclerViewOne;
    private LinearLayout mEmptyViewOne;
    private DemoGridView mGvItemOne;
    private LinearLayout mEmptyViewTwo;
    private DemoGridView mGvItemTwo;
    private LinearLayout mLayoutOtherOne;
    private LinearLayout mEmptyViewAddTwo;
    private RecyclerView mRecyclerViewTwo;
    private LinearLayout mEmptyViewThree;
    private DemoGridView mGvItemThree;
    private LinearLayout mEmptyViewFive;
    private DemoGridView mGvItemFive;
    private LinearLayout mEmptyViewAddFour;
    private RecyclerView mRecyclerViewFour;
    private LinearLayout mLayoutFinancialAccounting;
    private View mViewLine;
    private DemoGridView mGvButton;
    private LinearLayout mLayoutButton;
    private TextView mTvTotalPlannedAmount;
    private TextView mTvTotalApprovedAmount;
    private LinearLayout mEmptyViewFour;
    private DemoGridView mGvItemFour;
    private LinearLayout mLayoutOtherTwo;


    /**
     * Primary key of the record, read from the "takeover_id" extra. It stays null when the intent
     * has no extras or no such key. Every request then carries that null, either as pkValue or
     * formatted into the list queries as the text "null".
     */
    private String mTakeoverId;
    /**
     * Created in onInit before getDetail runs, because the loadOther* handlers that getDetail
     * starts feed them directly.
     */
    private PurchaseOneDetailsAdapter mPurchaseOneDetailsAdapter;
    private PurchaseTwoDetailsAdapter mPurchaseTwoDetailsAdapter;
    private PurchaseFourDetailsAdapter mPurchaseFourDetailsAdapter;

    /**
     * Layout whose ids initView looks up; each R.id used there must exist in it.
     */
    @Override
    protected int getContentLayout() {
        return R.layout.activity_social_procurement_detail;
    }

    @Override
    protected void onInit() {
        // Must come first: the setText calls just below dereference views that initView assigns.
        initView();
        mTvHeading.setText("社会收购");
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("流程");

        // The id has to be read before getDetail, which puts it into every request it starts.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mTakeoverId = bundle.getString("takeover_id");
        }

        // Each RecyclerView needs a layout manager before it can show its adapter's rows.
        mRecyclerViewOne.setLayoutManager(new LinearLayoutManager(this));
        mPurchaseOneDetailsAdapter = new PurchaseOneDetailsAdapter(this);
        mRecyclerViewOne.setAdapter(mPurchaseOneDetailsAdapter);

        mRecyclerViewTwo.setLayoutManager(new LinearLayoutManager(this));
        mPurchaseTwoDetailsAdapter = new PurchaseTwoDetailsAdapter(this);
        mRecyclerViewTwo.setAdapter(mPurchaseTwoDetailsAdapter);

        mRecyclerViewFour.setLayoutManager(new LinearLayoutManager(this));
        mPurchaseFourDetailsAdapter = new PurchaseFourDetailsAdapter(this);
        mRecyclerViewFour.setAdapter(mPurchaseFourDetailsAdapter);

        // Starts the chain of loads. completeTask calls it again after a successful action to
        // refresh the whole screen.
        getDetail();
    }

    /**
     * Loads the main record by table code and primary key. On success it replaces
     * mSocialProcurementModel, which every later action reads. It also runs again after
     * completeTask, so each step in the handler has to tolerate a second pass over views that were
     * already filled.
     */
    private void getDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("tableCode", "NYYWXT_SHCG");
        params.put("pkValue", mTakeoverId);
        ApiService
                .createUserService()
                .getInfoById(params)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        // The service returns an untyped Object, so it is written back to JSON and
                        // read again as the typed model.
                        Gson gson = new Gson();
                        String json = gson.toJson(result);
                        mSocialProcurementModel = gson.fromJson(json, SocialProcurementModel.class);

                        // An exception in any step of this block skips every step after it, with
                        // a notice. The process history and the three list requests start before
                        // the attachment fields are parsed, so a malformed attachment string does
                        // not stop them.
                        try {
                            // For WAIT, the bar's visibility and buttons come later, from the
                            // asynchronous loadWfInfo reply.
                            if ("WAIT".equals(mSocialProcurementModel.getSY_AUDFLAG())) {
                                loadWfInfo();/*等待处理*/
                            } else if ("ENDED".equals(mSocialProcurementModel.getSY_AUDFLAG())) {/*已结束*/
                                // A finished record gets a single fixed button. No click listener
                                // is set here, and the label matches none of the cases in
                                // mOnItemClickListener, so tapping it starts no action.
                                mViewLine.setVisibility(View.VISIBLE);
                                mLayoutButton.setVisibility(View.VISIBLE);
                                List<String> buttonList = new ArrayList<>();
                                buttonList.add("审批结束");
                                ButtonAdapter adapter = new ButtonAdapter(SocialProcurementDetailActivity.this, buttonList);
                                // One column per adapter item keeps all the buttons on one row;
                                // for example, three buttons give three columns.
                                mGvButton.setNumColumns(adapter.getCount());
                                mGvButton.setAdapter(adapter);
                            } else {
                                // Any other flag, including null, hides the bar and its divider.
                                mViewLine.setVisibility(View.GONE);
                                mLayoutButton.setVisibility(View.GONE);
                            }

                            // The process history decides whether the three stage sections are
                            // shown.
                            loadProcessHistory();

                            mTvNum.setText(mSocialProcurementModel.getSHCG_BH());

                            // All three child lists use the same query template and differ in the
                            // field name they format into it.
                            loadOtherOne();
                            loadOtherTwo();
                            loadOtherFour();


                            // Each attachment field is a JSON array string read as
                            // HarvestFileModel entries. When the string is null or empty, the grid
                            // and its empty view keep whatever state they already had.
                            if (!TextUtils.isEmpty(mSocialProcurementModel.getSHCG_ZJD())) {
                                List<HarvestFileModel> list = gson.fromJson(mSocialProcurementModel.getSHCG_ZJD(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter mFileZjdAdapter = new HarvestFileAdapter(SocialProcurementDetailActivity.this, list);
                                mGvItemOne.setAdapter(mFileZjdAdapter);
                                mEmptyViewOne.setVisibility(CommonUtil.isEmpty(list) ? View.VISIBLE : View.GONE);
                            }
                            if (!TextUtils.isEmpty(mSocialProcurementModel.getSHCG_CGXYJG())) {
                                List<HarvestFileModel> list = gson.fromJson(mSocialProcurementModel.getSHCG_CGXYJG(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter mFileZjdAdapter = new HarvestFileAdapter(SocialProcurementDetailActivity.this, list);
                                mGvItemTwo.setAdapter(mFileZjdAdapter);
                                mEmptyViewTwo.setVisibility(CommonUtil.isEmpty(list) ? View.VISIBLE : View.GONE);
                            }
                            if (!TextUtils.isEmpty(mSocialProcurementModel.getSHCG_GCHZXY())) {
                                List<HarvestFileModel> list = gson.fromJson(mSocialProcurementModel.getSHCG_GCHZXY(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter mFileZjdAdapter = new HarvestFileAdapter(SocialProcurementDetailActivity.this, list);
                                mGvItemThree.setAdapter(mFileZjdAdapter);
                                mEmptyViewThree.setVisibility(CommonUtil.isEmpty(list) ? View.VISIBLE : View.GONE);
                            }
                            if (!TextUtils.isEmpty(mSocialProcurementModel.getSHCG_YSHZXY())) {
                                List<HarvestFileModel> list = gson.fromJson(mSocialProcurementModel.getSHCG_YSHZXY(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter mFileZjdAdapter = new HarvestFileAdapter(SocialProcurementDetailActivity.this, list);
                                mGvItemFive.setAdapter(mFileZjdAdapter);
                                mEmptyViewFive.setVisibility(CommonUtil.isEmpty(list) ? View.VISIBLE : View.GONE);
                            }
                            // The fifth attachment field fills grid four, and the fourth field
                            // (YSHZXY, above) fills grid five, so the grid numbers do not follow
                            // the field order.
                            if (!TextUtils.isEmpty(mSocialProcurementModel.getSHCG_GSZDJBZ())) {
                                List<HarvestFileModel> list = gson.fromJson(mSocialProcurementModel.getSHCG_GSZDJBZ(), new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType());
                                HarvestFileAdapter mFileZjdAdapter = new HarvestFileAdapter(SocialProcurementDetailActivity.this, list);
                                mGvItemFour.setAdapter(mFileZjdAdapter);
                                mEmptyViewFour.setVisibility(CommonUtil.isEmpty(list) ? View.VISIBLE : View.GONE);
                            }

                            // Both totals are formatted by CommonUtil with the unit 元.
                            mTvTotalPlannedAmount.setText(CommonUtil.getStringUnit(mSocialProcurementModel.getSHCG_JHZJE(), "元"));
                            mTvTotalApprovedAmount.setText(CommonUtil.getStringUnit(mSocialProcurementModel.getSHCG_SDZJE(), "元"));

                        } catch (Exception e) {
                            ToastUtils.showShortToast(SocialProcurementDetailActivity.this, "详情数据异常");
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error handling is left to DialogObserver; nothing here changes the views
                        // on failure.
                        super.onError(e);
                    }
                });
    }

    /**
     * Set only by loadWfInfo. The return/withdraw and submit dialogs read its task id and names
     * when the user confirms.
     */
    private AuditInfoModel auditInfoModel;
    /**
     * Replaced on each getDetail reply. Urge, cancel, return and submit take pdid, piid, bean id
     * and the current task from it.
     */
    private SocialProcurementModel mSocialProcurementModel;

    /**
     * Loads the first child list, whose rows are linked to this record through the field YLXX_WJ.
     * The reply's rows go to mPurchaseOneDetailsAdapter, and the empty view is toggled to match.
     */
    private void loadOtherOne() {
        Map<String, Object> params = new HashMap<>();
        params.put("tableCode", "NYYWXT_YLXX");
        params.put("funcCode", "NYYWXT_YLXX");
        params.put("page", 1);
        params.put("start", 0);
        params.put("limit", -1);
        // String.format fills the template's specifiers with the field name first and the record
        // id second. A template with more than two specifiers would make format throw.
        String string = CommonUtil.parseJsonData(this, "agricultural_material.json");
        String data = String.format(Locale.getDefault(), string, "YLXX_WJ", mTakeoverId);
        params.put("j_query", data);
        ApiService
                .createUserService()
                .loadData(params)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        String json = gson.toJson(result);
                        // Two round trips: the whole reply becomes a ResultModel, then only its
                        // rows are serialized again and read as the typed list.
                        ResultModel resultModel = gson.fromJson(json, ResultModel.class);
                        Gson mGson = new Gson();
                        String jsonElements = mGson.toJson(resultModel.rows);
                        List<PurchaseOneModel> list = mGson.fromJson(jsonElements, new TypeToken<ArrayList<PurchaseOneModel>>() {
                        }.getType());

                        // The empty view shows when no rows came back. The adapter is still handed
                        // the list in that case.
                        mEmptyViewAddOne.setVisibility(CommonUtil.isEmpty(list) ? View.VISIBLE : View.GONE);
                        mPurchaseOneDetailsAdapter.addAll(list, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Same steps as loadOtherOne, for table NYYWXT_PT_JGC linked through JGC_WJ. The rows are
     * PurchaseTwoModel and feed the second list and its empty view.
     */
    private void loadOtherTwo() {
        Map<String, Object> params = new HashMap<>();
        params.put("tableCode", "NYYWXT_PT_JGC");
        params.put("funcCode", "NYYWXT_PT_JGC");
        params.put("page", 1);
        params.put("start", 0);
        params.put("limit", -1);
        String string = CommonUtil.parseJsonData(this, "agricultural_material.json");
        String data = String.format(Locale.getDefault(), string, "JGC_WJ", mTakeoverId);
        params.put("j_query", data);
        ApiService
                .createUserService()
                .loadData(params)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        String json = gson.toJson(result);
                        ResultModel resultModel = gson.fromJson(json, ResultModel.class);
                        Gson mGson = new Gson();
                        String jsonElements = mGson.toJson(resultModel.rows);
                        List<PurchaseTwoModel> list = mGson.fromJson(jsonElements, new TypeToken<ArrayList<PurchaseTwoModel>>() {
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
     * Same steps as loadOtherOne, for table NYYWXT_CG_ZJXQJHB linked through ZJXQJHB_WJ. The rows
     * are PurchaseFourModel and feed the fourth list and its empty view.
     */
    private void loadOtherFour() {
        Map<String, Object> params = new HashMap<>();
        params.put("tableCode", "NYYWXT_CG_ZJXQJHB");
        params.put("funcCode", "NYYWXT_CG_ZJXQJHB");
        params.put("page", 1);
        params.put("start", 0);
        params.put("limit", -1);
        String string = CommonUtil.parseJsonData(this, "agricultural_material.json");
        String data = String.format(Locale.getDefault(), string, "ZJXQJHB_WJ", mTakeoverId);
        params.put("j_query", data);
        ApiService
                .createUserService()
                .loadData(params)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        String json = gson.toJson(result);
                        ResultModel resultModel = gson.fromJson(json, ResultModel.class);
                        Gson mGson = new Gson();
                        String jsonElements = mGson.toJson(resultModel.rows);
                        List<PurchaseFourModel> list = mGson.fromJson(jsonElements, new TypeToken<ArrayList<PurchaseFourModel>>() {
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
     * Reads the record's approval history and shows each stage section only if that stage appears
     * in the history. It uses CommonObserver instead of DialogObserver, unlike the other requests
     * here.
     */
    private void loadProcessHistory() {
        Map<String, Object> params = new HashMap<>();
        params.put("tableCode", "NYYWXT_SHCG");
        params.put("pkValue", mTakeoverId);
        params.put("requestType", 2);
        ApiService
                .createUserService()
                .loadProcessHistory(params)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        try {
                            Gson mGson = new Gson();
                            String jsonElements = mGson.toJson(result);
                            List<ProcessHistoryModel> list = mGson.fromJson(jsonElements, new TypeToken<ArrayList<ProcessHistoryModel>>() {
                            }.getType());

                            if (!CommonUtil.isEmpty(list)) {
                                // The history is keyed by node name. A name that repeats keeps its
                                // last entry, which does not matter because only the presence of a
                                // key is checked.
                                Map<String, ProcessHistoryModel> map = new HashMap<>();
                                for (ProcessHistoryModel model : list) {
                                    map.put(model.getNodeName(), model);
                                }

                                // Three node names control three sections. For example, a history
                                // with only the node 财务审核 shows the finance section and hides the
                                // other two.
                                if (map.containsKey("子公司经理审核")) {
                                    mLayoutOtherOne.setVisibility(View.VISIBLE);
                                } else {
                                    mLayoutOtherOne.setVisibility(View.GONE);
                                }

                                if (map.containsKey("大田经理审核")) {
                                    mLayoutOtherTwo.setVisibility(View.VISIBLE);
                                } else {
                                    mLayoutOtherTwo.setVisibility(View.GONE);
                                }

                                if (map.containsKey("财务审核")) {
                                    mLayoutFinancialAccounting.setVisibility(View.VISIBLE);
                                } else {
                                    mLayoutFinancialAccounting.setVisibility(View.GONE);
                                }
                            } else {
                                // An empty or missing history hides all three sections.
                                mLayoutOtherOne.setVisibility(View.GONE);
                                mLayoutOtherTwo.setVisibility(View.GONE);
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
     * Looks up every view field, then attaches the header click handler and the attachment-grid
     * click handlers. The ids must match activity_social_procurement_detail.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mTvNum = findViewById(R.id.tv_num);
        mEmptyViewAddOne = findViewById(R.id.empty_view_add_one);
        mRecyclerViewOne = findViewById(R.id.recycler_view_one);
        mEmptyViewOne = findViewById(R.id.empty_view_one);
        mGvItemOne = findViewById(R.id.gv_item_one);
        mEmptyViewTwo = findViewById(R.id.empty_view_two);
        mGvItemTwo = findViewById(R.id.gv_item_two);
        mLayoutOtherOne = findViewById(R.id.layout_other_one);
        mEmptyViewAddTwo = findViewById(R.id.empty_view_add_two);
        mRecyclerViewTwo = findViewById(R.id.recycler_view_two);
        mEmptyViewThree = findViewById(R.id.empty_view_three);
        mGvItemThree = findViewById(R.id.gv_item_three);
        mEmptyViewFive = findViewById(R.id.empty_view_five);
        mGvItemFive = findViewById(R.id.gv_item_five);
        mEmptyViewAddFour = findViewById(R.id.empty_view_add_four);
        mRecyclerViewFour = findViewById(R.id.recycler_view_four);
        mLayoutFinancialAccounting = findViewById(R.id.layout_financial_accounting);
        mViewLine = findViewById(R.id.view_line);
        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);
        mTvTotalPlannedAmount = findViewById(R.id.tv_total_planned_amount);
        mTvTotalApprovedAmount = findViewById(R.id.tv_total_approved_amount);
        mEmptyViewFour = findViewById(R.id.empty_view_four);
        mGvItemFour = findViewById(R.id.gv_item_four);
        mLayoutOtherTwo = findViewById(R.id.layout_other_two);

        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);

        // All five attachment grids share one handler, so each opens files the same way.
        setGvItemClick(mGvItemOne);
        setGvItemClick(mGvItemTwo);
        setGvItemClick(mGvItemThree);
        setGvItemClick(mGvItemFour);
        setGvItemClick(mGvItemFive);
    }

    /**
     * Opens a tapped attachment. If its name is an image file, it opens in BigPhotoActivity under
     * the extra "image". Otherwise FileOpenUtil opens the path. Items that are not
     * HarvestFileModel are ignored.
     */
    private void setGvItemClick(DemoGridView gvItem) {
        gvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Object obj = adapterView.getItemAtPosition(position);
                if (obj instanceof HarvestFileModel) {
                    HarvestFileModel model = (HarvestFileModel) obj;
                    if (CommonUtil.isImageFile(model.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", model.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(SocialProcurementDetailActivity.this, model.getPath(), 2);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.txt_right) {
            Bundle bundle = new Bundle();
            bundle.putString("workflow_key", WorkflowNum.workflowNum_23.getKey());
            bundle.putString("history_type", WorkflowNum.workflowNum_23.getCode());
            bundle.putString("history_id", mTakeoverId);
            startActivity(WorkflowActivity.class, bundle);
        }
    }

    /**
     * Fetches the workflow state for a WAIT record and sets auditInfoModel. On success it shows
     * the server's buttons and attaches mOnItemClickListener to them, which is the only place that
     * listener is attached. A reply that is not successful only shows a toast.
     */
    private void loadWfInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("tableCode", "NYYWXT_SHCG");
        params.put("pkValue", mTakeoverId);
        ApiService
                .createUserService()
                .loadWfInfo(params)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        String json = gson.toJson(result);
                        auditInfoModel = gson.fromJson(json, AuditInfoModel.class);
                        if (auditInfoModel.isSuccess()) {
                            List<String> btns = auditInfoModel.getObj().getBtns();
                            // When the server returns no buttons, the bar is hidden, so buttons
                            // from an earlier step do not stay visible.
                            if (!CommonUtil.isEmpty(btns)) {
                                mViewLine.setVisibility(View.VISIBLE);
                                mLayoutButton.setVisibility(View.VISIBLE);
                                ButtonAdapter adapter = new ButtonAdapter(SocialProcurementDetailActivity.this, btns);
                                mGvButton.setNumColumns(adapter.getCount());
                                mGvButton.setAdapter(adapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);

                                // For these three review stages, the bar is hidden when the
                                // record's pending approver names equal the logged-in username
                                // exactly. Any value that is not exactly that username leaves the
                                // bar shown.
                                switch (auditInfoModel.getObj().getTaskName()) {
                                    case "子公司经理审核":
                                    case "大田经理审核":
                                    case "财务审核":
                                        if (TextUtils.equals(mSocialProcurementModel.getSY_PREAPPROVUSERNAMES(), LoginUtils.getInstance().getUserInfoModel().getUsername())) {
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
                            ToastUtils.showShortToast(SocialProcurementDetailActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Maps each button key the server sends to its action. Keys that match no case do nothing.
     * Withdraw uses 同意 as its hint, while reject and return use 不同意, and each passes its own
     * submitType.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            Object itemAtPosition = adapterView.getItemAtPosition(position);
            if (itemAtPosition instanceof String) {
                switch (((String) itemAtPosition)) {
                    case "wfPromptBtn":
                        urge();
                        break;
                    case "wfCancelBtn":
                        callProcess();/*撤销流程*/
                        break;
                    case "wfBackBtn":
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");/*取回*/
                        break;
                    case "wfRejectBtn":
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");/*驳回*/
                        break;
                    case "wfReturnBtn":

                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");/*退回*/
                        break;
                    case "wfSubmitBtn":
                        getTaskNext();
                        break;
                }
            }
        }
    };

    /**
     * --- 催办 ---
     */

    private void urge() {
        // Shows the record's pending approvers in a dialog. On confirm it sends a reminder over
        // DWR and EMAIL, with the text from the dialog, to the user names and ids stored on the
        // record.
        UrgeUserDialog builder = new UrgeUserDialog(this).builder();
        builder.setPeopleTxt(mSocialProcurementModel.getSY_PREAPPROVUSERNAMES()).setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
            @Override
            public void onConfirmClick(String users, String businessNum) {
                Map<String, Object> params = new HashMap<>();
                params.put("pdid", mSocialProcurementModel.getSY_PDID());
                params.put("piid", mSocialProcurementModel.getSY_PIID());
                params.put("promptType", "DWR" + "," + "EMAIL");
                params.put("promptContext", businessNum);
                params.put("userNames", mSocialProcurementModel.getSY_PREAPPROVUSERNAMES());/*name*/
                params.put("userIds", mSocialProcurementModel.getSY_PREAPPROVUSERS());/*id*/
                doPrompt(params);
            }
        }).show();
    }

    /**
     * Sends the reminder. On success the reply's obj is shown as text. An unsuccessful reply shows
     * nothing here.
     */
    private void doPrompt(Map<String, Object> params) {
        ApiService
                .createUserService()
                .doPrompt(params)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        String json = gson.toJson(result);
                        ResultModel resultModel = gson.fromJson(json, ResultModel.class);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(SocialProcurementDetailActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * --- 退回/取回 ---
     */

    private void returnOrRetrieveDialog(String type, String first, String hint) {
        Map<String, Object> choiceJobParam = new HashMap<>();
        choiceJobParam.put("targerTaskName", "");
        choiceJobParam.put("pdid", mSocialProcurementModel.getSY_PDID());
        choiceJobParam.put("piid", mSocialProcurementModel.getSY_PIID());
        choiceJobParam.put("beanId", mSocialProcurementModel.getNYYWXT_SHCG_ID());

        new ReviewProcessDialog(this).builder().setConfig(first).setReturnData(auditInfoModel.getObj().getTaskName(), hint)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> doTaskAssigneeParam, String nodeTaskName, String msg) {
                        choiceJobParam.put("taskId", auditInfoModel.getObj().getTaskId());
                        choiceJobParam.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        choiceJobParam.put("submitComments", msg);
                        choiceJobParam.put("submitType", type);
                        // Type 2 makes completeTask show 操作成功 instead of 审核成功 on success.
                        completeTask(choiceJobParam, 2);/*退回/取回*/
                    }
                }).show();
    }

    /**
     * --- 通过 ---
     */

    private void getTaskNext() {
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_23.getKey(), mSocialProcurementModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String params, String pdId, String piId, String taskDefKey, String taskName) {
                loadTaskAssgine(pdId, taskName);
            }
        });
    }

    /**
     * Builds the submit parameters from the record, with targetTaskName stored as targerTaskName.
     * When taskName is "end" there are no candidates to fetch, so the dialog opens at once with a
     * null list. Otherwise the candidate list is requested first.
     */
    private void loadTaskAssgine(String targetTaskName, String taskName) {
        Map<String, Object> doTaskAssigneParams = new HashMap<>();
        doTaskAssigneParams.put("taskId", mSocialProcurementModel.getSY_CURRENTTASK());
        doTaskAssigneParams.put("pdid", mSocialProcurementModel.getSY_PDID());
        doTaskAssigneParams.put("piid", mSocialProcurementModel.getSY_PIID());
        doTaskAssigneParams.put("beanId", mSocialProcurementModel.getNYYWXT_SHCG_ID());
        doTaskAssigneParams.put("targerTaskName", targetTaskName);
        if ("end".equals(taskName)) {/*结束*/
            reviewProcessDialog(null, doTaskAssigneParams);
            return;
        }
        ApiService
                .createUserService()
                .loadTaskAssgine(doTaskAssigneParams)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        String json = gson.toJson(result);
                        // A reply that cannot be read as a list of candidates is read as a
                        // ResultModel instead, and its message is shown.
                        try {
                            List<ReviewProcessModel> list = gson.fromJson(json, new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());
                            reviewProcessDialog(list, doTaskAssigneParams);
                        } catch (Exception e) {
                            ResultModel resultModel = new Gson().fromJson(json, ResultModel.class);
                            ToastUtils.showShortToast(SocialProcurementDetailActivity.this, resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Passes only the first candidate to the dialog. With a null or empty list, for example on the
     * "end" path, the dialog gets null.
     */
    private void reviewProcessDialog(List<ReviewProcessModel> list, Map<String, Object> doTaskAssigneParams) {
        ReviewProcessModel model = null;
        if (!CommonUtil.isEmpty(list)) {
            model = list.get(0);
        }
        new ReviewProcessDialog(this).builder().setConfig("审核").setReviewProcessData(model, "结束").setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> doTaskAssigneParam, String nodeTaskName, String msg) {
                // This taskId, from auditInfoModel, replaces the SY_CURRENTTASK value set in
                // loadTaskAssgine.
                doTaskAssigneParams.put("taskId", auditInfoModel.getObj().getTaskId());
                doTaskAssigneParams.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                doTaskAssigneParams.put("submitComments", msg);
                // putAll runs after the fixed keys, so the dialog's values win for any key they
                // share. submitType is set last so it is always to_submit.
                doTaskAssigneParams.putAll(doTaskAssigneParam);
                doTaskAssigneParams.put("submitType", "to_submit");
                completeTask(doTaskAssigneParams, 1);
            }
        }).show();
    }

    /**
     * Submits a workflow decision. The server message is always shown. On success a second toast
     * chosen by type is shown, "approval" and "create_takeover" events are posted for other
     * screens, and getDetail reloads the record. When the record is still WAIT, that reload also
     * runs loadWfInfo again and refreshes the buttons.
     */
    private void completeTask(Map<String, Object> doTaskAssigneeParam, int type) {
        ApiService
                .createUserService()
                .completeTask(doTaskAssigneeParam)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        String json = gson.toJson(result);
                        ResultModel resultModel = gson.fromJson(json, ResultModel.class);
                        ToastUtils.showShortToast(SocialProcurementDetailActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(SocialProcurementDetailActivity.this, type == 1 ? "审核成功" : "操作成功");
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
     * --- 撤销流程 ---
     */

    private void callProcess() {
        Map<String, Object> params = new HashMap<>();
        params.put("pdid", mSocialProcurementModel.getSY_PDID());
        params.put("piid", mSocialProcurementModel.getSY_PIID());
        params.put("beanId", mSocialProcurementModel.getNYYWXT_SHCG_ID());
        params.put("submitComments", "我要撤销流程");
        ApiService
                .createUserService()
                .callProcess(params)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        String json = gson.toJson(result);
                        ResultModel resultModel = gson.fromJson(json, ResultModel.class);
                        ToastUtils.showShortToast(SocialProcurementDetailActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(SocialProcurementDetailActivity.this, "撤销成功");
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
