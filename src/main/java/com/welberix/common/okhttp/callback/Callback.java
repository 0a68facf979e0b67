package com.welberix.common.okhttp.callback;

import okhttp3.Response;

/**
 * 请求回调基类
 */
public abstract class Callback<T> {

    /**
     * 在工作线程把响应解析为结果
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /**
     * 进度回调，在主线程执行
     *
     * @param progress 0~1
     * @param total    总长度，未知时为 -1
     */
    public void inProgress(float progress, long total, int id) {
    }
}
