package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

public class ApprovalInfoModel {

    /**
     * This is static for the same reason as BeanBean: Gson can build it without an enclosing
     * ApprovalInfoModel.
     */
    public static class RowsBean {

        /**
         * Gson binds this class through its private fields by reflection, so the getters and
         * setters are for app code only. Logic added to them will not run during parsing. The
         * class is static so Gson can create it through the implicit no-argument constructor
         * without an outer instance.
         */
        public static class BeanBean {

            @SerializedName("HTPS_CBQX")
            private String hTPS_CBQX;
            @SerializedName("HTPS_TDZSC")
            private String hTPS_TDZSC;
            @SerializedName("HTPS_TDZBH")
            private String hTPS_TDZBH;

            @SerializedName("HTPS_YWYXM")
            private String hTPS_YWYXM;
            @SerializedName("HTPS_YWYDH")
            private String hTPS_YWYDH;
            @SerializedName("HTPS_SHI_NAME")
            private String hTPS_SHI_NAME;
            @SerializedName("HTPS_SHI_CODE")
            private String hTPS_SHI_CODE;
            @SerializedName("HTPS_SHENG_NAME")
            private String hTPS_SHENG_NAME;
            @SerializedName("HTPS_SHENG_CODE")
            private String hTPS_SHENG_CODE;
            @SerializedName("HTPS_TDZL")
            private String hTPS_TDZL;
            @SerializedName("HTPS_QX_NAME")
            private String hTPS_QX_NAME;
            @SerializedName("HTPS_QX_CODE")
            private String hTPS_QX_CODE;
            /**
             * The amount is kept as a String. A JSON number is read as its literal text, so
             * 1200.50 arrives as "1200.50" with no floating-point rounding. Any arithmetic on
             * this, TDQY_JE, TDLZZF_ZFJE or ZFXX_FKJE has to parse first, and parsing fails on
             * null, "" or non-numeric text.
             */
            @SerializedName("HTPS_CBJE")
            private String hTPS_CBJE;
            @SerializedName("HTPS_BH")
            private String hTPS_BH;
            @SerializedName("HTPS_DH")
            private String hTPS_DH;
            /**
             * Areas such as HTPS_TDMJ and TDQY_TDMJ are text as well, so a value like "3.5" needs
             * parsing before comparing or summing. Comparing them as strings orders "10" before
             * "9".
             */
            @SerializedName("HTPS_TDMJ")
            private String hTPS_TDMJ;
            @SerializedName("HTPS_TDQYHT")
            private String hTPS_TDQYHT;
            /**
             * Each key prefix has its own NYYWXT_..._ID field, for example NYYWXT_TDQY_ID and
             * NYYWXT_ZFXX_ID. This one bean carries keys from several prefixes, and any key
             * missing from a response leaves its field null, not empty. Code must not assume that
             * a field from another prefix is filled.
             */
            @SerializedName("NYYWXT_HTPS_ID")
            private String nYYWXT_HTPS_ID;

            @SerializedName("TDQY_QYTD")
            private String tDQY_QYTD;
            @SerializedName("TDQY_SHENG")
            private String tDQY_SHENG;
            @SerializedName("TDQY_TDMJ")
            private String tDQY_TDMJ;
            @SerializedName("TDQY_HTFJ")
            private String tDQY_HTFJ;
            @SerializedName("TDQY_QX")
            private String tDQY_QX;
            @SerializedName("NYYWXT_TDQY_ID")
            private String nYYWXT_TDQY_ID;
            @SerializedName("TDQY_YWYXM")
            private String tDQY_YWYXM;
            @SerializedName("TDQY_JE")
            private String tDQY_JE;
            @SerializedName("TDQY_SHI")
            private String tDQY_SHI;
            @SerializedName("TDQY_BH")
            private String tDQY_BH;

