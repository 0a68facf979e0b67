/*
 * Holds one record that Gson parses from JSON whose keys are the upper-case names in the
 * @SerializedName annotations. Gson writes the private fields directly by reflection, and the
 * public getters and setters are how the rest of the app reads or changes the record afterwards.
 * No accessor depends on another, so calls may come in any order, and instances share no state.
 * Every field is a String except the order index, which is an int.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Java supplies the public no-argument one that Gson and callers
 * use. Every String field then starts as null and the int as 0 until a key or a setter fills it.
 */
public class PurchaseComplianceProceduresModel {

    /**
     * The annotation value, not the Java field name, is the JSON key, and Gson matches it
     * case-sensitively. Renaming the field leaves parsing unchanged, but changing the string means
     * the incoming key no longer matches and the field silently stays null.
     */
    @SerializedName("CGHGSX_CGJE")
    private String cGHGSX_CGJE;
    /**
     * Gson's String adapter also accepts a JSON number or boolean for a String field and stores
     * its text, so 12.5 arrives as "12.5". Any arithmetic on these values needs the caller to
     * parse them first.
     */
    @SerializedName("CGHGSX_SKRXX")
    private String cGHGSX_SKRXX;
    @SerializedName("CGHGSX_ZCZXZM")
    private String cGHGSX_ZCZXZM;
    @SerializedName("CGHGSX_LZTGXY")
    private String cGHGSX_LZTGXY;
    @SerializedName("CGHGSX_NCPZL_NAME")
    private String cGHGSX_NCPZL_NAME;
    /**
     * Each key may appear on only one field, including SY_STARTEDUSERNAME declared further down.
     * If the class declares the same serialized name twice, Gson refuses to build an adapter and
     * throws IllegalArgumentException.
     */
    @SerializedName("SY_CREATEUSERNAME")
    private String sY_CREATEUSERNAME;
    @SerializedName("SY_APPROVEDUSERNAMES")
    private String sY_APPROVEDUSERNAMES;
    @SerializedName("CGHGSX_CGHT")
    private String cGHGSX_CGHT;
    @SerializedName("CGHGSX_BH")
    private String cGHGSX_BH;
    @SerializedName("SY_LASTFLOWUSER")
    private String sY_LASTFLOWUSER;
    @SerializedName("SY_STARTEDUSER")
    private String sY_STARTEDUSER;
    @SerializedName("SY_CREATEORGID")
    private String sY_CREATEORGID;
    @SerializedName("SY_CURRENTTASK")
    private String sY_CURRENTTASK;
    @SerializedName("NYYWXT_CGHGSX_ID")
    private String nYYWXT_CGHGSX_ID;
    @SerializedName("SY_PREAPPROVUSERS")
    private String sY_PREAPPROVUSERS;
    @SerializedName("SY_PREAPPROVUSERNAMES")
    private String sY_PREAPPROVUSERNAMES;
    /**
     * Status and flag values are kept as text, so code testing them must compare with equals, not
     * ==, and must allow for null when the key was absent.
     */
    @SerializedName("SY_STATUS")
    private String sY_STATUS;
    @SerializedName("SY_WARNFLAG")
    private String sY_WARNFLAG;
    @SerializedName("SY_CREATEUSERID")
    private String sY_CREATEUSERID;
    @SerializedName("SY_PIID")
    private String sY_PIID;
    @SerializedName("CGHGSX_CGXY")
    private String cGHGSX_CGXY;
    @SerializedName("SY_AUDFLAG")
    private String sY_AUDFLAG;
    @SerializedName("SY_PDID")
    private String sY_PDID;
    @SerializedName("CGHGSX_TDXXB")
    private String cGHGSX_TDXXB;
    @SerializedName("CGHGSX_ZZZM")
    private String cGHGSX_ZZZM;
    @SerializedName("SY_APPROVEDUSERS")
    private String sY_APPROVEDUSERS;
    @SerializedName("CGHGSX_CGSL")
    private String cGHGSX_CGSL;
    @SerializedName("SY_CREATEUSER")
    private String sY_CREATEUSER;
    @SerializedName("SY_CREATEORG")
    private String sY_CREATEORG;
    /**
     * SY_CREATETIME is stored as raw text with no date parsing, so its format is whatever the JSON
     * carries and any conversion belongs to the caller.
     */
    @SerializedName("SY_CREATETIME")
    private String sY_CREATETIME;
    @SerializedName("SY_CREATEORGNAME")
    private String sY_CREATEORGNAME;
    @SerializedName("SY_JTGSMC")
    private String sY_JTGSMC;
    @SerializedName("CGHGSX_YLXX")
    private String cGHGSX_YLXX;
    @SerializedName("CGHGSX_NCPZL_CODE")
    private String cGHGSX_NCPZL_CODE;
    @SerializedName("SY_JTGSID")
    private String sY_JTGSID;
    @SerializedName("SY_LASTFLOWINFO")
    private String sY_LASTFLOWINFO;
    @SerializedName("SY_LASTFLOWUSERID")
    private String sY_LASTFLOWUSERID;
    /**
     * This is the only primitive field. A missing key leaves 0, which cannot be told apart from a
     * real 0. A quoted number such as "3" is still read as 3, but non-numeric text such as "abc"
     * makes Gson throw JsonSyntaxException and abandon the whole record.
     */
    @SerializedName("SY_ORDERINDEX")
    private int sY_ORDERINDEX;
    @SerializedName("SY_WFWARN")
    private String sY_WFWARN;

