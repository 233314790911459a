package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Expro VHMS payload (ServiceExpro "ServiceCAS/..." under bu_expro on the site address, registered
 * with that base path, so that Galvibex's ServiceCAS calls on the api path stay apart), from its own data
 * file (backend/expro.json): the loaders' trips ("draratix": cluster, loader, unit, payload, speed, distance,
 * hour) and the users' accesses, each dated a number of days before today (_days_ago), so that the screens'
 * default date (today) has data. The filters, summaries and monthly trends are worked out from the trips.
 * Every call needs a valid session token.
 */
final class ExproRoutes {
    private final Store store;
    private final List<JsonObject> trips = new ArrayList<>();
    private final List<JsonObject> accesses = new ArrayList<>();

    ExproRoutes(Store store) {
        this.store = store;
        JsonObject data = store.part("/backend/expro.json");
        for (JsonObject t : Json.objects(Json.array(data, "trips"))) trips.add(dated(t, "tanggal_prod", "update_date"));
        for (JsonObject a : Json.objects(Json.array(data, "accesses"))) accesses.add(dated(a, "dates", "last_update"));
    }

    /** A copy dated _days_ago before today (yyyyMMdd), its update time on that day. */
    private static JsonObject dated(JsonObject row, String dateKey, String updateKey) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -Json.num(row, "_days_ago"));
        JsonObject o = Json.view(row);
        o.addProperty(dateKey, new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(day.getTime()));
        o.addProperty(updateKey, new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(day.getTime()) + " " + Json.str(row, "_time"));
        return o;
    }

    void register(Map<String, Route> routes) {
        routes.put("GET bu_expro/servicecas/getvhmscluster", call -> filter(call, "dataCluster", "ch_name", t -> true));
        routes.put("GET bu_expro/servicecas/getvhmsclustertgl", call -> filter(call, "dataCluster", "ch_name", onDay(call)));
        routes.put("GET bu_expro/servicecas/getvhmsloader", call -> filter(call, "dataLoader", "loader", inCluster(call, "chname")));
        routes.put("GET bu_expro/servicecas/getvhmsloadertgl", call -> filter(call, "dataLoader", "loader", inCluster(call, "chname").and(onDay(call))));
        routes.put("GET bu_expro/servicecas/getvhmsperiode", this::periods);
        routes.put("GET bu_expro/servicecas/getdatadraratix", this::loaderTrips);
        routes.put("GET bu_expro/servicecas/getdraratixsummary", this::summary);
        routes.put("GET bu_expro/servicecas/getpayloadclustermonthly", call -> monthly(call, "ch_name", call.query("cluster")));
        routes.put("GET bu_expro/servicecas/getpayloadloadermonthly", call -> monthly(call, "loader", call.query("loader")));
        routes.put("GET bu_expro/servicecas/getpengguna", this::users);
    }

    private static Predicate<JsonObject> onDay(Call call) {
        return t -> Json.str(t, "tanggal_prod").equals(call.query("tanggal"));
    }

    private static Predicate<JsonObject> inCluster(Call call, String param) {
        return t -> Json.str(t, "ch_name").equalsIgnoreCase(call.query(param));
    }

    /** One filter list ({listKey: [...]}): the distinct values of the key among the trips that pass. */
    private JsonElement filter(Call call, String listKey, String key, Predicate<JsonObject> keep) throws Refusal {
        store.user(call);
        Set<String> values = new LinkedHashSet<>();
        for (JsonObject t : trips) if (keep.test(t)) values.add(Json.str(t, key));
        JsonArray list = new JsonArray();
        values.forEach(list::add);
        JsonObject answer = new JsonObject();
        answer.add(listKey, list);
        return answer;
    }

    /** The months (yyyyMM) that have trips, newest first. */
    private JsonElement periods(Call call) throws Refusal {
        store.user(call);
        Set<String> months = new java.util.TreeSet<>(java.util.Collections.reverseOrder());
        for (JsonObject t : trips) months.add(Json.str(t, "tanggal_prod").substring(0, 6));
        JsonArray list = new JsonArray();
        months.forEach(list::add);
        JsonObject answer = new JsonObject();
        answer.add("dataPeriode", list);
        return answer;
    }

    /** ?tanggal=&loader=: the loader's trips of that day, in order. */
    private JsonElement loaderTrips(Call call) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject t : trips) {
            if (onDay(call).test(t) && Json.str(t, "loader").equalsIgnoreCase(call.query("loader"))) out.add(t.deepCopy());
        }
        return out;
    }

    /** Sums and means of the trips per group (in first-seen order). */
    private static JsonArray totals(List<JsonObject> rows, String groupKey) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject t : rows) groups.computeIfAbsent(Json.str(t, groupKey), k -> new ArrayList<>()).add(t);
        JsonArray out = new JsonArray();
        for (List<JsonObject> g : groups.values()) {
            float payload = 0, speed = 0, distance = 0;
            String update = "";
            for (JsonObject t : g) {
                payload += t.get("payload").getAsFloat();
                speed += t.get("speed").getAsFloat();
                distance += t.get("distance_muatan").getAsFloat();
                if (Json.str(t, "update_date").compareTo(update) > 0) update = Json.str(t, "update_date");
            }
            JsonObject first = g.get(0), o = new JsonObject();
            o.addProperty("pid", Json.str(first, "ch_name") + "-" + Json.str(first, "loader") + "-" + Json.str(first, "tanggal_prod"));
            o.addProperty("district", Json.str(first, "district"));
            o.addProperty("ch_name", Json.str(first, "ch_name"));
            o.addProperty("loader", Json.str(first, "loader"));
            o.addProperty("tanggal_prod", Json.str(first, "tanggal_prod"));
            o.addProperty("tot_draratix", g.size());
            o.addProperty("tot_payload", payload);
            o.addProperty("avg_payload", payload / g.size());
            o.addProperty("avg_speed", speed / g.size());
            o.addProperty("avg_distance", distance / g.size());
            o.addProperty("update_date", update);
            out.add(o);
        }
        return out;
    }

    /** ?tanggal=&cluster=: per loader of the cluster that day: trips, payload in all and on average, speed, distance. */
    private JsonElement summary(Call call) throws Refusal {
        store.user(call);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : trips) if (onDay(call).test(t) && inCluster(call, "cluster").test(t)) rows.add(t);
        return totals(rows, "loader");
    }

    /** ?periode=yyyyMM and a cluster or loader: that one's days of the month, each with its mean payload, oldest first. */
    private JsonElement monthly(Call call, String key, String value) throws Refusal {
        store.user(call);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : trips) {
            if (Json.str(t, key).equalsIgnoreCase(value) && Json.str(t, "tanggal_prod").startsWith(call.query("periode"))) rows.add(t);
        }
        rows.sort((a, b) -> Json.str(a, "tanggal_prod").compareTo(Json.str(b, "tanggal_prod")));
        return totals(rows, "tanggal_prod");
    }

    /** ?tanggal=: the users who opened the app that day, with how often. */
    private JsonElement users(Call call) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject a : accesses) if (Json.str(a, "dates").equals(call.query("tanggal"))) out.add(a.deepCopy());
        return out;
    }
}
