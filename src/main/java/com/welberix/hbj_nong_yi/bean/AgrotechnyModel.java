/*
 * Maps one JSON record onto flat fields that Gson fills by reflection and writes back out; no
 * method calls another and nothing is computed. A @SerializedName on each field gives the exact
 * uppercase key to match. All fields are Strings except SY_ORDERINDEX, an int. The fourteen SY_
 * keys here also appear in AgriculturalMaterialsOrderApplicationModel with the same Java types.
 * The NCPJG_ keys and NYYWXT_NCPJG_ID appear only in this class.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * No superclass is declared, so the shared SY_ fields are copied rather than inherited, and
 * changing one of those keys means editing both classes. The implicit no-argument constructor is
 * what Gson calls, and equality is object identity because equals is not overridden.
 */
public class AgrotechnyModel {

    /**
     * Gson matches on the annotation string, not the field name, so renaming a Java field is
     * harmless to parsing while its annotation stays the same. Editing the annotation string
     * instead silently leaves the field null for existing input.
     */
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    /**
     * NCPJG_JGFS_NAME and NCPJG_JGFS_CODE come from separate keys and are never checked against
     * each other, and the same is true of NCPJG_NCPZL_NAME and NCPJG_NCPZL_CODE. A setter that
     * changes one member of a pair can leave the pair inconsistent.
     */
    @SerializedName("NCPJG_JGFS_NAME")
    private String nCPJG_JGFS_NAME;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("NYYWXT_NCPJG_ID")
    private String nYYWXT_NCPJG_ID;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    /**
     * NCPJG_JGQZL and NCPJG_JGHZL are plain text, and nothing relates them. A JSON number under
     * either key keeps its literal as written, so 100 and 100.0 arrive as different strings.
     */
    @SerializedName("NCPJG_JGQZL")
    private String nCPJG_JGQZL;
    @SerializedName("NCPJG_NCPZL_CODE")
    private String nCPJG_NCPZL_CODE;
    @SerializedName("NCPJG_JGFS_CODE")
    private String nCPJG_JGFS_CODE;
    @SerializedName("NCPJG_BH")
    private String nCPJG_BH;
    @SerializedName("NCPJG_NCPZL_NAME")
    private String nCPJG_NCPZL_NAME;
    @SerializedName("NCPJG_JGHZL")
    private String nCPJG_JGHZL;
    @SerializedName("NCPJG_GLRKDH")
    private String nCPJG_GLRKDH;
    @SerializedName("NCPJG_FJ")
    private String nCPJG_FJ;
    /**
     * NCPJG_JGKSSJ and NCPJG_JGJSSJ are independent Strings; nothing checks any relation between
     * them or parses either one.
     */
    @SerializedName("NCPJG_JGKSSJ")
    private String nCPJG_JGKSSJ;
    /**
     * The field is primitive, so a missing key yields 0, the same as an explicit 0. A non-integer
     * value or one outside int range makes Gson throw during parsing.
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    @SerializedName("NCPJG_JGJSSJ")
    private String nCPJG_JGJSSJ;
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;
    @SerializedName("NCPJG_ZYS")
    private String nCPJG_ZYS;

    /**
     * 获取
     *
     * @return SY_CREATEUSERID
     */
    public String getSY_CREATEUSERID() {
        // Returns null until Gson reads the key or the setter supplies a value.
        return sY_CREATEUSERID;
    }

    /**
     * 设置
     *
     * @param sY_CREATEUSERID
     */
    public void setSY_CREATEUSERID(String sY_CREATEUSERID) {
        // Accepts null without complaint; under Gson's default settings a null field is then
        // omitted from serialized output rather than written as null.
        this.sY_CREATEUSERID = sY_CREATEUSERID;
    }

    /**
     * 获取
     *
     * @return NCPJG_JGFS_NAME
     */
    public String getNCPJG_JGFS_NAME() {
        return nCPJG_JGFS_NAME;
    }

    /**
     * 设置
     *
     * @param nCPJG_JGFS_NAME
     */
    public void setNCPJG_JGFS_NAME(String nCPJG_JGFS_NAME) {
        this.nCPJG_JGFS_NAME = nCPJG_JGFS_NAME;
    }

    /**
     * 获取
     *
     * @return SY_AUDFLAG
     */
    public String getSY_AUDFLAG() {
        return sY_AUDFLAG;
    }

    /**
     * 设置
     *
     * @param sY_AUDFLAG
     */
    public void setSY_AUDFLAG(String sY_AUDFLAG) {
        this.sY_AUDFLAG = sY_AUDFLAG;
    }

    /**
     * 获取
     *
     * @return SY_PIID
     */
    public String getSY_PIID() {
        return sY_PIID;
    }

