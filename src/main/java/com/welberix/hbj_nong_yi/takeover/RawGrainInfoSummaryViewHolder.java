/*
 * Binds one raw grain information summary record into a list row. The row has a top line only on
 * the first row, a 1-based NO. label, a status text from the audit flag, and the record's creation
 * time, filler, pre-approver names, number and raw grain information number. Views are found once
 * by initView from the constructor and reused on each bind.
 */
package com.welberix.hbj_nong_yi.takeover;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.RawGrainInfoSummaryModel;

public class RawGrainInfoSummaryViewHolder extends BaseViewHolder<RawGrainInfoSummaryModel> {
    private View mViewLine;
    private MediumBoldTextView mTvStatus;
    private TextView mTvNo;
    private TextView mTvSignTime;
    private TextView mTvRegistrant;
    private TextView mTvProcessExecutor;
    private TextView mTvNum;

    private TextView mTvRawGrainInformationNum;

    public RawGrainInfoSummaryViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_rawgrain_info_summary);
        initView();
    }

    @Override
    public void bindTo(int position, RawGrainInfoSummaryModel item, RecyclerAdapter adapter) {
        // Position 0 is the only row that shows the line.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Position 2, for example, shows NO.3.
        mTvNo.setText("NO." + (position + 1));
        // ENDED shows 审批结束 and WAIT shows 审批中; any other value, including null, shows 未启动.
        mTvStatus.setText("ENDED".equals(item.getSY_AUDFLAG()) ? "审批结束" : ("WAIT".equals(item.getSY_AUDFLAG()) ? "审批中" : "未启动"));
        mTvSignTime.setText(item.getSY_CREATETIME());
        mTvRegistrant.setText(item.getSY_CREATEUSERNAME());//填报人
        mTvProcessExecutor.setText(item.getSY_PREAPPROVUSERNAMES());
        mTvNum.setText(item.getYLXXHZ_BH());//编号
        // The value is set exactly as the getter returns it, with no formatting or unit.
        mTvRawGrainInformationNum.setText(item.getYLXXHZ_YLXXBH());
    }

    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvStatus = itemView.findViewById(R.id.tv_status);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvSignTime = itemView.findViewById(R.id.tv_sign_time);
        mTvRegistrant = itemView.findViewById(R.id.tv_registrant);
        mTvProcessExecutor = itemView.findViewById(R.id.tv_process_executor);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mTvRawGrainInformationNum = itemView.findViewById(R.id.tv_raw_grain_information_num);
    }
}
