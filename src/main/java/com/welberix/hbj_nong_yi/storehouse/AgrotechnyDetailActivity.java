/*
 * Shows one processing record as read-only text plus an attachment grid. onInit finds the views,
 * reads "agrotechny_id" from the extras, and getDetail requests that row from table NYYWXT_NCPJG.
 * The callback fills each field from the returned AgrotechnyModel. The attachment field holds a
 * JSON array that is parsed into HarvestFileModel items for the grid. Tapping an attachment opens
 * images full screen and hands other files to FileOpenUtil.
 */
package com.welberix.hbj_nong_yi.storehouse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.welberix.hbj_nong_yi.bean.AgrotechnyModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.widget.DemoGridView;
import com.welberix.hbj_nong_yi.widget.util.FileOpenUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 农产品加工详情页
 */
public class AgrotechnyDetailActivity extends BaseActivity implements View.OnClickListener{

    @Override
    protected int getContentLayout() {
        return R.layout.activity_agrotechny_detail;
    }

    @Override
    protected void onInit() {
        // Views are found first because the getDetail callback writes straight into these fields.
        initView();
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            // Without extras the id stays null and is sent that way as pkValue.
            mAgrotechnyId = bundle.getString("agrotechny_id");
        }
        mTvHeading.setText("加工详情");
        getDetail();
    }

    private String mAgrotechnyId;

    private void getDetail(){
        Map<String, Object> params = new HashMap<>();
        params.put("tableCode", "NYYWXT_NCPJG");
        params.put("pkValue", mAgrotechnyId);
        ApiService.createUserService().getInfoById(params).compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.<Object>applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The untyped response is serialised and parsed again to obtain a typed
                        // AgrotechnyModel.
                        AgrotechnyModel entity = gson.fromJson(gson.toJson(o),AgrotechnyModel.class);
                        mTvNum.setText(entity.getNCPJG_BH());
                        mTvCategory.setText(entity.getNCPJG_NCPZL_NAME());
                        mTvProcessingType.setText(entity.getNCPJG_JGFS_NAME());
                        mTvAssociatedReceipt.setText(entity.getNCPJG_GLRKDH());
                        // An empty weight shows "-"; otherwise the ton unit is appended, so "12.5"
                        // becomes "12.5吨"; the next line does the same for the after-processing
                        // weight.
                        mTvWeightBeforeProcessing.setText(TextUtils.isEmpty(entity.getNCPJG_JGQZL())?"-":entity.getNCPJG_JGQZL()+"吨");
                        mTvWeightAfterProcessing.setText(!TextUtils.isEmpty(entity.getNCPJG_JGHZL())?entity.getNCPJG_JGHZL()+"吨":"-");
                        mTvStartTime.setText(entity.getNCPJG_JGKSSJ());
                        mTvEndTime.setText(entity.getNCPJG_JGJSSJ());
                        //图片组件
                        if (!TextUtils.isEmpty(entity.getNCPJG_FJ())){
                            // NCPJG_FJ is itself a JSON string, so it needs a second parse into
                            // the attachment list.
                            List<HarvestFileModel> imgList = gson.fromJson
                                    (entity.getNCPJG_FJ(),
                                            new TypeToken<ArrayList<HarvestFileModel>>() {
                                            }.getType());
                            HarvestFileAdapter adapter = new HarvestFileAdapter(AgrotechnyDetailActivity.this,imgList);
                            mGvItem.setAdapter(adapter);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the DialogObserver error handling runs; the fields keep whatever
                        // they showed before.
                        super.onError(e);
                    }
                });
    }

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;

    private TextView mTvNum;
    private TextView mTvCategory;
    private TextView mTvProcessingType;
    private TextView mTvAssociatedReceipt;
    private TextView mTvWeightBeforeProcessing;
    private TextView mTvWeightAfterProcessing;
    private TextView mTvStartTime;
    private TextView mTvEndTime;
    private DemoGridView mGvItem;

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);

        mTvNum = findViewById(R.id.tv_num);
        mTvCategory = findViewById(R.id.tv_category);
        mTvProcessingType = findViewById(R.id.tv_processing_type);
        mTvAssociatedReceipt = findViewById(R.id.tv_associated_receipt);
        mTvWeightBeforeProcessing = findViewById(R.id.tv_weight_before_processing);
        mTvWeightAfterProcessing = findViewById(R.id.tv_weight_after_processing);
        mTvStartTime = findViewById(R.id.tv_start_time);
        mTvEndTime = findViewById(R.id.tv_end_time);
        mGvItem = findViewById(R.id.gv_item);

        mIvBack.setOnClickListener(this);
        mGvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object object =  parent.getItemAtPosition(position);
                if (object instanceof HarvestFileModel){
                    HarvestFileModel bean = (HarvestFileModel) object;
                    // The choice uses the file name, while the stored path is what gets opened or
                    // passed as "image".
                    if (CommonUtil.isImageFile(bean.getName())){
                        Bundle bundle = new Bundle();
                        bundle.putString("image", bean.getPath());
                        startActivity(BigPhotoActivity.class,bundle);
                    }else {
                        FileOpenUtil.openFile(AgrotechnyDetailActivity.this,bean.getPath(),2);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:       //do  nothing
                break;
        }
    }


}
