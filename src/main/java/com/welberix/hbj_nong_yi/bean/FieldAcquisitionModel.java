/*
 * Holds one record received as JSON. Gson's SerializedName annotation binds each field to an
 * upper-case key, and every value is exposed through a plain getter and setter pair. Gson fills
 * the fields directly by reflection, so the setters serve code that builds or edits a record by
 * hand and are not needed for parsing. No method checks, converts or links values. Apart from one
 * int and one boolean, every value is kept as the raw string from the payload, and a key missing
 * from the JSON leaves its field at the Java default.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Instances carry no invariants and accept any mix of null, empty or inconsistent values, so code
 * that reads a field must handle null itself.
 */
public class FieldAcquisitionModel {

    /**
     * Each annotation is needed because the JSON key differs from the field name in the case of
     * its first letter, for example field sY_STARTEDUSER against key SY_STARTEDUSER. Gson matches
     * names exactly, so without the annotation the key would be ignored and the field left null.
     * Renaming a field is harmless while its annotation stays, but editing an annotation string
     * changes which JSON key is read and written.
     */
    @SerializedName("SY_STARTEDUSER")
    private String sY_STARTEDUSER;
    @SerializedName("TJSG_SGDZ")
    private String tJSG_SGDZ;
    @SerializedName("TJSG_XM")
    private String tJSG_XM;
    @SerializedName("TJSG_LSLY_CODE")
    private String tJSG_LSLY_CODE;
    @SerializedName("TJSG_ZXMC")
    private String tJSG_ZXMC;
    /**
     * Parsed by Gson as a number. When the key is absent the field stays 0, so a record without
     * the key cannot be told apart from one whose value is 0.
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    @SerializedName("SY_PREAPPROVUSERNAMES")
    private String sY_PREAPPROVUSERNAMES;
    @SerializedName("TJSG_DH")
    private String tJSG_DH;
    @SerializedName("SY_CURRENTTASK")
    private String sY_CURRENTTASK;
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    /**
     * Kept as text rather than a number, so no rounding or parsing happens here. Code that adds
     * such values must parse them and deal with null, empty or non-numeric text.
     */
    @SerializedName("TJSG_FKJE")
    private String tJSG_FKJE;
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    /**
     * Unlike every other field this one has no annotation, so under Gson's default naming the JSON
     * key is the field name itself, double underscore included. Renaming this field would silently
     * change the key it is read from and written to.
     */
    private String __PK_VALUE;
    @SerializedName("TJSG_NHDH")
    private String tJSG_NHDH;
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
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    @SerializedName("NYYWXT_TJSG_ID")
    private String nYYWXT_TJSG_ID;
    @SerializedName("TJSG_NHXM")
    private String tJSG_NHXM;
    @SerializedName("TJSG_DHAO")
    private String tJSG_DHAO;
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    @SerializedName("TJSG_ZFPZ")
    private String tJSG_ZFPZ;
    @SerializedName("TJSG_LSLY_NAME")
    private String tJSG_LSLY_NAME;
    @SerializedName("SY_LASTFLOWUSERID")
    private String sY_LASTFLOWUSERID;
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;
    @SerializedName("SY_STARTEDUSERNAME")
    private String sY_STARTEDUSERNAME;
    @SerializedName("SY_LASTFLOWINFO")
    private String sY_LASTFLOWINFO;
    @SerializedName("TJSG_NCPZL")
    private String tJSG_NCPZL;
    @SerializedName("SY_APPROVEDUSERNAMES")
    private String sY_APPROVEDUSERNAMES;
    @SerializedName("SY_WARNFLAG")
    private String sY_WARNFLAG;
    @SerializedName("SY_ZHMC")
    private String sY_ZHMC;
    @SerializedName("TJSG_TDZL")
    private String tJSG_TDZL;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("SY_LASTFLOWUSER")
    private String sY_LASTFLOWUSER;
    @SerializedName("TJSG_SFZ")
    private String tJSG_SFZ;
    @SerializedName("TJSG_TDMJ")
    private String tJSG_TDMJ;
    @SerializedName("TJSG_FJ")
    private String tJSG_FJ;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("TJSG_YXZH")
    private String tJSG_YXZH;
    @SerializedName("SY_PREAPPROVUSERS")
    private String sY_PREAPPROVUSERS;
    @SerializedName("TJSG_TDZBH")
    private String tJSG_TDZBH;
    @SerializedName("TJSG_ZFSJ")
    private String tJSG_ZFSJ;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    /**
     * Stored exactly as received, with no parsing of any kind. Comparing two records by this value
     * is a plain string comparison unless a caller converts it first.
     */
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    @SerializedName("TJSG_BHAO")
    private String tJSG_BHAO;
    @SerializedName("TJSG_GJS")
    private String tJSG_GJS;
    @SerializedName("TJSG_NHSFZ")
    private String tJSG_NHSFZ;
    @SerializedName("TJSG_YXMC")
    private String tJSG_YXMC;
    @SerializedName("TJSG_GLTD")
    private String tJSG_GLTD;
    /**
     * Read from a JSON boolean. A missing key leaves it false, which cannot be distinguished from
     * an explicit false.
     */
    @SerializedName("SY_TREELOAD")
    private boolean sY_TREELOAD;
    @SerializedName("SY_ZHID")
    private String sY_ZHID;
    /**
     * The _CODE and _NAME fields pair up only by name. Setting one never updates its partner, so a
     * caller that changes a code must also set the matching name if the two are to agree.
     */
    @SerializedName("TJSG_JSFS_CODE")
    private String tJSG_JSFS_CODE;
    @SerializedName("TJSG_JSFS_NAME")
    private String tJSG_JSFS_NAME;
    /**
     * A separate field from TJSG_ZFPZ with its own key. Neither is derived from the other, and
     * writing one leaves the other untouched.
     */
    @SerializedName("TJSG_ZFPZ_YZF")
    private String tJSG_ZFPZ_YZF;
    @SerializedName("TJSG_SFYZF_CODE")
    private String tJSG_SFYZF_CODE;
    @SerializedName("TJSG_SFYZF_NAME")
    private String tJSG_SFYZF_NAME;

