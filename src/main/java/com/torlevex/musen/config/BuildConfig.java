package com.torlevex.musen.config;

public class BuildConfig {
    public static Boolean ISDEBUG = true;

    //请求接口地址
    public static Boolean ISFORMAL = true;

    //是否使用数据库默认数据
    public static Boolean ISDATA = false;

    //服务端地址（以"/"结尾），所有接口、H5页面、OSS都指向它；可用 -Dmusen.server=... 覆盖
    public static String SERVER = System.getProperty("musen.server", "http://127.0.0.1:18080/");
}
