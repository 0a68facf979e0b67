/*
 * A centred dialog with agree and refuse buttons and a text view that the caller fills through
 * getTextView(). builder() must run first, because setConfirm(), getTextView(), show() and hide()
 * all use the fields it sets. Neither the back key nor a tap outside closes it, so only the two
 * buttons dismiss it, each after calling its ConfirmOnListener method.
 */
package com.welberix.hbj_nong_yi.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.welberix.hbj_nong_yi.R;

public class PrivacyPolicyDialog {
    private Context context;
    private Dialog dialog;
    private TextView tvRegisterPrivacy;
    private Button btnPass;
    private Button btnRefuse;

    public PrivacyPolicyDialog(Context context) {
        this.context = context;
    }

    public PrivacyPolicyDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_privacy_policy, null);
        btnRefuse = view.findViewById(R.id.btn_disagree);
        btnPass = view.findViewById(R.id.btn_agree);
        tvRegisterPrivacy = view.findViewById(R.id.tv_register_privacy);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER); // 此处可设置dialog显示的位置
        dialogWindow.setContentView(view);

        // These override the true values set a few lines above, so the user can leave the dialog
        // only through a button.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        WindowManager m = dialogWindow.getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        // 宽度为屏幕的90%
        dialogWindow.setLayout((int) (d.getWidth() * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        return this;
    }

    /**
     * Each button calls the listener first and then dismisses the dialog; confirm must not be
     * null, because neither handler checks it.
     */
    public PrivacyPolicyDialog setConfirm(final ConfirmOnListener confirm) {
        btnPass.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                confirm.onPass();
                hide();
            }
        });
        btnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm.onRefuse();
                hide();
            }
        });
        return this;
    }

    /**
     * Lets the caller set the privacy text or links; returns null if builder() has not run.
     */
    public TextView getTextView() {
        return tvRegisterPrivacy;
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }


    public interface ConfirmOnListener {
        void onPass();

        void onRefuse();
    }
}
