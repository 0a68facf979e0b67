/*
 * Binds one FinancialMergeModel row of the financial merge list. The row's number, payment time,
 * type name, amount and voucher text are copied into views that initView looks up once per holder.
 */
package com.welberix.hbj_nong_yi.index;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.FinancialMergeModel;

/**
 * 财务合并列表
 */
public class FinancialMergeViewHolder extends BaseViewHolder<FinancialMergeModel> {
    private TextView mTvNo;
    private TextView mTvPayTime;
    private MediumBoldTextView mTvPayContent;
    private TextView mTvPaymentAmount;
    private TextView mTvFile;
    private View mViewLine;
    private ImageView mIvChoose;
    private TextView mTvNumber;

    public FinancialMergeViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_financial_merge);
        initView();
    }

    @Override
    public void bindTo(int position, FinancialMergeModel itemData, RecyclerAdapter adapter) {
        // The divider is shown only on the row at position 0 and hidden on every other row.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Rows are numbered from one, so position 0 shows "NO.1".
        mTvNo.setText("NO." + (position + 1));
        mTvNumber.setText(itemData.getNumber());
        mTvPayTime.setText(itemData.getPayTime());
        mTvPayContent.setText(itemData.getTypeName());
        mTvPaymentAmount.setText(itemData.getAmount());
        // The full voucher text is set first and kept when it is null or empty. Otherwise only the
        // part before the first "*" is shown, so "a.pdf*b.pdf" displays "a.pdf".
        mTvFile.setText(itemData.getPayPz());
        if (!TextUtils.isEmpty(itemData.getPayPz())) {
            String[] split = itemData.getPayPz().split("\\*");
            mTvFile.setText(split[0]);
        }
    }

    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mIvChoose = itemView.findViewById(R.id.iv_choose);
        mTvNumber = itemView.findViewById(R.id.tv_number);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvPayTime = itemView.findViewById(R.id.tv_pay_time);
        mTvPayContent = itemView.findViewById(R.id.tv_pay_content);
        mTvPaymentAmount = itemView.findViewById(R.id.tv_payment_amount);
        mTvFile = itemView.findViewById(R.id.tv_file);
    }
}
