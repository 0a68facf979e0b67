/*
 * Holds one record of a JSON payload as plain fields that Gson reads and writes. Each private
 * field is bound to a JSON key by its @SerializedName, so Gson's reflective adapter fills the
 * fields directly without calling the setters. Other code then reads and changes values through
 * the getter and setter pairs. No method holds logic or checks, and no field depends on another,
 * so the calls can come in any order. Implementing Serializable lets a filled instance pass
 * through Java object serialization as a whole.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and serialized copies written before the change then
 * fail to read back. Gson creates instances through the implicit no-argument constructor.
 */
public class PoolAgriculturalProductionModel implements Serializable {

    /**
     * The quoted annotation string, not the Java name, is the wire key. Renaming the field keeps
     * the JSON mapping, but editing the quoted key breaks it. Field names copy the key with its
     * first letter lowered, and the accessors raise it again: key NZZYK_MCFLY_CODE, field
     * nZZYK_MCFLY_CODE, getter getNZZYK_MCFLY_CODE.
     */
    @SerializedName("NZZYK_MCFLY_CODE")
    private String nZZYK_MCFLY_CODE;
    @SerializedName("NZZYK_CPMC_NAME")
    private String nZZYK_CPMC_NAME;
    @SerializedName("NZZYK_MCFLE_CODE")
    private String nZZYK_MCFLE_CODE;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    /**
     * Kept as the raw string from the payload; nothing here parses it, so any format check or
     * conversion falls to the caller.
     */
    @SerializedName("NZZYK_SCRQ")
    private String nZZYK_SCRQ;
    @SerializedName("NZZYK_MCFLY_BZ")
    private String nZZYK_MCFLY_BZ;
    @SerializedName("NZZYK_NZMC_CODE")
    private String nZZYK_NZMC_CODE;
    @SerializedName("NZZYK_CPMC_CODE")
    private String nZZYK_CPMC_CODE;
    /**
     * This is the only primitive field. When the key is absent or its value is JSON null, Gson
     * leaves the default 0, so a stored 0 cannot be told apart from a missing value. A value that
     * cannot be read as an int makes Gson throw rather than fill the object.
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    @SerializedName("NZZYK_CGJG")
    private String nZZYK_CGJG;
    @SerializedName("NZZYK_NZLX_CODE")
    private String nZZYK_NZLX_CODE;
    /**
     * Every String field starts as null and stays null when its key is missing or holds JSON null.
     * Any getter below may therefore return null, and callers must check before using the value.
     */
    @SerializedName("NYYWXT_NZZYK_ID")
    private String nYYWXT_NZZYK_ID;
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("NZZYK_MCFLY_NAME")
    private String nZZYK_MCFLY_NAME;
    @SerializedName("NZZYK_FJ")
    private String nZZYK_FJ;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("NZZYK_TCJG")
    private String nZZYK_TCJG;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("NZZYK_MCFLE_NAME")
    private String nZZYK_MCFLE_NAME;
    @SerializedName("NZZYK_MCFLE_BZ")
    private String nZZYK_MCFLE_BZ;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    /**
     * The same group of SY_ keys, with the same types, is declared again in PoolFarmClothesModel.
     * The two classes share no parent, so a change to one of these keys must be repeated there.
     */
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    @SerializedName("NZZYK_NZMC_NAME")
    private String nZZYK_NZMC_NAME;
    @SerializedName("NZZYK_CPMC_BZ")
    private String nZZYK_CPMC_BZ;
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;
    @SerializedName("NZZYK_KC")
    private String nZZYK_KC;
    @SerializedName("NZZYK_BZ")
    private String nZZYK_BZ;
    @SerializedName("NZZYK_NZLX_NAME")
    private String nZZYK_NZLX_NAME;

    /**
     * Getters hand back the stored reference unchanged, and setters replace it without checks. An
     * empty string, null or duplicate value from one source therefore goes straight through to the
     * next.
     */
    public String getNZZYK_MCFLY_CODE() {
        return nZZYK_MCFLY_CODE;
    }

    public void setNZZYK_MCFLY_CODE(String nZZYK_MCFLY_CODE) {
        this.nZZYK_MCFLY_CODE = nZZYK_MCFLY_CODE;
    }

    public String getNZZYK_CPMC_NAME() {
        return nZZYK_CPMC_NAME;
    }

    public void setNZZYK_CPMC_NAME(String nZZYK_CPMC_NAME) {
        this.nZZYK_CPMC_NAME = nZZYK_CPMC_NAME;
    }

    public String getNZZYK_MCFLE_CODE() {
        return nZZYK_MCFLE_CODE;
    }

