/*
 * Holds one land-harvest record bound to JSON by Gson through @SerializedName keys. The TDSG_ keys
 * describe the harvest, and the SY_ keys carry the same workflow metadata as in JointVentureModel.
 * Every field, including area, quantity and times, is a String kept as received. The key-named
 * getters and setters only read and write those fields, without checks.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * With only the implicit constructor, a key missing from the JSON leaves its field null. No field
 * is primitive, so unlike JointVentureModel nothing defaults to 0. A JSON number or boolean is
 * read into these String fields as text rather than rejected.
 */
public class LandHarvestModel {
    @SerializedName("TDSG_FJSC")
    private String harvestAttachment;//附件上传
    @SerializedName("SY_CREATEUSERID")
    private String wfCreateUserId;//创建人ID
    /**
     * harvestLandArea and harvestCropQuantity are text, so any arithmetic on them needs parsing,
     * with the caller handling null or non-numeric values.
     */
    @SerializedName("TDSG_SGTDZMJ")
    private String harvestLandArea;//收割土地总面积
    @SerializedName("SY_PIID")
    private String wfPiId;//流程实例ID
    @SerializedName("SY_AUDFLAG")
    private String wfAuditFlag;//审核状态
    @SerializedName("TDSG_SGTD")
    private String harvestLandParcel;//收割土地
    @SerializedName("SY_PDID")
    private String wfPdId;//流程定义ID
    @SerializedName("SY_CREATEUSERNAME")
    private String wfCreateUserName;//创建人姓名
    @SerializedName("SY_CREATEUSER")
    private String wfCreateUser;//创建人账号
    @SerializedName("SY_CREATETIME")
    private String wfCreateTime;//创建时间
    @SerializedName("TDSG_MDD")
    private String harvestDestination;//目的地
    /**
     * harvestStartTime and harvestReapTime are separate unparsed Strings. Nothing here checks
     * their format or that one comes before the other.
     */
    @SerializedName("TDSG_DKSJ")
    private String harvestStartTime;
    @SerializedName("TDSG_SGSJ")
    private String harvestReapTime;//收割时间
    @SerializedName("TDSG_NCPZL")
    private String harvestCropType;//农产品种类
    /**
     * An absent key leaves harvestId null, so code that keys records on it must test for null
     * first.
     */
    @SerializedName("NYYWXT_TDSG_ID")
    private String harvestId;//表ID
    @SerializedName("TDSG_NZWSL")
    private String harvestCropQuantity;//农作物数量

    /**
     * As in JointVentureModel, accessors are named after the JSON keys, so getTDSG_FJSC returns
     * harvestAttachment.
     */
    public String getTDSG_FJSC() {
        return harvestAttachment;
    }

    public void setTDSG_FJSC(String harvestAttachment) {
        this.harvestAttachment = harvestAttachment;
    }

    public String getSY_CREATEUSERID() {
        return wfCreateUserId;
    }

    public void setSY_CREATEUSERID(String wfCreateUserId) {
        this.wfCreateUserId = wfCreateUserId;
    }

    public String getTDSG_SGTDZMJ() {
        return harvestLandArea;
    }

    public void setTDSG_SGTDZMJ(String harvestLandArea) {
        this.harvestLandArea = harvestLandArea;
    }

    public String getSY_PIID() {
        return wfPiId;
    }

    public void setSY_PIID(String wfPiId) {
        this.wfPiId = wfPiId;
    }

    public String getSY_AUDFLAG() {
        return wfAuditFlag;
    }

    public void setSY_AUDFLAG(String wfAuditFlag) {
        this.wfAuditFlag = wfAuditFlag;
    }

    public String getTDSG_SGTD() {
        return harvestLandParcel;
    }

    public void setTDSG_SGTD(String harvestLandParcel) {
        this.harvestLandParcel = harvestLandParcel;
    }

    public String getSY_PDID() {
        return wfPdId;
    }

    public void setSY_PDID(String wfPdId) {
        this.wfPdId = wfPdId;
    }

    public String getSY_CREATEUSERNAME() {
        return wfCreateUserName;
    }

    public void setSY_CREATEUSERNAME(String wfCreateUserName) {
        this.wfCreateUserName = wfCreateUserName;
    }

    public String getSY_CREATEUSER() {
        return wfCreateUser;
    }

    public void setSY_CREATEUSER(String wfCreateUser) {
        this.wfCreateUser = wfCreateUser;
    }

    public String getSY_CREATETIME() {
        return wfCreateTime;
    }

    public void setSY_CREATETIME(String wfCreateTime) {
        this.wfCreateTime = wfCreateTime;
    }

    public String getTDSG_MDD() {
        return harvestDestination;
    }

    public void setTDSG_MDD(String harvestDestination) {
        this.harvestDestination = harvestDestination;
    }

    public String getTDSG_DKSJ() {
        return harvestStartTime;
    }

    public void setTDSG_DKSJ(String harvestStartTime) {
        this.harvestStartTime = harvestStartTime;
    }

    public String getTDSG_SGSJ() {
        return harvestReapTime;
    }

    public void setTDSG_SGSJ(String harvestReapTime) {
        this.harvestReapTime = harvestReapTime;
    }

    public String getTDSG_NCPZL() {
        return harvestCropType;
    }

    public void setTDSG_NCPZL(String harvestCropType) {
        this.harvestCropType = harvestCropType;
    }

    public String getNYYWXT_TDSG_ID() {
        return harvestId;
    }

    public void setNYYWXT_TDSG_ID(String harvestId) {
        this.harvestId = harvestId;
    }

    public String getTDSG_NZWSL() {
        return harvestCropQuantity;
    }

    /**
     * Stores the given value unchanged, including null or empty text.
     */
    public void setTDSG_NZWSL(String harvestCropQuantity) {
        this.harvestCropQuantity = harvestCropQuantity;
    }
}
