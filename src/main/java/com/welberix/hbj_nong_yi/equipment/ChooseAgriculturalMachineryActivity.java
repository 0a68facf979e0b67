/*
 * Lets the user pick several machinery records from the same paged NYYWXT_NJXX list and returns
 * them as JSON. onInit seeds selectMap from a JSON list passed in the 'choose' extra and hands
 * that map to the adapter with type 2 before loading the first page. Row taps toggle entries in
 * the map and redraw the list. Save requires at least one selection, then finishes with result
 * code 3000 and puts the selected models back under 'choose' as JSON.
 */
package com.welberix.hbj_nong_yi.equipment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.welberix.hbj_nong_yi.bean.AgriculturalMachineryModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseAgriculturalMachineryActivity extends BaseLoadActivity implements View.OnClickListener {
    /**
     * Selected models keyed by NYYWXT_NJXX_ID. The adapter holds this same map, and the view
     * holder reads check states from it while binding. Preselected ids that never appear on a
     * loaded page stay selected and are returned on save.
     */
    private Map<String, AgriculturalMachineryModel> selectMap = new HashMap<>();

    private int page = 1;


    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvSave;

    @Override
    protected void onInit() {
        initView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Duplicate ids in the incoming list collapse to one entry, with the later model
            // replacing the earlier.
            String choose = bundle.getString("choose");
            List<AgriculturalMachineryModel> models = new Gson().fromJson(choose, new TypeToken<ArrayList<AgriculturalMachineryModel>>() {
            }.getType());
            if (!CommonUtil.isEmpty(models)) {
                for (AgriculturalMachineryModel model : models) {
                    selectMap.put(model.getNYYWXT_NJXX_ID(), model);
                }
            }
        }
        mTvHeading.setText("选择农机");
        buildConfig(new RecyclerConfig.Builder().bind(AgriculturalMachineryModel.class, ChooseAgriculturalMachineryViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true).build());
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        // The map and type are stored before the first load, so every bound row can show its check
        // state. Type 2 makes the holder show the check icon and hide the phone row.
        mAdapter.putField("choose", selectMap);
        mAdapter.putField("type", 2);
        loadData();
    }

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("funcCode", "NYYWXT_NJXX");
        map.put("page", page);
        // The offset is taken from rows already loaded; for example, page 3 after two full pages
        // sends start 20.
        map.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        map.put("limit", 10);
        ApiService.createUserService().loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object value) {
                finishRefresh();
                finishLoadmore();
                Gson gson = new Gson();
                setLoadType(true);
                ResultModel resultModel = gson.fromJson(gson.toJson(value), ResultModel.class);
                List<AgriculturalMachineryModel> data = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<AgriculturalMachineryModel>>() {
                }.getType());
                // Unlike the maintenance list, an empty first page shows no empty view here, and
                // no empty view is bound in initView; an empty page only turns further loading
                // off.
                mAdapter.addAll(data, page == 1);
                if (!CommonUtil.isEmpty(data)) {
                    // The list is complete when the adapter count reaches totalCount; until then,
                    // load-more stays enabled.
                    if (mAdapter.getItemCount() < resultModel.totalCount) {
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
                // Both spinners are stopped before the base observer handles the error.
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
        Object entity = mAdapter.getItem(position);
        if (entity instanceof AgriculturalMachineryModel) {
            AgriculturalMachineryModel mode = (AgriculturalMachineryModel) entity;
            // A tap toggles membership by id: a selected row is removed and an unselected one is
            // added. The whole list is redrawn so each visible row re-reads the map and updates
            // its icon.
            if (selectMap.containsKey(mode.getNYYWXT_NJXX_ID())) {
                selectMap.remove(mode.getNYYWXT_NJXX_ID());
            } else {
                selectMap.put(mode.getNYYWXT_NJXX_ID(), mode);
            }
            mAdapter.putField("choose", selectMap);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
            }
            break;
            case R.id.tv_save: {
                // Saving with nothing selected only shows a toast and keeps the screen open.
                if (selectMap.size() == 0) {
                    ToastUtils.showShortToast(this, "请选择车辆");
                } else {
                    List<AgriculturalMachineryModel> data = new ArrayList<>();
                    // The returned order follows HashMap iteration, not the order in which rows
                    // were listed or tapped.
                    for (String key : selectMap.keySet()) {
                        data.add(selectMap.get(key));
                    }
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("choose", new Gson().toJson(data));
                    intent.putExtras(bundle);
                    // The caller has to check for 3000. Leaving through the back icon finishes
                    // without setting this result.
                    setResult(3000, intent);
                    finish();
                }
            }
            break;
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_choose_vehicle;
    }
}
