/*
 * Base for activities showing a RecyclerView inside a SmartRefreshLayout. A subclass assigns the
 * view fields, calls buildConfig to create the adapter and bind view holders from a
 * RecyclerConfig, then calls setupRecyclerView and setupRefreshLayout, which both read the stored
 * config and so need buildConfig first. Refresh and load-more gestures call back into onRefresh
 * and onLoadMore, which subclasses override; reLoadData forwards to onRefresh so the base retry
 * path reruns the refresh.
 */
package com.welberix.common.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welberix.common.util.Preconditions;
import com.welberix.common.util.RecyclerConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Map;
import java.util.Set;

/**
 * 带下拉刷新和列表的基础 Activity
 */
public abstract class BaseLoadActivity extends BaseActivity
        implements BaseViewHolder.OnItemClickListener, OnRefreshLoadMoreListener {

    protected RecyclerView mRecyclerView;
    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerAdapter mAdapter;
    protected LinearLayout mEmptyView;
    protected ImageView mEmptyImg;
    protected TextView mEmptyViewTxt;
    /**
     * Set by buildConfig; null until then.
     */
    private RecyclerConfig mRecyclerConfig;

    protected void buildConfig(RecyclerConfig config) {
        // A view-holder factory in the config takes precedence over the activity as the adapter's
        // constructor argument.
        if (config.getViewHolderFactory() != null) {
            mAdapter = new RecyclerAdapter(config.getViewHolderFactory());
        } else {
            mAdapter = new RecyclerAdapter(this);
        }
        mAdapter.setOnItemClickListener(this);
        // Each entry is bound as a key class to a value class; the map must not be null, and an
        // empty map binds nothing.
        Map viewHolders = config.getBoundViewHolder();
        if (!viewHolders.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) viewHolders.entrySet()) {
                mAdapter.bind((Class) entry.getKey(), (Class) entry.getValue());
            }
        }
        this.mRecyclerConfig = config;
    }

    protected RecyclerConfig getRecyclerConfig() {
        return mRecyclerConfig;
    }

    public void setupRefreshLayout() {
        RecyclerConfig config = getRecyclerConfig();
        // Requires buildConfig to have stored a config before this runs.
        Preconditions.checkNotNull(config);
        boolean enableRefresh = config.enableRefresh();
        mRefreshLayout.setEnableRefresh(enableRefresh);
        // Registered here only when refresh is enabled; setLoadType(true) and setRefresh(true) also
        // register it.
        if (enableRefresh) {
            mRefreshLayout.setOnRefreshLoadMoreListener(this);
        }
    }

    public void setLoadType(Boolean setLoadType) {
        // Turning load-more off leaves any listener registered earlier in place.
        mRefreshLayout.setEnableLoadMore(setLoadType);
        if (setLoadType) {
            mRefreshLayout.setOnRefreshLoadMoreListener(this);
        }
    }

    @Override
    public void reLoadData() {
        // Routes the retry from BaseActivity.onRequest into the refresh hook, so subclasses
        // implement loading once, in onRefresh.
        onRefresh(mRefreshLayout);
    }

    /**
     * 禁用或开始刷新
     *
     * @param isLoad
     */
    public void setRefresh(Boolean isLoad) {
        mRefreshLayout.setEnableRefresh(isLoad);
        if (isLoad) {
            mRefreshLayout.setOnRefreshLoadMoreListener(this);
        }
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

    protected void setupRecyclerView() {
        // The adapter attaches first; the layout manager falls back to a vertical
        // LinearLayoutManager when the config has none. Decorations are appended, so calling this
        // twice adds the config's decoration twice.
        mRecyclerView.setAdapter(mAdapter);
        RecyclerConfig config = getRecyclerConfig();
        RecyclerView.LayoutManager manager = config.getLayoutManager();
        if (manager != null) {
            this.mRecyclerView.setLayoutManager(manager);
        } else {
            this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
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

    /**
     * 添加分割线
     */
    public void setDividerItemDecoration(int colorRes) {
        // Draws the drawable resolved from colorRes between vertically stacked items, so colorRes
        // must name a drawable resource; decorations added earlier stay.
        DividerItemDecoration decoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, colorRes));
        mRecyclerView.addItemDecoration(decoration);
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
