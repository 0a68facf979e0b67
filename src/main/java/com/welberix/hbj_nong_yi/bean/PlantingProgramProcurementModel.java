/*
 * Holds one self-planting program procurement record as exchanged in JSON. Gson binds each field
 * to the upper-case key in its @SerializedName annotation, not to the Java field name. The keys
 * form two groups: SY_-prefixed workflow and audit properties (starter, approvers, status,
 * warnings, creator, organisation) and ZZFAYCG_-prefixed form data (costs, plant, land, reports).
 * Every field except the order index is a String, so amounts, areas, flags and timestamps travel
 * as text and no parsing or arithmetic happens here. The getters and setters only read and write
 * their own backing field, with no validation or derived state.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 *      自种方案采购模板 bean类
 */
public class PlantingProgramProcurementModel {

    /**
     * SY_STARTEDUSER : 系统属性-任务启动人员编码
     */
    @SerializedName("SY_STARTEDUSER")
    private String sY_STARTEDUSER;

    /**
     * Gson reads and writes this field under the annotation string, so the Java field can be
     * renamed freely but the string must match the server key exactly, including upper case and
     * underscores.
     */
    @SerializedName("ZZFAYCG_ZHONG")
    private String zZFAYCG_ZHONG;

    /**
     * Pairs with zZFAYCG_ZZLX_NMAE, but each is bound to its own key and set on its own, so
     * changing one here never updates the other and the two can disagree.
     */
    @SerializedName("ZZFAYCG_ZZLX_CODE")
    private String zZFAYCG_ZZLX_CODE;
    /**
     * ZZFAYCG_GGTR : 公共投入
     */

    @SerializedName("ZZFAYCG_GGTR")
    private String zZFAYCG_GGTR;
    /**
     * ZZFAYCG_SF : 水费
     */

    @SerializedName("ZZFAYCG_SF")
    private String zZFAYCG_SF;
    /**
     * ZZFAYCG_SH : 损耗
     */

    @SerializedName("ZZFAYCG_SH")
    private String zZFAYCG_SH;
    /**
     * ZZFAYCG_ZJCBFX : 总计成本
     */

    @SerializedName("ZZFAYCG_ZJCBFX")
    private String zZFAYCG_ZJCBFX;
    /**
     * ZZFAYCG_ZZZW_CODE : 种植植物code
     */

