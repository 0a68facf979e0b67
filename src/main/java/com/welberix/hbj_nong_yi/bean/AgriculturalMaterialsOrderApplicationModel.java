/*
 * Holds one JSON record as flat fields that Gson fills by reflection and reads back when
 * serializing; no method calls another and nothing is computed. Each field carries a
 * @SerializedName giving the exact uppercase key to match, so Gson pairs keys with fields by that
 * string rather than by the lowercase-led Java name. Every field is a String except SY_ORDERINDEX,
 * which is an int. Fields start at their defaults, null or 0, and change only through Gson or the
 * setters. Because each accessor touches only its own field, calls can come in any order.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson uses the implicit no-argument one before it sets fields. No
 * equals, hashCode or toString is declared either, so two instances with identical values are
 * unequal under equals and print as the class name plus a hash code.
 */
public class AgriculturalMaterialsOrderApplicationModel {

    /**
     * Each annotation string must match its JSON key exactly, case included. Gson skips any key in
     * the input that no annotation names, and a misspelled annotation leaves its field null
     * without raising an error.
     */
    @SerializedName("SY_APPROVEDUSERNAMES")
    private String sY_APPROVEDUSERNAMES;
    @SerializedName("SY_STARTEDUSER")
    private String sY_STARTEDUSER;
    @SerializedName("SY_WARNFLAG")
    private String sY_WARNFLAG;
    /**
     * Because the field is a String, it also accepts a JSON number or boolean, which Gson stores
     * as text; for example 12.5 becomes "12.5". A JSON object or array under this key makes
     * parsing throw.
     */
    @SerializedName("NZDDSQ_DJFJ")
    private String nZDDSQ_DJFJ;
    /**
     * SY_CREATEUSERNAME, SY_CREATEUSERID and SY_CREATEUSER come from three separate keys, and none
     * is derived from another, so setting one leaves the other two as they were.
     */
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
    @SerializedName("NZDDSQ_SKSJ")
    private String nZDDSQ_SKSJ;
    /**
     * As a primitive int, a missing SY_ORDERINDEX key and an explicit 0 both read back as 0, so
     * callers cannot tell them apart. A string that does not parse as an integer, a decimal such
     * as 1.5, or a number beyond int range such as 3000000000 makes Gson throw instead of storing
     * a value.
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    @SerializedName("SY_PREAPPROVUSERNAMES")
    private String sY_PREAPPROVUSERNAMES;
    /**
     * NZDDSQ_YWLX_NAME and NZDDSQ_YWLX_CODE are filled from separate keys, and nothing here links
     * them, so they can disagree after a setter changes only one of them. The same holds for the
     * NZDDSQ_CSNZ_NAME and NZDDSQ_CSNZ_CODE pair.
     */
    @SerializedName("NZDDSQ_YWLX_NAME")
    private String nZDDSQ_YWLX_NAME;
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
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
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
    /**
     * SY_CREATETIME keeps the raw text from the JSON, with no date parsing or format check here.
     * Comparing two such values therefore compares characters, not instants.
     */
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    @SerializedName("NZDDSQ_SKJE")
    private String nZDDSQ_SKJE;
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    @SerializedName("SY_LASTFLOWUSERID")
    private String sY_LASTFLOWUSERID;
    @SerializedName("SY_STARTEDUSERNAME")
    private String sY_STARTEDUSERNAME;
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;
    @SerializedName("NZDDSQ_SKZM")
    private String nZDDSQ_SKZM;
    @SerializedName("NZDDSQ_YWLX_CODE")
    private String nZDDSQ_YWLX_CODE;
    @SerializedName("SY_LASTFLOWINFO")
    private String sY_LASTFLOWINFO;
    @SerializedName("NZDDSQ_GLTD")
    private String nZDDSQ_GLTD;
    @SerializedName("NZDDSQ_TDMJ")
    private String nZDDSQ_TDMJ;
    @SerializedName("NZDDSQ_CSNZ_NAME")
    private String nZDDSQ_CSNZ_NAME;
    @SerializedName("NZDDSQ_CSNZ_CODE")
    private String nZDDSQ_CSNZ_CODE;

    /**
     * 获取
     *
     * @return SY_APPROVEDUSERNAMES
     */
    public String getSY_APPROVEDUSERNAMES() {
        // Returns the stored reference as it is: null when the key was absent or held JSON null,
        // otherwise whatever text Gson or the last setter put there.
        return sY_APPROVEDUSERNAMES;
    }

