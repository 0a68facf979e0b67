/*
 * Shows expense rows read-only: onBindViewHolder puts a PurchaseScheduleSixModel's category,
 * content and quantity into TextViews as they are. The four money fields go through getStringUnit,
 * so each gets the 元 suffix or a placeholder. Rows are added with add or addAll and removed with
 * remove, each followed by its RecyclerView notification; no view writes back into the models.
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
import com.welberix.hbj_nong_yi.bean.PurchaseScheduleSixModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 周机油设置-支出内容填写
 */
public class PurchaseScheduleSixDetailAdapter extends RecyclerView.Adapter<PurchaseScheduleSixDetailAdapter.DetailedPlanViewHolder> {

    private Context mContext;
    private OnDeleteClickListener mOnDeleteClickListener;

    public PurchaseScheduleSixDetailAdapter(Context context) {
        mContext = context;
    }

    /**
     * Backing rows, handed out as they are by getItems.
     */
    private List<PurchaseScheduleSixModel> mData = new ArrayList<>();

    public void add(PurchaseScheduleSixModel item) {
        mData.add(item);
        // Only the appended last index is reported as inserted.
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * With clear true and items null or empty, the list is emptied; every row is redrawn either
     * way.
     */
    public void addAll(List<PurchaseScheduleSixModel> items, boolean clear) {
        if (clear) {
            mData.clear();
        }
        if (items != null && !items.isEmpty()) {
            mData.addAll(items);
        }
        notifyDataSetChanged();
    }


    public List<PurchaseScheduleSixModel> getItems() {
        return mData;
    }

    @Override
    public DetailedPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_schedule_six_detail, parent, false);
        DetailedPlanViewHolder detailedPlanViewHolder = new DetailedPlanViewHolder(v);
        return detailedPlanViewHolder;
    }

    @Override
    public void onBindViewHolder(final DetailedPlanViewHolder holder, int position) {
        PurchaseScheduleSixModel model = mData.get(position);
        // These three are shown without a unit, and an empty value shows as empty text rather than
        // the placeholder.
        holder.mTvCategory.setText(model.getZJYSZHB_LB());
        holder.mTvProcurementContent.setText(model.getZJYSZHB_CGNR());
        holder.mTvProcurementNum.setText(model.getZJYSZHB_CGSL());

        // Unit price, subtotal, shipping fee and total share one format, e.g. "12.5" becomes
        // "12.5元" while null or "" becomes "--".
        holder.mTvUnitPrice.setText(getStringUnit(model.getZJYSZHB_DJ(), "元"));
        holder.mTvSubtotal.setText(getStringUnit(model.getZJYSZHB_XJ(), "元"));
        holder.mTvShippingFee.setText(getStringUnit(model.getZJYSZHB_ZYF(), "元"));
        holder.mTvTotal.setText(getStringUnit(model.getZJYSZHB_ZJ(), "元"));
    }

    /**
     * TextUtils.isEmpty is true for null and for zero length, so both show "--"; a value of only
     * spaces is not empty and gets the unit appended.
     */
    private String getStringUnit(String data, String unit) {
        return TextUtils.isEmpty(data) ? "--" : data + unit;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener;
    }

    public interface OnDeleteClickListener {
        void onDelete(int postion);
    }

    /**
     * Looks up the seven TextViews once per inflated row so each bind only sets text.
     */
    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvCategory;
        private TextView mTvProcurementContent;
        private TextView mTvUnitPrice;
        private TextView mTvSubtotal;
        private TextView mTvShippingFee;
        private TextView mTvTotal;
        private TextView mTvProcurementNum;


        public DetailedPlanViewHolder(View
                                              itemView) {
            super(itemView);
            mTvCategory = itemView.findViewById(R.id.tv_category);
            mTvProcurementContent = itemView.findViewById(R.id.tv_procurement_content);
            mTvUnitPrice = itemView.findViewById(R.id.tv_unit_price);
            mTvSubtotal = itemView.findViewById(R.id.tv_subtotal);
            mTvShippingFee = itemView.findViewById(R.id.tv_shipping_fee);
            mTvTotal = itemView.findViewById(R.id.tv_total);
            mTvProcurementNum = itemView.findViewById(R.id.tv_procurement_num);
        }
    }

    /**
     * 删除
     *
     * @param position
     */
    public void remove(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list, before any
        // notification.
        mData.remove(position);
        notifyItemRemoved(position);
        // Refreshes the rows that shifted up: with four rows and position 0 removed, rows 0 to 2
        // are rebound.
        notifyItemRangeChanged(position, mData.size() - position);
    }
}
