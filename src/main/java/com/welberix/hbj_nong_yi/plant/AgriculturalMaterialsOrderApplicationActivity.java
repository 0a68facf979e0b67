/*
 * Lists 农资订单 applications from NYYWXT_NZDDSQ through the shared paged-list base, using the
 * pay-application layout. Tapping a row opens the editable create form for a draft when the user
 * may create, and opens the read-only detail screen otherwise. Both screens receive the record ID
 * under "application_id".
 */
package com.welberix.hbj_nong_yi.plant;

import android.os.Bundle;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.base.PagedListActivity;
import com.welberix.hbj_nong_yi.bean.AgriculturalMaterialsOrderApplicationModel;

/**
 * 农资订单申请列表（NYYWXT_NZDDSQ）
 */
public class AgriculturalMaterialsOrderApplicationActivity extends PagedListActivity<AgriculturalMaterialsOrderApplicationModel> {

    public AgriculturalMaterialsOrderApplicationActivity() {
        super("NYYWXT_NZDDSQ", "农资订单申请", AgriculturalMaterialsOrderApplicationModel.class, AgriculturalMaterialsOrderApplicationViewHolder.class, R.layout.activity_pay_application);
    }

    @Override
    protected String getRefreshKey() {
        return "create_order";
    }

    @Override
    protected Class<?> getCreateActivity() {
        return CreateAgriculturalMaterialsOrderApplicationActivity.class;
    }

    @Override
    protected void onRowClick(AgriculturalMaterialsOrderApplicationModel model) {
        Bundle bundle = new Bundle();
        bundle.putString("application_id", model.getNYYWXT_NZDDSQ_ID());
        // A draft (not yet started, not ended) opens the form when creating is allowed;
        // every other row opens the read-only detail.
        if ("NOSTATUS".equals(model.getSY_AUDFLAG()) && !"已结束".equals(model.getSY_CURRENTTASK()) && canCreate()) {
            // For example, a NOSTATUS record tapped by a user without create permission still
            // opens the detail screen.
            startActivity(CreateAgriculturalMaterialsOrderApplicationActivity.class, bundle);
        } else {
            startActivity(AgriculturalMaterialsOrderApplicationDetailActivity.class, bundle);
        }
    }
}
