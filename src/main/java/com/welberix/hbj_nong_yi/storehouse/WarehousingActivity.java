/*
 * Lists warehousing records in pages of ten, with pull-to-refresh and load-more, using the list
 * fields and helpers inherited from BaseLoadActivity. The page number is the state shared by
 * refresh, load-more, the EventBus handler and loadData: callers reset or advance it, and loadData
 * derives the offset from it and whether the result replaces or extends the list. A "创建" action in
 * the title bar stays visible unless the permission map for the passed module code lacks
 * permission_1. That visibility also decides whether tapping a row opens the editor or the
 * read-only detail screen. A "create_warehouse" message reloads the first page.
 */
package com.welberix.hbj_nong_yi.storehouse;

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
import com.welberix.hbj_nong_yi.bean.WarehousingModel;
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

/**
 * 入库管理
 */

public class WarehousingActivity extends BaseLoadActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    /**
     * 1-based page number; 1 marks a fresh load that replaces the list, and higher values extend
     * it.
     */
    private int page = 1;

    /**
     * Registration is guarded so that running onInit again never registers the same subscriber
     * twice.
     */
    @Override
    protected void onInit() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        mTvHeading.setText("入库管理");
        // The create action starts visible and is hidden only when extras are present and the
        // permission check fails; without extras it stays visible.
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("创建");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String code = bundle.getString("code");
            // The lookup is null when the code has no entry, which hides the action just like a
            // missing permission_1 key.
            Map<String, String> stringStringMap = LoginUtils.getInstance().getPermissionMap().get(code);
            if (stringStringMap != null && stringStringMap.containsKey(PermissionNum.permission_1.getCode())) {
                mTxtRight.setVisibility(View.VISIBLE);
            }else {
                mTxtRight.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The base-class list fields are assigned before the config and setup calls that follow.
     * loadData runs at the end, so the first request is already sent before onInit sets the
     * heading and applies the permission check.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);

        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mEmptyView = findViewById(R.id.empty_view);

        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);

        RecyclerConfig config = new RecyclerConfig.Builder()
                .bind(WarehousingModel.class, WarehousingViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build();
        buildConfig(config);
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        loadData();
    }

    /**
     * The offset comes from rows actually held, not from page times limit. Page 1 sends start 0;
     * after two full pages of 10, the next load-more sends start 20.
     */
    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("funcCode", "NYYWXT_RKGL");
        params.put("page", page);
        params.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        params.put("limit", 10);
        ApiService.createUserService()
                .loadData(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        // Both indicators are stopped on every response, whichever gesture started
                        // the load.
                        finishRefresh();
                        finishLoadmore();
                        Gson gson = new Gson();
                        setLoadType(true);
                        ResultModel resultModel = gson.fromJson(gson.toJson(response), ResultModel.class);
                        if (resultModel.success) {
                            // rows is untyped in ResultModel, so it is round-tripped through JSON
                            // with a TypeToken to get a typed list.
                            final List<WarehousingModel> setWarehousing = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<WarehousingModel>>() {}.getType());
                            // The second argument is true only for page 1, which separates a fresh
                            // load from an appended page.
                            mAdapter.addAll(setWarehousing, page == 1);
                            // The empty state appears only when the first page is empty. An empty
                            // later page keeps the rows already shown.
                            if (page == 1 && CommonUtil.isEmpty(setWarehousing)) {
                                showNoData();
                            } else {
                                hideEmpty();
                            }
                            // Paging stays open while the row count is below totalCount. With
                            // totalCount 23, pages give 10, 20, then 23 rows; at 23 no more data
                            // is flagged and setLoadType(false) is called. An empty page ends
                            // paging the same way.
                            if (!CommonUtil.isEmpty(setWarehousing)) {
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
                            ToastUtils.showShortToast(WarehousingActivity.this, resultModel.message);
                            // For this server code, stored user data is cleared and login opens in
                            // a new, cleared task before this screen finishes.
                            if ("UNKOWN_LOGINUSER".equals(resultModel.code)) {
                                LoginUtils.clearUserInfo();
                                Intent intent = new Intent(WarehousingActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    // Indicators are stopped before delegating so a failed load does not leave
                    // them running.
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
        // The page advances before the request. The offset still comes from the row count, so a
        // failed load-more does not shift later offsets.
        page++;
        loadData();
    }

    /**
     * Rows carry the record id under "warehousing_id". A visible create action opens
     * CreateWarehousingActivity with that id; otherwise the read-only WarehouseDetailActivity
     * opens.
     */
    @Override
    public void onItemClick(int position, View v) {
        Object item = mAdapter.getItem(position);
        if (item instanceof WarehousingModel) {
            WarehousingModel warehousingModel = (WarehousingModel) item;
            Bundle bundle = new Bundle();
            bundle.putString("warehousing_id",warehousingModel.getNYYWXT_RKGL_ID());
            if (mTxtRight.getVisibility() == View.VISIBLE) {
                startActivity(CreateWarehousingActivity.class,bundle);
            }else {
                startActivity(WarehouseDetailActivity.class,bundle);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.txt_right) {
            startActivity(CreateWarehousingActivity.class);
        }
    }

    /**
     * Delivered on the main thread, so it can call loadData and touch the adapter directly. Only
     * the "create_warehouse" message resets to page 1 and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        if ("create_warehouse".equals(messageEvent.getMessage())) {
            page = 1;
            loadData();
        }
    }


    /**
     * The guarded unregister matches the guarded register in onInit, so no handler fires after
     * destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_warehousing;
    }
}
