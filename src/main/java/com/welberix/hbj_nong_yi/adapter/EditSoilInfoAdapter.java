/*
 * Backs an editable table of soil test rows, where each row's four EditTexts are bound to one
 * SoilInfoModel's test item, unit, result and remark. On bind the fields are filled from the
 * model, and then each gets a TextWatcher that writes every keystroke back into that model, so
 * getItems returns the edited data with no save step. The delete icon reports the row's position
 * through OnDeleteClickListener, and remove drops the model and renumbers the rows after it.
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
import com.welberix.hbj_nong_yi.bean.SoilInfoModel;

import java.util.ArrayList;
import java.util.List;

public class EditSoilInfoAdapter extends RecyclerView.Adapter<EditSoilInfoAdapter.SoilInfoViewHolder> implements View.OnClickListener {

    private List<SoilInfoModel> mData;
    private Context mContext;
    private OnDeleteClickListener mOnDeleteClickListener;

    public EditSoilInfoAdapter(Context context) {
        mData = new ArrayList<>();
        mContext = context;
    }

    public void add(SoilInfoModel data) {
        mData.add(data);
        // Only the new last position is announced, so existing rows keep their state.
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * Adds a list of items to adapter
     *
     * @param list to add
     */
    public void addAll(List<SoilInfoModel> list,boolean isfresh) {
        // Without isfresh the list is appended to; a null or empty list adds nothing, but the full
        // refresh still runs.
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
    public List<SoilInfoModel> getItems() {
        // The live list; its models already contain whatever has been typed.
        return mData;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }
    }

    @NonNull
    @Override
    public SoilInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_soil_info, parent, false);
        return new SoilInfoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SoilInfoViewHolder holder, int position) {

        SoilInfoModel model = mData.get(position);

        // All four fields go to the helper before setText, and the new watchers are attached only
        // after it, so filling the fields does not pass through this row's new watchers.
        CommonUtil.removeTaggedWatchers(holder.mEtTestItem, holder.mEtUnit, holder.mEtResult, holder.mEtRemark);
        holder.mEtTestItem.setText(model.getTRXX_JCXM());
        holder.mEtUnit.setText(model.getTRXX_DW());
        holder.mEtResult.setText(model.getTRXX_JCJG());
        holder.mEtRemark.setText(model.getTRXX_BZ());
        // Each field gets its own watcher instance that captures this row's model.
        setTextWatcher(holder.mEtTestItem,model);
        setTextWatcher(holder.mEtUnit,model);
        setTextWatcher(holder.mEtResult,model);
        setTextWatcher(holder.mEtRemark,model);

    }


    /**
     * 监听文本
     */
    private void setTextWatcher(EditText editText,SoilInfoModel value){
        // One watcher type serves all four fields: the field's view id picks which model setter
        // gets the text, and an id outside the four cases writes nothing.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               switch (editText.getId()){
                   case R.id.et_test_item:
                       value.setTRXX_JCXM(s.toString());
                       break;
                   case R.id.et_unit:
                       value.setTRXX_DW(s.toString());
                       break;
                   case R.id.et_result:
                       value.setTRXX_JCJG(s.toString());
                       break;
                   case R.id.et_remark:
                       value.setTRXX_BZ(s.toString());
                       break;
               }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editText.addTextChangedListener(watcher);
        // The watcher is also kept as the view's tag, replacing any earlier tag.
        editText.setTag(watcher);
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class SoilInfoViewHolder extends RecyclerView.ViewHolder {


        private ImageView mIvDel;
        private EditText mEtTestItem;
        private EditText mEtUnit;
        private EditText mEtResult;
        private EditText mEtRemark;

        public SoilInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            // The views are looked up once per holder, and the delete listener is attached here
            // rather than on each bind.
            mIvDel = itemView.findViewById(R.id.iv_del);
            mEtTestItem = itemView.findViewById(R.id.et_test_item);
            mEtUnit = itemView.findViewById(R.id.et_unit);
            mEtResult = itemView.findViewById(R.id.et_result);
            mEtRemark = itemView.findViewById(R.id.et_remark);

            mIvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time. RecyclerView returns NO_POSITION (-1)
                    // for a row that is no longer bound; such a tap is ignored.
                    if (mOnDeleteClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnDeleteClickListener.onDelete(getAdapterPosition());
                    }
                }
            });

        }

    }


    public interface OnDeleteClickListener {

        void onDelete(int pos);


    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.mOnDeleteClickListener = listener;
    }

    public void remove(int pos){
        mData.remove(pos);
        notifyItemRemoved(pos);
        // The rows from pos to the end are rebound so their positions match the shorter list. For
        // example, with 5 rows and pos 3, 4 remain and 1 row, index 3, is refreshed.
        notifyItemRangeChanged(pos,mData.size()-pos);
    }
}
