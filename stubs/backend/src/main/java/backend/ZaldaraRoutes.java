package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * ZALDARA radio and MEP maintenance (part general_jiep_zaldara; ZaldaraApi's ServiceZALDARAAzz/... calls on the
 * bu_zaldara address, else ApiUrls.appUrl), from its own data file (backend/zaldara.json): the master sync of the
 * module home (the caller's employee row, the module menus mapped to the caller's nrp, master lists, the caller's
 * spareparts and repair tasks) and the menus' badge counts, counted from those lists. Every call needs the session token.
 */
final class ZaldaraRoutes {
    private final Store store;
    private final JsonObject data;

    ZaldaraRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/zaldara.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicezaldaraazz/get_mapping_menu_user", this::masterSync);
        routes.put("GET servicezaldaraazz/get_menu_counter", this::menuCounter);
    }

    /** The menus mapped to the nrp ("menu_mapping"), in their index order; none for an unmapped nrp. */
    private JsonArray menus(String nrp) {
        JsonArray found = new JsonArray();
        JsonArray ids = data.getAsJsonObject("menu_mapping").has(nrp) ? data.getAsJsonObject("menu_mapping").getAsJsonArray(nrp) : new JsonArray();
        for (JsonObject menu : Json.objects(Json.array(data, "menus_zaldara"))) {
            if (ids.contains(menu.get("menu_id"))) found.add(Json.view(menu));
        }
        return found;
    }

    /** The rows of a list that belong to the nrp (by the list's owner key). */
    private JsonArray owned(String list, String ownerKey, String nrp) {
        JsonArray found = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, list))) {
            if (Json.str(row, ownerKey).equals(nrp)) found.add(Json.view(row));
        }
        return found;
    }

    /** The module home's sync (ClsMainMenuReturn): refused with remarks for an account that no menu is mapped to. */
    private JsonObject masterSync(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String nrp = Json.str(account, "nrp");
        JsonArray menus = menus(nrp);
        if (menus.size() == 0) {
            return Json.result(false, "NRP " + nrp + " belum terdaftar sebagai user ZALDARA.");
        }
        JsonObject answer = Json.result(true, "");
        JsonObject user = new JsonObject();
        user.addProperty("nrp", nrp);
        user.addProperty("name", Json.str(account, "name"));
        user.addProperty("pos_title", Json.str(account, "pos_title"));
        user.addProperty("distrik", Json.str(account, "district"));
        answer.add("user", user);
        answer.add("data", menus);
        answer.addProperty("count", menus.size());
        answer.add("sparepart", owned("spareparts", "nrp", nrp));
        answer.addProperty("sparepart_remove", true);
        JsonArray tasks = owned("repair_tasks", "technician_nrpp", nrp);
        answer.add("repair_task", tasks);
        answer.addProperty("repair_task_remove", tasks.size() > 0);
        for (String list : new String[]{"damage_detail", "master_unit_radio", "master_isian_radiorig", "preventive_type",
                "master_isian_mep", "preventive_mep_assets"}) {
            answer.add(list, Json.array(data, list).deepCopy());
        }
        return answer;
    }

    /**
     * The badge of each menu mapped to the caller (ClsCountMenu): a menu's "_counts" names the list it counts, the
     * caller's repair tasks not finished yet (breakdown_resut_status 0) or the caller's spareparts in stock.
     */
    private JsonObject menuCounter(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonArray counts = new JsonArray();
        for (JsonObject menu : Json.objects(Json.array(data, "menus_zaldara"))) {
            JsonArray ids = data.getAsJsonObject("menu_mapping").has(nrp) ? data.getAsJsonObject("menu_mapping").getAsJsonArray(nrp) : new JsonArray();
            if (!ids.contains(menu.get("menu_id")) || Json.str(menu, "_counts").isEmpty()) continue;
            int count = 0;
            if (Json.str(menu, "_counts").equals("repair_tasks")) {
                for (JsonObject task : Json.objects(Json.array(data, "repair_tasks"))) {
                    if (Json.str(task, "technician_nrpp").equals(nrp) && Json.num(task, "breakdown_resut_status") == 0) count++;
                }
            } else {
                for (JsonObject part : Json.objects(Json.array(data, "spareparts"))) {
                    if (Json.str(part, "nrp").equals(nrp)) count += Json.num(part, "quantity");
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("menu_id", Json.num(menu, "menu_id"));
            row.addProperty("count", count);
            counts.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", counts);
        return answer;
    }
}
