/*
 * Holds one record that Gson reads from or writes to JSON, with each private field bound by
 * @SerializedName to an upper-case key that starts with either TGJRZ_ or SY_. Gson sets the fields
 * directly by reflection and does not call the setters, so the setters serve only code that builds
 * or edits a record by hand. Other code reads the values through the getters. Every value except
 * the order index is a String, so amounts, area and time reach callers as unparsed text.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson uses the implicit no-argument constructor. A key missing from the JSON leaves its String
 * field null and the order index 0, and Gson ignores any JSON key that no field declares.
 */
public class TianStewardFinancingModel {

    //托管金融助管的实体
    /**
     * 姓名
     */
    @SerializedName("TGJRZ_XM")
    private String tGJRZ_XM;

    /**
     * 联系电话
     */
    @SerializedName("TGJRZ_LXDH")
    private String tGJRZ_LXDH;
    /**
     * 流程创建用户名
     */
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    /**
     * 作物面积
     */
    @SerializedName("TGJRZ_ZZMJ")
    private String tGJRZ_ZZMJ;
    /**
     * 所在企业-集团公司Id
     */
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;
    /**
     * 集团公司名称
     */
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    /**
     * 主键Id
     */
    @SerializedName("NYYWXT_TGJRZ_ID")
    private String nYYWXT_TGJRZ_ID;
    /**
     * 所在企业（流程创建单位ID）
     */
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    /**
     * 流程定义ID
     */
    @SerializedName("SY_PDID")
    private String sY_PDID;
    /**
     * 职位代码
     */
    @SerializedName("TGJRZ_TZZW_CODE")
    private String tGJRZ_TZZW_CODE;
    /**
     * 流程实例ID
     */
    @SerializedName("SY_PIID")
    private String sY_PIID;
    /**
     * 职位名称
     */
    @SerializedName("TGJRZ_TZZW_NAME")
    private String tGJRZ_TZZW_NAME;
    /**
     * 流程创建用户ID
     */
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    /**
     * 状态名称
     */
    @SerializedName("TGJRZ_ZT_NAME")
    private String tGJRZ_ZT_NAME;
    /**
     * 流程创建用户
     */
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    /**
     * 农资折合金额
     */
    @SerializedName("TGJRZ_NZHJ")
    private String tGJRZ_NZHJ;
    /**
     * 流程流转的标识
     */
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    /**
     * 备注
     */
    @SerializedName("TGJRZ_BZ")
    private String tGJRZ_BZ;
    /**
     * 流程创建单位
     */
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    /**
     * 序号
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    /**
     * 流程实例状态
     */
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    /**
     * 农资预付款金额
     */
    @SerializedName("TGJRZ_MMNZJE")
    private String tGJRZ_MMNZJE;
    /**
     * 流程创建时间
     */
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    /**
     * 流程创建单位名称
     */
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    /**
     * 身份证号码
     */
    @SerializedName("TGJRZ_SFZHM")
    private String tGJRZ_SFZHM;
    /**
     * 种植地址
     */
    @SerializedName("TGJRZ_ZZDZ")
    private String tGJRZ_ZZDZ;
    /**
     * 状态代码
     */

    @SerializedName("TGJRZ_ZT_CODE")
    private String tGJRZ_ZT_CODE;
    /**
     * 分组团队
     */
    @SerializedName("TGJRZ_FZTD")
    private String tGJRZ_FZTD;

    /**
     * Accessor names follow the JSON key (TGJRZ_XM) rather than the field name (tGJRZ_XM), so
     * search by key to find the accessor for a JSON property. Each getter returns the stored
     * reference as it is, which may be null.
     */
    public String getTGJRZ_XM() {
        return this.tGJRZ_XM;
    }

    /**
     * Setters only assign and do no validation or trimming. Gson writes back a value set here
     * under the same key; if the value is null, Gson omits the key unless its instance was built
     * with serializeNulls.
     */
    public void setTGJRZ_XM(String tGJRZ_XM) {
        this.tGJRZ_XM = tGJRZ_XM;
    }

    public String getTGJRZ_LXDH() {
        return this.tGJRZ_LXDH;
    }

    public void setTGJRZ_LXDH(String tGJRZ_LXDH) {
        this.tGJRZ_LXDH = tGJRZ_LXDH;
    }

