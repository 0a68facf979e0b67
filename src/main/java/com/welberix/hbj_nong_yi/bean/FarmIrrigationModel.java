/*
 * Models one record for Gson, binding each private field to an upper-case JSON key through
 * @SerializedName and exposing plain getters and setters that store and return values untouched.
 * Besides the fourteen SY_ keys and an NYYWXT_GG_ID key shaped like those of the other record
 * classes, it holds twelve GG_-prefixed keys, six of which form _NAME and _CODE pairs. Nothing
 * ties fields together, and each one is read and written independently.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Equality is by identity only: without equals or hashCode overrides, two deserialized copies of
 * the same JSON are distinct as map keys or set members.
 */
public class FarmIrrigationModel {

    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    /**
     * GG_ZW_NAME and GG_ZW_CODE are separate fields with separate setters, and nothing keeps the
     * name matching the code, so updating one leaves the other stale unless the caller sets both.
     * The same holds for the GG_SYQ_ and GG_GGFS_ pairs.
     */
    @SerializedName("GG_ZW_NAME")
    private String gG_ZW_NAME;
    @SerializedName("NYYWXT_GG_ID")
    private String nYYWXT_GG_ID;
    @SerializedName("GG_XCJL")
    private String gG_XCJL;
    @SerializedName("GG_SYQ_NAME")
    private String gG_SYQ_NAME;
    @SerializedName("GG_DK")
    private String gG_DK;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("GG_BH")
    private String gG_BH;
    @SerializedName("GG_SYQ_CODE")
    private String gG_SYQ_CODE;
    /**
     * As in the other record classes, this is the only int field. A value such as 2.5 or "abc"
     * makes Gson throw during parsing, while "4" is accepted as 4.
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("GG_GGFS_NAME")
    private String gG_GGFS_NAME;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("GG_BZSM")
    private String gG_BZSM;
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    /**
     * Held as a String, so a JSON number such as 30.5 is stored as the text "30.5", and any
     * arithmetic requires the caller to parse it and handle failure.
     */
    @SerializedName("GG_GGL")
    private String gG_GGL;
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    @SerializedName("GG_GGFS_CODE")
    private String gG_GGFS_CODE;
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    /**
     * Stored as received with no date parsing, so any text passes through unchanged.
     */
    @SerializedName("GG_RQ")
    private String gG_RQ;
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    @SerializedName("GG_ZW_CODE")
    private String gG_ZW_CODE;
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;

    public String getGG_ZW_NAME() {
        return gG_ZW_NAME;
    }

    public void setGG_ZW_NAME(String gG_ZW_NAME) {
        this.gG_ZW_NAME = gG_ZW_NAME;
    }

    public String getNYYWXT_GG_ID() {
        return nYYWXT_GG_ID;
    }

    public void setNYYWXT_GG_ID(String nYYWXT_GG_ID) {
        this.nYYWXT_GG_ID = nYYWXT_GG_ID;
    }

    public String getGG_XCJL() {
        return gG_XCJL;
    }

    public void setGG_XCJL(String gG_XCJL) {
        this.gG_XCJL = gG_XCJL;
    }

    public String getGG_SYQ_NAME() {
        return gG_SYQ_NAME;
    }

    public void setGG_SYQ_NAME(String gG_SYQ_NAME) {
        this.gG_SYQ_NAME = gG_SYQ_NAME;
    }

    public String getGG_DK() {
        return gG_DK;
    }

