/*
 * Shows a paged, pull-to-refresh list of land sign contract records, ten per request, fetched with
 * funcCode NYYWXT_TDQY. onInit wires the views, starts the first load and sets the create button
 * from a permission map keyed by the "code" extra. onRefresh, onLoadMore and the
 * "create_sign_contract" event adjust the shared page counter and call loadData. A successful
 * response becomes a LandSignContractModel list. A failed one shows the server message, and for
 * the "UNKOWN_LOGINUSER" code it clears the login and returns to LoginActivity. A row tap opens
 * the editable create screen or the read-only detail screen, depending on the record's status and
 * the button's visibility.
 */
package com.welberix.hbj_nong_yi.land;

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
import com.welberix.hbj_nong_yi.bean.LandSignContractModel;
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
 * 土地签约
 */
public class LandSignContractActivity extends BaseLoadActivity implements
        View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    /**
     * One-based page counter shared by loadData and the refresh, load-more and event handlers. The
     * value 1 marks a first-page load.
     */
    private int page = 1;

    @Override
    protected void onInit() {
        // initView assigns the header views used below and issues the first request. That request
        // starts before this activity registers with EventBus.
        initView();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("创建");
        // With no extras the create button stays visible. Otherwise it shows only when the
        // permission entry for "code" exists and contains permission_1's code. This visibility
        // also gates the edit route in onItemClick.
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            String code = extra.getString("code");
            Map<String, String> hashMap = LoginUtils.getInstance().getPermissionMap().get(code);
            mTxtRight.setVisibility(hashMap != null && hashMap.containsKey(PermissionNum.permission_1.getCode()) ? View.VISIBLE : View.GONE);
        }
        mTvHeading.setText("土地签约");
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mEmptyView = findViewById(R.id.empty_view);
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
        // Binds LandSignContractModel rows to LandSignContractViewHolder with a vertical layout
        // and pull-to-refresh enabled, before the base setup calls that use it.
        RecyclerConfig config = new RecyclerConfig.Builder()
                .bind(LandSignContractModel.class, LandSignContractViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build();
        buildConfig(config);
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        loadData();
    }

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("funcCode", "NYYWXT_TDQY");
        map.put("page", page);
        // Offset by the rows already loaded. After 10 rows and a load-more, start is 10.
        map.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        map.put("limit", 10);
        ApiService.createUserService().loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object t) {
                        finishRefresh();
                        finishLoadmore();
                        Gson gson = new Gson();
                        setLoadType(true);
                        // Round-trips the untyped response through Gson to get a ResultModel. rows
                        // is later converted the same way, with a TypeToken for the element type.
                        ResultModel resultModel = gson.fromJson(gson.toJson(t), ResultModel.class);
                        // Only a successful response touches the adapter, the empty view or the
                        // paging state. On failure the current list stays as it is.
                        if (resultModel.success) {
                            List<LandSignContractModel> landSignContractList = new Gson().
                                    fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<LandSignContractModel>>() {
                                    }.getType());
                            mAdapter.addAll(landSignContractList, page == 1);
                            // The empty view appears only if the first page is empty. An empty
                            // later page leaves existing rows visible.
                            if (page == 1 && CommonUtil.isEmpty(landSignContractList)) {
                                showNoData();
                            } else {
                                hideEmpty();
                            }
                            // Paging stays open while the adapter count is below totalCount. With
                            // totalCount 15, a first page of 10 keeps load-more on, and a second
                            // page of 5 reaches 15 and ends it. An empty page ends it as well.
                            if (!CommonUtil.isEmpty(landSignContractList)) {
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
                            ToastUtils.showShortToast(LandSignContractActivity.this, resultModel.message);
                            // For this code, the stored user info is cleared and LoginActivity
                            // starts with NEW_TASK and CLEAR_TASK, which drops the whole back
                            // stack. Then this activity finishes.
                            if ("UNKOWN_LOGINUSER".equals(resultModel.code)) {
                                LoginUtils.getInstance().clearUserInfo();
                                Intent intent = new Intent(LandSignContractActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ends the refresh and load-more animations, then defers to
                        // DialogObserver. page keeps its incremented value.
                        finishRefresh();
                        finishLoadmore();
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the next response a first page starting at offset 0.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before loading. The actual offset comes from the adapter count.
        page++;
        loadData();
    }

    @Override
    public void onItemClick(int position, View view) {
        // Items that are not LandSignContractModel are ignored.
        Object model = mAdapter.getItem(position);
        if (model instanceof LandSignContractModel) {
            LandSignContractModel signContract = (LandSignContractModel) model;
            Bundle bundle = new Bundle();
            bundle.putString("contract_id", signContract.getNYYWXT_TDQY_ID());
            // The editable create screen opens only when SY_AUDFLAG is "NOSTATUS", SY_CURRENTTASK
            // is not "已结束", and the create button is visible. Failing any one of these opens the
            // detail screen. Both screens receive contract_id.
            if ("NOSTATUS".equals(signContract.getSY_AUDFLAG()) && !"已结束".equals(signContract.getSY_CURRENTTASK()) && mTxtRight.getVisibility() == View.VISIBLE) {
                startActivity(CreateLandSignContractActivity.class, bundle);
            } else {
                startActivity(LandSignContractDetailActivity.class, bundle);
            }
        }
    }

    /**
     * Runs on the main thread. Only "create_sign_contract" triggers a reload from page 1, and
     * other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent msg) {
        String message = msg.getMessage();
        if ("create_sign_contract".equals(message)) {
            page = 1;
            loadData();
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_land_sign_contract;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration from onInit, so the bus releases this activity after destroy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right:
                // Starts the create screen without a contract_id, unlike a row tap that routes
                // there.
                startActivity(CreateLandSignContractActivity.class);
                break;
            default:
                break;
        }
    }
}
