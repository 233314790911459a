package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The digital pump's manual readings, from digitalpump.json: the districts
 * (ServiceDigitalPump/GetDistrict), a district's flow meters with the day's and shift's two readings
 * (GetFlowMeter, InsertFlowMeter) and its sumps with their last water level (GetWaterLevel,
 * UpdateWaterLevel), the galrito shifts of each district (GetShiftByDistrict) and the pumps' shift
 * timesheets by day, crew and district (GetTimesheetPompaShiftlyGalrito) and those sent to the GL and
 * still to validate (GetTimesheetPompaNeedValidate); on the validation detail a timesheet's standby and
 * breakdown rows with their total (GetTimesheetPompaDetailNew), the delays and their root causes
 * (GetDelayPompa, GetDelayRootcause), a row added (CreateTimesheetPompaDetail), the rows cleared
 * (ResetInputTimesheetPompaByShiftGalrito) and the timesheet validated (ValidateTimesheetPompa). The P2H checks of the pumps
 * (dp_p2h_checks) give each pump's achievement per shift, day and month (GetP2HPompaShiftly, GetP2HPompaDaily,
 * GetP2HPompaMonthly). The IDS home's user category and menus (GetUserKategori, GetMappingUserAkses, dp_user_access)
 * and the daily settling pond readings (getSettlingPound, submitDailySettlingPound, getDailySettingPound,
 * getDailySettingPoundDetail, submitDailySettlingPoundVerification). Readings are kept in the backend's state; every call needs the session token.
 */
final class DigitalpumpRoutes {
    private static final String READINGS = "dp_flow_readings";
    private static final String TIMESHEETS = "dp_timesheets";
    private static final String DETAILS = "dp_timesheet_details";
    private static final String PONDS = "dp_pond_readings";
    private static final String STAMP = "yyyy-MM-dd HH:mm:ss";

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
        for (JsonObject d : Json.objects(Json.array(data, DETAILS))) {
            JsonObject t = timesheet(Json.str(d, "timesheet_pompa_pid"));
            String day = Json.str(t, "tanggal").substring(0, 10);
            store.list(DETAILS).add(detail(t, Json.str(d, "pid"), day + " " + Json.str(d, "start"), day + " " + Json.str(d, "end"),
                    Json.str(d, "delay_pompa_kode"), Json.str(d, "delay_rootcause"), Json.str(d, "created_by")));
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
        routes.put("GET servicedigitalpump/gettimesheetpompadetailnew", this::details);
        routes.put("GET servicedigitalpump/getdelaypompa", this::delays);
        routes.put("GET servicedigitalpump/getdelayrootcause", this::rootcauses);
        routes.put("POST servicedigitalpump/createtimesheetpompadetail", this::addDetail);
        routes.put("POST servicedigitalpump/resetinputtimesheetpompabyshiftgalrito", this::resetDetails);
        routes.put("POST servicedigitalpump/validatetimesheetpompa", this::validate);
        routes.put("GET servicedigitalpump/getp2hpompashiftly", this::p2hShiftly);
        routes.put("GET servicedigitalpump/getp2hpompadaily", this::p2hDaily);
        routes.put("GET servicedigitalpump/getp2hpompamonthly", this::p2hMonthly);
        routes.put("GET servicedigitalpump/getuserkategori", this::userCategory);
        routes.put("GET servicedigitalpump/getmappinguserakses", this::userAccess);
        routes.put("GET servicedigitalpump/getsettlingpound", this::settlingPonds);
        routes.put("POST servicedigitalpump/submitdailysettlingpound", this::submitPonds);
        routes.put("GET servicedigitalpump/getdailysettingpound", this::pondDays);
        routes.put("GET servicedigitalpump/getdailysettingpounddetail", this::pondDay);
        routes.put("POST servicedigitalpump/submitdailysettlingpoundverification", this::verifyPonds);
    }

