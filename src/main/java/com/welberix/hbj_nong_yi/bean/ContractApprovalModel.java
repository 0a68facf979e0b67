/*
 * Holds one record of flat values that Gson fills from, or writes to, a JSON object whose keys are
 * the upper-case identifiers used here as field names. Each value is reached through a plain
 * getter and setter pair. The class has no logic and no state beyond its own fields, and its calls
 * need no particular order. Most fields rely on Gson's default rule of using the field name as the
 * JSON key, while three name their key through @SerializedName instead. Every field is a String or
 * an int, so an instance can be written and read back whole with Java object serialization.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * desc:  合同审批信息
 */
public class ContractApprovalModel implements Serializable {

    /**
     * Field names double as JSON keys. Gson reads and writes these fields directly by name, not
     * through the accessors, so renaming an unannotated field changes which key it binds to. A
     * JSON key with no matching field is ignored, and a field whose key is absent stays null. No
     * serialVersionUID is declared, so Java serialization computes one from the class structure.
     * Adding, removing or retyping a member changes that value, and bytes written under the
     * earlier shape then fail to deserialize with InvalidClassException.
     */
    private String HTPS_CBTDMJ;
    private String HTPS_QX_CODE;
    private String HTPS_SHI_NAME;
    private String HTPS_YWYDH;
    private String HTPS_TDZL;
    private String HTPS_YWYXM;
    private String HTPS_TBYXS;
    private String SY_CREATEUSERNAME;
    private String HTPS_BH;
    private String HTPS_DH;
    private String HTPS_SHI_CODE;
    private String SY_PREAPPROVUSERNAMES;
    private String HTPS_CBJE;
    private String HTPS_SHENG_CODE;
    private String SY_CURRENTTASK;
    private String SY_CREATEUSERID;
    private String HTPS_SHENG_NAME;
    private String HTPS_TDMJ;
    private String HTPS_QX_NAME;
    private String HTPS_CBQX;
    private String HTPS_SFKY;
    private String SY_AUDFLAG;
    private String HTPS_DZZL;
    private String SY_PIID;
    private String HTPS_BGFJ;
    private String HTPS_TWXX;
    private String SY_PDID;
    private String HTPS_TDQYHT;
    private String SY_CREATEUSER;
    private String HTPS_TDZSC;
    private String SY_CREATETIME;
    private String NYYWXT_HTPS_ID;
    private String HTPS_TDZBH;
    private String HTPS_HDBE;
    private String SY_MODIFYORGID;
    private String SY_STARTEDUSER;
    /**
     * The leading double underscore is kept because Gson matches the JSON key character for
     * character. Its accessors are named get__PK_VALUE and set__PK_VALUE so they line up with it.
     */
    private String __PK_VALUE;
    private String HTPS_HTFJ;
    /**
     * This is the only primitive field. When the JSON object lacks this key it stays 0 rather than
     * null, so an absent value cannot be told apart from a real zero. Gson accepts a JSON number
     * or a numeric string here, and a non-numeric string or a fractional number makes parsing
     * throw.
     */
    private int SY_ORDERINDEX;
    private String SY_MODIFYORG;
    private String SY_CREATEORGID;
    private String SY_STATUS;
    private String SY_APPROVEDUSERS;
    private String SY_WFWARN;
    private String SY_CREATEORG;
    private String SY_CREATEORGNAME;
    private String SY_JTGSMC;
    private String SY_LASTFLOWUSERID;
    private String SY_MODIFYUSER;
    private String SY_JTGSID;
    private String SY_STARTEDUSERNAME;
    private String SY_LASTFLOWINFO;
    private String SY_APPROVEDUSERNAMES;
    private String SY_WARNFLAG;
    private String SY_MODIFYTIME;
    private String SY_LASTFLOWUSER;
    private String SY_MODIFYUSERID;
    private String SY_PREAPPROVUSERS;
    private String SY_MODIFYORGNAME;
    /**
     * With default Gson settings, any field still null is left out when an instance is written
     * back to JSON. SY_ORDERINDEX is always written, since an int has no null.
     */
    private String SY_MODIFYUSERNAME;

    @SerializedName("HTPS_JYFS_CODE")
    private String hTPS_JYFS_CODE;
    @SerializedName("HTPS_JYFS_NAME")
    private String hTPS_JYFS_NAME;
    @SerializedName("HTPS_FKSJ")
    private String hTPS_FKSJ;

