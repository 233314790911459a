package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The FTW module's List Status FTW (ReportResultFTW), from its own data file (backend/ftw_report.json):
 * the employees' FTW of today in a district (status_ftw, _days_ago 0). FTW/getListFTW (status_fatigue, pit, district):
 * the district's rows of that pit and status ("All List" or none: every status). FTW/getListFTWDepartemen (district):
 * the district's rows, whose departemen and jabatan fill the departemen choice. FTW/ReadDataShift (district): the
 * district's shifts of today, once each. FTW/GetSummaryFTW (district, shift): the rows of that shift counted by fatigue
 * status (summary names the status of each figure) and in all. The status and pit choices (FTW/GetStatusFatigue) and
 * the districts (FTW/getListFTWDistrict) are FtwRoutes' and MaintenanceRoutes'. Every call needs a valid token.
 */
final class FtwReportRoutes {
    private final Store store;
    private final JsonObject data;

    FtwReportRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/ftw_report.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET ftw/getlistftw", this::list);
        routes.put("GET ftw/getlistftwdepartemen", call -> rows(call, ""));
        routes.put("GET ftw/readdatashift", this::shifts);
        routes.put("GET ftw/getsummaryftw", this::summary);
    }

    /** Today's rows of the asked district, of the shift when one is given. */
    private List<JsonObject> today(Call call, String shift) throws Refusal {
        store.user(call);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : Json.objects(Json.array(data, "status_ftw"))) {
            if (Json.num(o, "_days_ago") != 0 || !Json.str(o, "district").equalsIgnoreCase(call.query("district"))) continue;
            if (shift.isEmpty() || Json.str(o, "shift").equals(shift)) found.add(o);
        }
        return found;
    }

    private JsonArray rows(Call call, String shift) throws Refusal {
        JsonArray out = new JsonArray();
        for (JsonObject o : today(call, shift)) out.add(Json.view(o));
        return out;
    }

    private JsonArray list(Call call) throws Refusal {
        String status = call.query("status_fatigue");
        String pit = call.query("pit");
        JsonArray out = new JsonArray();
        for (JsonObject o : today(call, "")) {
            if (!pit.isEmpty() && !Json.str(o, "pit").equals(pit)) continue;
            if (!status.isEmpty() && !status.equals("All List") && !Json.str(o, "status_fatigue").equals(status)) continue;
            out.add(Json.view(o));
        }
        return out;
    }

    private JsonArray shifts(Call call) throws Refusal {
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject o : today(call, "")) {
            if (seen.contains(Json.str(o, "shift"))) continue;
            seen.add(Json.str(o, "shift"));
            JsonObject row = new JsonObject();
            row.addProperty("district", Json.str(o, "district"));
            row.addProperty("shift", Json.str(o, "shift"));
            out.add(row);
        }
        return out;
    }

    /** ClsFTWResume: the shift's rows counted under each figure, and their total. */
    private JsonObject summary(Call call) throws Refusal {
        List<JsonObject> rows = today(call, call.query("shift"));
        JsonObject figures = data.getAsJsonObject("summary");
        JsonObject reply = new JsonObject();
        reply.addProperty("district", call.query("district"));
        for (String figure : figures.keySet()) {
            int count = 0;
            for (JsonObject o : rows) {
                if (Json.str(o, "status_fatigue").equals(Json.str(figures, figure))) count++;
            }
            reply.addProperty(figure, String.valueOf(count));
        }
        reply.addProperty("total", String.valueOf(rows.size()));
        return reply;
    }
}
