package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Presensi mobile meetings (ApiService "ServiceMeeting/..." on the app address), from its own data file
 * (backend/presensi.json): the meeting categories, a category's sub-categories with their agendas (a
 * training or event sub-category only for its division), and a meeting's reviewers. Every call needs a
 * valid session token.
 */
final class PresensiRoutes {
    private final Store store;
    private final JsonObject data;

    PresensiRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/presensi.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicemeeting/getkategorymeetingnew", this::categories);
        routes.put("GET servicemeeting/getsubkategoriagendameetingnew", this::subCategories);
        routes.put("GET servicemeeting/getreviewermeeting", this::reviewers);
    }

    /** The categories, a bare list of {header, sub_header}. */
    private JsonElement categories(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject c : Json.objects(Json.array(data, "categories"))) list.add(Json.view(c));
        return list;
    }

    /** ?kategory_desc=&div_code=: the category's sub-categories (of that division, or for all); status false for an unknown category. */
    private JsonElement subCategories(Call call) throws Refusal {
        store.user(call);
        String category = call.query("kategory_desc"), division = call.query("div_code");
        boolean known = false;
        for (JsonObject c : Json.objects(Json.array(data, "categories"))) {
            known |= Json.str(c, "header").equalsIgnoreCase(category);
        }
        if (!known) return Json.result(false, "Kategori " + category + " tidak ditemukan");
        JsonArray found = new JsonArray();
        for (JsonObject s : Json.objects(Json.array(data, "sub_categories"))) {
            String div = Json.str(s, "_div_code");
            if (Json.str(s, "_kategory").equalsIgnoreCase(category) && (div.isEmpty() || div.equalsIgnoreCase(division))) {
                found.add(Json.view(s));
            }
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", found);
        return answer;
    }

    /** ?pid_meeting=: the meeting's reviewers; status false for a meeting without any. */
    private JsonElement reviewers(Call call) throws Refusal {
        store.user(call);
        JsonArray found = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "reviewers"))) {
            if (Json.str(r, "_pid_meeting").equals(call.query("pid_meeting"))) found.add(Json.view(r));
        }
        if (found.size() == 0) return Json.result(false, "Meeting tidak memiliki reviewer");
        JsonObject answer = Json.result(true, "");
        answer.add("data", found);
        return answer;
    }
}
