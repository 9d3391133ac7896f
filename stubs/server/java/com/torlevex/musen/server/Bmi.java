// Part of the backend stand-in: BMI results (computed from height, weight, age and sex), BMI photos and the BMI report page.
package com.torlevex.musen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.torlevex.musen.server.Backend.str;
import static com.torlevex.musen.server.Catalogue.*;

/**
 * BMI = weight kg / (height m)^2, one decimal. Adults (18+): 偏瘦 below 18.5, 正常 to 23.9, 超重 to
 * 27.9, 肥胖 from 28. Under 18: per sex and age (ages under 6 use the age-6 row) the cut-offs below,
 * a rounded approximation of the Chinese school-age screening tables. The optimum is the weight
 * range that keeps the BMI normal at the measured height.
 */
final class Bmi {

    private static final double[][] BOYS = {
            {13.5, 13.9, 14.0, 14.1, 14.4, 14.9, 15.4, 15.9, 16.4, 16.9, 17.3, 17.7},
            {16.4, 17.0, 17.8, 18.5, 19.2, 19.9, 20.7, 21.4, 22.3, 22.9, 23.3, 23.7},
            {17.7, 18.7, 19.7, 20.8, 21.9, 23.0, 24.1, 25.2, 26.1, 26.6, 27.1, 27.6}};
    private static final double[][] GIRLS = {
            {13.3, 13.4, 13.6, 13.8, 14.0, 14.3, 14.7, 15.3, 16.0, 16.6, 17.0, 17.2},
            {16.2, 16.8, 17.6, 18.5, 19.5, 20.5, 21.5, 22.2, 22.8, 23.2, 23.6, 23.8},
            {17.5, 18.5, 19.4, 20.4, 21.5, 22.7, 23.9, 25.0, 25.9, 26.6, 27.1, 27.6}};

    private Bmi() {
    }

