/*
 * Binds one statistics menu item into a row: it shows the item's name and an icon looked up at
 * runtime by the resource name given in the item.
 */
package com.welberix.hbj_nong_yi.index;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.IndexItemModel;

public class StatisticalAnalysisViewHolder extends BaseViewHolder<IndexItemModel> {

    private ImageView mIvIcon;

    public StatisticalAnalysisViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_statistical_analysis);
        initView();
    }

    @Override
    public void bindTo(int position, IndexItemModel value, RecyclerAdapter adapter) {
        // The icon name comes from statistics.json, so a misspelled name silently yields no image.
        mIvIcon.setImageResource(getDrawableByName(value.getIcon()));
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(value.getName());
    }

    private void initView() {
        mIvIcon = itemView.findViewById(R.id.iv_icon);
    }

    /**
     * getIdentifier returns 0 when no mipmap resource has that name in this package.
     */
    protected int getDrawableByName(String name) {
        return mContext.getResources().getIdentifier(name, "mipmap",
                mContext.getPackageName());
    }


}
