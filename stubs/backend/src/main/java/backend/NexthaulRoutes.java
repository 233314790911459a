package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * NextHaul hauling review (CovidNexthaulApi "servicenexthaul/..."), from its own data file
 * (backend/nexthaul.json): the trucks' weighbridge transactions, dated relative to today. The review lists,
 * for a day (dateshift yyyy-MM-dd) and shift, each truck with its trips (DRARATIX) and tonnage; the search
 * keeps the trucks whose name holds the text; the detail lists one truck's transactions of that day and
 * shift. Answers are {status, remark, data}. Every call needs a valid session token.
 */
final class NexthaulRoutes {
    private final Store store;
    private final JsonObject data;

    NexthaulRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/nexthaul.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("POST servicenexthaul/getallfiltered", this::review);
        routes.put("POST servicenexthaul/getsearch", this::review);
        routes.put("POST servicenexthaul/getdetail", this::detail);
    }

    private static String date(JsonObject t) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -Json.num(t, "days_ago"));
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
    }

    private JsonObject truck(String name) {
        for (JsonObject t : Json.objects(Json.array(data, "trucks"))) if (Json.str(t, "TruckName").equals(name)) return t;
        return new JsonObject();
    }

    private static JsonObject answer(JsonArray rows) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("remark", rows.size() + " data");
        o.add("data", rows);
        return o;
    }

    /** ?dateshift=&shift= (and ?truckname= for the search): one row per truck with its trips and tonnage. */
    private JsonElement review(Call call) throws Refusal {
        store.user(call);
        String search = call.query("truckname").toLowerCase(Locale.ROOT);
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject t : Json.objects(Json.array(data, "transactions"))) {
            String name = Json.str(t, "TruckName");
            if (!date(t).equals(call.query("dateshift")) || !Json.str(t, "SHIFT").equals(call.query("shift"))
                    || !name.toLowerCase(Locale.ROOT).contains(search)) continue;
            JsonObject row = rows.get(name);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("pid", String.valueOf(rows.size() + 1));
                row.addProperty("TruckName", name);
                row.addProperty("DATESHIFT", date(t));
                row.addProperty("SHIFT", Json.str(t, "SHIFT"));
                row.addProperty("COMPANY", Json.str(truck(name), "COMPANY"));
                row.addProperty("DISTRICT", Json.str(truck(name), "DISTRICT"));
                row.addProperty("DRARATIX", "0");
                row.addProperty("TONAGE", "0.0");
                rows.put(name, row);
            }
            row.addProperty("DRARATIX", String.valueOf(Integer.parseInt(Json.str(row, "DRARATIX")) + 1));
            row.addProperty("TONAGE", String.valueOf(Double.parseDouble(Json.str(row, "TONAGE")) + Double.parseDouble(Json.str(t, "TONAGE"))));
        }
        JsonArray out = new JsonArray();
        for (JsonObject row : rows.values()) out.add(row);
        return answer(out);
    }

    /** ?truckname=&dateshift=&shift=: the truck's transactions of that day and shift, in time order as stored. */
    private JsonElement detail(Call call) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject t : Json.objects(Json.array(data, "transactions"))) {
            if (!Json.str(t, "TruckName").equals(call.query("truckname")) || !date(t).equals(call.query("dateshift"))
                    || !Json.str(t, "SHIFT").equals(call.query("shift"))) continue;
            JsonObject row = Json.view(t);
            row.remove("days_ago");
            row.addProperty("DATETRANSACTION", date(t));
            row.addProperty("DATESHIFT", date(t));
            row.addProperty("DRARATIX", "1");
            row.add("COMPANY", truck(Json.str(t, "TruckName")).get("COMPANY"));
            row.add("DISTRICT", truck(Json.str(t, "TruckName")).get("DISTRICT"));
            out.add(row);
        }
        return answer(out);
    }
}
