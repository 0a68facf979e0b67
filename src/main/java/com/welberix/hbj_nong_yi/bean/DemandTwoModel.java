/*
 * Holds one record of string values that Gson fills from JSON, each field bound to an upper-case
 * key by @SerializedName, with getters and setters that only return or assign those fields. Gson
 * writes the fields directly by reflection, so the setters do not run during parsing, and a key
 * absent from the JSON leaves its field null. Nothing here trims, validates or converts a value.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson uses the implicit no-argument one and then assigns each
 * field whose key it finds; JSON keys with no matching field are skipped, not rejected.
 */
public class DemandTwoModel {
    @SerializedName("NFXQJH_NJGN")
    private String nFXQJH_NJGN;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("NFXQJH_TCJG")
    private String nFXQJH_TCJG;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("NFXQJH_DCSJ")
    private String nFXQJH_DCSJ;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("NFXQJH_GJXH")
    private String nFXQJH_GJXH;
    @SerializedName("NFXQJH_NJLB")
    private String nFXQJH_NJLB;
    @SerializedName("NYYWXT_NFXQJH_ID")
    private String nYYWXT_NZXQJH_ID;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("NFXQJH_JTXH")
    private String nFXQJH_JTXH;
    @SerializedName("NFXQJH_SJXQBZ")
    private String nFXQJH_SJXQBZ;
    @SerializedName("NFXQJH_CGJG")
    private String nFXQJH_CGJG;
    @SerializedName("NFXQJH_WJ")
    private String nFXQJH_WJ;

    public String getNFXQJH_NJGN() {
        return nFXQJH_NJGN;
    }

    public void setNFXQJH_NJGN(String nFXQJH_NJGN) {
        this.nFXQJH_NJGN = nFXQJH_NJGN;
    }

    public String getSY_CREATEUSERID() {
        return sY_CREATEUSERID;
    }

    public void setSY_CREATEUSERID(String sY_CREATEUSERID) {
        this.sY_CREATEUSERID = sY_CREATEUSERID;
    }

    public String getNFXQJH_TCJG() {
        return nFXQJH_TCJG;
    }

    public void setNFXQJH_TCJG(String nFXQJH_TCJG) {
        this.nFXQJH_TCJG = nFXQJH_TCJG;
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

    public String getNFXQJH_DCSJ() {
        return nFXQJH_DCSJ;
    }

    public void setNFXQJH_DCSJ(String nFXQJH_DCSJ) {
        this.nFXQJH_DCSJ = nFXQJH_DCSJ;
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

    public String getNFXQJH_GJXH() {
        return nFXQJH_GJXH;
    }

    public void setNFXQJH_GJXH(String nFXQJH_GJXH) {
        this.nFXQJH_GJXH = nFXQJH_GJXH;
    }

    public String getNFXQJH_NJLB() {
        return nFXQJH_NJLB;
    }

    public void setNFXQJH_NJLB(String nFXQJH_NJLB) {
        this.nFXQJH_NJLB = nFXQJH_NJLB;
    }

    public String getNYYWXT_NZXQJH_ID() {
        return nYYWXT_NZXQJH_ID;
    }

    public void setNYYWXT_NZXQJH_ID(String nYYWXT_NZXQJH_ID) {
        this.nYYWXT_NZXQJH_ID = nYYWXT_NZXQJH_ID;
    }

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String sY_CREATEUSER) {
        this.sY_CREATEUSER = sY_CREATEUSER;
    }

    public String getNFXQJH_JTXH() {
        return nFXQJH_JTXH;
    }

    public void setNFXQJH_JTXH(String nFXQJH_JTXH) {
        this.nFXQJH_JTXH = nFXQJH_JTXH;
    }

    public String getNFXQJH_SJXQBZ() {
        return nFXQJH_SJXQBZ;
    }

    public void setNFXQJH_SJXQBZ(String nFXQJH_SJXQBZ) {
        this.nFXQJH_SJXQBZ = nFXQJH_SJXQBZ;
    }

    public String getNFXQJH_CGJG() {
        return nFXQJH_CGJG;
    }

    public void setNFXQJH_CGJG(String nFXQJH_CGJG) {
        this.nFXQJH_CGJG = nFXQJH_CGJG;
    }

    public String getNFXQJH_WJ() {
        return nFXQJH_WJ;
    }

    /**
     * Plain assignment with no check; a null stored here is left out of the output when Gson
     * serializes with default settings.
     */
    public void setNFXQJH_WJ(String nFXQJH_WJ) {
        this.nFXQJH_WJ = nFXQJH_WJ;
    }
}
