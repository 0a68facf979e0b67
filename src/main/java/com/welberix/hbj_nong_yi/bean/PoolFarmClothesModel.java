/*
 * Carries one record of a JSON payload for Gson, in the same shape as
 * PoolAgriculturalProductionModel. Private fields are bound to keys by @SerializedName and filled
 * reflectively by Gson, then read or changed through plain getter and setter pairs. No method
 * validates or derives anything, so no call order is required and no state is shared between
 * fields. Implementing Serializable lets a filled instance travel through Java object
 * serialization in one piece.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson builds instances through the implicit no-argument constructor. No serialVersionUID is
 * declared, so adding, removing or retyping a field changes the JVM-computed value, and previously
 * serialized copies then fail to read back.
 */
public class PoolFarmClothesModel  implements Serializable {

    /**
     * The key binding lives in the quoted annotation string. The field name lowers only the first
     * letter of the key, and the accessors raise it again: NFZYK_FJ becomes field nFZYK_FJ and
     * getter getNFZYK_FJ.
     */
    @SerializedName("NFZYK_FJ")
    private String nFZYK_FJ;
    @SerializedName("NFZYK_NJGN_NAME")
    private String nFZYK_NJGN_NAME;
    @SerializedName("NYYWXT_NFZYK_ID")
    private String nYYWXT_NFZYK_ID;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("NFZYK_GJXH_CODE")
    private String nFZYK_GJXH_CODE;
    /**
     * When this key is missing or holds JSON null, Gson leaves the primitive at 0. A non-numeric
     * value makes Gson throw during parsing instead of producing a partly filled object.
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    @SerializedName("NFZYK_JTXH_BZ")
    private String nFZYK_JTXH_BZ;
    @SerializedName("NFZYK_GJXH_BZ")
    private String nFZYK_GJXH_BZ;
    @SerializedName("NFZYK_JTXH_CODE")
    private String nFZYK_JTXH_CODE;
    /**
     * These SY_ keys repeat those in PoolAgriculturalProductionModel with matching types. Each
     * class declares them on its own, so edits to this group have to be made in both.
     */
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    @SerializedName("NFZYK_GNLB_NAME")
    private String nFZYK_GNLB_NAME;
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("NFZYK_GJXH_NAME")
    private String nFZYK_GJXH_NAME;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("NFZYK_CGJG")
    private String nFZYK_CGJG;
    @SerializedName("NFZYK_NJGN_CODE")
    private String nFZYK_NJGN_CODE;
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    /**
     * Kept as raw text; no date parsing happens here, so the string is whatever the payload sent,
     * or null when the key is absent.
     */
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    @SerializedName("NFZYK_GNLB_CODE")
    private String nFZYK_GNLB_CODE;
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;
    @SerializedName("NFZYK_JTXH_NAME")
    private String nFZYK_JTXH_NAME;
    @SerializedName("NFZYK_TCJG")
    private String nFZYK_TCJG;

    /**
     * Getters return the stored reference as is, and setters overwrite it with no checks, so null
     * or empty strings pass through unchanged.
     */
    public String getNFZYK_FJ() {
        return nFZYK_FJ;
    }

    public void setNFZYK_FJ(String nFZYK_FJ) {
        this.nFZYK_FJ = nFZYK_FJ;
    }

    public String getNFZYK_NJGN_NAME() {
        return nFZYK_NJGN_NAME;
    }

    public void setNFZYK_NJGN_NAME(String nFZYK_NJGN_NAME) {
        this.nFZYK_NJGN_NAME = nFZYK_NJGN_NAME;
    }

    public String getNYYWXT_NFZYK_ID() {
        return nYYWXT_NFZYK_ID;
    }

