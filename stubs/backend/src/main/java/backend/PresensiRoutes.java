package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Presensi mobile meetings (ApiService "ServiceMeeting/..." on the app address), from its own data file
 * (backend/presensi.json): the meeting categories, a category's sub-categories with their agendas (a
 * training or event sub-category only for its division), and a meeting's reviewers; the meetings
 * themselves (their days relative to today), the attendance taken at each (the employee with the meeting's
 * code, guests by name and institution), and each meeting's minutes (MOM). Every call needs a valid
 * session token.
 */
final class PresensiRoutes {
    private final Store store;
    private final JsonObject data;

    PresensiRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/presensi.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicemeeting/getkategorymeetingnew", this::categories);
        routes.put("GET servicemeeting/getsubkategoriagendameetingnew", this::subCategories);
        routes.put("GET servicemeeting/getreviewermeeting", this::reviewers);
        routes.put("GET servicemeeting/getlistmeetingnew", this::meetings);
        routes.put("GET servicemeeting/getmeetingdetailnew", this::meetingDetail);
        routes.put("GET servicemeeting/getlistusercheckin", this::checkIns);
        routes.put("POST servicemeeting/checkinmeeting", this::checkIn);
        routes.put("POST servicemeeting/updatedeletecheckinmeeting", this::updateCheckIn);
        routes.put("GET servicemeeting/getmomdetailmobile", this::moms);
        routes.put("POST servicemeeting/submitmomdetailmobile", this::submitMom);
        routes.put("GET servicemeeting/getemployeenonom", this::employees);
    }

    /** The categories, a bare list of {header, sub_header}. */
    private JsonElement categories(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject c : Json.objects(Json.array(data, "categories"))) list.add(Json.view(c));
        return list;
    }

    /** ?kategory_desc=&div_code=: the category's sub-categories (of that division, or for all); status false for an unknown category. */
    private JsonElement subCategories(Call call) throws Refusal {
        store.user(call);
        String category = call.query("kategory_desc"), division = call.query("div_code");
        boolean known = false;
        for (JsonObject c : Json.objects(Json.array(data, "categories"))) {
            known |= Json.str(c, "header").equalsIgnoreCase(category);
        }
        if (!known) return Json.result(false, "Kategori " + category + " tidak ditemukan");
        JsonArray found = new JsonArray();
        for (JsonObject s : Json.objects(Json.array(data, "sub_categories"))) {
            String div = Json.str(s, "_div_code");
            if (Json.str(s, "_kategory").equalsIgnoreCase(category) && (div.isEmpty() || div.equalsIgnoreCase(division))) {
                found.add(Json.view(s));
            }
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", found);
        return answer;
    }

    /** ?pid_meeting=: the meeting's reviewers; status false for a meeting without any. */
    private JsonElement reviewers(Call call) throws Refusal {
        store.user(call);
        JsonArray found = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "reviewers"))) {
            if (Json.str(r, "_pid_meeting").equals(call.query("pid_meeting"))) found.add(Json.view(r));
        }
        if (found.size() == 0) return Json.result(false, "Meeting tidak memiliki reviewer");
        JsonObject answer = Json.result(true, "");
        answer.add("data", found);
        return answer;
    }

    private static String day(int offset, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat(pattern, Locale.ROOT).format(c.getTime());
    }

    /** The meetings, with the data file's day offsets (_day) turned into their dates once. */
    private JsonArray meetingList() {
        JsonArray all = Json.array(data, "meetings");
        for (JsonObject m : Json.objects(all)) {
            if (m.has("_day")) {
                int offset = Json.num(m, "_day");
                m.addProperty("meeting_date", day(offset, "dd/MM/yyyy"));
                m.addProperty("startdate", day(offset, "yyyy-MM-dd"));
                m.addProperty("enddate", day(offset, "yyyy-MM-dd"));
                m.remove("_day");
            }
        }
        for (JsonObject c : Json.objects(Json.array(data, "checkins"))) {
            if (c.has("_day")) {
                c.addProperty("absent_date", day(Json.num(c, "_day"), "yyyy-MM-dd"));
                c.remove("_day");
            }
        }
        return all;
    }

    private JsonObject meeting(String pidMeeting, String pidDetail) {
        for (JsonObject m : Json.objects(meetingList())) {
            if (Json.str(m, "pid_meeting").equals(pidMeeting) && Json.str(m, "pid_detail").equals(pidDetail)) return m;
        }
        return null;
    }

    private List<JsonObject> attendance(String pidDetail) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Json.objects(Json.array(data, "checkins"))) if (Json.str(c, "pid_detail").equals(pidDetail)) out.add(c);
        return out;
    }

    /** ?user&timezone: every meeting, is_creator for the caller's own; meeting_start with its date so the list sorts by it. */
    private JsonElement meetings(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject m : Json.objects(meetingList())) {
            JsonObject row = Json.view(m);
            row.addProperty("meeting_start", Json.str(m, "startdate") + " " + Json.str(m, "meeting_start"));
            row.addProperty("is_creator", Json.str(m, "creator_nrp").equals(Json.str(account, "nrp")) ? 1 : 0);
            row.remove("meeting_key");
            list.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", list);
        return answer;
    }

    /** ?pid_meeting&pid_detail: the meeting for the caller (creator, checked in, attendance counts), the caller as employee, its type and MOM flag. */
    private JsonElement meetingDetail(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject m = meeting(call.query("pid_meeting"), call.query("pid_detail"));
        if (m == null) throw new Refusal(404, "Meeting tidak ditemukan");
        JsonObject detail = Json.view(m);
        detail.remove("type_code");
        detail.remove("is_mom");
        int pama = 0, guests = 0, absent = 0;
        for (JsonObject c : attendance(Json.str(m, "pid_detail"))) {
            if (Json.num(c, "is_pama") == 1) pama++;
            else guests++;
            if (Json.num(c, "is_pama") == 1 && Json.str(c, "nrp").equals(Json.str(account, "nrp"))) absent = 1;
        }
        detail.addProperty("is_creator", Json.str(m, "creator_nrp").equals(Json.str(account, "nrp")) ? 1 : 0);
        detail.addProperty("is_absen", absent);
        detail.addProperty("peserta_pama", pama);
        detail.addProperty("peserta_non_pama", guests);
        JsonObject employee = new JsonObject();
        employee.addProperty("nrp", Json.str(account, "nrp"));
        employee.addProperty("name", Json.str(account, "name"));
        employee.addProperty("dept_code", Json.str(account, "dept_code"));
        employee.addProperty("div_code", Json.str(account, "div_func"));
        employee.addProperty("dstrct_code", Json.str(account, "district"));
        employee.addProperty("pos_title", Json.str(account, "pos_title"));
        JsonObject answer = Json.result(true, "");
        answer.add("detail", detail);
        answer.add("data_emp", employee);
        answer.addProperty("type_code", Json.str(m, "type_code"));
        answer.addProperty("is_mom", Json.num(m, "is_mom"));
        return answer;
    }

    /** ?pid_meeting&pid_detail&page&pageSize&search: the attendance, latest first, a page at a time (name, NRP or institution searched). */
    private JsonElement checkIns(Call call) throws Refusal {
        store.user(call);
        String search = call.query("search");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : attendance(call.query("pid_detail"))) {
            if (Json.str(c, "pid_meeting").equals(call.query("pid_meeting")) && Json.matches(c, search, "name", "nrp", "institusi")) found.add(0, c);
        }
        int page = Math.max(1, call.queryInt("page", 1)), size = Math.max(1, call.queryInt("pageSize", 10));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) rows.add(Json.view(found.get(i)));
        JsonObject answer = Json.result(true, "");
        answer.add("absen", rows);
        answer.addProperty("lastPage", page * size >= found.size());
        return answer;
    }

    private static JsonObject checkInResult(boolean status, String remarks, int count) {
        JsonObject o = Json.result(status, remarks);
        o.addProperty("status_value", count);
        return o;
    }

    /**
     * A list of ClsAbsen: employees (is_pama 1) with the meeting's code, once each; guests (is_pama 0) with
     * a name and institution. Refused as a whole (status false, status_value 0) on the first that fails.
     */
    private JsonElement checkIn(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray list = call.json().getAsJsonArray();
        if (list.size() == 0) return checkInResult(false, "Tidak ada data presensi", 0);
        for (JsonObject a : Json.objects(list)) {
            JsonObject m = meeting(Json.str(a, "pid_meeting"), Json.str(a, "pid_detail"));
            if (m == null) return checkInResult(false, "Meeting tidak ditemukan", 0);
            if (Json.num(a, "is_pama") == 1) {
                if (!Json.str(a, "meeting_key").equals(Json.str(m, "meeting_key"))) return checkInResult(false, "Kode meeting salah", 0);
                for (JsonObject c : attendance(Json.str(m, "pid_detail"))) {
                    if (Json.num(c, "is_pama") == 1 && Json.str(c, "nrp").equals(Json.str(a, "nrp"))) return checkInResult(false, Json.str(a, "nrp") + " sudah melakukan presensi", 0);
                }
            } else if (Json.str(a, "name").trim().isEmpty() || Json.str(a, "institusi").trim().isEmpty()) {
                return checkInResult(false, "Nama dan institusi tamu harus diisi", 0);
            }
        }
        JsonArray checkins = Json.array(data, "checkins");
        for (JsonObject a : Json.objects(list)) {
            a.addProperty("pid_checkin", "CHK-" + (checkins.size() + 1) + "-" + System.nanoTime() % 10000);
            a.addProperty("created_by", Json.str(account, "nrp"));
            a.addProperty("created_by_name", Json.str(account, "name"));
            checkins.add(a);
        }
        return checkInResult(true, "Presensi berhasil disimpan", list.size());
    }

    /** One ClsAbsen by pid_checkin: Transaction U renames a guest (name, institution), D removes the attendance. */
    private JsonElement updateCheckIn(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonArray checkins = Json.array(data, "checkins");
        for (JsonObject c : Json.objects(checkins)) {
            if (!Json.str(c, "pid_checkin").equals(Json.str(body, "pid_checkin"))) continue;
            if ("D".equals(Json.str(body, "Transaction"))) {
                checkins.remove(c);
                return checkInResult(true, "Presensi dihapus", 1);
            }
            if (!"U".equals(Json.str(body, "Transaction"))) return checkInResult(false, "Transaksi tidak dikenal", 0);
            if (Json.str(body, "name").trim().isEmpty() || Json.str(body, "institusi").trim().isEmpty()) return checkInResult(false, "Nama dan institusi tamu harus diisi", 0);
            for (String key : new String[]{"name", "institusi", "absent_date", "absent_in", "timezone"}) c.addProperty(key, Json.str(body, key));
            return checkInResult(true, "Presensi diperbarui", 1);
        }
        return checkInResult(false, "Presensi tidak ditemukan", 0);
    }

    /** ?pid_detail: the meeting's MOM entries, in the order written. */
    private JsonElement moms(Call call) throws Refusal {
        store.user(call);
        JsonArray found = new JsonArray();
        for (JsonObject mom : Json.objects(Json.array(data, "moms"))) if (Json.str(mom, "PID_DETAIL").equals(call.query("pid_detail"))) found.add(Json.view(mom));
        JsonObject answer = Json.result(true, "");
        answer.add("data", found);
        return answer;
    }

    private static final String[] MOM_REQUIRED = {"PID_DETAIL", "MOM_DESC", "MOM_DECISION", "ISSUED_DATE", "ISSUED_NRP", "PIC_NRP", "DUE_DATE"};

    /** A DataMom for a meeting: numbered and kept; refused (status false) for a missing field, an unknown meeting, a due date before the issued date. */
    private JsonElement submitMom(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject mom = call.json().getAsJsonObject();
        for (String key : MOM_REQUIRED) if (Json.str(mom, key).trim().isEmpty()) return Json.result(false, key + " harus diisi");
        if (meeting(Json.str(mom, "PID_MEETING"), Json.str(mom, "PID_DETAIL")) == null) return Json.result(false, "Meeting tidak ditemukan");
        if (Json.str(mom, "DUE_DATE").compareTo(Json.str(mom, "ISSUED_DATE")) < 0) return Json.result(false, "Due date tidak boleh sebelum issued date");
        JsonArray moms = Json.array(data, "moms");
        int n = 1;
        for (JsonObject other : Json.objects(moms)) if (Json.str(other, "PID_DETAIL").equals(Json.str(mom, "PID_DETAIL"))) n++;
        mom.addProperty("MOM_NO", "MOM-" + Json.str(mom, "PID_DETAIL") + "-" + n);
        mom.addProperty("MOM_DETAIL_PID", Json.str(mom, "PID_DETAIL") + "-" + n);
        mom.addProperty("CREATED_BY", Json.str(account, "username"));
        mom.addProperty("CREATED_DATE", Json.now());
        moms.add(mom);
        return Json.result(true, "MOM " + Json.str(mom, "MOM_NO") + " tersimpan");
    }

    /** ?page&pageSize&search: the employees (the accounts), by name or NRP, a page at a time. */
    private JsonElement employees(Call call) throws Refusal {
        store.user(call);
        String search = call.query("search");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : Json.objects(store.list("accounts"))) if (Json.matches(a, search, "name", "nrp")) found.add(a);
        int page = Math.max(1, call.queryInt("page", 1)), size = Math.max(1, call.queryInt("pageSize", 10));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            JsonObject a = found.get(i), e = new JsonObject();
            e.addProperty("NRP", Json.str(a, "nrp"));
            e.addProperty("NAME", Json.str(a, "name"));
            e.addProperty("POS_TITLE", Json.str(a, "pos_title"));
            e.addProperty("DEPT_CODE", Json.str(a, "dept_code"));
            e.addProperty("DEPT_DESC", Json.str(a, "div_func"));
            e.addProperty("DSTRCT_CODE", Json.str(a, "district"));
            rows.add(e);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("currentPage", page);
        answer.addProperty("pageSize", size);
        answer.addProperty("lastPage", page * size >= found.size());
        answer.add("data", rows);
        return answer;
    }
}
