/*
 * A bottom sheet dialog with four text options. builder() inflates the layout, binds the views and
 * creates the Dialog, so it must run before show(), hide() or setType(). The export, success and
 * fail options each call the matching method on the registered OnClickListener and then dismiss
 * the dialog. Cancel only dismisses it. setType() removes the fail option together with its
 * separator view.
 */
package com.welberix.hbj_nong_yi.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welberix.hbj_nong_yi.R;

public class OperateDialog implements View.OnClickListener {
    private Activity context;
    private Dialog dialog;
    private OnClickListener mOnClickListener;
    private TextView mTvExportProcess;
    private TextView mTvSuccess;
    private TextView mTvFail;
    private TextView mTvCancel;
    private View mViewFail;

    public OperateDialog(Activity context) {
        this.context = context;
    }

    /**
     * Sets dialog and every view field; show(), hide(), setType() and onClick all depend on this
     * having run.
     */
    public OperateDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_operate, null);
        initView(view);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // Both flags are true, so a tap outside or the back key also closes the sheet without
        // calling any listener method.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 此处可设置dialog显示的位置
        dialogWindow.setWindowAnimations(R.style.share_animation); // 添加动画
        dialogWindow.setContentView(view);
        // The window spans the full screen width and is only as tall as the content.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }

    private void initView(View view) {
        mTvExportProcess = view.findViewById(R.id.tv_export_process);
        mTvSuccess = view.findViewById(R.id.tv_success);
        mTvFail = view.findViewById(R.id.tv_fail);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvExportProcess.setOnClickListener(this);
        mTvSuccess.setOnClickListener(this);
        mTvFail.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mViewFail=view.findViewById(R.id.view_fail);

    }

    /**
     * With no listener set, the three option taps do nothing and the sheet stays open; only cancel
     * always dismisses it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_export_process:
                if (mOnClickListener != null) {
                    mOnClickListener.onExport();
                    hide();
                }
                break;
            case R.id.tv_success:
                if (mOnClickListener != null) {
                    mOnClickListener.onSuccess();
                    hide();
                }
                break;
            case R.id.tv_fail:
                if (mOnClickListener != null) {
                    mOnClickListener.onFail();
                    hide();
                }
                break;
            case R.id.tv_cancel:
                hide();
                break;
        }
    }
    /**
     * Hides the fail option and its view_fail view together, and returns this so calls can be
     * chained after builder().
     */
    public OperateDialog setType(){
        mViewFail.setVisibility(View.GONE);
        mTvFail.setVisibility(View.GONE);
        return this;
    }
    public OperateDialog setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
        return this;
    }


    public interface OnClickListener {
        void onExport();

        void onSuccess();

        void onFail();

    }


}
