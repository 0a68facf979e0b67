/*
 * Edits a list of AnalysisTwoModel rows in a RecyclerView, where each row has three EditTexts for
 * content, quantity and price, plus a tappable project-type label. Binding first fills the fields
 * from the model and then attaches TextWatchers that write every change back into that same model,
 * so the list from getItems holds what the user typed. The type label is resolved from the NY_TRLX
 * dictionary through RequestUtil. Tapping the label reloads the dictionary and opens an
 * IndustryTypeDialog, and the choice sets the model's TRFX_XMLX code. The row's delete icon
 * reports its adapter position to an OnDeleteClickListener, and remove(int) drops the item and
 * refreshes the rows after it.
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
import com.welberix.hbj_nong_yi.bean.AnalysisTwoModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.widget.IndustryTypeDialog;

import java.util.ArrayList;
import java.util.List;

public class AnalysisTwoAdapter extends RecyclerView.Adapter<AnalysisTwoAdapter.DetailedPlanViewHolder> {
    /**
     * Never reassigned, so the list stays non-null; addAll and remove change it in place.
     */
    private List<AnalysisTwoModel> mData = new ArrayList<>();
    private Context mContext;
    private AnalysisTwoAdapter.OnDeleteClickListener mOnDeleteClickListener;

    public AnalysisTwoAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void add(AnalysisTwoModel item) {
        mData.add(item);
        // The new item is last, so its index is size - 1; for example, adding to 3 items gives
        // size 4 and inserts at index 3.
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * With isClear false the items are appended. A null or empty list still triggers a full
     * refresh, so addAll(null, true) empties the view.
     */
    public void addAll(List<AnalysisTwoModel> items, boolean isClear) {
        if (isClear) {
            mData.clear();
        }
        if (items != null && !items.isEmpty()) {
            mData.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy, so it reflects edits the watchers have already
     * written into the models.
     */
    public List<AnalysisTwoModel> getItems() {
        return mData;
    }

    @NonNull
    @Override
    public DetailedPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_analysis_two, parent, false);
        return new DetailedPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailedPlanViewHolder holder, int position) {
        AnalysisTwoModel bean = mData.get(position);
        // The three setText calls run before setNewData adds this bind's watchers, so loading the
        // bean's values does not write them back through the new watchers.
        CommonUtil.removeTaggedWatchers(holder.mEtContent, holder.mEtNum, holder.mEtPrice);
        holder.mEtContent.setText(bean.getTRFX_PLNR());
        holder.mEtNum.setText(bean.getTRFX_SL());
        holder.mEtPrice.setText(bean.getTRFX_JG());

        // Refers to the same model as bean; the dialog callback writes the chosen code into this
        // row's model.
        AnalysisTwoModel finalBean = bean;
        setNewData(bean,holder.mEtContent,2);
        setNewData(bean,holder.mEtNum,3);
        setNewData(bean,holder.mEtPrice,4);

        // The NY_TRLX dictionary is loaded on every bind. The label is set only when a code equals
        // TRFX_XMLX; if nothing matches, it stays empty.
        holder.mTvProjectType.setText("");
        holder.mTvProjectType.setTag(bean);
        RequestUtil.getInstance().loadDataDictionary(mContext, "NY_TRLX", new RequestUtil.OnRequestCallback() {
            @Override
            public void onSuccess(List<WordbookModel> industryTypes) {
                // The holder may have been rebound to another bean before the dictionary reply
                // arrives; a reply for the old bean is dropped so it cannot label the wrong row.
                if (holder.mTvProjectType.getTag() != bean) {
                    return;
                }
                for (WordbookModel industry : industryTypes) {
                    if (industry.getCode().equals(bean.getTRFX_XMLX())) {
                        holder.mTvProjectType.setText(industry.getText());
                    }
                }
            }
        });

        holder.mTvProjectType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RequestUtil.getInstance().loadDataDictionary(mContext, "NY_TRLX", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> industryTypes) {
                        IndustryTypeDialog industryTypeDialog = new IndustryTypeDialog(mContext);
                        // The current label text, trimmed, is passed as the dialog's current
                        // value.
                        industryTypeDialog.builder()
                                .setTitle("选择项目类型")
                                .setContent(industryTypes, holder.mTvProjectType.getText().toString().trim())
                                .setClickListener(new IndustryTypeDialog.OnClickListener() {
                                    @Override
                                    public void onChoose(int index, WordbookModel industryType) {
                                        holder.mTvProjectType.setText(industryType.getText());
                                        // Updating both the label and the model keeps the screen
                                        // and getItems in step without a rebind.
                                        finalBean.setTRFX_XMLX(industryType.getCode());
                                    }
                                }).show();
                    }
                });
            }
        });
    }

    // 输入内容按类型写回对应字段：2 内容，3 数量，4 价格
    private void setNewData(AnalysisTwoModel bean,EditText text,int position){
        // One watcher is created per field per bind. It is also kept as the EditText's tag, and
        // removeTaggedWatchers receives these same views at the start of the next bind.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The whole current text is copied on every change, not just the changed range. A
                // selector other than 2, 3 or 4 writes nothing.
                switch (position){
                    case 2:
                        bean.setTRFX_PLNR(charSequence.toString());
                        break;
                    case 3:
                        bean.setTRFX_SL(charSequence.toString());
                        break;
                    case 4:
                        bean.setTRFX_JG(charSequence.toString());
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        text.addTextChangedListener(watcher);
        text.setTag(watcher);
    }

    @Override
    public int getItemCount() {
        if (mData == null) {
            return 0;
        }
        return mData.size();
    }

    public void setOnDeleteClickListener(AnalysisTwoAdapter.OnDeleteClickListener listener) {
        mOnDeleteClickListener = listener;
    }

    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView mIvDel;
        private TextView mTvProjectType;
        private EditText mEtContent,mEtNum,mEtPrice;

        public DetailedPlanViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvDel = itemView.findViewById(R.id.iv_del);
            mTvProjectType = itemView.findViewById(R.id.tv_project_type);
            mEtContent = itemView.findViewById(R.id.et_content);
            mEtNum = itemView.findViewById(R.id.et_num);
            mEtPrice = itemView.findViewById(R.id.et_price);

            // Only the delete icon uses the holder as click listener; the type label gets its own
            // listener in onBindViewHolder.
            mIvDel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_del) {
                // getAdapterPosition() is NO_POSITION (-1) while a layout pass is pending or the row
                // is being removed; such a tap is ignored.
                if (mOnDeleteClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnDeleteClickListener.onDelete(getAdapterPosition());
                }
            }
        }
    }

    public interface OnDeleteClickListener {
        void onDelete(int position);
    }

    /**
     * Later rows shift down by one, so their positions are refreshed; for example, removing index
     * 1 from 5 items leaves 4 and rebinds indices 1 to 3.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }
}
