/*
 * Binds one land signing contract into a list row: row number, status, pending approvers, creation
 * time, contract fields, and price and area with their units. Views are looked up once when the
 * row is built, and bindTo overwrites every one of them on each bind, so a reused row keeps no
 * stale values.
 */
package com.welberix.hbj_nong_yi.land;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.LandSignContractModel;

/**
 * @Description: 土地签约列表项
 */
public class LandSignContractViewHolder extends BaseViewHolder<LandSignContractModel> {
    private View mViewLine;
    private MediumBoldTextView mTvStatus;
    private TextView mTvNo;
    private TextView mTvCheckTime;
    private TextView mTvExecutionNode;
    private TextView mTvContractNumber;
    private TextView mTvSignContractNumber;
    private TextView mTvPrice;
    private TextView mTvLandArea;
    private TextView mTvName;

    /**
     * The super constructor inflates the row layout, which has to happen before initView can find
     * views in itemView.
     */
    public LandSignContractViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_land_sign_contract);
        initView();
    }

    @Override
    public void bindTo(int position, LandSignContractModel info, RecyclerAdapter adapter) {
        // Only the first row shows the divider.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Positions are zero-based, so position 0 shows "NO.1".
        mTvNo.setText("NO." + (position + 1));
        // A non-empty current task name is shown as is. Without one, ENDED shows "已结束" and any
        // other flag shows "未开始"; for example, an empty task with WAIT gives "未开始".
        mTvStatus.setText(TextUtils.isEmpty(info.getSY_CURRENTTASK()) ? ("ENDED".equals(info.getSY_AUDFLAG()) ? "已结束" : "未开始") : info.getSY_CURRENTTASK());
        mTvExecutionNode.setText(info.getSY_PREAPPROVUSERNAMES());
        mTvCheckTime.setText(info.getSY_CREATETIME());
        mTvContractNumber.setText(info.getTDQY_BH());
        mTvSignContractNumber.setText(info.getTDQY_QYTD());
        // The yuan and mu units are appended here, not taken from the model.
        mTvPrice.setText(info.getTDQY_JE()+"元");
        mTvLandArea.setText(info.getTDQY_TDMJ()+"亩");
        mTvName.setText(info.getTDQY_YWYXM());
    }

    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvStatus = itemView.findViewById(R.id.tv_status);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvCheckTime = itemView.findViewById(R.id.tv_check_time);
        mTvExecutionNode = itemView.findViewById(R.id.tv_execution_node);
        mTvContractNumber = itemView.findViewById(R.id.tv_contract_number);
        mTvSignContractNumber = itemView.findViewById(R.id.tv_sign_contract_number);
        mTvPrice = itemView.findViewById(R.id.tv_price);
        mTvLandArea = itemView.findViewById(R.id.tv_land_area);
        mTvName = itemView.findViewById(R.id.tv_name);
    }
}
