/*
 * Holds one record of a JSON payload as Gson maps it: each private field takes the value of the
 * JSON key named in its @SerializedName annotation, and each public getter and setter pair only
 * reads or replaces that one field. Gson fills and reads the fields directly by reflection, so the
 * accessors serve the app's own code and take no part in parsing. Every field except SY_ORDERINDEX
 * is a String, so values are kept as text with no checks, conversion or links between fields. The
 * class is Serializable, so a filled instance can be passed whole through Java serialization.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson calls the implicit no-argument constructor before it sets any field, so a key missing from
 * the JSON leaves its String field null and the int field 0. No serialVersionUID is declared, so
 * Java serialization derives one from the class shape. Adding, removing or retyping a field
 * changes that value, and bytes written with the earlier shape then fail to read back with an
 * InvalidClassException.
 */
public class PlantingCooperationModel implements Serializable{

    /**
     * The annotation, not the field name, decides the JSON key. Field names start with a lowercase
     * letter while the keys are all uppercase, so under Gson's default naming an unannotated field
     * would look for a key that never appears and stay null. A field can be renamed freely as long
     * as its annotation value stays the same.
     */
    @SerializedName("ZZHZ_TRZD_NAME")
    private String zZHZ_TRZD_NAME;

    /**
     * String fields accept more than JSON strings: Gson stores a JSON number or boolean as its
     * text, so 12.5 in the payload becomes "12.5" and true becomes "true". A JSON object or array
     * under one of these keys makes fromJson throw a JsonSyntaxException instead.
     */
    @SerializedName("ZZHZ_SHENG_CODE")
    private String zZHZ_SHENG_CODE;

    @SerializedName("ZZHZ_Z")
    private String zZHZ_Z;

    @SerializedName("ZZHZ_QT_SLY")
    private String zZHZ_QT_SLY;

    @SerializedName("ZZHZ_QT_GPFS")
    private String zZHZ_QT_GPFS;

    @SerializedName("ZZHZ_GYLJRZL")
    private String zZHZ_GYLJRZL;

    /**
     * This key and ZZHZ_TRSJD_CODE further down are two independent fields. Nothing here derives
     * one from the other, so code that changes one through its setter must also set the other if
     * both have to agree when the object is sent on.
     */
    @SerializedName("ZZHZ_TRSJD_NAME")
    private String zZHZ_TRSJD_NAME;

    /**
     * Pairs with ZZHZ_ZDMS_NAME in the same way, as separate fields with no link kept between
     * them; the same holds for the other _CODE and _NAME pairs in this class.
     */
    @SerializedName("ZZHZ_ZDMS_CODE")
    private String zZHZ_ZDMS_CODE;

    @SerializedName("ZZHZ_TCCH")
    private String zZHZ_TCCH;

    @SerializedName("ZZHZ_WSQ")
    private String zZHZ_WSQ;

    @SerializedName("ZZHZ_ZZCBDYB")
    private String zZHZ_ZZCBDYB;

    @SerializedName("ZZHZ_HZYX")
    private String zZHZ_HZYX;

    @SerializedName("ZZHZ_TRSJD_CODE")
    private String zZHZ_TRSJD_CODE;

    @SerializedName("ZZHZ_GPFS_CODE")
    private String zZHZ_GPFS_CODE;

