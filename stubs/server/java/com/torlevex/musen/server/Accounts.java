// Part of the backend stand-in (the real backend can't be had): coach login, the coach list and linking a student to a coach.
package com.torlevex.musen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static com.torlevex.musen.server.Backend.str;

final class Accounts {

    static void register(Backend b) {
        // Codes as LoginActivity reads them: 40008 empty field, 40007 unknown account, 40012 wrong password.
        b.api("login", (form, files) -> {
            String account = form.getOrDefault("account", "");
            String password = form.getOrDefault("password", "");
            if (account.isEmpty() || password.isEmpty()) throw new Backend.Fail("40008", "请输入账号或密码");
            JsonObject coach = b.find("coaches", "account", account);
            if (coach == null) throw new Backend.Fail("40007", "用户不存在");
            if (!str(coach, "password").equals(password)) throw new Backend.Fail("40012", "用户名或密码错误");
            JsonObject user = new JsonObject();
            for (String f : new String[]{"uid", "account", "guanliyuan", "imgurl", "name", "phone"}) user.addProperty(f, str(coach, f));
            return user;
        });

        // The coaches whose identity is type ("0": the coaches a head coach assigns students to), without the caller.
        b.api("GET_JL_LIST", (form, files) -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : b.where("coaches", "guanliyuan", form.getOrDefault("type", "0"))) {
                if (str(c, "uid").equals(form.get("uid"))) continue;
                JsonObject jl = new JsonObject();
                jl.addProperty("uid", str(c, "uid"));
                jl.addProperty("name", str(c, "name"));
                out.add(jl);
            }
            return out;
        });

        // The appointment and the student now belong to the chosen coach, so they show in that coach's list.
        b.api("GL_JL", (form, files) -> {
            JsonObject coach = b.find("coaches", "uid", form.getOrDefault("jluuid", ""));
            if (coach == null) throw new Backend.Fail("40004", "教练不存在");
            JsonObject a = b.find("appointments", "arUuid", form.getOrDefault("arUuid", ""));
            JsonObject s = b.find("students", "arStuuuid", form.getOrDefault("steuuid", a == null ? "" : str(a, "arStuuuid")));
            if (a == null && s == null) throw new Backend.Fail("40004", "预约不存在");
            for (JsonObject row : new JsonObject[]{a, s}) {
                if (row == null) continue;
                row.addProperty("arJluuid", str(coach, "uid"));
                row.addProperty("arJlname", str(coach, "name"));
            }
            if (a != null) a.addProperty("arUpdatetime", b.now());
            return a != null ? a : s;
        });
    }
}
