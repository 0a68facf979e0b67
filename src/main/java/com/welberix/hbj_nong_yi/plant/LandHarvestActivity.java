/*
 * Shows a paged, pull-to-refresh list of land harvest records and lets the user open one or go on
 * to create a new one. onInit wires the views, decides whether the create button is shown from the
 * caller's permission code, configures the list with LandHarvestViewHolder and then fires the
 * first loadData. loadData fetches ten rows per request for function code NYYWXT_TDSG. It also
 * turns the response into list updates, the empty view and the no-more-data state. The page field
 * is shared by loadData, the refresh and load-more callbacks and the EventBus handler; each of
 * them sets it before calling loadData.
 */
package com.welberix.hbj_nong_yi.plant;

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
import com.welberix.hbj_nong_yi.bean.LandHarvestModel;
import com.welberix.hbj_nong_yi.index.HarvestDetailActivity;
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

//土地收割
public class LandHarvestActivity extends BaseLoadActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    /**
     * One-based page number of the next request; it is reset to 1 by a refresh or a create event
     * and raised by one on load-more.
     */
    private int page = 1;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_land_harvest;
    }

    @Override
    protected void onInit() {
        // Registered here and unregistered in onDestroy, so create events are only received while
        // this screen exists.
        EventBus.getDefault().register(this);
        initView();
        // Visible by default, so when the intent carries no extras the create button stays shown
        // and only a permission lookup can hide it.
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("创建");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String code = bundle.getString("code"); //前一个界面传过来的参数
            // The code passed by the previous screen selects that menu's button permissions; the
            // create button needs an entry keyed by permission_1's code, and a missing map or key
            // hides it.
            Map<String, String> buttonRoles = LoginUtils.getInstance().getPermissionMap().get(code);
            if (buttonRoles != null && buttonRoles.containsKey(PermissionNum.permission_1.getCode())) { //创建按钮
                mTxtRight.setVisibility(View.VISIBLE);
            } else {
                mTxtRight.setVisibility(View.GONE);
            }
        }
        mTvHeading.setText("土地收割");
        //创建列表配置
        RecyclerConfig recyclerConfig = new RecyclerConfig.Builder()
                .bind(LandHarvestModel.class, LandHarvestViewHolder.class) 	//绑定列表数据类型
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true) 	//是否需要下拉刷新
                .build();

        //创建适配器
        buildConfig(recyclerConfig);
        // These set-up calls follow buildConfig, which receives the row binding, and they come
        // before the first loadData so results have a list to fill.
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        loadData();
    }

    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("funcCode", "NYYWXT_TDSG");
        params.put("page", page);
        // The offset is the number of rows already in the adapter, read before this page arrives;
        // with 20 rows loaded, page 3 asks for start 20, limit 10.
        params.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        params.put("limit", 10);
        ApiService.createUserService()
                .loadData(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        // The refresh and load-more states are ended first, so they stop whether
                        // or not the server reports success.
                        finishRefresh();
                        finishLoadmore();
                        Gson gson = new Gson();
                        setLoadType(true);
                        // The untyped result is round-tripped through JSON into ResultModel, and
                        // its rows are round-tripped again into typed LandHarvestModel objects.
                        ResultModel model = gson.fromJson(gson.toJson(result), ResultModel.class);
                        if (model.success) {
                            List<LandHarvestModel> list = new Gson()
                                    .fromJson(gson.toJson(model.rows), new TypeToken<ArrayList<LandHarvestModel>>() {
                                    }.getType());

                            // Passes whether this is the first page, so a refresh's rows are told
                            // apart from rows appended by load-more.
                            mAdapter.addAll(list, page == 1);

                            // 是否显示空界面
                            if (page == 1 && CommonUtil.isEmpty(list)) {
                                showNoData();
                            } else {
                                hideEmpty();
                            }
                            if (CommonUtil.isEmpty(list)) {
                                setNoMoreData(true);
                                setLoadType(false);
                            } else {
                                // With totalCount 25, pages of 10 and 10 leave 20 < 25 so more can
                                // load; the third page brings 25, which stops further loading.
                                if (mAdapter.getItemCount() < model.totalCount) {
                                    setNoMoreData(false);
                                } else {
                                    setNoMoreData(true);
                                    setLoadType(false);
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(LandHarvestActivity.this, model.message);
                            // A not-logged-in code clears the stored user and starts login with
                            // NEW_TASK|CLEAR_TASK, which drops the whole back stack before this
                            // screen finishes.
                            if ("UNKOWN_LOGINUSER".equals(model.code)) { // 用户未登陆
                                LoginUtils.getInstance().clearUserInfo();
                                Intent intent = new Intent(LandHarvestActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent
                                        .FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishRefresh();
                        finishLoadmore();
                        // Refresh states are ended before the observer's own error handling runs,
                        // mirroring onNext.
                        super.onError(e);
                    }
                });
    }


    @Override
    public void onItemClick(int position, View view) {
        Object object = mAdapter.getItem(position);
        if (object instanceof LandHarvestModel) {
            LandHarvestModel model = (LandHarvestModel) object;
            Bundle bundle = new Bundle();
            // The detail screen receives only the record id, under the key NYYWXT_TDSG_ID.
            bundle.putString("NYYWXT_TDSG_ID", model.getNYYWXT_TDSG_ID());
            startActivity(HarvestDetailActivity.class, bundle);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The offset for the new page is taken from the adapter's current count inside loadData,
        // not from this number.
        page++;
        loadData();
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
        mEmptyView = findViewById(R.id.empty_view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right:
                startActivity(CreateHarvestActivity.class);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        // Only the create_harvest message triggers a reload, which starts again from page 1 so a
        // new record shows up.
        if ("create_harvest".equals(messageEvent.getMessage())) { //创建土地收割刷新界面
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
