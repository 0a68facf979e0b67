/*
 * Carries one JSON record of thirty-two values for Gson to bind by key, thirty-one of them as
 * strings and SY_ORDERINDEX as an int, with a plain getter and setter for each field. Gson reads
 * and writes the fields directly through the @SerializedName keys, so the accessors serve only the
 * surrounding app code. The fields are independent: none is computed from another, and no method
 * requires another to run first.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 配送的实体类
 */
public class DeliveryManagementModel {

    /**
     * Only the annotation string decides which JSON key fills this field, so the oddly cased Java
     * name can change freely but the key must match the payload exactly, case included; unknown
     * payload keys are ignored.
     */
    @SerializedName("SY_APPROVEDUSERNAMES")
    private String sY_APPROVEDUSERNAMES;
    @SerializedName("SY_STARTEDUSER")
    private String sY_STARTEDUSER;
    @SerializedName("SY_WARNFLAG")
    private String sY_WARNFLAG;
    @SerializedName("FHGL_BH")
    private String fHGL_BH;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    /**
     * SY_LASTFLOWUSER and SY_LASTFLOWUSERID are bound from separate keys, and nothing in this
     * class keeps the two consistent, so code that changes one must set the other itself.
     */
    @SerializedName("SY_LASTFLOWUSER")
    private String sY_LASTFLOWUSER;
    /**
     * This is the only primitive field. With the key missing or its value JSON null it stays 0, so
     * 0 cannot be told apart from an absent value. A quoted number such as "5" still reads as 5,
     * but a non-numeric string makes Gson throw JsonSyntaxException.
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    @SerializedName("SY_PREAPPROVUSERNAMES")
    private String sY_PREAPPROVUSERNAMES;
    @SerializedName("FHGL_FHTZD")
    private String fHGL_FHTZD;
    @SerializedName("SY_CURRENTTASK")
    private String sY_CURRENTTASK;
    /**
     * SY_CREATEORGID, SY_CREATEORG and SY_CREATEORGNAME are three independent keys; Gson fills
     * each only from its own key and never copies one into another.
     */
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    @SerializedName("SY_PREAPPROVUSERS")
    private String sY_PREAPPROVUSERS;
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("NYYWXT_FHGL_ID")
    private String nYYWXT_FHGL_ID;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("FHGL_FHJH")
    private String fHGL_FHJH;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("SY_APPROVEDUSERS")
    private String sY_APPROVEDUSERS;
    @SerializedName("SY_WFWARN")
    private String sY_WFWARN;
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    /**
     * Held as the literal string from the JSON with no parsing, so any comparison or formatting
     * has to happen in the calling code; a JSON number here arrives as its text, for example 12
     * becomes "12".
     */
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    @SerializedName("FHGL_FHMX")
    private String fHGL_FHMX;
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
    @SerializedName("FHGL_CGSQBH")
    private String fHGL_CGSQBH;

    /**
     * The getters and setters hold no logic or validation: a setter stores whatever string it
     * gets, including null or empty, and the matching getter returns it unchanged.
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

    public String getFHGL_BH() {
        return fHGL_BH;
    }

    public void setFHGL_BH(String fHGL_BH) {
        this.fHGL_BH = fHGL_BH;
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
     * Returns 0 both when the payload carried 0 and when it carried no value at all.
     */
    public int getSY_ORDERINDEX() {
        return sY_ORDERINDEX;
    }

    /**
     * Any int is accepted, negative values included. Because a primitive is never null, default
     * Gson serialization always writes this key, even on an object whose fields were never set.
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

    public String getFHGL_FHTZD() {
        return fHGL_FHTZD;
    }

    public void setFHGL_FHTZD(String fHGL_FHTZD) {
        this.fHGL_FHTZD = fHGL_FHTZD;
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

    public String getNYYWXT_FHGL_ID() {
        return nYYWXT_FHGL_ID;
    }

    public void setNYYWXT_FHGL_ID(String nYYWXT_FHGL_ID) {
        this.nYYWXT_FHGL_ID = nYYWXT_FHGL_ID;
    }

    public String getSY_PIID() {
        return sY_PIID;
    }

    public void setSY_PIID(String sY_PIID) {
        this.sY_PIID = sY_PIID;
    }

    public String getFHGL_FHJH() {
        return fHGL_FHJH;
    }

    public void setFHGL_FHJH(String fHGL_FHJH) {
        this.fHGL_FHJH = fHGL_FHJH;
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

    public String getFHGL_FHMX() {
        return fHGL_FHMX;
    }

    public void setFHGL_FHMX(String fHGL_FHMX) {
        this.fHGL_FHMX = fHGL_FHMX;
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

    public String getFHGL_CGSQBH() {
        return fHGL_CGSQBH;
    }

    public void setFHGL_CGSQBH(String fHGL_CGSQBH) {
        // Passing null here leaves the key out of JSON written by a default Gson, unlike the int
        // field, which is written every time.
        this.fHGL_CGSQBH = fHGL_CGSQBH;
    }
}
