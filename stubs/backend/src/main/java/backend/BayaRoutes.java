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
 * The general.baya module, from its own data file (backend/baya.json): the home menu entries of the baya screens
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
    private static final int BACKLOG_PAGE = 10;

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
        routes.put("GET servicebacklogmobile/backloglistunit", this::backlogUnits);
        routes.put("POST dayworkservice/getprevilage", this::dwPrivilege);
        routes.put("POST dayworkservice/getinstructionreff", this::dwReferences);
        routes.put("POST dayworkservice/reqinstructionnum", this::dwRequestNumber);
        routes.put("POST dayworkservice/saveinstruction", this::dwSaveInstruction);
        routes.put("POST dayworkservice/getlistinstruction", this::dwInstructions);
        routes.put("GET dayworkservice/getlistunit", this::dwUnits);
        routes.put("GET dayworkservice/getlistpic", this::dwPics);
        routes.put("POST dayworkservice/savetimesheet", this::dwSaveTimesheet);
        routes.put("POST dayworkservice/getmytimesheet", call -> dwTimesheets(call, 1));
        routes.put("POST dayworkservice/getactivetimesheet", call -> dwTimesheets(call, 2));
        routes.put("POST dayworkservice/getcompletedtimesheet", call -> dwTimesheets(call, 3));
        routes.put("POST dayworkservice/getriwayattimesheet", call -> dwTimesheets(call, 4));
        routes.put("POST dayworkservice/getdetailtimesheet", this::dwDetail);
        routes.put("POST dayworkservice/addapproval", this::dwApproval);
    }

    // ---- daywork (BAYA15): site instructions and their timesheets ----

    /** DayworkMenu2's privileges (getPrevilage): the caller's rows by activity; a caller not in daywork is refused. */
    private JsonObject dwPrivilege(Call call) throws Refusal {
        JsonObject user = dwUser(call);
        if (user == null) return failed("User tidak terdaftar di daywork");
        JsonObject answer = ok();
        answer.add("list_previlage", Json.array(user, "list_previlage").deepCopy());
        return answer;
    }

    /** The wizard's references (getInstructionReff): IUPs, locations and work types. */
    private JsonObject dwReferences(Call call) throws Refusal {
        dwWriter(call, 2);
        JsonObject answer = ok();
        answer.add("list_iup", Json.array(data, "daywork_iup").deepCopy());
        answer.add("list_location", Json.array(data, "daywork_locations").deepCopy());
        answer.add("list_type_work", Json.array(data, "daywork_work_types").deepCopy());
        return answer;
    }

    /**
     * A new site instruction number (reqInstructionNum) for an IUP and a work type: SI/district/infix/sequence, kept
     * as requested until saveInstruction uses it. An unknown IUP or work type is refused.
     */
    private JsonObject dwRequestNumber(Call call) throws Refusal {
        dwWriter(call, 2);
        JsonObject req = call.json().getAsJsonObject();
        JsonObject iup = dwFind("daywork_iup", "pid", Json.str(req, "iup_id"));
        JsonObject type = dwFind("daywork_work_types", "id_work_type", Json.str(req, "id_work_type"));
        if (iup == null) return failed("IUP tidak dikenal");
        if (type == null) return failed("Jenis pekerjaan tidak dikenal");
        int seq = Json.array(data, "daywork_instructions").size() + Json.array(data, "daywork_si_numbers").size() + 1;
        String number = String.format(Locale.ROOT, "SI/%s/%s/%04d", Json.str(iup, "district"), Json.str(type, "infix"), seq);
        JsonObject requested = new JsonObject();
        requested.addProperty("si_number", number);
        requested.addProperty("iup_id", Json.num(iup, "pid"));
        requested.addProperty("id_work_type", Json.num(type, "id_work_type"));
        Json.array(data, "daywork_si_numbers").add(requested);
        JsonObject answer = ok();
        answer.addProperty("si_number", number);
        answer.addProperty("iup_id", Json.num(iup, "pid"));
        answer.addProperty("id_work_type", Json.num(type, "id_work_type"));
        return answer;
    }

    /** Saves a requested number as a site instruction (saveInstruction) with its location and job; both needed, once. */
    private JsonObject dwSaveInstruction(Call call) throws Refusal {
        String nrp = Json.str(dwWriter(call, 2), "nrp");
        JsonObject req = call.json().getAsJsonObject();
        JsonObject requested = dwFind("daywork_si_numbers", "si_number", Json.str(req, "si_number"));
        if (requested == null) return dwResult(false, "Nomor site instruction tidak diminta atau sudah tersimpan");
        if (Json.str(req, "job_desk").trim().isEmpty()) return dwResult(false, "Uraian pekerjaan kosong");
        JsonObject location = dwFind("daywork_locations", "location", Json.str(req, "location"));
        if (location == null) return dwResult(false, "Lokasi tidak dikenal");
        JsonObject iup = dwFind("daywork_iup", "pid", Json.str(requested, "iup_id"));
        JsonObject type = dwFind("daywork_work_types", "id_work_type", Json.str(requested, "id_work_type"));
        JsonObject si = new JsonObject();
        si.addProperty("si_number", Json.str(requested, "si_number"));
        si.addProperty("iup_id", Json.num(iup, "pid"));
        si.addProperty("iup", Json.str(iup, "iup"));
        si.addProperty("group_iup", Json.str(iup, "group_iup"));
        si.addProperty("district", Json.str(iup, "district"));
        si.addProperty("location", Json.str(location, "location"));
        si.addProperty("id_location", Json.num(location, "id_location"));
        si.addProperty("type_of_work", Json.str(type, "type_of_work"));
        si.addProperty("id_work_type", Json.num(type, "id_work_type"));
        si.addProperty("job_desk", Json.str(req, "job_desk").trim());
        si.addProperty("allow_create_timesheet", true);
        si.addProperty("active", true);
        si.addProperty("inserted_by", nrp);
        si.addProperty("inserted_date", Json.now());
        Json.array(data, "daywork_instructions").add(si);
        Json.array(data, "daywork_si_numbers").remove(requested);
        return dwResult(true, "Site instruction " + Json.str(si, "si_number") + " tersimpan");
    }

    /** The site instructions (getListInstruction), newest first; reading needs the activity 2 read privilege. */
    private JsonObject dwInstructions(Call call) throws Refusal {
        JsonObject user = dwUser(call);
        if (user == null || !dwCan(user, 2, "pa_read")) return failed("Tidak ada akses site instruction");
        JsonArray list = new JsonArray();
        List<JsonObject> all = Json.objects(Json.array(data, "daywork_instructions"));
        for (int i = all.size() - 1; i >= 0; i--) list.add(all.get(i).deepCopy());
        JsonObject answer = ok();
        answer.add("list_instruction", list);
        return answer;
    }

    /** The units a timesheet can hold (GetListUnit, answered in list_pic as ClsUnitTimesheetR reads it). */
    private JsonObject dwUnits(Call call) throws Refusal {
        if (dwUser(call) == null) return failed("User tidak terdaftar di daywork");
        JsonObject answer = ok();
        answer.add("list_pic", Json.array(data, "daywork_units").deepCopy());
        return answer;
    }

    /** The people a timesheet names (GetListPic): the customer's checkers and PICs, and profile_id's superiors. */
    private JsonObject dwPics(Call call) throws Refusal {
        if (dwUser(call) == null) return failed("User tidak terdaftar di daywork");
        JsonArray checkers = new JsonArray(), pics = new JsonArray(), superiors = new JsonArray();
        for (JsonObject c : Json.objects(Json.array(data, "daywork_customers"))) {
            ("checker".equals(Json.str(c, "_role")) ? checkers : pics).add(Json.view(c));
        }
        JsonObject profile = dwFind("daywork_users", "nrp", call.query("profile_id"));
        if (profile != null) {
            for (JsonElement nrp : Json.array(profile, "_superiors")) {
                JsonObject account = dwAccount(nrp.getAsString());
                JsonObject pic = new JsonObject();
                pic.addProperty("nrp", nrp.getAsString());
                pic.addProperty("nama", Json.str(account, "name"));
                pic.addProperty("position", Json.str(account, "pos_title"));
                pic.addProperty("dept", Json.str(account, "dept_code"));
                superiors.add(pic);
            }
        }
        JsonObject answer = ok();
        answer.add("listchecker", checkers);
        answer.add("listPicCustomer", pics);
        answer.add("listAtasan", superiors);
        return answer;
    }

    /**
     * A timesheet the form sends (SaveTimesheet: timesheet, units, images). Refused: no timesheet privilege, a site
     * instruction unknown or closed to timesheets, no work text, no unit, a checker or PIC not of the customer, a
     * number already sent. Kept as CHECKING (waiting for its checker), answered with its number.
     */
    private JsonObject dwSaveTimesheet(Call call) throws Refusal {
        JsonObject user = dwUser(call);
        if (user == null || !dwCan(user, 3, "pa_write")) return failed("Tidak ada akses membuat timesheet");
        JsonObject req = call.json().getAsJsonObject();
        JsonObject t = req.has("timesheet") && req.get("timesheet").isJsonObject() ? req.getAsJsonObject("timesheet") : new JsonObject();
        JsonObject si = dwFind("daywork_instructions", "si_number", Json.str(t, "si_number"));
        if (si == null || !Json.bool(si, "allow_create_timesheet")) return failed("Site instruction tidak menerima timesheet");
        if (Json.str(t, "desk_pekerjaan").trim().isEmpty()) return failed("Uraian pekerjaan kosong");
        if (Json.array(req, "units").size() == 0) return failed("Timesheet tanpa unit");
        if (!dwCustomer("checker", Json.str(t, "checked_by"))) return failed("Checker bukan dari customer");
        if (!dwCustomer("pic", Json.str(t, "approved_by"))) return failed("PIC customer tidak dikenal");
        String number = Json.str(t, "id_dw");
        if (number.isEmpty() || dwFind("daywork_timesheets", "id_dw", number) != null) return failed("Timesheet " + number + " sudah terkirim");
        JsonObject kept = new JsonObject();
        kept.addProperty("id_dw", number);
        kept.addProperty("si_number", Json.str(si, "si_number"));
        kept.addProperty("iup", Json.str(si, "iup"));
        kept.addProperty("iup_id", Json.num(si, "iup_id"));
        kept.addProperty("district", Json.str(si, "district"));
        kept.addProperty("desk_pekerjaan", Json.str(t, "desk_pekerjaan").trim());
        kept.addProperty("tanggal_dw", Json.str(t, "tanggal_dw") + "T00:00");
        kept.addProperty("shift_dw", Json.num(t, "shift_dw"));
        kept.addProperty("created_by", Json.str(user, "nrp"));
        kept.addProperty("created_date", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date()));
        kept.addProperty("status", "CHECKING");
        kept.addProperty("_checker", Json.str(t, "checked_by"));
        kept.addProperty("_pic", Json.str(t, "approved_by"));
        kept.add("units", Json.array(req, "units").deepCopy());
        kept.add("images", Json.array(req, "images").deepCopy());
        Json.array(data, "daywork_timesheets").add(kept);
        JsonObject answer = ok();
        answer.addProperty("dw_number", number);
        return answer;
    }

    /**
     * The task list's tabs: 1 the timesheets waiting for the caller (checker of a CHECKING one, PIC of an APPROVING
     * one), 2 the caller's own still in process, 3 the caller's completed ones (own or acted on), 4 all of the
     * caller's (own or named in).
     */
    private JsonObject dwTimesheets(Call call, int tab) throws Refusal {
        JsonObject user = dwUser(call);
        if (user == null) return failed("User tidak terdaftar di daywork");
        String nrp = Json.str(user, "nrp");
        JsonArray list = new JsonArray();
        for (JsonObject t : Json.objects(Json.array(data, "daywork_timesheets"))) {
            String status = Json.str(t, "status");
            boolean own = Json.str(t, "created_by").equals(nrp);
            boolean named = Json.str(t, "_checker").equals(nrp) || Json.str(t, "_pic").equals(nrp);
            boolean waiting = dwWaitsFor(t, nrp);
            boolean closed = status.equals("COMPLETED") || status.equals("REJECTED");
            if ((tab == 1 && waiting) || (tab == 2 && own && !closed) || (tab == 3 && (own || named) && status.equals("COMPLETED"))
                    || (tab == 4 && (own || named))) {
                JsonObject row = Json.view(t);
                row.remove("units");
                row.remove("images");
                list.add(row);
            }
        }
        JsonObject answer = ok();
        answer.add("list_timesheet", list);
        return answer;
    }

    /** One timesheet (getDetailTimesheet, dw_id) with the action the caller may take on it. */
    private JsonObject dwDetail(Call call) throws Refusal {
        JsonObject user = dwUser(call);
        if (user == null) return failed("User tidak terdaftar di daywork");
        JsonObject t = dwFind("daywork_timesheets", "id_dw", call.query("dw_id"));
        if (t == null) return failed("Timesheet " + call.query("dw_id") + " tidak ada");
        String nrp = Json.str(user, "nrp");
        JsonObject answer = ok();
        answer.add("timesheet_detail", Json.view(t));
        answer.addProperty("is_check", "CHECKING".equals(Json.str(t, "status")) && Json.str(t, "_checker").equals(nrp));
        answer.addProperty("is_approve", "APPROVING".equals(Json.str(t, "status")) && Json.str(t, "_pic").equals(nrp));
        answer.addProperty("is_approval_internal", false);
        answer.addProperty("is_need_reclaim", false);
        answer.addProperty("is_aproval_reclaim", false);
        return answer;
    }

    /**
     * The checker's or PIC's decision (AddApproval): only the action the timesheet waits for from the caller; a
     * rejection needs its notes. Checked goes on to APPROVING, approved to COMPLETED, rejected to REJECTED.
     */
    private JsonObject dwApproval(Call call) throws Refusal {
        JsonObject user = dwUser(call);
        if (user == null) return dwResult(false, "User tidak terdaftar di daywork");
        JsonObject req = call.json().getAsJsonObject();
        JsonObject t = dwFind("daywork_timesheets", "id_dw", Json.str(req, "id_dw"));
        String nrp = Json.str(user, "nrp");
        if (t == null || !dwWaitsFor(t, nrp)) return dwResult(false, "Tidak ada approval untuk anda");
        String expected = "CHECKING".equals(Json.str(t, "status")) ? "check" : "approve";
        if (!expected.equals(Json.str(req, "status"))) return dwResult(false, "Aksi " + Json.str(req, "status") + " tidak sesuai");
        boolean approve = Json.bool(req, "approve");
        if (!approve && Json.str(req, "notes").trim().isEmpty()) return dwResult(false, "Catatan penolakan kosong");
        t.addProperty("status", !approve ? "REJECTED" : expected.equals("check") ? "APPROVING" : "COMPLETED");
        t.addProperty("notes", Json.str(req, "notes").trim());
        t.addProperty("remark", (approve ? "Approved" : "Rejected") + " by " + nrp);
        return dwResult(true, "Timesheet " + Json.str(t, "id_dw") + " " + Json.str(t, "status"));
    }

    private boolean dwWaitsFor(JsonObject t, String nrp) {
        String status = Json.str(t, "status");
        return ("CHECKING".equals(status) && Json.str(t, "_checker").equals(nrp)) || ("APPROVING".equals(status) && Json.str(t, "_pic").equals(nrp));
    }

    private JsonObject dwUser(Call call) throws Refusal {
        return dwFind("daywork_users", "nrp", Json.str(store.user(call), "nrp"));
    }

    /** The caller with the write privilege of an activity, else refused with 403. */
    private JsonObject dwWriter(Call call, int activity) throws Refusal {
        JsonObject user = dwUser(call);
        if (user == null || !dwCan(user, activity, "pa_write")) throw new Refusal(403, "Tidak ada akses membuat site instruction");
        return user;
    }

    private static boolean dwCan(JsonObject user, int activity, String right) {
        for (JsonObject p : Json.objects(Json.array(user, "list_previlage"))) {
            if (Json.num(p, "ac_id") == activity && Json.bool(p, right)) return true;
        }
        return false;
    }

    private boolean dwCustomer(String role, String nrp) {
        for (JsonObject c : Json.objects(Json.array(data, "daywork_customers"))) {
            if (role.equals(Json.str(c, "_role")) && Json.str(c, "nrp").equals(nrp)) return true;
        }
        return false;
    }

    private JsonObject dwAccount(String nrp) {
        for (JsonObject a : Json.objects(Json.array(data, "accounts"))) {
            if (Json.str(a, "nrp").equals(nrp)) return a;
        }
        return new JsonObject();
    }

    private JsonObject dwFind(String list, String key, String value) {
        for (JsonObject o : Json.objects(Json.array(data, list))) {
            if (Json.str(o, key).equalsIgnoreCase(value)) return o;
        }
        return null;
    }

    private static JsonObject dwResult(boolean status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.addProperty("remarks", message);
        return o;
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
     * The backlog home's unit list (BacklogApi.getBacklogListUnit): the units of backlog_units of the section and site
     * asked (any case), BACKLOG_PAGE a page from page 1; a page past the last is answered 204 with no content, as the
     * list reads the end.
     */
    private JsonObject backlogUnits(Call call) throws Refusal {
        store.user(call);
        String section = call.query("section");
        String site = call.query("site");
        int page;
        try {
            page = Integer.parseInt(call.query("page").trim());
        } catch (RuntimeException noPage) {
            page = 1;
        }
        JsonArray units = new JsonArray();
        for (JsonObject unit : Json.objects(Json.array(data, "backlog_units"))) {
            if (Json.str(unit, "section").equalsIgnoreCase(section == null ? "" : section.trim())
                    && Json.str(unit, "site").equalsIgnoreCase(site == null ? "" : site.trim())) units.add(unit.deepCopy());
        }
        int from = (Math.max(page, 1) - 1) * BACKLOG_PAGE;
        if (from >= units.size()) throw new Refusal(204, "");
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(from + BACKLOG_PAGE, units.size()); i++) items.add(units.get(i));
        JsonObject list = new JsonObject();
        list.add("items", items);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("message", "OK");
        answer.add("data", list);
        return answer;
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
