/*
 * Holds one record that Gson parses from JSON or writes to JSON, with every value kept as a plain
 * field that Gson fills by reflection and that app code reads and writes through matching get and
 * set methods. Each @SerializedName ties a field to an upper-case JSON key. The field name differs
 * from its key by a lower-case first letter, so the annotation is what makes the mapping work. No
 * method checks, converts or links values: each setter only stores its argument, each getter only
 * returns it, and calls can come in any order. Implementing Serializable lets a whole record
 * travel as one object through Java serialization.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization writes all the fields below, since none is static or transient. With no
 * explicit serial version id, the id is computed from the class's shape. Adding, removing or
 * retyping a field therefore changes the id, and copies serialized before that change will fail to
 * read back.
 */
public class AgriculturalHarvestModel implements Serializable {


    /**
     * Gson matches JSON keys to these annotations case-sensitively, so a key arriving as
     * lower-case ncsh_ypzl would not fill this field. A key absent from the JSON leaves the String
     * null. A JSON number or boolean under a String key is kept as its text, so 12.5 is stored as
     * "12.5". An object or array under such a key makes parsing fail.
     */
    @SerializedName("NCSH_YPZL")
    private String nCSH_YPZL;
    @SerializedName("NCSH_CCJG")
    private String nCSH_CCJG;
    /**
     * This is the only key that starts with neither NCSH_ nor SY_. Renaming the Java field does
     * not affect the JSON, but changing the annotation's string changes which key is read and
     * written.
     */
    @SerializedName("NYYWXT_NCSH_ID")
    private String nYYWXT_NCSH_ID;
    @SerializedName("NCSH_CCY")
    private String nCSH_CCY;
    @SerializedName("NCSH_DJR")
    private String nCSH_DJR;
    @SerializedName("NCSH_QYS")
    private String nCSH_QYS;
    @SerializedName("NCSH_CCBG")
    private String nCSH_CCBG;
    @SerializedName("NCSH_CCSYQ")
    private String nCSH_CCSYQ;
    @SerializedName("NCSH_GLTDBH")
    private String nCSH_GLTDBH;
    @SerializedName("NCSH_CSJH")
    private String nCSH_CSJH;
    @SerializedName("NCSH_DD")
    private String nCSH_DD;
    @SerializedName("NCSH_ZZMJ")
    private String nCSH_ZZMJ;
    @SerializedName("NCSH_SJ")
    private String nCSH_SJ;
    @SerializedName("NCSH_SF")
    private String nCSH_SF;
    @SerializedName("NCSH_CLBG")
    private String nCSH_CLBG;
    @SerializedName("NCSH_MBZL")
    private String nCSH_MBZL;
    @SerializedName("NCSH_LRFX")
    private String nCSH_LRFX;
    @SerializedName("NCSH_ZJCBFX")
    private String nCSH_ZJCBFX;
    @SerializedName("NCSH_BH")
    private String nCSH_BH;
    @SerializedName("NCSH_ZXJ")
    private String nCSH_ZXJ;
    @SerializedName("NCSH_HZDW")
    private String nCSH_HZDW;
    @SerializedName("NCSH_ZWZL")
    private String nCSH_ZWZL;
    @SerializedName("NCSH_YYCBFX")
    private String nCSH_YYCBFX;
    @SerializedName("NCSH_SHMB")
    private String nCSH_SHMB;
    @SerializedName("NCSH_CLZBCD")
    private String nCSH_CLZBCD;
    @SerializedName("NCSH_CLFX")
    private String nCSH_CLFX;
    @SerializedName("NCSH_TRCCFXB")
    private String nCSH_TRCCFXB;
    /**
     * Keys from here down carry the SY_ prefix. Gson handles them exactly like the NCSH_ keys, and
     * every one is held as a String except SY_ORDERINDEX.
     */
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("SY_CURRENTTASK")
    private String sY_CURRENTTASK;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;
    /**
     * Flag-like values such as this one and SY_STATUS stay as raw Strings with no parsing. Callers
     * comparing them must use equals rather than ==, and must check for null first, because a
     * missing key leaves null.
     */
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("SY_LASTFLOWINFO")
    private String sY_LASTFLOWINFO;
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    /**
     * This stays as the exact text the JSON carried, with no date parsing, so any sorting or
     * formatting has to parse it where it is used.
     */
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    @SerializedName("SY_LASTFLOWUSER")
    private String sY_LASTFLOWUSER;
    /**
     * This is the only primitive field. A missing key or a JSON null leaves it at 0, so 0 cannot
     * be told apart from absent. Gson accepts a number or a numeric string such as "3". A fraction
     * like 3.5, non-numeric text, or a value beyond int range makes parsing fail.
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    @SerializedName("SY_WFWARN")
    private String sY_WFWARN;
    @SerializedName("SY_PREAPPROVUSERNAMES")
    private String sY_PREAPPROVUSERNAMES;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("SY_LASTFLOWUSERID")
    private String sY_LASTFLOWUSERID;
    @SerializedName("SY_PREAPPROVUSERS")
    private String sY_PREAPPROVUSERS;
    @SerializedName("SY_APPROVEDUSERS")
    private String sY_APPROVEDUSERS;
    @SerializedName("SY_STARTEDUSERNAME")
    private String sY_STARTEDUSERNAME;
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_APPROVEDUSERNAMES")
    private String sY_APPROVEDUSERNAMES;
    @SerializedName("SY_WARNFLAG")
    private String sY_WARNFLAG;
    @SerializedName("SY_STARTEDUSER")
    private String sY_STARTEDUSER;

    /**
     * Gson neither calls nor needs these accessors, because it reads and writes the fields
     * directly. Any logic added to a getter or setter is bypassed during parsing and
     * serialization.
     */
    public String getSY_STARTEDUSER() {
        return sY_STARTEDUSER;
    }

