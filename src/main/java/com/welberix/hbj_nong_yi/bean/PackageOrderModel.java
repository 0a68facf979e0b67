/*
 * A plain data holder that Gson fills from a JSON object and turns back into JSON, one field per
 * key. Each key comes from the field's @SerializedName annotation, except __PK_VALUE, which has
 * none and uses its own field name as the key. Gson reads and writes the fields directly by
 * reflection, so the getters and setters are only for the app's own code. No field depends on
 * another and nothing is checked, so calls can come in any order.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The class declares no constructor, so the implicit no-arg one is what Gson uses. Every String
 * field starts as null and SY_ORDERINDEX starts at 0 until a matching key is read or a setter is
 * called.
 */
public class PackageOrderModel {

    @SerializedName("SY_MODIFYORGID")
    private String sY_MODIFYORGID;

    /**
     * Gson does not call this getter or its setter. A missing or null key leaves the field null,
     * and this getter returns that null unchanged.
     */
    public String getSY_MODIFYORGID() {
        return sY_MODIFYORGID;
    }

    public void setSY_MODIFYORGID(String sY_MODIFYORGID) {
        this.sY_MODIFYORGID = sY_MODIFYORGID;
    }

    /**
     * The Java names in this block mix a leading capital and a leading lowercase letter, as with
     * TCDG_GLTD and sY_STARTEDUSER. Since each key is fixed by the annotation, the mixed casing
     * only affects the accessor bodies, not the JSON.
     */
    @SerializedName("TCDG_DGMS_NAME")
    private String TCDG_DGMS_NAME;
    @SerializedName("SY_STARTEDUSER")
    private String sY_STARTEDUSER;
    @SerializedName("TCDG_GLTD")
    private String TCDG_GLTD;
    @SerializedName("TCDG_SJTCHT")
    private String TCDG_SJTCHT;
    @SerializedName("SY_PREAPPROVUSERNAMES")
    private String sY_PREAPPROVUSERNAMES;
    @SerializedName("SY_MODIFYORG")
    private String sY_MODIFYORG;
    @SerializedName("SY_CURRENTTASK")
    private String sY_CURRENTTASK;
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    @SerializedName("TCDG_QT")
    private String TCDG_QT;
    @SerializedName("TCDG_CGD")
    private String TCDG_CGD;
    /**
     * Being a primitive int, this field keeps 0 when the key is absent or its value is JSON null,
     * so 0 here cannot tell "sent as 0" apart from "not sent". Gson also accepts a numeric string
     * such as "3" and stores 3. A non-numeric string such as "abc" makes parsing throw a
     * JsonSyntaxException.
     */
    @SerializedName("SY_ORDERINDEX")
    private int SY_ORDERINDEX;
    @SerializedName("TCDG_KXTC_NAME")
    private String TCDG_KXTC_NAME;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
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
    /**
     * From here the fields use a lowercase first letter, but the keys stay all upper case through
     * their annotations. For example, tCDG_BH binds to "TCDG_BH".
     */
    @SerializedName("TCDG_BH")
    private String tCDG_BH;
    @SerializedName("TCDG_ZFPZ")
    private String tCDG_ZFPZ;
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    @SerializedName("SY_LASTFLOWUSERID")
    private String sY_LASTFLOWUSERID;
    @SerializedName("SY_MODIFYUSER")
    private String sY_MODIFYUSER;
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;
    @SerializedName("SY_STARTEDUSERNAME")
    private String sY_STARTEDUSERNAME;
    @SerializedName("SY_LASTFLOWINFO")
    private String sY_LASTFLOWINFO;
    @SerializedName("TCDG_BXTC")
    private String tCDG_BXTC;
    @SerializedName("SY_APPROVEDUSERNAMES")
    private String sY_APPROVEDUSERNAMES;
    @SerializedName("SY_WARNFLAG")
    private String sY_WARNFLAG;
    @SerializedName("SY_MODIFYTIME")
    private String sY_MODIFYTIME;
    @SerializedName("TCDG_TCJG")
    private String tCDG_TCJG;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("SY_LASTFLOWUSER")
    private String sY_LASTFLOWUSER;
    @SerializedName("SY_MODIFYUSERID")
    private String sY_MODIFYUSERID;
    @SerializedName("TCDG_RKD")
    private String tCDG_RKD;
    @SerializedName("SY_PREAPPROVUSERS")
    private String sY_PREAPPROVUSERS;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("TCDG_TDMJ")
    private String tCDG_TDMJ;
    @SerializedName("SY_MODIFYORGNAME")
    private String sY_MODIFYORGNAME;
    /**
     * This is the only key with the NYYWXT_ prefix, and it is bound like every other String field.
     * A missing key leaves it null.
     */
    @SerializedName("NYYWXT_TCDG_ID")
    private String nYYWXT_TCDG_ID;
    @SerializedName("TCDG_GYSMC")
    private String tCDG_GYSMC;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    @SerializedName("SY_MODIFYUSERNAME")
    private String sY_MODIFYUSERNAME;
    @SerializedName("TCDG_DGMS_CODE")
    private String TCDG_DGMS_CODE;
    @SerializedName("TCDG_KXTC_CODE")
    private String TCDG_KXTC_CODE;
    @SerializedName("TCDG_ZFSJ")
    private String tCDG_ZFSJ;

