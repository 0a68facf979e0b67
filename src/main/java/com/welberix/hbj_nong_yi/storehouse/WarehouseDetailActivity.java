/*
 * Shows one warehousing record read-only. onInit binds the views, reads the record id from the
 * launching intent, and requests the record by table code and primary key. The response is
 * converted through Gson into a WarehousingModel and copied into the text views. Several fields
 * are shown first as raw codes and then replaced by display text once their data-dictionary
 * lookups return. Tapping an attachment opens an image in a full-screen viewer, or hands any other
 * file to an external opener.
 */
package com.welberix.hbj_nong_yi.storehouse;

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
import com.welberix.hbj_nong_yi.bean.WarehousingModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.widget.DemoGridView;
import com.welberix.hbj_nong_yi.widget.util.FileOpenUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WarehouseDetailActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Primary key of the record to show, taken from the "warehousing_id" extra. If the activity
     * starts without extras it stays null and is put into the request as null.
     */
    private String mWarehousingId;

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;//标题

    private TextView mTvInboundNumber;//入库单号
    private TextView mTvWarehouseAddress;//仓库地址
    private TextView mTvWarehouseLevel;//仓库等级
    private TextView mTvNeedDrying; //是否需要烘干

    private TextView mTvWarehouseTime;//入库时间

    private TextView mTvAgriculturalMachineryType;//农产品
    private TextView mTvWeight;//重量
    private TextView mTvNumberPlate;//车牌号
    private TextView mTvDriverName;//司机名称
    private TextView mTvDriverPhone;//手机号

    private TextView mTvFoodSource;//粮食来源
    private TextView mTvPurchaseOrderNumber;//田间采购单号
    private TextView mTvActualGrainHarvest;//实际粮食收获
    private TextView mTvLoss;//损耗
    private TextView mTvLossCause;//损耗原因
    private LinearLayout mLayoutAcquisition;
    private TextView mTvAcquisitionArea;//收购地区

    private DemoGridView mGvItem;

    /**
     * Views are bound first because the heading line and the response callback started by
     * getWarehouseDetail both write into those fields.
     */
    @Override
    protected void onInit() {
        initView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mWarehousingId = bundle.getString("warehousing_id");
        }

        mTvHeading.setText("入库详情");
        getWarehouseDetail();
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);


        mTvInboundNumber = findViewById(R.id.tv_inbound_number);
        mTvWarehouseAddress = findViewById(R.id.tv_warehouse_address);
        mTvWarehouseLevel = findViewById(R.id.tv_warehouse_level);
        mTvNeedDrying = findViewById(R.id.tv_need_drying);

        mTvWarehouseTime = findViewById(R.id.tv_warehouse_time);

        mTvAgriculturalMachineryType = findViewById(R.id.tv_agricultural_machinery_type);
        mTvWeight = findViewById(R.id.tv_weight);
        mTvNumberPlate = findViewById(R.id.tv_number_plate);
        mTvDriverName = findViewById(R.id.tv_driver_name);
        mTvDriverPhone = findViewById(R.id.tv_driver_phone);

        mIvBack.setOnClickListener(this);

        mTvFoodSource = findViewById(R.id.tv_food_source);
        mTvPurchaseOrderNumber = findViewById(R.id.tv_purchase_order_number);
        mTvActualGrainHarvest = findViewById(R.id.tv_actual_grain_harvest);
        mTvLoss = findViewById(R.id.tv_loss);
        mTvLossCause = findViewById(R.id.tv_loss_cause);
        mTvAcquisitionArea = findViewById(R.id.tv_acquisition_area);
        mLayoutAcquisition = findViewById(R.id.layout_acquisition);

        mGvItem = findViewById(R.id.gv_item);
        // The grid only has items after the response sets an adapter, and only HarvestFileModel
        // items react to a tap. The file name decides the route: an image name sends its path
        // under "image" to BigPhotoActivity, and any other name passes the path to FileOpenUtil
        // with the constant 2 as given.
        mGvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item instanceof HarvestFileModel) {
                    HarvestFileModel harvestFileModel = (HarvestFileModel) item;
                    if (CommonUtil.isImageFile(harvestFileModel.getName())){
                        Bundle bundle = new Bundle();
                        bundle.putString("image",harvestFileModel.getPath());
                        startActivity(BigPhotoActivity.class,bundle);

                    }else {
                        FileOpenUtil.openFile(WarehouseDetailActivity.this, harvestFileModel.getPath(), 2);
                    }
                }
            }
        });

    }

    /**
     * Loads the record by "tableCode" and "pkValue". bindUntilEvent(DESTROY) disposes the
     * subscription when the activity is destroyed, so onNext never writes into the views of a
     * destroyed screen.
     */
    private void getWarehouseDetail(){
        Map<String, Object> params = new HashMap<>();
        params.put("tableCode", "NYYWXT_RKGL");
        params.put("pkValue", mWarehousingId);
        ApiService.createUserService()
                .getInfoById(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        final Gson gson = new Gson();
                        // The response arrives as an untyped Object. Serializing it back to JSON
                        // and parsing that as WarehousingModel maps its keys onto the model's
                        // fields.
                        final WarehousingModel warehousingModel = gson.fromJson(gson.toJson(response),WarehousingModel.class);

                        // An adapter is set only when the attachment field is non-empty, after
                        // getOnlyOneFile turns that string into a file list. Otherwise the grid
                        // keeps no adapter and its item-click handler never fires.
                        if (!TextUtils.isEmpty(warehousingModel.getRKGL_RKDFJ())){
                            List<HarvestFileModel> fileList = CommonUtil.getOnlyOneFile(warehousingModel.getRKGL_RKDFJ());
                            HarvestFileAdapter fileAdapter = new HarvestFileAdapter(WarehouseDetailActivity.this, fileList);
                            mGvItem.setAdapter(fileAdapter);
                        }
                        mTvNumberPlate.setText(warehousingModel.getRKGL_CPH());//车牌号
                        mTvDriverName.setText(warehousingModel.getRKGL_JSRXM());//司机姓名
                        mTvDriverPhone.setText(warehousingModel.getRKGL_JSRDH());//司机电话
                        mTvInboundNumber.setText(warehousingModel.getRKGL_RKDH());//入库单号
                        mTvWarehouseAddress.setText(warehousingModel.getRKGL_CKDZ());//仓库地址
                        // The level is first shown as its raw code. The NY2_CKDJ lookup below
                        // replaces it with the matching dictionary text, and leaves the raw code
                        // when no entry matches.
                        mTvWarehouseLevel.setText(warehousingModel.getRKGL_CKDJ());//仓库等级

                        // The acquisition block is hidden when the source code is empty or exactly
                        // "1", and shown for any other code.
                        if (TextUtils.isEmpty(warehousingModel.getRKGL_LSLY_CODE())||
                                "1".equals(warehousingModel.getRKGL_LSLY_CODE())){
                            mLayoutAcquisition.setVisibility(View.GONE);
                        }else {
                            mLayoutAcquisition.setVisibility(View.VISIBLE);
                        }
                        // The area and purchase order number are written only when the area name
                        // is non-empty; otherwise both keep their layout text. If the area name
                        // equals "田间收购", the _TJ order number is shown; any other name shows
                        // RKGL_GLSGDH.
                        if (!TextUtils.isEmpty(warehousingModel.getRKGL_SGDQ_NAME())) {
                            mTvAcquisitionArea.setText(warehousingModel.getRKGL_SGDQ_NAME());
                            mTvPurchaseOrderNumber.setText("田间收购".equals(warehousingModel.getRKGL_SGDQ_NAME())?warehousingModel.getRKGL_GLSGDH_TJ() : warehousingModel.getRKGL_GLSGDH());
                        }

                        // Food source has no raw fallback. Its view is written only inside this
                        // callback, when an entry's code equals the record's source code, so with
                        // no match it keeps its layout text. Each of these loops scans the whole
                        // list without breaking, so if codes repeat, the last match wins.
                        RequestUtil.getInstance().loadDataDictionary(WarehouseDetailActivity.this, "NYYWXT_HWLY_SG", new RequestUtil.OnRequestCallback() {
                            @Override
                            public void onSuccess(List<WordbookModel> list) {
                                for (int i = 0; i < list.size(); i++) {
                                    WordbookModel model = list.get(i);
                                    if (model.getCode().equals(warehousingModel.getRKGL_LSLY_CODE())) {
                                        mTvFoodSource.setText(model.getText());//粮食来源
                                    }
                                }
                            }
                        });

                        // These three fields are shown exactly as the server sent them, with no
                        // dictionary lookup or placeholder for empty values.
                        mTvActualGrainHarvest.setText(warehousingModel.getRKGL_SJSL());//实际粮食收获
                        mTvLoss.setText(warehousingModel.getRKGL_HS());//损耗
                        mTvLossCause.setText(warehousingModel.getRKGL_HSYY());//损耗原因
                        RequestUtil.getInstance().loadDataDictionary(WarehouseDetailActivity.this,"NY2_CKDJ", new RequestUtil.OnRequestCallback() {
                            @Override
                            public void onSuccess(List<WordbookModel> list) {
                                for (int i = 0; i < list.size(); i++) {
                                    WordbookModel model = list.get(i);
                                    if (model.getCode().equals(warehousingModel.getRKGL_CKDJ())){
                                        mTvWarehouseLevel.setText(model.getText());
                                    }
                                }
                            }
                        });

                        // Same raw-then-dictionary pattern as the level: the product code shows
                        // until a NYYWXT_NZWZL entry with the same code replaces it.
                        mTvAgriculturalMachineryType.setText(warehousingModel.getRKGL_NCPZL());
                        RequestUtil.getInstance().loadDataDictionary(WarehouseDetailActivity.this,"NYYWXT_NZWZL", new RequestUtil.OnRequestCallback() {
                            @Override
                            public void onSuccess(List<WordbookModel> list) {
                                for (int i = 0; i < list.size(); i++) {
                                    WordbookModel model = list.get(i);
                                    if (model.getCode().equals(warehousingModel.getRKGL_NCPZL())){
                                        mTvAgriculturalMachineryType.setText(model.getText());//农产品种类
                                    }
                                }
                            }
                        });
                        // An empty weight shows "-". A present weight is shown as sent, with no
                        // unit appended, unlike the list row.
                        mTvWeight.setText(TextUtils.isEmpty(warehousingModel.getRKGL_ZL())?"-":warehousingModel.getRKGL_ZL());//重量
                        mTvWarehouseTime.setText(warehousingModel.getRKGL_RKSJ());//入库时间

                        // The drying flag is matched against the SHIFOU dictionary by RKGL_SFXYHG.
                        // Like food source, its view is set only when an entry matches.
                        RequestUtil.getInstance().loadDataDictionary(WarehouseDetailActivity.this, "SHIFOU", new RequestUtil.OnRequestCallback() {

                            @Override
                            public void onSuccess(List<WordbookModel> list) {
                                for (int i = 0; i < list.size(); i++) {

                                    WordbookModel model = list.get(i);
                                    if (model.getCode().equals(warehousingModel.getRKGL_SFXYHG())) {
                                        mTvNeedDrying.setText(model.getText());//是否需要烘干
                                    }
                                }
                            }
                        });
                    }

                    // Only delegates to DialogObserver. No view is reset, so a failed request
                    // leaves every field at its layout text.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * The back icon is the only view registered with this listener, so any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back)
            finish();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_warehouse_detail;
    }
}
