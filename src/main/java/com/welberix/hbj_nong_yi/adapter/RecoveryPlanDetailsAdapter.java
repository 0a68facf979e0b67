/*
 * Shows RecoveryPlanModel rows read-only: each bind copies six stored fields of the model at that
 * position into TextViews. The area is first passed through CommonUtil.getStringUnit with the unit
 * 亩. Rows enter through add and addAll, and getItems returns the backing list itself. No listeners
 * are attached, so nothing in these rows writes back into the models.
 */
package com.welberix.hbj_nong_yi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applikeysolutions.cosmocalendar.model.Day;
import com.welberix.common.util.CommonUtil;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.RecoveryPlanModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecoveryPlanDetailsAdapter extends RecyclerView.Adapter<RecoveryPlanDetailsAdapter.DetailedPlanViewHolder> {

    private List<RecoveryPlanModel> mData = new ArrayList();
    private Context mContext;
    private Map<Integer, List<Day>> mSelectTime = new HashMap<>();//选择的时间集合

    public RecoveryPlanDetailsAdapter(Context context) {
        this.mContext = context;
    }

    public void add(RecoveryPlanModel item) {
        // Only the new last index is announced, e.g. size 0 to 1 inserts at 0.
        mData.add(item);
        notifyItemInserted(mData.size() - 1);
    }

    public void addAll(List<RecoveryPlanModel> items, boolean isClean) {
        if (isClean) {
            mData.clear();
        }
        if (items != null && !items.isEmpty()) {
            mData.addAll(items);
        }
        // Notifies even when nothing was added, so addAll(null, true) empties the list on screen.
        notifyDataSetChanged();
    }

    public List<RecoveryPlanModel> getItems() {
        // Live backing list; changes made through it are not announced to RecyclerView.
        return mData;
    }

    @NonNull
    @Override
    public DetailedPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recovery_plan_details, parent, false);
        return new DetailedPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailedPlanViewHolder holder, int position) {
        // Holders are recycled, so every field is set on each bind, overwriting the text from the
        // row shown before.
        RecoveryPlanModel item = mData.get(position);

        holder.mTvMassif.setText(item.getCSJIH_DK());
        // The area is the only value that goes through a formatter; the others reach setText
        // exactly as stored.
        holder.mTvArea.setText(CommonUtil.getStringUnit(item.getCSJIH_MJ(), "亩"));
        holder.mTvProductionMeasurementReport.setText(item.getCSJIH_CCBG());
        holder.mTvHarvestingMachinery.setText(item.getCSJIH_CSJX());
        holder.mTvCollectingTime.setText(item.getCSJIH_CSSJ());
        holder.mTvRemark.setText(item.getCSJIH_BZ());


    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up the six TextViews once per inflated item_recovery_plan_details layout, so binds do
     * no repeated lookups.
     */
    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvMassif;
        private TextView mTvArea;
        private TextView mTvProductionMeasurementReport;
        private TextView mTvHarvestingMachinery;
        private TextView mTvCollectingTime;
        private TextView mTvRemark;

        /**
         * 显示部分
         *
         * @param itemView
         */
        public DetailedPlanViewHolder(View itemView) {
            super(itemView);

            mTvMassif = itemView.findViewById(R.id.tv_massif);
            mTvArea = itemView.findViewById(R.id.tv_area);
            mTvProductionMeasurementReport = itemView.findViewById(R.id.tv_production_measurement_report);
            mTvHarvestingMachinery = itemView.findViewById(R.id.tv_harvesting_machinery);
            mTvCollectingTime = itemView.findViewById(R.id.tv_collecting_time);
            mTvRemark = itemView.findViewById(R.id.tv_remark);

        }
    }
}
