/*
 * Binds one FinancialStatementsModel row. Six expense amounts arrive as strings, and each is shown
 * with a 元 suffix. Their exact sum is shown as the total expenditure, and an empty or null amount
 * counts as 0 both on screen and in the sum.
 */
package com.welberix.hbj_nong_yi.index;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.FinancialStatementsModel;

import java.math.BigDecimal;

/**
 * 财务报表列表
 */
public class FinancialStatementsViewHolder extends BaseViewHolder<FinancialStatementsModel> {

    private MediumBoldTextView mTvTotalExpenditure;
    private MediumBoldTextView mTvLandCirculation;
    private MediumBoldTextView mTvDoubleMinusPackage;
    private MediumBoldTextView mTvPlantingProcess;
    private MediumBoldTextView mTvFieldPurchase;
    private MediumBoldTextView mTvWarehouseAcquisition;
    private MediumBoldTextView mTvExpenseReimbursement;

    public FinancialStatementsViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_financial_statements);
        initView();
    }

    @Override
    public void bindTo(int position, FinancialStatementsModel itemData, RecyclerAdapter adapter) {
        // TextUtils.isEmpty treats null and "" alike, so a missing amount shows as "0元" rather
        // than "null元".
        mTvLandCirculation.setText((TextUtils.isEmpty(itemData.getLandCirculation()) ? "0" :
                itemData.getLandCirculation()) + "元");
        mTvDoubleMinusPackage.setText((TextUtils.isEmpty(itemData.getDoubleMinusPackage()) ? "0" :
                itemData.getDoubleMinusPackage()) + "元");
        mTvPlantingProcess.setText((TextUtils.isEmpty(itemData.getPlantingProcess()) ? "0" :
                itemData.getPlantingProcess()) + "元");
        mTvFieldPurchase.setText((TextUtils.isEmpty(itemData.getFieldPurchase()) ? "0" :
                itemData.getFieldPurchase()) + "元");
        mTvWarehouseAcquisition.setText((TextUtils.isEmpty(itemData.getWarehouseAcquisition()) ?
                "0" : itemData.getWarehouseAcquisition()) + "元");
        mTvExpenseReimbursement.setText((TextUtils.isEmpty(itemData.getExpenseReimbursement()) ?
                "0" : itemData.getExpenseReimbursement()) + "元");
        // Summing with BigDecimal keeps decimal digits exact instead of going through double. Each
        // string must be a plain number, or the constructor throws NumberFormatException. For
        // example, "100.5", "20" and four empty amounts give 120.5, which is shown as "120.5元".
        BigDecimal add = new BigDecimal(TextUtils.isEmpty(itemData.getLandCirculation()) ? "0" :
                itemData.getLandCirculation())
                .add(new BigDecimal(TextUtils.isEmpty(itemData.getDoubleMinusPackage()) ? "0" :
                        itemData.getDoubleMinusPackage()))
                .add(new BigDecimal(TextUtils.isEmpty(itemData.getPlantingProcess()) ? "0" :
                        itemData.getPlantingProcess()))
                .add(new BigDecimal(TextUtils.isEmpty(itemData.getFieldPurchase()) ? "0" :
                        itemData.getFieldPurchase()))
                .add(new BigDecimal(TextUtils.isEmpty(itemData.getWarehouseAcquisition()) ? "0" :
                        itemData.getWarehouseAcquisition()))
                .add(new BigDecimal(TextUtils.isEmpty(itemData.getExpenseReimbursement()) ? "0" :
                        itemData.getExpenseReimbursement()));
        // The sum keeps the largest scale among the addends, so "1.50" plus "2" is shown as
        // "3.50元".
        mTvTotalExpenditure.setText(add.toString() + "元");
    }

    /**
     * Looks up the seven amount views once per holder, so bindTo only has to set their text.
     */
    private void initView() {
        mTvTotalExpenditure = itemView.findViewById(R.id.tv_total_expenditure);
        mTvLandCirculation = itemView.findViewById(R.id.tv_land_circulation);
        mTvDoubleMinusPackage = itemView.findViewById(R.id.tv_double_minus_package);
        mTvPlantingProcess = itemView.findViewById(R.id.tv_planting_process);
        mTvFieldPurchase = itemView.findViewById(R.id.tv_field_purchase);
        mTvWarehouseAcquisition = itemView.findViewById(R.id.tv_warehouse_acquisition);
        mTvExpenseReimbursement = itemView.findViewById(R.id.tv_expense_reimbursement);
    }
}
