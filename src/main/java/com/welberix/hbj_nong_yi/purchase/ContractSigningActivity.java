/*
 * Shows a paged list of contract-signing records from the user service, and opens a create, edit
 * or detail screen from it. onInit binds the views, registers for EventBus, decides from the
 * permission map whether the "创建" (create) button shows, configures the adapter, then loads page
 * 1. loadData sends page, offset and a limit of 10, parses the reply, fills or extends the
 * adapter, and updates the empty view and the end-of-list state. The page field is shared state:
 * refresh and the "create_apply" event reset it to 1, and load-more advances it. If the server
 * reports an unknown login user, stored user info is cleared and the login screen replaces the
 * whole task.
 */
package com.welberix.hbj_nong_yi.purchase;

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
import com.welberix.hbj_nong_yi.bean.ContractSigningModel;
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
 * 合同签订
 */
public class ContractSigningActivity extends BaseLoadActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;

    /**
     * One-based page counter read by loadData to build the request and to decide whether results
     * start a fresh list.
     */
    private int page = 1;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_contract_signing;
    }

    @Override
    protected void onInit() {
        initView();
        // Registration lets onEventMainThread receive reloads, and onDestroy undoes it.
        EventBus.getDefault().register(this);

        // The button starts visible and is hidden only when extras are present and the create
        // permission is missing.
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("创建");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String code = extras.getString("code");
            // The permission map is keyed by the "code" extra, and its value is cast to a map of
            // function codes; an unknown code gives null, which hides the button.
            Map<String, String> funMap = (Map) LoginUtils.getInstance().getPermissionMap().get(code);
            // This visibility also gates editing in onItemClick, so it doubles as the create/edit
            // permission flag.
            mTxtRight.setVisibility(funMap != null && funMap.containsKey(PermissionNum.permission_1.getCode()) ? View.VISIBLE : View.GONE);
        }

        mTvHeading.setText("合同签订");
        // Binding the model class to ContractSigningViewHolder makes the adapter build that row
        // type for each record.
        RecyclerConfig config = new RecyclerConfig.Builder()
                .bind(ContractSigningModel.class, ContractSigningViewHolder.class)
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
        Map<String, Object> params = new HashMap<>();
        params.put("funcCode", "NYYWXT_HTQD");
        params.put("page", page);
        // start is a row offset: page 1 sends 0, and later pages send the current row count, e.g.
        // 20 rows loaded gives start 20 for page 3.
        params.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        params.put("limit", 10);
        ApiService.createUserService().loadData(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object resultModel) {
                finishRefresh();
                finishLoadmore();
                Gson gson = new Gson();
                setLoadType(true);
                // The observer yields an untyped Object, so it is written back to JSON and read
                // again to get a typed ResultModel.
                ResultModel model = gson.fromJson(gson.toJson(resultModel), ResultModel.class);
                if (model.success) {
                    // rows is converted the same way into a list of ContractSigningModel.
                    List<ContractSigningModel> contractSigningModels = new Gson().fromJson(gson.toJson(model.rows), new TypeToken<ArrayList<ContractSigningModel>>() {
                    }.getType());
                    // The flag is true only for page 1, which tells the adapter whether this is a
                    // fresh list or an append.
                    mAdapter.addAll(contractSigningModels, page == 1);
                    // The empty view is shown only when the first page is empty; an empty later
                    // page keeps the rows already shown.
                    if (page == 1 && CommonUtil.isEmpty(contractSigningModels)) {
                        showNoData();
                    } else {
                        hideEmpty();
                    }
                    if (!CommonUtil.isEmpty(contractSigningModels)) {
                        // More can load while rows shown are fewer than totalCount, e.g. 20 of 30
                        // keeps paging, 30 of 30 ends it.
                        if (mAdapter.getItemCount() < model.totalCount) {
                            setNoMoreData(false);
                        } else {
                            setNoMoreData(true);
                            setLoadType(false);
                        }
                    } else {
                        // An empty page also ends paging.
                        setNoMoreData(true);
                        setLoadType(false);
                    }
                } else {
                    ToastUtils.showShortToast(ContractSigningActivity.this, model.message);
                    // On this code the user is logged out, and NEW_TASK with CLEAR_TASK drops the
                    // back stack so the login screen is the only one left.
                    if ("UNKOWN_LOGINUSER".equals(model.code)) {
                        LoginUtils.getInstance().clearUserInfo();
                        Intent intent = new Intent(ContractSigningActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Stops both indicators before the base observer handles the error, so the list
                // does not stay in a loading state.
                finishRefresh();
                finishLoadmore();
                super.onError(throwable);
            }
        });

    }

    @Override
    public void onItemClick(int position, View view) {
        Object item = mAdapter.getItem(position);
        // getItem returns Object, so the type check guards the cast.
        if (item instanceof ContractSigningModel) {
            ContractSigningModel data = (ContractSigningModel) item;
            Bundle bundle = new Bundle();
            bundle.putString("purchase_id", data.getNYYWXT_HTQD_ID());
            // Records whose audit flag is NOSTATUS open in the create screen for editing, but only
            // if the user may create; all others open the detail screen.
            if ("NOSTATUS".equals(data.getSY_AUDFLAG()) && mTxtRight.getVisibility() == View.VISIBLE) {
                startActivity(CreateContractSigningActivity.class, bundle);
            } else {
                startActivity(ContractSigningDetailActivity.class, bundle);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the offset 0 and starts the list again.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request, so the next page is fetched.
        page++;
        loadData();
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        // These fields belong to BaseLoadActivity and must be set here before buildConfig and the
        // setup calls in onInit use them.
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
                // Opened with no bundle, so the create screen gets no record id.
                startActivity(CreateContractSigningActivity.class);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Only this message triggers a reload of the first page; other events are ignored.
        if ("create_apply".equals(event.getMessage())) {
            page = 1;
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