    /**
     * Accessors are plain pass-throughs with no checks. A setter stores whatever it receives,
     * including null or an empty string, and the matching getter returns exactly that value. Gson
     * does not call these methods, so logic added to them runs only for Java callers, never during
     * JSON parsing or writing.
     */
    public String getHTPS_CBTDMJ() {
        return HTPS_CBTDMJ;
    }

    public void setHTPS_CBTDMJ(String HTPS_CBTDMJ) {
        this.HTPS_CBTDMJ = HTPS_CBTDMJ;
    }

    public String getHTPS_QX_CODE() {
        return HTPS_QX_CODE;
    }

    public void setHTPS_QX_CODE(String HTPS_QX_CODE) {
        this.HTPS_QX_CODE = HTPS_QX_CODE;
    }

    public String getHTPS_SHI_NAME() {
        return HTPS_SHI_NAME;
    }

    public void setHTPS_SHI_NAME(String HTPS_SHI_NAME) {
        this.HTPS_SHI_NAME = HTPS_SHI_NAME;
    }

    public String getHTPS_YWYDH() {
        return HTPS_YWYDH;
    }

    public void setHTPS_YWYDH(String HTPS_YWYDH) {
        this.HTPS_YWYDH = HTPS_YWYDH;
    }

    public String getHTPS_TDZL() {
        return HTPS_TDZL;
    }

    public void setHTPS_TDZL(String HTPS_TDZL) {
        this.HTPS_TDZL = HTPS_TDZL;
    }

    public String getHTPS_YWYXM() {
        return HTPS_YWYXM;
    }

    public void setHTPS_YWYXM(String HTPS_YWYXM) {
        this.HTPS_YWYXM = HTPS_YWYXM;
    }

    public String getHTPS_TBYXS() {
        return HTPS_TBYXS;
    }

    public void setHTPS_TBYXS(String HTPS_TBYXS) {
        this.HTPS_TBYXS = HTPS_TBYXS;
    }

    public String getSY_CREATEUSERNAME() {
        return SY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String SY_CREATEUSERNAME) {
        this.SY_CREATEUSERNAME = SY_CREATEUSERNAME;
    }

    public String getHTPS_BH() {
        return HTPS_BH;
    }

    public void setHTPS_BH(String HTPS_BH) {
        this.HTPS_BH = HTPS_BH;
    }

    public String getHTPS_DH() {
        return HTPS_DH;
    }

    public void setHTPS_DH(String HTPS_DH) {
        this.HTPS_DH = HTPS_DH;
    }

    public String getHTPS_SHI_CODE() {
        return HTPS_SHI_CODE;
    }

    public void setHTPS_SHI_CODE(String HTPS_SHI_CODE) {
        this.HTPS_SHI_CODE = HTPS_SHI_CODE;
    }

    public String getSY_PREAPPROVUSERNAMES() {
        return SY_PREAPPROVUSERNAMES;
    }

    public void setSY_PREAPPROVUSERNAMES(String SY_PREAPPROVUSERNAMES) {
        this.SY_PREAPPROVUSERNAMES = SY_PREAPPROVUSERNAMES;
    }

    public String getHTPS_CBJE() {
        return HTPS_CBJE;
    }

    public void setHTPS_CBJE(String HTPS_CBJE) {
        this.HTPS_CBJE = HTPS_CBJE;
    }

    public String getHTPS_SHENG_CODE() {
        return HTPS_SHENG_CODE;
    }

    public void setHTPS_SHENG_CODE(String HTPS_SHENG_CODE) {
        this.HTPS_SHENG_CODE = HTPS_SHENG_CODE;
    }

    public String getSY_CURRENTTASK() {
        return SY_CURRENTTASK;
    }

    public void setSY_CURRENTTASK(String SY_CURRENTTASK) {
        this.SY_CURRENTTASK = SY_CURRENTTASK;
    }

    public String getSY_CREATEUSERID() {
        return SY_CREATEUSERID;
    }

    public void setSY_CREATEUSERID(String SY_CREATEUSERID) {
        this.SY_CREATEUSERID = SY_CREATEUSERID;
    }

    public String getHTPS_SHENG_NAME() {
        return HTPS_SHENG_NAME;
    }

    public void setHTPS_SHENG_NAME(String HTPS_SHENG_NAME) {
        this.HTPS_SHENG_NAME = HTPS_SHENG_NAME;
    }

    public String getHTPS_TDMJ() {
        return HTPS_TDMJ;
    }

    public void setHTPS_TDMJ(String HTPS_TDMJ) {
        this.HTPS_TDMJ = HTPS_TDMJ;
    }

    public String getHTPS_QX_NAME() {
        return HTPS_QX_NAME;
    }

