/*
 * Lists expense reimbursements from NYYWXT_OA_BX through the shared paged-list base, using the
 * contract-template layout. Tapping a row sends a draft to the editable create form when the user
 * may create, and sends every other row to the read-only detail screen. Both screens receive the
 * record ID under "reimbursement_id".
 */
package com.welberix.hbj_nong_yi.main;

import android.os.Bundle;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.base.PagedListActivity;
import com.welberix.hbj_nong_yi.bean.ReimbursementModel;

/**
 * 费用报销列表（NYYWXT_OA_BX）
 */
public class ReimbursementActivity extends PagedListActivity<ReimbursementModel> {

    public ReimbursementActivity() {
        super("NYYWXT_OA_BX", "费用报销", ReimbursementModel.class, ReimbursementViewHolder.class, R.layout.activity_contract_template);
    }

    @Override
    protected String getRefreshKey() {
        return "create_reimbursement";
    }

    @Override
    protected Class<?> getCreateActivity() {
        return CreateReimbursementActivity.class;
    }

    @Override
    protected void onRowClick(ReimbursementModel model) {
        Bundle bundle = new Bundle();
        bundle.putString("reimbursement_id", model.getNYYWXT_OA_BX_ID());
        // A draft (not yet started, not ended) opens the form when creating is allowed;
        // every other row opens the read-only detail.
        if ("NOSTATUS".equals(model.getSY_AUDFLAG()) && !"已结束".equals(model.getSY_CURRENTTASK()) && canCreate()) {
            // This branch needs all three conditions: flag "NOSTATUS", a task other than "已结束"
            // (null counts as other), and create permission.
            startActivity(CreateReimbursementActivity.class, bundle);
        } else {
            startActivity(ReimbursementDetailActivity.class, bundle);
        }
    }
}
