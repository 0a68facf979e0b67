/*
 * Shows DemandOneModel rows read-only, with the same fields as the editable demand list. Every
 * value, including quantity, remark and arrival time, is in a plain TextView. Data comes in
 * through add or addAll, and onBindViewHolder copies getters into views. The two prices get a unit
 * suffix through getStringUnit. A delete listener can be registered and remove drops a row, but
 * binding attaches no click handlers.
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
import com.welberix.hbj_nong_yi.bean.DemandOneModel;

import java.util.ArrayList;
import java.util.List;

public class DemandOneDetailAdapter extends RecyclerView.Adapter<DemandOneDetailAdapter.DetailedPlanViewHolder>{
    private List<DemandOneModel> mData;
    private Context              mContext;

    public DemandOneDetailAdapter(Context context) {
        mData = new ArrayList<>();
        mContext = context;
    }

    /**
     * Only the appended last position is announced, so rows already on screen are not rebound.
     */
    public void add(DemandOneModel item) {
        mData.add(item);
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * 添加数据，并且加载数据
     */
    public void addAll(List<DemandOneModel> list,boolean isRf) {
       // isRf true clears before appending, so a refresh with a null or empty list leaves the
       // adapter empty. isRf false appends to what is already there.
       if (isRf){
           mData.clear();
       }
        if (list != null && !list.isEmpty()) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }
    /**
     * Returns the live backing list, not a copy.
     */
    public List<DemandOneModel> getItems() {
        return mData ;
    }
    @Override
    public DetailedPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_demand_one_detail, parent, false);

        return new DetailedPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DetailedPlanViewHolder holder, int position) {
        DemandOneModel item = mData.get(position);
        holder.mTvAgriculturalMachineryType.setText(item.getNZXQJH_NZLX());
        holder.mTvAgriculturalMachineryName.setText(item.getNZXQJH_NZMC());
        holder.mTvNameCategoryOne.setText(item.getNZXQJH_NZFLY());
        holder.mTvNameCategoryTwo.setText(item.getNZXQJH_NZFLE());
        holder.mTvProductName.setText(item.getNZXQJH_CPMC());
        holder.mTvRemarks.setText(item.getNZXQJH_BZ());
        holder.mTvManufactureTime.setText(item.getNZXQJH_SCRQ());
        holder.mTvStock.setText(item.getNZXQJH_KC());
        // Both prices get the yuan unit appended, and an absent price shows "--" instead of a bare
        // unit.
        holder.mTvPackagePrice.setText(getStringUnit(item.getNZXQJH_TCJG(),"元"));
        holder.mTvPurchasePrice.setText(getStringUnit(item.getNZXQJH_CGJG(),"元"));
        holder.mTvTotalNum.setText(item.getNZXQJH_MMYL());
        holder.mTvRemarksActualDemand.setText(item.getNZXQJH_SJXQBZ());
        holder.mTvArrivalTime.setText(item.getNZXQJH_DCSJ());


    }
    /**
     * TextUtils.isEmpty treats null and "" alike, so both give "--". Any other value gets the unit
     * appended as is: "12" with "元" gives "12元", and "0" gives "0元".
     */
    private String getStringUnit(String specialUnit,String unit){
        return TextUtils.isEmpty(specialUnit)?"--":specialUnit+unit;
    }
    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvAgriculturalMachineryType;
        private TextView mTvAgriculturalMachineryName;
        private TextView mTvNameCategoryOne;
        private TextView mTvNameCategoryTwo;
        private TextView mTvProductName;
        private TextView mTvRemarks;
        private TextView mTvManufactureTime;
        private TextView mTvStock;
        private TextView mTvPackagePrice;
        private TextView mTvPurchasePrice;
        private TextView mTvArrivalTime;
        private TextView mTvTotalNum;
        private TextView mTvRemarksActualDemand;


        public DetailedPlanViewHolder(View itemView) {
            super(itemView);

            mTvAgriculturalMachineryType = itemView.findViewById(R.id.tv_agricultural_machinery_type);
            mTvAgriculturalMachineryName = itemView.findViewById(R.id.tv_agricultural_machinery_name);
            mTvNameCategoryOne = itemView.findViewById(R.id.tv_name_category_one);
            mTvNameCategoryTwo = itemView.findViewById(R.id.tv_name_category_two);
            mTvProductName = itemView.findViewById(R.id.tv_product_name);
            mTvRemarks = itemView.findViewById(R.id.tv_remarks);
            mTvManufactureTime = itemView.findViewById(R.id.tv_manufacture_time);
            mTvStock = itemView.findViewById(R.id.tv_stock);
            mTvPackagePrice = itemView.findViewById(R.id.tv_package_price);
            mTvPurchasePrice = itemView.findViewById(R.id.tv_purchase_price);
            mTvArrivalTime = itemView.findViewById(R.id.tv_arrival_time);
            mTvTotalNum = itemView.findViewById(R.id.tv_total_num);
            mTvRemarksActualDemand = itemView.findViewById(R.id.tv_remarks_actual_demand);

        }

    }

    private OnDeleteClickListener mOnDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener;
    }

    public interface OnDeleteClickListener {
        void onDelete(int position);
    }

    /**
     * After removal, rows from position to the new end are rebound so they reflect their shifted
     * positions. With four rows, removing position 3 leaves three, and the range count is 3 - 3 =
     * 0, so nothing is rebound.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }
}
