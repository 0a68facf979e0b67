package com.welberix.common.util;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 列表配置：数据类型与 ViewHolder 的绑定、布局管理器、是否可刷新
 */
public class RecyclerConfig {

    private final Map<Class<?>, Class<? extends BaseViewHolder>> boundViewHolder;
    private final RecyclerView.LayoutManager layoutManager;
    private final boolean enableRefresh;

    private RecyclerConfig(Builder builder) {
        this.boundViewHolder = builder.boundViewHolder;
        this.layoutManager = builder.layoutManager;
        this.enableRefresh = builder.enableRefresh;
    }

    /**
     * 数据类型 -> ViewHolder 类型，按绑定顺序
     */
    public Map<Class<?>, Class<? extends BaseViewHolder>> getBoundViewHolder() {
        return boundViewHolder;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public boolean enableRefresh() {
        return enableRefresh;
    }

    /**
     * 没有页面设置工厂，ViewHolder 由 RecyclerAdapter 按构造方法 (Context, ViewGroup) 创建
     */
    public RecyclerAdapter.ViewHolderFactory getViewHolderFactory() {
        return null;
    }

    /**
     * 没有页面设置动画，使用 RecyclerView 默认动画
     */
    public RecyclerView.ItemAnimator getItemAnimator() {
        return null;
    }

    /**
     * 没有页面设置分割线
     */
    public RecyclerView.ItemDecoration getDecoration() {
        return null;
    }

    public static class Builder {

        private final Map<Class<?>, Class<? extends BaseViewHolder>> boundViewHolder = new LinkedHashMap<>();
        private RecyclerView.LayoutManager layoutManager;
        private boolean enableRefresh;

        public Builder bind(Class<?> modelClass, Class<? extends BaseViewHolder> viewHolderClass) {
            boundViewHolder.put(modelClass, viewHolderClass);
            return this;
        }

        public Builder layoutManager(RecyclerView.LayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        public Builder enableRefresh(boolean enableRefresh) {
            this.enableRefresh = enableRefresh;
            return this;
        }

        public RecyclerConfig build() {
            return new RecyclerConfig(this);
        }
    }
}