    /**
     * This is the only non-String field. Gson reads a JSON number into it, and also a string of
     * digits such as "3". A fraction such as 2.5, a non-numeric string or a value outside int
     * range makes fromJson throw a JsonSyntaxException. A JSON null or a missing key leaves it at
     * 0, so 0 cannot be told apart from an absent value.
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;

    @SerializedName("ZZHZ_TJDLPF")
    private String zZHZ_TJDLPF;

    @SerializedName("ZZHZ_TDZM")
    private String zZHZ_TDZM;

    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;

    @SerializedName("SY_STATUS")
    private String sY_STATUS;

    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;

    @SerializedName("ZZHZ_PGDZB")
    private String zZHZ_PGDZB;

    @SerializedName("ZZHZ_DDKMJPF")
    private String zZHZ_DDKMJPF;

    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;

    @SerializedName("ZZHZ_ZDMS_NAME")
    private String zZHZ_ZDMS_NAME;

    @SerializedName("ZZHZ_CTBG")
    private String zZHZ_CTBG;

    @SerializedName("SY_PDID")
    private String sY_PDID;

    @SerializedName("ZZHZ_TCBH")
    private String zZHZ_TCBH;

    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;

    @SerializedName("ZZHZ_ZZCBFXB")
    private String zZHZ_ZZCBFXB;

    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;

    @SerializedName("ZZHZ_DH")
    private String zZHZ_DH;

    @SerializedName("ZZHZ_KHXM")
    private String zZHZ_KHXM;

    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;

    @SerializedName("ZZHZ_QYZH_CODE")
    private String zZHZ_QYZH_CODE;

    @SerializedName("ZZHZ_DJ")
    private String zZHZ_DJ;

    @SerializedName("ZZHZ_TBYXS")
    private String zZHZ_TBYXS;

    @SerializedName("ZZHZ_PFYJ")
    private String zZHZ_PFYJ;

    @SerializedName("ZZHZ_SHI_CODE")
    private String zZHZ_SHI_CODE;

    @SerializedName("ZZHZ_ZRZHPF")
    private String zZHZ_ZRZHPF;

    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;

    @SerializedName("ZZHZ_C")
    private String zZHZ_C;

    @SerializedName("ZZHZ_WLXZ_CODE")
    private String zZHZ_WLXZ_CODE;

    @SerializedName("ZZHZ_ZZZMJPF")
    private String zZHZ_ZZZMJPF;

    @SerializedName("ZZHZ_HTSC")
    private String zZHZ_HTSC;

    @SerializedName("ZZHZ_ZBHJPF")
    private String zZHZ_ZBHJPF;

    @SerializedName("ZZHZ_TJGGPF")
    private String zZHZ_TJGGPF;

    @SerializedName("ZZHZ_BW")
    private String zZHZ_BW;

    @SerializedName("ZZHZ_LRFX")
    private String zZHZ_LRFX;

    /**
     * This is the only key with this prefix, and it is stored like the others, with no check that
     * it is present, non-empty or unique.
     */
    @SerializedName("NYYWXT_ZZHZ_ID")
    private String nYYWXT_ZZHZ_ID;

    @SerializedName("ZZHZ_LDCHD")
    private String zZHZ_LDCHD;

    @SerializedName("ZZHZ_YJZHL")
    private String zZHZ_YJZHL;

    @SerializedName("ZZHZ_GCHD")
    private String zZHZ_GCHD;

    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;

    /**
     * Pairs with ZZHZ_XIAN_NAME below. As with the other code and name pairs, setting one field
     * leaves the other as it was.
     */
    @SerializedName("ZZHZ_XIAN_CODE")
    private String zZHZ_XIAN_CODE;

    @SerializedName("ZZHZ_XIAN_NAME")
    private String zZHZ_XIAN_NAME;

    @SerializedName("ZZHZ_TRLX_CODE")
    private String zZHZ_TRLX_CODE;

    @SerializedName("ZZHZ_GCHDPF")
    private String zZHZ_GCHDPF;

    @SerializedName("ZZHZ_TCHDPF")
    private String zZHZ_TCHDPF;

    @SerializedName("ZZHZ_ZHEN")
    private String zZHZ_ZHEN;

    @SerializedName("ZZHZ_ZZMJ")
    private String zZHZ_ZZMJ;

    @SerializedName("ZZHZ_WLXZ_NAME")
    private String zZHZ_WLXZ_NAME;

    @SerializedName("ZZHZ_SDLY_NAME")
    private String zZHZ_SDLY_NAME;

    @SerializedName("ZZHZ_QFDLPL")
    private String zZHZ_QFDLPL;

    @SerializedName("ZZHZ_SHI_NAME")
    private String zZHZ_SHI_NAME;

    @SerializedName("ZZHZ_QYZH_NAME")
    private String zZHZ_QYZH_NAME;

    @SerializedName("ZZHZ_YFBCHPF")
    private String zZHZ_YFBCHPF;

    @SerializedName("ZZHZ_DWDZB")
    private String zZHZ_DWDZB;

    @SerializedName("ZZHZ_TRZD_CODE")
    private String zZHZ_TRZD_CODE;

    @SerializedName("ZZHZ_YYCBFX")
    private String zZHZ_YYCBFX;

    @SerializedName("SY_PIID")
    private String sY_PIID;

    @SerializedName("ZZHZ_TRLX_NAME")
    private String zZHZ_TRLX_NAME;

