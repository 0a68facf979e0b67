/*
 * Holds one flat record that Gson reads from and writes to JSON, and that Java serialization can
 * also carry whole. Each private field is bound by @SerializedName to a key spelled exactly like
 * the field. Gson fills and reads the fields directly by reflection, so the getter and setter
 * pairs below serve only Java callers and play no part in the JSON mapping. No method validates,
 * converts or links values: every accessor is a plain read or write of one field, and the fields
 * are independent of each other.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The implicit no-argument constructor lets Gson create an instance before applying keys, so a
 * parsed object starts with null strings and zero ints, and any key absent from the JSON keeps
 * that starting value. No serialVersionUID is declared, so Java serialization derives one from the
 * class's members. Adding, removing or retyping any field changes that id, and bytes written by
 * the earlier shape then fail to read back.
 */
public class SalesmanModel implements Serializable {

    /**
     * Returns 0 when the JSON had 0, and also when the LOGINNUMBER key was missing or null. Gson
     * leaves a primitive field untouched in those cases, so callers cannot tell the two apart.
     */
    public int getLOGINNUMBER() {
        return LOGINNUMBER;
    }

    /**
     * Stores the value as given with no range check, so negative numbers are kept. Gson writes
     * whatever is set here when the object is next serialized.
     */
    public void setLOGINNUMBER(int LOGINNUMBER) {
        this.LOGINNUMBER = LOGINNUMBER;
    }

    /**
     * Returns the whole ROLECODES text as received. The class never splits it into separate codes,
     * so a caller that needs a list must parse it.
     */
    public String getROLECODES() {
        return ROLECODES;
    }

    /**
     * Replacing the text here does not touch ROLEIDS or ROLENAMES. The three are stored
     * independently, so keeping them in step is up to whoever calls the setters.
     */
    public void setROLECODES(String ROLECODES) {
        this.ROLECODES = ROLECODES;
    }

