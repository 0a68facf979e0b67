/*
 * Holds one process-wide Retrofit setup. The Builder writes a base URL and an OkHttp client into
 * the shared singleton, and retrofit() builds a Retrofit from those fields on its first call and
 * caches it. Order matters: build() must run before the first retrofit() call, because later
 * builds change the fields but not the cached Retrofit. Without a supplied client, the default one
 * has 60-second timeouts and adds ParamsInterceptor to every call.
 */
package com.welberix.common.network;

import com.welberix.common.okhttp.ParamsInterceptor;
import com.welberix.hbj_nong_yi.widget.NullOnEmptyConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Network {

    private OkHttpClient mOkHttpClient;
    private String mBaseUrl;
    private Retrofit mRetrofit;

    private Network() {

    }

    public static final Network getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The nested holder class is initialized only on first access, so the instance is created
     * lazily and the JVM's class initialization makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final Network INSTANCE = new Network();
    }

    public Retrofit retrofit() {
        // The base URL and client are read only at this point; the result is reused for every
        // later call.
        if (mRetrofit == null) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(mBaseUrl)
                    .addConverterFactory(new NullOnEmptyConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(mOkHttpClient)
                    .build();
        }
        return mRetrofit;
    }


    public static class Builder {

        private OkHttpClient mOkHttpClient;
        private String mBaseUrl;

        public Network build() {
            ensureSaneDefaults();
            // No new Network is made; each build overwrites the fields of the one shared instance.
            final Network mRetrofit = Network.getInstance();
            mRetrofit.mBaseUrl = mBaseUrl;
            mRetrofit.mOkHttpClient = mOkHttpClient;
            return mRetrofit;
        }

        private void ensureSaneDefaults() {
            // Only the client gets a default; a missing base URL is passed through and makes
            // retrofit() fail when it builds.
            if (mOkHttpClient == null) {
                mOkHttpClient = new OkHttpClient.Builder()
                        .readTimeout(60, TimeUnit.SECONDS)//设置读取超时时间
                        .writeTimeout(60, TimeUnit.SECONDS)//设置写的超时时间
                        .addInterceptor(new ParamsInterceptor()) // 参数拦截处理
                        .connectTimeout(60, TimeUnit.SECONDS)//设置连接超时时间
                        .build();
            }
        }

        public Builder client(OkHttpClient mOkHttpClient) {
            this.mOkHttpClient = mOkHttpClient;
            return this;
        }

        public Builder baseUrl(String mBaseUrl) {
            this.mBaseUrl = mBaseUrl;
            return this;
        }

    }


}