    @SerializedName("ZZHZ_FJLZPF")
    private String zZHZ_FJLZPF;

    @SerializedName("ZZHZ_NJYL")
    private String zZHZ_NJYL;

    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;

    @SerializedName("ZZHZ_GPFS_NAME")
    private String zZHZ_GPFS_NAME;

    /**
     * The value is kept as the raw text from the payload. Nothing in this class parses it, so any
     * ordering or date arithmetic has to parse it first, and a string compare only orders values
     * correctly if every value uses the same fixed-width format.
     */
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;

    @SerializedName("ZZHZ_NRZSJ")
    private String zZHZ_NRZSJ;

    @SerializedName("ZZHZ_BH")
    private String zZHZ_BH;

    @SerializedName("ZZHZ_ZJCBFX")
    private String zZHZ_ZJCBFX;

    @SerializedName("ZZHZ_SHENG_NAME")
    private String zZHZ_SHENG_NAME;

    @SerializedName("ZZHZ_SDLY_CODE")
    private String zZHZ_SDLY_CODE;

    @SerializedName("ZZHZ_JW")
    private String zZHZ_JW;

    @SerializedName("SY_STARTEDUSER")
    private String sY_STARTEDUSER;

    @SerializedName("SY_PREAPPROVUSERNAMES")
    private String sY_PREAPPROVUSERNAMES;

    @SerializedName("SY_CURRENTTASK")
    private String sY_CURRENTTASK;

    @SerializedName("SY_APPROVEDUSERS")
    private String sY_APPROVEDUSERS;

    @SerializedName("SY_WFWARN")
    private String sY_WFWARN;

    @SerializedName("SY_LASTFLOWUSERID")
    private String sY_LASTFLOWUSERID;

    @SerializedName("SY_STARTEDUSERNAME")
    private String sY_STARTEDUSERNAME;

    @SerializedName("SY_LASTFLOWINFO")
    private String sY_LASTFLOWINFO;

    @SerializedName("SY_APPROVEDUSERNAMES")
    private String sY_APPROVEDUSERNAMES;

    @SerializedName("SY_WARNFLAG")
    private String sY_WARNFLAG;

    @SerializedName("SY_LASTFLOWUSER")
    private String sY_LASTFLOWUSER;

    @SerializedName("SY_PREAPPROVUSERS")
    private String sY_PREAPPROVUSERS;

    @SerializedName("ZZHZ_TDHYB")
    private String zZHZ_TDHYB;

    @SerializedName("ZZHZ_GYLJR_NAME")
    private String zZHZ_GYLJR_NAME;

    @SerializedName("ZZHZ_GYLJR_CODE")
    private String zZHZ_GYLJR_CODE;

    /**
     * Pairs with ZZHZ_HZMS_NAME below under the same rule: the two fields are filled from separate
     * keys and kept apart.
     */
    @SerializedName("ZZHZ_HZMS_CODE")
    private String zZHZ_HZMS_CODE;

    /**
     * When the object is written back with a default Gson instance, fields that are still null are
     * left out of the output, while SY_ORDERINDEX is always written, as 0 if it was never set.
     */
    @SerializedName("ZZHZ_HZMS_NAME")
    private String zZHZ_HZMS_NAME;

    /**
     * Every String getter returns the field exactly as stored. The value is null when the key was
     * missing or held JSON null, so callers that compare, trim or parse it need their own null
     * check.
     */
    public String getZZHZ_TRZD_NAME() {
        return zZHZ_TRZD_NAME;
    }

    /**
     * Every setter stores the given reference without trimming or validating it. An empty string
     * and null therefore stay distinct: a default Gson writes "" for the first and drops the key
     * for the second.
     */
    public void setZZHZ_TRZD_NAME(String zZHZ_TRZD_NAME) {
        this.zZHZ_TRZD_NAME = zZHZ_TRZD_NAME;
    }

    public String getZZHZ_SHENG_CODE() {
        return zZHZ_SHENG_CODE;
    }

    public void setZZHZ_SHENG_CODE(String zZHZ_SHENG_CODE) {
        this.zZHZ_SHENG_CODE = zZHZ_SHENG_CODE;
    }

    public String getZZHZ_Z() {
        return zZHZ_Z;
    }

    public void setZZHZ_Z(String zZHZ_Z) {
        this.zZHZ_Z = zZHZ_Z;
    }

