/*
 * Maps one approval-list JSON response onto nested plain objects for Gson: ApprovalInfoModel holds
 * five int counters and a list of RowsBean rows, each row holds task and process identifiers plus
 * one BeanBean, and each BeanBean may hold one EndInfoBean. During parsing, data flows from the
 * JSON tree straight into the private fields at each level, matched either by field name or by the
 * key given in an annotation. After parsing, callers walk the same path through getters, which
 * hand back the stored values and references unchanged. There is no static or shared state and no
 * required call order, and each instance stands alone.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds one approval-list response as deserialized by Gson, which sets the private fields directly
 * by reflection rather than through the setters. None of the setters validate or copy their
 * argument.
 *
 * Container for nested Gson target types. The accessors shown only store and return values, with
 * no validation, trimming or defaults, so whatever the server sends is kept as it is.
 *
 * Top-level holder for approval data read from JSON with Gson. Its nested types are static, so
 * each one can be created on its own without an instance of the enclosing class.
 *
 * Holder for the approval payload parsed with Gson. It declares no data of its own, so everything
 * parsed lands in the nested types.
 *
 * Outer holder for the approval payload. It declares no fields of its own here, so Gson fills
 * nothing on it directly. The nested types below are what carry the data.
 */
public class ApprovalInfoModel {

    /**
     * Primitive counter read under the key totalCount. When the key is absent or sent as null it
     * keeps Java's default 0, so a missing count cannot be told apart from a real zero. Gson's int
     * reading accepts 12, 12.0 (which equals 12 exactly) and quoted digits such as "12". A value
     * of 12.5, or 3000000000, which does not fit in an int, makes fromJson throw for the whole
     * response, so no partial value is stored.
     */
    private int totalCount;
    /**
     * No annotation renames this field, so the key is preapprovCount exactly as the field is
     * spelled. Renaming the field in code silently changes which key is read, and a response that
     * keeps the old key would then leave this value at 0 with no error.
     */
    private int preapprovCount;
    /**
     * Nothing here ties this value to the rows list or to the other counters. The code never
     * compares approvedCount with rows.size() or with totalCount, so any agreement between them
     * depends entirely on what the server sends.
     */
    private int approvedCount;
    /**
     * Gson's toJson writes this counter as a number even when it is 0, unlike null String fields,
     * which default settings leave out. A round trip of a parsed model therefore always emits all
     * five counter keys, including ones the original response never had.
     */
    private int ownerCount;
    /**
     * Plain int with no range check. A payload value of -1 is stored as -1, so any code that uses
     * a counter as a size, an index or a badge number must guard against negative values itself.
     */
    private int delayCount;

    /**
     * Returns a copy of the primitive, so a later setTotalCount call does not change a value the
     * caller has already read.
     */
    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Accepts any int, including negative ones, and updates nothing else. A caller that edits the
     * rows list and wants this number to follow it must call this setter as well.
     */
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

    /**
     * delayCount is never computed from the rows. Counting the rows whose delay text has some
     * particular value may give a different number, and nothing here reconciles the two.
     */
    public int getDelayCount() {
        return delayCount;
    }

    public void setDelayCount(int delayCount) {
        this.delayCount = delayCount;
    }

    /**
     * Returns the list object itself, not a copy, so adding, removing or sorting through the
     * returned reference changes what this model holds. It is null when the response has no rows
     * key or sends rows: null, and an empty list when the server sends [], so a caller that loops
     * over it must handle null before iterating.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list by reference, so edits the caller later makes to that list also show
     * through getRows. Passing null leaves the model in the same state as a response that had no
     * rows key.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Gson reads the element type RowsBean from this field's generic signature and builds an
     * ArrayList for the List interface. A JSON null inside the array becomes a null element, so
     * [null, {...}] yields a two-element list whose first entry is null, and loops must check each
     * element. Declaring the field after its accessors is ordinary Java and has no effect on
     * parsing.
     */
    private List<RowsBean> rows;

    /**
     * Gson fills this class by field name. taskId has no annotation, so the JSON key must be
     * exactly taskId.
     *
     * Static, so Gson can create it directly without an ApprovalInfoModel instance.
     *
     * Static, so Gson can create it without an enclosing ApprovalInfoModel instance. A non-static
     * inner class would need an outer object that Gson does not supply.
     *
     * Declared static so Gson can build instances without an enclosing ApprovalInfoModel. A
     * non-static inner class needs an outer instance, which Gson cannot supply reliably.
     *
     * This is static for the same reason as BeanBean: Gson can build it without an enclosing
     * ApprovalInfoModel.
     */
    public static class RowsBean {

