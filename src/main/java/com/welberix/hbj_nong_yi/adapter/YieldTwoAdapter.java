/*
 * Backs an editable list of harvest plan rows, each a YieldTwoModel held in mData. Binding first
 * clears watchers left on a recycled holder, fills eight EditTexts and two time labels from the
 * model, then attaches TextWatchers that copy each edit back into that model. Start and end times
 * are not typed: tapping either label opens a picker from CommonUtil.initTimePicker2, and the
 * chosen time is formatted and stored. The delete icon reports the row's position to
 * OnDeleteClickListener, and the host calls remove to take the row out.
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
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.welberix.common.util.CommonUtil;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.YieldTwoModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单位拟了如下计划
 */
public class YieldTwoAdapter extends RecyclerView.Adapter<YieldTwoAdapter.DetailedPlanViewHolder> {

    private Map<Integer, List<Day>> mSelectTime = new HashMap<>();

    /**
     * Rows in display order; getItems returns this list, whose models are edited in place by the
     * bound views.
     */
    private List<YieldTwoModel> mData = new ArrayList<>();

    private Context mContext;

    public YieldTwoAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Only the new last index is announced, so the rows above it are not rebound.
     */
    public void add(YieldTwoModel bean) {
        mData.add(bean);
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * isNew replaces the rows, otherwise they are appended; a null or empty list with isNew true
     * leaves the adapter empty. The whole list is refreshed in both cases.
     */
    public void addAll(List<YieldTwoModel> list, boolean isNew) {
        if (isNew) {
            mData.clear();
        }
        if (list != null && !list.isEmpty()) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 返回当前适配器呈现的所有项目
     */
    public List<YieldTwoModel> getItems() {
        // Live list, not a copy: it already holds what the user typed and the times picked.
        return mData;
    }

    @Override
    public DetailedPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yield_two, parent, false);
        return new DetailedPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DetailedPlanViewHolder holder, int position) {

        final YieldTwoModel model = mData.get(position);

        // These eight EditTexts are the ones setNewData gives watchers; the two time labels have
        // none to clear.
        CommonUtil.removeTaggedWatchers(holder.mEtParcelLocation, holder.mEtPlotArea, holder.mEtHarvestingMethod,
                holder.mEtReceivingMethod, holder.mEtMachineModel, holder.mEtVehicleModel, holder.mEtNum,
                holder.mEtRemark);

        // Watchers from an earlier bind are removed above, and fields are filled before setNewData
        // attaches this item's watchers, so this fill is not written back through any of them.
        holder.mEtParcelLocation.setText(model.getCSJH_DKWZ());
        holder.mEtPlotArea.setText(model.getCSJH_DKMJ());
        holder.mEtHarvestingMethod.setText(model.getCSJH_CSFS());
        holder.mEtReceivingMethod.setText(model.getCSJH_SHFS());
        holder.mEtMachineModel.setText(model.getCSJH_JQXH());
        holder.mEtVehicleModel.setText(model.getCSJH_CLXH());
        holder.mEtNum.setText(model.getCSJH_SL());
        // Times go into plain text views, so only the picker callbacks below write them back to
        // the model.
        holder.mTvStartTime.setText(model.getCSJH_KSSJ());
        holder.mTvEndTime.setText(model.getCSJH_JSSJ());
        holder.mEtRemark.setText(model.getCSJH_BZ());


        // The type numbers pair each EditText with a setter in the watcher's switch, 1 for
        // location through 8 for remark; the numbers here and there must stay in step.
        setNewData(model, holder.mEtParcelLocation, 1);
        setNewData(model, holder.mEtPlotArea, 2);
        setNewData(model, holder.mEtHarvestingMethod, 3);
        setNewData(model, holder.mEtReceivingMethod, 4);
        setNewData(model, holder.mEtMachineModel, 5);
        setNewData(model, holder.mEtVehicleModel, 6);
        setNewData(model, holder.mEtNum, 7);
        setNewData(model, holder.mEtRemark, 8);


        // Set again on each bind, so a click always acts on the model the holder currently shows.
        holder.mTvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If initTimePicker2 throws ParseException, the trace is printed and no time is
                // chosen.
                try {
                    // 开始时间
                    CommonUtil.initTimePicker2(mContext, "开始时间", new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) { //选中事件回调
                            // Formatted to the second, so a pick of 14:05 shows the date followed
                            // by 14:05:00; the model is then read back from the label so both hold
                            // the same string.
                            holder.mTvStartTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd HH:mm:ss"));
                            model.setCSJH_KSSJ(holder.mTvStartTime.getText().toString());
                        }
                    });
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        // Works like the start time, but fills the end label and stores through setCSJH_JSSJ.
        holder.mTvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // 结束时间
                    CommonUtil.initTimePicker2(mContext, "结束时间", new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) { //选中事件回调
                            holder.mTvEndTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd HH:mm:ss"));
                            model.setCSJH_JSSJ(holder.mTvEndTime.getText().toString());
                        }
                    });
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Creates one watcher tied to this model and field and keeps it as the EditText's tag, where
     * the next bind finds it to remove it.
     */
    private void setNewData(final YieldTwoModel model, EditText editText, final int type) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change copies the full current text, not just the changed span; a type
                // outside 1 to 8 matches no case and saves nothing.
                switch (type) {
                    case 1:
                        model.setCSJH_DKWZ(s.toString());
                        break;
                    case 2:
                        model.setCSJH_DKMJ(s.toString());
                        break;
                    case 3:
                        model.setCSJH_CSFS(s.toString());
                        break;
                    case 4:
                        model.setCSJH_SHFS(s.toString());
                        break;
                    case 5:
                        model.setCSJH_JQXH(s.toString());
                        break;
                    case 6:
                        model.setCSJH_CLXH(s.toString());
                        break;
                    case 7:
                        model.setCSJH_SL(s.toString());
                        break;
                    case 8:
                        model.setCSJH_BZ(s.toString());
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

    /**
     * Holds the row's views; only the delete icon gets its click listener here, while the time
     * labels get theirs in onBindViewHolder.
     */
    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView mIvDel;
        private EditText mEtParcelLocation;//地块位置
        private EditText mEtPlotArea;//地块面积（亩）
        private EditText mEtHarvestingMethod;//收割方式
        private EditText mEtReceivingMethod;//承接方式
        private EditText mEtMachineModel;//机械型号
        private EditText mEtVehicleModel;//车辆型号
        private EditText mEtNum;//数量
        private TextView mTvStartTime;//开始时间
        private TextView mTvEndTime;//结束时间
        private EditText mEtRemark;//备注

        public DetailedPlanViewHolder(View itemView) {
            super(itemView);

            mIvDel = itemView.findViewById(R.id.iv_del);
            mEtParcelLocation = itemView.findViewById(R.id.et_parcel_location);
            mEtPlotArea = itemView.findViewById(R.id.et_plot_area);
            mEtHarvestingMethod = itemView.findViewById(R.id.et_harvesting_method);
            mEtReceivingMethod = itemView.findViewById(R.id.et_receiving_method);
            mEtMachineModel = itemView.findViewById(R.id.et_machine_model);
            mEtVehicleModel = itemView.findViewById(R.id.et_vehicle_model);
            mEtNum = itemView.findViewById(R.id.et_num);
            mTvStartTime = itemView.findViewById(R.id.tv_start_time);
            mTvEndTime = itemView.findViewById(R.id.tv_end_time);
            mEtRemark = itemView.findViewById(R.id.et_remark);

            mIvDel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is RecyclerView.NO_POSITION (-1) if the row's position isn't
            // settled yet; the value is passed on unchanged.
            if (v.getId() == R.id.iv_del) {
                if (mOnDeleteClickListener != null) {
                    mOnDeleteClickListener.onDelete(getAdapterPosition());
                }
            }
        }
    }

    private OnDeleteClickListener mOnDeleteClickListener;

    public interface OnDeleteClickListener {

        void onDelete(int position);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.mOnDeleteClickListener = onDeleteClickListener;
    }

    /**
     * Rebinds every row after the removed one; removing index 2 of 6 leaves 5 rows and rebinds
     * indices 2 to 4.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

}
