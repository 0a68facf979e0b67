package com.welberix.hbj_nong_yi.bean;

/**
 * One home classification tab of the asset classification.json. index matches the id of the
 * tab.json entries shown under it.
 */
public class ClassificationModel {
    private int index;
    private String name;

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
