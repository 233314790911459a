package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Tyre checking (ServiceTCA "ServiceTCA/..." under bu_tca on the site address), from its own data file
 * (backend/tca.json): the TCA profiles (nrp: name, district, position), the tyre sizes with their minimum
 * pressure, the units (hm, km, standby flag, rock ejectors and stoppers) and their tyres (serial number,
 * position, size, life hours and distance, last pressure and tyre status, days since the last check). A tyre
 * is under pressure while its last pressure is below its size's minimum, and due for a check when its last
 * check is older than check_days; the pressures that the take-up and the pending list send are stored and
 * become the tyres' last check. An empty distrik is the caller's profile district (the TCA main screen
 * stores it on the device). Every call needs a valid session token.
 */
final class TcaRoutes {
    private final Store store;
    private final JsonObject data;

    TcaRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/tca.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicetca/getcheckpressure", this::checkPressure);
        routes.put("GET servicetca/getunderpressureheader", this::underPressureUnits);
        routes.put("GET servicetca/getunderpressuredetail2", this::unitTyres);
        routes.put("GET servicetca/getserialnumberdetail", this::tyreDetail);
        routes.put("POST servicetca/postsinglepressure2", this::singlePressure);
        routes.put("POST servicetca/syncpresure4", this::pressureBatch);
    }

    /** The ?distrik= asked, else the caller's TCA profile district; null for a user without a profile. */
    private String district(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject profiles = data.getAsJsonObject("profiles");
        String nrp = Json.str(account, "nrp");
        if (!profiles.has(nrp)) return null;
        return call.query("distrik").isEmpty() ? Json.str(profiles.getAsJsonArray(nrp).get(0).getAsJsonObject(), "district") : call.query("distrik");
    }

    private static final String NO_PROFILE = "User tidak terdaftar di TCA";

    private JsonObject unit(String unitNumber) {
        for (JsonObject u : Json.objects(Json.array(data, "units"))) if (Json.str(u, "unit_number").equalsIgnoreCase(unitNumber)) return u;
        return null;
    }

    private JsonObject tyre(String serial) {
        for (JsonObject t : Json.objects(Json.array(data, "tyres"))) if (Json.str(t, "serial_number").equalsIgnoreCase(serial)) return t;
        return null;
    }

    private boolean underPressure(JsonObject tyre) {
        return Json.num(tyre, "pressure") < Json.num(data.getAsJsonObject("sizes"), Json.str(tyre, "tyre_size_id"));
    }

    private boolean dueForCheck(JsonObject tyre) {
        return !tyre.has("_checked_days_ago") || Json.num(tyre, "_checked_days_ago") >= Json.num(data, "check_days");
    }

    private static String daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(c.getTime());
    }

    private static JsonObject list(JsonArray rows, int count) {
        JsonObject answer = Json.result(true, rows.size() == 0 ? "Data tidak ditemukan" : "");
        answer.addProperty("count", count);
        answer.add("data", rows);
        return answer;
    }

    /**
     * ?distrik=&tyre_size_id=: a row per tyre due for a check on the district's units (of that size when
     * given), with the unit's hm, km, standby flag (hide) and fittings; count is the units.
     */
    private JsonElement checkPressure(Call call) throws Refusal {
        String district = district(call), size = call.query("tyre_size_id");
        if (district == null) return Json.result(false, NO_PROFILE);
        JsonArray rows = new JsonArray();
        Set<String> units = new LinkedHashSet<>();
        for (JsonObject t : Json.objects(Json.array(data, "tyres"))) {
            JsonObject u = unit(Json.str(t, "unit_number"));
            if (u == null || !Json.str(u, "dstrct_code").equalsIgnoreCase(district) || !dueForCheck(t)) continue;
            if (!size.isEmpty() && !Json.str(t, "tyre_size_id").equalsIgnoreCase(size)) continue;
            JsonObject row = Json.view(u);
            row.addProperty("pid", Json.str(t, "serial_number"));
            row.addProperty("tyre_size_id", Json.str(t, "tyre_size_id"));
            row.addProperty("need_check_pressure", true);
            row.addProperty("modified_date", t.has("_checked_days_ago") ? daysAgo(Json.num(t, "_checked_days_ago")) : "");
            rows.add(row);
            units.add(Json.str(u, "unit_number"));
        }
        return list(rows, units.size());
    }

    private JsonObject detail(JsonObject tyre, JsonObject unit) {
        JsonObject o = Json.view(tyre);
        o.addProperty("unit_number", Json.str(unit, "unit_number"));
        o.addProperty("dstrct_code", Json.str(unit, "dstrct_code"));
        o.addProperty("is_under_pressure", underPressure(tyre));
        return o;
    }

    /** ?distrik=: the district's units with a tyre under pressure, each with those tyres; count is the units. */
    private JsonElement underPressureUnits(Call call) throws Refusal {
        String district = district(call);
        if (district == null) return Json.result(false, NO_PROFILE);
        JsonArray rows = new JsonArray();
        for (JsonObject u : Json.objects(Json.array(data, "units"))) {
            if (!Json.str(u, "dstrct_code").equalsIgnoreCase(district)) continue;
            JsonArray under = new JsonArray();
            for (JsonObject t : Json.objects(Json.array(data, "tyres"))) {
                if (Json.str(t, "unit_number").equalsIgnoreCase(Json.str(u, "unit_number")) && underPressure(t)) under.add(detail(t, u));
            }
            if (under.size() == 0) continue;
            JsonObject row = new JsonObject();
            row.addProperty("pid_unit", Json.str(u, "pid_unit"));
            row.addProperty("unit_number", Json.str(u, "unit_number"));
            row.addProperty("dstrct_code", Json.str(u, "dstrct_code"));
            row.add("under_tyre", under);
            rows.add(row);
        }
        return list(rows, rows.size());
    }

    /** ?distrik=&unit_number=: every tyre of the district's unit by position, each marked under pressure or not. */
    private JsonElement unitTyres(Call call) throws Refusal {
        String district = district(call);
        if (district == null) return Json.result(false, NO_PROFILE);
        JsonObject u = unit(call.query("unit_number"));
        JsonArray rows = new JsonArray();
        if (u != null && Json.str(u, "dstrct_code").equalsIgnoreCase(district)) {
            for (JsonObject t : Json.objects(Json.array(data, "tyres"))) {
                if (Json.str(t, "unit_number").equalsIgnoreCase(Json.str(u, "unit_number"))) rows.add(detail(t, u));
            }
        }
        return list(rows, rows.size());
    }

    /** ?serial_number=: the tyre's last record with its unit's hm, km and fittings; unknown: status false. */
    private JsonElement tyreDetail(Call call) throws Refusal {
        store.user(call);
        JsonObject t = tyre(call.query("serial_number"));
        if (t == null) return Json.result(false, "Serial Number " + call.query("serial_number") + " tidak ditemukan");
        JsonObject u = unit(Json.str(t, "unit_number"));
        JsonObject o = Json.view(u);
        for (Map.Entry<String, JsonElement> e : Json.view(t).entrySet()) o.add(e.getKey(), e.getValue());
        JsonObject answer = Json.result(true, "");
        answer.add("data", o);
        return answer;
    }

    /**
     * Checks one pressure record (Tbl_m_tyre_pressure) against the tyre and its unit: a known serial number
     * on that unit, a pressure above 0, HM and KM not below the unit's last ones, a tyre status; the refusal
     * text, or null when it is taken.
     */
    private String refusal(JsonObject r) {
        JsonObject t = tyre(Json.str(r, "serial_number"));
        if (t == null) return "Serial Number " + Json.str(r, "serial_number") + " tidak ditemukan";
        if (!Json.str(t, "unit_number").equalsIgnoreCase(Json.str(r, "unit_number"))) return "Tyre " + Json.str(t, "serial_number") + " tidak terpasang di unit " + Json.str(r, "unit_number");
        JsonObject u = unit(Json.str(t, "unit_number"));
        if (Json.num(r, "pressure") <= 0) return "Pressure harus lebih dari 0";
        if (Json.num(r, "hm") < Json.num(u, "hm")) return "HM " + Json.num(r, "hm") + " lebih kecil dari HM terakhir " + Json.num(u, "hm");
        if (Json.num(r, "km") < Json.num(u, "km")) return "KM " + Json.num(r, "km") + " lebih kecil dari KM terakhir " + Json.num(u, "km");
        if (Json.str(r, "status_tyre").isEmpty()) return "Status Tyre kosong";
        return null;
    }

    /** A taken record: kept, and it is the tyre's last pressure and status, checked today; the unit's hm and km. */
    private void take(JsonObject r, JsonObject account) {
        JsonObject t = tyre(Json.str(r, "serial_number"));
        JsonObject u = unit(Json.str(t, "unit_number"));
        t.addProperty("pressure", Json.num(r, "pressure"));
        t.addProperty("status_tyre", Json.str(r, "status_tyre"));
        t.addProperty("_checked_days_ago", 0);
        u.addProperty("hm", Json.num(r, "hm"));
        u.addProperty("km", Json.num(r, "km"));
        JsonObject kept = r.deepCopy();
        kept.addProperty("_received_by", Json.str(account, "nrp"));
        kept.addProperty("_received_date", Json.now());
        Json.array(data, "pressures").add(kept);
    }

    /** The take-up's single record (Tbl_m_tyre_pressure): taken, or status false with the refusal. */
    private JsonElement singlePressure(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject r = call.json().getAsJsonObject();
        String refusal = refusal(r);
        if (refusal != null) return Json.result(false, refusal);
        take(r, account);
        return Json.result(true, "Pressure " + Json.str(r, "serial_number") + " tersimpan");
    }

    /** One pending check ({"listdata": [records of one pid]}): all taken, or none with the first refusal. */
    private JsonElement pressureBatch(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonArray rows = body.has("listdata") && body.get("listdata").isJsonArray() ? body.getAsJsonArray("listdata") : new JsonArray();
        if (rows.size() == 0) return Json.result(false, "Data pressure kosong");
        for (JsonObject r : Json.objects(rows)) {
            String refusal = refusal(r);
            if (refusal != null) return Json.result(false, refusal);
        }
        for (JsonObject r : Json.objects(rows)) take(r, account);
        return Json.result(true, rows.size() + " pressure tersimpan");
    }
}
