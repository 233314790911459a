package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * The Renvalia service of part general_brcb (RenvaliaApi "ServiceRenvalia/..." on ApiUrls.appUrl): the
 * agreement picture and texts shown before a statement of readiness for work ("Surat Pernyataan Siap
 * Kerja") is made, the statements submitted (kept, waiting for the superior) and the caller's list of
 * them; plus "MobileAppsServices/getAboutMe", the employee's data rows that the create screen reads
 * (the rows' order is the data file's "about_me_fields", each value taken from the account). Data: its
 * own file backend/brcb.json (menu entry BRC01 and its grants, the agreement, the superiors per nrp, one
 * statement of 10001). Also the vaccination attendance approval (VaksinApi "ServiceVaksin/..."): the task
 * list's ca13 tasks of a superior, the attendance record each names, and the superior's approve or reject,
 * kept on the record and closing the task. And the APD requests waiting for a safety leader (QuaneniaApi
 * "ServiceQuanenia/getListApproveBypid", "ApproveQuanenia"): the task list's ca17 tasks, the request each
 * names, and the leader's approve or reject, kept on the request and closing the task. Every call needs the
 * session token.
 */
final class BrcbRoutes {
    private final Store store;
    private final JsonObject data;

    BrcbRoutes(Store store) {
        this.store = store;
        this.data = store.part("/backend/brcb.json");
        store.list("task_categories").add(data.getAsJsonObject("task_category"));
        store.list("task_categories").add(data.getAsJsonObject("task_category_apd"));
        for (JsonObject task : Json.objects(Json.array(data, "tasks"))) store.list("tasks").add(task);
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicerenvalia/getimcovid", this::agreement);
        routes.put("GET servicerenvalia/getlistdatasuper", this::list);
        routes.put("POST servicerenvalia/insertdatasp", this::insert);
        routes.putIfAbsent("GET mobileappsservices/getaboutme", this::aboutMe);
        routes.put("GET servicevaksin/getlistabsenbypid", this::absen);
        routes.put("POST servicevaksin/approvevaksin", this::approveVaksin);
        routes.put("GET servicequanenia/getlistapprovebypid", this::apdRequest);
        routes.put("POST servicequanenia/approvequanenia", this::approveApd);
    }

    private JsonElement agreement(Call call) throws Refusal {
        store.user(call);
        JsonObject agreement = data.getAsJsonObject("agreement").deepCopy();
        String path = Json.str(agreement, "url_picture");
        agreement.addProperty("url_picture", call.url.newBuilder().encodedPath(path).query(null).build().toString());
        return agreement;
    }

    /** The statements requested by the account whose pid_user is the "user" parameter, newest first. */
    private JsonElement list(Call call) throws Refusal {
        store.user(call);
        JsonObject owner = null;
        for (JsonObject a : Json.objects(store.list("accounts"))) {
            if (Json.str(a, "pid_user").equals(call.query("user"))) owner = a;
        }
        JsonArray out = new JsonArray();
        if (owner == null) return out;
        JsonArray statements = Json.array(data, "statements");
        for (int i = statements.size() - 1; i >= 0; i--) {
            JsonObject s = statements.get(i).getAsJsonObject();
            if (Json.str(s, "request").equals(Json.str(owner, "nrp"))) out.add(Json.view(s));
        }
        for (JsonElement s : out) s.getAsJsonObject().addProperty("total", out.size());
        return out;
    }

    /** A new statement of the caller, waiting for the superior; dates and the condition are required. */
    private JsonElement insert(Call call) throws Refusal {
        JsonObject user = store.user(call);
        Map<String, String> form = form(call.body);
        String awal = form.getOrDefault("awal", ""), akhir = form.getOrDefault("akhir", "");
        String kondisi = form.getOrDefault("kondisi", "");
        if (awal.isEmpty() || akhir.isEmpty()) return Json.result(false, "Tanggal awal dan akhir harus diisi");
        if (kondisi.isEmpty()) return Json.result(false, "Kondisi badan harus dipilih");
        if (akhir.compareTo(awal) < 0) return Json.result(false, "Tanggal akhir sebelum tanggal awal");
        JsonArray statements = Json.array(data, "statements");
        String nrp = Json.str(user, "nrp");
        JsonObject superior = data.getAsJsonObject("superiors").getAsJsonObject(nrp);
        JsonObject s = new JsonObject();
        s.addProperty("pid", "SP-" + (statements.size() + 1));
        s.addProperty("nrp", nrp);
        s.addProperty("request", nrp);
        for (String key : new String[] {"nama", "jabatan", "dept", "district", "awal", "akhir", "kondisi"}) {
            s.addProperty(key, form.getOrDefault(key, ""));
        }
        s.addProperty("tanggalpengajuan", form.getOrDefault("tglcreate", Json.now()));
        s.addProperty("pengajuan", "Surat Pernyataan Siap Kerja");
        s.addProperty("status", "Menunggu persetujuan atasan");
        s.addProperty("persetujuanatasan", 2);
        s.addProperty("nrpatasam", superior == null ? "" : Json.str(superior, "nrp"));
        s.addProperty("namaatasan", superior == null ? "" : Json.str(superior, "nama"));
        s.addProperty("tanggalpersetujuan", "");
        s.addProperty("catatanatasan", "");
        statements.add(s);
        return Json.result(true, "Surat Pernyataan Siap Kerja berhasil dibuat");
    }

    private JsonElement aboutMe(Call call) throws Refusal {
        store.user(call);
        JsonObject account = null;
        for (JsonObject a : Json.objects(store.list("accounts"))) {
            if (Json.str(a, "pid_user").equals(call.query("user"))) account = a;
        }
        if (account == null) throw new Refusal(404, "No employee " + call.query("user"));
        JsonArray rows = new JsonArray();
        for (JsonObject field : Json.objects(Json.array(data, "about_me_fields"))) {
            JsonObject row = new JsonObject();
            row.addProperty("field_name", Json.str(field, "field_name"));
            row.addProperty("field_value", Json.str(account, Json.str(field, "key")));
            row.addProperty("icon", "");
            rows.add(row);
        }
        return rows;
    }

    /** The vaccine attendance record that a ca13 task names (its notif_key); unknown: 404. */
    private JsonElement absen(Call call) throws Refusal {
        store.user(call);
        JsonObject record = absenRecord(call.query("pid"));
        if (record == null) throw new Refusal(404, "No attendance " + call.query("pid"));
        return Json.view(record);
    }

    /**
     * The superior's approve (user_action 1) or reject (3) of a vaccine attendance: only on the caller's own
     * pending ca13 task, with a note (the screen's rule); the record takes the decision, the task is closed.
     */
    private JsonElement approveVaksin(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject task = null;
        for (JsonObject t : Json.objects(store.list("tasks"))) {
            if (Json.str(t, "app_id").equals("ca13") && Json.str(t, "id").equals(Json.str(body, "id"))) task = t;
        }
        if (task == null || !Json.str(task, "_assigned_to").equals(Json.str(user, "nrp"))) {
            return Json.result(false, "Tugas tidak ditemukan");
        }
        if (!Json.str(task, "_state").isEmpty()) return Json.result(false, "Tugas sudah diproses");
        if (Json.str(body, "user_notes").trim().isEmpty()) return Json.result(false, "Harap diisi catatan Atasan");
        int action = Json.num(body, "user_action");
        if (action != 1 && action != 3) return Json.result(false, "Aksi tidak dikenal");
        JsonObject record = absenRecord(Json.str(task, "notif_key"));
        if (record == null) return Json.result(false, "Absensi tidak ditemukan");
        record.addProperty("status", action == 1 ? "Approved" : "Rejected");
        record.addProperty("keterangan", Json.str(body, "user_notes"));
        record.addProperty("revisiby", Json.str(user, "nrp"));
        task.addProperty("_state", "done");
        task.addProperty("user_action", action);
        JsonObject history = new JsonObject();
        history.addProperty("subject", Json.str(body, "user_action_desc"));
        history.addProperty("date_", Json.now());
        history.addProperty("body", Json.str(body, "user_notes"));
        history.addProperty("_by", Json.str(user, "nrp"));
        Json.array(task, "_history").add(history);
        return Json.result(true, "Absensi " + Json.str(record, "nama") + " berhasil di" + (action == 1 ? "setujui" : "tolak"));
    }

    /** The APD request that a ca17 task names (its notif_key), photo addresses made absolute; unknown: 404. */
    private JsonElement apdRequest(Call call) throws Refusal {
        store.user(call);
        JsonObject request = apdRecord(call.query("pid"));
        if (request == null) throw new Refusal(404, "No APD request " + call.query("pid"));
        return store.withAddresses(Json.view(request), "image", "image2", "image3", "image4");
    }

    /**
     * The safety leader's approve (user_action 1) or reject (3) of an APD request: only on the caller's own
     * pending ca17 task, with a note (the screen's rule); the request takes the decision, the task is closed.
     */
    private JsonElement approveApd(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject task = null;
        for (JsonObject t : Json.objects(store.list("tasks"))) {
            if (Json.str(t, "app_id").equals("ca17") && Json.str(t, "id").equals(Json.str(body, "id"))) task = t;
        }
        if (task == null || !Json.str(task, "_assigned_to").equals(Json.str(user, "nrp"))) {
            return Json.result(false, "Tugas tidak ditemukan");
        }
        if (!Json.str(task, "_state").isEmpty()) return Json.result(false, "Tugas sudah diproses");
        if (Json.str(body, "user_notes").trim().isEmpty()) return Json.result(false, "Harap isi catatan");
        int action = Json.num(body, "user_action");
        if (action != 1 && action != 3) return Json.result(false, "Aksi tidak dikenal");
        JsonObject request = apdRecord(Json.str(task, "notif_key"));
        if (request == null) return Json.result(false, "Pengajuan APD tidak ditemukan");
        request.addProperty("status", action == 1 ? "Approved" : "Rejected");
        request.addProperty("catatan_leader", Json.str(body, "user_notes"));
        request.addProperty("nrp_she_leader", Json.str(user, "nrp"));
        task.addProperty("_state", "done");
        task.addProperty("user_action", action);
        JsonObject history = new JsonObject();
        history.addProperty("subject", Json.str(body, "user_action_desc"));
        history.addProperty("date_", Json.now());
        history.addProperty("body", Json.str(body, "user_notes"));
        history.addProperty("_by", Json.str(user, "nrp"));
        Json.array(task, "_history").add(history);
        return Json.result(true, "Pengajuan APD " + Json.str(request, "nama_pengaju") + " berhasil di" + (action == 1 ? "setujui" : "tolak"));
    }

    private JsonObject apdRecord(String pid) {
        for (JsonObject r : Json.objects(Json.array(data, "apd_requests"))) {
            if (Json.str(r, "pid").equals(pid)) return r;
        }
        return null;
    }

    private JsonObject absenRecord(String pid) {
        for (JsonObject r : Json.objects(Json.array(data, "absen_vaksin"))) {
            if (Json.str(r, "pid").equals(pid)) return r;
        }
        return null;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return form;
    }
}
