package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Tanggap Darurat Covid-19 (ServiceTangrat "ServiceTangrat/..." under bu_tangrat on the site address), from
 * its own data file (backend/tangrat.json): each user's menu access, the assessment's questions (each answered
 * Ya or Tidak; the answer that makes the condition unsafe is kept per question), the assessments filled in
 * (InsertDataSF adds one, listed by day), the rapid-test plans (by the code the absence screen scans) and the
 * rapid-test absences (insertAbsent adds one per user and plan), whose result (POSITIF/NEGATIF) the update screen sets once, and the daily health reports of employees who tested positive (insertSelfDeclare,
 * on a quarantine location of their district) and the daily assessment ("harian": its menus, questions and
 * answers; a master row leads from a menu's answer to its submenu question, from that one's answer to a level-1
 * question and on to a level-2 one; InsertDataAssesmentHarian keeps the day's menu and answers). Dates are days before today ("days_ago"). Every call needs a
 * valid session token.
 */
final class TangratRoutes {
    private final Store store;
    private final JsonObject data;

    TangratRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/tangrat.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET bu_tangrat/servicetangrat/getakses", this::access);
        routes.put("GET bu_tangrat/servicetangrat/getquestion", this::questions);
        routes.put("GET bu_tangrat/servicetangrat/getanswerbyquestion", this::answers);
        routes.put("POST bu_tangrat/servicetangrat/insertdatasf", this::assessment);
        routes.put("GET bu_tangrat/servicetangrat/getlistinputbytanggal", this::history);
        routes.put("GET bu_tangrat/servicetangrat/getlistabsenrapid", this::rapidAbsences);
        routes.put("POST bu_tangrat/servicetangrat/updatehasilrapidnew", this::rapidResults);
        routes.put("GET bu_tangrat/servicetangrat/getstatusrapidnew", this::rapidPlans);
        routes.put("POST bu_tangrat/servicetangrat/getstatusrapidnew", this::rapidPlans);
        routes.put("POST bu_tangrat/servicetangrat/insertabsent", this::rapidAbsence);
        routes.put("GET bu_tangrat/servicetangrat/getemployeetangrat", this::employee);
        routes.put("GET bu_tangrat/servicetangrat/getlokasikarantina", this::locations);
        routes.put("POST bu_tangrat/servicetangrat/insertselfdeclare", this::selfDeclare);
        routes.put("GET bu_tangrat/servicetangrat/getdataassmasterharian", this::dailyMaster);
        routes.put("GET bu_tangrat/servicetangrat/getmasterbyidquestion", this::dailyMenu);
        routes.put("GET bu_tangrat/servicetangrat/getquestionbyidquestion", this::dailyQuestion);
        routes.put("GET bu_tangrat/servicetangrat/getmasterquestion", this::dailyMasters);
        routes.put("GET bu_tangrat/servicetangrat/getmasterbyidquestionsubmenu", this::dailyMenuAnswer);
        routes.put("GET bu_tangrat/servicetangrat/getanswerbyquestiontype", this::dailyAnswers);
        routes.put("GET bu_tangrat/servicetangrat/getmasterbyidquestionlevel1", this::dailyLevel1);
        routes.put("GET bu_tangrat/servicetangrat/getmasterbyidquestionlevel2", this::dailyLevel2);
        routes.put("POST bu_tangrat/servicetangrat/insertdataassesmentharian", this::dailyAssessment);
    }

    private static String day(int daysAgo, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat(pattern, Locale.ROOT).format(c.getTime());
    }

    /** The menu tiles the session's user may open; every flag false for a user the data does not name. */
    private JsonElement access(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject all = data.getAsJsonObject("access");
        JsonObject granted = all.has(Json.str(account, "username")) ? all.getAsJsonObject(Json.str(account, "username")) : new JsonObject();
        JsonObject o = new JsonObject();
        o.addProperty("pid", "AKS-" + Json.str(account, "nrp"));
        o.addProperty("district", Json.str(account, "district"));
        o.addProperty("nrp", Json.str(account, "nrp"));
        for (String flag : new String[]{"absen_rapid", "update_hasil_rapid", "assesment", "dashboard", "daily_positif",
                "history_assement", "karantina", "outstanding_karantina", "plan_rapid"}) {
            o.addProperty(flag, Json.bool(granted, flag));
        }
        return o;
    }

    private JsonElement questions(Call call) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject q : Json.objects(Json.array(data, "questions"))) {
            JsonObject o = Json.view(q);
            o.remove("unsafe");
            out.add(o);
        }
        return out;
    }

    /** ?sQuestion=: the question's choices (Ya, Tidak), or else a daily question's answers; none for an unknown question. */
    private JsonElement answers(Call call) throws Refusal {
        store.user(call);
        int id = call.queryInt("sQuestion", -1);
        JsonArray out = new JsonArray();
        boolean asked = false;
        for (JsonObject q : Json.objects(Json.array(data, "questions"))) asked |= Json.num(q, "id_question") == id;
        for (JsonObject a : Json.objects(Json.array(daily(), "answers"))) {
            if (!asked && Json.num(a, "id_question") == id) out.add(a);
        }
        for (JsonObject q : Json.objects(Json.array(data, "questions"))) {
            if (Json.num(q, "id_question") != id) continue;
            String[] choices = {"Ya", "Tidak"};
            for (int i = 0; i < choices.length; i++) {
                JsonObject a = new JsonObject();
                a.addProperty("id_answer", id * 10 + i + 1);
                a.addProperty("id_question", id);
                a.addProperty("answer", choices[i]);
                a.addProperty("type", Json.str(q, "type"));
                a.addProperty("status", "1");
                out.add(a);
            }
        }
        return out;
    }

    /**
     * The assessment form (tanggal yyyy-MM-dd and each question's category with Ya or Tidak): stored for the
     * session's user as one entry of that day, "Kondisi Tidak Aman" when any answer is its question's unsafe
     * one; refused while a question is unanswered or the date is missing.
     */
    private JsonElement assessment(Call call) throws Refusal {
        JsonObject account = store.user(call);
        Map<String, String> form = form(call.body);
        String date = form.getOrDefault("tanggal", "").replace("-", "");
        if (date.length() != 8) return Json.result(false, "Tanggal pengisian kosong");
        boolean unsafe = false;
        JsonObject row = new JsonObject();
        for (JsonObject q : Json.objects(Json.array(data, "questions"))) {
            String answer = form.getOrDefault(Json.str(q, "category"), "");
            if (!answer.equals("Ya") && !answer.equals("Tidak")) return Json.result(false, "Pertanyaan \"" + Json.str(q, "question") + "\" belum dijawab");
            unsafe |= answer.equals(Json.str(q, "unsafe"));
            row.addProperty(Json.str(q, "category"), answer);
        }
        JsonArray rows = Json.array(data, "assessments");
        row.addProperty("pid", "TGR-" + date + "-" + (rows.size() + 1));
        row.addProperty("nrp", Json.str(account, "nrp"));
        row.addProperty("nama", Json.str(account, "name"));
        row.addProperty("departemen", Json.str(account, "div_func"));
        row.addProperty("distrik", Json.str(account, "district"));
        row.addProperty("perusahaan", Json.str(account, "company"));
        row.addProperty("email", Json.str(account, "email"));
        row.addProperty("no_wa", Json.str(account, "no_telp"));
        row.addProperty("tgl_str", date);
        row.addProperty("kondisi_status", unsafe ? "Kondisi Tidak Aman" : "Kondisi Aman");
        rows.add(row);
        return Json.result(true, "Assesment tersimpan: " + Json.str(row, "kondisi_status"));
    }

    /** ?tanggal= (yyyy-MM-dd): the assessments of that day in the user's district, newest first. */
    private JsonElement history(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String date = call.query("tanggal").replace("-", "");
        JsonArray all = Json.array(data, "assessments"), out = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject row = all.get(i).getAsJsonObject();
            String rowDate = row.has("days_ago") ? day(Json.num(row, "days_ago"), "yyyyMMdd") : Json.str(row, "tgl_str");
            if (!rowDate.equals(date) || !Json.str(row, "distrik").equalsIgnoreCase(Json.str(account, "district"))) continue;
            JsonObject o = Json.view(row);
            o.remove("days_ago");
            o.addProperty("tgl_str", rowDate);
            out.add(o);
        }
        return out;
    }

    private static String rapidDate(JsonObject r) {
        return r.has("days_ago") ? day(Json.num(r, "days_ago"), "yyyyMMdd") : Json.str(r, "tgl_str");
    }

    /** The rapid-test plan of a category (kategori_rapid: the scanned code), or null. */
    private JsonObject rapidPlan(String category) {
        for (JsonObject p : Json.objects(Json.array(data, "rapid_plans"))) {
            if (!category.isEmpty() && Json.str(p, "kategori_rapid").equals(category)) return p;
        }
        return null;
    }

    /** kategori_rapid (query, or a JSON body): the plan of that category (ClsStatusRapid: pid, distrik, kategori_rapid); none when unknown. */
    private JsonElement rapidPlans(Call call) throws Refusal {
        store.user(call);
        String category = call.query("kategori_rapid");
        if (call.method.equals("POST") && call.json().isJsonObject()) category = Json.str(call.json().getAsJsonObject(), "kategori_rapid");
        JsonArray out = new JsonArray();
        JsonObject plan = rapidPlan(category);
        if (plan != null) out.add(Json.view(plan));
        return out;
    }

    /**
     * The rapid-test absence (form: tanggal yyyy-MM-dd, pid_str, kategori_rapid): stored for the session's user with an
     * open result, so that the update list shows it; status false for a missing date, an unknown category, or a user
     * already absent for that category.
     */
    private JsonElement rapidAbsence(Call call) throws Refusal {
        JsonObject account = store.user(call);
        Map<String, String> form = form(call.body);
        String date = form.getOrDefault("tanggal", "").replace("-", "");
        String category = form.getOrDefault("kategori_rapid", "");
        if (date.length() != 8) return Json.result(false, "Tanggal absen kosong");
        JsonObject plan = rapidPlan(category);
        if (plan == null) return Json.result(false, "Rapid " + category + " tidak ditemukan");
        JsonArray rows = Json.array(data, "rapid");
        for (JsonObject r : Json.objects(rows)) {
            if (Json.str(r, "nrp").equals(Json.str(account, "nrp")) && Json.str(r, "kategori_rapid").equals(category)) {
                return Json.result(false, Json.str(account, "name") + " sudah absen rapid " + category);
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("pid", "RPD-" + (rows.size() + 1));
        row.addProperty("pid_str", form.getOrDefault("pid_str", ""));
        row.addProperty("kategori_rapid", category);
        row.addProperty("nrp", Json.str(account, "nrp"));
        row.addProperty("nama", Json.str(account, "name"));
        row.addProperty("departemen", Json.str(account, "div_func"));
        row.addProperty("pos_title", Json.str(account, "pos_title"));
        row.addProperty("district", Json.str(account, "district"));
        row.addProperty("tgl_str", date);
        row.addProperty("hasil_rapid", "");
        rows.add(row);
        return Json.result(true, "Absen rapid " + category + " tersimpan");
    }

    /** The rapid-test absences of the user's district whose result is still open (ClsGetListRapid: data). */
    private JsonElement rapidAbsences(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "rapid"))) {
            if (!Json.str(r, "hasil_rapid").isEmpty() || !Json.str(r, "district").equalsIgnoreCase(Json.str(account, "district"))) continue;
            JsonObject o = Json.view(r);
            o.remove("days_ago");
            o.addProperty("tanggal", rapidDate(r));
            o.addProperty("tglstr", rapidDate(r));
            list.add(o);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", list);
        return answer;
    }

    /**
     * The results (a JSON array of ClsInsertRapid): each names an open absence by pid and pid_str and sets
     * hasil_rapid POSITIF or NEGATIF. The whole list is refused (400) when one entry is unknown, already has a
     * result, or carries another result; nothing is changed then.
     */
    private JsonElement rapidResults(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonElement body = call.json();
        if (!body.isJsonArray() || body.getAsJsonArray().size() == 0) throw new Refusal(400, "Tidak ada data hasil rapid");
        Map<JsonObject, String> results = new HashMap<>();
        for (JsonObject sent : Json.objects(body.getAsJsonArray())) {
            String result = Json.str(sent, "hasil_rapid");
            if (!result.equals("POSITIF") && !result.equals("NEGATIF")) throw new Refusal(400, "Hasil rapid " + result + " tidak dikenal");
            JsonObject found = null;
            for (JsonObject r : Json.objects(Json.array(data, "rapid"))) {
                if (Json.str(r, "pid").equals(Json.str(sent, "pid")) && Json.str(r, "pid_str").equals(Json.str(sent, "pid_str"))) found = r;
            }
            if (found == null) throw new Refusal(400, "Data rapid " + Json.str(sent, "pid_str") + " tidak ditemukan");
            if (!Json.str(found, "hasil_rapid").isEmpty()) throw new Refusal(400, "Hasil rapid " + Json.str(sent, "pid_str") + " sudah diisi");
            results.put(found, result);
        }
        for (Map.Entry<JsonObject, String> e : results.entrySet()) {
            e.getKey().addProperty("hasil_rapid", e.getValue());
            e.getKey().addProperty("updated_by", Json.str(account, "nrp"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("messages", results.size() + " hasil rapid tersimpan");
        o.addProperty("remarks", "");
        return o;
    }

    /** ?user= (a pid_user; the session's user when empty or unknown): the user as an employee (ClsEmployeeTangrat). */
    private JsonElement employee(Call call) throws Refusal {
        JsonObject account = store.user(call);
        for (JsonObject a : Json.objects(store.list("accounts"))) {
            if (!call.query("user").isEmpty() && Json.str(a, "pid_user").equals(call.query("user"))) account = a;
        }
        JsonObject e = new JsonObject();
        e.addProperty("nrp", Json.str(account, "nrp"));
        e.addProperty("nama", Json.str(account, "name"));
        e.addProperty("dept_code", Json.str(account, "dept_code"));
        e.addProperty("dept_desc", Json.str(account, "div_func"));
        e.addProperty("div_code", Json.str(account, "div_func"));
        e.addProperty("posisi_desc", Json.str(account, "pos_title"));
        e.addProperty("distrik", Json.str(account, "district"));
        JsonArray out = new JsonArray();
        out.add(e);
        return out;
    }

    /** ?distrik=: the quarantine locations of that district (nama_lokasi). */
    private JsonElement locations(Call call) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject l : Json.objects(Json.array(data, "locations"))) {
            if (Json.str(l, "distrik").equalsIgnoreCase(call.query("distrik"))) out.add(Json.view(l));
        }
        return out;
    }

    /**
     * The daily health report of an employee who tested positive (ClsInsertSelf as JSON): stored for the session's
     * user (nrp, name, position, department, district); refused (400) when a field the form requires is empty, when
     * the location is not a quarantine location of the user's district, or when the positive date is after the
     * report's date.
     */
    private JsonElement selfDeclare(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonElement body = call.json();
        if (!body.isJsonObject()) throw new Refusal(400, "Data tidak lengkap");
        JsonObject sent = body.getAsJsonObject();
        for (String field : new String[]{"tanggal", "tanggal_positif", "lokasi_karantina", "kamar", "keluhan", "nadi",
                "suhu", "oksigen", "konsumsi_obat", "sisa_obat"}) {
            if (Json.str(sent, field).trim().isEmpty()) throw new Refusal(400, "Data " + field + " kosong");
        }
        boolean known = false;
        for (JsonObject l : Json.objects(Json.array(data, "locations"))) {
            known |= Json.str(l, "distrik").equalsIgnoreCase(Json.str(account, "district"))
                    && Json.str(l, "nama_lokasi").equals(Json.str(sent, "lokasi_karantina"));
        }
        if (!known) throw new Refusal(400, "Lokasi karantina " + Json.str(sent, "lokasi_karantina") + " tidak dikenal");
        if (Json.str(sent, "tanggal_positif").compareTo(Json.str(sent, "tanggal")) > 0) throw new Refusal(400, "Tanggal positif setelah tanggal laporan");
        JsonArray rows = Json.array(data, "self_declares");
        JsonObject row = sent.deepCopy();
        row.addProperty("pid", "SD-" + (rows.size() + 1));
        row.addProperty("nrp", Json.str(account, "nrp"));
        row.addProperty("nama", Json.str(account, "name"));
        row.addProperty("pos_title", Json.str(account, "pos_title"));
        row.addProperty("departemen", Json.str(account, "div_func"));
        row.addProperty("district", Json.str(account, "district"));
        rows.add(row);
        return Json.result(true, "Data kesehatan harian " + Json.str(row, "tanggal") + " tersimpan");
    }

    private JsonObject daily() {
        return data.getAsJsonObject("harian");
    }

    private static boolean ofDistrict(JsonObject row, JsonObject account) {
        return Json.str(row, "distrik").equals("ALL") || Json.str(row, "distrik").equalsIgnoreCase(Json.str(account, "district"));
    }

    /** ?district=: the daily assessment's master (question_m: the district's menus), questions (question_r) and answers (answer_r). */
    private JsonElement dailyMaster(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray masters = new JsonArray();
        for (JsonObject m : Json.objects(Json.array(daily(), "masters"))) {
            if (Json.str(m, "distrik").equals("ALL") || Json.str(m, "distrik").equalsIgnoreCase(call.query("district"))) masters.add(m);
        }
        JsonObject o = new JsonObject();
        o.add("question_m", masters);
        o.add("question_r", Json.array(daily(), "questions"));
        o.add("answer_r", Json.array(daily(), "answers"));
        return o;
    }

    /** ?sQuestion= (a menu): the master rows of that menu in the user's district. */
    private JsonElement dailyMenu(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject m : Json.objects(Json.array(daily(), "masters"))) {
            if (Json.num(m, "menu") == call.queryInt("sQuestion", -1) && ofDistrict(m, account)) out.add(m);
        }
        return out;
    }

    /** The whole daily master of the user's district, in its order (the question cards read their entry by position). */
    private JsonElement dailyMasters(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject m : Json.objects(Json.array(daily(), "masters"))) {
            if (ofDistrict(m, account)) out.add(m);
        }
        return out;
    }

    /** ?sQuestion= (a menu's question) &sKSubmenu= (its answer): the master rows of that answer in the user's district. */
    private JsonElement dailyMenuAnswer(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject m : Json.objects(Json.array(daily(), "masters"))) {
            if (Json.num(m, "menu") == call.queryInt("sQuestion", -1) && Json.str(m, "k_menu").equalsIgnoreCase(call.query("sKSubmenu"))
                    && ofDistrict(m, account)) out.add(m);
        }
        return out;
    }

    /** ?sQuestion= (a submenu question) &sLevel= (its answer): the master rows of that answer in the user's district. */
    private JsonElement dailyLevel1(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject m : Json.objects(Json.array(daily(), "masters"))) {
            if (Json.num(m, "submenu") == call.queryInt("sQuestion", -1) && Json.str(m, "k_submenu").equalsIgnoreCase(call.query("sLevel"))
                    && ofDistrict(m, account)) out.add(m);
        }
        return out;
    }

    /** ?sQuestion= (a level-1 question) &sLevel= (its answer): the master rows of that answer in the user's district. */
    private JsonElement dailyLevel2(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject m : Json.objects(Json.array(daily(), "masters"))) {
            if (Json.num(m, "level1") == call.queryInt("sQuestion", -1) && Json.str(m, "k_level1").equalsIgnoreCase(call.query("sLevel"))
                    && ofDistrict(m, account)) out.add(m);
        }
        return out;
    }

    /** ?sQuestion=&sType=: the daily question's answers of that type. */
    private JsonElement dailyAnswers(Call call) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject a : Json.objects(Json.array(daily(), "answers"))) {
            if (Json.num(a, "id_question") == call.queryInt("sQuestion", -1) && Json.str(a, "type").equalsIgnoreCase(call.query("sType"))) out.add(a);
        }
        return out;
    }

    /** ?sQuestion=: the daily question with that id. */
    private JsonElement dailyQuestion(Call call) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject q : Json.objects(Json.array(daily(), "questions"))) {
            if (Json.num(q, "id_question") == call.queryInt("sQuestion", -1)) out.add(q);
        }
        return out;
    }

    /**
     * The daily assessment (form: tanggal, k_menu, q<id_question> = answer): kept for the session's user when the
     * menu is one of the district's and its question (its first master row's submenu; none when that is 0) is answered
     * with one of that question's answers, and each level-1 question that an answer leads to (a row of the menu whose
     * submenu question was given its k_submenu) with one of its answers; else status false with the reason.
     */
    private JsonElement dailyAssessment(Call call) throws Refusal {
        JsonObject account = store.user(call);
        Map<String, String> form = form(call.body);
        if (form.getOrDefault("tanggal", "").replace("-", "").length() != 8) return Json.result(false, "Tanggal pengisian kosong");
        JsonObject menu = null;
        for (JsonObject m : Json.objects(Json.array(daily(), "masters"))) {
            if (menu == null && Json.str(m, "k_menu").equals(form.get("k_menu")) && ofDistrict(m, account)) menu = m;
        }
        if (menu == null) return Json.result(false, "Kondisi " + form.getOrDefault("k_menu", "") + " tidak dikenal");
        if (Json.num(menu, "submenu") == 0) {
            // a condition without a question of its own (its card's answer is all there is to it)
            keepDaily(account, form);
            return Json.result(true, "Assesment harian tersimpan: " + Json.str(menu, "k_menu"));
        }
        String answer = form.getOrDefault("q" + Json.num(menu, "submenu"), "");
        boolean known = false;
        for (JsonObject a : Json.objects(Json.array(daily(), "answers"))) {
            known |= Json.num(a, "id_question") == Json.num(menu, "submenu") && Json.str(a, "answer").equals(answer);
        }
        if (!known) return Json.result(false, "Pertanyaan kondisi " + Json.str(menu, "k_menu") + " belum dijawab");
        // the level-1 question that an answer leads to (a master row of the condition whose submenu question, its own
        // or its card's, was given that row's k_submenu names one), if any, answered too
        for (JsonObject m : Json.objects(Json.array(daily(), "masters"))) {
            if (!Json.str(m, "k_menu").equals(Json.str(menu, "k_menu"))
                    || !Json.str(m, "k_submenu").equalsIgnoreCase(form.getOrDefault("q" + Json.num(m, "submenu"), ""))
                    || Json.num(m, "level1") == 0 || !ofDistrict(m, account)) continue;
            String level1 = form.getOrDefault("q" + Json.num(m, "level1"), "");
            boolean answered = false;
            for (JsonObject x : Json.objects(Json.array(daily(), "answers"))) {
                answered |= Json.num(x, "id_question") == Json.num(m, "level1") && Json.str(x, "answer").equals(level1);
            }
            if (!answered) return Json.result(false, "Pertanyaan lanjutan " + Json.str(m, "k_submenu") + " belum dijawab");
        }
        keepDaily(account, form);
        return Json.result(true, "Assesment harian tersimpan: " + Json.str(menu, "k_menu") + " - " + answer);
    }

    private void keepDaily(JsonObject account, Map<String, String> form) {
        JsonObject row = new JsonObject();
        row.addProperty("nrp", Json.str(account, "nrp"));
        row.addProperty("nama", Json.str(account, "name"));
        row.addProperty("distrik", Json.str(account, "district"));
        for (Map.Entry<String, String> e : form.entrySet()) row.addProperty(e.getKey(), e.getValue());
        Json.array(daily(), "filled").add(row);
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
