/*
 * Holds one push message detail as plain fields with getters and setters, plus two nested value
 * types: WsConfigBean for a nested config object and BeanBean for a record whose keys are
 * upper-case. No method does more than read or write one field. So there is no required call order
 * and no validation, and each field stays null or false until it is set or filled by a JSON
 * parser. The outer and WsConfigBean fields carry no annotation, so under Gson's default naming
 * their JSON keys must match the field names exactly. BeanBean instead pins every key with
 * @SerializedName.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

//推送消息详情
public class PushMessageDetailModel {

    private String title;
    /**
     * A primitive boolean, so a message without this key reads as false; false cannot be told
     * apart from a missing key.
     */
    private boolean login;
    private String userId;
    /**
     * Nested object that stays null when the key is absent, so chained calls such as
     * getWsConfig().getMsg() need a null check first.
     */
    private WsConfigBean wsConfig;
    private String batchCallFunction;
    /**
     * Kept as raw text with no parsing, so its format is whatever the sender supplies; time below
     * is a separate field and is never derived from this one.
     */
    private String createTime;
    private String context;
    private String time;
    /**
     * Stays null when the payload has no bean object; WsConfigBean.beanId is a separate string,
     * and nothing here ties the two together.
     */
    private BeanBean bean;
    /**
     * Independent of WsConfigBean.funcCode: setting one never changes the other, so callers must
     * choose which one to read.
     */
    private String funcCode;
    private String callFunction;
    /**
     * A single String rather than a list, so any splitting into separate ids is left to the
     * caller.
     */
    private String excludeSessionIds;
    /**
     * Same default as login: false when the key is missing.
     */
    private boolean loginHistory;

    /**
     * Returns the held reference, not a copy, so changes made through it show up in this model.
     */
    public WsConfigBean getWsConfig() {
        return wsConfig;
    }

    /**
     * Stores the passed object as is; later changes to that object are visible here, and null
     * clears the nested config.
     */
    public void setWsConfig(WsConfigBean wsConfig) {
        this.wsConfig = wsConfig;
    }

    public String getFuncCode() {
        return funcCode;
    }

    public void setFuncCode(String funcCode) {
        this.funcCode = funcCode;
    }

    public String getCallFunction() {
        return callFunction;
    }

    public void setCallFunction(String callFunction) {
        this.callFunction = callFunction;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExcludeSessionIds() {
        return excludeSessionIds;
    }

    public void setExcludeSessionIds(String excludeSessionIds) {
        this.excludeSessionIds = excludeSessionIds;
    }

    /**
     * The boolean getter uses the "is" prefix, which JavaBean-style tools look for instead of
     * getLogin.
     */
    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBatchCallFunction() {
        return batchCallFunction;
    }

    public void setBatchCallFunction(String batchCallFunction) {
        this.batchCallFunction = batchCallFunction;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContext() {
        return context;
    }

    /**
     * Stores the value unchanged, with no trimming and no null check, like every other setter in
     * this class.
     */
    public void setContext(String context) {
        this.context = context;
    }

    public boolean isLoginHistory() {
        return loginHistory;
    }

    public void setLoginHistory(boolean loginHistory) {
        this.loginHistory = loginHistory;
    }


    /**
     * Plain string like createTime; neither getter converts or compares the two values.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Returns the live nested record, so edits through it change this model too.
     */
    public BeanBean getBean() {
        return bean;
    }

    public void setBean(BeanBean bean) {
        this.bean = bean;
    }


    /**
     * Static nested class, so it can be created without an outer instance; it keeps the implicit
     * no-argument constructor that reflective parsers can use.
     */
    public static class WsConfigBean {

        /**
         * All fields are Strings, so values arrive as the sender sent them and stay null when a
         * key is missing.
         */
        private String msg;
        private String funcCode;
        private String beanId;
        private String title;
        private String msgId;
        /**
         * see and read are strings, not booleans, so any flag check has to compare text rather
         * than test a boolean.
         */
        private String see;
        private String read;
        private String type;

        /**
         * Returns the stored string directly; a missing key gives null, not an empty string.
         */
        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getSee() {
            return see;
        }

        public void setSee(String see) {
            this.see = see;
        }

        public String getRead() {
            return read;
        }

        public void setRead(String read) {
            this.read = read;
        }

        public String getFuncCode() {
            return funcCode;
        }

        public void setFuncCode(String funcCode) {
            this.funcCode = funcCode;
        }

        /**
         * msgId is only stored here; nothing in this class checks it for uniqueness.
         */
        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBeanId() {
            return beanId;
        }

        public void setBeanId(String beanId) {
            this.beanId = beanId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Static nested record holding only String fields, so numbers or flags in this record are kept
     * as text and need converting by the caller.
     */
    public static class BeanBean {

        /**
         * The field name starts with a lower-case letter while the JSON key is upper-case; the
         * annotation maps key to field. Without it, Gson's default naming would look for the key
         * "sY_APPROVEDUSERNAMES", find none, and leave the field null.
         */
        @SerializedName("SY_APPROVEDUSERNAMES")
        private String sY_APPROVEDUSERNAMES;
        @SerializedName("SY_STARTEDUSER")
        private String sY_STARTEDUSER;
        @SerializedName("SY_WARNFLAG")
        private String sY_WARNFLAG;
        @SerializedName("NZDDSQ_DJFJ")
        private String nZDDSQ_DJFJ;
        @SerializedName("SY_CREATEUSERNAME")
        private String sY_CREATEUSERNAME;
        @SerializedName("NYYWXT_NZDDSQ_ID")
        private String nYYWXT_NZDDSQ_ID;
        @SerializedName("NZDDSQ_SLSM")
        private String nZDDSQ_SLSM;
        @SerializedName("SY_LASTFLOWUSER")
        private String sY_LASTFLOWUSER;
        @SerializedName("NZDDSQ_CSJG")
        private String nZDDSQ_CSJG;
        @SerializedName("SY_PREAPPROVUSERNAMES")
        private String sY_PREAPPROVUSERNAMES;
        @SerializedName("NZDDSQ_YWLX_NAME")
        private String nZDDSQ_YWLX_NAME;
        @SerializedName("NZDDSQ_CSNZ_NAME")
        private String nZDDSQ_CSNZ_NAME;
        @SerializedName("SY_CURRENTTASK")
        private String sY_CURRENTTASK;
        @SerializedName("SY_CREATEORGID")
        private String sY_CREATEORGID;
        @SerializedName("SY_PREAPPROVUSERS")
        private String sY_PREAPPROVUSERS;
        /**
         * Same key-mapping rule applies here: keep the annotation string equal to the upper-case
         * key if the field is renamed.
         */
        @SerializedName("SY_STATUS")
        private String sY_STATUS;
        @SerializedName("SY_CREATEUSERID")
        private String sY_CREATEUSERID;
        @SerializedName("SY_AUDFLAG")
        private String sY_AUDFLAG;
        /**
         * Stored as plain text with no format check.
         */
        @SerializedName("SY_PIID")
        private String sY_PIID;
        @SerializedName("SY_PDID")
        private String sY_PDID;
        @SerializedName("SY_APPROVEDUSERS")
        private String sY_APPROVEDUSERS;
        @SerializedName("SY_WFWARN")
        private String sY_WFWARN;
        @SerializedName("SY_CREATEORG")
        private String sY_CREATEORG;
        @SerializedName("SY_CREATEUSER")
        private String sY_CREATEUSER;
        @SerializedName("SY_CREATEORGNAME")
        private String sY_CREATEORGNAME;
        @SerializedName("SY_CREATETIME")
        private String sY_CREATETIME;
        @SerializedName("SY_JTGSMC")
        private String sY_JTGSMC;
        @SerializedName("SY_LASTFLOWUSERID")
        private String sY_LASTFLOWUSERID;
        @SerializedName("NZDDSQ_CSNZ_CODE")
        private String nZDDSQ_CSNZ_CODE;
        @SerializedName("SY_JTGSID")
        private String sY_JTGSID;
        @SerializedName("SY_STARTEDUSERNAME")
        private String sY_STARTEDUSERNAME;
        @SerializedName("NZDDSQ_YWLX_CODE")
        private String nZDDSQ_YWLX_CODE;
        @SerializedName("SY_LASTFLOWINFO")
        private String sY_LASTFLOWINFO;
        @SerializedName("NZDDSQ_GLTD")
        private String nZDDSQ_GLTD;
        @SerializedName("NZDDSQ_TDMJ")
        private String nZDDSQ_TDMJ;

        /**
         * Getter names follow the upper-case JSON key, not the lower-case field, so renaming a
         * field leaves callers untouched as long as the getter name stays.
         */
        public String getSY_APPROVEDUSERNAMES() {
            return sY_APPROVEDUSERNAMES;
        }

        /**
         * Assigns the argument directly, null included; the same holds for every setter in this
         * record.
         */
        public void setSY_APPROVEDUSERNAMES(String sY_APPROVEDUSERNAMES) {
            this.sY_APPROVEDUSERNAMES = sY_APPROVEDUSERNAMES;
        }

        public String getSY_STARTEDUSER() {
            return sY_STARTEDUSER;
        }

        public void setSY_STARTEDUSER(String sY_STARTEDUSER) {
            this.sY_STARTEDUSER = sY_STARTEDUSER;
        }

        public String getSY_WARNFLAG() {
            return sY_WARNFLAG;
        }

        public void setSY_WARNFLAG(String sY_WARNFLAG) {
            this.sY_WARNFLAG = sY_WARNFLAG;
        }

        public String getNZDDSQ_DJFJ() {
            return nZDDSQ_DJFJ;
        }

        public void setNZDDSQ_DJFJ(String nZDDSQ_DJFJ) {
            this.nZDDSQ_DJFJ = nZDDSQ_DJFJ;
        }

        public String getSY_CREATEUSERNAME() {
            return sY_CREATEUSERNAME;
        }

        public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
            this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
        }

        public String getNYYWXT_NZDDSQ_ID() {
            return nYYWXT_NZDDSQ_ID;
        }

        public void setNYYWXT_NZDDSQ_ID(String nYYWXT_NZDDSQ_ID) {
            this.nYYWXT_NZDDSQ_ID = nYYWXT_NZDDSQ_ID;
        }

        public String getNZDDSQ_SLSM() {
            return nZDDSQ_SLSM;
        }

        public void setNZDDSQ_SLSM(String nZDDSQ_SLSM) {
            this.nZDDSQ_SLSM = nZDDSQ_SLSM;
        }

        public String getSY_LASTFLOWUSER() {
            return sY_LASTFLOWUSER;
        }

        public void setSY_LASTFLOWUSER(String sY_LASTFLOWUSER) {
            this.sY_LASTFLOWUSER = sY_LASTFLOWUSER;
        }

        public String getNZDDSQ_CSJG() {
            return nZDDSQ_CSJG;
        }

        public void setNZDDSQ_CSJG(String nZDDSQ_CSJG) {
            this.nZDDSQ_CSJG = nZDDSQ_CSJG;
        }

        public String getSY_PREAPPROVUSERNAMES() {
            return sY_PREAPPROVUSERNAMES;
        }

        public void setSY_PREAPPROVUSERNAMES(String sY_PREAPPROVUSERNAMES) {
            this.sY_PREAPPROVUSERNAMES = sY_PREAPPROVUSERNAMES;
        }

        public String getNZDDSQ_YWLX_NAME() {
            return nZDDSQ_YWLX_NAME;
        }

        public void setNZDDSQ_YWLX_NAME(String nZDDSQ_YWLX_NAME) {
            this.nZDDSQ_YWLX_NAME = nZDDSQ_YWLX_NAME;
        }

        public String getNZDDSQ_CSNZ_NAME() {
            return nZDDSQ_CSNZ_NAME;
        }

        public void setNZDDSQ_CSNZ_NAME(String nZDDSQ_CSNZ_NAME) {
            this.nZDDSQ_CSNZ_NAME = nZDDSQ_CSNZ_NAME;
        }

        public String getSY_CURRENTTASK() {
            return sY_CURRENTTASK;
        }

        public void setSY_CURRENTTASK(String sY_CURRENTTASK) {
            this.sY_CURRENTTASK = sY_CURRENTTASK;
        }

        public String getSY_CREATEORGID() {
            return sY_CREATEORGID;
        }

        public void setSY_CREATEORGID(String sY_CREATEORGID) {
            this.sY_CREATEORGID = sY_CREATEORGID;
        }

        public String getSY_PREAPPROVUSERS() {
            return sY_PREAPPROVUSERS;
        }

        public void setSY_PREAPPROVUSERS(String sY_PREAPPROVUSERS) {
            this.sY_PREAPPROVUSERS = sY_PREAPPROVUSERS;
        }

        /**
         * Returns whatever text the payload held for SY_STATUS, unchanged and never mapped to an
         * enum.
         */
        public String getSY_STATUS() {
            return sY_STATUS;
        }

        public void setSY_STATUS(String sY_STATUS) {
            this.sY_STATUS = sY_STATUS;
        }

        public String getSY_CREATEUSERID() {
            return sY_CREATEUSERID;
        }

        public void setSY_CREATEUSERID(String sY_CREATEUSERID) {
            this.sY_CREATEUSERID = sY_CREATEUSERID;
        }

        public String getSY_AUDFLAG() {
            return sY_AUDFLAG;
        }

        public void setSY_AUDFLAG(String sY_AUDFLAG) {
            this.sY_AUDFLAG = sY_AUDFLAG;
        }

        public String getSY_PIID() {
            return sY_PIID;
        }

        public void setSY_PIID(String sY_PIID) {
            this.sY_PIID = sY_PIID;
        }

        public String getSY_PDID() {
            return sY_PDID;
        }

        public void setSY_PDID(String sY_PDID) {
            this.sY_PDID = sY_PDID;
        }

        public String getSY_APPROVEDUSERS() {
            return sY_APPROVEDUSERS;
        }

        public void setSY_APPROVEDUSERS(String sY_APPROVEDUSERS) {
            this.sY_APPROVEDUSERS = sY_APPROVEDUSERS;
        }

        public String getSY_WFWARN() {
            return sY_WFWARN;
        }

        public void setSY_WFWARN(String sY_WFWARN) {
            this.sY_WFWARN = sY_WFWARN;
        }

        public String getSY_CREATEORG() {
            return sY_CREATEORG;
        }

        public void setSY_CREATEORG(String sY_CREATEORG) {
            this.sY_CREATEORG = sY_CREATEORG;
        }

        public String getSY_CREATEUSER() {
            return sY_CREATEUSER;
        }

        public void setSY_CREATEUSER(String sY_CREATEUSER) {
            this.sY_CREATEUSER = sY_CREATEUSER;
        }

        public String getSY_CREATEORGNAME() {
            return sY_CREATEORGNAME;
        }

        public void setSY_CREATEORGNAME(String sY_CREATEORGNAME) {
            this.sY_CREATEORGNAME = sY_CREATEORGNAME;
        }

        /**
         * A second creation-time value, separate from the outer createTime; neither one is filled
         * from the other.
         */
        public String getSY_CREATETIME() {
            return sY_CREATETIME;
        }

        public void setSY_CREATETIME(String sY_CREATETIME) {
            this.sY_CREATETIME = sY_CREATETIME;
        }

        public String getSY_JTGSMC() {
            return sY_JTGSMC;
        }

        public void setSY_JTGSMC(String sY_JTGSMC) {
            this.sY_JTGSMC = sY_JTGSMC;
        }

        public String getSY_LASTFLOWUSERID() {
            return sY_LASTFLOWUSERID;
        }

        public void setSY_LASTFLOWUSERID(String sY_LASTFLOWUSERID) {
            this.sY_LASTFLOWUSERID = sY_LASTFLOWUSERID;
        }

        public String getNZDDSQ_CSNZ_CODE() {
            return nZDDSQ_CSNZ_CODE;
        }

        public void setNZDDSQ_CSNZ_CODE(String nZDDSQ_CSNZ_CODE) {
            this.nZDDSQ_CSNZ_CODE = nZDDSQ_CSNZ_CODE;
        }

        public String getSY_JTGSID() {
            return sY_JTGSID;
        }

        public void setSY_JTGSID(String sY_JTGSID) {
            this.sY_JTGSID = sY_JTGSID;
        }

        public String getSY_STARTEDUSERNAME() {
            return sY_STARTEDUSERNAME;
        }

        public void setSY_STARTEDUSERNAME(String sY_STARTEDUSERNAME) {
            this.sY_STARTEDUSERNAME = sY_STARTEDUSERNAME;
        }

        public String getNZDDSQ_YWLX_CODE() {
            return nZDDSQ_YWLX_CODE;
        }

        public void setNZDDSQ_YWLX_CODE(String nZDDSQ_YWLX_CODE) {
            this.nZDDSQ_YWLX_CODE = nZDDSQ_YWLX_CODE;
        }

        public String getSY_LASTFLOWINFO() {
            return sY_LASTFLOWINFO;
        }

        public void setSY_LASTFLOWINFO(String sY_LASTFLOWINFO) {
            this.sY_LASTFLOWINFO = sY_LASTFLOWINFO;
        }

        public String getNZDDSQ_GLTD() {
            return nZDDSQ_GLTD;
        }

        public void setNZDDSQ_GLTD(String nZDDSQ_GLTD) {
            this.nZDDSQ_GLTD = nZDDSQ_GLTD;
        }

        /**
         * Returns the stored text as is; null when the payload omitted NZDDSQ_TDMJ.
         */
        public String getNZDDSQ_TDMJ() {
            return nZDDSQ_TDMJ;
        }

        /**
         * Like the other setters, this one keeps no history: each call overwrites the previous
         * value.
         */
        public void setNZDDSQ_TDMJ(String nZDDSQ_TDMJ) {
            this.nZDDSQ_TDMJ = nZDDSQ_TDMJ;
        }
    }
}
