/*
 * Shows land statistics for approved contracts. It queries contract rows with the token passed in
 * the intent extras, puts a summary row built from those rows at the top of a refreshable list,
 * and lists the contracts below it. A filter popup collects trade type, sales person, company and
 * creation-time range into fields and reloads the list; any active filter makes the summary keep
 * its earlier breakdown figures and recompute only the totals. A second request fills the
 * company-to-sales-people map that the company filter expands into names. An export mode lets the
 * user tick contracts, requests a download key for a spreadsheet of the selected IDs, then
 * downloads the file.
 */
package com.welberix.hbj_nong_yi.index;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applikeysolutions.cosmocalendar.model.Day;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.app.BCApplication;
import com.welberix.common.base.BaseLoadActivity;
import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.RecyclerConfig;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.ConfigDialog;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.ContractApprovalModel;
import com.welberix.hbj_nong_yi.bean.LandStatisticsModel;
import com.welberix.hbj_nong_yi.bean.SalesModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.land.ContractApprovalDetailActivity;
import com.welberix.hbj_nong_yi.login.LoginActivity;
import com.welberix.hbj_nong_yi.request.DownloadUtil;
import com.welberix.hbj_nong_yi.widget.CustomerFilterPopup;
import com.welberix.hbj_nong_yi.widget.OnCustomerFilterListener;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * description：土地统计
 */
