/*
 * Drives an editable list of material-demand rows, each with six EditTexts, an arrival-time
 * TextView and a delete icon. onBindViewHolder copies a PurchaseScheduleOneModel into the views.
 * It then attaches one TextWatcher per EditText that writes every edit back into that same model,
 * so the list from getItems holds what the user typed. Tapping the arrival time opens a
 * TimeRangeDialog; the chosen days go into mSelectTime keyed by adapter position, and the text is
 * stored on the model. Deletes are reported through OnDeleteClickListener, and remove keeps the
 * list, the position-keyed map and the RecyclerView in step.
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
import com.welberix.hbj_nong_yi.bean.PurchaseScheduleOneModel;
import com.welberix.hbj_nong_yi.widget.TimeRangeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述 农资需求计划
 */
public class PurchaseScheduleOneAdapter extends RecyclerView.Adapter<PurchaseScheduleOneAdapter.DetailedPlanViewHolder> {

    private Context mContext;
    private OnDeleteClickListener mOnDeleteClickListener;
    /**
     * Days last picked in the time dialog, keyed by adapter position rather than by model, so a
     * removal has to re-key every entry after it (see remove).
     */
    private Map<Integer, List<Day>> mSelectTime = new HashMap<>();

    public PurchaseScheduleOneAdapter(Context context) {
        mContext = context;
    }

    /**
     * Backing rows; these are the same model objects the watchers and the dialog write into.
     */
    private List<PurchaseScheduleOneModel> mData = new ArrayList<>();

