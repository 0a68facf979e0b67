/*
 * Draws one processing record row for the chooser. It shows the number, processing method,
 * creation time and pre-processing weight. The check mark depends on whether the record's id is a
 * key of the adapter's "choose" map.
 */
package com.welberix.hbj_nong_yi.storehouse;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.AgrotechnyModel;

import java.util.Map;

/**
 * One processing record (NYYWXT_NCPJG) row of ChooseMachiningActivity, checked when its id is in
 * the adapter's "choose" map.
 */
public class ChooseMachiningViewHolder extends BaseViewHolder<AgrotechnyModel> {
    private View mViewLine;
    private MediumBoldTextView mTvNum;
    private ImageView mIvChoose;
    private TextView mTvCreateTime;
    private TextView mTvAgriculturalMachineryType;
    private TextView mTvWeight;

    public ChooseMachiningViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.item_choose_warehouse);
        initView();
    }

    @Override
    public void bindTo(int position, AgrotechnyModel value, RecyclerAdapter adapter) {
        // The map is read again on each bind, so notifyDataSetChanged after a tap shows the
        // current choice.
        Map<String, AgrotechnyModel> selectMap = (Map<String, AgrotechnyModel>) adapter.getField("choose");
        // The divider above the row shows only on the first row.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mTvNum.setText(value.getNCPJG_BH());
        // 加工方式
        mTvAgriculturalMachineryType.setText(value.getNCPJG_JGFS_NAME());
        mTvCreateTime.setText(value.getSY_CREATETIME());
        // 加工前重量
        mTvWeight.setText(TextUtils.isEmpty(value.getNCPJG_JGQZL()) ? "--" : value.getNCPJG_JGQZL() + "吨");
        // The check compares NYYWXT_NCPJG_ID, not the NCPJG_BH number shown in the row. A missing
        // map leaves every row unchecked.
        mIvChoose.setImageResource(selectMap != null && selectMap.containsKey(value.getNYYWXT_NCPJG_ID()) ? R.mipmap.icon_check_pass : R.mipmap.icon_check_nomal);
    }

    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mIvChoose = itemView.findViewById(R.id.iv_choose);
        mTvCreateTime = itemView.findViewById(R.id.tv_create_time);
        mTvAgriculturalMachineryType = itemView.findViewById(R.id.tv_agricultural_machinery_type);
        mTvWeight = itemView.findViewById(R.id.tv_weight);
    }
}
