package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Top-level holder for approval data read from JSON with Gson. Its nested types are static, so
 * each one can be created on its own without an instance of the enclosing class.
 */
public class ApprovalInfoModel {

    /**
     * Static, so Gson can create it directly without an ApprovalInfoModel instance.
     */
    public static class RowsBean {

        /**
         * One record of approval details, filled field by field from a JSON object. Gson reads and
         * writes the private fields directly through reflection, so the getters and setters below
         * do not affect how a payload is parsed. Every field is a String, so no value is checked
         * or converted to a number or date here; callers that need one must parse it and handle
         * text that does not parse. A JSON key missing from the payload leaves its field null, and
         * so does an explicit JSON null. By default Gson also leaves null fields out when this
         * object is written back to JSON.
         */
        public static class BeanBean {
            /**
             * The annotation value is the exact JSON key, and matching is case-sensitive. Without
             * it Gson would look for the Java field name, such as "cGHGSX_BH", which differs from
             * the key in its first letter. So the Java field can be renamed freely, but editing
             * the quoted string changes which key is read and written. Two fields in this class
             * must never carry the same serialized name, because Gson then refuses to build an
             * adapter for the class and throws at first use.
             */
            @SerializedName("CGHGSX_BH")
            private String cGHGSX_BH;
            /**
             * Gson's String adapter also accepts a JSON number or boolean here and stores its text
             * form. A JSON object or array for any of these String fields makes parsing fail with
             * a JsonSyntaxException.
             */
            @SerializedName("CGHGSX_CGHT")
            private String cGHGSX_CGHT;
            @SerializedName("NCSH_BH")
            private String nCSH_BH;
            @SerializedName("NCSH_CLFX")
            private String nCSH_CLFX;
            @SerializedName("NCSH_MBZL")
            private String nCSH_MBZL;
            @SerializedName("NCSH_ZXJ")
            private String nCSH_ZXJ;
            @SerializedName("NCSH_TRCCFXB")
            private String nCSH_TRCCFXB;
            @SerializedName("YCQK_RQ")
            private String yCQK_RQ;
            /**
             * The _NAME and _CODE keys are stored as two independent fields. Nothing here keeps
             * the pair consistent, so a payload can set one without the other.
             */
            @SerializedName("YCQK_YCQKLX_NAME")
            private String yCQK_YCQKLX_NAME;
            @SerializedName("YCQK_BZSM")
            private String yCQK_BZSM;
            @SerializedName("YCQK_YCQKLX_CODE")
            private String yCQK_YCQKLX_CODE;
            @SerializedName("YCQK_XCJL")
            private String yCQK_XCJL;
            /**
             * Keys ending in _ID are held as plain text with no format or uniqueness check. Two
             * records may carry the same value, and nothing here detects it.
             */
            @SerializedName("NYYWXT_YCQK_ID")
            private String nYYWXT_YCQK_ID;
            @SerializedName("YCQK_SFSB_NAME")
            private String yCQK_SFSB_NAME;
            @SerializedName("YCQK_SFSB_CODE")
            private String yCQK_SFSB_CODE;
            @SerializedName("YCQK_BH")
            private String yCQK_BH;
            @SerializedName("YCQK_DK")
            private String yCQK_DK;
            @SerializedName("SHCG_YSHZXY")
            private String sHCG_YSHZXY;
            @SerializedName("SHCG_BH")
            private String sHCG_BH;
            @SerializedName("SHCG_GCHZXY")
            private String sHCG_GCHZXY;
            @SerializedName("SHCG_ZJD")
            private String sHCG_ZJD;
            @SerializedName("SHCG_CGXYJG")
            private String sHCG_CGXYJG;
            @SerializedName("SHCG_CKHZXY")
            private String sHCG_CKHZXY;
            @SerializedName("NYYWXT_SHCG_ID")
            private String nYYWXT_SHCG_ID;
            @SerializedName("SHCG_GSZDJBZ")
            private String sHCG_GSZDJBZ;
            @SerializedName("SHCG_JHZJE")
            private String sHCG_JHZJE;
            @SerializedName("SHCG_SDZJE")
            private String sHCG_SDZJE;
            @SerializedName("CGHGSX_NCPZL_NAME")
            private String cGHGSX_NCPZL_NAME;
            @SerializedName("CGHGSX_CGSL")
            private String cGHGSX_CGSL;
            @SerializedName("CGHGSX_SKRXX")
            private String cGHGSX_SKRXX;
            @SerializedName("CGHGSX_ZCZXZM")
            private String cGHGSX_ZCZXZM;
            @SerializedName("CGHGSX_LZTGXY")
            private String cGHGSX_LZTGXY;
            @SerializedName("CGHGSX_TDXXB")
            private String cGHGSX_TDXXB;
            @SerializedName("CGHGSX_CGJE")
            private String cGHGSX_CGJE;
            @SerializedName("NYYWXT_CGHGSX_ID")
            private String nYYWXT_CGHGSX_ID;
            @SerializedName("CGHGSX_CGXY")
            private String cGHGSX_CGXY;
            @SerializedName("CGHGSX_ZZZM")
            private String cGHGSX_ZZZM;
            @SerializedName("CGHGSX_YLXX")
            private String cGHGSX_YLXX;
            @SerializedName("CGHGSX_NCPZL_CODE")
            private String cGHGSX_NCPZL_CODE;
            @SerializedName("YLXXHZ_YLXXBH")
            private String yLXXHZ_YLXXBH;
            @SerializedName("NYYWXT_YLXXHZ_ID")
            private String nYYWXT_YLXXHZ_ID;
            @SerializedName("YLXXHZ_ZJ")
            private String yLXXHZ_ZJ;
            @SerializedName("YLXXHZ_BH")
            private String yLXXHZ_BH;
            @SerializedName("YLXXHZ_ZSL")
            private String yLXXHZ_ZSL;
            /**
             * Fields are listed in a different order from the accessors below. Gson matches by
             * name, not position, so the order of declarations has no effect on parsing.
             */
            @SerializedName("ZY_MJ")
            private String zY_MJ;
            @SerializedName("ZY_TDBH")
            private String zY_TDBH;
            @SerializedName("ZY_CSJH")
            private String zY_CSJH;
            @SerializedName("ZY_JGCHZXY")
            private String zY_JGCHZXY;
            @SerializedName("ZY_SYQZZH")
            private String zY_SYQZZH;
            @SerializedName("ZY_CCBG")
            private String zY_CCBG;
            @SerializedName("ZY_DM")
            private String zY_DM;
            @SerializedName("ZY_XZ")
            private String zY_XZ;
            @SerializedName("ZY_RQ")
            private String zY_RQ;
            @SerializedName("ZY_ZCZXZM")
            private String zY_ZCZXZM;