            @SerializedName("TDLZZF_FKPZ")
            private String tDLZZF_FKPZ;
            @SerializedName("TDLZZF_SKRZH")
            private String tDLZZF_SKRZH;
            @SerializedName("TDLZZF_SKZX")
            private String tDLZZF_SKZX;
            @SerializedName("TDLZZF_ZFJE")
            private String tDLZZF_ZFJE;
            @SerializedName("TDLZZF_HTFJ")
            private String tDLZZF_HTFJ;
            @SerializedName("TDLZZF_HTBH")
            private String tDLZZF_HTBH;
            @SerializedName("TDLZZF_SKRXM")
            private String tDLZZF_SKRXM;
            @SerializedName("TDLZZF_TDMJ")
            private String tDLZZF_TDMJ;
            @SerializedName("TDLZZF_TDXX")
            private String tDLZZF_TDXX;
            /**
             * The time stays as whatever text the server sent. Nothing here parses or checks its
             * format, so any date handling belongs to the caller.
             */
            @SerializedName("TDLZZF_ZFSJ")
            private String tDLZZF_ZFSJ;
            @SerializedName("TDLZZF_BH")
            private String tDLZZF_BH;
            @SerializedName("TCDG_BH")
            private String tCDG_BH;
            @SerializedName("TCDG_ZFPZ")
            private String tCDG_ZFPZ;
            @SerializedName("TCDG_RKBH")
            private String tCDG_RKBH;
            @SerializedName("TCDG_DGMS_CODE")
            private String tCDG_DGMS_CODE;
            @SerializedName("ZFSQ_GLTD")
            private String zFSQ_GLTD;
            @SerializedName("ZFXX_NCPZL")
            private String zFXX_NCPZL;
            @SerializedName("ZFXX_XM")
            private String zFXX_XM;
            @SerializedName("ZFXX_FKFS")
            private String zFXX_FKFS;
            @SerializedName("ZFXX_DH")
            private String zFXX_DH;
            @SerializedName("ZFXX_FJ")
            private String zFXX_FJ;
            @SerializedName("ZFXX_SFZ")
            private String zFXX_SFZ;
            @SerializedName("ZFXX_RKDH")
            private String zFXX_RKDH;
            @SerializedName("NYYWXT_ZFXX_ID")
            private String nYYWXT_ZFXX_ID;
            @SerializedName("ZFXX_GJS")
            private String zFXX_GJS;
            @SerializedName("ZFXX_FKJE")
            private String zFXX_FKJE;
            @SerializedName("ZFXX_ZFPZ")
            private String zFXX_ZFPZ;
            /**
             * Field order has no effect on Gson mapping, so declaring this apart from the other
             * TCDG_ keys changes nothing.
             */
            @SerializedName("TCDG_GYSMC")
            private String tCDG_GYSMC;

            public void setTCDG_GYSMC(String tCDG_GYSMC){
                this.tCDG_GYSMC=tCDG_GYSMC;
            }


            /**
             * Getters return the stored reference as it is. The result is null when the key was
             * absent or the JSON value was null, so callers must check before calling string
             * methods on it.
             */
            public String getTCDG_BH() {
                return tCDG_BH;
            }

            /**
             * Setters store the argument without trimming or checking it. If this bean is
             * serialized by Gson, a field left null is omitted from the output unless the Gson
             * instance has serializeNulls enabled.
             */
            public void setTCDG_BH(String tCDG_BH) {
                this.tCDG_BH = tCDG_BH;
            }

            public String getTCDG_ZFPZ() {
                return tCDG_ZFPZ;
            }

            public void setTCDG_ZFPZ(String tCDG_ZFPZ) {
                this.tCDG_ZFPZ = tCDG_ZFPZ;
            }

            public String getTCDG_RKBH() {
                return tCDG_RKBH;
            }

            public void setTCDG_RKBH(String tCDG_RKBH) {
                this.tCDG_RKBH = tCDG_RKBH;
            }

            public String getTCDG_DGMS_CODE() {
                return tCDG_DGMS_CODE;
            }

            public void setTCDG_DGMS_CODE(String tCDG_DGMS_CODE) {
                this.tCDG_DGMS_CODE = tCDG_DGMS_CODE;
            }

            /**
             * ZFSQ_GLTD is the only ZFSQ_ key in this bean. It maps on its own and depends on no
             * other field.
             */
            public String getZFSQ_GLTD() {
                return zFSQ_GLTD;
            }

            public void setZFSQ_GLTD(String zFSQ_GLTD) {
                this.zFSQ_GLTD = zFSQ_GLTD;
            }

            public String getZFXX_NCPZL() {
                return zFXX_NCPZL;
            }

            public void setZFXX_NCPZL(String zFXX_NCPZL) {
                this.zFXX_NCPZL = zFXX_NCPZL;
            }

