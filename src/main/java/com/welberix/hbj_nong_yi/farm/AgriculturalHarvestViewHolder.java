/*
 * Fills one row of the harvest list from an AgriculturalHarvestModel. The constructor passes the
 * item layout to FarmViewHolder and finds the views once, and bindRow copies the status and eleven
 * columns into them each time the row is bound.
 */
package com.welberix.hbj_nong_yi.farm;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.AgriculturalHarvestModel;

/**
 * 田间管理 - 收获管理
 */
public class AgriculturalHarvestViewHolder extends FarmViewHolder<AgriculturalHarvestModel> {
    private MediumBoldTextView mTvStatus;
    private TextView mTvNcshBh;
    private TextView mTvNcshGltdbh;
    private TextView mTvNcshZwzl;
    private TextView mTvNcshZzmj;
    private TextView mTvNcshShmb;
    private TextView mTvNcshHzdw;
    private TextView mTvNcshSj;
    private TextView mTvNcshDd;
    private TextView mTvSyPreapprovusernames;
    private TextView mTvSyCreateusername;
    private TextView mTvSyCreatetime;

    /**
     * initView reads itemView, which the super constructor sets, so the call has to follow super.
     */
    public AgriculturalHarvestViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_farm_agricultural_harvest);
        initView();
    }

    @Override
    protected void bindRow(AgriculturalHarvestModel data) {
        // Uses the same helper as the detail screen, so the row and the detail show the same
        // status. An empty SY_CURRENTTASK with SY_AUDFLAG ENDED shows 已结束, an empty task with any
        // other flag shows 未开始, and a non-empty task such as 财务核算 shows that name.
        mTvStatus.setText(FarmDetailActivity.getStatusText(data.getSY_CURRENTTASK(), data.getSY_AUDFLAG()));
        mTvNcshBh.setText(data.getNCSH_BH());
        mTvNcshGltdbh.setText(data.getNCSH_GLTDBH());
        mTvNcshZwzl.setText(data.getNCSH_ZWZL());
        mTvNcshZzmj.setText(data.getNCSH_ZZMJ());
        mTvNcshShmb.setText(data.getNCSH_SHMB());
        mTvNcshHzdw.setText(data.getNCSH_HZDW());
        mTvNcshSj.setText(data.getNCSH_SJ());
        mTvNcshDd.setText(data.getNCSH_DD());
        mTvSyPreapprovusernames.setText(data.getSY_PREAPPROVUSERNAMES());
        mTvSyCreateusername.setText(data.getSY_CREATEUSERNAME());
        mTvSyCreatetime.setText(data.getSY_CREATETIME());
    }

    /**
     * The row shows a subset of the detail fields. The view ids use the same names as in the
     * detail layout, but they are looked up in the row's own itemView.
     */
    private void initView() {
        mTvStatus = itemView.findViewById(R.id.tv_status);
        mTvNcshBh = itemView.findViewById(R.id.tv_ncsh_bh);
        mTvNcshGltdbh = itemView.findViewById(R.id.tv_ncsh_gltdbh);
        mTvNcshZwzl = itemView.findViewById(R.id.tv_ncsh_zwzl);
        mTvNcshZzmj = itemView.findViewById(R.id.tv_ncsh_zzmj);
        mTvNcshShmb = itemView.findViewById(R.id.tv_ncsh_shmb);
        mTvNcshHzdw = itemView.findViewById(R.id.tv_ncsh_hzdw);
        mTvNcshSj = itemView.findViewById(R.id.tv_ncsh_sj);
        mTvNcshDd = itemView.findViewById(R.id.tv_ncsh_dd);
        mTvSyPreapprovusernames = itemView.findViewById(R.id.tv_sy_preapprovusernames);
        mTvSyCreateusername = itemView.findViewById(R.id.tv_sy_createusername);
        mTvSyCreatetime = itemView.findViewById(R.id.tv_sy_createtime);
    }
}
