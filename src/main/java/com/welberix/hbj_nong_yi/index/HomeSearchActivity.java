/*
 * Searches the home menu entries locally, with no network call. initView parses the bundled
 * tab_old.json into tabList, and indexSearch keeps the entries whose name contains the keyword,
 * then passes them to the adapter and toggles the empty view. The search button doubles as a
 * cancel button. searchType holds that state: 0 means the next tap searches, 1 means the next tap
 * clears the field and the results. The keyboard's search action runs the same filter. Tapping a
 * result first checks the user's permission map for the entry's code, then picks the screen to
 * open from the entry's index.
 */
package com.welberix.hbj_nong_yi.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.base.BaseLoadActivity;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.RecyclerConfig;
import com.welberix.common.util.ToastUtils;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.IndexItemModel;
import com.welberix.hbj_nong_yi.equipment.AgriculturalEquipmentActivity;
import com.welberix.hbj_nong_yi.equipment.TransportVehicleActivity;
import com.welberix.hbj_nong_yi.land.ContractApprovalActivity;
import com.welberix.hbj_nong_yi.land.FarmingPlanActivity;
import com.welberix.hbj_nong_yi.land.LandSignContractActivity;
import com.welberix.hbj_nong_yi.land.LandTransferPaymentActivity;
import com.welberix.hbj_nong_yi.land.PackageOrderActivity;
import com.welberix.hbj_nong_yi.land.PlantingCooperationActivity;
import com.welberix.hbj_nong_yi.land.PlantingProgramProcurementActivity;
import com.welberix.hbj_nong_yi.main.ContractTemplateActivity;
import com.welberix.hbj_nong_yi.main.ReimbursementActivity;
import com.welberix.hbj_nong_yi.plant.AgriculturalMaterialsOrderApplicationActivity;
import com.welberix.hbj_nong_yi.plant.LandHarvestActivity;
import com.welberix.hbj_nong_yi.plant.PackageSignActivity;
import com.welberix.hbj_nong_yi.plant.PayApplicationActivity;
import com.welberix.hbj_nong_yi.plant.ProcessRecordActivity;
import com.welberix.hbj_nong_yi.purchase.DeliveryManagementActivity;
import com.welberix.hbj_nong_yi.purchase.PaymentSettlementActivity;
import com.welberix.hbj_nong_yi.purchase.PurchaseRequisitionActivity;
import com.welberix.hbj_nong_yi.purchase.ReceiptManagementActivity;
import com.welberix.hbj_nong_yi.purchase.SummaryPurchaseActivity;
import com.welberix.hbj_nong_yi.res_pool.PoolAgriculturalProductionActivity;
import com.welberix.hbj_nong_yi.res_pool.PoolFarmClothesActivity;
import com.welberix.hbj_nong_yi.storehouse.AcquisitionPaymentActivity;
import com.welberix.hbj_nong_yi.storehouse.AgrotechnyActivity;
import com.welberix.hbj_nong_yi.storehouse.FieldAcquisitionActivity;
import com.welberix.hbj_nong_yi.storehouse.OutWarehousingActivity;
import com.welberix.hbj_nong_yi.storehouse.WarehousingActivity;
import com.welberix.hbj_nong_yi.widget.ClearEditText;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HomeSearchActivity extends BaseLoadActivity implements View.OnClickListener{

    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
            "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    private ImageView mIvBack;
    private ClearEditText mEtSearch;
    private TextView mBtSearch;
    private String mKeyword;
    //搜索(0)或取消(1)
    private int searchType;
    /**
     * Loaded once in initView from the asset file; indexSearch iterates it on every search, so it
     * must be parsed before any search runs.
     */
    private List<IndexItemModel> tabList;
    private int page=1;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_home_search;
    }

    @Override
    protected void onInit() {
        initView();
        // Results are laid out in four columns; the config binds each IndexItemModel to a
        // HomeSearchViewHolder and turns pull-to-refresh on.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        buildConfig(new RecyclerConfig.Builder()
                .bind(IndexItemModel.class, HomeSearchViewHolder.class)
                .layoutManager(layoutManager)
                .enableRefresh(true)
                .build());
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(false);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // 3 is EditorInfo.IME_ACTION_SEARCH. Other editor actions are ignored but still
                // return true, so the event is consumed either way.
                if (actionId == 3) {
                    // The keyboard path trims the keyword, while the button path in onClick does
                    // not. A keyword typed with surrounding spaces therefore matches differently
                    // depending on how the search is started.
                    mKeyword=mEtSearch.getText().toString().trim();
                    if(TextUtils.isEmpty(mKeyword)){
                        ToastUtils.showShortToast(HomeSearchActivity.this,"请输入搜索内容");
                    }else {
                        // This path forces the cancel state instead of toggling it, so a second
                        // keyboard search leaves the button in cancel mode.
                        searchType=1;
                        mBtSearch.setText(searchType==0?"确定":"取消");
                        CommonUtil.closeKeyboard(HomeSearchActivity.this, mEtSearch);
                        indexSearch();
                    }
                }
                return true;
            }
        });
    }

    /**
     * Matching is a case-sensitive substring test on the entry name. For example, the keyword "合同"
     * keeps every entry whose name contains it. The filtered list goes to mAdapter.addAll with
     * true, which is the same call onClick makes with an empty list when clearing.
     */
    private void indexSearch() {
        if(!TextUtils.isEmpty(mKeyword)){
            List<IndexItemModel> list=new ArrayList<>();
            for (IndexItemModel indexItemModel:tabList){
                if(indexItemModel.getName().contains(mKeyword)){
                        list.add(indexItemModel);
                }
            }
            // The empty view is switched before the list goes to the adapter, so a search with no
            // matches shows the no-data state.
            if (CommonUtil.isEmpty(list)) {
                showNoData();
            } else {
                hideEmpty();
            }
            mAdapter.addAll(list,true);
        }else {
            ToastUtils.showShortToast(this,"请输入搜索内容");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh re-runs the filter only when a keyword is set. Otherwise it just calls
        // finishRefresh, so pulling an idle screen changes nothing.
        if(!TextUtils.isEmpty(mKeyword)){
            page=1;
            indexSearch();
        }else {
            finishRefresh();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load more runs the same filter again over the full tabList.
        page++;
        indexSearch();
    }

    private void initView(){
        mIvBack=findViewById(R.id.iv_back);
        mEtSearch=findViewById(R.id.et_search);
        mBtSearch=findViewById(R.id.bt_search);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mEmptyView = findViewById(R.id.empty_view);
        mIvBack.setOnClickListener(this);
        mBtSearch.setOnClickListener(this);
        // The menu entries come from a JSON asset bundled with the app, parsed into a typed list
        // via the TypeToken below.
        String indexTab = CommonUtil.parseJsonData(this, "tab_old.json");
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<IndexItemModel>>() {
        }.getType();
        tabList = gson.fromJson(indexTab, type);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_search:
                // An empty field only shows a toast and leaves searchType unchanged, even in
                // cancel mode. For example, type "地" and tap: searchType goes from 0 to 1, the
                // label becomes "取消", and the search runs. Tap again: searchType goes back to 0,
                // the field and results are cleared, and the label returns to "确定".
                mKeyword=mEtSearch.getText().toString();
                if(TextUtils.isEmpty(mKeyword)){
                    ToastUtils.showShortToast(HomeSearchActivity.this,"请输入搜索内容");
                }else {
                    if(searchType==0){
                        searchType=1;
                    }else {
                        searchType=0;
                        // The keyword and the result list are cleared together with the field.
                        mEtSearch.setText("");
                        mKeyword="";
                        hideEmpty();
                        mAdapter.addAll(new ArrayList<IndexItemModel>(),true);
                    }
                    mBtSearch.setText(searchType==0?"确定":"取消");
                    CommonUtil.closeKeyboard(HomeSearchActivity.this, mEtSearch);
                    // The search runs only after switching into state 1; switching back to 0 stops
                    // at clearing.
                    if(searchType==1){
                        indexSearch();
                    }
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        Object object = mAdapter.getItem(position);
        if (object instanceof IndexItemModel) {
            IndexItemModel indexItemModel = (IndexItemModel) object;
            // Entries whose code is not a key in the user's permission map are refused with a
            // toast before any screen is opened.
            if (!LoginUtils.getInstance().getPermissionMap().containsKey(indexItemModel.getCode())) {
                ToastUtils.showShortToast(this, "没有当前菜单权限");
                return;
            }
            Bundle bundle = new Bundle();
            // The target screen receives the menu code under the "code" key.
            bundle.putString("code", indexItemModel.getCode());
            // The entry's index from tab_old.json picks the screen to open; an index with no case
            // here opens nothing.
            switch (indexItemModel.getIndex()) {
                case 1:
                    startActivity(ContractApprovalActivity.class, bundle);
                    break;
                case 2:
                    startActivity(LandSignContractActivity.class, bundle);
                    break;
                case 3:
                    startActivity(LandTransferPaymentActivity.class, bundle);
                    break;
                case 4:
                    startActivity(LandHarvestActivity.class, bundle);
                    break;
                case 5:
                    startActivity(FarmingPlanActivity.class, bundle);
                    break;
                case 6:
                    startActivity(PackageOrderActivity.class, bundle);
                    break;
                case 7:
                    startActivity(PackageSignActivity.class, bundle);
                    break;
                case 8:
                    startActivity(AgriculturalEquipmentActivity.class, bundle);
                    break;
                case 9:
                    startActivity(TransportVehicleActivity.class, bundle);
                    break;
                case 11:
                    startActivity(ProcessRecordActivity.class, bundle);
                    break;
                case 12:
                    startActivity(PayApplicationActivity.class, bundle);
                    break;
                case 13:
                    startActivity(WarehousingActivity.class, bundle);
                    break;
                case 14:
                    startActivity(OutWarehousingActivity.class, bundle);
                    break;
                case 15:
                    startActivity(AcquisitionPaymentActivity.class, bundle);
                    break;
                case 16:
                    startActivity(FieldAcquisitionActivity.class, bundle);
                    break;
                case 17:
                    startActivity(ContractTemplateActivity.class, bundle);
                    break;
                case 18:
                    startActivity(ReimbursementActivity.class, bundle);
                    break;
                case 19:
                    startActivity(TianStewardActivity.class, bundle);
                    break;
                case 20:
                    startActivity(TianStewardFinancingActivity.class, bundle);
                    break;
                case 21:
                    startActivity(ResourceRequestActivity.class, bundle);
                    break;
                case 22:
                    startActivity(AgriculturalMaterialsOrderApplicationActivity.class, bundle);
                    break;
                case 23:
                    startActivity(AgrotechnyActivity.class, bundle);
                    break;
                case 24:
                    startActivity(PlantingCooperationActivity.class, bundle);
                    break;
                case 25:
                    startActivity(PlantingProgramProcurementActivity.class, bundle);
                    break;
                case 26:
                    startActivity(PurchaseRequisitionActivity.class, bundle);
                    break;
                case 27:
                    startActivity(DeliveryManagementActivity.class, bundle);
                    break;
                case 28:
                    startActivity(ReceiptManagementActivity.class, bundle);
                    break;
                case 29:
                    startActivity(PoolAgriculturalProductionActivity.class, bundle);
                    break;
                case 30:
                    startActivity(PoolFarmClothesActivity.class, bundle);
                    break;
                case 31:
                    startActivity(SummaryPurchaseActivity.class, bundle);
                    break;
                case 32:
                    startActivity(PaymentSettlementActivity.class, bundle);
                    break;
            }
        }
    }

}
