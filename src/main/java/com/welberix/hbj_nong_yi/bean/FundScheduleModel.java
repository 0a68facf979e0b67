/*
 * Holds one record that Gson maps to and from a JSON object, binding each field to an upper-case
 * key. The getters and setters only return or overwrite their own field, with no checks, so null
 * or empty values pass straight through. Gson fills the private fields directly and builds the
 * object with the implicit no-argument constructor, so the accessors are not on the parsing path.
 * The fourteen SY_ keys shared with GrowthManagementModel and HarvestDetailModel appear here along
 * with four more, but the classes share no parent, so a change to a common key must be repeated in
 * each.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

public class FundScheduleModel {

    @SerializedName("NYYWXT_ZJJH_ID")
    private String nYYWXT_ZJJH_ID;
    @SerializedName("ZJJH_SJ")
    private String zJJH_SJ;
    @SerializedName("ZJJH_WJ")
    private String zJJH_WJ;
    @SerializedName("ZJJH_CGNR")
    private String zJJH_CGNR;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    private String __action__;
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_ZHID")
    private String sY_ZHID;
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
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    @SerializedName("ZJJH_ZYF")
    private String zJJH_ZYF;
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    @SerializedName("SY_ZHMC")
    private String sY_ZHMC;
    /**
     * As a primitive int, this stays 0 when the JSON has no SY_ORDERINDEX, and a serialized copy
     * always writes the key. A quoted integer such as "3" still reads as 3, but text that is not
     * an integer fails the parse of the whole object.
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    @SerializedName("ZJJH_DJ")
    private String zJJH_DJ;
    /**
     * A String field takes a JSON number as its text. For example, a value of 12.5 reads back as
     * "12.5", so any arithmetic needs an explicit parse by the caller.
     */
    @SerializedName("ZJJH_CGSL")
    private String zJJH_CGSL;
    @SerializedName("ZJJH_XJ")
    private String zJJH_XJ;
    @SerializedName("ZJJH_ZJ")
    private String zJJH_ZJ;
    @SerializedName("ZJJH_LB")
    private String zJJH_LB;
    /**
     * Typed as Object, so Gson picks the Java type from the JSON. A string stays a String, any
     * number becomes a Double (7 reads as 7.0), an object becomes a Map and an array a List, so
     * callers must check the type before casting.
     */
    @SerializedName("SY__POSTIL")
    private Object sY__POSTIL;
    @SerializedName("SY__MARK")
    private String sY__MARK;

    /**
     * The accessor names follow the JSON key rather than the field's spelling. This does not
     * matter to Gson, which reads and writes fields, not accessors.
     */
    public String getZJJH_CGSL() {
        return zJJH_CGSL;
    }

    public void setZJJH_CGSL(String zJJH_CGSL) {
        this.zJJH_CGSL = zJJH_CGSL;
    }

    public String getZJJH_LB() {
        return zJJH_LB;
    }

    public void setZJJH_LB(String zJJH_LB) {
        this.zJJH_LB = zJJH_LB;
    }

    public String getZJJH_ZJ() {
        return zJJH_ZJ;
    }

    public void setZJJH_ZJ(String zJJH_ZJ) {
        this.zJJH_ZJ = zJJH_ZJ;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getZJJH_XJ() {
        return zJJH_XJ;
    }

    public void setZJJH_XJ(String zJJH_XJ) {
        this.zJJH_XJ = zJJH_XJ;
    }

    public String getSY__MARK() {
        return sY__MARK;
    }

    public void setSY__MARK(String sY__MARK) {
        this.sY__MARK = sY__MARK;
    }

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

    /**
     * Returns 0 rather than null when the key was absent, so a missing value cannot be told apart
     * from a real 0.
     */
    public int getSY_ORDERINDEX() {
        return sY_ORDERINDEX;
    }

    public void setSY_ORDERINDEX(int sY_ORDERINDEX) {
        this.sY_ORDERINDEX = sY_ORDERINDEX;
    }

    public String get__action__() {
        return __action__;
    }

    /**
     * Whatever is set here is written under the key __action__ on serialization. With Gson's
     * default settings, a null is left out of the output.
     */
    public void set__action__(String __action__) {
        this.__action__ = __action__;
    }

    public String getZJJH_DJ() {
        return zJJH_DJ;
    }

    public void setZJJH_DJ(String zJJH_DJ) {
        this.zJJH_DJ = zJJH_DJ;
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

    public String getZJJH_SJ() {
        return zJJH_SJ;
    }

    public void setZJJH_SJ(String zJJH_SJ) {
        this.zJJH_SJ = zJJH_SJ;
    }

    public String getZJJH_WJ() {
        return zJJH_WJ;
    }

    public void setZJJH_WJ(String zJJH_WJ) {
        this.zJJH_WJ = zJJH_WJ;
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

    public String getZJJH_CGNR() {
        return zJJH_CGNR;
    }

    public void setZJJH_CGNR(String zJJH_CGNR) {
        this.zJJH_CGNR = zJJH_CGNR;
    }

    public String getSY_JTGSMC() {
        return sY_JTGSMC;
    }

    public void setSY_JTGSMC(String sY_JTGSMC) {
        this.sY_JTGSMC = sY_JTGSMC;
    }

    public String getZJJH_ZYF() {
        return zJJH_ZYF;
    }

    public void setZJJH_ZYF(String zJJH_ZYF) {
        this.zJJH_ZYF = zJJH_ZYF;
    }

    /**
     * Returns the JSON value, or null if the key was missing. Nothing in this class checks that
     * the id is present before the object is used or sent back.
     */
    public String getNYYWXT_ZJJH_ID() {
        return nYYWXT_ZJJH_ID;
    }

    public void setNYYWXT_ZJJH_ID(String nYYWXT_ZJJH_ID) {
        this.nYYWXT_ZJJH_ID = nYYWXT_ZJJH_ID;
    }

    public String getSY_JTGSID() {
        return sY_JTGSID;
    }

    public void setSY_JTGSID(String sY_JTGSID) {
        this.sY_JTGSID = sY_JTGSID;
    }
}
