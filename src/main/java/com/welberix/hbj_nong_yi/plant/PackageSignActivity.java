/*
 * Lists package sign-off records in a paged, pull-to-refresh list. Taps can open a record's
 * attached document, or open the record for editing when the user may create records. onInit
 * registers for EventBus messages and sets the title. It sets the create button's visibility from
 * the caller's permission code, and calls initView, which also configures the list and starts the
 * first loadData. loadData requests ten rows per call for function code NYYWXT_TCFF and turns the
 * result into list, empty view and no-more-data updates. The page field is shared by loadData, the
 * refresh and load-more callbacks and the create_sign handler.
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
import com.welberix.hbj_nong_yi.bean.PackageSignModel;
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

//套餐签收
public class PackageSignActivity extends BaseLoadActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    /**
     * One-based page number of the next request; refresh and create events reset it to 1,
     * load-more raises it by one.
     */
    private int page = 1;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_package_sign;
    }

    @Override
    protected void onInit() {
        // The isRegistered check keeps a second registration of the same subscriber from
        // happening.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        mTvHeading.setText("套餐签收");
        // Stays visible when no extras are passed; only a permission lookup hides it, and that
        // visibility also gates editing in onItemClick.
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("创建");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String code = bundle.getString("code"); //前一个界面传过来的参数
            // The button appears only if the permission map for this menu code holds the
            // permission_1 code.
            Map<String, String> buttonRoles = LoginUtils.getInstance().getPermissionMap().get(code);
            if (buttonRoles != null && buttonRoles.containsKey(PermissionNum.permission_1.getCode())) { //创建按钮
                mTxtRight.setVisibility(View.VISIBLE);
            } else {
                mTxtRight.setVisibility(View.GONE);
            }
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

        //创建列表配置
        RecyclerConfig recyclerConfig = new RecyclerConfig.Builder()
                .bind(PackageSignModel.class, PackageSignViewHolder.class) 	//绑定列表数据类型
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true) 	//是否需要下拉刷新
                .build();

        //创建适配器
        buildConfig(recyclerConfig);
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        loadData();
    }

    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("funcCode", "NYYWXT_TCFF");
        params.put("page", page);
        // Offset equals the rows already loaded; page 2 after 10 rows sends start 10, limit 10.
        params.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        params.put("limit", 10);
        ApiService.createUserService()
                .loadData(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        // Refresh and load-more states end before parsing, so they stop on both
                        // success and failure replies.
                        finishRefresh();
                        finishLoadmore();
                        Gson gson = new Gson();
                        setLoadType(true);
                        // Two JSON round trips turn the untyped response into ResultModel and then
                        // into a typed PackageSignModel list.
                        ResultModel model = gson.fromJson(gson.toJson(result), ResultModel.class);
                        if (model.success) {
                            List<PackageSignModel> list = new Gson()
                                    .fromJson(gson.toJson(model.rows), new TypeToken<ArrayList<PackageSignModel>>() {
                                    }.getType());

                            // Passes whether this is page 1, so refreshed rows are told apart from
                            // appended ones.
                            mAdapter.addAll(list, page == 1);

                            // 是否显示空界面
                            if (page == 1 && CommonUtil.isEmpty(list)) {
                                showNoData();
                            } else {
                                hideEmpty();
                            }
                            if (CommonUtil.isEmpty(list)) {
                                setNoMoreData(true);
                                setLoadType(false);
                            } else {
                                // More data is offered while loaded rows stay below totalCount; 20
                                // of 25 allows another page, 25 of 25 stops.
                                if (mAdapter.getItemCount() < model.totalCount) {
                                    setNoMoreData(false);
                                } else {
                                    setNoMoreData(true);
                                    setLoadType(false);
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(PackageSignActivity.this, model.message);
                            // On the not-logged-in code the stored user is cleared and login
                            // starts in a fresh task, removing every screen behind it.
                            if ("UNKOWN_LOGINUSER".equals(model.code)) { // 用户未登陆
                                LoginUtils.getInstance().clearUserInfo();
                                Intent intent = new Intent(PackageSignActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent
                                        .FLAG_ACTIVITY_CLEAR_TASK);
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
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        loadData();
    }

    @Override
    public void onItemClick(int position, View view) {
        Object object = mAdapter.getItem(position);
        if (object instanceof PackageSignModel) {
            PackageSignModel model = (PackageSignModel) object;
            // A tap on the row's document area opens the attachment; any other tap on the row is
            // treated as an edit request.
            if (view.getId() == R.id.layout_document) {
                FileOpenUtil.openFile(this, model.getTCFF_DJSC(), 1);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("package_sign_id", model.getNYYWXT_TCFF_ID());
                // Editing is allowed only when the create button is shown, so users without the
                // create permission get no response from a row tap.
                if (mTxtRight.getVisibility() == View.VISIBLE) {
                    startActivity(CreatePackageSignActivity.class, bundle);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right:
                startActivity(CreatePackageSignActivity.class);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        // Only the create_sign message reloads the list, starting again from page 1.
        if ("create_sign".equals(messageEvent.getMessage())) { //创建套餐签收刷新界面
            page = 1;
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first; unregistering is guarded so it does not run for a
        // subscriber that is not registered.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
