package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Holder for the approval payload parsed with Gson. It declares no data of its own, so everything
 * parsed lands in the nested types.
 */
public class ApprovalInfoModel {

    /**
     * Static, so Gson can create it without an enclosing ApprovalInfoModel instance. A non-static
     * inner class would need an outer object that Gson does not supply.
     */
    public static class RowsBean {

        /**
         * One row of the response. Gson fills it by reflection on the fields, not through these
         * accessors, so renaming a getter or setter never changes what is parsed or written, but
         * changing a key string does. There is no explicit constructor, so every field starts as
         * null until parsing or a setter sets it.
         */
        public static class BeanBean {
            /**
             * The field name already equals the key here, so this annotation changes nothing
             * today. It still pins the key if the field is ever renamed.
             */
            @SerializedName("NYYWXT_SHTJ_ID")
            private String NYYWXT_SHTJ_ID;
            /**
             * From here on the field names start lower-case and differ from their keys. Without
             * these annotations Gson's default naming would look for the field name itself, find
             * no such key, and leave the value null, so each annotation is what binds a field to
             * its JSON key.
             */
            @SerializedName("CGTP_CGXQ")
            private String cGTP_CGXQ;
            /**
             * Every field is a String. Gson's string handling also accepts a JSON number or
             * boolean and keeps its text, so a value sent as 12.50 arrives as "12.50" and true
             * arrives as "true". A JSON object or array under any of these keys makes parsing
             * throw instead of yielding a value.
             */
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
            @SerializedName("HZCG_BH")
            private String hZCG_BH;
            @SerializedName("HZCG_CGTPS")
            private String hZCG_CGTPS;
            @SerializedName("HZCG_HZXQBH")
            private String hZCG_HZXQBH;
            @SerializedName("HZCG_SFBJD")
            private String hZCG_SFBJD;
            @SerializedName("NYYWXT_CGTP_ID")
            private String nYYWXT_CGTP_ID;
            @SerializedName("NYYWXT_CGXQJH_ID")
            private String nYYWXT_CGXQJH_ID;
            @SerializedName("NYYWXT_CGXQ_ID")
            private String nYYWXT_CGXQ_ID;
            @SerializedName("NYYWXT_FHGL_ID")
            private String nYYWXT_FHGL_ID;
            @SerializedName("NYYWXT_HTQD_ID")
            private String nYYWXT_HTQD_ID;
            @SerializedName("NYYWXT_HZCG_ID")
            private String nYYWXT_HZCG_ID;
            @SerializedName("NYYWXT_WKJS_ID")
            private String nYYWXT_WKJS_ID;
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
            @SerializedName("WKJS_BH")
            private String wKJS_BH;
            @SerializedName("WKJS_CGHT")
            private String wKJS_CGHT;
            @SerializedName("WKJS_ZFPZ")
            private String wKJS_ZFPZ;
            @SerializedName("ZZFAYCG_DCSJ_SF")
            private String zZFAYCG_DCSJ_SF;
            @SerializedName("ZZFAYCG_DY_NAME")
            private String zZFAYCG_DY_NAME;
            @SerializedName("ZZFAYCG_GGZTR")
            private String zZFAYCG_GGZTR;
            @SerializedName("ZZFAYCG_NJZTR")
            private String zZFAYCG_NJZTR;
            @SerializedName("ZZFAYCG_NJ_MC_CODE")
            private String zZFAYCG_NJ_MC_CODE;
            @SerializedName("ZZFAYCG_NJ_XG_CODE")
            private String zZFAYCG_NJ_XG_CODE;
            @SerializedName("ZZFAYCG_NZZTR")
            private String zZFAYCG_NZZTR;
            /**
             * Each key string must appear only once in this class. If two fields carry the same
             * serialized name, Gson refuses to build an adapter for the class and parsing fails
             * before any row is read.
             */
            @SerializedName("ZZFAYCG_SFEI_NAME")
            private String zZFAYCG_SFEI_NAME;

