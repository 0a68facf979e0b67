/*
 * Configures the shared paged list for trusteeship processing records. It names a creation screen
 * and a refresh key, and sends a tapped row to the creation or detail screen with its id under
 * "takeover_id".
 */
package com.welberix.hbj_nong_yi.takeover;

import android.os.Bundle;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.base.PagedListActivity;
import com.welberix.hbj_nong_yi.bean.TrusteeshipModel;

/**
 * 托管加工 (NYYWXT_TGLSSG): paged list, ten rows a page.
 */
public class TrusteeshipActivity extends PagedListActivity<TrusteeshipModel> {

    public TrusteeshipActivity() {
        super("NYYWXT_TGLSSG", "托管加工", TrusteeshipModel.class, TrusteeshipViewHolder.class, R.layout.activity_autarky);
    }

    @Override
    protected String getRefreshKey() {
        // SocialProcurementActivity returns the same key.
        return "create_takeover";
    }

    @Override
    protected Class<?> getCreateActivity() {
        return CreateTrusteeshipActivity.class;
    }

    @Override
    protected void onRowClick(TrusteeshipModel model) {
        Bundle bundle = new Bundle();
        bundle.putString("takeover_id", model.getNYYWXT_TGLSSG_ID());
        // Unstarted (NOSTATUS) rows go back to the creation screen while canCreate() allows it.
        // Approved and pending rows open the detail screen.
        if ("NOSTATUS".equals(model.getSY_AUDFLAG()) && canCreate()) {
            startActivity(CreateTrusteeshipActivity.class, bundle);
        } else {
            startActivity(TrusteeshipDetailActivity.class, bundle);
        }
    }
}
