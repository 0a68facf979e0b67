/*
 * Renders one row of the agricultural-materials resource list from a
 * PoolAgriculturalProductionModel. The constructor passes the row layout to BaseViewHolder, then
 * initView looks up the child views on itemView, which has to happen before any bindTo call.
 * bindTo then runs for each position and sets every field again, so a recycled row keeps nothing
 * from its previous item.
 */
package com.welberix.hbj_nong_yi.res_pool;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.PoolAgriculturalProductionModel;

/**
 * Describe:
 * 农资资源库列表项
 */
public class PoolAgriculturalProductionViewHolder extends BaseViewHolder<PoolAgriculturalProductionModel> {
    private View mViewLine;
    private MediumBoldTextView mTvNum;
    private TextView mTvNo;
    private TextView mTvAgriculturalMaterialsName;
    private TextView mTvNameCategoryOne;
    private TextView mTvNameCategoryTwo;
    private TextView mTvProductName;
    //生产日期
    private TextView mTvProductionTime;
    private TextView mTvStock;

    public PoolAgriculturalProductionViewHolder(Context context, ViewGroup itemView) {
        super(context, itemView, R.layout.item_pool_agricultural_production);
        initView();
    }

    @Override
    public void bindTo(int position, PoolAgriculturalProductionModel model, RecyclerAdapter adapter) {
        // Only the first row (position 0) shows the divider line; every other row hides it
        // explicitly, which matters because rows are recycled.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Row numbers are 1-based: position 0 shows "NO.1", position 9 shows "NO.10".
        mTvNo.setText("NO." + (position + 1));
        // mTvNum carries the material type name here, not a number.
        mTvNum.setText(model.getNZZYK_NZLX_NAME());

        mTvAgriculturalMaterialsName.setText(model.getNZZYK_NZMC_NAME());
        mTvNameCategoryOne.setText(model.getNZZYK_MCFLY_NAME());
        mTvNameCategoryTwo.setText(model.getNZZYK_MCFLE_NAME());
        mTvProductName.setText(model.getNZZYK_CPMC_NAME());

        mTvProductionTime.setText(model.getNZZYK_SCRQ());
        mTvStock.setText(model.getNZZYK_KC());
    }

    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvAgriculturalMaterialsName = itemView.findViewById(R.id.tv_agricultural_materials_name);

        //物资分类
        mTvNameCategoryOne = itemView.findViewById(R.id.tv_name_category_one);
        mTvNameCategoryTwo = itemView.findViewById(R.id.tv_name_category_two);

        mTvProductName = itemView.findViewById(R.id.tv_product_name);
        mTvProductionTime = itemView.findViewById(R.id.tv_production_time);
        mTvStock = itemView.findViewById(R.id.tv_stock);
    }

}