    @SerializedName("ZZFAYCG_ZZZW_CODE")
    private String zZFAYCG_ZZZW_CODE;
    /**
     * SY_ORDERINDEX : 系统属性-流程表单排序
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    /**
     * SY_PREAPPROVUSERNAMES : 系统属性-上一步审批人员名称列表
     */
    @SerializedName("SY_PREAPPROVUSERNAMES")
    private String sY_PREAPPROVUSERNAMES;
    /**
     * NYYWXT_ZZFAYCG_ID : 业务表id（权限校验用）
     */
    @SerializedName("NYYWXT_ZZFAYCG_ID")
    private String nYYWXT_ZZFAYCG_ID;
    /**
     * ZZFAYCG_BH : 编号
     */
    @SerializedName("ZZFAYCG_BH")
    private String zZFAYCG_BH;
    /**
     * ZZFAYCG_GZD : 供种单
     */
    @SerializedName("ZZFAYCG_GZD")
    private String zZFAYCG_GZD;
    /**
     * ZZFAYCG_KXXBG : 可行性报告
     */
    @SerializedName("ZZFAYCG_KXXBG")
    private String zZFAYCG_KXXBG;
    /**
     * SY_CURRENTTASK : 系统属性-当前任务
     */
    @SerializedName("SY_CURRENTTASK")
    private String sY_CURRENTTASK;
    /**
     * ZZFAYCG_NJDQT : 农机动力费
     */
    @SerializedName("ZZFAYCG_NJDQT")
    private String zZFAYCG_NJDQT;
    /**
     * SY_CREATEORGID : 系统属性-创建人所在机构ID
     */
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    /**
     * SY_STATUS : 系统属性-过程状态,1:进行中  2：退回  3：完成
     */
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    /**
     * SY_CREATEUSERID : 系统属性-创建用户id
     */
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    /**
     * When this key is absent from the JSON the field stays null, because the class has no
     * constructor or initial value and Gson leaves unmatched fields untouched; code that displays
     * it must handle null.
     */
    @SerializedName("ZZFAYCG_YAO")
    private String zZFAYCG_YAO;
    /**
     * ZZFAYCG_NZTR : 农资投入
     */
    @SerializedName("ZZFAYCG_NZTR")
    private String zZFAYCG_NZTR;
    /**
     * Gson reads a JSON number into a String field as its text, so a payload value 12.5 arrives
     * here as "12.5" and a quoted value arrives unchanged; no rounding or formatting is applied.
     */
    @SerializedName("ZZFAYCG_YYCBFX")
    private String zZFAYCG_YYCBFX;
    /**
     * SY_AUDFLAG : 系统属性-审核标志，1:草稿箱  2：已提交
     */
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    /**
     * ZZFAYCG_CY : 草药
     */
    @SerializedName("ZZFAYCG_CY")
    private String zZFAYCG_CY;
    /**
     * With Gson's default settings a null field is left out when the object is serialised, so an
     * unset value produces no "SY_PDID" key at all rather than "SY_PDID":null.
     */
    @SerializedName("SY_PDID")
    private String sY_PDID;
    /**
     * SY_APPROVEDUSERS : 系统属性-审批人员id列表（空格分隔）
     */
    @SerializedName("SY_APPROVEDUSERS")
    private String sY_APPROVEDUSERS;
    /**
     * ZZFAYCG_CSDJ : 出售单价
     */
    @SerializedName("ZZFAYCG_CSDJ")
    private String zZFAYCG_CSDJ;
    /**
     * SY_WFWARN : 系统属性- 流程警示-任务执行时间
     */
    @SerializedName("SY_WFWARN")
    private String sY_WFWARN;
    /**
     * SY_CREATEORG : 系统属性-创建人部门名称
     */
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    /**
     * SY_CREATEORGNAME : 系统属性-创建人所在机构名称，用于列表显示等
     */
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    /**
     * ZZFAYCG_LRFX : 利润分析
     */
    @SerializedName("ZZFAYCG_LRFX")
    private String zZFAYCG_LRFX;
    /**
     * SY_JTGSMC : 系统属性-集团公司名称，用于列表显示等
     */
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    /**
     * ZZFAYCG_ZZZW_NAME : 种植植物名称
     */
    @SerializedName("ZZFAYCG_ZZZW_NAME")
    private String zZFAYCG_ZZZW_NAME;
    /**
     * SY_LASTFLOWUSERID : 系统属性-上一流向人员id
     */
    @SerializedName("SY_LASTFLOWUSERID")
    private String sY_LASTFLOWUSERID;
    /**
     * SY_JTGSID : 系统属性-集团公司id
     */
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;
    /**
     * SY_STARTEDUSERNAME : 系统属性-任务启动人员名称
     */
    @SerializedName("SY_STARTEDUSERNAME")
    private String sY_STARTEDUSERNAME;
    /**
     * SY_LASTFLOWINFO : 系统属性-上一流向信息，用于显示等
     */
    @SerializedName("SY_LASTFLOWINFO")
    private String sY_LASTFLOWINFO;
    /**
     * ZZFAYCG_ZZMJ : 种植面积
     */
    @SerializedName("ZZFAYCG_ZZMJ")
    private String zZFAYCG_ZZMJ;
    /**
     * ZZFAYCG_QTTR : 其他投入
     */
    @SerializedName("ZZFAYCG_QTTR")
    private String zZFAYCG_QTTR;
    /**
     * ZZFAYCG_CL : 材料
     */
    @SerializedName("ZZFAYCG_CL")
    private String zZFAYCG_CL;
    /**
     * SY_APPROVEDUSERNAMES : 系统属性-审批人员名称列表
     */
    @SerializedName("SY_APPROVEDUSERNAMES")
    private String sY_APPROVEDUSERNAMES;
    /**
     * ZZFAYCG_FEI : 费
     */
    @SerializedName("ZZFAYCG_FEI")
    private String zZFAYCG_FEI;
    /**
     * ZZFAYCG_CSY : 草食用
     */
    @SerializedName("ZZFAYCG_CSY")
    private String zZFAYCG_CSY;
    /**
     * SY_WARNFLAG : 系统属性- 流程警示，1：进行中  2：任务耗时过期  3：流程耗时过期
     */
    @SerializedName("SY_WARNFLAG")
    private String sY_WARNFLAG;
    /**
     * ZZFAYCG_ZZTD : 种植土地
     */
    @SerializedName("ZZFAYCG_ZZTD")
    private String zZFAYCG_ZZTD;
    /**
     * ZZFAYCG_DY : 地膜
     */
    @SerializedName("ZZFAYCG_DY")
    private String zZFAYCG_DY;
    /**
     * Independent of sY_CREATEUSER and sY_CREATEUSERID; nothing here keeps the name, login and id
     * of the creator consistent with one another, so each must be set on its own.
     */
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    /**
     * SY_LASTFLOWUSER : 系统属性-上一流向人员
     */
    @SerializedName("SY_LASTFLOWUSER")
    private String sY_LASTFLOWUSER;
    /**
     * Bound only to "ZZFAYCG_NJTR"; a value sent under the similar key "ZZFAYCG_NJDQT" fills
     * zZFAYCG_NJDQT instead and never this field.
     */
    @SerializedName("ZZFAYCG_NJTR")
    private String zZFAYCG_NJTR;
    /**
     * ZZFAYCG_GLTDBH : 关联土地编号
     */
    @SerializedName("ZZFAYCG_GLTDBH")
    private String zZFAYCG_GLTDBH;
    /**
     * ZZFAYCG_MSY : 米食用
     */
    @SerializedName("ZZFAYCG_MSY")
    private String zZFAYCG_MSY;
    /**
     * SY_PREAPPROVUSERS : 系统属性-上一步审批人员id列表（空格分隔）
     */
    @SerializedName("SY_PREAPPROVUSERS")
    private String sY_PREAPPROVUSERS;
    /**
     * SY_PIID : 系统属性-流程id
     */
    @SerializedName("SY_PIID")
    private String sY_PIID;
    /**
     * ZZFAYCG_RG : 人工费
     */
    @SerializedName("ZZFAYCG_RG")
    private String zZFAYCG_RG;
    /**
     * SY_CREATEUSER : 系统属性-创建用户名
     */
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    /**
     * Kept as unparsed text in whatever format the payload uses; any date comparison or display
     * formatting must parse it first, since this class does no conversion.
     */
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    /**
     * ZZFAYCG_JHZZSJ : 计划耗时
     */
    @SerializedName("ZZFAYCG_JHZZSJ")
    private String zZFAYCG_JHZZSJ;
    /**
     * ZZFAYCG_TDZJ : 土地租金
     */
    @SerializedName("ZZFAYCG_TDZJ")
    private String zZFAYCG_TDZJ;
    /**
     * ZZFAYCG_ZZLX_NMAE : 种植类型名称
     */
    @SerializedName("ZZFAYCG_ZZLX_NMAE")
    private String zZFAYCG_ZZLX_NMAE;

