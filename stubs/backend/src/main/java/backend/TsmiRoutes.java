package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Predicate;

/**
 * TSMI inspections (ApiService "ServiceTSMI/..." on the app address), from its
 * own data file (backend/tsmi.json): the caller's inspections, dated by "_days_ago" from today. The list
 * screen shows today's, the history screen those of a month of one of the years the caller has any.
 * The create screens read the master (areas, their locations, the checks of each area, PIC and risk
 * lists) and the employees; a header that they submit (or a pending one with its details) is stored as
 * the caller's inspection of today, its details kept with it. Every call needs a valid session token.
 */
final class TsmiRoutes {
    private final Store store;
    private final List<JsonObject> inspections = new ArrayList<>();
    private final JsonObject master;
    private final List<JsonObject> employees;
    private int numbered;

    TsmiRoutes(Store store) {
        this.store = store;
        JsonObject data = store.part("/backend/tsmi.json");
        master = data.getAsJsonObject("master");
        employees = Json.objects(Json.array(data, "employees"));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        for (JsonObject t : Json.objects(Json.array(data, "inspections"))) {
            JsonObject row = t.deepCopy();
            String date = day.format(new Date(System.currentTimeMillis() - Json.num(t, "_days_ago") * 24L * 3600 * 1000));
            row.addProperty("TANGGAL", date);
            row.addProperty("CREATED_DATE", date + " " + Json.str(t, "_time"));
            inspections.add(row);
        }
        numbered = inspections.size();
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicetsmi/getlisttsmi", call -> answer(mine(call, new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()))));
        routes.put("GET servicetsmi/gettahunhistory", this::years);
        routes.put("GET servicetsmi/gethistorytsmi", this::history);
        routes.put("GET servicetsmi/getalldatamaster", this::dataMaster);
        routes.put("GET servicetsmi/getemployee", call -> people(call, e -> true));
        routes.put("GET servicetsmi/getdatagl", call -> people(call, e -> Json.bool(e, "_gl")));
        routes.put("POST servicetsmi/insertheadernew", call -> insert(call, call.json().getAsJsonObject()));
        routes.put("POST servicetsmi/insertpending", this::pending);
        routes.put("POST servicetsmi/insertlistdetail", this::details);
        routes.put("POST servicetsmi/deletetsmi", this::delete);
    }

    /** The master lists as they are kept, with the caller's name as the inspector. */
    private JsonElement dataMaster(Call call) throws Refusal {
        JsonObject o = master.deepCopy();
        o.addProperty("status", true);
        o.addProperty("remarks", "");
        o.addProperty("user", Json.str(store.user(call), "name"));
        return o;
    }

    /** ?keyword=: the employees (all, or the area GLs) whose NRP or name holds it, as {NRP, NAME}. */
    private JsonElement people(Call call, Predicate<JsonObject> which) throws Refusal {
        store.user(call);
        JsonArray found = new JsonArray();
        for (JsonObject e : employees) {
            if (which.test(e) && Json.matches(e, call.query("keyword"), "NRP", "NAME")) found.add(Json.view(e));
        }
        return found;
    }

