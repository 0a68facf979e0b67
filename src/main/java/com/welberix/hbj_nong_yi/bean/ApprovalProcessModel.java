/*
 * Maps one JSON record of process information to fields through @SerializedName, with Gson reading
 * and writing the fields directly by reflection rather than through the accessors. All fields but
 * one are Strings, which accept JSON text, numbers or booleans as text and stay null when their
 * key is absent. The one int field behaves differently: it cannot be null, so a missing key leaves
 * it 0. The getters and setters merely expose the stored values and perform no conversion.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

public class ApprovalProcessModel {
	
	/**
	 * The only primitive field: an absent key or JSON null leaves it 0, a numeric string such as
	 * "3" is parsed to 3, and text that is not an integer makes Gson throw JsonSyntaxException for
	 * the whole record.
	 */
	@SerializedName("PROCESSINFO_PDVERSION")
	private int pROCESSINFO_PDVERSION;

	/**
	 * Stored as raw text; no date parsing happens here, so callers must parse it and choose how to
	 * handle a format they cannot read.
	 */
	@SerializedName("SY_MODIFYTIME")
	private String sY_MODIFYTIME;

	@SerializedName("SY_AUDFLAG")
	private String sY_AUDFLAG;

	@SerializedName("SY_PIID")
	private String sY_PIID;

	@SerializedName("PROCESSINFO_PROCESSKEY")
	private String pROCESSINFO_PROCESSKEY;

	@SerializedName("PROCESSINFO_PROCESSNAME")
	private String pROCESSINFO_PROCESSNAME;

	@SerializedName("SY_PDID")
	private String sY_PDID;

	@SerializedName("SY_CREATEUSERNAME")
	private String sY_CREATEUSERNAME;

	@SerializedName("SY_CREATEUSER")
	private String sY_CREATEUSER;

	/**
	 * Being a String, a JSON boolean true arrives as "true", so any test of this value must
	 * compare strings rather than booleans.
	 */
	@SerializedName("PROCESSINFO_ENABLED")
	private String pROCESSINFO_ENABLED;

	@SerializedName("PROCESSINFO_CLASSIFYCODE")
	private String pROCESSINFO_CLASSIFYCODE;

	@SerializedName("PROCESSINFO_FUNCNAME")
	private String pROCESSINFO_FUNCNAME;

	@SerializedName("PROCESSINFO_CLASSIFYNAME")
	private String pROCESSINFO_CLASSIFYNAME;

	/**
	 * Gson matches the quoted key exactly and case-sensitively, so any edit to this spelling stops
	 * the field from being filled.
	 */
	@SerializedName("PROCESSINFO_DESCRIPION")
	private String pROCESSINFO_DESCRIPION;

	@SerializedName("PROCESSINFO_DEPLOYSTATUS")
	private String pROCESSINFO_DEPLOYSTATUS;

	@SerializedName("JE_CORE_PROCESSINFO_ID")
	private String jE_CORE_PROCESSINFO_ID;

	/**
	 * Returns 0 both when the key was missing and when it held 0; the two cases cannot be told
	 * apart from this value.
	 */
	public int getPROCESSINFO_PDVERSION(){
		return pROCESSINFO_PDVERSION;
	}

	/**
	 * Takes a primitive, so null cannot be stored; Gson's default output always writes this field,
	 * even when it is 0.
	 */
	public void setPROCESSINFO_PDVERSION(int pROCESSINFO_PDVERSION){
		this.pROCESSINFO_PDVERSION = pROCESSINFO_PDVERSION;
	}

	public String getSY_MODIFYTIME(){
		return sY_MODIFYTIME;
	}

	public void setSY_MODIFYTIME(String sY_MODIFYTIME){
		this.sY_MODIFYTIME = sY_MODIFYTIME;
	}

	public String getSY_AUDFLAG(){
		return sY_AUDFLAG;
	}

	public void setSY_AUDFLAG(String sY_AUDFLAG){
		this.sY_AUDFLAG = sY_AUDFLAG;
	}

	public String getSY_PIID(){
		return sY_PIID;
	}

	public void setSY_PIID(String sY_PIID){
		this.sY_PIID = sY_PIID;
	}

	public String getPROCESSINFO_PROCESSKEY(){
		return pROCESSINFO_PROCESSKEY;
	}

	public void setPROCESSINFO_PROCESSKEY(String pROCESSINFO_PROCESSKEY){
		this.pROCESSINFO_PROCESSKEY = pROCESSINFO_PROCESSKEY;
	}

	public String getPROCESSINFO_PROCESSNAME(){
		return pROCESSINFO_PROCESSNAME;
	}

	public void setPROCESSINFO_PROCESSNAME(String pROCESSINFO_PROCESSNAME){
		this.pROCESSINFO_PROCESSNAME = pROCESSINFO_PROCESSNAME;
	}

	public String getSY_PDID(){
		return sY_PDID;
	}

	public void setSY_PDID(String sY_PDID){
		this.sY_PDID = sY_PDID;
	}

	public String getSY_CREATEUSERNAME(){
		return sY_CREATEUSERNAME;
	}

	public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME){
		this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
	}

	public String getSY_CREATEUSER(){
		return sY_CREATEUSER;
	}

	public void setSY_CREATEUSER(String sY_CREATEUSER){
		this.sY_CREATEUSER = sY_CREATEUSER;
	}

	public String getPROCESSINFO_ENABLED(){
		return pROCESSINFO_ENABLED;
	}

	public void setPROCESSINFO_ENABLED(String pROCESSINFO_ENABLED){
		this.pROCESSINFO_ENABLED = pROCESSINFO_ENABLED;
	}

	public String getPROCESSINFO_CLASSIFYCODE(){
		return pROCESSINFO_CLASSIFYCODE;
	}

	public void setPROCESSINFO_CLASSIFYCODE(String pROCESSINFO_CLASSIFYCODE){
		this.pROCESSINFO_CLASSIFYCODE = pROCESSINFO_CLASSIFYCODE;
	}

	public String getPROCESSINFO_FUNCNAME(){
		return pROCESSINFO_FUNCNAME;
	}

	public void setPROCESSINFO_FUNCNAME(String pROCESSINFO_FUNCNAME){
		this.pROCESSINFO_FUNCNAME = pROCESSINFO_FUNCNAME;
	}

	public String getPROCESSINFO_CLASSIFYNAME(){
		return pROCESSINFO_CLASSIFYNAME;
	}

	public void setPROCESSINFO_CLASSIFYNAME(String pROCESSINFO_CLASSIFYNAME){
		this.pROCESSINFO_CLASSIFYNAME = pROCESSINFO_CLASSIFYNAME;
	}

	public String getPROCESSINFO_DESCRIPION(){
		return pROCESSINFO_DESCRIPION;
	}

	public void setPROCESSINFO_DESCRIPION(String pROCESSINFO_DESCRIPION){
		this.pROCESSINFO_DESCRIPION = pROCESSINFO_DESCRIPION;
	}

	public String getPROCESSINFO_DEPLOYSTATUS(){
		return pROCESSINFO_DEPLOYSTATUS;
	}

	public void setPROCESSINFO_DEPLOYSTATUS(String pROCESSINFO_DEPLOYSTATUS){
		this.pROCESSINFO_DEPLOYSTATUS = pROCESSINFO_DEPLOYSTATUS;
	}

	/**
	 * Accessor names copy the JSON keys rather than the field names, and Gson ignores them, so
	 * renaming one affects only Java callers.
	 */
	public String getJE_CORE_PROCESSINFO_ID(){
		return jE_CORE_PROCESSINFO_ID;
	}

	/**
	 * Assigns without validation, so null or empty strings are stored as given, and a null value
	 * is omitted when Gson serializes this object with default settings.
	 */
	public void setJE_CORE_PROCESSINFO_ID(String jE_CORE_PROCESSINFO_ID){
		this.jE_CORE_PROCESSINFO_ID = jE_CORE_PROCESSINFO_ID;
	}

}