    /**
     * Accessor names are get or set plus the JSON key, while the field has its first letter
     * lowered; Gson binds through the fields by reflection, so these methods serve app code only
     * and play no part in mapping.
     */
    public String getSY_STARTEDUSER() {
        return sY_STARTEDUSER;
    }

    /**
     * Independent of sY_STARTEDUSERNAME; setting the starter code leaves the stored name
     * unchanged.
     */
    public void setSY_STARTEDUSER(String sY_STARTEDUSER) {
        this.sY_STARTEDUSER = sY_STARTEDUSER;
    }

    public String getZZFAYCG_ZZLX_CODE() {
        return zZFAYCG_ZZLX_CODE;
    }

    public void setZZFAYCG_ZZLX_CODE(String zZFAYCG_ZZLX_CODE) {
        this.zZFAYCG_ZZLX_CODE = zZFAYCG_ZZLX_CODE;
    }

    public String getZZFAYCG_ZHONG() {
        return zZFAYCG_ZHONG;
    }

    public void setZZFAYCG_ZHONG(String zZFAYCG_ZHONG) {
        this.zZFAYCG_ZHONG = zZFAYCG_ZHONG;
    }

    public String getZZFAYCG_GGTR() {
        return zZFAYCG_GGTR;
    }

    public void setZZFAYCG_GGTR(String zZFAYCG_GGTR) {
        this.zZFAYCG_GGTR = zZFAYCG_GGTR;
    }

