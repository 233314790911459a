package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * WOS (ApiContainer.ApiService "ServiceWos/..."), from its own data file
 * (backend/wos.json): the units' actual locations of a district (GetUnitLocActual, the unit picker of the
 * PA/UA plan form), one unit's PA/UA plan (ReadPlanPaUaByunit) and the plan the form sends
 * (UpdatePlanPaUaByUnit), which is kept and read back, and the subcontractor's rating of a WO (UpdateRatingWos),
 * kept in the data's "ratings", and its PICA (UpdatePicaWos, WOSPicaSubcont), kept in "picas", and the operator's
 * unit update (UpdateUnitLoc, sent on a timer by the AdapterWosTimerUpdateUnit service), which moves the caller's
 * units (those whose operator nrp is the caller's) to the position sent, and the plan WH IBS of an EGI per period (the data's "ibs_plans": ReadWosPeriode,
 * ReadWosEgiUnit, ReadDataIBSByPeriodeEgi; UpdatePlanWhIBS keeps the plan sent), the GLs of the caller's district
 * (ReadListGL, the data's "gls"), the district's WOs by shift, status and EGI (ReadDataPendingScPSVnew, the data's
 * "wos") and a GL mapped to a WO (MappingGLtoWO: the WO's plangl); for the create-WO form (WosCreateWOActivity) the
 * district's pits (FPT/getdatasection, answered by FptRoutes) and materials (GetDataMaterial), a unit's month dashboard
 * (ReadDataIBSByPeriodeUnit: the EGI's plan WH IBS of the period and the estimated WH of the EGI's WOs of that
 * period so far), the unit's operator (GetDataOperatorByTanggalUnitShift) and the new WO (InsertWO), kept in "wos"
 * with a new number and status "0" so that the shift's pending list shows it; for the GL's WO detail
 * (WosDetailGLActivity) one WO by its number (ReadDataWoA), a unit's WOs of a day (ReadPlanWhdtd) and a shift's
 * times (ReadWaktuShift, the data's "shift_times"); for the DH's approval list (WosListApprActivity) the WOs waiting for
 * the DH (ReadDataPendingDhEngnew) and the ticked ones approved (UpdateWosListApproval); for the validation list
 * (WosListNeedValidateWOActivity) the WOs their GL has closed (ReadDataPendingGLButuhValidasinew) and a WO's validation
 * (ValidasiWONew); for the closing and validation details (WosValidasiClosingWOActivity, WosValidasiDetailGLActivity) the
 * names of the photos they uploaded, sent as the WO's "uploadfoto" step (UpdateApprovalWos); for Galrito Mobile's map
 * the units with their place, operator and last position (ReadGalritoUnit, ReadGalritoUnitByUnit, and
 * ReadListGalritoUnitByUnit, the units of an EGI); for the close loop (DashboardCloseLoop) a day's shifts
 * (ReadDataShiftWos) and a shift's WOs counted by state (ReadCloseLoopWo); for the GLs' closing (DashboardClosingGL) the
 * shifts of a day's WOs with a GL (ReadDataShiftWosClosingGL) and a shift's WOs with their GL, state and closing time
 * (ReadDataClosingGL). Every call needs a valid session token.
 */
final class WosRoutes {
    private final Store store;
    private final JsonObject data;

    WosRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/wos.json");
        // a WO with "_day_offset" is dated that many days from today
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US);
        for (JsonObject w : Json.objects(Json.array(data, "wos"))) {
            if (!w.has("_day_offset")) continue;
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.add(java.util.Calendar.DAY_OF_MONTH, w.get("_day_offset").getAsInt());
            w.addProperty("tanggal", day.format(c.getTime()));
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicewos/getunitlocactual", this::units);
        routes.put("GET servicewos/readplanpauabyunit", this::plan);
        routes.put("POST servicewos/updateplanpauabyunit", this::updatePlan);
        routes.put("POST servicewos/updateratingwos", this::rating);
        routes.put("POST servicewos/updatepicawos", this::pica);
        routes.put("POST servicewos/updateunitloc", this::unitLocation);
        routes.put("GET servicewos/readwosperiode", this::ibsPeriods);
        routes.put("GET servicewos/readwosegiunit", this::ibsEgis);
        routes.put("GET servicewos/readdataibsbyperiodeegi", this::ibsPlan);
        routes.put("POST servicewos/updateplanwhibs", this::updateIbsPlan);
        routes.put("GET servicewos/readlistgl", this::gls);
        routes.put("GET servicewos/readdatapendingscpsvnew", this::pendingWos);
        routes.put("POST servicewos/mappinggltowo", this::mapGlToWo);
        routes.put("GET servicewos/getdatamaterial", this::materials);
        routes.put("GET servicewos/readdataibsbyperiodeunit", this::unitDashboard);
        routes.put("GET servicewos/getdataoperatorbytanggalunitshift", this::operator);
        routes.put("POST servicewos/insertwo", this::insertWo);
        routes.put("GET servicewos/readdatawoa", this::wo);
        routes.put("GET servicewos/readplanwhdtd", this::unitDayWos);
        routes.put("GET servicewos/readwaktushift", this::shiftTime);
        routes.put("GET servicewos/readdatapendingglnewwithexpiredbygl", this::glWos);
        routes.put("POST servicewos/hapusgl", this::removeGl);
        routes.put("GET servicewos/readdatapendingdhengnew", this::dhPendingWos);
        routes.put("GET servicequarotix/getpresentasewo", this::woPercentages);
        routes.put("POST servicewos/updatewoslistapproval", this::approveWos);
        routes.put("GET servicewos/readdatapendingglbutuhvalidasinew", this::closedWos);
        routes.put("POST servicewos/validasiwonew", this::validateWo);
        routes.put("POST servicewos/updateapprovalwos", this::approvalStep);
        routes.put("GET servicewos/readdatapendingdhengexpired", call -> listedWos(call, "dh", true));
        routes.put("GET servicewos/readdatapendingscpsvexpired", call -> listedWos(call, "shpsv", true));
        routes.put("GET servicewos/readdatapendingglallexpired", call -> listedWos(call, "glpsv", true));
        routes.put("GET servicewos/readdatapendingdhengnewwithexpired", call -> listedWos(call, "dh", false));
        routes.put("GET servicewos/readdatapendingscpsvnewwithexpired", call -> listedWos(call, "shpsv", false));
        routes.put("GET servicewos/readdatapendingglallnewwithexpired", call -> listedWos(call, "glpsv", false));
        routes.put("GET servicewos/readgalritounit", this::galritoUnits);
        routes.put("GET servicewos/readdatashiftwos", this::closeLoopShifts);
        routes.put("GET servicewos/readcloseloopwo", this::closeLoop);
        routes.put("GET servicewos/readdatashiftwosclosinggl", this::closingGlShifts);
        routes.put("GET servicewos/readdataclosinggl", this::closingGl);
        routes.put("GET servicewos/readgalritounitbyunit", this::galritoUnit);
        routes.put("GET servicewos/readlistgalritounitbyunit", this::galritoEgiUnits);
    }

    /** ?district=: the district's units (ClsWosUnitActLoc rows); another district gives an empty list. */
    private JsonElement units(Call call) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject u : Json.objects(Json.array(data, "units"))) {
            if (Json.str(u, "_district").equalsIgnoreCase(call.query("district"))) out.add(Json.view(u));
        }
        return out;
    }

    private static final String[] LOOP_STATES = {"expired", "reject", "closed", "complete", "waiting_approval",
            "waiting_assign", "waiting_start", "pending", "in_progress"};

    /** Where a WO stands in the close loop (LOOP_STATES), from its expiry, the DH's decision, the GL's steps and the validation. */
    private static String loopState(JsonObject w) {
        if (w.has("_expired")) return "expired";
        if (Json.str(w, "approval1stat").equals("0")) return "reject";
        if (Json.str(w, "status").startsWith("Closed")) return dash(Json.str(w, "validasi_by")) ? "complete" : "closed";
        if (dash(Json.str(w, "approval1by")) && Json.str(w, "status").startsWith("Waiting Approval")) return "waiting_approval";
        if (Json.str(w, "plangl").trim().isEmpty()) return "waiting_assign";
        if (dash(Json.str(w, "startat"))) return "waiting_start";
        if (!dash(Json.str(w, "pendingremark"))) return "pending";
        return "in_progress";
    }

    private static boolean dash(String value) {
        return value.trim().isEmpty() || value.equals("-");
    }

    /** ?tanggal=: the shifts of the caller's district's WOs of that day (ClsCloseLoopWo rows), once each. */
    private JsonElement closeLoopShifts(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray out = new JsonArray();
        java.util.Set<String> seen = new java.util.TreeSet<>();
        for (JsonObject w : Json.objects(Json.array(data, "wos"))) {
            if (Json.str(w, "_district").equalsIgnoreCase(Json.str(account, "district")) && Json.str(w, "tanggal").equals(call.query("tanggal"))) {
                seen.add(Json.str(w, "shift"));
            }
        }
        for (String shift : seen) {
            JsonObject row = new JsonObject();
            row.addProperty("tanggal", call.query("tanggal"));
            row.addProperty("shift", shift);
            row.addProperty("district", Json.str(account, "district"));
            out.add(row);
        }
        return out;
    }

    /** ?tanggal=&shift=: the caller's district's WOs of that day and shift counted by close-loop state (ClsCloseLoopWo). */
    private JsonElement closeLoop(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject out = new JsonObject();
        out.addProperty("tanggal", call.query("tanggal"));
        out.addProperty("shift", call.query("shift"));
        out.addProperty("district", Json.str(account, "district"));
        java.util.Map<String, Integer> counts = new java.util.HashMap<>();
        for (JsonObject w : Json.objects(Json.array(data, "wos"))) {
            if (!Json.str(w, "_district").equalsIgnoreCase(Json.str(account, "district")) || !Json.str(w, "tanggal").equals(call.query("tanggal"))
                    || !Json.str(w, "shift").equals(call.query("shift"))) continue;
            counts.merge(loopState(w), 1, Integer::sum);
        }
        for (String state : LOOP_STATES) out.addProperty(state, String.valueOf(counts.getOrDefault(state, 0)));
        return out;
    }

    /** The caller's district's WOs of the query's day that have a GL (plangl), and of its shift when it names one. */
    private java.util.List<JsonObject> glWos(Call call, JsonObject account, boolean byShift) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject w : Json.objects(Json.array(data, "wos"))) {
            if (Json.str(w, "_district").equalsIgnoreCase(Json.str(account, "district")) && Json.str(w, "tanggal").equals(call.query("tanggal"))
                    && !Json.str(w, "plangl").trim().isEmpty() && (!byShift || Json.str(w, "shift").equals(call.query("shift")))) {
                out.add(w);
            }
        }
        return out;
    }

    /** ?tanggal=: the shifts of that day's WOs with a GL (ClsClosingGL rows), once each. */
    private JsonElement closingGlShifts(Call call) throws Refusal {
        JsonObject account = store.user(call);
        java.util.Set<String> seen = new java.util.TreeSet<>();
        for (JsonObject w : glWos(call, account, false)) seen.add(Json.str(w, "shift"));
        JsonArray out = new JsonArray();
        for (String shift : seen) {
            JsonObject row = new JsonObject();
            row.addProperty("tanggal", call.query("tanggal"));
            row.addProperty("shift", shift);
            out.add(row);
        }
        return out;
    }

    /** ?tanggal=&shift=: that shift's WOs with their GL, state and the GL's closing time ("-" while open). */
    private JsonElement closingGl(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject w : glWos(call, account, true)) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"tanggal", "shift", "nowo", "equipno", "plangl", "status"}) row.addProperty(field, Json.str(w, field));
            String gl = Json.str(w, "plangl");
            for (JsonObject g : Json.objects(Json.array(data, "gls"))) if (Json.str(g, "nrp").equals(gl)) row.addProperty("namagl", Json.str(g, "nama"));
            row.addProperty("stopat", dash(Json.str(w, "stopat")) ? "-" : Json.str(w, "stopat"));
            out.add(row);
        }
        return out;
    }

    /** A unit as Galrito Mobile's map shows it (ClsWosUnitDetail): its place, operator and last position update. */
    private static JsonObject galrito(JsonObject u) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"pid", "unit", "egi", "company", "lokasi", "loader", "hauler", "disposal"}) {
            row.addProperty(field, Json.str(u, field));
        }
        row.addProperty("district", Json.str(u, "_district"));
        row.addProperty("latwo", Json.str(u, "pointlat"));
        row.addProperty("lonwo", Json.str(u, "pointlon"));
        row.addProperty("opr_nrp", Json.str(u, "nrp"));
        row.addProperty("opr_name", Json.str(u, "namaoperator"));
        row.addProperty("last_update", Json.str(u, "updateat").replace(' ', 'T'));
        return row;
    }

    /** Every unit, where it was last sent (UpdateUnitLoc moves it). */
    private JsonElement galritoUnits(Call call) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject u : Json.objects(Json.array(data, "units"))) out.add(galrito(u));
        return out;
    }

    /** ?unit=: that unit (its code in any case); null (no row) for a unit that is not known. */
    private JsonElement galritoUnit(Call call) throws Refusal {
        store.user(call);
        for (JsonObject u : Json.objects(Json.array(data, "units"))) {
            if (Json.str(u, "unit").equalsIgnoreCase(call.query("unit").trim())) return galrito(u);
        }
        return JsonNull.INSTANCE;
    }

    /** ?unit=: the units of that EGI (the map's EGI pick sends the EGI) or the unit of that code. */
    private JsonElement galritoEgiUnits(Call call) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject u : Json.objects(Json.array(data, "units"))) {
            if (Json.str(u, "egi").equals(call.query("unit")) || Json.str(u, "unit").equals(call.query("unit"))) out.add(galrito(u));
        }
        return out;
    }

    private JsonObject unit(String code) {
        for (JsonObject u : Json.objects(Json.array(data, "units"))) if (Json.str(u, "unit").equals(code)) return u;
        return null;
    }

    /** ?unit=: the unit's row with its plan; null (no row) for a unit that is not known. */
    private JsonElement plan(Call call) throws Refusal {
        store.user(call);
        JsonObject u = unit(call.query("unit"));
        return u == null ? JsonNull.INSTANCE : Json.view(u);
    }

    /** The unit's plan PA, plan UA and note replaced; refused for an unknown unit or a plan that is not a number from 0 to 100. */
    private JsonElement updatePlan(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject form = call.json().getAsJsonObject();
        JsonObject u = unit(Json.str(form, "unit"));
        if (u == null) return Json.result(false, "Unit " + Json.str(form, "unit") + " tidak ditemukan");
        for (String field : new String[]{"planpa", "planua"}) {
            if (!percent(Json.str(form, field))) return Json.result(false, "Plan " + field.substring(4).toUpperCase() + " harus angka 0 - 100");
        }
        u.addProperty("planpa", Json.str(form, "planpa").trim());
        u.addProperty("planua", Json.str(form, "planua").trim());
        u.addProperty("keterangan", Json.str(form, "keterangan"));
        u.addProperty("nrp", Json.str(account, "nrp"));
        u.addProperty("updateat", Json.now());
        return Json.result(true, "Plan PA/UA unit " + Json.str(u, "unit") + " tersimpan");
    }

    /** A WO's rating (ClsWOSRatingSubcont: nowo, rating, remark, deskripsi) kept with the caller's nrp and the time; refused without a WO number. */
    private JsonElement rating(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject form = call.json().getAsJsonObject();
        String nowo = Json.str(form, "nowo").trim();
        if (nowo.isEmpty()) return Json.result(false, "No WO kosong");
        JsonObject row = form.deepCopy();
        row.addProperty("nrp", Json.str(account, "nrp"));
        row.addProperty("updateat", Json.now());
        Json.array(data, "ratings").add(row);
        return Json.result(true, "Rating WO " + nowo + " tersimpan");
    }

    /** A WO's PICA (ClsWOSPicaSubcont: nowo, pica, remark) kept in the data's "picas" with the caller's nrp and the time; refused without a PICA or for a WO that is not known. */
    private JsonElement pica(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject form = call.json().getAsJsonObject();
        String nowo = Json.str(form, "nowo").trim();
        boolean known = false;
        for (JsonObject w : Json.objects(Json.array(data, "wos"))) known |= Json.str(w, "nowo").equals(nowo);
        if (!known) return Json.result(false, "WO " + nowo + " tidak ditemukan");
        if (Json.str(form, "pica").trim().isEmpty()) return Json.result(false, "PICA kosong");
        JsonObject row = form.deepCopy();
        row.addProperty("nrp", Json.str(account, "nrp"));
        row.addProperty("updateat", Json.now());
        Json.array(data, "picas").add(row);
        return Json.result(true, "PICA WO " + nowo + " tersimpan");
    }

    /** ClsWosAssgOpt (nrp, district, pointlat, pointlon, updateat): the caller's units take the position; refused without a position or a unit. */
    private JsonElement unitLocation(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject form = call.json().getAsJsonObject();
        String lat = Json.str(form, "pointlat").trim(), lon = Json.str(form, "pointlon").trim();
        try {
            Double.parseDouble(lat);
            Double.parseDouble(lon);
        } catch (NumberFormatException e) {
            return Json.result(false, "Lokasi tidak valid");
        }
        int moved = 0;
        for (JsonObject u : Json.objects(Json.array(data, "units"))) {
            if (!Json.str(u, "nrp").equals(Json.str(account, "nrp"))) continue;
            u.addProperty("pointlat", lat);
            u.addProperty("pointlon", lon);
            u.addProperty("updateat", Json.str(form, "updateat").isEmpty() ? Json.now() : Json.str(form, "updateat"));
            moved++;
        }
        if (moved == 0) return Json.result(false, "Tidak ada unit untuk operator " + Json.str(account, "nrp"));
        return Json.result(true, moved + " unit diperbarui");
    }

    private static boolean percent(String value) {
        try {
            double v = Double.parseDouble(value.trim());
            return v >= 0 && v <= 100;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The periods that have IBS plans, once each (ClsWosUnitDetail rows with periode), in the data's order. */
    private JsonElement ibsPeriods(Call call) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonObject p : Json.objects(Json.array(data, "ibs_plans"))) {
            if (!seen.add(Json.str(p, "periode"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("periode", Json.str(p, "periode"));
            out.add(row);
        }
        return out;
    }

    /** ?periode=: that period's EGIs with their plans; another period gives an empty list. */
    private JsonElement ibsEgis(Call call) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject p : Json.objects(Json.array(data, "ibs_plans"))) {
            if (Json.str(p, "periode").equals(call.query("periode"))) out.add(Json.view(p));
        }
        return out;
    }

    private JsonObject ibs(String periode, String egi) {
        for (JsonObject p : Json.objects(Json.array(data, "ibs_plans"))) {
            if (Json.str(p, "periode").equals(periode) && Json.str(p, "egi").equals(egi)) return p;
        }
        return null;
    }

    /** ?periode=&egi=: the EGI's plan of the period; null (no row) when that EGI has none in the period. */
    private JsonElement ibsPlan(Call call) throws Refusal {
        store.user(call);
        JsonObject p = ibs(call.query("periode"), call.query("egi"));
        return p == null ? JsonNull.INSTANCE : Json.view(p);
    }

    /** ?periode=&egi=&planwhibs=: the plan replaced; refused for a period/EGI with no plan row or a plan that is no number of hours >= 0. */
    private JsonElement updateIbsPlan(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject p = ibs(call.query("periode"), call.query("egi"));
        if (p == null) return Json.result(false, "EGI " + call.query("egi") + " periode " + call.query("periode") + " tidak ditemukan");
        String plan = call.query("planwhibs") == null ? "" : call.query("planwhibs").trim();
        try {
            if (Double.parseDouble(plan) < 0) return Json.result(false, "Plan WH IBS harus angka");
        } catch (NumberFormatException e) {
            return Json.result(false, "Plan WH IBS harus angka");
        }
        p.addProperty("planwhibs", plan);
        p.addProperty("nrp", Json.str(account, "nrp"));
        p.addProperty("updateat", Json.now());
        return Json.result(true, "Plan WH IBS " + Json.str(p, "egi") + " periode " + Json.str(p, "periode") + " tersimpan");
    }

    /** The GLs (ClsListGL: nrp, nama, departemen, pos_title, district) of the caller's district. */
    private JsonElement gls(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject g : Json.objects(Json.array(data, "gls"))) {
            if (Json.str(g, "district").equalsIgnoreCase(Json.str(account, "district"))) out.add(Json.view(g));
        }
        return out;
    }

    /** ?user=&shift=&status=&egi=: the caller's district's WOs of that shift and status, of that EGI unless "All". */
    private JsonElement pendingWos(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String egi = call.query("egi");
        JsonArray out = new JsonArray();
        for (JsonObject w : Json.objects(Json.array(data, "wos"))) {
            if (w.has("_expired")) continue; // an expired WO is listed only by the expired lists
            if (!Json.str(w, "_district").equalsIgnoreCase(Json.str(account, "district"))) continue;
            if (!Json.str(w, "shift").equals(call.query("shift"))) continue;
            if (!call.query("status").isEmpty() && !Json.str(w, "codestatus").equals(call.query("status"))) continue; // none sent: any
            if (egi != null && !egi.equals("All") && !Json.str(w, "egi").equals(egi)) continue;
            if (Json.str(w, "approval1by").equals("-")) continue; // still waits for the DH's approval
            out.add(Json.view(w));
        }
        return out;
    }

    /**
     * ?user=&shift=&status=&egi=: the caller's district's WOs of that shift and status, of that EGI unless "All", that
     * wait for the DH's approval (approval1by "-"), as ClsWosListApprv rows.
     */
    private JsonElement dhPendingWos(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String egi = call.query("egi");
        JsonArray out = new JsonArray();
        for (JsonObject w : Json.objects(Json.array(data, "wos"))) {
            if (w.has("_expired")) continue; // an expired WO is listed only by the expired lists
            if (!Json.str(w, "_district").equalsIgnoreCase(Json.str(account, "district"))) continue;
            if (!Json.str(w, "shift").equals(call.query("shift"))) continue;
            if (!call.query("status").isEmpty() && !Json.str(w, "codestatus").equals(call.query("status"))) continue; // none sent: any
            if (egi != null && !egi.equals("All") && !Json.str(w, "egi").equals(egi)) continue;
            if (!Json.str(w, "approval1by").equals("-")) continue;
            out.add(Json.view(w));
        }
        return out;
    }

    /**
     * The DH's decision on a list of WOs (ClsWosListApprv rows; approval1stat "1" approves, "0" rejects): each WO kept
     * as decided by the caller (approval1by, approval1stat, approval1at, status "Approved DH" or "Rejected DH", and the
     * row's approval1remark when sent). Refused, with nothing kept, for an empty list, a row with no decision, an
     * unknown WO or one of another district, or one already decided.
     */
    private JsonElement approveWos(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray rows = call.json().getAsJsonArray();
        if (rows.size() == 0) return Json.result(false, "Tidak ada WO yang dipilih");
        java.util.List<JsonObject> approved = new java.util.ArrayList<>(), decisions = new java.util.ArrayList<>();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            String nowo = Json.str(row, "nowo");
            String decision = Json.str(row, "approval1stat");
            if (!decision.equals("1") && !decision.equals("0")) return Json.result(false, "WO " + nowo + " tidak disetujui");
            JsonObject wo = null;
            for (JsonObject w : Json.objects(Json.array(data, "wos"))) {
                if (Json.str(w, "nowo").equals(nowo) && Json.str(w, "_district").equalsIgnoreCase(Json.str(account, "district"))) wo = w;
            }
            if (wo == null) return Json.result(false, "WO " + nowo + " tidak ditemukan");
            if (!Json.str(wo, "approval1by").equals("-")) return Json.result(false, "WO " + nowo + " sudah di-approve oleh " + Json.str(wo, "approval1by"));
            approved.add(wo);
            decisions.add(row);
        }
        int rejected = 0;
        for (int i = 0; i < approved.size(); i++) {
            JsonObject wo = approved.get(i), row = decisions.get(i);
            boolean ok = Json.str(row, "approval1stat").equals("1");
            wo.addProperty("approval1by", Json.str(account, "nrp"));
            wo.addProperty("approval1stat", ok ? "1" : "0");
            wo.addProperty("approval1at", Json.now());
            wo.addProperty("status", ok ? "Approved DH" : "Rejected DH");
            if (row.has("approval1remark") && !row.get("approval1remark").isJsonNull()) wo.addProperty("approval1remark", Json.str(row, "approval1remark"));
            if (!ok) rejected++;
        }
        if (rejected == approved.size()) return Json.result(true, rejected + " WO berhasil di-reject");
        return Json.result(true, (approved.size() - rejected) + " WO berhasil di-approve");
    }

    /** ?nrp=&nowo=: the WO's GL set; refused for an unknown WO or a GL not of the caller's district. */
    private JsonElement mapGlToWo(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject gl = null;
        for (JsonObject g : Json.objects(Json.array(data, "gls"))) {
            if (Json.str(g, "nrp").equals(call.query("nrp")) && Json.str(g, "district").equalsIgnoreCase(Json.str(account, "district"))) gl = g;
        }
        if (gl == null) return Json.result(false, "GL " + call.query("nrp") + " tidak ditemukan");
        for (JsonObject w : Json.objects(Json.array(data, "wos"))) {
            if (!Json.str(w, "nowo").equals(call.query("nowo"))) continue;
            w.addProperty("plangl", Json.str(gl, "nrp"));
            w.addProperty("updateby", Json.str(account, "nrp"));
            w.addProperty("updateat", Json.now());
            return Json.result(true, "WO " + call.query("nowo") + " dimapping ke GL " + Json.str(gl, "nama"));
        }
        return Json.result(false, "WO " + call.query("nowo") + " tidak ditemukan");
    }

    /**
     * ?user=&shift=&status=&egi=&nrpgl=: the WOs whose GL (plangl) is that GL, of that shift and EGI unless "All", as
     * ClsWosListProgg rows: the GL as nrpgl/namagl, the steps not taken yet as "-".
     */
    private JsonElement glWos(Call call) throws Refusal {
        store.user(call);
        String gl = call.query("nrpgl"), shift = call.query("shift"), egi = call.query("egi");
        JsonArray out = new JsonArray();
        if (gl == null || gl.isEmpty()) return out;
        for (JsonObject w : Json.objects(Json.array(data, "wos"))) {
            if (w.has("_expired")) continue; // an expired WO is listed only by the expired lists
            if (!Json.str(w, "plangl").equals(gl)) continue;
            if (shift != null && !shift.equals("All") && !Json.str(w, "shift").equals(shift)) continue;
            if (egi != null && !egi.isEmpty() && !egi.equals("All") && !Json.str(w, "egi").equals(egi)) continue;
            JsonObject row = Json.view(w);
            row.addProperty("nrpgl", gl);
            for (JsonObject g : Json.objects(Json.array(data, "gls"))) if (Json.str(g, "nrp").equals(gl)) row.addProperty("namagl", Json.str(g, "nama"));
            for (String step : new String[]{"startat", "stopat", "validasi_by"}) if (!row.has(step)) row.addProperty(step, "-");
            if (!row.has("pendingremark")) row.addProperty("pendingremark", "");
            out.add(row);
        }
        return out;
    }

    /**
     * ?gl=&tanggal=&nowo=: the GL taken off the WO (its plangl emptied, the removal kept in gl_removals with the date and
     * the caller); refused for an unknown WO or a GL that is not the WO's.
     */
    private JsonElement removeGl(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String gl = call.query("gl"), nowo = call.query("nowo");
        for (JsonObject w : Json.objects(Json.array(data, "wos"))) {
            if (!Json.str(w, "nowo").equals(nowo)) continue;
            if (gl == null || gl.isEmpty() || !Json.str(w, "plangl").equals(gl)) return Json.result(false, "GL " + gl + " bukan GL WO " + nowo);
            w.addProperty("plangl", "");
            w.addProperty("updateby", Json.str(account, "nrp"));
            w.addProperty("updateat", Json.now());
            JsonObject removal = new JsonObject();
            removal.addProperty("nowo", nowo);
            removal.addProperty("gl", gl);
            removal.addProperty("tanggal", call.query("tanggal"));
            removal.addProperty("by", Json.str(account, "nrp"));
            Json.array(data, "gl_removals").add(removal);
            return Json.result(true, "GL " + gl + " dihapus dari WO " + nowo);
        }
        return Json.result(false, "WO " + nowo + " tidak ditemukan");
    }

    /** ?user=: the materials a WO may move (ClsMappingMaterial rows). */
    private JsonElement materials(Call call) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject m : Json.objects(Json.array(data, "materials"))) out.add(Json.view(m));
        return out;
    }

    /**
     * ?periode=&unit=: the unit's dashboard (ClsDashboardWOS): its EGI, plan and actual WH and HM, the EGI's plan WH
     * IBS of the period (none: "0") and, as plan_wh_mtd, the estimated WH of the WOs of that EGI dated in the period;
     * null (no row) for a unit that is not known.
     */
    private JsonElement unitDashboard(Call call) throws Refusal {
        store.user(call);
        JsonObject u = unit(call.query("unit"));
        if (u == null) return JsonNull.INSTANCE;
        String periode = call.query("periode") == null ? "" : call.query("periode");
        JsonObject plan = ibs(periode, Json.str(u, "egi"));
        double used = 0;
        for (JsonObject w : Json.objects(Json.array(data, "wos"))) {
            if (!Json.str(w, "egi").equals(Json.str(u, "egi")) || !Json.str(w, "tanggal").startsWith(periode) || periode.isEmpty()) continue;
            try {
                used += Double.parseDouble(Json.str(w, "estwh"));
            } catch (NumberFormatException e) {
                // a WO without an estimate uses nothing
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("pid", Json.str(u, "pid"));
        out.addProperty("unit", Json.str(u, "unit"));
        out.addProperty("egi", Json.str(u, "egi"));
        out.addProperty("company", Json.str(u, "company"));
        out.addProperty("planwh", Json.str(u, "planwh"));
        out.addProperty("actwh", Json.str(u, "wh"));
        out.addProperty("acthm", Json.str(u, "hm"));
        out.addProperty("planwhibs", plan == null ? "0" : Json.str(plan, "planwhibs"));
        out.addProperty("plan_wh_mtd", used == Math.floor(used) ? String.valueOf((long) used) : String.valueOf(used));
        return out;
    }

    /** ?tanggal=&unit=&shift=: the unit's operator (nrp, nama); null (no row) for a unit that is not known or has none. */
    private JsonElement operator(Call call) throws Refusal {
        store.user(call);
        JsonObject u = unit(call.query("unit"));
        if (u == null || Json.str(u, "nrp").isEmpty()) return JsonNull.INSTANCE;
        JsonObject out = new JsonObject();
        out.addProperty("nrp", Json.str(u, "nrp"));
        out.addProperty("nama", Json.str(u, "namaoperator"));
        return out;
    }

    /**
     * A new WO (ClsWosHeader) of the caller's district, kept in "wos" with the next number WO-yyMM-nnnn, status "0",
     * the unit's EGI and no GL yet; refused for an unknown unit, a WO without pit or activity, or a location that is
     * no latitude/longitude.
     */
    private JsonElement insertWo(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject form = call.json().getAsJsonObject();
        JsonObject u = unit(Json.str(form, "equipno"));
        if (u == null) return Json.result(false, "Unit " + Json.str(form, "equipno") + " tidak ditemukan");
        if (Json.str(form, "area").trim().isEmpty() || Json.str(form, "activity").trim().isEmpty()) return Json.result(false, "Pit dan aktivitas wajib diisi");
        try {
            Double.parseDouble(Json.str(form, "lat").trim());
            Double.parseDouble(Json.str(form, "lon").trim());
        } catch (NumberFormatException e) {
            return Json.result(false, "Lokasi tidak valid");
        }
        JsonArray wos = Json.array(data, "wos");
        String tanggal = Json.str(form, "tanggal");
        String nowo = String.format("WO-%s-%04d", tanggal.length() >= 6 ? tanggal.substring(2, 6) : "0000", wos.size() + 1);
        JsonObject row = form.deepCopy();
        row.addProperty("_district", Json.str(account, "district"));
        row.addProperty("nowo", nowo);
        row.addProperty("codestatus", "0");
        row.addProperty("egi", Json.str(u, "egi"));
        row.addProperty("plangl", "");
        row.addProperty("createby", Json.str(account, "nrp"));
        row.addProperty("createat", Json.now());
        wos.add(row);
        return Json.result(true, "WO " + nowo + " tersimpan");
    }

    /** ?var1=: the WO with that number (ClsWosListApprv fields as kept); null (no row) for an unknown number. */
    private JsonElement wo(Call call) throws Refusal {
        store.user(call);
        for (JsonObject w : Json.objects(Json.array(data, "wos"))) {
            if (Json.str(w, "nowo").equals(call.query("var1"))) return Json.view(w);
        }
        return JsonNull.INSTANCE;
    }

    /** ?tanggal=&unit=: the unit's WOs dated that day (their estimated WH among their fields). */
    private JsonElement unitDayWos(Call call) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject w : Json.objects(Json.array(data, "wos"))) {
            if (Json.str(w, "equipno").equals(call.query("unit")) && Json.str(w, "tanggal").equals(call.query("tanggal"))) out.add(Json.view(w));
        }
        return out;
    }

    /** ?shift=: the shift's start, stop and day deviation (ClsWosWaktuShift); null (no row) for an unknown shift. */
    private JsonElement shiftTime(Call call) throws Refusal {
        store.user(call);
        for (JsonObject t : Json.objects(Json.array(data, "shift_times"))) {
            if (Json.str(t, "shift").equals(call.query("shift"))) return Json.view(t);
        }
        return JsonNull.INSTANCE;
    }

    /**
     * ?user=&shift=&status=&egi=: the caller's district's WOs of that shift that their GL has closed (closedgl), of
     * that EGI unless "All" or none, of that status code when one is sent; validated ones carry their validator
     * (validasi_by), the others "-".
     */
    private JsonElement closedWos(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String egi = call.query("egi"), status = call.query("status");
        JsonArray out = new JsonArray();
        for (JsonObject w : Json.objects(Json.array(data, "wos"))) {
            if (w.has("_expired")) continue; // an expired WO is listed only by the expired lists
            if (!Json.str(w, "_district").equalsIgnoreCase(Json.str(account, "district"))) continue;
            if (!Json.str(w, "shift").equals(call.query("shift"))) continue;
            if (!status.isEmpty() && !Json.str(w, "codestatus").equals(status)) continue;
            if (egi != null && !egi.isEmpty() && !egi.equals("All") && !Json.str(w, "egi").equals(egi)) continue;
            String closed = Json.str(w, "closedgl");
            if (closed.isEmpty() || closed.equals("-")) continue;
            JsonObject row = Json.view(w);
            for (String step : new String[]{"validasi_by", "validasi_at", "validasi_status", "validasi_remark"}) if (!row.has(step)) row.addProperty(step, "-");
            out.add(row);
        }
        return out;
    }

    /**
     * ?nomorwo=&remark=&periode=&planwh=&actualwh=&unit=&actualhm=: the WO validated by the caller (validasi_by, _at,
     * _status "1", _remark and the actual HM sent); refused for an unknown WO, one its GL has not closed, or one
     * already validated.
     */
    private JsonElement validateWo(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String nowo = call.query("nomorwo");
        JsonObject wo = null;
        for (JsonObject w : Json.objects(Json.array(data, "wos"))) if (Json.str(w, "nowo").equals(nowo)) wo = w;
        if (wo == null) return Json.result(false, "WO " + nowo + " tidak ditemukan");
        String closed = Json.str(wo, "closedgl");
        if (closed.isEmpty() || closed.equals("-")) return Json.result(false, "WO " + nowo + " belum di-close GL");
        String by = Json.str(wo, "validasi_by");
        if (!by.isEmpty() && !by.equals("-")) return Json.result(false, "WO " + nowo + " sudah divalidasi oleh " + by);
        String remark = call.query("remark").trim();
        wo.addProperty("validasi_by", Json.str(account, "nrp"));
        wo.addProperty("validasi_at", Json.now());
        wo.addProperty("validasi_status", "1");
        wo.addProperty("validasi_remark", remark.isEmpty() ? "-" : remark);
        if (!call.query("actualhm").isEmpty()) wo.addProperty("validasi_actualhm", call.query("actualhm"));
        return Json.result(true, "WO " + nowo + " tervalidasi");
    }

    /**
     * ?dstrct_code=&periode=: the WO dashboard (DashboardWO): the district's WOs of the day (periode yyyyMMdd; "daily")
     * and of its month ("monthly"), one row per department of the WO's GL (plangl, the data's "gls"; a WO with no GL
     * under "-"), with the share of WOs their GL has closed (status "Closed ...", percentage_done) and of the others.
     */
    private JsonElement woPercentages(Call call) throws Refusal {
        store.user(call);
        String district = call.query("dstrct_code");
        String periode = call.query("periode");
        JsonObject out = new JsonObject();
        out.add("daily", percentages(district, periode, false));
        out.add("monthly", percentages(district, periode.length() >= 6 ? periode.substring(0, 6) : periode, true));
        return out;
    }

    private JsonArray percentages(String district, String periode, boolean month) {
        Map<String, int[]> byDept = new java.util.LinkedHashMap<>();
        for (JsonObject w : Json.objects(Json.array(data, "wos"))) {
            String tanggal = Json.str(w, "tanggal");
            if (!Json.str(w, "_district").equals(district) || periode.isEmpty()
                    || !(month ? tanggal.startsWith(periode) : tanggal.equals(periode))) continue;
            String dept = "-";
            for (JsonObject gl : Json.objects(Json.array(data, "gls"))) {
                if (!Json.str(w, "plangl").isEmpty() && Json.str(gl, "nrp").equals(Json.str(w, "plangl"))) dept = Json.str(gl, "departemen");
            }
            int[] counts = byDept.computeIfAbsent(dept, k -> new int[2]);
            counts[0]++;
            if (Json.str(w, "status").startsWith("Closed")) counts[1]++;
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, int[]> e : byDept.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("pid", district + "-" + e.getKey() + "-" + periode);
            row.addProperty("periode", periode);
            row.addProperty("gl_dstrct_code", district);
            row.addProperty("gl_dept_code", e.getKey());
            double done = Math.round(10000.0 * e.getValue()[1] / e.getValue()[0]) / 100.0;
            row.addProperty("percentage_done", done);
            row.addProperty("percentage_notyet", Math.round((100 - done) * 100) / 100.0);
            rows.add(row);
        }
        return rows;
    }

    /**
     * ClsWosSpApprv (nowo, nrp, remark, stat, step): the "uploadfoto" step keeps the photo names of its remark (the app
     * sends them joined by ", " with each "." as ";") in the WO's "photos", with the caller and the time
     * (uploadfoto_by, uploadfoto_at); a remark without names adds none. Refused for an unknown WO or another step.
     */
    private JsonElement approvalStep(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject form = call.json().getAsJsonObject();
        String nowo = Json.str(form, "nowo");
        JsonObject wo = null;
        for (JsonObject w : Json.objects(Json.array(data, "wos"))) if (Json.str(w, "nowo").equals(nowo)) wo = w;
        if (wo == null) return Json.result(false, "WO " + nowo + " tidak ditemukan");
        if (!Json.str(form, "step").equals("uploadfoto")) return Json.result(false, "Step " + Json.str(form, "step") + " tidak dikenal");
        if (!wo.has("photos")) wo.add("photos", new JsonArray());
        int added = 0;
        for (String name : Json.str(form, "remark").split(", ")) {
            if (name.trim().isEmpty()) continue;
            wo.getAsJsonArray("photos").add(name.trim().replace(";", "."));
            added++;
        }
        wo.addProperty("uploadfoto_by", Json.str(account, "nrp"));
        wo.addProperty("uploadfoto_at", Json.now());
        return Json.result(true, added + " foto WO " + nowo + " tersimpan");
    }

    /**
     * ?user=&shift=&status=&egi=&isexpired=: the expired WOs of the caller's district (the data's "_expired" WOs, which
     * the live lists leave out; isexpired 0 gives none) of that shift, of that EGI unless "All" or none, of that
     * codestatus when one is sent (WosListExpired sends "0" for the dh and shpsv lists, none for glpsv): for "dh" those
     * that wait for the DH (approval1by "-"), for "shpsv" those the DH approved that wait for the SC-PSV's assignment
     * (approval2by "-"), for "glpsv" those with a GL, as ClsWosListProgg rows with their steps. Not expiredOnly (the
     * "...withexpired" lists of WosListAllApprActivity, no isexpired): the live and the expired WOs by the same rules.
     */
    private JsonElement listedWos(Call call, String list, boolean expiredOnly) throws Refusal {
        JsonObject account = store.user(call);
        String egi = call.query("egi"), status = call.query("status"), shift = call.query("shift");
        JsonArray out = new JsonArray();
        if (expiredOnly && !"1".equals(call.query("isexpired"))) return out;
        for (JsonObject w : Json.objects(Json.array(data, "wos"))) {
            if (expiredOnly && !w.has("_expired")) continue;
            if (!Json.str(w, "_district").equalsIgnoreCase(Json.str(account, "district"))) continue;
            if (!Json.str(w, "shift").equals(shift)) continue;
            if (status != null && !status.isEmpty() && !Json.str(w, "codestatus").equals(status)) continue;
            if (egi != null && !egi.isEmpty() && !egi.equals("All") && !Json.str(w, "egi").equals(egi)) continue;
            boolean dhWaits = Json.str(w, "approval1by").equals("-");
            if (list.equals("dh") && !dhWaits) continue;
            if (list.equals("shpsv") && (dhWaits || !Json.str(w, "approval1stat").equals("1") || !Json.str(w, "approval2by").equals("-"))) continue;
            if (list.equals("glpsv") && (Json.str(w, "plangl").isEmpty() || Json.str(w, "plangl").equals("-"))) continue;
            JsonObject row = Json.view(w);
            if (list.equals("glpsv")) {
                for (String step : new String[]{"startat", "stopat", "validasi_by"}) if (!row.has(step)) row.addProperty(step, "-");
                if (!row.has("pendingremark")) row.addProperty("pendingremark", "");
            }
            out.add(row);
        }
        return out;
    }
}
