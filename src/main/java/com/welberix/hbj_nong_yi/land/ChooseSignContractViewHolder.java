/*
 * Binds one LandSignContractModel to a row of item_choose_sign_contract: initView looks up the
 * views once when the holder is built, and bindTo fills them for each position and checks the row
 * whose TDQY_BH equals the number the activity stored on the adapter under "choose".
 */
package com.welberix.hbj_nong_yi.land;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.LandSignContractModel;

/**
 *
 * 选择地块签约编号
 */
public class ChooseSignContractViewHolder extends BaseViewHolder<LandSignContractModel> {
    private View mViewLine;
    private MediumBoldTextView mTvNum;
    private ImageView mIvChoose;
    private TextView mTvProvince;
    private TextView mTvCity;
    private TextView mTvDistrict;
    private TextView mTvLandArea;
    private TextView mTvName;
    private TextView mTvAmount;

    public ChooseSignContractViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_choose_sign_contract);
        initView();
    }

    @Override
    public void bindTo(int position, LandSignContractModel data, RecyclerAdapter adapter) {
        // The selection is read afresh on every bind, so notifyDataSetChanged after a tap is
        // enough to move the check mark; a null selection leaves every row unchecked.
        String selectNum = (String) adapter.getField("choose");
        // Only the first row shows the top line.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mIvChoose.setImageResource(data.getTDQY_BH().equals(selectNum) ? R.mipmap.icon_check_pass : R.mipmap.icon_check_nomal);
        mTvNum.setText(data.getTDQY_BH());
        mTvAmount.setText(data.getTDQY_JE());
        mTvLandArea.setText(data.getTDQY_TDMJ());
        mTvProvince.setText(data.getTDQY_SHENG());
        mTvCity.setText(data.getTDQY_SHI());
        mTvDistrict.setText(data.getTDQY_QX());
        mTvName.setText(data.getTDQY_YWYXM());
    }

    /**
     * Runs once per holder, after the super constructor has been given the row layout; when the
     * holder is recycled to another row these references are reused.
     */
    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mIvChoose = itemView.findViewById(R.id.iv_choose);
        mTvAmount = itemView.findViewById(R.id.tv_amount);
        mTvProvince = itemView.findViewById(R.id.tv_province);
        mTvCity = itemView.findViewById(R.id.tv_city);
        mTvDistrict = itemView.findViewById(R.id.tv_district);
        mTvLandArea = itemView.findViewById(R.id.tv_land_area);
        mTvName = itemView.findViewById(R.id.tv_name);
    }
}
