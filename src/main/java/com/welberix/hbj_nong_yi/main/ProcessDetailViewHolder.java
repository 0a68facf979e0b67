/*
 * Binds one step of an approval workflow into a timeline row: node name, a status label, reviewer
 * text, finish time and the colors of the connector lines above and below. Each step's state comes
 * from a map keyed by node name, which the hosting RecyclerAdapter exposes as its history field.
 * Fork steps also get a nested list of branch auditors, built from their transitions and the same
 * map. Holders are recycled, so every branch of bindTo sets the status, line colors, time and
 * reviewer visibility again.
 */
package com.welberix.hbj_nong_yi.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.util.CommonUtil;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.adapter.BranchAuditorAdapter;
import com.welberix.hbj_nong_yi.bean.ProcessDetailModel;
import com.welberix.hbj_nong_yi.bean.ProcessHistoryModel;

import java.util.Locale;
import java.util.Map;

public class ProcessDetailViewHolder extends BaseViewHolder<ProcessDetailModel> {

    private View mViewLineTop;
    private TextView mTvStatus;
    private TextView mTvNode;
    private TextView mTvReviewed;
    private View mViewBottom;
    private TextView mTvTime;
    private RecyclerView mRecyclerView;

    public ProcessDetailViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.item_process_detail);
        initView();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindTo(int position, ProcessDetailModel item, RecyclerAdapter adapter) {
        // May be null, and then every step is shown as not reviewed.
        Map<String, ProcessHistoryModel> history = (Map<String, ProcessHistoryModel>) adapter.getField("history");
        if ("fork".equals(item.getType())) {
            // A new adapter is built on each bind. Non-fork steps clear it so that a recycled
            // holder does not show an earlier fork's branches.
            BranchAuditorAdapter branchAuditorAdapter = new BranchAuditorAdapter(mContext, item.getTransitions(), history);
            mRecyclerView.setAdapter(branchAuditorAdapter);
        } else {
            mRecyclerView.setAdapter(null);
        }
        mTvNode.setText(item.getName());
        if (history != null && history.containsKey(item.getName())) {
            ProcessHistoryModel processHistoryModel = history.get(item.getName());
            // Fork and join steps show no reviewer line, but their status follows the same
            // transCode rule as ordinary steps.
            if ("fork".equals(item.getType()) || "join".equals(item.getType())) {
                mTvReviewed.setVisibility(View.GONE);
                // An empty transCode or to_submit counts as reached: to_submit shows 已审 and empty
                // shows 待审. Any other code falls to 未审 in line color.
                if (TextUtils.isEmpty(processHistoryModel.getTransCode()) || "to_submit".equals(processHistoryModel.getTransCode())) {
                    mTvTime.setText(processHistoryModel.getEndTime());
                    mTvStatus.setEnabled(true);
                    // The first row's top line is transparent so the timeline starts at the first
                    // node; reached steps use colorAmount for both connectors.
                    mViewLineTop.setBackgroundColor(position == 0 ? Color.TRANSPARENT : CommonUtil.getColor(mContext, R.color.colorAmount));
                    mViewBottom.setBackgroundColor(CommonUtil.getColor(mContext, R.color.colorAmount));
                    mTvStatus.setText(!TextUtils.isEmpty(processHistoryModel.getTransCode()) ? "已审" : "待审");
                } else {
                    mTvStatus.setEnabled(false);
                    mTvStatus.setText("未审");
                    mViewLineTop.setBackgroundColor(position == 0 ? Color.TRANSPARENT : CommonUtil.getColor(mContext, R.color.line_color));
                    mViewBottom.setBackgroundColor(CommonUtil.getColor(mContext, R.color.line_color));
                    mTvTime.setText("");
                }
            } else {
                if (TextUtils.isEmpty(processHistoryModel.getTransCode()) || "to_submit".equals(processHistoryModel.getTransCode())) {
                    mTvReviewed.setVisibility(View.VISIBLE);
                    // The reviewer text is the assignee, plus the comments in parentheses when
                    // there are any; assignee A with comment ok gives A(ok).
                    if (TextUtils.isEmpty(processHistoryModel.getComments())) {
                        mTvReviewed.setText(processHistoryModel.getAssignee());
                    } else {
                        mTvReviewed.setText(String.format(Locale.getDefault(), "%s(%s)", processHistoryModel.getAssignee(), processHistoryModel.getComments()));
                    }
                    mTvTime.setText(processHistoryModel.getEndTime());
                    mTvStatus.setEnabled(true);
                    mViewLineTop.setBackgroundColor(position == 0 ? Color.TRANSPARENT : CommonUtil.getColor(mContext, R.color.colorAmount));
                    mViewBottom.setBackgroundColor(CommonUtil.getColor(mContext, R.color.colorAmount));
                    mTvStatus.setText(!TextUtils.isEmpty(processHistoryModel.getTransCode()) ? "已审" : "待审");
                    // Reviewer text uses text_color once submitted and colorAmount while still
                    // pending.
                    mTvReviewed.setTextColor(CommonUtil.getColor(mContext, !TextUtils.isEmpty(processHistoryModel.getTransCode()) ? R.color.text_color : R.color.colorAmount));
                } else {
                    mTvReviewed.setVisibility(View.GONE);
                    mTvStatus.setEnabled(false);
                    mTvStatus.setText("未审");
                    mViewLineTop.setBackgroundColor(position == 0 ? Color.TRANSPARENT : CommonUtil.getColor(mContext, R.color.line_color));
                    mViewBottom.setBackgroundColor(CommonUtil.getColor(mContext, R.color.line_color));
                    mTvTime.setText("");
                }
            }
        } else if (history == null) {
            mTvStatus.setEnabled(false);
            mTvStatus.setText("未审");
            mViewLineTop.setBackgroundColor(position == 0 ? Color.TRANSPARENT : CommonUtil.getColor(mContext, R.color.line_color));
            mTvReviewed.setVisibility(View.GONE);
            mViewBottom.setBackgroundColor(CommonUtil.getColor(mContext, R.color.line_color));
            mTvTime.setText("");
        } else {
            // 最后一个节点：根据上一节点的审核结果显示“结束”
            if (position == adapter.getItemCount() - 1) {
                ProcessDetailModel model = (ProcessDetailModel) adapter.getItem(position - 1);
                ProcessHistoryModel processHistoryModel = history.get(model.getName());
                if (processHistoryModel != null && !TextUtils.isEmpty(processHistoryModel.getTransCode())) {
                    mTvStatus.setEnabled(true);
                    mTvStatus.setText("结束");
                    mViewLineTop.setBackgroundColor(position == 0 ? Color.TRANSPARENT : CommonUtil.getColor(mContext, R.color.colorAmount));
                } else {
                    mTvStatus.setEnabled(false);
                    mTvStatus.setText("未审");
                    mViewLineTop.setBackgroundColor(position == 0 ? Color.TRANSPARENT : CommonUtil.getColor(mContext, R.color.line_color));
                }
            } else {
                mTvStatus.setEnabled(false);
                mTvStatus.setText("未审");
                mViewLineTop.setBackgroundColor(position == 0 ? Color.TRANSPARENT : CommonUtil.getColor(mContext, R.color.line_color));
            }
            mTvReviewed.setVisibility(View.GONE);
            mViewBottom.setBackgroundColor(CommonUtil.getColor(mContext, R.color.line_color));
            mTvTime.setText("");
        }
        // The bottom connector is hidden, while keeping its space, when the step lists no
        // following task names.
        mViewBottom.setVisibility(TextUtils.isEmpty(item.getAfterTaskNames()) ? View.INVISIBLE : View.VISIBLE);
    }

    private void initView() {
        mViewLineTop = itemView.findViewById(R.id.view_line_top);
        mTvStatus = itemView.findViewById(R.id.tv_status);
        mTvNode = itemView.findViewById(R.id.tv_node);
        mTvReviewed = itemView.findViewById(R.id.tv_reviewed);
        mViewBottom = itemView.findViewById(R.id.view_bottom);
        mTvTime = itemView.findViewById(R.id.tv_time);
        mRecyclerView = itemView.findViewById(R.id.recycler_view);
        // The nested list's layout manager is set once here; bindTo only swaps adapters.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }
}
