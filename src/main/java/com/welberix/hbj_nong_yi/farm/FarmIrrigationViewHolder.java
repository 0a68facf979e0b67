/*
 * Shows one irrigation record as a list row. The constructor passes the row layout to
 * FarmViewHolder and caches eleven text views. FarmViewHolder.bindTo sets the divider and the row
 * number, then calls bindRow. bindRow copies each getter straight into its view, except GG_XCJL,
 * which FarmFileUtil turns into a comma-joined list of file names.
 */
package com.welberix.hbj_nong_yi.farm;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.FarmIrrigationModel;

/**
 * 田间管理 - 浇水管理
 */
public class FarmIrrigationViewHolder extends FarmViewHolder<FarmIrrigationModel> {
    /**
     * One view per model field. The field list, initView and bindRow must all change together,
     * along with the matching id in the row layout.
     */
    private TextView mTvGgBh;
    private TextView mTvGgRq;
    private TextView mTvGgDk;
    private TextView mTvGgZwName;
    private TextView mTvGgSyqName;
    private TextView mTvGgGgfsName;
    private TextView mTvGgGgl;
    private TextView mTvGgBzsm;
    private TextView mTvGgXcjl;
    private TextView mTvSyCreateusername;
    private TextView mTvSyCreatetime;

    public FarmIrrigationViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_farm_irrigation);
        // Must follow super, since itemView is only available after the base constructor; a field
        // left unset would make bindRow throw.
        initView();
    }

    @Override
    protected void bindRow(FarmIrrigationModel data) {
        mTvGgBh.setText(data.getGG_BH());
        mTvGgRq.setText(data.getGG_RQ());
        mTvGgDk.setText(data.getGG_DK());
        // The three *_NAME getters are shown exactly as returned; this row does no lookup of its
        // own.
        mTvGgZwName.setText(data.getGG_ZW_NAME());
        mTvGgSyqName.setText(data.getGG_SYQ_NAME());
        mTvGgGgfsName.setText(data.getGG_GGFS_NAME());
        mTvGgGgl.setText(data.getGG_GGL());
        mTvGgBzsm.setText(data.getGG_BZSM());
        // An empty attachment value gives "", which clears this view when the row is reused.
        mTvGgXcjl.setText(FarmFileUtil.getFileNames(data.getGG_XCJL()));
        mTvSyCreateusername.setText(data.getSY_CREATEUSERNAME());
        mTvSyCreatetime.setText(data.getSY_CREATETIME());
    }

    private void initView() {
        mTvGgBh = itemView.findViewById(R.id.tv_gg_bh);
        mTvGgRq = itemView.findViewById(R.id.tv_gg_rq);
        mTvGgDk = itemView.findViewById(R.id.tv_gg_dk);
        mTvGgZwName = itemView.findViewById(R.id.tv_gg_zw_name);
        mTvGgSyqName = itemView.findViewById(R.id.tv_gg_syq_name);
        mTvGgGgfsName = itemView.findViewById(R.id.tv_gg_ggfs_name);
        mTvGgGgl = itemView.findViewById(R.id.tv_gg_ggl);
        mTvGgBzsm = itemView.findViewById(R.id.tv_gg_bzsm);
        mTvGgXcjl = itemView.findViewById(R.id.tv_gg_xcjl);
        mTvSyCreateusername = itemView.findViewById(R.id.tv_sy_createusername);
        mTvSyCreatetime = itemView.findViewById(R.id.tv_sy_createtime);
    }
}
