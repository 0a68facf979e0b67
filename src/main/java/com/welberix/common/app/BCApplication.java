/*
 * Runs once at process start: it stores the application context and instance in static fields for
 * access from anywhere, then runs Network.Builder with a fixed base URL.
 */
package com.welberix.common.app;

import android.app.Application;
import android.content.Context;

import com.welberix.common.network.Network;

public class BCApplication extends Application {

    private static BCApplication instance;
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        instance = this;
        new Network.Builder()
                .baseUrl("http://api.example/")
                .build();
    }


    /**
     * 获取Application 实例
     */
    public static Application getApplication() {
        return instance;
    }

}
