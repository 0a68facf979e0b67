/*
 * Holds one JSON record in fourteen String fields keyed by Gson's @SerializedName, each with its
 * own getter and setter. Its ZJYSB_ keys correspond suffix for suffix to the ZJYSZHB_ keys of
 * PurchaseScheduleSixModel, and it has the same six SY_ keys as the other models. Fields and
 * accessors are interleaved in the source, but Gson binds each field by its annotation, not by its
 * position.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

public class PurchaseScheduleThreeModel {
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("ZJYSB_ZYF")
    private String zJYSB_ZYF;

    /**
     * Gson never calls this method; it reads and writes zJYSB_ZYF directly by reflection. Any
     * logic added to this getter would not run during parsing or serialization.
     */
    public String getZJYSB_ZYF() {
        return zJYSB_ZYF;
    }

    public void setZJYSB_ZYF(String zJYSB_ZYF) {
        this.zJYSB_ZYF = zJYSB_ZYF;
    }

    public String getSY_CREATEUSERID() {
        return sY_CREATEUSERID;
    }

    public void setSY_CREATEUSERID(String sY_CREATEUSERID) {
        this.sY_CREATEUSERID = sY_CREATEUSERID;
    }

    /**
     * Reads a field declared further down. Java resolves fields across the whole class body, so
     * the getter works regardless of declaration order.
     */
    public String getZJYSB_CGSL() {
        return zJYSB_CGSL;
    }

    public void setZJYSB_CGSL(String zJYSB_CGSL) {
        this.zJYSB_CGSL = zJYSB_CGSL;
    }

    /**
     * The fields from here down sit after some accessors. Gson collects every declared field
     * whatever its position, so each one still maps to its key.
     */
    @SerializedName("ZJYSB_CGSL")
    private String zJYSB_CGSL;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("ZJYSB_DJ")
    private String zJYSB_DJ;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("ZJYSB_CGNR")
    private String zJYSB_CGNR;
    @SerializedName("ZJYSB_ZJ")
    private String zJYSB_ZJ;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    /**
     * This is the only key here with the NYYWXT_ segment before ZJYSB_. Gson matches it
     * case-sensitively and exactly.
     */
    @SerializedName("NYYWXT_ZJYSB_ID")
    private String nYYWXT_ZJYSB_ID;
    @SerializedName("ZJYSB_LB")
    private String zJYSB_LB;

    @SerializedName("ZJYSB_XJ")
    private String zJYSB_XJ;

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

    public String getZJYSB_DJ() {
        return zJYSB_DJ;
    }

    public void setZJYSB_DJ(String zJYSB_DJ) {
        this.zJYSB_DJ = zJYSB_DJ;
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

    public String getZJYSB_CGNR() {
        return zJYSB_CGNR;
    }

    public void setZJYSB_CGNR(String zJYSB_CGNR) {
        this.zJYSB_CGNR = zJYSB_CGNR;
    }

    public String getZJYSB_ZJ() {
        return zJYSB_ZJ;
    }

    public void setZJYSB_ZJ(String zJYSB_ZJ) {
        this.zJYSB_ZJ = zJYSB_ZJ;
    }

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String sY_CREATEUSER) {
        this.sY_CREATEUSER = sY_CREATEUSER;
    }

    public String getNYYWXT_ZJYSB_ID() {
        return nYYWXT_ZJYSB_ID;
    }

    public void setNYYWXT_ZJYSB_ID(String nYYWXT_ZJYSB_ID) {
        this.nYYWXT_ZJYSB_ID = nYYWXT_ZJYSB_ID;
    }

    public String getZJYSB_LB() {
        return zJYSB_LB;
    }

    public void setZJYSB_LB(String zJYSB_LB) {
        this.zJYSB_LB = zJYSB_LB;
    }

    public String getZJYSB_XJ() {
        return zJYSB_XJ;
    }

    public void setZJYSB_XJ(String zJYSB_XJ) {
        this.zJYSB_XJ = zJYSB_XJ;
    }
}
