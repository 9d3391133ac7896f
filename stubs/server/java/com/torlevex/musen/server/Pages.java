// Part of the backend stand-in (the real backend can't be had): the share preview, the student page and the bridge page, built from the stored data.
package com.torlevex.musen.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static com.torlevex.musen.server.Backend.str;

final class Pages {

    static final String[] GRADES = {"暂无", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "初一", "初二", "初三",
            "高一", "高二", "高三", "大一", "大二", "大三", "大四", "成人", "幼儿"};

    static void register(Backend b) {
        b.page("SHARE_PVW", q -> round(b, q.getOrDefault("stuid", ""), q.getOrDefault("number", "")));
        b.page("shareUrl", q -> round(b, q.getOrDefault("token", q.getOrDefault("stuid", "")), q.getOrDefault("number", "")));
        b.page("STUDENTINFO", q -> student(b, q.getOrDefault("stuid", "")));
        b.html("/static/login/demo/zishipingguindex.html", q -> bridge(b, q));
    }

    /** A student's round: who, when, and the results stored for that round. */
    static String round(Backend b, String stuid, String number) throws Backend.Fail {
        JsonObject s = student(b, stuid, "学生不存在");
        JsonObject r = null;
        for (JsonObject x : b.where("records", "terStuuuid", stuid)) if (str(x, "terNumber").equals(number)) r = x;
        StringBuilder h = new StringBuilder(header(s));
        h.append("<p>第").append(esc(number)).append("次测试　").append(r == null ? "尚未测试" : esc(str(r, "terCreatetime")))
                .append(r == null ? "" : "1".equals(str(r, "terYuliu4")) ? "　已测完" : "　未测完").append("</p>");

        StringBuilder part = new StringBuilder();
        for (JsonObject x : of(b, "fitnessResults", "ctrStuuuid", stuid, "ctrNumber", number)) {
            JsonObject ct = b.find("fitnessItems", "ctUuid", str(x, "ctrCtUuid"));
            String v = value(ct, str(x, "ctrFinalscore"));
            if (!str(x, "ctrYuliu3").isEmpty()) v = "左 " + v + "　右 " + value(ct, str(x, "ctrYuliu3"));
            if (v.isEmpty()) v = "1".equals(str(x, "ctrIscomplete")) ? "完成" : "未完成";
            else v = (v + " " + str(ct, "ctYuliu3")).trim();
            part.append(line(str(ct, "ctName"), v));
        }
        h.append(section("体适能", part));

        part.setLength(0);
        for (JsonObject x : of(b, "fmsResults", "fsrStuuuid", stuid, "number", number)) {
            JsonObject item = b.find("fmsItems", "fmsUuid", str(x, "fsrFmsuuid"));
            Integer t = item == null ? null : Fms.total(b, item, stuid, number);
            String len = str(x, "fsrYuliu1").isEmpty() ? "" : "　长度 " + str(x, "fsrYuliu1");
            part.append(line(str(x, "fsrFmsname"), (t == null ? "未完成" : t + "分") + len));
        }
        h.append(section("FMS动作筛查", part));

        part.setLength(0);
        for (JsonObject x : of(b, "postureRecords", "parStuuuid", stuid, "number", number)) {
            JsonObject pa = b.find("postureParts", "pacUuid", str(x, "parPaUuid"));
            JsonElement answers = x.get("answers");
            StringBuilder v = new StringBuilder();
            if (answers != null && answers.isJsonObject()) {
                for (Map.Entry<String, JsonElement> a : answers.getAsJsonObject().entrySet()) {
                    JsonObject c = b.find("postureContents", "psUuid", a.getKey());
                    String said = a.getValue().isJsonPrimitive() ? a.getValue().getAsString() : "";
                    String text = str(c, "1".equals(said) ? "psNormal" : "0".equals(said) ? "psAbnormal" : "2".equals(said) ? "psYuliu1" : "");
                    if (!text.isEmpty()) v.append(v.length() == 0 ? "" : "；").append(str(c, "psContent")).append("：").append(text);
                }
            }
            part.append(line(str(pa, "pacContent"), v.length() == 0 ? "未评估" : v.toString()));
        }
        h.append(section("体态评估", part));

        part.setLength(0);
        for (JsonObject x : of(b, "bmiResults", "brStuuuid", stuid, "brNumber", number)) {
            part.append(line("身高 / 体重", str(x, "brHeight") + " cm / " + str(x, "brWeight") + " kg"))
                    .append(line("BMI", str(x, "brBmivalue") + "　" + str(x, "brRange")));
        }
        h.append(section("BMI", part));
        return html("体测报告", h.toString());
    }

