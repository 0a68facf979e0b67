/*
 * Binds one AgrotechnyModel record to a list row from item_agrotechny. The constructor inflates
 * the row and finds its views once. bindTo then fills them for each position, adding a running row
 * number and ton-formatted weights.
 */
package com.welberix.hbj_nong_yi.storehouse;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.AgrotechnyModel;

/**
 * 农产品加工
 */
public class AgrotechnyViewHolder extends BaseViewHolder<AgrotechnyModel> {
    public AgrotechnyViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_agrotechny);
        initView();
    }

    private View mViewLine;
    private MediumBoldTextView mTvNum;
    private TextView mTvNo;
    private TextView mTvCategory;
    private TextView mTvProcessingType;
    private TextView mTvAssociatedReceipt;
    private TextView mTvWeightBeforeProcessing;
    private TextView mTvWeightAfterProcessing;

    @Override
    public void bindTo(int position, AgrotechnyModel bean, RecyclerAdapter adapter) {
        // The divider shows only above the first row.
        mViewLine.setVisibility(position==0?View.VISIBLE:View.GONE);
        // Numbers are 1-based, so position 0 shows "NO.1".
        mTvNo.setText("NO."+(position+1));
        mTvNum.setText(bean.getNCPJG_BH());
        mTvCategory.setText(bean.getNCPJG_NCPZL_NAME());
        mTvProcessingType.setText(bean.getNCPJG_JGFS_NAME());
        mTvAssociatedReceipt.setText(bean.getNCPJG_GLRKDH());
        // An empty weight shows "-", any other value gets the ton unit, matching the detail
        // screen.
        mTvWeightBeforeProcessing.setText(TextUtils.isEmpty(bean.getNCPJG_JGQZL())?"-":bean.getNCPJG_JGQZL()+"吨");
        mTvWeightAfterProcessing.setText(!TextUtils.isEmpty(bean.getNCPJG_JGHZL())?bean.getNCPJG_JGHZL()+"吨":"-");
    }

    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvCategory = itemView.findViewById(R.id.tv_category);
        mTvProcessingType = itemView.findViewById(R.id.tv_processing_type);
        mTvAssociatedReceipt = itemView.findViewById(R.id.tv_associated_receipt);
        mTvWeightBeforeProcessing = itemView.findViewById(R.id.tv_weight_before_processing);
        mTvWeightAfterProcessing = itemView.findViewById(R.id.tv_weight_after_processing);
    }
}