    /** The IDS user category of the caller (dp_user_access by nrp); status false for none. */
    private JsonElement userCategory(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        for (JsonObject u : Json.objects(Json.array(data, "dp_user_access"))) {
            if (!Json.str(u, "nrp").equals(nrp)) continue;
            JsonObject o = Json.result(true, "OK");
            JsonObject category = new JsonObject();
            category.addProperty("nrp", nrp);
            category.addProperty("kategori_user_id", Json.str(u, "kategori_user_id"));
            category.addProperty("kategori_user", Json.str(u, "kategori_user"));
            o.add("data", category);
            return o;
        }
        return Json.result(false, "Kategori user tidak ditemukan");
    }

    /** The IDS menus the caller's category grants, one row per menu name. */
    private JsonElement userAccess(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonArray rows = new JsonArray();
        for (JsonObject u : Json.objects(Json.array(data, "dp_user_access"))) {
            if (!Json.str(u, "nrp").equals(nrp)) continue;
            for (JsonElement menu : Json.array(u, "menus")) {
                JsonObject row = new JsonObject();
                row.addProperty("nrp", nrp);
                row.addProperty("kategori_user", Json.str(u, "kategori_user"));
                row.addProperty("menu", menu.getAsString());
                rows.add(row);
            }
        }
        return list(rows);
    }

    /** The district's settling ponds to fill in, with the chemicals and the no-activity reasons to pick from. */
    private JsonElement settlingPonds(Call call) throws Refusal {
        store.user(call);
        JsonArray rows = new JsonArray();
        for (JsonObject sp : Json.objects(Json.array(data, "dp_settling_ponds"))) {
            if (Json.str(sp, "dstrct_code").equalsIgnoreCase(call.query("distrik"))) rows.add(sp.deepCopy());
        }
        JsonObject o = list(rows);
        o.add("chemical", Json.array(data, "dp_chemicals").deepCopy());
        o.add("no_activity", Json.array(data, "dp_no_activity").deepCopy());
        return o;
    }

    /**
     * A day's pond readings (DataSubmit rows) stored as new documents (status 0), by the caller: refused (status
     * false) for an unknown pond, a day not yyyy-MM-dd or after today, a pH outside 1-14, or a pond already read
     * that day; nothing is stored then.
     */
    private JsonElement submitPonds(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        List<JsonObject> rows = Json.objects(call.json().getAsJsonArray());
        for (JsonObject in : rows) {
            String day = Json.str(in, "tanggal");
            if (!day.matches("\\d{4}-\\d{2}-\\d{2}") || day.compareTo(today) > 0) return Json.result(false, "Tanggal " + day + " tidak valid");
            if (pond(Json.str(in, "dstrct_code"), Json.str(in, "lokasi_sp")) == null) return Json.result(false, "Settling pond " + Json.str(in, "lokasi_sp") + " tidak ada");
            if (!Json.bool(in, "is_no_activity") && (in.get("nilai_avg_ph").getAsDouble() < 1 || in.get("nilai_avg_ph").getAsDouble() > 14)) return Json.result(false, "PH harus 1-14");
            for (JsonObject r : Json.objects(store.list(PONDS))) {
                if (Json.str(r, "lokasi_sp").equals(Json.str(in, "lokasi_sp")) && Json.str(r, "tanggal").startsWith(day)) return Json.result(false, Json.str(in, "lokasi_sp") + " sudah diinput tanggal " + day);
            }
        }
        for (JsonObject in : rows) {
            JsonObject r = in.deepCopy();
            r.addProperty("pid_daily_ph_tss", "PHT-" + (store.list(PONDS).size() + 1));
            r.addProperty("tanggal", midnight(Json.str(in, "tanggal")));
            r.addProperty("status_document", 0);
            r.addProperty("created_by", Json.str(account, "username"));
            r.addProperty("created_date", now());
            store.list(PONDS).add(r);
        }
        return Json.result(true, rows.size() + " data tersimpan");
    }

