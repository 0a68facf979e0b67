/*
 * Lists outbound warehouse records page by page, 10 per request, with pull-to-refresh and
 * load-more. The page counter is shared: refresh resets it to 1, load-more increments it, and
 * loadData reads it to choose the offset and whether to replace or append. A
 * "create_out_warehouse" EventBus message also reloads from page 1. Whether the "create" button is
 * visible decides both whether creation is allowed and which screen a tapped row opens.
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
import com.welberix.hbj_nong_yi.bean.OutWarehousingModel;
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

public class OutWarehousingActivity extends BaseLoadActivity implements View.OnClickListener{

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    /**
     * One-based page number; page 1 means a fresh first load.
     */
    private int page = 1;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_warehousing;
    }

    @Override
    protected void onInit() {
        // EventBus throws if the same subscriber is registered twice, so registration is guarded;
        // unregistration in onDestroy is guarded the same way.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        mTvHeading.setText("出库管理");
        // The create button is visible by default and is hidden only when a "code" extra is
        // present and its permission entry lacks permission_1.
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("创建");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getString("code") != null){
            String code = bundle.getString("code");
            // A code with no entry in the permission map gives null, which also hides the button.
            Map<String, String> permissions = LoginUtils.getInstance().getPermissionMap().get(code);
            if (permissions != null && permissions.containsKey(PermissionNum.permission_1.getCode())) {
                mTxtRight.setVisibility(View.VISIBLE);
            } else {
                mTxtRight.setVisibility(View.GONE);
            }
        }
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        // mRecyclerView, mRefreshLayout and mEmptyView belong to the base class and are assigned
        // here, before the setup calls below.
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mEmptyView = findViewById(R.id.empty_view);

        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);

        buildConfig(new RecyclerConfig.Builder()
                .bind(OutWarehousingModel.class, OutWarehousingViewHolder.class)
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
        params.put("funcCode", "NYYWXT_CKGL");
        params.put("page", page);
        // The offset comes from the rows already held, not from the page number. For example,
        // after a first page of 10 rows, page 2 asks for start 10.
        params.put("start", page == 1 ? 0 : mAdapter.getItemCount()); //从0开始
        params.put("limit", 10);

        ApiService.createUserService()
                .loadData(params)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        // Both indicators are stopped on every response, since either a refresh or
                        // a load-more may have started this request.
                        finishRefresh();
                        finishLoadmore();
                        Gson gson = new Gson();
                        setLoadType(true);
                        ResultModel resultModel = gson.fromJson(gson.toJson(result), ResultModel.class);
                        if (resultModel.success){
                            // rows is untyped as well, so it goes through JSON again with a
                            // TypeToken to become a typed list.
                            List<OutWarehousingModel> mData = new Gson().fromJson(gson.toJson(resultModel.rows),
                                    new TypeToken<ArrayList<OutWarehousingModel>>() {}.getType());
                            // The second argument is true only for page 1, which separates a first
                            // load from an appended page.
                            mAdapter.addAll(mData, page == 1);
                            // The empty view appears only when the first page is empty; an empty
                            // later page keeps the rows already shown.
                            if (page == 1 && CommonUtil.isEmpty(mData)) {
                                showNoData();
                            } else {
                                hideEmpty();
                            }
                            if (!CommonUtil.isEmpty(mData)){
                                // For example, with totalCount 25, after page 2 there are 20 rows,
                                // which is below 25, so more can load; after page 3 there are 25
                                // rows, so no-more is set and loading is turned off.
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
                            ToastUtils.showShortToast(OutWarehousingActivity.this, resultModel.message);
                            // This server code clears the stored user and opens login with
                            // NEW_TASK | CLEAR_TASK, so the whole back stack is dropped, not just
                            // this screen.
                            if ("UNKOWN_LOGINUSER".equals(resultModel.code)) {
                                LoginUtils.getInstance().clearUserInfo();
                                Intent i = new Intent(OutWarehousingActivity.this, LoginActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the indicators must still be stopped, or the refresh or
                        // load-more spinner would stay visible.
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
        ++page;
        loadData();
    }

    @Override
    public void onItemClick(int position, View view) {
        Object obj = mAdapter.getItem(position);
        if (obj instanceof OutWarehousingModel){
            OutWarehousingModel outWarehousingModel = (OutWarehousingModel)obj;
            Bundle bundle = new Bundle();
            bundle.putString("warehousing_id",outWarehousingModel.getNYYWXT_CKGL_ID());
            // The button's visibility stands for the create permission: with it, the row opens
            // CreateOutWarehousingActivity; without it, the read-only detail screen opens. Both
            // receive the same "warehousing_id".
            if (mTxtRight.getVisibility() == View.VISIBLE) {
                startActivity(CreateOutWarehousingActivity.class, bundle);
            } else {
                startActivity(OutWarehouseDetailActivity.class, bundle);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;

            case R.id.txt_right:
                startActivity(CreateOutWarehousingActivity.class);
                break;
        }
    }

    /**
     * Delivered on the main thread, so loadData and view updates run on the UI thread; any other
     * message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event){
        String message = event.getMessage();
        if ("create_out_warehouse".equals(message)){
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
