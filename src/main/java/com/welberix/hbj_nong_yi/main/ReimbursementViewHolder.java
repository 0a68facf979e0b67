/*
 * Displays one reimbursement record as a row of the item_reimbursement layout. It fills every text
 * field straight from the record, then asks RequestUtil for the NYYWXT_FYBXLX dictionary so the
 * raw BX_FYKM code can be swapped for its display text. The reply comes back after bindTo returns.
 * By then the holder may have been recycled for another row, so mBoundValue records the last bound
 * record and the callback ignores replies meant for any other record.
 */
package com.welberix.hbj_nong_yi.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.ReimbursementModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;

import java.util.List;

public class ReimbursementViewHolder extends BaseViewHolder<ReimbursementModel> {
    private View mViewLine;
    private MediumBoldTextView mTvStatus;
    private TextView mTvNo;
    private TextView mTvReimbursement;
    private TextView mTvPayee;
    private TextView mTvReceivingAccount;
    private TextView mTvBankBranch;
    private TextView mTvExpenseAccount;
    private TextView mTvReason;
    /**
     * Record from the latest bindTo call, compared by reference in the dictionary callback so that
     * a late reply for an earlier row cannot overwrite this row.
     */
    private ReimbursementModel mBoundValue;

    public ReimbursementViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_reimbursement);
        // Views must be looked up here, before any bindTo call, because bindTo writes to these
        // fields without a null check.
        initView();
    }

    @Override
    public void bindTo(int position, final ReimbursementModel value, RecyclerAdapter adapter) {
        // The divider is shown only above the first row and is hidden for all others.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Numbering is 1-based, so position 0 shows "NO.1" and position 4 shows "NO.5".
        mTvNo.setText("NO." + (position + 1));
        String status = value.getSY_CURRENTTASK();
        // With no current task, SY_AUDFLAG decides the label: "ENDED" gives "已结束" (ended) and any
        // other value, including null, gives "未开始" (not started).
        if (TextUtils.isEmpty(status)) {
            status = "ENDED".equals(value.getSY_AUDFLAG()) ? "已结束" : "未开始";
        }
        mTvStatus.setText(status);
        // The raw code is shown first, so the field stays filled if the lookup never answers or
        // finds no match.
        mTvExpenseAccount.setText(value.getBX_FYKM());
        mTvReimbursement.setText(value.getBX_BXJE());
        mTvReason.setText(value.getBX_SY());
        mTvPayee.setText(value.getBX_SKR());
        mTvReceivingAccount.setText(value.getBX_SKZH());
        mTvBankBranch.setText(value.getBX_YXZX());
        mBoundValue = value;
        // 查询费用科目
        RequestUtil.getInstance().loadDataDictionary(mContext, "NYYWXT_FYBXLX", new RequestUtil.OnRequestCallback() {
            @Override
            public void onSuccess(List<WordbookModel> list) {
                // The holder was rebound to another record while the request was in flight, so
                // this reply is stale.
                if (mBoundValue != value) {
                    return;
                }
                // The loop does not stop at the first match, so if several entries share the code,
                // the last one wins.
                for (int i = 0; i < list.size(); i++) {
                    WordbookModel model = list.get(i);
                    if (model.getCode().equals(value.getBX_FYKM())) {
                        mTvExpenseAccount.setText(model.getText());
                    }
                }
            }
        });
    }

    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvStatus = itemView.findViewById(R.id.tv_status);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvReimbursement = itemView.findViewById(R.id.tv_reimbursement);
        mTvPayee = itemView.findViewById(R.id.tv_payee);
        mTvReceivingAccount = itemView.findViewById(R.id.tv_receiving_account);
        mTvBankBranch = itemView.findViewById(R.id.tv_bank_branch);
        mTvExpenseAccount = itemView.findViewById(R.id.tv_expense_account);
        mTvReason = itemView.findViewById(R.id.tv_reason);
    }
}
