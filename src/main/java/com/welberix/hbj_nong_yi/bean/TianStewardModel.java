/*
 * Holds one Gson-mapped record with the same 28 properties as TianStewardFinancingModel, but its
 * entry keys start with ZZGLI_ where that class uses TGJRZ_, and the SY_ keys are identical. Gson
 * fills the private fields by reflection without calling the setters, and other code reads the
 * results through the getters. The order index is an int and every other value is a String, so
 * amounts, area and time stay as raw text. The two classes share no supertype, so converting a
 * record from one to the other means copying it field by field.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson uses the implicit no-argument constructor. A key absent from the JSON leaves its String
 * field null and the order index 0, and Gson ignores any JSON key that no field declares.
 */
public class TianStewardModel {
    /**
     * 姓名
     */
    @SerializedName("ZZGLI_XM")
    private String zZGLI_XM;
    /**
     * 流程定义ID
     */
    @SerializedName("SY_PDID")
    private String sY_PDID;
    /**
     * 身份证号码
     */
    @SerializedName("ZZGLI_SFZHM")
    private String zZGLI_SFZHM;
    /**
     * 备注
     */
    @SerializedName("ZZGLI_BZ")
    private String zZGLI_BZ;
    /**
     * 种植地址
     */
    @SerializedName("ZZGLI_ZZDZ")
    private String zZGLI_ZZDZ;
    /**
     * 农资预付款金额
     */
    @SerializedName("ZZGLI_MMNZJE")
    private String zZGLI_MMNZJE;
    /**
     * 所在企业（流程创建单位ID）
     */
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    /**
     * 流程流转的标示
     */
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    /**
     * 联系电话
     */
    @SerializedName("ZZGLI_LXDH")
    private String zZGLI_LXDH;
    /**
     * 序号
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    /**
     * 状态代码
     */
    @SerializedName("ZZGLI_ZT_CODE")
    private String zZGLI_ZT_CODE;
    /**
     * 集团公司Id
     */
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;
    /**
     * 流程实例状态
     */
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    /**
     * 流程创建用户Id
     */
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    /**
     * 流程实例Id
     */
    @SerializedName("SY_PIID")
    private String sY_PIID;
    /**
     * 集团公司名称
     */
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    /**
     * 农资折合金额
     */
    @SerializedName("ZZGLI_NZHJ")
    private String zZGLI_NZHJ;
    /**
     * 分组团队
     */
    @SerializedName("ZZGLI_FZTD")
    private String zZGLI_FZTD;
    /**
     * 流程创建用户
     */
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    /**
     * 主键Id
     */
    @SerializedName("NYYWXT_ZZGLI_ID")
    private String nYYWXT_ZZGLI_ID;
    /**
     * 流程创建单位
     */
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    /**
     * 职位名称
     */
    @SerializedName("ZZGLI_TZZW_NAME")
    private String zZGLI_TZZW_NAME;
    /**
     * 职位代码
     */
    @SerializedName("ZZGLI_TZZW_CODE")
    private String zZGLI_TZZW_CODE;
    /**
     * 流程创建时间
     */
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    /**
     * 流程创建人姓名
     */
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    /**
     * 作物面积
     */
    @SerializedName("ZZGLI_ZZMJ")
    private String zZGLI_ZZMJ;
    /**
     * 流程创建单位名称
     */
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    /**
     * 状态名称
     */
    @SerializedName("ZZGLI_ZT_NAME")
    private String zZGLI_ZT_NAME;

    /**
     * Because the key is NYYWXT_ZZGLI_ID and not NYYWXT_TGJRZ_ID, JSON for the financing record
     * parsed into this class fills only the SY_ fields and leaves this value and every other
     * ZZGLI_ value null.
     */
    public String getNYYWXT_ZZGLI_ID() {
        return this.nYYWXT_ZZGLI_ID;
    }

    public void setNYYWXT_ZZGLI_ID(String nYYWXT_ZZGLI_ID) {
        this.nYYWXT_ZZGLI_ID = nYYWXT_ZZGLI_ID;
    }

