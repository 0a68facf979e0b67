/*
 * Binds a list of ShipmentStatisticsTwoModel rows to editable rows of twelve EditText fields, and
 * writes each change straight back into that row's model, so getItems returns the edited data.
 * Callers fill the list with add or addAll. onBindViewHolder first strips the watchers left on a
 * recycled holder, then sets the field texts, and only then attaches fresh watchers through
 * setNewData, which tags each EditText with its watcher. A tap on a row's delete icon reports the
 * row's current adapter position to OnDeleteClickListener, and the listener decides whether to
 * call remove.
 */
package com.welberix.hbj_nong_yi.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.common.util.CommonUtil;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.ShipmentStatisticsTwoModel;

import java.util.ArrayList;
import java.util.List;

public class ShipmentStatisticsTwoAdapter extends RecyclerView.Adapter<ShipmentStatisticsTwoAdapter.DetailedPlanViewHolder> {

    /**
     * The backing list, handed out as-is by getItems; the text watchers edit its models in place
     * rather than replacing them.
     */
    private List<ShipmentStatisticsTwoModel> mData = new ArrayList<>();
    private Context mContext;
    private OnDeleteClickListener mOnDeleteClickListener;

    public ShipmentStatisticsTwoAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends at the end, so only the new last index is announced: with 3 rows the item lands at
     * index 3 and notifyItemInserted(3) is sent.
     */
    public void add(ShipmentStatisticsTwoModel item) {
        mData.add(item);
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * With isClear true the old rows go first, so a null or empty list then leaves the adapter
     * empty; with false the rows are appended. Either way the whole list is redrawn, because no
     * finer change is reported.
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

    /**
     * Returns the live list, so it reflects every edit typed into the rows; changing it directly
     * skips the notify calls.
     */
    public List<ShipmentStatisticsTwoModel> getItems() {
        return mData;
    }

    @Override
    public DetailedPlanViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_shipment_statistics_two, viewGroup, false);
        return new DetailedPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DetailedPlanViewHolder holder, int position) {
        final ShipmentStatisticsTwoModel bean = mData.get(position);

        // Detach the watchers of the row this holder showed before, so refilling does not write
        // into that row's model.
        EditText[] fields = {holder.mEtVarietyName, holder.mEtExecutiveStandards, holder.mEtSpecifications,
                holder.mEtConsumption, holder.mEtPackage, holder.mEtTotalUsage, holder.mEtTotal, holder.mEtTime,
                holder.mEtReceiptCompany, holder.mEtConsignee, holder.mEtConsigneePhone, holder.mEtRemark};
        CommonUtil.removeTaggedWatchers(fields);

        // The fields are refilled after the old watchers are gone and before setNewData attaches
        // new ones, so these setText calls trigger no watcher at all.
        holder.mEtVarietyName.setText(bean.getFLFHTJB_CPMC());
        holder.mEtExecutiveStandards.setText(bean.getFLFHTJB_JSZB());
        holder.mEtSpecifications.setText(bean.getFLFHTJB_GG());
        holder.mEtConsumption.setText(bean.getFLFHTJB_YL());
        holder.mEtPackage.setText(bean.getFLFHTJB_TC());
        holder.mEtTotalUsage.setText(bean.getFLFHTJB_ZYL());
        holder.mEtTotal.setText(bean.getFLFHTJB_HJ());
        holder.mEtTime.setText(bean.getFLFHTJB_SJ());
        holder.mEtReceiptCompany.setText(bean.getFLFHTJB_SHDW());
        holder.mEtConsignee.setText(bean.getFLFHTJB_LXR());
        holder.mEtConsigneePhone.setText(bean.getFLFHTJB_LXDH());
        holder.mEtRemark.setText(bean.getFLFHTJB_BZ());


        // Each type number pairs a field with one model setter inside setNewData and must match
        // the setText line above; for example, type 4 is mEtConsumption, read with getFLFHTJB_YL
        // and written with setFLFHTJB_YL.
        setNewData(bean, holder.mEtVarietyName, 1);
        setNewData(bean, holder.mEtExecutiveStandards, 2);
        setNewData(bean, holder.mEtSpecifications, 3);
        setNewData(bean, holder.mEtConsumption, 4);
        setNewData(bean, holder.mEtPackage, 5);
        setNewData(bean, holder.mEtTotalUsage, 6);
        setNewData(bean, holder.mEtTotal, 7);
        setNewData(bean, holder.mEtTime, 8);
        setNewData(bean, holder.mEtReceiptCompany, 9);
        setNewData(bean, holder.mEtConsignee, 10);
        setNewData(bean, holder.mEtConsigneePhone, 11);
        setNewData(bean, holder.mEtRemark, 12);
    }

    /**
     * Each watcher holds the bean itself rather than a position, so an edit lands in the model
     * that was bound when the watcher was attached, even if rows shift.
     */
    private void setNewData(ShipmentStatisticsTwoModel bean, EditText editText, int type) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every change passes the whole current text to the setter chosen by type; typing
                // 1 then 2 stores "1" and then "12". A type outside 1 to 12 matches no case and
                // stores nothing.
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
        };
        editText.addTextChangedListener(watcher);
        // The tag is the adapter's only handle on this watcher; the next bind passes this EditText
        // to CommonUtil.removeTaggedWatchers before refilling it.
        editText.setTag(watcher);
    }

    @Override
    public int getItemCount() {
        return null == mData ? 0 : mData.size();
    }

    /**
     * The holder is an inner class, so its click handler reads the adapter's current
     * mOnDeleteClickListener at tap time.
     */
    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private EditText mEtVarietyName;
        private EditText mEtExecutiveStandards;
        private EditText mEtSpecifications;
        private EditText mEtConsumption;
        private EditText mEtPackage;
        private EditText mEtTotalUsage;
        private EditText mEtTotal;
        private EditText mEtTime;
        private EditText mEtReceiptCompany;
        private EditText mEtConsignee;
        private EditText mEtConsigneePhone;
        private EditText mEtRemark;
        private ImageView mIvDel;

        public DetailedPlanViewHolder(View itemView) {
            super(itemView);
            mEtVarietyName = itemView.findViewById(R.id.et_variety_name);
            mEtExecutiveStandards = itemView.findViewById(R.id.et_executive_standards);
            mEtSpecifications = itemView.findViewById(R.id.et_specifications);
            mEtConsumption = itemView.findViewById(R.id.et_consumption);
            mEtPackage = itemView.findViewById(R.id.et_package);
            mEtTotalUsage = itemView.findViewById(R.id.et_total_usage);
            mEtRemark = itemView.findViewById(R.id.et_remark);
            mEtTotal = itemView.findViewById(R.id.et_total);
            mEtTime = itemView.findViewById(R.id.et_time);
            mEtReceiptCompany = itemView.findViewById(R.id.et_receipt_company);
            mEtConsignee = itemView.findViewById(R.id.et_consignee);
            mEtConsigneePhone = itemView.findViewById(R.id.et_consignee_phone);
            mIvDel = itemView.findViewById(R.id.iv_del);
            mIvDel.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_del) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an update is
                // pending or the row is being removed; such a tap is ignored.
                if (null != mOnDeleteClickListener && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnDeleteClickListener.onDelete(getAdapterPosition());
                }
            }
        }
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        mOnDeleteClickListener = listener;
    }

    /**
     * Drops the model at position, then marks every row from there to the end as changed so they
     * rebind: removing index 1 from 5 rows leaves 4 and rebinds indices 1 to 3. An out-of-range
     * index throws from ArrayList.remove.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

    /**
     * Receives the adapter position of a tapped delete icon; removing the row is left to the
     * implementer.
     */
    public interface OnDeleteClickListener {
        void onDelete(int position);
    }
}
