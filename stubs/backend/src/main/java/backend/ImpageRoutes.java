package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * IM Page (part general_mtbu_impage; ApiContainer.ApiService on ApiUrls.siteUrl), from its own data file
 * (backend/impage.json): the flight tickets of each nrp (ServiceHrga/getViewFlightNrp), the permissions
 * (izin) of each nrp (ServiceIMPocket/getdataijin), the leave bus
 * quota rows per district and period (yyyyMM from "_months_ahead", tanggal/sdate a day of that period:
 * ReadKuotaBusPriode, GetSummarykuota = this month's rows) and the approvals waiting for each pic (nrp):
 * the categories with their counts, the list per category ("ALL" = every one), the mass approval of
 * the ticked rows and the single approve/reject, which needs a remark as the app checks. A decided approval leaves the
 * pic's lists. Each call needs the session token.
 */
final class ImpageRoutes {
    private final Store store;
    private final JsonObject data;

    ImpageRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/impage.json");
        for (JsonObject row : Json.objects(Json.array(data, "kuota"))) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.MONTH, Json.num(row, "_months_ahead"));
            c.set(Calendar.DAY_OF_MONTH, Math.min(Json.num(row, "_day"), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
            row.addProperty("_periode", new SimpleDateFormat("yyyyMM", Locale.ROOT).format(c.getTime()));
            row.addProperty("tanggal", new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(c.getTime()));
            row.addProperty("sdate", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime()));
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicehrga/getviewflightnrp", call -> ofCaller(call, "tickets"));
        routes.put("GET serviceimpocket/getdataijin", call -> ofCaller(call, "izin"));
        routes.put("GET serviceimpocket/readkuotabuspriode", call -> kuota(call, call.query("periode")));
        routes.put("GET serviceimpocket/getsummarykuota",
                call -> kuota(call, new SimpleDateFormat("yyyyMM", Locale.ROOT).format(Calendar.getInstance().getTime())));
        routes.put("GET serviceimpocket/getlistkategoriapprovalazure", this::categories);
        routes.put("GET serviceimpocket/getlistapprovalbypicazure", this::approvals);
        routes.put("POST serviceimpocket/updateapprovalmasalazure", this::approveMany);
        routes.put("POST serviceimpocket/insertapprovalbatchtaskazure", this::decide);
    }

    /** The rows of a list that belong to the caller (nrp). */
    private JsonArray ofCaller(Call call, String list) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonArray found = new JsonArray();
        for (JsonObject t : Json.objects(Json.array(data, list))) {
            if (Json.str(t, "nrp").equals(nrp)) found.add(Json.view(t));
        }
        return found;
    }

    private JsonArray kuota(Call call, String periode) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray found = new JsonArray();
        for (JsonObject k : Json.objects(Json.array(data, "kuota"))) {
            if (Json.str(k, "distrik").equals(district) && Json.str(k, "_periode").equals(periode)) found.add(Json.view(k));
        }
        return found;
    }

    /** The approvals still waiting for the caller (pic = nrp, no status_app yet). */
    private Iterable<JsonObject> waiting(JsonObject user) {
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject a : Json.objects(Json.array(data, "approvals"))) {
            if (Json.str(a, "pic").equals(Json.str(user, "nrp")) && Json.str(a, "status_app").isEmpty()) found.add(a);
        }
        return found;
    }

    private JsonArray categories(Call call) throws Refusal {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject a : waiting(store.user(call))) counts.merge(Json.str(a, "modul"), 1, Integer::sum);
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("modul", e.getKey());
            o.addProperty("jml", e.getValue());
            out.add(o);
        }
        return out;
    }

    private JsonArray approvals(Call call) throws Refusal {
        String modul = call.query("modul");
        JsonArray out = new JsonArray();
        for (JsonObject a : waiting(store.user(call))) {
            if ("ALL".equalsIgnoreCase(modul) || Json.str(a, "modul").equalsIgnoreCase(modul)) out.add(Json.view(a));
        }
        return out;
    }

    /** One waiting approval of the caller by pid, or null. */
    private JsonObject find(JsonObject user, String pid) {
        for (JsonObject a : waiting(user)) {
            if (Json.str(a, "pid").equals(pid)) return a;
        }
        return null;
    }

    private static void mark(JsonObject a, JsonObject user, boolean approved, String remark) {
        a.addProperty("status_app", approved ? "APPROVED" : "REJECTED");
        a.addProperty("approve_by", Json.str(user, "nrp"));
        a.addProperty("approve_at", Json.now());
        a.addProperty("approve_remark", remark);
    }

    private JsonObject approveMany(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonElement body = call.json();
        if (!body.isJsonArray() || body.getAsJsonArray().size() == 0) {
            return Json.result(false, "Tidak ada data yang dipilih");
        }
        int done = 0;
        for (JsonObject row : Json.objects(body.getAsJsonArray())) {
            JsonObject a = find(user, Json.str(row, "pid"));
            if (a != null && Json.bool(row, "approval")) {
                mark(a, user, true, Json.str(row, "approve_remark"));
                done++;
            }
        }
        if (done == 0) return Json.result(false, "Data sudah diproses atau bukan approval anda");
        return Json.result(true, done + " data berhasil di-approve");
    }

    private JsonObject decide(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonElement body = call.json();
        if (!body.isJsonObject()) throw new Refusal(400, "The request body is not an approval.");
        JsonObject post = body.getAsJsonObject();
        JsonObject a = find(user, Json.str(post, "pid"));
        if (a == null) return Json.result(false, "Data sudah diproses atau bukan approval anda");
        boolean approved = Json.bool(post, "decision");
        if (Json.str(post, "remark").isEmpty()) return Json.result(false, "Silakan isi Keterangan!");
        mark(a, user, approved, Json.str(post, "remark"));
        return Json.result(true, approved ? "Data berhasil di-approve" : "Data berhasil di-reject");
    }
}
