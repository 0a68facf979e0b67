/*
 * Holds one JSON record as nineteen String fields that Gson fills by reflection, matching each
 * field to the exact key in its @SerializedName annotation. Callers read values through the
 * getters and may replace them through the setters. Nothing here parses, checks or links fields,
 * so any conversion of a value is left to the caller.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson builds instances through the implicit no-argument constructor, so every field starts null
 * and stays null when its key is missing from the JSON.
 */
public class ShipmentStatisticsOneModel {

    /**
     * The annotation is needed because each field name lowers the first letter of its key; without
     * it Gson would look for the key sY_CREATEUSERID and this field would never be set. Keys are
     * case-sensitive and must match the server text exactly.
     */
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    /**
     * Every field is a String, and Gson's String adapter also accepts a JSON number or boolean and
     * keeps its text, so 12.5 arrives as "12.5"; an object or array under a key makes parsing
     * throw a JsonSyntaxException.
     */
    @SerializedName("NYYWXT_ZZFHTJB_ID")
    private String nYYWXT_ZZFHTJB_ID;
    @SerializedName("ZZFHTJB_SHRDH")
    private String zZFHTJB_SHRDH;
    @SerializedName("ZZFHTJB_ZXBZ")
    private String zZFHTJB_ZXBZ;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("ZZFHTJB_PZMC")
    private String zZFHTJB_PZMC;
    @SerializedName("ZZFHTJB_HJ")
    private String zZFHTJB_HJ;
    @SerializedName("ZZFHTJB_SHR")
    private String zZFHTJB_SHR;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("ZZFHTJB_BZ")
    private String zZFHTJB_BZ;
    @SerializedName("ZZFHTJB_SJ")
    private String zZFHTJB_SJ;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("ZZFHTJB_YL")
    private String zZFHTJB_YL;
    @SerializedName("ZZFHTJB_WJ")
    private String zZFHTJB_WJ;
    @SerializedName("ZZFHTJB_TC")
    private String zZFHTJB_TC;
    @SerializedName("ZZFHTJB_ZYL")
    private String zZFHTJB_ZYL;
    @SerializedName("ZZFHTJB_SHDW")
    private String zZFHTJB_SHDW;

    /**
     * Getters return the stored reference unchanged, so a caller gets null for any key the
     * response lacked and must check before use.
     */
    public String getSY_CREATEUSERID() {
        return sY_CREATEUSERID;
    }

    /**
     * Setters assign without checks, and a field set to null is left out when Gson writes the
     * object, unless that Gson instance enables serializeNulls.
     */
    public void setSY_CREATEUSERID(String sY_CREATEUSERID) {
        this.sY_CREATEUSERID = sY_CREATEUSERID;
    }

    public String getNYYWXT_ZZFHTJB_ID() {
        return nYYWXT_ZZFHTJB_ID;
    }

    public void setNYYWXT_ZZFHTJB_ID(String nYYWXT_ZZFHTJB_ID) {
        this.nYYWXT_ZZFHTJB_ID = nYYWXT_ZZFHTJB_ID;
    }

    public String getZZFHTJB_SHRDH() {
        return zZFHTJB_SHRDH;
    }

    public void setZZFHTJB_SHRDH(String zZFHTJB_SHRDH) {
        this.zZFHTJB_SHRDH = zZFHTJB_SHRDH;
    }

    public String getZZFHTJB_ZXBZ() {
        return zZFHTJB_ZXBZ;
    }

    public void setZZFHTJB_ZXBZ(String zZFHTJB_ZXBZ) {
        this.zZFHTJB_ZXBZ = zZFHTJB_ZXBZ;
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

    public String getZZFHTJB_PZMC() {
        return zZFHTJB_PZMC;
    }

    public void setZZFHTJB_PZMC(String zZFHTJB_PZMC) {
        this.zZFHTJB_PZMC = zZFHTJB_PZMC;
    }

    public String getZZFHTJB_HJ() {
        return zZFHTJB_HJ;
    }

    public void setZZFHTJB_HJ(String zZFHTJB_HJ) {
        this.zZFHTJB_HJ = zZFHTJB_HJ;
    }

    public String getZZFHTJB_SHR() {
        return zZFHTJB_SHR;
    }

    public void setZZFHTJB_SHR(String zZFHTJB_SHR) {
        this.zZFHTJB_SHR = zZFHTJB_SHR;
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

    public String getZZFHTJB_BZ() {
        return zZFHTJB_BZ;
    }

    public void setZZFHTJB_BZ(String zZFHTJB_BZ) {
        this.zZFHTJB_BZ = zZFHTJB_BZ;
    }

    public String getZZFHTJB_SJ() {
        return zZFHTJB_SJ;
    }

    public void setZZFHTJB_SJ(String zZFHTJB_SJ) {
        this.zZFHTJB_SJ = zZFHTJB_SJ;
    }

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String sY_CREATEUSER) {
        this.sY_CREATEUSER = sY_CREATEUSER;
    }

    public String getZZFHTJB_YL() {
        return zZFHTJB_YL;
    }

    public void setZZFHTJB_YL(String zZFHTJB_YL) {
        this.zZFHTJB_YL = zZFHTJB_YL;
    }

    public String getZZFHTJB_WJ() {
        return zZFHTJB_WJ;
    }

    public void setZZFHTJB_WJ(String zZFHTJB_WJ) {
        this.zZFHTJB_WJ = zZFHTJB_WJ;
    }

    public String getZZFHTJB_TC() {
        return zZFHTJB_TC;
    }

    public void setZZFHTJB_TC(String zZFHTJB_TC) {
        this.zZFHTJB_TC = zZFHTJB_TC;
    }

    public String getZZFHTJB_ZYL() {
        return zZFHTJB_ZYL;
    }

    public void setZZFHTJB_ZYL(String zZFHTJB_ZYL) {
        this.zZFHTJB_ZYL = zZFHTJB_ZYL;
    }

    public String getZZFHTJB_SHDW() {
        return zZFHTJB_SHDW;
    }

    /**
     * Gson reads and writes the fields directly and never calls these accessors, so editing a
     * getter or setter changes only what Java callers see, not the JSON mapping.
     */
    public void setZZFHTJB_SHDW(String zZFHTJB_SHDW) {
        this.zZFHTJB_SHDW = zZFHTJB_SHDW;
    }
}
