/*
 * Backs an editable RecyclerView list of ProcurementPlanModel rows. onBindViewHolder first copies
 * a model's six text fields and arrival time into a recycled row. It then attaches one TextWatcher
 * per EditText through setNewData, so each keystroke writes the field's text straight into that
 * same model object. The arrival time changes only through the date picker. Because getItems hands
 * out the same list the rows edit, the models already hold the user's input. Delete taps go out
 * through OnDeleteClickListener with the row's current position, and remove(int) updates mData and
 * notifies RecyclerView.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.welberix.common.util.CommonUtil;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.ProcurementPlanModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProcurementPlanAdapter extends RecyclerView.Adapter<ProcurementPlanAdapter.DetailedPlanViewHolder> {

    private Context mContext;
    private List<ProcurementPlanModel> mData = new ArrayList<>();

    public ProcurementPlanAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Appends one row and asks RecyclerView to insert it at index mData.size() - 1.
     */
    public void add(ProcurementPlanModel item) {
        mData.add(item);
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * When isClear is true the list is emptied first; otherwise items are appended. A null or
     * empty itemList adds nothing, so addAll(null, true) just empties the list.
     * notifyDataSetChanged is sent in every case, which rebinds all visible rows.
     */
    public void addAll(List<ProcurementPlanModel> itemList, boolean isClear) {
        if (isClear) {
            mData.clear();
        }
        if (itemList != null && !itemList.isEmpty()) {
            mData.addAll(itemList);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, not a copy. Row edits are already stored in these models,
     * but adding or removing through this reference is not reported to RecyclerView.
     */
    public List<ProcurementPlanModel> getItems() {
        return mData;
    }

    @Override
    public DetailedPlanViewHolder onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself. The
        // parent is still passed so the layout's own params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_procurement_plan, parent, false);
        DetailedPlanViewHolder holder = new DetailedPlanViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DetailedPlanViewHolder holder, int position) {
        ProcurementPlanModel model = mData.get(position);
        // This must come before the setText calls below. setNewData keeps each field's watcher as
        // its tag, and a recycled holder's watchers still point at the model of the row it showed
        // before. With them attached, filling in this row's text would be written into that other
        // model.
        CommonUtil.removeTaggedWatchers(holder.mEtItemName, holder.mEtBrand, holder.mEtSpecifications,
                holder.mEtUnitPrice, holder.mEtPurchaseQuantity, holder.mEtTotalProcurement);
        holder.mEtItemName.setText(model.getCGJH_WPMC());
        holder.mEtBrand.setText(model.getCGJH_PP());
        holder.mEtSpecifications.setText(model.getCGJH_GG());
        holder.mEtUnitPrice.setText(model.getCGJH_DJ());
        holder.mEtPurchaseQuantity.setText(model.getCGJH_CGSL());
        holder.mEtTotalProcurement.setText(model.getCGJH_CGZJ());
        holder.mTvArrivalTime.setText(model.getCGJH_DHSJ());
        // Watchers are attached only after the fields are filled, so the setText calls above don't
        // write back into the model. The numbers 1 to 6 pick which setter each field's watcher
        // calls.
        setNewData(model, holder.mEtItemName, 1);
        setNewData(model, holder.mEtBrand, 2);
        setNewData(model, holder.mEtSpecifications, 3);
        setNewData(model, holder.mEtUnitPrice, 4);
        setNewData(model, holder.mEtPurchaseQuantity, 5);
        setNewData(model, holder.mEtTotalProcurement, 6);
        holder.mTvArrivalTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The chosen date is formatted as yyyy-MM-dd HH:mm:ss and shown, and that
                    // shown text is then stored in the model, so row and model hold the same
                    // string. A ParseException from setting up the picker is caught and only
                    // printed.
                    CommonUtil.initTimePicker2(mContext, "到货时间", new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            holder.mTvArrivalTime.setText(CommonUtil.getTime(date,"yyyy-MM-dd HH:mm:ss"));
                            model.setCGJH_DHSJ(holder.mTvArrivalTime.getText().toString());
                        }
                    });
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * type must match the switch case for the field passed in. onBindViewHolder passes 1 for the
     * item name through 6 for the total, and any other value leaves the watcher doing nothing.
     * model is captured per call, so each watcher stays tied to the row it was bound with.
     */
    private void setNewData(ProcurementPlanModel model, EditText editText, int type) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Receives the field's whole text s, not just the changed part, so the model
                // always holds the full current value. Clearing a field stores an empty string.
                switch (type) {
                    case 1:
                        model.setCGJH_WPMC(s.toString());
                        break;
                    case 2:
                        model.setCGJH_PP(s.toString());
                        break;
                    case 3:
                        model.setCGJH_GG(s.toString());
                        break;
                    case 4:
                        model.setCGJH_DJ(s.toString());
                        break;
                    case 5:
                        model.setCGJH_CGSL(s.toString());
                        break;
                    case 6:
                        model.setCGJH_CGZJ(s.toString());
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editText.addTextChangedListener(watcher);
        // The watcher is also kept as the view's tag, which is how a later bind can find it before
        // refilling the field. Setting the tag replaces any earlier one.
        editText.setTag(watcher);
    }

    @Override
    public int getItemCount() {
        // mData is assigned at construction and never reassigned in this class, so this is simply
        // its size.
        return mData == null ? 0 : mData.size();
    }

    /**
     * The delete icon's listener is set once per holder rather than on every bind, and the row
     * position is read only when the icon is tapped.
     */
    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private EditText mEtItemName;
        private EditText mEtBrand;
        private EditText mEtSpecifications;
        private EditText mEtUnitPrice;
        private EditText mEtPurchaseQuantity;
        private EditText mEtTotalProcurement;
        private TextView mTvArrivalTime;
        private ImageView mIvDel;

        public DetailedPlanViewHolder(View v) {
            super(v);
            mIvDel = v.findViewById(R.id.iv_del);
            mEtItemName = v.findViewById(R.id.et_item_name);
            mEtBrand = v.findViewById(R.id.et_brand);
            mEtSpecifications = v.findViewById(R.id.et_specifications);
            mEtUnitPrice = v.findViewById(R.id.et_unit_price);
            mEtPurchaseQuantity = v.findViewById(R.id.et_purchase_quantity);
            mEtTotalProcurement = v.findViewById(R.id.et_total_procurement);
            mTvArrivalTime = v.findViewById(R.id.tv_arrival_time);
            mIvDel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_del:
                    // getAdapterPosition() returns RecyclerView.NO_POSITION (-1) when the row
                    // has no current position; such a tap is ignored.
                    if (mOnDeleteClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnDeleteClickListener.onDelete(getAdapterPosition());
                    }
                    break;
            }
        }
    }


    /**
     * Receives the adapter position of the tapped row. The adapter removes nothing on its own, so
     * the listener decides whether to call remove(int).
     */
    public interface OnDeleteClickListener {
        void onDelete(int position);
    }

    private OnDeleteClickListener mOnDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener;
    }

    /**
     * Removes the model and then rebinds the rows after it at their new positions. Example: with 5
     * rows, remove(1) leaves 4 and sends notifyItemRangeChanged(1, 3), covering indices 1 to 3. An
     * index outside 0..size-1 makes List.remove throw.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }
}
