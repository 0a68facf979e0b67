/*
 * Fills one row of the 施肥管理 list from a FarmApplyFertilizerModel. The layout id goes to
 * FarmViewHolder, initView finds the fifteen text views once, and bindRow copies the columns into
 * them each time the row is bound.
 */
package com.welberix.hbj_nong_yi.farm;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.FarmApplyFertilizerModel;

/**
 * 田间管理 - 施肥管理
 */
public class FarmApplyFertilizerViewHolder extends FarmViewHolder<FarmApplyFertilizerModel> {
    /**
     * One text view per shown column. There is no status view, so SY_CREATEUSERNAME and
     * SY_CREATETIME are the only SY_ columns on this row.
     */
    private TextView mTvSfBh;
    private TextView mTvSfRq;
    private TextView mTvSfDk;
    private TextView mTvSfZwName;
    private TextView mTvSfSyqName;
    private TextView mTvSfSflxName;
    private TextView mTvSfJfmc;
    private TextView mTvSfJfyl;
    private TextView mTvSfJfpbn;
    private TextView mTvSfJfpbp;
    private TextView mTvSfJfpbk;
    private TextView mTvSfBzsm;
    private TextView mTvSfXcjl;
    private TextView mTvSyCreateusername;
    private TextView mTvSyCreatetime;

    /**
     * initView reads itemView, which the super constructor sets, so the call has to follow super.
     */
    public FarmApplyFertilizerViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_farm_apply_fertilizer);
        initView();
    }

    @Override
    protected void bindRow(FarmApplyFertilizerModel data) {
        mTvSfBh.setText(data.getSF_BH());
        mTvSfRq.setText(data.getSF_RQ());
        mTvSfDk.setText(data.getSF_DK());
        mTvSfZwName.setText(data.getSF_ZW_NAME());
        mTvSfSyqName.setText(data.getSF_SYQ_NAME());
        mTvSfSflxName.setText(data.getSF_SFLX_NAME());
        mTvSfJfmc.setText(data.getSF_JFMC());
        mTvSfJfyl.setText(data.getSF_JFYL());
        mTvSfJfpbn.setText(data.getSF_JFPBN());
        mTvSfJfpbp.setText(data.getSF_JFPBP());
        mTvSfJfpbk.setText(data.getSF_JFPBK());
        mTvSfBzsm.setText(data.getSF_BZSM());
        // SF_XCJL is an attachment column. The row shows only its file names, through
        // FarmFileUtil.getFileNames, with no grid and no click handling.
        mTvSfXcjl.setText(FarmFileUtil.getFileNames(data.getSF_XCJL()));
        mTvSyCreateusername.setText(data.getSY_CREATEUSERNAME());
        mTvSyCreatetime.setText(data.getSY_CREATETIME());
    }

    /**
     * The ids must exist in item_farm_apply_fertilizer, because the lookups run against that row's
     * itemView.
     */
    private void initView() {
        mTvSfBh = itemView.findViewById(R.id.tv_sf_bh);
        mTvSfRq = itemView.findViewById(R.id.tv_sf_rq);
        mTvSfDk = itemView.findViewById(R.id.tv_sf_dk);
        mTvSfZwName = itemView.findViewById(R.id.tv_sf_zw_name);
        mTvSfSyqName = itemView.findViewById(R.id.tv_sf_syq_name);
        mTvSfSflxName = itemView.findViewById(R.id.tv_sf_sflx_name);
        mTvSfJfmc = itemView.findViewById(R.id.tv_sf_jfmc);
        mTvSfJfyl = itemView.findViewById(R.id.tv_sf_jfyl);
        mTvSfJfpbn = itemView.findViewById(R.id.tv_sf_jfpbn);
        mTvSfJfpbp = itemView.findViewById(R.id.tv_sf_jfpbp);
        mTvSfJfpbk = itemView.findViewById(R.id.tv_sf_jfpbk);
        mTvSfBzsm = itemView.findViewById(R.id.tv_sf_bzsm);
        mTvSfXcjl = itemView.findViewById(R.id.tv_sf_xcjl);
        mTvSyCreateusername = itemView.findViewById(R.id.tv_sy_createusername);
        mTvSyCreatetime = itemView.findViewById(R.id.tv_sy_createtime);
    }
}
