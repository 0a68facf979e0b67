/*
 * Gives the shared farm list screen its NYYWXT_ZD code, heading, model, row holder and layout;
 * everything else is inherited.
 */
package com.welberix.hbj_nong_yi.farm;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.SoilPreparationModel;

/**
 * 田间管理 - 土壤整备 (NYYWXT_ZD)
 */
public class FarmSoilPreparationActivity extends FarmListActivity<SoilPreparationModel> {

    public FarmSoilPreparationActivity() {
        super("NYYWXT_ZD", "土壤整备", SoilPreparationModel.class, FarmSoilPreparationViewHolder.class, R.layout.activity_farm_soil_preparation);
    }
}
