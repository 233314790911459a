package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * Maintenance and AIGIS rosters (parts general_mtbu_maintenance and general_mtbu_aigis, issue 88), from their own data
 * file (backend/maintenance.json): the districts (FTW/getListFTWDistrict), the mechanics on the roster of a district and
 * day (ServiceQuarotix/GetListMekanikByDistrictTanggal), the security guards on the roster (ServiceAigis/
 * GetListSecurityByDistrictTanggal) and the guards' scores, the count of their closed jobs (ServiceAigis/
 * GetListNilaiByDistrictTanggal). Roster days are relative to today ("_days_ago"). Each call needs the session token.
 */
final class MaintenanceRoutes {
    private final Store store;
    private final JsonObject data;

    MaintenanceRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/maintenance.json");
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        for (String list : new String[]{"mechanics", "security", "nilai"}) {
            for (JsonObject row : Json.objects(Json.array(data, list))) {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_MONTH, -Json.num(row, "_days_ago"));
                row.addProperty("tanggal", day.format(c.getTime()));
            }
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET ftw/getlistftwdistrict", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject d : Json.objects(Json.array(data, "districts"))) out.add(Json.view(d));
            return out;
        });
        routes.put("GET servicequarotix/getlistmekanikbydistricttanggal", call -> ofDay(call, "mechanics"));
        routes.put("GET serviceaigis/getlistsecuritybydistricttanggal", call -> ofDay(call, "security"));
        routes.put("GET serviceaigis/getlistnilaibydistricttanggal", call -> ofDay(call, "nilai"));
    }

    /** The rows of a list for the district and the day (yyyyMMdd) asked for. */
    private JsonArray ofDay(Call call, String list) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, list))) {
            if (Json.str(r, "district").equals(call.query("district")) && Json.str(r, "tanggal").equals(call.query("tanggal"))) {
                out.add(Json.view(r));
            }
        }
        return out;
    }
}
