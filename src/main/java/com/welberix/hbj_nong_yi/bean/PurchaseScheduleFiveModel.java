/*
 * Gson-bound record whose String fields take their keys from @SerializedName annotations, each
 * with a getter and setter that pass the value through unchanged. Six of its keys are SY_ keys
 * that also appear in the other two beans. NYYWXT_NFXQJHZHB_ID follows the NYYWXT_ prefix that the
 * other beans' ID keys use. Every other key starts with NFXQJHZHB_.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * With no constructor of its own, the class is built through the implicit no-argument constructor,
 * and each field stays null until a JSON key sets it.
 */
public class PurchaseScheduleFiveModel {
    @SerializedName("NFXQJHZHB_XQR")
    private String nFXQJHZHB_XQR;
    @SerializedName("NFXQJHZHB_FWMJ")
    private String nFXQJHZHB_FWMJ;
    @SerializedName("NFXQJHZHB_ZYFS")
    private String nFXQJHZHB_ZYFS;
    @SerializedName("NFXQJHZHB_DCSJ")
    private String nFXQJHZHB_DCSJ;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    /**
     * The annotation is needed because the field's first letter is lower-case. Gson would
     * otherwise look for the field name as the key and leave this null.
     */
    @SerializedName("NYYWXT_NFXQJHZHB_ID")
    private String nYYWXT_NFXQJHZHB_ID;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("NFXQJHZHB_ZYSX")
    private String nFXQJHZHB_ZYSX;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("NFXQJHZHB_NFNR")
    private String nFXQJHZHB_NFNR;
    @SerializedName("NFXQJHZHB_ZYXL")
    private String nFXQJHZHB_ZYXL;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    /**
     * A JSON number under this key is kept as its text, so 12 becomes the String "12". Any
     * arithmetic needs an explicit parse by the caller, which fails if the text is not numeric.
     */
    @SerializedName("NFXQJHZHB_JXSL")
    private String nFXQJHZHB_JXSL;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("NFXQJHZHB_SSGS")
    private String nFXQJHZHB_SSGS;

    /**
     * No accessor trims, checks or converts its value. An empty string from the JSON stays an
     * empty string, which is distinct from the null left by a missing key.
     */
    public String getNFXQJHZHB_ZYSX() {
        return nFXQJHZHB_ZYSX;
    }

    /**
     * Setters store null as given. Under Gson's default settings a null field is left out of the
     * JSON written from this object.
     */
    public void setNFXQJHZHB_ZYSX(String nFXQJHZHB_ZYSX) {
        this.nFXQJHZHB_ZYSX = nFXQJHZHB_ZYSX;
    }

    public String getSY_CREATEUSERID() {
        return sY_CREATEUSERID;
    }

    public void setSY_CREATEUSERID(String sY_CREATEUSERID) {
        this.sY_CREATEUSERID = sY_CREATEUSERID;
    }

    public String getNFXQJHZHB_DCSJ() {
        return nFXQJHZHB_DCSJ;
    }

    public void setNFXQJHZHB_DCSJ(String nFXQJHZHB_DCSJ) {
        this.nFXQJHZHB_DCSJ = nFXQJHZHB_DCSJ;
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

    public String getNYYWXT_NFXQJHZHB_ID() {
        return nYYWXT_NFXQJHZHB_ID;
    }

    public void setNYYWXT_NFXQJHZHB_ID(String nYYWXT_NFXQJHZHB_ID) {
        this.nYYWXT_NFXQJHZHB_ID = nYYWXT_NFXQJHZHB_ID;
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

    public String getNFXQJHZHB_NFNR() {
        return nFXQJHZHB_NFNR;
    }

    public void setNFXQJHZHB_NFNR(String nFXQJHZHB_NFNR) {
        this.nFXQJHZHB_NFNR = nFXQJHZHB_NFNR;
    }

    public String getNFXQJHZHB_ZYXL() {
        return nFXQJHZHB_ZYXL;
    }

    public void setNFXQJHZHB_ZYXL(String nFXQJHZHB_ZYXL) {
        this.nFXQJHZHB_ZYXL = nFXQJHZHB_ZYXL;
    }

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String sY_CREATEUSER) {
        this.sY_CREATEUSER = sY_CREATEUSER;
    }

    public String getNFXQJHZHB_JXSL() {
        return nFXQJHZHB_JXSL;
    }

    public void setNFXQJHZHB_JXSL(String nFXQJHZHB_JXSL) {
        this.nFXQJHZHB_JXSL = nFXQJHZHB_JXSL;
    }

    public String getNFXQJHZHB_ZYFS() {
        return nFXQJHZHB_ZYFS;
    }

    public void setNFXQJHZHB_ZYFS(String nFXQJHZHB_ZYFS) {
        this.nFXQJHZHB_ZYFS = nFXQJHZHB_ZYFS;
    }

    public String getNFXQJHZHB_FWMJ() {
        return nFXQJHZHB_FWMJ;
    }

    public void setNFXQJHZHB_FWMJ(String nFXQJHZHB_FWMJ) {
        this.nFXQJHZHB_FWMJ = nFXQJHZHB_FWMJ;
    }

    public String getNFXQJHZHB_XQR() {
        return nFXQJHZHB_XQR;
    }

    public void setNFXQJHZHB_XQR(String nFXQJHZHB_XQR) {
        this.nFXQJHZHB_XQR = nFXQJHZHB_XQR;
    }

    public String getNFXQJHZHB_SSGS() {
        return nFXQJHZHB_SSGS;
    }

    public void setNFXQJHZHB_SSGS(String nFXQJHZHB_SSGS) {
        this.nFXQJHZHB_SSGS = nFXQJHZHB_SSGS;
    }
}
