/*
 * Shows a list of ClassificationModel rows and highlights one of them. The highlight is keyed by
 * the model's own index value, not by adapter position. setSelectPosition stores that value and
 * rebinds every row, and onBindViewHolder compares each model's getIndex against it. Row taps go
 * to an optional listener with the position and the model. Tapping does not move the highlight by
 * itself, so a caller that wants tap-to-select must call setSelectPosition from the listener.
 */
package com.welberix.hbj_nong_yi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.common.util.CommonUtil;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.ClassificationModel;

import java.util.List;

public class ClassificationAdapter extends RecyclerView.Adapter<ClassificationAdapter.ClassificationViewHolder> {
    private List<ClassificationModel> mData;
    /**
     * Holds a model index value that is compared with ClassificationModel.getIndex. It starts at
     * 1, so a model whose index is 1 is highlighted before any call to setSelectPosition.
     */
    private int                       mIndex = 1;
    private Context                   mContext;

    public ClassificationAdapter(Context context, List<ClassificationModel> list) {
        mContext = context;
        mData = list;

    }

    public void setSelectPosition(int index) {
        mIndex = index;
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return mIndex;
    }

    @Override
    public ClassificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classification, parent, false);
        return new ClassificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ClassificationViewHolder holder, int position) {
        ClassificationModel classification = mData.get(position);
        holder.mTvContent.setText(classification.getName());
        // INVISIBLE rather than GONE keeps the underline's space in unselected rows, so rows keep
        // the same height when the highlight moves.
        holder.mViewLine.setVisibility((mIndex == classification.getIndex()) ? View.VISIBLE : View.INVISIBLE);
        holder.mTvContent.setTextColor(CommonUtil.getColor(mContext, (mIndex == classification.getIndex()) ? R.color.text_color : R.color.color_point));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Appends to whichever list is currently the backing store. After setList, that is the
     * caller's own list.
     */
    public void addData(List<ClassificationModel> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void setList(List<ClassificationModel> list) {
        // The old list, when it is a different non-null list, is emptied before the caller's list
        // becomes the backing store. Later addData calls write into the caller's list.
        if (mData != null && mData != list) {
            mData.clear();
        }
        mData = list;
        notifyDataSetChanged();
    }

    public class ClassificationViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvContent;
        private View     mViewLine;

        public ClassificationViewHolder(View itemView) {
            super(itemView);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mViewLine = itemView.findViewById(R.id.view_line);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so a row that has been rebound reports
                    // where it is now. Taps while the position is NO_POSITION, during a pending
                    // layout change, are ignored.
                    int position = getAdapterPosition();
                    if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(position, mData.get(position));
                    }
                }
            });
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ClassificationModel item);
    }
}
