/*
 * Shows a paged list of contract-signing records, lets the user pick exactly one, and returns that
 * pick to the caller. onInit wires up the list, restores any earlier choice passed in the "choose"
 * extra, and loads the first page. Pull-to-refresh resets page and load-more advances it, and both
 * then call loadData again. The chosen record lives in mContractSigningModel, and its
 * NYYWXT_HTQD_ID is put on the adapter as "choose" so each row holder can draw its check mark.
 * Save returns the record with result code 2005, but only once one is chosen.
 */
package com.welberix.hbj_nong_yi.purchase;

import android.content.Intent;
import android.os.Bundle;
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
import com.welberix.hbj_nong_yi.bean.ContractSigningModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 采购管理-- 选择合同签定
 */
public class ChooseContractSignActivity extends BaseLoadActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvSave;
    private ContractSigningModel mContractSigningModel;
    /**
     * Page number of the next request. Refresh resets it to 1 and each load-more raises it by one.
     * It also decides whether loadData starts at offset 0 and what first-page flag is passed to
     * the adapter.
     */
    private int page = 1;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_choose_land;
    }

    @Override
    protected void onInit() {
        initView();
        mTvHeading.setText("合同编号");
        RecyclerConfig config = new RecyclerConfig.Builder()
                .bind(ContractSigningModel.class, ChooseContractSignViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build();
        buildConfig(config);
        setupRefreshLayout();    //设置下拉刷新
        setupRecyclerView();     //设置Recyclerview
        setLoadType(true);
        // A caller may pass an earlier choice as a Serializable under "choose". Without extras or
        // that key, nothing starts selected, and Save shows a warning until a row is clicked.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mContractSigningModel = (ContractSigningModel) extras.getSerializable("choose");
        }
        if (mContractSigningModel != null) {
            // mAdapter is first used here, after buildConfig and the setup calls. The row holder
            // compares this id with each record's id to mark the selected row.
            mAdapter.putField("choose", mContractSigningModel.getNYYWXT_HTQD_ID());
        }
        loadData();
    }

    /**
     * 初始化控件
     */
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
        Map<String, Object> params = new HashMap<>();
        params.put("funcCode", "NYYWXT_HTQD");
        params.put("page", page);
        // The offset is 0 for the first page and otherwise the number of rows already shown. For
        // example, after two pages of 10, page 3 asks for start 20 with limit 10.
        params.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        params.put("limit", 10);
        ApiService.createUserService().loadData(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        finishRefresh();
                        finishLoadmore();
                        Gson gson = new Gson();
                        setLoadType(true);
                        // The response arrives as a plain Object, so it is turned back into JSON
                        // and parsed into ResultModel. Then rows is serialized again and parsed
                        // with a TypeToken to get typed ContractSigningModel items.
                        ResultModel result = gson.fromJson(gson.toJson(o), ResultModel.class);
                        List<ContractSigningModel> list = new Gson().fromJson(gson.toJson(result.rows), new TypeToken<ArrayList<ContractSigningModel>>() {
                        }.getType());
                        // page == 1 is passed as the second argument, so a first-page load is
                        // marked differently from an appended page.
                        mAdapter.addAll(list, page == 1);
                        // More pages stay allowed only while the rows shown are fewer than
                        // totalCount. For example, with totalCount 25, pages of 10 give 10, 20,
                        // then 25, and the third load turns load-more off. An empty page also ends
                        // paging.
                        if (!CommonUtil.isEmpty(list)) {
                            if (mAdapter.getItemCount() < result.totalCount) {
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
                        // Both indicators are closed on failure as well, before the observer's own
                        // error handling runs.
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
        Object data = mAdapter.getItem(position);
        if (data instanceof ContractSigningModel) {
            mContractSigningModel = (ContractSigningModel) data;
            // Only one record can be chosen, so the latest click replaces the earlier one. The
            // whole list is redrawn because the row that was checked before must also clear its
            // mark.
            mAdapter.putField("choose", mContractSigningModel.getNYYWXT_HTQD_ID());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_save) {
            // Saving with nothing selected only shows a toast and keeps the screen open.
            if (mContractSigningModel == null) {
                ToastUtils.showShortToast(this, "请选择编号");
                return;
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("choose", mContractSigningModel);
            intent.putExtras(bundle);
            // The caller gets the whole selected record under "choose" with result code 2005.
            setResult(2005, intent);
            finish();
        }
    }
}
