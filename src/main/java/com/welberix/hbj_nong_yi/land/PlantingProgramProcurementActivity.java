/*
 * Lists planting programmes from NYYWXT_ZZFAYCG through the shared paged-list base. Tapping a row
 * routes by workflow state: a draft that a permitted user can edit opens the create form, and
 * every other row opens the read-only detail screen. Both screens receive the record ID under
 * "cooperation_id".
 */
package com.welberix.hbj_nong_yi.land;

import android.os.Bundle;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.base.PagedListActivity;
import com.welberix.hbj_nong_yi.bean.PlantingProgramProcurementModel;

/**
 * 种植方案列表（NYYWXT_ZZFAYCG）
 */
public class PlantingProgramProcurementActivity extends PagedListActivity<PlantingProgramProcurementModel> {

    public PlantingProgramProcurementActivity() {
        super("NYYWXT_ZZFAYCG", "种植方案", PlantingProgramProcurementModel.class, PlantingProgramProcurementViewHolder.class, R.layout.activity_contract_approval);
    }

    @Override
    protected String getRefreshKey() {
        return "create_cooperation";
    }

    @Override
    protected Class<?> getCreateActivity() {
        return CreatePlantingProgramProcurementActivity.class;
    }

    @Override
    protected void onRowClick(PlantingProgramProcurementModel model) {
        Bundle bundle = new Bundle();
        bundle.putString("cooperation_id", model.getNYYWXT_ZZFAYCG_ID());
        // A draft (not yet started, not ended) opens the form when creating is allowed;
        // every other row opens the read-only detail.
        if ("NOSTATUS".equals(model.getSY_AUDFLAG()) && !"已结束".equals(model.getSY_CURRENTTASK()) && canCreate()) {
            // For example, SY_AUDFLAG "NOSTATUS" with SY_CURRENTTASK "已结束" fails the second test
            // and goes to detail. A null flag fails the first test, because equals is called on
            // the constant.
            startActivity(CreatePlantingProgramProcurementActivity.class, bundle);
        } else {
            startActivity(PlantingProgramProcurementDetailActivity.class, bundle);
        }
    }
}
