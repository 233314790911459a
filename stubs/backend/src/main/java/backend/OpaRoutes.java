package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * OPA fase 2 (ServiceOPA, appUrl + "ServiceNewOPA/..."), from its own data file (backend/opa.json):
 * the OPA profiles by nrp (position operator / gl / testing, district), the districts they hold, and
 * the work orders raised on fatigue, listed open per district.
 */
final class OpaRoutes {
    private final Store store;
    private final JsonObject data;

    OpaRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/opa.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicenewopa/getprofile", this::profile);
        routes.put("GET servicenewopa/getalldistrict", this::districts);
        routes.put("GET servicenewopa/getwoopen", this::openWo);
    }

    /** ResponseOPAFase2 with the profile of the nrp asked for; an nrp without an OPA profile is refused in remarks. */
    private JsonElement profile(Call call) throws Refusal {
        store.user(call);
        String nrp = call.query("nrp");
        for (JsonObject p : Json.objects(Json.array(data, "profiles"))) {
            if (Json.str(p, "nrp").equals(nrp)) {
                JsonObject reply = Json.result(true, "");
                JsonObject profile = Json.view(p);
                profile.remove("listShift");
                reply.add("profile", profile);
                reply.addProperty("listShift", Json.str(p, "listShift"));
                return reply;
            }
        }
        return Json.result(false, "Mohon maaf, NRP " + nrp + " belum terdaftar di OPA.");
    }

    /** DistrictClsR: every district that has OPA profiles, in the data file's order. */
    private JsonElement districts(Call call) throws Refusal {
        store.user(call);
        Set<String> codes = new LinkedHashSet<>();
        for (JsonObject p : Json.objects(Json.array(data, "profiles"))) codes.add(Json.str(p, "distrik"));
        JsonArray list = new JsonArray();
        for (String code : codes) {
            JsonObject d = new JsonObject();
            d.addProperty("DSTRCT_CODE", code);
            list.add(d);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.add("district", list);
        return reply;
    }

    /** List<ClsWO>: the district's work orders not closed yet (status false). */
    private JsonElement openWo(Call call) throws Refusal {
        store.user(call);
        String district = call.query("district");
        JsonArray list = new JsonArray();
        for (JsonObject wo : Json.objects(Json.array(data, "workOrders"))) {
            if (Json.str(wo, "distrik").equals(district) && !Json.bool(wo, "status")) list.add(Json.view(wo));
        }
        return list;
    }
}
