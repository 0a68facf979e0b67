/*
 * Lets the user pick several acquisition records, identified by TJSG_BHAO, from a paged list with
 * function code NYYWXT_TJSG. A comma-separated "choose" extra seeds selectList. selectList is
 * handed to the adapter under "choose", with "type" set to 2, so rows can render their selected
 * state. Tapping a row toggles its number in the list and redraws it. Save returns the numbers
 * joined by commas under "choose" with result code 3620, and refuses an empty selection.
 */
package com.welberix.hbj_nong_yi.storehouse;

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
import com.welberix.hbj_nong_yi.bean.FieldAcquisitionModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择收购单
 */
public class ChooseAcquisition2Activity extends BaseLoadActivity implements View.OnClickListener {
    /**
     * Page counter shared by loadData, onRefresh and onLoadMore; 1 means the list reloads from the
     * start.
     */
    private int page = 1;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_choose_vehicle;
    }

    @Override
    protected void onInit() {
        initView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            String choose = bundle.getString("choose");
            // The passed selection replaces the empty default list, so numbers chosen earlier show
            // as selected again.
            selectList = CommonUtil.string2List(choose,",");
        }
        mTvHeading.setText("选择收购");
        buildConfig(new RecyclerConfig.Builder().bind(FieldAcquisitionModel.class, ChooseAcquisition2ViewHolder.class).layoutManager
                (new LinearLayoutManager(this)).enableRefresh(true).build());
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        // The adapter is used only after buildConfig and the setup calls; both fields must be
        // present before the first rows are bound.
        mAdapter.putField("choose",selectList);
        mAdapter.putField("type",2);
        loadData();
    }

    private void loadData(){
        Map<String, Object> params = new HashMap<>();
        params.put("funcCode", "NYYWXT_TJSG");
        params.put("page", page);
        // Offset equals the rows already loaded, e.g. 10 when requesting page 2 after one full
        // page.
        params.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        params.put("limit", 10);
        ApiService.createUserService().loadData(params).compose(this
                .<Object>bindUntilEvent(ActivityEvent.DESTROY)).compose(this.<Object>applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {

                    @Override
                    public void onNext(Object o) {
                        finishRefresh();
                        finishLoadmore();
                        Gson gson = new Gson();
                        setLoadType(true);
                        ResultModel resultModel = gson.fromJson(gson.toJson(o),ResultModel.class);
                        List<FieldAcquisitionModel> dataList = new Gson().fromJson
                                (gson.toJson(resultModel.rows), new TypeToken<ArrayList<FieldAcquisitionModel>>() {
                        }.getType());
                        // True only on page 1, where the list is loaded from the start; later
                        // pages pass false.
                        mAdapter.addAll(dataList, page == 1);
                        //判断上拉还是有数据 最后一页是否还有数据
                        if (!CommonUtil.isEmpty(dataList)) {
                            // Example: totalCount 15 gives 10 and then 15 rows, so the second page
                            // disables load-more.
                            if (mAdapter.getItemCount() < resultModel.totalCount) {
                                setNoMoreData(false);
                            } else {
                                setNoMoreData(true);
                                setLoadType(false);
                            }
                        } else {
                            // An empty page also ends paging, even if totalCount claims more.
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
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        page++;
        loadData();
    }

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvSave;

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);

        mIvBack.setOnClickListener(this);
        mTvSave = findViewById(R.id.tv_save);
        mTvSave.setOnClickListener(this);
    }

    private List<String> selectList = new ArrayList<>();

    @Override
    public void onItemClick(int position, View v) {
        Object model = mAdapter.getItem(position);
        if (model instanceof FieldAcquisitionModel) {
            //主信息
            FieldAcquisitionModel bean = (FieldAcquisitionModel) model;
            // The contains check makes a tap a toggle, so a number added by taps appears only
            // once.
            if (selectList.contains(bean.getTJSG_BHAO())) {
                selectList.remove(bean.getTJSG_BHAO());
            } else {
                selectList.add(bean.getTJSG_BHAO());
            }
            // The same list is handed over again and every row is redrawn, so the tapped row's
            // selected state updates.
            mAdapter.putField("choose",selectList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // An empty selection shows a toast and the screen stays open.
                if (selectList.size() == 0) {
                    ToastUtils.showShortToast(this,"请选择收购单号");
                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The join uses the same comma format that onInit splits, so the caller can
                    // pass the result back in to keep the selection.
                    bundle.putString("choose", CommonUtil.list2String(selectList,","));
                    intent.putExtras(bundle);
                    // The caller must check for this same result code to read the "choose" extra.
                    setResult(3620,intent);
                    finish();
                }
                break;
            default:       //do  nothing
                break;
        }
    }
}
