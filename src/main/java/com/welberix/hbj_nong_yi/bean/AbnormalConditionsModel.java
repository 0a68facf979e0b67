/*
 * Holds one record decoded by Gson from JSON with upper-case keys, and can be encoded back to JSON
 * with the same keys. Each @SerializedName annotation ties one key to one field, and a plain
 * getter and setter pair exposes each field. The class has no logic, validation or links between
 * fields. Callers fill an instance through Gson or the setters and read it through the getters.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The class declares no constructor, so Gson can use the implicit no-argument one. Any key missing
 * from the JSON leaves its String field null and the int field 0. Keys with no matching annotation
 * are ignored.
 */
public class AbnormalConditionsModel {
    /**
     * Gson matches on the annotation string, not the Java field name. A field can be renamed
     * freely, but editing the quoted key breaks both reading and writing of that value. If two
     * fields carry the same key, Gson rejects the class.
     */
    @SerializedName("NYYWXT_YCQK_ID")
    private String nYYWXT_YCQK_ID;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("SY_APPROVEDUSERS")
    private String sY_APPROVEDUSERS;
    @SerializedName("SY_WFWARN")
    private String sY_WFWARN;
    @SerializedName("YCQK_SFSB_NAME")
    private String yCQK_SFSB_NAME;
    @SerializedName("YCQK_SFSB_CODE")
    private String yCQK_SFSB_CODE;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    /**
     * Stored as raw text exactly as received, with no date parsing or format check. Any ordering
     * or comparison of these values is left to the caller.
     */
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    @SerializedName("SY_LASTFLOWUSERID")
    private String sY_LASTFLOWUSERID;
    @SerializedName("YCQK_BH")
    private String yCQK_BH;
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;
    @SerializedName("SY_STARTEDUSERNAME")
    private String sY_STARTEDUSERNAME;
    @SerializedName("YCQK_DK")
    private String yCQK_DK;
    @SerializedName("SY_LASTFLOWINFO")
    private String sY_LASTFLOWINFO;
    @SerializedName("SY_APPROVEDUSERNAMES")
    private String sY_APPROVEDUSERNAMES;
    @SerializedName("YCQK_RQ")
    private String yCQK_RQ;
    @SerializedName("SY_STARTEDUSER")
    private String sY_STARTEDUSER;
    @SerializedName("YCQK_YCQKLX_NAME")
    private String yCQK_YCQKLX_NAME;
    @SerializedName("SY_WARNFLAG")
    private String sY_WARNFLAG;
    @SerializedName("YCQK_BZSM")
    private String yCQK_BZSM;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("SY_LASTFLOWUSER")
    private String sY_LASTFLOWUSER;
    @SerializedName("YCQK_YCQKLX_CODE")
    private String yCQK_YCQKLX_CODE;
    /**
     * This is the only primitive field, so it can never be null. An absent key leaves it at 0,
     * which cannot be told apart from a real 0. A JSON value that is not numeric makes Gson fail
     * the whole decode instead of skipping the field.
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    @SerializedName("SY_PREAPPROVUSERNAMES")
    private String sY_PREAPPROVUSERNAMES;
    @SerializedName("YCQK_XCJL")
    private String yCQK_XCJL;
    @SerializedName("SY_CURRENTTASK")
    private String sY_CURRENTTASK;
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    @SerializedName("SY_PREAPPROVUSERS")
    private String sY_PREAPPROVUSERS;
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;

    /**
     * Returns the stored reference as is, which may be null if the key never arrived.
     */
    public String getSY_APPROVEDUSERNAMES() {
        return sY_APPROVEDUSERNAMES;
    }

    /**
     * Setters accept any value, null included, and do no trimming or checking. A later Gson toJson
     * writes whatever was set under the annotated key.
     */
    public void setSY_APPROVEDUSERNAMES(String sY_APPROVEDUSERNAMES) {
        this.sY_APPROVEDUSERNAMES = sY_APPROVEDUSERNAMES;
    }

    public String getYCQK_RQ() {
        return yCQK_RQ;
    }

    public void setYCQK_RQ(String yCQK_RQ) {
        this.yCQK_RQ = yCQK_RQ;
    }

    public String getSY_STARTEDUSER() {
        return sY_STARTEDUSER;
    }

    public void setSY_STARTEDUSER(String sY_STARTEDUSER) {
        this.sY_STARTEDUSER = sY_STARTEDUSER;
    }

    /**
     * The _NAME and _CODE values are independent strings. Setting one never updates the other, so
     * a caller changing one must change its partner too or they will disagree.
     */
    public String getYCQK_YCQKLX_NAME() {
        return yCQK_YCQKLX_NAME;
    }

    public void setYCQK_YCQKLX_NAME(String yCQK_YCQKLX_NAME) {
        this.yCQK_YCQKLX_NAME = yCQK_YCQKLX_NAME;
    }

    public String getSY_WARNFLAG() {
        return sY_WARNFLAG;
    }

    public void setSY_WARNFLAG(String sY_WARNFLAG) {
        this.sY_WARNFLAG = sY_WARNFLAG;
    }

    public String getYCQK_BZSM() {
        return yCQK_BZSM;
    }

