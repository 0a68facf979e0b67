/*
 * Holds one record decoded from JSON by Gson, with one field per key, a plain getter and setter
 * for each, and no logic of its own. Gson fills the fields directly by reflection through the
 * @SerializedName keys, so the accessors play no part in decoding or encoding; other code uses
 * them to read and edit the record afterwards. Because it implements Serializable, an instance can
 * also be written and read back with Java serialization, which covers every field declared here.
 * No field is checked or normalised: absent keys leave String fields null, the int at 0 and the
 * boolean at false.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and bytes serialized before such a change then fail to read back
 * with InvalidClassException.
 */
public class LandSignContractModel implements Serializable {

    /**
     * Each annotation value equals its field name, which pins the JSON key to that text: renaming
     * a field alone leaves decoding unchanged, while editing the annotation string changes which
     * key fills the field. Gson matches keys case-sensitively, so the upper-case spelling must
     * match the incoming JSON exactly.
     */
    @SerializedName("SY_APPROVEDUSERNAMES")
    private String SY_APPROVEDUSERNAMES;
    @SerializedName("TDQY_QYTD")
    private String TDQY_QYTD;
    @SerializedName("TDQY_SHENG")
    private String TDQY_SHENG;
    @SerializedName("SY_STARTEDUSER")
    private String SY_STARTEDUSER;
    @SerializedName("SY_WARNFLAG")
    private String SY_WARNFLAG;
    @SerializedName("TDQY_TDMJ")
    private String TDQY_TDMJ;
    @SerializedName("SY_CREATEUSERNAME")
    private String SY_CREATEUSERNAME;
    @SerializedName("TDQY_HTFJ")
    private String TDQY_HTFJ;
    @SerializedName("SY_LASTFLOWUSER")
    private String SY_LASTFLOWUSER;
    /**
     * The only int field: a missing key leaves it at 0, which cannot be told apart from a real 0
     * in the JSON, and a non-numeric value for this key makes Gson fail the whole parse rather
     * than just this field.
     */
    @SerializedName("SY_ORDERINDEX")
    private int SY_ORDERINDEX;
    @SerializedName("SY_PREAPPROVUSERNAMES")
    private String SY_PREAPPROVUSERNAMES;
    @SerializedName("TDQY_QX")
    private String TDQY_QX;
    @SerializedName("NYYWXT_TDQY_ID")
    private String NYYWXT_TDQY_ID;
    @SerializedName("SY_CURRENTTASK")
    private String SY_CURRENTTASK;
    @SerializedName("SY_CREATEORGID")
    private String SY_CREATEORGID;
    @SerializedName("SY_PREAPPROVUSERS")
    private String SY_PREAPPROVUSERS;
    @SerializedName("SY_STATUS")
    private String SY_STATUS;
    @SerializedName("SY_CREATEUSERID")
    private String SY_CREATEUSERID;
    @SerializedName("SY_PIID")
    private String SY_PIID;
    @SerializedName("SY_AUDFLAG")
    private String SY_AUDFLAG;
    @SerializedName("SY_PDID")
    private String SY_PDID;
    @SerializedName("SY_APPROVEDUSERS")
    private String SY_APPROVEDUSERS;
    @SerializedName("SY_WFWARN")
    private String SY_WFWARN;
    @SerializedName("SY_CREATEORG")
    private String SY_CREATEORG;
    @SerializedName("SY_CREATEUSER")
    private String SY_CREATEUSER;
    @SerializedName("SY_CREATETIME")
    private String SY_CREATETIME;
    @SerializedName("SY_CREATEORGNAME")
    private String SY_CREATEORGNAME;
    @SerializedName("TDQY_YWYXM")
    private String TDQY_YWYXM;
    @SerializedName("SY_JTGSMC")
    private String SY_JTGSMC;
    @SerializedName("TDQY_JE")
    private String TDQY_JE;
    @SerializedName("SY_LASTFLOWUSERID")
    private String SY_LASTFLOWUSERID;
    @SerializedName("TDQY_SHI")
    private String TDQY_SHI;
    @SerializedName("TDQY_BH")
    private String TDQY_BH;
    @SerializedName("SY_JTGSID")
    private String SY_JTGSID;
    @SerializedName("SY_STARTEDUSERNAME")
    private String SY_STARTEDUSERNAME;
    @SerializedName("SY_LASTFLOWINFO")
    private String SY_LASTFLOWINFO;
    private String __PK_VALUE;
    @SerializedName("SY_ZHMC")
    private String SY_ZHMC;
    /**
     * The only boolean field; a missing or null key leaves it false, which reads the same as an
     * explicit false.
     */
    @SerializedName("SY_TREELOAD")
    private boolean SY_TREELOAD;
    @SerializedName("SY_ZHID")
    private String SY_ZHID;
    @SerializedName("TDQY_JYFS")
    private String TDQY_JYFS;

