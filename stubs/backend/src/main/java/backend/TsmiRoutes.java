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

/**
 * TSMI inspections (part general_jiep_tsmi; ApiService "ServiceTSMI/..." on the app address), from its
 * own data file (backend/tsmi.json): the caller's inspections, dated by "_days_ago" from today. The list
 * screen shows today's, the history screen those of a month of one of the years the caller has any.
 * Every call needs a valid session token.
 */
final class TsmiRoutes {
    private final Store store;
    private final List<JsonObject> inspections = new ArrayList<>();

    TsmiRoutes(Store store) {
        this.store = store;
        JsonObject data = store.part("/backend/tsmi.json");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        for (JsonObject t : Json.objects(Json.array(data, "inspections"))) {
            JsonObject row = t.deepCopy();
            String date = day.format(new Date(System.currentTimeMillis() - Json.num(t, "_days_ago") * 24L * 3600 * 1000));
            row.addProperty("TANGGAL", date);
            row.addProperty("CREATED_DATE", date + " " + Json.str(t, "_time"));
            inspections.add(row);
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicetsmi/getlisttsmi", call -> answer(mine(call, new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()))));
        routes.put("GET servicetsmi/gettahunhistory", this::years);
        routes.put("GET servicetsmi/gethistorytsmi", this::history);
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
