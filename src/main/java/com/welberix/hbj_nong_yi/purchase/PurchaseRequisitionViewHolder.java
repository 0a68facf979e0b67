/*
 * Binds one PurchaseRequisitionModel into a list row. The constructor looks up the child views
 * once, and bindTo then writes the record's number, demand, creation time, creator, last flow user
 * and current task into them. A first-row divider and a one-based row label are set from the
 * adapter position.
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
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.PurchaseRequisitionModel;

import java.util.ArrayList;
import java.util.List;

public class PurchaseRequisitionViewHolder extends BaseViewHolder<PurchaseRequisitionModel> {
    private View mViewLine;
    private MediumBoldTextView mTvNum;
    private TextView mTvNo;
    private TextView mTvSignTime;
    private TextView mTvRegistrant;
    private TextView mTvProcessExecutor;
    private TextView mTvCurrentExecutionNode;
    private TextView mTvPurchaseDemand;

    public PurchaseRequisitionViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_purchase_requisition);
        initView();
    }

    @Override
    public void bindTo(int position, PurchaseRequisitionModel data, RecyclerAdapter adapter) {
        // The divider is shown on row 0 only. It is reset on every bind because holders are reused
        // for other positions.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Converts the zero-based position to a one-based label, so position 4 reads "NO.5".
        mTvNo.setText("NO." + (position + 1));
        mTvSignTime.setText(data.getSY_CREATETIME());
        mTvRegistrant.setText(data.getSY_CREATEUSERNAME());
        // This row's executor text comes from the last flow user field, and the current task fills
        // its own separate view.
        mTvProcessExecutor.setText(data.getSY_LASTFLOWUSER());
        mTvCurrentExecutionNode.setText(data.getSY_CURRENTTASK());
        mTvNum.setText(data.getCGXQJH_BH());
        mTvPurchaseDemand.setText(data.getCGXQJH_CGXQ());
    }

    /**
     * Null or empty gives "". A value holding '*' keeps only the text before the first '*'.
     * Anything else is parsed as a JSON array of HarvestFileModel, and the file names are joined
     * with commas.
     */
    private String getListString(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        boolean contains = str.contains("*");
        if (contains) {
            String[] split = str.split("\\*");
            return split[0];
        }
        List<HarvestFileModel> list = new Gson().fromJson(str, new TypeToken<ArrayList<HarvestFileModel>>() {
        }.getType());
        StringBuilder builder = new StringBuilder();
        if (!CommonUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (i != 0) {
                    builder.append(",");
                }
                HarvestFileModel model = list.get(i);
                builder.append(model.getName());
            }
        }
        return builder.toString();
    }

    /**
     * Called from the constructor, so every view field is set before the first bindTo.
     */
    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvSignTime = itemView.findViewById(R.id.tv_sign_time);
        mTvRegistrant = itemView.findViewById(R.id.tv_registrant);
        mTvProcessExecutor = itemView.findViewById(R.id.tv_process_executor);
        mTvCurrentExecutionNode = itemView.findViewById(R.id.tv_current_execution_node);
        mTvPurchaseDemand = itemView.findViewById(R.id.tv_purchase_demand);
    }
}
