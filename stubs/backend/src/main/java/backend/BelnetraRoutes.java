package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Operator observation (ServiceBelneTra, siteUrl + "ServiceBelneTra/..."), from its own data file
 * (backend/belnetra.json): which of the module's tiles the caller may open, the caller as the
 * form's header, the district's group leaders, operators, instructors and section heads, and the
 * forms the app sends. A safety-culture assessment is checked (its required fields, an operator of
 * the caller's district) and kept; it then lists, open, in the safety-culture task list
 * (getDataSc) until its review (UpdateIsianSc) closes it; getDataScByPid gives it back with its
 * answers. CNM, IMM and MSM forms are kept. A CNM feedback row is answered (UpdateIsianFeedbackCnm,
 * the questions of getQuestionFeedbackCnm) once, and read back by getDataByPid.
 */
final class BelnetraRoutes {
    private static final String[] CULTURE_REQUIRED = {"pid", "tanggal", "nrp_operator", "nama_operator", "egi", "lokasi", "ftw",
            "p_lima_m", "p_dua_h", "kondisi_kritis", "fatigue", "jaga_jarak", "rambu", "kabin", "lokasi_kerja", "substandart",
            "rekan_kerja", "sap", "pelanggaran", "kondisi_kritis_nextshift", "potensi_insiden"};
    private final Store store;
    private final JsonObject data;
    private final JsonArray forms = new JsonArray();

    BelnetraRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/belnetra.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicebelnetra/getfilterakses", this::access);
        routes.put("GET servicebelnetra/getempbelnetra", this::employee);
        routes.put("GET servicebelnetra/getdataallbelnetra", this::people);
        routes.put("POST servicebelnetra/insertdatabelnetrasafetyculture", this::culture);
        routes.put("POST servicebelnetra/insertdatabelnetracnm", call -> keep(call, "cnm"));
        routes.put("POST servicebelnetra/insertdatabelnetraimm", call -> keep(call, "imm"));
        routes.put("POST servicebelnetra/insertdatabelnetramsm", call -> keep(call, "msm"));
        routes.put("GET servicebelnetra/getdatasc", this::assessments);
        routes.put("GET servicebelnetra/getparamsc", this::questions);
        routes.put("GET servicebelnetra/getperiod", this::periods);
        routes.put("GET servicebelnetra/getfeedbackcnm", this::feedback);
        routes.put("POST servicebelnetra/updateisiansc", this::review);
        routes.put("GET servicebelnetra/getdatascbypid", this::assessment);
        routes.put("GET servicebelnetra/getquestionfeedbackcnm", call -> {
            store.user(call);
            return Json.array(data, "cnm_questions").deepCopy();
        });
        routes.put("GET servicebelnetra/getdatabypid", this::feedbackRow);
        routes.put("POST servicebelnetra/updateisianfeedbackcnm", this::answerFeedback);
    }

    /** ClsGetFilterAkses: the caller's tiles (none for an account the data file does not name). */
    private JsonElement access(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject reply = new JsonObject();
        JsonObject granted = data.getAsJsonObject("access").getAsJsonObject(Json.str(account, "nrp"));
        for (String tile : new String[]{"safety_culture", "cnm", "msm", "imm", "download_data"}) {
            reply.addProperty(tile, granted != null && Json.bool(granted, tile));
        }
        reply.addProperty("district", Json.str(account, "district"));
        reply.addProperty("nrp", Json.str(account, "nrp"));
        reply.addProperty("pid", Json.str(account, "pid_user"));
        return reply;
    }

    /** The account a call's "user" names, which must be the caller's own. */
    private JsonObject self(Call call) throws Refusal {
        JsonObject account = store.user(call);
        if (!Json.str(account, "pid_user").equals(call.query("user"))) throw new Refusal(403, "The user is not the caller.");
        return account;
    }

    /** List<ClsGetDataEmploye>: the caller. */
    private JsonElement employee(Call call) throws Refusal {
        JsonObject account = self(call);
        JsonObject me = new JsonObject();
        me.addProperty("nrp", Json.str(account, "nrp"));
        me.addProperty("name", Json.str(account, "name"));
        me.addProperty("DSTRCT_CODE", Json.str(account, "district"));
        me.addProperty("DEPT_CODE", Json.str(account, "dept_code"));
        JsonArray list = new JsonArray();
        list.add(me);
        return list;
    }

    /** ClsGetDataUmum: the people of the caller's district, by role. */
    private JsonElement people(Call call) throws Refusal {
        String district = Json.str(self(call), "district");
        JsonObject reply = new JsonObject();
        Map<String, String> lists = new HashMap<>();
        lists.put("gl", "list_gl");
        lists.put("operator", "list_operator");
        lists.put("instruktur", "list_instruktur");
        lists.put("sh", "list_sh");
        for (String key : lists.values()) reply.add(key, new JsonArray());
        reply.add("list_gl2", new JsonArray());
        for (JsonObject person : Json.objects(Json.array(data, "people"))) {
            if (!Json.str(person, "DSTRCT_CODE").equals(district)) continue;
            JsonObject o = Json.view(person);
            o.remove("role");
            o.addProperty("district", district);
            reply.getAsJsonArray(lists.get(Json.str(person, "role"))).add(o);
        }
        return reply;
    }

    private JsonObject operator(String nrp, String district) {
        for (JsonObject person : Json.objects(Json.array(data, "people"))) {
            if (Json.str(person, "role").equals("operator") && Json.str(person, "nrp").equals(nrp)
                    && Json.str(person, "DSTRCT_CODE").equals(district)) return person;
        }
        return null;
    }

    private JsonElement culture(Call call) throws Refusal {
        JsonObject account = store.user(call);
        Map<String, String> form = form(call.body);
        for (String key : CULTURE_REQUIRED) {
            if (form.getOrDefault(key, "").trim().isEmpty()) return Json.result(false, "Data belum lengkap: " + key);
        }
        JsonObject operator = operator(form.get("nrp_operator"), Json.str(account, "district"));
        if (operator == null) return Json.result(false, "Operator " + form.get("nrp_operator") + " tidak terdaftar di distrik " + Json.str(account, "district"));
        JsonObject row = new JsonObject();
        for (Map.Entry<String, String> field : form.entrySet()) row.addProperty(field.getKey(), field.getValue());
        row.addProperty("nrp_gl", Json.str(account, "nrp"));
        row.addProperty("nama_gl", Json.str(account, "name"));
        row.addProperty("distrik", Json.str(account, "district"));
        row.addProperty("gl_dept_code", Json.str(account, "dept_code"));
        row.addProperty("gl_dstrct_code", Json.str(account, "district"));
        row.addProperty("dept_code", Json.str(operator, "DEPT_CODE"));
        row.addProperty("status", 0);
        Json.array(data, "assessments").add(row);
        return Json.result(true, "Penilaian Safety Culture " + form.get("nama_operator") + " tersimpan");
    }

    private JsonElement keep(Call call, String kind) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject row = new JsonObject();
        for (Map.Entry<String, String> field : form(call.body).entrySet()) row.addProperty(field.getKey(), field.getValue());
        row.addProperty("_kind", kind);
        row.addProperty("_by", Json.str(account, "nrp"));
        forms.add(row);
        return Json.result(true, "Insert Data " + kind.toUpperCase() + " Berhasil");
    }

    /** ClsOprScNew: the assessments of the caller's district (datasc) and no question rows (paramsc). */
    private JsonElement assessments(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray rows = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, "assessments"))) {
            if (!Json.str(row, "distrik").equals(district)) continue;
            JsonObject o = new JsonObject();
            for (String key : new String[]{"pid", "nama_operator", "nrp_operator", "nama_gl", "nrp_gl", "distrik", "dept_code", "gl_dept_code", "gl_dstrct_code"}) {
                o.addProperty(key, Json.str(row, key));
            }
            o.addProperty("status", Json.num(row, "status"));
            rows.add(o);
        }
        JsonObject reply = new JsonObject();
        reply.add("datasc", rows);
        reply.add("paramsc", new JsonArray());
        return reply;
    }

    /** List<ClsPeriodFCnm>: the periods of the caller's district's CNM feedback, newest first, once each. */
    private JsonElement periods(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        java.util.TreeSet<String> periods = new java.util.TreeSet<>(java.util.Collections.reverseOrder());
        for (JsonObject row : Json.objects(Json.array(data, "feedback"))) {
            if (Json.str(row, "distrik").equals(district)) periods.add(Json.str(row, "periode"));
        }
        JsonArray list = new JsonArray();
        for (String period : periods) {
            JsonObject o = new JsonObject();
            o.addProperty("periode", period);
            list.add(o);
        }
        return list;
    }

    /** ClsCncFeedback: the caller's district's CNM feedback rows, daily and monthly. */
    private JsonElement feedback(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonObject reply = new JsonObject();
        reply.add("daily", new JsonArray());
        reply.add("monthly", new JsonArray());
        for (JsonObject row : Json.objects(Json.array(data, "feedback"))) {
            if (Json.str(row, "distrik").equals(district)) reply.getAsJsonArray(Json.str(row, "_kind")).add(Json.view(row));
        }
        return reply;
    }

    /** List<ClsListQuestionCnm>: the safety-culture review's questions. */
    private JsonElement questions(Call call) throws Refusal {
        store.user(call);
        return Json.array(data, "questions").deepCopy();
    }

    /** The review of an open assessment closes it; an unknown or closed one is refused. */
    private JsonElement review(Call call) throws Refusal {
        store.user(call);
        String pid = form(call.body).getOrDefault("pid", "");
        for (JsonObject row : Json.objects(Json.array(data, "assessments"))) {
            if (!Json.str(row, "pid").equals(pid)) continue;
            if (Json.num(row, "status") != 0) return Json.result(false, "Penilaian sudah direview");
            row.addProperty("status", 1);
            return Json.result(true, "Review tersimpan");
        }
        return Json.result(false, "Penilaian tidak ditemukan");
    }

    /** List<ClsGetDataScPeriod>: the caller's district's assessment of that pid, its answers as param_01..14. */
    private JsonElement assessment(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        String pid = call.query("pid");
        for (JsonObject row : Json.objects(Json.array(data, "assessments"))) {
            if (!Json.str(row, "pid").equals(pid) || !Json.str(row, "distrik").equals(district)) continue;
            JsonObject o = Json.view(row);
            for (int i = 0; i < 14; i++) {
                o.remove(CULTURE_REQUIRED[i + 6]);
                o.addProperty(String.format("param_%02d", i + 1), Json.str(row, CULTURE_REQUIRED[i + 6]));
            }
            o.addProperty("periode", Json.str(row, "tanggal").replace("-", "").substring(0, 6));
            JsonArray list = new JsonArray();
            list.add(o);
            return list;
        }
        throw new Refusal(404, "Penilaian " + pid + " tidak ditemukan");
    }

    private JsonObject feedbackOf(Call call, String pid) throws Refusal {
        String district = Json.str(store.user(call), "district");
        for (JsonObject row : Json.objects(Json.array(data, "feedback"))) {
            if (Json.str(row, "pid").equals(pid) && Json.str(row, "distrik").equals(district)) return row;
        }
        return null;
    }

    /** List<ClsCncMontly>: the caller's district's CNM feedback row of that pid, with its answers. */
    private JsonElement feedbackRow(Call call) throws Refusal {
        JsonObject row = feedbackOf(call, call.query("pid"));
        if (row == null) throw new Refusal(404, "Feedback " + call.query("pid") + " tidak ditemukan");
        JsonArray list = new JsonArray();
        list.add(Json.view(row));
        return list;
    }

    /** The CNM feedback form: an open row of the caller's district gets its 15 answers and closes. */
    private JsonElement answerFeedback(Call call) throws Refusal {
        Map<String, String> form = form(call.body);
        JsonObject row = feedbackOf(call, form.getOrDefault("pid", ""));
        if (row == null) return Json.result(false, "Feedback tidak ditemukan");
        if (Json.num(row, "status") != 0) return Json.result(false, "Feedback sudah diisi");
        for (int i = 1; i <= 15; i++) {
            if (form.getOrDefault(String.format("param_%02d", i), "").isEmpty()) return Json.result(false, "Data belum lengkap: param_" + i);
        }
        for (int i = 1; i <= 15; i++) {
            String key = String.format("param_%02d", i);
            row.addProperty(key, form.get(key));
        }
        row.addProperty("feedback_date", form.getOrDefault("feedback_date", ""));
        row.addProperty("status", 1);
        return Json.result(true, "Feedback " + Json.str(row, "nama_operator") + " tersimpan");
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return form;
    }
}
