package com.welberix.hbj_nong_yi.storehouse;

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
import com.welberix.hbj_nong_yi.bean.AcquisitionPaymentModel;
import com.welberix.hbj_nong_yi.login.LoginActivity;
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

/**
 * <p>收购支付 (支付信息, NYYWXT_ZFXX)</p>
 */
public class AcquisitionPaymentActivity extends BaseLoadActivity implements View.OnClickListener {

    private TextView mTxtRight;
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;

    private int page = 1;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_field_acquisition;
    }

    @Override
    protected void onInit() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        mTvHeading.setText("收购支付");
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("创建");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String code = extras.getString("code");
            Map<String, String> map = (Map<String, String>) LoginUtils.getInstance().getPermissionMap().get(code);
            mTxtRight.setVisibility(map.containsKey(PermissionNum.permission_1.getCode()) ? View.VISIBLE : View.GONE);
        }
        RecyclerConfig recyclerConfig = new RecyclerConfig.Builder()
                .bind(AcquisitionPaymentModel.class, AcquisitionPaymentViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build();
        buildConfig(recyclerConfig);
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        loadData();
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mEmptyView = findViewById(R.id.empty_view);
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
    }

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("funcCode", "NYYWXT_ZFXX");
        map.put("page", page);
        map.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        map.put("limit", 10);
        ApiService.createUserService()
                .loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object s) {
                        finishRefresh();
                        finishLoadmore();
                        Gson gson = new Gson();
                        setLoadType(true);
                        ResultModel base = gson.fromJson(gson.toJson(s), ResultModel.class);
                        if (base.success) {
                            List<AcquisitionPaymentModel> list = new Gson().fromJson(gson.toJson(base.rows), new TypeToken<ArrayList<AcquisitionPaymentModel>>() {
                            }.getType());
                            mAdapter.addAll(list, page == 1);
                            if (page == 1 && CommonUtil.isEmpty(list)) {
                                showNoData();
                            } else {
                                hideEmpty();
                            }
                            if (!CommonUtil.isEmpty(list)) {
                                if (mAdapter.getItemCount() < base.totalCount) {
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
                            ToastUtils.showShortToast(AcquisitionPaymentActivity.this, base.message);
                            if ("UNKOWN_LOGINUSER".equals(base.code)) {
                                LoginUtils.getInstance().clearUserInfo();
                                Intent intent = new Intent(AcquisitionPaymentActivity.this, LoginActivity.class);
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
        Object item = mAdapter.getItem(position);
        if (item instanceof AcquisitionPaymentModel) {
            AcquisitionPaymentModel model = (AcquisitionPaymentModel) item;
            Bundle bundle = new Bundle();
            bundle.putString("contract_id", model.getNYYWXT_ZFXX_ID());
            // A draft (not already paid and ended) reopens the create screen for users who may
            // create; every other record opens the detail screen.
            if ("NOSTATUS".equals(model.getSY_AUDFLAG())
                    && !"已结束".equals(model.getSY_CURRENTTASK()) && mTxtRight.getVisibility() == View.VISIBLE) {
                startActivity(CreateAcquisitionPaymentActivity.class, bundle);
            } else {
                startActivity(AcquisitionPaymentDetailActivity.class, bundle);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.txt_right) {
            startActivity(CreateAcquisitionPaymentActivity.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if ("create_acquisition_payment".equals(event.getMessage())) {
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
}
