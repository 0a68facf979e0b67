/*
 * Binds one financing record into a list row showing an index label, status, name, phone, crop,
 * planted area, land and creation time. The views are found once in the constructor, and every
 * field is overwritten on each bind, so a recycled row keeps nothing from its earlier record. This
 * list has no summary row, so numbering is counted from position 0.
 */
package com.welberix.hbj_nong_yi.index;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.TianStewardFinancingModel;

/**
 * 田管家融资列表项
 */
public class TianStewardFinancingViewHolder extends BaseViewHolder<TianStewardFinancingModel> {
    private View mViewLine;
    private TextView mTvNo;
    private MediumBoldTextView mTvStatus;
    private TextView mTvName;
    private TextView mTvPhone;
    private TextView mTvIntercropping;
    private TextView mTvPlantingArea;
    private TextView mTvAssociatedLand;
    private TextView mTvCheckTime;

    public TianStewardFinancingViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_tian_steward_financing);
        initView();
    }

    @Override
    public void bindTo(int position, TianStewardFinancingModel value, RecyclerAdapter adapter) {
        // Only the first row, at position 0, shows the divider line.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // The label is one-based: position 0 shows NO.1 and position 4 shows NO.5.
        mTvNo.setText("NO." + (position + 1));
        // 处理状态：尚无状态时显示“无”
        mTvStatus.setText(TextUtils.isEmpty(value.getTGJRZ_ZT_NAME()) ? "无" : value.getTGJRZ_ZT_NAME());
        mTvName.setText(value.getTGJRZ_XM());
        mTvPhone.setText(value.getTGJRZ_LXDH());
        mTvIntercropping.setText(value.getTGJRZ_TZZW_NAME());
        // The planted area is shown exactly as received, with no unit added.
        mTvPlantingArea.setText(value.getTGJRZ_ZZMJ());
        mTvAssociatedLand.setText(value.getTGJRZ_FZTD());
        mTvCheckTime.setText(value.getSY_CREATETIME());
    }

    /**
     * Finds each view once, so bindTo only sets text.
     */
    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvStatus = itemView.findViewById(R.id.tv_status);
        mTvName = itemView.findViewById(R.id.tv_name);
        mTvPhone = itemView.findViewById(R.id.tv_phone);
        mTvIntercropping = itemView.findViewById(R.id.tv_intercropping);
        mTvPlantingArea = itemView.findViewById(R.id.tv_planting_area);
        mTvAssociatedLand = itemView.findViewById(R.id.tv_associated_land);
        mTvCheckTime = itemView.findViewById(R.id.tv_check_time);
    }
}
