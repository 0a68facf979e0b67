/*
 * Shows planting cost rows for viewing only. Each PlantingCostAnalysisModel fills seven TextViews,
 * and the unit price and subtotal get a currency unit. Data is loaded through add or addAll and
 * read back with getItems, and rows have no click handling.
 */
package com.welberix.hbj_nong_yi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.PlantingCostAnalysisModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 种植成本分析查看
 */
@SuppressWarnings("all")
public class PlantingCostAnalysisDetailAdapter extends RecyclerView.Adapter<PlantingCostAnalysisDetailAdapter.DetailedPlanViewHolder> {
    private Context mContext;
    private List<PlantingCostAnalysisModel> mData = new ArrayList<>();
    private OnDeleteClickListener mOnDeleteClickListener;

    public PlantingCostAnalysisDetailAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The new item is appended, so it is inserted at the new size minus one.
     */
    public void add(PlantingCostAnalysisModel model) {
        mData.add(model);
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * isOverwrite clears old rows first. Null or empty input adds nothing, and all rows are
     * redrawn either way.
     */
    public void addAll(List<PlantingCostAnalysisModel> models, boolean isOverwrite) {
        if (isOverwrite) {
            mData.clear();
        }

        if (models != null && !models.isEmpty()) {
            mData.addAll(models);
        }
        notifyDataSetChanged();
    }

    public List<PlantingCostAnalysisModel> getItems() {
        return mData;
    }

    @Override
    public DetailedPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        return new DetailedPlanViewHolder(mInflater.inflate(R.layout.item_planting_cost_analysis_details, parent, false));
    }

    @Override
    public void onBindViewHolder(DetailedPlanViewHolder holder, int position) {
        PlantingCostAnalysisModel mModel = mData.get(position);
        holder.mTvPlantingMode.setText(mModel.getZZCBFX_ZZMS());
        holder.mTvProjectCategory.setText(mModel.getZZCBFX_XMLB());
        holder.mTvProjectDetails.setText(mModel.getZZCBFX_XMMX());
        // The number and the text fields are shown as stored, without a unit.
        holder.mTvNumber.setText(mModel.getZZCBFX_SL());
        // An empty price or subtotal shows "--" instead of a bare unit.
        holder.mTvUnitPrice.setText(getStringUnit(mModel.getZZCBFX_DJ(),"元"));
        holder.mTvSubtotal.setText(getStringUnit(mModel.getZZCBFX_XJ(),"元"));
        holder.mTvRemark.setText(mModel.getZZCBFX_BZ());
    }

    /**
     * Appends the unit to a non-empty value and returns "--" for a null or empty one. For example,
     * "12.5" with "元" gives "12.5元", while "" gives "--".
     */
    private String getStringUnit(String str, String strUnit) {
        return TextUtils.isEmpty(str) ? "--" : str + strUnit;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvPlantingMode;
        private TextView mTvProjectCategory;
        private TextView mTvProjectDetails;
        private TextView mTvNumber;
        private TextView mTvUnitPrice;
        private TextView mTvSubtotal;
        private TextView mTvRemark;

        public DetailedPlanViewHolder(final View itemView) {
            super(itemView);
            mTvPlantingMode = itemView.findViewById(R.id.tv_planting_mode);
            mTvProjectCategory = itemView.findViewById(R.id.tv_project_category);
            mTvProjectDetails = itemView.findViewById(R.id.tv_project_details);
            mTvNumber = itemView.findViewById(R.id.tv_number);
            mTvUnitPrice = itemView.findViewById(R.id.tv_unit_price);
            mTvSubtotal = itemView.findViewById(R.id.tv_subtotal);
            mTvRemark = itemView.findViewById(R.id.tv_remark);
        }
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onClickListener) {
        this.mOnDeleteClickListener = onClickListener;
    }

    public interface OnDeleteClickListener {
        public void onDelete(int index);
    }

    /**
     * Removes one row and rebinds those after it so they show current positions. With three items,
     * removing index 0 leaves two and refreshes positions 0 and 1. An index outside the list
     * throws from ArrayList.remove.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }
}
