package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * FLDS safety leadership and PDCA SH (ServiceSafetyLeadership on appUrl, photos on fileUrl
 * UploadFile/UploadSafetyLeadership), from its own data file (backend/flds.json): the employees taking
 * part (edit rights, districts), per period (yyyyMM, "_months_ago") and district the group leaders a
 * section head is to observe (done once the observation value is above 0), and the PDCA SH PICA rows
 * (recommendation date "_days_ago"); the CnM rows of ServiceGoSH (weekly, GoSH, GL incident), the GoSH coaches'
 * mappings of group leaders and the group leaders' GoSH reports. What the app syncs or submits is kept and answered back.
 */
final class FldsRoutes {
    private static final List<String> STATUSES = Arrays.asList("OPEN", "PROGRESS", "CLOSE");
    private final Store store;
    private final JsonObject data;
    private final Set<String> photos = new LinkedHashSet<>();

    FldsRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/flds.json");
        JsonObject items = data.getAsJsonObject("items");
        for (JsonObject row : Json.objects(Json.array(data, "sl"))) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.MONTH, -Json.num(row, "_months_ago"));
            row.addProperty("id_period", new SimpleDateFormat("yyyyMM", Locale.ROOT).format(c.getTime()));
            if ("_".equals(Json.str(row, "inspection_date"))) {
                row.addProperty("inspection_date", new SimpleDateFormat("yyyy-MM-01", Locale.ROOT).format(c.getTime()));
            }
            boolean done = row.get("inspection_value").getAsDouble() > 0;
            for (Map.Entry<String, JsonElement> item : items.entrySet()) {
                row.addProperty(item.getKey() + "_desc", item.getValue().getAsString());
                if (done) row.addProperty(item.getKey() + "_value", "ok");
            }
            row.addProperty("status", 1);
            row.addProperty("issubmitted", done ? 1 : 0);
            if (!Json.str(row, "photourl").isEmpty()) photos.add(Json.str(row, "photourl"));
        }
        for (JsonObject row : Json.objects(Json.array(data, "weekly"))) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.MONTH, -Json.num(row, "_months_ago"));
            row.addProperty("period", new SimpleDateFormat("yyyyMM", Locale.ROOT).format(c.getTime()));
            row.addProperty("recommendation_date", new SimpleDateFormat("yyyy-MM-01", Locale.ROOT).format(c.getTime()));
            row.addProperty("status", 1);
            if (!Json.str(row, "photourl").isEmpty()) photos.add(Json.str(row, "photourl"));
        }
        for (JsonObject row : Json.objects(Json.array(data, "gosh"))) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.MONTH, -Json.num(row, "_months_ago"));
            row.addProperty("id_period", new SimpleDateFormat("yyyyMM", Locale.ROOT).format(c.getTime()));
            row.addProperty("status", 1);
            if (!Json.str(row, "photourl").isEmpty()) photos.add(Json.str(row, "photourl"));
        }
        for (JsonObject row : Json.objects(Json.array(data, "raport"))) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.MONTH, -Json.num(row, "_months_ago"));
            row.addProperty("id_period", new SimpleDateFormat("yyyyMM", Locale.ROOT).format(c.getTime()));
        }
        for (JsonObject row : Json.objects(Json.array(data, "mapping"))) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.MONTH, -Json.num(row, "_months_ago"));
            row.addProperty("id_period", new SimpleDateFormat("yyyyMM", Locale.ROOT).format(c.getTime()));
        }
        for (JsonObject row : Json.objects(Json.array(data, "incident"))) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.MONTH, -Json.num(row, "_months_ago"));
            c.set(Calendar.DAY_OF_MONTH, Math.min(Json.num(row, "_day"), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
            row.addProperty("period", new SimpleDateFormat("yyyyMM", Locale.ROOT).format(c.getTime()));
            row.addProperty("insiden_date", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime()));
            row.addProperty("status", 1);
            if (!Json.str(row, "photourl").isEmpty()) photos.add(Json.str(row, "photourl"));
        }
        for (JsonObject row : Json.objects(Json.array(data, "pdca"))) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, -Json.num(row, "_days_ago"));
            row.addProperty("recommendation_date", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime()));
            row.addProperty("period", new SimpleDateFormat("yyyyMM", Locale.ROOT).format(c.getTime()));
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicesafetyleadership/getmastersafetyleadership_new", this::master);
        routes.put("POST servicesafetyleadership/syncsafetyleadership", this::sync);
        routes.put("POST uploadfile/uploadsafetyleadership", this::upload);
        routes.put("GET servicesafetyleadership/getpdca_sh_summary", this::pdcaSummary);
        routes.put("GET servicesafetyleadership/getpdca_sh", this::pdcaList);
        routes.put("POST servicesafetyleadership/submitpdca_sh", this::pdcaSubmit);
        routes.put("POST servicegosh/synccnmweekly", this::weeklySync);
        routes.put("POST uploadfile/uploadcnmweekly", this::upload);
        routes.put("POST servicegosh/synccnmgosh", this::goshSync);
        routes.put("POST uploadfile/uploadgosh", this::upload);
        routes.put("POST servicegosh/synccnmglincident", this::incidentSync);
        routes.put("POST uploadfile/uploadcnmglincident", this::upload);
        routes.put("GET servicegosh/getlistgosh", this::goshList);
        routes.put("GET servicegosh/getmappinggosh", this::goshMapping);
        routes.put("POST servicegosh/submitmappinggosh", this::goshMappingSubmit);
        routes.put("POST servicegosh/deletemappinggosh", this::goshMappingDelete);
        routes.put("GET servicegosh/getraportglheader", this::raportHeader);
        routes.put("GET servicegosh/getraportgldetail", this::raportDetail);
    }

    private JsonObject employee(JsonObject account) {
        for (JsonObject e : Json.objects(Json.array(data, "employees"))) {
            if (Json.str(e, "NRP").equals(Json.str(account, "nrp"))) return e;
        }
        return null;
    }

    private boolean sees(JsonObject employee, String district) {
        return employee != null && employee.getAsJsonArray("districts").contains(new com.google.gson.JsonPrimitive(district));
    }

    /** ClsSlMaster: the caller's row (tbl_sl_data_emp), the menu, the districts it may see. */
    private JsonElement master(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject employee = employee(account);
        if (employee == null) return Json.result(false, "Anda tidak terdaftar di Safety Leadership");
        JsonObject emp = Json.view(employee);
        emp.remove("districts");
        emp.addProperty("NAME", Json.str(account, "name"));
        emp.addProperty("DSTRCT_CODE", Json.str(account, "district"));
        emp.addProperty("DEPT_CODE", Json.str(account, "dept_code"));
        emp.addProperty("POSITION_ID", "POS-" + Json.str(account, "nrp"));
        emp.addProperty("POS_TITLE", Json.str(account, "pos_title"));
        JsonObject answer = Json.result(true, "");
        answer.add("data_emp", emp);
        answer.add("menu", new JsonArray());
        answer.add("district", employee.get("districts").deepCopy());
        return answer;
    }

    private JsonObject row(String pid) {
        for (JsonObject row : Json.objects(Json.array(data, "sl"))) {
            if (Json.str(row, "pid").equals(pid)) return row;
        }
        return null;
    }

    /** Why the caller may not store this observation, or null. */
    private String refusal(JsonObject employee, JsonObject sent) {
        if (employee == null || Json.num(employee, "is_editable") != 1) return "Anda tidak memiliki akses input Safety Leadership";
        JsonObject row = row(Json.str(sent, "pid"));
        if (row == null) return "Data " + Json.str(sent, "pid") + " tidak ditemukan";
        if (!sees(employee, Json.str(row, "dstrct_code"))) return "Distrik " + Json.str(row, "dstrct_code") + " tidak diizinkan";
        if (Json.str(sent, "inspection_date").isEmpty() || Json.str(sent, "safety_recommendation").isEmpty()) return "Tanggal inspeksi dan level wajib diisi";
        if (!photos.contains(Json.str(sent, "photourl"))) return "Foto " + Json.str(sent, "photourl") + " belum diupload";
        return null;
    }

    private void store(JsonObject account, JsonObject sent) {
        JsonObject row = row(Json.str(sent, "pid"));
        for (String key : data.getAsJsonObject("items").keySet()) {
            row.add(key + "_value", sent.has(key + "_value") ? sent.get(key + "_value") : null);
        }
        for (String key : new String[]{"inspection_value", "inspection_date", "sect_head_nrp", "sect_head_name", "safety_recommendation", "remarks", "photourl"}) {
            if (sent.has(key)) row.add(key, sent.get(key));
        }
        row.addProperty("issubmitted", 1);
        row.addProperty("status", 1);
        row.addProperty("modified_by", Json.str(account, "nrp"));
        row.addProperty("modified_date", Json.now());
    }

    /** tbl_sl_rekap rows of a district: the done observations per period and section head. */
    private JsonArray rekap(String district) {
        Map<String, JsonObject> found = new LinkedHashMap<>();
        for (JsonObject row : Json.objects(Json.array(data, "sl"))) {
            if (!Json.str(row, "dstrct_code").equals(district) || row.get("inspection_value").getAsDouble() <= 0) continue;
            String pid = Json.str(row, "id_period") + "-" + district + "-" + Json.str(row, "sect_head_nrp");
            JsonObject r = found.computeIfAbsent(pid, k -> {
                JsonObject o = new JsonObject();
                o.addProperty("pid", k);
                o.addProperty("id_period", Json.str(row, "id_period"));
                o.addProperty("dstrct_code", district);
                o.addProperty("sect_head_nrp", Json.str(row, "sect_head_nrp"));
                o.addProperty("sect_head_name", Json.str(row, "sect_head_name"));
                o.addProperty("sect_head_nrp_name", Json.str(row, "sect_head_nrp") + " - " + Json.str(row, "sect_head_name"));
                return o;
            });
            r.addProperty("rekap", Json.num(r, "rekap") + 1);
        }
        JsonArray list = new JsonArray();
        found.values().forEach(list::add);
        return list;
    }

    /**
     * ClsSlData.syncData: each sent observation is stored unless refused (its pid then in list_failed,
     * the reason in the remarks); the answer holds the district's rows (photos as addresses here) and recap.
     */
    private JsonElement sync(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String district = Json.str(body, "dstrct_code");
        JsonObject employee = employee(account);
        if (!sees(employee, district)) return Json.result(false, "Distrik " + district + " tidak diizinkan");
        JsonArray failed = new JsonArray();
        String reason = null;
        int stored = 0;
        for (JsonObject sent : Json.objects(Json.array(body, "safety"))) {
            String refused = refusal(employee, sent);
            if (refused != null) {
                failed.add(Json.str(sent, "pid"));
                if (reason == null) reason = refused;
            } else {
                store(account, sent);
                stored++;
            }
        }
        JsonObject answer = Json.result(true, reason != null
                ? failed.size() + " data gagal disinkronkan: " + reason : "Sinkronisasi berhasil, " + stored + " data tersimpan");
        answer.add("list_failed", failed);
        JsonArray rows = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, "sl"))) {
            if (!Json.str(row, "dstrct_code").equals(district)) continue;
            JsonObject o = Json.view(row);
            if (!Json.str(row, "photourl").isEmpty()) o.addProperty("photourl", call.url.resolve("/flds/sl/" + Json.str(row, "photourl")).toString());
            rows.add(o);
        }
        answer.add("data", rows);
        answer.add("rekap", rekap(district));
        return answer;
    }

    private static Date day(String yyyyMMdd) {
        try {
            SimpleDateFormat f = new SimpleDateFormat(yyyyMMdd.contains("-") ? "yyyy-MM-dd" : "yyyyMMdd", Locale.ROOT);
            f.setLenient(false);
            return f.parse(yyyyMMdd);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The PDCA rows of the district whose recommendation date lies in the range (both ends included), or null for a refusal. */
    private List<JsonObject> pdcaRows(JsonObject employee, String district, Date start, Date end, String status) {
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject row : Json.objects(Json.array(data, "pdca"))) {
            Date d = day(Json.str(row, "recommendation_date"));
            if (Json.str(row, "dstrct_code").equals(district) && !d.before(start) && !d.after(end)
                    && (status.isEmpty() || Json.str(row, "status_pica").equalsIgnoreCase(status))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private String pdcaRefusal(JsonObject employee, Call call) {
        if (employee == null) return "Anda tidak terdaftar di Safety Leadership";
        if (!sees(employee, call.query("dstrct_code"))) return "Distrik " + call.query("dstrct_code") + " tidak diizinkan";
        if (day(call.query("start_date")) == null || day(call.query("end_date")) == null) return "Periode tidak valid";
        return null;
    }

    /** ClsPdcaShSummary.ClsPdcaShSummaryR: the count of the range's PICA rows per status. */
    private JsonElement pdcaSummary(Call call) throws Refusal {
        JsonObject employee = employee(store.user(call));
        String refused = pdcaRefusal(employee, call);
        if (refused != null) return Json.result(false, refused);
        JsonArray summary = new JsonArray();
        for (String status : STATUSES) {
            JsonObject o = new JsonObject();
            o.addProperty("pid", call.query("dstrct_code") + "-" + status);
            o.addProperty("dstrct_code", call.query("dstrct_code"));
            o.addProperty("status_pica", status);
            o.addProperty("total", pdcaRows(employee, call.query("dstrct_code"), day(call.query("start_date")), day(call.query("end_date")), status).size());
            summary.add(o);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("summary", summary);
        return answer;
    }

    /** ClsPdcaSh.ClsPdcaShR: the range's PICA rows of the status, newest first. */
    private JsonElement pdcaList(Call call) throws Refusal {
        JsonObject employee = employee(store.user(call));
        String refused = pdcaRefusal(employee, call);
        if (refused != null) return Json.result(false, refused);
        List<JsonObject> rows = pdcaRows(employee, call.query("dstrct_code"), day(call.query("start_date")), day(call.query("end_date")), call.query("status_pica"));
        rows.sort((a, b) -> Json.str(b, "recommendation_date").compareTo(Json.str(a, "recommendation_date")));
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) list.add(Json.view(row));
        JsonObject answer = Json.result(true, "");
        answer.add("pdca_sh", list);
        return answer;
    }

    /** ClsPdcaSh: the follow-up (date, root cause, remarks, PICA, status) of a known row, by an employee with the CnM edit right. */
    private JsonElement pdcaSubmit(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject employee = employee(account);
        JsonObject sent = call.json().getAsJsonObject();
        if (employee == null || Json.num(employee, "is_edit_cnm") != 1) return Json.result(false, "Anda tidak memiliki akses input PDCA SH");
        JsonObject row = null;
        for (JsonObject r : Json.objects(Json.array(data, "pdca"))) {
            if (Json.str(r, "pid").equals(Json.str(sent, "pid"))) row = r;
        }
        if (row == null) return Json.result(false, "Data " + Json.str(sent, "pid") + " tidak ditemukan");
        if (!sees(employee, Json.str(row, "dstrct_code"))) return Json.result(false, "Distrik " + Json.str(row, "dstrct_code") + " tidak diizinkan");
        if (!STATUSES.contains(Json.str(sent, "status_pica"))) return Json.result(false, "Status PICA tidak valid");
        for (String key : new String[]{"inspection_date", "root_cause", "pica", "remarks"}) {
            if (Json.str(sent, key).trim().isEmpty()) return Json.result(false, "Data belum lengkap: " + key);
        }
        for (String key : new String[]{"inspection_date", "root_cause", "pica", "remarks", "status_pica", "modified_date_mobile"}) {
            row.add(key, sent.get(key));
        }
        row.addProperty("modified_by_mobile", Json.str(account, "nrp"));
        return Json.result(true, "Data PDCA " + Json.str(row, "pid") + " tersimpan");
    }

    // ---- CnM weekly

    private static final List<String> CNM_STATUSES = Arrays.asList("Open", "Progres", "Continue", "Close");

    /** Why the caller may not store this weekly CnM, or null: CnM edit right, a known row of a district it sees, the form filled, its photo uploaded. */
    private String weeklyRefusal(JsonObject employee, JsonObject sent, JsonObject row) {
        if (employee == null || Json.num(employee, "is_edit_cnm") != 1) return "Anda tidak memiliki akses input CnM";
        if (row == null) return "Data " + Json.str(sent, "pid") + " tidak ditemukan";
        if (!sees(employee, Json.str(row, "dstrct_code"))) return "Distrik " + Json.str(row, "dstrct_code") + " tidak diizinkan";
        for (String key : new String[]{"cnm_date", "tema_teknis", "tema_detail", "outcome", "solution", "commitment", "due_date_commitment"}) {
            if (Json.str(sent, key).trim().isEmpty()) return "Data belum lengkap: " + key;
        }
        if (!CNM_STATUSES.contains(Json.str(sent, "cnm_status"))) return "Status CnM tidak valid";
        if (!photos.contains(Json.str(sent, "photourl"))) return "Foto " + Json.str(sent, "photourl") + " belum diupload";
        return null;
    }

    /** tbl_weekly_cnm_achievement rows of a district: per period and section head the CnM done of all and the share in percent. */
    private JsonArray weeklyAchievement(String district) {
        Map<String, JsonObject> found = new LinkedHashMap<>();
        for (JsonObject row : Json.objects(Json.array(data, "weekly"))) {
            if (!Json.str(row, "dstrct_code").equals(district)) continue;
            String pid = Json.str(row, "period") + "-" + district + "-" + Json.str(row, "sh_nrp");
            JsonObject a = found.computeIfAbsent(pid, k -> {
                JsonObject o = new JsonObject();
                o.addProperty("pid", k);
                o.addProperty("id_period", Json.str(row, "period"));
                o.addProperty("dstrct_code", district);
                o.addProperty("sh_nrp", Json.str(row, "sh_nrp"));
                o.addProperty("sh_name", Json.str(row, "sh_name"));
                return o;
            });
            a.addProperty("cnm_all", Json.num(a, "cnm_all") + 1);
            if (!Json.str(row, "solution").isEmpty()) a.addProperty("cnm_done", Json.num(a, "cnm_done") + 1);
            a.addProperty("cnm_done", Json.num(a, "cnm_done"));
            a.addProperty("cnm_ach", 100.0 * Json.num(a, "cnm_done") / Json.num(a, "cnm_all"));
        }
        JsonArray list = new JsonArray();
        found.values().forEach(list::add);
        return list;
    }

    /**
     * ClsCnmWeekly.syncData: each sent weekly CnM is stored unless refused (its pid then in list_failed, the
     * reason in the remarks); the answer holds the district's rows (cnm_gosh) and achievement.
     */
    private JsonElement weeklySync(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String district = Json.str(body, "dstrct_code");
        JsonObject employee = employee(account);
        if (!sees(employee, district)) return Json.result(false, "Distrik " + district + " tidak diizinkan");
        JsonArray failed = new JsonArray();
        String reason = null;
        int stored = 0;
        for (JsonObject sent : Json.objects(Json.array(body, "cnm_weekly"))) {
            JsonObject row = null;
            for (JsonObject r : Json.objects(Json.array(data, "weekly"))) {
                if (Json.str(r, "pid").equals(Json.str(sent, "pid"))) row = r;
            }
            String refused = weeklyRefusal(employee, sent, row);
            if (refused != null) {
                failed.add(Json.str(sent, "pid"));
                if (reason == null) reason = refused;
                continue;
            }
            for (String key : new String[]{"cnm_date", "tema_teknis", "tema_non_teknis", "tema_detail", "outcome", "solution", "commitment", "due_date_commitment", "cnm_status", "photourl", "modified_date_mobile"}) {
                if (sent.has(key)) row.add(key, sent.get(key));
            }
            row.addProperty("modified_by_mobile", Json.str(account, "nrp"));
            stored++;
        }
        JsonObject answer = Json.result(true, reason != null
                ? failed.size() + " data gagal disinkronkan: " + reason : "Sinkronisasi berhasil, " + stored + " data tersimpan");
        answer.add("list_failed", failed);
        JsonArray rows = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, "weekly"))) {
            if (!Json.str(row, "dstrct_code").equals(district)) continue;
            JsonObject o = Json.view(row);
            if (!Json.str(row, "photourl").isEmpty()) o.addProperty("photourl", call.url.resolve("/flds/cnm/" + Json.str(row, "photourl")).toString());
            rows.add(o);
        }
        answer.add("cnm_gosh", rows);
        answer.add("cnm_achievement", weeklyAchievement(district));
        return answer;
    }

    // ---- CnM GoSH

    /** tbl_sl_cnm_achievement rows of a district: per period and GoSH the CnM done of all and the share in percent. */
    private JsonArray goshAchievement(String district) {
        Map<String, JsonObject> found = new LinkedHashMap<>();
        for (JsonObject row : Json.objects(Json.array(data, "gosh"))) {
            if (!Json.str(row, "gosh_dstrct_code").equals(district)) continue;
            String pid = Json.str(row, "id_period") + "-" + district + "-" + Json.str(row, "gosh_nrp");
            JsonObject a = found.computeIfAbsent(pid, k -> {
                JsonObject o = new JsonObject();
                o.addProperty("pid", k);
                o.addProperty("id_period", Json.str(row, "id_period"));
                o.addProperty("gosh_dstrct_code", district);
                o.addProperty("gosh_dept_code", Json.str(row, "gosh_dept_code"));
                o.addProperty("gosh_nrp", Json.str(row, "gosh_nrp"));
                o.addProperty("gosh_name", Json.str(row, "gosh_name"));
                return o;
            });
            a.addProperty("cnm_all", Json.num(a, "cnm_all") + 1);
            a.addProperty("cnm_done", Json.num(a, "cnm_done") + (Json.str(row, "solution").isEmpty() ? 0 : 1));
            a.addProperty("cnm_ach", 100.0 * Json.num(a, "cnm_done") / Json.num(a, "cnm_all"));
        }
        JsonArray list = new JsonArray();
        found.values().forEach(list::add);
        return list;
    }

    /** ClsGoSh.syncData: each sent CnM GoSH record is stored unless refused, as the weekly CnM; the answer holds the district's records and achievement. */
    private JsonElement goshSync(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String district = Json.str(body, "dstrct_code");
        JsonObject employee = employee(account);
        if (!sees(employee, district)) return Json.result(false, "Distrik " + district + " tidak diizinkan");
        JsonArray failed = new JsonArray();
        String reason = null;
        int stored = 0;
        for (JsonObject sent : Json.objects(Json.array(body, "cnm_gosh"))) {
            JsonObject row = null;
            for (JsonObject r : Json.objects(Json.array(data, "gosh"))) {
                if (Json.str(r, "pid").equals(Json.str(sent, "pid"))) row = r;
            }
            String refused = null;
            if (employee == null || Json.num(employee, "is_edit_cnm") != 1) refused = "Anda tidak memiliki akses input CnM";
            else if (row == null) refused = "Data " + Json.str(sent, "pid") + " tidak ditemukan";
            else if (!sees(employee, Json.str(row, "gosh_dstrct_code"))) refused = "Distrik " + Json.str(row, "gosh_dstrct_code") + " tidak diizinkan";
            else if (Json.str(sent, "cnm_date").isEmpty() || Json.str(sent, "solution").isEmpty() || Json.str(sent, "commitment").isEmpty()) refused = "Data belum lengkap";
            else if (!CNM_STATUSES.contains(Json.str(sent, "cnm_status"))) refused = "Status CnM tidak valid";
            else if (!photos.contains(Json.str(sent, "photourl"))) refused = "Foto " + Json.str(sent, "photourl") + " belum diupload";
            if (refused != null) {
                failed.add(Json.str(sent, "pid"));
                if (reason == null) reason = refused;
                continue;
            }
            for (String key : new String[]{"cnm_date", "tema_teknis", "tema_non_teknis", "outcome", "solution", "commitment", "due_date_commitment", "cnm_status", "photourl"}) {
                if (sent.has(key)) row.add(key, sent.get(key));
            }
            stored++;
        }
        JsonObject answer = Json.result(true, reason != null
                ? failed.size() + " data gagal disinkronkan: " + reason : "Sinkronisasi berhasil, " + stored + " data tersimpan");
        answer.add("list_failed", failed);
        JsonArray rows = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, "gosh"))) {
            if (!Json.str(row, "gosh_dstrct_code").equals(district)) continue;
            JsonObject o = Json.view(row);
            if (!Json.str(row, "photourl").isEmpty()) o.addProperty("photourl", call.url.resolve("/flds/gosh/" + Json.str(row, "photourl")).toString());
            rows.add(o);
        }
        answer.add("cnm_gosh", rows);
        answer.add("cnm_achievement", goshAchievement(district));
        return answer;
    }

    // ---- CnM GL incident

    /** tbl_cnm_gl_incident_ach rows of a district: per period and section head the incident CnM done of all and the share in percent. */
    private JsonArray incidentAchievement(String district) {
        Map<String, JsonObject> found = new LinkedHashMap<>();
        for (JsonObject row : Json.objects(Json.array(data, "incident"))) {
            if (!Json.str(row, "dstrct_code").equals(district)) continue;
            String pid = Json.str(row, "period") + "-" + district + "-" + Json.str(row, "sh_nrp");
            JsonObject a = found.computeIfAbsent(pid, k -> {
                JsonObject o = new JsonObject();
                o.addProperty("pid", k);
                o.addProperty("id_period", Json.str(row, "period"));
                o.addProperty("dstrct_code", district);
                o.addProperty("sh_nrp", Json.str(row, "sh_nrp"));
                o.addProperty("sh_name", Json.str(row, "sh_name"));
                return o;
            });
            a.addProperty("cnm_all", Json.num(a, "cnm_all") + 1);
            a.addProperty("cnm_done", Json.num(a, "cnm_done") + (Json.str(row, "solution").isEmpty() ? 0 : 1));
            a.addProperty("cnm_ach", 100.0 * Json.num(a, "cnm_done") / Json.num(a, "cnm_all"));
        }
        JsonArray list = new JsonArray();
        found.values().forEach(list::add);
        return list;
    }

    /**
     * ClsCnmGLIncident.syncData: each sent incident CnM is stored unless refused (no CnM edit right, unknown pid,
     * unseen district, an empty field, a status not Open/Progres/Continue/Close, photo not uploaded: its pid then in
     * list_failed, the reason in the remarks); the answer holds the district's incidents and achievement.
     */
    private JsonElement incidentSync(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String district = Json.str(body, "dstrct_code");
        JsonObject employee = employee(account);
        if (!sees(employee, district)) return Json.result(false, "Distrik " + district + " tidak diizinkan");
        JsonArray failed = new JsonArray();
        String reason = null;
        int stored = 0;
        for (JsonObject sent : Json.objects(Json.array(body, "cnm_gl_incident"))) {
            JsonObject row = null;
            for (JsonObject r : Json.objects(Json.array(data, "incident"))) {
                if (Json.str(r, "pid").equals(Json.str(sent, "pid"))) row = r;
            }
            String refused = null;
            if (employee == null || Json.num(employee, "is_edit_cnm") != 1) refused = "Anda tidak memiliki akses input CnM";
            else if (row == null) refused = "Data " + Json.str(sent, "pid") + " tidak ditemukan";
            else if (!sees(employee, Json.str(row, "dstrct_code"))) refused = "Distrik " + Json.str(row, "dstrct_code") + " tidak diizinkan";
            else {
                for (String key : new String[]{"cnm_date", "outcome", "solution", "commitment", "due_date_commitment"}) {
                    if (refused == null && Json.str(sent, key).trim().isEmpty()) refused = "Data belum lengkap: " + key;
                }
                if (refused == null && !CNM_STATUSES.contains(Json.str(sent, "cnm_status"))) refused = "Status CnM tidak valid";
                if (refused == null && !photos.contains(Json.str(sent, "photourl"))) refused = "Foto " + Json.str(sent, "photourl") + " belum diupload";
            }
            if (refused != null) {
                failed.add(Json.str(sent, "pid"));
                if (reason == null) reason = refused;
                continue;
            }
            for (String key : new String[]{"cnm_date", "outcome", "solution", "commitment", "due_date_commitment", "cnm_status", "photourl", "sh_nrp", "sh_name", "modified_date_mobile"}) {
                if (sent.has(key)) row.add(key, sent.get(key));
            }
            row.addProperty("modified_by_mobile", Json.str(account, "nrp"));
            stored++;
        }
        JsonObject answer = Json.result(true, reason != null
                ? failed.size() + " data gagal disinkronkan: " + reason : "Sinkronisasi berhasil, " + stored + " data tersimpan");
        answer.add("list_failed", failed);
        JsonArray rows = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, "incident"))) {
            if (!Json.str(row, "dstrct_code").equals(district)) continue;
            JsonObject o = Json.view(row);
            if (!Json.str(row, "photourl").isEmpty()) o.addProperty("photourl", call.url.resolve("/flds/incident/" + Json.str(row, "photourl")).toString());
            rows.add(o);
        }
        answer.add("cnm_gl_incident", rows);
        answer.add("cnm_gl_incident_ach", incidentAchievement(district));
        return answer;
    }

    // ---- GoSH mapping

    private int mappingCount;

    private JsonObject coach(String nrp) {
        for (JsonObject c : Json.objects(Json.array(data, "gosh_coach"))) {
            if (Json.str(c, "gosh_nrp").equals(nrp)) return c;
        }
        return null;
    }

    private JsonObject poolGl(String nrp) {
        for (JsonObject g : Json.objects(Json.array(data, "gl_pool"))) {
            if (Json.str(g, "gl_nrp").equals(nrp)) return g;
        }
        return null;
    }

    /** The mapping of a group leader in a period, or null. */
    private JsonObject mappingOf(String glNrp, String period) {
        for (JsonObject m : Json.objects(Json.array(data, "mapping"))) {
            if (Json.str(m, "gl_nrp").equals(glNrp) && Json.str(m, "id_period").equals(period)) return m;
        }
        return null;
    }

    /** ClsGoSHGL: a mapping with its group leader's and coach's fields. */
    private JsonObject mappingView(JsonObject m) {
        JsonObject o = Json.view(poolGl(Json.str(m, "gl_nrp")));
        for (Map.Entry<String, JsonElement> e : coach(Json.str(m, "gosh_nrp")).entrySet()) o.add(e.getKey(), e.getValue());
        o.addProperty("pid", Json.str(m, "pid"));
        o.addProperty("id_period", Json.str(m, "id_period"));
        o.addProperty("is_mapped", 1);
        o.addProperty("created_by", Json.str(m, "created_by"));
        return o;
    }

    /** ClsGoSHData: the district's coaches in the period (jml_bawahan, the group leaders mapped to each) and its group leaders not mapped yet. */
    private JsonElement goshList(Call call) throws Refusal {
        JsonObject employee = employee(store.user(call));
        String district = call.query("dstrct_code");
        String period = call.query("id_period");
        if (!sees(employee, district)) return Json.result(false, "Distrik " + district + " tidak diizinkan");
        if (period == null || !period.matches("\\d{6}")) return Json.result(false, "Periode tidak valid");
        JsonArray coaches = new JsonArray();
        for (JsonObject c : Json.objects(Json.array(data, "gosh_coach"))) {
            if (!Json.str(c, "gosh_dstrct_code").equals(district)) continue;
            JsonObject o = Json.view(c);
            int mapped = 0;
            for (JsonObject m : Json.objects(Json.array(data, "mapping"))) {
                if (Json.str(m, "gosh_nrp").equals(Json.str(c, "gosh_nrp")) && Json.str(m, "id_period").equals(period)) mapped++;
            }
            o.addProperty("pid", period + "-" + Json.str(c, "gosh_nrp"));
            o.addProperty("id_period", period);
            o.addProperty("jml_bawahan", mapped);
            coaches.add(o);
        }
        JsonArray free = new JsonArray();
        for (JsonObject g : Json.objects(Json.array(data, "gl_pool"))) {
            if (!Json.str(g, "gl_dstrct_code").equals(district) || mappingOf(Json.str(g, "gl_nrp"), period) != null) continue;
            JsonObject o = Json.view(g);
            o.addProperty("id_period", period);
            o.addProperty("is_mapped", 0);
            free.add(o);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("gosh", coaches);
        answer.add("gl_instructor", free);
        return answer;
    }

    /** ClsGoSHGL.ClsGoSHMapping: the group leaders mapped to a coach in the period. */
    private JsonElement goshMapping(Call call) throws Refusal {
        JsonObject employee = employee(store.user(call));
        JsonObject coach = coach(call.query("gosh_nrp"));
        if (coach == null) return Json.result(false, "GoSH " + call.query("gosh_nrp") + " tidak ditemukan");
        if (!sees(employee, Json.str(coach, "gosh_dstrct_code"))) return Json.result(false, "Distrik " + Json.str(coach, "gosh_dstrct_code") + " tidak diizinkan");
        JsonArray list = new JsonArray();
        for (JsonObject m : Json.objects(Json.array(data, "mapping"))) {
            if (Json.str(m, "gosh_nrp").equals(call.query("gosh_nrp")) && Json.str(m, "id_period").equals(call.query("id_period"))) list.add(mappingView(m));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("mapping_gosh", list);
        return answer;
    }

    /**
     * The coach's whole list (ReturnValue): rows with a pid are kept, each new one needs the GoSH edit right, a known
     * coach and group leader of a district the caller sees, and a group leader not mapped in that period yet; one
     * refused row refuses the list.
     */
    private JsonElement goshMappingSubmit(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject employee = employee(account);
        if (employee == null || Json.num(employee, "is_edit_gosh") != 1) return Json.result(false, "Anda tidak memiliki akses mapping GoSH");
        List<JsonObject> sent = Json.objects(call.json().getAsJsonArray());
        List<JsonObject> added = new java.util.ArrayList<>();
        for (JsonObject s : sent) {
            if (!Json.str(s, "pid").isEmpty()) continue;
            JsonObject coach = coach(Json.str(s, "gosh_nrp"));
            JsonObject gl = poolGl(Json.str(s, "gl_nrp"));
            if (coach == null || gl == null) return Json.result(false, "GoSH atau GL tidak ditemukan");
            if (!sees(employee, Json.str(coach, "gosh_dstrct_code")) || !Json.str(gl, "gl_dstrct_code").equals(Json.str(coach, "gosh_dstrct_code"))) {
                return Json.result(false, "Distrik " + Json.str(gl, "gl_dstrct_code") + " tidak diizinkan");
            }
            if (!Json.str(s, "id_period").matches("\\d{6}")) return Json.result(false, "Periode tidak valid");
            JsonObject taken = mappingOf(Json.str(s, "gl_nrp"), Json.str(s, "id_period"));
            if (taken != null) return Json.result(false, "GL " + Json.str(s, "gl_nrp") + " sudah dimapping ke " + Json.str(taken, "gosh_nrp"));
            added.add(s);
        }
        for (JsonObject s : added) {
            JsonObject m = new JsonObject();
            m.addProperty("pid", String.format(Locale.ROOT, "MAP-%04d", 100 + ++mappingCount));
            m.addProperty("id_period", Json.str(s, "id_period"));
            m.addProperty("gosh_nrp", Json.str(s, "gosh_nrp"));
            m.addProperty("gl_nrp", Json.str(s, "gl_nrp"));
            m.addProperty("created_by", Json.str(account, "nrp"));
            Json.array(data, "mapping").add(m);
        }
        return Json.result(true, added.size() + " GL dimapping");
    }

    /** One mapping deleted by its pid (ReturnValue), with the GoSH edit right. */
    private JsonElement goshMappingDelete(Call call) throws Refusal {
        JsonObject employee = employee(store.user(call));
        if (employee == null || Json.num(employee, "is_edit_gosh") != 1) return Json.result(false, "Anda tidak memiliki akses mapping GoSH");
        String pid = Json.str(call.json().getAsJsonObject(), "pid");
        JsonArray mappings = Json.array(data, "mapping");
        for (int i = 0; i < mappings.size(); i++) {
            if (Json.str(mappings.get(i).getAsJsonObject(), "pid").equals(pid)) {
                mappings.remove(i);
                return Json.result(true, "Mapping " + pid + " dihapus");
            }
        }
        return Json.result(false, "Mapping " + pid + " tidak ditemukan");
    }

    // ---- GoSH report of a group leader

    /** ClsGoShRaportGLHeader (or, with its aspect, ClsGoShRaportGLDetail): a report row with its group leader's fields. */
    private JsonObject raportView(JsonObject r, double score) {
        JsonObject gl = poolGl(Json.str(r, "gl_nrp"));
        JsonObject o = new JsonObject();
        o.addProperty("pid", Json.str(r, "id_period") + "-" + Json.str(r, "gl_nrp"));
        o.addProperty("nrp", Json.str(gl, "gl_nrp"));
        o.addProperty("name", Json.str(gl, "gl_name"));
        o.addProperty("position_id", Json.str(gl, "gl_pos_id"));
        o.addProperty("pos_title", Json.str(gl, "gl_pos_title"));
        o.addProperty("position_id_flor", "FLR-" + Json.str(gl, "gl_nrp"));
        o.addProperty("pos_title_flor", Json.str(r, "floor"));
        o.addProperty("dept_code", Json.str(gl, "gl_dept_code"));
        o.addProperty("dept_desc", Json.str(gl, "gl_dept_desc"));
        o.addProperty("dstrct_code", Json.str(gl, "gl_dstrct_code"));
        o.addProperty("period", Json.str(r, "id_period"));
        o.addProperty("nilai_akhir_kompetensi", String.format(Locale.ROOT, "%.1f", score));
        return o;
    }

    private String raportRefusal(JsonObject employee, String district, String period) {
        if (!sees(employee, district)) return "Distrik " + district + " tidak diizinkan";
        if (period == null || !period.matches("\\d{6}")) return "Periode tidak valid";
        return null;
    }

    /** ClsGoShRaportGLHeader.ClsRaportHeader: the district's reports of the period, the final score the mean of the aspects'. */
    private JsonElement raportHeader(Call call) throws Refusal {
        String district = call.query("dstrct_code");
        String period = call.query("periode");
        String refused = raportRefusal(employee(store.user(call)), district, period);
        if (refused != null) return Json.result(false, refused);
        JsonArray list = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "raport"))) {
            if (!Json.str(r, "id_period").equals(period) || !Json.str(poolGl(Json.str(r, "gl_nrp")), "gl_dstrct_code").equals(district)) continue;
            double sum = 0;
            for (JsonElement s : r.getAsJsonArray("scores")) sum += s.getAsDouble();
            list.add(raportView(r, sum / r.getAsJsonArray("scores").size()));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("raport_header", list);
        return answer;
    }

    /** ClsGoShRaportGLDetail.ClsRaportDetail: the aspects of one group leader's report, each with its score. */
    private JsonElement raportDetail(Call call) throws Refusal {
        String district = call.query("dstrct_code");
        String period = call.query("periode");
        String refused = raportRefusal(employee(store.user(call)), district, period);
        if (refused != null) return Json.result(false, refused);
        JsonArray list = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "raport"))) {
            if (!Json.str(r, "id_period").equals(period) || !Json.str(r, "gl_nrp").equals(call.query("nrp_gl"))
                    || !Json.str(poolGl(Json.str(r, "gl_nrp")), "gl_dstrct_code").equals(district)) continue;
            List<JsonObject> aspects = Json.objects(Json.array(data, "raport_aspek"));
            for (int i = 0; i < aspects.size(); i++) {
                JsonObject o = raportView(r, r.getAsJsonArray("scores").get(i).getAsDouble());
                o.addProperty("aspek_pid", Json.num(aspects.get(i), "aspek_pid"));
                o.addProperty("aspek_desc", Json.str(aspects.get(i), "aspek_desc"));
                list.add(o);
            }
        }
        JsonObject answer = Json.result(true, "");
        answer.add("raport_detail", list);
        return answer;
    }

    private boolean isSession(String token) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(store.sessionEnd(token)).getTime() > System.currentTimeMillis();
        } catch (NullPointerException | ParseException notIssued) {
            return false;
        }
    }

    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]*\\n)*?\\r?\\n", Pattern.CASE_INSENSITIVE);

    /** UploadFile/UploadSafetyLeadership, UploadCnmWeekly, UploadGoSH and UploadCnmGLIncident (multipart "token", "files"): ClsReturnFoto; the names are kept, a later sync may name them. */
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
        JsonObject answer = Json.result(true, names.size() + " foto diupload");
        answer.add("failed_filename", new JsonArray());
        return answer;
    }
}
