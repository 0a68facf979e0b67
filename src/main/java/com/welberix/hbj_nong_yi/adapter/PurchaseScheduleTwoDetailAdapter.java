/*
 * Shows a read-only list of PurchaseScheduleTwoModel rows. It displays the same seven fields that
 * PurchaseScheduleTwoAdapter edits, here as plain TextViews. Rows come in through add or addAll
 * and leave through remove. Each call is followed by the matching RecyclerView notification, so
 * onBindViewHolder redraws the changed rows from mData.
 */
package com.welberix.hbj_nong_yi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.PurchaseScheduleTwoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购计划第二步
 */
public class PurchaseScheduleTwoDetailAdapter extends RecyclerView.Adapter<PurchaseScheduleTwoDetailAdapter.DetailedPlanViewHolder> {

    /**
     * Live backing list. getItems returns it directly, and edits made through that reference reach
     * the screen only with the next notification.
     */
    private List<PurchaseScheduleTwoModel> mData = new ArrayList<>();
    private Context mContext;

    public PurchaseScheduleTwoDetailAdapter(Context cxt) {
        this.mContext = cxt;
    }

    public void add(PurchaseScheduleTwoModel item) {
        mData.add(item);
        // Appends first, then announces the new last index: with 2 items before, the item lands at
        // index 2.
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * With clear set and items null or empty, the list ends up empty. A full refresh runs in every
     * case, even when nothing changed.
     */
    public void addAll(List<PurchaseScheduleTwoModel> items, boolean clear) {
        if (clear) {
            mData.clear();
        }
        if (items != null && !items.isEmpty()) {
            mData.addAll(items);
        }
        notifyDataSetChanged();
    }

    public List<PurchaseScheduleTwoModel> getItems() {
        return mData;
    }

    @Override
    public DetailedPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_schedule_two_detail, parent, false);
        return new DetailedPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DetailedPlanViewHolder holder, int position) {
        // Values are shown exactly as the model holds them, with no units and no placeholder for
        // empty fields.
        PurchaseScheduleTwoModel model = mData.get(position);
        holder.mTvClothingContent.setText(model.getNZXQJHB_NFNR());
        holder.mTvServiceArea.setText(model.getNZXQJHB_FWMJ());
        holder.mTvOperationMode.setText(model.getNZXQJHB_ZYFS());
        holder.mTvOperationEfficiency.setText(model.getNZXQJHB_ZYXL());
        holder.mTvOperationTimeLimit.setText(model.getNZXQJHB_ZYSX());
        holder.mTvMechanicalQuantity.setText(model.getNZXQJHB_JXSL());
        // The arrival time is shown in whatever text form the model stores, not as a list of days.
        holder.mTvArrivalTime.setText(model.getNZXQJHB_DCSJ());
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Only looks up views once per holder, so binding just sets text.
     */
    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvClothingContent;//服装内容清单
        private TextView mTvServiceArea;//服务面积
        private TextView mTvOperationMode;//作业方式
        private TextView mTvOperationEfficiency;//作业效率
        private TextView mTvOperationTimeLimit;//作业时限
        private TextView mTvMechanicalQuantity;//机械数量
        private TextView mTvArrivalTime;//到场时间

        public DetailedPlanViewHolder(View itemView) {
            super(itemView);
            //服装内容清单
            mTvClothingContent = itemView.findViewById(R.id.tv_clothing_content);
            //服务面积
            mTvServiceArea = itemView.findViewById(R.id.tv_service_area);
            //作业方式
            mTvOperationMode = itemView.findViewById(R.id.tv_operation_mode);
            //作业效率
            mTvOperationEfficiency = itemView.findViewById(R.id.tv_operation_efficiency);
            //作业时限
            mTvOperationTimeLimit = itemView.findViewById(R.id.tv_operation_time_limit);
            //机械数量
            mTvMechanicalQuantity = itemView.findViewById(R.id.tv_mechanical_quantity);
            //到场时间
            mTvArrivalTime = itemView.findViewById(R.id.tv_arrival_time);
        }
    }

    private OnDeleteClickListener mOnDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickListener mOnDeleteClickListener) {
        this.mOnDeleteClickListener = mOnDeleteClickListener;
    }

    /**
     * pos must be a valid index, or ArrayList throws before any notification. With 4 rows,
     * removing pos 0 leaves 3 and rebinds rows 0 to 2 so they redraw at their new places.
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
