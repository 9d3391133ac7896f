/*
 * Drives the report screens under Robolectric, with the backend restarted from its seed data and a
 * coach logged in before each test. Robolectric's WebView renders nothing, so each test takes the
 * address the screen passed to loadUrl, fetches that page over HTTP itself and checks its text.
 * Shares are checked through the chooser intent the screen starts, and page-to-app calls are fed
 * straight into the JavaScript interface registered on the WebView. The helpers at the end hold
 * these steps for all three tests, so a change to how screens load or share usually needs a change
 * there only.
 */
package com.torlevex.musen;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.torlevex.musen.android.activity.PosturalAnalysisActivity;
import com.torlevex.musen.android.activity.SharePvwActivity;
import com.torlevex.musen.android.activity.SideActivity;
import com.torlevex.musen.android.h5activity.BMIH5Activity;
import com.torlevex.musen.android.h5activity.FMSH5Activity;
import com.torlevex.musen.android.h5activity.FitnessTestH5Activity;
import com.torlevex.musen.android.h5activity.FitnessTestinfoH5Activity;
import com.torlevex.musen.android.h5activity.StudentH5Activity;
import com.torlevex.musen.android.h5activity.TestNormH5Activity;
import com.torlevex.musen.android.h5activity.ZTPGH5Activity;
import com.torlevex.musen.android.h5activity.ZTPGZHFXH5Activity;
import com.torlevex.musen.http.Constants;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.torlevex.musen.Robo.click;
import static com.torlevex.musen.Robo.next;
import static com.torlevex.musen.Robo.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Share preview, posture reports and their bridge, the other report pages; student s0002, round 1 (fully tested). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp") // a phone tall enough to lay out every row of the category menu
public class ReportTest {

    /**
     * The order matters: Robo.backend stops any earlier server, restarts from seed data and
     * re-enables blocked clicks, and loginAs then writes the coach into SPUtils, where the screens
     * read the current user.
     */
    @Before
    public void setUp() {
        Robo.backend();
        Robo.loginAs("c1001", "0");
    }

    // ---- share preview ----

