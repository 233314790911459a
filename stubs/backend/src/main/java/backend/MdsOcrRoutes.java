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
 * MDS OCR, from its own data file (backend/mds_ocr.json):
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
 * <li>the GL loader mapping (ServiceZentaNor/GetFilterMappingGlLoaderNew ... DeleteMappingGlLoader): each
 * district's loaders, and per day (yyyyMMdd, kept relative to today) and shift the GL fleet, GL disposal and
 * section head each loader is mapped to; a GL's submitted list replaces its mappings of that day and shift.</li>
 * <li>the older standing GL loader mapping (ServiceZentaNor/getListMappingGlLoader, getHistoryGlLoader,
 * SubmitGlLoaderNew): a loader's GL fleet per shift for a period (start and end dates, kept relative to today);
 * a new mapping ends the one it overlaps, which then shows in the loader's history.</li>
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
        routes.put("GET servicezentanor/getfiltermappingglloadernew", this::mappingFilters);
        routes.put("GET servicezentanor/getmappingglloadernew", this::loaderMappings);
        routes.put("GET servicezentanor/getmappingglloaderfleet", this::fleetMappings);
        routes.put("GET servicezentanor/getloader", this::freeLoaders);
        routes.put("GET servicezentanor/getglsh", this::glSh);
        routes.put("POST servicezentanor/submitmappingglloader", this::submitMappings);
        routes.put("POST servicezentanor/deletemappingglloader", this::deleteMapping);
        routes.put("GET servicezentanor/getlistmappingglloader", this::standingMappings);
        routes.put("GET servicezentanor/gethistoryglloader", this::standingHistory);
        routes.put("POST servicezentanor/submitglloadernew", this::submitStanding);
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

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(c.getTime());
    }

    /** The stored mappings, with the data file's day offsets turned into dates once. */
    private JsonArray mappings() {
        JsonArray all = Json.array(data, "gl_mappings");
        for (JsonObject m : Json.objects(all)) {
            if (m.has("_day")) {
                m.addProperty("trans_date", day(Json.num(m, "_day")));
                m.remove("_day");
            }
        }
        return all;
    }

    private JsonObject mapping(String district, String shift, String date, String loader) {
        for (JsonObject m : Json.objects(mappings())) {
            if (Json.str(m, "dstrct_code").equalsIgnoreCase(district) && Json.str(m, "shift").equalsIgnoreCase(shift)
                    && Json.str(m, "trans_date").equals(date) && Json.str(m, "cn_loader").equalsIgnoreCase(loader)) return m;
        }
        return null;
    }

    private List<String> loaders(String district) {
        List<String> out = new ArrayList<>();
        for (JsonObject l : Json.objects(Json.array(data, "loaders"))) if (Json.str(l, "dstrct_code").equalsIgnoreCase(district)) out.add(Json.str(l, "cn_loader"));
        return out;
    }

    private static JsonObject glResponse(boolean status, String remarks) {
        JsonObject o = Json.result(status, remarks);
        o.addProperty("err", "");
        return o;
    }

    /** The caller's districts and their shifts. */
    private JsonElement mappingFilters(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray districts = new JsonArray(), shifts = new JsonArray();
        for (String d : districts(Json.str(account, "pid_user"))) {
            districts.add(d);
            shifts.addAll(rows("shifts", "dstrct_code", d));
        }
        JsonObject answer = new JsonObject();
        answer.add("district", districts);
        answer.add("shift", shifts);
        return answer;
    }

    /** ?dstrct_code&shift&trans_date: every loader of the district, with its mapping (status 1) or none (status 0). */
    private JsonElement loaderMappings(Call call) throws Refusal {
        store.user(call);
        String district = call.query("dstrct_code"), shift = call.query("shift"), date = call.query("trans_date");
        JsonArray out = new JsonArray();
        for (String loader : loaders(district)) {
            JsonObject m = mapping(district, shift, date, loader);
            JsonObject row = m == null ? new JsonObject() : Json.view(m);
            if (m == null) {
                row.addProperty("dstrct_code", district);
                row.addProperty("shift", shift);
                row.addProperty("trans_date", date);
                row.addProperty("cn_loader", loader);
            }
            row.addProperty("status", m == null ? 0 : 1);
            out.add(row);
        }
        JsonObject answer = glResponse(true, "");
        answer.add("data", out);
        return answer;
    }

    /** ?dstrct_code&shift&trans_date&gl_fleet_nrp: the loaders that GL has that day and shift. */
    private JsonElement fleetMappings(Call call) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject m : Json.objects(mappings())) {
            if (Json.str(m, "dstrct_code").equalsIgnoreCase(call.query("dstrct_code")) && Json.str(m, "shift").equalsIgnoreCase(call.query("shift"))
                    && Json.str(m, "trans_date").equals(call.query("trans_date")) && Json.str(m, "gl_fleet_nrp").equals(call.query("gl_fleet_nrp"))) {
                JsonObject row = Json.view(m);
                row.addProperty("status", 1);
                out.add(row);
            }
        }
        JsonObject answer = glResponse(true, "");
        answer.add("data", out);
        return answer;
    }

    /** ?dstrct_code&shift&trans_date: the district's loaders not mapped that day and shift. */
    private JsonElement freeLoaders(Call call) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (String loader : loaders(call.query("dstrct_code"))) {
            if (mapping(call.query("dstrct_code"), call.query("shift"), call.query("trans_date"), loader) == null) out.add(loader);
        }
        JsonObject answer = glResponse(true, "");
        answer.add("loader", out);
        return answer;
    }

    /** ?dstrct_code: the district's GLs (fleet and disposal) and section heads, as ClsGlSh. */
    private JsonElement glSh(Call call) throws Refusal {
        store.user(call);
        String district = call.query("dstrct_code");
        JsonArray gls = new JsonArray(), shs = new JsonArray();
        for (JsonObject g : gls(district)) {
            JsonObject o = new JsonObject();
            o.addProperty("POSITION_ID", Json.str(g, "gl_fleet_posid"));
            o.addProperty("NRP", Json.str(g, "gl_fleet_nrp"));
            o.addProperty("NAME", Json.str(g, "gl_fleet_nama"));
            o.addProperty("POS_TITLE", Json.str(g, "gl_fleet_postitle"));
            o.addProperty("DSTRCT_CODE", district);
            gls.add(o);
        }
        for (JsonObject sh : Json.objects(rows("section_heads", "_district", district))) {
            sh.addProperty("DSTRCT_CODE", district);
            shs.add(sh);
        }
        JsonObject answer = glResponse(true, "");
        answer.add("gl_fleet", gls);
        answer.add("gl_disposal", gls.deepCopy());
        answer.add("sh", shs);
        return answer;
    }

    private static final String[] MAPPING_REQUIRED = {"dstrct_code", "trans_date", "shift", "cn_loader", "gl_fleet_nrp", "gl_disposal_nrp", "sh_fleet_nrp"};

    /**
     * A GL's loaders for a day and shift (a list of ClsListMappingGlLoaderNew): they replace that GL's mappings
     * of the day and shift. Refused: an empty list, a missing field, a loader not of the district or mapped
     * to another GL that day and shift.
     */
    private JsonElement submitMappings(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray list = call.json().getAsJsonArray();
        if (list.size() == 0) return Json.result(false, "Tidak ada loader");
        for (JsonObject m : Json.objects(list)) {
            for (String key : MAPPING_REQUIRED) if (Json.str(m, key).trim().isEmpty()) return Json.result(false, key + " harus diisi");
            if (!loaders(Json.str(m, "dstrct_code")).contains(Json.str(m, "cn_loader"))) return Json.result(false, "Loader " + Json.str(m, "cn_loader") + " bukan loader distrik " + Json.str(m, "dstrct_code"));
            JsonObject other = mapping(Json.str(m, "dstrct_code"), Json.str(m, "shift"), Json.str(m, "trans_date"), Json.str(m, "cn_loader"));
            if (other != null && !Json.str(other, "gl_fleet_nrp").equals(Json.str(m, "gl_fleet_nrp"))) {
                return Json.result(false, "Loader " + Json.str(m, "cn_loader") + " sudah termapping ke GL " + Json.str(other, "gl_fleet_nrp"));
            }
        }
        JsonObject first = list.get(0).getAsJsonObject();
        JsonArray all = mappings();
        for (JsonObject m : Json.objects(all)) {
            if (Json.str(m, "dstrct_code").equalsIgnoreCase(Json.str(first, "dstrct_code")) && Json.str(m, "shift").equalsIgnoreCase(Json.str(first, "shift"))
                    && Json.str(m, "trans_date").equals(Json.str(first, "trans_date")) && Json.str(m, "gl_fleet_nrp").equals(Json.str(first, "gl_fleet_nrp"))) all.remove(m);
        }
        for (JsonObject m : Json.objects(list)) {
            m.addProperty("created_by", Json.str(account, "username"));
            m.addProperty("created_date", Json.now());
            all.add(m);
        }
        return Json.result(true, list.size() + " loader termapping ke GL " + Json.str(first, "gl_fleet_nrp"));
    }

    /** One mapping (ClsListMappingGlLoaderNew): removed (by its day, shift and loader); 404 when there is none. */
    private JsonElement deleteMapping(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject m = mapping(Json.str(body, "dstrct_code"), Json.str(body, "shift"), Json.str(body, "trans_date"), Json.str(body, "cn_loader"));
        if (m == null) throw new Refusal(404, "Mapping tidak ditemukan");
        mappings().remove(m);
        return glResponse(true, "Loader " + Json.str(body, "cn_loader") + " dihapus");
    }

    private static final SimpleDateFormat DATE = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);

    /** The standing mappings, with the data file's day offsets turned into dates once. */
    private JsonArray standing() {
        JsonArray all = Json.array(data, "loader_gl");
        for (JsonObject m : Json.objects(all)) {
            if (m.has("_start")) {
                m.addProperty("startdate", DATE.format(dayOf(Json.num(m, "_start"))));
                m.addProperty("enddate", DATE.format(dayOf(Json.num(m, "_end"))));
                m.remove("_start");
                m.remove("_end");
            }
        }
        return all;
    }

    private static java.util.Date dayOf(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return c.getTime();
    }

    /** The loaders of a district: those of the daily mapping and those with a standing mapping. */
    private Set<String> standingLoaders(String district) {
        Set<String> out = new LinkedHashSet<>(loaders(district));
        for (JsonObject m : Json.objects(standing())) if (Json.str(m, "dstrct_code").equalsIgnoreCase(district)) out.add(Json.str(m, "cn_loader"));
        return out;
    }

    /**
     * ?user&district&shift&equip_no: each loader of the district (all the user's districts when none is
     * given) and shift (all the district's when none), with its GL of today (status 1) or none (status 0);
     * equip_no keeps that loader only.
     */
    private JsonElement standingMappings(Call call) throws Refusal {
        store.user(call);
        String today = DATE.format(new java.util.Date());
        String district = call.query("district"), shift = call.query("shift"), unit = call.query("equip_no");
        List<String> userDistricts = districts(call.query("user"));
        JsonArray out = new JsonArray();
        for (String d : userDistricts) {
            if (district != null && !district.isEmpty() && !d.equalsIgnoreCase(district)) continue;
            List<String> shifts = new ArrayList<>();
            if (shift != null && !shift.isEmpty()) shifts.add(shift);
            else for (JsonObject s : Json.objects(rows("shifts", "dstrct_code", d))) shifts.add(Json.str(s, "shift_galrito"));
            for (String loader : standingLoaders(d)) {
                if (unit != null && !unit.isEmpty() && !loader.equalsIgnoreCase(unit)) continue;
                for (String sh : shifts) {
                    JsonObject row = null;
                    for (JsonObject m : Json.objects(standing())) {
                        if (Json.str(m, "dstrct_code").equalsIgnoreCase(d) && Json.str(m, "cn_loader").equalsIgnoreCase(loader) && Json.str(m, "shift").equalsIgnoreCase(sh)
                                && Json.str(m, "startdate").compareTo(today) <= 0 && Json.str(m, "enddate").compareTo(today) >= 0) row = Json.view(m);
                    }
                    if (row == null) {
                        row = new JsonObject();
                        row.addProperty("pid", "");
                        row.addProperty("dstrct_code", d);
                        row.addProperty("shift", sh);
                        row.addProperty("cn_loader", loader);
                    }
                    row.addProperty("status", row.has("gl_fleet_nrp") ? 1 : 0);
                    out.add(row);
                }
            }
        }
        return out;
    }

    /** ?equip_no&shift: the loader's GLs of that shift, latest start first (gl_fleet_name as the history reads it). */
    private JsonElement standingHistory(Call call) throws Refusal {
        store.user(call);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : Json.objects(standing())) {
            if (Json.str(m, "cn_loader").equalsIgnoreCase(call.query("equip_no")) && Json.str(m, "shift").equalsIgnoreCase(call.query("shift"))) found.add(m);
        }
        found.sort((a, b) -> Json.str(b, "startdate").compareTo(Json.str(a, "startdate")));
        JsonArray out = new JsonArray();
        for (JsonObject m : found) {
            JsonObject h = new JsonObject();
            h.addProperty("gl_fleet_nrp", Json.str(m, "gl_fleet_nrp"));
            h.addProperty("gl_fleet_name", Json.str(m, "gl_fleet_nama"));
            h.addProperty("startdate", Json.str(m, "startdate"));
            h.addProperty("enddate", Json.str(m, "enddate"));
            out.add(h);
        }
        return out;
    }

    private static final String[] STANDING_REQUIRED = {"cn_loader", "dstrct_code", "shift", "gl_fleet_nrp", "gl_fleet_nama", "startdate", "enddate"};

    /**
     * ClsSubmitGlLoader: the loader's GL from startdate to enddate. A mapping of that loader and shift that
     * overlaps ends the day before (or goes, when it starts within the new period). Refused (status false):
     * a missing field, a loader not of the district, a date not yyyy-MM-dd, an end before the start.
     */
    private JsonElement submitStanding(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        for (String key : STANDING_REQUIRED) if (Json.str(body, key).trim().isEmpty()) return Json.result(false, key + " harus diisi");
        String district = Json.str(body, "dstrct_code"), loader = Json.str(body, "cn_loader"), shift = Json.str(body, "shift");
        if (!standingLoaders(district).contains(loader)) return Json.result(false, "Loader " + loader + " bukan loader distrik " + district);
        java.util.Date start, end;
        try {
            start = DATE.parse(Json.str(body, "startdate"));
            end = DATE.parse(Json.str(body, "enddate"));
        } catch (java.text.ParseException e) {
            return Json.result(false, "Format tanggal harus yyyy-MM-dd");
        }
        if (end.before(start)) return Json.result(false, "End date tidak boleh sebelum start date");
        String startText = DATE.format(start);
        Calendar dayBefore = Calendar.getInstance();
        dayBefore.setTime(start);
        dayBefore.add(Calendar.DAY_OF_MONTH, -1);
        JsonArray all = standing();
        for (JsonObject m : Json.objects(all)) {
            if (!Json.str(m, "cn_loader").equalsIgnoreCase(loader) || !Json.str(m, "shift").equalsIgnoreCase(shift)
                    || Json.str(m, "enddate").compareTo(startText) < 0 || Json.str(m, "startdate").compareTo(DATE.format(end)) > 0) continue;
            if (Json.str(m, "startdate").compareTo(startText) < 0) m.addProperty("enddate", DATE.format(dayBefore.getTime()));
            else all.remove(m);
        }
        JsonObject m = new JsonObject();
        m.addProperty("pid", "GLM-" + (all.size() + 1) + "-" + System.nanoTime() % 10000);
        m.addProperty("dstrct_code", district);
        m.addProperty("shift", shift);
        m.addProperty("cn_loader", loader);
        m.addProperty("gl_fleet_nrp", Json.str(body, "gl_fleet_nrp"));
        m.addProperty("gl_fleet_nama", Json.str(body, "gl_fleet_nama"));
        m.addProperty("startdate", startText);
        m.addProperty("enddate", DATE.format(end));
        m.addProperty("created_by", Json.str(account, "username"));
        all.add(m);
        return Json.result(true, "Loader " + loader + " " + shift + " termapping ke GL " + Json.str(body, "gl_fleet_nama"));
    }
}
