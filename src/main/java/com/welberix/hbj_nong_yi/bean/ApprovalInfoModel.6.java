package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Container for nested Gson target types. The accessors shown only store and return values, with
 * no validation, trimming or defaults, so whatever the server sends is kept as it is.
 */
public class ApprovalInfoModel {

    /**
     * Gson fills this class by field name. taskId has no annotation, so the JSON key must be
     * exactly taskId.
     */
    public static class RowsBean {
        /**
         * Distinct from the taskId in EndInfoBean. The two belong to different classes and are
         * filled independently as Gson builds each object, so one may be set while the other is
         * null.
         */
        private String taskId;

        /**
         * Every value is held as a String. Gson's string handling also accepts a JSON number or
         * boolean and keeps its text, so 12.50 arrives as "12.50" and true as "true". Any
         * arithmetic or date handling must parse these strings itself. A missing key or a JSON
         * null leaves the field null, so callers check before use.
         */
        public static class BeanBean {

            /**
             * Gson binds by the annotation string, not by the field name. These fields can be
             * renamed freely, but each annotation must equal the server's key exactly, case
             * included. Gson does not use the getters and setters, which only copy the key's
             * spelling.
             */
            @SerializedName("TCXS_H")
            private String tCXS_H;
            @SerializedName("TCXS_SHENG")
            private String tCXS_SHENG;
            @SerializedName("TCXS_TDBH")
            private String tCXS_TDBH;
            @SerializedName("TCXS_MJ")
            private String tCXS_MJ;
            @SerializedName("TCXS_CSJH")
            private String tCXS_CSJH;
            @SerializedName("TCXS_BH")
            private String tCXS_BH;
            @SerializedName("TCXS_DM")
            private String tCXS_DM;
            @SerializedName("TCXS_SYQZZH")
            private String tCXS_SYQZZH;
            @SerializedName("TCXS_TDXXFJ")
            private String tCXS_TDXXFJ;
            @SerializedName("TCXS_RQ")
            private String tCXS_RQ;
            @SerializedName("NYYWXT_TGLSSG_ID")
            private String nYYWXT_TGLSSG_ID;
            @SerializedName("TCXS_XZ")
            private String tCXS_XZ;
            @SerializedName("TCXS_ZZZM")
            private String tCXS_ZZZM;
            @SerializedName("TCXS_C")
            private String tCXS_C;
            @SerializedName("NYYWXT_HY_ID")
            private String nYYWXT_HY_ID;
            @SerializedName("TCXS_ZCZXZM")
            private String tCXS_ZCZXZM;
            @SerializedName("TGLSSG_BH")
            private String tGLSSG_BH;
            @SerializedName("TGLSSG_GSZDJBZ")
            private String tGLSSG_GSZDJBZ;
            @SerializedName("TCXS_CGXY")
            private String tCXS_CGXY;
            @SerializedName("TGLSSG_SYQZZH")
            private String tGLSSG_SYQZZH;
            @SerializedName("TGLSSG_SDJEZJ")
            private String tGLSSG_SDJEZJ;
            @SerializedName("NYYWXT_TCXS_ID")
            private String nYYWXT_TCXS_ID;
            @SerializedName("TGLSSG_DM")
            private String tGLSSG_DM;
            @SerializedName("TGLSSG_CSJH")
            private String tGLSSG_CSJH;
            @SerializedName("TGLSSG_JHJEZJ")
            private String tGLSSG_JHJEZJ;
            @SerializedName("TGLSSG_CGXY")
            private String tGLSSG_CGXY;
            @SerializedName("TCXS_GSZDJBZ")
            private String tCXS_GSZDJBZ;
            @SerializedName("TGLSSG_XZ")
            private String tGLSSG_XZ;
            @SerializedName("TGLSSG_LZTGXY")
            private String tGLSSG_LZTGXY;
            @SerializedName("TGLSSG_TDSYXZ")
            private String tGLSSG_TDSYXZ;

