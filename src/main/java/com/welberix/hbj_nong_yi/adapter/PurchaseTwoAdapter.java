/*
 * Shows a list of PurchaseTwoModel factory rows with name, address, contact, phone, daily capacity
 * and pass rate, all as stored. Each row reacts to two taps: the delete icon calls onDelete and
 * the factory name calls onSelectData. Both go through the single OnDeleteClickListener and both
 * pass the row's position at tap time. The listener decides what happens next; remove is the call
 * that actually takes a row out of mData and refreshes the list.
 */
package com.welberix.hbj_nong_yi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.PurchaseTwoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 加工厂查询第二步
 */
public class PurchaseTwoAdapter extends RecyclerView.Adapter<PurchaseTwoAdapter.DetailedPlanViewHolder> {

    /**
     * Backing list. getItems returns this same list, so the caller can read a row by the position
     * a callback reports.
     */
    private List<PurchaseTwoModel> mData = new ArrayList<>();
    private Context mContext;

    public PurchaseTwoAdapter(Context cxt) {
        this.mContext = cxt;
    }

    public void add(PurchaseTwoModel item) {
        mData.add(item);
        // Appends first, then announces the new last index: with 3 items before, the item lands at
        // index 3.
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * With clear set and items null or empty, the list ends up empty. The full refresh runs even
     * when nothing was added.
     */
    public void addAll(List<PurchaseTwoModel> items, boolean clear) {
        if (clear) {
            mData.clear();
        }
        if (items != null && !items.isEmpty()) {
            mData.addAll(items);
        }
        notifyDataSetChanged();
    }

    public List<PurchaseTwoModel> getItems() {
        return mData;
    }

    @Override
    public DetailedPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_two, parent, false);
        return new DetailedPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DetailedPlanViewHolder holder, int position) {
        // Capacity and pass rate are shown without units here, unlike PurchaseTwoDetailsAdapter.
        PurchaseTwoModel model = mData.get(position);
        holder.mTvFactoryName.setText(model.getJGC_GCMC());
        holder.mTvAddress.setText(model.getJGC_DZ());
        holder.mTvContacts.setText(model.getJGC_LXR());
        holder.mTvPhone.setText(model.getJGC_LXDH());
        holder.mTvDailyEnergyOutput.setText(model.getJGC_RCN());
        holder.mTvPassRate.setText(model.getJGC_HGL());
        //工厂名称
        holder.mTvFactoryName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the factory name reports the row's current position through
                // onSelectData. If no listener is set, or the row has no position, the tap does
                // nothing.
                if (mOnDeleteClickListener!=null && holder.getAdapterPosition() != RecyclerView.NO_POSITION){
                    mOnDeleteClickListener.onSelectData(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Registers itself only on the delete icon. The factory-name tap is wired in onBindViewHolder
     * instead.
     */
    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView mIvDel;//删除
        private TextView mTvFactoryName;//工厂名称
        private TextView mTvAddress;//地址
        private TextView mTvContacts;//联系人
        private TextView mTvPhone;//联系电话
        private TextView mTvDailyEnergyOutput;//日处理能力
        private TextView mTvPassRate;//合格率

        public DetailedPlanViewHolder(View itemView) {
            super(itemView);
            //删除
            mIvDel = itemView.findViewById(R.id.iv_del);
            //工厂名称
            mTvFactoryName = itemView.findViewById(R.id.tv_factory_name);
            //地址
            mTvAddress = itemView.findViewById(R.id.tv_address);
            //联系人
            mTvContacts = itemView.findViewById(R.id.tv_contacts);
            //联系电话
            mTvPhone = itemView.findViewById(R.id.tv_phone);
            //日处理能力
            mTvDailyEnergyOutput = itemView.findViewById(R.id.tv_daily_energy_output);
            //合格率
            mTvPassRate = itemView.findViewById(R.id.tv_pass_rate);

            mIvDel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only the delete icon reaches this method, since it is the only view this holder
            // registers itself on.
            switch (v.getId()) {
                case R.id.iv_del:
                    if (mOnDeleteClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnDeleteClickListener.onDelete(getAdapterPosition());
                    }
                    break;
            }
        }
    }

    private OnDeleteClickListener mOnDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickListener mOnDeleteClickListener) {
        this.mOnDeleteClickListener = mOnDeleteClickListener;
    }

    /**
     * pos must be a valid index, or ArrayList throws before any notification. With 5 rows,
     * removing pos 1 rebinds rows 1 to 3, so later taps report their new positions.
     */
    public void remove(int pos) {
        mData.remove(pos);
        notifyItemRemoved(pos);
        notifyItemRangeChanged(pos, mData.size() - pos);
    }

    /**
     * One listener carries both callbacks, so a caller has to implement onSelectData even when it
     * only needs deletion.
     */
    public interface OnDeleteClickListener {
        void onDelete(int pos);
        void onSelectData(int pos);
    }
}
