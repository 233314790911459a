package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * OMAS (part omas; ServiceMtbu's InterfaceSite on ApiUrls.siteUrl), from its own data file (backend/omas.json): the OPA
 * wearables of each district's workers (ReadDataWearable, ReadDataWearableByNRP) and the OPA problems reported on
 * them (getPocketOPAProblem, InsertPocketOPAProblem), whose dates are "_days_ago" days before today. Every call needs
 * the session token; the lists are those of the caller's district.
 */
final class OmasRoutes {
    static final String[] PROBLEMS = {"Tuker Strap", "HP Tidak Support"};

    private final Store store;
    private final JsonObject data;

    OmasRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/omas.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceimpocket/readdatawearable", this::wearables);
        routes.put("GET serviceimpocket/readdatawearablebynrp", this::wearableOfNrp);
        routes.put("POST serviceimpocket/getpocketopaproblem", this::problems);
        routes.put("POST serviceimpocket/insertpocketopaproblem", this::insertProblem);
    }

    private JsonElement wearables(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray list = new JsonArray();
        for (JsonObject w : Json.objects(Json.array(data, "wearables"))) {
            if (Json.str(w, "_district").equals(district)) list.add(wearable(w));
        }
        return list;
    }

    private JsonElement wearableOfNrp(Call call) throws Refusal {
        JsonObject w = wearableOf(Json.str(store.user(call), "district"), call.query("nrp"));
        if (w == null) throw new Refusal(404, "NRP " + call.query("nrp") + " tidak terdaftar di OPA");
        return wearable(w);
    }

    private JsonElement problems(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray list = new JsonArray();
        for (JsonObject p : Json.objects(Json.array(data, "problems"))) {
            if (!Json.str(p, "_district").equals(district)) continue;
            JsonObject row = Json.view(p);
            if (p.has("_days_ago")) row.addProperty("tanggal", day(-Json.num(p, "_days_ago")));
            list.add(row);
        }
        return list;
    }

    /** Stores a reported problem for a worker of the caller's district; status false for a missing field, an unknown
     *  worker or problem type, or a date that is no yyyyMMdd day or lies after today. */
    private JsonElement insertProblem(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String district = Json.str(user, "district");
        JsonObject request = call.json().getAsJsonObject();
        for (String key : new String[]{"nrp", "nama", "problem", "tanggal", "type", "keterangan"}) {
            if (Json.str(request, key).trim().isEmpty()) return Json.result(false, "Field " + key + " belum diisi");
        }
        JsonObject worker = wearableOf(district, Json.str(request, "nrp"));
        if (worker == null) return Json.result(false, "NRP " + Json.str(request, "nrp") + " tidak terdaftar di OPA");
        if (!java.util.Arrays.asList(PROBLEMS).contains(Json.str(request, "problem"))) {
            return Json.result(false, "Problem " + Json.str(request, "problem") + " tidak dikenal");
        }
        String tanggal = Json.str(request, "tanggal");
        if (!isDay(tanggal) || tanggal.compareTo(day(0)) > 0) return Json.result(false, "Tanggal " + tanggal + " tidak valid");
        JsonObject problem = new JsonObject();
        problem.addProperty("_district", district);
        problem.addProperty("pid", "PRB-" + (Json.array(data, "problems").size() + 1));
        problem.addProperty("nrp", Json.str(worker, "nrp"));
        problem.addProperty("nama", Json.str(worker, "nama"));
        problem.addProperty("problem", Json.str(request, "problem"));
        problem.addProperty("tanggal", tanggal);
        problem.addProperty("type", Json.str(request, "type"));
        problem.addProperty("keterangan", Json.str(request, "keterangan"));
        problem.addProperty("update_by", Json.str(user, "nrp") + " - " + Json.str(user, "name"));
        problem.addProperty("update_at", Json.now());
        Json.array(data, "problems").add(problem);
        return Json.result(true, "Problem " + Json.str(request, "problem") + " " + Json.str(worker, "nama") + " tersimpan");
    }

    private JsonObject wearableOf(String district, String nrp) {
        for (JsonObject w : Json.objects(Json.array(data, "wearables"))) {
            if (Json.str(w, "_district").equals(district) && Json.str(w, "nrp").equalsIgnoreCase(nrp.trim())) return w;
        }
        return null;
    }

    /** A wearable as the app gets it, its period from "_start_days_ago" to "_stop_days_ahead" around today. */
    private static JsonObject wearable(JsonObject w) {
        JsonObject row = Json.view(w);
        row.addProperty("tanggal_start", day(-Json.num(w, "_start_days_ago")));
        row.addProperty("tanggal_stop", day(Json.num(w, "_stop_days_ahead")));
        return row;
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(c.getTime());
    }

    private static boolean isDay(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        format.setLenient(false);
        try {
            return text.length() == 8 && format.parse(text) != null;
        } catch (ParseException e) {
            return false;
        }
    }
}
