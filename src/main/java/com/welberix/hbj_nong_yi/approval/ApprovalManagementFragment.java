/*
 * Shows one tab's page of approval tasks as a refreshable, pageable list fetched with
 * getCurrentTask. A request is built from the current page, the tab's position argument and the
 * optional filter. Refresh, a filter change from the shared MainViewModel, and an "approval"
 * EventBus message all reset to page 1 and reload. Load-more advances the page and appends. The
 * reply decides the empty view and whether more pages can be loaded.
 */
package com.welberix.hbj_nong_yi.approval;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApprovalManagementFragment extends BaseLoadFragment {
    /**
     * One-based page number shared by every load path; loadData reads it to pick the offset and to
     * decide how the result is added.
     */
    private int page = 1;
    private int mPosition;
    /**
     * Filter from the activity's dialog; while null, loadData sends empty search name and dates.
     */
    private AuditConditionQueryModel auditConditionQueryModel;

    @Override
    protected int getContentView() {
        return R.layout.fragment_approval_management;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The check avoids registering twice if the view is recreated, since EventBus rejects a
        // second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mEmptyView = view.findViewById(R.id.empty_view);
        RecyclerConfig recyclerConfig = new RecyclerConfig.Builder()
                .bind(ApprovalInfoModel.RowsBean.class, ApprovalManagementViewHolder.class)
                .layoutManager(new LinearLayoutManager(getContext()))
                .enableRefresh(true)
                .build();
        buildConfig(recyclerConfig);
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        // The integer under "position" is sent unchanged as the isNandY request field.
        mPosition = getArguments().getInt("position");
    }

    @Override
    protected void onFragmentFirstVisible() {
        // Each new filter replaces the stored model, resets to page 1 and reloads; the observer is
        // tied to the view lifecycle so it stops with the view.
        new ViewModelProvider(getActivity()).get(MainViewModel.class).mAuditConditionQueryModel
                .observe(getViewLifecycleOwner(), new Observer<AuditConditionQueryModel>() {
                    @Override
                    public void onChanged(AuditConditionQueryModel resource) {
                        auditConditionQueryModel = resource;
                        page = 1;
                        loadData();
                    }
                });
        loadData();
    }

    private void loadData() {
        Map<String, Object> params = new HashMap<>(16);
        params.put("queryType", "PI_OWNER");
        params.put("page", page);
        // The offset is 0 on page 1 and otherwise the current row count, e.g. after two full pages
        // of 10 the third request sends page 3 and start 20.
        params.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        params.put("limit", 10);
        params.put("batchType", 0);
        params.put("isNandY", mPosition);
        params.put("requestType", 2);
        if (auditConditionQueryModel != null) {
            params.put("searchName", auditConditionQueryModel.getmSender());
            params.put("startDate", auditConditionQueryModel.getmStartTime());
            params.put("endDate", auditConditionQueryModel.getmEndTime());
        } else {
            params.put("searchName", "");
            params.put("startDate", "");
            params.put("endDate", "");
        }

        // The request is disposed when the fragment is destroyed, and DialogObserver receives the
        // raw reply as an Object.
        ApiService.createUserService().getCurrentTask(params)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(getContext()) {
                    @Override
                    public void onNext(Object o) {
                        finishRefresh();
                        finishLoadmore();
                        Gson gson = new Gson();
                        setLoadType(true);
                        // The untyped reply is serialized back to JSON and parsed again to turn it
                        // into an ApprovalInfoModel.
                        ApprovalInfoModel approvalInfoModel = gson.fromJson(gson.toJson(o), ApprovalInfoModel.class);
                        List<ApprovalInfoModel.RowsBean> rowsBeanList = approvalInfoModel.getRows();
                        // The flag is true only for page 1, matching the zero offset sent for that
                        // page.
                        mAdapter.addAll(rowsBeanList, page == 1);
                        // The empty view appears only when the first page has no rows; an empty
                        // later page keeps the rows already shown.
                        if (page == 1 && CommonUtil.isEmpty(rowsBeanList)) {
                            showNoData();
                        } else {
                            hideEmpty();
                        }
                        if (!CommonUtil.isEmpty(rowsBeanList)) {
                            // More loading stays enabled while rows shown are fewer than the
                            // total, e.g. total 23 allows a third load after 20 rows and stops
                            // once 23 are shown.
                            if (mAdapter.getItemCount() < approvalInfoModel.getTotalCount()) {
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
                        // Both indicators are stopped before DialogObserver handles the error, so
                        // the list does not stay in a loading state.
                        finishRefresh();
                        finishLoadmore();
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadData();
    }

    @Override
    public void onItemClick(int position, View view) {
        Object object = mAdapter.getItem(position);
        new ItemClickUtil().onItemClick(object, getContext());
    }

    /**
     * 收到审批事件后重新加载列表
     *
     * @param messageEvent 事件总线
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        // Only the "approval" message triggers a reload; other MessageEvent values are ignored.
        if ("approval".equals(messageEvent.getMessage())) {
            page = 1;
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in onViewCreated so the bus holds no
        // reference after destroy.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
