// Part of the backend stand-in: the FMS movement screen (items, sides, scored media, lengths) and its report page.
package com.torlevex.musen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static com.torlevex.musen.server.Backend.str;
import static com.torlevex.musen.server.Catalogue.*;

/**
 * Scoring rule: a side's score is the lowest score among the media scored for it (that record is
 * marked isminscore 1); an item's total is the lower of its sides once every side is scored (a
 * one-sided item: its only side). An item is tested when every side has a score.
 */
final class Fms {

    private Fms() {
    }

    static void register(Backend b) {
        b.api("FMS_LIST", (form, files) -> {
            String stuid = need(form, "stuid"), number = need(form, "number");
            JsonArray out = new JsonArray();
            for (JsonObject item : items(b, form.getOrDefault("fmsAcUuid", ""))) {
                JsonObject o = item.deepCopy();
                o.addProperty("istest", total(b, item, stuid, number) == null ? 0 : 1);
                out.add(o);
            }
            return out;
        });
        b.api("FMS_INFO_BY_ID", (form, files) -> info(b, item(b, need(form, "fmsUuid")), need(form, "stuid"), need(form, "number")));
        b.api("FMS_VIDEO_Relate_Number", (form, files) -> {
            JsonObject item = item(b, need(form, "fmsuuid"));
            String stuid = need(form, "stuid"), number = need(form, "number"), jlid = form.getOrDefault("jlid", "");
            JsonObject son = find(b, "fmsSons", "fmssUuid", need(form, "fsvrYuliu1"));
            if (son == null || !str(son, "fmssFmsUuid").equals(str(item, "fmsUuid"))) throw new Backend.Fail("40005", "没有该测试项");
            String score = need(form, "fsvrScore");
            if (!(("," + str(son, "fmssScore") + ",-1,-2,").contains("," + score + ","))) throw new Backend.Fail("40001", "分数无效");
            String video = form.getOrDefault("fsvrVideo", ""), cover = form.getOrDefault("fsvrVideocover", "");
            JsonObject rec = record(b, item, stuid, number, jlid, form.getOrDefault("acUuid", ""));
            JsonObject s = obj("fsvrUuid", b.newId(), "fsvrFsrUuid", str(rec, "fsrUuid"), "fsvrFmsuuid", str(item, "fmsUuid"),
                    "fsvrFmssUuid", str(son, "fmssUuid"), "fsvrStuuuid", stuid, "fsvrNumber", number, "fsvrScore", score,
                    "fsvrVideo", video, "fsvrVideocover", cover, "type", mediaType(video, cover), "fsvrCreatetime", b.now());
            b.table("fmsScores").add(s);
            saved(b, stuid, number, jlid);
            return s;
        });
        b.api("FMS_VIDEO_PIC_BY_NUMBER", (form, files) -> {
            String score = form.getOrDefault("score", "");
            JsonArray out = new JsonArray();
            for (JsonElement e : scored(b, form.getOrDefault("fsvrYuliu1", ""), need(form, "stuid"), need(form, "number"))) {
                if (score.isEmpty() || str(e.getAsJsonObject(), "fsvrScore").equals(score)) out.add(e);
            }
            return out;
        });
        // The length (手掌长度 / 胫骨长度) of the item for the round; the app's other fields here carry no data.
        b.api("FMS_Add_History", (form, files) -> {
            JsonObject item = item(b, need(form, "fmsuuid"));
            String stuid = need(form, "stuid"), number = need(form, "number"), jlid = form.getOrDefault("jlid", "");
            String length = need(form, "fsrYuliu1");
            JsonObject rec = record(b, item, stuid, number, jlid, form.getOrDefault("acUuid", ""));
            rec.addProperty("fsrYuliu1", length);
            saved(b, stuid, number, jlid);
            return rec;
        });
        b.api("DELETE_BY_FMS", (form, files) -> {
            JsonObject s = remove(b, "fmsScores", "fsvrUuid", need(form, "fsvrUuid"));
            changed(b, str(s, "fsvrStuuuid"), str(s, "fsvrNumber"));
            return s;
        });
        b.page("FMS_H5", q -> {
            String stuid = q.getOrDefault("stuid", ""), number = q.getOrDefault("number", "");
            StringBuilder h = new StringBuilder("<p>" + esc(studentName(b, stuid)) + " 第" + esc(number) + "次测试</p>");
            if ("2".equals(q.get("type"))) {
                JsonObject item = item(b, q.getOrDefault("fmsuuid", ""));
                JsonObject rec = first(b, "fmsResults", "fsrStuuuid", stuid, "fsrFmsuuid", str(item, "fmsUuid"), "number", number);
                h.append("<h2>").append(esc(str(item, "fmsPosition"))).append("</h2>");
                if (!str(rec, "fsrYuliu1").isEmpty()) h.append("<p>长度：").append(esc(str(rec, "fsrYuliu1"))).append("</p>");
                for (JsonObject son : sons(b, item)) {
                    Integer s = sideScore(b, son, stuid, number);
                    h.append("<h2>").append(sideName(item, son)).append(" 得分：").append(s == null ? "未测" : s).append("</h2><p>");
                    for (JsonElement e : scored(b, str(son, "fmssUuid"), stuid, number)) {
                        JsonObject v = e.getAsJsonObject();
                        h.append(label(str(v, "fsvrScore"))).append(' ').append(media(str(v, "fsvrVideo"), str(v, "fsvrVideocover")));
                    }
                    h.append("</p>").append(str(son, "fmssStandard"));
                }
                Integer t = total(b, item, stuid, number);
                return page("FMS动作详情", h.append("<p>总分：").append(t == null ? "未完成" : t).append("</p>").toString());
            }
            h.append("<table><tr><th>动作</th><th>左</th><th>右</th><th>得分</th></tr>");
            int sum = 0, max = 0;
            for (JsonObject item : items(b, q.getOrDefault("acuuid", ""))) {
                List<JsonObject> sons = sons(b, item);
                Integer l = sons.isEmpty() ? null : sideScore(b, sons.get(0), stuid, number);
                Integer r = sons.size() < 2 ? null : sideScore(b, sons.get(1), stuid, number);
                Integer t = total(b, item, stuid, number);
                sum += t == null ? 0 : t;
                max += 3;
                h.append("<tr><td>").append(esc(str(item, "fmsPosition"))).append("</td><td>").append(l == null ? "-" : l).append("</td><td>")
                        .append(sons.size() < 2 ? "" : r == null ? "-" : r).append("</td><td>").append(t == null ? "未完成" : t).append("</td></tr>");
            }
            return page("FMS动作筛查报告", h.append("</table><p>总分：").append(sum).append(" / ").append(max).append("</p>").toString());
        });
    }

