package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part general_baya (issue 37), from its own data file (backend/baya.json): the home menu entries of the baya screens
 * and the PHD daily health self assessment (DayworkApi's ServicePHD/... calls, UploadApi's UploadFile/UploadPHD).
 * A PHD person's nrp is the account's nrp, the login name without its p/l prefix, as the app's login keeps it. loadDataReference gives the caller's profile, privileges, history
 * and the references; submitAssesment scores the answers by r_opsi (OK, Dalam Pengawasan, STOP by phd_levels), once a
 * day, and a result that is not OK opens an S1 task: the employee sends a follow up (a photo uploaded before), which
 * goes to the supervisor as S2; the supervisor closes it, or for a STOP moves it to S3 and closes it with the return
 * date; a rejection sends it back to S1. getTugas lists the caller's open tasks (those whose PIC the caller is),
 * hasilAssesment today's results of every person by department, district and status. Each call needs the session.
 */
final class BayaRoutes {
    private static final Gson GSON = new Gson();
    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]*\\n)*?\\r?\\n", Pattern.CASE_INSENSITIVE);
    private static final String CLOSED = "CLOSE";

    private final Store store;
    private final JsonObject data;
    private int nextId = 100;

    BayaRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/baya.json");
        for (JsonObject a : Json.objects(Json.array(data, "phd_assessments"))) {
            a.addProperty("trans_date", day(Json.num(a, "_days_ago")));
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("POST servicephd/loaddatareference", this::reference);
        routes.put("POST servicephd/gettugas", this::tasks);
        routes.put("POST servicephd/getdetailtugas", this::detail);
        routes.put("POST servicephd/actionpenugasan", this::action);
        routes.put("POST servicephd/hasilassesment", this::results);
        routes.put("POST servicephd/submitassesment", this::submit);
        routes.put("POST uploadfile/uploadphd", this::upload);
    }

    /** The caller's PHD profile (dataUser, previlage), history and the references (departments, districts, r_opsi). */
    private JsonObject reference(Call call) throws Refusal {
        JsonObject me = person(store.user(call));
        JsonObject answer = ok();
        JsonObject user = new JsonObject();
        for (String k : new String[]{"nrp", "name", "dept_code", "dept_code_desc", "distrik", "gp_code", "pos_title", "position_id"}) {
            user.add(k, me.get(k));
        }
        user.addProperty("username", Json.str(me, "nrp"));
        user.addProperty("pid_user", "USR-" + Json.str(me, "nrp"));
        user.addProperty("isi", assessment(Json.str(me, "nrp"), day(0)) != null || ownOpenTask(Json.str(me, "nrp")));
        answer.add("dataUser", user);
        JsonObject privilege = new JsonObject();
        for (String k : new String[]{"nrp", "gp_code", "gp_desc", "dept_code", "approval_follow_up", "statistik"}) {
            privilege.add(k, me.get(k));
        }
        privilege.addProperty("assesment", true);
        answer.add("previlage", privilege);
        JsonArray history = new JsonArray();
        for (JsonObject a : Json.objects(Json.array(data, "phd_assessments"))) {
            if (Json.str(a, "nrp").equals(Json.str(me, "nrp"))) history.add(row(a));
        }
        answer.add("history", history);
        JsonArray all = new JsonArray();
        for (JsonObject a : Json.objects(Json.array(data, "phd_assessments"))) {
            if (Json.str(a, "trans_date").equals(day(0))) all.add(row(a));
        }
        answer.add("all_assesment", all);
        answer.add("departement", Json.array(data, "phd_depts").deepCopy());
        answer.add("district", Json.array(data, "phd_districts").deepCopy());
        answer.add("r_opsi", Json.array(data, "r_opsi").deepCopy());
        return answer;
    }

    /** The open tasks whose PIC the caller is: the own ones to follow up, the others' ones to approve. */
    private JsonObject tasks(Call call) throws Refusal {
        String nrp = Json.str(person(store.user(call)), "nrp");
        JsonArray list = new JsonArray();
        for (JsonObject t : Json.objects(Json.array(data, "phd_tasks"))) {
            if (isOpen(t) && Json.str(t, "nrp_pic").equals(nrp)) list.add(task(t));
        }
        JsonObject answer = ok();
        answer.add("tugas", list);
        return answer;
    }

    private JsonObject detail(Call call) throws Refusal {
        String nrp = Json.str(person(store.user(call)), "nrp");
        JsonObject t = find(call.query("pid"));
        if (t == null || !(Json.str(t, "nrp_pic").equals(nrp) || Json.str(t, "nrp").equals(nrp))) {
            return failed("Tugas " + call.query("pid") + " tidak ada.");
        }
        JsonObject answer = ok();
        answer.add("detail_tugas", task(t));
        return answer;
    }

    /** The PIC's action on an open task (phdParamApproval): the S1 follow up, the S2 and S3 approval or rejection. */
    private JsonObject action(Call call) throws Refusal {
        String nrp = Json.str(person(store.user(call)), "nrp");
        JsonObject body = call.json().getAsJsonObject();
        JsonObject t = find(Json.str(body, "pid"));
        if (t == null || !isOpen(t)) return failed("Tugas " + Json.str(body, "pid") + " tidak ada atau sudah selesai.");
        if (!Json.str(t, "nrp_pic").equals(nrp)) return failed("Tugas ini bukan tugas anda.");
        String status = Json.str(t, "status");
        if (!status.equalsIgnoreCase(Json.str(body, "status"))) return failed("Status tugas sudah " + status + ".");
        boolean approve = Json.bool(body, "approve");
        if (status.equals("S1")) {
            String file = Json.str(body, "file_follow_up");
            if (file.isEmpty() || !uploaded(file)) return failed("Lampirkan foto follow up.");
            t.addProperty("file_follow_up", file);
            t.addProperty("status", "S2");
            t.addProperty("nrp_pic", Json.str(person(nrp), "_atasan"));
            return done("Follow up dikirim ke atasan.");
        }
        t.addProperty("pesan_atasan", Json.str(body, "pesan"));
        if (!approve) {
            t.addProperty("status", "S1");
            t.addProperty("nrp_pic", Json.str(t, "nrp"));
            t.addProperty("file_follow_up", "");
            return done("Follow up dikembalikan ke karyawan.");
        }
        if (status.equals("S2") && "STOP".equalsIgnoreCase(Json.str(assessmentOf(t), "predikat"))) {
            t.addProperty("status", "S3");
            return done("Disetujui, tentukan tanggal masuk.");
        }
        if (status.equals("S3")) {
            Date back = body.has("tgl_masuk") && !body.get("tgl_masuk").isJsonNull() ? GSON.fromJson(body.get("tgl_masuk"), Date.class) : null;
            if (back == null) return failed("Tanggal masuk harus diisi.");
            t.addProperty("next_assesment", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(back));
        }
        t.addProperty("status", CLOSED);
        return done("Tugas selesai.");
    }

    /** Today's result of each person in the filter's department and district (ALL: any), with the filter's status. */
    private JsonObject results(Call call) throws Refusal {
        store.user(call);
        JsonObject filter = call.json().getAsJsonObject();
        String dept = Json.str(filter, "dept"), district = Json.str(filter, "district"), status = Json.str(filter, "status");
        JsonArray list = new JsonArray();
        for (JsonObject p : Json.objects(Json.array(data, "phd_people"))) {
            if (!dept.equalsIgnoreCase("ALL") && !Json.str(p, "dept_code").equalsIgnoreCase(dept)) continue;
            if (!district.isEmpty() && !district.equalsIgnoreCase("ALL") && !Json.str(p, "distrik").equalsIgnoreCase(district)) continue;
            JsonObject a = assessment(Json.str(p, "nrp"), day(0));
            String predikat = a == null ? "Not Yet" : Json.str(a, "predikat");
            if (!status.isEmpty() && !status.equalsIgnoreCase("ALL") && !status.equalsIgnoreCase(predikat)) continue;
            JsonObject r = new JsonObject();
            for (String k : new String[]{"nrp", "name", "dept_code", "distrik", "pos_title"}) r.add(k, p.get(k));
            r.addProperty("pid_user", "USR-" + Json.str(p, "nrp"));
            r.addProperty("isi", a != null);
            r.addProperty("predikat", predikat);
            r.addProperty("domisili", a == null ? Json.str(p, "domisili") : Json.str(a, "domisili"));
            r.addProperty("score", a == null ? 0 : Json.num(a, "score"));
            r.addProperty("keterangan", a == null ? "Belum assesment" : Json.str(a, "gejala"));
            r.addProperty("status", a == null ? "" : predikat);
            r.addProperty("next_assesment", dashed(day(-1)));
            list.add(r);
        }
        JsonObject answer = ok();
        answer.add("status_hari_ini", list);
        return answer;
    }

    /** The caller's assessment of the day: scored, kept, and when not OK an S1 task opened for its follow up. */
    private JsonObject submit(Call call) throws Refusal {
        JsonObject me = person(store.user(call));
        String nrp = Json.str(me, "nrp");
        JsonObject body = call.json().getAsJsonObject();
        if (!Json.str(body, "nrp").equalsIgnoreCase(nrp)) return failed("NRP " + Json.str(body, "nrp") + " bukan akun anda.");
        if (Json.str(body, "q1").trim().isEmpty() || Json.str(body, "q7").trim().isEmpty()) return failed("Domisili dan kondisi harus diisi.");
        if (assessment(nrp, day(0)) != null) return failed("Anda sudah melakukan assesment hari ini.");
        if (ownOpenTask(nrp)) return failed("Follow up assesment sebelumnya belum selesai.");
        int score = 0;
        for (JsonObject o : Json.objects(Json.array(data, "r_opsi"))) {
            String type = Json.str(o, "type");
            if (!body.has(type)) continue;
            boolean hit = type.equals("q7")
                    ? ("|" + Json.str(body, "q7") + "|").contains("|" + Json.str(o, "rev_value") + "|")
                    : Json.str(body, type).equalsIgnoreCase(Json.str(o, "rev_value"));
            if (hit) score += Json.num(o, "score");
        }
        JsonObject levels = data.getAsJsonObject("phd_levels");
        String predikat = score >= Json.num(levels, "stop_from") ? "STOP" : score >= Json.num(levels, "dp_from") ? "Dalam Pengawasan" : "OK";
        JsonObject a = new JsonObject();
        a.addProperty("pid", Json.str(body, "pid").isEmpty() ? "ASM-" + (++nextId) : Json.str(body, "pid"));
        a.addProperty("nrp", nrp);
        a.addProperty("trans_date", day(0));
        a.addProperty("domisili", Json.str(body, "q1"));
        a.addProperty("alamat", Json.str(body, "q1s"));
        a.addProperty("gejala", Json.str(body, "q7"));
        a.addProperty("attachment", Json.str(body, "q4"));
        a.addProperty("score", score);
        a.addProperty("predikat", predikat);
        Json.array(data, "phd_assessments").add(a);
        if (!predikat.equals("OK")) {
            JsonObject t = new JsonObject();
            t.addProperty("pid", "TGS-" + (++nextId));
            t.addProperty("_assessment", Json.str(a, "pid"));
            t.addProperty("nrp", nrp);
            t.addProperty("nrp_pic", nrp);
            t.addProperty("status", "S1");
            t.addProperty("keterangan", "Follow up assesment " + predikat);
            Json.array(data, "phd_tasks").add(t);
        }
        JsonObject last = new JsonObject();
        last.addProperty("NRP", nrp);
        last.addProperty("alamat", Json.str(body, "q1s"));
        last.addProperty("district", Json.str(me, "distrik"));
        last.addProperty("domisili", Json.str(body, "q1"));
        last.addProperty("follow_up", !predikat.equals("OK"));
        last.addProperty("predikat", predikat);
        last.addProperty("score", score);
        last.addProperty("trans_date", day(0));
        last.addProperty("next_assesment", day(-1));
        JsonObject answer = ok();
        JsonArray callback = new JsonArray();
        callback.add(last);
        answer.add("AssesmentCallback", callback);
        answer.addProperty("remarks", predikat);
        return answer;
    }

    /** UploadFile/UploadPHD (multipart "token" and "files"): the photo's name is kept and given back as fileName. */
    private JsonObject upload(Call call) throws Refusal {
        String token = "", name = null;
        Matcher m = PART.matcher(call.body);
        while (m.find()) {
            if (m.group(2) != null) {
                name = m.group(2);
            } else if ("token".equals(m.group(1))) {
                int end = call.body.indexOf("\r\n--", m.end());
                token = call.body.substring(m.end(), end < 0 ? call.body.length() : end).trim();
            }
        }
        String end;
        try {
            end = store.sessionEnd(token);
        } catch (NullPointerException notIssued) {
            throw new Refusal(401, Store.DENIED);
        }
        if (end.compareTo(Json.now()) <= 0) throw new Refusal(401, Store.DENIED);
        if (name == null) return failed("Tidak ada file.");
        Json.array(data, "phd_uploads").add(name);
        JsonObject answer = ok();
        answer.addProperty("fileName", name);
        return answer;
    }

    // ---- the PHD records ----

    /** The PHD person of an account (its nrp, as the app's login keeps it), or of an nrp. */
    private JsonObject person(JsonObject account) throws Refusal {
        return person(Json.str(account, "nrp"));
    }

    private JsonObject person(String nrp) throws Refusal {
        for (JsonObject p : Json.objects(Json.array(data, "phd_people"))) {
            if (Json.str(p, "nrp").equals(nrp)) return p;
        }
        throw new Refusal(403, "User " + nrp + " is not registered for PHD.");
    }

    private JsonObject assessment(String nrp, String transDate) {
        for (JsonObject a : Json.objects(Json.array(data, "phd_assessments"))) {
            if (Json.str(a, "nrp").equals(nrp) && Json.str(a, "trans_date").equals(transDate)) return a;
        }
        return null;
    }

    private JsonObject assessmentOf(JsonObject task) {
        for (JsonObject a : Json.objects(Json.array(data, "phd_assessments"))) {
            if (Json.str(a, "pid").equals(Json.str(task, "_assessment"))) return a;
        }
        return new JsonObject();
    }

    private boolean ownOpenTask(String nrp) {
        for (JsonObject t : Json.objects(Json.array(data, "phd_tasks"))) {
            if (isOpen(t) && Json.str(t, "nrp").equals(nrp) && Json.str(t, "status").equals("S1")) return true;
        }
        return false;
    }

    private boolean uploaded(String file) {
        for (JsonElement e : Json.array(data, "phd_uploads")) {
            if (e.getAsString().equals(file)) return true;
        }
        return false;
    }

    private JsonObject find(String pid) {
        for (JsonObject t : Json.objects(Json.array(data, "phd_tasks"))) {
            if (Json.str(t, "pid").equals(pid)) return t;
        }
        return null;
    }

    private static boolean isOpen(JsonObject task) {
        return !CLOSED.equals(Json.str(task, "status"));
    }

    /** An assessment as the history and result rows (phdUserHistory, phdUserResult). */
    private JsonObject row(JsonObject a) throws Refusal {
        JsonObject p = person(Json.str(a, "nrp"));
        JsonObject r = new JsonObject();
        r.addProperty("pid", Json.str(a, "pid"));
        r.addProperty("nrp", Json.str(a, "nrp"));
        r.addProperty("nama_karyawan", Json.str(p, "name"));
        r.addProperty("dept_code", Json.str(p, "dept_code"));
        r.addProperty("distrik", Json.str(p, "distrik"));
        r.addProperty("domisili", Json.str(a, "domisili"));
        r.addProperty("gejala", Json.str(a, "gejala"));
        r.addProperty("predikat", Json.str(a, "predikat"));
        r.addProperty("score", Json.num(a, "score"));
        r.addProperty("status", Json.str(a, "predikat"));
        r.addProperty("keterangan", Json.str(a, "gejala"));
        r.addProperty("trans_date", Json.str(a, "trans_date"));
        return r;
    }

    /** A task as phdTugas / phdDetailTugas: the assessment it follows up, its employee and PIC. */
    private JsonObject task(JsonObject t) throws Refusal {
        JsonObject a = assessmentOf(t);
        JsonObject employee = person(Json.str(t, "nrp"));
        JsonObject pic = person(Json.str(t, "nrp_pic"));
        JsonObject r = Json.view(t);
        r.addProperty("nama_karyawan", Json.str(employee, "name"));
        r.addProperty("dept_code", Json.str(employee, "dept_code"));
        r.addProperty("distrik", Json.str(employee, "distrik"));
        r.addProperty("nama_pic", Json.str(pic, "name"));
        r.addProperty("domisili", Json.str(a, "domisili"));
        r.addProperty("gejala", Json.str(a, "gejala"));
        r.addProperty("predikat", Json.str(a, "predikat"));
        r.addProperty("score", Json.num(a, "score"));
        r.addProperty("trans_date", Json.str(a, "trans_date"));
        if (!Json.str(a, "attachment").isEmpty()) r.addProperty("assesment_attachment", Json.str(a, "attachment"));
        return r;
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        return o;
    }

    private static JsonObject done(String remarks) {
        JsonObject o = ok();
        o.addProperty("remarks", remarks);
        return o;
    }

    private static JsonObject failed(String error) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("error", error);
        o.addProperty("remarks", error);
        return o;
    }

    /** yyyyMMdd of the day so many days before today (negative: after). */
    private static String day(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -daysAgo);
        return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(c.getTime());
    }

    private static String dashed(String yyyyMMdd) {
        return yyyyMMdd.substring(0, 4) + "-" + yyyyMMdd.substring(4, 6) + "-" + yyyyMMdd.substring(6);
    }
}
