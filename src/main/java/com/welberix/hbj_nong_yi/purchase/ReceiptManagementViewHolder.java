/*
 * Fills one list row from a receipt record: bindTo copies the record's fields into views that
 * initView looks up once in the constructor, and getListString turns the JSON list of confirmation
 * files into a single line of comma-joined names. The holder keeps no state beyond those view
 * references, so each bind rewrites every text it shows.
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
import com.welberix.hbj_nong_yi.bean.ReceiptManagementModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds one receipt (收货统计) record to a list row.
 */
public class ReceiptManagementViewHolder extends BaseViewHolder<ReceiptManagementModel> {

    /**
     * Shows the receipt number SHTJ_BH in the bold heading of the row.
     */
    private MediumBoldTextView mTvNum;
    private TextView mTvNo;
    private TextView mTvSignTime;
    private TextView mTvRegistrant;
    private TextView mTvProcessExecutor;
    private TextView mTvCurrentExecutionNode;
    private TextView mTvPurchaseNo;
    private TextView mTvReceiptConfirmation;
    /**
     * Divider that only the first row shows.
     */
    private View mViewLine;

    public ReceiptManagementViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_receipt_management);
        // The views must be found here, before the adapter calls bindTo, because bindTo uses them
        // without null checks.
        initView();
    }

    @Override
    public void bindTo(int pos, ReceiptManagementModel model, RecyclerAdapter adapter) {
        // Only position 0 shows the top divider. Every later row hides it with GONE, so it takes
        // no space.
        mViewLine.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
        // The row label counts from 1, so position 0 reads "NO.1" and position 4 reads "NO.5".
        mTvNo.setText("NO." + (pos + 1));
        mTvNum.setText(model.getSHTJ_BH());
        mTvPurchaseNo.setText(model.getSHTJ_CGSQBH());
        // 收货确认单 is a JSON array of files; the row shows only their names.
        mTvReceiptConfirmation.setText(getListString(model.getSHTJ_SHQRD()));
        mTvSignTime.setText(model.getSY_CREATETIME());
        mTvRegistrant.setText(model.getSY_CREATEUSERNAME());
        mTvProcessExecutor.setText(model.getSY_PREAPPROVUSERNAMES());
        mTvCurrentExecutionNode.setText(model.getSY_CURRENTTASK());
    }

    /**
     * Returns "" for null or empty input. Otherwise it parses the text as a JSON array of files
     * and joins their names with commas and no spaces. For example, two files named a.jpg and
     * b.pdf give "a.jpg,b.pdf", and a single file gives its name alone.
     */
    private String getListString(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        List<HarvestFileModel> list = new Gson().fromJson(str, new TypeToken<ArrayList<HarvestFileModel>>() {
        }.getType());
        StringBuilder stringBuilder = new StringBuilder();
        if (!CommonUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                // The comma goes before every name except the first, so no separator trails at the
                // end.
                if (i != 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(list.get(i).getName());
            }
        }
        return stringBuilder.toString();
    }

    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvSignTime = itemView.findViewById(R.id.tv_sign_time);
        mTvRegistrant = itemView.findViewById(R.id.tv_registrant);
        mTvProcessExecutor = itemView.findViewById(R.id.tv_process_executor);
        mTvCurrentExecutionNode = itemView.findViewById(R.id.tv_current_execution_node);
        mTvPurchaseNo = itemView.findViewById(R.id.tv_purchase_no);
        mTvReceiptConfirmation = itemView.findViewById(R.id.tv_receipt_confirmation);
    }
}