    public String getZZFAYCG_SF() {
        return zZFAYCG_SF;
    }

    public void setZZFAYCG_SF(String zZFAYCG_SF) {
        this.zZFAYCG_SF = zZFAYCG_SF;
    }

    public String getZZFAYCG_SH() {
        return zZFAYCG_SH;
    }

    public void setZZFAYCG_SH(String zZFAYCG_SH) {
        this.zZFAYCG_SH = zZFAYCG_SH;
    }

    public String getZZFAYCG_ZZZW_CODE() {
        return zZFAYCG_ZZZW_CODE;
    }

    public void setZZFAYCG_ZZZW_CODE(String zZFAYCG_ZZZW_CODE) {
        this.zZFAYCG_ZZZW_CODE = zZFAYCG_ZZZW_CODE;
    }

    /**
     * Returns only the stored text; this class never sums the cost fields such as zZFAYCG_RG or
     * zZFAYCG_TDZJ, so the total is not recomputed when they change.
     */
    public String getZZFAYCG_ZJCBFX() {
        return zZFAYCG_ZJCBFX;
    }

    public void setZZFAYCG_ZJCBFX(String zZFAYCG_ZJCBFX) {
        this.zZFAYCG_ZJCBFX = zZFAYCG_ZJCBFX;
    }

    /**
     * The only primitive field: an absent key leaves 0, so 0 cannot be told from a missing value.
     * Gson reads a quoted "3" as 3, but non-numeric text makes the whole parse fail.
     */
    public int getSY_ORDERINDEX() {
        return sY_ORDERINDEX;
    }

    /**
     * Because the field is an int, Gson always writes it when serialising, even at its default of
     * 0, unlike the String fields, which it omits when null.
     */
    public void setSY_ORDERINDEX(int sY_ORDERINDEX) {
        this.sY_ORDERINDEX = sY_ORDERINDEX;
    }

    public String getSY_PREAPPROVUSERNAMES() {
        return sY_PREAPPROVUSERNAMES;
    }

    public void setSY_PREAPPROVUSERNAMES(String sY_PREAPPROVUSERNAMES) {
        this.sY_PREAPPROVUSERNAMES = sY_PREAPPROVUSERNAMES;
    }

    /**
     * Returned exactly as received; it is null whenever the payload lacks the key, so any check
     * that relies on it must test for null first.
     */
    public String getNYYWXT_ZZFAYCG_ID() {
        return nYYWXT_ZZFAYCG_ID;
    }

    public void setNYYWXT_ZZFAYCG_ID(String nYYWXT_ZZFAYCG_ID) {
        this.nYYWXT_ZZFAYCG_ID = nYYWXT_ZZFAYCG_ID;
    }

    public String getZZFAYCG_BH() {
        return zZFAYCG_BH;
    }

    public void setZZFAYCG_BH(String zZFAYCG_BH) {
        this.zZFAYCG_BH = zZFAYCG_BH;
    }

    public String getZZFAYCG_GZD() {
        return zZFAYCG_GZD;
    }

    public void setZZFAYCG_GZD(String zZFAYCG_GZD) {
        this.zZFAYCG_GZD = zZFAYCG_GZD;
    }

