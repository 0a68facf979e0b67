/*
 * Binds one social procurement record into a pick-list row, showing its number and three
 * attachment fields as readable names. The check mark is on when the adapter's shared "choose"
 * list holds this row's "number&id" key.
 */
package com.welberix.hbj_nong_yi.takeover;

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
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.SocialProcurementModel;

import java.util.ArrayList;
import java.util.List;

public class ChooseRawGrainInformationViewHolder extends BaseViewHolder<SocialProcurementModel> {
    private View mViewLine;
    private MediumBoldTextView mTvNum;
    private TextView mTvCompanyGuidancePriceStandard;
    private TextView mTvQualityInspectionDocument;
    private TextView mTvPurchaseAgreementPrice;
    private ImageView mIvChoose;

    public ChooseRawGrainInformationViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_choose_raw_grain_information);
        initView();
    }

    @Override
    public void bindTo(int position, SocialProcurementModel item, RecyclerAdapter adapter) {
        // The list is the activity's chooseList, shared through the adapter field.
        List<String> chooseData = (List<String>) adapter.getField("choose");
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // A missing or empty number is shown as "--".
        mTvNum.setText("编号：" + (TextUtils.isEmpty(item.getSHCG_BH()) ? "--" : item.getSHCG_BH()));
        mTvCompanyGuidancePriceStandard.setText(getListString(item.getSHCG_GSZDJBZ()));
        mTvQualityInspectionDocument.setText(getListString(item.getSHCG_ZJD()));
        mTvPurchaseAgreementPrice.setText(getListString(item.getSHCG_CGXYJG()));

        // The key uses the raw number, so a null number gives the text "null" in the key, not the
        // "--" shown on screen.
        String f4Key = item.getSHCG_BH() + "&" + item.getNYYWXT_SHCG_ID();
        mIvChoose.setImageResource(chooseData.contains(f4Key) ? R.mipmap.icon_check_pass : R.mipmap.icon_check_nomal);
    }

    // Value is either "name*..." or a JSON list of files whose names are joined with ","
    private String getListString(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // For "price.xls*abc" only "price.xls" is shown.
        if (str.contains("*")) {
            String[] res = str.split("\\*");
            String s = res[0];
            return s;
        }
        // Otherwise the value is read as a JSON file list whose names are joined with ","; a null
        // or empty list gives an empty string.
        List<HarvestFileModel> list = new Gson().fromJson(str, new TypeToken<ArrayList<HarvestFileModel>>() {
        }.getType());
        StringBuilder sb = new StringBuilder();
        if (!CommonUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (i != 0) {
                    sb.append(",");
                }
                sb.append(list.get(i).getName());
            }
        }
        return sb.toString();
    }

    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mIvChoose = itemView.findViewById(R.id.iv_choose);
        mTvCompanyGuidancePriceStandard = itemView.findViewById(R.id.tv_company_guidance_price_standard);
        mTvQualityInspectionDocument = itemView.findViewById(R.id.tv_quality_inspection_document);
        mTvPurchaseAgreementPrice = itemView.findViewById(R.id.tv_purchase_agreement_price);
    }
}