            @SerializedName("TGLSSG_TDBH")
            private String tGLSSG_TDBH;
            @SerializedName("TGLSSG_TDXXFJ")
            private String tGLSSG_TDXXFJ;
            @SerializedName("TGLSSG_C")
            private String tGLSSG_C;
            @SerializedName("TGLSSG_MJ")
            private String tGLSSG_MJ;
            @SerializedName("TGLSSG_ZZZM")
            private String tGLSSG_ZZZM;
            @SerializedName("TGLSSG_ZCZXZM")
            private String tGLSSG_ZCZXZM;
            @SerializedName("TGLSSG_JGCHZXY")
            private String tGLSSG_JGCHZXY;
            @SerializedName("TGLSSG_H")
            private String tGLSSG_H;
            @SerializedName("TGLSSG_YSHZXY")
            private String tGLSSG_YSHZXY;
            @SerializedName("TGLSSG_ZJD")
            private String tGLSSG_ZJD;
            @SerializedName("TGLSSG_CGXYJGQR")
            private String tGLSSG_CGXYJGQR;
            @SerializedName("TGLSSG_RQ")
            private String tGLSSG_RQ;
            @SerializedName("TGLSSG_SHENG")
            private String tGLSSG_SHENG;
            @SerializedName("TGLSSG_SHI")
            private String tGLSSG_SHI;
            @SerializedName("TGLSSG_YSYQR")
            private String tGLSSG_YSYQR;
            /**
             * The TCXS_, TGLSSG_ and HY_ groups reuse many suffixes such as SHENG, C, H, DM and
             * XZ, yet each prefixed key is a separate field. When copying an accessor from one
             * group to another, change the field it reads and writes as well as its name.
             * Otherwise two accessors end up sharing one value.
             */
            @SerializedName("HY_XZ")
            private String hY_XZ;
            @SerializedName("HY_YSYQR")
            private String hY_YSYQR;
            @SerializedName("HY_SYQZZH")
            private String hY_SYQZZH;
            @SerializedName("HY_ZCZXZM")
            private String hY_ZCZXZM;
            @SerializedName("HY_CSJH")
            private String hY_CSJH;
            @SerializedName("HY_H")
            private String hY_H;
            @SerializedName("HY_SHENG")
            private String hY_SHENG;
            @SerializedName("HY_C")
            private String hY_C;
            @SerializedName("HY_TDSYXZ")
            private String hY_TDSYXZ;
            @SerializedName("HY_DM")
            private String hY_DM;
            @SerializedName("HY_ZZZM")
            private String hY_ZZZM;

            /**
             * Plain accessors. The getter returns null until Gson or a setter fills the field, and
             * the setter accepts null and overwrites without checks.
             */
            public String getNYYWXT_HY_ID() {
                return nYYWXT_HY_ID;
            }

            public void setNYYWXT_HY_ID(String nYYWXT_HY_ID) {
                this.nYYWXT_HY_ID = nYYWXT_HY_ID;
            }

            public String getHY_SHENG() {
                return hY_SHENG;
            }

            public void setHY_SHENG(String hY_SHENG) {
                this.hY_SHENG = hY_SHENG;
            }

            public String getHY_C() {
                return hY_C;
            }

            public void setHY_C(String hY_C) {
                this.hY_C = hY_C;
            }

            public String getHY_H() {
                return hY_H;
            }

            public void setHY_H(String hY_H) {
                this.hY_H = hY_H;
            }

            public String getHY_YSYQR() {
                return hY_YSYQR;
            }

            public void setHY_YSYQR(String hY_YSYQR) {
                this.hY_YSYQR = hY_YSYQR;
            }

            public String getHY_SYQZZH() {
                return hY_SYQZZH;
            }

            public void setHY_SYQZZH(String hY_SYQZZH) {
                this.hY_SYQZZH = hY_SYQZZH;
            }

            public String getHY_XZ() {
                return hY_XZ;
            }

            public void setHY_XZ(String hY_XZ) {
                this.hY_XZ = hY_XZ;
            }

            public String getHY_DM() {
                return hY_DM;
            }

            public void setHY_DM(String hY_DM) {
                this.hY_DM = hY_DM;
            }

            public String getHY_ZZZM() {
                return hY_ZZZM;
            }

            public void setHY_ZZZM(String hY_ZZZM) {
                this.hY_ZZZM = hY_ZZZM;
            }

            public String getHY_CSJH() {
                return hY_CSJH;
            }

            public void setHY_CSJH(String hY_CSJH) {
                this.hY_CSJH = hY_CSJH;
            }

            public String getHY_ZCZXZM() {
                return hY_ZCZXZM;
            }

            public void setHY_ZCZXZM(String hY_ZCZXZM) {
                this.hY_ZCZXZM = hY_ZCZXZM;
            }

