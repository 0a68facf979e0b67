package com.welberix.hbj_nong_yi.takeover;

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
import com.welberix.hbj_nong_yi.bean.SocialProcurementModel;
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
 * 社会资源采购 (NYYWXT_SHCG): paged list, ten rows a page.
 */
public class SocialProcurementActivity extends BaseLoadActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private int page = 1;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_autarky;
    }

    @Override
    protected void onInit() {
        initView();
        EventBus.getDefault().register(this);
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("创建");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String code = extras.getString("code");
            Map<String, String> map = (Map<String, String>) LoginUtils.getInstance().getPermissionMap().get(code);
            mTxtRight.setVisibility(map.containsKey(PermissionNum.permission_1.getCode()) ? View.VISIBLE : View.GONE);
        }
        mTvHeading.setText("社会资源采购");
        buildConfig(new RecyclerConfig.Builder()
                .bind(SocialProcurementModel.class, SocialProcurementViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build());
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        loadData();
    }

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("funcCode", "NYYWXT_SHCG");
        map.put("page", page);
        map.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        map.put("limit", 10);
        ApiService.createUserService().loadData(map).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object o) {
                finishRefresh();
                finishLoadmore();
                Gson gson = new Gson();
                setLoadType(true);
                ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                if (resultModel.success) {
                    List<SocialProcurementModel> list = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<SocialProcurementModel>>() {
                    }.getType());
                    mAdapter.addAll(list, page == 1);
                    if (page == 1 && CommonUtil.isEmpty(list)) {
                        showNoData();
                    } else {
                        hideEmpty();
                    }
                    if (!CommonUtil.isEmpty(list)) {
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
                    ToastUtils.showShortToast(SocialProcurementActivity.this, resultModel.message);
                    if ("UNKOWN_LOGINUSER".equals(resultModel.code)) {
                        LoginUtils.getInstance().clearUserInfo();
                        Intent intent = new Intent(SocialProcurementActivity.this, LoginActivity.class);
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
    public void onItemClick(int position, View view) {
        Object data = mAdapter.getItem(position);
        if (data instanceof SocialProcurementModel) {
            SocialProcurementModel model = (SocialProcurementModel) data;
            Bundle bundle = new Bundle();
            bundle.putString("takeover_id", model.getNYYWXT_SHCG_ID());
            if ("NOSTATUS".equals(model.getSY_AUDFLAG()) && mTxtRight.getVisibility() == View.VISIBLE) {
                startActivity(CreateSocialProcurementActivity.class, bundle);
            } else {
                startActivity(SocialProcurementDetailActivity.class, bundle);
            }
        }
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
        mTxtRight = findViewById(R.id.txt_right);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mEmptyView = findViewById(R.id.empty_view);
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right:
                startActivity(CreateSocialProcurementActivity.class);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if ("create_takeover".equals(event.getMessage())) {
            page = 1;
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
