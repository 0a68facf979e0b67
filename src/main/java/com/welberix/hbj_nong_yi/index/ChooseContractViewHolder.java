/*
 * Binds one contract row: a top divider on the first row, the salesman's name and phone, the
 * contract number, land area, covered amount, and the province, city and district names. A check
 * icon marks the single selected contract. The row is checked when its NYYWXT_HTPS_ID equals the
 * String stored under the adapter's "choose" field.
 */
package com.welberix.hbj_nong_yi.index;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.ContractApprovalModel;

/**
 * @description: 选择合同
 */
public class ChooseContractViewHolder extends BaseViewHolder<ContractApprovalModel> {
    private View mViewLine;
    private ImageView mIvChoose;
    private TextView mTvSalesmanName;
    private TextView mTvSalesmanPhone;
    private MediumBoldTextView mTvNum;
    private TextView mTvLandArea;
    private TextView mTvCoveredAmount;
    private TextView mTvProvince;
    private TextView mTvCity;
    private TextView mTvDistrict;

    public ChooseContractViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_choose_contract);

        initView();
    }

    @Override
    public void bindTo(int position, ContractApprovalModel value, RecyclerAdapter adapter) {
        // The cast requires that whatever hosts this holder stores a String, not a list, under
        // "choose".
        String choose = (String) adapter.getField("choose");
        // Only position 0 shows the divider line; the other rows hide it with GONE, so it takes no
        // space.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mTvSalesmanName.setText(value.getHTPS_YWYXM());
        mTvSalesmanPhone.setText(value.getHTPS_YWYDH());
        // equals is called on the row's id, so a null "choose" just leaves the row unchecked, but
        // every row needs a non-null NYYWXT_HTPS_ID.
        mIvChoose.setImageResource(value.getNYYWXT_HTPS_ID().equals(choose) ? R.mipmap.icon_check_pass : R.mipmap.icon_check_nomal);

        mTvNum.setText(value.getHTPS_BH());
        mTvLandArea.setText(value.getHTPS_TDMJ());
        mTvCoveredAmount.setText(value.getHTPS_CBJE());
        mTvProvince.setText(value.getHTPS_SHENG_NAME());
        mTvCity.setText(value.getHTPS_SHI_NAME());
        mTvDistrict.setText(value.getHTPS_QX_NAME());
    }

    /**
     * Looks up each child view once per holder, so bindTo only sets values when rows are recycled.
     */
    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mIvChoose = itemView.findViewById(R.id.iv_choose);
        mTvSalesmanName = itemView.findViewById(R.id.tv_salesman_name);
        mTvSalesmanPhone = itemView.findViewById(R.id.tv_salesman_phone);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mTvLandArea = itemView.findViewById(R.id.tv_land_area);
        mTvCoveredAmount = itemView.findViewById(R.id.tv_covered_amount);
        mTvProvince = itemView.findViewById(R.id.tv_province);
        mTvCity = itemView.findViewById(R.id.tv_city);
        mTvDistrict = itemView.findViewById(R.id.tv_district);
    }
}
