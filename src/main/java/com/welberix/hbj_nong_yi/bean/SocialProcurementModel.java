/*
 * Holds one record that Gson parses from a JSON object, reading each key named in a
 * @SerializedName annotation, such as SY_STATUS or SHCG_BH, into its private field by reflection.
 * Getters and setters play no part in parsing; they only give other code access to the values
 * afterwards. Every field except SY_ORDERINDEX is a String, so values are kept as the text
 * received. The class implements Serializable, and since all fields are String or int, default
 * Java serialization covers each of them.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No constructor is declared, so Gson builds instances through the implicit no-argument
 * constructor. A key absent from the JSON leaves its field null, or 0 for the int field, and JSON
 * keys that match no annotation are skipped.
 */
public class SocialProcurementModel implements Serializable {
    /**
     * The annotation value, not the field name, is the JSON key, so renaming a field keeps parsing
     * intact while editing the string changes which key is read. Each key may appear only once per
     * class, because Gson rejects a class with two fields that share a serialized name.
     */
    @SerializedName("SY_APPROVEDUSERNAMES")
    private String syApprovedusernames;
    @SerializedName("SY_STARTEDUSER")
    private String syStarteduser;
    @SerializedName("SY_WARNFLAG")
    private String syWarnflag;
    @SerializedName("SY_CREATEUSERNAME")
    private String syCreateusername;
    @SerializedName("SY_LASTFLOWUSER")
    private String syLastflowuser;
    /**
     * The only numeric field. Gson reads a JSON number or a numeric string such as "3" into it,
     * and a JSON null or a missing key leaves 0. Text that is not an integer makes the whole parse
     * fail with an exception instead of defaulting.
     */
    @SerializedName("SY_ORDERINDEX")
    private int syOrderindex;
    @SerializedName("SY_PREAPPROVUSERNAMES")
    private String syPreapprovusernames;
    @SerializedName("SHCG_YSHZXY")
    private String shcgYshzxy;
    @SerializedName("SHCG_BH")
    private String shcgBh;
    @SerializedName("SY_CURRENTTASK")
    private String syCurrenttask;
    @SerializedName("SY_CREATEORGID")
    private String syCreateorgid;
    @SerializedName("SHCG_GCHZXY")
    private String shcgGchzxy;
    @SerializedName("SY_PREAPPROVUSERS")
    private String syPreapprovusers;
    @SerializedName("SY_STATUS")
    private String syStatus;
    @SerializedName("SY_CREATEUSERID")
    private String syCreateuserid;
    @SerializedName("SHCG_ZJD")
    private String shcgZjd;
    @SerializedName("SHCG_CGXYJG")
    private String shcgCgxyjg;
    @SerializedName("SY_PIID")
    private String syPiid;
    @SerializedName("SY_AUDFLAG")
    private String syAudflag;
    @SerializedName("SY_PDID")
    private String syPdid;
    @SerializedName("SY_APPROVEDUSERS")
    private String syApprovedusers;
    @SerializedName("SY_WFWARN")
    private String syWfwarn;
    @SerializedName("SY_CREATEORG")
    private String syCreateorg;
    @SerializedName("SY_CREATEUSER")
    private String syCreateuser;
    /**
     * Kept as the text Gson reads, with no date or time parsing in this class, so ordering or
     * formatting by this value needs parsing elsewhere.
     */
    @SerializedName("SY_CREATETIME")
    private String syCreatetime;
    @SerializedName("SY_CREATEORGNAME")
    private String syCreateorgname;
    @SerializedName("SY_JTGSMC")
    private String syJtgsmc;
    /**
     * Matched by exact, case-sensitive name like every other key, so a server spelling that
     * differs in case leaves this field null without any error.
     */
    @SerializedName("NYYWXT_SHCG_ID")
    private String nyywxtShcgId;
    @SerializedName("SY_LASTFLOWUSERID")
    private String syLastflowuserid;
    /**
     * Gson's string adapter also accepts a JSON number here and stores its text form, so a numeric
     * value in the response still parses into this String field.
     */
    @SerializedName("SHCG_SDZJE")
    private String shcgSdzje;
    @SerializedName("SHCG_JHZJE")
    private String shcgJhzje;
    @SerializedName("SHCG_GSZDJBZ")
    private String shcgGszdjbz;
    @SerializedName("SY_STARTEDUSERNAME")
    private String syStartedusername;
    @SerializedName("SY_JTGSID")
    private String syJtgsid;
    @SerializedName("SY_LASTFLOWINFO")
    private String syLastflowinfo;

