/*
 * Shows one home-menu entry in a list row, with the entry's name in a text view and its icon
 * loaded by Glide. The icon is looked up at bind time from the mipmap resource whose name the
 * model supplies. The views are found once, in the constructor, so that each bind only sets them.
 */
package com.welberix.hbj_nong_yi.index;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.IndexItemModel;

public class HomeSearchViewHolder extends BaseViewHolder<IndexItemModel> {
    private ImageView mIvTabIcon;
    private TextView mTvTabTitle;

    public HomeSearchViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.item_index_tab);
        initView();
    }

    @Override
    public void bindTo(int position, IndexItemModel data, RecyclerAdapter adapter) {
        mTvTabTitle.setText(data.getName());
        // The icon string is turned into a resource id and boxed, so Glide loads it as a resource.
        // If no mipmap has that name, the id is 0.
        Glide.with(mContext).load(Integer.valueOf(getDrawableByName(data.getIcon()))).into(mIvTabIcon);
    }

    protected int getDrawableByName(String drawableResName) {
        // This resolves by name against this app's own package and the "mipmap" type only. Android
        // returns 0 when no match exists.
        return mContext.getResources()
                .getIdentifier(drawableResName, "mipmap", mContext.getPackageName());
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mIvTabIcon = itemView.findViewById(R.id.iv_tab_icon);
        mTvTabTitle = itemView.findViewById(R.id.tv_tab_title);
    }
}
