/*
 * Shows AnalysisTwoModel rows read-only: content, quantity, price with a "元" unit, and a
 * project-type label. The label is looked up by code in the NY_TRLX dictionary through RequestUtil
 * each time a row is bound. Rows are supplied through add and addAll, and remove takes them out,
 * keeping the same list and notification rules as the editable adapter.
 */
package com.welberix.hbj_nong_yi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welberix.common.util.CommonUtil;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.AnalysisTwoModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;

import java.util.ArrayList;
import java.util.List;

public class AnalysisTwoDetailsAdapter extends RecyclerView.Adapter<AnalysisTwoDetailsAdapter.DetailedPlanViewHolder> {
    private List<AnalysisTwoModel> mData = new ArrayList<>();
    private Context mContext;
    private AnalysisTwoDetailsAdapter.OnDeleteClickListener mOnDeleteClickListener;

    public AnalysisTwoDetailsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void add(AnalysisTwoModel item) {
        mData.add(item);
        // Inserts at the last index; for example, with 2 items before the call the new one lands
        // at index 2.
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * isClear chooses between replacing and appending; null or empty input still refreshes the
     * whole list.
     */
    public void addAll(List<AnalysisTwoModel> items, boolean isClear) {
        if (isClear) {
            mData.clear();
        }
        if (items != null && !items.isEmpty()) {
            mData.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<AnalysisTwoModel> getItems() {
        return mData;
    }

    @NonNull
    @Override
    public DetailedPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_analysis_two_details, parent, false);
        return new DetailedPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailedPlanViewHolder holder, int position) {
        AnalysisTwoModel bean = mData.get(position);

        holder.mTvContent.setText(bean.getTRFX_PLNR());
        holder.mTvNum.setText(bean.getTRFX_SL());
        // CommonUtil.getStringUnit combines the price with the "元" unit text.
        holder.mTvPrice.setText(CommonUtil.getStringUnit(bean.getTRFX_JG(), "元"));

        // The type label is looked up by code in the NY_TRLX dictionary on every bind. A code with
        // no match leaves the label empty here.
        holder.mTvProjectType.setText("");
        holder.mTvProjectType.setTag(bean);
        RequestUtil.getInstance().loadDataDictionary(mContext, "NY_TRLX", new RequestUtil.OnRequestCallback() {
            @Override
            public void onSuccess(List<WordbookModel> industryTypes) {
                // Each bind sets the bean as the label's tag; a late reply for a row since rebound
                // to another bean is ignored.
                if (holder.mTvProjectType.getTag() != bean) {
                    return;
                }
                for (WordbookModel industry : industryTypes) {
                    if (industry.getCode().equals(bean.getTRFX_XMLX())) {
                        holder.mTvProjectType.setText(industry.getText());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mData == null) {
            return 0;
        }
        return mData.size();
    }

    public void setOnDeleteClickListener(AnalysisTwoDetailsAdapter.OnDeleteClickListener listener) {
        mOnDeleteClickListener = listener;
    }

    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder{
        private TextView mTvContent,mTvNum,mTvPrice,mTvProjectType;

        public DetailedPlanViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvProjectType = itemView.findViewById(R.id.tv_project_type);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mTvNum = itemView.findViewById(R.id.tv_num);
            mTvPrice = itemView.findViewById(R.id.tv_price);
        }
    }

    public interface OnDeleteClickListener {
        void onDelete(int position);
    }

    /**
     * notifyItemRangeChanged covers the remaining rows from position onward; for example, removing
     * index 0 of 3 items rebinds indices 0 and 1.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }
}
