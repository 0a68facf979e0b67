package com.welberix.hbj_nong_yi.farm;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.hbj_nong_yi.R;

/**
 * 田间管理 - 列表行: numbers each row (NO.1, NO.2, ...) and draws the top line on the first one.
 */
public abstract class FarmViewHolder<T> extends BaseViewHolder<T> {
    private View mViewLine;
    private TextView mTvNo;

    public FarmViewHolder(Context context, ViewGroup root, int layoutId) {
        super(context, root, layoutId);
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNo = itemView.findViewById(R.id.tv_no);
    }

    /**
     * Shows the record's own fields.
     */
    protected abstract void bindRow(T data);

    @Override
    public void bindTo(int position, T data, RecyclerAdapter adapter) {
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mTvNo.setText("NO." + (position + 1));
        bindRow(data);
    }
}
