package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * Pack meal orders (ServiceSyvoro "ServiceSyvoro/..." under bu_syvoro on the app address), from its own
 * data file (backend/syvoro.json): each order is kept with its district and the day it is for, counted
 * back from today (_days_ago). Every call needs a valid session token.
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
    }

    /** ?tanggal=yyyy-MM-dd: the orders of that day in the caller's district; status false for another date form. */
    private JsonObject detail(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String tanggal = call.query("tanggal").trim();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        day.setLenient(false);
        try {
            day.parse(tanggal);
        } catch (ParseException e) {
            return Json.result(false, "Format tanggal salah: " + tanggal);
        }
        JsonArray list = new JsonArray();
        for (JsonObject order : Json.objects(Json.array(data, "orders"))) {
            Calendar on = Calendar.getInstance();
            on.add(Calendar.DAY_OF_MONTH, -Json.num(order, "_days_ago"));
            if (!day.format(on.getTime()).equals(tanggal)) continue;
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