    public void setYCQK_BZSM(String yCQK_BZSM) {
        this.yCQK_BZSM = yCQK_BZSM;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getSY_LASTFLOWUSER() {
        return sY_LASTFLOWUSER;
    }

    public void setSY_LASTFLOWUSER(String sY_LASTFLOWUSER) {
        this.sY_LASTFLOWUSER = sY_LASTFLOWUSER;
    }

    /**
     * Returns only the stored code text. Nothing here maps a code to its name or checks it against
     * a known set.
     */
    public String getYCQK_YCQKLX_CODE() {
        return yCQK_YCQKLX_CODE;
    }

    public void setYCQK_YCQKLX_CODE(String yCQK_YCQKLX_CODE) {
        this.yCQK_YCQKLX_CODE = yCQK_YCQKLX_CODE;
    }

    /**
     * Returns 0 both for an absent key and for an explicit 0. Callers that need to tell the two
     * apart cannot do so through this class.
     */
    public int getSY_ORDERINDEX() {
        return sY_ORDERINDEX;
    }

    /**
     * Takes a primitive int, so null cannot be passed. Any int, negative ones included, is stored
     * without a range check.
     */
    public void setSY_ORDERINDEX(int sY_ORDERINDEX) {
        this.sY_ORDERINDEX = sY_ORDERINDEX;
    }

    public String getSY_PREAPPROVUSERNAMES() {
        return sY_PREAPPROVUSERNAMES;
    }

    public void setSY_PREAPPROVUSERNAMES(String sY_PREAPPROVUSERNAMES) {
        this.sY_PREAPPROVUSERNAMES = sY_PREAPPROVUSERNAMES;
    }

    public String getYCQK_XCJL() {
        return yCQK_XCJL;
    }

    public void setYCQK_XCJL(String yCQK_XCJL) {
        this.yCQK_XCJL = yCQK_XCJL;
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

    public String getSY_PIID() {
        return sY_PIID;
    }

    public void setSY_PIID(String sY_PIID) {
        this.sY_PIID = sY_PIID;
    }

    public String getSY_AUDFLAG() {
        return sY_AUDFLAG;
    }

    public void setSY_AUDFLAG(String sY_AUDFLAG) {
        this.sY_AUDFLAG = sY_AUDFLAG;
    }

    /**
     * Nothing in this class enforces that this value is present or unique. Code that keys records
     * on it must handle null and duplicates itself.
     */
    public String getNYYWXT_YCQK_ID() {
        return nYYWXT_YCQK_ID;
    }

    public void setNYYWXT_YCQK_ID(String nYYWXT_YCQK_ID) {
        this.nYYWXT_YCQK_ID = nYYWXT_YCQK_ID;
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

    /**
     * Paired with YCQK_SFSB_CODE below. As with the other _NAME/_CODE pairs, the two fields are
     * set separately and are not kept in step.
     */
    public String getYCQK_SFSB_NAME() {
        return yCQK_SFSB_NAME;
    }

    public void setYCQK_SFSB_NAME(String yCQK_SFSB_NAME) {
        this.yCQK_SFSB_NAME = yCQK_SFSB_NAME;
    }

    /**
     * Plain text with no parsing, so a value such as "1" and a value such as "01" stay distinct
     * strings.
     */
    public String getYCQK_SFSB_CODE() {
        return yCQK_SFSB_CODE;
    }

    public void setYCQK_SFSB_CODE(String yCQK_SFSB_CODE) {
        this.yCQK_SFSB_CODE = yCQK_SFSB_CODE;
    }

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String sY_CREATEUSER) {
        this.sY_CREATEUSER = sY_CREATEUSER;
    }

    public String getSY_CREATEORG() {
        return sY_CREATEORG;
    }

    public void setSY_CREATEORG(String sY_CREATEORG) {
        this.sY_CREATEORG = sY_CREATEORG;
    }

    public String getSY_CREATEORGNAME() {
        return sY_CREATEORGNAME;
    }

    public void setSY_CREATEORGNAME(String sY_CREATEORGNAME) {
        this.sY_CREATEORGNAME = sY_CREATEORGNAME;
    }

    /**
     * Gives back the same text that was read from JSON or set, not a parsed time. Two records
     * compare as strings only if the caller chooses to.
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

    public String getYCQK_BH() {
        return yCQK_BH;
    }

    public void setYCQK_BH(String yCQK_BH) {
        this.yCQK_BH = yCQK_BH;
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

    public String getYCQK_DK() {
        return yCQK_DK;
    }

    public void setYCQK_DK(String yCQK_DK) {
        this.yCQK_DK = yCQK_DK;
    }

    public String getSY_LASTFLOWINFO() {
        return sY_LASTFLOWINFO;
    }

    /**
     * The getters and setters mirror the field declarations one to one, 36 in all. Adding a JSON
     * key means adding an annotated field plus its own pair, because Gson fills fields directly
     * and never calls these methods.
     */
    public void setSY_LASTFLOWINFO(String sY_LASTFLOWINFO) {
        this.sY_LASTFLOWINFO = sY_LASTFLOWINFO;
    }
}
