/*
 * Shows a paged, pull-to-refresh list of contract templates, built on the recycler, adapter,
 * refresh and empty-view support of BaseLoadActivity. loadData requests pages of 10 items; the
 * first page replaces the list, later pages append, and the item count is compared with totalCount
 * to decide whether more can load. The "创建" action is hidden when extras are present and the
 * permission entry for the "code" extra lacks permission_1. The same visibility gates editing a
 * template from a row tap. Templates are also reloaded from page one when a
 * "create_contract_template" event arrives on EventBus.
 */
package com.welberix.hbj_nong_yi.main;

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
import com.welberix.hbj_nong_yi.bean.ContractTemplateModel;
import com.welberix.hbj_nong_yi.login.LoginActivity;
import com.welberix.hbj_nong_yi.request.PermissionNum;
import com.welberix.hbj_nong_yi.widget.util.FileOpenUtil;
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
 * 合同模板
 */
public class ContractTemplateActivity extends BaseLoadActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    /**
     * One-based page index. Refresh and the create event reset it to 1, load-more increments it,
     * and loadData uses page 1 to mean replace and start at 0.
     */
    private int page = 1;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_contract_template;
    }

    @Override
    protected void onInit() {
        // The check avoids registering twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        mTvHeading.setText("合同模板");
        // Visible by default. Only the permission check below can hide it, so when there are no
        // extras the action stays available.
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("创建");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String code = bundle.getString("code");
            // Permission entries are looked up by the "code" extra; a missing entry hides the
            // create action.
            Map<String, String> stringMap = LoginUtils.getInstance().getPermissionMap().get(code);
            //创建
            mTxtRight.setVisibility(stringMap != null && stringMap.containsKey(PermissionNum.permission_1.getCode()) ? View.VISIBLE : View.GONE);
        }
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        // content
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mEmptyView = findViewById(R.id.empty_view);
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
        // Maps ContractTemplateModel rows to ContractTemplateViewHolder in a vertical list, with
        // pull-to-refresh enabled.
        RecyclerConfig config = new RecyclerConfig
                .Builder()
                .bind(ContractTemplateModel.class, ContractTemplateViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build();
        buildConfig(config);
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        // The first page is requested during view setup, before onInit applies the permission
        // check.
        loadData();
    }

    private void loadData() {
        Map<String, Object> body = new HashMap<>();
        body.put("funcCode", "NYYWXT_HTMB");
        body.put("page", page);
        // The offset comes from the items already shown, not from the page number. After two full
        // pages of 10, page is 3 and start is 20.
        body.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        body.put("limit", 10);
        ApiService.createUserService().loadData(body)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(@androidx.annotation.NonNull Object value) {
                        // The refresh and load-more indicators are stopped before parsing, so they
                        // end on both success and failure responses.
                        finishRefresh();
                        finishLoadmore();
                        Gson gson = new Gson();
                        // Load-more is turned back on for every response and turned off again
                        // below once nothing more remains.
                        setLoadType(true);
                        ResultModel initiateModel = gson.fromJson(gson.toJson(value), ResultModel.class);
                        if (initiateModel.success) {
                            Gson json = new Gson();
                            // The rows are serialised back to JSON and parsed with a TypeToken, so
                            // the list holds typed ContractTemplateModel items.
                            List<ContractTemplateModel> list =
                                    json.fromJson(gson.toJson(initiateModel.rows),
                                            new TypeToken<ArrayList<ContractTemplateModel>>() {
                                            }.getType());
                            // The second argument replaces the adapter contents on page 1 and
                            // appends on later pages.
                            mAdapter.addAll(list, page == 1);
                            // The empty view appears only for an empty first page; an empty later
                            // page keeps the rows already shown.
                            if (page == 1 && CommonUtil.isEmpty(list)) showNoData();
                            else hideEmpty();
                            if (!CommonUtil.isEmpty(list)) {
                                // For example, with totalCount 25, after page 3 the adapter holds
                                // 25 items, so no-more-data is set and load-more turned off.
                                if (mAdapter.getItemCount() < initiateModel.totalCount) setNoMoreData(false);
                                else {
                                    setNoMoreData(true);
                                    setLoadType(false);
                                }
                            } else {
                                setNoMoreData(true);
                                setLoadType(false);
                            }
                        } else {
                            ToastUtils.showShortToast(ContractTemplateActivity.this, initiateModel.message);
                            // For this code, stored user info is cleared and LoginActivity opened
                            // with NEW_TASK | CLEAR_TASK, which empties the back stack before this
                            // screen finishes.
                            if ("UNKOWN_LOGINUSER".equals(initiateModel.code)) {
                                LoginUtils.getInstance();
                                LoginUtils.clearUserInfo();
                                Intent intent = new Intent(ContractTemplateActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(@androidx.annotation.NonNull Throwable e) {
                        // On errors the indicators are stopped here, and the rest is left to
                        // DialogObserver.
                        finishRefresh();
                        finishLoadmore();
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        // Only the page counter changes here; loadData takes the offset from the adapter's item
        // count.
        page++;
        loadData();
    }

    @Override
    public void onItemClick(int position, View view) {
        Object o = mAdapter.getItem(position);
        // A tap on the attachment view opens the template's HTMB_MBFJ file, whichever other
        // permission applies.
        if (o instanceof ContractTemplateModel && view.getId() == R.id.tv_template_attachment) {
            ContractTemplateModel templateModel = (ContractTemplateModel) o;
            FileOpenUtil.openFile(this, templateModel.getHTMB_MBFJ(), 1);
        } else if (o instanceof ContractTemplateModel && mTxtRight.getVisibility() == View.VISIBLE) {
            ContractTemplateModel templateModel = (ContractTemplateModel) o;
            Bundle bundle = new Bundle();
            // The edit screen receives the template id under "contract_id". The create action
            // opens the same activity without a bundle.
            bundle.putString("contract_id", templateModel.getNYYWXT_HTMB_ID());
            startActivity(CreateContractTemplateActivity.class, bundle);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.txt_right) {
            //创建
            startActivity(CreateContractTemplateActivity.class);
        }
    }

    /**
     * Runs on the main thread so the reload can touch the adapter. Only the
     * "create_contract_template" message restarts from page one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        if ("create_contract_template".equals(messageEvent.getMessage())) {
            page = 1;
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering after super.onDestroy() still happens during destroy, so no further events
        // reach this activity.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
