/*
 * Shows a paged, pull-to-refresh list of agricultural processing records fetched with function
 * code NYYWXT_NCPJG, ten per request. initView wires the views, binds AgrotechnyModel rows to
 * AgrotechnyViewHolder and fires the first loadData. onRefresh, onLoadMore and the
 * "create_agrotechny" event all reset or advance the shared page counter before calling loadData
 * again. The "创建" button is hidden when a launch code is passed but its permission map lacks
 * permission_1. That button's visibility also decides whether tapping a row opens the edit screen
 * or the read-only detail screen.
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
import com.welberix.hbj_nong_yi.bean.AgrotechnyModel;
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
 * 农产品加工
 */
public class AgrotechnyActivity extends BaseLoadActivity implements View.OnClickListener{
    /**
     * Current page, starting at 1; loadData sends it and also uses it to choose the start offset
     * and whether the adapter reloads from scratch.
     */
    private int page = 1;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_agrotechny;
    }

    @Override
    protected void onInit() {
        // The guard matters because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Must run before the title and button lines below, because the view fields are null until
        // initView finds them; it also starts the first request.
        initView();
        mTvHeading.setText("农产品加工");
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("创建");
        // Without extras the button stays visible from the line above; with extras, the permission
        // map looked up by the passed code decides.
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            String code = bundle.getString("code");
            Map<String, String> permissionMap = LoginUtils.getInstance().getPermissionMap().get(code);
            // A missing map for that code counts as no permission, so the button is hidden.
            mTxtRight.setVisibility(permissionMap != null && permissionMap.containsKey(PermissionNum.permission_1.getCode())?View.VISIBLE:View.GONE);
        }
    }

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mEmptyView = findViewById(R.id.empty_view);

        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);

        // Rows of type AgrotechnyModel are drawn by AgrotechnyViewHolder in a vertical list with
        // refresh enabled.
        buildConfig(new RecyclerConfig.Builder().bind(AgrotechnyModel.class, AgrotechnyViewHolder.class).layoutManager
                (new LinearLayoutManager(this)).enableRefresh(true).build());
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        loadData();
    }

    private void loadData(){
        Map<String, Object> params = new HashMap<>();
        params.put("funcCode", "NYYWXT_NCPJG");
        params.put("page", page);
        // The offset is the number of rows already shown, so the third request after two full
        // pages sends page 3 and start 20.
        params.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        params.put("limit", 10);
        ApiService.createUserService().loadData(params).compose(this
                .<Object>bindUntilEvent(ActivityEvent.DESTROY)).compose(this.<Object>applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {

                    @Override
                    public void onNext(Object o) {
                        // Both indicators are stopped because either a pull-down or a load-more
                        // gesture may have started this request.
                        finishRefresh();
                        finishLoadmore();
                        Gson gson = new Gson();
                        setLoadType(true);
                        // Re-serialising the untyped response and parsing it again turns it into a
                        // ResultModel with success, rows and totalCount.
                        ResultModel resultModel = gson.fromJson(gson.toJson(o),ResultModel.class);
                        if (resultModel.success) {
                            List<AgrotechnyModel> list = new Gson().fromJson(gson.toJson
                                    (resultModel.rows), new TypeToken<ArrayList<AgrotechnyModel>>() {
                            }.getType());
                            // The flag is true only for page 1, where the list is loaded from the
                            // start again.
                            mAdapter.addAll(list, page == 1);
                            if (page == 1) {
                                // The empty view is only considered on page 1; an empty later page
                                // leaves the rows already shown.
                                if (CommonUtil.isEmpty(list)) {
                                    showNoData();
                                } else {
                                    hideEmpty();
                                }
                            } else {
                                hideEmpty();
                            }
                            //判断上拉还是有数据 最后一页是否还有数据
                            if (!CommonUtil.isEmpty(list)) {
                                // Example: totalCount 23 gives counts of 10, 20 and then 23, so
                                // the third page turns load-more off.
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
                            ToastUtils.showShortToast(AgrotechnyActivity.this,resultModel.message);
                            // This server code means the login is no longer valid: user info is
                            // cleared and login opens with CLEAR_TASK so Back cannot return here.
                            if ("UNKOWN_LOGINUSER".equals(resultModel.code)) {
                                LoginUtils.getInstance().clearUserInfo();
                                Intent intent = new Intent(AgrotechnyActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stopping the indicators here as well keeps them from spinning after a
                        // network failure.
                        finishRefresh();
                        finishLoadmore();
                        super.onError(e);
                    }
                });
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        page++;
        loadData();
    }

    @Override
    public void onItemClick(int position, View v) {
        Object model = mAdapter.getItem(position);
        if (model instanceof AgrotechnyModel) {
            //主信息
            AgrotechnyModel bean = (AgrotechnyModel) model;
            Bundle bundle = new Bundle();
            bundle.putString("agrotechny_id", bean.getNYYWXT_NCPJG_ID());
            // A visible create button means the user may edit, so the row opens in the create
            // screen with its id; otherwise it opens the read-only detail.
            if (mTxtRight.getVisibility()==View.VISIBLE){
                startActivity(CreateAgrotechnyActivity.class, bundle);
            }else {
                startActivity(AgrotechnyDetailActivity.class, bundle);
            }
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right:
                // No bundle is passed, so the create screen starts with an empty record.
                startActivity(CreateAgrotechnyActivity.class);
                break;
        }
    }

    /**
     * MAIN delivery lets the reload touch views safely; only the "create_agrotechny" message
     * reloads, and it starts again from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if ("create_agrotechny".equals(event.getMessage())) {
            page = 1;
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering balances the registration in onInit, so events are no longer delivered to
        // this finished activity.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
