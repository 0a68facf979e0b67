/*
 * Holds one yield record as a flat data holder. Gson fills its String fields from the JSON keys
 * named in the @SerializedName annotations, and plain accessors read and write them. Unlike
 * WarehousingModel it does not implement Serializable, so it cannot be written with
 * ObjectOutputStream or passed where a Serializable is required. Its SY_ fields use the same JSON
 * keys as the matching fields in the other models, so the same payload keys map across all of
 * them.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

public class YieldOneModel {

    /**
     * All fields are Strings. Any key absent from the JSON leaves its field null, and numeric
     * content must be parsed by the caller.
     */
    @SerializedName("CLBG_PJMC")
    private String cLBG_PJMC;
    @SerializedName("CLBG_ZZ")
    private String cLBG_ZZ;
    @SerializedName("NYYWXT_CLBG_ID")
    private String nYYWXT_CLBG_ID;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_PDID")
    private String sY_PDID;

    /**
     * Creator account, ID and name come from three separate keys, and nothing here links them. A
     * setter changes one without touching the others.
     */
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("CLBG_WJ")
    private String cLBG_WJ;
    @SerializedName("CLBG_DKMJ")
    private String cLBG_DKMJ;
    @SerializedName("CLBG_DKWZ")
    private String cLBG_DKWZ;
    @SerializedName("CLBG_NCZL")
    private String cLBG_NCZL;

    /**
     * Accessors hold no logic: a setter accepts null and overwrites the previous value without any
     * check.
     */
    public String getSY_CREATEUSERID() {
        return sY_CREATEUSERID;
    }

    public void setSY_CREATEUSERID(String sY_CREATEUSERID) {
        this.sY_CREATEUSERID = sY_CREATEUSERID;
    }

    public String getCLBG_PJMC() {
        return cLBG_PJMC;
    }

    public void setCLBG_PJMC(String cLBG_PJMC) {
        this.cLBG_PJMC = cLBG_PJMC;
    }

    public String getCLBG_ZZ() {
        return cLBG_ZZ;
    }

    public void setCLBG_ZZ(String cLBG_ZZ) {
        this.cLBG_ZZ = cLBG_ZZ;
    }

    public String getNYYWXT_CLBG_ID() {
        return nYYWXT_CLBG_ID;
    }

    public void setNYYWXT_CLBG_ID(String nYYWXT_CLBG_ID) {
        this.nYYWXT_CLBG_ID = nYYWXT_CLBG_ID;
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

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String sY_CREATEUSER) {
        this.sY_CREATEUSER = sY_CREATEUSER;
    }

    public String getCLBG_WJ() {
        return cLBG_WJ;
    }

    public void setCLBG_WJ(String cLBG_WJ) {
        this.cLBG_WJ = cLBG_WJ;
    }

    public String getCLBG_DKMJ() {
        return cLBG_DKMJ;
    }

    public void setCLBG_DKMJ(String cLBG_DKMJ) {
        this.cLBG_DKMJ = cLBG_DKMJ;
    }

    public String getCLBG_DKWZ() {
        return cLBG_DKWZ;
    }

    public void setCLBG_DKWZ(String cLBG_DKWZ) {
        this.cLBG_DKWZ = cLBG_DKWZ;
    }

    public String getCLBG_NCZL() {
        return cLBG_NCZL;
    }

    public void setCLBG_NCZL(String cLBG_NCZL) {
        this.cLBG_NCZL = cLBG_NCZL;
    }
}
