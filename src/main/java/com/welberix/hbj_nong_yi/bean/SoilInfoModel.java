/*
 * Holds one record that Gson builds from a JSON object, matching each key in the @SerializedName
 * annotations exactly and filling the private fields by reflection. The accessors serve only code
 * that reads or edits the record after parsing.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike SocialProcurementModel, this class is not Serializable, so writing it with
 * ObjectOutputStream fails with NotSerializableException.
 */
public class SoilInfoModel {
    /**
     * All twelve fields are Strings, so Gson keeps even a numeric JSON value as text. Every field
     * defaults to null when its key is missing.
     */
    @SerializedName("SY_CREATEUSER")
    private String syCreateuser;
    @SerializedName("SY_CREATEUSERID")
    private String syCreateuserid;
    @SerializedName("TRXX_BZ")
    private String trxxBz;
    @SerializedName("TRXX_JCJG")
    private String trxxJcjg;
    @SerializedName("NY3_TRXX_ID")
    private String ny3TrxxId;
    @SerializedName("SY_AUDFLAG")
    private String syAudflag;
    @SerializedName("SY_PIID")
    private String syPiid;
    @SerializedName("SY_PDID")
    private String syPdid;
    @SerializedName("TRXX_GL_ID")
    private String trxxGlId;
    @SerializedName("SY_CREATEUSERNAME")
    private String syCreateusername;
    @SerializedName("TRXX_DW")
    private String trxxDw;
    @SerializedName("TRXX_JCXM")
    private String trxxJcxm;

    public String getSY_CREATEUSER() {
        return syCreateuser;
    }

    public void setSY_CREATEUSER(String syCreateuser) {
        this.syCreateuser = syCreateuser;
    }

    public String getSY_CREATEUSERID() {
        return syCreateuserid;
    }

    public void setSY_CREATEUSERID(String syCreateuserid) {
        this.syCreateuserid = syCreateuserid;
    }

    public String getTRXX_BZ() {
        return trxxBz;
    }

    public void setTRXX_BZ(String trxxBz) {
        this.trxxBz = trxxBz;
    }

    public String getTRXX_JCJG() {
        return trxxJcjg;
    }

    public void setTRXX_JCJG(String trxxJcjg) {
        this.trxxJcjg = trxxJcjg;
    }

    /**
     * The accessor name copies the key, digits included, so bean introspection reports the
     * property as NY3_TRXX_ID.
     */
    public String getNY3_TRXX_ID() {
        return ny3TrxxId;
    }

    public void setNY3_TRXX_ID(String ny3TrxxId) {
        this.ny3TrxxId = ny3TrxxId;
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

    public String getTRXX_GL_ID() {
        return trxxGlId;
    }

    public void setTRXX_GL_ID(String trxxGlId) {
        this.trxxGlId = trxxGlId;
    }

    public String getSY_CREATEUSERNAME() {
        return syCreateusername;
    }

    public void setSY_CREATEUSERNAME(String syCreateusername) {
        this.syCreateusername = syCreateusername;
    }

    public String getTRXX_DW() {
        return trxxDw;
    }

    public void setTRXX_DW(String trxxDw) {
        this.trxxDw = trxxDw;
    }

    public String getTRXX_JCXM() {
        return trxxJcxm;
    }

    /**
     * Setters assign without checks. Gson's toJson would write this value back under the TRXX_JCXM
     * key, and by default it leaves the key out when the value is null.
     */
    public void setTRXX_JCXM(String trxxJcxm) {
        this.trxxJcxm = trxxJcxm;
    }
}
