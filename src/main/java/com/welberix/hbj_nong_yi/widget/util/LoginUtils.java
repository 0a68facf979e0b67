package com.welberix.hbj_nong_yi.widget.util;

import com.welberix.common.app.BCApplication;
import com.welberix.common.util.SPUtils;
import com.welberix.hbj_nong_yi.bean.UserInfoModel;

import java.util.HashMap;
import java.util.Map;

/**
 * The logged-in session: the login token (kept in SharedPreferences so a restart stays logged in),
 * the statistics account's token that the report screens switch to with setTokenType(1), the
 * current user and the permission tree of menu codes to button codes.
 */
public class LoginUtils {

    private static final String KEY_IS_LOGIN = "is_login";
    private static final String KEY_TOKEN = "TOKEN";

    private static LoginUtils sInstance;

    /** Labels of the workflow button codes that loadWfInfo returns. */
    private static final Map<String, String> sButtonMap = new HashMap<>();

    static {
        sButtonMap.put("wfSubmitBtn", "提交");
        sButtonMap.put("wfReturnBtn", "退回");
        sButtonMap.put("wfBackBtn", "取回");
        sButtonMap.put("wfRejectBtn", "驳回");
        sButtonMap.put("wfPromptBtn", "催办");
        sButtonMap.put("wfCancelBtn", "撤销");
    }

    private String token;
    private String otherToken = "";
    /** 0 uses the login token, 1 the other token. */
    private int tokenType;
    private UserInfoModel userInfoModel = new UserInfoModel();
    private Map<String, Object> userMap = new HashMap<>();
    private Map<String, Map<String, String>> permissionMap = new HashMap<>();

    private LoginUtils() {
        token = SPUtils.getString(KEY_TOKEN);
    }

    public static synchronized LoginUtils getInstance() {
        if (sInstance == null) {
            sInstance = new LoginUtils();
        }
        return sInstance;
    }

    /**
     * Called after a successful login with the password sent and the token the server returned.
     * Only the token is kept.
     */
    public static void setLoginInfo(String pwd, String token) {
        LoginUtils utils = getInstance();
        utils.token = token;
        utils.tokenType = 0;
        SPUtils.putString(KEY_TOKEN, token);
        SPUtils.putBoolean(BCApplication.getApplication(), KEY_IS_LOGIN, true);
    }

    /**
     * Ends the session: the next start goes to the login screen.
     */
    public static void clearUserInfo() {
        LoginUtils utils = getInstance();
        utils.token = "";
        utils.otherToken = "";
        utils.tokenType = 0;
        utils.userInfoModel = new UserInfoModel();
        utils.userMap = new HashMap<>();
        utils.permissionMap = new HashMap<>();
        SPUtils.putString(KEY_TOKEN, "");
        SPUtils.putBoolean(BCApplication.getApplication(), KEY_IS_LOGIN, false);
    }

    /**
     * Keeps the current user, and the creator fields that rows saved by this user carry.
     */
    public static void setUserInfoMap(UserInfoModel model) {
        LoginUtils utils = getInstance();
        utils.userInfoModel = model;
        Map<String, Object> map = new HashMap<>();
        map.put("SY_CREATEUSER", valueOf(model.getUserCode()));
        map.put("SY_CREATEUSERID", valueOf(model.getUserId()));
        map.put("SY_CREATEUSERNAME", valueOf(model.getUsername()));
        map.put("SY_CREATEORG", valueOf(model.getDeptCode()));
        map.put("SY_CREATEORGID", valueOf(model.getDeptId()));
        map.put("SY_CREATEORGNAME", valueOf(model.getDeptName()));
        map.put("SY_JTGSID", valueOf(model.getJtgsId()));
        map.put("SY_JTGSMC", valueOf(model.getJtgsMc()));
        utils.userMap = map;
    }

    private static String valueOf(String value) {
        return value == null ? "" : value;
    }

    public static Map<String, String> getButtonMap() {
        return sButtonMap;
    }

    /**
     * The token requests carry: the other token while tokenType is 1, else the login token.
     */
    public String getToken() {
        return tokenType == 1 ? otherToken : token;
    }

    public void setOtherToken(String otherToken) {
        this.otherToken = otherToken;
    }

    public void setTokenType(int tokenType) {
        this.tokenType = tokenType;
    }

    public UserInfoModel getUserInfoModel() {
        return userInfoModel;
    }

    public String getUserId() {
        return userInfoModel.getUserId();
    }

    public Map<String, Object> getUserMap() {
        return userMap;
    }

    public Map<String, Map<String, String>> getPermissionMap() {
        return permissionMap;
    }

    public void setPermissionMap(Map<String, Map<String, String>> permissionMap) {
        this.permissionMap = permissionMap;
    }
}
