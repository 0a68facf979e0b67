/*
 * Holds one record of flat JSON data as plain string fields, plus a single int field. Gson fills
 * it by matching each JSON key to the @SerializedName on a field. Callers then read or change the
 * values through the getter and setter pairs. Each accessor only reads or writes its own field. No
 * method checks, converts or links one field to another, so the class keeps no rules across
 * fields.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The class implements Serializable but declares no serialVersionUID, so the JVM computes one from
 * the class structure. Adding, removing or retyping a field changes that id, and instances written
 * before the change will then fail to deserialize. Every field is a String or an int, so
 * serialization needs no extra handling.
 */
public class ContractSigningModel implements Serializable {
    /**
     * Getter and setter names copy the JSON keys with their upper case and underscores. Gson reads
     * and writes the fields directly rather than through these methods, so renaming an accessor
     * does not change the JSON mapping.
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

    public String getHTQD_XQJHBH() {
        return hTQD_XQJHBH;
    }

    public void setHTQD_XQJHBH(String hTQD_XQJHBH) {
        this.hTQD_XQJHBH = hTQD_XQJHBH;
    }

    public String getHTQD_BH() {
        return hTQD_BH;
    }

    public void setHTQD_BH(String hTQD_BH) {
        this.hTQD_BH = hTQD_BH;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getHTQD_CGHT() {
        return hTQD_CGHT;
    }

    public void setHTQD_CGHT(String hTQD_CGHT) {
        this.hTQD_CGHT = hTQD_CGHT;
    }

    public String getSY_LASTFLOWUSER() {
        return sY_LASTFLOWUSER;
    }

    public void setSY_LASTFLOWUSER(String sY_LASTFLOWUSER) {
        this.sY_LASTFLOWUSER = sY_LASTFLOWUSER;
    }

    /**
     * Returns 0 when the JSON had no SY_ORDERINDEX key, because an int field keeps its default. A
     * record without the key therefore looks the same as one that sent 0.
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

    public String getHTQD_YYHT() {
        return hTQD_YYHT;
    }

    public void setHTQD_YYHT(String hTQD_YYHT) {
        this.hTQD_YYHT = hTQD_YYHT;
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

    public String getSY_PDID() {
        return sY_PDID;
    }

    public void setSY_PDID(String sY_PDID) {
        this.sY_PDID = sY_PDID;
    }

    public String getNYYWXT_HTQD_ID() {
        return nYYWXT_HTQD_ID;
    }

    public void setNYYWXT_HTQD_ID(String nYYWXT_HTQD_ID) {
        this.nYYWXT_HTQD_ID = nYYWXT_HTQD_ID;
    }

    public String getSY_APPROVEDUSERS() {
        return sY_APPROVEDUSERS;
    }

    public void setSY_APPROVEDUSERS(String sY_APPROVEDUSERS) {
        this.sY_APPROVEDUSERS = sY_APPROVEDUSERS;
    }

    /**
     * The value is kept as text, not parsed. If the JSON gives a number, Gson's String handling
     * stores its literal text, so 12.50 arrives as "12.50". Any arithmetic needs an explicit parse
     * that handles null and bad text.
     */
    public String getHTQD_ZFJE() {
        return hTQD_ZFJE;
    }

    public void setHTQD_ZFJE(String hTQD_ZFJE) {
        this.hTQD_ZFJE = hTQD_ZFJE;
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

    public String getHTQD_ZFPZ() {
        return hTQD_ZFPZ;
    }

    public void setHTQD_ZFPZ(String hTQD_ZFPZ) {
        this.hTQD_ZFPZ = hTQD_ZFPZ;
    }

    public String getHTQD_FKJE() {
        return hTQD_FKJE;
    }

    public void setHTQD_FKJE(String hTQD_FKJE) {
        this.hTQD_FKJE = hTQD_FKJE;
    }

    public String getHTQD_ZFSJ() {
        return hTQD_ZFSJ;
    }

    public void setHTQD_ZFSJ(String hTQD_ZFSJ) {
        this.hTQD_ZFSJ = hTQD_ZFSJ;
    }

    @SerializedName("HTQD_XQJHBH")
    private String hTQD_XQJHBH;
    @SerializedName("SY_APPROVEDUSERNAMES")
    private String sY_APPROVEDUSERNAMES;
    @SerializedName("SY_STARTEDUSER")
    private String sY_STARTEDUSER;
    @SerializedName("SY_WARNFLAG")
    private String sY_WARNFLAG;
    @SerializedName("HTQD_BH")
    private String hTQD_BH;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("HTQD_CGHT")
    private String hTQD_CGHT;
    @SerializedName("SY_LASTFLOWUSER")
    private String sY_LASTFLOWUSER;
    /**
     * This is the only non-String field. A JSON value that is not an integer, such as 3.5 or
     * "abc", makes Gson throw instead of storing it.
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
    @SerializedName("HTQD_YYHT")
    private String hTQD_YYHT;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("NYYWXT_HTQD_ID")
    private String nYYWXT_HTQD_ID;
    @SerializedName("SY_APPROVEDUSERS")
    private String sY_APPROVEDUSERS;
    @SerializedName("HTQD_ZFJE")
    private String hTQD_ZFJE;
    @SerializedName("SY_WFWARN")
    private String sY_WFWARN;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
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



    /**
     * These last fields map like the ones above. A JSON boolean read into any of these String
     * fields is stored as "true" or "false".
     */
    @SerializedName("HTQD_ZFPZ")
    private String hTQD_ZFPZ;
    @SerializedName("HTQD_FKJE")
    private String hTQD_FKJE;
    @SerializedName("HTQD_ZFSJ")
    private String hTQD_ZFSJ;


}