    /** The student's details and rounds. */
    static String student(Backend b, String stuid) throws Backend.Fail {
        JsonObject s = student(b, stuid, "学生不存在");
        StringBuilder h = new StringBuilder(header(s)).append("<table>")
                .append(line("生日", str(s, "birthDate"))).append(line("电话", str(s, "ar_yuliu3")))
                .append(line("教练", str(s, "arJlname"))).append(line("登记时间", str(s, "arCreatetime"))).append("</table><h2>测试记录</h2><table>");
        List<JsonObject> rounds = b.where("records", "terStuuuid", stuid);
        rounds.sort((x, y) -> Students.num(str(y, "terNumber")) - Students.num(str(x, "terNumber")));
        for (JsonObject r : rounds) {
            h.append(line("第" + str(r, "terNumber") + "次", str(r, "terCreatetime") + "　" + ("1".equals(str(r, "terYuliu4")) ? "已测完" : "未测完")));
        }
        if (rounds.isEmpty()) h.append(line("暂无测试记录", ""));
        return html("学员信息", h.append("</table>").toString());
    }

    /** HtmlActivity's page: its two buttons call the vedioCallback and gobackCallback handlers through the injected bridge. */
    static String bridge(Backend b, Map<String, String> q) {
        JsonObject s = b.find("students", "arStuuuid", q.getOrDefault("stuid", ""));
        String who = s == null ? "学员 " + q.getOrDefault("stuid", "") : str(s, "arStuname");
        return html("自体评估", "<p>" + esc(who) + "</p>"
                + "<p><button id=\"video\">录制视频</button>　<button id=\"back\">返回</button></p>"
                + "<script>function withBridge(f){if(window.WebViewJavascriptBridge)f(window.WebViewJavascriptBridge);"
                + "else document.addEventListener('WebViewJavascriptBridgeReady',function(){f(window.WebViewJavascriptBridge)},false);}"
                + "document.getElementById('video').onclick=function(){withBridge(function(w){w.callHandler('vedioCallback',"
                + "{stuid:'" + js(q.getOrDefault("stuid", "")) + "',acuuid:'" + js(q.getOrDefault("acuuid", "")) + "'})})};"
                + "document.getElementById('back').onclick=function(){withBridge(function(w){w.callHandler('gobackCallback',{foo:'back'})})};</script>");
    }

    /** A fitness value as entered: seconds as minutes and seconds for timed items (temtype 1). */
    private static String value(JsonObject ct, String v) {
        if (!"1".equals(str(ct, "temtype")) || !v.matches("\\d+(\\.\\d+)?")) return v;
        long sec = Math.round(Double.parseDouble(v));
        return sec / 60 + "分" + sec % 60 + "秒";
    }

    private static JsonObject student(Backend b, String stuid, String missing) throws Backend.Fail {
        JsonObject s = b.find("students", "arStuuuid", stuid);
        if (s == null) throw new Backend.Fail("40005", missing);
        return s;
    }

    private static String header(JsonObject s) {
        int g = Students.num(str(s, "grade"));
        return "<h2>" + esc(str(s, "arStuname")) + "</h2><p>" + ("0".equals(str(s, "arStusex")) ? "女" : "男") + "　"
                + esc(str(s, "arAge")) + "岁　" + GRADES[g >= 0 && g < GRADES.length ? g : 0] + "</p>";
    }

    private static List<JsonObject> of(Backend b, String table, String field, String value, String numberField, String number) {
        List<JsonObject> l = b.where(table, field, value);
        l.removeIf(x -> !str(x, numberField).equals(number));
        return l;
    }

    private static String section(String title, CharSequence lines) {
        return "<h2>" + title + "</h2>" + (lines.length() == 0 ? "<p>暂无结果</p>" : "<table>" + lines + "</table>");
    }

    private static String line(String name, String value) {
        return "<tr><th>" + esc(name) + "</th><td>" + esc(value) + "</td></tr>";
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>"
                + esc(title) + "</title><style>body{font-family:sans-serif;margin:12px;color:#333}table{border-collapse:collapse;width:100%}"
                + "td,th{border:1px solid #ddd;padding:4px;text-align:left}h1{font-size:18px}h2{font-size:16px}</style></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String js(String s) {
        return s.replace("\\", "\\\\").replace("'", "\\'").replace("<", "\\u003c");
    }
}
