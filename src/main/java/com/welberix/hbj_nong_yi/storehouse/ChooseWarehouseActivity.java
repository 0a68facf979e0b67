/*
 * Shows a paged list of records fetched from the server and lets the user pick their RKGL_RKDH
 * numbers, either several or just one, then returns them as one comma-joined string. The activity
 * and the view holder share selectList through the adapter field "choose": the activity rewrites
 * it on each tap, and each row reads it to draw its checkmark. The page counter ties refresh,
 * load-more and loadData together.
 */
package com.welberix.hbj_nong_yi.storehouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.base.BaseLoadActivity;
import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.RecyclerConfig;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.WarehousingModel;
import com.welberix.hbj_nong_yi.login.LoginActivity;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseWarehouseActivity extends BaseLoadActivity implements
        View.OnClickListener {

    private MediumBoldTextView mTvHeading;
    private ImageView mIvBack;
    private TextView mTvSave;

    /**
     * One-based page index. onRefresh resets it to 1 and onLoadMore increments it before calling
     * loadData, which reads it to build the request.
     */
    private int page = 1;
    /**
     * Holds the selected RKGL_RKDH values. The same list object is handed to the adapter, so rows
     * see every change after a rebind.
     */
    private List<String> selectList = new ArrayList<>();
    private int chooseType;// 1:多选，其他:单选


    @Override
    protected int getContentLayout() {
        return R.layout.activity_choose_vehicle;
    }

    @Override
    protected void onInit() {
        initView();
        // If "chooseType" is absent, getInt yields 0, which means single selection. "choose" is an
        // optional comma-separated preselection, for example "A,B" becomes [A, B].
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            chooseType = bundle.getInt("chooseType");
            String choose = bundle.getString("choose");
            if (!TextUtils.isEmpty(choose)) {
                selectList = CommonUtil.string2List(choose, ",");
            }
        }
        mTvHeading.setText("关联入库单号");
        RecyclerConfig config = new RecyclerConfig.Builder()
                .bind(WarehousingModel.class, ChooseWarehouseViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build();
        buildConfig(config);
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        // This runs after the extras are read because selectList may have been replaced at that
        // step. Registering it earlier would leave the adapter holding the old empty list.
        mAdapter.putField("choose", selectList);
        loadData();
    }


    private void loadData() {
        // 请求入库单列表
        Map<String, Object> map = new HashMap<>();
        map.put("funcCode", "NYYWXT_RKGL");
        map.put("page", page);
        // The offset is 0 for the first page and otherwise the number of items already shown. For
        // example, with 10 rows loaded and page 2, start is 10 and limit is 10.
        map.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        map.put("limit", 10);

        ApiService.createUserService()
                .loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        finishRefresh();
                        finishLoadmore();
                        Gson gson = new Gson();
                        // Loading is re-enabled on every response. The checks below switch it off
                        // again once the list is complete.
                        setLoadType(true);
                        // The response arrives as an untyped Object, so it is serialized back to
                        // JSON and parsed into ResultModel. Its rows are parsed the same way into
                        // a WarehousingModel list.
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            List<WarehousingModel> dataList = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<WarehousingModel>>() {
                            }.getType());
                            // The flag is true only for the first page, the refresh case. Later
                            // pages pass false.
                            mAdapter.addAll(dataList, page == 1);
                            if (page == 1 && CommonUtil.isEmpty(dataList)) {
                                showNoData();
                            } else {
                                hideEmpty();
                            }
                            // More pages exist only while the shown count is below totalCount. For
                            // example, 20 rows of 25 keeps load-more on, while 25 of 25 or an
                            // empty page turns it off.
                            if (!CommonUtil.isEmpty(dataList)) {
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
                            ToastUtils.showShortToast(ChooseWarehouseActivity.this, resultModel.message);
                            // On this server code the stored user info is cleared and
                            // LoginActivity starts with NEW_TASK|CLEAR_TASK, which empties the
                            // back stack. This screen is then finished.
                            if ("UNKOWN_LOGINUSER".equals(resultModel.code)) {
                                LoginUtils.getInstance();
                                LoginUtils.clearUserInfo();
                                Intent intent = new Intent(ChooseWarehouseActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Stops both refresh indicators before DialogObserver handles the error
                        // itself.
                        finishRefresh();
                        finishLoadmore();
                        super.onError(t);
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

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mIvBack.setOnClickListener(this);
        mTvSave = findViewById(R.id.tv_save);
        mTvSave.setOnClickListener(this);
    }

    @Override
    public void onItemClick(int position, View view) {
        // In multi mode a tap toggles the row's number in or out of the list. Otherwise the list
        // is cleared first, so it holds exactly the tapped number. The whole list is then redrawn
        // so every row's checkmark matches.
        Object item0 = mAdapter.getItem(position);
        if (item0 instanceof WarehousingModel) {
            WarehousingModel warehousingModel = (WarehousingModel) item0;
            if (chooseType == 1) {
                if (selectList.contains(warehousingModel.getRKGL_RKDH())) {
                    selectList.remove(warehousingModel.getRKGL_RKDH());
                } else {
                    selectList.add(warehousingModel.getRKGL_RKDH());
                }
            } else {
                selectList.clear();
                selectList.add(warehousingModel.getRKGL_RKDH());
            }
            mAdapter.putField("choose", selectList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // Saving requires at least one selection. For example, [A, B] is returned as "A,B"
                // under "choose" with result code 3000, which the caller has to match.
                if (!CommonUtil.isEmpty(selectList)) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("choose", CommonUtil.list2String(selectList, ","));
                    intent.putExtras(bundle);
                    setResult(3000, intent);
                    finish();
                } else {
                    ToastUtils.showShortToast(this, "请选择入库单号");
                }
                break;
        }
    }
}
