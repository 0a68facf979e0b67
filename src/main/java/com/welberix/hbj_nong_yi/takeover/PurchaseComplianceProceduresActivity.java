/*
 * Shows a paged, pull-to-refresh list of purchase compliance procedure records fetched from the
 * user service. A 创建 action is shown only when the caller's permission map allows it. onInit wires
 * the views, registers for bus events, binds PurchaseComplianceProceduresModel to
 * PurchaseComplianceProceduresViewHolder and loads the first page. loadData is the single fetch
 * path; onRefresh, onLoadMore and the create_takeover event only change the shared page counter
 * before calling it. Item taps open either the create screen or the detail screen, depending on
 * the record's audit flag and whether the create action is visible.
 */
package com.welberix.hbj_nong_yi.takeover;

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
import com.welberix.hbj_nong_yi.bean.PurchaseComplianceProceduresModel;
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
 *
 * 功能:采购合规手续
 */

public class PurchaseComplianceProceduresActivity extends BaseLoadActivity implements View.OnClickListener {
    /**
     * 1-based page counter shared by every fetch. It is reset to 1 on refresh and on
     * create_takeover events, and incremented on load-more.
     */
    private int page = 1;
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    /**
     * The 创建 button; its visibility also serves as the permission flag that onItemClick reads.
     */
    private TextView mTxtRight;
    @Override
    protected void onInit() {
        initView();
        // Registered here and unregistered in onDestroy, so onEventMainThread receives events only
        // while this screen exists.
        EventBus.getDefault().register(this);
        initView();
        // Visible by default, and it stays visible when the intent carries no extras, because the
        // permission check below runs only with a bundle.
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("创建");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String code = bundle.getString("code");
            // The intent's code selects this screen's permission entry; a missing entry, or one
            // without the permission_1 code, hides the create action.
            Map<String, String> map = LoginUtils.getInstance().getPermissionMap().get(code);
            if (map == null || !map.containsKey(PermissionNum.permission_1.getCode())) {
                mTxtRight.setVisibility(View.GONE);
            }else {
                mTxtRight.setVisibility(View.VISIBLE);
            }
        }
        mTvHeading.setText("采购合规手续");
        buildConfig(new RecyclerConfig.Builder().bind(PurchaseComplianceProceduresModel.class, PurchaseComplianceProceduresViewHolder.class).layoutManager(new LinearLayoutManager(this)).enableRefresh(true).build());
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        loadData();
    }

    /**
     * Requests one page of up to 10 rows for this screen's function code. start is 0 on the first
     * page and otherwise the number of rows already shown, so after two full pages, page 3 sends
     * start 20.
     */
    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("funcCode", "NYYWXT_CGHGSX");
        params.put("page", page);
        params.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        params.put("limit", 10);
        // bindUntilEvent ends the stream at DESTROY, so a late response does not reach a finished
        // activity.
        ApiService.createUserService().loadData(params).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(PurchaseComplianceProceduresActivity.this) {
                    @Override
                    public void onNext(Object obj) {
                        // Both indicators are stopped first, whatever the response contains.
                        finishRefresh();
                        finishLoadmore();
                        Gson gson = new Gson();
                        setLoadType(true);
                        // The response arrives as an untyped Object, so it is turned back into
                        // JSON and parsed into ResultModel; rows get the same round trip into a
                        // typed list.
                        ResultModel data = gson.fromJson(gson.toJson(obj), ResultModel.class);
                        if (data.success) {
                            List<PurchaseComplianceProceduresModel> bannerModels = new Gson()
                                    .fromJson(gson.toJson(data.rows),
                                            new TypeToken<ArrayList<PurchaseComplianceProceduresModel>>() {
                                            }.getType());
                            // The second argument is true only when page is 1.
                            mAdapter.addAll(bannerModels, page == 1);
                            // The empty view appears only when the first page is empty; an empty
                            // later page keeps the rows already shown.
                            if (page == 1 && CommonUtil.isEmpty(bannerModels))
                                showNoData();
                            else
                                hideEmpty();
                            // More pages are allowed while fewer rows are shown than totalCount.
                            // With totalCount 25, pages of 10 give 10 and 20 (more), then 25 (no
                            // more). An empty page also ends paging.
                            if (!CommonUtil.isEmpty(bannerModels)) {
                                //是否可以加载更多的判断
                                if (mAdapter.getItemCount() < data.totalCount)
                                    setNoMoreData(false);
                                else {
                                    setNoMoreData(true);
                                    setLoadType(false);
                                }
                            } else {
                                setNoMoreData(true);
                                setLoadType(false);
                            }
                        } else {
                            ToastUtils.showShortToast(PurchaseComplianceProceduresActivity.this, data.message);
                            // This error code clears the stored user, starts LoginActivity in a
                            // new task that clears the existing one, and finishes this screen; any
                            // other failure only shows the toast.
                            if ("UNKOWN_LOGINUSER".equals(data.code)) {
                                LoginUtils.getInstance().clearUserInfo();
                                Intent intent = new Intent(PurchaseComplianceProceduresActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Indicators are stopped before DialogObserver handles the error itself.
                        finishRefresh();
                        finishLoadmore();
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onItemClick(int position, View v) {
        // Rows that are not PurchaseComplianceProceduresModel are ignored.
        Object obj = mAdapter.getItem(position);
        if (obj instanceof PurchaseComplianceProceduresModel) {
            PurchaseComplianceProceduresModel model = (PurchaseComplianceProceduresModel) obj;
            Bundle bundle = new Bundle();
            bundle.putString("takeover_id", model.getNYYWXT_CGHGSX_ID());
            // A record whose audit flag is NOSTATUS opens the create screen only when the create
            // action is visible, meaning the permission check passed. Every other case, including
            // a missing flag, opens the detail screen. Both receive the record id under
            // takeover_id.
            if ("NOSTATUS".equals(model.getSY_AUDFLAG())&&mTxtRight.getVisibility()== View.VISIBLE) {
                startActivity(CreatePurchaseComplianceProceduresActivity.class, bundle);
            } else {
                startActivity(PurchaseComplianceProceduresDetailActivity.class, bundle);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh goes back to the first page, which also makes start 0.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more moves to the next page; for any page after the first, start comes from the
        // adapter's count, not from page.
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
    protected int getContentLayout() {
        return R.layout.activity_purchase_compliance_procedures;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.txt_right) {
            // Opens the create screen with no bundle, unlike the item-tap path.
            startActivity(CreatePurchaseComplianceProceduresActivity.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // A create_takeover message reloads from the first page, so a new record appears without a
        // manual refresh.
        if ("create_takeover".equals(event.getMessage())) {
            page = 1;
            loadData();
        }
    }
    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, matching the register call in onInit.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
