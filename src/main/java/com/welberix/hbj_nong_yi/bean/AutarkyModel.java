/*
 * Holds one record that Gson reads from or writes to JSON, with one field per JSON key and a plain
 * getter and setter for each. Gson reads and writes the private fields directly by reflection,
 * using the @SerializedName keys, so the accessors serve the app's own code and play no part in
 * parsing. Every field is a String except SY_ORDERINDEX, which is an int. No value is checked,
 * converted or derived, and instances share no state, so each object is independent and its
 * setters can be called in any order.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson builds instances through the implicit no-argument constructor before assigning fields. If a
 * constructor with parameters were added without a no-argument one, Gson would allocate the object
 * without running any constructor. The class does not override equals or hashCode, so two
 * instances holding identical values compare unequal and count as distinct keys in hash-based
 * collections.
 */
public class AutarkyModel {

    /**
     * Each key string repeats its field name exactly. A Java field can therefore be renamed
     * without changing the JSON key, but editing an annotation value changes which key is read and
     * written. A key that is absent from the JSON leaves its String field at null.
     */
    @SerializedName("SY_STARTEDUSER")
    private String SY_STARTEDUSER;
    /**
     * Gson's String handling also accepts JSON numbers and booleans here, so 12 is stored as "12"
     * and true as "true". A JSON object or array under this key makes parsing fail with an
     * exception.
     */
    @SerializedName("ZY_MJ")
    private String ZY_MJ;
    @SerializedName("ZY_TDBH")
    private String ZY_TDBH;
    @SerializedName("ZY_CSJH")
    private String ZY_CSJH;
    @SerializedName("ZY_JGCHZXY")
    private String ZY_JGCHZXY;
    @SerializedName("ZY_SYQZZH")
    private String ZY_SYQZZH;
    @SerializedName("ZY_CCBG")
    private String ZY_CCBG;
    @SerializedName("ZY_DM")
    private String ZY_DM;
    /**
     * This is the only primitive field, so a missing key leaves it at 0 rather than null, and 0
     * cannot be told apart from an absent value. Gson accepts a JSON number or a quoted integer
     * such as "3", but "abc" or 2.5 makes parsing throw instead of producing an instance.
     */
    @SerializedName("SY_ORDERINDEX")
    private int SY_ORDERINDEX;
    @SerializedName("SY_PREAPPROVUSERNAMES")
    private String SY_PREAPPROVUSERNAMES;
    @SerializedName("ZY_XZ")
    private String ZY_XZ;
    @SerializedName("SY_CURRENTTASK")
    private String SY_CURRENTTASK;
    @SerializedName("SY_CREATEORGID")
    private String SY_CREATEORGID;
    @SerializedName("ZY_RQ")
    private String ZY_RQ;
    /**
     * The value is kept exactly as received, with no mapping to constants. Comparisons in calling
     * code are case-sensitive string comparisons and must guard against null.
     */
    @SerializedName("SY_STATUS")
    private String SY_STATUS;
    @SerializedName("SY_CREATEUSERID")
    private String SY_CREATEUSERID;
    @SerializedName("SY_AUDFLAG")
    private String SY_AUDFLAG;
    @SerializedName("ZY_ZCZXZM")
    private String ZY_ZCZXZM;
    @SerializedName("SY_PDID")
    private String SY_PDID;
    @SerializedName("SY_APPROVEDUSERS")
    private String SY_APPROVEDUSERS;
    @SerializedName("SY_WFWARN")
    private String SY_WFWARN;
    @SerializedName("SY_CREATEORG")
    private String SY_CREATEORG;
    @SerializedName("SY_CREATEORGNAME")
    private String SY_CREATEORGNAME;
    @SerializedName("ZY_TDXXFJ")
    private String ZY_TDXXFJ;
    @SerializedName("ZY_ZJD")
    private String ZY_ZJD;
    @SerializedName("ZY_SHI")
    private String ZY_SHI;
    @SerializedName("SY_JTGSMC")
    private String SY_JTGSMC;
    @SerializedName("ZY_SDJEZJ")
    private String ZY_SDJEZJ;
    @SerializedName("SY_LASTFLOWUSERID")
    private String SY_LASTFLOWUSERID;
    @SerializedName("SY_STARTEDUSERNAME")
    private String SY_STARTEDUSERNAME;
    @SerializedName("SY_JTGSID")
    private String SY_JTGSID;
    @SerializedName("SY_LASTFLOWINFO")
    private String SY_LASTFLOWINFO;
    @SerializedName("ZY_YSYQR")
    private String ZY_YSYQR;
    @SerializedName("SY_APPROVEDUSERNAMES")
    private String SY_APPROVEDUSERNAMES;
    @SerializedName("SY_WARNFLAG")
    private String SY_WARNFLAG;
    @SerializedName("ZY_ZZZM")
    private String ZY_ZZZM;
    @SerializedName("SY_CREATEUSERNAME")
    private String SY_CREATEUSERNAME;
    @SerializedName("ZY_SHENG")
    private String ZY_SHENG;
    @SerializedName("ZY_JHJEZJ")
    private String ZY_JHJEZJ;
    @SerializedName("SY_LASTFLOWUSER")
    private String SY_LASTFLOWUSER;
    @SerializedName("ZY_BH")
    private String ZY_BH;
    /**
     * This is the only key that does not start with SY_ or ZY_, so its annotation must keep the
     * full key, prefix included.
     */
    @SerializedName("NYYWXT_ZY_ID")
    private String NYYWXT_ZY_ID;
    @SerializedName("ZY_TDSYXZ")
    private String ZY_TDSYXZ;
    @SerializedName("SY_PREAPPROVUSERS")
    private String SY_PREAPPROVUSERS;
    @SerializedName("ZY_H")
    private String ZY_H;
    @SerializedName("ZY_C")
    private String ZY_C;
    @SerializedName("SY_PIID")
    private String SY_PIID;
    @SerializedName("SY_CREATEUSER")
    private String SY_CREATEUSER;
    /**
     * The value stays as the raw JSON text with no parsing. Ordering or arithmetic on it must
     * parse it first, because comparing the strings directly is character by character; for
     * example, "10" sorts before "9".
     */
    @SerializedName("SY_CREATETIME")
    private String SY_CREATETIME;
    @SerializedName("ZY_YSHZXY")
    private String ZY_YSHZXY;

