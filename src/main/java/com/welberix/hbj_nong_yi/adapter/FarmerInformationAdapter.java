/*
 * Shows a read-only RecyclerView list of farmers, each row giving a running number plus the name,
 * ID number and phone held in a FarmerInfoModel. The adapter keeps the list reference passed to
 * its constructor instead of copying it, so changes to that list appear only after the caller
 * notifies the adapter.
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
import com.welberix.hbj_nong_yi.bean.FarmerInfoModel;

import java.util.List;

public class FarmerInformationAdapter extends RecyclerView.Adapter<FarmerInformationAdapter.FarmerViewHolder> {
    private List<FarmerInfoModel> mData;
    private Context mContext;

    public FarmerInformationAdapter(Context context, List<FarmerInfoModel> data) {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public FarmerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_farmer_information, parent, false);
        return new FarmerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FarmerViewHolder holder, int position) {
        FarmerInfoModel model = mData.get(position);
        // Numbers count from 1 by list position, so index 0 reads "NO.1". After inserts or
        // removals the numbers shift once rows are rebound.
        holder.mTvNo.setText("NO." + (position + 1));
        holder.mTvFarmersName.setText(model.getNHXX_XM());
        holder.mTvIdentityNumber.setText(model.getNHXX_SFZH());
        holder.mTvFarmersPhone.setText(model.getNHXX_SJH());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return mData == null ? 0 : mData.size();
    }

    public class FarmerViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvFarmersName;
        private TextView mTvNo;
        private TextView mTvIdentityNumber;
        private TextView mTvFarmersPhone;

        public FarmerViewHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View view) {
            mTvFarmersName = view.findViewById(R.id.tv_farmers_name);
            mTvNo = view.findViewById(R.id.tv_no);
            mTvIdentityNumber = view.findViewById(R.id.tv_identity_number);
            mTvFarmersPhone = view.findViewById(R.id.tv_farmers_phone);
        }
    }
}
