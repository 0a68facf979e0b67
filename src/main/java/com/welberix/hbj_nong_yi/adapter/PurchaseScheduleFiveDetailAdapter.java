/*
 * Displays PurchaseScheduleFiveModel items as read-only rows, one TextView per model field.
 * onBindViewHolder copies the fields in with no lookups or listeners. add, addAll and remove
 * change the backing list and send the matching RecyclerView notification, and getItems exposes
 * that same list.
 */
package com.welberix.hbj_nong_yi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.PurchaseScheduleFiveModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 农需求采购计划明细
 */
public class PurchaseScheduleFiveDetailAdapter extends RecyclerView.Adapter<PurchaseScheduleFiveDetailAdapter.DetailedPlanViewHolder> {

    /**
     * Holds the rows in display order; getItems returns it directly, so edits made through it
     * reach the screen only after a notification.
     */
    private List<PurchaseScheduleFiveModel> mData = new ArrayList<>();
    private Context mContext;
    private OnDeleteClickListener mOnDeleteClickListener;
    public void add(PurchaseScheduleFiveModel model) {
        mData.add(model);
        // Only the appended index is notified, e.g. with 2 rows the new one is announced at index
        // 2.
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * isClear true with a null or empty list empties the adapter; isClear false appends. Either
     * way a full refresh is notified.
     */
    public void addAll(List<PurchaseScheduleFiveModel> list, boolean isClear) {
        if (isClear){
            mData.clear();
        }
        if (list != null && !list.isEmpty()) {
            mData.addAll(list);
        }

        notifyDataSetChanged();
    }

    public PurchaseScheduleFiveDetailAdapter(Context context) {
        mContext = context;
    }


    public List<PurchaseScheduleFiveModel> getItems() {
        return mData;
    }


    @Override
    public DetailedPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_purchase_schedule_five_detail, parent, false);
        return new DetailedPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PurchaseScheduleFiveDetailAdapter.DetailedPlanViewHolder holder, int position) {
        // All nine TextViews are set on every bind, so a recycled holder keeps no text from its
        // previous row.
        PurchaseScheduleFiveModel model = mData.get(position);
        holder.mTvClothingContent.setText(model.getNFXQJHZHB_NFNR());
        holder.mTvServiceArea.setText(model.getNFXQJHZHB_FWMJ());
        holder.mTvOperationMode.setText(model.getNFXQJHZHB_ZYFS());
        holder.mTvOperationEfficiency.setText(model.getNFXQJHZHB_ZYXL());
        holder.mTvOperationTimeLimit.setText(model.getNFXQJHZHB_ZYSX());
        holder.mTvMechanicalQuantity.setText(model.getNFXQJHZHB_JXSL());
        holder.mTvArrivalTime.setText(model.getNFXQJHZHB_DCSJ());
        holder.mTvDemander.setText(model.getNFXQJHZHB_XQR());
        holder.mTvAffiliatedCompany.setText(model.getNFXQJHZHB_SSGS());
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvClothingContent;
        private TextView mTvServiceArea;
        private TextView mTvOperationMode;
        private TextView mTvOperationEfficiency;
        private TextView mTvOperationTimeLimit;
        private TextView mTvMechanicalQuantity;
        private TextView mTvArrivalTime;
        private TextView mTvDemander;
        private TextView mTvAffiliatedCompany;

        public DetailedPlanViewHolder(View itemView) {
            super(itemView);

            mTvClothingContent = itemView.findViewById(R.id.tv_clothing_content);
            mTvServiceArea = itemView.findViewById(R.id.tv_service_area);
            mTvOperationMode = itemView.findViewById(R.id.tv_operation_mode);
            mTvOperationEfficiency = itemView.findViewById(R.id.tv_operation_efficiency);
            mTvOperationTimeLimit = itemView.findViewById(R.id.tv_operation_time_limit);
            mTvMechanicalQuantity = itemView.findViewById(R.id.tv_mechanical_quantity);
            mTvArrivalTime = itemView.findViewById(R.id.tv_arrival_time);
            mTvDemander = itemView.findViewById(R.id.tv_demander);
            mTvAffiliatedCompany = itemView.findViewById(R.id.tv_affiliated_company);

        }

    }


    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.mOnDeleteClickListener = listener;
    }
    /**
     * The rows after the removed one shift down and are rebound, e.g. 4 rows and remove(0) rebind
     * indexes 0 to 2. An index outside the list makes List.remove throw IndexOutOfBoundsException.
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
