package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Blasting (ServiceBlastmob "ServiceBlasting/..." under bu_blastmob on the app address), from its own data file
 * (backend/blastmob.json): each user's blasting rights and districts, the loaders of each district with their
 * daily production, the inventory-by-fleet records that the form adds and updates, and the month's blasting
 * plans with their drilling (the drill sounding's headers) and their engineering and operation actuals. Dates
 * are made relative to today when the file is loaded (days_ago, or day of the current month). Every call needs
 * a valid session token, but the ANFO trucks' sync ("sync/<truck>"), which stands in for the trucks.
 */
final class BlastmobRoutes {
    private final Store store;
    private final JsonObject data;
    private int nextPid = 1;

    BlastmobRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/blastmob.json");
        for (String list : new String[]{"production", "inventory"}) {
            for (JsonObject o : Json.objects(Json.array(data, list))) o.addProperty("trans_date", daysAgo(Json.num(o, "days_ago")));
        }
        for (JsonObject p : Json.objects(Json.array(data, "plans"))) {
            Calendar c = Calendar.getInstance();
            if (Json.num(p, "day") > 0) c.set(Calendar.DAY_OF_MONTH, Json.num(p, "day"));
            p.addProperty("trans_date", day(c));
            p.addProperty("periode", day(c).substring(0, 6));
        }
        nextPid = Json.array(data, "inventory").size() + 1;
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceblasting/getdistrict_new", this::districts);
        routes.put("GET serviceblasting/getunit", this::units);
        routes.put("GET serviceblasting/getproductionactual", this::production);
        routes.put("GET serviceblasting/getinventorybyfleet", this::inventory);
        routes.put("POST serviceblasting/submitinventorybyfleet", this::submitInventory);
        routes.put("GET serviceblasting/getblastingsummary", this::summary);
        routes.put("GET serviceblasting/getblastingactualeng", call -> notYet(call, "actual_eng"));
        routes.put("GET serviceblasting/getblastingactualopr", call -> notYet(call, "actual_opr"));
        routes.put("GET serviceblasting/getheaderbydistricttransdate", this::soundingHeaders);
        // the ANFO trucks, each its own Wi-Fi (the SSID names the truck): "sync/<truck>" on the sync address
        for (JsonElement truck : Json.array(data, "anfo_trucks")) {
            String id = truck.getAsString();
            routes.put("POST sync/" + id.toLowerCase(Locale.ROOT), call -> sounding(call, id));
        }
    }

    private static String day(Calendar c) {
        return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(c.getTime());
    }

    private static String daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -days);
        return day(c);
    }

    private static double dbl(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    /** The caller's blasting rights (districts, is_gl, data_emp); null when the caller has none. */
    private JsonObject rights(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject users = data.getAsJsonObject("users");
        String nrp = Json.str(account, "nrp");
        return users.has(nrp) ? users.getAsJsonObject(nrp) : null;
    }

    /** Refused (status false) unless the caller may see the ?dstrct_code= district. */
    private String district(Call call, String code) throws Refusal {
        JsonObject rights = rights(call);
        if (rights == null) return "Anda tidak memiliki akses blasting";
        for (JsonElement d : Json.array(rights, "districts")) if (d.getAsString().equalsIgnoreCase(code)) return null;
        return "Distrik " + code + " tidak termasuk akses Anda";
    }

    /** The caller's districts, blasting menu rights and GL mark (ClsDistrikR). */
    private JsonElement districts(Call call) throws Refusal {
        JsonObject rights = rights(call);
        if (rights == null) return Json.result(false, "Anda tidak memiliki akses blasting");
        JsonObject answer = Json.result(true, "");
        answer.add("dstrct_code", Json.array(rights, "districts").deepCopy());
        answer.add("data_emp", rights.getAsJsonObject("data_emp").deepCopy());
        answer.addProperty("is_gl", Json.bool(rights, "is_gl"));
        answer.add("menu", new JsonArray());
        return answer;
    }

    /** ?dstrct_code=: the district's loaders (ClsUnit.getData). */
    private JsonElement units(Call call) throws Refusal {
        String refusal = district(call, call.query("dstrct_code"));
        if (refusal != null) return Json.result(false, refusal);
        JsonArray units = new JsonArray();
        for (JsonObject u : Json.objects(Json.array(data, "units"))) {
            if (Json.str(u, "DstrctCode").equalsIgnoreCase(call.query("dstrct_code"))) units.add(Json.view(u));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("unit", units);
        return answer;
    }

    private JsonObject unit(String district, String equipno) {
        for (JsonObject u : Json.objects(Json.array(data, "units"))) {
            if (Json.str(u, "DstrctCode").equalsIgnoreCase(district) && Json.str(u, "UnitEqNum").equalsIgnoreCase(equipno)) return u;
        }
        return null;
    }

    /**
     * ?dstrct_code=&trans_date=&equipno=: the unit's production of that day (prod_actual) and its open
     * inventory, the actual inventory of its latest record up to that day (0 without one).
     */
    private JsonElement production(Call call) throws Refusal {
        String district = call.query("dstrct_code"), date = call.query("trans_date"), equipno = call.query("equipno");
        String refusal = district(call, district);
        if (refusal != null) return Json.result(false, refusal);
        if (unit(district, equipno) == null) return Json.result(false, "Unit " + equipno + " tidak ditemukan");
        double produced = 0;
        for (JsonObject p : Json.objects(Json.array(data, "production"))) {
            if (Json.str(p, "equipno").equalsIgnoreCase(equipno) && Json.str(p, "trans_date").equals(date)) produced += dbl(p, "prod_actual");
        }
        JsonObject latest = null;
        for (JsonObject r : Json.objects(Json.array(data, "inventory"))) {
            if (!Json.str(r, "equipno").equalsIgnoreCase(equipno) || Json.num(r, "is_deleted") != 0) continue;
            if (Json.str(r, "trans_date").compareTo(date) > 0) continue;
            if (latest == null || Json.str(r, "trans_date").compareTo(Json.str(latest, "trans_date")) > 0) latest = r;
        }
        JsonObject answer = Json.result(true, "");
        answer.addProperty("prod_actual", produced);
        answer.addProperty("open_inventory", latest == null ? 0 : dbl(latest, "actual_inventory"));
        return answer;
    }

    /** ?dstrct_code=&trans_date=: the district's records of that day (ClsInventoryFleet.sync). */
    private JsonElement inventory(Call call) throws Refusal {
        String refusal = district(call, call.query("dstrct_code"));
        if (refusal != null) return Json.result(false, refusal);
        JsonArray list = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "inventory"))) {
            if (Json.str(r, "dstrct_code").equalsIgnoreCase(call.query("dstrct_code")) && Json.str(r, "trans_date").equals(call.query("trans_date"))
                    && Json.num(r, "is_deleted") == 0) {
                JsonObject row = Json.view(r);
                row.remove("days_ago");
                list.add(row);
            }
        }
        JsonObject answer = Json.result(true, "");
        answer.add("inventory_fleet", list);
        return answer;
    }

    /**
     * The form's record (ClsInventoryFleet): a record without pid is added, one with a pid replaces that
     * record. Refused for a caller without the inventory right, a district outside the caller's, a unit not of
     * that district, a missing date, or a second record of the unit on that day.
     */
    private JsonElement submitInventory(Call call) throws Refusal {
        JsonObject record = call.json().getAsJsonObject();
        JsonObject rights = rights(call);
        if (rights == null || Json.num(rights.getAsJsonObject("data_emp"), "is_blasting_inventory") != 1) {
            return Json.result(false, "Anda tidak memiliki akses input inventory");
        }
        String district = Json.str(record, "dstrct_code"), equipno = Json.str(record, "equipno"), date = Json.str(record, "trans_date");
        String refusal = district(call, district);
        if (refusal != null) return Json.result(false, refusal);
        if (unit(district, equipno) == null) return Json.result(false, "Unit " + equipno + " tidak ditemukan di " + district);
        if (!date.matches("\\d{8}")) return Json.result(false, "Tanggal tidak valid");
        String pid = Json.str(record, "pid");
        JsonArray all = Json.array(data, "inventory");
        JsonObject existing = null;
        for (JsonObject r : Json.objects(all)) {
            if (!pid.isEmpty() && Json.str(r, "pid").equals(pid)) existing = r;
            else if (Json.str(r, "equipno").equalsIgnoreCase(equipno) && Json.str(r, "trans_date").equals(date) && Json.num(r, "is_deleted") == 0) {
                return Json.result(false, "Inventory " + equipno + " tanggal " + date + " sudah diinput");
            }
        }
        if (!pid.isEmpty() && existing == null) return Json.result(false, "Data " + pid + " tidak ditemukan");
        if (existing == null) {
            record.addProperty("pid", String.format(Locale.ROOT, "INV-%04d", nextPid++));
            all.add(record);
            return Json.result(true, "Inventory berhasil disimpan");
        }
        for (Map.Entry<String, JsonElement> f : record.entrySet()) existing.add(f.getKey(), f.getValue());
        return Json.result(true, "Inventory berhasil diupdate");
    }

    private List<JsonObject> plans(Call call) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : Json.objects(Json.array(data, "plans"))) {
            if (Json.str(p, "dstrct_code").equalsIgnoreCase(call.query("dstrct_code")) && Json.str(p, "periode").equals(call.query("periode"))) list.add(p);
        }
        return list;
    }

    /** ?dstrct_code=&periode= (yyyyMM): the month's plans counted by engineering and operation actual, done or not yet. */
    private JsonElement summary(Call call) throws Refusal {
        String refusal = district(call, call.query("dstrct_code"));
        if (refusal != null) return Json.result(false, refusal);
        List<JsonObject> plans = plans(call);
        JsonObject answer = Json.result(true, "");
        if (plans.isEmpty()) return answer;
        int engDone = 0, oprDone = 0;
        for (JsonObject p : plans) {
            engDone += Json.num(p, "actual_eng") == 1 ? 1 : 0;
            oprDone += Json.num(p, "actual_opr") == 1 ? 1 : 0;
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("pid", call.query("dstrct_code") + "-" + call.query("periode"));
        summary.addProperty("periode", call.query("periode"));
        summary.addProperty("dstrct_code", call.query("dstrct_code"));
        summary.addProperty("total_plan", plans.size());
        summary.addProperty("actual_eng_done", engDone);
        summary.addProperty("actual_eng_notyet", plans.size() - engDone);
        summary.addProperty("actual_opr_done", oprDone);
        summary.addProperty("actual_opr_notyet", plans.size() - oprDone);
        answer.add("summary", summary);
        return answer;
    }

    /**
     * ?district=&transdate= (yyyyMMdd): the blasting headers drilled in that district on that day, for the
     * drill sounding (ClsDrillSoundingHeader, list under "data").
     */
    private JsonElement soundingHeaders(Call call) throws Refusal {
        String refusal = district(call, call.query("district"));
        if (refusal != null) return Json.result(false, refusal);
        JsonArray list = new JsonArray();
        for (JsonObject p : Json.objects(Json.array(data, "plans"))) {
            if (!Json.str(p, "dstrct_code").equalsIgnoreCase(call.query("district")) || !Json.str(p, "trans_date").equals(call.query("transdate"))) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"bheader_pid", "dstrct_code", "trans_date", "mppitketerangan", "kedalaman_lubang", "jml_lubang",
                    "burden", "spacing", "location_id_galrito", "location_ket", "actual_volume"}) row.add(key, p.get(key));
            list.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", list);
        return answer;
    }

    private static JsonObject truckAnswer(boolean success, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        return o;
    }

    /**
     * Stand-in for an ANFO truck's sync service (a device on the site's Wi-Fi, not the company backend; no
     * token): takes a drill sounding (ClsDrillSounding: meta with site, pit, galrito_location, burden, spacing,
     * plan_pf, diameter; data with each hole's hole_code, deep, volume, condition) and keeps it as the truck's
     * load list. Refused without a location, without holes, or for a hole deeper than 20 m or with no volume.
     */
    private JsonElement sounding(Call call, String truck) throws Refusal {
        JsonObject sounding = call.json().getAsJsonObject();
        JsonObject meta = sounding.has("meta") && sounding.get("meta").isJsonObject() ? sounding.getAsJsonObject("meta") : new JsonObject();
        if (Json.str(meta, "galrito_location").isEmpty()) return truckAnswer(false, "Lokasi sounding kosong");
        JsonArray holes = Json.array(sounding, "data");
        if (holes.size() == 0) return truckAnswer(false, "Data lubang " + Json.str(meta, "galrito_location") + " kosong");
        double volume = 0;
        for (JsonObject hole : Json.objects(holes)) {
            if (dbl(hole, "deep") > 20 || dbl(hole, "volume") <= 0) return truckAnswer(false, "Lubang " + Json.str(hole, "hole_code") + " tidak valid");
            volume += dbl(hole, "volume");
        }
        sounding.addProperty("_truck", truck);
        Json.array(data, "soundings").add(sounding);
        return truckAnswer(true, String.format(Locale.ROOT, "Sounding %s diterima %s: %d lubang, %.1f BCM",
                Json.str(meta, "galrito_location"), truck, holes.size(), volume));
    }

    /** ?dstrct_code=&periode=: the month's plans whose engineering (or operation) actual is not in yet. */
    private JsonElement notYet(Call call, String actual) throws Refusal {
        String refusal = district(call, call.query("dstrct_code"));
        if (refusal != null) return Json.result(false, refusal);
        JsonArray list = new JsonArray();
        for (JsonObject p : plans(call)) if (Json.num(p, actual) != 1) list.add(Json.view(p));
        JsonObject answer = Json.result(true, "");
        answer.add("actual_eng".equals(actual) ? "eng" : "opr", list);
        return answer;
    }
}
