/*
 * Holds one record that Gson can read from or write to JSON: one int field and many String fields,
 * each with a plain getter and setter. The @SerializedName annotations bind each field to its JSON
 * key, and Gson fills the fields directly by reflection. Parsing therefore never goes through the
 * setters, and changing a setter does not affect decoding. No value is checked, converted or
 * derived from another, so each field holds exactly what the JSON or a setter gave it. Apart from
 * creating an instance, there is no shared state and no required call order.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson creates an instance through the implicit no-argument constructor and then sets fields. No
 * field has an initializer, so every value comes from the JSON or from a setter.
 */
public class PayApplicationModel {

    /**
     * Each annotation string must match the JSON key exactly, including case. If the two differ,
     * the field silently stays null and no error is raised.
     */
    @SerializedName("SY_APPROVEDUSERNAMES")
    private String SY_APPROVEDUSERNAMES;
    @SerializedName("SY_PREAPPROVUSERS")
    private String SY_PREAPPROVUSERS;
    private String __PK_VALUE;
    @SerializedName("ZFSQ_SKXM")
    private String ZFSQ_SKXM;
    @SerializedName("SY_CREATEUSERID")
    private String SY_CREATEUSERID;
    @SerializedName("SY_AUDFLAG")
    private String SY_AUDFLAG;
    @SerializedName("ZFSQ_ZFPZ")
    private String ZFSQ_ZFPZ;
    @SerializedName("SY_PIID")
    private String SY_PIID;
    @SerializedName("SY_PDID")
    private String SY_PDID;
    /**
     * The annotation maps the upper-case key NYYWXT_ZFSQ_ID onto a field whose name starts with a
     * lower-case n. The field can be renamed freely, but the annotation string must stay as it is.
     */
    @SerializedName("NYYWXT_ZFSQ_ID")
    private String nYYWXT_ZFSQ_ID;
    @SerializedName("SY_CREATEUSERNAME")
    private String SY_CREATEUSERNAME;
    @SerializedName("ZFSQ_ZXMC")
    private String ZFSQ_ZXMC;
    @SerializedName("ZFSQ_ZFKX")
    private String ZFSQ_ZFKX;
    @SerializedName("SY_CREATEUSER")
    private String SY_CREATEUSER;
    @SerializedName("ZFSQ_GLTD")
    private String ZFSQ_GLTD;
    /**
     * Kept as the raw text from the JSON. Nothing in this class parses it, so any time format
     * passes through unchanged.
     */
    @SerializedName("SY_CREATETIME")
    private String SY_CREATETIME;
    @SerializedName("ZFSQ_FJSC")
    private String ZFSQ_FJSC;
    @SerializedName("SY_PREAPPROVUSERNAMES")
    private String SY_PREAPPROVUSERNAMES;
    @SerializedName("ZFSQ_ZFJG")
    private String ZFSQ_ZFJG;
    @SerializedName("ZFSQ_SKYXZH")
    private String ZFSQ_SKYXZH;
    @SerializedName("SY_CURRENTTASK")
    private String SY_CURRENTTASK;
    @SerializedName("SY_STARTEDUSER")
    private String SY_STARTEDUSER;
    @SerializedName("SY_WARNFLAG")
    private String SY_WARNFLAG;
    @SerializedName("SY_LASTFLOWUSER")
    private String SY_LASTFLOWUSER;
    /**
     * This is the only primitive field. When the key is missing or its value is JSON null, Gson
     * leaves it at 0, so a real 0 cannot be told apart from an absent value. A value that is not a
     * number makes decoding fail. When serializing, Gson always writes this field, even as 0,
     * while null String fields are left out under Gson's default settings.
     */
    @SerializedName("SY_ORDERINDEX")
    private int SY_ORDERINDEX;
    @SerializedName("SY_CREATEORGID")
    private String SY_CREATEORGID;
    @SerializedName("SY_STATUS")
    private String SY_STATUS;
    @SerializedName("SY_APPROVEDUSERS")
    private String SY_APPROVEDUSERS;
    @SerializedName("SY_JTGSID")
    private String SY_JTGSID;
    @SerializedName("SY_CREATEORG")
    private String SY_CREATEORG;
    @SerializedName("SY_CREATEORGNAME")
    private String SY_CREATEORGNAME;
    @SerializedName("SY_JTGSMC")
    private String SY_JTGSMC;
    @SerializedName("SY_LASTFLOWUSERID")
    private String SY_LASTFLOWUSERID;
    @SerializedName("SY_STARTEDUSERNAME")
    private String SY_STARTEDUSERNAME;
    @SerializedName("SY_LASTFLOWINFO")
    private String SY_LASTFLOWINFO;
    @SerializedName("SY_MODIFYORGID")
    private String SY_MODIFYORGID;
    @SerializedName("SY_MODIFYTIME")
    private String SY_MODIFYTIME;
    @SerializedName("SY_WFWARN")
    private String SY_WFWARN;
    @SerializedName("SY_MODIFYUSERID")
    private String SY_MODIFYUSERID;
    @SerializedName("SY_MODIFYORG")
    private String SY_MODIFYORG;
    @SerializedName("SY_MODIFYORGNAME")
    private String SY_MODIFYORGNAME;
    @SerializedName("SY_MODIFYUSER")
    private String SY_MODIFYUSER;
    @SerializedName("SY_MODIFYUSERNAME")
    private String SY_MODIFYUSERNAME;
    /**
     * Gson's String reading also accepts a JSON number or boolean for any String field and stores
     * its text. For example, 12 arrives as "12" instead of failing.
     */
    @SerializedName("ZFSQ_ZFSJ")
    private String ZFSQ_ZFSJ;

