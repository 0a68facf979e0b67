/*
 * Binds one payment-application record into a list row and fills its text fields from the model.
 * The constructor lets the base class inflate the row layout and then caches the child views;
 * bindTo runs on every bind. The raw payment-type code is shown first and replaced by its
 * dictionary text when an asynchronous lookup returns. Because that reply can arrive after the
 * holder has been reused, the holder remembers the last bound model and ignores replies for any
 * other.
 */
package com.welberix.hbj_nong_yi.plant;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.PayApplicationModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;

import java.util.List;

public class PayApplicationViewHolder extends BaseViewHolder<PayApplicationModel> {


    private View mViewLine;
    private MediumBoldTextView mTvNum;
    private TextView mTvNo;
    private TextView mTvPayment;
    private TextView mTvCheckTime;
    private TextView mTvPayPrice;
    private TextView mTvPayeeName;
    private TextView mTvBankAccountNumber;
    private TextView mTvBranchName;
    /**
     * Model from the most recent bindTo, compared by reference in the dictionary callback so a
     * late reply for an earlier item cannot overwrite the row now shown.
     */
    private PayApplicationModel mBoundValue;

    public PayApplicationViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_pay_application);
        // The lookups need the itemView that the super constructor inflated, so initView runs
        // after it.
        initView();
    }

    @Override
    public void bindTo(int pos, PayApplicationModel value, RecyclerAdapter baseAdapter) {

        // The divider shows only above the first row (pos 0) and is hidden on every other row.
        mViewLine.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
        // pos is zero-based, so pos 2 is shown as "NO.3".
        mTvNo.setText("NO." + (pos + 1));
        // "WAIT" and "ENDED" each get their own status label; any other flag, including null,
        // falls through to the third label.
        mTvNum.setText("WAIT".equals(value.getSY_AUDFLAG()) ? "审核中" : "ENDED".equals(value.getSY_AUDFLAG()) ? "审批结束" : "未启动");
        // The raw code fills the field at once, so it is not blank while the lookup is pending or
        // if it never answers.
        mTvPayment.setText(value.getZFSQ_ZFKX());
        // Replace the payment code with its dictionary text once loaded
        mBoundValue = value;
        RequestUtil.getInstance().loadDataDictionary(mContext, "NYYWXT_ZZZFZL", new RequestUtil.OnRequestCallback() {
            @Override
            public void onSuccess(List<WordbookModel> list) {
                // The holder may have been rebound to another item meanwhile.
                if (mBoundValue != value) {
                    return;
                }
                // The whole list is scanned with no break, so if several entries share the code
                // the last one wins; with no match the raw code stays.
                for (int i = 0; i < list.size(); i++) {
                    WordbookModel model = list.get(i);
                    if (model.getCode().equals(value.getZFSQ_ZFKX())) {
                        mTvPayment.setText(model.getText());
                    }
                }
            }
        });
        mTvCheckTime.setText(value.getSY_CREATETIME());
        mTvPayPrice.setText(value.getZFSQ_ZFJG());
        mTvPayeeName.setText(value.getZFSQ_SKXM());
        mTvBankAccountNumber.setText(value.getZFSQ_SKYXZH());
        mTvBranchName.setText(value.getZFSQ_ZXMC());
    }

    private void initView() {

        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvPayment = itemView.findViewById(R.id.tv_payment);
        mTvCheckTime = itemView.findViewById(R.id.tv_check_time);
        mTvPayPrice = itemView.findViewById(R.id.tv_pay_price);
        mTvPayeeName = itemView.findViewById(R.id.tv_payee_name);
        mTvBankAccountNumber = itemView.findViewById(R.id.tv_bank_account_number);
        mTvBranchName = itemView.findViewById(R.id.tv_branch_name);
    }


}
