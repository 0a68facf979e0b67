/*
 * Holds one joint-venture record as Gson reads it from, or writes it to, JSON, with each
 * @SerializedName key bound to a private field. The JSON keys, not the Java field names, decide
 * the mapping. Keys prefixed HY_ describe the venture itself. Keys prefixed SY_ carry workflow and
 * audit metadata, and LandHarvestModel repeats the same SY_ keys. Gson fills the fields directly
 * by reflection, so the key-named getter and setter pairs serve only Java callers and play no part
 * in parsing. Values are kept as received, with no validation or conversion.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * There is no explicit constructor, so instances come from the implicit no-argument one. Any field
 * whose key is absent from the JSON stays at its default: null for the String fields and 0 for
 * wfOrderIndex.
 */
public class JointVentureModel {
    /**
     * Amounts are kept as text exactly as received. A caller that adds or compares jvPlannedAmount
     * and jvActualAmount must parse them itself and handle null or non-numeric text.
     */
    @SerializedName("HY_JHJEZJ")
    private String jvPlannedAmount;//计划金额总计
    /**
     * Renaming this field, or any other, does not affect parsing, because the annotation fixes the
     * JSON key. Changing the annotation's string does affect it: that value is then no longer read
     * and the field stays null.
     */
    @SerializedName("HY_JGCHZXY")
    private String jvSupervisionAgreement;
    @SerializedName("SY_STARTEDUSER")
    private String wfStartedUser;//发起人
    @SerializedName("HY_CSJH")
    private String jvCapitalCode;
    @SerializedName("HY_SHI")
    private String jvCity;//市
    @SerializedName("HY_ZJD")
    private String jvCheckpoint;
    /**
     * The date is an unparsed String. Its format is whatever the JSON holds, and no ordering or
     * range check happens here.
     */
    @SerializedName("HY_RQ")
    private String jvDate;//日期
    @SerializedName("HY_GSZDJBZ")
    private String jvRegisterFlag;
    @SerializedName("HY_SDJEZJ")
    private String jvActualAmount;//实到金额总计
    @SerializedName("HY_YSHZXY")
    private String jvAcceptanceAgreement;//验收合作协议
    @SerializedName("HY_TDXXFJ")
    private String jvLandAttachment;//土地信息附件
    @SerializedName("HY_BH")
    private String jvNumber;//编号
    /**
     * This is the only non-String field, and Gson reads it as an int. A missing key or a JSON null
     * leaves it at 0. A value that is not an integer, such as 5.5 or free text, makes the whole
     * parse fail with a JsonSyntaxException instead of leaving just this field empty. A quoted
     * integer such as "5" is still accepted.
     */
    @SerializedName("SY_ORDERINDEX")
    private int wfOrderIndex;//排序号
    /**
     * wfPreApprovUserNames and wfPreApprovUsers, declared further down, are independent Strings.
     * Nothing in this class compares them or keeps them consistent with each other.
     */
    @SerializedName("SY_PREAPPROVUSERNAMES")
    private String wfPreApprovUserNames;//前处理人姓名
    @SerializedName("SY_CURRENTTASK")
    private String wfCurrentTask;//当前任务
    @SerializedName("SY_CREATEORGID")
    private String wfCreateOrgId;//创建部门ID
    /**
     * Status and flag values such as wfStatus, wfAuditFlag and wfWarnFlag are free Strings, not
     * enums or booleans. An unexpected value passes through unchanged, and comparisons must match
     * the stored text exactly.
     */
    @SerializedName("SY_STATUS")
    private String wfStatus;//状态
    @SerializedName("SY_CREATEUSERID")
    private String wfCreateUserId;//创建人ID
    @SerializedName("HY_TDBH")
    private String jvLandNumber;//土地编号
    @SerializedName("HY_CGXY")
    private String jvCooperationAgreement;
    @SerializedName("SY_AUDFLAG")
    private String wfAuditFlag;//审核状态
    /**
     * The area is text as well, so it needs parsing before any arithmetic.
     */
    @SerializedName("HY_MJ")
    private String jvArea;//面积
    @SerializedName("SY_PDID")
    private String wfPdId;//流程定义ID
    @SerializedName("SY_APPROVEDUSERS")
    private String wfApprovedUsers;//已处理人账号
    @SerializedName("SY_WFWARN")
    private String wfWarning;//预警状态
    @SerializedName("SY_CREATEORG")
    private String wfCreateOrg;//创建部门
    @SerializedName("SY_CREATEORGNAME")
    private String wfCreateOrgName;//创建部门名称
    /**
     * An absent key leaves jvRecordId null rather than empty, so code that looks records up by
     * this value must test for null first.
     */
    @SerializedName("NYYWXT_HY_ID")
    private String jvRecordId;//农业业务系统_合营_ID
    @SerializedName("HY_SHENG")
    private String jvProvince;//省
    @SerializedName("SY_JTGSMC")
    private String wfGroupCompanyName;//集团公司名称
    @SerializedName("HY_C")
    private String jvCounty;
    @SerializedName("SY_LASTFLOWUSER")
    private String wfLastFlowUser;//上一流程处理人
    @SerializedName("HY_H")
    private String jvHolder;
    @SerializedName("HY_YSYQR")
    private String jvAcceptor;
    @SerializedName("SY_STARTEDUSERNAME")
    private String wfStartedUserName;//发起人名称
    @SerializedName("SY_JTGSID")
    private String wfGroupCompanyId;//集团公司ID
    @SerializedName("SY_LASTFLOWINFO")
    private String wfLastFlowInfo;//上一流程处理信息
    @SerializedName("SY_APPROVEDUSERNAMES")
    private String wfApprovedUserNames;//已处理人姓名
    @SerializedName("SY_WARNFLAG")
    private String wfWarnFlag;//预警标志
    @SerializedName("SY_CREATEUSERNAME")
    private String wfCreateUserName;//创建人姓名
    @SerializedName("HY_SYQZZH")
    private String jvOwnershipAccount;
    @SerializedName("HY_XZ")
    private String jvType;
    @SerializedName("SY_LASTFLOWUSERID")
    private String wfLastFlowUserId;//上一流程处理人ID
    @SerializedName("HY_DM")
    private String jvCode;
    @SerializedName("SY_PREAPPROVUSERS")
    private String wfPreApprovUsers;//前处理人账号
    @SerializedName("HY_ZZZM")
    private String jvCertificate;
    @SerializedName("HY_ZCZXZM")
    private String jvRegisteredCapitalCertificate;
    @SerializedName("SY_PIID")
    private String wfPiId;//流程实例ID
    /**
     * The creation time is raw text with no format or time zone applied.
     */
    @SerializedName("SY_CREATETIME")
    private String wfCreateTime;//创建时间
    @SerializedName("SY_CREATEUSER")
    private String wfCreateUser;//创建人账号
    @SerializedName("HY_TDSYXZ")
    private String jvLandUseType;//土地使用性质

