/*
 * Backs an editable RecyclerView list of farmer entries, where each row has three text fields:
 * name, ID number and phone. The adapter owns its list. add, addAll and remove change that list
 * and send the matching change notices, and getItems hands back the same list so the screen can
 * read what was typed. While a row is bound, its three TextWatchers copy each edit straight into
 * that row's FarmerInfoModel, so the list stays current without a save step. The delete icon only
 * reports a position to the OnDeleteClickListener; the listener has to call remove for the row to
 * go.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.FarmerInfoModel;

import java.util.ArrayList;
import java.util.List;

public class FarmerInfoAdapter extends RecyclerView.Adapter<FarmerInfoAdapter.DetailedPlanViewHolder> {

    /**
     * Owned by the adapter and never reassigned, so the reference returned by getItems stays valid
     * across addAll and remove.
     */
    private List<FarmerInfoModel> mData = new ArrayList<>();
    private Context mContext;
    private OnDeleteClickListener mOnDeleteClickListener;

    public FarmerInfoAdapter(Context context) {
        mContext = context;
    }

    public void add(FarmerInfoModel model) {
        mData.add(model);
        // Only the new last slot is announced, so existing rows are not rebound. For example,
        // adding to 3 rows inserts at index 3.
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * With shouldRefresh true the list is replaced; with false the entries are appended. A null or
     * empty list with true just clears it, and either way the whole list is redrawn.
     */
    public void addAll(List<FarmerInfoModel> list, boolean shouldRefresh) {
        if (shouldRefresh) {
            mData.clear();
        }
        if (list != null && !list.isEmpty()) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so it reflects every edit the watchers made;
     * changing it directly sends no change notice to the RecyclerView.
     */
    public List<FarmerInfoModel> getItems() {
        return mData;
    }

    @NonNull
    @Override
    public DetailedPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_farmer_info, parent, false);
        return new DetailedPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final DetailedPlanViewHolder holder, int position) {
        final FarmerInfoModel model = mData.get(position);
        // A recycled holder still carries the watchers from its previous row, and those write into
        // that row's model. They are taken off before setText, or the new row's text would
        // overwrite the old row's fields.
        holder.mEtFarmerName.removeTextChangedListener(holder.mNameWatcher);
        holder.mEtFarmerCode.removeTextChangedListener(holder.mCodeWatcher);
        holder.mEtFarmerPhone.removeTextChangedListener(holder.mPhoneWatcher);
        if (model != null) {
            holder.mEtFarmerName.setText(model.getNHXX_XM());
            holder.mEtFarmerCode.setText(model.getNHXX_SFZH());
            holder.mEtFarmerPhone.setText(model.getNHXX_SJH());
        }
        // Attached only after setText, so filling the field does not echo back into the model. The
        // watcher is kept on the holder so the next bind can detach it.
        holder.mEtFarmerName.addTextChangedListener(holder.mNameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the whole current text on every change, so the model holds exactly what
                // the field shows.
                model.setNHXX_XM(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        holder.mEtFarmerCode.addTextChangedListener(holder.mCodeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                model.setNHXX_SFZH(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        holder.mEtFarmerPhone.addTextChangedListener(holder.mPhoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                model.setNHXX_SJH(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView mIvDel;
        private EditText mEtFarmerName;
        private EditText mEtFarmerCode;
        private EditText mEtFarmerPhone;
        /**
         * The watchers attached by the last onBindViewHolder, kept so the next bind on this holder
         * can detach them.
         */
        private TextWatcher mNameWatcher;
        private TextWatcher mCodeWatcher;
        private TextWatcher mPhoneWatcher;

        public DetailedPlanViewHolder(@NonNull View view) {
            super(view);
            mIvDel = view.findViewById(R.id.iv_del);
            mEtFarmerName = view.findViewById(R.id.et_farmer_name);
            mEtFarmerCode = view.findViewById(R.id.et_farmer_code);
            mEtFarmerPhone = view.findViewById(R.id.et_farmer_phone);
            // The holder handles the delete tap itself, using the position it has when tapped
            // rather than one captured at bind time.
            mIvDel.setOnClickListener(this);

        }

        /**
         * Reports the holder's current adapter position. A tap while that is
         * RecyclerView.NO_POSITION (a layout pending, or the row being removed) is ignored. The
         * listener decides whether to call remove().
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_del) {    // 点击删除
                if (mOnDeleteClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnDeleteClickListener.onDelete(getAdapterPosition());
                }
            }
        }
    }


    public interface OnDeleteClickListener {
        void onDelete(int position);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener;
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one move up one place, so they are rebound to refresh their
        // positions and watchers. For example, removing index 1 of 5 leaves 4 rows and rebinds
        // indices 1 to 3 (count 3).
        notifyItemRangeChanged(position, mData.size() - position);
    }

}
