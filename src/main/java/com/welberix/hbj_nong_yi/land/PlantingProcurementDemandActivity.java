/*
 * Shows a paged, pull-to-refresh list of procurement-demand records and lets permitted users start
 * a new one. onInit wires the views, registers with EventBus, decides from the permission map
 * whether the create button shows, configures the recycler, then fetches page 1. loadData posts a
 * query, turns the untyped response into ResultModel and then into a model list, and hands it to
 * the adapter. The shared page field sets both the start offset and how results reach the adapter.
 * Refresh, load-more and the create_apply event all end in loadData after resetting or advancing
 * page.
 */
package com.welberix.hbj_nong_yi.land;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.base.BaseLoadActivity;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.RecyclerConfig;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.PlantingProcurementDemandModel;
import com.welberix.hbj_nong_yi.login.LoginActivity;
import com.welberix.hbj_nong_yi.request.PermissionNum;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 采购需求
 */
public class PlantingProcurementDemandActivity extends BaseLoadActivity implements View.OnClickListener {

    /**
     * The current 1-based page. It is reset to 1 by refresh and by the create_apply event,
     * advanced by load-more, and read both when the request is built and in its callback.
     */
    private int page = 1;

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_planting_procurement_demand;
    }

    @Override
    protected void onInit() {
        initView();
        // Registered here and unregistered in onDestroy, so events are received only while the
        // activity exists.
        EventBus.getDefault().register(this);

        initView();

        // The create button is visible by default. It is hidden only when a "code" extra is
        // present and that code's permission entry lacks the permission_1 key; without the extra
        // it stays visible.
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("创建");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getString("code") != null) {

            String code = bundle.getString("code");
            // An unknown code yields null, which the next line treats as no create permission.
            Map<String, String> btnPermiss = LoginUtils.getInstance().getPermissionMap().get(code);

            boolean hasRightBtn = btnPermiss != null && btnPermiss.containsKey(PermissionNum.permission_1.getCode());
            mTxtRight.setVisibility(hasRightBtn ? View.VISIBLE : View.GONE);
        }

        mTvHeading.setText("采购需求");
        // Maps the model type to PlantingProcurementDemandViewHolder, so each row of this list is
        // built and bound by that holder.
        buildConfig(new RecyclerConfig.Builder()
                .bind(PlantingProcurementDemandModel.class, PlantingProcurementDemandViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build());

        setupRefreshLayout();
        setupRecyclerView();

        // Load-more starts enabled. The response callback turns it off once no further rows
        // remain.
        setLoadType(true);
        loadData();
    }


    private void loadData() {

        Map<String, Object> params = new HashMap<>();

        params.put("funcCode", "NYYWXT_CGXQ");

        params.put("page", page);
        // The offset is 0 for page 1, otherwise the count already loaded. With 10 rows shown, page
        // 2 asks for start 10, limit 10.
        params.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        params.put("limit", 10);

        // The subscription ends when the activity reaches DESTROY, so a late response does not
        // touch a finished screen.
        ApiService.createUserService().loadData(params)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.<Object>applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        // Both spinners are stopped whichever gesture started the request.
                        finishRefresh();
                        finishLoadmore();

                        Gson gson = new Gson();

                        setLoadType(true);

                        // The response arrives as a plain Object, so it is serialized back to JSON
                        // and parsed as ResultModel. Its rows are then re-serialized and parsed as
                        // a list of models.
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {

                            String data = gson.toJson(resultModel.rows);
                            List<PlantingProcurementDemandModel> list = gson.fromJson(data, new TypeToken<ArrayList<PlantingProcurementDemandModel>>() {
                            }.getType());

                            // Passes page == 1 as the second argument, so the adapter receives the
                            // first page differently from later pages.
                            mAdapter.addAll(list, page == 1);

                            // The empty view shows only when page 1 returns nothing. An empty
                            // later page keeps the rows already shown.
                            if (page == 1 && CommonUtil.isEmpty(list)) {
                                showNoData();
                            } else {
                                hideEmpty();
                            }

                            if (!CommonUtil.isEmpty(list)) {

                                // More pages remain while the loaded count is below totalCount.
                                // For example, 20 of 25 keeps load-more on, and 30 of 30 turns it
                                // off.
                                if (mAdapter.getItemCount() < resultModel.totalCount) {
                                    setNoMoreData(false);
                                } else {
                                    setNoMoreData(true);
                                    setLoadType(false);
                                }
                            } else {
                                // An empty page also ends paging, even if totalCount claims more
                                // rows.
                                setNoMoreData(true);
                                setLoadType(false);
                            }

                        } else {
                            ToastUtils.showShortToast(PlantingProcurementDemandActivity.this, resultModel.message);

                            // For this response code, the stored user info is cleared and the
                            // login screen opens in a fresh task. The clear-task flag drops every
                            // screen behind it.
                            if ("UNKOWN_LOGINUSER".equals(resultModel.code)) {
                                LoginUtils.clearUserInfo();
                                Intent intent = new Intent(PlantingProcurementDemandActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both spinners are stopped before delegating to the base handler, so a
                        // failure does not leave an indicator running.
                        finishRefresh();
                        finishLoadmore();
                        super.onError(e);
                    }
                });

    }


    @Override
    public void onItemClick(int position, View view) {

        // The adapter item is type-checked before the cast because the adapter holds Objects.
        Object item = mAdapter.getItem(position);
        if (item instanceof PlantingProcurementDemandModel) {
            PlantingProcurementDemandModel model = (PlantingProcurementDemandModel) item;

            Bundle bundle = new Bundle();
            bundle.putString("purchase_id", model.getNYYWXT_CGXQ_ID());
            // A record flagged NOSTATUS opens the create screen when the user may create (create
            // button visible); every other record opens the detail screen. Both receive
            // purchase_id.
            if ("NOSTATUS".equals(model.getSY_AUDFLAG()) && mTxtRight.getVisibility() == View.VISIBLE) {
                startActivity(CreatePlantingProcurementDemandActivity.class, bundle);
            } else {
                startActivity(PlantingProcurementDemandDetailActivity.class, bundle);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        loadData();
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mEmptyView = findViewById(R.id.empty_view);

        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.txt_right) {
            // Opens the create screen with no purchase_id, unlike an item click.
            startActivity(CreatePlantingProcurementDemandActivity.class);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {

        // A create_apply message reloads from page 1, the same path as a pull-to-refresh.
        if ("create_apply".equals(event.getMessage())) {
            page = 1;
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the register call in onInit.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