    public String getZZHZ_QT_SLY() {
        return zZHZ_QT_SLY;
    }

    public void setZZHZ_QT_SLY(String zZHZ_QT_SLY) {
        this.zZHZ_QT_SLY = zZHZ_QT_SLY;
    }

    public String getZZHZ_QT_GPFS() {
        return zZHZ_QT_GPFS;
    }

    public void setZZHZ_QT_GPFS(String zZHZ_QT_GPFS) {
        this.zZHZ_QT_GPFS = zZHZ_QT_GPFS;
    }

    public String getZZHZ_GYLJRZL() {
        return zZHZ_GYLJRZL;
    }

    public void setZZHZ_GYLJRZL(String zZHZ_GYLJRZL) {
        this.zZHZ_GYLJRZL = zZHZ_GYLJRZL;
    }

    public String getZZHZ_TRSJD_NAME() {
        return zZHZ_TRSJD_NAME;
    }

    public void setZZHZ_TRSJD_NAME(String zZHZ_TRSJD_NAME) {
        this.zZHZ_TRSJD_NAME = zZHZ_TRSJD_NAME;
    }

    public String getZZHZ_ZDMS_CODE() {
        return zZHZ_ZDMS_CODE;
    }

    public void setZZHZ_ZDMS_CODE(String zZHZ_ZDMS_CODE) {
        this.zZHZ_ZDMS_CODE = zZHZ_ZDMS_CODE;
    }

    public String getZZHZ_TCCH() {
        return zZHZ_TCCH;
    }

    public void setZZHZ_TCCH(String zZHZ_TCCH) {
        this.zZHZ_TCCH = zZHZ_TCCH;
    }

    public String getZZHZ_WSQ() {
        return zZHZ_WSQ;
    }

    public void setZZHZ_WSQ(String zZHZ_WSQ) {
        this.zZHZ_WSQ = zZHZ_WSQ;
    }

    public String getZZHZ_ZZCBDYB() {
        return zZHZ_ZZCBDYB;
    }

    public void setZZHZ_ZZCBDYB(String zZHZ_ZZCBDYB) {
        this.zZHZ_ZZCBDYB = zZHZ_ZZCBDYB;
    }

    public String getZZHZ_HZYX() {
        return zZHZ_HZYX;
    }

    public void setZZHZ_HZYX(String zZHZ_HZYX) {
        this.zZHZ_HZYX = zZHZ_HZYX;
    }

    public String getZZHZ_TRSJD_CODE() {
        return zZHZ_TRSJD_CODE;
    }

    public void setZZHZ_TRSJD_CODE(String zZHZ_TRSJD_CODE) {
        this.zZHZ_TRSJD_CODE = zZHZ_TRSJD_CODE;
    }

    public String getZZHZ_GPFS_CODE() {
        return zZHZ_GPFS_CODE;
    }

    public void setZZHZ_GPFS_CODE(String zZHZ_GPFS_CODE) {
        this.zZHZ_GPFS_CODE = zZHZ_GPFS_CODE;
    }

    /**
     * This getter returns a primitive, so it never yields null; an absent value reads as 0.
     */
    public int getSY_ORDERINDEX() {
        return sY_ORDERINDEX;
    }

    /**
     * Any int is accepted, including negative values and 0, because no range check is made before
     * the value is stored.
     */
    public void setSY_ORDERINDEX(int sY_ORDERINDEX) {
        this.sY_ORDERINDEX = sY_ORDERINDEX;
    }

    public String getZZHZ_TJDLPF() {
        return zZHZ_TJDLPF;
    }

    public void setZZHZ_TJDLPF(String zZHZ_TJDLPF) {
        this.zZHZ_TJDLPF = zZHZ_TJDLPF;
    }

    public String getZZHZ_TDZM() {
        return zZHZ_TDZM;
    }

