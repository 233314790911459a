package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Excavator control (ServiceExCon "ServiceZentaNor/..."), from its own data file
 * (backend/excon.json): the loaders' hourly control entries per day (yyyyMMdd), district and GL. A GL's list
 * gives its entries (unit, hour, done or not); the problem summary counts, per problem, its share of the
 * district's entries of the day and of each unit's; a GL's productivity detail sums its planned and actual
 * production, lists its units' problems and its delays, with its section head; the day's summary of a
 * district counts the entries done and not yet (all, per GL, and the units no GL holds), the production
 * summary sums the day's production per material and per unit. Every call needs a valid session token.
 */
final class ExconRoutes {
    private final Store store;
    private final JsonObject data;

    ExconRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/excon.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicezentanor/getsummaryzentanordetail", this::glEntries);
        routes.put("GET servicezentanor/getsummaryzentanorproblemnew", this::problemSummary);
        routes.put("GET servicezentanor/getsumzentanorpdtygldetail", this::glDetail);
        routes.put("GET servicezentanor/getsummaryzentanor", this::daySummary);
        routes.put("GET servicezentanor/getsummaryzentanorproduction", this::production);
    }

    private static double percent(int part, int all) {
        return all == 0 ? 0 : Math.round(part * 10000.0 / all) / 100.0;
    }

    /** The entries of a day and district, of one GL when gl is not null. */
    private List<JsonObject> entries(String day, String district, String gl) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Json.objects(Json.array(data, "controls"))) {
            if (Json.str(c, "tanggal").equals(day) && Json.str(c, "district").equalsIgnoreCase(district)
                    && (gl == null || Json.str(c, "gl_nrp").equals(gl))) out.add(c);
        }
        return out;
    }

    private String problemDesc(String code) {
        for (JsonObject p : Json.objects(Json.array(data, "problems"))) {
            if (Json.str(p, "code").equals(code)) return Json.str(p, "desc");
        }
        return "";
    }

    /** ?tgl=yyyyMMdd&district&nrp_gl: the GL's entries of the day (equipno, exc_pid, prodtime, status 1 done / 0 not yet). */
    private JsonElement glEntries(Call call) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject c : entries(call.query("tgl"), call.query("district"), call.query("nrp_gl"))) {
            JsonObject o = new JsonObject();
            o.addProperty("equipno", Json.str(c, "equipno"));
            o.addProperty("exc_pid", Json.str(c, "exc_pid"));
            o.addProperty("prodtime", Json.num(c, "prodtime"));
            o.addProperty("status", Json.num(c, "status"));
            out.add(o);
        }
        return out;
    }

    /**
     * ?tgl=yyyyMMdd&district: per problem found that day in the district, its share of all the entries
     * (presentase_problem_all) and, per unit that had it, its share of the unit's entries.
     */
    private JsonElement problemSummary(Call call) throws Refusal {
        store.user(call);
        List<JsonObject> all = entries(call.query("tgl"), call.query("district"), null);
        Map<String, Integer> perUnit = new LinkedHashMap<>();
        Map<String, Map<String, Integer>> perProblem = new LinkedHashMap<>();
        for (JsonObject c : all) {
            perUnit.merge(Json.str(c, "equipno"), 1, Integer::sum);
            String code = Json.str(c, "problem_code");
            if (code.isEmpty()) continue;
            perProblem.computeIfAbsent(code, k -> new LinkedHashMap<>()).merge(Json.str(c, "equipno"), 1, Integer::sum);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Map<String, Integer>> p : perProblem.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("problem_code", p.getKey());
            o.addProperty("problem_desc", problemDesc(p.getKey()));
            int count = 0;
            JsonArray units = new JsonArray();
            for (Map.Entry<String, Integer> u : p.getValue().entrySet()) {
                count += u.getValue();
                JsonObject unit = new JsonObject();
                unit.addProperty("equipno", u.getKey());
                unit.addProperty("presentase_problem_unit", percent(u.getValue(), perUnit.get(u.getKey())));
                units.add(unit);
            }
            o.addProperty("presentase_problem_all", percent(count, all.size()));
            o.add("list_unit", units);
            out.add(o);
        }
        return out;
    }

    /**
     * ?district&tanggal=yyyyMMdd&nrp_gl: the GL's day; status false when the GL has no entry that day in the
     * district. prod_gl sums the entries' plan and actual (prod_ach their ratio in %), problem_gl gives per
     * unit its problems with the unit's entries that had each, delay_gl the GL's delays, sh_name its section head.
     */
    private JsonElement glDetail(Call call) throws Refusal {
        store.user(call);
        String day = call.query("tanggal"), district = call.query("district"), gl = call.query("nrp_gl");
        List<JsonObject> own = entries(day, district, gl);
        JsonObject out = new JsonObject();
        out.addProperty("status", !own.isEmpty());
        if (own.isEmpty()) return out;

        for (JsonObject g : Json.objects(Json.array(data, "gls"))) {
            if (!Json.str(g, "nrp").equals(gl)) continue;
            JsonObject sh = new JsonObject();
            sh.addProperty("dstrct_code", Json.str(g, "district"));
            sh.addProperty("gl_fleet_nrp", Json.str(g, "nrp"));
            sh.addProperty("gl_fleet_nama", Json.str(g, "nama"));
            sh.addProperty("gl_sect_pid", Json.str(g, "sect_pid"));
            sh.addProperty("sh_fleet_nrp", Json.str(g, "sh_nrp"));
            sh.addProperty("sh_fleet_nama", Json.str(g, "sh_nama"));
            out.add("sh_name", sh);
        }

        double plan = 0, actual = 0;
        Map<String, List<JsonObject>> units = new LinkedHashMap<>();
        for (JsonObject c : own) {
            plan += Json.num(c, "prod_plan");
            actual += Json.num(c, "prod_actual");
            units.computeIfAbsent(Json.str(c, "equipno"), k -> new ArrayList<>()).add(c);
        }
        JsonObject prod = new JsonObject();
        prod.addProperty("pid", gl + "-" + day);
        prod.addProperty("gl_fleet_nrp", gl);
        prod.addProperty("hiveperiod", day);
        prod.addProperty("prod_plan", plan);
        prod.addProperty("prod_actual", actual);
        prod.addProperty("prod_ach", plan == 0 ? 0 : Math.round(actual * 10000 / plan) / 100.0);
        out.add("prod_gl", prod);

        JsonArray problems = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> u : units.entrySet()) {
            Map<String, Integer> codes = new LinkedHashMap<>();
            for (JsonObject c : u.getValue()) {
                if (!Json.str(c, "problem_code").isEmpty()) codes.merge(Json.str(c, "problem_code"), 1, Integer::sum);
            }
            if (codes.isEmpty()) continue;
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Integer> code : codes.entrySet()) {
                JsonObject d = new JsonObject();
                d.addProperty("pid", u.getKey() + "-" + code.getKey());
                d.addProperty("problem_code", code.getKey());
                d.addProperty("problem_desc", problemDesc(code.getKey()));
                d.addProperty("jml_problem_unit", code.getValue());
                d.addProperty("jml_all_unit", u.getValue().size());
                d.addProperty("presentase_problem_unit", percent(code.getValue(), u.getValue().size()));
                list.add(d);
            }
            JsonObject p = new JsonObject();
            p.addProperty("equipno", u.getKey());
            p.add("list_data", list);
            problems.add(p);
        }
        out.add("problem_gl", problems);

        JsonArray delays = new JsonArray();
        int pid = 0;
        for (JsonObject d : Json.objects(Json.array(data, "delays"))) {
            pid++;
            if (!Json.str(d, "tanggal").equals(day) || !Json.str(d, "district").equalsIgnoreCase(district)
                    || !Json.str(d, "gl_nrp").equals(gl)) continue;
            JsonObject o = Json.view(d);
            o.remove("tanggal");
            o.remove("district");
            o.remove("gl_nrp");
            o.addProperty("pid", String.valueOf(pid));
            o.addProperty("dstrct_code", district);
            o.addProperty("gl_fleet_nrp", gl);
            o.addProperty("hiveperiod", day);
            delays.add(o);
        }
        out.add("delay_gl", delays);
        return out;
    }

    /** The summaries' day, ?tgl=yyyyMMdd; another form (or none) is refused. */
    private static String day(Call call) throws Refusal {
        String day = call.query("tgl");
        if (!day.matches("\\d{8}")) throw new Refusal(400, "tgl must be yyyyMMdd");
        return day;
    }

    private static JsonObject counts(List<JsonObject> entries) {
        int done = 0;
        for (JsonObject c : entries) if (Json.num(c, "status") == 1) done++;
        JsonObject o = new JsonObject();
        o.addProperty("jml_all", entries.size());
        o.addProperty("jml_done", done);
        o.addProperty("jml_notyet", entries.size() - done);
        return o;
    }

    /**
     * ?tgl=yyyyMMdd&district: the day's entries of the district counted (pie), the same per GL (list, with the
     * GL's nama), the entries of units that no GL holds (unit_unmapped: equipno, waktu the hour), and is_gl 1
     * when the caller is a GL.
     */
    private JsonElement daySummary(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        String day = day(call), district = call.query("district");
        List<JsonObject> all = entries(day, district, null);
        JsonObject out = new JsonObject();
        out.add("pie", counts(all));
        JsonArray list = new JsonArray();
        int isGl = 0;
        for (JsonObject g : Json.objects(Json.array(data, "gls"))) {
            if (Json.str(g, "nrp").equals(nrp)) isGl = 1;
            if (!Json.str(g, "district").equalsIgnoreCase(district)) continue;
            List<JsonObject> own = entries(day, district, Json.str(g, "nrp"));
            if (own.isEmpty()) continue;
            JsonObject row = counts(own);
            row.addProperty("nama", Json.str(g, "nama"));
            list.add(row);
        }
        out.add("list", list);
        JsonArray unmapped = new JsonArray();
        for (JsonObject c : all) {
            if (!Json.str(c, "gl_nrp").isEmpty()) continue;
            JsonObject u = new JsonObject();
            u.addProperty("pid", Json.str(c, "exc_pid"));
            u.addProperty("equipno", Json.str(c, "equipno"));
            u.addProperty("dstrct_code", Json.str(c, "district"));
            u.addProperty("hiveperiod", day);
            u.addProperty("waktu", String.format(java.util.Locale.ROOT, "%02d:00", (int) Json.num(c, "prodtime")));
            unmapped.add(u);
        }
        out.add("unit_unmapped", unmapped);
        out.addProperty("is_gl", isGl);
        return out;
    }

    /**
     * ?tgl=yyyyMMdd&district: the day's actual production of the district per material (prod_daily: materialkode,
     * presentase_mat its share, prod_actual_daily the day's total) and per unit (pdty: equipno, prod_actual,
     * pdty the production per control hour).
     */
    private JsonElement production(Call call) throws Refusal {
        store.user(call);
        List<JsonObject> all = entries(day(call), call.query("district"), null);
        double total = 0;
        Map<String, Double> perMaterial = new LinkedHashMap<>();
        Map<String, double[]> perUnit = new LinkedHashMap<>();
        for (JsonObject c : all) {
            double actual = Json.num(c, "prod_actual");
            total += actual;
            perMaterial.merge(Json.str(c, "material"), actual, Double::sum);
            double[] unit = perUnit.computeIfAbsent(Json.str(c, "equipno"), k -> new double[2]);
            unit[0] += actual;
            unit[1]++;
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", true);
        out.addProperty("remarks", "");
        JsonArray daily = new JsonArray();
        for (Map.Entry<String, Double> m : perMaterial.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("materialkode", m.getKey());
            o.addProperty("presentase_mat", total == 0 ? 0 : Math.round(m.getValue() * 10000 / total) / 100.0);
            o.addProperty("prod_actual_daily", total);
            daily.add(o);
        }
        out.add("prod_daily", daily);
        JsonArray pdty = new JsonArray();
        for (Map.Entry<String, double[]> u : perUnit.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("equipno", u.getKey());
            o.addProperty("prod_actual", u.getValue()[0]);
            o.addProperty("pdty", Math.round(u.getValue()[0] * 100 / u.getValue()[1]) / 100.0);
            pdty.add(o);
        }
        out.add("pdty", pdty);
        return out;
    }
}
