package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Road maintenance, PRM (ServiceRM's "ServicePRM/..." calls on ApiUrls.appUrl + "bu_road_maintenance/" and the
 * photo upload "UploadFile/UploadPRM"), from its own data file (backend/prm.json). Each account has a PRM profile
 * (position and district, changed by SwitchProfile); the master data (roads, EGIs, units, rosters, tracks, WO
 * references) is the profile district's; the work orders are kept per district: SyncWO stores the tasks the phone
 * sends (a new one gets its docid and the first status of the workflow) and answers the district's tasks with
 * their logs; SubmitWO stores one task's new state; GetWOAchievement counts the district's tasks by WO class and
 * status. Dates are relative to now (a task's "_minutes_ago", kept inside this month). Every call needs a valid token.
 */
final class RoadmRoutes {
    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]*\\n)*?\\r?\\n", Pattern.CASE_INSENSITIVE);
    private final Store store;
    private final JsonObject data;
    private final JsonArray photos = new JsonArray();
    private int nextDoc = 1;

    RoadmRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/prm.json");
        for (JsonObject task : Json.objects(Json.array(data, "tasks"))) {
            String date = minutesAgo(Json.num(task, "_minutes_ago"));
            task.addProperty("createddate", date);
            task.addProperty("modifieddate", date);
            task.addProperty("issubmitted", 1);
        }
        JsonArray periods = new JsonArray();
        Calendar month = Calendar.getInstance();
        for (int i = 0; i < 3; i++) {
            JsonObject period = new JsonObject();
            period.addProperty("field_name", new SimpleDateFormat("MMMM yyyy", Locale.US).format(month.getTime()));
            period.addProperty("field_value", new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(month.getTime()));
            periods.add(period);
            month.add(Calendar.MONTH, -1);
        }
        data.add("periode", periods);
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceprm/getdatamaster", this::master);
        routes.put("POST serviceprm/syncwo", this::sync);
        routes.put("POST serviceprm/submitwo", this::submit);
        routes.put("POST serviceprm/switchprofile", this::switchProfile);
        routes.put("GET serviceprm/getwoachievement", this::achievement);
        routes.put("POST uploadfile/uploadprm", this::upload);
    }

    /** Some minutes before now, but not before the start of this month (so the tasks fall in this month's period). */
    private static String minutesAgo(int minutes) {
        Calendar time = Calendar.getInstance();
        int month = time.get(Calendar.MONTH);
        time.add(Calendar.MINUTE, -minutes);
        if (time.get(Calendar.MONTH) != month) {
            time = Calendar.getInstance();
            time.set(Calendar.DAY_OF_MONTH, 1);
            time.set(Calendar.HOUR_OF_DAY, 0);
            time.set(Calendar.MINUTE, 0);
            time.set(Calendar.SECOND, 0);
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(time.getTime());
    }

    /** The caller's PRM profile: nrp, name, position, district (the account's own until switched). */
    private JsonObject profile(JsonObject account) {
        JsonObject profiles = data.getAsJsonObject("profiles");
        String nrp = Json.str(account, "nrp");
        JsonObject p = profiles.getAsJsonObject(nrp);
        if (p == null) {
            p = new JsonObject();
            p.addProperty("position", Json.str(account, "pos_title"));
            p.addProperty("district", Json.str(account, "district"));
            profiles.add(nrp, p);
        }
        JsonObject emp = new JsonObject();
        emp.addProperty("nrp", nrp);
        emp.addProperty("name", Json.str(account, "name"));
        emp.addProperty("position", Json.str(p, "position"));
        emp.addProperty("district", Json.str(p, "district"));
        emp.addProperty("_switch", Json.bool(p, "switch"));
        return emp;
    }

    private JsonArray inDistrict(String key, String districtField, String district) {
        JsonArray out = new JsonArray();
        for (JsonObject o : Json.objects(Json.array(data, key))) {
            if (Json.str(o, districtField).equals(district)) out.add(Json.view(o));
        }
        return out;
    }

    private JsonArray all(String key) {
        JsonArray out = new JsonArray();
        for (JsonObject o : Json.objects(Json.array(data, key))) out.add(Json.view(o));
        return out;
    }

    private JsonElement master(Call call) throws Refusal {
        JsonObject emp = profile(store.user(call));
        String district = Json.str(emp, "district");
        JsonObject answer = new JsonObject();
        answer.addProperty("is_show", Json.bool(emp, "_switch"));
        answer.add("data_emp", Json.view(emp));
        JsonObject center = null;
        for (JsonObject c : Json.objects(Json.array(data, "centerpoints"))) {
            if (Json.str(c, "dstrctcode").equals(district)) center = Json.view(c);
        }
        answer.add("centerpoint", center == null ? new JsonObject() : center);
        answer.add("egi", inDistrict("egi", "dstrctcode", district));
        answer.add("unit", inDistrict("unit", "DstrctCode", district));
        answer.add("road", inDistrict("road", "HIVESITE", district));
        answer.add("roaster", inDistrict("roaster", "district", district));
        answer.add("track", inDistrict("track", "district", district));
        answer.add("woreference", inDistrict("woreference", "_district", district));
        for (String key : new String[]{"zoneutm", "woclass", "permission", "status", "action", "workflow",
                "workflow_woclass", "pending", "periode", "kerusakan"}) {
            answer.add(key, all(key));
        }
        answer.add("position", Json.array(data, "position").deepCopy());
        answer.add("district", Json.array(data, "district").deepCopy());
        return answer;
    }

    /** The district's tasks, their logs and pending logs (ClsTaskPRM). */
    private JsonObject tasksOf(String district) {
        JsonArray wo = new JsonArray();
        JsonArray logs = new JsonArray();
        JsonArray pendingLogs = new JsonArray();
        for (JsonObject task : Json.objects(Json.array(data, "tasks"))) {
            if (!Json.str(task, "district").equals(district)) continue;
            wo.add(Json.view(task));
            for (JsonObject log : Json.objects(Json.array(data, "logs"))) {
                if (Json.str(log, "docid").equals(Json.str(task, "docid"))) logs.add(Json.view(log));
            }
            for (JsonObject log : Json.objects(Json.array(data, "pending_logs"))) {
                if (Json.str(log, "docid").equals(Json.str(task, "docid"))) pendingLogs.add(Json.view(log));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data_wo", wo);
        answer.add("data_log", logs);
        answer.add("data_pending_log", pendingLogs);
        return answer;
    }

    private JsonObject findTask(String docid) {
        for (JsonObject task : Json.objects(Json.array(data, "tasks"))) {
            if (Json.str(task, "docid").equals(docid)) return task;
        }
        return null;
    }

    /** Keeps a task the phone sends: a new one ("I", no docid known here) is numbered and opened; a known one is updated. */
    private JsonObject keep(JsonObject sent, JsonObject emp) {
        JsonObject task = sent.deepCopy();
        task.remove("id");
        task.addProperty("issubmitted", 1);
        task.addProperty("modifieddate", Json.now());
        JsonObject known = findTask(Json.str(task, "docid"));
        if (known == null) {
            String docid = "PRM-" + Json.str(emp, "district") + "-" + String.format(Locale.ROOT, "%04d", nextDoc++);
            task.addProperty("docid", docid);
            task.addProperty("district", Json.str(emp, "district"));
            if (Json.num(task, "docstatus") == 0) {
                task.addProperty("docstatus", 1);
                task.addProperty("docstatusdesc", "Open");
            }
            task.addProperty("createddate", Json.now());
            task.addProperty("createdby", Json.str(emp, "nrp"));
            task.addProperty("createdposition", Json.str(emp, "position"));
            task.addProperty("trans", "U");
            data.getAsJsonArray("tasks").add(task);
            JsonObject log = new JsonObject();
            log.addProperty("docid", docid);
            log.addProperty("pid", docid + "-L");
            log.addProperty("currentstatus", 1);
            log.addProperty("step0desc", "Created");
            log.addProperty("step0position", Json.str(emp, "position"));
            log.addProperty("step0date", Json.now());
            log.addProperty("step0status", 1);
            log.addProperty("step0user", Json.str(emp, "nrp"));
            data.getAsJsonArray("logs").add(log);
            return task;
        }
        for (Map.Entry<String, JsonElement> e : task.entrySet()) known.add(e.getKey(), e.getValue());
        return known;
    }

    private JsonObject logOf(String docid) {
        for (JsonObject log : Json.objects(Json.array(data, "logs"))) {
            if (Json.str(log, "docid").equals(docid)) return log;
        }
        JsonObject none = new JsonObject();
        none.addProperty("docid", docid);
        return none;
    }

    private JsonElement sync(Call call) throws Refusal {
        JsonObject emp = profile(store.user(call));
        JsonElement body = call.json();
        if (!body.isJsonArray()) throw new Refusal(400, "A list of tasks is expected.");
        for (JsonObject sent : Json.objects(body.getAsJsonArray())) {
            if (Json.str(sent, "title").isEmpty()) throw new Refusal(400, "A task without a title.");
            keep(sent, emp);
        }
        return tasksOf(Json.str(emp, "district"));
    }

    private JsonElement submit(Call call) throws Refusal {
        JsonObject emp = profile(store.user(call));
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject known = findTask(Json.str(sent, "docid"));
        if (known == null && !"I".equals(Json.str(sent, "trans"))) {
            return Json.result(false, "Task " + Json.str(sent, "docid") + " tidak ditemukan");
        }
        if (known != null && !Json.str(known, "district").equals(Json.str(emp, "district"))) {
            return Json.result(false, "Task bukan distrik anda");
        }
        if (Json.str(sent, "title").isEmpty()) return Json.result(false, "Judul task kosong");
        JsonObject task = keep(sent, emp);
        JsonObject answer = Json.result(true, "Submit task berhasil");
        answer.add("data_wo", Json.view(task));
        answer.add("data_log", Json.view(logOf(Json.str(task, "docid"))));
        return answer;
    }

    private JsonElement switchProfile(Call call) throws Refusal {
        JsonObject emp = profile(store.user(call));
        JsonObject sent = call.json().getAsJsonObject();
        if (!Json.bool(emp, "_switch")) return Json.result(false, "Switch profile tidak diizinkan");
        boolean knownPosition = false;
        boolean knownDistrict = false;
        for (JsonElement p : Json.array(data, "position")) knownPosition |= p.getAsString().equals(Json.str(sent, "position"));
        for (JsonElement d : Json.array(data, "district")) knownDistrict |= d.getAsString().equals(Json.str(sent, "district"));
        if (!knownPosition || !knownDistrict || !Json.str(sent, "nrp").equals(Json.str(emp, "nrp"))) {
            return Json.result(false, "Profil tidak valid");
        }
        JsonObject p = data.getAsJsonObject("profiles").getAsJsonObject(Json.str(emp, "nrp"));
        p.addProperty("position", Json.str(sent, "position"));
        p.addProperty("district", Json.str(sent, "district"));
        return Json.result(true, "Switch profile berhasil");
    }

    /** Counts of the district's tasks modified in the period (yyyy-MM, "" for all) by WO class and status. */
    private JsonElement achievement(Call call) throws Refusal {
        profile(store.user(call));
        String district = call.query("dstrct_code");
        String period = call.query("periode");
        JsonArray classes = new JsonArray();
        JsonArray grader = new JsonArray();
        Map<String, Integer> outstanding = new java.util.TreeMap<>();   // "nrp\tname" of the task's first shift
        for (JsonObject woclass : Json.objects(Json.array(data, "woclass"))) {
            int completed = 0, onProgress = 0, rejected = 0, total = 0;
            Map<String, Integer> byPosition = new java.util.TreeMap<>();
            for (JsonObject task : Json.objects(Json.array(data, "tasks"))) {
                if (!Json.str(task, "district").equals(district) || Json.num(task, "woclass") != Json.num(woclass, "woclass")) continue;
                if (!period.isEmpty() && !Json.str(task, "modifieddate").startsWith(period)) continue;
                int status = Json.num(task, "docstatus");
                total++;
                if (status == 100) completed++;
                else if (status == 97 || status == 98) rejected++;
                else {
                    onProgress++;
                    String position = waitingPosition(status, Json.num(task, "woclass"));
                    byPosition.merge(position, 1, Integer::sum);
                    if (!Json.str(task, "shift1").isEmpty()) {
                        outstanding.merge(Json.str(task, "shift1") + "\t" + Json.str(task, "shift1name"), 1, Integer::sum);
                    }
                    if (Json.num(task, "woclass") == 5) {
                        JsonObject g = new JsonObject();
                        g.addProperty("docid", Json.str(task, "docid"));
                        g.addProperty("title", Json.str(task, "title"));
                        g.addProperty("woclassdesc", Json.str(task, "woclassdesc"));
                        g.addProperty("createddate", Json.str(task, "createddate"));
                        grader.add(g);
                    }
                }
            }
            if (total == 0) continue;
            JsonObject row = new JsonObject();
            row.addProperty("woclassdesc", Json.str(woclass, "woclassdesc"));
            row.addProperty("jml_completed", completed);
            row.addProperty("jml_onprogress", onProgress);
            row.addProperty("jml_rejected", rejected);
            row.addProperty("jml_all", total);
            JsonArray detail = new JsonArray();
            for (Map.Entry<String, Integer> e : byPosition.entrySet()) {
                JsonObject d = new JsonObject();
                d.addProperty("pid", Json.str(woclass, "woclass") + "-" + e.getKey());
                d.addProperty("woclassdesc", Json.str(woclass, "woclassdesc"));
                d.addProperty("outstanding_position", e.getKey());
                d.addProperty("jml_all", e.getValue());
                detail.add(d);
            }
            row.add("detail", detail);
            classes.add(row);
        }
        JsonArray outstandingWo = new JsonArray();
        for (Map.Entry<String, Integer> e : outstanding.entrySet()) {
            String[] person = e.getKey().split("\t", 2);
            JsonObject o = new JsonObject();
            o.addProperty("pid", person[0]);
            o.addProperty("shift1", person[0]);
            o.addProperty("shift1name", person[1]);
            o.addProperty("shift1nrpname", person[0] + " - " + person[1]);
            o.addProperty("jml_outstanding", e.getValue());
            outstandingWo.add(o);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", classes);
        answer.add("grader_outstanding", grader);
        answer.add("outstanding_wo", outstandingWo);
        return answer;
    }

    /** The position whose action a task in this status waits for (the workflow row of the status and class). */
    private String waitingPosition(int status, int woclass) {
        for (JsonObject step : Json.objects(Json.array(data, "workflow_woclass"))) {
            if (Json.num(step, "currentstatus") == status && Json.num(step, "woclass") == woclass) return Json.str(step, "position");
        }
        for (JsonObject step : Json.objects(Json.array(data, "workflow"))) {
            if (Json.num(step, "currentstatus") == status) return Json.str(step, "position");
        }
        return "-";
    }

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
        String end;
        try {
            end = store.sessionEnd(token);
        } catch (NullPointerException notIssued) {
            throw new Refusal(401, Store.DENIED);
        }
        if (end.compareTo(Json.now()) <= 0) throw new Refusal(401, Store.DENIED);
        if (names.size() == 0) return Json.result(false, "Tidak ada foto");
        for (JsonElement name : names) photos.add(name.getAsString());
        return Json.result(true, names.size() + " foto diupload");
    }
}
