/*
 * Lists PurchaseScheduleFourModel items as read-only rows, each model field copied into its own
 * TextView in onBindViewHolder. List changes go through add, addAll and remove, each followed by
 * the matching RecyclerView notification. getItems hands out the backing list itself.
 */
package com.welberix.hbj_nong_yi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.PurchaseScheduleFourModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 农需求采购计划明细
 */
public class PurchaseScheduleFourDetailAdapter extends RecyclerView.Adapter<PurchaseScheduleFourDetailAdapter.DetailedPlanViewHolder> {

    /**
     * Backing list in display order; getItems returns this same object, so outside changes need a
     * notification to show.
     */
    private List<PurchaseScheduleFourModel> mData = new ArrayList<>();
    private Context mContext;
    private OnDeleteClickListener mOnDeleteClickListener;
    public void add(PurchaseScheduleFourModel model) {
        mData.add(model);
        // Notifies just the appended index, e.g. a sixth row is announced at index 5.
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * Passing isClear true with a null or empty list leaves no rows; isClear false keeps the
     * current rows and appends. A full refresh is notified in every case.
     */
    public void addAll(List<PurchaseScheduleFourModel> list, boolean isClear) {
        if (isClear){
            mData.clear();
        }
        if (list != null && !list.isEmpty()) {
            mData.addAll(list);
        }

        notifyDataSetChanged();
    }

    public PurchaseScheduleFourDetailAdapter(Context context) {
        mContext = context;
    }


    public List<PurchaseScheduleFourModel> getItems() {
        return mData;
    }


    @Override
    public DetailedPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_purchase_schedule_four_detail, parent, false);
        return new DetailedPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PurchaseScheduleFourDetailAdapter.DetailedPlanViewHolder holder, int position) {
        // Every one of the nine TextViews is overwritten here, so reused holders never show stale
        // text.
        PurchaseScheduleFourModel model = mData.get(position);
        holder.mTvMaterialsContent.setText(model.getNZXUJHZHB_NZNR());
        holder.mTvVarietyName.setText(model.getNZXUJHZHB_PZMC());
        holder.mTvVarietyType.setText(model.getNZXUJHZHB_PZLX());
        holder.mTvSowingDensity.setText(model.getNZXUJHZHB_BZMD());
        holder.mTvRequiredArea.setText(model.getNZXUJHZHB_SXMJ());
        holder.mTvTotalNum.setText(model.getNZXUJHZHB_ZSL());
        holder.mTvArrivalTime.setText(model.getNZXUJHZHB_DCSX());
        holder.mTvDemander.setText(model.getNZXUJHZHB_XQR());
        holder.mTvAffiliatedCompany.setText(model.getNZXUJHZHB_SSGS());
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvMaterialsContent;
        private TextView mTvVarietyName;
        private TextView mTvVarietyType;
        private TextView mTvSowingDensity;
        private TextView mTvRequiredArea;
        private TextView mTvTotalNum;
        private TextView mTvArrivalTime;
        private TextView mTvDemander;
        private TextView mTvAffiliatedCompany;

        public DetailedPlanViewHolder(View itemView) {
            super(itemView);

            mTvMaterialsContent = itemView.findViewById(R.id.tv_materials_content);
            mTvVarietyName = itemView.findViewById(R.id.tv_variety_name);
            mTvVarietyType = itemView.findViewById(R.id.tv_variety_type);
            mTvSowingDensity = itemView.findViewById(R.id.tv_sowing_density);
            mTvRequiredArea = itemView.findViewById(R.id.tv_required_area);
            mTvTotalNum = itemView.findViewById(R.id.tv_total_num);
            mTvArrivalTime = itemView.findViewById(R.id.tv_arrival_time);
            mTvDemander = itemView.findViewById(R.id.tv_demander);
            mTvAffiliatedCompany = itemView.findViewById(R.id.tv_affiliated_company);

        }

    }


    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.mOnDeleteClickListener = listener;
    }
    /**
     * Removes the row, then rebinds the rows that moved up, e.g. 3 rows and remove(1) rebind index
     * 1 only. A position out of range makes List.remove throw IndexOutOfBoundsException.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }
    public interface OnDeleteClickListener {
        void onDelete(int position);
    }
}
