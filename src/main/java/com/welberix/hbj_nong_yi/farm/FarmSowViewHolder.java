/*
 * Shows one sowing record as a list row. The constructor hands the row layout to FarmViewHolder
 * and then caches twelve text views. FarmViewHolder.bindTo sets the divider and the row number
 * before calling bindRow. bindRow copies the model's getters into the views, and sends only
 * BZ_XCJL through FarmFileUtil to get comma-joined file names.
 */
package com.welberix.hbj_nong_yi.farm;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.FarmSowModel;

/**
 * 田间管理 - 播种管理
 */
public class FarmSowViewHolder extends FarmViewHolder<FarmSowModel> {
    /**
     * Each field matches one view id in the row layout. initView and bindRow must list the same
     * fields.
     */
    private TextView mTvBzBh;
    private TextView mTvBzRq;
    private TextView mTvBzDk;
    private TextView mTvBzJxppjxh;
    private TextView mTvBzBzfs;
    private TextView mTvBzMyl;
    private TextView mTvBzXj;
    private TextView mTvBzZj;
    private TextView mTvBzBzsm;
    private TextView mTvBzXcjl;
    private TextView mTvSyCreateusername;
    private TextView mTvSyCreatetime;

    public FarmSowViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_farm_sow);
        // Must follow super, since itemView is only available after the base constructor; a view
        // left unset would make bindRow throw.
        initView();
    }

    @Override
    protected void bindRow(FarmSowModel data) {
        mTvBzBh.setText(data.getBZ_BH());
        mTvBzRq.setText(data.getBZ_RQ());
        mTvBzDk.setText(data.getBZ_DK());
        mTvBzJxppjxh.setText(data.getBZ_JXPPJXH());
        mTvBzBzfs.setText(data.getBZ_BZFS());
        mTvBzMyl.setText(data.getBZ_MYL());
        mTvBzXj.setText(data.getBZ_XJ());
        mTvBzZj.setText(data.getBZ_ZJ());
        mTvBzBzsm.setText(data.getBZ_BZSM());
        // Empty attachment data gives "", which clears this view when the row is reused.
        mTvBzXcjl.setText(FarmFileUtil.getFileNames(data.getBZ_XCJL()));
        mTvSyCreateusername.setText(data.getSY_CREATEUSERNAME());
        mTvSyCreatetime.setText(data.getSY_CREATETIME());
    }

    private void initView() {
        mTvBzBh = itemView.findViewById(R.id.tv_bz_bh);
        mTvBzRq = itemView.findViewById(R.id.tv_bz_rq);
        mTvBzDk = itemView.findViewById(R.id.tv_bz_dk);
        mTvBzJxppjxh = itemView.findViewById(R.id.tv_bz_jxppjxh);
        mTvBzBzfs = itemView.findViewById(R.id.tv_bz_bzfs);
        mTvBzMyl = itemView.findViewById(R.id.tv_bz_myl);
        mTvBzXj = itemView.findViewById(R.id.tv_bz_xj);
        mTvBzZj = itemView.findViewById(R.id.tv_bz_zj);
        mTvBzBzsm = itemView.findViewById(R.id.tv_bz_bzsm);
        mTvBzXcjl = itemView.findViewById(R.id.tv_bz_xcjl);
        mTvSyCreateusername = itemView.findViewById(R.id.tv_sy_createusername);
        mTvSyCreatetime = itemView.findViewById(R.id.tv_sy_createtime);
    }
}
