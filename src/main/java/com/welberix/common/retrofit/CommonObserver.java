/*
 * Base RxJava observer that handles connectivity and error reporting for requests, leaving onNext
 * to subclasses. onSubscribe checks connectivity, and when offline it notifies the optional
 * listener and may show a throttled toast. onError sends network exceptions to the listener when
 * one is set. Otherwise it converts the error through ExceptionEnv and shows the message as a
 * toast 500 ms later.
 */
package com.welberix.common.retrofit;

import android.os.Handler;
import android.text.TextUtils;

import com.welberix.common.app.BCApplication;
import com.welberix.common.okhttp.utils.ExceptionEnv;
import com.welberix.common.okhttp.utils.MyException;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.OnNetworkErrorListener;
import com.welberix.common.util.ToastUtils;
import com.welberix.hbj_nong_yi.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 错误处理
 */
public abstract class CommonObserver<T> implements Observer<T> {
    private OnNetworkErrorListener mNetErrorListener;

    public CommonObserver() {
    }

    public CommonObserver(OnNetworkErrorListener mNetErrorListener) {
        this.mNetErrorListener = mNetErrorListener;
    }

    /**
     * These static fields are shared by every CommonObserver, so the throttling spans all
     * requests, not just one observer.
     */
    private static long checkNetTime = -1;
    private final int timeElapse = 5000;
    private static int errorCode;
    private static long errorTime = -1;

    @Override
    public void onSubscribe(Disposable d) {
        if (!CommonUtil.isNetworkConnected(BCApplication.getApplication())) {
            // The toast needs an earlier offline check at least 5000 ms ago. For offline
            // subscriptions at t=0, 3 s and 9 s: the first only records the time, the second is
            // 3000 ms later and stays silent, and the third is 6000 ms after the reset to 3 s, so
            // it toasts.
            if (checkNetTime > 0 && System.currentTimeMillis() - checkNetTime >= timeElapse) {
                ToastUtils.showShortToast(BCApplication.getApplication(), R.string.network_request_timeout);
            }
            checkNetTime = System.currentTimeMillis();
            if (mNetErrorListener != null) {
                mNetErrorListener.onNetError();
            }
            // The Disposable is not disposed here.
        }
    }

    @Override
    public void onError(Throwable e) {
        // When no listener is set, network exceptions fall through to the toast path below.
        if (ExceptionEnv.isNetException(e)) {
            if (mNetErrorListener != null) {
                mNetErrorListener.onNetError();
                return;
            }
        }
        final MyException exception = ExceptionEnv.handleException(e);
        errorCode = exception.code;
        // A Handler built without a Looper binds to the calling thread's Looper, so onError must
        // run on a thread that has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A null or empty message produces no toast.
                if (!TextUtils.isEmpty(exception.message)) {
                    ToastUtils.showShortToast(BCApplication.getApplication(), exception.message);
                }
            }
        }, 500);
    }

    @Override
    public void onComplete() {

    }
}
