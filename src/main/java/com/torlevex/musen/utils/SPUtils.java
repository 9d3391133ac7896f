/*
 * Keeps the signed-in user's account, id, phone, password, identity, login flag, avatar, name,
 * video quality and agreement version in a private preferences file named "xunjian". The
 * preferences handle is a static field that only the constructor sets, so an instance must be
 * created once with any Context before any static getter or setter runs; until then sp is null and
 * every call throws NullPointerException. Each setter opens a fresh editor and writes with apply,
 * and each getter returns a fixed default when its key is absent.
 */
package com.torlevex.musen.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {

    private static SharedPreferences sp;
    private static SharedPreferences.Editor editor;

    /**
     * 说明:初始化
     *
     * @param context
     */
    public SPUtils(Context context) {
        // The application context is used so the static handle does not keep an activity alive.
        sp = context.getApplicationContext().getSharedPreferences("xunjian", Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    /**
     * 说明: 设置账号<br />
     *
     * @param account 账号<br />
     */
    public static void setAccount(String account) {
        // apply returns at once and writes to disk in the background; the new value is visible to
        // the getters immediately.
        sp.edit().putString("account", account).apply();
    }

    /**
     * 说明:获取账号<br />
     */
    public static String getAccount() {
        return sp.getString("account", null);
    }

    /**
     * 说明: 设置用户id<br />
     *
     * @param uid 用户id<br />
     */
    public static void setUid(String uid) {
        sp.edit().putString("uid", uid).apply();
    }

    /**
     * 说明:获取用户id<br />
     */
    public static String getUid() {
        return sp.getString("uid", null);
    }

    /**
     * 说明: 设置手机号 <br />
     *
     * @param phone 手机号<br />
     */
    public static void setPhone(String phone) {
        sp.edit().putString("phone", phone).apply();
    }

    /**
     * 说明:获取手机号<br />
     */
    public static String getPhone() {
        return sp.getString("phone", null);
    }


    /**
     * 说明: 设置密码<br />
     *
     * @param password 密码<br />
     */
    public static void setPassword(String password) {
        sp.edit().putString("password", password).apply();
    }

    /**
     * 说明:获取密码<br />
     */
    public static String getPassword() {
        return sp.getString("password", null);
    }

    //    用户身份
    public static void setidentity(String identity) {
        sp.edit().putString("identity", identity).apply();
    }

    public static String getidentity() {
        // "-1" is returned when no identity has been stored.
        return sp.getString("identity", "-1");
    }

    //用户登录状态
    public static void setIsLonin(boolean isLonin) {
        // Stored under "islogin", the same key getIsLogin reads.
        sp.edit().putBoolean("islogin", isLonin).apply();
    }
    public static Boolean getIsLogin() {
        return sp.getBoolean("islogin", false);
    }

    //用户头像
    public static void setimghead(String imghead) {
        sp.edit().putString("imghead", imghead).apply();
    }
    public static String getimghead() {
        return sp.getString("imghead", "");
    }


    //用户名
    public static void setusername(String username) {
        sp.edit().putString("username", username).apply();
    }
    public static String getusername() {
        return sp.getString("username", "");
    }

    //相机清晰度
    public static void setVideoDPI(int VideoDPI) {
        sp.edit().putInt("VideoDPI", VideoDPI).apply();
    }
    public static int getVideoDPI() {
        // Returns 1 when no quality has been saved.
        return sp.getInt("VideoDPI", 1);
    }

    //协议版本号
    public static void setAgreement(String Agreement) {
        sp.edit().putString("agreement", Agreement).apply();
    }
    public static String getAgreement() {
        // "0" is returned when no agreement version has been stored.
        return sp.getString("agreement", "0");
    }
}
