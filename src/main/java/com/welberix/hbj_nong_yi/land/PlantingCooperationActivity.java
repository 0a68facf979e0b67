/*
 * Shows a pull-to-refresh, paged list of planting cooperation records through BaseLoadActivity.
 * onInit registers with EventBus, binds the views, sets the Create button from the launch
 * permission code, configures the list and loads the first page. onRefresh, onLoadMore and a
 * create_cooperation event then change the shared page counter and reload. Each response goes
 * through Gson into typed rows, which replace or extend the adapter's list and set the empty and
 * no-more-data states. Tapping a row opens the create screen for editable records and the detail
 * screen otherwise.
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
import com.welberix.hbj_nong_yi.bean.PlantingCooperationModel;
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
 * 种植合作
 */

public class PlantingCooperationActivity extends BaseLoadActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;

    /**
     * 1-based page counter shared by refresh, load-more and the create event. Page 1 replaces the
     * list instead of appending to it.
     */
    private int page = 1;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_planting_cooperation;
    }

    @Override
    protected void onInit() {
        // The views must be bound before the Create button and heading are set below.
        initView();

        // Registered once here and unregistered in onDestroy; EventBus rejects a second
        // registration of the same subscriber.
        EventBus.getDefault().register(this);
        initView();
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("创建");
        // Create stays visible without launch extras. With extras it needs permission_1 in the
        // entry for the passed code, and a missing entry hides it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String code = bundle.getString("code");
            Map<String, String> buttons = LoginUtils.getInstance().getPermissionMap().get(code);
            mTxtRight.setVisibility(buttons != null && buttons.containsKey(PermissionNum.permission_1.getCode()) ? View.VISIBLE : View.GONE);
        }
        mTvHeading.setText("种植合作");

        // List setup runs after initView has assigned the inherited refresh layout, recycler and
        // empty view fields.
        RecyclerConfig config = new RecyclerConfig.Builder()
                .bind(PlantingCooperationModel.class, PlantingCooperationViewHolder.class)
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
        map.put("funcCode", "NYYWXT_ZZHZ");
        map.put("page", page);
        // The first page starts at 0 and later pages start at the current row count; for example,
        // with 10 rows loaded the next request sends start 10 and limit 10.
        map.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        map.put("limit", 10);
        ApiService.createUserService().loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object value) {

                        finishRefresh();
                        finishLoadmore();

                        Gson gson = new Gson();
                        setLoadType(true);
                        // The untyped response is serialized to JSON and read back as ResultModel.
                        // The rows get the same round trip into a typed list.
                        ResultModel result = gson.fromJson(gson.toJson(value), ResultModel.class);
                        if (result.success){
                            List<PlantingCooperationModel> models = new Gson().fromJson(gson.toJson(result.rows), new TypeToken<ArrayList<PlantingCooperationModel>>(){}.getType());
                            mAdapter.addAll(models, page == 1);

                            // Only an empty first page shows the empty view; an empty later page
                            // keeps the existing rows.
                            if (page == 1 && CommonUtil.isEmpty(models)) {
                                showNoData();
                            } else {
                                hideEmpty();
                            }
                            if (!CommonUtil.isEmpty(models)) {
                                // With totalCount 12, two pages give 12 rows, which is not below
                                // 12, so load-more stops. An empty page stops it as well.
                                if (mAdapter.getItemCount() < result.totalCount) {
                                    setNoMoreData(false);
                                } else {
                                    setNoMoreData(true);
                                    setLoadType(false);
                                }
                            } else {
                                setNoMoreData(true);
                                setLoadType(false);
                            }
                        }else {
                            ToastUtils.showShortToast(PlantingCooperationActivity.this, result.message);
                            // UNKOWN_LOGINUSER clears the stored user info, restarts at login in a
                            // new task and closes this screen.
                            if ("UNKOWN_LOGINUSER".equals(result.code)) {
                                LoginUtils.getInstance().clearUserInfo();
                                Intent intent = new Intent(PlantingCooperationActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The indicators stop on failure too, and then DialogObserver's own error
                        // handling runs.
                        finishRefresh();
                        finishLoadmore();
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onItemClick(int position, View v) {
        Object object = mAdapter.getItem(position);
        if (object instanceof PlantingCooperationModel) {
            PlantingCooperationModel model = (PlantingCooperationModel) object;
            Bundle bundle = new Bundle();
            bundle.putString("cooperation_id", model.getNYYWXT_ZZHZ_ID());
            // Unlike package orders, only the NOSTATUS flag and the Create button's visibility
            // decide editing; the current task isn't checked. Both screens get the id under
            // cooperation_id.
            if ("NOSTATUS".equals(model.getSY_AUDFLAG()) && mTxtRight.getVisibility() == View.VISIBLE) {
                startActivity(CreatePlantingCooperationActivity.class, bundle);
            } else {
                startActivity(PlantingCooperationDetailActivity.class, bundle);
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
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();

        } else if (id == R.id.txt_right) {
            // Opens the create screen with no cooperation_id extra.
            startActivity(CreatePlantingCooperationActivity.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // A create_cooperation event reloads page 1 on the main thread.
        if ("create_cooperation".equals(event.getMessage())) {
            page = 1;
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, matching the single registration in onInit.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