    /**
     * The annotation value fixes the JSON key. Renaming this Java field therefore leaves the wire
     * format unchanged, while editing the quoted string changes which key is read and written. A
     * key absent from the JSON leaves the field null.
     */
    @SerializedName("VALID")
    private String VALID;
    @SerializedName("FAILURETIME")
    private String FAILURETIME;
    /**
     * Declared as int, so Gson accepts either a JSON number or a numeric string such as "3". A
     * fraction like 2.5, a non-numeric string, or a number beyond int range throws during parsing
     * and fails the whole object, not just this field.
     */
    @SerializedName("LOGINNUMBER")
    private int LOGINNUMBER;
    @SerializedName("PASSWORD")
    private String PASSWORD;
    @SerializedName("ROLECODES")
    private String ROLECODES;
    @SerializedName("MENUTYPE")
    private String MENUTYPE;
    /**
     * Time values like this one are String fields, so Gson copies the text as it is, with no
     * parsing or format check. Comparing two of them compares characters, not moments in time.
     */
    @SerializedName("LOGINTIME")
    private String LOGINTIME;
    @SerializedName("THEME")
    private String THEME;
    @SerializedName("SOUND")
    private String SOUND;
    @SerializedName("ICONCLS")
    private String ICONCLS;
    @SerializedName("LOGINLOCKED")
    private String LOGINLOCKED;
    @SerializedName("DEPTNAME")
    private String DEPTNAME;
    @SerializedName("MODIFYUSERNAME")
    private String MODIFYUSERNAME;
    @SerializedName("ROLEIDS")
    private String ROLEIDS;
    @SerializedName("CREATEUSERNAME")
    private String CREATEUSERNAME;
    @SerializedName("ONLINESYS")
    private String ONLINESYS;
    @SerializedName("PHONE")
    private String PHONE;
    @SerializedName("RTXID")
    private String RTXID;
    @SerializedName("FULLNAME")
    private String FULLNAME;
    @SerializedName("CREATEORGNAME")
    private String CREATEORGNAME;
    @SerializedName("COMPANYEMAIL")
    private String COMPANYEMAIL;
    @SerializedName("CREATETIME")
    private String CREATETIME;
    @SerializedName("MODIFYTIME")
    private String MODIFYTIME;
    @SerializedName("USERCARD")
    private String USERCARD;
    /**
     * On serialization Gson writes 0 for this int even when the source JSON never had the key.
     * Primitives cannot be null, and Gson's default skipping applies only to null object fields,
     * so a round trip can add keys that were not in the input.
     */
    @SerializedName("ENDUSER_ZGL")
    private int ENDUSER_ZGL;
    @SerializedName("ENDUSER_HJXZ_NAME")
    private String ENDUSER_HJXZ_NAME;
    @SerializedName("ENDUSER_HJXZ_CODE")
    private String ENDUSER_HJXZ_CODE;
    @SerializedName("CRAFTCODE")
    private String CRAFTCODE;
    @SerializedName("JTGSDM")
    private String JTGSDM;
    @SerializedName("JTGSMC")
    private String JTGSMC;
    @SerializedName("BIRTHDAY")
    private String BIRTHDAY;
    @SerializedName("MODIFYORGNAME")
    private String MODIFYORGNAME;
    /**
     * USERORDER is an int while DEPTORDERINDEX further down is a String, so the two cannot be
     * compared or sorted together without converting one of them.
     */
    @SerializedName("USERORDER")
    private int USERORDER;
    @SerializedName("USERCODE")
    private String USERCODE;
    @SerializedName("DEPTID")
    private String DEPTID;
    /**
     * Holds whatever integer the JSON carried. Nothing derives it from BIRTHDAY or keeps the two
     * consistent, so updating one through its setter leaves the other as it was.
     */
    @SerializedName("ENDUSER_AGE")
    private int ENDUSER_AGE;
    @SerializedName("INITPASSWORD")
    private String INITPASSWORD;
    @SerializedName("MODIFYUSER")
    private String MODIFYUSER;
    @SerializedName("AUDFLAG")
    private String AUDFLAG;
    /**
     * String fields also accept JSON numbers and booleans, which Gson turns into their text: 1024
     * becomes "1024" and true becomes "true". A JSON object or array under this key fails the
     * parse instead.
     */
    @SerializedName("USERNAME")
    private String USERNAME;
    @SerializedName("ENDUSER_YGLX_CODE")
    private String ENDUSER_YGLX_CODE;
    @SerializedName("BACKUSERCODE")
    private String BACKUSERCODE;
    @SerializedName("STATUS")
    private String STATUS;
    @SerializedName("CREATEUSER")
    private String CREATEUSER;
    /**
     * SENTRYNAMES, SENTRYIDS and SENTRYCODES are three separate strings with no shared structure
     * enforced here. The class neither splits them nor checks that they hold the same number of
     * entries.
     */
    @SerializedName("SENTRYNAMES")
    private String SENTRYNAMES;
    @SerializedName("SENTRYIDS")
    private String SENTRYIDS;
    @SerializedName("CRAFTNAME")
    private String CRAFTNAME;
    @SerializedName("ISSYSUSER")
    private String ISSYSUSER;
    @SerializedName("ENDUSER_YGLX_NAME")
    private String ENDUSER_YGLX_NAME;
    @SerializedName("ENDUSER_HYZK_NAME")
    private String ENDUSER_HYZK_NAME;
    @SerializedName("CREATEORG")
    private String CREATEORG;
    @SerializedName("ROLENAMES")
    private String ROLENAMES;
    /**
     * Typed String rather than boolean, so a JSON boolean arrives as the text "true" or "false"
     * and other values arrive unchanged. Callers must compare the exact text, because nothing here
     * maps it to a boolean.
     */
    @SerializedName("ISMANAGER")
    private String ISMANAGER;
    @SerializedName("NATIVEPLACE")
    private String NATIVEPLACE;
    @SerializedName("SHADOW")
    private String SHADOW;
    @SerializedName("MODIFYORG")
    private String MODIFYORG;
    @SerializedName("IDCARD")
    private String IDCARD;
    @SerializedName("USERID")
    private String USERID;
    @SerializedName("SENTRYCODES")
    private String SENTRYCODES;
    @SerializedName("MARRIED")
    private String MARRIED;
    @SerializedName("GENDER")
    private String GENDER;
    @SerializedName("IDENTPHONE")
    private String IDENTPHONE;
    @SerializedName("ENDUSER_ZZMM_CODE")
    private String ENDUSER_ZZMM_CODE;
    @SerializedName("ENDUSER_HTQX_NAME")
    private String ENDUSER_HTQX_NAME;
    @SerializedName("ENDUSER_ZZMM_NAME")
    private String ENDUSER_ZZMM_NAME;
    @SerializedName("ENDUSER_HYZK_CODE")
    private String ENDUSER_HYZK_CODE;
    @SerializedName("ENDUSER_LDHTLX_CODE")
    private String ENDUSER_LDHTLX_CODE;
    /**
     * Like the other int fields, a JSON null here leaves the value at 0 instead of failing,
     * because Gson skips assigning null to a primitive.
     */
    @SerializedName("ENDUSER_QYCS")
    private int ENDUSER_QYCS;
    @SerializedName("ENDUSER_LXRGX_CODE")
    private String ENDUSER_LXRGX_CODE;
    @SerializedName("ENDUSER_JJLXRDZ")
    private String ENDUSER_JJLXRDZ;
    @SerializedName("ENDUSER_SCCJGZRQ")
    private String ENDUSER_SCCJGZRQ;
    @SerializedName("ENDUSER_LXRGX_NAME")
    private String ENDUSER_LXRGX_NAME;
    @SerializedName("ENDUSER_ZZHXZ")
    private int ENDUSER_ZZHXZ;
    @SerializedName("ENDUSER_LDHTLX_NAME")
    private String ENDUSER_LDHTLX_NAME;
    /**
     * ENDUSER_SLY and ENDUSER_SLN are independent ints. No combined value is computed from them
     * here, and setting one never changes the other.
     */
    @SerializedName("ENDUSER_SLY")
    private int ENDUSER_SLY;
    @SerializedName("ENDUSER_FRZT_NAME")
    private String ENDUSER_FRZT_NAME;
    @SerializedName("ENDUSER_SLN")
    private int ENDUSER_SLN;
    @SerializedName("ENDUSER_ZZRQ")
    private String ENDUSER_ZZRQ;
    @SerializedName("ENDUSER_SFZFZZ")
    private String ENDUSER_SFZFZZ;
    @SerializedName("ENDUSER_SBZH")
    private String ENDUSER_SBZH;
    @SerializedName("ENDUSER_HTJSSJ")
    private String ENDUSER_HTJSSJ;
    @SerializedName("ENDUSER_QYSJ")
    private String ENDUSER_QYSJ;
    @SerializedName("EASYNAME")
    private String EASYNAME;
    @SerializedName("LZRQ")
    private String LZRQ;
    @SerializedName("RZRQ")
    private String RZRQ;
    @SerializedName("ENDUSER_GJJZH")
    private String ENDUSER_GJJZH;
    @SerializedName("ENDUSER_JJLXRDH")
    private String ENDUSER_JJLXRDH;
    @SerializedName("ENDUSER_FRZT_CODE")
    private String ENDUSER_FRZT_CODE;
    @SerializedName("ENDUSER_HTQX_CODE")
    private String ENDUSER_HTQX_CODE;
    @SerializedName("ENDUSER_SYQXZ")
    private int ENDUSER_SYQXZ;
    @SerializedName("WORKEXPERIENCE")
    private String WORKEXPERIENCE;
    @SerializedName("ENDUSER_GZKZH")
    private String ENDUSER_GZKZH;
    @SerializedName("ENDUSER_SHY")
    private String ENDUSER_SHY;
    @SerializedName("ENDUSER_SYQ_NAME")
    private String ENDUSER_SYQ_NAME;
    @SerializedName("ZUOJI")
    private String ZUOJI;
    @SerializedName("EXPIRYDATE")
    private String EXPIRYDATE;
    @SerializedName("ENDUSER_HTKSSJ")
    private String ENDUSER_HTKSSJ;
    @SerializedName("ZHMC")
    private String ZHMC;
    @SerializedName("EXECUTIVECODE")
    private String EXECUTIVECODE;
    @SerializedName("EXECUTIVENAME")
    private String EXECUTIVENAME;
    @SerializedName("DEGREE")
    private String DEGREE;
    @SerializedName("MONITORDEPT")
    private String MONITORDEPT;
    @SerializedName("ENDUSER_GZKHYX")
    private String ENDUSER_GZKHYX;
    @SerializedName("ENDUSER_SXQM")
    private String ENDUSER_SXQM;
    @SerializedName("ENDUSER_SYQ_CODE")
    private String ENDUSER_SYQ_CODE;
    @SerializedName("ENDUSER_HTFJ")
    private String ENDUSER_HTFJ;
    @SerializedName("PHOTO")
    private String PHOTO;
    @SerializedName("CONTACTS")
    private String CONTACTS;
    @SerializedName("DEPTCODE")
    private String DEPTCODE;
    /**
     * Unlike ORDERINDEX and USERORDER, this is a String. If values are compared as held they order
     * by text, so "10" sorts before "9". Convert them to numbers first to get numeric order.
     */
    @SerializedName("DEPTORDERINDEX")
    private String DEPTORDERINDEX;
    @SerializedName("FLAG")
    private String FLAG;
    @SerializedName("JOBNUM")
    private String JOBNUM;
    @SerializedName("MONITORDEPTCODE")
    private String MONITORDEPTCODE;
    @SerializedName("NATION")
    private String NATION;
    /**
     * A missing ORDERINDEX key reads as 0, the same as an explicit 0. Sorting by it puts both
     * kinds of record together at the front when the other values are positive.
     */
    @SerializedName("ORDERINDEX")
    private int ORDERINDEX;
    @SerializedName("OTHERCARD")
    private String OTHERCARD;
    @SerializedName("OTHEREMAIL")
    private String OTHEREMAIL;
    @SerializedName("PLUSAUTOLOGIN")
    private String PLUSAUTOLOGIN;
    @SerializedName("PLUSREMEMBERPASS")
    private String PLUSREMEMBERPASS;
    @SerializedName("PLUSUSERCODE")
    private String PLUSUSERCODE;
    @SerializedName("PLUSUSERPASS")
    private String PLUSUSERPASS;
    @SerializedName("ZSLDNAME")
    private String ZSLDNAME;
    /**
     * From here the accessor pairs follow no fixed order relative to the fields. With Gson's
     * reflective mapping they are ignored, so reordering, renaming or removing a getter or setter
     * changes only the Java callers that use it, never the JSON.
     */
    public String getENDUSER_HTQX_CODE() {
        return ENDUSER_HTQX_CODE;
    }

