/*
 * Fills one farming plan list row. The constructor inflates item_farming_plan and looks up its
 * views once, and bindTo copies the model's fields into those views each time the row is bound.
 */
package com.welberix.hbj_nong_yi.land;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.FarmingPlanModel;

public class FarmingPlanViewHolder extends BaseViewHolder<FarmingPlanModel> {

    private TextView mTvNo;
    private TextView mTvAssociatedLand;
    private TextView mTvManagePackageOrders;
    private TextView mTvReleaseTime;
    private TextView mTvName;
    private TextView mTvPhone;
    private View mViewLine;
    private MediumBoldTextView mTvNum;

    public FarmingPlanViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_farming_plan);
        // Runs after super so itemView is already inflated from the layout.
        initView();
    }

    @Override
    public void bindTo(int position, FarmingPlanModel farmingPlanModel, RecyclerAdapter adapter) {
        // The divider line shows only on the first row.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // The label is one-based and comes from the adapter position, not from a model field.
        // Position 0 shows "NO.1" and position 9 shows "NO.10".
        mTvNo.setText("NO." + (position + 1));
        // The remaining fields are copied verbatim from the model's getters, with no formatting.
        mTvNum.setText(farmingPlanModel.getGZJH_BH());
        mTvAssociatedLand.setText(farmingPlanModel.getGZJH_GLTD());
        mTvManagePackageOrders.setText(farmingPlanModel.getGZJH_GLTCDD());
        mTvReleaseTime.setText(farmingPlanModel.getGZJH_FFSJ());
        mTvName.setText(farmingPlanModel.getGZJH_ZCXM());
        mTvPhone.setText(farmingPlanModel.getGZJH_SJH());
    }

    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvAssociatedLand = itemView.findViewById(R.id.tv_associated_land);
        mTvManagePackageOrders = itemView.findViewById(R.id.tv_manage_package_orders);
        mTvReleaseTime = itemView.findViewById(R.id.tv_release_time);
        mTvName = itemView.findViewById(R.id.tv_name);
        mTvPhone = itemView.findViewById(R.id.tv_phone);
    }
}
