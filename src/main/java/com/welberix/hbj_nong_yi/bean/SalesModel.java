/*
 * Carries one JSON object whose uppercase keys, such as USERID, DEPTID and ROLEIDS, are bound to
 * fields through @SerializedName so Gson can read and write it. Every field is annotated, so the
 * JSON keys depend only on those strings and not on the lowercase-first Java names. All fields but
 * the int are plain Strings, so values such as ROLEIDS and ROLENAMES stay one string each, and
 * nothing here splits, trims or converts them. The accessors simply read and write the fields.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson creates instances through the implicit no-argument constructor and then sets fields by
 * reflection, bypassing the setters, so any logic added to a setter would not run while JSON is
 * read.
 */
public class SalesModel {

    @SerializedName("CREATEUSERNAME")
    private String cREATEUSERNAME;
    @SerializedName("ZSLDID")
    private String zSLDID;
    /**
     * VALID, ISSYSUSER, LOGINLOCKED and ISMANAGER are Strings, not booleans: a JSON true is stored
     * as "true" and a JSON 1 as "1", so callers comparing them must match the exact text the
     * server sends.
     */
    @SerializedName("VALID")
    private String vALID;
    @SerializedName("PHONE")
    private String pHONE;
    @SerializedName("CREATEORG")
    private String cREATEORG;
    @SerializedName("JTGSMC")
    private String jTGSMC;
    @SerializedName("ISSYSUSER")
    private String iSSYSUSER;
    @SerializedName("SENTRYIDS")
    private String sENTRYIDS;
    @SerializedName("DEPTCODE")
    private String dEPTCODE;
    @SerializedName("STATUS")
    private String sTATUS;
    @SerializedName("JOBNUM")
    private String jOBNUM;
    @SerializedName("SHADOW")
    private String sHADOW;
    @SerializedName("USERID")
    private String uSERID;
    @SerializedName("ROLENAMES")
    private String rOLENAMES;
    @SerializedName("EXECUTIVECODE")
    private String eXECUTIVECODE;
    @SerializedName("USERNAME")
    private String uSERNAME;
    @SerializedName("GENDER")
    private String gENDER;
    @SerializedName("PHOTO")
    private String pHOTO;
    @SerializedName("DEPTID")
    private String dEPTID;
    /**
     * CREATETIME and FAILURETIME stay raw text with no date parsing, so a malformed value is never
     * rejected when the object is read.
     */
    @SerializedName("CREATETIME")
    private String cREATETIME;
    @SerializedName("ZSLDNAME")
    private String zSLDNAME;
    @SerializedName("LOGINLOCKED")
    private String lOGINLOCKED;
    @SerializedName("EXECUTIVENAME")
    private String eXECUTIVENAME;
    @SerializedName("RZRQ")
    private String rZRQ;
    @SerializedName("FAILURETIME")
    private String fAILURETIME;
    @SerializedName("BACKUSERCODE")
    private String bACKUSERCODE;
    @SerializedName("USERCODE")
    private String uSERCODE;
    @SerializedName("DEPTNAME")
    private String dEPTNAME;
    /**
     * The one int field: "USERORDER": 3 and "USERORDER": "3" both give 3, a missing key or null
     * gives 0, and 3.2 or "x" aborts the whole parse with JsonSyntaxException.
     */
    @SerializedName("USERORDER")
    private int uSERORDER;
    @SerializedName("ISMANAGER")
    private String iSMANAGER;
    @SerializedName("MONITORDEPT")
    private String mONITORDEPT;
    @SerializedName("ROLEIDS")
    private String rOLEIDS;

    /**
     * Getters return the field directly; null means the key was missing, was JSON null, or was
     * cleared through a setter.
     */
    public String getCREATEUSERNAME() {
        return cREATEUSERNAME;
    }

    /**
     * Setters accept null as well as any string, and under Gson's default settings a null field is
     * omitted from serialized JSON rather than written as null.
     */
    public void setCREATEUSERNAME(String cREATEUSERNAME) {
        this.cREATEUSERNAME = cREATEUSERNAME;
    }

    public String getZSLDID() {
        return zSLDID;
    }

    public void setZSLDID(String zSLDID) {
        this.zSLDID = zSLDID;
    }

    public String getVALID() {
        return vALID;
    }

    public void setVALID(String vALID) {
        this.vALID = vALID;
    }

    public String getPHONE() {
        return pHONE;
    }

    public void setPHONE(String pHONE) {
        this.pHONE = pHONE;
    }

    public String getCREATEORG() {
        return cREATEORG;
    }

    public void setCREATEORG(String cREATEORG) {
        this.cREATEORG = cREATEORG;
    }

    public String getJTGSMC() {
        return jTGSMC;
    }

    public void setJTGSMC(String jTGSMC) {
        this.jTGSMC = jTGSMC;
    }

    public String getISSYSUSER() {
        return iSSYSUSER;
    }