    /**
     * Accessor names copy the JSON keys, and two leading capitals keep their case under JavaBeans
     * introspection, so the property is reported as SY_APPROVEDUSERNAMES rather than
     * syApprovedusernames. Any binding by property name has to use that spelling.
     */
    public String getSY_APPROVEDUSERNAMES() {
        return syApprovedusernames;
    }

    /**
     * Setters store the given reference with no null or format check, so a null set here reads
     * back as null.
     */
    public void setSY_APPROVEDUSERNAMES(String syApprovedusernames) {
        this.syApprovedusernames = syApprovedusernames;
    }

    public String getSY_STARTEDUSER() {
        return syStarteduser;
    }

    public void setSY_STARTEDUSER(String syStarteduser) {
        this.syStarteduser = syStarteduser;
    }

    public String getSY_WARNFLAG() {
        return syWarnflag;
    }

    public void setSY_WARNFLAG(String syWarnflag) {
        this.syWarnflag = syWarnflag;
    }

    public String getSY_CREATEUSERNAME() {
        return syCreateusername;
    }

    public void setSY_CREATEUSERNAME(String syCreateusername) {
        this.syCreateusername = syCreateusername;
    }

    public String getSY_LASTFLOWUSER() {
        return syLastflowuser;
    }

    public void setSY_LASTFLOWUSER(String syLastflowuser) {
        this.syLastflowuser = syLastflowuser;
    }

    /**
     * Returns 0 both when the key was absent and when the JSON held 0, and the two cases cannot be
     * told apart from this value.
     */
    public int getSY_ORDERINDEX() {
        return syOrderindex;
    }

    public void setSY_ORDERINDEX(int syOrderindex) {
        this.syOrderindex = syOrderindex;
    }

    public String getSY_PREAPPROVUSERNAMES() {
        return syPreapprovusernames;
    }

    public void setSY_PREAPPROVUSERNAMES(String syPreapprovusernames) {
        this.syPreapprovusernames = syPreapprovusernames;
    }

    public String getSHCG_YSHZXY() {
        return shcgYshzxy;
    }

    public void setSHCG_YSHZXY(String shcgYshzxy) {
        this.shcgYshzxy = shcgYshzxy;
    }

    public String getSHCG_BH() {
        return shcgBh;
    }

    public void setSHCG_BH(String shcgBh) {
        this.shcgBh = shcgBh;
    }

    public String getSY_CURRENTTASK() {
        return syCurrenttask;
    }

    public void setSY_CURRENTTASK(String syCurrenttask) {
        this.syCurrenttask = syCurrenttask;
    }

    public String getSY_CREATEORGID() {
        return syCreateorgid;
    }

    public void setSY_CREATEORGID(String syCreateorgid) {
        this.syCreateorgid = syCreateorgid;
    }

    public String getSHCG_GCHZXY() {
        return shcgGchzxy;
    }

    public void setSHCG_GCHZXY(String shcgGchzxy) {
        this.shcgGchzxy = shcgGchzxy;
    }

    public String getSY_PREAPPROVUSERS() {
        return syPreapprovusers;
    }

    public void setSY_PREAPPROVUSERS(String syPreapprovusers) {
        this.syPreapprovusers = syPreapprovusers;
    }

    public String getSY_STATUS() {
        return syStatus;
    }

    public void setSY_STATUS(String syStatus) {
        this.syStatus = syStatus;
    }

    public String getSY_CREATEUSERID() {
        return syCreateuserid;
    }

    public void setSY_CREATEUSERID(String syCreateuserid) {
        this.syCreateuserid = syCreateuserid;
    }

    public String getSHCG_ZJD() {
        return shcgZjd;
    }