            /**
             * Plain accessor. It returns the stored value as is, which may be null whenever the
             * key was absent or null in the payload, so callers must check before use.
             */
            public String getNCSH_BH() {
                return nCSH_BH;
            }

            /**
             * Setters accept any value, including null and empty text, without validation. A value
             * set here is what Gson writes back out when the object is serialized, unless it is
             * null.
             */
            public void setNCSH_BH(String nCSH_BH) {
                this.nCSH_BH = nCSH_BH;
            }

            public String getNCSH_CLFX() {
                return nCSH_CLFX;
            }

            public void setNCSH_CLFX(String nCSH_CLFX) {
                this.nCSH_CLFX = nCSH_CLFX;
            }

            public String getNCSH_MBZL() {
                return nCSH_MBZL;
            }

            public void setNCSH_MBZL(String nCSH_MBZL) {
                this.nCSH_MBZL = nCSH_MBZL;
            }

            public String getNCSH_ZXJ() {
                return nCSH_ZXJ;
            }

            public void setNCSH_ZXJ(String nCSH_ZXJ) {
                this.nCSH_ZXJ = nCSH_ZXJ;
            }

            public String getNCSH_TRCCFXB() {
                return nCSH_TRCCFXB;
            }

            public void setNCSH_TRCCFXB(String nCSH_TRCCFXB) {
                this.nCSH_TRCCFXB = nCSH_TRCCFXB;
            }

            /**
             * Held as raw text exactly as received. Any format in the payload is not checked or
             * normalised here.
             */
            public String getYCQK_RQ() {
                return yCQK_RQ;
            }

            public void setYCQK_RQ(String yCQK_RQ) {
                this.yCQK_RQ = yCQK_RQ;
            }

            public String getYCQK_YCQKLX_NAME() {
                return yCQK_YCQKLX_NAME;
            }

