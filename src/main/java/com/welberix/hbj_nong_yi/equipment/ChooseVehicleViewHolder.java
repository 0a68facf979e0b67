/*
 * Binds one vehicle row using two adapter fields set by the screen that uses it: "choose", a map
 * of selected vehicles by ID, and "type", a display mode. Type 2 shows a check icon whose image
 * reflects whether the vehicle's ID is in the map. Type 1 shows the driver block instead. Each
 * bind requests the supplier dictionary and fills the supplier name when the callback arrives.
 */
package com.welberix.hbj_nong_yi.equipment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.VehicleModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;

import java.util.List;
import java.util.Map;

public class ChooseVehicleViewHolder extends BaseViewHolder<VehicleModel> {

    private View mViewLine;
    private MediumBoldTextView mTvNum;
    private ImageView mIvChoose;
    private TextView mTvSupplier;
    private TextView mTvVehicleType;
    private TextView mTvNumberPlate;
    private TextView mTvVehicleLoad;
    private TextView mTvDriverName;
    private TextView mTvDriverPhone;
    private TextView mTvIdCard;

    private LinearLayout mLayoutDriverInfo;

    public ChooseVehicleViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_choose_vehicle);
        initView();
    }

    @Override
    public void bindTo(int position, VehicleModel value, RecyclerAdapter adapter) {
        // "type" is unboxed to int, so the adapter must hold that field; a missing value would
        // throw a NullPointerException here.
        Map<String, VehicleModel> field = (Map<String, VehicleModel>) adapter.getField("choose");
        int type = (int) adapter.getField("type");

        // The divider line is shown only above the first row.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Numbering is 1-based: position 0 shows NO.1.
        mTvNum.setText("NO." + (position + 1));

        // The supplier name arrives in a callback from the NYYWXT_YSXLGYS dictionary, matched on
        // the YSCLXX_GYS code. If no code matches, the text stays empty.
        mTvSupplier.setText("");
        // The tag records which model this holder is bound to. A callback that arrives after the
        // holder has been rebound to another vehicle fails the identity check in onSuccess and is
        // dropped.
        mTvSupplier.setTag(value);
        RequestUtil.getInstance().loadDataDictionary(mContext, "NYYWXT_YSXLGYS", new RequestUtil.OnRequestCallback() {
            @Override
            public void onSuccess(List<WordbookModel> wordbookModels) {
                if (mTvSupplier.getTag() != value) {
                    return;
                }
                // Every entry is scanned, so if several codes match, the last match's text is the
                // one shown.
                for (int i = 0; i < wordbookModels.size(); i++) {
                    WordbookModel wordbookModel = wordbookModels.get(i);
                    if (wordbookModel.getCode().equals(value.getYSCLXX_GYS())) {
                        mTvSupplier.setText(wordbookModel.getText());
                    }
                }
            }
        });

        mTvVehicleType.setText(value.getYSCLXX_CLLX());
        mTvNumberPlate.setText(value.getYSCLXX_CPH());
        mTvVehicleLoad.setText(value.getYSCLXX_ZZ() + "吨");

        // The checked icon needs both a non-null map and this vehicle's ID among its keys.
        mIvChoose.setImageResource(field != null && field.containsKey(value.getNYYWXT_YSCLXX_ID())
                ? R.mipmap.icon_check_pass
                : R.mipmap.icon_check_nomal);
        // INVISIBLE rather than GONE keeps the icon's space in the layout when it is hidden.
        mIvChoose.setVisibility(type == 2 ? View.VISIBLE : View.INVISIBLE);

        // Driver fields are filled in every mode, but they are visible only for type 1.
        mLayoutDriverInfo.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        mTvDriverPhone.setText(value.getYSCLXX_JSYDH());
        mTvDriverName.setText(value.getYSCLXX_JSYXM());
        mTvIdCard.setText(value.getYSCLXX_SFZ());
    }

    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mIvChoose = itemView.findViewById(R.id.iv_choose);
        mTvSupplier = itemView.findViewById(R.id.tv_supplier);
        mTvVehicleType = itemView.findViewById(R.id.tv_vehicle_type);
        mTvNumberPlate = itemView.findViewById(R.id.tv_number_plate);
        mTvVehicleLoad = itemView.findViewById(R.id.tv_vehicle_load);
        mTvDriverName = itemView.findViewById(R.id.tv_driver_name);
        mTvDriverPhone = itemView.findViewById(R.id.tv_driver_phone);
        mTvIdCard = itemView.findViewById(R.id.tv_id_card);

        mLayoutDriverInfo = itemView.findViewById(R.id.layout_driver_info);
    }
}