            /**
             * Getter names keep the key's spelling rather than the field's lower-case first
             * letter. Each one returns the stored reference unchanged, which is null when the key
             * was missing or sent as null, and "" when an empty string was sent. Callers that
             * treat these as numbers or codes must handle all three cases themselves.
             */
            public String getZZFAYCG_DY_NAME() {
                return zZFAYCG_DY_NAME;
            }

            /**
             * Setters store the argument exactly as given, with no null check, trimming or format
             * check. A value set here is written back under the annotated key if the object is
             * serialized with Gson.
             */
            public void setZZFAYCG_DY_NAME(String zZFAYCG_DY_NAME) {
                this.zZFAYCG_DY_NAME = zZFAYCG_DY_NAME;
            }

            public String getZZFAYCG_NJZTR() {
                return zZFAYCG_NJZTR;
            }

            public void setZZFAYCG_NJZTR(String zZFAYCG_NJZTR) {
                this.zZFAYCG_NJZTR = zZFAYCG_NJZTR;
            }

            public String getZZFAYCG_NJ_XG_CODE() {
                return zZFAYCG_NJ_XG_CODE;
            }

            public void setZZFAYCG_NJ_XG_CODE(String zZFAYCG_NJ_XG_CODE) {
                this.zZFAYCG_NJ_XG_CODE = zZFAYCG_NJ_XG_CODE;
            }

            public String getZZFAYCG_GGZTR() {
                return zZFAYCG_GGZTR;
            }

            public void setZZFAYCG_GGZTR(String zZFAYCG_GGZTR) {
                this.zZFAYCG_GGZTR = zZFAYCG_GGZTR;
            }

            public String getZZFAYCG_NZZTR() {
                return zZFAYCG_NZZTR;
            }

            public void setZZFAYCG_NZZTR(String zZFAYCG_NZZTR) {
                this.zZFAYCG_NZZTR = zZFAYCG_NZZTR;
            }

            public String getZZFAYCG_NJ_MC_CODE() {
                return zZFAYCG_NJ_MC_CODE;
            }

            public void setZZFAYCG_NJ_MC_CODE(String zZFAYCG_NJ_MC_CODE) {
                this.zZFAYCG_NJ_MC_CODE = zZFAYCG_NJ_MC_CODE;
            }

            public String getZZFAYCG_SFEI_NAME() {
                return zZFAYCG_SFEI_NAME;
            }

            public void setZZFAYCG_SFEI_NAME(String zZFAYCG_SFEI_NAME) {
                this.zZFAYCG_SFEI_NAME = zZFAYCG_SFEI_NAME;
            }

            public String getZZFAYCG_DCSJ_SF() {
                return zZFAYCG_DCSJ_SF;
            }

            public void setZZFAYCG_DCSJ_SF(String zZFAYCG_DCSJ_SF) {
                this.zZFAYCG_DCSJ_SF = zZFAYCG_DCSJ_SF;
            }

            /**
             * This is the only field whose Java name matches its JSON key exactly. Code that looks
             * fields up by name, rather than through these accessors, sees NYYWXT_SHTJ_ID here but
             * a lower-case first letter everywhere else.
             */
            public String getNYYWXT_SHTJ_ID() {
                return NYYWXT_SHTJ_ID;
            }

            /**
             * The parameter does not shadow the upper-case field, so the assignment needs no
             * "this.". Renaming the parameter to the field's own name would turn this line into a
             * self-assignment that leaves the field unchanged.
             */
            public void setNYYWXT_SHTJ_ID(String s) {
                NYYWXT_SHTJ_ID = s;
            }

            public String getSHTJ_CGSQBH() {
                return sHTJ_CGSQBH;
            }

            public void setSHTJ_CGSQBH(String s) {
                sHTJ_CGSQBH = s;
            }

