/*
 * Holds one record that Gson parses from JSON, with sixteen String fields, each bound to the key
 * in its @SerializedName annotation and read or changed through plain getters and setters. Gson
 * fills the private fields directly, so the setters matter only to code that builds or edits a
 * record. The accessors need no particular order and share no state.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Only the implicit no-argument constructor exists, so a new instance has every field null until
 * Gson or a setter fills it.
 */
public class PurchaseFourModel {

    /**
     * Each serialized name must stay unique within this class, or Gson throws
     * IllegalArgumentException the first time it builds an adapter for it. Renaming the Java field
     * alone does not change the JSON key.
     */
    @SerializedName("ZJXQJHB_SKDW")
    private String zJXQJHB_SKDW;
    @SerializedName("ZJXQJHB_WJ")
    private String zJXQJHB_WJ;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("ZJXQJHB_YT")
    private String zJXQJHB_YT;
    @SerializedName("ZJXQJHB_SKR")
    private String zJXQJHB_SKR;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("ZJXQJHB_BZ")
    private String zJXQJHB_BZ;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("ZJXQJHB_XM")
    private String zJXQJHB_XM;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("NYYWXT_CG_ZJXQJHB_ID")
    private String nYYWXT_CG_ZJXQJHB_ID;
    /**
     * ZJXQJHB_RQ, ZJXQJHB_JHJE and ZJXQJHB_SDJE are Strings as well. A JSON number such as 1000
     * arrives as the text "1000", and nothing here parses or checks it, so callers must convert
     * and validate it themselves.
     */
    @SerializedName("ZJXQJHB_RQ")
    private String zJXQJHB_RQ;
    @SerializedName("ZJXQJHB_JHJE")
    private String zJXQJHB_JHJE;
    @SerializedName("ZJXQJHB_SDJE")
    private String zJXQJHB_SDJE;

    /**
     * Getters return null for any key that was absent or JSON null, so callers must check before
     * use.
     */
    public String getZJXQJHB_SKDW() {
        return zJXQJHB_SKDW;
    }

    public void setZJXQJHB_SKDW(String zJXQJHB_SKDW) {
        this.zJXQJHB_SKDW = zJXQJHB_SKDW;
    }

    public String getZJXQJHB_WJ() {
        return zJXQJHB_WJ;
    }

    public void setZJXQJHB_WJ(String zJXQJHB_WJ) {
        this.zJXQJHB_WJ = zJXQJHB_WJ;
    }

    public String getSY_CREATEUSERID() {
        return sY_CREATEUSERID;
    }

    public void setSY_CREATEUSERID(String sY_CREATEUSERID) {
        this.sY_CREATEUSERID = sY_CREATEUSERID;
    }

    public String getZJXQJHB_YT() {
        return zJXQJHB_YT;
    }

    public void setZJXQJHB_YT(String zJXQJHB_YT) {
        this.zJXQJHB_YT = zJXQJHB_YT;
    }

    public String getZJXQJHB_SKR() {
        return zJXQJHB_SKR;
    }

    public void setZJXQJHB_SKR(String zJXQJHB_SKR) {
        this.zJXQJHB_SKR = zJXQJHB_SKR;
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

    public String getZJXQJHB_BZ() {
        return zJXQJHB_BZ;
    }

    public void setZJXQJHB_BZ(String zJXQJHB_BZ) {
        this.zJXQJHB_BZ = zJXQJHB_BZ;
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

    public String getZJXQJHB_XM() {
        return zJXQJHB_XM;
    }

    public void setZJXQJHB_XM(String zJXQJHB_XM) {
        this.zJXQJHB_XM = zJXQJHB_XM;
    }

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String sY_CREATEUSER) {
        this.sY_CREATEUSER = sY_CREATEUSER;
    }

    public String getNYYWXT_CG_ZJXQJHB_ID() {
        return nYYWXT_CG_ZJXQJHB_ID;
    }

    public void setNYYWXT_CG_ZJXQJHB_ID(String nYYWXT_CG_ZJXQJHB_ID) {
        this.nYYWXT_CG_ZJXQJHB_ID = nYYWXT_CG_ZJXQJHB_ID;
    }

    public String getZJXQJHB_RQ() {
        return zJXQJHB_RQ;
    }

    public void setZJXQJHB_RQ(String zJXQJHB_RQ) {
        this.zJXQJHB_RQ = zJXQJHB_RQ;
    }

    public String getZJXQJHB_JHJE() {
        return zJXQJHB_JHJE;
    }

    public void setZJXQJHB_JHJE(String zJXQJHB_JHJE) {
        this.zJXQJHB_JHJE = zJXQJHB_JHJE;
    }

    public String getZJXQJHB_SDJE() {
        return zJXQJHB_SDJE;
    }

    /**
     * Setters store values without checks. With default Gson settings, null fields are omitted on
     * serialization, so clearing a value drops its key from the output instead of sending null.
     */
    public void setZJXQJHB_SDJE(String zJXQJHB_SDJE) {
        this.zJXQJHB_SDJE = zJXQJHB_SDJE;
    }
}
