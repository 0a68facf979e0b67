/*
 * Backs an editable list of planting-analysis rows, each with output quantity, output price, total
 * revenue and profit fields and a delete icon. Every field has a TextWatcher that writes its text
 * into the matching AnalysisOneModel setter, so the models in mData, returned by getItems, hold
 * the user's edits. Each watcher is stored as its EditText's tag, which lets the next bind detach
 * it before the fields are refilled. Deleting only reports the position through
 * OnDeleteClickListener; remove is what changes the list.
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
import com.welberix.hbj_nong_yi.bean.AnalysisOneModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 种植分析
 */
public class AnalysisOneAdapter extends RecyclerView.Adapter<AnalysisOneAdapter.DetailedPlanViewHolder> {

    private Context mContext;
    /**
     * Assigned only at declaration, so it is never null; getItems returns this same list.
     */
    private List<AnalysisOneModel> mData = new ArrayList<>();
    private OnDeleteClickListener mOnDeleteClickListener;

    public AnalysisOneAdapter(Context context) {
        this.mContext = context;
    }

    public void add(AnalysisOneModel info) {
        mData.add(info);
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * @param data      数据
     * @param clearData true:清空之前数据
     */
    public void addAll(List<AnalysisOneModel> data, boolean clearData) {
        // With clearData false the items are appended. Null or empty data leaves the list
        // unchanged but still refreshes every row.
        if (clearData) {
            mData.clear();
        }
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<AnalysisOneModel> getItems() {
        return mData;
    }

    @NonNull
    @Override
    public DetailedPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_analysis_one, parent, false);
        return new DetailedPlanViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailedPlanViewHolder holder, int position) {
        AnalysisOneModel model = mData.get(position);
        // This runs before setText, and setNewData stores each field's watcher as that field's tag
        // for this call. If the watchers stayed attached, the setText calls below would copy this
        // row's values into the model of the holder's previous row.
        CommonUtil.removeTaggedWatchers(holder.mEtOutputQuantity, holder.mEtOutputPrice, holder.mEtTotalRevenue,
                holder.mEtProfit);
        holder.mEtOutputQuantity.setText(model.getCCFX_CCSL());
        holder.mEtOutputPrice.setText(model.getCCFX_CCJG());
        holder.mEtTotalRevenue.setText(model.getCCFX_ZSR());
        holder.mEtProfit.setText(model.getCCFX_LR());
        // Watchers are attached only after the fields are filled, so the setText calls above do
        // not trigger them.
        setNewData(model, holder.mEtOutputQuantity, 1);
        setNewData(model, holder.mEtOutputPrice, 2);
        setNewData(model, holder.mEtTotalRevenue, 3);
        setNewData(model, holder.mEtProfit, 4);
    }

    /**
     * type picks the model field the watcher writes: 1 is quantity, 2 is price, 3 is total revenue
     * and 4 is profit. Any other value makes the watcher do nothing.
     */
    private void setNewData(AnalysisOneModel model, EditText editText, int type) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                switch (type) {
                    case 1:
                        model.setCCFX_CCSL(charSequence.toString());
                        break;
                    case 2:
                        model.setCCFX_CCJG(charSequence.toString());
                        break;
                    case 3:
                        model.setCCFX_ZSR(charSequence.toString());
                        break;
                    case 4:
                        model.setCCFX_LR(charSequence.toString());
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        // The tag replaces any earlier tag on the field and is the only reference the next bind
        // has to this watcher.
        editText.setTag(watcher);
        editText.addTextChangedListener(watcher);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private EditText mEtOutputQuantity;
        private EditText mEtOutputPrice;
        private EditText mEtTotalRevenue;
        private EditText mEtProfit;
        private ImageView mIvDel;

        public DetailedPlanViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvDel = itemView.findViewById(R.id.iv_del);
            mEtOutputQuantity = itemView.findViewById(R.id.et_output_quantity);
            mEtOutputPrice = itemView.findViewById(R.id.et_output_price);
            mEtTotalRevenue = itemView.findViewById(R.id.et_total_revenue);
            mEtProfit = itemView.findViewById(R.id.et_profit);
            mIvDel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_del:
                    // Taps while the row has no adapter position, for example during removal, are
                    // ignored.
                    if (mOnDeleteClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnDeleteClickListener.onDelete(getAdapterPosition());
                    }
                    break;
            }
        }
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        mOnDeleteClickListener = listener;
    }

    public interface OnDeleteClickListener {
        void onDelete(int position);
    }

    /**
     * position must be a valid index. The rows after it are rebound: removing index 2 from 6 items
     * leaves 5 and refreshes 3 rows starting at index 2.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, (mData.size() - position));
    }
}
