/*
 * Binds one package sign-off record to a list row and, when the record has an attachment, shows a
 * shortened file name and a preview image. The attachment value holds a file name and a preview
 * key joined by an asterisk. The name is abbreviated for display, and the key is turned into a
 * preview address that Glide loads, with a type icon shown as the placeholder. Taps on the
 * document area are forwarded to the adapter's listener, where the activity tells them apart by
 * view id.
 */
package com.welberix.hbj_nong_yi.plant;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.PackageSignModel;
import com.makeramen.roundedimageview.RoundedImageView;

public class PackageSignViewHolder extends BaseViewHolder<PackageSignModel> implements View.OnClickListener {
    private TextView mTvNo;
    private MediumBoldTextView mTvNum;
    private TextView mTvCheckTime;
    private TextView mTvLandInfo;
    private TextView mTvSignTime;
    private TextView mTvDocumentUpload;
    private RoundedImageView mIvDocumentIcon;
    private LinearLayout mLayoutDocument;
    private View mViewLine;

    public PackageSignViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_package_sign);
        initView();
    }

    @Override
    public void bindTo(int position, final PackageSignModel value, final RecyclerAdapter adapter) {
        // Only the first row shows the top divider.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Position 0 is displayed as NO.1.
        mTvNo.setText("NO." + (position + 1));
        mTvNum.setText(value.getTCFF_BH());
        mTvCheckTime.setText(value.getSY_CREATETIME());
        mTvLandInfo.setText(value.getTCFF_TDXX());
        mTvSignTime.setText(value.getTCFF_TCFFSJ());
        // With no attachment the document area is hidden and binding ends early; all text fields
        // are already set above.
        if (TextUtils.isEmpty(value.getTCFF_DJSC())) {
            mLayoutDocument.setVisibility(View.GONE);
            return;
        } else {
            mLayoutDocument.setVisibility(View.VISIBLE);
        }
        // The attachment value holds the file name before the asterisk and the preview key after
        // it.
        String[] params = value.getTCFF_DJSC().split("\\*");
        String txt = params[0];
        if (!TextUtils.isEmpty(txt)) {
            String[] srt = txt.split("\\.");
            // Names whose part before the first dot exceeds five characters are cut:
            // harvestplan.pdf becomes harve...pdf, while a.b.c stays as is.
            if (srt.length > 1 && srt[0].length() > 5) {
                txt = srt[0].substring(0, 5) + "..." + srt[srt.length - 1];
            }
        }
        mTvDocumentUpload.setText(txt);
        Glide.with(mContext)
                .load(getDrawableByName(params[1]))
                .placeholder(CommonUtil.getFileIconByPath(txt)) //初始加载图片
                .into(mIvDocumentIcon);
    }

    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvCheckTime = itemView.findViewById(R.id.tv_check_time);
        mTvLandInfo = itemView.findViewById(R.id.tv_land_info);
        mTvSignTime = itemView.findViewById(R.id.tv_sign_time);
        mTvDocumentUpload = itemView.findViewById(R.id.tv_document_upload);
        mIvDocumentIcon = itemView.findViewById(R.id.iv_document_icon);
        mLayoutDocument = itemView.findViewById(R.id.layout_document);
        mLayoutDocument.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Passed on through bindOtherListener; the activity's onItemClick checks for the
        // layout_document id to open the file.
        bindOtherListener(v);
    }

    protected String getDrawableByName(String imageName) {
        // The preview address is built by adding the key unchanged as the fileKey query parameter.
        return "http://app-uat.example/je/document/preview?fileKey=" + imageName;
    }
}
