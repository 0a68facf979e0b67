/*
 * Holds one record read from or written to JSON with Gson, where each field is bound to an
 * uppercase key by its @SerializedName annotation. The annotation string, not the Java field name,
 * decides the key, so a field can be renamed without breaking JSON mapping, but a change to the
 * annotation text breaks it. Every value except the one int field is kept as a raw String, so
 * codes, ids, times and counts pass through exactly as received. The getters and setters only read
 * and write the fields.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Only the implicit no-argument constructor exists, so every String field starts as null and the
 * int field as 0 until Gson or a setter fills it.
 */
public class ResourceRequestModel {

    /**
     * If the JSON lacks a key, Gson leaves the matching field at its default, so a String here
     * stays null rather than becoming empty; callers must null-check getter results.
     */
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    @SerializedName("ZYSQ_ZYSM")
    private String zYSQ_ZYSM;
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("NYYWXT_ZYSQ_ID")
    private String nYYWXT_ZYSQ_ID;
    @SerializedName("ZYSQ_SYSJ")
    private String zYSQ_SYSJ;
    @SerializedName("ZYSQ_SQZY")
    private String zYSQ_SQZY;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("ZYSQ_ZT_NAME")
    private String zYSQ_ZT_NAME;
    @SerializedName("ZYSQ_SYTD")
    private String zYSQ_SYTD;
    @SerializedName("ZYSQ_ZT_CODE")
    private String zYSQ_ZT_CODE;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    /**
     * Time values like this one are stored as text only; nothing here parses or validates them, so
     * any format the server sends is accepted and passed on unchanged.
     */
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    /**
     * Like the other String fields, this one still accepts a JSON number or boolean, because Gson
     * stores its text: 12 becomes "12" and true becomes "true".
     */
    @SerializedName("ZYSQ_SL")
    private String zYSQ_SL;
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    /**
     * The only primitive field: a missing key or JSON null leaves it at 0, a quoted integer such
     * as "7" is still read as 7, and 7.5 or "abc" makes Gson throw JsonSyntaxException for the
     * whole object. On output it is always written, 0 included, while null Strings are left out
     * under Gson's default settings.
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;
    @SerializedName("SY_MODIFYORGID")
    private String sY_MODIFYORGID;
    private String __PK_VALUE;
    @SerializedName("SY_MODIFYTIME")
    private String sY_MODIFYTIME;
    @SerializedName("ZYSQ_ZYZL_CODE")
    private String zYSQ_ZYZL_CODE;
    @SerializedName("SY_MODIFYUSERID")
    private String sY_MODIFYUSERID;
    @SerializedName("SY_MODIFYORG")
    private String sY_MODIFYORG;
    @SerializedName("ZYSQ_ZYZL_NAME")
    private String zYSQ_ZYZL_NAME;
    @SerializedName("SY_MODIFYORGNAME")
    private String sY_MODIFYORGNAME;
    @SerializedName("SY_MODIFYUSER")
    private String sY_MODIFYUSER;
    @SerializedName("SY_MODIFYUSERNAME")
    private String sY_MODIFYUSERNAME;

    /**
     * Returns the stored value as is: null whenever the key was absent or null in the JSON and no
     * setter has run since.
     */
    public String getSY_CREATEORGID() {
        return sY_CREATEORGID;
    }

    /**
     * Setters store the argument without trimming or checking, and a later serialization writes
     * whatever value was set last.
     */
    public void setSY_CREATEORGID(String sY_CREATEORGID) {
        this.sY_CREATEORGID = sY_CREATEORGID;
    }

    public String getZYSQ_ZYSM() {
        return zYSQ_ZYSM;
    }

