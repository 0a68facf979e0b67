/*
 * Displays ShipmentStatisticsOneModel rows read-only: each bind copies the model's eleven stored
 * fields at that position into eleven TextViews. Rows enter through add and addAll, and getItems
 * returns the backing list itself. remove deletes one row and rebinds the rows after it.
 */
package com.welberix.hbj_nong_yi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.ShipmentStatisticsOneModel;

import java.util.ArrayList;
import java.util.List;

public class ShipmentStatisticsOneDetailsAdapter extends RecyclerView.Adapter<ShipmentStatisticsOneDetailsAdapter.DetailedPlanViewHolder> {

    /**
     * Backing list shared with callers through getItems; changes made through that reference skip
     * the notify calls here.
     */
    private List<ShipmentStatisticsOneModel> mData = new ArrayList();
    private Context mContext;
    private OnDeleteClickListener mOnDeleteClickListener;

    public ShipmentStatisticsOneDetailsAdapter(Context context) {
        this.mContext = context;
    }

    public void add(ShipmentStatisticsOneModel item) {
        mData.add(item);
        // Announces only the appended last index, e.g. size 4 to 5 inserts at index 4.
        notifyItemInserted(mData.size() - 1);
    }

    public void addAll(List<ShipmentStatisticsOneModel> items, boolean isClean) {
        if (isClean) {
            mData.clear();
        }
        if (items != null && !items.isEmpty()) {
            mData.addAll(items);
        }
        // Full refresh even for null or empty input, so addAll(null, true) empties the list.
        notifyDataSetChanged();
    }

    public List<ShipmentStatisticsOneModel> getItems() {
        return mData;
    }

    @NonNull
    @Override
    public DetailedPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shipment_statistics_one_deatils, parent, false);
        return new DetailedPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailedPlanViewHolder holder, int position) {
        // Rows are recycled, so all eleven fields are set on every bind; values reach setText
        // unformatted, unlike the area in the recovery plan details list.
        ShipmentStatisticsOneModel item = mData.get(position);

        holder.mTvVarietyName.setText(item.getZZFHTJB_PZMC());
        holder.mTvExecutiveStandards.setText(item.getZZFHTJB_ZXBZ());
        holder.mTvConsumption.setText(item.getZZFHTJB_YL());
        holder.mTvPackage.setText(item.getZZFHTJB_TC());
        holder.mTvTotalUsage.setText(item.getZZFHTJB_ZYL());
        holder.mTvRemark.setText(item.getZZFHTJB_BZ());
        holder.mTvTotal.setText(item.getZZFHTJB_HJ());
        holder.mTvTime.setText(item.getZZFHTJB_SJ());
        holder.mTvReceiptCompany.setText(item.getZZFHTJB_SHDW());
        holder.mTvConsignee.setText(item.getZZFHTJB_SHR());
        holder.mTvConsigneePhone.setText(item.getZZFHTJB_SHRDH());

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Resolves the eleven TextViews once per inflated item_shipment_statistics_one_deatils row.
     */
    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mTvVarietyName;
        private TextView mTvExecutiveStandards;
        private TextView mTvConsumption;
        private TextView mTvPackage;
        private TextView mTvTotalUsage;
        private TextView mTvRemark;
        private TextView mTvTotal;
        private TextView mTvTime;
        private TextView mTvReceiptCompany;
        private TextView mTvConsignee;
        private TextView mTvConsigneePhone;

        /**
         * 显示部分
         *
         * @param itemView
         */
        public DetailedPlanViewHolder(View itemView) {
            super(itemView);

            mTvVarietyName = itemView.findViewById(R.id.tv_variety_name);
            mTvExecutiveStandards = itemView.findViewById(R.id.tv_executive_standards);
            mTvConsumption = itemView.findViewById(R.id.tv_consumption);
            mTvPackage = itemView.findViewById(R.id.tv_package);
            mTvTotalUsage = itemView.findViewById(R.id.tv_total_usage);
            mTvRemark = itemView.findViewById(R.id.tv_remark);
            mTvTotal = itemView.findViewById(R.id.tv_total);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvReceiptCompany = itemView.findViewById(R.id.tv_receipt_company);
            mTvConsignee = itemView.findViewById(R.id.tv_consignee);
            mTvConsigneePhone = itemView.findViewById(R.id.tv_consignee_phone);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_del && mOnDeleteClickListener != null) {
                mOnDeleteClickListener.onDelete(getAdapterPosition());
            }
        }
    }

    public interface OnDeleteClickListener {
        void onDelete(int position);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.mOnDeleteClickListener = listener;
    }

    /**
     * Example: removing index 2 of 5 leaves 4, and notifyItemRangeChanged(2, 2) rebinds the rows
     * now at 2 and 3. A position outside the list throws from List.remove before any notify runs.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }
}
