/*
 * Binds one OutWarehousingModel to a list row. bindTo fills the text fields, shows the top divider
 * only on the first row and numbers rows from the adapter position. It shows the category code at
 * once, then replaces it with a label from an asynchronous dictionary lookup. mBoundData lets that
 * late callback detect that the holder has since been rebound to another record.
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
import com.welberix.hbj_nong_yi.bean.OutWarehousingModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;

import java.util.List;

public class OutWarehousingViewHolder extends BaseViewHolder<OutWarehousingModel> {
    private View mViewLine;
    private TextView mTvNo;
    private MediumBoldTextView mTvNum;
    private TextView mTvAssociatedReceipt;
    private TextView mTvDeliveryTime;
    private TextView mTvWarehouseAddress;
    private TextView mTvAgriculturalMachineryType;
    private TextView mTvWeight;
    private TextView mTvDestination;
    private TextView mTvSignTime;
    private TextView mTvRegistrant;
    /**
     * The model most recently passed to bindTo; the dictionary callback compares against it by
     * reference.
     */
    private OutWarehousingModel mBoundData;

    public OutWarehousingViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_out_warehousing);
        initView();
    }

    @Override
    public void bindTo(int position, OutWarehousingModel data, final RecyclerAdapter callback) {
        // Only the row at position 0 shows the divider line; a recycled holder hides it again for
        // any other position.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // The label counts from one, so position 0 shows "NO.1" and position 9 shows "NO.10".
        mTvNo.setText("NO." + (position + 1));
        mTvNum.setText(data.getCKGL_CKDH());
        mTvSignTime.setText(data.getSY_CREATETIME());
        mTvRegistrant.setText(data.getSY_CREATEUSERNAME());
        mTvWarehouseAddress.setText(data.getCKGL_CKDZ_NAME());
        mTvAssociatedReceipt.setText(data.getCKGL_GLRKDH());
        mTvDeliveryTime.setText(data.getCKGL_CKSJ());
        mTvDestination.setText(data.getCKGL_MDD());
        mTvSignTime.setText(data.getSY_CREATETIME());
        mTvRegistrant.setText(data.getSY_CREATEUSERNAME());
        mTvAgriculturalMachineryType.setText(data.getCKGL_NCPZL());
        mBoundData = data;

        RequestUtil.getInstance().loadDataDictionary(mContext, "NYYWXT_NZWZL", new RequestUtil.OnRequestCallback() {
            @Override
            public void onSuccess(List<WordbookModel> list) {
                // When the holder has been recycled for another record before the dictionary
                // arrives, the reference no longer matches and the stale label is dropped instead
                // of overwriting the new row.
                if (mBoundData != data) return;
                for (int i = 0;i < list.size();i ++){
                    WordbookModel wordbookModel = list.get(i);
                    if (wordbookModel.getCode().equals(data.getCKGL_NCPZL())) {
                        mTvAgriculturalMachineryType.setText(wordbookModel.getText());
                    }
                }
            }
        });

        // A null or empty weight shows "-"; otherwise the value is shown with a tonne suffix.
        mTvWeight.setText(TextUtils.isEmpty(data.getCKGL_ZL())? "-" :(data.getCKGL_ZL() + "吨"));
    }

    private void initView(){
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mTvAssociatedReceipt = itemView.findViewById(R.id.tv_associated_receipt);
        mTvDeliveryTime = itemView.findViewById(R.id.tv_delivery_time);
        mTvWarehouseAddress = itemView.findViewById(R.id.tv_warehouse_address);
        mTvAgriculturalMachineryType = itemView.findViewById(R.id.tv_agricultural_machinery_type);
        mTvWeight = itemView.findViewById(R.id.tv_weight);
        mTvDestination = itemView.findViewById(R.id.tv_destination);
        mTvSignTime = itemView.findViewById(R.id.tv_sign_time);
        mTvRegistrant = itemView.findViewById(R.id.tv_registrant);
    }
}
