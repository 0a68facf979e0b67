/*
 * Carries one JSON record for Gson, with each private field tied by @SerializedName to an
 * upper-case key that Gson matches when it fills the object by reflection and emits again when
 * serializing. It has all fourteen SY_ keys of ProcessRecordModel and adds further ones, such as
 * SY_APPROVEDUSERS, SY_LASTFLOWINFO and SY_WFWARN, next to its CGTP_ keys. Every field but
 * sY_ORDERINDEX is a String. Each accessor only reads or replaces its own field, so no call order
 * matters.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Instances come from the implicit no-argument constructor, which Gson runs before assigning
 * fields; a field initializer added later would be overwritten whenever its key is present in the
 * JSON, even with null, and would survive only when the key is absent.
 */
public class ProcurementNegotiationModel {

    /**
     * The mapping is needed because each field name starts with a lower-case letter (cGTP_BH)
     * while the key does not (CGTP_BH); Gson compares keys case-sensitively, so dropping an
     * annotation leaves that field null after parsing.
     */
    @SerializedName("CGTP_BH")
    private String cGTP_BH;
    /**
     * Kept as a String like the other fields here except sY_ORDERINDEX: a JSON number such as
     * 12.50 is stored as the text "12.50", so a caller needing a numeric value must parse it and
     * deal with null or non-numeric text itself.
     */
    @SerializedName("CGTP_CGJE")
    private String cGTP_CGJE;
    @SerializedName("CGTP_CGTPS")
    private String cGTP_CGTPS;
    @SerializedName("CGTP_CGXQ")
    private String cGTP_CGXQ;
    @SerializedName("CGTP_SFBJD")
    private String cGTP_SFBJD;
    @SerializedName("NYYWXT_CGTP_ID")
    private String nYYWXT_CGTP_ID;
    /**
     * Each user key and its matching name key are separate fields with no link kept in this class;
     * setting one never updates its partner, and the same holds for the PREAPPROV, LASTFLOW and
     * STARTED groups below.
     */
    @SerializedName("SY_APPROVEDUSERNAMES")
    private String sY_APPROVEDUSERNAMES;
    @SerializedName("SY_APPROVEDUSERS")
    private String sY_APPROVEDUSERS;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("SY_CURRENTTASK")
    private String sY_CURRENTTASK;
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    @SerializedName("SY_LASTFLOWINFO")
    private String sY_LASTFLOWINFO;
    @SerializedName("SY_LASTFLOWUSER")
    private String sY_LASTFLOWUSER;
    @SerializedName("SY_LASTFLOWUSERID")
    private String sY_LASTFLOWUSERID;
    /**
     * A missing key or JSON null leaves this int at 0, a quoted value such as "7" is still read as
     * 7, and non-numeric text aborts the whole parse with a JsonSyntaxException.
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_PREAPPROVUSERNAMES")
    private String sY_PREAPPROVUSERNAMES;
    @SerializedName("SY_PREAPPROVUSERS")
    private String sY_PREAPPROVUSERS;
    @SerializedName("SY_STARTEDUSER")
    private String sY_STARTEDUSER;
    @SerializedName("SY_STARTEDUSERNAME")
    private String sY_STARTEDUSERNAME;
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    /**
     * SY_WARNFLAG and SY_WFWARN are distinct keys bound to distinct fields; changing an annotation
     * value changes which JSON key is read and written, while the getter and setter names stay as
     * they are.
     */
    @SerializedName("SY_WARNFLAG")
    private String sY_WARNFLAG;
    @SerializedName("SY_WFWARN")
    private String sY_WFWARN;

    /**
     * Gson neither reads nor writes through these methods, so they serve only the app's own code,
     * and logic placed in them does not affect parsing or serialization.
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

    public String getNYYWXT_CGTP_ID() {
        return nYYWXT_CGTP_ID;
    }

    public void setNYYWXT_CGTP_ID(String nYYWXT_CGTP_ID) {
        this.nYYWXT_CGTP_ID = nYYWXT_CGTP_ID;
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

    /**
     * Returns 0 both for an absent key and for an explicit 0, so "not sent" cannot be detected
     * from this value.
     */
    public int getSY_ORDERINDEX() {
        return sY_ORDERINDEX;
    }

    /**
     * Being a primitive, the value cannot be cleared to absent: Gson writes SY_ORDERINDEX on every
     * serialization, as 0 if it was never set.
     */
    public void setSY_ORDERINDEX(int sY_ORDERINDEX) {
        this.sY_ORDERINDEX = sY_ORDERINDEX;
    }

    public String getCGTP_CGXQ() {
        return cGTP_CGXQ;
    }

    public void setCGTP_CGXQ(String cGTP_CGXQ) {
        this.cGTP_CGXQ = cGTP_CGXQ;
    }

    public String getSY_PREAPPROVUSERNAMES() {
        return sY_PREAPPROVUSERNAMES;
    }

    public void setSY_PREAPPROVUSERNAMES(String sY_PREAPPROVUSERNAMES) {
        this.sY_PREAPPROVUSERNAMES = sY_PREAPPROVUSERNAMES;
    }

    public String getCGTP_CGJE() {
        return cGTP_CGJE;
    }

    public void setCGTP_CGJE(String cGTP_CGJE) {
        this.cGTP_CGJE = cGTP_CGJE;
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

    /**
     * Holds whatever text the JSON carried, or null when the key was missing; comparisons need
     * equals on a non-null operand, since == tests whether the two String objects are the same,
     * not whether their contents match.
     */
    public String getSY_STATUS() {
        return sY_STATUS;
    }

    public void setSY_STATUS(String sY_STATUS) {
        this.sY_STATUS = sY_STATUS;
    }

    public String getCGTP_CGTPS() {
        return cGTP_CGTPS;
    }

    public void setCGTP_CGTPS(String cGTP_CGTPS) {
        this.cGTP_CGTPS = cGTP_CGTPS;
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

    public String getCGTP_BH() {
        return cGTP_BH;
    }

    public void setCGTP_BH(String cGTP_BH) {
        this.cGTP_BH = cGTP_BH;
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

    public String getSY_CREATETIME() {
        return sY_CREATETIME;
    }

    public void setSY_CREATETIME(String sY_CREATETIME) {
        this.sY_CREATETIME = sY_CREATETIME;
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

    public String getCGTP_SFBJD() {
        return cGTP_SFBJD;
    }

    /**
     * Accepts null, which with Gson's default settings drops CGTP_SFBJD from the serialized output
     * instead of writing a null value.
     */
    public void setCGTP_SFBJD(String cGTP_SFBJD) {
        this.cGTP_SFBJD = cGTP_SFBJD;
    }
}