    /**
     * Every accessor below returns or replaces the stored value directly, with no trimming,
     * defaulting or null check. The accessors are not declared in the same order as the fields, so
     * look them up by name.
     */
    public String getSY_STARTEDUSER() {
        return sY_STARTEDUSER;
    }

    public void setSY_STARTEDUSER(String sY_STARTEDUSER) {
        this.sY_STARTEDUSER = sY_STARTEDUSER;
    }

    public String getTJSG_SGDZ() {
        return tJSG_SGDZ;
    }

    public void setTJSG_SGDZ(String tJSG_SGDZ) {
        this.tJSG_SGDZ = tJSG_SGDZ;
    }

    public String getTJSG_XM() {
        return tJSG_XM;
    }

    public void setTJSG_XM(String tJSG_XM) {
        this.tJSG_XM = tJSG_XM;
    }

    public String getTJSG_LSLY_CODE() {
        return tJSG_LSLY_CODE;
    }

    public void setTJSG_LSLY_CODE(String tJSG_LSLY_CODE) {
        this.tJSG_LSLY_CODE = tJSG_LSLY_CODE;
    }

    public String getTJSG_ZXMC() {
        return tJSG_ZXMC;
    }

    public void setTJSG_ZXMC(String tJSG_ZXMC) {
        this.tJSG_ZXMC = tJSG_ZXMC;
    }

    /**
     * Returns 0 both for an absent key and for a real zero.
     */
    public int getSY_ORDERINDEX() {
        return sY_ORDERINDEX;
    }

    /**
     * Accepts any int, negative values included; nothing here restricts the range or keeps values
     * unique across records.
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

    public String getTJSG_DH() {
        return tJSG_DH;
    }

    public void setTJSG_DH(String tJSG_DH) {
        this.tJSG_DH = tJSG_DH;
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

    /**
     * Returns the text as given, possibly null or empty, so parse it before doing arithmetic.
     */
    public String getTJSG_FKJE() {
        return tJSG_FKJE;
    }