            public String getSHTJ_SHQRD() {
                return sHTJ_SHQRD;
            }

            public void setSHTJ_SHQRD(String sHTJ_SHQRD) {
                this.sHTJ_SHQRD = sHTJ_SHQRD;
            }

            public String getSHTJ_CGDH() {
                return sHTJ_CGDH;
            }

            public void setSHTJ_CGDH(String sHTJ_CGDH) {
                this.sHTJ_CGDH = sHTJ_CGDH;
            }

            public String getSHTJ_BH() {
                return sHTJ_BH;
            }

            public void setSHTJ_BH(String sHTJ_BH) {
                this.sHTJ_BH = sHTJ_BH;
            }

            public String getSHTJ_CGHT() {
                return sHTJ_CGHT;
            }

            public void setSHTJ_CGHT(String sHTJ_CGHT) {
                this.sHTJ_CGHT = sHTJ_CGHT;
            }

            public String getFHGL_BH() {
                return fHGL_BH;
            }

            public void setFHGL_BH(String fHGL_BH) {
                this.fHGL_BH = fHGL_BH;
            }

            public String getFHGL_FHTZD() {
                return fHGL_FHTZD;
            }

            public void setFHGL_FHTZD(String fHGL_FHTZD) {
                this.fHGL_FHTZD = fHGL_FHTZD;
            }

            public String getNYYWXT_FHGL_ID() {
                return nYYWXT_FHGL_ID;
            }

            public void setNYYWXT_FHGL_ID(String nYYWXT_FHGL_ID) {
                this.nYYWXT_FHGL_ID = nYYWXT_FHGL_ID;
            }

            public String getFHGL_FHJH() {
                return fHGL_FHJH;
            }

            public void setFHGL_FHJH(String fHGL_FHJH) {
                this.fHGL_FHJH = fHGL_FHJH;
            }

            public String getFHGL_FHMX() {
                return fHGL_FHMX;
            }

            public void setFHGL_FHMX(String fHGL_FHMX) {
                this.fHGL_FHMX = fHGL_FHMX;
            }

            public String getFHGL_CGSQBH() {
                return fHGL_CGSQBH;
            }

            public void setFHGL_CGSQBH(String fHGL_CGSQBH) {
                this.fHGL_CGSQBH = fHGL_CGSQBH;
            }

            public String getNYYWXT_CGXQJH_ID() {
                return nYYWXT_CGXQJH_ID;
            }

            public void setNYYWXT_CGXQJH_ID(String nYYWXT_CGXQJH_ID) {
                this.nYYWXT_CGXQJH_ID = nYYWXT_CGXQJH_ID;
            }

            public String getCGXQJH_CGXQ() {
                return cGXQJH_CGXQ;
            }

            public void setCGXQJH_CGXQ(String cGXQJH_CGXQ) {
                this.cGXQJH_CGXQ = cGXQJH_CGXQ;
            }

            public String getCGXQJH_BH() {
                return cGXQJH_BH;
            }

            public void setCGXQJH_BH(String cGXQJH_BH) {
                this.cGXQJH_BH = cGXQJH_BH;
            }

            public String getCGXQJH_ZT_NAME() {
                return cGXQJH_ZT_NAME;
            }

            public void setCGXQJH_ZT_NAME(String cGXQJH_ZT_NAME) {
                this.cGXQJH_ZT_NAME = cGXQJH_ZT_NAME;
            }

            public String getCGXQJH_ZT_CODE() {
                return cGXQJH_ZT_CODE;
            }

            public void setCGXQJH_ZT_CODE(String cGXQJH_ZT_CODE) {
                this.cGXQJH_ZT_CODE = cGXQJH_ZT_CODE;
            }

            public String getWKJS_CGHT() {
                return wKJS_CGHT;
            }

            public void setWKJS_CGHT(String wKJS_CGHT) {
                this.wKJS_CGHT = wKJS_CGHT;
            }

