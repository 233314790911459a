package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * FLUS (FlusApi, "ServiceFlus/..." on the app address, uploads on the file address), from the part's own
 * data file (backend/flus.json: menu entries and grants, the FLUS menu, delivery-deviation tasks with
 * their trips, indirect-cost tasks with their not-achieved entries, subordinates, Safety Leadership
 * targets and coaching sessions). A task's status moves 1 (task list) -> 2 (observation/validation)
 * when its follow-up is submitted, and 2 -> 3 (closed) or back to 1 on the validator's decision; a
 * coaching session posted on a target counts towards it and the target closes once the count reaches
 * the target.
 */
final class FlusRoutes {
    private final Store store;
    private final JsonObject data;

    FlusRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/flus.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceflus/getmenu", this::menu);
        routes.put("GET serviceflus/gettasklist", this::deliveryList);
        routes.put("GET serviceflus/gettasklistdetail", this::deliveryDetail);
        routes.put("POST serviceflus/updatedatacnc", this::deliveryFollowUp);
        routes.put("POST uploadzaldara/upload_flus_cnc", this::evidenceUpload);
        for (JsonObject task : Json.objects(Json.array(data, "delivery_tasks"))) {
            for (JsonObject row : Json.objects(Json.array(task, "_rows"))) {
                // the pid is the last path segment: one route per trip
                routes.put("DELETE deleteflusevidence/" + Json.str(row, "pid").toLowerCase(Locale.ROOT), call -> evidenceDelete(call, task, row));
            }
        }
        routes.put("GET serviceflus/gettasklistindirectcost", this::indirectList);
        routes.put("GET serviceflus/gettasklistdetailcost", this::indirectDetail);
        routes.put("POST serviceflus/updatedataidcost", this::indirectFollowUp);
        routes.put("POST serviceflus/approvetask", this::approve);
        routes.put("GET serviceflus/getlistsubordinatsl", this::subordinates);
        routes.put("GET serviceflus/getlistsl", this::targets);
        routes.put("GET serviceflus/gettracksl", this::track);
        routes.put("POST serviceflus/postactivityaddsl", this::addActivity);
        routes.put("POST upload/upload_cnc_sl", this::photoUpload);
    }

    private static JsonObject reply(boolean status, String remark, JsonArray list) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("remark", remark);
        o.addProperty("remarks", remark);
        if (list != null) {
            o.add("data", list);
            o.addProperty("total", list.size());
        }
        return o;
    }

    private static JsonArray views(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) array.add(Json.view(o));
        return array;
    }

    private static JsonArray timeline(JsonObject task) {
        JsonArray array = new JsonArray();
        for (JsonElement e : Json.array(task, "_timeline")) {
            JsonObject o = new JsonObject();
            o.add("content", e);
            array.add(o);
        }
        return array;
    }

    private static String nrp(JsonObject account) {
        return Json.str(account, "nrp");
    }

    private JsonObject find(String key, String idKey, String id) {
        for (JsonObject o : Json.objects(Json.array(data, key))) {
            if (Json.str(o, idKey).equals(id)) return o;
        }
        return null;
    }

    private static JsonObject row(JsonObject task, String pid) {
        for (JsonObject r : Json.objects(Json.array(task, "_rows"))) {
            if (Json.str(r, "pid").equals(pid)) return r;
        }
        return null;
    }

    private JsonObject menu(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject m : Json.objects(Json.array(data, "flus_menu"))) list.add(store.withAddresses(Json.view(m), "menu_icon"));
        return reply(true, "", list);
    }

    // ---- delivery deviations (Follow Up Deviasi Pengantaran) ----

    /** GetTasklist?status=1|2|3: the caller's delivery tasks in that status. */
    private JsonObject deliveryList(Call call) throws Refusal {
        JsonObject account = store.user(call);
        int status = call.queryInt("status", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : Json.objects(Json.array(data, "delivery_tasks"))) {
            if (Json.str(t, "_pic").equals(nrp(account)) && Json.num(t, "status") == status) found.add(t);
        }
        return reply(true, found.isEmpty() ? "Data tidak ditemukan" : "", views(found));
    }

    private JsonObject ownDelivery(JsonObject account, String taskId) {
        JsonObject task = find("delivery_tasks", "pid", taskId);
        return task != null && Json.str(task, "_pic").equals(nrp(account)) ? task : null;
    }

    /** GetTasklistDetail?task_id=: the task's trips (is_enabled only while the task waits for its follow-up) and timeline. */
    private JsonObject deliveryDetail(Call call) throws Refusal {
        JsonObject task = ownDelivery(store.user(call), call.query("task_id"));
        if (task == null) return reply(false, "Task tidak ditemukan", null);
        JsonArray rows = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(task, "_rows"))) {
            JsonObject v = store.withAddresses(Json.view(r), "evidence_path");
            v.addProperty("is_enabled", Json.bool(r, "is_enabled") && Json.num(task, "status") == 1);
            rows.add(v);
        }
        JsonObject o = reply(true, "", rows);
        o.add("TimeLine", timeline(task));
        return o;
    }

    /** UpdateDataCnc (List<HasilFollowUp>): the follow-up of every open trip of one task, each with evidence, reason, result and plan. */
    private JsonObject deliveryFollowUp(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonElement body = call.json();
        if (!body.isJsonArray() || body.getAsJsonArray().size() == 0) return Json.result(false, "Tidak ada data follow up");
        JsonObject task = null;
        for (JsonObject in : Json.objects(body.getAsJsonArray())) {
            JsonObject t = ownDelivery(account, Json.str(in, "task_id"));
            JsonObject r = t == null ? null : row(t, Json.str(in, "pid"));
            if (r == null || (task != null && t != task)) return Json.result(false, "Data " + Json.str(in, "pid") + " tidak ditemukan");
            if (Json.num(t, "status") != 1 || !Json.bool(r, "is_enabled")) return Json.result(false, "Data " + Json.str(in, "pid") + " sudah di follow up");
            for (String key : new String[]{"evidence_path", "reason_deviasi", "result_cnc", "obs_action_plan"}) {
                if (Json.str(in, key).trim().isEmpty()) return Json.result(false, "Isian " + key + " kosong");
            }
            task = t;
        }
        for (JsonObject r : Json.objects(Json.array(task, "_rows"))) {
            if (Json.bool(r, "is_enabled") && !listed(body.getAsJsonArray(), Json.str(r, "pid"))) return Json.result(false, "Data " + Json.str(r, "pid") + " belum diisi");
        }
        for (JsonObject in : Json.objects(body.getAsJsonArray())) {
            JsonObject r = row(task, Json.str(in, "pid"));
            for (String key : new String[]{"reason_deviasi", "result_cnc", "obs_action_plan", "followup_date"}) r.addProperty(key, Json.str(in, key));
        }
        task.addProperty("status", 2);
        Json.array(task, "_timeline").add("<b>" + Json.now().substring(0, 10) + "</b> Follow up disubmit oleh " + Json.str(account, "name"));
        return Json.result(true, "Follow up berhasil disimpan");
    }

    private static boolean listed(JsonArray list, String pid) {
        for (JsonObject o : Json.objects(list)) {
            if (Json.str(o, "pid").equals(pid)) return true;
        }
        return false;
    }

    private JsonObject openTrip(String pid) {
        for (JsonObject t : Json.objects(Json.array(data, "delivery_tasks"))) {
            JsonObject r = row(t, pid);
            if (r != null && Json.num(t, "status") == 1 && Json.bool(r, "is_enabled")) return r;
        }
        return null;
    }

    private static final Pattern FILE = Pattern.compile("Content-Disposition: form-data; name=\"files\"; filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    /** UploadZALDARA/upload_flus_cnc?pid= (multipart "files"): the photo becomes the open trip's evidence. */
    private JsonObject evidenceUpload(Call call) {
        Matcher m = FILE.matcher(call.body);
        JsonObject trip = openTrip(call.query("pid"));
        if (!m.find()) return Json.result(false, "Tidak ada file");
        if (trip == null) return Json.result(false, "Data " + call.query("pid") + " tidak bisa diupdate");
        trip.addProperty("evidence_path", "https://files.example/Flus/evidence/1565C0/" + m.group(1));
        return Json.result(true, "Evidence berhasil diupload");
    }

    /** DELETE DeleteFlusEvidence/{pid}: the open trip's evidence removed. */
    private JsonObject evidenceDelete(Call call, JsonObject task, JsonObject trip) throws Refusal {
        JsonObject account = store.user(call);
        if (!Json.str(task, "_pic").equals(nrp(account))) return Json.result(false, "Data tidak ditemukan");
        if (Json.num(task, "status") != 1 || !Json.bool(trip, "is_enabled")) return Json.result(false, "Evidence tidak bisa dihapus");
        if (Json.str(trip, "evidence_path").isEmpty()) return Json.result(false, "Tidak ada evidence");
        trip.remove("evidence_path");
        return Json.result(true, "Evidence dihapus");
    }

    // ---- indirect cost ----

    private static boolean canAct(JsonObject task, String nrp) {
        int status = Json.num(task, "status");
        return (status == 1 && Json.str(task, "_pic").equals(nrp)) || (status == 2 && Json.str(task, "_validator").equals(nrp));
    }

    /** GetTasklistIndirectCost?status=: the district's tasks in that status; is_readonly where the caller has nothing to do. */
    private JsonObject indirectList(Call call) throws Refusal {
        JsonObject account = store.user(call);
        int status = call.queryInt("status", 0);
        JsonArray list = new JsonArray();
        for (JsonObject t : Json.objects(Json.array(data, "indirect_tasks"))) {
            if (!Json.str(t, "distrik").equals(Json.str(account, "district")) || Json.num(t, "status") != status) continue;
            JsonObject v = Json.view(t);
            v.remove("status");
            v.addProperty("totalNotAchieve", Json.array(t, "_rows").size());
            v.addProperty("is_readonly", !canAct(t, nrp(account)));
            list.add(v);
        }
        return reply(true, "", list);
    }

    private JsonObject indirect(JsonObject account, String taskId) {
        JsonObject task = find("indirect_tasks", "task_id", taskId);
        return task != null && Json.str(task, "distrik").equals(Json.str(account, "district")) ? task : null;
    }

    /** GetTasklistDetailCost?task_id=&status=: the entries (editable for the PIC of a task in status 1) and the timeline. */
    private JsonObject indirectDetail(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject task = indirect(account, call.query("task_id"));
        if (task == null) return reply(false, "Task tidak ditemukan", null);
        boolean editable = Json.num(task, "status") == 1 && Json.str(task, "_pic").equals(nrp(account));
        JsonArray rows = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(task, "_rows"))) {
            JsonObject v = Json.view(r);
            v.addProperty("is_enabled", editable);
            rows.add(v);
        }
        JsonObject o = reply(true, "", rows);
        o.add("TimeLine", timeline(task));
        return o;
    }

    /** UpdateDataIdCost (List<Datum>): the PICA of every entry of one task (problem identification and corrective action). */
    private JsonObject indirectFollowUp(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonElement body = call.json();
        if (!body.isJsonArray() || body.getAsJsonArray().size() == 0) return Json.result(false, "Tidak ada data");
        JsonObject task = null;
        for (JsonObject in : Json.objects(body.getAsJsonArray())) {
            JsonObject t = indirect(account, Json.str(in, "task_id"));
            if (t == null || row(t, Json.str(in, "pid")) == null || (task != null && t != task)) return Json.result(false, "Data " + Json.str(in, "pid") + " tidak ditemukan");
            if (Json.num(t, "status") != 1 || !Json.str(t, "_pic").equals(nrp(account))) return Json.result(false, "Task bukan tugas Anda");
            if (Json.str(in, "problem_identification").trim().isEmpty() || Json.str(in, "corrective_act").trim().isEmpty()) {
                return Json.result(false, "Problem identification dan corrective action wajib diisi");
            }
            task = t;
        }
        if (body.getAsJsonArray().size() != Json.array(task, "_rows").size()) return Json.result(false, "Semua data wajib diisi");
        for (JsonObject in : Json.objects(body.getAsJsonArray())) {
            JsonObject r = row(task, Json.str(in, "pid"));
            for (String key : new String[]{"problem_identification", "corrective_act", "followup_date"}) r.addProperty(key, Json.str(in, key));
        }
        task.addProperty("status", 2);
        Json.array(task, "_timeline").add("<b>" + Json.now().substring(0, 10) + "</b> PICA disubmit oleh " + Json.str(account, "name"));
        return Json.result(true, "PICA berhasil disimpan");
    }

    /** ApproveTask {task_id, followup_date, is_approve}: the validator closes the task or sends it back. */
    private JsonObject approve(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonElement body = call.json();
        if (!body.isJsonObject()) throw new Refusal(400, "The request body is not an object.");
        JsonObject in = body.getAsJsonObject();
        JsonObject task = indirect(account, Json.str(in, "task_id"));
        if (task == null) return Json.result(false, "Task tidak ditemukan");
        if (Json.num(task, "status") != 2 || !Json.str(task, "_validator").equals(nrp(account))) return Json.result(false, "Task tidak menunggu validasi Anda");
        boolean approved = Json.bool(in, "is_approve");
        task.addProperty("status", approved ? 3 : 1);
        Json.array(task, "_timeline").add(new JsonPrimitive("<b>" + Json.now().substring(0, 10) + "</b> " + (approved ? "Approved" : "Rejected") + " oleh " + Json.str(account, "name")));
        return Json.result(true, approved ? "Task di-approve" : "Task dikembalikan ke PIC");
    }

    // ---- Safety Leadership coaching ----

    private JsonObject subordinates(Call call) throws Refusal {
        JsonObject account = store.user(call);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : Json.objects(Json.array(data, "subordinates"))) {
            if (Json.str(s, "_leader").equals(nrp(account))) found.add(s);
        }
        return reply(true, "", views(found));
    }

    private int done(JsonObject target) {
        int count = 0;
        for (JsonObject a : Json.objects(Json.array(data, "sl_activities"))) {
            if (Json.str(a, "pid_target").equals(Json.str(target, "pid"))) count++;
        }
        return count;
    }

    private boolean closed(JsonObject target) {
        return done(target) >= Json.num(target, "target");
    }

    /** GetListSL?kategori=tasklist|Closed: the caller's targets still open / reached, with the sessions counted. */
    private JsonObject targets(Call call) throws Refusal {
        JsonObject account = store.user(call);
        boolean wantClosed = "Closed".equalsIgnoreCase(call.query("kategori"));
        JsonArray list = new JsonArray();
        for (JsonObject t : Json.objects(Json.array(data, "sl_targets"))) {
            if (!Json.str(t, "_gl").equals(nrp(account)) || closed(t) != wantClosed) continue;
            JsonObject v = Json.view(t);
            v.addProperty("total_progressive_activity", String.valueOf(done(t)));
            v.addProperty("kategori", wantClosed ? "Closed" : "tasklist");
            list.add(v);
        }
        return reply(true, "", list);
    }

    private JsonObject ownTarget(JsonObject account, String pid) {
        JsonObject t = find("sl_targets", "pid", pid);
        return t != null && Json.str(t, "_gl").equals(nrp(account)) ? t : null;
    }

    /** GetTrackSL?pid_target=: the sessions of the caller's target, each with the count reached by then. */
    private JsonObject track(Call call) throws Refusal {
        JsonObject target = ownTarget(store.user(call), call.query("pid_target"));
        if (target == null) return reply(false, "Target tidak ditemukan", null);
        JsonArray list = new JsonArray();
        int n = 0;
        for (JsonObject a : Json.objects(Json.array(data, "sl_activities"))) {
            if (!Json.str(a, "pid_target").equals(Json.str(target, "pid"))) continue;
            JsonObject v = store.withAddresses(Json.view(a), "attachment");
            v.addProperty("total_progressive_activity", (++n) + " / " + Json.str(target, "target"));
            list.add(v);
        }
        return reply(true, "", list);
    }

    /** PostActivityAddSL {pid_target, gl_nrp, tema, subordinat_nrp, attachment}: one coaching session on an open target. */
    private JsonObject addActivity(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonElement body = call.json();
        if (!body.isJsonObject()) throw new Refusal(400, "The request body is not an object.");
        JsonObject in = body.getAsJsonObject();
        JsonObject target = ownTarget(account, Json.str(in, "pid_target"));
        if (target == null) return Json.result(false, "Target tidak ditemukan");
        if (closed(target)) return Json.result(false, "Target periode ini sudah tercapai");
        if (Json.str(in, "tema").trim().isEmpty()) return Json.result(false, "Tema wajib diisi");
        JsonObject sub = null;
        for (JsonObject s : Json.objects(Json.array(data, "subordinates"))) {
            if (Json.str(s, "_leader").equals(nrp(account)) && Json.str(s, "nrp").equals(Json.str(in, "subordinat_nrp"))) sub = s;
        }
        if (sub == null) return Json.result(false, "NRP " + Json.str(in, "subordinat_nrp") + " bukan subordinat Anda");
        JsonObject a = new JsonObject();
        a.addProperty("pid", "SLA-" + (Json.array(data, "sl_activities").size() + 1));
        a.addProperty("pid_target", Json.str(target, "pid"));
        a.addProperty("tanggal", Json.now().substring(0, 10));
        a.addProperty("remark", "Coaching");
        a.addProperty("gl_nama", Json.str(account, "name"));
        a.addProperty("tema", Json.str(in, "tema").trim());
        a.addProperty("subordinat_nrp", Json.str(sub, "nrp"));
        a.addProperty("subordinat_nama", Json.str(sub, "nama"));
        a.addProperty("subordinat_jabatan", Json.str(sub, "jabatan"));
        String attachment = Json.str(in, "attachment");
        if (!attachment.isEmpty()) a.addProperty("attachment", "https://files.example/Flus/coaching/2E7D32/" + attachment);
        Json.array(data, "sl_activities").add(a);
        return Json.result(true, "Coaching counseling tersimpan");
    }

    /** Upload/upload_cnc_sl (multipart "token" text, "files"): ClsReturnFotoSafety with the kept file name. */
    private JsonObject photoUpload(Call call) throws Refusal {
        Matcher token = Pattern.compile("name=\"token\"[^\\n]*\\n(?:[^\\n]*\\n)*?\\r?\\n([^\\r\\n]*)").matcher(call.body);
        String value = token.find() ? token.group(1).trim().replace("\"", "") : "";
        if (!isSession(value)) throw new Refusal(401, Store.DENIED);
        Matcher m = FILE.matcher(call.body);
        JsonObject o = new JsonObject();
        if (!m.find()) {
            o.addProperty("status", false);
            o.addProperty("remark", "Tidak ada file");
            return o;
        }
        o.addProperty("status", true);
        o.addProperty("remark", "Foto berhasil diupload");
        o.addProperty("filename", m.group(1));
        return o;
    }

    /** Whether the token (a form part here, not the Authorization header) is a session still running. */
    private boolean isSession(String token) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(store.sessionEnd(token)).getTime() > System.currentTimeMillis();
        } catch (NullPointerException | ParseException notIssued) {
            return false;
        }
    }
}
