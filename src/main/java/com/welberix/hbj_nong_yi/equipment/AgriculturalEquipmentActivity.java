/*
 * Shows a paged, pull-to-refresh list of agricultural machinery records, fetched with funcCode
 * NYYWXT_NJXX, and opens CreateAgriculturalMachineryActivity from it. onInit registers with
 * EventBus, wires the views and starts the first load. Refresh, load-more and the create event
 * each set the shared page counter before calling loadData. The response then fills the adapter,
 * shows or hides the empty view and sets the no-more-data flag. A row tap passes the record id to
 * the next screen, while the header's right button opens it with no extras.
 */
package com.welberix.hbj_nong_yi.equipment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.base.BaseLoadActivity;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.RecyclerConfig;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.AgriculturalMachineryModel;
import com.welberix.hbj_nong_yi.request.PermissionNum;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AgriculturalEquipmentActivity extends BaseLoadActivity implements View.OnClickListener {
    /**
     * Page counter shared by refresh, load-more and the event handler. loadData reads it to choose
     * the request offset and whether to replace the list. It is reset to 1 by refresh and by the
     * create event, and incremented by load-more.
     */
    private int page = 1;


    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;

    @Override
    protected void onInit() {
        // The guard is needed because EventBus throws if the same subscriber registers twice;
        // onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        mTvHeading.setText("农机维护");
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("创建");
        // The create button is visible by default. Only when the launcher passes a 'code' extra is
        // it limited to users whose permission map for that code contains permission_1's code;
        // with no entry for the code, the button is hidden.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getString("code") != null) {
            String code = bundle.getString("code");
            Map<String, String> map1 = LoginUtils.getInstance().getPermissionMap().get(code);
            mTxtRight.setVisibility(map1 != null && map1.containsKey(PermissionNum.permission_1.getCode()) ? View.VISIBLE : View.GONE);
        }
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mEmptyView = findViewById(R.id.empty_view);
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
        // Rows use the same holder as the chooser screen; the 'type' field of 1 set below makes it
        // hide the check icon and show the driver phone row.
        buildConfig(new RecyclerConfig.Builder().bind(AgriculturalMachineryModel.class, ChooseAgriculturalMachineryViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true).build());
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);
        mAdapter.putField("type", 1);
        loadData();
    }

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("funcCode", "NYYWXT_NJXX");
        map.put("page", page);
        // The offset comes from the rows already in the adapter, not from page times limit: after
        // three pages of 10, page 4 sends start 30. Page 1 always starts at 0 because its result
        // replaces the list.
        map.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        map.put("limit", 10);
        ApiService.createUserService().loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object value) {
                finishRefresh();
                finishLoadmore();
                Gson gson = new Gson();
                setLoadType(true);
                // The service returns an untyped Object, so it is re-serialised to JSON and parsed
                // into ResultModel, and its rows are parsed again into typed models.
                ResultModel resultModel = gson.fromJson(gson.toJson(value), ResultModel.class);
                List<AgriculturalMachineryModel> data = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<AgriculturalMachineryModel>>() {
                }.getType());
                // The flag is true only on page 1, which covers both the first load and a refresh.
                mAdapter.addAll(data, page == 1);
                // The empty view appears only when the first page comes back empty; an empty later
                // page keeps the rows already shown.
                if (page == 1 && CommonUtil.isEmpty(data)) {
                    showNoData();
                } else {
                    hideEmpty();
                }
                if (!CommonUtil.isEmpty(data)) {
                    // Loading stops once the adapter holds totalCount rows. With totalCount 25,
                    // the third page of 5 rows brings the count to 25, so no-more-data is set and
                    // the load type is turned off; an empty page stops loading the same way.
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
                // Both spinners are stopped before the base observer handles the error.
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
        Object entity = mAdapter.getItem(position);
        if (entity instanceof AgriculturalMachineryModel) {
            AgriculturalMachineryModel mode = (AgriculturalMachineryModel) entity;
            Bundle bundle = new Bundle();
            // Only the record's id is passed on, not the model itself.
            bundle.putString("agriculturalMachineryId", mode.getNYYWXT_NJXX_ID());
            startActivity(CreateAgriculturalMachineryActivity.class, bundle);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Posted when a record has been created; reloading from page 1 replaces the list so the
        // new record is included.
        if ("create_agricultural_machinery".equals(event.getMessage())) {
            page = 1;
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
            }
            break;
            case R.id.txt_right: {
                // Opens the same screen as a row tap, but without an id extra.
                startActivity(CreateAgriculturalMachineryActivity.class);
            }
            break;
        }
    }

    @Override
    protected int getContentLayout() {
        // Reuses the transport vehicle list layout, which must contain every view id looked up in
        // initView.
        return R.layout.activity_transport_vehicle;
    }
}