    /**
     * Getters return the stored reference unchanged. That reference is null when the key was
     * absent or null in the JSON, so callers must null-check before calling String methods on the
     * result.
     */
    public String getSY_STARTEDUSER() {
        return SY_STARTEDUSER;
    }

    /**
     * Setters store the argument without checks, so null and empty strings are both accepted and
     * kept as given. When a default Gson serializes this object, a null field is left out of the
     * output, while an empty string is written as "".
     */
    public void setSY_STARTEDUSER(String SY_STARTEDUSER) {
        this.SY_STARTEDUSER = SY_STARTEDUSER;
    }

    public String getZY_MJ() {
        return ZY_MJ;
    }

    public void setZY_MJ(String ZY_MJ) {
        this.ZY_MJ = ZY_MJ;
    }

    public String getZY_TDBH() {
        return ZY_TDBH;
    }

    public void setZY_TDBH(String ZY_TDBH) {
        this.ZY_TDBH = ZY_TDBH;
    }

    public String getZY_CSJH() {
        return ZY_CSJH;
    }

    public void setZY_CSJH(String ZY_CSJH) {
        this.ZY_CSJH = ZY_CSJH;
    }

    public String getZY_JGCHZXY() {
        return ZY_JGCHZXY;
    }

    public void setZY_JGCHZXY(String ZY_JGCHZXY) {
        this.ZY_JGCHZXY = ZY_JGCHZXY;
    }

    public String getZY_SYQZZH() {
        return ZY_SYQZZH;
    }

    public void setZY_SYQZZH(String ZY_SYQZZH) {
        this.ZY_SYQZZH = ZY_SYQZZH;
    }

    public String getZY_CCBG() {
        return ZY_CCBG;
    }

    public void setZY_CCBG(String ZY_CCBG) {
        this.ZY_CCBG = ZY_CCBG;
    }

    public String getZY_DM() {
        return ZY_DM;
    }

    public void setZY_DM(String ZY_DM) {
        this.ZY_DM = ZY_DM;
    }

    /**
     * Returns 0 both for an explicit 0 in the JSON and for a missing key.
     */
    public int getSY_ORDERINDEX() {
        return SY_ORDERINDEX;
    }

    /**
     * Any int is accepted, negatives included. A default Gson always writes this field, even when
     * it is 0, because default serialization omits only null fields.
     */
    public void setSY_ORDERINDEX(int SY_ORDERINDEX) {
        this.SY_ORDERINDEX = SY_ORDERINDEX;
    }

    public String getSY_PREAPPROVUSERNAMES() {
        return SY_PREAPPROVUSERNAMES;
    }

    public void setSY_PREAPPROVUSERNAMES(String SY_PREAPPROVUSERNAMES) {
        this.SY_PREAPPROVUSERNAMES = SY_PREAPPROVUSERNAMES;
    }

    public String getZY_XZ() {
        return ZY_XZ;
    }

    public void setZY_XZ(String ZY_XZ) {
        this.ZY_XZ = ZY_XZ;
    }

    public String getSY_CURRENTTASK() {
        return SY_CURRENTTASK;
    }

    public void setSY_CURRENTTASK(String SY_CURRENTTASK) {
        this.SY_CURRENTTASK = SY_CURRENTTASK;
    }