    public void setTJSG_FKJE(String tJSG_FKJE) {
        this.tJSG_FKJE = tJSG_FKJE;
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

    public String getTJSG_NHDH() {
        return tJSG_NHDH;
    }

    public void setTJSG_NHDH(String tJSG_NHDH) {
        this.tJSG_NHDH = tJSG_NHDH;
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

    public String getSY_CREATEORGNAME() {
        return sY_CREATEORGNAME;
    }

    public void setSY_CREATEORGNAME(String sY_CREATEORGNAME) {
        this.sY_CREATEORGNAME = sY_CREATEORGNAME;
    }

    public String getNYYWXT_TJSG_ID() {
        return nYYWXT_TJSG_ID;
    }

    public void setNYYWXT_TJSG_ID(String nYYWXT_TJSG_ID) {
        this.nYYWXT_TJSG_ID = nYYWXT_TJSG_ID;
    }

    public String getTJSG_NHXM() {
        return tJSG_NHXM;
    }

    public void setTJSG_NHXM(String tJSG_NHXM) {
        this.tJSG_NHXM = tJSG_NHXM;
    }

    public String getTJSG_DHAO() {
        return tJSG_DHAO;
    }

    public void setTJSG_DHAO(String tJSG_DHAO) {
        this.tJSG_DHAO = tJSG_DHAO;
    }

    public String getSY_JTGSMC() {
        return sY_JTGSMC;
    }

    public void setSY_JTGSMC(String sY_JTGSMC) {
        this.sY_JTGSMC = sY_JTGSMC;
    }

    public String getTJSG_ZFPZ() {
        return tJSG_ZFPZ;
    }

    public void setTJSG_ZFPZ(String tJSG_ZFPZ) {
        this.tJSG_ZFPZ = tJSG_ZFPZ;
    }

    public String getTJSG_LSLY_NAME() {
        return tJSG_LSLY_NAME;
    }

    public void setTJSG_LSLY_NAME(String tJSG_LSLY_NAME) {
        this.tJSG_LSLY_NAME = tJSG_LSLY_NAME;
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

    public String getTJSG_NCPZL() {
        return tJSG_NCPZL;
    }

    public void setTJSG_NCPZL(String tJSG_NCPZL) {
        this.tJSG_NCPZL = tJSG_NCPZL;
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

    public String getTJSG_TDZL() {
        return tJSG_TDZL;
    }

    public void setTJSG_TDZL(String tJSG_TDZL) {
        this.tJSG_TDZL = tJSG_TDZL;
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

    public String getTJSG_SFZ() {
        return tJSG_SFZ;
    }

    public void setTJSG_SFZ(String tJSG_SFZ) {
        this.tJSG_SFZ = tJSG_SFZ;
    }

    public String getTJSG_TDMJ() {
        return tJSG_TDMJ;
    }

    public void setTJSG_TDMJ(String tJSG_TDMJ) {
        this.tJSG_TDMJ = tJSG_TDMJ;
    }

    public String getTJSG_FJ() {
        return tJSG_FJ;
    }

    public void setTJSG_FJ(String tJSG_FJ) {
        this.tJSG_FJ = tJSG_FJ;
    }

    public String getTJSG_YXZH() {
        return tJSG_YXZH;
    }

    public void setTJSG_YXZH(String tJSG_YXZH) {
        this.tJSG_YXZH = tJSG_YXZH;
    }

    public String getSY_PREAPPROVUSERS() {
        return sY_PREAPPROVUSERS;
    }

    public void setSY_PREAPPROVUSERS(String sY_PREAPPROVUSERS) {
        this.sY_PREAPPROVUSERS = sY_PREAPPROVUSERS;
    }

    public String getTJSG_TDZBH() {
        return tJSG_TDZBH;
    }

    public void setTJSG_TDZBH(String tJSG_TDZBH) {
        this.tJSG_TDZBH = tJSG_TDZBH;
    }

    public String getTJSG_ZFSJ() {
        return tJSG_ZFSJ;
    }

    public void setTJSG_ZFSJ(String tJSG_ZFSJ) {
        this.tJSG_ZFSJ = tJSG_ZFSJ;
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

    /**
     * Returns the raw string; callers needing ordering or time arithmetic must convert it
     * themselves.
     */
    public String getSY_CREATETIME() {
        return sY_CREATETIME;
    }

    public void setSY_CREATETIME(String sY_CREATETIME) {
        this.sY_CREATETIME = sY_CREATETIME;
    }

    public String getTJSG_BHAO() {
        return tJSG_BHAO;
    }

    public void setTJSG_BHAO(String tJSG_BHAO) {
        this.tJSG_BHAO = tJSG_BHAO;
    }

    public String getTJSG_GJS() {
        return tJSG_GJS;
    }

    public void setTJSG_GJS(String tJSG_GJS) {
        this.tJSG_GJS = tJSG_GJS;
    }

    public String getTJSG_NHSFZ() {
        return tJSG_NHSFZ;
    }

    public void setTJSG_NHSFZ(String tJSG_NHSFZ) {
        this.tJSG_NHSFZ = tJSG_NHSFZ;
    }

    public String getTJSG_YXMC() {
        return tJSG_YXMC;
    }

    public void setTJSG_YXMC(String tJSG_YXMC) {
        this.tJSG_YXMC = tJSG_YXMC;
    }

    /**
     * Gson does not call accessors, so these method names have no effect on the JSON key, which
     * comes from the field name alone.
     */
    public String get__PK_VALUE() {
        return __PK_VALUE;
    }

    /**
     * Any value set here is written back under the field's own name when the object is serialized
     * with Gson's default naming.
     */
    public void set__PK_VALUE(String __PK_VALUE) {
        this.__PK_VALUE = __PK_VALUE;
    }

    public String getSY_ZHMC() {
        return sY_ZHMC;
    }

    public void setSY_ZHMC(String sY_ZHMC) {
        this.sY_ZHMC = sY_ZHMC;
    }

    public String getTJSG_GLTD() {
        return tJSG_GLTD;
    }

    public void setTJSG_GLTD(String tJSG_GLTD) {
        this.tJSG_GLTD = tJSG_GLTD;
    }

    /**
     * Uses the is prefix because the field is a primitive boolean, following the JavaBeans
     * convention. Returns false when the key was missing from the JSON.
     */
    public boolean isSY_TREELOAD() {
        return sY_TREELOAD;
    }

    /**
     * Overwrites whatever was parsed. A primitive cannot hold null, so there is no way to return
     * to an unset state.
     */
    public void setSY_TREELOAD(boolean sY_TREELOAD) {
        this.sY_TREELOAD = sY_TREELOAD;
    }

    public String getSY_ZHID() {
        return sY_ZHID;
    }

    public void setSY_ZHID(String sY_ZHID) {
        this.sY_ZHID = sY_ZHID;
    }

    /**
     * Returns only the stored code; nothing looks up or checks the matching name field.
     */
    public String getTJSG_JSFS_CODE() {
        return tJSG_JSFS_CODE;
    }

    public void setTJSG_JSFS_CODE(String tJSG_JSFS_CODE) {
        this.tJSG_JSFS_CODE = tJSG_JSFS_CODE;
    }

    public String getTJSG_JSFS_NAME() {
        return tJSG_JSFS_NAME;
    }

    /**
     * Changes only the name; the paired code field keeps its previous value.
     */
    public void setTJSG_JSFS_NAME(String tJSG_JSFS_NAME) {
        this.tJSG_JSFS_NAME = tJSG_JSFS_NAME;
    }

    public String getTJSG_ZFPZ_YZF() {
        return tJSG_ZFPZ_YZF;
    }

    public void setTJSG_ZFPZ_YZF(String tJSG_ZFPZ_YZF) {
        this.tJSG_ZFPZ_YZF = tJSG_ZFPZ_YZF;
    }

    /**
     * Returns only the stored code; the matching name field is read through its own getter.
     */
    public String getTJSG_SFYZF_CODE() {
        return tJSG_SFYZF_CODE;
    }

    public void setTJSG_SFYZF_CODE(String tJSG_SFYZF_CODE) {
        this.tJSG_SFYZF_CODE = tJSG_SFYZF_CODE;
    }

    public String getTJSG_SFYZF_NAME() {
        return tJSG_SFYZF_NAME;
    }

    /**
     * Like every setter here, it stores the argument as is, null included, and triggers no other
     * update.
     */
    public void setTJSG_SFYZF_NAME(String tJSG_SFYZF_NAME) {
        this.tJSG_SFYZF_NAME = tJSG_SFYZF_NAME;
    }
}