    public void add(PurchaseScheduleOneModel item) {
        mData.add(item);
        // The new item is at the end, at index size minus one, so only that row is announced
        // instead of redrawing all.
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * With clear true and items null or empty, the list ends up empty; in every case all rows are
     * redrawn through notifyDataSetChanged.
     */
    public void addAll(List<PurchaseScheduleOneModel> items, boolean clear) {
        if (clear) {
            mData.clear();
        }
        if (items != null && !items.isEmpty()) {
            mData.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, carrying the edits typed so far; changing it directly
     * skips the adapter notifications.
     */
    public List<PurchaseScheduleOneModel> getItems() {
        return mData;
    }

    @Override
    public DetailedPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_schedule_one, parent, false);
        DetailedPlanViewHolder detailedPlanViewHolder = new DetailedPlanViewHolder(v);
        return detailedPlanViewHolder;
    }

    @Override
    public void onBindViewHolder(final DetailedPlanViewHolder holder, int position) {
        PurchaseScheduleOneModel model = mData.get(position);
        // Runs before the setText calls because a recycled holder may still carry watchers from an
        // earlier row; left attached, they would fire on setText and write this row's text into
        // the earlier row's model.
        CommonUtil.removeTaggedWatchers(holder.mEtMaterialsContent, holder.mEtVarietyName, holder.mEtVarietyType,
                holder.mEtSowingDensity, holder.mEtRequiredArea, holder.mEtTotalNum);
        holder.mEtMaterialsContent.setText(model.getNZXQJHB_NZNR());
        holder.mEtVarietyName.setText(model.getNZXQJHB_PZMC());
        holder.mEtVarietyType.setText(model.getNZXQJHB_PZLX());
        holder.mEtSowingDensity.setText(model.getNZXQJHB_BZMD());
        holder.mEtRequiredArea.setText(model.getNZXQJHB_SXMJ());
        holder.mEtTotalNum.setText(model.getNZXQJHB_ZSL());
        holder.mTvArrivalTime.setText(model.getNZXQJHB_DCSX());
        // Watchers are attached only after setText, so filling the fields from the model does not
        // echo back into it; the numbers pick the setter each watcher calls in setNewData's
        // switch.
        setNewData(model, holder.mEtMaterialsContent, 1);
        setNewData(model, holder.mEtVarietyName, 2);
        setNewData(model, holder.mEtVarietyType, 3);
        setNewData(model, holder.mEtSowingDensity, 4);
        setNewData(model, holder.mEtRequiredArea, 5);
        setNewData(model, holder.mEtTotalNum, 6);

        holder.mTvArrivalTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The days last chosen for this row, or null if none, seed the dialog; the
                // position is read at click time because the row may have moved since it was
                // bound.
                new TimeRangeDialog(mContext)
                        .builder(mSelectTime.get(holder.getAdapterPosition()))
                        .setTitle("到场时限")
                        .setClickListener(new TimeRangeDialog.OnClickListener() {
                            @Override
                            public void onChoose(String startTime, String endTime, List<Day> selectDays) {
                                // Stores start and end joined by one comma with no space, e.g. "a"
                                // and "b" give "a,b"; the model is set from the view text so both
                                // match, and it is the model captured at bind time.
                                mSelectTime.put(holder.getAdapterPosition(), selectDays);
                                holder.mTvArrivalTime.setText(startTime + "," + endTime);
                                model.setNZXQJHB_DCSX(holder.mTvArrivalTime.getText().toString());
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Builds a watcher that on each change copies the whole current text, not just the changed
     * part, into the field chosen by type: 1 content, 2 variety name, 3 variety type, 4 sowing
     * density, 5 area, 6 total. Any other type leaves the model untouched.
     */
    private void setNewData(PurchaseScheduleOneModel model, EditText editText, int type) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                switch (type) {
                    case 1:
                        model.setNZXQJHB_NZNR(s.toString());
                        break;
                    case 2:
                        model.setNZXQJHB_PZMC(s.toString());
                        break;
                    case 3:
                        model.setNZXQJHB_PZLX(s.toString());
                        break;
                    case 4:
                        model.setNZXQJHB_BZMD(s.toString());
                        break;
                    case 5:
                        model.setNZXQJHB_SXMJ(s.toString());
                        break;
                    case 6:
                        model.setNZXQJHB_ZSL(s.toString());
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
        // The view's tag keeps this watcher reachable for the next bind, when it has to be
        // detached; only the latest watcher is held this way.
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

    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView mIvDel;
        private EditText mEtMaterialsContent;
        private EditText mEtVarietyName;
        private EditText mEtVarietyType;
        private EditText mEtSowingDensity;
        private EditText mEtRequiredArea;
        private EditText mEtTotalNum;
        private TextView mTvArrivalTime;


        public DetailedPlanViewHolder(View
                                              itemView) {
            super(itemView);
            mIvDel = itemView.findViewById(R.id.iv_del);
            mEtMaterialsContent = itemView.findViewById(R.id.et_materials_content);
            mEtVarietyName = itemView.findViewById(R.id.et_variety_name);
            mEtVarietyType = itemView.findViewById(R.id.et_variety_type);
            mEtSowingDensity = itemView.findViewById(R.id.et_sowing_density);
            mEtRequiredArea = itemView.findViewById(R.id.et_required_area);
            mEtTotalNum = itemView.findViewById(R.id.et_total_num);
            mTvArrivalTime = itemView.findViewById(R.id.tv_arrival_time);
            mIvDel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_del:

                    // getAdapterPosition gives NO_POSITION when the holder is no longer tied to a
                    // row, such as while its removal is laid out; such clicks are dropped instead
                    // of reporting -1.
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
        // A position outside the list throws IndexOutOfBoundsException here, before the map or the
        // view is touched.
        mData.remove(position);
        // Keys above position now point one row too high, so the map is replaced by what
        // CommonUtil.shiftAfterRemove builds from it and the removed position.
        mSelectTime = CommonUtil.shiftAfterRemove(mSelectTime, position);
        notifyItemRemoved(position);
        // Rebinds every row that moved up: with five rows and position 1 removed, the size is 4
        // and rows 1 through 3 are refreshed.
        notifyItemRangeChanged(position, mData.size() - position);
    }
}
