package com.welberix.hbj_nong_yi.bean;

/**
 * The last flow step held as JSON text in a record's SY_LASTFLOWINFO: who handled it and the
 * comment given.
 */
public class ApprovalCommentModel {
    private String userName;
    private String comment;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
