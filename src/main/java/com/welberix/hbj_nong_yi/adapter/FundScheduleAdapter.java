/*
 * Backs an editable RecyclerView list of fund schedule rows, each with a category picked from a
 * dictionary and seven text fields. The adapter owns its list and exposes it through getItems, and
 * the watchers attached in onBindViewHolder write each edit into the row's FundScheduleModel. The
 * category label shows text from the NYYWXT_ZYLB dictionary fetched through RequestUtil, while the
 * model stores only the code; picking a new entry in IndustryTypeDialog updates both. Deletion is
 * reported to OnDeleteClickListener, which must call remove.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welberix.common.util.CommonUtil;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.FundScheduleModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.widget.IndustryTypeDialog;

import java.util.ArrayList;
import java.util.List;

public class FundScheduleAdapter extends RecyclerView.Adapter<FundScheduleAdapter.DetailedPlanViewHolder> {

    /**
     * Owned by the adapter and never reassigned, so the list returned by getItems stays the live
     * one.
     */
    private List<FundScheduleModel> mData = new ArrayList<>();
    private Context mContext;
    private OnDeleteClickListener mOnDeleteClickListener;

    public FundScheduleAdapter(Context context) {
        mContext = context;
    }

    public void add(FundScheduleModel model) {
        mData.add(model);
        // Appends and announces only the new last position, e.g. index 2 when there were 2 rows.
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * true replaces the rows and false appends them. A null or empty list with true simply clears,
     * and the whole list is always redrawn.
     */
    public void addAll(List<FundScheduleModel> list, boolean shouldRefresh) {
        if (shouldRefresh) {
            mData.clear();
        }
        if (list != null && !list.isEmpty()) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<FundScheduleModel> getItems() {
        return mData;
    }

    @NonNull
    @Override
    public DetailedPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fund_schedule, parent, false);
        return new DetailedPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final DetailedPlanViewHolder holder, int position) {
        final FundScheduleModel fundScheduleModel = mData.get(position);
        // The tag marks which model this holder now shows, so a dictionary reply that arrives
        // after the holder is recycled can tell it is stale.
        holder.mTvCategory.setTag(fundScheduleModel);
        // Cleared first so a recycled holder does not show the previous row's category while the
        // request is in flight.
        holder.mTvCategory.setText("");
        // The model keeps only the category code (ZJJH_LB), so the label is filled in
        // asynchronously from the dictionary. If no entry matches, the label stays empty.
        RequestUtil.getInstance().loadDataDictionary(mContext, "NYYWXT_ZYLB", new RequestUtil.OnRequestCallback() {
            @Override
            public void onSuccess(List<WordbookModel> list) {
                // Reference comparison: if the holder has been rebound to another row since the
                // request was sent, the reply is dropped.
                if (holder.mTvCategory.getTag() != fundScheduleModel) {
                    return;
                }
                // There is no break, so if several entries share the code, the last one's text is
                // shown.
                for (WordbookModel model : list) {
                    if (model.getCode().equals(fundScheduleModel.getZJJH_LB())) {
                        holder.mTvCategory.setText(model.getText());
                    }
                }
            }
        });
        // The fields' previous watchers are stored as their tags by setNewData, and these fields
        // are handed to this call before setText. A watcher left attached would write this row's
        // text into the previous row's model.
        CommonUtil.removeTaggedWatchers(holder.mEtTime, holder.mEtProcurementContent, holder.mEtProcurementNum,
                holder.mEtUnitPrice, holder.mEtSubtotal, holder.mEtShippingFee, holder.mEtTotalProcurement);
        // Set before setNewData adds this row's watchers, so filling the fields does not fire
        // them.
        holder.mEtTime.setText(fundScheduleModel.getZJJH_SJ());
        holder.mEtProcurementContent.setText(fundScheduleModel.getZJJH_CGNR());
        holder.mEtProcurementNum.setText(fundScheduleModel.getZJJH_CGSL());
        holder.mEtUnitPrice.setText(fundScheduleModel.getZJJH_DJ());
        holder.mEtSubtotal.setText(fundScheduleModel.getZJJH_XJ());
        holder.mEtShippingFee.setText(fundScheduleModel.getZJJH_ZYF());
        holder.mEtTotalProcurement.setText(fundScheduleModel.getZJJH_ZJ());

        // The number tells the watcher which model field to write; 1 to 7 follow the order of the
        // setText calls above.
        setNewData(fundScheduleModel, holder.mEtTime, 1);
        setNewData(fundScheduleModel, holder.mEtProcurementContent, 2);
        setNewData(fundScheduleModel, holder.mEtProcurementNum, 3);
        setNewData(fundScheduleModel, holder.mEtUnitPrice, 4);
        setNewData(fundScheduleModel, holder.mEtSubtotal, 5);
        setNewData(fundScheduleModel, holder.mEtShippingFee, 6);
        setNewData(fundScheduleModel, holder.mEtTotalProcurement, 7);

        // Each tap fetches the dictionary again and opens the picker, passing the entries along
        // with the label's current trimmed text.
        holder.mTvCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestUtil.getInstance().loadDataDictionary(mContext, "NYYWXT_ZYLB", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> list) {
                        new IndustryTypeDialog(mContext).builder()
                                .setTitle("类别")
                                .setContent(list, ((TextView) v).getText().toString().trim())
                                .setClickListener(new IndustryTypeDialog.OnClickListener() {
                                    @Override
                                    public void onChoose(int position, WordbookModel wordbookModel) {
                                        // The label and the stored code change together; within
                                        // this adapter, this is the only place a row's category
                                        // code is written.
                                        holder.mTvCategory.setText(wordbookModel.getText());
                                        fundScheduleModel.setZJJH_LB(wordbookModel.getCode());
                                    }
                                })
                                .show();
                    }
                });
            }
        });
    }

    /**
     * Builds a watcher bound to one model and one field chosen by type, attaches it, and keeps it
     * as the EditText's tag. These are the same views passed to CommonUtil.removeTaggedWatchers at
     * the start of each bind.
     */
    private void setNewData(final FundScheduleModel fundScheduleModel, EditText editText, int type) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A type outside 1 to 7 matches no case, so the watcher writes nothing.
                switch (type) {
                    case 1:
                        fundScheduleModel.setZJJH_SJ(s.toString());
                        break;
                    case 2:
                        fundScheduleModel.setZJJH_CGNR(s.toString());
                        break;
                    case 3:
                        fundScheduleModel.setZJJH_CGSL(s.toString());
                        break;
                    case 4:
                        fundScheduleModel.setZJJH_DJ(s.toString());
                        break;
                    case 5:
                        fundScheduleModel.setZJJH_XJ(s.toString());
                        break;
                    case 6:
                        fundScheduleModel.setZJJH_ZYF(s.toString());
                        break;
                    case 7:
                        fundScheduleModel.setZJJH_ZJ(s.toString());
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mTvCategory;
        private EditText mEtTime;
        private EditText mEtProcurementContent;
        private EditText mEtProcurementNum;
        private EditText mEtUnitPrice;
        private EditText mEtSubtotal;
        private EditText mEtShippingFee;
        private EditText mEtTotalProcurement;
        private ImageView mIvDel;

        public DetailedPlanViewHolder(@NonNull View view) {
            super(view);
            mIvDel = view.findViewById(R.id.iv_del);
            mTvCategory = view.findViewById(R.id.tv_category);
            mEtTime = view.findViewById(R.id.et_time);
            mEtProcurementContent = view.findViewById(R.id.et_procurement_content);
            mEtProcurementNum = view.findViewById(R.id.et_procurement_num);
            mEtUnitPrice = view.findViewById(R.id.et_unit_price);
            mEtSubtotal = view.findViewById(R.id.et_subtotal);
            mEtShippingFee = view.findViewById(R.id.et_shipping_fee);
            mEtTotalProcurement = view.findViewById(R.id.et_total_procurement);
            mIvDel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_del) {
                // The position is read at tap time. NO_POSITION, seen while a layout is pending or
                // the row is leaving, is skipped.
                if (mOnDeleteClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnDeleteClickListener.onDelete(getAdapterPosition());
                }
            }
        }
    }

    public interface OnDeleteClickListener {
        void onDelete(int position);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener;
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        // Rebinds every row after the gap so each gets its new position. For example, with 4 rows,
        // removing index 0 leaves 3 and rebinds indices 0 to 2.
        notifyItemRangeChanged(position, mData.size() - position);
    }
}
