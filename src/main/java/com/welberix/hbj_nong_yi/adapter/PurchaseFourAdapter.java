/*
 * Backs an editable RecyclerView list of PurchaseFourModel rows. Six EditTexts are filled from the
 * model and then watched through setNewData, so typing writes each field straight into that model.
 * The purpose and date fields are TextViews that change only through a dictionary dialog and a
 * date picker. The purpose is stored as a dictionary code but shown as its label, so each bind
 * loads the NY_ZJXQJHXM dictionary and swaps the code for the matching text when the response
 * arrives. Deletes go out through OnDeleteClickListener, and remove(int) updates mData and
 * RecyclerView.
 */
package com.welberix.hbj_nong_yi.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.welberix.common.util.CommonUtil;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.PurchaseFourModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.widget.IndustryTypeDialog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PurchaseFourAdapter extends RecyclerView.Adapter<PurchaseFourAdapter.DetailedPlanViewHolder> {

    private Context mContext;
    private List<PurchaseFourModel> mData = new ArrayList<>();

    public PurchaseFourAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Appends one row and asks RecyclerView to insert it at index mData.size() - 1.
     */
    public void add(PurchaseFourModel item) {
        mData.add(item);
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * When isClear is true the list is emptied first; a null or empty itemList adds nothing.
     * notifyDataSetChanged runs in every case.
     */
    public void addAll(List<PurchaseFourModel> itemList, boolean isClear) {
        if (isClear) {
            mData.clear();
        }
        if (itemList != null && !itemList.isEmpty()) {
            mData.addAll(itemList);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list, not a copy. Typed edits are already in these models, but
     * structural changes made through it are not reported to RecyclerView.
     */
    public List<PurchaseFourModel> getItems() {
        return mData;
    }

    @Override
    public DetailedPlanViewHolder onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_four, parent, false);
        DetailedPlanViewHolder holder = new DetailedPlanViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DetailedPlanViewHolder holder, int position) {
        PurchaseFourModel model = mData.get(position);
        // This must run before the setText calls below. A recycled holder's fields keep, as tags,
        // the watchers setNewData tied to the previously bound model, and with those attached,
        // refilling the fields would overwrite that model.
        CommonUtil.removeTaggedWatchers(holder.mEtProject, holder.mEtCollectionCompany, holder.mEtPayee,
                holder.mEtPlannedAmount, holder.mEtApprovedAmount, holder.mEtRemark);
        holder.mEtProject.setText(model.getZJXQJHB_XM());
        holder.mEtCollectionCompany.setText(model.getZJXQJHB_SKDW());
        holder.mEtPayee.setText(model.getZJXQJHB_SKR());
        // The stored code is shown first. The dictionary callback below replaces it with the label
        // when a code matches and leaves it unchanged when none does.
        holder.mTvPurpose.setText(model.getZJXQJHB_YT());
        // Tags the purpose view with the model being bound. A dictionary response that arrives
        // after this holder has been rebound can then tell it is stale.
        holder.mTvPurpose.setTag(model);
        holder.mEtPlannedAmount.setText(model.getZJXQJHB_JHJE());
        holder.mEtApprovedAmount.setText(model.getZJXQJHB_SDJE());
        holder.mTvTime.setText(model.getZJXQJHB_RQ());
        holder.mEtRemark.setText(model.getZJXQJHB_BZ());
        // A dictionary request is started on every bind of a row, and the response may come back
        // after the holder has been scrolled and reused.
        RequestUtil.getInstance().loadDataDictionary(mContext, "NY_ZJXQJHXM", new RequestUtil.OnRequestCallback() {
            @Override
            public void onSuccess(List<WordbookModel> list) {           //用途
                // This is a reference comparison. If the holder now shows a different model, the
                // result belongs to an earlier bind and is dropped rather than overwriting the
                // newer row's purpose.
                if (holder.mTvPurpose.getTag() != model) {
                    return;
                }
                // The loop checks every entry without breaking, so if two entries share a code,
                // the later entry's text is the one shown.
                for (WordbookModel wordbookModel : list) {
                    if (wordbookModel.getCode().equals(model.getZJXQJHB_YT())) {
                        holder.mTvPurpose.setText(wordbookModel.getText());
                    }
                }
            }
        });
        // Watchers are added only after all setText calls, so filling the fields doesn't write
        // back into the model. The numbers 1 to 6 select the setter in setNewData.
        setNewData(model, holder.mEtProject, 1);
        setNewData(model, holder.mEtCollectionCompany, 2);
        setNewData(model, holder.mEtPayee, 3);
        setNewData(model, holder.mEtPlannedAmount, 4);
        setNewData(model, holder.mEtApprovedAmount, 5);
        setNewData(model, holder.mEtRemark, 6);
        holder.mTvPurpose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dictionary is fetched again on each tap. The dialog gets the purpose view's
                // current trimmed text, which is the label once the bind lookup matched, or the
                // raw code otherwise.
                RequestUtil.getInstance().loadDataDictionary(mContext, "NY_ZJXQJHXM", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> list) {
                        new IndustryTypeDialog(mContext).builder()
                                .setTitle("用途")
                                .setContent(list, ((TextView) v).getText().toString().trim())
                                .setClickListener(new IndustryTypeDialog.OnClickListener() {
                                    @Override
                                    public void onChoose(int position, WordbookModel wordbookModel) {
                                        // The view shows the label while the model keeps the code,
                                        // which is the form onBindViewHolder expects when it looks
                                        // the label up again.
                                        holder.mTvPurpose.setText(wordbookModel.getText());
                                        model.setZJXQJHB_YT(wordbookModel.getCode());
                                    }
                                }).show();
                    }
                });
            }
        });
        holder.mTvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The date is formatted as yyyy-MM-dd with no time part, and the shown text is
                    // stored in the model. A ParseException raised while setting up the picker is
                    // caught and printed.
                    CommonUtil.initTimePicker(mContext, "日期", new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            holder.mTvTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
                            model.setZJXQJHB_RQ(holder.mTvTime.getText().toString().toString().trim());
                        }
                    });
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * type must match the switch case for the field passed in; onBindViewHolder uses 1 for the
     * project through 6 for the remark. Any other value makes the watcher do nothing. The purpose
     * and date have no watcher because they are set only by their click handlers.
     */
    private void setNewData(PurchaseFourModel model, EditText editText, int type) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the field's full text after each change, so the model holds the complete
                // current value, including an empty string when the field is cleared.
                switch (type) {
                    case 1:
                        model.setZJXQJHB_XM(s.toString());
                        break;
                    case 2:
                        model.setZJXQJHB_SKDW(s.toString());
                        break;
                    case 3:
                        model.setZJXQJHB_SKR(s.toString());
                        break;
                    case 4:
                        model.setZJXQJHB_JHJE(s.toString());
                        break;
                    case 5:
                        model.setZJXQJHB_SDJE(s.toString());
                        break;
                    case 6:
                        model.setZJXQJHB_BZ(s.toString());
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editText.addTextChangedListener(watcher);
        // The watcher becomes the EditText's tag so a later bind can find it. This is separate
        // from mTvPurpose's tag, which holds the bound model instead.
        editText.setTag(watcher);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * The delete icon's listener is registered once per holder, and the row position is looked up
     * only at tap time.
     */
    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private EditText mEtProject;
        private EditText mEtCollectionCompany;
        private EditText mEtPayee;
        private TextView mTvPurpose;
        private EditText mEtPlannedAmount;
        private EditText mEtApprovedAmount;
        private TextView mTvTime;
        private EditText mEtRemark;
        private ImageView mIvDel;

        public DetailedPlanViewHolder(View v) {
            super(v);
            mIvDel = v.findViewById(R.id.iv_del);
            mEtProject = v.findViewById(R.id.et_project);
            mEtCollectionCompany = v.findViewById(R.id.et_collection_company);
            mEtPayee = v.findViewById(R.id.et_payee);
            mTvPurpose = v.findViewById(R.id.tv_purpose);
            mEtPlannedAmount = v.findViewById(R.id.et_planned_amount);
            mEtApprovedAmount = v.findViewById(R.id.et_approved_amount);
            mTvTime = v.findViewById(R.id.tv_time);
            mEtRemark = v.findViewById(R.id.et_remark);
            mIvDel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_del:
                    // getAdapterPosition() returns RecyclerView.NO_POSITION (-1) when the row
                    // has no current position; such a tap is ignored.
                    if (mOnDeleteClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnDeleteClickListener.onDelete(getAdapterPosition());
                    }
                    break;
            }
        }
    }


    /**
     * Receives the current adapter position of the tapped row. Nothing is removed unless the
     * listener calls remove(int).
     */
    public interface OnDeleteClickListener {
        void onDelete(int position);
    }

    private OnDeleteClickListener mOnDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener;
    }

    /**
     * Removes the model and rebinds the rows after it. For example, with 3 rows, remove(0) leaves
     * 2 and sends notifyItemRangeChanged(0, 2). An out-of-range index makes List.remove throw.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }
}
