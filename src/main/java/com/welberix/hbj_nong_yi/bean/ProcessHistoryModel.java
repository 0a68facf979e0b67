/*
 * Gson holder for one workflow history step: node name, result code, finish time, handler and
 * comments, all kept as text.
 */
package com.welberix.hbj_nong_yi.bean;

/**
 * One step of je/jbpm/processInfo/loadProcessHistory. An empty transCode means the step is still
 * waiting.
 */
public class ProcessHistoryModel {
    private String nodeName;
    /**
     * A missing key leaves null rather than empty, so a check for a waiting step should treat null
     * and "" alike.
     */
    private String transCode;
    private String endTime;
    private String assignee;
    private String comments;

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getTransCode() {
        return transCode;
    }

    public void setTransCode(String transCode) {
        this.transCode = transCode;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getAssignee() {
        return assignee;
    }

    public void setAssignee(String assignee) {
        this.assignee = assignee;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
