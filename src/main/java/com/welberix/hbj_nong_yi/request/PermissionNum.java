package com.welberix.hbj_nong_yi.request;

/**
 * Button codes of the permission tree that the app checks. permission_1 is the "创建" (create)
 * button of a module.
 */
public enum PermissionNum {
    permission_1("createBtn");

    private String code;

    PermissionNum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
