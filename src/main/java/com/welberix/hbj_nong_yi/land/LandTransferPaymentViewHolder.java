/*
 * Renders one land transfer payment record as a list row: the constructor inflates
 * item_land_transfer_payment and caches its views once, then bindTo copies the model's fields into
 * those views each time the adapter binds a position.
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
import com.welberix.hbj_nong_yi.bean.LandTransferPaymentModel;

public class LandTransferPaymentViewHolder extends BaseViewHolder<LandTransferPaymentModel> {

    private View mViewLine;
    private TextView mTvNo;
    private MediumBoldTextView mTvStatus;
    private TextView mTvExecutionNode;
    private TextView mTvCheckTime;
    private TextView mTvPaymentNumber;
    private TextView mTvContractNumber;
    private TextView mTvPrice;
    private TextView mTvName;
    private TextView mTvLandInfo;

    public LandTransferPaymentViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_land_transfer_payment);
        initView();
    }

    @Override
    public void bindTo(int position, LandTransferPaymentModel data, RecyclerAdapter adapter) {
        // The top divider shows only on the first row (position 0), so stacked rows don't each
        // draw one.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Row numbers are 1-based: position 0 shows NO.1 and position 4 shows NO.5.
        mTvNo.setText("NO." + (position + 1));
        // A non-empty current task is shown as the status. When it is empty or null, an audit flag
        // of ENDED gives 已结束 (ended), and any other flag, including null, gives 未开始 (not started).
        mTvStatus.setText(TextUtils.isEmpty(data.getSY_CURRENTTASK()) ? ("ENDED".equals(data.getSY_AUDFLAG()) ? "已结束" : "未开始") : data.getSY_CURRENTTASK());
        mTvExecutionNode.setText(data.getSY_PREAPPROVUSERNAMES());
        mTvCheckTime.setText(data.getSY_CREATETIME());
        mTvPaymentNumber.setText(data.getTDLZZF_BH());
        mTvContractNumber.setText(data.getTDLZZF_HTBH());
        mTvLandInfo.setText(data.getTDLZZF_TDXX());
        // The amount is joined to the 元 unit as it comes from the model, with no formatting step.
        mTvPrice.setText(data.getTDLZZF_FKJE() + "元");
        mTvName.setText(data.getTDLZZF_SKRXM());
    }

    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvStatus = itemView.findViewById(R.id.tv_status);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvCheckTime = itemView.findViewById(R.id.tv_check_time);
        mTvExecutionNode = itemView.findViewById(R.id.tv_execution_node);
        mTvPaymentNumber = itemView.findViewById(R.id.tv_payment_number);
        mTvContractNumber = itemView.findViewById(R.id.tv_contract_number);
        mTvPrice = itemView.findViewById(R.id.tv_price);
        mTvName = itemView.findViewById(R.id.tv_name);
        mTvLandInfo = itemView.findViewById(R.id.tv_land_info);
    }
}
