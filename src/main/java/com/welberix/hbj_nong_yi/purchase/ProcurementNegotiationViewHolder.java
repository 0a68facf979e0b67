/*
 * Binds one ProcurementNegotiationModel into a list row whose layout is inflated by the base
 * class. The constructor looks up every child view once, and bindTo then fills them on each bind.
 * Bound values include the row number, a status chosen from the current task and audit flag, the
 * amount with its unit, and two attachment fields turned into readable names by getListString.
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
import com.welberix.hbj_nong_yi.bean.ProcurementNegotiationModel;

import java.util.ArrayList;
import java.util.List;

public class ProcurementNegotiationViewHolder extends BaseViewHolder<ProcurementNegotiationModel> {
    private MediumBoldTextView mTvStatus;
    private View mViewLine;
    private TextView mTvNo;
    private TextView mTvNum;
    private TextView mTvPurchaseDemand;
    private TextView mTvPurchaseAmount;
    private TextView mTvProcurementNegotiationDocument;
    private TextView mTvQuotation;
    private TextView mTvSignTime;
    private TextView mTvRegistrant;
    private TextView mTvProcessExecutor;

    public ProcurementNegotiationViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_procurement_negotiation);
        initView();
    }

    @Override
    public void bindTo(int position, ProcurementNegotiationModel data, RecyclerAdapter adapter) {
        // Only the first row shows the divider line, so a recycled holder must hide it again for
        // every other position.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // The position is zero-based, so row 0 reads "NO.1" and row 9 reads "NO.10".
        mTvNo.setText("NO." + (position + 1));
        // If there is a current task, its name is the status. If not, an audit flag of exactly
        // "ENDED" picks the first fixed label, and any other flag, null included, picks the
        // second.
        mTvStatus.setText(TextUtils.isEmpty(data.getSY_CURRENTTASK()) ?
                "ENDED".equals(data.getSY_AUDFLAG()) ? "已结束" : "未开始" :
                data.getSY_CURRENTTASK());
        mTvSignTime.setText(data.getSY_CREATETIME());
        mTvRegistrant.setText(data.getSY_CREATEUSERNAME());
        mTvProcessExecutor.setText(data.getSY_PREAPPROVUSERNAMES());
        mTvNum.setText(data.getCGTP_BH());
        mTvPurchaseDemand.setText(data.getCGTP_CGXQ());
        // A null or empty amount shows "--" without the unit, while "1200" shows as "1200"
        // followed by the unit.
        mTvPurchaseAmount.setText(getStringUnit(data.getCGTP_CGJE(),"元"));
        mTvProcurementNegotiationDocument.setText(getListString(data.getCGTP_CGTPS()));
        mTvQuotation.setText(getListString(data.getCGTP_SFBJD()));
    }

    private String getStringUnit(String str,String unit){
        return TextUtils.isEmpty(str) ? "--" : str + unit;
    }

    /**
     * Turns a stored attachment field into display text in one of three ways. Null or empty gives
     * "". A value holding '*' gives the text before the first '*', so "plan.pdf*abc" gives
     * "plan.pdf". Any other value is parsed as a JSON array of HarvestFileModel, and the names are
     * joined with commas, so two files named "a" and "b" give "a,b".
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
        // When the parsed list is empty the builder stays empty and "" is returned.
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
     * Runs from the constructor, so every field is set before bindTo can use it.
     */
    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvStatus = itemView.findViewById(R.id.tv_status);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mTvPurchaseDemand = itemView.findViewById(R.id.tv_purchase_demand);
        mTvPurchaseAmount = itemView.findViewById(R.id.tv_purchase_amount);
        mTvProcurementNegotiationDocument = itemView.findViewById(R.id.tv_Procurement_Negotiation_Document);
        mTvQuotation = itemView.findViewById(R.id.tv_quotation);
        mTvSignTime = itemView.findViewById(R.id.tv_sign_time);
        mTvRegistrant = itemView.findViewById(R.id.tv_registrant);
        mTvProcessExecutor = itemView.findViewById(R.id.tv_process_executor);
    }
}
