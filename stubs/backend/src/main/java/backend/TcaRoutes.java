package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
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
        routes.put("GET servicetca/getprofiletca2", this::profiles);
        routes.put("GET servicetca/getdistrik", this::districts);
        routes.put("GET servicetca/gettyreinfonew2", this::tyreInfo);
        routes.put("POST servicetca/cekunitdt", this::unitCheck);
        routes.put("GET servicetca/gettyrelist", this::tyreListAnswer);
        routes.put("GET servicetca/gettyrecomponent", this::components);
        routes.put("GET servicetca/gettemuankerusakan", this::damages);
        routes.put("POST servicetca/posttmpbacklog", this::backlogHeader);
        routes.put("POST servicetca/posttirebacklog", this::backlogDetail);
        routes.put("GET servicetca/getopenbacklog", this::openBacklogs);
        routes.put("GET servicetca/getopentyreidbacklog", this::openBacklogItems);
        routes.put("POST servicetca/postapprovedbacklog", call -> decide(call, "Approved"));
        routes.put("POST servicetca/postrejectedbacklog", call -> decide(call, "Rejected"));
        routes.put("GET servicetca/getperiodendinmonth", this::periodEndUnits);
        routes.put("POST servicetca/synctyreperiodenddata2", this::periodEndBatch);
        routes.put("POST uploadfile/uploadtca", this::upload);
        routes.put("GET servicetca/getdatatoptread", call -> {
            store.user(call);
            JsonArray rows = topTreads(call.query("distrik"));
            return list(rows, rows.size());
        });
        routes.put("POST servicetca/settoptread", this::answerTopTread);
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

    /** getProfileTCA2: the caller's TCA profiles (one per district); none: status false. */
    private JsonElement profiles(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject profiles = data.getAsJsonObject("profiles");
        String nrp = Json.str(account, "nrp");
        if (!profiles.has(nrp)) return Json.result(false, NO_PROFILE);
        JsonObject answer = Json.result(true, "");
        answer.add("data", profiles.getAsJsonArray(nrp).deepCopy());
        return answer;
    }

    /** getDistrik: the districts that have units, in the data file's order. */
    private JsonElement districts(Call call) throws Refusal {
        store.user(call);
        Set<String> districts = new LinkedHashSet<>();
        for (JsonObject u : Json.objects(Json.array(data, "units"))) districts.add(Json.str(u, "dstrct_code"));
        JsonArray rows = new JsonArray();
        for (String d : districts) rows.add(d);
        JsonObject answer = Json.result(true, "");
        answer.add("data", rows);
        return answer;
    }

    /**
     * The district's tyres at top tread (tca_tbl_top_tread): worn to top_tread_tur percent or more and not answered
     * yet (top_tread_answers); dated at their last check.
     */
    private JsonArray topTreads(String district) {
        JsonArray rows = new JsonArray();
        for (JsonObject u : unitsOf(district)) {
            for (JsonObject t : tyresOf(u)) {
                if (dbl(t, "tur") < dbl(data, "top_tread_tur") || topTreadAnswer(Json.str(t, "serial_number")) != null) continue;
                JsonObject size = data.getAsJsonObject("size_info").getAsJsonObject(Json.str(t, "tyre_size_id"));
                JsonObject row = new JsonObject();
                row.addProperty("pid", "TT-" + Json.str(t, "serial_number"));
                row.addProperty("tyre_id", Json.str(t, "serial_number"));
                row.addProperty("dstrct_code", Json.str(u, "dstrct_code"));
                row.addProperty("current_location", Json.str(u, "unit_number"));
                row.addProperty("position", Json.str(t, "position"));
                row.addProperty("current_tread", dbl(t, "tread"));
                row.addProperty("tyre_size_id", Json.str(t, "tyre_size_id"));
                row.addProperty("tyre_pattern_id", size == null ? "" : Json.str(size, "pattern"));
                row.addProperty("tyre_spescification_id", size == null ? "" : Json.str(size, "specification"));
                row.addProperty("tyre_life_hours", Json.num(t, "current_life_hours"));
                row.addProperty("created_date", daysAgo(Json.num(t, "_checked_days_ago")).replace(' ', 'T'));
                row.addProperty("is_top_tread", false);
                rows.add(row);
            }
        }
        return rows;
    }

    private JsonObject topTreadAnswer(String tyreId) {
        for (JsonObject a : Json.objects(Json.array(data, "top_tread_answers"))) if (Json.str(a, "tyre_id").equals(tyreId)) return a;
        return null;
    }

    /**
     * setTopTread (?tyre_id=&is_toptread=, for a no also &reason=&is_reason_others=): kept once for a tyre at top tread
     * of the caller's TCA district, which then leaves the alert; refused (status false, message) for another tyre, one
     * answered already, or a no without a reason.
     */
    private JsonElement answerTopTread(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String tyreId = call.query("tyre_id");
        boolean yes = Boolean.parseBoolean(call.query("is_toptread"));
        String district = "";
        for (JsonObject u : Json.objects(Json.array(data, "units"))) {
            for (JsonObject t : tyresOf(u)) if (Json.str(t, "serial_number").equals(tyreId)) district = Json.str(u, "dstrct_code");
        }
        boolean alerted = false;
        for (JsonObject row : Json.objects(topTreads(district))) alerted |= Json.str(row, "tyre_id").equals(tyreId);
        JsonObject answer = new JsonObject();
        if (topTreadAnswer(tyreId) != null) {
            answer.addProperty("message", "Top tread " + tyreId + " sudah dijawab");
        } else if (!alerted) {
            answer.addProperty("message", "Tyre " + tyreId + " tidak dalam alert top tread");
        } else if (!yes && call.query("reason").trim().isEmpty()) {
            answer.addProperty("message", "Alasan harus diisi");
        } else {
            JsonObject kept = new JsonObject();
            kept.addProperty("tyre_id", tyreId);
            kept.addProperty("is_toptread", yes);
            kept.addProperty("reason", yes ? "" : call.query("reason").trim());
            kept.addProperty("is_reason_others", !yes && Boolean.parseBoolean(call.query("is_reason_others")));
            kept.addProperty("nrp", Json.str(account, "nrp"));
            kept.addProperty("district", district);
            Json.array(data, "top_tread_answers").add(kept);
            answer.addProperty("status", true);
            answer.addProperty("message", "OK");
            return answer;
        }
        answer.addProperty("status", false);
        return answer;
    }

    private List<JsonObject> unitsOf(String district) {
        List<JsonObject> units = new ArrayList<>();
        for (JsonObject u : Json.objects(Json.array(data, "units"))) if (Json.str(u, "dstrct_code").equalsIgnoreCase(district)) units.add(u);
        return units;
    }

    private List<JsonObject> tyresOf(JsonObject unit) {
        List<JsonObject> tyres = new ArrayList<>();
        for (JsonObject t : Json.objects(Json.array(data, "tyres"))) if (Json.str(t, "unit_number").equalsIgnoreCase(Json.str(unit, "unit_number"))) tyres.add(t);
        return tyres;
    }

    private static double dbl(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
    }

    /** A tyre as the tyre list's row (tbl_vw_mobile_tyre_list). */
    private JsonObject tyreListRow(JsonObject t, JsonObject u) {
        JsonObject row = new JsonObject();
        row.addProperty("Tyre_ID", Json.str(t, "serial_number"));
        row.addProperty("Tyre_Serial_Number", Json.str(t, "serial_number"));
        row.addProperty("Site_id", Json.str(u, "dstrct_code"));
        row.addProperty("Current_location", Json.str(u, "unit_number"));
        row.addProperty("Current_Position", Json.str(t, "position"));
        row.addProperty("Tyre_Life_Hours", Json.num(t, "current_life_hours"));
        row.addProperty("Tyre_Life_Distance", dbl(t, "current_life_distance"));
        row.addProperty("Current_Tread", dbl(t, "tread"));
        row.addProperty("TUR", dbl(t, "tur"));
        row.addProperty("Last_Pressure", Json.num(t, "pressure"));
        row.addProperty("Date_Last_Event", Json.str(t, "date_last_event"));
        return row;
    }

    /**
     * GetTyreInfoNew2?distrik=: the district's tyres (tyre info and tyre list), its units' last HM/KM, the
     * components and damages; unknown district: an empty answer of each list.
     */
    private JsonElement tyreInfo(Call call) throws Refusal {
        store.user(call);
        String district = call.query("distrik");
        JsonArray info = new JsonArray(), hmkm = new JsonArray(), list = new JsonArray();
        for (JsonObject u : unitsOf(district)) {
            JsonObject last = new JsonObject();
            last.addProperty("unit_number", Json.str(u, "unit_number"));
            last.addProperty("hm", Json.num(u, "hm"));
            last.addProperty("km", Json.num(u, "km"));
            hmkm.add(last);
            for (JsonObject t : tyresOf(u)) {
                JsonObject size = data.getAsJsonObject("size_info").getAsJsonObject(Json.str(t, "tyre_size_id"));
                JsonObject row = new JsonObject();
                row.addProperty("tyre_id", Json.str(t, "serial_number"));
                row.addProperty("dstrct_code", Json.str(u, "dstrct_code"));
                row.addProperty("unit_number", Json.str(u, "unit_number"));
                row.addProperty("current_location", Json.str(u, "unit_number"));
                row.addProperty("position", Json.str(t, "position"));
                row.addProperty("current_life_hours", Json.num(t, "current_life_hours"));
                row.addProperty("current_life_distance", dbl(t, "current_life_distance"));
                row.addProperty("current_tread", dbl(t, "tread"));
                row.addProperty("tyre_size_id", Json.str(t, "tyre_size_id"));
                row.addProperty("tyre_pattern_id", size == null ? "" : Json.str(size, "pattern"));
                row.addProperty("tyre_specification_id", size == null ? "" : Json.str(size, "specification"));
                row.addProperty("tyre_brand_description", size == null ? "" : Json.str(size, "brand"));
                info.add(row);
                list.add(tyreListRow(t, u));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("tyreinfo", info);
        answer.add("kmhm", hmkm);
        answer.add("listtyre", list);
        answer.add("listkerusakan", Json.array(data, "kerusakan").deepCopy());
        answer.add("listcomponent", Json.array(data, "components").deepCopy());
        answer.add("listTopTread", topTreads(district));
        answer.add("listReasonTopTread", Json.array(data, "reasons_no_toptread").deepCopy());
        return answer;
    }

    /**
     * CekUnitDT ({distrik, section, unit_number}): the unit's last KM, and the HM range a new reading may
     * take (its last HM up to hm_range more, the range the app itself allows offline); a unit not in the
     * district: status false.
     */
    private JsonElement unitCheck(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject u = unit(Json.str(body, "unit_number"));
        if (u == null || !Json.str(u, "dstrct_code").equalsIgnoreCase(Json.str(body, "distrik"))) {
            JsonObject answer = Json.result(false, "Unit " + Json.str(body, "unit_number") + " tidak ditemukan");
            answer.addProperty("exists", false);
            return answer;
        }
        JsonObject answer = Json.result(true, "");
        answer.addProperty("exists", true);
        answer.addProperty("hm", Json.num(u, "hm"));
        answer.addProperty("km", Json.num(u, "km"));
        answer.addProperty("min_hm", Json.num(u, "hm"));
        answer.addProperty("max_hm", Json.num(u, "hm") + Json.num(data, "hm_range"));
        return answer;
    }

    /** getTyreList?distrik=: the district's tyres as tyre-list rows. */
    private JsonElement tyreListAnswer(Call call) throws Refusal {
        store.user(call);
        JsonArray rows = new JsonArray();
        for (JsonObject u : unitsOf(call.query("distrik"))) for (JsonObject t : tyresOf(u)) rows.add(tyreListRow(t, u));
        return list(rows, rows.size());
    }

    /** getTyreComponent: the tyre components. */
    private JsonElement components(Call call) throws Refusal {
        store.user(call);
        JsonArray rows = Json.array(data, "components").deepCopy();
        return list(rows, rows.size());
    }

    /** getTemuanKerusakan?kd_component=: the damages of the component with that code (or name). */
    private JsonElement damages(Call call) throws Refusal {
        store.user(call);
        String code = call.query("kd_component");
        String name = code;
        for (JsonObject c : Json.objects(Json.array(data, "components"))) if (Json.str(c, "Kd_Component").equalsIgnoreCase(code)) name = Json.str(c, "Nm_Component");
        JsonArray rows = new JsonArray();
        for (JsonObject k : Json.objects(Json.array(data, "kerusakan"))) if (Json.str(k, "Nm_component").equalsIgnoreCase(name)) rows.add(k.deepCopy());
        return list(rows, rows.size());
    }

    /** postTmpBacklog (ClsParamTmpBacklog): a backlog is opened for a known tyre on its unit; kept. */
    private JsonElement backlogHeader(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject r = call.json().getAsJsonObject();
        JsonObject t = tyre(Json.str(r, "tyre_id"));
        if (t == null) return Json.result(false, "Tyre " + Json.str(r, "tyre_id") + " tidak ditemukan");
        if (!Json.str(t, "unit_number").equalsIgnoreCase(Json.str(r, "equip_no"))) return Json.result(false, "Tyre " + Json.str(r, "tyre_id") + " tidak terpasang di unit " + Json.str(r, "equip_no"));
        JsonObject kept = r.deepCopy();
        kept.addProperty("_received_by", Json.str(account, "nrp"));
        kept.addProperty("_received_date", Json.now());
        Json.array(data, "backlogs").add(kept);
        return Json.result(true, "Backlog tyre " + Json.str(r, "tyre_id") + " dibuka");
    }

    /**
     * postTireBacklog (ClsParamTireBacklog): the finding of an opened backlog, with its component, damage
     * (one of the component's), inspection date and photo; kept.
     */
    private JsonElement backlogDetail(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject r = call.json().getAsJsonObject();
        boolean opened = false;
        for (JsonObject b : Json.objects(Json.array(data, "backlogs"))) if (Json.str(b, "tyre_id").equalsIgnoreCase(Json.str(r, "tyre_id"))) opened = true;
        if (!opened) return Json.result(false, "Backlog tyre " + Json.str(r, "tyre_id") + " belum dibuka");
        if (Json.str(r, "date_inspeksi").isEmpty()) return Json.result(false, "Tanggal inspeksi kosong");
        boolean known = false;
        for (JsonObject k : Json.objects(Json.array(data, "kerusakan"))) {
            if (Json.str(k, "Nm_component").equalsIgnoreCase(Json.str(r, "component")) && Json.str(k, "Nm_Kerusakan").equalsIgnoreCase(Json.str(r, "temuan"))) known = true;
        }
        if (!known) return Json.result(false, "Temuan " + Json.str(r, "temuan") + " bukan kerusakan " + Json.str(r, "component"));
        if (Json.str(r, "photoFileName").isEmpty()) return Json.result(false, "Foto kosong");
        JsonObject kept = r.deepCopy();
        kept.addProperty("_received_by", Json.str(account, "nrp"));
        kept.addProperty("_received_date", Json.now());
        Json.array(data, "backlog_details").add(kept);
        JsonObject item = new JsonObject();
        item.addProperty("NoBacklog", "BL-" + Json.str(r, "district") + "-" + Json.array(data, "backlog_details").size());
        item.addProperty("ItemNo", 1);
        for (String[] k : new String[][]{{"District", "district"}, {"Tyre_ID", "tyre_id"}, {"Equip_No", "equip_no"}, {"Position", "position"}, {"Component", "component"}, {"Temuan", "temuan"}, {"Date_Inspeksi", "date_inspeksi"}, {"HM_Inspeksi", "hm_inspeksi"}, {"PhotoFileName", "photoFileName"}, {"PhotoLocation", "photoLocation"}}) item.add(k[0], r.get(k[1]));
        item.addProperty("Status", "Open");
        item.addProperty("UserID", Json.str(account, "nrp"));
        Json.array(data, "open_backlogs").add(item);
        return Json.result(true, "Backlog tyre " + Json.str(r, "tyre_id") + " tersimpan");
    }

    /** The open items of the district asked (else the caller's), of one backlog when noBacklog is given. */
    private List<JsonObject> openItems(Call call, String noBacklog) throws Refusal {
        String district = district(call);
        if (district == null) return null;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : Json.objects(Json.array(data, "open_backlogs"))) {
            if (!"Open".equals(Json.str(b, "Status")) || !Json.str(b, "District").equalsIgnoreCase(district)) continue;
            if (noBacklog == null || Json.str(b, "NoBacklog").equals(noBacklog)) rows.add(b);
        }
        return rows;
    }

    /** getOpenBacklog?distrik=: one row per backlog that still has an open item (its first item's tyre, unit and condition). */
    private JsonElement openBacklogs(Call call) throws Refusal {
        List<JsonObject> items = openItems(call, null);
        if (items == null) return Json.result(false, NO_PROFILE);
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject b : items) {
            if (rows.containsKey(Json.str(b, "NoBacklog"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("NoBacklog", Json.str(b, "NoBacklog"));
            row.addProperty("Tyre_Id", Json.str(b, "Tyre_ID"));
            row.addProperty("Equip_No", Json.str(b, "Equip_No"));
            row.addProperty("Kondisi", Json.str(b, "Kondisi"));
            row.addProperty("Status", Json.str(b, "Status"));
            rows.put(Json.str(b, "NoBacklog"), row);
        }
        JsonArray data = new JsonArray();
        rows.values().forEach(data::add);
        return list(data, data.size());
    }

    /** getOpenTyreIDBacklog?distrik=&no_backlog=: the backlog's open items. */
    private JsonElement openBacklogItems(Call call) throws Refusal {
        List<JsonObject> items = openItems(call, call.query("no_backlog"));
        if (items == null) return Json.result(false, NO_PROFILE);
        JsonArray rows = new JsonArray();
        for (JsonObject b : items) rows.add(b.deepCopy());
        return list(rows, rows.size());
    }

    /** postApprovedBacklog / postRejectedBacklog (ClsParamApprovalBacklog): an open item is approved or rejected (with the notes) once. */
    private JsonElement decide(Call call, String status) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject r = call.json().getAsJsonObject();
        for (JsonObject b : Json.objects(Json.array(data, "open_backlogs"))) {
            if (!Json.str(b, "NoBacklog").equals(Json.str(r, "NoBacklog")) || !Json.str(b, "ItemNo").equals(Json.str(r, "ItemNo"))) continue;
            if (!"Open".equals(Json.str(b, "Status"))) return Json.result(false, "Backlog " + Json.str(r, "NoBacklog") + " item " + Json.str(r, "ItemNo") + " sudah " + Json.str(b, "Status"));
            b.addProperty("Status", status);
            b.addProperty("Approved_By", Json.str(account, "nrp"));
            b.addProperty("Tgl_Approved", Json.now());
            if ("Rejected".equals(status)) b.addProperty("Notes", Json.str(r, "Notes"));
            return Json.result(true, "Backlog " + Json.str(r, "NoBacklog") + " item " + Json.str(r, "ItemNo") + " " + status);
        }
        return Json.result(false, "Backlog " + Json.str(r, "NoBacklog") + " item " + Json.str(r, "ItemNo") + " tidak ditemukan");
    }

    /** getPeriodEndInMonth?distrik=: the district's units that have no period end sent this month. */
    private JsonElement periodEndUnits(Call call) throws Refusal {
        store.user(call);
        Set<String> done = new LinkedHashSet<>();
        for (JsonObject p : Json.objects(Json.array(data, "period_ends"))) done.add(Json.str(p, "unit_number").toUpperCase(Locale.ROOT));
        JsonArray rows = new JsonArray();
        for (JsonObject u : unitsOf(call.query("distrik"))) {
            if (done.contains(Json.str(u, "unit_number").toUpperCase(Locale.ROOT))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("unit_number", Json.str(u, "unit_number"));
            row.addProperty("dstrct_code", Json.str(u, "dstrct_code"));
            row.addProperty("hm", Json.num(u, "hm"));
            row.addProperty("km", Json.num(u, "km"));
            row.addProperty("hide", Json.num(u, "hide"));
            List<JsonObject> tyres = tyresOf(u);
            row.addProperty("tyre_size_id", tyres.isEmpty() ? "" : Json.str(tyres.get(0), "tyre_size_id"));
            row.addProperty("is_submited_server", false);
            rows.add(row);
        }
        return list(rows, rows.size());
    }

    /**
     * syncTyrePeriodendData2 ({"listdata": Tbl_m_period_endtyre rows of one unit}): each a known tyre of
     * that unit with its tread; all kept, or none with the first refusal.
     */
    private JsonElement periodEndBatch(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonArray rows = body.has("listdata") && body.get("listdata").isJsonArray() ? body.getAsJsonArray("listdata") : new JsonArray();
        if (rows.size() == 0) return Json.result(false, "Data period end kosong");
        for (JsonObject r : Json.objects(rows)) {
            JsonObject t = tyre(Json.str(r, "serial_number_new"));
            if (t == null) return Json.result(false, "Serial Number " + Json.str(r, "serial_number_new") + " tidak ditemukan");
            if (!Json.str(t, "unit_number").equalsIgnoreCase(Json.str(r, "unit_number"))) return Json.result(false, "Tyre " + Json.str(t, "serial_number") + " tidak terpasang di unit " + Json.str(r, "unit_number"));
            if (Json.str(r, "tyre_thread").isEmpty()) return Json.result(false, "Tread tyre " + Json.str(t, "serial_number") + " kosong");
        }
        for (JsonObject r : Json.objects(rows)) {
            JsonObject kept = r.deepCopy();
            kept.addProperty("_received_by", Json.str(account, "nrp"));
            kept.addProperty("_received_date", Json.now());
            Json.array(data, "period_ends").add(kept);
        }
        return Json.result(true, rows.size() + " tyre period end tersimpan");
    }

    private static final java.util.regex.Pattern PART = java.util.regex.Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]*\\n)*?\\r?\\n",
            java.util.regex.Pattern.CASE_INSENSITIVE);

    /** UploadFile/UploadTCA (multipart "token" and "files"): the backlog photos' names are kept. */
    private JsonElement upload(Call call) throws Refusal {
        String token = "";
        JsonArray names = new JsonArray();
        java.util.regex.Matcher m = PART.matcher(call.body);
        while (m.find()) {
            if (m.group(2) != null) {
                names.add(m.group(2));
            } else if ("token".equals(m.group(1))) {
                int end = call.body.indexOf("\r\n--", m.end());
                token = call.body.substring(m.end(), end < 0 ? call.body.length() : end).trim();
            }
        }
        store.user(token);
        if (names.size() == 0) return Json.result(false, "Tidak ada foto");
        Json.array(data, "uploads").addAll(names);
        return Json.result(true, names.size() + " foto diupload");
    }
}