    public String getZZGLI_FZTD() {
        return this.zZGLI_FZTD;
    }

    public void setZZGLI_FZTD(String zZGLI_FZTD) {
        this.zZGLI_FZTD = zZGLI_FZTD;
    }

    /**
     * Getter names copy the JSON key (ZZGLI_XM) rather than the field name (zZGLI_XM), and each
     * getter returns the stored reference unchanged, which may be null.
     */
    public String getZZGLI_XM() {
        return this.zZGLI_XM;
    }

    public void setZZGLI_XM(String zZGLI_XM) {
        this.zZGLI_XM = zZGLI_XM;
    }

    public String getZZGLI_TZZW_NAME() {
        return this.zZGLI_TZZW_NAME;
    }

    public void setZZGLI_TZZW_NAME(String zZGLI_TZZW_NAME) {
        this.zZGLI_TZZW_NAME = zZGLI_TZZW_NAME;
    }

    public String getZZGLI_ZT_NAME() {
        return this.zZGLI_ZT_NAME;
    }

    public void setZZGLI_ZT_NAME(String zZGLI_ZT_NAME) {
        this.zZGLI_ZT_NAME = zZGLI_ZT_NAME;
    }

    public String getSY_CREATEUSERNAME() {
        return this.sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getZZGLI_ZZDZ() {
        return this.zZGLI_ZZDZ;
    }

    public void setZZGLI_ZZDZ(String zZGLI_ZZDZ) {
        this.zZGLI_ZZDZ = zZGLI_ZZDZ;
    }

    /**
     * This getter never returns null, so 0 covers both a missing key and a real index of 0. Gson
     * accepts a quoted numeric string such as "5" for this key, but a non-numeric string makes
     * parsing throw a JsonSyntaxException.
     */
    public int getSY_ORDERINDEX() {
        return this.sY_ORDERINDEX;
    }

    /**
     * Because the parameter is primitive, the index cannot be cleared, and a record built by hand
     * without one serializes with 0.
     */
    public void setSY_ORDERINDEX(int sY_ORDERINDEX) {
        this.sY_ORDERINDEX = sY_ORDERINDEX;
    }

    /**
     * The area is returned as text with no parsing, so code that calculates with it must convert
     * it and handle null or empty values.
     */
    public String getZZGLI_ZZMJ() {
        return this.zZGLI_ZZMJ;
    }

    public void setZZGLI_ZZMJ(String zZGLI_ZZMJ) {
        this.zZGLI_ZZMJ = zZGLI_ZZMJ;
    }

    public String getSY_CREATEORGID() {
        return this.sY_CREATEORGID;
    }

    public void setSY_CREATEORGID(String sY_CREATEORGID) {
        this.sY_CREATEORGID = sY_CREATEORGID;
    }

    /**
     * The state code and its name (getZZGLI_ZT_NAME) are stored separately, and no method keeps
     * them consistent when either one is set.
     */
    public String getZZGLI_ZT_CODE() {
        return this.zZGLI_ZT_CODE;
    }

    public void setZZGLI_ZT_CODE(String zZGLI_ZT_CODE) {
        this.zZGLI_ZT_CODE = zZGLI_ZT_CODE;
    }

    /**
     * This status and the ZZGLI_ state code are independent strings, so changing one here does not
     * update the other.
     */
    public String getSY_STATUS() {
        return this.sY_STATUS;
    }

    public void setSY_STATUS(String sY_STATUS) {
        this.sY_STATUS = sY_STATUS;
    }

    public String getSY_CREATEUSERID() {
        return this.sY_CREATEUSERID;
    }

    public void setSY_CREATEUSERID(String sY_CREATEUSERID) {
        this.sY_CREATEUSERID = sY_CREATEUSERID;
    }

    /**
     * The remark passes through untouched. When Gson serializes a null remark, it omits the key
     * unless its instance was built with serializeNulls.
     */
    public String getZZGLI_BZ() {
        return this.zZGLI_BZ;
    }

    public void setZZGLI_BZ(String zZGLI_BZ) {
        this.zZGLI_BZ = zZGLI_BZ;
    }

    public String getSY_PIID() {
        return this.sY_PIID;
    }

    public void setSY_PIID(String sY_PIID) {
        this.sY_PIID = sY_PIID;
    }

    public String getSY_AUDFLAG() {
        return this.sY_AUDFLAG;
    }

    public void setSY_AUDFLAG(String sY_AUDFLAG) {
        this.sY_AUDFLAG = sY_AUDFLAG;
    }

    public String getZZGLI_TZZW_CODE() {
        return this.zZGLI_TZZW_CODE;
    }

    public void setZZGLI_TZZW_CODE(String zZGLI_TZZW_CODE) {
        this.zZGLI_TZZW_CODE = zZGLI_TZZW_CODE;
    }

    public String getSY_PDID() {
        return this.sY_PDID;
    }

    public void setSY_PDID(String sY_PDID) {
        this.sY_PDID = sY_PDID;
    }

    public String getSY_CREATEUSER() {
        return this.sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String sY_CREATEUSER) {
        this.sY_CREATEUSER = sY_CREATEUSER;
    }

    public String getSY_CREATEORG() {
        return this.sY_CREATEORG;
    }

    public void setSY_CREATEORG(String sY_CREATEORG) {
        this.sY_CREATEORG = sY_CREATEORG;
    }

    /**
     * The creation time stays in whatever text format the JSON carried, so code that compares or
     * sorts by time must parse it first.
     */
    public String getSY_CREATETIME() {
        return this.sY_CREATETIME;
    }

    public void setSY_CREATETIME(String sY_CREATETIME) {
        this.sY_CREATETIME = sY_CREATETIME;
    }

    public String getSY_CREATEORGNAME() {
        return this.sY_CREATEORGNAME;
    }

    public void setSY_CREATEORGNAME(String sY_CREATEORGNAME) {
        this.sY_CREATEORGNAME = sY_CREATEORGNAME;
    }

    /**
     * The value is returned exactly as received, with no check on its format or length.
     */
    public String getZZGLI_SFZHM() {
        return this.zZGLI_SFZHM;
    }

    public void setZZGLI_SFZHM(String zZGLI_SFZHM) {
        this.zZGLI_SFZHM = zZGLI_SFZHM;
    }

    public String getSY_JTGSMC() {
        return this.sY_JTGSMC;
    }

    public void setSY_JTGSMC(String sY_JTGSMC) {
        this.sY_JTGSMC = sY_JTGSMC;
    }

    public String getZZGLI_LXDH() {
        return this.zZGLI_LXDH;
    }

    public void setZZGLI_LXDH(String zZGLI_LXDH) {
        this.zZGLI_LXDH = zZGLI_LXDH;
    }

    /**
     * This amount and the one from getZZGLI_NZHJ are unrelated fields, and no method computes one
     * from the other.
     */
    public String getZZGLI_MMNZJE() {
        return this.zZGLI_MMNZJE;
    }

    public void setZZGLI_MMNZJE(String zZGLI_MMNZJE) {
        this.zZGLI_MMNZJE = zZGLI_MMNZJE;
    }

    /**
     * The amount stays a String, and a caller doing arithmetic must parse it and handle null,
     * empty or non-numeric text itself.
     */
    public String getZZGLI_NZHJ() {
        return this.zZGLI_NZHJ;
    }

    public void setZZGLI_NZHJ(String zZGLI_NZHJ) {
        this.zZGLI_NZHJ = zZGLI_NZHJ;
    }

    /**
     * The company id and the name from getSY_JTGSMC are stored apart, and no method checks that
     * they match.
     */
    public String getSY_JTGSID() {
        return this.sY_JTGSID;
    }

    public void setSY_JTGSID(String sY_JTGSID) {
        this.sY_JTGSID = sY_JTGSID;
    }
}
