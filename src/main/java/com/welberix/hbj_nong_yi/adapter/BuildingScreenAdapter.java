/*
 * Feeds a list of strings to an AdapterView, inflating item_screen for each entry. The entry equal
 * to mValue is drawn in the selected state, and notifyData changes that value and redraws. Views
 * are reused through convertView.
 */
package com.welberix.hbj_nong_yi.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.widget.CustomTextView;

import java.util.List;

public class BuildingScreenAdapter extends BaseAdapter{

    // 数据的数据源
    private List<String> list;
    private Context mContext;
    private String mValue;

    /**
     * 构造函数，用于传递数据源和上下文对象
     * @param context 上下文对象，用于加载资源和创建视图
     * @param lists 数据源
     * @param value 选中的值
     */
    public BuildingScreenAdapter(Context context, List<String> lists, String value) {
        list = lists;
        mContext = context;
        mValue = value;
    }

    /**
     * 设置选中的值并刷新界面
     * @param value 选中的值
     */
    public void notifyData(String value) {
        mValue = value;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null source list shows zero items.
        return list == null? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("CutPasteId")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_screen,parent,false);
        }
        // The text view is looked up on each call because the view, new or reused, keeps no
        // holder.
        CustomTextView mTextView=convertView.findViewById(R.id.tv_item);
        String item= list.get(position);
        mTextView.setText(item);
        // Exact string equality. A null mValue selects nothing, and duplicate entries equal to it
        // are all selected.
        mTextView.setSelected(item.equals(mValue));
        return convertView;
    }
}
