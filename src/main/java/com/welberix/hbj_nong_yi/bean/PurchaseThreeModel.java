/*
 * Holds one JSON record as fourteen String fields mapped by Gson through @SerializedName, with a
 * getter and setter for each. It carries the same six SY_ keys as the other two models, plus one
 * ID key and seven keys sharing the CK_ prefix, and Gson reads and writes them without touching
 * the accessors.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

public class PurchaseThreeModel {

    /**
     * As in the other models, the annotation string decides which JSON key is read, and any absent
     * key leaves its field null.
     */
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    /**
     * The record's own ID key; like every field here it is a String, so a numeric ID in the JSON
     * arrives as its digits, for example 42 becomes "42".
     */
    @SerializedName("NYYWXT_PT_CK_ID")
    private String nYYWXT_PT_CK_ID;
    @SerializedName("CK_RCN")
    private String cK_RCN;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("CK_LXR")
    private String cK_LXR;
    @SerializedName("CK_GCMC")
    private String cK_GCMC;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("CK_HGL")
    private String cK_HGL;
    @SerializedName("CK_WJ")
    private String cK_WJ;
    @SerializedName("CK_LXDH")
    private String cK_LXDH;
    @SerializedName("CK_DZ")
    private String cK_DZ;

    /**
     * No getter converts or defaults its value; a caller that wants a number must parse it and
     * first rule out null or empty text, since Integer.parseInt throws NumberFormatException on
     * either.
     */
    public String getSY_CREATEUSERID() {
        return sY_CREATEUSERID;
    }

    public void setSY_CREATEUSERID(String SY_CREATEUSERID) {
        this.sY_CREATEUSERID = SY_CREATEUSERID;
    }

    public String getNYYWXT_PT_CK_ID() {
        return nYYWXT_PT_CK_ID;
    }

    public void setNYYWXT_PT_CK_ID(String NYYWXT_PT_CK_ID) {
        this.nYYWXT_PT_CK_ID = NYYWXT_PT_CK_ID;
    }

    public String getCK_RCN() {
        return cK_RCN;
    }

    public void setCK_RCN(String CK_RCN) {
        this.cK_RCN = CK_RCN;
    }

    public String getSY_PIID() {
        return sY_PIID;
    }

    public void setSY_PIID(String SY_PIID) {
        this.sY_PIID = SY_PIID;
    }

    public String getSY_AUDFLAG() {
        return sY_AUDFLAG;
    }

    public void setSY_AUDFLAG(String SY_AUDFLAG) {
        this.sY_AUDFLAG = SY_AUDFLAG;
    }

    public String getSY_PDID() {
        return sY_PDID;
    }

    public void setSY_PDID(String SY_PDID) {
        this.sY_PDID = SY_PDID;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String SY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = SY_CREATEUSERNAME;
    }

    public String getCK_LXR() {
        return cK_LXR;
    }

    public void setCK_LXR(String CK_LXR) {
        this.cK_LXR = CK_LXR;
    }

    public String getCK_GCMC() {
        return cK_GCMC;
    }

    public void setCK_GCMC(String CK_GCMC) {
        this.cK_GCMC = CK_GCMC;
    }

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String SY_CREATEUSER) {
        this.sY_CREATEUSER = SY_CREATEUSER;
    }

    public String getCK_HGL() {
        return cK_HGL;
    }

    public void setCK_HGL(String CK_HGL) {
        this.cK_HGL = CK_HGL;
    }

    public String getCK_WJ() {
        return cK_WJ;
    }

    public void setCK_WJ(String CK_WJ) {
        this.cK_WJ = CK_WJ;
    }

    public String getCK_LXDH() {
        return cK_LXDH;
    }

    public void setCK_LXDH(String CK_LXDH) {
        this.cK_LXDH = CK_LXDH;
    }

    public String getCK_DZ() {
        return cK_DZ;
    }

    /**
     * Like every setter here, stores the value without validation and does not affect any other
     * field.
     */
    public void setCK_DZ(String CK_DZ) {
        this.cK_DZ = CK_DZ;
    }
}
