/*
 * Maps one JSON record of CGJH_ keys, plus the SY_CREATEUSER, SY_CREATEUSERID and
 * SY_CREATEUSERNAME keys also found in the other two classes, onto private String fields that Gson
 * fills by reflection through @SerializedName. With no int field here, every key absent from the
 * JSON leaves null, and each getter and setter only reads or replaces its own field.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

public class ProcurementPlanModel {

    /**
     * Stored as text even when the JSON holds a number, as are CGJH_DJ and CGJH_CGZJ; converting
     * to a numeric type and handling null or malformed input falls to the caller.
     */
    @SerializedName("CGJH_CGSL")
    private String cGJH_CGSL;
    @SerializedName("CGJH_GG")
    private String cGJH_GG;
    @SerializedName("CGJH_DJ")
    private String cGJH_DJ;
    @SerializedName("CGJH_DHSJ")
    private String cGJH_DHSJ;
    @SerializedName("CGJH_GLZB")
    private String cGJH_GLZB;
    @SerializedName("CGJH_PP")
    private String cGJH_PP;
    @SerializedName("CGJH_CGZJ")
    private String cGJH_CGZJ;
    @SerializedName("CGJH_WPMC")
    private String cGJH_WPMC;
    /**
     * The key differs from the field name only in its first letter's case, which Gson treats as a
     * different name, so this annotation is what makes the ID reach the field.
     */
    @SerializedName("NYYWXT_ZZFNYCG_CGJH_ID")
    private String nYYWXT_ZZFNYCG_CGJH_ID;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String sY_CREATEUSER) {
        this.sY_CREATEUSER = sY_CREATEUSER;
    }

    public String getCGJH_CGZJ() {
        return cGJH_CGZJ;
    }

    public void setCGJH_CGZJ(String cGJH_CGZJ) {
        this.cGJH_CGZJ = cGJH_CGZJ;
    }

    public String getSY_CREATEUSERID() {
        return sY_CREATEUSERID;
    }

    public void setSY_CREATEUSERID(String sY_CREATEUSERID) {
        this.sY_CREATEUSERID = sY_CREATEUSERID;
    }

    public String getCGJH_PP() {
        return cGJH_PP;
    }

    public void setCGJH_PP(String cGJH_PP) {
        this.cGJH_PP = cGJH_PP;
    }

    public String getCGJH_GG() {
        return cGJH_GG;
    }

    public void setCGJH_GG(String cGJH_GG) {
        this.cGJH_GG = cGJH_GG;
    }

    public String getCGJH_WPMC() {
        return cGJH_WPMC;
    }

    public void setCGJH_WPMC(String cGJH_WPMC) {
        this.cGJH_WPMC = cGJH_WPMC;
    }

    public String getCGJH_GLZB() {
        return cGJH_GLZB;
    }

    public void setCGJH_GLZB(String cGJH_GLZB) {
        this.cGJH_GLZB = cGJH_GLZB;
    }

    public String getCGJH_DHSJ() {
        return cGJH_DHSJ;
    }

    public void setCGJH_DHSJ(String cGJH_DHSJ) {
        this.cGJH_DHSJ = cGJH_DHSJ;
    }

    public String getNYYWXT_ZZFNYCG_CGJH_ID() {
        return nYYWXT_ZZFNYCG_CGJH_ID;
    }

    public void setNYYWXT_ZZFNYCG_CGJH_ID(String nYYWXT_ZZFNYCG_CGJH_ID) {
        this.nYYWXT_ZZFNYCG_CGJH_ID = nYYWXT_ZZFNYCG_CGJH_ID;
    }

    public String getCGJH_CGSL() {
        return cGJH_CGSL;
    }

    public void setCGJH_CGSL(String cGJH_CGSL) {
        this.cGJH_CGSL = cGJH_CGSL;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getCGJH_DJ() {
        return cGJH_DJ;
    }

    /**
     * Stores the given reference unchanged, null included, and with Gson's default settings a null
     * CGJH_DJ is omitted from the serialized JSON.
     */
    public void setCGJH_DJ(String cGJH_DJ) {
        this.cGJH_DJ = cGJH_DJ;
    }
}