    public String getSY_CREATEORGID() {
        return SY_CREATEORGID;
    }

    public void setSY_CREATEORGID(String SY_CREATEORGID) {
        this.SY_CREATEORGID = SY_CREATEORGID;
    }

    public String getZY_RQ() {
        return ZY_RQ;
    }

    public void setZY_RQ(String ZY_RQ) {
        this.ZY_RQ = ZY_RQ;
    }

    /**
     * Reflects whatever was last parsed or set. No other field is updated alongside it, so related
     * values elsewhere in the object stay as they were.
     */
    public String getSY_STATUS() {
        return SY_STATUS;
    }

    public void setSY_STATUS(String SY_STATUS) {
        this.SY_STATUS = SY_STATUS;
    }

    public String getSY_CREATEUSERID() {
        return SY_CREATEUSERID;
    }

    public void setSY_CREATEUSERID(String SY_CREATEUSERID) {
        this.SY_CREATEUSERID = SY_CREATEUSERID;
    }

    public String getSY_AUDFLAG() {
        return SY_AUDFLAG;
    }

    public void setSY_AUDFLAG(String SY_AUDFLAG) {
        this.SY_AUDFLAG = SY_AUDFLAG;
    }

    public String getZY_ZCZXZM() {
        return ZY_ZCZXZM;
    }

    public void setZY_ZCZXZM(String ZY_ZCZXZM) {
        this.ZY_ZCZXZM = ZY_ZCZXZM;
    }

    public String getSY_PDID() {
        return SY_PDID;
    }

    public void setSY_PDID(String SY_PDID) {
        this.SY_PDID = SY_PDID;
    }

    public String getSY_APPROVEDUSERS() {
        return SY_APPROVEDUSERS;
    }

    public void setSY_APPROVEDUSERS(String SY_APPROVEDUSERS) {
        this.SY_APPROVEDUSERS = SY_APPROVEDUSERS;
    }

    public String getSY_WFWARN() {
        return SY_WFWARN;
    }

    public void setSY_WFWARN(String SY_WFWARN) {
        this.SY_WFWARN = SY_WFWARN;
    }

    public String getSY_CREATEORG() {
        return SY_CREATEORG;
    }

    public void setSY_CREATEORG(String SY_CREATEORG) {
        this.SY_CREATEORG = SY_CREATEORG;
    }

    public String getSY_CREATEORGNAME() {
        return SY_CREATEORGNAME;
    }

    public void setSY_CREATEORGNAME(String SY_CREATEORGNAME) {
        this.SY_CREATEORGNAME = SY_CREATEORGNAME;
    }

    /**
     * Like every String field, this one is returned by reference. Because Java strings are
     * immutable, a caller cannot change the stored value through the returned object; only the
     * setter replaces it.
     */
    public String getZY_TDXXFJ() {
        return ZY_TDXXFJ;
    }

    public void setZY_TDXXFJ(String ZY_TDXXFJ) {
        this.ZY_TDXXFJ = ZY_TDXXFJ;
    }

    public String getZY_ZJD() {
        return ZY_ZJD;
    }

    public void setZY_ZJD(String ZY_ZJD) {
        this.ZY_ZJD = ZY_ZJD;
    }

    public String getZY_SHI() {
        return ZY_SHI;
    }

    public void setZY_SHI(String ZY_SHI) {
        this.ZY_SHI = ZY_SHI;
    }

    public String getSY_JTGSMC() {
        return SY_JTGSMC;
    }

    public void setSY_JTGSMC(String SY_JTGSMC) {
        this.SY_JTGSMC = SY_JTGSMC;
    }

    public String getZY_SDJEZJ() {
        return ZY_SDJEZJ;
    }

    public void setZY_SDJEZJ(String ZY_SDJEZJ) {
        this.ZY_SDJEZJ = ZY_SDJEZJ;
    }

    public String getSY_LASTFLOWUSERID() {
        return SY_LASTFLOWUSERID;
    }

    public void setSY_LASTFLOWUSERID(String SY_LASTFLOWUSERID) {
        this.SY_LASTFLOWUSERID = SY_LASTFLOWUSERID;
    }

    public String getSY_STARTEDUSERNAME() {
        return SY_STARTEDUSERNAME;
    }

    public void setSY_STARTEDUSERNAME(String SY_STARTEDUSERNAME) {
        this.SY_STARTEDUSERNAME = SY_STARTEDUSERNAME;
    }

    public String getSY_JTGSID() {
        return SY_JTGSID;
    }

    public void setSY_JTGSID(String SY_JTGSID) {
        this.SY_JTGSID = SY_JTGSID;
    }

    public String getSY_LASTFLOWINFO() {
        return SY_LASTFLOWINFO;
    }

