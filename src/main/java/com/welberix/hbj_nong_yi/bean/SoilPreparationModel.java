/*
 * Holds one record that Gson parses from a JSON object, reading each field from the key named in
 * its @SerializedName annotation and setting it by reflection, without calling any accessor.
 * Afterwards, other code reads and edits the values through getters and setters named after the
 * same upper-case keys. Twenty-five fields are Strings kept as the received text, and
 * SY_ORDERINDEX is the only int. The class keeps no state beyond these fields and checks none of
 * them.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * This class is not Serializable, so it cannot go through Java object serialization the way
 * SocialProcurementModel can. Gson needs no such marker and instantiates it through the implicit
 * no-argument constructor.
 */
public class SoilPreparationModel {
    /**
     * Gson matches this key case-sensitively and ignores JSON keys that no annotation names, so a
     * key spelled differently leaves the field null without any error.
     */
    @SerializedName("ZD_SFSD")
    private String zdSfsd;
    @SerializedName("ZD_JXPPJXH")
    private String zdJxppjxh;
    @SerializedName("SY_CREATEUSERNAME")
    private String syCreateusername;
    @SerializedName("ZD_XDCS")
    private String zdXdcs;
    /**
     * A missing key or JSON null leaves 0, which is indistinguishable from an explicit 0. A quoted
     * number such as "3" still parses to 3, while non-integer text aborts the whole parse with an
     * exception.
     */
    @SerializedName("SY_ORDERINDEX")
    private int syOrderindex;
    @SerializedName("ZD_BDSD")
    private String zdBdsd;
    @SerializedName("ZD_RQ")
    private String zdRq;
    @SerializedName("SY_CREATEORGID")
    private String syCreateorgid;
    @SerializedName("SY_STATUS")
    private String syStatus;
    @SerializedName("SY_CREATEUSERID")
    private String syCreateuserid;
    @SerializedName("NYYWXT_ZD_ID")
    private String nyywxtZdId;
    @SerializedName("ZD_DK")
    private String zdDk;
    @SerializedName("SY_AUDFLAG")
    private String syAudflag;
    @SerializedName("SY_PIID")
    private String syPiid;
    @SerializedName("SY_PDID")
    private String syPdid;
    @SerializedName("ZD_XDSD")
    private String zdXdsd;
    @SerializedName("ZD_BH")
    private String zdBh;
    @SerializedName("SY_CREATEORG")
    private String syCreateorg;
    @SerializedName("SY_CREATEUSER")
    private String syCreateuser;
    /**
     * Stored exactly as the text received, with no date handling or format check, so comparisons
     * on it are plain string comparisons unless the caller parses it.
     */
    @SerializedName("SY_CREATETIME")
    private String syCreatetime;
    @SerializedName("SY_CREATEORGNAME")
    private String syCreateorgname;
    @SerializedName("ZD_BZSM")
    private String zdBzsm;
    @SerializedName("ZD_BDCS")
    private String zdBdcs;
    @SerializedName("SY_JTGSMC")
    private String syJtgsmc;
    @SerializedName("SY_JTGSID")
    private String syJtgsid;
    @SerializedName("ZD_XCJL")
    private String zdXcjl;

    /**
     * Accessors named after the keys make bean introspection report properties such as ZD_SFSD,
     * since two leading capitals keep their case. Bindings by property name must use those
     * spellings.
     */
    public String getZD_SFSD() {
        return zdSfsd;
    }

    public void setZD_SFSD(String zdSfsd) {
        this.zdSfsd = zdSfsd;
    }

    public String getZD_JXPPJXH() {
        return zdJxppjxh;
    }

    public void setZD_JXPPJXH(String zdJxppjxh) {
        this.zdJxppjxh = zdJxppjxh;
    }

    public String getSY_CREATEUSERNAME() {
        return syCreateusername;
    }

    public void setSY_CREATEUSERNAME(String syCreateusername) {
        this.syCreateusername = syCreateusername;
    }

    public String getZD_XDCS() {
        return zdXdcs;
    }

    public void setZD_XDCS(String zdXdcs) {
        this.zdXdcs = zdXdcs;
    }

    /**
     * Returns the primitive, so callers cannot learn whether the key was present; 0 covers both
     * cases.
     */
    public int getSY_ORDERINDEX() {
        return syOrderindex;
    }

