package com.welberix.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表 ViewHolder 基类，子类提供布局并在 bindTo 中绑定数据
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public BaseViewHolder(Context context, ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(context).inflate(layoutId, parent, false));
        this.mContext = context;
        // 整行点击，view 为 itemView
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindOtherListener(v);
            }
        });
    }

    /**
     * 绑定数据
     *
     * @param position 在列表中的位置
     * @param value    数据
     * @param adapter  所在适配器，可取 getField 设置的附加数据
     */
    public abstract void bindTo(int position, T value, RecyclerAdapter adapter);

    void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 把子控件的点击交给列表的 OnItemClickListener，按 view.getId() 区分
     */
    protected void bindOtherListener(View view) {
        int position = getBindingAdapterPosition();
        if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
            mOnItemClickListener.onItemClick(position, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