    /**
     * Accessors are named after the JSON keys rather than the fields, so getHY_JHJEZJ returns
     * jvPlannedAmount. When tracing where a field is used, search for its key-named accessor.
     */
    public String getHY_JHJEZJ() {
        return jvPlannedAmount;
    }

    /**
     * Setters assign without checks, so null, empty or malformed text is stored as given. With
     * Gson's default settings, a field left null is omitted when the object is serialized.
     */
    public void setHY_JHJEZJ(String jvPlannedAmount) {
        this.jvPlannedAmount = jvPlannedAmount;
    }

    public String getHY_JGCHZXY() {
        return jvSupervisionAgreement;
    }

    public void setHY_JGCHZXY(String jvSupervisionAgreement) {
        this.jvSupervisionAgreement = jvSupervisionAgreement;
    }

    public String getSY_STARTEDUSER() {
        return wfStartedUser;
    }

    public void setSY_STARTEDUSER(String wfStartedUser) {
        this.wfStartedUser = wfStartedUser;
    }

    public String getHY_SHI() {
        return jvCity;
    }

    public void setHY_SHI(String jvCity) {
        this.jvCity = jvCity;
    }

    public String getHY_ZJD() {
        return jvCheckpoint;
    }

    public void setHY_ZJD(String jvCheckpoint) {
        this.jvCheckpoint = jvCheckpoint;
    }

    public String getHY_RQ() {
        return jvDate;
    }

    public void setHY_RQ(String jvDate) {
        this.jvDate = jvDate;
    }

    public String getHY_GSZDJBZ() {
        return jvRegisterFlag;
    }

    public void setHY_GSZDJBZ(String jvRegisterFlag) {
        this.jvRegisterFlag = jvRegisterFlag;
    }

    public String getHY_SDJEZJ() {
        return jvActualAmount;
    }

    public void setHY_SDJEZJ(String jvActualAmount) {
        this.jvActualAmount = jvActualAmount;
    }

