/*
 * Shows one header row of the land tab list: the model's title goes into the add-farmer text view,
 * and taps on that text are forwarded to the adapter's other-listener hook through
 * bindOtherListener.
 */
package com.welberix.hbj_nong_yi.land;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.LandTabOneModel;

public class LandTabOneViewHolder extends BaseViewHolder<LandTabOneModel> implements View.OnClickListener {

    private TextView mTvAddFarmerInfo;
    private View mViewLine;

    public LandTabOneViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_land_tab_one);
        initView();
    }


    @Override
    public void bindTo(int position, LandTabOneModel data, RecyclerAdapter adapter) {
        // TextUtils.isEmpty is true for both null and "", so a missing title leaves the text view
        // showing whatever it already holds, including text from a previously bound item.
        if (!TextUtils.isEmpty(data.getTitle())) {
            mTvAddFarmerInfo.setText(data.getTitle());
        }

    }


    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvAddFarmerInfo = itemView.findViewById(R.id.tv_add_farmer_info);
        mTvAddFarmerInfo.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        bindOtherListener(v);
    }
}
