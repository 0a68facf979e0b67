/*
 * Holds one record that Gson reads from and writes to JSON, binding every field to an upper-case
 * key through @SerializedName. The getters and setters only return or overwrite the matching
 * field. Every field is a String except the int behind SY_ORDERINDEX, so numeric JSON values in
 * the other slots arrive as text. Its fourteen SY_ keys are the same set declared in
 * GrowthManagementModel, but the classes share no parent, so those declarations must be kept in
 * step by hand.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

public class HarvestDetailModel {

    /**
     * Gson matches JSON keys to annotation values exactly, case included. A key sent as
     * "nyywxt_tdsg_id" would not fill this field, which would stay null.
     */
    @SerializedName("NYYWXT_TDSG_ID")
    private String nYYWXT_TDSG_ID;
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    @SerializedName("TDSG_NJZL")
    private String tDSG_NJZL;
    @SerializedName("TDSG_NZWSL")
    private String tDSG_NZWSL;
    @SerializedName("TDSG_MDD")
    private String tDSG_MDD;
    @SerializedName("TDSG_JSYXM")
    private String tDSG_JSYXM;
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    @SerializedName("TDSG_CPH")
    private String tDSG_CPH;
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    @SerializedName("TDSG_SGTD")
    private String tDSG_SGTD;
    /**
     * A JSON null or absent SY_ORDERINDEX leaves this at 0. A quoted integer such as "4" is still
     * read as 4, but a fractional value like 4.5 cannot be read as an int and fails the parse of
     * the whole object.
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("TDSG_NCPZL")
    private String tDSG_NCPZL;
    @SerializedName("TDSG_CLLX")
    private String tDSG_CLLX;
    @SerializedName("TDSG_ZZ")
    private String tDSG_ZZ;
    @SerializedName("TDSG_NJYT")
    private String tDSG_NJYT;
    @SerializedName("TDSG_FJSC")
    private String tDSG_FJSC;
    /**
     * Stored as text with no numeric check. If the JSON sends the number 12.50 here it keeps those
     * exact digits, so comparing records by this field compares strings: "12.50" and "12.5"
     * differ.
     */
    @SerializedName("TDSG_SGTDZMJ")
    private String tDSG_SGTDZMJ;
    /**
     * Also a plain String, so the value under TDSG_DKSJ must already be text. A JSON object or
     * array in this slot makes Gson throw rather than turn it into a string.
     */
    @SerializedName("TDSG_DKSJ")
    private String tDSG_DKSJ;//地块数据

    /**
     * No parsing happens on this value; it is kept exactly as received and serialized back
     * unchanged.
     */
    @SerializedName("TDSG_SGSJ")
    private String tDSG_SGSJ;//收割时间
    /**
     * Each getter and setter touches only the field named after its JSON key, so setting one value
     * cannot change another.
     */
    public String getTDSG_FJSC() {
        return tDSG_FJSC;
    }

    public void setTDSG_FJSC(String tDSG_FJSC) {
        this.tDSG_FJSC = tDSG_FJSC;
    }

    public String getTDSG_SGTDZMJ() {
        return tDSG_SGTDZMJ;
    }

    public void setTDSG_SGTDZMJ(String tDSG_SGTDZMJ) {
        this.tDSG_SGTDZMJ = tDSG_SGTDZMJ;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getTDSG_MDD() {
        return tDSG_MDD;
    }

    public void setTDSG_MDD(String tDSG_MDD) {
        this.tDSG_MDD = tDSG_MDD;
    }

    public String getTDSG_DKSJ() {
        return tDSG_DKSJ;
    }

    public void setTDSG_DKSJ(String tDSG_DKSJ) {
        this.tDSG_DKSJ = tDSG_DKSJ;
    }

    public int getSY_ORDERINDEX() {
        return sY_ORDERINDEX;
    }

    public void setSY_ORDERINDEX(int sY_ORDERINDEX) {
        this.sY_ORDERINDEX = sY_ORDERINDEX;
    }

    public String getTDSG_NCPZL() {
        return tDSG_NCPZL;
    }

    public void setTDSG_NCPZL(String tDSG_NCPZL) {
        this.tDSG_NCPZL = tDSG_NCPZL;
    }

    public String getTDSG_NZWSL() {
        return tDSG_NZWSL;
    }

    public void setTDSG_NZWSL(String tDSG_NZWSL) {
        this.tDSG_NZWSL = tDSG_NZWSL;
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

    public String getTDSG_SGTD() {
        return tDSG_SGTD;
    }

    public void setTDSG_SGTD(String tDSG_SGTD) {
        this.tDSG_SGTD = tDSG_SGTD;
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

    public String getTDSG_SGSJ() {
        return tDSG_SGSJ;
    }

    public void setTDSG_SGSJ(String tDSG_SGSJ) {
        this.tDSG_SGSJ = tDSG_SGSJ;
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

    public String getNYYWXT_TDSG_ID() {
        return nYYWXT_TDSG_ID;
    }

    /**
     * Nothing here keeps this id unique or non-null. If an object built in code is serialized
     * without this setter being called, default Gson settings send no NYYWXT_TDSG_ID key at all.
     */
    public void setNYYWXT_TDSG_ID(String nYYWXT_TDSG_ID) {
        this.nYYWXT_TDSG_ID = nYYWXT_TDSG_ID;
    }

    public String getTDSG_CPH() {
        return tDSG_CPH;
    }

    public void setTDSG_CPH(String tDSG_CPH) {
        this.tDSG_CPH = tDSG_CPH;
    }

    public String getTDSG_ZZ() {
        return tDSG_ZZ;
    }

    public void setTDSG_ZZ(String tDSG_ZZ) {
        this.tDSG_ZZ = tDSG_ZZ;
    }

    public String getTDSG_CLLX() {
        return tDSG_CLLX;
    }

    public void setTDSG_CLLX(String tDSG_CLLX) {
        this.tDSG_CLLX = tDSG_CLLX;
    }

    public String getTDSG_NJYT() {
        return tDSG_NJYT;
    }

    public void setTDSG_NJYT(String tDSG_NJYT) {
        this.tDSG_NJYT = tDSG_NJYT;
    }

    public String getTDSG_JSYXM() {
        return tDSG_JSYXM;
    }

    public void setTDSG_JSYXM(String tDSG_JSYXM) {
        this.tDSG_JSYXM = tDSG_JSYXM;
    }

    public String getTDSG_NJZL() {
        return tDSG_NJZL;
    }

    /**
     * Like the other setters, this stores the argument as is and allows null.
     */
    public void setTDSG_NJZL(String tDSG_NJZL) {
        this.tDSG_NJZL = tDSG_NJZL;
    }
}
