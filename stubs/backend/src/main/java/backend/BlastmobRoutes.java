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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Blasting (ServiceBlastmob "ServiceBlasting/..." under bu_blastmob on the app address), from its own data file
 * (backend/blastmob.json): each user's blasting rights and districts, the loaders of each district with their
 * daily production, the inventory-by-fleet records that the form adds and updates, and the month's blasting
 * plans with their drilling (the drill sounding's headers) and their engineering and operation actuals. Dates
 * are made relative to today when the file is loaded (days_ago, or day of the current month). Every call needs
 * a valid session token, but the ANFO trucks' sync ("sync/<truck>"), which stands in for the trucks.
 */
final class BlastmobRoutes {
    private static final Pattern FILE_PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]*\\n)*?\\r?\\n", Pattern.CASE_INSENSITIVE);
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
        for (JsonObject d : Json.objects(Json.array(data, "dpis"))) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, -Json.num(d, "days_ago"));
            d.remove("days_ago");
            d.addProperty("inspection_date", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime()));
        }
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
        routes.put("GET serviceblasting/getmasterblasting", call -> master(call, "iup", "location_pit", "blaster", "gl", "item"));
        routes.put("GET serviceblasting/getmasterblastingactualnew", call -> master(call, "iup", "blaster", "gl", "item", "cancel_reason"));
        routes.put("POST serviceblasting/syncblasting", call -> sync(call, false));
        routes.put("POST serviceblasting/syncblastingactual", call -> sync(call, true));
        routes.put("POST serviceblasting/submitblasting", call -> submit(call, false));
        routes.put("POST serviceblasting/submitblastingactual", call -> submit(call, true));
        routes.put("POST uploadfile/uploadblasting", this::upload);
        routes.put("GET serviceblasting/getmasterblastingplan", call -> master(call, "iup", "location_pit", "lokasi_drill"));
        routes.put("GET serviceblasting/getblastingplan", this::planList);
        routes.put("POST serviceblasting/submitblastingplan", this::submitPlan);
        routes.put("GET serviceblasting/getmasterdpi", this::masterDpi);
        routes.put("POST serviceblasting/submitdpi", this::submitDpi);
        routes.put("POST serviceblasting/submitdrillangle", this::submitDrillAngle);
        routes.put("POST serviceblasting/uploadcsvhole", this::csvHoles);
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

    /** ?dstrct_code=: the district's master lists (ClsMasterBlastingR); a list without a district code is everyone's. */
    private JsonElement master(Call call, String... lists) throws Refusal {
        String code = call.query("dstrct_code");
        String refusal = district(call, code);
        if (refusal != null) return Json.result(false, refusal);
        JsonObject answer = Json.result(true, "");
        for (String list : lists) {
            JsonArray rows = new JsonArray();
            for (JsonObject row : Json.objects(Json.array(data.getAsJsonObject("master"), list))) {
                String own = row.has("dstrct_code") ? Json.str(row, "dstrct_code") : Json.str(row, "DSTRCT_CODE");
                if (own.isEmpty() || own.equalsIgnoreCase(code)) rows.add(Json.view(row));
            }
            answer.add(list, rows);
        }
        return answer;
    }

    /** The header's details kept by the backend (flag "D" rows are gone). */
    private JsonArray details(String headerPid) {
        JsonArray list = new JsonArray();
        for (JsonObject d : Json.objects(Json.array(data, "details"))) if (Json.str(d, "bheader_pid").equals(headerPid)) list.add(Json.view(d));
        return list;
    }

    private JsonObject plan(String headerPid) {
        for (JsonObject p : Json.objects(Json.array(data, "plans"))) if (Json.str(p, "bheader_pid").equals(headerPid)) return p;
        return null;
    }

    /**
     * Why one header (with its details) is refused, or null when it is kept. The explosive record (actual false)
     * needs the GL mark, a location and at least one item; the actual needs the actual right and an existing
     * plan, and then either a known cancel reason or the firing time and the actual volume.
     */
    private String refusal(JsonObject rights, JsonObject header, List<JsonObject> details, boolean actual) {
        String pid = Json.str(header, "bheader_pid");
        JsonObject emp = rights.getAsJsonObject("data_emp");
        if (actual) {
            if (Json.num(emp, "is_blasting_actual") != 1) return "Anda tidak memiliki akses blasting actual";
            if (plan(pid) == null) return "Plan " + Json.str(header, "location_id") + " tidak ditemukan";
            if (Json.num(header, "is_cancelled") == 1) {
                for (JsonObject r : Json.objects(Json.array(data.getAsJsonObject("master"), "cancel_reason"))) {
                    if (Json.str(r, "cancel_reason").equals(Json.str(header, "cancel_reason"))) return null;
                }
                return "Alasan cancel " + Json.str(header, "location_id") + " tidak valid";
            }
            if (Json.str(header, "jam_firing").isEmpty() || dbl(header, "actual_volume") <= 0) return "Actual " + Json.str(header, "location_id") + " belum lengkap";
            return null;
        }
        if (!Json.bool(rights, "is_gl")) return "Anda tidak memiliki akses input blasting";
        if (Json.str(header, "location_id").isEmpty()) return "Location id kosong";
        int items = 0;
        for (JsonObject d : details) if (!"D".equals(Json.str(d, "flag_trans"))) items++;
        if (items == 0 && details(pid).size() == 0) return "Item " + Json.str(header, "location_id") + " kosong";
        return null;
    }

    /** Keeps a header that passed: it replaces the one of its pid (an actual marks its plan's operation actual done). */
    private void keep(JsonObject header, List<JsonObject> details, boolean actual) {
        String pid = Json.str(header, "bheader_pid");
        header.addProperty("issubmitted", 1);
        JsonObject plan = plan(pid);
        if (plan == null) {
            plan = new JsonObject();
            Json.array(data, "plans").add(plan);
        }
        for (Map.Entry<String, JsonElement> f : header.entrySet()) if (!"id".equals(f.getKey())) plan.add(f.getKey(), f.getValue());
        String date = Json.str(plan, "trans_date");
        if (date.length() >= 6) plan.addProperty("periode", date.substring(0, 6));
        if (actual && Json.num(header, "is_cancelled") != 1) plan.addProperty("actual_opr", 1);
        JsonArray all = Json.array(data, "details");
        for (JsonObject d : details) {
            for (int i = all.size() - 1; i >= 0; i--) {
                if (Json.str(all.get(i).getAsJsonObject(), "bdetail_pid").equals(Json.str(d, "bdetail_pid"))) all.remove(i);
            }
            if ("D".equals(Json.str(d, "flag_trans"))) continue;
            d.remove("id");
            d.addProperty("issubmitted", 1);
            all.add(d);
        }
    }

    private static List<JsonObject> detailsOf(JsonArray details, String headerPid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : Json.objects(details)) if (Json.str(d, "bheader_pid").equals(headerPid)) list.add(d);
        return list;
    }

    /**
     * The headers and details the phone has pending (issubmitted 2) are kept or refused one by one; the answer
     * lists the refused pids (header_pid, kept pending on the phone) and the district's headers and details.
     */
    private JsonElement sync(Call call, boolean actual) throws Refusal {
        JsonObject body = call.json().getAsJsonObject();
        String code = Json.str(body, "dstrct_code");
        String refused = district(call, code);
        if (refused != null) return Json.result(false, refused);
        JsonObject rights = rights(call);
        JsonArray pidList = new JsonArray();
        StringBuilder remarks = new StringBuilder();
        for (JsonObject header : Json.objects(Json.array(body, "header"))) {
            List<JsonObject> details = detailsOf(Json.array(body, "detail"), Json.str(header, "bheader_pid"));
            String why = refusal(rights, header, details, actual);
            if (why == null) {
                keep(header, details, actual);
            } else {
                pidList.add(Json.str(header, "bheader_pid"));
                remarks.append(remarks.length() == 0 ? "" : "; ").append(why);
            }
        }
        JsonArray headers = new JsonArray(), details = new JsonArray();
        for (JsonObject p : Json.objects(Json.array(data, "plans"))) {
            if (!Json.str(p, "dstrct_code").equalsIgnoreCase(code) || Json.str(p, "location_id").isEmpty()) continue;
            JsonObject h = Json.view(p);
            h.addProperty("issubmitted", 1);
            headers.add(h);
            details.addAll(details(Json.str(p, "bheader_pid")));
        }
        JsonObject answer = Json.result(true, pidList.size() == 0 ? "Sinkronisasi berhasil" : remarks.toString());
        answer.addProperty("dstrct_code", code);
        answer.add("header_pid", pidList);
        answer.add("header", headers);
        answer.add("detail", details);
        return answer;
    }

    /** One header with its details (ClsSubmitBlasting): kept and given back, or refused with its pid in header_pid. */
    private JsonElement submit(Call call, boolean actual) throws Refusal {
        JsonObject body = call.json().getAsJsonObject();
        String refused = district(call, Json.str(body, "dstrct_code"));
        if (refused != null) return Json.result(false, refused);
        JsonObject header = body.getAsJsonObject("header");
        List<JsonObject> details = Json.objects(Json.array(body, "detail"));
        String why = refusal(rights(call), header, details, actual);
        JsonObject answer = Json.result(true, why == null ? "Data berhasil disimpan" : why);
        answer.addProperty("dstrct_code", Json.str(body, "dstrct_code"));
        JsonArray pidList = new JsonArray();
        if (why != null) {
            pidList.add(Json.str(header, "bheader_pid"));
        } else {
            keep(header, details, actual);
            answer.add("header", Json.view(plan(Json.str(header, "bheader_pid"))));
            answer.add("detail", details(Json.str(header, "bheader_pid")));
        }
        answer.add("header_pid", pidList);
        return answer;
    }

    /** UploadFile/UploadBlasting (multipart "token" and "files", on the file address): the photos' names are kept. */
    private JsonElement upload(Call call) throws Refusal {
        String token = "";
        List<String> names = new ArrayList<>();
        Matcher m = FILE_PART.matcher(call.body);
        while (m.find()) {
            if (m.group(2) != null) {
                names.add(m.group(2));
            } else if ("token".equals(m.group(1))) {
                int end = call.body.indexOf("\r\n--", m.end());
                token = call.body.substring(m.end(), end < 0 ? call.body.length() : end).trim();
            }
        }
        String end;
        try {
            end = store.sessionEnd(token);
        } catch (NullPointerException notIssued) {
            throw new Refusal(401, Store.DENIED);
        }
        if (end.compareTo(Json.now()) <= 0) throw new Refusal(401, Store.DENIED);
        JsonArray kept = new JsonArray();
        for (String name : names) {
            Json.array(data, "uploads").add(name);
            kept.add(name);
        }
        JsonObject answer = Json.result(!names.isEmpty(), names.size() + " foto diterima");
        answer.add("fileName", kept);
        answer.addProperty("filename", names.isEmpty() ? "" : names.get(0));
        return answer;
    }

    /** ?dstrct_code=&trans_date=: the district's plans of that day (ClsBlastingPlan, list under "header"). */
    private JsonElement planList(Call call) throws Refusal {
        String refused = district(call, call.query("dstrct_code"));
        if (refused != null) return Json.result(false, refused);
        JsonArray list = new JsonArray();
        for (JsonObject p : Json.objects(Json.array(data, "plans"))) {
            if (Json.str(p, "dstrct_code").equalsIgnoreCase(call.query("dstrct_code")) && Json.str(p, "trans_date").equals(call.query("trans_date"))) list.add(Json.view(p));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("header", list);
        return answer;
    }

    /**
     * A plan (tbl_blasting_header): added, or the plan of its pid replaced. Refused without the plan right
     * (is_blasting_plan), for a district outside the caller's, without a location, or for a second plan of the
     * same location id.
     */
    private JsonElement submitPlan(Call call) throws Refusal {
        JsonObject plan = call.json().getAsJsonObject();
        JsonObject rights = rights(call);
        if (rights == null || Json.num(rights.getAsJsonObject("data_emp"), "is_blasting_plan") != 1) {
            return Json.result(false, "Anda tidak memiliki akses input plan blasting");
        }
        String refused = district(call, Json.str(plan, "dstrct_code"));
        if (refused != null) return Json.result(false, refused);
        if (Json.str(plan, "location_ket").isEmpty()) return Json.result(false, "Lokasi plan kosong");
        String pid = Json.str(plan, "bheader_pid");
        for (JsonObject p : Json.objects(Json.array(data, "plans"))) {
            if (!Json.str(p, "bheader_pid").equals(pid) && Json.str(p, "location_id").equals(Json.str(plan, "location_id"))) {
                return Json.result(false, "Plan " + Json.str(plan, "location_id") + " sudah ada");
            }
        }
        boolean added = plan(pid) == null;
        keep(plan, new ArrayList<>(), false);
        return Json.result(true, added ? "Plan blasting berhasil disimpan" : "Plan blasting berhasil diupdate");
    }

    /** ?dstrct_code=: the DPI shifts and the district's blasting records that a DPI can name (blast_ref). */
    private JsonElement masterDpi(Call call) throws Refusal {
        String refused = district(call, call.query("dstrct_code"));
        if (refused != null) return Json.result(false, refused);
        JsonArray refs = new JsonArray();
        for (JsonObject p : Json.objects(Json.array(data, "plans"))) {
            if (Json.str(p, "dstrct_code").equalsIgnoreCase(call.query("dstrct_code")) && !Json.str(p, "location_id").isEmpty()) refs.add(Json.view(p));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("shift", Json.array(data, "dpi_shift").deepCopy());
        answer.add("blast_ref", refs);
        return answer;
    }

    /**
     * Why a DPI (tbl_blasting_dpi) is refused, or null when it may be kept: the caller needs the DPI right (is_dpi)
     * and the district; the blast code must be a blasting record of the district, the shift a DPI shift, the date
     * yyyy-MM-dd and each of the seven items rated 1 to 5; one DPI per blast code, date and shift.
     */
    private String dpiRefusal(Call call, JsonObject dpi) throws Refusal {
        JsonObject rights = rights(call);
        if (rights == null || Json.num(rights.getAsJsonObject("data_emp"), "is_dpi") != 1) return "Anda tidak memiliki akses input DPI";
        String district = Json.str(dpi, "dstrct_code");
        String refused = district(call, district);
        if (refused != null) return refused;
        String code = Json.str(dpi, "location_id");
        JsonObject plan = null;
        for (JsonObject p : Json.objects(Json.array(data, "plans"))) {
            if (Json.str(p, "dstrct_code").equalsIgnoreCase(district) && !code.isEmpty() && Json.str(p, "location_id").equals(code)) plan = p;
        }
        if (plan == null) return "Blast code " + code + " tidak ditemukan";
        boolean shift = false;
        for (JsonElement s : Json.array(data, "dpi_shift")) shift |= s.getAsString().equals(Json.str(dpi, "shift_desc"));
        if (!shift) return "Shift " + Json.str(dpi, "shift_desc") + " tidak valid";
        if (!Json.str(dpi, "inspection_date").matches("\\d{4}-\\d{2}-\\d{2}")) return "Tanggal inspeksi tidak valid";
        for (int i = 1; i <= 7; i++) {
            int value = Json.num(dpi, String.format(Locale.ROOT, "item_%02d_nilai", i));
            if (value < 1 || value > 5) return "Nilai item " + i + " " + code + " tidak valid";
        }
        for (JsonObject d : Json.objects(Json.array(data, "dpis"))) {
            if (!Json.str(d, "dpi_pid").equals(Json.str(dpi, "dpi_pid")) && Json.str(d, "location_id").equals(code)
                    && Json.str(d, "inspection_date").equals(Json.str(dpi, "inspection_date")) && Json.str(d, "shift_desc").equals(Json.str(dpi, "shift_desc"))) {
                return "DPI " + code + " " + Json.str(dpi, "shift_desc") + " tanggal " + Json.str(dpi, "inspection_date") + " sudah ada";
            }
        }
        return null;
    }

    /** Keeps a DPI that passed: it replaces the DPI of its pid, or is added. */
    private JsonObject keepDpi(JsonObject dpi) {
        dpi.remove("id");
        dpi.addProperty("issubmitted", 1);
        JsonArray all = Json.array(data, "dpis");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (Json.str(all.get(i).getAsJsonObject(), "dpi_pid").equals(Json.str(dpi, "dpi_pid"))) all.remove(i);
        }
        all.add(dpi);
        return dpi;
    }

    /** One DPI (tbl_blasting_dpi → ClsSubmitDPI): kept and given back, or refused. */
    private JsonElement submitDpi(Call call) throws Refusal {
        JsonObject dpi = call.json().getAsJsonObject();
        String why = dpiRefusal(call, dpi);
        if (why != null) return Json.result(false, why);
        JsonObject answer = Json.result(true, "DPI " + Json.str(dpi, "location_id") + " berhasil disimpan");
        answer.addProperty("dstrct_code", Json.str(dpi, "dstrct_code"));
        answer.add("dpi", Json.view(keepDpi(dpi)));
        return answer;
    }

    /**
     * A drill-angle measurement (ClsDrillAngel): the photo's uploaded name, the plan depth, the drill angle, the
     * deviation and the place. Refused without a photo uploaded in this session's uploads or without a depth.
     */
    private JsonElement submitDrillAngle(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject angle = call.json().getAsJsonObject();
        String file = Json.str(angle, "url_file");
        boolean uploaded = false;
        for (JsonElement name : Json.array(data, "uploads")) uploaded |= name.getAsString().equals(file);
        if (file.isEmpty() || !uploaded) return Json.result(false, "Foto drill angle belum diupload");
        if (dbl(angle, "plan_kedalaman") <= 0) return Json.result(false, "Plan kedalaman kosong");
        angle.addProperty("_nrp", Json.str(account, "nrp"));
        Json.array(data, "drill_angles").add(angle);
        return Json.result(true, String.format(Locale.ROOT, "Drill angle %s tersimpan: sudut %.0f°, deviasi %.0f m",
                Json.str(angle, "location"), dbl(angle, "sudut_bor"), dbl(angle, "deviasi_jarak")));
    }

    /**
     * ?bheader_pid= with a multipart CSV file: the plan's holes, one "hole,depth" a line (a first line whose depth is
     * no number is the heading). The plan's hole count becomes the rows'. Refused for an unknown plan, a file that
     * is no .csv, no rows, or a row without a depth above 0.
     */
    private JsonElement csvHoles(Call call) throws Refusal {
        store.user(call);
        JsonObject plan = plan(call.query("bheader_pid"));
        if (plan == null) return Json.result(false, "Plan tidak ditemukan");
        Matcher m = FILE_PART.matcher(call.body);
        String name = null, content = "";
        while (m.find()) {
            if (m.group(2) != null) {
                name = m.group(2);
                int end = call.body.indexOf("\r\n--", m.end());
                content = call.body.substring(m.end(), end < 0 ? call.body.length() : end);
                break;
            }
        }
        if (name == null || !name.toLowerCase(Locale.ROOT).endsWith(".csv")) return Json.result(false, "File bukan CSV");
        JsonArray holes = new JsonArray();
        String[] lines = content.split("\r?\n");
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].trim().isEmpty()) continue;
            String[] cells = lines[i].split("[,;]");
            double depth;
            try {
                depth = Double.parseDouble(cells.length > 1 ? cells[1].trim() : "");
            } catch (NumberFormatException notNumber) {
                if (i == 0) continue;
                return Json.result(false, "Baris " + (i + 1) + " tidak valid");
            }
            if (depth <= 0) return Json.result(false, "Baris " + (i + 1) + " tidak valid");
            JsonObject hole = new JsonObject();
            hole.addProperty("hole_code", cells[0].trim());
            hole.addProperty("deep", depth);
            holes.add(hole);
        }
        if (holes.size() == 0) return Json.result(false, "CSV " + name + " tidak berisi lubang");
        plan.add("_holes", holes);
        plan.addProperty("jml_lubang", holes.size());
        JsonObject answer = Json.result(true, holes.size() + " lubang " + Json.str(plan, "location_id") + " diterima");
        answer.addProperty("message", Json.str(answer, "remarks"));
        return answer;
    }
}