    static void register(Backend b) {
        // The way the BMI page addresses the student, chosen by the student's age.
        b.api("BMI_NAME_BY_STUDENTID", (form, files) -> {
            JsonObject s = b.find("students", "arStuuuid", need(form, "stuid"));
            if (s == null) throw new Backend.Fail("40005", "没有该学员");
            int age = age(str(s, "birthDate"), num(str(s, "arAge"), 0));
            for (JsonObject t : rows(b, "bmiTitles")) {
                if (age >= num(str(t, "bqMinAge"), 0) && age <= num(str(t, "bqMaxAge"), 200)) return t;
            }
            throw new Backend.Fail("40005", "没有对应称呼");
        });
        b.api("BMI_ADD_HISTORY", (form, files) -> {
            String stuid = need(form, "stuid"), number = need(form, "number"), jlid = form.getOrDefault("jlid", "");
            JsonObject s = b.find("students", "arStuuuid", stuid);
            double hcm, kg;
            try {
                hcm = Double.parseDouble(need(form, "height"));
                kg = Double.parseDouble(need(form, "weight"));
            } catch (NumberFormatException e) {
                throw new Backend.Fail("40001", "身高体重格式有误");
            }
            if (hcm <= 0 || kg <= 0) throw new Backend.Fail("40001", "身高体重格式有误");
            String sex = form.getOrDefault("sex", "");
            if (!"1".equals(sex) && !"0".equals(sex)) sex = str(s, "arStusex");
            String birth = form.getOrDefault("birthdate", "").isEmpty() ? str(s, "birthDate") : form.get("birthdate");
            int age = age(birth, num(str(s, "arAge"), 18));
            double[] cut = cutoffs("0".equals(sex), age);
            double m = hcm / 100, bmi = round1(kg / (m * m)), top = round1(cut[1] - 0.1);
            String band = bmi < cut[0] ? "偏瘦" : bmi < cut[1] ? "正常" : bmi < cut[2] ? "超重" : "肥胖";
            JsonObject r = result(b, stuid, number);
            if (r == null) b.table("bmiResults").add(r = obj("brUuid", b.newId(), "brStuuuid", stuid, "brNumber", num(number, -1)));
            JsonObject coach = b.find("coaches", "uid", jlid);
            JsonObject values = obj("brBmivalue", bmi, "brRange", band + "（正常范围 " + cut[0] + "~" + top + "）",
                    "brOptimum", "最佳体重 " + round1(cut[0] * m * m) + "~" + round1(top * m * m) + " kg", "brHeight", form.get("height").trim(),
                    "brWeight", form.get("weight").trim(), "brBirthdate", birth, "brStuage", age, "brStusex", num(sex, -1), "brSex", num(sex, -1),
                    "brType", age < 18 ? 1 : 2, "brStuname", str(s, "arStuname"), "brStuimage", str(s, "arStuimage"), "brJluuid", jlid,
                    "brJlname", str(coach, "name"), "brAcUuid", form.getOrDefault("acUuid", ""), "brIsdelete", 0, "brCreatetime", b.now());
            for (String k : values.keySet()) r.add(k, values.get(k));
            saved(b, stuid, number, jlid);
            return r;
        });
        // Latest first.
        b.api("BMI_HESTORY_LIST", (form, files) -> newestFirst(rows(b, "bmiResults", "brStuuuid", need(form, "brStuuuid")), "brCreatetime"));
        b.api("BMI_UPLOAD_PIC", (form, files) -> {
            String stuid = need(form, "stuid"), number = need(form, "birNumber");
            JsonObject p = obj("birUuid", b.newId(), "birImage", need(form, "birImage"), "birYuliu1", stuid, "birNumber", num(number, -1),
                    "birJluuid", form.getOrDefault("jlid", ""), "birAcUuid", form.getOrDefault("acUuid", ""), "time", b.now());
            b.table("bmiPhotos").add(p);
            saved(b, stuid, number, form.getOrDefault("jlid", ""));
            return p;
        });
        // Page 0 of the screen's banner is the frame picture (seed key bmiFrame), which belongs to no student (the screen
        // neither opens nor deletes it); the student's photos follow, newest first.
        b.api("BMI_PIC_BY_STUDENTID", (form, files) -> {
            JsonArray out = new JsonArray();
            out.add(b.data().get("bmiFrame").deepCopy());
            out.addAll(newestFirst(rows(b, "bmiPhotos", "birYuliu1", need(form, "birYuliu1")), "time"));
            return out;
        });
        b.api("BMI_DELETE_IMG", (form, files) -> remove(b, "bmiPhotos", "birUuid", need(form, "birUuid")));
        b.page("BMI_H5", q -> {
            String stuid = q.getOrDefault("stuid", ""), number = q.getOrDefault("number", "");
            JsonObject r = result(b, stuid, number);
            StringBuilder h = new StringBuilder("<p>" + esc(studentName(b, stuid)) + " 第" + esc(number) + "次测试</p>");
            if (r == null) h.append("<p>暂无BMI数据</p>");
            else h.append("<table><tr><th>身高</th><td>").append(esc(str(r, "brHeight"))).append(" cm</td></tr><tr><th>体重</th><td>")
                    .append(esc(str(r, "brWeight"))).append(" kg</td></tr><tr><th>BMI</th><td>").append(str(r, "brBmivalue"))
                    .append("</td></tr><tr><th>结果</th><td>").append(esc(str(r, "brRange"))).append("</td></tr><tr><th>建议</th><td>")
                    .append(esc(str(r, "brOptimum"))).append("</td></tr><tr><th>时间</th><td>").append(esc(str(r, "brCreatetime"))).append("</td></tr></table>");
            h.append("<p>");
            for (JsonObject p : rows(b, "bmiPhotos", "birYuliu1", stuid, "birNumber", String.valueOf(num(number, -1)))) h.append(media("", str(p, "birImage")));
            return page("BMI报告", h.append("</p>").toString());
        });
    }

    static JsonObject result(Backend b, String stuid, String number) {
        return first(b, "bmiResults", "brStuuuid", stuid, "brNumber", String.valueOf(num(number, -1)));
    }

    /** {thin below, overweight from, obese from}. */
    private static double[] cutoffs(boolean girl, int age) {
        if (age >= 18) return new double[]{18.5, 24.0, 28.0};
        double[][] t = girl ? GIRLS : BOYS;
        int i = Math.max(age, 6) - 6;
        return new double[]{t[0][i], t[1][i], t[2][i]};
    }

    private static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    private static JsonArray newestFirst(List<JsonObject> l, String timeField) {
        List<JsonObject> copy = new ArrayList<>(l);
        Collections.reverse(copy);
        copy.sort((x, y) -> str(y, timeField).compareTo(str(x, timeField)));
        JsonArray out = new JsonArray();
        for (JsonObject o : copy) out.add(o.deepCopy());
        return out;
    }
}
