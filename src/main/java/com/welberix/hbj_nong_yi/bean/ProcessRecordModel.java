/*
 * Holds one JSON record for Gson to fill and write back. Each private field is bound by
 * @SerializedName to an upper-case key; Gson sets the fields by reflection from a parsed object's
 * keys and emits the same keys when serializing. Every field is a String except sY_ORDERINDEX,
 * which is an int, and each has a getter and setter that only read or replace it. No call order is
 * required, and a key missing from the JSON leaves its field at the default, null or 0.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson builds instances through the implicit no-argument one before
 * setting fields; declaring only a constructor with parameters would make Gson create instances
 * without running any constructor, skipping field initializers.
 */
public class ProcessRecordModel {

    /**
     * The annotation is required because the field name starts lower-case (gZJL_BH) while the key
     * is GZJL_BH, and Gson matches keys case-sensitively; without it the field would stay null
     * after parsing and be written under the wrong key.
     */
    @SerializedName("GZJL_BH")
    private String gZJL_BH;
    @SerializedName("GZJL_FJSC")
    private String gZJL_FJSC;
    @SerializedName("GZJL_GCMC")
    private String gZJL_GCMC;
    @SerializedName("GZJL_JSYXM")
    private String gZJL_JSYXM;
    @SerializedName("GZJL_NJSFZY")
    private String gZJL_NJSFZY;
    @SerializedName("GZJL_NYMC")
    private String gZJL_NYMC;
    @SerializedName("GZJL_RGS")
    private String gZJL_RGS;
    @SerializedName("GZJL_SBYT")
    private String gZJL_SBYT;
    @SerializedName("GZJL_SBZL")
    private String gZJL_SBZL;
    @SerializedName("GZJL_TDXX")
    private String gZJL_TDXX;
    /**
     * Gson also accepts a JSON number or boolean for these String fields and stores its text, so
     * 12.50 arrives as "12.50" and true as "true"; an object or array under the key makes parsing
     * throw a JsonSyntaxException.
     */
    @SerializedName("GZJL_YL")
    private String gZJL_YL;
    @SerializedName("NYYWXT_GZJL_ID")
    private String nYYWXT_GZJL_ID;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    /**
     * The only int field: a missing key or JSON null leaves 0, a quoted number such as "3" is
     * still read as 3, and text such as "abc" makes the whole parse fail with a
     * JsonSyntaxException.
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_STATUS")
    private String sY_STATUS;

    /**
     * Gson reads and writes the fields directly and does not call these accessors, so checks or
     * conversions added here would not run during parsing or serialization.
     */
    public String getGZJL_GCMC() {
        return gZJL_GCMC;
    }

    /**
     * Stores the reference as given, null included; with Gson's default settings a null field is
     * left out of the serialized JSON rather than written as null.
     */
    public void setGZJL_GCMC(String gZJL_GCMC) {
        this.gZJL_GCMC = gZJL_GCMC;
    }

    public String getGZJL_SBZL() {
        return gZJL_SBZL;
    }

    public void setGZJL_SBZL(String gZJL_SBZL) {
        this.gZJL_SBZL = gZJL_SBZL;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getNYYWXT_GZJL_ID() {
        return nYYWXT_GZJL_ID;
    }

    public void setNYYWXT_GZJL_ID(String nYYWXT_GZJL_ID) {
        this.nYYWXT_GZJL_ID = nYYWXT_GZJL_ID;
    }

    /**
     * Returns 0 both when the key was absent and when 0 was sent, so the two cases cannot be told
     * apart here; unlike the String fields, this key is written on every serialization.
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

    public String getGZJL_FJSC() {
        return gZJL_FJSC;
    }

    public void setGZJL_FJSC(String gZJL_FJSC) {
        this.gZJL_FJSC = gZJL_FJSC;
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

    public String getGZJL_NYMC() {
        return gZJL_NYMC;
    }

    public void setGZJL_NYMC(String gZJL_NYMC) {
        this.gZJL_NYMC = gZJL_NYMC;
    }

    public String getSY_PDID() {
        return sY_PDID;
    }

    public void setSY_PDID(String sY_PDID) {
        this.sY_PDID = sY_PDID;
    }

    public String getGZJL_JSYXM() {
        return gZJL_JSYXM;
    }

    public void setGZJL_JSYXM(String gZJL_JSYXM) {
        this.gZJL_JSYXM = gZJL_JSYXM;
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

    public String getGZJL_RGS() {
        return gZJL_RGS;
    }

    public void setGZJL_RGS(String gZJL_RGS) {
        this.gZJL_RGS = gZJL_RGS;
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

    public String getGZJL_BH() {
        return gZJL_BH;
    }

    public void setGZJL_BH(String gZJL_BH) {
        this.gZJL_BH = gZJL_BH;
    }

    public String getSY_JTGSMC() {
        return sY_JTGSMC;
    }

    public void setSY_JTGSMC(String sY_JTGSMC) {
        this.sY_JTGSMC = sY_JTGSMC;
    }

    public String getGZJL_SBYT() {
        return gZJL_SBYT;
    }

    public void setGZJL_SBYT(String gZJL_SBYT) {
        this.gZJL_SBYT = gZJL_SBYT;
    }

    public String getGZJL_YL() {
        return gZJL_YL;
    }

    public void setGZJL_YL(String gZJL_YL) {
        this.gZJL_YL = gZJL_YL;
    }

    public String getGZJL_TDXX() {
        return gZJL_TDXX;
    }

    /**
     * Setting a field never touches another, so fields can be set in any order, and a partly
     * filled object serializes only its non-null Strings plus the int.
     */
    public void setGZJL_TDXX(String gZJL_TDXX) {
        this.gZJL_TDXX = gZJL_TDXX;
    }

    public String getSY_JTGSID() {
        return sY_JTGSID;
    }

    public void setSY_JTGSID(String sY_JTGSID) {
        this.sY_JTGSID = sY_JTGSID;
    }

    public String getGZJL_NJSFZY() {
        return gZJL_NJSFZY;
    }

    public void setGZJL_NJSFZY(String gZJL_NJSFZY) {
        this.gZJL_NJSFZY = gZJL_NJSFZY;
    }
}
