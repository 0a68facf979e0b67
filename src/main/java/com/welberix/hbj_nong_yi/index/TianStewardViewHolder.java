/*
 * Binds one 田管家 record into a list row with the same set of fields as the financing row, read from
 * the ZZGLI getters. The views are looked up once in the constructor, and each bind rewrites all
 * of them, so a reused row carries nothing from the record it showed before. Numbering is counted
 * from position 0, since this list has no leading summary row.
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
import com.welberix.hbj_nong_yi.bean.TianStewardModel;

/**
 * 田管家列表项
 */
public class TianStewardViewHolder extends BaseViewHolder<TianStewardModel> {
    private View mViewLine;
    private TextView mTvNo;
    private MediumBoldTextView mTvStatus;
    private TextView mTvName;
    private TextView mTvPhone;
    private TextView mTvIntercropping;
    private TextView mTvPlantingArea;
    private TextView mTvAssociatedLand;
    private TextView mTvCheckTime;

    public TianStewardViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_tian_steward);
        initView();
    }

    @Override
    public void bindTo(int position, TianStewardModel value, RecyclerAdapter adapter) {
        // Only the first row, at position 0, shows the divider line.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // The label is one-based: position 0 shows NO.1 and position 9 shows NO.10.
        mTvNo.setText("NO." + (position + 1));
        // 融资状态：未申请时显示“无”，与创建页一致
        mTvStatus.setText(TextUtils.isEmpty(value.getZZGLI_ZT_NAME()) ? "无" : value.getZZGLI_ZT_NAME());
        mTvName.setText(value.getZZGLI_XM());
        mTvPhone.setText(value.getZZGLI_LXDH());
        mTvIntercropping.setText(value.getZZGLI_TZZW_NAME());
        // The planted area is shown as received, with no 亩 suffix added.
        mTvPlantingArea.setText(value.getZZGLI_ZZMJ());
        mTvAssociatedLand.setText(value.getZZGLI_FZTD());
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
