/*
 * Holds one record that Gson decodes from or encodes to a JSON object, with each String field
 * bound to an upper-case key by @SerializedName and reached through a plain getter and setter. It
 * implements Serializable, so an instance can also pass whole through Java serialization. Nothing
 * in it derives one field from another or checks a value.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding or removing a field changes the derived one and makes
 * older serialized copies unreadable.
 */
public class VersionModel implements Serializable {

    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    /**
     * Each VERSION_ value is kept as the text sent, with no parsing or comparison in this class.
     * Comparing version strings or reading flag values means parsing these Strings elsewhere and
     * handling null for absent keys.
     */
    @SerializedName("VERSION_QZGX")
    private String vERSION_QZGX;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("APP_VERSION_ID")
    private String aPP_VERSION_ID;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("VERSION_BBH")
    private String vERSION_BBH;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("VERSION_GXMS")
    private String vERSION_GXMS;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("VERSION_JHZT")
    private String vERSION_JHZT;
    /**
     * Stored as the raw String from the JSON, with no date parsing or format check.
     */
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    @SerializedName("VERSION_PTLX")
    private String vERSION_PTLX;
    @SerializedName("VERSION_XZDZ")
    private String vERSION_XZDZ;


    /**
     * Accessors follow a different order from the field declarations. Gson binds by the annotated
     * key, so either order can change freely, and the methods only pass values through without
     * checks.
     */
    public String getSY_CREATEUSERID() {
        return sY_CREATEUSERID;
    }

    public void setSY_CREATEUSERID(String sY_CREATEUSERID) {
        this.sY_CREATEUSERID = sY_CREATEUSERID;
    }

    public String getVERSION_QZGX() {
        return vERSION_QZGX;
    }

    public void setVERSION_QZGX(String vERSION_QZGX) {
        this.vERSION_QZGX = vERSION_QZGX;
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

    public String getSY_CREATETIME() {
        return sY_CREATETIME;
    }

    public void setSY_CREATETIME(String sY_CREATETIME) {
        this.sY_CREATETIME = sY_CREATETIME;
    }

    public String getVERSION_PTLX() {
        return vERSION_PTLX;
    }

    public void setVERSION_PTLX(String vERSION_PTLX) {
        this.vERSION_PTLX = vERSION_PTLX;
    }

    public String getVERSION_XZDZ() {
        return vERSION_XZDZ;
    }

    public void setVERSION_XZDZ(String vERSION_XZDZ) {
        this.vERSION_XZDZ = vERSION_XZDZ;
    }

    public String getAPP_VERSION_ID() {
        return aPP_VERSION_ID;
    }

    public void setAPP_VERSION_ID(String aPP_VERSION_ID) {
        this.aPP_VERSION_ID = aPP_VERSION_ID;
    }

    public String getVERSION_BBH() {
        return vERSION_BBH;
    }

    public void setVERSION_BBH(String vERSION_BBH) {
        this.vERSION_BBH = vERSION_BBH;
    }

    public String getVERSION_GXMS() {
        return vERSION_GXMS;
    }

    public void setVERSION_GXMS(String vERSION_GXMS) {
        this.vERSION_GXMS = vERSION_GXMS;
    }

    public String getVERSION_JHZT() {
        return vERSION_JHZT;
    }

    public void setVERSION_JHZT(String vERSION_JHZT) {
        this.vERSION_JHZT = vERSION_JHZT;
    }
}
