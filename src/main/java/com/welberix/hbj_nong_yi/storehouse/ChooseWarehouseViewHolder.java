/*
 * Binds one WarehousingModel row: its number, type, time, weight, and a checkmark taken from the
 * adapter's "choose" list. The raw type code is shown first and is replaced by its display text
 * once the "NYYWXT_NZWZL" dictionary callback delivers a matching entry.
 */
package com.welberix.hbj_nong_yi.storehouse;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.WarehousingModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;

import java.util.List;

public class ChooseWarehouseViewHolder extends BaseViewHolder<WarehousingModel> {
    private View mViewLine;
    private MediumBoldTextView mTvNum;
    private ImageView mIvChoose;
    private TextView mTvCreateTime;
    private TextView mTvAgriculturalMachineryType;
    private TextView mTvWeight;

    public ChooseWarehouseViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.item_choose_warehouse);
        initView();
    }

    @Override
    public void bindTo(int position, WarehousingModel value, RecyclerAdapter adapter) {
        List<String> selectList = (List<String>) adapter.getField("choose");
        // The separator line is shown only above the first row.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mTvNum.setText(value.getRKGL_RKDH());
        mTvAgriculturalMachineryType.setText(value.getRKGL_NCPZL());
        // The bound model is tagged onto the view so the asynchronous callback can tell whether
        // this holder still shows the same item.
        mTvAgriculturalMachineryType.setTag(value);
        RequestUtil.getInstance().loadDataDictionary(mContext, "NYYWXT_NZWZL", new RequestUtil.OnRequestCallback() {
            @Override
            public void onSuccess(List<WordbookModel> data) {
                for (int i = 0; i < data.size(); i++) {
                    WordbookModel wordBook = data.get(i);
                    // The reference comparison skips writing if the holder was recycled for
                    // another row before the dictionary arrived. Otherwise the code is swapped for
                    // the text of the entry whose code matches.
                    if (mTvAgriculturalMachineryType.getTag() == value && wordBook.getCode().equals(value.getRKGL_NCPZL())) {
                        mTvAgriculturalMachineryType.setText(wordBook.getText());
                    }
                }
            }
        });
        mTvCreateTime.setText(value.getRKGL_RKSJ());
        mTvWeight.setText(value.getRKGL_ZL() + "吨");
        // The checked icon is shown only when the list is non-empty and contains this row's
        // number.
        mIvChoose.setImageResource(!CommonUtil.isEmpty(selectList) && selectList.contains(value.getRKGL_RKDH()) ? R.mipmap.icon_check_pass : R.mipmap.icon_check_nomal);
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
