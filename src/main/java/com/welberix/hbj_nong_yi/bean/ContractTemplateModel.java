/*
 * Holds one flat JSON record for Gson, with eleven String fields and their getters and setters.
 * Each field is filled from the JSON key named in its @SerializedName. The accessors only read or
 * write their own field and do no checks or conversions. Missing keys leave their fields null.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike ContractSigningModel, this class does not implement Serializable. It cannot go through
 * Java object serialization unless that interface is added.
 */
public class ContractTemplateModel {

    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("HTMB_HTBB")
    private String hTMB_HTBB;
    @SerializedName("HTMB_MBFJ")
    private String hTMB_MBFJ;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("NYYWXT_HTMB_ID")
    private String nYYWXT_HTMB_ID;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("HTMB_HTMC")
    private String hTMB_HTMC;

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String sY_CREATEUSER) {
        this.sY_CREATEUSER = sY_CREATEUSER;
    }

    public String getSY_CREATETIME() {
        return sY_CREATETIME;
    }

    public void setSY_CREATETIME(String sY_CREATETIME) {
        this.sY_CREATETIME = sY_CREATETIME;
    }

    public String getSY_CREATEUSERID() {
        return sY_CREATEUSERID;
    }

    public void setSY_CREATEUSERID(String sY_CREATEUSERID) {
        this.sY_CREATEUSERID = sY_CREATEUSERID;
    }

    public String getHTMB_HTBB() {
        return hTMB_HTBB;
    }

    public void setHTMB_HTBB(String hTMB_HTBB) {
        this.hTMB_HTBB = hTMB_HTBB;
    }

    public String getHTMB_MBFJ() {
        return hTMB_MBFJ;
    }

    public void setHTMB_MBFJ(String hTMB_MBFJ) {
        this.hTMB_MBFJ = hTMB_MBFJ;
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

    public String getNYYWXT_HTMB_ID() {
        return nYYWXT_HTMB_ID;
    }

    public void setNYYWXT_HTMB_ID(String nYYWXT_HTMB_ID) {
        this.nYYWXT_HTMB_ID = nYYWXT_HTMB_ID;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getHTMB_HTMC() {
        return hTMB_HTMC;
    }

    public void setHTMB_HTMC(String hTMB_HTMC) {
        this.hTMB_HTMC = hTMB_HTMC;
    }
}
