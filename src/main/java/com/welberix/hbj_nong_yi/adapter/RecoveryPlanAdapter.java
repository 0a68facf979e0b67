/*
 * Backs an editable RecyclerView list of RecoveryPlanModel rows. Four EditText fields write back
 * into the row's model as the user types. A time text opens a TimeRangeDialog, and the chosen
 * range is stored on the model while the selected days are kept in mSelectTime under the adapter
 * position. onBindViewHolder first hands the fields to CommonUtil.removeTaggedWatchers, then fills
 * the views, then attaches fresh watchers through setNewData. Taps on the delete icon and on the
 * report text go to an OnDeleteClickListener with the adapter position, and remove keeps the list,
 * the day map and the shown rows in step.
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

import com.applikeysolutions.cosmocalendar.model.Day;
import com.welberix.common.util.CommonUtil;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.RecoveryPlanModel;
import com.welberix.hbj_nong_yi.widget.TimeRangeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecoveryPlanAdapter extends RecyclerView.Adapter<RecoveryPlanAdapter.DetailedPlanViewHolder> {

    /**
     * This is the same list getItems returns, so callers read user edits from these models
     * directly; changes made through that reference skip the notify calls here.
     */
    private List<RecoveryPlanModel> mData = new ArrayList();
    private Context mContext;
    private OnDeleteClickListener mOnDeleteClickListener;
    /**
     * Keyed by adapter position rather than by model, so keys must move when a row is removed; a
     * row with no entry passes null to the dialog builder.
     */
    private Map<Integer, List<Day>> mSelectTime = new HashMap<>();//选择的时间集合

    public RecoveryPlanAdapter(Context context) {
        this.mContext = context;
    }

    public void add(RecoveryPlanModel item) {
        mData.add(item);
        // Announces only the appended last index, e.g. growing from 3 to 4 items inserts at index
        // 3.
        notifyItemInserted(mData.size() - 1);
    }

    public void addAll(List<RecoveryPlanModel> items, boolean isClean) {
        if (isClean) {
            mData.clear();
        }
        if (items != null && !items.isEmpty()) {
            mData.addAll(items);
        }
        // Refreshes everything even when items is null or empty, so addAll(null, true) clears the
        // visible list.
        notifyDataSetChanged();
    }

    public List<RecoveryPlanModel> getItems() {
        return mData;
    }

    @NonNull
    @Override
    public DetailedPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recovery_plan, parent, false);
        return new DetailedPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailedPlanViewHolder holder, int position) {
        RecoveryPlanModel item = mData.get(position);

        // Is given the fields before any setText, and their tags hold the watchers setNewData
        // attached on an earlier bind of this recycled holder; while attached, those watchers
        // would copy this row's values into the earlier row's model during the setText calls
        // below.
        CommonUtil.removeTaggedWatchers(holder.mEtMassif, holder.mEtArea, holder.mEtHarvestingMachinery,
                holder.mEtRemark);

        holder.mEtMassif.setText(item.getCSJIH_DK());
        holder.mEtArea.setText(item.getCSJIH_MJ());
        holder.mTvProductionMeasurementReport.setText(item.getCSJIH_CCBG());
        holder.mEtHarvestingMachinery.setText(item.getCSJIH_CSJX());
        holder.mTvCollectingTime.setText(item.getCSJIH_CSSJ());
        holder.mEtRemark.setText(item.getCSJIH_BZ());

        //监听输入框
        setNewData(item, holder.mEtMassif, 1);
        setNewData(item, holder.mEtArea, 2);
        setNewData(item, holder.mEtHarvestingMachinery, 3);
        setNewData(item, holder.mEtRemark, 4);

        // Rebuilt on each bind; it reads holder.getAdapterPosition() at click time, not the bound
        // position, so a row that moved up after a removal still looks up its own saved days.
        holder.mTvCollectingTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TimeRangeDialog(mContext)
                        .builder(mSelectTime.get(holder.getAdapterPosition()))
                        .setTitle("到场时间")
                        .setClickListener(new TimeRangeDialog.OnClickListener() {
                            @Override
                            public void onChoose(String startTime, String endTime, List<Day> days) {
                                // Days are saved under the position current at choice time, and
                                // the captured model's CSJIH_CSSJ gets the two times joined by a
                                // comma, e.g. start "S" and end "E" become "S,E".
                                mSelectTime.put(holder.getAdapterPosition(), days);
                                holder.mTvCollectingTime.setText(startTime + "," + endTime);
                                item.setCSJIH_CSSJ(holder.mTvCollectingTime.getText().toString());
                            }
                        })
                        .show();
            }
        });

        holder.mTvProductionMeasurementReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report text opens nothing itself; the host reacts through onSelectData with
                // the current adapter position.
                if (mOnDeleteClickListener != null)
                    mOnDeleteClickListener.onSelectData(holder.getAdapterPosition());
            }
        });
    }

    /**
     * The type code picks the model field, as the case comments below name; a code outside 1 to 4
     * builds a watcher that writes nothing. The watcher is kept as the field's tag so the next
     * bind can reach it.
     */
    private void setNewData(RecoveryPlanModel item, EditText et, int type) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change, including setText while attached, so the model holds the
                // field's full current text with no trimming.
                switch (type) {
                    case 1:
                        //CSJIH_DK    地块
                        item.setCSJIH_DK(s.toString());
                        break;
                    case 2:
                        //CSJIH_MJ    面积
                        item.setCSJIH_MJ(s.toString());
                        break;
                    case 3:
                        //CSJIH_CSJX  收获机械
                        item.setCSJIH_CSJX(s.toString());
                        break;
                    case 4:
                        //CSJIH_BZ    备注
                        item.setCSJIH_BZ(s.toString());
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        et.addTextChangedListener(watcher);
        // Replaces any other tag on the EditText; within this adapter the tag is the only
        // reference to this watcher.
        et.setTag(watcher);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Also serves as the click listener for its own delete icon.
     */
    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView mIvDel;
        private EditText mEtMassif;
        private EditText mEtArea;
        private TextView mTvProductionMeasurementReport;
        private EditText mEtHarvestingMachinery;
        private TextView mTvCollectingTime;
        private EditText mEtRemark;

        /**
         * 显示部分
         *
         * @param itemView
         */
        public DetailedPlanViewHolder(View itemView) {
            super(itemView);

            mIvDel = itemView.findViewById(R.id.iv_del);
            mEtMassif = itemView.findViewById(R.id.et_massif);
            mEtArea = itemView.findViewById(R.id.et_area);
            mTvProductionMeasurementReport = itemView.findViewById(R.id.tv_production_measurement_report);
            mEtHarvestingMachinery = itemView.findViewById(R.id.et_harvesting_machinery);
            mTvCollectingTime = itemView.findViewById(R.id.tv_collecting_time);
            mEtRemark = itemView.findViewById(R.id.et_remark);

            mIvDel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Skips taps while the row has no position, which is -1, e.g. right after it was
            // removed.
            if (v.getId() == R.id.iv_del && mOnDeleteClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnDeleteClickListener.onDelete(getAdapterPosition());
            }
        }
    }

    public interface OnDeleteClickListener {
        void onDelete(int position);
        void onSelectData(int position);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.mOnDeleteClickListener = listener;
    }

    /**
     * The model list and day map shrink before the notify calls so the rebind reads the new
     * positions. Example: with 5 rows, removing index 1 leaves 4, and notifyItemRangeChanged(1, 3)
     * rebinds the rows now at 1 to 3.
     */
    public void remove(int position) {
        mData.remove(position);
        mSelectTime = CommonUtil.shiftAfterRemove(mSelectTime, position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }
}
