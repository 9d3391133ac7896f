/*
 * Turns each app action into one form request: every public method builds an xUtils RequestParams
 * for an endpoint URL taken from Constants, copies its String arguments into body parameters under
 * the exact keys that endpoint reads, and hands the params plus the caller's callback to a new
 * HttpRequest made from the stored Context. Form data go through HttpPOST, while UpLoadVideo and
 * UpLoadPic attach a File and go through UploadFile instead. The Context is the only state kept,
 * and each call builds fresh params and a fresh HttpRequest, so the calls need no set order. Every
 * method returns void and passes the callback on unchanged.
 */
package com.torlevex.musen.http;

import android.content.Context;
import android.text.TextUtils;

import com.torlevex.musen.http.Interface.HttpGetPostCommonCallback;

import java.io.File;

import org.xutils.http.RequestParams;

public class NetRequest {

    /**
     * Set once by the constructor and read by every method when it creates its HttpRequest; the
     * value is stored as given, null included, and no method here replaces it.
     */
    private Context mContext;

    /**
     * Only keeps the context; nothing is sent until one of the request methods is called, and one
     * instance can serve any number of calls.
     */
    public NetRequest(Context context) {
        this.mContext = context;
    }


    /**
     * 教练端登录
     *
     * @param account
     * @param password
     * @param callback
     */
    public void login(String account, String password, HttpGetPostCommonCallback callback) {
        // Account and password go into the POST body under the keys account and password; the
        // values are passed as given, with no trimming or emptiness check here.
        RequestParams params = new RequestParams(Constants.login);
        params.addBodyParameter("account", account);
        params.addBodyParameter("password", password);
        // The request object is built only after every body parameter is set, so HttpPOST receives
        // the finished params; every method below keeps this build-then-send order.
        HttpRequest request = new HttpRequest(mContext);
        request.HttpPOST(params, callback);

    }

    /**
     * 显示待评价记录（type：0或1）
     *
     * @param jlid
     * @param type
     * @param callback
     */
    public void appointment(String jlid, String type, HttpGetPostCommonCallback callback) {
        // One endpoint serves two kinds of lookup, and only one id key is ever sent, chosen by
        // type on the next line.
        RequestParams params = new RequestParams(Constants.yuyuejilu);
        // The literal comes first, so a null type does not throw and falls to the else branch.
        // Example: type "0" with jlid "42" posts arJluuid=42, while type "1" or null posts
        // arSteeringUuid=42.
        if ("0".equals(type))
            params.addBodyParameter("arJluuid", jlid);
        else
            params.addBodyParameter("arSteeringUuid", jlid);
        HttpRequest request = new HttpRequest(mContext);
        request.HttpPOST(params, callback);

    }


    //团操页面
    public void bodysidelist(String stuid, String page, String muxichengid, HttpGetPostCommonCallback callback) {
        // Shares its endpoint with bodysidelisthome but filters by student id rather than by jlid
        // and name; page is passed on as a string, so no range check happens here.
        RequestParams params = new RequestParams(Constants.ceshijilu);
        params.addBodyParameter("stuid", stuid);
        params.addBodyParameter("page", page);
        HttpRequest request = new HttpRequest(mContext);
        request.HttpPOST(params, callback);
    }

    //团操页面
    public void bodysidelisthome(String type, String jlid, String stuname, String page, HttpGetPostCommonCallback callback) {
        RequestParams params = new RequestParams(Constants.ceshijilu);
        // Both branches add jlid and stuname under the same keys, so the body is the same for any
        // type, null included; only page is added after the branch.
        if ("0".equals(type)) {
            params.addBodyParameter("jlid", jlid);
            params.addBodyParameter("stuname", stuname);
        } else {
            params.addBodyParameter("jlid", jlid);
            params.addBodyParameter("stuname", stuname);
        }
        params.addBodyParameter("page", page);
        HttpRequest request = new HttpRequest(mContext);
        request.HttpPOST(params, callback);
    }

