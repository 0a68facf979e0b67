package com.welberix.common.okhttp.utils;

/**
 * 统一的请求异常，code 取 ExceptionEnv.ERROR，message 为提示文字
 */
public class MyException extends Exception {

    public int code;
    public String message;

    public MyException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }
}