            public String getZFXX_XM() {
                return zFXX_XM;
            }

            public void setZFXX_XM(String zFXX_XM) {
                this.zFXX_XM = zFXX_XM;
            }

            public String getZFXX_FKFS() {
                return zFXX_FKFS;
            }

            public void setZFXX_FKFS(String zFXX_FKFS) {
                this.zFXX_FKFS = zFXX_FKFS;
            }

            public String getZFXX_DH() {
                return zFXX_DH;
            }

            public void setZFXX_DH(String zFXX_DH) {
                this.zFXX_DH = zFXX_DH;
            }

            public String getZFXX_FJ() {
                return zFXX_FJ;
            }

            public void setZFXX_FJ(String zFXX_FJ) {
                this.zFXX_FJ = zFXX_FJ;
            }

            public String getZFXX_SFZ() {
                return zFXX_SFZ;
            }

            public void setZFXX_SFZ(String zFXX_SFZ) {
                this.zFXX_SFZ = zFXX_SFZ;
            }

            public String getZFXX_RKDH() {
                return zFXX_RKDH;
            }

            public void setZFXX_RKDH(String zFXX_RKDH) {
                this.zFXX_RKDH = zFXX_RKDH;
            }

            /**
             * The ID is a String, so IDs compare by text with equals. "007" and "7" are different
             * values.
             */
            public String getNYYWXT_ZFXX_ID() {
                return nYYWXT_ZFXX_ID;
            }

            public void setNYYWXT_ZFXX_ID(String nYYWXT_ZFXX_ID) {
                this.nYYWXT_ZFXX_ID = nYYWXT_ZFXX_ID;
            }

            public String getZFXX_GJS() {
                return zFXX_GJS;
            }

            public void setZFXX_GJS(String zFXX_GJS) {
                this.zFXX_GJS = zFXX_GJS;
            }

            public String getZFXX_FKJE() {
                return zFXX_FKJE;
            }

            public void setZFXX_FKJE(String zFXX_FKJE) {
                this.zFXX_FKJE = zFXX_FKJE;
            }

            public String getZFXX_ZFPZ() {
                return zFXX_ZFPZ;
            }

            public void setZFXX_ZFPZ(String zFXX_ZFPZ) {
                this.zFXX_ZFPZ = zFXX_ZFPZ;
            }

            public String getHTPS_SHI_NAME() {
                return hTPS_SHI_NAME;
            }

            public void setHTPS_SHI_NAME(String hTPS_SHI_NAME) {
                this.hTPS_SHI_NAME = hTPS_SHI_NAME;
            }

            public String getHTPS_DH() {
                return hTPS_DH;
            }

            public void setHTPS_DH(String hTPS_DH) {
                this.hTPS_DH = hTPS_DH;
            }

            public String getHTPS_SHI_CODE() {
                return hTPS_SHI_CODE;
            }

            public void setHTPS_SHI_CODE(String hTPS_SHI_CODE) {
                this.hTPS_SHI_CODE = hTPS_SHI_CODE;
            }

            public String getHTPS_CBJE() {
                return hTPS_CBJE;
            }

            public void setHTPS_CBJE(String hTPS_CBJE) {
                this.hTPS_CBJE = hTPS_CBJE;
            }

            public String getHTPS_SHENG_CODE() {
                return hTPS_SHENG_CODE;
            }

            public void setHTPS_SHENG_CODE(String hTPS_SHENG_CODE) {
                this.hTPS_SHENG_CODE = hTPS_SHENG_CODE;
            }

            public String getHTPS_SHENG_NAME() {
                return hTPS_SHENG_NAME;
            }

            public void setHTPS_SHENG_NAME(String hTPS_SHENG_NAME) {
                this.hTPS_SHENG_NAME = hTPS_SHENG_NAME;
            }

            public String getHTPS_TDMJ() {
                return hTPS_TDMJ;
            }

            public void setHTPS_TDMJ(String hTPS_TDMJ) {
                this.hTPS_TDMJ = hTPS_TDMJ;
            }

            public String getHTPS_TDQYHT() {
                return hTPS_TDQYHT;
            }

            public void setHTPS_TDQYHT(String hTPS_TDQYHT) {
                this.hTPS_TDQYHT = hTPS_TDQYHT;
            }

