package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The Renvalia service (RenvaliaApi "ServiceRenvalia/..." on ApiUrls.appUrl): the
 * agreement picture and texts shown before a statement of readiness for work ("Surat Pernyataan Siap
 * Kerja") is made, the statements submitted (kept, waiting for the superior) and the caller's list of
 * them; plus "MobileAppsServices/getAboutMe", the employee's data rows that the create screen reads
 * (the rows' order is the data file's "about_me_fields", each value taken from the account). Data: its
 * own file backend/brcb.json (menu entry BRC01 and its grants, the agreement, the superiors per nrp, one
 * statement of 10001). Also the vaccination attendance approval (VaksinApi "ServiceVaksin/..."): the task
 * list's ca13 tasks of a superior, the attendance record each names, and the superior's approve or reject,
 * kept on the record and closing the task. And the APD requests waiting for a safety leader (QuaneniaApi
 * "ServiceQuanenia/getListApproveBypid", "ApproveQuanenia"): the task list's ca17 tasks, the request each
 * names, and the leader's approve or reject, kept on the request and closing the task. And APD Online, the
 * employee's own side (QuaneniaMenu, QuaneniaTransaksi; menu entry BRC02): the APD kinds with their sizes,
 * colours, reasons (keterangan) and descriptions, the district's safety leaders, the caller's data, the
 * caller's APD entries (getLastDataApd), a new APD (insertQuanenia: one open new-APD request per employee,
 * as its pid "MOBILE" + pid_user says) and a replacement for a damaged or lost one (insertDataQuanenia:
 * RUSAK with four uploaded photos, KEHILANGAN with the uploaded report and the deduction), and the
 * photo/report upload UploadFile/UploadQuanenia, whose names are kept. Every call needs the session token.
 */