    public String getZZFAYCG_KXXBG() {
        return zZFAYCG_KXXBG;
    }

    public void setZZFAYCG_KXXBG(String zZFAYCG_KXXBG) {
        this.zZFAYCG_KXXBG = zZFAYCG_KXXBG;
    }

    public String getSY_CURRENTTASK() {
        return sY_CURRENTTASK;
    }

    public void setSY_CURRENTTASK(String sY_CURRENTTASK) {
        this.sY_CURRENTTASK = sY_CURRENTTASK;
    }

    public String getZZFAYCG_NJDQT() {
        return zZFAYCG_NJDQT;
    }

    public void setZZFAYCG_NJDQT(String zZFAYCG_NJDQT) {
        this.zZFAYCG_NJDQT = zZFAYCG_NJDQT;
    }

    public String getSY_CREATEORGID() {
        return sY_CREATEORGID;
    }

    public void setSY_CREATEORGID(String sY_CREATEORGID) {
        this.sY_CREATEORGID = sY_CREATEORGID;
    }

    /**
     * The status codes are held as Strings, so a check must use equals, for example
     * "2".equals(getSY_STATUS()), which also returns false rather than throwing when the value is
     * null.
     */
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

    public String getZZFAYCG_YAO() {
        return zZFAYCG_YAO;
    }

    public void setZZFAYCG_YAO(String zZFAYCG_YAO) {
        this.zZFAYCG_YAO = zZFAYCG_YAO;
    }

    public String getZZFAYCG_NZTR() {
        return zZFAYCG_NZTR;
    }

    public void setZZFAYCG_NZTR(String zZFAYCG_NZTR) {
        this.zZFAYCG_NZTR = zZFAYCG_NZTR;
    }

    public String getZZFAYCG_YYCBFX() {
        return zZFAYCG_YYCBFX;
    }

    public void setZZFAYCG_YYCBFX(String zZFAYCG_YYCBFX) {
        this.zZFAYCG_YYCBFX = zZFAYCG_YYCBFX;
    }

    /**
     * Like the status, this flag is text, so comparing it with the int 1 will not compile and
     * comparing with == tests identity; equals against "1" or "2" is needed.
     */
    public String getSY_AUDFLAG() {
        return sY_AUDFLAG;
    }

    public void setSY_AUDFLAG(String sY_AUDFLAG) {
        this.sY_AUDFLAG = sY_AUDFLAG;
    }

    public String getZZFAYCG_CY() {
        return zZFAYCG_CY;
    }

    public void setZZFAYCG_CY(String zZFAYCG_CY) {
        this.zZFAYCG_CY = zZFAYCG_CY;
    }

    public String getSY_PDID() {
        return sY_PDID;
    }

    public void setSY_PDID(String sY_PDID) {
        this.sY_PDID = sY_PDID;
    }

    /**
     * The ids arrive as one String and splitting is left to the caller: "u1 u2".split("\\s+")
     * gives two ids, while "".split("\\s+") gives one empty element, so an empty value needs its
     * own check.
     */
    public String getSY_APPROVEDUSERS() {
        return sY_APPROVEDUSERS;
    }

    public void setSY_APPROVEDUSERS(String sY_APPROVEDUSERS) {
        this.sY_APPROVEDUSERS = sY_APPROVEDUSERS;
    }

    /**
     * Parsing to a number is left to the caller; an empty or null value must be handled before it,
     * for example, new BigDecimal("") throws NumberFormatException.
     */
    public String getZZFAYCG_CSDJ() {
        return zZFAYCG_CSDJ;
    }

    public void setZZFAYCG_CSDJ(String zZFAYCG_CSDJ) {
        this.zZFAYCG_CSDJ = zZFAYCG_CSDJ;
    }

    public String getSY_WFWARN() {
        return sY_WFWARN;
    }

