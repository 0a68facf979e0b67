/*
 * Shows a paged, pull-to-refresh list of package orders loaded with funcCode NYYWXT_TCDG and lets
 * the user tick several of them. The selection is a list of TCDG_BH numbers. It is seeded from the
 * comma-separated "choose" extra and handed to the adapter under the "choose" field, so
 * ChoosePackageOrderViewHolder can draw the check marks. Each tap toggles one number. onRefresh
 * resets page to 1 and onLoadMore raises it, and loadData uses page to decide the offset and
 * whether the response starts the list anew. Saving needs at least one pick and returns the
 * numbers joined by commas with result code 2008.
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
import com.welberix.hbj_nong_yi.bean.PackageOrderModel;
import com.welberix.hbj_nong_yi.login.LoginActivity;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 选择套餐
 */
public class ChooseComboActivity extends BaseLoadActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    /**
     * One-based page counter; the value 1 marks a first load or a refresh, and both loadData and
     * its callback branch on it.
     */
    private int page = 1;
    /**
     * Selected package numbers in tap order. onItemClick removes a number that is already present
     * instead of adding it again, so taps never add a duplicate.
     */
    private List<String> chooseList = new ArrayList<>();
    private TextView mTvSave;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_choose_vehicle;
    }

    @Override
    protected void onInit() {
        initView();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Replaces the empty default with the numbers the caller already chose, so rows can
            // show as checked on first display.
            chooseList = CommonUtil.string2List(bundle.getString("choose"),",");
        }

        mTvHeading.setText("选择套餐");

        // Maps each PackageOrderModel row to ChoosePackageOrderViewHolder; the adapter field and
        // the first load only happen after this config and the two setup calls.
        buildConfig(new RecyclerConfig.Builder()
                .bind(PackageOrderModel.class, ChoosePackageOrderViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build());

        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(true);

        // The holder casts this field to List<String>, so it must be set before any row binds.
        mAdapter.putField("choose", chooseList);

        loadData();
    }


    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("funcCode", "NYYWXT_TCDG");
        params.put("page", page);
        // The first page starts at 0, and later pages start at the number of rows already shown;
        // for example, after two full pages of 10 rows, page 3 sends start 20.
        params.put("start", page == 1 ? 0 : mAdapter.getItemCount());
        params.put("limit", 10);

        ApiService.createUserService()
                .loadData(params)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.<Object>applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object results) {
                        // A response can answer either a refresh or a load-more, so both
                        // indicators are stopped.
                        finishRefresh();
                        finishLoadmore();

                        Gson gson = new Gson();
                        setLoadType(true);
                        // The service emits an untyped Object, so it is turned back into JSON and
                        // parsed as ResultModel to read success, rows, totalCount, message and
                        // code.
                        ResultModel resultModel = gson.fromJson(gson.toJson(results), ResultModel.class);

                        if (resultModel.success) {
                            List<PackageOrderModel> villageModels = new Gson().fromJson(
                                    gson.toJson(resultModel.rows), new TypeToken<ArrayList<PackageOrderModel>>() {
                                    }.getType());

                            // The flag is true only for page 1, so a refresh is treated
                            // differently from pages appended by load-more.
                            mAdapter.addAll(villageModels, page == 1);

                            // The empty view appears only when the first page has no rows; an
                            // empty later page keeps the rows already loaded.
                            if (page == 1 && CommonUtil.isEmpty(villageModels)) {
                                showNoData();
                            } else {
                                hideEmpty();
                            }

                            // More pages remain while the shown count is below totalCount. For
                            // example, with totalCount 25, page 3 brings the count to 25, so
                            // load-more is switched off; an empty page also ends paging.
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
                        } else {
                            // A failed response shows the server message; only the code checked
                            // below also ends the session.
                            ToastUtils.showShortToast(ChooseComboActivity.this, resultModel.message);

                            // The code must match the server string exactly as spelled. Stored
                            // user info is cleared and the login screen starts in a new task that
                            // clears this one, so no screen needing a login stays open.
                            if ("UNKOWN_LOGINUSER".equals(resultModel.code)) {
                                LoginUtils.getInstance().clearUserInfo();

                                Intent intent = new Intent(ChooseComboActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);//此模式可以在栈中会移除其他已存在的activity
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops both indicators so a failed request does not leave a spinner
                        // running, then lets DialogObserver handle the error.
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
        // loadData derives start from the current item count, so a new page follows the rows
        // already shown.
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
     * Toggles the tapped package's number and redraws only that row, since with several selections
     * allowed no other row's check mark changes.
     */
    @Override
    public void onItemClick(int position, View v) {
        Object obj = mAdapter.getItem(position);
        if (obj instanceof PackageOrderModel) {
            String item = ((PackageOrderModel) obj).getTCDG_BH();
            if (chooseList.contains(item)) {
                chooseList.remove(item);
            } else {
                chooseList.add(item);
            }
            mAdapter.putField("choose", chooseList);
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_save) {
            // Saving with nothing chosen is refused, so the caller never receives an empty
            // "choose" string.
            if (CommonUtil.isEmpty(chooseList)) {
                ToastUtils.showShortToast(this, "请选择套餐");
                return;
            }

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The numbers go back in the same comma-separated form that onInit parses, so the
            // caller can pass the result straight back in on the next visit.
            bundle.putString("choose", CommonUtil.list2String(chooseList,","));
            intent.putExtras(bundle);
            setResult(2008, intent);

            finish();
        }
    }
}