    public void setENDUSER_HTQX_CODE(String ENDUSER_HTQX_CODE) {
        this.ENDUSER_HTQX_CODE = ENDUSER_HTQX_CODE;
    }

    public String getMODIFYORG() {
        return MODIFYORG;
    }

    public void setMODIFYORG(String MODIFYORG) {
        this.MODIFYORG = MODIFYORG;
    }

    public String getVALID() {
        return VALID;
    }

    /**
     * Accepts null. When the object is serialized again, Gson by default omits a null String field
     * entirely, so the VALID key disappears from the output instead of being written as null.
     */
    public void setVALID(String VALID) {
        this.VALID = VALID;
    }

    public String getENDUSER_GZKZH() {
        return ENDUSER_GZKZH;
    }

    public void setENDUSER_GZKZH(String ENDUSER_GZKZH) {
        this.ENDUSER_GZKZH = ENDUSER_GZKZH;
    }

    /**
     * Returns the stored int directly, with no fallback or derived value. A zero here may mean the
     * key was absent as well as an actual zero.
     */
    public int getENDUSER_ZGL() {
        return ENDUSER_ZGL;
    }

    public void setENDUSER_ZGL(int ENDUSER_ZGL) {
        this.ENDUSER_ZGL = ENDUSER_ZGL;
    }