        /**
         * pdid and piid at the top level of a row are stored separately from the SY_PDID and
         * SY_PIID keys inside bean. The code never checks that the two pairs agree, so a reader
         * should choose one source on purpose.
         */
        private String pdid;
        /**
         * RowsBean fields carry no annotations, so each JSON key is the Java field name itself. If
         * the Gson instance used is built with a field naming policy, that policy renames these
         * keys as well, while the annotated fields inside BeanBean keep their fixed keys because
         * an annotation takes precedence over any policy.
         */
        private String pkValue;
        /**
         * Kept as raw text with no trimming or case change. A value sent as " X" keeps its leading
         * space, so comparisons against a constant must match the exact text.
         */
        private String funcCode;
        /**
         * Comparisons on values like this one must use equals on the text. == compares references,
         * and two equal strings from different parses can be different objects.
         */
        private String tableCode;
        /**
         * A String field cannot take a JSON object or array. If the server sends structured data
         * under this key instead of text, Gson's string reader throws and the whole fromJson call
         * fails. Any embedded structure must arrive as an encoded string and be parsed again by
         * the caller.
         */
        private String displayConfigInfo;
        private String taskName;
        /**
         * This taskId is separate from EndInfoBean's taskId deeper in the same row. The two are
         * filled from different JSON objects, and nothing here copies one to the other or checks
         * that they match.
         */
        private String taskId;
        /**
         * The key is proccessName, spelled exactly as the field. A rename in code stops the match
         * and leaves the value null, with no exception to signal it.
         */
        private String proccessName;
        /**
         * Held as text even when the server sends another JSON type, so true arrives as "true" and
         * 0 as "0". A test such as delay != null therefore says only that the key was present, not
         * what its content means.
         */
        private String delay;
        /**
         * Stored exactly as sent, with no date parsing. A format change on the server shows up
         * only when some caller parses it. Sorting rows by this string orders them by characters,
         * which matches time order only when every value uses the same fixed-width layout.
         */
        private String createTime;
        /**
         * Primitive boolean bound to the key isNew. A missing key or JSON null leaves false, so an
         * absent flag reads the same as an explicit false. Gson's boolean reading also accepts
         * quoted text and treats "true" in any letter case as true and every other string as
         * false. A JSON number such as 1 makes the parse fail.
         */
        private boolean isNew;
        private String funcName;
        private String piid;
        /**
         * Nested object under the key bean. An absent key or a null value leaves this null, so
         * getBean() can return null for a row that otherwise parsed normally. Sending a string or
         * an array under bean instead of an object fails the whole response.
         */
        private BeanBean bean;


        /**
         * RowsBean overrides neither equals nor hashCode, so two rows parsed from identical JSON
         * are different objects to List.contains, indexOf or a HashSet. Matching rows across two
         * responses needs an explicit comparison of a field such as pdid or taskId.
         */
        public String getPdid() {
            return pdid;
        }

        public void setPdid(String pdid) {
            this.pdid = pdid;
        }

        /**
         * None of the classes here implements Serializable, so writing a row with
         * ObjectOutputStream throws NotSerializableException. Gson's toJson, which uses the same
         * field and key mapping as parsing, is the way to turn these objects back into text.
         */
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
         * The accessor pair is named isIsNew and setIsNew after the field isNew. These names
         * matter only to callers, because Gson takes the key from the field name, so renaming the
         * methods leaves parsing unchanged.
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

        /**
         * Returns the nested object itself, so setters called on the result change this row's data
         * in place. It can be null when the row had no bean object.
         */
        public BeanBean getBean() {
            return bean;
        }

        /**
         * Replaces the whole nested object. Passing null detaches it, after which getBean returns
         * null while any BeanBean reference the caller still holds keeps its data.
         */
        public void setBean(BeanBean bean) {
            this.bean = bean;
        }

        /**
         * Every value is held as a String. Gson's string handling also accepts a JSON number or
         * boolean and keeps its text, so 12.50 arrives as "12.50" and true as "true". Any
         * arithmetic or date handling must parse these strings itself. A missing key or a JSON
         * null leaves the field null, so callers check before use.
         *
         * One record of approval details, filled field by field from a JSON object. Gson reads and
         * writes the private fields directly through reflection, so the getters and setters below
         * do not affect how a payload is parsed. Every field is a String, so no value is checked
         * or converted to a number or date here; callers that need one must parse it and handle
         * text that does not parse. A JSON key missing from the payload leaves its field null, and
         * so does an explicit JSON null. By default Gson also leaves null fields out when this
         * object is written back to JSON.
         *
         * One row of the response. Gson fills it by reflection on the fields, not through these
         * accessors, so renaming a getter or setter never changes what is parsed or written, but
         * changing a key string does. There is no explicit constructor, so every field starts as
         * null until parsing or a setter sets it.
         *
         * One record of the payload, mapped field by field from JSON. Every field is a
         * String, and Gson's String adapter also accepts JSON numbers and booleans. For
         * example, a value of 12.5 arrives as "12.5" and true arrives as "true". Callers
         * must parse numeric text themselves and handle the case where it does not parse.
         * No constructor is declared, so Gson uses the implicit no-arg one. If a
         * constructor with parameters is added, Gson falls back to allocating without any
         * constructor, and field initializers would then be skipped.
         *
         * Gson binds this class through its private fields by reflection, so the getters and
         * setters are for app code only. Logic added to them will not run during parsing. The
         * class is static so Gson can create it through the implicit no-argument constructor
         * without an outer instance.
         *
         * This bean is filled only by key match. Keys the server sends that have no field here are
         * skipped, and missing keys leave String fields null. Any consumer must therefore treat
         * every String field as possibly null, regardless of the row type.
         */
        public static class BeanBean {

