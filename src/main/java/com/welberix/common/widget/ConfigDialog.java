/*
 * Shows a centered dialog with two editable fields, a title and a file name, plus cancel and
 * confirm buttons. builder() must run first, because it inflates the layout, binds the views and
 * creates the Dialog that setCancelable, setContent, show and hide all use. setContent prefills
 * both fields. Confirm checks the trimmed inputs and only then hands them to the registered
 * listener and closes the dialog. Setters return this so calls can be chained.
 */
package com.welberix.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.hbj_nong_yi.R;

import java.util.Date;

/**
 * 一般弹出框
 */
public class ConfigDialog implements View.OnClickListener {

    private Context context;
    private Dialog dialog;
    private EditText mEtTitle;
    private EditText mEtFileName;
    private Button mDialogCancel;
    private Button mDialogConfirm;
    /**
     * Optional; when it is null, confirm still closes the dialog after the checks pass, but the
     * values are not reported anywhere.
     */
    ConfirmAndCancelOnListener mConfirmAndCancelOnListener;

    public ConfigDialog(Context context) {
        this.context = context;
    }

    public ConfigDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_config, null);
        initView(view);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setContentView(view);

        // 调整dialog背景大小
        dialogWindow.setLayout((int) (dialogWindow.getWindowManager().getDefaultDisplay().getWidth() * 0.8), -2);
        return this;
    }

    public ConfigDialog setCancelable(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        dialog.setCancelable(cancel);
        return this;
    }

    public ConfigDialog setContent(String text) {
        mEtTitle.setText(text);
        String time = CommonUtil.getTime(new Date(System.currentTimeMillis()), "yyyy-MM-dd");
        // The file name is the given text, an underscore, then what CommonUtil.getTime returns for
        // the current moment with pattern yyyy-MM-dd. For example, "Report" becomes "Report_"
        // followed by that string.
        mEtFileName.setText(text + "_" + time);
        return this;
    }

    //初始化控件
    private void initView(View view) {
        mEtTitle = view.findViewById(R.id.et_title);
        mEtFileName = view.findViewById(R.id.et_file_name);
        mDialogCancel = view.findViewById(R.id.dialog_cancel);
        mDialogConfirm = view.findViewById(R.id.dialog_confirm);
        mDialogCancel.setOnClickListener(this);
        mDialogConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel:
                dialog.dismiss();
                break;
            case R.id.dialog_confirm:
                // Both values are trimmed, so input of only spaces counts as empty; an empty field
                // shows a toast and returns early, which leaves the dialog open.
                String title = mEtTitle.getText().toString().trim();
                String fileName = mEtFileName.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.showShortToast(context, "请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(fileName)) {
                    ToastUtils.showShortToast(context, "请输入文件名");
                    return;
                }
                if (mConfirmAndCancelOnListener != null) {
                    mConfirmAndCancelOnListener.onConfirmClick(title, fileName);
                }
                // Dismissal happens after the listener returns, and only when both checks have
                // passed.
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    public ConfigDialog setConfirmAndCancelOnListener(ConfirmAndCancelOnListener listener) {
        this.mConfirmAndCancelOnListener = listener;
        return this;
    }

    public interface ConfirmAndCancelOnListener {
        void onConfirmClick(String title, String fileName);
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }

    public interface ConfirmOnListener {
        void onClick(View v);
    }
}
