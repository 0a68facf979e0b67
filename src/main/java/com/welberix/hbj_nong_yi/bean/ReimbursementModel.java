/*
 * Holds one record that Gson reads from or writes to JSON, as a flat set of String fields plus one
 * int field. Every field except __PK_VALUE is tied to an upper-case key by @SerializedName. Gson
 * reads and writes the private fields directly by reflection, so the getter and setter pairs serve
 * only the app's own code. No value is checked or converted beyond what Gson's built-in adapters
 * do, and a key missing from the input leaves its field at the Java default.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson refuses to build an adapter for a class in which two fields resolve to the same JSON name,
 * and throws IllegalArgumentException on first use. A new field must therefore not repeat any key
 * used here, including the implicit __PK_VALUE. The class overrides neither equals nor hashCode,
 * so two instances parsed from identical JSON compare unequal and both stay in a HashSet.
 */
public class ReimbursementModel {
    /**
     * Like every String field here, this one accepts a JSON string, number or boolean, and stores
     * the last two as their text: 12.5 arrives as "12.5" and true as "true". A JSON object or
     * array under this key makes Gson throw JsonSyntaxException, and the whole record fails to
     * parse.
     */
    @SerializedName("BX_FJ")
    private String bX_FJ;

    @SerializedName("BX_BXJE")
    private String bX_BXJE;

    @SerializedName("SY_LASTFLOWUSER")
    private String sY_LASTFLOWUSER;

    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;

    @SerializedName("SY_PREAPPROVUSERNAMES")
    private String sY_PREAPPROVUSERNAMES;

    @SerializedName("BX_SKR")
    private String bX_SKR;

    @SerializedName("NYYWXT_OA_BX_ID")
    private String nYYWXT_OA_BX_ID;

    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;

    /**
     * This is the only primitive field, so an absent key or a JSON null leaves it at 0, and 0
     * cannot tell a missing index from a real zero. Gson's int reading also accepts a quoted
     * number, so "7" becomes 7. A value of 7.5, "abc" or one past Integer.MAX_VALUE throws
     * JsonSyntaxException and fails the whole record.
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;

    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;

    @SerializedName("SY_LASTFLOWUSERID")
    private String sY_LASTFLOWUSERID;

    @SerializedName("SY_STARTEDUSERNAME")
    private String sY_STARTEDUSERNAME;

    private String __PK_VALUE;

    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;

    @SerializedName("BX_ZFPZ")
    private String bX_ZFPZ;

    @SerializedName("BX_YXMC")
    private String bX_YXMC;

    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;

    @SerializedName("BX_YXZX")
    private String bX_YXZX;

    @SerializedName("BX_SKZH")
    private String bX_SKZH;

    @SerializedName("SY_PIID")
    private String sY_PIID;

    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;

    @SerializedName("SY_PDID")
    private String sY_PDID;

    /**
     * Stored as the raw text received; Gson does no date parsing here, so any comparison or
     * formatting of this value is left to callers.
     */
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;

    @SerializedName("SY_WFWARN")
    private String sY_WFWARN;

    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;

    @SerializedName("SY_CURRENTTASK")
    private String sY_CURRENTTASK;

    @SerializedName("SY_WARNFLAG")
    private String sY_WARNFLAG;

    @SerializedName("SY_APPROVEDUSERNAMES")
    private String sY_APPROVEDUSERNAMES;

    @SerializedName("SY_LASTFLOWINFO")
    private String sY_LASTFLOWINFO;

    @SerializedName("BX_FYKM")
    private String bX_FYKM;

    @SerializedName("SY_STARTEDUSER")
    private String sY_STARTEDUSER;

    @SerializedName("SY_MODIFYORGNAME")
    private String sY_MODIFYORGNAME;

    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;

    @SerializedName("SY_PREAPPROVUSERS")
    private String sY_PREAPPROVUSERS;

    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;

    @SerializedName("BX_SY")
    private String bX_SY;

    @SerializedName("BX_ZFSJ")
    private String bX_ZFSJ;

    @SerializedName("SY_APPROVEDUSERS")
    private String sY_APPROVEDUSERS;

    @SerializedName("SY_MODIFYUSERNAME")
    private String sY_MODIFYUSERNAME;

    @SerializedName("SY_MODIFYTIME")
    private String sY_MODIFYTIME;

    @SerializedName("SY_MODIFYUSERID")
    private String sY_MODIFYUSERID;

    @SerializedName("SY_MODIFYUSER")
    private String sY_MODIFYUSER;

    @SerializedName("SY_MODIFYORGID")
    private String sY_MODIFYORGID;

