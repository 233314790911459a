package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * PAMA media (ServicePamaMedia on the app address under "bu_pama_media"), from its own data file
 * (backend/media.json): the bulletins and the view points (magazines), each a cover (sampul, made an
 * address of this server), a header and its content (isi), newest first as the data file keeps them.
 * Every call needs a valid session token.
 */
final class MediaRoutes {
    private final Store store;
    private final JsonObject data;

    MediaRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/media.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicepamamedia/getlistbuletin", call -> list(call, "buletin"));
        routes.put("GET servicepamamedia/getlistmagazine", call -> list(call, "viewpoint"));
    }

    /** {status, remarks, data}: the kind's entries. */
    private JsonElement list(Call call, String kind) throws Refusal {
        store.user(call);
        JsonArray found = new JsonArray();
        for (JsonObject entry : Json.objects(Json.array(data, kind))) found.add(store.withAddresses(Json.view(entry), "sampul"));
        JsonObject answer = Json.result(true, "");
        answer.add("data", found);
        return answer;
    }
}
