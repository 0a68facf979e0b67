/*
 * Holds one record of string fields and one int field that Gson fills from a JSON object. Each
 * field is bound to its JSON key by its @SerializedName annotation, not by its Java name. Gson
 * creates the object through the implicit no-argument constructor and then writes each field whose
 * key it finds, while the getters and setters only read and write those same fields and keep no
 * other state. Keys absent from the JSON leave String fields null and the int field at zero, and
 * the same annotations fix the key names when the object is written back to JSON.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Java supplies the public no-argument one that Gson calls. If a
 * constructor with arguments were added and no no-argument one kept, Gson would create instances
 * without running any constructor, and field initializers would then never apply.
 */
public class TrusteeshipModel {
    /**
     * The annotation string, not the field name, is the JSON key. Renaming the Java field keeps
     * parsing working, but changing this string breaks the match and leaves the field null after
     * parsing. The lowercase first letter followed by capitals in the field name is only a naming
     * pattern that Gson never reads.
     */
    @SerializedName("TGLSSG_BH")
    private String tGLSSG_BH;
    /**
     * Every serialized name in the class must stay distinct. If a new field reused one, Gson would
     * throw IllegalArgumentException while building the adapter for this type, before reading any
     * JSON.
     */
    @SerializedName("SY_STARTEDUSER")
    private String sY_STARTEDUSER;
    @SerializedName("TGLSSG_RQ")
    private String tGLSSG_RQ;
    @SerializedName("TGLSSG_ZCZXZM")
    private String tGLSSG_ZCZXZM;
    @SerializedName("TGLSSG_CGXY")
    private String tGLSSG_CGXY;
    /**
     * This is the only primitive field, so it can never be null. A missing key or a JSON null
     * leaves it at 0, which cannot be told apart from a real 0. Gson also accepts a numeric string
     * such as "7" here, but text that is not a whole number within int range, such as "7.5", makes
     * parsing fail with a JsonSyntaxException.
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    @SerializedName("SY_PREAPPROVUSERNAMES")
    private String sY_PREAPPROVUSERNAMES;
    @SerializedName("SY_CURRENTTASK")
    private String sY_CURRENTTASK;
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("TGLSSG_ZJD")
    private String tGLSSG_ZJD;
    @SerializedName("TGLSSG_SHI")
    private String tGLSSG_SHI;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("TGLSSG_TDBH")
    private String tGLSSG_TDBH;
    @SerializedName("SY_APPROVEDUSERS")
    private String sY_APPROVEDUSERS;
    @SerializedName("SY_WFWARN")
    private String sY_WFWARN;
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    @SerializedName("SY_LASTFLOWUSERID")
    private String sY_LASTFLOWUSERID;
    @SerializedName("TGLSSG_SHENG")
    private String tGLSSG_SHENG;
    @SerializedName("SY_STARTEDUSERNAME")
    private String sY_STARTEDUSERNAME;
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;
    @SerializedName("SY_LASTFLOWINFO")
    private String sY_LASTFLOWINFO;
    @SerializedName("SY_APPROVEDUSERNAMES")
    private String sY_APPROVEDUSERNAMES;
    @SerializedName("SY_WARNFLAG")
    private String sY_WARNFLAG;
    @SerializedName("TGLSSG_SDJEZJ")
    private String tGLSSG_SDJEZJ;
    @SerializedName("TGLSSG_LZTGXY")
    private String tGLSSG_LZTGXY;
    @SerializedName("TGLSSG_XZ")
    private String tGLSSG_XZ;
    @SerializedName("TGLSSG_TDXXFJ")
    private String tGLSSG_TDXXFJ;
    @SerializedName("TGLSSG_DM")
    private String tGLSSG_DM;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("TGLSSG_JHJEZJ")
    private String tGLSSG_JHJEZJ;
    @SerializedName("TGLSSG_YSYQR")
    private String tGLSSG_YSYQR;
    @SerializedName("SY_LASTFLOWUSER")
    private String sY_LASTFLOWUSER;
    @SerializedName("TGLSSG_CSJH")
    private String tGLSSG_CSJH;
    /**
     * Unlike the other keys, this one carries an extra prefix before the shared middle part. Its
     * getter and setter still repeat the whole key, so a search for the key text finds all three
     * members.
     */
    @SerializedName("NYYWXT_TGLSSG_ID")
    private String nYYWXT_TGLSSG_ID;
    @SerializedName("TGLSSG_YSHZXY")
    private String tGLSSG_YSHZXY;
    @SerializedName("SY_PREAPPROVUSERS")
    private String sY_PREAPPROVUSERS;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("TGLSSG_ZZZM")
    private String tGLSSG_ZZZM;
    @SerializedName("TGLSSG_JGCHZXY")
    private String tGLSSG_JGCHZXY;
    @SerializedName("TGLSSG_TDSYXZ")
    private String tGLSSG_TDSYXZ;
    @SerializedName("TGLSSG_GSZDJBZ")
    private String tGLSSG_GSZDJBZ;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("TGLSSG_CGXYJGQR")
    private String tGLSSG_CGXYJGQR;
    @SerializedName("TGLSSG_H")
    private String tGLSSG_H;
    /**
     * When Gson writes this object, String fields holding null are left out of the output by
     * default, while the int field is always written, even when it is 0.
     */
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    @SerializedName("TGLSSG_C")
    private String tGLSSG_C;
    @SerializedName("TGLSSG_SYQZZH")
    private String tGLSSG_SYQZZH;
    @SerializedName("TGLSSG_MJ")
    private String tGLSSG_MJ;