    /**
     * Like every String getter here, this returns exactly what was last stored, with no trimming,
     * defaulting or null check. Callers must handle null themselves.
     */
    public String getSY_STARTEDUSER() {
        return sY_STARTEDUSER;
    }

    public void setSY_STARTEDUSER(String sY_STARTEDUSER) {
        this.sY_STARTEDUSER = sY_STARTEDUSER;
    }


    /**
     * This accessor pair comes before its field. The field's declaration order does not affect
     * Gson binding.
     */
    public String get__PK_VALUE() {
        return __PK_VALUE;
    }

    public void set__PK_VALUE(String __PK_VALUE) {
        this.__PK_VALUE = __PK_VALUE;
    }

    private String __PK_VALUE;

    public String getTCDG_DGMS_NAME() {
        return TCDG_DGMS_NAME;
    }

    public void setTCDG_DGMS_NAME(String TCDG_DGMS_NAME) {
        this.TCDG_DGMS_NAME = TCDG_DGMS_NAME;
    }

    public String getTCDG_GLTD() {
        return TCDG_GLTD;
    }

    public void setTCDG_GLTD(String TCDG_GLTD) {
        this.TCDG_GLTD = TCDG_GLTD;
    }

    public String getTCDG_SJTCHT() {
        return TCDG_SJTCHT;
    }

    public void setTCDG_SJTCHT(String TCDG_SJTCHT) {
        this.TCDG_SJTCHT = TCDG_SJTCHT;
    }

    public String getTCDG_QT() {
        return TCDG_QT;
    }

    public void setTCDG_QT(String TCDG_QT) {
        this.TCDG_QT = TCDG_QT;
    }

    public String getTCDG_CGD() {
        return TCDG_CGD;
    }

    public void setTCDG_CGD(String TCDG_CGD) {
        this.TCDG_CGD = TCDG_CGD;
    }

    /**
     * Returns 0 both for an explicit 0 and for a missing or null key, as set out at the field.
     */
    public int getSY_ORDERINDEX() {
        return SY_ORDERINDEX;
    }

    /**
     * Any int is stored as given, including negatives. Since the field is primitive, Gson always
     * writes this key when serializing, even if the setter was never called.
     */
    public void setSY_ORDERINDEX(int SY_ORDERINDEX) {
        this.SY_ORDERINDEX = SY_ORDERINDEX;
    }

    public String getSY_PREAPPROVUSERNAMES() {
        return sY_PREAPPROVUSERNAMES;
    }

    public void setSY_PREAPPROVUSERNAMES(String sY_PREAPPROVUSERNAMES) {
        this.sY_PREAPPROVUSERNAMES = sY_PREAPPROVUSERNAMES;
    }

    public String getSY_MODIFYORG() {
        return sY_MODIFYORG;
    }

