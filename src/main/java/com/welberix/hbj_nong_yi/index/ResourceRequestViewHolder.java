/*
 * Fills one list row with a resource-request record: its 1-based number, status, description,
 * usage time, land, resource kind and a check mark showing whether it is selected. The
 * application-resource field first shows the raw code from the record. It is then replaced
 * asynchronously by the matching text from a data dictionary. Selection and export mode are not
 * held in the holder but read on every bind from fields the adapter exposes by name.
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
import com.welberix.hbj_nong_yi.bean.ResourceRequestModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;

import java.util.List;

public class ResourceRequestViewHolder extends BaseViewHolder<ResourceRequestModel> {

    private MediumBoldTextView mTvStatus;
    private TextView mTvNo;
    private TextView mTvApplicationResources;
    private TextView mTvResourceDescription;
    private TextView mTvUsageTime;
    private TextView mTvUseLand;
    private TextView mTvKindResource;
    private ImageView mIvChoose;
    private View mViewLine;

    public ResourceRequestViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_resource_request);
        initView();
    }

    @Override
    public void bindTo(int position, ResourceRequestModel value, RecyclerAdapter adapter) {
        List<String> mSelect = (List<String>) adapter.getField("select");
        Boolean isExport = (Boolean) adapter.getField("isExport");
        // The divider line appears only above the first row.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // position is zero-based, so the first row reads "NO.1".
        mTvNo.setText("NO." + (position + 1));
        mTvStatus.setText(value.getZYSQ_ZT_NAME());

        //资源应用服务
        mTvApplicationResources.setText(value.getZYSQ_SQZY());
        // The tag records which record this view currently shows. If the holder is recycled and
        // rebound before the dictionary callback arrives, the tag no longer matches and the stale
        // callback leaves the newer text alone.
        mTvApplicationResources.setTag(value);
        // The dictionary is requested again on every bind, and the result arrives after bindTo has
        // returned.
        RequestUtil.getInstance().loadDataDictionary(mContext, "NYYWXT_ZZFW", new RequestUtil.OnRequestCallback() {
            @Override
            public void onSuccess(List<WordbookModel> data) {
                for (int i = 0; i < data.size(); i++) {
                    WordbookModel wordbook = data.get(i);
                    // The loop does not break, so if several entries share the code, the last
                    // one's text wins; with no match the raw code stays.
                    if (mTvApplicationResources.getTag() == value && wordbook.getCode().equals(value.getZYSQ_SQZY())) {
                        mTvApplicationResources.setText(wordbook.getText());
                    }
                }
            }
        });

        mTvResourceDescription.setText(value.getZYSQ_ZYSM());
        mTvUsageTime.setText(value.getZYSQ_SYSJ());
        mTvUseLand.setText(value.getZYSQ_SYTD());
        mTvKindResource.setText(value.getZYSQ_ZYZL_NAME());

        // A missing isExport field counts as false, hiding the check icon.
        mIvChoose.setVisibility(isExport != null && isExport ? View.VISIBLE : View.GONE);
        mIvChoose.setImageResource(!CommonUtil.isEmpty(mSelect) && mSelect.contains(value.getNYYWXT_ZYSQ_ID()) ? R.mipmap.icon_check_pass : R.mipmap.icon_check_nomal);
    }

    /**
     * Called from the constructor after super has inflated the row layout; bindTo relies on these
     * fields being set.
     */
    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvStatus = itemView.findViewById(R.id.tv_status);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvApplicationResources = itemView.findViewById(R.id.tv_application_resources);
        mTvResourceDescription = itemView.findViewById(R.id.tv_resource_description);
        mTvUsageTime = itemView.findViewById(R.id.tv_usage_time);
        mTvUseLand = itemView.findViewById(R.id.tv_use_land);
        mTvKindResource = itemView.findViewById(R.id.tv_kind_resource);
        mIvChoose = itemView.findViewById(R.id.iv_choose);
    }
}
