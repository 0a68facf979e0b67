/*
 * Binds one procurement-demand record to a reusable list row with the same divider, 1-based
 * ordinal and status fallback as the cooperation rows. Three cost fields show with a unit, or a
 * placeholder when empty. The material field is reduced to display text by getListString, which
 * accepts either a star-delimited string or a JSON array of file entries.
 */
package com.welberix.hbj_nong_yi.land;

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
import com.welberix.hbj_nong_yi.bean.PlantingProcurementDemandModel;

import java.util.ArrayList;
import java.util.List;

public class PlantingProcurementDemandViewHolder extends BaseViewHolder<PlantingProcurementDemandModel> {

    private View mViewLine;
    private MediumBoldTextView mTvStatus;
    private TextView mTvNo;
    private TextView mTvNum;
    private TextView mTvAssociatedLandNo;
    private TextView mTvMaterialDemandForm;
    private TextView mTvCapitalCost;
    private TextView mTvOperatingCost;
    private TextView mTvProfit;
    private TextView mTvSignTime;
    private TextView mTvRegistrant;
    private TextView mTvProcessExecutor;


    public PlantingProcurementDemandViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_planting_procurement_demand);
        initView();
    }

    @Override
    public void bindTo(int position, PlantingProcurementDemandModel item, RecyclerAdapter adapter) {
        // Only the first row shows the top divider. Other rows use GONE, and the visibility is
        // reset on every bind.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        mTvNo.setText("NO." + (position + 1));

        // Shows the current task if it is non-empty; otherwise the first fixed label when the
        // audit flag is "ENDED", else the second.
        mTvStatus.setText(TextUtils.isEmpty(item.getSY_CURRENTTASK()) ? ("ENDED".equals(item.getSY_AUDFLAG()) ? "已结束" : "未开始") : item.getSY_CURRENTTASK());

        mTvSignTime.setText(item.getSY_CREATETIME());
        mTvRegistrant.setText(item.getSY_CREATEUSERNAME());
        mTvProcessExecutor.setText(item.getSY_PREAPPROVUSERNAMES());

        mTvNum.setText(item.getCGXQ_BH());
        mTvAssociatedLandNo.setText(item.getCGXQ_GLTDBH());
        // The raw field can be in two formats; getListString turns either into plain text.
        mTvMaterialDemandForm.setText(getListString(item.getCGXQ_WZXQB_GZ()));
        // An empty or null cost shows "--" instead of a bare unit.
        mTvCapitalCost.setText(getStringUnit(item.getCGXQ_ZJCB(), "元"));
        mTvOperatingCost.setText(getStringUnit(item.getCGXQ_YYCB(), "元"));
        mTvProfit.setText(getStringUnit(item.getCGXQ_LR(), "元"));

    }


    /**
     * For example, "300" with the unit gives 300 followed by the unit, while "" or null gives
     * "--".
     */
    private String getStringUnit(String data, String unit) {
        return TextUtils.isEmpty(data) ? "--" : (data + unit);
    }


    /**
     * Handles three cases in order. Empty or null gives "". Any '*' returns the text before the
     * first '*', so "a.pdf*x" gives "a.pdf". Anything else is parsed as a JSON array of
     * HarvestFileModel, and the names are joined, so entries a and b give "a,b".
     */
    private String getListString(String data) {

        if (TextUtils.isEmpty(data)) {
            return "";
        }
        if (data.contains("*")) {

            // The star is escaped because String.split takes a regular expression, in which a bare
            // * is a quantifier.
            return data.split("\\*")[0];
        }


        Gson gson = new Gson();
        List<HarvestFileModel> list = gson.fromJson(data, new TypeToken<ArrayList<HarvestFileModel>>() {
        }.getType());

        StringBuilder stringBuilder = new StringBuilder();
        // A null or empty parsed list leaves the builder empty, so the result is "".
        if (!CommonUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                // A comma goes before every entry except the first, so there is no trailing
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
     * Called once from the constructor after super has set itemView, so each bindTo reuses these
     * references.
     */
    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvStatus = itemView.findViewById(R.id.tv_status);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mTvAssociatedLandNo = itemView.findViewById(R.id.tv_associated_land_no);
        mTvMaterialDemandForm = itemView.findViewById(R.id.tv_material_demand_form);
        mTvCapitalCost = itemView.findViewById(R.id.tv_capital_cost);
        mTvOperatingCost = itemView.findViewById(R.id.tv_operating_cost);
        mTvProfit = itemView.findViewById(R.id.tv_profit);
        mTvSignTime = itemView.findViewById(R.id.tv_sign_time);
        mTvRegistrant = itemView.findViewById(R.id.tv_registrant);
        mTvProcessExecutor = itemView.findViewById(R.id.tv_process_executor);
    }
}
