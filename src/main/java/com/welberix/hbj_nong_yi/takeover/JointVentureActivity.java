/*
 * Shows a paged, pull-to-refresh list of records loaded under function code NYYWXT_HY, with a
 * create button whose visibility depends on the permission map entry for the code passed in the
 * intent. onInit wires the views, registers with EventBus and starts the first load. onRefresh,
 * onLoadMore and a create_takeover event each set page and call loadData, whose observer replaces
 * or appends adapter rows and updates the empty view and the no-more-data state. Tapping a row
 * opens either the create screen or the detail screen, passing the record id as takeover_id.
 */
package com.welberix.hbj_nong_yi.takeover;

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
import com.welberix.hbj_nong_yi.bean.JointVentureModel;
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
 * 介绍：合营
 */

public class JointVentureActivity extends BaseLoadActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;

    /**
     * Page counter starting at 1. Refresh and the create event reset it to 1, and load-more
     * increments it before each request; loadData reads it to decide between first-page and
     * later-page handling.
     */
    private int page = 1;

    @Override
    protected void onInit() {
        initView();
        // Registered here and unregistered in onDestroy, so onEventMainThread only receives events
        // while the activity is alive.
        EventBus.getDefault().register(this);
        initView();
        // Shown by default. Only an intent with extras re-evaluates it, so opening without extras
        // leaves the create button visible.
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("创建");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String code = bundle.getString("code");
            // The permissions stored for this code; a missing entry, or one without permission_1,
            // hides the create button.
            Map<String, String> map = LoginUtils.getInstance().getPermissionMap().get(code);
            mTxtRight.setVisibility(map != null && map.containsKey(PermissionNum.permission_1.getCode()) ? View.VISIBLE : View.GONE);

        }
        mTvHeading.setText("合营");
        buildConfig(new RecyclerConfig.Builder()
                .bind(JointVentureModel.class, JointVentureViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build());
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        loadData();
    }

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("funcCode", "NYYWXT_HY");
        map.put("page", page);
        // Offset of the first wanted row: 0 for page 1, otherwise the count already in the
        // adapter. For example, after two full pages of 10, the third request sends start 20 and
        // limit 10.
        map.put("start", page == 1? 0 : mAdapter.getItemCount());
        map.put("limit", 10);
        ApiService.createUserService()
                .loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object value) {
                        finishRefresh();
                        finishLoadmore();
                        Gson gson = new Gson();
                        setLoadType(true);
                        // The response arrives untyped, so it is serialized back to JSON and read
                        // as ResultModel; its rows are round-tripped the same way into a typed
                        // list.
                        ResultModel resultModel = gson.fromJson(gson.toJson(value), ResultModel.class);
                        if (resultModel.success) {
                            List<JointVentureModel> chargeStandards = new Gson().fromJson(gson.toJson(resultModel.rows),
                                    new TypeToken<ArrayList<JointVentureModel>>() {
                                    }.getType());
                            // The flag is true only for page 1, the request sent by refresh and by
                            // the create event.
                            mAdapter.addAll(chargeStandards, page == 1);
                            // The empty view appears only when the first page is empty; an empty
                            // later page keeps the rows already shown.
                            if (page == 1 && CommonUtil.isEmpty(chargeStandards)) {
                                showNoData();
                            } else {
                                hideEmpty();
                            }
                            if (!CommonUtil.isEmpty(chargeStandards)) {
                                // More pages remain while the adapter holds fewer rows than
                                // totalCount. For example, 20 of 25 keeps load-more on, and 25 of
                                // 25 turns it off.
                                if (mAdapter.getItemCount() < resultModel.totalCount) {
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
                            ToastUtils.showShortToast(JointVentureActivity.this, resultModel.message);
                            // For this code the stored user info is cleared and the task is
                            // replaced by the login screen, so back cannot return to this list.
                            if ("UNKOWN_LOGINUSER".equals(resultModel.code)) {
                                LoginUtils.getInstance().clearUserInfo();
                                Intent intent = new Intent(JointVentureActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops both refresh indicators on failure as well, before the base
                        // observer handles the error.
                        finishRefresh();
                        finishLoadmore();
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onItemClick(int position, View view) {
        Object object = mAdapter.getItem(position);
        if (object instanceof JointVentureModel) {
            JointVentureModel model = (JointVentureModel) object;
            Bundle bundle = new Bundle();
            bundle.putString("takeover_id", model.getNYYWXT_HY_ID());
            // A row with audit flag NOSTATUS reopens in the create screen only while the create
            // button is visible, that is, for users holding permission_1. Every other row goes to
            // the detail screen.
            if ("NOSTATUS".equals(model.getSY_AUDFLAG()) && mTxtRight.getVisibility() == View.VISIBLE) {
                startActivity(CreateJointVentureActivity.class, bundle);
            } else {
                startActivity(JointVentureDetailActivity.class, bundle);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Incremented before the request, but the offset in loadData comes from the adapter's row
        // count rather than from page.
        page++;
        loadData();
    }

    /**
     * Besides the header views, this fills the base class's list, refresh and empty-view fields
     * and routes back and create clicks to onClick.
     */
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
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.txt_right) {
            startActivity(CreateJointVentureActivity.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // A create_takeover message reloads from page 1, so a newly created record shows up.
        if ("create_takeover".equals(event.getMessage())) {
            page = 1;
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_joint_venture;
    }

}