    public void setSY_ORDERINDEX(int syOrderindex) {
        this.syOrderindex = syOrderindex;
    }

    public String getZD_BDSD() {
        return zdBdsd;
    }

    public void setZD_BDSD(String zdBdsd) {
        this.zdBdsd = zdBdsd;
    }

    public String getZD_RQ() {
        return zdRq;
    }

    public void setZD_RQ(String zdRq) {
        this.zdRq = zdRq;
    }

    public String getSY_CREATEORGID() {
        return syCreateorgid;
    }

    public void setSY_CREATEORGID(String syCreateorgid) {
        this.syCreateorgid = syCreateorgid;
    }

    public String getSY_STATUS() {
        return syStatus;
    }

    public void setSY_STATUS(String syStatus) {
        this.syStatus = syStatus;
    }

    public String getSY_CREATEUSERID() {
        return syCreateuserid;
    }

    public void setSY_CREATEUSERID(String syCreateuserid) {
        this.syCreateuserid = syCreateuserid;
    }

    /**
     * Only the annotation string fixes the wire format. Renaming this getter or its field changes
     * what callers must use, but it does not change which JSON key is parsed.
     */
    public String getNYYWXT_ZD_ID() {
        return nyywxtZdId;
    }

    public void setNYYWXT_ZD_ID(String nyywxtZdId) {
        this.nyywxtZdId = nyywxtZdId;
    }

    public String getZD_DK() {
        return zdDk;
    }

    public void setZD_DK(String zdDk) {
        this.zdDk = zdDk;
    }

    public String getSY_AUDFLAG() {
        return syAudflag;
    }

    public void setSY_AUDFLAG(String syAudflag) {
        this.syAudflag = syAudflag;
    }

    public String getSY_PIID() {
        return syPiid;
    }

    public void setSY_PIID(String syPiid) {
        this.syPiid = syPiid;
    }

    public String getSY_PDID() {
        return syPdid;
    }

    public void setSY_PDID(String syPdid) {
        this.syPdid = syPdid;
    }

    public String getZD_XDSD() {
        return zdXdsd;
    }

    public void setZD_XDSD(String zdXdsd) {
        this.zdXdsd = zdXdsd;
    }

    public String getZD_BH() {
        return zdBh;
    }

    public void setZD_BH(String zdBh) {
        this.zdBh = zdBh;
    }

    public String getSY_CREATEORG() {
        return syCreateorg;
    }

    public void setSY_CREATEORG(String syCreateorg) {
        this.syCreateorg = syCreateorg;
    }

    public String getSY_CREATEUSER() {
        return syCreateuser;
    }

    public void setSY_CREATEUSER(String syCreateuser) {
        this.syCreateuser = syCreateuser;
    }

    public String getSY_CREATETIME() {
        return syCreatetime;
    }

    public void setSY_CREATETIME(String syCreatetime) {
        this.syCreatetime = syCreatetime;
    }

    public String getSY_CREATEORGNAME() {
        return syCreateorgname;
    }

    public void setSY_CREATEORGNAME(String syCreateorgname) {
        this.syCreateorgname = syCreateorgname;
    }

    public String getZD_BZSM() {
        return zdBzsm;
    }

    public void setZD_BZSM(String zdBzsm) {
        this.zdBzsm = zdBzsm;
    }

    public String getZD_BDCS() {
        return zdBdcs;
    }

    public void setZD_BDCS(String zdBdcs) {
        this.zdBdcs = zdBdcs;
    }

    public String getSY_JTGSMC() {
        return syJtgsmc;
    }

    public void setSY_JTGSMC(String syJtgsmc) {
        this.syJtgsmc = syJtgsmc;
    }

    public String getSY_JTGSID() {
        return syJtgsid;
    }

    public void setSY_JTGSID(String syJtgsid) {
        this.syJtgsid = syJtgsid;
    }

    public String getZD_XCJL() {
        return zdXcjl;
    }

    /**
     * Setters store the value as given. Gson's toJson writes it back under ZD_XCJL, and by default
     * it omits the key when the value is null.
     */
    public void setZD_XCJL(String zdXcjl) {
        this.zdXcjl = zdXcjl;
    }
}
