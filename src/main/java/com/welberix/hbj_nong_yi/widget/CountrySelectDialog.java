package com.welberix.hbj_nong_yi.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.CountryModel;

import java.util.List;

/**
 * Description: 省市县选择弹窗. Lists one level of the region tree; the entry whose text equals the
 * current choice is coloured, and a tap reports the entry and closes the dialog.
 */
public class CountrySelectDialog {
    private Context context;
    private Dialog dialog;
    private RecyclerView recyclerview;
    private TextView tvTitle;
    private OnClickListener onClickListener;

    public CountrySelectDialog(Context context) {
        this.context = context;
    }

    /**
     * Must be called before setTitle, setContent or show, since it creates the views and the
     * dialog they use.
     */
    public CountrySelectDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_country_select, null);
        recyclerview = view.findViewById(R.id.recycler_view);
        tvTitle = view.findViewById(R.id.tv_title);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window win = dialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.share_animation);
        win.setContentView(view);
        win.setLayout(-1, -2);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }

    public CountrySelectDialog setContent(List<CountryModel> list, String name) {
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(new CountryAdapter(list, name));
        return this;
    }

    public CountrySelectDialog setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        return this;
    }

    public CountrySelectDialog setClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public interface OnClickListener {
        void onChoose(int position, CountryModel item);
    }

    private class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<CountryModel> mData;
        private String mName;

        CountryAdapter(List<CountryModel> data, String name) {
            mData = data;
            mName = name;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_clause_type, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            CountryModel model = mData.get(position);
            TextView tvContent = holder.itemView.findViewById(R.id.tv_content);
            tvContent.setText(model.getText());
            tvContent.setPadding(32, 24, 32, 24);
            tvContent.setTextColor(ContextCompat.getColor(context, model.getText() != null && model.getText().equals(mName) ? R.color.colorAmount : R.color.text_color));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (onClickListener != null) {
                        onClickListener.onChoose(adapterPosition, mData.get(adapterPosition));
                    }
                    hide();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData == null ? 0 : mData.size();
        }
    }
}
