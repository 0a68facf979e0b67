/*
 * Shows a pageable list of purchase requisitions from the server, lets the user tick any number of
 * them by their CGXQJH_BH number, and returns the ticked numbers to the caller. Numbers chosen
 * earlier arrive in the "choose" extra as one comma-joined string and are split into chooseList.
 * That list is handed to the adapter under the "choose" field so each
 * ChoosePurchaseRequisitionNoViewHolder can draw its tick. Refresh and load-more both go through
 * loadData, which keys off the page counter.
 */
package com.welberix.hbj_nong_yi.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.welberix.hbj_nong_yi.bean.PurchaseRequisitionModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoosePurchaseRequisitionNoActivity extends BaseLoadActivity implements View.OnClickListener {


    private MediumBoldTextView mTvHeading;

    private ImageView mIvBack;
    private TextView mTvSave;


    /**
     * One-based page counter. onRefresh resets it to 1 and onLoadMore increments it before each
     * request.
     */
    private int page = 1;
    /**
     * Selected requisition numbers. The list is stored in the adapter as its "choose" field and
     * stored again after each toggle.
     */
    private List<String> chooseList = new ArrayList<>();


    @Override
    protected void onInit() {

        // Views are looked up first because mRecyclerView and mRefreshLayout are assigned there,
        // before setupRefreshLayout and setupRecyclerView run.
        initView();

        // With no extras, chooseList stays the empty list it was created with.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String choose = bundle.getString("choose");

            chooseList = CommonUtil.string2List(choose, ",");
        }

        mTvHeading.setText("采购申请编号");

        RecyclerConfig config = new RecyclerConfig.Builder()
                .bind(PurchaseRequisitionModel.class, ChoosePurchaseRequisitionNoViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build();
        buildConfig(config);

        setupRefreshLayout();
        setupRecyclerView();

        setLoadType(true);


        // Set before loadData, because every bind reads the "choose" field to pick the row's icon.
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
        map.put("funcCode", "NYYWXT_CGXQJH");
        map.put("page", page);
        // The offset is the number of rows already held by the adapter. For example, after two
        // full pages of 10, page 3 sends start 20.
        map.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        map.put("limit", 10);

        ApiService.createUserService()
                .loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(@NonNull Object object) {

                        // Both spinners are stopped, whichever gesture started this request.
                        finishRefresh();
                        finishLoadmore();

                        // The untyped response is written back to JSON and read as ResultModel,
                        // then its rows are written again and read as a typed list, because
                        // loadData yields a plain Object.
                        Gson gson = new Gson();
                        String json = gson.toJson(object);
                        setLoadType(true);

                        ResultModel resultModel = gson.fromJson(json, ResultModel.class);
                        String data = gson.toJson(resultModel.rows);

                        List<PurchaseRequisitionModel> list = new Gson().fromJson(data, new TypeToken<ArrayList<PurchaseRequisitionModel>>() {
                        }.getType());

                        // The second argument is true only for page 1, the request made on first
                        // load and on refresh.
                        mAdapter.addAll(list, page == 1);

                        // Example with totalCount 25: pages of 10, 10 and 5 leave 25 rows, which
                        // is not below 25, so no more data is flagged and loading is turned off.
                        // An empty page ends paging the same way.
                        if (CommonUtil.isEmpty(list)) {
                            setNoMoreData(true);
                            setLoadType(false);
                        } else if (mAdapter.getItemCount() < resultModel.totalCount) {
                            setNoMoreData(false);
                        } else {
                            setNoMoreData(true);
                            setLoadType(false);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clears the refresh and load-more states before DialogObserver handles
                        // the error.
                        finishRefresh();
                        finishLoadmore();
                        super.onError(e);
                    }
                });


    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadData();

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_choose_land;
    }


    @Override
    public void onItemClick(int position, View view) {
        // A tap toggles the row's number: a number already in the list is removed and a missing
        // one is added, so a double tap leaves the selection unchanged.
        Object object = mAdapter.getItem(position);
        if (object instanceof PurchaseRequisitionModel) {
            PurchaseRequisitionModel model = (PurchaseRequisitionModel) object;
            String CGXQJH_BH = model.getCGXQJH_BH();
            if (chooseList.contains(CGXQJH_BH)) {
                chooseList.remove(CGXQJH_BH);
            } else {
                chooseList.add(CGXQJH_BH);
            }

            mAdapter.putField("choose", chooseList);
            // Only the tapped row is rebound, because a toggle changes no other row's icon.
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // An empty selection shows a toast and keeps the screen open.
                if (CommonUtil.isEmpty(chooseList)) {
                    ToastUtils.showShortToast(this, "请选择编号");
                } else {
                    //返回选中的编号
                    Intent intent = new Intent();
                    Bundle data = new Bundle();
                    // Numbers are joined with commas, the same separator onInit splits on, so the
                    // caller can pass this string back in on a later visit.
                    data.putString("choose", CommonUtil.list2String(chooseList, ","));
                    intent.putExtras(data);
                    //返回码是2005
                    setResult(2005, intent);
                    finish();
                }
                break;

        }
    }
}
