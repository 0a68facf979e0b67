/*
 * Binds one planting-cooperation record to a list row. It shows a checked icon when the record's
 * "number&id" key is in the adapter field "choose", which ChooseCooperationLandActivity fills with
 * its selected keys.
 */
package com.welberix.hbj_nong_yi.land;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.PlantingCooperationModel;

import java.util.List;

public class ChooseCooperationLandViewHolder extends BaseViewHolder<PlantingCooperationModel> {
    private ImageView mIvChoose;
    private View mViewLine;
    private MediumBoldTextView mTvNum;
    private TextView mTvCustomerName;
    private TextView mTvAddress;
    private TextView mTvPlantingArea;
    private TextView mTvPhone;
    private TextView mTvCooperationIntention;

    public ChooseCooperationLandViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_choose_cooperation_land);
        initView();
    }

    @Override
    public void bindTo(int position, PlantingCooperationModel data, RecyclerAdapter adapter) {
        // Unchecked cast: the field must already hold a non-null List of key strings when rows are
        // bound, or the contains call below throws.
        List<String> list = (List<String>) adapter.getField("choose");
        // Only the first row shows the divider view.
        mViewLine.setVisibility(position != 0 ? View.GONE : View.VISIBLE);
        // An empty or null number is displayed as "--", but the selection key below still uses the
        // raw value.
        mTvNum.setText("编号：" + (TextUtils.isEmpty(data.getZZHZ_BH()) ? "--" : data.getZZHZ_BH()));
        mTvCustomerName.setText(data.getZZHZ_KHXM());
        mTvPlantingArea.setText(data.getZZHZ_ZZMJ() + "亩");
        mTvPhone.setText(data.getZZHZ_DH());
        mTvCooperationIntention.setText(data.getZZHZ_HZYX());
        //省/市/县区
        String address = data.getZZHZ_SHENG_NAME() + "/" + data.getZZHZ_SHI_NAME() + "/" + data.getZZHZ_XIAN_NAME();
        // A null part shows as the text "null" through string concatenation, for example
        // "A/null/C".
        mTvAddress.setText(address);
        // Must match the key format built in ChooseCooperationLandActivity.onItemClick, or
        // selected rows would show unchecked.
        String choose = data.getZZHZ_BH()+"&"+data.getNYYWXT_ZZHZ_ID();
        mIvChoose.setImageResource(list.contains(choose) ? R.mipmap.icon_check_pass : R.mipmap.icon_check_nomal);
    }

    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mIvChoose = itemView.findViewById(R.id.iv_choose);
        mTvCustomerName = itemView.findViewById(R.id.tv_customer_name);
        mTvPlantingArea = itemView.findViewById(R.id.tv_planting_area);
        mTvPhone = itemView.findViewById(R.id.tv_phone);
        mTvAddress = itemView.findViewById(R.id.tv_address);
        mTvCooperationIntention = itemView.findViewById(R.id.tv_cooperation_intention);
    }
}