    public String getHY_YSHZXY() {
        return jvAcceptanceAgreement;
    }

    public void setHY_YSHZXY(String jvAcceptanceAgreement) {
        this.jvAcceptanceAgreement = jvAcceptanceAgreement;
    }

    public String getHY_TDXXFJ() {
        return jvLandAttachment;
    }

    public void setHY_TDXXFJ(String jvLandAttachment) {
        this.jvLandAttachment = jvLandAttachment;
    }

    public String getHY_BH() {
        return jvNumber;
    }

    public void setHY_BH(String jvNumber) {
        this.jvNumber = jvNumber;
    }

    /**
     * Returns 0 both when the key was absent and when the JSON held 0, so the two cases cannot be
     * told apart from this value.
     */
    public int getSY_ORDERINDEX() {
        return wfOrderIndex;
    }

    public void setSY_ORDERINDEX(int wfOrderIndex) {
        this.wfOrderIndex = wfOrderIndex;
    }

    public String getSY_PREAPPROVUSERNAMES() {
        return wfPreApprovUserNames;
    }

    public void setSY_PREAPPROVUSERNAMES(String wfPreApprovUserNames) {
        this.wfPreApprovUserNames = wfPreApprovUserNames;
    }

    public String getSY_CURRENTTASK() {
        return wfCurrentTask;
    }

    public void setSY_CURRENTTASK(String wfCurrentTask) {
        this.wfCurrentTask = wfCurrentTask;
    }

    public String getSY_CREATEORGID() {
        return wfCreateOrgId;
    }

    public void setSY_CREATEORGID(String wfCreateOrgId) {
        this.wfCreateOrgId = wfCreateOrgId;
    }

    public String getSY_STATUS() {
        return wfStatus;
    }

    public void setSY_STATUS(String wfStatus) {
        this.wfStatus = wfStatus;
    }

    public String getSY_CREATEUSERID() {
        return wfCreateUserId;
    }

    public void setSY_CREATEUSERID(String wfCreateUserId) {
        this.wfCreateUserId = wfCreateUserId;
    }

    public String getHY_TDBH() {
        return jvLandNumber;
    }

    public void setHY_TDBH(String jvLandNumber) {
        this.jvLandNumber = jvLandNumber;
    }

    public String getHY_CGXY() {
        return jvCooperationAgreement;
    }

    public void setHY_CGXY(String jvCooperationAgreement) {
        this.jvCooperationAgreement = jvCooperationAgreement;
    }

    public String getSY_AUDFLAG() {
        return wfAuditFlag;
    }

    public void setSY_AUDFLAG(String wfAuditFlag) {
        this.wfAuditFlag = wfAuditFlag;
    }

    public String getHY_MJ() {
        return jvArea;
    }

    public void setHY_MJ(String jvArea) {
        this.jvArea = jvArea;
    }

    public String getSY_PDID() {
        return wfPdId;
    }

    public void setSY_PDID(String wfPdId) {
        this.wfPdId = wfPdId;
    }

    public String getSY_APPROVEDUSERS() {
        return wfApprovedUsers;
    }

    public void setSY_APPROVEDUSERS(String wfApprovedUsers) {
        this.wfApprovedUsers = wfApprovedUsers;
    }

    public String getSY_WFWARN() {
        return wfWarning;
    }

    public void setSY_WFWARN(String wfWarning) {
        this.wfWarning = wfWarning;
    }

    public String getSY_CREATEORG() {
        return wfCreateOrg;
    }

    public void setSY_CREATEORG(String wfCreateOrg) {
        this.wfCreateOrg = wfCreateOrg;
    }

    public String getSY_CREATEORGNAME() {
        return wfCreateOrgName;
    }

    public void setSY_CREATEORGNAME(String wfCreateOrgName) {
        this.wfCreateOrgName = wfCreateOrgName;
    }

    public String getNYYWXT_HY_ID() {
        return jvRecordId;
    }

    public void setNYYWXT_HY_ID(String jvRecordId) {
        this.jvRecordId = jvRecordId;
    }

    public String getHY_SHENG() {
        return jvProvince;
    }

    public void setHY_SHENG(String jvProvince) {
        this.jvProvince = jvProvince;
    }

    public String getSY_JTGSMC() {
        return wfGroupCompanyName;
    }

    public void setSY_JTGSMC(String wfGroupCompanyName) {
        this.wfGroupCompanyName = wfGroupCompanyName;
    }

