package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Strategic management (ApiService "ServiceStrategicManagement/..." on the app address), from the part's own data
 * file (backend/strategic.json): the hub's master, that is the caller as data_emp, the districts and the module's
 * sub-menu (only the entries for the caller's division, or for every division); the open MOM items whose PIC is the
 * caller, and the MOM items whose minutes (notulen) the caller still has to write. Every call needs a valid session
 * token.
 */
final class StrategicRoutes {
    private final Store store;
    private final JsonObject data;

    StrategicRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/strategic.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicestrategicmanagement/getmastersmisme_new", this::master);
        routes.put("GET servicestrategicmanagement/getmomoutstanding", call -> outstanding(call, "outstanding", "PIC_NRP"));
        routes.put("GET servicestrategicmanagement/getmomoutstandingnotulen", call -> outstanding(call, "outstanding_notulen", "NOTULEN_NRP"));
    }

    /** ClsSmMaster: status, data_emp, dstrct_code, menu (entries whose _div_func lists the caller's division, or is empty); status false when the division has none. */
    private JsonElement master(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String division = Json.str(user, "div_func");
        JsonArray menu = new JsonArray();
        for (JsonObject entry : Json.objects(Json.array(data, "sub_menu"))) {
            String only = Json.str(entry, "_div_func");
            if (only.isEmpty() || java.util.Arrays.asList(only.toUpperCase().split(",")).contains(division.toUpperCase())) menu.add(store.withAddresses(Json.view(entry), "icons"));
        }
        if (menu.size() == 0) return Json.result(false, "Tidak ada menu Strategic Management untuk divisi " + division);
        JsonObject answer = Json.result(true, "");
        JsonObject emp = new JsonObject();
        for (String key : new String[]{"nrp", "name", "pos_title", "dept_code", "div_func"}) emp.addProperty(key, Json.str(user, key));
        emp.addProperty("distrik", Json.str(user, "district"));
        answer.add("data_emp", emp);
        answer.add("dstrct_code", Json.array(data, "districts"));
        answer.add("menu", menu);
        return answer;
    }

    /** {status, remarks, outstanding}: the items of the list that are not closed (MOM_STATUS below 3) and name the caller under the key, due date first. */
    private JsonElement outstanding(Call call, String list, String key) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject item : Json.objects(Json.array(data, list))) {
            if (nrp.equals(Json.str(item, key)) && Json.num(item, "MOM_STATUS") < 3) found.add(item);
        }
        found.sort(java.util.Comparator.comparing(o -> Json.str(o, "DUE_DATE")));
        JsonArray items = new JsonArray();
        for (JsonObject item : found) items.add(Json.view(item));
        JsonObject answer = Json.result(true, "");
        answer.add("outstanding", items);
        return answer;
    }
}
