/*
 * Shows one outbound warehouse record, read-only, fetched by the id passed in the launching
 * Intent. onInit binds the views, reads the id and sends a single getInfoById request. The
 * response is turned into an OutWarehousingModel and written into the text fields. Two fields
 * first show their raw code and are then replaced by a label looked up in a data dictionary. Two
 * grids list attachment files, and tapping an item opens either the full-size photo screen or
 * FileOpenUtil.
 */
package com.welberix.hbj_nong_yi.storehouse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.welberix.hbj_nong_yi.bean.OutWarehousingModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.widget.DemoGridView;
import com.welberix.hbj_nong_yi.widget.util.FileOpenUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OutWarehouseDetailActivity extends BaseActivity implements View.OnClickListener{

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private DemoGridView mGvItemOne,mGvItemTwo;
    /**
     * Primary key of the record to show, taken from the "warehousing_id" extra and sent as
     * pkValue; it stays null when the Intent has no extras.
     */
    private String mWarehousingId;
    private TextView mTvDeliveryNumber;
    private TextView mTvAssociatedReceipt;
    private TextView mTvDeliveryTime;
    private TextView mTvAgriculturalMachineryType;
    private TextView mTvIsDrying;
    private TextView mTvWeight;
    private TextView mTvCustomerName;
    private TextView mTvIssueAmount;
    private TextView mTvWarehouseAddress;
    private TextView mTvNum;
    private TextView mTvProcessingType;
    private TextView mTvWeightBeforeProcessing;
    private TextView mTvWeightAfterProcessing;
    private TextView mTvNumberPlate,mTvVehicleType,mTvDriverName,mTvDestination;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_out_warehouse_detail;
    }

    @Override
    protected void onInit() {
        // Views must be bound before getWarehouseDetail, because its response callback writes
        // straight into these fields.
        initView();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            mWarehousingId = bundle.getString("warehousing_id");
        }
        mTvHeading.setText("出库详情");

        getWarehouseDetail();
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvDeliveryNumber = findViewById(R.id.tv_delivery_number);
        mTvAssociatedReceipt = findViewById(R.id.tv_associated_receipt);
        mTvDeliveryTime = findViewById(R.id.tv_delivery_time);
        mTvAgriculturalMachineryType = findViewById(R.id.tv_agricultural_machinery_type);
        mTvIsDrying = findViewById(R.id.tv_is_drying);
        mTvWeight = findViewById(R.id.tv_weight);
        mTvCustomerName = findViewById(R.id.tv_customer_name);
        mTvIssueAmount  = findViewById(R.id.tv_issue_amount);
        mTvWarehouseAddress = findViewById(R.id.tv_warehouse_address);
        mGvItemOne = findViewById(R.id.gv_item_one);
        mGvItemTwo = findViewById(R.id.gv_item_two);
        mTvNum = findViewById(R.id.tv_num);
        mTvProcessingType = findViewById(R.id.tv_processing_type);
        mTvWeightBeforeProcessing = findViewById(R.id.tv_weight_before_processing);
        mTvWeightAfterProcessing = findViewById(R.id.tv_weight_after_processing);
        mTvNumberPlate = findViewById(R.id.tv_number_plate);
        mTvVehicleType = findViewById(R.id.tv_vehicle_type);
        mTvDriverName = findViewById(R.id.tv_driver_name);
        mTvDestination = findViewById(R.id.tv_destination);

        mIvBack.setOnClickListener(this);
        // Both grids use the same tap logic: an image name opens BigPhotoActivity with the file
        // path under "image", and any other file goes to FileOpenUtil with the same path.
        mGvItemOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object obj = parent.getItemAtPosition(position);
                // The instanceof check skips taps on anything that is not a HarvestFileModel,
                // including a null item.
                if (obj instanceof HarvestFileModel){
                    HarvestFileModel harvestFileModel = (HarvestFileModel)obj;
                    if (CommonUtil.isImageFile(harvestFileModel.getName())){
                        Bundle bundle = new Bundle();
                        bundle.putString("image",harvestFileModel.getPath());
                        startActivity(BigPhotoActivity.class,bundle);
                    }else {
                        FileOpenUtil.openFile(OutWarehouseDetailActivity.this,harvestFileModel.getPath(),2);
                    }
                }
            }
        });

        // Same behaviour as the first grid, but for the second attachment list (filled from
        // getCKGL_XSD).
        mGvItemTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object obj = parent.getItemAtPosition(position);
                if (obj instanceof HarvestFileModel){
                    HarvestFileModel harvestFileModel = (HarvestFileModel)obj;
                    if (CommonUtil.isImageFile(harvestFileModel.getName())){
                        Bundle bundle = new Bundle();
                        bundle.putString("image",harvestFileModel.getPath());
                        startActivity(BigPhotoActivity.class,bundle);
                    }else {
                        FileOpenUtil.openFile(OutWarehouseDetailActivity.this,harvestFileModel.getPath(),2);
                    }
                }
            }
        });
    }

    /**
     * 出库详情
     */
    private void getWarehouseDetail() {
        // The record is looked up by a fixed tableCode plus the key from the Intent; the same code
        // string is the funcCode the list screen uses to load these records.
        Map<String, Object> params = new HashMap<>();
        params.put("tableCode", "NYYWXT_CKGL");
        params.put("pkValue", mWarehousingId);

        // bindUntilEvent(DESTROY) ties the subscription to this activity, so a response that
        // arrives after the screen is destroyed is not delivered to onNext.
        ApiService.createUserService()
                .getInfoById(params)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        // The service returns an untyped Object, so it is serialised back to JSON
                        // and parsed again as OutWarehousingModel to get typed getters.
                        Gson gson = new Gson();
                        OutWarehousingModel outWarehousingModel = gson.fromJson(gson.toJson(result), OutWarehousingModel.class);
                        mTvDeliveryNumber.setText(outWarehousingModel.getCKGL_CKDH());
                        mTvAssociatedReceipt.setText(outWarehousingModel.getCKGL_GLRKDH());
                        mTvDeliveryTime.setText(outWarehousingModel.getCKGL_CKSJ());
                        // The raw code is shown at once; the dictionary callback below overwrites
                        // it with a display label once the dictionary arrives.
                        mTvAgriculturalMachineryType.setText(outWarehousingModel.getCKGL_NCPZL());
                        // Scans every dictionary entry and sets the text for each one whose code
                        // equals the record's value, so the last match wins; with no match the raw
                        // code set above stays on screen.
                        RequestUtil.getInstance().loadDataDictionary(OutWarehouseDetailActivity.this, "NYYWXT_NZWZL", new RequestUtil.OnRequestCallback() {
                            @Override
                            public void onSuccess(List<WordbookModel> data) {
                                for (int i = 0;i < data.size();i ++){
                                    WordbookModel wordbookModel = data.get(i);
                                    if (wordbookModel.getCode().equals(outWarehousingModel.getCKGL_NCPZL())) {
                                        mTvAgriculturalMachineryType.setText(wordbookModel.getText());
                                    }
                                }
                            }
                        });

                        // Same two-step display as the category field, using the "SHIFOU"
                        // dictionary to turn the stored code into its label.
                        mTvIsDrying.setText(outWarehousingModel.getCKGL_SFHG());
                        RequestUtil.getInstance().loadDataDictionary(OutWarehouseDetailActivity.this, "SHIFOU", new RequestUtil.OnRequestCallback() {
                            @Override
                            public void onSuccess(List<WordbookModel> data) {
                                for (int i = 0;i < data.size();i ++){
                                    WordbookModel wordbookModel = data.get(i);
                                    if (wordbookModel.getCode().equals(outWarehousingModel.getCKGL_SFHG())) {
                                        mTvIsDrying.setText(wordbookModel.getText());
                                    }
                                }
                            }
                        });

                        // TextUtils.isEmpty treats null and "" alike, so a missing weight shows
                        // "-"; otherwise a unit suffix is appended, e.g. "12.5" is shown as 12.5
                        // followed by the tonne character.
                        mTvWeight.setText(TextUtils.isEmpty(outWarehousingModel.getCKGL_ZL())? "-" : (outWarehousingModel.getCKGL_ZL() + "吨"));
                        mTvCustomerName.setText(outWarehousingModel.getCKGL_KHMC());
                        // The amount follows the same rule, with a currency suffix in place of the
                        // weight unit.
                        mTvIssueAmount.setText(TextUtils.isEmpty(outWarehousingModel.getCKGL_CKJE())? "-" :(outWarehousingModel.getCKGL_CKJE() + "元"));
                        mTvWarehouseAddress.setText(outWarehousingModel.getCKGL_CKDZ_NAME());

                        // The attachment string is turned into a file list by
                        // CommonUtil.getOnlyOneFile; when the string is empty or null, no adapter
                        // is set and the grid stays empty.
                        if (!TextUtils.isEmpty(outWarehousingModel.getCKGL_CKDFJ())) {
                            HarvestFileAdapter mAdapter = new HarvestFileAdapter(OutWarehouseDetailActivity.this, CommonUtil.getOnlyOneFile(outWarehousingModel.getCKGL_CKDFJ()));
                            mGvItemOne.setAdapter(mAdapter);
                        }

                        if (!TextUtils.isEmpty(outWarehousingModel.getCKGL_XSD())) {
                            HarvestFileAdapter mAdapter = new HarvestFileAdapter(OutWarehouseDetailActivity.this, CommonUtil.getOnlyOneFile(outWarehousingModel.getCKGL_XSD()));
                            mGvItemTwo.setAdapter(mAdapter);
                        }

                        mTvNum.setText(outWarehousingModel.getCKGL_BH());
                        mTvProcessingType.setText(outWarehousingModel.getCKGL_JGFS());
                        // The weights before and after processing use the same "-" or unit-suffix
                        // rule as the main weight.
                        mTvWeightBeforeProcessing.setText(TextUtils.isEmpty(outWarehousingModel.getCKGL_JGQZL())? "-" :(outWarehousingModel.getCKGL_JGQZL() + "吨"));
                        mTvWeightAfterProcessing.setText(TextUtils.isEmpty(outWarehousingModel.getCKGL_JGHZL())? "-" :(outWarehousingModel.getCKGL_JGHZL() + "吨"));
                        mTvNumberPlate.setText(outWarehousingModel.getCKGL_CPH());
                        mTvVehicleType.setText(outWarehousingModel.getCKGL_CLLX());
                        mTvDriverName.setText(outWarehousingModel.getCKGL_JSYXM());
                        mTvDestination.setText(outWarehousingModel.getCKGL_MDD());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener, so any other id does nothing.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