    static int[] progress(Backend b, String acUuid, String stuid, String number) {
        List<JsonObject> items = items(b, acUuid);
        int done = 0;
        for (JsonObject item : items) if (total(b, item, stuid, number) != null) done++;
        return new int[]{done, items.size()};
    }

    private static JsonObject info(Backend b, JsonObject item, String stuid, String number) {
        List<JsonObject> sons = sons(b, item);
        JsonObject left = sons.isEmpty() ? null : sons.get(0), right = sons.size() > 1 ? sons.get(1) : null;
        JsonArray fb = videos(b, left), rb = videos(b, right), screSons = new JsonArray(), sonRec = new JsonArray();
        JsonObject rec = first(b, "fmsResults", "fsrStuuuid", stuid, "fsrFmsuuid", str(item, "fmsUuid"), "number", number);
        for (JsonObject son : sons) {
            JsonObject s = son.deepCopy();
            s.remove("videos");
            screSons.add(s);
            Integer score = sideScore(b, son, stuid, number);
            sonRec.add(obj("fmssrUuid", str(rec, "fsrUuid") + "-" + str(son, "side"), "fmssrFmssUuid", str(son, "fmssUuid"),
                    "fmssrFmssContent", str(item, "fmsPosition") + sideName(item, son), "fmsSonName", sideName(item, son),
                    "fmssrScore", score == null ? "" : score.toString(), "bscore", str(son, "fmssScore"), "fmssrCreatetime", str(rec, "fsrCreatetime")));
        }
        JsonObject scr = item.deepCopy();
        scr.add("fmsScreSons", screSons);
        scr.add("fbvideos", fb);
        scr.add("rbvideos", rb.deepCopy());
        scr.addProperty("ffmssStandard", str(left, "fmssStandard"));
        scr.addProperty("rfmssStandard", str(right, "fmssStandard"));
        scr.addProperty("istest", rec == null ? "0" : "1");
        scr.addProperty("number", num(number, -1));
        Integer f = left == null ? null : sideScore(b, left, stuid, number), r = right == null ? null : sideScore(b, right, stuid, number);
        Integer t = total(b, item, stuid, number);
        JsonObject src = obj("fsrUuid", str(rec, "fsrUuid"), "fsrFmsuuid", str(item, "fmsUuid"), "number", number,
                "fsrFmsname", str(item, "fmsPosition"), "fsrCreatetime", str(rec, "fsrCreatetime"), "fsrYuliu1", str(rec, "fsrYuliu1"),
                "fbvideos", fb.deepCopy(), "rbvideos", rb, "fmsSonRec", sonRec,
                "fVideoScore", left == null ? new JsonArray() : scored(b, str(left, "fmssUuid"), stuid, number),
                "rVideoScore", right == null ? new JsonArray() : scored(b, str(right, "fmssUuid"), stuid, number),
                "fdefen", f == null ? "" : f.toString(), "rdefen", r == null ? "" : r.toString(), "totaldefen", t == null ? "" : t.toString(),
                "isPosOrNeg", sign(b, item, stuid, number), "isshowfvideo", 0, "isshowrvideo", 0,
                "ffmssStandard", str(left, "fmssStandard"), "rfmssStandard", str(right, "fmssStandard"));
        return obj("istest", rec == null ? 0 : 1, "fmsScr", scr, "fmsSrcRec", src);
    }