            public String getWKJS_ZFPZ() {
                return wKJS_ZFPZ;
            }

            public void setWKJS_ZFPZ(String wKJS_ZFPZ) {
                this.wKJS_ZFPZ = wKJS_ZFPZ;
            }

            public String getWKJS_BH() {
                return wKJS_BH;
            }

            public void setWKJS_BH(String wKJS_BH) {
                this.wKJS_BH = wKJS_BH;
            }

            public String getNYYWXT_WKJS_ID() {
                return nYYWXT_WKJS_ID;
            }

            public void setNYYWXT_WKJS_ID(String nYYWXT_WKJS_ID) {
                this.nYYWXT_WKJS_ID = nYYWXT_WKJS_ID;
            }

            public String getHZCG_CGTPS() {
                return hZCG_CGTPS;
            }

            public void setHZCG_CGTPS(String hZCG_CGTPS) {
                this.hZCG_CGTPS = hZCG_CGTPS;
            }

            public String getHZCG_BH() {
                return hZCG_BH;
            }

            public void setHZCG_BH(String hZCG_BH) {
                this.hZCG_BH = hZCG_BH;
            }

            public String getHZCG_SFBJD() {
                return hZCG_SFBJD;
            }

            public void setHZCG_SFBJD(String hZCG_SFBJD) {
                this.hZCG_SFBJD = hZCG_SFBJD;
            }

            public String getHZCG_HZXQBH() {
                return hZCG_HZXQBH;
            }

            public void setHZCG_HZXQBH(String hZCG_HZXQBH) {
                this.hZCG_HZXQBH = hZCG_HZXQBH;
            }

            public String getNYYWXT_HZCG_ID() {
                return nYYWXT_HZCG_ID;
            }

            public void setNYYWXT_HZCG_ID(String nYYWXT_HZCG_ID) {
                this.nYYWXT_HZCG_ID = nYYWXT_HZCG_ID;
            }

            public String getHTQD_XQJHBH() {
                return hTQD_XQJHBH;
            }

            public void setHTQD_XQJHBH(String hTQD_XQJHBH) {
                this.hTQD_XQJHBH = hTQD_XQJHBH;
            }

            public String getHTQD_BH() {
                return hTQD_BH;
            }

            public void setHTQD_BH(String hTQD_BH) {
                this.hTQD_BH = hTQD_BH;
            }

            public String getHTQD_CGHT() {
                return hTQD_CGHT;
            }

            public void setHTQD_CGHT(String hTQD_CGHT) {
                this.hTQD_CGHT = hTQD_CGHT;
            }

            public String getHTQD_YYHT() {
                return hTQD_YYHT;
            }

            public void setHTQD_YYHT(String hTQD_YYHT) {
                this.hTQD_YYHT = hTQD_YYHT;
            }

            public String getNYYWXT_HTQD_ID() {
                return nYYWXT_HTQD_ID;
            }

            public void setNYYWXT_HTQD_ID(String nYYWXT_HTQD_ID) {
                this.nYYWXT_HTQD_ID = nYYWXT_HTQD_ID;
            }

            public String getHTQD_ZFJE() {
                return hTQD_ZFJE;
            }

            public void setHTQD_ZFJE(String hTQD_ZFJE) {
                this.hTQD_ZFJE = hTQD_ZFJE;
            }

            public String getHTQD_ZFPZ() {
                return hTQD_ZFPZ;
            }

            public void setHTQD_ZFPZ(String hTQD_ZFPZ) {
                this.hTQD_ZFPZ = hTQD_ZFPZ;
            }

            public String getHTQD_FKJE() {
                return hTQD_FKJE;
            }

            public void setHTQD_FKJE(String hTQD_FKJE) {
                this.hTQD_FKJE = hTQD_FKJE;
            }

            public String getCGXQ_WZXQB_GZ() {
                return cGXQ_WZXQB_GZ;
            }

