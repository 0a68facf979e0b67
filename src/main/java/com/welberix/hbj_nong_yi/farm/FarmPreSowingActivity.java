package com.welberix.hbj_nong_yi.farm;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.FarmPreSowingModel;

/**
 * 田间管理 - 播前准备 (NYYWXT_BQZB)
 */
public class FarmPreSowingActivity extends FarmListActivity<FarmPreSowingModel> {

    public FarmPreSowingActivity() {
        super("NYYWXT_BQZB", "播前准备", FarmPreSowingModel.class, FarmPreSowingViewHolder.class, R.layout.activity_farm_pre_sowing);
    }

    @Override
    protected String getRefreshKey() {
        return "farm_pre_sowing";
    }

    @Override
    protected void onRowClick(FarmPreSowingModel model) {
        // Nothing creates these records in the app, so every row opens the read-only detail.
        openDetail(FarmPreSowingDetailActivity.class, model.getNYYWXT_BQZB_ID());
    }
}
