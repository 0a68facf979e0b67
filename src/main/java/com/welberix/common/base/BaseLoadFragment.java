/*
 * Fragment counterpart of the refreshable list base: it creates the RecyclerAdapter in onCreate
 * with the host activity and registers itself for item clicks and value changes. buildConfig then
 * only binds view holders and stores the config that setupRecyclerView and setupRefreshLayout
 * read, so the order is onCreate, buildConfig, then the setup calls. The first time the fragment
 * becomes visible getData runs, and the network retry path forwards to onRefresh; subclasses
 * override these empty hooks to load data.
 */
package com.welberix.common.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welberix.common.util.OnValueChangeListener;
import com.welberix.common.util.Preconditions;
import com.welberix.common.util.RecyclerConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 带下拉刷新和列表的基础 Fragment
 */

public abstract class BaseLoadFragment extends BaseFragment
        implements BaseViewHolder.OnItemClickListener, OnValueChangeListener, OnRefreshLoadMoreListener {

    /**
     * Set once onViewCreated has run, marking that the view hierarchy exists.
     */
    private boolean isPrepared;
    private boolean isVisible;
    protected RecyclerView mRecyclerView;
    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerAdapter mAdapter;
    protected LinearLayout mEmptyView;
    protected ImageView mEmptyImg;
    protected TextView mEmptyViewTxt;
    private RecyclerConfig mRecyclerConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() returns the host here because onCreate runs after the fragment is
        // attached.
        mAdapter = new RecyclerAdapter(getActivity());
        mAdapter.setOnValueChangeListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void reLoadData() {

    }

    @Override
    public void onValueChanged(List<Object> values) {

    }

    /**
     * 展示空页面
     */
    public void showNoData() {
        showEmptyView(com.welberix.hbj_nong_yi.R.mipmap.img_empty_interface, getString(com.welberix.hbj_nong_yi.R.string.empty));
    }

    /**
     * 显示空页面自定义图片和文字
     */
    public void showEmptyView(int imgId, String msg) {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
            //图片和文字可以改变，可自行添加需要更改的地方
        }
    }

    /**
     * 隐藏空页面
     */
    protected void hideEmpty() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Loading is deferred to first visibility, not creation; subclasses put their first
        // request in getData.
        getData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
    }

    @Override
    public void onRequest() {
        // Runs the base retry handling first, then restarts the list through onRefresh with the
        // current refresh layout.
        super.onRequest();
        onRefresh(mRefreshLayout);
    }

    public void setLoadType(Boolean setLoadType) {
        // Turning load-more off leaves any listener registered earlier in place.
        mRefreshLayout.setEnableLoadMore(setLoadType);
        if (setLoadType) {
            mRefreshLayout.setOnRefreshLoadMoreListener(this);
        }
    }

    protected void getData() {

    }

    /**
     * 关闭刷新动画
     */
    public void finishRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * 关闭加载动画
     */
    public void finishLoadmore() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * @param state true  没有数据了不能再加载false  可以加载
     */
    public void setNoMoreData(boolean state) {
        // Ends a running load-more animation before setting the flag; with true the footer shows
        // that nothing is left and further load-more stops.
        finishLoadmore();
        mRefreshLayout.setNoMoreData(state);
    }

    private RecyclerConfig getRecyclerConfig() {
        return mRecyclerConfig;
    }

    public void buildConfig(RecyclerConfig config) {
        // mAdapter comes from onCreate, so this only binds each key class to its value class and
        // must run after onCreate; the map must not be null.
        Map viewHolders = config.getBoundViewHolder();
        if (!viewHolders.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) viewHolders.entrySet()) {
                mAdapter.bind((Class) entry.getKey(), (Class) entry.getValue());
            }
        }
        this.mRecyclerConfig = config;
    }

    public void setupRefreshLayout() {
        RecyclerConfig config = getRecyclerConfig();
        // Requires buildConfig to have stored a config before this runs.
        Preconditions.checkNotNull(config);
        boolean enableRefresh = config.enableRefresh();
        mRefreshLayout.setEnableRefresh(enableRefresh);
        if (enableRefresh) {
            // Registered here only when refresh is enabled; setLoadType(true) also registers it
            // for load-more callbacks.
            mRefreshLayout.setOnRefreshLoadMoreListener(this);
        }
    }

    protected void setupRecyclerView() {
        // Adapter first, then a vertical LinearLayoutManager on the host activity unless the
        // config supplies one; the config's decoration is appended on every call.
        mRecyclerView.setAdapter(mAdapter);
        RecyclerConfig config = getRecyclerConfig();
        RecyclerView.LayoutManager manager = config.getLayoutManager();
        if (manager != null) {
            this.mRecyclerView.setLayoutManager(manager);
        } else {
            this.mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        RecyclerView.ItemAnimator animator = config.getItemAnimator();
        if (animator != null) {
            this.mRecyclerView.setItemAnimator(animator);
        }
        RecyclerView.ItemDecoration decoration = config.getDecoration();
        if (decoration != null) {
            this.mRecyclerView.addItemDecoration(decoration);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onItemClick(int position, View view) {

    }


}
