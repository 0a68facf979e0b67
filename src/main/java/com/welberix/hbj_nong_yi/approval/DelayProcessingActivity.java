/*
 * Shows a paged list of delayed approval tasks that can be filtered by sender and date range.
 * onInit sets up the list and requests the first page; pull-to-refresh and the filter dialog reset
 * page to 1, load-more increments it, and each path ends in loadData. loadData sends the page,
 * offset and filter values, turns the untyped response into ApprovalInfoModel via Gson, then
 * updates the rows, the empty view and whether more pages can load. Tapping a row hands its item
 * to ItemClickUtil.
 */
package com.welberix.hbj_nong_yi.approval;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applikeysolutions.cosmocalendar.model.Day;
import com.google.gson.Gson;
import com.welberix.common.base.BaseLoadActivity;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.RecyclerConfig;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.ApprovalInfoModel;
import com.welberix.hbj_nong_yi.request.ItemClickUtil;
import com.welberix.hbj_nong_yi.widget.AuditConditionQueryDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DelayProcessingActivity extends BaseLoadActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    /**
     * 1-based page number; page 1 means a fresh list with offset 0.
     */
    private int page = 1;
    private TextView mTxtRight;
    /**
     * Filter state kept between dialog openings; the strings start empty and are sent as they are
     * in every request.
     */
    private List<Day> mSelectedDays;
    private String mSender = "";
    private String mStartTime = "";
    private String mEndTime = "";

    @Override
    protected int getContentLayout() {
        return R.layout.activity_pending_approval;
    }

    @Override
    protected void onInit() {

        // initView must run first because it assigns mTvHeading and mTxtRight, which are used just
        // below.
        initView();
        mTvHeading.setText("延时审批");
        mTxtRight.setText("筛选");
        mTxtRight.setVisibility(View.VISIBLE);

        loadData();
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mEmptyView = findViewById(R.id.empty_view);
        mIvBack.setOnClickListener(this);

        RecyclerConfig config = new RecyclerConfig.Builder()
                .bind(ApprovalInfoModel.RowsBean.class, ApprovalManagementViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true) .build();
        buildConfig(config);
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);

        mTxtRight = findViewById(R.id.txt_right);
        mTxtRight.setOnClickListener(this);
    }

    private void loadData() {

        Map<String, Object> map = new HashMap<>();
        map.put("queryType", "PI_DELAY");
        map.put("page", page);
        // Offset continues after the rows already shown when loading more
        map.put("start",  page == 1 ? 0 : mAdapter.getItemCount());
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
                    public void onNext(Object o) {
                        finishRefresh();
                        finishLoadmore();
                        // The response arrives as a plain Object, so it is serialized back to JSON
                        // and parsed again as ApprovalInfoModel.
                        Gson gson = new Gson();
                        String json = gson.toJson(o);
                        // Load-more is switched back on for every response, so a refresh after the
                        // last page allows loading again; the checks below may turn it off.
                        setLoadType(true);
                        ApprovalInfoModel itemModel = gson.fromJson(json, ApprovalInfoModel.class);
                        List<ApprovalInfoModel.RowsBean> models = itemModel.getRows();
                        RecyclerAdapter adapter = mAdapter;
                        adapter.addAll(models, page == 1);


                        // The empty view is shown only when the first page has no rows; an empty
                        // later page leaves the existing rows visible.
                        if (page == 1 && CommonUtil.isEmpty(models)) {
                            showNoData();
                        } else {
                            hideEmpty();
                        }
                        if (!CommonUtil.isEmpty(models)) {

                            // More pages remain while the shown rows are fewer than the server's
                            // total; with a total of 25, 20 rows keep load-more on and 25 turn it
                            // off.
                            if (mAdapter.getItemCount() < itemModel.getTotalCount()) {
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

                    @Override
                    public void onError(Throwable e) {
                        // Both spinners are stopped before the base observer handles the error, so
                        // the list does not stay in a loading state.
                        finishRefresh();
                        finishLoadmore();
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        page++;
        loadData();
    }

    @Override
    public void onItemClick(int position, View view) {


        // The raw adapter item and this activity are handed to a new ItemClickUtil on each tap.
        Object item = mAdapter.getItem(position);
        ItemClickUtil itemClickUtil = new ItemClickUtil();

        itemClickUtil.onItemClick(item, this);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_right: {
                // The dialog is pre-filled with the last chosen days and sender; on a choice the
                // filters are stored and the list reloads from page 1, so the offset goes back to
                // 0.
                new AuditConditionQueryDialog(this).builder(mSelectedDays, mSender).setClickListener(new AuditConditionQueryDialog.OnClickListener() {
                    @Override
                    public void onChoose(String sender, String startTime, String endTime, List<Day> days) {
                        mSelectedDays = days;
                        mSender = sender;
                        mStartTime = startTime;
                        mEndTime = endTime;
                        page = 1;
                        loadData();
                    }
                }).show();
                break;
            }
            case R.id.iv_back: {
                finish();
                break;
            }
        }
    }
}
