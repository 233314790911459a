package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The hourly lux dashboard (DashboardHourly: Lux/GetLuxPerformanceHourly) on
 * ApiContainer.ApiService (ApiUrls.siteUrl), from the data file backend/lux.json: the hourly light readings of each
 * district, day (tanggal yyyy-MM-dd from "_days_ago"), area (activity) and tower lamp, each with its samples and
 * the lux target. The answer is the caller's district's readings of the asked day (the latest day with readings
 * when none is asked) and area (all when none is asked), with the actual (last sample), average and achievement
 * (share of samples at or above the target, in %) of each, and the achievement over all of them (ach_total).
 */
final class LuxRoutes {
    private final Store store;
    private final JsonObject data;

    LuxRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/lux.json");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        for (JsonObject row : Json.objects(Json.array(data, "lux_hourly"))) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, -Json.num(row, "_days_ago"));
            row.addProperty("tanggal", day.format(c.getTime()));
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET lux/getluxperformancehourly", this::hourly);
    }

    private JsonArray hourly(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        String area = call.query("area");
        List<JsonObject> found = new ArrayList<>();
        String day = call.query("tanggal");
        for (JsonObject r : Json.objects(Json.array(data, "lux_hourly"))) {
            if (!Json.str(r, "district").equalsIgnoreCase(district)) continue;
            if (day == null || day.isEmpty()) {
                String latest = Json.str(r, "tanggal");
                if (!found.isEmpty() && latest.compareTo(Json.str(found.get(0), "tanggal")) > 0) found.clear();
                if (!found.isEmpty() && latest.compareTo(Json.str(found.get(0), "tanggal")) < 0) continue;
            } else if (!Json.str(r, "tanggal").equals(day)) {
                continue;
            }
            if (area != null && !area.isEmpty() && !Json.str(r, "activity").equalsIgnoreCase(area)) continue;
            found.add(r);
        }
        found.sort(Comparator.comparing(r -> Json.str(r, "jam") + " " + Json.str(r, "posname")));
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.ROOT);
        DecimalFormat oneDecimal = new DecimalFormat("0.#", symbols), twoDecimals = new DecimalFormat("0.##", symbols);
        int met = 0, all = 0;
        for (JsonObject r : found) {
            JsonArray samples = Json.array(r, "_samples");
            for (int i = 0; i < samples.size(); i++) if (samples.get(i).getAsDouble() >= Json.num(r, "_target")) met++;
            all += samples.size();
        }
        String total = twoDecimals.format(all == 0 ? 0 : 100.0 * met / all);
        JsonArray out = new JsonArray();
        for (JsonObject r : found) {
            JsonArray samples = Json.array(r, "_samples");
            double sum = 0;
            int ok = 0;
            for (int i = 0; i < samples.size(); i++) {
                double v = samples.get(i).getAsDouble();
                sum += v;
                if (v >= Json.num(r, "_target")) ok++;
            }
            JsonObject row = Json.view(r);
            row.addProperty("lux", samples.size() == 0 ? "0" : oneDecimal.format(samples.get(samples.size() - 1).getAsDouble()));
            row.addProperty("avg_lux", samples.size() == 0 ? "0" : oneDecimal.format(sum / samples.size()));
            row.addProperty("ach_lux", samples.size() == 0 ? "0" : twoDecimals.format(100.0 * ok / samples.size()));
            row.addProperty("ach_total", total);
            out.add(row);
        }
        return out;
    }
}
