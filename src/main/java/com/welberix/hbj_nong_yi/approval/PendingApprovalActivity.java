/*
 * Shows a paged list of approval tasks waiting for the current user, with pull-to-refresh,
 * load-more and a filter dialog. Refresh, load-more, the filter callback and an "approval"
 * EventBus message all set the shared page and filter fields, then call loadData. loadData sends
 * those fields as the query and converts the untyped response into ApprovalInfoModel. It then
 * replaces or appends adapter rows and switches the empty view and no-more-data state. The
 * activity registers with EventBus in onInit and unregisters in onDestroy.
 */
package com.welberix.hbj_nong_yi.approval;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.applikeysolutions.cosmocalendar.model.Day;
import com.google.gson.Gson;
import com.welberix.common.base.BaseLoadActivity;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.RecyclerConfig;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.ApprovalInfoModel;
import com.welberix.hbj_nong_yi.request.ItemClickUtil;
import com.welberix.hbj_nong_yi.widget.AuditConditionQueryDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待我审批
 */
public class PendingApprovalActivity extends BaseLoadActivity implements View.OnClickListener {

    /**
     * One-based page number. Refresh, the filter and the event reset it to 1; load-more increments
     * it before each request.
     */
    private int page = 1;

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;

    /**
     * Sent as searchName. An empty string until the filter dialog supplies a value.
     */
    private String mSender = "";

    private String mStartTime = "";
    private String mEndTime = "";

    /**
     * Kept so the filter dialog reopens with the previous date selection.
     */
    private List<Day> mSelectedDays;
    private TextView mTxtRight;

    @Override
    protected void onInit() {
        // The guard prevents a second registration if onInit runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Must run before the setText calls, because it assigns mTvHeading and mTxtRight.
        initView();
        mTvHeading.setText("待我审批");
        mTxtRight.setText("筛选");
        mTxtRight.setVisibility(View.VISIBLE);
        loadData();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_pending_approval;
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mEmptyView = findViewById(R.id.empty_view);
        mIvBack.setOnClickListener(this);
        // Binds each RowsBean row to ApprovalManagementViewHolder, with refresh enabled.
        buildConfig(new RecyclerConfig.Builder()
                .bind(ApprovalInfoModel.RowsBean.class, ApprovalManagementViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build());
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        mTxtRight = findViewById(R.id.txt_right);
        mTxtRight.setOnClickListener(this);
    }

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("queryType", "PI_PREAPPROV");
        map.put("page", page);
        // Row offset. The first page starts at 0, and later pages start at the rows already shown,
        // so with 20 rows loaded the next request sends start 20.
        map.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        map.put("limit", 10);
        map.put("batchType", 0);
        map.put("isNandY", 0);
        map.put("searchName", mSender);
        map.put("startDate", mStartTime);
        map.put("endDate", mEndTime);
        ApiService.createUserService()
                .getCurrentTask(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        // Both spinners are stopped, because the request may have come from either
                        // gesture.
                        finishRefresh();
                        finishLoadmore();
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object result) {
                        finishRefresh();
                        finishLoadmore();

                        // Round-trips the untyped result through JSON to map it onto
                        // ApprovalInfoModel.
                        Gson gson = new Gson();
                        // Re-enables load-more on each response; the checks below turn it off
                        // again when the list is complete.
                        setLoadType(true);
                        ApprovalInfoModel refreshLoadMoreModel = gson
                                .fromJson(gson.toJson(result), ApprovalInfoModel.class);
                        List<ApprovalInfoModel.RowsBean> customerList = refreshLoadMoreModel.getRows();
                        // Passing true on page 1 replaces the rows; later pages append.
                        mAdapter.addAll(customerList, page == 1);
                        // The empty view appears only when the first page has no rows.
                        if (page == 1 && CommonUtil.isEmpty(customerList)) {
                            showNoData();
                        } else {
                            hideEmpty();
                        }

                        if (!CommonUtil.isEmpty(customerList)) {
                            // Compares loaded rows with the server total. With a total of 25,
                            // after three pages of 10 the adapter holds 25, so no more data is
                            // reported.
                            if (mAdapter.getItemCount() < refreshLoadMoreModel.getTotalCount()) {
                                setNoMoreData(false);
                            } else {
                                setNoMoreData(true);
                                setLoadType(false);
                            }
                        } else {
                            setNoMoreData(true);
                            setLoadType(false);
                        }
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
    public void onItemClick(int position, View view) {
        // ItemClickUtil receives the raw row object and decides what to open.
        Object object = mAdapter.getItem(position);
        ItemClickUtil itemClickUtil = new ItemClickUtil();
        itemClickUtil.onItemClick(object, this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.txt_right) {
            // Opens the dialog prefilled with the last days and sender. onChoose stores the new
            // filter and reloads from the first page.
            new AuditConditionQueryDialog(this).builder(mSelectedDays, mSender).setClickListener(new AuditConditionQueryDialog.OnClickListener() {
                @Override
                public void onChoose(String sender, String startTime, String endTime, List<Day> selectedDays) {
                    mSelectedDays = selectedDays;
                    mSender = sender;
                    mStartTime = startTime;
                    mEndTime = endTime;
                    page = 1;
                    loadData();
                }
            }).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Only messages whose text equals "approval" reload the list from page 1.
        if ("approval".equals(event.getMessage())) {
            page = 1;
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onInit, so no events reach the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
