/*
 * Shows a list of ShipmentStatisticsTwoModel rows read-only: onBindViewHolder copies twelve model
 * getters into the TextViews of item_shipment_statistics_two_details. Rows arrive through add or
 * addAll and leave through remove, and getItems hands out the same list object. setNewData pairs a
 * type number with a model setter through a text watcher, and the holder forwards a click on the
 * view with id iv_del to OnDeleteClickListener.
 */
package com.welberix.hbj_nong_yi.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.ShipmentStatisticsTwoModel;

import java.util.ArrayList;
import java.util.List;

public class ShipmentStatisticsTwoDetailsAdapter extends RecyclerView.Adapter<ShipmentStatisticsTwoDetailsAdapter.DetailedPlanViewHolder> {

    /**
     * Starts empty and is changed by add, addAll and remove; getItems returns this same object,
     * not a copy.
     */
    private List<ShipmentStatisticsTwoModel> mData = new ArrayList<>();
    private Context mContext;
    private OnDeleteClickListener mOnDeleteClickListener;

    public ShipmentStatisticsTwoDetailsAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends and announces only the new last index, e.g. index 2 when the list held 2 rows.
     */
    public void add(ShipmentStatisticsTwoModel item) {
        mData.add(item);
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * With isClear true a null or empty list empties the adapter; with false, rows are appended. A
     * full redraw is requested in both cases.
     */
    public void addAll(List<ShipmentStatisticsTwoModel> list, boolean isClear) {
        if (isClear) {
            mData.clear();
        }
        if ((null != list) && !list.isEmpty()) {
            mData.addAll(list);
        }
        this.notifyDataSetChanged();
    }

    public List<ShipmentStatisticsTwoModel> getItems() {
        return mData;
    }

    @Override
    public DetailedPlanViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_shipment_statistics_two_details, viewGroup, false);
        return new DetailedPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DetailedPlanViewHolder holder, int position) {
        // Only the getters are read here, and nothing is written back to the model. A null getter
        // result shows as empty text on the TextView.
        final ShipmentStatisticsTwoModel bean = mData.get(position);

        holder.mTvVarietyName.setText(bean.getFLFHTJB_CPMC());
        holder.mTvExecutiveStandards.setText(bean.getFLFHTJB_JSZB());
        holder.mTvSpecifications.setText(bean.getFLFHTJB_GG());
        holder.mTvConsumption.setText(bean.getFLFHTJB_YL());
        holder.mTvPackage.setText(bean.getFLFHTJB_TC());
        holder.mTvTotalUsage.setText(bean.getFLFHTJB_ZYL());
        holder.mTvTotal.setText(bean.getFLFHTJB_HJ());
        holder.mTvTime.setText(bean.getFLFHTJB_SJ());
        holder.mTvReceiptCompany.setText(bean.getFLFHTJB_SHDW());
        holder.mTvConsignee.setText(bean.getFLFHTJB_LXR());
        holder.mTvConsigneePhone.setText(bean.getFLFHTJB_LXDH());
        holder.mTvRemark.setText(bean.getFLFHTJB_BZ());

    }

    /**
     * Attaches a watcher that copies the whole current text of editText into the bean field picked
     * by type. Types 1 to 12 follow the same order as the TextViews in onBindViewHolder. The
     * watcher is held only by the EditText it is attached to.
     */
    private void setNewData(ShipmentStatisticsTwoModel bean, EditText editText, int type) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // For example, type 11 with text 138 stores "138" through setFLFHTJB_LXDH; a type
                // outside 1 to 12 stores nothing.
                switch (type) {
                    case 1:
                        bean.setFLFHTJB_CPMC(s.toString());
                        break;
                    case 2:
                        bean.setFLFHTJB_JSZB(s.toString());
                        break;
                    case 3:
                        bean.setFLFHTJB_GG(s.toString());
                        break;
                    case 4:
                        bean.setFLFHTJB_YL(s.toString());
                        break;
                    case 5:
                        bean.setFLFHTJB_TC(s.toString());
                        break;
                    case 6:
                        bean.setFLFHTJB_ZYL(s.toString());
                        break;
                    case 7:
                        bean.setFLFHTJB_HJ(s.toString());
                        break;
                    case 8:
                        bean.setFLFHTJB_SJ(s.toString());
                        break;
                    case 9:
                        bean.setFLFHTJB_SHDW(s.toString());
                        break;
                    case 10:
                        bean.setFLFHTJB_LXR(s.toString());
                        break;
                    case 11:
                        bean.setFLFHTJB_LXDH(s.toString());
                        break;
                    case 12:
                        bean.setFLFHTJB_BZ(s.toString());
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return null == mData ? 0 : mData.size();
    }

    /**
     * The holder is an inner class so that onClick can reach the adapter's mOnDeleteClickListener.
     */
    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mTvVarietyName;
        private TextView mTvExecutiveStandards;
        private TextView mTvSpecifications;
        private TextView mTvConsumption;
        private TextView mTvPackage;
        private TextView mTvTotalUsage;
        private TextView mTvTotal;
        private TextView mTvTime;
        private TextView mTvReceiptCompany;
        private TextView mTvConsignee;
        private TextView mTvConsigneePhone;
        private TextView mTvRemark;

        /**
         * Looks up the twelve TextViews once per inflated row, so each bind only sets text.
         */
        public DetailedPlanViewHolder(View itemView) {
            super(itemView);
            mTvVarietyName = itemView.findViewById(R.id.tv_variety_name);
            mTvExecutiveStandards = itemView.findViewById(R.id.tv_executive_standards);
            mTvSpecifications = itemView.findViewById(R.id.tv_specifications);
            mTvConsumption = itemView.findViewById(R.id.tv_consumption);
            mTvPackage = itemView.findViewById(R.id.tv_package);
            mTvTotalUsage = itemView.findViewById(R.id.tv_total_usage);
            mTvTotal = itemView.findViewById(R.id.tv_total);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvReceiptCompany = itemView.findViewById(R.id.tv_receipt_company);
            mTvConsignee = itemView.findViewById(R.id.tv_consignee);
            mTvConsigneePhone = itemView.findViewById(R.id.tv_consignee_phone);
            mTvRemark = itemView.findViewById(R.id.tv_remark);
        }
        @Override
        public void onClick(View v) {
            // Acts only for a view whose id is iv_del, and passes the holder's current adapter
            // position to the listener when one is set.
            if (v.getId() == R.id.iv_del) {
                if (null != mOnDeleteClickListener) {
                    mOnDeleteClickListener.onDelete(getAdapterPosition());
                }
            }
        }
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        mOnDeleteClickListener = listener;
    }

    /**
     * Removes the model and rebinds the rows that follow: removing index 0 from 3 rows leaves 2
     * and marks indices 0 and 1 as changed.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

    /**
     * Gets the adapter position that onClick reports.
     */
    public interface OnDeleteClickListener {
        void onDelete(int position);
    }
}