    public void setZZHZ_TDZM(String zZHZ_TDZM) {
        this.zZHZ_TDZM = zZHZ_TDZM;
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

    public String getZZHZ_PGDZB() {
        return zZHZ_PGDZB;
    }

    public void setZZHZ_PGDZB(String zZHZ_PGDZB) {
        this.zZHZ_PGDZB = zZHZ_PGDZB;
    }

    public String getZZHZ_DDKMJPF() {
        return zZHZ_DDKMJPF;
    }

    public void setZZHZ_DDKMJPF(String zZHZ_DDKMJPF) {
        this.zZHZ_DDKMJPF = zZHZ_DDKMJPF;
    }

    public String getSY_AUDFLAG() {
        return sY_AUDFLAG;
    }

    public void setSY_AUDFLAG(String sY_AUDFLAG) {
        this.sY_AUDFLAG = sY_AUDFLAG;
    }

    public String getZZHZ_ZDMS_NAME() {
        return zZHZ_ZDMS_NAME;
    }

    public void setZZHZ_ZDMS_NAME(String zZHZ_ZDMS_NAME) {
        this.zZHZ_ZDMS_NAME = zZHZ_ZDMS_NAME;
    }

    public String getZZHZ_CTBG() {
        return zZHZ_CTBG;
    }

    public void setZZHZ_CTBG(String zZHZ_CTBG) {
        this.zZHZ_CTBG = zZHZ_CTBG;
    }

    public String getSY_PDID() {
        return sY_PDID;
    }

    public void setSY_PDID(String sY_PDID) {
        this.sY_PDID = sY_PDID;
    }

    public String getZZHZ_TCBH() {
        return zZHZ_TCBH;
    }

    public void setZZHZ_TCBH(String zZHZ_TCBH) {
        this.zZHZ_TCBH = zZHZ_TCBH;
    }

    public String getSY_CREATEORG() {
        return sY_CREATEORG;
    }

    public void setSY_CREATEORG(String sY_CREATEORG) {
        this.sY_CREATEORG = sY_CREATEORG;
    }

    public String getZZHZ_ZZCBFXB() {
        return zZHZ_ZZCBFXB;
    }

    public void setZZHZ_ZZCBFXB(String zZHZ_ZZCBFXB) {
        this.zZHZ_ZZCBFXB = zZHZ_ZZCBFXB;
    }

    public String getSY_CREATEORGNAME() {
        return sY_CREATEORGNAME;
    }

    public void setSY_CREATEORGNAME(String sY_CREATEORGNAME) {
        this.sY_CREATEORGNAME = sY_CREATEORGNAME;
    }

    public String getZZHZ_DH() {
        return zZHZ_DH;
    }

    public void setZZHZ_DH(String zZHZ_DH) {
        this.zZHZ_DH = zZHZ_DH;
    }

    public String getZZHZ_KHXM() {
        return zZHZ_KHXM;
    }

    public void setZZHZ_KHXM(String zZHZ_KHXM) {
        this.zZHZ_KHXM = zZHZ_KHXM;
    }

    public String getSY_JTGSMC() {
        return sY_JTGSMC;
    }

    public void setSY_JTGSMC(String sY_JTGSMC) {
        this.sY_JTGSMC = sY_JTGSMC;
    }

    public String getZZHZ_QYZH_CODE() {
        return zZHZ_QYZH_CODE;
    }

    public void setZZHZ_QYZH_CODE(String zZHZ_QYZH_CODE) {
        this.zZHZ_QYZH_CODE = zZHZ_QYZH_CODE;
    }

    public String getZZHZ_DJ() {
        return zZHZ_DJ;
    }

    public void setZZHZ_DJ(String zZHZ_DJ) {
        this.zZHZ_DJ = zZHZ_DJ;
    }

    public String getZZHZ_TBYXS() {
        return zZHZ_TBYXS;
    }

    public void setZZHZ_TBYXS(String zZHZ_TBYXS) {
        this.zZHZ_TBYXS = zZHZ_TBYXS;
    }

    public String getZZHZ_PFYJ() {
        return zZHZ_PFYJ;
    }

    public void setZZHZ_PFYJ(String zZHZ_PFYJ) {
        this.zZHZ_PFYJ = zZHZ_PFYJ;
    }

    public String getZZHZ_SHI_CODE() {
        return zZHZ_SHI_CODE;
    }

    public void setZZHZ_SHI_CODE(String zZHZ_SHI_CODE) {
        this.zZHZ_SHI_CODE = zZHZ_SHI_CODE;
    }

    public String getZZHZ_ZRZHPF() {
        return zZHZ_ZRZHPF;
    }

    public void setZZHZ_ZRZHPF(String zZHZ_ZRZHPF) {
        this.zZHZ_ZRZHPF = zZHZ_ZRZHPF;
    }

    public String getSY_JTGSID() {
        return sY_JTGSID;
    }

    public void setSY_JTGSID(String sY_JTGSID) {
        this.sY_JTGSID = sY_JTGSID;
    }

    public String getZZHZ_C() {
        return zZHZ_C;
    }

    public void setZZHZ_C(String zZHZ_C) {
        this.zZHZ_C = zZHZ_C;
    }

    public String getZZHZ_WLXZ_CODE() {
        return zZHZ_WLXZ_CODE;
    }

    public void setZZHZ_WLXZ_CODE(String zZHZ_WLXZ_CODE) {
        this.zZHZ_WLXZ_CODE = zZHZ_WLXZ_CODE;
    }

    public String getZZHZ_ZZZMJPF() {
        return zZHZ_ZZZMJPF;
    }

    public void setZZHZ_ZZZMJPF(String zZHZ_ZZZMJPF) {
        this.zZHZ_ZZZMJPF = zZHZ_ZZZMJPF;
    }

    public String getZZHZ_HTSC() {
        return zZHZ_HTSC;
    }

    public void setZZHZ_HTSC(String zZHZ_HTSC) {
        this.zZHZ_HTSC = zZHZ_HTSC;
    }

    public String getZZHZ_ZBHJPF() {
        return zZHZ_ZBHJPF;
    }

    public void setZZHZ_ZBHJPF(String zZHZ_ZBHJPF) {
        this.zZHZ_ZBHJPF = zZHZ_ZBHJPF;
    }

    public String getZZHZ_TJGGPF() {
        return zZHZ_TJGGPF;
    }

    public void setZZHZ_TJGGPF(String zZHZ_TJGGPF) {
        this.zZHZ_TJGGPF = zZHZ_TJGGPF;
    }

    public String getZZHZ_BW() {
        return zZHZ_BW;
    }

    public void setZZHZ_BW(String zZHZ_BW) {
        this.zZHZ_BW = zZHZ_BW;
    }

    public String getZZHZ_LRFX() {
        return zZHZ_LRFX;
    }

    public void setZZHZ_LRFX(String zZHZ_LRFX) {
        this.zZHZ_LRFX = zZHZ_LRFX;
    }

    public String getNYYWXT_ZZHZ_ID() {
        return nYYWXT_ZZHZ_ID;
    }

    public void setNYYWXT_ZZHZ_ID(String nYYWXT_ZZHZ_ID) {
        this.nYYWXT_ZZHZ_ID = nYYWXT_ZZHZ_ID;
    }

    public String getZZHZ_LDCHD() {
        return zZHZ_LDCHD;
    }

    public void setZZHZ_LDCHD(String zZHZ_LDCHD) {
        this.zZHZ_LDCHD = zZHZ_LDCHD;
    }

    public String getZZHZ_YJZHL() {
        return zZHZ_YJZHL;
    }

    public void setZZHZ_YJZHL(String zZHZ_YJZHL) {
        this.zZHZ_YJZHL = zZHZ_YJZHL;
    }

    public String getZZHZ_GCHD() {
        return zZHZ_GCHD;
    }

    public void setZZHZ_GCHD(String zZHZ_GCHD) {
        this.zZHZ_GCHD = zZHZ_GCHD;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getZZHZ_XIAN_CODE() {
        return zZHZ_XIAN_CODE;
    }

    public void setZZHZ_XIAN_CODE(String zZHZ_XIAN_CODE) {
        this.zZHZ_XIAN_CODE = zZHZ_XIAN_CODE;
    }

    public String getZZHZ_XIAN_NAME() {
        return zZHZ_XIAN_NAME;
    }

    public void setZZHZ_XIAN_NAME(String zZHZ_XIAN_NAME) {
        this.zZHZ_XIAN_NAME = zZHZ_XIAN_NAME;
    }

    public String getZZHZ_TRLX_CODE() {
        return zZHZ_TRLX_CODE;
    }

    public void setZZHZ_TRLX_CODE(String zZHZ_TRLX_CODE) {
        this.zZHZ_TRLX_CODE = zZHZ_TRLX_CODE;
    }

    public String getZZHZ_GCHDPF() {
        return zZHZ_GCHDPF;
    }

    public void setZZHZ_GCHDPF(String zZHZ_GCHDPF) {
        this.zZHZ_GCHDPF = zZHZ_GCHDPF;
    }

    public String getZZHZ_TCHDPF() {
        return zZHZ_TCHDPF;
    }

    public void setZZHZ_TCHDPF(String zZHZ_TCHDPF) {
        this.zZHZ_TCHDPF = zZHZ_TCHDPF;
    }

    public String getZZHZ_ZHEN() {
        return zZHZ_ZHEN;
    }

    public void setZZHZ_ZHEN(String zZHZ_ZHEN) {
        this.zZHZ_ZHEN = zZHZ_ZHEN;
    }

    public String getZZHZ_ZZMJ() {
        return zZHZ_ZZMJ;
    }

    public void setZZHZ_ZZMJ(String zZHZ_ZZMJ) {
        this.zZHZ_ZZMJ = zZHZ_ZZMJ;
    }

    public String getZZHZ_WLXZ_NAME() {
        return zZHZ_WLXZ_NAME;
    }

    public void setZZHZ_WLXZ_NAME(String zZHZ_WLXZ_NAME) {
        this.zZHZ_WLXZ_NAME = zZHZ_WLXZ_NAME;
    }

    public String getZZHZ_SDLY_NAME() {
        return zZHZ_SDLY_NAME;
    }

    public void setZZHZ_SDLY_NAME(String zZHZ_SDLY_NAME) {
        this.zZHZ_SDLY_NAME = zZHZ_SDLY_NAME;
    }

    public String getZZHZ_QFDLPL() {
        return zZHZ_QFDLPL;
    }

    public void setZZHZ_QFDLPL(String zZHZ_QFDLPL) {
        this.zZHZ_QFDLPL = zZHZ_QFDLPL;
    }

    public String getZZHZ_SHI_NAME() {
        return zZHZ_SHI_NAME;
    }

    public void setZZHZ_SHI_NAME(String zZHZ_SHI_NAME) {
        this.zZHZ_SHI_NAME = zZHZ_SHI_NAME;
    }

    public String getZZHZ_QYZH_NAME() {
        return zZHZ_QYZH_NAME;
    }

    public void setZZHZ_QYZH_NAME(String zZHZ_QYZH_NAME) {
        this.zZHZ_QYZH_NAME = zZHZ_QYZH_NAME;
    }

    public String getZZHZ_YFBCHPF() {
        return zZHZ_YFBCHPF;
    }

    public void setZZHZ_YFBCHPF(String zZHZ_YFBCHPF) {
        this.zZHZ_YFBCHPF = zZHZ_YFBCHPF;
    }

    public String getZZHZ_DWDZB() {
        return zZHZ_DWDZB;
    }

    public void setZZHZ_DWDZB(String zZHZ_DWDZB) {
        this.zZHZ_DWDZB = zZHZ_DWDZB;
    }

    public String getZZHZ_TRZD_CODE() {
        return zZHZ_TRZD_CODE;
    }

    public void setZZHZ_TRZD_CODE(String zZHZ_TRZD_CODE) {
        this.zZHZ_TRZD_CODE = zZHZ_TRZD_CODE;
    }

    public String getZZHZ_YYCBFX() {
        return zZHZ_YYCBFX;
    }

    public void setZZHZ_YYCBFX(String zZHZ_YYCBFX) {
        this.zZHZ_YYCBFX = zZHZ_YYCBFX;
    }

    public String getSY_PIID() {
        return sY_PIID;
    }

    public void setSY_PIID(String sY_PIID) {
        this.sY_PIID = sY_PIID;
    }

    public String getZZHZ_TRLX_NAME() {
        return zZHZ_TRLX_NAME;
    }

    public void setZZHZ_TRLX_NAME(String zZHZ_TRLX_NAME) {
        this.zZHZ_TRLX_NAME = zZHZ_TRLX_NAME;
    }

    public String getZZHZ_FJLZPF() {
        return zZHZ_FJLZPF;
    }

    public void setZZHZ_FJLZPF(String zZHZ_FJLZPF) {
        this.zZHZ_FJLZPF = zZHZ_FJLZPF;
    }

    public String getZZHZ_NJYL() {
        return zZHZ_NJYL;
    }

    public void setZZHZ_NJYL(String zZHZ_NJYL) {
        this.zZHZ_NJYL = zZHZ_NJYL;
    }

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String sY_CREATEUSER) {
        this.sY_CREATEUSER = sY_CREATEUSER;
    }

    public String getZZHZ_GPFS_NAME() {
        return zZHZ_GPFS_NAME;
    }

    public void setZZHZ_GPFS_NAME(String zZHZ_GPFS_NAME) {
        this.zZHZ_GPFS_NAME = zZHZ_GPFS_NAME;
    }

    public String getSY_CREATETIME() {
        return sY_CREATETIME;
    }

    public void setSY_CREATETIME(String sY_CREATETIME) {
        this.sY_CREATETIME = sY_CREATETIME;
    }

    public String getZZHZ_NRZSJ() {
        return zZHZ_NRZSJ;
    }

    public void setZZHZ_NRZSJ(String zZHZ_NRZSJ) {
        this.zZHZ_NRZSJ = zZHZ_NRZSJ;
    }

    public String getZZHZ_BH() {
        return zZHZ_BH;
    }

    public void setZZHZ_BH(String zZHZ_BH) {
        this.zZHZ_BH = zZHZ_BH;
    }

    public String getZZHZ_ZJCBFX() {
        return zZHZ_ZJCBFX;
    }

    public void setZZHZ_ZJCBFX(String zZHZ_ZJCBFX) {
        this.zZHZ_ZJCBFX = zZHZ_ZJCBFX;
    }

    public String getZZHZ_SHENG_NAME() {
        return zZHZ_SHENG_NAME;
    }

    public void setZZHZ_SHENG_NAME(String zZHZ_SHENG_NAME) {
        this.zZHZ_SHENG_NAME = zZHZ_SHENG_NAME;
    }

    public String getZZHZ_SDLY_CODE() {
        return zZHZ_SDLY_CODE;
    }

    public void setZZHZ_SDLY_CODE(String zZHZ_SDLY_CODE) {
        this.zZHZ_SDLY_CODE = zZHZ_SDLY_CODE;
    }

    public String getZZHZ_JW() {
        return zZHZ_JW;
    }

    public void setZZHZ_JW(String zZHZ_JW) {
        this.zZHZ_JW = zZHZ_JW;
    }

    public String getSY_STARTEDUSER() {
        return sY_STARTEDUSER;
    }

    public void setSY_STARTEDUSER(String sY_STARTEDUSER) {
        this.sY_STARTEDUSER = sY_STARTEDUSER;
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

    public String getSY_WARNFLAG() {
        return sY_WARNFLAG;
    }

    public void setSY_WARNFLAG(String sY_WARNFLAG) {
        this.sY_WARNFLAG = sY_WARNFLAG;
    }

    public String getSY_LASTFLOWUSER() {
        return sY_LASTFLOWUSER;
    }

    public void setSY_LASTFLOWUSER(String sY_LASTFLOWUSER) {
        this.sY_LASTFLOWUSER = sY_LASTFLOWUSER;
    }

    public String getSY_PREAPPROVUSERS() {
        return sY_PREAPPROVUSERS;
    }

    public void setSY_PREAPPROVUSERS(String sY_PREAPPROVUSERS) {
        this.sY_PREAPPROVUSERS = sY_PREAPPROVUSERS;
    }

    public String getZZHZ_TDHYB() {
        return zZHZ_TDHYB;
    }

    public void setZZHZ_TDHYB(String zZHZ_TDHYB) {
        this.zZHZ_TDHYB = zZHZ_TDHYB;
    }

    public String getZZHZ_GYLJR_NAME() {
        return zZHZ_GYLJR_NAME;
    }

    public void setZZHZ_GYLJR_NAME(String zZHZ_GYLJR_NAME) {
        this.zZHZ_GYLJR_NAME = zZHZ_GYLJR_NAME;
    }

    public String getZZHZ_GYLJR_CODE() {
        return zZHZ_GYLJR_CODE;
    }

    public void setZZHZ_GYLJR_CODE(String zZHZ_GYLJR_CODE) {
        this.zZHZ_GYLJR_CODE = zZHZ_GYLJR_CODE;
    }

    public String getZZHZ_HZMS_CODE() {
        return zZHZ_HZMS_CODE;
    }

    public void setZZHZ_HZMS_CODE(String zZHZ_HZMS_CODE) {
        this.zZHZ_HZMS_CODE = zZHZ_HZMS_CODE;
    }

    public String getZZHZ_HZMS_NAME() {
        return zZHZ_HZMS_NAME;
    }

    public void setZZHZ_HZMS_NAME(String zZHZ_HZMS_NAME) {
        this.zZHZ_HZMS_NAME = zZHZ_HZMS_NAME;
    }
}
