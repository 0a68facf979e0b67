package com.welberix.hbj_nong_yi.purchase;

import android.os.Bundle;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.base.PagedListActivity;
import com.welberix.hbj_nong_yi.bean.SummaryPurchaseModel;

/**
 * 采购汇总: paged list of NYYWXT_HZCG. The records are made by the server (there is no create
 * screen), so every row opens SummaryPurchaseDetailActivity, which starts the review itself.
 */
public class SummaryPurchaseActivity extends PagedListActivity<SummaryPurchaseModel> {

    public SummaryPurchaseActivity() {
        super("NYYWXT_HZCG", "采购汇总", SummaryPurchaseModel.class, SummaryPurchaseViewHolder.class, R.layout.activity_rawgrain_info_summary);
    }

    @Override
    protected String getRefreshKey() {
        // SummaryPurchaseDetailActivity posts create_apply after it starts or moves the review.
        return "create_apply";
    }

    @Override
    protected void onRowClick(SummaryPurchaseModel model) {
        Bundle bundle = new Bundle();
        bundle.putString("purchase_id", model.getNYYWXT_HZCG_ID());
        startActivity(SummaryPurchaseDetailActivity.class, bundle);
    }
}
