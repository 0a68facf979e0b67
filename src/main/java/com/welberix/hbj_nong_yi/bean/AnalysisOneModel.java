/*
 * Holds one JSON record for Gson: each private String field is bound to an upper-case key through
 * @SerializedName, and Gson fills the fields directly by reflection. The public getters and
 * setters serve the rest of the app and are not consulted while parsing. A key missing from the
 * JSON leaves its field null, and a JSON number or boolean under any of these keys is stored as
 * its text.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

public class AnalysisOneModel {
	
	/**
	 * The quoted annotation value, not the Java field name, is the JSON key, so renaming the field
	 * keeps the mapping while editing the quoted key silently stops the field from being filled.
	 */
	@SerializedName("SY_CREATEUSER")
	private String sY_CREATEUSER;

	@SerializedName("SY_CREATEUSERID")
	private String sY_CREATEUSERID;

	@SerializedName("CCFX_ZSR")
	private String cCFX_ZSR;

	/**
	 * Kept as a String even if the value is numeric, so nothing is validated on parse; callers
	 * needing a number must parse it themselves and handle a failure.
	 */
	@SerializedName("CCFX_CCSL")
	private String cCFX_CCSL;

	@SerializedName("NYYWXT_CCFX_ID")
	private String nYYWXT_CCFX_ID;

	@SerializedName("SY_AUDFLAG")
	private String sY_AUDFLAG;

	@SerializedName("SY_PIID")
	private String sY_PIID;

	@SerializedName("CCFX_LR")
	private String cCFX_LR;

	@SerializedName("CCFX_WJ")
	private String cCFX_WJ;

	@SerializedName("CCFX_CCJG")
	private String cCFX_CCJG;

	@SerializedName("SY_PDID")
	private String sY_PDID;

	@SerializedName("SY_CREATEUSERNAME")
	private String sY_CREATEUSERNAME;

	/**
	 * Accessor names copy the JSON keys rather than the field names, and Gson ignores them, so
	 * renaming one affects only Java callers.
	 */
	public String getSY_CREATEUSER(){
		return sY_CREATEUSER;
	}

	public void setSY_CREATEUSER(String sY_CREATEUSER){
		this.sY_CREATEUSER = sY_CREATEUSER;
	}

	public String getSY_CREATEUSERID(){
		return sY_CREATEUSERID;
	}

	public void setSY_CREATEUSERID(String sY_CREATEUSERID){
		this.sY_CREATEUSERID = sY_CREATEUSERID;
	}

	public String getCCFX_ZSR(){
		return cCFX_ZSR;
	}

	public void setCCFX_ZSR(String cCFX_ZSR){
		this.cCFX_ZSR = cCFX_ZSR;
	}

	public String getCCFX_CCSL(){
		return cCFX_CCSL;
	}

	public void setCCFX_CCSL(String cCFX_CCSL){
		this.cCFX_CCSL = cCFX_CCSL;
	}

	public String getNYYWXT_CCFX_ID(){
		return nYYWXT_CCFX_ID;
	}

	public void setNYYWXT_CCFX_ID(String nYYWXT_CCFX_ID){
		this.nYYWXT_CCFX_ID = nYYWXT_CCFX_ID;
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

	public String getCCFX_LR(){
		return cCFX_LR;
	}

	public void setCCFX_LR(String cCFX_LR){
		this.cCFX_LR = cCFX_LR;
	}

	public String getCCFX_WJ(){
		return cCFX_WJ;
	}

	public void setCCFX_WJ(String cCFX_WJ){
		this.cCFX_WJ = cCFX_WJ;
	}

	public String getCCFX_CCJG(){
		return cCFX_CCJG;
	}

	public void setCCFX_CCJG(String cCFX_CCJG){
		this.cCFX_CCJG = cCFX_CCJG;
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

	/**
	 * Setters store the value as given with no check for null or empty; when Gson writes this
	 * object back out, a null field is left out by default.
	 */
	public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME){
		this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
	}

}
