/*
 * Lists contract reviews page by page from the user service and routes each tap either to the
 * create screen, when the review can still be edited, or to the detail screen. The "code" extra
 * selects an entry in the logged-in user's permission map, which decides whether the 创建 button
 * shows, and that visibility is reused as the edit gate in onItemClick. loadData handles paging,
 * the empty view and an expired login, and an EventBus "create_sign_contract" message reloads the
 * first page. EventBus registration happens in onInit and is undone in onDestroy.
 */
package com.welberix.hbj_nong_yi.land;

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
import com.welberix.hbj_nong_yi.bean.ContractApprovalModel;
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
 *
 * 合同评审
 */

public class ContractApprovalActivity extends BaseLoadActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private int page = 1;
    private TextView mTxtRight;

    @Override
    protected void onInit() {
        initView();
        // The isRegistered check avoids registering the same instance twice; onDestroy mirrors it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("创建");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String code = bundle.getString("code");
            // With no map for this code the button stays visible; with a map it shows only if the
            // map holds the permission_1 code. Without any extras the VISIBLE set above is kept.
            Map<String, String> map = (Map) LoginUtils.getInstance().getPermissionMap().get(code);
            boolean contain = map == null || map.containsKey(PermissionNum.permission_1.getCode());
            mTxtRight.setVisibility(contain ? View.VISIBLE : View.GONE);
        }
        mTvHeading.setText("合同评审");
    }

    private void initView() {
        // Besides finding views this configures the list and starts the first load, so loading
        // begins before EventBus registration and the permission check in onInit.
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        // mEmptyView is assigned here for showNoData and hideEmpty in loadData.
        mEmptyView = findViewById(R.id.empty_view);
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
        buildConfig(new RecyclerConfig.Builder()
                .bind(ContractApprovalModel.class, ContractApprovalViewHolder.class)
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
        params.put("funcCode", "NYYWXT_HTPS");
        params.put("page", page);
        // Offset 0 for page 1, otherwise the number of rows already shown, e.g. 10 after one full
        // page.
        params.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        params.put("limit", 10);
        ApiService.createUserService()
                .loadData(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        // Spinners stop before success is checked, so they also stop when the
                        // server reports a failure.
                        finishRefresh();
                        finishLoadmore();
                        Gson gson = new Gson();
                        setLoadType(true);
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // rows is parsed only on success; otherwise the server message is shown
                        // and the list is left as it was.
                        if (resultModel.success) {
                            List<ContractApprovalModel> data = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<ContractApprovalModel>>() {
                            }.getType());
                            mAdapter.addAll(data, page == 1);
                            // The empty view appears only for an empty first page; an empty later
                            // page hides it and just ends paging.
                            if (page == 1 && CommonUtil.isEmpty(data)) {
                                showNoData();
                            } else {
                                hideEmpty();
                            }
                            if (!CommonUtil.isEmpty(data)) {
                                // Paging continues while held rows are fewer than totalCount, e.g.
                                // 10 of 23; at 23 of 23 or on an empty batch no more loads are
                                // offered.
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
                            ToastUtils.showShortToast(ContractApprovalActivity.this, resultModel.message);
                            // On this code the stored user info is cleared and LoginActivity
                            // starts with NEW_TASK and CLEAR_TASK, which empties the existing task
                            // so Back cannot return to this screen.
                            if ("UNKOWN_LOGINUSER".equals(resultModel.code)) {
                                LoginUtils.getInstance().clearUserInfo();
                                Intent intent = new Intent(ContractApprovalActivity.this, LoginActivity.class);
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
        Object object = mAdapter.getItem(position);
        if (object instanceof ContractApprovalModel) {
            ContractApprovalModel approvalModel = (ContractApprovalModel) object;
            Bundle bundle = new Bundle();
            // Both target screens receive the review's NYYWXT_HTPS_ID under "contract_id".
            bundle.putString("contract_id", approvalModel.getNYYWXT_HTPS_ID());
            // A review opens in the create screen only when SY_AUDFLAG is "NOSTATUS",
            // SY_CURRENTTASK is not "已结束" and the permission check left the button visible; every
            // other case opens the detail screen.
            if ("NOSTATUS".equals(approvalModel.getSY_AUDFLAG()) &&
                    !"已结束".equals(approvalModel.getSY_CURRENTTASK()) && mTxtRight.getVisibility() == View.VISIBLE) {
                startActivity(CreateContractApprovalActivity.class, bundle);
            } else {
                startActivity(ContractApprovalDetailActivity.class, bundle);
            }
        }
    }

    /**
     * Delivered on the main thread, so it may reset page and reload the list directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if ("create_sign_contract".equals(event.getMessage())) {
            page = 1;
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps EventBus from holding and calling a destroyed activity.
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
                // The create screen is started without extras, unlike a row tap, which passes
                // "contract_id".
                startActivity(CreateContractApprovalActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_contract_approval;
    }
}
