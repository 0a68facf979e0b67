/*
 * Shows use-plan entries read-only, one item_use_plan_details row per UsePlanModel. Each row has
 * the land code, location, area, demand and substance type, breed, quantity and demand time, all
 * in plain TextViews. Data comes in through add or addAll and leaves through remove by position.
 * onBindViewHolder only copies model strings into the row, so the model list is the only state
 * that shapes what is shown.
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
import com.welberix.hbj_nong_yi.bean.UsePlanModel;

import java.util.ArrayList;
import java.util.List;

public class UsePlanDetailsAdapter extends RecyclerView.Adapter<UsePlanDetailsAdapter.DetailedPlanViewHolder> {
    private Context mContext;
    /**
     * Backing list in display order; remove and the notify calls use indexes into it.
     */
    private List<UsePlanModel> mData = new ArrayList<>();

    public UsePlanDetailsAdapter(Context context) {
        super();
        mContext = context;
    }

    public void add(UsePlanModel model) {
        mData.add(model);
        // Only the appended slot is announced, so existing rows are not rebound.
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * If clear is true, the list is emptied first; null or empty datas adds nothing. A full
     * refresh follows either way.
     */
    public void addAll(List<UsePlanModel> datas, boolean clear) {
        if (clear) {
            mData.clear();
        }
        if (null != datas && !datas.isEmpty()) {
            mData.addAll(datas);
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list; changes made through it are not announced to the
     * RecyclerView.
     */
    public List<UsePlanModel> getItems() {
        return mData;
    }

    @NonNull
    @Override
    public DetailedPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_use_plan_details, parent, false);
        return new DetailedPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailedPlanViewHolder holder, int position) {

        // Every field is reassigned on each bind, so a recycled row shows only the current model's
        // values.
        UsePlanModel model = mData.get(position);

        holder.mTvLandCode.setText(model.getNFNZSYJH_TDBM());
        holder.mTvProvince.setText(model.getNFNZSYJH_SHENG());
        holder.mTvCity.setText(model.getNFNZSYJH_SHI());
        holder.mTvArea.setText(model.getNFNZSYJH_QX());
        holder.mTvTown.setText(model.getNFNZSYJH_ZHEN());
        holder.mTvVillage.setText(model.getNFNZSYJH_CUN());
        holder.mTvLandArea.setText(model.getNFNZSYJH_SYDKMJ());
        holder.mTvDemandType.setText(model.getNFNZSYJH_XQLX_NAME());
        holder.mTvSubstanceType.setText(model.getNFNZSYJH_WZLX_NAME());
        holder.mTvBreed.setText(model.getNFNZSYJH_PZXH());
        holder.mTvNum.setText(model.getNFNZSYJH_SL());
        holder.mTvDemandTime.setText(model.getNFNZSYJH_XQSJ());
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    private OnDeleteClickListener mOnDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener;
    }

    public interface OnDeleteClickListener {
        void onDelete(int position);

        void onSelectData(int position);
    }

    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder  {

        /** 地块编号 */
        private TextView mTvLandCode;
        /** 省 */
        private TextView mTvProvince;
        /** 市 */
        private TextView mTvCity;
        /** 区 */
        private TextView mTvArea;
        /** 镇 */
        private TextView mTvTown;
        /** 村 */
        private TextView mTvVillage;
        /** 使用地块面积 */
        private TextView mTvLandArea;
        /** 需求类型 */
        private TextView mTvDemandType;
        /** 物资类型 */
        private TextView mTvSubstanceType;
        /** 品种型号 */
        private TextView mTvBreed;
        /** 数量 */
        private TextView mTvNum;
        /** 需求时间 */
        private TextView mTvDemandTime;

        /**
         * The views are looked up once per inflated row and reused on every bind.
         */
        public DetailedPlanViewHolder(View itemView) {
            super(itemView);

            mTvLandCode = itemView.findViewById(R.id.tv_land_code);
            mTvProvince = itemView.findViewById(R.id.tv_province);
            mTvCity = itemView.findViewById(R.id.tv_city);
            mTvArea = itemView.findViewById(R.id.tv_area);
            mTvTown = itemView.findViewById(R.id.tv_town);
            mTvVillage = itemView.findViewById(R.id.tv_village);
            mTvLandArea = itemView.findViewById(R.id.tv_land_area);
            mTvDemandType = itemView.findViewById(R.id.tv_demand_type);
            mTvSubstanceType = itemView.findViewById(R.id.tv_substance_type);
            mTvBreed = itemView.findViewById(R.id.tv_breed);
            mTvNum = itemView.findViewById(R.id.tv_num);
            mTvDemandTime = itemView.findViewById(R.id.tv_demand_time);

        }

    }

    /**
     * adapterPosition must be between 0 and size - 1, or List.remove throws. The range notice
     * rebinds the rows that moved up: with 4 rows, removing index 0 leaves 3 and rebinds positions
     * 0 to 2.
     */
    public void remove(int adapterPosition) {
        mData.remove(adapterPosition);
        notifyItemRemoved(adapterPosition);
        notifyItemRangeChanged(adapterPosition,mData.size()-adapterPosition);
    }
}
