/*
 * Holds one record that Gson reads from or writes to a JSON object, with each field bound to an
 * upper-case key through @SerializedName, so the quoted keys rather than the Java names must match
 * the JSON. Every field is a String with a plain getter and setter, and no method reads or
 * combines another field, so the class carries no logic and no order of calls matters. Keys
 * missing from the JSON leave their field null, and Gson skips JSON keys that no field names.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so the implicit public no-argument one serves both Gson and code
 * that builds an instance by hand and fills it through the setters. Unlike VehicleModel and
 * VersionModel this class does not implement Serializable, so writing it with ObjectOutputStream
 * throws NotSerializableException.
 */
public class UsePlanModel {

    /**
     * Each annotation value is matched case-sensitively against the JSON key, so renaming a Java
     * field does not affect decoding, while editing a quoted key stops that value from being read.
     * A JSON number or boolean that arrives for one of these String fields is stored as its text,
     * for example 12 becomes "12".
     */
    @SerializedName("NFNZSYJH_CUN")
    private String nFNZSYJH_CUN;
    @SerializedName("NFNZSYJH_PZXH")
    private String nFNZSYJH_PZXH;
    @SerializedName("NFNZSYJH_QX")
    private String nFNZSYJH_QX;
    @SerializedName("NFNZSYJH_SHENG")
    private String nFNZSYJH_SHENG;
    @SerializedName("NFNZSYJH_SHI")
    private String nFNZSYJH_SHI;
    @SerializedName("NFNZSYJH_SL")
    private String nFNZSYJH_SL;
    @SerializedName("NFNZSYJH_SYDKMJ")
    private String nFNZSYJH_SYDKMJ;
    @SerializedName("NFNZSYJH_TDBM")
    private String nFNZSYJH_TDBM;
    @SerializedName("NFNZSYJH_WJ")
    private String nFNZSYJH_WJ;
    /**
     * The _CODE and _NAME keys here, and the XQLX pair below, are separate fields. Nothing in the
     * class checks that a code and its name agree, and each setter changes only its own field.
     */
    @SerializedName("NFNZSYJH_WZLX_CODE")
    private String nFNZSYJH_WZLX_CODE;
    @SerializedName("NFNZSYJH_WZLX_NAME")
    private String nFNZSYJH_WZLX_NAME;
    @SerializedName("NFNZSYJH_XQLX_CODE")
    private String nFNZSYJH_XQLX_CODE;
    @SerializedName("NFNZSYJH_XQLX_NAME")
    private String nFNZSYJH_XQLX_NAME;
    @SerializedName("NFNZSYJH_XQSJ")
    private String nFNZSYJH_XQSJ;
    @SerializedName("NFNZSYJH_ZHEN")
    private String nFNZSYJH_ZHEN;
    @SerializedName("NYYWXT_NZNFJH_ID")
    private String nYYWXT_NZNFJH_ID;
    /**
     * The six SY_ keys that follow also appear, with the same annotation values, in VehicleModel
     * and VersionModel. The classes share no base type, so a key change meant for all three has to
     * be repeated in each.
     */
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("SY_PIID")
    private String sY_PIID;

    /**
     * Accessors pass the reference in or out with no checks, so null, empty or untrimmed text is
     * kept as given. Gson reads and writes the fields directly and does not call these methods.
     */
    public String getNFNZSYJH_WZLX_CODE() {
        return nFNZSYJH_WZLX_CODE;
    }

    public void setNFNZSYJH_WZLX_CODE(String nFNZSYJH_WZLX_CODE) {
        this.nFNZSYJH_WZLX_CODE = nFNZSYJH_WZLX_CODE;
    }

    public String getNFNZSYJH_XQSJ() {
        return nFNZSYJH_XQSJ;
    }

    public void setNFNZSYJH_XQSJ(String nFNZSYJH_XQSJ) {
        this.nFNZSYJH_XQSJ = nFNZSYJH_XQSJ;
    }

    public String getNFNZSYJH_SYDKMJ() {
        return nFNZSYJH_SYDKMJ;
    }

    public void setNFNZSYJH_SYDKMJ(String nFNZSYJH_SYDKMJ) {
        this.nFNZSYJH_SYDKMJ = nFNZSYJH_SYDKMJ;
    }

