/*
 * Binds one 农资订单 application into a list row: index label, derived status, creation time, business
 * type, linked land, land area, materials sold and received amount. The views are found once in
 * the constructor and overwritten on each bind. Numbering is counted from position 0.
 */
package com.welberix.hbj_nong_yi.plant;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.AgriculturalMaterialsOrderApplicationModel;

/**
 * 农资订单申请列表项
 */
public class AgriculturalMaterialsOrderApplicationViewHolder extends BaseViewHolder<AgriculturalMaterialsOrderApplicationModel> {
    private View mViewLine;
    private TextView mTvNo;
    private MediumBoldTextView mTvStatus;
    private TextView mTvCheckTime;
    private TextView mTvBusinessType;
    private TextView mTvAssociatedLand;
    private TextView mTvLandArea;
    private TextView mTvSellAgriculturalMaterials;
    private TextView mTvReceiptAmount;

    public AgriculturalMaterialsOrderApplicationViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_agricultural_materials_order_application);
        initView();
    }

    @Override
    public void bindTo(int position, AgriculturalMaterialsOrderApplicationModel value, RecyclerAdapter adapter) {
        // Only the first row, at position 0, shows the divider line.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // The label is one-based: position 0 shows NO.1.
        mTvNo.setText("NO." + (position + 1));
        // The current workflow task is shown when present. Without a task, the flag ENDED gives
        // 已结束 and any other flag gives 未开始.
        mTvStatus.setText(TextUtils.isEmpty(value.getSY_CURRENTTASK()) ?
                "ENDED".equals(value.getSY_AUDFLAG()) ? "已结束" : "未开始" : value.getSY_CURRENTTASK());
        mTvCheckTime.setText(value.getSY_CREATETIME());
        mTvBusinessType.setText(value.getNZDDSQ_YWLX_NAME());
        mTvAssociatedLand.setText(value.getNZDDSQ_GLTD());
        // The area and the amount are shown as received, with no unit added.
        mTvLandArea.setText(value.getNZDDSQ_TDMJ());
        mTvSellAgriculturalMaterials.setText(value.getNZDDSQ_CSNZ_NAME());
        mTvReceiptAmount.setText(value.getNZDDSQ_SKJE());
    }

    /**
     * Finds each view once, so bindTo only sets text.
     */
    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvStatus = itemView.findViewById(R.id.tv_status);
        mTvCheckTime = itemView.findViewById(R.id.tv_check_time);
        mTvBusinessType = itemView.findViewById(R.id.tv_business_type);
        mTvAssociatedLand = itemView.findViewById(R.id.tv_associated_land);
        mTvLandArea = itemView.findViewById(R.id.tv_land_area);
        mTvSellAgriculturalMaterials = itemView.findViewById(R.id.tv_sell_agricultural_materials);
        mTvReceiptAmount = itemView.findViewById(R.id.tv_receipt_amount);
    }
}