    /**
     * Accessors return and store the reference as given, with no copy, trim or null check. A
     * setter call after decoding changes what a later Gson serialization writes for that key, and
     * setting null drops the key from default Gson output, since nulls are skipped unless
     * serializeNulls is enabled.
     */
    public String getSY_APPROVEDUSERNAMES() {
        return SY_APPROVEDUSERNAMES;
    }

    public void setSY_APPROVEDUSERNAMES(String SY_APPROVEDUSERNAMES) {
        this.SY_APPROVEDUSERNAMES = SY_APPROVEDUSERNAMES;
    }

    public String getTDQY_QYTD() {
        return TDQY_QYTD;
    }

    public void setTDQY_QYTD(String TDQY_QYTD) {
        this.TDQY_QYTD = TDQY_QYTD;
    }

    public String getTDQY_SHENG() {
        return TDQY_SHENG;
    }

    public void setTDQY_SHENG(String TDQY_SHENG) {
        this.TDQY_SHENG = TDQY_SHENG;
    }

    public String getSY_STARTEDUSER() {
        return SY_STARTEDUSER;
    }

    public void setSY_STARTEDUSER(String SY_STARTEDUSER) {
        this.SY_STARTEDUSER = SY_STARTEDUSER;
    }

    public String getSY_WARNFLAG() {
        return SY_WARNFLAG;
    }

    public void setSY_WARNFLAG(String SY_WARNFLAG) {
        this.SY_WARNFLAG = SY_WARNFLAG;
    }

    public String getTDQY_TDMJ() {
        return TDQY_TDMJ;
    }

    public void setTDQY_TDMJ(String TDQY_TDMJ) {
        this.TDQY_TDMJ = TDQY_TDMJ;
    }

    public String getSY_CREATEUSERNAME() {
        return SY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String SY_CREATEUSERNAME) {
        this.SY_CREATEUSERNAME = SY_CREATEUSERNAME;
    }

    public String getTDQY_HTFJ() {
        return TDQY_HTFJ;
    }

    public void setTDQY_HTFJ(String TDQY_HTFJ) {
        this.TDQY_HTFJ = TDQY_HTFJ;
    }

    public String getSY_LASTFLOWUSER() {
        return SY_LASTFLOWUSER;
    }

    public void setSY_LASTFLOWUSER(String SY_LASTFLOWUSER) {
        this.SY_LASTFLOWUSER = SY_LASTFLOWUSER;
    }

    public int getSY_ORDERINDEX() {
        return SY_ORDERINDEX;
    }

    public void setSY_ORDERINDEX(int SY_ORDERINDEX) {
        this.SY_ORDERINDEX = SY_ORDERINDEX;
    }

    public String getSY_PREAPPROVUSERNAMES() {
        return SY_PREAPPROVUSERNAMES;
    }

    public void setSY_PREAPPROVUSERNAMES(String SY_PREAPPROVUSERNAMES) {
        this.SY_PREAPPROVUSERNAMES = SY_PREAPPROVUSERNAMES;
    }

    public String getTDQY_QX() {
        return TDQY_QX;
    }

    public void setTDQY_QX(String TDQY_QX) {
        this.TDQY_QX = TDQY_QX;
    }

    public String getNYYWXT_TDQY_ID() {
        return NYYWXT_TDQY_ID;
    }