            /**
             * The field name already equals the key here, so this annotation changes nothing
             * today. It still pins the key if the field is ever renamed.
             *
             * Gson rejects a class in which two fields map to the same JSON name, and it does so
             * when the adapter is first built. The field name here is identical to its key, so a
             * new field annotated with this key, or named exactly like another field's key, breaks
             * deserialization of every ApprovalInfoModel.
             */
            @SerializedName("NYYWXT_SHTJ_ID")
            private String NYYWXT_SHTJ_ID;
            /**
             * Here each field pairs an uppercase key with a field name whose first letter is
             * lower-cased, for example key BQZB_BH with field bQZB_BH. Without the annotation Gson
             * would look for the key bQZB_BH. With it, only BQZB_BH matches, and because keys are
             * case-sensitive a payload sending bqzb_bh or bQZB_BH leaves the field null.
             */
            @SerializedName("BQZB_BH")
            private String bQZB_BH;
            /**
             * The annotation value, not the Java name, defines the key. Renaming the field bX_BXJE
             * keeps BX_BXJE working, whereas editing the string inside the annotation changes what
             * is read, and the compiler raises no error if that string is mistyped.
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
            /**
             * If a response repeats a key such as CGHGSX_BH inside the same object, Gson's
             * reflective binding assigns the field again for each occurrence, so the last one wins
             * and no error is raised.
             */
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
            /**
             * CGHGSX_NCPZL_CODE and CGHGSX_NCPZL_NAME are two unrelated keys to Gson. Nothing
             * keeps them consistent, so a payload may fill one and leave the other null, and code
             * showing the _NAME value cannot assume it exists just because the _CODE value does.
             */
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
            /**
             * Values under these keys are copied verbatim. Gson returns a JSON string without
             * trimming or normalizing, so "A1" and "A1 " arrive as different values and compare
             * unequal.
             */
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
            /**
             * The CGXQJH_ keys are distinct from the CGXQ_ keys that follow, even though one
             * prefix begins the other. Gson matches whole keys, so CGXQJH_BH never fills cGXQ_BH
             * and the reverse never happens either.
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
            /**
             * When a JSON number arrives here, Gson keeps its literal text: 1500 becomes "1500"
             * and 1.5e3 stays "1.5e3". Numeric comparison therefore needs parsing, and new
             * BigDecimal accepts both forms, while Integer.parseInt rejects the second.
             */
            @SerializedName("CGXQ_ZJCB")
            private String cGXQ_ZJCB;
            /**
             * This field has no annotation, so its key is exactly endInfo in camel case, unlike
             * the uppercase keys around it, and a field naming policy on the Gson instance would
             * rename this key while leaving the annotated ones alone. It holds a nested object. A
             * string or array sent under endInfo makes fromJson fail for the whole response.
             */
            private EndInfoBean endInfo;
            /**
             * FHGL_CGSQBH and SHTJ_CGSQBH end with the same suffix but are separate keys bound to
             * separate fields. A value that arrives under one is never copied to the other.
             */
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
            /**
             * Accessors below are named after the key rather than the field, so getHTPS_BH returns
             * hTPS_BH. A value set through such a setter is written back under the annotated key
             * by toJson: after setHTPS_BH("A1") the output contains "HTPS_BH":"A1".
             */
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
            /**
             * HTQD_FKJE, HTQD_ZFJE and the other keys here hold whatever text the server sends.
             * Since nothing is parsed in this class, a value such as "12,5" is accepted and fails
             * only later, in the caller that converts it, where Double.parseDouble throws
             * NumberFormatException on that text.
             */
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
            /**
             * The HY_ block and the later ZY_, TCXS_ and TGLSSG_ blocks all use the suffixes _BH,
             * _MJ, _RQ, _SHENG and _SHI, among others. Each suffix under a different prefix is
             * still its own key, so a value under HY_MJ never reaches zY_MJ, and shared display
             * code must call the getter that matches the prefix the row uses.
             */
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
            /**
             * HZCG_SFBJD, like CGTP_SFBJD, is read as text even if the server sends a JSON
             * boolean. true arrives as "true", so a check against "1", "Y" or "true" must use the
             * form the server actually sends.
             */
            @SerializedName("HZCG_BH")
            private String hZCG_BH;
            @SerializedName("HZCG_CGTPS")
            private String hZCG_CGTPS;
            @SerializedName("HZCG_HZXQBH")
            private String hZCG_HZXQBH;
            @SerializedName("HZCG_SFBJD")
            private String hZCG_SFBJD;
            /**
             * Declaring these NCSH_ fields in another order would not change parsing, because Gson
             * matches each one by its key and not by its position in the class.
             */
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
            /**
             * Each _ID key from here to NYYWXT_ZZHZ_ID gets its own field, and nothing in this
             * class says which of them identifies a given row. Code that needs an identifier has
             * to know which key its kind of row carries and test that one for null.
             */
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
            /**
             * Each NZDDSQ_ field starts null and is set only when its exact key appears. A JSON
             * value of "" is stored as an empty string, not null, so a blank check must test both
             * null and isEmpty().
             */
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
            /**
             * SHCG_JHZJE and SHCG_SDZJE are independent strings. No code here sums, compares or
             * validates them, so any relation between the two has to be checked by the caller
             * after parsing each one.
             */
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
            /**
             * Four separate keys end in _CGHT: CGHGSX_CGHT, HTQD_CGHT, SHTJ_CGHT and WKJS_CGHT.
             * Each reaches only its own field, so a renderer keyed on the suffix would need to try
             * each getter.
             */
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
             * The SY_ keys come in related-looking groups such as SY_CREATEUSER, SY_CREATEUSERID
             * and SY_CREATEUSERNAME. They are still independent keys, and any one may be null
             * while the others are set.
             */
            @SerializedName("SY_APPROVEDUSERNAMES")
            private String sY_APPROVEDUSERNAMES;
            /**
             * If the server packs several entries into one value here, for example joined by
             * commas, they arrive as one string that the caller must split. A JSON array under
             * this key cannot be bound to a String, so sending one fails the parse.
             */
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
            /**
             * Held as text rather than as a Date, so Gson applies no date format or time zone
             * here. Whatever layout the server uses reaches the caller unchanged and has to be
             * parsed there.
             */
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
            /**
             * If the server sends JSON text encoded inside a string here, it arrives as that
             * string. Reading its parts needs a second parse of this value, for example another
             * Gson.fromJson call on the string.
             */
            @SerializedName("SY_LASTFLOWINFO")
            private String sY_LASTFLOWINFO;
            @SerializedName("SY_LASTFLOWUSER")
            private String sY_LASTFLOWUSER;
            @SerializedName("SY_LASTFLOWUSERID")
            private String sY_LASTFLOWUSERID;
            /**
             * The only primitive field in this class. An absent or null key keeps 0, so code that
             * sorts by it treats rows without the key as index 0, and toJson always writes it,
             * even when it is 0. Gson's int reading rejects fractional values such as 2.5 and
             * values beyond the int range, and either one aborts the whole parse.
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
            /**
             * TCDG_DGTCLX, TCDG_DGTCLX_CODE and TCDG_DGTCLX_NAME are three separate keys. The
             * plain one is not derived from the other two, and any combination of them may be
             * present in a payload.
             */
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
            /**
             * TCXS_ keys appear in several separate runs in this class, including the two here and
             * others among the TGLSSG_ fields. The scattering has no effect, because Gson collects
             * every declared field before matching keys, but a new TCXS_ field must still use a
             * key that no other field in the class already uses.
             */
            @SerializedName("TCXS_BH")
            private String tCXS_BH;
            @SerializedName("TCXS_C")
            private String tCXS_C;
            /**
             * TDQY_JE and TDQY_TDMJ hold text. Converting them for arithmetic must handle null,
             * empty text and values that do not parse, since none of that is checked here: new
             * BigDecimal("") throws NumberFormatException.
             */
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
            @SerializedName("TDQY_YWYXM")
            private String tDQY_YWYXM;
            @SerializedName("TDQY_JE")
            private String tDQY_JE;
            @SerializedName("TDQY_SHI")
            private String tDQY_SHI;
            @SerializedName("TDQY_BH")
            private String tDQY_BH;
            /**
             * The TDLZZF_ fields are split into two runs, here and after the TCXS_ fields further
             * down, where TDLZZF_CBZJE and TDLZZF_FKJE appear. Both runs are filled from the same
             * JSON object in a single pass.
             */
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
            @SerializedName("TDLZZF_ZFSJ")
            private String tDLZZF_ZFSJ;
            @SerializedName("TDLZZF_BH")
            private String tDLZZF_BH;
            /**
             * ZFSQ_GLTD is the only ZFSQ_ key declared here. NYYWXT_ZFSQ_ID sits among the _ID
             * fields above, and the two are set independently.
             */
            @SerializedName("ZFSQ_GLTD")
            private String zFSQ_GLTD;
            /**
             * ZFXX_SFZ, ZFXX_DH and the other ZFXX_ values are ordinary strings with no masking.
             * toString is not overridden, so logging a BeanBean prints only its class name and
             * hash code, but toJson writes every non-null value.
             */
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
            @SerializedName("ZFXX_GJS")
            private String zFXX_GJS;
            @SerializedName("ZFXX_FKJE")
            private String zFXX_FKJE;
            @SerializedName("ZFXX_ZFPZ")
            private String zFXX_ZFPZ;
            /**
             * ZZFAYCG_ is the largest prefix group and is declared in three runs: this one, the
             * one starting at ZZFAYCG_DCSJ_SF, and the one starting at ZZFAYCG_BZ_NAME. Keys such
             * as ZZFAYCG_SF, ZZFAYCG_SF_CODE, ZZFAYCG_SF_NAME and ZZFAYCG_NJ_SF_CODE share pieces
             * of their text but bind to separate fields.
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
            @SerializedName("ZZFAYCG_ZZLX_NMAE")
            private String zZFAYCG_ZZLX_NMAE;
            @SerializedName("ZZFAYCG_ZZZL_ZZ")
            private String zZFAYCG_ZZZL_ZZ;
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
            @SerializedName("ZZFAYCG_BH")
            private String zZFAYCG_BH;
            @SerializedName("ZZFAYCG_TDZZJ")
            private String zZFAYCG_TDZZJ;
            @SerializedName("ZZFAYCG_NJDQT")
            private String zZFAYCG_NJDQT;
            @SerializedName("ZZFAYCG_NZTR")
            private String zZFAYCG_NZTR;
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
             * WKJS_ZFPZ shares its suffix with HTQD_ZFPZ, TCDG_ZFPZ, TJSG_ZFPZ and ZFXX_ZFPZ, yet
             * each of these is its own key and field. Nothing copies a value between them.
             */
            @SerializedName("WKJS_BH")
            private String wKJS_BH;
            @SerializedName("WKJS_CGHT")
            private String wKJS_CGHT;
            @SerializedName("WKJS_ZFPZ")
            private String wKJS_ZFPZ;
            /**
             * ZZFAYCG_DY_NAME here and ZZFAYCG_NJ_DY_NAME in the first run are different keys. A
             * payload that fills one leaves the other as it was.
             */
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
            @SerializedName("ZZFAYCG_SFEI_NAME")
            private String zZFAYCG_SFEI_NAME;
            /**
             * Fields here are neither final nor volatile, and no method synchronizes. If one
             * thread parses or sets these values and another reads them, visibility depends on how
             * the object is handed over, for example through a synchronized queue or a handoff
             * onto one thread.
             */
            @SerializedName("YCQK_RQ")
            private String yCQK_RQ;
            @SerializedName("YCQK_YCQKLX_NAME")
            private String yCQK_YCQKLX_NAME;
            @SerializedName("YCQK_BZSM")
            private String yCQK_BZSM;
            @SerializedName("YCQK_YCQKLX_CODE")
            private String yCQK_YCQKLX_CODE;
            @SerializedName("YCQK_XCJL")
            private String yCQK_XCJL;
            @SerializedName("YCQK_SFSB_NAME")
            private String yCQK_SFSB_NAME;
            @SerializedName("YCQK_SFSB_CODE")
            private String yCQK_SFSB_CODE;
            @SerializedName("YCQK_BH")
            private String yCQK_BH;
            @SerializedName("YCQK_DK")
            private String yCQK_DK;
            /**
             * YLXXHZ_ZJ and YLXXHZ_ZSL are text. Code summing such values across rows must parse
             * each one and decide how to treat null, which here means the key was absent or sent
             * as null.
             */
            @SerializedName("YLXXHZ_YLXXBH")
            private String yLXXHZ_YLXXBH;
            @SerializedName("YLXXHZ_ZJ")
            private String yLXXHZ_ZJ;
            @SerializedName("YLXXHZ_BH")
            private String yLXXHZ_BH;
            @SerializedName("YLXXHZ_ZSL")
            private String yLXXHZ_ZSL;
            /**
             * ZY_ fields appear in two runs, here and after the TJSG_ fields. The later run, from
             * ZY_BH on, holds keys not repeated here, so together the two runs form one set.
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
             * TCXS_TDXXFJ, like HY_TDXXFJ, ZY_TDXXFJ and TGLSSG_TDXXFJ, can only take a string,
             * number or boolean. A JSON array or object sent under any of them fails the whole
             * parse.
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
            @SerializedName("TCXS_DM")
            private String tCXS_DM;
            @SerializedName("TCXS_SYQZZH")
            private String tCXS_SYQZZH;
            @SerializedName("TCXS_TDXXFJ")
            private String tCXS_TDXXFJ;
            @SerializedName("TCXS_RQ")
            private String tCXS_RQ;
            @SerializedName("TCXS_XZ")
            private String tCXS_XZ;
            @SerializedName("TCXS_ZZZM")
            private String tCXS_ZZZM;
            @SerializedName("TCXS_ZCZXZM")
            private String tCXS_ZCZXZM;
            /**
             * TGLSSG_ keys are mixed with TCXS_ ones in this stretch, such as TCXS_CGXY and
             * TCXS_GSZDJBZ. The mixing is only source order: each annotation alone decides which
             * key its field takes.
             */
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
            @SerializedName("TCXS_SHI")
            private String tCXS_SHI;
            @SerializedName("TCXS_TDSYXZ")
            private String tCXS_TDSYXZ;
            @SerializedName("TCXS_YSYQR")
            private String tCXS_YSYQR;
            @SerializedName("TCXS_ZJD")
            private String tCXS_ZJD;
            /**
             * TDLZZF_FKJE here and TJSG_FKJE, HTQD_FKJE and ZFXX_FKJE elsewhere are separate keys
             * with separate fields. A value sent under one never fills the others.
             */
            @SerializedName("TDLZZF_CBZJE")
            private String tDLZZF_CBZJE;
            @SerializedName("TDLZZF_FKJE")
            private String tDLZZF_FKJE;
            /**
             * TJSG_DH and TJSG_DHAO differ only by their ending but are separate keys. A payload
             * that fills one does not fill the other.
             */
            @SerializedName("TJSG_DH")
            private String tJSG_DH;
            @SerializedName("TJSG_DHAO")
            private String tJSG_DHAO;
            @SerializedName("TJSG_FJ")
            private String tJSG_FJ;
            @SerializedName("TJSG_FKJE")
            private String tJSG_FKJE;
            @SerializedName("TJSG_LSLY_CODE")
            private String tJSG_LSLY_CODE;
            @SerializedName("TJSG_LSLY_NAME")
            private String tJSG_LSLY_NAME;
            @SerializedName("TJSG_NCPZL")
            private String tJSG_NCPZL;
            @SerializedName("TJSG_NHDH")
            private String tJSG_NHDH;
            @SerializedName("TJSG_NHXM")
            private String tJSG_NHXM;
            @SerializedName("TJSG_SFZ")
            private String tJSG_SFZ;
            @SerializedName("TJSG_SGDZ")
            private String tJSG_SGDZ;
            @SerializedName("TJSG_TDMJ")
            private String tJSG_TDMJ;
            @SerializedName("TJSG_TDZBH")
            private String tJSG_TDZBH;
            @SerializedName("TJSG_TDZL")
            private String tJSG_TDZL;
            @SerializedName("TJSG_XM")
            private String tJSG_XM;
            @SerializedName("TJSG_YXZH")
            private String tJSG_YXZH;
            @SerializedName("TJSG_ZFPZ")
            private String tJSG_ZFPZ;
            @SerializedName("TJSG_ZFSJ")
            private String tJSG_ZFSJ;
            @SerializedName("TJSG_ZXMC")
            private String tJSG_ZXMC;
            @SerializedName("ZY_BH")
            private String zY_BH;
            @SerializedName("ZY_C")
            private String zY_C;
            @SerializedName("ZY_H")
            private String zY_H;
            @SerializedName("ZY_JHJEZJ")
            private String zY_JHJEZJ;
            @SerializedName("ZY_SDJEZJ")
            private String zY_SDJEZJ;
            @SerializedName("ZY_SHENG")
            private String zY_SHENG;
            @SerializedName("ZY_SHI")
            private String zY_SHI;
            @SerializedName("ZY_TDSYXZ")
            private String zY_TDSYXZ;
            @SerializedName("ZY_TDXXFJ")
            private String zY_TDXXFJ;
            @SerializedName("ZY_YSHZXY")
            private String zY_YSHZXY;
            @SerializedName("ZY_YSYQR")
            private String zY_YSYQR;
            @SerializedName("ZY_ZJD")
            private String zY_ZJD;
            @SerializedName("ZY_ZZZM")
            private String zY_ZZZM;
            /**
             * This last run of ZZFAYCG_ fields includes ZZFAYCG_ZZ_CODE, which matches
             * ZZFAYCG_ZZ_NAME from the first run by suffix. The two are still read from separate
             * keys and can disagree or be missing independently.
             */
            @SerializedName("ZZFAYCG_BZ_NAME")
            private String zZFAYCG_BZ_NAME;
            @SerializedName("ZZFAYCG_CZSY")
            private String zZFAYCG_CZSY;
            @SerializedName("ZZFAYCG_DCSJ_SCJ")
            private String zZFAYCG_DCSJ_SCJ;
            @SerializedName("ZZFAYCG_DCSJ_ZZ")
            private String zZFAYCG_DCSJ_ZZ;
            @SerializedName("ZZFAYCG_FEI")
            private String zZFAYCG_FEI;
            @SerializedName("ZZFAYCG_GLTDBH")
            private String zZFAYCG_GLTDBH;
            @SerializedName("ZZFAYCG_MSY")
            private String zZFAYCG_MSY;
            @SerializedName("ZZFAYCG_NJDQTZTR")
            private String zZFAYCG_NJDQTZTR;
            @SerializedName("ZZFAYCG_NJTR")
            private String zZFAYCG_NJTR;
            @SerializedName("ZZFAYCG_NJ_SF_CODE")
            private String zZFAYCG_NJ_SF_CODE;
            @SerializedName("ZZFAYCG_NJ_SH_NAME")
            private String zZFAYCG_NJ_SH_NAME;
            @SerializedName("ZZFAYCG_NJ_SS_CODE")
            private String zZFAYCG_NJ_SS_CODE;
            @SerializedName("ZZFAYCG_NJ_SS_NAME")
            private String zZFAYCG_NJ_SS_NAME;
            @SerializedName("ZZFAYCG_SH_CODE")
            private String zZFAYCG_SH_CODE;
            @SerializedName("ZZFAYCG_WZXQB_GZ")
            private String zZFAYCG_WZXQB_GZ;
            @SerializedName("ZZFAYCG_XG_NAME")
            private String zZFAYCG_XG_NAME;
            @SerializedName("ZZFAYCG_ZZ_CODE")
            private String zZFAYCG_ZZ_CODE;


