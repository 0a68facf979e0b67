/*
 * Carries one JSON record through Gson, binding each field to the upper-case key in its
 * @SerializedName annotation: the SY_ keys shared with the other two beans, the NYYWXT_CC_ID key,
 * and CC_-prefixed values. Two of those values arrive as pairs, CC_SYQ_CODE with CC_SYQ_NAME and
 * CC_ZW_CODE with CC_ZW_NAME. Each half is stored separately, and nothing here keeps a pair
 * consistent. Gson fills the fields by reflection, and the accessors only copy values in and out.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

public class FarmWeedModel {

    @SerializedName("NYYWXT_CC_ID")
    private String nYYWXT_CC_ID;
    /**
     * A primitive int, so it defaults to 0 when the key is missing and can never be null, unlike
     * the String fields.
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("CC_BH")
    private String cC_BH;
    @SerializedName("CC_RQ")
    private String cC_RQ;
    /**
     * Code and name are independent fields, and setting one does not update the other. Code that
     * changes CC_SYQ_CODE before sending the record back must set CC_SYQ_NAME itself to keep the
     * pair in step.
     */
    @SerializedName("CC_SYQ_CODE")
    private String cC_SYQ_CODE;
    @SerializedName("CC_SYQ_NAME")
    private String cC_SYQ_NAME;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    /**
     * Same pairing as above: CC_ZW_CODE and CC_ZW_NAME are filled and written independently.
     */
    @SerializedName("CC_ZW_CODE")
    private String cC_ZW_CODE;
    @SerializedName("CC_ZW_NAME")
    private String cC_ZW_NAME;
    @SerializedName("CC_XCJL")
    private String cC_XCJL;
    @SerializedName("CC_QXPPJXH")
    private String cC_QXPPJXH;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    /**
     * Kept as raw text, with no parsing or validation in this class.
     */
    @SerializedName("CC_DK")
    private String cC_DK;
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    /**
     * The timestamp stays a String exactly as sent; a numeric JSON value arrives as its decimal
     * text.
     */
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("CC_BZSM")
    private String cC_BZSM;
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;

    /**
     * Accessors follow the JSON key spelling after get/set and only store or return the reference,
     * with no trimming or checks.
     */
    public String getCC_BZSM() {
        return cC_BZSM;
    }

    public void setCC_BZSM(String cC_BZSM) {
        this.cC_BZSM = cC_BZSM;
    }

    public String getCC_SYQ_NAME() {
        return cC_SYQ_NAME;
    }

    public void setCC_SYQ_NAME(String cC_SYQ_NAME) {
        this.cC_SYQ_NAME = cC_SYQ_NAME;
    }

    public String getNYYWXT_CC_ID() {
        return nYYWXT_CC_ID;
    }

    public void setNYYWXT_CC_ID(String nYYWXT_CC_ID) {
        this.nYYWXT_CC_ID = nYYWXT_CC_ID;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getCC_BH() {
        return cC_BH;
    }

    public void setCC_BH(String cC_BH) {
        this.cC_BH = cC_BH;
    }

    public String getCC_XCJL() {
        return cC_XCJL;
    }

    public void setCC_XCJL(String cC_XCJL) {
        this.cC_XCJL = cC_XCJL;
    }

    public String getCC_QXPPJXH() {
        return cC_QXPPJXH;
    }

    public void setCC_QXPPJXH(String cC_QXPPJXH) {
        this.cC_QXPPJXH = cC_QXPPJXH;
    }

    public String getCC_DK() {
        return cC_DK;
    }

    public void setCC_DK(String cC_DK) {
        this.cC_DK = cC_DK;
    }

    public String getCC_SYQ_CODE() {
        return cC_SYQ_CODE;
    }

    public void setCC_SYQ_CODE(String cC_SYQ_CODE) {
        this.cC_SYQ_CODE = cC_SYQ_CODE;
    }

    public String getCC_ZW_NAME() {
        return cC_ZW_NAME;
    }

    public void setCC_ZW_NAME(String cC_ZW_NAME) {
        this.cC_ZW_NAME = cC_ZW_NAME;
    }

    /**
     * A 0 here may be a real value or a missing SY_ORDERINDEX key.
     */
    public int getSY_ORDERINDEX() {
        return sY_ORDERINDEX;
    }

    public void setSY_ORDERINDEX(int sY_ORDERINDEX) {
        this.sY_ORDERINDEX = sY_ORDERINDEX;
    }

    public String getSY_CREATEORGID() {
        return sY_CREATEORGID;
    }

    public void setSY_CREATEORGID(String sY_CREATEORGID) {
        this.sY_CREATEORGID = sY_CREATEORGID;
    }

    public String getCC_ZW_CODE() {
        return cC_ZW_CODE;
    }

    public void setCC_ZW_CODE(String cC_ZW_CODE) {
        this.cC_ZW_CODE = cC_ZW_CODE;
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

    /**
     * Returns CC_RQ unparsed, so comparing or formatting the date falls to the caller.
     */
    public String getCC_RQ() {
        return cC_RQ;
    }

    public void setCC_RQ(String cC_RQ) {
        this.cC_RQ = cC_RQ;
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

    public String getSY_JTGSID() {
        return sY_JTGSID;
    }

    /**
     * Passing null clears the value, and with Gson's default settings the SY_JTGSID key is then
     * omitted when this object is serialized.
     */
    public void setSY_JTGSID(String sY_JTGSID) {
        this.sY_JTGSID = sY_JTGSID;
    }
}