    /**
     * Each getter returns the stored reference as is, which is null when the key was absent from
     * the JSON, so callers must null-check before using the text.
     */
    public String getSY_APPROVEDUSERNAMES() {
        return SY_APPROVEDUSERNAMES;
    }

    /**
     * Setters store whatever they receive, including null or an empty string, with no checks. Gson
     * does not call them, so logic added to a setter runs only for app code.
     */
    public void setSY_APPROVEDUSERNAMES(String SY_APPROVEDUSERNAMES) {
        this.SY_APPROVEDUSERNAMES = SY_APPROVEDUSERNAMES;
    }

    public String getSY_PREAPPROVUSERS() {
        return SY_PREAPPROVUSERS;
    }

    public void setSY_PREAPPROVUSERS(String SY_PREAPPROVUSERS) {
        this.SY_PREAPPROVUSERS = SY_PREAPPROVUSERS;
    }

    public String getZFSQ_SKXM() {
        return ZFSQ_SKXM;
    }

    public void setZFSQ_SKXM(String ZFSQ_SKXM) {
        this.ZFSQ_SKXM = ZFSQ_SKXM;
    }

    public String getSY_CREATEUSERID() {
        return SY_CREATEUSERID;
    }

    public void setSY_CREATEUSERID(String SY_CREATEUSERID) {
        this.SY_CREATEUSERID = SY_CREATEUSERID;
    }

    public String getZFSQ_ZFPZ() {
        return ZFSQ_ZFPZ;
    }

    public void setZFSQ_ZFPZ(String ZFSQ_ZFPZ) {
        this.ZFSQ_ZFPZ = ZFSQ_ZFPZ;
    }

    public String getSY_AUDFLAG() {
        return SY_AUDFLAG;
    }

    public void setSY_AUDFLAG(String SY_AUDFLAG) {
        this.SY_AUDFLAG = SY_AUDFLAG;
    }

    public String getSY_PIID() {
        return SY_PIID;
    }

    public void setSY_PIID(String SY_PIID) {
        this.SY_PIID = SY_PIID;
    }

    public String getSY_PDID() {
        return SY_PDID;
    }

    public void setSY_PDID(String SY_PDID) {
        this.SY_PDID = SY_PDID;
    }

    public String getNYYWXT_ZFSQ_ID() {
        return nYYWXT_ZFSQ_ID;
    }

    /**
     * The parameter starts with an upper-case N and the field with a lower-case n, so the names do
     * not clash and this assignment still reaches the field without needing the this prefix.
     */
    public void setNYYWXT_ZFSQ_ID(String NYYWXT_ZFSQ_ID) {
        this.nYYWXT_ZFSQ_ID = NYYWXT_ZFSQ_ID;
    }

    public String getSY_CREATEUSERNAME() {
        return SY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String SY_CREATEUSERNAME) {
        this.SY_CREATEUSERNAME = SY_CREATEUSERNAME;
    }

    public String getZFSQ_ZXMC() {
        return ZFSQ_ZXMC;
    }