            public String getHTPS_QX_CODE() {
                return hTPS_QX_CODE;
            }

            public void setHTPS_QX_CODE(String hTPS_QX_CODE) {
                this.hTPS_QX_CODE = hTPS_QX_CODE;
            }

            public String getHTPS_YWYDH() {
                return hTPS_YWYDH;
            }

            public void setHTPS_YWYDH(String hTPS_YWYDH) {
                this.hTPS_YWYDH = hTPS_YWYDH;
            }

            public String getHTPS_TDZL() {
                return hTPS_TDZL;
            }

            public void setHTPS_TDZL(String hTPS_TDZL) {
                this.hTPS_TDZL = hTPS_TDZL;
            }

            public String getHTPS_YWYXM() {
                return hTPS_YWYXM;
            }

            public void setHTPS_YWYXM(String hTPS_YWYXM) {
                this.hTPS_YWYXM = hTPS_YWYXM;
            }

            public String getHTPS_BH() {
                return hTPS_BH;
            }

            public void setHTPS_BH(String hTPS_BH) {
                this.hTPS_BH = hTPS_BH;
            }

            public String getHTPS_QX_NAME() {
                return hTPS_QX_NAME;
            }

            public void setHTPS_QX_NAME(String hTPS_QX_NAME) {
                this.hTPS_QX_NAME = hTPS_QX_NAME;
            }

            public String getHTPS_CBQX() {
                return hTPS_CBQX;
            }

            public void setHTPS_CBQX(String hTPS_CBQX) {
                this.hTPS_CBQX = hTPS_CBQX;
            }

            public String getHTPS_TDZSC() {
                return hTPS_TDZSC;
            }

            public void setHTPS_TDZSC(String hTPS_TDZSC) {
                this.hTPS_TDZSC = hTPS_TDZSC;
            }

            /**
             * Same rule as the other IDs: compare with equals, not ==, because Gson creates a new
             * String instance for every parsed value.
             */
            public String getNYYWXT_HTPS_ID() {
                return nYYWXT_HTPS_ID;
            }

            public void setNYYWXT_HTPS_ID(String nYYWXT_HTPS_ID) {
                this.nYYWXT_HTPS_ID = nYYWXT_HTPS_ID;
            }

            public String getHTPS_TDZBH() {
                return hTPS_TDZBH;
            }

            public void setHTPS_TDZBH(String hTPS_TDZBH) {
                this.hTPS_TDZBH = hTPS_TDZBH;
            }

            public String getTDQY_QYTD() {
                return tDQY_QYTD;
            }

            public void setTDQY_QYTD(String tDQY_QYTD) {
                this.tDQY_QYTD = tDQY_QYTD;
            }

            public String getTDQY_SHENG() {
                return tDQY_SHENG;
            }

            public void setTDQY_SHENG(String tDQY_SHENG) {
                this.tDQY_SHENG = tDQY_SHENG;
            }

            public String getTDQY_TDMJ() {
                return tDQY_TDMJ;
            }

            public void setTDQY_TDMJ(String tDQY_TDMJ) {
                this.tDQY_TDMJ = tDQY_TDMJ;
            }

            public String getTDQY_HTFJ() {
                return tDQY_HTFJ;
            }

            public void setTDQY_HTFJ(String tDQY_HTFJ) {
                this.tDQY_HTFJ = tDQY_HTFJ;
            }

            public String getTDQY_QX() {
                return tDQY_QX;
            }

            public void setTDQY_QX(String tDQY_QX) {
                this.tDQY_QX = tDQY_QX;
            }

            public String getNYYWXT_TDQY_ID() {
                return nYYWXT_TDQY_ID;
            }

            public void setNYYWXT_TDQY_ID(String nYYWXT_TDQY_ID) {
                this.nYYWXT_TDQY_ID = nYYWXT_TDQY_ID;
            }

            public String getTDQY_YWYXM() {
                return tDQY_YWYXM;
            }

            public void setTDQY_YWYXM(String tDQY_YWYXM) {
                this.tDQY_YWYXM = tDQY_YWYXM;
            }

            public String getTDQY_JE() {
                return tDQY_JE;
            }

            public void setTDQY_JE(String tDQY_JE) {
                this.tDQY_JE = tDQY_JE;
            }

            public String getTDQY_SHI() {
                return tDQY_SHI;
            }

