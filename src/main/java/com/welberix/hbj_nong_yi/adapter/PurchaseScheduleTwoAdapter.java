/*
 * Shows an editable list of PurchaseScheduleTwoModel rows and writes each edit straight back into
 * that row's model. onBindViewHolder fills six EditTexts and an arrival-time TextView from the
 * model. setNewData then hangs a TextWatcher on each EditText that copies every change into the
 * matching model field. The arrival time is picked in a TimeRangeDialog: the chosen days are kept
 * in mSelectTime under the row's adapter position so the dialog reopens with them, and the
 * formatted text goes into the model. Deletion goes from the row's delete icon to
 * OnDeleteClickListener, and remove keeps mData and mSelectTime aligned on the same positions.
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
import com.welberix.hbj_nong_yi.bean.PurchaseScheduleTwoModel;
import com.welberix.hbj_nong_yi.widget.TimeRangeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 采购计划第二步
 */
public class PurchaseScheduleTwoAdapter extends RecyclerView.Adapter<PurchaseScheduleTwoAdapter.DetailedPlanViewHolder> {

    /**
     * Rows being edited. The watchers and the dialog callback write into these model objects
     * directly, so getItems returns the edited data.
     */
    private List<PurchaseScheduleTwoModel> mData = new ArrayList<>();
    private Context mContext;
    /**
     * Days last picked in the arrival-time dialog, keyed by adapter position rather than by model,
     * so the keys must follow rows when they shift.
     */
    private Map<Integer, List<Day>> mSelectTime = new HashMap<>();

    public PurchaseScheduleTwoAdapter(Context cxt) {
        this.mContext = cxt;
    }

