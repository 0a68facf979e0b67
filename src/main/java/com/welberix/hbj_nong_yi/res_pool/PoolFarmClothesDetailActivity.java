/*
 * Shows one 农服 resource record read-only. onInit finds the views, reads "pool_id" from the intent
 * and requests the record by table code and key, and the response fills the labels, the optional
 * free-text rows and an attachment grid. Tapping an attachment opens images in BigPhotoActivity
 * and other files through FileOpenUtil, and the back arrow closes the screen.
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
import com.welberix.hbj_nong_yi.bean.PoolFarmClothesModel;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.widget.DemoGridView;
import com.welberix.hbj_nong_yi.widget.util.FileOpenUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe: 农服详情界面（NYYWXT_NFZYK）
 */
public class PoolFarmClothesDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Back arrow; onClick finishes the activity when it is tapped.
     */
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;

    /**
     * Holds the machinery function name.
     */
    private TextView mTvAgriculturalMachineryFunction;
    private TextView mTvFunctionCategory;
    private TextView mTvHeadModel;
    /**
     * Free-text value for the head model. Its row is shown only when the model is "其他".
     */
    private TextView mTvOtherOne;
    private LinearLayout mLayoutOtherOne;
    private TextView mTvHangingModel;
    private TextView mTvOtherTwo;
    private LinearLayout mLayoutOtherTwo;
    private TextView mTvPackagePrice;
    private TextView mTvPurchasePrice;
    /**
     * Attachment grid. Its adapter is set only when the record has attachments.
     */
    private DemoGridView mGvItem;

    /**
     * Primary key from the "pool_id" extra. It stays null if the intent had no extras, and then no
     * request is made.
     */
    private String mPoolId;

    @Override
    protected void onInit() {
        // Views are looked up before anything is written to them.
        initView();
        mTvHeading.setText("农服详情");

        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            mPoolId = extras.getString("pool_id");

            // The request runs only when extras exist, so without them the screen keeps its empty
            // labels.
            getDetail();
        }
    }

    private void getDetail() {
        Map<String, Object> params = new HashMap<>();
        // getInfoById takes the table code and the row's primary key value and returns that single
        // record.
        params.put("tableCode", "NYYWXT_NFZYK");
        params.put("pkValue", mPoolId);
        // The subscription ends on DESTROY, so a late response is not delivered to a finished
        // activity.
        ApiService.createUserService().getInfoById(params).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(PoolFarmClothesDetailActivity.this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The response arrives as a generic Object, so it is written back to JSON
                        // and read again as PoolFarmClothesModel to map its fields.
                        PoolFarmClothesModel model = gson.fromJson(gson.toJson(o), PoolFarmClothesModel.class);
                        // Without attachment text the grid gets no adapter and shows nothing.
                        if (!TextUtils.isEmpty(model.getNFZYK_FJ())) {
                            List<HarvestFileModel> list = CommonUtil.getOnlyOneFile(model.getNFZYK_FJ());
                            /* 图片适配器 */
                            HarvestFileAdapter imageAdapter = new HarvestFileAdapter(PoolFarmClothesDetailActivity.this, list);
                            mGvItem.setAdapter(imageAdapter);
                        }

                        mTvAgriculturalMachineryFunction.setText(model.getNFZYK_NJGN_NAME());
                        mTvFunctionCategory.setText(model.getNFZYK_GNLB_NAME());
                        mTvHeadModel.setText(model.getNFZYK_JTXH_NAME());
                        mTvHangingModel.setText(model.getNFZYK_GJXH_NAME());
                        // Both prices get the 元 unit through CommonUtil.getStringUnit, unlike the
                        // list row, which shows them bare.
                        mTvPackagePrice.setText(CommonUtil.getStringUnit(model.getNFZYK_TCJG(), "元"));
                        mTvPurchasePrice.setText(CommonUtil.getStringUnit(model.getNFZYK_CGJG(), "元"));

                        mTvOtherOne.setText(model.getNFZYK_JTXH_BZ());
                        mTvOtherTwo.setText(model.getNFZYK_GJXH_BZ());

                        // The free-text rows show only when the chosen model is "其他".
                        mLayoutOtherOne.setVisibility("其他".equals(mTvHeadModel.getText().toString().trim()) ? View.VISIBLE : View.GONE);
                        // The check reads the text just set from the model and trims it, so " 其他 "
                        // also shows the row. Any other name hides it with GONE.
                        mLayoutOtherTwo.setVisibility("其他".equals(mTvHangingModel.getText().toString().trim()) ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No extra handling here; errors go only to DialogObserver.
                        super.onError(e);
                    }
                });
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvAgriculturalMachineryFunction = findViewById(R.id.tv_agricultural_machinery_function);
        mTvFunctionCategory = findViewById(R.id.tv_function_category);
        mTvHeadModel = findViewById(R.id.tv_head_model);
        mTvOtherOne = findViewById(R.id.tv_other_one);
        mLayoutOtherOne = findViewById(R.id.layout_other_one);
        mTvHangingModel = findViewById(R.id.tv_hanging_model);
        mTvOtherTwo = findViewById(R.id.tv_other_two);
        mLayoutOtherTwo = findViewById(R.id.layout_other_two);
        mTvPackagePrice = findViewById(R.id.tv_package_price);
        mTvPurchasePrice = findViewById(R.id.tv_purchase_price);
        mGvItem = findViewById(R.id.gv_item);

        mIvBack.setOnClickListener(this);
        // Each click resolves the tapped item from the grid's adapter, and the instanceof check
        // skips anything that is not a HarvestFileModel.
        mGvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Object obj = adapterView.getItemAtPosition(i);
                if (obj instanceof HarvestFileModel) {
                    HarvestFileModel imageModel = (HarvestFileModel) obj;
                    // A file with an image name opens full screen, with its path passed under the
                    // "image" key. Every other file is handed to FileOpenUtil with its path.
                    if (CommonUtil.isImageFile(imageModel.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", imageModel.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(PoolFarmClothesDetailActivity.this, imageModel.getPath(), 2);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected int getContentLayout() {
        // Layout for this screen. It must contain every id that initView looks up, since
        // findViewById otherwise returns null.
        return R.layout.activity_pool_farm_clothes_detail;
    }
}
