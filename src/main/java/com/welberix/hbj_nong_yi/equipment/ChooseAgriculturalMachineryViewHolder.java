/*
 * Binds one machinery record into a list row that both the maintenance list and the chooser use.
 * It reads two adapter fields: 'choose', the selection map, and 'type'. Type 2 shows the check
 * icon and type 1 shows the driver phone row.
 */
package com.welberix.hbj_nong_yi.equipment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.AgriculturalMachineryModel;

import java.util.Map;

public class ChooseAgriculturalMachineryViewHolder extends BaseViewHolder<AgriculturalMachineryModel> {
    private View mViewLine;
    private MediumBoldTextView mTvNum;
    private ImageView mIvChoose;
    private TextView mTvSupplier;
    private TextView mTvAgriculturalMachineryType;
    private TextView mTvAgriculturalMachineryUse;
    private TextView mTvDriverName;
    private TextView mTvDriverPhone;
    private LinearLayout mLayoutDriverPhone;

    public ChooseAgriculturalMachineryViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_choose_agricultural_machinery);
        // Views are looked up after super has inflated the item layout into itemView.
        initView();
    }


    /**
     * The adapter must have 'type' set before any row binds, because the value is unboxed to int;
     * both activities set it in onInit. A null 'choose' map, as on the maintenance list, leaves
     * every row unchecked.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void bindTo(int position, AgriculturalMachineryModel data, RecyclerAdapter adapter) {
        Map<String, AgriculturalMachineryModel> selectMap = (Map<String, AgriculturalMachineryModel>) adapter.getField("choose");
        int type = (int) adapter.getField("type");
        // Only the first row shows the top divider line.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Numbering is 1-based from the adapter position, so position 0 reads NO.1.
        mTvNum.setText("NO." + (position + 1));
        mTvSupplier.setText(data.getNJXX_GYS_NAME());
        mTvAgriculturalMachineryType.setText(data.getNJXX_NJZL_NAME());
        mTvAgriculturalMachineryUse.setText(data.getNJXX_NJYT_NAME());
        mTvDriverName.setText(data.getNJXX_JSYXM());
        mIvChoose.setImageResource(selectMap == null ? R.mipmap.icon_check_nomal : selectMap.containsKey(data.getNYYWXT_NJXX_ID()) ? R.mipmap.icon_check_pass : R.mipmap.icon_check_nomal);
        // On type 1, INVISIBLE keeps the icon's space in the row. On type 2, the phone row is
        // removed entirely with GONE.
        mIvChoose.setVisibility(type == 2 ? View.VISIBLE : View.INVISIBLE);
        mLayoutDriverPhone.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        mTvDriverPhone.setText(data.getNJXX_JSYDH());
    }


    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mIvChoose = itemView.findViewById(R.id.iv_choose);
        mTvSupplier = itemView.findViewById(R.id.tv_supplier);
        mTvAgriculturalMachineryType = itemView.findViewById(R.id.tv_agricultural_machinery_type);
        mTvAgriculturalMachineryUse = itemView.findViewById(R.id.tv_agricultural_machinery_use);
        mTvDriverName = itemView.findViewById(R.id.tv_driver_name);
        mTvDriverPhone = itemView.findViewById(R.id.tv_driver_phone);
        mLayoutDriverPhone = itemView.findViewById(R.id.layout_driver_phone);
    }
}
