package com.welberix.common.util;

/**
 * 网络异常监听
 */
public interface OnNetworkErrorListener {

    /**
     * 网络异常
     */
    void onNetError();

    /**
     * 重新请求网络
     */
    void onRequest();
}
