/*
 * Lets the user pick processing records from a paged server list and returns them to the caller.
 * onInit reads the mode and any earlier choice from the extras, then seeds selectMap from that
 * choice. It sets up the refresh list and hands the map to the adapter under "choose", where
 * ChooseMachiningViewHolder reads it to draw checks. Refresh and load-more both change page and
 * then call loadData, which derives the start offset from the rows already shown. Taps change
 * selectMap and redraw. Save writes the map's values as a JSON array and finishes with result
 * 4000.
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
import com.welberix.hbj_nong_yi.bean.AgrotechnyModel;
import com.welberix.hbj_nong_yi.login.LoginActivity;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择加工单: picker over the processing records (NYYWXT_NCPJG). It takes the earlier choice as a
 * JSON array under "choose" and returns the chosen records the same way with result code 4000.
 */
public class ChooseMachiningActivity extends BaseLoadActivity implements View.OnClickListener {

    private MediumBoldTextView mTvHeading;
    private ImageView mIvBack;
    private TextView mTvSave;

    /**
     * One-based page counter. Refresh resets it to 1 and load-more raises it before each request.
     */
    private int page = 1;
    /**
     * Keyed by NYYWXT_NCPJG_ID, in the order chosen.
     */
    private Map<String, AgrotechnyModel> selectMap = new LinkedHashMap<>();
    /**
     * Read from the "chooseType" extra. With no extras, or no such key, it stays 0, which means
     * single choice.
     */
    private int chooseType;// 1:多选，其他:单选

    @Override
    protected int getContentLayout() {
        return R.layout.activity_choose_vehicle;
    }

    @Override
    protected void onInit() {
        initView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            chooseType = bundle.getInt("chooseType");
            String choose = bundle.getString("choose");
            if (!TextUtils.isEmpty(choose)) {
                // Expects the same JSON array format that save writes. A returned choice can
                // therefore be passed straight back in to preselect rows.
                List<AgrotechnyModel> list = new Gson().fromJson(choose, new TypeToken<ArrayList<AgrotechnyModel>>() {
                }.getType());
                if (!CommonUtil.isEmpty(list)) {
                    for (AgrotechnyModel model : list) {
                        // Records with a repeated id keep only the last value, at the position
                        // where that id first appeared.
                        selectMap.put(model.getNYYWXT_NCPJG_ID(), model);
                    }
                }
            }
        }
        mTvHeading.setText("选择加工单");
        RecyclerConfig config = new RecyclerConfig.Builder()
                .bind(AgrotechnyModel.class, ChooseMachiningViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build();
        buildConfig(config);
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        // The map is handed over before the first load, so rows from the earlier choice are drawn
        // checked right away.
        mAdapter.putField("choose", selectMap);
        loadData();
    }

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("funcCode", "NYYWXT_NCPJG");
        map.put("page", page);
        // The offset is the count of rows already shown, not page times limit. For example, after
        // two full pages, page 3 asks for start 20 and limit 10.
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
                        // The observer is typed as Object. The body is therefore turned back into
                        // JSON and parsed as a ResultModel to read success, rows and totalCount.
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            List<AgrotechnyModel> dataList = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<AgrotechnyModel>>() {
                            }.getType());
                            // The flag is true only for the first page, which both the initial
                            // load and a refresh request.
                            mAdapter.addAll(dataList, page == 1);
                            if (!CommonUtil.isEmpty(dataList)) {
                                // Paging goes on while fewer rows are shown than the server total.
                                // With a total of 25, it stays open at 20 rows and closes at 25.
                                // An empty page also closes it.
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
                            ToastUtils.showShortToast(ChooseMachiningActivity.this, resultModel.message);
                            // This code (spelled as the server sends it) drops the stored user. It
                            // then opens LoginActivity in a fresh task that replaces the whole
                            // back stack, and closes this screen.
                            if ("UNKOWN_LOGINUSER".equals(resultModel.code)) {
                                LoginUtils.getInstance().clearUserInfo();
                                Intent intent = new Intent(ChooseMachiningActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The spinners are stopped before the base observer handles the error, so
                        // they do not keep running after a failed request.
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
        // These are inherited fields. They must be set here before onInit calls setupRefreshLayout
        // and setupRecyclerView.
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mIvBack.setOnClickListener(this);
        mTvSave = findViewById(R.id.tv_save);
        mTvSave.setOnClickListener(this);
    }

    @Override
    public void onItemClick(int position, View view) {
        Object item = mAdapter.getItem(position);
        if (item instanceof AgrotechnyModel) {
            AgrotechnyModel model = (AgrotechnyModel) item;
            // In multi mode a tap toggles the record. In single mode the map is cleared and
            // refilled, so tapping the chosen record keeps it chosen and never empties the choice.
            if (chooseType == 1) {
                if (selectMap.containsKey(model.getNYYWXT_NCPJG_ID())) {
                    selectMap.remove(model.getNYYWXT_NCPJG_ID());
                } else {
                    selectMap.put(model.getNYYWXT_NCPJG_ID(), model);
                }
            } else {
                selectMap.clear();
                selectMap.put(model.getNYYWXT_NCPJG_ID(), model);
            }
            mAdapter.putField("choose", selectMap);
            // A full redraw is needed because in single mode the check also moves off another row.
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
                // Saving with nothing chosen only shows a toast and keeps the screen open.
                if (selectMap.isEmpty()) {
                    ToastUtils.showShortToast(this, "请选择加工单");
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The values come out in the order they were chosen, because the map is a
                // LinkedHashMap.
                bundle.putString("choose", new Gson().toJson(new ArrayList<>(selectMap.values())));
                intent.putExtras(bundle);
                setResult(4000, intent);
                finish();
                break;
        }
    }
}
