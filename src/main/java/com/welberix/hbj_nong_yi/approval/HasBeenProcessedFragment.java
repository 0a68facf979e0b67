/*
 * Loads a paged list of approval items from getCurrentTask with queryType PI_APPROVED and shows it
 * in a refreshable RecyclerView. Paging state lives in page plus the adapter's item count, which
 * together decide the start offset of each request. Three triggers restart from page one: a new
 * filter in the activity's shared MainViewModel, a pull-to-refresh, and an EventBus message
 * "approval"; load-more advances page instead. After each response the fragment toggles the empty
 * view and decides whether more pages remain.
 */
package com.welberix.hbj_nong_yi.approval;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welberix.common.base.BaseLoadFragment;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.RecyclerConfig;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.ApprovalInfoModel;
import com.welberix.hbj_nong_yi.bean.AuditConditionQueryModel;
import com.welberix.hbj_nong_yi.bean.MainViewModel;
import com.welberix.hbj_nong_yi.request.ItemClickUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HasBeenProcessedFragment extends BaseLoadFragment {
    /**
     * Read from the "position" argument and sent as isNandY, so each tab asks the server for a
     * different list.
     */
    private int mPosition;
    /**
     * One-based page index; page 1 both sets offset 0 and tells the adapter the rows belong to the
     * first page.
     */
    private int page = 1;

    @Override
    protected int getContentView() {
        return R.layout.fragment_approval_management;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Guarded because EventBus throws if the same subscriber is registered twice, which could
        // happen if the view is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mEmptyView = view.findViewById(R.id.empty_view);
        RecyclerConfig config = new RecyclerConfig.Builder()
                .bind(ApprovalInfoModel.RowsBean.class, ApprovalManagementViewHolder.class)
                .layoutManager(new LinearLayoutManager(getContext()))
                .enableRefresh(true)
                .build();
        buildConfig(config);
        setupRefreshLayout();
        setupRecyclerView();
        // Starts with loading more enabled; it is switched off once a response shows no further
        // rows.
        setLoadType(true);
        mPosition = getArguments().getInt("position");
    }

    @Override
    protected void onFragmentFirstVisible() {
        // Uses the activity as owner so this is the same MainViewModel the activity publishes
        // filters to.
        ViewModelProvider provider = new ViewModelProvider(getActivity());
        MainViewModel viewModel = provider.get(MainViewModel.class);
        // Tied to the view lifecycle, so the observer stops when the fragment's view is destroyed.
        viewModel.mAuditConditionQueryModel.observe(getViewLifecycleOwner(),
                new Observer<AuditConditionQueryModel>() {
                    @Override
                    public void onChanged(AuditConditionQueryModel auditConditionQueryModel) {
                        HasBeenProcessedFragment.this.auditConditionQueryModel
                                = auditConditionQueryModel;
                        // A new filter starts over from the first page so the filtered rows
                        // replace what is shown.
                        page = 1;
                        loadData();
                    }
                });
        loadData();
    }

    /**
     * Stays null until the user applies a filter; while null, empty strings are sent for name and
     * dates.
     */
    private AuditConditionQueryModel auditConditionQueryModel;

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("queryType", "PI_APPROVED");
        map.put("page",page);
        // Offset is the number of rows already shown, e.g. after two full pages of 10 the third
        // request sends start 20.
        map.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        map.put("limit",10);
        map.put("batchType", 0);
        map.put("isNandY", mPosition);
        if (auditConditionQueryModel != null) {
            map.put("searchName", auditConditionQueryModel.getmSender());
            map.put("startDate", auditConditionQueryModel.getmStartTime());
            map.put("endDate", auditConditionQueryModel.getmEndTime());
        } else {
            map.put("searchName", "");
            map.put("startDate", "");
            map.put("endDate", "");
        }
        ApiService.createUserService().getCurrentTask(map)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(getContext()) {
                    @Override
                    public void onNext(Object object) {
                        finishRefresh();
                        finishLoadmore();
                        Gson gson = new Gson();
                        setLoadType(true);

                        // The untyped response is serialised back to JSON and parsed into
                        // ApprovalInfoModel to get typed rows and the total count.
                        ApprovalInfoModel infoModel =
                                gson.fromJson(gson.toJson(object), ApprovalInfoModel.class);
                        List<ApprovalInfoModel.RowsBean> list = infoModel.getRows();
                        mAdapter.addAll(list,page == 1);
                        // The empty view appears only when the first page comes back empty; an
                        // empty later page leaves existing rows visible.
                        if (page == 1 && CommonUtil.isEmpty(list)) {
                            showNoData();
                        } else {
                            hideEmpty();
                        }
                        if (!CommonUtil.isEmpty(list)) {

                            // More remain while shown rows are under the total, e.g. total 25
                            // gives more after 20 rows and stops at 25, disabling load-more.
                            if (mAdapter.getItemCount() < infoModel.getTotalCount()) {
                                setNoMoreData(false);
                            } else {
                                setNoMoreData(true);
                                setLoadType(false);
                            }
                        } else {
                            // An empty page also ends paging, even if the total count claims more
                            // rows.
                            setNoMoreData(true);
                            setLoadType(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both spinners are stopped first so a failed request never leaves the
                        // refresh or load-more indicator running.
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
        // Only the page number moves here; the start offset comes from the adapter's current item
        // count.
        page++;
        loadData();
    }

    @Override
    public void onItemClick(int position, View view) {
        Object item = mAdapter.getItem(position);
        new ItemClickUtil().onItemClick(item, getContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // An "approval" message reloads from the first page, keeping whatever filter was last
        // applied.
        if ("approval".equals(event.getMessage())) {
            page = 1;
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered on destroy so EventBus stops delivering to a fragment that no longer
        // exists.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