    public void setGG_DK(String gG_DK) {
        this.gG_DK = gG_DK;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getGG_BH() {
        return gG_BH;
    }

    public void setGG_BH(String gG_BH) {
        this.gG_BH = gG_BH;
    }

    public String getGG_SYQ_CODE() {
        return gG_SYQ_CODE;
    }

    public void setGG_SYQ_CODE(String gG_SYQ_CODE) {
        this.gG_SYQ_CODE = gG_SYQ_CODE;
    }

    public int getSY_ORDERINDEX() {
        return sY_ORDERINDEX;
    }

    public void setSY_ORDERINDEX(int sY_ORDERINDEX) {
        this.sY_ORDERINDEX = sY_ORDERINDEX;
    }

    public String getSY_CREATEORGID() {
        return sY_CREATEORGID;
    }

    public void setSY_CREATEORGID(String sY_CREATEORGID) {
        this.sY_CREATEORGID = sY_CREATEORGID;
    }

    public String getSY_STATUS() {
        return sY_STATUS;
    }

    public void setSY_STATUS(String sY_STATUS) {
        this.sY_STATUS = sY_STATUS;
    }

    public String getSY_CREATEUSERID() {
        return sY_CREATEUSERID;
    }

    public void setSY_CREATEUSERID(String sY_CREATEUSERID) {
        this.sY_CREATEUSERID = sY_CREATEUSERID;
    }

    public String getSY_PIID() {
        return sY_PIID;
    }

    public void setSY_PIID(String sY_PIID) {
        this.sY_PIID = sY_PIID;
    }

    public String getGG_GGFS_NAME() {
        return gG_GGFS_NAME;
    }

    public void setGG_GGFS_NAME(String gG_GGFS_NAME) {
        this.gG_GGFS_NAME = gG_GGFS_NAME;
    }

    public String getSY_AUDFLAG() {
        return sY_AUDFLAG;
    }

    public void setSY_AUDFLAG(String sY_AUDFLAG) {
        this.sY_AUDFLAG = sY_AUDFLAG;
    }

    public String getSY_PDID() {
        return sY_PDID;
    }

    public void setSY_PDID(String sY_PDID) {
        this.sY_PDID = sY_PDID;
    }

    public String getGG_BZSM() {
        return gG_BZSM;
    }

    public void setGG_BZSM(String gG_BZSM) {
        this.gG_BZSM = gG_BZSM;
    }

    public String getSY_CREATEORG() {
        return sY_CREATEORG;
    }

    public void setSY_CREATEORG(String sY_CREATEORG) {
        this.sY_CREATEORG = sY_CREATEORG;
    }

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String sY_CREATEUSER) {
        this.sY_CREATEUSER = sY_CREATEUSER;
    }

    public String getGG_GGL() {
        return gG_GGL;
    }

    public void setGG_GGL(String gG_GGL) {
        this.gG_GGL = gG_GGL;
    }

    public String getSY_CREATEORGNAME() {
        return sY_CREATEORGNAME;
    }

    public void setSY_CREATEORGNAME(String sY_CREATEORGNAME) {
        this.sY_CREATEORGNAME = sY_CREATEORGNAME;
    }

    public String getGG_GGFS_CODE() {
        return gG_GGFS_CODE;
    }

    /**
     * Writing a code here does not update GG_GGFS_NAME, so callers must set the paired name
     * themselves.
     */
    public void setGG_GGFS_CODE(String gG_GGFS_CODE) {
        this.gG_GGFS_CODE = gG_GGFS_CODE;
    }

    public String getSY_CREATETIME() {
        return sY_CREATETIME;
    }

    public void setSY_CREATETIME(String sY_CREATETIME) {
        this.sY_CREATETIME = sY_CREATETIME;
    }

    public String getGG_RQ() {
        return gG_RQ;
    }

    public void setGG_RQ(String gG_RQ) {
        this.gG_RQ = gG_RQ;
    }

    public String getSY_JTGSMC() {
        return sY_JTGSMC;
    }

    public void setSY_JTGSMC(String sY_JTGSMC) {
        this.sY_JTGSMC = sY_JTGSMC;
    }

    /**
     * Returns null when the JSON lacked this key even if GG_ZW_NAME is present, since each half of
     * the pair is filled independently.
     */
    public String getGG_ZW_CODE() {
        return gG_ZW_CODE;
    }

    public void setGG_ZW_CODE(String gG_ZW_CODE) {
        this.gG_ZW_CODE = gG_ZW_CODE;
    }

    public String getSY_JTGSID() {
        return sY_JTGSID;
    }

    /**
     * Accepts null, and under Gson's default settings a null field is omitted from the output
     * object instead of appearing as a null value.
     */
    public void setSY_JTGSID(String sY_JTGSID) {
        this.sY_JTGSID = sY_JTGSID;
    }
}
