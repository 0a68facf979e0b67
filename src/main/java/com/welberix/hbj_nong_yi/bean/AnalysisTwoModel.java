/*
 * Gson binds one JSON record to this class by matching each @SerializedName key to its private
 * String field, writing fields directly without calling the setters. Absent keys leave fields
 * null, and numeric or boolean JSON values are kept as their text, so callers convert and validate
 * values themselves. The getter and setter pairs only expose the fields to the rest of the app.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

public class AnalysisTwoModel {
	
	@SerializedName("SY_CREATEUSER")
	private String sY_CREATEUSER;

	@SerializedName("SY_CREATEUSERID")
	private String sY_CREATEUSERID;

	/**
	 * Numeric-looking content stays a String here, so parsing never fails on odd text in this key;
	 * any conversion and its error handling belong to the caller.
	 */
	@SerializedName("TRFX_SL")
	private String tRFX_SL;

	@SerializedName("TRFX_XMLX")
	private String tRFX_XMLX;

	@SerializedName("SY_AUDFLAG")
	private String sY_AUDFLAG;

	@SerializedName("SY_PIID")
	private String sY_PIID;

	/**
	 * Gson matches keys exactly and case-sensitively, so the quoted name must keep its present
	 * spelling and case or this field will stay null.
	 */
	@SerializedName("NYYWXT_TRFX_ID")
	private String nYYWXT_TRFX_ID;

	@SerializedName("SY_PDID")
	private String sY_PDID;

	@SerializedName("TRFX_PLNR")
	private String tRFX_PLNR;

	@SerializedName("SY_CREATEUSERNAME")
	private String sY_CREATEUSERNAME;

	@SerializedName("TRFX_WJ")
	private String tRFX_WJ;

	/**
	 * Declared last while its accessors come first in the class; member order has no effect on how
	 * Gson matches keys or fills fields.
	 */
	@SerializedName("TRFX_JG")
	private String tRFX_JG;

	/**
	 * Accessor names mirror the JSON keys rather than the field names; Gson does not use them, so
	 * renaming one changes only Java callers.
	 */
	public String getTRFX_JG(){
		return tRFX_JG;
	}

	public void setTRFX_JG(String tRFX_JG){
		this.tRFX_JG = tRFX_JG;
	}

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

	public String getTRFX_SL(){
		return tRFX_SL;
	}

	public void setTRFX_SL(String tRFX_SL){
		this.tRFX_SL = tRFX_SL;
	}

	public String getTRFX_XMLX(){
		return tRFX_XMLX;
	}

	public void setTRFX_XMLX(String tRFX_XMLX){
		this.tRFX_XMLX = tRFX_XMLX;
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

	public String getNYYWXT_TRFX_ID(){
		return nYYWXT_TRFX_ID;
	}

	public void setNYYWXT_TRFX_ID(String nYYWXT_TRFX_ID){
		this.nYYWXT_TRFX_ID = nYYWXT_TRFX_ID;
	}

	public String getSY_PDID(){
		return sY_PDID;
	}

	public void setSY_PDID(String sY_PDID){
		this.sY_PDID = sY_PDID;
	}

	public String getTRFX_PLNR(){
		return tRFX_PLNR;
	}

	public void setTRFX_PLNR(String tRFX_PLNR){
		this.tRFX_PLNR = tRFX_PLNR;
	}

	public String getSY_CREATEUSERNAME(){
		return sY_CREATEUSERNAME;
	}

	public void setSY_CREATEUSERNAME(String sY_CREATEUSERNAME){
		this.sY_CREATEUSERNAME = sY_CREATEUSERNAME;
	}

	public String getTRFX_WJ(){
		return tRFX_WJ;
	}

	/**
	 * Setters assign without checks, so a null or empty value passes through; Gson's default
	 * output later omits any field left null.
	 */
	public void setTRFX_WJ(String tRFX_WJ){
		this.tRFX_WJ = tRFX_WJ;
	}

}
