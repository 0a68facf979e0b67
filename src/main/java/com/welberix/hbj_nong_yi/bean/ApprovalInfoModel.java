package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds one approval-list response as deserialized by Gson, which sets the private fields directly
 * by reflection rather than through the setters. None of the setters validate or copy their
 * argument.
 */
public class ApprovalInfoModel {

    /**
     * These counts come from the JSON as given. Nothing here checks that they add up to totalCount
     * or that they match rows.size(). A missing key or JSON null leaves a count at 0, so 0 also
     * stands for "not sent".
     */
    private int totalCount;
    private int preapprovCount;
    private int approvedCount;
    private int ownerCount;
    private int delayCount;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getPreapprovCount() {
        return preapprovCount;
    }

    public void setPreapprovCount(int preapprovCount) {
        this.preapprovCount = preapprovCount;
    }

    public int getApprovedCount() {
        return approvedCount;
    }

    public void setApprovedCount(int approvedCount) {
        this.approvedCount = approvedCount;
    }

    public int getOwnerCount() {
        return ownerCount;
    }

    public void setOwnerCount(int ownerCount) {
        this.ownerCount = ownerCount;
    }

    public int getDelayCount() {
        return delayCount;
    }

    public void setDelayCount(int delayCount) {
        this.delayCount = delayCount;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * This is null when the response has no "rows" key, and not an empty list. Callers iterating
     * it need a null check. The getter hands back this list itself, so changes a caller makes to
     * it are visible through this model.
     */
    private List<RowsBean> rows;

    public static class RowsBean {

        private String pdid;
        private String pkValue;
        private String funcCode;
        private String tableCode;
        private String displayConfigInfo;
        private String taskName;
        private String taskId;
        private String proccessName;
        /**
         * Kept as the raw string. No parsing or unit handling happens here, so any comparison or
         * arithmetic on it belongs to the caller.
         */
        private String delay;
        /**
         * Kept as the raw string in whatever format the server sends. Sorting by it as text only
         * orders correctly if that format is fixed-width.
         */
        private String createTime;
        /**
         * Gson binds by field, not by accessor, so this reads the key "isNew". The getter name
         * isIsNew plays no part in deserialization, but renaming the field would silently leave it
         * false. A missing key or JSON null also leaves it false.
         */
        private boolean isNew;
        private String funcName;
        /**
         * The row's pdid and piid are filled independently of the bean's SY_PDID and SY_PIID.
         * Nothing here keeps the pairs equal, so a caller should pick one source and use it
         * consistently.
         */
        private String piid;
        /**
         * This is null when the row carries no "bean" object.
         */
        private BeanBean bean;


        public String getPdid() {
            return pdid;
        }

        public void setPdid(String pdid) {
            this.pdid = pdid;
        }

        public String getPkValue() {
            return pkValue;
        }

        public void setPkValue(String pkValue) {
            this.pkValue = pkValue;
        }

        public String getFuncCode() {
            return funcCode;
        }

        public void setFuncCode(String funcCode) {
            this.funcCode = funcCode;
        }

        public String getTableCode() {
            return tableCode;
        }

        public void setTableCode(String tableCode) {
            this.tableCode = tableCode;
        }

        public String getDisplayConfigInfo() {
            return displayConfigInfo;
        }

        public void setDisplayConfigInfo(String displayConfigInfo) {
            this.displayConfigInfo = displayConfigInfo;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }


        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getProccessName() {
            return proccessName;
        }

        public void setProccessName(String proccessName) {
            this.proccessName = proccessName;
        }

        public String getDelay() {
            return delay;
        }

        public void setDelay(String delay) {
            this.delay = delay;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * The doubled "Is" follows from the field being named isNew. Renaming this getter alone
         * does not affect parsing.
         */
        public boolean isIsNew() {
            return isNew;
        }

        public void setIsNew(boolean isNew) {
            this.isNew = isNew;
        }

        public String getFuncName() {
            return funcName;
        }

        public void setFuncName(String funcName) {
            this.funcName = funcName;
        }

        public String getPiid() {
            return piid;
        }

        public void setPiid(String piid) {
            this.piid = piid;
        }

        public BeanBean getBean() {
            return bean;
        }

        public void setBean(BeanBean bean) {
            this.bean = bean;
        }

        /**
         * This bean is filled only by key match. Keys the server sends that have no field here are
         * skipped, and missing keys leave String fields null. Any consumer must therefore treat
         * every String field as possibly null, regardless of the row type.
         */
        public static class BeanBean {

            /**
             * Gson rejects a class in which two fields map to the same JSON name, and it does so
             * when the adapter is first built. The field name here is identical to its key, so a
             * new field annotated with this key, or named exactly like another field's key, breaks
             * deserialization of every ApprovalInfoModel.
             */
            @SerializedName("NYYWXT_SHTJ_ID")
            private String NYYWXT_SHTJ_ID;
            /**
             * The field names lowercase their first letter, so they differ from the upper-case
             * keys. Without the annotation Gson would look for a key such as "bQZB_BH", find none,
             * and leave the field null without any error. Keep key and annotation together when
             * renaming.
             */
            @SerializedName("BQZB_BH")
            private String bQZB_BH;
            /**
             * The values are declared as String and are not converted here. A JSON number or
             * boolean still reads in as its text form, but a JSON object or array under one of
             * these keys makes Gson throw.
             */
            @SerializedName("BX_BXJE")
            private String bX_BXJE;
            @SerializedName("BX_FJ")
            private String bX_FJ;
            @SerializedName("BX_FYKM")
            private String bX_FYKM;
            @SerializedName("BX_SKR")
            private String bX_SKR;
            @SerializedName("BX_SKZH")
            private String bX_SKZH;
            @SerializedName("BX_SY")
            private String bX_SY;
            @SerializedName("BX_YXZX")
            private String bX_YXZX;
            @SerializedName("CGHGSX_BH")
            private String cGHGSX_BH;
            @SerializedName("CGHGSX_CGHT")
            private String cGHGSX_CGHT;
            @SerializedName("CGHGSX_CGJE")
            private String cGHGSX_CGJE;
            @SerializedName("CGHGSX_CGSL")
            private String cGHGSX_CGSL;
            @SerializedName("CGHGSX_CGXY")
            private String cGHGSX_CGXY;
            @SerializedName("CGHGSX_LZTGXY")
            private String cGHGSX_LZTGXY;
            @SerializedName("CGHGSX_NCPZL_CODE")
            private String cGHGSX_NCPZL_CODE;
            @SerializedName("CGHGSX_NCPZL_NAME")
            private String cGHGSX_NCPZL_NAME;
            @SerializedName("CGHGSX_SKRXX")
            private String cGHGSX_SKRXX;
            @SerializedName("CGHGSX_TDXXB")
            private String cGHGSX_TDXXB;
            @SerializedName("CGHGSX_YLXX")
            private String cGHGSX_YLXX;
            @SerializedName("CGHGSX_ZCZXZM")
            private String cGHGSX_ZCZXZM;
            @SerializedName("CGHGSX_ZZZM")
            private String cGHGSX_ZZZM;
            @SerializedName("CGTP_BH")
            private String cGTP_BH;
            @SerializedName("CGTP_CGJE")
            private String cGTP_CGJE;
            @SerializedName("CGTP_CGTPS")
            private String cGTP_CGTPS;
            @SerializedName("CGTP_CGXQ")
            private String cGTP_CGXQ;
            @SerializedName("CGTP_SFBJD")
            private String cGTP_SFBJD;
            @SerializedName("CGXQJH_BH")
            private String cGXQJH_BH;
            @SerializedName("CGXQJH_CGXQ")
            private String cGXQJH_CGXQ;
            @SerializedName("CGXQJH_ZT_CODE")
            private String cGXQJH_ZT_CODE;
            @SerializedName("CGXQJH_ZT_NAME")
            private String cGXQJH_ZT_NAME;
            @SerializedName("CGXQ_BH")
            private String cGXQ_BH;
            @SerializedName("CGXQ_GLTDBH")
            private String cGXQ_GLTDBH;
            @SerializedName("CGXQ_KXXBG")
            private String cGXQ_KXXBG;
            @SerializedName("CGXQ_LR")
            private String cGXQ_LR;
            @SerializedName("CGXQ_WZXQB_GZ")
            private String cGXQ_WZXQB_GZ;
            @SerializedName("CGXQ_YYCB")
            private String cGXQ_YYCB;
            @SerializedName("CGXQ_ZJCB")
            private String cGXQ_ZJCB;
            /**
             * This field has no annotation, so its JSON key is the field name "endInfo" under
             * Gson's default naming. Renaming the field changes which key it reads.
             */
            private EndInfoBean endInfo;
            @SerializedName("FHGL_BH")
            private String fHGL_BH;
            @SerializedName("FHGL_CGSQBH")
            private String fHGL_CGSQBH;
            @SerializedName("FHGL_FHJH")
            private String fHGL_FHJH;
            @SerializedName("FHGL_FHMX")
            private String fHGL_FHMX;
            @SerializedName("FHGL_FHTZD")
            private String fHGL_FHTZD;
            @SerializedName("HTPS_BH")
            private String hTPS_BH;
            @SerializedName("HTPS_CBJE")
            private String hTPS_CBJE;
            @SerializedName("HTPS_CBQX")
            private String hTPS_CBQX;
            @SerializedName("HTPS_DH")
            private String hTPS_DH;
            @SerializedName("HTPS_QX_CODE")
            private String hTPS_QX_CODE;
            @SerializedName("HTPS_QX_NAME")
            private String hTPS_QX_NAME;
            @SerializedName("HTPS_SHENG_CODE")
            private String hTPS_SHENG_CODE;
            @SerializedName("HTPS_SHENG_NAME")
            private String hTPS_SHENG_NAME;
            @SerializedName("HTPS_SHI_CODE")
            private String hTPS_SHI_CODE;
            @SerializedName("HTPS_SHI_NAME")
            private String hTPS_SHI_NAME;
            @SerializedName("HTPS_TDMJ")
            private String hTPS_TDMJ;
            @SerializedName("HTPS_TDQYHT")
            private String hTPS_TDQYHT;
            @SerializedName("HTPS_TDZBH")
            private String hTPS_TDZBH;
            @SerializedName("HTPS_TDZL")
            private String hTPS_TDZL;
            @SerializedName("HTPS_TDZSC")
            private String hTPS_TDZSC;
            @SerializedName("HTPS_YWYDH")
            private String hTPS_YWYDH;
            @SerializedName("HTPS_YWYXM")
            private String hTPS_YWYXM;
            @SerializedName("HTQD_BH")
            private String hTQD_BH;
            @SerializedName("HTQD_CGHT")
            private String hTQD_CGHT;
            @SerializedName("HTQD_FKJE")
            private String hTQD_FKJE;
            @SerializedName("HTQD_XQJHBH")
            private String hTQD_XQJHBH;
            @SerializedName("HTQD_YYHT")
            private String hTQD_YYHT;
            @SerializedName("HTQD_ZFJE")
            private String hTQD_ZFJE;
            @SerializedName("HTQD_ZFPZ")
            private String hTQD_ZFPZ;
            @SerializedName("HY_BH")
            private String hY_BH;
            @SerializedName("HY_C")
            private String hY_C;
            @SerializedName("HY_CGXY")
            private String hY_CGXY;
            @SerializedName("HY_CSJH")
            private String hY_CSJH;
            @SerializedName("HY_DM")
            private String hY_DM;
            @SerializedName("HY_GSZDJBZ")
            private String hY_GSZDJBZ;
            @SerializedName("HY_H")
            private String hY_H;
            @SerializedName("HY_JGCHZXY")
            private String hY_JGCHZXY;
            @SerializedName("HY_JHJEZJ")
            private String hY_JHJEZJ;
            @SerializedName("HY_MJ")
            private String hY_MJ;
            @SerializedName("HY_RQ")
            private String hY_RQ;
            @SerializedName("HY_SDJEZJ")
            private String hY_SDJEZJ;
            @SerializedName("HY_SHENG")
            private String hY_SHENG;
            @SerializedName("HY_SHI")
            private String hY_SHI;
            @SerializedName("HY_SYQZZH")
            private String hY_SYQZZH;
            @SerializedName("HY_TDBH")
            private String hY_TDBH;
            @SerializedName("HY_TDSYXZ")
            private String hY_TDSYXZ;
            @SerializedName("HY_TDXXFJ")
            private String hY_TDXXFJ;
            @SerializedName("HY_XZ")
            private String hY_XZ;
            @SerializedName("HY_YSHZXY")
            private String hY_YSHZXY;
            @SerializedName("HY_YSYQR")
            private String hY_YSYQR;
            @SerializedName("HY_ZCZXZM")
            private String hY_ZCZXZM;
            @SerializedName("HY_ZJD")
            private String hY_ZJD;
            @SerializedName("HY_ZZZM")
            private String hY_ZZZM;
            @SerializedName("HZCG_BH")
            private String hZCG_BH;
            @SerializedName("HZCG_CGTPS")
            private String hZCG_CGTPS;
            @SerializedName("HZCG_HZXQBH")
            private String hZCG_HZXQBH;
            @SerializedName("HZCG_SFBJD")
            private String hZCG_SFBJD;
            @SerializedName("NCSH_BH")
            private String nCSH_BH;
            @SerializedName("NCSH_CCBG")
            private String nCSH_CCBG;
            @SerializedName("NCSH_CCJG")
            private String nCSH_CCJG;
            @SerializedName("NCSH_CCSYQ")
            private String nCSH_CCSYQ;
            @SerializedName("NCSH_CCY")
            private String nCSH_CCY;
            @SerializedName("NCSH_CLBG")
            private String nCSH_CLBG;
            @SerializedName("NCSH_CLFX")
            private String nCSH_CLFX;
            @SerializedName("NCSH_CLZBCD")
            private String nCSH_CLZBCD;
            @SerializedName("NCSH_CSJH")
            private String nCSH_CSJH;
            @SerializedName("NCSH_DD")
            private String nCSH_DD;
            @SerializedName("NCSH_GLTDBH")
            private String nCSH_GLTDBH;
            @SerializedName("NCSH_HZDW")
            private String nCSH_HZDW;
            @SerializedName("NCSH_MBZL")
            private String nCSH_MBZL;
            @SerializedName("NCSH_QYS")
            private String nCSH_QYS;
            @SerializedName("NCSH_SF")
            private String nCSH_SF;
            @SerializedName("NCSH_SHMB")
            private String nCSH_SHMB;
            @SerializedName("NCSH_SJ")
            private String nCSH_SJ;
            @SerializedName("NCSH_TRCCFXB")
            private String nCSH_TRCCFXB;
            @SerializedName("NCSH_YPZL")
            private String nCSH_YPZL;
            @SerializedName("NCSH_ZWZL")
            private String nCSH_ZWZL;
            @SerializedName("NCSH_ZXJ")
            private String nCSH_ZXJ;
            @SerializedName("NCSH_ZZMJ")
            private String nCSH_ZZMJ;
            @SerializedName("NYYEXT_TDLZZF_ID")
            private String nYYEXT_TDLZZF_ID;
            @SerializedName("NYYWXT_BQZB_ID")
            private String nYYWXT_BQZB_ID;
            @SerializedName("NYYWXT_CGHGSX_ID")
            private String nYYWXT_CGHGSX_ID;
            @SerializedName("NYYWXT_CGTP_ID")
            private String nYYWXT_CGTP_ID;
            @SerializedName("NYYWXT_CGXQJH_ID")
            private String nYYWXT_CGXQJH_ID;
            @SerializedName("NYYWXT_CGXQ_ID")
            private String nYYWXT_CGXQ_ID;
            @SerializedName("NYYWXT_FHGL_ID")
            private String nYYWXT_FHGL_ID;
            @SerializedName("NYYWXT_HTPS_ID")
            private String nYYWXT_HTPS_ID;
            @SerializedName("NYYWXT_HTQD_ID")
            private String nYYWXT_HTQD_ID;
            @SerializedName("NYYWXT_HY_ID")
            private String nYYWXT_HY_ID;
            @SerializedName("NYYWXT_HZCG_ID")
            private String nYYWXT_HZCG_ID;
            @SerializedName("NYYWXT_NCSH_ID")
            private String nYYWXT_NCSH_ID;
            @SerializedName("NYYWXT_NZDDSQ_ID")
            private String nYYWXT_NZDDSQ_ID;
            @SerializedName("NYYWXT_OA_BX_ID")
            private String nYYWXT_OA_BX_ID;
            @SerializedName("NYYWXT_SHCG_ID")
            private String nYYWXT_SHCG_ID;
            @SerializedName("NYYWXT_TCDG_ID")
            private String nYYWXT_TCDG_ID;
            @SerializedName("NYYWXT_TCXS_ID")
            private String nYYWXT_TCXS_ID;
            @SerializedName("NYYWXT_TDQY_ID")
            private String nYYWXT_TDQY_ID;
            @SerializedName("NYYWXT_TGLSSG_ID")
            private String nYYWXT_TGLSSG_ID;
            @SerializedName("NYYWXT_TJSG_ID")
            private String nYYWXT_TJSG_ID;
            @SerializedName("NYYWXT_WKJS_ID")
            private String nYYWXT_WKJS_ID;
            @SerializedName("NYYWXT_YCQK_ID")
            private String nYYWXT_YCQK_ID;
            @SerializedName("NYYWXT_YLXXHZ_ID")
            private String nYYWXT_YLXXHZ_ID;
            @SerializedName("NYYWXT_ZFSQ_ID")
            private String nYYWXT_ZFSQ_ID;
            @SerializedName("NYYWXT_ZFXX_ID")
            private String nYYWXT_ZFXX_ID;
            @SerializedName("NYYWXT_ZY_ID")
            private String nYYWXT_ZY_ID;
            @SerializedName("NYYWXT_ZZFAYCG_ID")
            private String nYYWXT_ZZFAYCG_ID;
            @SerializedName("NYYWXT_ZZHZ_ID")
            private String nYYWXT_ZZHZ_ID;
            @SerializedName("NZDDSQ_CSJG")
            private String nZDDSQ_CSJG;
            @SerializedName("NZDDSQ_CSNZ_CODE")
            private String nZDDSQ_CSNZ_CODE;
            @SerializedName("NZDDSQ_CSNZ_NAME")
            private String nZDDSQ_CSNZ_NAME;
            @SerializedName("NZDDSQ_DJFJ")
            private String nZDDSQ_DJFJ;
            @SerializedName("NZDDSQ_GLTD")
            private String nZDDSQ_GLTD;
            @SerializedName("NZDDSQ_SKJE")
            private String nZDDSQ_SKJE;
            @SerializedName("NZDDSQ_SKSJ")
            private String nZDDSQ_SKSJ;
            @SerializedName("NZDDSQ_SKZM")
            private String nZDDSQ_SKZM;
            @SerializedName("NZDDSQ_SLSM")
            private String nZDDSQ_SLSM;
            @SerializedName("NZDDSQ_TDMJ")
            private String nZDDSQ_TDMJ;
            @SerializedName("NZDDSQ_YWLX_CODE")
            private String nZDDSQ_YWLX_CODE;
            @SerializedName("NZDDSQ_YWLX_NAME")
            private String nZDDSQ_YWLX_NAME;
            @SerializedName("SHCG_BH")
            private String sHCG_BH;
            @SerializedName("SHCG_CGXYJG")
            private String sHCG_CGXYJG;
            @SerializedName("SHCG_CKHZXY")
            private String sHCG_CKHZXY;
            @SerializedName("SHCG_GCHZXY")
            private String sHCG_GCHZXY;
            @SerializedName("SHCG_GSZDJBZ")
            private String sHCG_GSZDJBZ;
            @SerializedName("SHCG_JHZJE")
            private String sHCG_JHZJE;
            @SerializedName("SHCG_SDZJE")
            private String sHCG_SDZJE;
            @SerializedName("SHCG_YSHZXY")
            private String sHCG_YSHZXY;
            @SerializedName("SHCG_ZJD")
            private String sHCG_ZJD;
            @SerializedName("SHTJ_BH")
            private String sHTJ_BH;
            @SerializedName("SHTJ_CGDH")
            private String sHTJ_CGDH;
            @SerializedName("SHTJ_CGHT")
            private String sHTJ_CGHT;
            @SerializedName("SHTJ_CGSQBH")
            private String sHTJ_CGSQBH;
            @SerializedName("SHTJ_SHQRD")
            private String sHTJ_SHQRD;
            /**
             * The SY_ keys are read into plain strings like the others. Lists of users or names
             * arrive as a single string and are not split here.
             */
            @SerializedName("SY_APPROVEDUSERNAMES")
            private String sY_APPROVEDUSERNAMES;
            @SerializedName("SY_APPROVEDUSERS")
            private String sY_APPROVEDUSERS;
            @SerializedName("SY_AUDFLAG")
            private String sY_AUDFLAG;
            @SerializedName("SY_CREATEORG")
            private String sY_CREATEORG;
            @SerializedName("SY_CREATEORGID")
            private String sY_CREATEORGID;
            @SerializedName("SY_CREATEORGNAME")
            private String sY_CREATEORGNAME;
            @SerializedName("SY_CREATETIME")
            private String sY_CREATETIME;
            @SerializedName("SY_CREATEUSER")
            private String sY_CREATEUSER;
            @SerializedName("SY_CREATEUSERID")
            private String sY_CREATEUSERID;
            @SerializedName("SY_CREATEUSERNAME")
            private String sY_CREATEUSERNAME;
            @SerializedName("SY_CURRENTTASK")
            private String sY_CURRENTTASK;
            @SerializedName("SY_JTGSID")
            private String sY_JTGSID;
            @SerializedName("SY_JTGSMC")
            private String sY_JTGSMC;
            @SerializedName("SY_LASTFLOWINFO")
            private String sY_LASTFLOWINFO;
            @SerializedName("SY_LASTFLOWUSER")
            private String sY_LASTFLOWUSER;
            @SerializedName("SY_LASTFLOWUSERID")
            private String sY_LASTFLOWUSERID;
            /**
             * This is the only non-String field in the nested bean. An absent key or JSON null
             * leaves it at 0, so 0 cannot be told apart from a missing value. A string that does
             * not parse as an integer makes Gson throw and fails the whole response, not just this
             * row.
             */
            @SerializedName("SY_ORDERINDEX")
            private int sY_ORDERINDEX;
            @SerializedName("SY_PDID")
            private String sY_PDID;
            @SerializedName("SY_PIID")
            private String sY_PIID;
            @SerializedName("SY_PREAPPROVUSERNAMES")
            private String sY_PREAPPROVUSERNAMES;
            @SerializedName("SY_PREAPPROVUSERS")
            private String sY_PREAPPROVUSERS;
            @SerializedName("SY_STARTEDUSER")
            private String sY_STARTEDUSER;
            @SerializedName("SY_STARTEDUSERNAME")
            private String sY_STARTEDUSERNAME;
            @SerializedName("SY_STATUS")
            private String sY_STATUS;
            @SerializedName("SY_WARNFLAG")
            private String sY_WARNFLAG;
            @SerializedName("SY_WFWARN")
            private String sY_WFWARN;
            @SerializedName("TCDG_BH")
            private String tCDG_BH;
            @SerializedName("TCDG_CGBH")
            private String tCDG_CGBH;
            @SerializedName("TCDG_CGDD")
            private String tCDG_CGDD;
            @SerializedName("TCDG_CGDH")
            private String tCDG_CGDH;
            @SerializedName("TCDG_DGMS_CODE")
            private String tCDG_DGMS_CODE;
            @SerializedName("TCDG_DGMS_NAME")
            private String tCDG_DGMS_NAME;
            /**
             * TCDG_DGTCLX, TCDG_DGTCLX_CODE and TCDG_DGTCLX_NAME are three distinct keys, each
             * bound to its own field. Merging them would trip Gson's duplicate-name check only if
             * two fields end up sharing one key.
             */
            @SerializedName("TCDG_DGTCLX")
            private String tCDG_DGTCLX;
            @SerializedName("TCDG_DGTCLX_CODE")
            private String tCDG_DGTCLX_CODE;
            @SerializedName("TCDG_DGTCLX_NAME")
            private String tCDG_DGTCLX_NAME;
            @SerializedName("TCDG_GLTD")
            private String tCDG_GLTD;
            @SerializedName("TCDG_GYSMC")
            private String tCDG_GYSMC;
            @SerializedName("TCDG_JG")
            private String tCDG_JG;
            @SerializedName("TCDG_RKBH")
            private String tCDG_RKBH;
            @SerializedName("TCDG_RKD")
            private String tCDG_RKD;
            @SerializedName("TCDG_SJTCHT")
            private String tCDG_SJTCHT;
            @SerializedName("TCDG_TCJG")
            private String tCDG_TCJG;
            @SerializedName("TCDG_TCSL")
            private String tCDG_TCSL;
            @SerializedName("TCDG_ZFBH")
            private String tCDG_ZFBH;
            @SerializedName("TCDG_ZFDH")
            private String tCDG_ZFDH;
            @SerializedName("TCDG_ZFPZ")
            private String tCDG_ZFPZ;
            @SerializedName("TCXS_BH")
            private String tCXS_BH;
            @SerializedName("TCXS_C")
            private String tCXS_C;

        }
    }
}
