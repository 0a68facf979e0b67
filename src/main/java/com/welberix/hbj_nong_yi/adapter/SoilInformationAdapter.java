/*
 * Displays a caller-supplied list of SoilInfoModel records read-only, each row showing a running
 * number plus four model values taken from the getters.
 */
package com.welberix.hbj_nong_yi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.SoilInfoModel;

import java.util.List;

public class SoilInformationAdapter extends RecyclerView.Adapter<SoilInformationAdapter.SoilViewHolder> {

    private Context mContext;
    /**
     * This is the caller's list itself, not a copy. A null list shows no rows, and later changes
     * appear only after the caller notifies the adapter.
     */
    private List<SoilInfoModel> mData;

    public SoilInformationAdapter(Context context, List<SoilInfoModel> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public SoilViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_soil_information, viewGroup, false);
        return new SoilViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SoilViewHolder holder, int position) {
        final SoilInfoModel bean = mData.get(position);
        // Numbering comes from the row's position and starts at 1: position 0 shows NO.1 and
        // position 4 shows NO.5.
        holder.mTvNo.setText("NO." + (position + 1));
        holder.mTvTestItems.setText(bean.getTRXX_JCXM());
        holder.mTvGovernment.setText(bean.getTRXX_DW());
        holder.mTvTestResults.setText(bean.getTRXX_JCJG());
        holder.mTvRemark.setText(bean.getTRXX_BZ());
    }

    @Override
    public int getItemCount() {
        return null == mData ? 0 : mData.size();
    }

    public class SoilViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvTestItems;
        private TextView mTvNo;
        private TextView mTvGovernment;
        private TextView mTvTestResults;
        private TextView mTvRemark;

        public SoilViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        /**
         * Finds the five TextViews once per inflated row, so each bind only sets text.
         */
        private void initView(View itemView) {
            mTvTestItems = itemView.findViewById(R.id.tv_test_items);
            mTvNo = itemView.findViewById(R.id.tv_no);
            mTvGovernment = itemView.findViewById(R.id.tv_government);
            mTvTestResults = itemView.findViewById(R.id.tv_test_results);
            mTvRemark = itemView.findViewById(R.id.tv_remark);
        }
    }
}
