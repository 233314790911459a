package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/**
 * Galvibex (ApiContainer's ServiceCAS, ServiceGalvibex and FTW calls), from its own data
 * file (backend/galvibex.json): the clusters with their loaders, each loader's daily payload summary, the hourly
 * draratix of the units at each loader, the hourly production of each hauler at a loader, and the shifts. Dates are
 * relative to today ("_days_ago"). The filters (clusters, loaders, periods) come from the rows that exist; the monthly
 * payload of a cluster is the mean of its loaders' daily means; a cluster's day summary lists its loaders' payload
 * rows; a loader's production row sums its haulers' plans and actuals, and a row's status is 1 when the actual reaches the plan. A tanggal that is no yyyyMMdd date is
 * refused (400). Each call needs the session token.
 */
final class GalvibexRoutes {
    private final Store store;
    private final JsonObject data;

    GalvibexRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/galvibex.json");
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        SimpleDateFormat stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        for (String list : new String[]{"payload", "draratix", "production"}) {
            for (JsonObject row : Json.objects(Json.array(data, list))) {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_MONTH, -Json.num(row, "_days_ago"));
                row.addProperty("_tanggal", day.format(c.getTime()));
                c.set(Calendar.HOUR_OF_DAY, 18);
                c.set(Calendar.MINUTE, 30);
                c.set(Calendar.SECOND, 0);
                if (list.equals("payload")) {
                    row.addProperty("tanggal_prod", day.format(c.getTime()));
                    row.addProperty("update_date", stamp.format(c.getTime()));
                }
                if (list.equals("production")) {
                    c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(Json.str(row, "jam")));
                    row.addProperty("updateat", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(c.getTime()));
                    row.addProperty("status", reached(Json.str(row, "prodty_plan"), Json.str(row, "prodty_act")));
                }
            }
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicecas/getvhmscluster", call -> filter(call, "dataCluster", clusters(null)));
        routes.put("GET servicecas/getvhmsclustertgl", call -> filter(call, "dataCluster", clusters(date(call))));
        routes.put("GET servicecas/getvhmsloader", call -> filter(call, "dataLoader", loaders(call.query("chname"), null)));
        routes.put("GET servicecas/getvhmsloadertgl", call -> filter(call, "dataLoader", loaders(call.query("chname"), date(call))));
        routes.put("GET servicecas/getvhmsperiode", call -> filter(call, "dataPeriode", periods()));
        routes.put("GET servicecas/getpayloadloadermonthly", this::loaderMonthly);
        routes.put("GET servicecas/getpayloadclustermonthly", this::clusterMonthly);
        routes.put("GET servicecas/getdatadraratix", this::draratix);
        routes.put("GET servicecas/getdraratixsummary", this::summary);
        routes.put("GET servicegalvibex/getlistproductionloaderbytanggal", this::fleets);
        routes.put("GET servicegalvibex/getlistproductionhaulerbytanggal", call -> haulers(call, "All"));
        routes.put("GET servicegalvibex/getlistproductionhaulerbytanggalfleet", call -> haulers(call, call.query("fleet")));
        routes.put("GET ftw/getspinnershiftfatiguecheck", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject s : Json.objects(Json.array(data, "shifts"))) out.add(Json.view(s));
            return out;
        });
    }

    /** The tanggal parameter, a yyyyMMdd date; 400 for anything else. */
    private static String date(Call call) throws Refusal {
        String tanggal = call.query("tanggal");
        if (!tanggal.matches("\\d{8}")) throw new Refusal(400, "The value '" + tanggal + "' is not a valid tanggal (yyyyMMdd).");
        return tanggal;
    }

    private static int reached(String plan, String act) {
        return Double.parseDouble(act) >= Double.parseDouble(plan) ? 1 : 0;
    }

    private JsonObject filter(Call call, String key, List<String> values) throws Refusal {
        store.user(call);
        JsonObject answer = new JsonObject();
        JsonArray list = new JsonArray();
        for (String v : values) list.add(v);
        answer.add(key, list);
        return answer;
    }

    /** The loaders of a cluster, or all clusters' loaders for a null cluster. */
    private List<String> loadersOf(String cluster) {
        List<String> found = new ArrayList<>();
        for (JsonObject c : Json.objects(Json.array(data, "clusters"))) {
            if (cluster == null || Json.str(c, "ch_name").equals(cluster)) {
                for (com.google.gson.JsonElement l : Json.array(c, "loaders")) found.add(l.getAsString());
            }
        }
        return found;
    }

    /** Whether a loader has draratix rows on the day (any day for null). */
    private boolean worked(String loader, String tanggal) {
        for (JsonObject d : Json.objects(Json.array(data, "draratix"))) {
            if (Json.str(d, "loader").equals(loader) && (tanggal == null || Json.str(d, "_tanggal").equals(tanggal))) return true;
        }
        return false;
    }

    private List<String> clusters(String tanggal) {
        List<String> found = new ArrayList<>();
        for (JsonObject c : Json.objects(Json.array(data, "clusters"))) {
            String name = Json.str(c, "ch_name");
            if (tanggal == null) {
                found.add(name);
                continue;
            }
            for (String loader : loadersOf(name)) {
                if (worked(loader, tanggal)) {
                    found.add(name);
                    break;
                }
            }
        }
        return found;
    }

    private List<String> loaders(String cluster, String tanggal) {
        List<String> found = new ArrayList<>();
        for (String loader : loadersOf(cluster)) {
            if (tanggal == null || worked(loader, tanggal)) found.add(loader);
        }
        return found;
    }

    /** The months (yyyyMM) that have payload rows, the newest first. */
    private List<String> periods() {
        TreeSet<String> months = new TreeSet<>();
        for (JsonObject p : Json.objects(Json.array(data, "payload"))) months.add(Json.str(p, "_tanggal").substring(0, 6));
        return new ArrayList<>(months.descendingSet());
    }

    /** A loader's daily payload rows of a month, by day. */
    private JsonArray loaderMonthly(Call call) throws Refusal {
        store.user(call);
        List<JsonObject> rows = monthRows(loadersOf(null), call.query("periode"), call.query("loader"));
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject v = Json.view(r);
            v.addProperty("ch_name", clusterOf(Json.str(r, "loader")));
            out.add(v);
        }
        return out;
    }

    private String clusterOf(String loader) {
        for (JsonObject c : Json.objects(Json.array(data, "clusters"))) {
            for (com.google.gson.JsonElement l : Json.array(c, "loaders")) {
                if (l.getAsString().equals(loader)) return Json.str(c, "ch_name");
            }
        }
        return "";
    }

    private List<JsonObject> monthRows(List<String> loaders, String periode, String loader) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : Json.objects(Json.array(data, "payload"))) {
            if (Json.str(p, "_tanggal").startsWith(periode) && !periode.isEmpty() && loaders.contains(Json.str(p, "loader"))
                    && (loader == null || Json.str(p, "loader").equals(loader))) rows.add(p);
        }
        rows.sort((a, b) -> Json.str(a, "_tanggal").compareTo(Json.str(b, "_tanggal")));
        return rows;
    }

    /** A cluster's days of a month: per day the sums of its loaders' draratix and payload, the mean of their means. */
    private JsonArray clusterMonthly(Call call) throws Refusal {
        store.user(call);
        String cluster = call.query("cluster");
        Map<String, List<JsonObject>> days = new LinkedHashMap<>();
        for (JsonObject r : monthRows(loadersOf(cluster), call.query("periode"), null)) {
            days.computeIfAbsent(Json.str(r, "_tanggal"), k -> new ArrayList<>()).add(r);
        }
        JsonArray out = new JsonArray();
        for (List<JsonObject> rows : days.values()) {
            double draratix = 0, payload = 0, avgPayload = 0, avgSpeed = 0;
            for (JsonObject r : rows) {
                draratix += Double.parseDouble(Json.str(r, "tot_draratix"));
                payload += Double.parseDouble(Json.str(r, "tot_payload"));
                avgPayload += Double.parseDouble(Json.str(r, "avg_payload"));
                avgSpeed += Double.parseDouble(Json.str(r, "avg_speed"));
            }
            JsonObject day = new JsonObject();
            day.addProperty("tanggal_prod", Json.str(rows.get(0), "tanggal_prod"));
            day.addProperty("update_date", Json.str(rows.get(0), "update_date"));
            day.addProperty("loader", "");
            day.addProperty("ch_name", cluster);
            day.addProperty("tot_draratix", String.format(Locale.ROOT, "%.0f", draratix));
            day.addProperty("tot_payload", String.format(Locale.ROOT, "%.1f", payload));
            day.addProperty("avg_payload", String.format(Locale.ROOT, "%.2f", avgPayload / rows.size()));
            day.addProperty("avg_speed", String.format(Locale.ROOT, "%.2f", avgSpeed / rows.size()));
            out.add(day);
        }
        return out;
    }

    /** The day's payload summary of each loader of a cluster, by loader. */
    private JsonArray summary(Call call) throws Refusal {
        store.user(call);
        String tanggal = date(call);
        String cluster = call.query("cluster");
        List<String> loaders = loadersOf(cluster);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : Json.objects(Json.array(data, "payload"))) {
            if (Json.str(p, "_tanggal").equals(tanggal) && loaders.contains(Json.str(p, "loader"))) rows.add(p);
        }
        rows.sort((a, b) -> Json.str(a, "loader").compareTo(Json.str(b, "loader")));
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject v = Json.view(r);
            v.addProperty("ch_name", cluster);
            out.add(v);
        }
        return out;
    }

    /** The units' hourly draratix at one loader on one day, by hour. */
    private JsonArray draratix(Call call) throws Refusal {
        store.user(call);
        String tanggal = date(call);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : Json.objects(Json.array(data, "draratix"))) {
            if (Json.str(d, "_tanggal").equals(tanggal) && Json.str(d, "loader").equals(call.query("loader"))) rows.add(d);
        }
        rows.sort((a, b) -> Json.str(a, "jam").compareTo(Json.str(b, "jam")));
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) out.add(Json.view(r));
        return out;
    }

    /** The haulers' rows of a day, of one fleet (loader) or of all ("All"). */
    private JsonArray haulers(Call call, String fleet) throws Refusal {
        store.user(call);
        String tanggal = date(call);
        JsonArray out = new JsonArray();
        for (JsonObject p : Json.objects(Json.array(data, "production"))) {
            if (Json.str(p, "_tanggal").equals(tanggal) && ("All".equals(fleet) || Json.str(p, "loader").equals(fleet))) {
                out.add(Json.view(p));
            }
        }
        return out;
    }

    /** One row per loader (fleet) of a day: its haulers' plans and actuals summed, the last hour and update. */
    private JsonArray fleets(Call call) throws Refusal {
        store.user(call);
        String tanggal = date(call);
        Map<String, JsonObject> byLoader = new LinkedHashMap<>();
        for (JsonObject p : Json.objects(Json.array(data, "production"))) {
            if (!Json.str(p, "_tanggal").equals(tanggal)) continue;
            JsonObject f = byLoader.get(Json.str(p, "loader"));
            if (f == null) {
                f = new JsonObject();
                f.addProperty("loader", Json.str(p, "loader"));
                f.addProperty("hauler", "");
                f.addProperty("jam", Json.str(p, "jam"));
                f.addProperty("prodty_plan", "0");
                f.addProperty("prodty_act", "0");
                f.addProperty("updateat", Json.str(p, "updateat"));
                byLoader.put(Json.str(p, "loader"), f);
            }
            f.addProperty("prodty_plan", sum(Json.str(f, "prodty_plan"), Json.str(p, "prodty_plan")));
            f.addProperty("prodty_act", sum(Json.str(f, "prodty_act"), Json.str(p, "prodty_act")));
            if (Json.str(p, "jam").compareTo(Json.str(f, "jam")) > 0) {
                f.addProperty("jam", Json.str(p, "jam"));
                f.addProperty("updateat", Json.str(p, "updateat"));
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject f : byLoader.values()) {
            f.addProperty("status", reached(Json.str(f, "prodty_plan"), Json.str(f, "prodty_act")));
            out.add(f);
        }
        return out;
    }

    private static String sum(String a, String b) {
        double total = Double.parseDouble(a) + Double.parseDouble(b);
        return total == Math.rint(total) ? String.valueOf((long) total) : String.valueOf(total);
    }
}
