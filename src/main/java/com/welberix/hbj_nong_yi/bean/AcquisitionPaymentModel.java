/*
 * Holds one flat JSON record for Gson: every value except one is a String field tied to an
 * uppercase JSON key by @SerializedName, plus one int and one boolean. Gson fills and reads the
 * fields directly through reflection, and the getters and setters only pass values in and out for
 * the rest of the app. Nothing checks, converts or links any two fields, and no state is shared
 * between instances. An absent key leaves the Java default, which is null for a String, 0 for the
 * int and false for the boolean. With Gson's default settings, null String fields are left out
 * when the object is written back to JSON.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson creates instances through the implicit public no-argument
 * constructor, and each field starts at its Java default until a matching key is read. Adding a
 * constructor that takes arguments, and no no-argument one, would make Gson fall back to building
 * the object without running any constructor.
 */
public class AcquisitionPaymentModel {
    @SerializedName("ZFXX_SSZGS_CODE")
    private String zFXX_SSZGS_CODE;
    @SerializedName("ZFXX_SSZGS_NAME")
    private String zFXX_SSZGS_NAME;
    @SerializedName("ZFXX_NCPZL")
    private String zFXX_NCPZL;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("ZFXX_LSLY_NAME")
    private String zFXX_LSLY_NAME;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("ZFXX_XM")
    private String zFXX_XM;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("ZFXX_BHAO")
    private String zFXX_BHAO;
    /**
     * This String is stored exactly as the server sends it; nothing here parses it or compares it
     * with __PK_VALUE.
     */
    @SerializedName("NYYWXT_ZFXX_ID")
    private String nYYWXT_ZFXX_ID;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("ZFXX_GJS")
    private String zFXX_GJS;
    @SerializedName("ZFXX_FJ")
    private String zFXX_FJ;
    @SerializedName("ZFXX_DH")
    private String zFXX_DH;
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    @SerializedName("ZFXX_SFZ")
    private String zFXX_SFZ;
    /**
     * Kept as a String, so no numeric parsing or rounding happens here. If the JSON holds a number
     * such as 12.50, Gson's String adapter stores the number's text rather than failing, and any
     * arithmetic on it must parse the text first.
     */
    @SerializedName("ZFXX_FKJE")
    private String zFXX_FKJE;
    @SerializedName("SY_PREAPPROVUSERNAMES")
    private String sY_PREAPPROVUSERNAMES;
    @SerializedName("ZFXX_ZFPZ")
    private String zFXX_ZFPZ;
    @SerializedName("SY_CURRENTTASK")
    private String sY_CURRENTTASK;
    @SerializedName("SY_APPROVEDUSERNAMES")
    private String sY_APPROVEDUSERNAMES;
    @SerializedName("SY_STARTEDUSER")
    private String sY_STARTEDUSER;
    @SerializedName("ZFXX_HWLY")
    private String zFXX_HWLY;
    @SerializedName("SY_WARNFLAG")
    private String sY_WARNFLAG;
    @SerializedName("ZFXX_LSLY_CODE")
    private String zFXX_LSLY_CODE;
    @SerializedName("ZFXX_ZXMC")
    private String zFXX_ZXMC;
    @SerializedName("ZFXX_YXZH")
    private String zFXX_YXZH;
    @SerializedName("SY_LASTFLOWUSER")
    private String sY_LASTFLOWUSER;
    /**
     * This is the only int field, so a missing key and an explicit 0 both read back as 0 and
     * cannot be told apart. A JSON value that is not a whole number, for example 1.5, makes Gson
     * throw a JsonSyntaxException and abandon the whole record instead of skipping this field.
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    @SerializedName("SY_PREAPPROVUSERS")
    private String sY_PREAPPROVUSERS;
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    @SerializedName("SY_APPROVEDUSERS")
    private String sY_APPROVEDUSERS;
    @SerializedName("SY_WFWARN")
    private String sY_WFWARN;
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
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
    @SerializedName("ZFXX_YXMC")
    private String zFXX_YXMC;
    private String __PK_VALUE;
    @SerializedName("ZFXX_GLTD")
    private String zFXX_GLTD;
    @SerializedName("SY_ZHMC")
    private String sY_ZHMC;
    /**
     * This is the only boolean field, and it defaults to false when absent. Gson's boolean adapter
     * also accepts a quoted string and parses it with Boolean.parseBoolean, so "true" gives true
     * but "1" or "yes" gives false without any error.
     */
    @SerializedName("SY_TREELOAD")
    private boolean sY_TREELOAD;
    @SerializedName("SY_ZHID")
    private String sY_ZHID;
    @SerializedName("SY_MODIFYORGID")
    private String sY_MODIFYORGID;
    @SerializedName("SY_MODIFYORG")
    private String sY_MODIFYORG;
    @SerializedName("SY_MODIFYUSER")
    private String sY_MODIFYUSER;
    @SerializedName("SY_MODIFYTIME")
    private String sY_MODIFYTIME;
    @SerializedName("SY_MODIFYUSERID")
    private String sY_MODIFYUSERID;
    @SerializedName("ZFXX_ZFSJ")
    private String zFXX_ZFSJ;
    @SerializedName("SY_MODIFYORGNAME")
    private String sY_MODIFYORGNAME;
    @SerializedName("SY_MODIFYUSERNAME")
    private String sY_MODIFYUSERNAME;
    /**
     * The _CODE and _NAME fields here and in the pairs above are read and set independently.
     * Updating one through its setter leaves the other unchanged, so a caller that changes a code
     * must also set the matching name itself.
     */
    @SerializedName("ZFXX_JSFS_CODE")
    private String zFXX_JSFS_CODE;
    @SerializedName("ZFXX_JSFS_NAME")
    private String zFXX_JSFS_NAME;
    @SerializedName("ZFXX_SFYZF_CODE")
    private String zFXX_SFYZF_CODE;
    @SerializedName("ZFXX_ZFPZ_YZF")
    private String zFXX_ZFPZ_YZF;
    @SerializedName("ZFXX_SFYZF_NAME")
    private String zFXX_SFYZF_NAME;

