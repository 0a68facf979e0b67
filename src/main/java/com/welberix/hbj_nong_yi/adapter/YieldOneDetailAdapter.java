/*
 * Shows the same yield rows as read-only text, one YieldOneModel per row held in mData. Binding
 * writes location and yield per mu as stored, passes area and total weight through
 * CommonUtil.getStringUnit with the units 亩 and 吨, and resolves the crop type label from the
 * NY_NCZL dictionary through RequestUtil. The add, addAll and remove methods keep mData and the
 * RecyclerView notifications in step.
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
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.bean.YieldOneModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 依旧生产过的作物面积产量
 */
public class YieldOneDetailAdapter extends RecyclerView.Adapter<YieldOneDetailAdapter.DetailedPlanViewHolder> {

    private List<YieldOneModel> mData = new ArrayList<>();

    private Context mContext;

    public YieldOneDetailAdapter(Context context) {
        this.mContext = context;
    }

    public void add(YieldOneModel bean) {
        mData.add(bean);
        notifyItemInserted(mData.size() - 1);
    }

    public void addAll(List<YieldOneModel> list, boolean isNew) {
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
    public List<YieldOneModel> getItems() {
        // The live list is returned; callers changing it must notify the adapter themselves.
        return mData;
    }

    @Override
    public DetailedPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the details row layout, which holds only text views, so no watchers or click
        // listeners are attached.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yield_one_details, parent, false);
        return new DetailedPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DetailedPlanViewHolder holder, int position) {

        final YieldOneModel model = mData.get(position);

        holder.mTvParcelLocation.setText(model.getCLBG_DKWZ());
        // Area and weight get their units added; location and yield per mu are shown bare.
        holder.mTvPlotArea.setText(CommonUtil.getStringUnit(model.getCLBG_DKMJ(), "亩"));
        holder.mTvTotalWeight.setText(CommonUtil.getStringUnit(model.getCLBG_ZZ(), "吨"));
        holder.mTvAverageYieldPerMu.setText(model.getCLBG_PJMC());

        // Crop type is shown as the NY_NCZL dictionary label for the stored code. With no match
        // the view stays empty.
        holder.mTvDescription.setText("");
        // The tag lets the dictionary callback below tell whether this holder still shows this
        // model.
        holder.mTvDescription.setTag(model);
        RequestUtil.getInstance().loadDataDictionary(mContext, "NY_NCZL", new RequestUtil.OnRequestCallback() {
            @Override
            public void onSuccess(List<WordbookModel> list) {
                // A holder rebound before the response arrives ignores it, so a recycled row never
                // shows a previous row's label.
                if (holder.mTvDescription.getTag() != model) {
                    return;
                }
                // There is no break: when codes repeat, the last matching entry's text wins.
                for (WordbookModel bean : list) {
                    if (bean.getCode().equals(model.getCLBG_NCZL())) {
                        holder.mTvDescription.setText(bean.getText());
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvParcelLocation;//地块位置
        private TextView mTvPlotArea;//地块面积  （亩）
        private TextView mTvDescription;//农产种类
        private TextView mTvTotalWeight;//总重 单位（吨）
        private TextView mTvAverageYieldPerMu;//平均每亩的产值

        public DetailedPlanViewHolder(View itemView) {
            super(itemView);

            mTvParcelLocation = itemView.findViewById(R.id.tv_parcel_location);
            mTvPlotArea = itemView.findViewById(R.id.tv_plot_area);
            mTvDescription = itemView.findViewById(R.id.tv_description);
            mTvTotalWeight = itemView.findViewById(R.id.tv_total_weight);
            mTvAverageYieldPerMu = itemView.findViewById(R.id.tv_average_yield_per_mu);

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
     * Rows after the removed one are rebound; removing index 0 of 3 rebinds the two remaining rows
     * at 0 and 1.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

}
