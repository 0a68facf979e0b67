/*
 * Shows one harvest record as a list row. The constructor passes the row layout up to
 * FarmViewHolder and then caches each text view with initView. FarmViewHolder.bindTo sets the top
 * line and the row number, then calls bindRow, which copies the model's getters into those views.
 * The SG_XCJL attachment field goes through FarmFileUtil, so the row shows file names instead of
 * the stored value.
 */
package com.welberix.hbj_nong_yi.farm;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.FarmHarvestModel;

/**
 * 田间管理 - 犁地/收割管理
 */
public class FarmHarvestViewHolder extends FarmViewHolder<FarmHarvestModel> {
    private TextView mTvSgBh;
    private TextView mTvSgRq;
    private TextView mTvSgDk;
    private TextView mTvSgJxppjxh;
    private TextView mTvSgBzsm;
    private TextView mTvSgXcjl;
    private TextView mTvSyCreateusername;
    private TextView mTvSyCreatetime;

    public FarmHarvestViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_farm_harvest);
        // Must come after super, because itemView is only usable once the base constructor has
        // returned; a view left unfound stays null and bindRow would then throw.
        initView();
    }

    @Override
    protected void bindRow(FarmHarvestModel data) {
        mTvSgBh.setText(data.getSG_BH());
        mTvSgRq.setText(data.getSG_RQ());
        mTvSgDk.setText(data.getSG_DK());
        mTvSgJxppjxh.setText(data.getSG_JXPPJXH());
        mTvSgBzsm.setText(data.getSG_BZSM());
        mTvSgXcjl.setText(FarmFileUtil.getFileNames(data.getSG_XCJL()));
        mTvSyCreateusername.setText(data.getSY_CREATEUSERNAME());
        mTvSyCreatetime.setText(data.getSY_CREATETIME());
    }

    private void initView() {
        mTvSgBh = itemView.findViewById(R.id.tv_sg_bh);
        mTvSgRq = itemView.findViewById(R.id.tv_sg_rq);
        mTvSgDk = itemView.findViewById(R.id.tv_sg_dk);
        mTvSgJxppjxh = itemView.findViewById(R.id.tv_sg_jxppjxh);
        mTvSgBzsm = itemView.findViewById(R.id.tv_sg_bzsm);
        mTvSgXcjl = itemView.findViewById(R.id.tv_sg_xcjl);
        mTvSyCreateusername = itemView.findViewById(R.id.tv_sy_createusername);
        mTvSyCreatetime = itemView.findViewById(R.id.tv_sy_createtime);
    }
}
