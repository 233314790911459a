package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * OMP maintenance (ServiceOMP, "MaintenanceService/..." under ServerConfig.baseUrl + "bu_omp/"; photos on
 * fileUrl "UploadFile/UploadMaintenance"), from its own data file (backend/omp.json): the master data of a
 * district, the planned maintenances of yesterday, today and tomorrow per district and department, and per
 * maintenance its backlog parts, FUI details and additional activities. What the app submits (FUI actions,
 * backlog actions, activity results) is kept and answered back by the next detail call; a submit may only
 * name photos uploaded before.
 */
final class OmpRoutes {
    private final Store store;
    private final JsonObject data;
    private final Set<String> photos = new LinkedHashSet<>();

    OmpRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/omp.json");
        for (JsonObject m : Json.objects(Json.array(data, "maintenances"))) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, Json.num(m, "_day"));
            m.addProperty("plan_start_date", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime()));
            m.addProperty("period", new SimpleDateFormat("yyyyMM", Locale.ROOT).format(c.getTime()));
            if (Json.num(m, "submit_code") >= 3) {
                m.addProperty("actual_start_date", Json.str(m, "plan_start_date") + " " + Json.str(m, "plan_start_time"));
            }
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET maintenanceservice/versioncheck", this::versionCheck);
        routes.put("GET maintenanceservice/getmastermaintenance2", this::master);
        routes.put("GET maintenanceservice/getmaintenance", this::maintenances);
        routes.put("GET maintenanceservice/getbacklogfui3", this::detail);
        routes.put("GET maintenanceservice/getbacklogfui", this::detail);
        routes.put("POST maintenanceservice/submitfui", this::submitFui);
        routes.put("POST maintenanceservice/submitbacklog", this::submitBacklog);
        routes.put("POST maintenanceservice/submitbacklogpartno", this::submitBacklog);
        routes.put("POST maintenanceservice/submitactivity3", this::submitActivity);
        routes.put("POST uploadfile/uploadmaintenance", this::upload);
        routes.put("GET maintenanceservice/getmasterjsa", this::masterJsa);
        routes.put("GET maintenanceservice/getdatajsa", this::dataJsa);
        routes.put("POST maintenanceservice/submitjsa", this::submitJsa);
        routes.put("POST maintenanceservice/submitdatadt2", this::submitRfu);
    }

    private JsonObject employee(JsonObject account) {
        for (JsonObject e : Json.objects(Json.array(data, "employees"))) {
            if (Json.str(e, "nrp").equals(Json.str(account, "nrp"))) return e;
        }
        return null;
    }

    private static JsonArray where(JsonArray rows, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonObject o : Json.objects(rows)) {
            if (value == null || Json.str(o, key).equalsIgnoreCase(value)) found.add(Json.view(o));
        }
        return found;
    }

    private JsonObject maintenance(String id) {
        for (JsonObject m : Json.objects(Json.array(data, "maintenances"))) {
            if (Json.str(m, "maintenance_id").equals(id)) return m;
        }
        return null;
    }

    /** ClsCheckVersionOMP: update (what the app reads) for a version other than the data's current_version. */
    private JsonElement versionCheck(Call call) throws Refusal {
        store.user(call);
        boolean outdated = !Json.str(data, "current_version").equals(call.query("v"));
        JsonObject answer = new JsonObject();
        answer.addProperty("update", outdated);
        answer.addProperty("must_update", false);
        answer.addProperty("new_version", Json.str(data, "current_version"));
        answer.addProperty("notes", "");
        answer.addProperty("link_url", "");
        return answer;
    }

    /** ClsMasterMaintenance: the caller as OMP employee (tbl_data_employee) and the district's master data. */
    private JsonElement master(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject employee = employee(account);
        if (employee == null) {
            JsonObject refused = Json.result(false, "Anda tidak terdaftar di OMP");
            return refused;
        }
        String district = call.query("distrik").isEmpty() ? Json.str(account, "district") : call.query("distrik");
        JsonObject emp = new JsonObject();
        emp.addProperty("nrp", Json.str(account, "nrp"));
        emp.addProperty("name", Json.str(account, "name"));
        emp.addProperty("position", Json.str(employee, "position"));
        emp.addProperty("dstrct_code", district);
        JsonObject answer = Json.result(true, "");
        answer.add("data_emp", emp);
        answer.add("data_bays", where(Json.array(data, "bays"), "dstrct_code", district));
        answer.add("data_mechanic", where(Json.array(data, "mechanics"), "dstrct_code", district));
        answer.add("data_reason", where(Json.array(data, "reasons"), "egi", null));
        JsonArray districts = new JsonArray();
        for (JsonElement d : Json.array(data, "districts")) {
            JsonObject row = new JsonObject();
            row.addProperty("distrik", d.getAsString());
            row.addProperty("active_status", 1);
            districts.add(row);
        }
        answer.add("data_distrik", districts);
        answer.add("data_departemen", where(Json.array(data, "departments"), "egi", null));
        return answer;
    }

    /** Clsdatadt: the maintenances planned on the day (transisi Yesterday/Today/Tomorrow) of a district and department. */
    private JsonElement maintenances(Call call) throws Refusal {
        store.user(call);
        int day;
        switch (call.query("transisi").toLowerCase(Locale.ROOT)) {
            case "yesterday": day = -1; break;
            case "today": day = 0; break;
            case "tomorrow": day = 1; break;
            default: return Json.result(false, "transisi harus Yesterday, Today atau Tomorrow");
        }
        String district = call.query("distrik");
        String dept = call.query("dept");
        JsonArray rows = new JsonArray();
        for (JsonObject m : Json.objects(Json.array(data, "maintenances"))) {
            if (Json.num(m, "_day") != day || !Json.str(m, "dstrct_code").equalsIgnoreCase(district)) continue;
            if (!dept.isEmpty() && !Json.str(m, "dept").equalsIgnoreCase(dept)) continue;
            JsonObject row = Json.view(m);
            row.addProperty("photourl", store.address("https://file.company.example/img/1565C0/" + Json.str(m, "equip_no") + ".png"));
            rows.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("datadt", rows);
        answer.addProperty("Summary", rows.size() + " unit");
        return answer;
    }

    /** ClsBacklogFUI: a maintenance's backlog parts, its FUI details (by its fui_number) and additional activities. */
    private JsonElement detail(Call call) throws Refusal {
        store.user(call);
        JsonObject m = maintenance(call.query("reffiddt"));
        if (m == null) return Json.result(false, "Maintenance " + call.query("reffiddt") + " tidak ditemukan");
        JsonObject answer = Json.result(true, "");
        answer.addProperty("status_jsa", Json.bool(m, "_jsa"));
        answer.add("backlog", where(Json.array(data, "backlogs"), "maintenance_id", Json.str(m, "maintenance_id")));
        answer.add("FUI", where(Json.array(data, "fui"), "fui_number", Json.str(m, "fui_number")));
        answer.add("activity", where(Json.array(data, "activities"), "maintenance_id", Json.str(m, "maintenance_id")));
        return answer;
    }

    private static JsonObject row(JsonArray rows, String key, String value) {
        for (JsonObject o : Json.objects(rows)) {
            if (Json.str(o, key).equals(value)) return o;
        }
        return null;
    }

    /** A photo named in a submit that was not uploaded before; null when all were. */
    private String missingPhoto(JsonObject sent, String... keys) {
        for (String key : keys) {
            String name = Json.str(sent, key);
            if (!name.isEmpty() && !photos.contains(name.substring(name.lastIndexOf('/') + 1))) return name;
        }
        return null;
    }

    /** ClsReturnFUI: the action on one FUI detail (execution code 2 done / 3 pending with a reason). */
    private JsonElement submitFui(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject fui = row(Json.array(data, "fui"), "doc_id_fui_master", Json.str(sent, "doc_id_fui_master"));
        if (fui == null) return Json.result(false, "FUI " + Json.str(sent, "doc_id_fui_master") + " tidak ditemukan");
        String code = Json.str(sent, "execution_code");
        if (!"2".equals(code) && !"3".equals(code)) return Json.result(false, "Action taken harus dipilih");
        if ("3".equals(code) && Json.str(sent, "cancellation_remark").isEmpty()) return Json.result(false, "Reason pending harus diisi");
        String missing = missingPhoto(sent, "link_photo1", "link_photo2");
        if (missing != null) return Json.result(false, "Foto " + missing + " belum diupload");
        for (String key : new String[]{"execution_code", "result", "cancellation_remark", "cancellation_remark_detail", "link_photo1", "link_photo2", "executed_time"}) {
            fui.add(key, sent.has(key) ? sent.get(key) : null);
        }
        fui.addProperty("executed_by", Json.str(account, "nrp"));
        JsonObject answer = Json.result(true, "FUI " + Json.str(fui, "action") + " tersimpan");
        answer.add("fui", Json.view(fui));
        return answer;
    }

    /** ClsReturnBacklog: the action on one backlog part (1 done, 2 pending with a BACKLOG reason). */
    private JsonElement submitBacklog(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject part = row(Json.array(data, "backlogs"), "pid_backlog_part", Json.str(sent, "pid_backlog_part"));
        if (part == null) return Json.result(false, "Backlog " + Json.str(sent, "pid_backlog_part") + " tidak ditemukan");
        if (!Json.bool(part, "is_access")) return Json.result(false, "Anda tidak punya akses ke backlog ini");
        int action = Json.num(sent, "action_taken");
        if (action != 1 && action != 2) return Json.result(false, "Action taken harus dipilih");
        if (action == 2 && Json.str(sent, "cancelation_remark").isEmpty()) return Json.result(false, "Reason pending harus diisi");
        if (action == 1 && Json.str(sent, "link_photo1").isEmpty()) return Json.result(false, "Photo Wajib Diisi.");
        String missing = missingPhoto(sent, "link_photo1", "link_photo2");
        if (missing != null) return Json.result(false, "Foto " + missing + " belum diupload");
        for (String key : new String[]{"action_taken", "cancelation_remark", "remark_gl", "link_photo1", "link_photo2"}) {
            part.add(key, sent.has(key) ? sent.get(key) : null);
        }
        part.addProperty("remark_gl_date_modified_by", Json.str(account, "nrp"));
        part.addProperty("remark_gl_date_modified_date", Json.now());
        JsonObject answer = Json.result(true, "Backlog " + Json.str(part, "no_backlog") + " tersimpan");
        answer.add("backlog", Json.view(part));
        return answer;
    }

    /** ClsReturnActivity: the result of one additional activity (submit code 4 need verification, 3 pending). */
    private JsonElement submitActivity(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject activity = row(Json.array(data, "activities"), "proker_id", Json.str(sent, "proker_id"));
        if (activity == null) return Json.result(false, "Activity " + Json.str(sent, "proker_id") + " tidak ditemukan");
        int code = Json.num(sent, "submit_code");
        if (code != 3 && code != 4) return Json.result(false, "Action taken harus dipilih");
        if (code == 4 && Json.str(sent, "link_photo1").isEmpty()) return Json.result(false, "Photo Wajib Diisi.");
        String missing = missingPhoto(sent, "link_photo1", "link_photo2");
        if (missing != null) return Json.result(false, "Foto " + missing + " belum diupload");
        for (Map.Entry<String, JsonElement> e : sent.entrySet()) {
            if (e.getKey().startsWith("measurement_") || e.getKey().equals("result") || e.getKey().equals("cancellation_remark")
                    || e.getKey().startsWith("link_photo") || e.getKey().equals("submit_code")) {
                activity.add(e.getKey(), e.getValue());
            }
        }
        activity.addProperty("modified_by", Json.str(account, "nrp"));
        JsonObject answer = Json.result(true, "Activity " + Json.str(activity, "activity") + " tersimpan");
        answer.add("activity", Json.view(activity));
        return answer;
    }

    /** ClsMasterJSA: the JSA categories (the first one the system's default), for a known maintenance. */
    private JsonElement masterJsa(Call call) throws Refusal {
        store.user(call);
        if (maintenance(call.query("maintenance_id")) == null) return Json.result(false, "Maintenance " + call.query("maintenance_id") + " tidak ditemukan");
        JsonArray list = new JsonArray();
        int i = 0;
        for (JsonElement category : Json.array(data, "jsa_categories")) {
            if ("Other".equals(category.getAsString())) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(++i));
            row.addProperty("jsa_category", category.getAsString());
            row.addProperty("is_active", "1");
            row.addProperty("create_by", i == 1 ? "SYSTEM" : "ADMIN");
            list.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data_jsa", list);
        return answer;
    }

    /** ClsJSADataR: the JSA kept for a maintenance and category; status false when none is. */
    private JsonElement dataJsa(Call call) throws Refusal {
        store.user(call);
        for (JsonObject jsa : Json.objects(Json.array(data, "_jsa_data"))) {
            if (Json.str(jsa, "maintenance_id").equals(call.query("maintenance_id"))
                    && Json.str(jsa, "jsa_category").equals(call.query("jsa_category"))) {
                JsonObject answer = Json.result(true, "");
                answer.add("data_jsa", jsa.deepCopy());
                return answer;
            }
        }
        return Json.result(false, "JSA belum ada");
    }

    /** ReturnValue: the JSA of a maintenance and category, kept (replacing the former one); it needs a remark and a photo uploaded before. */
    private JsonElement submitJsa(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject m = maintenance(Json.str(sent, "maintenance_id"));
        if (m == null) return Json.result(false, "Maintenance " + Json.str(sent, "maintenance_id") + " tidak ditemukan");
        if (Json.str(sent, "jsa_category").isEmpty() || Json.str(sent, "remark_gl").isEmpty()) return Json.result(false, "Judul dan remarks JSA harus diisi");
        if (Json.str(sent, "link_photo1").isEmpty()) return Json.result(false, "Please add Photo");
        String missing = missingPhoto(sent, "link_photo1", "link_photo2", "link_photo3", "link_photo4");
        if (missing != null) return Json.result(false, "Foto " + missing + " belum diupload");
        JsonArray kept = Json.array(data, "_jsa_data");
        for (int i = kept.size() - 1; i >= 0; i--) {
            JsonObject jsa = kept.get(i).getAsJsonObject();
            if (Json.str(jsa, "maintenance_id").equals(Json.str(sent, "maintenance_id"))
                    && Json.str(jsa, "jsa_category").equals(Json.str(sent, "jsa_category"))) kept.remove(i);
        }
        sent.addProperty("remark_gl_by", Json.str(account, "nrp"));
        kept.add(sent);
        m.addProperty("_jsa", true);
        return Json.result(true, "JSA tersimpan");
    }

    /**
     * ClsReturnValue (submitDataDT): the unit's start, RFU estimates, mechanics and HM; with a finish time
     * (not before the start) the unit is ready for use: submit code 4 and status_confirm.
     */
    private JsonElement submitRfu(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject m = maintenance(Json.str(sent, "maintenance_id"));
        if (m == null) return Json.result(false, "Maintenance " + Json.str(sent, "maintenance_id") + " tidak ditemukan");
        String start = Json.str(sent, "actual_start_date");
        String finish = Json.str(sent, "actual_finish_date");
        if (start.isEmpty()) return Json.result(false, "Start time harus diisi");
        if (!finish.isEmpty() && finish.compareTo(start) < 0) return Json.result(false, "RFU time tidak boleh sebelum start time");
        if (!finish.isEmpty() && !Json.bool(m, "_jsa")) return Json.result(false, "JSA belum di submit");
        for (String key : new String[]{"actual_start_date", "actual_finish_date", "update_estimated_rfu_1", "remarks_estimated_rfu_1",
                "update_estimated_rfu_2", "remarks_estimated_rfu_2", "update_estimated_rfu_3", "remarks_estimated_rfu_3",
                "bays_alocation", "assigned_mechanics", "actual_hm"}) {
            if (sent.has(key)) m.add(key, sent.get(key));
        }
        m.addProperty("actual_start_date_modified_by", Json.str(account, "nrp"));
        boolean ready = !finish.isEmpty();
        m.addProperty("submit_code", ready ? 4 : 3);
        JsonObject answer = Json.result(true, ready ? "Unit " + Json.str(m, "equip_no") + " Ready For Use" : "Data maintenance tersimpan");
        answer.addProperty("status_confirm", ready);
        return answer;
    }

    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]*\\n)*?\\r?\\n", Pattern.CASE_INSENSITIVE);

    /** UploadFile/UploadMaintenance (multipart "token", "files"): ClsReturnValue; the names are kept for the submits. */
    private JsonElement upload(Call call) throws Refusal {
        String token = null;
        JsonArray names = new JsonArray();
        Matcher m = PART.matcher(call.body);
        while (m.find()) {
            if (m.group(2) != null) {
                names.add(m.group(2));
            } else if ("token".equals(m.group(1))) {
                int end = call.body.indexOf("\r\n--", m.end());
                token = call.body.substring(m.end(), end < 0 ? call.body.length() : end).trim();
            }
        }
        if (token == null || !isSession(token)) throw new Refusal(401, Store.DENIED);
        if (names.size() == 0) return Json.result(false, "Tidak ada foto");
        for (JsonElement name : names) photos.add(name.getAsString());
        return Json.result(true, names.size() + " foto diupload");
    }

    private boolean isSession(String token) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(store.sessionEnd(token)).getTime() > System.currentTimeMillis();
        } catch (NullPointerException | ParseException notIssued) {
            return false;
        }
    }
}
