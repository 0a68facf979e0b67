/*
 * Lists 田管家融资 records from NYYWXT_TGJRZ through the shared paged-list base, using the
 * contract-approval layout. Tapping any row opens CreateTianStewardFinancingActivity with the
 * record ID under "steward_id". There is no permission or status check before it opens.
 */
package com.welberix.hbj_nong_yi.index;

import android.os.Bundle;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.base.PagedListActivity;
import com.welberix.hbj_nong_yi.bean.TianStewardFinancingModel;

/**
 * 田管家融资列表（NYYWXT_TGJRZ）。记录由田管家的“融资申请”生成，这里不创建，行点击进入平台处理页
 */
public class TianStewardFinancingActivity extends PagedListActivity<TianStewardFinancingModel> {

    public TianStewardFinancingActivity() {
        super("NYYWXT_TGJRZ", "田管家融资", TianStewardFinancingModel.class, TianStewardFinancingViewHolder.class, R.layout.activity_contract_approval);
    }

    @Override
    protected String getRefreshKey() {
        // TianStewardActivity returns the same key, "create_steward".
        return "create_steward";
    }

    @Override
    protected void onRowClick(TianStewardFinancingModel model) {
        Bundle bundle = new Bundle();
        bundle.putString("steward_id", model.getNYYWXT_TGJRZ_ID());
        startActivity(CreateTianStewardFinancingActivity.class, bundle);
    }
}
