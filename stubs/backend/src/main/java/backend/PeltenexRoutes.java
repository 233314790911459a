package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * LASER (Peltenex) of the MTBU general module, from peltenex.json: the pits of a district, its
 * high-risk areas with their siren (on/off, each switch kept in the siren history), the units set
 * to an area and the RTS alert history of the clusters. The unit input form's pick lists and job
 * records (ServiceAigis) are the AIGIS service's, answered by MaintenanceRoutes. Every call needs the session token; lists are the caller's district.
 */
final class PeltenexRoutes {
    private static final String AREAS = "peltenex_areas";
    private static final String HISTORY = "peltenex_siren_history";
    private static final String UNIT_AREAS = "peltenex_unit_areas";

    private final Store store;
    private final JsonObject data;

    PeltenexRoutes(Store store) {
        this.store = store;
        this.data = store.part("/backend/peltenex.json");
        for (String key : new String[]{AREAS, HISTORY, UNIT_AREAS}) store.list(key).addAll(Json.array(data, key));
    }

    void register(Map<String, Route> routes) {
        routes.put("GET fpt/readlistpeltenexpitazure", this::pits);
        routes.put("GET fpt/readlistpeltenexareaazure", this::areas);
        routes.put("GET fpt/readlistpeltenexareasirineazure", this::areas);
        routes.put("POST fpt/insertpeltenexareaazure", this::addArea);
        routes.put("POST fpt/updateareapeltenexazure", this::touchArea);
        routes.put("POST fpt/insertpeltenexsirineazure", call -> switchSiren(call, true));
        routes.put("POST fpt/updatepeltenexsirineazure", call -> switchSiren(call, false));
        routes.put("GET fpt/readlistpeltenexsirinehistoryazure", this::historyOfArea);
        routes.put("GET fpt/readlistpeltenexsirinehistorybydateazure", this::historyOfDay);
        routes.put("GET fpt/readlistpeltenexunitareaazure", this::unitAreas);
        routes.put("GET fpt/readlistpeltenextipespazure", call -> {
            store.user(call);
            return Json.array(data, "peltenex_types");
        });
        routes.put("GET fpt/readlistpeltenexunitbytypespazure", this::unitsOfType);
        routes.put("GET fpt/readlistpeltenexareapitspazure", this::areasOfPit);
        routes.put("GET fpt/readgetpidareaazure", this::areaPid);
        routes.put("GET fpt/readcekunitspazure", this::unitCheck);
        routes.put("POST fpt/insertpeltenexareaunitazure", this::setUnit);
        routes.put("POST fpt/updatepeltenexareaunitazure", this::moveUnit);
        routes.put("GET servicewos/getprevillageazure", this::privilege);
        routes.put("GET serviceimpocket/readlistalertklasterhistoryazure", this::rtsAlerts);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static List<JsonObject> ofDistrict(JsonArray rows, JsonObject account) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : Json.objects(rows)) {
            if (Json.str(row, "district").equals(Json.str(account, "district"))) list.add(row);
        }
        return list;
    }

    private static JsonArray newestFirst(List<JsonObject> rows, String dateKey) {
        rows.sort(Comparator.comparing((JsonObject r) -> Json.str(r, dateKey)).reversed());
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        return list;
    }

    private JsonObject area(String pid, JsonObject account) {
        for (JsonObject a : ofDistrict(store.list(AREAS), account)) {
            if (Json.str(a, "pid").equals(pid)) return a;
        }
        return null;
    }

    /** The pits of the caller's district (ClsPit). */
    private JsonElement pits(Call call) throws Refusal {
        JsonArray list = new JsonArray();
        for (JsonObject p : ofDistrict(Json.array(data, "peltenex_pits"), store.user(call))) {
            JsonObject row = new JsonObject();
            row.addProperty("pit", Json.str(p, "pit"));
            list.add(row);
        }
        return list;
    }

    /** The high-risk areas of the caller's district (ClsAreaHighrisk), isactive "1" while the siren is on. */
    private JsonElement areas(Call call) throws Refusal {
        JsonArray list = new JsonArray();
        for (JsonObject a : ofDistrict(store.list(AREAS), store.user(call))) list.add(Json.view(a));
        return list;
    }

    /** A new high-risk area (pid, pit, area, remark): refused without a remark, for a pit not of the district or a pid taken. */
    private JsonElement addArea(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject input = call.json().getAsJsonObject();
        String pit = Json.str(input, "pit"), pid = Json.str(input, "pid");
        if (Json.str(input, "remark").trim().isEmpty()) return Json.result(false, "Deskripsi harus diisi");
        boolean known = false;
        for (JsonObject p : ofDistrict(Json.array(data, "peltenex_pits"), account)) known |= Json.str(p, "pit").equals(pit);
        if (!known) return Json.result(false, "Pit " + pit + " tidak ada di distrik " + Json.str(account, "district"));
        if (pid.isEmpty() || area(pid, account) != null) return Json.result(false, "Pid area sudah dipakai");
        JsonObject row = new JsonObject();
        row.addProperty("pid", pid);
        row.addProperty("district", Json.str(account, "district"));
        row.addProperty("pit", pit);
        row.addProperty("area", Json.str(input, "area"));
        row.addProperty("remark", Json.str(input, "remark"));
        row.addProperty("isactive", "0");
        row.addProperty("inputat", now());
        row.addProperty("_input_by", Json.str(account, "nrp"));
        store.list(AREAS).add(row);
        return Json.result(true, "Area " + Json.str(input, "area") + " tersimpan");
    }

    /** UpdateAreaPeltenexAzure?pid=: the area's update time. */
    private JsonElement touchArea(Call call) throws Refusal {
        JsonObject area = area(call.query("pid"), store.user(call));
        if (area == null) return Json.result(false, "Area tidak ditemukan");
        area.addProperty("updateat", now());
        return Json.result(true, "Area " + Json.str(area, "area") + " diperbarui");
    }

    /** The siren of an area (body: pid of the switch, area = the area's pid) on or off, kept in the history. */
    private JsonElement switchSiren(Call call, boolean on) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject input = call.json().getAsJsonObject();
        JsonObject area = area(Json.str(input, "area"), account);
        if (area == null) return Json.result(false, "Area tidak ditemukan");
        if (Json.str(area, "isactive").equals("1") == on) return Json.result(false, "Sirine " + Json.str(area, "area") + " sudah " + (on ? "ON" : "OFF"));
        String at = now();
        area.addProperty("isactive", on ? "1" : "0");
        area.addProperty("createat", at);
        JsonObject row = new JsonObject();
        row.addProperty("pid", Json.str(input, "pid"));
        row.addProperty("pidarea", Json.str(area, "pid"));
        row.addProperty("district", Json.str(area, "district"));
        row.addProperty("pit", Json.str(area, "pit"));
        row.addProperty("area", Json.str(area, "area"));
        row.addProperty("remark", (on ? "ON oleh " : "OFF oleh ") + Json.str(account, "nrp"));
        row.addProperty("isactive", on ? "1" : "0");
        row.addProperty("createat", at);
        row.addProperty("updateat", at);
        store.list(HISTORY).add(row);
        return Json.result(true, "Sirine " + Json.str(area, "area") + (on ? " ON" : " OFF"));
    }

    /** The switches of one area (pidarea), newest first. */
    private JsonElement historyOfArea(Call call) throws Refusal {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : ofDistrict(store.list(HISTORY), store.user(call))) {
            if (Json.str(h, "pidarea").equals(call.query("pidarea"))) rows.add(h);
        }
        return newestFirst(rows, "createat");
    }

    /** The district's switches of a day (tanggal yyyyMMdd), newest first. */
    private JsonElement historyOfDay(Call call) throws Refusal {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : ofDistrict(store.list(HISTORY), store.user(call))) {
            if (Json.str(h, "createat").replace("-", "").startsWith(call.query("tanggal"))) rows.add(h);
        }
        return newestFirst(rows, "createat");
    }

    /** The units set to the district's areas (ClsUnitArea, with the area's pit and name), newest first. */
    private JsonElement unitAreas(Call call) throws Refusal {
        JsonObject account = store.user(call);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : Json.objects(store.list(UNIT_AREAS))) {
            JsonObject area = area(Json.str(u, "pidarea"), account);
            if (area == null) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"pid", "unit", "tipe", "inputat"}) row.add(key, u.get(key));
            row.addProperty("pit", Json.str(area, "pit"));
            row.addProperty("area", Json.str(area, "area"));
            rows.add(row);
        }
        return newestFirst(rows, "inputat");
    }

    private List<JsonObject> units(JsonObject account) {
        return ofDistrict(Json.array(data, "peltenex_units"), account);
    }

    /** The district's units of a type (ClsUnitSp). */
    private JsonElement unitsOfType(Call call) throws Refusal {
        JsonArray list = new JsonArray();
        for (JsonObject u : units(store.user(call))) {
            if (!Json.str(u, "tipe").equals(call.query("tipe"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("unit", Json.str(u, "unit"));
            list.add(row);
        }
        return list;
    }

    /** The areas of a pit (ClsAreaSp: pid, area). */
    private JsonElement areasOfPit(Call call) throws Refusal {
        JsonArray list = new JsonArray();
        for (JsonObject a : ofDistrict(store.list(AREAS), store.user(call))) {
            if (!Json.str(a, "pit").equals(call.query("pit"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("pid", Json.str(a, "pid"));
            row.addProperty("area", Json.str(a, "area"));
            list.add(row);
        }
        return list;
    }

    /** The area of a pit by its name (ClsAreaSp), null when there is none. */
    private JsonElement areaPid(Call call) throws Refusal {
        for (JsonObject a : ofDistrict(store.list(AREAS), store.user(call))) {
            if (Json.str(a, "pit").equals(call.query("pit")) && Json.str(a, "area").equals(call.query("area"))) {
                JsonObject row = new JsonObject();
                row.addProperty("pid", Json.str(a, "pid"));
                row.addProperty("area", Json.str(a, "area"));
                return row;
            }
        }
        return JsonNull.INSTANCE;
    }

    private JsonObject setting(String unit) {
        for (JsonObject u : Json.objects(store.list(UNIT_AREAS))) {
            if (Json.str(u, "unit").equalsIgnoreCase(unit.trim())) return u;
        }
        return null;
    }

    /** The area a unit is set to (ClsUnit: pid, pidarea, tipe, unit), null when it is not set. */
    private JsonElement unitCheck(Call call) throws Refusal {
        store.user(call);
        JsonObject u = setting(call.query("unit"));
        if (u == null) return JsonNull.INSTANCE;
        JsonObject row = new JsonObject();
        for (String key : new String[]{"pid", "pidarea", "tipe", "unit"}) row.add(key, u.get(key));
        return row;
    }

    /** A unit set to an area (ClsUnit): refused for a unit not of the district, one already set, or an unknown area. */
    private JsonElement setUnit(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject input = call.json().getAsJsonObject();
        String unit = Json.str(input, "unit").trim();
        JsonObject known = null;
        for (JsonObject u : units(account)) if (Json.str(u, "unit").equalsIgnoreCase(unit)) known = u;
        if (known == null) return Json.result(false, "Unit " + unit + " tidak terdaftar di distrik " + Json.str(account, "district"));
        if (setting(unit) != null) return Json.result(false, "Unit " + unit + " sudah tersetting");
        JsonObject area = area(Json.str(input, "pidarea"), account);
        if (area == null) return Json.result(false, "Area tidak ditemukan");
        JsonObject row = new JsonObject();
        row.addProperty("pid", Json.str(input, "pid"));
        row.addProperty("pidarea", Json.str(area, "pid"));
        row.addProperty("tipe", Json.str(known, "tipe"));
        row.addProperty("unit", Json.str(known, "unit"));
        row.addProperty("inputat", now());
        store.list(UNIT_AREAS).add(row);
        return Json.result(true, "Unit " + Json.str(known, "unit") + " diset ke " + Json.str(area, "area"));
    }

    /** A set unit moved to another area (ClsUnit: pid, pidarea). */
    private JsonElement moveUnit(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject input = call.json().getAsJsonObject();
        JsonObject area = area(Json.str(input, "pidarea"), account);
        if (area == null) return Json.result(false, "Area tidak ditemukan");
        for (JsonObject u : Json.objects(store.list(UNIT_AREAS))) {
            if (!Json.str(u, "pid").equals(Json.str(input, "pid"))) continue;
            u.addProperty("pidarea", Json.str(area, "pid"));
            u.addProperty("inputat", now());
            return Json.result(true, "Unit " + Json.str(u, "unit") + " dipindah ke " + Json.str(area, "area"));
        }
        return Json.result(false, "Setting unit tidak ditemukan");
    }

    /** The caller's WOS rights (ClsWOSPrevilage): those the data file grants the nrp, the others false. */
    private JsonElement privilege(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject row = new JsonObject();
        row.addProperty("pid", "WOS-" + Json.str(account, "nrp"));
        row.addProperty("nrp", Json.str(account, "nrp"));
        row.addProperty("district", Json.str(account, "district"));
        Set<String> granted = new LinkedHashSet<>();
        JsonArray rights = data.has("wos_rights") ? Json.array(data.getAsJsonObject("wos_rights"), Json.str(account, "nrp")) : new JsonArray();
        rights.forEach(r -> granted.add(r.getAsString()));
        for (String key : new String[]{"validasidh", "approvaldepthead", "subcontkoor", "wocreate", "mappingwosubcont", "operatorassign", "traceunit", "listallwo"}) {
            row.addProperty(key, granted.contains(key));
        }
        return row;
    }

    /** The RTS alerts of the clusters of the caller's district (ClsRtsAlertKlasterHistory), newest first. */
    private JsonElement rtsAlerts(Call call) throws Refusal {
        return newestFirst(ofDistrict(Json.array(data, "rts_alerts"), store.user(call)), "updateat");
    }
}
