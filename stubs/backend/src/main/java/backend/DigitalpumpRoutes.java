package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * The digital pump's manual readings (part digitalpump), from digitalpump.json: the districts
 * (ServiceDigitalPump/GetDistrict), a district's flow meters with the day's and shift's two readings
 * (GetFlowMeter, InsertFlowMeter) and its sumps with their last water level (GetWaterLevel,
 * UpdateWaterLevel), the galrito shifts of each district (GetShiftByDistrict) and the pumps' shift
 * timesheets by day, crew and district (GetTimesheetPompaShiftlyGalrito) and those sent to the GL and
 * still to validate (GetTimesheetPompaNeedValidate). Readings are kept in the backend's state; every
 * call needs the session token.
 */
final class DigitalpumpRoutes {
    private static final String READINGS = "dp_flow_readings";
    private static final String TIMESHEETS = "dp_timesheets";

    private final Store store;
    private final JsonObject data;

    DigitalpumpRoutes(Store store) {
        this.store = store;
        this.data = store.part("/backend/digitalpump.json");
        store.list("dp_sumps").addAll(Json.array(data, "dp_sumps").deepCopy());
        for (JsonObject t : Json.objects(Json.array(data, "dp_timesheets"))) {
            JsonObject row = t.deepCopy();
            Date day = new Date(System.currentTimeMillis() - Json.num(t, "days_ago") * 86_400_000L);
            row.remove("days_ago");
            row.addProperty("tanggal", new SimpleDateFormat("yyyy-MM-dd'T'00:00:00", Locale.ROOT).format(day));
            row.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(day));
            store.list(TIMESHEETS).add(row);
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicedigitalpump/getdistrict", this::districts);
        routes.put("GET servicedigitalpump/getflowmeter", this::flowMeters);
        routes.put("POST servicedigitalpump/insertflowmeter", this::insertFlowMeter);
        routes.put("GET servicedigitalpump/getwaterlevel", this::waterLevels);
        routes.put("POST servicedigitalpump/updatewaterlevel", this::updateWaterLevel);
        routes.put("GET servicedigitalpump/getshiftbydistrict", this::shifts);
        routes.put("GET servicedigitalpump/gettimesheetpompashiftlygalrito", this::timesheets);
        routes.put("GET servicedigitalpump/gettimesheetpompaneedvalidate", this::toValidate);
    }

