/*
 * Binds one planting-plan procurement record to a row of the multi-choice list. The row shows the
 * record's number, linked land number, planting type, crop, area in mu and planned planting time.
 * The check icon is on when the record's ZZFAYCG_BH is in the List<String> stored on the adapter
 * as "choose".
 */
package com.welberix.hbj_nong_yi.purchase;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.PlantingProgramProcurementModel;

import java.util.List;

public class ChoosePurchaseDemandViewHolder extends BaseViewHolder<PlantingProgramProcurementModel> {
    private View mViewLine;
    private MediumBoldTextView mTvNum;
    private TextView mTvPlantingType;
    private TextView mTvRaiseCrops;
    private TextView mTvPlantingArea;
    private TextView mTvPlantingTime;
    private TextView mTvAssociatedLandNo;
    private ImageView mIvChoose;

    public ChoosePurchaseDemandViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_choose_purchase_demand);
        initView();
    }

    @Override
    public void bindTo(int position, PlantingProgramProcurementModel data, RecyclerAdapter adapter) {
        // The field is cast to List<String>. The activity stores its chooseList there before
        // loading, so contains below tests the current selection.
        List<String> choose = (List<String>) adapter.getField("choose");
        // Only the first row shows the divider line.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mTvNum.setText(data.getZZFAYCG_BH());
        mTvAssociatedLandNo.setText(data.getZZFAYCG_GLTDBH());
        mTvPlantingType.setText(data.getZZFAYCG_ZZLX_NMAE());
        mTvRaiseCrops.setText(data.getZZFAYCG_ZZZW_NAME());
        // The mu unit is appended to the area, so a value of 12.5 is shown as "12.5亩".
        mTvPlantingArea.setText(data.getZZFAYCG_ZZMJ() + "亩");
        mTvPlantingTime.setText(data.getZZFAYCG_JHZZSJ());
        mIvChoose.setImageResource(choose.contains(data.getZZFAYCG_BH()) ? R.mipmap.icon_check_pass : R.mipmap.icon_check_nomal);
    }

    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mTvPlantingType = itemView.findViewById(R.id.tv_planting_type);
        mTvRaiseCrops = itemView.findViewById(R.id.tv_raise_crops);
        mTvPlantingArea = itemView.findViewById(R.id.tv_planting_area);
        mTvPlantingTime = itemView.findViewById(R.id.tv_planting_time);
        mTvAssociatedLandNo = itemView.findViewById(R.id.tv_associated_land_no);
        mIvChoose = itemView.findViewById(R.id.iv_choose);
    }
}
