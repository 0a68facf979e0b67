/*
 * Draws one acquisition payment row for the chooser list and marks it checked when its number is
 * among the chosen ones. The row first shows the raw crop-type code, then swaps in the readable
 * text once the NYYWXT_NZWZL dictionary answers. The holder can be rebound to another row in the
 * meantime, so a tag on the type view records which record the row currently shows.
 */
package com.welberix.hbj_nong_yi.storehouse;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * One acquisition payment (收购支付) row of ChooseAcquisitionActivity, checked when its ZFXX_BHAO is
 * in the adapter's "choose" list.
 */
public class ChooseAcquisitionViewHolder extends BaseViewHolder<AcquisitionPaymentModel> {
    private View mViewLine;
    private MediumBoldTextView mTvNum;
    private ImageView mIvChoose;
    private TextView mTvCreateTime;
    private TextView mTvAgriculturalMachineryType;
    private TextView mTvWeight;

    public ChooseAcquisitionViewHolder(Context context, ViewGroup viewGroup) {
        // Uses the same row layout as ChooseMachiningViewHolder, so both choosers look alike.
        super(context, viewGroup, R.layout.item_choose_warehouse);
        initView();
    }

    @Override
    public void bindTo(int position, AcquisitionPaymentModel value, RecyclerAdapter adapter) {
        // The list holds ZFXX_BHAO values. It is read again on every bind, so each redraw shows
        // the current choice.
        List<String> selectList = (List<String>) adapter.getField("choose");
        // Only the first row (position 0) shows the divider line above it.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mTvNum.setText(value.getZFXX_BHAO());
        mTvAgriculturalMachineryType.setText(value.getZFXX_NCPZL());
        // Tags the view with the record bound now. The callback below compares against this tag to
        // tell whether the row still shows the same record.
        mTvAgriculturalMachineryType.setTag(value);
        // The raw code set above stays on screen if no dictionary entry matches it.
        RequestUtil.getInstance().loadDataDictionary(mContext, "NYYWXT_NZWZL", new RequestUtil.OnRequestCallback() {
            @Override
            public void onSuccess(List<WordbookModel> data) {
                for (int i = 0; i < data.size(); i++) {
                    WordbookModel wordBook = data.get(i);
                    // The identity check skips a late answer meant for an earlier record after the
                    // holder has been rebound. The loop does not break, so if several entries
                    // share the code, the last one wins.
                    if (mTvAgriculturalMachineryType.getTag() == value && wordBook.getCode().equals(value.getZFXX_NCPZL())) {
                        mTvAgriculturalMachineryType.setText(wordBook.getText());
                    }
                }
            }
        });
        mTvCreateTime.setText(value.getSY_CREATETIME());
        // An empty ZFXX_GJS shows "--". Otherwise the tonne unit is appended, e.g. "12.5" becomes
        // "12.5吨".
        mTvWeight.setText(TextUtils.isEmpty(value.getZFXX_GJS()) ? "--" : value.getZFXX_GJS() + "吨");
        // The check icon shows only when the list is non-empty according to CommonUtil.isEmpty and
        // contains this row's ZFXX_BHAO.
        mIvChoose.setImageResource(!CommonUtil.isEmpty(selectList) && selectList.contains(value.getZFXX_BHAO()) ? R.mipmap.icon_check_pass : R.mipmap.icon_check_nomal);
    }

    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mIvChoose = itemView.findViewById(R.id.iv_choose);
        mTvCreateTime = itemView.findViewById(R.id.tv_create_time);
        mTvAgriculturalMachineryType = itemView.findViewById(R.id.tv_agricultural_machinery_type);
        mTvWeight = itemView.findViewById(R.id.tv_weight);
    }
}
