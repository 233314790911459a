package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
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
        routes.put("GET servicecheat/getuserprofile", this::cheatProfile);
        routes.put("GET servicecheat/getunitlist", this::cheatUnits);
        routes.put("GET servicecheat/getrefspotlength", this::cheatSpots);
        routes.put("POST servicecheat/savecrackitem", this::cheatSaveCrack);
        routes.put("POST servicecheat/saveinspection", this::cheatSaveInspection);
        routes.put("GET servicecheat/getlistinspection", this::cheatInspections);
        routes.put("GET servicecheat/getinspectiondetail", this::cheatInspectionDetail);
        routes.put("GET servicecheat/getlistbacklog", this::cheatBacklogs);
        routes.put("GET servicecheat/getbacklogunit", this::cheatBacklogUnit);
        routes.put("GET servicecheat/getreportchassissummary", this::cheatChassisSummary);
        routes.put("GET servicecheat/getreportchassisdetail", this::cheatChassisDetail);
        routes.put("POST upload/general/previewcheat", this::cheatUpload);
        routes.put("GET servicebacklogmobile/checkbacklogpart", this::backlogPart);
        routes.put("POST servicebacklogmobile/createbacklog", this::backlogCreate);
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

    // ---- CHAMPION (CHEAT): the chassis crack inspections (ServiceCheat/..., on the site address) ----

    /** The caller's CHAMPION profile: the account's name, position and district with its cheat_users profile code. */
    private JsonObject cheatProfile(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject user = cheatUser(account);
        if (user == null) return cheatAnswer(null, "User " + Json.str(account, "nrp") + " tidak terdaftar di CHAMPION.");
        JsonObject profile = new JsonObject();
        profile.addProperty("nrp", Json.str(account, "nrp"));
        profile.addProperty("profile_code", Json.str(user, "profile_code"));
        profile.addProperty("name", Json.str(account, "name"));
        profile.addProperty("pos_title", Json.str(account, "pos_title"));
        profile.addProperty("dept_code", Json.str(account, "dept_code"));
        profile.addProperty("distrik", Json.str(account, "district"));
        return cheatAnswer(profile, "");
    }

    /** The units of the caller's district. */
    private JsonObject cheatUnits(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray list = new JsonArray();
        for (JsonObject u : Json.objects(Json.array(data, "cheat_units"))) {
            if (Json.str(u, "site").equalsIgnoreCase(district)) list.add(u.deepCopy());
        }
        return cheatList("listUnit", list, "Tidak ada unit di distrik " + district + ".");
    }

    private JsonObject cheatSpots(Call call) throws Refusal {
        store.user(call);
        return cheatList("listRefSpot", Json.array(data, "cheat_spots").deepCopy(), "Referensi spot kosong.");
    }

    /**
     * One crack of an inspection being entered (ClsCrackItem): a known unit, a reference spot and one of its sides, an
     * actual length from 1 to the spot's length; the percent is the actual over the spot length. A crack not repaired
     * on the spot (direct_repair false) stays OPEN as a backlog of the unit.
     */
    private JsonObject cheatSaveCrack(Call call) throws Refusal {
        store.user(call);
        JsonObject c = call.json().getAsJsonObject();
        String trans = Json.str(c, "transaction_id");
        if (trans.isEmpty()) return cheatMessage(false, "Transaksi inspeksi tidak ada.");
        if (cheatInspection(trans) != null) return cheatMessage(false, "Inspeksi " + trans + " sudah dikirim.");
        if (cheatUnit(Json.str(c, "equip_no")) == null) return cheatMessage(false, "Unit " + Json.str(c, "equip_no") + " tidak ada.");
        JsonObject spot = null;
        for (JsonObject s : Json.objects(Json.array(data, "cheat_spots"))) {
            if (Json.str(s, "spot").equalsIgnoreCase(Json.str(c, "spot"))) spot = s;
        }
        if (spot == null) return cheatMessage(false, "Spot " + Json.str(c, "spot") + " tidak ada.");
        if (!java.util.Arrays.asList(Json.str(spot, "sides").split(",")).contains(Json.str(c, "side"))) {
            return cheatMessage(false, "Side " + Json.str(c, "side") + " tidak ada di spot " + Json.str(spot, "spot") + ".");
        }
        int length = Json.num(spot, "obj_length");
        int crack = Json.num(c, "crack_length");
        if (crack <= 0 || crack > length) return cheatMessage(false, "Actual crack harus 1 sampai " + length + ".");
        JsonObject item = new JsonObject();
        for (String k : new String[]{"pid", "transaction_id", "equip_no", "egi", "district", "spot", "side", "description", "image", "inspect_time", "input_by"}) {
            item.addProperty(k, Json.str(c, k));
        }
        item.addProperty("spot_length", length);
        item.addProperty("crack_length", crack);
        item.addProperty("crack_percent", crack * 100.0 / length);
        item.addProperty("detail", crack * 100.0 / length);
        item.addProperty("direct_repair", Json.bool(c, "direct_repair"));
        item.addProperty("reinforce", Json.bool(c, "reinforce"));
        item.addProperty("inspect_date", Json.str(c, "inspect_date"));
        item.addProperty("status", Json.bool(c, "direct_repair") ? CLOSED : "OPEN");
        Json.array(data, "cheat_cracks").add(item);
        return cheatMessage(true, "Crack tersimpan.");
    }

    /** The inspection of a unit (sent as a JSON text): by the caller, once a transaction, of a known unit; its cracks are those saved under it. */
    private JsonObject cheatSaveInspection(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonElement body = call.json();
        JsonObject i = (body.isJsonPrimitive() ? com.google.gson.JsonParser.parseString(body.getAsString()) : body).getAsJsonObject();
        String trans = Json.str(i, "transaction_id");
        if (trans.isEmpty()) return cheatMessage(false, "Pilih unit terlebih dahulu.");
        if (cheatInspection(trans) != null) return cheatMessage(false, "Inspeksi " + trans + " sudah dikirim.");
        JsonObject unit = cheatUnit(Json.str(i, "equip_no"));
        if (unit == null) return cheatMessage(false, "Unit " + Json.str(i, "equip_no") + " tidak ada.");
        if (!Json.str(i, "input_by").equals(nrp)) return cheatMessage(false, "Inspeksi hanya dapat dikirim oleh " + Json.str(i, "input_by") + ".");
        JsonObject saved = new JsonObject();
        saved.addProperty("transaction_id", trans);
        saved.addProperty("equip_no", Json.str(unit, "equip_no"));
        saved.addProperty("egi", Json.str(unit, "egi"));
        saved.addProperty("district", Json.str(unit, "site"));
        saved.addProperty("inspect_date", Json.str(i, "inspect_date"));
        saved.addProperty("inspect_time", Json.str(i, "inspect_time"));
        saved.addProperty("input_by", nrp);
        Json.array(data, "cheat_inspections").add(saved);
        return cheatMessage(true, "Inspeksi " + Json.str(unit, "equip_no") + " tersimpan dengan " + cheatCracks(trans, false).size() + " crack.");
    }

    /** The inspections of a district, newest first, each with its crack count (inspect_date as yyyyMMdd). */
    private JsonObject cheatInspections(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject i : Json.objects(Json.array(data, "cheat_inspections"))) {
            if (!Json.str(i, "district").equalsIgnoreCase(call.query("district"))) continue;
            JsonObject row = i.deepCopy();
            row.addProperty("inspect_date", Json.str(i, "inspect_date").replace("-", ""));
            row.addProperty("crack_count", cheatCracks(Json.str(i, "transaction_id"), false).size());
            list.add(row);
        }
        return cheatList("listInspection", list, "Tidak ada inspeksi di " + call.query("district") + ".");
    }

    private JsonObject cheatInspectionDetail(Call call) throws Refusal {
        store.user(call);
        JsonObject i = cheatInspection(call.query("transactionId"));
        if (i == null) return cheatAnswer(null, "Inspeksi " + call.query("transactionId") + " tidak ada.");
        JsonObject detail = i.deepCopy();
        List<JsonObject> cracks = cheatCracks(Json.str(i, "transaction_id"), false);
        detail.addProperty("crack_count", cracks.size());
        detail.add("side_list", GSON.toJsonTree(cracks));
        return cheatAnswer(detail, "");
    }

    /** The inspections of a district that have open backlogs (cracks not repaired on the spot). */
    private JsonObject cheatBacklogs(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject i : Json.objects(Json.array(data, "cheat_inspections"))) {
            int open = cheatCracks(Json.str(i, "transaction_id"), true).size();
            if (!Json.str(i, "district").equalsIgnoreCase(call.query("district")) || open == 0) continue;
            JsonObject row = i.deepCopy();
            row.addProperty("inspect_date", Json.str(i, "inspect_date").replace("-", ""));
            row.addProperty("backlog_count", open);
            list.add(row);
        }
        return cheatList("list_backlog", list, "Tidak ada backlog di " + call.query("district") + ".");
    }

    private JsonObject cheatBacklogUnit(Call call) throws Refusal {
        store.user(call);
        JsonObject i = cheatInspection(call.query("transactionId"));
        if (i == null) return cheatAnswer(null, "Inspeksi " + call.query("transactionId") + " tidak ada.");
        JsonObject backlog = i.deepCopy();
        List<JsonObject> open = cheatCracks(Json.str(i, "transaction_id"), true);
        backlog.addProperty("backlog_count", open.size());
        backlog.add("backlog_items", GSON.toJsonTree(open));
        return cheatAnswer(backlog, "");
    }

    /** Each inspected unit of a district with its chassis condition from its latest inspection. */
    private JsonObject cheatChassisSummary(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject u : Json.objects(Json.array(data, "cheat_units"))) {
            if (!Json.str(u, "site").equalsIgnoreCase(call.query("district"))) continue;
            JsonObject condition = cheatCondition(u);
            if (condition != null) {
                condition.remove("spot_list");
                list.add(condition);
            }
        }
        return cheatList("chassis_summary", list, "Tidak ada unit terinspeksi di " + call.query("district") + ".");
    }

    private JsonObject cheatChassisDetail(Call call) throws Refusal {
        store.user(call);
        JsonObject unit = cheatUnit(call.query("equipNo"));
        JsonObject condition = unit == null ? null : cheatCondition(unit);
        if (condition == null) return cheatAnswer(null, "Unit " + call.query("equipNo") + " belum diinspeksi.");
        return cheatAnswer(condition, "");
    }

    /** The crack photo (Upload/general/PreviewCheat): stored under its name for the crack that names it. */
    private JsonObject cheatUpload(Call call) throws Refusal {
        JsonObject answer = upload(call);
        if (Json.bool(answer, "status")) {
            answer.addProperty("filename", Json.str(answer, "fileName"));
        } else {
            answer.addProperty("message", Json.str(answer, "error"));
        }
        return answer;
    }

    /**
     * A unit's condition from its latest inspection: each reference spot scores 100 less the largest crack percent
     * among its sides, the chassis the mean of its spots.
     */
    private JsonObject cheatCondition(JsonObject unit) {
        JsonObject latest = null;
        for (JsonObject i : Json.objects(Json.array(data, "cheat_inspections"))) {
            if (Json.str(i, "equip_no").equals(Json.str(unit, "equip_no"))
                    && (latest == null || (Json.str(i, "inspect_date") + Json.str(i, "inspect_time"))
                    .compareTo(Json.str(latest, "inspect_date") + Json.str(latest, "inspect_time")) > 0)) latest = i;
        }
        if (latest == null) return null;
        List<JsonObject> cracks = cheatCracks(Json.str(latest, "transaction_id"), false);
        JsonArray spots = new JsonArray();
        double total = 0;
        int count = 0;
        for (JsonObject s : Json.objects(Json.array(data, "cheat_spots"))) {
            if (!Json.str(s, "equip_egi").equals(Json.str(unit, "egi"))) continue;
            JsonArray sides = new JsonArray();
            double worst = 0;
            for (String side : Json.str(s, "sides").split(",")) {
                JsonObject row = new JsonObject();
                row.addProperty("spot", Json.str(s, "spot"));
                row.addProperty("side", side);
                row.addProperty("spot_length", Json.num(s, "obj_length"));
                row.addProperty("crack_length", 0);
                row.addProperty("detail", 0.0);
                row.addProperty("status", "OK");
                for (JsonObject c : cracks) {
                    if (Json.str(c, "spot").equals(Json.str(s, "spot")) && Json.str(c, "side").equals(side)
                            && c.get("crack_percent").getAsDouble() >= row.get("detail").getAsDouble()) {
                        row.addProperty("crack_length", Json.num(c, "crack_length"));
                        row.addProperty("detail", c.get("crack_percent").getAsDouble());
                        row.addProperty("status", Json.str(c, "status"));
                    }
                }
                worst = Math.max(worst, row.get("detail").getAsDouble());
                sides.add(row);
            }
            JsonObject spot = new JsonObject();
            spot.addProperty("spot", Json.str(s, "spot"));
            spot.addProperty("spot_condition", 100 - worst);
            spot.add("side_list", sides);
            spots.add(spot);
            total += 100 - worst;
            count++;
        }
        JsonObject condition = new JsonObject();
        condition.addProperty("equip_no", Json.str(unit, "equip_no"));
        condition.addProperty("egi", Json.str(unit, "egi"));
        condition.addProperty("district", Json.str(unit, "site"));
        condition.addProperty("chassis_condition", count == 0 ? 100 : total / count);
        condition.addProperty("last_update", Json.str(latest, "inspect_date"));
        condition.add("spot_list", spots);
        return condition;
    }

    /**
     * The mobile backlog form's part search (BacklogApi.checkBacklogPart): a part number registered for the unit
     * (backlog_parts: unit, partnumber, description) answers with the part; any other is refused with 404.
     */
    private JsonObject backlogPart(Call call) throws Refusal {
        store.user(call);
        for (JsonObject part : Json.objects(Json.array(data, "backlog_parts"))) {
            if (Json.str(part, "unit").equalsIgnoreCase(call.query("unit").trim())
                    && Json.str(part, "partnumber").equalsIgnoreCase(call.query("partnumber").trim())) return part.deepCopy();
        }
        throw new Refusal(404, "Part " + call.query("partnumber") + " tidak terdaftar untuk unit " + call.query("unit") + ".");
    }

    /**
     * A backlog the form sends (BacklogApi.createBacklog, a ReportEntry as the body): kept in backlogs with the
     * sender's nrp and the time it came; the answer is the stored backlog.
     */
    private JsonObject backlogCreate(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonElement entry = call.json();
        if (!entry.isJsonObject()) throw new Refusal(400, "The backlog is not an object.");
        JsonObject backlog = entry.getAsJsonObject().deepCopy();
        backlog.addProperty("backlog_id", "BL-" + nextId++);
        backlog.addProperty("created_by", nrp);
        backlog.addProperty("created_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        Json.array(data, "backlogs").add(backlog);
        return backlog.deepCopy();
    }

    private JsonObject cheatUser(JsonObject account) {
        for (JsonObject u : Json.objects(Json.array(data, "cheat_users"))) {
            if (Json.str(u, "nrp").equals(Json.str(account, "nrp"))) return u;
        }
        return null;
    }

    private JsonObject cheatUnit(String equipNo) {
        for (JsonObject u : Json.objects(Json.array(data, "cheat_units"))) {
            if (Json.str(u, "equip_no").equalsIgnoreCase(equipNo)) return u;
        }
        return null;
    }

    private JsonObject cheatInspection(String transactionId) {
        for (JsonObject i : Json.objects(Json.array(data, "cheat_inspections"))) {
            if (Json.str(i, "transaction_id").equals(transactionId)) return i;
        }
        return null;
    }

    /** The cracks saved under a transaction; openOnly: those still OPEN (the backlog). */
    private List<JsonObject> cheatCracks(String transactionId, boolean openOnly) {
        List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonObject c : Json.objects(Json.array(data, "cheat_cracks"))) {
            if (Json.str(c, "transaction_id").equals(transactionId) && (!openOnly || Json.str(c, "status").equals("OPEN"))) list.add(c);
        }
        return list;
    }

    /** ClsResponseApi: data, or status false with the message. */
    private static JsonObject cheatAnswer(JsonObject data, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", data != null);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    private static JsonObject cheatList(String key, JsonArray list, String empty) {
        JsonObject holder = new JsonObject();
        holder.add(key, list);
        return list.size() == 0 ? cheatAnswer(null, empty) : cheatAnswer(holder, "");
    }

    /** ClsResponseMessage. */
    private static JsonObject cheatMessage(boolean status, String remarks) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", remarks);
        o.addProperty("remarks", remarks);
        return o;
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
