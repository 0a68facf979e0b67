/*
 * Edits a list of DemandOneModel rows in place. Most fields are shown as text, but the quantity
 * and the actual-demand remark are EditTexts whose edits are written straight back into the bound
 * model. The arrival time is picked in a TimeRangeDialog, and the days last chosen for each row
 * are kept in mSelectTime, keyed by adapter position, so reopening the dialog for that row starts
 * from them. Because of that key, remove reindexes the map along with the list. Delete and select
 * taps are only reported through OnDeleteClickListener, and the caller acts on them.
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

import com.applikeysolutions.cosmocalendar.model.Day;
import com.welberix.common.util.CommonUtil;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.DemandOneModel;
import com.welberix.hbj_nong_yi.widget.TimeRangeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DemandOneAdapter  extends RecyclerView.Adapter<DemandOneAdapter.DetailedPlanViewHolder>{
    private List<DemandOneModel> mData;
    /**
     * Maps a row's adapter position to the days last chosen for it. Rows never given a time have
     * no entry, so get returns null for them.
     */
    private Map<Integer, List<Day>> mSelectTime = new HashMap<>();
    private Context              mContext;

    public DemandOneAdapter(Context context) {
        mData = new ArrayList<>();
        mContext = context;
    }

    /**
     * Notifies only the new last position, so the other rows keep their bound views.
     */
    public void add(DemandOneModel item) {
        mData.add(item);
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * 添加数据，并且加载数据
     */
    public void addAll(List<DemandOneModel> list,boolean isRf) {
       // With isRf true the list is replaced, and with false the items are appended. A refresh
       // with a null or empty list leaves the adapter empty.
       if (isRf){
           mData.clear();
       }
        if (list != null && !list.isEmpty()) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }
    /**
     * Returns the backing list itself, so the caller sees what the watchers and the time dialog
     * have written into the models.
     */
    public List<DemandOneModel> getItems() {
        return mData ;
    }
    @Override
    public DetailedPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_demand_one, parent, false);

        return new DetailedPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DetailedPlanViewHolder holder, int position) {
        DemandOneModel item = mData.get(position);
        holder.mTvAgriculturalMachineryType.setText(item.getNZXQJH_NZLX());
        holder.mTvAgriculturalMachineryName.setText(item.getNZXQJH_NZMC());
        holder.mTvNameCategoryOne.setText(item.getNZXQJH_NZFLY());
        holder.mTvNameCategoryTwo.setText(item.getNZXQJH_NZFLE());
        holder.mTvProductName.setText(item.getNZXQJH_CPMC());
        holder.mTvRemarks.setText(item.getNZXQJH_BZ());
        holder.mTvManufactureTime.setText(item.getNZXQJH_SCRQ());
        holder.mTvStock.setText(item.getNZXQJH_KC());
        holder.mTvPackagePrice.setText(item.getNZXQJH_TCJG());
        holder.mTvPurchasePrice.setText(item.getNZXQJH_CGJG());
        // RecyclerView reuses holders, so an EditText may still carry a watcher added for an
        // earlier row. setNewData tags each EditText with its watcher, and both EditTexts are
        // passed to removeTaggedWatchers before the new values are written.
        CommonUtil.removeTaggedWatchers(holder.mEtTotalNum, holder.mEtRemarksActualDemand);
        holder.mEtTotalNum.setText(item.getNZXQJH_MMYL());
        holder.mEtRemarksActualDemand.setText(item.getNZXQJH_SJXQBZ());
        holder.mTvArrivalTime.setText(item.getNZXQJH_DCSJ());

        // The new watchers are attached after setText, so the values just written do not pass
        // through them. From here on, every keystroke updates this item.
        setNewData(item, holder.mEtTotalNum, 1);
        setNewData(item, holder.mEtRemarksActualDemand, 2);


        holder.mTvAgriculturalMachineryType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the adapter position as read at tap time; the caller decides what to do
                // with it.
                if (mOnDeleteClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION){
                    mOnDeleteClickListener.onSelectData(holder.getAdapterPosition());
                }
            }
        });
        holder.mTvArrivalTime.setOnClickListener((v)->{
            // The dialog opens with the days stored for this row's current position, or with null
            // when none are stored.
            new TimeRangeDialog(mContext).builder(mSelectTime.get(holder.getAdapterPosition())).setTitle("到场时间").setClickListener(new TimeRangeDialog.OnClickListener() {
                @Override
                public void onChoose(String startDate, String endDate, List<Day> selectDays) {
                    // The days are stored under the position at the moment of choosing. The text
                    // start + "," + end (start A and end B give "A,B") is shown and then copied
                    // into the item captured at bind time.
                    mSelectTime.put(holder.getAdapterPosition(),selectDays);
                    holder.mTvArrivalTime.setText(startDate+","+endDate);
                    item.setNZXQJH_DCSJ(holder.mTvArrivalTime.getText().toString());

                }
            }).show();
        });
    }

    /**
     * type selects the field: 1 writes the text through setNZXQJH_MMYL, and 2 writes it through
     * setNZXQJH_SJXQBZ. Any other value adds a watcher that writes nothing. The watcher is also
     * stored as the view's tag, replacing any earlier tag.
     */
    private void setNewData(DemandOneModel item, EditText edt, int type) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Writes on every change, so the model always holds the full current text rather
                // than waiting for editing to end.
                switch (type) {
                    case 1:
                        item.setNZXQJH_MMYL(charSequence.toString());
                        break;

                    case 2:
                        item.setNZXQJH_SJXQBZ(charSequence.toString());
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        edt.addTextChangedListener(watcher);
        edt.setTag(watcher);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private EditText mEtTotalNum;
        private TextView mTvArrivalTime;
        private TextView mTvAgriculturalMachineryType;
        private TextView mTvAgriculturalMachineryName;
        private TextView mTvNameCategoryOne;
        private TextView mTvNameCategoryTwo;
        private TextView mTvProductName;
        private TextView mTvRemarks;
        private TextView mTvManufactureTime;
        private TextView mTvStock;
        private TextView mTvPackagePrice;
        private TextView mTvPurchasePrice;
        private EditText mEtRemarksActualDemand;
        private ImageView mIvDel;

        public DetailedPlanViewHolder(View itemView) {
            super(itemView);

            mIvDel = itemView.findViewById(R.id.iv_del);
            mEtTotalNum = itemView.findViewById(R.id.et_total_num);
            mTvArrivalTime = itemView.findViewById(R.id.tv_arrival_time);
            mTvAgriculturalMachineryType = itemView.findViewById(R.id.tv_agricultural_machinery_type);
            mTvAgriculturalMachineryName = itemView.findViewById(R.id.tv_agricultural_machinery_name);
            mTvNameCategoryOne = itemView.findViewById(R.id.tv_name_category_one);
            mTvNameCategoryTwo = itemView.findViewById(R.id.tv_name_category_two);
            mTvProductName = itemView.findViewById(R.id.tv_product_name);
            mTvRemarks = itemView.findViewById(R.id.tv_remarks);
            mTvManufactureTime = itemView.findViewById(R.id.tv_manufacture_time);
            mTvStock = itemView.findViewById(R.id.tv_stock);
            mTvPackagePrice = itemView.findViewById(R.id.tv_package_price);
            mTvPurchasePrice = itemView.findViewById(R.id.tv_purchase_price);
            mEtRemarksActualDemand = itemView.findViewById(R.id.et_remarks_actual_demand);
            mIvDel.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Only the delete icon registers this holder as its click listener, so iv_del is the
            // one case handled.
            switch (view.getId()) {
                case R.id.iv_del:
                    if (mOnDeleteClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnDeleteClickListener.onDelete(getAdapterPosition());
                    }
                    break;
            }
        }
    }

    private OnDeleteClickListener mOnDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener;
    }

    public interface OnDeleteClickListener {
        void onDelete(int position);
        void onSelectData(int position);
    }

    /**
     * Removes the row and has CommonUtil.shiftAfterRemove rebuild the position-keyed time map
     * around the removed position. It then rebinds the rows that follow so their listeners and
     * stored times match their new positions. For example, with five rows, removing position 1
     * leaves four, and rows 1 to 3 are rebound (count 4 - 1 = 3).
     */
    public void remove(int position) {
        mData.remove(position);
        mSelectTime = CommonUtil.shiftAfterRemove(mSelectTime, position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }
}
