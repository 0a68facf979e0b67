/*
 * Shows a paged list of harvest records that the user can pick from, and returns the picked
 * numbers to the screen that opened it. onInit reads the incoming selection, builds the list and
 * starts the first load. loadData fetches ten rows per page and appends them, and onRefresh and
 * onLoadMore only move the page counter before loading again. Taps update chooseList, which the
 * adapter also holds as its "choose" field so each row can draw its check mark. Saving joins
 * chooseList with "," and returns it with result code 2006, plus the tapped record when only one
 * pick is allowed.
 */
package com.welberix.hbj_nong_yi.takeover;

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
import com.welberix.hbj_nong_yi.bean.AgriculturalHarvestModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseProductionMeasurementReportActivity extends BaseLoadActivity implements View.OnClickListener {
    /**
     * Page counter used to build the request: onRefresh resets it to 1 and onLoadMore increments
     * it.
     */
    private int page = 1;
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvSave;
    /**
     * Holds the selected rows as keys of the form "number&id", the same form the view holder
     * builds to decide whether a row is checked.
     */
    private List<String> chooseList = new ArrayList<>();
    /**
     * The caller's index, read from the extras and echoed back unchanged on save so the caller
     * knows which entry the picks belong to.
     */
    private int position;
    /**
     * A value of 1 means single choice; any other value, including the default 0 when no extras
     * arrive, means multiple choice.
     */
    private int chooseType;
    /**
     * Set only by a row tap, so it is null until the user taps a row.
     */
    private AgriculturalHarvestModel mAgriculturalHarvestModel;


    @Override
    protected void onInit() {
        initView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String string = bundle.getString("choose");
            chooseType = bundle.getInt("choose_type");
            position = bundle.getInt("position");
            // In single-choice mode the incoming "choose" string is ignored and the list starts
            // empty, so the user must tap a row before saving.
            if (chooseType != 1) {
                chooseList = CommonUtil.string2List(string, ",");
            }
        }
        mTvHeading.setText("选择编号");
        buildConfig(new RecyclerConfig.Builder()
                .bind(AgriculturalHarvestModel.class, ChooseProductionMeasurementReportViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build());
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        // The adapter gets a reference to chooseList so the view holder can read the current picks
        // while binding rows.
        mAdapter.putField("choose", chooseList);
        loadData();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_choose_production_measurement_report;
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
        map.put("funcCode", "NYYWXT_NCSH");
        map.put("page", page);
        // The offset is 0 for the first page and otherwise the number of rows already shown, for
        // example 10 after one full page has loaded.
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
                        setLoadType(true);
                        // The response object is turned back into JSON and parsed again so its
                        // rows can be read as typed ResultModel and AgriculturalHarvestModel
                        // values.
                        ResultModel model = gson.fromJson(gson.toJson(o), ResultModel.class);
                        List<AgriculturalHarvestModel> objectList = new Gson().fromJson(gson.toJson(model.rows), new TypeToken<ArrayList<AgriculturalHarvestModel>>() {
                        }.getType());
                        // Page 1 replaces the current rows and later pages are appended.
                        mAdapter.addAll(objectList, page == 1);
                        if (!CommonUtil.isEmpty(objectList)) {
                            // More pages remain only while fewer rows are shown than the server
                            // total; with a total of 23, the third page brings the count to 23 and
                            // paging stops.
                            if (mAdapter.getItemCount() < model.totalCount) {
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
    public void onItemClick(int position, View v) {
        Object item = mAdapter.getItem(position);
        if (item instanceof AgriculturalHarvestModel) {
            mAgriculturalHarvestModel = (AgriculturalHarvestModel) item;
            String fKey = mAgriculturalHarvestModel.getNYYWXT_NCSH_ID();
            // The key joins the record number and id with "&"; the view holder builds it the same
            // way, so a change here must be matched there.
            String f4Key = mAgriculturalHarvestModel.getNCSH_BH() + "&" + fKey;
            // Single choice replaces the whole selection and redraws every row so the row that was
            // checked before loses its mark.
            if (chooseType == 1) {
                chooseList.clear();
                chooseList.add(f4Key);
                mAdapter.putField("choose", chooseList);
                mAdapter.notifyDataSetChanged();
            } else {
                // Multiple choice toggles the key, and only the tapped row needs redrawing.
                if (chooseList.contains(f4Key)) {
                    chooseList.remove(f4Key);
                } else {
                    chooseList.add(f4Key);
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
                // Saving is blocked while nothing is selected.
                if (CommonUtil.isEmpty(chooseList)) {
                    ToastUtils.showShortToast(this, "请选择编号");
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The keys are joined with ",", so "A1&7" and "B2&9" are returned as "A1&7,B2&9",
                // the same form onInit splits on the next visit.
                bundle.putString("choose", CommonUtil.list2String(chooseList, ","));
                bundle.putInt("position", position);
                // The tapped record is returned only in single-choice mode; it is non-null there
                // because the list can only be non-empty after a tap.
                if (chooseType == 1) {
                    bundle.putSerializable("chooseData", mAgriculturalHarvestModel);
                }
                intent.putExtras(bundle);
                setResult(2006, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
