package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * iMeet (part general_mtbu_imeet; ApiContainer.ApiService "Serviceimeet/..."), from its own data file
 * (backend/imeet.json): the rooms, meeting types, departments and employees the plan and minutes forms pick
 * from, and the plans and minutes (MOM) they send, which are kept. Every call needs a valid session token;
 * the forms send an empty one, so they get 401.
 */
final class ImeetRoutes {
    private final Store store;
    private final JsonObject data;

    ImeetRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/imeet.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceimeet/getruangmeeting", call -> list(call, "rooms"));
        routes.put("GET serviceimeet/gettypemeeting", call -> list(call, "types"));
        routes.put("GET serviceimeet/getdepmeeting", call -> list(call, "departments"));
        routes.put("GET serviceimeet/getkaryawan", call -> list(call, "employees"));
        routes.put("POST serviceimeet/insertplan", call -> insert(call, "plans", "Judul", "start", "stop"));
        routes.put("POST serviceimeet/insertmom", call -> insert(call, "moms", "pidmeeting", "issue", "remark"));
    }

    private JsonElement list(Call call, String key) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject o : Json.objects(Json.array(data, key))) out.add(Json.view(o));
        return out;
    }

    /** Stored with a new pid when every required field is filled; else refused with the first empty one. */
    private JsonElement insert(Call call, String key, String... required) throws Refusal {
        store.user(call);
        JsonObject form = call.json().getAsJsonObject();
        for (String field : required) {
            if (Json.str(form, field).trim().isEmpty()) return Json.result(false, field + " harus diisi");
        }
        JsonObject row = Json.view(form);
        row.addProperty("pid", String.valueOf(Json.array(data, key).size() + 1));
        Json.array(data, key).add(row);
        return Json.result(true, "Data tersimpan");
    }
}