    /**
     * A default Gson instance leaves still-null fields out of its output entirely. A record built
     * by hand and sent carries only the keys that were set, plus the int, which is always written.
     */
    @SerializedName("SY_STATUS")
    private String sY_STATUS;

    @SerializedName("SY_MODIFYORG")
    private String sY_MODIFYORG;

    /**
     * Each accessor name is get or set plus the field name with its first letter upper-cased,
     * which is why the upper-case keys show through. Their order here does not follow the field
     * order.
     */
    public String getSY_APPROVEDUSERNAMES() {
        return sY_APPROVEDUSERNAMES;
    }

    public void setSY_APPROVEDUSERNAMES(String sY_APPROVEDUSERNAMES) {
        this.sY_APPROVEDUSERNAMES = sY_APPROVEDUSERNAMES;
    }

    public String getSY_STARTEDUSER() {
        return sY_STARTEDUSER;
    }

    public void setSY_STARTEDUSER(String sY_STARTEDUSER) {
        this.sY_STARTEDUSER = sY_STARTEDUSER;
    }

    public String getSY_WARNFLAG() {
        return sY_WARNFLAG;
    }

    public void setSY_WARNFLAG(String sY_WARNFLAG) {
        this.sY_WARNFLAG = sY_WARNFLAG;
    }

    public String getBX_BXJE() {
        return bX_BXJE;
    }

    public void setBX_BXJE(String bX_BXJE) {
        this.bX_BXJE = bX_BXJE;
    }

    public String getNYYWXT_OA_BX_ID() {
        return nYYWXT_OA_BX_ID;
    }

    public void setNYYWXT_OA_BX_ID(String nYYWXT_OA_BX_ID) {
        this.nYYWXT_OA_BX_ID = nYYWXT_OA_BX_ID;
    }

    public String getBX_FJ() {
        return bX_FJ;
    }

    public void setBX_FJ(String bX_FJ) {
        this.bX_FJ = bX_FJ;
    }

    public String getBX_YXZX() {
        return bX_YXZX;
    }

