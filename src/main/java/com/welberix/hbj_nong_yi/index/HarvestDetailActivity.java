/*
 * Shows one harvest record in read-only form. onInit binds the views and reads the record id from
 * the launching Intent's extras. getHarvestDetail then fetches that record by table code and id,
 * and fills the views in onNext. Coded fields (product type, destination, machinery type and
 * machinery use) first show their raw code, then switch to readable text when each of four
 * data-dictionary requests returns a matching entry. Attachments are parsed from a JSON string
 * into the grid, and tapping one opens an image viewer or hands the file to FileOpenUtil.
 */
package com.welberix.hbj_nong_yi.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.adapter.HarvestFileAdapter;
import com.welberix.hbj_nong_yi.bean.HarvestDetailModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.widget.DemoGridView;
import com.welberix.hbj_nong_yi.widget.util.FileOpenUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HarvestDetailActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvNum;
    private TextView mTvTotalArea;
    private TextView mTvProductType;
    private TextView mTvProductWeight;
    private TextView mTvStorehouse;
    private TextView mTvHarvestTime;
    private TextView mTvArrivalTime;
    private DemoGridView mGvItem;
    private TextView mTvVehicleType;
    private TextView mTvNumberPlate;
    private TextView mTvVehicleLoad;
    private LinearLayout mLayoutVehicleInformation;
    private TextView mTvVehicleInformationTips;
    private LinearLayout mLayoutAgriculturalMachineryInformation;
    private TextView mTvAgriculturalMachineryType;
    private TextView mTvAgriculturalMachineryUse;
    private TextView mTvDriverName;
    private TextView mTvAgriculturalMachineryInformationTips;
    /**
     * Primary key of the record to fetch, read from the extras in onInit; it stays null when the
     * Intent has no extras, and getHarvestDetail still runs and puts that null into the request
     * map.
     */
    private String pkValue;

    @Override
    protected void onInit() {
        // Must run first: the heading is set right after, and the request callback writes into
        // every bound field, so the fields have to be assigned before either happens.
        initView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pkValue = bundle.getString("NYYWXT_TDSG_ID");
        }
        mTvHeading.setText("收割详情");
        // Called once per onInit; nothing else in this activity triggers a reload.
        getHarvestDetail();
    }

    private void getHarvestDetail() {
        // The table code names the table and pkValue selects the row; getInfoById hands back the
        // row as an untyped Object.
        Map params = new HashMap();
        params.put("tableCode","NYYWXT_TDSG");
        params.put("pkValue",pkValue);
        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so no
        // callback writes into views of a finished screen.
        ApiService.createUserService()
                .getInfoById(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson=new Gson();
                        // The response arrives untyped, so it is serialized back to JSON and
                        // parsed again to get a typed HarvestDetailModel from whatever structure
                        // Gson produced.
                        HarvestDetailModel harvestDetailModel=gson.fromJson(gson.toJson(o),HarvestDetailModel.class);
                        mTvNum.setText(harvestDetailModel.getTDSG_SGTD());
                        mTvTotalArea.setText(harvestDetailModel.getTDSG_SGTDZMJ()+"亩");
                        mTvProductType.setText(harvestDetailModel.getTDSG_NCPZL());
                        mTvProductWeight.setText(harvestDetailModel.getTDSG_NZWSL()+"吨");
                        // The raw code is already on screen from the line above; this lookup
                        // replaces it only if NYYWXT_NZWZL holds an entry with an equal code. With
                        // no match the code stays visible. With duplicate codes the loop does not
                        // break, so the last match wins.
                        RequestUtil.getInstance().loadDataDictionary(HarvestDetailActivity.this, "NYYWXT_NZWZL", new RequestUtil.OnRequestCallback() {
                            @Override
                            public void onSuccess(List<WordbookModel> list) {
                                for (WordbookModel wordbookModel:list){
                                    if(wordbookModel.getCode().equals(harvestDetailModel.getTDSG_NCPZL())){
                                        mTvProductType.setText(wordbookModel.getText());
                                    }
                                }
                            }
                        });
                        mTvStorehouse.setText(harvestDetailModel.getTDSG_MDD());
                        // Same code-to-text pattern for the destination field, using the
                        // NYYWXT_ZZCK dictionary.
                        RequestUtil.getInstance().loadDataDictionary(HarvestDetailActivity.this, "NYYWXT_ZZCK", new RequestUtil.OnRequestCallback() {
                            @Override
                            public void onSuccess(List<WordbookModel> list) {
                                for (WordbookModel wordbookModel:list){
                                    if(wordbookModel.getCode().equals(harvestDetailModel.getTDSG_MDD())){
                                        mTvStorehouse.setText(wordbookModel.getText());
                                    }
                                }
                            }
                        });
                        mTvHarvestTime.setText(harvestDetailModel.getTDSG_SGSJ());
                        mTvArrivalTime.setText(harvestDetailModel.getTDSG_DKSJ());
                        // TDSG_FJSC holds the attachments as a JSON array string. The TypeToken
                        // carries the generic list type, which Gson cannot infer from a plain
                        // class. Gson returns null for null or empty input, and that value is
                        // handed to the adapter as is.
                        Type type=new TypeToken<ArrayList<HarvestFileModel>>(){}.getType();
                        List<HarvestFileModel> harvestFileModels=gson.fromJson(harvestDetailModel.getTDSG_FJSC(),type);
                        HarvestFileAdapter fileAdapter=new HarvestFileAdapter(HarvestDetailActivity.this,harvestFileModels);
                        mGvItem.setAdapter(fileAdapter);
                        // The vehicle block and its heading appear only when both vehicle type and
                        // plate are non-empty. A load value alone does not show it, and either one
                        // missing hides the whole block.
                        if (!TextUtils.isEmpty(harvestDetailModel.getTDSG_CLLX()) && !TextUtils.isEmpty(harvestDetailModel.getTDSG_CPH())) {
                            mTvVehicleInformationTips.setVisibility(View.VISIBLE);
                            mLayoutVehicleInformation.setVisibility(View.VISIBLE);
                            mTvVehicleType.setText(harvestDetailModel.getTDSG_CLLX());
                            mTvNumberPlate.setText(harvestDetailModel.getTDSG_CPH());
                            mTvVehicleLoad.setText(harvestDetailModel.getTDSG_ZZ()+"吨");
                        } else {
                            mTvVehicleInformationTips.setVisibility(View.GONE);
                            mLayoutVehicleInformation.setVisibility(View.GONE);
                        }
                        // Machinery type follows the same raw-code-then-dictionary pattern, using
                        // NYYWXT_NJZL.
                        mTvAgriculturalMachineryType.setText(harvestDetailModel.getTDSG_NJZL());
                        RequestUtil.getInstance().loadDataDictionary(HarvestDetailActivity.this, "NYYWXT_NJZL", new RequestUtil.OnRequestCallback() {
                            @Override
                            public void onSuccess(List<WordbookModel> list) {
                                for (int i = 0; i < list.size(); i++) {
                                    WordbookModel wordbookModel = list.get(i);
                                    if (wordbookModel.getCode().equals(harvestDetailModel.getTDSG_NJZL())) {
                                        mTvAgriculturalMachineryType.setText(wordbookModel.getText());
                                    }
                                }
                            }
                        });
                        mTvAgriculturalMachineryUse.setText(harvestDetailModel.getTDSG_NJYT());
                        // Machinery use is looked up in NYYWXT_NJYT the same way; with no matching
                        // entry the raw code set just above remains.
                        RequestUtil.getInstance().loadDataDictionary(HarvestDetailActivity.this, "NYYWXT_NJYT", new RequestUtil.OnRequestCallback() {
                            @Override
                            public void onSuccess(List<WordbookModel> list) {
                                for (int i = 0; i < list.size(); i++) {
                                    WordbookModel wordbookModel = list.get(i);
                                    if (wordbookModel.getCode().equals(harvestDetailModel.getTDSG_NJYT())) {
                                        mTvAgriculturalMachineryUse.setText(wordbookModel.getText());
                                    }
                                }
                            }
                        });
                        // The driver name is shown as stored, with no dictionary lookup.
                        mTvDriverName.setText(harvestDetailModel.getTDSG_JSYXM());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error handling is left entirely to DialogObserver, so on failure the
                        // views keep their layout defaults.
                        super.onError(e);
                    }
                });
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvNum = findViewById(R.id.tv_num);
        mTvTotalArea = findViewById(R.id.tv_total_area);
        mTvProductType = findViewById(R.id.tv_product_type);
        mTvProductWeight = findViewById(R.id.tv_product_weight);
        mTvStorehouse = findViewById(R.id.tv_storehouse);
        mTvHarvestTime = findViewById(R.id.tv_harvest_time);
        mTvArrivalTime = findViewById(R.id.tv_arrival_time);
        mGvItem = findViewById(R.id.gv_item);
        mTvVehicleType = findViewById(R.id.tv_vehicle_type);
        mTvNumberPlate = findViewById(R.id.tv_number_plate);
        mTvVehicleLoad = findViewById(R.id.tv_vehicle_load);
        mIvBack.setOnClickListener(this);
        mTvVehicleInformationTips = findViewById(R.id.tv_vehicle_information_tips);
        mLayoutVehicleInformation = findViewById(R.id.layout_vehicle_information);
        mTvAgriculturalMachineryInformationTips = findViewById(R.id.tv_agricultural_machinery_information_tips);
        mTvAgriculturalMachineryType = findViewById(R.id.tv_agricultural_machinery_type);
        mTvAgriculturalMachineryUse = findViewById(R.id.tv_agricultural_machinery_use);
        mTvDriverName = findViewById(R.id.tv_driver_name);
        mLayoutAgriculturalMachineryInformation = findViewById(R.id.layout_agricultural_machinery_information);
        // Grid taps resolve the tapped item through the adapter, and the instanceof check ignores
        // anything that is not an attachment model.
        mGvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object object=parent.getItemAtPosition(position);
                if (object instanceof HarvestFileModel){
                    HarvestFileModel harvestFileModel=(HarvestFileModel) object;
                    //点开图片以大图形式显示，其它文件通过手机自带软件查看
                    if (CommonUtil.isImageFile(harvestFileModel.getName())) {
                        Bundle bundle = new Bundle();
                        // The image path travels to BigPhotoActivity under the "image" key.
                        bundle.putString("image", harvestFileModel.getPath());
                        startActivity(BigPhotoActivity.class,bundle);
                    } else {
                        FileOpenUtil.openFile(HarvestDetailActivity.this,harvestFileModel.getPath(), 2);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The back arrow is the only view registered with this listener, so other ids never reach
        // here.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_harvest_detail;
    }
}
