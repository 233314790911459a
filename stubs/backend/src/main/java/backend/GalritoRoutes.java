package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Produksi detil (part general_mtbu_sensitivityindex; ApiContainer.ApiService "ServiceIMPocket/..."), from its
 * own data file (backend/galrito.json): today's hourly production rows of the loaders. The summary counts the
 * rows per loader and shift, the hourly list gives one loader's shift; "ALL" (or nothing) matches every
 * loader or shift. Every call needs a valid session token.
 */
final class GalritoRoutes {
    private final Store store;
    private final JsonObject data;

    GalritoRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/galrito.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceimpocket/getproduksidetilsummary", this::summary);
        routes.put("GET serviceimpocket/getproduksidetilhourly", this::hourly);
    }

    private static boolean matches(String filter, String value) {
        return filter.isEmpty() || "ALL".equalsIgnoreCase(filter) || filter.equalsIgnoreCase(value);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    /** ?loader=&shift=: one row per loader and shift with its count of hourly rows (jml_data), dated today. */
    private JsonElement summary(Call call) throws Refusal {
        store.user(call);
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject h : Json.objects(Json.array(data, "hourly"))) {
            if (!matches(call.query("loader"), Json.str(h, "loader")) || !matches(call.query("shift"), Json.str(h, "shift"))) continue;
            String key = Json.str(h, "loader") + "/" + Json.str(h, "shift");
            JsonObject row = rows.get(key);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("pid", String.valueOf(rows.size() + 1));
                row.addProperty("loader", Json.str(h, "loader"));
                row.addProperty("shift", Json.str(h, "shift"));
                row.addProperty("tanggal", today());
                row.addProperty("jml_data", 0);
                rows.put(key, row);
            }
            row.addProperty("jml_data", row.get("jml_data").getAsInt() + 1);
        }
        JsonArray out = new JsonArray();
        for (JsonObject row : rows.values()) out.add(row);
        return out;
    }

    /** ?loader=&shift=: the matching hourly rows (jam, mat, prodty), dated today, in hour order as stored. */
    private JsonElement hourly(Call call) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        int pid = 0;
        for (JsonObject h : Json.objects(Json.array(data, "hourly"))) {
            pid++;
            if (!matches(call.query("loader"), Json.str(h, "loader")) || !matches(call.query("shift"), Json.str(h, "shift"))) continue;
            JsonObject row = Json.view(h);
            row.addProperty("pid", String.valueOf(pid));
            row.addProperty("tanggal", today());
            out.add(row);
        }
        return out;
    }
}
