/*
 * Base screen for a paged list of one table's rows. Each subclass fixes the table code, heading,
 * model, view holder and layout in its constructor. onInit wires the views, starts the first load
 * and decides whether the create button shows. Every load goes through loadData: the first one,
 * pull to refresh, load more and an EventBus refresh message. loadData sends page, start and limit
 * and puts the converted rows into the adapter. The page field is the shared state: refresh and
 * events set it back to 1, and load more raises it.
 */
package com.welberix.hbj_nong_yi.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.base.BaseLoadActivity;
import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.RecyclerConfig;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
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
 * 列表页: loads the rows of one table (funcCode) ten at a time, with pull to refresh and load more.
 * Each list names its table, heading, model, view holder and layout; a list with a create screen
 * shows the "创建" button to users whose menu grants permission_1.
 */
public abstract class PagedListActivity<T> extends BaseLoadActivity implements View.OnClickListener {

    private final String mFuncCode;
    private final String mHeading;
    private final Class<T> mModelClass;
    private final Class<? extends BaseViewHolder> mViewHolderClass;
    private final int mLayoutId;
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    /**
     * Page number of the latest request, counted from 1; a value of 1 marks the result as a first
     * page.
     */
    private int page = 1;

    protected PagedListActivity(String funcCode, String heading, Class<T> modelClass,
                           Class<? extends BaseViewHolder> viewHolderClass, int layoutId) {
        mFuncCode = funcCode;
        mHeading = heading;
        mModelClass = modelClass;
        mViewHolderClass = viewHolderClass;
        mLayoutId = layoutId;
    }

    /**
     * The EventBus message after which the list reloads, or null for a list that nothing changes.
     */
    protected String getRefreshKey() {
        return null;
    }

    /**
     * Whether an EventBus message reloads the list.
     */
    protected boolean isRefreshMessage(String message) {
        // Called only after EventBus registration, and onInit registers only when getRefreshKey is
        // non-null, so this default never calls equals on null.
        return getRefreshKey().equals(message);
    }

    /**
     * The screen that the "创建" button opens, or null for a list without one.
     */
    protected Class<?> getCreateActivity() {
        return null;
    }

    /**
     * Whether the "创建" button shows, i.e. the user may create (and edit drafts).
     */
    protected boolean canCreate() {
        // Reads the visibility that onInit set, so it is false before onInit runs and when the
        // layout has no txt_right view.
        return mTxtRight != null && mTxtRight.getVisibility() == View.VISIBLE;
    }

    /**
     * A tap on a row; a list with a detail screen opens it here.
     */
    protected void onRowClick(T model) {
    }

    @Override
    protected void onInit() {
        initView();
        // Only lists that name a refresh key subscribe, and the check comes first because EventBus
        // throws when the same subscriber registers twice.
        if (getRefreshKey() != null && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTvHeading.setText(mHeading);
        // A layout without txt_right has no create button, so the permission check is skipped.
        if (mTxtRight == null) {
            return;
        }
        if (getCreateActivity() == null) {
            mTxtRight.setVisibility(View.GONE);
            return;
        }
        mTxtRight.setOnClickListener(this);
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("创建");
        // With no extras the button stays visible. With extras, the "code" extra picks this menu's
        // entry in the permission map, and the button shows only if that entry holds
        // permission_1's code. A code with no entry hides it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String code = bundle.getString("code");
            Map<String, String> map = LoginUtils.getInstance().getPermissionMap().get(code);
            mTxtRight.setVisibility(map != null && map.containsKey(PermissionNum.permission_1.getCode()) ? View.VISIBLE : View.GONE);
        }
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mEmptyView = findViewById(R.id.empty_view);
        mIvBack.setOnClickListener(this);
        buildConfig(new RecyclerConfig.Builder()
                .bind(mModelClass, mViewHolderClass)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build());
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        // The first request starts here, inside initView, so it is already under way before onInit
        // registers for events and sets the heading.
        loadData();
    }

    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("funcCode", mFuncCode);
        params.put("page", page);
        // start is the offset of the first row wanted: 0 for page 1, otherwise the number of rows
        // the adapter already holds. For example, with 20 rows shown, load more asks for 10 rows
        // from start 20.
        params.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        params.put("limit", 10);
        ApiService.createUserService()
                .loadData(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        finishRefresh();
                        finishLoadmore();
                        Gson gson = new Gson();
                        setLoadType(true);
                        // The observer gets an untyped object, so it is written back to JSON and
                        // read again as ResultModel. The rows are re-read the same way into a list
                        // of mModelClass, because the type argument T alone is not available at
                        // runtime.
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            List<T> data = gson.fromJson(gson.toJson(resultModel.rows),
                                    TypeToken.getParameterized(ArrayList.class, mModelClass).getType());
                            mAdapter.addAll(data, page == 1);
                            // An empty first page shows the empty view, while an empty later page
                            // keeps the rows already shown.
                            if (page == 1 && CommonUtil.isEmpty(data)) {
                                showNoData();
                            } else {
                                hideEmpty();
                            }
                            if (!CommonUtil.isEmpty(data)) {
                                // Load more stays on while the adapter holds fewer rows than
                                // totalCount: 20 of 25 keeps it on. At 25 of 25, or on any empty
                                // page, load more is switched off.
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
                            ToastUtils.showShortToast(PagedListActivity.this, resultModel.message);
                            // For this result code the stored login is cleared. The login screen
                            // then opens with the old task cleared, so pressing back can't return
                            // to this list.
                            if ("UNKOWN_LOGINUSER".equals(resultModel.code)) {
                                LoginUtils.getInstance().clearUserInfo();
                                Intent intent = new Intent(PagedListActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both the refresh and the load-more spinners stop before the base
                        // observer handles the error.
                        finishRefresh();
                        finishLoadmore();
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Here page only labels the request; loadData takes the offset from the adapter's row
        // count.
        page++;
        loadData();
    }

    @Override
    public void onItemClick(int position, View view) {
        Object object = mAdapter.getItem(position);
        // Items of any other type in the adapter are skipped, so onRowClick only ever receives the
        // model class.
        if (mModelClass.isInstance(object)) {
            onRowClick(mModelClass.cast(object));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if (isRefreshMessage(event.getMessage())) {
            page = 1;
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check is needed because lists without a refresh key never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.txt_right) {
            // Only reachable when onInit made the button clickable, which it does only when
            // getCreateActivity is non-null.
            startActivity(getCreateActivity());
        }
    }

    @Override
    protected int getContentLayout() {
        return mLayoutId;
    }
}
