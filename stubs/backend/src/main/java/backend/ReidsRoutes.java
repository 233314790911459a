package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The IDS dewatering monitor (com.calnovik.reids.api.ServiceReIds, "ReIDSService/..."): the status of
 * each district's sumps, a district's weather forecast and its alerts (heavy rain, pump breakdowns,
 * flows under plan) and its pumps counted per model (EGI), from backend/reids.json. A district is AMAN when all its sumps are AMAN and
 * otherwise takes the first other status met; its pump achievement is the mean of its sumps'. Every
 * call needs a valid session token; rows are chosen by the district the app sends (sDst).
 */
final class ReidsRoutes {
    private static final String SAFE = "AMAN";

    private final Store store;
    private final JsonObject data;

    ReidsRoutes(Store store) {
        this.store = store;
        this.data = store.part("/backend/reids.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET reidsservice/getsumpdistrict", this::districts);
        routes.put("GET reidsservice/getforecast", call -> ofDistrict(call, "forecasts", "data"));
        routes.put("GET reidsservice/getdatamonitoralert", this::alerts);
        routes.put("GET reidsservice/getpumppopulation", this::population);
    }

    /** Every district with its sumps' summed-up status, latest update and mean pump achievement. */
    private JsonObject districts(Call call) throws Refusal {
        store.user(call);
        Map<String, JsonObject> byDistrict = new LinkedHashMap<>();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject sump : Json.objects(Json.array(data, "sumps"))) {
            String district = Json.str(sump, "district");
            JsonObject row = byDistrict.get(district);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("pid", "DST-" + district);
                row.addProperty("district", district);
                row.addProperty("status_sump", SAFE);
                row.addProperty("ach_debit_pompa", 0.0);
                row.addProperty("last_update", "");
                byDistrict.put(district, row);
            }
            if (SAFE.equals(Json.str(row, "status_sump")) && !SAFE.equalsIgnoreCase(Json.str(sump, "status_sump"))) {
                row.addProperty("status_sump", Json.str(sump, "status_sump"));
            }
            row.addProperty("ach_debit_pompa", row.get("ach_debit_pompa").getAsDouble() + sump.get("ach_debit_pompa").getAsDouble());
            if (Json.str(sump, "last_update").compareTo(Json.str(row, "last_update")) > 0) {
                row.addProperty("last_update", Json.str(sump, "last_update"));
            }
            counts.merge(district, 1, Integer::sum);
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : byDistrict.values()) {
            double mean = row.get("ach_debit_pompa").getAsDouble() / counts.get(Json.str(row, "district"));
            row.addProperty("ach_debit_pompa", Math.round(mean * 10) / 10.0);
            list.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.add("data", list);
        return answer;
    }

    /** The rows of one list whose district is sDst. */
    private JsonArray rows(Call call, String key) throws Refusal {
        store.user(call);
        JsonArray found = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, key))) {
            if (Json.str(row, "district").equalsIgnoreCase(call.query("sDst"))) found.add(row.deepCopy());
        }
        return found;
    }

    private JsonObject ofDistrict(Call call, String key, String answerKey) throws Refusal {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("err", "");
        answer.add(answerKey, rows(call, key));
        return answer;
    }

    /** sDst's alerts: rain gauges that report rain, pumps broken down, pumps whose flow is under plan. */
    private JsonObject alerts(Call call) throws Refusal {
        JsonArray rain = new JsonArray();
        for (JsonObject gauge : Json.objects(rows(call, "rain_gauges"))) {
            if (gauge.get("rain_hour_mm").getAsDouble() > 0) rain.add(gauge);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("err", "");
        answer.add("data_hujan", rain);
        answer.add("data_breakdown", rows(call, "breakdowns"));
        answer.add("data_under", rows(call, "flows_under"));
        return answer;
    }

    /** sDst's pumps counted per EGI, in the order the models first appear. */
    private JsonObject population(Call call) throws Refusal {
        Map<String, JsonObject> byEgi = new LinkedHashMap<>();
        for (JsonObject pump : Json.objects(rows(call, "pumps"))) {
            JsonObject row = byEgi.computeIfAbsent(Json.str(pump, "egi"), egi -> {
                JsonObject r = new JsonObject();
                r.addProperty("pid", "POP-" + Json.str(pump, "district") + "-" + egi);
                r.addProperty("district", Json.str(pump, "district"));
                r.addProperty("egi", egi);
                r.addProperty("total_pump_egi", 0);
                r.addProperty("update_by", "");
                r.addProperty("last_update", "");
                return r;
            });
            row.addProperty("total_pump_egi", row.get("total_pump_egi").getAsInt() + 1);
            if (Json.str(pump, "last_update").compareTo(Json.str(row, "last_update")) > 0) {
                row.addProperty("last_update", Json.str(pump, "last_update"));
                row.addProperty("update_by", Json.str(pump, "update_by"));
            }
        }
        JsonArray list = new JsonArray();
        byEgi.values().forEach(list::add);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("err", "");
        answer.add("data", list);
        return answer;
    }
}
