/*
 * Shows vehicle records in a paged, pull-to-refresh list, ten per request. Tapping a row opens
 * CreateVehicleActivity with that vehicle's id, and the "创建" header button opens it empty. The
 * activity is registered on EventBus from onInit until onDestroy, so the "create_vehicle" event
 * posted after a successful save resets to page 1 and reloads. A "code" extra can hide the create
 * button depending on the user's permissions.
 */
package com.welberix.hbj_nong_yi.equipment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.base.BaseLoadActivity;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.RecyclerConfig;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.VehicleModel;
import com.welberix.hbj_nong_yi.request.PermissionNum;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransportVehicleActivity extends BaseLoadActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;

    /**
     * One-based page number. Refresh and the save event reset it to 1, and load-more increments it
     * before loading.
     */
    private int page = 1;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_transport_vehicle;
    }

    @Override
    protected void onInit() {
        // Guarded so the activity is never registered twice; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initView();
        mTvHeading.setText("车辆维护");
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("创建");

        Bundle bundle = getIntent().getExtras();
        // With a code extra, the create button stays visible only if that code's permission map
        // contains permission_1's code, and a missing map hides it. Without the extra the button
        // stays visible.
        if (bundle != null && bundle.getString("code") != null) {
            String code = bundle.getString("code");
            Map<String, String> permissionMap = LoginUtils.getInstance().getPermissionMap().get(code);
            if (permissionMap != null && permissionMap.containsKey(PermissionNum.permission_1.getCode()))
                mTxtRight.setVisibility(View.VISIBLE);
            else
                mTxtRight.setVisibility(View.GONE);
        }
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);

        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);

        mEmptyView = findViewById(R.id.empty_view);

        // Binds VehicleModel rows to ChooseVehicleViewHolder in a vertical list with refresh
        // enabled.
        RecyclerConfig config = new RecyclerConfig.Builder()
                .bind(VehicleModel.class, ChooseVehicleViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build();
        buildConfig(config);
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        mAdapter.putField("type", 1);
        // The first page is requested as soon as the list is set up.
        loadData();
    }

    private void loadData() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("funcCode", "NYYWXT_YSCLXX");
        requestMap.put("page", page);
        // The offset is 0 on page 1, otherwise the number of items already shown: after two pages
        // of 10, page 3 asks for start 20, limit 10.
        requestMap.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        requestMap.put("limit", 10);

        ApiService.createUserService().loadData(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        finishRefresh();
                        finishLoadmore();
                        Gson gson = new Gson();
                        setLoadType(true);
                        ResultModel bean = gson.fromJson(gson.toJson(o), ResultModel.class);
                        List<VehicleModel> lists = new Gson().fromJson(gson.toJson(bean.rows), new TypeToken<ArrayList<VehicleModel>>() {
                        }.getType());
                        mAdapter.addAll(lists, page == 1);

                        // The empty view appears only when the first page comes back with nothing.
                        // Later empty pages keep the rows already shown.
                        if (page == 1 && CommonUtil.isEmpty(lists)) {
                            showNoData();
                        } else {
                            hideEmpty();
                        }
                        if (!CommonUtil.isEmpty(lists)) {
                            // Load-more stays on while fewer items are shown than totalCount. With
                            // totalCount 23, the third page brings the count to 23, so no-more is
                            // set and loading is turned off. An empty page also stops it.
                            if (mAdapter.getItemCount() < bean.totalCount) {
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
                    public void onError(Throwable t) {
                        // Stops the refresh and load-more indicators before the base observer
                        // handles the error.
                        finishRefresh();
                        finishLoadmore();
                        super.onError(t);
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
        Object o = mAdapter.getItem(position);
        // Only VehicleModel rows open the edit screen, passing their id as "vehicle_id".
        if (o instanceof VehicleModel) {
            VehicleModel model = (VehicleModel) o;
            Bundle bundle = new Bundle();
            bundle.putString("vehicle_id", model.getNYYWXT_YSCLXX_ID());
            startActivity(CreateVehicleActivity.class, bundle);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent eventBusModel) {
        // Reloads from page 1 so the list shows the record that was just saved or updated.
        if ("create_vehicle".equals(eventBusModel.getMessage())) {
            page = 1;
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right:
                // Starts with no extras, so the editor opens in create mode.
                startActivity(CreateVehicleActivity.class);
                break;
        }
    }
}
