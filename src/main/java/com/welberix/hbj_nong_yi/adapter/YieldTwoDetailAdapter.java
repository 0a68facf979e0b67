/*
 * Shows harvest plan rows read-only, one YieldTwoModel per row from mData. Binding copies each of
 * the ten fields into a text view as stored, except plot area, which goes through
 * CommonUtil.getStringUnit with the unit 亩. No listeners or watchers are attached, so this adapter
 * never changes the models; add, addAll and remove only change the list and notify the
 * RecyclerView.
 */
package com.welberix.hbj_nong_yi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applikeysolutions.cosmocalendar.model.Day;
import com.welberix.common.util.CommonUtil;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.YieldTwoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单位拟了如下计划
 */
public class YieldTwoDetailAdapter extends RecyclerView.Adapter<YieldTwoDetailAdapter.DetailedPlanViewHolder> {

    private Map<Integer, List<Day>> mSelectTime = new HashMap<>();

    private List<YieldTwoModel> mData = new ArrayList<>();

    private Context mContext;

    public YieldTwoDetailAdapter(Context context) {
        this.mContext = context;
    }

    public void add(YieldTwoModel bean) {
        mData.add(bean);
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * isNew clears the rows before adding; a null or empty list then leaves nothing to show. Every
     * row is rebound afterwards.
     */
    public void addAll(List<YieldTwoModel> list, boolean isNew) {
        if (isNew) {
            mData.clear();
        }
        if (list != null && !list.isEmpty()) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 返回当前适配器呈现的所有项目
     */
    public List<YieldTwoModel> getItems() {
        // Returned as is, so callers see, and can change, the adapter's own list.
        return mData;
    }

    @Override
    public DetailedPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the details layout, whose row holds only text views.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yield_two_details, parent, false);
        return new DetailedPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DetailedPlanViewHolder holder, int position) {

        final YieldTwoModel model = mData.get(position);

        holder.mTvParcelLocation.setText(model.getCSJH_DKWZ());
        // Only area gets a unit; the count, times and remark are shown as stored.
        holder.mTvPlotArea.setText(CommonUtil.getStringUnit(model.getCSJH_DKMJ(), "亩"));
        holder.mTvHarvestingMethod.setText(model.getCSJH_CSFS());
        holder.mTvReceivingMethod.setText(model.getCSJH_SHFS());
        holder.mTvMachineModel.setText(model.getCSJH_JQXH());
        holder.mTvVehicleModel.setText(model.getCSJH_CLXH());
        holder.mTvNum.setText(model.getCSJH_SL());
        holder.mTvStartTime.setText(model.getCSJH_KSSJ());
        holder.mTvEndTime.setText(model.getCSJH_JSSJ());
        holder.mTvRemark.setText(model.getCSJH_BZ());


    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvParcelLocation;//地块位置
        private TextView mTvPlotArea;//地块面积（亩）
        private TextView mTvHarvestingMethod;//收割方式
        private TextView mTvReceivingMethod;//承接方式
        private TextView mTvMachineModel;//机械型号
        private TextView mTvVehicleModel;//车辆型号
        private TextView mTvNum;//数量
        private TextView mTvStartTime;//开始时间
        private TextView mTvEndTime;//结束时间
        private TextView mTvRemark;//备注

        public DetailedPlanViewHolder(View itemView) {
            super(itemView);

            mTvParcelLocation = itemView.findViewById(R.id.tv_parcel_location);
            mTvPlotArea = itemView.findViewById(R.id.tv_plot_area);
            mTvHarvestingMethod = itemView.findViewById(R.id.tv_harvesting_method);
            mTvReceivingMethod = itemView.findViewById(R.id.tv_receiving_method);
            mTvMachineModel = itemView.findViewById(R.id.tv_machine_model);
            mTvVehicleModel = itemView.findViewById(R.id.tv_vehicle_model);
            mTvNum = itemView.findViewById(R.id.tv_num);
            mTvStartTime = itemView.findViewById(R.id.tv_start_time);
            mTvEndTime = itemView.findViewById(R.id.tv_end_time);
            mTvRemark = itemView.findViewById(R.id.tv_remark);
        }

    }

    private OnDeleteClickListener mOnDeleteClickListener;

    public interface OnDeleteClickListener {

        void onDelete(int position);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.mOnDeleteClickListener = onDeleteClickListener;
    }

    /**
     * Rows from position onward are rebound; removing the last of 4 rows gives a range of length 4
     * - 1 - 3 = 0, so nothing after it is rebound.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

}
