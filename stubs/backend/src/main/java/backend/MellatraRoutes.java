package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Mellatra summary (ApiService.getMellatraSummary on ApiUrls.siteUrl), from its own data
 * file (backend/mellatra.json): the units of the caller's district (distrik) with their operator, location, status
 * and last report, whose time is "_minutes_ago" minutes before now (reporttime, realtime_minute set per call).
 * The call needs the session token.
 */
final class MellatraRoutes {
    private final Store store;
    private final JsonObject data;

    MellatraRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/mellatra.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceimpocket/getmellatrasummary", this::summary);
    }

    private JsonArray summary(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray found = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonObject unit : Json.objects(Json.array(data, "units"))) {
            if (!Json.str(unit, "distrik").equals(district)) continue;
            JsonObject row = Json.view(unit);
            int minutes = Json.num(unit, "_minutes_ago");
            row.addProperty("reporttime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(now - minutes * 60_000L)));
            row.addProperty("realtime_minute", String.valueOf(minutes));
            found.add(row);
        }
        return found;
    }
}
