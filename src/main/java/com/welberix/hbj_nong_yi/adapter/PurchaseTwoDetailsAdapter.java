/*
 * Shows a read-only list of PurchaseTwoModel factory rows with the same six fields as
 * PurchaseTwoAdapter, but without delete or select taps. Rows arrive through add or addAll, each
 * followed by a RecyclerView notification. onBindViewHolder writes the stored texts into the row.
 * Daily capacity and pass rate go through CommonUtil.getStringUnit, with "吨" and "%" as the unit.
 */
package com.welberix.hbj_nong_yi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.common.util.CommonUtil;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.PurchaseTwoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 加工厂查询第二步
 */
public class PurchaseTwoDetailsAdapter extends RecyclerView.Adapter<PurchaseTwoDetailsAdapter.DetailedPlanViewHolder> {

    /**
     * Backing list. getItems returns it directly, and changes made through that reference are not
     * announced to RecyclerView.
     */
    private List<PurchaseTwoModel> mData = new ArrayList<>();
    private Context mContext;

    public PurchaseTwoDetailsAdapter(Context cxt) {
        this.mContext = cxt;
    }

    /**
     * Appends first, then announces the new last index: with 3 items before, the item lands at
     * index 3.
     */
    public void add(PurchaseTwoModel item) {
        mData.add(item);
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * With clear set and items null or empty, the list ends up empty. A full refresh runs in every
     * case.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_two_details, parent, false);
        return new DetailedPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DetailedPlanViewHolder holder, int position) {
        PurchaseTwoModel model = mData.get(position);
        holder.mTvFactoryName.setText(model.getJGC_GCMC());
        holder.mTvAddress.setText(model.getJGC_DZ());
        holder.mTvContacts.setText(model.getJGC_LXR());
        holder.mTvPhone.setText(model.getJGC_LXDH());
        // Only these two fields get a unit. The other four show exactly what the model holds.
        holder.mTvDailyEnergyOutput.setText(CommonUtil.getStringUnit(model.getJGC_RCN(),"吨"));
        holder.mTvPassRate.setText(CommonUtil.getStringUnit(model.getJGC_HGL(),"%"));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Has no click handling, so rows in this list only display data.
     */
    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvFactoryName;//工厂名称
        private TextView mTvAddress;//地址
        private TextView mTvContacts;//联系人
        private TextView mTvPhone;//联系电话
        private TextView mTvDailyEnergyOutput;//日处理能力
        private TextView mTvPassRate;//合格率

        public DetailedPlanViewHolder(View itemView) {
            super(itemView);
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
        }
    }
}
