package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Antigen tests (ServiceMirivo "ServiceMirivo/..." under bu_mirivo on the app address), from its own data
 * file (backend/mirivo.json): the registrations, which the register screen adds, and the test results with
 * their PDF. Every call needs a valid session token.
 */
final class MirivoRoutes {
    private final Store store;
    private final JsonObject data;

    MirivoRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/mirivo.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicemirivo/getuserinfo", this::userInfo);
        routes.put("POST servicemirivo/submitregister", this::submit);
        routes.put("GET servicemirivo/getmirivoresult", this::results);
    }

    /** The caller's profile: nrp, name, district, position. */
    private JsonObject userInfo(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject info = new JsonObject();
        info.addProperty("nrp", Json.str(user, "nrp"));
        info.addProperty("name", Json.str(user, "name"));
        info.addProperty("distrik", Json.str(user, "district"));
        info.addProperty("pos_title", Json.str(user, "pos_title"));
        JsonObject answer = Json.result(true, "");
        answer.add("userInfo", info);
        return answer;
    }

    /** {nrp, name, dstrct_code, register_code, isCheck}: refused without the health statement (isCheck 1) or for a code already registered. */
    private JsonObject submit(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        if (Json.num(body, "isCheck") != 1) return Json.result(false, "Centang pernyataan bahwa data anda sudah benar");
        String code = Json.str(body, "register_code");
        if (code.isEmpty()) return Json.result(false, "Kode register kosong");
        for (JsonObject r : Json.objects(Json.array(data, "registrations"))) {
            if (Json.str(r, "register_code").equalsIgnoreCase(code)) return Json.result(false, "Kode " + code + " sudah terdaftar");
        }
        JsonObject kept = body.deepCopy();
        kept.addProperty("_user", Json.str(user, "nrp"));
        kept.addProperty("created_date", Json.now());
        Json.array(data, "registrations").add(kept);
        return Json.result(true, "Register antigen " + code + " berhasil");
    }

    /** The caller's results, the PDF addresses moved onto this server. */
    private JsonObject results(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "results"))) {
            if (Json.str(r, "_nrp").equals(Json.str(user, "nrp"))) list.add(store.withAddresses(Json.view(r), "result"));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("mirivoResult", list);
        return answer;
    }
}