    /**
     * Each getter returns the field as stored, with no default substituted, so callers must handle
     * null for any key the server omitted.
     */
    public String getZFXX_SSZGS_CODE() {
        return zFXX_SSZGS_CODE;
    }

    /**
     * Gson writes fields by reflection and never calls the setters, so validation or side effects
     * added to a setter would run only when app code calls it, not while parsing. The setters
     * accept null, and a nulled field disappears from the next serialized output.
     */
    public void setZFXX_SSZGS_CODE(String zFXX_SSZGS_CODE) {
        this.zFXX_SSZGS_CODE = zFXX_SSZGS_CODE;
    }

    public String getZFXX_SSZGS_NAME() {
        return zFXX_SSZGS_NAME;
    }

    public void setZFXX_SSZGS_NAME(String zFXX_SSZGS_NAME) {
        this.zFXX_SSZGS_NAME = zFXX_SSZGS_NAME;
    }

    public String getZFXX_NCPZL() {
        return zFXX_NCPZL;
    }

    public void setZFXX_NCPZL(String zFXX_NCPZL) {
        this.zFXX_NCPZL = zFXX_NCPZL;
    }

    public String getSY_CREATEUSERID() {
        return sY_CREATEUSERID;
    }

    public void setSY_CREATEUSERID(String sY_CREATEUSERID) {
        this.sY_CREATEUSERID = sY_CREATEUSERID;
    }

    public String getZFXX_LSLY_NAME() {
        return zFXX_LSLY_NAME;
    }

