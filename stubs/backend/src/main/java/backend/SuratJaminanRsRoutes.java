package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Hospital guarantee letters (ApiService "MobileAppsServices/getListGLetter" on the app address), from its own
 * data file (backend/surat_jaminan_rs.json): the letters of the user named, which must be the caller (another
 * user's letters are not listed). Every call needs a valid token.
 */
final class SuratJaminanRsRoutes {
    private final Store store;
    private final JsonObject data;

    SuratJaminanRsRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/surat_jaminan_rs.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET mobileappsservices/getlistgletter", this::letters);
    }

    private JsonElement letters(Call call) throws Refusal {
        String user = Json.str(store.user(call), "pid_user");
        JsonArray list = new JsonArray();
        if (!user.equals(call.query("user"))) return list;
        for (JsonObject letter : Json.objects(Json.array(data, "letters"))) {
            if (Json.str(letter, "_owner").equals(user)) list.add(Json.view(letter));
        }
        return list;
    }
}
