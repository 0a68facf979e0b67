/*
 * Shows DemandTwoModel rows read-only. onBindViewHolder copies each model's fields into the
 * TextViews of item_demand_two_detail, and the two price fields go through getStringUnit to gain a
 * unit or a placeholder. Data enter only through add and addAll and leave through remove; nothing
 * the user does in a row changes a model.
 */
package com.welberix.hbj_nong_yi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.DemandTwoModel;

import java.util.ArrayList;
import java.util.List;

public class DemandTwoDetailAdapter extends RecyclerView.Adapter<DemandTwoDetailAdapter.DetailedPlanViewHolder> {

    private List<DemandTwoModel> mData;
    private Context mContext;
    private OnDeleteClickListener mOnDeleteClickListener;

    public DemandTwoDetailAdapter(Context context) {
        mData = new ArrayList<>();
        mContext = context;
    }

    public void add(DemandTwoModel data) {
        mData.add(data);
        // Only the new last position is announced, so existing rows are not rebound.
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * Adds a list of items to adapter
     *
     * @param list to add
     */
    public void addAll(List<DemandTwoModel> list,boolean isfresh) {
        // A refresh clears first. Without one the list is appended to, and a null or empty list
        // adds nothing.
        if(isfresh){
            mData.clear();
        }
        if (list != null && !list.isEmpty()) {
            mData.addAll(list);
        }
        // Every row is rebound, even when nothing was added and isfresh was false.
        notifyDataSetChanged();
    }

    /**
     * @return data that attach to adapter
     */
    public List<DemandTwoModel> getItems() {
        // The live list, not a copy.
        return mData;
    }


    @NonNull
    @Override
    public DetailedPlanViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_demand_two_detail, viewGroup, false);
        return new DetailedPlanViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailedPlanViewHolder holder, int position) {
        DemandTwoModel model = mData.get(position);
        holder.mTvAgriculturalMachineryFunction.setText(model.getNFXQJH_NJGN());
        holder.mTvFunctionCategory.setText(model.getNFXQJH_NJLB());
        holder.mTvHeadModel.setText(model.getNFXQJH_JTXH());
        holder.mTvHangingModel.setText(model.getNFXQJH_GJXH());
        // Both prices use the same unit suffix and fall back to "--" when empty.
        holder.mTvPackagePrice.setText(getStringUnit(model.getNFXQJH_TCJG(),"元"));
        holder.mTvPurchasePrice.setText(getStringUnit(model.getNFXQJH_CGJG(),"元"));
        // The remark and the arrival time are shown as stored, with no placeholder when they are
        // empty.
        holder.mTvRemarksActualDemand.setText(model.getNFXQJH_SJXQBZ());
        holder.mTvArrivalTime.setText(model.getNFXQJH_DCSJ());
    }
    
    private String getStringUnit(String str,String unit){
        // A null or empty value gives "--" with no unit. Otherwise the unit is appended with no
        // space, so "1500" with "元" becomes "1500元".
        return TextUtils.isEmpty(str)?"--":str+unit;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up each view once at creation, so binding only sets text; it handles no clicks.
     */
    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder{


        private TextView mTvAgriculturalMachineryFunction;
        private TextView mTvFunctionCategory;
        private TextView mTvHeadModel;
        private TextView mTvHangingModel;
        private TextView mTvPackagePrice;
        private TextView mTvPurchasePrice;

        private TextView mTvRemarksActualDemand;
        private TextView mTvArrivalTime;


        public DetailedPlanViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvAgriculturalMachineryFunction = itemView.findViewById(R.id.tv_agricultural_machinery_function);
            mTvFunctionCategory = itemView.findViewById(R.id.tv_function_category);
            mTvHeadModel = itemView.findViewById(R.id.tv_head_model);
            mTvHangingModel = itemView.findViewById(R.id.tv_hanging_model);
            mTvPackagePrice = itemView.findViewById(R.id.tv_package_price);
            mTvPurchasePrice = itemView.findViewById(R.id.tv_purchase_price);


            mTvArrivalTime = itemView.findViewById(R.id.tv_arrival_time);
            mTvRemarksActualDemand = itemView.findViewById(R.id.tv_remarks_actual_demand);

        }

    }



    public interface OnDeleteClickListener {

        void onDelete(int pos);


    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.mOnDeleteClickListener = listener;
    }

    public void remove(int pos){
        mData.remove(pos);
        notifyItemRemoved(pos);
        // The rows after pos are rebound so their positions match the shorter list. For example,
        // with 3 rows and pos 0, 2 remain and rows 0 to 1 are refreshed.
        notifyItemRangeChanged(pos,mData.size()-pos);
    }
}
