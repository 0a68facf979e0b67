/*
 * Holds one record decoded from JSON by Gson. Each private field is bound to an upper-case JSON
 * key through @SerializedName and exposed through a plain getter/setter pair. Gson fills the
 * fields directly by reflection rather than through the setters, so the accessors serve callers
 * that read a decoded record or build one by hand. Every value except the order index stays a raw
 * String that nothing here parses, checks or converts. Keys absent from the JSON leave a field at
 * null, or at 0 for the int. Many of the SY_ keys, with the order index again an int, also appear
 * in PackageSignModel.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson creates instances through the implicit no-argument constructor. That is why field
 * initializers written here would take effect during decoding.
 */
public class PackageSalesModel {
    /**
     * The field name starts lower-case, so it differs from the JSON key. Without this annotation
     * Gson would look for the key sY_STARTEDUSER and leave the field null. Key matching is
     * case-sensitive, and every field below depends on its annotation in the same way.
     */
    @SerializedName("SY_STARTEDUSER")
    private String sY_STARTEDUSER;

    /**
     * A JSON number or boolean under this key is still accepted into the String field as its text,
     * for example 12.5 becomes "12.5". A JSON object or array here makes Gson throw while parsing
     * the whole record.
     */
    @SerializedName("TCXS_GSZDJBZ")
    private String tCXS_GSZDJBZ;
    @SerializedName("TCXS_JHJEZJ")
    private String tCXS_JHJEZJ;
    @SerializedName("TCXS_MJ")
    private String tCXS_MJ;
    @SerializedName("TCXS_JGCHZXY")
    private String tCXS_JGCHZXY;
    @SerializedName("TCXS_SDJEZJ")
    private String tCXS_SDJEZJ;
    @SerializedName("TCXS_TDXXFJ")
    private String tCXS_TDXXFJ;

    /**
     * This is the only non-String field. A missing key or a JSON null leaves it at 0, so 0 cannot
     * be told apart from an absent index. A quoted integer such as "3" still reads as 3, but text
     * such as "abc" or a fraction makes Gson throw JsonSyntaxException rather than default.
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    @SerializedName("SY_PREAPPROVUSERNAMES")
    private String sY_PREAPPROVUSERNAMES;
    @SerializedName("SY_CURRENTTASK")
    private String sY_CURRENTTASK;
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    @SerializedName("TCXS_TDBH")
    private String tCXS_TDBH;

    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("TCXS_BH")
    private String tCXS_BH;
    @SerializedName("TCXS_CSJH")
    private String tCXS_CSJH;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;

    @SerializedName("TCXS_SHENG")
    private String tCXS_SHENG;
    @SerializedName("TCXS_RQ")
    private String tCXS_RQ;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("SY_APPROVEDUSERS")
    private String sY_APPROVEDUSERS;
    @SerializedName("SY_WFWARN")
    private String sY_WFWARN;

    @SerializedName("TCXS_YSHZXY")
    private String tCXS_YSHZXY;
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    @SerializedName("TCXS_YSYQR")
    private String tCXS_YSYQR;
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;

    @SerializedName("SY_LASTFLOWUSERID")
    private String sY_LASTFLOWUSERID;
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
    @SerializedName("TCXS_H")
    private String tCXS_H;
    @SerializedName("NYYWXT_TCXS_ID")
    private String nYYWXT_TCXS_ID;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("SY_LASTFLOWUSER")
    private String sY_LASTFLOWUSER;

    @SerializedName("TCXS_SYQZZH")
    private String tCXS_SYQZZH;
    @SerializedName("TCXS_C")
    private String tCXS_C;
    @SerializedName("TCXS_CGXY")
    private String tCXS_CGXY;
    @SerializedName("TCXS_DM")
    private String tCXS_DM;
    @SerializedName("SY_PREAPPROVUSERS")
    private String sY_PREAPPROVUSERS;

    @SerializedName("TCXS_ZCZXZM")
    private String tCXS_ZCZXZM;
    @SerializedName("TCXS_ZZZM")
    private String tCXS_ZZZM;
    @SerializedName("TCXS_XZ")
    private String tCXS_XZ;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;

    /**
     * The creation time is kept exactly as received. Comparing or sorting these Strings compares
     * characters, not instants, unless callers parse them first.
     */
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    @SerializedName("TCXS_ZJD")
    private String tCXS_ZJD;
    @SerializedName("TCXS_SHI")
    private String tCXS_SHI;
    @SerializedName("TCXS_TDSYXZ")
    private String tCXS_TDSYXZ;

