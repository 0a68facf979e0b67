/*
 * Holds one record that Gson maps to and from a JSON object. Each private field carries an
 * @SerializedName key, and Gson reads and writes the field directly by reflection, so the getters
 * and setters play no part in that mapping. The upper-case key text, not the Java field name, is
 * what appears in the JSON, so a field can be renamed freely while editing an annotation string
 * changes the JSON shape. Every accessor just reads or writes its field with no checks, conversion
 * or defaulting, and the class keeps no other state.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * No equals or hashCode is overridden, so two instances with identical field values still compare
 * unequal.
 */
public class FarmHarvestModel {
    /**
     * The fourteen SY_ keys here recur in both other record classes, and there is no common base
     * type, so a change to a shared key must be made in each class.
     */
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    @SerializedName("SG_DK")
    private String sG_DK;
    @SerializedName("SG_BH")
    private String sG_BH;
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    @SerializedName("NYYWXT_SG_ID")
    private String nYYWXT_SG_ID;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("SG_XCJL")
    private String sG_XCJL;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    /**
     * This is the only non-String field. An absent key leaves it at 0, a JSON string of digits
     * such as "7" is read as 7, and text that is not an int makes Gson throw during parsing.
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    /**
     * Like every String field here, this value is kept as raw text with no parsing: a JSON number
     * such as 12 arrives as "12", and a missing key leaves null.
     */
    @SerializedName("SG_RQ")
    private String sG_RQ;
    @SerializedName("SG_BZSM")
    private String sG_BZSM;
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;
    @SerializedName("SG_JXPPJXH")
    private String sG_JXPPJXH;

    public String getSY_CREATEORGID() {
        return sY_CREATEORGID;
    }

    public void setSY_CREATEORGID(String sY_CREATEORGID) {
        this.sY_CREATEORGID = sY_CREATEORGID;
    }

    public String getSG_DK() {
        return sG_DK;
    }

    public void setSG_DK(String sG_DK) {
        this.sG_DK = sG_DK;
    }

    public String getSG_BH() {
        return sG_BH;
    }

    public void setSG_BH(String sG_BH) {
        this.sG_BH = sG_BH;
    }

    public String getSY_STATUS() {
        return sY_STATUS;
    }

    public void setSY_STATUS(String sY_STATUS) {
        this.sY_STATUS = sY_STATUS;
    }

    public String getNYYWXT_SG_ID() {
        return nYYWXT_SG_ID;
    }

    public void setNYYWXT_SG_ID(String nYYWXT_SG_ID) {
        this.nYYWXT_SG_ID = nYYWXT_SG_ID;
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

    public void setSY_AUDFLAG(String sY_AUDFLAG) {
        this.sY_AUDFLAG = sY_AUDFLAG;
    }

    public String getSG_XCJL() {
        return sG_XCJL;
    }

    public void setSG_XCJL(String sG_XCJL) {
        this.sG_XCJL = sG_XCJL;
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

    public String getSY_CREATEORG() {
        return sY_CREATEORG;
    }

    public void setSY_CREATEORG(String sY_CREATEORG) {
        this.sY_CREATEORG = sY_CREATEORG;
    }

    public String getSY_CREATETIME() {
        return sY_CREATETIME;
    }

    public void setSY_CREATETIME(String sY_CREATETIME) {
        this.sY_CREATETIME = sY_CREATETIME;
    }

    public String getSY_CREATEORGNAME() {
        return sY_CREATEORGNAME;
    }

    public void setSY_CREATEORGNAME(String sY_CREATEORGNAME) {
        this.sY_CREATEORGNAME = sY_CREATEORGNAME;
    }

    public String getSY_JTGSMC() {
        return sY_JTGSMC;
    }

    public void setSY_JTGSMC(String sY_JTGSMC) {
        this.sY_JTGSMC = sY_JTGSMC;
    }

    public int getSY_ORDERINDEX() {
        return sY_ORDERINDEX;
    }

    public void setSY_ORDERINDEX(int sY_ORDERINDEX) {
        this.sY_ORDERINDEX = sY_ORDERINDEX;
    }

    public String getSG_RQ() {
        return sG_RQ;
    }

    public void setSG_RQ(String sG_RQ) {
        this.sG_RQ = sG_RQ;
    }

    public String getSG_BZSM() {
        return sG_BZSM;
    }

    public void setSG_BZSM(String sG_BZSM) {
        this.sG_BZSM = sG_BZSM;
    }

    public String getSY_JTGSID() {
        return sY_JTGSID;
    }

    public void setSY_JTGSID(String sY_JTGSID) {
        this.sY_JTGSID = sY_JTGSID;
    }

    /**
     * Getters return null for any key the JSON lacked, so callers must null-check before using the
     * text.
     */
    public String getSG_JXPPJXH() {
        return sG_JXPPJXH;
    }

    /**
     * A null passed here is kept as null, and with Gson's default settings a null field is left
     * out of the serialized JSON rather than written as null.
     */
    public void setSG_JXPPJXH(String sG_JXPPJXH) {
        this.sG_JXPPJXH = sG_JXPPJXH;
    }
}
