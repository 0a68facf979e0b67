/*
 * Lets the user pick several ContractApprovalModel rows, identified by HTPS_BH, from a paged
 * server list and returns them as one comma-joined string. onInit splits the incoming "choose"
 * extra into chooseList, reads type to choose a server-side filter, and places chooseList on the
 * adapter so ChooseLandViewHolder can test membership. Refresh and load-more reset or advance page
 * before loadData, whose callback fills the adapter and ends paging when the server total is
 * reached. Row clicks toggle a number in chooseList, and the save button joins the list and
 * returns it with result code 2005.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseLandActivity extends BaseLoadActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvSave;
    /**
     * Selects the query filter in loadData: 2 and 3 each add a j_query, and any other value,
     * including 0 when the extra is absent, sends no filter.
     */
    private int type;
    private int page = 1;
    /**
     * Starts empty so clicks and the save check still work when no extras arrive; the same list
     * object is shared with the adapter through the "choose" field.
     */
    private List<String> chooseList = new ArrayList<>();


    @Override
    protected void onInit() {
        initView();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String choose = extras.getString("choose");
            type = extras.getInt("type");
            // Splits a comma-joined string of earlier choices, the same format onClick sends back,
            // so reopening the screen shows those rows as checked.
            chooseList = CommonUtil.string2List(choose, ",");
        }
        mTvHeading.setText("选择编号");
        buildConfig(new RecyclerConfig.Builder().bind(ContractApprovalModel.class, ChooseLandViewHolder.class).layoutManager(new LinearLayoutManager(this)).enableRefresh(true).build());
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        // Set before the first load so rows bound from page 1 already reflect the earlier choices.
        mAdapter.putField("choose", chooseList);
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
        map.put("funcCode", "NYYWXT_HTPS");
        map.put("page", page);
        // Offset is 0 for page 1, otherwise the current row count, e.g. 10 rows loaded means page
        // 2 asks for start 10 with limit 10.
        map.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        map.put("limit", 10);
        // Type 2 keeps only records whose SY_AUDFLAG equals "ENDED"; type 3 keeps only records
        // whose HTPS_JYFS_CODE equals "3".
        if (type == 2) {
            map.put("j_query", "{\"custom\":[{\"type\":\"and\",\"value\":[{\"type\":\"and\",\"value\":[{\"type\":\"=\",\"code\":\"SY_AUDFLAG\",\"value\":\"ENDED\",\"cn\":\"and\"}],\"cn\":\"and\"}]}],\"_custom_types\":[\"basic\"]}");
        }else if (type==3){
            map.put("j_query","{\"custom\":[{\"type\":\"and\",\"value\":[{\"type\":\"and\",\"value\":[{\"type\":\"=\",\"code\":\"HTPS_JYFS_CODE\",\"value\":\"3\",\"cn\":\"and\"}]," +
                    "\"cn\":\"and\"}]}],\"_custom_types\":[\"basic\"]}");
        }
        ApiService.createUserService().loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        finishRefresh();
                        finishLoadmore();
                        Gson gson = new Gson();
                        List<ContractApprovalModel> list;
                        setLoadType(true);
                        // The response is serialized back to JSON and parsed into ResultModel,
                        // then rows parsed again through a TypeToken to get a typed list.
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        Type type = new TypeToken<ArrayList<ContractApprovalModel>>() {
                        }.getType();
                        list = new Gson().fromJson(gson.toJson(resultModel.rows), type);
                        // True only for page 1, so a refresh or first load is distinguished from
                        // an appended page.
                        mAdapter.addAll(list, page == 1);
                        // Example: with totalCount 15, page 1 gives 10 rows and more data; page 2
                        // gives 5, 15 is not below 15, so paging stops. An empty page stops it
                        // too.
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
                        // Both indicators are stopped before the base observer reports the error,
                        // so no spinner is left running.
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
        if (data instanceof ContractApprovalModel) {
            ContractApprovalModel contractApprovalModel = (ContractApprovalModel) data;
            String htps_bh = contractApprovalModel.getHTPS_BH();
            // Toggles membership: a second click on the same number removes it, since remove with
            // a String argument drops that element rather than an index.
            if (chooseList.contains(htps_bh)) {
                chooseList.remove(htps_bh);
            } else {
                chooseList.add(htps_bh);
            }
            mAdapter.putField("choose", chooseList);
            // Only the clicked row changes state in multi-select, so redrawing that one item is
            // enough.
            mAdapter.notifyItemChanged(position);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // Saving requires at least one number; the joined string uses the same comma
                // separator onInit splits on.
                if (CommonUtil.isEmpty(chooseList)) {
                    ToastUtils.showShortToast(this, "请选择编号");
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("choose",CommonUtil.list2String(chooseList,","));
                intent.putExtras(bundle);
                setResult(2005, intent);
                ChooseLandActivity.this.finish();
                break;
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_choose_land;
    }
}
