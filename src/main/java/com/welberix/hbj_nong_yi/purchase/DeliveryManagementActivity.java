/*
 * Shows a paged, pull-to-refresh list of delivery records fetched from the user service under
 * function code NYYWXT_FHGL, ten rows per request. onInit binds the views, decides from the
 * permission map whether the create button shows, configures the base list and starts the first
 * load. Refresh, load-more and a "create_apply" event each reset or advance the shared page
 * counter and call loadData again. Each response either fills the adapter and updates the
 * no-more-data state, or shows the server message and, for an unknown login user, clears the
 * stored user and restarts at the login screen.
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
import com.welberix.hbj_nong_yi.bean.DeliveryManagementModel;
import com.welberix.hbj_nong_yi.login.LoginActivity;
import com.welberix.hbj_nong_yi.request.PermissionNum;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeliveryManagementActivity extends BaseLoadActivity implements View.OnClickListener{
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;

    /**
     * Page counter shared by loadData and the refresh callbacks; the value 1 marks the first page.
     */
    private int page = 1;

    @Override
    protected void onInit() {
        initView();
        // Registered here and unregistered in onDestroy, so the two must stay paired.
        EventBus.getDefault().register(this);
        initView();
        // Visible by default; when the intent has extras, the permission check below overrides
        // this.
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("创建");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String code = bundle.getString("code");
            // The "code" extra selects a permission entry, and the button shows only if that entry
            // contains permission_1's code.
            Map<String, String> pMap = LoginUtils.getInstance().getPermissionMap().get(code);
            mTxtRight.setVisibility(pMap != null && pMap.containsKey(PermissionNum.permission_1.getCode()) ? View.VISIBLE : View.GONE);
        }
        mTvHeading.setText("发货管理");
        RecyclerConfig config = new RecyclerConfig.Builder()
                .bind(DeliveryManagementModel.class, DeliveryManagementViewHolder.class)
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
        Map<String,Object> params = new HashMap<>();
        params.put("funcCode","NYYWXT_FHGL");
        params.put("page",page);
        // Page 1 starts at offset 0, while later pages start at the current item count; for
        // example, with 10 rows loaded the next request uses start 10.
        params.put("start",page==1?0:mAdapter.getItemCount());
        params.put("limit",10);
        ApiService.createUserService()
                .loadData(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        // Both indicators are stopped before the base error handling, so neither
                        // spinner is left running.
                        finishRefresh();
                        finishLoadmore();
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object object) {
                        finishRefresh();
                        finishLoadmore();
                        Gson gson = new Gson();
                        setLoadType(true);
                        // The observer is typed Object, so the response is re-serialized to JSON
                        // and parsed into ResultModel.
                        String json = gson.toJson(object);
                        ResultModel model = gson.fromJson(json, ResultModel.class);
                        if (model.success) {
                            // Rows are round-tripped through JSON again to get a typed list of
                            // delivery records.
                            json = gson.toJson(model.rows);
                            Type type = new TypeToken<ArrayList<DeliveryManagementModel>>() {}.getType();
                            List<DeliveryManagementModel> modeList = new Gson().fromJson(json,type);

                            // The flag is true only on page 1, so refresh and the create event
                            // hand the adapter a fresh first page.
                            mAdapter.addAll(modeList, page == 1);
                            if (page == 1 && CommonUtil.isEmpty(modeList)) {
                                showNoData();
                            }else {
                                hideEmpty();
                            }

                            if (!CommonUtil.isEmpty(modeList)) {
                                // For example, with totalCount 25, pages of 10 and 10 leave 20
                                // rows, so more is allowed; the next page adds 5 to reach 25 and
                                // paging stops.
                                if (mAdapter.getItemCount() < model.totalCount) {
                                    setNoMoreData(false);
                                }else {
                                    setNoMoreData(true);
                                    setLoadType(false);
                                }
                            }else {
                                // An empty page also ends paging, even if totalCount claims more
                                // rows.
                                setNoMoreData(true);
                                setLoadType(false);
                            }
                        }else {
                            ToastUtils.showShortToast(DeliveryManagementActivity.this, model.message);
                            // The server code is compared exactly as spelled here.
                            if ("UNKOWN_LOGINUSER".equals(model.code)) {
                                LoginUtils.getInstance().clearUserInfo();
                                Intent intent = new Intent(DeliveryManagementActivity.this, LoginActivity.class);
                                // Clearing the task and starting a new one removes this screen
                                // from the back stack before it finishes.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                });
    }

    @Override
    public void onItemClick(int position, View view) {
        Object item = mAdapter.getItem(position);
        if (item instanceof DeliveryManagementModel) {
            DeliveryManagementModel model = (DeliveryManagementModel) item;
            Bundle bundle = new Bundle();
            bundle.putString("purchase_id", model.getNYYWXT_FHGL_ID());
            // An unaudited record opens the create form for editing with its id, but only when the
            // create button is visible; otherwise it opens the read-only detail screen.
            if ("NOSTATUS".equals(model.getSY_AUDFLAG()) && mTxtRight.getVisibility() == View.VISIBLE) {
                startActivity(CreateDeliveryManagementActivity.class,bundle);
            }else {
                startActivity(DeliveryManagementDetailActivity.class,bundle);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to the first page so the adapter receives a fresh list.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so loadData computes the offset for the next
        // page.
        page++;
        loadData();
    }
    @Override
    protected int getContentLayout() {
        return R.layout.activity_delivery_management;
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
                // No bundle is passed, so the form opens without a purchase_id.
                startActivity(CreateDeliveryManagementActivity.class);
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        // Any other message text is ignored.
        if ("create_apply".equals(messageEvent.getMessage())) {
            page = 1;
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
