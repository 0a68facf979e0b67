package com.welberix.common.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * OkHttp 工具，提供回到主线程的分发器
 */
public class OkHttpUtils {

    private static volatile OkHttpUtils mInstance;
    private final Executor mDelivery;

    private OkHttpUtils() {
        final Handler handler = new Handler(Looper.getMainLooper());
        mDelivery = new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
    }

    public static OkHttpUtils getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * 在主线程执行的分发器
     */
    public Executor getDelivery() {
        return mDelivery;
    }
}
