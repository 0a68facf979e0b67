/*
 * Binds one PoolFarmClothesModel into the item_choose_demand_two layout and marks it checked when
 * its NYYWXT_NFZYK_ID equals the single selected ID that ChooseDemandTwoActivity keeps in the
 * adapter's "choose" field. Child views are looked up once in the constructor; bindTo fills them
 * from the model, adding a unit suffix to the two price fields.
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
import com.welberix.hbj_nong_yi.bean.PoolFarmClothesModel;

public class ChooseDemandTwoViewHolder extends BaseViewHolder<PoolFarmClothesModel> {
    private MediumBoldTextView mTvNum;
    private ImageView mIvChoose;
    private View mViewLine;
    private TextView mTvFunctionCategory;
    private TextView mTvHeadModel;
    private TextView mTvHangingModel;
    private TextView mTvPrice;
    private TextView mTvTwoPrice;

    public ChooseDemandTwoViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_choose_demand_two);
        initView();
    }

    @Override
    public void bindTo(int position, PoolFarmClothesModel data, RecyclerAdapter adapter) {
        // Holds one ID String, or null before any selection; equals on null returns false, leaving
        // the row unchecked.
        String choose = (String) adapter.getField("choose");
        // Divider only above the first row; the GONE branch resets recycled views.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mTvNum.setText(data.getNFZYK_NJGN_NAME());
        mTvHeadModel.setText(data.getNFZYK_JTXH_NAME());
        mTvFunctionCategory.setText(data.getNFZYK_GNLB_NAME());
        mTvHangingModel.setText(data.getNFZYK_GJXH_NAME());
        // Empty prices show a placeholder instead of a bare unit, e.g. "120" becomes "120元" but
        // null or "" becomes "--".
        mTvPrice.setText(getStringUnit(data.getNFZYK_TCJG(), "元"));
        mTvTwoPrice.setText(getStringUnit(data.getNFZYK_CGJG(), "元"));
        mIvChoose.setImageResource(data.getNYYWXT_NFZYK_ID().equals(choose) ? R.mipmap.icon_check_pass : R.mipmap.icon_check_nomal);

    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so a missing value never gets the unit
     * appended.
     */
    private String getStringUnit(String string, String unit) {
        return TextUtils.isEmpty(string) ? "--" : string + unit;
    }

    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mIvChoose = itemView.findViewById(R.id.iv_choose);
        mTvFunctionCategory = itemView.findViewById(R.id.tv_function_category);
        mTvHeadModel = itemView.findViewById(R.id.tv_head_model);
        mTvHangingModel = itemView.findViewById(R.id.tv_hanging_model);
        mTvPrice = itemView.findViewById(R.id.tv_price);
        mTvTwoPrice = itemView.findViewById(R.id.tv_two_price);
    }
}