            public String getHY_TDSYXZ() {
                return hY_TDSYXZ;
            }

            public void setHY_TDSYXZ(String hY_TDSYXZ) {
                this.hY_TDSYXZ = hY_TDSYXZ;
            }

            public String getTGLSSG_BH() {
                return tGLSSG_BH;
            }

            public void setTGLSSG_BH(String tGLSSG_BH) {
                this.tGLSSG_BH = tGLSSG_BH;
            }

            public String getTGLSSG_RQ() {
                return tGLSSG_RQ;
            }

            public void setTGLSSG_RQ(String tGLSSG_RQ) {
                this.tGLSSG_RQ = tGLSSG_RQ;
            }

            public String getTGLSSG_ZCZXZM() {
                return tGLSSG_ZCZXZM;
            }

            public void setTGLSSG_ZCZXZM(String tGLSSG_ZCZXZM) {
                this.tGLSSG_ZCZXZM = tGLSSG_ZCZXZM;
            }

            public String getTGLSSG_CGXY() {
                return tGLSSG_CGXY;
            }

            public void setTGLSSG_CGXY(String tGLSSG_CGXY) {
                this.tGLSSG_CGXY = tGLSSG_CGXY;
            }

            public String getTGLSSG_ZJD() {
                return tGLSSG_ZJD;
            }

            public void setTGLSSG_ZJD(String tGLSSG_ZJD) {
                this.tGLSSG_ZJD = tGLSSG_ZJD;
            }

            public String getTGLSSG_SHI() {
                return tGLSSG_SHI;
            }

            public void setTGLSSG_SHI(String tGLSSG_SHI) {
                this.tGLSSG_SHI = tGLSSG_SHI;
            }

            public String getTGLSSG_TDBH() {
                return tGLSSG_TDBH;
            }

            public void setTGLSSG_TDBH(String tGLSSG_TDBH) {
                this.tGLSSG_TDBH = tGLSSG_TDBH;
            }

            public String getTGLSSG_SHENG() {
                return tGLSSG_SHENG;
            }

            public void setTGLSSG_SHENG(String tGLSSG_SHENG) {
                this.tGLSSG_SHENG = tGLSSG_SHENG;
            }

            public String getTGLSSG_SDJEZJ() {
                return tGLSSG_SDJEZJ;
            }

            public void setTGLSSG_SDJEZJ(String tGLSSG_SDJEZJ) {
                this.tGLSSG_SDJEZJ = tGLSSG_SDJEZJ;
            }

            public String getTGLSSG_LZTGXY() {
                return tGLSSG_LZTGXY;
            }

            public void setTGLSSG_LZTGXY(String tGLSSG_LZTGXY) {
                this.tGLSSG_LZTGXY = tGLSSG_LZTGXY;
            }

            public String getTGLSSG_XZ() {
                return tGLSSG_XZ;
            }

            public void setTGLSSG_XZ(String tGLSSG_XZ) {
                this.tGLSSG_XZ = tGLSSG_XZ;
            }

            public String getTGLSSG_TDXXFJ() {
                return tGLSSG_TDXXFJ;
            }

            public void setTGLSSG_TDXXFJ(String tGLSSG_TDXXFJ) {
                this.tGLSSG_TDXXFJ = tGLSSG_TDXXFJ;
            }

            public String getTGLSSG_DM() {
                return tGLSSG_DM;
            }

            public void setTGLSSG_DM(String tGLSSG_DM) {
                this.tGLSSG_DM = tGLSSG_DM;
            }

            public String getTGLSSG_JHJEZJ() {
                return tGLSSG_JHJEZJ;
            }

            public void setTGLSSG_JHJEZJ(String tGLSSG_JHJEZJ) {
                this.tGLSSG_JHJEZJ = tGLSSG_JHJEZJ;
            }

            public String getTGLSSG_YSYQR() {
                return tGLSSG_YSYQR;
            }

            public void setTGLSSG_YSYQR(String tGLSSG_YSYQR) {
                this.tGLSSG_YSYQR = tGLSSG_YSYQR;
            }

            public String getTGLSSG_CSJH() {
                return tGLSSG_CSJH;
            }

            public void setTGLSSG_CSJH(String tGLSSG_CSJH) {
                this.tGLSSG_CSJH = tGLSSG_CSJH;
            }

            public String getNYYWXT_TGLSSG_ID() {
                return nYYWXT_TGLSSG_ID;
            }

