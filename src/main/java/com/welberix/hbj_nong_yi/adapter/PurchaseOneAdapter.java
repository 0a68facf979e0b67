/*
 * Shows an editable list of PurchaseOneModel rows and writes what the user types or picks straight
 * back into the model objects held in the adapter's list. onBindViewHolder first fills the fields.
 * It then turns the category and payment codes into labels through two dictionary lookups. Last,
 * it attaches per-field TextWatchers through setNewData and click handlers that open a picker
 * dialog or a time picker. Each row's itemView tag holds its bound model and each EditText's tag
 * holds its current watcher; both are replaced on every bind. A delete tap only reports the row's
 * position to the OnDeleteClickListener; remove is what updates the list and the RecyclerView.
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
import com.welberix.hbj_nong_yi.bean.PurchaseOneModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.widget.IndustryTypeDialog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 一级需求
 */
public class PurchaseOneAdapter extends RecyclerView.Adapter<PurchaseOneAdapter.DetailedPlanViewHolder> {

    /**
     * Watchers and pickers change these elements in place, so this list carries the edited values
     * that getItems hands out.
     */
    private List<PurchaseOneModel> mData = new ArrayList<>();
    private Context mContext;
    /**
     * Receives the tapped row's position; while null, delete taps do nothing.
     */
    private OnDeleteClickListener mOnDeleteClickListener;

