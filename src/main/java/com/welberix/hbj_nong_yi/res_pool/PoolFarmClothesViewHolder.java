/*
 * Fills one 农服资源库 list row. The constructor inflates the row layout and caches its views, and
 * bindTo writes the record's function name, category, model names and two prices into them.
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
import com.welberix.hbj_nong_yi.bean.PoolFarmClothesModel;

/**
 * Describe:
 * 农服资源库列表项
 */
public class PoolFarmClothesViewHolder extends BaseViewHolder<PoolFarmClothesModel> {
    /**
     * Top divider, shown only on the first row.
     */
    private View mViewLine;
    private MediumBoldTextView mTvNum;
    private TextView mTvNo;
    private TextView mTvFunctionCategory;
    private TextView mTvHeadModel;
    private TextView mTvHangingModel;
    private TextView mTvPackagePrice;
    private TextView mTvPurchasePrice;

    public PoolFarmClothesViewHolder(Context context, ViewGroup itemView) {
        super(context, itemView, R.layout.item_pool_farm_clothes);
        initView();
    }

    @Override
    public void bindTo(int position, PoolFarmClothesModel model, RecyclerAdapter adapter) {
        // Only position 0 shows the divider; all other rows set it to GONE.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // The label is 1-based, so position 0 reads "NO.1".
        mTvNo.setText("NO." + (position + 1));
        // mTvNum shows the machinery function name, as the twin list shows the material type.
        mTvNum.setText(model.getNFZYK_NJGN_NAME());
        mTvFunctionCategory.setText(model.getNFZYK_GNLB_NAME());
        // The head and hanging models show their names as given, including "其他". Their free-text
        // notes appear only on the detail screen.
        mTvHeadModel.setText(model.getNFZYK_JTXH_NAME());
        mTvHangingModel.setText(model.getNFZYK_GJXH_NAME());
        // Prices are shown as the raw field text, with no 元 unit added here.
        mTvPackagePrice.setText(model.getNFZYK_TCJG());
        mTvPurchasePrice.setText(model.getNFZYK_CGJG());
    }

    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvFunctionCategory = itemView.findViewById(R.id.tv_function_category);
        mTvHeadModel = itemView.findViewById(R.id.tv_head_model);
        mTvHangingModel = itemView.findViewById(R.id.tv_hanging_model);
        mTvPackagePrice = itemView.findViewById(R.id.tv_package_price);
        mTvPurchasePrice = itemView.findViewById(R.id.tv_purchase_price);
    }
}
