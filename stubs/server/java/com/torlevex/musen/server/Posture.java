// Part of the backend stand-in: posture assessment (postures, parts, contents, answers, media) and its report and share pages.
package com.torlevex.musen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;

import static com.torlevex.musen.server.Backend.str;
import static com.torlevex.musen.server.Catalogue.*;

/**
 * A part is tested once its answers are saved for the round; a posture's testcount is its tested
 * parts; a posture is done when every part is tested. Answers: 1 normal, 0 first abnormal, 2 second
 * abnormal, -1 not answered.
 */
final class Posture {

    private Posture() {
    }

    static void register(Backend b) {
        b.api("zitaipinggu", (form, files) -> {
            String stuid = need(form, "stuid"), number = need(form, "number");
            JsonArray out = new JsonArray();
            for (JsonObject pos : postures(b, form.getOrDefault("acuuid", ""))) {
                int[] c = count(b, pos, stuid, number);
                JsonObject o = pos.deepCopy();
                o.addProperty("testcount", c[0]);
                o.addProperty("totalcount", c[1]);
                o.addProperty("isTest", c[0] >= c[1] ? 1 : 0);
                out.add(o);
            }
            return out;
        });
        b.api("ceshibuwei", (form, files) -> {
            JsonObject pos = posture(b, need(form, "pacYuliu1"));
            String stuid = need(form, "stuid"), number = need(form, "number");
            JsonObject big = first(b, "postureVideos", "brStuid", stuid, "brPosUuid", str(pos, "posUuid"), "brNumber", number);
            String video = big == null ? b.url(str(pos, "posVideo")) : str(big, "brVideo"), cover = big == null ? str(pos, "posVideocover") : str(big, "brVideocover");
            JsonArray out = new JsonArray();
            for (JsonObject part : parts(b, str(pos, "posUuid"))) {
                out.add(obj("pacUuid", str(part, "pacUuid"), "pacPaUuid", str(pos, "posUuid"), "pacContent", str(part, "pacContent"),
                        "istest", record(b, stuid, number, str(part, "pacUuid")) == null ? 0 : 1, "bigVideo", video, "bigVideocover", cover));
            }
            return out;
        });
        b.api("Add_BigVideo", (form, files) -> {
            JsonObject pos = posture(b, need(form, "brPosUuid"));
            String stuid = need(form, "brStuid"), number = need(form, "brNumber");
            JsonObject big = first(b, "postureVideos", "brStuid", stuid, "brPosUuid", str(pos, "posUuid"), "brNumber", number);
            if (big == null) b.table("postureVideos").add(big = obj("brUuid", b.newId(), "brStuid", stuid, "brPosUuid", str(pos, "posUuid"), "brNumber", number));
            big.addProperty("brPosType", form.getOrDefault("brPosType", str(pos, "posType")));
            big.addProperty("brVideo", need(form, "brVideo"));
            big.addProperty("brVideocover", form.getOrDefault("brVideocover", ""));
            big.addProperty("brCreatetime", b.now());
            return big;
        });
        b.api("ZTPG_CONTENT_BY_PART", (form, files) -> {
            String stuid = need(form, "stuid"), number = need(form, "number"), pauuid = form.getOrDefault("pauuid", "");
            List<JsonObject> parts = parts(b, str(posture(b, need(form, "posuuid")), "posUuid"));
            int i = 0;
            while (i < parts.size() && !pauuid.isEmpty() && !str(parts.get(i), "pacUuid").equals(pauuid)) i++;
            if (i == parts.size()) throw new Backend.Fail("40005", "没有该测试部位");
            JsonObject part = parts.get(i), rec = record(b, stuid, number, str(part, "pacUuid"));
            JsonArray media = media(b, "vcrPaUuid", str(part, "pacUuid"), stuid, number), answers = new JsonArray(), sons = new JsonArray();
            for (JsonObject c : contents(b, str(part, "pacUuid"))) {
                sons.add(c.deepCopy());
                answers.add(obj("crUuid", str(rec, "parUuid") + "-" + str(c, "psUuid"), "crParUuid", str(rec, "parUuid"), "crPsUuid", str(c, "psUuid"),
                        "crPsContent", str(c, "psContent"), "crNormal", str(c, "psNormal"), "crAbnormal", str(c, "psAbnormal"),
                        "crAbnormal1", str(c, "psYuliu1"), "crIsnormal", answer(rec, c), "crAnalysisReport", str(c, "psAnalysisReport")));
            }
            JsonObject ass = part.deepCopy();
            ass.addProperty("bvideo", b.url(str(part, "bvideo")));
            ass.add("posSonList", sons);
            JsonObject done = obj("parUuid", str(rec, "parUuid"), "parStuuuid", stuid, "parStuname", studentName(b, stuid), "parPaUuid", str(part, "pacUuid"),
                    "parPaContent", str(part, "pacContent"), "parType", num(form.getOrDefault("type", ""), 0), "number", num(number, -1),
                    "parCreatetime", str(rec, "parCreatetime"), "bvideo", str(ass, "bvideo"), "bvideocover", str(part, "bvideocover"),
                    "videoContentList", media, "contentRecordList", answers);
            // istest 1 once answers or media of this part were stored (deleted media too), so the media strip stays in use.
            boolean touched = !rows(b, "postureMedia", "vcrPaUuid", str(part, "pacUuid"), "vcrStuuuid", stuid, "vcrNumber", number).isEmpty();
            return obj("istest", rec != null || touched ? 1 : 0, "nextpauuid", i + 1 < parts.size() ? str(parts.get(i + 1), "pacUuid") : "",
                    "uppauuid", i > 0 ? str(parts.get(i - 1), "pacUuid") : "", "posassRecord", done, "assContent", ass);
        });
        b.api("ADD_HISTORY", (form, files) -> {
            JsonObject part = find(b, "postureParts", "pacUuid", need(form, "pauuid"));
            if (part == null) throw new Backend.Fail("40005", "没有该测试部位");
            String stuid = need(form, "stuid"), number = need(form, "number"), jlid = form.getOrDefault("jlid", "");
            JsonArray given;
            try {
                given = JsonParser.parseString(need(form, "cotents")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new Backend.Fail("40001", "评估内容格式有误");
            }
            JsonObject upd = new JsonObject();
            for (JsonElement e : given) {
                String ps = e.isJsonObject() ? str(e.getAsJsonObject(), "psUuid") : "";
                JsonObject c = find(b, "postureContents", "psUuid", ps);
                if (c == null || !str(c, "psPacUuid").equals(str(part, "pacUuid"))) throw new Backend.Fail("40001", "评估内容不属于该部位");
                int v = num(str(e.getAsJsonObject(), "crIsnormal"), -1);
                upd.addProperty(ps, v >= 0 && v <= 2 ? v : -1);
            }
            JsonObject rec = record(b, stuid, number, str(part, "pacUuid"));
            JsonObject answers = rec == null ? new JsonObject() : rec.getAsJsonObject("answers");
            for (String k : upd.keySet()) answers.add(k, upd.get(k));
            if (rec == null) {
                b.table("postureRecords").add(rec = obj("parUuid", b.newId(), "parStuuuid", stuid, "number", number, "parPosUuid", str(part, "pacYuliu1"),
                        "parPaUuid", str(part, "pacUuid"), "answers", answers));
            }
            rec.addProperty("parType", form.getOrDefault("type", str(part, "pacPosition")));
            rec.addProperty("parJluuid", jlid);
            rec.addProperty("parCreatetime", b.now());
            saved(b, stuid, number, jlid);
            return rec;
        });
        b.api("ADD_AUTIO_WITH_CONTENT", (form, files) -> {
            JsonObject c = find(b, "postureContents", "psUuid", need(form, "vcrPsUuid"));
            if (c == null) throw new Backend.Fail("40005", "没有该评估内容");
            JsonObject part = b.find("postureParts", "pacUuid", str(c, "psPacUuid"));
            String stuid = need(form, "stuid"), number = need(form, "number");
            String video = form.getOrDefault("vcrVideo", ""), cover = form.getOrDefault("vcrVideocover", "");
            if (video.isEmpty() && cover.isEmpty()) throw new Backend.Fail("40001", "缺少图片或视频");
            JsonObject m = obj("vcrUuid", b.newId(), "vcrPsUuid", str(c, "psUuid"), "vcrPsContent", str(c, "psContent"), "vcrPaUuid", str(c, "psPacUuid"),
                    "vcrPosUuid", str(part, "pacYuliu1"), "vcrStuuuid", stuid, "vcrNumber", number, "vcrVideo", video, "vcrVideocover", cover,
                    "type", mediaType(video, cover), "vcrCreatetime", b.now());
            b.table("postureMedia").add(m);
            saved(b, stuid, number, form.getOrDefault("jlid", ""));
            return m;
        });
        b.api("GET_VIDEO_BY_CONTENT", (form, files) -> media(b, "vcrPsUuid", need(form, "psuuid"), need(form, "stuid"), need(form, "number")));
        // Marked deleted rather than removed: the part keeps istest 1 (see ZTPG_CONTENT_BY_PART).
        b.api("DELETE_BY_ZTPG", (form, files) -> {
            JsonObject m = find(b, "postureMedia", "vcrUuid", need(form, "vcrUuid"));
            if (m == null || "1".equals(str(m, "vcrIsdelete"))) throw new Backend.Fail("40005", "资源不存在");
            m.addProperty("vcrIsdelete", 1);
            return m;
        });
        b.page("ZtpgHtmlnew", q -> report(b, q));
        // The corrective-exercise page a report's share link opens (ZTPGH5Activity appends the H5js fields).
        b.page("SHARE_URL", q -> {
            JsonObject c = find(b, "postureContents", "psUuid", q.getOrDefault("psuuid", ""));
            if (c == null) throw new Backend.Fail("40005", "没有找到纠正动作");
            JsonObject part = b.find("postureParts", "pacUuid", str(c, "psPacUuid"));
            String stuid = q.getOrDefault("stuid", ""), number = q.getOrDefault("number", "");
            int a = answer(record(b, stuid, number, str(part, "pacUuid")), c);
            return page("纠正动作", "<p>" + esc(studentName(b, stuid)) + " 第" + esc(number) + "次测试</p><h2>" + esc(str(part, "pacContent")) + " · "
                    + esc(str(c, "psContent")) + "</h2><p>评估结果：" + esc(answerText(c, a)) + "</p>" + str(c, "psAnalysisReport"));
        });
    }

    static int[] progress(Backend b, String acUuid, String stuid, String number) {
        List<JsonObject> all = postures(b, acUuid);
        int done = 0;
        for (JsonObject pos : all) {
            int[] c = count(b, pos, stuid, number);
            if (c[0] >= c[1]) done++;
        }
        return new int[]{done, all.size()};
    }

    /** {tested parts, parts} of one posture. */
    private static int[] count(Backend b, JsonObject pos, String stuid, String number) {
        List<JsonObject> parts = parts(b, str(pos, "posUuid"));
        int done = 0;
        for (JsonObject p : parts) if (record(b, stuid, number, str(p, "pacUuid")) != null) done++;
        return new int[]{done, parts.size()};
    }

    private static String report(Backend b, Map<String, String> q) {
        String stuid = q.getOrDefault("stuid", ""), number = q.getOrDefault("number", "");
        List<JsonObject> list = postures(b, q.getOrDefault("acuuid", ""));
        if ("2".equals(q.get("singtype"))) list.removeIf(p -> !str(p, "posUuid").equals(q.getOrDefault("posuuid", "")));
        StringBuilder h = new StringBuilder("<p><a href=\"#\" onclick=\"return send('back')\">返回</a></p><p>")
                .append(esc(studentName(b, stuid))).append(" 第").append(esc(number)).append("次测试</p>");
        int bad = 0;
        for (JsonObject pos : list) {
            int[] c = count(b, pos, stuid, number);
            h.append("<h2>").append(esc(str(pos, "posTitle"))).append("（").append(c[0]).append('/').append(c[1]).append("）</h2>")
                    .append("<table><tr><th>部位</th><th>内容</th><th>结果</th><th></th></tr>");
            for (JsonObject part : parts(b, str(pos, "posUuid"))) {
                JsonObject rec = record(b, stuid, number, str(part, "pacUuid"));
                for (JsonObject ct : contents(b, str(part, "pacUuid"))) {
                    int a = answer(rec, ct);
                    h.append("<tr><td>").append(esc(str(part, "pacContent"))).append("</td><td>").append(esc(str(ct, "psContent")))
                            .append("</td><td").append(a == 0 || a == 2 ? " class=\"bad\">" : ">").append(esc(answerText(ct, a))).append("</td><td>");
                    if (a == 0 || a == 2) {
                        bad++;
                        JsonObject js = obj("stuid", stuid, "number", number, "pacUuid", str(part, "pacUuid"), "psuuid", str(ct, "psUuid"),
                                "yichangtypes", "1", "detailtype", "1", "type", "1", "fmscuuid", "", "casuuid", str(ct, "psCasuuid"),
                                "fmsuuid", "", "ctsuuid", "", "ctuuid", "", "bmiid", "", "jzContent", "");
                        h.append("<a href=\"#\" data-foo=\"").append(esc(js.toString())).append("\" onclick=\"return send(this.getAttribute('data-foo'))\">分享纠正动作</a>");
                    }
                    h.append("</td></tr>");
                }
                for (JsonElement m : media(b, "vcrPaUuid", str(part, "pacUuid"), stuid, number)) {
                    h.append(Catalogue.media(str(m.getAsJsonObject(), "vcrVideo"), str(m.getAsJsonObject(), "vcrVideocover")));
                }
            }
            h.append("</table>");
        }
        h.append("<p>异常项：").append(bad).append("</p><script>function send(foo){var b=window.WebViewJavascriptBridge;"
                + "if(b){b.callHandler('testDuihuanObjcCallback',JSON.stringify({foo:foo}),function(r){});}return false;}</script>");
        return page("1".equals(q.get("singtype")) ? "姿态评估综合分析" : "姿态评估分析报告", h.toString());
    }

    private static int answer(JsonObject rec, JsonObject content) {
        JsonObject answers = rec == null ? null : rec.getAsJsonObject("answers");
        return answers == null || !answers.has(str(content, "psUuid")) ? -1 : answers.get(str(content, "psUuid")).getAsInt();
    }

    private static String answerText(JsonObject c, int a) {
        return a == 1 ? str(c, "psNormal") : a == 0 ? str(c, "psAbnormal") : a == 2 ? str(c, "psYuliu1") : "未评估";
    }

    private static JsonArray media(Backend b, String field, String id, String stuid, String number) {
        JsonArray out = new JsonArray();
        for (JsonObject m : rows(b, "postureMedia", field, id, "vcrStuuuid", stuid, "vcrNumber", number)) {
            if (!"1".equals(str(m, "vcrIsdelete"))) out.add(m.deepCopy());
        }
        return out;
    }

    private static JsonObject record(Backend b, String stuid, String number, String pacUuid) {
        return first(b, "postureRecords", "parStuuuid", stuid, "number", number, "parPaUuid", pacUuid);
    }

    private static List<JsonObject> postures(Backend b, String acUuid) {
        List<JsonObject> all = sorted(b.table("postures"), "posType");
        if (!acUuid.isEmpty()) all.removeIf(p -> !str(p, "posAcUuid").equals(acUuid));
        return all;
    }

    private static JsonObject posture(Backend b, String posUuid) throws Backend.Fail {
        JsonObject pos = find(b, "postures", "posUuid", posUuid);
        if (pos == null) throw new Backend.Fail("40005", "没有该体态项目");
        return pos;
    }

    static List<JsonObject> parts(Backend b, String posUuid) {
        List<JsonObject> l = rows(b, "postureParts", "pacYuliu1", posUuid);
        l.sort((x, y) -> num(str(x, "pacSerialnumber"), 0) - num(str(y, "pacSerialnumber"), 0));
        return l;
    }

    static List<JsonObject> contents(Backend b, String pacUuid) {
        List<JsonObject> l = rows(b, "postureContents", "psPacUuid", pacUuid);
        l.sort((x, y) -> num(str(x, "psSerialnumber"), 0) - num(str(y, "psSerialnumber"), 0));
        return l;
    }
}
