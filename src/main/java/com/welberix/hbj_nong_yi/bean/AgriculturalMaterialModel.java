/*
 * Holds one record decoded from JSON by Gson, binding nine private String fields to upper-case
 * JSON keys via @SerializedName, with a getter and setter for each. Gson writes the fields by
 * reflection, so a key missing from the JSON leaves its field null. The setters run only when
 * called directly.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike AgriculturalMachineryModel, this class does not implement Serializable, so passing an
 * instance to ObjectOutputStream throws NotSerializableException. Several keys, such as
 * SY_CREATEUSER and SY_PIID, match that class, but the two types share no code.
 */
public class AgriculturalMaterialModel {

    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("GCNZ_NZMC")
    private String gCNZ_NZMC;
    @SerializedName("NYYWXT_GCNZ_ID")
    private String nYYWXT_GCNZ_ID;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    /**
     * Declared as String, so Gson reads a JSON number under this key as its text; for example,
     * 12.5 becomes "12.5".
     */
    @SerializedName("GCNZ_YL")
    private String gCNZ_YL;

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String sY_CREATEUSER) {
        this.sY_CREATEUSER = sY_CREATEUSER;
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

    public String getGCNZ_NZMC() {
        return gCNZ_NZMC;
    }

    public void setGCNZ_NZMC(String gCNZ_NZMC) {
        this.gCNZ_NZMC = gCNZ_NZMC;
    }

    public String getNYYWXT_GCNZ_ID() {
        return nYYWXT_GCNZ_ID;
    }

    public void setNYYWXT_GCNZ_ID(String nYYWXT_GCNZ_ID) {
        this.nYYWXT_GCNZ_ID = nYYWXT_GCNZ_ID;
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

    /**
     * Returns that text unparsed. Callers needing arithmetic must convert it and handle null and
     * non-numeric content themselves.
     */
    public String getGCNZ_YL() {
        return gCNZ_YL;
    }

    public void setGCNZ_YL(String gCNZ_YL) {
        this.gCNZ_YL = gCNZ_YL;
    }
}
