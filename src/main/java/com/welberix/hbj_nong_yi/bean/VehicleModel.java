/*
 * Holds one record that Gson decodes from or encodes to a JSON object, with each field bound to an
 * upper-case key through @SerializedName and exposed by a matching getter and setter. All fields
 * are String except SY_ORDERINDEX, which is an int, and no method touches more than one field, so
 * there is no logic between calls. The class implements Serializable, so an instance can travel
 * whole through Java serialization as well as through JSON.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's members. Adding, removing
 * or retyping a field therefore makes streams written before the change fail to read.
 */
public class VehicleModel implements Serializable {

    /**
     * The quoted keys must match the JSON exactly, including case. The Java field names repeat the
     * keys with a lower-case first letter and can be renamed without changing what Gson reads or
     * writes.
     */
    @SerializedName("NYYWXT_YSCLXX_ID")
    private String nYYWXT_YSCLXX_ID;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    /**
     * Kept as the raw text from the JSON with no date parsing or format check, so ordering or
     * displaying it means parsing the String outside this class and allowing for null.
     */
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
     * As a primitive int, this field stays 0 when the key is absent or null, so 0 cannot be told
     * apart from a missing index. Gson accepts a JSON number or a numeric string such as "3". A
     * non-numeric string, or a fraction such as 2.5, makes decoding of the whole object fail with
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
    @SerializedName("YSCLXX_CLLX")
    private String ySCLXX_CLLX;
    @SerializedName("YSCLXX_CPH")
    private String ySCLXX_CPH;
    @SerializedName("YSCLXX_GYS")
    private String ySCLXX_GYS;
    @SerializedName("YSCLXX_JSYDH")
    private String ySCLXX_JSYDH;
    @SerializedName("YSCLXX_JSYXM")
    private String ySCLXX_JSYXM;
    @SerializedName("YSCLXX_JSZ")
    private String ySCLXX_JSZ;
    @SerializedName("YSCLXX_SFZ")
    private String ySCLXX_SFZ;
    @SerializedName("YSCLXX_ZZ")
    private String ySCLXX_ZZ;

    /**
     * Getters and setters are pass-throughs with no checks, listed in a different order from the
     * fields. That order has no effect, since both Gson and Java serialization work on the fields,
     * not on these methods.
     */
    public String getYSCLXX_CPH() {
        return ySCLXX_CPH;
    }

    public void setYSCLXX_CPH(String ySCLXX_CPH) {
        this.ySCLXX_CPH = ySCLXX_CPH;
    }

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String sY_CREATEUSER) {
        this.sY_CREATEUSER = sY_CREATEUSER;
    }

    public String getYSCLXX_ZZ() {
        return ySCLXX_ZZ;
    }

    public void setYSCLXX_ZZ(String ySCLXX_ZZ) {
        this.ySCLXX_ZZ = ySCLXX_ZZ;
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

    public String getNYYWXT_YSCLXX_ID() {
        return nYYWXT_YSCLXX_ID;
    }

    public void setNYYWXT_YSCLXX_ID(String nYYWXT_YSCLXX_ID) {
        this.nYYWXT_YSCLXX_ID = nYYWXT_YSCLXX_ID;
    }

    public String getYSCLXX_CLLX() {
        return ySCLXX_CLLX;
    }

    public void setYSCLXX_CLLX(String ySCLXX_CLLX) {
        this.ySCLXX_CLLX = ySCLXX_CLLX;
    }

    public String getYSCLXX_JSYDH() {
        return ySCLXX_JSYDH;
    }

    public void setYSCLXX_JSYDH(String ySCLXX_JSYDH) {
        this.ySCLXX_JSYDH = ySCLXX_JSYDH;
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

    public String getYSCLXX_JSYXM() {
        return ySCLXX_JSYXM;
    }

    public void setYSCLXX_JSYXM(String ySCLXX_JSYXM) {
        this.ySCLXX_JSYXM = ySCLXX_JSYXM;
    }

    public String getYSCLXX_GYS() {
        return ySCLXX_GYS;
    }

    public void setYSCLXX_GYS(String ySCLXX_GYS) {
        this.ySCLXX_GYS = ySCLXX_GYS;
    }

    public String getYSCLXX_SFZ() {
        return ySCLXX_SFZ;
    }

    public void setYSCLXX_SFZ(String ySCLXX_SFZ) {
        this.ySCLXX_SFZ = ySCLXX_SFZ;
    }

    /**
     * Returns the primitive value, so it never yields null. An absent index shows up here as 0.
     */
    public int getSY_ORDERINDEX() {
        return sY_ORDERINDEX;
    }

    public void setSY_ORDERINDEX(int sY_ORDERINDEX) {
        this.sY_ORDERINDEX = sY_ORDERINDEX;
    }

    public String getYSCLXX_JSZ() {
        return ySCLXX_JSZ;
    }

    public void setYSCLXX_JSZ(String ySCLXX_JSZ) {
        this.ySCLXX_JSZ = ySCLXX_JSZ;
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

}