    public void setNYYWXT_NFZYK_ID(String nYYWXT_NFZYK_ID) {
        this.nYYWXT_NFZYK_ID = nYYWXT_NFZYK_ID;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getNFZYK_GJXH_CODE() {
        return nFZYK_GJXH_CODE;
    }

    public void setNFZYK_GJXH_CODE(String nFZYK_GJXH_CODE) {
        this.nFZYK_GJXH_CODE = nFZYK_GJXH_CODE;
    }

    /**
     * Yields 0 both for a real zero and for a missing or null key, so callers cannot use 0 to
     * detect absence.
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

    public String getNFZYK_JTXH_BZ() {
        return nFZYK_JTXH_BZ;
    }

    public void setNFZYK_JTXH_BZ(String nFZYK_JTXH_BZ) {
        this.nFZYK_JTXH_BZ = nFZYK_JTXH_BZ;
    }

    public String getNFZYK_GJXH_BZ() {
        return nFZYK_GJXH_BZ;
    }

    public void setNFZYK_GJXH_BZ(String nFZYK_GJXH_BZ) {
        this.nFZYK_GJXH_BZ = nFZYK_GJXH_BZ;
    }

    public String getNFZYK_JTXH_CODE() {
        return nFZYK_JTXH_CODE;
    }

    public void setNFZYK_JTXH_CODE(String nFZYK_JTXH_CODE) {
        this.nFZYK_JTXH_CODE = nFZYK_JTXH_CODE;
    }

    public String getSY_CREATEORGID() {
        return sY_CREATEORGID;
    }

    public void setSY_CREATEORGID(String sY_CREATEORGID) {
        this.sY_CREATEORGID = sY_CREATEORGID;
    }

    public String getNFZYK_GNLB_NAME() {
        return nFZYK_GNLB_NAME;
    }

    public void setNFZYK_GNLB_NAME(String nFZYK_GNLB_NAME) {
        this.nFZYK_GNLB_NAME = nFZYK_GNLB_NAME;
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

    public String getNFZYK_GJXH_NAME() {
        return nFZYK_GJXH_NAME;
    }

    public void setNFZYK_GJXH_NAME(String nFZYK_GJXH_NAME) {
        this.nFZYK_GJXH_NAME = nFZYK_GJXH_NAME;
    }

    public String getSY_PDID() {
        return sY_PDID;
    }

    public void setSY_PDID(String sY_PDID) {
        this.sY_PDID = sY_PDID;
    }

    public String getNFZYK_CGJG() {
        return nFZYK_CGJG;
    }

    public void setNFZYK_CGJG(String nFZYK_CGJG) {
        this.nFZYK_CGJG = nFZYK_CGJG;
    }

    public String getNFZYK_NJGN_CODE() {
        return nFZYK_NJGN_CODE;
    }

    public void setNFZYK_NJGN_CODE(String nFZYK_NJGN_CODE) {
        this.nFZYK_NJGN_CODE = nFZYK_NJGN_CODE;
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

    public String getSY_JTGSMC() {
        return sY_JTGSMC;
    }

    public void setSY_JTGSMC(String sY_JTGSMC) {
        this.sY_JTGSMC = sY_JTGSMC;
    }

    public String getNFZYK_GNLB_CODE() {
        return nFZYK_GNLB_CODE;
    }

    public void setNFZYK_GNLB_CODE(String nFZYK_GNLB_CODE) {
        this.nFZYK_GNLB_CODE = nFZYK_GNLB_CODE;
    }

    public String getSY_JTGSID() {
        return sY_JTGSID;
    }

    public void setSY_JTGSID(String sY_JTGSID) {
        this.sY_JTGSID = sY_JTGSID;
    }

    public String getNFZYK_JTXH_NAME() {
        return nFZYK_JTXH_NAME;
    }

    public void setNFZYK_JTXH_NAME(String nFZYK_JTXH_NAME) {
        this.nFZYK_JTXH_NAME = nFZYK_JTXH_NAME;
    }

    public String getNFZYK_TCJG() {
        return nFZYK_TCJG;
    }

    /**
     * With Gson's default settings, null fields are left out when the object is written back to
     * JSON. Clearing a value through a setter therefore removes its key from the output.
     */
    public void setNFZYK_TCJG(String nFZYK_TCJG) {
        this.nFZYK_TCJG = nFZYK_TCJG;
    }
}