    @Test
    public void sharePreviewShowsTheRoundSharesItAndGoesBackThenCloses() throws IOException {
        // The preview is reached through a tap on the category screen, so its intent carries
        // exactly the extras that screen passes. Note that number is a String "1" here.
        SideActivity side = PostureTest.side(new Intent().putExtra("stuid", "s0002").putExtra("number", "1").putExtra("fromType", 0), "s0002", "李小红");
        click(side.findViewById(R.id.tv_share_pvw));
        // next asserts that the last started intent targets SharePvwActivity and returns it, and
        // the test then builds that very intent into a live activity.
        SharePvwActivity pvw = Robolectric.buildActivity(SharePvwActivity.class, next(side, SharePvwActivity.class)).setup().get();

        // Only the query string is fixed. The base comes from the same Constants field the app
        // uses, so moving the server does not break the check.
        String url = Constants.SHARE_PVW + "?stuid=s0002&number=1";
        assertEquals(url, loaded(pvw));
        String page = get(url);
        for (String s : new String[]{"李小红", "第1次测试", "已测完", "165 cm", "高低肩：左肩高", "18.0"}) assertTrue(s, page.contains(s));

        // tv_right is the share action. It starts a chooser, which shared() takes off the
        // activity's queue of started intents.
        click(pvw.findViewById(R.id.tv_right));
        assertEquals(url, shared(pvw, "学生姓名：李小红", "ETNFIT体侧诊断"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        WebView web = pvw.findViewById(R.id.wb_webview);
        // The two entries give the WebView history something to go back to, so the first back tap
        // has a page to return to.
        shadowOf(web).pushEntryToHistory(url); // the loaded page (the shadow's loadUrl keeps no history)
        shadowOf(web).pushEntryToHistory(url + "#fms"); // then a link followed inside it
        click(pvw.findViewById(R.id.iv_back));
        // With two entries, back steps the WebView back once instead of closing the screen.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(pvw.isFinishing());
        // After that goBack only the loaded page is left, so this second tap closes the activity.
        click(pvw.findViewById(R.id.iv_back));
        assertTrue(pvw.isFinishing());
    }

    // ---- posture report ----

    @Test
    public void postureReportSharesAnAbnormalFindingThroughTheBridgeAndBackCloses() throws Exception {
        // The posture screen is created first so that its finishing can be seen once the report
        // opens. Here number is an int 1, not a String.
        Intent partsIn = new Intent(RuntimeEnvironment.getApplication(), PosturalAnalysisActivity.class).putExtra("stuid", "s0002")
                .putExtra("acuuid", "ac-3").putExtra("posuuid", "pos-2").putExtra("postype", "2").putExtra("number", 1);
        PosturalAnalysisActivity parts = Robolectric.buildActivity(PosturalAnalysisActivity.class, partsIn).setup().get();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ZTPGH5Activity.class).putExtra("stuid", "s0002")
                .putExtra("posuuid", "pos-2").putExtra("postype", "2").putExtra("number", 1).putExtra("stuname", "李小红");
        // setup runs the report's create, which is when the posture screen gets closed, so the
        // posture screen must already exist at this point.
        ZTPGH5Activity report = Robolectric.buildActivity(ZTPGH5Activity.class, in).setup().get();
        assertTrue(parts.isFinishing()); // opening the report closes the posture screens (event code 3)

        // postype 2 becomes singtype=2, and the page then carries only the side section (checked
        // on the next lines).
        String url = Constants.ZtpgHtmlnew + "?stuid=s0002&posuuid=pos-2&number=1&singtype=2";
        assertEquals(url, loaded(report));
        String page = get(url);
        assertTrue(page.contains("侧面（2/2）"));
        assertFalse(page.contains("正面"));
        // The page names the same handler that call() invokes, so a renamed handler fails here
        // before the bridge step.
        assertTrue(page.contains("testDuihuanObjcCallback"));

        // The page's first share link, as its script hands it to the bridge: {"foo": <the link's H5js JSON>}.
        Matcher link = Pattern.compile("data-foo=\"([^\"]*)\"").matcher(page);
        // Only the first data-foo attribute on the page is used. Without a match the test stops
        // here instead of sending an empty call.
        assertTrue(link.find());
        // Attribute values are HTML-escaped. Undoing &quot; and &amp; gives back the JSON text the
        // page script hands on.
        String h5js = link.group(1).replace("&quot;", "\"").replace("&amp;", "&");
        // The link JSON goes in as a string value under "foo", so it is encoded twice, as the page
        // sends it.
        call(report, new JSONObject().put("foo", h5js).toString());
        String share = shared(report, "学生姓名：李小红", "ETNFIT纠正动作");
        // The ids come from the link (pac-4, ps-7, types 1). Every other key is still present with
        // an empty value.
        assertEquals(Constants.SHARE_URL + "?stuid=s0002&number=1&pacUuid=pac-4&psuuid=ps-7&yichangtype=1&detailtype=1&type=1"
                + "&fmscuuid=&casuuid=&fmsuuid=&ctsuuid=&ctuuid=&bmiid=", share);
        // Fetching the shared address checks that the backend serves an exercise page for those
        // ids, not only that the address is well formed.
        String exercise = get(share);
        assertTrue(exercise.contains("头颈 · 头前引"));
        assertTrue(exercise.contains("纠正动作："));

        // A plain "back" under foo asks the report to close itself.
        call(report, "{\"foo\":\"back\"}");
        assertTrue(report.isFinishing());
    }

    // ---- overall posture report and the other report pages ----

    @Test
    public void eachReportScreenLoadsItsPageWithTheStoredResults() throws Exception {
        // The overall report sends singtype=1 with acuuid in place of posuuid, and its page holds
        // both the front and side sections.
        page(screen(ZTPGZHFXH5Activity.class).putExtra("acuuid", "ac-3").putExtra("number", 1), "姿态评估综合诊断报告",
                Constants.ZtpgHtmlnew + "?stuid=s0002&acuuid=ac-3&number=1&singtype=1", "正面（3/3）", "侧面（2/2）", "异常项：3");
        page(norm("fmss-2l", 1), "参考标准", Constants.TEST_NORM + "?fromid=fmss-2l&type=1", "跨栏步（左）", "评分：0,1,2,3");
        page(norm("ct-1", 2), "参考标准", Constants.TEST_NORM + "?fromid=ct-1&type=2", "立定跳远", "上限：300 cm");
        page(norm("pos-1", 3).putExtra("titlename", "正面"), "正面参考标准", Constants.TEST_NORM + "?fromid=pos-1&type=3", "头部", "骨盆与下肢");
        page(norm("pac-1", 4), "参考标准", Constants.TEST_NORM + "?fromid=pac-1&type=4", "头部侧倾", "右倾");
        page(norm("s0002", 5), "参考标准", Constants.TEST_NORM + "?fromid=s0002&type=5", "李小红", "第1次", "BMI 18.0");
        // StudentH5Activity takes its base address from the "url" extra and appends stuid and
        // type.
        page(screen(StudentH5Activity.class).putExtra("url", Constants.STUDENTINFO).putExtra("type", 1), "学员信息",
                Constants.STUDENTINFO + "?stuid=s0002&type=1", "2013-07-25", "已测完");
        page(screen(BMIH5Activity.class).putExtra("number", 1), "BMI测试报告",
                Constants.BMI_H5 + "?stuid=s0002&number=1", "152 cm", "41.5 kg", "18.0", "最佳体重 33.0~47.1 kg");
        page(screen(FMSH5Activity.class).putExtra("type", 1).putExtra("acuuid", "ac-2").putExtra("number", 1), "FMS测试报告",
                Constants.FMS_H5 + "?type=1&stuid=s0002&acuuid=ac-2&number=1", "深蹲", "总分：8 / 12");
        // FMS type 2 is the single-item report. It adds fmsuuid to the query, which type 1 leaves
        // out.
        page(screen(FMSH5Activity.class).putExtra("type", 2).putExtra("acuuid", "ac-2").putExtra("number", 1).putExtra("fmsuuid", "fms-2"), "FMS单项报告",
                Constants.FMS_H5 + "?type=2&stuid=s0002&acuuid=ac-2&number=1&fmsuuid=fms-2", "长度：38", "得分：3");
        page(screen(FitnessTestH5Activity.class).putExtra("number", 1).putExtra("acuuid", "ac-1"), "体适能测试报告",
                Constants.FITNESS_TEST_H5 + "?stuid=s0002&number=1&acuuid=ac-1", "165cm", "左 25秒 / 右 22秒", "已测 4 / 4 项");
        page(screen(FitnessTestinfoH5Activity.class).putExtra("ctuuid", "ct-1").putExtra("number", 1), "体适能单项报告",
                Constants.FITNESS_TEST_INFO_H5 + "?stuid=s0002&ctuuid=ct-1&number=1", "第1次：165cm");
    }

    // ---- helpers ----

    private static Intent screen(Class<? extends Activity> type) {
        // Every report screen here reads the student from stuid and stuname, so all of them start
        // from these two extras.
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("stuid", "s0002").putExtra("stuname", "李小红");
    }

    private static Intent norm(String fromid, int type) {
        return new Intent(RuntimeEnvironment.getApplication(), TestNormH5Activity.class).putExtra("fromid", fromid).putExtra("type", type);
    }

    /** Opens the screen, checks its title and address, and that the backend's page there holds each text. */
    @SuppressWarnings("unchecked")
    private static void page(Intent in, String title, String url, String... holds) throws Exception {
        // The activity class is found again from the intent's component, so callers pass just the
        // intent. The unchecked cast holds because screen and norm only target Activity
        // subclasses.
        Activity a = Robolectric.buildActivity((Class<Activity>) Class.forName(in.getComponent().getClassName()), in).setup().get();
        assertEquals(title, text(a, R.id.tv_title));
        assertEquals(url, loaded(a));
        String page = get(url);
        // The message names the address and the missing text, so a failure shows which page lacked
        // which string.
        for (String s : holds) assertTrue(url + " holds " + s, page.contains(s));
    }

    private static String loaded(Activity a) {
        // This is the last address handed to loadUrl. No fetch happens behind it.
        return shadowOf((WebView) a.findViewById(R.id.wb_webview)).getLastLoadedUrl();
    }

    /** A call from the page through the bridge stand-in's script interface, as window.WebViewJavascriptBridge.callHandler makes it. */
    private static void call(Activity a, String data) {
        WebView web = a.findViewById(R.id.wb_webview);
        ((BridgeWebView) shadowOf(web).getJavascriptInterface(BridgeWebView.JS_INTERFACE)).onJsCall("testDuihuanObjcCallback", data, null);
        // The handler may post its work, such as starting the share or finishing, to the main
        // looper. idle runs that work before the caller asserts.
        Robo.idle();
    }

    /** The share just started (the share sheet of the Umeng stand-in): checks title and description, answers the address. */
    private static String shared(Activity a, String title, String description) {
        // getNextStartedActivity removes the intent from the queue, so each call consumes one
        // started activity. With nothing started, chooser is null and the next line throws.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text is split on newlines into title, description and address. For example
        // "学生姓名：李小红\nETNFIT体侧诊断\n<url>" gives lines[2] = <url>.
        String[] lines = send.getStringExtra(Intent.EXTRA_TEXT).split("\n");
        assertEquals(title, lines[0]);
        assertEquals(description, lines[1]);
        return lines[2];
    }

    static String get(String url) throws IOException {
        // try-with-resources closes the stream even when an assertion later fails. The bytes are
        // decoded as UTF-8 so the Chinese text matches.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