            public void setYCQK_YCQKLX_NAME(String yCQK_YCQKLX_NAME) {
                this.yCQK_YCQKLX_NAME = yCQK_YCQKLX_NAME;
            }

            public String getYCQK_BZSM() {
                return yCQK_BZSM;
            }

            public void setYCQK_BZSM(String yCQK_BZSM) {
                this.yCQK_BZSM = yCQK_BZSM;
            }

            public String getYCQK_YCQKLX_CODE() {
                return yCQK_YCQKLX_CODE;
            }

            public void setYCQK_YCQKLX_CODE(String yCQK_YCQKLX_CODE) {
                this.yCQK_YCQKLX_CODE = yCQK_YCQKLX_CODE;
            }

            public String getYCQK_XCJL() {
                return yCQK_XCJL;
            }

            public void setYCQK_XCJL(String yCQK_XCJL) {
                this.yCQK_XCJL = yCQK_XCJL;
            }

            public String getNYYWXT_YCQK_ID() {
                return nYYWXT_YCQK_ID;
            }

            public void setNYYWXT_YCQK_ID(String nYYWXT_YCQK_ID) {
                this.nYYWXT_YCQK_ID = nYYWXT_YCQK_ID;
            }

            public String getYCQK_SFSB_NAME() {
                return yCQK_SFSB_NAME;
            }

            public void setYCQK_SFSB_NAME(String yCQK_SFSB_NAME) {
                this.yCQK_SFSB_NAME = yCQK_SFSB_NAME;
            }

            public String getYCQK_SFSB_CODE() {
                return yCQK_SFSB_CODE;
            }

            public void setYCQK_SFSB_CODE(String yCQK_SFSB_CODE) {
                this.yCQK_SFSB_CODE = yCQK_SFSB_CODE;
            }

            public String getYCQK_BH() {
                return yCQK_BH;
            }

            public void setYCQK_BH(String yCQK_BH) {
                this.yCQK_BH = yCQK_BH;
            }

            public String getYCQK_DK() {
                return yCQK_DK;
            }

            public void setYCQK_DK(String yCQK_DK) {
                this.yCQK_DK = yCQK_DK;
            }

            public String getSHCG_YSHZXY() {
                return sHCG_YSHZXY;
            }

            public void setSHCG_YSHZXY(String sHCG_YSHZXY) {
                this.sHCG_YSHZXY = sHCG_YSHZXY;
            }

            public String getSHCG_BH() {
                return sHCG_BH;
            }

            public void setSHCG_BH(String sHCG_BH) {
                this.sHCG_BH = sHCG_BH;
            }

            public String getSHCG_GCHZXY() {
                return sHCG_GCHZXY;
            }

            public void setSHCG_GCHZXY(String sHCG_GCHZXY) {
                this.sHCG_GCHZXY = sHCG_GCHZXY;
            }

            public String getSHCG_ZJD() {
                return sHCG_ZJD;
            }

            public void setSHCG_ZJD(String sHCG_ZJD) {
                this.sHCG_ZJD = sHCG_ZJD;
            }

            public String getSHCG_CGXYJG() {
                return sHCG_CGXYJG;
            }

            public void setSHCG_CGXYJG(String sHCG_CGXYJG) {
                this.sHCG_CGXYJG = sHCG_CGXYJG;
            }

            public String getSHCG_CKHZXY() {
                return sHCG_CKHZXY;
            }

            public void setSHCG_CKHZXY(String sHCG_CKHZXY) {
                this.sHCG_CKHZXY = sHCG_CKHZXY;
            }

            public String getNYYWXT_SHCG_ID() {
                return nYYWXT_SHCG_ID;
            }

            public void setNYYWXT_SHCG_ID(String nYYWXT_SHCG_ID) {
                this.nYYWXT_SHCG_ID = nYYWXT_SHCG_ID;
            }

            public String getSHCG_GSZDJBZ() {
                return sHCG_GSZDJBZ;
            }

            public void setSHCG_GSZDJBZ(String sHCG_GSZDJBZ) {
                this.sHCG_GSZDJBZ = sHCG_GSZDJBZ;
            }

            /**
             * Held as text, so arithmetic on this or related amount fields needs explicit parsing
             * by the caller. Parsing can fail on empty or non-numeric text.
             */
            public String getSHCG_JHZJE() {
                return sHCG_JHZJE;
            }

            public void setSHCG_JHZJE(String sHCG_JHZJE) {
                this.sHCG_JHZJE = sHCG_JHZJE;
            }

