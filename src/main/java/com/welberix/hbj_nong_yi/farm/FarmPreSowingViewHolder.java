/*
 * Shows one pre-sowing record as a list row. Unlike the other farm rows, it includes a status,
 * which is derived by FarmDetailActivity.getStatusText. The constructor caches the views after
 * FarmViewHolder has set up the row layout. bindRow fills them once bindTo has set the row number.
 */
package com.welberix.hbj_nong_yi.farm;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.FarmPreSowingModel;

/**
 * 田间管理 - 播前准备
 */
public class FarmPreSowingViewHolder extends FarmViewHolder<FarmPreSowingModel> {
    private MediumBoldTextView mTvStatus;
    private TextView mTvBqzbBh;
    private TextView mTvSyPreapprovusernames;
    private TextView mTvSyCreateusername;
    private TextView mTvSyCreatetime;

    public FarmPreSowingViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_farm_pre_sowing);
        // Must run after super, because itemView is only usable then; any view left null makes
        // bindRow throw.
        initView();
    }

    @Override
    protected void bindRow(FarmPreSowingModel data) {
        // The status text is built from both SY_CURRENTTASK and SY_AUDFLAG, using the same helper
        // as the detail screen, so the list and the detail show the same wording.
        mTvStatus.setText(FarmDetailActivity.getStatusText(data.getSY_CURRENTTASK(), data.getSY_AUDFLAG()));
        mTvBqzbBh.setText(data.getBQZB_BH());
        mTvSyPreapprovusernames.setText(data.getSY_PREAPPROVUSERNAMES());
        mTvSyCreateusername.setText(data.getSY_CREATEUSERNAME());
        mTvSyCreatetime.setText(data.getSY_CREATETIME());
    }

    private void initView() {
        mTvStatus = itemView.findViewById(R.id.tv_status);
        mTvBqzbBh = itemView.findViewById(R.id.tv_bqzb_bh);
        mTvSyPreapprovusernames = itemView.findViewById(R.id.tv_sy_preapprovusernames);
        mTvSyCreateusername = itemView.findViewById(R.id.tv_sy_createusername);
        mTvSyCreatetime = itemView.findViewById(R.id.tv_sy_createtime);
    }
}