    public String getJOBNUM() {
        return JOBNUM;
    }

    public void setJOBNUM(String JOBNUM) {
        this.JOBNUM = JOBNUM;
    }

    public String getPLUSUSERCODE() {
        return PLUSUSERCODE;
    }

    public void setPLUSUSERCODE(String PLUSUSERCODE) {
        this.PLUSUSERCODE = PLUSUSERCODE;
    }

    public int getENDUSER_QYCS() {
        return ENDUSER_QYCS;
    }

    public void setENDUSER_QYCS(int ENDUSER_QYCS) {
        this.ENDUSER_QYCS = ENDUSER_QYCS;
    }

    public String getUSERNAME() {
        return USERNAME;
    }

    public void setUSERNAME(String USERNAME) {
        this.USERNAME = USERNAME;
    }

    /**
     * Returns the raw text, so any numeric use needs a conversion. Integer.parseInt throws
     * NumberFormatException if the value is null or not a whole number.
     */
    public String getDEPTORDERINDEX() {
        return DEPTORDERINDEX;
    }

    public void setDEPTORDERINDEX(String DEPTORDERINDEX) {
        this.DEPTORDERINDEX = DEPTORDERINDEX;
    }

    public String getZSLDNAME() {
        return ZSLDNAME;
    }

    public void setZSLDNAME(String ZSLDNAME) {
        this.ZSLDNAME = ZSLDNAME;
    }

    public String getENDUSER_HJXZ_NAME() {
        return ENDUSER_HJXZ_NAME;
    }

    public void setENDUSER_HJXZ_NAME(String ENDUSER_HJXZ_NAME) {
        this.ENDUSER_HJXZ_NAME = ENDUSER_HJXZ_NAME;
    }

    public String getBIRTHDAY() {
        return BIRTHDAY;
    }

    public void setBIRTHDAY(String BIRTHDAY) {
        this.BIRTHDAY = BIRTHDAY;
    }

    public String getSENTRYNAMES() {
        return SENTRYNAMES;
    }

    public void setSENTRYNAMES(String SENTRYNAMES) {
        this.SENTRYNAMES = SENTRYNAMES;
    }

    public String getENDUSER_LDHTLX_CODE() {
        return ENDUSER_LDHTLX_CODE;
    }

    public void setENDUSER_LDHTLX_CODE(String ENDUSER_LDHTLX_CODE) {
        this.ENDUSER_LDHTLX_CODE = ENDUSER_LDHTLX_CODE;
    }

    public String getOTHERCARD() {
        return OTHERCARD;
    }

    public void setOTHERCARD(String OTHERCARD) {
        this.OTHERCARD = OTHERCARD;
    }

    public String getMONITORDEPTCODE() {
        return MONITORDEPTCODE;
    }

    public void setMONITORDEPTCODE(String MONITORDEPTCODE) {
        this.MONITORDEPTCODE = MONITORDEPTCODE;
    }

    public String getEXPIRYDATE() {
        return EXPIRYDATE;
    }

    public void setEXPIRYDATE(String EXPIRYDATE) {
        this.EXPIRYDATE = EXPIRYDATE;
    }

    /**
     * Reads only the stored field. An age is never computed from a date string at this point, so
     * the value is exactly what was parsed or last set.
     */
    public int getENDUSER_AGE() {
        return ENDUSER_AGE;
    }

    public void setENDUSER_AGE(int ENDUSER_AGE) {
        this.ENDUSER_AGE = ENDUSER_AGE;
    }

    public String getENDUSER_LXRGX_CODE() {
        return ENDUSER_LXRGX_CODE;
    }

    public void setENDUSER_LXRGX_CODE(String ENDUSER_LXRGX_CODE) {
        this.ENDUSER_LXRGX_CODE = ENDUSER_LXRGX_CODE;
    }

    public String getENDUSER_QYSJ() {
        return ENDUSER_QYSJ;
    }

    public void setENDUSER_QYSJ(String ENDUSER_QYSJ) {
        this.ENDUSER_QYSJ = ENDUSER_QYSJ;
    }

    public String getENDUSER_ZZRQ() {
        return ENDUSER_ZZRQ;
    }

    public void setENDUSER_ZZRQ(String ENDUSER_ZZRQ) {
        this.ENDUSER_ZZRQ = ENDUSER_ZZRQ;
    }

    /**
     * Returns the unparsed text. Strings are immutable, so handing out the stored reference lets
     * no caller change the field; only the matching setter can.
     */
    public String getLOGINTIME() {
        return LOGINTIME;
    }

    public void setLOGINTIME(String LOGINTIME) {
        this.LOGINTIME = LOGINTIME;
    }

    public String getISMANAGER() {
        return ISMANAGER;
    }

    public void setISMANAGER(String ISMANAGER) {
        this.ISMANAGER = ISMANAGER;
    }

    public String getDEGREE() {
        return DEGREE;
    }

    public void setDEGREE(String DEGREE) {
        this.DEGREE = DEGREE;
    }