    public void setHTPS_QX_NAME(String HTPS_QX_NAME) {
        this.HTPS_QX_NAME = HTPS_QX_NAME;
    }

    public String getHTPS_CBQX() {
        return HTPS_CBQX;
    }

    public void setHTPS_CBQX(String HTPS_CBQX) {
        this.HTPS_CBQX = HTPS_CBQX;
    }

    public String getHTPS_SFKY() {
        return HTPS_SFKY;
    }

    public void setHTPS_SFKY(String HTPS_SFKY) {
        this.HTPS_SFKY = HTPS_SFKY;
    }

    public String getSY_AUDFLAG() {
        return SY_AUDFLAG;
    }

    public void setSY_AUDFLAG(String SY_AUDFLAG) {
        this.SY_AUDFLAG = SY_AUDFLAG;
    }

    public String getHTPS_DZZL() {
        return HTPS_DZZL;
    }

    public void setHTPS_DZZL(String HTPS_DZZL) {
        this.HTPS_DZZL = HTPS_DZZL;
    }

    public String getSY_PIID() {
        return SY_PIID;
    }

    public void setSY_PIID(String SY_PIID) {
        this.SY_PIID = SY_PIID;
    }

    public String getHTPS_BGFJ() {
        return HTPS_BGFJ;
    }

    public void setHTPS_BGFJ(String HTPS_BGFJ) {
        this.HTPS_BGFJ = HTPS_BGFJ;
    }

    public String getHTPS_TWXX() {
        return HTPS_TWXX;
    }

    public void setHTPS_TWXX(String HTPS_TWXX) {
        this.HTPS_TWXX = HTPS_TWXX;
    }

    public String getSY_PDID() {
        return SY_PDID;
    }

    public void setSY_PDID(String SY_PDID) {
        this.SY_PDID = SY_PDID;
    }

    public String getHTPS_TDQYHT() {
        return HTPS_TDQYHT;
    }

    public void setHTPS_TDQYHT(String HTPS_TDQYHT) {
        this.HTPS_TDQYHT = HTPS_TDQYHT;
    }

    public String getSY_CREATEUSER() {
        return SY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String SY_CREATEUSER) {
        this.SY_CREATEUSER = SY_CREATEUSER;
    }

    public String getHTPS_TDZSC() {
        return HTPS_TDZSC;
    }

    public void setHTPS_TDZSC(String HTPS_TDZSC) {
        this.HTPS_TDZSC = HTPS_TDZSC;
    }

    public String getSY_CREATETIME() {
        return SY_CREATETIME;
    }

    public void setSY_CREATETIME(String SY_CREATETIME) {
        this.SY_CREATETIME = SY_CREATETIME;
    }

    public String getNYYWXT_HTPS_ID() {
        return NYYWXT_HTPS_ID;
    }

    public void setNYYWXT_HTPS_ID(String NYYWXT_HTPS_ID) {
        this.NYYWXT_HTPS_ID = NYYWXT_HTPS_ID;
    }

    public String getHTPS_TDZBH() {
        return HTPS_TDZBH;
    }

    public void setHTPS_TDZBH(String HTPS_TDZBH) {
        this.HTPS_TDZBH = HTPS_TDZBH;
    }

    public String getHTPS_HDBE() {
        return HTPS_HDBE;
    }

    public void setHTPS_HDBE(String HTPS_HDBE) {
        this.HTPS_HDBE = HTPS_HDBE;
    }

    public String getSY_MODIFYORGID() {
        return SY_MODIFYORGID;
    }

    public void setSY_MODIFYORGID(String SY_MODIFYORGID) {
        this.SY_MODIFYORGID = SY_MODIFYORGID;
    }

    public String getSY_STARTEDUSER() {
        return SY_STARTEDUSER;
    }

    public void setSY_STARTEDUSER(String SY_STARTEDUSER) {
        this.SY_STARTEDUSER = SY_STARTEDUSER;
    }

    public String get__PK_VALUE() {
        return __PK_VALUE;
    }

    public void set__PK_VALUE(String __PK_VALUE) {
        this.__PK_VALUE = __PK_VALUE;
    }

    public String getHTPS_HTFJ() {
        return HTPS_HTFJ;
    }

    public void setHTPS_HTFJ(String HTPS_HTFJ) {
        this.HTPS_HTFJ = HTPS_HTFJ;
    }

    public int getSY_ORDERINDEX() {
        return SY_ORDERINDEX;
    }

    /**
     * Takes a primitive int, so a caller holding a nullable Integer must unbox it first. Passing a
     * null Integer throws NullPointerException at the call site, before this method runs.
     */
    public void setSY_ORDERINDEX(int SY_ORDERINDEX) {
        this.SY_ORDERINDEX = SY_ORDERINDEX;
    }