    /** The round's record of an item (length, the parent of its scores), created when missing. */
    private static JsonObject record(Backend b, JsonObject item, String stuid, String number, String jlid, String acUuid) {
        JsonObject rec = first(b, "fmsResults", "fsrStuuuid", stuid, "fsrFmsuuid", str(item, "fmsUuid"), "number", number);
        if (rec == null) {
            rec = obj("fsrUuid", b.newId(), "fsrFmsuuid", str(item, "fmsUuid"), "fsrStuuuid", stuid, "number", number,
                    "fsrFmsname", str(item, "fmsPosition"), "fsrYuliu1", "", "fsrJluuid", jlid,
                    "fsrAcUuid", acUuid.isEmpty() ? str(item, "fmsAcUuid") : acUuid, "fsrCreatetime", b.now());
            b.table("fmsResults").add(rec);
        }
        return rec;
    }

    /** The scored media of one side (sub-test) for a round, as VideoScoreBean rows; the side's counted one has isminscore 1. */
    private static JsonArray scored(Backend b, String fmssUuid, String stuid, String number) {
        List<JsonObject> l = rows(b, "fmsScores", "fsvrFmssUuid", fmssUuid, "fsvrStuuuid", stuid, "fsvrNumber", number);
        Integer min = min(l);
        JsonArray out = new JsonArray();
        boolean marked = false;
        for (JsonObject s : l) {
            JsonObject o = s.deepCopy();
            boolean counted = !marked && min != null && min == num(str(s, "fsvrScore"), -1);
            marked |= counted;
            o.addProperty("isminscore", counted ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    private static Integer min(List<JsonObject> scores) {
        Integer min = null;
        for (JsonObject s : scores) {
            int v = num(str(s, "fsvrScore"), -1);
            if (v >= 0 && (min == null || v < min)) min = v;
        }
        return min;
    }

    private static Integer sideScore(Backend b, JsonObject son, String stuid, String number) {
        return min(rows(b, "fmsScores", "fsvrFmssUuid", str(son, "fmssUuid"), "fsvrStuuuid", stuid, "fsvrNumber", number));
    }

    /** The item's score: the lowest side score once every side is scored, else null. */
    static Integer total(Backend b, JsonObject item, String stuid, String number) {
        Integer t = null;
        List<JsonObject> sons = sons(b, item);
        for (JsonObject son : sons) {
            Integer s = sideScore(b, son, stuid, number);
            if (s == null) return null;
            t = t == null ? s : Math.min(t, s);
        }
        return t;
    }

    static String sideName(JsonObject item, JsonObject son) {
        return num(str(item, "type"), 0) >= 4 ? "" : "0".equals(str(son, "side")) ? "（左）" : "（右）";
    }

    /** -2 (阳性) when any side was scored "+", else -1 (阴性) when any was scored "-", else 0. */
    private static int sign(Backend b, JsonObject item, String stuid, String number) {
        List<JsonObject> l = rows(b, "fmsScores", "fsvrFmsuuid", str(item, "fmsUuid"), "fsvrStuuuid", stuid, "fsvrNumber", number);
        return l.stream().anyMatch(s -> "-2".equals(str(s, "fsvrScore"))) ? -2 : l.stream().anyMatch(s -> "-1".equals(str(s, "fsvrScore"))) ? -1 : 0;
    }

    private static String label(String score) {
        return "-1".equals(score) ? "阴性" : "-2".equals(score) ? "阳性" : score + "分";
    }

    /** The side's demo videos; a seed path relative to the backend becomes a full URL (the app plays the video URL as given). */
    private static JsonArray videos(Backend b, JsonObject son) {
        JsonElement v = son == null ? null : son.get("videos");
        JsonArray out = v != null && v.isJsonArray() ? v.getAsJsonArray().deepCopy() : new JsonArray();
        for (JsonElement e : out) {
            e.getAsJsonObject().addProperty("video", b.url(str(e.getAsJsonObject(), "video")));
        }
        return out;
    }

    private static List<JsonObject> items(Backend b, String acUuid) {
        List<JsonObject> all = sorted(b.table("fmsItems"), "fmsSerialnumber");
        if (!acUuid.isEmpty()) all.removeIf(i -> !str(i, "fmsAcUuid").equals(acUuid));
        return all;
    }

    private static List<JsonObject> sons(Backend b, JsonObject item) {
        List<JsonObject> l = rows(b, "fmsSons", "fmssFmsUuid", str(item, "fmsUuid"));
        l.sort((x, y) -> num(str(x, "side"), 0) - num(str(y, "side"), 0));
        return l;
    }

    private static JsonObject item(Backend b, String fmsUuid) throws Backend.Fail {
        JsonObject item = find(b, "fmsItems", "fmsUuid", fmsUuid);
        if (item == null) throw new Backend.Fail("40005", "没有该FMS动作");
        return item;
    }
}
