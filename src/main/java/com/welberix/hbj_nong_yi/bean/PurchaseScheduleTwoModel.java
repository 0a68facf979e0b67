/*
 * Holds one JSON record as fourteen String fields, each filled by Gson from the key in its
 * @SerializedName annotation and exposed through a plain getter and setter pair. Gson sets the
 * private fields directly by reflection through the implicit no-argument constructor, so the
 * accessors play no part in parsing and only serve code that reads or edits a record afterwards.
 * Six SY_ keys recur unchanged in the other two models here.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

public class PurchaseScheduleTwoModel {
    /**
     * The annotation string, not the Java field name, decides the JSON key, so renaming the field
     * is harmless but changing the string breaks parsing and Gson output. Every field is a String,
     * so a JSON number arrives as its text, for example 12.5 becomes "12.5", and a missing key or
     * JSON null leaves the field null.
     */
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("NZXQJHB_JXSL")
    private String nZXQJHB_JXSL;
    @SerializedName("NZXQJHB_ZYFS")
    private String nZXQJHB_ZYFS;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("NZXQJHB_DCSJ")
    private String nZXQJHB_DCSJ;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    /**
     * This field is read from the key NYYWXT_NFXQJHB_ID, while the field and its accessors carry
     * NZXQJHB in that position, so searching the JSON for the accessor name will not find it.
     */
    @SerializedName("NYYWXT_NFXQJHB_ID")
    private String nYYWXT_NZXQJHB_ID;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("NZXQJHB_ZYSX")
    private String nZXQJHB_ZYSX;
    @SerializedName("NZXQJHB_FWMJ")
    private String nZXQJHB_FWMJ;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("NZXQJHB_ZYXL")
    private String nZXQJHB_ZYXL;
    @SerializedName("NZXQJHB_NFNR")
    private String nZXQJHB_NFNR;

    /**
     * Getters return the stored reference as is, with no trimming, parsing or default, so callers
     * must handle null themselves.
     */
    public String getSY_CREATEUSERID() {
        return sY_CREATEUSERID;
    }

    /**
     * Setters store the argument unchecked, null included; with Gson's default settings a null
     * field is left out of serialized output.
     */
    public void setSY_CREATEUSERID(String SY_CREATEUSERID) {
        this.sY_CREATEUSERID = SY_CREATEUSERID;
    }

    public String getNZXQJHB_JXSL() {
        return nZXQJHB_JXSL;
    }

    public void setNZXQJHB_JXSL(String NZXQJHB_JXSL) {
        this.nZXQJHB_JXSL = NZXQJHB_JXSL;
    }

    public String getNZXQJHB_ZYFS() {
        return nZXQJHB_ZYFS;
    }

    public void setNZXQJHB_ZYFS(String NZXQJHB_ZYFS) {
        this.nZXQJHB_ZYFS = NZXQJHB_ZYFS;
    }

    public String getSY_PIID() {
        return sY_PIID;
    }

    public void setSY_PIID(String SY_PIID) {
        this.sY_PIID = SY_PIID;
    }

    public String getNZXQJHB_DCSJ() {
        return nZXQJHB_DCSJ;
    }

    public void setNZXQJHB_DCSJ(String NZXQJHB_DCSJ) {
        this.nZXQJHB_DCSJ = NZXQJHB_DCSJ;
    }

    public String getSY_AUDFLAG() {
        return sY_AUDFLAG;
    }

    public void setSY_AUDFLAG(String SY_AUDFLAG) {
        this.sY_AUDFLAG = SY_AUDFLAG;
    }

    /**
     * Returns whatever the NYYWXT_NFXQJHB_ID key held, or null if that key was absent.
     */
    public String getNYYWXT_NZXQJHB_ID() {
        return nYYWXT_NZXQJHB_ID;
    }

    public void setNYYWXT_NZXQJHB_ID(String NYYWXT_NZXQJHB_ID) {
        this.nYYWXT_NZXQJHB_ID = NYYWXT_NZXQJHB_ID;
    }

    public String getSY_PDID() {
        return sY_PDID;
    }

    public void setSY_PDID(String SY_PDID) {
        this.sY_PDID = SY_PDID;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String SY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = SY_CREATEUSERNAME;
    }

    public String getNZXQJHB_ZYSX() {
        return nZXQJHB_ZYSX;
    }

    public void setNZXQJHB_ZYSX(String NZXQJHB_ZYSX) {
        this.nZXQJHB_ZYSX = NZXQJHB_ZYSX;
    }

    public String getNZXQJHB_FWMJ() {
        return nZXQJHB_FWMJ;
    }

    public void setNZXQJHB_FWMJ(String NZXQJHB_FWMJ) {
        this.nZXQJHB_FWMJ = NZXQJHB_FWMJ;
    }

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String SY_CREATEUSER) {
        this.sY_CREATEUSER = SY_CREATEUSER;
    }

    public String getNZXQJHB_ZYXL() {
        return nZXQJHB_ZYXL;
    }

    public void setNZXQJHB_ZYXL(String NZXQJHB_ZYXL) {
        this.nZXQJHB_ZYXL = NZXQJHB_ZYXL;
    }

    public String getNZXQJHB_NFNR() {
        return nZXQJHB_NFNR;
    }

    /**
     * Gson ignores JSON keys with no matching field, so a new key needs its own annotated field
     * before its value can reach an accessor like this one.
     */
    public void setNZXQJHB_NFNR(String NZXQJHB_NFNR) {
        this.nZXQJHB_NFNR = NZXQJHB_NFNR;
    }
}
