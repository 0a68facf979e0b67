package com.welberix.common.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.common.util.OnValueChangeListener;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 多类型列表适配器：bind 数据类型与 ViewHolder，按数据的类型选择 ViewHolder；
 * putField 放入的附加数据供 ViewHolder 在 bindTo 中读取
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class RecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context mContext;
    private ViewHolderFactory mFactory;
    private final List<Object> mItems = new ArrayList<>();
    private final List<Class<?>> mModelClasses = new ArrayList<>();
    private final List<Class<? extends BaseViewHolder>> mHolderClasses = new ArrayList<>();
    private final Map<String, Object> mFields = new HashMap<>();
    private BaseViewHolder.OnItemClickListener mOnItemClickListener;
    private OnValueChangeListener mOnValueChangeListener;

    /**
     * ViewHolder 通过构造方法 (Context, ViewGroup) 创建
     */
    public RecyclerAdapter(Context context) {
        this.mContext = context;
    }

    public RecyclerAdapter(ViewHolderFactory factory) {
        this.mFactory = factory;
    }

    public void bind(Class<?> modelClass, Class<? extends BaseViewHolder> viewHolderClass) {
        int index = mModelClasses.indexOf(modelClass);
        if (index >= 0) {
            mHolderClasses.set(index, viewHolderClass);
        } else {
            mModelClasses.add(modelClass);
            mHolderClasses.add(viewHolderClass);
        }
    }

    public void setOnItemClickListener(BaseViewHolder.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.mOnValueChangeListener = listener;
    }

    public void putField(String key, Object value) {
        mFields.put(key, value);
    }

    public Object getField(String key) {
        return mFields.get(key);
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> itemClass = mItems.get(position).getClass();
        int index = mModelClasses.indexOf(itemClass);
        if (index >= 0) {
            return index;
        }
        for (int i = 0; i < mModelClasses.size(); i++) {
            if (mModelClasses.get(i).isAssignableFrom(itemClass)) {
                return i;
            }
        }
        throw new IllegalStateException("No view holder bound for " + itemClass.getName());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Class<? extends BaseViewHolder> holderClass = mHolderClasses.get(viewType);
        if (mFactory != null) {
            return mFactory.create(parent, holderClass);
        }
        Context context = mContext != null ? mContext : parent.getContext();
        try {
            return holderClass.getConstructor(Context.class, ViewGroup.class).newInstance(context, parent);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + holderClass.getName(), e);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setOnItemClickListener(mOnItemClickListener);
        holder.bindTo(position, mItems.get(position), this);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public Object getItem(int position) {
        return mItems.get(position);
    }

    public List<Object> getItems() {
        return mItems;
    }

    public void add(Object item) {
        mItems.add(item);
        onChanged();
    }

    public void add(int position, Object item) {
        mItems.add(position, item);
        onChanged();
    }

    public void addAll(Collection<?> items) {
        addAll(items, false);
    }

    /**
     * @param isClear true 时先清空（第一页），否则追加在后面（加载更多）
     */
    public void addAll(Collection<?> items, boolean isClear) {
        if (isClear) {
            mItems.clear();
        }
        if (items != null) {
            mItems.addAll(items);
        }
        onChanged();
    }

    public void remove(int position) {
        mItems.remove(position);
        onChanged();
    }

    public void clear() {
        mItems.clear();
        onChanged();
    }

    private void onChanged() {
        // 行号、分割线等与位置相关，整体刷新
        notifyDataSetChanged();
        if (mOnValueChangeListener != null) {
            mOnValueChangeListener.onValueChanged(mItems);
        }
    }

    /**
     * 自定义 ViewHolder 的创建方式
     */
    public interface ViewHolderFactory {
        BaseViewHolder create(ViewGroup parent, Class<? extends BaseViewHolder> viewHolderClass);
    }
}
