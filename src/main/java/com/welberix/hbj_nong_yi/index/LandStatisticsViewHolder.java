/*
 * Fills the summary row of the land statement with six totals from one statistics model: five
 * areas shown in 亩 and the contract amount shown in 元. The views are found once in the
 * constructor. Each bind formats every total through CommonUtil.getStringUnit, so all six labels
 * are rewritten whenever the row is redrawn.
 */
package com.welberix.hbj_nong_yi.index;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.util.CommonUtil;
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

    /**
     * Inflates item_land_statistics and resolves all six views before the first bind can run.
     */
    public LandStatisticsViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_land_statistics);
        initView();
    }

    @Override
    public void bindTo(int position, LandStatisticsModel value, RecyclerAdapter adapter) {
        // Each total is passed to CommonUtil.getStringUnit together with its unit, and the result
        // becomes the label text. Of the six totals, only the contract amount uses 元.
        mTvTotalLand.setText(CommonUtil.getStringUnit(value.getTotalLand(), "亩"));
        mTvIntensiveTotalLand.setText(CommonUtil.getStringUnit(value.getIntensiveTotalLand(), "亩"));
        mTvTotalContractAmount.setText(CommonUtil.getStringUnit(value.getTotalContractAmount(), "元"));
        mTvTransferLand.setText(CommonUtil.getStringUnit(value.getTransferLand(), "亩"));
        mTvEscrowLand.setText(CommonUtil.getStringUnit(value.getEscrowLand(), "亩"));
        mTvSmallTrusteeLand.setText(CommonUtil.getStringUnit(value.getSmallTrusteeLand(), "亩"));
    }

    /**
     * Finds each view once, so bindTo only sets text.
     */
    private void initView() {
        mTvTotalLand = itemView.findViewById(R.id.tv_total_land);
        mTvIntensiveTotalLand = itemView.findViewById(R.id.tv_intensive_total_land);
        mTvTotalContractAmount = itemView.findViewById(R.id.tv_total_contract_amount);
        mTvTransferLand = itemView.findViewById(R.id.tv_transfer_land);
        mTvEscrowLand = itemView.findViewById(R.id.tv_escrow_land);
        mTvSmallTrusteeLand = itemView.findViewById(R.id.tv_small_trustee_land);
    }
}