    public void setBX_YXZX(String bX_YXZX) {
        this.bX_YXZX = bX_YXZX;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getSY_LASTFLOWUSER() {
        return sY_LASTFLOWUSER;
    }

    public void setSY_LASTFLOWUSER(String sY_LASTFLOWUSER) {
        this.sY_LASTFLOWUSER = sY_LASTFLOWUSER;
    }

    public String getBX_ZFPZ() {
        return bX_ZFPZ;
    }

    public void setBX_ZFPZ(String bX_ZFPZ) {
        this.bX_ZFPZ = bX_ZFPZ;
    }

    /**
     * Returns 0 both for a real zero and for a record whose JSON lacked the key or held null.
     */
    public int getSY_ORDERINDEX() {
        return sY_ORDERINDEX;
    }

    /**
     * Accepts any int without range checks, and the value is written on serialization even when it
     * is 0.
     */
    public void setSY_ORDERINDEX(int sY_ORDERINDEX) {
        this.sY_ORDERINDEX = sY_ORDERINDEX;
    }

    public String getSY_PREAPPROVUSERNAMES() {
        return sY_PREAPPROVUSERNAMES;
    }

    public void setSY_PREAPPROVUSERNAMES(String sY_PREAPPROVUSERNAMES) {
        this.sY_PREAPPROVUSERNAMES = sY_PREAPPROVUSERNAMES;
    }

    public String getSY_CURRENTTASK() {
        return sY_CURRENTTASK;
    }

    public void setSY_CURRENTTASK(String sY_CURRENTTASK) {
        this.sY_CURRENTTASK = sY_CURRENTTASK;
    }

    public String getBX_FYKM() {
        return bX_FYKM;
    }

    public void setBX_FYKM(String bX_FYKM) {
        this.bX_FYKM = bX_FYKM;
    }

    public String getSY_CREATEORGID() {
        return sY_CREATEORGID;
    }

    public void setSY_CREATEORGID(String sY_CREATEORGID) {
        this.sY_CREATEORGID = sY_CREATEORGID;
    }

    public String getSY_PREAPPROVUSERS() {
        return sY_PREAPPROVUSERS;
    }

    public void setSY_PREAPPROVUSERS(String sY_PREAPPROVUSERS) {
        this.sY_PREAPPROVUSERS = sY_PREAPPROVUSERS;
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

    public String getBX_SY() {
        return bX_SY;
    }

    public void setBX_SY(String bX_SY) {
        this.bX_SY = bX_SY;
    }

    public String getBX_SKZH() {
        return bX_SKZH;
    }

    public void setBX_SKZH(String bX_SKZH) {
        this.bX_SKZH = bX_SKZH;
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

    public String getSY_PDID() {
        return sY_PDID;
    }

    public void setSY_PDID(String sY_PDID) {
        this.sY_PDID = sY_PDID;
    }

    public String getSY_APPROVEDUSERS() {
        return sY_APPROVEDUSERS;
    }

    public void setSY_APPROVEDUSERS(String sY_APPROVEDUSERS) {
        this.sY_APPROVEDUSERS = sY_APPROVEDUSERS;
    }

    public String getSY_WFWARN() {
        return sY_WFWARN;
    }

    public void setSY_WFWARN(String sY_WFWARN) {
        this.sY_WFWARN = sY_WFWARN;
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

    public String getBX_SKR() {
        return bX_SKR;
    }

    public void setBX_SKR(String bX_SKR) {
        this.bX_SKR = bX_SKR;
    }

    public String getSY_LASTFLOWUSERID() {
        return sY_LASTFLOWUSERID;
    }

    public void setSY_LASTFLOWUSERID(String sY_LASTFLOWUSERID) {
        this.sY_LASTFLOWUSERID = sY_LASTFLOWUSERID;
    }

    public String getSY_STARTEDUSERNAME() {
        return sY_STARTEDUSERNAME;
    }

    public void setSY_STARTEDUSERNAME(String sY_STARTEDUSERNAME) {
        this.sY_STARTEDUSERNAME = sY_STARTEDUSERNAME;
    }

    public String getSY_JTGSID() {
        return sY_JTGSID;
    }

    public void setSY_JTGSID(String sY_JTGSID) {
        this.sY_JTGSID = sY_JTGSID;
    }

    public String getSY_LASTFLOWINFO() {
        return sY_LASTFLOWINFO;
    }

    public void setSY_LASTFLOWINFO(String sY_LASTFLOWINFO) {
        this.sY_LASTFLOWINFO = sY_LASTFLOWINFO;
    }

    public String getBX_YXMC() {
        return bX_YXMC;
    }

    public void setBX_YXMC(String bX_YXMC) {
        this.bX_YXMC = bX_YXMC;
    }

    public String getSY_MODIFYORGID() {
        return sY_MODIFYORGID;
    }

    public void setSY_MODIFYORGID(String sY_MODIFYORGID) {
        this.sY_MODIFYORGID = sY_MODIFYORGID;
    }

    /**
     * The double-underscore field name carries straight into this accessor name, since
     * upper-casing its first character leaves it unchanged. The value is null unless the input
     * held that exact key.
     */
    public String get__PK_VALUE() {
        return __PK_VALUE;
    }

    /**
     * The parameter is named differently from the field, so nothing is shadowed; the stored value
     * goes out under __PK_VALUE on serialization with default naming.
     */
    public void set__PK_VALUE(String pkValue) {
        this.__PK_VALUE = pkValue;
    }

    public String getSY_MODIFYORG() {
        return sY_MODIFYORG;
    }

    public void setSY_MODIFYORG(String sY_MODIFYORG) {
        this.sY_MODIFYORG = sY_MODIFYORG;
    }

    public String getBX_ZFSJ() {
        return bX_ZFSJ;
    }

    public void setBX_ZFSJ(String bX_ZFSJ) {
        this.bX_ZFSJ = bX_ZFSJ;
    }

    public String getSY_MODIFYUSER() {
        return sY_MODIFYUSER;
    }

    public void setSY_MODIFYUSER(String sY_MODIFYUSER) {
        this.sY_MODIFYUSER = sY_MODIFYUSER;
    }

    public String getSY_MODIFYTIME() {
        return sY_MODIFYTIME;
    }

    public void setSY_MODIFYTIME(String sY_MODIFYTIME) {
        this.sY_MODIFYTIME = sY_MODIFYTIME;
    }

    public String getSY_MODIFYUSERID() {
        return sY_MODIFYUSERID;
    }

    public void setSY_MODIFYUSERID(String sY_MODIFYUSERID) {
        this.sY_MODIFYUSERID = sY_MODIFYUSERID;
    }

    public String getSY_MODIFYORGNAME() {
        return sY_MODIFYORGNAME;
    }

    public void setSY_MODIFYORGNAME(String sY_MODIFYORGNAME) {
        this.sY_MODIFYORGNAME = sY_MODIFYORGNAME;
    }

    public String getSY_MODIFYUSERNAME() {
        return sY_MODIFYUSERNAME;
    }

    /**
     * Setters store whatever they get, including null or an empty string, without checks. Setting
     * null drops the key from default Gson output, while an empty string keeps the key with an
     * empty value.
     */
    public void setSY_MODIFYUSERNAME(String sY_MODIFYUSERNAME) {
        this.sY_MODIFYUSERNAME = sY_MODIFYUSERNAME;
    }
}
