package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

/**
 * The PAMA KIDE production dashboard (ServiceDashboardKide, ServiceDalsavio/... on ApiUrls.siteUrl, and the web
 * reports under ApiUrls.reportUrl + dalsavio/...). Its data is backend/kide.json: the hourly OB production of each
 * loader (rit, BCM, minutes down and standing ready), the hourly coal production of each shovel, the haulers' cycles,
 * breakdowns, delays, GPS positions and fuel tanks, of today (_day 0) and yesterday (_day -1). Every figure the
 * screens show is summed from those rows for the caller's district: production per region / equipment / EGI / shovel
 * / hour, productivity = production per working hour (60 - down - ready minutes), PA = (60 n - down) / 60 n, UA =
 * working / (60 n - down), the fuel left from the refuelling time and the fuel rate. Every call needs the session
 * token (the web reports carry it in their "token" header), else 401.
 */
final class KideRoutes {
    private final Store store;
    private final JsonObject data;

    KideRoutes(Store store) {
        this.store = store;
        this.data = store.part("/backend/kide.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("POST servicedalsavio/ob_produksi_lokasi", call -> sums(today(call, "ob_hours"), "region", "total_prod", "produksi"));
        routes.put("POST servicedalsavio/ob_produksi_enum", this::obByEquipment);
        routes.put("POST servicedalsavio/ob_produksi_hour_exa", this::obByHour);
        routes.put("POST servicedalsavio/summary_performance", this::summary);
        routes.put("POST servicedalsavio/cc_produksi_egi", call -> sums(today(call, "coal_hours"), "egi", "produksi", "produksi"));
        routes.put("POST servicedalsavio/cc_produksi_egi_detail", call -> sums(
                matching(today(call, "coal_hours"), "egi", form(call, "s_egi")), "shovel", "produksi", "produksi"));
        routes.put("POST servicedalsavio/cc_produksi_hour_exa", this::coalByHour);
        routes.put("POST servicedalsavio/yesterday_dashboard", this::yesterday);
        routes.put("POST servicedalsavio/gps_tracking_ob", call -> units(rows(call, "gps_ob", null), ""));
        routes.put("POST servicedalsavio/gps_tracking_ob_search", call -> units(
                contains(rows(call, "gps_ob", null), "unit_no", form(call, "s_unit")), ""));
        routes.put("POST servicedalsavio/gps_tracking_coal", call -> units(rows(call, "gps_coal", null), "last_update"));
        routes.put("POST servicedalsavio/gps_tracking_coal_search", call -> units(
                contains(rows(call, "gps_coal", null), "unit", form(call, "s_unit")), "last_update"));
        routes.put("POST servicedalsavio/estimasi_tangki", this::tanks);
        routes.put("POST servicedalsavio/estimasi_tangki_detail", this::tank);
        routes.put("GET dalsavio/daily_breakdown", call -> page("Daily Breakdown", rows(call, "breakdowns", null),
                "unit", "Unit", "tipe", "Type", "start", "Start", "problem", "Problem", "status", "Status"));
        routes.put("GET dalsavio/ob_delay_view", this::delayPage);
        routes.put("GET dalsavio/hauler_performance_view", this::haulerPage);
        routes.put("GET dalsavio/shovel_performance_view", this::shovelPage);
        routes.put("GET dalsavio/unit_location_view", call -> page("Status Unit", rows(call, "gps_ob", null),
                "unit_no", "Unit", "_status", "Status", "keterangan", "Activity", "latitude", "Latitude", "longitude", "Longitude"));
        routes.put("GET dalsavio/estimasi_tangki_view", call -> page("Estimasi Tangki", Json.objects(tankList(call)),
                "uniteqnum", "Unit", "unitegi", "EGI", "sisa_tangki", "Fuel left (L)", "prosen_tangki", "%",
                "minute_to_empty", "Minutes to empty", "status", "Status"));
    }

    /** The rows of a list of the caller's district (and of that day, unless null). */
    private List<JsonObject> rows(Call call, String list, Integer day) throws Refusal {
        String district = Json.str(store.user(call), "district");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : Json.objects(Json.array(data, list))) {
            if (Json.str(row, "distrik").equalsIgnoreCase(district) && (day == null || Json.num(row, "_day") == day)) {
                found.add(row);
            }
        }
        return found;
    }

