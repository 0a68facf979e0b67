/*
 * Shows a paged list of planting-cooperation records, fetched with funcCode NYYWXT_ZZHZ, and lets
 * the user pick one or several. Each pick is kept in chooseList as a key of the form ZZHZ_BH + "&"
 * + record ID. The list is shared with ChooseCooperationLandViewHolder through the adapter field
 * "choose", which the holder reads to draw its check icon. A choose_type of 1 means single choice;
 * any other value means multi-choice, seeded from the comma-separated "choose" extra. tv_save
 * joins the keys with commas and returns them, with the caller's position, under result code 2005.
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
import com.welberix.hbj_nong_yi.bean.PlantingCooperationModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseCooperationLandActivity extends BaseLoadActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    /**
     * A value of 1 selects single choice. Any other value, including the 0 that Bundle.getInt
     * returns for a missing extra, selects multi-choice.
     */
    private int chooseType;
    private TextView mTvSave;
    private PlantingCooperationModel mPlantingCooperationModel;
    /**
     * 所选择的item
     */
    private List<String> chooseList = new ArrayList<>();
    /**
     * 呼起该页面时传入的位置，选择后原样返回
     */
    private int position;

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
            String chooseStr = extras.getString("choose");
            // In single-choice mode the passed selection is skipped and chooseList stays empty, so
            // no row starts checked.
            chooseType = extras.getInt("choose_type");
            position = extras.getInt("position");
            if (chooseType != 1) {
                // Splits the incoming string on commas, so "B7&15,C2&9" becomes two keys. This
                // assigns a new list object to chooseList.
                chooseList = CommonUtil.string2List(chooseStr, ",");
            }
        }
        mTvHeading.setText("选择编号");
        buildConfig(new RecyclerConfig.Builder()
                .bind(PlantingCooperationModel.class, ChooseCooperationLandViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build());

        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        // Must come after the reassignment above, so the adapter holds the same list object that
        // onItemClick changes.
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
        map.put("funcCode", "NYYWXT_ZZHZ");
        map.put("page", page);
        // Same offset rule as the other pickers: page 2 with 10 rows shown sends start 10 and
        // limit 10.
        map.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        map.put("limit", 10);
        ApiService.createUserService().loadData(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.<Object>applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {//接口调通有数据的回调

                        finishRefresh();
                        finishLoadmore();
                        Gson gson = new Gson();
                        setLoadType(true);
                        // Round-trips the response through JSON, then parses rows with a TypeToken
                        // to get a typed list.
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        List<PlantingCooperationModel> mInfos = new Gson()
                                .fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<PlantingCooperationModel>>() {
                                }.getType());
                        mAdapter.addAll(mInfos, page == 1);
                        // Load-more stays on while the shown count is below totalCount. An empty
                        // page or a full count turns it off.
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

                    // Clears both indicators before the observer's own error handling.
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

    @Override
    public void onItemClick(int position, View view) {
        Object item = mAdapter.getItem(position);
        if (item instanceof PlantingCooperationModel) {
            mPlantingCooperationModel = (PlantingCooperationModel) item;
            String mId = mPlantingCooperationModel.getNYYWXT_ZZHZ_ID();
            // Built exactly like the key in ChooseCooperationLandViewHolder. A null ZZHZ_BH
            // becomes the text "null" in both places, so matching still holds.
            String choose = mPlantingCooperationModel.getZZHZ_BH() + "&" + mId;
            //判断选择类型是否是 1 单选
            if (chooseType == 1) {
                // Single choice replaces the list and redraws every row, so the old check is
                // cleared.
                chooseList.clear();
                chooseList.add(choose);
                mAdapter.putField("choose", chooseList);
                mAdapter.notifyDataSetChanged();
            } else {
                // Multi-choice toggles the key. Only the tapped row changes, so redrawing that one
                // row is enough.
                if (chooseList.contains(choose)) {
                    chooseList.remove(choose);
                } else {
                    chooseList.add(choose);
                }
                mAdapter.putField("choose", chooseList);
                mAdapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // Needs at least one key; in multi-choice mode the seeded list can already supply
                // it.
                if (CommonUtil.isEmpty(chooseList)) {
                    ToastUtils.showShortToast(this, "请选择编号");
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("choose", CommonUtil.list2String(chooseList, ","));
                bundle.putInt("position", position);
                // The full record is returned only in single-choice mode, and it is the last
                // record tapped. The key string and position are always returned.
                if (chooseType == 1) {
                    bundle.putSerializable("chooseData", mPlantingCooperationModel);
                }
                intent.putExtras(bundle);
                setResult(2005, intent);
                finish();
                break;
        }
    }
}
