/*
 * Shows ProcurementPlanModel rows read-only. Each bind copies a model's fields into TextViews,
 * with unit price and total passed through getStringUnit so they carry a currency suffix or a
 * placeholder. add, addAll and remove keep mData and the RecyclerView notifications in step, and
 * getItems exposes that same list.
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
import com.welberix.hbj_nong_yi.bean.ProcurementPlanModel;

import java.util.ArrayList;
import java.util.List;

public class ProcurementPlanDetailAdapter extends RecyclerView.Adapter<ProcurementPlanDetailAdapter.DetailedPlanViewHolder> {

    private Context mContext;
    private List<ProcurementPlanModel> mData = new ArrayList<>();

    public ProcurementPlanDetailAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Appends one row and asks RecyclerView to insert it at index mData.size() - 1.
     */
    public void add(ProcurementPlanModel item) {
        mData.add(item);
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * When isClear is true the list is emptied first; a null or empty itemList adds nothing. The
     * whole list is refreshed either way.
     */
    public void addAll(List<ProcurementPlanModel> itemList, boolean isClear) {
        if (isClear) {
            mData.clear();
        }
        if (itemList != null && !itemList.isEmpty()) {
            mData.addAll(itemList);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy. Changes made through it are not reported to RecyclerView.
     */
    public List<ProcurementPlanModel> getItems() {
        return mData;
    }

    @Override
    public DetailedPlanViewHolder onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_procurement_plan_detail, parent, false);
        DetailedPlanViewHolder holder = new DetailedPlanViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DetailedPlanViewHolder holder, int position) {
        ProcurementPlanModel model = mData.get(position);
        holder.mTvItemName.setText(model.getCGJH_WPMC());
        holder.mTvBrand.setText(model.getCGJH_PP());
        holder.mTvSpecifications.setText(model.getCGJH_GG());
        // Only price and total get the 元 suffix or the -- placeholder. The other fields are shown
        // as stored, so a null value appears as empty text.
        holder.mTvUnitPrice.setText(getStringUnit(model.getCGJH_DJ(), "元"));
        holder.mTvPurchaseQuantity.setText(model.getCGJH_CGSL());
        holder.mTvTotalProcurement.setText(getStringUnit(model.getCGJH_CGZJ(), "元"));
        holder.mTvArrivalTime.setText(model.getCGJH_DHSJ());
    }

    /**
     * Gives -- when msg is null or empty, otherwise msg with unit appended; for example, "12.5"
     * and "元" give "12.5元". No number formatting is done.
     */
    private String getStringUnit(String msg, String unit) {
        return TextUtils.isEmpty(msg) ? "--" : msg + unit;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvItemName;
        private TextView mTvBrand;
        private TextView mTvSpecifications;
        private TextView mTvUnitPrice;
        private TextView mTvPurchaseQuantity;
        private TextView mTvTotalProcurement;
        private TextView mTvArrivalTime;

        public DetailedPlanViewHolder(View v) {
            super(v);
            mTvItemName = v.findViewById(R.id.tv_item_name);
            mTvBrand = v.findViewById(R.id.tv_brand);
            mTvSpecifications = v.findViewById(R.id.tv_specifications);
            mTvUnitPrice = v.findViewById(R.id.tv_unit_price);
            mTvPurchaseQuantity = v.findViewById(R.id.tv_purchase_quantity);
            mTvTotalProcurement = v.findViewById(R.id.tv_total_procurement);
            mTvArrivalTime = v.findViewById(R.id.tv_arrival_time);
        }
    }


    public interface OnDeleteClickListener {
        void onDelete(int position);
    }

    private OnDeleteClickListener mOnDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener;
    }

    /**
     * Removes the row and rebinds those after it. For example, with 4 rows, remove(0) sends
     * notifyItemRangeChanged(0, 3). An out-of-range index makes List.remove throw.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }
}
