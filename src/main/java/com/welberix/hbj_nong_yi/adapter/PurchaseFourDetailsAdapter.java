/*
 * Shows PurchaseFourModel rows read-only. Each bind copies the model's fields into TextViews,
 * passing the two amounts through CommonUtil.getStringUnit with 元. It then starts a NY_ZJXQJHXM
 * dictionary load to replace the purpose code with its label. The purpose view is tagged with the
 * bound model, so a response that arrives after the holder has been reused for another row is
 * ignored.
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
import com.welberix.hbj_nong_yi.bean.PurchaseFourModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;

import java.util.ArrayList;
import java.util.List;

public class PurchaseFourDetailsAdapter extends RecyclerView.Adapter<PurchaseFourDetailsAdapter.DetailedPlanViewHolder> {

    private Context mContext;
    private List<PurchaseFourModel> mData = new ArrayList<>();

    public PurchaseFourDetailsAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Appends one row and asks RecyclerView to insert it at index mData.size() - 1.
     */
    public void add(PurchaseFourModel item) {
        mData.add(item);
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * When isClear is true the list is emptied first; a null or empty itemList adds nothing. The
     * whole list is refreshed in every case.
     */
    public void addAll(List<PurchaseFourModel> itemList, boolean isClear) {
        if (isClear) {
            mData.clear();
        }
        if (itemList != null && !itemList.isEmpty()) {
            mData.addAll(itemList);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, so additions or removals made through it are not reported
     * to RecyclerView.
     */
    public List<PurchaseFourModel> getItems() {
        return mData;
    }

    @Override
    public DetailedPlanViewHolder onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_four_details, parent, false);
        DetailedPlanViewHolder holder = new DetailedPlanViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DetailedPlanViewHolder holder, int position) {
        PurchaseFourModel model = mData.get(position);
        holder.mTvProject.setText(model.getZJXQJHB_XM());
        holder.mTvCollectionCompany.setText(model.getZJXQJHB_SKDW());
        holder.mTvPayee.setText(model.getZJXQJHB_SKR());
        // The raw code is shown until the dictionary response arrives. If no entry matches, it
        // stays as the code.
        holder.mTvPurpose.setText(model.getZJXQJHB_YT());
        // The tag records which model this holder was last bound to, so the asynchronous callback
        // below can check it.
        holder.mTvPurpose.setTag(model);
        holder.mTvPlannedAmount.setText(CommonUtil.getStringUnit(model.getZJXQJHB_JHJE(), "元"));
        holder.mTvApprovedAmount.setText(CommonUtil.getStringUnit(model.getZJXQJHB_SDJE(), "元"));
        holder.mTvTime.setText(model.getZJXQJHB_RQ());
        holder.mTvRemark.setText(model.getZJXQJHB_BZ());
        RequestUtil.getInstance().loadDataDictionary(mContext, "NY_ZJXQJHXM", new RequestUtil.OnRequestCallback() {
            @Override
            public void onSuccess(List<WordbookModel> list) {                                                                 //用途
                // Reference comparison: a response for a model this holder no longer shows is
                // dropped, so it can't overwrite the newer row's purpose.
                if (holder.mTvPurpose.getTag() != model) {
                    return;
                }
                // The loop does not break on a match, so if several entries share the code, the
                // last one's text is shown.
                for (WordbookModel wordbookModel : list) {
                    if (wordbookModel.getCode().equals(model.getZJXQJHB_YT())) {
                        holder.mTvPurpose.setText(wordbookModel.getText());
                    }
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // mData is created at construction and never reassigned here, so this is its size.
        return mData == null ? 0 : mData.size();
    }

    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvProject;
        private TextView mTvCollectionCompany;
        private TextView mTvPayee;
        private TextView mTvPurpose;
        private TextView mTvPlannedAmount;
        private TextView mTvApprovedAmount;
        private TextView mTvTime;
        private TextView mTvRemark;

        public DetailedPlanViewHolder(View v) {
            super(v);
            mTvProject = v.findViewById(R.id.tv_project);
            mTvCollectionCompany = v.findViewById(R.id.tv_collection_company);
            mTvPayee = v.findViewById(R.id.tv_payee);
            mTvPurpose = v.findViewById(R.id.tv_purpose);
            mTvPlannedAmount = v.findViewById(R.id.tv_planned_amount);
            mTvApprovedAmount = v.findViewById(R.id.tv_approved_amount);
            mTvTime = v.findViewById(R.id.tv_time);
            mTvRemark = v.findViewById(R.id.tv_remark);
        }
    }
}
