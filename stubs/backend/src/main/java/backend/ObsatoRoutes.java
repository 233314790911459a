package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Loading observations (ServiceObsaTo "ServiceObsaTo/..." under bu_obsato on the app address), from its own
 * data file (backend/obsato.json): the loads each loader put on a hauler, with their payload class and passing
 * time, and the loaders' miss operations. Every
 * call needs a valid session token.
 */
final class ObsatoRoutes {
    private final Store store;
    private final JsonObject data;

    ObsatoRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/obsato.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceobsato/getlisthauling", this::hauling);
        routes.put("GET serviceobsato/getsummarypassing", call -> perLoader(call, "loads", true));
        routes.put("GET serviceobsato/getsummarymissoprt", call -> perLoader(call, "miss_operations", false));
    }

    /** ?loader&awal&akhir (yyyyMMdd)&jenis: the loader's loads of that class from awal to akhir (none when akhir is before awal), in the order kept; 400 for a bad day. */
    private JsonArray hauling(Call call) throws Refusal {
        store.user(call);
        String awal = day(call.query("awal"));
        String akhir = day(call.query("akhir"));
        JsonArray list = new JsonArray();
        for (JsonObject load : Json.objects(Json.array(data, "loads"))) {
            String on = Json.str(load, "TANGGAL").substring(0, 10).replace("-", "");
            if (Json.str(load, "LOADER").equalsIgnoreCase(call.query("loader"))
                    && Json.str(load, "JENIS").equalsIgnoreCase(call.query("jenis"))
                    && on.compareTo(awal) >= 0 && on.compareTo(akhir) <= 0) {
                list.add(Json.view(load));
            }
        }
        return list;
    }

    /**
     * ?awal&akhir (yyyyMMdd): per loader, in the order first met, of its rows from awal to akhir either the
     * average PASSING_TIME (AVERAGE_PASSING_TIME) or their count (JUM_MISS_OPRT); 400 for a bad day.
     */
    private JsonArray perLoader(Call call, String rows, boolean average) throws Refusal {
        store.user(call);
        String awal = day(call.query("awal"));
        String akhir = day(call.query("akhir"));
        Map<String, double[]> sums = new LinkedHashMap<>();
        for (JsonObject row : Json.objects(Json.array(data, rows))) {
            String on = Json.str(row, "TANGGAL").substring(0, 10).replace("-", "");
            if (on.compareTo(awal) >= 0 && on.compareTo(akhir) <= 0) {
                double[] sum = sums.computeIfAbsent(Json.str(row, "LOADER"), k -> new double[2]);
                sum[0] += average ? row.get("PASSING_TIME").getAsDouble() : 0;
                sum[1]++;
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, double[]> e : sums.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("LOADER", e.getKey());
            if (average) o.addProperty("AVERAGE_PASSING_TIME", e.getValue()[0] / e.getValue()[1]);
            else o.addProperty("JUM_MISS_OPRT", (int) e.getValue()[1]);
            list.add(o);
        }
        return list;
    }

    private static String day(String value) throws Refusal {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        format.setLenient(false);
        try {
            return format.format(format.parse(value.trim()));
        } catch (ParseException e) {
            throw new Refusal(400, "Tanggal tidak valid: " + value);
        }
    }
}
