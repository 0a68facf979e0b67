package com.welberix.hbj_nong_yi.bean;

/**
 * socket.io 推送事件的参数 {"data":"..."}；data 本身是 PushMessageDetailModel 的 JSON 文本。
 */
public class PushMessageModel {
    private String data;

    public String getData() {
        return data;
    }
}