    public void setSY_MODIFYORG(String sY_MODIFYORG) {
        this.sY_MODIFYORG = sY_MODIFYORG;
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

    /**
     * Pairs with TCDG_KXTC_CODE further down. The two fields are separate keys, and nothing keeps
     * them consistent with each other.
     */
    public String getTCDG_KXTC_NAME() {
        return TCDG_KXTC_NAME;
    }

    public void setTCDG_KXTC_NAME(String TCDG_KXTC_NAME) {
        this.TCDG_KXTC_NAME = TCDG_KXTC_NAME;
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

    /**
     * The Java field is tCDG_BH, but the accessor keeps the upper-case name TCDG_BH. Accessor
     * names therefore follow the JSON key rather than the field spelling.
     */
    public String getTCDG_BH() {
        return tCDG_BH;
    }

    public void setTCDG_BH(String tCDG_BH) {
        this.tCDG_BH = tCDG_BH;
    }

    public String getTCDG_ZFPZ() {
        return tCDG_ZFPZ;
    }

    public void setTCDG_ZFPZ(String tCDG_ZFPZ) {
        this.tCDG_ZFPZ = tCDG_ZFPZ;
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

    public String getSY_MODIFYUSER() {
        return sY_MODIFYUSER;
    }

    public void setSY_MODIFYUSER(String sY_MODIFYUSER) {
        this.sY_MODIFYUSER = sY_MODIFYUSER;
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

    /**
     * All values are kept as raw Strings, so any parsing into numbers or dates is left to the
     * caller. A blank string and null are both possible and are stored differently.
     */
    public String getTCDG_BXTC() {
        return tCDG_BXTC;
    }

    public void setTCDG_BXTC(String tCDG_BXTC) {
        this.tCDG_BXTC = tCDG_BXTC;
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

    public String getSY_MODIFYTIME() {
        return sY_MODIFYTIME;
    }

    public void setSY_MODIFYTIME(String sY_MODIFYTIME) {
        this.sY_MODIFYTIME = sY_MODIFYTIME;
    }

    public String getTCDG_TCJG() {
        return tCDG_TCJG;
    }

    public void setTCDG_TCJG(String tCDG_TCJG) {
        this.tCDG_TCJG = tCDG_TCJG;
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

    public String getSY_MODIFYUSERID() {
        return sY_MODIFYUSERID;
    }

    public void setSY_MODIFYUSERID(String sY_MODIFYUSERID) {
        this.sY_MODIFYUSERID = sY_MODIFYUSERID;
    }

    public String getTCDG_RKD() {
        return tCDG_RKD;
    }

    public void setTCDG_RKD(String tCDG_RKD) {
        this.tCDG_RKD = tCDG_RKD;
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

    /**
     * This is a String even if the server sends a number. Gson reads a JSON number into a String
     * field as its text, so 12.5 becomes "12.5".
     */
    public String getTCDG_TDMJ() {
        return tCDG_TDMJ;
    }

    public void setTCDG_TDMJ(String tCDG_TDMJ) {
        this.tCDG_TDMJ = tCDG_TDMJ;
    }

    public String getSY_MODIFYORGNAME() {
        return sY_MODIFYORGNAME;
    }

    public void setSY_MODIFYORGNAME(String sY_MODIFYORGNAME) {
        this.sY_MODIFYORGNAME = sY_MODIFYORGNAME;
    }

    /**
     * Returns null unless the NYYWXT_TCDG_ID key was present or the setter was called.
     */
    public String getNYYWXT_TCDG_ID() {
        return nYYWXT_TCDG_ID;
    }

    public void setNYYWXT_TCDG_ID(String nYYWXT_TCDG_ID) {
        this.nYYWXT_TCDG_ID = nYYWXT_TCDG_ID;
    }

    public String getTCDG_GYSMC() {
        return tCDG_GYSMC;
    }

    public void setTCDG_GYSMC(String tCDG_GYSMC) {
        this.tCDG_GYSMC = tCDG_GYSMC;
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

    public String getSY_MODIFYUSERNAME() {
        return sY_MODIFYUSERNAME;
    }

    public void setSY_MODIFYUSERNAME(String sY_MODIFYUSERNAME) {
        this.sY_MODIFYUSERNAME = sY_MODIFYUSERNAME;
    }

    /**
     * TCDG_DGMS_CODE and TCDG_DGMS_NAME are independent fields. Setting one does not update the
     * other.
     */
    public String getTCDG_DGMS_CODE() {
        return TCDG_DGMS_CODE;
    }

    public void setTCDG_DGMS_CODE(String TCDG_DGMS_CODE) {
        this.TCDG_DGMS_CODE = TCDG_DGMS_CODE;
    }

    /**
     * Like the other pairs, this code field is set and read on its own, with no lookup against
     * TCDG_KXTC_NAME.
     */
    public String getTCDG_KXTC_CODE() {
        return TCDG_KXTC_CODE;
    }

    public void setTCDG_KXTC_CODE(String TCDG_KXTC_CODE) {
        this.TCDG_KXTC_CODE = TCDG_KXTC_CODE;
    }

    /**
     * The value is returned exactly as received. No date or time format is checked or applied.
     */
    public String getTCDG_ZFSJ() {
        return tCDG_ZFSJ;
    }

    public void setTCDG_ZFSJ(String tCDG_ZFSJ) {
        this.tCDG_ZFSJ = tCDG_ZFSJ;
    }

}
