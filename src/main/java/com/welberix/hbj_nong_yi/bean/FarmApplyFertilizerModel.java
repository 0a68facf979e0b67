/*
 * Holds one record of Gson-mapped values, every field bound to an upper-case JSON key by
 * @SerializedName, all strings except the int SY_ORDERINDEX, with getters and setters that only
 * return or assign them. Gson fills the fields directly by reflection, skips JSON keys it has no
 * field for, and leaves fields whose keys are absent at null, or 0 for the int. Several values
 * come as CODE and NAME fields that are stored independently. No field is parsed, range-checked or
 * cross-checked here.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so a new instance has every String null and SY_ORDERINDEX at 0 until
 * Gson or the setters fill it; with Gson's default settings the null fields are omitted when
 * serialized.
 */
public class FarmApplyFertilizerModel {
    @SerializedName("SF_BH")
    private String sF_BH;
    @SerializedName("SF_DK")
    private String sF_DK;
    @SerializedName("NYYWXT_SF_ID")
    private String nYYWXT_SF_ID;
    /**
     * SF_SYQ_NAME and SF_SYQ_CODE are separate fields, as are the ZW and SFLX pairs; setting one
     * never updates the other, so a caller that changes a code and needs the pair to agree must
     * also set the name.
     */
    @SerializedName("SF_SYQ_NAME")
    private String sF_SYQ_NAME;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("SF_JFMC")
    private String sF_JFMC;
    /**
     * Kept as text even when the JSON holds a number: Gson's string adapter turns 12.5 into
     * "12.5", so any arithmetic needs an explicit parse by the caller, which fails on non-numeric
     * text.
     */
    @SerializedName("SF_JFYL")
    private String sF_JFYL;
    @SerializedName("SF_SYQ_CODE")
    private String sF_SYQ_CODE;
    @SerializedName("SF_ZW_CODE")
    private String sF_ZW_CODE;
    /**
     * Primitive int: an absent key or JSON null leaves 0, a quoted "7" still parses to 7, and 7.5
     * or non-numeric text makes Gson throw during parsing.
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    /**
     * Stored as raw text; nothing here parses it or checks its format.
     */
    @SerializedName("SF_RQ")
    private String sF_RQ;
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    @SerializedName("SF_SFLX_CODE")
    private String sF_SFLX_CODE;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("SF_XCJL")
    private String sF_XCJL;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("SF_BZSM")
    private String sF_BZSM;
    /**
     * SF_JFPBN, SF_JFPBP and SF_JFPBK each bind to their own key and are read and written
     * independently; none is derived from the others.
     */
    @SerializedName("SF_JFPBN")
    private String sF_JFPBN;
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    @SerializedName("SF_JFPBP")
    private String sF_JFPBP;
    @SerializedName("SF_JFPBK")
    private String sF_JFPBK;
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    @SerializedName("SF_SFLX_NAME")
    private String sF_SFLX_NAME;
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;
    @SerializedName("SF_ZW_NAME")
    private String sF_ZW_NAME;

    public String getSF_BH() {
        return sF_BH;
    }

    public void setSF_BH(String sF_BH) {
        this.sF_BH = sF_BH;
    }

    public String getSF_DK() {
        return sF_DK;
    }

    public void setSF_DK(String sF_DK) {
        this.sF_DK = sF_DK;
    }

    public String getNYYWXT_SF_ID() {
        return nYYWXT_SF_ID;
    }

    public void setNYYWXT_SF_ID(String nYYWXT_SF_ID) {
        this.nYYWXT_SF_ID = nYYWXT_SF_ID;
    }

    public String getSF_SYQ_NAME() {
        return sF_SYQ_NAME;
    }

    public void setSF_SYQ_NAME(String sF_SYQ_NAME) {
        this.sF_SYQ_NAME = sF_SYQ_NAME;
    }

    public String getSF_JFMC() {
        return sF_JFMC;
    }

