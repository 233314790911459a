package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The fatigue check (ServiceFacheck, siteUrl + "servicefacheck/..."), from its own data file
 * (backend/facheck.json): the roster of the caller's district today (units with their operator,
 * loader and fatigue prediction), the loaders counted from it (planned units, units whose operator
 * is checked today, the percentage), the units still to check, and the checks the app sends, which
 * the lists by date and by id answer and which count as checked from then on.
 */
final class FacheckRoutes {
    private final Store store;
    private final JsonObject data;

    FacheckRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/facheck.json");
        for (JsonObject check : Json.objects(Json.array(data, "checks"))) {
            check.addProperty("datetime_input", day(-Json.num(check, "_days_ago")) + " " + Json.str(check, "_time"));
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicefacheck/getlistloader", this::loaders);
        routes.put("GET servicefacheck/getlistneedcheck", call -> units(call, true));
        routes.put("GET servicefacheck/getlistequipall", call -> units(call, false));
        routes.put("POST servicefacheck/getlisttransaksi", this::checksByDate);
        routes.put("POST servicefacheck/getlisttransaksibyid", this::checkById);
        routes.put("POST servicefacheck/facheck_join_save", this::save);
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
    }

    private List<JsonObject> roster(JsonObject account) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject unit : Json.objects(Json.array(data, "units"))) {
            if (Json.str(unit, "DISTRICT").equals(Json.str(account, "district"))) found.add(unit);
        }
        return found;
    }

    private JsonObject operator(String nrp) {
        for (JsonObject o : Json.objects(Json.array(data, "operators"))) {
            if (Json.str(o, "nrp").equals(nrp)) return o;
        }
        return null;
    }

    /** Today's check of the unit's operator on that unit, or null. */
    private JsonObject checkToday(JsonObject unit) {
        JsonObject found = null;
        for (JsonObject check : Json.objects(Json.array(data, "checks"))) {
            if (Json.str(check, "nrp").equals(Json.str(unit, "NRP")) && Json.str(check, "equip_no").equals(Json.str(unit, "EQUIP_NO"))
                    && Json.str(check, "datetime_input").startsWith(day(0))) found = check;
        }
        return found;
    }

    /** List<ClsFacheckEx>: per loader of the roster, the planned units, those checked today and the percentage. */
    private JsonElement loaders(Call call) throws Refusal {
        Map<String, JsonObject> byFleet = new LinkedHashMap<>();
        for (JsonObject unit : roster(store.user(call))) {
            JsonObject loader = byFleet.computeIfAbsent(Json.str(unit, "FLEET_NO"), fleet -> {
                JsonObject o = new JsonObject();
                o.addProperty("DISTRICT", Json.str(unit, "DISTRICT"));
                o.addProperty("LOCATION_DESC", Json.str(unit, "LOCATION_DESC"));
                o.addProperty("FLEET_NO", fleet);
                o.addProperty("SHIFT", Json.str(unit, "SHIFT"));
                o.addProperty("TANGGAL", day(0));
                o.addProperty("PLANNING", 0);
                o.addProperty("AKTUAL", 0);
                return o;
            });
            loader.addProperty("PLANNING", Json.num(loader, "PLANNING") + 1);
            if (checkToday(unit) != null) loader.addProperty("AKTUAL", Json.num(loader, "AKTUAL") + 1);
        }
        JsonArray list = new JsonArray();
        for (JsonObject loader : byFleet.values()) {
            loader.addProperty("PERCENTAGE", String.valueOf(Json.num(loader, "AKTUAL") * 100 / Json.num(loader, "PLANNING")));
            loader.addProperty("PLANNING", Json.str(loader, "PLANNING"));
            loader.addProperty("AKTUAL", Json.str(loader, "AKTUAL"));
            list.add(loader);
        }
        return list;
    }

    /**
     * The roster's units today with their operator's name: all of them (ClsFacheckEq, with who
     * checked the operator and when, "" while not checked) or only those not checked yet
     * (ClsFacheckNeedCheck).
     */
    private JsonElement units(Call call, boolean needCheckOnly) throws Refusal {
        JsonArray list = new JsonArray();
        for (JsonObject unit : roster(store.user(call))) {
            JsonObject check = checkToday(unit);
            if (needCheckOnly && check != null) continue;
            JsonObject o = Json.view(unit);
            o.addProperty("NAMA", Json.str(operator(Json.str(unit, "NRP")), "nama"));
            o.addProperty("TANGGAL", day(0));
            if (!needCheckOnly) {
                o.addProperty("NRP_PELAKU", Json.str(check, "insert_by"));
                o.addProperty("NAMA_PEMBUAT", Json.str(store.accountByNrp(Json.str(check, "insert_by")), "name"));
                o.addProperty("DATETIME_INPUT", Json.str(check, "datetime_input"));
            } else {
                o.remove("PARKIR_DESC");
                o.remove("LOCATION_DESC");
            }
            list.add(o);
        }
        return list;
    }

    /** A stored check as ClsFacheckList: its answers, the operator's name, dept and position, and the checker's. */
    private JsonObject transaction(JsonObject check) {
        JsonObject o = Json.view(check);
        JsonObject operator = operator(Json.str(check, "nrp"));
        JsonObject checker = store.accountByNrp(Json.str(check, "insert_by"));
        o.addProperty("nama", Json.str(operator, "nama"));
        o.addProperty("dept", Json.str(operator, "dept"));
        o.addProperty("jabatan", Json.str(operator, "jabatan"));
        o.addProperty("nama_pembuat", Json.str(checker, "name"));
        o.addProperty("dept_pembuat", Json.str(checker, "div_func"));
        o.addProperty("jabatan_pembuat", Json.str(checker, "pos_title"));
        o.addProperty("id_kimper_convert", Json.str(check, "id_kimper").toUpperCase(Locale.ROOT));
        return o;
    }

    private boolean ofDistrict(JsonObject check, JsonObject account) {
        for (JsonObject unit : roster(account)) {
            if (Json.str(unit, "EQUIP_NO").equals(Json.str(check, "equip_no"))) return true;
        }
        return false;
    }

    /** Body {awal, akhir} (yyyy-MM-dd): the district's checks input on those days, newest first. */
    private JsonElement checksByDate(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String from = Json.str(body, "awal"), to = Json.str(body, "akhir");
        if (!from.matches("\\d{4}-\\d{2}-\\d{2}") || !to.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new Refusal(400, "awal and akhir must be dates (yyyy-MM-dd).");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject check : Json.objects(Json.array(data, "checks"))) {
            String date = Json.str(check, "datetime_input").substring(0, 10);
            if (ofDistrict(check, account) && date.compareTo(from) >= 0 && date.compareTo(to) <= 0) found.add(check);
        }
        found.sort((a, b) -> Json.str(b, "datetime_input").compareTo(Json.str(a, "datetime_input")));
        JsonArray list = new JsonArray();
        for (JsonObject check : found) list.add(transaction(check));
        return list;
    }

    /** Body {id}: the check with that id, as a list of one (empty when there is none). */
    private JsonElement checkById(Call call) throws Refusal {
        store.user(call);
        String id = Json.str(call.json().getAsJsonObject(), "id");
        JsonArray list = new JsonArray();
        for (JsonObject check : Json.objects(Json.array(data, "checks"))) {
            if (Json.str(check, "id").equals(id)) list.add(transaction(check));
        }
        return list;
    }

    /**
     * Body: the app's unsynced checks (tbl_t_facheck_verftw_v2 rows). Each needs a pid, an nrp and a
     * unit of the caller's district, else nothing is stored and the answer is 400; a pid sent again
     * replaces its check. The caller is the checker (insert_by).
     */
    private JsonElement save(Call call) throws Refusal {
        JsonObject account = store.user(call);
        List<JsonObject> rows = Json.objects(call.json().getAsJsonArray());
        for (JsonObject row : rows) {
            if (Json.str(row, "pid").isEmpty() || Json.str(row, "nrp").trim().isEmpty()) {
                throw new Refusal(400, "pid and nrp are required.");
            }
            if (!ofDistrict(row, account)) throw new Refusal(400, "Unit " + Json.str(row, "equip_no") + " is not in the roster of " + Json.str(account, "district") + ".");
        }
        JsonArray checks = Json.array(data, "checks");
        for (JsonObject row : rows) {
            JsonObject check = row.deepCopy();
            check.remove("sync_status");
            check.addProperty("id", Json.str(row, "pid"));
            check.addProperty("insert_by", Json.str(account, "nrp"));
            for (int i = checks.size() - 1; i >= 0; i--) {
                if (Json.str(checks.get(i).getAsJsonObject(), "id").equals(Json.str(row, "pid"))) checks.remove(i);
            }
            checks.add(check);
        }
        return Json.result(true, rows.size() + " data tersimpan");
    }
}
