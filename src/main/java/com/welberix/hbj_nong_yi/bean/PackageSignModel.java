/*
 * Holds one record decoded from JSON by Gson. Each upper-case key is paired with a private field
 * whose name starts lower-case, linked through @SerializedName, and callers use getter/setter
 * pairs. Gson writes the fields directly, so the setters matter only to code that builds or edits
 * records. Values stay raw Strings except the int order index, and absent keys leave null or 0.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

public class PackageSignModel {

    /**
     * The annotation is needed because the field's case differs from the key. A dropped or
     * misspelled name leaves the field null without any error, because Gson ignores JSON keys it
     * cannot match.
     */
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("TCFF_DJSC")
    private String tCFF_DJSC;
    @SerializedName("TCFF_TCFFSJ")
    private String tCFF_TCFFSJ;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;

    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("NYYWXT_TCFF_ID")
    private String nYYWXT_TCFF_ID;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("TCFF_TDXX")
    private String tCFF_TDXX;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;

    @SerializedName("TCFF_BH")
    private String tCFF_BH;
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;

    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    /**
     * A missing key or JSON null leaves this at 0, the same as a real index of 0. A non-integer
     * value such as "x" makes Gson throw JsonSyntaxException while parsing the record.
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;


    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    /**
     * Stores the value as given, with no null or format check. Gson bypasses this setter, so
     * checks added here would not apply to decoded records.
     */
    public void setSY_CREATEUSER(String sY_CREATEUSER) {
        this.sY_CREATEUSER = sY_CREATEUSER;
    }

    public String getSY_CREATETIME() {
        return sY_CREATETIME;
    }

    public void setSY_CREATETIME(String sY_CREATETIME) {
        this.sY_CREATETIME = sY_CREATETIME;
    }

    public String getSY_CREATEUSERID() {
        return sY_CREATEUSERID;
    }

    public void setSY_CREATEUSERID(String sY_CREATEUSERID) {
        this.sY_CREATEUSERID = sY_CREATEUSERID;
    }

    public String getTCFF_DJSC() {
        return tCFF_DJSC;
    }

    public void setTCFF_DJSC(String tCFF_DJSC) {
        this.tCFF_DJSC = tCFF_DJSC;
    }

    public String getTCFF_TCFFSJ() {
        return tCFF_TCFFSJ;
    }

    public void setTCFF_TCFFSJ(String tCFF_TCFFSJ) {
        this.tCFF_TCFFSJ = tCFF_TCFFSJ;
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

    public String getNYYWXT_TCFF_ID() {
        return nYYWXT_TCFF_ID;
    }

    public void setNYYWXT_TCFF_ID(String nYYWXT_TCFF_ID) {
        this.nYYWXT_TCFF_ID = nYYWXT_TCFF_ID;
    }

    public String getSY_PDID() {
        return sY_PDID;
    }

    public void setSY_PDID(String sY_PDID) {
        this.sY_PDID = sY_PDID;
    }

    public String getTCFF_TDXX() {
        return tCFF_TDXX;
    }

    public void setTCFF_TDXX(String tCFF_TDXX) {
        this.tCFF_TDXX = tCFF_TDXX;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getTCFF_BH() {
        return tCFF_BH;
    }

    public void setTCFF_BH(String tCFF_BH) {
        this.tCFF_BH = tCFF_BH;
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

    public String getSY_JTGSMC() {
        return sY_JTGSMC;
    }

    public void setSY_JTGSMC(String sY_JTGSMC) {
        this.sY_JTGSMC = sY_JTGSMC;
    }

    /**
     * Never returns null. Absence shows up as 0.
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
     * New keys follow the same pattern: add an annotated field, plus accessors only if callers
     * need them.
     */
    public void setSY_JTGSID(String sY_JTGSID) {
        this.sY_JTGSID = sY_JTGSID;
    }
}