    //提测类型
    public void TiCeTypeList(String stuid, String number, HttpGetPostCommonCallback callback) {
        // stuid is always sent; number is optional and is added only after the check below.
        RequestParams params = new RequestParams(Constants.tice_classify_list);
        params.addBodyParameter("stuid", stuid);
        // TextUtils.isEmpty is true for null and for "", so in both cases the number key is left
        // out of the body rather than sent empty. Example: TiCeTypeList("7", "", cb) posts only
        // stuid=7, while TiCeTypeList("7", "3", cb) also posts number=3.
        if (!TextUtils.isEmpty(number)) {
            params.addBodyParameter("number", number);
        }

        HttpRequest request = new HttpRequest(mContext);
        request.HttpPOST(params, callback);
    }

    /**
     * 测试部位
     *
     * @param type
     * @param uuid
     * @param value
     * @param stuid
     * @param number
     * @param callback
     */
    public void CeShiBuWei(String type, String uuid, String value, String stuid, String number, HttpGetPostCommonCallback callback) {
        // Argument names differ from the keys: type is sent as pacPosition, value as pacYuliu1 and
        // uuid as acuuid. All five values are Strings, so a call with swapped arguments still
        // compiles and sends the values under the wrong keys.
        RequestParams params = new RequestParams(Constants.ceshibuwei);
        params.addBodyParameter("pacPosition", type);
        params.addBodyParameter("pacYuliu1", value);
        params.addBodyParameter("acuuid", uuid);
        params.addBodyParameter("stuid", stuid);
        params.addBodyParameter("number", number);
        HttpRequest request = new HttpRequest(mContext);
        request.HttpPOST(params, callback);
    }

    /**
     * 自体评估
     *
     * @param uuid
     * @param stuid
     * @param number
     * @param callback
     */
    public void ZitaiPinggu(String uuid, String stuid, String number, HttpGetPostCommonCallback callback) {
        // The activity id goes out as acuuid, all lower case, while several later methods send
        // acUuid; keys are spelled per endpoint, so copy them from the method being changed rather
        // than from a neighbour.
        RequestParams params = new RequestParams(Constants.zitaipinggu);
        params.addBodyParameter("acuuid", uuid);
        params.addBodyParameter("stuid", stuid);
        params.addBodyParameter("number", number);
        HttpRequest request = new HttpRequest(mContext);
        request.HttpPOST(params, callback);
    }

    /**
     * 添加大视频
     *
     * @param stuid
     * @param brposuuid
     * @param brpostype
     * @param brvideo
     * @param brvideocover
     * @param brnumber
     * @param callback
     */
    public void AddBigVideo(String stuid, String brposuuid, String brpostype, String brvideo, String brvideocover, String brnumber, HttpGetPostCommonCallback callback) {
        // stuid is sent as brStuid; brvideo and brvideocover are plain strings here, not File
        // parts, since only UpLoadVideo and UpLoadPic attach files.
        RequestParams params = new RequestParams(Constants.Add_BigVideo);
        params.addBodyParameter("brStuid", stuid);
        params.addBodyParameter("brPosUuid", brposuuid);
        params.addBodyParameter("brPosType", brpostype);
        params.addBodyParameter("brVideo", brvideo);
        params.addBodyParameter("brVideocover", brvideocover);
        params.addBodyParameter("brNumber", brnumber);
        HttpRequest request = new HttpRequest(mContext);
        request.HttpPOST(params, callback);
    }

    /**
     * 上传视频
     *
     * @param filepath
     * @param callback
     */
    public void UpLoadVideo(String filepath, HttpGetPostCommonCallback callback) {
        // The video file is the only body parameter; the URL still comes from Constants as in the
        // form methods.
        RequestParams params = new RequestParams(Constants.UpLoadVideo);
        // new File(filepath) throws NullPointerException for a null path before any request is
        // built; a path that names no existing file is not checked here.
        params.addBodyParameter("uploadvideo", new File(filepath));

        HttpRequest request = new HttpRequest(mContext);
        // UploadFile is used instead of HttpPOST; together with the File value, this is the only
        // difference in flow from the form methods.
        request.UploadFile(params, callback);
    }

