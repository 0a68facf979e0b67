/*
 * Shows a fixed menu of statistics entries parsed from the bundled statistics.json, and meanwhile
 * logs in to obtain a token that is handed to each report screen. Login runs in two chained
 * requests: checkLoginCode may yield a 4-character code, then loginPassword posts it. A failed
 * login that returns a fresh 4-character code is retried once. Taps route by the item's display
 * name, some gated by the permission map in LoginUtils, and leaving the screen resets LoginUtils
 * token state.
 */
package com.welberix.hbj_nong_yi.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.base.BaseLoadActivity;
import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.common.retrofit.CommonObserver;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.RecyclerConfig;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.IndexItemModel;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticalAnalysisActivity extends BaseLoadActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    /**
     * Set from a 4-character result of checkLoginCode or of a failed login; sent as "code" only
     * when non-empty.
     */
    private String mCode;
    /**
     * Stays null until a login succeeds, so a tap before then passes a null "token" to the next
     * screen.
     */
    private String mToken;
    /**
     * Limits the code-driven login retry to a single attempt.
     */
    private boolean mRetried;

    @Override
    protected void onInit() {
        initView();
        mTvHeading.setText("统计分析");
        // Refresh is off because the list comes from a local asset, not the network.
        RecyclerConfig config = new RecyclerConfig.Builder()
                .bind(IndexItemModel.class, StatisticalAnalysisViewHolder.class) //绑定itemView
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(false)
                .build();
        buildConfig(config);
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(false);

        Type type = new TypeToken<ArrayList<IndexItemModel>>() {
        }.getType();
        List<IndexItemModel> data = new Gson().fromJson(CommonUtil.parseJsonData(this, "statistics.json"), type);
        mAdapter.addAll(data);
        // Login starts after the menu is shown; the list does not wait for it.
        checkLoginCode();
    }

    private void checkLoginCode() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("j_username", "大屏");
        ApiService.createUserService()
                .checkLoginCode(hashMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    public void onNext(Object entity) {
                        Gson gson = new Gson();
                        // The service yields an untyped Object, so it is round-tripped through
                        // JSON to read it as a ResultModel.
                        ResultModel result = gson.fromJson(gson.toJson(entity), ResultModel.class);
                        // A null obj becomes "", so the length checks below never see null.
                        String obj = result.obj == null ? "" : String.valueOf(result.obj);
                        if (result.success) {
                            // Only a 4-character value is taken as the code; otherwise mCode keeps
                            // its previous value and login goes ahead without a code.
                            if (!TextUtils.isEmpty(obj) && obj.length() == 4) {
                                mCode = obj;
                            }
                            // loginPassword runs only if this check succeeds; on failure or error
                            // mToken stays null.
                            loginPassword();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    private void loginPassword() {
        Map<String, Object> hashMap = new HashMap<>();
        // The "u" and "p" values are fixed pre-encoded strings sent as they are, together with
        // "isNew" 1.
        hashMap.put("u", "WVdSdGFXND0=");
        hashMap.put("isNew", 1);
        hashMap.put("p", "YzJsdWJHbHVaSFF4TWpNPQ==");
        if (!TextUtils.isEmpty(mCode)) {
            hashMap.put("code", mCode);
        }
        ApiService.createUserService()
                .login(hashMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object entity) {
                        Gson gson = new Gson();
                        ResultModel result = gson.fromJson(gson.toJson(entity), ResultModel.class);
                        String obj = result.obj == null ? "" : String.valueOf(result.obj);
                        if (result.success) {
                            // On success the token is whatever obj held, or "" if it was null.
                            mToken = obj;
                        } else {
                            // a 4-character result is a new verification code; retry once with it
                            if (!mRetried && !TextUtils.isEmpty(obj) && obj.length() == 4) {
                                // The flag is set before the recursive call. If the second attempt
                                // also fails with a 4-character value, the !mRetried check stops a
                                // third attempt.
                                mRetried = true;
                                mCode = obj;
                                loginPassword();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        // These fields belong to the base class and must be assigned here before
        // setupRefreshLayout and setupRecyclerView run in onInit.
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mEmptyView = findViewById(R.id.empty_view);
        mIvBack.setOnClickListener(this);
    }

    @Override
    public void onItemClick(int position, View v) {
        Object item = mAdapter.getItem(position);
        if (item instanceof IndexItemModel) {
            IndexItemModel model = (IndexItemModel) item;
            Map<String, Map<String, String>> permissionMap = LoginUtils.getInstance().getPermissionMap();
            Bundle bundle = new Bundle();
            bundle.putString("token", mToken);
            bundle.putString("title", model.getName());
            // Grain and warehouse statistics open directly, without consulting the permission map.
            if ("收粮统计".equals(model.getName())) {
                startActivity(GrainHarvestStatisticsActivity.class, bundle);
                return;
            } else if ("仓库统计".equals(model.getName())) {
                startActivity(WarehouseStatisticsActivity.class, bundle);
                return;
            } else if (!permissionMap.containsKey(model.getName())) {
                ToastUtils.showShortToast(this, "没有当前菜单权限");
                return;
            }
            // A permitted name that matches none of these branches does nothing.
            if ("土地报表".equals(model.getName())) {
                startActivity(LandStatementActivity.class, bundle);
            } else if ("财务报表".equals(model.getName())) {
                startActivity(FinancialStatementsActivity.class, bundle);
            } else if ("收粮统计".equals(model.getName())) {
                startActivity(GrainHarvestStatisticsActivity.class, bundle);
            } else if ("仓库统计".equals(model.getName())) {
                startActivity(WarehouseStatisticsActivity.class, bundle);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Clears the shared LoginUtils token type and other-token before the base teardown.
        LoginUtils.getInstance().setTokenType(0);
        LoginUtils.getInstance().setOtherToken("");
        super.onDestroy();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_statistical_analysis;
    }

}
