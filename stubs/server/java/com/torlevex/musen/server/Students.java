// Part of the backend stand-in (the real backend can't be had): students, their appointments and test rounds, and the paged lists.
package com.torlevex.musen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.torlevex.musen.server.Backend.str;

final class Students {

    /** Student fields an appointment row copies (same names); a records row copies them under its own names. */
    static final String[] COPIED = {"arStuname", "arStuimage", "arStusex", "arAge", "birthDate", "grade", "ar_yuliu3", "arYuliu4"};

    static void register(Backend b) {
        // Ages follow the birthdays, whatever day the stand-in starts on.
        for (JsonElement e : b.table("students")) {
            JsonObject s = e.getAsJsonObject();
            s.addProperty("arAge", age(str(s, "birthDate")));
            spread(b, s);
        }

        // type is the caller's identity: "4" (head coach) sees every appointment, any other sees those assigned to arJluuid.
        b.path("appTorlevexAppointmentRecord/getNewAppointmentForPage", (form, files) -> {
            String uid = form.getOrDefault("arJluuid", "");
            boolean all = "4".equals(form.get("type"));
            return page(rows(b, "appointments", all ? null : "arJluuid", uid, "arStuname", form.get("name"), "arCreatetime"),
                    form.get("page"), form.get("rows"));
        });
        // The same for test rounds, by the coach who tested (terJlid). tt is sent as 1 by the app and does not narrow the list.
        b.path("appTorlevexTestRecord/getNewTestRecordForPage", (form, files) -> {
            String uid = form.getOrDefault("uuid", "");
            boolean all = "4".equals(form.get("type"));
            return page(rows(b, "records", all ? null : "terJlid", uid, "terStuname", form.get("name"), "terCreatetime"),
                    form.get("page"), form.get("rows"));
        });
        // The older list: a coach's appointments (arJluuid) or a head coach's (arSteeringUuid), all on one page.
        b.api("yuyuejilu", (form, files) -> {
            String field = form.containsKey("arJluuid") ? "arJluuid" : "arSteeringUuid";
            List<JsonObject> list = rows(b, "appointments", field, form.getOrDefault(field, ""), null, null, "arCreatetime");
            return page(list, "1", String.valueOf(Math.max(list.size(), 1)));
        });
        // stuid: that student's rounds, newest first; jlid (+ stuname): the coach's rounds, paged by 10.
        b.api("ceshijilu", (form, files) -> {
            if (form.containsKey("stuid")) {
                List<JsonObject> list = b.where("records", "terStuuuid", form.get("stuid"));
                list.sort(Comparator.comparingInt((JsonObject r) -> num(str(r, "terNumber"))).reversed());
                return page(list, "1", String.valueOf(Math.max(list.size(), 1)));
            }
            return page(rows(b, "records", "terJlid", form.getOrDefault("jlid", ""), "terStuname", form.get("stuname"), "terCreatetime"),
                    form.get("page"), "10");
        });

        b.api("BMI_ADD_TESTSTUDENT", (form, files) -> {
            String name = form.getOrDefault("name", "").trim();
            String birth = form.getOrDefault("age", "").trim();
            if (name.isEmpty() || birth.isEmpty()) throw new Backend.Fail("40004", "姓名和生日不能为空");
            JsonObject coach = b.find("coaches", "uid", form.getOrDefault("jlid", ""));
            if (coach == null) throw new Backend.Fail("40004", "教练不存在");
            JsonObject s = new JsonObject();
            s.addProperty("arStuuuid", b.newId());
            s.addProperty("arStuname", name);
            s.addProperty("arStuimage", form.getOrDefault("imgur", ""));
            s.addProperty("arStusex", "0".equals(form.get("sex")) ? "0" : "1");
            s.addProperty("arAge", age(birth));
            s.addProperty("birthDate", birth);
            s.addProperty("grade", num(form.get("grade")));
            s.addProperty("ar_yuliu3", "");
            s.addProperty("arYuliu4", "");
            s.addProperty("arJluuid", str(coach, "uid"));
            s.addProperty("arJlname", str(coach, "name"));
            s.addProperty("arCreatetime", b.now());
            b.table("students").add(s);
            JsonObject head = b.find("coaches", "guanliyuan", "4");
            JsonObject a = s.deepCopy();
            a.addProperty("arUuid", b.newId());
            a.addProperty("arSteeringUuid", str(head, "uid"));
            a.addProperty("arSteeringName", str(head, "name"));
            a.addProperty("arIstice", 0);
            a.addProperty("arIsdelete", 0);
            a.addProperty("arUpdatetime", b.now());
            b.table("appointments").add(a);
            return a;
        });

        b.api("UP_STU_INFO", (form, files) -> {
            JsonObject s = b.find("students", "arStuuuid", form.getOrDefault("zjid", ""));
            if (s == null) throw new Backend.Fail("40004", "学生不存在");
            String birth = form.getOrDefault("age", "").trim();
            if (!birth.isEmpty()) {
                s.addProperty("birthDate", birth);
                s.addProperty("arAge", age(birth));
            }
            if (form.containsKey("sex")) s.addProperty("arStusex", "0".equals(form.get("sex")) ? "0" : "1");
            if (form.containsKey("imgur")) s.addProperty("arStuimage", form.get("imgur"));
            if (form.containsKey("grade")) s.addProperty("grade", num(form.get("grade")));
            spread(b, s);
            JsonObject answer = s.deepCopy();
            answer.addProperty("ages", str(s, "arAge"));
            return answer;
        });
    }

