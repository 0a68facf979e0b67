/*
 * Gives the shared farm list screen its NYYWXT_CC function code, heading, model, row holder and
 * layout.
 */
package com.welberix.hbj_nong_yi.farm;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.FarmWeedModel;

/**
 * 田间管理 - 除草管理 (NYYWXT_CC)
 */
public class FarmWeedActivity extends FarmListActivity<FarmWeedModel> {

    public FarmWeedActivity() {
        super("NYYWXT_CC", "除草管理", FarmWeedModel.class, FarmWeedViewHolder.class, R.layout.activity_farm_weed);
    }
}
