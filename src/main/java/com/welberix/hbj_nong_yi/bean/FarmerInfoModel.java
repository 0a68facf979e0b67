/*
 * Holds one record of twelve string values that Gson reads from or writes to JSON, each private
 * field tied to its upper-case JSON key by @SerializedName. Gson reaches the fields by reflection,
 * so the getters and setters serve other code only and take no part in parsing. A key missing from
 * the input leaves its field null.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

public class FarmerInfoModel {

    /**
     * The annotation holds the exact JSON key. The field name begins lower-case, so without it
     * Gson would look for the key "sY_CREATEUSER" and leave this field null. The SY_ keys in this
     * class also appear in FarmingPlanModel, so renaming one of them touches both classes if they
     * are to stay matched.
     */
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("NYYWXT_NHXX_ID")
    private String nYYWXT_NHXX_ID;
    @SerializedName("NHXX_SJH")
    private String nHXX_SJH;
    @SerializedName("NHXX_SFZH")
    private String nHXX_SFZH;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("NHXX_TDZBH")
    private String nHXX_TDZBH;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    /**
     * Kept as text even when the JSON value is a number. Gson's string adapter turns 12.5 into
     * "12.5", so callers must parse the string themselves before any arithmetic.
     */
    @SerializedName("NHXX_TDMJ")
    private String nHXX_TDMJ;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("NHXX_XM")
    private String nHXX_XM;

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String SY_CREATEUSER) {
        this.sY_CREATEUSER = SY_CREATEUSER;
    }

    public String getSY_CREATEUSERID() {
        return sY_CREATEUSERID;
    }

    public void setSY_CREATEUSERID(String SY_CREATEUSERID) {
        this.sY_CREATEUSERID = SY_CREATEUSERID;
    }

    public String getNYYWXT_NHXX_ID() {
        return nYYWXT_NHXX_ID;
    }

    public void setNYYWXT_NHXX_ID(String NYYWXT_NHXX_ID) {
        this.nYYWXT_NHXX_ID = NYYWXT_NHXX_ID;
    }

    public String getNHXX_SJH() {
        return nHXX_SJH;
    }

    public void setNHXX_SJH(String nHXX_SJH) {
        this.nHXX_SJH = nHXX_SJH;
    }

    public String getNHXX_SFZH() {
        return nHXX_SFZH;
    }

    public void setNHXX_SFZH(String nHXX_SFZH) {
        this.nHXX_SFZH = nHXX_SFZH;
    }

    public String getSY_AUDFLAG() {
        return sY_AUDFLAG;
    }

    public void setSY_AUDFLAG(String SY_AUDFLAG) {
        this.sY_AUDFLAG = SY_AUDFLAG;
    }

    public String getSY_PIID() {
        return sY_PIID;
    }

    public void setSY_PIID(String sY_PIID) {
        this.sY_PIID = sY_PIID;
    }

    public String getNHXX_TDZBH() {
        return nHXX_TDZBH;
    }

    public void setNHXX_TDZBH(String NHXX_TDZBH) {
        this.nHXX_TDZBH = NHXX_TDZBH;
    }

    public String getSY_PDID() {
        return sY_PDID;
    }

    public void setSY_PDID(String sY_PDID) {
        this.sY_PDID = sY_PDID;
    }

    public String getNHXX_TDMJ() {
        return nHXX_TDMJ;
    }

    public void setNHXX_TDMJ(String NHXX_TDMJ) {
        this.nHXX_TDMJ = NHXX_TDMJ;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getNHXX_XM() {
        return nHXX_XM;
    }

    public void setNHXX_XM(String NHXX_XM) {
        this.nHXX_XM = NHXX_XM;
    }
}
