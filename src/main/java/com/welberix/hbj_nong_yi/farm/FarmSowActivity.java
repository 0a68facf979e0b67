/*
 * Gives the shared farm list screen its NYYWXT_BZ function code, heading, model, row holder and
 * layout.
 */
package com.welberix.hbj_nong_yi.farm;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.FarmSowModel;

/**
 * 田间管理 - 播种管理 (NYYWXT_BZ)
 */
public class FarmSowActivity extends FarmListActivity<FarmSowModel> {

    public FarmSowActivity() {
        super("NYYWXT_BZ", "播种管理", FarmSowModel.class, FarmSowViewHolder.class, R.layout.activity_farm_sow);
    }
}
