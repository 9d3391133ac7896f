/*
 * Builds every server address once, when the class loads, from BuildConfig.SERVER. Static fields
 * initialise from top to bottom, so API and H5 are set before the addresses that read them. With
 * SERVER "S/", login becomes "S/api/login" and BMI_H5 becomes "S/h5/BMI_H5". None of the fields is
 * final, and each address is computed only once. Assigning BASE later therefore leaves API, H5 and
 * every address built from them pointing at the old server.
 */
package com.torlevex.musen.http;

import com.torlevex.musen.config.BuildConfig;

/**
 * Every server address of the Java screens. API calls are form POSTs to BASE + "api/<name>", H5
 * pages are BASE + "h5/<name>"; BASE comes from BuildConfig.SERVER and ends with "/".
 */
public class Constants {

    /**
     * Must end with "/", because "api/" and "h5/" are appended with no separator of their own.
     * Without it, "S" would give "Sapi/login".
     */
    public static String BASE = BuildConfig.SERVER;

    /**
     * Prefix of every API address: each API constant is this prefix plus the endpoint name, so
     * FMS_LIST is BASE + "api/FMS_LIST". Being private, it is reachable only through the finished
     * addresses.
     */
    private static String API = BASE + "api/";

    /**
     * H5 addresses carry no query string here. The report screens append their own parameters, as
     * BMIH5Activity does with "?stuid=...&number=...".
     */
    private static String H5 = BASE + "h5/";

    //图片相对路径的前缀
    public static String HTML_IP = BASE;

    //--------------------------接口--------------------------
    //教练端登录
    public static String login = API + "login";
    //预约记录
    public static String yuyuejilu = API + "yuyuejilu";
    //测试记录
    public static String ceshijilu = API + "ceshijilu";
    //体测分类
    public static String tice_classify_list = API + "tice_classify_list";
    //测试部位
    public static String ceshibuwei = API + "ceshibuwei";
    //姿态评估
    public static String zitaipinggu = API + "zitaipinggu";
    //添加大视频
    public static String Add_BigVideo = API + "Add_BigVideo";
    //上传视频
    public static String UpLoadVideo = API + "UpLoadVideo";
    //上传图片
    public static String UpLoadPic = API + "UpLoadPic";
    //姿态评估部位内容
    public static String ZTPG_CONTENT_BY_PART = API + "ZTPG_CONTENT_BY_PART";
    //根据内容获取视频
    public static String GET_VIDEO_BY_CONTENT = API + "GET_VIDEO_BY_CONTENT";
    //关联视频和内容
    public static String ADD_AUTIO_WITH_CONTENT = API + "ADD_AUTIO_WITH_CONTENT";
    //姿态评估提交
    public static String ADD_HISTORY = API + "ADD_HISTORY";
    //FMS列表
    public static String FMS_LIST = API + "FMS_LIST";
    //FMS详情
    public static String FMS_INFO_BY_ID = API + "FMS_INFO_BY_ID";
    //FMS关联视频和分数
    public static String FMS_VIDEO_Relate_Number = API + "FMS_VIDEO_Relate_Number";
    //FMS按分数获取视频
    public static String FMS_VIDEO_PIC_BY_NUMBER = API + "FMS_VIDEO_PIC_BY_NUMBER";
    //FMS提交（长度）
    public static String FMS_Add_History = API + "FMS_Add_History";
    //体适能列表
    public static String FITNESS_TEST_LIST = API + "FITNESS_TEST_LIST";
    //体适能详情
    public static String FITNESS_TEST_INFO_BY_ID = API + "FITNESS_TEST_INFO_BY_ID";
    //体适能关联视频
    public static String FITNESS_TEST_RELATE_VIDEO = API + "FITNESS_TEST_RELATE_VIDEO";
    //体适能提交
    public static String FITNESS_TEST_ADD_HISTORY = API + "FITNESS_TEST_ADD_HISTORY";
    //BMI称呼
    public static String BMI_NAME_BY_STUDENTID = API + "BMI_NAME_BY_STUDENTID";
    //BMI上传图片
    public static String BMI_UPLOAD_PIC = API + "BMI_UPLOAD_PIC";
    //BMI图片列表
    public static String BMI_PIC_BY_STUDENTID = API + "BMI_PIC_BY_STUDENTID";
    //BMI提交
    public static String BMI_ADD_HISTORY = API + "BMI_ADD_HISTORY";
    //添加学员
    public static String BMI_ADD_TESTSTUDENT = API + "BMI_ADD_TESTSTUDENT";
    //数值和单位
    public static String GET_NUMBER_AND_UNIT = API + "GET_NUMBER_AND_UNIT";
    //教练列表
    public static String GET_JL_LIST = API + "GET_JL_LIST";
    //关联教练
    public static String GL_JL = API + "GL_JL";
    //删除体适能资源
    public static String DELETE_BY_TNCS = API + "DELETE_BY_TNCS";
    //删除FMS资源
    public static String DELETE_BY_FMS = API + "DELETE_BY_FMS";
    //删除姿态评估资源
    public static String DELETE_BY_ZTPG = API + "DELETE_BY_ZTPG";
    //BMI历史
    public static String BMI_HESTORY_LIST = API + "BMI_HESTORY_LIST";
    //BMI删除图片
    public static String BMI_DELETE_IMG = API + "BMI_DELETE_IMG";
    //修改学员信息
    public static String UP_STU_INFO = API + "UP_STU_INFO";

    //--------------------------H5页面--------------------------
    //分享预览
    public static String SHARE_PVW = H5 + "SHARE_PVW";
    //微信分享页
    public static String shareUrl = H5 + "shareUrl";
    //纠正动作分享页
    public static String SHARE_URL = H5 + "SHARE_URL";
    //学员信息
    public static String STUDENTINFO = H5 + "STUDENTINFO";
    //姿态评估报告
    public static String ZtpgHtmlnew = H5 + "ZtpgHtmlnew";
    //参考标准
    public static String TEST_NORM = H5 + "TEST_NORM";
    //BMI报告
    public static String BMI_H5 = H5 + "BMI_H5";
    //FMS报告
    public static String FMS_H5 = H5 + "FMS_H5";
    //体适能报告
    public static String FITNESS_TEST_H5 = H5 + "FITNESS_TEST_H5";
    //体适能单项报告
    public static String FITNESS_TEST_INFO_H5 = H5 + "FITNESS_TEST_INFO_H5";
}
