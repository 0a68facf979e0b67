/*
 * Shows a read-only list of PurchaseScheduleThreeModel rows, each with category, content, quantity
 * and four money amounts. Callers fill mData through add or addAll (clearing first if asked) and
 * take rows out with remove. Each of these sends the matching RecyclerView notification, so
 * onBindViewHolder redraws the affected rows from mData. Money fields pass through getStringUnit,
 * so a blank value reads "--" instead of a bare unit.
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
import com.welberix.hbj_nong_yi.bean.PurchaseScheduleThreeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购计划第三步
 */
public class PurchaseScheduleThreeDetailAdapter extends RecyclerView.Adapter<PurchaseScheduleThreeDetailAdapter.DetailedPlanViewHolder> {

    /**
     * Backing list for every row. getItems hands out this same list, so changes made through that
     * reference are not announced to RecyclerView.
     */
    private List<PurchaseScheduleThreeModel> mData = new ArrayList<>();
    private Context mContext;

    public PurchaseScheduleThreeDetailAdapter(Context cxt) {
        this.mContext = cxt;
    }

    public void add(PurchaseScheduleThreeModel item) {
        mData.add(item);
        // Appends first, then announces the new last index: with 3 items before, the item lands at
        // index 3 and size()-1 is 3.
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * With clear set and items null or empty, the list ends up empty. With clear unset and nothing
     * to add, the full refresh still runs.
     */
    public void addAll(List<PurchaseScheduleThreeModel> items, boolean clear) {
        if (clear) {
            mData.clear();
        }
        if (items != null && !items.isEmpty()) {
            mData.addAll(items);
        }
        notifyDataSetChanged();
    }

    public List<PurchaseScheduleThreeModel> getItems() {
        return mData;
    }

    @Override
    public DetailedPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_schedule_three_detail, parent, false);
        return new DetailedPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DetailedPlanViewHolder holder, int position) {
        // position comes from RecyclerView and is within 0 to size()-1 as long as every change to
        // mData was notified.
        PurchaseScheduleThreeModel model = mData.get(position);
        holder.mTvCategory.setText(model.getZJYSB_LB());
        holder.mTvProcurementContent.setText(model.getZJYSB_CGNR());
        // Quantity is shown as stored, with no unit and no "--" placeholder.
        holder.mTvProcurementNum.setText(model.getZJYSB_CGSL());
        holder.mTvUnitPrice.setText(getStringUnit(model.getZJYSB_DJ(),"元"));
        holder.mTvSubtotal.setText(getStringUnit(model.getZJYSB_XJ(),"元"));
        holder.mTvShippingFee.setText(getStringUnit(model.getZJYSB_ZYF(),"元"));
        holder.mTvTotal.setText(getStringUnit(model.getZJYSB_ZJ(),"元"));
    }

    /**
     * Null or "" gives "--"; "12.5" with "元" gives "12.5元".
     */
    private String getStringUnit(String data,String unit){
        return TextUtils.isEmpty(data)?"--":data+unit;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvCategory;//类别
        private TextView mTvProcurementContent;//采购内容
        private TextView mTvUnitPrice;//单价
        private TextView mTvSubtotal;//小计
        private TextView mTvShippingFee;//运费
        private TextView mTvTotal;//总计
        private TextView mTvProcurementNum;//采购数量

        public DetailedPlanViewHolder(View itemView) {
            super(itemView);
            //类别
            mTvCategory = itemView.findViewById(R.id.tv_category);
            //采购内容
            mTvProcurementContent = itemView.findViewById(R.id.tv_procurement_content);
            //采购数量
            mTvProcurementNum = itemView.findViewById(R.id.tv_procurement_num);
            //单价
            mTvUnitPrice = itemView.findViewById(R.id.tv_unit_price);
            //小计
            mTvSubtotal = itemView.findViewById(R.id.tv_subtotal);
            //运费
            mTvShippingFee = itemView.findViewById(R.id.tv_shipping_fee);
            //总计
            mTvTotal = itemView.findViewById(R.id.tv_total);

        }
    }

    private OnDeleteClickListener mOnDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickListener mOnDeleteClickListener) {
        this.mOnDeleteClickListener = mOnDeleteClickListener;
    }

    /**
     * pos must be a valid index, or ArrayList throws before any notification. The range call
     * rebinds every row that moved up: with 5 items, removing pos 1 leaves 4 and rebinds rows 1 to
     * 3. Removing the last row gives a count of 0.
     */
    public void remove(int pos) {
        mData.remove(pos);
        notifyItemRemoved(pos);
        notifyItemRangeChanged(pos, mData.size() - pos);
    }

    public interface OnDeleteClickListener {
        void onDelete(int pos);
    }
}
