/*
 * Shows one spray record as a list row. The constructor passes the row layout to FarmViewHolder
 * and caches ten text views. FarmViewHolder.bindTo numbers the row, then calls bindRow, which
 * copies each getter into its view. DY_XCJL is the exception: FarmFileUtil turns it into
 * comma-joined file names.
 */
package com.welberix.hbj_nong_yi.farm;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.SprayInsecticideModel;

/**
 * 田间管理 - 防虫管理
 */
public class FarmSprayInsecticideViewHolder extends FarmViewHolder<SprayInsecticideModel> {
    private TextView mTvDyBh;
    private TextView mTvDyRq;
    private TextView mTvDyDk;
    private TextView mTvDyZwName;
    private TextView mTvDySyqName;
    private TextView mTvDyQxppjxh;
    private TextView mTvDyBzsm;
    private TextView mTvDyXcjl;
    private TextView mTvSyCreateusername;
    private TextView mTvSyCreatetime;

    public FarmSprayInsecticideViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_farm_spray_insecticide);
        // Runs after super because itemView only exists then; without it every field stays null
        // and bindRow throws.
        initView();
    }

    @Override
    protected void bindRow(SprayInsecticideModel data) {
        mTvDyBh.setText(data.getDY_BH());
        mTvDyRq.setText(data.getDY_RQ());
        mTvDyDk.setText(data.getDY_DK());
        // The *_NAME getters are shown as returned; this row does no lookup of its own.
        mTvDyZwName.setText(data.getDY_ZW_NAME());
        mTvDySyqName.setText(data.getDY_SYQ_NAME());
        mTvDyQxppjxh.setText(data.getDY_QXPPJXH());
        mTvDyBzsm.setText(data.getDY_BZSM());
        // Files a and b show as "a,b"; an empty value shows "".
        mTvDyXcjl.setText(FarmFileUtil.getFileNames(data.getDY_XCJL()));
        mTvSyCreateusername.setText(data.getSY_CREATEUSERNAME());
        mTvSyCreatetime.setText(data.getSY_CREATETIME());
    }

    private void initView() {
        mTvDyBh = itemView.findViewById(R.id.tv_dy_bh);
        mTvDyRq = itemView.findViewById(R.id.tv_dy_rq);
        mTvDyDk = itemView.findViewById(R.id.tv_dy_dk);
        mTvDyZwName = itemView.findViewById(R.id.tv_dy_zw_name);
        mTvDySyqName = itemView.findViewById(R.id.tv_dy_syq_name);
        mTvDyQxppjxh = itemView.findViewById(R.id.tv_dy_qxppjxh);
        mTvDyBzsm = itemView.findViewById(R.id.tv_dy_bzsm);
        mTvDyXcjl = itemView.findViewById(R.id.tv_dy_xcjl);
        mTvSyCreateusername = itemView.findViewById(R.id.tv_sy_createusername);
        mTvSyCreatetime = itemView.findViewById(R.id.tv_sy_createtime);
    }
}
