/*
 * Lets the user pick one processing factory from a paged, pull-to-refresh list loaded with
 * function code NYYWXT_JGC, and returns the pick to the caller. The caller's position extra is
 * stored and handed back unchanged, so the caller can match the pick to one of its own rows. A row
 * tap stores the model in mCooperationProcessingFactoryModel and its id in the adapter field
 * choose, which ChooseCooperationProcessingFactoryViewHolder reads to draw the check mark. The
 * save button returns both under result code 2005. Loading uses the same page, start and limit
 * scheme as the self-operated list.
 */
package com.welberix.hbj_nong_yi.takeover;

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
import com.welberix.hbj_nong_yi.bean.CooperationProcessingFactoryModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:合作加工厂
 */
public class ChooseCooperationProcessingFactoryActivity extends BaseLoadActivity implements View.OnClickListener {


    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    /**
     * Row index supplied by the caller. It stays 0 when the extras or the key are missing, because
     * getInt returns 0 for an absent key.
     */
    private int position;
    private int page = 1;
    private TextView mTvSave;

    /**
     * The current pick; it is null until a row is tapped, and save will not finish while it is
     * null.
     */
    private CooperationProcessingFactoryModel mCooperationProcessingFactoryModel;


    @Override protected void onInit() {

        initView();

        mTvHeading.setText("选择加工厂");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            position = extras.getInt("position");
        }

        // 基本设置
        buildConfig(new RecyclerConfig.Builder()
                .bind(CooperationProcessingFactoryModel.class, ChooseCooperationProcessingFactoryViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build());

        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);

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
        map.put("funcCode", "NYYWXT_JGC");
        map.put("page", page);
        // start is 0 for page 1 and otherwise the number of rows held, so with limit 10 a full
        // first page makes page 2 start at offset 10.
        map.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        map.put("limit", 10);
        ApiService.createUserService().loadData(map).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override public void onNext(Object o) {
                finishRefresh();
                finishLoadmore();
                Gson gson = new Gson();
                setLoadType(true);
                ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                // rows is re-serialised and parsed with a TypeToken to produce a typed factory
                // list.
                List<CooperationProcessingFactoryModel> list = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<CooperationProcessingFactoryModel>>() {}.getType());

                mAdapter.addAll(list, page == 1);
                //当数据为空时也不能再做加载更多
                if (!CommonUtil.isEmpty(list)) {
                    // Paging continues only while the held rows are fewer than totalCount. For
                    // example, if a last page of 7 rows brings the count to 27 of 27, load-more is
                    // switched off.
                    if (mAdapter.getItemCount() < resultModel.totalCount) {
                        setNoMoreData(false);
                    } else {
                        //没有下一页
                        setNoMoreData(true);
                        setLoadType(false);
                    }
                } else {
                    // An empty page ends paging whatever totalCount says.
                    setNoMoreData(true);
                    setLoadType(false);
                }
            }

            @Override public void onError(Throwable e) {
                finishRefresh();
                finishLoadmore();
                super.onError(e);
            }
        });
    }

    @Override protected int getContentLayout() {
        return R.layout.activity_choose_land;
    }

    @Override public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }

    @Override public void onLoadMore(RefreshLayout refreshLayout) {
        page = page + 1;
        loadData();
    }

    @Override public void onItemClick(int rawPosition, View view) {
        Object data = mAdapter.getItem(rawPosition);
        if (data instanceof CooperationProcessingFactoryModel) {
            CooperationProcessingFactoryModel model = (CooperationProcessingFactoryModel) data;
            mCooperationProcessingFactoryModel = model;
            // The selection is stored once as an adapter field rather than on each model.
            // notifyDataSetChanged rebinds the visible rows, so the old check clears and the new
            // one appears; tapping the same row again leaves it selected.
            mAdapter.putField("choose", model.getNYYWXT_JGC_ID());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // Without a pick, the user gets a toast and the screen stays open.
                if (mCooperationProcessingFactoryModel == null) {
                    ToastUtils.showShortToast(this, "请选择加工厂");
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                // The model travels through putSerializable, so CooperationProcessingFactoryModel
                // has to implement Serializable for this call to compile.
                bundle.putSerializable("chooseData", mCooperationProcessingFactoryModel);
                intent.putExtras(bundle);
                setResult(2005, intent);
                finish();
                break;
        }
    }
}