    public void setZFSQ_ZXMC(String ZFSQ_ZXMC) {
        this.ZFSQ_ZXMC = ZFSQ_ZXMC;
    }

    public String getZFSQ_ZFKX() {
        return ZFSQ_ZFKX;
    }

    public void setZFSQ_ZFKX(String ZFSQ_ZFKX) {
        this.ZFSQ_ZFKX = ZFSQ_ZFKX;
    }

    public String getSY_CREATEUSER() {
        return SY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String SY_CREATEUSER) {
        this.SY_CREATEUSER = SY_CREATEUSER;
    }

    public String getZFSQ_GLTD() {
        return ZFSQ_GLTD;
    }

    public void setZFSQ_GLTD(String ZFSQ_GLTD) {
        this.ZFSQ_GLTD = ZFSQ_GLTD;
    }

    public String getSY_CREATETIME() {
        return SY_CREATETIME;
    }

    public void setSY_CREATETIME(String SY_CREATETIME) {
        this.SY_CREATETIME = SY_CREATETIME;
    }

    public String getZFSQ_FJSC() {
        return ZFSQ_FJSC;
    }

    public void setZFSQ_FJSC(String ZFSQ_FJSC) {
        this.ZFSQ_FJSC = ZFSQ_FJSC;
    }

    public String getSY_PREAPPROVUSERNAMES() {
        return SY_PREAPPROVUSERNAMES;
    }

    public void setSY_PREAPPROVUSERNAMES(String SY_PREAPPROVUSERNAMES) {
        this.SY_PREAPPROVUSERNAMES = SY_PREAPPROVUSERNAMES;
    }

    public String getZFSQ_ZFJG() {
        return ZFSQ_ZFJG;
    }

    public void setZFSQ_ZFJG(String ZFSQ_ZFJG) {
        this.ZFSQ_ZFJG = ZFSQ_ZFJG;
    }

    public String getZFSQ_SKYXZH() {
        return ZFSQ_SKYXZH;
    }

    public void setZFSQ_SKYXZH(String ZFSQ_SKYXZH) {
        this.ZFSQ_SKYXZH = ZFSQ_SKYXZH;
    }

    public String getSY_CURRENTTASK() {
        return SY_CURRENTTASK;
    }

    public void setSY_CURRENTTASK(String SY_CURRENTTASK) {
        this.SY_CURRENTTASK = SY_CURRENTTASK;
    }

    public String getSY_STARTEDUSER() {
        return SY_STARTEDUSER;
    }

    public void setSY_STARTEDUSER(String SY_STARTEDUSER) {
        this.SY_STARTEDUSER = SY_STARTEDUSER;
    }

    public String getSY_WARNFLAG() {
        return SY_WARNFLAG;
    }

    public void setSY_WARNFLAG(String SY_WARNFLAG) {
        this.SY_WARNFLAG = SY_WARNFLAG;
    }

    public String getSY_LASTFLOWUSER() {
        return SY_LASTFLOWUSER;
    }

    public void setSY_LASTFLOWUSER(String SY_LASTFLOWUSER) {
        this.SY_LASTFLOWUSER = SY_LASTFLOWUSER;
    }

    public int getSY_ORDERINDEX() {
        return SY_ORDERINDEX;
    }

    /**
     * This setter takes an int, so callers cannot clear the value to null as they can with the
     * String fields. Setting 0 is the closest equivalent, and a later Gson write emits it as 0.
     */
    public void setSY_ORDERINDEX(int SY_ORDERINDEX) {
        this.SY_ORDERINDEX = SY_ORDERINDEX;
    }

    public String getSY_CREATEORGID() {
        return SY_CREATEORGID;
    }

    public void setSY_CREATEORGID(String SY_CREATEORGID) {
        this.SY_CREATEORGID = SY_CREATEORGID;
    }

    public String getSY_STATUS() {
        return SY_STATUS;
    }

    public void setSY_STATUS(String SY_STATUS) {
        this.SY_STATUS = SY_STATUS;
    }

    public String getSY_APPROVEDUSERS() {
        return SY_APPROVEDUSERS;
    }

    public void setSY_APPROVEDUSERS(String SY_APPROVEDUSERS) {
        this.SY_APPROVEDUSERS = SY_APPROVEDUSERS;
    }

    public String getSY_WFWARN() {
        return SY_WFWARN;
    }

    public void setSY_WFWARN(String SY_WFWARN) {
        this.SY_WFWARN = SY_WFWARN;
    }

