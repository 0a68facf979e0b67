/*
 * Binds one planting-cooperation record to a reusable list row. The constructor looks up every
 * child view once, and bindTo refills those cached views each time the adapter assigns the row to
 * a position. The text comes from the position (divider and ordinal), from workflow fields
 * (current task, audit flag, creator, approvers) and from the record's own fields on the model.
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
import com.welberix.hbj_nong_yi.bean.PlantingCooperationModel;

public class PlantingCooperationViewHolder extends BaseViewHolder<PlantingCooperationModel> {

    private View mViewLine;
    private TextView mTvNum;
    private TextView mTvNo;
    private TextView mTvCustomerName;
    private TextView mTvPlantingArea;
    private TextView mTvPhone;
    private TextView mTvAddress;
    private TextView mTvCooperationIntention;
    private MediumBoldTextView mTvStatus;
    private TextView mTvSignTime;
    private TextView mTvRegistrant;
    private TextView mTvProcessExecutor;


    /**
     * initView runs after super, because itemView is set by the base constructor and every lookup
     * in initView reads from it.
     */
    public PlantingCooperationViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_planting_cooperation);
        initView();
    }

    @Override
    public void bindTo(int position, PlantingCooperationModel item, RecyclerAdapter adapter) {
        // Only position 0 shows the top divider. Other rows use GONE so the line takes no space,
        // and a recycled row is reset on every bind.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // The ordinal is 1-based: position 0 shows NO.1 and position 4 shows NO.5.
        mTvNo.setText("NO." + (position + 1));

        // Status falls back in order: the current task text if it is non-empty; otherwise the
        // first fixed label when the audit flag equals "ENDED", else the second. An empty task
        // with flag "ENDED" gives the first label.
        mTvStatus.setText(TextUtils.isEmpty(item.getSY_CURRENTTASK()) ? ("ENDED".equals(item.getSY_AUDFLAG()) ? "已结束" : "未开始") : item.getSY_CURRENTTASK());

        mTvSignTime.setText(item.getSY_CREATETIME());
        mTvRegistrant.setText(item.getSY_CREATEUSERNAME());
        mTvProcessExecutor.setText(item.getSY_PREAPPROVUSERNAMES());

        mTvNum.setText(item.getZZHZ_BH());
        mTvCustomerName.setText(item.getZZHZ_KHXM());
        // The unit is appended straight after the value, so "12.5" shows as 12.5 followed by the
        // unit with no space.
        mTvPlantingArea.setText(item.getZZHZ_ZZMJ() + "亩");
        mTvPhone.setText(item.getZZHZ_DH());
        mTvCooperationIntention.setText(item.getZZHZ_HZYX());
        // Joins three name fields with slashes, so A, B and C become "A/B/C".
        mTvAddress.setText(item.getZZHZ_SHENG_NAME() + "/" + item.getZZHZ_SHI_NAME() + "/" + item.getZZHZ_XIAN_NAME());

    }


    /**
     * Called once from the constructor, so bindTo never repeats findViewById when a row is
     * recycled.
     */
    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvCustomerName = itemView.findViewById(R.id.tv_customer_name);
        mTvPlantingArea = itemView.findViewById(R.id.tv_planting_area);
        mTvPhone = itemView.findViewById(R.id.tv_phone);
        mTvAddress = itemView.findViewById(R.id.tv_address);
        mTvCooperationIntention = itemView.findViewById(R.id.tv_cooperation_intention);
        mTvStatus = itemView.findViewById(R.id.tv_status);
        mTvSignTime = itemView.findViewById(R.id.tv_sign_time);
        mTvRegistrant = itemView.findViewById(R.id.tv_registrant);
        mTvProcessExecutor = itemView.findViewById(R.id.tv_process_executor);
    }
}
