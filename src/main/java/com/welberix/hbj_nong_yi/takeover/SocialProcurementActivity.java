/*
 * Configures the shared paged list for social resource procurement records and decides where a
 * tapped row leads. It names a creation screen and a refresh key, and passes the row id to the
 * next screen under "takeover_id".
 */
package com.welberix.hbj_nong_yi.takeover;

import android.os.Bundle;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.base.PagedListActivity;
import com.welberix.hbj_nong_yi.bean.SocialProcurementModel;

/**
 * 社会资源采购 (NYYWXT_SHCG): paged list, ten rows a page.
 */
public class SocialProcurementActivity extends PagedListActivity<SocialProcurementModel> {

    public SocialProcurementActivity() {
        super("NYYWXT_SHCG", "社会资源采购", SocialProcurementModel.class, SocialProcurementViewHolder.class, R.layout.activity_autarky);
    }

    @Override
    protected String getRefreshKey() {
        // TrusteeshipActivity returns the same key.
        return "create_takeover";
    }

    @Override
    protected Class<?> getCreateActivity() {
        return CreateSocialProcurementActivity.class;
    }

    @Override
    protected void onRowClick(SocialProcurementModel model) {
        Bundle bundle = new Bundle();
        bundle.putString("takeover_id", model.getNYYWXT_SHCG_ID());
        // Rows whose approval has not started (NOSTATUS) reopen the creation screen with their id,
        // but only while canCreate() allows it. Every other row opens the detail screen.
        if ("NOSTATUS".equals(model.getSY_AUDFLAG()) && canCreate()) {
            startActivity(CreateSocialProcurementActivity.class, bundle);
        } else {
            startActivity(SocialProcurementDetailActivity.class, bundle);
        }
    }
}
