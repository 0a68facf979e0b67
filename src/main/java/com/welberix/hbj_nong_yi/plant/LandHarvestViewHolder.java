/*
 * Binds one land harvest record to a list row: a running number, the harvest values, and product
 * type and storehouse labels. The product type and storehouse first show their raw codes. Each is
 * then swapped for the matching dictionary text that RequestUtil loads asynchronously. mBoundValue
 * records the record the row currently shows, so late dictionary callbacks can tell whether the
 * row has since been rebound.
 */
package com.welberix.hbj_nong_yi.plant;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.LandHarvestModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;

import java.util.List;

public class LandHarvestViewHolder extends BaseViewHolder<LandHarvestModel> {

    private TextView mTvNo;
    private MediumBoldTextView mTvNum;
    private TextView mTvTotalArea;
    private TextView mTvProductType;
    private TextView mTvProductWeight;
    private TextView mTvStorehouse;
    private TextView mTvHarvestTime;
    private TextView mTvArrivalTime;
    private View mViewLine;
    /**
     * Record this holder is bound to now; dictionary callbacks compare against it because the
     * holder is reused for other rows.
     */
    private LandHarvestModel mBoundValue;

    public LandHarvestViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_land_harvest);
        initView();
    }

    @Override
    public void bindTo(int position, final LandHarvestModel value, final RecyclerAdapter adapter) {
        // Only the first row shows the top divider line.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Numbers are one-based: position 0 is shown as NO.1.
        mTvNo.setText("NO." + (position + 1));
        mBoundValue = value;
        mTvNum.setText(value.getTDSG_SGTD());
        mTvTotalArea.setText(value.getTDSG_SGTDZMJ() + "亩");
        // The raw code is shown first and stays if the dictionary has no matching entry.
        mTvProductType.setText(value.getTDSG_NCPZL());
        //根据码值查询产品种类
        RequestUtil.getInstance().loadDataDictionary(mContext, "NYYWXT_NZWZL", new RequestUtil.OnRequestCallback() {
            @Override
            public void onSuccess(List<WordbookModel> result) {
                // Drops a callback that arrives after the holder was rebound, so an older row's
                // label cannot overwrite the current one.
                if (mBoundValue != value) return;
                // Every entry is checked, so if several codes match, the last one's text is shown.
                for (WordbookModel model : result) {
                    if (model.getCode().equals(value.getTDSG_NCPZL())) {
                        mTvProductType.setText(model.getText());
                    }
                }
            }
        });
        // The weight is shown in tons and the area above in mu, with the unit appended to the raw
        // value.
        mTvProductWeight.setText(value.getTDSG_NZWSL() + "吨");
        mTvStorehouse.setText(value.getTDSG_MDD());
        //根据码值查询仓库
        RequestUtil.getInstance().loadDataDictionary(mContext, "NYYWXT_ZZCK", new RequestUtil.OnRequestCallback() {
            @Override
            public void onSuccess(List<WordbookModel> result) {
                if (mBoundValue != value) return;
                for (WordbookModel model : result) {
                    if (model.getCode().equals(value.getTDSG_MDD())) {
                        mTvStorehouse.setText(model.getText());
                    }
                }
            }
        });
        mTvHarvestTime.setText(value.getTDSG_SGSJ());
        mTvArrivalTime.setText(value.getTDSG_DKSJ());
    }

    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvTotalArea = itemView.findViewById(R.id.tv_total_area);
        mTvProductType = itemView.findViewById(R.id.tv_product_type);
        mTvProductWeight = itemView.findViewById(R.id.tv_product_weight);
        mTvStorehouse = itemView.findViewById(R.id.tv_storehouse);
        mTvHarvestTime = itemView.findViewById(R.id.tv_harvest_time);
        mTvArrivalTime = itemView.findViewById(R.id.tv_arrival_time);
    }
}
