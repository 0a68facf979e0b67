/*
 * Holds the values of one JSON object as Gson decodes them, with no logic beyond plain accessors.
 * Four PROCESSINFO_ fields get their JSON keys from @SerializedName. Every other field binds to a
 * key spelled exactly like the field. Those fields are dozens of String settings, four ints and a
 * list of TransitionsBean entries. Gson assigns the fields reflectively, so no call order is
 * required: readers call getters after parsing, and setters only overwrite one field. Keys missing
 * from the input leave Strings and the list null and ints at 0.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Declares no constructor, so the implicit no-argument one is what Gson calls before assigning
 * fields. Because Gson sets fields directly rather than through setters, none of the setters below
 * run during parsing.
 */
public class ProcessDetailModel {

    @SerializedName("PROCESSINFO_PROCESSKEY")
    private String pROCESSINFO_PROCESSKEY;

    @SerializedName("PROCESSINFO_PROCESSDEFINIT_ID")
    private String pROCESSINFO_PROCESSDEFINIT_ID;

    /**
     * These four PROCESSINFO_ fields are the only ones with explicit keys. Changing the annotation
     * value changes the key that is read, while renaming the field itself has no effect on the
     * JSON.
     */
    @SerializedName("PROCESSINFO_PROCESSNAME")
    private String pROCESSINFO_PROCESSNAME;

    /**
     * Declared as a String, so the JSON value must be a string or a primitive. If the payload
     * holds a nested object or array under this key, Gson's string adapter throws and the whole
     * decode fails instead of storing partial text.
     */
    @SerializedName("PROCESSINFO_TASKJSON")
    private String pROCESSINFO_TASKJSON;

    /**
     * From here on there is no annotation, so under Gson's default naming each field binds to the
     * key equal to its own name, case included. Renaming a field, for example afterTaskNames,
     * silently stops that key from being read, and the field then stays null.
     */
    private String afterTaskNames;
    private String allotDeptUser;
    private String assgineConfig;
    private String asyncTree;
    /**
     * Flag-like settings such as this one are plain Strings. Gson's string adapter also accepts
     * JSON booleans and numbers and stores their text: true becomes "true" and 1 becomes "1".
     * Callers must therefore compare text themselves, and a missing key gives null rather than any
     * false-like default.
     */
    private String autoJoint;
    private String autoRound;
    private String autoSelectAll;
    private String beanMethod;
    private String beanName;
    private String beforeTaskNames;
    private String buttonConfig;
    private String cancelDefaultSelectAll;
    private String changeFields;
    private String childJoinAble;
    private String childJoinName;
    private String childJoinStartName;
    private String commentInfo;
    private String completeChildNode;
    private String completeHour;
    private String completeHourType;
    private String completeName;
    private String countersignAll;
    private String countersignAssgineId;
    private String countersignAssgineName;
    /**
     * Configuration fields like this one are kept as single strings. If the source holds a JSON
     * object or array here instead of text, decoding fails, just as it does for
     * PROCESSINFO_TASKJSON.
     */
    private String countersignConfigs;
    private String countersignOrder;
    private String countersignProportion;
    private String countersignType;
    private String decisionAble;
    private String diyAble;
    private String doAssgineType;
    private String doUserSort;
    private String doWfChild;
    private String editChildren;
    private String editFields;
    private String enabledButtons;
    private String entrustAble;
    private String fieldsConfig;
    private String forkName;
    private String forkSelectAble;
    private String formEditAble;
    /**
     * For the four int fields, Gson parses a JSON number or a numeric string: 40 and "40" both
     * give 40. A fractional value such as 40.5 cannot be represented as an int and makes the
     * decode throw.
     */
    private int height;
    private String hideChildren;
    private String hideFields;
    private String icon;
    private String iconPath;
    private String joinDecisionAble;
    private String jointBeanMethod;
    private String jointBeanName;
    private String jointSource;
    private String jumpAble;
    private String jumpDiyUserAble;
    private String jumpNodes;
    private String label;
    private String muchSubmit;
    private String mustDiyUser;
    private String mustRejectSubmit;
    private String name;
    private String nextDiyUser;
    private String noEasy;
    private String noPredefineEasy;
    private String noTakeTask;
    private String noWithdrawable;
    private String notNullFields;
    private String promptAble;
    private String readOnlyFields;
    private String rejectAble;
    private String rejectNodes;
    private String rejectSubmit;
    private String returnBackAble;
    private String reutrnSubmit;
    private String rollbackDisable;
    private String roundInfo;
    private String selectUser;
    private String showChildren;
    private String showFields;
    private String signOff;
    private String submitAble;
    private String suspendAble;
    private String targerTransition;
    private String taskBtnConfig;
    private String taskComments;
    private String transmitAble;
    private String type;
    private String userDiyAble;
    private String warnAble;
    private String warnConfig;
    /**
     * A missing key or a JSON null leaves width, x and y (and height) at 0, because Gson does not
     * assign null to primitives. A stored 0 therefore cannot be told apart from an absent value.
     */
    private int width;
    private int x;
    private int y;

