/*
 * Holds one record as a flat set of values that Gson fills from, or writes to, a JSON object whose
 * keys are the upper-case strings in each @SerializedName annotation. Every field has a plain
 * getter and setter that read or replace it with no checks or conversion, so the class keeps no
 * rules of its own beyond the field types. Keys fall into an SY_ group, a TDLZZF_ group and
 * NYYEXT_TDLZZF_ID, and every value is a String except SY_ORDERINDEX, which is an int. Nothing is
 * computed from or shared between fields, so calls can come in any order.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Plain mutable bean with only the implicit no-argument constructor, so Gson builds an instance
 * through it and then fills the fields directly by reflection, without going through the setters.
 */
public class LandTransferPaymentModel {
    /**
     * Gson takes the key from the annotation, not the field name, so the JSON key
     * SY_APPROVEDUSERNAMES lands in sY_APPROVEDUSERNAMES even though the field starts with a
     * lower-case letter; with no annotation Gson would look for the key sY_APPROVEDUSERNAMES and
     * the field would stay null. The same holds for every field below, so a field can be renamed
     * freely, but editing an annotation string changes which JSON key it reads and writes.
     */
    @SerializedName("SY_APPROVEDUSERNAMES")
    private String sY_APPROVEDUSERNAMES;
    @SerializedName("SY_STARTEDUSER")
    private String sY_STARTEDUSER;
    @SerializedName("TDLZZF_FKPZ")
    private String tDLZZF_FKPZ;
    /**
     * Like every String field here, this one keeps whatever text Gson finds under its key: a
     * missing key or JSON null leaves it null, and a JSON number is stored as its literal text,
     * for example 1200.5 becomes "1200.5", so any arithmetic on these values needs parsing by the
     * caller.
     */
    @SerializedName("SY_WARNFLAG")
    private String sY_WARNFLAG;
    @SerializedName("TDLZZF_SKRZH")
    private String tDLZZF_SKRZH;
    @SerializedName("TDLZZF_SKZX")
    private String tDLZZF_SKZX;
    @SerializedName("TDLZZF_ZFJE")
    private String tDLZZF_ZFJE;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("TDLZZF_HTFJ")
    private String tDLZZF_HTFJ;
    @SerializedName("TDLZZF_SKRXM")
    private String tDLZZF_SKRXM;
    @SerializedName("TDLZZF_HTBH")
    private String tDLZZF_HTBH;
    @SerializedName("SY_LASTFLOWUSER")
    private String sY_LASTFLOWUSER;
    /**
     * The only int field: Gson accepts a JSON number or a string holding an integer, so both 3 and
     * "3" store 3; a JSON null or a missing key leaves the default 0, so 0 cannot be told apart
     * from absent, while text such as "a" or a fraction such as 2.5 makes parsing of the whole
     * object fail with an exception.
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    @SerializedName("SY_PREAPPROVUSERNAMES")
    private String sY_PREAPPROVUSERNAMES;
    @SerializedName("SY_CURRENTTASK")
    private String sY_CURRENTTASK;
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    @SerializedName("SY_PREAPPROVUSERS")
    private String sY_PREAPPROVUSERS;
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("TDLZZF_ZFSJ")
    private String tDLZZF_ZFSJ;
    @SerializedName("TDLZZF_TDXX")
    private String tDLZZF_TDXX;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    /**
     * The only key with the NYYEXT_ prefix; it is mapped like the rest, and nothing in this class
     * checks it or treats it differently from the other fields.
     */
    @SerializedName("NYYEXT_TDLZZF_ID")
    private String nYYEXT_TDLZZF_ID;
    @SerializedName("SY_APPROVEDUSERS")
    private String sY_APPROVEDUSERS;
    @SerializedName("SY_WFWARN")
    private String sY_WFWARN;
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    @SerializedName("TDLZZF_FKJE")
    private String tDLZZF_FKJE;
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    @SerializedName("SY_LASTFLOWUSERID")
    private String sY_LASTFLOWUSERID;
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;
    @SerializedName("SY_STARTEDUSERNAME")
    private String sY_STARTEDUSERNAME;
    @SerializedName("SY_LASTFLOWINFO")
    private String sY_LASTFLOWINFO;
    @SerializedName("TDLZZF_BH")
    private String tDLZZF_BH;
    @SerializedName("TDLZZF_TDMJ")
    private String tDLZZF_TDMJ;
    @SerializedName("TDLZZF_CBZJE")
    private String tDLZZF_CBZJE;
    @SerializedName("TDLZZF_YXMC")
    private String tDLZZF_YXMC;

