/*
 * Builds a bottom-anchored, full-width dialog with a title and a list of WordbookModel entries;
 * the user taps one, it is reported through OnClickListener, and the dialog closes. builder
 * inflates the views and creates the Dialog, so setTitle, setContent and show must come after it.
 * setClickListener may come before or after setContent, because the row callback reads the
 * listener only on a tap.
 */
package com.welberix.hbj_nong_yi.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.WordbookModel;

import java.util.List;

/**
 * Description: 行业分类弹窗
 */
public class IndustryTypeDialog {

    private Context context;
    /**
     * Stays null until builder runs, so show and hide need builder first.
     */
    private Dialog dialog;
    private RecyclerView recyclerview;
    private TextView tvTitle;
    private OnClickListener onClickListener;

    public IndustryTypeDialog(Context context) {
        this.context = context;
    }

    public IndustryTypeDialog builder() {
        //获取布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_discount_clause, null);
        recyclerview = view.findViewById(R.id.recycler_view);
        tvTitle = view.findViewById(R.id.tv_title);

        // 创建对话框
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // Tapping outside or pressing back closes the dialog without calling onChoose.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // 获取Window实例
        Window win = dialog.getWindow();
        // Anchored to the bottom edge, with share_animation for the enter and exit transitions.
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.share_animation);
        win.setContentView(view);
        // 宽度铺满，高度自适应
        win.setLayout(-1, -2);
        return this;
    }


    /**
     * 显示弹窗
     */
    public void show() {
        dialog.show();
    }

    /**
     * 隐藏弹窗
     */
    public void hide() {
        dialog.dismiss();
    }

    /**
     * 设置弹窗内容
     */
    public IndustryTypeDialog setContent(List<WordbookModel> list, String name) {
        // A fresh adapter per call, with name deciding which row is highlighted.
        IndustryTypeAdapter industryTypeAdapter = new IndustryTypeAdapter(context, list, name);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(industryTypeAdapter);
        industryTypeAdapter.setOnItemClickListener(new IndustryTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, WordbookModel data) {
                if (onClickListener != null)
                    onClickListener.onChoose(position, data);
                // The dialog closes after each pick, even when no listener was set.
                hide();
            }
        });
        return this;
    }

    /**
     * 设置标题
     */
    public IndustryTypeDialog setTitle(String title) {
        // A null or empty title keeps whatever text the layout's title view already has.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        return this;
    }

    /**
     * 设置监听
     *
     * @param onClickListener
     */
    public IndustryTypeDialog setClickListener(IndustryTypeDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public interface OnClickListener {
        void onChoose(int position, WordbookModel wordbookModel);
    }
}
