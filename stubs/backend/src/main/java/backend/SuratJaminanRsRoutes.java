package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Hospital guarantee letters (ApiService "MobileAppsServices/getListGLetter" on the app address), from its own
 * data file (backend/surat_jaminan_rs.json): the letters of the user named, which must be the caller (another
 * user's letters are not listed); the agreement's procedure (getProsedurGLetter); the create form's data
 * (getDataKeluarga: the caller's employee record and family, the family statuses, the active and closed hospitals,
 * the HC contacts); the cover letter's upload (UploadFile/UploadGLetter, on the file address) and the new letter
 * (CreateGLetter), kept as the caller's letter waiting for the dept head; one letter of the caller (getGLetter) and
 * its revision (CreateGLetter with the letter's pid), for the general module's RevisiJaminanRS. A letter waiting for the dept
 * head is his ap13 task in the task list (TaskRoutes), which opens AprovalJaminanRS: he reads the letter (getGLetter)
 * and decides it (ActionApprove, kept on the letter by decided); his approval opens the HC PIC's ap13 task, whose
 * decision (the BPJS number and the category) ends the letter. Every call needs a valid token.
 */
final class SuratJaminanRsRoutes {
    private final Store store;
    private final JsonObject data;

    SuratJaminanRsRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/surat_jaminan_rs.json");
        // The letters live in the store, where the task list's decision (decided) finds them.
        JsonArray letters = store.list("gletters");
        letters.addAll(Json.array(data, "letters"));
        data.add("letters", letters);
        store.list("task_categories").add(data.getAsJsonObject("task_category"));
        for (JsonObject letter : Json.objects(letters)) {
            if (Json.num(letter, "status_document") == 0) openTask(letter);
        }
    }

    /** The dept head's ap13 task for a letter waiting for him (the employee's _dept_head), opening AprovalJaminanRS. */
    private void openTask(JsonObject letter) {
        JsonObject employee = employee(Json.str(letter, "_owner"));
        if (employee == null || Json.str(employee, "_dept_head").isEmpty()) return;
        store.list("tasks").add(task(letter, "GLT-", "3", Json.str(employee, "_dept_head")));
    }

    /** An ap13 task of the letter for the holder (nrp), opening AprovalJaminanRS with the status_doc form. */
    private static JsonObject task(JsonObject letter, String prefix, String statusDoc, String holder) {
        String pid = Json.str(letter, "pid"), id = prefix + pid;
        JsonObject task = new JsonObject();
        task.addProperty("id", id);
        task.addProperty("app_id", "ap13");
        task.addProperty("notif_key", pid);
        task.addProperty("subject", Json.str(letter, "nrp"));
        task.addProperty("text_header", "Surat Jaminan RS");
        task.addProperty("text_sub_header", pid);
        task.addProperty("text_body", Json.str(letter, "nama_pasien") + " - " + Json.str(letter, "nama_rs"));
        task.addProperty("text_main_view", "Surat Jaminan RS");
        task.addProperty("status_doc", statusDoc);
        task.addProperty("class_name", "com.calnovik.general.AprovalJaminanRS#appid~ap13#id~" + id + "#notifKey~" + pid + "#status_doc~" + statusDoc);
        task.addProperty("code_approve", "1");
        task.addProperty("code_reject", "3");
        task.addProperty("_assigned_to", holder);
        task.addProperty("_requested_by", Json.str(letter, "nrp"));
        task.add("_history", new JsonArray());
        return task;
    }

    /**
     * A decision on an ap13 task (TaskRoutes' ActionApprove). The dept head's (GLT-): an approval sends the letter
     * on to HC (status_document 1) and opens the HC PIC's task (status_doc 1, to the ap13 category's _hc_pic), a rejection closes it
     * (3). The HC PIC's (GLH-, notes "BPJS#comment#category"): an approval keeps the BPJS number, the category and the comment
     * on the letter, approved by HC (2); a rejection closes it (4).
     */
    static void decided(Store store, JsonObject task, int action, String notes) {
        for (JsonObject letter : Json.objects(store.list("gletters"))) {
            if (!Json.str(letter, "pid").equals(Json.str(task, "notif_key")) || (action != 1 && action != 3)) continue;
            if (Json.str(task, "id").startsWith("GLH-")) {
                String[] parts = notes.split("#", -1);
                letter.addProperty("status_document", action == 1 ? 2 : 4);
                letter.addProperty("document_desc", action == 1 ? "Disetujui HC" : "Ditolak HC");
                if (action == 1 && parts.length == 3) {
                    letter.addProperty("bpjs", parts[0]);
                    letter.addProperty("kategori_hc", parts[2]);
                }
                letter.addProperty("keterangan_pic_hc", parts.length == 3 ? parts[1] : notes);
                continue;
            }
            letter.addProperty("status_document", action == 1 ? 1 : 3);
            letter.addProperty("document_desc", action == 1 ? "Menunggu HC" : "Ditolak Dept Head");
            letter.addProperty("keterangan_dept_head", notes);
            for (JsonObject category : Json.objects(store.list("task_categories"))) {
                if (action == 1 && Json.str(category, "app_id").equals("ap13") && !Json.str(category, "_hc_pic").isEmpty()) {
                    store.list("tasks").add(task(letter, "GLH-", "1", Json.str(category, "_hc_pic")));
                }
            }
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET mobileappsservices/getlistgletter", this::letters);
        routes.put("GET mobileappsservices/getprosedurgletter", this::procedure);
        routes.put("GET mobileappsservices/getdatakeluarga", this::formData);
        routes.put("POST uploadfile/uploadgletter", this::upload);
        routes.put("POST mobileappsservices/creategletter", this::create);
        routes.put("GET mobileappsservices/getgletter", this::letter);
    }

    /**
     * One of the caller's letters (user must be the caller) for the general module's revision form RevisiJaminanRS, or a
     * letter whose ap13 task waits for the caller (AprovalJaminanRS): the letter with the employee's email, the family
     * statuses and the hospitals; 404 when he has no such letter of that pid.
     */
    private JsonElement letter(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String user = Json.str(account, "pid_user");
        JsonObject letter = user.equals(call.query("user")) ? ownLetter(user, call.query("pid")) : null;
        if (letter == null && user.equals(call.query("user"))) {
            for (JsonObject t : TaskRoutes.pending(store, account, "ap13", "")) {
                if (!Json.str(t, "notif_key").equals(call.query("pid"))) continue;
                for (JsonObject l : Json.objects(Json.array(data, "letters"))) {
                    if (Json.str(l, "pid").equals(call.query("pid"))) letter = l;
                }
            }
        }
        if (letter == null) throw new Refusal(404, "Surat jaminan " + call.query("pid") + " tidak ditemukan");
        JsonObject view = Json.view(letter);
        JsonObject employee = employee(Json.str(letter, "_owner"));
        view.addProperty("email_kary", employee == null ? "" : Json.str(employee, "email_internet"));
        JsonObject answer = new JsonObject();
        answer.add("data", view);
        answer.add("list_status_keluarga", data.get("status_keluarga"));
        answer.add("list_rs", data.get("hospitals"));
        return answer;
    }

    private JsonObject ownLetter(String user, String pid) {
        for (JsonObject letter : Json.objects(Json.array(data, "letters"))) {
            if (Json.str(letter, "_owner").equals(user) && Json.str(letter, "pid").equals(pid)) return letter;
        }
        return null;
    }

    private JsonElement procedure(Call call) throws Refusal {
        store.user(call);
        return data.getAsJsonObject("procedure");
    }

    /** The caller's own record only (the user asked must be the caller: another one gets an empty answer). */
    private JsonElement formData(Call call) throws Refusal {
        String user = Json.str(store.user(call), "pid_user");
        JsonObject answer = new JsonObject();
        JsonObject employee = employee(user);
        if (employee == null || !user.equals(call.query("user"))) return answer;
        answer.add("data_kary", Json.view(employee));
        answer.add("list_keluarga", employee.get("_family"));
        answer.add("list_status_keluarga", data.get("status_keluarga"));
        answer.add("list_rs", data.get("hospitals"));
        answer.add("pic", data.get("pic"));
        return answer;
    }

    private JsonObject employee(String pidUser) {
        for (JsonObject e : Json.objects(Json.array(data, "employees"))) {
            if (Json.str(e, "_pid_user").equals(pidUser)) return e;
        }
        return null;
    }

    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]*\\n)*?\\r?\\n", Pattern.CASE_INSENSITIVE);

    /** UploadFile/UploadGLetter (multipart "token" and "files"): the file is kept under the name given back. */
    private JsonElement upload(Call call) throws Refusal {
        String token = "", name = null;
        Matcher m = PART.matcher(call.body);
        while (m.find()) {
            if (m.group(2) != null) {
                name = m.group(2);
            } else if ("token".equals(m.group(1))) {
                int end = call.body.indexOf("\r\n--", m.end());
                token = call.body.substring(m.end(), end < 0 ? call.body.length() : end).trim();
            }
        }
        JsonObject account = store.user(token);
        if (name == null) return Json.result(false, "Tidak ada file");
        String kept = Json.str(account, "pid_user") + "_" + name;
        Json.array(data, "uploads").add(kept);
        JsonObject o = Json.result(true, "Upload berhasil");
        o.addProperty("filename", kept);
        return o;
    }

    /**
     * A new letter: every field the form requires given, the employee the caller, the patient one of his family
     * with that status, the hospital an active one, the cover letter one he uploaded. Kept waiting for the dept head.
     */
    private JsonElement create(Call call) throws Refusal {
        String user = Json.str(store.user(call), "pid_user");
        JsonObject employee = employee(user);
        JsonObject body = call.json().getAsJsonObject();
        String[][] required = {{"nama_pasien", "Nama Pasien"}, {"status_keluarga", "Status Keluarga"}, {"tgl_rencana", "Tanggal Rencana"},
                {"nama_rs", "Rumah Sakit"}, {"email_rs", "Email Rumah Sakit"}, {"alamat_rs", "Alamat Rumah Sakit"},
                {"diagnosa", "Diagnosa Awal"}, {"file_surat_pengantar", "Surat Pengantar"}};
        for (String[] r : required) {
            if (Json.str(body, r[0]).trim().isEmpty()) return Json.result(false, r[1] + " harus diisi");
        }
        if (employee == null || !Json.str(employee, "nrp").equals(Json.str(body, "nrp"))) {
            return Json.result(false, "NRP tidak sesuai dengan user");
        }
        boolean family = false;
        for (JsonObject k : Json.objects(employee.getAsJsonArray("_family"))) {
            family |= Json.str(k, "NAME").equalsIgnoreCase(Json.str(body, "nama_pasien"))
                    && Json.str(k, "DESKRIPSI").equalsIgnoreCase(Json.str(body, "status_keluarga"));
        }
        if (!family) return Json.result(false, "Pasien bukan keluarga terdaftar dengan status " + Json.str(body, "status_keluarga"));
        JsonObject hospital = null;
        for (JsonObject rs : Json.objects(Json.array(data, "hospitals"))) {
            if (Json.str(rs, "nama_rs").equals(Json.str(body, "nama_rs")) && Json.bool(rs, "active")) hospital = rs;
        }
        if (hospital == null) return Json.result(false, "Rumah sakit tidak terdaftar");
        // A letter sent with a pid is the caller's revision of that letter (RevisiJaminanRS), taken while HC has not
        // approved it; it may keep its cover letter.
        JsonObject revised = null;
        if (!Json.str(body, "pid").isEmpty()) {
            revised = ownLetter(user, Json.str(body, "pid"));
            if (revised == null) return Json.result(false, "Surat jaminan " + Json.str(body, "pid") + " tidak ditemukan");
            if (Json.str(revised, "status_document").equals("2")) return Json.result(false, "Surat jaminan sudah disetujui HC, tidak dapat direvisi");
        }
        boolean uploaded = revised != null && Json.str(revised, "file_surat_pengantar").equals(Json.str(body, "file_surat_pengantar"));
        for (JsonElement u : Json.array(data, "uploads")) uploaded |= u.getAsString().equals(Json.str(body, "file_surat_pengantar"));
        if (!uploaded) return Json.result(false, "Surat pengantar belum diupload");
        Date plan;
        try {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            day.setLenient(false);
            plan = day.parse(Json.str(body, "tgl_rencana"));
        } catch (java.text.ParseException bad) {
            return Json.result(false, "Tanggal Rencana tidak valid");
        }
        JsonArray letters = Json.array(data, "letters");
        String pid = revised != null ? Json.str(revised, "pid")
                : "GL-" + new SimpleDateFormat("yyMM", Locale.ROOT).format(new Date()) + "-" + String.format(Locale.ROOT, "%03d", letters.size() + 1);
        JsonObject letter = revised != null ? revised : new JsonObject();
        letter.addProperty("_owner", user);
        letter.addProperty("pid", pid);
        for (String key : new String[]{"nrp", "nama_kary", "divisi", "distrik", "email_kary", "nama_pasien", "status_keluarga",
                "nama_rs", "diagnosa", "file_surat_pengantar"}) {
            letter.addProperty(key, Json.str(body, key));
        }
        letter.addProperty("email_rs", Json.str(hospital, "email_rs"));
        letter.addProperty("alamat_rs", Json.str(hospital, "alamat_rs"));
        letter.addProperty("bpjs", "");
        letter.addProperty("tgl_rencana", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(plan));
        letter.addProperty("status_document", 0);
        letter.addProperty("document_desc", "Menunggu Dept Head");
        letter.addProperty("url_surat_pengantar", Json.str(data, "file_base") + Json.str(body, "file_surat_pengantar"));
        letter.addProperty("pdf_file", "");
        letter.addProperty("url_pdf_file", "");
        letter.addProperty("keterangan_dept_head", "");
        letter.addProperty("keterangan_pic_hc", "");
        letter.addProperty("created_date", Json.now());
        if (revised != null) return Json.result(true, "Surat jaminan " + pid + " direvisi, menunggu persetujuan Dept Head");
        letters.add(letter);
        openTask(letter);
        return Json.result(true, "Surat jaminan " + pid + " dibuat, menunggu persetujuan Dept Head");
    }

    private JsonElement letters(Call call) throws Refusal {
        String user = Json.str(store.user(call), "pid_user");
        JsonArray list = new JsonArray();
        if (!user.equals(call.query("user"))) return list;
        for (JsonObject letter : Json.objects(Json.array(data, "letters"))) {
            if (Json.str(letter, "_owner").equals(user)) list.add(Json.view(letter));
        }
        return list;
    }
}
