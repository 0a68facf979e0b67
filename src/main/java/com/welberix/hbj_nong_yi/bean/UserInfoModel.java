/*
 * Holds one user record as Gson decodes it from JSON: the outer class carries the flat user
 * fields, and static nested beans hold the department, the role list, the sentry list, two custom
 * attributes and two groups of id lists. Gson creates each object with its implicit no-argument
 * constructor and fills the private fields by reflection, so a JSON key reaches a field only when
 * it equals the field name or the field's @SerializedName value. No method computes anything. Each
 * getter returns the stored reference and each setter replaces it, so callers share the lists and
 * nested beans, and nothing is validated or required in any order.
 */
package com.welberix.hbj_nong_yi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A plain mutable bean with no constructor and no equals, hashCode or toString, so two instances
 * built from the same JSON are distinct and compare by identity only. A key missing from the
 * payload leaves its field at the Java default: null for String, List and bean fields, false for
 * booleans, and 0 for ints. Gson skips JSON keys that match no field, so extra keys in the payload
 * are dropped without any error.
 */
public class UserInfoModel {

    /**
     * This deptName is separate from the deptName inside DeptBean. The two are filled from
     * different levels of the JSON, and nothing here keeps them in step.
     */
    private String deptName;
    private String shadow;
    private String jtgsId;
    private String nation;
    private String idCard;
    private String workExperience;
    private String fggsMc;
    private String createUserName;
    /**
     * Time values such as failureTime, loginTime, createTime, modifyTime and expiryDate are kept
     * as the raw String from the payload. No parsing happens in this bean, so any format or range
     * check has to be done by whoever reads them.
     */
    private String failureTime;
    private String deptOrderIndex;
    /**
     * Yes/no-style values such as isManager, valid, locked, loginLocked and isSysUser are Strings,
     * not booleans. Gson's String adapter turns a JSON boolean or number into its text, so true
     * becomes "true" and 1 becomes "1", and they must be compared as text.
     */
    private String isManager;
    /**
     * A primitive int. A missing key or a JSON null leaves 0, because Gson does not assign null to
     * a primitive. A fractional value such as 2.5, or a number outside the int range, makes Gson
     * throw a JsonSyntaxException, and the whole user parse fails.
     */
    private int userOrder;
    /**
     * id, userId and loginUserId are independent fields, each read from its own key. The bean
     * never derives one from another, so they can differ or be null on their own.
     */
    private String id;
    private String subordinates;
    private String zuoJi;
    private String givenName;
    private String deptId;
    private String loginUserCode;
    private String modifyOrgName;
    /**
     * The annotation binds this field to the upper-case JSON key PDID. Without it, Gson would look
     * for the key pDID and the field would stay null.
     */
    @SerializedName("PDID")
    private String pDID;
    private String roleCodes;
    private String sjGsId;
    private String plusRememberPass;
    /**
     * Booleans such as proxy, saas, enabled and funcConfig default to false when their key is
     * absent, so false cannot be told apart from missing. When the bean is written back with
     * Gson's defaults, null fields are left out, but booleans and ints are written even if they
     * were never set.
     */
    private boolean proxy;
    private String zsldName;
    private String phone;
    /**
     * The outer saas is a boolean, while RolesBean has a String field with the same name. A role's
     * value therefore arrives as text, such as "true", rather than as a flag.
     */
    private boolean saas;
    private String sentryNames;
    /**
     * accountNonExpired, accountNonLocked, credentialsNonExpired and enabled are four separate
     * booleans, filled straight from the payload. The bean never combines them, so a caller that
     * needs to know whether the account is usable must read all four.
     */
    private boolean accountNonExpired;
    private String menuType;

    /**
     * This accessor sits among the field declarations but reads formUploadFiles, which is declared
     * further down. Java resolves a field anywhere in its class, so the placement changes neither
     * behaviour nor the Gson mapping.
     */
    public String getFormUploadFiles() {
        return formUploadFiles;
    }

    public void setFormUploadFiles(String formUploadFiles) {
        this.formUploadFiles = formUploadFiles;
    }

    /**
     * status, flag and audFlag are free-form Strings. The bean defines no allowed values and
     * accepts any text, including null.
     */
    private String status;
    /**
     * The element type is a wildcard, so Gson decodes each element by its JSON shape: an object
     * becomes a LinkedTreeMap, an array an ArrayList, a number a Double, and a string or boolean
     * keeps its Java type. An array [1, 2] therefore holds 1.0 and 2.0, not Integers.
     */
    private List<?> documentInfo;
    private String flag;
    private String craftName;
    private String gender;
    private String rtxId;
    private boolean enabled;
    private String plusUserPass;
    private String userCode;
    private String valid;
    private String loginTime;
    private String theme;
    private String iconCls;
    private String zhMc;
    private boolean accountNonLocked;
    private String plusUserCode;
    private boolean saasAdmin;
    private String zhDs;
    private boolean credentialsNonExpired;
    private String photo;
    /**
     * The nested department object is decoded into DeptBean. A missing or null key leaves this
     * field null, so check it before reading department details. A JSON value that is not an
     * object, such as a string, makes Gson fail the whole parse.
     */
    private DeptBean dept;
    private String userId;
    private String userCard;
    private String initPassWord;
    private String roleIds;
    private String createTime;
    private String identPhone;
    private String createUser;
    private String isSysUser;
    private String married;
    private String modifyOrg;
    private String roleNames;
    private String contacts;
    /**
     * The element type is concrete, so each JSON object in the array becomes a SentrysBean. An
     * empty array gives an empty list, while a missing key gives null, and readers need to handle
     * both.
     */
    private List<SentrysBean> sentrys;
    /**
     * The field behind the accessor pair near the top of the class. It is a String, so a JSON
     * array or object under this key makes Gson throw instead of storing a value.
     */
    private String formUploadFiles;
    private String fggsId;
    /**
     * This list is untyped like documentInfo, so its members arrive as maps or boxed values, never
     * as a bean type. Code that reads them must check and cast each element itself.
     */
    private List<?> leaderOfDepartment;
    private String sound;
    private String sentryCodes;
    private String modifyUser;
    private String modifyTime;
    private String executiveCode;
    private String familyName;
    private String jtgsMc;
    private String locked;
    private String businessEmail;
    private String monitorDept;
    private String jobNum;
    private String craftCode;
    private String degree;
    /**
     * Decoded into LeaderInfoBean. That class has the same six members as BranchInfoBean but is a
     * distinct type, so an instance of one cannot be passed where the other is expected.
     */
    private LeaderInfoBean leaderInfo;
    private String jtgsDm;
    private String sentryIds;
    private String plusAutoLogin;
    private String loginUserName;
    private String easyName;
    private String monitorDeptCode;
    private String singleLogin;
    private String nativePlace;
    private String audFlag;
    private String loginUserId;
    private String otherCard;
    private String deptCode;
    /**
     * Only the two upper-case keys mapped in CustomAttributesBean are kept. Any other attribute
     * inside this JSON object is dropped during parsing.
     */
    private CustomAttributesBean customAttributes;
    private String birthday;
    private String jgGsNames;
    private String backUserCode;
    /**
     * Each JSON object in the array becomes a RolesBean. Role data also appears flattened in the
     * roleCodes, roleIds and roleNames Strings, and nothing here keeps those Strings consistent
     * with this list.
     */
    private List<RolesBean> roles;
    private String jtgsCj;
    private String loginFrom;
    private String expiryDate;
    private String zhId;
    private String modifyUserName;
    /**
     * Read from its own key into BranchInfoBean. It is never filled from leaderInfo or copied to
     * it, even though both hold the same kinds of lists.
     */
    private BranchInfoBean branchInfo;
    private String sjGsName;
    private String companyEmail;
    private String jgGsIds;
    private String zsldId;
    private String otherEmail;
    private boolean funcConfig;
    private String createOrgName;
    private String createOrg;
    private String fullName;
    /**
     * Another primitive int. As with userOrder, a missing or null value leaves 0, so a count of
     * zero cannot be told apart from an absent one.
     */
    private int loginNumber;
    /**
     * Binds the field to the upper-case key PIID. The accessors are also named with PIID, but Gson
     * reads and writes the field directly and ignores accessor names.
     */
    @SerializedName("PIID")
    private String pIID;
    private String loginLocked;
    private String executiveName;
    private String gsbmId;
    /**
     * An int, unlike deptOrderIndex, which is a String. It takes 0 when absent, so sorting by it
     * puts records without the key in the same position as records whose value is 0.
     */
    private int orderIndex;
    /**
     * Separate from loginUserName, userCode and fullName. With Gson's default field naming, the
     * key must be exactly username, so a payload that sends userName leaves this field null.
     */
    private String username;

