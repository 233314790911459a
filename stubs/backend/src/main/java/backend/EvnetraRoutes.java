package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The OJI PDCA assessment service (com.calnovik.evnetra.api.ServiceEvnetra, fixed host portal.example,
 * "serviceojipdca/..."), from its own data file backend/evnetra.json (loaded afresh for each backend,
 * with its menu entry and grants): the question list and the caller's district's group leaders that
 * the menu syncs, the assessments (headers and answered questions) that the app uploads, kept by PID
 * and listed back by date range or PID, and the group leaders recommended for OJI in a range, each done
 * once an assessment of that leader is dated on or after the recommendation. Every call needs the
 * session token (401 otherwise).
 */
final class EvnetraRoutes {
    private final Store store;
    private final JsonObject data;

    EvnetraRoutes(Store store) {
        this.store = store;
        this.data = store.part("/backend/evnetra.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceojipdca/get_data_evnetra_quest", call -> {
            store.user(call);
            return views(Json.objects(Json.array(data, "questions")));
        });
        routes.put("GET serviceojipdca/get_data_evnetra_listgl", call -> views(leadersOf(Json.str(store.user(call), "district"))));
        routes.put("POST serviceojipdca/getlistpdcarange", this::assessmentsInRange);
        routes.put("POST serviceojipdca/getlistrecomrange", this::recommendations);
        routes.put("POST serviceojipdca/evnetra_save_trans", this::saveAssessments);
        routes.put("POST serviceojipdca/evnetra_save_trans_detail", this::saveAnswers);
        routes.put("POST serviceojipdca/evnetra_list_trans", call -> {
            store.user(call);
            String pid = Json.str(body(call), "PID");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject t : Json.objects(Json.array(data, "assessments"))) if (Json.str(t, "PID").equals(pid)) found.add(t);
            return views(found);
        });
        routes.put("POST serviceojipdca/evnetra_list_trans_detail", call -> {
            store.user(call);
            String pid = Json.str(body(call), "PID");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject d : Json.objects(Json.array(data, "answers"))) if (Json.str(d, "PID_TRANS").equals(pid)) found.add(d);
            found.sort(Comparator.comparingInt(d -> Json.num(d, "NOURUT")));
            return views(found);
        });
    }

    private static JsonArray views(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) array.add(Json.view(o));
        return array;
    }

    private static JsonObject body(Call call) throws Refusal {
        JsonElement e = call.json();
        if (!e.isJsonObject()) throw new Refusal(400, "The request body is not an object.");
        return e.getAsJsonObject();
    }

    private List<JsonObject> leadersOf(String district) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject gl : Json.objects(Json.array(data, "group_leaders"))) {
            if (Json.str(gl, "_district").equalsIgnoreCase(district)) found.add(gl);
        }
        return found;
    }

    private JsonObject leader(String nrp) {
        for (JsonObject gl : Json.objects(Json.array(data, "group_leaders"))) if (Json.str(gl, "NRP").equals(nrp)) return gl;
        return null;
    }

    /** {awal, akhir} (yyyy-MM-dd, both required); a range whose start is after its end holds nothing. */
    private static String[] range(JsonObject body) throws Refusal {
        String from = Json.str(body, "awal").trim(), to = Json.str(body, "akhir").trim();
        if (from.isEmpty() || to.isEmpty()) throw new Refusal(400, "awal and akhir are required.");
        return new String[] {from, to};
    }

    private static boolean within(String date, String[] range) {
        return date.compareTo(range[0]) >= 0 && date.compareTo(range[1]) <= 0;
    }

    /** The caller's district's assessments dated within the range, newest first. */
    private JsonArray assessmentsInRange(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String[] range = range(body(call));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : Json.objects(Json.array(data, "assessments"))) {
            if (Json.str(t, "_district").equalsIgnoreCase(Json.str(account, "district")) && within(Json.str(t, "TANGGAL"), range)) found.add(t);
        }
        found.sort((a, b) -> Json.str(b, "TANGGAL").compareTo(Json.str(a, "TANGGAL")));
        return views(found);
    }

    /** The caller's district's recommendations dated within the range, with their leader and whether the OJI is done. */
    private JsonArray recommendations(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String[] range = range(body(call));
        JsonArray list = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "recommendations"))) {
            JsonObject gl = leader(Json.str(r, "NRP_GL"));
            String date = Json.str(r, "TANGGAL");
            if (gl == null || !Json.str(gl, "_district").equalsIgnoreCase(Json.str(account, "district")) || !within(date, range)) continue;
            int done = 0;
            for (JsonObject t : Json.objects(Json.array(data, "assessments"))) {
                if (Json.str(t, "NRP_GL").equals(Json.str(gl, "NRP")) && Json.str(t, "TANGGAL").compareTo(date) >= 0) done = 1;
            }
            JsonObject row = new JsonObject();
            row.addProperty("PID", Json.str(r, "PID"));
            row.addProperty("PERCENTAGE", Json.str(r, "PERCENTAGE"));
            row.addProperty("TANGGAL_VARCHAR", date);
            row.addProperty("NRP_GL", Json.str(gl, "NRP"));
            row.addProperty("NAME", Json.str(gl, "NAMA"));
            row.addProperty("POS_TITLE", Json.str(gl, "JABATAN"));
            row.addProperty("DEPT_CODE", Json.str(gl, "DEPT_HRGA"));
            row.addProperty("DISTRIK", Json.str(gl, "_district"));
            row.addProperty("STATUS_OJI", done);
            list.add(row);
        }
        return list;
    }

    private static JsonArray rows(Call call) throws Refusal {
        JsonElement e = call.json();
        if (!e.isJsonArray()) throw new Refusal(400, "The request body is not a list.");
        return e.getAsJsonArray();
    }

    /** Replaces the stored object with the same PID, or adds it. */
    private void keep(String list, JsonObject row) {
        JsonArray stored = Json.array(data, list);
        for (int i = 0; i < stored.size(); i++) {
            if (Json.str(stored.get(i).getAsJsonObject(), "PID").equals(Json.str(row, "PID"))) {
                stored.set(i, row);
                return;
            }
        }
        stored.add(row);
    }

    /** The grade of a score (0-100) by the data's thresholds: the highest whose minimum it reaches. */
    private int predicate(int score) {
        int grade = 0;
        for (JsonObject p : Json.objects(Json.array(data, "predikat_oji"))) {
            if (score >= Json.num(p, "min")) grade = Math.max(grade, Json.num(p, "value"));
        }
        return grade;
    }

    /**
     * The headers (tbl_t_evnetra_trans rows): each needs a PID, a group leader of the data, an inspection
     * date (yyyy-MM-dd) and a score of 0-100, else the whole list is refused (status false, remarks). A
     * PID already held is replaced (a pending row sent again). The observer's name and position come
     * from the account of NRP_OBSERVER (its user name or nrp), else from the session's account.
     */
    private JsonObject saveAssessments(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray rows = rows(call);
        for (JsonObject row : Json.objects(rows)) {
            if (Json.str(row, "PID").isEmpty()) return Json.result(false, "PID is required.");
            if (leader(Json.str(row, "NRP_GL")) == null) return Json.result(false, "Group Leader " + Json.str(row, "NRP_GL") + " tidak terdaftar.");
            if (!Json.str(row, "TANGGAL").matches("\\d{4}-\\d{2}-\\d{2}")) return Json.result(false, "Tanggal inspeksi harus diisi (yyyy-MM-dd).");
            int score = Json.num(row, "NILAI");
            if (score < 0 || score > 100) return Json.result(false, "Nilai OJI harus 0-100.");
        }
        for (JsonObject row : Json.objects(rows)) {
            JsonObject gl = leader(Json.str(row, "NRP_GL"));
            String observerId = Json.str(row, "NRP_OBSERVER");
            JsonObject observer = store.accountByUsername(observerId);
            if (observer == null) observer = store.accountByNrp(observerId);
            if (observer == null) observer = account;
            JsonObject t = new JsonObject();
            t.addProperty("PID", Json.str(row, "PID"));
            t.addProperty("TANGGAL", Json.str(row, "TANGGAL"));
            t.addProperty("NRP_OBSERVER", observerId.isEmpty() ? Json.str(observer, "nrp") : observerId);
            t.addProperty("NAMA_OBSERVER", Json.str(observer, "name"));
            t.addProperty("POSISI_OBSERVER", Json.str(observer, "pos_title"));
            t.addProperty("NRP_GL", Json.str(gl, "NRP"));
            t.addProperty("NAMA_GL", Json.str(row, "NAMA_GL").isEmpty() ? Json.str(gl, "NAMA") : Json.str(row, "NAMA_GL"));
            t.addProperty("POSISI_GL", Json.str(row, "POSISI_GL").isEmpty() ? Json.str(gl, "JABATAN") : Json.str(row, "POSISI_GL"));
            t.addProperty("PREDIKAT_OJI", predicate(Json.num(row, "NILAI")));
            t.addProperty("NILAI", String.valueOf(Json.num(row, "NILAI")));
            t.addProperty("_district", Json.str(gl, "_district"));
            t.addProperty("_inserted", Json.str(row, "DATETIME_INSERT"));
            t.addProperty("_sent_by", Json.str(account, "nrp"));
            keep("assessments", t);
        }
        return Json.result(true, rows.size() + " data tersimpan.");
    }

    /** The answered questions (tbl_t_evnetra_trans_detail rows): each needs its PID and its header's PID_TRANS. */
    private JsonObject saveAnswers(Call call) throws Refusal {
        store.user(call);
        JsonArray rows = rows(call);
        for (JsonObject row : Json.objects(rows)) {
            if (Json.str(row, "PID").isEmpty() || Json.str(row, "PID_TRANS").isEmpty()) return Json.result(false, "PID and PID_TRANS are required.");
        }
        for (JsonObject row : Json.objects(rows)) {
            JsonObject d = new JsonObject();
            for (String key : new String[] {"PID", "PID_TRANS", "PDCA", "KATEGORI", "PERTANYAAN", "AKTIVITAS", "OK", "TEKNIS", "KETERANGAN"}) {
                d.addProperty(key, Json.str(row, key));
            }
            d.addProperty("NOURUT", String.valueOf(Json.num(row, "NOURUT")));
            keep("answers", d);
        }
        return Json.result(true, rows.size() + " detail tersimpan.");
    }
}
