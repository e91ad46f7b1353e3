/*
 * Reads and writes the logged-in user's details as separate SharedPre entries under fixed keys,
 * with one saver and usually one getter per key. Getters fall back to defaults: "" for text, "0"
 * for the student flag and coin, and false for flags. A fresh install and a logged-out state
 * therefore read the same. logout resets those keys to the same defaults and then logs out of the
 * chat client.
 */
package com.rj.sdhs.common.constant;

import android.text.TextUtils;

import com.hyphenate.chat.EMClient;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.common.utils.SharedPre;

/**
 * 当前登录用户的信息，存在 SharedPre 里
 */
public class ConstantsForUser {

    private static final String TOKEN = "token";
    private static final String USER_PHONE = "user_phone";
    private static final String PASSWORD = "password";
    private static final String USER_ID = "user_id";
    private static final String EASE_NAME = "ease_name";
    private static final String EASE_PWD = "ease_pwd";
    private static final String EASE_SUCCESS = "ease_success";
    private static final String IS_STUDENT = "is_student";
    private static final String COIN = "coin";
    private static final String UNREAD_MSG_NUM = "unread_msg_num";
    private static final String LOGIN_SOCIALITE = "login_socialite";
    // 登录时 LoginActivity 直接写入的头像路径
    private static final String HEAD_URL = "head_url";
    private static final String USER_NAME = "user_name";
    private static final String MINE_NAME = "mine_name";
    private static final String CLASS_NAME = "class_name";

    /**
     * Login state comes only from the token: a non-empty saved token means logged in, which is why
     * logout writes "" here rather than any other marker.
     */
    public static boolean checkLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public static void saveToken(String token) {
        SharedPre.putString(TOKEN, token);
    }

    public static String getToken() {
        return SharedPre.getString(TOKEN, "");
    }

    public static void saveUserPhone(String phone) {
        SharedPre.putString(USER_PHONE, phone);
    }

    public static String getUserPhone() {
        return SharedPre.getString(USER_PHONE, "");
    }

    /**
     * 保存 MD5 之后的密码
     */
    public static void savePassword(String password) {
        // The value is stored exactly as given, so the caller must hash it before passing it in.
        SharedPre.putString(PASSWORD, password);
    }

    public static void saveUserId(String userId) {
        SharedPre.putString(USER_ID, userId);
    }

    public static String getUserId() {
        return SharedPre.getString(USER_ID, "");
    }

    public static void saveEaseName(String easeName) {
        SharedPre.putString(EASE_NAME, easeName);
    }

    public static String getEaseName() {
        return SharedPre.getString(EASE_NAME, "");
    }

    public static void saveEasePwd(String easePwd) {
        SharedPre.putString(EASE_PWD, easePwd);
    }

    public static String getEasePwd() {
        return SharedPre.getString(EASE_PWD, "");
    }

    public static void saveEaseSuccessFlag() {
        // The flag is only ever set to true here; logout is the one place that puts it back to
        // false.
        SharedPre.putBoolean(EASE_SUCCESS, true);
    }

    public static boolean isLoginEaseSuccess() {
        return SharedPre.getBoolean(EASE_SUCCESS, false);
    }

    /**
     * is_student: "1" 学员
     */
    public static void saveIsStudentFlag(String isStudent) {
        SharedPre.putString(IS_STUDENT, isStudent);
    }

    public static boolean isStudent() {
        // Only the exact string "1" counts as a student; a missing key reads as "0", and any other
        // value such as "2" or "" also gives false.
        return TextUtils.equals(SharedPre.getString(IS_STUDENT, "0"), "1");
    }

    public static void saveCoin(String coin) {
        SharedPre.putString(COIN, coin);
    }

    public static String getCoin() {
        // Stored and returned as the raw string, defaulting to "0".
        return SharedPre.getString(COIN, "0");
    }

    public static void saveUnReadMsgNum(int num) {
        SharedPre.putInt(UNREAD_MSG_NUM, num);
    }

    public static void setLoginSocialite(boolean isLoginSocialite) {
        SharedPre.putBoolean(LOGIN_SOCIALITE, isLoginSocialite);
    }

    /**
     * 头像完整地址，没有时为 ""
     */
    public static String getAvatarUrl() {
        String head = SharedPre.getString(HEAD_URL, "");
        // HEAD_URL holds a path written at login or by saveUserMainInfo; only a non-empty path is
        // turned into a full address by ResponseUtils, so an unset avatar stays "".
        return TextUtils.isEmpty(head) ? "" : ResponseUtils.getImageUrlPath(head);
    }

    /**
     * 我的页面拿到的头像路径、名字和班级
     */
    public static void saveUserMainInfo(String head, String userName, String className) {
        SharedPre.putString(HEAD_URL, head);
        // The same name goes under both USER_NAME and MINE_NAME, so getUserName and getMineName
        // return equal values after this call.
        SharedPre.putString(USER_NAME, userName);
        SharedPre.putString(MINE_NAME, userName);
        SharedPre.putString(CLASS_NAME, className);
    }

    public static String getUserName() {
        return SharedPre.getString(USER_NAME, "");
    }

    public static String getMineName() {
        return SharedPre.getString(MINE_NAME, "");
    }

    public static String getClassName() {
        return SharedPre.getString(CLASS_NAME, "");
    }

    /**
     * 退出登录：清掉登录信息并退出聊天，手机号留着给登录页填写
     */
    public static void logout() {
        // Each key is reset to the default its getter uses, so checkLogin turns false and
        // isStudent, getCoin and the name getters read as they did before any login.
        SharedPre.putString(TOKEN, "");
        SharedPre.putString(PASSWORD, "");
        SharedPre.putString(USER_ID, "");
        SharedPre.putString(EASE_NAME, "");
        SharedPre.putString(EASE_PWD, "");
        SharedPre.putBoolean(EASE_SUCCESS, false);
        SharedPre.putString(IS_STUDENT, "0");
        SharedPre.putString(COIN, "0");
        SharedPre.putBoolean(LOGIN_SOCIALITE, false);
        SharedPre.putString(HEAD_URL, "");
        SharedPre.putString(USER_NAME, "");
        SharedPre.putString(MINE_NAME, "");
        SharedPre.putString(CLASS_NAME, "");
        // The chat client is logged out only after local state is cleared, and no callback is
        // passed, so its outcome is not reported here.
        EMClient.getInstance().logout(true, null);
    }
}
