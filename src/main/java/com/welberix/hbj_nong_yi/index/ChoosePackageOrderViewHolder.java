/*
 * Binds one package order row: a divider on the first row, the package number, the supplier, the
 * price in yuan, and a check icon. The row is checked when its TCDG_BH is in the List<String>
 * under the adapter's "choose" field, which ChooseComboActivity fills. The supplier first shows
 * the raw TCDG_GYSMC code. Once the NYYWXT_TCGYS dictionary arrives, the code is replaced by the
 * text of the entry with the same code.
 */
package com.welberix.hbj_nong_yi.index;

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
import com.welberix.hbj_nong_yi.bean.PackageOrderModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;

import java.util.List;

/**
 * @description: 选择套餐
 */
public class ChoosePackageOrderViewHolder extends BaseViewHolder<PackageOrderModel> {
    private View mViewLine;
    private MediumBoldTextView mTvNum;
    private ImageView mIvChoose;
    private TextView mTvPrice;
    private TextView mTvAgriculturalMachineryType;

    public ChoosePackageOrderViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_choose_package_order);

        initView();
    }

    @Override
    public void bindTo(int position, PackageOrderModel value, RecyclerAdapter adapter) {
        // This is an unchecked cast, so the host must store a List<String> here before binding. A
        // missing field would make the contains call below throw.
        List<String> choose = (List<String>) adapter.getField("choose");

        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mTvNum.setText(value.getTCDG_BH());
        mTvAgriculturalMachineryType.setText(value.getTCDG_GYSMC());
        // Tags the view with the row being bound, so the asynchronous dictionary callback can tell
        // whether the holder has since been recycled for another row.
        mTvAgriculturalMachineryType.setTag(value);
        // The dictionary is requested on each bind. Until its callback runs, the view shows the
        // raw supplier code set above.
        RequestUtil.getInstance().loadDataDictionary(mContext, "NYYWXT_TCGYS", new RequestUtil.OnRequestCallback() {
            @Override
            public void onSuccess(List<WordbookModel> wordbook) {
                for (int i = 0; i < wordbook.size(); i++) {
                    WordbookModel model = wordbook.get(i);
                    // The identity check skips results that arrive after the holder was rebound,
                    // which would otherwise write one row's supplier text into another row.
                    if (mTvAgriculturalMachineryType.getTag() == value && model.getCode().equals(value.getTCDG_GYSMC())) {
                        mTvAgriculturalMachineryType.setText(model.getText());
                    }
                }
            }
        });
        // The price text always gets the suffix 元 appended.
        mTvPrice.setText(CommonUtil.getExmString(value.getTCDG_TCJG()) + "元");
        mIvChoose.setImageResource(choose.contains(value.getTCDG_BH()) ? R.mipmap.icon_check_pass : R.mipmap.icon_check_nomal);
    }

    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mIvChoose = itemView.findViewById(R.id.iv_choose);
        mTvPrice = itemView.findViewById(R.id.tv_price);
        mTvAgriculturalMachineryType = itemView.findViewById(R.id.tv_agricultural_machinery_type);
    }
}
