/*
 * Carries the state of one workbench entry: a code and a type, several boolean switches, an
 * optional NumObjBean of counters, and a BadgeObjBean. It has no serialization annotations and
 * does not implement Serializable. Any reflective mapper therefore keys on the Java field names
 * exactly, and renaming a field renames its key. The accessors are plain reads and writes with no
 * shared state.
 */
package com.welberix.hbj_nong_yi.bean;

public class WorkBenchModel {
    /**
     * Primitive booleans default to false, so an absent key and an explicit false look the same.
     * This holds for every boolean switch in this class.
     */
    private boolean apkBadge;

    /**
     * msgCount : 0
     * numCount : 4
     * historyCount : 26
     * preapprovCount : 12
     * approvedCount : 26
     * delayCount : 26
     * ownerCount : ...
     * taskCount : 10
     */

    private NumObjBean numObj;
    /**
     * badge : true
     * code : approve
     */

    private boolean badge;

    private String code;

    private boolean num;

    private boolean refresh;


    /**
     * BadgeObjBean declares no fields, so this reference can only signal whether an object was
     * supplied (non-null) or not.
     */
    private BadgeObjBean badgeObj;
    private boolean refreshNum;

    private String type;


    public boolean isBadge() {
        return badge;
    }

    public void setBadge(boolean badge) {
        this.badge = badge;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }



    public boolean isApkBadge() {
        return apkBadge;
    }

    public void setApkBadge(boolean apkBadge) {
        this.apkBadge = apkBadge;
    }

    public boolean isNum() {
        return num;
    }

    public void setNum(boolean num) {
        this.num = num;
    }

    public NumObjBean getNumObj() {
        return numObj;
    }

    public void setNumObj(NumObjBean numObj) {
        this.numObj = numObj;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public BadgeObjBean getBadgeObj() {
        return badgeObj;
    }

    public void setBadgeObj(BadgeObjBean badgeObj) {
        this.badgeObj = badgeObj;
    }

    public boolean isRefreshNum() {
        return refreshNum;
    }

    public void setRefreshNum(boolean refreshNum) {
        this.refreshNum = refreshNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Declared static, so it can be created without an enclosing WorkBenchModel instance.
     */
    public static class NumObjBean {

        /**
         * These are plain ints: a missing count reads as 0, and no value above Integer.MAX_VALUE
         * can be held.
         */
        private int msgCount;
        private int numCount;
        private int historyCount;
        private int preapprovCount;
        private int approvedCount;
        private int ownerCount;
        private int delayCount;
        private int taskCount;

        public int getMsgCount() {
            return msgCount;
        }

        public void setMsgCount(int msgCount) {
            this.msgCount = msgCount;
        }

        public int getNumCount() {
            return numCount;
        }

        public void setNumCount(int numCount) {
            this.numCount = numCount;
        }

        public int getTaskCount() {
            return taskCount;
        }

        public void setTaskCount(int taskCount) {
            this.taskCount = taskCount;
        }

        public int getHistoryCount() {
            return historyCount;
        }

        public void setHistoryCount(int historyCount) {
            this.historyCount = historyCount;
        }

        public int getPreapprovCount() {
            return preapprovCount;
        }

        public void setPreapprovCount(int preapprovCount) {
            this.preapprovCount = preapprovCount;
        }

        public int getApprovedCount() {
            return approvedCount;
        }

        public void setApprovedCount(int approvedCount) {
            this.approvedCount = approvedCount;
        }

        public int getOwnerCount() {
            return ownerCount;
        }

        public void setOwnerCount(int ownerCount) {
            this.ownerCount = ownerCount;
        }

        public int getDelayCount() {
            return delayCount;
        }

        public void setDelayCount(int delayCount) {
            this.delayCount = delayCount;
        }
    }

    public static class BadgeObjBean {
    }
}
