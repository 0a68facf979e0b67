/*
 * Fills one list row from a ContractTemplateModel: a 1-based "NO." label, creation time, contract
 * name, version and attachment name. The divider shows only on the first row. The attachment value
 * is stored as "name*key", and only the part before the first '*' is displayed. Clicks on the
 * attachment label are passed to the base holder's bindOtherListener so the adapter can respond.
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
import com.welberix.hbj_nong_yi.bean.ContractTemplateModel;

public class ContractTemplateViewHolder extends BaseViewHolder<ContractTemplateModel> implements View.OnClickListener {

    private View mViewLine;
    private MediumBoldTextView mTvCheckTime;
    private TextView mTvNo;
    private TextView mTvContractName;
    private TextView mTvContractVersion;
    private TextView mTvTemplateAttachment;

    public ContractTemplateViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_contract_template);
        initView();
    }

    @Override
    public void bindTo(int position, ContractTemplateModel itemModel, RecyclerAdapter adapter) {
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Position is zero-based, so position 0 reads "NO.1" and position 4 reads "NO.5".
        mTvNo.setText("NO." + (position + 1));
        mTvCheckTime.setText(itemModel.getSY_CREATETIME());
        mTvContractName.setText(itemModel.getHTMB_HTMC());
        mTvContractVersion.setText(itemModel.getHTMB_HTBB());

        // The raw value is set first, so a null or empty value is shown unchanged. A non-empty
        // value is then cut at the first '*', which split needs escaped as a regex: "a.docx*k1"
        // shows "a.docx", and a value with no '*' shows whole.
        mTvTemplateAttachment.setText(itemModel.getHTMB_MBFJ());
        if (!TextUtils.isEmpty(itemModel.getHTMB_MBFJ())) {
            String result = itemModel.getHTMB_MBFJ();
            String[] split = result.split("\\*");
            mTvTemplateAttachment.setText(split[0]);
        }
    }

    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvCheckTime = itemView.findViewById(R.id.tv_check_time);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvContractName = itemView.findViewById(R.id.tv_contract_name);
        mTvContractVersion = itemView.findViewById(R.id.tv_contract_version);
        mTvTemplateAttachment = itemView.findViewById(R.id.tv_template_attachment);
        // The attachment label is the only view in the row with a click handler.
        mTvTemplateAttachment.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        this.bindOtherListener(view);
    }
}