    /**
     * 设置
     *
     * @param sY_APPROVEDUSERNAMES
     */
    public void setSY_APPROVEDUSERNAMES(String sY_APPROVEDUSERNAMES) {
        // Stores the argument with no check, so both null and empty strings are accepted. Under
        // Gson's default settings a null field is left out when serializing, so passing null here
        // drops the key from the output instead of writing null.
        this.sY_APPROVEDUSERNAMES = sY_APPROVEDUSERNAMES;
    }

    /**
     * 获取
     *
     * @return SY_STARTEDUSER
     */
    public String getSY_STARTEDUSER() {
        return sY_STARTEDUSER;
    }

    /**
     * 设置
     *
     * @param sY_STARTEDUSER
     */
    public void setSY_STARTEDUSER(String sY_STARTEDUSER) {
        this.sY_STARTEDUSER = sY_STARTEDUSER;
    }

    /**
     * 获取
     *
     * @return SY_WARNFLAG
     */
    public String getSY_WARNFLAG() {
        return sY_WARNFLAG;
    }

    /**
     * 设置
     *
     * @param sY_WARNFLAG
     */
    public void setSY_WARNFLAG(String sY_WARNFLAG) {
        this.sY_WARNFLAG = sY_WARNFLAG;
    }

    /**
     * 获取
     *
     * @return NZDDSQ_DJFJ
     */
    public String getNZDDSQ_DJFJ() {
        return nZDDSQ_DJFJ;
    }

    /**
     * 设置
     *
     * @param nZDDSQ_DJFJ
     */
    public void setNZDDSQ_DJFJ(String nZDDSQ_DJFJ) {
        this.nZDDSQ_DJFJ = nZDDSQ_DJFJ;
    }

    /**
     * 获取
     *
     * @return SY_CREATEUSERNAME
     */
    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    /**
     * 设置
     *
     * @param sY_CREATEUSERNAME
     */
    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    /**
     * 获取
     *
     * @return NYYWXT_NZDDSQ_ID
     */
    public String getNYYWXT_NZDDSQ_ID() {
        // Performs no conversion, like every getter here; if the JSON held a number for this key,
        // it comes back as the literal text, so 7 is read back as "7".
        return nYYWXT_NZDDSQ_ID;
    }

    /**
     * 设置
     *
     * @param nYYWXT_NZDDSQ_ID
     */
    public void setNYYWXT_NZDDSQ_ID(String nYYWXT_NZDDSQ_ID) {
        this.nYYWXT_NZDDSQ_ID = nYYWXT_NZDDSQ_ID;
    }

    /**
     * 获取
     *
     * @return NZDDSQ_SLSM
     */
    public String getNZDDSQ_SLSM() {
        return nZDDSQ_SLSM;
    }

    /**
     * 设置
     *
     * @param nZDDSQ_SLSM
     */
    public void setNZDDSQ_SLSM(String nZDDSQ_SLSM) {
        this.nZDDSQ_SLSM = nZDDSQ_SLSM;
    }

    /**
     * 获取
     *
     * @return SY_LASTFLOWUSER
     */
    public String getSY_LASTFLOWUSER() {
        return sY_LASTFLOWUSER;
    }

    /**
     * 设置
     *
     * @param sY_LASTFLOWUSER
     */
    public void setSY_LASTFLOWUSER(String sY_LASTFLOWUSER) {
        this.sY_LASTFLOWUSER = sY_LASTFLOWUSER;
    }

    /**
     * 获取
     *
     * @return NZDDSQ_CSJG
     */
    public String getNZDDSQ_CSJG() {
        return nZDDSQ_CSJG;
    }

    /**
     * 设置
     *
     * @param nZDDSQ_CSJG
     */
    public void setNZDDSQ_CSJG(String nZDDSQ_CSJG) {
        this.nZDDSQ_CSJG = nZDDSQ_CSJG;
    }

    /**
     * 获取
     *
     * @return NZDDSQ_SKSJ
     */
    public String getNZDDSQ_SKSJ() {
        return nZDDSQ_SKSJ;
    }

    /**
     * 设置
     *
     * @param nZDDSQ_SKSJ
     */
    public void setNZDDSQ_SKSJ(String nZDDSQ_SKSJ) {
        this.nZDDSQ_SKSJ = nZDDSQ_SKSJ;
    }

