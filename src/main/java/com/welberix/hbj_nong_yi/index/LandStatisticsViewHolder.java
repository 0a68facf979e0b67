package com.welberix.hbj_nong_yi.index;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.LandStatisticsModel;

/**
 * 土地报表：面积与金额汇总行（列表第一行）
 */
public class LandStatisticsViewHolder extends BaseViewHolder<LandStatisticsModel> {
    private TextView mTvTotalLand;
    private TextView mTvIntensiveTotalLand;
    private TextView mTvTotalContractAmount;
    private TextView mTvTransferLand;
    private TextView mTvEscrowLand;
    private TextView mTvSmallTrusteeLand;

    public LandStatisticsViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_land_statistics);
        initView();
    }

    @Override
    public void bindTo(int position, LandStatisticsModel value, RecyclerAdapter adapter) {
        mTvTotalLand.setText(withUnit(value.getTotalLand(), "亩"));
        mTvIntensiveTotalLand.setText(withUnit(value.getIntensiveTotalLand(), "亩"));
        mTvTotalContractAmount.setText(withUnit(value.getTotalContractAmount(), "元"));
        mTvTransferLand.setText(withUnit(value.getTransferLand(), "亩"));
        mTvEscrowLand.setText(withUnit(value.getEscrowLand(), "亩"));
        mTvSmallTrusteeLand.setText(withUnit(value.getSmallTrusteeLand(), "亩"));
    }

    private String withUnit(String value, String unit) {
        return TextUtils.isEmpty(value) ? "--" : value + unit;
    }

    private void initView() {
        mTvTotalLand = itemView.findViewById(R.id.tv_total_land);
        mTvIntensiveTotalLand = itemView.findViewById(R.id.tv_intensive_total_land);
        mTvTotalContractAmount = itemView.findViewById(R.id.tv_total_contract_amount);
        mTvTransferLand = itemView.findViewById(R.id.tv_transfer_land);
        mTvEscrowLand = itemView.findViewById(R.id.tv_escrow_land);
        mTvSmallTrusteeLand = itemView.findViewById(R.id.tv_small_trustee_land);
    }
}
