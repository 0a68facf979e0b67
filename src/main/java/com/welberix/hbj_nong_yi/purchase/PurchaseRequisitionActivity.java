/*
 * Shows the server's purchase demand plan records in a paged list that supports pull-to-refresh
 * and load-more. The page field drives loadData: refresh and the "create_apply" event reset it to
 * 1, which replaces the list, and load-more increments it, which appends to the list. The create
 * button is visible unless a passed permission code lacks permission_1. That visibility also
 * decides whether tapping a "NOSTATUS" record opens the create screen or the detail screen. The
 * EventBus registration made in onInit is undone in onDestroy.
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
import com.welberix.hbj_nong_yi.bean.PurchaseRequisitionModel;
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

public class PurchaseRequisitionActivity extends BaseLoadActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;

    /**
     * The 1-based page to request next. Page 1 means the response replaces the adapter contents,
     * and any later page means it is appended.
     */
    private int page = 1;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_purchase_requisition;
    }


    @Override
    protected void onInit() {
        initView();
        EventBus.getDefault().register(this);
        initView();
        // The button is shown by default, so a launch with no extras keeps it visible.
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("创建");
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            String code = extras.getString("code");
            Map<String, String> map = LoginUtils.getInstance().getPermissionMap().get(code);
            // A code with no entry in the permission map hides the create button. It stays
            // visible only if that entry contains permission_1.
            mTxtRight.setVisibility(map != null && map.containsKey(PermissionNum.permission_1.getCode()) ? View.VISIBLE : View.GONE);
        }
        mTvHeading.setText("采购需求计划");
        // Binds the row model to its view holder and turns on refresh before the refresh layout
        // and the list are set up.
        RecyclerConfig config = new RecyclerConfig.Builder()
                .bind(PurchaseRequisitionModel.class, PurchaseRequisitionViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build();
        buildConfig(config);
        setupRefreshLayout();
        setupRecyclerView();

        // Load-more is switched on before the first request and switched off again once the last
        // page arrives.
        setLoadType(true);
        loadData();
    }

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        // The function code tells the shared loadData endpoint which record set to return, ten
        // rows at a time.
        map.put("funcCode", "NYYWXT_CGXQJH");
        map.put("page", page);
        // The offset comes from the rows already held, not from the page number. With 20 rows
        // loaded, page 3 asks for start 20 and limit 10.
        map.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        map.put("limit", 10);
        ApiService.createUserService().loadData(map).compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        // Both indicators are stopped first so that every response ends the
                        // spinner, whether it succeeds or fails.
                        finishRefresh();
                        finishLoadmore();
                        Gson gson = new Gson();
                        setLoadType(true);
                        // The untyped response is written back to JSON and parsed into
                        // ResultModel. Its rows go through the same round trip to become a typed
                        // list.
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            List<PurchaseRequisitionModel> models = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<PurchaseRequisitionModel>>() {
                            }.getType());
                            // The second argument makes page 1 clear the old rows, while later
                            // pages append.
                            mAdapter.addAll(models, page == 1);
                            // The empty view appears only when the first page is empty. An empty
                            // later page keeps the rows already shown.
                            if (page == 1 && CommonUtil.isEmpty(models)) {
                                showNoData();
                            } else {
                                hideEmpty();
                            }
                            if (!CommonUtil.isEmpty(models)) {
                                // More data exists while the held rows are fewer than totalCount.
                                // With a total of 25, pages of 10, 10 and 5 leave 25 rows, so the
                                // third page ends paging and turns off load-more.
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
                            ToastUtils.showShortToast(PurchaseRequisitionActivity.this, resultModel.message);
                            // For this error code the stored user is cleared and the login screen
                            // starts on a new, cleared task. Finishing this screen removes it from
                            // the way back.
                            if ("UNKOWN_LOGINUSER".equals(resultModel.code)) {
                                LoginUtils.getInstance().clearUserInfo();
                                Intent intent = new Intent(PurchaseRequisitionActivity.this, LoginActivity.class);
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
    public void onItemClick(int position, View view) {
        Object item = mAdapter.getItem(position);
        // The adapter may hold other item types, and only a PurchaseRequisitionModel opens a
        // screen.
        if (item instanceof PurchaseRequisitionModel) {
            PurchaseRequisitionModel model = (PurchaseRequisitionModel) item;
            Bundle bundle = new Bundle();
            bundle.putString("purchase_id", model.getNYYWXT_CGXQJH_ID());
            // A record flagged "NOSTATUS" opens the create screen with its id only for a user
            // whose create button is visible. Every other case opens the detail screen with the
            // same id.
            if ("NOSTATUS".equals(model.getSY_AUDFLAG()) && mTxtRight.getVisibility() == View.VISIBLE) {
                startActivity(CreatePurchaseRequisitionActivity.class, bundle);
            } else {
                startActivity(PurchaseRequisitionDetailActivity.class, bundle);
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
        // Only the page number changes here. The offset in loadData is then taken from the
        // adapter's current count.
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
                // Starts the create screen with no id, unlike a row tap, which passes
                // "purchase_id".
                startActivity(CreatePurchaseRequisitionActivity.class);
                break;
        }
    }

    /**
     * Delivered on the main thread, so the reload can touch views directly. Any other message is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if ("create_apply".equals(event.getMessage())){
            page = 1;
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in onInit, so the bus does not keep a reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