            public void setTDQY_SHI(String tDQY_SHI) {
                this.tDQY_SHI = tDQY_SHI;
            }

            public String getTDQY_BH() {
                return tDQY_BH;
            }

            public void setTDQY_BH(String tDQY_BH) {
                this.tDQY_BH = tDQY_BH;
            }

            public String getTDLZZF_FKPZ() {
                return tDLZZF_FKPZ;
            }

            public void setTDLZZF_FKPZ(String tDLZZF_FKPZ) {
                this.tDLZZF_FKPZ = tDLZZF_FKPZ;
            }

            public String getTDLZZF_SKRZH() {
                return tDLZZF_SKRZH;
            }

            public void setTDLZZF_SKRZH(String tDLZZF_SKRZH) {
                this.tDLZZF_SKRZH = tDLZZF_SKRZH;
            }

            public String getTDLZZF_SKZX() {
                return tDLZZF_SKZX;
            }

            public void setTDLZZF_SKZX(String tDLZZF_SKZX) {
                this.tDLZZF_SKZX = tDLZZF_SKZX;
            }

            public String getTDLZZF_ZFJE() {
                return tDLZZF_ZFJE;
            }

            public void setTDLZZF_ZFJE(String tDLZZF_ZFJE) {
                this.tDLZZF_ZFJE = tDLZZF_ZFJE;
            }

            public String getTDLZZF_HTFJ() {
                return tDLZZF_HTFJ;
            }

            public void setTDLZZF_HTFJ(String tDLZZF_HTFJ) {
                this.tDLZZF_HTFJ = tDLZZF_HTFJ;
            }

            public String getTDLZZF_HTBH() {
                return tDLZZF_HTBH;
            }

            public void setTDLZZF_HTBH(String tDLZZF_HTBH) {
                this.tDLZZF_HTBH = tDLZZF_HTBH;
            }

            public String getTDLZZF_SKRXM() {
                return tDLZZF_SKRXM;
            }

            public void setTDLZZF_SKRXM(String tDLZZF_SKRXM) {
                this.tDLZZF_SKRXM = tDLZZF_SKRXM;
            }

            public String getTDLZZF_TDMJ() {
                return tDLZZF_TDMJ;
            }

            public void setTDLZZF_TDMJ(String tDLZZF_TDMJ) {
                this.tDLZZF_TDMJ = tDLZZF_TDMJ;
            }

            public String getTDLZZF_TDXX() {
                return tDLZZF_TDXX;
            }

            public void setTDLZZF_TDXX(String tDLZZF_TDXX) {
                this.tDLZZF_TDXX = tDLZZF_TDXX;
            }

            public String getTDLZZF_ZFSJ() {
                return tDLZZF_ZFSJ;
            }

            public void setTDLZZF_ZFSJ(String tDLZZF_ZFSJ) {
                this.tDLZZF_ZFSJ = tDLZZF_ZFSJ;
            }

            public String getNYYEXT_TDLZZF_ID() {
                return nYYEXT_TDLZZF_ID;
            }

            public void setNYYEXT_TDLZZF_ID(String nYYEXT_TDLZZF_ID) {
                this.nYYEXT_TDLZZF_ID = nYYEXT_TDLZZF_ID;
            }

            public String getTDLZZF_CBZJE() {
                return tDLZZF_CBZJE;
            }

            public void setTDLZZF_CBZJE(String tDLZZF_CBZJE) {
                this.tDLZZF_CBZJE = tDLZZF_CBZJE;
            }

            public String getTDLZZF_FKJE() {
                return tDLZZF_FKJE;
            }

            public void setTDLZZF_FKJE(String tDLZZF_FKJE) {
                this.tDLZZF_FKJE = tDLZZF_FKJE;
            }

            public String getTDLZZF_BH() {
                return tDLZZF_BH;
            }

            public void setTDLZZF_BH(String tDLZZF_BH) {
                this.tDLZZF_BH = tDLZZF_BH;
            }

            public String getTJSG_SGDZ() {
                return tJSG_SGDZ;
            }

            public void setTJSG_SGDZ(String tJSG_SGDZ) {
                this.tJSG_SGDZ = tJSG_SGDZ;
            }

            public String getTJSG_XM() {
                return tJSG_XM;
            }

