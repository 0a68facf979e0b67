/*
 * Lists reviewers from ReviewProcessModel items, each drawn as a round avatar holding the first
 * characters of the name, next to the full name. The data comes from the two-argument constructor,
 * addData or setList. mData may stay null until one of these runs, which getItemCount and addData
 * allow for. A selected index is kept through setSelectPosition and getSelectPosition, starting at
 * 1.
 */
package com.welberix.hbj_nong_yi.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;

import java.util.ArrayList;
import java.util.List;

public class AuditorAdapter extends RecyclerView.Adapter<AuditorAdapter.ClassificationViewHolder> {
    private List<ReviewProcessModel> mData;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    /**
     * Starts at 1; setSelectPosition replaces it and redraws every row.
     */
    private int mIndex = 1;


    public AuditorAdapter(Context context) {
        mContext = context;
    }

    public AuditorAdapter(Context context, List<ReviewProcessModel> list) {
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

    @NonNull
    @Override
    public  ClassificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auditor, parent, false);
        return new ClassificationViewHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull ClassificationViewHolder holder, int position) {
        ReviewProcessModel bean = mData.get(position);
        // The bg_avatar drawable is loaded and set as the avatar background on every bind.
        GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(mContext, R.drawable.bg_avatar);
        holder.mTvReviewerAvatar.setBackground(gradientDrawable);
        // The avatar shows the first two characters, or the whole name if it is shorter.
        holder.mTvReviewerAvatar.setText(bean.getText().substring(0, Math.min(2, bean.getText().length())));
        holder.mTvReviewerName.setText(bean.getText());
    }

    @Override
    public int getItemCount() {
        // Null when only the context constructor was used and no data has been given yet, which
        // shows zero rows.
        if (mData == null) {
            return 0;
        }
        return mData.size();
    }

    public class ClassificationViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvReviewerAvatar, mTvReviewerName;

        public ClassificationViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvReviewerAvatar = itemView.findViewById(R.id.tv_reviewer_avatar);
            mTvReviewerName = itemView.findViewById(R.id.tv_reviewer_name);
        }
    }

    /**
     * 处理集合添加数据
     */
    public void addData(List<ReviewProcessModel> beans) {
        // Starts an empty list if neither the two-argument constructor nor setList supplied one.
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.addAll(beans);
        notifyDataSetChanged();
    }

    /**
     * 替换数据
     */
    public void setList(List<ReviewProcessModel> beans) {
        // The old list is held by reference, so setList(b) after setList(a) empties list a;
        // passing the current list again keeps its contents. A null argument leaves mData null,
        // which getItemCount treats as empty.
        if (mData != null && mData != beans) {
            mData.clear();
        }
        mData = beans;
        notifyDataSetChanged();
    }

    /**
     * 点击事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ReviewProcessModel categoryBean);
    }

    private void initView() {


    }

}
