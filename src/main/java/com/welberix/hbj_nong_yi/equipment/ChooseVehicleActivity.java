/*
 * Lets the user pick vehicles from a paged server list and returns the picks to the caller as
 * JSON. Vehicles passed in through the "choose" extra seed selectMap, which is keyed by vehicle
 * ID. The same map object is handed to the adapter, together with type 2, so
 * ChooseVehicleViewHolder can draw a check mark on each row. Tapping a row toggles its ID in the
 * map, and save serializes the map's values back under "choose". Refresh resets page to 1 and
 * load-more increments it before loadData requests the next slice.
 */
package com.welberix.hbj_nong_yi.equipment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.base.BaseLoadActivity;
import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.RecyclerConfig;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.VehicleModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择车辆
 */
public class ChooseVehicleActivity extends BaseLoadActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvSave;

    private int page = 1;
    /**
     * Keyed by NYYWXT_YSCLXX_ID, so a vehicle is held at most once, however it was passed in or
     * tapped; being a HashMap, its iteration order is not the order of selection.
     */
    private Map<String, VehicleModel> selectMap = new HashMap<>();

    @Override
    protected void onInit() {
        initView();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String choose = bundle.getString("choose");
            // Gson returns null for a null string, and the list is only walked when
            // CommonUtil.isEmpty reports it non-empty.
            List<VehicleModel> vehicleList = new Gson().fromJson(choose,
                    new TypeToken<ArrayList<VehicleModel>>() {
                    }.getType());

            if (!CommonUtil.isEmpty(vehicleList)) {
                for (VehicleModel model : vehicleList) {
                    selectMap.put(model.getNYYWXT_YSCLXX_ID(), model);
                }
            }
        }

        mTvHeading.setText("选择车辆");
        buildConfig(new RecyclerConfig.Builder()
                .bind(VehicleModel.class, ChooseVehicleViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build());

        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        // The map instance itself is shared with the adapter, so later toggles in selectMap are
        // what the rows read when they are bound.
        mAdapter.putField("choose", selectMap);
        mAdapter.putField("type", 2);
        loadData();
    }

    /**
     * 获取车辆信息
     */
    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("funcCode", "NYYWXT_YSCLXX");
        params.put("page", page);
        // The offset comes from the rows already shown rather than from page, so page 1 asks for 0
        // and, after two full pages of 10, page 3 asks for 20.
        params.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        params.put("limit", 10);

        ApiService.createUserService().loadData(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {

                    @Override
                    public void onNext(Object value) {
                        finishRefresh();
                        finishLoadmore();

                        Gson gson = new Gson();
                        setLoadType(true);
                        // The untyped response is written back to JSON and parsed again, first
                        // into ResultModel and then its rows into VehicleModel objects.
                        ResultModel resultModel = gson.fromJson(gson.toJson(value), ResultModel.class);
                        List<VehicleModel> vehicleModels = new Gson().fromJson(gson.toJson(resultModel.rows),
                                new TypeToken<ArrayList<VehicleModel>>() {
                                }.getType());

                        // page == 1 is passed so the adapter can tell a first page, from onInit or
                        // a refresh, from an appended one.
                        mAdapter.addAll(vehicleModels, page == 1);

                        if (!CommonUtil.isEmpty(vehicleModels)) {
                            // More data is assumed while fewer rows are shown than totalCount; for
                            // example, 20 of 25 keeps loading on, while 25 of 25 turns it off.
                            if (mAdapter.getItemCount() < resultModel.totalCount) {
                                setNoMoreData(false);
                            } else {
                                setNoMoreData(true);
                                setLoadType(false);
                            }
                        } else {
                            // An empty page is treated as the end of the list, whatever totalCount
                            // says.
                            setNoMoreData(true);
                            setLoadType(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both indicators are stopped before the base observer handles the error,
                        // so a failed request does not leave the list spinning.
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

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);

        mIvBack.setOnClickListener(this);

        mTvSave = findViewById(R.id.tv_save);
        mTvSave.setOnClickListener(this);
    }

    @Override
    public void onItemClick(int position, View view) {
        Object value = mAdapter.getItem(position);

        if (value instanceof VehicleModel) {
            // The ID decides the toggle: a present ID is removed and an absent one is added
            // together with this model.
            if (selectMap.containsKey(((VehicleModel) value).getNYYWXT_YSCLXX_ID())) {
                selectMap.remove(((VehicleModel) value).getNYYWXT_YSCLXX_ID());
            } else {
                selectMap.put(((VehicleModel) value).getNYYWXT_YSCLXX_ID(), (VehicleModel) value);
            }

            mAdapter.putField("choose", selectMap);
            // Every row is redrawn because the adapter does not get told which position changed.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_save:
                // Saving needs at least one selected vehicle; otherwise a toast is shown and the
                // screen stays open.
                if (selectMap.size() == 0) {
                    ToastUtils.showShortToast(this, "请选择车辆");
                    return;
                }

                List<VehicleModel> modelList = new ArrayList<>();
                // Collects the map's values, so the returned list follows HashMap order.
                for (String key : selectMap.keySet()) {
                    modelList.add(selectMap.get(key));
                }

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("choose", new Gson().toJson(modelList));
                intent.putExtras(bundle);
                // Result code 2000 carries a JSON array under the same "choose" key and format
                // that onInit reads, so a caller can pass it back in when it opens this screen
                // again.
                setResult(2000, intent);
                finish();
                break;
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_choose_vehicle;
    }
}
