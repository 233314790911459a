package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * PDCA of the excavator GLs (ServicePdcaExcon "ServicePdcaOBGL/..."), from its own data
 * file (backend/pdca_excon.json): the instruktur accounts, the PDCA parameters (problem groups and their
 * checks), the periods and districts, per district the GLs' OJI problems, units, road / disposal areas and
 * GLs, the GLs' achievement rows, and the PDCAs sent (kept by pid_pdca, listed back by instruktur). Every
 * call needs a valid session token.
 */
final class PdcaExconRoutes {
    private final Store store;
    private final JsonObject data;

    PdcaExconRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/pdca_excon.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicepdcaobgl/getmasterpdca", this::master);
        routes.put("GET servicepdcaobgl/getpdcaproblem", this::problems);
        routes.put("GET servicepdcaobgl/getpdcaach", this::achievement);
        routes.put("POST servicepdcaobgl/syncpdca", this::sync);
        routes.put("POST servicepdcaobgl/syncpdcabyinst", this::sentByInstruktur);
    }

    private boolean instruktur(String nrp) {
        for (JsonElement e : Json.array(data, "instruktur")) {
            if (e.getAsString().equals(nrp)) return true;
        }
        return false;
    }

    private boolean knownDistrict(String district) {
        for (JsonElement e : Json.array(data, "districts")) {
            if (e.getAsString().equalsIgnoreCase(district)) return true;
        }
        return false;
    }

    /** The rows of a list whose district key is the district. */
    private JsonArray ofDistrict(String list, String key, String district) {
        JsonArray out = new JsonArray();
        for (JsonObject o : Json.objects(Json.array(data, list))) {
            if (Json.str(o, key).equalsIgnoreCase(district)) out.add(Json.view(o));
        }
        return out;
    }

    /** The caller as the instruktur (data_emp), the active parameters, the periods and the districts; status false for one who is no instruktur. */
    private JsonElement master(Call call) throws Refusal {
        JsonObject user = store.user(call);
        if (!instruktur(Json.str(user, "nrp"))) return Json.result(false, "You are not registered as a PDCA instruktur.");
        JsonObject out = Json.result(true, "");
        JsonObject emp = new JsonObject();
        emp.addProperty("pid_user", Json.str(user, "pid_user"));
        emp.addProperty("nrp", Json.str(user, "nrp"));
        emp.addProperty("name", Json.str(user, "name"));
        emp.addProperty("distrik", Json.str(user, "district"));
        emp.addProperty("dept_code", Json.str(user, "dept_code"));
        emp.addProperty("div_func", Json.str(user, "div_func"));
        emp.addProperty("pos_title", Json.str(user, "pos_title"));
        emp.addProperty("is_editable", 1);
        out.add("data_emp", emp);
        out.add("dstrct_code", Json.array(data, "districts").deepCopy());
        JsonArray parameters = new JsonArray();
        for (JsonObject p : Json.objects(Json.array(data, "parameter"))) {
            if (Json.num(p, "is_active") == 1) parameters.add(Json.view(p));
        }
        out.add("parameter", parameters);
        out.add("periode", Json.array(data, "periode").deepCopy());
        return out;
    }

    /** ?dstrct_code: the district's GL problems and their units; status false for an unknown district. */
    private JsonElement problems(Call call) throws Refusal {
        store.user(call);
        String district = call.query("dstrct_code");
        if (!knownDistrict(district)) return Json.result(false, "Unknown district " + district + ".");
        JsonObject out = Json.result(true, "");
        out.add("pdca_problem", ofDistrict("pdca_problem", "dstrct_code_gl", district));
        out.add("pdca_problem_equipno", ofDistrict("pdca_problem_equipno", "dstrct_code_gl", district));
        return out;
    }

    /** ?dstrct_code: the district's areas, units, road and disposal GLs and GL achievement rows. */
    private JsonElement achievement(Call call) throws Refusal {
        store.user(call);
        String district = call.query("dstrct_code");
        if (!knownDistrict(district)) return Json.result(false, "Unknown district " + district + ".");
        JsonObject out = Json.result(true, "");
        out.add("area_disposal", ofDistrict("area_disposal", "dstrct_code", district));
        out.add("area_road", ofDistrict("area_road", "dstrct_code", district));
        out.add("equipno", ofDistrict("equipno", "dstrct_code", district));
        out.add("gl_disposal", ofDistrict("gl_disposal", "distrik", district));
        out.add("gl_road", ofDistrict("gl_road", "distrik", district));
        out.add("pdca_ach_detail", ofDistrict("pdca_ach_detail", "dstrct_code_gl", district));
        return out;
    }

    private JsonObject achievementRow(String pidOji) {
        for (JsonObject a : Json.objects(Json.array(data, "pdca_ach_detail"))) {
            if (Json.str(a, "pid_oji").equals(pidOji)) return a;
        }
        return null;
    }

    private boolean unitOf(String equipno, String district) {
        for (JsonObject e : Json.objects(Json.array(data, "equipno"))) {
            if (Json.str(e, "equipno").equals(equipno) && Json.str(e, "dstrct_code").equalsIgnoreCase(district)) return true;
        }
        return false;
    }

    private static Date day(String value) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        format.setLenient(false);
        try {
            return value.length() == 8 ? format.parse(value) : null;
        } catch (ParseException e) {
            return null;
        }
    }

    /** Why a PDCA row of the body cannot be taken, or null. */
    private String refusal(JsonObject row, String district, String gl, String caller) {
        if (Json.str(row, "pid_pdca").isEmpty()) return "A PDCA without pid_pdca cannot be saved.";
        JsonObject ach = achievementRow(Json.str(row, "pid_oji"));
        if (ach == null || !Json.str(ach, "dstrct_code_gl").equalsIgnoreCase(district) || !Json.str(ach, "nrp").equals(gl)) {
            return "No OJI recommendation " + Json.str(row, "pid_oji") + " of GL " + gl + " in " + district + ".";
        }
        if (!Json.str(row, "instruktur_nrp").equals(caller)) return "The instruktur of a PDCA must be the sender.";
        Date inspection = day(Json.str(row, "inspection_date"));
        if (inspection == null) return "The inspection date must be yyyyMMdd.";
        if (inspection.after(new Date())) return "The inspection date cannot be after today.";
        if (!unitOf(Json.str(row, "equipno"), district)) return "Unit " + Json.str(row, "equipno") + " is not in " + district + ".";
        double result = row.has("pdca_result") ? row.get("pdca_result").getAsDouble() : -1;
        if (result < 0 || result > 100) return "The PDCA result must lie between 0 and 100.";
        return null;
    }

    /**
     * Body ClsPdcaTrans {dstrct_code, nrp_gl, period, recommendation_week, pdca}: every row must name an OJI
     * recommendation of that GL and district, the caller as instruktur, an inspection day (yyyyMMdd) not after
     * today, a unit of the district and a result of 0-100, else the whole body is refused (status false,
     * remarks). Rows are kept by pid_pdca (sent again: replaced).
     */
    private JsonElement sync(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String district = Json.str(body, "dstrct_code"), gl = Json.str(body, "nrp_gl");
        JsonArray rows = Json.array(body, "pdca");
        if (rows.size() == 0) return Json.result(false, "No PDCA to save.");
        for (JsonObject row : Json.objects(rows)) {
            String why = refusal(row, district, gl, Json.str(user, "nrp"));
            if (why != null) return Json.result(false, why);
        }
        JsonArray kept = Json.array(data, "pdca");
        for (JsonObject row : Json.objects(rows)) {
            for (int i = kept.size() - 1; i >= 0; i--) {
                if (Json.str(kept.get(i).getAsJsonObject(), "pid_pdca").equals(Json.str(row, "pid_pdca"))) kept.remove(i);
            }
            JsonObject stored = row.deepCopy();
            stored.addProperty("_received", Json.now());
            kept.add(stored);
        }
        JsonObject out = Json.result(true, "PDCA saved.");
        out.addProperty("dstrct_code", district);
        out.addProperty("nrp_gl", gl);
        out.addProperty("period", Json.str(body, "period"));
        out.addProperty("recommendation_week", Json.num(body, "recommendation_week"));
        out.add("pdca", rows.deepCopy());
        return out;
    }

    /** Body {dstrct_code, nrp_gl = the instruktur}: the PDCAs that instruktur sent for GLs of the district; only the caller's own. */
    private JsonElement sentByInstruktur(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String district = Json.str(body, "dstrct_code"), instruktur = Json.str(body, "nrp_gl");
        if (!instruktur.equals(Json.str(user, "nrp"))) return Json.result(false, "Only your own PDCAs can be listed.");
        JsonArray rows = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, "pdca"))) {
            if (Json.str(row, "dstrct_code_gl").equalsIgnoreCase(district) && Json.str(row, "instruktur_nrp").equals(instruktur)) {
                rows.add(Json.view(row));
            }
        }
        JsonObject out = Json.result(true, "");
        out.addProperty("dstrct_code", district);
        out.addProperty("nrp_gl", instruktur);
        out.add("pdca", rows);
        return out;
    }
}