public class LandStatementActivity extends BaseLoadActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtIvRight;
    private TextView mTxtRight;
    private LinearLayout mLayoutButton;
    private TextView mTvCancel;
    private TextView mTvSave;

    /**
     * The popup currently or last shown for the filter, kept so a second tap on the query button
     * dismisses it instead of opening another.
     */
    private BasePopupView basePopupView;
    /**
     * Company choices offered by the filter popup, one WordbookModel for each label in the fixed
     * array in initView.
     */
    private List<WordbookModel> companyList;
    /**
     * Maps each company label to its sales people. initView creates the keys with empty lists and
     * getUserTree appends names, so a company filter chosen before that reply arrives expands to
     * an empty list.
     */
    private Map<String, List<WordbookModel>> mSalesMap;

    /**
     * IDs of contracts ticked in export mode; the same list object is handed to the adapter under
     * "select" and read by exportFile.
     */
    private List<String> mSelectList = new ArrayList<>();

    /**
     * Token taken from the intent extras; when it is empty, loadData, getUserTree, exportFile and
     * downloadFile all return without sending anything.
     */
    private String mToken;

    /**
     * True while the list is in export selection mode, where item taps toggle selection instead of
     * opening details.
     */
    private boolean isExport = false;

    /**
     * Last values returned by the filter popup. They are passed back on the next open so the popup
     * starts from the previous choice, and loadData reads the time, company, sales and trade-type
     * values.
     */
    private String mNewTimeSelect;
    private String mStartTime;
    private String mEndTime;
    private String mCompany;
    private String mSales;
    private String mIntensiveWay;
    private List<Day> mSelectedDays;

    /**
     * 0：表示全部土地统计其他：表示按条件查询统计
     */
    private int mStatisticsType;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_land_statement;
    }

    /**
     * Views are bound before the extras are read because the title goes into mTvHeading; the
     * adapter must exist before putField, and both requests start last so their replies find the
     * adapter ready.
     */
    @Override
    protected void onInit() {
        initView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mToken = bundle.getString("token");
            String title = bundle.getString("title");
            mTvHeading.setText(title);
        }

        // Only the query button is shown; the export button gets its label but stays hidden here.
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtIvRight.setVisibility(View.GONE);
        mTxtRight.setText("查询");
        mTxtIvRight.setText("导出");

        // Two row types share the list: the summary model and the contract rows use separate view
        // holders.
        buildConfig(new RecyclerConfig.Builder()
                .bind(LandStatisticsModel.class, LandStatisticsViewHolder.class)
                .bind(ContractApprovalModel.class, LandStatementViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build());
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(false);
        // isExport is boxed when stored, so the adapter keeps its value at this moment; every
        // later change to the mode puts it again.
        mAdapter.putField("isExport", isExport);
        mAdapter.putField("select", mSelectList);

        //加载数据
        loadData();
        //获取人员树
        getUserTree();
    }

    /**
     * description：查询人员树
     */
    private void getUserTree() {
        // Each request method first sets the shared login state to this screen's token with token
        // type 1, and does nothing when no token was passed.
        if (TextUtils.isEmpty(mToken)) return;
        LoginUtils.getInstance().setOtherToken(mToken);
        LoginUtils.getInstance().setTokenType(1);

        Map<String, Object> map = new HashMap<>();
        // Asks for the user table; the rows of the reply are read as SalesModel.
        map.put("tableCode", "JE_CORE_ENDUSER");
        map.put("page", 1);
        map.put("start", 0);
        map.put("limit", -1);

        ApiService.createUserService().loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {

                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The reply arrives as a generic object, so it is turned back into JSON
                        // and parsed again, first into ResultModel and then into the row list.
                        ResultModel result = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (result.success) {
                            List<SalesModel> list = new Gson().fromJson(gson.toJson(result.rows), new TypeToken<ArrayList<SalesModel>>() {
                            }.getType());
                            if (!CommonUtil.isEmpty(list)) {
                                for (SalesModel model : list) {
                                    // A user is added only when their company label is one of the
                                    // preset keys and their role names contain the sales label;
                                    // all other users are dropped.
                                    if (mSalesMap.containsKey(model.getJTGSMC())) {
                                        if (model.getROLENAMES().contains("销售")) {
                                            List<WordbookModel> wordbookModelList = mSalesMap.get(model.getJTGSMC());
                                            WordbookModel wordbookModel = new WordbookModel();
                                            wordbookModel.setText(model.getUSERNAME());
                                            wordbookModelList.add(wordbookModel);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Builds the filter conditions, queries contract approvals and replaces the whole list with a
     * fresh summary row followed by the contracts; it runs on start, on pull-to-refresh and after
     * each filter choice.
     */
    private void loadData() {
        if (TextUtils.isEmpty(mToken)) return;
        LoginUtils.getInstance().setOtherToken(mToken);
        LoginUtils.getInstance().setTokenType(1);

        Map<String, Object> map = new HashMap<>();
        map.put("funcCode", "NYYWXT_HTPS");
        map.put("page", 1);
        map.put("start", 0);
        map.put("limit", -1);

        List<Map> list = new ArrayList<>();
        //合同状态为已审批
        list.add(getCustomMap("=", "SY_AUDFLAG", "ENDED"));
        // Reset to 0 for an unfiltered query; each optional condition below sets it to 1, which
        // changes how setLandStatistics builds the summary.
        mStatisticsType = 0;
        //交易方式
        if (!TextUtils.isEmpty(mIntensiveWay)) {
            list.add(getCustomMap("=", "HTPS_JYFS_NAME", mIntensiveWay));
            mStatisticsType = 1;
        }
        //销售
        if (!TextUtils.isEmpty(mSales)) {
            // The chosen sales person is sent as a single string value under the "in" operator.
            list.add(getCustomMap("in", "HTPS_YWYXM", mSales));
            mStatisticsType = 1;
        }
        //集团公司
        if (!TextUtils.isEmpty(mCompany)) {
            // A company filter becomes an "in" condition over the sales names that getUserTree
            // collected for that company; if a sales filter is also set, both conditions on
            // HTPS_YWYXM are sent.
            List<WordbookModel> wordbookModels = mSalesMap.get(mCompany);
            List<String> sales = new ArrayList<>();
            for (WordbookModel item : wordbookModels) {
                sales.add(item.getText());
            }
            list.add(getCustomMap("in", "HTPS_YWYXM", sales));
            mStatisticsType = 1;
        }
        // Holds whichever of start and end time are set, in that order, for the between condition
        // on creation time; with neither set, no time condition is added.
        List<String> list1 = new ArrayList<>();
        if (!TextUtils.isEmpty(mStartTime)) {
            list1.add(mStartTime);
        }
        if (!TextUtils.isEmpty(mEndTime)) {
            list1.add(mEndTime);
        }
        if (!CommonUtil.isEmpty(list1)) {
            list.add(getCustomMap("between", "SY_CREATETIME", list1));
            mStatisticsType = 1;
        }
        // The condition list is sent as a JSON string; the status condition alone, for example,
        // gives one object with type "=", code SY_AUDFLAG and value ENDED.
        map.put("j_query", new Gson().toJson(list));

        ApiService.createUserService().loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {

                    @Override
                    public void onNext(Object o) {
                        // Refresh is ended first on both the success and the error path, so the
                        // pull indicator does not keep spinning.
                        finishRefresh();
                        Gson gson = new Gson();
                        ResultModel result = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (result.success) {
                            List<ContractApprovalModel> list = new Gson().fromJson(gson.toJson(result.rows), new TypeToken<ArrayList<ContractApprovalModel>>() {
                            }.getType());
                            // The summary is built before clear because in filtered mode
                            // setLandStatistics reads the current first row to carry over its
                            // breakdown figures.
                            LandStatisticsModel model = setLandStatistics(list);
                            mAdapter.clear();
                            mAdapter.add(model);
                            mAdapter.addAll(list, false);
                            // The summary row is still added when the list is empty; the no-data
                            // view is shown over it.
                            if (CommonUtil.isEmpty(list)) {
                                showNoData();
                            } else {
                                hideEmpty();
                            }
                        } else {
                            ToastUtils.showShortToast(LandStatementActivity.this, result.message);
                            // For this code the stored login is cleared and the login screen
                            // starts in a fresh task, so back cannot return here.
                            if ("UNKOWN_LOGINUSER".equals(result.code)) {
                                LoginUtils.getInstance().clearUserInfo();
                                Intent intent = new Intent(LandStatementActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        finishRefresh();
                        super.onError(t);
                    }
                });
    }

    /**
     * Builds one query condition as a map of type, code and value; the value may be a string or a
     * list, and Gson serializes either one into the j_query array.
     */
    private Map<String, Object> getCustomMap(String type, String code, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("code", code);
        map.put("value", value);
        return map;
    }

    /**
     * description:设置面积统计
     */
    private LandStatisticsModel setLandStatistics(List<ContractApprovalModel> list) {
        //土地总面积
        BigDecimal landArea = new BigDecimal("0");
        // totalLandArea always becomes TotalLand, while landArea is the intensive total that only
        // the unfiltered mode recomputes.
        BigDecimal totalLandArea = new BigDecimal("0");
        //总签约金额
        BigDecimal totalContractAmount = new BigDecimal("0");
        //土地流转面积
        BigDecimal transferLandArea = new BigDecimal("0");
        //托管面积
        BigDecimal escrowLandArea = new BigDecimal("0");
        //小托管面积
        BigDecimal smallTrusteeLandArea = new BigDecimal("0");
        // In unfiltered mode a fresh summary holds every figure: areas 10 as land transfer and 5
        // as custody, with amounts 100 and empty, give total and intensive land 15, transfer 10,
        // custody 5, small custody 0 and amount 100.
        LandStatisticsModel model = new LandStatisticsModel();
        // In filtered mode the existing first row is reused as the model, so its intensive,
        // transfer, custody and small-custody areas stay as last computed and only total land and
        // amount are overwritten; if that row is missing, a new model gets only those two values.
        if (mStatisticsType == 1) {
            Object object = mAdapter.getItem(0);
            if (object != null && object instanceof LandStatisticsModel) {
                model = (LandStatisticsModel) object;
                landArea = new BigDecimal(model.getIntensiveTotalLand());
                transferLandArea = new BigDecimal(model.getTransferLand());
                escrowLandArea = new BigDecimal(model.getEscrowLand());
                smallTrusteeLandArea = new BigDecimal(model.getSmallTrusteeLand());
            }
        }
        if (!CommonUtil.isEmpty(list)) {
            for (ContractApprovalModel contractApprovalModel : list) {
                // An empty area counts as zero; a non-empty value that is not a number makes the
                // BigDecimal constructor throw.
                BigDecimal decimal = TextUtils.isEmpty(contractApprovalModel.getHTPS_TDMJ())
                        ? BigDecimal.ZERO : new BigDecimal(contractApprovalModel.getHTPS_TDMJ());
                if (mStatisticsType == 1) {
                    totalLandArea = totalLandArea.add(decimal);
                } else {
                    // Unfiltered mode skips empty areas and splits the rest by trade-type name; a
                    // null name falls to the default case and adds only to the totals.
                    if (!TextUtils.isEmpty(contractApprovalModel.getHTPS_TDMJ())) {
                        totalLandArea = totalLandArea.add(decimal);
                        landArea = landArea.add(decimal);

                        switch (contractApprovalModel.getHTPS_JYFS_NAME() == null ? "" : contractApprovalModel.getHTPS_JYFS_NAME()) {
                            case "土地流转"://土地流转
                                transferLandArea = transferLandArea.add(decimal);
                                break;
                            case "托管"://托管
                                escrowLandArea = escrowLandArea.add(decimal);
                                break;
                            case "小托管"://小托管
                                smallTrusteeLandArea = smallTrusteeLandArea.add(decimal);
                                break;
                            default:
                                break;
                        }
                    }
                }
                // Amounts are summed in both modes, skipping empty strings.
                if (!TextUtils.isEmpty(contractApprovalModel.getHTPS_CBJE())) {
                    totalContractAmount = totalContractAmount.add(new BigDecimal(contractApprovalModel.getHTPS_CBJE()));
                }
            }
        }
        // Results are written as BigDecimal strings, so the scale of the inputs is kept; 1.50 plus
        // 2, for example, gives 3.50.
        if (mStatisticsType == 1) {
            model.setTotalContractAmount(totalContractAmount.toString());
            model.setTotalLand(totalLandArea.toString());
        } else {
            model.setTotalLand(totalLandArea.toString());
            model.setIntensiveTotalLand(landArea.toString());
            //设置总签约金额
            model.setTotalContractAmount(totalContractAmount.toString());
            //设置土地流转面积
            model.setTransferLand(transferLandArea.toString());
            //设置托管面积
            model.setEscrowLand(escrowLandArea.toString());
            //设置小托管面积
            model.setSmallTrusteeLand(smallTrusteeLandArea.toString());
        }
        return model;
    }

    /**
     * Pull-to-refresh reruns loadData with the current filter fields.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void onItemClick(int position, View v) {
        // Taps on the summary row do nothing because only ContractApprovalModel items are handled.
        Object object = mAdapter.getItem(position);
        if (object instanceof ContractApprovalModel) {
            ContractApprovalModel model = (ContractApprovalModel) object;
            if (isExport) {
                // In export mode a tap toggles the contract ID in mSelectList, so tapping the same
                // row twice leaves it unselected.
                if (mSelectList.contains(model.getNYYWXT_HTPS_ID())) {
                    mSelectList.remove(model.getNYYWXT_HTPS_ID());
                } else {
                    mSelectList.add(model.getNYYWXT_HTPS_ID());
                }
                mAdapter.putField("select", mSelectList);
                mAdapter.notifyDataSetChanged();
            } else {
                // Outside export mode the contract opens in the detail screen with
                // land_statement_type 1.
                Bundle bundle = new Bundle();
                bundle.putString("contract_id", model.getNYYWXT_HTPS_ID());
                bundle.putInt("land_statement_type", 1);
                startActivity(ContractApprovalDetailActivity.class, bundle);
            }
        }
    }

    /**
     * description：初始化控件
     */
    private void initView() {
        // mRecyclerView, mRefreshLayout and mEmptyView are inherited fields, assigned here before
        // onInit calls the setup methods.
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtIvRight = findViewById(R.id.txt_iv_right);
        mTxtRight = findViewById(R.id.txt_right);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mEmptyView = findViewById(R.id.empty_view);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvSave = findViewById(R.id.tv_save);
        mLayoutButton = findViewById(R.id.layout_button);
        // mLayoutButton gets this listener too, but onClick has no case for its ID, so a tap on
        // the bar outside its buttons reaches default and does nothing.
        mIvBack.setOnClickListener(this);
        mTxtIvRight.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mLayoutButton.setOnClickListener(this);

        //集团公司列表
        String[] company = {"业务部", "永济农益", "临汾农益",
                "芮城农益", "文水农益", "长治农益", "陕西农益", "黑龙江农益"};
        //公司
        companyList = new ArrayList<>();
        mSalesMap = new HashMap<>();
        // Each company label gets an entry in the popup's list and an empty sales list in
        // mSalesMap for getUserTree to fill.
        for (String item : company) {
            WordbookModel bookModel = new WordbookModel();
            bookModel.setText(item);
            companyList.add(bookModel);
            List<WordbookModel> list = new ArrayList<>();
            mSalesMap.put(item, list);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_iv_right:
                // Toggling export mode always clears the selection and shows the cancel/save bar
                // only while the mode is on.
                isExport = !isExport;
                mLayoutButton.setVisibility(isExport ? View.VISIBLE : View.GONE);
                mAdapter.putField("isExport", isExport);
                mSelectList.clear();
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.txt_right:
                // The query button works as a toggle: a popup that is showing is dismissed;
                // otherwise a new one is built with the current filter values.
                if (basePopupView != null && basePopupView.isShow()) {
                    basePopupView.dismiss();
                } else {
                    basePopupView = new XPopup.Builder(this)
                            .atView(v)
                            .enableDrag(true)
                            .popupPosition(PopupPosition.Bottom)
                            .dismissOnBackPressed(true)
                            .dismissOnTouchOutside(true)
                            .asCustom(new CustomerFilterPopup(this, companyList, mSalesMap, mNewTimeSelect, mStartTime, mEndTime, mCompany, mSales, mIntensiveWay, mSelectedDays, new OnCustomerFilterListener() {
                                @Override
                                public void onFilter(String newTimeSelect, String startTime, String endTime, String company, String salesPerson, String intensiveWay, List<Day> selectedDays) {
                                    // The popup's choices replace every filter field, including
                                    // ones set to empty, before the list reloads.
                                    mNewTimeSelect = newTimeSelect;
                                    mStartTime = startTime;
                                    mEndTime = endTime;
                                    mCompany = company;
                                    mSales = salesPerson;
                                    mIntensiveWay = intensiveWay;
                                    mSelectedDays = selectedDays;
                                    loadData();
                                }
                            }));
                    basePopupView.show();
                }
                break;
            case R.id.tv_cancel:
                // Cancel leaves export mode the same way the toggle does.
                isExport = false;
                mLayoutButton.setVisibility(View.GONE);
                mAdapter.putField("isExport", isExport);
                mSelectList.clear();
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_save:
                // Saving with nothing selected only shows a prompt; otherwise the dialog passes a
                // title and file name to exportFile.
                if (CommonUtil.isEmpty(mSelectList)) {
                    ToastUtils.showShortToast(this, "请选择要导出的数据");
                    break;
                }
                new ConfigDialog(this).builder()
                        .setContent("土地报表")
                        .setConfirmAndCancelOnListener(new ConfigDialog.ConfirmAndCancelOnListener() {
                            @Override
                            public void onConfirmClick(String title, String fileName) {
                                exportFile(title, fileName);
                            }
                        }).show();
                break;
            default:
                break;
        }
    }

    /**
     * description：导出
     */
    private void exportFile(String title, String fileName) {
        // The selected IDs go both into whereSql and into an "in" condition inside j_query, and
        // the whole map is sent as Base64 JSON to get a download key.
        if (TextUtils.isEmpty(mToken)) return;
        LoginUtils.getInstance().setTokenType(1);
        LoginUtils.getInstance().setOtherToken(mToken);
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("title", title);
        // The server-side name gets .xls here; downloadFile adds the same suffix to the raw name
        // for the local file.
        map.put("fileName", fileName + ".xls");
        map.put("orderSql", "ORDER BY SY_CREATETIME DESC");
        map.put("docFolderId", "");
        map.put("funcId", "zSt2EjcceOnySDKWPfI");
        map.put("tableCode", "NYYWXT_HTPS");
        map.put("funcCode", "NYYWXT_HTPS");
        StringBuilder stringBuilder = new StringBuilder();
        if (mSelectList != null) {
            // IDs are joined with commas, each in single quotes; a and b'c, for example, give
            // 'a','b''c'.
            for (int i = 0; i < mSelectList.size(); i++) {
                if (i != 0) {
                    stringBuilder.append(",");
                }
                // 单引号转义，避免拼接进 SQL 时破坏语句
                String id = mSelectList.get(i) == null ? null : mSelectList.get(i).replace("'", "''");
                stringBuilder.append("'" + id + "'");
            }
        }
        // The locale does not change the result, because %s only inserts the string.
        map.put("whereSql", String.format(Locale.getDefault(), " AND NYYWXT_HTPS_ID IN (%s)", stringBuilder.toString()));
        Map<String, Object> map1 = new HashMap<>();
        map1.put("type", "in");
        map1.put("code", "NYYWXT_HTPS_ID");
        map1.put("value", mSelectList);
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(map1);
        Map<String, Object> map2 = new HashMap<>();
        map2.put("custom", list);
        // Here j_query is a map holding a custom list, not a JSON string as in loadData.
        map.put("j_query", map2);
        map.put("styleType", "GRID");

        String jsonStr = gson.toJson(map);
        Map<String, Object> requestMap = new HashMap<>();
        // NO_WRAP keeps the Base64 text on one line, with no line breaks.
        requestMap.put("data", Base64.encodeToString(jsonStr.getBytes(), Base64.NO_WRAP));
        ApiService.createUserService().downloadKey(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {

                    @Override
                    public void onNext(Object o) {
                        // The callback reuses the Gson created in exportFile; on success the key
                        // in resultModel.obj is passed on with the raw file name.
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            downloadFile(resultModel, fileName);
                        } else {
                            if (!TextUtils.isEmpty(resultModel.message)) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * description：下载文件
     */
    private void downloadFile(ResultModel resultModel, String fileName) {
        // The download URL carries the key from exportFile; the file goes to DownloadUtil's folder
        // under the name plus .xls.
        try {
            if (TextUtils.isEmpty(mToken)) return;
            LoginUtils.getInstance().setTokenType(1);
            LoginUtils.getInstance().setOtherToken(mToken);
            DownloadUtil downloadUtil = DownloadUtil.get();
            downloadUtil.download("http://app.example/je/develop/excel/exp?key=" + resultModel.obj, downloadUtil.DownFullVideoPath(this), fileName + ".xls",
                    new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(File file) {
                            // runOnUiThread moves the toast and the view updates to the main
                            // thread, whatever thread the listener calls on; success leaves export
                            // mode and clears the selection.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showShortToast(BCApplication.getApplication(), "下载成功");
                                    isExport = false;
                                    mLayoutButton.setVisibility(isExport ? View.VISIBLE : View.GONE);
                                    mAdapter.putField("isExport", isExport);
                                    mSelectList.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                            });
                        }

                        @Override
                        public void onDownloading(int progress) {

                        }

                        @Override
                        public void onDownloadFailed(Exception e) {
                            // Failure only shows the message, so export mode and the selection
                            // stay for another try.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showShortToast(BCApplication.getApplication(), "下载失败" + e.getMessage());
                                }
                            });
                        }
                    });
        } catch (Exception e) {
            // This catch covers only exceptions thrown while starting the download; later failures
            // come through onDownloadFailed.
            ToastUtils.showShortToast(BCApplication.getApplication(), "下载失败" + e.getMessage());
        }
    }
}
