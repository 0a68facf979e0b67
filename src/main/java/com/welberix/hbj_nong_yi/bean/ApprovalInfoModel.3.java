package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Outer holder for the approval payload. It declares no fields of its own here, so Gson fills
 * nothing on it directly. The nested types below are what carry the data.
 */
public class ApprovalInfoModel {

        /**
         * Declared static so Gson can build instances without an enclosing ApprovalInfoModel. A
         * non-static inner class needs an outer instance, which Gson cannot supply reliably.
         */
        public static class RowsBean {

                /**
                 * One record of the payload, mapped field by field from JSON. Every field is a
                 * String, and Gson's String adapter also accepts JSON numbers and booleans. For
                 * example, a value of 12.5 arrives as "12.5" and true arrives as "true". Callers
                 * must parse numeric text themselves and handle the case where it does not parse.
                 * No constructor is declared, so Gson uses the implicit no-arg one. If a
                 * constructor with parameters is added, Gson falls back to allocating without any
                 * constructor, and field initializers would then be skipped.
                 */
                public static class BeanBean {

                        /**
                         * The identifier uses a different prefix from every other key, so it must
                         * be looked up under this exact key. A key that is absent or misspelled
                         * leaves the field null without any error, because Gson ignores unknown
                         * keys and missing ones alike.
                         */
                        @SerializedName("NYYWXT_ZZFAYCG_ID")
                        private String nYYWXT_ZZFAYCG_ID;
                        /**
                         * The CODE and NAME values arrive as separate keys and are stored
                         * independently. Nothing in this class keeps a code and its name
                         * consistent, so setting one leaves the other as it was.
                         */
                        @SerializedName("ZZFAYCG_NJ_DY_CODE")
                        private String zZFAYCG_NJ_DY_CODE;
                        @SerializedName("ZZFAYCG_NJ_DY_NAME")
                        private String zZFAYCG_NJ_DY_NAME;
                        @SerializedName("ZZFAYCG_MC_CODE")
                        private String zZFAYCG_MC_CODE;
                        @SerializedName("ZZFAYCG_MC_NAME")
                        private String zZFAYCG_MC_NAME;
                        @SerializedName("ZZFAYCG_ZZZW_NAME")
                        private String zZFAYCG_ZZZW_NAME;
                        @SerializedName("ZZFAYCG_ZZ_NAME")
                        private String zZFAYCG_ZZ_NAME;
                        @SerializedName("ZZFAYCG_SF_CODE")
                        private String zZFAYCG_SF_CODE;
                        @SerializedName("ZZFAYCG_SF_NAME")
                        private String zZFAYCG_SF_NAME;
                        @SerializedName("ZZFAYCG_NJ_SH_CODE")
                        private String zZFAYCG_NJ_SH_CODE;
                        @SerializedName("ZZFAYCG_SH_NAME")
                        private String zZFAYCG_SH_NAME;
                        @SerializedName("ZZFAYCG_FL_CODE")
                        private String zZFAYCG_FL_CODE;
                        @SerializedName("ZZFAYCG_FL_NAME")
                        private String zZFAYCG_FL_NAME;

                        /**
                         * Gson matches this key character for character against the payload. If
                         * the annotation string is edited alone, the field silently stays null
                         * whenever the payload still uses the current spelling. The Java field
                         * name can be changed freely as long as this annotation is kept.
                         */
                        @SerializedName("ZZFAYCG_ZZLX_NMAE")
                        private String zZFAYCG_ZZLX_NMAE;
                        @SerializedName("ZZFAYCG_ZZZL_ZZ")
                        private String zZFAYCG_ZZZL_ZZ;

