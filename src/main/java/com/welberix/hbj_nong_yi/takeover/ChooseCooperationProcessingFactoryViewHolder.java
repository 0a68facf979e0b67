/*
 * Binds one processing factory into the item_choose_cooperation_processing_factory row and fills
 * the name, address, contact, phone, daily output and pass-rate text from the model. The check
 * icon comes from comparing the row's NYYWXT_JGC_ID with the adapter field choose.
 * ChooseCooperationProcessingFactoryActivity sets that field on a row tap and then rebinds the
 * rows.
 */
package com.welberix.hbj_nong_yi.takeover;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.CooperationProcessingFactoryModel;

public class ChooseCooperationProcessingFactoryViewHolder extends BaseViewHolder<CooperationProcessingFactoryModel> {

    private MediumBoldTextView mTvFactoryName;
    private ImageView mIvChoose;
    private TextView mTvAddress;
    private TextView mTvContacts;
    private TextView mTvPhone;
    private TextView mTvDailyEnergyOutput;
    private TextView mTvPassRate;
    private View mViewLine;

    public ChooseCooperationProcessingFactoryViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_choose_cooperation_processing_factory);
        initView();
    }

    @Override public void bindTo(int position, CooperationProcessingFactoryModel data, RecyclerAdapter adapter) {
        // choose is null before the first tap. equals(null) is then false, so every row shows the
        // unchecked icon.
        String choose = (String) adapter.getField("choose");
        // Only the row at position 0 shows the divider line.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mTvFactoryName.setText(data.getJGC_JGCMC());
        mTvAddress.setText(data.getJGC_DZ());
        mTvContacts.setText(data.getJGC_LXR());
        mTvPhone.setText(data.getJGC_LXDH());
        mTvDailyEnergyOutput.setText(data.getJGC_RCN());
        mTvPassRate.setText(data.getJGC_HGL());
        // A row whose id equals choose gets icon_check_pass and the others get icon_check_nomal,
        // so the mark moves when the activity rebinds after a tap.
        mIvChoose.setImageResource(data.getNYYWXT_JGC_ID().equals(choose) ? R.mipmap.icon_check_pass : R.mipmap.icon_check_nomal);
    }


    private void initView() {

        mViewLine = itemView.findViewById(R.id.view_line);
        mTvFactoryName = itemView.findViewById(R.id.tv_factory_name);
        mIvChoose = itemView.findViewById(R.id.iv_choose);
        mTvAddress = itemView.findViewById(R.id.tv_address);
        mTvContacts = itemView.findViewById(R.id.tv_contacts);
        mTvPhone = itemView.findViewById(R.id.tv_phone);
        mTvDailyEnergyOutput = itemView.findViewById(R.id.tv_daily_energy_output);
        mTvPassRate = itemView.findViewById(R.id.tv_pass_rate);
    }
}