    /**
     * A header {id_area, id_lokasi (the location's name), detail_lokasi, koordinat, team, gl}: stored as the
     * caller's inspection of now, its id in remarks. Refused (status false) for an unknown area or a location
     * that is not the area's.
     */
    private JsonObject insert(Call call, JsonObject h) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject area = null;
        for (JsonObject a : Json.objects(Json.array(master, "area"))) if (Json.str(a, "ID_AREA").equals(Json.str(h, "id_area"))) area = a;
        if (area == null) return Json.result(false, "Area " + Json.str(h, "id_area") + " tidak ditemukan");
        boolean known = false;
        for (JsonObject l : Json.objects(Json.array(master, "lokasi"))) {
            known |= Json.str(l, "ID_AREA").equals(Json.str(area, "ID_AREA")) && Json.str(l, "LOKASI").equals(Json.str(h, "id_lokasi"));
        }
        if (!known) return Json.result(false, "Lokasi " + Json.str(h, "id_lokasi") + " bukan lokasi area " + Json.str(area, "AREA"));
        String now = Json.now();
        JsonObject t = new JsonObject();
        t.addProperty("ID_TSMI", String.format(Locale.ROOT, "TSMI-%04d", ++numbered));
        t.addProperty("_nrp", Json.str(user, "nrp"));
        t.addProperty("TANGGAL", now.substring(0, 10));
        t.addProperty("CREATED_DATE", now);
        t.addProperty("LOKASI", Json.str(h, "id_lokasi"));
        t.addProperty("AREA", Json.str(area, "AREA"));
        t.addProperty("ID_AREA", Json.str(area, "ID_AREA"));
        t.addProperty("CREATED_BY", Json.str(user, "name"));
        t.addProperty("STATUS", "Open");
        for (String key : new String[] {"detail_lokasi", "koordinat", "team", "gl"}) {
            if (h.has(key)) t.add("_" + key, h.get(key));
        }
        inspections.add(t);
        return Json.result(true, Json.str(t, "ID_TSMI"));
    }

    /** A header with its details, uploaded later from the device (PendingUploadActivity): stored as one. */
    private JsonElement pending(Call call) throws Refusal {
        JsonObject p = call.json().getAsJsonObject();
        JsonObject reply = insert(call, p);
        if (Json.bool(reply, "status") && p.has("detail")) {
            JsonArray kept = Json.array(inspections.get(inspections.size() - 1), "_detail");
            for (JsonObject d : Json.objects(Json.array(p, "detail"))) {
                d.addProperty("id_tsmi", Json.str(reply, "remarks"));
                kept.add(d);
            }
        }
        return reply;
    }

    /** The checklist rows of inspections of the caller (by id_tsmi); refused when one names another. */
    private JsonElement details(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        List<JsonObject> rows = Json.objects(call.json().getAsJsonArray());
        for (JsonObject d : rows) {
            if (owned(nrp, Json.str(d, "id_tsmi")) == null) return Json.result(false, "TSMI " + Json.str(d, "id_tsmi") + " tidak ditemukan");
        }
        for (JsonObject d : rows) Json.array(owned(nrp, Json.str(d, "id_tsmi")), "_detail").add(d);
        return Json.result(true, rows.size() + " detail tersimpan");
    }

    /** ?id_tsmi=: the caller's inspection removed; another: status false. */
    private JsonElement delete(Call call) throws Refusal {
        JsonObject t = owned(Json.str(store.user(call), "nrp"), call.query("id_tsmi"));
        if (t == null) return Json.result(false, "TSMI " + call.query("id_tsmi") + " tidak ditemukan");
        inspections.remove(t);
        return Json.result(true, "TSMI dihapus");
    }

    private JsonObject owned(String nrp, String id) {
        for (JsonObject t : inspections) {
            if (Json.str(t, "_nrp").equals(nrp) && Json.str(t, "ID_TSMI").equals(id)) return t;
        }
        return null;
    }

    /** The caller's inspections whose date starts with the prefix (a day, a month or a year), newest first. */
    private JsonArray mine(Call call, String prefix) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonArray found = new JsonArray();
        for (int i = inspections.size() - 1; i >= 0; i--) {
            JsonObject t = inspections.get(i);
            if (Json.str(t, "_nrp").equals(nrp) && Json.str(t, "TANGGAL").startsWith(prefix)) found.add(Json.view(t));
        }
        return found;
    }

    /** The years of the caller's inspections ({TAHUN}), newest first. */
    private JsonElement years(Call call) throws Refusal {
        TreeSet<String> years = new TreeSet<>();
        for (JsonElement t : mine(call, "")) years.add(Json.str(t.getAsJsonObject(), "TANGGAL").substring(0, 4));
        JsonArray list = new JsonArray();
        for (String y : years.descendingSet()) {
            JsonObject o = new JsonObject();
            o.addProperty("TAHUN", y);
            list.add(o);
        }
        return answer(list);
    }

    /** ?period=yyyy-MM: the caller's inspections of that month; another form: status false. */
    private JsonElement history(Call call) throws Refusal {
        String period = call.query("period");
        if (!period.matches("\\d{4}-\\d{2}")) {
            store.user(call);
            JsonObject refused = Json.result(false, "Periode " + period + " tidak valid");
            refused.add("data", new JsonArray());
            return refused;
        }
        return answer(mine(call, period + "-"));
    }

    private static JsonObject answer(JsonArray data) {
        JsonObject o = Json.result(true, "");
        o.add("data", data);
        return o;
    }
}
