/*
 * Holds one JSON record whose twenty-one values Gson binds by key into string fields, each with a
 * plain getter and setter. Gson sets the fields directly from the @SerializedName keys, so the
 * accessors only serve the calling code, and no field depends on another or on call order.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * With no constructor declared, Gson creates instances through the implicit no-argument one, and
 * every field starts as null until its key appears in the payload.
 */
public class DemandOneModel {

    /**
     * The annotation string is the JSON key, so editing it changes what binds here while renaming
     * the field does not; payload keys absent from every annotation are skipped without error.
     */
    @SerializedName("NZXQJH_KC")
    private String nZXQJH_KC;
    @SerializedName("NZXQJH_SJXQBZ")
    private String nZXQJH_SJXQBZ;
    @SerializedName("NZXQJH_BZ")
    private String nZXQJH_BZ;
    @SerializedName("NZXQJH_MMYL")
    private String nZXQJH_MMYL;
    @SerializedName("NZXQJH_NZFLE")
    private String nZXQJH_NZFLE;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("NYYWXT_NZXQJH_ID")
    private String nYYWXT_NZXQJH_ID;
    @SerializedName("NZXQJH_NZMC")
    private String nZXQJH_NZMC;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    /**
     * Every value is kept as a string, with no numeric parsing here. A JSON number such as 12.5
     * arrives as "12.5", so arithmetic must parse the text and handle null, empty or non-numeric
     * values itself. An object or array in this slot makes Gson throw JsonSyntaxException.
     */
    @SerializedName("NZXQJH_CGJG")
    private String nZXQJH_CGJG;
    @SerializedName("NZXQJH_CPMC")
    private String nZXQJH_CPMC;
    @SerializedName("NZXQJH_DCSJ")
    private String nZXQJH_DCSJ;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("NZXQJH_TCJG")
    private String nZXQJH_TCJG;
    /**
     * Stored as the raw text from the JSON; nothing here checks or converts its format.
     */
    @SerializedName("NZXQJH_SCRQ")
    private String nZXQJH_SCRQ;
    @SerializedName("NZXQJH_WJ")
    private String nZXQJH_WJ;
    @SerializedName("NZXQJH_NZLX")
    private String nZXQJH_NZLX;
    /**
     * No two fields may carry the same serialized name, since Gson rejects the class with an
     * IllegalArgumentException when building its adapter; a new field needs a key not listed
     * above.
     */
    @SerializedName("NZXQJH_NZFLY")
    private String nZXQJH_NZFLY;

    /**
     * Each accessor just returns or replaces its field, with no checks on null or empty input.
     */
    public String getNZXQJH_KC() {
        return nZXQJH_KC;
    }

    public void setNZXQJH_KC(String nZXQJH_KC) {
        this.nZXQJH_KC = nZXQJH_KC;
    }

    public String getNZXQJH_SJXQBZ() {
        return nZXQJH_SJXQBZ;
    }

    public void setNZXQJH_SJXQBZ(String nZXQJH_SJXQBZ) {
        this.nZXQJH_SJXQBZ = nZXQJH_SJXQBZ;
    }

    public String getNZXQJH_BZ() {
        return nZXQJH_BZ;
    }

    public void setNZXQJH_BZ(String nZXQJH_BZ) {
        this.nZXQJH_BZ = nZXQJH_BZ;
    }

    public String getNZXQJH_MMYL() {
        return nZXQJH_MMYL;
    }

    public void setNZXQJH_MMYL(String nZXQJH_MMYL) {
        this.nZXQJH_MMYL = nZXQJH_MMYL;
    }

    public String getNZXQJH_NZFLE() {
        return nZXQJH_NZFLE;
    }

    public void setNZXQJH_NZFLE(String nZXQJH_NZFLE) {
        this.nZXQJH_NZFLE = nZXQJH_NZFLE;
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

    public String getNYYWXT_NZXQJH_ID() {
        return nYYWXT_NZXQJH_ID;
    }

    public void setNYYWXT_NZXQJH_ID(String nYYWXT_NZXQJH_ID) {
        this.nYYWXT_NZXQJH_ID = nYYWXT_NZXQJH_ID;
    }

    public String getNZXQJH_NZMC() {
        return nZXQJH_NZMC;
    }

    public void setNZXQJH_NZMC(String nZXQJH_NZMC) {
        this.nZXQJH_NZMC = nZXQJH_NZMC;
    }

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String sY_CREATEUSER) {
        this.sY_CREATEUSER = sY_CREATEUSER;
    }

    public String getNZXQJH_CGJG() {
        return nZXQJH_CGJG;
    }

    public void setNZXQJH_CGJG(String nZXQJH_CGJG) {
        this.nZXQJH_CGJG = nZXQJH_CGJG;
    }

    public String getNZXQJH_CPMC() {
        return nZXQJH_CPMC;
    }

    public void setNZXQJH_CPMC(String nZXQJH_CPMC) {
        this.nZXQJH_CPMC = nZXQJH_CPMC;
    }

    public String getNZXQJH_DCSJ() {
        return nZXQJH_DCSJ;
    }

    public void setNZXQJH_DCSJ(String nZXQJH_DCSJ) {
        this.nZXQJH_DCSJ = nZXQJH_DCSJ;
    }

    public String getNZXQJH_TCJG() {
        return nZXQJH_TCJG;
    }

    public void setNZXQJH_TCJG(String nZXQJH_TCJG) {
        this.nZXQJH_TCJG = nZXQJH_TCJG;
    }

    public String getNZXQJH_SCRQ() {
        return nZXQJH_SCRQ;
    }

    public void setNZXQJH_SCRQ(String nZXQJH_SCRQ) {
        this.nZXQJH_SCRQ = nZXQJH_SCRQ;
    }

    public String getNZXQJH_WJ() {
        return nZXQJH_WJ;
    }

    public void setNZXQJH_WJ(String nZXQJH_WJ) {
        this.nZXQJH_WJ = nZXQJH_WJ;
    }

    public String getNZXQJH_NZLX() {
        return nZXQJH_NZLX;
    }

    public void setNZXQJH_NZLX(String nZXQJH_NZLX) {
        this.nZXQJH_NZLX = nZXQJH_NZLX;
    }

    public String getNZXQJH_NZFLY() {
        return nZXQJH_NZFLY;
    }

    public void setNZXQJH_NZFLY(String nZXQJH_NZFLY) {
        // A null set here drops the key from JSON written by a default Gson, which omits null
        // fields unless serializeNulls is turned on.
        this.nZXQJH_NZFLY = nZXQJH_NZFLY;
    }
}
