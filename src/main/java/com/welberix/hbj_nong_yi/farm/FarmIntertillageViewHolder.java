/*
 * Shows one intertillage record as a list row. The constructor hands the row layout to
 * FarmViewHolder and then caches the text views. FarmViewHolder.bindTo numbers the row, then calls
 * bindRow, which fills those views from the model's getters. ZG_XCJL is turned into comma-joined
 * file names by FarmFileUtil.
 */
package com.welberix.hbj_nong_yi.farm;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.FarmIntertillageModel;

/**
 * 田间管理 - 中耕管理
 */
public class FarmIntertillageViewHolder extends FarmViewHolder<FarmIntertillageModel> {
    private TextView mTvZgBh;
    private TextView mTvZgRq;
    private TextView mTvZgDk;
    private TextView mTvZgQxppjxh;
    private TextView mTvZgBzsm;
    private TextView mTvZgXcjl;
    private TextView mTvSyCreateusername;
    private TextView mTvSyCreatetime;

    public FarmIntertillageViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_farm_intertillage);
        // Runs after super because itemView only exists then; skipping it leaves the fields null,
        // and the first bindRow would throw.
        initView();
    }

    @Override
    protected void bindRow(FarmIntertillageModel data) {
        mTvZgBh.setText(data.getZG_BH());
        mTvZgRq.setText(data.getZG_RQ());
        mTvZgDk.setText(data.getZG_DK());
        mTvZgQxppjxh.setText(data.getZG_QXPPJXH());
        mTvZgBzsm.setText(data.getZG_BZSM());
        // An empty attachment value becomes "", so this view is cleared instead of keeping the
        // text from a recycled row.
        mTvZgXcjl.setText(FarmFileUtil.getFileNames(data.getZG_XCJL()));
        mTvSyCreateusername.setText(data.getSY_CREATEUSERNAME());
        mTvSyCreatetime.setText(data.getSY_CREATETIME());
    }

    private void initView() {
        mTvZgBh = itemView.findViewById(R.id.tv_zg_bh);
        mTvZgRq = itemView.findViewById(R.id.tv_zg_rq);
        mTvZgDk = itemView.findViewById(R.id.tv_zg_dk);
        mTvZgQxppjxh = itemView.findViewById(R.id.tv_zg_qxppjxh);
        mTvZgBzsm = itemView.findViewById(R.id.tv_zg_bzsm);
        mTvZgXcjl = itemView.findViewById(R.id.tv_zg_xcjl);
        mTvSyCreateusername = itemView.findViewById(R.id.tv_sy_createusername);
        mTvSyCreatetime = itemView.findViewById(R.id.tv_sy_createtime);
    }
}
