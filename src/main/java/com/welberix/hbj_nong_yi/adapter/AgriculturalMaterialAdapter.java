/*
 * Backs a list of editable material-input rows; each row shows a material name, an amount field
 * and a delete icon. Edits are written straight into the AgriculturalMaterialModel objects held in
 * mData, so getItems returns the list with the user's changes. Names are stored as dictionary
 * codes and shown as dictionary text after an asynchronous NYYWXT_NZMC lookup. Tapping delete only
 * reports the position through OnDeleteClickListener; the list itself changes only when remove is
 * called.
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

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.AgriculturalMaterialModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.widget.IndustryTypeDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 农资投入
 */
public class AgriculturalMaterialAdapter extends RecyclerView.Adapter<AgriculturalMaterialAdapter.DetailedPlanViewHolder> {

    private Context mContext;
    /**
     * Assigned only at declaration, so it is never null, and getItems hands out this same list.
     */
    private List<AgriculturalMaterialModel> mData = new ArrayList<>();
    private OnDeleteClickListener mOnDeleteClickListener;

    public AgriculturalMaterialAdapter(Context context) {
        this.mContext = context;
    }

    public void add(AgriculturalMaterialModel info) {
        mData.add(info);
        // Only the new last row is announced, so the existing rows are not rebound.
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * @param data      数据
     * @param clearData true:清空之前数据
     */
    public void addAll(List<AgriculturalMaterialModel> data, boolean clearData) {
        // With clearData false the new items are appended after the current ones. A null or empty
        // data still triggers a full refresh.
        if (clearData) {
            mData.clear();
        }
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<AgriculturalMaterialModel> getItems() {
        return mData;
    }

    @NonNull
    @Override
    public DetailedPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agricultural_material, parent, false);
        return new DetailedPlanViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailedPlanViewHolder holder, int position) {
        AgriculturalMaterialModel model = mData.get(position);
        holder.mTvName.setText(model.getGCNZ_NZMC());
        // The tag records which model this holder currently shows. The async dictionary callback
        // compares it so that it skips the update if the holder has since been rebound to another
        // row.
        holder.mTvName.setTag(model);
        // The previous watcher is removed before setText. Otherwise setting this row's amount
        // would fire the old watcher and write the amount into the model the holder showed before.
        if (holder.mWatcher != null) {
            holder.mEtNum.removeTextChangedListener(holder.mWatcher);
        }
        holder.mEtNum.setText(model.getGCNZ_YL());
        // Until this lookup returns, the name field shows the raw code from the model; on success,
        // the matching entry's text replaces it.
        RequestUtil.getInstance().loadDataDictionary(mContext, "NYYWXT_NZMC", new RequestUtil.OnRequestCallback() {
            @Override
            public void onSuccess(List<WordbookModel> list) {
                for (WordbookModel model1 : list) {
                    if (holder.mTvName.getTag() == model && model1.getCode().equals(model.getGCNZ_NZMC())) {
                        holder.mTvName.setText(model1.getText());
                    }
                }
            }
        });
        // A tap loads the NYYWXT_NZMC dictionary into a picker, preselected by the current display
        // text. Choosing an entry stores its code in the model and shows its text.
        holder.mTvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RequestUtil.getInstance().loadDataDictionary(mContext, "NYYWXT_NZMC", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> list) {
                        new IndustryTypeDialog(mContext).builder()
                                .setTitle("选择农资名称")
                                .setContent(list, holder.mTvName.getText().toString().trim())
                                .setClickListener(new IndustryTypeDialog.OnClickListener() {
                                    @Override
                                    public void onChoose(int position, WordbookModel wordbookModel) {
                                        holder.mTvName.setText(wordbookModel.getText());
                                        model.setGCNZ_NZMC(wordbookModel.getCode());
                                    }
                                }).show();
                    }
                });

            }
        });
        // A new watcher is built on each bind, tied to this position's model, and kept in the
        // holder so the next bind can remove it.
        holder.mWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change replaces the model's amount with the whole current text, including
                // an empty string when the field is cleared.
                model.setGCNZ_YL(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.mEtNum.addTextChangedListener(holder.mWatcher);
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mTvName;
        private EditText mEtNum;
        private ImageView mIvDel;
        private TextWatcher mWatcher;

        public DetailedPlanViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvDel = itemView.findViewById(R.id.iv_del);
            mTvName = itemView.findViewById(R.id.tv_name);
            mEtNum = itemView.findViewById(R.id.et_num);
            mIvDel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_del:
                    // getAdapterPosition returns NO_POSITION while the row is being removed or is
                    // not yet laid out; taps at those times are ignored.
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
     * position must be a valid index, or List.remove throws. The rows after it are then rebound:
     * removing index 1 from 5 items leaves 4 and rebinds 3 rows starting at index 1.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, (mData.size() - position));
    }
}
