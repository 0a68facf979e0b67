/*
 * Gives the shared farm list screen its NYYWXT_SZGL code, heading, model, row holder and layout;
 * everything else is inherited.
 */
package com.welberix.hbj_nong_yi.farm;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.GrowthManagementModel;

/**
 * 田间管理 - 生长管理 (NYYWXT_SZGL)
 */
public class GrowthManagementActivity extends FarmListActivity<GrowthManagementModel> {

    public GrowthManagementActivity() {
        super("NYYWXT_SZGL", "生长管理", GrowthManagementModel.class, GrowthManagementViewHolder.class, R.layout.activity_farm_growth_management);
    }
}