    public void setZFXX_LSLY_NAME(String zFXX_LSLY_NAME) {
        this.zFXX_LSLY_NAME = zFXX_LSLY_NAME;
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

    public String getZFXX_XM() {
        return zFXX_XM;
    }

    public void setZFXX_XM(String zFXX_XM) {
        this.zFXX_XM = zFXX_XM;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getZFXX_BHAO() {
        return zFXX_BHAO;
    }

    public void setZFXX_BHAO(String zFXX_BHAO) {
        this.zFXX_BHAO = zFXX_BHAO;
    }

    public String getNYYWXT_ZFXX_ID() {
        return nYYWXT_ZFXX_ID;
    }

    public void setNYYWXT_ZFXX_ID(String nYYWXT_ZFXX_ID) {
        this.nYYWXT_ZFXX_ID = nYYWXT_ZFXX_ID;
    }

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String sY_CREATEUSER) {
        this.sY_CREATEUSER = sY_CREATEUSER;
    }

    public String getZFXX_GJS() {
        return zFXX_GJS;
    }

    public void setZFXX_GJS(String zFXX_GJS) {
        this.zFXX_GJS = zFXX_GJS;
    }

    public String getZFXX_FJ() {
        return zFXX_FJ;
    }

    public void setZFXX_FJ(String zFXX_FJ) {
        this.zFXX_FJ = zFXX_FJ;
    }

    public String getZFXX_DH() {
        return zFXX_DH;
    }

    public void setZFXX_DH(String zFXX_DH) {
        this.zFXX_DH = zFXX_DH;
    }

    public String getSY_CREATETIME() {
        return sY_CREATETIME;
    }

    public void setSY_CREATETIME(String sY_CREATETIME) {
        this.sY_CREATETIME = sY_CREATETIME;
    }

    public String getZFXX_SFZ() {
        return zFXX_SFZ;
    }

    public void setZFXX_SFZ(String zFXX_SFZ) {
        this.zFXX_SFZ = zFXX_SFZ;
    }

    public String getZFXX_FKJE() {
        return zFXX_FKJE;
    }

    public void setZFXX_FKJE(String zFXX_FKJE) {
        this.zFXX_FKJE = zFXX_FKJE;
    }

    public String getSY_PREAPPROVUSERNAMES() {
        return sY_PREAPPROVUSERNAMES;
    }

    public void setSY_PREAPPROVUSERNAMES(String sY_PREAPPROVUSERNAMES) {
        this.sY_PREAPPROVUSERNAMES = sY_PREAPPROVUSERNAMES;
    }

    public String getZFXX_ZFPZ() {
        return zFXX_ZFPZ;
    }

    public void setZFXX_ZFPZ(String zFXX_ZFPZ) {
        this.zFXX_ZFPZ = zFXX_ZFPZ;
    }

    public String getSY_CURRENTTASK() {
        return sY_CURRENTTASK;
    }

    public void setSY_CURRENTTASK(String sY_CURRENTTASK) {
        this.sY_CURRENTTASK = sY_CURRENTTASK;
    }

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

    public String getZFXX_HWLY() {
        return zFXX_HWLY;
    }

    public void setZFXX_HWLY(String zFXX_HWLY) {
        this.zFXX_HWLY = zFXX_HWLY;
    }

    public String getSY_WARNFLAG() {
        return sY_WARNFLAG;
    }

    public void setSY_WARNFLAG(String sY_WARNFLAG) {
        this.sY_WARNFLAG = sY_WARNFLAG;
    }

    public String getZFXX_LSLY_CODE() {
        return zFXX_LSLY_CODE;
    }

    public void setZFXX_LSLY_CODE(String zFXX_LSLY_CODE) {
        this.zFXX_LSLY_CODE = zFXX_LSLY_CODE;
    }

    public String getZFXX_ZXMC() {
        return zFXX_ZXMC;
    }

    public void setZFXX_ZXMC(String zFXX_ZXMC) {
        this.zFXX_ZXMC = zFXX_ZXMC;
    }

    public String getZFXX_YXZH() {
        return zFXX_YXZH;
    }

    public void setZFXX_YXZH(String zFXX_YXZH) {
        this.zFXX_YXZH = zFXX_YXZH;
    }

    public String getSY_LASTFLOWUSER() {
        return sY_LASTFLOWUSER;
    }

    public void setSY_LASTFLOWUSER(String sY_LASTFLOWUSER) {
        this.sY_LASTFLOWUSER = sY_LASTFLOWUSER;
    }

    /**
     * Returns the raw int, which is 0 both for a record whose key was absent and for one that
     * really held 0.
     */
    public int getSY_ORDERINDEX() {
        return sY_ORDERINDEX;
    }

    /**
     * Accepts any int, including negatives; nothing here keeps the value in any range.
     */
    public void setSY_ORDERINDEX(int sY_ORDERINDEX) {
        this.sY_ORDERINDEX = sY_ORDERINDEX;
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

    public String getZFXX_YXMC() {
        return zFXX_YXMC;
    }

    public void setZFXX_YXMC(String zFXX_YXMC) {
        this.zFXX_YXMC = zFXX_YXMC;
    }

    /**
     * The double underscore follows the field name, not a JavaBeans convention. Tools that derive
     * property names from getters may therefore report a property name other than the JSON key
     * "__PK_VALUE".
     */
    public String get__PK_VALUE() {
        return __PK_VALUE;
    }

    /**
     * Stores the value Gson will write under "__PK_VALUE" on serialization, or omit entirely if it
     * is null under default settings.
     */
    public void set__PK_VALUE(String __PK_VALUE) {
        this.__PK_VALUE = __PK_VALUE;
    }

    public String getZFXX_GLTD() {
        return zFXX_GLTD;
    }

    public void setZFXX_GLTD(String zFXX_GLTD) {
        this.zFXX_GLTD = zFXX_GLTD;
    }

    public String getSY_ZHMC() {
        return sY_ZHMC;
    }

    public void setSY_ZHMC(String sY_ZHMC) {
        this.sY_ZHMC = sY_ZHMC;
    }

    /**
     * The boolean getter uses the "is" prefix, so bean-style tools see the property as sY_TREELOAD
     * while Gson still uses the key "SY_TREELOAD".
     */
    public boolean isSY_TREELOAD() {
        return sY_TREELOAD;
    }

    /**
     * A primitive parameter, so this field cannot be cleared to null; false is the closest to
     * "unset" this class can hold.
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

    public String getSY_MODIFYORGID() {
        return sY_MODIFYORGID;
    }

    public void setSY_MODIFYORGID(String sY_MODIFYORGID) {
        this.sY_MODIFYORGID = sY_MODIFYORGID;
    }

    public String getSY_MODIFYORG() {
        return sY_MODIFYORG;
    }

    public void setSY_MODIFYORG(String sY_MODIFYORG) {
        this.sY_MODIFYORG = sY_MODIFYORG;
    }

    public String getSY_MODIFYUSER() {
        return sY_MODIFYUSER;
    }

    public void setSY_MODIFYUSER(String sY_MODIFYUSER) {
        this.sY_MODIFYUSER = sY_MODIFYUSER;
    }

    public String getSY_MODIFYTIME() {
        return sY_MODIFYTIME;
    }

    /**
     * The time values in this class are plain Strings. No date parsing or time zone handling
     * happens here, and comparing two of them compares text, not instants.
     */
    public void setSY_MODIFYTIME(String sY_MODIFYTIME) {
        this.sY_MODIFYTIME = sY_MODIFYTIME;
    }

    public String getSY_MODIFYUSERID() {
        return sY_MODIFYUSERID;
    }

    public void setSY_MODIFYUSERID(String sY_MODIFYUSERID) {
        this.sY_MODIFYUSERID = sY_MODIFYUSERID;
    }

    public String getZFXX_ZFSJ() {
        return zFXX_ZFSJ;
    }

    public void setZFXX_ZFSJ(String zFXX_ZFSJ) {
        this.zFXX_ZFSJ = zFXX_ZFSJ;
    }

    public String getSY_MODIFYORGNAME() {
        return sY_MODIFYORGNAME;
    }

    public void setSY_MODIFYORGNAME(String sY_MODIFYORGNAME) {
        this.sY_MODIFYORGNAME = sY_MODIFYORGNAME;
    }

    public String getSY_MODIFYUSERNAME() {
        return sY_MODIFYUSERNAME;
    }

    public void setSY_MODIFYUSERNAME(String sY_MODIFYUSERNAME) {
        this.sY_MODIFYUSERNAME = sY_MODIFYUSERNAME;
    }

    /**
     * As with the other _CODE fields, the value is returned as received. Lookups of its matching
     * _NAME must go through that field's own getter.
     */
    public String getZFXX_JSFS_CODE() {
        return zFXX_JSFS_CODE;
    }

    public void setZFXX_JSFS_CODE(String zFXX_JSFS_CODE) {
        this.zFXX_JSFS_CODE = zFXX_JSFS_CODE;
    }

    public String getZFXX_JSFS_NAME() {
        return zFXX_JSFS_NAME;
    }

    public void setZFXX_JSFS_NAME(String zFXX_JSFS_NAME) {
        this.zFXX_JSFS_NAME = zFXX_JSFS_NAME;
    }

    public String getZFXX_SFYZF_CODE() {
        return zFXX_SFYZF_CODE;
    }

    public void setZFXX_SFYZF_CODE(String zFXX_SFYZF_CODE) {
        this.zFXX_SFYZF_CODE = zFXX_SFYZF_CODE;
    }

    public String getZFXX_ZFPZ_YZF() {
        return zFXX_ZFPZ_YZF;
    }

    /**
     * This setter and the one for zFXX_ZFPZ write separate fields, so setting one never copies
     * into or clears the other.
     */
    public void setZFXX_ZFPZ_YZF(String zFXX_ZFPZ_YZF) {
        this.zFXX_ZFPZ_YZF = zFXX_ZFPZ_YZF;
    }

    public String getZFXX_SFYZF_NAME() {
        return zFXX_SFYZF_NAME;
    }

    public void setZFXX_SFYZF_NAME(String zFXX_SFYZF_NAME) {
        this.zFXX_SFYZF_NAME = zFXX_SFYZF_NAME;
    }
}