            public void setNYYWXT_TGLSSG_ID(String nYYWXT_TGLSSG_ID) {
                this.nYYWXT_TGLSSG_ID = nYYWXT_TGLSSG_ID;
            }

            public String getTGLSSG_YSHZXY() {
                return tGLSSG_YSHZXY;
            }

            public void setTGLSSG_YSHZXY(String tGLSSG_YSHZXY) {
                this.tGLSSG_YSHZXY = tGLSSG_YSHZXY;
            }

            public String getTGLSSG_ZZZM() {
                return tGLSSG_ZZZM;
            }

            public void setTGLSSG_ZZZM(String tGLSSG_ZZZM) {
                this.tGLSSG_ZZZM = tGLSSG_ZZZM;
            }

            public String getTGLSSG_JGCHZXY() {
                return tGLSSG_JGCHZXY;
            }

            public void setTGLSSG_JGCHZXY(String tGLSSG_JGCHZXY) {
                this.tGLSSG_JGCHZXY = tGLSSG_JGCHZXY;
            }

            public String getTGLSSG_TDSYXZ() {
                return tGLSSG_TDSYXZ;
            }

            public void setTGLSSG_TDSYXZ(String tGLSSG_TDSYXZ) {
                this.tGLSSG_TDSYXZ = tGLSSG_TDSYXZ;
            }

            public String getTGLSSG_GSZDJBZ() {
                return tGLSSG_GSZDJBZ;
            }

            public void setTGLSSG_GSZDJBZ(String tGLSSG_GSZDJBZ) {
                this.tGLSSG_GSZDJBZ = tGLSSG_GSZDJBZ;
            }

            public String getTGLSSG_CGXYJGQR() {
                return tGLSSG_CGXYJGQR;
            }

            public void setTGLSSG_CGXYJGQR(String tGLSSG_CGXYJGQR) {
                this.tGLSSG_CGXYJGQR = tGLSSG_CGXYJGQR;
            }

            public String getTGLSSG_H() {
                return tGLSSG_H;
            }

            public void setTGLSSG_H(String tGLSSG_H) {
                this.tGLSSG_H = tGLSSG_H;
            }

            public String getTGLSSG_C() {
                return tGLSSG_C;
            }

            public void setTGLSSG_C(String tGLSSG_C) {
                this.tGLSSG_C = tGLSSG_C;
            }

            public String getTGLSSG_SYQZZH() {
                return tGLSSG_SYQZZH;
            }

            public void setTGLSSG_SYQZZH(String tGLSSG_SYQZZH) {
                this.tGLSSG_SYQZZH = tGLSSG_SYQZZH;
            }

            public String getTGLSSG_MJ() {
                return tGLSSG_MJ;
            }

            public void setTGLSSG_MJ(String tGLSSG_MJ) {
                this.tGLSSG_MJ = tGLSSG_MJ;
            }

            public String getTCXS_GSZDJBZ() {
                return tCXS_GSZDJBZ;
            }

            public void setTCXS_GSZDJBZ(String tCXS_GSZDJBZ) {
                this.tCXS_GSZDJBZ = tCXS_GSZDJBZ;
            }

            public String getTCXS_H() {
                return tCXS_H;
            }

            public void setTCXS_H(String tCXS_H) {
                this.tCXS_H = tCXS_H;
            }

            public String getNYYWXT_TCXS_ID() {
                return nYYWXT_TCXS_ID;
            }

            public void setNYYWXT_TCXS_ID(String nYYWXT_TCXS_ID) {
                this.nYYWXT_TCXS_ID = nYYWXT_TCXS_ID;
            }

            public String getTCXS_MJ() {
                return tCXS_MJ;
            }

            public void setTCXS_MJ(String tCXS_MJ) {
                this.tCXS_MJ = tCXS_MJ;
            }

            public String getTCXS_TDXXFJ() {
                return tCXS_TDXXFJ;
            }

            public void setTCXS_TDXXFJ(String tCXS_TDXXFJ) {
                this.tCXS_TDXXFJ = tCXS_TDXXFJ;
            }

            public String getTCXS_SYQZZH() {
                return tCXS_SYQZZH;
            }

            public void setTCXS_SYQZZH(String tCXS_SYQZZH) {
                this.tCXS_SYQZZH = tCXS_SYQZZH;
            }

            public String getTCXS_C() {
                return tCXS_C;
            }

