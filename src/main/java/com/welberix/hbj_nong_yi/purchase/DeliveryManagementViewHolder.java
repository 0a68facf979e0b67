/*
 * Binds one delivery-management record to a list row showing its position label, number, creation
 * time and user, pending approvers and current task. The notice and plan attachment fields are
 * JSON arrays, which getListString flattens to a comma-separated list of file names for display.
 * initView runs from the constructor, so bindTo can assume every view field is set.
 */
package com.welberix.hbj_nong_yi.purchase;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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

public class DeliveryManagementViewHolder extends BaseViewHolder<DeliveryManagementModel> {

    private MediumBoldTextView mTvNum;
    private TextView mTvNo;
    private TextView mTvSignTime;
    private TextView mTvRegistrant;
    private TextView mTvProcessExecutor;
    private TextView mTvCurrentExecutionNode;
    private TextView mTvDeliveryNotice;
    private TextView mTvDeliveryPlan;
    private View mViewLine;

    public DeliveryManagementViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_delivery_management);
        initView();
    }

    @Override
    public void bindTo(int pos, DeliveryManagementModel harvestModel, RecyclerAdapter adapter) {
        // Only the first row shows the divider.
        mViewLine.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
        // pos is zero-based, so the first row reads "NO.1" and the tenth reads "NO.10".
        mTvNo.setText("NO." + (pos + 1));
        mTvNum.setText(harvestModel.getFHGL_BH());
        mTvDeliveryNotice.setText(getListString(harvestModel.getFHGL_FHTZD()));
        mTvDeliveryPlan.setText(getListString(harvestModel.getFHGL_FHJH()));
        mTvSignTime.setText(harvestModel.getSY_CREATETIME());
        mTvRegistrant.setText(harvestModel.getSY_CREATEUSERNAME());
        mTvProcessExecutor.setText(harvestModel.getSY_PREAPPROVUSERNAMES());
        mTvCurrentExecutionNode.setText(harvestModel.getSY_CURRENTTASK());

    }

    /**
     * Returns "" for a null or empty field. Otherwise it parses the JSON array and joins the file
     * names with commas and no spaces; for example, files "a.pdf" and "b.jpg" give "a.pdf,b.jpg",
     * and an empty array gives "".
     */
    private String getListString(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        Gson gson = new Gson();
        List<HarvestFileModel> list = gson.fromJson(str, new TypeToken<ArrayList<HarvestFileModel>>() {
        }.getType());
        StringBuilder stringBuilder = new StringBuilder();
        if (!CommonUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                // The comma goes before every name except the first, so there is no trailing
                // separator.
                if (i != 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(list.get(i).getName());
            }
        }
        return stringBuilder.toString();
    }


    /**
     * Run once from the constructor, after super has set up itemView, so each lookup happens once
     * per holder rather than on every bind.
     */
    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvSignTime = itemView.findViewById(R.id.tv_sign_time);
        mTvRegistrant = itemView.findViewById(R.id.tv_registrant);
        mTvProcessExecutor = itemView.findViewById(R.id.tv_process_executor);
        mTvCurrentExecutionNode = itemView.findViewById(R.id.tv_current_execution_node);
        mTvDeliveryNotice = itemView.findViewById(R.id.tv_delivery_notice);
        mTvDeliveryPlan = itemView.findViewById(R.id.tv_delivery_plan);
    }

}
