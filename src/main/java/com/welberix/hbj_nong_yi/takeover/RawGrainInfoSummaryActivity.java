/*
 * Shows a paged, pull-to-refresh list of raw grain information summary records from the user
 * service. onInit wires the back button and list views, registers for bus events, binds
 * RawGrainInfoSummaryModel to RawGrainInfoSummaryViewHolder and loads page 1. loadData is the only
 * fetch path; refresh, load-more and the create_takeover event only set the shared page counter
 * before calling it. Tapping a row always opens the detail screen, and unlike the purchase
 * compliance list there is no create action or permission check.
 */
package com.welberix.hbj_nong_yi.takeover;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.welberix.hbj_nong_yi.bean.RawGrainInfoSummaryModel;
import com.welberix.hbj_nong_yi.login.LoginActivity;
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
 * 功能:原粮信息汇总
 */

public class RawGrainInfoSummaryActivity extends BaseLoadActivity implements View.OnClickListener {
    /**
     * 1-based page counter, set to 1 on refresh and on create_takeover and incremented on
     * load-more.
     */
    private int page = 1;
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    @Override
    protected void onInit() {
        initView();
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        mTvHeading.setText("原粮信息汇总");
        buildConfig(new RecyclerConfig.Builder().bind(RawGrainInfoSummaryModel.class, RawGrainInfoSummaryViewHolder.class).layoutManager(new LinearLayoutManager(this)).enableRefresh(true).build());
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        loadData();
    }

    /**
     * Asks for up to 10 rows for this screen's function code. start is 0 on page 1 and otherwise
     * the current row count, so page 2 after one full page sends start 10.
     */
    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("funcCode", "NYYWXT_YLXXHZ");
        params.put("page", page);
        params.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        params.put("limit", 10);
        // bindUntilEvent ends the request at DESTROY, so any response after that is dropped.
        ApiService.createUserService().loadData(params).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(RawGrainInfoSummaryActivity.this) {
                    @Override
                    public void onNext(Object obj) {
                        // Indicators stop before the body is examined, on success and failure
                        // alike.
                        finishRefresh();
                        finishLoadmore();
                        Gson gson = new Gson();
                        setLoadType(true);
                        // The untyped response is round-tripped through JSON into ResultModel, and
                        // rows are round-tripped into a typed list.
                        ResultModel data = gson.fromJson(gson.toJson(obj), ResultModel.class);
                        if (data.success) {
                            List<RawGrainInfoSummaryModel> bannerModels = new Gson()
                                    .fromJson(gson.toJson(data.rows),
                                            new TypeToken<ArrayList<RawGrainInfoSummaryModel>>() {
                                            }.getType());
                            // The second argument is true only for page 1.
                            mAdapter.addAll(bannerModels, page == 1);
                            // The empty state appears only for an empty first page; an empty later
                            // page keeps what is already shown.
                            if (page == 1 && CommonUtil.isEmpty(bannerModels))
                                showNoData();
                            else
                                hideEmpty();
                            // Paging stays open while the shown count is below totalCount. For
                            // example, totalCount 12 gives 10 rows and then 12, and paging stops.
                            // An empty page also stops it.
                            if (!CommonUtil.isEmpty(bannerModels)) {
                                //是否可以加载更多的判断
                                if (mAdapter.getItemCount() < data.totalCount)
                                    setNoMoreData(false);
                                else {
                                    setNoMoreData(true);
                                    setLoadType(false);
                                }
                            } else {
                                setNoMoreData(true);
                                setLoadType(false);
                            }
                        } else {
                            ToastUtils.showShortToast(RawGrainInfoSummaryActivity.this, data.message);
                            // This error code clears the stored user data and starts LoginActivity
                            // in a new task that clears the existing one, then finishes this
                            // screen.
                            if ("UNKOWN_LOGINUSER".equals(data.code)) {
                                LoginUtils.getInstance().clearUserInfo();
                                Intent intent = new Intent(RawGrainInfoSummaryActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops the indicators, then lets DialogObserver handle the error.
                        finishRefresh();
                        finishLoadmore();
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onItemClick(int position, View v) {
        Object obj = mAdapter.getItem(position);
        // Only RawGrainInfoSummaryModel rows respond. The record id is passed under takeover_id,
        // the same key the purchase list uses.
        if (obj instanceof RawGrainInfoSummaryModel) {
            RawGrainInfoSummaryModel model = (RawGrainInfoSummaryModel) obj;
            Bundle bundle = new Bundle();
            bundle.putString("takeover_id", model.getNYYWXT_YLXXHZ_ID());
            startActivity(RawGrainInfoSummaryDetailActivity.class, bundle);

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts at page 1 with start 0.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // start is taken from the adapter count, so page itself only decides whether start is 0.
        page++;
        loadData();
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mEmptyView = findViewById(R.id.empty_view);
        mIvBack.setOnClickListener(this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_rawgrain_info_summary;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // A create_takeover message reloads from page 1.
        if ("create_takeover".equals(event.getMessage())) {
            page = 1;
            loadData();
        }
    }
    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
