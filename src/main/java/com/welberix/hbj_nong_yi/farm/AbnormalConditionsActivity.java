package com.welberix.hbj_nong_yi.farm;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.AbnormalConditionsModel;

/**
 * 田间管理 - 异常情况 (NYYWXT_YCQK)
 */
public class AbnormalConditionsActivity extends FarmListActivity<AbnormalConditionsModel> {

    public AbnormalConditionsActivity() {
        super("NYYWXT_YCQK", "异常情况", AbnormalConditionsModel.class, AbnormalConditionsViewHolder.class, R.layout.activity_farm_abnormal_conditions);
    }

    @Override
    protected String getRefreshKey() {
        return "farm_abnormal_conditions";
    }

    @Override
    protected void onRowClick(AbnormalConditionsModel model) {
        // Nothing creates these records in the app, so every row opens the read-only detail.
        openDetail(AbnormalConditionsDetailActivity.class, model.getNYYWXT_YCQK_ID());
    }
}
