/*
 * Detail screen for one abnormal-condition record, built on FarmDetailActivity. The constructor
 * gives the table, workflow, heading, model class, refresh key and layout. initDetailView finds
 * the views, and bindDetail fills them from the loaded model, with the on-site record files shown
 * in a grid through HarvestFileAdapter. The two workflow hooks name the task that returns true for
 * approvesOnOwnScreen and choose the next step from the record's report flag.
 */
package com.welberix.hbj_nong_yi.farm;

import android.widget.TextView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.adapter.HarvestFileAdapter;
import com.welberix.hbj_nong_yi.bean.AbnormalConditionsModel;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.widget.DemoGridView;

/**
 * 田间管理 - 异常情况详情 (NYYWXT_YCQK, 流程 22), keyed by the "farm_id" extra.
 */
public class AbnormalConditionsDetailActivity extends FarmDetailActivity<AbnormalConditionsModel> {
    private TextView mTvYcqkBh;
    private TextView mTvYcqkRq;
    private TextView mTvYcqkDk;
    private TextView mTvYcqkYcqklxName;
    private TextView mTvYcqkSfsbName;
    private TextView mTvYcqkBzsm;
    private TextView mTvSyPreapprovusernames;
    private TextView mTvSyCreateusername;
    private TextView mTvSyCreateorgname;
    private TextView mTvSyCreatetime;
    private DemoGridView mGvYcqkXcjl;

    public AbnormalConditionsDetailActivity() {
        super("NYYWXT_YCQK", WorkflowNum.workflowNum_22, "异常情况详情", AbnormalConditionsModel.class,
                "farm_abnormal_conditions", R.layout.activity_farm_abnormal_conditions_detail);
    }

    @Override
    protected void initDetailView() {
        mTvYcqkBh = findViewById(R.id.tv_ycqk_bh);
        mTvYcqkRq = findViewById(R.id.tv_ycqk_rq);
        mTvYcqkDk = findViewById(R.id.tv_ycqk_dk);
        mTvYcqkYcqklxName = findViewById(R.id.tv_ycqk_ycqklx_name);
        mTvYcqkSfsbName = findViewById(R.id.tv_ycqk_sfsb_name);
        mTvYcqkBzsm = findViewById(R.id.tv_ycqk_bzsm);
        mTvSyPreapprovusernames = findViewById(R.id.tv_sy_preapprovusernames);
        mTvSyCreateusername = findViewById(R.id.tv_sy_createusername);
        mTvSyCreateorgname = findViewById(R.id.tv_sy_createorgname);
        mTvSyCreatetime = findViewById(R.id.tv_sy_createtime);
        mGvYcqkXcjl = findViewById(R.id.gv_ycqk_xcjl);
        setGvItemClick(mGvYcqkXcjl);
    }

    @Override
    protected void bindDetail(AbnormalConditionsModel model) {
        mTvYcqkBh.setText(model.getYCQK_BH());
        mTvYcqkRq.setText(model.getYCQK_RQ());
        mTvYcqkDk.setText(model.getYCQK_DK());
        mTvYcqkYcqklxName.setText(model.getYCQK_YCQKLX_NAME());
        mTvYcqkSfsbName.setText(model.getYCQK_SFSB_NAME());
        mTvYcqkBzsm.setText(model.getYCQK_BZSM());
        mTvSyPreapprovusernames.setText(model.getSY_PREAPPROVUSERNAMES());
        mTvSyCreateusername.setText(model.getSY_CREATEUSERNAME());
        mTvSyCreateorgname.setText(model.getSY_CREATEORGNAME());
        mTvSyCreatetime.setText(model.getSY_CREATETIME());
        mGvYcqkXcjl.setAdapter(new HarvestFileAdapter(this, getFiles(model.getYCQK_XCJL())));
    }

    @Override
    protected String getBeanId(AbnormalConditionsModel model) {
        return model.getNYYWXT_YCQK_ID();
    }

    @Override
    protected boolean approvesOnOwnScreen(String taskName) {
        // Only 农服主管处理 returns true, and every other task name falls to false. A null taskName
        // throws, because a switch on a String calls hashCode.
        switch (taskName) {
            case "农服主管处理":
                return true;
            default:
                return false;
        }
    }

    /**
     * Same branch rule as the 农服主管处理 step (WhetherReportActivity).
     */
    @Override
    protected String getBranchStep() {
        // A report flag code of "1" leads to 农服经理处理; any other code, including null or empty,
        // leads to 结束1. mModel must already be loaded, or this throws.
        return "1".equals(mModel.getYCQK_SFSB_CODE()) ? "农服经理处理" : "结束1";
    }
}
