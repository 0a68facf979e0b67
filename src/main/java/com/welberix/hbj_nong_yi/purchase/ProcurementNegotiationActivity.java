/*
 * Shows the 采购谈判 list: negotiation records are fetched ten at a time with function code
 * NYYWXT_CGTP into a refreshable list whose rows ProcurementNegotiationViewHolder draws. The page
 * field drives every request. Refreshing and the create_apply event reset it to 1, and load-more
 * increments it. The 创建 button's visibility comes from the permission map. It gates creation and
 * also decides whether a tapped unaudited record opens for editing or only for viewing. The
 * EventBus registration made in onInit is removed in onDestroy.
 */
package com.welberix.hbj_nong_yi.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.welberix.hbj_nong_yi.bean.ProcurementNegotiationModel;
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

public class ProcurementNegotiationActivity extends BaseLoadActivity implements View.OnClickListener {
    /**
     * 1-based page counter. On page 1 the request offset is 0 and the adapter is told to start the
     * list over.
     */
    private int page = 1;

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;

    @Override
    protected void onInit() {
        // Views must be found before mTxtRight is touched, because it and the inherited list
        // fields are null until initView runs.
        initView();
        EventBus.getDefault().register(this);
        initView();
        // Shown by default, so without extras the button stays visible.
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("创建");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String menuCode = extras.getString("code");
            Map<String, String> menuMap = LoginUtils.getInstance().getPermissionMap().get(menuCode);
            // A menu code with no entry in the permission map hides the button. This visibility
            // is also the edit-permission flag read in onItemClick.
            mTxtRight.setVisibility(menuMap != null && menuMap.containsKey(PermissionNum.permission_1.getCode()) ? View.VISIBLE : View.GONE);
        }
        mTvHeading.setText("采购谈判");
        // Binds ProcurementNegotiationModel rows to ProcurementNegotiationViewHolder in a vertical
        // linear layout with refresh enabled. The config is built before the refresh layout and
        // recycler view are set up.
        buildConfig(
                new RecyclerConfig.Builder()
                        .bind(ProcurementNegotiationModel.class, ProcurementNegotiationViewHolder.class)
                        .layoutManager(new LinearLayoutManager(this))
                        .enableRefresh(true)
                        .build());
        setupRefreshLayout();
        setupRecyclerView();
        // Load type is switched on before the first request. Each response switches it on again
        // and switches it off after the last page.
        setLoadType(true);
        loadData();
    }


    /***
     * 加载数据
     */
    private void loadData() {

        Map<String, Object> map = new HashMap<>();
        map.put("funcCode", "NYYWXT_CGTP");
        map.put("page", page);
        // The offset is the number of rows already shown. After a first page of 10, page 2
        // requests start 10, limit 10.
        map.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        map.put("limit", 10);

        ApiService.createUserService()
                .loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        // Both indicators stop before the result is read, so a failed or empty
                        // response still ends the gesture.
                        finishRefresh();
                        finishLoadmore();
                        Gson gson = new Gson();
                        setLoadType(true);
                        // The untyped response is round-tripped through JSON into ResultModel, and
                        // rows is round-tripped the same way into a typed list.
                        ResultModel resultModel = gson.fromJson(gson.toJson(response), ResultModel.class);
                        if (resultModel.success) {
                            List<ProcurementNegotiationModel> salesOrderList = new Gson().fromJson(gson.toJson(resultModel.rows),
                                    new TypeToken<ArrayList<ProcurementNegotiationModel>>() {
                                    }.getType());
                            // The second argument is true only for page 1, where the list is
                            // reloaded from the start rather than extended.
                            mAdapter.addAll(salesOrderList, page == 1);

                            // The empty view is shown only for an empty first page. An empty later
                            // page keeps the existing rows.
                            if (page == 1 && CommonUtil.isEmpty(salesOrderList)) {
                                showNoData();
                            } else {
                                hideEmpty();
                            }
                            if (CommonUtil.isEmpty(salesOrderList)) {
                                setNoMoreData(true);
                                setLoadType(false);
                            } else {
                                // Paging continues while loaded rows are fewer than totalCount.
                                // With totalCount 12, the first page leaves 10 < 12, and the
                                // second brings 12 and ends paging.
                                if (mAdapter.getItemCount() < resultModel.totalCount) {
                                    setNoMoreData(false);
                                } else {
                                    setNoMoreData(true);
                                    setLoadType(false);
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(ProcurementNegotiationActivity.this, resultModel.message);
                            // On the unknown-login code, user info is cleared and login opens in a
                            // fresh task with the old task cleared. Then this screen closes.
                            if ("UNKOWN_LOGINUSER".equals(resultModel.code)) {
                                LoginUtils.getInstance().clearUserInfo();
                                Intent intent = new Intent(ProcurementNegotiationActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Indicators are stopped before the observer's own error handling runs.
                        finishRefresh();
                        finishLoadmore();
                        super.onError(e);
                    }
                });
    }


    @Override
    public void onItemClick(int position, View view) {
        // Only ProcurementNegotiationModel items react to a tap, and any other item type is
        // ignored.
        Object item = mAdapter.getItem(position);
        if (item instanceof ProcurementNegotiationModel) {
            ProcurementNegotiationModel model = (ProcurementNegotiationModel) item;
            Bundle bundle = new Bundle();
            bundle.putString("purchase_id", model.getNYYWXT_CGTP_ID());
            // A NOSTATUS record goes to the create screen for editing only when the 创建 button is
            // visible. Otherwise the detail screen opens. Either screen gets the record id under
            // purchase_id.
            if ("NOSTATUS".equals(model.getSY_AUDFLAG()) && mTxtRight.getVisibility() == View.VISIBLE) {
                startActivity(CreateProcurementNegotiationActivity.class, bundle);
            } else {
                startActivity(ProcurementNegotiationDetailActivity.class, bundle);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts at page 1, so the response replaces the list.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page. loadData takes the offset from the current item count.
        page++;
        loadData();
    }


    @Override
    protected int getContentLayout() {
        return R.layout.activity_procurement_negotiation;
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);

        // Inherited list fields are assigned here, before the setupRefreshLayout and
        // setupRecyclerView calls in onInit.
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mEmptyView = findViewById(R.id.empty_view);
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.txt_right) {
            // Opened without a bundle, so the create screen receives no purchase_id.
            startActivity(CreateProcurementNegotiationActivity.class);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Only create_apply triggers a reload, restarting at page 1 on the main thread.
        if ("create_apply".equals(event.getMessage())) {
            page = 1;
            loadData();
        }
    }


    @Override
    protected void onDestroy() {
        // Matches the register call in onInit.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
