/*
 * Fills one list row with a contract-signing record: an index label, a status, creator and
 * approver details, and file-name summaries. The constructor inflates item_contract_signing and
 * caches every view through initView, and bindTo then copies the model's fields into them. Two
 * helpers format values: getStringUnit appends a currency unit or shows "--", and getListString
 * turns a file field into readable names.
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
import com.welberix.hbj_nong_yi.bean.ContractSigningModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;

import java.util.ArrayList;
import java.util.List;

public class ContractSigningViewHolder extends BaseViewHolder<ContractSigningModel> {

    private View mViewLine;
    private TextView mTvNum;
    private TextView mTvNo;
    private MediumBoldTextView mTvStatus;
    private TextView mTvSignTime;
    private TextView mTvRegistrant;
    private TextView mTvProcessExecutor;
    private TextView mTvPurchaseRequisitionNo;
    private TextView mTvPurchaseContract;
    //合同用章
    private TextView mTvContractUsingSeal;
    private TextView mTvPaymentAmount;
    private TextView mTvPaymentVoucher;


    public ContractSigningViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_contract_signing);
        // This runs after super, because the lookups need the inflated itemView.
        initView();
    }

    @Override
    public void bindTo(int i, ContractSigningModel contractSigningModel, RecyclerAdapter recyclerAdapter) {
        // The top divider appears only on the first row.
        mViewLine.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        // The label is one-based: position 0 shows "NO.1".
        mTvNo.setText("NO." + (i + 1));
        // Shows the current task name if there is one; otherwise "已结束" (ended) when the audit flag
        // is ENDED, and "未开始" (not started) for any other flag.
        mTvStatus.setText(TextUtils.isEmpty(contractSigningModel.getSY_CURRENTTASK()) ?
                "ENDED".equals(contractSigningModel.getSY_AUDFLAG()) ?
                        "已结束" : "未开始" :
                contractSigningModel.getSY_CURRENTTASK());
        mTvSignTime.setText(contractSigningModel.getSY_CREATETIME());
        mTvRegistrant.setText(contractSigningModel.getSY_CREATEUSERNAME());
        mTvProcessExecutor.setText(contractSigningModel.getSY_PREAPPROVUSERNAMES());
        //合同签订编号
        String htqd_bh = contractSigningModel.getHTQD_BH();
        mTvNum.setText(htqd_bh);
        //申请采购计划编号
        mTvPurchaseRequisitionNo.setText(contractSigningModel.getHTQD_XQJHBH());
        //采购合同
        mTvPurchaseContract.setText(getListString(contractSigningModel.getHTQD_CGHT()));
        //HTQD_YYHT
        mTvContractUsingSeal.setText(getListString(contractSigningModel.getHTQD_YYHT()));
        //HTQD_ZFJE
        mTvPaymentAmount.setText(getStringUnit(contractSigningModel.getHTQD_ZFJE(), "元"));
        //HTQD_ZFPZ
        mTvPaymentVoucher.setText(getListString(contractSigningModel.getHTQD_ZFPZ()));
    }

    private String getStringUnit(String str, String unit) {
        // Null or empty gives "--", while "1200" with unit "元" gives "1200元".
        return TextUtils.isEmpty(str) ? "--" : str + unit;
    }

    /**
     * An empty input returns "", and a value containing "*" returns the text before the first
     * star, e.g. "a.pdf*x" gives "a.pdf". Any other value is parsed as a JSON array of
     * HarvestFileModel.
     */
    private String getListString(String strList) {
        String result = "";
        if (TextUtils.isEmpty(strList)) {
            return result;
        }
        if (strList.contains("*")) {
            String[] split = strList.split("\\*");
            return split[0];
        }

        List<HarvestFileModel> models = new Gson().fromJson(strList, new TypeToken<ArrayList<HarvestFileModel>>() {
        }.getType());

        StringBuilder stringBuilder = new StringBuilder();
        // A null or empty parsed list leaves the builder empty, so the result is "".
        if (!CommonUtil.isEmpty(models)) {
            for (int i = 0; i < models.size(); i++) {
                // Names are joined with commas and no spaces, e.g. two files give "a.pdf,b.jpg".
                if (i != 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(models.get(i).getName());
            }
        }

        return stringBuilder.toString();
    }

    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvPurchaseRequisitionNo = itemView.findViewById(R.id.tv_purchase_requisition_no);
        mTvPurchaseContract = itemView.findViewById(R.id.tv_purchase_contract);
        mTvContractUsingSeal = itemView.findViewById(R.id.tv_contract_using_seal);
        mTvPaymentAmount = itemView.findViewById(R.id.tv_payment_amount);
        mTvPaymentVoucher = itemView.findViewById(R.id.tv_payment_voucher);
        mTvStatus = itemView.findViewById(R.id.tv_status);
        mTvSignTime = itemView.findViewById(R.id.tv_sign_time);
        mTvRegistrant = itemView.findViewById(R.id.tv_registrant);
        mTvProcessExecutor = itemView.findViewById(R.id.tv_process_executor);
    }
}
