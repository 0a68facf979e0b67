package com.welberix.hbj_nong_yi.index;

import android.content.Intent;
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
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.TianStewardFinancingModel;
import com.welberix.hbj_nong_yi.login.LoginActivity;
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

/**
 * 田管家融资列表（NYYWXT_TGJRZ）。记录由田管家的“融资申请”生成，这里不创建，行点击进入平台处理页
 */
public class TianStewardFinancingActivity extends BaseLoadActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private int page = 1;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_contract_approval;
    }

    @Override
    protected void onInit() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        mTvHeading.setText("田管家融资");
        mTxtRight.setVisibility(View.GONE);
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mEmptyView = findViewById(R.id.empty_view);
        mIvBack.setOnClickListener(this);
        buildConfig(new RecyclerConfig.Builder()
                .bind(TianStewardFinancingModel.class, TianStewardFinancingViewHolder.class)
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
        params.put("funcCode", "NYYWXT_TGJRZ");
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
                            List<TianStewardFinancingModel> data = gson.fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<TianStewardFinancingModel>>() {
                            }.getType());
                            mAdapter.addAll(data, page == 1);
                            if (page == 1 && CommonUtil.isEmpty(data)) {
                                showNoData();
                            } else {
                                hideEmpty();
                            }
                            if (!CommonUtil.isEmpty(data) && mAdapter.getItemCount() < resultModel.totalCount) {
                                setNoMoreData(false);
                            } else {
                                setNoMoreData(true);
                                setLoadType(false);
                            }
                        } else {
                            ToastUtils.showShortToast(TianStewardFinancingActivity.this, resultModel.message);
                            if ("UNKOWN_LOGINUSER".equals(resultModel.code)) {
                                LoginUtils.getInstance().clearUserInfo();
                                Intent intent = new Intent(TianStewardFinancingActivity.this, LoginActivity.class);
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
    public void onItemClick(int position, View view) {
        Object object = mAdapter.getItem(position);
        if (object instanceof TianStewardFinancingModel) {
            TianStewardFinancingModel model = (TianStewardFinancingModel) object;
            Bundle bundle = new Bundle();
            bundle.putString("steward_id", model.getNYYWXT_TGJRZ_ID());
            startActivity(CreateTianStewardFinancingActivity.class, bundle);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if ("create_steward".equals(event.getMessage())) {
            page = 1;
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
