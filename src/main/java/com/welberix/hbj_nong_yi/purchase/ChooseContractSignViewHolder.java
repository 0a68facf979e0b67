/*
 * Binds one contract-signing record to a row of the single-choice list. It fills in the number,
 * creation time, creator, negotiation document number and two file fields. It shows the checked
 * icon when the record's NYYWXT_HTQD_ID equals the adapter's "choose" field. Both file fields go
 * through getListString, which turns a stored file value into display text.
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
import com.welberix.hbj_nong_yi.bean.ContractSigningModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;

import java.util.ArrayList;
import java.util.List;

public class ChooseContractSignViewHolder extends BaseViewHolder<ContractSigningModel> {
    private View mViewLine;
    private MediumBoldTextView mTvNum;
    private TextView mTvProcurementNegotiationDocument;
    private TextView mTvPurchaseContractReview;
    private TextView mTvSealContract;
    private TextView mTvRegistrant;
    private TextView mTvSignTime;
    private ImageView mIvChoose;

    public ChooseContractSignViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_choose_contract_sign);
        initView();
    }

    @Override
    public void bindTo(int position, ContractSigningModel data, RecyclerAdapter adapter) {
        // This holds the id of the selected record. If it is null, equals below returns false for
        // every record, so no row is checked.
        String choose = (String) adapter.getField("choose");
        // The divider line appears only above the first row.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mTvNum.setText(data.getHTQD_BH());
        mTvSignTime.setText(data.getSY_CREATETIME());
        mTvRegistrant.setText(data.getSY_CREATEUSERNAME());
        mTvProcurementNegotiationDocument.setText(data.getHTQD_XQJHBH());
        // The purchase-contract review and sealed-contract fields hold file data, so they are
        // shown as text through getListString.
        mTvPurchaseContractReview.setText(getListString(data.getHTQD_CGHT()));
        mTvSealContract.setText(getListString(data.getHTQD_YYHT()));
        mIvChoose.setImageResource(data.getNYYWXT_HTQD_ID().equals(choose) ? R.mipmap.icon_check_pass : R.mipmap.icon_check_nomal);
    }

    private String getStringUnit(String str, String unit) {
        return TextUtils.isEmpty(str) ? "--" : str + unit;
    }

    /**
     * 含 "*" 时取其前的部分，否则按文件列表 JSON 解析并用逗号拼接文件名
     */
    private String getListString(String data){
        String result = "";
        List<HarvestFileModel> fileList = null;
        if (TextUtils.isEmpty(data)){
            return result;
        }
        // Only the text before the first "*" is kept. For example, "contract.pdf*abc" shows
        // "contract.pdf", and an empty or null value returns "" above.
        if(data.contains("*")){
            return data.split("\\*")[0];
        }
        // Otherwise the value is parsed as a JSON array of file objects, and their names are
        // joined with commas. For example, files named a.pdf and b.pdf give "a.pdf,b.pdf", and an
        // empty array gives an empty string.
        fileList = new Gson().fromJson(data, new TypeToken<ArrayList<HarvestFileModel>>() {
        }.getType());
        StringBuilder builder = new StringBuilder();
        if (!CommonUtil.isEmpty(fileList)) {
            for (int i = 0; i < fileList.size(); i++) {
                if (i != 0) {
                    builder.append(",");
                }
                builder.append(fileList.get(i).getName());
            }
        }
        return builder.toString();
    }

    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mIvChoose = itemView.findViewById(R.id.iv_choose);
        mTvProcurementNegotiationDocument = itemView.findViewById(R.id.tv_procurement_negotiation_document);
        mTvPurchaseContractReview = itemView.findViewById(R.id.tv_purchase_contract_review);
        mTvSealContract = itemView.findViewById(R.id.tv_seal_contract);
        mTvRegistrant = itemView.findViewById(R.id.tv_registrant);
        mTvSignTime = itemView.findViewById(R.id.tv_sign_time);
    }
}