    public void setISSYSUSER(String iSSYSUSER) {
        this.iSSYSUSER = iSSYSUSER;
    }

    public String getSENTRYIDS() {
        return sENTRYIDS;
    }

    public void setSENTRYIDS(String sENTRYIDS) {
        this.sENTRYIDS = sENTRYIDS;
    }

    public String getDEPTCODE() {
        return dEPTCODE;
    }

    public void setDEPTCODE(String dEPTCODE) {
        this.dEPTCODE = dEPTCODE;
    }

    public String getSTATUS() {
        return sTATUS;
    }

    public void setSTATUS(String sTATUS) {
        this.sTATUS = sTATUS;
    }

    public String getJOBNUM() {
        return jOBNUM;
    }

    public void setJOBNUM(String jOBNUM) {
        this.jOBNUM = jOBNUM;
    }

    public String getSHADOW() {
        return sHADOW;
    }

    public void setSHADOW(String sHADOW) {
        this.sHADOW = sHADOW;
    }

    public String getUSERID() {
        return uSERID;
    }

    public void setUSERID(String uSERID) {
        this.uSERID = uSERID;
    }

    public String getROLENAMES() {
        return rOLENAMES;
    }

    public void setROLENAMES(String rOLENAMES) {
        this.rOLENAMES = rOLENAMES;
    }

    public String getEXECUTIVECODE() {
        return eXECUTIVECODE;
    }

    public void setEXECUTIVECODE(String eXECUTIVECODE) {
        this.eXECUTIVECODE = eXECUTIVECODE;
    }

    public String getUSERNAME() {
        return uSERNAME;
    }

    public void setUSERNAME(String uSERNAME) {
        this.uSERNAME = uSERNAME;
    }

    public String getGENDER() {
        return gENDER;
    }

    public void setGENDER(String gENDER) {
        this.gENDER = gENDER;
    }

    public String getPHOTO() {
        return pHOTO;
    }

    public void setPHOTO(String pHOTO) {
        this.pHOTO = pHOTO;
    }

    public String getDEPTID() {
        return dEPTID;
    }

    public void setDEPTID(String dEPTID) {
        this.dEPTID = dEPTID;
    }

    public String getCREATETIME() {
        return cREATETIME;
    }

    public void setCREATETIME(String cREATETIME) {
        this.cREATETIME = cREATETIME;
    }

    public String getZSLDNAME() {
        return zSLDNAME;
    }

    public void setZSLDNAME(String zSLDNAME) {
        this.zSLDNAME = zSLDNAME;
    }

    public String getLOGINLOCKED() {
        return lOGINLOCKED;
    }

    public void setLOGINLOCKED(String lOGINLOCKED) {
        this.lOGINLOCKED = lOGINLOCKED;
    }

    public String getEXECUTIVENAME() {
        return eXECUTIVENAME;
    }

    public void setEXECUTIVENAME(String eXECUTIVENAME) {
        this.eXECUTIVENAME = eXECUTIVENAME;
    }

    public String getRZRQ() {
        return rZRQ;
    }

    public void setRZRQ(String rZRQ) {
        this.rZRQ = rZRQ;
    }

    public String getFAILURETIME() {
        return fAILURETIME;
    }

    public void setFAILURETIME(String fAILURETIME) {
        this.fAILURETIME = fAILURETIME;
    }

    public String getBACKUSERCODE() {
        return bACKUSERCODE;
    }

    public void setBACKUSERCODE(String bACKUSERCODE) {
        this.bACKUSERCODE = bACKUSERCODE;
    }

    public String getUSERCODE() {
        return uSERCODE;
    }

    public void setUSERCODE(String uSERCODE) {
        this.uSERCODE = uSERCODE;
    }

    public String getDEPTNAME() {
        return dEPTNAME;
    }

    public void setDEPTNAME(String dEPTNAME) {
        this.dEPTNAME = dEPTNAME;
    }

    /**
     * An explicit 0 and a missing key both read as 0 here, so anything ordering by this value puts
     * records without the key together with those set to 0.
     */
    public int getUSERORDER() {
        return uSERORDER;
    }

    public void setUSERORDER(int uSERORDER) {
        this.uSERORDER = uSERORDER;
    }

    public String getISMANAGER() {
        return iSMANAGER;
    }

    public void setISMANAGER(String iSMANAGER) {
        this.iSMANAGER = iSMANAGER;
    }

    public String getMONITORDEPT() {
        return mONITORDEPT;
    }

    public void setMONITORDEPT(String mONITORDEPT) {
        this.mONITORDEPT = mONITORDEPT;
    }

    public String getROLEIDS() {
        return rOLEIDS;
    }

    /**
     * Changing the text of any annotation above changes the JSON key; a key that no longer matches
     * the server leaves its field null without any error.
     */
    public void setROLEIDS(String rOLEIDS) {
        this.rOLEIDS = rOLEIDS;
    }
}
