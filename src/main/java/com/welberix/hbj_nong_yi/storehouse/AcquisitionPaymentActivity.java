package com.welberix.hbj_nong_yi.storehouse;

import android.os.Bundle;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.base.PagedListActivity;
import com.welberix.hbj_nong_yi.bean.AcquisitionPaymentModel;

/**
 * <p>收购支付 (支付信息, NYYWXT_ZFXX)</p>
 */
public class AcquisitionPaymentActivity extends PagedListActivity<AcquisitionPaymentModel> {

    public AcquisitionPaymentActivity() {
        super("NYYWXT_ZFXX", "收购支付", AcquisitionPaymentModel.class, AcquisitionPaymentViewHolder.class, R.layout.activity_field_acquisition);
    }

    @Override
    protected String getRefreshKey() {
        return "create_acquisition_payment";
    }

    @Override
    protected Class<?> getCreateActivity() {
        return CreateAcquisitionPaymentActivity.class;
    }

    @Override
    protected void onRowClick(AcquisitionPaymentModel model) {
        Bundle bundle = new Bundle();
        bundle.putString("contract_id", model.getNYYWXT_ZFXX_ID());
        // A draft (not already paid and ended) reopens the create screen for users who may
        // create; every other record opens the detail screen.
        if ("NOSTATUS".equals(model.getSY_AUDFLAG()) && !"已结束".equals(model.getSY_CURRENTTASK()) && canCreate()) {
            startActivity(CreateAcquisitionPaymentActivity.class, bundle);
        } else {
            startActivity(AcquisitionPaymentDetailActivity.class, bundle);
        }
    }
}