    public void setNYYWXT_TDQY_ID(String NYYWXT_TDQY_ID) {
        this.NYYWXT_TDQY_ID = NYYWXT_TDQY_ID;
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

    public String getSY_PREAPPROVUSERS() {
        return SY_PREAPPROVUSERS;
    }

    public void setSY_PREAPPROVUSERS(String SY_PREAPPROVUSERS) {
        this.SY_PREAPPROVUSERS = SY_PREAPPROVUSERS;
    }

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

    public String getSY_PIID() {
        return SY_PIID;
    }

    public void setSY_PIID(String SY_PIID) {
        this.SY_PIID = SY_PIID;
    }

    public String getSY_AUDFLAG() {
        return SY_AUDFLAG;
    }

    public void setSY_AUDFLAG(String SY_AUDFLAG) {
        this.SY_AUDFLAG = SY_AUDFLAG;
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

    public String getSY_CREATEUSER() {
        return SY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String SY_CREATEUSER) {
        this.SY_CREATEUSER = SY_CREATEUSER;
    }

    /**
     * Kept as raw text with no parsing, so its format is exactly what the JSON supplied.
     */
    public String getSY_CREATETIME() {
        return SY_CREATETIME;
    }

    public void setSY_CREATETIME(String SY_CREATETIME) {
        this.SY_CREATETIME = SY_CREATETIME;
    }

    public String getSY_CREATEORGNAME() {
        return SY_CREATEORGNAME;
    }

    public void setSY_CREATEORGNAME(String SY_CREATEORGNAME) {
        this.SY_CREATEORGNAME = SY_CREATEORGNAME;
    }

    public String getTDQY_YWYXM() {
        return TDQY_YWYXM;
    }

    public void setTDQY_YWYXM(String TDQY_YWYXM) {
        this.TDQY_YWYXM = TDQY_YWYXM;
    }

    public String getSY_JTGSMC() {
        return SY_JTGSMC;
    }

    public void setSY_JTGSMC(String SY_JTGSMC) {
        this.SY_JTGSMC = SY_JTGSMC;
    }

    public String getTDQY_JE() {
        return TDQY_JE;
    }

    public void setTDQY_JE(String TDQY_JE) {
        this.TDQY_JE = TDQY_JE;
    }

    public String getSY_LASTFLOWUSERID() {
        return SY_LASTFLOWUSERID;
    }

    public void setSY_LASTFLOWUSERID(String SY_LASTFLOWUSERID) {
        this.SY_LASTFLOWUSERID = SY_LASTFLOWUSERID;
    }

    public String getTDQY_SHI() {
        return TDQY_SHI;
    }

    public void setTDQY_SHI(String TDQY_SHI) {
        this.TDQY_SHI = TDQY_SHI;
    }

    public String getTDQY_BH() {
        return TDQY_BH;
    }

    public void setTDQY_BH(String TDQY_BH) {
        this.TDQY_BH = TDQY_BH;
    }

    public String getSY_JTGSID() {
        return SY_JTGSID;
    }

    public void setSY_JTGSID(String SY_JTGSID) {
        this.SY_JTGSID = SY_JTGSID;
    }

    public String getSY_STARTEDUSERNAME() {
        return SY_STARTEDUSERNAME;
    }

    public void setSY_STARTEDUSERNAME(String SY_STARTEDUSERNAME) {
        this.SY_STARTEDUSERNAME = SY_STARTEDUSERNAME;
    }

    public String getSY_LASTFLOWINFO() {
        return SY_LASTFLOWINFO;
    }

    public void setSY_LASTFLOWINFO(String SY_LASTFLOWINFO) {
        this.SY_LASTFLOWINFO = SY_LASTFLOWINFO;
    }

    /**
     * Getter and setter keep the field's double-underscore spelling, so this value is reached as
     * get__PK_VALUE and set__PK_VALUE rather than through any annotated alias.
     */
    public String get__PK_VALUE() {
        return __PK_VALUE;
    }

    public void set__PK_VALUE(String __PK_VALUE) {
        this.__PK_VALUE = __PK_VALUE;
    }

    public String getSY_ZHMC() {
        return SY_ZHMC;
    }

    public void setSY_ZHMC(String SY_ZHMC) {
        this.SY_ZHMC = SY_ZHMC;
    }

    /**
     * Uses the JavaBeans is-prefix for a boolean; Gson reads the field directly, so this getter's
     * name has no bearing on the JSON key.
     */
    public boolean isSY_TREELOAD() {
        return SY_TREELOAD;
    }

    public void setSY_TREELOAD(boolean SY_TREELOAD) {
        this.SY_TREELOAD = SY_TREELOAD;
    }

    public String getSY_ZHID() {
        return SY_ZHID;
    }

    public void setSY_ZHID(String SY_ZHID) {
        this.SY_ZHID = SY_ZHID;
    }

    public String getTDQY_JYFS() {
        return TDQY_JYFS;
    }

    /**
     * Like every setter in this class it replaces the field outright; the class has no listener or
     * change notification, so anything holding a value read earlier through a getter keeps the old
     * value.
     */
    public void setTDQY_JYFS(String TDQY_JYFS) {
        this.TDQY_JYFS = TDQY_JYFS;
    }
}