    /**
     * 上传图片
     *
     * @param filepath
     * @param callback
     */
    public void UpLoadPic(String filepath, HttpGetPostCommonCallback callback) {
        RequestParams params = new RequestParams(Constants.UpLoadPic);
        // Same flow as UpLoadVideo, but the file goes under the key upload and to the picture URL;
        // a null filepath throws here in the same way.
        params.addBodyParameter("upload", new File(filepath));

        HttpRequest request = new HttpRequest(mContext);
        request.UploadFile(params, callback);
    }

    /**
     * 自体评估部位列表
     *
     * @param stuid
     * @param posuuid
     * @param type
     * @param pauuid
     * @param number
     * @param callback
     */
    public void ZTPGContentByPart(String stuid, String posuuid, String type, String pauuid, String number, HttpGetPostCommonCallback callback) {
        // Sends the five identifying values as they are; GetVideoByContent below sends the same
        // five keys plus psuuid.
        RequestParams params = new RequestParams(Constants.ZTPG_CONTENT_BY_PART);
        params.addBodyParameter("stuid", stuid);
        params.addBodyParameter("posuuid", posuuid);
        params.addBodyParameter("type", type);
        params.addBodyParameter("pauuid", pauuid);
        params.addBodyParameter("number", number);
        HttpRequest request = new HttpRequest(mContext);
        request.HttpPOST(params, callback);

    }

    /**
     * 获取模特展示视频
     *
     * @param stuid
     * @param posuuid
     * @param type
     * @param pauuid
     * @param psuuid
     * @param number
     * @param callback
     */
    public void GetVideoByContent(String stuid, String posuuid, String type, String pauuid, String psuuid, String number, HttpGetPostCommonCallback callback) {
        // Keys are added in a different order from the arguments, so the argument position, not
        // the key order, decides which value lands where: pauuid is the fourth argument but the
        // second key.
        RequestParams params = new RequestParams(Constants.GET_VIDEO_BY_CONTENT);
        params.addBodyParameter("stuid", stuid);
        params.addBodyParameter("pauuid", pauuid);
        params.addBodyParameter("posuuid", posuuid);
        params.addBodyParameter("type", type);
        params.addBodyParameter("psuuid", psuuid);
        params.addBodyParameter("number", number);

        HttpRequest request = new HttpRequest(mContext);
        request.HttpPOST(params, callback);
    }

    /**
     * 视频提交关联评估内容
     *
     * @param vcrpsuuid
     * @param vcrpscontent
     * @param vcrvideo
     * @param vcrvideocover
     * @param stuid
     * @param pauuid
     * @param posuuid
     * @param type
     * @param jlid
     * @param acUuid
     * @param number
     * @param callback
     */
    public void addautiowithcontent(String vcrpsuuid, String vcrpscontent, String vcrvideo, String vcrvideocover, String stuid, String pauuid, String posuuid, String type, String jlid, String acUuid, String number, String message, HttpGetPostCommonCallback callback) {
        // The first four arguments go under vcr-prefixed keys; the rest reuse the stuid, pauuid,
        // posuuid, type and number keys of the lookups above, plus jlid and acUuid.
        RequestParams params = new RequestParams(Constants.ADD_AUTIO_WITH_CONTENT);
        params.addBodyParameter("vcrPsUuid", vcrpsuuid);
        params.addBodyParameter("vcrPsContent", vcrpscontent);
        params.addBodyParameter("vcrVideo", vcrvideo);
        params.addBodyParameter("vcrVideocover", vcrvideocover);
        params.addBodyParameter("stuid", stuid);
        params.addBodyParameter("pauuid", pauuid);
        params.addBodyParameter("posuuid", posuuid);
        params.addBodyParameter("type", type);
        params.addBodyParameter("jlid", jlid);
        params.addBodyParameter("acUuid", acUuid);
        params.addBodyParameter("number", number);
        HttpRequest request = new HttpRequest(mContext);
        request.HttpPOST(params, callback);
    }