    public String getSY_CREATEUSERNAME() {
        return this.sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getTGJRZ_TZZW_NAME() {
        return this.tGJRZ_TZZW_NAME;
    }

    public void setTGJRZ_TZZW_NAME(String tGJRZ_TZZW_NAME) {
        this.tGJRZ_TZZW_NAME = tGJRZ_TZZW_NAME;
    }

    /**
     * The amount is text. Code that calculates with it must parse it and handle null, empty or
     * non-numeric content, because nothing here converts it.
     */
    public String getTGJRZ_NZHJ() {
        return this.tGJRZ_NZHJ;
    }

    public void setTGJRZ_NZHJ(String tGJRZ_NZHJ) {
        this.tGJRZ_NZHJ = tGJRZ_NZHJ;
    }

    /**
     * This is the only primitive field, so it is never null, and 0 is returned both for a missing
     * key and for a real index of 0. Gson also accepts a quoted numeric string such as "3" for
     * this key, but a non-numeric string makes parsing fail with a JsonSyntaxException.
     */
    public int getSY_ORDERINDEX() {
        return this.sY_ORDERINDEX;
    }

    /**
     * Because the parameter is primitive, a caller cannot return the index to an unset state.
     */
    public void setSY_ORDERINDEX(int sY_ORDERINDEX) {
        this.sY_ORDERINDEX = sY_ORDERINDEX;
    }

    /**
     * This amount is stored apart from the one read by getTGJRZ_NZHJ, and no method derives either
     * amount from the other, so each must be supplied on its own.
     */
    public String getTGJRZ_MMNZJE() {
        return this.tGJRZ_MMNZJE;
    }

    public void setTGJRZ_MMNZJE(String tGJRZ_MMNZJE) {
        this.tGJRZ_MMNZJE = tGJRZ_MMNZJE;
    }

    public String getTGJRZ_ZT_NAME() {
        return this.tGJRZ_ZT_NAME;
    }

    public void setTGJRZ_ZT_NAME(String tGJRZ_ZT_NAME) {
        this.tGJRZ_ZT_NAME = tGJRZ_ZT_NAME;
    }

    /**
     * Nothing here checks that the record key is non-null or unique, so code that looks records up
     * by it must handle null.
     */
    public String getNYYWXT_TGJRZ_ID() {
        return this.nYYWXT_TGJRZ_ID;
    }

    public void setNYYWXT_TGJRZ_ID(String nYYWXT_TGJRZ_ID) {
        this.nYYWXT_TGJRZ_ID = nYYWXT_TGJRZ_ID;
    }

    public String getTGJRZ_FZTD() {
        return this.tGJRZ_FZTD;
    }

    public void setTGJRZ_FZTD(String tGJRZ_FZTD) {
        this.tGJRZ_FZTD = tGJRZ_FZTD;
    }

    public String getSY_CREATEORGID() {
        return this.sY_CREATEORGID;
    }

    public void setSY_CREATEORGID(String sY_CREATEORGID) {
        this.sY_CREATEORGID = sY_CREATEORGID;
    }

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

    public String getTGJRZ_TZZW_CODE() {
        return this.tGJRZ_TZZW_CODE;
    }

    public void setTGJRZ_TZZW_CODE(String tGJRZ_TZZW_CODE) {
        this.tGJRZ_TZZW_CODE = tGJRZ_TZZW_CODE;
    }

    public String getSY_PIID() {
        return this.sY_PIID;
    }

    public void setSY_PIID(String sY_PIID) {
        this.sY_PIID = sY_PIID;
    }

    public String getTGJRZ_BZ() {
        return this.tGJRZ_BZ;
    }

    public void setTGJRZ_BZ(String tGJRZ_BZ) {
        this.tGJRZ_BZ = tGJRZ_BZ;
    }

    public String getSY_AUDFLAG() {
        return this.sY_AUDFLAG;
    }

    public void setSY_AUDFLAG(String sY_AUDFLAG) {
        this.sY_AUDFLAG = sY_AUDFLAG;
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

    public String getSY_CREATEORGNAME() {
        return this.sY_CREATEORGNAME;
    }

    public void setSY_CREATEORGNAME(String sY_CREATEORGNAME) {
        this.sY_CREATEORGNAME = sY_CREATEORGNAME;
    }

    /**
     * The creation time stays as raw text in whatever format the JSON carried, so code that sorts
     * or compares by time must parse it first.
     */
    public String getSY_CREATETIME() {
        return this.sY_CREATETIME;
    }

    public void setSY_CREATETIME(String sY_CREATETIME) {
        this.sY_CREATETIME = sY_CREATETIME;
    }

    public String getTGJRZ_ZZDZ() {
        return this.tGJRZ_ZZDZ;
    }

    public void setTGJRZ_ZZDZ(String tGJRZ_ZZDZ) {
        this.tGJRZ_ZZDZ = tGJRZ_ZZDZ;
    }

    public String getSY_JTGSMC() {
        return this.sY_JTGSMC;
    }

    public void setSY_JTGSMC(String sY_JTGSMC) {
        this.sY_JTGSMC = sY_JTGSMC;
    }

    /**
     * The state code and the state name (getTGJRZ_ZT_NAME) are separate strings that no method
     * keeps in step, so setting one by hand leaves the other unchanged.
     */
    public String getTGJRZ_ZT_CODE() {
        return this.tGJRZ_ZT_CODE;
    }

    public void setTGJRZ_ZT_CODE(String tGJRZ_ZT_CODE) {
        this.tGJRZ_ZT_CODE = tGJRZ_ZT_CODE;
    }

    public String getSY_JTGSID() {
        return this.sY_JTGSID;
    }

    public void setSY_JTGSID(String sY_JTGSID) {
        this.sY_JTGSID = sY_JTGSID;
    }

    /**
     * The value is returned exactly as received, with no format or length check, so it may be
     * null, empty or any text.
     */
    public String getTGJRZ_SFZHM() {
        return this.tGJRZ_SFZHM;
    }

    public void setTGJRZ_SFZHM(String tGJRZ_SFZHM) {
        this.tGJRZ_SFZHM = tGJRZ_SFZHM;
    }

    /**
     * Like the amounts, the area is returned as a String with no numeric parsing.
     */
    public String getTGJRZ_ZZMJ() {
        return this.tGJRZ_ZZMJ;
    }

    public void setTGJRZ_ZZMJ(String tGJRZ_ZZMJ) {
        this.tGJRZ_ZZMJ = tGJRZ_ZZMJ;
    }
}
