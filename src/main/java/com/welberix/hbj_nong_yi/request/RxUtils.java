package com.welberix.hbj_nong_yi.request;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class RxUtils {

    /**
     * A TLS 1.2 socket factory with the platform's trust store, for devices whose default
     * factory does not offer TLS 1.2.
     */
    public static SSLSocketFactory createSSLSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLSv1.2");
            context.init(null, null, null);
            return context.getSocketFactory();
        } catch (Exception e) {
            return (SSLSocketFactory) SSLSocketFactory.getDefault();
        }
    }
}
