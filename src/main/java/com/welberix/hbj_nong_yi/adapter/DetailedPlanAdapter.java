/*
 * Edits a list of plan steps, each a DetailedPlanModel holding a process-category code and a time.
 * Binding first shows the raw category code, then asks RequestUtil for the NYYWXT_GCLB dictionary
 * and swaps in the matching text when the reply belongs to the same row. Tapping the time opens a
 * time picker, and tapping the category opens an IndustryTypeDialog filled from the same
 * dictionary. Both write the choice into the bound model, so getItems returns the edited data.
 * Deletion is reported by position through OnDeleteClickListener and carried out by remove.
 */
package com.welberix.hbj_nong_yi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.welberix.common.util.CommonUtil;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.DetailedPlanModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.widget.IndustryTypeDialog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DetailedPlanAdapter extends RecyclerView.Adapter<DetailedPlanAdapter.DetailedPlanViewHolder> {

    private List<DetailedPlanModel> mData;
    private Context mContext;
    private OnDeleteClickListener mOnDeleteClickListener;

    public DetailedPlanAdapter(Context context) {
        mData = new ArrayList<>();
        mContext = context;
    }

    public void add(DetailedPlanModel data) {
        mData.add(data);
        // Only the appended position is announced.
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * Adds a list of items to adapter
     *
     * @param list to add
     */
    public void addAll(List<DetailedPlanModel> list,boolean isfresh) {
        // Without isfresh the list is appended to; a null or empty list adds nothing, but every
        // row is still rebound.
        if(isfresh){
            mData.clear();
        }
        if (list != null && !list.isEmpty()) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * @return data that attach to adapter
     */
    public List<DetailedPlanModel> getItems() {
        // The live list, whose models hold the edited codes and times.
        return mData;
    }


    @NonNull
    @Override
    public DetailedPlanViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_detail_plan, viewGroup, false);
        return new DetailedPlanViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailedPlanViewHolder holder, int position) {
        DetailedPlanModel model = mData.get(position);
        // Until the dictionary reply arrives, the row shows the stored code rather than its name.
        holder.mTvProcessCategory.setText(model.getXXJH_GCLB());


        holder.mTvTime.setText(model.getXXJH_GZSJ());

        /**
         * 获取过程类别列表，显示编码对应的名称
         */
        RequestUtil.getInstance().loadDataDictionary(mContext, "NYYWXT_GCLB", new RequestUtil.OnRequestCallback() {
            @Override
            public void onSuccess(List<WordbookModel> wordbookModels) {
                int pos = holder.getAdapterPosition();
                // The reply is skipped if the holder is unbound, the list has shrunk, or the
                // holder now holds a different model (compared by reference), so one row's name
                // never lands on another row.
                if (pos == RecyclerView.NO_POSITION || pos >= mData.size() || mData.get(pos) != model) {
                    return;
                }
                for (WordbookModel wordbookModel: wordbookModels){
                    // There is no break, so if several entries share the code, the last one wins.
                    // If none match, the code stays shown.
                    if (wordbookModel.getCode().equals(model.getXXJH_GCLB())){
                        holder.mTvProcessCategory.setText(wordbookModel.getText());
                    }
                }
            }
        });

        /**
         * 获取时间
         */
        holder.mTvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    CommonUtil.initTimePicker2(mContext,"计划时间", new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // The picked date is formatted as yyyy-MM-dd HH:mm:ss, and that text,
                            // trimmed, is what the model stores.
                            holder.mTvTime.setText(CommonUtil.getTime(date,"yyyy-MM-dd HH:mm:ss"));
                            String time = holder.mTvTime.getText().toString().toString().trim();
                            model.setXXJH_GZSJ(time);
                        }
                    });
                } catch (ParseException e) {
                    // A ParseException while setting up the picker is only printed; the view and
                    // the model keep their old time.
                    e.printStackTrace();
                }
            }
        });


        /**
         * 过程类别
         */
        holder.mTvProcessCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RequestUtil.getInstance().loadDataDictionary(mContext, "NYYWXT_GCLB", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> wordbookModels) {
                        IndustryTypeDialog industryTypeDialog = new IndustryTypeDialog(mContext);
                        // The category view's current text is handed to the dialog along with the
                        // list. Once the bind-time lookup has finished, that text is the name, not
                        // the code.
                        industryTypeDialog.builder().setTitle("选择过程类别")
                                .setContent(wordbookModels,holder.mTvProcessCategory.getText().toString().trim())
                                .setClickListener(new IndustryTypeDialog.OnClickListener() {
                                    @Override
                                    public void onChoose(int position, WordbookModel content) {
                                        // The view shows the entry's text while the model keeps
                                        // its code, which is the form the bind-time lookup matches
                                        // against.
                                        holder.mTvProcessCategory.setText(content.getText());
                                        model.setXXJH_GCLB(content.getCode());

                                    }
                                }).show();
                    }
                });

            }
        });

    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private ImageView mIvDel;
        private TextView mTvProcessCategory;
        private TextView mTvTime;

        public DetailedPlanViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvDel = itemView.findViewById(R.id.iv_del);
            mTvProcessCategory = itemView.findViewById(R.id.tv_process_category);
            mTvTime = itemView.findViewById(R.id.tv_time);

            // The delete listener is set once per holder here, not on each bind, and onClick reads
            // the position at tap time.
            mIvDel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_del:
                    // A tap on a row that is no longer bound (NO_POSITION) is ignored.
                    if (mOnDeleteClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnDeleteClickListener.onDelete(getAdapterPosition());
                    }
                    break;


            }
        }
    }



    public interface OnDeleteClickListener {

        void onDelete(int pos);


    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.mOnDeleteClickListener = listener;
    }

    public void remove(int pos){
        mData.remove(pos);
        notifyItemRemoved(pos);
        // The rows from pos to the end are rebound. For example, with 4 rows and pos 2, 3 remain
        // and 1 row, index 2, is refreshed.
        notifyItemRangeChanged(pos,mData.size()-pos);
    }
}