    public String getPLUSUSERPASS() {
        return PLUSUSERPASS;
    }

    public void setPLUSUSERPASS(String PLUSUSERPASS) {
        this.PLUSUSERPASS = PLUSUSERPASS;
    }

    public String getCRAFTNAME() {
        return CRAFTNAME;
    }

    public void setCRAFTNAME(String CRAFTNAME) {
        this.CRAFTNAME = CRAFTNAME;
    }

    public String getINITPASSWORD() {
        return INITPASSWORD;
    }

    public void setINITPASSWORD(String INITPASSWORD) {
        this.INITPASSWORD = INITPASSWORD;
    }

    public String getENDUSER_SYQ_CODE() {
        return ENDUSER_SYQ_CODE;
    }

    public void setENDUSER_SYQ_CODE(String ENDUSER_SYQ_CODE) {
        this.ENDUSER_SYQ_CODE = ENDUSER_SYQ_CODE;
    }

    public String getENDUSER_SCCJGZRQ() {
        return ENDUSER_SCCJGZRQ;
    }

    public void setENDUSER_SCCJGZRQ(String ENDUSER_SCCJGZRQ) {
        this.ENDUSER_SCCJGZRQ = ENDUSER_SCCJGZRQ;
    }

    public String getFLAG() {
        return FLAG;
    }

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }

    public String getENDUSER_HTFJ() {
        return ENDUSER_HTFJ;
    }

    public void setENDUSER_HTFJ(String ENDUSER_HTFJ) {
        this.ENDUSER_HTFJ = ENDUSER_HTFJ;
    }

    public String getISSYSUSER() {
        return ISSYSUSER;
    }

    public void setISSYSUSER(String ISSYSUSER) {
        this.ISSYSUSER = ISSYSUSER;
    }

    public String getCREATEUSER() {
        return CREATEUSER;
    }

    public void setCREATEUSER(String CREATEUSER) {
        this.CREATEUSER = CREATEUSER;
    }

    public String getSENTRYIDS() {
        return SENTRYIDS;
    }

    public void setSENTRYIDS(String SENTRYIDS) {
        this.SENTRYIDS = SENTRYIDS;
    }

    public int getENDUSER_SLN() {
        return ENDUSER_SLN;
    }

    /**
     * Overwrites the int with no check, so a value from another source, such as a parsed string,
     * must already fit in int range before it is passed in.
     */
    public void setENDUSER_SLN(int ENDUSER_SLN) {
        this.ENDUSER_SLN = ENDUSER_SLN;
    }

    public String getSOUND() {
        return SOUND;
    }

    public void setSOUND(String SOUND) {
        this.SOUND = SOUND;
    }

    public String getRTXID() {
        return RTXID;
    }

    public void setRTXID(String RTXID) {
        this.RTXID = RTXID;
    }

    public String getCRAFTCODE() {
        return CRAFTCODE;
    }

    public void setCRAFTCODE(String CRAFTCODE) {
        this.CRAFTCODE = CRAFTCODE;
    }

    public String getCREATETIME() {
        return CREATETIME;
    }

    public void setCREATETIME(String CREATETIME) {
        this.CREATETIME = CREATETIME;
    }

    public String getEASYNAME() {
        return EASYNAME;
    }

    public void setEASYNAME(String EASYNAME) {
        this.EASYNAME = EASYNAME;
    }

    public String getENDUSER_HTKSSJ() {
        return ENDUSER_HTKSSJ;
    }

    public void setENDUSER_HTKSSJ(String ENDUSER_HTKSSJ) {
        this.ENDUSER_HTKSSJ = ENDUSER_HTKSSJ;
    }

    public String getEXECUTIVENAME() {
        return EXECUTIVENAME;
    }

    public void setEXECUTIVENAME(String EXECUTIVENAME) {
        this.EXECUTIVENAME = EXECUTIVENAME;
    }

    public String getTHEME() {
        return THEME;
    }

    public void setTHEME(String THEME) {
        this.THEME = THEME;
    }

    public String getONLINESYS() {
        return ONLINESYS;
    }

    public void setONLINESYS(String ONLINESYS) {
        this.ONLINESYS = ONLINESYS;
    }

    public String getZHMC() {
        return ZHMC;
    }

    public void setZHMC(String ZHMC) {
        this.ZHMC = ZHMC;
    }

    public String getLZRQ() {
        return LZRQ;
    }

    public void setLZRQ(String LZRQ) {
        this.LZRQ = LZRQ;
    }

    public int getENDUSER_SLY() {
        return ENDUSER_SLY;
    }

    public void setENDUSER_SLY(int ENDUSER_SLY) {
        this.ENDUSER_SLY = ENDUSER_SLY;
    }

    public String getENDUSER_LXRGX_NAME() {
        return ENDUSER_LXRGX_NAME;
    }

    public void setENDUSER_LXRGX_NAME(String ENDUSER_LXRGX_NAME) {
        this.ENDUSER_LXRGX_NAME = ENDUSER_LXRGX_NAME;
    }

    public String getCREATEORGNAME() {
        return CREATEORGNAME;
    }

    public void setCREATEORGNAME(String CREATEORGNAME) {
        this.CREATEORGNAME = CREATEORGNAME;
    }

    public String getDEPTNAME() {
        return DEPTNAME;
    }

    public void setDEPTNAME(String DEPTNAME) {
        this.DEPTNAME = DEPTNAME;
    }

    public int getUSERORDER() {
        return USERORDER;
    }

    public void setUSERORDER(int USERORDER) {
        this.USERORDER = USERORDER;
    }

    public String getENDUSER_HYZK_NAME() {
        return ENDUSER_HYZK_NAME;
    }

    public void setENDUSER_HYZK_NAME(String ENDUSER_HYZK_NAME) {
        this.ENDUSER_HYZK_NAME = ENDUSER_HYZK_NAME;
    }

    public int getENDUSER_SYQXZ() {
        return ENDUSER_SYQXZ;
    }

    public void setENDUSER_SYQXZ(int ENDUSER_SYQXZ) {
        this.ENDUSER_SYQXZ = ENDUSER_SYQXZ;
    }

    public String getENDUSER_SBZH() {
        return ENDUSER_SBZH;
    }

    public void setENDUSER_SBZH(String ENDUSER_SBZH) {
        this.ENDUSER_SBZH = ENDUSER_SBZH;
    }

    public String getCONTACTS() {
        return CONTACTS;
    }

    public void setCONTACTS(String CONTACTS) {
        this.CONTACTS = CONTACTS;
    }

    public String getMARRIED() {
        return MARRIED;
    }

    public void setMARRIED(String MARRIED) {
        this.MARRIED = MARRIED;
    }

    public String getENDUSER_HTJSSJ() {
        return ENDUSER_HTJSSJ;
    }

    public void setENDUSER_HTJSSJ(String ENDUSER_HTJSSJ) {
        this.ENDUSER_HTJSSJ = ENDUSER_HTJSSJ;
    }

    public String getCREATEUSERNAME() {
        return CREATEUSERNAME;
    }

    public void setCREATEUSERNAME(String CREATEUSERNAME) {
        this.CREATEUSERNAME = CREATEUSERNAME;
    }

    public String getICONCLS() {
        return ICONCLS;
    }

    public void setICONCLS(String ICONCLS) {
        this.ICONCLS = ICONCLS;
    }

    public String getENDUSER_LDHTLX_NAME() {
        return ENDUSER_LDHTLX_NAME;
    }

    public void setENDUSER_LDHTLX_NAME(String ENDUSER_LDHTLX_NAME) {
        this.ENDUSER_LDHTLX_NAME = ENDUSER_LDHTLX_NAME;
    }

    public String getCREATEORG() {
        return CREATEORG;
    }

    public void setCREATEORG(String CREATEORG) {
        this.CREATEORG = CREATEORG;
    }

    public String getUSERCARD() {
        return USERCARD;
    }

    public void setUSERCARD(String USERCARD) {
        this.USERCARD = USERCARD;
    }

    public String getNATION() {
        return NATION;
    }

    public void setNATION(String NATION) {
        this.NATION = NATION;
    }

    public String getCOMPANYEMAIL() {
        return COMPANYEMAIL;
    }

    public void setCOMPANYEMAIL(String COMPANYEMAIL) {
        this.COMPANYEMAIL = COMPANYEMAIL;
    }

    public String getDEPTCODE() {
        return DEPTCODE;
    }

    public void setDEPTCODE(String DEPTCODE) {
        this.DEPTCODE = DEPTCODE;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getSHADOW() {
        return SHADOW;
    }

    public void setSHADOW(String SHADOW) {
        this.SHADOW = SHADOW;
    }

    public String getENDUSER_HTQX_NAME() {
        return ENDUSER_HTQX_NAME;
    }

    public void setENDUSER_HTQX_NAME(String ENDUSER_HTQX_NAME) {
        this.ENDUSER_HTQX_NAME = ENDUSER_HTQX_NAME;
    }

    public String getUSERID() {
        return USERID;
    }

    public void setUSERID(String USERID) {
        this.USERID = USERID;
    }

    /**
     * Returns the text as one unit. If it holds several names, splitting and matching them against
     * ROLECODES or ROLEIDS is left to the caller, since this class keeps no link between them.
     */
    public String getROLENAMES() {
        return ROLENAMES;
    }

    public void setROLENAMES(String ROLENAMES) {
        this.ROLENAMES = ROLENAMES;
    }

    public String getEXECUTIVECODE() {
        return EXECUTIVECODE;
    }

    public void setEXECUTIVECODE(String EXECUTIVECODE) {
        this.EXECUTIVECODE = EXECUTIVECODE;
    }

    public String getPHOTO() {
        return PHOTO;
    }

    public void setPHOTO(String PHOTO) {
        this.PHOTO = PHOTO;
    }

    public String getAUDFLAG() {
        return AUDFLAG;
    }

    public void setAUDFLAG(String AUDFLAG) {
        this.AUDFLAG = AUDFLAG;
    }

    public String getFULLNAME() {
        return FULLNAME;
    }

    public void setFULLNAME(String FULLNAME) {
        this.FULLNAME = FULLNAME;
    }

    public String getLOGINLOCKED() {
        return LOGINLOCKED;
    }

    public void setLOGINLOCKED(String LOGINLOCKED) {
        this.LOGINLOCKED = LOGINLOCKED;
    }

    public String getENDUSER_HJXZ_CODE() {
        return ENDUSER_HJXZ_CODE;
    }

    public void setENDUSER_HJXZ_CODE(String ENDUSER_HJXZ_CODE) {
        this.ENDUSER_HJXZ_CODE = ENDUSER_HJXZ_CODE;
    }

    public String getRZRQ() {
        return RZRQ;
    }

    public void setRZRQ(String RZRQ) {
        this.RZRQ = RZRQ;
    }

    public String getMODIFYORGNAME() {
        return MODIFYORGNAME;
    }

    public void setMODIFYORGNAME(String MODIFYORGNAME) {
        this.MODIFYORGNAME = MODIFYORGNAME;
    }

    public String getSENTRYCODES() {
        return SENTRYCODES;
    }

    public void setSENTRYCODES(String SENTRYCODES) {
        this.SENTRYCODES = SENTRYCODES;
    }

    public String getENDUSER_FRZT_NAME() {
        return ENDUSER_FRZT_NAME;
    }

    public void setENDUSER_FRZT_NAME(String ENDUSER_FRZT_NAME) {
        this.ENDUSER_FRZT_NAME = ENDUSER_FRZT_NAME;
    }

    public String getMODIFYUSER() {
        return MODIFYUSER;
    }

    public void setMODIFYUSER(String MODIFYUSER) {
        this.MODIFYUSER = MODIFYUSER;
    }

    public String getIDENTPHONE() {
        return IDENTPHONE;
    }

    public void setIDENTPHONE(String IDENTPHONE) {
        this.IDENTPHONE = IDENTPHONE;
    }

    public String getMODIFYUSERNAME() {
        return MODIFYUSERNAME;
    }

    public void setMODIFYUSERNAME(String MODIFYUSERNAME) {
        this.MODIFYUSERNAME = MODIFYUSERNAME;
    }

    public String getMODIFYTIME() {
        return MODIFYTIME;
    }

    public void setMODIFYTIME(String MODIFYTIME) {
        this.MODIFYTIME = MODIFYTIME;
    }

    public String getMENUTYPE() {
        return MENUTYPE;
    }

    public void setMENUTYPE(String MENUTYPE) {
        this.MENUTYPE = MENUTYPE;
    }

    public String getZUOJI() {
        return ZUOJI;
    }

    public void setZUOJI(String ZUOJI) {
        this.ZUOJI = ZUOJI;
    }

    public String getNATIVEPLACE() {
        return NATIVEPLACE;
    }

    public void setNATIVEPLACE(String NATIVEPLACE) {
        this.NATIVEPLACE = NATIVEPLACE;
    }

    public String getENDUSER_YGLX_NAME() {
        return ENDUSER_YGLX_NAME;
    }

    public void setENDUSER_YGLX_NAME(String ENDUSER_YGLX_NAME) {
        this.ENDUSER_YGLX_NAME = ENDUSER_YGLX_NAME;
    }

    public String getPASSWORD() {
        return PASSWORD;
    }

    public void setPASSWORD(String PASSWORD) {
        this.PASSWORD = PASSWORD;
    }

    public String getJTGSDM() {
        return JTGSDM;
    }

    public void setJTGSDM(String JTGSDM) {
        this.JTGSDM = JTGSDM;
    }

    public String getWORKEXPERIENCE() {
        return WORKEXPERIENCE;
    }

    public void setWORKEXPERIENCE(String WORKEXPERIENCE) {
        this.WORKEXPERIENCE = WORKEXPERIENCE;
    }

    public String getROLEIDS() {
        return ROLEIDS;
    }

    public void setROLEIDS(String ROLEIDS) {
        this.ROLEIDS = ROLEIDS;
    }

    public String getIDCARD() {
        return IDCARD;
    }

    public void setIDCARD(String IDCARD) {
        this.IDCARD = IDCARD;
    }

    public String getENDUSER_HYZK_CODE() {
        return ENDUSER_HYZK_CODE;
    }

    public void setENDUSER_HYZK_CODE(String ENDUSER_HYZK_CODE) {
        this.ENDUSER_HYZK_CODE = ENDUSER_HYZK_CODE;
    }

    public String getPHONE() {
        return PHONE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public String getENDUSER_JJLXRDH() {
        return ENDUSER_JJLXRDH;
    }

    public void setENDUSER_JJLXRDH(String ENDUSER_JJLXRDH) {
        this.ENDUSER_JJLXRDH = ENDUSER_JJLXRDH;
    }

    public String getJTGSMC() {
        return JTGSMC;
    }

    public void setJTGSMC(String JTGSMC) {
        this.JTGSMC = JTGSMC;
    }

    /**
     * Returns the int ORDERINDEX. DEPTORDERINDEX is the String counterpart, so code that sorts by
     * both must convert the text one first.
     */
    public int getORDERINDEX() {
        return ORDERINDEX;
    }

    /**
     * No bounds are enforced. Integer values near Integer.MAX_VALUE are stored as given, and any
     * arithmetic a caller performs on them can overflow.
     */
    public void setORDERINDEX(int ORDERINDEX) {
        this.ORDERINDEX = ORDERINDEX;
    }

    public String getENDUSER_ZZMM_CODE() {
        return ENDUSER_ZZMM_CODE;
    }

    public void setENDUSER_ZZMM_CODE(String ENDUSER_ZZMM_CODE) {
        this.ENDUSER_ZZMM_CODE = ENDUSER_ZZMM_CODE;
    }

    public String getPLUSREMEMBERPASS() {
        return PLUSREMEMBERPASS;
    }

    public void setPLUSREMEMBERPASS(String PLUSREMEMBERPASS) {
        this.PLUSREMEMBERPASS = PLUSREMEMBERPASS;
    }

    public String getOTHEREMAIL() {
        return OTHEREMAIL;
    }

    public void setOTHEREMAIL(String OTHEREMAIL) {
        this.OTHEREMAIL = OTHEREMAIL;
    }

    public String getENDUSER_SFZFZZ() {
        return ENDUSER_SFZFZZ;
    }

    public void setENDUSER_SFZFZZ(String ENDUSER_SFZFZZ) {
        this.ENDUSER_SFZFZZ = ENDUSER_SFZFZZ;
    }

    public String getENDUSER_ZZMM_NAME() {
        return ENDUSER_ZZMM_NAME;
    }

    public void setENDUSER_ZZMM_NAME(String ENDUSER_ZZMM_NAME) {
        this.ENDUSER_ZZMM_NAME = ENDUSER_ZZMM_NAME;
    }

    public String getENDUSER_YGLX_CODE() {
        return ENDUSER_YGLX_CODE;
    }

    public void setENDUSER_YGLX_CODE(String ENDUSER_YGLX_CODE) {
        this.ENDUSER_YGLX_CODE = ENDUSER_YGLX_CODE;
    }

    public String getGENDER() {
        return GENDER;
    }

    public void setGENDER(String GENDER) {
        this.GENDER = GENDER;
    }

    public String getENDUSER_SYQ_NAME() {
        return ENDUSER_SYQ_NAME;
    }

    public void setENDUSER_SYQ_NAME(String ENDUSER_SYQ_NAME) {
        this.ENDUSER_SYQ_NAME = ENDUSER_SYQ_NAME;
    }

    public String getDEPTID() {
        return DEPTID;
    }

    /**
     * Stores the reference without copying or trimming. Surrounding spaces or an empty string are
     * kept exactly as passed, and Gson writes them back as given.
     */
    public void setDEPTID(String DEPTID) {
        this.DEPTID = DEPTID;
    }

    public String getPLUSAUTOLOGIN() {
        return PLUSAUTOLOGIN;
    }

    public void setPLUSAUTOLOGIN(String PLUSAUTOLOGIN) {
        this.PLUSAUTOLOGIN = PLUSAUTOLOGIN;
    }

    public String getENDUSER_SHY() {
        return ENDUSER_SHY;
    }

    public void setENDUSER_SHY(String ENDUSER_SHY) {
        this.ENDUSER_SHY = ENDUSER_SHY;
    }

    public String getENDUSER_GJJZH() {
        return ENDUSER_GJJZH;
    }

    public void setENDUSER_GJJZH(String ENDUSER_GJJZH) {
        this.ENDUSER_GJJZH = ENDUSER_GJJZH;
    }

    public String getFAILURETIME() {
        return FAILURETIME;
    }

    public void setFAILURETIME(String FAILURETIME) {
        this.FAILURETIME = FAILURETIME;
    }

    public String getENDUSER_GZKHYX() {
        return ENDUSER_GZKHYX;
    }

    public void setENDUSER_GZKHYX(String ENDUSER_GZKHYX) {
        this.ENDUSER_GZKHYX = ENDUSER_GZKHYX;
    }

    public String getBACKUSERCODE() {
        return BACKUSERCODE;
    }

    public void setBACKUSERCODE(String BACKUSERCODE) {
        this.BACKUSERCODE = BACKUSERCODE;
    }

    public String getUSERCODE() {
        return USERCODE;
    }

    public void setUSERCODE(String USERCODE) {
        this.USERCODE = USERCODE;
    }

    public String getENDUSER_FRZT_CODE() {
        return ENDUSER_FRZT_CODE;
    }

    public void setENDUSER_FRZT_CODE(String ENDUSER_FRZT_CODE) {
        this.ENDUSER_FRZT_CODE = ENDUSER_FRZT_CODE;
    }

    public String getENDUSER_SXQM() {
        return ENDUSER_SXQM;
    }

    public void setENDUSER_SXQM(String ENDUSER_SXQM) {
        this.ENDUSER_SXQM = ENDUSER_SXQM;
    }

    public String getENDUSER_JJLXRDZ() {
        return ENDUSER_JJLXRDZ;
    }

    public void setENDUSER_JJLXRDZ(String ENDUSER_JJLXRDZ) {
        this.ENDUSER_JJLXRDZ = ENDUSER_JJLXRDZ;
    }

    public int getENDUSER_ZZHXZ() {
        return ENDUSER_ZZHXZ;
    }

    /**
     * Like the other int setters, there is no way to mark the value as unknown. Passing 0 is the
     * only reset, and it is written to JSON as 0.
     */
    public void setENDUSER_ZZHXZ(int ENDUSER_ZZHXZ) {
        this.ENDUSER_ZZHXZ = ENDUSER_ZZHXZ;
    }

    public String getMONITORDEPT() {
        return MONITORDEPT;
    }

    public void setMONITORDEPT(String MONITORDEPT) {
        this.MONITORDEPT = MONITORDEPT;
    }
}
