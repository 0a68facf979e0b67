/*
 * Holds one JSON record as a plain Gson data holder: Gson fills each private String field from the
 * JSON key named in its @SerializedName annotation, and callers read or overwrite the values
 * through the matching getter and setter pairs. No field depends on another, and no method
 * validates, converts or combines values, so getters and setters can be called in any order. Every
 * field starts as null and stays null when its key is absent from the parsed JSON.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so the implicit no-argument constructor is what Gson uses to create
 * instances before writing the fields reflectively. equals and hashCode are not overridden, so two
 * records with identical values still compare by identity.
 */
public class OutWarehousingModel {

    /**
     * Gson matches JSON keys against the annotation string, not the Java field name, so the field
     * can be renamed freely, but changing this string stops the value from being read from or
     * written to JSON under the old key.
     */
    @SerializedName("CKGL_JGHZL")
    private String cKGL_JGHZL;
    @SerializedName("CKGL_SFHG")
    private String cKGL_SFHG;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("CKGL_CKDZ_CODE")
    private String cKGL_CKDZ_CODE;
    @SerializedName("CKGL_XSD")
    private String cKGL_XSD;
    /**
     * Like every field here this is a String; Gson's string adapter also accepts a JSON number or
     * boolean for it and stores its text, so callers that need arithmetic must parse the value
     * themselves and handle null or malformed text.
     */
    @SerializedName("CKGL_CKJE")
    private String cKGL_CKJE;
    @SerializedName("CKGL_JGQZL")
    private String cKGL_JGQZL;
    @SerializedName("CKGL_CKDH")
    private String cKGL_CKDH;
    @SerializedName("CKGL_JSYXM")
    private String cKGL_JSYXM;
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    @SerializedName("CKGL_CLLX")
    private String cKGL_CLLX;
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    @SerializedName("CKGL_NCPZL")
    private String cKGL_NCPZL;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("CKGL_KHMC")
    private String cKGL_KHMC;
    @SerializedName("CKGL_CPH")
    private String cKGL_CPH;
    @SerializedName("CKGL_ZL")
    private String cKGL_ZL;
    @SerializedName("CKGL_CKDFJ")
    private String cKGL_CKDFJ;
    @SerializedName("CKGL_CKDZ_NAME")
    private String cKGL_CKDZ_NAME;
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    @SerializedName("CKGL_BH")
    private String cKGL_BH;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    /**
     * Kept as the raw text from the JSON; no parsing or formatting happens in this class, so any
     * interpretation is left to the code that reads it.
     */
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    @SerializedName("CKGL_GLRKDH")
    private String cKGL_GLRKDH;
    @SerializedName("CKGL_JGFS")
    private String cKGL_JGFS;
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    @SerializedName("CKGL_CKSJ")
    private String cKGL_CKSJ;
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;
    @SerializedName("CKGL_MDD")
    private String cKGL_MDD;
    /**
     * Declared last, but its getter and setter sit in the middle of the accessor list; declaration
     * order has no effect on how Gson reads or writes the fields.
     */
    @SerializedName("NYYWXT_CKGL_ID")
    private String nYYWXT_CKGL_ID;

    /**
     * Accessors work directly on the fields: a getter returns whatever Gson or the last setter
     * stored, including null, and a setter replaces the value with no check. When an instance is
     * serialized, Gson with default settings skips null fields, so a value set to null drops its
     * key from the output.
     */
    public String getCKGL_JGHZL() {
        return cKGL_JGHZL;
    }

    public void setCKGL_JGHZL(String cKGL_JGHZL) {
        this.cKGL_JGHZL = cKGL_JGHZL;
    }

    public String getCKGL_SFHG() {
        return cKGL_SFHG;
    }