    public String getHY_C() {
        return jvCounty;
    }

    public void setHY_C(String jvCounty) {
        this.jvCounty = jvCounty;
    }

    public String getSY_LASTFLOWUSERID() {
        return wfLastFlowUserId;
    }

    public void setSY_LASTFLOWUSERID(String wfLastFlowUserId) {
        this.wfLastFlowUserId = wfLastFlowUserId;
    }

    public String getHY_H() {
        return jvHolder;
    }

    public void setHY_H(String jvHolder) {
        this.jvHolder = jvHolder;
    }

    public String getHY_YSYQR() {
        return jvAcceptor;
    }

    public void setHY_YSYQR(String jvAcceptor) {
        this.jvAcceptor = jvAcceptor;
    }

    public String getSY_STARTEDUSERNAME() {
        return wfStartedUserName;
    }

    public void setSY_STARTEDUSERNAME(String wfStartedUserName) {
        this.wfStartedUserName = wfStartedUserName;
    }

    public String getSY_JTGSID() {
        return wfGroupCompanyId;
    }

    public void setSY_JTGSID(String wfGroupCompanyId) {
        this.wfGroupCompanyId = wfGroupCompanyId;
    }

    public String getSY_LASTFLOWINFO() {
        return wfLastFlowInfo;
    }

    public void setSY_LASTFLOWINFO(String wfLastFlowInfo) {
        this.wfLastFlowInfo = wfLastFlowInfo;
    }

    public String getSY_APPROVEDUSERNAMES() {
        return wfApprovedUserNames;
    }

    public void setSY_APPROVEDUSERNAMES(String wfApprovedUserNames) {
        this.wfApprovedUserNames = wfApprovedUserNames;
    }

    public String getSY_WARNFLAG() {
        return wfWarnFlag;
    }

    public void setSY_WARNFLAG(String wfWarnFlag) {
        this.wfWarnFlag = wfWarnFlag;
    }

    public String getSY_CREATEUSERNAME() {
        return wfCreateUserName;
    }

    public void setSY_CREATEUSERNAME(String wfCreateUserName) {
        this.wfCreateUserName = wfCreateUserName;
    }

    public String getHY_SYQZZH() {
        return jvOwnershipAccount;
    }

    public void setHY_SYQZZH(String jvOwnershipAccount) {
        this.jvOwnershipAccount = jvOwnershipAccount;
    }

    public String getHY_XZ() {
        return jvType;
    }

    public void setHY_XZ(String jvType) {
        this.jvType = jvType;
    }

    public String getSY_LASTFLOWUSER() {
        return wfLastFlowUser;
    }

    public void setSY_LASTFLOWUSER(String wfLastFlowUser) {
        this.wfLastFlowUser = wfLastFlowUser;
    }

    public String getHY_DM() {
        return jvCode;
    }

    public void setHY_DM(String jvCode) {
        this.jvCode = jvCode;
    }

    public String getSY_PREAPPROVUSERS() {
        return wfPreApprovUsers;
    }

    public void setSY_PREAPPROVUSERS(String wfPreApprovUsers) {
        this.wfPreApprovUsers = wfPreApprovUsers;
    }

    public String getHY_ZZZM() {
        return jvCertificate;
    }

    public void setHY_ZZZM(String jvCertificate) {
        this.jvCertificate = jvCertificate;
    }

    /**
     * Accessors are not in field declaration order, so the pair for HY_CSJH sits far from
     * jvCapitalCode. The order has no effect on Gson, which works from the fields.
     */
    public String getHY_CSJH() {
        return jvCapitalCode;
    }

    public void setHY_CSJH(String jvCapitalCode) {
        this.jvCapitalCode = jvCapitalCode;
    }

    public String getSY_PIID() {
        return wfPiId;
    }

    public void setSY_PIID(String wfPiId) {
        this.wfPiId = wfPiId;
    }

    public String getHY_ZCZXZM() {
        return jvRegisteredCapitalCertificate;
    }

    public void setHY_ZCZXZM(String jvRegisteredCapitalCertificate) {
        this.jvRegisteredCapitalCertificate = jvRegisteredCapitalCertificate;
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

    public String getHY_TDSYXZ() {
        return jvLandUseType;
    }

    /**
     * Like every other accessor here, this one only writes a single field; none derives or
     * combines values.
     */
    public void setHY_TDSYXZ(String jvLandUseType) {
        this.jvLandUseType = jvLandUseType;
    }
}
