/*
 * Shows a paged list of payment applications loaded from the user service, with pull-to-refresh
 * and load-more both driven by the shared page counter. onInit registers with EventBus, binds the
 * views and the recycler setup, then loads the first page; each response fills the adapter and
 * updates the empty view and load-more state. The create button's visibility comes from the
 * permission map entry for the "code" extra, and item clicks open either the editor or the detail
 * screen depending on audit status and that button. A "create_pay_application" event reloads from
 * page 1, and onDestroy unregisters.
 */
package com.welberix.hbj_nong_yi.plant;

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
import com.welberix.hbj_nong_yi.bean.PayApplicationModel;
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
 * 支付AC
 */
public class PayApplicationActivity extends BaseLoadActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;

    /**
     * One-based page number shared by loadData, onRefresh, onLoadMore and the event handler; page
     * 1 means the list is loaded from the start.
     */
    private int page = 1;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_pay_application;
    }

    @Override
    protected void onInit() {
        // The check lets onInit run again without EventBus rejecting a second registration of the
        // same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The views must be looked up first, because the fields used below are null until initView
        // assigns them.
        initView();

        mTvHeading.setText("支付申请");
        // The button stays visible when no extras are passed; it is narrowed only by the
        // permission check below.
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("创建");
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            String code = bundle.getString("code");
            Map<String, String> permission = LoginUtils.getInstance().getPermissionMap().get(code);
            // The button is hidden unless the permission map for this code exists and contains the
            // key of permission_1.
            mTxtRight.setVisibility(permission != null && permission.containsKey(PermissionNum.permission_1.getCode()) ? View.VISIBLE : View.GONE);
        }
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);

        // These fields are not declared here, so they are inherited; they are assigned before
        // buildConfig and the setup calls that follow.
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mEmptyView = findViewById(R.id.empty_view);

        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);

        RecyclerConfig config = new RecyclerConfig.Builder()
                .bind(PayApplicationModel.class, PayApplicationViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build();

        buildConfig(config);

        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        // The first page is requested straight away, with page still at 1.
        loadData();
    }

    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("funcCode", "NYYWXT_ZFSQ");
        params.put("page", page);
        // Offset for the server: 0 on the first page, otherwise the number of rows already shown;
        // for example, with 10 rows loaded, page 2 asks for start 10 and limit 10.
        params.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        params.put("limit", 10);

        ApiService
                .createUserService()
                .loadData(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        finishRefresh();
                        finishLoadmore();

                        Gson gson = new Gson();
                        setLoadType(true);
                        // The response arrives as an untyped Object, so it is serialised back to
                        // JSON and parsed into ResultModel.
                        ResultModel resultModel = gson.fromJson(gson.toJson(result), ResultModel.class);
                        if (resultModel.success) {
                            List<PayApplicationModel> list = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<PayApplicationModel>>() {
                            }.getType());
                            // The flag is true only for the first page, which covers both refresh
                            // and the initial load.
                            mAdapter.addAll(list, page == 1);

                            // The empty view is shown only when the first page has no rows; an
                            // empty later page keeps the rows already on screen.
                            if (page == 1 && CommonUtil.isEmpty(list)) {
                                showNoData();
                            } else {
                                hideEmpty();
                            }

                            if (!CommonUtil.isEmpty(list)) {
                                // More pages are allowed while fewer rows are shown than
                                // totalCount; for example, 20 of 25 keeps load-more on, while 25
                                // of 25 turns it off.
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
                            ToastUtils.showShortToast(PayApplicationActivity.this, resultModel.message);
                            //登录失败
                            if ("UNKOWN_LOGINUSER".equals(resultModel.code)) {
                                // Stored user info is cleared, and the login screen starts in a
                                // fresh task that replaces the current one.
                                LoginUtils.getInstance().clearUserInfo();
                                Intent intent = new Intent(PayApplicationActivity.this, LoginActivity.class);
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
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts at the first page, so the next response is treated as a first page.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more asks for the next page, whose start offset comes from the current adapter
        // count.
        page++;
        loadData();
    }

    @Override
    public void onItemClick(int position, View view) {
        Object object = mAdapter.getItem(position);
        if (object instanceof PayApplicationModel) {
            PayApplicationModel payApplicationModel = (PayApplicationModel) object;
            Bundle bundle = new Bundle();
            bundle.putString("pay_application_id", payApplicationModel.getNYYWXT_ZFSQ_ID());
            // The editor opens only for a record whose SY_AUDFLAG is "NOSTATUS" and whose current
            // task is not "已结束", and only when the create button is visible; every other record
            // opens the detail screen with the same id.
            if ("NOSTATUS".equals(payApplicationModel.getSY_AUDFLAG()) && !"已结束".equals(payApplicationModel.getSY_CURRENTTASK()) && mTxtRight.getVisibility() == View.VISIBLE) {
                startActivity(CreatePayApplicationActivity.class, bundle);
            } else {
                startActivity(PayApplicationDetailActivity.class, bundle);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right:
                // The editor opens with no bundle, so it has no id to load.
                startActivity(CreatePayApplicationActivity.class);
                break;
        }
    }

    //EventBus发来的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Any other message text is ignored; this one resets to page 1 so the list shows the new
        // application.
        if ("create_pay_application".equals(event.getMessage())) {
            page = 1;
            loadData();
        }
    }

    //注销EventBus
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy stops events from reaching this destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
