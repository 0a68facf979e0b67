/*
 * Holds one JSON record as fields mapped by Gson, in the same way as the other model: annotated
 * fields bound to upper-case keys, one int for SY_ORDERINDEX, and Strings elsewhere. Two fields
 * differ. SY__POSTIL is typed Object, so its runtime type depends on the JSON shape. __action__
 * carries no annotation, so its key comes from the field name under the Gson instance's naming
 * policy.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Instances compare by identity because no equals or hashCode is defined. Gson creates them
 * through the implicit no-argument constructor.
 */
public class PlantingCostAnalysisModel {

    @SerializedName("NYYWXT_ZZCBFX_ID")
    private String nYYWXT_ZZCBFX_ID;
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
     * A number or numeric string parses into this field. An absent key or JSON null leaves 0, and
     * non-numeric text makes Gson abort the parse.
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    @SerializedName("SY_ZHID")
    private String sY_ZHID;
    @SerializedName("SY_ZHMC")
    private String sY_ZHMC;
    /**
     * The key contains a double underscore, which must match the JSON exactly for the value to
     * bind.
     */
    @SerializedName("SY__MARK")
    private String sY__MARK;
    /**
     * Gson fills an Object field with a String, a Boolean, a Double for any number, a List for an
     * array, or a map for a JSON object, and leaves null for JSON null. Callers must check the
     * type before casting.
     */
    @SerializedName("SY__POSTIL")
    private Object sY__POSTIL;
    @SerializedName("ZZCBFX_BZ")
    private String zZCBFX_BZ;
    /**
     * These ZZCBFX_ values are independent Strings. The class computes nothing from them and
     * checks no relation among them.
     */
    @SerializedName("ZZCBFX_DJ")
    private String zZCBFX_DJ;
    @SerializedName("ZZCBFX_SL")
    private String zZCBFX_SL;
    @SerializedName("ZZCBFX_WJ")
    private String zZCBFX_WJ;
    @SerializedName("ZZCBFX_XJ")
    private String zZCBFX_XJ;
    @SerializedName("ZZCBFX_XMLB")
    private String zZCBFX_XMLB;
    @SerializedName("ZZCBFX_XMMX")
    private String zZCBFX_XMMX;
    @SerializedName("ZZCBFX_ZZMS")
    private String zZCBFX_ZZMS;
    private String __action__;

    public String getZZCBFX_ZZMS() {
        return zZCBFX_ZZMS;
    }

    public void setZZCBFX_ZZMS(String zZCBFX_ZZMS) {
        this.zZCBFX_ZZMS = zZCBFX_ZZMS;
    }

    public String getZZCBFX_XMLB() {
        return zZCBFX_XMLB;
    }

    public void setZZCBFX_XMLB(String zZCBFX_XMLB) {
        this.zZCBFX_XMLB = zZCBFX_XMLB;
    }

    public String getZZCBFX_DJ() {
        return zZCBFX_DJ;
    }

    public void setZZCBFX_DJ(String zZCBFX_DJ) {
        this.zZCBFX_DJ = zZCBFX_DJ;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getSY__MARK() {
        return sY__MARK;
    }

    public void setSY__MARK(String sY__MARK) {
        this.sY__MARK = sY__MARK;
    }

    /**
     * Returns the stored reference itself, so changing a returned map or list also changes this
     * object.
     */
    public Object getSY__POSTIL() {
        return sY__POSTIL;
    }

    public void setSY__POSTIL(Object sY__POSTIL) {
        this.sY__POSTIL = sY__POSTIL;
    }

    public String getSY_ZHMC() {
        return sY_ZHMC;
    }

    public void setSY_ZHMC(String sY_ZHMC) {
        this.sY_ZHMC = sY_ZHMC;
    }

    public int getSY_ORDERINDEX() {
        return sY_ORDERINDEX;
    }

    public void setSY_ORDERINDEX(int sY_ORDERINDEX) {
        this.sY_ORDERINDEX = sY_ORDERINDEX;
    }

    public String getNYYWXT_ZZCBFX_ID() {
        return nYYWXT_ZZCBFX_ID;
    }

    public void setNYYWXT_ZZCBFX_ID(String nYYWXT_ZZCBFX_ID) {
        this.nYYWXT_ZZCBFX_ID = nYYWXT_ZZCBFX_ID;
    }

    /**
     * The accessor names keep the field's leading and trailing double underscores.
     */
    public String get__action__() {
        return __action__;
    }

    public void set__action__(String __action__) {
        this.__action__ = __action__;
    }

    public String getZZCBFX_XJ() {
        return zZCBFX_XJ;
    }

    public void setZZCBFX_XJ(String zZCBFX_XJ) {
        this.zZCBFX_XJ = zZCBFX_XJ;
    }

    public String getZZCBFX_XMMX() {
        return zZCBFX_XMMX;
    }

    public void setZZCBFX_XMMX(String zZCBFX_XMMX) {
        this.zZCBFX_XMMX = zZCBFX_XMMX;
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

    public String getSY_ZHID() {
        return sY_ZHID;
    }

    public void setSY_ZHID(String sY_ZHID) {
        this.sY_ZHID = sY_ZHID;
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

    public String getZZCBFX_BZ() {
        return zZCBFX_BZ;
    }

    public void setZZCBFX_BZ(String zZCBFX_BZ) {
        this.zZCBFX_BZ = zZCBFX_BZ;
    }

    public String getZZCBFX_SL() {
        return zZCBFX_SL;
    }

    public void setZZCBFX_SL(String zZCBFX_SL) {
        this.zZCBFX_SL = zZCBFX_SL;
    }

    public String getSY_JTGSID() {
        return sY_JTGSID;
    }

    public void setSY_JTGSID(String sY_JTGSID) {
        this.sY_JTGSID = sY_JTGSID;
    }

    /**
     * The getter returns the stored String unchanged, or null if the key was absent from the
     * parsed JSON.
     */
    public String getZZCBFX_WJ() {
        return zZCBFX_WJ;
    }

    public void setZZCBFX_WJ(String zZCBFX_WJ) {
        this.zZCBFX_WJ = zZCBFX_WJ;
    }
}
