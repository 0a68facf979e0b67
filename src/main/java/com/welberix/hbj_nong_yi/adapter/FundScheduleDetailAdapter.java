/*
 * Shows fund schedule rows read-only in TextViews, with four of the fields suffixed by 元 or shown
 * as "--" when empty. The category code is turned into dictionary text after an async RequestUtil
 * lookup. A tag guards that lookup so a late reply does not land on a recycled row. The adapter
 * owns the list that add, addAll and remove change and that getItems returns.
 */
package com.welberix.hbj_nong_yi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.FundScheduleModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;

import java.util.ArrayList;
import java.util.List;

public class FundScheduleDetailAdapter extends RecyclerView.Adapter<FundScheduleDetailAdapter.DetailedPlanViewHolder> {

    /**
     * Owned by the adapter and never reassigned; getItems returns this same list.
     */
    private List<FundScheduleModel> mData = new ArrayList<>();
    private Context mContext;
    private OnDeleteClickListener mOnDeleteClickListener;

    public FundScheduleDetailAdapter(Context context) {
        mContext = context;
    }

    public void add(FundScheduleModel model) {
        mData.add(model);
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * true replaces the rows and false appends them. A null or empty list with true clears, and
     * the whole list is redrawn in every case.
     */
    public void addAll(List<FundScheduleModel> list, boolean shouldRefresh) {
        if (shouldRefresh) {
            mData.clear();
        }
        if (list != null && !list.isEmpty()) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<FundScheduleModel> getItems() {
        return mData;
    }

    @NonNull
    @Override
    public DetailedPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fund_schedule_deatils, parent, false);
        return new DetailedPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final DetailedPlanViewHolder holder, int position) {
        final FundScheduleModel fundScheduleModel = mData.get(position);

        holder.mTvCategory.setTag(fundScheduleModel);
        // Emptied before the lookup so a recycled holder never shows the previous row's category
        // meanwhile.
        holder.mTvCategory.setText("");
        // The category code is resolved to its dictionary text after the request returns. An
        // unmatched code leaves the category label empty.
        RequestUtil.getInstance().loadDataDictionary(mContext, "NYYWXT_ZYLB", new RequestUtil.OnRequestCallback() {
            @Override
            public void onSuccess(List<WordbookModel> list) {
                for (WordbookModel model : list) {
                    // The tag check sits inside the loop, so a stale reply still walks the entries
                    // but changes nothing. Matching runs to the end, so the last entry with the
                    // code wins.
                    if (holder.mTvCategory.getTag() == fundScheduleModel
                            && model.getCode().equals(fundScheduleModel.getZJJH_LB())) {
                        holder.mTvCategory.setText(model.getText());
                    }
                }
            }
        });
        holder.mTvTime.setText(fundScheduleModel.getZJJH_SJ());
        holder.mTvProcurementContent.setText(fundScheduleModel.getZJJH_CGNR());
        holder.mTvProcurementNum.setText(fundScheduleModel.getZJJH_CGSL());
        // Unit price, subtotal, shipping fee and total go through getStringUnit, while the time,
        // content and quantity fields are shown as stored.
        holder.mTvUnitPrice.setText(getStringUnit(fundScheduleModel.getZJJH_DJ(), "元"));
        holder.mTvSubtotal.setText(getStringUnit(fundScheduleModel.getZJJH_XJ(), "元"));
        holder.mTvShippingFee.setText(getStringUnit(fundScheduleModel.getZJJH_ZYF(), "元"));
        holder.mTvTotalProcurement.setText(getStringUnit(fundScheduleModel.getZJJH_ZJ(), "元"));
    }

    /**
     * null and "" both count as empty and show "--". Otherwise the unit is appended without a
     * space, e.g. "120" becomes "120元".
     */
    private String getStringUnit(String num, String unit) {
        if (TextUtils.isEmpty(num)) {
            return "--";
        } else {
            return num + unit;
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mTvCategory;
        private TextView mTvTime;
        private TextView mTvProcurementContent;
        private TextView mTvProcurementNum;
        private TextView mTvUnitPrice;
        private TextView mTvSubtotal;
        private TextView mTvShippingFee;
        private TextView mTvTotalProcurement;

        public DetailedPlanViewHolder(@NonNull View view) {
            super(view);
            mTvCategory = view.findViewById(R.id.tv_category);
            mTvTime = view.findViewById(R.id.tv_time);
            mTvProcurementContent = view.findViewById(R.id.tv_procurement_content);
            mTvProcurementNum = view.findViewById(R.id.tv_procurement_num);
            mTvUnitPrice = view.findViewById(R.id.tv_unit_price);
            mTvSubtotal = view.findViewById(R.id.tv_subtotal);
            mTvShippingFee = view.findViewById(R.id.tv_shipping_fee);
            mTvTotalProcurement = view.findViewById(R.id.tv_total_procurement);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_del) {
                if (mOnDeleteClickListener != null) {
                    mOnDeleteClickListener.onDelete(getAdapterPosition());
                }
            }
        }
    }

    public interface OnDeleteClickListener {
        void onDelete(int position);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener;
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        // Later rows shift up and are rebound; removing index 2 of 6 leaves 5 and rebinds indices
        // 2 to 4.
        notifyItemRangeChanged(position, mData.size() - position);
    }
}
