/*
 * Shows PurchaseOneModel items read-only, one TextView per field, and turns the category and
 * payment codes into display text through two dictionary lookups. The itemView tag records the
 * bound model, so a lookup result that arrives after the holder has been recycled for another row
 * is discarded. Items arrive through add or addAll, and getItems exposes the backing list itself.
 */
package com.welberix.hbj_nong_yi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.PurchaseOneModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 一级需求计划-详情
 */
public class PurchaseOneDetailsAdapter extends RecyclerView.Adapter<PurchaseOneDetailsAdapter.DetailedPlanViewHolder> {

    /**
     * Filled by add and addAll; getItems returns it without copying, so later changes made through
     * it are not notified.
     */
    private List<PurchaseOneModel> mData = new ArrayList<>();
    private Context mContext;

    public void add(PurchaseOneModel model) {
        mData.add(model);
        // Only the new last index is notified, e.g. a fourth item is announced at index 3.
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * isClear true with a null or empty list leaves the adapter empty; isClear false appends. A
     * full refresh is always notified.
     */
    public void addAll(List<PurchaseOneModel> list, boolean isClear) {
        if (isClear) {
            mData.clear();
        }
        if (list != null && !list.isEmpty()) {
            mData.addAll(list);
        }

        notifyDataSetChanged();
    }

    public PurchaseOneDetailsAdapter(Context context) {
        mContext = context;
    }

    public List<PurchaseOneModel> getItems() {
        return mData;
    }


    @Override
    public DetailedPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_purchase_one_details, parent, false);
        return new DetailedPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PurchaseOneDetailsAdapter.DetailedPlanViewHolder holder, int position) {
        PurchaseOneModel model = mData.get(position);
        holder.mTvName.setText(model.getYLXX_XM());
        holder.mTvAddress.setText(model.getYLXX_DZ());
        holder.mTvQuality.setText(model.getYLXX_ZL());
        holder.mTvNum.setText(model.getYLXX_SL());
        holder.mTvPrice.setText(model.getYLXX_JG());
        holder.mTvDeliveryTime.setText(model.getYLXX_JHSJ());
        holder.mTvPlaceDelivery.setText(model.getYLXX_JHDD());
        holder.mTvPhone.setText(model.getYLXX_LXDH());
        // The dictionary callbacks below write to the labels only while this tag is still the same
        // model.
        holder.itemView.setTag(model);
        // Cleared so a recycled row does not keep an earlier row's labels while the lookups run or
        // when no code matches; with these two, all ten views are reset on each bind.
        holder.mTvCategory.setText("");
        holder.mTvPaymentMethod.setText("");
        // 品类字典
        RequestUtil.getInstance().loadDataDictionary(mContext, "NY_YLPL", new RequestUtil.OnRequestCallback() {
            @Override
            public void onSuccess(List<WordbookModel> wordbookModels) {
                // Category shows the text of the entry whose code equals the model's category
                // code. With no match the label stays empty; with several matches the
                // last one wins.
                if (holder.itemView.getTag() != model) {
                    // The holder now shows another model, so this result belongs to a row that is
                    // gone from it.
                    return;
                }
                for (WordbookModel wordbookModel : wordbookModels) {
                    if (wordbookModel.getCode().equals(model.getYLXX_PL_CODE())) {
                        holder.mTvCategory.setText(wordbookModel.getText());
                    }
                }
            }
        });
        // 付款方式字典
        RequestUtil.getInstance().loadDataDictionary(mContext, "NYYWXT_CKZFFS", new RequestUtil.OnRequestCallback() {
            @Override
            public void onSuccess(List<WordbookModel> wordbookModels) {
                // Same stale-holder guard as for the category lookup.
                if (holder.itemView.getTag() != model) {
                    return;
                }
                // The payment label takes the text of the entry whose code equals the model's
                // payment code; no match leaves it empty, and the last of several matches wins.
                for (WordbookModel wordbookModel : wordbookModels) {
                    if (wordbookModel.getCode().equals(model.getYLXX_FKFS_CODE())) {
                        holder.mTvPaymentMethod.setText(wordbookModel.getText());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Caches the row's ten TextViews, looked up once when the holder is created and reused on
     * every rebind.
     */
    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvName;
        private TextView mTvAddress;
        private TextView mTvCategory;
        private TextView mTvQuality;
        private TextView mTvNum;
        private TextView mTvPrice;
        private TextView mTvPaymentMethod;
        private TextView mTvDeliveryTime;
        private TextView mTvPlaceDelivery;
        private TextView mTvPhone;


        public DetailedPlanViewHolder(View itemView) {
            super(itemView);

            mTvName = itemView.findViewById(R.id.tv_name);
            mTvAddress = itemView.findViewById(R.id.tv_address);
            mTvCategory = itemView.findViewById(R.id.tv_category);
            mTvQuality = itemView.findViewById(R.id.tv_quality);
            mTvNum = itemView.findViewById(R.id.tv_num);
            mTvPrice = itemView.findViewById(R.id.tv_price);
            mTvPaymentMethod = itemView.findViewById(R.id.tv_payment_method);
            mTvDeliveryTime = itemView.findViewById(R.id.tv_delivery_time);
            mTvPlaceDelivery = itemView.findViewById(R.id.tv_place_delivery);
            mTvPhone = itemView.findViewById(R.id.tv_phone);

        }

    }
}