    /**
     * 自体评估生成记录
     *
     * @param stuid
     * @param posuuid
     * @param type
     * @param pauuid
     * @param jlid
     * @param acUuid
     * @param number
     * @param cotents
     * @param standard
     * @param callback
     */
    public void addhistory(String stuid, String posuuid, String type, String pauuid, String jlid, String acUuid, String number, String cotents, String standard, HttpGetPostCommonCallback callback) {
        // Uses the same identifying keys as addautiowithcontent, without the vcr values; cotents
        // is sent under exactly that spelling, and the contents and standard values go as single
        // strings with no splitting or checking here.
        RequestParams params = new RequestParams(Constants.ADD_HISTORY);
        params.addBodyParameter("stuid", stuid);
        params.addBodyParameter("posuuid", posuuid);
        params.addBodyParameter("type", type);
        params.addBodyParameter("pauuid", pauuid);
        params.addBodyParameter("jlid", jlid);
        params.addBodyParameter("acUuid", acUuid);
        params.addBodyParameter("number", number);
        params.addBodyParameter("cotents", cotents);
        params.addBodyParameter("standard", standard);
        HttpRequest request = new HttpRequest(mContext);
        request.HttpPOST(params, callback);
    }

    /**
     * 获取FMS列表
     *
     * @param stuid
     * @param fmsAcUuid
     * @param number
     * @param callback
     */
    public void FmsList(String stuid, String fmsAcUuid, String number, HttpGetPostCommonCallback callback) {
        // number is added before fmsAcUuid, so the key order does not follow the argument order,
        // which is stuid, fmsAcUuid, number.
        RequestParams params = new RequestParams(Constants.FMS_LIST);
        params.addBodyParameter("stuid", stuid);
        params.addBodyParameter("number", number);
        params.addBodyParameter("fmsAcUuid", fmsAcUuid);
        HttpRequest request = new HttpRequest(mContext);
        request.HttpPOST(params, callback);
    }

    /**
     * 获取FMS介绍
     *
     * @param fmsUuid
     * @param stuid
     * @param number
     * @param callback
     */
    public void FmsInfo(String fmsUuid, String stuid, String number, HttpGetPostCommonCallback callback) {
        // fmsUuid selects the item; stuid and number go alongside it, as in the FMS list call.
        RequestParams params = new RequestParams(Constants.FMS_INFO_BY_ID);
        params.addBodyParameter("fmsUuid", fmsUuid);
        params.addBodyParameter("stuid", stuid);
        params.addBodyParameter("number", number);
        HttpRequest request = new HttpRequest(mContext);
        request.HttpPOST(params, callback);
    }

    /**
     * FMS视频关联应该动作
     *
     * @param fsvrscore
     * @param fsvrvideo
     * @param fsvrvideocover
     * @param stuid
     * @param fmsuuid
     * @param jlid
     * @param acUuid
     * @param number
     * @param fsvryuliu1
     * @param callback
     */
    public void glvideoorpic_fms(String fsvrscore, String fsvrvideo, String fsvrvideocover, String stuid, String fmsuuid, String jlid, String acUuid, String number, String fsvryuliu1, HttpGetPostCommonCallback callback) {
        // The score goes as the string fsvrScore with no numeric check; the video and cover are
        // strings, and fsvryuliu1 goes under fsvrYuliu1, the same key VIDEO_LIST_BY_NUMBER sends.
        RequestParams params = new RequestParams(Constants.FMS_VIDEO_Relate_Number);
        params.addBodyParameter("fsvrScore", fsvrscore);
        params.addBodyParameter("fsvrVideo", fsvrvideo);
        params.addBodyParameter("fsvrVideocover", fsvrvideocover);
        params.addBodyParameter("stuid", stuid);
        params.addBodyParameter("fmsuuid", fmsuuid);
        params.addBodyParameter("jlid", jlid);
        params.addBodyParameter("acUuid", acUuid);
        params.addBodyParameter("number", number);
        params.addBodyParameter("fsvrYuliu1", fsvryuliu1);
        HttpRequest request = new HttpRequest(mContext);
        request.HttpPOST(params, callback);
    }

