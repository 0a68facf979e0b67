/*
 * Fills one row of the joint-venture list from a JointVentureModel. The constructor inflates
 * item_joint_venture through the base class, and initView caches every child view once. bindTo
 * then writes the model's values into those cached views for each adapter position. It shows the
 * divider only on the first row, numbers rows from 1, maps the audit flag to one of three status
 * labels and appends the 亩 unit to the area.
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
import com.welberix.hbj_nong_yi.bean.JointVentureModel;

/**
 * 介绍：合营列表样式
 */
public class JointVentureViewHolder extends BaseViewHolder<JointVentureModel> {

    private View mViewLine;
    private MediumBoldTextView mTvStatus;
    private TextView mTvNo;
    private TextView mTvSignTime;
    private TextView mTvRegistrant;
    private TextView mTvProcessExecutor;
    private TextView mTvNum;
    private TextView mTvProvince;
    private TextView mTvCity;
    private TextView mTvAddress;
    private TextView mTvTown;
    private TextView mTvVillage;
    private TextView mTvArea;
    private TextView mTvLandNum;


    public JointVentureViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_joint_venture);
        initView();
    }

    @Override
    public void bindTo(int position, JointVentureModel model, RecyclerAdapter mAdapter) {
        // Rows are recycled, so the GONE branch is needed to hide a divider that a reused
        // first-row view still shows.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Numbering follows the adapter position, so position 0 displays NO.1.
        mTvNo.setText("NO." + (position + 1));
        // ENDED and WAIT each get their own label. Any other value, including NOSTATUS or null,
        // falls through to the not-started label.
        mTvStatus.setText("ENDED".equals(model.getSY_AUDFLAG()) ? "审批结束" : "WAIT".equals(model.getSY_AUDFLAG()) ? "审批中" : "未启动");
        mTvSignTime.setText(model.getSY_CREATETIME());
        mTvRegistrant.setText(model.getSY_CREATEUSERNAME());
        mTvProcessExecutor.setText(model.getSY_PREAPPROVUSERNAMES());
        mTvNum.setText(model.getHY_BH());
        mTvLandNum.setText(model.getHY_TDBH());
        mTvProvince.setText(model.getHY_SHENG());
        mTvCity.setText(model.getHY_SHI());
        mTvAddress.setText(model.getHY_DM());
        mTvTown.setText(model.getHY_XZ());
        mTvVillage.setText(model.getHY_C());
        // The area value is joined with the 亩 unit by CommonUtil.getStringUnit.
        mTvArea.setText(CommonUtil.getStringUnit(model.getHY_MJ(), "亩"));
    }

    /**
     * Looks up each view once per holder, so bindTo does no view-tree searches on every bind.
     */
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
        mTvArea = itemView.findViewById(R.id.tv_area);
        mTvLandNum = itemView.findViewById(R.id.tv_land_num);
    }
}