    public void add(PurchaseScheduleTwoModel item) {
        mData.add(item);
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * Leaves mSelectTime as it is. A row placed at a position keeps any days already stored under
     * that position.
     */
    public void addAll(List<PurchaseScheduleTwoModel> items, boolean clear) {
        if (clear) {
            mData.clear();
        }
        if (items != null && !items.isEmpty()) {
            mData.addAll(items);
        }
        notifyDataSetChanged();
    }

    public List<PurchaseScheduleTwoModel> getItems() {
        return mData;
    }

    @Override
    public DetailedPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_schedule_two, parent, false);
        return new DetailedPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DetailedPlanViewHolder holder, int position) {
        PurchaseScheduleTwoModel model = mData.get(position);
        // Runs before the setText calls below and before setNewData adds new watchers. Each
        // watcher that setNewData adds is also stored as its view's tag, and these six views are
        // the ones passed here. A recycled holder still carries the watchers from the row it
        // showed before, and those watchers write into that row's model.
        CommonUtil.removeTaggedWatchers(holder.mEtClothingContent, holder.mEtServiceArea, holder.mEtOperationMode,
                holder.mEtOperationEfficiency, holder.mEtOperationTimeLimit, holder.mEtMechanicalQuantity);
        // The new watchers are attached only after these setText calls, so filling the fields from
        // the model does not write back into it.
        holder.mEtClothingContent.setText(model.getNZXQJHB_NFNR());
        holder.mEtServiceArea.setText(model.getNZXQJHB_FWMJ());
        holder.mEtOperationMode.setText(model.getNZXQJHB_ZYFS());
        holder.mEtOperationEfficiency.setText(model.getNZXQJHB_ZYXL());
        holder.mEtOperationTimeLimit.setText(model.getNZXQJHB_ZYSX());
        holder.mEtMechanicalQuantity.setText(model.getNZXQJHB_JXSL());
        holder.mTvArrivalTime.setText(model.getNZXQJHB_DCSJ());
        // Each type number picks the model field the watcher writes to. It must match the getter
        // used to fill the same view above, or edits land in the wrong field.
        setNewData(model, holder.mEtClothingContent, 1);
        setNewData(model, holder.mEtServiceArea, 2);
        setNewData(model, holder.mEtOperationMode, 3);
        setNewData(model, holder.mEtOperationEfficiency, 4);
        setNewData(model, holder.mEtOperationTimeLimit, 5);
        setNewData(model, holder.mEtMechanicalQuantity, 6);
        //到场时间
        holder.mTvArrivalTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeRangeDialog dialog = new TimeRangeDialog(mContext);
                // Opens with the days stored for this row's current position, or with null if none
                // were picked yet.
                dialog.builder(mSelectTime.get(holder.getAdapterPosition())).setTitle("到场时间").setClickListener(new TimeRangeDialog.OnClickListener() {
                    @Override
                    public void onChoose(String max, String maxDay, List<Day> days) {
                        // The position is read at click time, not taken from the bind, so the key
                        // matches where the row is now after rows above it were removed.
                        mSelectTime.put(holder.getAdapterPosition(), days);
                        holder.mTvArrivalTime.setText(max + "," + maxDay);
                        // The model gets exactly the text the row shows: max "a" and maxDay "b"
                        // store "a,b".
                        model.setNZXQJHB_DCSJ(holder.mTvArrivalTime.getText().toString());
                    }
                }).show();
            }
        });
    }

    /**
     * The watcher closes over mModel, so it keeps writing into that model for as long as it stays
     * attached to the view.
     */
    private void setNewData(PurchaseScheduleTwoModel mModel, EditText et, int type) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called on every keystroke, and on setText while attached, so the field always
                // holds the whole current text. A type outside 1 to 6 writes nothing.
                switch (type) {
                    case 1:
                        mModel.setNZXQJHB_NFNR(s.toString());
                        break;
                    case 2:
                        mModel.setNZXQJHB_FWMJ(s.toString());
                        break;
                    case 3:
                        mModel.setNZXQJHB_ZYFS(s.toString());
                        break;
                    case 4:
                        mModel.setNZXQJHB_ZYXL(s.toString());
                        break;
                    case 5:
                        mModel.setNZXQJHB_ZYSX(s.toString());
                        break;
                    case 6:
                        mModel.setNZXQJHB_JXSL(s.toString());
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        et.addTextChangedListener(watcher);
        // The tag is overwritten each time, so only the latest watcher added here can be reached
        // through it.
        et.setTag(watcher);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holds one row's views. Only the delete icon gets its click listener here; the arrival-time
     * listener is set on each bind.
     */
    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView mIvDel;//删除
        private EditText mEtClothingContent;//服装内容清单
        private EditText mEtServiceArea;//服务面积
        private EditText mEtOperationMode;//作业方式
        private EditText mEtOperationEfficiency;//作业效率
        private EditText mEtOperationTimeLimit;//作业时限
        private EditText mEtMechanicalQuantity;//机械数量
        private TextView mTvArrivalTime;//到场时间

        public DetailedPlanViewHolder(View itemView) {
            super(itemView);
            //删除
            mIvDel = itemView.findViewById(R.id.iv_del);
            //服装内容清单
            mEtClothingContent = itemView.findViewById(R.id.et_clothing_content);
            //服务面积
            mEtServiceArea = itemView.findViewById(R.id.et_service_area);
            //作业方式
            mEtOperationMode = itemView.findViewById(R.id.et_operation_mode);
            //作业效率
            mEtOperationEfficiency = itemView.findViewById(R.id.et_operation_efficiency);
            //作业时限
            mEtOperationTimeLimit = itemView.findViewById(R.id.et_operation_time_limit);
            //机械数量
            mEtMechanicalQuantity = itemView.findViewById(R.id.et_mechanical_quantity);
            //到场时间
            mTvArrivalTime = itemView.findViewById(R.id.tv_arrival_time);
            mIvDel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_del:
                    // If no listener is set, or the row has no position, the tap does nothing.
                    if (mOnDeleteClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnDeleteClickListener.onDelete(getAdapterPosition());
                    }
                    break;
            }
        }
    }

    private OnDeleteClickListener mOnDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickListener mOnDeleteClickListener) {
        this.mOnDeleteClickListener = mOnDeleteClickListener;
    }

    /**
     * pos must be a valid index, or ArrayList throws before the map changes. Because mSelectTime
     * is keyed by position, entries after pos no longer match their rows after the removal. The
     * map is therefore replaced with what shiftAfterRemove returns for pos, before any rows are
     * rebound. With 5 rows, removing pos 1 rebinds rows 1 to 3.
     */
    public void remove(int pos) {
        mData.remove(pos);
        mSelectTime = CommonUtil.shiftAfterRemove(mSelectTime, pos);
        notifyItemRemoved(pos);
        notifyItemRangeChanged(pos, mData.size() - pos);
    }

    public interface OnDeleteClickListener {
        void onDelete(int pos);
    }
}
