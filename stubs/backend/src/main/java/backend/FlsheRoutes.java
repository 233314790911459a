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
        routes.put("POST cysavia/getlistinspeksi", this::inspections);
        routes.put("POST cysavia/geteditinspeksi", this::inspection);
        routes.put("POST cysavia/saveinspeksi", this::saveInspection);
        routes.put("POST cysavia/saveinspeksiatasan", this::verifyInspection);
        routes.put("POST cysavia/deleteinspeksi", this::deleteInspection);
        routes.put("POST cysavia/getemployee", this::findEmployee);
        routes.put("POST cysavia/getemployeeir", this::findIr);
        routes.put("POST cysavia/getlistcao", this::caos);
        routes.put("POST cysavia/geteditcao", this::cao);
        routes.put("POST cysavia/savecao", this::saveCao);
        routes.put("POST cysavia/savecaoatasan", this::verifyCao);
        routes.put("POST cysavia/deletecao", this::deleteCao);
        routes.put("POST cysavia/getall", this::hubProfile);
        Route pacUpload = routes.get("POST cysavia/postimage"); // the same file service keeps PAC's photos too
        routes.put("POST cysavia/postimage", call -> {
            JsonElement answer = upload(call);
            if (pacUpload != null) pacUpload.answer(call);
            return answer;
        });
        routes.put("POST cysavia/getcounttask", this::taskCounts);
        routes.put("POST cysavia/getcountreview", this::reviewCounts);
        routes.put("POST cysavia/validatecpsafety", this::periodAccess);
        routes.put("POST cysavia/validatecpenvironment", this::periodAccess);
        routes.put("POST cysavia/processabsensi", this::processAttendance);
        routes.put("POST cysavia/processdaily", this::processDaily);
        routes.put("POST cysavia/getemployeebawahan", this::subordinateList);
        routes.put("POST cysavia/getlistposisi", this::positions);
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

    /** ?nrp=&kategory=: 1 listInspeksi (the subordinates' inspections), 2 listCAO (their CAOs), 3 listPengisianDaily (a row a subordinate and date waiting for scores), 4 listJamMengajar, 7 listSpecialAssignment. */
    private JsonElement review(Call call) throws Refusal {
        return reviewed(call.queryInt("kategory", 0), employee(call.query("nrp"), store.user(call)));
    }

    /** The superior's review list of one kategory (see review). */
    private JsonObject reviewed(int kategory, String superior) {
        JsonObject answer = reply(true, "");
        if (kategory == 1) {
            JsonArray list = new JsonArray();
            for (JsonObject item : Json.objects(Json.array(data, "inspeksi"))) {
                if (subordinateOf(Json.str(item, "NRP"), superior)) list.add(Json.view(item));
            }
            answer.add("listInspeksi", list);
            return answer;
        }
        if (kategory == 2) {
            JsonArray list = new JsonArray();
            for (JsonObject item : Json.objects(Json.array(data, "cao"))) {
                if (subordinateOf(Json.str(item, "NRP"), superior)) list.add(Json.view(item));
            }
            answer.add("listCAO", list);
            return answer;
        }
        if (kategory == 4) {
            JsonArray list = new JsonArray();
            for (JsonObject jam : Json.objects(Json.array(data, "jam_mengajar"))) {
                if (subordinateOf(Json.str(jam, "NRP"), superior)) list.add(Json.view(jam));
            }
            answer.add("listJamMengajar", list);
            return answer;
        }
        if (kategory == 5) {
            JsonArray list = new JsonArray();
            for (JsonObject item : Json.objects(Json.array(data, "cp_safety"))) {
                if (Json.str(item, "VERIFIKASI").isEmpty()) list.add(Json.view(item));
            }
            answer.add("listCPSafety", list);
            return answer;
        }
        if (kategory == 6) {
            JsonArray list = new JsonArray();
            for (JsonObject item : Json.objects(Json.array(data, "cp_environment"))) {
                if (Json.str(item, "SH_VERIFIKASI_DESC").isEmpty()) list.add(Json.view(item));
            }
            answer.add("listEnvironment", list);
            return answer;
        }
        if (kategory == 7) {
            JsonArray list = new JsonArray();
            for (JsonObject item : Json.objects(Json.array(data, "special_assignments"))) {
                if (subordinateOf(Json.str(item, "NRP"), superior)) list.add(Json.view(item));
            }
            answer.add("listSpecialAssignment", list);
            return answer;
        }
        if (kategory != 3) return reply(false, "Kategori review tidak dikenal");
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
        return toValidate(employee(call.query("nrp"), store.user(call)));
    }

    private JsonObject toValidate(String superior) {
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

    /**
     * ?year=&month=&distrik=&nrp=&gp=: listInspeksi. GP 1 (user): the caller's own inspections of the period; any other
     * role: the inspections of the caller's subordinates that wait for verification (of the period, when one is sent).
     */
    private JsonElement inspections(Call call) throws Refusal {
        String nrp = employee(call.query("nrp"), store.user(call));
        boolean own = call.query("gp").equals("1");
        JsonArray list = new JsonArray();
        for (JsonObject item : Json.objects(Json.array(data, "inspeksi"))) {
            boolean period = (call.query("year").isEmpty() || Json.str(item, "YEARS").equals(call.query("year")))
                    && (call.query("month").isEmpty() || Json.str(item, "MONTHS").equals(call.query("month")));
            boolean whose = own ? Json.str(item, "NRP").equals(nrp)
                    : subordinateOf(Json.str(item, "NRP"), nrp) && Json.str(item, "VERIFICATION_STATUS").isEmpty();
            if (period && whose && (call.query("distrik").isEmpty() || Json.str(item, "DISTRIK").equalsIgnoreCase(call.query("distrik")))) {
                list.add(Json.view(item));
            }
        }
        JsonObject answer = reply(true, "");
        answer.add("listInspeksi", list);
        return answer;
    }

    /** ?pid=: Inspeksi, one inspection; status false when there is none. */
    private JsonElement inspection(Call call) throws Refusal {
        store.user(call);
        JsonObject known = byPid("inspeksi", call.query("pid"));
        if (known == null) return reply(false, "Data inspeksi tidak ditemukan");
        JsonObject answer = reply(true, "");
        answer.add("Inspeksi", Json.view(known));
        return answer;
    }

    private static final String[] INSPECTION_REQUIRED = {"PID", "DEVIASI", "LOKASI", "INSPECTION_DATE", "DUE_DATE",
            "PIC_DEPT_NRP", "PIC_DEPT_NAMA", "CORECTIVE_ACTION"};

    /** Body ClsInspeksi (the user's form): the fields the form requires; a new PID adds the inspection, a known one replaces it. */
    private JsonElement saveInspection(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        for (String key : INSPECTION_REQUIRED) {
            if (Json.str(sent, key).trim().isEmpty()) return reply(false, "Masih ada data yang belum terisi !");
        }
        for (String key : new String[] {"INSPECTION_DATE", "DUE_DATE", "CORECTIVE_ACTION_DATE"}) {
            String date = Json.str(sent, key);
            if (!date.isEmpty() && !date.contains("T")) sent.addProperty(key, date + "T00:00:00");
        }
        sent.addProperty("NRP", employee(Json.str(sent, "NRP"), account));
        JsonObject known = byPid("inspeksi", Json.str(sent, "PID"));
        if (known != null) {
            if (!Json.str(known, "VERIFICATION_STATUS").isEmpty()) return reply(false, "Inspeksi sudah diverifikasi");
            Json.array(data, "inspeksi").remove(known);
            sent.addProperty("CREATE_DATE", Json.str(known, "CREATE_DATE"));
        }
        sent.addProperty("VERIFICATION_STATUS", "");
        Json.array(data, "inspeksi").add(sent);
        return reply(true, "Data inspeksi berhasil disimpan");
    }

    /** Body ClsInspeksi (the superior's form): a known inspection of a subordinate takes the form's fields and its verification status. */
    private JsonElement verifyInspection(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        for (String key : INSPECTION_REQUIRED) {
            if (Json.str(sent, key).trim().isEmpty()) return reply(false, "Masih ada data yang belum terisi !");
        }
        if (Json.str(sent, "VERIFICATION_STATUS").trim().isEmpty()) return reply(false, "Status verifikasi belum dipilih !");
        JsonObject known = byPid("inspeksi", Json.str(sent, "PID"));
        if (known == null) return reply(false, "Data inspeksi tidak ditemukan");
        if (!subordinateOf(Json.str(known, "NRP"), Json.str(account, "nrp"))) return reply(false, "Inspeksi bukan milik bawahan anda");
        for (String key : new String[] {"DEVIASI", "LOKASI", "INSPECTION_DATE", "DUE_DATE", "PIC_DEPT_NRP", "PIC_DEPT_NAMA",
                "CORECTIVE_ACTION", "CORECTIVE_ACTION_DATE", "VERIFICATION_STATUS", "MODIFIED_BY", "MODIFIED_DATE"}) {
            String value = Json.str(sent, key);
            if (!value.isEmpty()) known.addProperty(key, key.endsWith("DATE") && !key.startsWith("MODIFIED") && !value.contains("T") ? value + "T00:00:00" : value);
        }
        return reply(true, "Verifikasi inspeksi berhasil disimpan");
    }

    /** Body with PID, ?gp=: removes an inspection not verified yet; status false when there is none. */
    private JsonElement deleteInspection(Call call) throws Refusal {
        store.user(call);
        JsonObject known = byPid("inspeksi", Json.str(call.json().getAsJsonObject(), "PID"));
        if (known == null) return reply(false, "Data inspeksi tidak ditemukan");
        if (!Json.str(known, "VERIFICATION_STATUS").isEmpty()) return reply(false, "Inspeksi sudah diverifikasi");
        Json.array(data, "inspeksi").remove(known);
        return reply(true, "Data inspeksi berhasil dihapus");
    }

    /** ?nrp=&distrik=: listEmployee, the employees (of "bawahan") whose nrp or name holds the text typed into the PIC field. */
    private JsonElement findEmployee(Call call) throws Refusal {
        store.user(call);
        String text = call.query("nrp").toLowerCase();
        JsonArray list = new JsonArray();
        for (JsonObject member : Json.objects(Json.array(data, "bawahan"))) {
            if (Json.str(member, "NRP").toLowerCase().contains(text) || Json.str(member, "NAME").toLowerCase().contains(text)) {
                list.add(Json.view(member));
            }
        }
        JsonObject answer = reply(true, "");
        answer.add("listEmployee", list);
        return answer;
    }

    /** ?nrp=&distrik=: listEmployee, the IR staff ("ir") of the district whose nrp or name holds the text typed. */
    private JsonElement findIr(Call call) throws Refusal {
        store.user(call);
        String text = call.query("nrp").toLowerCase();
        JsonArray list = new JsonArray();
        for (JsonObject member : Json.objects(Json.array(data, "ir"))) {
            if ((Json.str(member, "NRP").toLowerCase().contains(text) || Json.str(member, "NAME").toLowerCase().contains(text))
                    && (call.query("distrik").isEmpty() || Json.str(member, "DISTRIK").equalsIgnoreCase(call.query("distrik")))) {
                list.add(Json.view(member));
            }
        }
        JsonObject answer = reply(true, "");
        answer.add("listEmployee", list);
        return answer;
    }

    /** A CAO waits for the superior while its status code is empty or 1 (Draft). */
    private static boolean caoOpen(JsonObject cao) {
        return Json.str(cao, "STATUS_VERIFIKASI_CODE").isEmpty() || Json.str(cao, "STATUS_VERIFIKASI_CODE").equals("1");
    }

    /**
     * ?year=&month=&distrik=&nrp=&gp=: listCAO. GP 1 (user): the caller's own CAOs of the period; any other role: the
     * CAOs of the caller's subordinates that wait for verification (of the period, when one is sent).
     */
    private JsonElement caos(Call call) throws Refusal {
        String nrp = employee(call.query("nrp"), store.user(call));
        boolean own = call.query("gp").equals("1");
        JsonArray list = new JsonArray();
        for (JsonObject item : Json.objects(Json.array(data, "cao"))) {
            boolean period = (call.query("year").isEmpty() || Json.str(item, "YEARS").equals(call.query("year")))
                    && (call.query("month").isEmpty() || Json.str(item, "MONTHS").equals(call.query("month")));
            boolean whose = own ? Json.str(item, "NRP").equals(nrp) : subordinateOf(Json.str(item, "NRP"), nrp) && caoOpen(item);
            if (period && whose && (call.query("distrik").isEmpty() || Json.str(item, "DISTRIK").equalsIgnoreCase(call.query("distrik")))) {
                list.add(Json.view(item));
            }
        }
        JsonObject answer = reply(true, "");
        answer.add("listCAO", list);
        return answer;
    }

    /** ?pid=: CAO, one record; status false when there is none. */
    private JsonElement cao(Call call) throws Refusal {
        store.user(call);
        JsonObject known = byPid("cao", call.query("pid"));
        if (known == null) return reply(false, "Data CAO tidak ditemukan");
        JsonObject answer = reply(true, "");
        answer.add("CAO", Json.view(known));
        return answer;
    }

    private static final String[] CAO_REQUIRED = {"PID", "TEMUAN_TGL", "TEMUAN_JAM", "PELAKU_NRP", "PELAKU_NAMA", "PELAKU_DEPT",
            "PELAKU_PERUSAHAAN", "LOKASI", "KET_OBSERVASI", "REKOMENDASI_SANKSI_CODE"};

    /** Body ClsCAO (the user's form): the fields the form requires; a new PID adds the CAO as Draft, an open one is replaced. */
    private JsonElement saveCao(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        for (String key : CAO_REQUIRED) {
            if (Json.str(sent, key).trim().isEmpty()) return reply(false, "Masih ada data yang belum terisi !");
        }
        String date = Json.str(sent, "TEMUAN_TGL");
        if (!date.contains("T")) sent.addProperty("TEMUAN_TGL", date + "T00:00:00");
        sent.addProperty("NRP", employee(Json.str(sent, "NRP"), account));
        JsonObject known = byPid("cao", Json.str(sent, "PID"));
        if (known != null) {
            if (!caoOpen(known)) return reply(false, "CAO sudah diverifikasi");
            Json.array(data, "cao").remove(known);
            sent.addProperty("CREATE_DATE", Json.str(known, "CREATE_DATE"));
        }
        Json.array(data, "cao").add(sent);
        return reply(true, "Data CAO berhasil disimpan");
    }

    /** Body ClsCAO (the superior's form): an open CAO of a subordinate takes the form's fields and the verification status. */
    private JsonElement verifyCao(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        for (String key : CAO_REQUIRED) {
            if (Json.str(sent, key).trim().isEmpty()) return reply(false, "Masih ada data yang belum terisi !");
        }
        JsonObject known = byPid("cao", Json.str(sent, "PID"));
        if (known == null) return reply(false, "Data CAO tidak ditemukan");
        if (!subordinateOf(Json.str(known, "NRP"), Json.str(account, "nrp"))) return reply(false, "CAO bukan milik bawahan anda");
        if (!caoOpen(known)) return reply(false, "CAO sudah diverifikasi");
        for (String key : new String[] {"TEMUAN_JAM", "PELAKU_NRP", "PELAKU_NAMA", "PELAKU_DEPT", "PELAKU_PERUSAHAAN", "LOKASI",
                "KET_OBSERVASI", "REKOMENDASI_SANKSI_CODE", "REKOMENDASI_SANKSI", "FOTO_BUKTI_DUGAAN_PELANGGARAN", "FOTO_BUKTI_CNM",
                "FOTO_SURAT_TILANG", "IR_NRP", "IR_NAMA", "IR_EMAIL", "STATUS_VERIFIKASI_CODE", "STATUS_VERISIKASI_DESC",
                "MODIFIED_BY", "MODIFIED_DATE"}) {
            if (sent.has(key) && !sent.get(key).isJsonNull()) known.addProperty(key, Json.str(sent, key));
        }
        return reply(true, "Verifikasi CAO berhasil disimpan");
    }

    /** Body with PID, ?gp=: removes an open CAO; status false when there is none or it is verified. */
    private JsonElement deleteCao(Call call) throws Refusal {
        store.user(call);
        JsonObject known = byPid("cao", Json.str(call.json().getAsJsonObject(), "PID"));
        if (known == null) return reply(false, "Data CAO tidak ditemukan");
        if (!caoOpen(known)) return reply(false, "CAO sudah diverifikasi");
        Json.array(data, "cao").remove(known);
        return reply(true, "Data CAO berhasil dihapus");
    }

    /** The module's user record (users) of an employee number, or null. */
    private JsonObject flUser(String nrp) {
        for (JsonObject user : Json.objects(Json.array(data, "users"))) {
            if (Json.str(user, "NRP").equals(nrp)) return user;
        }
        return null;
    }

    /**
     * ?nrp=: the hub's profile (GP the module's role) with the master tables (year, month, coaching, recomendasi,
     * inspeksiList); an employee who is no module user gets no profile, which the hub shows as no access.
     */
    private JsonElement hubProfile(Call call) throws Refusal {
        String nrp = employee(call.query("nrp"), store.user(call));
        JsonObject answer = reply(true, "");
        JsonObject user = flUser(nrp);
        if (user == null) return answer;
        JsonObject profile = new JsonObject();
        profile.addProperty("NRP", nrp);
        profile.addProperty("NAME", Json.str(user, "NAMA"));
        profile.addProperty("DISTRIK", Json.str(user, "DISTRIK"));
        profile.addProperty("POSITION_DESC", Json.str(user, "_position"));
        profile.addProperty("POSITION_CODE", Json.str(user, "_position"));
        profile.addProperty("PROFILE", Json.str(user, "_profile"));
        profile.addProperty("GP", Json.str(user, "GP"));
        answer.add("profile", profile);
        answer.add("year", Json.array(data, "years").deepCopy());
        answer.add("month", Json.array(data, "months").deepCopy());
        answer.add("coaching", Json.array(data, "coaching").deepCopy());
        answer.add("recomendasi", Json.array(data, "sanksi").deepCopy());
        answer.add("inspeksiList", Json.array(data, "inspeksi_status").deepCopy());
        return answer;
    }

    /** ?nrp=: the superior's task counts: inspections and CAOs waiting for verification, done activities to validate, open CP items. */
    private JsonElement taskCounts(Call call) throws Refusal {
        String superior = employee(call.query("nrp"), store.user(call));
        int inspections = 0, caos = 0;
        for (JsonObject item : Json.objects(Json.array(data, "inspeksi"))) {
            if (subordinateOf(Json.str(item, "NRP"), superior) && Json.str(item, "VERIFICATION_STATUS").isEmpty()) inspections++;
        }
        for (JsonObject item : Json.objects(Json.array(data, "cao"))) {
            if (subordinateOf(Json.str(item, "NRP"), superior) && caoOpen(item)) caos++;
        }
        JsonObject answer = reply(true, "");
        answer.addProperty("countInspeksi", inspections);
        answer.addProperty("countCAO", caos);
        answer.addProperty("countDaily", toValidate(superior).getAsJsonArray("listDailyAtasan").size());
        answer.addProperty("countCPSafety", reviewed(5, superior).getAsJsonArray("listCPSafety").size());
        answer.addProperty("countCPLingkungan", reviewed(6, superior).getAsJsonArray("listEnvironment").size());
        return answer;
    }

    /** ?nrp=: the sizes of the superior's review lists (GetReview kategory 1 to 7). */
    private JsonElement reviewCounts(Call call) throws Refusal {
        String superior = employee(call.query("nrp"), store.user(call));
        JsonObject answer = reply(true, "");
        answer.addProperty("countInspeksi", reviewed(1, superior).getAsJsonArray("listInspeksi").size());
        answer.addProperty("countCAO", reviewed(2, superior).getAsJsonArray("listCAO").size());
        answer.addProperty("countDaily", reviewed(3, superior).getAsJsonArray("listPengisianDaily").size());
        answer.addProperty("countJam", reviewed(4, superior).getAsJsonArray("listJamMengajar").size());
        answer.addProperty("countCPSafety", reviewed(5, superior).getAsJsonArray("listCPSafety").size());
        answer.addProperty("countCPLingkungan", reviewed(6, superior).getAsJsonArray("listEnvironment").size());
        answer.addProperty("countAssignment", reviewed(7, superior).getAsJsonArray("listSpecialAssignment").size());
        return answer;
    }

    /** ?year=&month=&nrp=&distrik=&pos=: the CP checklists are open to module users for a known year and month (1-12). */
    private JsonElement periodAccess(Call call) throws Refusal {
        String nrp = employee(call.query("nrp"), store.user(call));
        if (flUser(nrp) == null) return reply(false, "Anda bukan user FL SHE");
        if (!knownYear(call.query("year")) || call.queryInt("month", 0) < 1 || call.queryInt("month", 0) > 12) {
            return reply(false, "Periode tidak dikenal");
        }
        return reply(true, "");
    }

    private boolean knownYear(String year) {
        for (JsonObject known : Json.objects(Json.array(data, "years"))) {
            if (Json.str(known, "YEARS_DESC").equals(year)) return true;
        }
        return false;
    }

    /**
     * ?year=&month=&nrp=: prepares the employee's attendance month: a record a day (not a Sunday) that the month has not
     * yet, so that the attendance list shows every working day; status false for an unknown period.
     */
    private JsonElement processAttendance(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String nrp = employee(call.query("nrp"), account);
        int month = call.queryInt("month", 0);
        if (!knownYear(call.query("year")) || month < 1 || month > 12) return reply(false, "Periode tidak dikenal");
        java.time.YearMonth period = java.time.YearMonth.of(Integer.parseInt(call.query("year")), month);
        java.util.Set<String> known = new java.util.HashSet<>();
        for (JsonObject day : Json.objects(Json.array(data, "absensi"))) {
            if (Json.str(day, "NRP").equals(nrp)) known.add(Json.str(day, "ABSEN_DATES").replaceAll("T.*", ""));
        }
        JsonObject user = flUser(nrp);
        String monthName = Json.str(Json.objects(Json.array(data, "months")).get(month - 1), "MONTS_DESC");
        for (int d = 1; d <= period.lengthOfMonth(); d++) {
            java.time.LocalDate date = period.atDay(d);
            if (date.getDayOfWeek() == java.time.DayOfWeek.SUNDAY || known.contains(date.toString())) continue;
            JsonObject day = new JsonObject();
            day.addProperty("PID", "AB-" + nrp + "-" + date);
            day.addProperty("NAME", user == null ? "" : Json.str(user, "NAMA"));
            day.addProperty("NRP", nrp);
            day.addProperty("DISTRIK", user == null ? "" : Json.str(user, "DISTRIK"));
            day.addProperty("MONTHS", String.valueOf(month));
            day.addProperty("YEARS", call.query("year"));
            day.addProperty("DAYS", String.format("%02d %s %s", d, monthName, call.query("year")));
            day.addProperty("ABSEN_DATES", date + "T00:00:00");
            day.addProperty("HADIR", 0);
            day.addProperty("IJIN", 0);
            day.addProperty("ALFA", 0);
            day.addProperty("ABSEN_CODE", 0);
            Json.array(data, "absensi").add(day);
        }
        return reply(true, "");
    }

    /** ?distrik=&nrp=&GPID=&date=: the daily processing before the superior's setting; only a superior (GP 2) with a date passes. */
    private JsonElement processDaily(Call call) throws Refusal {
        String nrp = employee(call.query("nrp"), store.user(call));
        JsonObject user = flUser(nrp);
        if (user == null || !Json.str(user, "GP").equals("2")) return reply(false, "Anda bukan atasan FL SHE");
        if (!call.query("date").matches("\\d{4}-\\d{2}-\\d{2}")) return reply(false, "Tanggal tidak valid");
        return reply(true, "");
    }

    /** ?year=&month=&nrp=&distrik=: listEmployee, the superior's subordinates (NRP, EMP_NAME, DISTRICT). */
    private JsonElement subordinateList(Call call) throws Refusal {
        String superior = employee(call.query("nrp"), store.user(call));
        JsonArray list = new JsonArray();
        for (JsonObject member : Json.objects(Json.array(data, "bawahan"))) {
            if (!Json.str(member, "_atasan").equals(superior)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("NRP", Json.str(member, "NRP"));
            row.addProperty("EMP_NAME", Json.str(member, "NAME"));
            row.addProperty("NAME", Json.str(member, "NAME"));
            JsonObject user = flUser(Json.str(member, "NRP"));
            row.addProperty("DISTRICT", user == null ? call.query("distrik") : Json.str(user, "DISTRIK"));
            list.add(row);
        }
        JsonObject answer = reply(true, "");
        answer.add("listEmployee", list);
        return answer;
    }

    /** ?profile=: listSite and listDivisi, what the profile may report on; status false for an unknown profile. */
    private JsonElement positions(Call call) throws Refusal {
        store.user(call);
        for (JsonObject posisi : Json.objects(Json.array(data, "posisi"))) {
            if (Json.str(posisi, "PROFILE").equalsIgnoreCase(call.query("profile"))) {
                JsonObject answer = reply(true, "");
                answer.add("listSite", Json.array(posisi, "_sites").deepCopy());
                answer.add("listDivisi", Json.array(posisi, "_divisi").deepCopy());
                return answer;
            }
        }
        return reply(false, "Profil tidak dikenal");
    }

    private static final java.util.regex.Pattern PART = java.util.regex.Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]*\\n)*?\\r?\\n",
            java.util.regex.Pattern.CASE_INSENSITIVE);

    /** CYSAVIA/PostImage (multipart "token" and "files", the inspection and CAO photos): the name is kept ("photos"); status false without a file. */
    private JsonElement upload(Call call) throws Refusal {
        String token = "", name = null;
        java.util.regex.Matcher m = PART.matcher(call.body);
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
        if (name == null) return reply(false, "Tidak ada file.");
        Json.array(data, "photos").add(name);
        return reply(true, "");
    }
}
