/*
 * Shows material-demand rows read-only by copying each PurchaseScheduleOneModel field by field
 * into seven TextViews of the detail item layout. It attaches no watchers or row click handlers,
 * so this adapter never changes the models. Rows come in through add or addAll and leave through
 * remove, each followed by the matching RecyclerView notification.
 */
package com.welberix.hbj_nong_yi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.PurchaseScheduleOneModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 农资需求计划
 */
public class PurchaseScheduleOneDetailAdapter extends RecyclerView.Adapter<PurchaseScheduleOneDetailAdapter.DetailedPlanViewHolder> {

    private Context mContext;
    private OnDeleteClickListener mOnDeleteClickListener;

    public PurchaseScheduleOneDetailAdapter(Context context) {
        mContext = context;
    }

    /**
     * Backing rows; getItems hands out this same list.
     */
    private List<PurchaseScheduleOneModel> mData = new ArrayList<>();

    public void add(PurchaseScheduleOneModel item) {
        mData.add(item);
        // Appended at the end, so only the last index is announced as inserted.
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * Clear true with null or empty items leaves the list empty; the whole list is redrawn in
     * every case.
     */
    public void addAll(List<PurchaseScheduleOneModel> items, boolean clear) {
        if (clear) {
            mData.clear();
        }
        if (items != null && !items.isEmpty()) {
            mData.addAll(items);
        }
        notifyDataSetChanged();
    }

    public List<PurchaseScheduleOneModel> getItems() {
        return mData;
    }

    @Override
    public DetailedPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_schedule_one_detail, parent, false);
        DetailedPlanViewHolder detailedPlanViewHolder = new DetailedPlanViewHolder(v);
        return detailedPlanViewHolder;
    }

    @Override
    public void onBindViewHolder(final DetailedPlanViewHolder holder, int position) {
        // Every field is set on every bind, empty ones included, so no text from the holder's
        // previous row survives recycling.
        PurchaseScheduleOneModel model = mData.get(position);

        holder.mTvMaterialsContent.setText(model.getNZXQJHB_NZNR());
        holder.mTvVarietyName.setText(model.getNZXQJHB_PZMC());
        holder.mTvVarietyType.setText(model.getNZXQJHB_PZLX());
        holder.mTvSowingDensity.setText(model.getNZXQJHB_BZMD());
        holder.mTvRequiredArea.setText(model.getNZXQJHB_SXMJ());
        holder.mTvTotalNum.setText(model.getNZXQJHB_ZSL());
        // Shown as stored, without splitting any start and end parts it may hold.
        holder.mTvArrivalTime.setText(model.getNZXQJHB_DCSX());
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
     * Holds the seven TextViews, looked up once per inflated row so binds only call setText.
     */
    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvMaterialsContent;
        private TextView mTvVarietyName;
        private TextView mTvVarietyType;
        private TextView mTvSowingDensity;
        private TextView mTvRequiredArea;
        private TextView mTvTotalNum;
        private TextView mTvArrivalTime;


        public DetailedPlanViewHolder(View
                                              itemView) {
            super(itemView);
            mTvMaterialsContent = itemView.findViewById(R.id.tv_materials_content);
            mTvVarietyName = itemView.findViewById(R.id.tv_variety_name);
            mTvVarietyType = itemView.findViewById(R.id.tv_variety_type);
            mTvSowingDensity = itemView.findViewById(R.id.tv_sowing_density);
            mTvRequiredArea = itemView.findViewById(R.id.tv_required_area);
            mTvTotalNum = itemView.findViewById(R.id.tv_total_num);
            mTvArrivalTime = itemView.findViewById(R.id.tv_arrival_time);
        }
    }

    /**
     * 删除
     *
     * @param position
     */
    public void remove(int position) {
        // An index outside zero to size minus one throws from the list before any notification.
        mData.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows that moved up: removing position 2 of six rows leaves five and
        // refreshes rows 2 through 4.
        notifyItemRangeChanged(position, mData.size() - position);
    }
}