            /**
             * Writes the field bound to TCDG_GYSMC, so a later toJson emits this value under that
             * key. Passing null drops the key from default output.
             */
            public void setTCDG_GYSMC(String tCDG_GYSMC){
                this.tCDG_GYSMC=tCDG_GYSMC;
            }

            /**
             * getTCDG_BH reads tCDG_BH, following the same key-named pattern as the accessors that
             * follow. Searching the code for the key text TCDG_BH finds both the annotation and
             * its accessors.
             */
            public String getTCDG_BH() {
                return tCDG_BH;
            }

            /**
             * Each setter writes exactly one field. Replacing the value here leaves NYYWXT_TCDG_ID
             * and every other TCDG_ field as they were.
             */
            public void setTCDG_BH(String tCDG_BH) {
                this.tCDG_BH = tCDG_BH;
            }

            public String getTCDG_ZFPZ() {
                return tCDG_ZFPZ;
            }

            /**
             * Setters here notify no listener and record no change. Any screen showing these
             * values has to be refreshed by whoever calls the setter.
             */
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
             * The _ID accessors sit among the blocks whose prefix they share, such as this one
             * among the ZFXX_ accessors, while the fields themselves are grouped together above.
             * The pairing is by name only.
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

            /**
             * If the server sends 1200.00 as a JSON number, this returns "1200.00" with the
             * trailing zeros kept, because Gson returns the number's literal text.
             * Double.parseDouble drops that scale, while new BigDecimal("1200.00") keeps a scale
             * of 2.
             */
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

