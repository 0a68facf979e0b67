/*
 * Shows a paged list of planting-plan procurement records where several can be ticked, and returns
 * the ticked numbers as one comma-separated string. Earlier choices arrive in the "choose" extra
 * as such a string and are split into chooseList. That list is put on the adapter as "choose" so
 * each row holder can check whether its record is in it. Row clicks toggle a record's ZZFAYCG_BH
 * in chooseList, while refresh resets page and load-more advances it before calling loadData. Save
 * returns the joined list with result code 2005, but only when it is not empty.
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
import com.welberix.hbj_nong_yi.bean.PlantingProgramProcurementModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 采购管理-- 选择种植方案采购编号（可多选）
 */
public class ChoosePurchaseDemandActivity extends BaseLoadActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvSave;
    /**
     * Holds the selected ZZFAYCG_BH values and starts empty unless the "choose" extra supplies
     * some. Clicking a row never adds a value that is already in the list.
     */
    private List<String> chooseList = new ArrayList<>();
    private int page = 1;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_choose_land;
    }

    @Override
    protected void onInit() {
        initView();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The extra uses the same comma-joined format this screen returns on Save, so a caller
            // can reopen it with the earlier choice restored. For example, "A1,B2" gives two
            // selected numbers.
            chooseList = CommonUtil.string2List(extras.getString("choose"), ",");
        }
        mTvHeading.setText("选择编号");
        RecyclerConfig config = new RecyclerConfig.Builder()
                .bind(PlantingProgramProcurementModel.class, ChoosePurchaseDemandViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build();
        buildConfig(config);
        setupRefreshLayout();    //设置下拉刷新
        setupRecyclerView();     //设置Recyclerview
        setLoadType(true);
        // mAdapter is first used here, after the configuration and setup calls. The row holder
        // casts this field to List<String> to test each record's number.
        mAdapter.putField("choose", chooseList);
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
        params.put("funcCode", "NYYWXT_ZZFAYCG");
        params.put("page", page);
        // The offset is 0 on the first page and otherwise the count of rows already shown. For
        // example, with 10 rows loaded, page 2 asks for start 10 with limit 10.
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
                        // The untyped response goes through JSON twice: first into ResultModel,
                        // then rows again with a TypeToken to get typed
                        // PlantingProgramProcurementModel items.
                        ResultModel result = gson.fromJson(gson.toJson(o), ResultModel.class);
                        List<PlantingProgramProcurementModel> list = new Gson().fromJson(gson.toJson(result.rows), new TypeToken<ArrayList<PlantingProgramProcurementModel>>() {
                        }.getType());
                        mAdapter.addAll(list, page == 1);
                        // Load-more stays on while fewer rows are shown than totalCount. For
                        // example, with totalCount 12, page 1 shows 10 and allows more, and page 2
                        // brings the count to 12 and stops. An empty page also stops paging.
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
                        // The refresh and load-more indicators are closed on failure too, before
                        // the observer's own error handling runs.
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
        if (data instanceof PlantingProgramProcurementModel) {
            String zzfaycg_bh = ((PlantingProgramProcurementModel) data).getZZFAYCG_BH();
            // A click toggles the record's procurement number: a selected number is removed and an
            // unselected one is added.
            if (chooseList.contains(zzfaycg_bh)) {
                chooseList.remove(zzfaycg_bh);
            } else {
                chooseList.add(zzfaycg_bh);
            }
            mAdapter.putField("choose", chooseList);
            // Only the clicked row is redrawn, because a toggle does not change any other row's
            // check mark.
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_save) {
            // Save needs at least one number. With an empty list it only shows a toast and keeps
            // the screen open.
            if (CommonUtil.isEmpty(chooseList)) {
                ToastUtils.showShortToast(this, "请选择编号");
                return;
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The list is joined back with commas, so [A1, B2] becomes "A1,B2", the same format
            // onInit reads.
            bundle.putString("choose", CommonUtil.list2String(chooseList, ","));
            intent.putExtras(bundle);
            setResult(2005, intent);
            finish();
        }
    }
}
