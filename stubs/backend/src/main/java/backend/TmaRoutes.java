package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The TMA service (com.calnovik.tma.api.ServiceTMA, ResponseTMA replies): an employee's TMA profiles,
 * the district's work orders counted per status over a date range and listed for one status, the WO
 * Ellipse job-code lists and parts, the profile's tasks and work orders, and the WO Ellipse close that
 * the work-order screen submits, which later lists and counts reflect, and the district's tyres with
 * their location (ClsReturnTyreLocInfo), the dashboard's tyre pairings (a tyre on a unit's position) and the task log that
 * the TMA home syncs and LogTimeActivity sends (kept, then listed back). Its data is its own file, backend/tma.json (with its menu
 * entry), loaded afresh for each backend; every call needs a valid session token.
 */
final class TmaRoutes {
    private static final String[] REF_LISTS = {"tbl_r_failure_code", "tbl_r_diagnosis_cause", "tbl_r_reason",
            "tbl_r_findings", "tbl_r_area_of_work", "tbl_r_action", "tbl_r_special_instruction",
            "tbl_r_component_section", "tbl_r_subcomp", "tbl_r_symptom_problem"};

    private final Store store;
    private final JsonObject data;

    TmaRoutes(Store store) {
        this.store = store;
        this.data = store.part("/backend/tma.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET tmaservice/getprofiletma", this::profiles);
        routes.put("GET tmaservice/getwoperformance", this::performance);
        routes.put("GET tmaservice/getwoperformancedetail", this::performanceDetail);
        routes.put("GET tmaservice/getrefwoellipse", this::references);
        routes.put("GET tmaservice/gettasktma", this::tasks);
        routes.put("POST tmaservice/syncwoellipse", this::closeWorkOrder);
        routes.put("GET tmaservice/gettyrelocinfo", this::tyreLocations);
        routes.put("GET tmaservice/gettyrepairing", this::tyrePairings);
        routes.put("GET tmaservice/gettasklogtma", this::taskLog);
        routes.put("POST tmaservice/synctasklog", this::syncTaskLog);
    }

    /** ?nrp=: the employee's profiles (position and district); none gives an empty list. */
    private JsonObject profiles(Call call) throws Refusal {
        store.user(call);
        JsonArray found = new JsonArray();
        for (JsonObject p : Json.objects(Json.array(data, "profiles"))) {
            if (Json.str(p, "nrp").equals(call.query("nrp"))) found.add(Json.view(p));
        }
        JsonObject answer = Json.result(true, found.size() == 0 ? "No TMA profile for this employee." : "");
        answer.add("profile", found);
        return answer;
    }

