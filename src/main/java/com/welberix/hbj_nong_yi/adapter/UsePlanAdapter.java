/*
 * Drives an editable list of use-plan entries, one item_use_plan row per UsePlanModel. Each row
 * shows a plot's land code and location; the user picks a demand type, then a substance type from
 * that type's children and a demand time range, and types a breed and a quantity. Edits are
 * written straight into the bound model, so getItems returns the entered values. Two maps keyed by
 * adapter position hold per-row state that is not in the model: the substance choices for the
 * row's demand type, and the Day list last picked in the time dialog. remove keeps those keys in
 * line with the list, and land-code and delete taps are passed to the OnDeleteClickListener.
 */
package com.welberix.hbj_nong_yi.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applikeysolutions.cosmocalendar.model.Day;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.UsePlanModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.widget.IndustryTypeDialog;
import com.welberix.hbj_nong_yi.widget.TimeRangeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UsePlanAdapter extends RecyclerView.Adapter<UsePlanAdapter.DetailedPlanViewHolder> {
    private Context mContext;
    private List<UsePlanModel> mData = new ArrayList<>();
    /**
     * Substance options for each row, keyed by position. An entry is filled when a row with a
     * demand type code binds or when a demand type is chosen; with no entry, the substance picker
     * shows a prompt instead of opening.
     */
    private Map<Integer, List<WordbookModel>> map = new HashMap<>();

    public UsePlanAdapter(Context context) {
        super();
        mContext = context;
    }

    public void add(UsePlanModel model) {
        mData.add(model);
        notifyItemInserted(mData.size() - 1);
    }

    public void addAll(List<UsePlanModel> datas, boolean clear) {
        if (clear) {
            mData.clear();
        }
        if (null != datas && !datas.isEmpty()) {
            mData.addAll(datas);
        }

        notifyDataSetChanged();
    }

    public List<UsePlanModel> getItems() {
        return mData;
    }

    @NonNull
    @Override
    public DetailedPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_use_plan, parent, false);
        return new DetailedPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailedPlanViewHolder holder, int position) {

        UsePlanModel model = mData.get(position);

        holder.mTvLandCode.setText(model.getNFNZSYJH_TDBM());
        holder.mTvProvince.setText(model.getNFNZSYJH_SHENG());
        holder.mTvCity.setText(model.getNFNZSYJH_SHI());
        holder.mTvArea.setText(model.getNFNZSYJH_QX());
        holder.mTvTown.setText(model.getNFNZSYJH_ZHEN());
        holder.mTvVillage.setText(model.getNFNZSYJH_CUN());
        holder.mTvLandArea.setText(model.getNFNZSYJH_SYDKMJ());
        holder.mTvDemandType.setText(model.getNFNZSYJH_XQLX_NAME());
        holder.mTvSubstanceType.setText(model.getNFNZSYJH_WZLX_NAME());
        // Order matters here: setText fires any watchers already attached to the EditText, and a
        // watcher from an earlier bind still holds that earlier row's model. So this call on the
        // tagged watchers runs before setText, and before setNewData adds new ones.
        CommonUtil.removeTaggedWatchers(holder.mEtBreed, holder.mEtNum);
        holder.mEtBreed.setText(model.getNFNZSYJH_PZXH());
        holder.mEtNum.setText(model.getNFNZSYJH_SL());
        holder.mTvDemandTime.setText(model.getNFNZSYJH_XQSJ());

        // Type 1 writes the breed text into the model and type 2 writes the quantity.
        setNewData(model, holder.mEtBreed, 1);
        setNewData(model, holder.mEtNum, 2);

        // A row that already has a demand type code loads the dictionary, so the substance picker
        // has that type's children without choosing again. The entry is keyed by the model's
        // current position in the list when the callback runs.
        if (!TextUtils.isEmpty(model.getNFNZSYJH_XQLX_CODE())) {
            RequestUtil.getInstance().loadDataDictionary(mContext, "NY_NZNFXQ", new RequestUtil.OnRequestCallback() {
                @Override
                public void onSuccess(List<WordbookModel> data) {
                    for (WordbookModel dlBean : data) {
                        if (dlBean.getCode().equals(model.getNFNZSYJH_XQLX_CODE())) {
                            for (int i = 0; i < mData.size(); i++) {
                                if (mData.get(i) == model) {
                                    map.put(i, dlBean.getChildren());
                                }
                            }
                        }
                    }
                }
            });
        }


        // Click listeners are set on every bind and replace the earlier ones. The position is read
        // when the tap happens, not at bind time, so it stays correct after rows above have been
        // removed.
        holder.mTvLandCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDeleteClickListener != null) {
                    mOnDeleteClickListener.onSelectData(holder.getAdapterPosition());
                }
            }
        });

        holder.mTvDemandType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The dictionary is loaded on every tap, and the dialog opens only in the success
                // callback, with the field's current text passed to setContent.
                RequestUtil.getInstance().loadDataDictionary(mContext, "NY_NZNFXQ", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> data) {

                        new IndustryTypeDialog(mContext).builder().setTitle("需求类型")
                                .setContent(data, ((TextView) v).getText().toString().trim())
                                .setClickListener(new IndustryTypeDialog.OnClickListener() {
                                    @Override
                                    public void onChoose(int position, WordbookModel dlBean) {
                                        holder.mTvDemandType.setText(dlBean.getText());
                                        model.setNFNZSYJH_XQLX_CODE(dlBean.getCode());
                                        model.setNFNZSYJH_XQLX_NAME(dlBean.getText());

                                        // Choosing a demand type stores its children under this
                                        // position and clears the substance type, because a
                                        // substance picked earlier may not belong to the new type.
                                        map.put(holder.getAdapterPosition(), dlBean.getChildren());

                                        holder.mTvSubstanceType.setText("");
                                        model.setNFNZSYJH_WZLX_CODE("");
                                        model.setNFNZSYJH_WZLX_NAME("");
                                    }
                                }).show();
                    }
                });


            }
        });

        holder.mTvSubstanceType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If no children list is stored for this position, the dialog does not open and
                // the user is asked to choose a demand type first.
                if (map.containsKey(holder.getAdapterPosition())) {

                    new IndustryTypeDialog(mContext).builder().setTitle("物资类型")
                            .setContent(map.get(holder.getAdapterPosition()), ((TextView) v).getText().toString().trim())
                            .setClickListener(new IndustryTypeDialog.OnClickListener() {
                                @Override
                                public void onChoose(int position, WordbookModel dlBean) {
                                    holder.mTvSubstanceType.setText(dlBean.getText());
                                    model.setNFNZSYJH_WZLX_CODE(dlBean.getCode());
                                    model.setNFNZSYJH_WZLX_NAME(dlBean.getText());
                                }
                            }).show();

                } else {
                    ToastUtils.showShortToast(mContext, "请选择需求类型");
                }

            }
        });


        holder.mTvDemandTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The Day list saved for this position is handed to the dialog builder; it is null
                // before the first choice. The chosen range is kept as 'start,end', both on screen
                // and in the model.
                new TimeRangeDialog(mContext).builder(mSelectTime.get(holder.getAdapterPosition())).setTitle("需求时间").setClickListener(
                        new TimeRangeDialog.OnClickListener() {
                            @Override
                            public void onChoose(String start, String end, List<Day> dayList) {
                                mSelectTime.put(holder.getAdapterPosition(), dayList);
                                holder.mTvDemandTime.setText(start + "," + end);
                                model.setNFNZSYJH_XQSJ(holder.mTvDemandTime.getText().toString());
                            }
                        }).show();
            }
        });


    }

    /**
     * Attaches a watcher that copies every change in editText into the model: type 1 sets the
     * breed field, type 2 sets the quantity, and any other value does nothing. The watcher is also
     * stored as the view's tag, so it can be reached through the view later.
     */
    private void setNewData(UsePlanModel model, EditText editText, int type) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Writing in onTextChanged means the model holds the text after each keystroke,
                // including the setText done during bind.
                switch (type) {
                    case 1:
                        model.setNFNZSYJH_PZXH(s.toString());
                        break;
                    case 2:
                        model.setNFNZSYJH_SL(s.toString());
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }

    /**
     * Day lists picked for each row, keyed by adapter position in the same way as map.
     */
    private Map<Integer, List<Day>> mSelectTime = new HashMap<>();

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    private OnDeleteClickListener mOnDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener;
    }

    public interface OnDeleteClickListener {
        void onDelete(int position);

        void onSelectData(int position);
    }

    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /** 删除 */
        private ImageView mIvDel;
        /** 地块编号 */
        private TextView mTvLandCode;
        /** 省 */
        private TextView mTvProvince;
        /** 市 */
        private TextView mTvCity;
        /** 区 */
        private TextView mTvArea;
        /** 镇 */
        private TextView mTvTown;
        /** 村 */
        private TextView mTvVillage;
        /** 使用地块面积 */
        private TextView mTvLandArea;
        /** 需求类型 */
        private TextView mTvDemandType;
        /** 物资类型 */
        private TextView mTvSubstanceType;
        /** 品种型号 */
        private EditText mEtBreed;
        /** 数量 */
        private EditText mEtNum;
        /** 需求时间 */
        private TextView mTvDemandTime;

        public DetailedPlanViewHolder(View itemView) {
            super(itemView);

            mIvDel = itemView.findViewById(R.id.iv_del);
            mTvLandCode = itemView.findViewById(R.id.tv_land_code);
            mTvProvince = itemView.findViewById(R.id.tv_province);
            mTvCity = itemView.findViewById(R.id.tv_city);
            mTvArea = itemView.findViewById(R.id.tv_area);
            mTvTown = itemView.findViewById(R.id.tv_town);
            mTvVillage = itemView.findViewById(R.id.tv_village);
            mTvLandArea = itemView.findViewById(R.id.tv_land_area);
            mTvDemandType = itemView.findViewById(R.id.tv_demand_type);
            mTvSubstanceType = itemView.findViewById(R.id.tv_substance_type);
            mEtBreed = itemView.findViewById(R.id.et_breed);
            mEtNum = itemView.findViewById(R.id.et_num);
            mTvDemandTime = itemView.findViewById(R.id.tv_demand_time);
            mIvDel.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Passes the row's current adapter position to onDelete.
            if (v.getId() == R.id.iv_del) {
                if (mOnDeleteClickListener != null) {
                    mOnDeleteClickListener.onDelete(getAdapterPosition());
                }
            }
        }
    }

    /**
     * Removing an item moves every later row up one, so both position-keyed maps go through
     * shiftAfterRemove with the removed index and are replaced by its result. The range notice
     * then rebinds the rows now at and after that index: with 5 rows, removing index 1 leaves 4
     * and rebinds positions 1 to 3.
     */
    public void remove(int adapterPosition) {
        mData.remove(adapterPosition);
        map = CommonUtil.shiftAfterRemove(map, adapterPosition);
        mSelectTime = CommonUtil.shiftAfterRemove(mSelectTime, adapterPosition);
        notifyItemRemoved(adapterPosition);
        notifyItemRangeChanged(adapterPosition,mData.size()-adapterPosition);
    }
}
