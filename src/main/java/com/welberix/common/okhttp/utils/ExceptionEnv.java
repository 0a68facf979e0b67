/*
 * Turns any Throwable from a request into a MyException that carries one of the ERROR codes and a
 * message to show the user. handleException tests the cases in order: Retrofit HttpException, then
 * the Gson, org.json and Android parse exceptions, then the java.net types listed by
 * isNetException. Anything else falls back to UNKNOWN. Some messages are fixed strings and others
 * are string resources read through BCApplication.getApplication().
 */
package com.welberix.common.okhttp.utils;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.welberix.common.app.BCApplication;
import com.welberix.hbj_nong_yi.R;

import java.net.HttpRetryException;
import java.net.MalformedURLException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionEnv {
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;
    private static final int UNKNOWNHOST = 1000;


    public static MyException handleException(Throwable e) {
        MyException ex;
        if (e instanceof HttpException) {
            //HTTP错误
            HttpException httpException = (HttpException) e;
            ex = new MyException(e, ERROR.HTTP_ERROR);
            // The switch has only a default branch, so every HTTP status code gets the same
            // message.
            switch (httpException.code()) {
                default:
                    ex.message = "网络链接超时";
                    break;
            }
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            //均视为解析错误
            ex = new MyException(e, ERROR.PARSE_ERROR);
            ex.message = BCApplication.getApplication().getString(R.string.network_request_timeout);
        } else if (isNetException(e)) {
            ex = new MyException(e, ERROR.NETWORD_ERROR);
            ex.message = "网络请求超时";
        } else {
            //未知错误
            ex = new MyException(e, ERROR.UNKNOWN);
            // A null e reaches this branch, because it matches no instanceof test, and it gets
            // net_connect_error. So does a message containing this parser text about input ending
            // at the first character.
            if (e != null && e.getMessage() != null && e.getMessage().contains("End of input at line 1 column 1 path $")) {
                ex.message = BCApplication.getApplication().getString(R.string.net_connect_error);
            } else if (e != null && e.getMessage() != null && !e.getMessage().contains("Exception")) {
                ex.message = e.getMessage();
            } else {//未知异常
                ex.message = BCApplication.getApplication().getString(R.string.net_connect_error);
            }
        }
        return ex;
    }

    /**
     * Also used on its own by CommonObserver to decide whether an error goes to the network-error
     * listener.
     */
    public static boolean isNetException(Throwable e) {
        return e instanceof HttpRetryException ||
                e instanceof MalformedURLException ||
                e instanceof PortUnreachableException ||
                e instanceof ProtocolException ||
                e instanceof SocketException ||
                e instanceof SocketTimeoutException ||
                e instanceof UnknownHostException ||
                e instanceof UnknownServiceException ||
                e instanceof URISyntaxException;
    }

    /**
     * Because it holds only static constants, callers reach the codes as ExceptionEnv.ERROR.X
     * without needing an enclosing instance.
     */
    public class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORD_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;

    }
}