                        /**
                         * From here on the values are free-form text copied straight from the
                         * payload. No trimming or validation happens anywhere in this class, so an
                         * empty string stays empty and remains distinct from null.
                         */
                        @SerializedName("ZZFAYCG_CY")
                        private String zZFAYCG_CY;
                        @SerializedName("ZZFAYCG_RG")
                        private String zZFAYCG_RG;
                        @SerializedName("ZZFAYCG_DCSJ_FL")
                        private String zZFAYCG_DCSJ_FL;
                        @SerializedName("ZZFAYCG_ZSY")
                        private String zZFAYCG_ZSY;
                        @SerializedName("ZZFAYCG_CL")
                        private String zZFAYCG_CL;
                        @SerializedName("ZZFAYCG_GGTR")
                        private String zZFAYCG_GGTR;
                        @SerializedName("ZZFAYCG_CCJ_CODE")
                        private String zZFAYCG_CCJ_CODE;
                        @SerializedName("ZZFAYCG_DCSJ_CCJ")
                        private String zZFAYCG_DCSJ_CCJ;
                        @SerializedName("ZZFAYCG_SYL_SCJ")
                        private String zZFAYCG_SYL_SCJ;
                        @SerializedName("ZZFAYCG_ZYL_CCJ")
                        private String zZFAYCG_ZYL_CCJ;
                        @SerializedName("ZZFAYCG_ZYL_SCJ")
                        private String zZFAYCG_ZYL_SCJ;
                        @SerializedName("ZZFAYCG_ZF")
                        private String zZFAYCG_ZF;
                        @SerializedName("ZZFAYCG_YAO")
                        private String zZFAYCG_YAO;
                        @SerializedName("ZZFAYCG_DCSJ_XG")
                        private String zZFAYCG_DCSJ_XG;
                        @SerializedName("ZZFAYCG_TDZJ")
                        private String zZFAYCG_TDZJ;
                        @SerializedName("ZZFAYCG_QTZTR")
                        private String zZFAYCG_QTZTR;

                        /**
                         * Each serialized name must be unique within this class. If two fields
                         * declare the same key, Gson throws when it first builds the adapter for
                         * the type, rather than picking one of the fields.
                         */
                        @SerializedName("ZZFAYCG_BH")
                        private String zZFAYCG_BH;
                        @SerializedName("ZZFAYCG_TDZZJ")
                        private String zZFAYCG_TDZZJ;
                        @SerializedName("ZZFAYCG_NJDQT")
                        private String zZFAYCG_NJDQT;
                        @SerializedName("ZZFAYCG_NZTR")
                        private String zZFAYCG_NZTR;

                        /**
                         * These three keys differ from ZZFAYCG_SF_CODE, ZZFAYCG_SF_NAME,
                         * ZZFAYCG_SH_NAME and ZZFAYCG_NJ_DY_* only by their suffix. Gson treats
                         * every distinct key as its own field, so a value sent under one of them
                         * never fills another.
                         */
                        @SerializedName("ZZFAYCG_SF")
                        private String zZFAYCG_SF;
                        @SerializedName("ZZFAYCG_SH")
                        private String zZFAYCG_SH;
                        @SerializedName("ZZFAYCG_DY")
                        private String zZFAYCG_DY;

                        @SerializedName("ZZFAYCG_CYZTR")
                        private String zZFAYCG_CYZTR;
                        @SerializedName("ZZFAYCG_JHZZSJ")
                        private String zZFAYCG_JHZZSJ;
                        @SerializedName("ZZFAYCG_DYZTR")
                        private String zZFAYCG_DYZTR;
                        @SerializedName("ZZFAYCG_GZDZTR")
                        private String zZFAYCG_GZDZTR;
                        @SerializedName("ZZFAYCG_ZCL")
                        private String zZFAYCG_ZCL;
                        @SerializedName("ZZFAYCG_SS_NAME")
                        private String zZFAYCG_SS_NAME;
                        @SerializedName("ZZFAYCG_NJ_XG_NAME")
                        private String zZFAYCG_NJ_XG_NAME;

                        /**
                         * Gson writes fields by reflection and never calls setters while parsing.
                         * Any logic added to a setter therefore runs only for code that calls it
                         * explicitly, never for values read from JSON.
                         */
                        public void setZZFAYCG_FL_CODE(String zZFAYCG_FL_CODE) {
                                this.zZFAYCG_FL_CODE = zZFAYCG_FL_CODE;
                        }

                        /**
                         * Getters return the stored reference unchanged. A key missing from the
                         * payload yields null here, so callers that display or compare the value
                         * need a null check.
                         */
                        public String getZZFAYCG_MC_CODE() {
                                return zZFAYCG_MC_CODE;
                        }

                        public void setZZFAYCG_MC_CODE(String zZFAYCG_MC_CODE) {
                                this.zZFAYCG_MC_CODE = zZFAYCG_MC_CODE;
                        }

                        public String getZZFAYCG_NJ_SH_CODE() {
                                return zZFAYCG_NJ_SH_CODE;
                        }

                        public void setZZFAYCG_NJ_SH_CODE(String zZFAYCG_NJ_SH_CODE) {
                                this.zZFAYCG_NJ_SH_CODE = zZFAYCG_NJ_SH_CODE;
                        }

