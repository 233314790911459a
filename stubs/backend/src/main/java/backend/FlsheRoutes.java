package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The FL SHE IPPA reports (ApiService "CYSAVIA/GetListIPPABawahan", "FLSHE/GetListIPPADistrik2" and
 * "CYSAVIA/GetReportIPPA" on the app address), from its own data file (backend/fl_she.json): each IPPA record is
 * one employee's result for one period (year, month number), with the employee's superior (_atasan, an nrp),
 * district and division. The subordinates list gives the records of the caller's subordinates for the period;
 * the district list those of a district and division; the report one employee's record with its detail, or
 * status false when there is none. Every call needs a valid token.
 *
 * Teaching hours ("CYSAVIA/GetListJamMengajar", "GetEditJamMengajar", "SaveJamMengajar", "DeleteJamMengajar"):
 * the records of the data file's "jam_mengajar" and those the form saves, listed by year, month (number), employee
 * and district (an empty district lists them all); a save needs the date, training name, materi and at least 15
 * minutes, and replaces the record of the same PID (keeping what the edit form leaves empty). Attendance
 * ("CYSAVIA/GetListAbsensi", "SaveAbsensi"): one record a day for an employee and month ("absensi"); a save sets
 * the present/leave/absent flags and code of the records it names by PID. Daily activity plan
 * ("CYSAVIA/GetListPengisianDaily", "SaveAdditionalActivity", "GetListPengisianDailyDetail", "SaveDailyDetail"): an
 * employee's planned activities of a date ("daily"), with the day's achievement (the share of activities done); an
 * additional activity needs its name and target; a detail save needs the remark, and for an activity done the
 * times, duration and a result of at least 1. Daily activity setting ("CYSAVIA/GetListActivity", "SaveActivity",
 * "DeleteActivity", "GetListEmpBawahan", "SaveSettingDaily"): a superior's planned activities of a date ("plans");
 * the detail lists the superior's subordinates ("bawahan"), those who carry the activity that day selected; a
 * setting save gives the plan's activity to the employees it names (a record in their daily plan, linked by
 * PID_ACTIVITY_PLAN_DAILY) and takes it from the others that have not done it yet. The superior's review
 * ("CYSAVIA/GetReview", kategory 3): one row a subordinate and date whose done activities still wait for the final
 * score (NILAI_AKHIR), with that day's achievement; kategory 4 the subordinates' teaching hours. Validation
 * ("CYSAVIA/GetListValidasiDaily", "SaveVerifikasiDaily"): the subordinates' done activities not validated yet; a
 * validation needs the times, a remark and the status (1 valid, 2 not valid), and may correct the times. CP
 * safety ("CYSAVIA/GetListCPSafety", "SaveCPSafety", review kategory 5): the checklist items of a period and district
 * ("cp_safety"); a save needs the permit text and a score. CP environment ("CYSAVIA/GetListCPEnvironment",
 * "SaveCPEnvironment", review kategory 6) likewise ("cp_environment"); a save needs a score. Special assignments
 * ("CYSAVIA/SaveSpecialAssignment", "GetEditSpecialAssignment", "GetListSpecialAssignment", "DeleteSpecialAssignment",
 * review kategory 7): a subordinate's assignment of a period, kept by PID. FL SHE users ("CYSAVIA/AddUserMobile",
 * "GetUserMobile", "DeleteUserMobile", with the district list "SAP/GetAll" of the add-user form): the employees given
 * the module's role (GP 1 user, 2 superior) in a district ("users"); an nrp is added once, and only for an account.
 */
final class FlsheRoutes {
    private final Store store;
    private final JsonObject data;

    FlsheRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/fl_she.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("POST cysavia/getlistippabawahan", this::subordinates);
        routes.put("POST flshe/getlistippadistrik2", this::district);
        routes.put("POST cysavia/getreportippa", this::report);
        routes.put("POST cysavia/getlistjammengajar", this::teachingHours);
        routes.put("POST cysavia/geteditjammengajar", this::teachingHour);
        routes.put("POST cysavia/savejammengajar", this::saveTeachingHour);
        routes.put("POST cysavia/deletejammengajar", this::deleteTeachingHour);
        routes.put("POST cysavia/getlistabsensi", this::attendance);
        routes.put("POST cysavia/saveabsensi", this::saveAttendance);
        routes.put("POST cysavia/getlistpengisiandaily", this::dailyPlan);
        routes.put("POST cysavia/saveadditionalactivity", this::addDailyActivity);
        routes.put("POST cysavia/getlistpengisiandailydetail", this::dailyActivity);
        routes.put("POST cysavia/savedailydetail", this::saveDailyActivity);
        routes.put("POST cysavia/getlistactivity", this::plans);
        routes.put("POST cysavia/saveactivity", this::addPlan);
        routes.put("POST cysavia/deleteactivity", this::deletePlan);
        routes.put("POST cysavia/getlistempbawahan", this::planEmployees);
        routes.put("POST cysavia/savesettingdaily", this::savePlanEmployees);
        routes.put("POST cysavia/getreview", this::review);
        routes.put("POST cysavia/getlistvalidasidaily", this::toValidate);
        routes.put("POST cysavia/saveverifikasidaily", this::validate);
        routes.put("POST cysavia/getlistcpsafety", this::cpSafety);
        routes.put("POST cysavia/savecpsafety", this::saveCpSafety);
        routes.put("POST cysavia/getlistcpenvironment", this::cpEnvironment);
        routes.put("POST cysavia/savecpenvironment", this::saveCpEnvironment);
        routes.put("POST cysavia/savespecialassignment", this::saveAssignment);
        routes.put("POST cysavia/geteditspecialassignment", this::assignment);
        routes.put("POST cysavia/getlistspecialassignment", this::assignments);
        routes.put("POST cysavia/deletespecialassignment", this::deleteAssignment);
        routes.put("POST sap/getall", this::districts);
        routes.put("POST cysavia/addusermobile", this::addUser);
        routes.put("POST cysavia/getusermobile", this::users);
        routes.put("POST cysavia/deleteusermobile", this::deleteUser);
    }

    private boolean inPeriod(JsonObject ippa, Call call) {
        return Json.str(ippa, "_year").equals(call.query("year")) && Json.str(ippa, "_month").equals(call.query("month"));
    }

    /** The nrp the app sends: the login name it keeps, or the employee number; both name the caller's account. */
    private static String employee(String sent, JsonObject account) {
        return sent.equalsIgnoreCase(Json.str(account, "username")) ? Json.str(account, "nrp") : sent;
    }

    /** ?year=&month=&nrp=: listIPPABawahan, the period's records of the employees whose superior is nrp. */
    private JsonElement subordinates(Call call) throws Refusal {
        String superior = employee(call.query("nrp"), store.user(call));
        JsonArray list = new JsonArray();
        for (JsonObject ippa : Json.objects(Json.array(data, "ippa"))) {
            if (inPeriod(ippa, call) && Json.str(ippa, "_atasan").equals(superior)) list.add(Json.view(ippa));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("listIPPABawahan", list);
        return answer;
    }

    /** ?year=&month=&distrik=&divisi=: listIPPABawahan, the period's records of that district and division. */
    private JsonElement district(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject ippa : Json.objects(Json.array(data, "ippa"))) {
            if (inPeriod(ippa, call) && Json.str(ippa, "DISTRICT").equalsIgnoreCase(call.query("distrik"))
                    && Json.str(ippa, "_divisi").equalsIgnoreCase(call.query("divisi"))) {
                list.add(Json.view(ippa));
            }
        }
        JsonObject answer = Json.result(true, "");
        answer.add("listIPPABawahan", list);
        return answer;
    }

    /** ?year=&month=&nrp=&distrik=: the employee's profile for the period and the report text; status false without a record. */
    private JsonElement report(Call call) throws Refusal {
        String nrp = employee(call.query("nrp"), store.user(call));
        for (JsonObject ippa : Json.objects(Json.array(data, "ippa"))) {
            if (inPeriod(ippa, call) && Json.str(ippa, "NRP").equals(nrp)
                    && Json.str(ippa, "DISTRICT").equalsIgnoreCase(call.query("distrik"))) {
                JsonObject profile = new JsonObject();
                profile.addProperty("NRP", nrp);
                profile.addProperty("NAME", Json.str(ippa, "EMP_NAME"));
                profile.addProperty("DISTRIK", Json.str(ippa, "DISTRICT"));
                profile.addProperty("POSITION_DESC", Json.str(ippa, "POSITION_DESC"));
                profile.addProperty("PERIODE", Json.str(ippa, "_periode"));
                JsonObject answer = Json.result(true, "");
                answer.add("profile", profile);
                answer.addProperty("reportIPPA", "<b>Nilai akhir: " + Json.str(ippa, "FINAL_RESULTS") + " ("
                        + Json.str(ippa, "PREDIKAT") + ")</b><br/>" + Json.str(ippa, "_detail"));
                return answer;
            }
        }
        return Json.result(false, "Report IPPA tidak ditemukan");
    }

    /** A reply as ResponseData reads it: status and remark. */
    private static JsonObject reply(boolean status, String remark) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("remark", remark);
        return answer;
    }

    private JsonObject byPid(String key, String pid) {
        for (JsonObject record : Json.objects(Json.array(data, key))) {
            if (!pid.isEmpty() && Json.str(record, "PID").equals(pid)) return record;
        }
        return null;
    }

    /** ?year=&month=&distrik=&nrp=: listJamMengajar, the employee's records of the period (and district, when sent). */
    private JsonElement teachingHours(Call call) throws Refusal {
        String nrp = employee(call.query("nrp"), store.user(call));
        JsonArray list = new JsonArray();
        for (JsonObject jam : Json.objects(Json.array(data, "jam_mengajar"))) {
            if (Json.str(jam, "YEARS").equals(call.query("year")) && Json.str(jam, "MONTHS").equals(call.query("month"))
                    && Json.str(jam, "NRP").equals(nrp)
                    && (call.query("distrik").isEmpty() || Json.str(jam, "DISTRIK").equalsIgnoreCase(call.query("distrik")))) {
                list.add(Json.view(jam));
            }
        }
        JsonObject answer = reply(true, "");
        answer.add("listJamMengajar", list);
        return answer;
    }

    /** ?pid=: JamMengajar, one record; status false when there is none. */
    private JsonElement teachingHour(Call call) throws Refusal {
        store.user(call);
        JsonObject jam = byPid("jam_mengajar", call.query("pid"));
        if (jam == null) return reply(false, "Data jam mengajar tidak ditemukan");
        JsonObject answer = reply(true, "");
        answer.add("JamMengajar", Json.view(jam));
        return answer;
    }

    /** Body ClsJamMengajar: the required fields and the 15 minutes the form checks; a new PID adds, a known one updates. */
    private JsonElement saveTeachingHour(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        for (String key : new String[] {"IMPLEMENTATION_DATE", "TRAINING_NAME", "TRAINING_MATERI", "TEACHING_HOURS_IN_MINUTE"}) {
            if (Json.str(sent, key).trim().isEmpty()) return reply(false, "Masih ada data yang belum terisi !");
        }
        if (Json.num(sent, "TEACHING_HOURS_IN_MINUTE") < 15) return reply(false, "Durasi tidak boleh kurang dari 15 menit");
        if (Json.str(sent, "PID").isEmpty()) return reply(false, "PID kosong");
        String date = Json.str(sent, "IMPLEMENTATION_DATE");
        sent.addProperty("IMPLEMENTATION_DATE", date.contains("T") ? date : date + "T00:00:00");
        JsonObject jam = byPid("jam_mengajar", Json.str(sent, "PID"));
        if (jam == null) {
            jam = new JsonObject();
            jam.addProperty("NRP", employee(Json.str(sent, "NRP"), account));
            jam.addProperty("NAME", Json.str(sent, "NAME").isEmpty() ? Json.str(account, "name") : Json.str(sent, "NAME"));
            jam.addProperty("DISTRIK", Json.str(sent, "DISTRIK"));
            Json.array(data, "jam_mengajar").add(jam);
        } else {
            jam.addProperty("MODIFIED_BY", Json.str(account, "nrp"));
            jam.addProperty("MODIFIED_DATE", Json.now());
        }
        for (String key : new String[] {"PID", "YEARS", "MONTHS", "IMPLEMENTATION_DATE", "TRAINING_NAME", "TRAINING_MATERI",
                "TEACHING_HOURS_IN_MINUTE", "CREATE_BY", "CREATE_DATE"}) {
            if (!Json.str(sent, key).isEmpty() && !(jam.has(key) && key.startsWith("CREATE"))) jam.addProperty(key, Json.str(sent, key));
        }
        return reply(true, "Data jam mengajar berhasil disimpan");
    }

    /** Body ClsJamMengajar with the PID: removes the record; status false when there is none. */
    private JsonElement deleteTeachingHour(Call call) throws Refusal {
        store.user(call);
        JsonObject jam = byPid("jam_mengajar", Json.str(call.json().getAsJsonObject(), "PID"));
        if (jam == null) return reply(false, "Data jam mengajar tidak ditemukan");
        Json.array(data, "jam_mengajar").remove(jam);
        return reply(true, "Data jam mengajar berhasil dihapus");
    }

    /** ?year=&month=&nrp=: listAbsensi, the employee's days of the month. */
    private JsonElement attendance(Call call) throws Refusal {
        String nrp = employee(call.query("nrp"), store.user(call));
        JsonArray list = new JsonArray();
        for (JsonObject day : Json.objects(Json.array(data, "absensi"))) {
            if (Json.str(day, "YEARS").equals(call.query("year")) && Json.str(day, "MONTHS").equals(call.query("month"))
                    && Json.str(day, "NRP").equals(nrp)) {
                list.add(Json.view(day));
            }
        }
        JsonObject answer = reply(true, "");
        answer.add("listAbsensi", list);
        return answer;
    }

    /** Body [ClsAbsensi]: each day named by PID takes the sent flags; status false when none is known. */
    private JsonElement saveAttendance(Call call) throws Refusal {
        JsonObject account = store.user(call);
        int saved = 0;
        for (JsonObject sent : Json.objects(call.json().getAsJsonArray())) {
            JsonObject day = byPid("absensi", Json.str(sent, "PID"));
            if (day == null) continue;
            for (String key : new String[] {"HADIR", "IJIN", "ALFA", "ABSEN_CODE"}) day.addProperty(key, Json.num(sent, key));
            day.addProperty("_by", Json.str(account, "nrp"));
            saved++;
        }
        return saved == 0 ? reply(false, "Tidak ada data absensi yang disimpan") : reply(true, "Absensi berhasil disimpan (" + saved + " hari)");
    }

    /** ?date=&nrp=&distrik=: listPengisianDaily, the employee's activities of the date, and daily.DAILY_ACHIEVEMENT. */
    private JsonElement dailyPlan(Call call) throws Refusal {
        String nrp = employee(call.query("nrp"), store.user(call));
        JsonArray list = new JsonArray();
        int done = 0;
        for (JsonObject activity : Json.objects(Json.array(data, "daily"))) {
            if (Json.str(activity, "ACTIVITY_DATE").startsWith(call.query("date")) && Json.str(activity, "NRP").equals(nrp)
                    && (call.query("distrik").isEmpty() || Json.str(activity, "DISTRIK").equalsIgnoreCase(call.query("distrik")))) {
                list.add(Json.view(activity));
                if (Json.str(activity, "IS_ENABLE").equals("ENABLE")) done++;
            }
        }
        JsonObject answer = reply(true, "");
        answer.add("listPengisianDaily", list);
        JsonObject daily = new JsonObject();
        daily.addProperty("DAILY_ACHIEVEMENT", "Achievement " + (list.size() == 0 ? 0 : done * 100 / list.size()) + "%");
        answer.add("daily", daily);
        return answer;
    }

    /** Body ClsDailyActivity (NRP, DISTRIK, ACTIVITY_DATE, ACTIVITY, TARGET): adds an additional activity to the plan. */
    private JsonElement addDailyActivity(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        if (Json.str(sent, "ACTIVITY").trim().isEmpty() || Json.str(sent, "TARGET").trim().isEmpty()) {
            return reply(false, "Activity dan target harus diisi");
        }
        JsonArray daily = Json.array(data, "daily");
        JsonObject activity = new JsonObject();
        activity.addProperty("PID", "DA-" + (daily.size() + 1) + "-" + Long.toString(System.nanoTime(), 36));
        String nrp = employee(Json.str(sent, "NRP"), account);
        JsonObject employee = store.accountByNrp(nrp);
        activity.addProperty("NRP", nrp);
        activity.addProperty("NAME", Json.str(employee, "name"));
        activity.addProperty("POSITION_DESC", Json.str(employee, "pos_title"));
        activity.addProperty("DISTRIK", Json.str(sent, "DISTRIK"));
        activity.addProperty("ACTIVITY_DATE", Json.str(sent, "ACTIVITY_DATE") + "T00:00:00");
        activity.addProperty("ACTIVITY", Json.str(sent, "ACTIVITY"));
        activity.addProperty("TARGET", Json.str(sent, "TARGET"));
        activity.addProperty("ADDITIONAL", "1");
        activity.addProperty("IS_ENABLE", "DISABLE");
        activity.addProperty("CREATE_BY", Json.str(sent, "CREATE_BY"));
        activity.addProperty("CREATE_DATE", Json.now());
        daily.add(activity);
        return reply(true, "Activity berhasil ditambahkan");
    }

    /** ?pid=: pengisianDailyDetail; status false when there is none. */
    private JsonElement dailyActivity(Call call) throws Refusal {
        store.user(call);
        JsonObject activity = byPid("daily", call.query("pid"));
        if (activity == null) return reply(false, "Activity tidak ditemukan");
        JsonObject answer = reply(true, "");
        answer.add("pengisianDailyDetail", Json.view(activity));
        return answer;
    }

    /** Body ClsDailyActivity with the PID, ?gp=: the rules of the detail form; the sent fields replace the record's. */
    private JsonElement saveDailyActivity(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject activity = byPid("daily", Json.str(sent, "PID"));
        if (activity == null) return reply(false, "Activity tidak ditemukan");
        boolean done = Json.str(sent, "IS_ENABLE").equals("ENABLE");
        double result;
        try {
            result = Double.parseDouble(Json.str(sent, "HASIL"));
        } catch (NumberFormatException e) {
            result = 0;
        }
        if (Json.str(sent, "KETERANGAN").trim().isEmpty() || done && (Json.str(sent, "JAM_MULAI").isEmpty()
                || Json.str(sent, "JAM_SELESAI").isEmpty() || Json.str(sent, "DURASI_JAM").isEmpty() || result < 1)) {
            return reply(false, "Masih ada data yang belum terisi !");
        }
        for (String key : new String[] {"JAM_MULAI", "JAM_SELESAI", "DURASI_JAM", "HASIL", "KETERANGAN", "IS_ENABLE", "NILAI_AKHIR"}) {
            if (sent.has(key) && !sent.get(key).isJsonNull()) activity.addProperty(key, Json.str(sent, key));
        }
        activity.addProperty("MODIFIED_BY", Json.str(account, "nrp"));
        activity.addProperty("MODIFIED_DATE", Json.now());
        return reply(true, "Daily activity berhasil disimpan");
    }

    /** ?date=&nrp=&distrik=: activity, the superior's planned activities of the date. */
    private JsonElement plans(Call call) throws Refusal {
        String nrp = employee(call.query("nrp"), store.user(call));
        JsonArray list = new JsonArray();
        for (JsonObject plan : Json.objects(Json.array(data, "plans"))) {
            if (Json.str(plan, "ACTIVITY_DATE").startsWith(call.query("date")) && Json.str(plan, "NRP").equals(nrp)
                    && (call.query("distrik").isEmpty() || Json.str(plan, "DISTRIK").equalsIgnoreCase(call.query("distrik")))) {
                list.add(Json.view(plan));
            }
        }
        JsonObject answer = reply(true, "");
        answer.add("activity", list);
        return answer;
    }

    /** Body ClsDailyActivity (PID, NRP, DISTRIK, ACTIVITY_DATE, ACTIVITY, TARGET): adds a planned activity. */
    private JsonElement addPlan(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        if (Json.str(sent, "ACTIVITY").trim().isEmpty() || Json.str(sent, "TARGET").trim().isEmpty() || Json.str(sent, "PID").isEmpty()) {
            return reply(false, "Masih ada data yang belum terisi !");
        }
        JsonObject plan = new JsonObject();
        plan.addProperty("PID", Json.str(sent, "PID"));
        plan.addProperty("NRP", employee(Json.str(sent, "NRP"), account));
        plan.addProperty("DISTRIK", Json.str(sent, "DISTRIK"));
        plan.addProperty("ACTIVITY_DATE", Json.str(sent, "ACTIVITY_DATE") + "T00:00:00");
        plan.addProperty("ACTIVITY", Json.str(sent, "ACTIVITY"));
        plan.addProperty("TARGET", Json.str(sent, "TARGET"));
        Json.array(data, "plans").add(plan);
        return reply(true, "Activity berhasil disimpan");
    }

    /** ?pid=: removes the planned activity and the records it gave that are not done yet. */
    private JsonElement deletePlan(Call call) throws Refusal {
        store.user(call);
        JsonObject plan = byPid("plans", call.query("pid"));
        if (plan == null) return reply(false, "Activity tidak ditemukan");
        Json.array(data, "plans").remove(plan);
        for (JsonObject given : Json.objects(Json.array(data, "daily"))) {
            if (Json.str(given, "PID_ACTIVITY_PLAN_DAILY").equals(call.query("pid")) && !Json.str(given, "IS_ENABLE").equals("ENABLE")) {
                Json.array(data, "daily").remove(given);
            }
        }
        return reply(true, "Activity berhasil dihapus");
    }

    /** ?date=&activity=&atasan=...: empBawahan, the superior's subordinates, SELECTED 1 for those with the activity that day. */
    private JsonElement planEmployees(Call call) throws Refusal {
        String superior = employee(call.query("atasan"), store.user(call));
        JsonArray list = new JsonArray();
        for (JsonObject member : Json.objects(Json.array(data, "bawahan"))) {
            if (!Json.str(member, "_atasan").equals(superior)) continue;
            JsonObject row = Json.view(member);
            boolean has = false;
            for (JsonObject given : Json.objects(Json.array(data, "daily"))) {
                has |= Json.str(given, "NRP").equals(Json.str(member, "NRP")) && Json.str(given, "ACTIVITY_DATE").startsWith(call.query("date"))
                        && Json.str(given, "ACTIVITY").equals(call.query("activity"));
            }
            row.addProperty("SELECTED", has ? 1 : 0);
            list.add(row);
        }
        JsonObject answer = reply(true, "");
        answer.add("empBawahan", list);
        return answer;
    }

    /** ?pid=&activity=&target=, body [ClsDailyActivity]: the plan goes to the employees named, off the others not done. */
    private JsonElement savePlanEmployees(Call call) throws Refusal {
        store.user(call);
        JsonObject plan = byPid("plans", call.query("pid"));
        if (plan == null) return reply(false, "Activity tidak ditemukan");
        if (call.query("activity").trim().isEmpty() || call.query("target").trim().isEmpty()) {
            return reply(false, "Masih ada data yang belum terisi !");
        }
        plan.addProperty("ACTIVITY", call.query("activity"));
        plan.addProperty("TARGET", call.query("target"));
        java.util.Set<String> named = new java.util.HashSet<>();
        for (JsonObject sent : Json.objects(call.json().getAsJsonArray())) named.add(Json.str(sent, "NRP"));
        JsonArray daily = Json.array(data, "daily");
        for (JsonObject given : Json.objects(daily)) {
            if (!Json.str(given, "PID_ACTIVITY_PLAN_DAILY").equals(call.query("pid"))) continue;
            if (named.remove(Json.str(given, "NRP"))) {
                given.addProperty("ACTIVITY", call.query("activity"));
                given.addProperty("TARGET", call.query("target"));
            } else if (!Json.str(given, "IS_ENABLE").equals("ENABLE")) {
                daily.remove(given);
            }
        }
        for (String nrp : named) {
            JsonObject member = null;
            for (JsonObject m : Json.objects(Json.array(data, "bawahan"))) if (Json.str(m, "NRP").equals(nrp)) member = m;
            JsonObject given = new JsonObject();
            given.addProperty("PID", Json.str(plan, "PID") + "-" + nrp);
            given.addProperty("PID_ACTIVITY_PLAN_DAILY", Json.str(plan, "PID"));
            given.addProperty("NRP", nrp);
            given.addProperty("NAME", Json.str(member, "NAME"));
            given.addProperty("POSITION_DESC", Json.str(member, "POSITION_DESC"));
            given.addProperty("DISTRIK", Json.str(plan, "DISTRIK"));
            given.addProperty("ACTIVITY_DATE", Json.str(plan, "ACTIVITY_DATE"));
            given.addProperty("ACTIVITY", call.query("activity"));
            given.addProperty("TARGET", call.query("target"));
            given.addProperty("ADDITIONAL", "0");
            given.addProperty("IS_ENABLE", "DISABLE");
            daily.add(given);
        }
        return reply(true, "Setting daily activity berhasil disimpan");
    }

    private boolean subordinateOf(String nrp, String superior) {
        for (JsonObject member : Json.objects(Json.array(data, "bawahan"))) {
            if (Json.str(member, "NRP").equals(nrp) && Json.str(member, "_atasan").equals(superior)) return true;
        }
        return false;
    }

    /** ?nrp=&kategory=: 3 listPengisianDaily (a row a subordinate and date waiting for scores), 4 listJamMengajar, 7 listSpecialAssignment. */
    private JsonElement review(Call call) throws Refusal {
        String superior = employee(call.query("nrp"), store.user(call));
        JsonObject answer = reply(true, "");
        if (call.queryInt("kategory", 0) == 4) {
            JsonArray list = new JsonArray();
            for (JsonObject jam : Json.objects(Json.array(data, "jam_mengajar"))) {
                if (subordinateOf(Json.str(jam, "NRP"), superior)) list.add(Json.view(jam));
            }
            answer.add("listJamMengajar", list);
            return answer;
        }
        if (call.queryInt("kategory", 0) == 5) {
            JsonArray list = new JsonArray();
            for (JsonObject item : Json.objects(Json.array(data, "cp_safety"))) {
                if (Json.str(item, "VERIFIKASI").isEmpty()) list.add(Json.view(item));
            }
            answer.add("listCPSafety", list);
            return answer;
        }
        if (call.queryInt("kategory", 0) == 6) {
            JsonArray list = new JsonArray();
            for (JsonObject item : Json.objects(Json.array(data, "cp_environment"))) {
                if (Json.str(item, "SH_VERIFIKASI_DESC").isEmpty()) list.add(Json.view(item));
            }
            answer.add("listEnvironment", list);
            return answer;
        }
        if (call.queryInt("kategory", 0) == 7) {
            JsonArray list = new JsonArray();
            for (JsonObject item : Json.objects(Json.array(data, "special_assignments"))) {
                if (subordinateOf(Json.str(item, "NRP"), superior)) list.add(Json.view(item));
            }
            answer.add("listSpecialAssignment", list);
            return answer;
        }
        if (call.queryInt("kategory", 0) != 3) return reply(false, "Kategori review tidak dikenal");
        java.util.Map<String, int[]> days = new java.util.LinkedHashMap<>();
        java.util.Map<String, JsonObject> firsts = new java.util.HashMap<>();
        for (JsonObject activity : Json.objects(Json.array(data, "daily"))) {
            if (!subordinateOf(Json.str(activity, "NRP"), superior)) continue;
            String key = Json.str(activity, "NRP") + "|" + Json.str(activity, "ACTIVITY_DATE");
            int[] counts = days.computeIfAbsent(key, k -> new int[3]);
            firsts.putIfAbsent(key, activity);
            counts[0]++;
            if (Json.str(activity, "IS_ENABLE").equals("ENABLE")) {
                counts[1]++;
                if (Json.str(activity, "NILAI_AKHIR").isEmpty()) counts[2]++;
            }
        }
        JsonArray list = new JsonArray();
        for (java.util.Map.Entry<String, int[]> day : days.entrySet()) {
            if (day.getValue()[2] == 0) continue;
            JsonObject first = firsts.get(day.getKey());
            JsonObject row = new JsonObject();
            for (String key : new String[] {"NRP", "NAME", "DISTRIK", "POSITION_DESC", "ACTIVITY_DATE"}) row.addProperty(key, Json.str(first, key));
            row.addProperty("DAILY_ACHIEVEMENT", "Achievement " + day.getValue()[1] * 100 / day.getValue()[0] + "%");
            list.add(row);
        }
        answer.add("listPengisianDaily", list);
        return answer;
    }

    /** ?nrp=: listDailyAtasan, the subordinates' done activities that wait for validation. */
    private JsonElement toValidate(Call call) throws Refusal {
        String superior = employee(call.query("nrp"), store.user(call));
        JsonArray list = new JsonArray();
        for (JsonObject activity : Json.objects(Json.array(data, "daily"))) {
            if (subordinateOf(Json.str(activity, "NRP"), superior) && Json.str(activity, "IS_ENABLE").equals("ENABLE")
                    && Json.str(activity, "STATUS_VERIFIKASI_CODE").isEmpty()) {
                list.add(Json.view(activity));
            }
        }
        JsonObject answer = reply(true, "");
        answer.add("listDailyAtasan", list);
        return answer;
    }

    /** Body ClsDailyActivity (PID, JAM_MULAI, JAM_SELESAI, DURASI_JAM, KETERANGAN, STATUS_VERIFIKASI_CODE/DESC). */
    private JsonElement validate(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject activity = byPid("daily", Json.str(sent, "PID"));
        if (activity == null) return reply(false, "Activity tidak ditemukan");
        String status = Json.str(sent, "STATUS_VERIFIKASI_CODE");
        if (!status.equals("1") && !status.equals("2") || Json.str(sent, "JAM_MULAI").isEmpty() || Json.str(sent, "JAM_SELESAI").isEmpty()
                || Json.str(sent, "KETERANGAN").trim().isEmpty()) {
            return reply(false, "Masih ada data yang belum terisi !");
        }
        for (String key : new String[] {"JAM_MULAI", "JAM_SELESAI", "DURASI_JAM", "KETERANGAN", "STATUS_VERIFIKASI_CODE", "STATUS_VERFIKASI_DESC"}) {
            activity.addProperty(key, Json.str(sent, key));
        }
        activity.addProperty("MODIFIED_BY", Json.str(account, "nrp"));
        activity.addProperty("MODIFIED_DATE", Json.now());
        return reply(true, "Verifikasi daily activity berhasil disimpan");
    }

    /** ?year=&month=&distrik=&nrp=&gp=: listCPSafety, the period's checklist items (of the district, when one is sent). */
    private JsonElement cpSafety(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject item : Json.objects(Json.array(data, "cp_safety"))) {
            if (Json.str(item, "YEARS").equals(call.query("year")) && Json.str(item, "MONTHS").equals(call.query("month"))
                    && (call.query("distrik").isEmpty() || Json.str(item, "DISTRIK").equalsIgnoreCase(call.query("distrik")))) {
                list.add(Json.view(item));
            }
        }
        JsonObject answer = reply(true, "");
        answer.add("listCPSafety", list);
        return answer;
    }

    /** Body ClsCPSafety by CP_SAFETY_PID: the permit text and a score (a number) needed; the values replace the item's. */
    private JsonElement saveCpSafety(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject item = null;
        for (JsonObject candidate : Json.objects(Json.array(data, "cp_safety"))) {
            if (Json.str(candidate, "CP_SAFETY_PID").equals(Json.str(sent, "CP_SAFETY_PID"))) item = candidate;
        }
        if (item == null) return reply(false, "Item CP safety tidak ditemukan");
        int score;
        try {
            score = Integer.parseInt(Json.str(sent, "SCORE").trim());
        } catch (NumberFormatException e) {
            score = -1;
        }
        if (Json.str(sent, "PERIJINAN_PEMERIKSAAN_BERKALA").trim().isEmpty() || score < 0) {
            return reply(false, "Masih ada data yang belum terisi !");
        }
        item.addProperty("PERIJINAN_PEMERIKSAAN_BERKALA", Json.str(sent, "PERIJINAN_PEMERIKSAAN_BERKALA"));
        item.addProperty("SCORE", String.valueOf(score));
        item.addProperty("IsUsed", Json.bool(sent, "IsUsed"));
        item.addProperty("VERIFIKASI", Json.str(sent, "VERIFIKASI"));
        item.addProperty("MODIFIED_BY", Json.str(account, "nrp"));
        item.addProperty("MODIFIED_DATE", Json.now());
        return reply(true, "CP safety berhasil disimpan");
    }

    /** ?year=&month=&distrik=&nrp=&gp=: listEnvironment, the period's CP environment items (of the district, when sent). */
    private JsonElement cpEnvironment(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject item : Json.objects(Json.array(data, "cp_environment"))) {
            if (Json.str(item, "YEARS").equals(call.query("year")) && Json.str(item, "MONTHS").equals(call.query("month"))
                    && (call.query("distrik").isEmpty() || Json.str(item, "DISTRIK").equalsIgnoreCase(call.query("distrik")))) {
                list.add(Json.view(item));
            }
        }
        JsonObject answer = reply(true, "");
        answer.add("listEnvironment", list);
        return answer;
    }

    /** Body ClsCPEnvironment by CP_LINGKUNGAN_PID: a score (a number) needed; score, IsUsed and verification replace the item's. */
    private JsonElement saveCpEnvironment(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject item = null;
        for (JsonObject candidate : Json.objects(Json.array(data, "cp_environment"))) {
            if (Json.str(candidate, "CP_LINGKUNGAN_PID").equals(Json.str(sent, "CP_LINGKUNGAN_PID"))) item = candidate;
        }
        if (item == null) return reply(false, "Item CP lingkungan tidak ditemukan");
        if (!Json.str(sent, "SCORE").trim().matches("\\d+")) return reply(false, "Masih ada data yang belum terisi !");
        item.addProperty("SCORE", Json.str(sent, "SCORE").trim());
        item.addProperty("IsUsed", Json.bool(sent, "IsUsed"));
        item.addProperty("SH_VERIFIKASI_DESC", Json.str(sent, "SH_VERIFIKASI_DESC"));
        item.addProperty("MODIFIED_BY", Json.str(account, "nrp"));
        item.addProperty("MODIFIED_DATE", Json.now());
        return reply(true, "CP lingkungan berhasil disimpan");
    }

    /** Body ClsSpecialAssignment: the assignment, year target, finish date and a month target above 0; a new PID adds. */
    private JsonElement saveAssignment(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        for (String key : new String[] {"PID", "NRP", "SPECIAL_ASSIGNMENT", "TARGET_AKHIR_TAHUN", "TARGET_SELESAI"}) {
            if (Json.str(sent, key).trim().isEmpty()) return reply(false, "Masih ada data yang belum terisi !");
        }
        if (!(sent.has("TARGET_VALUE") && sent.get("TARGET_VALUE").getAsDouble() > 0)) return reply(false, "Target harus lebih dari 0");
        String finish = Json.str(sent, "TARGET_SELESAI");
        sent.addProperty("TARGET_SELESAI", finish.contains("T") ? finish : finish + "T00:00:00");
        JsonObject known = byPid("special_assignments", Json.str(sent, "PID"));
        if (known != null) {
            Json.array(data, "special_assignments").remove(known);
            sent.addProperty("CREATE_BY", Json.str(known, "CREATE_BY"));
            sent.addProperty("CREATE_DATE", Json.str(known, "CREATE_DATE"));
            sent.addProperty("MODIFIED_BY", Json.str(account, "nrp"));
            sent.addProperty("MODIFIED_DATE", Json.now());
        }
        Json.array(data, "special_assignments").add(sent);
        return reply(true, "Special assignment berhasil disimpan");
    }

    /** ?pid=: specialAssignment; status false when there is none. */
    private JsonElement assignment(Call call) throws Refusal {
        store.user(call);
        JsonObject known = byPid("special_assignments", call.query("pid"));
        if (known == null) return reply(false, "Special assignment tidak ditemukan");
        JsonObject answer = reply(true, "");
        answer.add("specialAssignment", Json.view(known));
        return answer;
    }

    /** ?year=&month=&distrik=&nrp=: listSpecialAssignment, the employee's assignments of the period (and district, when sent). */
    private JsonElement assignments(Call call) throws Refusal {
        String nrp = employee(call.query("nrp"), store.user(call));
        JsonArray list = new JsonArray();
        for (JsonObject item : Json.objects(Json.array(data, "special_assignments"))) {
            if (Json.str(item, "YEARS").equals(call.query("year")) && Json.str(item, "MONTHS").equals(call.query("month"))
                    && Json.str(item, "NRP").equals(nrp)
                    && (call.query("distrik").isEmpty() || Json.str(item, "DISTRIK").equalsIgnoreCase(call.query("distrik")))) {
                list.add(Json.view(item));
            }
        }
        JsonObject answer = reply(true, "");
        answer.add("listSpecialAssignment", list);
        return answer;
    }

    /** Body with PID: removes the assignment; status false when there is none. */
    private JsonElement deleteAssignment(Call call) throws Refusal {
        store.user(call);
        JsonObject known = byPid("special_assignments", Json.str(call.json().getAsJsonObject(), "PID"));
        if (known == null) return reply(false, "Special assignment tidak ditemukan");
        Json.array(data, "special_assignments").remove(known);
        return reply(true, "Special assignment berhasil dihapus");
    }

    /** ?nrp=: listDistrict, the districts (DSTRCT_CODE, DSTRCT_NAME) of the data file. */
    private JsonElement districts(Call call) throws Refusal {
        store.user(call);
        JsonObject answer = reply(true, "");
        answer.add("listDistrict", Json.array(data, "districts").deepCopy());
        return answer;
    }

    /** Body {NRP, GP, DISTRIK}: an account's nrp becomes a user once; a known one answers duplicate with its remark. */
    private JsonElement addUser(Call call) throws Refusal {
        store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        String nrp = Json.str(sent, "NRP").trim();
        JsonObject account = store.accountByNrp(nrp);
        if (account == null) return reply(false, "NRP " + nrp + " tidak ditemukan");
        JsonObject answer = reply(true, "");
        for (JsonObject user : Json.objects(Json.array(data, "users"))) {
            if (Json.str(user, "NRP").equals(nrp)) {
                answer.addProperty("duplicate", true);
                answer.addProperty("remark", "NRP " + nrp + " sudah terdaftar");
                return answer;
            }
        }
        int id = 1;
        for (JsonObject user : Json.objects(Json.array(data, "users"))) id = Math.max(id, Json.num(user, "ID") + 1);
        JsonObject user = new JsonObject();
        user.addProperty("ID", id);
        user.addProperty("NRP", nrp);
        user.addProperty("NAMA", Json.str(account, "name"));
        user.addProperty("GP", Json.str(sent, "GP"));
        user.addProperty("Deskripsi_ID", Json.str(sent, "GP").equals("1") ? "USER" : "ATASAN");
        user.addProperty("DISTRIK", Json.str(sent, "DISTRIK"));
        Json.array(data, "users").add(user);
        answer.addProperty("duplicate", false);
        answer.addProperty("remark", "User " + nrp + " berhasil ditambahkan");
        return answer;
    }

    /** ?distrik=: listEmployee, the users whose nrp (the value the find tab sends) or district it names; all when empty. */
    private JsonElement users(Call call) throws Refusal {
        store.user(call);
        String sought = call.query("distrik").trim();
        JsonArray list = new JsonArray();
        for (JsonObject user : Json.objects(Json.array(data, "users"))) {
            if (sought.isEmpty() || Json.str(user, "NRP").equals(sought) || Json.str(user, "DISTRIK").equalsIgnoreCase(sought)) {
                list.add(Json.view(user));
            }
        }
        JsonObject answer = reply(true, "");
        answer.add("listEmployee", list);
        return answer;
    }

    /** Body {ID}: removes the user; status false when there is none. */
    private JsonElement deleteUser(Call call) throws Refusal {
        store.user(call);
        int id = Json.num(call.json().getAsJsonObject(), "ID");
        for (JsonObject user : Json.objects(Json.array(data, "users"))) {
            if (Json.num(user, "ID") == id) {
                Json.array(data, "users").remove(user);
                return reply(true, "User berhasil dihapus");
            }
        }
        return reply(false, "User tidak ditemukan");
    }
}
