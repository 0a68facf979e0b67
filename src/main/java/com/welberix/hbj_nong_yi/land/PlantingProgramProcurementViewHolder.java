/*
 * Binds one planting programme record into a list row: index label, number, derived status,
 * pre-approver names, creation time, land, area, type and crops. The views are found once in the
 * constructor, and each bind sets every one of them again. Numbering is counted from position 0.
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
import com.welberix.hbj_nong_yi.bean.PlantingProgramProcurementModel;

/**
 * 种植方案与采购列表项
 */
public class PlantingProgramProcurementViewHolder extends BaseViewHolder<PlantingProgramProcurementModel> {
    private View mViewLine;
    private TextView mTvNo;
    private TextView mTvNum;
    private MediumBoldTextView mTvStatus;
    private TextView mTvExecutionNode;
    private TextView mTvCheckTime;
    private TextView mTvPlantingLand;
    private TextView mTvPlantingArea;
    private TextView mTvPlantingType;
    private TextView mTvPlantingCrops;

    public PlantingProgramProcurementViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_planting_program_procurement);
        initView();
    }

    @Override
    public void bindTo(int position, PlantingProgramProcurementModel value, RecyclerAdapter adapter) {
        // Only the first row shows the divider line, and position 0 is labelled NO.1.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mTvNo.setText("NO." + (position + 1));
        mTvNum.setText(value.getZZFAYCG_BH());
        // The status shows the current workflow task when it is present. When the task is empty,
        // the flag ENDED gives 已结束 and any other flag, null included, gives 未开始. For example, task
        // "审核" shows 审核 whatever the flag is.
        mTvStatus.setText(TextUtils.isEmpty(value.getSY_CURRENTTASK()) ?
                "ENDED".equals(value.getSY_AUDFLAG()) ? "已结束" : "未开始" : value.getSY_CURRENTTASK());
        mTvExecutionNode.setText(value.getSY_PREAPPROVUSERNAMES());
        mTvCheckTime.setText(value.getSY_CREATETIME());
        mTvPlantingLand.setText(value.getZZFAYCG_ZZTD());
        // The 亩 suffix is added only to a non-empty value: "12.5" shows 12.5亩, while an empty or
        // null value leaves the label blank.
        mTvPlantingArea.setText(TextUtils.isEmpty(value.getZZFAYCG_ZZMJ()) ? "" : value.getZZFAYCG_ZZMJ() + "亩");
        mTvPlantingType.setText(value.getZZFAYCG_ZZLX_NMAE());
        mTvPlantingCrops.setText(value.getZZFAYCG_ZZZW_NAME());
    }

    /**
     * Finds each view once, so bindTo only sets text.
     */
    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mTvStatus = itemView.findViewById(R.id.tv_status);
        mTvExecutionNode = itemView.findViewById(R.id.tv_execution_node);
        mTvCheckTime = itemView.findViewById(R.id.tv_check_time);
        mTvPlantingLand = itemView.findViewById(R.id.tv_planting_land);
        mTvPlantingArea = itemView.findViewById(R.id.tv_planting_area);
        mTvPlantingType = itemView.findViewById(R.id.tv_planting_type);
        mTvPlantingCrops = itemView.findViewById(R.id.tv_planting_crops);
    }
}