    /**
     * Accessor names follow the JSON key rather than the field name, so getSY_APPROVEDUSERNAMES
     * returns sY_APPROVEDUSERNAMES; each getter hands back the stored reference as is, null
     * included, and each setter overwrites it without checks.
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

    public String getTDLZZF_FKPZ() {
        return tDLZZF_FKPZ;
    }

    public void setTDLZZF_FKPZ(String tDLZZF_FKPZ) {
        this.tDLZZF_FKPZ = tDLZZF_FKPZ;
    }

    public String getSY_WARNFLAG() {
        return sY_WARNFLAG;
    }

    public void setSY_WARNFLAG(String sY_WARNFLAG) {
        this.sY_WARNFLAG = sY_WARNFLAG;
    }

    public String getTDLZZF_SKRZH() {
        return tDLZZF_SKRZH;
    }

    public void setTDLZZF_SKRZH(String tDLZZF_SKRZH) {
        this.tDLZZF_SKRZH = tDLZZF_SKRZH;
    }

    public String getTDLZZF_SKZX() {
        return tDLZZF_SKZX;
    }

    public void setTDLZZF_SKZX(String tDLZZF_SKZX) {
        this.tDLZZF_SKZX = tDLZZF_SKZX;
    }

    public String getTDLZZF_ZFJE() {
        return tDLZZF_ZFJE;
    }

    public void setTDLZZF_ZFJE(String tDLZZF_ZFJE) {
        this.tDLZZF_ZFJE = tDLZZF_ZFJE;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getTDLZZF_HTFJ() {
        return tDLZZF_HTFJ;
    }

    public void setTDLZZF_HTFJ(String tDLZZF_HTFJ) {
        this.tDLZZF_HTFJ = tDLZZF_HTFJ;
    }

    public String getTDLZZF_SKRXM() {
        return tDLZZF_SKRXM;
    }

    public void setTDLZZF_SKRXM(String tDLZZF_SKRXM) {
        this.tDLZZF_SKRXM = tDLZZF_SKRXM;
    }

    public String getTDLZZF_HTBH() {
        return tDLZZF_HTBH;
    }

    public void setTDLZZF_HTBH(String tDLZZF_HTBH) {
        this.tDLZZF_HTBH = tDLZZF_HTBH;
    }

    public String getSY_LASTFLOWUSER() {
        return sY_LASTFLOWUSER;
    }

    public void setSY_LASTFLOWUSER(String sY_LASTFLOWUSER) {
        this.sY_LASTFLOWUSER = sY_LASTFLOWUSER;
    }

    /**
     * Returns a primitive, so callers get 0 rather than null when SY_ORDERINDEX was never set or
     * arrived as JSON null.
     */
    public int getSY_ORDERINDEX() {
        return sY_ORDERINDEX;
    }

    /**
     * Any int is accepted, negatives included; when serialized, Gson writes it back out as a JSON
     * number under SY_ORDERINDEX.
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

    public String getTDLZZF_ZFSJ() {
        return tDLZZF_ZFSJ;
    }

    public void setTDLZZF_ZFSJ(String tDLZZF_ZFSJ) {
        this.tDLZZF_ZFSJ = tDLZZF_ZFSJ;
    }

    public String getTDLZZF_TDXX() {
        return tDLZZF_TDXX;
    }

    public void setTDLZZF_TDXX(String tDLZZF_TDXX) {
        this.tDLZZF_TDXX = tDLZZF_TDXX;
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

    public String getNYYEXT_TDLZZF_ID() {
        return nYYEXT_TDLZZF_ID;
    }

    public void setNYYEXT_TDLZZF_ID(String nYYEXT_TDLZZF_ID) {
        this.nYYEXT_TDLZZF_ID = nYYEXT_TDLZZF_ID;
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

    public String getTDLZZF_FKJE() {
        return tDLZZF_FKJE;
    }

    public void setTDLZZF_FKJE(String tDLZZF_FKJE) {
        this.tDLZZF_FKJE = tDLZZF_FKJE;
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

    public String getSY_JTGSID() {
        return sY_JTGSID;
    }

    public void setSY_JTGSID(String sY_JTGSID) {
        this.sY_JTGSID = sY_JTGSID;
    }

    public String getSY_STARTEDUSERNAME() {
        return sY_STARTEDUSERNAME;
    }

    public void setSY_STARTEDUSERNAME(String sY_STARTEDUSERNAME) {
        this.sY_STARTEDUSERNAME = sY_STARTEDUSERNAME;
    }

    public String getSY_LASTFLOWINFO() {
        return sY_LASTFLOWINFO;
    }

    public void setSY_LASTFLOWINFO(String sY_LASTFLOWINFO) {
        this.sY_LASTFLOWINFO = sY_LASTFLOWINFO;
    }

    public String getTDLZZF_BH() {
        return tDLZZF_BH;
    }

    public void setTDLZZF_BH(String tDLZZF_BH) {
        this.tDLZZF_BH = tDLZZF_BH;
    }

    public String getTDLZZF_TDMJ() {
        return tDLZZF_TDMJ;
    }

    public void setTDLZZF_TDMJ(String tDLZZF_TDMJ) {
        this.tDLZZF_TDMJ = tDLZZF_TDMJ;
    }

    public String getTDLZZF_CBZJE() {
        return tDLZZF_CBZJE;
    }

    public void setTDLZZF_CBZJE(String tDLZZF_CBZJE) {
        this.tDLZZF_CBZJE = tDLZZF_CBZJE;
    }

    /**
     * Last accessor pair; a new JSON key needs its own annotated field plus a getter and setter in
     * this same style before it is read and exposed.
     */
    public String getTDLZZF_YXMC() {
        return tDLZZF_YXMC;
    }

    public void setTDLZZF_YXMC(String tDLZZF_YXMC) {
        this.tDLZZF_YXMC = tDLZZF_YXMC;
    }
}
