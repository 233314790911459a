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
 * The New Points (suggestion system, "SS") service (ApiService
 * "ServiceNewPoins/..." on ApiUrls.appUrl, UploadApi "UploadFile/UploadNewPoins" on ApiUrls.fileUrl): the
 * registration form's master data, the approver lists, the SS documents created, revised and passed along
 * their approvers (section head, dept head, MD officer, then the project manager, who scores them), and
 * the score of a set of answers. Data: its own file backend/newpoints.json (menu entries NPT01/NPT02 and
 * their grants, employees with their approver roles, parameters, criteria, the scoring master and grades,
 * the approval positions, two documents of 10001); every call needs the session token.
 */
final class NewpointsRoutes {
    private static final String[][] APPROVERS = {
        {"SECT_HEAD_NRP", "SECT_HEAD_NAME", "POST_TITLLE_SH", "SH", "Sect Head"},
        {"DEPT_HEAD_NRP", "DEPT_HEAD_NAME", "POST_TITLLE_DH", "DH", "Dept Head"},
        {"PM_NRP", "PM_NAME", "POST_TITLLE_PM", "PM", "Project Manager"},
        {"MD_OFFICER_NRP", "MD_OFFICER_NAME", "POST_TITLLE_MD", "MD", "MD Officer"}};
    private static final String[] FORM = {"NRP", "NAMA", "DISTRIK", "DIV", "DEPT", "PERUSAHAAN", "JUDUL", "TUJUAN_SS",
        "KRITERIA1", "KRITERIA2", "MASALAH", "IDE", "RISALAH_FILENAME", "RISALAH_FILEPATH", "CATATAN_PROSES",
        "arr_TBL_T_TANGIBLE_SS_BIAYA", "arr_TBL_T_TANGIBLE_SS_MANFAAT", "arr_INTANGIBLE_SS", "inputPenilaian"};
    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]*\\n)*?\\r?\\n", Pattern.CASE_INSENSITIVE);

    private static final String TASK_APP = "ap31";

    private final Store store;
    private final JsonObject data;

    NewpointsRoutes(Store store) {
        this.store = store;
        this.data = store.part("/backend/newpoints.json");
        store.list("task_categories").add(data.getAsJsonObject("task_category"));
        for (JsonObject ss : Json.objects(Json.array(data, "ss"))) task(ss);
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicenewpoins/getloaddata", this::loadData);
        routes.put("GET servicenewpoins/getsectionbyuserlogin", call -> employees(call, "SH"));
        routes.put("GET servicenewpoins/getdepthead", call -> employees(call, "DH"));
        routes.put("GET servicenewpoins/getpm", call -> employees(call, "PM"));
        routes.put("GET servicenewpoins/getmdofficer", call -> employees(call, "MD"));
        routes.put("POST servicenewpoins/postcreatess", this::create);
        routes.put("POST servicenewpoins/postupdatess", this::update);
        routes.put("GET servicenewpoins/getdetaildocument", this::detail);
        routes.put("POST servicenewpoins/perhitungannilai", this::score);
        routes.put("POST servicenewpoins/postsubmitapprovalss", this::approval);
        routes.put("POST servicenewpoins/postrutinss", this::routine);
        routes.put("POST uploadfile/uploadnewpoins", this::upload);
    }

    /** ClsLoadData: the caller as an employee, the cost and benefit parameters, the criteria and the scoring master. */
    private JsonElement loadData(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject me = new JsonObject();
        me.addProperty("NRP", Json.str(user, "nrp"));
        me.addProperty("NAME", Json.str(user, "name"));
        me.addProperty("POS_TITLE", Json.str(user, "pos_title"));
        me.addProperty("DSTRCT_CODE", Json.str(user, "district"));
        me.addProperty("DEPT_CODE", Json.str(user, "dept_code"));
        me.addProperty("DIV_FUNC_CODE", Json.str(user, "div_func"));
        me.addProperty("EMAIL", Json.str(user, "email"));
        JsonObject answer = Json.result(true, "");
        answer.add("data", me);
        for (String key : new String[] {"biaya", "manfaat", "kategorikriteria", "master_penilaian"}) {
            answer.add(key, data.get(key).deepCopy());
        }
        return answer;
    }

    /** ClsEmployeeSSR: the employees of a role; the section heads only of the caller's district. */
    private JsonElement employees(Call call, String role) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject e : Json.objects(Json.array(data, "employees"))) {
            if (!hasRole(e, role)) continue;
            if (role.equals("SH") && !Json.str(e, "DSTRCT_CODE").equals(Json.str(user, "district"))) continue;
            JsonObject row = e.deepCopy();
            row.remove("roles");
            list.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", list);
        return answer;
    }

    /** A new SS of the caller, to its section head first; the form's required fields and valid approvers. */
    private JsonElement create(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        String refused = refusal(sent);
        if (refused != null) return Json.result(false, refused);
        JsonArray all = Json.array(data, "ss");
        String district = Json.str(user, "district");
        String no = String.format(Locale.ROOT, "SS-%s-%s-%04d", district,
                new SimpleDateFormat("yyyy", Locale.ROOT).format(new Date()), all.size() + 1);
        JsonObject ss = new JsonObject();
        ss.addProperty("NO_SS", no);
        ss.addProperty("JENIS_SS_CODE", "SS");
        ss.addProperty("JENIS_SS_DESC", "Suggestion System");
        fill(ss, sent);
        ss.addProperty("NRP", Json.str(user, "nrp"));
        ss.addProperty("NAMA", Json.str(user, "name"));
        ss.addProperty("FILENAME", nullable(sent, "FILENAME_IMP"));
        ss.addProperty("ID_FILENAME", nullable(sent, "FILEPATH_IMP"));
        ss.addProperty("_created", Json.now());
        move(ss, "L1SH", "");
        all.add(ss);
        return Json.result(true, "SS " + no + " berhasil diregistrasi, menunggu " + Json.str(ss, "SECT_HEAD_NAME"));
    }

    /** The caller's SS sent back for revision, resubmitted with the same checks; it starts again at the section head. */
    private JsonElement update(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject ss = find(Json.str(sent, "NO_SS"));
        if (ss == null || !Json.str(ss, "NRP").equals(Json.str(user, "nrp"))) return Json.result(false, "Dokumen tidak ditemukan");
        if (!"REVISI".equals(Json.str(ss, "DOC_POSITION_ID"))) return Json.result(false, "Dokumen " + Json.str(ss, "NO_SS") + " tidak dalam status revisi");
        String refused = refusal(sent);
        if (refused != null) return Json.result(false, refused);
        fill(ss, sent);
        if (!"No File".equals(Json.str(sent, "FILENAME_IMP"))) {
            ss.addProperty("FILENAME", nullable(sent, "FILENAME_IMP"));
            ss.addProperty("ID_FILENAME", nullable(sent, "FILEPATH_IMP"));
        }
        if ("No File".equals(Json.str(sent, "RISALAH_FILENAME"))) {
            ss.add("RISALAH_FILENAME", null);
            ss.add("RISALAH_FILEPATH", null);
        }
        move(ss, "L1SH", "");
        return Json.result(true, "Revisi SS " + Json.str(ss, "NO_SS") + " berhasil dikirim");
    }

    /** ClsDataSST: the SS with its scoring (LstPenilaian, the stored answers) and FinalResult, for its maker and its approvers. */
    private JsonElement detail(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject ss = find(call.query("no_ss"));
        if (ss == null || !involved(ss, Json.str(user, "nrp"))) return Json.result(false, "Dokumen " + call.query("no_ss") + " tidak ditemukan");
        JsonArray answers = Json.array(ss, "inputPenilaian");
        JsonArray master = data.getAsJsonArray("master_penilaian").deepCopy();
        for (JsonObject group : Json.objects(master)) {
            for (JsonObject item : Json.objects(group.getAsJsonArray("category"))) {
                JsonObject answer = answerOf(answers, Json.num(group, "category_id"), Json.num(item, "items_id"));
                if (answer == null) continue;
                item.addProperty("is_cbx_checked", Json.bool(answer, "is_cbx_checked"));
                for (JsonObject option : Json.objects(item.getAsJsonArray("items"))) {
                    option.addProperty("is_selected", Json.num(option, "value") == Json.num(answer, "value"));
                }
            }
        }
        JsonObject answer = Json.result(true, "");
        JsonObject view = Json.view(ss);
        view.remove("inputPenilaian");
        answer.add("data", view);
        answer.add("LstPenilaian", master);
        JsonObject score = score(answers.size() == 0 ? defaults() : answers);
        JsonObject result = new JsonObject();
        result.addProperty("final_nilai", Json.num(score, "nilai"));
        result.addProperty("final_grade", Json.str(score, "grade"));
        result.addProperty("final_kategori", Json.str(score, "kategori"));
        result.addProperty("final_reward", Json.num(score, "reward"));
        answer.add("FinalResult", result);
        return answer;
    }

    /** ClsResponseNilaiSS: the score of the answers sent. */
    private JsonElement score(Call call) throws Refusal {
        store.user(call);
        JsonArray answers = Json.array(call.json().getAsJsonObject(), "inputPenilaian");
        if (answers.size() == 0) return Json.result(false, "Penilaian kosong");
        JsonObject answer = score(answers);
        answer.addProperty("status", true);
        answer.addProperty("remarks", "");
        return answer;
    }

    /**
     * The approver at the SS's position decides: "kirimnilai" keeps the answers and passes it on (the project
     * manager's closes it with its score), "revisi" (a note of 5 characters at least) back to its maker,
     * "reject" and "rutin" close it.
     */
    private JsonElement approval(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject ss = find(Json.str(sent, "NO_SS"));
        String refused = notApprover(ss, user);
        if (refused != null) return Json.result(false, refused);
        String action = Json.str(sent, "action"), name = Json.str(user, "name");
        switch (action) {
            case "kirimnilai":
                JsonArray answers = Json.array(sent, "inputPenilaian");
                if (answers.size() > 0) ss.add("inputPenilaian", answers.deepCopy());
                if ("L4PM".equals(Json.str(ss, "DOC_POSITION_ID"))) {
                    JsonObject score = score(Json.array(ss, "inputPenilaian").size() == 0 ? defaults() : Json.array(ss, "inputPenilaian"));
                    move(ss, "DONE", "Selesai dinilai: grade " + Json.str(score, "grade") + ", nilai " + Json.num(score, "nilai"));
                    return Json.result(true, "Nilai SS " + Json.str(ss, "NO_SS") + " terkirim: grade " + Json.str(score, "grade"));
                }
                JsonArray positions = data.getAsJsonArray("positions");
                for (int i = 0; i < positions.size() - 1; i++) {
                    if (Json.str(positions.get(i).getAsJsonObject(), "id").equals(Json.str(ss, "DOC_POSITION_ID"))) {
                        move(ss, Json.str(positions.get(i + 1).getAsJsonObject(), "id"), "");
                        break;
                    }
                }
                return Json.result(true, "SS " + Json.str(ss, "NO_SS") + " diteruskan: " + Json.str(ss, "DOC_POSITION_STATUS"));
            case "revisi":
                String note = Json.str(sent, "CATATAN_ATASAN").trim();
                if (note.length() < 5) return Json.result(false, "Catatan revisi minimal 5 karakter");
                ss.addProperty("CATATAN_ATASAN", note);
                move(ss, "REVISI", "Revisi dari " + name + ": " + note);
                return Json.result(true, "SS " + Json.str(ss, "NO_SS") + " dikembalikan untuk revisi");
            case "reject":
                move(ss, "REJECT", "Ditolak oleh " + name);
                return Json.result(true, "SS " + Json.str(ss, "NO_SS") + " ditolak");
            case "rutin":
                move(ss, "RUTIN", "Aktivitas rutin menurut " + name);
                return Json.result(true, "SS " + Json.str(ss, "NO_SS") + " ditandai aktivitas rutin");
            default:
                return Json.result(false, "Aksi tidak dikenal: " + action);
        }
    }

    /** PostRutinSS {NO_SS}: the approver at the SS's position closes it as a routine activity. */
    private JsonElement routine(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject ss = find(Json.str(call.json().getAsJsonObject(), "NO_SS"));
        String refused = notApprover(ss, user);
        if (refused != null) return Json.result(false, refused);
        move(ss, "RUTIN", "Aktivitas rutin menurut " + Json.str(user, "name"));
        return Json.result(true, "SS " + Json.str(ss, "NO_SS") + " ditandai aktivitas rutin");
    }

    /** UploadFile/UploadNewPoins (multipart "token", "files"): ReturnValue with the kept file's name and address. */
    private JsonElement upload(Call call) throws Refusal {
        String token = null, name = null;
        Matcher m = PART.matcher(call.body);
        while (m.find()) {
            if (m.group(2) != null) {
                name = m.group(2);
            } else if ("token".equals(m.group(1))) {
                int end = call.body.indexOf("\r\n--", m.end());
                token = call.body.substring(m.end(), end < 0 ? call.body.length() : end).trim();
            }
        }
        if (token == null || store.sessionEnd(token) == null) throw new Refusal(401, Store.DENIED);
        if (name == null || name.isEmpty()) return Json.result(false, "Tidak ada file");
        JsonArray files = Json.array(data, "_files");
        String kept = "NP-" + (files.size() + 1) + "-" + name;
        files.add(kept);
        JsonObject answer = Json.result(true, "File diupload");
        answer.addProperty("filename", kept);
        answer.addProperty("url_file", call.url.newBuilder().encodedPath("/UploadFile/NewPoins/" + kept).query(null).build().toString());
        return answer;
    }

    private String refusal(JsonObject sent) {
        String[][] required = {{"JUDUL", "Please enter Judul Ide"}, {"MASALAH", "Please enter Masalah yang dihadapi"},
            {"IDE", "Please enter Ide yang diajukan"}, {"KRITERIA2", "Please choose Perbaikan Bersifat"},
            {"CATATAN_PROSES", "Please enter Uraian Proses"}};
        for (String[] r : required) {
            if (Json.str(sent, r[0]).trim().isEmpty()) return r[1];
        }
        for (String[] a : APPROVERS) {
            JsonObject e = employee(Json.str(sent, a[0]));
            if (e == null || !hasRole(e, a[3])) return a[4] + " " + Json.str(sent, a[0]) + " tidak valid";
        }
        return null;
    }

    /** The form's fields and the approvers (with their names and position titles from the employees). */
    private void fill(JsonObject ss, JsonObject sent) {
        for (String key : FORM) {
            JsonElement value = sent.get(key);
            ss.add(key, value == null ? null : value.deepCopy());
        }
        for (String[] a : APPROVERS) {
            JsonObject e = employee(Json.str(sent, a[0]));
            ss.addProperty(a[0], Json.str(e, "NRP"));
            ss.addProperty(a[1], Json.str(e, "NAME"));
            ss.addProperty(a[2], Json.str(e, "POS_TITLE"));
        }
    }

    private void move(JsonObject ss, String position, String status) {
        ss.addProperty("DOC_POSITION_ID", position);
        for (JsonObject p : Json.objects(data.getAsJsonArray("positions"))) {
            if (Json.str(p, "id").equals(position)) status = Json.str(p, "status");
        }
        ss.addProperty("DOC_POSITION_STATUS", status);
        task(ss);
    }

    /**
     * The SS's ap31 task in the task list: the open one closed, and a pending one for the approver at its
     * position (none once it is in revision or closed). The task list opens it by its class_name: TaskSSActivity
     * with the extras the approval task row sends (header, appid, id_task, notifKey, status_doc, id_doc).
     */
    private void task(JsonObject ss) {
        String no = Json.str(ss, "NO_SS");
        for (JsonObject t : Json.objects(store.list("tasks"))) {
            if (Json.str(t, "app_id").equals(TASK_APP) && Json.str(t, "notif_key").equals(no) && Json.str(t, "_state").isEmpty()) {
                t.addProperty("_state", "done");
            }
        }
        for (JsonObject p : Json.objects(data.getAsJsonArray("positions"))) {
            String nrp = Json.str(ss, Json.str(p, "approver"));
            if (!Json.str(p, "id").equals(Json.str(ss, "DOC_POSITION_ID")) || nrp.isEmpty()) continue;
            String id = "NPT-" + (store.list("tasks").size() + 1);
            JsonObject task = new JsonObject();
            task.addProperty("id", id);
            task.addProperty("app_id", TASK_APP);
            task.addProperty("notif_key", no);
            task.addProperty("notif_type", "NEWPOINTS");
            task.addProperty("date_inserted", Json.now());
            task.addProperty("subject", "Approval SS " + no);
            task.addProperty("text_header", Json.str(ss, "JUDUL"));
            task.addProperty("text_sub_header", no);
            task.addProperty("text_date", Json.now());
            task.addProperty("text_body", Json.str(ss, "NAMA") + " - " + Json.str(p, "status"));
            task.addProperty("status_doc", Json.str(p, "id"));
            task.addProperty("icon_picture", "");
            task.addProperty("class_name", "com.calnovik.general.jiep.new_points.activity.TaskSSActivity#header~Approval SS#appid~"
                    + TASK_APP + "#id_task~" + id + "#notifKey~" + no + "#status_doc~" + Json.str(p, "id") + "#id_doc~" + no);
            task.addProperty("_assigned_to", nrp);
            store.list("tasks").add(task);
        }
    }

    private String notApprover(JsonObject ss, JsonObject user) {
        if (ss == null) return "Dokumen tidak ditemukan";
        for (JsonObject p : Json.objects(data.getAsJsonArray("positions"))) {
            if (Json.str(p, "id").equals(Json.str(ss, "DOC_POSITION_ID"))) {
                if (Json.str(ss, Json.str(p, "approver")).equals(Json.str(user, "nrp"))) return null;
                return "Dokumen " + Json.str(ss, "NO_SS") + " tidak menunggu persetujuan Anda";
            }
        }
        return "Dokumen " + Json.str(ss, "NO_SS") + " sudah tidak dalam proses persetujuan (" + Json.str(ss, "DOC_POSITION_STATUS") + ")";
    }

    /**
     * The score of the answers: each answered item counts bobot x the chosen value, unless it is ticked off
     * (is_cbx_checked: not applicable); the grade, category and reward are those of the highest grade whose
     * minimum the score reaches.
     */
    private JsonObject score(JsonArray answers) {
        int nilai = 0;
        for (JsonObject a : Json.objects(answers)) {
            if (!Json.bool(a, "is_cbx_checked")) nilai += Json.num(a, "bobot") * Json.num(a, "value");
        }
        JsonObject score = new JsonObject();
        score.addProperty("nilai", nilai);
        for (JsonObject g : Json.objects(data.getAsJsonArray("grades"))) {
            if (nilai >= Json.num(g, "min")) {
                score.addProperty("grade", Json.str(g, "grade"));
                score.addProperty("kategori", Json.str(g, "kategori"));
                score.addProperty("reward", Json.num(g, "reward"));
                break;
            }
        }
        return score;
    }

    /** The answers preselected in the scoring master (an SS not scored yet). */
    private JsonArray defaults() {
        JsonArray answers = new JsonArray();
        for (JsonObject group : Json.objects(data.getAsJsonArray("master_penilaian"))) {
            for (JsonObject item : Json.objects(group.getAsJsonArray("category"))) {
                JsonObject a = new JsonObject();
                a.addProperty("category_id", Json.num(group, "category_id"));
                a.addProperty("items_id", Json.num(item, "items_id"));
                a.addProperty("bobot", Json.num(item, "bobot"));
                a.addProperty("is_cbx_checked", Json.bool(item, "is_cbx_checked"));
                int value = 1;
                for (JsonObject option : Json.objects(item.getAsJsonArray("items"))) {
                    if (Json.bool(option, "is_selected")) {
                        value = Json.num(option, "value");
                        break;
                    }
                }
                a.addProperty("value", value);
                answers.add(a);
            }
        }
        return answers;
    }

    private static JsonObject answerOf(JsonArray answers, int categoryId, int itemsId) {
        for (JsonObject a : Json.objects(answers)) {
            if (Json.num(a, "category_id") == categoryId && Json.num(a, "items_id") == itemsId) return a;
        }
        return null;
    }

    private boolean involved(JsonObject ss, String nrp) {
        if (Json.str(ss, "NRP").equals(nrp)) return true;
        for (String[] a : APPROVERS) {
            if (Json.str(ss, a[0]).equals(nrp)) return true;
        }
        return false;
    }

    private JsonObject find(String no) {
        for (JsonObject ss : Json.objects(Json.array(data, "ss"))) {
            if (Json.str(ss, "NO_SS").equals(no)) return ss;
        }
        return null;
    }

    private JsonObject employee(String nrp) {
        if (nrp.isEmpty()) return null;
        for (JsonObject e : Json.objects(Json.array(data, "employees"))) {
            if (Json.str(e, "NRP").equals(nrp)) return e;
        }
        return null;
    }

    private static boolean hasRole(JsonObject e, String role) {
        for (JsonElement r : e.getAsJsonArray("roles")) {
            if (r.getAsString().equals(role)) return true;
        }
        return false;
    }

    private static String nullable(JsonObject o, String key) {
        String value = Json.str(o, key);
        return value.isEmpty() ? null : value;
    }
}