            public void setCGXQ_WZXQB_GZ(String cGXQ_WZXQB_GZ) {
                this.cGXQ_WZXQB_GZ = cGXQ_WZXQB_GZ;
            }

            public String getCGXQ_BH() {
                return cGXQ_BH;
            }

            public void setCGXQ_BH(String cGXQ_BH) {
                this.cGXQ_BH = cGXQ_BH;
            }

            public String getCGXQ_LR() {
                return cGXQ_LR;
            }

            public void setCGXQ_LR(String cGXQ_LR) {
                this.cGXQ_LR = cGXQ_LR;
            }

            public String getCGXQ_GLTDBH() {
                return cGXQ_GLTDBH;
            }

            public void setCGXQ_GLTDBH(String cGXQ_GLTDBH) {
                this.cGXQ_GLTDBH = cGXQ_GLTDBH;
            }

            public String getNYYWXT_CGXQ_ID() {
                return nYYWXT_CGXQ_ID;
            }

            public void setNYYWXT_CGXQ_ID(String nYYWXT_CGXQ_ID) {
                this.nYYWXT_CGXQ_ID = nYYWXT_CGXQ_ID;
            }

            public String getCGXQ_ZJCB() {
                return cGXQ_ZJCB;
            }

            public void setCGXQ_ZJCB(String cGXQ_ZJCB) {
                this.cGXQ_ZJCB = cGXQ_ZJCB;
            }

            public String getCGXQ_KXXBG() {
                return cGXQ_KXXBG;
            }

            public void setCGXQ_KXXBG(String cGXQ_KXXBG) {
                this.cGXQ_KXXBG = cGXQ_KXXBG;
            }

            public String getCGXQ_YYCB() {
                return cGXQ_YYCB;
            }

            public void setCGXQ_YYCB(String cGXQ_YYCB) {
                this.cGXQ_YYCB = cGXQ_YYCB;
            }

            public String getNYYWXT_CGTP_ID() {
                return nYYWXT_CGTP_ID;
            }

            public void setNYYWXT_CGTP_ID(String nYYWXT_CGTP_ID) {
                this.nYYWXT_CGTP_ID = nYYWXT_CGTP_ID;
            }

            public String getCGTP_CGXQ() {
                return cGTP_CGXQ;
            }

            public void setCGTP_CGXQ(String cGTP_CGXQ) {
                this.cGTP_CGXQ = cGTP_CGXQ;
            }

            public String getCGTP_CGJE() {
                return cGTP_CGJE;
            }

            public void setCGTP_CGJE(String cGTP_CGJE) {
                this.cGTP_CGJE = cGTP_CGJE;
            }

            public String getCGTP_CGTPS() {
                return cGTP_CGTPS;
            }

            public void setCGTP_CGTPS(String cGTP_CGTPS) {
                this.cGTP_CGTPS = cGTP_CGTPS;
            }

            public String getCGTP_BH() {
                return cGTP_BH;
            }

            public void setCGTP_BH(String cGTP_BH) {
                this.cGTP_BH = cGTP_BH;
            }

            public String getCGTP_SFBJD() {
                return cGTP_SFBJD;
            }

            public void setCGTP_SFBJD(String cGTP_SFBJD) {
                this.cGTP_SFBJD = cGTP_SFBJD;
            }

            public String getNYYWXT_BQZB_ID() {
                return nYYWXT_BQZB_ID;
            }

            public void setNYYWXT_BQZB_ID(String nYYWXT_BQZB_ID) {
                this.nYYWXT_BQZB_ID = nYYWXT_BQZB_ID;
            }

            public String getBQZB_BH() {
                return bQZB_BH;
            }

            public void setBQZB_BH(String bQZB_BH) {
                this.bQZB_BH = bQZB_BH;
            }

            public String getNCSH_CLZBCD() {
                return nCSH_CLZBCD;
            }

