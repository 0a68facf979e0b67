/*
 * Maps one JSON record to fourteen String fields through Gson's @SerializedName, each exposed by a
 * getter and setter that read and write the field directly. Its keys use the NZXQJHB_ prefix and
 * line up suffix for suffix with fourteen of PurchaseScheduleFourModel's keys, including the six
 * SY_ keys found in every model of this package. No field is computed or checked, so whatever Gson
 * or a caller stores is exactly what the getters return.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

public class PurchaseScheduleOneModel {

    /**
     * Field order here differs from the sibling models. When parsing, Gson matches each value by
     * key name, so reordering these fields does not change which value lands in which field.
     */
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;

    @SerializedName("NZXQJHB_SXMJ")
    private String nZXQJHB_SXMJ;

    @SerializedName("NZXQJHB_PZMC")
    private String nZXQJHB_PZMC;

    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;

    @SerializedName("SY_PIID")
    private String sY_PIID;

    /**
     * This is the only key here with the NYYWXT_ segment in front of the NZXQJHB_ prefix. It must
     * match exactly, since Gson compares keys case-sensitively.
     */
    @SerializedName("NYYWXT_NZXQJHB_ID")
    private String nYYWXT_NZXQJHB_ID;

    @SerializedName("SY_PDID")
    private String sY_PDID;

    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;

    @SerializedName("NZXQJHB_ZSL")
    private String nZXQJHB_ZSL;

    @SerializedName("NZXQJHB_BZMD")
    private String nZXQJHB_BZMD;

    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;

    @SerializedName("NZXQJHB_PZLX")
    private String nZXQJHB_PZLX;

    @SerializedName("NZXQJHB_NZNR")
    private String nZXQJHB_NZNR;

    @SerializedName("NZXQJHB_DCSX")
    private String nZXQJHB_DCSX;

    public String getSY_CREATEUSERID() {
        return sY_CREATEUSERID;
    }

    public void setSY_CREATEUSERID(String sY_CREATEUSERID) {
        this.sY_CREATEUSERID = sY_CREATEUSERID;
    }

    public String getNZXQJHB_SXMJ() {
        return nZXQJHB_SXMJ;
    }

    /**
     * Stores the argument unchanged, with no trimming, format check or null check. An empty string
     * and null therefore stay distinguishable to later callers of getNZXQJHB_SXMJ.
     */
    public void setNZXQJHB_SXMJ(String nZXQJHB_SXMJ) {
        this.nZXQJHB_SXMJ = nZXQJHB_SXMJ;
    }

    public String getNZXQJHB_PZMC() {
        return nZXQJHB_PZMC;
    }

    public void setNZXQJHB_PZMC(String nZXQJHB_PZMC) {
        this.nZXQJHB_PZMC = nZXQJHB_PZMC;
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

    public String getNYYWXT_NZXQJHB_ID() {
        return nYYWXT_NZXQJHB_ID;
    }

    public void setNYYWXT_NZXQJHB_ID(String nYYWXT_NZXQJHB_ID) {
        this.nYYWXT_NZXQJHB_ID = nYYWXT_NZXQJHB_ID;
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

    public String getNZXQJHB_ZSL() {
        return nZXQJHB_ZSL;
    }

    public void setNZXQJHB_ZSL(String nZXQJHB_ZSL) {
        this.nZXQJHB_ZSL = nZXQJHB_ZSL;
    }

    public String getNZXQJHB_BZMD() {
        return nZXQJHB_BZMD;
    }

    public void setNZXQJHB_BZMD(String nZXQJHB_BZMD) {
        this.nZXQJHB_BZMD = nZXQJHB_BZMD;
    }

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String sY_CREATEUSER) {
        this.sY_CREATEUSER = sY_CREATEUSER;
    }

    public String getNZXQJHB_PZLX() {
        return nZXQJHB_PZLX;
    }

    public void setNZXQJHB_PZLX(String nZXQJHB_PZLX) {
        this.nZXQJHB_PZLX = nZXQJHB_PZLX;
    }

    public String getNZXQJHB_NZNR() {
        return nZXQJHB_NZNR;
    }

    public void setNZXQJHB_NZNR(String nZXQJHB_NZNR) {
        this.nZXQJHB_NZNR = nZXQJHB_NZNR;
    }

    public String getNZXQJHB_DCSX() {
        return nZXQJHB_DCSX;
    }

    public void setNZXQJHB_DCSX(String nZXQJHB_DCSX) {
        this.nZXQJHB_DCSX = nZXQJHB_DCSX;
    }
}