                        /**
                         * The getter names keep the key's upper-case letters directly after "get".
                         * As a result, any tool that derives property names from accessor names
                         * will not produce the JSON key. The annotation on each field remains the
                         * one authority for the mapping.
                         */
                        public String getZZFAYCG_RG() {
                                return zZFAYCG_RG;
                        }

                        public void setZZFAYCG_RG(String zZFAYCG_RG) {
                                this.zZFAYCG_RG = zZFAYCG_RG;
                        }

                        public String getZZFAYCG_NJ_DY_NAME() {
                                return zZFAYCG_NJ_DY_NAME;
                        }

                        public void setZZFAYCG_NJ_DY_NAME(String zZFAYCG_NJ_DY_NAME) {
                                this.zZFAYCG_NJ_DY_NAME = zZFAYCG_NJ_DY_NAME;
                        }

                        public String getZZFAYCG_ZF() {
                                return zZFAYCG_ZF;
                        }

                        public void setZZFAYCG_ZF(String zZFAYCG_ZF) {
                                this.zZFAYCG_ZF = zZFAYCG_ZF;
                        }

                        public String getZZFAYCG_ZYL_SCJ() {
                                return zZFAYCG_ZYL_SCJ;
                        }

                        public void setZZFAYCG_ZYL_SCJ(String zZFAYCG_ZYL_SCJ) {
                                this.zZFAYCG_ZYL_SCJ = zZFAYCG_ZYL_SCJ;
                        }

                        /**
                         * Values of this kind are stored as text exactly as received. Their format
                         * is whatever the payload sent, and this class applies no parsing or
                         * time-zone handling.
                         */
                        public String getZZFAYCG_DCSJ_FL() {
                                return zZFAYCG_DCSJ_FL;
                        }

                        public void setZZFAYCG_DCSJ_FL(String zZFAYCG_DCSJ_FL) {
                                this.zZFAYCG_DCSJ_FL = zZFAYCG_DCSJ_FL;
                        }

                        public String getZZFAYCG_SYL_SCJ() {
                                return zZFAYCG_SYL_SCJ;
                        }

                        public void setZZFAYCG_SYL_SCJ(String zZFAYCG_SYL_SCJ) {
                                this.zZFAYCG_SYL_SCJ = zZFAYCG_SYL_SCJ;
                        }

                        public String getZZFAYCG_CYZTR() {
                                return zZFAYCG_CYZTR;
                        }

                        public void setZZFAYCG_CYZTR(String zZFAYCG_CYZTR) {
                                this.zZFAYCG_CYZTR = zZFAYCG_CYZTR;
                        }

                        public String getZZFAYCG_JHZZSJ() {
                                return zZFAYCG_JHZZSJ;
                        }

                        public void setZZFAYCG_JHZZSJ(String zZFAYCG_JHZZSJ) {
                                this.zZFAYCG_JHZZSJ = zZFAYCG_JHZZSJ;
                        }

                        public String getZZFAYCG_QTZTR() {
                                return zZFAYCG_QTZTR;
                        }

                        public void setZZFAYCG_QTZTR(String zZFAYCG_QTZTR) {
                                this.zZFAYCG_QTZTR = zZFAYCG_QTZTR;
                        }

                        public String getZZFAYCG_TDZJ() {
                                return zZFAYCG_TDZJ;
                        }

                        public void setZZFAYCG_TDZJ(String zZFAYCG_TDZJ) {
                                this.zZFAYCG_TDZJ = zZFAYCG_TDZJ;
                        }

                        public String getZZFAYCG_GZDZTR() {
                                return zZFAYCG_GZDZTR;
                        }

                        public void setZZFAYCG_GZDZTR(String zZFAYCG_GZDZTR) {
                                this.zZFAYCG_GZDZTR = zZFAYCG_GZDZTR;
                        }

                        /**
                         * The getter and setter keep the same spelling as the key and field.
                         * Renaming them has no effect on parsing, because only the annotation on
                         * the field is used for matching.
                         */
                        public String getZZFAYCG_ZZLX_NMAE() {
                                return zZFAYCG_ZZLX_NMAE;
                        }

                        public void setZZFAYCG_ZZLX_NMAE(String zZFAYCG_ZZLX_NMAE) {
                                this.zZFAYCG_ZZLX_NMAE = zZFAYCG_ZZLX_NMAE;
                        }

