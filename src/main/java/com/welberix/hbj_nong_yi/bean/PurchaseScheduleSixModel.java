/*
 * Binds one JSON record to fourteen String fields via Gson's @SerializedName and gives each a
 * plain getter and setter. Its ZJYSZHB_ keys follow the same suffixes as the ZJYSB_ keys of
 * PurchaseScheduleThreeModel, and the six SY_ keys match those of the other models here. Values
 * arrive as strings even where the JSON carries numbers, because Gson's String adapter accepts a
 * number token and stores its text.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

public class PurchaseScheduleSixModel {

    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("NYYWXT_ZJYSZHB_ID")
    private String nYYWXT_ZJYSZHB_ID;
    @SerializedName("ZJYSZHB_CGNR")
    private String zJYSZHB_CGNR;
    /**
     * ZJ, XJ and DJ are kept as independent strings, and setting one never changes another.
     */
    @SerializedName("ZJYSZHB_ZJ")
    private String zJYSZHB_ZJ;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("ZJYSZHB_XJ")
    private String zJYSZHB_XJ;
    @SerializedName("ZJYSZHB_DJ")
    private String zJYSZHB_DJ;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("ZJYSZHB_CGSL")
    private String zJYSZHB_CGSL;
    @SerializedName("ZJYSZHB_ZYF")
    private String zJYSZHB_ZYF;
    @SerializedName("ZJYSZHB_LB")
    private String zJYSZHB_LB;

    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID ;

    @SerializedName("SY_PDID")
    private String sY_PDID;

    /**
     * Accessors follow a different order from the fields. This matters to nothing in Gson, which
     * reads and writes the fields directly by reflection rather than calling these methods.
     */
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

    public String getNYYWXT_ZJYSZHB_ID() {
        return nYYWXT_ZJYSZHB_ID;
    }

    public void setNYYWXT_ZJYSZHB_ID(String nYYWXT_ZJYSZHB_ID) {
        this.nYYWXT_ZJYSZHB_ID = nYYWXT_ZJYSZHB_ID;
    }

    public String getZJYSZHB_DJ() {
        return zJYSZHB_DJ;
    }

    public void setZJYSZHB_DJ(String zJYSZHB_DJ) {
        this.zJYSZHB_DJ = zJYSZHB_DJ;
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

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String sY_CREATEUSER) {
        this.sY_CREATEUSER = sY_CREATEUSER;
    }

    public String getZJYSZHB_CGNR() {
        return zJYSZHB_CGNR;
    }

    public void setZJYSZHB_CGNR(String zJYSZHB_CGNR) {
        this.zJYSZHB_CGNR = zJYSZHB_CGNR;
    }

    public String getZJYSZHB_ZJ() {
        return zJYSZHB_ZJ;
    }

    public void setZJYSZHB_ZJ(String zJYSZHB_ZJ) {
        this.zJYSZHB_ZJ = zJYSZHB_ZJ;
    }

    public String getZJYSZHB_XJ() {
        return zJYSZHB_XJ;
    }

    public void setZJYSZHB_XJ(String zJYSZHB_XJ) {
        this.zJYSZHB_XJ = zJYSZHB_XJ;
    }

    public String getZJYSZHB_ZYF() {
        return zJYSZHB_ZYF;
    }

    public void setZJYSZHB_ZYF(String zJYSZHB_ZYF) {
        this.zJYSZHB_ZYF = zJYSZHB_ZYF;
    }

    public String getZJYSZHB_LB() {
        return zJYSZHB_LB;
    }

    public void setZJYSZHB_LB(String zJYSZHB_LB) {
        this.zJYSZHB_LB = zJYSZHB_LB;
    }

    /**
     * No conversion happens in any accessor here. Any value a caller treats as a number must be
     * parsed from the returned text, with empty or non-numeric text handled at that point.
     */
    public String getZJYSZHB_CGSL() {
        return zJYSZHB_CGSL;
    }

    public void setZJYSZHB_CGSL(String zJYSZHB_CGSL) {
        this.zJYSZHB_CGSL = zJYSZHB_CGSL;
    }
}