    public void add(PurchaseOneModel model) {
        mData.add(model);
        // Only the new last index is notified, e.g. with 3 rows the new model lands at index 3.
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * With isClear true and a null or empty list the adapter ends up empty; with isClear false the
     * items are appended. A full refresh is always notified, because counts and positions may all
     * have changed.
     */
    public void addAll(List<PurchaseOneModel> list, boolean isClear) {
        if (isClear) {
            mData.clear();
        }
        if (list != null && !list.isEmpty()) {
            mData.addAll(list);
        }

        notifyDataSetChanged();
    }

    public PurchaseOneAdapter(Context context) {
        mContext = context;
    }

    /**
     * Returns the live list, not a copy; changes made through it are not reported to the
     * RecyclerView.
     */
    public List<PurchaseOneModel> getItems() {
        return mData;
    }


    @Override
    public DetailedPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_purchase_one, parent, false);
        return new DetailedPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PurchaseOneAdapter.DetailedPlanViewHolder holder, int position) {
        PurchaseOneModel model = mData.get(position);
        // A watcher still attached when setText runs gets onTextChanged and would copy this row's
        // text into the model it was bound to earlier. The fields' tags hold the watchers
        // setNewData attached at earlier binds.
        CommonUtil.removeTaggedWatchers(holder.mEtName, holder.mEtAddress, holder.mEtQuality, holder.mEtNum,
                holder.mEtPrice, holder.mEtPlaceDelivery, holder.mEtPhone);
        holder.mEtName.setText(model.getYLXX_XM());
        holder.mEtAddress.setText(model.getYLXX_DZ());
        holder.mEtQuality.setText(model.getYLXX_ZL());
        holder.mEtNum.setText(model.getYLXX_SL());
        holder.mEtPrice.setText(model.getYLXX_JG());
        holder.mTvDeliveryTime.setText(model.getYLXX_JHSJ());
        holder.mEtPlaceDelivery.setText(model.getYLXX_JHDD());
        holder.mEtPhone.setText(model.getYLXX_LXDH());
        // Records which model this holder shows now; the dictionary callbacks compare against it
        // before touching the labels.
        holder.itemView.setTag(model);
        // Cleared first so a recycled holder does not keep the previous row's labels while the
        // lookup is pending or when no code matches.
        holder.mTvCategory.setText("");
        holder.mTvPaymentMethod.setText("");
        // 品类字典
        RequestUtil.getInstance().loadDataDictionary(mContext, "NY_YLPL", new RequestUtil.OnRequestCallback() {
            @Override
            public void onSuccess(List<WordbookModel> wordbookModels) {
                // The label shows the text of the dictionary entry whose code equals the model's
                // category code. With no match the label stays empty; with several
                // matches the last one wins.
                if (holder.itemView.getTag() != model) {
                    // Reached when the result arrives after this holder has been rebound to
                    // another model; writing now would put this model's label on another row.
                    return;
                }
                for (WordbookModel wordbookModel : wordbookModels) {
                    if (wordbookModel.getCode().equals(model.getYLXX_PL_CODE())) {
                        holder.mTvCategory.setText(wordbookModel.getText());
                    }
                }
            }
        });
        // 付款方式字典
        RequestUtil.getInstance().loadDataDictionary(mContext, "NYYWXT_CKZFFS", new RequestUtil.OnRequestCallback() {
            @Override
            public void onSuccess(List<WordbookModel> wordbookModels) {
                // Same stale-holder guard as for the category: a result for a model this holder no
                // longer shows is dropped.
                if (holder.itemView.getTag() != model) {
                    return;
                }
                // The label takes the text of the entry whose code equals the model's payment
                // code; with no match it stays empty, and with several matches the last one wins.
                for (WordbookModel wordbookModel : wordbookModels) {
                    if (wordbookModel.getCode().equals(model.getYLXX_FKFS_CODE())) {
                        holder.mTvPaymentMethod.setText(wordbookModel.getText());
                    }
                }
            }
        });
        // Watchers go on only after all the setText calls above, so filling the fields does not
        // feed back into the model.
        setNewData(model, holder.mEtName, 1);
        setNewData(model, holder.mEtAddress, 2);
        setNewData(model, holder.mEtQuality, 3);
        setNewData(model, holder.mEtNum, 4);
        setNewData(model, holder.mEtPrice, 5);
        setNewData(model, holder.mEtPlaceDelivery, 6);
        setNewData(model, holder.mEtPhone, 7);
        // 品类
        holder.mTvCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dictionary is fetched again on every tap, and the dialog opens only in the
                // success callback, with the label's current text passed along with the entries.
                RequestUtil.getInstance().loadDataDictionary(mContext, "NY_YLPL", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> wordbookModels) {
                        new IndustryTypeDialog(mContext).builder()
                                .setTitle("品类")
                                .setContent(wordbookModels, ((TextView) v).getText().toString().trim())
                                .setClickListener(new IndustryTypeDialog.OnClickListener() {
                                    @Override
                                    public void onChoose(int pos, WordbookModel wordBook) {
                                        // The chosen entry's code and text go into the model
                                        // captured at bind time, and the label shows that same
                                        // text, so label, code and name stay in step.
                                        holder.mTvCategory.setText(wordBook.getText());
                                        model.setYLXX_PL_CODE(wordBook.getCode());
                                        model.setYLXX_PL_NAME(wordBook.getText());
                                    }
                                })
                                .show();
                    }
                });

            }
        });
        holder.mTvPaymentMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the category picker, with the payment dictionary and the payment
                // code and name fields.
                RequestUtil.getInstance().loadDataDictionary(mContext, "NYYWXT_CKZFFS", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> wordbookModels) {
                        new IndustryTypeDialog(mContext).builder()
                                .setTitle("付款方式")
                                .setContent(wordbookModels, ((TextView) v).getText().toString().trim())
                                .setClickListener(new IndustryTypeDialog.OnClickListener() {
                                    @Override
                                    public void onChoose(int pos, WordbookModel wordBook) {
                                        holder.mTvPaymentMethod.setText(wordBook.getText());
                                        model.setYLXX_FKFS_CODE(wordBook.getCode());
                                        model.setYLXX_FKFS_NAME(wordBook.getText());
                                    }
                                })
                                .show();
                    }
                });

            }
        });
        holder.mTvDeliveryTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // initTimePicker is declared to throw ParseException; if it does, the exception is
                // only printed and the row is left unchanged.
                try {
                    CommonUtil.initTimePicker(mContext, "交货时间", new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // The date is formatted as yyyy-MM-dd, and the model then takes the
                            // label's trimmed text, so both hold the same string.
                            holder.mTvDeliveryTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
                            model.setYLXX_JHSJ(holder.mTvDeliveryTime.getText().toString().toString().trim());
                        }
                    });
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 输入框状态监听
     */
    private void setNewData(PurchaseOneModel model, EditText editText, int type) {
        // Type codes 1 to 7 match the seven EditTexts in the order onBindViewHolder passes them;
        // any other code yields a watcher that writes nothing. Each change stores the field's full
        // current text, so the model mirrors the field.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                switch (type) {
                    case 1:
                        model.setYLXX_XM(s.toString());
                        break;
                    case 2:
                        model.setYLXX_DZ(s.toString());
                        break;
                    case 3:
                        model.setYLXX_ZL(s.toString());
                        break;
                    case 4:
                        model.setYLXX_SL(s.toString());
                        break;
                    case 5:
                        model.setYLXX_JG(s.toString());
                        break;
                    case 6:
                        model.setYLXX_JHDD(s.toString());
                        break;
                    case 7:
                        model.setYLXX_LXDH(s.toString());
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editText.addTextChangedListener(watcher);
        // Keeps the watcher reachable from the field itself, so the next bind can get at it before
        // new text is set; the tag is overwritten on every bind.
        editText.setTag(watcher);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holds one row's views; the delete icon is the only view that uses the holder as its click
     * listener.
     */
    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView mIvDel;
        private EditText mEtName;
        private EditText mEtAddress;
        private TextView mTvCategory;
        private EditText mEtQuality;
        private EditText mEtNum;
        private EditText mEtPrice;
        private TextView mTvPaymentMethod;
        private TextView mTvDeliveryTime;
        private EditText mEtPlaceDelivery;
        private EditText mEtPhone;

        public DetailedPlanViewHolder(View itemView) {
            super(itemView);
            mIvDel = itemView.findViewById(R.id.iv_del);
            mEtName = itemView.findViewById(R.id.et_name);
            mEtAddress = itemView.findViewById(R.id.et_address);
            mTvCategory = itemView.findViewById(R.id.tv_category);
            mEtQuality = itemView.findViewById(R.id.et_quality);
            mEtNum = itemView.findViewById(R.id.et_num);
            mEtPrice = itemView.findViewById(R.id.et_price);
            mTvPaymentMethod = itemView.findViewById(R.id.tv_payment_method);
            mTvDeliveryTime = itemView.findViewById(R.id.tv_delivery_time);
            mEtPlaceDelivery = itemView.findViewById(R.id.et_place_delivery);
            mEtPhone = itemView.findViewById(R.id.et_phone);

            mIvDel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at click time, so the index follows rows moved since
            // binding. It can be RecyclerView.NO_POSITION (-1) while an update is pending or the
            // row is being removed; such a tap is ignored.
            if (v.getId() == R.id.iv_del && mOnDeleteClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnDeleteClickListener.onDelete(getAdapterPosition());
            }
        }
    }


    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.mOnDeleteClickListener = listener;
    }

    /**
     * After removal, rows from position onward are rebound with their new indices, e.g. 5 rows,
     * remove(1) leaves 4 and rebinds indexes 1 to 3. A position outside the list makes List.remove
     * throw IndexOutOfBoundsException.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

    public interface OnDeleteClickListener {
        void onDelete(int position);
    }


}
