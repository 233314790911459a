package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Quavatra slope monitoring (QuavatraMenu, QuavatraDashboard; ApiService on ApiUrls.siteUrl), from its own data file
 * (backend/quavatra.json): the readings of the monitoring points (pointno, reporttime, velocity in mm/jam, dhm,
 * status "Level 1" / "Level 2" / "Normal"). The charts and the detail list take one point's readings; the top buzer
 * list takes each point's latest alarm (a status with a 1 or a 2, the levels the app colours), newest first.
 * Every call needs the session token.
 */
final class QuavatraRoutes {
    private final Store store;
    private final JsonObject data;

    QuavatraRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/quavatra.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceimpocket/getquavatralistgrafikall", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject r : readings("")) out.add(grafik(r));
            return out;
        });
        routes.put("GET serviceimpocket/getquavatralistgrafik", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject r : readings(call.query("pointno"))) out.add(grafik(r));
            return out;
        });
        routes.put("GET serviceimpocket/getquavatralistgrafikvelocity", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject r : readings(call.query("pointno"))) {
                JsonObject row = new JsonObject();
                row.addProperty("reporttime", Json.str(r, "reporttime"));
                row.addProperty("velocity", Json.str(r, "velocity"));
                out.add(row);
            }
            return out;
        });
        routes.put("GET serviceimpocket/getquavatralistdetail", call -> {
            store.user(call);
            List<JsonObject> found = readings(call.query("pointno"));
            Collections.reverse(found);
            JsonArray out = new JsonArray();
            for (JsonObject r : found) out.add(detail(r));
            return out;
        });
        routes.put("GET serviceimpocket/readlisttopbuzer", call -> {
            store.user(call);
            List<JsonObject> latest = new ArrayList<>();
            for (JsonObject r : readings("")) {
                String status = Json.str(r, "status");
                if (!status.contains("1") && !status.contains("2")) continue;
                latest.removeIf(l -> Json.str(l, "pointno").equals(Json.str(r, "pointno")));
                latest.add(r);
            }
            latest.sort((a, b) -> Json.str(b, "reporttime").compareTo(Json.str(a, "reporttime")));
            JsonArray out = new JsonArray();
            for (JsonObject r : latest) out.add(detail(r));
            return out;
        });
    }

    /** The readings of one point (all for an empty pointno), oldest first. */
    private List<JsonObject> readings(String pointno) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : Json.objects(Json.array(data, "readings"))) {
            if (pointno.isEmpty() || Json.str(r, "pointno").equals(pointno)) found.add(r);
        }
        found.sort((a, b) -> Json.str(a, "reporttime").compareTo(Json.str(b, "reporttime")));
        return found;
    }

    private static JsonObject grafik(JsonObject r) {
        JsonObject row = new JsonObject();
        row.addProperty("pointno", Json.str(r, "pointno"));
        row.addProperty("reporttime", Json.str(r, "reporttime"));
        row.addProperty("dhm", Json.str(r, "dhm"));
        return row;
    }

    /** ClsQuavatraListDetail: the reading with its point and time (timePoint), mmjam its velocity. */
    private static JsonObject detail(JsonObject r) {
        JsonObject row = new JsonObject();
        row.addProperty("pointNo", Json.str(r, "pointno"));
        row.addProperty("timePoint", Json.str(r, "reporttime"));
        row.addProperty("reporttime", Json.str(r, "reporttime"));
        row.addProperty("dhm", Json.str(r, "dhm"));
        row.addProperty("mmjam", Json.str(r, "velocity"));
        row.addProperty("status", Json.str(r, "status"));
        return row;
    }
}
