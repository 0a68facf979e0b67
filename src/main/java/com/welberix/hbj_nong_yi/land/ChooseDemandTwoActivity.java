/*
 * Lets the user pick one PoolFarmClothesModel from a paged server list and hands it back to the
 * calling screen. onInit reads any earlier choice from the "choose" extra, sets up the recycler,
 * stores that ID on the adapter for ChooseDemandTwoViewHolder to compare, and loads page 1.
 * Refresh and load-more reset or advance page before calling loadData, whose callback fills the
 * adapter and decides whether more pages remain. A row click updates the chosen model and ID
 * shared with the holders, and the save button returns the model with result code 1002.
 */
package com.welberix.hbj_nong_yi.land;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.welberix.hbj_nong_yi.bean.PoolFarmClothesModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseDemandTwoActivity extends BaseLoadActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvSave;
    /**
     * ID of the checked row; kept equal to the adapter's "choose" field, which each holder
     * compares with its own ID.
     */
    private String mContractId;
    /**
     * Set only by a row click, so an ID preselected through the intent does not by itself pass the
     * save check.
     */
    private PoolFarmClothesModel poolFarmClothesModel;
    /**
     * One-based page counter; onRefresh resets it to 1 and onLoadMore increments it before each
     * request.
     */
    private int page = 1;


    @Override
    protected void onInit() {
        initView();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mContractId = extras.getString("choose");
        }
        mTvHeading.setText("选择编号");
        buildConfig(new RecyclerConfig.Builder().bind(PoolFarmClothesModel.class, ChooseDemandTwoViewHolder.class).layoutManager(new LinearLayoutManager(this)).enableRefresh(true).build());
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        // Put on the adapter before the first load so the first rows bound already show any
        // preselected ID as checked.
        mAdapter.putField("choose", mContractId);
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

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("funcCode", "NYYWXT_NFZYK");
        map.put("page", page);
        // Page 1 starts at offset 0; later pages start at the current row count, e.g. after two
        // full pages of 10 rows, page 3 asks for start 20.
        map.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        map.put("limit", 10);

        ApiService.createUserService().loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        finishRefresh();
                        finishLoadmore();
                        Gson gson = new Gson();
                        List<PoolFarmClothesModel> list;
                        setLoadType(true);
                        // The untyped response is serialized back to JSON and parsed into
                        // ResultModel, then its rows are parsed again with a TypeToken, because
                        // generic list types are lost at runtime.
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        Type type = new TypeToken<ArrayList<PoolFarmClothesModel>>() {
                        }.getType();
                        list = new Gson().fromJson(gson.toJson(resultModel.rows), type);
                        // The flag is true only for page 1, which is how a refresh or the first
                        // load is told apart from an appended page.
                        mAdapter.addAll(list, page == 1);
                        // Example: totalCount 23 gives 10, then 20 rows with more data; page 3
                        // brings 3 rows, 23 is not below 23, so paging stops. An empty page also
                        // stops paging.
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
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops both refresh and load-more indicators before the base observer
                        // handles the error, so neither spinner is left running.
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
        // getItem returns Object, so the type check skips any row that is not a
        // PoolFarmClothesModel.
        Object data = mAdapter.getItem(position);
        if (data instanceof PoolFarmClothesModel) {
            poolFarmClothesModel = (PoolFarmClothesModel) data;
            mContractId = poolFarmClothesModel.getNYYWXT_NFZYK_ID();
            mAdapter.putField("choose", mContractId);
            // A full redraw is needed because the previously checked row may be anywhere in the
            // list and must lose its check icon.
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
                if (poolFarmClothesModel == null) {
                    ToastUtils.showShortToast(this, "请选择农机功能");
                    return;
                }
                // Reuses the incoming extras so values the caller passed in go back with the
                // result, with "choose" replaced by the chosen model.
                Bundle extras = getIntent().getExtras();
                if (extras == null) {
                    extras = new Bundle();
                }
                Intent intent = new Intent();
                extras.putSerializable("choose", poolFarmClothesModel);
                intent.putExtras(extras);
                setResult(1002, intent);
                finish();
                break;
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_choose_salesman;
    }
}