    /**
     * 根据FMS的uuid和number查询所有的视频和图片
     *
     * @param stuid
     * @param fmsuuid
     * @param number
     * @param callback
     */
    public void VIDEO_LIST_BY_NUMBER(String stuid, String fmsuuid, String number, String score, String yuliu1, HttpGetPostCommonCallback callback) {
        // score is sent under plain score, not fsvrScore, while yuliu1 goes under fsvrYuliu1;
        // unlike TiCeTypeList, no emptiness check decides whether a key is added.
        RequestParams params = new RequestParams(Constants.FMS_VIDEO_PIC_BY_NUMBER);
        params.addBodyParameter("stuid", stuid);
        params.addBodyParameter("fmsuuid", fmsuuid);
        params.addBodyParameter("number", number);
        params.addBodyParameter("score", score);
        params.addBodyParameter("fsvrYuliu1", yuliu1);
        HttpRequest request = new HttpRequest(mContext);
        request.HttpPOST(params, callback);
    }


    /**
     * 提交评测动作列表添加评测记录
     *
     * @param stuid
     * @param fmsuuid
     * @param acUuid
     * @param jlid
     * @param fmssrfmssuuid
     * @param fmssrscore
     * @param fmssrposition
     * @param number
     * @param fsryuliu1
     * @param callback
     */
    public void ADD_HISTORY_FMS(String stuid, String fmsuuid, String acUuid, String jlid, String fmssrfmssuuid, String fmssrscore, String fmssrposition, String number, String fsryuliu1, HttpGetPostCommonCallback callback) {
        // fsryuliu1 goes under fsrYuliu1, without the v of the fsvrYuliu1 key used by the two
        // calls above; the fmssr-prefixed keys carry the item id, score and position as strings.
        RequestParams params = new RequestParams(Constants.FMS_Add_History);
        params.addBodyParameter("stuid", stuid);
        params.addBodyParameter("fmsuuid", fmsuuid);
        params.addBodyParameter("acUuid", acUuid);
        params.addBodyParameter("jlid", jlid);
        params.addBodyParameter("fmssrFmssUuid", fmssrfmssuuid);
        params.addBodyParameter("fmssrScore", fmssrscore);
        params.addBodyParameter("fmssrPosition", fmssrposition);
        params.addBodyParameter("number", number);
        params.addBodyParameter("fsrYuliu1", fsryuliu1);
        HttpRequest request = new HttpRequest(mContext);
        request.HttpPOST(params, callback);
    }

    /**
     * 查询体适能测试列表
     *
     * @param acUuid
     * @param stuid
     * @param number
     * @param callback
     */
    public void FITNESS_TEST_LIST(String acUuid, String stuid, String number, HttpGetPostCommonCallback callback) {
        // The activity id is sent as ctAcUuid here, not as acUuid like in the later fitness calls.
        RequestParams params = new RequestParams(Constants.FITNESS_TEST_LIST);
        params.addBodyParameter("ctAcUuid", acUuid);
        params.addBodyParameter("stuid", stuid);
        params.addBodyParameter("number", number);
        HttpRequest request = new HttpRequest(mContext);
        request.HttpPOST(params, callback);
    }

    /**
     * 根据id查询体适能动作信息
     *
     * @param ctuuid
     * @param stuid
     * @param number
     * @param callback
     */
    public void FITNESS_TEST_INFO(String ctuuid, String stuid, String number, HttpGetPostCommonCallback callback) {
        // ctUuid picks the test item; stuid and number are sent as in FITNESS_TEST_LIST.
        RequestParams params = new RequestParams(Constants.FITNESS_TEST_INFO_BY_ID);
        params.addBodyParameter("ctUuid", ctuuid);
        params.addBodyParameter("stuid", stuid);
        params.addBodyParameter("number", number);
        HttpRequest request = new HttpRequest(mContext);
        request.HttpPOST(params, callback);
    }

