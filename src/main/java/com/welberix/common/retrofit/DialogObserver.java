package com.welberix.common.retrofit;

import android.app.Activity;
import android.content.Context;

import com.welberix.common.dialog.LoadDialog;

import io.reactivex.disposables.Disposable;

/**
 * 请求期间显示加载框（LoadDialog），结束或出错时关闭；错误提示同 CommonObserver
 */
public abstract class DialogObserver<T> extends CommonObserver<T> {

    private final Context mContext;
    private LoadDialog mDialog;

    public DialogObserver(Context context) {
        this.mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        showDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        dismissDialog();
        super.onComplete();
    }

    private void showDialog() {
        // 只能依附在仍然存活的 Activity 上
        if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return;
        }
        mDialog = new LoadDialog.Builder(mContext).create();
        mDialog.show();
    }

    private void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }
}
