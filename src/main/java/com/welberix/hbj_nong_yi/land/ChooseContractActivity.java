/*
 * Shows a paged, pull-to-refresh list of contract approval records, fetched with funcCode
 * NYYWXT_HTPS, and lets the user pick one of them. onInit binds the views, reads a preselected ID
 * from the "choose" extra, configures the recycler and starts the first load. onRefresh and
 * onLoadMore change the page and reload. The chosen ID is kept in the adapter field "choose" for
 * the row holder. tv_save returns the chosen record under "choose" with result code 2605.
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
import com.welberix.hbj_nong_yi.bean.ContractApprovalModel;
import com.welberix.hbj_nong_yi.index.ChooseContractViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseContractActivity extends BaseLoadActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvSave;
    /**
     * Set only by onItemClick, so it stays null until a row is tapped, and saving is refused even
     * when an ID was passed in.
     */
    private ContractApprovalModel contractApprovalModel;
    /**
     * ID of the marked record: the caller's "choose" extra at first, then the tapped row's
     * NYYWXT_HTPS_ID. It is mirrored into the adapter field of the same name.
     */
    private String mContractId;

    /**
     * One-based page number; reset to 1 on refresh and incremented before each load-more request.
     */
    private int page = 1;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_choose_salesman;
    }

    @Override
    protected void onInit() {
        // mRecyclerView and mRefreshLayout are assigned in initView, so it runs before the setup
        // calls below.
        initView();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mContractId = extras.getString("choose");
        }
        mTvHeading.setText("选择签约编号");
        buildConfig(new RecyclerConfig.Builder()
                .bind(ContractApprovalModel.class, ChooseContractViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build());

        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        // Set before loadData so the field is already in place when rows from the first response
        // are bound.
        mAdapter.putField("choose", mContractId);

        loadData();
    }

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("funcCode", "NYYWXT_HTPS");
        map.put("page", page);
        // Offset of the first requested row: 0 on page 1, otherwise the number of rows already
        // shown. For example, on page 3 with 20 rows shown it sends start 20 with limit 10.
        map.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        map.put("limit", 10);

        ApiService.createUserService().loadData(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.<Object>applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    // The untyped response is written back to JSON and parsed as ResultModel. rows
                    // is then re-parsed with a TypeToken so Gson keeps the list's element type.
                    @Override
                    public void onNext(Object o) {//接口调通有数据的回调

                        finishRefresh();
                        finishLoadmore();
                        Gson gson = new Gson();
                        setLoadType(true);
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        List<ContractApprovalModel> mInfos = new Gson()
                                .fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<ContractApprovalModel>>() {
                                }.getType());
                        // Passes page == 1 as the second argument, so the adapter can tell a first
                        // page from an appended one.
                        mAdapter.addAll(mInfos, page == 1);
                        // Paging stops when a page comes back empty or the shown count reaches
                        // totalCount. For example, 20 shown of 25 keeps load-more on, and 25 of 25
                        // turns it off.
                        if (!CommonUtil.isEmpty(mInfos)) {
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

                    // Stops both indicators before delegating, so a failed request does not leave
                    // them running.
                    @Override
                    public void onError(Throwable throwable) {
                        finishRefresh();
                        finishLoadmore();
                        super.onError(throwable);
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
        Object item = mAdapter.getItem(position);
        if (item instanceof ContractApprovalModel) {
            contractApprovalModel = (ContractApprovalModel) item;
            // Records the selection and redraws every row, because the previously marked row must
            // lose its mark too.
            mContractId = contractApprovalModel.getNYYWXT_HTPS_ID();
            mAdapter.putField("choose", mContractId);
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
                // Only a row tapped on this screen counts. The whole record goes back as a
                // Serializable, and the caller must check for result code 2605.
                if (contractApprovalModel == null) {
                    ToastUtils.showShortToast(this, "请选择签约编号");
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("choose", contractApprovalModel);
                intent.putExtras(bundle);
                setResult(2605, intent);
                finish();
                break;
        }
    }
}
