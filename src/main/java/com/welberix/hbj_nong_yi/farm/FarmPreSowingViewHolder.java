package com.welberix.hbj_nong_yi.farm;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.FarmPreSowingModel;

/**
 * 田间管理 - 播前准备
 */
public class FarmPreSowingViewHolder extends BaseViewHolder<FarmPreSowingModel> {
    private View mViewLine;
    private TextView mTvNo;
    private MediumBoldTextView mTvStatus;
    private TextView mTvBqzbBh;
    private TextView mTvSyPreapprovusernames;
    private TextView mTvSyCreateusername;
    private TextView mTvSyCreatetime;

    public FarmPreSowingViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_farm_pre_sowing);
        initView();
    }

    @Override
    public void bindTo(int position, FarmPreSowingModel data, RecyclerAdapter adapter) {
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mTvNo.setText("NO." + (position + 1));
        // The current task is shown while the record is in its workflow; a finished one shows 已结束.
        mTvStatus.setText(TextUtils.isEmpty(data.getSY_CURRENTTASK()) ?
                "ENDED".equals(data.getSY_AUDFLAG()) ? "已结束" : "未开始" : data.getSY_CURRENTTASK());
        mTvBqzbBh.setText(data.getBQZB_BH());
        mTvSyPreapprovusernames.setText(data.getSY_PREAPPROVUSERNAMES());
        mTvSyCreateusername.setText(data.getSY_CREATEUSERNAME());
        mTvSyCreatetime.setText(data.getSY_CREATETIME());
    }

    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvStatus = itemView.findViewById(R.id.tv_status);
        mTvBqzbBh = itemView.findViewById(R.id.tv_bqzb_bh);
        mTvSyPreapprovusernames = itemView.findViewById(R.id.tv_sy_preapprovusernames);
        mTvSyCreateusername = itemView.findViewById(R.id.tv_sy_createusername);
        mTvSyCreatetime = itemView.findViewById(R.id.tv_sy_createtime);
    }
}
