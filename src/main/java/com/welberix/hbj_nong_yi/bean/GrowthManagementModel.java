/*
 * Carries one record between JSON and Java through Gson, with each field bound by @SerializedName
 * to an upper-case key. Each field is read or replaced by a plain getter and setter that do no
 * checking. All fields are Strings apart from the int behind SY_ORDERINDEX. Since Gson writes the
 * fields directly, neither the order of declarations nor the order of accessor calls affects
 * parsing.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

public class GrowthManagementModel {

    /**
     * Renaming the Java field is harmless as long as the annotation value is kept. A typo in the
     * annotation value leaves the field null after parsing, because Gson skips JSON keys that no
     * field claims.
     */
    @SerializedName("NYYWXT_SZGL_ID")
    private String nYYWXT_SZGL_ID;
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    @SerializedName("SZGL_XCJL")
    private String sZGL_XCJL;
    @SerializedName("SZGL_ZW_NAME")
    private String sZGL_ZW_NAME;
    @SerializedName("SZGL_ZW_CODE")
    private String sZGL_ZW_CODE;
    @SerializedName("SZGL_BZSM")
    private String sZGL_BZSM;
    @SerializedName("SZGL_BH")
    private String sZGL_BH;
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    /**
     * Like every String field here, a JSON number or boolean in this slot is kept as its text, so
     * true becomes "true". A JSON null leaves the field null.
     */
    @SerializedName("SZGL_DCSJ")
    private String sZGL_DCSJ;
    /**
     * Primitive, so it cannot hold null. When the key is absent it stays 0, and getSY_ORDERINDEX
     * then returns 0 just as it would for a record whose value really is 0.
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;

    public String getSY_CREATEORGID() {
        return sY_CREATEORGID;
    }

    public void setSY_CREATEORGID(String sY_CREATEORGID) {
        this.sY_CREATEORGID = sY_CREATEORGID;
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

    /**
     * Returns the stored reference with no default, so a missing key shows up here as null and
     * callers must handle it.
     */
    public String getSZGL_XCJL() {
        return sZGL_XCJL;
    }

    public void setSZGL_XCJL(String sZGL_XCJL) {
        this.sZGL_XCJL = sZGL_XCJL;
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

    public String getSY_PDID() {
        return sY_PDID;
    }

    public void setSY_PDID(String sY_PDID) {
        this.sY_PDID = sY_PDID;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getNYYWXT_SZGL_ID() {
        return nYYWXT_SZGL_ID;
    }

    public void setNYYWXT_SZGL_ID(String nYYWXT_SZGL_ID) {
        this.nYYWXT_SZGL_ID = nYYWXT_SZGL_ID;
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

    public String getSZGL_DCSJ() {
        return sZGL_DCSJ;
    }

    public void setSZGL_DCSJ(String sZGL_DCSJ) {
        this.sZGL_DCSJ = sZGL_DCSJ;
    }

    public int getSY_ORDERINDEX() {
        return sY_ORDERINDEX;
    }

    /**
     * Any int is accepted, negatives included. The value is always written back under
     * SY_ORDERINDEX on serialization, since a primitive is never skipped as null.
     */
    public void setSY_ORDERINDEX(int sY_ORDERINDEX) {
        this.sY_ORDERINDEX = sY_ORDERINDEX;
    }

    public String getSY_JTGSID() {
        return sY_JTGSID;
    }

    public void setSY_JTGSID(String sY_JTGSID) {
        this.sY_JTGSID = sY_JTGSID;
    }

    public String getSZGL_BZSM() {
        return sZGL_BZSM;
    }

    public void setSZGL_BZSM(String sZGL_BZSM) {
        this.sZGL_BZSM = sZGL_BZSM;
    }

    public String getSZGL_BH() {
        return sZGL_BH;
    }

    public void setSZGL_BH(String sZGL_BH) {
        this.sZGL_BH = sZGL_BH;
    }

    public String getSZGL_ZW_CODE() {
        return sZGL_ZW_CODE;
    }

    public void setSZGL_ZW_CODE(String sZGL_ZW_CODE) {
        this.sZGL_ZW_CODE = sZGL_ZW_CODE;
    }

    public String getSZGL_ZW_NAME() {
        return sZGL_ZW_NAME;
    }

    /**
     * Like the rest, this setter only overwrites its field. Serializing with default Gson settings
     * omits any field left null, so setting null here drops the SZGL_ZW_NAME key from the output.
     */
    public void setSZGL_ZW_NAME(String sZGL_ZW_NAME) {
        this.sZGL_ZW_NAME = sZGL_ZW_NAME;
    }
}
