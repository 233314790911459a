package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Produksi detil (ApiContainer.ApiService "ServiceIMPocket/..."), from its
 * own data file (backend/galrito.json): today's hourly production rows of the loaders. The summary counts the
 * rows per loader and shift, the hourly list gives one loader's shift; "ALL" (or nothing) matches every
 * loader or shift. The excavator-control dashboard (ExconAchievementRedirect's web page, token as ?token=) shows
 * each loader's rows, total and average productivity of today. Every call needs a valid session token.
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
        routes.put("GET dashboardpocketapproval/bigdataexconach", this::achievement);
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

    /** ?token=: the web page of each loader's hourly rows today, their total and average productivity; 401 without a live session. */
    private JsonElement achievement(Call call) throws Refusal {
        try {
            if (store.sessionEnd(call.query("token")).compareTo(Json.now()) <= 0) throw new Refusal(401, Store.DENIED);
        } catch (NullPointerException unknown) {
            throw new Refusal(401, Store.DENIED);
        }
        Map<String, double[]> loaders = new LinkedHashMap<>();
        for (JsonObject h : Json.objects(Json.array(data, "hourly"))) {
            double[] t = loaders.computeIfAbsent(Json.str(h, "loader"), k -> new double[2]);
            t[0]++;
            t[1] += Double.parseDouble(Json.str(h, "prodty"));
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Excavator Control</title></head><body>")
                .append("<h3>Excavator Control ").append(today()).append("</h3><table border=\"1\"><tr><th>Loader</th><th>Jam</th><th>Total</th><th>Rata-rata</th></tr>");
        for (Map.Entry<String, double[]> e : loaders.entrySet()) {
            html.append("<tr><td>").append(e.getKey()).append("</td><td>").append((int) e.getValue()[0]).append("</td><td>")
                    .append(Math.round(e.getValue()[1])).append("</td><td>").append(Math.round(e.getValue()[1] / e.getValue()[0])).append("</td></tr>");
        }
        return new JsonPrimitive(html.append("</table></body></html>").toString());
    }
}
