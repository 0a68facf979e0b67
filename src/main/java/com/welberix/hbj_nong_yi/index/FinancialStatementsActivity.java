/*
 * Builds a financial report screen from six kinds of records whose audit has ended: package
 * orders, land transfer payments, field acquisitions, payment information, payment applications
 * and expense reimbursements. loadData sends six requests at once, each with its own function
 * code, to the same generic endpoint, sharing one list of query conditions built from the current
 * filters. Each reply, or each failure, goes to mergeData. mergeData turns the rows into
 * FinancialMergeModel items tagged with a type from 1 to 6 and, when no filter is active, adds
 * their amounts into one FinancialStatementsModel header. When the type tags seen so far sum to
 * 21, the header and then all rows are put into the list. The filter popup stores a time range,
 * company and payment content and reloads, and getUserTree fills the company-to-users map that the
 * company filter turns into creator ids.
 */
package com.welberix.hbj_nong_yi.index;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applikeysolutions.cosmocalendar.model.Day;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.base.BaseLoadActivity;
import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.RecyclerConfig;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.AcquisitionPaymentModel;
import com.welberix.hbj_nong_yi.bean.FieldAcquisitionModel;
import com.welberix.hbj_nong_yi.bean.FinancialMergeModel;
import com.welberix.hbj_nong_yi.bean.FinancialStatementsModel;
import com.welberix.hbj_nong_yi.bean.LandTransferPaymentModel;
import com.welberix.hbj_nong_yi.bean.PackageOrderModel;
import com.welberix.hbj_nong_yi.bean.PayApplicationModel;
import com.welberix.hbj_nong_yi.bean.ReimbursementModel;
import com.welberix.hbj_nong_yi.bean.SalesModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.land.LandTransferPaymentDetailActivity;
import com.welberix.hbj_nong_yi.land.PackageOrderDetailActivity;
import com.welberix.hbj_nong_yi.login.LoginActivity;
import com.welberix.hbj_nong_yi.main.ReimbursementDetailActivity;
import com.welberix.hbj_nong_yi.plant.PayApplicationDetailActivity;
import com.welberix.hbj_nong_yi.storehouse.AcquisitionPaymentDetailActivity;
import com.welberix.hbj_nong_yi.storehouse.FieldAcquisitionDetailActivity;
import com.welberix.hbj_nong_yi.widget.CustomerFilterPopup2;
import com.welberix.hbj_nong_yi.widget.OnCustomerFilterListener;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * mAdapter, mRecyclerView, mRefreshLayout and mEmptyView are assigned in this class but declared
 * in BaseLoadActivity, which also supplies the refresh, empty-view and item-click plumbing used
 * here.
 */
