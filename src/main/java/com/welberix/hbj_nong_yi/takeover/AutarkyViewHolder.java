/*
 * Binds one self-operated record into the item_autarky row. initView looks up each child view once
 * in the constructor, and bindTo fills those views from the model's getters each time the adapter
 * binds the holder to a position.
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
import com.welberix.hbj_nong_yi.bean.AutarkyModel;

public class AutarkyViewHolder extends BaseViewHolder<AutarkyModel> {


    private TextView mTvNo;
    private MediumBoldTextView mTvStatus;
    private TextView mTvSignTime;
    private TextView mTvRegistrant;
    private TextView mTvProcessExecutor;
    private TextView mTvNum;
    private TextView mTvProvince;
    private TextView mTvCity;
    private TextView mTvAddress;
    private TextView mTvTown;
    private TextView mTvVillage;
    private View mViewLine;

    public AutarkyViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_autarky);
        initView();
    }

    @Override public void bindTo(int position, AutarkyModel data, RecyclerAdapter adapter) {
        // Only the row at position 0 shows the divider line.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Numbering is one-based on the adapter position, so position 0 shows NO.1 and position 9
        // shows NO.10.
        mTvNo.setText("NO." + (position + 1));
        // The audit flags ENDED and WAIT each get their own label. Any other value, including
        // NOSTATUS or null, falls through to the third label; NOSTATUS is also the case
        // AutarkyActivity reopens in its create screen.
        mTvStatus.setText("ENDED".equals(data.getSY_AUDFLAG()) ? "审批结束"
            : "WAIT".equals(data.getSY_AUDFLAG()) ? "审批中" : "未启动");
        mTvSignTime.setText(data.getSY_CREATETIME());
        mTvRegistrant.setText(data.getSY_CREATEUSERNAME());
        mTvProcessExecutor.setText(data.getSY_PREAPPROVUSERNAMES());
        mTvNum.setText(data.getZY_BH());
        mTvProvince.setText(data.getZY_SHENG());
        mTvCity.setText(data.getZY_SHI());
        mTvAddress.setText(data.getZY_DM());
        mTvTown.setText(data.getZY_XZ());
        mTvVillage.setText(data.getZY_C());
    }

    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvStatus = itemView.findViewById(R.id.tv_status);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvSignTime = itemView.findViewById(R.id.tv_sign_time);
        mTvRegistrant = itemView.findViewById(R.id.tv_registrant);
        mTvProcessExecutor = itemView.findViewById(R.id.tv_process_executor);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mTvProvince = itemView.findViewById(R.id.tv_province);
        mTvCity = itemView.findViewById(R.id.tv_city);
        mTvAddress = itemView.findViewById(R.id.tv_address);
        mTvTown = itemView.findViewById(R.id.tv_town);
        mTvVillage = itemView.findViewById(R.id.tv_village);
    }


}