    public void setCKGL_SFHG(String cKGL_SFHG) {
        this.cKGL_SFHG = cKGL_SFHG;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getCKGL_CKDZ_CODE() {
        return cKGL_CKDZ_CODE;
    }

    public void setCKGL_CKDZ_CODE(String cKGL_CKDZ_CODE) {
        this.cKGL_CKDZ_CODE = cKGL_CKDZ_CODE;
    }

    public String getCKGL_XSD() {
        return cKGL_XSD;
    }

    public void setCKGL_XSD(String cKGL_XSD) {
        this.cKGL_XSD = cKGL_XSD;
    }

    public String getCKGL_CKJE() {
        return cKGL_CKJE;
    }

    public void setCKGL_CKJE(String cKGL_CKJE) {
        this.cKGL_CKJE = cKGL_CKJE;
    }

    public String getCKGL_JGQZL() {
        return cKGL_JGQZL;
    }

    public void setCKGL_JGQZL(String cKGL_JGQZL) {
        this.cKGL_JGQZL = cKGL_JGQZL;
    }

    public String getCKGL_CKDH() {
        return cKGL_CKDH;
    }

    public void setCKGL_CKDH(String cKGL_CKDH) {
        this.cKGL_CKDH = cKGL_CKDH;
    }

    public String getNYYWXT_CKGL_ID() {
        return nYYWXT_CKGL_ID;
    }

    public void setNYYWXT_CKGL_ID(String nYYWXT_CKGL_ID) {
        this.nYYWXT_CKGL_ID = nYYWXT_CKGL_ID;
    }

    public String getCKGL_JSYXM() {
        return cKGL_JSYXM;
    }

    public void setCKGL_JSYXM(String cKGL_JSYXM) {
        this.cKGL_JSYXM = cKGL_JSYXM;
    }

    public String getSY_CREATEORGID() {
        return sY_CREATEORGID;
    }

    public void setSY_CREATEORGID(String sY_CREATEORGID) {
        this.sY_CREATEORGID = sY_CREATEORGID;
    }

    public String getCKGL_CLLX() {
        return cKGL_CLLX;
    }

    public void setCKGL_CLLX(String cKGL_CLLX) {
        this.cKGL_CLLX = cKGL_CLLX;
    }

    public String getSY_STATUS() {
        return sY_STATUS;
    }

    public void setSY_STATUS(String sY_STATUS) {
        this.sY_STATUS = sY_STATUS;
    }

    public String getCKGL_NCPZL() {
        return cKGL_NCPZL;
    }

    public void setCKGL_NCPZL(String cKGL_NCPZL) {
        this.cKGL_NCPZL = cKGL_NCPZL;
    }

    public String getSY_CREATEUSERID() {
        return sY_CREATEUSERID;
    }

    public void setSY_CREATEUSERID(String sY_CREATEUSERID) {
        this.sY_CREATEUSERID = sY_CREATEUSERID;
    }

    public String getSY_AUDFLAG() {
        return sY_AUDFLAG;
    }

    /**
     * Setting a value here only changes this object; the new value reaches other code only once
     * the instance is passed on or serialized again.
     */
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

    public String getCKGL_KHMC() {
        return cKGL_KHMC;
    }

    public void setCKGL_KHMC(String cKGL_KHMC) {
        this.cKGL_KHMC = cKGL_KHMC;
    }

    public String getCKGL_CPH() {
        return cKGL_CPH;
    }

    public void setCKGL_CPH(String cKGL_CPH) {
        this.cKGL_CPH = cKGL_CPH;
    }

    public String getCKGL_ZL() {
        return cKGL_ZL;
    }

    public void setCKGL_ZL(String cKGL_ZL) {
        this.cKGL_ZL = cKGL_ZL;
    }

    public String getCKGL_CKDFJ() {
        return cKGL_CKDFJ;
    }

    public void setCKGL_CKDFJ(String cKGL_CKDFJ) {
        this.cKGL_CKDFJ = cKGL_CKDFJ;
    }

    public String getCKGL_CKDZ_NAME() {
        return cKGL_CKDZ_NAME;
    }

    public void setCKGL_CKDZ_NAME(String cKGL_CKDZ_NAME) {
        this.cKGL_CKDZ_NAME = cKGL_CKDZ_NAME;
    }

    public String getSY_CREATEORG() {
        return sY_CREATEORG;
    }

    public void setSY_CREATEORG(String sY_CREATEORG) {
        this.sY_CREATEORG = sY_CREATEORG;
    }

    public String getCKGL_BH() {
        return cKGL_BH;
    }

    public void setCKGL_BH(String cKGL_BH) {
        this.cKGL_BH = cKGL_BH;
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

    /**
     * Kept as the text the JSON supplied, so sorting or comparing these values compares strings,
     * not parsed values.
     */
    public String getSY_CREATETIME() {
        return sY_CREATETIME;
    }

    public void setSY_CREATETIME(String sY_CREATETIME) {
        this.sY_CREATETIME = sY_CREATETIME;
    }

    public String getCKGL_GLRKDH() {
        return cKGL_GLRKDH;
    }

    public void setCKGL_GLRKDH(String cKGL_GLRKDH) {
        this.cKGL_GLRKDH = cKGL_GLRKDH;
    }

    public String getCKGL_JGFS() {
        return cKGL_JGFS;
    }

    public void setCKGL_JGFS(String cKGL_JGFS) {
        this.cKGL_JGFS = cKGL_JGFS;
    }

    public String getSY_JTGSMC() {
        return sY_JTGSMC;
    }

    public void setSY_JTGSMC(String sY_JTGSMC) {
        this.sY_JTGSMC = sY_JTGSMC;
    }

    public String getCKGL_CKSJ() {
        return cKGL_CKSJ;
    }

    public void setCKGL_CKSJ(String cKGL_CKSJ) {
        this.cKGL_CKSJ = cKGL_CKSJ;
    }

    public String getSY_JTGSID() {
        return sY_JTGSID;
    }

    public void setSY_JTGSID(String sY_JTGSID) {
        this.sY_JTGSID = sY_JTGSID;
    }

    public String getCKGL_MDD() {
        return cKGL_MDD;
    }

    public void setCKGL_MDD(String cKGL_MDD) {
        this.cKGL_MDD = cKGL_MDD;
    }
}
