/*
 * Holds one record of a JSON payload, with each private field bound to an upper-case JSON key by
 * Gson's @SerializedName, so Gson fills and writes the fields directly by reflection. The getters
 * and setters are plain passthroughs named after those keys, and nothing here validates, converts
 * or derives values. Every value is kept as a String except SY_ORDERINDEX, which is an int. The
 * class is Serializable, so a parsed instance can also be carried through Java object
 * serialization as it stands.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM computes one from the
 * class's shape; adding, removing or retyping any field changes it, and bytes written before such
 * a change will then fail to deserialize.
 */
public class CooperationProcessingFactoryModel implements Serializable {

    /**
     * Gson binds by the annotation value, not the Java name, so a field can be renamed freely, but
     * editing the quoted key breaks the mapping; a key missing from the JSON leaves the field
     * null, and a JSON key with no matching annotation is ignored.
     */
    @SerializedName("JGC_DZ")
    private String jGC_DZ;
    @SerializedName("SY_STARTEDUSER")
    private String sY_STARTEDUSER;
    /**
     * JGC_HGL and JGC_HGLV further down are two separate keys held in two fields; Gson throws when
     * two fields in one class declare the same JSON name, so every key here must stay unique.
     */
    @SerializedName("JGC_HGL")
    private String jGC_HGL;
    @SerializedName("JGC_SCGM")
    private String jGC_SCGM;
    @SerializedName("JGC_CYRS")
    private String jGC_CYRS;
    /**
     * As a primitive int, a missing key or a JSON null leaves this at 0, so callers cannot tell
     * "absent" from zero; a quoted number such as "3" is read as 3, while text that is not an
     * integer makes Gson throw a JsonSyntaxException for the whole record.
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    @SerializedName("SY_PREAPPROVUSERNAMES")
    private String sY_PREAPPROVUSERNAMES;
    @SerializedName("JGC_JYZL")
    private String jGC_JYZL;
    /**
     * JGC_JXPB and JGC_JXPBEI are distinct keys, and each one is read and written independently of
     * the other.
     */
    @SerializedName("JGC_JXPB")
    private String jGC_JXPB;
    @SerializedName("SY_CURRENTTASK")
    private String sY_CURRENTTASK;
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    @SerializedName("JGC_QYGM")
    private String jGC_QYGM;
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    @SerializedName("NYYWXT_JGC_ID")
    private String nYYWXT_JGC_ID;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    /**
     * JGC_SBXHAO and JGC_SBXH are likewise separate keys; a value the server sends under one never
     * appears in the other's field.
     */
    @SerializedName("JGC_SBXHAO")
    private String jGC_SBXHAO;
    @SerializedName("JGC_ZRPFYJ")
    private String jGC_ZRPFYJ;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("JGC_LXDH")
    private String jGC_LXDH;
    @SerializedName("JGC_HZXY")
    private String jGC_HZXY;
    @SerializedName("JGC_JGCMC")
    private String jGC_JGCMC;
    @SerializedName("SY_APPROVEDUSERS")
    private String sY_APPROVEDUSERS;
    @SerializedName("SY_WFWARN")
    private String sY_WFWARN;
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    /**
     * JGC_RCN and JGC_RICN are two different keys held in two fields, so keep both annotations
     * exactly as they are spelled.
     */
    @SerializedName("JGC_RCN")
    private String jGC_RCN;
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    @SerializedName("SY_LASTFLOWUSERID")
    private String sY_LASTFLOWUSERID;
    @SerializedName("SY_STARTEDUSERNAME")
    private String sY_STARTEDUSERNAME;
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;
    @SerializedName("JGC_ZT")
    private String jGC_ZT;
    @SerializedName("JGC_LXR")
    private String jGC_LXR;
    @SerializedName("SY_LASTFLOWINFO")
    private String sY_LASTFLOWINFO;
    @SerializedName("SY_APPROVEDUSERNAMES")
    private String sY_APPROVEDUSERNAMES;
    @SerializedName("SY_WARNFLAG")
    private String sY_WARNFLAG;
    @SerializedName("JGC_JXPBEI")
    private String jGC_JXPBEI;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    /**
     * Stored as a String field, so any JSON text value is kept as is; a JSON object or array under
     * this key would make Gson fail rather than flatten it.
     */
    @SerializedName("JGC_CLOB")
    private String jGC_CLOB;
    @SerializedName("SY_LASTFLOWUSER")
    private String sY_LASTFLOWUSER;
    @SerializedName("JGC_SBXH")
    private String jGC_SBXH;
    @SerializedName("JGC_HGLV")
    private String jGC_HGLV;
    @SerializedName("SY_PREAPPROVUSERS")
    private String sY_PREAPPROVUSERS;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    /**
     * Kept as raw text with no date parsing, so the format is whatever the JSON carries, and
     * ordering records by this field compares characters, not times.
     */
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    @SerializedName("JGC_RICN")
    private String jGC_RICN;

    /**
     * Accessors take the JSON key as their name and are never called by Gson, which reads and
     * writes the fields directly.
     */
    public String getJGC_DZ() {
        return jGC_DZ;
    }

    /**
     * Setters assign without checks, so null and empty strings are stored as given; by default
     * Gson's toJson leaves out null fields, so setting null drops that key from the output.
     */
    public void setJGC_DZ(String jGC_DZ) {
        this.jGC_DZ = jGC_DZ;
    }

    public String getSY_STARTEDUSER() {
        return sY_STARTEDUSER;
    }

    public void setSY_STARTEDUSER(String sY_STARTEDUSER) {
        this.sY_STARTEDUSER = sY_STARTEDUSER;
    }

    public String getJGC_HGL() {
        return jGC_HGL;
    }

