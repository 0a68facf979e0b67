/*
 * Shows a paged list of agricultural-input records, fetched with funcCode NYYWXT_NZZYK, and lets
 * the user pick exactly one. onInit reads a preselected ID from the "choose" extra, stores it in
 * the adapter field "choose" and loads page 1. Refresh and load-more change the page, and tapping
 * a row updates the field and redraws the list. On save the caller's own extras are returned with
 * "choose" replaced by the chosen record, under result code 1001.
 */
package com.welberix.hbj_nong_yi.land;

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
import com.welberix.hbj_nong_yi.bean.PoolAgriculturalProductionModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseDemandOneActivity extends BaseLoadActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvSave;
    /**
     * Null until a row is tapped. Save is refused while it is null, even if an ID was passed in.
     */
    private PoolAgriculturalProductionModel poolAgriculturalProductionModel;
    /**
     * ID of the marked record: the passed-in "choose" string at first, then the tapped row's
     * NYYWXT_NZZYK_ID.
     */
    private String mContractId;

    private int page = 1;

    @Override
    protected int getContentLayout() {
        // Shares its layout with ChooseContractActivity, so that layout must provide iv_back,
        // tv_heading, tv_save, recycler_view and refreshLayout.
        return R.layout.activity_choose_salesman;
    }

    @Override
    protected void onInit() {
        initView();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mContractId = extras.getString("choose");
        }
        mTvHeading.setText("选择编号");
        buildConfig(new RecyclerConfig.Builder()
                .bind(PoolAgriculturalProductionModel.class, ChooseDemandOneViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build());

        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        // Set before loadData, so rows from the first response can already see the preselected ID.
        mAdapter.putField("choose", mContractId);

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

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("funcCode", "NYYWXT_NZZYK");
        map.put("page", page);
        // Offset is 0 on page 1, otherwise the rows already shown. For example, page 4 with 30
        // rows shown sends start 30 and limit 10.
        map.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        map.put("limit", 10);

        ApiService.createUserService().loadData(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.<Object>applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    // The untyped response goes through JSON into ResultModel. rows is then
                    // re-parsed with a TypeToken so the list keeps its
                    // PoolAgriculturalProductionModel element type.
                    @Override
                    public void onNext(Object o) {//接口调通有数据的回调

                        finishRefresh();
                        finishLoadmore();
                        Gson gson = new Gson();
                        setLoadType(true);
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        List<PoolAgriculturalProductionModel> mInfos = new Gson()
                                .fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<PoolAgriculturalProductionModel>>() {
                                }.getType());
                        // True only on page 1, so the adapter can tell a first page from an
                        // appended one.
                        mAdapter.addAll(mInfos, page == 1);
                        // Paging ends on an empty page or when the shown count reaches totalCount.
                        // For example, 30 shown of 34 keeps load-more on, and 34 of 34 turns it
                        // off.
                        if (!CommonUtil.isEmpty(mInfos)) {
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

                    // Stops the refresh and load-more indicators before the observer's own error
                    // handling.
                    @Override
                    public void onError(Throwable throwable) {
                        finishRefresh();
                        finishLoadmore();
                        super.onError(throwable);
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
        Object item = mAdapter.getItem(position);
        if (item instanceof PoolAgriculturalProductionModel) {

            poolAgriculturalProductionModel = (PoolAgriculturalProductionModel) item;
            mContractId = poolAgriculturalProductionModel.getNYYWXT_NZZYK_ID();
            // Full redraw, because both the newly tapped row and the previously marked row change.
            mAdapter.putField("choose", mContractId);
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                if (poolAgriculturalProductionModel == null) {
                    ToastUtils.showShortToast(this, "请选择农资类型");
                    return;
                }
                // Starting from the caller's extras sends back every key it passed in.
                // putSerializable then overwrites the incoming "choose" string with the chosen
                // record.
                Bundle bundle = getIntent().getExtras();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                Intent intent = new Intent();
                bundle.putSerializable("choose", poolAgriculturalProductionModel);
                intent.putExtras(bundle);
                // The caller must check for result code 1001 to read this pick.
                setResult(1001, intent);
                finish();
                break;
        }
    }
}