    public void setSY_LASTFLOWINFO(String SY_LASTFLOWINFO) {
        this.SY_LASTFLOWINFO = SY_LASTFLOWINFO;
    }

    public String getZY_YSYQR() {
        return ZY_YSYQR;
    }

    public void setZY_YSYQR(String ZY_YSYQR) {
        this.ZY_YSYQR = ZY_YSYQR;
    }

    public String getSY_APPROVEDUSERNAMES() {
        return SY_APPROVEDUSERNAMES;
    }

    public void setSY_APPROVEDUSERNAMES(String SY_APPROVEDUSERNAMES) {
        this.SY_APPROVEDUSERNAMES = SY_APPROVEDUSERNAMES;
    }

    public String getSY_WARNFLAG() {
        return SY_WARNFLAG;
    }

    public void setSY_WARNFLAG(String SY_WARNFLAG) {
        this.SY_WARNFLAG = SY_WARNFLAG;
    }

    public String getZY_ZZZM() {
        return ZY_ZZZM;
    }

    public void setZY_ZZZM(String ZY_ZZZM) {
        this.ZY_ZZZM = ZY_ZZZM;
    }

    public String getSY_CREATEUSERNAME() {
        return SY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String SY_CREATEUSERNAME) {
        this.SY_CREATEUSERNAME = SY_CREATEUSERNAME;
    }

    public String getZY_SHENG() {
        return ZY_SHENG;
    }

    public void setZY_SHENG(String ZY_SHENG) {
        this.ZY_SHENG = ZY_SHENG;
    }

    public String getZY_JHJEZJ() {
        return ZY_JHJEZJ;
    }

    public void setZY_JHJEZJ(String ZY_JHJEZJ) {
        this.ZY_JHJEZJ = ZY_JHJEZJ;
    }

    public String getSY_LASTFLOWUSER() {
        return SY_LASTFLOWUSER;
    }

    public void setSY_LASTFLOWUSER(String SY_LASTFLOWUSER) {
        this.SY_LASTFLOWUSER = SY_LASTFLOWUSER;
    }

    public String getZY_BH() {
        return ZY_BH;
    }

    public void setZY_BH(String ZY_BH) {
        this.ZY_BH = ZY_BH;
    }

    /**
     * Returns the value Gson read under the NYYWXT_ZY_ID key, or null when the JSON lacked that
     * key.
     */
    public String getNYYWXT_ZY_ID() {
        return NYYWXT_ZY_ID;
    }

    /**
     * Setting this field to null removes the NYYWXT_ZY_ID key from default Gson output instead of
     * writing a null value.
     */
    public void setNYYWXT_ZY_ID(String NYYWXT_ZY_ID) {
        this.NYYWXT_ZY_ID = NYYWXT_ZY_ID;
    }

    public String getZY_TDSYXZ() {
        return ZY_TDSYXZ;
    }

    public void setZY_TDSYXZ(String ZY_TDSYXZ) {
        this.ZY_TDSYXZ = ZY_TDSYXZ;
    }

    public String getSY_PREAPPROVUSERS() {
        return SY_PREAPPROVUSERS;
    }

    public void setSY_PREAPPROVUSERS(String SY_PREAPPROVUSERS) {
        this.SY_PREAPPROVUSERS = SY_PREAPPROVUSERS;
    }

    public String getZY_H() {
        return ZY_H;
    }

    public void setZY_H(String ZY_H) {
        this.ZY_H = ZY_H;
    }

    public String getZY_C() {
        return ZY_C;
    }

    public void setZY_C(String ZY_C) {
        this.ZY_C = ZY_C;
    }

    public String getSY_PIID() {
        return SY_PIID;
    }

    public void setSY_PIID(String SY_PIID) {
        this.SY_PIID = SY_PIID;
    }

    public String getSY_CREATEUSER() {
        return SY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String SY_CREATEUSER) {
        this.SY_CREATEUSER = SY_CREATEUSER;
    }

    public String getSY_CREATETIME() {
        return SY_CREATETIME;
    }

    /**
     * Stores the string without checking its format, so a later parse of this value by other code
     * fails or succeeds depending only on what was set here.
     */
    public void setSY_CREATETIME(String SY_CREATETIME) {
        this.SY_CREATETIME = SY_CREATETIME;
    }

    /**
     * Accessors follow the field declaration order. For Gson to read a new JSON key, only an
     * annotated field is needed; app code that uses the key also needs a getter and setter.
     */
    public String getZY_YSHZXY() {
        return ZY_YSHZXY;
    }

    /**
     * This setter, like the others, returns nothing and does not chain, so filling an instance by
     * hand takes one statement per field.
     */
    public void setZY_YSHZXY(String ZY_YSHZXY) {
        this.ZY_YSHZXY = ZY_YSHZXY;
    }
}
