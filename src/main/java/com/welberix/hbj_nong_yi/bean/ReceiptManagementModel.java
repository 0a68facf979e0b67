/*
 * Holds one record that Gson decodes from JSON, with each @SerializedName key filling the String
 * field beneath it and getters and setters that only read or assign. Since every field is a
 * String, a JSON number or boolean arrives as its text; for example, true becomes "true". A
 * missing key or a JSON null leaves the field null. Gson writes the fields directly by reflection,
 * so setters run only when other code builds or edits an instance. Many keys match those of
 * RawGrainInfoSummaryModel, but no field here is numeric, so no key can default to 0.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Relies on the implicit no-argument constructor for Gson to instantiate it. Without equals or
 * hashCode, records compare and hash by identity, so two parses of the same JSON give unequal
 * objects.
 */
public class ReceiptManagementModel {

    /**
     * Declared first although its accessors come last; Gson matches keys by name, so the order of
     * fields and accessors has no effect on parsing.
     */
    @SerializedName("SHTJ_BH")
    private String sHTJ_BH;
    /**
     * The field name's lowercase first letter differs from the key, so the annotation is what
     * makes this field match; without it, Gson would seek the key sHTJ_CGSQBH and leave the value
     * null.
     */
    @SerializedName("SHTJ_CGSQBH")
    private String sHTJ_CGSQBH;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    @SerializedName("SY_STARTEDUSERNAME")
    private String sY_STARTEDUSERNAME;
    @SerializedName("SY_STARTEDUSER")
    private String sY_STARTEDUSER;
    @SerializedName("SY_PREAPPROVUSERS")
    private String sY_PREAPPROVUSERS;
    @SerializedName("SY_PREAPPROVUSERNAMES")
    private String sY_PREAPPROVUSERNAMES;
    @SerializedName("SY_LASTFLOWUSERID")
    private String sY_LASTFLOWUSERID;
    @SerializedName("SY_LASTFLOWUSER")
    private String sY_LASTFLOWUSER;
    @SerializedName("SY_LASTFLOWINFO")
    private String sY_LASTFLOWINFO;
    @SerializedName("SY_APPROVEDUSERS")
    private String sY_APPROVEDUSERS;
    @SerializedName("SY_APPROVEDUSERNAMES")
    private String sY_APPROVEDUSERNAMES;
    /**
     * Serialized names must stay unique within the class; adding another field annotated with an
     * existing key makes Gson throw as soon as it builds the adapter for this type.
     */
    @SerializedName("SHTJ_FGSJLQRD")
    private String sHTJ_FGSJLQRD;
    @SerializedName("SY_CURRENTTASK")
    private String sY_CURRENTTASK;
    @SerializedName("SY_WFWARN")
    private String sY_WFWARN;
    @SerializedName("SY_WARNFLAG")
    private String sY_WARNFLAG;
    /**
     * A JSON object or array under this or any other key of the class cannot become a String, so
     * Gson fails the whole record rather than skipping the field.
     */
    @SerializedName("SHTJ_SHQRD")
    private String sHTJ_SHQRD;
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("NYYWXT_SHTJ_ID")
    private String nYYWXT_SHTJ_ID;
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;

    public String getSY_APPROVEDUSERNAMES() {
        return sY_APPROVEDUSERNAMES;
    }

    /**
     * Stores the argument unchanged, null and empty text included, with no check against the other
     * fields.
     */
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

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getSHTJ_CGSQBH() {
        return sHTJ_CGSQBH;
    }

    public void setSHTJ_CGSQBH(String sHTJ_CGSQBH) {
        this.sHTJ_CGSQBH = sHTJ_CGSQBH;
    }

    public String getSHTJ_SHQRD() {
        return sHTJ_SHQRD;
    }

    public void setSHTJ_SHQRD(String sHTJ_SHQRD) {
        this.sHTJ_SHQRD = sHTJ_SHQRD;
    }

    public String getSY_LASTFLOWUSER() {
        return sY_LASTFLOWUSER;
    }

    public void setSY_LASTFLOWUSER(String sY_LASTFLOWUSER) {
        this.sY_LASTFLOWUSER = sY_LASTFLOWUSER;
    }

    public String getNYYWXT_SHTJ_ID() {
        return nYYWXT_SHTJ_ID;
    }

    /**
     * Stores the value as passed; nothing keeps it consistent with any other field, so editing it
     * alone changes only this key in later output.
     */
    public void setNYYWXT_SHTJ_ID(String nYYWXT_SHTJ_ID) {
        this.nYYWXT_SHTJ_ID = nYYWXT_SHTJ_ID;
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

    public String getSHTJ_FGSJLQRD() {
        return sHTJ_FGSJLQRD;
    }

    public void setSHTJ_FGSJLQRD(String sHTJ_FGSJLQRD) {
        this.sHTJ_FGSJLQRD = sHTJ_FGSJLQRD;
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

    /**
     * Takes the text as is; nothing here parses or validates its format, so any text, including
     * malformed values, is stored.
     */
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

    /**
     * When an instance is written with a default Gson, fields left null by setters like this one
     * are dropped from the output rather than written as null.
     */
    public void setSY_LASTFLOWINFO(String sY_LASTFLOWINFO) {
        this.sY_LASTFLOWINFO = sY_LASTFLOWINFO;
    }

    public String getSHTJ_BH() {
        return sHTJ_BH;
    }

    /**
     * Like every setter here, this is a plain unsynchronized assignment, so sharing an instance
     * across threads needs outside coordination.
     */
    public void setSHTJ_BH(String sHTJ_BH) {
        this.sHTJ_BH = sHTJ_BH;
    }
}
