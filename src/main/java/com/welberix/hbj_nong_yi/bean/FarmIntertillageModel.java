/*
 * Carries one record that Gson maps to and from a JSON object through the @SerializedName key on
 * each private field, using reflection on the fields rather than the accessors. It shares its
 * fourteen SY_ keys with the other two record classes and adds one NYYWXT_ZG_ID key plus six
 * ZG_-prefixed keys. Accessors are bare field reads and writes, so any validation or conversion
 * must happen in calling code.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson builds instances through the implicit no-argument constructor, so every field starts at its
 * Java default (null or 0) and keeps it when the JSON omits that key.
 */
public class FarmIntertillageModel {

    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    /**
     * This key differs from its counterparts in the other record classes only in its middle
     * segment. Gson ignores unknown keys, so JSON of another record kind deserialized into this
     * class leaves this field null without any error.
     */
    @SerializedName("NYYWXT_ZG_ID")
    private String nYYWXT_ZG_ID;
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("ZG_XCJL")
    private String zG_XCJL;
    @SerializedName("ZG_RQ")
    private String zG_RQ;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("ZG_DK")
    private String zG_DK;
    @SerializedName("ZG_BH")
    private String zG_BH;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    /**
     * This is the only ZG_ key whose suffix has no match among the SG_ keys of the harvest record
     * class, which carries SG_JXPPJXH instead, so code pairing the two record kinds cannot match
     * this field by suffix alone.
     */
    @SerializedName("ZG_QXPPJXH")
    private String zG_QXPPJXH;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    @SerializedName("ZG_BZSM")
    private String zG_BZSM;
    /**
     * Gson throws during parsing if this int receives a value such as "abc" or 2.5, whereas a
     * String field would simply hold the text.
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;

    public String getSY_CREATEORGID() {
        return sY_CREATEORGID;
    }

    public void setSY_CREATEORGID(String sY_CREATEORGID) {
        this.sY_CREATEORGID = sY_CREATEORGID;
    }

    public String getNYYWXT_ZG_ID() {
        return nYYWXT_ZG_ID;
    }

    public void setNYYWXT_ZG_ID(String nYYWXT_ZG_ID) {
        this.nYYWXT_ZG_ID = nYYWXT_ZG_ID;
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

    public String getZG_XCJL() {
        return zG_XCJL;
    }

    public void setZG_XCJL(String zG_XCJL) {
        this.zG_XCJL = zG_XCJL;
    }

    public String getZG_RQ() {
        return zG_RQ;
    }

    public void setZG_RQ(String zG_RQ) {
        this.zG_RQ = zG_RQ;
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

    public String getZG_DK() {
        return zG_DK;
    }

    public void setZG_DK(String zG_DK) {
        this.zG_DK = zG_DK;
    }

    public String getZG_BH() {
        return zG_BH;
    }

    public void setZG_BH(String zG_BH) {
        this.zG_BH = zG_BH;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getZG_QXPPJXH() {
        return zG_QXPPJXH;
    }

    public void setZG_QXPPJXH(String zG_QXPPJXH) {
        this.zG_QXPPJXH = zG_QXPPJXH;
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

    public String getZG_BZSM() {
        return zG_BZSM;
    }

    public void setZG_BZSM(String zG_BZSM) {
        this.zG_BZSM = zG_BZSM;
    }

    /**
     * Returns 0 both when the JSON carried 0 and when it lacked the key, because a primitive
     * cannot record absence.
     */
    public int getSY_ORDERINDEX() {
        return sY_ORDERINDEX;
    }

    public void setSY_ORDERINDEX(int sY_ORDERINDEX) {
        this.sY_ORDERINDEX = sY_ORDERINDEX;
    }

    public String getSY_JTGSID() {
        return sY_JTGSID;
    }

    /**
     * Stores the reference as given with no copying or validation, so setters may be called in any
     * order and repeatedly, and the last write wins.
     */
    public void setSY_JTGSID(String sY_JTGSID) {
        this.sY_JTGSID = sY_JTGSID;
    }
}
