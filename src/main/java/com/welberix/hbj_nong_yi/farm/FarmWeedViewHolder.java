/*
 * Shows one weeding record as a list row. The constructor hands the row layout to FarmViewHolder
 * and caches ten text views. FarmViewHolder.bindTo sets the divider and "NO.n", then calls
 * bindRow, which fills the views from the model. Only CC_XCJL is changed first, by FarmFileUtil,
 * into comma-joined file names.
 */
package com.welberix.hbj_nong_yi.farm;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.FarmWeedModel;

/**
 * 田间管理 - 除草管理
 */
public class FarmWeedViewHolder extends FarmViewHolder<FarmWeedModel> {
    private TextView mTvCcBh;
    private TextView mTvCcRq;
    private TextView mTvCcDk;
    private TextView mTvCcZwName;
    private TextView mTvCcSyqName;
    private TextView mTvCcQxppjxh;
    private TextView mTvCcBzsm;
    private TextView mTvCcXcjl;
    private TextView mTvSyCreateusername;
    private TextView mTvSyCreatetime;

    public FarmWeedViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_farm_weed);
        // Must run after super, because itemView is only usable then; a field it leaves null makes
        // bindRow throw.
        initView();
    }

    @Override
    protected void bindRow(FarmWeedModel data) {
        mTvCcBh.setText(data.getCC_BH());
        mTvCcRq.setText(data.getCC_RQ());
        mTvCcDk.setText(data.getCC_DK());
        mTvCcZwName.setText(data.getCC_ZW_NAME());
        mTvCcSyqName.setText(data.getCC_SYQ_NAME());
        mTvCcQxppjxh.setText(data.getCC_QXPPJXH());
        mTvCcBzsm.setText(data.getCC_BZSM());
        // An empty attachment value gives "", so a reused row does not keep the names from an
        // older record.
        mTvCcXcjl.setText(FarmFileUtil.getFileNames(data.getCC_XCJL()));
        mTvSyCreateusername.setText(data.getSY_CREATEUSERNAME());
        mTvSyCreatetime.setText(data.getSY_CREATETIME());
    }

    private void initView() {
        mTvCcBh = itemView.findViewById(R.id.tv_cc_bh);
        mTvCcRq = itemView.findViewById(R.id.tv_cc_rq);
        mTvCcDk = itemView.findViewById(R.id.tv_cc_dk);
        mTvCcZwName = itemView.findViewById(R.id.tv_cc_zw_name);
        mTvCcSyqName = itemView.findViewById(R.id.tv_cc_syq_name);
        mTvCcQxppjxh = itemView.findViewById(R.id.tv_cc_qxppjxh);
        mTvCcBzsm = itemView.findViewById(R.id.tv_cc_bzsm);
        mTvCcXcjl = itemView.findViewById(R.id.tv_cc_xcjl);
        mTvSyCreateusername = itemView.findViewById(R.id.tv_sy_createusername);
        mTvSyCreatetime = itemView.findViewById(R.id.tv_sy_createtime);
    }
}
