/*
 * Shows a list of WordbookModel texts, each with a check icon. The icon reflects whether the text
 * is in a separately supplied selection list. The adapter only displays the selection and never
 * changes it, so callers update the list and pass it back through setSelectData to refresh the
 * icons.
 */
package com.welberix.hbj_nong_yi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welberix.common.util.CommonUtil;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.WordbookModel;

import java.util.List;

@SuppressWarnings("all")
public class OptionalPackageAdapter extends BaseAdapter {
    private List<WordbookModel> list;
    private Context mContext;
    private List<String> mSelectData;

    public OptionalPackageAdapter(Context context, List<WordbookModel> data) {
        this.list = data;
        this.mContext = context;
    }

    /**
     * Replaces the item list and redraws every row; a null list shows no rows.
     */
    public void setNewData(List<WordbookModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void setSelectData(List<String> selectData) {
        this.mSelectData = selectData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_optional_package, parent, false);
        }
        ImageView iv_choose = convertView.findViewById(R.id.iv_choose);
        TextView tv_content = convertView.findViewById(R.id.tv_content);
        WordbookModel mModel = list.get(position);
        tv_content.setText(mModel.getText());
        // Matching is by text, so two items with the same text are checked or unchecked together.
        // When CommonUtil.isEmpty reports no selection, every row gets the unchecked icon.
        if (!CommonUtil.isEmpty(mSelectData)) {
            if (mSelectData.contains(mModel.getText())) {
                iv_choose.setImageResource(R.mipmap.icon_check_pass);
            } else {
                iv_choose.setImageResource(R.mipmap.icon_check_nomal);
            }
        } else {
            iv_choose.setImageResource(R.mipmap.icon_check_nomal);
        }
        return convertView;
    }
}
