package com.welberix.hbj_nong_yi.farm;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.AgriculturalHarvestModel;

/**
 * 田间管理 - 收获管理 (NYYWXT_NCSH)
 */
public class AgriculturalHarvestActivity extends FarmListActivity<AgriculturalHarvestModel> {

    public AgriculturalHarvestActivity() {
        super("NYYWXT_NCSH", "收获管理", AgriculturalHarvestModel.class, AgriculturalHarvestViewHolder.class, R.layout.activity_farm_agricultural_harvest);
    }

    @Override
    protected String getRefreshKey() {
        return "farm_agricultural_harvest";
    }

    @Override
    protected void onRowClick(AgriculturalHarvestModel model) {
        // Nothing creates these records in the app, so every row opens the read-only detail.
        openDetail(AgriculturalHarvestDetailActivity.class, model.getNYYWXT_NCSH_ID());
    }
}
