/*
 * Fills a read-only RecyclerView with one cost-and-income row per CostEffectiveModel.
 * onCreateViewHolder inflates item_cost_effective, and the holder looks up its TextViews once in
 * initView. onBindViewHolder then copies each model getter into its matching view and adds a
 * running number label. There are no click handlers, and no method here changes the list or
 * notifies the adapter. The list passed to the constructor is held by reference, so the caller
 * owns any later changes to it.
 */
package com.welberix.hbj_nong_yi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.CostEffectiveModel;

import java.util.List;

public class CostEffectiveAdapter extends RecyclerView.Adapter<CostEffectiveAdapter.CostEffectiveViewHolder> {
    private List<CostEffectiveModel> mData;
    private Context                  mContext;

    public CostEffectiveAdapter(Context context, List<CostEffectiveModel> list) {
        mContext = context;
        mData = list;

    }

    @Override
    public CostEffectiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cost_effective, parent, false);

        return new CostEffectiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CostEffectiveViewHolder holder, int position) {
        CostEffectiveModel item = mData.get(position);
        // The label counts from one and follows adapter position, not any field of the model:
        // position 0 shows "NO.1" and position 4 shows "NO.5".
        holder.mTvNo.setText("NO." + (position + 1));
        // Each getter feeds exactly one view, from crop type down to net income. Adding a column
        // needs a getter call here, a field and lookup in the holder, and a view in
        // item_cost_effective.
        holder.mTvCropType.setText(item.getCBHS_ZW());
        holder.mTvLandCost.setText(item.getCBHS_TDCB());
        holder.mTvSeed.setText(item.getCBHS_ZZ());
        holder.mTvSowing.setText(item.getCBHS_BZ());
        holder.mTvBaseFertilizer.setText(item.getCBHS_JF());
        holder.mTvTopDressing.setText(item.getCBHS_ZF());
        holder.mTvHerbicide.setText(item.getCBHS_CCJ());
        holder.mTvMechanicalTopDressing.setText(item.getCBHS_JXZF());
        holder.mTvPesticide.setText(item.getCBHS_NY());
        holder.mTvMechanicalSpraying.setText(item.getCBHS_JXDY());
        holder.mTvHarvest.setText(item.getCBHS_SG());
        holder.mTvWatering.setText(item.getCBHS_JS());
        holder.mTvArtificial.setText(item.getCBHS_RG());
        holder.mTvInsurance.setText(item.getCBHS_BX());
        holder.mTvTotalCost.setText(item.getCBHS_CBHJ());
        holder.mTvIncome.setText(item.getCBHS_SY());
        holder.mTvNetIncome.setText(item.getCBHS_JSY());
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter can be built before data arrives.
        return mData == null ? 0 : mData.size();
    }


    public class CostEffectiveViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvCropType;
        private TextView mTvNo;
        private TextView mTvLandCost;
        private TextView mTvSeed;
        private TextView mTvSowing;
        private TextView mTvBaseFertilizer;
        private TextView mTvTopDressing;
        private TextView mTvHerbicide;
        private TextView mTvMechanicalTopDressing;
        private TextView mTvPesticide;
        private TextView mTvMechanicalSpraying;
        private TextView mTvHarvest;
        private TextView mTvWatering;
        private TextView mTvArtificial;
        private TextView mTvInsurance;
        private TextView mTvTotalCost;
        private TextView mTvIncome;
        private TextView mTvNetIncome;

        /**
         * All views are looked up once per holder, so binding makes no findViewById calls while
         * scrolling.
         */
        public CostEffectiveViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        /**
         * Every id must exist in item_cost_effective. A missing id leaves its field null, and the
         * matching setText in onBindViewHolder would then throw NullPointerException.
         */
        private void initView(View itemView) {
            mTvCropType = itemView.findViewById(R.id.tv_crop_type);
            mTvNo = itemView.findViewById(R.id.tv_no);
            mTvLandCost = itemView.findViewById(R.id.tv_land_cost);
            mTvSeed = itemView.findViewById(R.id.tv_seed);
            mTvSowing = itemView.findViewById(R.id.tv_sowing);
            mTvBaseFertilizer = itemView.findViewById(R.id.tv_base_fertilizer);
            mTvTopDressing = itemView.findViewById(R.id.tv_top_dressing);
            mTvHerbicide = itemView.findViewById(R.id.tv_herbicide);
            mTvMechanicalTopDressing = itemView.findViewById(R.id.tv_mechanical_top_dressing);
            mTvPesticide = itemView.findViewById(R.id.tv_pesticide);
            mTvMechanicalSpraying = itemView.findViewById(R.id.tv_mechanical_spraying);
            mTvHarvest = itemView.findViewById(R.id.tv_harvest);
            mTvWatering = itemView.findViewById(R.id.tv_watering);
            mTvArtificial = itemView.findViewById(R.id.tv_artificial);
            mTvInsurance = itemView.findViewById(R.id.tv_insurance);
            mTvTotalCost = itemView.findViewById(R.id.tv_total_cost);
            mTvIncome = itemView.findViewById(R.id.tv_income);
            mTvNetIncome = itemView.findViewById(R.id.tv_net_income);
        }
    }

}
