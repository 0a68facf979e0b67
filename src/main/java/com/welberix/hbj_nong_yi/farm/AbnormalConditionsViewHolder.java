/*
 * List row for one abnormal-condition record. The constructor passes the row layout to
 * FarmViewHolder and caches the row's views, and bindRow copies the record's fields into them. The
 * status text comes from FarmDetailActivity's static getStatusText, built from the current task
 * and audit flag. The row leaves out the creator's organisation, which the detail screen shows.
 */
package com.welberix.hbj_nong_yi.farm;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.AbnormalConditionsModel;

/**
 * 田间管理 - 异常情况
 */
public class AbnormalConditionsViewHolder extends FarmViewHolder<AbnormalConditionsModel> {
    private MediumBoldTextView mTvStatus;
    private TextView mTvYcqkBh;
    private TextView mTvYcqkRq;
    private TextView mTvYcqkDk;
    private TextView mTvYcqkYcqklxName;
    private TextView mTvYcqkSfsbName;
    private TextView mTvYcqkBzsm;
    private TextView mTvSyPreapprovusernames;
    private TextView mTvSyCreateusername;
    private TextView mTvSyCreatetime;

    public AbnormalConditionsViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_farm_abnormal_conditions);
        // initView runs after super because it looks the views up in itemView, which the super
        // constructor sets up from the row layout.
        initView();
    }

    @Override
    protected void bindRow(AbnormalConditionsModel data) {
        // The status is derived from two workflow fields, SY_CURRENTTASK and SY_AUDFLAG, not read
        // from a single stored column.
        mTvStatus.setText(FarmDetailActivity.getStatusText(data.getSY_CURRENTTASK(), data.getSY_AUDFLAG()));
        mTvYcqkBh.setText(data.getYCQK_BH());
        mTvYcqkRq.setText(data.getYCQK_RQ());
        mTvYcqkDk.setText(data.getYCQK_DK());
        mTvYcqkYcqklxName.setText(data.getYCQK_YCQKLX_NAME());
        mTvYcqkSfsbName.setText(data.getYCQK_SFSB_NAME());
        mTvYcqkBzsm.setText(data.getYCQK_BZSM());
        mTvSyPreapprovusernames.setText(data.getSY_PREAPPROVUSERNAMES());
        mTvSyCreateusername.setText(data.getSY_CREATEUSERNAME());
        mTvSyCreatetime.setText(data.getSY_CREATETIME());
    }

    private void initView() {
        mTvStatus = itemView.findViewById(R.id.tv_status);
        mTvYcqkBh = itemView.findViewById(R.id.tv_ycqk_bh);
        mTvYcqkRq = itemView.findViewById(R.id.tv_ycqk_rq);
        mTvYcqkDk = itemView.findViewById(R.id.tv_ycqk_dk);
        mTvYcqkYcqklxName = itemView.findViewById(R.id.tv_ycqk_ycqklx_name);
        mTvYcqkSfsbName = itemView.findViewById(R.id.tv_ycqk_sfsb_name);
        mTvYcqkBzsm = itemView.findViewById(R.id.tv_ycqk_bzsm);
        mTvSyPreapprovusernames = itemView.findViewById(R.id.tv_sy_preapprovusernames);
        mTvSyCreateusername = itemView.findViewById(R.id.tv_sy_createusername);
        mTvSyCreatetime = itemView.findViewById(R.id.tv_sy_createtime);
    }
}
