/*
 * Holds one JSON record whose sixteen values Gson binds by key into string fields, with a plain
 * getter and setter for each field for the calling code. Gson reads and writes the fields directly
 * through the @SerializedName keys, so the accessors play no part in parsing. No field is derived
 * from another, and no method needs another to be called first.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson creates instances through the implicit no-argument one, and
 * every field stays null until a matching JSON key supplies it.
 */
public class DataDictionaryModel {

    /**
     * The annotation value, not the Java field name, is the JSON key, so renaming a field leaves
     * binding intact while editing the string breaks it; keys in the payload that match no
     * annotation are skipped by Gson.
     */
    @SerializedName("SY_JESYS")
    private String sY_JESYS;
    @SerializedName("DICTIONARY_DDTYPE")
    private String dICTIONARY_DDTYPE;
    @SerializedName("DICTIONARY_ZDXGY")
    private String dICTIONARY_ZDXGY;
    @SerializedName("DICTIONARY_CLASSNAME")
    private String dICTIONARY_CLASSNAME;
    @SerializedName("SY_JECORE")
    private String sY_JECORE;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("DICTIONARY_DDNAME")
    private String dICTIONARY_DDNAME;
    @SerializedName("DICTIONARY_BELONGSTONAME")
    private String dICTIONARY_BELONGSTONAME;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("DICTIONARY_DDCODE")
    private String dICTIONARY_DDCODE;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    /**
     * Kept as raw text: Gson accepts a JSON string or number here and turns a number into its
     * string form, but an object or array in this slot makes parsing throw JsonSyntaxException.
     */
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    /**
     * No two fields in one class may share a serialized name, because Gson rejects such a class
     * with an IllegalArgumentException when it builds the adapter, so a new field needs a key not
     * already listed.
     */
    @SerializedName("JE_CORE_DICTIONARY_ID")
    private String jE_CORE_DICTIONARY_ID;
    @SerializedName("DICTIONARY_BELONGSTO")
    private String dICTIONARY_BELONGSTO;

    /**
     * Each accessor only returns or replaces its field without checks, so null and empty strings
     * pass through unchanged.
     */
    public String getSY_JESYS() {
        return sY_JESYS;
    }

    public void setSY_JESYS(String sY_JESYS) {
        this.sY_JESYS = sY_JESYS;
    }

    public String getDICTIONARY_DDTYPE() {
        return dICTIONARY_DDTYPE;
    }

    public void setDICTIONARY_DDTYPE(String dICTIONARY_DDTYPE) {
        this.dICTIONARY_DDTYPE = dICTIONARY_DDTYPE;
    }

    public String getDICTIONARY_ZDXGY() {
        return dICTIONARY_ZDXGY;
    }

    public void setDICTIONARY_ZDXGY(String dICTIONARY_ZDXGY) {
        this.dICTIONARY_ZDXGY = dICTIONARY_ZDXGY;
    }

    public String getDICTIONARY_CLASSNAME() {
        return dICTIONARY_CLASSNAME;
    }

    public void setDICTIONARY_CLASSNAME(String dICTIONARY_CLASSNAME) {
        this.dICTIONARY_CLASSNAME = dICTIONARY_CLASSNAME;
    }

    public String getSY_JECORE() {
        return sY_JECORE;
    }

    public void setSY_JECORE(String sY_JECORE) {
        this.sY_JECORE = sY_JECORE;
    }

    public String getSY_AUDFLAG() {
        return sY_AUDFLAG;
    }

    public void setSY_AUDFLAG(String sY_AUDFLAG) {
        this.sY_AUDFLAG = sY_AUDFLAG;
    }

    public String getSY_PIID() {
        return sY_PIID;
    }

    public void setSY_PIID(String sY_PIID) {
        this.sY_PIID = sY_PIID;
    }

    public String getDICTIONARY_DDNAME() {
        return dICTIONARY_DDNAME;
    }

    public void setDICTIONARY_DDNAME(String dICTIONARY_DDNAME) {
        this.dICTIONARY_DDNAME = dICTIONARY_DDNAME;
    }

    public String getDICTIONARY_BELONGSTONAME() {
        return dICTIONARY_BELONGSTONAME;
    }

    public void setDICTIONARY_BELONGSTONAME(String dICTIONARY_BELONGSTONAME) {
        this.dICTIONARY_BELONGSTONAME = dICTIONARY_BELONGSTONAME;
    }

    public String getSY_PDID() {
        return sY_PDID;
    }

    public void setSY_PDID(String sY_PDID) {
        this.sY_PDID = sY_PDID;
    }

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getDICTIONARY_DDCODE() {
        return dICTIONARY_DDCODE;
    }

    public void setDICTIONARY_DDCODE(String dICTIONARY_DDCODE) {
        this.dICTIONARY_DDCODE = dICTIONARY_DDCODE;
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

    public String getJE_CORE_DICTIONARY_ID() {
        return jE_CORE_DICTIONARY_ID;
    }

    public void setJE_CORE_DICTIONARY_ID(String jE_CORE_DICTIONARY_ID) {
        this.jE_CORE_DICTIONARY_ID = jE_CORE_DICTIONARY_ID;
    }

    public String getDICTIONARY_BELONGSTO() {
        return dICTIONARY_BELONGSTO;
    }

    /**
     * Setting a field to null drops its key when the object is later written by a default Gson,
     * which leaves null fields out unless serializeNulls is enabled.
     */
    public void setDICTIONARY_BELONGSTO(String dICTIONARY_BELONGSTO) {
        this.dICTIONARY_BELONGSTO = dICTIONARY_BELONGSTO;
    }
}
