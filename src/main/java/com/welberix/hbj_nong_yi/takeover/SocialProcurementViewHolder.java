/*
 * Fills one social procurement row. It shows a running number, the approval status label, creator,
 * creation time, current approvers, the record number, and the planned and approved totals in
 * yuan.
 */
package com.welberix.hbj_nong_yi.takeover;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.SocialProcurementModel;

/**
 * One row of the 社会资源采购 list.
 */
public class SocialProcurementViewHolder extends BaseViewHolder<SocialProcurementModel> {
    private View mViewLine;
    private MediumBoldTextView mTvStatus;
    private TextView mTvNo;
    private TextView mTvSignTime;
    private TextView mTvRegistrant;
    private TextView mTvProcessExecutor;
    private TextView mTvNum;
    private TextView mTvPlannedAmount;
    private TextView mTvApprovedAmount;

    public SocialProcurementViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_social_procurement);
        initView();
    }

    @Override
    public void bindTo(int position, SocialProcurementModel item, RecyclerAdapter adapter) {
        // Only the first row shows the divider line above it.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // The number counts from the row's place in the list, not from the record, so position 0
        // reads "NO.1". It changes when the list is refreshed.
        mTvNo.setText("NO." + (position + 1));
        // ENDED maps to 审批结束 and WAIT maps to 审批中. Any other flag, including NOSTATUS or null,
        // shows 未启动.
        mTvStatus.setText("ENDED".equals(item.getSY_AUDFLAG()) ? "审批结束" : ("WAIT".equals(item.getSY_AUDFLAG()) ? "审批中" : "未启动"));
        mTvSignTime.setText(item.getSY_CREATETIME());
        mTvRegistrant.setText(item.getSY_CREATEUSERNAME());
        mTvProcessExecutor.setText(item.getSY_PREAPPROVUSERNAMES());
        mTvNum.setText(item.getSHCG_BH());
        // 计划总金额 and 审定总金额
        mTvPlannedAmount.setText(CommonUtil.getStringUnit(item.getSHCG_JHZJE(), "元"));
        mTvApprovedAmount.setText(CommonUtil.getStringUnit(item.getSHCG_SDZJE(), "元"));
    }

    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvStatus = itemView.findViewById(R.id.tv_status);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvSignTime = itemView.findViewById(R.id.tv_sign_time);
        mTvRegistrant = itemView.findViewById(R.id.tv_registrant);
        mTvProcessExecutor = itemView.findViewById(R.id.tv_process_executor);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mTvPlannedAmount = itemView.findViewById(R.id.tv_planned_amount);
        mTvApprovedAmount = itemView.findViewById(R.id.tv_approved_amount);
    }
}