    /**
     * Each getter returns its field exactly as stored, which may be null if the key was absent or
     * the setter was given null. Callers that compare or parse the value must handle that case
     * themselves.
     */
    public String getTGLSSG_BH() {
        return tGLSSG_BH;
    }

    /**
     * Gson writes the fields directly by reflection and never calls these setters while parsing.
     * Any check or conversion added to a setter therefore runs only for calls made in code, not
     * for values that arrive from JSON.
     */
    public void setTGLSSG_BH(String tGLSSG_BH) {
        this.tGLSSG_BH = tGLSSG_BH;
    }

    /**
     * Gson likewise reads the fields, not the getters, when serializing. Changing what a getter
     * returns alters what callers see but not the JSON the object produces.
     */
    public String getSY_STARTEDUSER() {
        return sY_STARTEDUSER;
    }

    public void setSY_STARTEDUSER(String sY_STARTEDUSER) {
        this.sY_STARTEDUSER = sY_STARTEDUSER;
    }

    public String getTGLSSG_RQ() {
        return tGLSSG_RQ;
    }

    public void setTGLSSG_RQ(String tGLSSG_RQ) {
        this.tGLSSG_RQ = tGLSSG_RQ;
    }

    public String getTGLSSG_ZCZXZM() {
        return tGLSSG_ZCZXZM;
    }

    public void setTGLSSG_ZCZXZM(String tGLSSG_ZCZXZM) {
        this.tGLSSG_ZCZXZM = tGLSSG_ZCZXZM;
    }

    public String getTGLSSG_CGXY() {
        return tGLSSG_CGXY;
    }

    public void setTGLSSG_CGXY(String tGLSSG_CGXY) {
        this.tGLSSG_CGXY = tGLSSG_CGXY;
    }

    /**
     * This getter returns 0 both when the JSON held 0 and when the key was missing, so a caller
     * cannot use it alone to detect absence.
     */
    public int getSY_ORDERINDEX() {
        return sY_ORDERINDEX;
    }

    /**
     * Any int is stored as given, negatives included, with no range enforced.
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

    public String getSY_CREATEORGID() {
        return sY_CREATEORGID;
    }

    public void setSY_CREATEORGID(String sY_CREATEORGID) {
        this.sY_CREATEORGID = sY_CREATEORGID;
    }

    public String getSY_STATUS() {
        return sY_STATUS;
    }

    /**
     * Setters store their argument without trimming, copying or checking it, so empty strings and
     * null pass through unchanged. Each setter touches only its own field, so setting fields in
     * any order gives the same state.
     */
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

    public String getTGLSSG_ZJD() {
        return tGLSSG_ZJD;
    }

    public void setTGLSSG_ZJD(String tGLSSG_ZJD) {
        this.tGLSSG_ZJD = tGLSSG_ZJD;
    }

    public String getTGLSSG_SHI() {
        return tGLSSG_SHI;
    }

