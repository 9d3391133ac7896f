// Part of the backend stand-in: the test categories, a student's rounds, the norm page and the helpers of the test modules.
package com.torlevex.musen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.torlevex.musen.server.Backend.str;

final class Catalogue {

    private Catalogue() {
    }

    static void register(Backend b) {
        Fitness.register(b);
        Fms.register(b);
        Posture.register(b);
        Bmi.register(b);
        // The categories of one round with their progress; without a number, the student's current round.
        b.api("tice_classify_list", (form, files) -> {
            String stuid = need(form, "stuid");
            String number = form.getOrDefault("number", "");
            if (number.isEmpty()) number = currentNumber(b, stuid);
            JsonArray out = new JsonArray();
            for (JsonObject c : sorted(b.table("categories"), "acSerialnumber")) {
                int[] p = progress(b, c, stuid, number);
                JsonObject o = c.deepCopy();
                o.addProperty("number", num(number, -1));
                o.addProperty("testNumber", p[0]);
                o.addProperty("totalNumber", p[1]);
                out.add(o);
            }
            return out;
        });
        b.page("TEST_NORM", q -> norm(b, q.getOrDefault("fromid", ""), q.getOrDefault("type", "")));
        // The seeded rounds' terYuliu4 follows the stored results as well.
        for (JsonObject r : rows(b, "records")) changed(b, str(r, "terStuuuid"), str(r, "terNumber"));
    }

    /** The round a new test goes into: the student's latest unfinished round, else one past the last. */
    static String currentNumber(Backend b, String stuid) {
        int max = 0, open = 0;
        for (JsonObject r : b.where("records", "terStuuuid", stuid)) {
            int n = num(str(r, "terNumber"), 0);
            max = Math.max(max, n);
            if (!"1".equals(str(r, "terYuliu4"))) open = Math.max(open, n);
        }
        return String.valueOf(open > 0 ? open : max + 1);
    }

    /** {tested, total} of one category for a student's round. */
    static int[] progress(Backend b, JsonObject category, String stuid, String number) {
        String ac = str(category, "acUuid");
        switch (str(category, "acType")) {
            case "1": return Fitness.progress(b, ac, stuid, number);
            case "2": return Fms.progress(b, ac, stuid, number);
            case "3": return Posture.progress(b, ac, stuid, number);
            case "4": return new int[]{Bmi.result(b, stuid, number) == null ? 0 : 1, 1};
            default: return new int[]{0, 0};
        }
    }

    /** After a save: the round's records row exists and its terYuliu4 says whether every category is done. */
    static void saved(Backend b, String stuid, String number, String jlid) {
        b.round(stuid, number, jlid);
        changed(b, stuid, number);
    }

    /** After a change: refreshes terYuliu4 of the round's row, if there is one. */
    static void changed(Backend b, String stuid, String number) {
        JsonObject r = first(b, "records", "terStuuuid", stuid, "terNumber", number);
        if (r == null) return;
        boolean done = true;
        for (JsonObject c : rows(b, "categories")) {
            int[] p = progress(b, c, stuid, number);
            done &= p[0] >= p[1];
        }
        r.addProperty("terYuliu4", done ? "1" : "0");
    }

    // ---- the norm page (TEST_NORM?fromid&type) ----