    public void setSHCG_ZJD(String shcgZjd) {
        this.shcgZjd = shcgZjd;
    }

    public String getSHCG_CGXYJG() {
        return shcgCgxyjg;
    }

    public void setSHCG_CGXYJG(String shcgCgxyjg) {
        this.shcgCgxyjg = shcgCgxyjg;
    }

    public String getSY_PIID() {
        return syPiid;
    }

    public void setSY_PIID(String syPiid) {
        this.syPiid = syPiid;
    }

    public String getSY_AUDFLAG() {
        return syAudflag;
    }

    public void setSY_AUDFLAG(String syAudflag) {
        this.syAudflag = syAudflag;
    }

    public String getSY_PDID() {
        return syPdid;
    }

    public void setSY_PDID(String syPdid) {
        this.syPdid = syPdid;
    }

    public String getSY_APPROVEDUSERS() {
        return syApprovedusers;
    }

    public void setSY_APPROVEDUSERS(String syApprovedusers) {
        this.syApprovedusers = syApprovedusers;
    }

    public String getSY_WFWARN() {
        return syWfwarn;
    }

    public void setSY_WFWARN(String syWfwarn) {
        this.syWfwarn = syWfwarn;
    }

    public String getSY_CREATEORG() {
        return syCreateorg;
    }

    public void setSY_CREATEORG(String syCreateorg) {
        this.syCreateorg = syCreateorg;
    }

    public String getSY_CREATEUSER() {
        return syCreateuser;
    }

    public void setSY_CREATEUSER(String syCreateuser) {
        this.syCreateuser = syCreateuser;
    }

    public String getSY_CREATETIME() {
        return syCreatetime;
    }

    public void setSY_CREATETIME(String syCreatetime) {
        this.syCreatetime = syCreatetime;
    }

    public String getSY_CREATEORGNAME() {
        return syCreateorgname;
    }

    public void setSY_CREATEORGNAME(String syCreateorgname) {
        this.syCreateorgname = syCreateorgname;
    }

    public String getSY_JTGSMC() {
        return syJtgsmc;
    }

    public void setSY_JTGSMC(String syJtgsmc) {
        this.syJtgsmc = syJtgsmc;
    }

    public String getNYYWXT_SHCG_ID() {
        return nyywxtShcgId;
    }

    public void setNYYWXT_SHCG_ID(String nyywxtShcgId) {
        this.nyywxtShcgId = nyywxtShcgId;
    }

    public String getSY_LASTFLOWUSERID() {
        return syLastflowuserid;
    }

    public void setSY_LASTFLOWUSERID(String syLastflowuserid) {
        this.syLastflowuserid = syLastflowuserid;
    }

    public String getSHCG_SDZJE() {
        return shcgSdzje;
    }

    public void setSHCG_SDZJE(String shcgSdzje) {
        this.shcgSdzje = shcgSdzje;
    }

    public String getSHCG_JHZJE() {
        return shcgJhzje;
    }

    public void setSHCG_JHZJE(String shcgJhzje) {
        this.shcgJhzje = shcgJhzje;
    }

    public String getSHCG_GSZDJBZ() {
        return shcgGszdjbz;
    }

    public void setSHCG_GSZDJBZ(String shcgGszdjbz) {
        this.shcgGszdjbz = shcgGszdjbz;
    }

    public String getSY_STARTEDUSERNAME() {
        return syStartedusername;
    }

    public void setSY_STARTEDUSERNAME(String syStartedusername) {
        this.syStartedusername = syStartedusername;
    }

    public String getSY_JTGSID() {
        return syJtgsid;
    }

    public void setSY_JTGSID(String syJtgsid) {
        this.syJtgsid = syJtgsid;
    }

    /**
     * The getters return whatever Gson or a setter stored last, since the class keeps no other
     * state and validates nothing between the two.
     */
    public String getSY_LASTFLOWINFO() {
        return syLastflowinfo;
    }

    public void setSY_LASTFLOWINFO(String syLastflowinfo) {
        this.syLastflowinfo = syLastflowinfo;
    }
}
