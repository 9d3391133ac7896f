// Part of the backend stand-in: fitness items (体能测试), their results and media, and the fitness report pages.
package com.torlevex.musen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static com.torlevex.musen.server.Backend.str;
import static com.torlevex.musen.server.Catalogue.*;

final class Fitness {

    private Fitness() {
    }

    static void register(Backend b) {
        b.api("FITNESS_TEST_LIST", (form, files) -> {
            String stuid = need(form, "stuid"), number = need(form, "number");
            JsonArray out = new JsonArray();
            for (JsonObject ct : items(b, form.getOrDefault("ctAcUuid", ""))) {
                JsonObject o = ct.deepCopy();
                o.addProperty("isTest", result(b, stuid, str(ct, "ctUuid"), number) == null ? 0 : 1);
                o.addProperty("number", num(number, -1));
                out.add(o);
            }
            return out;
        });
        b.api("FITNESS_TEST_INFO_BY_ID", (form, files) -> {
            JsonObject ct = item(b, need(form, "ctUuid"));
            String stuid = need(form, "stuid"), number = need(form, "number");
            JsonObject r = result(b, stuid, str(ct, "ctUuid"), number);
            JsonArray media = media(b, stuid, str(ct, "ctUuid"), number);
            JsonObject demo = ct.deepCopy();
            demo.addProperty("bvideo", b.url(str(ct, "bvideo")));
            JsonObject ctr = obj("ctrUuid", str(r, "ctrUuid"), "ctrCtUuid", str(ct, "ctUuid"), "ctrStuuuid", stuid,
                    "ctrStuname", studentName(b, stuid), "ctrCtContent", str(ct, "ctName"), "ctrNumber", num(number, -1),
                    "ctrFinalscore", str(r, "ctrFinalscore"), "ctrYuliu3", str(r, "ctrYuliu3"),
                    "ctrIscorrect", r == null ? -1 : num(str(r, "ctrIscorrect"), -1), "ctrIscomplete", r == null ? -1 : num(str(r, "ctrIscomplete"), -1),
                    "ctrCreatetime", str(r, "ctrCreatetime"), "bvideo", str(demo, "bvideo"), "bvideocover", str(ct, "bvideocover"), "ctVideoList", media);
            // istest 1 once anything of this item is stored for the round (result or media), so uploaded media show at once.
            return obj("istest", r != null || media.size() > 0 ? 1 : 0, "ct", demo, "ctr", ctr);
        });
        b.api("FITNESS_TEST_ADD_HISTORY", (form, files) -> {
            JsonObject ct = item(b, need(form, "ctUuid"));
            String stuid = need(form, "stuid"), number = need(form, "number"), jlid = form.getOrDefault("jlid", "");
            String left = form.getOrDefault("ctrFinalscore", "").trim(), right = form.getOrDefault("ctrYuliu3", "").trim();
            int correct = num(form.getOrDefault("ctrIscorrect", ""), -1), complete = num(form.getOrDefault("ctrIscomplete", ""), -1);
            if ("2".equals(str(ct, "ctScoreStandard"))) {
                left = right = "";
            } else {
                if (!numeric(left) || ("1".equals(str(ct, "ctYuliu5")) && !numeric(right))) throw new Backend.Fail("40001", "成绩格式有误");
                if (!"1".equals(str(ct, "ctYuliu5"))) right = "";
                correct = complete = -1;
            }
            JsonObject r = result(b, stuid, str(ct, "ctUuid"), number);
            if (r == null) {
                r = obj("ctrUuid", b.newId(), "ctrCtUuid", str(ct, "ctUuid"), "ctrStuuuid", stuid, "ctrNumber", number);
                b.table("fitnessResults").add(r);
            }
            r.addProperty("ctrAcUuid", form.getOrDefault("acUuid", str(ct, "ctAcUuid")));
            r.addProperty("ctrJluuid", jlid);
            r.addProperty("ctrIscorrect", correct);
            r.addProperty("ctrIscomplete", complete);
            r.addProperty("ctrFinalscore", left);
            r.addProperty("ctrYuliu3", right);
            r.addProperty("ctrCreatetime", b.now());
            saved(b, stuid, number, jlid);
            return r;
        });
        b.api("FITNESS_TEST_RELATE_VIDEO", (form, files) -> {
            JsonObject ct = item(b, need(form, "ctUuid"));
            String stuid = need(form, "stuid"), number = need(form, "number");
            String video = form.getOrDefault("ctvrVideo", ""), cover = form.getOrDefault("ctvrVideocover", "");
            if (video.isEmpty() && cover.isEmpty()) throw new Backend.Fail("40001", "缺少图片或视频");
            JsonObject m = obj("ctvrUuid", b.newId(), "ctvrCtUuid", str(ct, "ctUuid"), "ctvrStuuuid", stuid, "ctvrNumber", number,
                    "ctvrVideo", video, "ctvrVideocover", cover, "type", mediaType(video, cover), "ctvrCreatetime", b.now());
            b.table("fitnessMedia").add(m);
            saved(b, stuid, number, form.getOrDefault("jlid", ""));
            return m;
        });
        b.api("DELETE_BY_TNCS", (form, files) -> remove(b, "fitnessMedia", "ctvrUuid", need(form, "ctvrUuid")));
        // The student's latest result of one item, with its unit.
        b.api("GET_NUMBER_AND_UNIT", (form, files) -> {
            JsonObject ct = item(b, need(form, "ctUuid"));
            JsonObject last = null;
            for (JsonObject r : rows(b, "fitnessResults", "ctrCtUuid", str(ct, "ctUuid"), "ctrStuuuid", need(form, "stuid"))) {
                if (last == null || num(str(r, "ctrNumber"), 0) >= num(str(last, "ctrNumber"), 0)) last = r;
            }
            return obj("number", str(last, "ctrNumber"), "unit", str(ct, "ctYuliu3"), "ctrFinalscore", str(last, "ctrFinalscore"), "ctrYuliu3", str(last, "ctrYuliu3"));
        });
        b.page("FITNESS_TEST_H5", q -> {
            String stuid = q.getOrDefault("stuid", ""), number = q.getOrDefault("number", "");
            StringBuilder h = new StringBuilder("<p>" + esc(studentName(b, stuid)) + " 第" + esc(number) + "次测试</p><table><tr><th>项目</th><th>成绩</th><th>时间</th></tr>");
            int done = 0;
            List<JsonObject> items = items(b, q.getOrDefault("acuuid", ""));
            for (JsonObject ct : items) {
                JsonObject r = result(b, stuid, str(ct, "ctUuid"), number);
                if (r != null) done++;
                h.append("<tr><td>").append(esc(str(ct, "ctName"))).append("</td><td>").append(r == null ? "未测" : esc(score(ct, r)))
                        .append("</td><td>").append(esc(str(r, "ctrCreatetime"))).append("</td></tr>");
            }
            return page("体能测试报告", h.append("</table><p>已测 ").append(done).append(" / ").append(items.size()).append(" 项</p>").toString());
        });
        b.page("FITNESS_TEST_INFO_H5", q -> {
            String stuid = q.getOrDefault("stuid", ""), number = q.getOrDefault("number", "");
            JsonObject ct = item(b, q.getOrDefault("ctuuid", ""));
            JsonObject r = result(b, stuid, str(ct, "ctUuid"), number);
            StringBuilder h = new StringBuilder("<h2>" + esc(str(ct, "ctName")) + "</h2><p>" + esc(studentName(b, stuid)) + " 第" + esc(number) + "次：")
                    .append(r == null ? "未测" : esc(score(ct, r))).append("</p><p>");
            for (JsonElement m : media(b, stuid, str(ct, "ctUuid"), number)) {
                h.append(Catalogue.media(str(m.getAsJsonObject(), "ctvrVideo"), str(m.getAsJsonObject(), "ctvrVideocover")));
            }
            h.append("</p><h2>历次成绩</h2><table><tr><th>次数</th><th>成绩</th></tr>");
            List<JsonObject> all = rows(b, "fitnessResults", "ctrCtUuid", str(ct, "ctUuid"), "ctrStuuuid", stuid);
            all.sort((x, y) -> num(str(x, "ctrNumber"), 0) - num(str(y, "ctrNumber"), 0));
            for (JsonObject x : all) h.append("<tr><td>第").append(esc(str(x, "ctrNumber"))).append("次</td><td>").append(esc(score(ct, x))).append("</td></tr>");
            return page("体能测试详情", h.append("</table><h2>测试标准</h2>").append(str(ct, "ctStandard")).toString());
        });
    }

