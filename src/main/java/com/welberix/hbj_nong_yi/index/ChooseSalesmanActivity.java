/*
 * Shows a paged, pull-to-refresh list of salesmen loaded with funcCode JE_CORE_ENDUSER_NY and lets
 * the user pick exactly one. A tap stores the SalesmanModel and its USERID. The USERID goes into
 * the adapter's "choose" field, where ChooseSalesmanViewHolder compares it to each row. When type
 * is 0, the request is narrowed by a j_query built from the salesman.json template and the
 * logged-in user's sentry names. Saving returns the whole chosen model as a Serializable "choose"
 * extra with result code 1605.
 */
package com.welberix.hbj_nong_yi.index;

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
import com.welberix.hbj_nong_yi.bean.SalesmanModel;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * @description: 选择业务员，funcCode= JE_CORE_ENDUSER_NY
 */
public class ChooseSalesmanActivity extends BaseLoadActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private SalesmanModel mSalesmanModel;
    private int page = 1;
    /**
     * Starts as the id passed in as "choose" and only controls which row looks checked; it changes
     * on each tap.
     */
    private String mSalesmanUserId;
    private TextView mTvSave;
    /**
     * Selects the query mode; 0 adds the j_query filter in loadData.
     */
    private int type;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_choose_salesman;
    }

    @Override
    protected void onInit() {
        initView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mSalesmanUserId = bundle.getString("choose");
            // getInt gives 0 when "type" is absent, and the field also stays 0 without extras, so
            // by default the filtered query is used.
            type = bundle.getInt("type");
        }

        mTvHeading.setText("选择业务员");

        buildConfig(new RecyclerConfig.Builder()
                .bind(SalesmanModel.class, ChooseSalesmanViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build());

        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);

        // The holder casts this field to String, so a null id simply leaves every row unchecked.
        mAdapter.putField("choose", mSalesmanUserId);

        loadData();
    }


    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("funcCode", "JE_CORE_ENDUSER_NY");
        params.put("requestType", 2);

        if (type == 0) {
            String json = CommonUtil.parseJsonData(this, "salesman.json");
            // String.format fills the template's format specifiers with the current user's sentry
            // names.
            params.put("j_query", String.format(Locale.getDefault(), json, LoginUtils.getInstance().getUserInfoModel().getSentryNames()));
        }
        params.put("page", page);
        // The first page starts at 0, and later pages start after the rows already shown; for
        // example, after one full page of 10 rows, page 2 sends start 10.
        params.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        params.put("limit", 10);

        ApiService.createUserService()
                .loadData(params)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.<Object>applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object results) {
                        finishRefresh();
                        finishLoadmore();

                        Gson gson = new Gson();
                        setLoadType(true);
                        // Turns the untyped emission back into JSON to read rows and totalCount
                        // through ResultModel.
                        ResultModel resultModel = gson.fromJson(gson.toJson(results), ResultModel.class);

                        // Unlike the package list, success is not checked here, so rows are parsed
                        // from whatever response arrives.
                        List<SalesmanModel> villageModels = new Gson().fromJson(
                                gson.toJson(resultModel.rows), new TypeToken<ArrayList<SalesmanModel>>() {
                                }.getType());

                        // The flag is true only for page 1, so a refresh is treated differently
                        // from pages appended by load-more.
                        mAdapter.addAll(villageModels, page == 1);

                        // Paging continues while the shown count is below totalCount. For example,
                        // with totalCount 12, page 2 brings the count to 12, so load-more is
                        // switched off; an empty page also ends paging.
                        if (!CommonUtil.isEmpty(villageModels)) {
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
                        // Stops both indicators before DialogObserver handles the error, so
                        // neither spinner is left running.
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

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);

        mIvBack.setOnClickListener(this);

        mTvSave = findViewById(R.id.tv_save);
        mTvSave.setOnClickListener(this);
    }

    /**
     * Only one salesman can be chosen, so the whole list is redrawn: the previously checked row
     * may be anywhere and must lose its mark.
     */
    @Override
    public void onItemClick(int position, View v) {
        Object obj = mAdapter.getItem(position);
        if (obj instanceof SalesmanModel) {
            mSalesmanModel = (SalesmanModel) obj;
            mSalesmanUserId = mSalesmanModel.getUSERID();
            mAdapter.putField("choose", mSalesmanUserId);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_save) {
            // The check is on the model, which only a tap sets, so a salesman preselected through
            // the "choose" extra alone cannot be saved.
            if (mSalesmanModel == null) {
                ToastUtils.showShortToast(this, "请选择业务员");
                return;
            }

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The caller receives the full SalesmanModel, not just the id that came in as
            // "choose".
            bundle.putSerializable("choose", mSalesmanModel);
            intent.putExtras(bundle);
            setResult(1605, intent);

            finish();
        }
    }
}
