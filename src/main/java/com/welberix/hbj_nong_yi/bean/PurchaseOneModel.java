/*
 * Holds one record read from JSON by Gson. Every field is a String bound to an upper-case key
 * through @SerializedName, and each field has a plain getter and setter that neither check nor
 * convert the value. Gson fills the fields by reflection through the implicit no-argument
 * constructor, so the accessors serve only the app's own code. A key absent from the JSON leaves
 * its field null.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * No equals, hashCode or toString is overridden, so two instances holding the same values still
 * compare unequal.
 */
public class PurchaseOneModel {
    /**
     * The annotation is required because the Java field starts with a lower-case letter. Without
     * it, Gson's default naming would look for the key nYYWXT_YLXX_ID and leave this field null.
     */
    @SerializedName("NYYWXT_YLXX_ID")
    private String nYYWXT_YLXX_ID;
    @SerializedName("YLXX_JG")
    private String yLXX_JG;
    @SerializedName("YLXX_WJ")
    private String yLXX_WJ;
    /**
     * This key and the other five SY_ keys in this class also appear, with the same names and
     * String type, in PurchaseRequisitionModel and PurchaseScheduleFiveModel. The classes share no
     * base type, so a change to one of these keys has to be made in each class.
     */
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("YLXX_FKFS_NAME")
    private String yLXX_FKFS_NAME;
    @SerializedName("YLXX_PL_NAME")
    private String yLXX_PL_NAME;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("YLXX_FKFS_CODE")
    private String yLXX_FKFS_CODE;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("YLXX_XM")
    private String yLXX_XM;
    @SerializedName("YLXX_LXDH")
    private String yLXX_LXDH;
    @SerializedName("YLXX_JHSJ")
    private String yLXX_JHSJ;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    /**
     * Because the type is String, a JSON number under this key is read as its text, for example 5
     * becomes "5". Nothing here parses or range-checks it, so callers that compute with it must
     * parse it themselves.
     */
    @SerializedName("YLXX_SL")
    private String yLXX_SL;
    @SerializedName("YLXX_JHDD")
    private String yLXX_JHDD;
    @SerializedName("YLXX_PL_CODE")
    private String yLXX_PL_CODE;
    @SerializedName("YLXX_ZL")
    private String yLXX_ZL;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("YLXX_DZ")
    private String yLXX_DZ;

    /**
     * Accessor names keep the field name with its first letter raised, for example
     * getYLXX_FKFS_NAME for yLXX_FKFS_NAME. The accessors come in a different order from the
     * fields, which does not matter to Gson.
     */
    public String getYLXX_FKFS_NAME() {
        return yLXX_FKFS_NAME;
    }

    /**
     * Setters store any argument as given, null included; with Gson's default settings a null
     * field is then left out when the object is written back to JSON.
     */
    public void setYLXX_FKFS_NAME(String yLXX_FKFS_NAME) {
        this.yLXX_FKFS_NAME = yLXX_FKFS_NAME;
    }

    public String getYLXX_PL_NAME() {
        return yLXX_PL_NAME;
    }

    public void setYLXX_PL_NAME(String yLXX_PL_NAME) {
        this.yLXX_PL_NAME = yLXX_PL_NAME;
    }

    public String getYLXX_FKFS_CODE() {
        return yLXX_FKFS_CODE;
    }

    public void setYLXX_FKFS_CODE(String yLXX_FKFS_CODE) {
        this.yLXX_FKFS_CODE = yLXX_FKFS_CODE;
    }

    public String getYLXX_ZL() {
        return yLXX_ZL;
    }

    public void setYLXX_ZL(String yLXX_ZL) {
        this.yLXX_ZL = yLXX_ZL;
    }

    public String getYLXX_WJ() {
        return yLXX_WJ;
    }

    public void setYLXX_WJ(String yLXX_WJ) {
        this.yLXX_WJ = yLXX_WJ;
    }

    public String getSY_CREATEUSERID() {
        return sY_CREATEUSERID;
    }

    public void setSY_CREATEUSERID(String sY_CREATEUSERID) {
        this.sY_CREATEUSERID = sY_CREATEUSERID;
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

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getYLXX_LXDH() {
        return yLXX_LXDH;
    }

    public void setYLXX_LXDH(String yLXX_LXDH) {
        this.yLXX_LXDH = yLXX_LXDH;
    }

    public String getYLXX_JHSJ() {
        return yLXX_JHSJ;
    }

    public void setYLXX_JHSJ(String yLXX_JHSJ) {
        this.yLXX_JHSJ = yLXX_JHSJ;
    }

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String sY_CREATEUSER) {
        this.sY_CREATEUSER = sY_CREATEUSER;
    }

    public String getYLXX_JG() {
        return yLXX_JG;
    }

    public void setYLXX_JG(String yLXX_JG) {
        this.yLXX_JG = yLXX_JG;
    }

    public String getNYYWXT_YLXX_ID() {
        return nYYWXT_YLXX_ID;
    }

    public void setNYYWXT_YLXX_ID(String nYYWXT_YLXX_ID) {
        this.nYYWXT_YLXX_ID = nYYWXT_YLXX_ID;
    }

    public String getYLXX_SL() {
        return yLXX_SL;
    }

    public void setYLXX_SL(String yLXX_SL) {
        this.yLXX_SL = yLXX_SL;
    }

    public String getYLXX_JHDD() {
        return yLXX_JHDD;
    }

    public void setYLXX_JHDD(String yLXX_JHDD) {
        this.yLXX_JHDD = yLXX_JHDD;
    }

    public String getYLXX_PL_CODE() {
        return yLXX_PL_CODE;
    }

    public void setYLXX_PL_CODE(String yLXX_PL_CODE) {
        this.yLXX_PL_CODE = yLXX_PL_CODE;
    }

    public String getYLXX_XM() {
        return yLXX_XM;
    }

    public void setYLXX_XM(String yLXX_XM) {
        this.yLXX_XM = yLXX_XM;
    }

    public String getYLXX_DZ() {
        return yLXX_DZ;
    }

    public void setYLXX_DZ(String yLXX_DZ) {
        this.yLXX_DZ = yLXX_DZ;
    }
}