    /**
     * 设置
     *
     * @param sY_PIID
     */
    public void setSY_PIID(String sY_PIID) {
        this.sY_PIID = sY_PIID;
    }

    /**
     * 获取
     *
     * @return SY_PDID
     */
    public String getSY_PDID() {
        return sY_PDID;
    }

    /**
     * 设置
     *
     * @param sY_PDID
     */
    public void setSY_PDID(String sY_PDID) {
        this.sY_PDID = sY_PDID;
    }

    /**
     * 获取
     *
     * @return SY_CREATEUSERNAME
     */
    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    /**
     * 设置
     *
     * @param sY_CREATEUSERNAME
     */
    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    /**
     * 获取
     *
     * @return NYYWXT_NCPJG_ID
     */
    public String getNYYWXT_NCPJG_ID() {
        return nYYWXT_NCPJG_ID;
    }

    /**
     * 设置
     *
     * @param nYYWXT_NCPJG_ID
     */
    public void setNYYWXT_NCPJG_ID(String nYYWXT_NCPJG_ID) {
        this.nYYWXT_NCPJG_ID = nYYWXT_NCPJG_ID;
    }

    /**
     * 获取
     *
     * @return SY_CREATEUSER
     */
    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    /**
     * 设置
     *
     * @param sY_CREATEUSER
     */
    public void setSY_CREATEUSER(String sY_CREATEUSER) {
        this.sY_CREATEUSER = sY_CREATEUSER;
    }

    /**
     * 获取
     *
     * @return NCPJG_JGQZL
     */
    public String getNCPJG_JGQZL() {
        return nCPJG_JGQZL;
    }

    /**
     * 设置
     *
     * @param nCPJG_JGQZL
     */
    public void setNCPJG_JGQZL(String nCPJG_JGQZL) {
        this.nCPJG_JGQZL = nCPJG_JGQZL;
    }

    /**
     * 获取
     *
     * @return NCPJG_NCPZL_CODE
     */
    public String getNCPJG_NCPZL_CODE() {
        return nCPJG_NCPZL_CODE;
    }

    /**
     * 设置
     *
     * @param nCPJG_NCPZL_CODE
     */
    public void setNCPJG_NCPZL_CODE(String nCPJG_NCPZL_CODE) {
        this.nCPJG_NCPZL_CODE = nCPJG_NCPZL_CODE;
    }

    /**
     * 获取
     *
     * @return NCPJG_JGFS_CODE
     */
    public String getNCPJG_JGFS_CODE() {
        return nCPJG_JGFS_CODE;
    }

    /**
     * 设置
     *
     * @param nCPJG_JGFS_CODE
     */
    public void setNCPJG_JGFS_CODE(String nCPJG_JGFS_CODE) {
        this.nCPJG_JGFS_CODE = nCPJG_JGFS_CODE;
    }

    /**
     * 获取
     *
     * @return NCPJG_BH
     */
    public String getNCPJG_BH() {
        return nCPJG_BH;
    }

    /**
     * 设置
     *
     * @param nCPJG_BH
     */
    public void setNCPJG_BH(String nCPJG_BH) {
        // Replaces the stored value; nothing compares it with the values held by other instances.
        this.nCPJG_BH = nCPJG_BH;
    }

    /**
     * 获取
     *
     * @return NCPJG_NCPZL_NAME
     */
    public String getNCPJG_NCPZL_NAME() {
        return nCPJG_NCPZL_NAME;
    }

    /**
     * 设置
     *
     * @param nCPJG_NCPZL_NAME
     */
    public void setNCPJG_NCPZL_NAME(String nCPJG_NCPZL_NAME) {
        this.nCPJG_NCPZL_NAME = nCPJG_NCPZL_NAME;
    }

    /**
     * 获取
     *
     * @return NCPJG_JGHZL
     */
    public String getNCPJG_JGHZL() {
        return nCPJG_JGHZL;
    }

    /**
     * 设置
     *
     * @param nCPJG_JGHZL
     */
    public void setNCPJG_JGHZL(String nCPJG_JGHZL) {
        this.nCPJG_JGHZL = nCPJG_JGHZL;
    }

    /**
     * 获取
     *
     * @return NCPJG_GLRKDH
     */
    public String getNCPJG_GLRKDH() {
        return nCPJG_GLRKDH;
    }

    /**
     * 设置
     *
     * @param nCPJG_GLRKDH
     */
    public void setNCPJG_GLRKDH(String nCPJG_GLRKDH) {
        this.nCPJG_GLRKDH = nCPJG_GLRKDH;
    }

    /**
     * 获取
     *
     * @return NCPJG_FJ
     */
    public String getNCPJG_FJ() {
        return nCPJG_FJ;
    }

    /**
     * 设置
     *
     * @param nCPJG_FJ
     */
    public void setNCPJG_FJ(String nCPJG_FJ) {
        this.nCPJG_FJ = nCPJG_FJ;
    }