    public void setJGC_HGL(String jGC_HGL) {
        this.jGC_HGL = jGC_HGL;
    }

    public String getJGC_SCGM() {
        return jGC_SCGM;
    }

    public void setJGC_SCGM(String jGC_SCGM) {
        this.jGC_SCGM = jGC_SCGM;
    }

    public String getJGC_CYRS() {
        return jGC_CYRS;
    }

    public void setJGC_CYRS(String jGC_CYRS) {
        this.jGC_CYRS = jGC_CYRS;
    }

    /**
     * Returns the primitive, so an unset value reads as 0 and cannot be told apart from a real 0.
     */
    public int getSY_ORDERINDEX() {
        return sY_ORDERINDEX;
    }

    public void setSY_ORDERINDEX(int sY_ORDERINDEX) {
        this.sY_ORDERINDEX = sY_ORDERINDEX;
    }

    public String getSY_PREAPPROVUSERNAMES() {
        return sY_PREAPPROVUSERNAMES;
    }

    public void setSY_PREAPPROVUSERNAMES(String sY_PREAPPROVUSERNAMES) {
        this.sY_PREAPPROVUSERNAMES = sY_PREAPPROVUSERNAMES;
    }

    public String getJGC_JYZL() {
        return jGC_JYZL;
    }

    public void setJGC_JYZL(String jGC_JYZL) {
        this.jGC_JYZL = jGC_JYZL;
    }

    public String getJGC_JXPB() {
        return jGC_JXPB;
    }

    public void setJGC_JXPB(String jGC_JXPB) {
        this.jGC_JXPB = jGC_JXPB;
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

    public String getJGC_QYGM() {
        return jGC_QYGM;
    }

    public void setJGC_QYGM(String jGC_QYGM) {
        this.jGC_QYGM = jGC_QYGM;
    }

    public String getSY_STATUS() {
        return sY_STATUS;
    }

    public void setSY_STATUS(String sY_STATUS) {
        this.sY_STATUS = sY_STATUS;
    }

    /**
     * Returns exactly what was parsed or set; this class neither generates nor checks this value.
     */
    public String getNYYWXT_JGC_ID() {
        return nYYWXT_JGC_ID;
    }

    public void setNYYWXT_JGC_ID(String nYYWXT_JGC_ID) {
        this.nYYWXT_JGC_ID = nYYWXT_JGC_ID;
    }

    public String getSY_CREATEUSERID() {
        return sY_CREATEUSERID;
    }

    public void setSY_CREATEUSERID(String sY_CREATEUSERID) {
        this.sY_CREATEUSERID = sY_CREATEUSERID;
    }

    public String getJGC_SBXHAO() {
        return jGC_SBXHAO;
    }

    public void setJGC_SBXHAO(String jGC_SBXHAO) {
        this.jGC_SBXHAO = jGC_SBXHAO;
    }

    public String getJGC_ZRPFYJ() {
        return jGC_ZRPFYJ;
    }

    public void setJGC_ZRPFYJ(String jGC_ZRPFYJ) {
        this.jGC_ZRPFYJ = jGC_ZRPFYJ;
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

    public String getJGC_LXDH() {
        return jGC_LXDH;
    }

    public void setJGC_LXDH(String jGC_LXDH) {
        this.jGC_LXDH = jGC_LXDH;
    }

    public String getJGC_HZXY() {
        return jGC_HZXY;
    }

    public void setJGC_HZXY(String jGC_HZXY) {
        this.jGC_HZXY = jGC_HZXY;
    }

    public String getJGC_JGCMC() {
        return jGC_JGCMC;
    }

    public void setJGC_JGCMC(String jGC_JGCMC) {
        this.jGC_JGCMC = jGC_JGCMC;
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

    public String getJGC_RCN() {
        return jGC_RCN;
    }

    public void setJGC_RCN(String jGC_RCN) {
        this.jGC_RCN = jGC_RCN;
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

    public String getJGC_ZT() {
        return jGC_ZT;
    }

    public void setJGC_ZT(String jGC_ZT) {
        this.jGC_ZT = jGC_ZT;
    }

    public String getJGC_LXR() {
        return jGC_LXR;
    }

    public void setJGC_LXR(String jGC_LXR) {
        this.jGC_LXR = jGC_LXR;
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

    public String getJGC_JXPBEI() {
        return jGC_JXPBEI;
    }

    public void setJGC_JXPBEI(String jGC_JXPBEI) {
        this.jGC_JXPBEI = jGC_JXPBEI;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getJGC_CLOB() {
        return jGC_CLOB;
    }

    public void setJGC_CLOB(String jGC_CLOB) {
        this.jGC_CLOB = jGC_CLOB;
    }

    public String getSY_LASTFLOWUSER() {
        return sY_LASTFLOWUSER;
    }

    public void setSY_LASTFLOWUSER(String sY_LASTFLOWUSER) {
        this.sY_LASTFLOWUSER = sY_LASTFLOWUSER;
    }

    public String getJGC_SBXH() {
        return jGC_SBXH;
    }

    public void setJGC_SBXH(String jGC_SBXH) {
        this.jGC_SBXH = jGC_SBXH;
    }

    public String getJGC_HGLV() {
        return jGC_HGLV;
    }

    public void setJGC_HGLV(String jGC_HGLV) {
        this.jGC_HGLV = jGC_HGLV;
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

    public String getJGC_RICN() {
        return jGC_RICN;
    }

    /**
     * The setters' order does not match the field order; neither order affects parsing, because
     * Gson matches fields by key name.
     */
    public void setJGC_RICN(String jGC_RICN) {
        this.jGC_RICN = jGC_RICN;
    }
}
