/*
 * Gives the shared farm list screen its NYYWXT_SG function code, heading, model class, row holder
 * and layout, and overrides nothing else.
 */
package com.welberix.hbj_nong_yi.farm;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.FarmHarvestModel;

/**
 * 田间管理 - 犁地/收割管理 (NYYWXT_SG)
 */
public class FarmHarvestActivity extends FarmListActivity<FarmHarvestModel> {

    public FarmHarvestActivity() {
        super("NYYWXT_SG", "犁地/收割管理", FarmHarvestModel.class, FarmHarvestViewHolder.class, R.layout.activity_farm_harvest);
    }
}
