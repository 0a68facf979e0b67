/*
 * Gson target for a workflow-info answer. The outer object holds the success flag, and the nested
 * ObjBean holds the button list and the task id and names. Gson fills fields by their names, so
 * renaming a field breaks the mapping unless the JSON key changes with it. An absent key leaves
 * false or null.
 */
package com.welberix.hbj_nong_yi.bean;

import java.util.List;

/**
 * The je/jbpm/taskInfo/loadWfInfo answer: whether it succeeded and, in obj, the workflow buttons
 * the current user may press on the record and the task they act on.
 */
public class AuditInfoModel {
    private boolean success;
    private ObjBean obj;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public static class ObjBean {
        /**
         * Null, not an empty list, when the answer has no btns key.
         */
        private List<String> btns;
        private String taskId;
        private String taskName;
        private String doTaskName;

        public List<String> getBtns() {
            return btns;
        }

        public void setBtns(List<String> btns) {
            this.btns = btns;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getDoTaskName() {
            return doTaskName;
        }

        public void setDoTaskName(String doTaskName) {
            this.doTaskName = doTaskName;
        }
    }
}
