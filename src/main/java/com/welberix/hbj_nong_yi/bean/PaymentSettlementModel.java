/*
 * Holds one JSON record as plain fields for Gson to fill and to write back out. Each
 * @SerializedName ties a field to its upper-case JSON key, so the Java field can start with a
 * lower-case letter while the wire format stays the same. Gson reads and writes the fields
 * directly by reflection, so the getters and setters serve only other Java code and play no part
 * in parsing. Every field is a String except SY_ORDERINDEX, so a key missing from the JSON leaves
 * null in a String field and 0 in the int.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson builds instances through the implicit no-argument constructor. If only constructors with
 * parameters were declared, Gson would allocate the object without running any constructor or
 * field initializer. No equals or hashCode is defined, so two objects parsed from the same JSON
 * still compare unequal.
 */
public class PaymentSettlementModel {

    /**
     * Each key string must match the JSON exactly, including case and underscores. Renaming the
     * Java field is harmless, but editing the string breaks both reading and writing of that
     * value.
     */
    @SerializedName("NYYWXT_WKJS_ID")
    private String nYYWXT_WKJS_ID;
    @SerializedName("SY_APPROVEDUSERNAMES")
    private String sY_APPROVEDUSERNAMES;
    @SerializedName("SY_APPROVEDUSERS")
    private String sY_APPROVEDUSERS;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    /**
     * Kept as a String, so Gson does no conversion, and the value keeps whatever format the JSON
     * sends.
     */
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("SY_CURRENTTASK")
    private String sY_CURRENTTASK;
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    @SerializedName("SY_LASTFLOWINFO")
    private String sY_LASTFLOWINFO;
    @SerializedName("SY_LASTFLOWUSER")
    private String sY_LASTFLOWUSER;
    @SerializedName("SY_LASTFLOWUSERID")
    private String sY_LASTFLOWUSERID;
    /**
     * Gson accepts a JSON number or a numeric string here. A missing key or JSON null leaves 0,
     * and text that is not a whole number makes the whole parse fail with JsonSyntaxException.
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_PREAPPROVUSERNAMES")
    private String sY_PREAPPROVUSERNAMES;
    @SerializedName("SY_PREAPPROVUSERS")
    private String sY_PREAPPROVUSERS;
    @SerializedName("SY_STARTEDUSER")
    private String sY_STARTEDUSER;
    @SerializedName("SY_STARTEDUSERNAME")
    private String sY_STARTEDUSERNAME;
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    @SerializedName("SY_WARNFLAG")
    private String sY_WARNFLAG;
    @SerializedName("SY_WFWARN")
    private String sY_WFWARN;
    @SerializedName("WKJS_BH")
    private String wKJS_BH;
    @SerializedName("WKJS_CGBH")
    private String wKJS_CGBH;
    @SerializedName("WKJS_CGHT")
    private String wKJS_CGHT;
    /**
     * Stored as text exactly as received: a blank or non-numeric value passes through unchecked,
     * and any arithmetic needs explicit parsing by the caller.
     */
    @SerializedName("WKJS_WKJE")
    private String wKJS_WKJE;
    @SerializedName("WKJS_ZFJE")
    private String wKJS_ZFJE;
    @SerializedName("WKJS_ZFPZ")
    private String wKJS_ZFPZ;
    /**
     * Like the other WKJS_ keys this is a plain String, so Gson applies no formatting or parsing
     * to it.
     */
    @SerializedName("WKJS_ZFSJ")
    private String wKJS_ZFSJ;
    @SerializedName("WKJS_ZJE")
    private String wKJS_ZJE;

    /**
     * Accessors follow no field order and pair up by name only. Each setter stores the reference
     * as given, with no null check, trimming or validation.
     */
    public String getSY_APPROVEDUSERNAMES() {
        return sY_APPROVEDUSERNAMES;
    }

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

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getWKJS_CGBH() {
        return wKJS_CGBH;
    }