    public void setNZZYK_MCFLE_CODE(String nZZYK_MCFLE_CODE) {
        this.nZZYK_MCFLE_CODE = nZZYK_MCFLE_CODE;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getNZZYK_SCRQ() {
        return nZZYK_SCRQ;
    }

    public void setNZZYK_SCRQ(String nZZYK_SCRQ) {
        this.nZZYK_SCRQ = nZZYK_SCRQ;
    }

    public String getNZZYK_MCFLY_BZ() {
        return nZZYK_MCFLY_BZ;
    }

    public void setNZZYK_MCFLY_BZ(String nZZYK_MCFLY_BZ) {
        this.nZZYK_MCFLY_BZ = nZZYK_MCFLY_BZ;
    }

    public String getNZZYK_NZMC_CODE() {
        return nZZYK_NZMC_CODE;
    }

    public void setNZZYK_NZMC_CODE(String nZZYK_NZMC_CODE) {
        this.nZZYK_NZMC_CODE = nZZYK_NZMC_CODE;
    }

    public String getNZZYK_CPMC_CODE() {
        return nZZYK_CPMC_CODE;
    }

    public void setNZZYK_CPMC_CODE(String nZZYK_CPMC_CODE) {
        this.nZZYK_CPMC_CODE = nZZYK_CPMC_CODE;
    }

    /**
     * Returns 0 for a record whose payload lacked this key, or held null for it.
     */
    public int getSY_ORDERINDEX() {
        return sY_ORDERINDEX;
    }

    /**
     * Accepts any int, including negatives; nothing here keeps the values unique or ordered across
     * records.
     */
    public void setSY_ORDERINDEX(int sY_ORDERINDEX) {
        this.sY_ORDERINDEX = sY_ORDERINDEX;
    }

    public String getNZZYK_CGJG() {
        return nZZYK_CGJG;
    }

    public void setNZZYK_CGJG(String nZZYK_CGJG) {
        this.nZZYK_CGJG = nZZYK_CGJG;
    }

    public String getNZZYK_NZLX_CODE() {
        return nZZYK_NZLX_CODE;
    }

    public void setNZZYK_NZLX_CODE(String nZZYK_NZLX_CODE) {
        this.nZZYK_NZLX_CODE = nZZYK_NZLX_CODE;
    }

    public String getNYYWXT_NZZYK_ID() {
        return nYYWXT_NZZYK_ID;
    }

    public void setNYYWXT_NZZYK_ID(String nYYWXT_NZZYK_ID) {
        this.nYYWXT_NZZYK_ID = nYYWXT_NZZYK_ID;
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

    public String getNZZYK_MCFLY_NAME() {
        return nZZYK_MCFLY_NAME;
    }

    public void setNZZYK_MCFLY_NAME(String nZZYK_MCFLY_NAME) {
        this.nZZYK_MCFLY_NAME = nZZYK_MCFLY_NAME;
    }

    public String getNZZYK_FJ() {
        return nZZYK_FJ;
    }

    public void setNZZYK_FJ(String nZZYK_FJ) {
        this.nZZYK_FJ = nZZYK_FJ;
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

    public String getNZZYK_TCJG() {
        return nZZYK_TCJG;
    }

    public void setNZZYK_TCJG(String nZZYK_TCJG) {
        this.nZZYK_TCJG = nZZYK_TCJG;
    }

    public String getSY_PDID() {
        return sY_PDID;
    }

    public void setSY_PDID(String sY_PDID) {
        this.sY_PDID = sY_PDID;
    }

    public String getNZZYK_MCFLE_NAME() {
        return nZZYK_MCFLE_NAME;
    }

    public void setNZZYK_MCFLE_NAME(String nZZYK_MCFLE_NAME) {
        this.nZZYK_MCFLE_NAME = nZZYK_MCFLE_NAME;
    }

    public String getNZZYK_MCFLE_BZ() {
        return nZZYK_MCFLE_BZ;
    }

    public void setNZZYK_MCFLE_BZ(String nZZYK_MCFLE_BZ) {
        this.nZZYK_MCFLE_BZ = nZZYK_MCFLE_BZ;
    }

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String sY_CREATEUSER) {
        this.sY_CREATEUSER = sY_CREATEUSER;
    }

    public String getSY_CREATEORG() {
        return sY_CREATEORG;
    }

    public void setSY_CREATEORG(String sY_CREATEORG) {
        this.sY_CREATEORG = sY_CREATEORG;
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

    public String getSY_JTGSMC() {
        return sY_JTGSMC;
    }

    public void setSY_JTGSMC(String sY_JTGSMC) {
        this.sY_JTGSMC = sY_JTGSMC;
    }

    public String getNZZYK_NZMC_NAME() {
        return nZZYK_NZMC_NAME;
    }

    public void setNZZYK_NZMC_NAME(String nZZYK_NZMC_NAME) {
        this.nZZYK_NZMC_NAME = nZZYK_NZMC_NAME;
    }

    public String getNZZYK_CPMC_BZ() {
        return nZZYK_CPMC_BZ;
    }

    public void setNZZYK_CPMC_BZ(String nZZYK_CPMC_BZ) {
        this.nZZYK_CPMC_BZ = nZZYK_CPMC_BZ;
    }

    public String getSY_JTGSID() {
        return sY_JTGSID;
    }

    public void setSY_JTGSID(String sY_JTGSID) {
        this.sY_JTGSID = sY_JTGSID;
    }

    public String getNZZYK_KC() {
        return nZZYK_KC;
    }

    public void setNZZYK_KC(String nZZYK_KC) {
        this.nZZYK_KC = nZZYK_KC;
    }

    public String getNZZYK_BZ() {
        return nZZYK_BZ;
    }

    public void setNZZYK_BZ(String nZZYK_BZ) {
        this.nZZYK_BZ = nZZYK_BZ;
    }

    public String getNZZYK_NZLX_NAME() {
        return nZZYK_NZLX_NAME;
    }

    /**
     * With Gson's default settings, null fields are skipped when the object is written back to
     * JSON. Clearing a value through a setter therefore drops its key from the output.
     */
    public void setNZZYK_NZLX_NAME(String nZZYK_NZLX_NAME) {
        this.nZZYK_NZLX_NAME = nZZYK_NZLX_NAME;
    }
}
