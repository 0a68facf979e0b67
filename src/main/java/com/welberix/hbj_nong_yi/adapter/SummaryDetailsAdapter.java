/*
 * Shows a read-only list of summary records in a RecyclerView, one item_summary_details row per
 * SummaryDetailsModel. Callers fill the list through add or addAll, and onBindViewHolder copies
 * nine string fields of the model into the row's TextViews. The view holder looks those TextViews
 * up once, when the row is inflated. No click or edit handlers are set, so the model list is the
 * adapter's only state.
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
import com.welberix.hbj_nong_yi.bean.SummaryDetailsModel;

import java.util.ArrayList;
import java.util.List;

public class SummaryDetailsAdapter extends RecyclerView.Adapter<SummaryDetailsAdapter.DetailedPlanViewHolder> {

    private Context mContext;
    /**
     * Backing list in display order; the positions passed to the notify calls index into it.
     */
    private List<SummaryDetailsModel> mData = new ArrayList<>();

    public SummaryDetailsAdapter(Context context) {
        super();
        mContext = context;
    }

    public void add(SummaryDetailsModel detailData) {
        mData.add(detailData);
        // Only the new last slot is announced, so existing rows are not rebound.
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * If clear is true and datas is null or empty, the list ends up empty; if clear is false,
     * datas is appended after the existing rows. A full notifyDataSetChanged is sent in every
     * case, even when nothing changed.
     */
    public void addAll(List<SummaryDetailsModel> datas, boolean clear) {
        if (clear) {
            mData.clear();
        }
        if (null != datas && !datas.isEmpty()) {
            mData.addAll(datas);
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so changes made through it send no notification and the
     * caller has to notify the adapter.
     */
    public List<SummaryDetailsModel> getItems() {
        return mData;
    }

    @NonNull
    @Override
    public DetailedPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_summary_details, parent, false);
        return new DetailedPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailedPlanViewHolder holder, int position) {
        // Every field is set on each bind, so a recycled row never keeps text from the item it
        // showed before.
        SummaryDetailsModel detailData = mData.get(position);

        holder.mTvAddress.setText(detailData.getYLXXHZB_DZ());
        holder.mTvCategory.setText(detailData.getYLXXHZB_PL());
        holder.mTvQuality.setText(detailData.getYLXXHZB_ZL());
        holder.mTvNum.setText(detailData.getYLXXHZB_SL());
        holder.mTvPrice.setText(detailData.getYLXXHZB_JG());
        holder.mTvDeliveryTime.setText(detailData.getYLXXHZB_JHSJ());
        holder.mTvEnteredBy.setText(detailData.getYLXXHZB_LRR());
        holder.mTvAffiliatedCompany.setText(detailData.getYLXXHZB_SSGS());
        holder.mTvPaymentMethod.setText(detailData.getYLXXHZB_FKFS());

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder {

        /** 产地 */
        private TextView mTvAddress;
        /** 品类 */
        private TextView mTvCategory;
        /** 品质 */
        private TextView mTvQuality;
        /** 数量 */
        private TextView mTvNum;
        /** 价格 */
        private TextView mTvPrice;
        /** 交货时间 */
        private TextView mTvDeliveryTime;
        /** 录入人 */
        private TextView mTvEnteredBy;
        /** 所属公司 */
        private TextView mTvAffiliatedCompany;
        /** 付款方式 */
        private TextView mTvPaymentMethod;

        /**
         * The views are found once per inflated row; each later bind only sets their text.
         */
        public DetailedPlanViewHolder(View itemView) {
            super(itemView);

            mTvAddress = itemView.findViewById(R.id.tv_address);
            mTvCategory = itemView.findViewById(R.id.tv_category);
            mTvQuality = itemView.findViewById(R.id.tv_quality);
            mTvNum = itemView.findViewById(R.id.tv_num);
            mTvPrice = itemView.findViewById(R.id.tv_price);
            mTvPaymentMethod = itemView.findViewById(R.id.tv_payment_method);
            mTvDeliveryTime = itemView.findViewById(R.id.tv_delivery_time);
            mTvEnteredBy = itemView.findViewById(R.id.tv_entered_by);
            mTvAffiliatedCompany = itemView.findViewById(R.id.tv_affiliated_company);
        }
    }
}
