/*
 * Immutable holder: the title is set once in the constructor and has no setter.
 */
package com.welberix.hbj_nong_yi.bean;

/**
 * 列表末尾的“添加”行（如“添加成本核算”），只带显示的标题。
 */
public class LandTabOneModel {
    private String title;

    public LandTabOneModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
