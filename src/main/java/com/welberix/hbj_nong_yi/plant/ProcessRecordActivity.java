/*
 * Shows a paged, pull-to-refresh list of process records loaded from the server, and lets the user
 * open a record or create a new one. onInit registers with EventBus, builds the views and starts
 * the first load. Refresh, load-more and a "create_record" event each set the shared page counter
 * and call loadData. Its response handler fills the adapter and decides whether more pages remain.
 * The header create button stays visible when there are no extras; with extras it depends on the
 * permission map for the passed root id. That visibility also decides which screen an item click
 * opens.
 */
package com.welberix.hbj_nong_yi.plant;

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
import com.welberix.hbj_nong_yi.bean.ProcessRecordModel;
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
 * Des:工作记录
 */
public class ProcessRecordActivity extends BaseLoadActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;

    /**
     * One-based page number shared by every load: 1 reloads from the top, higher values ask for
     * the next slice.
     */
    private int page = 1;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_process_record;
    }

    @Override
    protected void onInit() {
        // The guard stops a second register call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        mTvHeading.setText("过程记录");
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("创建");
        // With no extras the button stays visible from the line above; with extras the permission
        // lookup below decides.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String rootId = extras.getString("code");
            Map<String, String> map = LoginUtils.getInstance().getPermissionMap().get(rootId);
            // The create button is only shown with the matching permission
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

        // Binds ProcessRecordModel items to ProcessRecordViewHolder rows in a vertical list with
        // refresh enabled; the config is applied before the refresh and recycler setup that
        // follow.
        RecyclerConfig config = new RecyclerConfig.Builder()
                .bind(ProcessRecordModel.class, ProcessRecordViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build();

        buildConfig(config);
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        // The first request goes out with page still 1.
        loadData();
    }


    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("funcCode", "NYYWXT_GZJL");
        map.put("page", page);
        // Row offset for the server: 0 on the first page, otherwise the number of rows already
        // shown; after two full pages of 10, page 3 asks from start 20.
        map.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        map.put("limit", 10);

        ApiService.createUserService().loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(ProcessRecordActivity.this) {
                    @Override
                    public void onNext(Object value) {
                        finishRefresh();
                        finishLoadmore();
                        Gson gson = new Gson();
                        // Load-more is switched back on here, and the checks below may switch it
                        // off again.
                        setLoadType(true);
                        // The untyped response is converted to JSON and parsed back into a
                        // ResultModel.
                        ResultModel resultModel = gson.fromJson(gson.toJson(value), ResultModel.class);

                        if (resultModel.success) {
                            List<ProcessRecordModel> list = new Gson().fromJson(gson.toJson(resultModel.rows),
                                    new TypeToken<ArrayList<ProcessRecordModel>>() {
                                    }.getType());

                            // The flag is page == 1, so a refresh and a load-more reach the
                            // adapter with different flags.
                            mAdapter.addAll(list, page == 1);

                            // The empty view appears only when the first page is empty; an empty
                            // later page leaves earlier rows on screen.
                            if (page == 1 && CommonUtil.isEmpty(list)) {
                                showNoData();
                            } else {
                                hideEmpty();
                            }

                            // More pages remain only while shown rows are fewer than totalCount:
                            // 10 of 25 keeps load-more on, 25 of 25 turns it off. An empty page
                            // ends paging as well.
                            if (!CommonUtil.isEmpty(list)) {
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
                            ToastUtils.showShortToast(ProcessRecordActivity.this, resultModel.message);
                            // For this code the stored user info is cleared, the login screen
                            // starts in a new task with the old task cleared, and this screen
                            // finishes.
                            if ("UNKOWN_LOGINUSER".equals(resultModel.code)) {
                                LoginUtils.getInstance();
                                LoginUtils.clearUserInfo();
                                Intent intent = new Intent(ProcessRecordActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both refresh indicators are stopped before the base observer handles the
                        // error.
                        finishRefresh();
                        finishLoadmore();
                        super.onError(e);
                    }
                });
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh starts over from the first page.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page is advanced before the request is sent.
        page++;
        loadData();
    }

    @Override
    public void onItemClick(int pos, View v) {
        Object item = mAdapter.getItem(pos);
        if (item instanceof ProcessRecordModel) {
            ProcessRecordModel model = (ProcessRecordModel) item;
            Bundle bundle = new Bundle();
            bundle.putString("process_record_id", model.getNYYWXT_GZJL_ID());
            // When the create button is visible, the record opens in the create screen with its
            // id; otherwise it opens in the detail screen.
            if (mTxtRight.getVisibility() == View.VISIBLE) {
                startActivity(CreateProcessRecordActivity.class, bundle);
            } else {
                startActivity(ProcessRecordDetailActivity.class, bundle);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.txt_right) {
            startActivity(CreateProcessRecordActivity.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // A "create_record" message reloads from page 1. Delivery is on the main thread, so the
        // adapter can be changed directly.
        if ("create_record".equals(event.getMessage())) {
            page = 1;
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, matching the guarded register in onInit.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