                        public String getZZFAYCG_ZZZL_ZZ() {
                                return zZFAYCG_ZZZL_ZZ;
                        }

                        public void setZZFAYCG_ZZZL_ZZ(String zZFAYCG_ZZZL_ZZ) {
                                this.zZFAYCG_ZZZL_ZZ = zZFAYCG_ZZZL_ZZ;
                        }

                        public String getZZFAYCG_SF_CODE() {
                                return zZFAYCG_SF_CODE;
                        }

                        public void setZZFAYCG_SF_CODE(String zZFAYCG_SF_CODE) {
                                this.zZFAYCG_SF_CODE = zZFAYCG_SF_CODE;
                        }

                        public String getZZFAYCG_ZYL_CCJ() {
                                return zZFAYCG_ZYL_CCJ;
                        }

                        public void setZZFAYCG_ZYL_CCJ(String zZFAYCG_ZYL_CCJ) {
                                this.zZFAYCG_ZYL_CCJ = zZFAYCG_ZYL_CCJ;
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

                        public String getZZFAYCG_DYZTR() {
                                return zZFAYCG_DYZTR;
                        }

                        public void setZZFAYCG_DYZTR(String zZFAYCG_DYZTR) {
                                this.zZFAYCG_DYZTR = zZFAYCG_DYZTR;
                        }

                        public String getZZFAYCG_NJ_XG_NAME() {
                                return zZFAYCG_NJ_XG_NAME;
                        }

                        public void setZZFAYCG_NJ_XG_NAME(String zZFAYCG_NJ_XG_NAME) {
                                this.zZFAYCG_NJ_XG_NAME = zZFAYCG_NJ_XG_NAME;
                        }

                        public String getZZFAYCG_FL_NAME() {
                                return zZFAYCG_FL_NAME;
                        }

                        public void setZZFAYCG_FL_NAME(String zZFAYCG_FL_NAME) {
                                this.zZFAYCG_FL_NAME = zZFAYCG_FL_NAME;
                        }

                        public String getZZFAYCG_DCSJ_CCJ() {
                                return zZFAYCG_DCSJ_CCJ;
                        }

                        public void setZZFAYCG_DCSJ_CCJ(String zZFAYCG_DCSJ_CCJ) {
                                this.zZFAYCG_DCSJ_CCJ = zZFAYCG_DCSJ_CCJ;
                        }

                        public String getZZFAYCG_CCJ_CODE() {
                                return zZFAYCG_CCJ_CODE;
                        }

                        public void setZZFAYCG_CCJ_CODE(String zZFAYCG_CCJ_CODE) {
                                this.zZFAYCG_CCJ_CODE = zZFAYCG_CCJ_CODE;
                        }

                        /**
                         * Returns null if the payload omitted the identifier. Nothing here
                         * requires it to be present or non-empty before the record is used.
                         */
                        public String getNYYWXT_ZZFAYCG_ID() {
                                return nYYWXT_ZZFAYCG_ID;
                        }

                        /**
                         * Assigning a new identifier only changes this object. Gson's default
                         * serialization writes it back under the annotated key, and any field that
                         * is still null is left out of the output entirely.
                         */
                        public void setNYYWXT_ZZFAYCG_ID(String nYYWXT_ZZFAYCG_ID) {
                                this.nYYWXT_ZZFAYCG_ID = nYYWXT_ZZFAYCG_ID;
                        }

                        public String getZZFAYCG_BH() {
                                return zZFAYCG_BH;
                        }

                        public void setZZFAYCG_BH(String zZFAYCG_BH) {
                                this.zZFAYCG_BH = zZFAYCG_BH;
                        }

                        public String getZZFAYCG_DCSJ_XG() {
                                return zZFAYCG_DCSJ_XG;
                        }

                        public void setZZFAYCG_DCSJ_XG(String zZFAYCG_DCSJ_XG) {
                                this.zZFAYCG_DCSJ_XG = zZFAYCG_DCSJ_XG;
                        }

                        public String getZZFAYCG_SS_NAME() {
                                return zZFAYCG_SS_NAME;
                        }

                        public void setZZFAYCG_SS_NAME(String zZFAYCG_SS_NAME) {
                                this.zZFAYCG_SS_NAME = zZFAYCG_SS_NAME;
                        }

                        public String getZZFAYCG_SF_NAME() {
                                return zZFAYCG_SF_NAME;
                        }

                        public void setZZFAYCG_SF_NAME(String zZFAYCG_SF_NAME) {
                                this.zZFAYCG_SF_NAME = zZFAYCG_SF_NAME;
                        }

                        public String getZZFAYCG_TDZZJ() {
                                return zZFAYCG_TDZZJ;
                        }

                        public void setZZFAYCG_TDZZJ(String zZFAYCG_TDZZJ) {
                                this.zZFAYCG_TDZZJ = zZFAYCG_TDZZJ;
                        }

                        public String getZZFAYCG_NJDQT() {
                                return zZFAYCG_NJDQT;
                        }

                        public void setZZFAYCG_NJDQT(String zZFAYCG_NJDQT) {
                                this.zZFAYCG_NJDQT = zZFAYCG_NJDQT;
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

                        public String getZZFAYCG_SH_NAME() {
                                return zZFAYCG_SH_NAME;
                        }

                        public void setZZFAYCG_SH_NAME(String zZFAYCG_SH_NAME) {
                                this.zZFAYCG_SH_NAME = zZFAYCG_SH_NAME;
                        }

                        /**
                         * Like every other field, this is a plain pass-through with no default
                         * value. An object built with new and never populated returns null from
                         * every getter.
                         */
                        public String getZZFAYCG_ZCL() {
                                return zZFAYCG_ZCL;
                        }

                        public void setZZFAYCG_ZCL(String zZFAYCG_ZCL) {
                                this.zZFAYCG_ZCL = zZFAYCG_ZCL;
                        }

                        public String getZZFAYCG_CY() {
                                return zZFAYCG_CY;
                        }

                        public void setZZFAYCG_CY(String zZFAYCG_CY) {
                                this.zZFAYCG_CY = zZFAYCG_CY;
                        }

                        public String getZZFAYCG_ZSY() {
                                return zZFAYCG_ZSY;
                        }

                        public void setZZFAYCG_ZSY(String zZFAYCG_ZSY) {
                                this.zZFAYCG_ZSY = zZFAYCG_ZSY;
                        }


                        public String getZZFAYCG_NJ_DY_CODE() {
                                return zZFAYCG_NJ_DY_CODE;
                        }

                        public void setZZFAYCG_NJ_DY_CODE(String zZFAYCG_NJ_DY_CODE) {
                                this.zZFAYCG_NJ_DY_CODE = zZFAYCG_NJ_DY_CODE;
                        }

                        public String getZZFAYCG_MC_NAME() {
                                return zZFAYCG_MC_NAME;
                        }

                        public void setZZFAYCG_MC_NAME(String zZFAYCG_MC_NAME) {
                                this.zZFAYCG_MC_NAME = zZFAYCG_MC_NAME;
                        }

                        public String getZZFAYCG_ZZZW_NAME() {
                                return zZFAYCG_ZZZW_NAME;
                        }

                        public void setZZFAYCG_ZZZW_NAME(String zZFAYCG_ZZZW_NAME) {
                                this.zZFAYCG_ZZZW_NAME = zZFAYCG_ZZZW_NAME;
                        }

                        public String getZZFAYCG_ZZ_NAME() {
                                return zZFAYCG_ZZ_NAME;
                        }

                        public void setZZFAYCG_ZZ_NAME(String zZFAYCG_ZZ_NAME) {
                                this.zZFAYCG_ZZ_NAME = zZFAYCG_ZZ_NAME;
                        }

                        public String getZZFAYCG_CL() {
                                return zZFAYCG_CL;
                        }

                        public void setZZFAYCG_CL(String zZFAYCG_CL) {
                                this.zZFAYCG_CL = zZFAYCG_CL;
                        }

                        public String getZZFAYCG_ZZ_CODE() {
                                return zZFAYCG_ZZ_CODE;
                        }

                        public void setZZFAYCG_ZZ_CODE(String zZFAYCG_ZZ_CODE) {
                                this.zZFAYCG_ZZ_CODE = zZFAYCG_ZZ_CODE;
                        }

                        public String getZZFAYCG_FEI() {
                                return zZFAYCG_FEI;
                        }

                        public void setZZFAYCG_FEI(String zZFAYCG_FEI) {
                                this.zZFAYCG_FEI = zZFAYCG_FEI;
                        }

                        public String getZZFAYCG_WZXQB_GZ() {
                                return zZFAYCG_WZXQB_GZ;
                        }

                        public void setZZFAYCG_WZXQB_GZ(String zZFAYCG_WZXQB_GZ) {
                                this.zZFAYCG_WZXQB_GZ = zZFAYCG_WZXQB_GZ;
                        }

                        public String getZZFAYCG_XG_NAME() {
                                return zZFAYCG_XG_NAME;
                        }

                        public void setZZFAYCG_XG_NAME(String zZFAYCG_XG_NAME) {
                                this.zZFAYCG_XG_NAME = zZFAYCG_XG_NAME;
                        }

                        public String getZZFAYCG_CZSY() {
                                return zZFAYCG_CZSY;
                        }

                        public void setZZFAYCG_CZSY(String zZFAYCG_CZSY) {
                                this.zZFAYCG_CZSY = zZFAYCG_CZSY;
                        }

                        public String getZZFAYCG_NJ_SS_NAME() {
                                return zZFAYCG_NJ_SS_NAME;
                        }

                        public void setZZFAYCG_NJ_SS_NAME(String zZFAYCG_NJ_SS_NAME) {
                                this.zZFAYCG_NJ_SS_NAME = zZFAYCG_NJ_SS_NAME;
                        }

                        public String getZZFAYCG_DY() {
                                return zZFAYCG_DY;
                        }

                        public void setZZFAYCG_DY(String zZFAYCG_DY) {
                                this.zZFAYCG_DY = zZFAYCG_DY;
                        }

                        public String getZZFAYCG_NJDQTZTR() {
                                return zZFAYCG_NJDQTZTR;
                        }

                        public void setZZFAYCG_NJDQTZTR(String zZFAYCG_NJDQTZTR) {
                                this.zZFAYCG_NJDQTZTR = zZFAYCG_NJDQTZTR;
                        }

                        public String getZZFAYCG_NJ_SH_NAME() {
                                return zZFAYCG_NJ_SH_NAME;
                        }

                        public void setZZFAYCG_NJ_SH_NAME(String zZFAYCG_NJ_SH_NAME) {
                                this.zZFAYCG_NJ_SH_NAME = zZFAYCG_NJ_SH_NAME;
                        }

                        public String getZZFAYCG_NJTR() {
                                return zZFAYCG_NJTR;
                        }

                        public void setZZFAYCG_NJTR(String zZFAYCG_NJTR) {
                                this.zZFAYCG_NJTR = zZFAYCG_NJTR;
                        }

                        public String getZZFAYCG_SH_CODE() {
                                return zZFAYCG_SH_CODE;
                        }

                        public void setZZFAYCG_SH_CODE(String zZFAYCG_SH_CODE) {
                                this.zZFAYCG_SH_CODE = zZFAYCG_SH_CODE;
                        }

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

                        public String getZZFAYCG_NJ_SS_CODE() {
                                return zZFAYCG_NJ_SS_CODE;
                        }

                        public void setZZFAYCG_NJ_SS_CODE(String zZFAYCG_NJ_SS_CODE) {
                                this.zZFAYCG_NJ_SS_CODE = zZFAYCG_NJ_SS_CODE;
                        }

                        public String getZZFAYCG_NJ_SF_CODE() {
                                return zZFAYCG_NJ_SF_CODE;
                        }

                        public void setZZFAYCG_NJ_SF_CODE(String zZFAYCG_NJ_SF_CODE) {
                                this.zZFAYCG_NJ_SF_CODE = zZFAYCG_NJ_SF_CODE;
                        }
                        public String getZZFAYCG_DCSJ_SCJ() {
                                return zZFAYCG_DCSJ_SCJ;
                        }

                        public void setZZFAYCG_DCSJ_SCJ(String zZFAYCG_DCSJ_SCJ) {
                                this.zZFAYCG_DCSJ_SCJ = zZFAYCG_DCSJ_SCJ;
                        }

                        public String getZZFAYCG_BZ_NAME() {
                                return zZFAYCG_BZ_NAME;
                        }

                        public void setZZFAYCG_BZ_NAME(String zZFAYCG_BZ_NAME) {
                                this.zZFAYCG_BZ_NAME = zZFAYCG_BZ_NAME;
                        }

                        public String getZZFAYCG_DCSJ_ZZ() {
                                return zZFAYCG_DCSJ_ZZ;
                        }

                        public void setZZFAYCG_DCSJ_ZZ(String zZFAYCG_DCSJ_ZZ) {
                                this.zZFAYCG_DCSJ_ZZ = zZFAYCG_DCSJ_ZZ;
                        }
                }
        }
}