            public String getSHCG_SDZJE() {
                return sHCG_SDZJE;
            }

            public void setSHCG_SDZJE(String sHCG_SDZJE) {
                this.sHCG_SDZJE = sHCG_SDZJE;
            }

            public String getCGHGSX_NCPZL_NAME() {
                return cGHGSX_NCPZL_NAME;
            }

            public void setCGHGSX_NCPZL_NAME(String cGHGSX_NCPZL_NAME) {
                this.cGHGSX_NCPZL_NAME = cGHGSX_NCPZL_NAME;
            }

            /**
             * Held as text like every other field. A payload value of 0 arrives as the string "0",
             * not as a number.
             */
            public String getCGHGSX_CGSL() {
                return cGHGSX_CGSL;
            }

            public void setCGHGSX_CGSL(String cGHGSX_CGSL) {
                this.cGHGSX_CGSL = cGHGSX_CGSL;
            }

            public String getCGHGSX_SKRXX() {
                return cGHGSX_SKRXX;
            }

            public void setCGHGSX_SKRXX(String cGHGSX_SKRXX) {
                this.cGHGSX_SKRXX = cGHGSX_SKRXX;
            }

            public String getCGHGSX_ZCZXZM() {
                return cGHGSX_ZCZXZM;
            }

            public void setCGHGSX_ZCZXZM(String cGHGSX_ZCZXZM) {
                this.cGHGSX_ZCZXZM = cGHGSX_ZCZXZM;
            }

            public String getCGHGSX_LZTGXY() {
                return cGHGSX_LZTGXY;
            }

            public void setCGHGSX_LZTGXY(String cGHGSX_LZTGXY) {
                this.cGHGSX_LZTGXY = cGHGSX_LZTGXY;
            }

            public String getCGHGSX_TDXXB() {
                return cGHGSX_TDXXB;
            }

            public void setCGHGSX_TDXXB(String cGHGSX_TDXXB) {
                this.cGHGSX_TDXXB = cGHGSX_TDXXB;
            }

            public String getCGHGSX_CGHT() {
                return cGHGSX_CGHT;
            }

            public void setCGHGSX_CGHT(String cGHGSX_CGHT) {
                this.cGHGSX_CGHT = cGHGSX_CGHT;
            }

            public String getCGHGSX_BH() {
                return cGHGSX_BH;
            }

            public void setCGHGSX_BH(String cGHGSX_BH) {
                this.cGHGSX_BH = cGHGSX_BH;
            }

            public String getNYYWXT_CGHGSX_ID() {
                return nYYWXT_CGHGSX_ID;
            }

            public void setNYYWXT_CGHGSX_ID(String nYYWXT_CGHGSX_ID) {
                this.nYYWXT_CGHGSX_ID = nYYWXT_CGHGSX_ID;
            }

            public String getCGHGSX_CGJE() {
                return cGHGSX_CGJE;
            }

            public void setCGHGSX_CGJE(String cGHGSX_CGJE) {
                this.cGHGSX_CGJE = cGHGSX_CGJE;
            }

            public String getCGHGSX_CGXY() {
                return cGHGSX_CGXY;
            }

            public void setCGHGSX_CGXY(String cGHGSX_CGXY) {
                this.cGHGSX_CGXY = cGHGSX_CGXY;
            }

            public String getCGHGSX_ZZZM() {
                return cGHGSX_ZZZM;
            }

            public void setCGHGSX_ZZZM(String cGHGSX_ZZZM) {
                this.cGHGSX_ZZZM = cGHGSX_ZZZM;
            }

            public String getCGHGSX_YLXX() {
                return cGHGSX_YLXX;
            }

            public void setCGHGSX_YLXX(String cGHGSX_YLXX) {
                this.cGHGSX_YLXX = cGHGSX_YLXX;
            }

            public String getCGHGSX_NCPZL_CODE() {
                return cGHGSX_NCPZL_CODE;
            }

            public void setCGHGSX_NCPZL_CODE(String cGHGSX_NCPZL_CODE) {
                this.cGHGSX_NCPZL_CODE = cGHGSX_NCPZL_CODE;
            }

            public String getYLXXHZ_YLXXBH() {
                return yLXXHZ_YLXXBH;
            }

            public void setYLXXHZ_YLXXBH(String yLXXHZ_YLXXBH) {
                this.yLXXHZ_YLXXBH = yLXXHZ_YLXXBH;
            }