    /**
     * Setters store the argument as given, null included, with no trimming or validation. When
     * Gson serializes with default settings, null fields are left out of the JSON entirely.
     */
    public void setSY_STARTEDUSER(String sY_STARTEDUSER) {
        this.sY_STARTEDUSER = sY_STARTEDUSER;
    }

    public String getNCSH_LRFX() {
        return nCSH_LRFX;
    }

    public void setNCSH_LRFX(String nCSH_LRFX) {
        this.nCSH_LRFX = nCSH_LRFX;
    }

    public String getNCSH_CLZBCD() {
        return nCSH_CLZBCD;
    }

    public void setNCSH_CLZBCD(String nCSH_CLZBCD) {
        this.nCSH_CLZBCD = nCSH_CLZBCD;
    }

    public String getNCSH_ZJCBFX() {
        return nCSH_ZJCBFX;
    }

    public void setNCSH_ZJCBFX(String nCSH_ZJCBFX) {
        this.nCSH_ZJCBFX = nCSH_ZJCBFX;
    }

    public String getNCSH_QYS() {
        return nCSH_QYS;
    }

    public void setNCSH_QYS(String nCSH_QYS) {
        this.nCSH_QYS = nCSH_QYS;
    }

    /**
     * This returns 0 both when the JSON held 0 and when it had no SY_ORDERINDEX key at all.
     */
    public int getSY_ORDERINDEX() {
        return sY_ORDERINDEX;
    }

    /**
     * Any int is accepted, including negatives and duplicates, so code that sorts by this value
     * must handle ties itself.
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

    /**
     * The text comes back exactly as received. Even if the JSON held a number, callers get a
     * String and must parse it themselves, handling null and malformed text.
     */
    public String getNCSH_ZZMJ() {
        return nCSH_ZZMJ;
    }

