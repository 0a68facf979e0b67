/*
 * Binds one delivery row: its FHGL_BH number, notice and plan text, and a tick icon set from the
 * adapter's "choose" list, which the activity updates on each tap. The notice and plan fields hold
 * either a string containing "*" or a JSON array of file entries. getListString turns either form
 * into display text.
 */
package com.welberix.hbj_nong_yi.purchase;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.DeliveryManagementModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;

import java.util.ArrayList;
import java.util.List;

public class ChooseShipmentNoViewHolder extends BaseViewHolder<DeliveryManagementModel> {

    private MediumBoldTextView mTvNum;
    private TextView mTvDeliveryNotice;
    private TextView mTvDeliveryPlan;
    private View mViewLine;
    private ImageView mIvChoose;


    /**
     * initView follows super, which builds itemView from the item layout that the lookups search.
     */
    public ChooseShipmentNoViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_choose_shipment_no);
        initView();
    }

    @Override
    public void bindTo(int position, DeliveryManagementModel model, RecyclerAdapter adapter) {


        // Unchecked cast of the list stored by the activity under "choose". It is read on every
        // bind, so a toggle appears after notifyItemChanged.
        List<String> chooseList = (List<String>) adapter.getField("choose");


        // view_line is visible only at position 0 and hidden elsewhere, so a recycled holder
        // resets it.
        if (position == 0) {
            mViewLine.setVisibility(View.VISIBLE);
        } else {
            mViewLine.setVisibility(View.GONE);
        }

        mTvNum.setText(model.getFHGL_BH());
        mTvDeliveryNotice.setText(getListString(model.getFHGL_FHTZD()));
        mTvDeliveryPlan.setText(getListString(model.getFHGL_FHJH()));

        // Both branches set the icon, so a recycled holder never keeps an old tick.
        if (chooseList.contains(model.getFHGL_BH())) {
            mIvChoose.setImageResource(R.mipmap.icon_check_pass);
        } else {
            mIvChoose.setImageResource(R.mipmap.icon_check_nomal);
        }


    }

    // 取"*"前的部分，否则把 JSON 文件列表的名称用逗号拼接
    private String getListString(String list) {

        // Null or empty input gives an empty string before any parsing.
        if (TextUtils.isEmpty(list)) {
            return "";
        }
        // Text containing "*" keeps only the part before the first one, so "a.pdf*x" gives
        // "a.pdf". Such text is never parsed as JSON.
        if (list.contains("*")) {
            return list.split("\\*")[0];
        }
        // Any other text is read as a JSON array of file entries.
        List<HarvestFileModel> listFileModels = new Gson().fromJson(list, new TypeToken<ArrayList<HarvestFileModel>>() {
        }.getType());

        StringBuilder stringBuilder = new StringBuilder();

        // A null or empty parse result leaves the builder empty, so the method returns "".
        if (!CommonUtil.isEmpty(listFileModels)) {
            for (int i = 0; i < listFileModels.size(); i++) {
                HarvestFileModel model = listFileModels.get(i);
                // Commas go only between names, so entries named A and B give "A,B".
                if (i != 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(model.getName());
            }
        }

        return stringBuilder.toString();
    }

    private void initView() {

        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mIvChoose = itemView.findViewById(R.id.iv_choose);
        mTvDeliveryNotice = itemView.findViewById(R.id.tv_delivery_notice);
        mTvDeliveryPlan = itemView.findViewById(R.id.tv_delivery_plan);


    }

}
