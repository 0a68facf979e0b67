package com.welberix.hbj_nong_yi.bean;

/**
 * One menu entry of the assets tab.json, tab_old.json and statistics.json. id is the home
 * classification the entry belongs to, index picks the screen it opens, code is its permission
 * key, and icon is the name of its mipmap.
 */
public class IndexItemModel {
    private int id;
    private int index;
    private String code;
    private String name;
    private String icon;

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
