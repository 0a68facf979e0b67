package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

public class PlantingProcurementDemandModel {


    /**
     * The annotation string, not the field name, decides which JSON key fills this field. Renaming
     * the field is harmless, but editing the string breaks the match with the payload. A key
     * absent from the JSON leaves the field null, and Gson's default serialization skips null
     * fields when writing the object back out.
     */
    @SerializedName("SY_APPROVEDUSERNAMES")
    private String sY_APPROVEDUSERNAMES;
    @SerializedName("SY_STARTEDUSER")
    private String sY_STARTEDUSER;
    @SerializedName("SY_WARNFLAG")
    private String sY_WARNFLAG;
    @SerializedName("CGXQ_WZXQB_GZ")
    private String cGXQ_WZXQB_GZ;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("CGXQ_LR")
    private String cGXQ_LR;
    @SerializedName("CGXQ_BH")
    private String cGXQ_BH;
    @SerializedName("CGXQ_GLTDBH")
    private String cGXQ_GLTDBH;
    @SerializedName("SY_LASTFLOWUSER")
    private String sY_LASTFLOWUSER;
    /**
     * Unlike every other field here, this one is a primitive int, so a missing key or a JSON null
     * leaves it at 0, and a caller cannot tell a real 0 from an absent value. Gson accepts a JSON
     * number or a numeric string here, but a non-numeric string such as "abc" makes parsing of the
     * whole object fail with an exception. Because it is primitive, it is always written when
     * serialized, even as 0.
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
    @SerializedName("NYYWXT_CGXQ_ID")
    private String nYYWXT_CGXQ_ID;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("SY_APPROVEDUSERS")
    private String sY_APPROVEDUSERS;
    /**
     * Kept as a String, so if the payload carries a JSON number, Gson's string adapter stores it
     * as text, turning 12.5 into "12.5". Any arithmetic needs an explicit parse by the caller,
     * which must handle null and non-numeric text.
     */
    @SerializedName("CGXQ_ZJCB")
    private String cGXQ_ZJCB;
    @SerializedName("SY_WFWARN")
    private String sY_WFWARN;
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    /**
     * Stored as the raw text from the JSON with no date parsing, so its format is whatever the
     * server sends. Sorting or comparing these strings orders them by time only if that format
     * happens to sort lexically.
     */
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    @SerializedName("CGXQ_KXXBG")
    private String cGXQ_KXXBG;
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    @SerializedName("SY_LASTFLOWUSERID")
    private String sY_LASTFLOWUSERID;
    @SerializedName("SY_STARTEDUSERNAME")
    private String sY_STARTEDUSERNAME;
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;
    @SerializedName("CGXQ_YYCB")
    private String cGXQ_YYCB;
    @SerializedName("SY_LASTFLOWINFO")
    private String sY_LASTFLOWINFO;


    /**
     * Getters return the stored reference as is, with no defaulting, so each one can return null
     * for a key the JSON did not contain. Callers that display or compare these values must check
     * for null first.
     */
    public String getSY_APPROVEDUSERNAMES() {
        return sY_APPROVEDUSERNAMES;
    }

    /**
     * Setters assign the argument directly with no validation or trimming, so null and empty
     * strings are both accepted and kept distinct. A later Gson serialization writes the empty
     * string but leaves the null field out.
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

    public String getCGXQ_WZXQB_GZ() {
        return cGXQ_WZXQB_GZ;
    }

    public void setCGXQ_WZXQB_GZ(String cGXQ_WZXQB_GZ) {
        this.cGXQ_WZXQB_GZ = cGXQ_WZXQB_GZ;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getCGXQ_LR() {
        return cGXQ_LR;
    }

    public void setCGXQ_LR(String cGXQ_LR) {
        this.cGXQ_LR = cGXQ_LR;
    }

    public String getCGXQ_BH() {
        return cGXQ_BH;
    }

    public void setCGXQ_BH(String cGXQ_BH) {
        this.cGXQ_BH = cGXQ_BH;
    }

    public String getCGXQ_GLTDBH() {
        return cGXQ_GLTDBH;
    }

    public void setCGXQ_GLTDBH(String cGXQ_GLTDBH) {
        this.cGXQ_GLTDBH = cGXQ_GLTDBH;
    }

    public String getSY_LASTFLOWUSER() {
        return sY_LASTFLOWUSER;
    }

    public void setSY_LASTFLOWUSER(String sY_LASTFLOWUSER) {
        this.sY_LASTFLOWUSER = sY_LASTFLOWUSER;
    }

    /**
     * Returns 0 both when the JSON gave 0 and when the key was missing or null, following the
     * primitive default of the field.
     */
    public int getSY_ORDERINDEX() {
        return sY_ORDERINDEX;
    }

    /**
     * Any int is accepted, including negative values, since nothing here enforces a range.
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

    public String getNYYWXT_CGXQ_ID() {
        return nYYWXT_CGXQ_ID;
    }

    public void setNYYWXT_CGXQ_ID(String nYYWXT_CGXQ_ID) {
        this.nYYWXT_CGXQ_ID = nYYWXT_CGXQ_ID;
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

    public String getSY_APPROVEDUSERS() {
        return sY_APPROVEDUSERS;
    }

    public void setSY_APPROVEDUSERS(String sY_APPROVEDUSERS) {
        this.sY_APPROVEDUSERS = sY_APPROVEDUSERS;
    }

    public String getCGXQ_ZJCB() {
        return cGXQ_ZJCB;
    }

    public void setCGXQ_ZJCB(String cGXQ_ZJCB) {
        this.cGXQ_ZJCB = cGXQ_ZJCB;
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

    public String getSY_CREATEORGNAME() {
        return sY_CREATEORGNAME;
    }

    public void setSY_CREATEORGNAME(String sY_CREATEORGNAME) {
        this.sY_CREATEORGNAME = sY_CREATEORGNAME;
    }

    public String getCGXQ_KXXBG() {
        return cGXQ_KXXBG;
    }

    public void setCGXQ_KXXBG(String cGXQ_KXXBG) {
        this.cGXQ_KXXBG = cGXQ_KXXBG;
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

    public String getCGXQ_YYCB() {
        return cGXQ_YYCB;
    }

    public void setCGXQ_YYCB(String cGXQ_YYCB) {
        this.cGXQ_YYCB = cGXQ_YYCB;
    }

    public String getSY_LASTFLOWINFO() {
        return sY_LASTFLOWINFO;
    }

    public void setSY_LASTFLOWINFO(String sY_LASTFLOWINFO) {
        this.sY_LASTFLOWINFO = sY_LASTFLOWINFO;
    }
}
