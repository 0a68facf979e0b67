/*
 * Shows the server's receipt statistics records in a paged list that supports pull-to-refresh and
 * load-more. Each request asks for ten rows under the "NYYWXT_SHTJ" function code. The page field
 * decides whether a response replaces or extends the adapter. A permission check on the passed
 * code sets the create button's visibility. That visibility then also routes a tap on a "NOSTATUS"
 * record to the create screen rather than the detail screen. A "create_apply" bus event reloads
 * the first page.
 */
package com.welberix.hbj_nong_yi.purchase;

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
import com.welberix.hbj_nong_yi.bean.ReceiptManagementModel;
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

public class ReceiptManagementActivity extends BaseLoadActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;

    /**
     * Starts at 1. Refresh and the bus event set it back to 1, and load-more raises it before each
     * request.
     */
    private int page = 1;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_receipt_management;
    }


    @Override
    protected void onInit() {
        initView();
        EventBus.getDefault().register(this);
        initView();
        // Visible unless extras carry a code whose permission entry is missing or lacks
        // permission_1.
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("创建");
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            String code = extras.getString("code");
            Map<String, String> map = LoginUtils.getInstance().getPermissionMap().get(code);
            // A code with no entry in the permission map hides the button. It stays visible only
            // if that entry contains permission_1.
            mTxtRight.setVisibility(map != null && map.containsKey(PermissionNum.permission_1.getCode()) ? View.VISIBLE : View.GONE);
        }
        mTvHeading.setText("收货统计");
        // The row model is bound to its view holder before the refresh layout and the recycler are
        // set up.
        RecyclerConfig config = new RecyclerConfig.Builder()
                .bind(ReceiptManagementModel.class, ReceiptManagementViewHolder.class)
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
        map.put("funcCode", "NYYWXT_SHTJ");
        map.put("page", page);
        // The first page starts at offset 0. Later pages start at the number of rows already in
        // the adapter, so 10 loaded rows give start 10 for page 2.
        map.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        map.put("limit", 10);
        ApiService.createUserService().loadData(map).compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        // Stopped before parsing, so every response, including an unsuccessful
                        // one, ends the refresh and load-more animations.
                        finishRefresh();
                        finishLoadmore();
                        Gson gson = new Gson();
                        setLoadType(true);
                        // Round-trips the untyped body through JSON to read success, rows,
                        // totalCount, message and code as ResultModel fields.
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            List<ReceiptManagementModel> models = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<ReceiptManagementModel>>() {
                            }.getType());
                            // Page 1 replaces the list, and any later page adds to the end.
                            mAdapter.addAll(models, page == 1);
                            // The empty view appears only when the first page returns nothing. A
                            // later empty page leaves the existing rows on screen.
                            if (page == 1 && CommonUtil.isEmpty(models)) {
                                showNoData();
                            } else {
                                hideEmpty();
                            }
                            if (!CommonUtil.isEmpty(models)) {
                                // Paging continues while fewer rows are held than totalCount. Once
                                // they are equal or more, or a page comes back empty, load-more is
                                // switched off.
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
                            ToastUtils.showShortToast(ReceiptManagementActivity.this, resultModel.message);
                            // This code clears the saved user and sends the user to a login screen
                            // on a cleared task. Any other failure shows only the message toast.
                            if ("UNKOWN_LOGINUSER".equals(resultModel.code)) {
                                LoginUtils.getInstance().clearUserInfo();
                                Intent intent = new Intent(ReceiptManagementActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ends both indicators, then passes the error on to the base observer.
                        finishRefresh();
                        finishLoadmore();
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onItemClick(int position, View view) {
        Object item = mAdapter.getItem(position);
        if (item instanceof ReceiptManagementModel) {
            ReceiptManagementModel model = (ReceiptManagementModel) item;
            Bundle bundle = new Bundle();
            // The id goes under the "purchase_id" key even though it is the receipt record's id.
            bundle.putString("purchase_id", model.getNYYWXT_SHTJ_ID());
            // Only a "NOSTATUS" record seen by a user whose create button is visible goes to the
            // create screen. Every other record opens the detail screen.
            if ("NOSTATUS".equals(model.getSY_AUDFLAG()) && mTxtRight.getVisibility() == View.VISIBLE) {
                startActivity(CreateReceiptManagementActivity.class, bundle);
            } else {
                startActivity(ReceiptManagementDetailActivity.class, bundle);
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
        // Raises the page before loading, and the offset sent is taken from the current adapter
        // count.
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
                // Opens the create screen without a record id.
                startActivity(CreateReceiptManagementActivity.class);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if ("create_apply".equals(event.getMessage())){
            page = 1;
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in onInit before the base class finishes destroying the
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
