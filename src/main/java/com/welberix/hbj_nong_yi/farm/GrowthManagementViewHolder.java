/*
 * Shows one growth record as a list row. The constructor passes the row layout to FarmViewHolder
 * and caches seven text views. FarmViewHolder.bindTo numbers the row, then calls bindRow, which
 * copies the getters into the views. SZGL_XCJL goes through FarmFileUtil to become comma-joined
 * file names.
 */
package com.welberix.hbj_nong_yi.farm;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.GrowthManagementModel;

/**
 * 田间管理 - 生长管理
 */
public class GrowthManagementViewHolder extends FarmViewHolder<GrowthManagementModel> {
    private TextView mTvSzglBh;
    private TextView mTvSzglDcsj;
    private TextView mTvSzglZwName;
    private TextView mTvSzglBzsm;
    private TextView mTvSzglXcjl;
    private TextView mTvSyCreateusername;
    private TextView mTvSyCreatetime;

    public GrowthManagementViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_farm_growth_management);
        // Runs after super, since itemView only exists then; a field left null would make bindRow
        // throw.
        initView();
    }

    @Override
    protected void bindRow(GrowthManagementModel data) {
        mTvSzglBh.setText(data.getSZGL_BH());
        mTvSzglDcsj.setText(data.getSZGL_DCSJ());
        mTvSzglZwName.setText(data.getSZGL_ZW_NAME());
        mTvSzglBzsm.setText(data.getSZGL_BZSM());
        // An empty value shows "", and files a and b show as "a,b".
        mTvSzglXcjl.setText(FarmFileUtil.getFileNames(data.getSZGL_XCJL()));
        mTvSyCreateusername.setText(data.getSY_CREATEUSERNAME());
        mTvSyCreatetime.setText(data.getSY_CREATETIME());
    }

    private void initView() {
        mTvSzglBh = itemView.findViewById(R.id.tv_szgl_bh);
        mTvSzglDcsj = itemView.findViewById(R.id.tv_szgl_dcsj);
        mTvSzglZwName = itemView.findViewById(R.id.tv_szgl_zw_name);
        mTvSzglBzsm = itemView.findViewById(R.id.tv_szgl_bzsm);
        mTvSzglXcjl = itemView.findViewById(R.id.tv_szgl_xcjl);
        mTvSyCreateusername = itemView.findViewById(R.id.tv_sy_createusername);
        mTvSyCreatetime = itemView.findViewById(R.id.tv_sy_createtime);
    }
}
