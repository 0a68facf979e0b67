/*
 * Holds one record decoded from JSON by Gson, with each field bound to an upper-case key through
 * @SerializedName and plain getters and setters for application code. Gson populates the fields
 * directly by reflection, so logic added to a setter would not run during parsing. Every field is
 * a String, so values that look numeric stay as text until a caller parses them, and a missing key
 * leaves its field null. Six SY_ keys repeat those of SprayInsecticideModel as separate copies.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

public class SummaryDetailsModel {

    /**
     * Gson matches on the quoted key and ignores unknown keys, so changing the annotation string
     * silently leaves this field null on read instead of failing.
     */
    @SerializedName("YLXXHZB_WJ")
    private String yLXXHZB_WJ;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("YLXXHZB_ZL")
    private String yLXXHZB_ZL;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    /**
     * This identifier is kept as text with no check for presence or uniqueness, so code that looks
     * records up by it must handle null.
     */
    @SerializedName("NYYWXT_YLXXHZB_ID")
    private String nYYWXT_YLXXHZB_ID;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("YLXXHZB_JHSJ")
    private String yLXXHZB_JHSJ;
    @SerializedName("YLXXHZB_DZ")
    private String yLXXHZB_DZ;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("YLXXHZB_FKFS")
    private String yLXXHZB_FKFS;
    @SerializedName("YLXXHZB_JG")
    private String yLXXHZB_JG;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    /**
     * Because this is a String, any arithmetic on it needs an explicit parse, and Integer.parseInt
     * throws NumberFormatException for null or non-numeric text.
     */
    @SerializedName("YLXXHZB_SL")
    private String yLXXHZB_SL;
    @SerializedName("YLXXHZB_SSGS")
    private String yLXXHZB_SSGS;
    @SerializedName("YLXXHZB_PL")
    private String yLXXHZB_PL;
    @SerializedName("YLXXHZB_LRR")
    private String yLXXHZB_LRR;

    /**
     * Accessors return and store references unchanged, with no trimming, defaults or validation.
     */
    public String getYLXXHZB_WJ() {
        return yLXXHZB_WJ;
    }

    public void setYLXXHZB_WJ(String yLXXHZB_WJ) {
        this.yLXXHZB_WJ = yLXXHZB_WJ;
    }

    public String getYLXXHZB_ZL() {
        return yLXXHZB_ZL;
    }

    public void setYLXXHZB_ZL(String yLXXHZB_ZL) {
        this.yLXXHZB_ZL = yLXXHZB_ZL;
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

    public String getSY_PIID() {
        return sY_PIID;
    }

    public void setSY_PIID(String sY_PIID) {
        this.sY_PIID = sY_PIID;
    }

    public String getYLXXHZB_LRR() {
        return yLXXHZB_LRR;
    }

    public void setYLXXHZB_LRR(String yLXXHZB_LRR) {
        this.yLXXHZB_LRR = yLXXHZB_LRR;
    }

    public String getYLXXHZB_JG() {
        return yLXXHZB_JG;
    }

    public void setYLXXHZB_JG(String yLXXHZB_JG) {
        this.yLXXHZB_JG = yLXXHZB_JG;
    }

    public String getYLXXHZB_PL() {
        return yLXXHZB_PL;
    }

    public void setYLXXHZB_PL(String yLXXHZB_PL) {
        this.yLXXHZB_PL = yLXXHZB_PL;
    }

    public String getSY_PDID() {
        return sY_PDID;
    }

    public void setSY_PDID(String sY_PDID) {
        this.sY_PDID = sY_PDID;
    }

    public String getYLXXHZB_DZ() {
        return yLXXHZB_DZ;
    }

    public void setYLXXHZB_DZ(String yLXXHZB_DZ) {
        this.yLXXHZB_DZ = yLXXHZB_DZ;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getYLXXHZB_SL() {
        return yLXXHZB_SL;
    }

    public void setYLXXHZB_SL(String yLXXHZB_SL) {
        this.yLXXHZB_SL = yLXXHZB_SL;
    }

    public String getNYYWXT_YLXXHZB_ID() {
        return nYYWXT_YLXXHZB_ID;
    }

    public void setNYYWXT_YLXXHZB_ID(String nYYWXT_YLXXHZB_ID) {
        this.nYYWXT_YLXXHZB_ID = nYYWXT_YLXXHZB_ID;
    }

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String sY_CREATEUSER) {
        this.sY_CREATEUSER = sY_CREATEUSER;
    }

    public String getYLXXHZB_JHSJ() {
        return yLXXHZB_JHSJ;
    }

    public void setYLXXHZB_JHSJ(String yLXXHZB_JHSJ) {
        this.yLXXHZB_JHSJ = yLXXHZB_JHSJ;
    }

    public String getYLXXHZB_FKFS() {
        return yLXXHZB_FKFS;
    }

    public void setYLXXHZB_FKFS(String yLXXHZB_FKFS) {
        this.yLXXHZB_FKFS = yLXXHZB_FKFS;
    }

    /**
     * This accessor pair follows the same pattern. The order of the getters does not follow the
     * order of the fields, which has no effect on Gson because it binds by field, not by method.
     */
    public String getYLXXHZB_SSGS() {
        return yLXXHZB_SSGS;
    }

    public void setYLXXHZB_SSGS(String yLXXHZB_SSGS) {
        this.yLXXHZB_SSGS = yLXXHZB_SSGS;
    }
}
