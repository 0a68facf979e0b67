/*
 * Lists 田管家 records from NYYWXT_ZZGLI through the shared paged-list base, using the
 * contract-approval layout. Tapping a row opens the create form with the record ID, but only for a
 * user who may create; for anyone else the tap does nothing.
 */
package com.welberix.hbj_nong_yi.index;

import android.os.Bundle;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.base.PagedListActivity;
import com.welberix.hbj_nong_yi.bean.TianStewardModel;

/**
 * 田管家管理列表（NYYWXT_ZZGLI）
 */
public class TianStewardActivity extends PagedListActivity<TianStewardModel> {

    public TianStewardActivity() {
        super("NYYWXT_ZZGLI", "田管家管理", TianStewardModel.class, TianStewardViewHolder.class, R.layout.activity_contract_approval);
    }

    @Override
    protected String getRefreshKey() {
        // TianStewardFinancingActivity returns this same key.
        return "create_steward";
    }

    @Override
    protected Class<?> getCreateActivity() {
        return CreateTianStewardActivity.class;
    }

    @Override
    protected void onRowClick(TianStewardModel model) {
        Bundle bundle = new Bundle();
        bundle.putString("steward_id", model.getNYYWXT_ZZGLI_ID());
        // There is no detail screen: the form shows the record (and locks it once applied).
        if (canCreate()) {
            startActivity(CreateTianStewardActivity.class, bundle);
        }
    }
}