    /**
     * Returns null when the key was missing or held JSON null. The same holds for every String
     * getter here, so callers must check before dereferencing.
     */
    public String getSY_STARTEDUSER() {
        return sY_STARTEDUSER;
    }

    /**
     * Stores the reference as given, with no null or format check. Gson does not call this setter
     * while decoding, so logic added here would not run for parsed records.
     */
    public void setSY_STARTEDUSER(String sY_STARTEDUSER) {
        this.sY_STARTEDUSER = sY_STARTEDUSER;
    }

    public String getTCXS_GSZDJBZ() {
        return tCXS_GSZDJBZ;
    }

    public void setTCXS_GSZDJBZ(String tCXS_GSZDJBZ) {
        this.tCXS_GSZDJBZ = tCXS_GSZDJBZ;
    }

    public String getTCXS_JHJEZJ() {
        return tCXS_JHJEZJ;
    }

    public void setTCXS_JHJEZJ(String tCXS_JHJEZJ) {
        this.tCXS_JHJEZJ = tCXS_JHJEZJ;
    }

    public String getTCXS_MJ() {
        return tCXS_MJ;
    }

    public void setTCXS_MJ(String tCXS_MJ) {
        this.tCXS_MJ = tCXS_MJ;
    }

    public String getTCXS_JGCHZXY() {
        return tCXS_JGCHZXY;
    }

    public void setTCXS_JGCHZXY(String tCXS_JGCHZXY) {
        this.tCXS_JGCHZXY = tCXS_JGCHZXY;
    }

    public String getTCXS_SDJEZJ() {
        return tCXS_SDJEZJ;
    }

    public void setTCXS_SDJEZJ(String tCXS_SDJEZJ) {
        this.tCXS_SDJEZJ = tCXS_SDJEZJ;
    }

    public String getTCXS_TDXXFJ() {
        return tCXS_TDXXFJ;
    }

    public void setTCXS_TDXXFJ(String tCXS_TDXXFJ) {
        this.tCXS_TDXXFJ = tCXS_TDXXFJ;
    }

    /**
     * Returns a primitive, so a missing or null key reaches callers as 0 rather than null.
     */
    public int getSY_ORDERINDEX() {
        return sY_ORDERINDEX;
    }

    /**
     * Accepts any int, including negatives; no range is enforced.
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

    public String getTCXS_TDBH() {
        return tCXS_TDBH;
    }

    public void setTCXS_TDBH(String tCXS_TDBH) {
        this.tCXS_TDBH = tCXS_TDBH;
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

    public String getTCXS_BH() {
        return tCXS_BH;
    }

    public void setTCXS_BH(String tCXS_BH) {
        this.tCXS_BH = tCXS_BH;
    }

    public String getTCXS_CSJH() {
        return tCXS_CSJH;
    }

    public void setTCXS_CSJH(String tCXS_CSJH) {
        this.tCXS_CSJH = tCXS_CSJH;
    }

    public String getSY_AUDFLAG() {
        return sY_AUDFLAG;
    }

    public void setSY_AUDFLAG(String sY_AUDFLAG) {
        this.sY_AUDFLAG = sY_AUDFLAG;
    }

    public String getTCXS_SHENG() {
        return tCXS_SHENG;
    }

    public void setTCXS_SHENG(String tCXS_SHENG) {
        this.tCXS_SHENG = tCXS_SHENG;
    }

    public String getTCXS_RQ() {
        return tCXS_RQ;
    }

    public void setTCXS_RQ(String tCXS_RQ) {
        this.tCXS_RQ = tCXS_RQ;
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

    public String getTCXS_YSHZXY() {
        return tCXS_YSHZXY;
    }

    public void setTCXS_YSHZXY(String tCXS_YSHZXY) {
        this.tCXS_YSHZXY = tCXS_YSHZXY;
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

    public String getTCXS_YSYQR() {
        return tCXS_YSYQR;
    }

    public void setTCXS_YSYQR(String tCXS_YSYQR) {
        this.tCXS_YSYQR = tCXS_YSYQR;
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

    public void setSY_WARNFLAG(String sY_WARNFLAG) {
        this.sY_WARNFLAG = sY_WARNFLAG;
    }

    public String getTCXS_H() {
        return tCXS_H;
    }

    public void setTCXS_H(String tCXS_H) {
        this.tCXS_H = tCXS_H;
    }

    /**
     * This key uses a different prefix from the TCXS_ and SY_ groups. The annotation must keep it
     * character for character, or decoding silently leaves this field null.
     */
    public String getNYYWXT_TCXS_ID() {
        return nYYWXT_TCXS_ID;
    }