    public void setSF_JFMC(String sF_JFMC) {
        this.sF_JFMC = sF_JFMC;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getSF_JFYL() {
        return sF_JFYL;
    }

    public void setSF_JFYL(String sF_JFYL) {
        this.sF_JFYL = sF_JFYL;
    }

    public String getSF_SYQ_CODE() {
        return sF_SYQ_CODE;
    }

    public void setSF_SYQ_CODE(String sF_SYQ_CODE) {
        this.sF_SYQ_CODE = sF_SYQ_CODE;
    }

    public String getSF_ZW_CODE() {
        return sF_ZW_CODE;
    }

    public void setSF_ZW_CODE(String sF_ZW_CODE) {
        this.sF_ZW_CODE = sF_ZW_CODE;
    }

    public int getSY_ORDERINDEX() {
        return sY_ORDERINDEX;
    }

    public void setSY_ORDERINDEX(int sY_ORDERINDEX) {
        this.sY_ORDERINDEX = sY_ORDERINDEX;
    }

    public String getSF_RQ() {
        return sF_RQ;
    }

    public void setSF_RQ(String sF_RQ) {
        this.sF_RQ = sF_RQ;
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

    public String getSF_SFLX_CODE() {
        return sF_SFLX_CODE;
    }

    public void setSF_SFLX_CODE(String sF_SFLX_CODE) {
        this.sF_SFLX_CODE = sF_SFLX_CODE;
    }

    public String getSY_CREATEUSERID() {
        return sY_CREATEUSERID;
    }

    public void setSY_CREATEUSERID(String sY_CREATEUSERID) {
        this.sY_CREATEUSERID = sY_CREATEUSERID;
    }

    public String getSF_XCJL() {
        return sF_XCJL;
    }

    public void setSF_XCJL(String sF_XCJL) {
        this.sF_XCJL = sF_XCJL;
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

    public String getSY_PDID() {
        return sY_PDID;
    }

    public void setSY_PDID(String sY_PDID) {
        this.sY_PDID = sY_PDID;
    }

    public String getSF_BZSM() {
        return sF_BZSM;
    }

    public void setSF_BZSM(String sF_BZSM) {
        this.sF_BZSM = sF_BZSM;
    }

    public String getSF_JFPBN() {
        return sF_JFPBN;
    }

    public void setSF_JFPBN(String sF_JFPBN) {
        this.sF_JFPBN = sF_JFPBN;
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

    public String getSY_CREATEORGNAME() {
        return sY_CREATEORGNAME;
    }

    public void setSY_CREATEORGNAME(String sY_CREATEORGNAME) {
        this.sY_CREATEORGNAME = sY_CREATEORGNAME;
    }

    public String getSY_CREATETIME() {
        return sY_CREATETIME;
    }

    public void setSY_CREATETIME(String sY_CREATETIME) {
        this.sY_CREATETIME = sY_CREATETIME;
    }

    public String getSF_JFPBP() {
        return sF_JFPBP;
    }

    public void setSF_JFPBP(String sF_JFPBP) {
        this.sF_JFPBP = sF_JFPBP;
    }

    public String getSF_JFPBK() {
        return sF_JFPBK;
    }

    public void setSF_JFPBK(String sF_JFPBK) {
        this.sF_JFPBK = sF_JFPBK;
    }

    public String getSY_JTGSMC() {
        return sY_JTGSMC;
    }

    public void setSY_JTGSMC(String sY_JTGSMC) {
        this.sY_JTGSMC = sY_JTGSMC;
    }

    public String getSF_SFLX_NAME() {
        return sF_SFLX_NAME;
    }

    public void setSF_SFLX_NAME(String sF_SFLX_NAME) {
        this.sF_SFLX_NAME = sF_SFLX_NAME;
    }

    public String getSY_JTGSID() {
        return sY_JTGSID;
    }

    public void setSY_JTGSID(String sY_JTGSID) {
        this.sY_JTGSID = sY_JTGSID;
    }

    /**
     * Returns the stored name as last set by Gson or the setter, with no lookup from SF_ZW_CODE.
     */
    public String getSF_ZW_NAME() {
        return sF_ZW_NAME;
    }

    public void setSF_ZW_NAME(String sF_ZW_NAME) {
        this.sF_ZW_NAME = sF_ZW_NAME;
    }
}
