/*
 * Shows index tabs, each an icon and a title taken from an IndexItemModel. The type passed to the
 * constructor decides two things together. When it is 1, getCount caps the rows at eight and each
 * row puts its icon in iv_tab_icon. For any other value every item is shown and the icon goes into
 * iv_tab_icon2. Icons are looked up by name as mipmap resources and loaded with Glide.
 */
package com.welberix.hbj_nong_yi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.IndexItemModel;
import com.welberix.hbj_nong_yi.widget.CustomTextView;

import java.util.List;

@SuppressWarnings("all")
public class IndexTabAdapter extends BaseAdapter {
    private List<IndexItemModel> list;
    private int type;
    private Context mContext;

    public IndexTabAdapter(Context context, List<IndexItemModel> data, int type) {
        this.list = data;
        this.type = type;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows. With type 1, twelve items give a count of 8 and five items
        // give 5. With any other type the count is the list size.
        int count = 8;
        if (null == list) {
            count = 0;
        } else {
            if (type == 1) {

                if (list.size() > 8) {
                    return 8;
                } else {
                    count = list.size();
                }
            } else {
                count = list.size();
            }
        }
        return count;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_index_tab, parent, false);

        }
        ImageView iv_tab_icon = convertView.findViewById(R.id.iv_tab_icon);
        ImageView iv_tab_icon2 = convertView.findViewById(R.id.iv_tab_icon2);
        // Both visibilities are set on every bind because a recycled row keeps whatever its last
        // bind left.
        iv_tab_icon2.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        iv_tab_icon.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        CustomTextView tv_tab_title = convertView.findViewById(R.id.tv_tab_title);
        IndexItemModel recommendHousesModel = list.get(position);
        Glide.with(mContext).load(getDrawableByName(recommendHousesModel.getIcon())).into(type == 1 ? iv_tab_icon : iv_tab_icon2);
        tv_tab_title.setText(recommendHousesModel.getName());
        return convertView;
    }

    /**
     * Resolves a mipmap resource id from its name in this app's package; Resources.getIdentifier
     * returns 0 when no resource has that name.
     */
    protected int getDrawableByName(String drawable) {
        int resId = mContext.getResources().getIdentifier(drawable, "mipmap", mContext.getPackageName());
        return resId;
    }
}