    /**
     * 获取
     *
     * @return SY_ORDERINDEX
     */
    public int getSY_ORDERINDEX() {
        // Never null: when the input has no SY_ORDERINDEX key, this returns 0, the int default.
        return sY_ORDERINDEX;
    }

    /**
     * 设置
     *
     * @param sY_ORDERINDEX
     */
    public void setSY_ORDERINDEX(int sY_ORDERINDEX) {
        // Accepts any int, negatives included. Because the field is primitive, Gson writes it when
        // serializing even when it is 0, unlike the String fields, which are omitted while null.
        this.sY_ORDERINDEX = sY_ORDERINDEX;
    }

    /**
     * 获取
     *
     * @return SY_PREAPPROVUSERNAMES
     */
    public String getSY_PREAPPROVUSERNAMES() {
        return sY_PREAPPROVUSERNAMES;
    }

    /**
     * 设置
     *
     * @param sY_PREAPPROVUSERNAMES
     */
    public void setSY_PREAPPROVUSERNAMES(String sY_PREAPPROVUSERNAMES) {
        this.sY_PREAPPROVUSERNAMES = sY_PREAPPROVUSERNAMES;
    }

    /**
     * 获取
     *
     * @return NZDDSQ_YWLX_NAME
     */
    public String getNZDDSQ_YWLX_NAME() {
        return nZDDSQ_YWLX_NAME;
    }

    /**
     * 设置
     *
     * @param nZDDSQ_YWLX_NAME
     */
    public void setNZDDSQ_YWLX_NAME(String nZDDSQ_YWLX_NAME) {
        this.nZDDSQ_YWLX_NAME = nZDDSQ_YWLX_NAME;
    }

    /**
     * 获取
     *
     * @return SY_CURRENTTASK
     */
    public String getSY_CURRENTTASK() {
        return sY_CURRENTTASK;
    }

    /**
     * 设置
     *
     * @param sY_CURRENTTASK
     */
    public void setSY_CURRENTTASK(String sY_CURRENTTASK) {
        this.sY_CURRENTTASK = sY_CURRENTTASK;
    }

    /**
     * 获取
     *
     * @return SY_CREATEORGID
     */
    public String getSY_CREATEORGID() {
        return sY_CREATEORGID;
    }

    /**
     * 设置
     *
     * @param sY_CREATEORGID
     */
    public void setSY_CREATEORGID(String sY_CREATEORGID) {
        this.sY_CREATEORGID = sY_CREATEORGID;
    }

    /**
     * 获取
     *
     * @return SY_PREAPPROVUSERS
     */
    public String getSY_PREAPPROVUSERS() {
        return sY_PREAPPROVUSERS;
    }

    /**
     * 设置
     *
     * @param sY_PREAPPROVUSERS
     */
    public void setSY_PREAPPROVUSERS(String sY_PREAPPROVUSERS) {
        this.sY_PREAPPROVUSERS = sY_PREAPPROVUSERS;
    }

    /**
     * 获取
     *
     * @return SY_STATUS
     */
    public String getSY_STATUS() {
        return sY_STATUS;
    }

    /**
     * 设置
     *
     * @param sY_STATUS
     */
    public void setSY_STATUS(String sY_STATUS) {
        // Replaces the value outright; nothing keeps the old value or checks the new one against a
        // set of allowed values, so any text is kept.
        this.sY_STATUS = sY_STATUS;
    }

    /**
     * 获取
     *
     * @return SY_CREATEUSERID
     */
    public String getSY_CREATEUSERID() {
        return sY_CREATEUSERID;
    }

    /**
     * 设置
     *
     * @param sY_CREATEUSERID
     */
    public void setSY_CREATEUSERID(String sY_CREATEUSERID) {
        this.sY_CREATEUSERID = sY_CREATEUSERID;
    }

    /**
     * 获取
     *
     * @return SY_AUDFLAG
     */
    public String getSY_AUDFLAG() {
        return sY_AUDFLAG;
    }

    /**
     * 设置
     *
     * @param sY_AUDFLAG
     */
    public void setSY_AUDFLAG(String sY_AUDFLAG) {
        this.sY_AUDFLAG = sY_AUDFLAG;
    }

    /**
     * 获取
     *
     * @return SY_PIID
     */
    public String getSY_PIID() {
        return sY_PIID;
    }

    /**
     * 设置
     *
     * @param sY_PIID
     */
    public void setSY_PIID(String sY_PIID) {
        // SY_PIID and SY_PDID are stored independently; setting one neither clears nor checks the
        // other.
        this.sY_PIID = sY_PIID;
    }