    public void setZYSQ_ZYSM(String zYSQ_ZYSM) {
        this.zYSQ_ZYSM = zYSQ_ZYSM;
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

    public String getNYYWXT_ZYSQ_ID() {
        return nYYWXT_ZYSQ_ID;
    }

    public void setNYYWXT_ZYSQ_ID(String nYYWXT_ZYSQ_ID) {
        this.nYYWXT_ZYSQ_ID = nYYWXT_ZYSQ_ID;
    }

    public String getZYSQ_SYSJ() {
        return zYSQ_SYSJ;
    }

    public void setZYSQ_SYSJ(String zYSQ_SYSJ) {
        this.zYSQ_SYSJ = zYSQ_SYSJ;
    }

    public String getZYSQ_SQZY() {
        return zYSQ_SQZY;
    }

    public void setZYSQ_SQZY(String zYSQ_SQZY) {
        this.zYSQ_SQZY = zYSQ_SQZY;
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

    public String getZYSQ_ZT_NAME() {
        return zYSQ_ZT_NAME;
    }

    public void setZYSQ_ZT_NAME(String zYSQ_ZT_NAME) {
        this.zYSQ_ZT_NAME = zYSQ_ZT_NAME;
    }

    public String getZYSQ_SYTD() {
        return zYSQ_SYTD;
    }

    public void setZYSQ_SYTD(String zYSQ_SYTD) {
        this.zYSQ_SYTD = zYSQ_SYTD;
    }

    public String getZYSQ_ZT_CODE() {
        return zYSQ_ZT_CODE;
    }

    public void setZYSQ_ZT_CODE(String zYSQ_ZT_CODE) {
        this.zYSQ_ZT_CODE = zYSQ_ZT_CODE;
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

    public String getZYSQ_SL() {
        return zYSQ_SL;
    }

    public void setZYSQ_SL(String zYSQ_SL) {
        this.zYSQ_SL = zYSQ_SL;
    }

    public String getSY_JTGSMC() {
        return sY_JTGSMC;
    }

    public void setSY_JTGSMC(String sY_JTGSMC) {
        this.sY_JTGSMC = sY_JTGSMC;
    }

    /**
     * Returns 0 both for an explicit 0 and for a missing key, so the two cases cannot be told
     * apart from this value.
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

    public void setSY_JTGSID(String sY_JTGSID) {
        this.sY_JTGSID = sY_JTGSID;
    }

    public String getSY_MODIFYORGID() {
        return sY_MODIFYORGID;
    }

    public void setSY_MODIFYORGID(String sY_MODIFYORGID) {
        this.sY_MODIFYORGID = sY_MODIFYORGID;
    }

    public String get__PK_VALUE() {
        return __PK_VALUE;
    }

    /**
     * Setting null here drops the "__PK_VALUE" key from default Gson output instead of writing it
     * as null.
     */
    public void set__PK_VALUE(String __PK_VALUE) {
        this.__PK_VALUE = __PK_VALUE;
    }

    public String getSY_MODIFYTIME() {
        return sY_MODIFYTIME;
    }

    public void setSY_MODIFYTIME(String sY_MODIFYTIME) {
        this.sY_MODIFYTIME = sY_MODIFYTIME;
    }

    public String getZYSQ_ZYZL_CODE() {
        return zYSQ_ZYZL_CODE;
    }

    public void setZYSQ_ZYZL_CODE(String zYSQ_ZYZL_CODE) {
        this.zYSQ_ZYZL_CODE = zYSQ_ZYZL_CODE;
    }

    public String getSY_MODIFYUSERID() {
        return sY_MODIFYUSERID;
    }

    public void setSY_MODIFYUSERID(String sY_MODIFYUSERID) {
        this.sY_MODIFYUSERID = sY_MODIFYUSERID;
    }

    public String getSY_MODIFYORG() {
        return sY_MODIFYORG;
    }

    public void setSY_MODIFYORG(String sY_MODIFYORG) {
        this.sY_MODIFYORG = sY_MODIFYORG;
    }

    public String getZYSQ_ZYZL_NAME() {
        return zYSQ_ZYZL_NAME;
    }

    public void setZYSQ_ZYZL_NAME(String zYSQ_ZYZL_NAME) {
        this.zYSQ_ZYZL_NAME = zYSQ_ZYZL_NAME;
    }

    public String getSY_MODIFYORGNAME() {
        return sY_MODIFYORGNAME;
    }

    public void setSY_MODIFYORGNAME(String sY_MODIFYORGNAME) {
        this.sY_MODIFYORGNAME = sY_MODIFYORGNAME;
    }

    public String getSY_MODIFYUSER() {
        return sY_MODIFYUSER;
    }

    public void setSY_MODIFYUSER(String sY_MODIFYUSER) {
        this.sY_MODIFYUSER = sY_MODIFYUSER;
    }

    public String getSY_MODIFYUSERNAME() {
        return sY_MODIFYUSERNAME;
    }

    /**
     * Adding a field needs an annotation with the exact server key; a misspelled key never fails,
     * it just leaves the field null after parsing.
     */
    public void setSY_MODIFYUSERNAME(String sY_MODIFYUSERNAME) {
        this.sY_MODIFYUSERNAME = sY_MODIFYUSERNAME;
    }
}
