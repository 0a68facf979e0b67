/*
 * Shows a paged, pull-to-refresh list of records fetched from ApiService.loadData under one fixed
 * function code, ten rows per request. onInit registers with EventBus, binds the views and starts
 * the first load, and onDestroy unregisters. The field page drives each request: refresh and the
 * "create_pool" event reset it to 1, while load-more increments it. Whether the header's right
 * button is visible depends on the permission map for the code passed in the intent. That same
 * visibility later decides whether tapping a row opens the create screen or the detail screen.
 */
package com.welberix.hbj_nong_yi.res_pool;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.welberix.hbj_nong_yi.bean.PoolAgriculturalProductionModel;
import com.welberix.hbj_nong_yi.login.LoginActivity;
import com.welberix.hbj_nong_yi.request.PermissionNum;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PoolAgriculturalProductionActivity extends BaseLoadActivity implements View.OnClickListener  {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    /**
     * One-based page index sent with each request; it also selects the start offset and whether
     * the result is handled as a first page.
     */
    private int page = 1;

    @Override
    protected void onInit() {
        // The guard matters because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        mTvHeading.setText("农资管理");
        // The button is made visible before the extras are read, so when the intent has no extras
        // it stays visible.
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("创建");
        Bundle bundle = getIntent().getExtras();
        if(null != bundle){
            String workFlow = bundle.getString("code");
            // A code with no entry in the permission map yields null, and the button is then
            // hidden.
            Map<String, String> workFlowList = LoginUtils.getInstance().getPermissionMap().get(workFlow);
            // For example, if the map for this code holds the key permission_1.getCode(), the
            // button is shown; if it lacks that key or the code is unknown, the button is hidden.
            mTxtRight.setVisibility(workFlowList != null && workFlowList.containsKey(PermissionNum.permission_1.getCode()) ? View.VISIBLE : View.GONE);
        }

    }


    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = ((MediumBoldTextView) findViewById(R.id.tv_heading));
        mTxtRight = findViewById(R.id.txt_right);
        // These are base-class fields, assigned here before the buildConfig and setup calls that
        // follow.
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mEmptyView = findViewById(R.id.empty_view);

        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
        buildConfig(new RecyclerConfig.Builder()
                .bind(PoolAgriculturalProductionModel.class, PoolAgriculturalProductionViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build());
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        // Issues the first request with page 1.
        loadData();
    }

    private void loadData() {
        Map<String, Object> param = new HashMap<>();
        param.put("funcCode", "NYYWXT_NZZYK");
        param.put("page", page);
        // For page 1 the offset is 0. After that it is the number of rows already held, so a
        // load-more that moves page to 3 with 20 rows sends start 20.
        param.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        param.put("limit", 10);
        ApiService.createUserService().loadData(param)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object listResultModel) {
                        finishRefresh();
                        finishLoadmore();
                        Gson gson = new Gson();
                        setLoadType(true);
                        // The response arrives as an untyped Object, so it is written back to JSON
                        // and read again as a ResultModel.
                        ResultModel userInfoModelResultModel = gson.fromJson(gson.toJson(listResultModel), ResultModel.class);
                        if (userInfoModelResultModel.success) {
                            // The rows go through the same JSON round trip, using a TypeToken so
                            // they become a typed list.
                            List<PoolAgriculturalProductionModel> poolAgriculturalProductionModels = new Gson().fromJson(gson.toJson(userInfoModelResultModel.rows), new TypeToken<ArrayList<PoolAgriculturalProductionModel>>() {
                            }.getType());
                            mAdapter.addAll(poolAgriculturalProductionModels, page == 1);
                            // The empty view is shown only when the first page comes back empty.
                            // An empty later page leaves the rows already shown in place.
                            if (page == 1 && CommonUtil.isEmpty(poolAgriculturalProductionModels)) {
                                showNoData();
                            } else {
                                hideEmpty();
                            }
                            // Loading stops when a page is empty or the held rows reach
                            // totalCount. For example, with totalCount 25 the third page brings
                            // the count to 25, which is not below 25, so no more data is flagged.
                            if (CommonUtil.isEmpty(poolAgriculturalProductionModels)) {
                                setNoMoreData(true);
                                setLoadType(false);
                            } else {
                                if (mAdapter.getItemCount() < userInfoModelResultModel.totalCount) {
                                    setNoMoreData(false);
                                } else {
                                    setNoMoreData(true);
                                    setLoadType(false);
                                }

                            }
                        } else {
                            ToastUtils.showShortToast(PoolAgriculturalProductionActivity.this, userInfoModelResultModel.message);
                            // For this code the stored user info is cleared and the login screen
                            // starts as a new task with the old one cleared, so back does not
                            // return here. This screen then finishes.
                            if ("UNKOWN_LOGINUSER".equals(userInfoModelResultModel.code)) {
                                LoginUtils.getInstance().clearUserInfo();
                                Intent intent = new Intent(PoolAgriculturalProductionActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The refresh and load-more indicators are stopped before the base
                        // observer handles the error.
                        finishRefresh();
                        finishLoadmore();
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        page++;
        loadData();
    }

    @Override
    public void onItemClick(int position, View view) {
        Object object = mAdapter.getItem(position);
        if (object instanceof PoolAgriculturalProductionModel) {
            PoolAgriculturalProductionModel model = (PoolAgriculturalProductionModel) object;
            Bundle bundle = new Bundle();
            bundle.putString("pool_id", model.getNYYWXT_NZZYK_ID());
            // Both targets receive the row's pool_id. Users who can see the create button open the
            // row in the create screen; others get the detail screen.
            if(mTxtRight.getVisibility() == View.VISIBLE){
                startActivity(CreatePoolAgriculturalProductionActivity.class, bundle);
            }else {
                startActivity(PoolAgriculturalProductionDetailActivity.class, bundle);
            }
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_pool_agricultural_production;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right:
                // Started without a bundle, so no pool_id is passed.
                startActivity(CreatePoolAgriculturalProductionActivity.class);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Only this message reloads the list, starting again from the first page.
        if ("create_pool".equals(event.getMessage())){
            page = 1;
            loadData();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onInit, so the bus stops delivering
        // events to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
