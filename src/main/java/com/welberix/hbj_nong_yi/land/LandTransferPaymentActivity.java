/*
 * Lists land transfer payment records in a paged, pull-to-refresh RecyclerView and opens either
 * the create screen or the detail screen for a tapped record. The shared page counter drives
 * loadData: onRefresh and the "create_sign_contract" EventBus message reset it to 1, and
 * onLoadMore increments it. Each response is parsed into a ResultModel, whose rows and totalCount
 * decide the empty view and whether more pages may load. The header's create button is shown only
 * when the permission map entry for the "code" extra contains permission_1, and that visibility
 * also decides which screen an item tap opens.
 */
package com.welberix.hbj_nong_yi.land;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.welberix.hbj_nong_yi.bean.LandTransferPaymentModel;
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

public class LandTransferPaymentActivity extends BaseLoadActivity implements View.OnClickListener {


    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    /**
     * 1-based page number; page 1 means a fresh load whose rows replace the list, and any higher
     * page appends.
     */
    private int page = 1;

    @Override
    protected void onInit() {
        initView();
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy removes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Visible by default, so without extras the create button stays shown; only a bundle
        // triggers the permission check below.
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("创建");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String code = bundle.getString("code");
            // Permission map entries are keyed by screen code and hold permission codes as keys; a
            // missing entry (null) hides the create button just like a missing permission_1.
            Map<String, String> hashMap = (Map) LoginUtils.getInstance().getPermissionMap().get(code);
            if (hashMap != null && hashMap.containsKey(PermissionNum.permission_1.getCode())) {
                mTxtRight.setVisibility(View.VISIBLE);
            } else {
                mTxtRight.setVisibility(View.GONE);
            }
        }
     
        mTvHeading.setText("土地流转支付");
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

        // Binds each LandTransferPaymentModel row to a LandTransferPaymentViewHolder, so every
        // list row is drawn by that holder.
        RecyclerConfig config = new RecyclerConfig.Builder()
                .bind(LandTransferPaymentModel.class, LandTransferPaymentViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build();
        buildConfig(config);
        setupRefreshLayout();
        setupRecyclerView();
        // Load-more is enabled before the first request; loadData turns it off once the last page
        // arrives.
        setLoadType(true);
        loadData();
    }


    @Override
    protected int getContentLayout() {
        return R.layout.activity_land_transfer_payment;
    }

    private void loadData() {
        Map<String, Object> param = new HashMap<>();
        param.put("funcCode", "NYYEXT_TDLZZF");
        param.put("page", page);
        // The offset comes from rows already shown, not from page * limit: with 20 rows loaded,
        // the next request asks for start 20 and limit 10.
        param.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        param.put("limit", 10);

        // The subscription is tied to DESTROY so a late response is not delivered to a finished
        // activity.
        ApiService.createUserService().loadData(param)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        // Both indicators are stopped because either a refresh or a load-more may
                        // have started this request.
                        finishRefresh();
                        finishLoadmore();
                        Gson gson = new Gson();
                        setLoadType(true);
                        // loadData yields a plain Object, so it is serialised back to JSON and
                        // parsed into ResultModel; rows is converted the same way into a typed
                        // model list.
                        ResultModel result = gson.fromJson(gson.toJson(o), new TypeToken<ResultModel>() {
                        }.getType());
                        if (result.success) {
                            Gson gson1 = new Gson();
                            List<LandTransferPaymentModel> list = gson1.fromJson(gson.toJson(result.rows), new TypeToken<ArrayList<LandTransferPaymentModel>>() {
                            }.getType());
                            // The second argument is true only for page 1, which is the fresh-load
                            // case.
                            mAdapter.addAll(list, page == 1);
                            // The empty view appears only when the first page has no rows; an
                            // empty later page keeps the rows already shown.
                            if (page == 1 && CommonUtil.isEmpty(list)) {
                                showNoData();
                            } else {
                                hideEmpty();
                            }
                            if (!CommonUtil.isEmpty(list)) {
                                // More pages remain only while loaded rows are fewer than
                                // totalCount: with a total of 25, 20 rows keeps load-more on,
                                // while 25 rows ends paging.
                                if (mAdapter.getItemCount() < result.totalCount) {
                                    setNoMoreData(false);
                                } else {
                                    setNoMoreData(true);
                                    setLoadType(false);
                                }
                            } else {
                                // An empty page also ends paging, even if totalCount claims more
                                // rows.
                                setNoMoreData(true);
                                setLoadType(false);
                            }
                        } else {
                            ToastUtils.showShortToast(LandTransferPaymentActivity.this, result.message);
                            // This code marks a lost login session: user info is cleared, and the
                            // login screen starts with NEW_TASK | CLEAR_TASK so Back cannot return
                            // to this list.
                            if ("UNKOWN_LOGINUSER".equals(result.code)) {
                                LoginUtils.getInstance();
                                LoginUtils.clearUserInfo();
                                Intent intent = new Intent(LandTransferPaymentActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Indicators are stopped before DialogObserver's own error handling runs.
                        finishRefresh();
                        finishLoadmore();
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh restarts from the first page, so the list is replaced rather than
        // appended.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        loadData();
    }

    @Override
    public void onItemClick(int position, View v) {
        // The getItem result is checked with instanceof because it is returned as an Object.
        Object item = mAdapter.getItem(position);
        if (item instanceof LandTransferPaymentModel) {
            LandTransferPaymentModel model = (LandTransferPaymentModel) item;
            Bundle bundle = new Bundle();
            bundle.putString("contract_id", model.getNYYEXT_TDLZZF_ID());
            // A record opens in the create screen for editing only when its audit flag is
            // "NOSTATUS", its current task is not "已结束" and the create button is visible, meaning
            // the user holds permission_1; anything else opens the read-only detail screen. Both
            // receive the record ID as "contract_id".
            if ("NOSTATUS".equals(model.getSY_AUDFLAG()) && !"已结束".equals(model.getSY_CURRENTTASK()) && (mTxtRight.getVisibility() == View.VISIBLE)) {
                startActivity(CreateLandTransferPaymentActivity.class, bundle);
            } else {
                startActivity(LandTransferPaymentDetailActivity.class, bundle);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Another screen posting "create_sign_contract" makes this list reload from page 1;
        // ThreadMode.MAIN lets the adapter be updated directly.
        if ("create_sign_contract".equals(event.getMessage())) {
            page = 1;
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This undoes the registration made in onInit.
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
                // The create button opens the create screen with no bundle and so no
                // "contract_id", unlike item taps.
                startActivity(CreateLandTransferPaymentActivity.class);
                break;
        }
    }
}
