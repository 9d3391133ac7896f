package com.torlevex.musen.config;

public class BuildConfig {
    public static Boolean ISDEBUG = true;

    //请求接口地址
    public static Boolean ISFORMAL = true;

    //是否使用数据库默认数据
    public static Boolean ISDATA = false;
}