    private static String norm(Backend b, String id, String type) throws Backend.Fail {
        StringBuilder h = new StringBuilder();
        JsonObject row;
        switch (type) {
            case "1": // an FMS sub-test (one side of an item)
                row = find(b, "fmsSons", "fmssUuid", id);
                JsonObject item = row == null ? null : b.find("fmsItems", "fmsUuid", str(row, "fmssFmsUuid"));
                if (item == null) break;
                h.append("<h2>").append(esc(str(item, "fmsPosition"))).append(Fms.sideName(item, row)).append("</h2>")
                        .append("<p>").append(esc(str(item, "fmsContent"))).append("</p>")
                        .append("<p>评分：").append(esc(str(row, "fmssScore"))).append("</p>").append(str(row, "fmssStandard"));
                return page("测试标准", h.toString());
            case "2": // a fitness item
                row = find(b, "fitnessItems", "ctUuid", id);
                if (row == null) break;
                h.append("<h2>").append(esc(str(row, "ctName"))).append("</h2>").append(str(row, "ctStandard"));
                if (!str(row, "ctYuliu4").isEmpty()) h.append("<p>上限：").append(esc(str(row, "ctYuliu4"))).append(' ').append(esc(str(row, "ctYuliu3"))).append("</p>");
                return page("测试标准", h.toString());
            case "3": // a posture with its parts
                row = find(b, "postures", "posUuid", id);
                if (row == null) break;
                h.append("<h2>").append(esc(str(row, "posTitle"))).append("</h2>").append(str(row, "posStandard")).append("<ul>");
                for (JsonObject part : Posture.parts(b, id)) h.append("<li>").append(esc(str(part, "pacContent"))).append("：").append(str(part, "pacStandard")).append("</li>");
                return page("参考差异值", h.append("</ul>").toString());
            case "4": // a posture part with its contents
                row = find(b, "postureParts", "pacUuid", id);
                if (row == null) break;
                h.append("<h2>").append(esc(str(row, "pacContent"))).append("</h2>").append(str(row, "pacStandard"))
                        .append("<table><tr><th>内容</th><th>正常</th><th>异常</th></tr>");
                for (JsonObject c : Posture.contents(b, id)) {
                    h.append("<tr><td>").append(esc(str(c, "psContent"))).append("</td><td>").append(esc(str(c, "psNormal")))
                            .append("</td><td>").append(esc(str(c, "psAbnormal"))).append(str(c, "psYuliu1").isEmpty() ? "" : " / " + esc(str(c, "psYuliu1"))).append("</td></tr>");
                }
                return page("测试标准", h.append("</table>").toString());
            case "5": // a student: the rounds with the progress of each category
                row = b.find("students", "arStuuuid", id);
                if (row == null) break;
                h.append("<h2>").append(esc(str(row, "arStuname"))).append("</h2><p>").append("1".equals(str(row, "arStusex")) ? "男" : "女")
                        .append("，").append(age(str(row, "birthDate"), num(str(row, "arAge"), 0))).append("岁</p><table><tr><th>次数</th><th>时间</th>");
                List<JsonObject> cats = sorted(b.table("categories"), "acSerialnumber");
                for (JsonObject c : cats) h.append("<th>").append(esc(str(c, "acName"))).append("</th>");
                h.append("</tr>");
                List<JsonObject> rounds = b.where("records", "terStuuuid", id);
                rounds.sort(Comparator.comparingInt(r -> num(str(r, "terNumber"), 0)));
                for (JsonObject r : rounds) {
                    String n = str(r, "terNumber");
                    h.append("<tr><td>第").append(esc(n)).append("次</td><td>").append(esc(str(r, "terCreatetime"))).append("</td>");
                    for (JsonObject c : cats) {
                        int[] p = progress(b, c, id, n);
                        JsonObject bmi = "4".equals(str(c, "acType")) ? Bmi.result(b, id, n) : null;
                        h.append("<td>").append(bmi != null ? "BMI " + str(bmi, "brBmivalue") + " " + esc(str(bmi, "brRange")) : p[0] + "/" + p[1]).append("</td>");
                    }
                    h.append("</tr>");
                }
                if (rounds.isEmpty()) h.append("<tr><td colspan=\"9\">暂无测试记录</td></tr>");
                return page("测试记录", h.append("</table>").toString());
            default:
        }
        throw new Backend.Fail("40005", "没有找到该测试标准");
    }

    // ---- helpers for the test modules ----

    static String need(Map<String, String> form, String key) throws Backend.Fail {
        String v = form.get(key);
        if (v == null || v.trim().isEmpty() || "null".equals(v)) throw new Backend.Fail("40001", "缺少参数 " + key);
        return v.trim();
    }

    static int num(String s, int dflt) {
        try {
            return (int) Math.round(Double.parseDouble(s.trim()));
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    /** A row built from key/value pairs (values: String, Number, JsonElement or null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else o.addProperty((String) kv[i], v == null ? "" : v.toString());
        }
        return o;
    }

    static List<JsonObject> rows(Backend b, String table, String... fieldValue) {
        List<JsonObject> out = new ArrayList<>();
        next:
        for (JsonElement e : b.table(table)) {
            if (!e.isJsonObject()) continue;
            for (int i = 0; i < fieldValue.length; i += 2) {
                if (!str(e.getAsJsonObject(), fieldValue[i]).equals(fieldValue[i + 1])) continue next;
            }
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    static JsonObject first(Backend b, String table, String... fieldValue) {
        List<JsonObject> l = rows(b, table, fieldValue);
        return l.isEmpty() ? null : l.get(0);
    }

    static JsonObject find(Backend b, String table, String field, String value) {
        return value.isEmpty() ? null : b.find(table, field, value);
    }

    /** Removes the row whose field equals value; Fail when there is none. */
    static JsonObject remove(Backend b, String table, String field, String value) throws Backend.Fail {
        JsonArray t = b.table(table);
        for (int i = 0; i < t.size(); i++) {
            if (t.get(i).isJsonObject() && str(t.get(i).getAsJsonObject(), field).equals(value)) return t.remove(i).getAsJsonObject();
        }
        throw new Backend.Fail("40005", "资源不存在");
    }

    static List<JsonObject> sorted(JsonArray table, String orderField) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        out.sort(Comparator.comparingInt(o -> num(str(o, orderField), 0)));
        return out;
    }

    /** Media type as the screens read it: 1 a video (its own URL beside the cover), 2 a photo (URL = cover). */
    static int mediaType(String video, String cover) {
        return !video.isEmpty() && !video.equals(cover) ? 1 : 2;
    }

    /** Whole years from a yyyy-MM-dd birth date to today, or the fallback. */
    static int age(String birth, int fallback) {
        try {
            return Period.between(LocalDate.parse(birth.trim().substring(0, 10)), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String studentName(Backend b, String stuid) {
        return str(b.find("students", "arStuuuid", stuid), "arStuname");
    }

    static String media(String video, String cover) {
        if (video.isEmpty() && cover.isEmpty()) return "";
        return mediaType(video, cover) == 1 ? "<a href=\"" + esc(video) + "\">视频</a> " : "<img src=\"" + esc(cover) + "\" style=\"max-width:30%\"> ";
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>"
                + esc(title) + "</title><style>body{font-family:sans-serif;margin:12px;color:#333}table{border-collapse:collapse;width:100%}"
                + "td,th{border:1px solid #ddd;padding:4px;text-align:left}h1{font-size:18px}h2{font-size:16px}.bad{color:#d33}</style></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }
}
