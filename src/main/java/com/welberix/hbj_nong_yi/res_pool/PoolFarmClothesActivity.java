/*
 * Lists farm-service resource records page by page and lets the user open one or create a new one.
 * onInit registers for EventBus messages, binds views and starts the first load. loadData requests
 * ten rows at a time driven by page, which onRefresh resets to 1 and onLoadMore increments. The
 * permission map for the "code" extra decides whether the "创建" button stays visible, and that same
 * visibility decides whether a tapped row opens the create screen or the read-only detail screen.
 * A "create_pool" event reloads from page 1, and onDestroy unregisters from EventBus.
 */
package com.welberix.hbj_nong_yi.res_pool;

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
import com.welberix.hbj_nong_yi.bean.PoolFarmClothesModel;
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
 * Describe:
 * 农服资源库列表
 */
public class PoolFarmClothesActivity extends BaseLoadActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;

    /**
     * 1-based page index shared by loadData and the refresh, load-more and event handlers;
     * loadData reads it but never changes it.
     */
    private int page = 1;

    @Override
    protected void onInit() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded by
        // isRegistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        mTvHeading.setText("农服管理");

        // Shown by default; only when the Intent has extras does the permission check below get a
        // chance to hide it.
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("创建");

        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            String code = extras.getString("code");
            // A code with no entry in the permission map yields null, and the button is then
            // hidden. The result is cast to Map<String, String> without a check.
            Map<String, String> map = LoginUtils.getInstance().getPermissionMap().get(code);
            // The button stays visible only if that map has the permission_1 code as a key.
            mTxtRight.setVisibility(map != null && map.containsKey(PermissionNum.permission_1.getCode()) ? View.VISIBLE : View.GONE);
        }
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

        // buildConfig and the two setup calls run before loadData, which reads mAdapter for the
        // start offset and to add rows.
        RecyclerConfig config = new RecyclerConfig.Builder()
                .bind(PoolFarmClothesModel.class, PoolFarmClothesViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build();
        buildConfig(config);

        setupRefreshLayout();
        setupRecyclerView();

        setLoadType(true);
        loadData();
    }

    /* 网络请求 */
    private void loadData() {
        Map<String, Object> param = new HashMap<>();
        param.put("funcCode", "NYYWXT_NFZYK");
        param.put("page", page);
        // start is the number of rows already held: page 1 sends 0, and after a full first page of
        // 10 rows page 2 sends 10; it follows the adapter count, not (page - 1) * 10.
        param.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        param.put("limit", 10);

        ApiService.createUserService().loadData(param)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(PoolFarmClothesActivity.this) {
                    @Override
                    public void onNext(Object o) {
                        // Both the refresh and load-more indicators are finished, on success and
                        // on error, whichever gesture started the request.
                        finishRefresh();
                        finishLoadmore();
                        Gson gson = new Gson();
                        setLoadType(true);
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            List<PoolFarmClothesModel> list = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<PoolFarmClothesModel>>() {
                            }.getType());
                            mAdapter.addAll(list, page == 1);
                            //判断是否加载为空
                            if (page == 1 && CommonUtil.isEmpty(list)) {
                                showNoData();
                            } else {
                                hideEmpty();
                            }
                            // An empty page, or an adapter count that has reached totalCount, ends
                            // paging: with totalCount 25, holding 20 rows allows another load,
                            // holding 25 does not.
                            if (CommonUtil.isEmpty(list)) {
                                setNoMoreData(true);
                                setLoadType(false);
                            } else {
                                if (mAdapter.getItemCount() < resultModel.totalCount) {
                                    setNoMoreData(false);

                                } else {
                                    setNoMoreData(true);
                                    setLoadType(false);
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(PoolFarmClothesActivity.this, resultModel.message);
                            // On the "UNKOWN_LOGINUSER" code the stored user info is cleared and
                            // LoginActivity starts in a new, cleared task, so back navigation
                            // cannot return to this list.
                            if ("UNKOWN_LOGINUSER".equals(resultModel.code)) {
                                LoginUtils.getInstance();
                                LoginUtils.clearUserInfo();
                                Intent intent = new Intent(PoolFarmClothesActivity.this, LoginActivity.class);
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
        // A refresh restarts from the first page, so the request sends start 0.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page advances before loadData, which reads it for the request.
        page++;
        loadData();
    }

    @Override
    public void onItemClick(int position, View view) {
        Object object = mAdapter.getItem(position);
        if (object instanceof PoolFarmClothesModel) {
            PoolFarmClothesModel model = (PoolFarmClothesModel) object;
            Bundle bundle = new Bundle();
            bundle.putString("pool_id", model.getNYYWXT_NFZYK_ID());
            // The create button's visibility serves as the permission result: permitted users open
            // the record in CreatePoolFarmClothesActivity with its id, others get
            // PoolFarmClothesDetailActivity.
            if (mTxtRight.getVisibility() == View.VISIBLE) {
                startActivity(CreatePoolFarmClothesActivity.class, bundle);
            } else {
                startActivity(PoolFarmClothesDetailActivity.class, bundle);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();

        } else if (i == R.id.txt_right) {
            // Opened without a bundle, unlike the row tap, so no "pool_id" extra is passed.
            startActivity(CreatePoolFarmClothesActivity.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Any other message is ignored; "create_pool" reloads the list from page 1.
        if ("create_pool".equals(event.getMessage())) {
            page = 1;
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the guarded registration in onInit, so EventBus holds no
        // reference to this Activity once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_pool_farm_clothes;
    }
}
