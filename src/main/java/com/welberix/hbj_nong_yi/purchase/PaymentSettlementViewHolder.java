/*
 * Fills one settlement row of the list from a PaymentSettlementModel. The constructor inflates
 * item_payment_settlement and looks up every view once through initView. bindTo then writes each
 * field, using getStringUnit for amounts and getListString for fields that hold file lists.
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
import com.welberix.hbj_nong_yi.bean.PaymentSettlementModel;

import java.util.ArrayList;
import java.util.List;

public class PaymentSettlementViewHolder extends BaseViewHolder<PaymentSettlementModel> {


    private TextView mTvNum;
    private TextView mTvNo;
    private TextView mTvPurchaseRequisitionNo;
    private TextView mTvReceiptConfirmation;
    private TextView mTvBalancePaymentAmount;
    private TextView mTvPaymentAmount;
    private TextView mTvPaymentVoucher;
    private MediumBoldTextView mTvStatus;
    private TextView mTvSignTime;
    private TextView mTvRegistrant;
    private TextView mTvProcessExecutor;
    private View mViewLine;

    public PaymentSettlementViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_payment_settlement);
        initView();
    }

    @Override
    public void bindTo(int position, PaymentSettlementModel data, RecyclerAdapter adapter) {
        // The top line shows only above the first row.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Row numbers are 1-based, so position 0 shows NO.1.
        mTvNo.setText("NO." + (position + 1));
        // Status is the current task when there is one. With no task, an ENDED audit flag shows
        // 已结束 and any other flag shows 未开始.
        mTvStatus.setText(TextUtils.isEmpty(data.getSY_CURRENTTASK()) ? "ENDED".equals(data.getSY_AUDFLAG()) ? "已结束" : "未开始" : data.getSY_CURRENTTASK());
        mTvSignTime.setText(data.getSY_CREATETIME());
        mTvRegistrant.setText(data.getSY_CREATEUSERNAME());
        mTvProcessExecutor.setText(data.getSY_PREAPPROVUSERNAMES());

        mTvNum.setText(data.getWKJS_BH());
        mTvPurchaseRequisitionNo.setText(data.getWKJS_CGBH());
        // Receipt confirmation and payment voucher may hold either a starred value or a JSON file
        // list, so both go through getListString.
        mTvReceiptConfirmation.setText(getListString(data.getWKJS_CGHT()));
        // Amounts get the 元 suffix, so 1200 shows as 1200元. An empty amount shows --.
        mTvBalancePaymentAmount.setText(getStringUnit(data.getWKJS_WKJE(), "元"));
        mTvPaymentAmount.setText(getStringUnit(data.getWKJS_ZFJE(), "元"));
        mTvPaymentVoucher.setText(getListString(data.getWKJS_ZFPZ()));

    }

    private String getStringUnit(String data, String s) {
        // Null and empty input both give --.
        return TextUtils.isEmpty(data) ? "--" : data + s;
    }


    /**
     * A value with '*' yields the part before the first '*'; otherwise it is
     * read as a JSON file list and the names are joined with commas.
     */
    private String getListString(String dataJson) {

        if (TextUtils.isEmpty(dataJson)) {
            // Null or empty input shows nothing.
            return "";
        }
        if(dataJson.contains("*")){
            return dataJson.split("\\*")[0];
        }

        // Each parsed file entry contributes only its name.
        List<HarvestFileModel> adviceList = new Gson().fromJson(dataJson,
                new TypeToken<ArrayList<HarvestFileModel>>() {
                }.getType());
        StringBuilder stringBuilder = new StringBuilder();
        if (!CommonUtil.isEmpty(adviceList)) {
            for (int i = 0; i < adviceList.size(); i++) {
                // A comma goes before every name but the first, so files a, b and c give a,b,c. An
                // empty or null list gives an empty string.
                if (i != 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(adviceList.get(i).getName());
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Called once from the constructor. bindTo relies on every one of these views being set.
     */
    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvPurchaseRequisitionNo = itemView.findViewById(R.id.tv_purchase_requisition_no);
        mTvReceiptConfirmation = itemView.findViewById(R.id.tv_receipt_confirmation);
        mTvBalancePaymentAmount = itemView.findViewById(R.id.tv_balance_payment_amount);
        mTvPaymentAmount = itemView.findViewById(R.id.tv_payment_amount);
        mTvPaymentVoucher = itemView.findViewById(R.id.tv_payment_voucher);
        mTvStatus = itemView.findViewById(R.id.tv_status);
        mTvSignTime = itemView.findViewById(R.id.tv_sign_time);
        mTvRegistrant = itemView.findViewById(R.id.tv_registrant);
        mTvProcessExecutor = itemView.findViewById(R.id.tv_process_executor);
    }
}
