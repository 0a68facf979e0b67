/*
 * Gives the shared farm list screen its NYYWXT_GG function code, heading, model, row holder and
 * layout, and overrides nothing.
 */
package com.welberix.hbj_nong_yi.farm;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.FarmIrrigationModel;

/**
 * 田间管理 - 浇水管理 (NYYWXT_GG)
 */
public class FarmIrrigationActivity extends FarmListActivity<FarmIrrigationModel> {

    public FarmIrrigationActivity() {
        super("NYYWXT_GG", "浇水管理", FarmIrrigationModel.class, FarmIrrigationViewHolder.class, R.layout.activity_farm_irrigation);
    }
}
