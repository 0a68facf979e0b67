/*
 * Holds one record decoded from JSON by Gson. Each private field is bound to an upper-case JSON
 * key through @SerializedName and exposed by a plain getter and setter. Gson fills the fields by
 * reflection, so the setters are not called during parsing, and a key missing from the JSON leaves
 * its field at the Java default. All fields but one are Strings, so values arrive as text and any
 * conversion is left to callers. The class implements Serializable, so whole instances can be
 * written with Java object serialization.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and bytes serialized before the change then fail to load
 * with InvalidClassException.
 */
public class AgriculturalMachineryModel implements Serializable {

    @SerializedName("NJXX_GYS_NAME")
    private String nJXX_GYS_NAME;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("NJXX_NJZL_CODE")
    private String nJXX_NJZL_CODE;
    /**
     * The only primitive field. When the key is missing it stays 0 rather than null, so a stored 0
     * cannot be told apart from an absent value. A JSON value that is not an integer makes Gson's
     * parse fail instead of being kept as text.
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    @SerializedName("NJXX_NJYT_CODE")
    private String nJXX_NJYT_CODE;
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("NJXX_NJYT_NAME")
    private String nJXX_NJYT_NAME;
    @SerializedName("NJXX_JSYXM")
    private String nJXX_JSYXM;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("NYYWXT_NJXX_ID")
    private String nYYWXT_NJXX_ID;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("NJXX_NJZL_NAME")
    private String nJXX_NJZL_NAME;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("NJXX_GYS_CODE")
    private String nJXX_GYS_CODE;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    /**
     * Kept as raw text. Nothing here parses or checks its format, so any ordering or comparison of
     * these values is up to the caller.
     */
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    @SerializedName("NJXX_SFZ")
    private String nJXX_SFZ;
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    @SerializedName("NJXX_JSZ")
    private String nJXX_JSZ;
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;
    @SerializedName("NJXX_JSYDH")
    private String nJXX_JSYDH;

    public String getNJXX_GYS_NAME() {
        return nJXX_GYS_NAME;
    }

    public void setNJXX_GYS_NAME(String nJXX_GYS_NAME) {
        this.nJXX_GYS_NAME = nJXX_GYS_NAME;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getNJXX_NJZL_CODE() {
        return nJXX_NJZL_CODE;
    }

    public void setNJXX_NJZL_CODE(String nJXX_NJZL_CODE) {
        this.nJXX_NJZL_CODE = nJXX_NJZL_CODE;
    }

    /**
     * Returns 0 for a record whose JSON had no such key, as described at the field.
     */
    public int getSY_ORDERINDEX() {
        return sY_ORDERINDEX;
    }

    /**
     * Accepts any int, with no range check.
     */
    public void setSY_ORDERINDEX(int sY_ORDERINDEX) {
        this.sY_ORDERINDEX = sY_ORDERINDEX;
    }

    public String getNJXX_NJYT_CODE() {
        return nJXX_NJYT_CODE;
    }

    public void setNJXX_NJYT_CODE(String nJXX_NJYT_CODE) {
        this.nJXX_NJYT_CODE = nJXX_NJYT_CODE;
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

    public String getNJXX_NJYT_NAME() {
        return nJXX_NJYT_NAME;
    }

    public void setNJXX_NJYT_NAME(String nJXX_NJYT_NAME) {
        this.nJXX_NJYT_NAME = nJXX_NJYT_NAME;
    }

    public String getNJXX_JSYXM() {
        return nJXX_JSYXM;
    }

    public void setNJXX_JSYXM(String nJXX_JSYXM) {
        this.nJXX_JSYXM = nJXX_JSYXM;
    }

    public String getSY_AUDFLAG() {
        return sY_AUDFLAG;
    }

    public void setSY_AUDFLAG(String sY_AUDFLAG) {
        this.sY_AUDFLAG = sY_AUDFLAG;
    }

    public String getNYYWXT_NJXX_ID() {
        return nYYWXT_NJXX_ID;
    }

    public void setNYYWXT_NJXX_ID(String nYYWXT_NJXX_ID) {
        this.nYYWXT_NJXX_ID = nYYWXT_NJXX_ID;
    }

    public String getSY_PIID() {
        return sY_PIID;
    }

    public void setSY_PIID(String sY_PIID) {
        this.sY_PIID = sY_PIID;
    }

    public String getNJXX_NJZL_NAME() {
        return nJXX_NJZL_NAME;
    }

    public void setNJXX_NJZL_NAME(String nJXX_NJZL_NAME) {
        this.nJXX_NJZL_NAME = nJXX_NJZL_NAME;
    }

    public String getSY_PDID() {
        return sY_PDID;
    }

    public void setSY_PDID(String sY_PDID) {
        this.sY_PDID = sY_PDID;
    }

    public String getNJXX_GYS_CODE() {
        return nJXX_GYS_CODE;
    }

    public void setNJXX_GYS_CODE(String nJXX_GYS_CODE) {
        this.nJXX_GYS_CODE = nJXX_GYS_CODE;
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

    /**
     * Returns the text exactly as received, or null when the key was absent.
     */
    public String getSY_CREATETIME() {
        return sY_CREATETIME;
    }

    public void setSY_CREATETIME(String sY_CREATETIME) {
        this.sY_CREATETIME = sY_CREATETIME;
    }

    public String getNJXX_SFZ() {
        return nJXX_SFZ;
    }

    public void setNJXX_SFZ(String nJXX_SFZ) {
        this.nJXX_SFZ = nJXX_SFZ;
    }

    public String getSY_JTGSMC() {
        return sY_JTGSMC;
    }

    public void setSY_JTGSMC(String sY_JTGSMC) {
        this.sY_JTGSMC = sY_JTGSMC;
    }

    public String getNJXX_JSZ() {
        return nJXX_JSZ;
    }

    public void setNJXX_JSZ(String nJXX_JSZ) {
        this.nJXX_JSZ = nJXX_JSZ;
    }

    public String getSY_JTGSID() {
        return sY_JTGSID;
    }

    public void setSY_JTGSID(String sY_JTGSID) {
        this.sY_JTGSID = sY_JTGSID;
    }

    public String getNJXX_JSYDH() {
        return nJXX_JSYDH;
    }

    /**
     * Like every setter here, it stores the reference as given, null included, with no trimming or
     * validation.
     */
    public void setNJXX_JSYDH(String nJXX_JSYDH) {
        this.nJXX_JSYDH = nJXX_JSYDH;
    }
}