    public String getSY_MODIFYORG() {
        return SY_MODIFYORG;
    }

    public void setSY_MODIFYORG(String SY_MODIFYORG) {
        this.SY_MODIFYORG = SY_MODIFYORG;
    }

    public String getSY_CREATEORGID() {
        return SY_CREATEORGID;
    }

    public void setSY_CREATEORGID(String SY_CREATEORGID) {
        this.SY_CREATEORGID = SY_CREATEORGID;
    }

    public String getSY_STATUS() {
        return SY_STATUS;
    }

    public void setSY_STATUS(String SY_STATUS) {
        this.SY_STATUS = SY_STATUS;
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

    public String getSY_JTGSMC() {
        return SY_JTGSMC;
    }

    public void setSY_JTGSMC(String SY_JTGSMC) {
        this.SY_JTGSMC = SY_JTGSMC;
    }

    public String getSY_LASTFLOWUSERID() {
        return SY_LASTFLOWUSERID;
    }

    public void setSY_LASTFLOWUSERID(String SY_LASTFLOWUSERID) {
        this.SY_LASTFLOWUSERID = SY_LASTFLOWUSERID;
    }

    public String getSY_MODIFYUSER() {
        return SY_MODIFYUSER;
    }

    public void setSY_MODIFYUSER(String SY_MODIFYUSER) {
        this.SY_MODIFYUSER = SY_MODIFYUSER;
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

    public String getSY_MODIFYTIME() {
        return SY_MODIFYTIME;
    }

    public void setSY_MODIFYTIME(String SY_MODIFYTIME) {
        this.SY_MODIFYTIME = SY_MODIFYTIME;
    }

    public String getSY_LASTFLOWUSER() {
        return SY_LASTFLOWUSER;
    }

    public void setSY_LASTFLOWUSER(String SY_LASTFLOWUSER) {
        this.SY_LASTFLOWUSER = SY_LASTFLOWUSER;
    }

    public String getSY_MODIFYUSERID() {
        return SY_MODIFYUSERID;
    }

    public void setSY_MODIFYUSERID(String SY_MODIFYUSERID) {
        this.SY_MODIFYUSERID = SY_MODIFYUSERID;
    }

    public String getSY_PREAPPROVUSERS() {
        return SY_PREAPPROVUSERS;
    }

    public void setSY_PREAPPROVUSERS(String SY_PREAPPROVUSERS) {
        this.SY_PREAPPROVUSERS = SY_PREAPPROVUSERS;
    }

    public String getSY_MODIFYORGNAME() {
        return SY_MODIFYORGNAME;
    }

    public void setSY_MODIFYORGNAME(String SY_MODIFYORGNAME) {
        this.SY_MODIFYORGNAME = SY_MODIFYORGNAME;
    }

    public String getSY_MODIFYUSERNAME() {
        return SY_MODIFYUSERNAME;
    }

    public void setSY_MODIFYUSERNAME(String SY_MODIFYUSERNAME) {
        this.SY_MODIFYUSERNAME = SY_MODIFYUSERNAME;
    }

    /**
     * The getter and setter names follow the upper-case JSON key, not the lower-case field name,
     * so callers see the same naming as for the unannotated fields. Renaming the field
     * hTPS_JYFS_CODE would not change its JSON key, which comes only from the annotation.
     */
    public String getHTPS_JYFS_CODE() {
        return hTPS_JYFS_CODE;
    }

    /**
     * A value stored here is written to JSON under the HTPS_JYFS_CODE key, because Gson serializes
     * the field with its annotated name rather than the field name.
     */
    public void setHTPS_JYFS_CODE(String hTPS_JYFS_CODE) {
        this.hTPS_JYFS_CODE = hTPS_JYFS_CODE;
    }

    public String getHTPS_JYFS_NAME() {
        return hTPS_JYFS_NAME;
    }

    public void setHTPS_JYFS_NAME(String hTPS_JYFS_NAME) {
        this.hTPS_JYFS_NAME = hTPS_JYFS_NAME;
    }

    /**
     * Like the other annotated accessors, this reads the lower-case field hTPS_FKSJ. When the
     * parsed JSON lacked the HTPS_FKSJ key it returns null, as nothing in the class sets a default
     * value.
     */
    public String getHTPS_FKSJ() {
        return hTPS_FKSJ;
    }

    public void setHTPS_FKSJ(String hTPS_FKSJ) {
        this.hTPS_FKSJ = hTPS_FKSJ;
    }
}
