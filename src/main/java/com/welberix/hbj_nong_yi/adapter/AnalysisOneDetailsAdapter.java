/*
 * Displays a read-only list of planting-analysis results held in its own mData list, which add and
 * addAll fill. Each row shows output quantity, output price, total revenue and profit as the text
 * CommonUtil.getStringUnit returns for the raw model value and a unit. The unit is 吨 for quantity
 * and 元 for the other three values.
 */
package com.welberix.hbj_nong_yi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welberix.common.util.CommonUtil;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.AnalysisOneModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 种植分析 详情
 */
public class AnalysisOneDetailsAdapter extends RecyclerView.Adapter<AnalysisOneDetailsAdapter.DetailedPlanViewHolder> {

    private Context mContext;
    private List<AnalysisOneModel> mData = new ArrayList<>();
    private OnDeleteClickListener mOnDeleteClickListener;

    public AnalysisOneDetailsAdapter(Context context) {
        this.mContext = context;
    }

    public void add(AnalysisOneModel info) {
        mData.add(info);
        // Only the appended last row is announced.
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * @param data      数据
     * @param clearData true:清空之前数据
     */
    public void addAll(List<AnalysisOneModel> data, boolean clearData) {
        // With clearData false the items are appended. Null or empty input adds nothing but still
        // refreshes all rows.
        if (clearData) {
            mData.clear();
        }
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<AnalysisOneModel> getItems() {
        return mData;
    }

    @NonNull
    @Override
    public DetailedPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_analysis_one_details, parent, false);
        return new DetailedPlanViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailedPlanViewHolder holder, int position) {
        AnalysisOneModel model = mData.get(position);
        // Each call gets the raw model string unchanged; how a null or empty value is shown is
        // decided by CommonUtil.getStringUnit.
        holder.mTvOutputQuantity.setText(CommonUtil.getStringUnit(model.getCCFX_CCSL(), "吨"));
        holder.mTvOutputPrice.setText(CommonUtil.getStringUnit(model.getCCFX_CCJG(), "元"));
        holder.mTvTotalRevenue.setText(CommonUtil.getStringUnit(model.getCCFX_ZSR(), "元"));
        holder.mTvProfit.setText(CommonUtil.getStringUnit(model.getCCFX_LR(), "元"));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvOutputQuantity;
        private TextView mTvOutputPrice;
        private TextView mTvTotalRevenue;
        private TextView mTvProfit;

        public DetailedPlanViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvOutputQuantity = itemView.findViewById(R.id.tv_output_quantity);
            mTvOutputPrice = itemView.findViewById(R.id.tv_output_price);
            mTvTotalRevenue = itemView.findViewById(R.id.tv_total_revenue);
            mTvProfit = itemView.findViewById(R.id.tv_profit);
        }
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        mOnDeleteClickListener = listener;
    }

    public interface OnDeleteClickListener {
        void onDelete(int position);
    }

    /**
     * position must be a valid index. The rows after it are rebound: removing index 0 of 3 items
     * leaves 2 and rebinds 2 rows starting at index 0.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, (mData.size() - position));
    }
}