    /**
     * 获取
     *
     * @return SY_PDID
     */
    public String getSY_PDID() {
        return sY_PDID;
    }

    /**
     * 设置
     *
     * @param sY_PDID
     */
    public void setSY_PDID(String sY_PDID) {
        this.sY_PDID = sY_PDID;
    }

    /**
     * 获取
     *
     * @return SY_APPROVEDUSERS
     */
    public String getSY_APPROVEDUSERS() {
        return sY_APPROVEDUSERS;
    }

    /**
     * 设置
     *
     * @param sY_APPROVEDUSERS
     */
    public void setSY_APPROVEDUSERS(String sY_APPROVEDUSERS) {
        this.sY_APPROVEDUSERS = sY_APPROVEDUSERS;
    }

    /**
     * 获取
     *
     * @return SY_WFWARN
     */
    public String getSY_WFWARN() {
        return sY_WFWARN;
    }

    /**
     * 设置
     *
     * @param sY_WFWARN
     */
    public void setSY_WFWARN(String sY_WFWARN) {
        this.sY_WFWARN = sY_WFWARN;
    }

    /**
     * 获取
     *
     * @return SY_CREATEORG
     */
    public String getSY_CREATEORG() {
        return sY_CREATEORG;
    }

    /**
     * 设置
     *
     * @param sY_CREATEORG
     */
    public void setSY_CREATEORG(String sY_CREATEORG) {
        this.sY_CREATEORG = sY_CREATEORG;
    }

    /**
     * 获取
     *
     * @return SY_CREATEUSER
     */
    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    /**
     * 设置
     *
     * @param sY_CREATEUSER
     */
    public void setSY_CREATEUSER(String sY_CREATEUSER) {
        this.sY_CREATEUSER = sY_CREATEUSER;
    }

    /**
     * 获取
     *
     * @return SY_CREATEORGNAME
     */
    public String getSY_CREATEORGNAME() {
        return sY_CREATEORGNAME;
    }

    /**
     * 设置
     *
     * @param sY_CREATEORGNAME
     */
    public void setSY_CREATEORGNAME(String sY_CREATEORGNAME) {
        this.sY_CREATEORGNAME = sY_CREATEORGNAME;
    }

    /**
     * 获取
     *
     * @return SY_CREATETIME
     */
    public String getSY_CREATETIME() {
        return sY_CREATETIME;
    }

    /**
     * 设置
     *
     * @param sY_CREATETIME
     */
    public void setSY_CREATETIME(String sY_CREATETIME) {
        this.sY_CREATETIME = sY_CREATETIME;
    }

    /**
     * 获取
     *
     * @return NZDDSQ_SKJE
     */
    public String getNZDDSQ_SKJE() {
        // The value is held as text, so a caller that needs a number from it has to parse it.
        // Malformed text then fails only at that parse, not when Gson reads the JSON.
        return nZDDSQ_SKJE;
    }

    /**
     * 设置
     *
     * @param nZDDSQ_SKJE
     */
    public void setNZDDSQ_SKJE(String nZDDSQ_SKJE) {
        this.nZDDSQ_SKJE = nZDDSQ_SKJE;
    }

    /**
     * 获取
     *
     * @return SY_JTGSMC
     */
    public String getSY_JTGSMC() {
        return sY_JTGSMC;
    }

    /**
     * 设置
     *
     * @param sY_JTGSMC
     */
    public void setSY_JTGSMC(String sY_JTGSMC) {
        this.sY_JTGSMC = sY_JTGSMC;
    }

    /**
     * 获取
     *
     * @return SY_LASTFLOWUSERID
     */
    public String getSY_LASTFLOWUSERID() {
        return sY_LASTFLOWUSERID;
    }

    /**
     * 设置
     *
     * @param sY_LASTFLOWUSERID
     */
    public void setSY_LASTFLOWUSERID(String sY_LASTFLOWUSERID) {
        this.sY_LASTFLOWUSERID = sY_LASTFLOWUSERID;
    }

    /**
     * 获取
     *
     * @return SY_STARTEDUSERNAME
     */
    public String getSY_STARTEDUSERNAME() {
        return sY_STARTEDUSERNAME;
    }

    /**
     * 设置
     *
     * @param sY_STARTEDUSERNAME
     */
    public void setSY_STARTEDUSERNAME(String sY_STARTEDUSERNAME) {
        this.sY_STARTEDUSERNAME = sY_STARTEDUSERNAME;
    }

