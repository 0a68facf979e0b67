/*
 * Fills one 收购支付 list row from a payment record. The constructor caches the views of the shared
 * field-acquisition row, and bindTo writes status, numbers, weight, amount and source. It then
 * asks RequestUtil for the crop-type dictionary, so the crop code can be swapped for its display
 * text when the answer comes. The view tag ties that late answer to the record the row still
 * shows.
 */
package com.welberix.hbj_nong_yi.storehouse;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.AcquisitionPaymentModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;

import java.util.List;

/**
 * One row of the 收购支付 list, on the same row layout as the field acquisition list.
 */
public class AcquisitionPaymentViewHolder extends BaseViewHolder<AcquisitionPaymentModel> {

    private TextView mTvNo;
    private TextView mTvFoodSource;
    private TextView mTvNum;
    private TextView mTvCheckTime;
    private TextView mTvAgriculturalMachineryType;
    private TextView mTvWeight;
    private TextView mTvPaymentAmount;
    private TextView mTvPurchaseAddress;
    /**
     * Status badge: the current workflow node, or a fixed label when there is none.
     */
    private MediumBoldTextView mTvStatus;
    private View mViewLine;

    public AcquisitionPaymentViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_field_acquisitionmodel);
        initView();
    }

    @Override
    public void bindTo(int position, AcquisitionPaymentModel data, RecyclerAdapter adapter) {
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mTvNo.setText("NO." + (position + 1));
        // An empty current task falls back on SY_AUDFLAG: "ENDED" shows 已结束, and every other flag
        // shows 未开始. A non-empty task is shown as it is. For example, task "" with flag "NOSTATUS"
        // reads 未开始.
        mTvStatus.setText(TextUtils.isEmpty(data.getSY_CURRENTTASK())
                ? "ENDED".equals(data.getSY_AUDFLAG()) ? "已结束" : "未开始"
                : data.getSY_CURRENTTASK());
        mTvNum.setText(data.getZFXX_BHAO());
        mTvCheckTime.setText(data.getSY_CREATETIME());
        // The raw crop code is shown first, and it is replaced if the dictionary lookup finds a
        // match.
        mTvAgriculturalMachineryType.setText(data.getZFXX_NCPZL());
        // Tagging the view with this record lets the callback tell whether the row has been
        // rebound to another record in the meantime.
        mTvAgriculturalMachineryType.setTag(data);
        RequestUtil.getInstance().loadDataDictionary(mContext, "NYYWXT_NZWZL", new RequestUtil.OnRequestCallback() {
            @Override
            public void onSuccess(List<WordbookModel> wordbookModels) {
                for (int i = 0; i < wordbookModels.size(); i++) {
                    WordbookModel wordbookModel = wordbookModels.get(i);
                    // The identity check stops a late callback for an earlier record from
                    // overwriting a recycled row. On a match, the dictionary text replaces the
                    // code.
                    if (mTvAgriculturalMachineryType.getTag() == data && wordbookModel.getCode().equals(data.getZFXX_NCPZL()))
                        mTvAgriculturalMachineryType.setText(wordbookModel.getText());
                }
            }
        });
        // Weight and amount get their 吨 and 元 units through CommonUtil.getStringUnit.
        mTvWeight.setText(CommonUtil.getStringUnit(data.getZFXX_GJS(), "吨"));
        mTvPaymentAmount.setText(CommonUtil.getStringUnit(data.getZFXX_FKJE(), "元"));
        mTvFoodSource.setText(data.getZFXX_LSLY_NAME());
        // 所属子公司 takes the place of the field list's purchase address.
        mTvPurchaseAddress.setText(data.getZFXX_SSZGS_NAME());
    }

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