final class BrcbRoutes {
    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]*\\n)*?\\r?\\n", Pattern.CASE_INSENSITIVE);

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
        routes.put("GET servicequanenia/getemp", this::apdEmployee);
        routes.put("GET servicequanenia/getkategoriapd", call -> apdLookup(call, "apd_categories", null));
        routes.put("GET servicequanenia/getukuranapd", call -> apdLookup(call, "apd_sizes", call.query("apd")));
        routes.put("GET servicequanenia/getwarnaapd", call -> apdLookup(call, "apd_colors", call.query("apd")));
        routes.put("GET servicequanenia/getketeranganquaneniaview", call -> apdLookup(call, "apd_reasons", call.query("apd")));
        routes.put("GET servicequanenia/getketeranganquanenia", this::apdDescriptions);
        routes.put("GET servicequanenia/getdataall", this::apdAll);
        routes.put("GET servicequanenia/getlastdataapd", this::apdEntries);
        routes.put("POST servicequanenia/insertquanenia", this::insertApd);
        routes.put("POST servicequanenia/insertdataquanenia", this::insertApdReplacement);
        routes.put("POST uploadfile/uploadquanenia", this::uploadApdFile);
    }

    // ---- APD Online, the employee's side (QuaneniaMenu, QuaneniaTransaksi) ----

    /** The caller's own row: nrp, name, district, department and company of the session's account. */
    private JsonElement apdEmployee(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject emp = new JsonObject();
        emp.addProperty("nrp", Json.str(user, "nrp"));
        emp.addProperty("nama", Json.str(user, "name"));
        emp.addProperty("distrik", Json.str(user, "district"));
        emp.addProperty("status", 1);
        emp.addProperty("posisi_desc", Json.str(user, "pos_title"));
        emp.addProperty("dept_desc", Json.str(user, "div_func"));
        emp.addProperty("dept_code", Json.str(user, "dept_code"));
        emp.addProperty("div_code", Json.str(user, "div_func"));
        emp.addProperty("active", 1);
        emp.addProperty("company", Json.str(user, "company"));
        JsonArray out = new JsonArray();
        out.add(emp);
        return out;
    }

    /** A lookup list of the data file (kinds, or the sizes/colours/reasons of one kind, by its name). */
    private JsonElement apdLookup(Call call, String key, String apd) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, key))) {
            if (apd == null || Json.str(row, "apd").equals(apd)) out.add(Json.view(row));
        }
        return out;
    }

    /** The descriptions of one kind and reason, in the caller's district. */
    private JsonElement apdDescriptions(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, "apd_descriptions"))) {
            if (Json.str(row, "apd").equals(call.query("apd")) && Json.str(row, "keterangan").equals(call.query("keterangan"))
                    && Json.str(row, "distrik").equals(Json.str(user, "district"))) {
                out.add(Json.view(row));
            }
        }
        return out;
    }

    /** The kinds and the safety leaders of the caller's district. */
    private JsonElement apdAll(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject out = new JsonObject();
        out.add("list_kategori", apdLookup(call, "apd_categories", null));
        JsonArray leaders = new JsonArray();
        for (JsonObject l : Json.objects(Json.array(data, "safety_leaders"))) {
            if (Json.str(l, "DSTRCT_CODE").equals(Json.str(user, "district"))) leaders.add(Json.view(l));
        }
        out.add("list_leader", leaders);
        return out;
    }

    /** The APD entries of the account whose pid_user is the "user" parameter, newest first. */
    private JsonElement apdEntries(Call call) throws Refusal {
        store.user(call);
        JsonObject owner = account(call.query("user"));
        JsonArray out = new JsonArray();
        if (owner == null) return out;
        JsonArray entries = Json.array(data, "apd_entries");
        for (int i = entries.size() - 1; i >= 0; i--) {
            JsonObject e = entries.get(i).getAsJsonObject();
            if (Json.str(e, "nrp").equals(Json.str(owner, "nrp"))) out.add(Json.view(e));
        }
        return out;
    }

    /**
     * A new APD (keterangan BARU, JSON body): the kind, size and colour must be the data file's; the pid is
     * the employee's own ("MOBILE" + pid_user), so a second request while the first is not picked up is refused.
     */
    private JsonElement insertApd(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        Map<String, String> form = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            form.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
        }
        String refused = checkApd(user, form);
        if (refused != null) return Json.result(false, refused);
        for (JsonObject e : Json.objects(Json.array(data, "apd_entries"))) {
            if (Json.str(e, "pid").equals(form.get("pid")) && Json.str(e, "is_sudah_ambil").equals("BELUM")) {
                return Json.result(false, "Pengajuan APD " + Json.str(e, "apd_code") + " belum diambil");
            }
        }
        JsonObject entry = entry(user, form, "Menunggu pengambilan");
        entry.addProperty("harga", 0);
        Json.array(data, "apd_entries").add(entry);
        return Json.result(true, "Pengajuan APD " + Json.str(entry, "apd_code") + " berhasil disimpan");
    }

    /**
     * A replacement (form fields): RUSAK needs four uploaded photos (image..image4), KEHILANGAN the uploaded
     * report (image) and the deduction (harga); the entry waits for the safety leader.
     */
    private JsonElement insertApdReplacement(Call call) throws Refusal {
        JsonObject user = store.user(call);
        Map<String, String> form = form(call.body);
        String refused = checkApd(user, form);
        if (refused != null) return Json.result(false, refused);
        String keterangan = form.getOrDefault("keterangan", "");
        if (keterangan.equals("RUSAK")) {
            for (String key : new String[] {"image", "image2", "image3", "image4"}) {
                if (!uploadedApdFile(form.getOrDefault(key, ""))) return Json.result(false, "Foto APD rusak belum diupload");
            }
        } else if (keterangan.equals("KEHILANGAN")) {
            if (!uploadedApdFile(form.getOrDefault("image", ""))) return Json.result(false, "Berita acara kehilangan belum diupload");
        }
        String harga = form.getOrDefault("harga", "").trim();
        if (!harga.matches("\\d+")) return Json.result(false, "Potongan harga harus diisi angka");
        JsonObject entry = entry(user, form, "Menunggu persetujuan safety leader");
        entry.addProperty("harga", Integer.parseInt(harga));
        for (String key : new String[] {"image", "image2", "image3", "image4"}) entry.addProperty(key, form.getOrDefault(key, ""));
        Json.array(data, "apd_entries").add(entry);
        return Json.result(true, "Pengajuan APD " + Json.str(entry, "apd_code") + " berhasil disimpan");
    }

    /** The kind, size, colour, reason and description sent must be the data file's; null when they are. */
    private String checkApd(JsonObject user, Map<String, String> form) {
        String apd = form.getOrDefault("apd", "");
        if (!has("apd_categories", "desc", null, apd)) return "Jenis APD tidak dikenal";
        if (!has("apd_sizes", "ukuran", apd, form.getOrDefault("ukuran", ""))) return "Ukuran tidak tersedia untuk " + apd;
        if (!has("apd_colors", "warna", apd, form.getOrDefault("warna", ""))) return "Warna tidak tersedia untuk " + apd;
        if (!has("apd_reasons", "keterangan", apd, form.getOrDefault("keterangan", ""))) return "Keterangan tidak dikenal";
        boolean described = false;
        for (JsonObject row : Json.objects(Json.array(data, "apd_descriptions"))) {
            described |= Json.str(row, "apd").equals(apd) && Json.str(row, "keterangan").equals(form.get("keterangan"))
                    && Json.str(row, "distrik").equals(Json.str(user, "district"))
                    && Json.str(row, "deskripsi").equals(form.getOrDefault("penjelasan", ""));
        }
        return described ? null : "Deskripsi tidak dikenal";
    }

    private boolean has(String key, String field, String apd, String value) {
        for (JsonObject row : Json.objects(Json.array(data, key))) {
            if ((apd == null || Json.str(row, "apd").equals(apd)) && Json.str(row, field).equals(value)) return true;
        }
        return false;
    }

    private JsonObject entry(JsonObject user, Map<String, String> form, String status) {
        JsonObject e = new JsonObject();
        e.addProperty("pid", form.getOrDefault("pid", ""));
        e.addProperty("nrp", Json.str(user, "nrp"));
        e.addProperty("nama", Json.str(user, "name"));
        e.addProperty("departemen", Json.str(user, "dept_code"));
        e.addProperty("jabatan", Json.str(user, "pos_title"));
        e.addProperty("createby", form.getOrDefault("createby", ""));
        e.addProperty("tanggal", form.getOrDefault("tanggal", "") + "T00:00:00");
        for (String key : new String[] {"apd", "ukuran", "warna", "keterangan", "penjelasan", "apd_code", "distrik", "is_sudah_ambil"}) {
            e.addProperty(key, form.getOrDefault(key, ""));
        }
        e.addProperty("expired", 0);
        e.addProperty("no_wr", "WR-" + (Json.array(data, "apd_entries").size() + 1));
        e.addProperty("status", status);
        return e;
    }

    /** UploadFile/UploadQuanenia (multipart "token" and "files"): the files' names are kept, the last given back as filename. */
    private JsonElement uploadApdFile(Call call) throws Refusal {
        String token = "";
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
        store.user(token);
        if (names.size() == 0) return Json.result(false, "Tidak ada file");
        Json.array(data, "apd_uploads").addAll(names);
        JsonObject answer = Json.result(true, "File berhasil diupload");
        answer.addProperty("filename", names.get(names.size() - 1).getAsString());
        return answer;
    }

    private boolean uploadedApdFile(String name) {
        if (name.isEmpty()) return false;
        for (JsonElement e : Json.array(data, "apd_uploads")) {
            if (e.getAsString().equals(name)) return true;
        }
        return false;
    }

    private JsonObject account(String pidUser) {
        for (JsonObject a : Json.objects(store.list("accounts"))) {
            if (Json.str(a, "pid_user").equals(pidUser)) return a;
        }
        return null;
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