    public void setTGLSSG_SHI(String tGLSSG_SHI) {
        this.tGLSSG_SHI = tGLSSG_SHI;
    }

    public String getSY_PDID() {
        return sY_PDID;
    }

    public void setSY_PDID(String sY_PDID) {
        this.sY_PDID = sY_PDID;
    }

    public String getTGLSSG_TDBH() {
        return tGLSSG_TDBH;
    }

    public void setTGLSSG_TDBH(String tGLSSG_TDBH) {
        this.tGLSSG_TDBH = tGLSSG_TDBH;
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

    public String getSY_LASTFLOWUSERID() {
        return sY_LASTFLOWUSERID;
    }

    public void setSY_LASTFLOWUSERID(String sY_LASTFLOWUSERID) {
        this.sY_LASTFLOWUSERID = sY_LASTFLOWUSERID;
    }

    public String getTGLSSG_SHENG() {
        return tGLSSG_SHENG;
    }

    public void setTGLSSG_SHENG(String tGLSSG_SHENG) {
        this.tGLSSG_SHENG = tGLSSG_SHENG;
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

    public String getSY_APPROVEDUSERNAMES() {
        return sY_APPROVEDUSERNAMES;
    }

    public void setSY_APPROVEDUSERNAMES(String sY_APPROVEDUSERNAMES) {
        this.sY_APPROVEDUSERNAMES = sY_APPROVEDUSERNAMES;
    }

    public String getSY_WARNFLAG() {
        return sY_WARNFLAG;
    }

    /**
     * The flag-like fields are plain strings as well. Whatever text the JSON held is kept
     * verbatim, and no set of allowed values is checked here.
     */
    public void setSY_WARNFLAG(String sY_WARNFLAG) {
        this.sY_WARNFLAG = sY_WARNFLAG;
    }

    public String getTGLSSG_SDJEZJ() {
        return tGLSSG_SDJEZJ;
    }

    public void setTGLSSG_SDJEZJ(String tGLSSG_SDJEZJ) {
        this.tGLSSG_SDJEZJ = tGLSSG_SDJEZJ;
    }

    public String getTGLSSG_LZTGXY() {
        return tGLSSG_LZTGXY;
    }

    public void setTGLSSG_LZTGXY(String tGLSSG_LZTGXY) {
        this.tGLSSG_LZTGXY = tGLSSG_LZTGXY;
    }

    public String getTGLSSG_XZ() {
        return tGLSSG_XZ;
    }

    public void setTGLSSG_XZ(String tGLSSG_XZ) {
        this.tGLSSG_XZ = tGLSSG_XZ;
    }

    public String getTGLSSG_TDXXFJ() {
        return tGLSSG_TDXXFJ;
    }

    public void setTGLSSG_TDXXFJ(String tGLSSG_TDXXFJ) {
        this.tGLSSG_TDXXFJ = tGLSSG_TDXXFJ;
    }

    public String getTGLSSG_DM() {
        return tGLSSG_DM;
    }

    public void setTGLSSG_DM(String tGLSSG_DM) {
        this.tGLSSG_DM = tGLSSG_DM;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getTGLSSG_JHJEZJ() {
        return tGLSSG_JHJEZJ;
    }

    public void setTGLSSG_JHJEZJ(String tGLSSG_JHJEZJ) {
        this.tGLSSG_JHJEZJ = tGLSSG_JHJEZJ;
    }

    public String getTGLSSG_YSYQR() {
        return tGLSSG_YSYQR;
    }

    public void setTGLSSG_YSYQR(String tGLSSG_YSYQR) {
        this.tGLSSG_YSYQR = tGLSSG_YSYQR;
    }

    public String getSY_LASTFLOWUSER() {
        return sY_LASTFLOWUSER;
    }

    public void setSY_LASTFLOWUSER(String sY_LASTFLOWUSER) {
        this.sY_LASTFLOWUSER = sY_LASTFLOWUSER;
    }

    public String getTGLSSG_CSJH() {
        return tGLSSG_CSJH;
    }

    public void setTGLSSG_CSJH(String tGLSSG_CSJH) {
        this.tGLSSG_CSJH = tGLSSG_CSJH;
    }

    public String getNYYWXT_TGLSSG_ID() {
        return nYYWXT_TGLSSG_ID;
    }

    /**
     * This setter follows the same pattern as the rest, storing the argument into the field with
     * the matching key and nothing more.
     */
    public void setNYYWXT_TGLSSG_ID(String nYYWXT_TGLSSG_ID) {
        this.nYYWXT_TGLSSG_ID = nYYWXT_TGLSSG_ID;
    }

    public String getTGLSSG_YSHZXY() {
        return tGLSSG_YSHZXY;
    }

    public void setTGLSSG_YSHZXY(String tGLSSG_YSHZXY) {
        this.tGLSSG_YSHZXY = tGLSSG_YSHZXY;
    }

    public String getSY_PREAPPROVUSERS() {
        return sY_PREAPPROVUSERS;
    }

    public void setSY_PREAPPROVUSERS(String sY_PREAPPROVUSERS) {
        this.sY_PREAPPROVUSERS = sY_PREAPPROVUSERS;
    }

    public String getSY_PIID() {
        return sY_PIID;
    }

    public void setSY_PIID(String sY_PIID) {
        this.sY_PIID = sY_PIID;
    }

    public String getTGLSSG_ZZZM() {
        return tGLSSG_ZZZM;
    }

    public void setTGLSSG_ZZZM(String tGLSSG_ZZZM) {
        this.tGLSSG_ZZZM = tGLSSG_ZZZM;
    }

    public String getTGLSSG_JGCHZXY() {
        return tGLSSG_JGCHZXY;
    }

    public void setTGLSSG_JGCHZXY(String tGLSSG_JGCHZXY) {
        this.tGLSSG_JGCHZXY = tGLSSG_JGCHZXY;
    }

    public String getTGLSSG_TDSYXZ() {
        return tGLSSG_TDSYXZ;
    }

    public void setTGLSSG_TDSYXZ(String tGLSSG_TDSYXZ) {
        this.tGLSSG_TDSYXZ = tGLSSG_TDSYXZ;
    }

    public String getTGLSSG_GSZDJBZ() {
        return tGLSSG_GSZDJBZ;
    }

    public void setTGLSSG_GSZDJBZ(String tGLSSG_GSZDJBZ) {
        this.tGLSSG_GSZDJBZ = tGLSSG_GSZDJBZ;
    }

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String sY_CREATEUSER) {
        this.sY_CREATEUSER = sY_CREATEUSER;
    }

    public String getTGLSSG_CGXYJGQR() {
        return tGLSSG_CGXYJGQR;
    }

    public void setTGLSSG_CGXYJGQR(String tGLSSG_CGXYJGQR) {
        this.tGLSSG_CGXYJGQR = tGLSSG_CGXYJGQR;
    }

    public String getTGLSSG_H() {
        return tGLSSG_H;
    }

    public void setTGLSSG_H(String tGLSSG_H) {
        this.tGLSSG_H = tGLSSG_H;
    }

    /**
     * The value is kept as text, in whatever format the JSON supplied. Nothing here parses or
     * validates it, so any ordering or date arithmetic must be done by the caller.
     */
    public String getSY_CREATETIME() {
        return sY_CREATETIME;
    }

    public void setSY_CREATETIME(String sY_CREATETIME) {
        this.sY_CREATETIME = sY_CREATETIME;
    }

    public String getTGLSSG_C() {
        return tGLSSG_C;
    }

    public void setTGLSSG_C(String tGLSSG_C) {
        this.tGLSSG_C = tGLSSG_C;
    }

    public String getTGLSSG_SYQZZH() {
        return tGLSSG_SYQZZH;
    }

    public void setTGLSSG_SYQZZH(String tGLSSG_SYQZZH) {
        this.tGLSSG_SYQZZH = tGLSSG_SYQZZH;
    }

    /**
     * The class does not override equals, hashCode or toString. Two objects parsed from identical
     * JSON are therefore unequal, hash apart and print only the class name and hash code.
     */
    public String getTGLSSG_MJ() {
        return tGLSSG_MJ;
    }

    /**
     * The last setter, like every other, only assigns its field. A field added to the class needs
     * its own getter and setter pair written in the same style for callers to reach it.
     */
    public void setTGLSSG_MJ(String tGLSSG_MJ) {
        this.tGLSSG_MJ = tGLSSG_MJ;
    }
}