            public String getNYYWXT_YLXXHZ_ID() {
                return nYYWXT_YLXXHZ_ID;
            }

            public void setNYYWXT_YLXXHZ_ID(String nYYWXT_YLXXHZ_ID) {
                this.nYYWXT_YLXXHZ_ID = nYYWXT_YLXXHZ_ID;
            }

            public String getYLXXHZ_ZJ() {
                return yLXXHZ_ZJ;
            }

            public void setYLXXHZ_ZJ(String yLXXHZ_ZJ) {
                this.yLXXHZ_ZJ = yLXXHZ_ZJ;
            }

            public String getYLXXHZ_BH() {
                return yLXXHZ_BH;
            }

            public void setYLXXHZ_BH(String yLXXHZ_BH) {
                this.yLXXHZ_BH = yLXXHZ_BH;
            }

            public String getYLXXHZ_ZSL() {
                return yLXXHZ_ZSL;
            }

            public void setYLXXHZ_ZSL(String yLXXHZ_ZSL) {
                this.yLXXHZ_ZSL = yLXXHZ_ZSL;
            }

            /**
             * Getter and setter names keep the JSON key spelling, such as getZY_MJ, rather than a
             * camel-case form. Code or tools that derive property names from accessor names will
             * therefore see these uppercase names.
             */
            public String getZY_MJ() {
                return zY_MJ;
            }

            public void setZY_MJ(String zY_MJ) {
                this.zY_MJ = zY_MJ;
            }

            public String getZY_TDBH() {
                return zY_TDBH;
            }

            public void setZY_TDBH(String zY_TDBH) {
                this.zY_TDBH = zY_TDBH;
            }

            public String getZY_CSJH() {
                return zY_CSJH;
            }

            public void setZY_CSJH(String zY_CSJH) {
                this.zY_CSJH = zY_CSJH;
            }

            public String getZY_JGCHZXY() {
                return zY_JGCHZXY;
            }

            public void setZY_JGCHZXY(String zY_JGCHZXY) {
                this.zY_JGCHZXY = zY_JGCHZXY;
            }

            public String getZY_SYQZZH() {
                return zY_SYQZZH;
            }

            public void setZY_SYQZZH(String zY_SYQZZH) {
                this.zY_SYQZZH = zY_SYQZZH;
            }

            public String getZY_CCBG() {
                return zY_CCBG;
            }

            public void setZY_CCBG(String zY_CCBG) {
                this.zY_CCBG = zY_CCBG;
            }

            public String getZY_DM() {
                return zY_DM;
            }

            public void setZY_DM(String zY_DM) {
                this.zY_DM = zY_DM;
            }

            public String getZY_XZ() {
                return zY_XZ;
            }

            public void setZY_XZ(String zY_XZ) {
                this.zY_XZ = zY_XZ;
            }

            public String getZY_RQ() {
                return zY_RQ;
            }

            public void setZY_RQ(String zY_RQ) {
                this.zY_RQ = zY_RQ;
            }

            public String getZY_ZCZXZM() {
                return zY_ZCZXZM;
            }

            public void setZY_ZCZXZM(String zY_ZCZXZM) {
                this.zY_ZCZXZM = zY_ZCZXZM;
            }

            public String getZY_TDXXFJ() {
                return zY_TDXXFJ;
            }

            public void setZY_TDXXFJ(String zY_TDXXFJ) {
                this.zY_TDXXFJ = zY_TDXXFJ;
            }

            public String getZY_ZJD() {
                return zY_ZJD;
            }

            public void setZY_ZJD(String zY_ZJD) {
                this.zY_ZJD = zY_ZJD;
            }

            public String getZY_SHI() {
                return zY_SHI;
            }

            public void setZY_SHI(String zY_SHI) {
                this.zY_SHI = zY_SHI;
            }

            public String getZY_SDJEZJ() {
                return zY_SDJEZJ;
            }

            public void setZY_SDJEZJ(String zY_SDJEZJ) {
                this.zY_SDJEZJ = zY_SDJEZJ;
            }

            public String getZY_YSYQR() {
                return zY_YSYQR;
            }

            public void setZY_YSYQR(String zY_YSYQR) {
                this.zY_YSYQR = zY_YSYQR;
            }

            public String getZY_ZZZM() {
                return zY_ZZZM;
            }

