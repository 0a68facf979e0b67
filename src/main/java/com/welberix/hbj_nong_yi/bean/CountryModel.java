package com.welberix.hbj_nong_yi.bean;

/**
 * One region (province, city or county) of the JE_COMM_SSQX tree returned by loadLinkTree.
 */
public class CountryModel {
    private String code;
    private String text;

    public String getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
