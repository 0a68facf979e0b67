/*
 * Holds one warehousing record as a flat data holder. Gson fills each field from the JSON key
 * named in its @SerializedName annotation. Callers then read or change fields through plain
 * getters and setters that keep no checks and share no state. Every field except sY_ORDERINDEX is
 * a String, so weights, times and codes arrive as raw text and any parsing is left to the caller.
 * The class is Serializable, so a filled instance can be written whole by Java serialization.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and bytes written under the earlier shape then fail to
 * read with InvalidClassException.
 */
public class WarehousingModel implements Serializable {

    /**
     * The JSON key comes from the annotation, not the Java field name. A field can be renamed
     * freely, but changing the annotation string breaks the mapping. A key missing from the JSON
     * leaves the String field null.
     */
    @SerializedName("RKGL_CKDJ")
    private String rKGL_CKDJ;
    @SerializedName("RKGL_JSRXM")
    private String rKGL_JSRXM;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("RKGL_NCPZL")
    private String rKGL_NCPZL;
    @SerializedName("RKGL_CPH")
    private String rKGL_CPH;
    @SerializedName("RKGL_RKDFJ")
    private String rKGL_RKDFJ;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;//创建人账号
    @SerializedName("RKGL_RKDH")
    private String rKGL_RKDH;//入库单号
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;//创建时间
    /**
     * Weight is kept as the text the server sends. Numeric use needs a parse such as
     * Double.parseDouble, which throws NumberFormatException on non-numeric text and
     * NullPointerException on null.
     */
    @SerializedName("RKGL_ZL")
    private String rKGL_ZL;//验收重量
    @SerializedName("RKGL_CKDZ")
    private String rKGL_CKDZ;
    @SerializedName("RKGL_JSRDH")
    private String rKGL_JSRDH;
    /**
     * Held as text rather than a boolean, so callers compare exact strings with equals. Using ==
     * checks identity, not content.
     */
    @SerializedName("RKGL_SFXYHG")
    private String rKGL_SFXYHG;
    @SerializedName("NYYWXT_RKGL_ID")
    private String nYYWXT_RKGL_ID;
    /**
     * Stored unparsed, like the creation time; no format is enforced here. Any date comparison
     * must parse both strings with the same pattern.
     */
    @SerializedName("RKGL_RKSJ")
    private String rKGL_RKSJ;//入库时间
    /**
     * This is the only primitive field. When the key is absent it stays 0, which cannot be told
     * apart from a real 0. A non-numeric JSON value makes Gson throw JsonSyntaxException instead
     * of leaving the field unset.
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;
    @SerializedName("RKGL_HS")
    private String rKGL_HS;
    @SerializedName("RKGL_SJSL")
    private String rKGL_SJSL;
    @SerializedName("RKGL_HSYY")
    private String rKGL_HSYY;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;

    /**
     * Code and name of the source type travel as two independent strings. Nothing here keeps them
     * in step, so setting one leaves the other unchanged.
     */
    @SerializedName("RKGL_LSLY_CODE")
    private String rKGL_LSLY_CODE;  //来源类型CODE

    @SerializedName("RKGL_LSLY_NAME")
    private String rKGL_LSLY_NAME;  //来源类型NAME

    /**
     * The linked order number and its stored description are separate fields. The description is
     * taken as given and is never derived from the number.
     */
    @SerializedName("RKGL_GLSGDH")
    private String rKGL_GLSGDH;     //关联施工单号GL_SGDH

    @SerializedName("RKGL_GLSGDH_TJ")
    private String rKGL_GLSGDH_TJ;     //关联施工单田间名称 GL_SGDH_TJ (存描述)

    /**
     * As with the source type, the network code and name are set independently, and no check ties
     * one to the other.
     */
    @SerializedName("RKGL_SGDQ_CODE")
    private String rKGL_SGDQ_CODE;     //服务网络编号  GL_SGDQ_CODE

    @SerializedName("RKGL_SGDQ_NAME")
    private String rKGL_SGDQ_NAME;     //服务网络名称  GL_SGDQ_NAME




    /**
     * Getters return the stored value and setters assign it directly, accepting null; neither
     * copies nor validates. Every other accessor pair in this class follows the same pattern.
     */
    public String getSY_CREATEUSERID() {
        return sY_CREATEUSERID;
    }

    public void setSY_CREATEUSERID(String sY_CREATEUSERID) {
        this.sY_CREATEUSERID = sY_CREATEUSERID;
    }



    /**
     * This record's identifier maps only under its own JSON key. The yield models carry their
     * identifiers under different keys.
     */
    public String getNYYWXT_RKGL_ID() {
        return nYYWXT_RKGL_ID;
    }

    public void setNYYWXT_RKGL_ID(String nYYWXT_RKGL_ID) {
        this.nYYWXT_RKGL_ID = nYYWXT_RKGL_ID;
    }

    public String getRKGL_CKDJ() {
        return rKGL_CKDJ;
    }

    public void setRKGL_CKDJ(String rKGL_CKDJ) {
        this.rKGL_CKDJ = rKGL_CKDJ;
    }

    public String getRKGL_JSRXM() {
        return rKGL_JSRXM;
    }

    public void setRKGL_JSRXM(String rKGL_JSRXM) {
        this.rKGL_JSRXM = rKGL_JSRXM;
    }

    /**
     * No enum limits this flag, so whatever string the JSON holds is kept and must be compared as
     * text.
     */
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

