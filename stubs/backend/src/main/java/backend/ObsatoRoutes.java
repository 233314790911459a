package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

/**
 * Loading observations (ServiceObsaTo "ServiceObsaTo/..." under bu_obsato on the app address), from its own
 * data file (backend/obsato.json): the loads each loader put on a hauler, with their payload class. Every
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