    /** Copies the student's fields into every appointment and records row of that student. */
    static void spread(Backend b, JsonObject s) {
        String id = str(s, "arStuuuid");
        for (JsonObject a : b.where("appointments", "arStuuuid", id)) {
            for (String f : COPIED) if (s.has(f)) a.add(f, s.get(f));
        }
        for (JsonObject r : b.where("records", "terStuuuid", id)) copyToRecord(s, r);
    }

    static void copyToRecord(JsonObject s, JsonObject r) {
        if (s == null) return;
        r.addProperty("terStuname", str(s, "arStuname"));
        r.addProperty("terStuimage", str(s, "arStuimage"));
        r.addProperty("terStusex", num(str(s, "arStusex")));
        r.addProperty("terAge", str(s, "arAge"));
        r.addProperty("birthDate", str(s, "birthDate"));
        r.addProperty("grade", num(str(s, "grade")));
        r.addProperty("terYuliu2", str(s, "arYuliu4"));
    }

    /** Whole years from a yyyy-MM-dd birthday to today, as text ("" when it does not parse). */
    static String age(String birth) {
        try {
            return String.valueOf(Period.between(LocalDate.parse(birth.trim()), LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            return "";
        }
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Rows of a table, optionally those whose field equals value, whose name field contains the keyword, newest first. */
    static List<JsonObject> rows(Backend b, String table, String field, String value, String nameField, String keyword, String timeField) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.table(table)) {
            JsonObject r = e.getAsJsonObject();
            if (field != null && !str(r, field).equals(value)) continue;
            if (keyword != null && !keyword.isEmpty() && !str(r, nameField).contains(keyword)) continue;
            out.add(r);
        }
        out.sort(Comparator.comparing((JsonObject r) -> str(r, timeField)).reversed());
        return out;
    }

    /**
     * One page (1-based) of the list, jqGrid style: {page, total (the number of pages), records (the number of rows), currentPageSize, rows}.
     * The lists add one to their page counter after each answer and stop once it passes total.
     */
    static JsonObject page(List<JsonObject> list, String pageText, String rowsText) {
        int size = Math.max(num(rowsText), 1);
        int page = Math.max(num(pageText), 1);
        int pages = (list.size() + size - 1) / size;
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) rows.add(list.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("page", page);
        out.addProperty("total", pages);
        out.addProperty("records", list.size());
        out.addProperty("currentPageSize", rows.size());
        out.add("rows", rows);
        return out;
    }
}
