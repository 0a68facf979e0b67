/*
 * Shows a paged, pull-to-refresh list of self-operated records loaded with function code
 * NYYWXT_ZY, ten rows per request, using the RecyclerConfig, adapter and refresh layout inherited
 * from BaseLoadActivity. onInit binds the views, registers with EventBus and uses the permission
 * map to decide whether the create action shows, then configures the list and loads page 1. The
 * page field is shared by refresh, load-more and the create_takeover event, and loadData reads it
 * to build each request and to handle the response. Tapping a row opens either the create screen
 * or the detail screen, and a session error sends the user back to login.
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
import com.welberix.hbj_nong_yi.bean.AutarkyModel;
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

public class AutarkyActivity extends BaseLoadActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    /**
     * One-based page index; onRefresh and the create_takeover event reset it to 1, and onLoadMore
     * increments it before calling loadData.
     */
    private int page = 1;

    @Override protected void onInit() {
        initView();
        // Paired with the unregister in onDestroy; without this registration the create_takeover
        // event never reaches onEventMainThread.
        EventBus.getDefault().register(this);
        initView();
        // Visible by default, so an activity started without extras keeps the create action; the
        // permission check below can only hide it.
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("创建");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String code = extras.getString("code");
            //get对应的集合
            Map<String, String> funcsMap = (Map) LoginUtils.getInstance().getPermissionMap().get(code);
            boolean f = funcsMap != null && funcsMap.containsKey(PermissionNum.permission_1.getCode());
            mTxtRight.setVisibility(f ? View.VISIBLE : View.GONE);
        }
        mTvHeading.setText("自营");
        // 基本设置
        buildConfig(new RecyclerConfig.Builder()
                .bind(AutarkyModel.class, AutarkyViewHolder.class)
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
        map.put("funcCode", "NYYWXT_ZY");
        map.put("page", page);
        // start is the offset of the first row requested: 0 on page 1, otherwise the number of
        // rows already held. For example, after one full page the adapter holds 10 rows, so page 2
        // asks from offset 10.
        map.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        map.put("limit", 10);
        // bindUntilEvent(DESTROY) ties the request to this activity's lifetime, so the callbacks
        // below are dropped once the activity is destroyed.
        ApiService.createUserService().loadData(map).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override public void onNext(Object o) {
                // Both indicators are stopped first, so the spinner ends whatever the response
                // contains.
                finishRefresh();
                finishLoadmore();
                Gson gson = new Gson();
                setLoadType(true);
                // The untyped response is round-tripped through JSON into a ResultModel, and rows
                // is parsed again with a TypeToken because a generic list type cannot be expressed
                // as a class literal.
                ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                if (resultModel.success) {
                    List<AutarkyModel> list = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<AutarkyModel>>() {}.getType());
                    // The second argument is true only for page 1, the same case that is sent with
                    // start 0.
                    mAdapter.addAll(list, page == 1);
                    if (page == 1 && CommonUtil.isEmpty(list)) {
                        showNoData();
                    } else {
                        hideEmpty();
                    }
                    //当数据为空时也不能再做加载更多
                    if (!CommonUtil.isEmpty(list)) {
                        // More pages remain while the held rows are fewer than totalCount. With
                        // totalCount 25, page 3 adds 5 rows, the count reaches 25 and load-more is
                        // switched off.
                        if (mAdapter.getItemCount() < resultModel.totalCount) {
                            setNoMoreData(false);
                        } else {
                            //没有下一页
                            setNoMoreData(true);
                            setLoadType(false);
                        }
                    } else {
                        // An empty page also ends paging, even when totalCount reports more rows.
                        setNoMoreData(true);
                        setLoadType(false);
                    }
                } else {
                    ToastUtils.showShortToast(AutarkyActivity.this, resultModel.message);
                    // When the server does not recognise the session, the stored user info is
                    // cleared and login opens with NEW_TASK|CLEAR_TASK. That clears the whole
                    // task, so the back button cannot return here.
                    if ("UNKOWN_LOGINUSER".equals(resultModel.code)) {
                        LoginUtils.getInstance();
                        LoginUtils.clearUserInfo();
                        Intent intent = new Intent(AutarkyActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }

                }
            }

            @Override public void onError(Throwable e) {
                finishRefresh();
                finishLoadmore();
                // The indicators are stopped before the error is passed to DialogObserver's own
                // handling.
                super.onError(e);
            }
        });
    }

    @Override public void onItemClick(int rawPosition, View view) {
        Object data = mAdapter.getItem(rawPosition);
        if (data instanceof AutarkyModel) {
            AutarkyModel model = (AutarkyModel) data;
            Bundle bundle = new Bundle();
            bundle.putString("takeover_id", model.getNYYWXT_ZY_ID());
            // A record reopens in the create screen only if its audit flag is NOSTATUS and the
            // user can see the create action. Every other case opens AutarkyDetailActivity, and
            // both screens receive takeover_id.
            if ("NOSTATUS".equals(model.getSY_AUDFLAG()) && mTxtRight.getVisibility() == View.VISIBLE) {
                startActivity(CreateAutarkyActivity.class, bundle);
            } else {
                startActivity(AutarkyDetailActivity.class, bundle);
            }
        }
    }

    @Override public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }

    @Override public void onLoadMore(RefreshLayout refreshLayout) {
        page = page + 1;
        loadData();
    }

    private void initView() {

        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        // The list, refresh and empty widgets are inherited fields, assigned here before onInit's
        // setup calls run.
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mEmptyView = findViewById(R.id.empty_view);

        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right:
                // Opens the create screen with no extras, so no takeover_id is passed, unlike the
                // row-tap path.
                startActivity(CreateAutarkyActivity.class);
                break;
        }
    }

    @Override protected int getContentLayout() {
        return R.layout.activity_autarky;
    }

    /**
     * Only a MessageEvent whose message is create_takeover reloads the list from page 1. MAIN
     * delivers on the UI thread, so loadData and the adapter are touched there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(MessageEvent event) {
        if ("create_takeover".equals(event.getMessage())) {
            page = 1;
            loadData();
        }
    }

    @Override protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
