package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * PSV monitoring (PsvMonitoringSystem, PsvMonitoringGorong2, PsvUpdateDetailGorong2), from
 * its own data file (backend/psv.json): the culverts ("gorong2": ClsListPsvMon rows) that the gorong2 map lists
 * (ServiceImPocket/GetGorong2Map) and reads one by one (GetGorong2MapByGorong), that its row's delete removes
 * (ServiceIMPocket/HapusGorong2) and that the edit form replaces (ServiceIMPocket/UpdateGorong2); the time of the
 * latest change is the map's "Last Update" label (ServiceWos/GetLastUpdateEmob). Every call needs a valid session
 * token.
 */
final class PsvRoutes {
    private final Store store;
    private final JsonObject data;

    PsvRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/psv.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceimpocket/getgorong2map", this::culverts);
        routes.put("GET serviceimpocket/getgorong2mapbygorong", this::culvert);
        routes.put("POST serviceimpocket/hapusgorong2", this::delete);
        routes.put("POST serviceimpocket/updategorong2", this::update);
        routes.put("GET servicewos/getlastupdateemob", this::lastUpdate);
    }

    private JsonObject find(String code) {
        for (JsonObject g : Json.objects(Json.array(data, "gorong2"))) if (Json.str(g, "gorong2").equals(code)) return g;
        return null;
    }

    /** Every culvert kept, in the data's order. */
    private JsonElement culverts(Call call) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject g : Json.objects(Json.array(data, "gorong2"))) out.add(Json.view(g));
        return out;
    }

    /** ?gorong=: that culvert; null (no row) for an unknown code. */
    private JsonElement culvert(Call call) throws Refusal {
        store.user(call);
        JsonObject g = find(call.query("gorong"));
        return g == null ? JsonNull.INSTANCE : Json.view(g);
    }

    /** ?gorong2=: the culvert removed; refused for an unknown code. */
    private JsonElement delete(Call call) throws Refusal {
        store.user(call);
        JsonObject g = find(call.query("gorong2"));
        if (g == null) return Json.result(false, "Gorong2 " + call.query("gorong2") + " tidak ditemukan");
        Json.array(data, "gorong2").remove(g);
        data.addProperty("last_update", Json.now());
        return Json.result(true, "Gorong2 " + call.query("gorong2") + " dihapus");
    }

    /**
     * ClsListPsvMon: the culvert's location, size, count, status and position replaced, with the caller as its
     * editor; refused for an unknown code, a length, count, thickness or diameter that is no number, or a position
     * that is no latitude/longitude.
     */
    private JsonElement update(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject form = call.json().getAsJsonObject();
        JsonObject g = find(Json.str(form, "gorong2"));
        if (g == null) return Json.result(false, "Gorong2 " + Json.str(form, "gorong2") + " tidak ditemukan");
        try {
            for (String field : new String[]{"panjang", "jumlah", "tebal", "diameter", "lat", "lon"}) Double.parseDouble(Json.str(form, field).trim());
        } catch (NumberFormatException e) {
            return Json.result(false, "Ukuran dan lokasi gorong2 harus angka");
        }
        for (String field : new String[]{"lokasi", "panjang", "jumlah", "tebal", "diameter", "status", "lat", "lon", "keterangan"}) {
            if (form.has(field) && !form.get(field).isJsonNull()) g.addProperty(field, Json.str(form, field).trim());
        }
        g.addProperty("insertby", Json.str(account, "nrp"));
        g.addProperty("insertat", Json.now());
        data.addProperty("last_update", Json.now());
        return Json.result(true, "Gorong2 " + Json.str(g, "gorong2") + " tersimpan");
    }

    /** The time of the culverts' latest change (ClsListUnitProdty's last_update). */
    private JsonElement lastUpdate(Call call) throws Refusal {
        store.user(call);
        JsonObject out = new JsonObject();
        out.addProperty("last_update", Json.str(data, "last_update"));
        return out;
    }
}