            public void setNCSH_CLZBCD(String nCSH_CLZBCD) {
                this.nCSH_CLZBCD = nCSH_CLZBCD;
            }

            public String getNCSH_QYS() {
                return nCSH_QYS;
            }

            public void setNCSH_QYS(String nCSH_QYS) {
                this.nCSH_QYS = nCSH_QYS;
            }

            public String getNCSH_ZZMJ() {
                return nCSH_ZZMJ;
            }

            public void setNCSH_ZZMJ(String nCSH_ZZMJ) {
                this.nCSH_ZZMJ = nCSH_ZZMJ;
            }

            public String getNCSH_CCY() {
                return nCSH_CCY;
            }

            public void setNCSH_CCY(String nCSH_CCY) {
                this.nCSH_CCY = nCSH_CCY;
            }

            public String getNCSH_CSJH() {
                return nCSH_CSJH;
            }

            public void setNCSH_CSJH(String nCSH_CSJH) {
                this.nCSH_CSJH = nCSH_CSJH;
            }

            public String getNCSH_ZWZL() {
                return nCSH_ZWZL;
            }

            public void setNCSH_ZWZL(String nCSH_ZWZL) {
                this.nCSH_ZWZL = nCSH_ZWZL;
            }

            public String getNCSH_DD() {
                return nCSH_DD;
            }

            public void setNCSH_DD(String nCSH_DD) {
                this.nCSH_DD = nCSH_DD;
            }

            public String getNCSH_SJ() {
                return nCSH_SJ;
            }

            public void setNCSH_SJ(String nCSH_SJ) {
                this.nCSH_SJ = nCSH_SJ;
            }

            public String getNCSH_SF() {
                return nCSH_SF;
            }

            public void setNCSH_SF(String nCSH_SF) {
                this.nCSH_SF = nCSH_SF;
            }

            public String getNCSH_SHMB() {
                return nCSH_SHMB;
            }

            public void setNCSH_SHMB(String nCSH_SHMB) {
                this.nCSH_SHMB = nCSH_SHMB;
            }

            public String getNCSH_CCJG() {
                return nCSH_CCJG;
            }

            public void setNCSH_CCJG(String nCSH_CCJG) {
                this.nCSH_CCJG = nCSH_CCJG;
            }

            public String getNYYWXT_NCSH_ID() {
                return nYYWXT_NCSH_ID;
            }

            public void setNYYWXT_NCSH_ID(String nYYWXT_NCSH_ID) {
                this.nYYWXT_NCSH_ID = nYYWXT_NCSH_ID;
            }

            public String getNCSH_HZDW() {
                return nCSH_HZDW;
            }

            public void setNCSH_HZDW(String nCSH_HZDW) {
                this.nCSH_HZDW = nCSH_HZDW;
            }

            public String getNCSH_CCBG() {
                return nCSH_CCBG;
            }

            public void setNCSH_CCBG(String nCSH_CCBG) {
                this.nCSH_CCBG = nCSH_CCBG;
            }

            public String getNCSH_CCSYQ() {
                return nCSH_CCSYQ;
            }

            public void setNCSH_CCSYQ(String nCSH_CCSYQ) {
                this.nCSH_CCSYQ = nCSH_CCSYQ;
            }

            public String getNCSH_CLBG() {
                return nCSH_CLBG;
            }

            public void setNCSH_CLBG(String nCSH_CLBG) {
                this.nCSH_CLBG = nCSH_CLBG;
            }

            public String getNCSH_GLTDBH() {
                return nCSH_GLTDBH;
            }

            public void setNCSH_GLTDBH(String nCSH_GLTDBH) {
                this.nCSH_GLTDBH = nCSH_GLTDBH;
            }

            public String getNCSH_YPZL() {
                return nCSH_YPZL;
            }

            public void setNCSH_YPZL(String nCSH_YPZL) {
                this.nCSH_YPZL = nCSH_YPZL;
            }
        }
    }
}
