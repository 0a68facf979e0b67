/*
 * Holds one record that Gson reads from or writes to JSON, as a flat set of String fields, each
 * tied to an upper-case key by @SerializedName. Gson fills the private fields directly by
 * reflection, so a parsed object is complete without any setter call. The getter and setter pairs
 * are only for the app's own code after parsing or before serializing. Nothing is validated, and a
 * key missing from the input leaves its field null.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Only the implicit no-argument constructor exists, and Gson uses it to create instances. If a
 * constructor with arguments is added and no no-arg one is kept, Gson allocates objects without
 * running any constructor or field initializer.
 */
public class RecoveryPlanModel {
    /**
     * Gson matches this annotation text, not the Java field name, so the field can be renamed
     * freely. Editing the string, or reusing it on a second field, breaks parsing.
     */
    @SerializedName("NYYWXT_CSJIH_ID")
    private String nYYWXT_CSJIH_ID;

    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;

    @SerializedName("SY_PIID")
    private String sY_PIID;

    @SerializedName("SY_PDID")
    private String sY_PDID;

    @SerializedName("CSJIH_DK")
    private String cSJIH_DK;

    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;

    @SerializedName("CSJIH_CSSJ")
    private String cSJIH_CSSJ;

    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;

    @SerializedName("CSJIH_CCBG")
    private String cSJIH_CCBG;

    @SerializedName("CSJIH_WJ")
    private String cSJIH_WJ;

    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;

    @SerializedName("CSJIH_CSJX")
    private String cSJIH_CSJX;

    @SerializedName("CSJIH_BZ")
    private String cSJIH_BZ;

    @SerializedName("CSJIH_MJ")
    private String cSJIH_MJ;

    /**
     * Gson never calls these accessors, so logic added to them never runs while parsing or
     * serializing; this one returns null when the key was absent.
     */
    public String getCSJIH_MJ() {
        return cSJIH_MJ;
    }

    /**
     * Stores the value without checks, including null or an empty string; a default Gson instance
     * leaves a null field out of its output.
     */
    public void setCSJIH_MJ(String cSJIH_MJ) {
        this.cSJIH_MJ = cSJIH_MJ;
    }

    public String getSY_CREATEUSERID() {
        return sY_CREATEUSERID;
    }

    public void setSY_CREATEUSERID(String sY_CREATEUSERID) {
        this.sY_CREATEUSERID = sY_CREATEUSERID;
    }

    public String getNYYWXT_CSJIH_ID() {
        return nYYWXT_CSJIH_ID;
    }

    public void setNYYWXT_CSJIH_ID(String nYYWXT_CSJIH_ID) {
        this.nYYWXT_CSJIH_ID = nYYWXT_CSJIH_ID;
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

    public String getCSJIH_DK() {
        return cSJIH_DK;
    }

    public void setCSJIH_DK(String cSJIH_DK) {
        this.cSJIH_DK = cSJIH_DK;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getCSJIH_CSSJ() {
        return cSJIH_CSSJ;
    }

    public void setCSJIH_CSSJ(String cSJIH_CSSJ) {
        this.cSJIH_CSSJ = cSJIH_CSSJ;
    }

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String sY_CREATEUSER) {
        this.sY_CREATEUSER = sY_CREATEUSER;
    }

    public String getCSJIH_CCBG() {
        return cSJIH_CCBG;
    }

    public void setCSJIH_CCBG(String cSJIH_CCBG) {
        this.cSJIH_CCBG = cSJIH_CCBG;
    }

    public String getCSJIH_WJ() {
        return cSJIH_WJ;
    }

    public void setCSJIH_WJ(String cSJIH_WJ) {
        this.cSJIH_WJ = cSJIH_WJ;
    }

    public String getCSJIH_CSJX() {
        return cSJIH_CSJX;
    }

    public void setCSJIH_CSJX(String cSJIH_CSJX) {
        this.cSJIH_CSJX = cSJIH_CSJX;
    }

    public String getCSJIH_BZ() {
        return cSJIH_BZ;
    }

    public void setCSJIH_BZ(String cSJIH_BZ) {
        this.cSJIH_BZ = cSJIH_BZ;
    }
}
