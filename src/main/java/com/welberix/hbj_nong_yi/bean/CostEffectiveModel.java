/*
 * Holds one JSON record for Gson: each private field is bound to an upper-case key by
 * @SerializedName, and the getters and setters simply pass values through. Every field is a
 * String, so numbers arrive as text and any arithmetic is left to callers. Unlike the other model,
 * this class is not Serializable.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Without Serializable, an instance cannot go through Java object serialization; to pass it that
 * way, add the interface and keep every field's type serializable.
 */
public class CostEffectiveModel {

    /**
     * A JSON number under a String field is kept as its text, for example 12.5 becomes "12.5"; a
     * JSON object or array under any of these keys makes Gson fail the parse.
     */
    @SerializedName("CBHS_BX")
    private String cBHS_BX;
    @SerializedName("CBHS_BZ")
    private String cBHS_BZ;
    @SerializedName("CBHS_CBHJ")
    private String cBHS_CBHJ;
    @SerializedName("CBHS_CCJ")
    private String cBHS_CCJ;
    @SerializedName("CBHS_JF")
    private String cBHS_JF;
    @SerializedName("CBHS_JS")
    private String cBHS_JS;
    @SerializedName("CBHS_JSY")
    private String cBHS_JSY;
    @SerializedName("CBHS_JXDY")
    private String cBHS_JXDY;
    @SerializedName("CBHS_JXZF")
    private String cBHS_JXZF;
    @SerializedName("CBHS_NY")
    private String cBHS_NY;
    @SerializedName("CBHS_RG")
    private String cBHS_RG;
    @SerializedName("CBHS_SG")
    private String cBHS_SG;
    @SerializedName("CBHS_SY")
    private String cBHS_SY;
    @SerializedName("CBHS_TDCB")
    private String cBHS_TDCB;
    @SerializedName("CBHS_XM")
    private String cBHS_XM;
    @SerializedName("CBHS_ZF")
    private String cBHS_ZF;
    @SerializedName("CBHS_ZW")
    private String cBHS_ZW;
    @SerializedName("CBHS_ZZ")
    private String cBHS_ZZ;
    /**
     * Like the rest, this is only stored and returned as given; nothing here makes it required or
     * unique.
     */
    @SerializedName("NYYWXT_CBHS_ID")
    private String nYYWXT_CBHS_ID;
    /**
     * These SY_ keys share their spelling with keys in the other model, but each class binds its
     * own fields, so a change to the annotations in one class does not affect the other.
     */
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("SY_PIID")
    private String sY_PIID;

    /**
     * The getters run in a different order from the fields; Gson binds fields by key name, so
     * reordering either list changes nothing in parsing.
     */
    public String getCBHS_JS() {
        return cBHS_JS;
    }

    public void setCBHS_JS(String cBHS_JS) {
        this.cBHS_JS = cBHS_JS;
    }

    public String getCBHS_ZZ() {
        return cBHS_ZZ;
    }

    public void setCBHS_ZZ(String cBHS_ZZ) {
        this.cBHS_ZZ = cBHS_ZZ;
    }

    public String getCBHS_ZW() {
        return cBHS_ZW;
    }

    public void setCBHS_ZW(String cBHS_ZW) {
        this.cBHS_ZW = cBHS_ZW;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getCBHS_JF() {
        return cBHS_JF;
    }

    public void setCBHS_JF(String cBHS_JF) {
        this.cBHS_JF = cBHS_JF;
    }

    public String getCBHS_XM() {
        return cBHS_XM;
    }

    public void setCBHS_XM(String cBHS_XM) {
        this.cBHS_XM = cBHS_XM;
    }

    public String getCBHS_RG() {
        return cBHS_RG;
    }

    public void setCBHS_RG(String cBHS_RG) {
        this.cBHS_RG = cBHS_RG;
    }

    public String getCBHS_JXZF() {
        return cBHS_JXZF;
    }

    public void setCBHS_JXZF(String cBHS_JXZF) {
        this.cBHS_JXZF = cBHS_JXZF;
    }

    public String getCBHS_ZF() {
        return cBHS_ZF;
    }

    public void setCBHS_ZF(String cBHS_ZF) {
        this.cBHS_ZF = cBHS_ZF;
    }

    public String getSY_CREATEUSERID() {
        return sY_CREATEUSERID;
    }

    public void setSY_CREATEUSERID(String sY_CREATEUSERID) {
        this.sY_CREATEUSERID = sY_CREATEUSERID;
    }

    public String getCBHS_SY() {
        return cBHS_SY;
    }

    public void setCBHS_SY(String cBHS_SY) {
        this.cBHS_SY = cBHS_SY;
    }

    /**
     * Returns the stored text as is; no value in this class is computed from the others, so any
     * total is whatever the record itself carried.
     */
    public String getCBHS_CBHJ() {
        return cBHS_CBHJ;
    }

    public void setCBHS_CBHJ(String cBHS_CBHJ) {
        this.cBHS_CBHJ = cBHS_CBHJ;
    }

    public String getNYYWXT_CBHS_ID() {
        return nYYWXT_CBHS_ID;
    }

    public void setNYYWXT_CBHS_ID(String nYYWXT_CBHS_ID) {
        this.nYYWXT_CBHS_ID = nYYWXT_CBHS_ID;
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

    public String getCBHS_JXDY() {
        return cBHS_JXDY;
    }

    public void setCBHS_JXDY(String cBHS_JXDY) {
        this.cBHS_JXDY = cBHS_JXDY;
    }

    public String getCBHS_CCJ() {
        return cBHS_CCJ;
    }

    public void setCBHS_CCJ(String cBHS_CCJ) {
        this.cBHS_CCJ = cBHS_CCJ;
    }

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String sY_CREATEUSER) {
        this.sY_CREATEUSER = sY_CREATEUSER;
    }

    public String getCBHS_BZ() {
        return cBHS_BZ;
    }

    public void setCBHS_BZ(String cBHS_BZ) {
        this.cBHS_BZ = cBHS_BZ;
    }

    public String getCBHS_BX() {
        return cBHS_BX;
    }

    public void setCBHS_BX(String cBHS_BX) {
        this.cBHS_BX = cBHS_BX;
    }

    public String getCBHS_SG() {
        return cBHS_SG;
    }

    public void setCBHS_SG(String cBHS_SG) {
        this.cBHS_SG = cBHS_SG;
    }

    public String getCBHS_TDCB() {
        return cBHS_TDCB;
    }

    public void setCBHS_TDCB(String cBHS_TDCB) {
        this.cBHS_TDCB = cBHS_TDCB;
    }

    public String getCBHS_NY() {
        return cBHS_NY;
    }

    public void setCBHS_NY(String cBHS_NY) {
        this.cBHS_NY = cBHS_NY;
    }

    public String getCBHS_JSY() {
        return cBHS_JSY;
    }

    /**
     * Assigns without validation, so null is stored as given, and Gson's default toJson then
     * leaves out this key.
     */
    public void setCBHS_JSY(String cBHS_JSY) {
        this.cBHS_JSY = cBHS_JSY;
    }
}
