package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

/**
 * OCEL online competency exams (ApiService "ocel/get_finished_exam" on ApiUrls.ocelUrl), from its own data file
 * (backend/ocel.json): the caller's finished exams, most recent first, each with its finish date (held as days
 * before today). Every call needs a valid token.
 */
final class OcelRoutes {
    private final Store store;
    private final JsonObject data;

    OcelRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/ocel.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET ocel/get_finished_exam", this::finished);
    }

    private JsonElement finished(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        java.util.List<JsonObject> mine = new java.util.ArrayList<>();
        for (JsonObject e : Json.objects(Json.array(data, "exams"))) if (Json.str(e, "_nrp").equals(nrp)) mine.add(e);
        mine.sort((a, b) -> Json.num(a, "_days_ago") - Json.num(b, "_days_ago"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT);
        JsonArray list = new JsonArray();
        for (JsonObject e : mine) {
            JsonObject row = Json.view(e);
            row.addProperty("FINISH_DATE", format.format(new java.util.Date(System.currentTimeMillis() - Json.num(e, "_days_ago") * 86_400_000L)));
            list.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("remark", "");
        answer.add("data", list);
        return answer;
    }
}
