/*
 * Binds one PoolAgriculturalProductionModel row into the item_choose_demand_one layout and shows
 * it as checked when its NYYWXT_NZZYK_ID equals the selected ID stored on the adapter. The
 * constructor inflates the layout through the base class and caches the child views once, so each
 * bindTo call only copies model strings into those cached views and picks the check icon.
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
import com.welberix.hbj_nong_yi.bean.PoolAgriculturalProductionModel;

public class ChooseDemandOneViewHolder extends BaseViewHolder<PoolAgriculturalProductionModel> {
    private MediumBoldTextView mTvNum;
    private ImageView mIvChoose;
    private View mViewLine;
    private TextView mTvAgriculturalMaterialsName;
    private TextView mTvNameCategoryOne;
    private TextView mTvNameCategoryTwo;
    private TextView mTvProductName;
    private TextView mTvProductionTime;
    private TextView mTvStock;

    public ChooseDemandOneViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_choose_demand_one);
        // Runs after super so itemView already holds the inflated layout that the lookups search.
        initView();
    }

    @Override
    public void bindTo(int position, PoolAgriculturalProductionModel data, RecyclerAdapter adapter) {
        // The adapter field "choose" is read as a single ID String; if it is absent the value is
        // null, equals then returns false and the row is drawn unchecked.
        String choose = (String) adapter.getField("choose");
        // Only position 0 shows the divider; every other bind sets GONE so a recycled first-row
        // view does not keep it visible.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mTvNum.setText(data.getNZZYK_NZLX_NAME());
        mTvAgriculturalMaterialsName.setText(data.getNZZYK_NZMC_NAME());
        mTvNameCategoryOne.setText(data.getNZZYK_MCFLY_NAME());
        mTvNameCategoryTwo.setText(data.getNZZYK_MCFLE_NAME());
        mTvProductionTime.setText(data.getNZZYK_SCRQ());
        mTvProductName.setText(data.getNZZYK_CPMC_NAME());
        mTvStock.setText(data.getNZZYK_KC());
        // The icon is chosen on every bind, so after the selected ID on the adapter changes,
        // redrawn rows pick up the new state.
        mIvChoose.setImageResource(data.getNYYWXT_NZZYK_ID().equals(choose) ? R.mipmap.icon_check_pass : R.mipmap.icon_check_nomal);

    }

    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mIvChoose = itemView.findViewById(R.id.iv_choose);
        mTvAgriculturalMaterialsName = itemView.findViewById(R.id.tv_agricultural_materials_name);
        mTvNameCategoryOne = itemView.findViewById(R.id.tv_name_category_one);
        mTvNameCategoryTwo = itemView.findViewById(R.id.tv_name_category_two);
        mTvProductName = itemView.findViewById(R.id.tv_product_name);
        mTvProductionTime = itemView.findViewById(R.id.tv_production_time);
        mTvStock = itemView.findViewById(R.id.tv_stock);
    }
}
