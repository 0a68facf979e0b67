package com.welberix.hbj_nong_yi.bean;

import java.util.List;

/**
 * One node of the je/jbpm/taskInfo/loadTaskAssgine tree. A task node (nodeInfo is its type, or
 * "fork") holds its candidates in children; a leaf is a user whose nodeInfo is the user id.
 */
public class ReviewProcessModel {
    private String text;
    private String code;
    private String nodeInfo;
    private boolean leaf;
    private List<ReviewProcessModel> children;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNodeInfo() {
        return nodeInfo;
    }

    public void setNodeInfo(String nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    public boolean isLeaf() {
        return leaf;
    }

    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }

    public List<ReviewProcessModel> getChildren() {
        return children;
    }

    public void setChildren(List<ReviewProcessModel> children) {
        this.children = children;
    }
}