            /**
             * Returns the text as sent. A value such as "12,000" with a thousands separator makes
             * Double.parseDouble and new BigDecimal throw NumberFormatException, so a caller
             * converting it must remove separators itself or catch the failure.
             */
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

            /**
             * A negative number sent here, such as -300, comes back as "-300". No sign or range
             * check happens, so display or arithmetic code must decide how to treat it.
             */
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

            /**
             * A JSON number with an exponent, such as 1e3, comes back as "1e3". Integer.parseInt
             * rejects that text, while new BigDecimal("1e3") reads it as 1000.
             */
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

            /**
             * Digits are kept as text, so a long numeric value is not rounded as it would be in a
             * double. 12345678901234567890 sent as a JSON number still comes back as exactly those
             * twenty digits.
             */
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

            public void setZZFAYCG_FL_CODE(String zZFAYCG_FL_CODE) {
                    this.zZFAYCG_FL_CODE = zZFAYCG_FL_CODE;
            }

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

            public String getZZFAYCG_DY_NAME() {
                return zZFAYCG_DY_NAME;
            }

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
             * This accessor pair reads and writes the one field in the class whose name starts
             * with a capital letter, so the field and its key are the same text.
             */
            public String getNYYWXT_SHTJ_ID() {
                return NYYWXT_SHTJ_ID;
            }

