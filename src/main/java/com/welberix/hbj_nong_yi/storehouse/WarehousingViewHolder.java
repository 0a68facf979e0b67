/*
 * Fills one list row with a warehousing record: row number, order number, address, time and weight
 * as sent, plus level and product type shown first as raw codes, then replaced by data-dictionary
 * text. mBoundValue records which record the holder currently shows, so lookups that return after
 * the holder has been reused for another record leave its views alone.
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
import com.welberix.hbj_nong_yi.bean.WarehousingModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;

import java.util.List;

/**
 * 入库管理
 */

public class WarehousingViewHolder extends BaseViewHolder<WarehousingModel> {

    private View mViewLine;
    private TextView mTvNo;
    private MediumBoldTextView mTvNum;
    private TextView mTvWarehouseAddress;
    private TextView mTvWarehouseLevel;
    private TextView mTvAgriculturalMachineryType;
    private TextView mTvWeight;
    private TextView mTvCreateTime;
    /**
     * Record most recently passed to bindTo; callbacks compare against it by identity.
     */
    private WarehousingModel mBoundValue;

    public WarehousingViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_warehousing);
        initView();
    }

    @Override
    public void bindTo(int position, WarehousingModel value, RecyclerAdapter adapter) {
        mBoundValue = value;
        // The divider line is shown only above the first row.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Numbering is 1-based: position 0 shows "NO.1", position 9 shows "NO.10".
        mTvNo.setText("NO."+(position+1));
        mTvNum.setText(value.getRKGL_RKDH());
        mTvWarehouseAddress.setText(value.getRKGL_CKDZ());//仓库地址

        mTvWarehouseLevel.setText(value.getRKGL_CKDJ());
        RequestUtil.getInstance().loadDataDictionary(mContext, "NY2_CKDJ", new RequestUtil.OnRequestCallback() {
            @Override
            public void onSuccess(List<WordbookModel> list) {
                // If the holder was rebound before this lookup returned, the callback belongs to
                // an older record and must not overwrite the current row.
                if (mBoundValue != value) return;
                for (int i = 0; i < list.size(); i++) {
                    WordbookModel model = list.get(i);
                    // Whole list is scanned without breaking, so the last entry with a matching
                    // code decides the text; with no match the raw code stays.
                    if (model.getCode().equals(value.getRKGL_CKDJ())) {
                        mTvWarehouseLevel.setText(model.getText());
                    }
                }
            }
        });
        mTvAgriculturalMachineryType.setText(value.getRKGL_NCPZL());
        RequestUtil.getInstance().loadDataDictionary(mContext, "NYYWXT_NZWZL",  new RequestUtil.OnRequestCallback() {
            @Override
            public void onSuccess(List<WordbookModel> list) {
                // Same stale-binding guard as the level lookup, for the product-type callback.
                if (mBoundValue != value) return;
                for (int i = 0; i < list.size(); i++) {
                    WordbookModel model = list.get(i);
                    if (model.getCode().equals(value.getRKGL_NCPZL())) {
                        mTvAgriculturalMachineryType.setText(model.getText());
                    }
                }
            }
        });
        // An empty weight shows "-"; otherwise the value gets the 吨 suffix, e.g. "12.5" becomes
        // "12.5吨".
        mTvWeight.setText(TextUtils.isEmpty(value.getRKGL_ZL())?"-":value.getRKGL_ZL()+"吨");
        mTvCreateTime.setText(value.getRKGL_RKSJ());
    }

    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mTvWarehouseAddress = itemView.findViewById(R.id.tv_warehouse_address);
        mTvWarehouseLevel = itemView.findViewById(R.id.tv_warehouse_level);
        mTvAgriculturalMachineryType = itemView.findViewById(R.id.tv_agricultural_machinery_type);
        mTvWeight = itemView.findViewById(R.id.tv_weight);
        mTvCreateTime = itemView.findViewById(R.id.tv_create_time);
    }

}
