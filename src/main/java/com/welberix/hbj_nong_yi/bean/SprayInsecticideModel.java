/*
 * Holds one record decoded from JSON by Gson. Each field is bound to an upper-case key through
 * @SerializedName and exposed through a plain getter and setter pair. Gson fills and reads the
 * fields directly by reflection, so the getters and setters serve only application code and add no
 * checks, defaults or conversions. Every value except the order index is kept as the raw JSON
 * string, and a key absent from the input leaves its field null. The SY_ keys here also appear on
 * SummaryDetailsModel, with no shared base type between the two classes.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * @Describe 施药模型
 */

public class SprayInsecticideModel {

    /**
     * The annotation string, not the Java field name, is the JSON key. A field can be renamed
     * freely, but editing the quoted key breaks binding for that value in both directions. When
     * writing, Gson drops null fields unless its builder enables serializeNulls.
     */
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    /**
     * This key is a String like the rest, and nothing here enforces that it is present or unique,
     * so callers that use it to identify a record must handle null.
     */
    @SerializedName("NYYWXT_DY_ID")
    private String nYYWXT_DY_ID;
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    /**
     * Kept as a String, so whatever text the payload carries passes through unparsed, and any
     * ordering or comparison by callers is textual.
     */
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;
    @SerializedName("DY_RQ")
    private String dY_RQ;
    @SerializedName("DY_ZW_CODE")
    private String dY_ZW_CODE;
    @SerializedName("DY_ZW_NAME")
    private String dY_ZW_NAME;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    /**
     * This is the only primitive field. An absent key or a JSON null leaves it at 0, and a quoted
     * digit string such as "7" is parsed to 7. A value like 7.5 or "abc" makes Gson throw
     * JsonSyntaxException for the whole object.
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    @SerializedName("DY_SYQ_CODE")
    private String dY_SYQ_CODE;
    @SerializedName("DY_SYQ_NAME")
    private String dY_SYQ_NAME;
    @SerializedName("DY_DK")
    private String dY_DK;
    @SerializedName("DY_BH")
    private String dY_BH;
    @SerializedName("DY_QXPPJXH")
    private String dY_QXPPJXH;
    @SerializedName("DY_BZSM")
    private String dY_BZSM;
    @SerializedName("DY_XCJL")
    private String dY_XCJL;

    /**
     * Getters return the stored reference as is and setters assign without validation, so a null
     * from an incomplete payload reaches callers unchanged and must be checked before use.
     */
    public String getDY_RQ() {
        return dY_RQ;
    }

    public void setDY_RQ(String dY_RQ) {
        this.dY_RQ = dY_RQ;
    }

    public String getDY_ZW_NAME() {
        return dY_ZW_NAME;
    }

    public void setDY_ZW_NAME(String dY_ZW_NAME) {
        this.dY_ZW_NAME = dY_ZW_NAME;
    }

    public String getNYYWXT_DY_ID() {
        return nYYWXT_DY_ID;
    }

    public void setNYYWXT_DY_ID(String nYYWXT_DY_ID) {
        this.nYYWXT_DY_ID = nYYWXT_DY_ID;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getDY_ZW_CODE() {
        return dY_ZW_CODE;
    }

    public void setDY_ZW_CODE(String dY_ZW_CODE) {
        this.dY_ZW_CODE = dY_ZW_CODE;
    }

    public int getSY_ORDERINDEX() {
        return sY_ORDERINDEX;
    }

    public void setSY_ORDERINDEX(int sY_ORDERINDEX) {
        this.sY_ORDERINDEX = sY_ORDERINDEX;
    }

    public String getDY_BH() {
        return dY_BH;
    }

    public void setDY_BH(String dY_BH) {
        this.dY_BH = dY_BH;
    }

    public String getDY_SYQ_NAME() {
        return dY_SYQ_NAME;
    }

    public void setDY_SYQ_NAME(String dY_SYQ_NAME) {
        this.dY_SYQ_NAME = dY_SYQ_NAME;
    }

    public String getDY_DK() {
        return dY_DK;
    }

    public void setDY_DK(String dY_DK) {
        this.dY_DK = dY_DK;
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

    public String getDY_QXPPJXH() {
        return dY_QXPPJXH;
    }

    public void setDY_QXPPJXH(String dY_QXPPJXH) {
        this.dY_QXPPJXH = dY_QXPPJXH;
    }

    public String getDY_SYQ_CODE() {
        return dY_SYQ_CODE;
    }

    public void setDY_SYQ_CODE(String dY_SYQ_CODE) {
        this.dY_SYQ_CODE = dY_SYQ_CODE;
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

    public String getSY_JTGSID() {
        return sY_JTGSID;
    }

    public void setSY_JTGSID(String sY_JTGSID) {
        this.sY_JTGSID = sY_JTGSID;
    }

    public String getDY_XCJL() {
        return dY_XCJL;
    }

    public void setDY_XCJL(String dY_XCJL) {
        this.dY_XCJL = dY_XCJL;
    }

    /**
     * Behaves like every other String accessor here: it returns null when the key was missing, and
     * otherwise the exact text the JSON held.
     */
    public String getDY_BZSM() {
        return dY_BZSM;
    }

    public void setDY_BZSM(String dY_BZSM) {
        this.dY_BZSM = dY_BZSM;
    }
}
