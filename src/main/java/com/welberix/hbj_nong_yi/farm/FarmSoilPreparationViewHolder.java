/*
 * Shows one soil-preparation record as a list row. The constructor passes the row layout to
 * FarmViewHolder and then caches thirteen text views. FarmViewHolder.bindTo shows the top line on
 * the first row and writes "NO.n", then calls bindRow. bindRow copies each getter into its view as
 * it is, except ZD_XCJL, which FarmFileUtil turns into comma-joined file names.
 */
package com.welberix.hbj_nong_yi.farm;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.SoilPreparationModel;

/**
 * 田间管理 - 土壤整备
 */
public class FarmSoilPreparationViewHolder extends FarmViewHolder<SoilPreparationModel> {
    /**
     * One view per shown field. To add or drop a field, change this list, initView, bindRow and
     * the row layout's ids together.
     */
    private TextView mTvZdBh;
    private TextView mTvZdRq;
    private TextView mTvZdDk;
    private TextView mTvZdJxppjxh;
    private TextView mTvZdSfsd;
    private TextView mTvZdXdcs;
    private TextView mTvZdXdsd;
    private TextView mTvZdBdcs;
    private TextView mTvZdBdsd;
    private TextView mTvZdBzsm;
    private TextView mTvZdXcjl;
    private TextView mTvSyCreateusername;
    private TextView mTvSyCreatetime;

    public FarmSoilPreparationViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_farm_soil_preparation);
        // Runs after super because itemView only exists once the base constructor returns; a field
        // it fails to set would make bindRow throw.
        initView();
    }

    @Override
    protected void bindRow(SoilPreparationModel data) {
        mTvZdBh.setText(data.getZD_BH());
        mTvZdRq.setText(data.getZD_RQ());
        mTvZdDk.setText(data.getZD_DK());
        mTvZdJxppjxh.setText(data.getZD_JXPPJXH());
        mTvZdSfsd.setText(data.getZD_SFSD());
        mTvZdXdcs.setText(data.getZD_XDCS());
        mTvZdXdsd.setText(data.getZD_XDSD());
        mTvZdBdcs.setText(data.getZD_BDCS());
        mTvZdBdsd.setText(data.getZD_BDSD());
        mTvZdBzsm.setText(data.getZD_BZSM());
        // A value with files a and b shows "a,b"; an empty value shows "".
        mTvZdXcjl.setText(FarmFileUtil.getFileNames(data.getZD_XCJL()));
        mTvSyCreateusername.setText(data.getSY_CREATEUSERNAME());
        mTvSyCreatetime.setText(data.getSY_CREATETIME());
    }

    private void initView() {
        mTvZdBh = itemView.findViewById(R.id.tv_zd_bh);
        mTvZdRq = itemView.findViewById(R.id.tv_zd_rq);
        mTvZdDk = itemView.findViewById(R.id.tv_zd_dk);
        mTvZdJxppjxh = itemView.findViewById(R.id.tv_zd_jxppjxh);
        mTvZdSfsd = itemView.findViewById(R.id.tv_zd_sfsd);
        mTvZdXdcs = itemView.findViewById(R.id.tv_zd_xdcs);
        mTvZdXdsd = itemView.findViewById(R.id.tv_zd_xdsd);
        mTvZdBdcs = itemView.findViewById(R.id.tv_zd_bdcs);
        mTvZdBdsd = itemView.findViewById(R.id.tv_zd_bdsd);
        mTvZdBzsm = itemView.findViewById(R.id.tv_zd_bzsm);
        mTvZdXcjl = itemView.findViewById(R.id.tv_zd_xcjl);
        mTvSyCreateusername = itemView.findViewById(R.id.tv_sy_createusername);
        mTvSyCreatetime = itemView.findViewById(R.id.tv_sy_createtime);
    }
}
