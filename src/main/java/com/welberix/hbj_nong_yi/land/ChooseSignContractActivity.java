/*
 * Shows a pageable, pull-to-refresh list of land signing contracts fetched from the user service,
 * lets the user tick one row, and returns the ticked LandSignContractModel to the caller. A
 * preselected number arrives in the "choose" extra and is stored on the adapter under the same
 * key, where ChooseSignContractViewHolder reads it to draw the check mark. onRefresh and
 * onLoadMore adjust page before each loadData, and each response decides whether more pages may be
 * requested. Save needs a row tapped in this screen, and the result goes back with code 3605.
 */
package com.welberix.hbj_nong_yi.land;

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
import com.welberix.hbj_nong_yi.bean.LandSignContractModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 选择地块签约编号
 */

public class ChooseSignContractActivity extends BaseLoadActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private int page = 1;
    /**
     * Number drawn as selected; it starts from the intent extra and is replaced by each row tap.
     */
    private String mSelectNum;
    private TextView mTvSave;
    /**
     * Row tapped last; it stays null until onItemClick runs, even when a number was preselected,
     * so a preselection alone cannot be saved.
     */
    private LandSignContractModel landSignContractModel;

    @Override
    protected void onInit() {
        // initView runs first because it assigns mRecyclerView and mRefreshLayout, which the setup
        // calls below work on.
        initView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mSelectNum = bundle.getString("choose");
        }
        mTvHeading.setText("选择地块签约编号");
        buildConfig(new RecyclerConfig.Builder()
                .bind(LandSignContractModel.class, ChooseSignContractViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build());
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        // Shares the preselected number with the view holders, whose bindTo reads it back with
        // getField("choose").
        mAdapter.putField("choose",mSelectNum);
        loadData();
    }

    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("funcCode", "NYYWXT_TDQY");
        params.put("page", page);
        // start is the offset of the first row wanted: 0 on a refresh, otherwise the rows already
        // held, e.g. 20 when page 3 follows two full pages of 10.
        params.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        params.put("limit", 10);
        ApiService.createUserService()
                .loadData(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        // Spinners are stopped first so they end whatever the payload holds.
                        finishRefresh();
                        finishLoadmore();
                        Gson gson = new Gson();
                        setLoadType(true);
                        // The body arrives as an untyped Object, so it is written back to JSON and
                        // re-read as ResultModel; rows is converted the same way, with a TypeToken
                        // to keep the element type.
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        List<LandSignContractModel> data = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<LandSignContractModel>>() {
                        }.getType());
                        // The flag is true only for page 1, marking a refresh as the first batch.
                        mAdapter.addAll(data, page == 1);
                        if (!CommonUtil.isEmpty(data)) {
                            // More pages stay available only while the held count is below
                            // totalCount: 20 held of 25 keeps loading on, while 25 of 25 or an
                            // empty batch stops it.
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
                        finishRefresh();
                        finishLoadmore();
                        // Spinners stop before the base observer handles the error, so a failed
                        // load does not leave them running.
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
        // page is advanced before loading, but loadData takes start from the held item count, not
        // from page.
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
        Object obj = mAdapter.getItem(position);
        if (obj instanceof LandSignContractModel){
            landSignContractModel = (LandSignContractModel) mAdapter.getItem(position);
            // The shared field is updated and every row rebound so the old check mark clears and
            // the new one appears.
            mSelectNum = landSignContractModel.getTDQY_BH();
            mAdapter.putField("choose",mSelectNum);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Back leaves without setResult, so the caller sees a cancelled result.
                finish();
                break;
            case R.id.tv_save:
                if (landSignContractModel == null){
                    ToastUtils.showShortToast(this,"请选择签约编号");
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The whole model is returned, not just its number, under the "choose" key; the
                // caller must check for result code 3605.
                bundle.putSerializable("choose", landSignContractModel);
                intent.putExtras(bundle);
                setResult(3605, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentLayout() {
        // Reuses activity_choose_salesman, so that layout must provide every id initView looks up.
        return R.layout.activity_choose_salesman;
    }
}