            /**
             * The parameter is named s, so the unqualified field name on the left refers to the
             * field and needs no this prefix. Renaming the parameter to the field's name without
             * adding this would turn the line into a self-assignment of the parameter and leave
             * the field unchanged.
             */
            public void setNYYWXT_SHTJ_ID(String s) {
                NYYWXT_SHTJ_ID = s;
            }

            public String getSHTJ_CGSQBH() {
                return sHTJ_CGSQBH;
            }

            /**
             * Same pattern with a parameter named s: the unqualified name reaches the field only
             * because no parameter shares that name.
             */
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

            /**
             * Returns the stored reference. String is immutable, so handing it out cannot let a
             * caller change this bean's value, only replace it through the setter.
             */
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

            /**
             * CGXQ_WZXQB_GZ and ZZFAYCG_WZXQB_GZ share a suffix but are separate keys with
             * separate accessors. A value read through this getter says nothing about the other.
             */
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

            public String getNCSH_BH() {
                return nCSH_BH;
            }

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

            public String getNYYWXT_NZDDSQ_ID() {
                return nYYWXT_NZDDSQ_ID;
            }

            public void setNYYWXT_NZDDSQ_ID(String nYYWXT_NZDDSQ_ID) {
                this.nYYWXT_NZDDSQ_ID = nYYWXT_NZDDSQ_ID;
            }

