package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * IM-AMD unit monitoring (ApiContainer's Amd/... calls), from its own data file (backend/amd.json):
 * the monitored units and their daily sensor readings (days relative to today; day 0 is the current one). GetAmd lists
 * every unit's current reading, GetAmdByUnit one unit's, each sensor's status "warning" at or over its warning limit,
 * "caution" at or over its caution limit, else "normal". The evaluation charts (GetGrafik*Evaluasi) give the unit's
 * readings day by day; the predictive ones (GetGrafikEgt, Col, Hyd, Bl, Eo) continue the least-squares line through those
 * days for the next three days. An unknown unit has no reading (404 for GetAmdByUnit, an empty chart). Each call needs
 * the session token.
 */
final class AmdRoutes {
    private static final String[] SENSORS = {"egt", "col", "hyd", "eo", "bl"};
    private static final int PREDICTED_DAYS = 3;
    private final Store store;
    private final JsonObject data;

    AmdRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/amd.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET amd/getamd", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject unit : Json.objects(Json.array(data, "units"))) {
                JsonObject now = current(Json.str(unit, "equipno"));
                if (now != null) out.add(now);
            }
            return out;
        });
        routes.put("GET amd/getamdbyunit", call -> {
            store.user(call);
            JsonObject now = current(call.query("unit"));
            if (now == null) throw new Refusal(404, "Unit " + call.query("unit") + " has no reading.");
            return now;
        });
        for (String sensor : SENSORS) {
            routes.put("GET amd/getgrafik" + sensor + "evaluasi", call -> history(call, sensor));
            routes.put("GET amd/getgrafik" + sensor, call -> predicted(call, sensor));
        }
    }

    /** The unit's current reading as ClsAmd, with each sensor's status; null for a unit without one. */
    private JsonObject current(String equipno) {
        List<JsonObject> days = days(equipno);
        if (days.isEmpty()) return null;
        JsonObject reading = days.get(days.size() - 1);
        JsonObject out = new JsonObject();
        out.addProperty("pid", equipno);
        out.addProperty("equipno", equipno);
        for (JsonObject unit : Json.objects(Json.array(data, "units"))) {
            if (Json.str(unit, "equipno").equals(equipno)) out.addProperty("lokasi", Json.str(unit, "lokasi"));
        }
        String[][] keys = {{"egt", "egt"}, {"col", "cln"}, {"hyd", "hdr"}, {"eo", "eo"}, {"bl", "bl"}};
        for (String[] key : keys) {
            double value = reading.get(key[0]).getAsDouble();
            out.addProperty(key[1] + "temp", Json.str(reading, key[0]));
            JsonArray limit = data.getAsJsonObject("limits").getAsJsonArray(key[0]);
            out.addProperty(key[1] + "status", value >= limit.get(1).getAsDouble() ? "warning" : value >= limit.get(0).getAsDouble() ? "caution" : "normal");
        }
        return out;
    }

    /** The unit's readings, oldest day first. */
    private List<JsonObject> days(String equipno) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : Json.objects(Json.array(data, "readings"))) {
            if (Json.str(r, "equipno").equals(equipno)) out.add(r);
        }
        out.sort(Comparator.comparingInt((JsonObject r) -> -Json.num(r, "_days_ago")));
        return out;
    }

    private JsonArray history(Call call, String sensor) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject r : days(call.query("unit"))) out.add(point(call.query("unit"), Json.num(r, "_days_ago"), sensor, r.get(sensor).getAsDouble()));
        return out;
    }

    /** The next days on the least-squares line through the unit's days (x = days from today). */
    private JsonArray predicted(Call call, String sensor) throws Refusal {
        store.user(call);
        List<JsonObject> days = days(call.query("unit"));
        JsonArray out = new JsonArray();
        if (days.isEmpty()) return out;
        double n = days.size(), sx = 0, sy = 0, sxx = 0, sxy = 0;
        for (JsonObject r : days) {
            double x = -Json.num(r, "_days_ago"), y = r.get(sensor).getAsDouble();
            sx += x; sy += y; sxx += x * x; sxy += x * y;
        }
        double slope = n * sxx - sx * sx == 0 ? 0 : (n * sxy - sx * sy) / (n * sxx - sx * sx);
        double intercept = (sy - slope * sx) / n;
        for (int day = 1; day <= PREDICTED_DAYS; day++) {
            JsonObject p = point(call.query("unit"), -day, sensor, Math.round((intercept + slope * day) * 100) / 100.0);
            p.addProperty("trend_" + sensor, slope > 0 ? "up" : slope < 0 ? "down" : "flat");
            out.add(p);
        }
        return out;
    }

    private static JsonObject point(String equipno, int daysAgo, String sensor, double value) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        JsonObject p = new JsonObject();
        p.addProperty("equipno", equipno);
        p.addProperty("pid", equipno + "-" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(c.getTime()));
        p.addProperty("tgl", new SimpleDateFormat("dd-MM", Locale.ROOT).format(c.getTime()));
        p.addProperty(sensor + "_avg", String.valueOf(value));
        return p;
    }
}
