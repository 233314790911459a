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
 * MDS OCR (part general_jiep_mds_ocr), from its own data file (backend/mds_ocr.json):
 * <ul>
 * <li>the CnM summary (ServiceCNM/getSummaryCnc ... DetailOpr): each operator of a GL has a daily and a
 * monthly CnM of a month, done or not; the summary counts them per department, the details per GL and per
 * operator. Months are kept relative to today ("_month": 0 this month, -1 the month before).</li>
 * <li>the section head setting (ServiceZentaNor/getFilterSettingSectHead ... SubmitSettingSectHead): the
 * districts a user sets, each district's GLs, section heads, areas, clusters and shifts; a submitted
 * setting is stored with its GL and the GL's row then shows it (status 1).</li>
 * <li>the site ranking (ServiceZentaNor/GetRankingUnit, GetRankingEgi, GetRankingSite): each district's
 * actual and achievement of a performance indicator (pi) for a unit model and EGI, per month (relative to
 * today) or week; the units and EGIs offered are those ranked for the pi (and unit).</li>
 * </ul>
 * Every call needs a valid session token.
 */
final class MdsOcrRoutes {
    private static final String ALL = "All";
    private final Store store;
    private final JsonObject data;

    MdsOcrRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/mds_ocr.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicecnm/getsummarycnc", this::cnmSummary);
        routes.put("GET servicecnm/getsummarycncmonthlydetail", call -> glSummary(call, "monthly_done"));
        routes.put("GET servicecnm/getsummarycncdailydetail", call -> glSummary(call, "daily_done"));
        routes.put("GET servicecnm/getsummarycncmonthlydetailopr", call -> operators(call, "monthly_done"));
        routes.put("GET servicecnm/getsummarycncdailydetailopr", call -> operators(call, "daily_done"));
        routes.put("GET servicezentanor/getfiltersettingsecthead", this::sectHeadDistricts);
        routes.put("GET servicezentanor/getfiltersettingsectheaddstrct", this::sectHeadFilters);
        routes.put("GET servicezentanor/getlistsettingsecthead", this::sectHeadSettings);
        routes.put("POST servicezentanor/submitsettingsecthead", this::submitSectHead);
        routes.put("GET servicezentanor/getcategoryarea", call -> wrapped(call, rows("area_categories", null, null)));
        routes.put("GET servicezentanor/getarea", call -> wrapped(call, rows("areas", "category_area", call.query("category_area"))));
        routes.put("GET servicezentanor/getshift", call -> wrapped(call, rows("shifts", "dstrct_code", call.query("district"))));
        routes.put("GET servicezentanor/getcluster", this::clusters);
        routes.put("GET servicezentanor/getrankingunit", call -> rankingChoices(call, "unit"));
        routes.put("GET servicezentanor/getrankingegi", call -> rankingChoices(call, "egi"));
        routes.put("GET servicezentanor/getrankingsite", this::rankingSites);
    }

    /** yyyyMM of a month relative to this one. */
    private static String period(int offset) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, offset);
        return new SimpleDateFormat("yyyyMM", Locale.ROOT).format(c.getTime());
    }

    /** The CnM operator rows of a period and district (and department and GL when given). */
    private List<JsonObject> cnm(String periode, String district, String dept, String gl) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Json.objects(Json.array(data, "cnm_operators"))) {
            if (!period(Json.num(o, "_month")).equals(periode) || !Json.str(o, "distrik").equalsIgnoreCase(district)) continue;
            if (dept != null && !Json.str(o, "dept_code").equalsIgnoreCase(dept)) continue;
            if (gl != null && !Json.str(o, "gl_nrp").equals(gl)) continue;
            out.add(o);
        }
        return out;
    }

    /** ?periode=yyyyMM&dstrct_code=: per department the share of daily and monthly CnM done, and the blank sheets. */
    private JsonElement cnmSummary(Call call) throws Refusal {
        store.user(call);
        String periode = call.query("periode"), district = call.query("dstrct_code");
        Map<String, List<JsonObject>> byDept = new LinkedHashMap<>();
        for (JsonObject o : cnm(periode, district, null, null)) byDept.computeIfAbsent(Json.str(o, "dept_code"), k -> new ArrayList<>()).add(o);
        JsonArray daily = new JsonArray(), monthly = new JsonArray(), blank = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> dept : byDept.entrySet()) {
            daily.add(share(dept.getKey(), dept.getValue(), "daily_done"));
            monthly.add(share(dept.getKey(), dept.getValue(), "monthly_done"));
        }
        Map<String, JsonArray> blankByDept = new LinkedHashMap<>();
        for (JsonObject b : Json.objects(Json.array(data, "blank_sheets"))) {
            if (!period(Json.num(b, "_month")).equals(periode) || !Json.str(b, "gl_dstrct_code").equalsIgnoreCase(district)) continue;
            JsonObject row = Json.view(b);
            row.addProperty("periode", periode);
            blankByDept.computeIfAbsent(Json.str(b, "gl_dept_code"), k -> new JsonArray()).add(row);
        }
        for (Map.Entry<String, JsonArray> dept : blankByDept.entrySet()) {
            JsonObject sheet = new JsonObject();
            sheet.addProperty("dept_code", dept.getKey());
            sheet.add("detail", dept.getValue());
            blank.add(sheet);
        }
        JsonObject answer = new JsonObject();
        answer.add("daily", daily);
        answer.add("monthly", monthly);
        answer.add("blank", blank);
        return answer;
    }

    private static JsonObject share(String dept, List<JsonObject> rows, String doneKey) {
        int done = 0;
        for (JsonObject o : rows) if (Json.bool(o, doneKey)) done++;
        JsonObject s = new JsonObject();
        s.addProperty("gl_dept_code", dept);
        s.addProperty("percentage_done", Math.round(done * 10000.0 / rows.size()) / 100.0);
        s.addProperty("percentage_notyet", Math.round((rows.size() - done) * 10000.0 / rows.size()) / 100.0);
        return s;
    }

    /** ?periode&dstrct_code&dept_code: each GL of the department with its operators' CnM done and all. */
    private JsonElement glSummary(Call call, String doneKey) throws Refusal {
        store.user(call);
        Map<String, JsonObject> gls = new LinkedHashMap<>();
        for (JsonObject o : cnm(call.query("periode"), call.query("dstrct_code"), call.query("dept_code"), null)) {
            JsonObject gl = gls.computeIfAbsent(Json.str(o, "gl_nrp"), nrp -> {
                JsonObject g = new JsonObject();
                g.addProperty("gl_superior_nrp", nrp);
                g.addProperty("gl_superior_name", Json.str(o, "gl_name"));
                g.addProperty("gl_dstrct_code", Json.str(o, "distrik"));
                g.addProperty("gl_dept_code", Json.str(o, "dept_code"));
                g.addProperty("periode", call.query("periode"));
                g.addProperty("jml_done", 0);
                g.addProperty("jml_all", 0);
                return g;
            });
            gl.addProperty("jml_all", Json.num(gl, "jml_all") + 1);
            if (Json.bool(o, doneKey)) gl.addProperty("jml_done", Json.num(gl, "jml_done") + 1);
        }
        JsonArray out = new JsonArray();
        for (JsonObject g : gls.values()) out.add(g);
        return out;
    }

    /** ?periode&dstrct_code&dept_code&gl_nrp&status (All, Done, Not Yet): the GL's operators and their CnM. */
    private JsonElement operators(Call call, String doneKey) throws Refusal {
        store.user(call);
        String status = call.query("status");
        JsonArray out = new JsonArray();
        for (JsonObject o : cnm(call.query("periode"), call.query("dstrct_code"), call.query("dept_code"), call.query("gl_nrp"))) {
            String state = Json.bool(o, doneKey) ? "Done" : "Not Yet";
            if (!status.isEmpty() && !status.equalsIgnoreCase(ALL) && !status.equalsIgnoreCase(state)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("pid", Json.str(o, "pid"));
            row.addProperty("dept_code", Json.str(o, "dept_code"));
            row.addProperty("distrik", Json.str(o, "distrik"));
            row.addProperty("operator_nrp", Json.str(o, "operator_nrp"));
            row.addProperty("operator_name", Json.str(o, "operator_name"));
            row.addProperty("status", state);
            out.add(row);
        }
        return out;
    }

    /** The rows of a list (those whose key has the value, when a key is given). */
    private JsonArray rows(String list, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonObject o : Json.objects(Json.array(data, list))) {
            if (key == null || Json.str(o, key).equalsIgnoreCase(value)) out.add(Json.view(o));
        }
        return out;
    }

    /** {status, remarks, data}: status false with a remark when the list is empty. */
    private JsonElement wrapped(Call call, JsonArray rows) throws Refusal {
        store.user(call);
        JsonObject answer = Json.result(rows.size() > 0, rows.size() > 0 ? "" : "Data tidak ditemukan");
        answer.add("data", rows);
        return answer;
    }

    /** The districts the user (?user= pid_user) sets section heads in. */
    private List<String> districts(String user) {
        List<String> out = new ArrayList<>();
        JsonObject sites = data.getAsJsonObject("sect_head_sites");
        if (sites.has(user)) for (JsonElement d : sites.getAsJsonArray(user)) out.add(d.getAsString());
        return out;
    }

    private JsonElement sectHeadDistricts(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (String d : districts(call.query("user"))) list.add(d);
        JsonObject answer = new JsonObject();
        answer.add("district", list);
        return answer;
    }

    private List<JsonObject> gls(String district) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : Json.objects(Json.array(data, "gls"))) if (Json.str(g, "dstrct_code").equalsIgnoreCase(district)) out.add(g);
        return out;
    }

    /** ?dstrct_code=: the GL filter (All first), the district's section heads and the GLs' position titles (All first). */
    private JsonElement sectHeadFilters(Call call) throws Refusal {
        store.user(call);
        String district = call.query("dstrct_code");
        Set<String> nrps = new LinkedHashSet<>(), titles = new LinkedHashSet<>();
        nrps.add(ALL);
        titles.add(ALL);
        for (JsonObject g : gls(district)) {
            nrps.add(Json.str(g, "gl_fleet_nrp"));
            titles.add(Json.str(g, "gl_fleet_postitle"));
        }
        JsonObject answer = new JsonObject();
        JsonArray glArray = new JsonArray(), titleArray = new JsonArray();
        for (String n : nrps) glArray.add(n);
        for (String t : titles) titleArray.add(t);
        answer.add("gl_opr_nrp", glArray);
        answer.add("pos_title", titleArray);
        answer.add("sh_opr_nrp", rows("section_heads", "_district", district));
        return answer;
    }

    private JsonObject setting(String district, String glNrp) {
        for (JsonObject s : Json.objects(Json.array(data, "sect_head_settings"))) {
            if (Json.str(s, "dstrct_code").equalsIgnoreCase(district) && Json.str(s, "gl_fleet_nrp").equals(glNrp)) return s;
        }
        return null;
    }

    /** ?user&district&gl_opr_nrp&pos_title: the district's GLs (filtered unless All), each with its setting (status 1) or none (status 0). */
    private JsonElement sectHeadSettings(Call call) throws Refusal {
        store.user(call);
        String district = call.query("district"), gl = call.query("gl_opr_nrp"), title = call.query("pos_title");
        JsonArray out = new JsonArray();
        if (!districts(call.query("user")).contains(district)) return out;
        for (JsonObject g : gls(district)) {
            if (!gl.equalsIgnoreCase(ALL) && !gl.isEmpty() && !Json.str(g, "gl_fleet_nrp").equals(gl)) continue;
            if (!title.equalsIgnoreCase(ALL) && !title.isEmpty() && !Json.str(g, "gl_fleet_postitle").equalsIgnoreCase(title)) continue;
            JsonObject row = Json.view(g);
            JsonObject s = setting(district, Json.str(g, "gl_fleet_nrp"));
            if (s != null) for (Map.Entry<String, JsonElement> e : s.entrySet()) row.add(e.getKey(), e.getValue().deepCopy());
            row.addProperty("status", s == null ? 0 : 1);
            out.add(row);
        }
        return out;
    }

    private static final String[] REQUIRED = {"dstrct_code", "gl_fleet_nrp", "category_area", "area_pid", "sh_fleet_nrp", "startdate", "enddate", "shift_gl", "shift_sect"};

    /**
     * The setting of a GL (ClsSubmitSectHead): stored in place of the GL's earlier one. Refused: a missing
     * field, a GL or section head not of that district, an area not of the category, an end before the start.
     */
    private JsonElement submitSectHead(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        for (String key : REQUIRED) if (Json.str(body, key).trim().isEmpty()) return Json.result(false, key + " harus diisi");
        String district = Json.str(body, "dstrct_code");
        boolean glKnown = false, shKnown = false;
        for (JsonObject g : gls(district)) glKnown |= Json.str(g, "gl_fleet_nrp").equals(Json.str(body, "gl_fleet_nrp"));
        for (JsonObject s : Json.objects(rows("section_heads", "_district", district))) shKnown |= Json.str(s, "NRP").equals(Json.str(body, "sh_fleet_nrp"));
        if (!glKnown) return Json.result(false, "GL " + Json.str(body, "gl_fleet_nrp") + " bukan GL distrik " + district);
        if (!shKnown) return Json.result(false, "Sect. Head " + Json.str(body, "sh_fleet_nrp") + " bukan Sect. Head distrik " + district);
        Set<String> areas = new LinkedHashSet<>();
        for (JsonObject a : Json.objects(rows("areas", "category_area", Json.str(body, "category_area")))) areas.add(Json.str(a, "area_pid"));
        for (String pid : Json.str(body, "area_pid").split(", ")) {
            if (!areas.contains(pid.trim())) return Json.result(false, "Area " + pid + " bukan area kategori " + Json.str(body, "category_area"));
        }
        if (Json.str(body, "enddate").compareTo(Json.str(body, "startdate")) < 0) return Json.result(false, "End date sebelum start date");
        JsonArray settings = Json.array(data, "sect_head_settings");
        JsonObject old = setting(district, Json.str(body, "gl_fleet_nrp"));
        if (old != null) settings.remove(old);
        settings.add(body);
        return Json.result(true, "Setting Sect. Head " + Json.str(body, "gl_fleet_nrp") + " tersimpan");
    }

    /** ?nrp (a GL)&startDate&endDate: the clusters of the GL's district. */
    private JsonElement clusters(Call call) throws Refusal {
        String district = "";
        for (JsonObject g : Json.objects(Json.array(data, "gls"))) if (Json.str(g, "gl_fleet_nrp").equals(call.query("nrp"))) district = Json.str(g, "dstrct_code");
        store.user(call);
        JsonObject answer = Json.result(true, "");
        answer.add("data", rows("clusters", "dstrct_code", district));
        return answer;
    }

    /** ?pi (and ?unit for the EGIs): the units or EGIs ranked for that indicator, once each. */
    private JsonElement rankingChoices(Call call, String key) throws Refusal {
        Set<String> seen = new LinkedHashSet<>();
        JsonArray out = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "rankings"))) {
            if (!Json.str(r, "parameter").equalsIgnoreCase(call.query("pi"))) continue;
            if (key.equals("egi") && !call.query("unit").isEmpty() && !Json.str(r, "unit").equalsIgnoreCase(call.query("unit"))) continue;
            if (!seen.add(Json.str(r, key))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("pid", String.valueOf(seen.size()));
            o.addProperty(key, Json.str(r, key));
            if (key.equals("egi")) o.addProperty("unit", Json.str(r, "unit"));
            o.addProperty("parameter", Json.str(r, "parameter"));
            out.add(o);
        }
        return wrapped(call, out);
    }

    private static boolean allOr(String wanted, String value) {
        return wanted.isEmpty() || wanted.equalsIgnoreCase(ALL) || wanted.equalsIgnoreCase(value);
    }

    /** ?pi&unit&periode&egi&level&week&cluster (All for any): the districts, best achievement first, numbered. */
    private JsonElement rankingSites(Call call) throws Refusal {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : Json.objects(Json.array(data, "rankings"))) {
            if (!Json.str(r, "parameter").equalsIgnoreCase(call.query("pi")) || !Json.str(r, "unit").equalsIgnoreCase(call.query("unit"))
                    || !Json.str(r, "egi").equalsIgnoreCase(call.query("egi")) || !period(Json.num(r, "_month")).equals(call.query("periode"))
                    || !Json.str(r, "d_level").equalsIgnoreCase(call.query("level")) || !allOr(call.query("week"), Json.str(r, "d_weekmonth"))
                    || !allOr(call.query("cluster"), Json.str(r, "cluster"))) continue;
            found.add(r);
        }
        found.sort((a, b) -> Double.compare(b.get("achievement").getAsDouble(), a.get("achievement").getAsDouble()));
        JsonArray out = new JsonArray();
        for (JsonObject r : found) {
            JsonObject o = Json.view(r);
            o.addProperty("pid", out.size() + 1);
            o.addProperty("periode", call.query("periode"));
            out.add(o);
        }
        return wrapped(call, out);
    }
}
