/*
 * Shows one pre-sowing record read-only. The constructor gives FarmDetailActivity the function
 * code, workflow 20, heading, model class, refresh key and layout. The class then fills three
 * hooks: initDetailView finds the text views, bindDetail copies the model's fields into them, and
 * getBeanId reports the record's id.
 */
package com.welberix.hbj_nong_yi.farm;

import android.widget.TextView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.FarmPreSowingModel;
import com.welberix.hbj_nong_yi.request.WorkflowNum;

/**
 * 田间管理 - 播前准备详情 (NYYWXT_BQZB, 流程 20), keyed by the "farm_id" extra.
 */
public class FarmPreSowingDetailActivity extends FarmDetailActivity<FarmPreSowingModel> {
    private TextView mTvBqzbBh;
    private TextView mTvSyPreapprovusernames;
    private TextView mTvSyCreateusername;
    private TextView mTvSyCreateorgname;
    private TextView mTvSyCreatetime;

    public FarmPreSowingDetailActivity() {
        // "farm_pre_sowing" is the same string FarmPreSowingActivity returns from getRefreshKey,
        // so the two must be changed together.
        super("NYYWXT_BQZB", WorkflowNum.workflowNum_20, "播前准备详情", FarmPreSowingModel.class,
                "farm_pre_sowing", R.layout.activity_farm_pre_sowing_detail);
    }

    @Override
    protected void initDetailView() {
        // These ids are looked up in the layout passed to the constructor, so it has to be in
        // place before this hook runs.
        mTvBqzbBh = findViewById(R.id.tv_bqzb_bh);
        mTvSyPreapprovusernames = findViewById(R.id.tv_sy_preapprovusernames);
        mTvSyCreateusername = findViewById(R.id.tv_sy_createusername);
        mTvSyCreateorgname = findViewById(R.id.tv_sy_createorgname);
        mTvSyCreatetime = findViewById(R.id.tv_sy_createtime);
    }

    @Override
    protected void bindDetail(FarmPreSowingModel model) {
        mTvBqzbBh.setText(model.getBQZB_BH());
        mTvSyPreapprovusernames.setText(model.getSY_PREAPPROVUSERNAMES());
        mTvSyCreateusername.setText(model.getSY_CREATEUSERNAME());
        mTvSyCreateorgname.setText(model.getSY_CREATEORGNAME());
        mTvSyCreatetime.setText(model.getSY_CREATETIME());
    }

    @Override
    protected String getBeanId(FarmPreSowingModel model) {
        // Returns NYYWXT_BQZB_ID, the same getter FarmPreSowingActivity passes as the farm_id
        // extra when it opens this screen.
        return model.getNYYWXT_BQZB_ID();
    }
}
