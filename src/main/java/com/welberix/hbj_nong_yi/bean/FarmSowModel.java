/*
 * Maps one JSON object to fields through Gson @SerializedName keys: the SY_ keys shared with the
 * sibling beans, its own NYYWXT_BZ_ID, and a set of BZ_-prefixed values. Declarations are split
 * between the top of the class and a block after the accessors. Gson reads all of them by
 * reflection, so that placement has no effect on parsing. Every value except SY_ORDERINDEX is kept
 * as a String, and the getters and setters move it in or out unchanged.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

public class FarmSowModel {

    /**
     * The other beans here use NYYWXT_BQZB_ID and NYYWXT_CC_ID instead. JSON meant for one of
     * them, when read into this class, leaves this field null.
     */
    @SerializedName("NYYWXT_BZ_ID")
    private String nYYWXT_BZ_ID;


    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;

    @SerializedName("BZ_JXPPJXH")
    private String bZ_JXPPJXH;
    @SerializedName("BZ_BZFS")
    private String bZ_BZFS;
    @SerializedName("BZ_BZSM")
    private String bZ_BZSM;
    @SerializedName("BZ_DK")
    private String bZ_DK;
    /**
     * BZ_DK, BZ_MYL and the other BZ_ values stay text even where they might hold numbers. Any
     * arithmetic needs parsing by the caller, and a blank or malformed value surfaces there rather
     * than during Gson parsing.
     */
    @SerializedName("BZ_MYL")
    private String bZ_MYL;
    @SerializedName("BZ_XJ")
    private String bZ_XJ;

    public String getNYYWXT_BZ_ID() {
        return nYYWXT_BZ_ID;
    }

    public void setNYYWXT_BZ_ID(String nYYWXT_BZ_ID) {
        this.nYYWXT_BZ_ID = nYYWXT_BZ_ID;
    }

    /**
     * Reads a field declared near the end of the class; that position matters neither to Java nor
     * to Gson.
     */
    public String getBZ_BH() {
        return bZ_BH;
    }

    public void setBZ_BH(String bZ_BH) {
        this.bZ_BH = bZ_BH;
    }

    public String getBZ_DK() {
        return bZ_DK;
    }

    public void setBZ_DK(String bZ_DK) {
        this.bZ_DK = bZ_DK;
    }

    public String getBZ_RQ() {
        return bZ_RQ;
    }

    public void setBZ_RQ(String bZ_RQ) {
        this.bZ_RQ = bZ_RQ;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getBZ_JXPPJXH() {
        return bZ_JXPPJXH;
    }

    public void setBZ_JXPPJXH(String bZ_JXPPJXH) {
        this.bZ_JXPPJXH = bZ_JXPPJXH;
    }

    /**
     * Returns 0 when SY_ORDERINDEX was absent. A fractional input such as 2.5 fails the whole
     * parse with JsonSyntaxException rather than rounding.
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

    public String getSY_CREATEUSERID() {
        return sY_CREATEUSERID;
    }

    public void setSY_CREATEUSERID(String sY_CREATEUSERID) {
        this.sY_CREATEUSERID = sY_CREATEUSERID;
    }

    public String getBZ_BZFS() {
        return bZ_BZFS;
    }

    public void setBZ_BZFS(String bZ_BZFS) {
        this.bZ_BZFS = bZ_BZFS;
    }

    public String getBZ_XCJL() {
        return bZ_XCJL;
    }

    public void setBZ_XCJL(String bZ_XCJL) {
        this.bZ_XCJL = bZ_XCJL;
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

    public String getBZ_BZSM() {
        return bZ_BZSM;
    }

    public void setBZ_BZSM(String bZ_BZSM) {
        this.bZ_BZSM = bZ_BZSM;
    }

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String sY_CREATEUSER) {
        this.sY_CREATEUSER = sY_CREATEUSER;
    }

    public String getSY_CREATEORG() {
        return sY_CREATEORG;
    }

    public void setSY_CREATEORG(String sY_CREATEORG) {
        this.sY_CREATEORG = sY_CREATEORG;
    }

    /**
     * Returns the timestamp text exactly as received, since this class enforces no format.
     */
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

    public String getBZ_XJ() {
        return bZ_XJ;
    }

    public void setBZ_XJ(String bZ_XJ) {
        this.bZ_XJ = bZ_XJ;
    }

    public String getSY_JTGSMC() {
        return sY_JTGSMC;
    }

    public void setSY_JTGSMC(String sY_JTGSMC) {
        this.sY_JTGSMC = sY_JTGSMC;
    }

    public String getBZ_MYL() {
        return bZ_MYL;
    }

    public void setBZ_MYL(String bZ_MYL) {
        this.bZ_MYL = bZ_MYL;
    }

    public String getSY_JTGSID() {
        return sY_JTGSID;
    }

    public void setSY_JTGSID(String sY_JTGSID) {
        this.sY_JTGSID = sY_JTGSID;
    }

    public String getBZ_ZJ() {
        return bZ_ZJ;
    }

    public void setBZ_ZJ(String bZ_ZJ) {
        this.bZ_ZJ = bZ_ZJ;
    }

    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("BZ_BH")
    private String bZ_BH;

    @SerializedName("BZ_RQ")
    private String bZ_RQ;

    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;

    @SerializedName("BZ_XCJL")
    private String bZ_XCJL;
    @SerializedName("BZ_ZJ")
    private String bZ_ZJ;

    /**
     * Unlike FarmPreSowingModel, this class declares none of the SY_LASTFLOW*, SY_CURRENTTASK or
     * SY_APPROVED* keys. Such keys in the input are dropped on read and never written back.
     */
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;

}