            public void setTCXS_C(String tCXS_C) {
                this.tCXS_C = tCXS_C;
            }

            public String getTCXS_CGXY() {
                return tCXS_CGXY;
            }

            public void setTCXS_CGXY(String tCXS_CGXY) {
                this.tCXS_CGXY = tCXS_CGXY;
            }

            public String getTCXS_TDBH() {
                return tCXS_TDBH;
            }

            public void setTCXS_TDBH(String tCXS_TDBH) {
                this.tCXS_TDBH = tCXS_TDBH;
            }

            public String getTCXS_DM() {
                return tCXS_DM;
            }

            public void setTCXS_DM(String tCXS_DM) {
                this.tCXS_DM = tCXS_DM;
            }

            public String getTCXS_BH() {
                return tCXS_BH;
            }

            public void setTCXS_BH(String tCXS_BH) {
                this.tCXS_BH = tCXS_BH;
            }

            public String getTCXS_ZCZXZM() {
                return tCXS_ZCZXZM;
            }

            public void setTCXS_ZCZXZM(String tCXS_ZCZXZM) {
                this.tCXS_ZCZXZM = tCXS_ZCZXZM;
            }

            public String getTCXS_ZZZM() {
                return tCXS_ZZZM;
            }

            public void setTCXS_ZZZM(String tCXS_ZZZM) {
                this.tCXS_ZZZM = tCXS_ZZZM;
            }

            public String getTCXS_CSJH() {
                return tCXS_CSJH;
            }

            public void setTCXS_CSJH(String tCXS_CSJH) {
                this.tCXS_CSJH = tCXS_CSJH;
            }

            public String getTCXS_XZ() {
                return tCXS_XZ;
            }

            public void setTCXS_XZ(String tCXS_XZ) {
                this.tCXS_XZ = tCXS_XZ;
            }

            public String getTCXS_SHENG() {
                return tCXS_SHENG;
            }

            public void setTCXS_SHENG(String tCXS_SHENG) {
                this.tCXS_SHENG = tCXS_SHENG;
            }

            public String getTCXS_RQ() {
                return tCXS_RQ;
            }

            public void setTCXS_RQ(String tCXS_RQ) {
                this.tCXS_RQ = tCXS_RQ;
            }

            public String getTCXS_YSYQR() {
                return tCXS_YSYQR;
            }

            public void setTCXS_YSYQR(String tCXS_YSYQR) {
                this.tCXS_YSYQR = tCXS_YSYQR;
            }

            public String getTCXS_ZJD() {
                return tCXS_ZJD;
            }

            public void setTCXS_ZJD(String tCXS_ZJD) {
                this.tCXS_ZJD = tCXS_ZJD;
            }

            public String getTCXS_SHI() {
                return tCXS_SHI;
            }

            public void setTCXS_SHI(String tCXS_SHI) {
                this.tCXS_SHI = tCXS_SHI;
            }

            public String getTCXS_TDSYXZ() {
                return tCXS_TDSYXZ;
            }

            public void setTCXS_TDSYXZ(String tCXS_TDSYXZ) {
                this.tCXS_TDSYXZ = tCXS_TDSYXZ;
            }

            /**
             * Gson reads the unannotated fields below by their Java names, so each field name here
             * is also a wire key. Rename one only if you also add an annotation that keeps the old
             * key. The class is static, so an instance is built on its own, with no link to an
             * enclosing BeanBean.
             */
            public static class EndInfoBean {
                /**
                 * activeAssignee, assignee, assigneeCode and diyAssignee are separate keys. Each
                 * is filled only when its own key is present, so one being set says nothing about
                 * the others.
                 */
                private String activeAssignee;
                private String assignee;
                private String assigneeCode;
                private String commentDetailId;
                private String comments;
                private String diyAssignee;
                /**
                 * A primitive int, so a missing key or a JSON null leaves 0, which cannot be told
                 * apart from a real zero. A fractional value such as 1.5, or one beyond the int
                 * range, makes Gson throw, and the whole response fails to parse.
                 */
                private int duration;
                private String durationDesc;
                /**
                 * Kept as the server's text with no parsing. Comparing startTime and endTime as
                 * strings only orders them correctly if both use one fixed-width format.
                 */
                private String endTime;
                private String nodeName;
                private String nodeType;
                private String operate;
                private String roundComments;
                private String startTime;
                private String status;
                private String statusStyle;
                private String targerTransition;
                private String taskId;
                /**
                 * Same rule as duration. An absent or null value arrives as 0, and a non-integer
                 * number fails parsing for the whole response.
                 */
                private int taskRowspan;
                private String timeStyle;
                private String transCode;
                private String transName;
                private String typeDesc;
                /**
                 * Declared with a wildcard type, so Gson has no element type to aim at and falls
                 * back on its default object handling: JSON objects become maps, arrays become
                 * lists and numbers become Double, never a typed bean. Callers must check and cast
                 * each element's runtime type before use.
                 */
                private List<?> offLines;

