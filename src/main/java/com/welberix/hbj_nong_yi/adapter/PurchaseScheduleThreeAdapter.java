/*
 * Drives an editable list of expense rows, each with seven EditTexts and a delete icon.
 * onBindViewHolder fills the fields from a PurchaseScheduleThreeModel. It then attaches a
 * TextWatcher per field that copies every edit back into that model, so getItems returns the rows
 * as currently typed. Delete taps go to OnDeleteClickListener with the row's current position, and
 * remove drops the row and updates the RecyclerView.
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

import com.applikeysolutions.cosmocalendar.model.Day;
import com.welberix.common.util.CommonUtil;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.PurchaseScheduleThreeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述 周机油设置
 */
public class PurchaseScheduleThreeAdapter extends RecyclerView.Adapter<PurchaseScheduleThreeAdapter.DetailedPlanViewHolder> {

    private Context mContext;
    private OnDeleteClickListener mOnDeleteClickListener;
    private Map<Integer, List<Day>> mSelectTime = new HashMap<>();

    public PurchaseScheduleThreeAdapter(Context context) {
        mContext = context;
    }

    /**
     * Backing rows; the watchers write into these same model objects.
     */
    private List<PurchaseScheduleThreeModel> mData = new ArrayList<>();

    public void add(PurchaseScheduleThreeModel item) {
        mData.add(item);
        // The new item sits at the end, at index size minus one, so only that row is announced.
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * Clear true with null or empty items empties the list; all rows are redrawn afterward in
     * every case.
     */
    public void addAll(List<PurchaseScheduleThreeModel> items, boolean clear) {
        if (clear) {
            mData.clear();
        }
        if (items != null && !items.isEmpty()) {
            mData.addAll(items);
        }
        notifyDataSetChanged();
    }


    /**
     * Returns the live list, including edits typed so far; changing it directly sends no
     * notification.
     */
    public List<PurchaseScheduleThreeModel> getItems() {
        return mData;
    }

    @Override
    public DetailedPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_schedule_three, parent, false);
        DetailedPlanViewHolder detailedPlanViewHolder = new DetailedPlanViewHolder(v);
        return detailedPlanViewHolder;
    }


    @Override
    public void onBindViewHolder(final PurchaseScheduleThreeAdapter.DetailedPlanViewHolder holder, int position) {
        PurchaseScheduleThreeModel model = mData.get(position);
        // Must run before setText: a recycled holder may still carry watchers from its previous
        // row, and setText would fire them and write this row's values into the earlier model.
        CommonUtil.removeTaggedWatchers(holder.mEtCategory, holder.mEtProcurementContent, holder.mEtProcurementNum,
                holder.mEtUnitPrice, holder.mEtSubtotal, holder.mEtShippingFee, holder.mEtTotal);
        holder.mEtCategory.setText(model.getZJYSB_LB());
        holder.mEtProcurementContent.setText(model.getZJYSB_CGNR());
        holder.mEtProcurementNum.setText(model.getZJYSB_CGSL());
        holder.mEtUnitPrice.setText(model.getZJYSB_DJ());
        holder.mEtSubtotal.setText(model.getZJYSB_XJ());
        holder.mEtShippingFee.setText(model.getZJYSB_ZYF());
        holder.mEtTotal.setText(model.getZJYSB_ZJ());

        // Attached after setText so filling the fields does not echo into the model; the numbers 1
        // to 7 select the setters in setNewData's switch.
        setNewData(model, holder.mEtCategory, 1);
        setNewData(model, holder.mEtProcurementContent, 2);
        setNewData(model, holder.mEtProcurementNum, 3);
        setNewData(model, holder.mEtUnitPrice, 4);
        setNewData(model, holder.mEtSubtotal, 5);
        setNewData(model, holder.mEtShippingFee, 6);
        setNewData(model, holder.mEtTotal, 7);
    }

    /**
     * Builds a watcher whose onTextChanged copies the whole current text into the field chosen by
     * type: 1 category, 2 content, 3 quantity, 4 unit price, 5 subtotal, 6 shipping fee, 7 total.
     * Other values change nothing. Each field is stored exactly as typed, and subtotal and total
     * are not worked out from price and quantity here.
     */
    private void setNewData(PurchaseScheduleThreeModel model, EditText editText, int type) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                switch (type) {
                    case 1:
                        model.setZJYSB_LB(s.toString());
                        break;
                    case 2:
                        model.setZJYSB_CGNR(s.toString());
                        break;
                    case 3:
                        model.setZJYSB_CGSL(s.toString());
                        break;
                    case 4:
                        model.setZJYSB_DJ(s.toString());
                        break;
                    case 5:
                        model.setZJYSB_XJ(s.toString());
                        break;
                    case 6:
                        model.setZJYSB_ZYF(s.toString());
                        break;
                    case 7:
                        model.setZJYSB_ZJ(s.toString());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editText.addTextChangedListener(watcher);
        // The tag keeps this watcher reachable from the view for the next bind; only the most
        // recent one is held.
        editText.setTag(watcher);
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener;
    }

    public interface OnDeleteClickListener {
        void onDelete(int postion);
    }

    /**
     * Finds the seven fields and the delete icon once per inflated row, and the holder itself
     * handles the delete tap.
     */
    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView mIvDel;
        private EditText mEtCategory;
        private EditText mEtProcurementContent;
        private EditText mEtProcurementNum;
        private EditText mEtUnitPrice;
        private EditText mEtSubtotal;
        private EditText mEtShippingFee;
        private EditText mEtTotal;

        public DetailedPlanViewHolder(View
                                              itemView) {
            super(itemView);
            mIvDel = itemView.findViewById(R.id.iv_del);
            mEtCategory = itemView.findViewById(R.id.et_category);
            mEtProcurementContent = itemView.findViewById(R.id.et_procurement_content);
            mEtProcurementNum = itemView.findViewById(R.id.et_procurement_num);
            mEtUnitPrice = itemView.findViewById(R.id.et_unit_price);
            mEtSubtotal = itemView.findViewById(R.id.et_subtotal);
            mEtShippingFee = itemView.findViewById(R.id.et_shipping_fee);
            mEtTotal = itemView.findViewById(R.id.et_total);
            mIvDel.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_del:

                    // Clicks while the holder has no adapter position, such as during a removal,
                    // are ignored instead of reporting NO_POSITION.
                    if (mOnDeleteClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnDeleteClickListener.onDelete(getAdapterPosition());
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 删除
     *
     * @param position
     */
    public void remove(int position) {
        // An index outside the list throws IndexOutOfBoundsException before any notification.
        mData.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows that moved up: seven rows with position 3 removed leave six, and rows 3
        // through 5 are refreshed.
        notifyItemRangeChanged(position, mData.size() - position);
    }
}
