/*
 * Holds one JSON record as twenty String fields that Gson fills by reflection, each matched to the
 * exact key in its @SerializedName annotation. It carries the same six SY_ keys as
 * ShipmentStatisticsOneModel, with identical key and accessor names, though the two classes share
 * no common type. The accessors only read and write fields, leaving parsing and validation to
 * callers.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson uses the implicit no-argument one and any key absent from
 * the JSON leaves its field null.
 */
public class ShipmentStatisticsTwoModel {

    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("FLFHTJB_TC")
    private String fLFHTJB_TC;
    @SerializedName("FLFHTJB_CPMC")
    private String fLFHTJB_CPMC;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("FLFHTJB_LXR")
    private String fLFHTJB_LXR;
    /**
     * This key must match the server text exactly, including its NZFHTJB segment, which differs
     * from the FLFHTJB prefix of the other non-SY_ keys; a mismatch leaves the field null
     * silently.
     */
    @SerializedName("NYYWXT_NZFHTJB_ID")
    private String nYYWXT_NZFHTJB_ID;
    @SerializedName("FLFHTJB_WJ")
    private String fLFHTJB_WJ;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("FLFHTJB_YL")
    private String fLFHTJB_YL;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    /**
     * Values are held as text even where the JSON gives a number: Gson stores 300 as "300", so
     * arithmetic needs a parse in the caller, and that parse throws NumberFormatException on an
     * empty or non-numeric string.
     */
    @SerializedName("FLFHTJB_ZYL")
    private String fLFHTJB_ZYL;
    @SerializedName("FLFHTJB_SJ")
    private String fLFHTJB_SJ;
    @SerializedName("FLFHTJB_LXDH")
    private String fLFHTJB_LXDH;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("FLFHTJB_BZ")
    private String fLFHTJB_BZ;
    @SerializedName("FLFHTJB_JSZB")
    private String fLFHTJB_JSZB;
    @SerializedName("FLFHTJB_GG")
    private String fLFHTJB_GG;
    @SerializedName("FLFHTJB_SHDW")
    private String fLFHTJB_SHDW;
    @SerializedName("FLFHTJB_HJ")
    private String fLFHTJB_HJ;

    /**
     * Getters hand back the stored reference as is, so an absent key reads as null.
     */
    public String getSY_CREATEUSERID() {
        return sY_CREATEUSERID;
    }

    /**
     * Setters overwrite without validation; a null set here is omitted when Gson serializes the
     * object under its default settings.
     */
    public void setSY_CREATEUSERID(String sY_CREATEUSERID) {
        this.sY_CREATEUSERID = sY_CREATEUSERID;
    }

    public String getFLFHTJB_TC() {
        return fLFHTJB_TC;
    }

    public void setFLFHTJB_TC(String fLFHTJB_TC) {
        this.fLFHTJB_TC = fLFHTJB_TC;
    }

    public String getFLFHTJB_CPMC() {
        return fLFHTJB_CPMC;
    }

    public void setFLFHTJB_CPMC(String fLFHTJB_CPMC) {
        this.fLFHTJB_CPMC = fLFHTJB_CPMC;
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

    public String getFLFHTJB_LXR() {
        return fLFHTJB_LXR;
    }

    public void setFLFHTJB_LXR(String fLFHTJB_LXR) {
        this.fLFHTJB_LXR = fLFHTJB_LXR;
    }

    public String getNYYWXT_NZFHTJB_ID() {
        return nYYWXT_NZFHTJB_ID;
    }

    public void setNYYWXT_NZFHTJB_ID(String nYYWXT_NZFHTJB_ID) {
        this.nYYWXT_NZFHTJB_ID = nYYWXT_NZFHTJB_ID;
    }

    public String getFLFHTJB_WJ() {
        return fLFHTJB_WJ;
    }

    public void setFLFHTJB_WJ(String fLFHTJB_WJ) {
        this.fLFHTJB_WJ = fLFHTJB_WJ;
    }

    public String getSY_PDID() {
        return sY_PDID;
    }

    public void setSY_PDID(String sY_PDID) {
        this.sY_PDID = sY_PDID;
    }

    public String getFLFHTJB_YL() {
        return fLFHTJB_YL;
    }

    public void setFLFHTJB_YL(String fLFHTJB_YL) {
        this.fLFHTJB_YL = fLFHTJB_YL;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getFLFHTJB_ZYL() {
        return fLFHTJB_ZYL;
    }

    public void setFLFHTJB_ZYL(String fLFHTJB_ZYL) {
        this.fLFHTJB_ZYL = fLFHTJB_ZYL;
    }

    public String getFLFHTJB_SJ() {
        return fLFHTJB_SJ;
    }

    public void setFLFHTJB_SJ(String fLFHTJB_SJ) {
        this.fLFHTJB_SJ = fLFHTJB_SJ;
    }

    public String getFLFHTJB_LXDH() {
        return fLFHTJB_LXDH;
    }

    public void setFLFHTJB_LXDH(String fLFHTJB_LXDH) {
        this.fLFHTJB_LXDH = fLFHTJB_LXDH;
    }

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String sY_CREATEUSER) {
        this.sY_CREATEUSER = sY_CREATEUSER;
    }

    public String getFLFHTJB_BZ() {
        return fLFHTJB_BZ;
    }

    public void setFLFHTJB_BZ(String fLFHTJB_BZ) {
        this.fLFHTJB_BZ = fLFHTJB_BZ;
    }

    public String getFLFHTJB_JSZB() {
        return fLFHTJB_JSZB;
    }

    public void setFLFHTJB_JSZB(String fLFHTJB_JSZB) {
        this.fLFHTJB_JSZB = fLFHTJB_JSZB;
    }

    public String getFLFHTJB_GG() {
        return fLFHTJB_GG;
    }

    public void setFLFHTJB_GG(String fLFHTJB_GG) {
        this.fLFHTJB_GG = fLFHTJB_GG;
    }

    public String getFLFHTJB_SHDW() {
        return fLFHTJB_SHDW;
    }

    public void setFLFHTJB_SHDW(String fLFHTJB_SHDW) {
        this.fLFHTJB_SHDW = fLFHTJB_SHDW;
    }

    public String getFLFHTJB_HJ() {
        return fLFHTJB_HJ;
    }

    /**
     * Gson bypasses these accessors, so changing one affects only Java callers, never how the JSON
     * is read or written.
     */
    public void setFLFHTJB_HJ(String fLFHTJB_HJ) {
        this.fLFHTJB_HJ = fLFHTJB_HJ;
    }
}
