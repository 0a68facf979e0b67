/*
 * Binds one salesman row: a divider on the first row, USERNAME, USERCODE shown in the phone view,
 * and a check icon when USERID equals the String stored under the adapter's "choose" field, which
 * ChooseSalesmanActivity updates on each tap.
 */
package com.welberix.hbj_nong_yi.index;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.SalesmanModel;

/**
 * @description: 选择业务员
 */
public class ChooseSalesmanViewHolder extends BaseViewHolder<SalesmanModel> {
    private View mViewLine;
    private ImageView mIvChoose;
    private TextView mTvSalesmanName;
    private TextView mTvSalesmanPhone;

    public ChooseSalesmanViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_choose_salesman);

        initView();
    }

    @Override
    public void bindTo(int position, SalesmanModel value, RecyclerAdapter adapter) {
        // The cast requires a String, matching the single USERID that ChooseSalesmanActivity
        // stores.
        String choose = (String) adapter.getField("choose");
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mTvSalesmanName.setText(value.getUSERNAME());
        mTvSalesmanPhone.setText(value.getUSERCODE());
        // equals is called on USERID, so rows need a non-null id, while a null choice just leaves
        // every row unchecked.
        mIvChoose.setImageResource(value.getUSERID().equals(choose) ? R.mipmap.icon_check_pass : R.mipmap.icon_check_nomal);
    }

    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mIvChoose = itemView.findViewById(R.id.iv_choose);
        mTvSalesmanName = itemView.findViewById(R.id.tv_salesman_name);
        mTvSalesmanPhone = itemView.findViewById(R.id.tv_salesman_phone);
    }
}