    static int[] progress(Backend b, String acUuid, String stuid, String number) {
        List<JsonObject> items = items(b, acUuid);
        int done = 0;
        for (JsonObject ct : items) if (result(b, stuid, str(ct, "ctUuid"), number) != null) done++;
        return new int[]{done, items.size()};
    }

    private static List<JsonObject> items(Backend b, String acUuid) {
        List<JsonObject> all = sorted(b.table("fitnessItems"), "ctSerialnumber");
        if (!acUuid.isEmpty()) all.removeIf(ct -> !str(ct, "ctAcUuid").equals(acUuid));
        return all;
    }

    private static JsonObject item(Backend b, String ctUuid) throws Backend.Fail {
        JsonObject ct = find(b, "fitnessItems", "ctUuid", ctUuid);
        if (ct == null) throw new Backend.Fail("40005", "没有该测试项目");
        return ct;
    }

    private static JsonObject result(Backend b, String stuid, String ctUuid, String number) {
        return first(b, "fitnessResults", "ctrStuuuid", stuid, "ctrCtUuid", ctUuid, "ctrNumber", number);
    }

    private static JsonArray media(Backend b, String stuid, String ctUuid, String number) {
        JsonArray out = new JsonArray();
        for (JsonObject m : rows(b, "fitnessMedia", "ctvrStuuuid", stuid, "ctvrCtUuid", ctUuid, "ctvrNumber", number)) out.add(m.deepCopy());
        return out;
    }

    private static boolean numeric(String s) {
        try {
            return Double.parseDouble(s) >= 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** A result as text: yes/no flags, m分s秒 for minute+second items, else value and unit; two-sided items show 左/右. */
    static String score(JsonObject ct, JsonObject r) {
        if ("2".equals(str(ct, "ctScoreStandard"))) {
            return "动作正确：" + yesNo(str(r, "ctrIscorrect")) + "，完成：" + yesNo(str(r, "ctrIscomplete"));
        }
        String l = value(ct, str(r, "ctrFinalscore"));
        return "1".equals(str(ct, "ctYuliu5")) ? "左 " + l + " / 右 " + value(ct, str(r, "ctrYuliu3")) : l;
    }

    private static String value(JsonObject ct, String v) {
        if (v.isEmpty()) return "-";
        if (!"1".equals(str(ct, "temtype"))) return v + str(ct, "ctYuliu3");
        double s = Double.parseDouble(v);
        return (int) s / 60 + "分" + (s % 60 == Math.floor(s % 60) ? String.valueOf((int) (s % 60)) : String.valueOf(s % 60)) + "秒";
    }

    private static String yesNo(String flag) {
        return "1".equals(flag) ? "是" : "0".equals(flag) ? "否" : "未选";
    }
}
