/*
 * Shows a pull-to-refresh, paged list of package orders using BaseLoadActivity's adapter and
 * refresh layout. onInit registers for EventBus events and sets up the views, and that setup
 * triggers the first page load. onRefresh, onLoadMore and a create_package event then change the
 * shared page counter and call loadData again. Each response is parsed from an untyped object into
 * typed rows, which replace or extend the list and set the empty view and the no-more-data state.
 * A permission code passed at launch decides whether the Create button shows, and that visibility
 * later decides whether a tapped row opens for editing or for viewing.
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
import com.welberix.hbj_nong_yi.bean.PackageOrderModel;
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
 * 套餐订购
 */

public class PackageOrderActivity extends BaseLoadActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;

    /**
     * Current 1-based page. When it is 1, the next response replaces the list instead of appending
     * to it.
     */
    private int page = 1;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_package_order;
    }

    @Override
    protected void onInit() {
        // The check is needed because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        initView();
        mTvHeading.setText("套餐订购");
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("创建");
        // Without launch extras the Create button stays visible. With extras it shows only if the
        // permission entry for the passed code contains permission_1, and a missing code or entry
        // hides it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String code = bundle.getString("code");
            Map<String, String> buttons = LoginUtils.getInstance().getPermissionMap().get(code);
            mTxtRight.setVisibility(buttons != null && buttons.containsKey(PermissionNum.permission_1.getCode()) ? View.VISIBLE : View.GONE);
        }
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

        // Binds PackageOrderModel rows to PackageOrderViewHolder. The inherited recycler, refresh
        // and empty-view fields are assigned above, before these setup calls run.
        RecyclerConfig config = new RecyclerConfig.Builder()
                .bind(PackageOrderModel.class, PackageOrderViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build();
        buildConfig(config);
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        loadData();
    }

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("funcCode", "NYYWXT_TCDG");
        map.put("page", page);
        // The offset is 0 for the first page and the current row count after that; for example,
        // with 20 rows loaded the next request sends start 20 and limit 10.
        map.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        map.put("limit", 10);
        // The subscription is tied to DESTROY, so a response that arrives after the screen is
        // destroyed isn't delivered.
        ApiService.createUserService().loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object value) {
                        // Both indicators are stopped because either a refresh or a load-more may
                        // have started this request.
                        finishRefresh();
                        finishLoadmore();

                        Gson gson = new Gson();
                        setLoadType(true);
                        // The service returns an untyped object, so it is serialized back to JSON
                        // and read as ResultModel. The rows get the same round trip into a typed
                        // list.
                        ResultModel result = gson.fromJson(gson.toJson(value), ResultModel.class);
                        if (result.success){
                            List<PackageOrderModel> models = new Gson().fromJson(gson.toJson(result.rows), new TypeToken<ArrayList<PackageOrderModel>>(){}.getType());
                            mAdapter.addAll(models, page == 1);

                            // The empty view appears only when the first page has no rows; an
                            // empty later page leaves the loaded rows on screen.
                            if (page == 1 && CommonUtil.isEmpty(models)) {
                                showNoData();
                            } else {
                                hideEmpty();
                            }
                            if (!CommonUtil.isEmpty(models)) {
                                // With totalCount 25, after the third page the adapter holds 25
                                // rows, which is not below 25, so loading more stops. An empty
                                // page stops it as well.
                                if (mAdapter.getItemCount() < result.totalCount) {
                                    setNoMoreData(false);
                                } else {
                                    setNoMoreData(true);
                                    setLoadType(false);
                                }
                            } else {
                                setNoMoreData(true);
                                setLoadType(false);
                            }
                        }else {
                            ToastUtils.showShortToast(PackageOrderActivity.this, result.message);
                            // A server code of UNKOWN_LOGINUSER clears the stored user info, opens
                            // login in a fresh task and closes this screen.
                            if ("UNKOWN_LOGINUSER".equals(result.code)) {
                                LoginUtils.getInstance().clearUserInfo();
                                Intent intent = new Intent(PackageOrderActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The indicators are stopped on failure as well, so a failed request
                        // doesn't leave a spinner running.
                        finishRefresh();
                        finishLoadmore();
                        super.onError(e);
                    }
                });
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

    @Override
    public void onItemClick(int position, View v) {
        Object object = mAdapter.getItem(position);
        if (object instanceof PackageOrderModel) {
            PackageOrderModel model = (PackageOrderModel) object;
            Bundle bundle = new Bundle();
            bundle.putString("package_order_id", model.getNYYWXT_TCDG_ID());
            // A row opens the create screen for editing only when its audit flag is NOSTATUS, its
            // current task isn't 已结束 and the Create button is visible. Every other row opens the
            // detail screen. Both screens receive the id as package_order_id.
            if ("NOSTATUS".equals(model.getSY_AUDFLAG()) && !"已结束".equals(model.getSY_CURRENTTASK()) && mTxtRight.getVisibility() == View.VISIBLE) {
                startActivity(CreatePackageOrderActivity.class, bundle);
            } else {
                startActivity(PackageOrderDetailActivity.class, bundle);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();

        } else if (id == R.id.txt_right) {
            // Unlike a row click, this starts the create screen without extras, so it gets no
            // package_order_id.
            startActivity(CreatePackageOrderActivity.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // A create_package event reloads from page 1 on the main thread, which replaces the list.
        if ("create_package".equals(event.getMessage())){
            page = 1;
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