    /**
     * 动作打分提交
     *
     * @param ctvrvideo
     * @param ctvrvideocover
     * @param stuid
     * @param ctuuid
     * @param jlid
     * @param acUuid
     * @param number
     * @param callback
     */
    public void FITNESS_TEST_RELATE_VIDEO(String ctvrvideo, String ctvrvideocover, String stuid, String ctuuid, String jlid, String acUuid, String number, HttpGetPostCommonCallback callback) {
        // Video and cover are strings under ctvrVideo and ctvrVideocover; DELETE_BY_TNCS sends an
        // id with the same ctvr prefix.
        RequestParams params = new RequestParams(Constants.FITNESS_TEST_RELATE_VIDEO);
        params.addBodyParameter("ctvrVideo", ctvrvideo);
        params.addBodyParameter("ctvrVideocover", ctvrvideocover);
        params.addBodyParameter("stuid", stuid);
        params.addBodyParameter("ctUuid", ctuuid);
        params.addBodyParameter("jlid", jlid);
        params.addBodyParameter("acUuid", acUuid);
        params.addBodyParameter("number", number);
        HttpRequest request = new HttpRequest(mContext);
        request.HttpPOST(params, callback);
    }

    /**
     * 体适能评测提交
     *
     * @param stuid
     * @param ctuuid
     * @param jlid
     * @param acUuid
     * @param number
     * @param ctriscorrect
     * @param ctriscomplete
     * @param ctrfinalscore
     * @param ctryuliu3
     * @param callback
     */
    public void FITNESS_TEST_ADD_HISTORY(String stuid, String ctuuid, String jlid, String acUuid, String number, String ctriscorrect, String ctriscomplete, String ctrfinalscore, String ctryuliu3, HttpGetPostCommonCallback callback) {
        // The correctness, completeness and final-score values travel as strings exactly as given;
        // no parsing or range check is done on this side.
        RequestParams params = new RequestParams(Constants.FITNESS_TEST_ADD_HISTORY);
        params.addBodyParameter("stuid", stuid);
        params.addBodyParameter("ctUuid", ctuuid);
        params.addBodyParameter("jlid", jlid);
        params.addBodyParameter("acUuid", acUuid);
        params.addBodyParameter("number", number);
        params.addBodyParameter("ctrIscorrect", ctriscorrect);
        params.addBodyParameter("ctrIscomplete", ctriscomplete);
        params.addBodyParameter("ctrFinalscore", ctrfinalscore);
        params.addBodyParameter("ctrYuliu3", ctryuliu3);
        HttpRequest request = new HttpRequest(mContext);
        request.HttpPOST(params, callback);
    }

    /**
     * 根据学员id获取学员姓名和图片
     *
     * @param stuid
     * @param callback
     */
    public void BMI_NAME(String stuid, HttpGetPostCommonCallback callback) {
        // Only the student id is sent.
        RequestParams params = new RequestParams(Constants.BMI_NAME_BY_STUDENTID);
        params.addBodyParameter("stuid", stuid);
        HttpRequest request = new HttpRequest(mContext);
        request.HttpPOST(params, callback);
    }

    /**
     * @param birimage
     * @param stuid
     * @param jlid
     * @param acUuid
     * @param birnumber
     * @param callback
     */
    public void UPLOAD_PIC_BMI(String birimage, String stuid, String jlid, String acUuid, String birnumber, HttpGetPostCommonCallback callback) {
        // birimage is a string, not a File, and birnumber goes under birNumber; the image must be
        // given in whatever string form the endpoint reads.
        RequestParams params = new RequestParams(Constants.BMI_UPLOAD_PIC);
        params.addBodyParameter("birImage", birimage);
        params.addBodyParameter("stuid", stuid);
        params.addBodyParameter("jlid", jlid);
        params.addBodyParameter("acUuid", acUuid);
        params.addBodyParameter("birNumber", birnumber);
        HttpRequest request = new HttpRequest(mContext);
        request.HttpPOST(params, callback);
    }