    /**
     * 获取
     *
     * @return NCPJG_JGKSSJ
     */
    public String getNCPJG_JGKSSJ() {
        return nCPJG_JGKSSJ;
    }

    /**
     * 设置
     *
     * @param nCPJG_JGKSSJ
     */
    public void setNCPJG_JGKSSJ(String nCPJG_JGKSSJ) {
        this.nCPJG_JGKSSJ = nCPJG_JGKSSJ;
    }

    /**
     * 获取
     *
     * @return SY_ORDERINDEX
     */
    public int getSY_ORDERINDEX() {
        // Returns 0 when the input had no SY_ORDERINDEX key.
        return sY_ORDERINDEX;
    }

    /**
     * 设置
     *
     * @param sY_ORDERINDEX
     */
    public void setSY_ORDERINDEX(int sY_ORDERINDEX) {
        // Any int is accepted, and Gson always writes this field when serializing, including 0.
        this.sY_ORDERINDEX = sY_ORDERINDEX;
    }

    /**
     * 获取
     *
     * @return SY_CREATEORGID
     */
    public String getSY_CREATEORGID() {
        return sY_CREATEORGID;
    }

    /**
     * 设置
     *
     * @param sY_CREATEORGID
     */
    public void setSY_CREATEORGID(String sY_CREATEORGID) {
        this.sY_CREATEORGID = sY_CREATEORGID;
    }

    /**
     * 获取
     *
     * @return SY_STATUS
     */
    public String getSY_STATUS() {
        return sY_STATUS;
    }

    /**
     * 设置
     *
     * @param sY_STATUS
     */
    public void setSY_STATUS(String sY_STATUS) {
        // Any text is kept, with no check against a set of allowed values.
        this.sY_STATUS = sY_STATUS;
    }

    /**
     * 获取
     *
     * @return NCPJG_JGJSSJ
     */
    public String getNCPJG_JGJSSJ() {
        return nCPJG_JGJSSJ;
    }

    /**
     * 设置
     *
     * @param nCPJG_JGJSSJ
     */
    public void setNCPJG_JGJSSJ(String nCPJG_JGJSSJ) {
        this.nCPJG_JGJSSJ = nCPJG_JGJSSJ;
    }

    /**
     * 获取
     *
     * @return SY_CREATEORG
     */
    public String getSY_CREATEORG() {
        return sY_CREATEORG;
    }

    /**
     * 设置
     *
     * @param sY_CREATEORG
     */
    public void setSY_CREATEORG(String sY_CREATEORG) {
        this.sY_CREATEORG = sY_CREATEORG;
    }

    /**
     * 获取
     *
     * @return SY_CREATETIME
     */
    public String getSY_CREATETIME() {
        return sY_CREATETIME;
    }

    /**
     * 设置
     *
     * @param sY_CREATETIME
     */
    public void setSY_CREATETIME(String sY_CREATETIME) {
        this.sY_CREATETIME = sY_CREATETIME;
    }

    /**
     * 获取
     *
     * @return SY_CREATEORGNAME
     */
    public String getSY_CREATEORGNAME() {
        return sY_CREATEORGNAME;
    }

    /**
     * 设置
     *
     * @param sY_CREATEORGNAME
     */
    public void setSY_CREATEORGNAME(String sY_CREATEORGNAME) {
        this.sY_CREATEORGNAME = sY_CREATEORGNAME;
    }

    /**
     * 获取
     *
     * @return SY_JTGSMC
     */
    public String getSY_JTGSMC() {
        return sY_JTGSMC;
    }

    /**
     * 设置
     *
     * @param sY_JTGSMC
     */
    public void setSY_JTGSMC(String sY_JTGSMC) {
        this.sY_JTGSMC = sY_JTGSMC;
    }

    /**
     * 获取
     *
     * @return SY_JTGSID
     */
    public String getSY_JTGSID() {
        return sY_JTGSID;
    }

    /**
     * 设置
     *
     * @param sY_JTGSID
     */
    public void setSY_JTGSID(String sY_JTGSID) {
        this.sY_JTGSID = sY_JTGSID;
    }

    /**
     * 获取
     *
     * @return NCPJG_ZYS
     */
    public String getNCPJG_ZYS() {
        // Returns the text exactly as Gson or the setter stored it; a JSON boolean under this key
        // would read back as "true" or "false".
        return nCPJG_ZYS;
    }

    /**
     * 设置
     *
     * @param nCPJG_ZYS
     */
    public void setNCPJG_ZYS(String nCPJG_ZYS) {
        // The last setter, like every other here, writes only its own field, so the order of
        // setter calls never changes the final state.
        this.nCPJG_ZYS = nCPJG_ZYS;
    }
}
