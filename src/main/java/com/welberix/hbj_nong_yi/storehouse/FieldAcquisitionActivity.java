/*
 * Shows a paged list of field-acquisition records loaded from the server. The "创建" (create) button
 * appears only when the user's permission map for the passed "code" holds the permission_1 key.
 * onInit registers with EventBus, wires the views and recycler config, and starts the first load.
 * Pull-to-refresh, load-more and a "create_field_acquisition" event each set or advance the shared
 * page counter and then call loadData. A response with code "UNKOWN_LOGINUSER" clears user info
 * and restarts at the login screen. Tapping a row opens either the create/edit screen or the
 * detail screen, depending on the record's audit flag, its current task and whether the create
 * button is visible.
 */
package com.welberix.hbj_nong_yi.storehouse;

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
import com.welberix.hbj_nong_yi.bean.FieldAcquisitionModel;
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
 * <p>田间收购</p>
 */
public class FieldAcquisitionActivity extends BaseLoadActivity implements View.OnClickListener {

    private TextView mTxtRight;
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;

    /**
     * One-based page index shared by loadData and the refresh, load-more and event handlers; the
     * value 1 means the list is being reloaded from scratch.
     */
    private int page = 1;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_field_acquisition;
    }

    @Override
    protected void onInit() {
        // The guard keeps the activity from being registered twice, since EventBus throws when an
        // already-registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        mTvHeading.setText("田间收购");
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("创建");
        // Without extras the create button stays visible as set above; with extras it stays
        // visible only when the permission entry for "code" exists and contains permission_1's
        // code, so a missing entry hides it.
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            String code = extras.getString("code");
            Map<String,String> map = LoginUtils.getInstance().getPermissionMap().get(code);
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

        // Binding the model class to FieldAcquisitionViewHolder lets the adapter build a row
        // holder for each FieldAcquisitionModel item.
        RecyclerConfig recyclerConfig = new RecyclerConfig.Builder()
                .bind(FieldAcquisitionModel.class, FieldAcquisitionViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build();
        buildConfig(recyclerConfig);
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        loadData();
    }


    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("funcCode", "NYYWXT_TJSG");
        map.put("page", page);
        // Page 1 starts at offset 0, and later pages start after the rows already held, e.g. 20
        // rows loaded gives start 20 while page is 3.
        map.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        map.put("limit", 10);
        ApiService.createUserService()
                .loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object s) {
                        // Both indicators are stopped whichever gesture started this load.
                        finishRefresh();
                        finishLoadmore();
                        Gson gson = new Gson();
                        setLoadType(true);
                        // The body arrives as an untyped Object, so it is written back to JSON and
                        // parsed as ResultModel, and its rows are parsed again into a typed list.
                        ResultModel base = gson.fromJson(gson.toJson(s), ResultModel.class);
                        if (base.success) {
                            List<FieldAcquisitionModel> accumulates = new Gson().fromJson(gson.toJson(base.rows), new TypeToken<ArrayList<FieldAcquisitionModel>>() {
                            }.getType());
                            // The flag tells the adapter whether this batch is the first page.
                            mAdapter.addAll(accumulates, page == 1);
                            // The empty placeholder shows only when the first page is empty; an
                            // empty later page keeps the rows already shown.
                            if (page == 1 && CommonUtil.isEmpty(accumulates)) {
                                showNoData();
                            } else {
                                hideEmpty();
                            }
                            // Paging continues only while the adapter holds fewer rows than
                            // totalCount, e.g. totalCount 25 with 25 rows after page 3 stops it;
                            // an empty batch also stops paging.
                            if (!CommonUtil.isEmpty(accumulates)) {
                                if (mAdapter.getItemCount() < base.totalCount) {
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
                            ToastUtils.showShortToast(FieldAcquisitionActivity.this, base.message);
                            // For this code the stored user info is wiped, and login starts in a
                            // new, cleared task so Back can't return here.
                            if ("UNKOWN_LOGINUSER".equals(base.code)) {
                                //清除个人信息
                                LoginUtils.getInstance().clearUserInfo();
                                Intent intent = new Intent(FieldAcquisitionActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The indicators are stopped on failure too before DialogObserver handles
                        // the error.
                        finishRefresh();
                        finishLoadmore();
                        super.onError(e);
                    }
                });
    }

    /**
     * Pull-to-refresh resets to the first page.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so loadData computes the offset for the next
        // batch.
        page++;
        loadData();
    }


    /**
     * The create/edit screen opens only when the audit flag is "NOSTATUS", the current task isn't
     * "已结束" (ended) and the create button is visible; otherwise the detail screen opens. Both
     * receive the record id under "acquisition_id".
     */
    @Override
    public void onItemClick(int position, View view) {
        Object item = mAdapter.getItem(position);
        if (item instanceof FieldAcquisitionModel){
            FieldAcquisitionModel fieldAcquisitionModel = (FieldAcquisitionModel) item;
            Bundle bundle = new Bundle();
            bundle.putString("acquisition_id", fieldAcquisitionModel.getNYYWXT_TJSG_ID());
            if ("NOSTATUS".equals(fieldAcquisitionModel.getSY_AUDFLAG())
                    && !"已结束".equals(fieldAcquisitionModel.getSY_CURRENTTASK()) && mTxtRight.getVisibility() == View.VISIBLE){
                startActivity(CreateFieldAcquisitionActivity.class, bundle);
            }else {
                startActivity(FieldAcquisitionDetailActivity.class, bundle);
            }
        }
    }

    /**
     * Back closes the screen; the right-hand text opens the create screen with no extras.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.txt_right) {
            startActivity(CreateFieldAcquisitionActivity.class);
        }
    }


    /**
     * Runs on the main thread because it reloads data that updates views; the
     * "create_field_acquisition" message reloads the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if ("create_field_acquisition".equals(event.getMessage())) {
            page = 1;
            loadData();
        }
    }

    /**
     * Unregisters to match the registration in onInit; the guard avoids unregistering twice.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
