/*
 * Holds one record that Gson reads from or writes to JSON: twenty string values and one int, each
 * private field tied to its upper-case JSON key by @SerializedName. Gson reaches the fields by
 * reflection, so the getters and setters serve other code only and take no part in parsing. Six of
 * the SY_ keys also appear in FarmerInfoModel, so renaming one of those keys touches both classes
 * if they are to stay matched.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

public class FarmingPlanModel {

    /**
     * The annotation holds the exact JSON key. The field name begins lower-case, so without it
     * Gson would look for the key "gZJH_GLTCDD" and leave this field null. When serializing, Gson
     * by default skips String fields that are null, so unset values do not appear in the output at
     * all.
     */
    @SerializedName("GZJH_GLTCDD")
    private String gZJH_GLTCDD;
    @SerializedName("GZJH_GLTD")
    private String gZJH_GLTD;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("NYYWXT_GZJH_ID")
    private String nYYWXT_GZJH_ID;
    @SerializedName("GZJH_SJH")
    private String gZJH_SJH;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("GZJH_FFSJ")
    private String gZJH_FFSJ;
    @SerializedName("GZJH_BH")
    private String gZJH_BH;
    @SerializedName("GZJH_ZCXM")
    private String gZJH_ZCXM;
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    /**
     * Stored as the raw JSON string and not parsed as a date here, so any formatting or comparison
     * is left to the caller. A JSON number in this key arrives as its decimal text.
     */
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    /**
     * This is the only primitive field. A missing key or a JSON null leaves it at 0 rather than
     * null, so an absent value and a real 0 read the same. Gson also accepts a quoted integer such
     * as "3" here, but "3.5" or "abc" makes fromJson throw JsonSyntaxException.
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("SY_PDID")
    private String sY_PDID;

    public String getSY_CREATEUSERID() {
        return sY_CREATEUSERID;
    }

    public void setSY_CREATEUSERID(String SY_CREATEUSERID) {
        this.sY_CREATEUSERID = SY_CREATEUSERID;
    }

    public String getGZJH_GLTCDD() {
        return gZJH_GLTCDD;
    }

    public void setGZJH_GLTCDD(String GZJH_GLTCDD) {
        this.gZJH_GLTCDD = GZJH_GLTCDD;
    }

    public String getGZJH_GLTD() {
        return gZJH_GLTD;
    }

    public void setGZJH_GLTD(String GZJH_GLTD) {
        this.gZJH_GLTD = GZJH_GLTD;
    }

    public String getSY_AUDFLAG() {
        return sY_AUDFLAG;
    }

    public void setSY_AUDFLAG(String SY_AUDFLAG) {
        this.sY_AUDFLAG = SY_AUDFLAG;
    }

    public String getSY_PIID() {
        return sY_PIID;
    }

    public void setSY_PIID(String SY_PIID) {
        this.sY_PIID = SY_PIID;
    }

    public String getSY_PDID() {
        return sY_PDID;
    }

    public void setSY_PDID(String SY_PDID) {
        this.sY_PDID = SY_PDID;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getNYYWXT_GZJH_ID() {
        return nYYWXT_GZJH_ID;
    }

    public void setNYYWXT_GZJH_ID(String NYYWXT_GZJH_ID) {
        this.nYYWXT_GZJH_ID = NYYWXT_GZJH_ID;
    }

    public String getGZJH_SJH() {
        return gZJH_SJH;
    }

    public void setGZJH_SJH(String gZJH_SJH) {
        this.gZJH_SJH = gZJH_SJH;
    }

    public String getGZJH_FFSJ() {
        return gZJH_FFSJ;
    }

    public void setGZJH_FFSJ(String gZJH_FFSJ) {
        this.gZJH_FFSJ = gZJH_FFSJ;
    }

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String SY_CREATEUSER) {
        this.sY_CREATEUSER = SY_CREATEUSER;
    }

    public String getGZJH_BH() {
        return gZJH_BH;
    }

    public void setGZJH_BH(String GZJH_BH) {
        this.gZJH_BH = GZJH_BH;
    }

    public String getGZJH_ZCXM() {
        return gZJH_ZCXM;
    }

    public void setGZJH_ZCXM(String GZJH_ZCXM) {
        this.gZJH_ZCXM = GZJH_ZCXM;
    }

    public String getSY_CREATEORGID() {
        return sY_CREATEORGID;
    }

    public void setSY_CREATEORGID(String SY_CREATEORGID) {
        this.sY_CREATEORGID = SY_CREATEORGID;
    }

    public String getSY_STATUS() {
        return sY_STATUS;
    }

    public void setSY_STATUS(String SY_STATUS) {
        this.sY_STATUS = SY_STATUS;
    }

    public String getSY_CREATEORG() {
        return sY_CREATEORG;
    }

    public void setSY_CREATEORG(String SY_CREATEORG) {
        this.sY_CREATEORG = SY_CREATEORG;
    }

    public String getSY_CREATETIME() {
        return sY_CREATETIME;
    }

    public void setSY_CREATETIME(String SY_CREATETIME) {
        this.sY_CREATETIME = SY_CREATETIME;
    }

    public String getSY_CREATEORGNAME() {
        return sY_CREATEORGNAME;
    }

    public void setSY_CREATEORGNAME(String SY_CREATEORGNAME) {
        this.sY_CREATEORGNAME = SY_CREATEORGNAME;
    }

    public String getSY_JTGSMC() {
        return sY_JTGSMC;
    }

    public void setSY_JTGSMC(String SY_JTGSMC) {
        this.sY_JTGSMC = SY_JTGSMC;
    }

    public int getSY_ORDERINDEX() {
        return sY_ORDERINDEX;
    }

    /**
     * After this setter runs, serializing with Gson writes the value under SY_ORDERINDEX. Unlike
     * the string fields, it is written even when 0, because Gson's default skipping applies only
     * to null values.
     */
    public void setSY_ORDERINDEX(int SY_ORDERINDEX) {
        this.sY_ORDERINDEX = SY_ORDERINDEX;
    }

    public String getSY_JTGSID() {
        return sY_JTGSID;
    }

    public void setSY_JTGSID(String SY_JTGSID) {
        this.sY_JTGSID = SY_JTGSID;
    }
}
