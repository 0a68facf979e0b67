/*
 * Serializable dictionary node, so a whole subtree can be put in an Intent or Bundle. CountryModel
 * reuses it for region trees.
 */
package com.welberix.hbj_nong_yi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One dictionary item from je/dd/ddItem/getTree (code, text, id); cascading dictionaries nest
 * their items in children.
 */
public class WordbookModel implements Serializable {
    private String id;
    private String code;
    private String text;
    /**
     * Null, not an empty list, for a leaf or for a flat dictionary whose JSON has no children key.
     */
    private List<WordbookModel> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<WordbookModel> getChildren() {
        return children;
    }

    public void setChildren(List<WordbookModel> children) {
        this.children = children;
    }
}
