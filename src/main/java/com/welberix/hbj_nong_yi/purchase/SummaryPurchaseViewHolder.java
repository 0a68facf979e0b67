/*
 * Fills one 采购汇总 list row. The constructor inflates the shared requisition row layout and caches
 * its views, and bindTo writes the record's number, creation, workflow and linked-demand fields
 * into them on each bind.
 */
package com.welberix.hbj_nong_yi.purchase;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.SummaryPurchaseModel;

/**
 * One row of the 采购汇总 list (same row layout as the purchase requisition list).
 */
public class SummaryPurchaseViewHolder extends BaseViewHolder<SummaryPurchaseModel> {
    /**
     * Top divider, visible only on the first row.
     */
    private View mViewLine;
    private MediumBoldTextView mTvNum;
    private TextView mTvNo;
    private TextView mTvSignTime;
    private TextView mTvRegistrant;
    private TextView mTvProcessExecutor;
    private TextView mTvCurrentExecutionNode;
    private TextView mTvPurchaseDemand;

    public SummaryPurchaseViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_purchase_requisition);
        initView();
    }

    @Override
    public void bindTo(int position, SummaryPurchaseModel data, RecyclerAdapter adapter) {
        // Position 0 shows the divider, and all other rows hide it with GONE.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // The label is 1-based, so position 2 reads "NO.3".
        mTvNo.setText("NO." + (position + 1));
        mTvSignTime.setText(data.getSY_CREATETIME());
        mTvRegistrant.setText(data.getSY_CREATEUSERNAME());
        // The pending approvers and the current workflow node come straight from the record's SY_
        // fields, with no formatting.
        mTvProcessExecutor.setText(data.getSY_PREAPPROVUSERNAMES());
        mTvCurrentExecutionNode.setText(data.getSY_CURRENTTASK());
        mTvNum.setText(data.getHZCG_BH());
        // 关联汇总需求
        mTvPurchaseDemand.setText(data.getHZCG_HZXQBH());
    }

    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvSignTime = itemView.findViewById(R.id.tv_sign_time);
        mTvRegistrant = itemView.findViewById(R.id.tv_registrant);
        mTvProcessExecutor = itemView.findViewById(R.id.tv_process_executor);
        mTvCurrentExecutionNode = itemView.findViewById(R.id.tv_current_execution_node);
        // tv_purchase_demand is an id of the shared requisition layout, reused here for the linked
        // summary demand number.
        mTvPurchaseDemand = itemView.findViewById(R.id.tv_purchase_demand);
    }
}
