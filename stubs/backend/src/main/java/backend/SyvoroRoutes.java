package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Pack meal orders (ServiceSyvoro "ServiceSyvoro/..." and "ServicePackd/..." under bu_syvoro on the app address), from its own
 * data file (backend/syvoro.json): each order, and each location's counts of a day, is kept with its district and
 * the day it is for, counted back from today (_days_ago); the canteens and work locations per district; the TorriTia
 * menus of a day (meals) and each employee's own orders (your_orders). Every call needs a valid session token.
 */
final class SyvoroRoutes {
    private final Store store;
    private final JsonObject data;

    SyvoroRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/syvoro.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicesyvoro/getlistdetailsyvoro", this::detail);
        routes.put("GET servicesyvoro/getdatakaryawanamodi", this::locations);
        routes.put("GET servicepackd/getpackdbyareaupdate1", this::byArea);
        routes.put("GET servicesyvoro/getlistmeal", this::meals);
        routes.put("GET servicesyvoro/getlistsyvoro", this::yourOrders);
    }

    /** The canteens (data_kantin_teko) and work locations (data_work_location) of the caller's district. */
    private JsonObject locations(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonObject answer = Json.result(true, "");
        answer.add("data_kantin_teko", Json.array(data.getAsJsonObject("kantins"), district).deepCopy());
        answer.add("data_work_location", Json.array(data.getAsJsonObject("work_locations"), district).deepCopy());
        return answer;
    }

    /** ?tanggal=yyyy-MM-dd&lokasi&jenis (Kantin or Mess): that day's counts of the location in the caller's district; status false for another date form. */
    private JsonObject byArea(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String tanggal = call.query("tanggal").trim();
        if (!isDay(tanggal)) return Json.result(false, "Format tanggal salah: " + tanggal);
        JsonArray list = new JsonArray();
        for (JsonObject count : Json.objects(Json.array(data, "area_counts"))) {
            if (on(count, tanggal) && Json.str(count, "_district").equalsIgnoreCase(Json.str(user, "district"))
                    && Json.str(count, "lokasi").equalsIgnoreCase(call.query("lokasi"))
                    && Json.str(count, "jenis").equalsIgnoreCase(call.query("jenis"))) {
                JsonObject row = Json.view(count);
                row.addProperty("tanggal", tanggal + "T00:00:00");
                list.add(row);
            }
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", list);
        return answer;
    }

    /** ?tanggal=yyyy-MM-dd: that day's menus (meals: sesi breakfast, lunch or dinner) by LOKASI_MEALS; status false for another date form. */
    private JsonObject meals(Call call) throws Refusal {
        store.user(call);
        String tanggal = call.query("tanggal").trim();
        if (!isDay(tanggal)) return Json.result(false, "Format tanggal salah: " + tanggal);
        JsonObject answer = Json.result(true, "");
        for (String sesi : new String[]{"breakfast", "lunch", "dinner"}) {
            JsonArray list = new JsonArray();
            for (JsonObject meal : Json.objects(Json.array(data, "meals"))) {
                if (on(meal, tanggal) && Json.str(meal, "_sesi").equals(sesi)) list.add(Json.view(meal));
            }
            answer.add("data" + Character.toUpperCase(sesi.charAt(0)) + sesi.substring(1), list);
        }
        return answer;
    }

    /** The caller's own orders (your_orders by _nrp), newest day first, each with its day (TGL_PEMESANAN_MEALS). */
    private JsonObject yourOrders(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject order : Json.objects(Json.array(data, "your_orders"))) {
            if (Json.str(order, "_nrp").equals(nrp)) mine.add(order);
        }
        mine.sort(Comparator.comparingInt(o -> Json.num(o, "_days_ago")));
        JsonArray list = new JsonArray();
        for (JsonObject order : mine) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, -Json.num(order, "_days_ago"));
            JsonObject row = Json.view(order);
            row.addProperty("TGL_PEMESANAN_MEALS", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(day.getTime()) + "T00:00:00");
            list.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", list);
        return answer;
    }

    private static boolean isDay(String value) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        day.setLenient(false);
        try {
            day.parse(value);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /** Whether the row (_days_ago, counted back from today) is of that day. */
    private static boolean on(JsonObject row, String tanggal) {
        Calendar on = Calendar.getInstance();
        on.add(Calendar.DAY_OF_MONTH, -Json.num(row, "_days_ago"));
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(on.getTime()).equals(tanggal);
    }

    /** ?tanggal=yyyy-MM-dd: the orders of that day in the caller's district; status false for another date form. */
    private JsonObject detail(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String tanggal = call.query("tanggal").trim();
        if (!isDay(tanggal)) return Json.result(false, "Format tanggal salah: " + tanggal);
        JsonArray list = new JsonArray();
        for (JsonObject order : Json.objects(Json.array(data, "orders"))) {
            if (!on(order, tanggal)) continue;
            if (!Json.str(order, "_district").equalsIgnoreCase(Json.str(user, "district"))) continue;
            JsonObject row = Json.view(order);
            row.addProperty("tanggal", tanggal + "T00:00:00");
            list.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", list);
        return answer;
    }
}
