/*
 * Carries one record of Gson-mapped values: most are strings bound to upper-case JSON keys by
 * @SerializedName, one is an int, one is a generic Object, and two take their key from the bare
 * field name. Gson assigns the fields by reflection when parsing and reads them when serializing,
 * so the accessors serve only the app's own code. Missing keys leave the strings and the Object
 * null and the int at 0. No value is checked or converted beyond what Gson's type adapters do.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

public class DetailedPlanModel {
    @SerializedName("XXJH_GCLB")
    private String xXJH_GCLB;
    @SerializedName("NYYWXT_XXJH_ID")
    private String nYYWXT_XXJH_ID;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    /**
     * The key has two underscores; matching is exact and case-sensitive, so a key spelled SY_MARK
     * would not reach this field.
     */
    @SerializedName("SY__MARK")
    private String sY__MARK;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON value: an object becomes a
     * map, an array a list, a number a Double, a string a String, a boolean a Boolean. Readers
     * must check the runtime type before casting.
     */
    @SerializedName("SY__POSTIL")
    private Object sY__POSTIL;
    @SerializedName("SY_ZHMC")
    private String sY_ZHMC;
    @SerializedName("XXJH_GLGZJH")
    private String xXJH_GLGZJH;
    @SerializedName("XXJH_GZSJ")
    private String xXJH_GZSJ;
    /**
     * Primitive int, so an absent key or JSON null leaves 0, which cannot be told from a real 0.
     * Gson accepts "3" as 3 and 1.0 as 1, but 1.5 or non-numeric text makes parsing fail.
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    /**
     * Has no annotation, so the JSON key comes from the field name through the Gson instance's
     * naming policy; under the default policy the key is exactly __action__.
     */
    private String __action__;
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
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
    /**
     * Kept as the raw JSON text with no date parsing or format check, so comparing two such values
     * compares strings.
     */
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;
    @SerializedName("SY_MODIFYORGID")
    private String sY_MODIFYORGID;
    /**
     * Like __action__, the key here is the field name itself under Gson's default naming, so
     * renaming the field changes the key Gson reads and writes.
     */
    private String __PK_VALUE;
    @SerializedName("SY_MODIFYTIME")
    private String sY_MODIFYTIME;
    @SerializedName("SY_MODIFYORGNAME")
    private String sY_MODIFYORGNAME;
    @SerializedName("SY_MODIFYUSER")
    private String sY_MODIFYUSER;
    @SerializedName("SY_MODIFYUSERID")
    private String sY_MODIFYUSERID;
    @SerializedName("SY_MODIFYUSERNAME")
    private String sY_MODIFYUSERNAME;
    @SerializedName("SY_MODIFYORG")
    private String sY_MODIFYORG;

    public String getXXJH_GCLB() {
        return xXJH_GCLB;
    }

    public void setXXJH_GCLB(String xXJH_GCLB) {
        this.xXJH_GCLB = xXJH_GCLB;
    }

    public String getNYYWXT_XXJH_ID() {
        return nYYWXT_XXJH_ID;
    }

    public void setNYYWXT_XXJH_ID(String nYYWXT_XXJH_ID) {
        this.nYYWXT_XXJH_ID = nYYWXT_XXJH_ID;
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
     * Returns whatever type Gson chose for the JSON value, or null if the key was absent or null.
     * When Gson serializes, it uses the runtime type of whatever the setter stored.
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

    public String getXXJH_GLGZJH() {
        return xXJH_GLGZJH;
    }

    public void setXXJH_GLGZJH(String xXJH_GLGZJH) {
        this.xXJH_GLGZJH = xXJH_GLGZJH;
    }

    public String getXXJH_GZSJ() {
        return xXJH_GZSJ;
    }

    public void setXXJH_GZSJ(String xXJH_GZSJ) {
        this.xXJH_GZSJ = xXJH_GZSJ;
    }

    public int getSY_ORDERINDEX() {
        return sY_ORDERINDEX;
    }

    public void setSY_ORDERINDEX(int sY_ORDERINDEX) {
        this.sY_ORDERINDEX = sY_ORDERINDEX;
    }

    public String get__action__() {
        return __action__;
    }

    public void set__action__(String __action__) {
        this.__action__ = __action__;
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

    public void set__PK_VALUE(String __PK_VALUE) {
        this.__PK_VALUE = __PK_VALUE;
    }

    public String getSY_MODIFYTIME() {
        return sY_MODIFYTIME;
    }

    public void setSY_MODIFYTIME(String sY_MODIFYTIME) {
        this.sY_MODIFYTIME = sY_MODIFYTIME;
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

    public String getSY_MODIFYUSERID() {
        return sY_MODIFYUSERID;
    }

    public void setSY_MODIFYUSERID(String sY_MODIFYUSERID) {
        this.sY_MODIFYUSERID = sY_MODIFYUSERID;
    }

    public String getSY_MODIFYUSERNAME() {
        return sY_MODIFYUSERNAME;
    }

    public void setSY_MODIFYUSERNAME(String sY_MODIFYUSERNAME) {
        this.sY_MODIFYUSERNAME = sY_MODIFYUSERNAME;
    }

    public String getSY_MODIFYORG() {
        return sY_MODIFYORG;
    }

    /**
     * Assigns only this field; SY_MODIFYORGID and SY_MODIFYORGNAME are not touched, so a caller
     * that changes one and needs them to agree must set the others too.
     */
    public void setSY_MODIFYORG(String sY_MODIFYORG) {
        this.sY_MODIFYORG = sY_MODIFYORG;
    }
}
