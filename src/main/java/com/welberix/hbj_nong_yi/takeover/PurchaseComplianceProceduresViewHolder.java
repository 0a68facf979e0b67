/*
 * Binds one purchase compliance record into a list row: a divider only above the first row, a
 * running NO. label, a status text derived from the audit flag, and the record's creation, people,
 * number, product and amount fields. Views are looked up once by initView from the constructor and
 * reused by bindTo for each record shown.
 */
package com.welberix.hbj_nong_yi.takeover;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.PurchaseComplianceProceduresModel;

public class PurchaseComplianceProceduresViewHolder extends BaseViewHolder<PurchaseComplianceProceduresModel> {
    private View mViewLine;
    private MediumBoldTextView mTvStatus;
    private TextView mTvNo;
    private TextView mTvSignTime;
    private TextView mTvRegistrant;
    private TextView mTvProcessExecutor;
    private TextView mTvNum;

    private TextView mTvPurchaseAmount;//采购金额

    private TextView mTvPurchaseQuantity;//采购数量

    private TextView mTvCategoryAgriculturalProducts;//农产品种类

    private TextView mTvRawGrainInformation;//原粮信息

    public PurchaseComplianceProceduresViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_purchase_compliance_procedures);
        initView();
    }

    @Override
    public void bindTo(int position, PurchaseComplianceProceduresModel item, RecyclerAdapter adapter) {
        // Only position 0 shows the top line.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // The label is 1-based, so position 0 shows NO.1.
        mTvNo.setText("NO." + (position + 1));
        // ENDED maps to 审批结束 and WAIT to 审批中; any other value, including null or NOSTATUS, maps to
        // 未启动.
        mTvStatus.setText("ENDED".equals(item.getSY_AUDFLAG()) ? "审批结束" : ("WAIT".equals(item.getSY_AUDFLAG()) ? "审批中" : "未启动"));
        mTvSignTime.setText(item.getSY_CREATETIME());
        mTvRegistrant.setText(item.getSY_CREATEUSERNAME());
        mTvProcessExecutor.setText(item.getSY_PREAPPROVUSERNAMES());
        mTvNum.setText(item.getCGHGSX_BH());

        mTvCategoryAgriculturalProducts.setText(item.getCGHGSX_NCPZL_NAME());
        mTvRawGrainInformation.setText(item.getCGHGSX_YLXX());
        // Amount and quantity go through CommonUtil.getStringUnit with the units 元 and 吨.
        mTvPurchaseAmount.setText(CommonUtil.getStringUnit(item.getCGHGSX_CGJE(), "元"));
        mTvPurchaseQuantity.setText(CommonUtil.getStringUnit(item.getCGHGSX_CGSL(), "吨"));
    }

    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvStatus = itemView.findViewById(R.id.tv_status);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvSignTime = itemView.findViewById(R.id.tv_sign_time);
        mTvRegistrant = itemView.findViewById(R.id.tv_registrant);
        mTvProcessExecutor = itemView.findViewById(R.id.tv_process_executor);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mTvPurchaseAmount = itemView.findViewById(R.id.tv_purchase_amount);
        mTvPurchaseQuantity = itemView.findViewById(R.id.tv_purchase_quantity);
        mTvCategoryAgriculturalProducts = itemView.findViewById(R.id.tv_category_agricultural_products);
        mTvRawGrainInformation = itemView.findViewById(R.id.tv_raw_grain_information);

    }
}