    public void setNCSH_ZZMJ(String nCSH_ZZMJ) {
        this.nCSH_ZZMJ = nCSH_ZZMJ;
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

    public String getNCSH_CSJH() {
        return nCSH_CSJH;
    }

    public void setNCSH_CSJH(String nCSH_CSJH) {
        this.nCSH_CSJH = nCSH_CSJH;
    }

    public String getNCSH_CCY() {
        return nCSH_CCY;
    }

    public void setNCSH_CCY(String nCSH_CCY) {
        this.nCSH_CCY = nCSH_CCY;
    }

    public String getSY_AUDFLAG() {
        return sY_AUDFLAG;
    }

    public void setSY_AUDFLAG(String sY_AUDFLAG) {
        this.sY_AUDFLAG = sY_AUDFLAG;
    }

    public String getNCSH_ZWZL() {
        return nCSH_ZWZL;
    }

    public void setNCSH_ZWZL(String nCSH_ZWZL) {
        this.nCSH_ZWZL = nCSH_ZWZL;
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

    public String getSY_CREATEORGNAME() {
        return sY_CREATEORGNAME;
    }

    public void setSY_CREATEORGNAME(String sY_CREATEORGNAME) {
        this.sY_CREATEORGNAME = sY_CREATEORGNAME;
    }

    public String getNCSH_DJR() {
        return nCSH_DJR;
    }

    public void setNCSH_DJR(String nCSH_DJR) {
        this.nCSH_DJR = nCSH_DJR;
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

    public String getNCSH_DD() {
        return nCSH_DD;
    }

    public void setNCSH_DD(String nCSH_DD) {
        this.nCSH_DD = nCSH_DD;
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

    public String getNCSH_SJ() {
        return nCSH_SJ;
    }

    public void setNCSH_SJ(String nCSH_SJ) {
        this.nCSH_SJ = nCSH_SJ;
    }

    public String getSY_WARNFLAG() {
        return sY_WARNFLAG;
    }

    public void setSY_WARNFLAG(String sY_WARNFLAG) {
        this.sY_WARNFLAG = sY_WARNFLAG;
    }

    public String getNCSH_SF() {
        return nCSH_SF;
    }

    public void setNCSH_SF(String nCSH_SF) {
        this.nCSH_SF = nCSH_SF;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getNCSH_SHMB() {
        return nCSH_SHMB;
    }

    public void setNCSH_SHMB(String nCSH_SHMB) {
        this.nCSH_SHMB = nCSH_SHMB;
    }

    public String getSY_LASTFLOWUSER() {
        return sY_LASTFLOWUSER;
    }

    public void setSY_LASTFLOWUSER(String sY_LASTFLOWUSER) {
        this.sY_LASTFLOWUSER = sY_LASTFLOWUSER;
    }

    public String getNCSH_CCJG() {
        return nCSH_CCJG;
    }

    public void setNCSH_CCJG(String nCSH_CCJG) {
        this.nCSH_CCJG = nCSH_CCJG;
    }

    /**
     * Accessor names capitalize the field's lower-case first letter, so nYYWXT_NCSH_ID pairs with
     * getNYYWXT_NCSH_ID. Keep this pattern when adding fields so each accessor pair still points
     * at its field.
     */
    public String getNYYWXT_NCSH_ID() {
        return nYYWXT_NCSH_ID;
    }

    public void setNYYWXT_NCSH_ID(String nYYWXT_NCSH_ID) {
        this.nYYWXT_NCSH_ID = nYYWXT_NCSH_ID;
    }

    public String getNCSH_HZDW() {
        return nCSH_HZDW;
    }

    public void setNCSH_HZDW(String nCSH_HZDW) {
        this.nCSH_HZDW = nCSH_HZDW;
    }

    public String getNCSH_CCBG() {
        return nCSH_CCBG;
    }

    public void setNCSH_CCBG(String nCSH_CCBG) {
        this.nCSH_CCBG = nCSH_CCBG;
    }

    public String getNCSH_CCSYQ() {
        return nCSH_CCSYQ;
    }

    public void setNCSH_CCSYQ(String nCSH_CCSYQ) {
        this.nCSH_CCSYQ = nCSH_CCSYQ;
    }

    public String getSY_PREAPPROVUSERS() {
        return sY_PREAPPROVUSERS;
    }

    public void setSY_PREAPPROVUSERS(String sY_PREAPPROVUSERS) {
        this.sY_PREAPPROVUSERS = sY_PREAPPROVUSERS;
    }

    public String getNCSH_YYCBFX() {
        return nCSH_YYCBFX;
    }

    public void setNCSH_YYCBFX(String nCSH_YYCBFX) {
        this.nCSH_YYCBFX = nCSH_YYCBFX;
    }

    public String getNCSH_CLBG() {
        return nCSH_CLBG;
    }

    public void setNCSH_CLBG(String nCSH_CLBG) {
        this.nCSH_CLBG = nCSH_CLBG;
    }

    public String getNCSH_GLTDBH() {
        return nCSH_GLTDBH;
    }

    public void setNCSH_GLTDBH(String nCSH_GLTDBH) {
        this.nCSH_GLTDBH = nCSH_GLTDBH;
    }

    public String getSY_PIID() {
        return sY_PIID;
    }

    public void setSY_PIID(String sY_PIID) {
        this.sY_PIID = sY_PIID;
    }

    public String getNCSH_YPZL() {
        return nCSH_YPZL;
    }

    public void setNCSH_YPZL(String nCSH_YPZL) {
        this.nCSH_YPZL = nCSH_YPZL;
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

    public String getNCSH_ZXJ() {
        return nCSH_ZXJ;
    }

    public void setNCSH_ZXJ(String nCSH_ZXJ) {
        this.nCSH_ZXJ = nCSH_ZXJ;
    }

    public String getNCSH_MBZL() {
        return nCSH_MBZL;
    }

    public void setNCSH_MBZL(String nCSH_MBZL) {
        this.nCSH_MBZL = nCSH_MBZL;
    }

    public String getNCSH_BH() {
        return nCSH_BH;
    }

    public void setNCSH_BH(String nCSH_BH) {
        this.nCSH_BH = nCSH_BH;
    }

    public String getNCSH_CLFX() {
        return nCSH_CLFX;
    }

    public void setNCSH_CLFX(String nCSH_CLFX) {
        this.nCSH_CLFX = nCSH_CLFX;
    }

    public String getNCSH_TRCCFXB() {
        return nCSH_TRCCFXB;
    }

    /**
     * Like every setter here, this replaces the stored value outright. The object is mutable and
     * unsynchronized, so setting fields on one instance shared across threads needs coordination
     * from outside.
     */
    public void setNCSH_TRCCFXB(String nCSH_TRCCFXB) {
        this.nCSH_TRCCFXB = nCSH_TRCCFXB;
    }
}