    /**
     * 根据学员id获取最新的图像信息
     *
     * @param birstudentuuid
     * @param callback
     */
    public void BMI_INFO(String birstudentuuid, HttpGetPostCommonCallback callback) {
        // The student id goes under birYuliu1, not under stuid or any other student key.
        RequestParams params = new RequestParams(Constants.BMI_PIC_BY_STUDENTID);
        params.addBodyParameter("birYuliu1", birstudentuuid);
        HttpRequest request = new HttpRequest(mContext);
        request.HttpPOST(params, callback);
    }

    /**
     * 提交指数信息
     *
     * @param stuid
     * @param sex
     * @param jlid
     * @param birthdate
     * @param height
     * @param weight
     * @param acUuid
     * @param number
     * @param callback
     */
    public void ADD_HISTORY_BMI(String stuid, String sex, String jlid, String birthdate, String height, String weight, String acUuid, String number, HttpGetPostCommonCallback callback) {
        // birthdate, height and weight are sent as given, with no parsing or unit conversion, and
        // all eight values are added unconditionally.
        RequestParams params = new RequestParams(Constants.BMI_ADD_HISTORY);
        params.addBodyParameter("stuid", stuid);
        params.addBodyParameter("sex", sex);
        params.addBodyParameter("jlid", jlid);
        params.addBodyParameter("birthdate", birthdate);
        params.addBodyParameter("height", height);
        params.addBodyParameter("weight", weight);
        params.addBodyParameter("acUuid", acUuid);
        params.addBodyParameter("number", number);
        HttpRequest request = new HttpRequest(mContext);
        request.HttpPOST(params, callback);
    }

    /**
     * Posts a new student record; imgur is sent under that key as given and, unlike in
     * UPDATE_STU_INFO, it is added even when empty.
     */
    public void ADD_STUDENT(String imgur, String name, String sex, String jlid, String age, String grade, HttpGetPostCommonCallback callback) {
        RequestParams params = new RequestParams(Constants.BMI_ADD_TESTSTUDENT);
        params.addBodyParameter("imgur", imgur);
        params.addBodyParameter("name", name);
        params.addBodyParameter("sex", sex);
        params.addBodyParameter("jlid", jlid);
        params.addBodyParameter("age", age);
        params.addBodyParameter("grade", grade);
        HttpRequest request = new HttpRequest(mContext);
        request.HttpPOST(params, callback);
    }

    /**
     * 获取最新的适能记录
     *
     * @param ctuuid
     * @param stuid
     * @param callback
     */
    public void GET_NUMBER_AND_UNIT(String ctuuid, String stuid, HttpGetPostCommonCallback callback) {
        // Sends only ctUuid and stuid, with no number, unlike the other fitness calls.
        RequestParams params = new RequestParams(Constants.GET_NUMBER_AND_UNIT);
        params.addBodyParameter("ctUuid", ctuuid);
        params.addBodyParameter("stuid", stuid);
        HttpRequest request = new HttpRequest(mContext);
        request.HttpPOST(params, callback);
    }

    /**
     * type and uid go under keys of the same names; no branch is taken on type here, it is only
     * sent on as data.
     */
    public void GET_HOME_JL_LIST(String type, String uid, HttpGetPostCommonCallback callback) {
        RequestParams params = new RequestParams(Constants.GET_JL_LIST);
        params.addBodyParameter("type", type);
        params.addBodyParameter("uid", uid);
        HttpRequest request = new HttpRequest(mContext);
        request.HttpPOST(params, callback);
    }

