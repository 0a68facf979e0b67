/*
 * Edits planting cost rows in a RecyclerView, one PlantingCostAnalysisModel per row with seven
 * EditText fields. Values flow both ways. onBindViewHolder copies the model's fields into the
 * EditTexts, then setNewData attaches one TextWatcher per field. Each watcher writes every
 * keystroke straight back into that row's model, so getItems returns the edited values without a
 * separate save step. Each row has a delete icon whose taps reach OnDeleteClickListener as the
 * adapter position, and the caller removes the row through remove.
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

import com.welberix.common.util.CommonUtil;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.PlantingCostAnalysisModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 种植成本分析
 */
@SuppressWarnings("all")
public class PlantingCostAnalysisAdapter extends RecyclerView.Adapter<PlantingCostAnalysisAdapter.DetailedPlanViewHolder> {
    private Context mContext;
    /**
     * Holds the models the watchers write into; getItems hands out this same list.
     */
    private List<PlantingCostAnalysisModel> mData = new ArrayList<>();
    private OnDeleteClickListener mOnDeleteClickListener;

    public PlantingCostAnalysisAdapter(Context context) {
        this.mContext = context;
    }

    public void add(PlantingCostAnalysisModel model) {
        mData.add(model);
        notifyItemInserted(mData.size() - 1);
    }

    public void addAll(List<PlantingCostAnalysisModel> models, boolean isOverwrite) {
        if (isOverwrite) {
            mData.clear();
        }

        if (models != null && !models.isEmpty()) {
            mData.addAll(models);
        }
        notifyDataSetChanged();
    }

    public List<PlantingCostAnalysisModel> getItems() {
        return mData;
    }

    @Override
    public DetailedPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        return new DetailedPlanViewHolder(mInflater.inflate(R.layout.item_planting_cost_analysis, parent, false));
    }

    @Override
    public void onBindViewHolder(DetailedPlanViewHolder holder, int position) {
        PlantingCostAnalysisModel mModel = mData.get(position);
        // Runs on the same views that setNewData tags with their watcher, before they are
        // refilled. Without a step that clears them, addTextChangedListener would leave the
        // watchers of the holder's previous row attached, still writing into that row's model.
        CommonUtil.removeTaggedWatchers(holder.mEtPlantingMode, holder.mEtProjectCategory,
                holder.mEtProjectDetails, holder.mEtNumber, holder.mEtUnitPrice, holder.mEtSubtotal,
                holder.mEtRemark);
        // The new watchers are attached only after these setText calls, so loading values from the
        // model is not written back by them.
        holder.mEtPlantingMode.setText(mModel.getZZCBFX_ZZMS());
        holder.mEtProjectCategory.setText(mModel.getZZCBFX_XMLB());
        holder.mEtProjectDetails.setText(mModel.getZZCBFX_XMMX());
        holder.mEtNumber.setText(mModel.getZZCBFX_SL());
        holder.mEtUnitPrice.setText(mModel.getZZCBFX_DJ());
        holder.mEtSubtotal.setText(mModel.getZZCBFX_XJ());
        holder.mEtRemark.setText(mModel.getZZCBFX_BZ());

        // Each type number picks one model field, matching the EditText it is paired with here: 1
        // planting mode, 2 project category, 3 project details, 4 number, 5 unit price, 6
        // subtotal, 7 remark. The subtotal is stored as typed; nothing here derives it from number
        // and unit price.
        setNewData(mModel, holder.mEtPlantingMode, 1);
        setNewData(mModel, holder.mEtProjectCategory, 2);
        setNewData(mModel, holder.mEtProjectDetails, 3);
        setNewData(mModel, holder.mEtNumber, 4);
        setNewData(mModel, holder.mEtUnitPrice, 5);
        setNewData(mModel, holder.mEtSubtotal, 6);
        setNewData(mModel, holder.mEtRemark, 7);
    }

    // Writes edits of the given field back into the model; type selects the field
    private void setNewData(final PlantingCostAnalysisModel model, EditText editText, int type) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                switch (type) {
                    case 1:
                        model.setZZCBFX_ZZMS(charSequence.toString());
                        break;
                    case 2:
                        model.setZZCBFX_XMLB(charSequence.toString());
                        break;
                    case 3:
                        model.setZZCBFX_XMMX(charSequence.toString());
                        break;
                    case 4:
                        model.setZZCBFX_SL(charSequence.toString());
                        break;
                    case 5:
                        model.setZZCBFX_DJ(charSequence.toString());
                        break;
                    case 6:
                        model.setZZCBFX_XJ(charSequence.toString());
                        break;
                    case 7:
                        model.setZZCBFX_BZ(charSequence.toString());
                        break;
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        // The tag holds the watcher just added and replaces any earlier tag on the view.
        editText.setTag(watcher);
        editText.addTextChangedListener(watcher);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView mIvDel;
        private EditText mEtPlantingMode;
        private EditText mEtProjectCategory;
        private EditText mEtProjectDetails;
        private EditText mEtNumber;
        private EditText mEtUnitPrice;
        private EditText mEtSubtotal;
        private EditText mEtRemark;

        public DetailedPlanViewHolder(final View itemView) {
            super(itemView);
            mIvDel = itemView.findViewById(R.id.iv_del);
            mEtUnitPrice = itemView.findViewById(R.id.et_unit_price);
            mIvDel.setOnClickListener(this);
            mEtPlantingMode = itemView.findViewById(R.id.et_planting_mode);
            mEtProjectCategory = itemView.findViewById(R.id.et_project_category);
            mEtProjectDetails = itemView.findViewById(R.id.et_project_details);
            mEtNumber = itemView.findViewById(R.id.et_number);
            mEtSubtotal = itemView.findViewById(R.id.et_subtotal);
            mEtRemark = itemView.findViewById(R.id.et_remark);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_del:
                    // The position can be RecyclerView.NO_POSITION (-1) while the row is being
                    // removed or before layout; such a tap is ignored.
                    if (mOnDeleteClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnDeleteClickListener.onDelete(getAdapterPosition());
                    }
                    break;
            }
        }
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onClickListener) {
        this.mOnDeleteClickListener = onClickListener;
    }

    public interface OnDeleteClickListener {
        public void onDelete(int index);
    }

    /**
     * Rows after the removed one are rebound so their positions stay current. For example,
     * removing index 2 of four items leaves three and refreshes 1 row starting at 2. An index
     * outside the list throws from ArrayList.remove.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }
}