    private static JsonObject list(JsonArray rows) {
        JsonObject o = Json.result(true, rows.size() + " data");
        o.add("data", rows);
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.ROOT).format(new Date());
    }

    private JsonElement districts(Call call) throws Refusal {
        store.user(call);
        return list(Json.array(data, "dp_districts").deepCopy());
    }

    private JsonObject reading(String pid, String tanggal, String shift) {
        for (JsonObject r : Json.objects(store.list(READINGS))) {
            if (Json.str(r, "pid").equals(pid) && Json.str(r, "tanggal").equals(tanggal) && Json.str(r, "shift").equals(shift)) return r;
        }
        return null;
    }

    /** The district's flow meters (the caller's when none is given) with the readings of that day (yyyy-MM-dd) and shift (1, 2); 400 otherwise. */
    private JsonElement flowMeters(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String district = call.query("district").trim().isEmpty() ? Json.str(account, "district") : call.query("district").trim();
        String tanggal = call.query("tanggal"), shift = call.query("shift");
        if (!tanggal.matches("\\d{4}-\\d{2}-\\d{2}") || !shift.matches("[12]")) throw new Refusal(400, "tanggal yyyy-MM-dd dan shift 1/2");
        JsonArray rows = new JsonArray();
        for (JsonObject fm : Json.objects(Json.array(data, "dp_flow_meters"))) {
            if (!Json.str(fm, "district").equalsIgnoreCase(district)) continue;
            JsonObject row = fm.deepCopy();
            row.addProperty("flow_meter_pid", Json.str(fm, "pid"));
            row.addProperty("tanggal", tanggal);
            row.addProperty("shift", shift);
            JsonObject r = reading(Json.str(fm, "pid"), tanggal, shift);
            if (r != null) {
                for (String key : new String[]{"debit_1", "sg_1", "debit_2", "sg_2", "inputan1_updated_at", "inputan1_updated_by", "inputan2_updated_at", "inputan2_updated_by"}) {
                    row.addProperty(key, Json.str(r, key));
                }
            }
            rows.add(row);
        }
        return list(rows);
    }

    private static boolean number(String text) {
        try {
            Double.parseDouble(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The two readings (debit and SG of inputan 1 and 2) of a flow meter for its day and shift
     * (ClsFlowMeter): refused (status false) for an unknown flow meter, a day not yyyy-MM-dd, a shift
     * not 1/2, or a reading that is empty or no number. A reading that changes is stamped with the time
     * and the caller.
     */
    private JsonElement insertFlowMeter(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject in = call.json().getAsJsonObject();
        JsonObject fm = null;
        for (JsonObject f : Json.objects(Json.array(data, "dp_flow_meters"))) if (Json.str(f, "pid").equals(Json.str(in, "pid"))) fm = f;
        if (fm == null) return Json.result(false, "Flow meter " + Json.str(in, "pid") + " tidak ada");
        String tanggal = Json.str(in, "tanggal"), shift = Json.str(in, "shift");
        if (!tanggal.matches("\\d{4}-\\d{2}-\\d{2}") || !shift.matches("[12]")) return Json.result(false, "Tanggal atau shift salah");
        for (String key : new String[]{"debit_1", "sg_1", "debit_2", "sg_2"}) {
            if (!number(Json.str(in, key))) return Json.result(false, key + " harus angka");
        }
        JsonObject r = reading(Json.str(fm, "pid"), tanggal, shift);
        if (r == null) {
            r = new JsonObject();
            r.addProperty("pid", Json.str(fm, "pid"));
            r.addProperty("tanggal", tanggal);
            r.addProperty("shift", shift);
            store.list(READINGS).add(r);
        }
        for (String n : new String[]{"1", "2"}) {
            if (!Json.str(in, "debit_" + n).trim().equals(Json.str(r, "debit_" + n)) || !Json.str(in, "sg_" + n).trim().equals(Json.str(r, "sg_" + n))) {
                r.addProperty("debit_" + n, Json.str(in, "debit_" + n).trim());
                r.addProperty("sg_" + n, Json.str(in, "sg_" + n).trim());
                r.addProperty("inputan" + n + "_updated_at", now());
                r.addProperty("inputan" + n + "_updated_by", Json.str(account, "username"));
            }
        }
        return Json.result(true, "Flow meter " + Json.str(fm, "equipment_id") + " tersimpan");
    }

    /** The district's sumps (the caller's when none is given) with their last water level. */
    private JsonElement waterLevels(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String district = call.query("district").trim().isEmpty() ? Json.str(account, "district") : call.query("district").trim();
        JsonArray rows = new JsonArray();
        for (JsonObject s : Json.objects(store.list("dp_sumps"))) if (Json.str(s, "district").equalsIgnoreCase(district)) rows.add(s.deepCopy());
        return list(rows);
    }

    /** A sump's new water level (ClsWaterLevel pid, elevasi): refused for an unknown sump or an elevation that is no number; stamped now, by the caller. */
    private JsonElement updateWaterLevel(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject in = call.json().getAsJsonObject();
        for (JsonObject s : Json.objects(store.list("dp_sumps"))) {
            if (!Json.str(s, "pid").equals(Json.str(in, "pid"))) continue;
            if (!number(Json.str(in, "elevasi"))) return Json.result(false, "Elevasi harus angka");
            s.addProperty("elevasi", Json.str(in, "elevasi").trim());
            s.addProperty("created_at", now());
            s.addProperty("created_by", Json.str(account, "username"));
            return Json.result(true, "Water level " + Json.str(s, "equipment_id") + " tersimpan");
        }
        return Json.result(false, "Sump " + Json.str(in, "pid") + " tidak ada");
    }

    private JsonElement shifts(Call call) throws Refusal {
        store.user(call);
        return list(Json.array(data, "dp_galrito_shifts").deepCopy());
    }

    /** The district's timesheets of that day (yyyy-MM-dd), crew (shift_galrito) and shift; 400 for another date form. */
    private JsonElement timesheets(Call call) throws Refusal {
        store.user(call);
        String tanggal = call.query("tanggal");
        if (!tanggal.matches("\\d{4}-\\d{2}-\\d{2}")) throw new Refusal(400, "tanggal yyyy-MM-dd");
        JsonArray rows = new JsonArray();
        for (JsonObject t : Json.objects(store.list(TIMESHEETS))) {
            if (Json.str(t, "tanggal").startsWith(tanggal) && Json.str(t, "district").equalsIgnoreCase(call.query("district"))
                    && Json.str(t, "shift_galrito").equalsIgnoreCase(call.query("shift_galrito")) && Json.str(t, "shift").equals(call.query("shift"))) {
                rows.add(t.deepCopy());
            }
        }
        return list(rows);
    }

    /** The district's timesheets sent to the GL (send_gl_status 1) and not yet validated, the caller's district when none is given. */
    private JsonElement toValidate(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String district = call.query("district").trim().isEmpty() ? Json.str(account, "district") : call.query("district").trim();
        JsonArray rows = new JsonArray();
        for (JsonObject t : Json.objects(store.list(TIMESHEETS))) {
            if (Json.str(t, "district").equalsIgnoreCase(district) && Json.str(t, "send_gl_status").equals("1") && Json.str(t, "validation_status").isEmpty()) {
                rows.add(t.deepCopy());
            }
        }
        return list(rows);
    }
}