    private List<JsonObject> today(Call call, String list) throws Refusal {
        return rows(call, list, 0);
    }

    /** A field of the form-encoded body, "" when absent. */
    private static String form(Call call, String key) {
        for (String pair : call.body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(key)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8).trim();
            }
        }
        return "";
    }

    /** The app sends names without their spaces ("PIT A" as "PITA"): compared so, ignoring case. */
    private static List<JsonObject> matching(List<JsonObject> rows, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows) {
            if (Json.str(row, key).replace(" ", "").equalsIgnoreCase(value)) found.add(row);
        }
        return found;
    }

    private static List<JsonObject> contains(List<JsonObject> rows, String key, String value) {
        String wanted = value.replace(" ", "").toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows) {
            if (!wanted.isEmpty() && Json.str(row, key).replace(" ", "").toLowerCase(Locale.ROOT).contains(wanted)) found.add(row);
        }
        return found;
    }

    private static double dbl(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static double round(double value) {
        return Math.round(value * 10) / 10.0;
    }

    /** Minutes a loader or shovel worked in its hour. */
    private static double working(JsonObject row) {
        return row.has("_working") ? dbl(row, "_working") : 60 - dbl(row, "down") - dbl(row, "ready");
    }

    /** Production per working hour; 0 without working time. */
    private static double prodty(double production, double workingMinutes) {
        return workingMinutes <= 0 ? 0 : round(production / (workingMinutes / 60));
    }

    /** One row per value of the key (in the data's order) with the sum of the field, as sumKey. */
    private static JsonArray sums(List<JsonObject> rows, String key, String sumKey, String field) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject row : rows) {
            JsonObject group = groups.computeIfAbsent(Json.str(row, key), k -> {
                JsonObject g = new JsonObject();
                for (String copied : new String[]{"distrik", "region", "lokasi", "egi"}) {
                    if (row.has(copied)) g.addProperty(copied, Json.str(row, copied));
                }
                g.addProperty(key, k);
                g.addProperty(sumKey, 0.0);
                return g;
            });
            group.addProperty(sumKey, round(dbl(group, sumKey) + dbl(row, field)));
        }
        JsonArray list = new JsonArray();
        groups.values().forEach(list::add);
        return list;
    }

    /** s_lokasi: the region's production per loader (the OB production screen sends the region as its location). */
    private JsonElement obByEquipment(Call call) throws Refusal {
        return sums(matching(today(call, "ob_hours"), "region", form(call, "s_lokasi")), "equipment", "total_prod", "produksi");
    }

    /** s_equipment: the loader's hours of today, each with its productivity. */
    private JsonElement obByHour(Call call) throws Refusal {
        JsonArray list = new JsonArray();
        int urut = 0;
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        for (JsonObject row : matching(today(call, "ob_hours"), "equipment", form(call, "s_equipment"))) {
            JsonObject hour = Json.view(row);
            hour.addProperty("tgl", day);
            hour.addProperty("prodty", prodty(dbl(row, "produksi"), working(row)));
            hour.addProperty("urut", ++urut);
            list.add(hour);
        }
        return list;
    }

    /** s_equipment: the shovel's coal per hour of today, with its productivity. */
    private JsonElement coalByHour(Call call) throws Refusal {
        JsonArray list = new JsonArray();
        for (JsonObject row : matching(today(call, "coal_hours"), "shovel", form(call, "s_equipment"))) {
            JsonObject hour = new JsonObject();
            hour.addProperty("jam", Json.num(row, "jam"));
            hour.addProperty("produksi", dbl(row, "produksi"));
            hour.addProperty("prodty", prodty(dbl(row, "produksi"), working(row)));
            list.add(hour);
        }
        return list;
    }

    /** {produksi, working, down, units} of the rows. */
    private static double[] totals(List<JsonObject> rows) {
        double[] t = new double[4];
        for (JsonObject row : rows) {
            t[0] += dbl(row, "produksi");
            t[1] += working(row);
            t[2] += dbl(row, "down");
            t[3]++;
        }
        return t;
    }

    private static double pa(double[] t) {
        return t[3] == 0 ? 0 : round(100 * (60 * t[3] - t[2]) / (60 * t[3]));
    }

    private static double ua(double[] t) {
        double available = 60 * t[3] - t[2];
        return available <= 0 ? 0 : round(100 * t[1] / available);
    }

    /** Today's district OB per hour: production, productivity, PA and UA of its loaders. */
    private JsonElement summary(Call call) throws Refusal {
        Map<Integer, List<JsonObject>> hours = new TreeMap<>();
        for (JsonObject row : today(call, "ob_hours")) hours.computeIfAbsent(Json.num(row, "jam"), k -> new ArrayList<>()).add(row);
        JsonArray list = new JsonArray();
        int urut = 0;
        for (Map.Entry<Integer, List<JsonObject>> hour : hours.entrySet()) {
            double[] t = totals(hour.getValue());
            JsonObject o = new JsonObject();
            o.addProperty("distrik", Json.str(store.user(call), "district"));
            o.addProperty("jam", hour.getKey());
            o.addProperty("pa", (int) Math.round(pa(t)));
            o.addProperty("ua", (int) Math.round(ua(t)));
            o.addProperty("produksi", round(t[0]));
            o.addProperty("prodty", prodty(t[0], t[1]));
            o.addProperty("urut", ++urut);
            list.add(o);
        }
        return list;
    }

    private static void both(JsonObject o, String key, double value) {
        o.addProperty(key, round(value));
        o.addProperty(key + "_int", (double) Math.round(value));
    }

    /** Yesterday's district figures: OB and coal production and productivity, PA, UA, haulers' distance, cycle time, speed. */
    private JsonElement yesterday(Call call) throws Refusal {
        double[] ob = totals(rows(call, "ob_hours", -1));
        double[] cc = totals(rows(call, "coal_hours", -1));
        double cycles = 0, distance = 0, seconds = 0;
        for (JsonObject c : rows(call, "hauler_cycles", -1)) {
            cycles += dbl(c, "cycles");
            distance += dbl(c, "distance") * dbl(c, "cycles");
            seconds += dbl(c, "cycle_time") * dbl(c, "cycles");
        }
        JsonObject o = new JsonObject();
        o.addProperty("kode", Json.str(store.user(call), "district"));
        o.addProperty("produksi_ob", round(ob[0]));
        o.addProperty("prodty_ob", prodty(ob[0], ob[1]));
        o.addProperty("produksi_cc", round(cc[0]));
        o.addProperty("prodty_cc", prodty(cc[0], cc[1]));
        both(o, "pa", pa(ob));
        both(o, "ua", ua(ob));
        both(o, "distance", cycles == 0 ? 0 : distance / cycles);
        both(o, "cycletime", cycles == 0 ? 0 : seconds / cycles);
        both(o, "speed", seconds == 0 ? 0 : distance / (seconds / 3600));
        return o;
    }

    private static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    /** The units as sent; a last update (dateKey) counted back from now by _minutes_ago. */
    private static JsonArray units(List<JsonObject> rows, String dateKey) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject unit = Json.view(row);
            if (!dateKey.isEmpty()) unit.addProperty(dateKey, iso(System.currentTimeMillis() - Json.num(row, "_minutes_ago") * 60_000L));
            list.add(unit);
        }
        return list;
    }

    /** A tank now: its fuel used since the refuelling at its fuel rate, the fuel left and when it runs empty. */
    private JsonObject tankNow(Call call, JsonObject row) throws Refusal {
        long now = System.currentTimeMillis();
        double hours = dbl(row, "_refuel_hours_ago"), rate = dbl(row, "fuelrate");
        int capacity = Json.num(row, "max_tank_capacity");
        double used = Math.min(capacity, rate * hours), left = capacity - used;
        double minutes = rate <= 0 ? 0 : left / rate * 60;
        double production = 0;
        for (JsonObject hour : today(call, "ob_hours")) {
            if (Json.str(hour, "equipment").equals(Json.str(row, "uniteqnum"))) production += dbl(hour, "produksi");
        }
        long refuel = now - (long) (hours * 3600_000L);
        JsonObject tank = Json.view(row);
        tank.addProperty("tgl_refueling", iso(refuel));
        tank.addProperty("loadingdatetime", iso(refuel));
        tank.addProperty("issued_date", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(refuel)));
        tank.addProperty("calendar", iso(now));
        tank.addProperty("last_update", iso(now));
        tank.addProperty("empty_time", iso(now + (long) (minutes * 60_000L)));
        tank.addProperty("konsumsi", round(used));
        tank.addProperty("production", round(production));
        tank.addProperty("sisa_tangki", round(left));
        tank.addProperty("prosen_tangki", capacity == 0 ? 0 : round(100 * left / capacity));
        tank.addProperty("minute_to_empty", round(minutes));
        tank.addProperty("status", left <= Json.num(row, "std_tank") ? "REFUEL" : "NORMAL");
        return tank;
    }

    private JsonArray tankList(Call call) throws Refusal {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows(call, "tanks", null)) list.add(tankNow(call, row));
        return list;
    }

    private JsonElement tanks(Call call) throws Refusal {
        return tankList(call);
    }

    /** s_id: the district's tank of that id; an empty object when there is none. */
    private JsonElement tank(Call call) throws Refusal {
        for (JsonObject row : rows(call, "tanks", null)) {
            if (Json.str(row, "id").equals(form(call, "s_id"))) return tankNow(call, row);
        }
        return new JsonObject();
    }

    private JsonElement delayPage(Call call) throws Refusal {
        List<JsonObject> delays = rows(call, "delays", null);
        int total = 0;
        for (JsonObject d : delays) total += Json.num(d, "minutes");
        JsonObject sum = new JsonObject();
        sum.addProperty("unit", "Total");
        sum.addProperty("minutes", total);
        List<JsonObject> shown = new ArrayList<>(delays);
        shown.add(sum);
        return page("Delay Today", shown, "unit", "Unit", "reason", "Reason", "minutes", "Minutes");
    }

    /** Each hauler's cycles, distance per cycle, cycle time and speed, today and yesterday. */
    private JsonElement haulerPage(Call call) throws Refusal {
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject c : rows(call, "hauler_cycles", null)) {
            JsonObject row = Json.view(c);
            row.addProperty("day", Json.num(c, "_day") == 0 ? "Today" : "Yesterday");
            row.addProperty("speed", round(dbl(c, "distance") / (dbl(c, "cycle_time") / 3600)));
            shown.add(row);
        }
        return page("Hauler Performance", shown, "day", "Day", "unit", "Hauler", "loader", "Loader", "cycles", "Cycles",
                "distance", "Distance (km)", "cycle_time", "Cycle time (s)", "speed", "Speed (km/h)");
    }

    /** Each loader today: production, productivity, PA, UA and the haulers' cycles it loaded. */
    private JsonElement shovelPage(Call call) throws Refusal {
        Map<String, List<JsonObject>> loaders = new LinkedHashMap<>();
        for (JsonObject row : today(call, "ob_hours")) loaders.computeIfAbsent(Json.str(row, "equipment"), k -> new ArrayList<>()).add(row);
        List<JsonObject> shown = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> loader : loaders.entrySet()) {
            double[] t = totals(loader.getValue());
            int cycles = 0;
            for (JsonObject c : today(call, "hauler_cycles")) {
                if (Json.str(c, "loader").equals(loader.getKey())) cycles += Json.num(c, "cycles");
            }
            JsonObject row = new JsonObject();
            row.addProperty("loader", loader.getKey());
            row.addProperty("egi", Json.str(loader.getValue().get(0), "egi"));
            row.addProperty("produksi", round(t[0]));
            row.addProperty("prodty", prodty(t[0], t[1]));
            row.addProperty("pa", pa(t));
            row.addProperty("ua", ua(t));
            row.addProperty("cycles", cycles);
            shown.add(row);
        }
        return page("Loader Performance", shown, "loader", "Loader", "egi", "EGI", "produksi", "Production (BCM)",
                "prodty", "Productivity", "pa", "PA %", "ua", "UA %", "cycles", "Hauler cycles");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A web report: a title and a table of the rows, columns given as key, heading pairs. */
    private JsonElement page(String title, List<JsonObject> rows, String... columns) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(title)).append("</title></head><body><h3>").append(escape(title))
                .append("</h3><table border=\"1\"><tr>");
        for (int i = 1; i < columns.length; i += 2) html.append("<th>").append(escape(columns[i])).append("</th>");
        html.append("</tr>");
        for (JsonObject row : rows) {
            html.append("<tr>");
            for (int i = 0; i < columns.length; i += 2) html.append("<td>").append(escape(Json.str(row, columns[i]))).append("</td>");
            html.append("</tr>");
        }
        return new JsonPrimitive(html.append("</table></body></html>").toString());
    }
}