            public void setTJSG_XM(String tJSG_XM) {
                this.tJSG_XM = tJSG_XM;
            }

            public String getTJSG_LSLY_CODE() {
                return tJSG_LSLY_CODE;
            }

            public void setTJSG_LSLY_CODE(String tJSG_LSLY_CODE) {
                this.tJSG_LSLY_CODE = tJSG_LSLY_CODE;
            }

            public String getTJSG_ZXMC() {
                return tJSG_ZXMC;
            }

            public void setTJSG_ZXMC(String tJSG_ZXMC) {
                this.tJSG_ZXMC = tJSG_ZXMC;
            }

            public String getTJSG_DH() {
                return tJSG_DH;
            }

            public void setTJSG_DH(String tJSG_DH) {
                this.tJSG_DH = tJSG_DH;
            }

            public String getTJSG_FKJE() {
                return tJSG_FKJE;
            }

            public void setTJSG_FKJE(String tJSG_FKJE) {
                this.tJSG_FKJE = tJSG_FKJE;
            }

            public String getTJSG_NHDH() {
                return tJSG_NHDH;
            }

            public void setTJSG_NHDH(String tJSG_NHDH) {
                this.tJSG_NHDH = tJSG_NHDH;
            }

            public String getNYYWXT_TJSG_ID() {
                return nYYWXT_TJSG_ID;
            }

            public void setNYYWXT_TJSG_ID(String nYYWXT_TJSG_ID) {
                this.nYYWXT_TJSG_ID = nYYWXT_TJSG_ID;
            }

            public String getTJSG_NHXM() {
                return tJSG_NHXM;
            }

            public void setTJSG_NHXM(String tJSG_NHXM) {
                this.tJSG_NHXM = tJSG_NHXM;
            }

            public String getTJSG_DHAO() {
                return tJSG_DHAO;
            }

            public void setTJSG_DHAO(String tJSG_DHAO) {
                this.tJSG_DHAO = tJSG_DHAO;
            }

            public String getTJSG_LSLY_NAME() {
                return tJSG_LSLY_NAME;
            }

            public void setTJSG_LSLY_NAME(String tJSG_LSLY_NAME) {
                this.tJSG_LSLY_NAME = tJSG_LSLY_NAME;
            }

            public String getTJSG_ZFPZ() {
                return tJSG_ZFPZ;
            }

            public void setTJSG_ZFPZ(String tJSG_ZFPZ) {
                this.tJSG_ZFPZ = tJSG_ZFPZ;
            }

            public String getTJSG_NCPZL() {
                return tJSG_NCPZL;
            }

            public void setTJSG_NCPZL(String tJSG_NCPZL) {
                this.tJSG_NCPZL = tJSG_NCPZL;
            }

            public String getTJSG_TDZL() {
                return tJSG_TDZL;
            }

            public void setTJSG_TDZL(String tJSG_TDZL) {
                this.tJSG_TDZL = tJSG_TDZL;
            }

            public String getTJSG_SFZ() {
                return tJSG_SFZ;
            }

            public void setTJSG_SFZ(String tJSG_SFZ) {
                this.tJSG_SFZ = tJSG_SFZ;
            }

            public String getTJSG_TDMJ() {
                return tJSG_TDMJ;
            }

            public void setTJSG_TDMJ(String tJSG_TDMJ) {
                this.tJSG_TDMJ = tJSG_TDMJ;
            }

            public String getTJSG_FJ() {
                return tJSG_FJ;
            }

            public void setTJSG_FJ(String tJSG_FJ) {
                this.tJSG_FJ = tJSG_FJ;
            }

            public String getTJSG_YXZH() {
                return tJSG_YXZH;
            }

            public void setTJSG_YXZH(String tJSG_YXZH) {
                this.tJSG_YXZH = tJSG_YXZH;
            }

            public String getTJSG_TDZBH() {
                return tJSG_TDZBH;
            }

            public void setTJSG_TDZBH(String tJSG_TDZBH) {
                this.tJSG_TDZBH = tJSG_TDZBH;
            }

            public String getTJSG_ZFSJ() {
                return tJSG_ZFSJ;
            }

            public void setTJSG_ZFSJ(String tJSG_ZFSJ) {
                this.tJSG_ZFSJ = tJSG_ZFSJ;
            }
        }
    }
}