    /**
     * Getters return the stored reference unchanged, so null means the key was absent or JSON
     * null; callers that display or compare the value must handle that case.
     */
    public String getCGHGSX_NCPZL_NAME() {
        return cGHGSX_NCPZL_NAME;
    }

    /**
     * Setters assign without validation. When the object is serialized with default Gson settings,
     * the value goes out under the same annotated key, null Strings are left out, and the int is
     * always written.
     */
    public void setCGHGSX_NCPZL_NAME(String cGHGSX_NCPZL_NAME) {
        this.cGHGSX_NCPZL_NAME = cGHGSX_NCPZL_NAME;
    }

    public String getSY_APPROVEDUSERNAMES() {
        return sY_APPROVEDUSERNAMES;
    }

    public void setSY_APPROVEDUSERNAMES(String sY_APPROVEDUSERNAMES) {
        this.sY_APPROVEDUSERNAMES = sY_APPROVEDUSERNAMES;
    }

    public String getCGHGSX_CGSL() {
        return cGHGSX_CGSL;
    }

    public void setCGHGSX_CGSL(String cGHGSX_CGSL) {
        this.cGHGSX_CGSL = cGHGSX_CGSL;
    }

    public String getSY_STARTEDUSER() {
        return sY_STARTEDUSER;
    }

    public void setSY_STARTEDUSER(String sY_STARTEDUSER) {
        this.sY_STARTEDUSER = sY_STARTEDUSER;
    }

    public String getSY_WARNFLAG() {
        return sY_WARNFLAG;
    }

    public void setSY_WARNFLAG(String sY_WARNFLAG) {
        this.sY_WARNFLAG = sY_WARNFLAG;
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

    public String getSY_CREATEUSERNAME() {
        return sY_CREATEUSERNAME;
    }

    public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME) {
        this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
    }

    public String getCGHGSX_CGHT() {
        return cGHGSX_CGHT;
    }

    public void setCGHGSX_CGHT(String cGHGSX_CGHT) {
        this.cGHGSX_CGHT = cGHGSX_CGHT;
    }

    public String getSY_LASTFLOWUSER() {
        return sY_LASTFLOWUSER;
    }

    public void setSY_LASTFLOWUSER(String sY_LASTFLOWUSER) {
        this.sY_LASTFLOWUSER = sY_LASTFLOWUSER;
    }

    /**
     * Returns the primitive, so there is no null case: an absent key and an explicit 0 both read
     * as 0.
     */
    public int getSY_ORDERINDEX() {
        return sY_ORDERINDEX;
    }

    /**
     * Any int is accepted, including negative ones; nothing here bounds or checks the value.
     */
    public void setSY_ORDERINDEX(int sY_ORDERINDEX) {
        this.sY_ORDERINDEX = sY_ORDERINDEX;
    }

    public String getSY_PREAPPROVUSERNAMES() {
        return sY_PREAPPROVUSERNAMES;
    }

    public void setSY_PREAPPROVUSERNAMES(String sY_PREAPPROVUSERNAMES) {
        this.sY_PREAPPROVUSERNAMES = sY_PREAPPROVUSERNAMES;
    }

    public String getCGHGSX_BH() {
        return cGHGSX_BH;
    }

    public void setCGHGSX_BH(String cGHGSX_BH) {
        this.cGHGSX_BH = cGHGSX_BH;
    }

    public String getSY_CURRENTTASK() {
        return sY_CURRENTTASK;
    }

    public void setSY_CURRENTTASK(String sY_CURRENTTASK) {
        this.sY_CURRENTTASK = sY_CURRENTTASK;
    }

    public String getSY_CREATEORGID() {
        return sY_CREATEORGID;
    }

    public void setSY_CREATEORGID(String sY_CREATEORGID) {
        this.sY_CREATEORGID = sY_CREATEORGID;
    }

    public String getNYYWXT_CGHGSX_ID() {
        return nYYWXT_CGHGSX_ID;
    }

    public void setNYYWXT_CGHGSX_ID(String nYYWXT_CGHGSX_ID) {
        this.nYYWXT_CGHGSX_ID = nYYWXT_CGHGSX_ID;
    }

    public String getSY_PREAPPROVUSERS() {
        return sY_PREAPPROVUSERS;
    }

    public void setSY_PREAPPROVUSERS(String sY_PREAPPROVUSERS) {
        this.sY_PREAPPROVUSERS = sY_PREAPPROVUSERS;
    }

    public String getSY_STATUS() {
        return sY_STATUS;
    }