    public String getSY_CREATEORG() {
        return SY_CREATEORG;
    }

    public void setSY_CREATEORG(String SY_CREATEORG) {
        this.SY_CREATEORG = SY_CREATEORG;
    }

    public String getSY_CREATEORGNAME() {
        return SY_CREATEORGNAME;
    }

    public void setSY_CREATEORGNAME(String SY_CREATEORGNAME) {
        this.SY_CREATEORGNAME = SY_CREATEORGNAME;
    }

    public String getSY_JTGSMC() {
        return SY_JTGSMC;
    }

    public void setSY_JTGSMC(String SY_JTGSMC) {
        this.SY_JTGSMC = SY_JTGSMC;
    }

    public String getSY_LASTFLOWUSERID() {
        return SY_LASTFLOWUSERID;
    }

    public void setSY_LASTFLOWUSERID(String SY_LASTFLOWUSERID) {
        this.SY_LASTFLOWUSERID = SY_LASTFLOWUSERID;
    }

    public String getSY_JTGSID() {
        return SY_JTGSID;
    }

    public void setSY_JTGSID(String SY_JTGSID) {
        this.SY_JTGSID = SY_JTGSID;
    }

    public String getSY_STARTEDUSERNAME() {
        return SY_STARTEDUSERNAME;
    }

    public void setSY_STARTEDUSERNAME(String SY_STARTEDUSERNAME) {
        this.SY_STARTEDUSERNAME = SY_STARTEDUSERNAME;
    }

    public String getSY_LASTFLOWINFO() {
        return SY_LASTFLOWINFO;
    }

    public void setSY_LASTFLOWINFO(String SY_LASTFLOWINFO) {
        this.SY_LASTFLOWINFO = SY_LASTFLOWINFO;
    }

    public String getSY_MODIFYORGID() {
        return SY_MODIFYORGID;
    }

    public void setSY_MODIFYORGID(String SY_MODIFYORGID) {
        this.SY_MODIFYORGID = SY_MODIFYORGID;
    }

    /**
     * These accessors keep the double underscore of the field name. Outside this class they are
     * the only way to read or change the value stored under the unannotated key.
     */
    public String get__PK_VALUE() {
        return __PK_VALUE;
    }

    public void set__PK_VALUE(String __PK_VALUE) {
        this.__PK_VALUE = __PK_VALUE;
    }

    public String getSY_MODIFYTIME() {
        return SY_MODIFYTIME;
    }

    public void setSY_MODIFYTIME(String SY_MODIFYTIME) {
        this.SY_MODIFYTIME = SY_MODIFYTIME;
    }

    public String getSY_MODIFYUSERID() {
        return SY_MODIFYUSERID;
    }

    public void setSY_MODIFYUSERID(String SY_MODIFYUSERID) {
        this.SY_MODIFYUSERID = SY_MODIFYUSERID;
    }

    public String getSY_MODIFYORG() {
        return SY_MODIFYORG;
    }

    public void setSY_MODIFYORG(String SY_MODIFYORG) {
        this.SY_MODIFYORG = SY_MODIFYORG;
    }

    public String getSY_MODIFYORGNAME() {
        return SY_MODIFYORGNAME;
    }

    public void setSY_MODIFYORGNAME(String SY_MODIFYORGNAME) {
        this.SY_MODIFYORGNAME = SY_MODIFYORGNAME;
    }

    public String getSY_MODIFYUSER() {
        return SY_MODIFYUSER;
    }

    public void setSY_MODIFYUSER(String SY_MODIFYUSER) {
        this.SY_MODIFYUSER = SY_MODIFYUSER;
    }

    public String getSY_MODIFYUSERNAME() {
        return SY_MODIFYUSERNAME;
    }

    public void setSY_MODIFYUSERNAME(String SY_MODIFYUSERNAME) {
        this.SY_MODIFYUSERNAME = SY_MODIFYUSERNAME;
    }

    /**
     * Like every other accessor, this pair does no conversion: ZFSQ_ZFSJ comes back as the exact
     * text that was decoded or last set.
     */
    public String getZFSQ_ZFSJ() {
        return ZFSQ_ZFSJ;
    }

    public void setZFSQ_ZFSJ(String ZFSQ_ZFSJ) {
        this.ZFSQ_ZFSJ = ZFSQ_ZFSJ;
    }
}
