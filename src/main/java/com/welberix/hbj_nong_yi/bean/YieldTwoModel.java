/*
 * Holds one plan record as a flat data holder. Gson fills each String field from the JSON key in
 * its @SerializedName annotation. Plain getters and setters read and write the fields with no
 * checks and no shared state. It does not implement Serializable. Start and end times, counts and
 * codes all stay as raw text, so ordering, arithmetic and format checks are left to the caller.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

public class YieldTwoModel {


    /**
     * CSJH_CSFS : KM
     * CSJH_KSSJ : 2019-03-28 00:00:00
     * CSJH_JSSJ : 2019-04-09 00:00:00
     * CSJH_CLXH : 013132048440000000700
     * NYYWXT_CSJH_ID : f6bde511-5302-11e9-a11b-71ac4d85a63c
     * CSJH_SHFS : GZ
     * SY_AUDFLAG : APPROVED
     */

    @SerializedName("CSJH_CSFS")
    private String cSJH_CSFS;
    /**
     * Both time fields are raw strings. Nothing here parses them or requires the end to fall after
     * the start, so comparing them needs a parse with one shared pattern.
     */
    @SerializedName("CSJH_KSSJ")
    private String cSJH_KSSJ;//开始时间
    @SerializedName("CSJH_JSSJ")
    private String cSJH_JSSJ;//结束时间
    /**
     * Kept as a String rather than a number, so a long digit value with a leading zero, like the
     * sample in the block above, keeps every digit. Parsing that 21-digit sample to long would
     * overflow, and any numeric parse would drop the leading zero.
     */
    @SerializedName("CSJH_CLXH")
    private String cSJH_CLXH;
    @SerializedName("NYYWXT_CSJH_ID")
    private String nYYWXT_CSJH_ID;
    @SerializedName("CSJH_SHFS")
    private String cSJH_SHFS;
    /**
     * The audit flag uses the same JSON key as in the other models. No enum restricts its value,
     * so callers compare the text with equals.
     */
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("CSJH_WJ")
    private String cSJH_WJ;
    @SerializedName("CSJH_DKMJ")
    private String cSJH_DKMJ;
    @SerializedName("CSJH_JQXH")
    private String cSJH_JQXH;
    @SerializedName("CSJH_DKWZ")
    private String cSJH_DKWZ;
    /**
     * The quantity is kept as text. A caller doing arithmetic must parse it and handle null when
     * the key was absent.
     */
    @SerializedName("CSJH_SL")
    private String cSJH_SL;
    @SerializedName("CSJH_BZ")
    private String cSJH_BZ;

    /**
     * Getters and setters appear in a different order from the fields. The order carries no
     * meaning, since each pair touches only its own field.
     */
    public String getCSJH_CSFS() {
        return cSJH_CSFS;
    }

    public void setCSJH_CSFS(String cSJH_CSFS) {
        this.cSJH_CSFS = cSJH_CSFS;
    }

    public String getCSJH_KSSJ() {
        return cSJH_KSSJ;
    }

    public void setCSJH_KSSJ(String cSJH_KSSJ) {
        this.cSJH_KSSJ = cSJH_KSSJ;
    }

    public String getSY_CREATEUSERID() {
        return sY_CREATEUSERID;
    }

    public void setSY_CREATEUSERID(String sY_CREATEUSERID) {
        this.sY_CREATEUSERID = sY_CREATEUSERID;
    }

    public String getCSJH_JSSJ() {
        return cSJH_JSSJ;
    }

    public void setCSJH_JSSJ(String cSJH_JSSJ) {
        this.cSJH_JSSJ = cSJH_JSSJ;
    }

    public String getCSJH_CLXH() {
        return cSJH_CLXH;
    }

    public void setCSJH_CLXH(String cSJH_CLXH) {
        this.cSJH_CLXH = cSJH_CLXH;
    }

    public String getNYYWXT_CSJH_ID() {
        return nYYWXT_CSJH_ID;
    }

    public void setNYYWXT_CSJH_ID(String nYYWXT_CSJH_ID) {
        this.nYYWXT_CSJH_ID = nYYWXT_CSJH_ID;
    }

    public String getCSJH_SHFS() {
        return cSJH_SHFS;
    }

    public void setCSJH_SHFS(String cSJH_SHFS) {
        this.cSJH_SHFS = cSJH_SHFS;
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

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getCSJH_BZ() {
        return cSJH_BZ;
    }

    public void setCSJH_BZ(String cSJH_BZ) {
        this.cSJH_BZ = cSJH_BZ;
    }

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String sY_CREATEUSER) {
        this.sY_CREATEUSER = sY_CREATEUSER;
    }

    public String getCSJH_SL() {
        return cSJH_SL;
    }

    public void setCSJH_SL(String cSJH_SL) {
        this.cSJH_SL = cSJH_SL;
    }

    public String getCSJH_DKWZ() {
        return cSJH_DKWZ;
    }

    public void setCSJH_DKWZ(String cSJH_DKWZ) {
        this.cSJH_DKWZ = cSJH_DKWZ;
    }

    public String getCSJH_JQXH() {
        return cSJH_JQXH;
    }

    public void setCSJH_JQXH(String cSJH_JQXH) {
        this.cSJH_JQXH = cSJH_JQXH;
    }

    public String getCSJH_DKMJ() {
        return cSJH_DKMJ;
    }

    public void setCSJH_DKMJ(String cSJH_DKMJ) {
        this.cSJH_DKMJ = cSJH_DKMJ;
    }

    public String getCSJH_WJ() {
        return cSJH_WJ;
    }

    public void setCSJH_WJ(String cSJH_WJ) {
        this.cSJH_WJ = cSJH_WJ;
    }
}
