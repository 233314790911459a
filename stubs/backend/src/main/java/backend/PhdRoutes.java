package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * PHD / P2H daily dashboards of MTBU, from its own data file (backend/phd.json): the
 * P2H records of the employees (company, shift, the day as days before today, fit-to-work and whether the
 * P2H was filled in, its severity). The daily dashboard sums them per company for the date and shift asked
 * (employees, fit, P2H filled in, the share filled in and its colour: hijau from green_from percent, merah
 * below red_below, else kuning); the detail lists the company's employees of that date and shift. Every call
 * needs a valid session token.
 * The PHD after leave (cuti) dashboards read phd_cuti: the employees back from leave on a day (PAMA's or the
 * subcontractors'), their department, shift (seph) and whether their PHD self-assessment is done. The daily
 * one sums them per department and shift (planned, done, share and its colour, as above); the detail lists
 * a department's employees of that date and shift with "Sudah PHD" or "Belum PHD".
 * The PHD daily dashboards read phd_daily the same way (the employees due a PHD on a day, PAMA's or the
 * subcontractors', with fit to work); the daily one adds the fit-to-work count (ftw, "fit/all").
 * The subcontractors' results read phd_subconts (ServicePHD/ReadDeptMtbu: each subcontractor and its district) and
 * phd_results (today's result of each employee, "Not Yet" when none), filtered by subcontractor, district and status;
 * hasilAssesmentBerangkatDinasMtbu those of them assessed off site before a business trip (with its address ket_alamat).
 * A supervisor's validation (ServicePHD/submitApproval) checks one of the validations kept in the data file:
 * only its supervisor (atasan) may send it, once, and an evacuation (EVAKUASI) needs a note (keterangan).
 * The daily self assessment reads phd_people (a PHD person by the account's nrp: profile and privileges) and
 * phd_history (their assessments, days_ago before today): loadDataReferenceMtbu gives the profile (isi when
 * assessed today), privileges, history, today's assessments and the references; GetPrevillage the
 * privileges; ReadDataTask the person's pending pocket task (pocket_tasks, none: an empty task);
 * submitAssesmentVersiTigaMtbu scores the answers by r_opsi (a symptom of p4, the temperature p5, the
 * condition p7) into Boleh Bekerja, Dalam Pengawasan (from dp_from) or Tidak Boleh Bekerja (from stop_from),
 * once a day, kept in the history and as the person's result of today in phd_results.
 */
final class PhdRoutes {
    private final Store store;
    private final JsonObject data;

    PhdRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/phd.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceimpocket/p2hdashboardreviewdaily", this::p2hDaily);
        routes.put("GET serviceimpocket/p2hdashboardreviewdailydetail", this::p2hDailyDetail);
        routes.put("GET servicephd/dashboardreviewdailycuti", call -> cutiDaily(call, false));
        routes.put("GET servicephd/dashboardreviewdailycutisubcont", call -> cutiDaily(call, true));
        routes.put("GET servicephd/dashboardreviewdailydetailcuti", call -> cutiDetail(call, false));
        routes.put("GET servicephd/dashboardreviewdailydetailcutisubcont", call -> cutiDetail(call, true));
        routes.put("GET servicephd/dashboardreviewdaily", call -> daily(call, "phd_daily", false));
        routes.put("GET servicephd/dashboardreviewdailysubcont", call -> daily(call, "phd_daily", true));
        routes.put("GET servicephd/dashboardreviewdailydetail", call -> detail(call, "phd_daily", false));
        routes.put("GET servicephd/dashboardreviewdailydetailsubcont", call -> detail(call, "phd_daily", true));
        routes.put("POST servicephd/submitapproval", this::validate);
        routes.put("GET servicephd/readdeptmtbu", call -> {
            store.user(call);
            return Json.array(data, "phd_subconts");
        });
        routes.put("POST servicephd/hasilassesmentmtbu", this::results);
        // the results of those who assessed before leaving on a business trip (PHDPlusAssesmentResult)
        routes.put("POST servicephd/hasilassesmentberangkatdinasmtbu", call -> results(call, true));
        routes.put("POST servicephd/loaddatareferencemtbu", this::reference);
        // the after-leave loader (LoaderDataPHDCuti) and its results (PHDAssesmentResultCuti) take the same
        // profile, history and references, and the same results of today, as the daily ones
        routes.put("POST servicephd/loaddatareferencemtbucuti", this::reference);
        routes.put("POST servicephd/hasilassesmentmtbucuti", this::results);
        routes.put("POST serviceimpocket/updateplanrosterdriver", this::rosterPlan);
        routes.put("GET servicephd/getprevillage", call -> privilege(person(store.user(call))));
        routes.put("GET serviceimpocket/readdatatask", this::pocketTask);
        routes.put("POST servicephd/submitassesmentversitigamtbu", this::submit);
    }

    /** The record's day as yyyyMMdd (days_ago before today). */
    private static String day(JsonObject record) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -Json.num(record, "days_ago"));
        return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(c.getTime());
    }

    private static String shown(String yyyyMMdd) {
        return yyyyMMdd.substring(0, 4) + "-" + yyyyMMdd.substring(4, 6) + "-" + yyyyMMdd.substring(6);
    }

    /**
     * ServiceImPocket/UpdatePlanRosterDriver (?tanggal=&nrp=&harike=&shift=, from P2HDriverUpdatePlanDaily): a
     * driver's plan of a date, kept in p2h_roster_plan in place of that driver's plan of the same date; refused
     * for an nrp with no P2H record, a day of the roster that is not a number from 1, or a shift other than 1 or 2.
     */
    private JsonElement rosterPlan(Call call) throws Refusal {
        store.user(call);
        String nrp = call.query("nrp"), date = call.query("tanggal"), day = call.query("harike"), shift = call.query("shift");
        String name = null;
        for (JsonObject r : Json.objects(Json.array(data, "p2h_daily"))) {
            if (Json.str(r, "nrp").equals(nrp)) name = Json.str(r, "nama");
        }
        if (name == null) return Json.result(false, "NRP " + nrp + " tidak terdaftar");
        if (!day.matches("[1-9][0-9]*")) return Json.result(false, "Hari ke harus angka");
        if (!shift.equals("1") && !shift.equals("2")) return Json.result(false, "Shift harus 1 atau 2");
        JsonArray plans = Json.array(data, "p2h_roster_plan");
        for (int i = plans.size() - 1; i >= 0; i--) {
            JsonObject p = plans.get(i).getAsJsonObject();
            if (Json.str(p, "nrp").equals(nrp) && Json.str(p, "tanggal").equals(date)) plans.remove(i);
        }
        JsonObject plan = new JsonObject();
        plan.addProperty("tanggal", date);
        plan.addProperty("nrp", nrp);
        plan.addProperty("nama", name);
        plan.addProperty("hari_ke", day);
        plan.addProperty("shift", shift);
        plans.add(plan);
        return Json.result(true, "Plan " + name + " " + date + " berhasil diupdate");
    }

    /** The P2H records of a date (yyyyMMdd or yyyy-MM-dd) and shift. */
    private Iterable<JsonObject> records(String date, String shift) {
        String wanted = date.replace("-", "");
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject r : Json.objects(Json.array(data, "p2h_daily"))) {
            if (day(r).equals(wanted) && Json.str(r, "shift").equals(shift)) found.add(r);
        }
        return found;
    }

    /** ?tanggal=yyyyMMdd&shift=: one row per company (employees, fit, P2H filled in, share, colour). */
    private JsonElement p2hDaily(Call call) throws Refusal {
        store.user(call);
        String date = call.query("tanggal").replace("-", ""), shift = call.query("shift");
        Map<String, int[]> perCompany = new LinkedHashMap<>();
        for (JsonObject r : records(date, shift)) {
            int[] counts = perCompany.computeIfAbsent(Json.str(r, "company"), k -> new int[3]);
            counts[0]++;
            if (Json.bool(r, "fit")) counts[1]++;
            if (Json.bool(r, "p2h")) counts[2]++;
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, int[]> e : perCompany.entrySet()) {
            int[] c = e.getValue();
            int percent = Math.round(100f * c[2] / c[0]);
            JsonObject row = new JsonObject();
            row.addProperty("tanggal", shown(date));
            row.addProperty("shift", shift);
            row.addProperty("company", e.getKey());
            row.addProperty("ftw", c[1] + "/" + c[0]);
            row.addProperty("p2h", c[2] + "/" + c[0]);
            row.addProperty("persentase", percent + "%");
            row.addProperty("warna", percent >= Json.num(data, "green_from") ? "hijau" : percent < Json.num(data, "red_below") ? "merah" : "kuning");
            rows.add(row);
        }
        return rows;
    }

    /** ?tanggal=&shift=&dept=company: the company's employees of that date and shift with their P2H status. */
    private JsonElement p2hDailyDetail(Call call) throws Refusal {
        store.user(call);
        String date = call.query("tanggal"), company = call.query("dept");
        JsonArray rows = new JsonArray();
        for (JsonObject r : records(date, call.query("shift"))) {
            if (!Json.str(r, "company").equalsIgnoreCase(company)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("tanggal", shown(day(r)));
            row.addProperty("shift", Json.str(r, "shift"));
            row.addProperty("company", Json.str(r, "company"));
            row.addProperty("district", Json.str(r, "district"));
            row.addProperty("nrp", Json.str(r, "nrp"));
            row.addProperty("nama", Json.str(r, "nama"));
            row.addProperty("ftw", Json.bool(r, "fit") ? "Fit" : "Unfit");
            row.addProperty("status", Json.bool(r, "p2h") ? "Sudah P2H" : "Belum P2H");
            row.addProperty("severity", Json.str(r, "severity"));
            rows.add(row);
        }
        return rows;
    }

    /** The returning employees of a date (yyyyMMdd or yyyy-MM-dd), PAMA's or the subcontractors', of a shift (seph, all when empty). */
    private java.util.List<JsonObject> cutiRecords(String date, String seph, boolean subcont) {
        return records("phd_cuti", date, seph, subcont);
    }

    /** The employees of a data array (phd_cuti, phd_daily) of a date, PAMA's or the subcontractors', of a shift (all when empty). */
    private java.util.List<JsonObject> records(String array, String date, String seph, boolean subcont) {
        String wanted = date.replace("-", "");
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject r : Json.objects(Json.array(data, array))) {
            if (!day(r).equals(wanted) || Json.bool(r, "subcont") != subcont) continue;
            if (!seph.isEmpty() && !Json.str(r, "shift").equals(seph)) continue;
            found.add(r);
        }
        return found;
    }

    /** ?tanggal=yyyyMMdd&seph=: one row per department and shift (planned, done, share, colour). */
    private JsonElement cutiDaily(Call call, boolean subcont) throws Refusal {
        return daily(call, "phd_cuti", subcont);
    }

    /** ?tanggal=yyyyMMdd&seph=: one row per department and shift of a data array (planned, done, fit, share, colour). */
    private JsonElement daily(Call call, String array, boolean subcont) throws Refusal {
        store.user(call);
        String date = call.query("tanggal").replace("-", "");
        Map<String, int[]> perDept = new LinkedHashMap<>();
        for (JsonObject r : records(array, date, call.query("seph"), subcont)) {
            int[] counts = perDept.computeIfAbsent(Json.str(r, "dept_code") + "|" + Json.str(r, "shift"), k -> new int[3]);
            counts[0]++;
            if (Json.bool(r, "phd")) counts[1]++;
            if (Json.bool(r, "fit")) counts[2]++;
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, int[]> e : perDept.entrySet()) {
            int[] c = e.getValue();
            int percent = Math.round(100f * c[1] / c[0]);
            JsonObject row = new JsonObject();
            row.addProperty("tanggal", shown(date));
            row.addProperty("dept_code", e.getKey().split("\\|")[0]);
            row.addProperty("seph", e.getKey().split("\\|")[1]);
            row.addProperty("plan", String.valueOf(c[0]));
            row.addProperty("act", String.valueOf(c[1]));
            row.addProperty("sudahpdh", String.valueOf(c[1]));
            row.addProperty("belumphd", String.valueOf(c[0] - c[1]));
            if (array.equals("phd_daily")) row.addProperty("ftw", c[2] + "/" + c[0]);
            row.addProperty("persentase", percent + "%");
            row.addProperty("warna", percent >= Json.num(data, "green_from") ? "hijau" : percent < Json.num(data, "red_below") ? "merah" : "kuning");
            rows.add(row);
        }
        return rows;
    }

    /** ?tanggal=&seph=&dept=: the department's returning employees with their PHD status. */
    private JsonElement cutiDetail(Call call, boolean subcont) throws Refusal {
        return detail(call, "phd_cuti", subcont);
    }

    /** ?tanggal=&seph=&dept=: the department's employees of a data array with their PHD status. */
    private JsonElement detail(Call call, String array, boolean subcont) throws Refusal {
        store.user(call);
        JsonArray rows = new JsonArray();
        for (JsonObject r : records(array, call.query("tanggal"), call.query("seph"), subcont)) {
            if (!Json.str(r, "dept_code").equalsIgnoreCase(call.query("dept"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("tanggal", shown(day(r)));
            row.addProperty("seph", Json.str(r, "shift"));
            row.addProperty("dept_code", Json.str(r, "dept_code"));
            row.addProperty("nrp", Json.str(r, "nrp"));
            row.addProperty("nama", Json.str(r, "nama"));
            row.addProperty("status", Json.bool(r, "phd") ? "Sudah PHD" : "Belum PHD");
            rows.add(row);
        }
        return rows;
    }

    /** ?textmainview=&status=ONCHECK|EVAKUASI&keterangan=: the supervisor's validation of one kept check. */
    private JsonElement validate(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String status = call.query("status");
        for (JsonObject v : Json.objects(Json.array(data, "validations"))) {
            if (!Json.str(v, "textmainview").equals(call.query("textmainview"))) continue;
            if (!Json.str(v, "atasan").equals(Json.str(user, "nrp"))) return Json.result(false, "Anda bukan atasan dari karyawan ini.");
            if (!Json.str(v, "status").equals("OPEN")) return Json.result(false, "Data sudah divalidasi.");
            if (!status.equals("ONCHECK") && !status.equals("EVAKUASI")) return Json.result(false, "Status tidak dikenal.");
            if (status.equals("EVAKUASI") && call.query("keterangan").trim().isEmpty()) return Json.result(false, "Keterangan wajib diisi.");
            v.addProperty("status", status);
            v.addProperty("keterangan", call.query("keterangan"));
            v.addProperty("validated_by", Json.str(user, "nrp"));
            v.addProperty("validated_at", Json.now());
            return Json.result(true, "Validasi " + Json.str(v, "nama") + " tersimpan (" + status + ").");
        }
        return Json.result(false, "Data tidak ditemukan.");
    }

    /** Body phd_param_filter_hasil (dept, district or ALL, status or ALL): today's results of that department or subcontractor. */
    private JsonElement results(Call call) throws Refusal {
        return results(call, false);
    }

    /**
     * Today's results filtered as above; for the business-trip results (trip) only those assessed off site (with the
     * trip's address, ket_alamat), and dept ALL (the department picker's first entry) takes every department.
     */
    private JsonElement results(Call call, boolean trip) throws Refusal {
        store.user(call);
        JsonObject filter = call.json().getAsJsonObject();
        String district = Json.str(filter, "district"), status = Json.str(filter, "status");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        JsonArray rows = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "phd_results"))) {
            if (trip && Json.str(r, "ket_alamat").trim().isEmpty()) continue;
            boolean allDepts = trip && Json.str(filter, "dept").equals("ALL");
            if (!allDepts && !Json.str(r, "dept_code").equalsIgnoreCase(Json.str(filter, "dept"))) continue;
            if (!district.equals("ALL") && !Json.str(r, "distrik").equalsIgnoreCase(district)) continue;
            if (!status.equals("ALL") && !Json.str(r, "predikat").equalsIgnoreCase(status)) continue;
            JsonObject row = r.deepCopy();
            row.addProperty("isi", !Json.str(r, "predikat").equals("Not Yet"));
            row.addProperty("next_assesment", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(tomorrow.getTime()));
            rows.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("status_hari_ini", rows);
        return answer;
    }

    // ---- the daily self assessment ----

    private static String today(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(c.getTime());
    }

    /** The PHD person of the account (by its nrp); refused for one not registered. */
    private JsonObject person(JsonObject account) throws Refusal {
        for (JsonObject p : Json.objects(Json.array(data, "phd_people"))) {
            if (Json.str(p, "nrp").equals(Json.str(account, "nrp"))) return p;
        }
        throw new Refusal(403, "User " + Json.str(account, "nrp") + " is not registered for PHD.");
    }

    private JsonObject privilege(JsonObject me) {
        JsonObject privilege = new JsonObject();
        for (String k : new String[]{"nrp", "gp_code", "gp_desc", "dept_code", "approval_follow_up", "statistik", "assesment"}) {
            privilege.add(k, me.get(k));
        }
        return privilege;
    }

    /** The person's history rows (mtbuphdUserHistory), with their trans_date. */
    private java.util.List<JsonObject> history(String nrp) {
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject h : Json.objects(Json.array(data, "phd_history"))) {
            if (!Json.str(h, "nrp").equals(nrp)) continue;
            JsonObject row = h.deepCopy();
            if (!row.has("trans_date")) row.addProperty("trans_date", today(Json.num(h, "days_ago")));
            row.remove("days_ago");
            rows.add(row);
        }
        return rows;
    }

    private JsonObject assessedToday(String nrp) {
        for (JsonObject h : history(nrp)) if (Json.str(h, "trans_date").equals(today(0))) return h;
        return null;
    }

    /** ServicePHD/loadDataReferenceMtbu: the caller's profile, privileges, history, today's assessments and the references. */
    private JsonElement reference(Call call) throws Refusal {
        JsonObject me = person(store.user(call));
        String nrp = Json.str(me, "nrp");
        JsonObject answer = Json.result(true, "");
        JsonObject user = new JsonObject();
        for (String k : new String[]{"nrp", "name", "dept_code", "dept_code_desc", "distrik", "gp_code", "pos_title", "position_id"}) {
            user.add(k, me.get(k));
        }
        user.addProperty("username", nrp);
        user.addProperty("pid_user", "USR-" + nrp);
        user.addProperty("isi", assessedToday(nrp) != null);
        answer.add("dataUser", user);
        answer.add("previlage", privilege(me));
        JsonArray history = new JsonArray();
        for (JsonObject h : history(nrp)) history.add(h);
        answer.add("history", history);
        JsonArray all = new JsonArray();
        for (JsonObject h : Json.objects(Json.array(data, "phd_history"))) {
            if (Json.num(h, "days_ago") == 0 || today(0).equals(Json.str(h, "trans_date"))) all.add(h.deepCopy());
        }
        answer.add("all_assesment", all);
        answer.add("departement", Json.array(data, "phd_depts").deepCopy());
        answer.add("district", Json.array(data, "phd_districts").deepCopy());
        answer.add("r_opsi", Json.array(data, "r_opsi").deepCopy());
        return answer;
    }

    /** ServiceImPocket/ReadDataTask: the caller's pending pocket task (keterangan, link, mandatory), or an empty one. */
    private JsonElement pocketTask(Call call) throws Refusal {
        JsonObject account = store.user(call);
        for (JsonObject t : Json.objects(Json.array(data, "pocket_tasks"))) {
            if (Json.str(t, "nrp").equals(Json.str(account, "nrp"))) return t.deepCopy();
        }
        return new JsonObject();
    }

    /** ServicePHD/submitAssesmentVersiTigaMtbu (phd_param_input_assesment): scored, kept once a day, answered with the last result. */
    private JsonElement submit(Call call) throws Refusal {
        JsonObject me = person(store.user(call));
        String nrp = Json.str(me, "nrp");
        JsonObject body = call.json().getAsJsonObject();
        if (!Json.str(body, "nrp").equalsIgnoreCase(nrp)) return Json.result(false, "NRP " + Json.str(body, "nrp") + " bukan akun anda.");
        if (Json.str(body, "p1").trim().isEmpty() || Json.str(body, "p5").trim().isEmpty()
                || Json.str(body, "p7").trim().isEmpty() || Json.str(body, "p7").contains("Pilih")) {
            return Json.result(false, "Domisili, suhu dan kondisi fisik harus diisi.");
        }
        if (assessedToday(nrp) != null) return Json.result(false, "Anda sudah melakukan assesment hari ini.");
        int score = 0;
        for (JsonObject o : Json.objects(Json.array(data, "r_opsi"))) {
            String type = Json.str(o, "type");
            boolean hit = type.equals("p4")
                    ? (Json.str(body, "p4") + "|").toLowerCase(Locale.ROOT).contains("|" + Json.str(o, "rev_value").toLowerCase(Locale.ROOT) + "|")
                    : Json.str(body, type).equalsIgnoreCase(Json.str(o, "rev_value"));
            if (hit) score += Json.num(o, "score");
        }
        JsonObject levels = data.getAsJsonObject("phd_levels");
        String predikat = score >= Json.num(levels, "stop_from") ? "Tidak Boleh Bekerja"
                : score >= Json.num(levels, "dp_from") ? "Dalam Pengawasan" : "Boleh Bekerja";
        String gejala = Json.str(body, "p4").replaceFirst("^\\|", "");
        JsonObject h = new JsonObject();
        h.addProperty("pid", Json.str(body, "pid"));
        h.addProperty("nrp", nrp);
        h.addProperty("nama_karyawan", Json.str(me, "name"));
        h.addProperty("gejala", gejala);
        h.addProperty("domisili", Json.str(body, "p1"));
        h.addProperty("distrik", Json.str(me, "distrik"));
        h.addProperty("keterangan", Json.str(body, "p7"));
        h.addProperty("status", Json.str(body, "p5"));
        h.addProperty("predikat", predikat);
        h.addProperty("dept_code", Json.str(me, "dept_code"));
        h.addProperty("inserted_date", Json.now());
        h.addProperty("trans_date", today(0));
        h.addProperty("score", score);
        h.addProperty("lat", Json.str(body, "lat"));
        h.addProperty("lon", Json.str(body, "lon"));
        h.addProperty("ket_alamat", Json.str(body, "ket_alamat"));
        h.addProperty("no_tlp", Json.str(body, "no_tlp"));
        Json.array(data, "phd_history").add(h);
        JsonArray results = Json.array(data, "phd_results");
        for (int i = results.size() - 1; i >= 0; i--) {
            if (Json.str(results.get(i).getAsJsonObject(), "nrp").equals(nrp)) results.remove(i);
        }
        JsonObject result = new JsonObject();
        result.addProperty("nrp", nrp);
        result.addProperty("name", Json.str(me, "name"));
        result.addProperty("dept_code", Json.str(me, "dept_code"));
        result.addProperty("company", "PAMA");
        result.addProperty("distrik", Json.str(me, "distrik"));
        result.addProperty("predikat", predikat);
        result.addProperty("score", score);
        result.addProperty("keterangan", gejala);
        result.addProperty("domisili", Json.str(body, "p1"));
        result.addProperty("ket_alamat", Json.str(body, "ket_alamat"));
        result.addProperty("no_tlp", Json.str(body, "no_tlp"));
        results.add(result);
        JsonObject last = new JsonObject();
        last.addProperty("NRP", nrp);
        last.addProperty("alamat", Json.str(body, "ket_alamat"));
        last.addProperty("district", Json.str(me, "distrik"));
        last.addProperty("domisili", Json.str(body, "p1"));
        last.addProperty("follow_up", !predikat.equals("Boleh Bekerja"));
        last.addProperty("predikat", predikat);
        last.addProperty("score", score);
        last.addProperty("trans_date", today(0));
        last.addProperty("inserted_date", Json.str(h, "inserted_date"));
        last.addProperty("next_assesment", today(-1));
        JsonObject answer = Json.result(true, predikat);
        JsonArray callback = new JsonArray();
        callback.add(last);
        answer.add("AssesmentCallback", callback);
        return answer;
    }
}
