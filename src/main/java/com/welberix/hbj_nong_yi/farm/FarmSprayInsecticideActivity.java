/*
 * Gives the shared farm list screen its NYYWXT_DY code, heading, model, row holder and layout, and
 * overrides nothing.
 */
package com.welberix.hbj_nong_yi.farm;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.SprayInsecticideModel;

/**
 * 田间管理 - 防虫管理 (NYYWXT_DY)
 */
public class FarmSprayInsecticideActivity extends FarmListActivity<SprayInsecticideModel> {

    public FarmSprayInsecticideActivity() {
        super("NYYWXT_DY", "防虫管理", SprayInsecticideModel.class, FarmSprayInsecticideViewHolder.class, R.layout.activity_farm_spray_insecticide);
    }
}