    public void setWKJS_CGBH(String wKJS_CGBH) {
        this.wKJS_CGBH = wKJS_CGBH;
    }

    public String getWKJS_CGHT() {
        return wKJS_CGHT;
    }

    public void setWKJS_CGHT(String wKJS_CGHT) {
        this.wKJS_CGHT = wKJS_CGHT;
    }

    public String getSY_LASTFLOWUSER() {
        return sY_LASTFLOWUSER;
    }

    public void setSY_LASTFLOWUSER(String sY_LASTFLOWUSER) {
        this.sY_LASTFLOWUSER = sY_LASTFLOWUSER;
    }

    public String getWKJS_ZFPZ() {
        return wKJS_ZFPZ;
    }

    public void setWKJS_ZFPZ(String wKJS_ZFPZ) {
        this.wKJS_ZFPZ = wKJS_ZFPZ;
    }

    public String getSY_PREAPPROVUSERNAMES() {
        return sY_PREAPPROVUSERNAMES;
    }

    public void setSY_PREAPPROVUSERNAMES(String sY_PREAPPROVUSERNAMES) {
        this.sY_PREAPPROVUSERNAMES = sY_PREAPPROVUSERNAMES;
    }

    public String getWKJS_BH() {
        return wKJS_BH;
    }

    public void setWKJS_BH(String wKJS_BH) {
        this.wKJS_BH = wKJS_BH;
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

    /**
     * Nothing here requires this key to be present, so an object parsed from JSON without it
     * returns null.
     */
    public String getNYYWXT_WKJS_ID() {
        return nYYWXT_WKJS_ID;
    }

    public void setNYYWXT_WKJS_ID(String nYYWXT_WKJS_ID) {
        this.nYYWXT_WKJS_ID = nYYWXT_WKJS_ID;
    }

    public String getSY_CREATETIME() {
        return sY_CREATETIME;
    }

    public void setSY_CREATETIME(String sY_CREATETIME) {
        this.sY_CREATETIME = sY_CREATETIME;
    }

    public String getSY_CREATEORGNAME() {
        return sY_CREATEORGNAME;
    }

    public void setSY_CREATEORGNAME(String sY_CREATEORGNAME) {
        this.sY_CREATEORGNAME = sY_CREATEORGNAME;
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

    public String getSY_LASTFLOWINFO() {
        return sY_LASTFLOWINFO;
    }

    public void setSY_LASTFLOWINFO(String sY_LASTFLOWINFO) {
        this.sY_LASTFLOWINFO = sY_LASTFLOWINFO;
    }

    public String getWKJS_WKJE() {
        return wKJS_WKJE;
    }

    public void setWKJS_WKJE(String wKJS_WKJE) {
        this.wKJS_WKJE = wKJS_WKJE;
    }

    public String getWKJS_ZFJE() {
        return wKJS_ZFJE;
    }

    public void setWKJS_ZFJE(String wKJS_ZFJE) {
        this.wKJS_ZFJE = wKJS_ZFJE;
    }

    public String getWKJS_ZJE() {
        return wKJS_ZJE;
    }

    public void setWKJS_ZJE(String wKJS_ZJE) {
        this.wKJS_ZJE = wKJS_ZJE;
    }

    /**
     * Returns 0 both when the JSON carried 0 and when the key was missing or null, so callers
     * cannot tell these cases apart.
     */
    public int getSY_ORDERINDEX() {
        return sY_ORDERINDEX;
    }

    /**
     * Under Gson's default settings this int is always written on serialization, even as 0. The
     * String fields are instead omitted while they are null.
     */
    public void setSY_ORDERINDEX(int sY_ORDERINDEX) {
        this.sY_ORDERINDEX = sY_ORDERINDEX;
    }

    public String getWKJS_ZFSJ() {
        return wKJS_ZFSJ;
    }

    public void setWKJS_ZFSJ(String wKJS_ZFSJ) {
        this.wKJS_ZFSJ = wKJS_ZFSJ;
    }
}
