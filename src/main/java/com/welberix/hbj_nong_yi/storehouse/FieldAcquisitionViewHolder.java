/*
 * Fills one list row from a field-acquisition record: row number, status, code, creation time,
 * crop type, weight, payment, source and address. The crop type is first shown as its raw code. It
 * is then replaced with the text of the matching "NYYWXT_NZWZL" dictionary entry, which loads
 * asynchronously. mBoundData keeps a recycled holder from applying the result of an earlier bind.
 */
package com.welberix.hbj_nong_yi.storehouse;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.FieldAcquisitionModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;

import java.util.List;

public class FieldAcquisitionViewHolder extends BaseViewHolder<FieldAcquisitionModel> {

    private TextView mTvNo;
    private TextView mTvFoodSource;
    private TextView mTvNum;
    private TextView mTvCheckTime;
    private TextView mTvAgriculturalMachineryType;
    private TextView mTvWeight;
    private TextView mTvPaymentAmount;
    private TextView mTvPurchaseAddress;
    private MediumBoldTextView mTvStatus;
    private View mViewLine;
    /**
     * The record most recently bound; the dictionary callback compares against it to ignore
     * results meant for a previous bind.
     */
    private FieldAcquisitionModel mBoundData;

    public FieldAcquisitionViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_field_acquisitionmodel);
        initView();
    }

    @Override
    public void bindTo(int position, FieldAcquisitionModel data, RecyclerAdapter adapter) {
        // The divider shows only above the first row.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // The label uses the one-based position, e.g. position 0 shows "NO.1".
        mTvNo.setText("NO." + (position + 1));
        // The current task text is used when it is non-empty; otherwise the status is "已结束" when
        // the audit flag is "ENDED" and "未开始" for any other flag.
        mTvStatus.setText(TextUtils.isEmpty(data.getSY_CURRENTTASK())
                ? "ENDED".equals(data.getSY_AUDFLAG()) ? "已结束" : "未开始"
                : data.getSY_CURRENTTASK());
        mTvNum.setText(data.getTJSG_BHAO());
        mTvCheckTime.setText(data.getSY_CREATETIME());
        // The raw code is shown first so the field isn't blank until the dictionary lookup
        // returns.
        mTvAgriculturalMachineryType.setText(data.getTJSG_NCPZL());
        mBoundData = data;
        RequestUtil.getInstance().loadDataDictionary(mContext, "NYYWXT_NZWZL", new RequestUtil.OnRequestCallback() {
            @Override
            public void onSuccess(List<WordbookModel> wordbookModels) {
                // The holder may have been rebound to another record before this callback ran; its
                // result is skipped in that case.
                if (mBoundData != data) return;
                for (int i = 0; i < wordbookModels.size(); i++) {
                    WordbookModel wordbookModel = wordbookModels.get(i);
                    // A matching entry replaces the code with its text; if no entry matches, the
                    // raw code stays.
                    if (wordbookModel.getCode().equals(data.getTJSG_NCPZL()))
                        mTvAgriculturalMachineryType.setText(wordbookModel.getText());
                }
            }
        });
        mTvWeight.setText(getStringUnit(data.getTJSG_GJS(), "吨"));
        mTvPaymentAmount.setText(getStringUnit(data.getTJSG_FKJE(), "元"));
        mTvFoodSource.setText(data.getTJSG_LSLY_NAME());
        mTvPurchaseAddress.setText(data.getTJSG_SGDZ());
    }

    /**
     * Null or empty values show "--"; otherwise the unit is appended, e.g. "12.5" with "吨" gives
     * "12.5吨".
     */
    private String getStringUnit(String string, String unit) {
        return TextUtils.isEmpty(string) ? "--" : string + unit;
    }

    /**
     * The views are looked up once, from the constructor, and reused on every bind.
     */
    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvFoodSource = itemView.findViewById(R.id.tv_food_source);
        mTvCheckTime = itemView.findViewById(R.id.tv_check_time);
        mTvAgriculturalMachineryType = itemView.findViewById(R.id.tv_agricultural_machinery_type);
        mTvWeight = itemView.findViewById(R.id.tv_weight);
        mTvPaymentAmount = itemView.findViewById(R.id.tv_payment_amount);
        mTvPurchaseAddress = itemView.findViewById(R.id.tv_purchase_address);
        mTvStatus = itemView.findViewById(R.id.tv_status);
    }
}
