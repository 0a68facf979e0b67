/*
 * Generic envelope for server replies: success flag, codes and message, typed payload in rows, and
 * a total count.
 */
package com.welberix.common.network;

import java.io.Serializable;

/**
 * 网络返回的结果
 */
public class ResultModel<T> implements Serializable {

    public boolean   success;
    public String    code;
    public String    message;
    public T rows;
    public Object type;
    public Object    obj;
    public String    exceptionId;
    public int totalCount;
    public String errorCode;

}