    /**
     * 获取
     *
     * @return SY_JTGSID
     */
    public String getSY_JTGSID() {
        // SY_JTGSID and SY_JTGSMC come from separate keys, so nothing keeps them consistent with
        // each other.
        return sY_JTGSID;
    }

    /**
     * 设置
     *
     * @param sY_JTGSID
     */
    public void setSY_JTGSID(String sY_JTGSID) {
        this.sY_JTGSID = sY_JTGSID;
    }

    /**
     * 获取
     *
     * @return NZDDSQ_SKZM
     */
    public String getNZDDSQ_SKZM() {
        return nZDDSQ_SKZM;
    }

    /**
     * 设置
     *
     * @param nZDDSQ_SKZM
     */
    public void setNZDDSQ_SKZM(String nZDDSQ_SKZM) {
        this.nZDDSQ_SKZM = nZDDSQ_SKZM;
    }

    /**
     * 获取
     *
     * @return NZDDSQ_YWLX_CODE
     */
    public String getNZDDSQ_YWLX_CODE() {
        return nZDDSQ_YWLX_CODE;
    }

    /**
     * 设置
     *
     * @param nZDDSQ_YWLX_CODE
     */
    public void setNZDDSQ_YWLX_CODE(String nZDDSQ_YWLX_CODE) {
        this.nZDDSQ_YWLX_CODE = nZDDSQ_YWLX_CODE;
    }

    /**
     * 获取
     *
     * @return SY_LASTFLOWINFO
     */
    public String getSY_LASTFLOWINFO() {
        // The result is always a String or null. Had the JSON carried an object or array under
        // SY_LASTFLOWINFO, parsing would already have failed before this getter could be reached.
        return sY_LASTFLOWINFO;
    }

    /**
     * 设置
     *
     * @param sY_LASTFLOWINFO
     */
    public void setSY_LASTFLOWINFO(String sY_LASTFLOWINFO) {
        this.sY_LASTFLOWINFO = sY_LASTFLOWINFO;
    }

    /**
     * 获取
     *
     * @return NZDDSQ_GLTD
     */
    public String getNZDDSQ_GLTD() {
        return nZDDSQ_GLTD;
    }

    /**
     * 设置
     *
     * @param nZDDSQ_GLTD
     */
    public void setNZDDSQ_GLTD(String nZDDSQ_GLTD) {
        this.nZDDSQ_GLTD = nZDDSQ_GLTD;
    }

    /**
     * 获取
     *
     * @return NZDDSQ_TDMJ
     */
    public String getNZDDSQ_TDMJ() {
        return nZDDSQ_TDMJ;
    }

    /**
     * 设置
     *
     * @param nZDDSQ_TDMJ
     */
    public void setNZDDSQ_TDMJ(String nZDDSQ_TDMJ) {
        // Stores the argument exactly as given, with no trimming or normalizing, so later reads
        // return the identical reference.
        this.nZDDSQ_TDMJ = nZDDSQ_TDMJ;
    }

    /**
     * 获取
     *
     * @return NZDDSQ_CSNZ_NAME
     */
    public String getNZDDSQ_CSNZ_NAME() {
        return nZDDSQ_CSNZ_NAME;
    }

    /**
     * 设置
     *
     * @param nZDDSQ_CSNZ_NAME
     */
    public void setNZDDSQ_CSNZ_NAME(String nZDDSQ_CSNZ_NAME) {
        this.nZDDSQ_CSNZ_NAME = nZDDSQ_CSNZ_NAME;
    }

    /**
     * 获取
     *
     * @return NZDDSQ_CSNZ_CODE
     */
    public String getNZDDSQ_CSNZ_CODE() {
        // Like the rest, this accessor touches only its own field, so getters and setters can run
        // in any order and any number of times without affecting other fields.
        return nZDDSQ_CSNZ_CODE;
    }

    /**
     * 设置
     *
     * @param nZDDSQ_CSNZ_CODE
     */
    public void setNZDDSQ_CSNZ_CODE(String nZDDSQ_CSNZ_CODE) {
        // Adding a new key to this model needs a field with its own @SerializedName plus an
        // accessor pair like this one. Without the annotation, Gson would look for a key spelled
        // like the Java field, lowercase first letter included.
        this.nZDDSQ_CSNZ_CODE = nZDDSQ_CSNZ_CODE;
    }
}
