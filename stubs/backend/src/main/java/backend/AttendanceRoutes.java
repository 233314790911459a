package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Locale;
import java.util.List;
import java.util.Map;

/**
 * Attendance recording (ServiceAttRecording "ServiceAttendance/..." on the
 * "bu_attendance" address), from its own data file (backend/attendance.json): the companies and the
 * attendance center points of a district, and the site health declaration: the form's data (the
 * employee and what the site holds of them) and the declarations sent, which also update what the site
 * holds; the map attendance (AttendanceRecording): the day's master (the employee, IN or OUT next, the last
 * centre point, the QR of an IN), the daily health monitoring (its master and the declarations kept per nrp
 * and day), the presence IN/OUT kept as the attendance log (only inside the centre point's area, one IN and
 * then one OUT a day) and that log listed back; the attendance revision (RevisiAbsen, MobileAppsServices/...): the
 * revision types, the caller's records open for revision (attendance_ab, days before today), the revisions sent
 * (revisi_ta) and listed back as the history. Every call needs a valid session token.
 */
final class AttendanceRoutes {
    private final Store store;
    private final JsonObject data;

    AttendanceRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/attendance.json");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        for (JsonObject row : Json.objects(Json.array(data, "attendance_ab"))) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, -Json.num(row, "_days_ago"));
            row.addProperty("ta_date", day.format(c.getTime()) + "T00:00:00");
        }
        for (JsonObject row : Json.objects(Json.array(data, "revisi_ta"))) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, -Json.num(row, "_days_ago"));
            row.addProperty("tgl_created", day.format(c.getTime()) + "T08:00:00");
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceattendance/getcompany", call -> district(call, "companies", "company"));
        routes.put("GET serviceattendance/getcenterpoint", call -> district(call, "centerpoints", "centerpoint"));
        routes.put("GET serviceattendance/getformsite", this::formSite);
        routes.put("POST serviceattendance/submitformsite", this::submit);
        routes.put("GET serviceattendance/getdatamasterattwfo", this::master);
        routes.put("GET serviceattendance/getmastermonitoring", this::monitoringMaster);
        routes.put("POST serviceattendance/submitdailymonitoringwfo", this::monitoring);
        routes.put("POST serviceattendance/submitdailymonitoring", this::monitoring);
        routes.put("POST serviceattendance/submitattendancewfo", this::attend);
        routes.put("GET serviceattendance/getlogattrecord", this::log);
        // the attendance revision (RevisiAbsen): its types, the caller's open records, a revision sent and the history
        routes.put("GET mobileappsservices/getrevisipermission", call -> {
            store.user(call);
            return Json.array(data, "revisi_permission");
        });
        routes.put("GET mobileappsservices/getlistattendanceab", call -> {
            String nrp = caller(call, call.query("user"));
            JsonArray list = new JsonArray();
            for (JsonObject row : Json.objects(Json.array(data, "attendance_ab"))) {
                if (Json.str(row, "_nrp").equals(nrp) && !row.has("_revisi")) list.add(Json.view(row));
            }
            return list;
        });
        routes.put("POST mobileappsservices/createatrrevisi", this::revise);
        routes.put("GET mobileappsservices/getrevisitahistory", call -> {
            String nrp = caller(call, call.query("user"));
            JsonArray list = new JsonArray();
            List<JsonObject> rows = Json.objects(Json.array(data, "revisi_ta"));
            for (int i = rows.size() - 1; i >= 0; i--) {
                JsonObject r = rows.get(i);
                if (!Json.str(r, "_nrp").equals(nrp)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("type_revisi", Json.str(r, "permision_desc"));
                row.addProperty("tgl_created", Json.str(r, "tgl_created"));
                row.addProperty("reason", Json.str(r, "reason"));
                row.addProperty("dari_jam", Json.str(r, "revisi_in"));
                row.addProperty("sampai_jam", Json.str(r, "revisi_out"));
                row.addProperty("status", Json.num(r, "status"));
                row.addProperty("status_desc", Json.str(r, "status_desc"));
                list.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("list_history_revisi_ta", list);
            return answer;
        });
    }

    /** The caller's nrp, when the user named (login name or nrp) is the caller; 403 for another. */
    private String caller(Call call, String named) throws Refusal {
        JsonObject user = store.user(call);
        if (!Json.str(user, "username").equals(named) && !Json.str(user, "nrp").equals(named)) {
            throw new Refusal(403, "Data user lain tidak dapat dibuka");
        }
        return Json.str(user, "nrp");
    }

    /**
     * A revision (ClsAtrRevisi) of one of the caller's open records (its day, tgl_create_revisi yyyy-MM-dd): a type
     * the server allows, a reason and, for "Revisi Kehadiran", both times (HH:mm). Kept waiting (status 0); the record
     * then leaves the open list. Refused (status false) for another's or no record, one already revised, or a field missing.
     */
    private JsonElement revise(Call call) throws Refusal {
        JsonObject body = call.json().getAsJsonObject();
        String nrp = caller(call, Json.str(body, "nrp"));
        JsonObject record = null;
        for (JsonObject row : Json.objects(Json.array(data, "attendance_ab"))) {
            if (Json.str(row, "_nrp").equals(nrp) && Json.str(row, "ta_date").startsWith(Json.str(body, "tgl_create_revisi") + "T")) record = row;
        }
        if (record == null) return Json.result(false, "Data absensi tidak ditemukan");
        if (record.has("_revisi")) return Json.result(false, "Revisi tanggal " + Json.str(body, "tgl_create_revisi") + " sudah diajukan");
        boolean allowed = false;
        for (JsonObject type : Json.objects(Json.array(data, "revisi_permission"))) {
            allowed |= Json.str(type, "permision_desc").equals(Json.str(body, "permision_desc"));
        }
        if (!allowed) return Json.result(false, "Tipe revisi tidak dikenal");
        if (Json.str(body, "reason").trim().isEmpty()) return Json.result(false, "Reason wajib diisi");
        if ("revisi kehadiran".equalsIgnoreCase(Json.str(body, "permision_desc"))
                && (!Json.str(body, "revisi_in").matches("\\d\\d:\\d\\d") || !Json.str(body, "revisi_out").matches("\\d\\d:\\d\\d"))) {
            return Json.result(false, "Actual in dan actual out wajib diisi");
        }
        JsonObject revisi = body.deepCopy();
        revisi.addProperty("_nrp", nrp);
        revisi.addProperty("tgl_created", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new java.util.Date()));
        revisi.addProperty("status", 0);
        revisi.addProperty("status_desc", "Waiting Approval");
        Json.array(data, "revisi_ta").add(revisi);
        record.addProperty("_revisi", Json.str(body, "pid_revisi"));
        return Json.result(true, "Revisi tersimpan");
    }

    /** The active rows of the caller's district, under the given key. */
    private JsonElement district(Call call, String list, String key) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray found = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, list))) {
            if (Json.bool(row, "is_active") && Json.str(row, "dstrct_code").equalsIgnoreCase(district)) found.add(Json.view(row));
        }
        JsonObject answer = Json.result(true, "");
        answer.add(key, found);
        return answer;
    }

    /**
     * ?pid_user=&inout=IN|OUT: the caller's form data (identity from the account, personal data from the
     * site's profile, the close-contact question of that mode); another's pid_user or another mode: status false.
     */
    private JsonElement formSite(Call call) throws Refusal {
        JsonObject user = store.user(call);
        if (!Json.str(user, "pid_user").equals(call.query("pid_user"))) return Json.result(false, "User tidak ditemukan");
        String mode = call.query("inout").toUpperCase();
        if (!mode.equals("IN") && !mode.equals("OUT")) return Json.result(false, "Mode " + call.query("inout") + " tidak dikenal");
        JsonObject form = new JsonObject();
        form.addProperty("nrp", Json.str(user, "nrp"));
        form.addProperty("name", Json.str(user, "name"));
        form.addProperty("div_code", Json.str(user, "div_func"));
        form.addProperty("dept_code", Json.str(user, "dept_code"));
        form.addProperty("distrik", Json.str(user, "district"));
        form.addProperty("pos_title", Json.str(user, "pos_title"));
        form.addProperty("inout", mode);
        JsonObject profile = profile(Json.str(user, "nrp"));
        for (String key : new String[]{"gender", "birth_date", "alamat", "no_hp", "no_ktp", "perusahaan", "is_pama", "area_kerja"}) {
            form.addProperty(key, Json.str(profile, key));
        }
        form.addProperty("tanyakontakerat", Json.str(data.getAsJsonObject("questions"), mode));
        JsonObject answer = Json.result(true, "");
        answer.add("data", form);
        return answer;
    }

    /**
     * A declaration (ClsSubmitFormDeklarasiWFO) of the caller: kept with today's date; refused (status false)
     * for another's nrp, an empty close contact or temperature, or a statement not agreed. The personal data
     * it carries (company, address, phone, id card, birth date yyyy-MM-dd, gender) replace the site's profile.
     */
    private JsonElement submit(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject form = call.json().getAsJsonObject();
        if (!Json.str(form, "nrp").equals(Json.str(user, "nrp"))) return Json.result(false, "NRP bukan milik user");
        if (Json.str(form, "kontak_erat").trim().isEmpty() || Json.str(form, "suhu_tubuh").trim().isEmpty()) {
            return Json.result(false, "Kontak erat dan suhu badan wajib diisi");
        }
        if (!Json.bool(form, "is_agree")) return Json.result(false, "Pernyataan harus disetujui");
        JsonObject kept = form.deepCopy();
        kept.addProperty("pid", "DKL-" + (Json.array(data, "declarations").size() + 1));
        kept.addProperty("created_date", Json.now());
        Json.array(data, "declarations").add(kept);
        JsonObject profile = profile(Json.str(user, "nrp"));
        String[][] fields = {{"perusahaan", "perusahaan"}, {"alamat", "alamat"}, {"no_hp", "no_hp"}, {"no_ktp", "no_ktp"},
                {"tgl_lahir", "birth_date"}, {"kelamin", "gender"}};
        for (String[] f : fields) {
            if (!Json.str(form, f[0]).isEmpty()) profile.addProperty(f[1], Json.str(form, f[0]));
        }
        return Json.result(true, "Deklarasi tersimpan");
    }

    /** The site's profile of the employee, created empty when it holds none. */
    private JsonObject profile(String nrp) {
        JsonObject profiles = data.has("profiles") ? data.getAsJsonObject("profiles") : new JsonObject();
        data.add("profiles", profiles);
        if (!profiles.has(nrp)) profiles.add(nrp, new JsonObject());
        return profiles.getAsJsonObject(nrp);
    }

    private static String today() {
        return java.time.LocalDate.now().toString();
    }

    /** The caller's attendance records of today, oldest first. */
    private List<JsonObject> todays(String nrp) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : Json.objects(Json.array(data, "attendance"))) {
            if (Json.str(row, "nrp").equals(nrp) && Json.str(row, "attendance_date").equals(today())) found.add(row);
        }
        return found;
    }

    private JsonObject record(String nrp, String trans) {
        for (JsonObject row : todays(nrp)) if (Json.str(row, "trans").equalsIgnoreCase(trans)) return row;
        return null;
    }

    /** The caller's health declaration of today, or null. */
    private JsonObject declared(String nrp) {
        for (JsonObject row : Json.objects(Json.array(data, "monitoring"))) {
            if (Json.str(row, "nrp").equals(nrp) && Json.str(row, "date").equals(today())) return row;
        }
        return null;
    }

    /** What an IN shows: its QR, green after a fit declaration, yellow otherwise. */
    private void qr(JsonObject into, JsonObject in, JsonObject declaration) {
        boolean fit = declaration != null && Json.str(declaration, "kondisi_fisik").equalsIgnoreCase("Sehat");
        into.addProperty("qr_code", "ATT-" + Json.str(in, "pid"));
        into.addProperty("qr_color", fit ? "hijau" : "kuning");
        into.addProperty("qr_desc", "Presence IN " + Json.str(in, "attendance_hour") + " - " + Json.str(in, "cp_location"));
        into.addProperty("msg_kesehatan", declaration == null ? "Belum deklarasi kesehatan" : "Kondisi: " + Json.str(declaration, "kondisi_fisik"));
        into.addProperty("is_masuk_kantor", Json.bool(in, "_wfo"));
        into.addProperty("msg_masuk_kantor", Json.bool(in, "_wfo") ? "Masuk kantor" : "Di luar kantor");
    }

    /**
     * ClsAttMaster of the caller for today: the employee (data_emp, with what was recorded IN and OUT),
     * trans_in_out OUT once IN is recorded, the last centre point used (else the district's first), whether
     * today's health declaration is done, and the QR of today's IN.
     */
    private JsonElement master(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String nrp = Json.str(user, "nrp");
        JsonObject in = record(nrp, "IN"), out = record(nrp, "OUT");
        JsonObject emp = new JsonObject();
        emp.addProperty("pid_user", Json.str(user, "pid_user"));
        emp.addProperty("nrp", nrp);
        emp.addProperty("name", Json.str(user, "name"));
        emp.addProperty("dept_code", Json.str(user, "dept_code"));
        emp.addProperty("div_func", Json.str(user, "div_func"));
        emp.addProperty("distrik", Json.str(user, "district"));
        emp.addProperty("pos_title", Json.str(user, "pos_title"));
        emp.addProperty("checkAttIn", in != null);
        emp.addProperty("checkAttOut", out != null);
        emp.addProperty("remarksIn", in == null ? "" : "IN " + Json.str(in, "attendance_hour") + " di " + Json.str(in, "cp_location"));
        emp.addProperty("remarksOut", out == null ? "" : "OUT " + Json.str(out, "attendance_hour") + " di " + Json.str(out, "cp_location"));
        emp.addProperty("note", in == null ? "" : Json.str(data, "note"));
        JsonObject answer = Json.result(true, "");
        answer.add("data_emp", emp);
        answer.addProperty("trans_in_out", in != null && out == null ? "OUT" : "IN");
        JsonObject position = null;
        for (JsonObject row : Json.objects(Json.array(data, "attendance"))) {
            if (Json.str(row, "nrp").equals(nrp)) position = centerPoint(Json.str(row, "cp_location"));
        }
        if (position == null) {
            for (JsonObject cp : Json.objects(Json.array(data, "centerpoints"))) {
                if (position == null && Json.bool(cp, "is_active") && Json.str(cp, "dstrct_code").equalsIgnoreCase(Json.str(user, "district"))) position = cp;
            }
        }
        if (position != null) answer.add("history_position", Json.view(position));
        JsonObject declaration = declared(nrp);
        answer.addProperty("is_deklarasi_kesehatan", declaration == null ? 0 : 1);
        answer.addProperty("show_in", true);
        answer.addProperty("show_out", true);
        answer.addProperty("ismeal", 0);
        if (in != null) qr(answer, in, declaration);
        return answer;
    }

    private JsonObject centerPoint(String location) {
        for (JsonObject cp : Json.objects(Json.array(data, "centerpoints"))) if (Json.str(cp, "cp_location").equals(location)) return cp;
        return null;
    }

    /** ClsMonitoring.ResponseMaster: the conditions to choose, the district's centre points, the company. */
    private JsonElement monitoringMaster(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject master = data.getAsJsonObject("monitoring_master").deepCopy();
        master.addProperty("status", true);
        master.addProperty("remarks", "");
        master.addProperty("perusahaan", Json.str(profile(Json.str(user, "nrp")), "perusahaan"));
        JsonArray location = new JsonArray();
        for (JsonObject cp : Json.objects(Json.array(data, "centerpoints"))) {
            if (Json.bool(cp, "is_active") && Json.str(cp, "dstrct_code").equalsIgnoreCase(Json.str(user, "district"))) location.add(Json.view(cp));
        }
        master.add("location", location);
        return master;
    }

    /**
     * A health declaration of the caller: refused for another's nrp, a temperature that is no number or a
     * condition not in the master's list; kept as today's (a second one replaces the first).
     */
    private JsonElement monitoring(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject form = call.json().getAsJsonObject();
        String nrp = Json.str(user, "nrp");
        if (!Json.str(form, "nrp").equals(nrp)) return Json.result(false, "NRP bukan milik user");
        try {
            Double.parseDouble(Json.str(form, "suhu_tubuh"));
        } catch (NumberFormatException e) {
            return Json.result(false, "Suhu tubuh wajib diisi");
        }
        boolean known = false;
        for (com.google.gson.JsonElement k : Json.array(data.getAsJsonObject("monitoring_master"), "kondisi")) {
            known |= k.getAsString().equals(Json.str(form, "kondisi_fisik"));
        }
        if (!known) return Json.result(false, "Kondisi fisik tidak dikenal");
        JsonObject previous = declared(nrp);
        if (previous != null) Json.array(data, "monitoring").remove(previous);
        JsonObject kept = form.deepCopy();
        kept.addProperty("date", today());
        Json.array(data, "monitoring").add(kept);
        JsonObject answer = Json.result(true, "Deklarasi kesehatan tersimpan");
        answer.addProperty("ismeal", 0);
        return answer;
    }

    /**
     * A presence (ClsAttSubmit) of the caller, kept as an attendance log row: refused for another's nrp, a
     * position outside the centre point's area (its circle, or its polygon of '#'-joined points), an IN
     * already recorded today, or an OUT before the IN or a second one.
     */
    private JsonElement attend(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject form = call.json().getAsJsonObject();
        String nrp = Json.str(user, "nrp");
        String trans = Json.str(form, "trans").toUpperCase();
        if (!Json.str(form, "nrp").equals(nrp)) return Json.result(false, "NRP bukan milik user");
        JsonObject cp = centerPoint(Json.str(form, "cp_location"));
        if (cp == null || !inside(cp, Json.str(form, "att_position"))) return Json.result(false, "Posisi di luar area " + Json.str(form, "cp_location"));
        JsonObject in = record(nrp, "IN");
        if (trans.equals("IN") && in != null) return Json.result(false, "Presence IN hari ini sudah tercatat");
        if (trans.equals("OUT") && (in == null || record(nrp, "OUT") != null)) {
            return Json.result(false, in == null ? "Belum ada presence IN hari ini" : "Presence OUT hari ini sudah tercatat");
        }
        if (!trans.equals("IN") && !trans.equals("OUT")) return Json.result(false, "Transaksi " + trans + " tidak dikenal");
        JsonObject declaration = declared(nrp);
        JsonObject row = new JsonObject();
        row.addProperty("pid", "ATT-" + (Json.array(data, "attendance").size() + 1));
        row.addProperty("nrp", nrp);
        row.addProperty("attendance_date", today());
        row.addProperty("attendance_hour", Json.str(form, "attendance_hour"));
        row.addProperty("trans", trans);
        row.addProperty("cp_location", Json.str(form, "cp_location"));
        row.addProperty("att_location", Json.str(form, "att_location"));
        row.addProperty("device_id", Json.str(form, "device_id"));
        row.addProperty("suhu_tubuh", declaration == null ? "" : Json.str(declaration, "suhu_tubuh"));
        row.addProperty("gejala", declaration == null ? "" : Json.str(declaration, "gejala"));
        row.addProperty("kondisi_fisik", declaration == null ? "" : Json.str(declaration, "kondisi_fisik"));
        row.addProperty("source", "Mobile");
        row.addProperty("_wfo", Json.bool(cp, "is_wfo"));
        Json.array(data, "attendance").add(row);
        JsonObject answer = Json.result(true, "Presence " + trans + " " + Json.str(form, "attendance_hour") + " tercatat di " + Json.str(cp, "cp_location"));
        answer.addProperty("show_icon_detail", true);
        answer.addProperty("note", trans.equals("IN") ? Json.str(data, "note") : "");
        if (trans.equals("IN")) qr(answer, row, declaration);
        return answer;
    }

    /** Whether "lat,lng" lies in the centre point's circle (cp_radius metres) or polygon. */
    private static boolean inside(JsonObject cp, String position) {
        try {
            double[] at = point(position);
            String[] corners = Json.str(cp, "cp_position").split("#");
            if (corners.length == 1) {
                double[] c = point(corners[0]);
                double dLat = Math.toRadians(at[0] - c[0]), dLng = Math.toRadians(at[1] - c[1]);
                double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(c[0])) * Math.cos(Math.toRadians(at[0])) * Math.pow(Math.sin(dLng / 2), 2);
                return 2 * 6371000 * Math.asin(Math.sqrt(h)) <= Json.num(cp, "cp_radius");
            }
            boolean in = false;
            for (int i = 0, j = corners.length - 1; i < corners.length; j = i++) {
                double[] a = point(corners[i]), b = point(corners[j]);
                if ((a[1] > at[1]) != (b[1] > at[1]) && at[0] < (b[0] - a[0]) * (at[1] - a[1]) / (b[1] - a[1]) + a[0]) in = !in;
            }
            return in;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static double[] point(String text) {
        String[] parts = text.replace(" ", "").split(",");
        return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
    }

    /**
     * ?userNRP=&att_date=&sort=&search=&orderBy=: the nrp's log (att_date, when given, as a date prefix),
     * searched in date, hour, trans and location, ordered by orderBy (attendance_date with the hour by
     * default), descending unless sort is asc.
     */
    private JsonElement log(Call call) throws Refusal {
        store.user(call);
        String nrp = call.query("userNRP"), date = call.query("att_date"), order = call.query("orderBy");
        String key = order == null || order.isEmpty() ? "attendance_date" : order;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : Json.objects(Json.array(data, "attendance"))) {
            if (!Json.str(row, "nrp").equals(nrp)) continue;
            if (date != null && !Json.str(row, "attendance_date").startsWith(date)) continue;
            if (Json.matches(row, call.query("search"), "attendance_date", "attendance_hour", "trans", "cp_location")) rows.add(row);
        }
        Comparator<JsonObject> by = Comparator.comparing(r -> Json.str(r, key) + " " + Json.str(r, "attendance_hour"));
        rows.sort("asc".equalsIgnoreCase(call.query("sort")) ? by : by.reversed());
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) list.add(Json.view(row));
        JsonObject answer = Json.result(true, "");
        answer.add("data", list);
        return answer;
    }
}
