/*
 * Lists 施肥管理 records from table NYYWXT_SF, drawing each row with FarmApplyFertilizerViewHolder and
 * overriding nothing else.
 */
package com.welberix.hbj_nong_yi.farm;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.FarmApplyFertilizerModel;

/**
 * 田间管理 - 施肥管理 (NYYWXT_SF)
 */
public class FarmApplyFertilizerActivity extends FarmListActivity<FarmApplyFertilizerModel> {

    public FarmApplyFertilizerActivity() {
        super("NYYWXT_SF", "施肥管理", FarmApplyFertilizerModel.class, FarmApplyFertilizerViewHolder.class, R.layout.activity_farm_apply_fertilizer);
    }
}