    /**
     * Gson uses the declared element type to build each entry as a TransitionsBean, in the order
     * of the JSON array. A missing key leaves this null, while an empty array gives an empty list,
     * so callers must check for null before iterating.
     */
    private List<TransitionsBean> transitions;

    /**
     * Nothing in this class derives this String from the transitions list or checks it against
     * that list. Both are stored independently as decoded, and this setter changes only this
     * field.
     */
    public String getTargerTransition() {
        return targerTransition;
    }

    public void setTargerTransition(String targerTransition) {
        this.targerTransition = targerTransition;
    }

    public String getpROCESSINFO_PROCESSKEY() {
        return pROCESSINFO_PROCESSKEY;
    }

    public void setpROCESSINFO_PROCESSKEY(String pROCESSINFO_PROCESSKEY) {
        this.pROCESSINFO_PROCESSKEY = pROCESSINFO_PROCESSKEY;
    }

    public String getPROCESSINFO_PROCESSDEFINIT_ID() {
        return pROCESSINFO_PROCESSDEFINIT_ID;
    }

    public void setPROCESSINFO_PROCESSDEFINIT_ID(String pROCESSINFO_PROCESSDEFINIT_ID) {
        this.pROCESSINFO_PROCESSDEFINIT_ID = pROCESSINFO_PROCESSDEFINIT_ID;
    }

    public String getPROCESSINFO_PROCESSNAME() {
        return pROCESSINFO_PROCESSNAME;
    }

    public void setPROCESSINFO_PROCESSNAME(String pROCESSINFO_PROCESSNAME) {
        this.pROCESSINFO_PROCESSNAME = pROCESSINFO_PROCESSNAME;
    }

    /**
     * Returns the text exactly as decoded. Nothing here parses it further, so any structure inside
     * must be parsed by the caller.
     */
    public String getPROCESSINFO_TASKJSON() {
        return pROCESSINFO_TASKJSON;
    }