public class FinancialStatementsActivity extends BaseLoadActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    /**
     * Token taken from the intent extras; loadData and getUserTree do nothing while it is empty.
     */
    private String mToken;

    /**
     * Company choices for the filter popup, one entry per preset company name with only its text
     * set.
     */
    private List<WordbookModel> companyList;
    /**
     * Payment content choices for the filter popup; their texts double as keys into mAllData, so
     * they must match the type names set in mergeData.
     */
    private List<WordbookModel> mPaymentContentList;
    /**
     * Preset company name to that company's users, filled by getUserTree; loadData turns the
     * selected company's users into a creator-id condition.
     */
    private Map<String, List<WordbookModel>> mSalesMap;
    /**
     * Display type name to the rows of that category from the current load; cleared at the start
     * of each loadData.
     */
    private Map<String,List<Object>> mAllData = new HashMap<>();
    /**
     * Header row holding one total per category as decimal strings; always placed at adapter
     * position 0 once all six replies are in.
     */
    private FinancialStatementsModel mFinancialStatementsModel = new FinancialStatementsModel();
    /**
     * Running sum of the type numbers passed to mergeData since the last loadData; 1+2+3+4+5+6 =
     * 21 marks that every category has answered.
     */
    private int mAllNum = 0;

    /**
     * Filter state kept between popup openings so the popup reopens with the previous choices.
     */
    private String mNewTimeSelect;
    private String mStartTime;
    private String mEndTime;
    private String mCompany;
    private String mPaymentContent;
    private List<Day> mSelectedDays;
    private BasePopupView basePopupView;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_financial_statements;
    }

    /**
     * Pull-to-refresh reruns the full load with whatever filters are currently stored.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    protected void onInit() {
        // Views must be bound before the extras are read, because the title goes straight into
        // mTvHeading.
        initView();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mToken = bundle.getString("token");
            String title = bundle.getString("title");
            mTvHeading.setText(title);
        }

        // The right-hand header text acts as the filter button handled in onClick.
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("查询");

        // Two row types share one list: FinancialStatementsModel renders as the totals header and
        // FinancialMergeModel as a single payment row.
        RecyclerConfig config = new RecyclerConfig.Builder()
                .bind(FinancialStatementsModel.class, FinancialStatementsViewHolder.class)
                .bind(FinancialMergeModel.class, FinancialMergeViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build();
        buildConfig(config);
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(false);

        // Both loads are started together; the user list from getUserTree is only needed later,
        // when a company filter is applied.
        loadData();
        getUserTree();
    }

    /**
     * Builds the shared paging parameters and the base condition list from the stored filters,
     * resets the merge state, then fires the six category requests. Those requests are
     * asynchronous, so the list is filled later by mergeData, not by this method.
     */
    private void loadData() {
        if (TextUtils.isEmpty(mToken)) {
            return;
        }
        // The shared LoginUtils singleton is switched to this screen's token before any request is
        // built.
        LoginUtils.getInstance().setOtherToken(mToken);
        LoginUtils.getInstance().setTokenType(1);

        Map<String, Object> param = new HashMap<>();
        param.put("page", 1);
        param.put("start", 0);
        param.put("limit", -1);
        param.put("requestType", 2);

        List<Map<String, Object>> query = new ArrayList<>();
        // Base condition shared by all six requests: only records whose audit flag is ENDED.
        query.add(getCustomMap("=", "SY_AUDFLAG", "ENDED"));
        //是否统计
        mStatisticsType = 0;

        if (!TextUtils.isEmpty(mCompany)) {
            //添加人
            List<WordbookModel> listAdd = mSalesMap.get(mCompany);
            // Collects the ids of the company's users, so the creator condition matches records
            // added by anyone in that company. If the list is still empty, for example before
            // getUserTree has replied, no creator condition is added but the screen still counts
            // as filtered.
            List<String> addString = new ArrayList<>();
            for (WordbookModel wordbookModel : listAdd) {
                addString.add(wordbookModel.getId());
            }
            if (!CommonUtil.isEmpty(addString)) {
                query.add(getCustomMap("in", "SY_CREATEUSERID", addString));
            }
            mStatisticsType = 1;
        }

        // A payment content choice adds no server condition; it only selects one category list in
        // mergeData and marks the load as filtered.
        if (!TextUtils.isEmpty(mPaymentContent)) {
            mStatisticsType = 1;
        }

        //时间
        List<String> time = new ArrayList<>();
        if (!TextUtils.isEmpty(mStartTime)) {
            time.add(mStartTime);
        }

        if (!TextUtils.isEmpty(mEndTime)) {
            time.add(mEndTime);
        }

        if (!CommonUtil.isEmpty(time)) {
            query.add(getCustomMap("between", "SY_CREATETIME", time));
            mStatisticsType = 1;
        }
        // Without a filter the header is replaced, so every total restarts from zero. With a
        // filter the old header object stays and mergeData leaves its totals unchanged, so it
        // keeps the totals of the last unfiltered load.
        if (mStatisticsType == 0) {
            mFinancialStatementsModel = new FinancialStatementsModel();
        }
        // Counter, adapter and per-category lists are reset before the six requests so that rows
        // from a previous load are not merged into this one.
        mAllNum = 0;
        mAdapter.clear();
        mAllData.clear();
        //套餐订购
        loadOneData(param, query);
        //土地流转
        loadTwoData(param, query);
        //田间收购
        loadThreeData(param, query);
        //支付信息
        loadFourData(param, query);
        //支付申请
        loadFiveData(param, query);
        //费用报销
        loadSixData(param, query);

        // Runs right after the requests are sent, so the refresh indicator stops before the
        // replies arrive.
        finishRefresh();
    }

    /**
     * Requests package orders (type 1). The shared condition list is copied before this request's
     * own condition is appended, so the six requests never add to one another's lists. Every
     * outcome ends in exactly one mergeData call with type 1, so the 21 sum can be reached.
     */
    private void loadOneData(Map<String, Object> param, List<Map<String, Object>> query) {
        Map<String, Object> params = new HashMap<>();
        List<Map<String, Object>> newQuery = new ArrayList<>();
        newQuery.addAll(query);
        newQuery.add(getCustomMap("=", "SY_AUDFLAG", "ENDED"));
        params.put("funcCode", "NYYWXT_TCDG");
        params.put("j_query", new Gson().toJson(newQuery));
        params.putAll(param);
        ApiService.createUserService().loadData(params)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        // The reply arrives as a generic object, so it is written back to JSON and
                        // read again as ResultModel; rows are converted the same way into the
                        // typed list.
                        ResultModel response = gson.fromJson(gson.toJson(object), ResultModel.class);
                        if (response.success) {
                            List<PackageOrderModel> list =  new Gson().fromJson(gson.toJson(response.rows), new TypeToken<ArrayList<PackageOrderModel>>() {
                            }.getType());
                            mergeData(list,1);
                        } else {
                            ToastUtils.showShortToast(FinancialStatementsActivity.this, response.message);
                            // A failed reply still counts as answered: an empty list advances
                            // mAllNum by this type without adding rows or changing totals.
                            mergeData(new ArrayList<>(),1);
                            // An unknown-login code clears the stored user, opens the login screen
                            // as the root of a fresh task and closes this screen.
                            if ("UNKOWN_LOGINUSER".equals(response.code)) {
                                LoginUtils.getInstance().clearUserInfo();
                                Intent intent = new Intent(FinancialStatementsActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors are first handled by DialogObserver, then
                        // counted as an empty reply so the counter still reaches 21.
                        super.onError(e);
                        mergeData(new ArrayList<>(),1);
                    }
                });
    }

    /**
     * Requests land transfer payments (type 2), following the same copy-query, convert,
     * merge-or-empty flow as loadOneData.
     */
    private void loadTwoData(Map<String, Object> param, List<Map<String, Object>> query) {
        Map<String, Object> params = new HashMap<>();
        params.put("funcCode", "NYYEXT_TDLZZF");
        List<Map<String, Object>> newQuery = new ArrayList<>();
        newQuery.addAll(query);
        newQuery.add(getCustomMap("=", "SY_AUDFLAG", "ENDED"));
        params.put("j_query", new Gson().toJson(newQuery));
        params.putAll(param);
        ApiService.createUserService().loadData(params)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel response = gson.fromJson(gson.toJson(object), ResultModel.class);
                        if (response.success) {
                            List<LandTransferPaymentModel> list =  new Gson().fromJson(gson.toJson(response.rows), new TypeToken<ArrayList<LandTransferPaymentModel>>() {
                            }.getType());
                            mergeData(list,2);
                        } else {
                            ToastUtils.showShortToast(FinancialStatementsActivity.this, response.message);
                            mergeData(new ArrayList<>(),2);
                            if ("UNKOWN_LOGINUSER".equals(response.code)) {
                                LoginUtils.getInstance().clearUserInfo();
                                Intent intent = new Intent(FinancialStatementsActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mergeData(new ArrayList<>(),2);
                    }
                });
    }

    /**
     * Requests field acquisitions (type 3) with the same flow as loadOneData.
     */
    private void loadThreeData(Map<String, Object> param, List<Map<String, Object>> query) {
        Map<String, Object> params = new HashMap<>();
        params.put("funcCode", "NYYWXT_TJSG");
        List<Map<String, Object>> newQuery = new ArrayList<>();
        newQuery.addAll(query);
        newQuery.add(getCustomMap("=", "SY_AUDFLAG", "ENDED"));
        params.put("j_query", new Gson().toJson(newQuery));
        params.putAll(param);

        ApiService.createUserService().loadData(params)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel response = gson.fromJson(gson.toJson(object), ResultModel.class);
                        if (response.success) {
                            List<FieldAcquisitionModel> list =  new Gson().fromJson(gson.toJson(response.rows), new TypeToken<ArrayList<FieldAcquisitionModel>>() {
                            }.getType());
                            mergeData(list,3);
                        } else {
                            ToastUtils.showShortToast(FinancialStatementsActivity.this, response.message);
                            mergeData(new ArrayList<>(),3);
                            if ("UNKOWN_LOGINUSER".equals(response.code)) {
                                LoginUtils.getInstance().clearUserInfo();
                                Intent intent = new Intent(FinancialStatementsActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mergeData(new ArrayList<>(),3);
                    }
                });
    }

    /**
     * Requests payment information rows (type 4), shown as warehouse acquisitions, with the same
     * flow as loadOneData. Here the paging parameters are copied first, which has no effect
     * because no key clashes with funcCode or j_query.
     */
    private void loadFourData(Map<String, Object> param, List<Map<String, Object>> query) {
        Map<String, Object> params = new HashMap<>();
        params.putAll(param);
        List<Map<String, Object>> newQuery = new ArrayList<>();
        newQuery.addAll(query);
        params.put("funcCode", "NYYWXT_ZFXX");
        newQuery.add(getCustomMap("=","SY_AUDFLAG","ENDED"));
        params.put("j_query", new Gson().toJson(newQuery));
        ApiService.createUserService().loadData(params)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel response = gson.fromJson(gson.toJson(object), ResultModel.class);
                        if (response.success) {
                            List<AcquisitionPaymentModel> list =  new Gson().fromJson(gson.toJson(response.rows), new TypeToken<ArrayList<AcquisitionPaymentModel>>() {
                            }.getType());
                            mergeData(list,4);
                        } else {
                            ToastUtils.showShortToast(FinancialStatementsActivity.this, response.message);
                            mergeData(new ArrayList<>(),4);
                            if ("UNKOWN_LOGINUSER".equals(response.code)) {
                                LoginUtils.getInstance().clearUserInfo();
                                Intent intent = new Intent(FinancialStatementsActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mergeData(new ArrayList<>(),4);
                    }
                });
    }

    /**
     * Requests payment applications (type 5), shown as the planting-process category, with the
     * same flow as loadOneData.
     */
    private void loadFiveData(Map<String, Object> param, List<Map<String, Object>> query) {
        Map<String, Object> params = new HashMap<>();
        List<Map<String, Object>> newQuery = new ArrayList<>();
        newQuery.addAll(query);
        params.putAll(param);
        params.put("funcCode", "NYYWXT_ZFSQ");
        newQuery.add(getCustomMap("=", "SY_AUDFLAG", "ENDED"));
        params.put("j_query", new Gson().toJson(newQuery));
        ApiService.createUserService().loadData(params)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel response = gson.fromJson(gson.toJson(object), ResultModel.class);
                        if (response.success) {
                            List<PayApplicationModel> list =  new Gson().fromJson(gson.toJson(response.rows), new TypeToken<ArrayList<PayApplicationModel>>() {
                            }.getType());
                            mergeData(list,5);
                        } else {
                            ToastUtils.showShortToast(FinancialStatementsActivity.this, response.message);
                            mergeData(new ArrayList<>(),5);
                            if ("UNKOWN_LOGINUSER".equals(response.code)) {
                                LoginUtils.getInstance().clearUserInfo();
                                Intent intent = new Intent(FinancialStatementsActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mergeData(new ArrayList<>(),5);
                    }
                });
    }

    /**
     * Requests expense reimbursements (type 6) with the same flow as loadOneData.
     */
    private void loadSixData(Map<String, Object> param, List<Map<String, Object>> query) {
        Map<String, Object> params = new HashMap<>();
        params.putAll(param);
        List<Map<String, Object>> newQuery = new ArrayList<>();
        newQuery.addAll(query);
        params.put("funcCode", "NYYWXT_OA_BX");
        newQuery.add(getCustomMap("=", "SY_AUDFLAG", "ENDED"));
        params.put("j_query", new Gson().toJson(newQuery));
        ApiService.createUserService().loadData(params)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel response = gson.fromJson(gson.toJson(object), ResultModel.class);
                        if (response.success) {
                            List<ReimbursementModel> list =  new Gson().fromJson(gson.toJson(response.rows), new TypeToken<ArrayList<ReimbursementModel>>() {
                            }.getType());
                            mergeData(list,6);
                        } else {
                            ToastUtils.showShortToast(FinancialStatementsActivity.this, response.message);
                            mergeData(new ArrayList<>(),6);
                            if ("UNKOWN_LOGINUSER".equals(response.code)) {
                                LoginUtils.getInstance().clearUserInfo();
                                Intent intent = new Intent(FinancialStatementsActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mergeData(new ArrayList<>(),6);
                    }
                });
    }

    /**
     * Called once per category reply with that category's type number. It converts every row into
     * a FinancialMergeModel and stores the list under the row's display name. It adds each row's
     * amount to a running BigDecimal that starts from the header's current total for that
     * category, and, if no filter is active, writes that one total back. Once the counter reaches
     * 21 it fills the adapter. The order in which categories reply does not matter, because each
     * call touches only its own total and its own mAllData entry.
     */
    private void mergeData(List<?> list,int type) {
        mAllNum = mAllNum + type;
        // Header totals are stored as strings; an empty or null total counts as 0, so after the
        // header reset in loadData every sum starts at 0.
        BigDecimal land = new BigDecimal(TextUtils.isEmpty(mFinancialStatementsModel.getLandCirculation()) ? "0" : mFinancialStatementsModel.getLandCirculation());
        BigDecimal doubleMinus = new BigDecimal(TextUtils.isEmpty(mFinancialStatementsModel.getDoubleMinusPackage()) ? "0" : mFinancialStatementsModel.getDoubleMinusPackage());
        BigDecimal plant = new BigDecimal(TextUtils.isEmpty(mFinancialStatementsModel.getPlantingProcess()) ? "0" : mFinancialStatementsModel.getPlantingProcess());
        BigDecimal field = new BigDecimal(TextUtils.isEmpty(mFinancialStatementsModel.getFieldPurchase()) ? "0" : mFinancialStatementsModel.getFieldPurchase());
        BigDecimal warehouse = new BigDecimal(TextUtils.isEmpty(mFinancialStatementsModel.getWarehouseAcquisition()) ? "0" : mFinancialStatementsModel.getWarehouseAcquisition());
        BigDecimal costs = new BigDecimal(TextUtils.isEmpty(mFinancialStatementsModel.getExpenseReimbursement()) ? "0" : mFinancialStatementsModel.getExpenseReimbursement());
        if (!CommonUtil.isEmpty(list)) {
            List<Object> mergeList = new ArrayList<>();
            // The row's class picks the branch and must match the type passed in, since the type
            // drives navigation in onItemClick. For example, two package orders priced "120.50"
            // and "" give doubleMinus 0 + 120.50 + 0 = 120.50.
            for (Object o : list) {
                FinancialMergeModel model = new FinancialMergeModel();
                model.setType(type);
                if (o instanceof PackageOrderModel) {
                    PackageOrderModel result = (PackageOrderModel) o;
                    model.setId(result.getNYYWXT_TCDG_ID());
                    model.setPayTime(result.getSY_CREATETIME());
                    model.setTypeName("双减套餐");
                    model.setNumber(result.getTCDG_BH());
                    model.setAmount(result.getTCDG_TCJG());
                    model.setPayPz(result.getTCDG_ZFPZ());
                    doubleMinus = doubleMinus.add(new BigDecimal(TextUtils.isEmpty(result.getTCDG_TCJG()) ? "0" : result.getTCDG_TCJG()));
                }else if (o instanceof LandTransferPaymentModel) {
                    LandTransferPaymentModel result = (LandTransferPaymentModel) o;
                    model.setId(result.getNYYEXT_TDLZZF_ID());
                    model.setPayTime(result.getSY_CREATETIME());
                    model.setTypeName("土地流转");
                    model.setNumber(result.getTDLZZF_BH());
                    model.setAmount(result.getTDLZZF_FKJE());
                    model.setPayPz(result.getTDLZZF_FKPZ());
                    land = land.add(new BigDecimal(TextUtils.isEmpty(result.getTDLZZF_FKJE()) ? "0" : result.getTDLZZF_FKJE()));
                }else if (o instanceof FieldAcquisitionModel) {
                    FieldAcquisitionModel result = (FieldAcquisitionModel) o;
                    model.setId(result.getNYYWXT_TJSG_ID());
                    model.setPayTime(result.getSY_CREATETIME());
                    model.setTypeName("田间收购");
                    model.setNumber(result.getTJSG_BHAO());
                    model.setAmount(result.getTJSG_FKJE());
                    model.setPayPz(result.getTJSG_ZFPZ());
                    field = field.add(new BigDecimal(TextUtils.isEmpty(result.getTJSG_FKJE()) ? "0" : result.getTJSG_FKJE()));
                }else if (o instanceof AcquisitionPaymentModel) {
                    AcquisitionPaymentModel result = (AcquisitionPaymentModel) o;
                    model.setId(result.getNYYWXT_ZFXX_ID());
                    model.setPayTime(result.getSY_CREATETIME());
                    model.setTypeName("仓库收购");
                    model.setNumber(result.getZFXX_BHAO());
                    model.setAmount(result.getZFXX_FKJE());
                    model.setPayPz(result.getZFXX_ZFPZ());
                    warehouse = warehouse.add(new BigDecimal(TextUtils.isEmpty(result.getZFXX_FKJE()) ? "0" : result.getZFXX_FKJE()));
                }else if (o instanceof PayApplicationModel) {
                    PayApplicationModel result = (PayApplicationModel) o;
                    model.setId(result.getNYYWXT_ZFSQ_ID());
                    model.setPayTime(result.getSY_CREATETIME());
                    model.setTypeName("种植过程");
                    // Payment applications and reimbursements have no document number here, so
                    // "--" is shown in its place.
                    model.setNumber("--");
                    model.setAmount(result.getZFSQ_ZFJG());
                    model.setPayPz(result.getZFSQ_ZFPZ());
                    plant = plant.add(new BigDecimal(TextUtils.isEmpty(result.getZFSQ_ZFJG()) ? "0" : result.getZFSQ_ZFJG()));
                }else if (o instanceof ReimbursementModel) {
                    ReimbursementModel result = (ReimbursementModel) o;
                    model.setId(result.getNYYWXT_OA_BX_ID());
                    model.setPayTime(result.getSY_CREATETIME());
                    model.setTypeName("费用报销");
                    model.setNumber("--");
                    model.setAmount(result.getBX_BXJE());
                    model.setPayPz(result.getBX_ZFPZ());
                    costs = costs.add(new BigDecimal(TextUtils.isEmpty(result.getBX_BXJE()) ? "0" : result.getBX_BXJE()));
                }
                // mergeList is the same object on every pass, so putting it again only rebinds the
                // key to it; an empty reply leaves no entry for its category.
                mergeList.add(model);
                mAllData.put(model.getTypeName(),mergeList);
            }
            // Only the total for this call's type is written; the other five locals were read from
            // the header and are left unchanged.
            if (mStatisticsType == 0) {
                //无筛选条件
                switch (type) {
                    case 1:
                        mFinancialStatementsModel.setDoubleMinusPackage(doubleMinus.toString());
                        break;
                    case 2:
                        mFinancialStatementsModel.setLandCirculation(land.toString());
                        break;
                    case 3:
                        mFinancialStatementsModel.setFieldPurchase(field.toString());
                        break;
                    case 4:
                        mFinancialStatementsModel.setWarehouseAcquisition(warehouse.toString());
                        break;
                    case 5:
                        mFinancialStatementsModel.setPlantingProcess(plant.toString());
                        break;
                    case 6:
                        mFinancialStatementsModel.setExpenseReimbursement(costs.toString());
                        break;
                    default:
                        break;
                }
            }
        }
        // all six requests have returned once the type numbers (1..6) sum to 21
        if (mAllNum == 21) {
            // The header always goes first, above the category rows.
            mAdapter.add(0,mFinancialStatementsModel);
            // With a payment content filter only the list stored under that display name is shown;
            // otherwise every category is added in HashMap iteration order, so the category order
            // is not fixed.
            if (!TextUtils.isEmpty(mPaymentContent)) {
                mAdapter.addAll(mAllData.get(mPaymentContent),false);
            }else {
                for (String key : mAllData.keySet()) {
                    List<Object> objects = mAllData.get(key);
                    mAdapter.addAll(objects, false);
                }
            }
            // The header is always present, so fewer than two items means no payment row came
            // back.
            if (mAdapter.getItemCount() < 2) {
                showNoData();
            }else {
                hideEmpty();
            }
        }else {
            // Every call before the last one ends here. A request that fails calls mergeData with
            // no rows, so the sum still reaches 21 once all six have answered.
            showNoData();
        }
    }

    /**
     * Loads the end-user table and appends each user to the mSalesMap list of the preset company
     * whose name equals the user's company field. Users whose company is not one of the presets
     * are dropped. Failures leave the lists empty, and the company filter then adds no creator
     * condition.
     */
    private void getUserTree() {
        if (TextUtils.isEmpty(mToken)) {
            return;
        }
        // Uses the same token switch as loadData, since this request is sent on its own and may
        // run first.
        LoginUtils.getInstance().setOtherToken(mToken);
        LoginUtils.getInstance().setTokenType(1);

        Map<String, Object> param = new HashMap<>();
        param.put("tableCode", "JE_CORE_ENDUSER");
        param.put("page", 1);
        param.put("start", 0);
        param.put("limit", -1);

        ApiService.createUserService().loadData(param)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel response = gson.fromJson(gson.toJson(object), ResultModel.class);
                        if (response.success) {

                            List<SalesModel> list =  new Gson().fromJson(gson.toJson(response.rows), new TypeToken<ArrayList<SalesModel>>() {
                            }.getType());
                            if (!CommonUtil.isEmpty(list)) {
                                for (SalesModel model : list) {
                                    if (mSalesMap.containsKey(model.getJTGSMC())) {
                                        List<WordbookModel> wordbookModels = mSalesMap.get(model.getJTGSMC());
                                        WordbookModel wordbookModel = new WordbookModel();
                                        // Text holds the user's name and id the user id; loadData
                                        // sends only the id.
                                        wordbookModel.setText(model.getUSERNAME());
                                        wordbookModel.setId(model.getUSERID());
                                        wordbookModels.add(wordbookModel);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Binds the views and builds the static filter data: one WordbookModel per preset company, an
     * empty user list per company in mSalesMap, and one WordbookModel per payment content.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mEmptyView = findViewById(R.id.empty_view);

        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);

        String[] companyArray = new String[]{"业务部", "永济农益", "临汾农益", "芮城农益", "文水农益", "长治农益", "陕西农益", "黑龙江农益"};
        // These labels must equal the type names set in mergeData, because the chosen label is
        // used directly as the mAllData key.
        String[] paymentContentArray = new String[]{"土地流转", "双减套餐", "种植过程", "田间收购", "仓库收购", "费用报销"};
        companyList = new ArrayList<>();
        mPaymentContentList = new ArrayList<>();
        mSalesMap = new HashMap<>();

        for (int i = 0; i < companyArray.length; i++) {
            String company = companyArray[i];
            WordbookModel companyModel = new WordbookModel();
            companyModel.setText(company);
            companyList.add(companyModel);
            List<WordbookModel> wordbookModels = new ArrayList<>();
            mSalesMap.put(company, wordbookModels);
        }
        for (int i = 0; i < paymentContentArray.length; i++) {
            String content = paymentContentArray[i];
            WordbookModel wordbookModel = new WordbookModel();
            wordbookModel.setText(content);
            mPaymentContentList.add(wordbookModel);
        }
    }

    /**
     * Builds one server-side condition of the form {type, code, value}; loadData and the loaders
     * collect these into a list that is sent as JSON in j_query. For example ("in",
     * "SY_CREATEUSERID", [ids]) keeps records whose creator id is in the list.
     */
    private Map<String, Object> getCustomMap(String type, String code, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("code", code);
        map.put("value", value);
        return map;
    }

    /*************************listener*************************/

    @Override
    public void onItemClick(int position, View v) {
        // Only payment rows open a detail screen; the header row is not a FinancialMergeModel and
        // is ignored.
        Object item = mAdapter.getItem(position);
        if (item instanceof FinancialMergeModel) {
            FinancialMergeModel model = (FinancialMergeModel) item;
            Bundle bundle = new Bundle();
            // The type tag set in mergeData selects the detail screen and its extra key; types 2
            // and 4 both pass the id as contract_id but open different screens.
            switch (model.getType()) {
                case 1:
                    bundle.putString("package_order_id", model.getId());
                    startActivity(PackageOrderDetailActivity.class, bundle);
                    break;
                case 2:
                    bundle.putString("contract_id", model.getId());
                    startActivity(LandTransferPaymentDetailActivity.class, bundle);
                    break;
                case 3:
                    bundle.putString("acquisition_id", model.getId());
                    startActivity(FieldAcquisitionDetailActivity.class, bundle);
                    break;
                case 4:
                    bundle.putString("contract_id", model.getId());
                    startActivity(AcquisitionPaymentDetailActivity.class, bundle);
                    break;
                case 5:
                    bundle.putString("pay_application_id", model.getId());
                    startActivity(PayApplicationDetailActivity.class, bundle);
                    break;
                case 6:
                    bundle.putString("reimbursement_id", model.getId());
                    startActivity(ReimbursementDetailActivity.class, bundle);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.txt_right) {
            // The filter button toggles: a second tap while the popup is showing closes it instead
            // of opening another.
            if (basePopupView != null && basePopupView.isShow()) {
                basePopupView.dismiss();
            } else {
                // The popup receives the current filter state and the shared company and user
                // data, so it reopens with the last selections.
                basePopupView = new XPopup.Builder(this)
                        .atView(v)
                        .enableDrag(true)
                        .popupPosition(PopupPosition.Bottom)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .asCustom(new CustomerFilterPopup2(this, companyList, mSalesMap, mNewTimeSelect, mStartTime, mEndTime, mCompany, mPaymentContent, mPaymentContentList, mSelectedDays, new OnCustomerFilterListener() {
                            @Override
                            public void onFilter(String newTimeSelect, String startTime, String endTime, String company, String sales, String paymentContent, List<Day> selectedDays) {
                                // The selections are stored before loadData, which reads them from
                                // these fields; the sales value from the popup is not stored.
                                mNewTimeSelect = newTimeSelect;
                                mStartTime = startTime;
                                mEndTime = endTime;
                                mCompany = company;
                                mPaymentContent = paymentContent;
                                mSelectedDays = selectedDays;
                                loadData();
                            }
                        }));
                basePopupView.show();
            }
        }
    }

    /**
     * Set only by loadData and read by mergeData; 0 when no filter is applied and 1 otherwise.
     */
    private int mStatisticsType;
}
