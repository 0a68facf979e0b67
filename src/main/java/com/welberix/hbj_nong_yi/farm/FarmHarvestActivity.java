package com.welberix.hbj_nong_yi.farm;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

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
import com.welberix.hbj_nong_yi.bean.FarmHarvestModel;
import com.welberix.hbj_nong_yi.login.LoginActivity;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 田间管理 - 犁地/收割管理 (NYYWXT_SG)
 */
public class FarmHarvestActivity extends BaseLoadActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private int page = 1;

    @Override
    protected void onInit() {
        initView();
        mTvHeading.setText("犁地/收割管理");
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mEmptyView = findViewById(R.id.empty_view);
        mIvBack.setOnClickListener(this);
        buildConfig(new RecyclerConfig.Builder()
                .bind(FarmHarvestModel.class, FarmHarvestViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build());
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        loadData();
    }

    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("funcCode", "NYYWXT_SG");
        params.put("page", page);
        params.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        params.put("limit", 10);
        ApiService.createUserService()
                .loadData(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        finishRefresh();
                        finishLoadmore();
                        Gson gson = new Gson();
                        setLoadType(true);
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            List<FarmHarvestModel> data = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<FarmHarvestModel>>() {
                            }.getType());
                            mAdapter.addAll(data, page == 1);
                            if (page == 1 && CommonUtil.isEmpty(data)) {
                                showNoData();
                            } else {
                                hideEmpty();
                            }
                            if (!CommonUtil.isEmpty(data)) {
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
                        } else {
                            ToastUtils.showShortToast(FarmHarvestActivity.this, resultModel.message);
                            if ("UNKOWN_LOGINUSER".equals(resultModel.code)) {
                                LoginUtils.getInstance().clearUserInfo();
                                Intent intent = new Intent(FarmHarvestActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_farm_harvest;
    }
}
