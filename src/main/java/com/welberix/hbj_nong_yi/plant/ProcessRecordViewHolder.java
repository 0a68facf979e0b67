/*
 * Binds one process record into a list row and fills its text fields from the model. Two coded
 * fields are shown raw at first and replaced by dictionary text when each asynchronous lookup
 * returns. Both callbacks check that the model captured at bind time is still the last one bound,
 * so a recycled holder ignores stale replies. The click handler's body is empty.
 */
package com.welberix.hbj_nong_yi.plant;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.ProcessRecordModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;

import java.util.List;

public class ProcessRecordViewHolder extends BaseViewHolder<ProcessRecordModel> implements View.OnClickListener {


    private View mViewLine;
    private MediumBoldTextView mTvNum;
    private TextView mTvNo;
    private TextView mTvCheckTime;
    private TextView mTvRegisterPerson;
    private TextView mTvLandInfo;
    private TextView mTvIsHave;
    private TextView mTvProcedureName;
    private TextView mTvNumberLabor;
    /**
     * Model from the most recent bindTo, read by both dictionary callbacks to detect reuse.
     */
    private ProcessRecordModel mBoundValue;

    public ProcessRecordViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_process_record);
        initView();
    }

    @Override
    public void bindTo(int pos, ProcessRecordModel value, RecyclerAdapter baseAdapter) {

        // It is stored before either lookup starts, so the callbacks always compare against the
        // current item.
        mBoundValue = value;
        mViewLine.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
        // pos is zero-based, so pos 0 is shown as "NO.1".
        mTvNo.setText("NO." + (pos + 1));
        mTvNum.setText(value.getGZJL_BH());
        mTvCheckTime.setText(value.getSY_CREATETIME());
        mTvRegisterPerson.setText(value.getSY_CREATEUSERNAME());
        mTvLandInfo.setText(value.getGZJL_TDXX());
        // The raw code is shown until the lookup below finds a matching entry; with no match it
        // stays.
        mTvIsHave.setText(value.getGZJL_NJSFZY());

        RequestUtil.getInstance().loadDataDictionary(mContext, "SHIFOU", new RequestUtil.OnRequestCallback() {
            @Override
            public void onSuccess(List<WordbookModel> list) {
                // A reply for a model this holder no longer shows is dropped, so it cannot
                // overwrite the row.
                if (mBoundValue != value) {
                    return;
                }
                // The list is scanned with no break, so the last entry whose code matches wins.
                for (int i = 0; i < list.size(); i++) {
                    WordbookModel model = list.get(i);
                    if (model.getCode().equals(value.getGZJL_NJSFZY())) {
                        mTvIsHave.setText(model.getText());
                    }
                }
            }
        });
        mTvProcedureName.setText(value.getGZJL_GCMC());

        RequestUtil.getInstance().loadDataDictionary(mContext, "NYYWXT_GCLB", new RequestUtil.OnRequestCallback() {
            @Override
            public void onSuccess(List<WordbookModel> list) {
                // Same reuse guard, for the procedure-name lookup.
                if (mBoundValue != value) {
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    WordbookModel model = list.get(i);
                    if (model.getCode().equals(value.getGZJL_GCMC())) {
                        mTvProcedureName.setText(model.getText());
                    }
                }
            }
        });
        mTvNumberLabor.setText(value.getGZJL_RGS());
    }

    private void initView() {

        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mTvNo = itemView.findViewById(R.id.tv_no);
        mTvCheckTime = itemView.findViewById(R.id.tv_check_time);
        mTvRegisterPerson = itemView.findViewById(R.id.tv_register_person);
        mTvLandInfo = itemView.findViewById(R.id.tv_land_info);
        mTvIsHave = itemView.findViewById(R.id.tv_is_have);
        mTvProcedureName = itemView.findViewById(R.id.tv_procedure_name);
        mTvNumberLabor = itemView.findViewById(R.id.tv_number_labor);
    }

    @Override
    public void onClick(View view) {

    }
}
