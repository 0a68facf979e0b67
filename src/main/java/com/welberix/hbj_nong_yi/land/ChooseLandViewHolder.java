/*
 * Binds one ContractApprovalModel into the item_choose_land layout and marks it checked when its
 * HTPS_BH is in the list of chosen numbers that ChooseLandActivity stores in the adapter's
 * "choose" field. Views are cached once in the constructor; bindTo fills them from the model and
 * picks the check icon by list membership.
 */
package com.welberix.hbj_nong_yi.land;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.ContractApprovalModel;

import java.util.List;

public class ChooseLandViewHolder extends BaseViewHolder<ContractApprovalModel> {
    private MediumBoldTextView mTvNum;
    private ImageView mIvChoose;
    private View mViewLine;
    private TextView mTvCreateTime;
    private TextView mTvLandArea;
    private TextView mTvIntensiveWay;
    private TextView mTvName;
    private TextView mTvPhone;
    private TextView mTvPrice;

    public ChooseLandViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_choose_land);
        initView();
    }

    @Override
    public void bindTo(int position, ContractApprovalModel data, RecyclerAdapter adapter) {
        // Cast to a list of numbers because ChooseLandActivity puts its chooseList here; contains
        // is then checked against HTPS_BH.
        List<String> list = (List<String>) adapter.getField("choose");
        // Divider only on the first row; the GONE branch clears it on recycled views.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mTvCreateTime.setText(data.getSY_CREATETIME());
        mTvNum.setText(data.getHTPS_BH());
        mTvIntensiveWay.setText(data.getHTPS_JYFS_NAME());
        mTvName.setText(data.getHTPS_YWYXM());
        mTvPhone.setText(data.getHTPS_YWYDH());
        // A unit suffix is appended to the raw area string, e.g. "12.5" is shown as "12.5亩".
        mTvLandArea.setText(data.getHTPS_TDMJ() + "亩");
        mTvPrice.setText(data.getHTPS_CBJE());
        // Membership is tested on each bind, so notifyItemChanged after a toggle is enough to flip
        // this row's icon.
        mIvChoose.setImageResource(list.contains(data.getHTPS_BH()) ? R.mipmap.icon_check_pass : R.mipmap.icon_check_nomal);

    }

    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mIvChoose = itemView.findViewById(R.id.iv_choose);
        mTvCreateTime = itemView.findViewById(R.id.tv_create_time);
        mTvLandArea = itemView.findViewById(R.id.tv_land_area);
        mTvIntensiveWay = itemView.findViewById(R.id.tv_intensive_way);
        mTvName = itemView.findViewById(R.id.tv_name);
        mTvPhone = itemView.findViewById(R.id.tv_phone);
        mTvPrice = itemView.findViewById(R.id.tv_price);
    }
}