            public String getNYYWXT_OA_BX_ID() {
                return nYYWXT_OA_BX_ID;
            }

            public void setNYYWXT_OA_BX_ID(String nYYWXT_OA_BX_ID) {
                this.nYYWXT_OA_BX_ID = nYYWXT_OA_BX_ID;
            }

            public String getNYYWXT_TCDG_ID() {
                return nYYWXT_TCDG_ID;
            }

            public void setNYYWXT_TCDG_ID(String nYYWXT_TCDG_ID) {
                this.nYYWXT_TCDG_ID = nYYWXT_TCDG_ID;
            }

            public String getNYYWXT_ZFSQ_ID() {
                return nYYWXT_ZFSQ_ID;
            }

            public void setNYYWXT_ZFSQ_ID(String nYYWXT_ZFSQ_ID) {
                this.nYYWXT_ZFSQ_ID = nYYWXT_ZFSQ_ID;
            }

            public String getNYYWXT_ZZHZ_ID() {
                return nYYWXT_ZZHZ_ID;
            }

            public void setNYYWXT_ZZHZ_ID(String nYYWXT_ZZHZ_ID) {
                this.nYYWXT_ZZHZ_ID = nYYWXT_ZZHZ_ID;
            }

            /**
             * Returns the SY_AUDFLAG text as sent. Comparisons against expected values must use
             * equals, because == compares references and equal strings from different parses can
             * be different objects.
             */
            public String getSY_AUDFLAG() {
                return sY_AUDFLAG;
            }

