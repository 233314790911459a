package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * Operator competency checks (ServiceOcc "ServiceOCC/..." under bu_occ on the app address), from its own
 * data file (backend/occ.json): the master data of the checks (operators by district, the checks'
 * parameters) and the dozer and drill checks that the check screens send, kept as sent. Every call needs a
 * valid session token.
 */
final class OccRoutes {
    private final Store store;
    private final JsonObject data;

    OccRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/occ.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceocc/getdatamasterocc", this::master);
        routes.put("POST serviceocc/submitoccdozer", call -> submit(call, "dozer"));
        routes.put("POST serviceocc/submitoccdrilling", call -> submit(call, "drilling"));
    }

    /** ClsOccDataMaster: the caller as data_emp, the operators of the caller's district, the parameters and the lists of the data file. */
    private JsonObject master(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject emp = new JsonObject();
        emp.addProperty("nrp", Json.str(user, "nrp"));
        emp.addProperty("name", Json.str(user, "name"));
        emp.addProperty("district", Json.str(user, "district"));
        emp.addProperty("position", Json.str(user, "pos_title"));
        JsonArray operators = new JsonArray();
        for (JsonObject o : Json.objects(Json.array(data, "operators"))) {
            if (Json.str(o, "district").equals(Json.str(user, "district"))) operators.add(Json.view(o));
        }
        JsonObject answer = new JsonObject();
        answer.add("data_emp", emp);
        answer.add("data_operator", operators);
        for (String list : new String[]{"parameter", "problem", "kode_bahaya", "kategori_temuan", "lokasi", "gl", "cluster", "department", "district"}) {
            answer.add(list, Json.array(data, list).deepCopy());
        }
        answer.addProperty("is_show", Json.array(data, "switch_district").contains(new JsonPrimitive(Json.str(user, "nrp"))));
        return answer;
    }

    /** A check (tbl_occdz / tbl_occdr as the screen holds it): refused without an operator or for a pid already sent; kept as done (taskstatus 2). */
    private JsonObject submit(Call call, String list) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String pid = Json.str(body, "pid");
        if (pid.isEmpty()) return Json.result(false, "PID kosong");
        if (Json.str(body, "oprnrp").isEmpty()) return Json.result(false, "Operator belum dipilih");
        for (JsonObject sent : Json.objects(Json.array(data, list))) {
            if (Json.str(sent, "pid").equals(pid)) return Json.result(false, "OCC " + Json.str(body, "operatorname") + " sudah disubmit");
        }
        JsonObject kept = body.deepCopy();
        kept.remove("id");
        kept.addProperty("taskstatus", 2);
        kept.addProperty("issubmitted", 1);
        kept.addProperty("_user", Json.str(user, "nrp"));
        kept.addProperty("lastupdated", Json.now());
        Json.array(data, list).add(kept);
        return Json.result(true, "Submit OCC " + Json.str(body, "operatorname") + " berhasil");
    }
}