    /** The start of a day (yyyy-MM-dd) in this machine's zone, with its offset (yyyy-MM-dd'T'HH:mm:ssXXX). */
    private static String midnight(String day) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ROOT).format(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(day));
        } catch (java.text.ParseException e) {
            return day;
        }
    }

    private JsonObject pond(String district, String location) {
        for (JsonObject sp : Json.objects(Json.array(data, "dp_settling_ponds"))) {
            if (Json.str(sp, "dstrct_code").equalsIgnoreCase(district) && Json.str(sp, "outer_drainase").equals(location)) return sp;
        }
        return null;
    }

    /**
     * One row per day of the month (bulan MM, this year) with readings in the district: the day's mean TSS and pH
     * and whether all its documents are verified ("OK"); achievement is the share of the month's days so far
     * that have readings, in percent.
     */
    private JsonElement pondDays(Call call) throws Refusal {
        store.user(call);
        java.util.Calendar now = java.util.Calendar.getInstance();
        String bulan = call.query("bulan");
        if (!bulan.matches("\\d{2}")) throw new Refusal(400, "bulan MM");
        String prefix = now.get(java.util.Calendar.YEAR) + "-" + bulan + "-";
        java.util.TreeMap<String, List<JsonObject>> days = new java.util.TreeMap<>();
        for (JsonObject r : Json.objects(store.list(PONDS))) {
            if (Json.str(r, "dstrct_code").equalsIgnoreCase(call.query("distrik")) && Json.str(r, "tanggal").startsWith(prefix)) {
                days.computeIfAbsent(Json.str(r, "tanggal").substring(0, 10), k -> new ArrayList<>()).add(r);
            }
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> day : days.entrySet()) {
            double ph = 0, tss = 0;
            boolean verified = true;
            for (JsonObject r : day.getValue()) {
                ph += r.get("nilai_avg_ph").getAsDouble();
                tss += r.get("nilai_avg_tss").getAsDouble();
                verified &= Json.num(r, "status_document") == 99;
            }
            JsonObject row = new JsonObject();
            row.addProperty("pid", day.getKey());
            row.addProperty("tanggal", midnight(day.getKey()));
            row.addProperty("dstrct_code", call.query("distrik"));
            row.addProperty("input_status", "TSS " + Math.round(tss / day.getValue().size()));
            row.addProperty("deviasi", String.format(Locale.ROOT, "PH %.2f", ph / day.getValue().size()));
            row.addProperty("verify", verified ? "OK" : "Belum Verifikasi");
            rows.add(row);
        }
        boolean thisMonth = bulan.equals(String.format(Locale.ROOT, "%02d", now.get(java.util.Calendar.MONTH) + 1));
        int daysSoFar = thisMonth ? now.get(java.util.Calendar.DAY_OF_MONTH) : 0;
        if (!thisMonth) {
            now.set(java.util.Calendar.MONTH, Integer.parseInt(bulan) - 1);
            now.set(java.util.Calendar.DAY_OF_MONTH, 1);
            daysSoFar = now.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        }
        JsonObject o = list(rows);
        o.addProperty("achievement", Math.round(1000.0 * days.size() / daysSoFar) / 10.0);
        return o;
    }

    /** The district's pond documents of a day (yyyy-MM-dd) to verify. */
    private JsonElement pondDay(Call call) throws Refusal {
        store.user(call);
        JsonArray rows = new JsonArray();
        for (JsonObject r : Json.objects(store.list(PONDS))) {
            if (Json.str(r, "dstrct_code").equalsIgnoreCase(call.query("distrik")) && Json.str(r, "tanggal").startsWith(call.query("tanggal"))) rows.add(r.deepCopy());
        }
        return list(rows);
    }

    /** The verified values of stored documents (by pid_daily_ph_tss), marked verified (status 99) by the caller; refused for an unknown document, none changed then. */
    private JsonElement verifyPonds(Call call) throws Refusal {
        JsonObject account = store.user(call);
        List<JsonObject> rows = Json.objects(call.json().getAsJsonArray());
        List<JsonObject> stored = new ArrayList<>();
        for (JsonObject in : rows) {
            JsonObject found = null;
            for (JsonObject r : Json.objects(store.list(PONDS))) if (Json.str(r, "pid_daily_ph_tss").equals(Json.str(in, "pid_daily_ph_tss"))) found = r;
            if (found == null) return Json.result(false, "Dokumen " + Json.str(in, "pid_daily_ph_tss") + " tidak ada");
            stored.add(found);
        }
        for (int i = 0; i < rows.size(); i++) {
            for (String key : new String[]{"nilai_avg_ph", "nilai_avg_tss", "nilai_avg_debit", "chemical_1", "total_chemical_1", "chemical_2", "total_chemical_2", "chemical_3", "total_chemical_3"}) {
                if (rows.get(i).has(key)) stored.get(i).add(key, rows.get(i).get(key));
            }
            stored.get(i).addProperty("status_document", 99);
            stored.get(i).addProperty("updated_by", Json.str(account, "username"));
            stored.get(i).addProperty("updated_date", now());
        }
        return Json.result(true, rows.size() + " data terverifikasi");
    }

    /** The P2H checks of a pump (cn_unit) on a day (yyyy-MM-dd), seeded days_ago from today. */
    private List<JsonObject> checks(String cnUnit, String day) {
        List<JsonObject> found = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        for (JsonObject c : Json.objects(Json.array(data, "dp_p2h_checks"))) {
            String checked = format.format(new Date(System.currentTimeMillis() - Json.num(c, "days_ago") * 86_400_000L));
            if (Json.str(c, "cn_unit").equals(cnUnit) && checked.equals(day)) found.add(c);
        }
        return found;
    }

    private int shiftCount(String district) {
        for (JsonObject s : Json.objects(Json.array(data, "dp_galrito_shifts"))) {
            if (Json.str(s, "distrik").equalsIgnoreCase(district)) return Json.array(s, "shift").size();
        }
        return 1;
    }

    /** A pump's row (a flow meter of the district) for the achievement lists. */
    private static JsonObject pumpRow(JsonObject fm) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"pid", "cn_unit", "district", "lokasi_pit", "nama_sump", "plan_debit", "plan_pa", "plan_ua"}) {
            row.addProperty(key, Json.str(fm, key));
        }
        row.addProperty("sistem_pompa", "Pompa " + Json.str(fm, "equipment_id"));
        return row;
    }

    /** Each pump of the district on that day and shift, with the shift's P2H check (achievement empty when none was done); 400 for another date form. */
    private JsonElement p2hShiftly(Call call) throws Refusal {
        store.user(call);
        String day = call.query("tanggal"), shift = call.query("shift"), district = call.query("district");
        if (!day.matches("\\d{4}-\\d{2}-\\d{2}")) throw new Refusal(400, "tanggal yyyy-MM-dd");
        String crew = "";
        for (JsonObject s : Json.objects(Json.array(data, "dp_galrito_shifts"))) {
            JsonArray ids = Json.array(s, "shift");
            for (int i = 0; i < ids.size(); i++) {
                if (Json.str(s, "distrik").equalsIgnoreCase(district) && ids.get(i).getAsString().equals(shift)) crew = Json.array(s, "shift_galrito").get(i).getAsString();
            }
        }
        JsonArray rows = new JsonArray();
        for (JsonObject fm : Json.objects(Json.array(data, "dp_flow_meters"))) {
            if (!Json.str(fm, "district").equalsIgnoreCase(district)) continue;
            JsonObject row = pumpRow(fm);
            row.addProperty("tanggal", day + "T00:00:00");
            row.addProperty("shift", shift);
            row.addProperty("shift_galrito", crew);
            for (JsonObject c : checks(Json.str(fm, "cn_unit"), day)) {
                if (!Json.str(c, "shift").equals(shift)) continue;
                row.addProperty("p2h_ach", Json.str(c, "p2h_ach"));
                row.addProperty("nrp", Json.str(c, "nrp"));
                row.addProperty("updated_at", day + "T" + Json.str(c, "time"));
                row.addProperty("remarks_bfr", Json.str(c, "remarks_bfr"));
                row.addProperty("remarks_aft", Json.str(c, "remarks_aft"));
            }
            rows.add(row);
        }
        return list(rows);
    }

    /** Each pump of the district with the day's achievement: its checks' achievements over all the district's shifts, in whole percent. */
    private JsonElement p2hDaily(Call call) throws Refusal {
        store.user(call);
        String day = call.query("tanggal"), district = call.query("district");
        if (!day.matches("\\d{4}-\\d{2}-\\d{2}")) throw new Refusal(400, "tanggal yyyy-MM-dd");
        JsonArray rows = new JsonArray();
        for (JsonObject fm : Json.objects(Json.array(data, "dp_flow_meters"))) {
            if (!Json.str(fm, "district").equalsIgnoreCase(district)) continue;
            int sum = 0;
            for (JsonObject c : checks(Json.str(fm, "cn_unit"), day)) sum += Json.num(c, "p2h_ach");
            JsonObject row = pumpRow(fm);
            row.addProperty("tanggal", day + "T00:00:00");
            row.addProperty("p2h_ach", String.valueOf(Math.round(sum / (double) shiftCount(district))));
            rows.add(row);
        }
        return list(rows);
    }

    /** Each pump of the district with the month's (yyyyMM) achievement over its days so far and the district's shifts; 400 for another period form. */
    private JsonElement p2hMonthly(Call call) throws Refusal {
        store.user(call);
        String periode = call.query("periode"), district = call.query("district");
        if (!periode.matches("\\d{6}")) throw new Refusal(400, "periode yyyyMM");
        java.util.Calendar month = java.util.Calendar.getInstance();
        String thisMonth = new SimpleDateFormat("yyyyMM", Locale.ROOT).format(month.getTime());
        int days;
        if (periode.equals(thisMonth)) {
            days = month.get(java.util.Calendar.DAY_OF_MONTH);
        } else {
            month.set(Integer.parseInt(periode.substring(0, 4)), Integer.parseInt(periode.substring(4)) - 1, 1);
            days = month.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        }
        String prefix = periode.substring(0, 4) + "-" + periode.substring(4) + "-";
        JsonArray rows = new JsonArray();
        for (JsonObject fm : Json.objects(Json.array(data, "dp_flow_meters"))) {
            if (!Json.str(fm, "district").equalsIgnoreCase(district)) continue;
            int sum = 0;
            for (int d = 1; d <= days; d++) {
                for (JsonObject c : checks(Json.str(fm, "cn_unit"), prefix + String.format(Locale.ROOT, "%02d", d))) sum += Json.num(c, "p2h_ach");
            }
            JsonObject row = pumpRow(fm);
            row.addProperty("periode", periode);
            row.addProperty("p2h_ach", String.valueOf(Math.round(sum / (double) (days * shiftCount(district)))));
            rows.add(row);
        }
        return list(rows);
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

    private JsonObject timesheet(String pid) {
        for (JsonObject t : Json.objects(store.list(TIMESHEETS))) if (Json.str(t, "pid").equals(pid)) return t;
        return null;
    }

    /** The timesheet of a unit, day (yyyy-MM-dd), shift and crew, as the detail screen names it. */
    private JsonObject timesheet(String cnUnit, String tanggal, String shift, String shiftGalrito) {
        for (JsonObject t : Json.objects(store.list(TIMESHEETS))) {
            if (Json.str(t, "cn_unit").equals(cnUnit) && !tanggal.isEmpty() && Json.str(t, "tanggal").startsWith(tanggal)
                    && Json.str(t, "shift").equals(shift) && Json.str(t, "shift_galrito").equalsIgnoreCase(shiftGalrito)) return t;
        }
        return null;
    }

    private JsonObject delay(String kode) {
        for (JsonObject d : Json.objects(Json.array(data, "dp_delays"))) if (Json.str(d, "kode").equals(kode)) return d;
        return null;
    }

    private static Date parse(String stamp) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(STAMP, Locale.ROOT);
            format.setLenient(false);
            return format.parse(stamp);
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    /** Hours as the screen shows and sums them: 1.5, 2 (no trailing zeros). */
    private static String hours(long minutes) {
        return new java.math.BigDecimal(minutes).divide(new java.math.BigDecimal(60), 2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** A standby or breakdown row of the timesheet t, its duration from start to end (yyyy-MM-dd HH:mm:ss). */
    private JsonObject detail(JsonObject t, String pid, String start, String end, String kode, String rootcause, String by) {
        long minutes = (parse(end).getTime() - parse(start).getTime()) / 60_000L;
        JsonObject row = new JsonObject();
        row.addProperty("pid", pid);
        row.addProperty("timesheet_pompa_pid", Json.str(t, "pid"));
        for (String key : new String[]{"cn_unit", "district", "shift", "shift_galrito"}) row.addProperty(key, Json.str(t, key));
        row.addProperty("tanggal", Json.str(t, "tanggal").substring(0, 10));
        row.addProperty("start_at", start);
        row.addProperty("end_at", end);
        row.addProperty("delay_pompa_kode", kode);
        row.addProperty("delay_pompa", Json.str(delay(kode), "delay_pompa"));
        row.addProperty("delay_rootcause", rootcause);
        row.addProperty("duration_minute", String.valueOf(minutes));
        row.addProperty("duration_hour", hours(minutes));
        row.addProperty("created_at", now());
        row.addProperty("created_by", by);
        return row;
    }

    private List<JsonObject> detailsOf(JsonObject t) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : Json.objects(store.list(DETAILS))) if (Json.str(d, "timesheet_pompa_pid").equals(Json.str(t, "pid"))) rows.add(d);
        return rows;
    }

    private static long minutes(List<JsonObject> rows) {
        long total = 0;
        for (JsonObject d : rows) total += Long.parseLong(Json.str(d, "duration_minute"));
        return total;
    }

    /**
     * A timesheet's standby and breakdown rows (cn_unit, tanggal yyyy-MM-dd, shift, shiftGalrito) and,
     * when it has any, their total; status false for a timesheet that does not exist.
     */
    private JsonElement details(Call call) throws Refusal {
        store.user(call);
        JsonObject t = timesheet(call.query("cn_unit"), call.query("tanggal"), call.query("shift"), call.query("shiftGalrito"));
        if (t == null) return Json.result(false, "Timesheet tidak ada");
        List<JsonObject> rows = detailsOf(t);
        JsonArray array = new JsonArray();
        for (JsonObject d : rows) array.add(d.deepCopy());
        JsonObject o = list(array);
        o.add("timesheet_pompa", t.deepCopy());
        if (!rows.isEmpty()) {
            JsonObject total = new JsonObject();
            for (String key : new String[]{"cn_unit", "district", "shift"}) total.addProperty(key, Json.str(t, key));
            total.addProperty("tanggal", Json.str(t, "tanggal").substring(0, 10));
            total.addProperty("total_duration_minute", String.valueOf(minutes(rows)));
            total.addProperty("total_duration_hour", hours(minutes(rows)));
            o.add("timesheet_pompa_detail_total", total);
        }
        return o;
    }

    private JsonElement delays(Call call) throws Refusal {
        store.user(call);
        return list(Json.array(data, "dp_delays").deepCopy());
    }

    /** The root causes of one delay (kode). */
    private JsonElement rootcauses(Call call) throws Refusal {
        store.user(call);
        JsonArray rows = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "dp_rootcauses"))) if (Json.str(r, "kode").equals(call.query("kode"))) rows.add(r.deepCopy());
        return list(rows);
    }

    /**
     * A standby or breakdown row (ClsTimesheetPompaDetail: tanggal, shift, shift_galrito, cn_unit, start_at,
     * end_at, delay_pompa_kode, delay_rootcause) added to its timesheet; refused (status false) for an
     * unknown or validated timesheet, an unknown delay, times not yyyy-MM-dd HH:mm:ss or an end before the start.
     */
    private JsonElement addDetail(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject in = call.json().getAsJsonObject();
        JsonObject t = timesheet(Json.str(in, "cn_unit"), Json.str(in, "tanggal"), Json.str(in, "shift"), Json.str(in, "shift_galrito"));
        if (t == null) return Json.result(false, "Timesheet tidak ada");
        if (!Json.str(t, "validation_status").isEmpty()) return Json.result(false, "Timesheet sudah divalidasi");
        if (delay(Json.str(in, "delay_pompa_kode")) == null) return Json.result(false, "Delay " + Json.str(in, "delay_pompa_kode") + " tidak ada");
        Date start = parse(Json.str(in, "start_at")), end = parse(Json.str(in, "end_at"));
        if (start == null || end == null) return Json.result(false, "Start dan end harus yyyy-MM-dd HH:mm:ss");
        if (end.before(start)) return Json.result(false, "End tidak boleh sebelum start");
        store.list(DETAILS).add(detail(t, "TSD-" + System.nanoTime(), Json.str(in, "start_at"), Json.str(in, "end_at"),
                Json.str(in, "delay_pompa_kode"), Json.str(in, "delay_rootcause"), Json.str(account, "username")));
        return Json.result(true, "Standby/breakdown " + Json.str(t, "cn_unit") + " tersimpan");
    }

    /** The standby and breakdown rows of a timesheet (tanggal, shift, shift_galrito, cn_unit) cleared; refused for an unknown or validated timesheet. */
    private JsonElement resetDetails(Call call) throws Refusal {
        store.user(call);
        JsonObject in = call.json().getAsJsonObject();
        JsonObject t = timesheet(Json.str(in, "cn_unit"), Json.str(in, "tanggal"), Json.str(in, "shift"), Json.str(in, "shift_galrito"));
        if (t == null) return Json.result(false, "Timesheet tidak ada");
        if (!Json.str(t, "validation_status").isEmpty()) return Json.result(false, "Timesheet sudah divalidasi");
        JsonArray all = store.list(DETAILS);
        for (int i = all.size() - 1; i >= 0; i--) {
            if (Json.str(all.get(i).getAsJsonObject(), "timesheet_pompa_pid").equals(Json.str(t, "pid"))) all.remove(i);
        }
        JsonObject o = list(new JsonArray());
        o.addProperty("remarks", "Input timesheet " + Json.str(t, "cn_unit") + " direset");
        return o;
    }

    /**
     * A timesheet sent to the GL validated (ClsTimesheetPompa pid, hm_awal, hm_akhir, validation_remarks,
     * rpm): refused for an unknown timesheet, one not sent or already validated, HM that are no numbers,
     * or, as the screen checks, a WH HM (hm_akhir - hm_awal) other than the WH input (12 less the standby
     * and breakdown hours, the timesheet's own WH input when it has no rows).
     */
    private JsonElement validate(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject in = call.json().getAsJsonObject();
        JsonObject t = timesheet(Json.str(in, "pid"));
        if (t == null) return Json.result(false, "Timesheet " + Json.str(in, "pid") + " tidak ada");
        if (!Json.str(t, "send_gl_status").equals("1")) return Json.result(false, "Timesheet belum dikirim ke GL");
        if (!Json.str(t, "validation_status").isEmpty()) return Json.result(false, "Timesheet sudah divalidasi");
        if (!number(Json.str(in, "hm_awal")) || !number(Json.str(in, "hm_akhir"))) return Json.result(false, "HM harus angka");
        double whHm = Math.round((Double.parseDouble(Json.str(in, "hm_akhir")) - Double.parseDouble(Json.str(in, "hm_awal"))) * 100) / 100.0;
        List<JsonObject> rows = detailsOf(t);
        double whInput = rows.isEmpty() ? Double.parseDouble(Json.str(t, "wh_input")) : 12 - minutes(rows) / 60.0;
        if (Math.abs(whHm - whInput) > 0.005) return Json.result(false, "Jumlah WH HM harus sama dengan WH input");
        t.addProperty("hm_awal", Json.str(in, "hm_awal").trim());
        t.addProperty("hm_akhir", Json.str(in, "hm_akhir").trim());
        t.addProperty("wh_hm", String.valueOf(whHm));
        t.addProperty("wh_input", String.valueOf(whInput));
        t.addProperty("rpm", Json.str(in, "rpm"));
        t.addProperty("validation_remarks", Json.str(in, "validation_remarks"));
        t.addProperty("validation_status", "1");
        t.addProperty("validation_at", now());
        t.addProperty("validation_by", Json.str(account, "username"));
        return Json.result(true, "Timesheet " + Json.str(t, "cn_unit") + " tervalidasi");
    }
}
