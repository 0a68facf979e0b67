/*
 * Displays a read-only, numbered list of material inputs from a list that the caller supplies and
 * the adapter keeps by reference. Each row shows "NO." with the one-based position, the amount,
 * and the material name. The name starts as the stored code and is replaced by its NYYWXT_NZMC
 * dictionary text once the lookup succeeds.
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
import com.welberix.hbj_nong_yi.bean.AgriculturalMaterialModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;

import java.util.List;

public class AgriculturalMaterialsInformationAdapter extends RecyclerView.Adapter<AgriculturalMaterialsInformationAdapter.FarmerViewHolder> {

    private Context mContext;
    /**
     * Kept as given and may be null, in which case getItemCount reports 0.
     */
    private List<AgriculturalMaterialModel> mData;

    public AgriculturalMaterialsInformationAdapter(Context context, List<AgriculturalMaterialModel> data) {
        this.mContext = context;
        this.mData = data;
    }

    @NonNull
    @Override
    public FarmerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agricultural_materials_information, parent, false);
        return new FarmerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FarmerViewHolder holder, int position) {
        AgriculturalMaterialModel model = mData.get(position);
        // Position 0 is shown as NO.1.
        holder.mTvNo.setText("NO." + (position + 1));
        holder.mTvNumber.setText(model.getGCNZ_YL());
        holder.mTvName.setText(model.getGCNZ_NZMC());
        // The lookup runs on every bind. On success, each entry whose code equals the model's code
        // sets the name text, so if several entries share a code the last match wins.
        RequestUtil.getInstance().loadDataDictionary(mContext, "NYYWXT_NZMC", new RequestUtil.OnRequestCallback() {
            @Override
            public void onSuccess(List<WordbookModel> list) {
                for (WordbookModel model1 : list) {
                    if (model1.getCode().equals(model.getGCNZ_NZMC())) {
                        holder.mTvName.setText(model1.getText());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class FarmerViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvName;
        private TextView mTvNumber;
        private TextView mTvNo;

        public FarmerViewHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View view) {
            mTvName = view.findViewById(R.id.tv_name);
            mTvNumber = view.findViewById(R.id.tv_number);
            mTvNo = view.findViewById(R.id.tv_no);
        }
    }
}
