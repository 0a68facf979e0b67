/*
 * Lists the workflow transitions of a process as nodes named by each transition's getTo() value.
 * Each node is marked with a review state taken from a map of ProcessHistoryModel entries keyed by
 * node name. onBindViewHolder sorts each node into one of three looks: not reviewed, pending or
 * reviewed. These set the status text, whether the status view is enabled, the reviewer line, the
 * time and the line colour. The data comes from the three-argument constructor or from setList and
 * addData.
 */
package com.welberix.hbj_nong_yi.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welberix.common.util.CommonUtil;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.ProcessDetailModel;
import com.welberix.hbj_nong_yi.bean.ProcessHistoryModel;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BranchAuditorAdapter extends RecyclerView.Adapter<BranchAuditorAdapter.ClassificationViewHolder> {
    private List<ProcessDetailModel.TransitionsBean> mData;
    /**
     * Keyed by the node name that bindings look up with bean.getTo(). The three-argument
     * constructor replaces this empty default and may pass null, which onBindViewHolder checks.
     */
    private Map<String, ProcessHistoryModel> mHistoryMap = new HashMap<>();
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    /**
     * Starts at 1 and is changed only through setSelectPosition, which redraws all rows.
     */
    private int mIndex = 1;


    public BranchAuditorAdapter(Context context) {
        mContext = context;
    }

    public BranchAuditorAdapter(Context context, List<ProcessDetailModel.TransitionsBean> list, Map<String, ProcessHistoryModel> hashMap) {
        mContext = context;
        mData = list;
        mHistoryMap = hashMap;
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
    public ClassificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_branch_auditor, parent, false);
        return new ClassificationViewHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull ClassificationViewHolder holder, int position) {
        ProcessDetailModel.TransitionsBean bean = mData.get(position);
        holder.mTvNode.setText(bean.getTo());
        // A node with no history entry gets the not-reviewed look in the final else branch.
        if (mHistoryMap != null && mHistoryMap.containsKey(bean.getTo())) {
            ProcessHistoryModel historyModel = mHistoryMap.get(bean.getTo());
            // A non-empty transCode other than "to_submit" is shown the same as no entry (未审),
            // with the reviewer hidden, no time and the line_color line.
            if (!TextUtils.isEmpty(historyModel.getTransCode()) && !"to_submit".equals(historyModel.getTransCode())) {
                holder.mTvStatus.setEnabled(false);
                holder.mTvStatus.setText("未审");
                holder.mTvReviewed.setVisibility(View.GONE);
                holder.mTvTime.setText("");
                holder.mViewLine.setBackgroundColor(CommonUtil.getColor(mContext, R.color.line_color));
            } else {
                // Reached when transCode is empty or "to_submit". Empty gives pending (待审): status
                // disabled, line_color line, reviewer text in colorAmount. "to_submit" gives
                // reviewed (已审): status enabled, colorAmount line, reviewer text in text_color.
                holder.mTvReviewed.setVisibility(View.VISIBLE);
                // The reviewer line is the assignee alone, or "assignee(comments)" when comments
                // exist; for example, an assignee with the comment 同意 gives that name followed by
                // (同意).
                if (TextUtils.isEmpty(historyModel.getComments())) {
                    holder.mTvReviewed.setText(historyModel.getAssignee());
                } else {
                    holder.mTvReviewed.setText(String.format(Locale.getDefault(), "%s(%s)", historyModel.getAssignee(), historyModel.getComments()));
                }
                holder.mTvTime.setText(historyModel.getEndTime());
                holder.mTvStatus.setEnabled(!TextUtils.isEmpty(historyModel.getTransCode()));
                holder.mViewLine.setBackgroundColor(CommonUtil.getColor(mContext, !TextUtils.isEmpty(historyModel.getTransCode()) ? R.color.colorAmount : R.color.line_color));
                holder.mTvStatus.setText(TextUtils.isEmpty(historyModel.getTransCode()) ? "待审" : "已审");
                holder.mTvReviewed.setTextColor(CommonUtil.getColor(mContext, !TextUtils.isEmpty(historyModel.getTransCode()) ? R.color.text_color : R.color.colorAmount));
            }
        } else {
            // Every field set in the other branches is reset here as well, so a recycled row does
            // not keep the previous node's state.
            holder.mTvStatus.setEnabled(false);
            holder.mTvStatus.setText("未审");
            holder.mTvReviewed.setVisibility(View.GONE);
            holder.mTvTime.setText("");
            holder.mViewLine.setBackgroundColor(CommonUtil.getColor(mContext, R.color.line_color));
        }
    }

    @Override
    public int getItemCount() {
        // Null when only the context constructor was used, which shows no rows.
        if (mData == null) {
            return 0;
        }
        return mData.size();
    }

    public class ClassificationViewHolder extends RecyclerView.ViewHolder {
        private View mViewLine;
        private TextView mTvStatus;
        private TextView mTvNode;
        private TextView mTvTime;
        private TextView mTvReviewed;

        public ClassificationViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvStatus = itemView.findViewById(R.id.tv_status);
            mTvNode = itemView.findViewById(R.id.tv_node);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvReviewed = itemView.findViewById(R.id.tv_reviewed);
            mViewLine = itemView.findViewById(R.id.view_line);
        }
    }

    /**
     * 处理集合添加数据
     */
    public void addData(List<ProcessDetailModel.TransitionsBean> beans) {
        // Appends to the current list and redraws every row.
        mData.addAll(beans);
        notifyDataSetChanged();
    }

    /**
     * 替换数据
     */
    public void setList(List<ProcessDetailModel.TransitionsBean> beans) {
        // The old list is held by reference, so the caller's previous list is emptied before it is
        // replaced, unless the same list is passed again.
        if (mData != beans) {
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
        void onItemClick(int position, ProcessDetailModel.TransitionsBean categoryBean);
    }

}