    public String getRKGL_NCPZL() {
        return rKGL_NCPZL;
    }

    public void setRKGL_NCPZL(String rKGL_NCPZL) {
        this.rKGL_NCPZL = rKGL_NCPZL;
    }

    public String getRKGL_CPH() {
        return rKGL_CPH;
    }

    public void setRKGL_CPH(String rKGL_CPH) {
        this.rKGL_CPH = rKGL_CPH;
    }

    public String getRKGL_RKDFJ() {
        return rKGL_RKDFJ;
    }

    public void setRKGL_RKDFJ(String rKGL_RKDFJ) {
        this.rKGL_RKDFJ = rKGL_RKDFJ;
    }

    public String getSY_PDID() {
        return sY_PDID;
    }

    public void setSY_PDID(String sY_PDID) {
        this.sY_PDID = sY_PDID;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String sY_CREATEUSER) {
        this.sY_CREATEUSER = sY_CREATEUSER;
    }

    public String getRKGL_RKDH() {
        return rKGL_RKDH;
    }

    public void setRKGL_RKDH(String rKGL_RKDH) {
        this.rKGL_RKDH = rKGL_RKDH;
    }

    public String getSY_CREATETIME() {
        return sY_CREATETIME;
    }

    public void setSY_CREATETIME(String sY_CREATETIME) {
        this.sY_CREATETIME = sY_CREATETIME;
    }

    public String getRKGL_ZL() {
        return rKGL_ZL;
    }

    public void setRKGL_ZL(String rKGL_ZL) {
        this.rKGL_ZL = rKGL_ZL;
    }

    public String getRKGL_CKDZ() {
        return rKGL_CKDZ;
    }

    public void setRKGL_CKDZ(String rKGL_CKDZ) {
        this.rKGL_CKDZ = rKGL_CKDZ;
    }

    public String getRKGL_JSRDH() {
        return rKGL_JSRDH;
    }

    public void setRKGL_JSRDH(String rKGL_JSRDH) {
        this.rKGL_JSRDH = rKGL_JSRDH;
    }

    public String getRKGL_SFXYHG() {
        return rKGL_SFXYHG;
    }

    public void setRKGL_SFXYHG(String rKGL_SFXYHG) {
        this.rKGL_SFXYHG = rKGL_SFXYHG;
    }

    public String getRKGL_RKSJ() {
        return rKGL_RKSJ;
    }

    public void setRKGL_RKSJ(String rKGL_RKSJ) {
        this.rKGL_RKSJ = rKGL_RKSJ;
    }

    /**
     * This accessor pair is int-typed. Setting it to 0 looks the same as never having received the
     * key.
     */
    public int getSY_ORDERINDEX() {
        return sY_ORDERINDEX;
    }

    public void setSY_ORDERINDEX(int sY_ORDERINDEX) {
        this.sY_ORDERINDEX = sY_ORDERINDEX;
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

    public String getSY_JTGSID() {
        return sY_JTGSID;
    }

    public void setSY_JTGSID(String sY_JTGSID) {
        this.sY_JTGSID = sY_JTGSID;
    }

    public String getRKGL_HS() {
        return rKGL_HS;
    }

    public void setRKGL_HS(String rKGL_HS) {
        this.rKGL_HS = rKGL_HS;
    }

    public String getRKGL_SJSL() {
        return rKGL_SJSL;
    }

    public void setRKGL_SJSL(String rKGL_SJSL) {
        this.rKGL_SJSL = rKGL_SJSL;
    }

    public String getRKGL_HSYY() {
        return rKGL_HSYY;
    }

    public void setRKGL_HSYY(String rKGL_HSYY) {
        this.rKGL_HSYY = rKGL_HSYY;
    }

    public String getRKGL_LSLY_CODE() {
        return rKGL_LSLY_CODE;
    }

    public void setRKGL_LSLY_CODE(String rKGL_LSLY_CODE) {
        this.rKGL_LSLY_CODE = rKGL_LSLY_CODE;
    }

    public String getRKGL_LSLY_NAME() {
        return rKGL_LSLY_NAME;
    }

    public void setRKGL_LSLY_NAME(String rKGL_LSLY_NAME) {
        this.rKGL_LSLY_NAME = rKGL_LSLY_NAME;
    }

    public String getRKGL_GLSGDH() {
        return rKGL_GLSGDH;
    }

    public void setRKGL_GLSGDH(String rKGL_GLSGDH) {
        this.rKGL_GLSGDH = rKGL_GLSGDH;
    }

    public String getRKGL_GLSGDH_TJ() {
        return rKGL_GLSGDH_TJ;
    }

    public void setRKGL_GLSGDH_TJ(String rKGL_GLSGDH_TJ) {
        this.rKGL_GLSGDH_TJ = rKGL_GLSGDH_TJ;
    }

    public String getRKGL_SGDQ_CODE() {
        return rKGL_SGDQ_CODE;
    }

    public void setRKGL_SGDQ_CODE(String rKGL_SGDQ_CODE) {
        this.rKGL_SGDQ_CODE = rKGL_SGDQ_CODE;
    }

    public String getRKGL_SGDQ_NAME() {
        return rKGL_SGDQ_NAME;
    }

    public void setRKGL_SGDQ_NAME(String rKGL_SGDQ_NAME) {
        this.rKGL_SGDQ_NAME = rKGL_SGDQ_NAME;
    }
}
