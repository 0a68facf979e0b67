/*
 * Shows a paged list of social procurement records and lets the user pick exactly one, then
 * returns it to the opening screen. onInit reads the prior selection and caller index, sets up the
 * list and loads the first page. loadData fetches ten rows per page, and refresh or load-more only
 * changes the page counter first. A tap replaces the single entry in chooseList, which the adapter
 * shares as its "choose" field for drawing check marks. Saving returns the "number&id" key with
 * result code 2005 and the caller's index.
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
import com.welberix.hbj_nong_yi.bean.SocialProcurementModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseRawGrainInformationActivity extends BaseLoadActivity implements View.OnClickListener {
    private int page = 1;
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvSave;
    /**
     * Holds at most one key after a tap, in the "number&id" form the view holder checks against.
     */
    private List<String> chooseList = new ArrayList<>();
    /**
     * The caller's index, echoed back unchanged on save.
     */
    private int position;
    private SocialProcurementModel mSocialProcurementModel;

    @Override
    protected void onInit() {
        initView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String string = bundle.getString("choose");
            position = bundle.getInt("position");
            // Unlike the harvest picker, the incoming string is always split, so a previous pick
            // shows as checked when the screen opens.
            chooseList = CommonUtil.string2List(string, ",");
        }
        mTvHeading.setText("选择原粮信息");
        buildConfig(new RecyclerConfig.Builder()
                .bind(SocialProcurementModel.class, ChooseRawGrainInformationViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build());
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        // The adapter shares this list by reference so rows can draw their check mark.
        mAdapter.putField("choose", chooseList);
        loadData();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_choose_land;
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
        map.put("funcCode", "NYYWXT_SHCG");
        map.put("page", page);
        // The offset is 0 on the first page and otherwise the count of rows already shown, for
        // example 20 after two full pages.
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
                        // The response is turned back into JSON and parsed again to read typed
                        // rows.
                        ResultModel model = gson.fromJson(gson.toJson(o), ResultModel.class);
                        List<SocialProcurementModel> objectList = new Gson().fromJson(gson.toJson(model.rows), new TypeToken<ArrayList<SocialProcurementModel>>() {
                        }.getType());
                        // Page 1 replaces the rows and later pages append to them.
                        mAdapter.addAll(objectList, page == 1);
                        if (!CommonUtil.isEmpty(objectList)) {
                            // Loading continues while fewer rows are shown than the server total;
                            // an empty page or reaching the total stops it.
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
        if (item instanceof SocialProcurementModel) {
            mSocialProcurementModel = (SocialProcurementModel) item;
            String fKey = mSocialProcurementModel.getNYYWXT_SHCG_ID();
            // The key joins number and id with "&", matching the view holder's check.
            String f4Key = mSocialProcurementModel.getSHCG_BH() + "&" + fKey;
            // The list is cleared first so only one pick exists, and every row is redrawn to
            // remove the old mark.
            chooseList.clear();
            chooseList.add(f4Key);
            mAdapter.putField("choose", chooseList);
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
                // Saving needs a pick, either carried in from the caller or made by a tap.
                if (CommonUtil.isEmpty(chooseList)) {
                    ToastUtils.showShortToast(this, "请选择编号");
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // With one key this is just that key; more than one can appear only if the
                // incoming string held several.
                bundle.putString("choose", CommonUtil.list2String(chooseList, ","));
                bundle.putInt("position", position);
                intent.putExtras(bundle);
                setResult(2005, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