                public String getActiveAssignee() {
                    return activeAssignee;
                }

                public void setActiveAssignee(String activeAssignee) {
                    this.activeAssignee = activeAssignee;
                }

                public String getAssignee() {
                    return assignee;
                }

                public void setAssignee(String assignee) {
                    this.assignee = assignee;
                }

                public String getAssigneeCode() {
                    return assigneeCode;
                }

                public void setAssigneeCode(String assigneeCode) {
                    this.assigneeCode = assigneeCode;
                }

                public String getCommentDetailId() {
                    return commentDetailId;
                }

                public void setCommentDetailId(String commentDetailId) {
                    this.commentDetailId = commentDetailId;
                }

                public String getComments() {
                    return comments;
                }

                public void setComments(String comments) {
                    this.comments = comments;
                }

                public String getDiyAssignee() {
                    return diyAssignee;
                }

                public void setDiyAssignee(String diyAssignee) {
                    this.diyAssignee = diyAssignee;
                }

                public int getDuration() {
                    return duration;
                }

                /**
                 * Any int is stored as given, negatives included, since nothing here checks the
                 * range.
                 */
                public void setDuration(int duration) {
                    this.duration = duration;
                }

                public String getDurationDesc() {
                    return durationDesc;
                }

                public void setDurationDesc(String durationDesc) {
                    this.durationDesc = durationDesc;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public String getNodeName() {
                    return nodeName;
                }

                public void setNodeName(String nodeName) {
                    this.nodeName = nodeName;
                }

                public String getNodeType() {
                    return nodeType;
                }

                public void setNodeType(String nodeType) {
                    this.nodeType = nodeType;
                }

                public String getOperate() {
                    return operate;
                }

                public void setOperate(String operate) {
                    this.operate = operate;
                }

                public String getRoundComments() {
                    return roundComments;
                }

                public void setRoundComments(String roundComments) {
                    this.roundComments = roundComments;
                }

                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getStatusStyle() {
                    return statusStyle;
                }

                public void setStatusStyle(String statusStyle) {
                    this.statusStyle = statusStyle;
                }

                public String getTargerTransition() {
                    return targerTransition;
                }

                /**
                 * This field carries no SerializedName, so Gson matches the JSON key by the exact
                 * field name, spelling included. Renaming the field leaves it null on every
                 * response without any error.
                 */
                public void setTargerTransition(String targerTransition) {
                    this.targerTransition = targerTransition;
                }

                public String getTaskId() {
                    return taskId;
                }

                public void setTaskId(String taskId) {
                    this.taskId = taskId;
                }

                public int getTaskRowspan() {
                    return taskRowspan;
                }

                public void setTaskRowspan(int taskRowspan) {
                    this.taskRowspan = taskRowspan;
                }

                public String getTimeStyle() {
                    return timeStyle;
                }

                public void setTimeStyle(String timeStyle) {
                    this.timeStyle = timeStyle;
                }

                public String getTransCode() {
                    return transCode;
                }

                public void setTransCode(String transCode) {
                    this.transCode = transCode;
                }

                public String getTransName() {
                    return transName;
                }

                public void setTransName(String transName) {
                    this.transName = transName;
                }

                public String getTypeDesc() {
                    return typeDesc;
                }

                public void setTypeDesc(String typeDesc) {
                    this.typeDesc = typeDesc;
                }

                /**
                 * Returns the stored list itself, not a copy, so changes made through it show up
                 * in this bean. Null when the key was absent.
                 */
                public List<?> getOffLines() {
                    return offLines;
                }

                /**
                 * Keeps the given reference, so later changes the caller makes to that list also
                 * change this bean. Null is accepted.
                 */
                public void setOffLines(List<?> offLines) {
                    this.offLines = offLines;
                }
            }
        }
    }
}
