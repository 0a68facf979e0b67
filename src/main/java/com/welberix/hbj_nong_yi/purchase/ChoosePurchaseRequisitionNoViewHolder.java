/*
 * Binds one purchase requisition row: creation time, creator name, requisition number, demand
 * text, and a tick icon chosen by whether the number is in the adapter's "choose" list, which the
 * activity keeps up to date.
 */
package com.welberix.hbj_nong_yi.purchase;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.PurchaseRequisitionModel;

import java.util.List;

public class ChoosePurchaseRequisitionNoViewHolder extends BaseViewHolder<PurchaseRequisitionModel> {

    private MediumBoldTextView mTvNum;
    private TextView mTvPurchaseDemand;
    private TextView mTvSignTime;
    private View mViewLine;

    private TextView mTvRegistrant;
    private ImageView mIvChoose;


    /**
     * initView runs after super, which builds itemView from the item layout that the lookups
     * search.
     */
    public ChoosePurchaseRequisitionNoViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_choose_purchase_requisition_no);
        initView();
    }

    @Override
    public void bindTo(int position, PurchaseRequisitionModel model, RecyclerAdapter adapter) {


        // Unchecked cast of the list the activity stored under "choose". It is read on every bind,
        // so a toggle shows once notifyItemChanged rebinds the row.
        List<String> chooseList = (List<String>) adapter.getField("choose");


        // view_line is shown for position 0 and hidden for every other position, so a recycled
        // holder never keeps a stale divider.
        if (position == 0) {
            mViewLine.setVisibility(View.VISIBLE);
        } else {
            mViewLine.setVisibility(View.GONE);
        }

        mTvSignTime.setText(model.getSY_CREATETIME());

        mTvRegistrant.setText(model.getSY_CREATEUSERNAME());
        mTvNum.setText(model.getCGXQJH_BH());
        mTvPurchaseDemand.setText(model.getCGXQJH_CGXQ());
        // Both branches set the icon, so a recycled holder never keeps the previous row's tick.
        if (chooseList.contains(model.getCGXQJH_BH())) {
            mIvChoose.setImageResource(R.mipmap.icon_check_pass);
        } else {
            mIvChoose.setImageResource(R.mipmap.icon_check_nomal);
        }


    }


    private void initView() {

        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mIvChoose = itemView.findViewById(R.id.iv_choose);
        mTvPurchaseDemand = itemView.findViewById(R.id.tv_purchase_demand);
        mTvSignTime = itemView.findViewById(R.id.tv_sign_time);
        mTvRegistrant = itemView.findViewById(R.id.tv_registrant);

    }

}
