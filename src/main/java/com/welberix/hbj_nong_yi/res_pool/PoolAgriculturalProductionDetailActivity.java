/*
 * Shows the full, read-only record of one agricultural-materials resource entry, picked by the
 * "pool_id" extra in the launching Intent. onInit binds the views, then getDetail fetches the
 * record by table code and primary key. Its callback fills every text field and builds an
 * attachment grid. It also shows each of three "other" note rows only when the matching category
 * or product name reads "其他". Tapping an attachment opens it full-screen if its name is an image
 * file; otherwise its path goes to FileOpenUtil, and the back icon finishes the Activity.
 */
package com.welberix.hbj_nong_yi.res_pool;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.adapter.HarvestFileAdapter;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.PoolAgriculturalProductionModel;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.widget.DemoGridView;
import com.welberix.hbj_nong_yi.widget.util.FileOpenUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe: 农资详情界面
 */
public class PoolAgriculturalProductionDetailActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;

    private TextView mTvAgriculturalMachineryType;
    private TextView mTvAgriculturalMachineryName;
    private TextView mTvNameCategoryOne;
    private TextView mTvOtherOne;
    private LinearLayout mLayoutOtherOne;
    private TextView mTvNameCategoryTwo;
    private TextView mTvOtherTwo;
    private LinearLayout mLayoutOtherTwo;
    private TextView mTvProductName;
    private TextView mTvOtherThree;
    private LinearLayout mLayoutOtherThree;
    private TextView mTvManufactureTime;
    private TextView mTvStock;
    private TextView mTvPackagePrice;
    private TextView mTvPurchasePrice;
    private TextView mTvRemarks;
    private DemoGridView mGvItem;

    /**
     * Primary key of the record to show, taken from the "pool_id" extra; it stays null when the
     * Intent has no extras, and then no request is made.
     */
    private String mPoolId;

    @Override
    protected void onInit() {
        // initView has to run first: every field, including mTvHeading used on the next line, is
        // null until findViewById assigns it.
        initView();
        mTvHeading.setText("农资详情");

        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            mPoolId = extras.getString("pool_id");

            // The detail request is issued only inside this branch, so an Intent without extras
            // leaves every field as the layout defines it.
            getDetail();
        }
    }

    private void getDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("tableCode", "NYYWXT_NZZYK");
        params.put("pkValue", mPoolId);
        // bindUntilEvent(DESTROY) ties the subscription to this Activity's lifecycle, so a
        // response arriving after onDestroy does not reach the callback that writes into the
        // views.
        ApiService.createUserService().getInfoById(params).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(PoolAgriculturalProductionDetailActivity.this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The response arrives as an untyped Object, so it is serialized back to
                        // JSON and parsed again to get a typed PoolAgriculturalProductionModel.
                        PoolAgriculturalProductionModel model = gson.fromJson(gson.toJson(o), PoolAgriculturalProductionModel.class);
                        // The grid adapter is set only when the attachment field is non-empty;
                        // otherwise mGvItem keeps no adapter on this load.
                        if (!TextUtils.isEmpty(model.getNZZYK_FJ()) && !TextUtils.isEmpty(model.getNZZYK_FJ())) {
                            List<HarvestFileModel> list = CommonUtil.getOnlyOneFile(model.getNZZYK_FJ());

                            /* 图片适配器 */
                            HarvestFileAdapter imageAdapter = new HarvestFileAdapter(PoolAgriculturalProductionDetailActivity.this, list);
                            mGvItem.setAdapter(imageAdapter);
                        }

                        mTvAgriculturalMachineryType.setText(model.getNZZYK_NZLX_NAME());
                        mTvAgriculturalMachineryName.setText(model.getNZZYK_NZMC_NAME());
                        mTvNameCategoryOne.setText(model.getNZZYK_MCFLY_NAME());
                        mTvNameCategoryTwo.setText(model.getNZZYK_MCFLE_NAME());
                        mTvProductName.setText(model.getNZZYK_CPMC_NAME());
                        mTvManufactureTime.setText(model.getNZZYK_SCRQ());
                        mTvStock.setText(model.getNZZYK_KC());
                        // Both prices go through getStringUnit so a missing price shows "--"
                        // rather than a bare unit; the other fields are set exactly as the model
                        // returns them.
                        mTvPackagePrice.setText(getStringUnit(model.getNZZYK_TCJG(), "元"));
                        mTvPurchasePrice.setText(getStringUnit(model.getNZZYK_CGJG(), "元"));
                        mTvRemarks.setText(model.getNZZYK_BZ());

                        mTvOtherOne.setText(model.getNZZYK_MCFLY_BZ());
                        mTvOtherTwo.setText(model.getNZZYK_MCFLE_BZ());
                        mTvOtherThree.setText(model.getNZZYK_CPMC_BZ());

                        // Visibility is decided from the text just placed in each TextView,
                        // trimmed, not from the model: a null name leaves empty text and hides the
                        // row, while " 其他 " with spaces still shows it.
                        mLayoutOtherOne.setVisibility("其他".equals(mTvNameCategoryOne.getText().toString().trim()) ? View.VISIBLE : View.GONE);
                        mLayoutOtherTwo.setVisibility("其他".equals(mTvNameCategoryTwo.getText().toString().trim()) ? View.VISIBLE : View.GONE);
                        mLayoutOtherThree.setVisibility("其他".equals(mTvProductName.getText().toString().trim()) ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Appends the unit to a non-empty value, e.g. ("12.5", "元") gives "12.5元"; a null or empty
     * value gives "--".
     */
    private String getStringUnit(String value, String unit) {
        return TextUtils.isEmpty(value) ? "--" : (value + unit);
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvAgriculturalMachineryType = findViewById(R.id.tv_agricultural_machinery_type);
        mTvAgriculturalMachineryName = findViewById(R.id.tv_agricultural_machinery_name);
        mTvNameCategoryOne = findViewById(R.id.tv_name_category_one);
        mTvOtherOne = findViewById(R.id.tv_other_one);
        mLayoutOtherOne = findViewById(R.id.layout_other_one);
        mTvNameCategoryTwo = findViewById(R.id.tv_name_category_two);
        mTvOtherTwo = findViewById(R.id.tv_other_two);
        mLayoutOtherTwo = findViewById(R.id.layout_other_two);
        mTvProductName = findViewById(R.id.tv_product_name);
        mTvOtherThree = findViewById(R.id.tv_other_three);
        mLayoutOtherThree = findViewById(R.id.layout_other_three);
        mTvManufactureTime = findViewById(R.id.tv_manufacture_time);
        mTvStock = findViewById(R.id.tv_stock);
        mTvPackagePrice = findViewById(R.id.tv_package_price);
        mTvPurchasePrice = findViewById(R.id.tv_purchase_price);
        mTvRemarks = findViewById(R.id.tv_remarks);
        mGvItem = findViewById(R.id.gv_item);

        mIvBack.setOnClickListener(this);
        // Items are the HarvestFileModel objects from the adapter set in getDetail; the instanceof
        // check ignores a tap on anything else.
        mGvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Object obj = adapterView.getItemAtPosition(i);
                if (obj instanceof HarvestFileModel) {
                    HarvestFileModel imageModel = (HarvestFileModel) obj;
                    // Routing depends only on the file name: image names open BigPhotoActivity
                    // with the path under the "image" key, all others go to FileOpenUtil with the
                    // same path.
                    if (CommonUtil.isImageFile(imageModel.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", imageModel.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(PoolAgriculturalProductionDetailActivity.this, imageModel.getPath(), 2);
                    }
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();

        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_pool_agricultural_production_detail;
    }
}
