package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The high-risk work plans (ServiceHighRisk "ServiceHighRisk/..." under bu_high_risk; part
 * plan_high_risk), from phr.json: the new plan form's lists (sites, planning high risk, departments),
 * the sub-locations per site and planning, the people who can be picked per role (GL, MIC, SH, DH),
 * the reject reasons, and the plans. A new plan (CreatePlanHR) goes through three approvals, each a
 * task-list document of category PHR01 for the one who holds the step: its SH 1 (status_doc 200) and
 * its MIC (300, who may hand the plan to another MIC) in the plan form's approval mode, then its DH
 * (400) in the final approval screen. Approving moves the plan to the next step, rejecting ends it.
 * The documents of a plan are uploaded to the file service (Mobile/Uploads, dir HrDocument). The plan
 * list lists and deletes plans, the PIC list assigns and removes PICs; the daily monitor (part
 * monitor_daily_plan_high_risk) shows phr.json's monitor records of the plans: execution, start/stop
 * statuses and the PICs' follow-ups.
 */
final class PhrRoutes {
    private static final String APP_ID = "PHR01";
    private static final String FORM = "com.calnovik.plan_high_risk.activity.FormPlanningActivity";
    private static final String FINAL = "com.calnovik.plan_high_risk.activity.ApprovalFinalActivity";
    private static final Pattern FILE = Pattern.compile("Content-Disposition: form-data; name=\"files\"; filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    private final Store store;
    private final JsonObject data;

    PhrRoutes(Store store) {
        this.store = store;
        this.data = store.part("/backend/phr.json");
        store.list("task_categories").add(data.getAsJsonObject("task_category"));
        for (JsonObject task : Json.objects(Json.array(data, "tasks"))) store.list("tasks").add(task);
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicehighrisk/getnewformhighrisk", this::newForm);
        routes.put("GET servicehighrisk/getlokasipelaksanaan", this::locations);
        routes.put("GET servicehighrisk/getpicsubcont", this::people);
        routes.put("GET servicehighrisk/getlistassign", this::assignable);
        routes.put("POST servicehighrisk/createplanhr", this::create);
        routes.put("GET servicehighrisk/getdataplan", this::plan);
        routes.put("POST servicehighrisk/approvalplanhr", this::approve);
        routes.put("POST servicehighrisk/rejectkonfirmasi", this::rejectFinal);
        routes.put("GET servicehighrisk/getalasankonfirmasi", this::reasons);
        routes.put("GET servicehighrisk/deletehrdoc", this::deleteDocument);
        routes.put("GET servicehighrisk/addassign", this::assign);
        routes.put("GET servicehighrisk/getplanhr", this::planList);
        routes.put("GET servicehighrisk/deleteplanhr", this::deletePlan);
        routes.put("GET servicehighrisk/getassign", this::assigned);
        routes.put("GET servicehighrisk/deleteassign", this::unassign);
        routes.put("GET servicehighrisk/getplanningactivitynew", this::monitorPlans);
        routes.put("GET servicehighrisk/getplanningactivitydetail", this::monitorPlan);
        routes.put("GET servicehighrisk/getsummarystartstop", this::monitorSummaries);
        routes.put("GET servicehighrisk/getsummarystartstopdetail", this::monitorSummary);
        routes.put("GET servicehighrisk/getdistrict", this::sites);
        routes.put("POST mobile/uploads", this::upload);
        routes.put("POST uploadfile/deletefile", this::deleteFile);
    }

    /** ClsNewFormPlanning: the sites, planning high risk and departments of the form. */
    private JsonObject newForm(Call call) throws Refusal {
        store.user(call);
        JsonObject answer = Json.result(true, "OK");
        answer.add("district", Json.array(data, "districts").deepCopy());
        answer.add("lokasi_highrisk", Json.array(data, "lokasi_highrisk").deepCopy());
        answer.add("dept_in_charge", Json.array(data, "dept_in_charge").deepCopy());
        return answer;
    }

    /** ?distrik=&lokasi_hr=: the sub-locations of the site and planning, with the next document id. */
    private JsonObject locations(Call call) throws Refusal {
        store.user(call);
        String site = call.query("distrik"), planning = call.query("lokasi_hr");
        if (!contains(Json.array(data, "districts"), site) || !contains(Json.array(data, "lokasi_highrisk"), planning)) {
            return Json.result(false, "Pilih Site dan Planning High Risk terlebih dahulu");
        }
        JsonArray found = new JsonArray();
        for (JsonObject l : Json.objects(Json.array(data, "sub_lokasi"))) {
            if (Json.str(l, "distrik").equals(site) && Json.str(l, "grp").equals(planning)) found.add(l.deepCopy());
        }
        JsonObject answer = Json.result(true, "OK");
        answer.addProperty("idHr", nextDocumentId(site));
        answer.add("sub_lokasi", found);
        return answer;
    }

    /** ClsPicSubContR: the people per role (data_gl, data_mic, data_sh, data_dh). */
    private JsonObject people(Call call) throws Refusal {
        store.user(call);
        JsonObject answer = Json.result(true, "OK");
        for (String role : new String[]{"gl", "mic", "sh", "dh"}) answer.add("data_" + role, role(role));
        return answer;
    }

    /** ClsPicSubContR: the GLs a plan can be assigned to (data). */
    private JsonObject assignable(Call call) throws Refusal {
        store.user(call);
        JsonObject answer = Json.result(true, "OK");
        answer.add("data", role("gl"));
        return answer;
    }

    private JsonArray role(String role) {
        JsonArray found = new JsonArray();
        for (JsonObject p : Json.objects(Json.array(data, "people"))) {
            if (Json.array(p, "_roles").contains(new com.google.gson.JsonPrimitive(role))) found.add(Json.view(p));
        }
        return found;
    }

    /** ClsHighrisk: a new plan, checked as the form checks it, and its first approval task (SH 1). */
    private JsonObject create(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject plan = call.json().getAsJsonObject();
        for (String key : new String[]{"distrik", "lokasi_hr", "activity", "lokasi_pelaksanaan", "start_date", "stop_date", "dept_in_charge", "nrp_gl_1", "nrp_sh_1", "nrp_dh"}) {
            if (Json.str(plan, key).trim().isEmpty()) return Json.result(false, key + " wajib diisi");
        }
        Date start = day(Json.str(plan, "start_date")), stop = day(Json.str(plan, "stop_date"));
        if (stop.before(start)) return Json.result(false, "Selesai pelaksanaan sebelum mulai pelaksanaan");
        if (Json.array(plan, "hrDocuments").size() < 2) return Json.result(false, "Mohon upload minimal 2 dokumen");
        for (JsonObject doc : Json.objects(Json.array(plan, "hrDocuments"))) {
            if (!Json.array(data, "uploads").contains(new com.google.gson.JsonPrimitive(Json.str(doc, "link_path")))) {
                return Json.result(false, "Dokumen " + Json.str(doc, "link_path") + " belum diupload");
            }
        }
        int n = Json.num(data, "_plan_seq") + 1;
        data.addProperty("_plan_seq", n);
        String pid = String.format(Locale.ROOT, "PHR-%04d", n);
        plan.addProperty("pid", pid);
        if (Json.str(plan, "id_dokumen").isEmpty() || Json.str(plan, "id_dokumen").equals("-")) plan.addProperty("id_dokumen", String.format(Locale.ROOT, "HR/%s/%s/%03d", Json.str(plan, "distrik"), new SimpleDateFormat("yyyyMM", Locale.ROOT).format(new Date()), n));
        plan.addProperty("created_by", Json.str(user, "nrp"));
        plan.addProperty("created_date", Json.now());
        int f = 0;
        for (JsonObject doc : Json.objects(Json.array(plan, "hrDocuments"))) doc.addProperty("pid_file", pid + "-F" + (++f));
        Json.array(data, "plans").add(plan);
        step(plan, "200", Json.str(plan, "nrp_sh_1"), user);
        return Json.result(true, "Plan High Risk " + Json.str(plan, "id_dokumen") + " berhasil dibuat");
    }

    /** ?pid_hr=: ClsHighriskR with the plan (data) and its documents (hrDoc). */
    private JsonObject plan(Call call) throws Refusal {
        store.user(call);
        JsonObject plan = find(call.query("pid_hr"));
        if (plan == null) return Json.result(false, "Plan " + call.query("pid_hr") + " tidak ditemukan");
        JsonObject answer = Json.result(true, "OK");
        JsonObject view = Json.view(plan);
        view.remove("hrDocuments");
        answer.add("data", view);
        answer.add("hrDoc", Json.array(plan, "hrDocuments").deepCopy());
        return answer;
    }

    /**
     * ClsHrApproval (pid, pid_task, status_doc, user_action 1 approve / 3 reject, user_notes, the
     * documents): only the holder of the plan's pending task acts. Approving SH 1's step (200) goes to
     * the MIC (300), the MIC's (the MIC handed to nrp_mic_alihkan when is_alihkan) to the DH (400),
     * the DH's ends the plan approved.
     */
    private JsonObject approve(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject plan = find(Json.str(body, "pid"));
        if (plan == null) return Json.result(false, "Plan " + Json.str(body, "pid") + " tidak ditemukan");
        JsonObject task = pendingTask(plan, Json.str(body, "pid_task"));
        if (task == null || !Json.str(task, "_assigned_to").equals(Json.str(user, "nrp"))) {
            return Json.result(false, "Plan ini tidak menunggu persetujuan Anda");
        }
        int action = Json.num(body, "user_action");
        if (action == 3) {
            if (Json.str(body, "user_notes").trim().length() < 5) return Json.result(false, "Alasan reject minimal 5 karakter");
            close(task, plan, "rejected", "Reject", Json.str(body, "user_notes"), user);
            plan.addProperty("status_desc", "Rejected");
            return Json.result(true, "Plan High Risk " + Json.str(plan, "id_dokumen") + " ditolak");
        }
        if (action != 1) return Json.result(false, "Aksi " + action + " tidak dikenal");
        if (body.has("hrDocuments") && Json.bool(body, "doc_has_changes")) plan.add("hrDocuments", Json.array(body, "hrDocuments").deepCopy());
        String status = Json.str(task, "status_doc");
        close(task, plan, "approved", "Approve", Json.str(body, "user_notes"), user);
        if (status.equals("200")) {
            step(plan, "300", Json.str(plan, "nrp_mic_1").isEmpty() ? Json.str(plan, "nrp_gl_1") : Json.str(plan, "nrp_mic_1"), user);
        } else if (status.equals("300")) {
            if (Json.bool(body, "is_alihkan")) {
                JsonObject mic = person(Json.str(body, "nrp_mic_alihkan"));
                if (mic == null) return Json.result(false, "NRP MIC " + Json.str(body, "nrp_mic_alihkan") + " tidak dikenal");
                plan.addProperty("nrp_mic_1", Json.str(mic, "nrp"));
                plan.addProperty("nama_mic_1", Json.str(mic, "name"));
                plan.addProperty("alasan_alihkan", Json.str(body, "alasan"));
            }
            step(plan, "400", Json.str(plan, "nrp_dh"), user);
        } else {
            plan.addProperty("status", 1000);
            plan.addProperty("status_desc", "Approved");
            plan.addProperty("approved_by", Json.str(user, "nrp"));
        }
        return Json.result(true, "Plan High Risk " + Json.str(plan, "id_dokumen") + " disetujui");
    }

    /** ClsHrApproval of the final approval's reject (pid = notif_key, pid_task, user_notes = the reason). */
    private JsonObject rejectFinal(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject plan = find(Json.str(body, "pid"));
        JsonObject task = plan == null ? null : pendingTask(plan, Json.str(body, "pid_task"));
        if (task == null || !Json.str(task, "_assigned_to").equals(Json.str(user, "nrp"))) {
            return Json.result(false, "Plan ini tidak menunggu persetujuan Anda");
        }
        if (Json.str(body, "user_notes").trim().isEmpty()) return Json.result(false, "Alasan wajib diisi");
        close(task, plan, "rejected", "Reject", Json.str(body, "user_notes"), user);
        plan.addProperty("status_desc", "Rejected");
        return Json.result(true, "Plan High Risk " + Json.str(plan, "id_dokumen") + " ditolak");
    }

    /** ?tipe=: ClsAlasanR with the reasons of that kind. */
    private JsonObject reasons(Call call) throws Refusal {
        store.user(call);
        JsonArray found = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "reasons"))) {
            if (Json.str(r, "tipe").equalsIgnoreCase(call.query("tipe"))) found.add(Json.view(r));
        }
        if (found.size() == 0) return Json.result(false, "Tidak ada alasan untuk " + call.query("tipe"));
        JsonObject answer = Json.result(true, "OK");
        answer.add("data", found);
        return answer;
    }

    /** ?pid_file=: removes a document from its plan. */
    private JsonObject deleteDocument(Call call) throws Refusal {
        store.user(call);
        for (JsonObject plan : Json.objects(Json.array(data, "plans"))) {
            JsonArray docs = Json.array(plan, "hrDocuments");
            for (JsonElement doc : docs) {
                if (Json.str(doc.getAsJsonObject(), "pid_file").equals(call.query("pid_file"))) {
                    docs.remove(doc);
                    return Json.result(true, "Dokumen dihapus");
                }
            }
        }
        return Json.result(false, "Dokumen " + call.query("pid_file") + " tidak ditemukan");
    }

    /** ?pid_hr=&nrp_pic=&pos_pic=: a PIC assigned to the plan (kept in its assign list). */
    private JsonObject assign(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject plan = find(call.query("pid_hr"));
        if (plan == null) return Json.result(false, "Plan " + call.query("pid_hr") + " tidak ditemukan");
        JsonObject pic = person(call.query("nrp_pic"));
        if (pic == null) return Json.result(false, "Pilih NRP PIC terlebih dahulu");
        for (JsonObject a : Json.objects(Json.array(plan, "assign"))) {
            if (Json.str(a, "nrp_pic").equals(call.query("nrp_pic"))) return Json.result(false, Json.str(pic, "name") + " sudah di-assign");
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("pid", Json.str(plan, "pid") + "-A" + (Json.array(plan, "assign").size() + 1));
        entry.addProperty("NAME", Json.str(pic, "name"));
        entry.addProperty("nrp_pic", Json.str(pic, "nrp"));
        entry.addProperty("pos_pic", call.query("pos_pic"));
        entry.addProperty("is_followup", 0);
        entry.addProperty("created_by", Json.str(user, "nrp"));
        Json.array(plan, "assign").add(entry);
        return Json.result(true, Json.str(pic, "name") + " di-assign ke " + Json.str(plan, "id_dokumen"));
    }

    /**
     * ?distrik=&periode_dari=&periode_sampai=&status_plan=&orderBy=&search=&orderDirection=&page=:
     * ClsPlanHR, the plans of the site (ALL: every site) whose days meet the period (dd/MM/yyyy; none
     * given: any), of the status (0: any), holding the search text, sorted by the field named, 20 a page.
     */
    private JsonObject planList(Call call) throws Refusal {
        store.user(call);
        String site = call.query("distrik");
        Date from = call.query("periode_dari").isEmpty() ? null : filterDay(call.query("periode_dari"));
        Date to = call.query("periode_sampai").isEmpty() ? null : filterDay(call.query("periode_sampai"));
        int status = call.query("status_plan").isEmpty() ? 0 : Integer.parseInt(call.query("status_plan"));
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject p : Json.objects(Json.array(data, "plans"))) {
            if (!site.isEmpty() && !site.equalsIgnoreCase("ALL") && !Json.str(p, "distrik").equals(site)) continue;
            if (status != 0 && Json.num(p, "status") != status) continue;
            if (from != null && day(Json.str(p, "stop_date")).before(from)) continue;
            if (to != null && day(Json.str(p, "start_date")).after(to)) continue;
            if (!Json.matches(p, call.query("search"), "id_dokumen", "distrik", "lokasi_hr", "activity", "lokasi_pelaksanaan",
                    "dept_in_charge", "nrp_gl_1", "nrp_gl_2", "nrp_gl_3", "nrp_mic_1", "status_desc")) continue;
            found.add(p);
        }
        String key = call.query("orderBy").isEmpty() ? "pid" : call.query("orderBy");
        java.util.Comparator<JsonObject> order = java.util.Comparator.comparing(p -> Json.str(p, key));
        found.sort(call.query("orderDirection").equalsIgnoreCase("DESC") ? order.reversed() : order);
        int page = Math.max(1, call.query("page").isEmpty() ? 1 : Integer.parseInt(call.query("page")));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * 20; i < Math.min(found.size(), page * 20); i++) {
            JsonObject row = Json.view(found.get(i));
            row.remove("hrDocuments");
            row.remove("assign");
            rows.add(row);
        }
        JsonObject answer = Json.result(true, "OK");
        answer.add("data", rows);
        answer.addProperty("recordsTotal", Json.array(data, "plans").size());
        answer.addProperty("recordsFiltered", found.size());
        answer.addProperty("allPage", (found.size() + 19) / 20);
        answer.addProperty("page", page);
        return answer;
    }

    /**
     * ?pid_hr=&alasan=: a plan deleted with its reason, as the plan list allows it: a planned plan
     * (terencana Yes) before the DH's step (status under 400) whose start is after today; its pending
     * approvals end with it.
     */
    private JsonObject deletePlan(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject plan = find(call.query("pid_hr"));
        if (plan == null) return Json.result(false, "Plan " + call.query("pid_hr") + " tidak ditemukan");
        if (call.query("alasan").trim().isEmpty()) return Json.result(false, "Alasan wajib diisi");
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        if (Json.num(plan, "status") >= 400 || !Json.str(plan, "terencana").equalsIgnoreCase("Yes")
                || Json.str(plan, "start_date").substring(0, 10).compareTo(today) <= 0) {
            return Json.result(false, "Plan High Risk " + Json.str(plan, "id_dokumen") + " tidak bisa dihapus");
        }
        for (JsonObject t : Json.objects(store.list("tasks"))) {
            String state = Json.str(t, "_state");
            if (Json.str(t, "notif_key").equals(Json.str(plan, "pid")) && (state.isEmpty() || state.equals("pending"))) {
                close(t, plan, "rejected", "Delete", call.query("alasan"), user);
            }
        }
        Json.array(data, "plans").remove(plan);
        JsonObject deleted = plan.deepCopy();
        deleted.addProperty("_alasan", call.query("alasan"));
        deleted.addProperty("_deleted_by", Json.str(user, "nrp"));
        Json.array(data, "_deleted").add(deleted);
        return Json.result(true, "Plan High Risk " + Json.str(plan, "id_dokumen") + " dihapus");
    }

    /** ?pid_hr=: ClsAssignR, the plan (plan_highrisk) and the PICs assigned to it (assign). */
    private JsonObject assigned(Call call) throws Refusal {
        store.user(call);
        JsonObject plan = find(call.query("pid_hr"));
        if (plan == null) return Json.result(false, "Plan " + call.query("pid_hr") + " tidak ditemukan");
        JsonObject answer = Json.result(true, "OK");
        JsonObject view = Json.view(plan);
        view.remove("hrDocuments");
        view.remove("assign");
        answer.add("plan_highrisk", view);
        answer.add("assign", Json.array(plan, "assign").deepCopy());
        return answer;
    }

    /** ?pid_hr=&nrp_pic=: a PIC taken off the plan; one who has followed the plan up stays. */
    private JsonObject unassign(Call call) throws Refusal {
        store.user(call);
        JsonObject plan = find(call.query("pid_hr"));
        if (plan == null) return Json.result(false, "Plan " + call.query("pid_hr") + " tidak ditemukan");
        for (JsonObject a : Json.objects(Json.array(plan, "assign"))) {
            if (!Json.str(a, "nrp_pic").equals(call.query("nrp_pic"))) continue;
            if (Json.num(a, "is_followup") == 1) return Json.result(false, Json.str(a, "NAME") + " sudah follow up, tidak bisa dihapus");
            Json.array(plan, "assign").remove(a);
            return Json.result(true, Json.str(a, "NAME") + " dihapus dari " + Json.str(plan, "id_dokumen"));
        }
        return Json.result(false, "PIC " + call.query("nrp_pic") + " tidak di-assign ke plan ini");
    }

    /**
     * The daily monitor's rows (phr.json's monitor: a plan's execution, its start/stop statuses and the
     * follow-ups of its PICs), each joined with its plan, of the site (ALL: every site) holding the
     * search text, sorted by the field named; page 0 (what the monitor asks) is every row, else 20 a page.
     */
    private JsonObject monitorList(Call call, boolean summary) throws Refusal {
        store.user(call);
        String site = call.query("distrik");
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject m : Json.objects(Json.array(data, "monitor"))) {
            JsonObject plan = find(Json.str(m, "pid_plan"));
            if (plan == null) continue;
            JsonObject row = summary ? summaryRow(m, plan) : activityRow(m, plan);
            if (!site.isEmpty() && !site.equalsIgnoreCase("ALL") && !Json.str(row, "distrik").equals(site)) continue;
            if (!Json.matches(row, call.query("search"), "distrik", "lokasi_hr", "activity", "lokasi_pelaksanaan", "dept_in_charge",
                    "status", "last_status_hr", "approved_by")) continue;
            found.add(row);
        }
        String key = call.query("orderBy");
        if (!key.isEmpty()) {
            java.util.Comparator<JsonObject> order = java.util.Comparator.comparing(r -> Json.str(r, key));
            found.sort(call.query("orderDirection").equalsIgnoreCase("DESC") ? order.reversed() : order);
        }
        int page = call.queryInt("page", 0);
        JsonArray rows = new JsonArray();
        for (int i = page <= 0 ? 0 : (page - 1) * 20; i < (page <= 0 ? found.size() : Math.min(found.size(), page * 20)); i++) rows.add(found.get(i));
        JsonObject answer = Json.result(true, "OK");
        answer.add("data", rows);
        answer.addProperty("recordsTotal", Json.array(data, "monitor").size());
        answer.addProperty("recordsFiltered", found.size());
        answer.addProperty("allPage", page <= 0 ? 1 : (found.size() + 19) / 20);
        answer.addProperty("page", page);
        return answer;
    }

    private JsonObject monitorPlans(Call call) throws Refusal {
        return monitorList(call, false);
    }

    private JsonObject monitorSummaries(Call call) throws Refusal {
        return monitorList(call, true);
    }

    /** ?pid_plan=&pid_mytask=: the plan's row (highrisk) and the follow-ups of its PICs (data). */
    private JsonObject monitorPlan(Call call) throws Refusal {
        store.user(call);
        JsonObject m = monitored(call.query("pid_plan"));
        if (m == null || !Json.str(m, "pid_mytask").equals(call.query("pid_mytask"))) {
            return Json.result(false, "Planning " + call.query("pid_plan") + " tidak ditemukan");
        }
        JsonObject plan = find(Json.str(m, "pid_plan"));
        JsonArray rows = new JsonArray();
        for (JsonObject f : Json.objects(Json.array(m, "followups"))) {
            JsonObject row = f.deepCopy();
            row.addProperty("pid_plan", Json.str(plan, "pid"));
            for (String k : new String[]{"distrik", "dept_in_charge", "lokasi_hr", "lokasi_pelaksanaan", "activity"}) row.addProperty(k, Json.str(plan, k));
            row.addProperty("status_plan", Json.str(plan, "status_desc"));
            rows.add(row);
        }
        JsonObject answer = Json.result(true, "OK");
        answer.add("highrisk", activityRow(m, plan));
        answer.add("data", rows);
        answer.addProperty("recordsTotal", rows.size());
        answer.addProperty("recordsFiltered", rows.size());
        return answer;
    }

    /** ?pid_hr=: the plan's last status (highrisk) and its PICs' inspections, with their findings (data). */
    private JsonObject monitorSummary(Call call) throws Refusal {
        store.user(call);
        JsonObject m = monitored(call.query("pid_hr"));
        if (m == null) return Json.result(false, "Planning " + call.query("pid_hr") + " tidak ditemukan");
        JsonObject head = summaryRow(m, find(Json.str(m, "pid_plan")));
        JsonArray rows = new JsonArray();
        for (JsonObject f : Json.objects(Json.array(m, "followups"))) {
            JsonObject row = head.deepCopy();
            row.addProperty("pid", Json.str(f, "pid"));
            row.addProperty("rank_status_hr", Json.array(m, "statuses").size());
            row.addProperty("nrp_pic", Json.str(f, "nrp_pic"));
            row.addProperty("name", Json.str(f, "name_pic"));
            row.addProperty("posisi_pic", Json.str(f, "pos_pic"));
            row.addProperty("jam_inspeksi", Json.num(f, "jam_followup"));
            row.addProperty("TEMUAN_KATEGORI", Json.str(f, "kategori_temuan"));
            row.addProperty("TEMUAN_JENIS", Json.str(f, "temuan_jenis"));
            row.addProperty("status_sap", Json.str(f, "status_sap"));
            rows.add(row);
        }
        JsonObject answer = Json.result(true, "OK");
        answer.add("highrisk", head);
        answer.add("data", rows);
        answer.addProperty("recordsTotal", rows.size());
        answer.addProperty("recordsFiltered", rows.size());
        return answer;
    }

    /** ClsDistrictList: the sites of the monitor's filters. */
    private JsonObject sites(Call call) throws Refusal {
        store.user(call);
        JsonObject answer = Json.result(true, "OK");
        answer.add("district_code", Json.array(data, "districts").deepCopy());
        return answer;
    }

    private JsonObject monitored(String pid) {
        for (JsonObject m : Json.objects(Json.array(data, "monitor"))) {
            if (!pid.isEmpty() && Json.str(m, "pid_plan").equals(pid) && find(pid) != null) return m;
        }
        return null;
    }

    /** ClsPlanningActivityHighrisk: the plan with its execution times and the task of its monitor. */
    private JsonObject activityRow(JsonObject m, JsonObject plan) {
        JsonObject row = new JsonObject();
        for (String k : new String[]{"pid", "distrik", "dept_in_charge", "terencana", "lokasi_hr", "activity", "lokasi_pelaksanaan"}) row.addProperty(k, Json.str(plan, k));
        row.addProperty("status", Json.str(plan, "status_desc"));
        row.addProperty("start_plan", Json.str(plan, "start_date"));
        row.addProperty("stop_plan", Json.str(plan, "stop_date"));
        JsonObject approver = person(Json.str(plan, "approved_by"));
        row.addProperty("approved_by", approver == null ? "" : Json.str(approver, "name"));
        row.addProperty("approved_by_nrp", Json.str(plan, "approved_by"));
        row.add("start_exec", m.get("start_exec"));
        row.add("stop_exec", m.get("stop_exec"));
        row.addProperty("pid_mytask", Json.str(m, "pid_mytask"));
        return row;
    }

    /** ClsSummaryStartStop: the plan with the last of its start/stop statuses. */
    private JsonObject summaryRow(JsonObject m, JsonObject plan) {
        JsonObject row = new JsonObject();
        row.addProperty("pid_hr", Json.str(plan, "pid"));
        for (String k : new String[]{"distrik", "terencana", "lokasi_hr", "activity", "lokasi_pelaksanaan", "start_date", "stop_date"}) row.addProperty(k, Json.str(plan, k));
        JsonArray statuses = Json.array(m, "statuses");
        JsonObject last = statuses.size() == 0 ? new JsonObject() : statuses.get(statuses.size() - 1).getAsJsonObject();
        row.addProperty("last_status_hr", Json.str(last, "status"));
        row.addProperty("last_status_hr_time", Json.str(last, "time"));
        return row;
    }

    /** Multipart (dir, files): the uploaded file names are kept; a plan may then name them. */
    private JsonObject upload(Call call) throws Refusal {
        store.user(call);
        Matcher m = FILE.matcher(call.body);
        int n = 0;
        while (m.find()) {
            Json.array(data, "uploads").add(m.group(1));
            n++;
        }
        if (n == 0) return Json.result(false, "Tidak ada file");
        return Json.result(true, n + " file berhasil diupload");
    }

    /** ?token=&file=HrDocument/name: an uploaded file removed. */
    private JsonObject deleteFile(Call call) throws Refusal {
        String name = call.query("file").replaceFirst("^HrDocument/", "");
        if (!Json.array(data, "uploads").remove(new com.google.gson.JsonPrimitive(name))) {
            return Json.result(false, "File " + name + " tidak ditemukan");
        }
        return Json.result(true, "File dihapus");
    }

    /** A pending task for the plan's next approver, with the extras its screen reads. */
    private void step(JsonObject plan, String status, String nrp, JsonObject by) {
        String pid = Json.str(plan, "pid");
        String taskId = "PHRT-" + (store.list("tasks").size() + 1);
        JsonObject task = new JsonObject();
        task.addProperty("id", taskId);
        task.addProperty("app_id", APP_ID);
        task.addProperty("notif_key", pid);
        task.addProperty("notif_type", "HIGHRISK");
        task.addProperty("date_inserted", Json.now());
        task.addProperty("subject", "Plan High Risk " + Json.str(plan, "id_dokumen"));
        task.addProperty("text_header", "Plan High Risk " + Json.str(plan, "id_dokumen"));
        task.addProperty("text_sub_header", Json.str(plan, "distrik") + " - " + Json.str(plan, "lokasi_hr"));
        task.addProperty("text_date", Json.str(plan, "start_date"));
        task.addProperty("text_main_view", Json.str(plan, "lokasi_pelaksanaan"));
        task.addProperty("text_body", Json.str(plan, "activity") + "<br>" + Json.str(plan, "start_date") + " s/d " + Json.str(plan, "stop_date"));
        task.addProperty("status_doc", status);
        task.addProperty("extra_field2", status.equals("200") ? "SH" : status.equals("300") ? "MIC" : "DH");
        task.addProperty("extra_field3", pid + "-AP" + status);
        task.addProperty("icon_picture", "");
        task.addProperty("class_name", status.equals("400")
                ? FINAL + "#header~Approval Final Plan High Risk"
                : FORM + "#header~Approval Plan High Risk#flag~Approval#pid_hr~" + pid + "#pid_task~" + taskId
                        + "#status_doc~" + status + "#extra_field3~" + pid + "-AP" + status);
        task.addProperty("_assigned_to", nrp);
        task.addProperty("_requested_by", Json.str(plan, "created_by"));
        JsonObject entry = new JsonObject();
        entry.addProperty("subject", status.equals("200") ? "Submitted" : "Approved");
        entry.addProperty("date_", Json.now());
        entry.addProperty("body", Json.str(by, "name"));
        entry.addProperty("_by", Json.str(by, "nrp"));
        Json.array(task, "_history").add(entry);
        store.list("tasks").add(task);
        plan.addProperty("status", Integer.parseInt(status));
        plan.addProperty("status_desc", "Waiting " + (status.equals("200") ? "SH" : status.equals("300") ? "MIC" : "DH"));
    }

    private void close(JsonObject task, JsonObject plan, String state, String desc, String notes, JsonObject by) {
        task.addProperty("_state", state);
        JsonObject entry = new JsonObject();
        entry.addProperty("subject", desc);
        entry.addProperty("date_", Json.now());
        entry.addProperty("body", Json.str(by, "name") + (notes.isEmpty() || notes.equals("-") ? "" : ": " + notes));
        entry.addProperty("_by", Json.str(by, "nrp"));
        entry.addProperty("user_action", state.equals("approved") ? 1 : 3);
        entry.addProperty("user_action_desc", desc);
        entry.addProperty("user_notes", notes);
        Json.array(task, "_history").add(entry);
        if (!Json.str(plan, "created_by").isEmpty()) {
            InboxRoutes.send(store, Json.str(plan, "created_by"), Json.str(by, "name"), Json.str(task, "subject") + ": " + desc,
                    desc + " by " + Json.str(by, "name") + (notes.isEmpty() || notes.equals("-") ? "" : " (" + notes + ")") + ".");
        }
    }

    private JsonObject pendingTask(JsonObject plan, String taskId) {
        for (JsonObject t : Json.objects(store.list("tasks"))) {
            String state = Json.str(t, "_state");
            if (Json.str(t, "id").equals(taskId) && Json.str(t, "notif_key").equals(Json.str(plan, "pid"))
                    && (state.isEmpty() || state.equals("pending"))) return t;
        }
        return null;
    }

    private JsonObject find(String pid) {
        for (JsonObject p : Json.objects(Json.array(data, "plans"))) {
            if (!pid.isEmpty() && Json.str(p, "pid").equals(pid)) return p;
        }
        return null;
    }

    private JsonObject person(String nrp) {
        for (JsonObject p : Json.objects(Json.array(data, "people"))) {
            if (!nrp.isEmpty() && Json.str(p, "nrp").equals(nrp)) return p;
        }
        return null;
    }

    private String nextDocumentId(String site) {
        String month = new SimpleDateFormat("yyyyMM", Locale.ROOT).format(new Date());
        return String.format(Locale.ROOT, "HR/%s/%s/%03d", site, month, Json.num(data, "_plan_seq") + 1);
    }

    private static Date filterDay(String text) throws Refusal {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT);
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            throw new Refusal(400, "'" + text + "' is not a date (dd/MM/yyyy).");
        }
    }

    private static boolean contains(JsonArray list, String value) {
        return !value.isEmpty() && list.contains(new com.google.gson.JsonPrimitive(value));
    }

    private static Date day(String text) throws Refusal {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        format.setLenient(false);
        try {
            return format.parse(text.length() > 10 ? text.substring(0, 10) : text);
        } catch (ParseException e) {
            throw new Refusal(400, "'" + text + "' is not a date (yyyy-MM-dd).");
        }
    }
}
