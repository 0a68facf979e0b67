/*
 * Backs an editable list of demand rows. onBindViewHolder copies each DemandTwoModel into fixed
 * text views, an editable remark field and an arrival-time field, and writes user edits straight
 * back into that same model object, so getItems returns the edited data. Taps on the function
 * field and on the delete icon are passed out by adapter position through OnDeleteClickListener,
 * while a tap on the arrival time opens a TimeRangeDialog from within the adapter. The days picked
 * in that dialog are kept in mSelectTime under the row's position so the dialog can be reopened
 * with them, and remove keeps that map in step with the list.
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
import com.welberix.hbj_nong_yi.bean.DemandTwoModel;
import com.welberix.hbj_nong_yi.widget.TimeRangeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DemandTwoAdapter extends RecyclerView.Adapter<DemandTwoAdapter.DetailedPlanViewHolder> {

    private List<DemandTwoModel> mData;
    private Context mContext;
    /**
     * Days last chosen in the arrival-time dialog, keyed by adapter position rather than by model,
     * so an entry belongs to whatever row currently sits at that index.
     */
    private Map<Integer,List<Day>> mSelectTime;
    private OnDeleteClickListener mOnDeleteClickListener;

    public DemandTwoAdapter(Context context) {
        mSelectTime = new HashMap<>();
        mData = new ArrayList<>();
        mContext = context;
    }

    public void add(DemandTwoModel data) {
        mData.add(data);
        // Only the appended position is announced, so rows already on screen are not rebound.
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * Adds a list of items to adapter
     *
     * @param list to add
     */
    public void addAll(List<DemandTwoModel> list,boolean isfresh) {
        // With isfresh false the list is appended to. A null or empty list then adds nothing, but
        // the full refresh below still rebinds every row.
        if(isfresh){
            mData.clear();
        }
        if (list != null && !list.isEmpty()) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * @return data that attach to adapter
     */
    public List<DemandTwoModel> getItems() {
        // The live backing list, not a copy; its models carry the edits made through the bound
        // views.
        return mData;
    }


    @NonNull
    @Override
    public DetailedPlanViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_demand_two, viewGroup, false);
        return new DetailedPlanViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailedPlanViewHolder holder, int position) {
        DemandTwoModel model = mData.get(position);
        holder.mTvAgriculturalMachineryFunction.setText(model.getNFXQJH_NJGN());
        holder.mTvFunctionCategory.setText(model.getNFXQJH_NJLB());
        holder.mTvHeadModel.setText(model.getNFXQJH_JTXH());
        holder.mTvHangingModel.setText(model.getNFXQJH_GJXH());
        holder.mTvPackagePrice.setText(model.getNFXQJH_TCJG());
        holder.mTvPurchasePrice.setText(model.getNFXQJH_CGJG());

        // The helper gets the remark field before setText, and setNewData attaches this row's
        // watcher only after setText, so filling the field here does not pass through the new
        // watcher.
        CommonUtil.removeTaggedWatchers(holder.mEtRemarksActualDemand);
        holder.mEtRemarksActualDemand.setText(model.getNFXQJH_SJXQBZ());

        holder.mTvArrivalTime.setText(model.getNFXQJH_DCSJ());
        // Type 1 makes the watcher write into the remark, so only typing after this point reaches
        // the model.
        setNewData(model,holder.mEtRemarksActualDemand,1);


        /**
         * 需求功能
         */
        holder.mTvAgriculturalMachineryFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time rather than captured at bind, so it stays right
                // after earlier rows are removed. A tap on an unbound row (NO_POSITION, -1) is
                // dropped.
                if (mOnDeleteClickListener!=null && holder.getAdapterPosition() != RecyclerView.NO_POSITION){
                    mOnDeleteClickListener.onSelectData(holder.getAdapterPosition());
                }
            }
        });

        /**
         * 到场时间
         */
        holder.mTvArrivalTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimeRangeDialog timeRangeDialog = new TimeRangeDialog(mContext);
                // For a row that has never had a choice, mSelectTime.get returns null, and that
                // null is what builder receives.
                timeRangeDialog.builder(mSelectTime.get(holder.getAdapterPosition()))
                        .setTitle("到场时间").setClickListener(new TimeRangeDialog.OnClickListener() {
                    @Override
                    public void onChoose(String startTime, String endTime, List<Day> selectedDays) {
                        // The days are stored under the position the holder has at choose time,
                        // not the one it had at bind.
                        mSelectTime.put(holder.getAdapterPosition(),selectedDays);
                        holder.mTvArrivalTime.setText(startTime+","+endTime);
                        // The model value is read back from the view, so both hold the same
                        // comma-joined string, for example a start and an end separated by a
                        // comma.
                        model.setNFXQJH_DCSJ(holder.mTvArrivalTime.getText().toString());
                    }
                }).show();
            }
        });



    }


    /**
     * The watcher closes over this one model instance. Any type other than 1 yields a watcher that
     * writes nothing.
     */
    private void setNewData(DemandTwoModel model, EditText text, int type) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (type == 1) {
                    model.setNFXQJH_SJXQBZ(s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        text.addTextChangedListener(watcher);
        // The watcher is also kept as the view's tag, replacing any earlier tag.
        text.setTag(watcher);
    }




    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private ImageView mIvDel;
        private TextView mTvAgriculturalMachineryFunction;
        private TextView mTvFunctionCategory;
        private TextView mTvHeadModel;
        private TextView mTvHangingModel;
        private TextView mTvPackagePrice;
        private TextView mTvPurchasePrice;

        private EditText mEtRemarksActualDemand;
        private TextView mTvArrivalTime;


        public DetailedPlanViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvDel = itemView.findViewById(R.id.iv_del);
            mTvAgriculturalMachineryFunction = itemView.findViewById(R.id.tv_agricultural_machinery_function);
            mTvFunctionCategory = itemView.findViewById(R.id.tv_function_category);
            mTvHeadModel = itemView.findViewById(R.id.tv_head_model);
            mTvHangingModel = itemView.findViewById(R.id.tv_hanging_model);
            mTvPackagePrice = itemView.findViewById(R.id.tv_package_price);
            mTvPurchasePrice = itemView.findViewById(R.id.tv_purchase_price);


            mTvArrivalTime = itemView.findViewById(R.id.tv_arrival_time);

            mEtRemarksActualDemand = itemView.findViewById(R.id.et_remarks_actual_demand);


            mIvDel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_del:
                    if (mOnDeleteClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnDeleteClickListener.onDelete(getAdapterPosition());
                    }
                    break;


            }
        }
    }



    public interface OnDeleteClickListener {

        void onDelete(int pos);

        void onSelectData(int pos);

    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.mOnDeleteClickListener = listener;
    }

    public void remove(int pos){
        mData.remove(pos);
        // Because mSelectTime is keyed by position, its keys must follow the rows that moved up;
        // the map returned by the helper replaces the field.
        mSelectTime = CommonUtil.shiftAfterRemove(mSelectTime, pos);
        notifyItemRemoved(pos);
        // The rows from pos to the end are rebound so their listeners and positions match the
        // shorter list. For example, with 5 rows and pos 1, 4 remain and rows 1 to 3 are
        // refreshed.
        notifyItemRangeChanged(pos,mData.size()-pos);
    }
}