    public void setSY_STATUS(String sY_STATUS) {
        this.sY_STATUS = sY_STATUS;
    }

    public String getCGHGSX_CGJE() {
        return cGHGSX_CGJE;
    }

    public void setCGHGSX_CGJE(String cGHGSX_CGJE) {
        this.cGHGSX_CGJE = cGHGSX_CGJE;
    }

    public String getSY_CREATEUSERID() {
        return sY_CREATEUSERID;
    }

    public void setSY_CREATEUSERID(String sY_CREATEUSERID) {
        this.sY_CREATEUSERID = sY_CREATEUSERID;
    }

    public String getSY_PIID() {
        return sY_PIID;
    }

    public void setSY_PIID(String sY_PIID) {
        this.sY_PIID = sY_PIID;
    }

    public String getSY_AUDFLAG() {
        return sY_AUDFLAG;
    }

    public void setSY_AUDFLAG(String sY_AUDFLAG) {
        this.sY_AUDFLAG = sY_AUDFLAG;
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

    public String getSY_PDID() {
        return sY_PDID;
    }

    public void setSY_PDID(String sY_PDID) {
        this.sY_PDID = sY_PDID;
    }

    public String getSY_APPROVEDUSERS() {
        return sY_APPROVEDUSERS;
    }

    public void setSY_APPROVEDUSERS(String sY_APPROVEDUSERS) {
        this.sY_APPROVEDUSERS = sY_APPROVEDUSERS;
    }

    public String getSY_WFWARN() {
        return sY_WFWARN;
    }

    public void setSY_WFWARN(String sY_WFWARN) {
        this.sY_WFWARN = sY_WFWARN;
    }

    public String getSY_CREATEUSER() {
        return sY_CREATEUSER;
    }

    public void setSY_CREATEUSER(String sY_CREATEUSER) {
        this.sY_CREATEUSER = sY_CREATEUSER;
    }

    public String getSY_CREATEORG() {
        return sY_CREATEORG;
    }

    public void setSY_CREATEORG(String sY_CREATEORG) {
        this.sY_CREATEORG = sY_CREATEORG;
    }

    public String getSY_CREATETIME() {
        return sY_CREATETIME;
    }

    public void setSY_CREATETIME(String sY_CREATETIME) {
        this.sY_CREATETIME = sY_CREATETIME;
    }

    public String getSY_CREATEORGNAME() {
        return sY_CREATEORGNAME;
    }

    public void setSY_CREATEORGNAME(String sY_CREATEORGNAME) {
        this.sY_CREATEORGNAME = sY_CREATEORGNAME;
    }

    public String getSY_JTGSMC() {
        return sY_JTGSMC;
    }

    public void setSY_JTGSMC(String sY_JTGSMC) {
        this.sY_JTGSMC = sY_JTGSMC;
    }

    public String getCGHGSX_YLXX() {
        return cGHGSX_YLXX;
    }

    public void setCGHGSX_YLXX(String cGHGSX_YLXX) {
        this.cGHGSX_YLXX = cGHGSX_YLXX;
    }

    public String getSY_LASTFLOWUSERID() {
        return sY_LASTFLOWUSERID;
    }

    public void setSY_LASTFLOWUSERID(String sY_LASTFLOWUSERID) {
        this.sY_LASTFLOWUSERID = sY_LASTFLOWUSERID;
    }

    public String getCGHGSX_NCPZL_CODE() {
        return cGHGSX_NCPZL_CODE;
    }

    public void setCGHGSX_NCPZL_CODE(String cGHGSX_NCPZL_CODE) {
        this.cGHGSX_NCPZL_CODE = cGHGSX_NCPZL_CODE;
    }

    /**
     * Pairs with the SY_STARTEDUSERNAME field declared just below; it reads null until that key
     * has been parsed or set.
     */
    public String getSY_STARTEDUSERNAME() {
        return sY_STARTEDUSERNAME;
    }

    public void setSY_STARTEDUSERNAME(String sY_STARTEDUSERNAME) {
        this.sY_STARTEDUSERNAME = sY_STARTEDUSERNAME;
    }

    /**
     * Although it is declared after the accessors, Gson binds it like the others, because
     * reflection finds fields regardless of their position in the class. Moving it changes nothing
     * at runtime.
     */
    @SerializedName("SY_STARTEDUSERNAME")
    private String sY_STARTEDUSERNAME;


    public String getSY_JTGSID() {
        return sY_JTGSID;
    }

    public void setSY_JTGSID(String sY_JTGSID) {
        this.sY_JTGSID = sY_JTGSID;
    }

    /**
     * A String field accepts only primitive JSON tokens. If this key ever carried a nested object
     * or array, Gson would throw JsonSyntaxException instead of storing it, so a structured value
     * would need its own type here.
     */
    public String getSY_LASTFLOWINFO() {
        return sY_LASTFLOWINFO;
    }

    public void setSY_LASTFLOWINFO(String sY_LASTFLOWINFO) {
        this.sY_LASTFLOWINFO = sY_LASTFLOWINFO;
    }
}