            public void setSY_AUDFLAG(String sY_AUDFLAG) {
                this.sY_AUDFLAG = sY_AUDFLAG;
            }

            public String getSY_LASTFLOWINFO() {
                return sY_LASTFLOWINFO;
            }

            public void setSY_LASTFLOWINFO(String sY_LASTFLOWINFO) {
                this.sY_LASTFLOWINFO = sY_LASTFLOWINFO;
            }

            public String getSY_LASTFLOWUSER() {
                return sY_LASTFLOWUSER;
            }

            public void setSY_LASTFLOWUSER(String sY_LASTFLOWUSER) {
                this.sY_LASTFLOWUSER = sY_LASTFLOWUSER;
            }

            /**
             * The code does not derive ApprovalInfoModel.preapprovCount from this text, so the
             * number of entries found by splitting this string need not match that count.
             */
            public String getSY_PREAPPROVUSERNAMES() {
                return sY_PREAPPROVUSERNAMES;
            }

            public void setSY_PREAPPROVUSERNAMES(String sY_PREAPPROVUSERNAMES) {
                this.sY_PREAPPROVUSERNAMES = sY_PREAPPROVUSERNAMES;
            }

            public String getSY_PREAPPROVUSERS() {
                return sY_PREAPPROVUSERS;
            }

            public void setSY_PREAPPROVUSERS(String sY_PREAPPROVUSERS) {
                this.sY_PREAPPROVUSERS = sY_PREAPPROVUSERS;
            }

            public String getSY_STARTEDUSERNAME() {
                return sY_STARTEDUSERNAME;
            }

            public void setSY_STARTEDUSERNAME(String sY_STARTEDUSERNAME) {
                this.sY_STARTEDUSERNAME = sY_STARTEDUSERNAME;
            }

            /**
             * Nested object found at rows[i].bean.endInfo in the response, mapped by plain field
             * names since none of its fields is annotated. Being static and nested in BeanBean, it
             * can be created alone as new ApprovalInfoModel.RowsBean.BeanBean.EndInfoBean() with
             * no outer instance. Its String fields start null and its two int fields start 0 until
             * parsing or a setter fills them.
             */
            public static class EndInfoBean {
                /**
                 * activeAssignee, assignee, assigneeCode and diyAssignee are four independent
                 * keys. The code does not treat any of them as authoritative, so a display that
                 * needs one value must choose its own order of preference and handle all four
                 * being null.
                 */
                private String activeAssignee;
                private String assignee;
                private String assigneeCode;
                private String commentDetailId;
                private String comments;
                private String diyAssignee;
                /**
                 * int read under the key duration. A value with a fraction, such as 1.5, or one
                 * beyond the int range makes the whole response fail to parse, while a missing key
                 * leaves 0. durationDesc is a separate text field and is never computed from this
                 * number here.
                 */
                private int duration;
                private String durationDesc;
                /**
                 * startTime and endTime are plain strings, and nothing here computes from them.
                 * They can therefore disagree with duration, and no check catches that.
                 */
                private String endTime;
                private String nodeName;
                private String nodeType;
                private String operate;
                private String roundComments;
                private String startTime;
                private String status;
                private String statusStyle;
                /**
                 * Unannotated, so the key is this field name exactly as spelled. Changing the
                 * spelling in code changes the key and leaves the value null for payloads that use
                 * the current key.
                 */
                private String targerTransition;
                /**
                 * Filled from endInfo's own taskId key, not copied from RowsBean.taskId. The two
                 * can differ, and nothing compares them.
                 */
                private String taskId;
                /**
                 * int with a default of 0 when absent. Code using it as a span should expect 0 and
                 * negative values, since nothing limits its range here.
                 */
                private int taskRowspan;
                private String timeStyle;
                private String transCode;
                private String transName;
                private String typeDesc;
                /**
                 * The wildcard element type gives Gson no concrete class, so elements are built
                 * with its generic Object handling. JSON objects become map instances, arrays
                 * become lists and numbers become Double under default settings, with strings,
                 * booleans and nulls kept as such. Casting an element to a domain class fails at
                 * runtime, so read each element as a Map.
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
                 * Returns the list itself. Because its type is List<?>, callers can read elements
                 * as Object but cannot add anything except null without an unchecked cast.
                 */
                public List<?> getOffLines() {
                    return offLines;
                }

                /**
                 * Accepts a list of any element type. toJson writes those elements using their
                 * runtime classes, so a list of bean objects set here is serialized with their
                 * fields.
                 */
                public void setOffLines(List<?> offLines) {
                    this.offLines = offLines;
                }
            }
        }
    }
}
