/*
 * Holds one JSON record as fourteen String fields, which Gson fills from the keys in their
 * @SerializedName annotations, each exposed through a getter and setter. Its layout parallels the
 * CK_ model: the same six SY_ keys, its own ID key and seven JGC_ keys whose suffixes DZ, WJ, HGL,
 * GCMC, LXDH, RCN and LXR match that model's one for one.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

public class PurchaseTwoModel {

    /**
     * Fields are declared in a different order from the other models, which has no effect on
     * parsing because Gson matches JSON keys by name, not position.
     */
    @SerializedName("JGC_DZ")
    private String jGC_DZ;
    @SerializedName("JGC_WJ")
    private String jGC_WJ;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("JGC_HGL")
    private String jGC_HGL;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("JGC_GCMC")
    private String jGC_GCMC;
    /**
     * The record's own ID key, kept as a String, so its value is compared and passed on as text
     * rather than as a number.
     */
    @SerializedName("NYYWXT_PT_JGC_ID")
    private String nYYWXT_PT_JGC_ID;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("JGC_LXDH")
    private String jGC_LXDH;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("JGC_RCN")
    private String jGC_RCN;
    @SerializedName("JGC_LXR")
    private String jGC_LXR;

    /**
     * Returns null when the JSON lacked this key or held null for it, exactly as every other
     * getter here does.
     */
    public String getJGC_DZ() {
        return jGC_DZ;
    }

    public void setJGC_DZ(String JGC_DZ) {
        this.jGC_DZ = JGC_DZ;
    }

    public String getJGC_WJ() {
        return jGC_WJ;
    }

    public void setJGC_WJ(String JGC_WJ) {
        this.jGC_WJ = JGC_WJ;
    }

    public String getSY_CREATEUSERID() {
        return sY_CREATEUSERID;
    }

    public void setSY_CREATEUSERID(String SY_CREATEUSERID) {
        this.sY_CREATEUSERID = SY_CREATEUSERID;
    }

    public String getJGC_HGL() {
        return jGC_HGL;
    }

    public void setJGC_HGL(String JGC_HGL) {
        this.jGC_HGL = JGC_HGL;
    }

    public String getSY_AUDFLAG() {
        return sY_AUDFLAG;
    }

    public void setSY_AUDFLAG(String SY_AUDFLAG) {
        this.sY_AUDFLAG = SY_AUDFLAG;
    }

    public String getJGC_GCMC() {
        return jGC_GCMC;
    }

    public void setJGC_GCMC(String JGC_GCMC) {
        this.jGC_GCMC = JGC_GCMC;
    }

    public String getNYYWXT_PT_JGC_ID() {
        return nYYWXT_PT_JGC_ID;
    }

    public void setNYYWXT_PT_JGC_ID(String NYYWXT_PT_JGC_ID) {
        this.nYYWXT_PT_JGC_ID = NYYWXT_PT_JGC_ID;
    }

    public String getSY_PIID() {
        return sY_PIID;
    }

    public void setSY_PIID(String SY_PIID) {
        this.sY_PIID = SY_PIID;
    }

    public String getSY_PDID() {
        return sY_PDID;
    }

    public void setSY_PDID(String SY_PDID) {
        this.sY_PDID = SY_PDID;
    }

    public String getJGC_LXDH() {
        return jGC_LXDH;
    }

    public void setJGC_LXDH(String JGC_LXDH) {
        this.jGC_LXDH = JGC_LXDH;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String SY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = SY_CREATEUSERNAME;
    }

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String SY_CREATEUSER) {
        this.sY_CREATEUSER = SY_CREATEUSER;
    }

    public String getJGC_RCN() {
        return jGC_RCN;
    }

    public void setJGC_RCN(String JGC_RCN) {
        this.jGC_RCN = JGC_RCN;
    }

    public String getJGC_LXR() {
        return jGC_LXR;
    }

    /**
     * Last accessor pair; the setter replaces the value outright, and Gson writes the new value
     * under JGC_LXR if this object is serialized again.
     */
    public void setJGC_LXR(String JGC_LXR) {
        this.jGC_LXR = JGC_LXR;
    }
}
