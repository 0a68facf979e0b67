/*
 * Renders one package order as a list row: views from item_package_order are looked up once at
 * construction, and bindTo fills them from the model for each bound position.
 */
package com.welberix.hbj_nong_yi.land;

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
import com.welberix.hbj_nong_yi.bean.PackageOrderModel;

public class PackageOrderViewHolder extends BaseViewHolder<PackageOrderModel> {

    private View mViewLine;
    private TextView mTvNo;
    private TextView mTvNum;
    private TextView mTvCreateTime;
    private TextView mTvApprovalProgress;
    private TextView mTvAssociatedLand;
    private TextView mTvRequiredPackage;
    private TextView mTvPrice;
    private TextView mTvSupplierName;
    private MediumBoldTextView mTvStatus;
    private TextView mTvOrderModel;

    public PackageOrderViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_package_order);
        initView();
    }

    @Override
    public void bindTo(int position, PackageOrderModel data, RecyclerAdapter adapter) {
        // The divider shows on the first row only, and row numbers are 1-based, so position 2
        // reads NO.3.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mTvNo.setText("NO." + (position + 1));
        // When the current task is empty, the status falls back: an ENDED audit flag gives 已结束
        // (ended) and any other flag gives 未开始 (not started). Otherwise the task itself is shown.
        mTvStatus.setText(TextUtils.isEmpty(data.getSY_CURRENTTASK()) ? ("ENDED".equals(data.getSY_AUDFLAG()) ? "已结束" : "未开始") : data.getSY_CURRENTTASK());
        mTvNum.setText(data.getTCDG_BH());
        mTvCreateTime.setText(data.getSY_CREATETIME());
        // Approval progress shows the raw current task, so it can be blank while the status line
        // shows a fallback.
        mTvApprovalProgress.setText(data.getSY_CURRENTTASK());
        mTvAssociatedLand.setText(data.getTCDG_GLTD());
        mTvRequiredPackage.setText(data.getTCDG_BXTC());
        // The price goes through CommonUtil.getExmString before the 元 unit is appended.
        mTvPrice.setText(CommonUtil.getExmString(data.getTCDG_TCJG()) + "元");
        mTvSupplierName.setText(data.getTCDG_GYSMC());
        mTvOrderModel.setText(data.getTCDG_DGMS_NAME());
    }

    /**
     * Runs from the constructor after the superclass has been given the row layout, so every later
     * bindTo can rely on these fields.
     */
    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mTvCreateTime = itemView.findViewById(R.id.tv_create_time);
        mTvApprovalProgress = itemView.findViewById(R.id.tv_approval_progress);
        mTvAssociatedLand = itemView.findViewById(R.id.tv_associated_land);
        mTvPrice = itemView.findViewById(R.id.tv_price);
        mTvSupplierName = itemView.findViewById(R.id.tv_supplier_name);
        mTvStatus = itemView.findViewById(R.id.tv_status);
        mTvOrderModel = itemView.findViewById(R.id.tv_order_model);
        mTvRequiredPackage = itemView.findViewById(R.id.tv_required_package);
    }
}
