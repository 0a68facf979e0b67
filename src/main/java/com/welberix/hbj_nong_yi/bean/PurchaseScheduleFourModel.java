/*
 * Holds one JSON record as sixteen String fields, each bound to an upper-case JSON key by Gson's
 * @SerializedName, with a plain getter and setter per field. Gson fills the fields reflectively
 * through the implicit no-argument constructor. Calling code then reads the record through the
 * getters, or builds and edits one through the setters before Gson writes it out. Six of the keys,
 * the SY_ group, recur unchanged in the other Purchase*Model classes, and the rest share the
 * NZXUJHZHB_ prefix.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

public class PurchaseScheduleFourModel {
    /**
     * The annotation is what links this field to its key. The Java name starts with a lower-case
     * letter, so without it Gson would look for the key nZXUJHZHB_PZLX and leave the field null
     * for upper-case input.
     */
    @SerializedName("NZXUJHZHB_PZLX")
    private String nZXUJHZHB_PZLX;

    @SerializedName("NZXUJHZHB_BZMD")
    private String nZXUJHZHB_BZMD;

    /**
     * The six SY_ fields have the same keys, field names and accessor names as in the three other
     * models in this package.
     */
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;

    @SerializedName("NZXUJHZHB_NZNR")
    private String nZXUJHZHB_NZNR;

    @SerializedName("SY_PIID")
    private String sY_PIID;

    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;

    @SerializedName("SY_PDID")
    private String sY_PDID;

    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;

    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;

    /**
     * Unlike the other NZXUJHZHB_ keys, this one has an extra NYYWXT_ segment in front. The
     * annotation must spell it exactly, because Gson matches keys case-sensitively and character
     * for character.
     */
    @SerializedName("NYYWXT_NZXUJHZHB_ID")
    private String nYYWXT_NZXUJHZHB_ID;

    @SerializedName("NZXUJHZHB_DCSX")
    private String nZXUJHZHB_DCSX;

    @SerializedName("NZXUJHZHB_ZSL")
    private String nZXUJHZHB_ZSL;

    @SerializedName("NZXUJHZHB_PZMC")
    private String nZXUJHZHB_PZMC;

    @SerializedName("NZXUJHZHB_SXMJ")
    private String nZXUJHZHB_SXMJ;

    /**
     * SSGS and the XQR field below are the two keys this model has beyond the fourteen it shares,
     * suffix for suffix, with PurchaseScheduleOneModel.
     */
    @SerializedName("NZXUJHZHB_SSGS")
    private String nZXUJHZHB_SSGS;

    @SerializedName("NZXUJHZHB_XQR")
    private String nZXUJHZHB_XQR;

    /**
     * Returns null until a setter or Gson has stored a value. A parsed record whose JSON lacks the
     * key, or holds an explicit null for it, also reads null here.
     */
    public String getNZXUJHZHB_PZLX() {
        return nZXUJHZHB_PZLX;
    }

    public void setNZXUJHZHB_PZLX(String nZXUJHZHB_PZLX) {
        this.nZXUJHZHB_PZLX = nZXUJHZHB_PZLX;
    }

    public String getNZXUJHZHB_BZMD() {
        return nZXUJHZHB_BZMD;
    }

    public void setNZXUJHZHB_BZMD(String nZXUJHZHB_BZMD) {
        this.nZXUJHZHB_BZMD = nZXUJHZHB_BZMD;
    }

    public String getSY_CREATEUSERID() {
        return sY_CREATEUSERID;
    }

    public void setSY_CREATEUSERID(String sY_CREATEUSERID) {
        this.sY_CREATEUSERID = sY_CREATEUSERID;
    }

    public String getNZXUJHZHB_NZNR() {
        return nZXUJHZHB_NZNR;
    }

    public void setNZXUJHZHB_NZNR(String nZXUJHZHB_NZNR) {
        this.nZXUJHZHB_NZNR = nZXUJHZHB_NZNR;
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

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String sY_CREATEUSER) {
        this.sY_CREATEUSER = sY_CREATEUSER;
    }

    public String getNYYWXT_NZXUJHZHB_ID() {
        return nYYWXT_NZXUJHZHB_ID;
    }

    public void setNYYWXT_NZXUJHZHB_ID(String nYYWXT_NZXUJHZHB_ID) {
        this.nYYWXT_NZXUJHZHB_ID = nYYWXT_NZXUJHZHB_ID;
    }

    public String getNZXUJHZHB_DCSX() {
        return nZXUJHZHB_DCSX;
    }

    public void setNZXUJHZHB_DCSX(String nZXUJHZHB_DCSX) {
        this.nZXUJHZHB_DCSX = nZXUJHZHB_DCSX;
    }

    public String getNZXUJHZHB_ZSL() {
        return nZXUJHZHB_ZSL;
    }

    public void setNZXUJHZHB_ZSL(String nZXUJHZHB_ZSL) {
        this.nZXUJHZHB_ZSL = nZXUJHZHB_ZSL;
    }

    public String getNZXUJHZHB_PZMC() {
        return nZXUJHZHB_PZMC;
    }

    public void setNZXUJHZHB_PZMC(String nZXUJHZHB_PZMC) {
        this.nZXUJHZHB_PZMC = nZXUJHZHB_PZMC;
    }

    public String getNZXUJHZHB_SXMJ() {
        return nZXUJHZHB_SXMJ;
    }

    public void setNZXUJHZHB_SXMJ(String nZXUJHZHB_SXMJ) {
        this.nZXUJHZHB_SXMJ = nZXUJHZHB_SXMJ;
    }

    public String getNZXUJHZHB_SSGS() {
        return nZXUJHZHB_SSGS;
    }

    public void setNZXUJHZHB_SSGS(String nZXUJHZHB_SSGS) {
        this.nZXUJHZHB_SSGS = nZXUJHZHB_SSGS;
    }

    public String getNZXUJHZHB_XQR() {
        return nZXUJHZHB_XQR;
    }

    public void setNZXUJHZHB_XQR(String nZXUJHZHB_XQR) {
        this.nZXUJHZHB_XQR = nZXUJHZHB_XQR;
    }
}