            public void setZY_ZZZM(String zY_ZZZM) {
                this.zY_ZZZM = zY_ZZZM;
            }

            public String getZY_SHENG() {
                return zY_SHENG;
            }

            public void setZY_SHENG(String zY_SHENG) {
                this.zY_SHENG = zY_SHENG;
            }

            public String getZY_JHJEZJ() {
                return zY_JHJEZJ;
            }

            public void setZY_JHJEZJ(String zY_JHJEZJ) {
                this.zY_JHJEZJ = zY_JHJEZJ;
            }

            public String getZY_BH() {
                return zY_BH;
            }

            public void setZY_BH(String zY_BH) {
                this.zY_BH = zY_BH;
            }

            public String getNYYWXT_ZY_ID() {
                return nYYWXT_ZY_ID;
            }

            public void setNYYWXT_ZY_ID(String nYYWXT_ZY_ID) {
                this.nYYWXT_ZY_ID = nYYWXT_ZY_ID;
            }

            public String getZY_TDSYXZ() {
                return zY_TDSYXZ;
            }

            public void setZY_TDSYXZ(String zY_TDSYXZ) {
                this.zY_TDSYXZ = zY_TDSYXZ;
            }

            public String getZY_H() {
                return zY_H;
            }

            public void setZY_H(String zY_H) {
                this.zY_H = zY_H;
            }

            public String getZY_C() {
                return zY_C;
            }

            public void setZY_C(String zY_C) {
                this.zY_C = zY_C;
            }

            public String getZY_YSHZXY() {
                return zY_YSHZXY;
            }

            public void setZY_YSHZXY(String zY_YSHZXY) {
                this.zY_YSHZXY = zY_YSHZXY;
            }

            public String getHY_JHJEZJ() {
                return hY_JHJEZJ;
            }

            public void setHY_JHJEZJ(String hY_JHJEZJ) {
                this.hY_JHJEZJ = hY_JHJEZJ;
            }

            public String getHY_JGCHZXY() {
                return hY_JGCHZXY;
            }

            public void setHY_JGCHZXY(String hY_JGCHZXY) {
                this.hY_JGCHZXY = hY_JGCHZXY;
            }

            public String getHY_SHI() {
                return hY_SHI;
            }

            public void setHY_SHI(String hY_SHI) {
                this.hY_SHI = hY_SHI;
            }

            public String getHY_ZJD() {
                return hY_ZJD;
            }

            public void setHY_ZJD(String hY_ZJD) {
                this.hY_ZJD = hY_ZJD;
            }

            public String getHY_RQ() {
                return hY_RQ;
            }

            public void setHY_RQ(String hY_RQ) {
                this.hY_RQ = hY_RQ;
            }

            public String getHY_GSZDJBZ() {
                return hY_GSZDJBZ;
            }

            public void setHY_GSZDJBZ(String hY_GSZDJBZ) {
                this.hY_GSZDJBZ = hY_GSZDJBZ;
            }

            public String getHY_SDJEZJ() {
                return hY_SDJEZJ;
            }

            public void setHY_SDJEZJ(String hY_SDJEZJ) {
                this.hY_SDJEZJ = hY_SDJEZJ;
            }

            public String getHY_YSHZXY() {
                return hY_YSHZXY;
            }

            public void setHY_YSHZXY(String hY_YSHZXY) {
                this.hY_YSHZXY = hY_YSHZXY;
            }

            public String getHY_TDXXFJ() {
                return hY_TDXXFJ;
            }

            public void setHY_TDXXFJ(String hY_TDXXFJ) {
                this.hY_TDXXFJ = hY_TDXXFJ;
            }

            public String getHY_BH() {
                return hY_BH;
            }

            public void setHY_BH(String hY_BH) {
                this.hY_BH = hY_BH;
            }

            public String getHY_TDBH() {
                return hY_TDBH;
            }

            public void setHY_TDBH(String hY_TDBH) {
                this.hY_TDBH = hY_TDBH;
            }

            public String getHY_CGXY() {
                return hY_CGXY;
            }

            public void setHY_CGXY(String hY_CGXY) {
                this.hY_CGXY = hY_CGXY;
            }

            public String getHY_MJ() {
                return hY_MJ;
            }

            public void setHY_MJ(String hY_MJ) {
                this.hY_MJ = hY_MJ;
            }
        }
    }
}