    /**
     * 根据类型和学生编号获取我关联的课
     *
     * @param acuuid
     * @param jlid
     * @param stulnuid
     * @param callback
     */
    public void GL_JL(String acuuid, String jlid, String stulnuid, HttpGetPostCommonCallback callback) {
        // acuuid is sent as arUuid, jlid as jluuid and stulnuid as steuuid; with three String
        // arguments, a swapped call still compiles and sends the values under the wrong keys.
        RequestParams params = new RequestParams(Constants.GL_JL);
        params.addBodyParameter("arUuid", acuuid);
        params.addBodyParameter("jluuid", jlid);
        params.addBodyParameter("steuuid", stulnuid);
        HttpRequest request = new HttpRequest(mContext);
        request.HttpPOST(params, callback);
    }

    /**
     * Sends one id under ctvrUuid, the prefix the fitness video call uses; the three delete
     * methods differ only in URL and key.
     */
    public void DELETE_BY_TNCS(String uuid, HttpGetPostCommonCallback callback) {
        RequestParams params = new RequestParams(Constants.DELETE_BY_TNCS);
        params.addBodyParameter("ctvrUuid", uuid);
        HttpRequest request = new HttpRequest(mContext);
        request.HttpPOST(params, callback);
    }

    /**
     * Same shape as DELETE_BY_TNCS; the id goes under fsvrUuid, matching the fsvr keys of
     * glvideoorpic_fms.
     */
    public void DELETE_BY_FMS(String zjuuid, HttpGetPostCommonCallback callback) {
        RequestParams params = new RequestParams(Constants.DELETE_BY_FMS);
        params.addBodyParameter("fsvrUuid", zjuuid);
        HttpRequest request = new HttpRequest(mContext);
        request.HttpPOST(params, callback);
    }

    /**
     * The id goes under vcrUuid, matching the vcr keys of addautiowithcontent.
     */
    public void DELETE_BY_ZTPG(String zjuuid, HttpGetPostCommonCallback callback) {
        RequestParams params = new RequestParams(Constants.DELETE_BY_ZTPG);
        params.addBodyParameter("vcrUuid", zjuuid);
        HttpRequest request = new HttpRequest(mContext);
        request.HttpPOST(params, callback);
    }

    /**
     * The student id goes under brStuuuid, spelled with three u.
     */
    public void GET_BMI_HISTORY_LIST(String stuuuid, HttpGetPostCommonCallback callback) {
        RequestParams params = new RequestParams(Constants.BMI_HESTORY_LIST);
        params.addBodyParameter("brStuuuid", stuuuid);
        HttpRequest request = new HttpRequest(mContext);
        request.HttpPOST(params, callback);
    }

    /**
     * The picture id goes under birUuid, the bir prefix also used by UPLOAD_PIC_BMI.
     */
    public void DELETE_BMI_IMG(String pickuuid, HttpGetPostCommonCallback callback) {
        RequestParams params = new RequestParams(Constants.BMI_DELETE_IMG);
        params.addBodyParameter("birUuid", pickuuid);
        HttpRequest request = new HttpRequest(mContext);
        request.HttpPOST(params, callback);
    }

    /**
     * Updates a student by zjid; sex, age and grade are always sent, and imgur only when it has
     * text.
     */
    public void UPDATE_STU_INFO(String zjid, String stusex, String stuage, String imgur, String stugrade, HttpGetPostCommonCallback callback) {
        RequestParams params = new RequestParams(Constants.UP_STU_INFO);
        params.addBodyParameter("zjid", zjid);
        params.addBodyParameter("sex", stusex);
        params.addBodyParameter("age", stuage);
        // TextUtils.isEmpty covers both null and "", so a call with no new picture leaves the
        // imgur key out instead of sending it empty. Example: imgur "" posts only zjid, sex, age
        // and grade.
        if (!TextUtils.isEmpty(imgur))
            params.addBodyParameter("imgur", imgur);
        params.addBodyParameter("grade", stugrade);
        HttpRequest request = new HttpRequest(mContext);
        request.HttpPOST(params, callback);
    }


}
