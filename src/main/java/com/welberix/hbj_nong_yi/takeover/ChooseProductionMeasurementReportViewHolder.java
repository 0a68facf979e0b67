/*
 * Binds one harvest record into a row of the pick list and shows its check mark. The row text
 * comes from the record's number, creation time, creator and three attachment fields, each reduced
 * to readable names. The mark is on when the adapter's shared "choose" list contains the row's
 * "number&id" key.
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
import com.welberix.hbj_nong_yi.bean.AgriculturalHarvestModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;

import java.util.ArrayList;
import java.util.List;

public class ChooseProductionMeasurementReportViewHolder extends BaseViewHolder<AgriculturalHarvestModel> {
    private View mViewLine;
    private MediumBoldTextView mTvFactoryName;
    private TextView mTvSignTime;
    private TextView mTvRegistrant;
    private TextView mTvProductionMeasurementReport;
    private TextView mTvProductionReport;
    private TextView mTvRecoveryPlan;
    private ImageView mIvChoose;

    public ChooseProductionMeasurementReportViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_choose_production_measurement_report);
        initView();
    }

    @Override
    public void bindTo(int position, AgriculturalHarvestModel item, RecyclerAdapter adapter) {
        // This is the same list object the activity edits, so a tap is visible here once the row
        // is redrawn.
        List<String> chooseData = (List<String>) adapter.getField("choose");
        // Only the first row shows the divider line.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mTvFactoryName.setText(item.getNCSH_BH());
        mTvSignTime.setText(item.getSY_CREATETIME());
        mTvRegistrant.setText(item.getSY_CREATEUSERNAME());
        mTvProductionMeasurementReport.setText(getListString(item.getNCSH_CCBG()));
        mTvProductionReport.setText(getListString(item.getNCSH_CLBG()));
        mTvRecoveryPlan.setText(getListString(item.getNCSH_CSJH()));


        // The key must match the activity's "number&id" form exactly or a selected row will show
        // as unchecked.
        String f4Key = item.getNCSH_BH() + "&" + item.getNYYWXT_NCSH_ID();
        mIvChoose.setImageResource(chooseData.contains(f4Key) ? R.mipmap.icon_check_pass : R.mipmap.icon_check_nomal);
    }

    // Value is either "name*..." or a JSON list of files whose names are joined with ","
    private String getListString(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // Only the text before the first "*" is shown, for example "report.pdf*abc" gives
        // "report.pdf".
        if (str.contains("*")) {
            String[] res = str.split("\\*");
            String s = res[0];
            return s;
        }
        // Any other value is parsed as a JSON list of files, and their names are joined with ",",
        // so files named "a" and "b" give "a,b".
        List<HarvestFileModel> list = new Gson().fromJson(str, new TypeToken<ArrayList<HarvestFileModel>>() {
        }.getType());
        StringBuilder sb = new StringBuilder();
        // A null or empty parsed list yields an empty string.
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
        mTvFactoryName = itemView.findViewById(R.id.tv_factory_name);
        mIvChoose = itemView.findViewById(R.id.iv_choose);
        mTvSignTime = itemView.findViewById(R.id.tv_sign_time);
        mTvRegistrant = itemView.findViewById(R.id.tv_registrant);
        mTvProductionMeasurementReport = itemView.findViewById(R.id.tv_Production_measurement_report);
        mTvProductionReport = itemView.findViewById(R.id.tv_production_report);
        mTvRecoveryPlan = itemView.findViewById(R.id.tv_recovery_plan);
    }
}
