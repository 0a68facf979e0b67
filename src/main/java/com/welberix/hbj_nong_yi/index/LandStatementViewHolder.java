/*
 * Binds one contract-approval record into a row of the land statement list, and reads two values
 * the activity stores on the adapter: an export-mode flag and the list of selected record IDs. The
 * views are looked up once in the constructor. Each bind sets every view again, so a recycled row
 * shows nothing from its previous record. In export mode each row also shows a check icon whose
 * image follows the shared selection list.
 */
package com.welberix.hbj_nong_yi.index;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.ContractApprovalModel;

import java.util.List;

/**
 * 土地报表：一条合同评审记录。导出模式下显示勾选框。
 */
public class LandStatementViewHolder extends BaseViewHolder<ContractApprovalModel> {
    private View mViewLine;
    private TextView mTvNo;
    private MediumBoldTextView mTvNum;
    private TextView mTvName;
    private TextView mTvLandArea;
    private TextView mTvContractAmount;
    private TextView mTvIntensiveWay;
    private TextView mTvCheckTime;
    private ImageView mIvChoose;

    public LandStatementViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_land_statement);
        initView();
    }

    @Override
    public void bindTo(int position, ContractApprovalModel value, RecyclerAdapter adapter) {
        // Both adapter fields are read on every bind rather than cached, so any change the
        // activity puts before a notify shows up on the next redraw. Either value is null if it
        // was never put.
        List<String> mSelect = (List<String>) adapter.getField("select");
        Boolean isExport = (Boolean) adapter.getField("isExport");
        // Only position 1, the first contract row, shows the divider line.
        mViewLine.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        // Position 0 is the statistics row, so the first contract is NO.1.
        mTvNo.setText("NO." + position);
        mTvNum.setText(value.getHTPS_BH());
        mTvName.setText(value.getHTPS_YWYXM());
        mTvLandArea.setText(value.getHTPS_TDMJ());
        mTvContractAmount.setText(value.getHTPS_CBJE());
        mTvIntensiveWay.setText(value.getHTPS_JYFS_NAME());
        mTvCheckTime.setText(value.getSY_CREATETIME());
        // A null export flag counts as off, so the check icon stays hidden.
        mIvChoose.setVisibility(isExport != null && isExport ? View.VISIBLE : View.GONE);
        // The checked image needs a non-empty selection list that holds this record's ID. An empty
        // or absent list gives every row the unchecked image.
        mIvChoose.setImageResource(!CommonUtil.isEmpty(mSelect) && mSelect.contains(value.getNYYWXT_HTPS_ID()) ? R.mipmap.icon_check_pass : R.mipmap.icon_check_nomal);
    }

    /**
     * Runs once from the constructor, so each view is found a single time and then reused on every
     * bind.
     */
    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mTvName = itemView.findViewById(R.id.tv_name);
        mTvLandArea = itemView.findViewById(R.id.tv_land_area);
        mTvContractAmount = itemView.findViewById(R.id.tv_contract_amount);
        mTvIntensiveWay = itemView.findViewById(R.id.tv_intensive_way);
        mTvCheckTime = itemView.findViewById(R.id.tv_check_time);
        mIvChoose = itemView.findViewById(R.id.iv_choose);
    }
}
