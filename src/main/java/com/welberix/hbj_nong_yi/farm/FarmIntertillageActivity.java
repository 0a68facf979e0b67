/*
 * Gives the shared farm list screen its NYYWXT_ZG code, heading, model, row holder and layout;
 * clicks and refresh are left to the base classes.
 */
package com.welberix.hbj_nong_yi.farm;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.FarmIntertillageModel;

/**
 * 田间管理 - 中耕管理 (NYYWXT_ZG)
 */
public class FarmIntertillageActivity extends FarmListActivity<FarmIntertillageModel> {

    public FarmIntertillageActivity() {
        super("NYYWXT_ZG", "中耕管理", FarmIntertillageModel.class, FarmIntertillageViewHolder.class, R.layout.activity_farm_intertillage);
    }
}
