/*
 * Fills one row of item_contract_approval from a ContractApprovalModel: views are looked up once
 * in initView, and bindTo writes the model's fields into them, adding a 1-based row number and a
 * status text that falls back on the audit flag.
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
import com.welberix.hbj_nong_yi.bean.ContractApprovalModel;

/**
 *
* 合同评审
 */

public class ContractApprovalViewHolder extends BaseViewHolder<ContractApprovalModel> {
    private MediumBoldTextView mTvStatus;
    private TextView mTvNo;
    private TextView mTvCheckTime;
    private TextView mTvNum;
    private TextView mTvExecutionNode;
    private TextView mTvName;
    private TextView mTvPhone;
    private TextView mTvLandArea;
    private TextView mTvCertificateNumber;
    private TextView mTvContractAmount;
    private TextView mTvContractPeriod;
    private TextView mTvIntensiveWay;
    private View mViewLine;


    public ContractApprovalViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_contract_approval);
        initView();
    }

    @Override
    public void bindTo(int position, ContractApprovalModel data, RecyclerAdapter adapter) {
        // Only the first row shows the top divider line.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Numbering is 1-based: position 0 shows NO.1, position 4 shows NO.5.
        mTvNo.setText("NO." + (position + 1));
        mTvNum.setText(data.getHTPS_BH());
        // A non-empty SY_CURRENTTASK is shown as is; when it is null or empty the status is "已结束"
        // if SY_AUDFLAG is "ENDED" and "未开始" for any other flag, null included.
        mTvStatus.setText(TextUtils.isEmpty(data.getSY_CURRENTTASK()) ?
                "ENDED".equals(data.getSY_AUDFLAG()) ? "已结束" : "未开始" : data.getSY_CURRENTTASK());
        // The remaining fields are set straight from the model, with no formatting or fallback
        // text here.
        mTvExecutionNode.setText(data.getSY_PREAPPROVUSERNAMES());
        mTvCheckTime.setText(data.getSY_CREATETIME());
        mTvName.setText(data.getHTPS_YWYXM());
        mTvPhone.setText(data.getHTPS_YWYDH());
        mTvLandArea.setText(data.getHTPS_TDMJ());
        mTvCertificateNumber.setText(data.getHTPS_TDZBH());
        mTvContractAmount.setText(data.getHTPS_CBJE());
        mTvContractPeriod.setText(data.getHTPS_CBQX());
        mTvIntensiveWay.setText(data.getHTPS_JYFS_NAME());
    }

    private void initView() {
        // Each id must exist in item_contract_approval; findViewById returns null for a missing
        // one, and bindTo would then fail on that view.
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvStatus = itemView.findViewById(R.id.tv_status);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvCheckTime = itemView.findViewById(R.id.tv_check_time);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mTvExecutionNode = itemView.findViewById(R.id.tv_execution_node);
        mTvName = itemView.findViewById(R.id.tv_name);
        mTvPhone = itemView.findViewById(R.id.tv_phone);
        mTvLandArea = itemView.findViewById(R.id.tv_land_area);
        mTvCertificateNumber = itemView.findViewById(R.id.tv_certificate_number);
        mTvContractAmount = itemView.findViewById(R.id.tv_contract_amount);
        mTvContractPeriod = itemView.findViewById(R.id.tv_contract_period);
        mTvIntensiveWay = itemView.findViewById(R.id.tv_intensive_way);
    }
}
