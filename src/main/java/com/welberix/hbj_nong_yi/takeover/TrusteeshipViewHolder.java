/*
 * Fills one trusteeship row on the item_autarky layout. It shows a position-based number, the
 * approval status label, creator, creation time, current approvers, the record number, and the
 * address from province down to village.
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
import com.welberix.hbj_nong_yi.bean.TrusteeshipModel;

/**
 * One row of the 托管加工 list, on the same row layout as the 自营 list.
 */
public class TrusteeshipViewHolder extends BaseViewHolder<TrusteeshipModel> {

    /**
     * Each field is bound in initView from an id in item_autarky, so the ids must stay in step
     * with that layout.
     */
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

    public TrusteeshipViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_autarky);
        initView();
    }

    @Override
    public void bindTo(int position, TrusteeshipModel data, RecyclerAdapter adapter) {
        // Only the first row shows the divider line above it.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // The number comes from the list position, so position 4 reads "NO.5" whatever the record
        // is.
        mTvNo.setText("NO." + (position + 1));
        // The nested conditional maps ENDED to 审批结束 and WAIT to 审批中. Every other flag, null
        // included, shows 未启动.
        mTvStatus.setText("ENDED".equals(data.getSY_AUDFLAG()) ? "审批结束"
                : "WAIT".equals(data.getSY_AUDFLAG()) ? "审批中" : "未启动");
        mTvSignTime.setText(data.getSY_CREATETIME());
        mTvRegistrant.setText(data.getSY_CREATEUSERNAME());
        mTvProcessExecutor.setText(data.getSY_PREAPPROVUSERNAMES());
        mTvNum.setText(data.getTGLSSG_BH());
        // The address fields are copied one to one: province, city, then TGLSSG_DM, town and
        // village.
        mTvProvince.setText(data.getTGLSSG_SHENG());
        mTvCity.setText(data.getTGLSSG_SHI());
        mTvAddress.setText(data.getTGLSSG_DM());
        mTvTown.setText(data.getTGLSSG_XZ());
        mTvVillage.setText(data.getTGLSSG_C());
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