    public void setSY_WFWARN(String sY_WFWARN) {
        this.sY_WFWARN = sY_WFWARN;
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

    public String getZZFAYCG_LRFX() {
        return zZFAYCG_LRFX;
    }

    public void setZZFAYCG_LRFX(String zZFAYCG_LRFX) {
        this.zZFAYCG_LRFX = zZFAYCG_LRFX;
    }

    public String getSY_JTGSMC() {
        return sY_JTGSMC;
    }

    public void setSY_JTGSMC(String sY_JTGSMC) {
        this.sY_JTGSMC = sY_JTGSMC;
    }

    public String getZZFAYCG_ZZZW_NAME() {
        return zZFAYCG_ZZZW_NAME;
    }

    public void setZZFAYCG_ZZZW_NAME(String zZFAYCG_ZZZW_NAME) {
        this.zZFAYCG_ZZZW_NAME = zZFAYCG_ZZZW_NAME;
    }

    public String getSY_LASTFLOWUSERID() {
        return sY_LASTFLOWUSERID;
    }

    public void setSY_LASTFLOWUSERID(String sY_LASTFLOWUSERID) {
        this.sY_LASTFLOWUSERID = sY_LASTFLOWUSERID;
    }

    public String getSY_JTGSID() {
        return sY_JTGSID;
    }

    public void setSY_JTGSID(String sY_JTGSID) {
        this.sY_JTGSID = sY_JTGSID;
    }

    public String getSY_STARTEDUSERNAME() {
        return sY_STARTEDUSERNAME;
    }

    public void setSY_STARTEDUSERNAME(String sY_STARTEDUSERNAME) {
        this.sY_STARTEDUSERNAME = sY_STARTEDUSERNAME;
    }

    public String getSY_LASTFLOWINFO() {
        return sY_LASTFLOWINFO;
    }

    public void setSY_LASTFLOWINFO(String sY_LASTFLOWINFO) {
        this.sY_LASTFLOWINFO = sY_LASTFLOWINFO;
    }

    /**
     * The area arrives as text, so a JSON 12.5 becomes "12.5"; the unit is not carried in this
     * field, and this class does no conversion.
     */
    public String getZZFAYCG_ZZMJ() {
        return zZFAYCG_ZZMJ;
    }

    public void setZZFAYCG_ZZMJ(String zZFAYCG_ZZMJ) {
        this.zZFAYCG_ZZMJ = zZFAYCG_ZZMJ;
    }

    public String getZZFAYCG_QTTR() {
        return zZFAYCG_QTTR;
    }

    public void setZZFAYCG_QTTR(String zZFAYCG_QTTR) {
        this.zZFAYCG_QTTR = zZFAYCG_QTTR;
    }

    public String getZZFAYCG_CL() {
        return zZFAYCG_CL;
    }

    public void setZZFAYCG_CL(String zZFAYCG_CL) {
        this.zZFAYCG_CL = zZFAYCG_CL;
    }

    public String getSY_APPROVEDUSERNAMES() {
        return sY_APPROVEDUSERNAMES;
    }

    public void setSY_APPROVEDUSERNAMES(String sY_APPROVEDUSERNAMES) {
        this.sY_APPROVEDUSERNAMES = sY_APPROVEDUSERNAMES;
    }

    public String getZZFAYCG_FEI() {
        return zZFAYCG_FEI;
    }

    public void setZZFAYCG_FEI(String zZFAYCG_FEI) {
        this.zZFAYCG_FEI = zZFAYCG_FEI;
    }

    public String getZZFAYCG_CSY() {
        return zZFAYCG_CSY;
    }

    public void setZZFAYCG_CSY(String zZFAYCG_CSY) {
        this.zZFAYCG_CSY = zZFAYCG_CSY;
    }

    /**
     * Warning codes are text like the status and audit flags, so equals comparison against "1",
     * "2" or "3" is needed; a null means the key was absent.
     */
    public String getSY_WARNFLAG() {
        return sY_WARNFLAG;
    }

    public void setSY_WARNFLAG(String sY_WARNFLAG) {
        this.sY_WARNFLAG = sY_WARNFLAG;
    }

    public String getZZFAYCG_ZZTD() {
        return zZFAYCG_ZZTD;
    }

    public void setZZFAYCG_ZZTD(String zZFAYCG_ZZTD) {
        this.zZFAYCG_ZZTD = zZFAYCG_ZZTD;
    }

    public String getZZFAYCG_DY() {
        return zZFAYCG_DY;
    }

    public void setZZFAYCG_DY(String zZFAYCG_DY) {
        this.zZFAYCG_DY = zZFAYCG_DY;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getSY_LASTFLOWUSER() {
        return sY_LASTFLOWUSER;
    }

    public void setSY_LASTFLOWUSER(String sY_LASTFLOWUSER) {
        this.sY_LASTFLOWUSER = sY_LASTFLOWUSER;
    }

    public String getZZFAYCG_NJTR() {
        return zZFAYCG_NJTR;
    }

    public void setZZFAYCG_NJTR(String zZFAYCG_NJTR) {
        this.zZFAYCG_NJTR = zZFAYCG_NJTR;
    }

    /**
     * Holds only a reference string; matching it to a land record is done by string comparison
     * elsewhere, so leading or trailing spaces in the payload would stop a match because nothing
     * here trims them.
     */
    public String getZZFAYCG_GLTDBH() {
        return zZFAYCG_GLTDBH;
    }

    public void setZZFAYCG_GLTDBH(String zZFAYCG_GLTDBH) {
        this.zZFAYCG_GLTDBH = zZFAYCG_GLTDBH;
    }

    public String getZZFAYCG_MSY() {
        return zZFAYCG_MSY;
    }

    public void setZZFAYCG_MSY(String zZFAYCG_MSY) {
        this.zZFAYCG_MSY = zZFAYCG_MSY;
    }

    public String getSY_PREAPPROVUSERS() {
        return sY_PREAPPROVUSERS;
    }

    public void setSY_PREAPPROVUSERS(String sY_PREAPPROVUSERS) {
        this.sY_PREAPPROVUSERS = sY_PREAPPROVUSERS;
    }

    /**
     * Returned as received; it is null whenever the key is absent, for example on a record not yet
     * inside a workflow process.
     */
    public String getSY_PIID() {
        return sY_PIID;
    }

    public void setSY_PIID(String sY_PIID) {
        this.sY_PIID = sY_PIID;
    }

    public String getZZFAYCG_RG() {
        return zZFAYCG_RG;
    }

    public void setZZFAYCG_RG(String zZFAYCG_RG) {
        this.zZFAYCG_RG = zZFAYCG_RG;
    }

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String sY_CREATEUSER) {
        this.sY_CREATEUSER = sY_CREATEUSER;
    }

    public String getSY_CREATETIME() {
        return sY_CREATETIME;
    }

    public void setSY_CREATETIME(String sY_CREATETIME) {
        this.sY_CREATETIME = sY_CREATETIME;
    }

    public String getZZFAYCG_JHZZSJ() {
        return zZFAYCG_JHZZSJ;
    }

    public void setZZFAYCG_JHZZSJ(String zZFAYCG_JHZZSJ) {
        this.zZFAYCG_JHZZSJ = zZFAYCG_JHZZSJ;
    }

    public String getZZFAYCG_TDZJ() {
        return zZFAYCG_TDZJ;
    }

    public void setZZFAYCG_TDZJ(String zZFAYCG_TDZJ) {
        this.zZFAYCG_TDZJ = zZFAYCG_TDZJ;
    }

    /**
     * The accessor name follows the key spelling NMAE; renaming the method would break its callers
     * but not the JSON binding, which depends only on the annotation string.
     */
    public String getZZFAYCG_ZZLX_NMAE() {
        return zZFAYCG_ZZLX_NMAE;
    }

    /**
     * Like every setter here, it stores the reference as given, null included, with nothing
     * trimmed or checked, so the value is serialised back unchanged, or omitted when null.
     */
    public void setZZFAYCG_ZZLX_NMAE(String zZFAYCG_ZZLX_NMAE) {
        this.zZFAYCG_ZZLX_NMAE = zZFAYCG_ZZLX_NMAE;
    }
}