    public String getNFNZSYJH_SHENG() {
        return nFNZSYJH_SHENG;
    }

    public void setNFNZSYJH_SHENG(String nFNZSYJH_SHENG) {
        this.nFNZSYJH_SHENG = nFNZSYJH_SHENG;
    }

    public String getSY_CREATEUSERID() {
        return sY_CREATEUSERID;
    }

    public void setSY_CREATEUSERID(String sY_CREATEUSERID) {
        this.sY_CREATEUSERID = sY_CREATEUSERID;
    }

    public String getNFNZSYJH_ZHEN() {
        return nFNZSYJH_ZHEN;
    }

    public void setNFNZSYJH_ZHEN(String nFNZSYJH_ZHEN) {
        this.nFNZSYJH_ZHEN = nFNZSYJH_ZHEN;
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

    public String getNFNZSYJH_WJ() {
        return nFNZSYJH_WJ;
    }

    public void setNFNZSYJH_WJ(String nFNZSYJH_WJ) {
        this.nFNZSYJH_WJ = nFNZSYJH_WJ;
    }

    public String getNFNZSYJH_CUN() {
        return nFNZSYJH_CUN;
    }

    public void setNFNZSYJH_CUN(String nFNZSYJH_CUN) {
        this.nFNZSYJH_CUN = nFNZSYJH_CUN;
    }

    public String getNFNZSYJH_XQLX_NAME() {
        return nFNZSYJH_XQLX_NAME;
    }

    public void setNFNZSYJH_XQLX_NAME(String nFNZSYJH_XQLX_NAME) {
        this.nFNZSYJH_XQLX_NAME = nFNZSYJH_XQLX_NAME;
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

    public String getNFNZSYJH_WZLX_NAME() {
        return nFNZSYJH_WZLX_NAME;
    }

    public void setNFNZSYJH_WZLX_NAME(String nFNZSYJH_WZLX_NAME) {
        this.nFNZSYJH_WZLX_NAME = nFNZSYJH_WZLX_NAME;
    }

    public String getNFNZSYJH_SL() {
        return nFNZSYJH_SL;
    }

    public void setNFNZSYJH_SL(String nFNZSYJH_SL) {
        this.nFNZSYJH_SL = nFNZSYJH_SL;
    }

    public String getNFNZSYJH_XQLX_CODE() {
        return nFNZSYJH_XQLX_CODE;
    }

    public void setNFNZSYJH_XQLX_CODE(String nFNZSYJH_XQLX_CODE) {
        this.nFNZSYJH_XQLX_CODE = nFNZSYJH_XQLX_CODE;
    }

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String sY_CREATEUSER) {
        this.sY_CREATEUSER = sY_CREATEUSER;
    }

    public String getNFNZSYJH_PZXH() {
        return nFNZSYJH_PZXH;
    }

    public void setNFNZSYJH_PZXH(String nFNZSYJH_PZXH) {
        this.nFNZSYJH_PZXH = nFNZSYJH_PZXH;
    }

    public String getNFNZSYJH_SHI() {
        return nFNZSYJH_SHI;
    }

    public void setNFNZSYJH_SHI(String nFNZSYJH_SHI) {
        this.nFNZSYJH_SHI = nFNZSYJH_SHI;
    }

    public String getNYYWXT_NZNFJH_ID() {
        return nYYWXT_NZNFJH_ID;
    }

    public void setNYYWXT_NZNFJH_ID(String nYYWXT_NZNFJH_ID) {
        this.nYYWXT_NZNFJH_ID = nYYWXT_NZNFJH_ID;
    }

    public String getNFNZSYJH_TDBM() {
        return nFNZSYJH_TDBM;
    }

    public void setNFNZSYJH_TDBM(String nFNZSYJH_TDBM) {
        this.nFNZSYJH_TDBM = nFNZSYJH_TDBM;
    }

    public String getNFNZSYJH_QX() {
        return nFNZSYJH_QX;
    }

    public void setNFNZSYJH_QX(String nFNZSYJH_QX) {
        this.nFNZSYJH_QX = nFNZSYJH_QX;
    }

}