    public void setNYYWXT_TCXS_ID(String nYYWXT_TCXS_ID) {
        this.nYYWXT_TCXS_ID = nYYWXT_TCXS_ID;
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

    public String getTCXS_SYQZZH() {
        return tCXS_SYQZZH;
    }

    public void setTCXS_SYQZZH(String tCXS_SYQZZH) {
        this.tCXS_SYQZZH = tCXS_SYQZZH;
    }

    public String getTCXS_C() {
        return tCXS_C;
    }

    public void setTCXS_C(String tCXS_C) {
        this.tCXS_C = tCXS_C;
    }

    public String getTCXS_CGXY() {
        return tCXS_CGXY;
    }

    public void setTCXS_CGXY(String tCXS_CGXY) {
        this.tCXS_CGXY = tCXS_CGXY;
    }

    public String getTCXS_DM() {
        return tCXS_DM;
    }

    public void setTCXS_DM(String tCXS_DM) {
        this.tCXS_DM = tCXS_DM;
    }

    public String getSY_PREAPPROVUSERS() {
        return sY_PREAPPROVUSERS;
    }

    public void setSY_PREAPPROVUSERS(String sY_PREAPPROVUSERS) {
        this.sY_PREAPPROVUSERS = sY_PREAPPROVUSERS;
    }

    public String getTCXS_ZCZXZM() {
        return tCXS_ZCZXZM;
    }

    public void setTCXS_ZCZXZM(String tCXS_ZCZXZM) {
        this.tCXS_ZCZXZM = tCXS_ZCZXZM;
    }

    public String getTCXS_ZZZM() {
        return tCXS_ZZZM;
    }

    public void setTCXS_ZZZM(String tCXS_ZZZM) {
        this.tCXS_ZZZM = tCXS_ZZZM;
    }

    public String getTCXS_XZ() {
        return tCXS_XZ;
    }

    public void setTCXS_XZ(String tCXS_XZ) {
        this.tCXS_XZ = tCXS_XZ;
    }

    public String getSY_PIID() {
        return sY_PIID;
    }

    public void setSY_PIID(String sY_PIID) {
        this.sY_PIID = sY_PIID;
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

    public String getTCXS_ZJD() {
        return tCXS_ZJD;
    }

    public void setTCXS_ZJD(String tCXS_ZJD) {
        this.tCXS_ZJD = tCXS_ZJD;
    }

    public String getTCXS_SHI() {
        return tCXS_SHI;
    }

    public void setTCXS_SHI(String tCXS_SHI) {
        this.tCXS_SHI = tCXS_SHI;
    }

    public String getTCXS_TDSYXZ() {
        return tCXS_TDSYXZ;
    }

    public void setTCXS_TDSYXZ(String tCXS_TDSYXZ) {
        this.tCXS_TDSYXZ = tCXS_TDSYXZ;
    }
}
