/*
 * Binds a list of WordbookModel entries as single-text rows, highlights the entry whose text
 * equals the name given at construction, and reports row taps through an optional
 * OnItemClickListener. IndustryTypeDialog creates one on each setContent call and closes itself
 * when the listener fires.
 */
package com.welberix.hbj_nong_yi.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.common.util.CommonUtil;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.WordbookModel;

import java.util.List;

public class IndustryTypeAdapter extends RecyclerView.Adapter<IndustryTypeAdapter.IndustryTypeViewHolder> {
    private List<WordbookModel> mData;
    private Context mContext;
    /**
     * Text of the current selection; each row's getText is compared to it with equals.
     */
    private String mName;

    public IndustryTypeAdapter(Context context, List<WordbookModel> typeList , String name) {
        mData = typeList;
        mContext = context;
        mName = name;
    }

    @Override
    public IndustryTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_clause_type, parent, false);
        IndustryTypeViewHolder holder = new IndustryTypeViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(IndustryTypeViewHolder holder, int position) {
        WordbookModel loanContract = mData.get(position);
        holder.mTvContent.setText(loanContract.getText());
        // Every bind sets the color, colorAmount for the match and text_color otherwise, so a
        // recycled row never keeps an old highlight.
        holder.mTvContent.setTextColor(CommonUtil.getColor(mContext , mName.equals(loanContract.getText()) ?  R.color.colorAmount : R.color.text_color));
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list rather than failing.
        return mData == null ? 0 : mData.size();
    }

    public class IndustryTypeViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvContent;

        public IndustryTypeViewHolder(View itemView) {
            super(itemView);
            mTvContent = itemView.findViewById(R.id.tv_content);
            // The position is read with getAdapterPosition at tap time, so the item reported is
            // the one now in that row; with no listener set, the tap does nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mOnItemClickListener) {
                        mOnItemClickListener.onItemClick(getAdapterPosition(), mData.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    /**
     * Read only when a row is tapped, so setting it after the holders are created still takes
     * effect.
     */
    private IndustryTypeAdapter.OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, WordbookModel data);
    }

    public void setOnItemClickListener(IndustryTypeAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
