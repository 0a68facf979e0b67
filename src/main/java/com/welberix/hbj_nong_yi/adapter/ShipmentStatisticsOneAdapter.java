/*
 * Edits a list of ShipmentStatisticsOneModel rows in place. Each row has eleven EditText fields,
 * and each field gets a TextWatcher that copies its text into one model property on every change.
 * A bind runs clearWatchers, then setText on every field, then setNewData on every field. In that
 * order the setText calls run before this bind adds any watcher, and later typing reaches the
 * current model. Taps on the delete icon go to an OnDeleteClickListener with the adapter position,
 * and remove drops a row and rebinds the rows after it.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welberix.common.util.CommonUtil;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.ShipmentStatisticsOneModel;

import java.util.ArrayList;
import java.util.List;

public class ShipmentStatisticsOneAdapter extends RecyclerView.Adapter<ShipmentStatisticsOneAdapter.DetailedPlanViewHolder> {

    /**
     * Returned by getItems, so callers read typed values from these same model objects.
     */
    private List<ShipmentStatisticsOneModel> mData = new ArrayList();
    private Context mContext;
    private OnDeleteClickListener mOnDeleteClickListener;

    public ShipmentStatisticsOneAdapter(Context context) {
        this.mContext = context;
    }

    public void add(ShipmentStatisticsOneModel item) {
        mData.add(item);
        // Announces only the appended index, e.g. size 2 to 3 inserts at index 2.
        notifyItemInserted(mData.size() - 1);
    }

    public void addAll(List<ShipmentStatisticsOneModel> items, boolean isClean) {
        if (isClean) {
            mData.clear();
        }
        if (items != null && !items.isEmpty()) {
            mData.addAll(items);
        }
        // Refreshes everything even for null or empty input, so addAll(null, true) clears the
        // list.
        notifyDataSetChanged();
    }

    public List<ShipmentStatisticsOneModel> getItems() {
        return mData;
    }

    @NonNull
    @Override
    public DetailedPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shipment_statistics_one, parent, false);
        return new DetailedPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailedPlanViewHolder holder, int position) {
        ShipmentStatisticsOneModel item = mData.get(position);
        // Must come before the setText calls: the watchers still tagged on these fields were
        // created for the model bound earlier, and setText triggers attached watchers.
        clearWatchers(holder);

        // These run before setNewData, so no watcher from this bind sees them.
        holder.mEtVarietyName.setText(item.getZZFHTJB_PZMC());
        holder.mEtExecutiveStandards.setText(item.getZZFHTJB_ZXBZ());
        holder.mEtConsumption.setText(item.getZZFHTJB_YL());
        holder.mEtPackage.setText(item.getZZFHTJB_TC());
        holder.mEtTotalUsage.setText(item.getZZFHTJB_ZYL());
        holder.mEtRemark.setText(item.getZZFHTJB_BZ());
        holder.mEtTotal.setText(item.getZZFHTJB_HJ());
        holder.mEtTime.setText(item.getZZFHTJB_SJ());
        holder.mEtReceiptCompany.setText(item.getZZFHTJB_SHDW());
        holder.mEtConsignee.setText(item.getZZFHTJB_SHR());
        holder.mEtConsigneePhone.setText(item.getZZFHTJB_SHRDH());

        //监听输入框
        setNewData(item, holder.mEtVarietyName, 1);
        // Codes 1 to 11 follow the order of the setText calls above and the cases in setNewData;
        // giving a field a different code sends its text into a different model property.
        setNewData(item, holder.mEtExecutiveStandards, 2);
        setNewData(item, holder.mEtConsumption, 3);
        setNewData(item, holder.mEtPackage, 4);
        setNewData(item, holder.mEtTotalUsage, 5);
        setNewData(item, holder.mEtRemark, 6);
        setNewData(item, holder.mEtTotal, 7);
        setNewData(item, holder.mEtTime, 8);
        setNewData(item, holder.mEtReceiptCompany, 9);
        setNewData(item, holder.mEtConsignee, 10);
        setNewData(item, holder.mEtConsigneePhone, 11);
    }

    /**
     * The type picks the setter, with codes 1 to 11 mapping in order to PZMC, ZXBZ, YL, TC, ZYL,
     * BZ, HJ, SJ, SHDW, SHR and SHRDH; any other code builds a watcher that writes nothing. The
     * watcher is also stored as the field's tag, where clearWatchers reaches it on the next bind.
     */
    private void setNewData(ShipmentStatisticsOneModel item, EditText et, int type) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the whole text on each edit, with no parsing, so fields such as usage and
                // total stay strings in the model.
                switch (type) {
                    case 1:
                        item.setZZFHTJB_PZMC(s.toString());
                        break;
                    case 2:
                        item.setZZFHTJB_ZXBZ(s.toString());
                        break;
                    case 3:
                        item.setZZFHTJB_YL(s.toString());
                        break;
                    case 4:
                        item.setZZFHTJB_TC(s.toString());
                        break;
                    case 5:
                        item.setZZFHTJB_ZYL(s.toString());
                        break;
                    case 6:
                        item.setZZFHTJB_BZ(s.toString());
                        break;
                    case 7:
                        item.setZZFHTJB_HJ(s.toString());
                        break;
                    case 8:
                        item.setZZFHTJB_SJ(s.toString());
                        break;
                    case 9:
                        item.setZZFHTJB_SHDW(s.toString());
                        break;
                    case 10:
                        item.setZZFHTJB_SHR(s.toString());
                        break;
                    case 11:
                        item.setZZFHTJB_SHRDH(s.toString());
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        et.addTextChangedListener(watcher);
        et.setTag(watcher);
    }

    /**
     * Lists the same eleven fields that setNewData is given; a field added to the holder but left
     * out here would keep its old watcher across rebinds.
     */
    private void clearWatchers(DetailedPlanViewHolder holder) {
        EditText[] fields = {holder.mEtVarietyName, holder.mEtExecutiveStandards, holder.mEtConsumption,
                holder.mEtPackage, holder.mEtTotalUsage, holder.mEtRemark, holder.mEtTotal, holder.mEtTime,
                holder.mEtReceiptCompany, holder.mEtConsignee, holder.mEtConsigneePhone};
        CommonUtil.removeTaggedWatchers(fields);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holds the delete icon and eleven EditTexts, and is itself the icon's click listener.
     */
    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView mIvDel;
        private EditText mEtVarietyName;
        private EditText mEtExecutiveStandards;
        private EditText mEtConsumption;
        private EditText mEtPackage;
        private EditText mEtTotalUsage;
        private EditText mEtRemark;
        private EditText mEtTotal;
        private EditText mEtTime;
        private EditText mEtReceiptCompany;
        private EditText mEtConsignee;
        private EditText mEtConsigneePhone;

        /**
         * 显示部分
         *
         * @param itemView
         */
        public DetailedPlanViewHolder(View itemView) {
            super(itemView);

            mIvDel = itemView.findViewById(R.id.iv_del);
            mEtVarietyName = itemView.findViewById(R.id.et_variety_name);
            mEtExecutiveStandards = itemView.findViewById(R.id.et_executive_standards);
            mEtConsumption = itemView.findViewById(R.id.et_consumption);
            mEtPackage = itemView.findViewById(R.id.et_package);
            mEtTotalUsage = itemView.findViewById(R.id.et_total_usage);
            mEtRemark = itemView.findViewById(R.id.et_remark);
            mEtTotal = itemView.findViewById(R.id.et_total);
            mEtTime = itemView.findViewById(R.id.et_time);
            mEtReceiptCompany = itemView.findViewById(R.id.et_receipt_company);
            mEtConsignee = itemView.findViewById(R.id.et_consignee);
            mEtConsigneePhone = itemView.findViewById(R.id.et_consignee_phone);

            mIvDel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Ignores taps while the row has no position, which is -1, e.g. while it is being
            // removed.
            if (v.getId() == R.id.iv_del && mOnDeleteClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnDeleteClickListener.onDelete(getAdapterPosition());
            }
        }
    }

    public interface OnDeleteClickListener {
        void onDelete(int position);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.mOnDeleteClickListener = listener;
    }

    /**
     * Example: removing index 0 of 4 leaves 3, and notifyItemRangeChanged(0, 3) rebinds indices 0
     * to 2, the rows that moved up.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }
}