    /** The district's work orders raised within [startDate, endDate] (yyyy-MM-dd; an empty bound is open). */
    private List<JsonObject> workOrders(Call call) {
        String from = call.query("startDate").trim(), to = call.query("endDate").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject w : Json.objects(Json.array(data, "work_orders"))) {
            String raised = Json.str(w, "_raised_date");
            if (Json.str(w, "dstrct_code").equalsIgnoreCase(call.query("distrik"))
                    && (from.isEmpty() || raised.compareTo(from) >= 0)
                    && (to.isEmpty() || raised.compareTo(to) <= 0)) {
                found.add(w);
            }
        }
        return found;
    }

    /** ?distrik=&startDate=&endDate=: woPerformance, one {status, total} per status of those work orders. */
    private JsonObject performance(Call call) throws Refusal {
        store.user(call);
        Map<String, Integer> totals = new LinkedHashMap<>();
        for (JsonObject w : workOrders(call)) {
            totals.merge(Json.str(w, "status_wo"), 1, Integer::sum);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> e : totals.entrySet()) {
            JsonObject slice = new JsonObject();
            slice.addProperty("status", e.getKey());
            slice.addProperty("total", e.getValue());
            list.add(slice);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("woPerformance", list);
        return answer;
    }

    /** As performance, &status=: woPerformanceDetail, the work orders of that status (title, reason, category). */
    private JsonObject performanceDetail(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject w : workOrders(call)) {
            if (!Json.str(w, "status_wo").equalsIgnoreCase(call.query("status"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("title", Json.str(w, "wo_ellipse") + " " + Json.str(w, "equip_no") + " - " + Json.str(w, "wo_desc"));
            row.addProperty("reason", Json.str(w, "_reason"));
            row.addProperty("category", Json.str(w, "_category"));
            list.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("woPerformanceDetail", list);
        return answer;
    }

    /** ?distrik=: refWoEllipse (the ten job-code lists), partCausingFailure (the district's parts), assignment (its crew), delay (the codes). */
    private JsonObject references(Call call) throws Refusal {
        store.user(call);
        JsonArray parts = new JsonArray();
        for (JsonObject p : Json.objects(Json.array(data, "parts"))) {
            if (Json.str(p, "dstrct_code").equalsIgnoreCase(call.query("distrik"))) parts.add(Json.view(p));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("refWoEllipse", data.getAsJsonObject("ref_wo_ellipse").deepCopy());
        answer.add("partCausingFailure", parts);
        JsonArray crew = new JsonArray();
        for (JsonObject c : Json.objects(Json.array(data, "crew"))) {
            if (Json.str(c, "dstrctcode").equalsIgnoreCase(call.query("distrik"))) crew.add(Json.view(c));
        }
        answer.add("assignment", crew);
        answer.add("delay", Json.array(data, "delay_codes").deepCopy());
        return answer;
    }

    /** The district's work orders as the app's vw_task_wo_ellipse rows. */
    private JsonArray districtWorkOrders(String district) {
        JsonArray list = new JsonArray();
        for (JsonObject w : Json.objects(Json.array(data, "work_orders"))) {
            if (Json.str(w, "dstrct_code").equalsIgnoreCase(district)) list.add(Json.view(w));
        }
        return list;
    }

    /** ?nrp=&distrik=: tasklist (the district's tasks assigned to nrp) and taskWoEllipse (the district's work orders). */
    private JsonObject tasks(Call call) throws Refusal {
        store.user(call);
        JsonArray tasks = new JsonArray();
        for (JsonObject t : Json.objects(Json.array(data, "tasks"))) {
            if (Json.str(t, "district").equalsIgnoreCase(call.query("distrik")) && Json.str(t, "assignee").equals(call.query("nrp"))) {
                tasks.add(Json.view(t));
            }
        }
        JsonObject answer = Json.result(true, "");
        answer.add("tasklist", tasks);
        answer.add("taskWoEllipse", districtWorkOrders(call.query("distrik")));
        return answer;
    }

    private boolean isReference(int list, String id) {
        for (JsonObject r : Json.objects(data.getAsJsonObject("ref_wo_ellipse").getAsJsonArray(REF_LISTS[list]))) {
            if (Json.str(r, "id").equals(id)) return true;
        }
        return false;
    }

    private boolean isPart(String district, String partNo) {
        for (JsonObject p : Json.objects(Json.array(data, "parts"))) {
            if (Json.str(p, "dstrct_code").equalsIgnoreCase(district) && Json.str(p, "part_no").equals(partNo)) return true;
        }
        return false;
    }

    /**
     * ?nrp=&distrik=, body ClsWoEllipse: closes the open work order (work_order, dstrct_code) with the
     * job description code (B2 / C6), the part causing failure and the ten job codes, each of which
     * must be one of its list; answers the district's work orders as they now stand (taskWoEllipse).
     */
    private JsonObject closeWorkOrder(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonElement element = call.json();
        if (!element.isJsonObject()) throw new Refusal(400, "The request body is not a WO Ellipse.");
        JsonObject body = element.getAsJsonObject();
        String district = Json.str(body, "dstrct_code");
        JsonObject wo = null;
        for (JsonObject w : Json.objects(Json.array(data, "work_orders"))) {
            if (Json.str(w, "wo_ellipse").equals(Json.str(body, "work_order")) && Json.str(w, "dstrct_code").equalsIgnoreCase(district)) wo = w;
        }
        if (wo == null) return Json.result(false, "Work order not found.");
        if (wo.has("closed_date_ellipse") && !wo.get("closed_date_ellipse").isJsonNull()) return Json.result(false, "Work order is already closed.");
        String jobDesc = Json.str(body, "job_desc_code");
        if (!jobDesc.equals("B2") && !jobDesc.equals("C6")) return Json.result(false, "Job description code must be B2 or C6.");
        if (!isPart(district, Json.str(body, "failure_part"))) return Json.result(false, "Part causing failure is not a part of the district.");
        for (int i = 0; i < REF_LISTS.length; i++) {
            if (!isReference(i, Json.str(body, "wo_job_codex" + (i + 1)))) return Json.result(false, "Job code " + (i + 1) + " is not valid.");
        }
        if (!Json.str(body, "wo_desc").trim().isEmpty()) wo.addProperty("wo_desc", Json.str(body, "wo_desc").trim());
        wo.addProperty("job_desc_code", jobDesc);
        wo.addProperty("failure_part", Json.str(body, "failure_part"));
        for (int i = 1; i <= REF_LISTS.length; i++) wo.addProperty("wo_job_codex" + i, Json.str(body, "wo_job_codex" + i));
        wo.addProperty("status_wo", "Closed");
        wo.addProperty("closed_date_ellipse", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date()));
        wo.addProperty("_closed_by", call.query("nrp").isEmpty() ? Json.str(account, "nrp") : call.query("nrp"));
        JsonObject answer = Json.result(true, "WO " + Json.str(wo, "wo_ellipse") + " closed.");
        answer.add("taskWoEllipse", districtWorkOrders(district));
        return answer;
    }

    /** ?distrik=: ityrelocinfo, the district's tyres (serial, location, flag, pattern, specification, TUR, life, tread). */
    private JsonObject tyreLocations(Call call) throws Refusal {
        store.user(call);
        String district = call.query("distrik").trim();
        if (district.isEmpty()) return Json.result(false, "District is required.");
        JsonArray list = new JsonArray();
        for (JsonObject t : Json.objects(Json.array(data, "tyre_locations"))) {
            if (Json.str(t, "_district").equalsIgnoreCase(district)) list.add(Json.view(t));
        }
        JsonObject answer = Json.result(true, list.size() == 0 ? "No tyre of this district." : "");
        answer.add("ityrelocinfo", list);
        return answer;
    }

    /** Whether a task not rejected or closed (97, 98, 99) is open on the tyre. */
    private boolean hasOpenTask(String tyre) {
        for (JsonObject t : Json.objects(Json.array(data, "tasks"))) {
            int status = Json.num(t, "taskstatus");
            if (Json.str(t, "tyreid").equals(tyre) && status != 97 && status != 98 && status != 99) return true;
        }
        return false;
    }

    /** ?distrik=&search=: tyrePairing, the district's pairings whose serial or unit holds the text; exists_status 1 for a tyre with an open task. */
    private JsonObject tyrePairings(Call call) throws Refusal {
        store.user(call);
        String district = call.query("distrik").trim(), search = call.query("search").trim();
        if (district.isEmpty()) return Json.result(false, "District is required.");
        if (search.isEmpty()) return Json.result(false, "Type a tyre serial number or a unit.");
        JsonArray list = new JsonArray();
        for (JsonObject t : Json.objects(Json.array(data, "tyre_pairings"))) {
            if (!Json.str(t, "district").equalsIgnoreCase(district) || !Json.matches(t, search, "tyresn", "currloc")) continue;
            JsonObject row = Json.view(t);
            row.addProperty("exists_status", hasOpenTask(Json.str(t, "tyresn")) ? 1 : 0);
            list.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("tyrePairing", list);
        return answer;
    }

    private JsonArray districtLog(String district) {
        JsonArray list = new JsonArray();
        for (JsonObject l : Json.objects(Json.array(data, "task_logs"))) {
            if (Json.str(l, "district").equalsIgnoreCase(district)) list.add(Json.view(l));
        }
        return list;
    }

    /** ?nrp=&distrik=: tasklog, the log of the district's tasks. */
    private JsonObject taskLog(Call call) throws Refusal {
        store.user(call);
        JsonObject answer = Json.result(true, "");
        answer.add("tasklog", districtLog(call.query("distrik")));
        return answer;
    }

    private static Date parseLogTime(String text) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
            format.setLenient(false);
            return format.parse(text);
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    /**
     * ?nrp=&distrik=, body the phone's task log rows: each must name a task of the district, a start and a later end
     * (yyyy-MM-dd HH:mm) and a known delay code, else nothing is kept (status false with remarks); kept by tasklogid
     * as submitted (issubmitted 1); answers the district's log (tasklog).
     */
    private JsonObject syncTaskLog(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonElement element = call.json();
        if (!element.isJsonArray() || element.getAsJsonArray().size() == 0) return Json.result(false, "No task log to send.");
        String district = call.query("distrik");
        List<JsonObject> rows = Json.objects(element.getAsJsonArray());
        for (JsonObject row : rows) {
            boolean task = false, delay = false;
            for (JsonObject t : Json.objects(Json.array(data, "tasks"))) {
                task |= Json.str(t, "taskid").equals(Json.str(row, "taskreff")) && Json.str(t, "district").equalsIgnoreCase(district);
            }
            for (JsonObject d : Json.objects(Json.array(data, "delay_codes"))) {
                delay |= Json.str(d, "delaycode").equals(Json.str(row, "delaycode"));
            }
            Date start = parseLogTime(Json.str(row, "logstart")), end = parseLogTime(Json.str(row, "logend"));
            if (!task) return Json.result(false, "Task " + Json.str(row, "taskreff") + " is not a task of " + district + ".");
            if (start == null || end == null || !end.after(start)) return Json.result(false, "Log end must be after log start.");
            if (!delay) return Json.result(false, "Delay code " + Json.str(row, "delaycode") + " is not valid.");
        }
        JsonArray log = Json.array(data, "task_logs");
        for (JsonObject row : rows) {
            JsonObject kept = new JsonObject();
            for (String key : new String[]{"tasklogid", "taskreff", "logstart", "logend", "delaycode", "delaydesc", "createdby", "createdbydesc", "createddate"}) {
                kept.addProperty(key, Json.str(row, key));
            }
            if (Json.str(kept, "createdby").isEmpty()) kept.addProperty("createdby", Json.str(account, "nrp"));
            kept.addProperty("district", district.toUpperCase(Locale.ROOT));
            kept.addProperty("issubmitted", 1);
            kept.addProperty("issubmitteddesc", "Submitted");
            kept.addProperty("modifieddate", Json.now());
            for (int i = log.size() - 1; i >= 0; i--) {
                if (Json.str(log.get(i).getAsJsonObject(), "tasklogid").equals(Json.str(kept, "tasklogid"))) log.remove(i);
            }
            log.add(kept);
        }
        JsonObject answer = Json.result(true, rows.size() + " task log(s) kept.");
        answer.add("tasklog", districtLog(district));
        return answer;
    }
}