    /**
     * The accessors below are one-line pass-throughs with no checks, copies or conversions.
     * Renaming one affects Java callers only, because the JSON mapping follows field names and
     * annotations.
     */
    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getShadow() {
        return shadow;
    }

    public void setShadow(String shadow) {
        this.shadow = shadow;
    }

    public String getJtgsId() {
        return jtgsId;
    }

    public void setJtgsId(String jtgsId) {
        this.jtgsId = jtgsId;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getWorkExperience() {
        return workExperience;
    }

    public void setWorkExperience(String workExperience) {
        this.workExperience = workExperience;
    }

    public String getFggsMc() {
        return fggsMc;
    }

    public void setFggsMc(String fggsMc) {
        this.fggsMc = fggsMc;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getFailureTime() {
        return failureTime;
    }

    public void setFailureTime(String failureTime) {
        this.failureTime = failureTime;
    }

    public String getDeptOrderIndex() {
        return deptOrderIndex;
    }

    public void setDeptOrderIndex(String deptOrderIndex) {
        this.deptOrderIndex = deptOrderIndex;
    }

    public String getIsManager() {
        return isManager;
    }

    public void setIsManager(String isManager) {
        this.isManager = isManager;
    }

    /**
     * Returns 0 both for an explicit 0 and for a missing key, as described for the field.
     */
    public int getUserOrder() {
        return userOrder;
    }

    public void setUserOrder(int userOrder) {
        this.userOrder = userOrder;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubordinates() {
        return subordinates;
    }

    public void setSubordinates(String subordinates) {
        this.subordinates = subordinates;
    }

    public String getZuoJi() {
        return zuoJi;
    }

    public void setZuoJi(String zuoJi) {
        this.zuoJi = zuoJi;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }


    public String getLoginUserCode() {
        return loginUserCode;
    }

    public void setLoginUserCode(String loginUserCode) {
        this.loginUserCode = loginUserCode;
    }

    public String getModifyOrgName() {
        return modifyOrgName;
    }

    public void setModifyOrgName(String modifyOrgName) {
        this.modifyOrgName = modifyOrgName;
    }

    /**
     * The accessor name keeps the key's capitals. A JavaBeans-style mapper would therefore see a
     * property named PDID, while Gson ignores this method entirely.
     */
    public String getPDID() {
        return pDID;
    }

    public void setPDID(String pDID) {
        this.pDID = pDID;
    }

    public String getRoleCodes() {
        return roleCodes;
    }

    public void setRoleCodes(String roleCodes) {
        this.roleCodes = roleCodes;
    }

    public String getSjGsId() {
        return sjGsId;
    }

    public void setSjGsId(String sjGsId) {
        this.sjGsId = sjGsId;
    }

    public String getPlusRememberPass() {
        return plusRememberPass;
    }

    public void setPlusRememberPass(String plusRememberPass) {
        this.plusRememberPass = plusRememberPass;
    }

    /**
     * Returns false both when the payload sent false and when the key was missing.
     */
    public boolean isProxy() {
        return proxy;
    }

    public void setProxy(boolean proxy) {
        this.proxy = proxy;
    }

    public String getZsldName() {
        return zsldName;
    }

    public void setZsldName(String zsldName) {
        this.zsldName = zsldName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isSaas() {
        return saas;
    }

    public void setSaas(boolean saas) {
        this.saas = saas;
    }

    public String getSentryNames() {
        return sentryNames;
    }

    public void setSentryNames(String sentryNames) {
        this.sentryNames = sentryNames;
    }

    public boolean isAccountNonExpired() {
        return accountNonExpired;
    }

    public void setAccountNonExpired(boolean accountNonExpired) {
        this.accountNonExpired = accountNonExpired;
    }

    public String getMenuType() {
        return menuType;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the live list Gson built, so adding or removing elements through it changes this
     * bean. With a wildcard element type, only null can be added without a cast.
     */
    public List<?> getDocumentInfo() {
        return documentInfo;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show through
     * this bean.
     */
    public void setDocumentInfo(List<?> documentInfo) {
        this.documentInfo = documentInfo;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getCraftName() {
        return craftName;
    }

    public void setCraftName(String craftName) {
        this.craftName = craftName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getRtxId() {
        return rtxId;
    }

    public void setRtxId(String rtxId) {
        this.rtxId = rtxId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getPlusUserPass() {
        return plusUserPass;
    }

    public void setPlusUserPass(String plusUserPass) {
        this.plusUserPass = plusUserPass;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getIconCls() {
        return iconCls;
    }

    public void setIconCls(String iconCls) {
        this.iconCls = iconCls;
    }

    public String getZhMc() {
        return zhMc;
    }

    public void setZhMc(String zhMc) {
        this.zhMc = zhMc;
    }

    public boolean isAccountNonLocked() {
        return accountNonLocked;
    }

    public void setAccountNonLocked(boolean accountNonLocked) {
        this.accountNonLocked = accountNonLocked;
    }

    public String getPlusUserCode() {
        return plusUserCode;
    }

    public void setPlusUserCode(String plusUserCode) {
        this.plusUserCode = plusUserCode;
    }

    public boolean isSaasAdmin() {
        return saasAdmin;
    }

    public void setSaasAdmin(boolean saasAdmin) {
        this.saasAdmin = saasAdmin;
    }

    public String getZhDs() {
        return zhDs;
    }

    public void setZhDs(String zhDs) {
        this.zhDs = zhDs;
    }

    public boolean isCredentialsNonExpired() {
        return credentialsNonExpired;
    }

    public void setCredentialsNonExpired(boolean credentialsNonExpired) {
        this.credentialsNonExpired = credentialsNonExpired;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * May return null when the payload had no dept object. There is no fallback to the flat
     * deptId, deptName and deptCode fields.
     */
    public DeptBean getDept() {
        return dept;
    }

    public void setDept(DeptBean dept) {
        this.dept = dept;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserCard() {
        return userCard;
    }

    public void setUserCard(String userCard) {
        this.userCard = userCard;
    }

    public String getInitPassWord() {
        return initPassWord;
    }

    public void setInitPassWord(String initPassWord) {
        this.initPassWord = initPassWord;
    }

    public String getRoleIds() {
        return roleIds;
    }

    public void setRoleIds(String roleIds) {
        this.roleIds = roleIds;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIdentPhone() {
        return identPhone;
    }

    public void setIdentPhone(String identPhone) {
        this.identPhone = identPhone;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getIsSysUser() {
        return isSysUser;
    }

    public void setIsSysUser(String isSysUser) {
        this.isSysUser = isSysUser;
    }

    public String getMarried() {
        return married;
    }

    public void setMarried(String married) {
        this.married = married;
    }

    public String getModifyOrg() {
        return modifyOrg;
    }

    public void setModifyOrg(String modifyOrg) {
        this.modifyOrg = modifyOrg;
    }

    public String getRoleNames() {
        return roleNames;
    }

    public void setRoleNames(String roleNames) {
        this.roleNames = roleNames;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    /**
     * Returns null rather than an empty list when the sentrys key was absent, so check for null
     * before iterating.
     */
    public List<SentrysBean> getSentrys() {
        return sentrys;
    }

    public void setSentrys(List<SentrysBean> sentrys) {
        this.sentrys = sentrys;
    }

    public String getFggsId() {
        return fggsId;
    }

    public void setFggsId(String fggsId) {
        this.fggsId = fggsId;
    }

    public List<?> getLeaderOfDepartment() {
        return leaderOfDepartment;
    }

    public void setLeaderOfDepartment(List<?> leaderOfDepartment) {
        this.leaderOfDepartment = leaderOfDepartment;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public String getSentryCodes() {
        return sentryCodes;
    }

    public void setSentryCodes(String sentryCodes) {
        this.sentryCodes = sentryCodes;
    }

    public String getModifyUser() {
        return modifyUser;
    }

    public void setModifyUser(String modifyUser) {
        this.modifyUser = modifyUser;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getExecutiveCode() {
        return executiveCode;
    }

    public void setExecutiveCode(String executiveCode) {
        this.executiveCode = executiveCode;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getJtgsMc() {
        return jtgsMc;
    }

    public void setJtgsMc(String jtgsMc) {
        this.jtgsMc = jtgsMc;
    }

    public String getLocked() {
        return locked;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    public String getBusinessEmail() {
        return businessEmail;
    }

    public void setBusinessEmail(String businessEmail) {
        this.businessEmail = businessEmail;
    }

    public String getMonitorDept() {
        return monitorDept;
    }

    public void setMonitorDept(String monitorDept) {
        this.monitorDept = monitorDept;
    }

    public String getJobNum() {
        return jobNum;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    public String getCraftCode() {
        return craftCode;
    }

    public void setCraftCode(String craftCode) {
        this.craftCode = craftCode;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public LeaderInfoBean getLeaderInfo() {
        return leaderInfo;
    }

    public void setLeaderInfo(LeaderInfoBean leaderInfo) {
        this.leaderInfo = leaderInfo;
    }

    public String getJtgsDm() {
        return jtgsDm;
    }

    public void setJtgsDm(String jtgsDm) {
        this.jtgsDm = jtgsDm;
    }

    public String getSentryIds() {
        return sentryIds;
    }

    public void setSentryIds(String sentryIds) {
        this.sentryIds = sentryIds;
    }

    public String getPlusAutoLogin() {
        return plusAutoLogin;
    }

    public void setPlusAutoLogin(String plusAutoLogin) {
        this.plusAutoLogin = plusAutoLogin;
    }

    public String getLoginUserName() {
        return loginUserName;
    }

    public void setLoginUserName(String loginUserName) {
        this.loginUserName = loginUserName;
    }

    public String getEasyName() {
        return easyName;
    }

    public void setEasyName(String easyName) {
        this.easyName = easyName;
    }

    public String getMonitorDeptCode() {
        return monitorDeptCode;
    }

    public void setMonitorDeptCode(String monitorDeptCode) {
        this.monitorDeptCode = monitorDeptCode;
    }

    public String getSingleLogin() {
        return singleLogin;
    }

    public void setSingleLogin(String singleLogin) {
        this.singleLogin = singleLogin;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getAudFlag() {
        return audFlag;
    }

    public void setAudFlag(String audFlag) {
        this.audFlag = audFlag;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public String getOtherCard() {
        return otherCard;
    }

    public void setOtherCard(String otherCard) {
        this.otherCard = otherCard;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public CustomAttributesBean getCustomAttributes() {
        return customAttributes;
    }

    public void setCustomAttributes(CustomAttributesBean customAttributes) {
        this.customAttributes = customAttributes;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getJgGsNames() {
        return jgGsNames;
    }

    public void setJgGsNames(String jgGsNames) {
        this.jgGsNames = jgGsNames;
    }

    public String getBackUserCode() {
        return backUserCode;
    }

    public void setBackUserCode(String backUserCode) {
        this.backUserCode = backUserCode;
    }

    /**
     * Hands back the list reference Gson created. Sorting or filtering it in place reorders the
     * roles for every holder of this bean.
     */
    public List<RolesBean> getRoles() {
        return roles;
    }

    public void setRoles(List<RolesBean> roles) {
        this.roles = roles;
    }

    public String getJtgsCj() {
        return jtgsCj;
    }

    public void setJtgsCj(String jtgsCj) {
        this.jtgsCj = jtgsCj;
    }

    public String getLoginFrom() {
        return loginFrom;
    }

    public void setLoginFrom(String loginFrom) {
        this.loginFrom = loginFrom;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getZhId() {
        return zhId;
    }

    public void setZhId(String zhId) {
        this.zhId = zhId;
    }

    public String getModifyUserName() {
        return modifyUserName;
    }

    public void setModifyUserName(String modifyUserName) {
        this.modifyUserName = modifyUserName;
    }

    public BranchInfoBean getBranchInfo() {
        return branchInfo;
    }

    public void setBranchInfo(BranchInfoBean branchInfo) {
        this.branchInfo = branchInfo;
    }

    public String getSjGsName() {
        return sjGsName;
    }

    public void setSjGsName(String sjGsName) {
        this.sjGsName = sjGsName;
    }

    public String getCompanyEmail() {
        return companyEmail;
    }

    public void setCompanyEmail(String companyEmail) {
        this.companyEmail = companyEmail;
    }

    public String getJgGsIds() {
        return jgGsIds;
    }

    public void setJgGsIds(String jgGsIds) {
        this.jgGsIds = jgGsIds;
    }

    public String getZsldId() {
        return zsldId;
    }

    public void setZsldId(String zsldId) {
        this.zsldId = zsldId;
    }

    public String getOtherEmail() {
        return otherEmail;
    }

    public void setOtherEmail(String otherEmail) {
        this.otherEmail = otherEmail;
    }

    public boolean isFuncConfig() {
        return funcConfig;
    }

    public void setFuncConfig(boolean funcConfig) {
        this.funcConfig = funcConfig;
    }

    public String getCreateOrgName() {
        return createOrgName;
    }

    public void setCreateOrgName(String createOrgName) {
        this.createOrgName = createOrgName;
    }

    public String getCreateOrg() {
        return createOrg;
    }

    public void setCreateOrg(String createOrg) {
        this.createOrg = createOrg;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * Returns the stored int unchanged. The bean never counts logins itself.
     */
    public int getLoginNumber() {
        return loginNumber;
    }

    public void setLoginNumber(int loginNumber) {
        this.loginNumber = loginNumber;
    }

    public String getPIID() {
        return pIID;
    }

    public void setPIID(String pIID) {
        this.pIID = pIID;
    }

    public String getLoginLocked() {
        return loginLocked;
    }

    public void setLoginLocked(String loginLocked) {
        this.loginLocked = loginLocked;
    }

    public String getExecutiveName() {
        return executiveName;
    }

    public void setExecutiveName(String executiveName) {
        this.executiveName = executiveName;
    }

    public String getGsbmId() {
        return gsbmId;
    }

    public void setGsbmId(String gsbmId) {
        this.gsbmId = gsbmId;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * One entry of the user's sentrys array. It repeats many of the outer audit fields, such as
     * create and modify user, org and time, but these come from the entry's own JSON object and
     * are unrelated to the outer values.
     */
    public static class SentrysBean {
        private String audFlag;
        /**
         * Untyped, so nested child nodes are decoded as LinkedTreeMap instances rather than
         * SentrysBean objects. Walking a tree of sentries means reading them as maps.
         */
        private List<?> children;
        private String createOrg;
        private String createOrgName;
        private String createTime;
        private String createUser;
        private String createUserName;
        private List<?> documentInfo;
        private String flag;
        private String formUploadFiles;
        private String jtgsDm;
        private String jtgsId;
        private String jtgsMc;
        private String jtjggsCode;
        private String jtjggsId;
        private String jtjggsName;
        /**
         * A primitive int that defaults to 0 when the key is absent. A decimal value such as 1.5
         * makes Gson reject the payload.
         */
        private int layer;
        private String mainDuty;
        private String modifyOrg;
        private String modifyOrgName;
        private String modifyTime;
        private String modifyUser;
        private String modifyUserName;
        private String nodeInfo;
        private String nodeInfoType;
        private String nodeType;
        private int orderIndex;
        @SerializedName("PDID")
        private String pDID;
        @SerializedName("PIID")
        private String pIID;
        /**
         * Declared as Object, so Gson picks the type from the JSON. An object becomes a
         * LinkedTreeMap, a string stays a String, a number becomes a Double, and null or a missing
         * key leaves null.
         */
        private Object parent;
        /**
         * A String link to the parent, filled separately from parent. Nothing checks that the two
         * agree.
         */
        private String parentId;
        private String path;
        private String sentryCode;
        private String sentryId;
        private String sentryName;
        private String status;

        public String getFormUploadFiles() {
            return formUploadFiles;
        }

        public void setFormUploadFiles(String formUploadFiles) {
            this.formUploadFiles = formUploadFiles;
        }

        public String getJtjggsCode() {
            return jtjggsCode;
        }

        public void setJtjggsCode(String jtjggsCode) {
            this.jtjggsCode = jtjggsCode;
        }

        public Object getParent() {
            return parent;
        }

        public void setParent(Object parent) {
            this.parent = parent;
        }

        public List<?> getDocumentInfo() {
            return documentInfo;
        }

        public void setDocumentInfo(List<?> documentInfo) {
            this.documentInfo = documentInfo;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getJtgsId() {
            return jtgsId;
        }

        public void setJtgsId(String jtgsId) {
            this.jtgsId = jtgsId;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public int getLayer() {
            return layer;
        }

        public void setLayer(int layer) {
            this.layer = layer;
        }

        public String getNodeInfoType() {
            return nodeInfoType;
        }

        public void setNodeInfoType(String nodeInfoType) {
            this.nodeInfoType = nodeInfoType;
        }

        public String getSentryCode() {
            return sentryCode;
        }

        public void setSentryCode(String sentryCode) {
            this.sentryCode = sentryCode;
        }

        public String getModifyUser() {
            return modifyUser;
        }

        public void setModifyUser(String modifyUser) {
            this.modifyUser = modifyUser;
        }

        public String getModifyUserName() {
            return modifyUserName;
        }

        public void setModifyUserName(String modifyUserName) {
            this.modifyUserName = modifyUserName;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public String getSentryId() {
            return sentryId;
        }

        public void setSentryId(String sentryId) {
            this.sentryId = sentryId;
        }

        /**
         * Casting an element of this list to SentrysBean throws ClassCastException, because Gson
         * built maps for this untyped list.
         */
        public List<?> getChildren() {
            return children;
        }

        public void setChildren(List<?> children) {
            this.children = children;
        }

        public String getMainDuty() {
            return mainDuty;
        }

        public void setMainDuty(String mainDuty) {
            this.mainDuty = mainDuty;
        }

        public String getJtgsMc() {
            return jtgsMc;
        }

        public void setJtgsMc(String jtgsMc) {
            this.jtgsMc = jtgsMc;
        }

        public String getJtjggsName() {
            return jtjggsName;
        }

        public void setJtjggsName(String jtjggsName) {
            this.jtjggsName = jtjggsName;
        }

        public String getCreateOrgName() {
            return createOrgName;
        }

        public void setCreateOrgName(String createOrgName) {
            this.createOrgName = createOrgName;
        }

        public String getCreateOrg() {
            return createOrg;
        }

        public void setCreateOrg(String createOrg) {
            this.createOrg = createOrg;
        }

        public String getSentryName() {
            return sentryName;
        }

        public void setSentryName(String sentryName) {
            this.sentryName = sentryName;
        }

        public String getJtjggsId() {
            return jtjggsId;
        }

        public void setJtjggsId(String jtjggsId) {
            this.jtjggsId = jtjggsId;
        }

        public String getModifyOrgName() {
            return modifyOrgName;
        }

        public void setModifyOrgName(String modifyOrgName) {
            this.modifyOrgName = modifyOrgName;
        }

        public String getPDID() {
            return pDID;
        }

        public void setPDID(String pDID) {
            this.pDID = pDID;
        }

        /**
         * Declared among the methods rather than with the other fields. Gson collects every field
         * that is neither static nor transient, whatever its position, so this one is mapped like
         * the rest.
         */
        private String tableCode;

        public String getTableCode() {
            return tableCode;
        }

        public void setTableCode(String tableCode) {
            this.tableCode = tableCode;
        }

        public String getJtgsDm() {
            return jtgsDm;
        }

        public void setJtgsDm(String jtgsDm) {
            this.jtgsDm = jtgsDm;
        }

        public String getNodeType() {
            return nodeType;
        }

        public void setNodeType(String nodeType) {
            this.nodeType = nodeType;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public List<?> getUsers() {
            return users;
        }

        public void setUsers(List<?> users) {
            this.users = users;
        }

        /**
         * Declared after its accessors and untyped, so its members come back as maps or boxed
         * values.
         */
        private List<?> users;

        public String getPIID() {
            return pIID;
        }

        public void setPIID(String pIID) {
            this.pIID = pIID;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getOrderIndex() {
            return orderIndex;
        }

        public void setOrderIndex(int orderIndex) {
            this.orderIndex = orderIndex;
        }

        public String getAudFlag() {
            return audFlag;
        }

        public void setAudFlag(String audFlag) {
            this.audFlag = audFlag;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getNodeInfo() {
            return nodeInfo;
        }

        public void setNodeInfo(String nodeInfo) {
            this.nodeInfo = nodeInfo;
        }

        public String getModifyOrg() {
            return modifyOrg;
        }

        public void setModifyOrg(String modifyOrg) {
            this.modifyOrg = modifyOrg;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Groups four lists of user ids and two empty marker objects. The list members hold whatever
     * JSON values the arrays carry, so ids sent as numbers arrive as Double, and 12 reads back as
     * 12.0 unless the payload sends strings.
     */
    public static class LeaderInfoBean {
        /**
         * Inside LeaderInfoBean, the simple name CjZgldsBean resolves to this class's own nested
         * type, not to the one in BranchInfoBean. Because that type is empty, only whether an
         * object was present, shown by a non-null value, survives parsing.
         */
        private CjZgldsBean cjZglds;
        /**
         * Empty arrays give empty lists and absent keys give null. This holds for each of the four
         * id lists here.
         */
        private List<?> zgUserIds;
        private List<?> jgUserIds;
        private List<?> zsUserIds;
        private List<?> fzrUserIds;
        private CjJgUserIdsBean cjJgUserIds;

        public List<?> getJgUserIds() {
            return jgUserIds;
        }

        public void setJgUserIds(List<?> jgUserIds) {
            this.jgUserIds = jgUserIds;
        }

        public List<?> getZsUserIds() {
            return zsUserIds;
        }

        public void setZsUserIds(List<?> zsUserIds) {
            this.zsUserIds = zsUserIds;
        }

        public List<?> getFzrUserIds() {
            return fzrUserIds;
        }

        public void setFzrUserIds(List<?> fzrUserIds) {
            this.fzrUserIds = fzrUserIds;
        }

        public CjJgUserIdsBean getCjJgUserIds() {
            return cjJgUserIds;
        }

        public void setCjJgUserIds(CjJgUserIdsBean cjJgUserIds) {
            this.cjJgUserIds = cjJgUserIds;
        }

        public CjZgldsBean getCjZglds() {
            return cjZglds;
        }

        public void setCjZglds(CjZgldsBean cjZglds) {
            this.cjZglds = cjZglds;
        }

        public List<?> getZgUserIds() {
            return zgUserIds;
        }

        public void setZgUserIds(List<?> zgUserIds) {
            this.zgUserIds = zgUserIds;
        }

        /**
         * Has no fields. Gson accepts any JSON object here and keeps nothing from it, but a JSON
         * array or string under the key makes parsing fail.
         */
        public static class CjZgldsBean {
        }

        /**
         * Empty like CjZgldsBean. It is distinct from BranchInfoBean.CjJgUserIdsBean despite
         * having the same name and shape.
         */
        public static class CjJgUserIdsBean {
        }
    }

    /**
     * One role entry from the roles array. A role's identity is spread over id, roleId, roleCode,
     * roleName and name, each read from its own key with no cross-check among them.
     */
    public static class RolesBean {
        private String audFlag;
        private String baseRoleId;
        private String baseRoleName;
        private String cpId;
        private String cpName;
        private String createOrg;
        private String createOrgName;
        private String createTime;
        private String createUser;
        private String createUserName;
        private String deptId;
        private String develop;
        private List<?> documentInfo;
        private String extendGroupCode;
        private String extendGroupName;
        private String flag;
        private String formUploadFiles;
        private String groupCode;
        private String groupName;
        private String icon;

        public String getFormUploadFiles() {
            return formUploadFiles;
        }

        public void setFormUploadFiles(String formUploadFiles) {
            this.formUploadFiles = formUploadFiles;
        }

        /**
         * Returns whatever Gson built for the parent key, usually a map when the JSON holds an
         * object. Cast it according to the payload's shape, not to RolesBean.
         */
        public Object getParent() {
            return parent;
        }

        public void setParent(Object parent) {
            this.parent = parent;
        }

        /**
         * Field declarations resume after the two accessors above. Their order has no effect on
         * the JSON mapping.
         */
        private String iconCls;
        private String id;
        /**
         * A String, so test it as text. Gson stores a JSON true here as "true".
         */
        private String isSuperAdmin;
        private String jtgsId;
        private String jtgsMc;
        private int layer;
        private String manager;
        private String modifyOrg;
        private String modifyOrgName;
        private String modifyTime;
        private String modifyUser;
        private String modifyUserName;
        private String name;
        private String nodeInfo;
        private String nodeInfoType;
        private String nodeType;
        private int orderIndex;
        /**
         * Each nested class repeats the PDID and PIID annotations. Any new bean that reads these
         * keys needs them too, or its fields stay null.
         */
        @SerializedName("PDID")
        private String pDID;
        @SerializedName("PIID")
        private String pIID;
        private Object parent;
        private String parentId;
        private String path;
        private String rejectGroupCode;
        private String rejectGroupName;
        private String roleCode;
        private String roleId;

        public String getRejectGroupName() {
            return rejectGroupName;
        }

        public void setRejectGroupName(String rejectGroupName) {
            this.rejectGroupName = rejectGroupName;
        }

        public String getJtgsId() {
            return jtgsId;
        }

        public void setJtgsId(String jtgsId) {
            this.jtgsId = jtgsId;
        }

        public String getBaseRoleName() {
            return baseRoleName;
        }

        public void setBaseRoleName(String baseRoleName) {
            this.baseRoleName = baseRoleName;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public String getIsSuperAdmin() {
            return isSuperAdmin;
        }

        public void setIsSuperAdmin(String isSuperAdmin) {
            this.isSuperAdmin = isSuperAdmin;
        }

        /**
         * Accessor for type, whose field is declared just below it. Using a field before its
         * declaration inside a method body is legal Java.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        private String type;

        public String getNodeInfoType() {
            return nodeInfoType;
        }

        public void setNodeInfoType(String nodeInfoType) {
            this.nodeInfoType = nodeInfoType;
        }

        public String getModifyUser() {
            return modifyUser;
        }

        public void setModifyUser(String modifyUser) {
            this.modifyUser = modifyUser;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public String getSentryId() {
            return sentryId;
        }

        public void setSentryId(String sentryId) {
            this.sentryId = sentryId;
        }

        public List<?> getChildren() {
            return children;
        }

        public void setChildren(List<?> children) {
            this.children = children;
        }

        /**
         * sentryId links a role to a sentry by String id only. No SentrysBean object is attached
         * to the role.
         */
        private String sentryId;
        private List<?> children;

        public String getRoleCode() {
            return roleCode;
        }

        public void setRoleCode(String roleCode) {
            this.roleCode = roleCode;
        }

        private String roleName;
        /**
         * roleRank is a String, so ordering roles by rank needs numeric parsing. Compared as text,
         * "10" sorts before "9".
         */
        private String roleRank;
        private String roleType;
        /**
         * Unlike the outer boolean saas, this is text. A missing key gives null here, not false.
         */
        private String saas;
        private String status;
        private List<?> users;

        public String getJtgsMc() {
            return jtgsMc;
        }

        public void setJtgsMc(String jtgsMc) {
            this.jtgsMc = jtgsMc;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGroupCode() {
            return groupCode;
        }

        public void setGroupCode(String groupCode) {
            this.groupCode = groupCode;
        }

        public String getBaseRoleId() {
            return baseRoleId;
        }

        public void setBaseRoleId(String baseRoleId) {
            this.baseRoleId = baseRoleId;
        }

        public String getCpName() {
            return cpName;
        }

        public void setCpName(String cpName) {
            this.cpName = cpName;
        }

        public String getDeptId() {
            return deptId;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public String getModifyOrgName() {
            return modifyOrgName;
        }

        public void setModifyOrgName(String modifyOrgName) {
            this.modifyOrgName = modifyOrgName;
        }

        public String getPDID() {
            return pDID;
        }

        public void setPDID(String pDID) {
            this.pDID = pDID;
        }

        public String getDevelop() {
            return develop;
        }

        public void setDevelop(String develop) {
            this.develop = develop;
        }

        public String getNodeType() {
            return nodeType;
        }

        public void setNodeType(String nodeType) {
            this.nodeType = nodeType;
        }

        public List<?> getUsers() {
            return users;
        }

        public void setUsers(List<?> users) {
            this.users = users;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        /**
         * Returns a String, unlike UserInfoModel.isSaas(). A JSON boolean arrives here as "true"
         * or "false".
         */
        public String getSaas() {
            return saas;
        }

        public void setSaas(String saas) {
            this.saas = saas;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public String getAudFlag() {
            return audFlag;
        }

        public void setAudFlag(String audFlag) {
            this.audFlag = audFlag;
        }

        public String getNodeInfo() {
            return nodeInfo;
        }

        public void setNodeInfo(String nodeInfo) {
            this.nodeInfo = nodeInfo;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<?> getDocumentInfo() {
            return documentInfo;
        }

        public void setDocumentInfo(List<?> documentInfo) {
            this.documentInfo = documentInfo;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getCpId() {
            return cpId;
        }

        public void setCpId(String cpId) {
            this.cpId = cpId;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getExtendGroupName() {
            return extendGroupName;
        }

        public void setExtendGroupName(String extendGroupName) {
            this.extendGroupName = extendGroupName;
        }

        public String getRoleType() {
            return roleType;
        }

        public void setRoleType(String roleType) {
            this.roleType = roleType;
        }

        public int getLayer() {
            return layer;
        }

        public void setLayer(int layer) {
            this.layer = layer;
        }

        public String getModifyUserName() {
            return modifyUserName;
        }

        public void setModifyUserName(String modifyUserName) {
            this.modifyUserName = modifyUserName;
        }

        public String getRoleRank() {
            return roleRank;
        }

        public void setRoleRank(String roleRank) {
            this.roleRank = roleRank;
        }

        public String getIconCls() {
            return iconCls;
        }

        public void setIconCls(String iconCls) {
            this.iconCls = iconCls;
        }

        public String getCreateOrgName() {
            return createOrgName;
        }

        public void setCreateOrgName(String createOrgName) {
            this.createOrgName = createOrgName;
        }

        public String getCreateOrg() {
            return createOrg;
        }

        public void setCreateOrg(String createOrg) {
            this.createOrg = createOrg;
        }

        public String getManager() {
            return manager;
        }

        public void setManager(String manager) {
            this.manager = manager;
        }

        public String getExtendGroupCode() {
            return extendGroupCode;
        }

        public void setExtendGroupCode(String extendGroupCode) {
            this.extendGroupCode = extendGroupCode;
        }

        public String getRejectGroupCode() {
            return rejectGroupCode;
        }

        public void setRejectGroupCode(String rejectGroupCode) {
            this.rejectGroupCode = rejectGroupCode;
        }

        public String getRoleId() {
            return roleId;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getPIID() {
            return pIID;
        }

        public void setPIID(String pIID) {
            this.pIID = pIID;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getOrderIndex() {
            return orderIndex;
        }

        public void setOrderIndex(int orderIndex) {
            this.orderIndex = orderIndex;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getModifyOrg() {
            return modifyOrg;
        }

        public void setModifyOrg(String modifyOrg) {
            this.modifyOrg = modifyOrg;
        }
    }

    /**
     * The user's department object. It has its own deptId, deptName and deptCode, plus tree links
     * through parent, parentId, parentCode, parentName and children, all filled from the
     * department JSON alone.
     */
    public static class DeptBean {

        private String address;
        private String audFlag;
        private String chargeUser;
        private String chargeUserName;
        /**
         * Elements are not decoded as DeptBean. A sub-department arrives as a map, and its own
         * children are nested maps as well.
         */
        private List<?> children;
        private String createOrg;
        private String createOrgName;
        private String createTime;
        private String createUser;
        private String createUserName;
        private String deptCode;
        private String deptId;
        private String deptName;
        /**
         * Kept as a String like the other code fields, so leading zeros in a value such as "007"
         * survive, which an int field would lose.
         */
        private String deptNum;
        private List<?> documentInfo;
        private String flag;
        private String formUploadFiles;
        private String gsbmId;
        private String iconCls;
        private String jtgsDm;
        private String jtgsId;
        private String jtgsMc;
        private String jtjggsCode;
        private String jtjggsId;
        private String jtjggsName;
        /**
         * A primitive int, 0 when absent. It can be read without a null check, unlike the String
         * fields around it.
         */
        private int layer;
        private String modifyOrg;
        private String modifyOrgName;
        private String modifyTime;
        private String modifyUser;
        private String modifyUserName;
        private String nodeInfo;
        private String nodeInfoType;
        private String nodeType;
        private int orderIndex;
        @SerializedName("PDID")
        private String pDID;
        @SerializedName("PIID")
        private String pIID;
        /**
         * Typed as Object like the other parent fields, so a parent department object is stored as
         * a map, not as a DeptBean.
         */
        private Object parent;
        private String parentCode;
        private String parentId;
        private String parentName;
        private String path;
        private String phone;
        /**
         * rankCode and rankName are two separate Strings. Nothing ensures that one is set when the
         * other is.
         */
        private String rankCode;
        private String rankName;
        private String status;
        private List<?> users;
        private String znms;

        public String getFormUploadFiles() {
            return formUploadFiles;
        }

        public void setFormUploadFiles(String formUploadFiles) {
            this.formUploadFiles = formUploadFiles;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public Object getParent() {
            return parent;
        }

        public void setParent(Object parent) {
            this.parent = parent;
        }

        public String getRankCode() {
            return rankCode;
        }

        public void setRankCode(String rankCode) {
            this.rankCode = rankCode;
        }

        public String getJtgsId() {
            return jtgsId;
        }

        public void setJtgsId(String jtgsId) {
            this.jtgsId = jtgsId;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public String getNodeInfoType() {
            return nodeInfoType;
        }

        public void setNodeInfoType(String nodeInfoType) {
            this.nodeInfoType = nodeInfoType;
        }

        public String getModifyUser() {
            return modifyUser;
        }

        public void setModifyUser(String modifyUser) {
            this.modifyUser = modifyUser;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        /**
         * To walk sub-departments, read each element as a Map and look up its keys. A null return
         * means the children key was absent.
         */
        public List<?> getChildren() {
            return children;
        }

        public void setChildren(List<?> children) {
            this.children = children;
        }

        public String getRankName() {
            return rankName;
        }

        public void setRankName(String rankName) {
            this.rankName = rankName;
        }

        public String getChargeUser() {
            return chargeUser;
        }

        public void setChargeUser(String chargeUser) {
            this.chargeUser = chargeUser;
        }

        public String getJtgsMc() {
            return jtgsMc;
        }

        public void setJtgsMc(String jtgsMc) {
            this.jtgsMc = jtgsMc;
        }

        public String getDeptId() {
            return deptId;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public String getModifyOrgName() {
            return modifyOrgName;
        }

        public void setModifyOrgName(String modifyOrgName) {
            this.modifyOrgName = modifyOrgName;
        }

        public String getDeptNum() {
            return deptNum;
        }

        public void setDeptNum(String deptNum) {
            this.deptNum = deptNum;
        }

        public String getPDID() {
            return pDID;
        }

        public void setPDID(String pDID) {
            this.pDID = pDID;
        }

        public String getJtgsDm() {
            return jtgsDm;
        }

        public void setJtgsDm(String jtgsDm) {
            this.jtgsDm = jtgsDm;
        }

        public String getNodeType() {
            return nodeType;
        }

        public void setNodeType(String nodeType) {
            this.nodeType = nodeType;
        }

        public List<?> getUsers() {
            return users;
        }

        public void setUsers(List<?> users) {
            this.users = users;
        }

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAudFlag() {
            return audFlag;
        }

        public void setAudFlag(String audFlag) {
            this.audFlag = audFlag;
        }

        public String getNodeInfo() {
            return nodeInfo;
        }

        public void setNodeInfo(String nodeInfo) {
            this.nodeInfo = nodeInfo;
        }

        public String getDeptCode() {
            return deptCode;
        }

        public void setDeptCode(String deptCode) {
            this.deptCode = deptCode;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getJtjggsCode() {
            return jtjggsCode;
        }

        public void setJtjggsCode(String jtjggsCode) {
            this.jtjggsCode = jtjggsCode;
        }

        public List<?> getDocumentInfo() {
            return documentInfo;
        }

        public void setDocumentInfo(List<?> documentInfo) {
            this.documentInfo = documentInfo;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public int getLayer() {
            return layer;
        }

        public void setLayer(int layer) {
            this.layer = layer;
        }

        public String getModifyUserName() {
            return modifyUserName;
        }

        public void setModifyUserName(String modifyUserName) {
            this.modifyUserName = modifyUserName;
        }

        public String getParentCode() {
            return parentCode;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        public String getJtjggsName() {
            return jtjggsName;
        }

        public void setJtjggsName(String jtjggsName) {
            this.jtjggsName = jtjggsName;
        }

        public String getIconCls() {
            return iconCls;
        }

        public void setIconCls(String iconCls) {
            this.iconCls = iconCls;
        }

        public String getCreateOrgName() {
            return createOrgName;
        }

        public void setCreateOrgName(String createOrgName) {
            this.createOrgName = createOrgName;
        }

        public String getChargeUserName() {
            return chargeUserName;
        }

        public void setChargeUserName(String chargeUserName) {
            this.chargeUserName = chargeUserName;
        }

        public String getCreateOrg() {
            return createOrg;
        }

        public void setCreateOrg(String createOrg) {
            this.createOrg = createOrg;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getJtjggsId() {
            return jtjggsId;
        }

        public void setJtjggsId(String jtjggsId) {
            this.jtjggsId = jtjggsId;
        }

        public String getZnms() {
            return znms;
        }

        public void setZnms(String znms) {
            this.znms = znms;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getPIID() {
            return pIID;
        }

        public void setPIID(String pIID) {
            this.pIID = pIID;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * The outer class also has a gsbmId. The two are read from different levels of the JSON
         * and may differ.
         */
        public String getGsbmId() {
            return gsbmId;
        }

        public void setGsbmId(String gsbmId) {
            this.gsbmId = gsbmId;
        }

        public int getOrderIndex() {
            return orderIndex;
        }

        public void setOrderIndex(int orderIndex) {
            this.orderIndex = orderIndex;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getModifyOrg() {
            return modifyOrg;
        }

        public void setModifyOrg(String modifyOrg) {
            this.modifyOrg = modifyOrg;
        }
    }

    public static class CustomAttributesBean {
        /**
         * Without this annotation, Gson would look for the key iDCARD and this field would stay
         * null. The outer idCard field is filled separately, from the top-level key idCard.
         */
        @SerializedName("IDCARD")
        private String iDCARD;
        /**
         * Bound to the key ENDUSER_SHY exactly, underscore included. The accessors keep that
         * spelling too.
         */
        @SerializedName("ENDUSER_SHY")
        private String eNDUSER_SHY;

        public String getIDCARD() {
            return iDCARD;
        }

        public void setIDCARD(String iDCARD) {
            this.iDCARD = iDCARD;
        }

        public String getENDUSER_SHY() {
            return eNDUSER_SHY;
        }

        public void setENDUSER_SHY(String eNDUSER_SHY) {
            this.eNDUSER_SHY = eNDUSER_SHY;
        }
    }

    /**
     * Has the same member layout as LeaderInfoBean, but its nested CjZgldsBean and CjJgUserIdsBean
     * are its own classes. Code that treats both groups alike has to handle the two types
     * separately.
     */
    public static class BranchInfoBean {
        /**
         * Resolves to BranchInfoBean.CjZgldsBean, declared below, not to the LeaderInfoBean class
         * of the same name.
         */
        private CjZgldsBean cjZglds;
        /**
         * Untyped arrays whose numbers become Double and whose objects become maps. An absent key
         * leaves null, so check before iterating.
         */
        private List<?> zgUserIds;
        private List<?> jgUserIds;
        private List<?> zsUserIds;
        private List<?> fzrUserIds;
        private CjJgUserIdsBean cjJgUserIds;

        public List<?> getJgUserIds() {
            return jgUserIds;
        }

        public void setJgUserIds(List<?> jgUserIds) {
            this.jgUserIds = jgUserIds;
        }

        public List<?> getZsUserIds() {
            return zsUserIds;
        }

        public void setZsUserIds(List<?> zsUserIds) {
            this.zsUserIds = zsUserIds;
        }

        public List<?> getFzrUserIds() {
            return fzrUserIds;
        }

        public void setFzrUserIds(List<?> fzrUserIds) {
            this.fzrUserIds = fzrUserIds;
        }

        public CjJgUserIdsBean getCjJgUserIds() {
            return cjJgUserIds;
        }

        public void setCjJgUserIds(CjJgUserIdsBean cjJgUserIds) {
            this.cjJgUserIds = cjJgUserIds;
        }

        public CjZgldsBean getCjZglds() {
            return cjZglds;
        }

        public void setCjZglds(CjZgldsBean cjZglds) {
            this.cjZglds = cjZglds;
        }

        public List<?> getZgUserIds() {
            return zgUserIds;
        }

        public void setZgUserIds(List<?> zgUserIds) {
            this.zgUserIds = zgUserIds;
        }

        /**
         * Holds nothing. The object under cjZglds is parsed and discarded, and that member is
         * non-null only when the key held an object.
         */
        public static class CjZgldsBean {
        }

        /**
         * Empty marker like the class above. Any keys inside the matching JSON object are ignored
         * during parsing.
         */
        public static class CjJgUserIdsBean {
        }
    }
}