    public void setPROCESSINFO_TASKJSON(String pROCESSINFO_TASKJSON) {
        this.pROCESSINFO_TASKJSON = pROCESSINFO_TASKJSON;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getChildJoinName() {
        return childJoinName;
    }

    public void setChildJoinName(String childJoinName) {
        this.childJoinName = childJoinName;
    }

    public String getForkName() {
        return forkName;
    }

    public void setForkName(String forkName) {
        this.forkName = forkName;
    }

    public String getChildJoinStartName() {
        return childJoinStartName;
    }

    public void setChildJoinStartName(String childJoinStartName) {
        this.childJoinStartName = childJoinStartName;
    }

    /**
     * Like the other flag-style getters, this returns the raw String or null. The class applies no
     * default and no normalisation, so "true", "1" and null reach the caller unchanged.
     */
    public String getChildJoinAble() {
        return childJoinAble;
    }

    public void setChildJoinAble(String childJoinAble) {
        this.childJoinAble = childJoinAble;
    }

    public String getJoinDecisionAble() {
        return joinDecisionAble;
    }

    public void setJoinDecisionAble(String joinDecisionAble) {
        this.joinDecisionAble = joinDecisionAble;
    }

    public String getForkSelectAble() {
        return forkSelectAble;
    }

    public void setForkSelectAble(String forkSelectAble) {
        this.forkSelectAble = forkSelectAble;
    }

    public String getNoWithdrawable() {
        return noWithdrawable;
    }

    public void setNoWithdrawable(String noWithdrawable) {
        this.noWithdrawable = noWithdrawable;
    }

    public String getTransmitAble() {
        return transmitAble;
    }

    public void setTransmitAble(String transmitAble) {
        this.transmitAble = transmitAble;
    }

    public String getEntrustAble() {
        return entrustAble;
    }

    public void setEntrustAble(String entrustAble) {
        this.entrustAble = entrustAble;
    }

    public String getSuspendAble() {
        return suspendAble;
    }

    public void setSuspendAble(String suspendAble) {
        this.suspendAble = suspendAble;
    }

    public String getPromptAble() {
        return promptAble;
    }

    public void setPromptAble(String promptAble) {
        this.promptAble = promptAble;
    }

    public String getReturnBackAble() {
        return returnBackAble;
    }

    public void setReturnBackAble(String returnBackAble) {
        this.returnBackAble = returnBackAble;
    }

    public String getNoEasy() {
        return noEasy;
    }

    public void setNoEasy(String noEasy) {
        this.noEasy = noEasy;
    }

    public String getFormEditAble() {
        return formEditAble;
    }

    public void setFormEditAble(String formEditAble) {
        this.formEditAble = formEditAble;
    }

    public String getWarnAble() {
        return warnAble;
    }

    public void setWarnAble(String warnAble) {
        this.warnAble = warnAble;
    }

    public String getNoTakeTask() {
        return noTakeTask;
    }

    public void setNoTakeTask(String noTakeTask) {
        this.noTakeTask = noTakeTask;
    }

    public String getAutoSelectAll() {
        return autoSelectAll;
    }

    public void setAutoSelectAll(String autoSelectAll) {
        this.autoSelectAll = autoSelectAll;
    }

    public String getAutoRound() {
        return autoRound;
    }

    public void setAutoRound(String autoRound) {
        this.autoRound = autoRound;
    }

    public String getAsyncTree() {
        return asyncTree;
    }

    public void setAsyncTree(String asyncTree) {
        this.asyncTree = asyncTree;
    }

    public String getDoUserSort() {
        return doUserSort;
    }

    public void setDoUserSort(String doUserSort) {
        this.doUserSort = doUserSort;
    }

    public String getDoWfChild() {
        return doWfChild;
    }

    public void setDoWfChild(String doWfChild) {
        this.doWfChild = doWfChild;
    }

    public String getAllotDeptUser() {
        return allotDeptUser;
    }

    public void setAllotDeptUser(String allotDeptUser) {
        this.allotDeptUser = allotDeptUser;
    }

    public String getDecisionAble() {
        return decisionAble;
    }

    public void setDecisionAble(String decisionAble) {
        this.decisionAble = decisionAble;
    }

    public String getMuchSubmit() {
        return muchSubmit;
    }

    public void setMuchSubmit(String muchSubmit) {
        this.muchSubmit = muchSubmit;
    }

    public String getNoPredefineEasy() {
        return noPredefineEasy;
    }

    public void setNoPredefineEasy(String noPredefineEasy) {
        this.noPredefineEasy = noPredefineEasy;
    }

    public String getSignOff() {
        return signOff;
    }

    public void setSignOff(String signOff) {
        this.signOff = signOff;
    }

    public String getCancelDefaultSelectAll() {
        return cancelDefaultSelectAll;
    }

    public void setCancelDefaultSelectAll(String cancelDefaultSelectAll) {
        this.cancelDefaultSelectAll = cancelDefaultSelectAll;
    }

    public String getDoAssgineType() {
        return doAssgineType;
    }

    public void setDoAssgineType(String doAssgineType) {
        this.doAssgineType = doAssgineType;
    }

    public String getAssgineConfig() {
        return assgineConfig;
    }

    public void setAssgineConfig(String assgineConfig) {
        this.assgineConfig = assgineConfig;
    }

    public String getDiyAble() {
        return diyAble;
    }

    public void setDiyAble(String diyAble) {
        this.diyAble = diyAble;
    }

    public String getUserDiyAble() {
        return userDiyAble;
    }

    public void setUserDiyAble(String userDiyAble) {
        this.userDiyAble = userDiyAble;
    }

    public String getMustDiyUser() {
        return mustDiyUser;
    }

    public void setMustDiyUser(String mustDiyUser) {
        this.mustDiyUser = mustDiyUser;
    }

    public String getNextDiyUser() {
        return nextDiyUser;
    }

    public void setNextDiyUser(String nextDiyUser) {
        this.nextDiyUser = nextDiyUser;
    }

    public String getCountersignType() {
        return countersignType;
    }

    public void setCountersignType(String countersignType) {
        this.countersignType = countersignType;
    }

    /**
     * Kept as text even when the JSON holds a number. For example, 0.5 comes back as "0.5", and
     * nothing here checks that it is numeric or in any range.
     */
    public String getCountersignProportion() {
        return countersignProportion;
    }

    public void setCountersignProportion(String countersignProportion) {
        this.countersignProportion = countersignProportion;
    }

    public String getCountersignAssgineName() {
        return countersignAssgineName;
    }

    public void setCountersignAssgineName(String countersignAssgineName) {
        this.countersignAssgineName = countersignAssgineName;
    }

    public String getSelectUser() {
        return selectUser;
    }

    public void setSelectUser(String selectUser) {
        this.selectUser = selectUser;
    }

    public String getCountersignAll() {
        return countersignAll;
    }

    public void setCountersignAll(String countersignAll) {
        this.countersignAll = countersignAll;
    }

    public String getCountersignOrder() {
        return countersignOrder;
    }

    public void setCountersignOrder(String countersignOrder) {
        this.countersignOrder = countersignOrder;
    }

    public String getCountersignAssgineId() {
        return countersignAssgineId;
    }

    public void setCountersignAssgineId(String countersignAssgineId) {
        this.countersignAssgineId = countersignAssgineId;
    }

    public String getCountersignConfigs() {
        return countersignConfigs;
    }

    public void setCountersignConfigs(String countersignConfigs) {
        this.countersignConfigs = countersignConfigs;
    }

    public String getTaskBtnConfig() {
        return taskBtnConfig;
    }

    public void setTaskBtnConfig(String taskBtnConfig) {
        this.taskBtnConfig = taskBtnConfig;
    }

    public String getRejectAble() {
        return rejectAble;
    }

    public void setRejectAble(String rejectAble) {
        this.rejectAble = rejectAble;
    }

    public String getRollbackDisable() {
        return rollbackDisable;
    }

    public void setRollbackDisable(String rollbackDisable) {
        this.rollbackDisable = rollbackDisable;
    }

    public String getRejectSubmit() {
        return rejectSubmit;
    }

    public void setRejectSubmit(String rejectSubmit) {
        this.rejectSubmit = rejectSubmit;
    }

    public String getMustRejectSubmit() {
        return mustRejectSubmit;
    }

    public void setMustRejectSubmit(String mustRejectSubmit) {
        this.mustRejectSubmit = mustRejectSubmit;
    }

    public String getReutrnSubmit() {
        return reutrnSubmit;
    }

    public void setReutrnSubmit(String reutrnSubmit) {
        this.reutrnSubmit = reutrnSubmit;
    }

    public String getSubmitAble() {
        return submitAble;
    }

    public void setSubmitAble(String submitAble) {
        this.submitAble = submitAble;
    }

    public String getRejectNodes() {
        return rejectNodes;
    }

    public void setRejectNodes(String rejectNodes) {
        this.rejectNodes = rejectNodes;
    }

    public String getCompleteHourType() {
        return completeHourType;
    }

    public void setCompleteHourType(String completeHourType) {
        this.completeHourType = completeHourType;
    }

    public String getCompleteName() {
        return completeName;
    }

    public void setCompleteName(String completeName) {
        this.completeName = completeName;
    }

    /**
     * Also a String, so a JSON 24 is returned as "24". completeHourType is stored separately, and
     * this class enforces no relation between the two values.
     */
    public String getCompleteHour() {
        return completeHour;
    }

    public void setCompleteHour(String completeHour) {
        this.completeHour = completeHour;
    }

    public String getCompleteChildNode() {
        return completeChildNode;
    }

    public void setCompleteChildNode(String completeChildNode) {
        this.completeChildNode = completeChildNode;
    }

    public String getWarnConfig() {
        return warnConfig;
    }

    public void setWarnConfig(String warnConfig) {
        this.warnConfig = warnConfig;
    }

    public String getCommentInfo() {
        return commentInfo;
    }

    public void setCommentInfo(String commentInfo) {
        this.commentInfo = commentInfo;
    }

    public String getJumpAble() {
        return jumpAble;
    }

    public void setJumpAble(String jumpAble) {
        this.jumpAble = jumpAble;
    }

    public String getJumpDiyUserAble() {
        return jumpDiyUserAble;
    }

    public void setJumpDiyUserAble(String jumpDiyUserAble) {
        this.jumpDiyUserAble = jumpDiyUserAble;
    }

    public String getJumpNodes() {
        return jumpNodes;
    }

    public void setJumpNodes(String jumpNodes) {
        this.jumpNodes = jumpNodes;
    }

    public String getRoundInfo() {
        return roundInfo;
    }

    public void setRoundInfo(String roundInfo) {
        this.roundInfo = roundInfo;
    }

    public String getBeanName() {
        return beanName;
    }

    public void setBeanName(String beanName) {
        this.beanName = beanName;
    }

    public String getBeanMethod() {
        return beanMethod;
    }

    public void setBeanMethod(String beanMethod) {
        this.beanMethod = beanMethod;
    }

    public String getAutoJoint() {
        return autoJoint;
    }

    public void setAutoJoint(String autoJoint) {
        this.autoJoint = autoJoint;
    }

    public String getJointSource() {
        return jointSource;
    }

    public void setJointSource(String jointSource) {
        this.jointSource = jointSource;
    }

    public String getJointBeanName() {
        return jointBeanName;
    }

    public void setJointBeanName(String jointBeanName) {
        this.jointBeanName = jointBeanName;
    }

    public String getJointBeanMethod() {
        return jointBeanMethod;
    }

    public void setJointBeanMethod(String jointBeanMethod) {
        this.jointBeanMethod = jointBeanMethod;
    }

    public String getButtonConfig() {
        return buttonConfig;
    }

    public void setButtonConfig(String buttonConfig) {
        this.buttonConfig = buttonConfig;
    }

    public String getTaskComments() {
        return taskComments;
    }

    public void setTaskComments(String taskComments) {
        this.taskComments = taskComments;
    }

    public String getEditFields() {
        return editFields;
    }

    public void setEditFields(String editFields) {
        this.editFields = editFields;
    }

    public String getHideFields() {
        return hideFields;
    }

    public void setHideFields(String hideFields) {
        this.hideFields = hideFields;
    }

    public String getShowFields() {
        return showFields;
    }

    public void setShowFields(String showFields) {
        this.showFields = showFields;
    }

    public String getReadOnlyFields() {
        return readOnlyFields;
    }

    public void setReadOnlyFields(String readOnlyFields) {
        this.readOnlyFields = readOnlyFields;
    }

    public String getNotNullFields() {
        return notNullFields;
    }

    public void setNotNullFields(String notNullFields) {
        this.notNullFields = notNullFields;
    }

    public String getChangeFields() {
        return changeFields;
    }

    public void setChangeFields(String changeFields) {
        this.changeFields = changeFields;
    }

    public String getEditChildren() {
        return editChildren;
    }

    public void setEditChildren(String editChildren) {
        this.editChildren = editChildren;
    }

    public String getHideChildren() {
        return hideChildren;
    }

    public void setHideChildren(String hideChildren) {
        this.hideChildren = hideChildren;
    }

    public String getShowChildren() {
        return showChildren;
    }

    public void setShowChildren(String showChildren) {
        this.showChildren = showChildren;
    }

    public String getEnabledButtons() {
        return enabledButtons;
    }

    public void setEnabledButtons(String enabledButtons) {
        this.enabledButtons = enabledButtons;
    }

    public String getFieldsConfig() {
        return fieldsConfig;
    }

    public void setFieldsConfig(String fieldsConfig) {
        this.fieldsConfig = fieldsConfig;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing entries through the returned
     * list changes this object's transitions. The result is null when the key was absent and no
     * setter has been called.
     */
    public List<TransitionsBean> getTransitions() {
        return transitions;
    }

    /**
     * Keeps the caller's list reference without copying it. Later changes to that list show up
     * here, and passing null clears the transitions.
     */
    public void setTransitions(List<TransitionsBean> transitions) {
        this.transitions = transitions;
    }

    public String getAfterTaskNames() {
        return afterTaskNames;
    }

    public void setAfterTaskNames(String afterTaskNames) {
        this.afterTaskNames = afterTaskNames;
    }

    public String getBeforeTaskNames() {
        return beforeTaskNames;
    }

    public void setBeforeTaskNames(String beforeTaskNames) {
        this.beforeTaskNames = beforeTaskNames;
    }

    /**
     * Returns 0 both when the JSON value was 0 and when the key was missing or null.
     */
    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * A static nested class, so Gson and other code can create it without an enclosing
     * ProcessDetailModel instance. Its four String fields bind by name to the keys info, label,
     * name and to of each element in the transitions array.
     */
    public static class TransitionsBean {
        private String info;
        private String label;
        private String name;
        /**
         * Stored as plain text. This class never resolves it against another entry or checks that
         * the name it holds exists anywhere.
         */
        private String to;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        /**
         * Returns the decoded text or null when the element had no to key. As with the other
         * accessors, Gson does not call this during parsing.
         */
        public String getTo() {
            return to;
        }

        public void setTo(String to) {
            this.to = to;
        }
    }
}
