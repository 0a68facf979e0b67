/*
 * Backs an editable list of crop yield rows, each a YieldOneModel kept in mData. Binding fills
 * four EditTexts from the model and then attaches TextWatchers that copy every edit straight back
 * into that same model, so getItems hands the host the edited data. The crop type label is looked
 * up in the NY_NCZL dictionary through RequestUtil, and tapping it opens IndustryTypeDialog to
 * store a new code. The delete icon only reports the row's position to OnDeleteClickListener; the
 * host then calls remove to drop the row.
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

import com.welberix.common.util.CommonUtil;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.bean.YieldOneModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.widget.IndustryTypeDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 依旧生产过的作物面积产量
 */
public class YieldOneAdapter extends RecyclerView.Adapter<YieldOneAdapter.DetailedPlanViewHolder> {

    /**
     * Rows in display order; getItems returns this same list, and its models are the ones edited
     * in place by the bound views.
     */
    private List<YieldOneModel> mData = new ArrayList<>();

    private Context mContext;

    public YieldOneAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Only the new last index is announced, so rows already on screen are not rebound.
     */
    public void add(YieldOneModel bean) {
        mData.add(bean);
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * With isNew true the old rows are dropped first, so addAll(null, true) leaves an empty list;
     * with isNew false rows are appended. A full refresh is signalled either way.
     */
    public void addAll(List<YieldOneModel> list, boolean isNew) {
        if (isNew) {
            mData.clear();
        }
        if (list != null && !list.isEmpty()) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 返回当前适配器呈现的所有项目
     */
    public List<YieldOneModel> getItems() {
        // Returns the live list, not a copy, so it reflects edits typed into bound rows; changing
        // it directly does not notify the adapter.
        return mData;
    }

    @Override
    public DetailedPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yield_one, parent, false);
        return new DetailedPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DetailedPlanViewHolder holder, int position) {

        final YieldOneModel model = mData.get(position);

        // A recycled holder still carries the watchers setNewData made for an earlier row, kept as
        // each EditText's tag; they are handed over for removal before setText so this fill is not
        // written into that earlier model.
        CommonUtil.removeTaggedWatchers(holder.mEtParcelLocation, holder.mEtPlotArea, holder.mEtTotalWeight,
                holder.mEtAverageYieldPerMu);

        holder.mEtParcelLocation.setText(model.getCLBG_DKWZ());
        holder.mEtPlotArea.setText(model.getCLBG_DKMJ());
        holder.mEtTotalWeight.setText(model.getCLBG_ZZ());
        holder.mEtAverageYieldPerMu.setText(model.getCLBG_PJMC());

        // Shows the NY_NCZL dictionary label for the stored crop code. If no code matches, the
        // text view stays empty.
        holder.mTvDescription.setText("");
        // The model as tag records which row this holder currently shows; the async callback below
        // checks it.
        holder.mTvDescription.setTag(model);
        RequestUtil.getInstance().loadDataDictionary(mContext, "NY_NCZL", new RequestUtil.OnRequestCallback() {
            @Override
            public void onSuccess(List<WordbookModel> list) {
                // If the holder was rebound to another row before the dictionary answered, this
                // result belongs to a stale bind and is dropped.
                if (holder.mTvDescription.getTag() != model) {
                    return;
                }
                // The loop runs over the whole list without stopping, so if several entries share
                // the code, the last one's text is shown.
                for (WordbookModel bean : list) {
                    if (bean.getCode().equals(model.getCLBG_NCZL())) {
                        holder.mTvDescription.setText(bean.getText());
                    }
                }
            }
        });

        // Attached only after the fields are filled, so from here each keystroke updates the
        // model; the numbers 1 to 4 pick which setter the watcher calls.
        setNewData(model, holder.mEtParcelLocation, 1);
        setNewData(model, holder.mEtPlotArea, 2);
        setNewData(model, holder.mEtTotalWeight, 3);
        setNewData(model, holder.mEtAverageYieldPerMu, 4);

        holder.mTvDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The dictionary is requested again on each tap, and the dialog is built only once
                // it arrives.
                RequestUtil.getInstance().loadDataDictionary(mContext, "NY_NCZL", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> list) {
                        IndustryTypeDialog dialog = new IndustryTypeDialog(mContext);
                        // The label currently shown, trimmed, is handed to the dialog along with
                        // the entries.
                        dialog.builder().setTitle("农产种类")
                                .setContent(list, ((TextView) v).getText().toString().trim())
                                .setClickListener(new IndustryTypeDialog.OnClickListener() {
                                    @Override
                                    public void onChoose(int pos, WordbookModel bean) {
                                        // Both the shown label and the stored code change, so
                                        // getItems reflects the choice without a rebind.
                                        holder.mTvDescription.setText(bean.getText());
                                        model.setCLBG_NCZL(bean.getCode());
                                    }
                                }).show();
                    }
                });
            }
        });


    }

    /**
     * Builds one watcher tied to this model and field and stores it as the EditText's tag, which
     * is where the next bind finds it to remove it.
     */
    private void setNewData(final YieldOneModel model, EditText editText, final int type) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A type outside 1 to 4 matches no case, and the text is not saved anywhere.
                switch (type) {
                    case 1:
                        model.setCLBG_DKWZ(s.toString());
                        break;
                    case 2:
                        model.setCLBG_DKMJ(s.toString());
                        break;
                    case 3:
                        model.setCLBG_ZZ(s.toString());
                        break;
                    case 4:
                        model.setCLBG_PJMC(s.toString());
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

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView mIvDel;
        private EditText mEtParcelLocation;//地块位置
        private EditText mEtPlotArea;//地块面积  （亩）
        private TextView mTvDescription;//农产种类
        private EditText mEtTotalWeight;//总重 单位（吨）
        private EditText mEtAverageYieldPerMu;//平均每亩的产值

        public DetailedPlanViewHolder(View itemView) {
            super(itemView);

            mIvDel = itemView.findViewById(R.id.iv_del);
            mEtParcelLocation = itemView.findViewById(R.id.et_parcel_location);
            mEtPlotArea = itemView.findViewById(R.id.et_plot_area);
            mTvDescription = itemView.findViewById(R.id.tv_description);
            mEtTotalWeight = itemView.findViewById(R.id.et_total_weight);
            mEtAverageYieldPerMu = itemView.findViewById(R.id.et_average_yield_per_mu);

            mIvDel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row's position is
            // not settled; the value is passed on unchanged.
            if (v.getId() == R.id.iv_del) {
                if (mOnDeleteClickListener != null) {
                    mOnDeleteClickListener.onDelete(getAdapterPosition());
                }
            }
        }
    }

    private OnDeleteClickListener mOnDeleteClickListener;

    public interface OnDeleteClickListener {

        void onDelete(int position);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.mOnDeleteClickListener = onDeleteClickListener;
    }

    /**
     * Rows from position to the end are rebound so their positions match; removing index 1 of 5
     * leaves 4 rows and rebinds indices 1 to 3.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

}
