package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * Manpower monitoring (ApiService "ServiceManpowerMonitoring/..."), from its own data file (backend/manpower.json):
 * the module's master (the user's HC profile, districts, the last months as yyyyMM periods, its sub-menu), the
 * employee compensation items per district and month (plan and actual; achievement, year to date and colour
 * worked out here), the sub categories that need a PICA (items over plan in that month), and the PICAs: created
 * by a PICA creator, edited by their PIC while open or sent back, approved or sent back by an approver. Months are
 * kept as "months_back" from today, so the data is always current. Every call needs a valid token.
 */
final class ManpowerRoutes {
    private final Store store;
    private final JsonObject data;

    ManpowerRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/manpower.json");
        for (String key : new String[] {"compensation", "picas", "headcount"}) {
            for (JsonObject o : Json.objects(Json.array(data, key))) o.addProperty("periode", period(Json.num(o, "months_back")));
        }
        for (JsonObject p : Json.objects(Json.array(data, "picas"))) {
            Calendar due = Calendar.getInstance();
            due.add(Calendar.DATE, Json.num(p, "due_date_days"));
            p.addProperty("due_date", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(due.getTime()));
            p.addProperty("created_date", Json.now());
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicemanpowermonitoring/getmastermanpower_new", this::master);
        routes.put("GET servicemanpowermonitoring/getempcompensationdetail", this::detail);
        routes.put("GET servicemanpowermonitoring/getmasterempcompensation", this::masterCompensation);
        routes.put("GET servicemanpowermonitoring/getempcompensationreport", this::report);
        routes.put("GET servicemanpowermonitoring/getpositionpermission", this::permission);
        routes.put("POST servicemanpowermonitoring/submitempcompensation", this::submit);
        routes.put("GET servicemanpowermonitoring/getdismanpowerdashboard", this::discrepancyDashboard);
        routes.put("GET servicemanpowermonitoring/getdismanpowerdetail", this::discrepancyDetail);
        routes.put("GET servicemanpowermonitoring/gettrendlineemco", this::trendEmco);
        routes.put("GET servicemanpowermonitoring/getrank", this::hcMetrics);
        routes.put("GET servicemanpowermonitoring/gettrendlinemanpower", this::trendManpower);
    }

    /** yyyyMM of the month that lies this many months before today's. */
    private static String period(int monthsBack) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DATE, 1);
        c.add(Calendar.MONTH, -monthsBack);
        return new SimpleDateFormat("yyyyMM", Locale.ROOT).format(c.getTime());
    }

    private JsonObject employee(JsonObject account) {
        for (JsonObject e : Json.objects(Json.array(data, "employees"))) if (Json.str(e, "nrp").equals(Json.str(account, "nrp"))) return e;
        return null;
    }

    private static JsonObject fail(String remarks) {
        return Json.result(false, remarks);
    }

    /** ClsMaster: refused (status false) to a user HC holds no profile of. */
    private JsonElement master(Call call) throws Refusal {
        JsonObject e = employee(store.user(call));
        if (e == null) return fail("Anda belum terdaftar sebagai user Manpower Monitoring");
        JsonObject o = Json.result(true, "");
        o.add("data_emp", e.deepCopy());
        JsonArray periods = new JsonArray();
        for (int i = 0; i < Json.num(data, "months_shown"); i++) periods.add(period(i));
        o.add("periode", periods);
        o.add("district", Json.array(data, "districts").deepCopy());
        o.add("menu", Json.array(data, "submenu").deepCopy());
        return o;
    }

    /** Green within plan, Yellow up to 10 % over, Red beyond. */
    private static String colour(float ach) {
        return ach <= 100 ? "Green" : ach <= 110 ? "Yellow" : "Red";
    }

    private static float ach(float plan, float actual) {
        return plan == 0 ? 0 : Math.round(actual * 1000f / plan) / 10f;
    }

    /** The district's items of the month (yyyyMM) with their year to date (same year, months up to it). */
    private JsonArray items(String site, String periode) {
        JsonArray out = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, "compensation"))) {
            if (!Json.str(row, "site").equals(site) || !Json.str(row, "periode").equals(periode)) continue;
            float planYtd = 0, actualYtd = 0;
            for (JsonObject r : Json.objects(Json.array(data, "compensation"))) {
                String p = Json.str(r, "periode");
                if (Json.str(r, "site").equals(site) && Json.str(r, "item_name").equals(Json.str(row, "item_name"))
                        && p.substring(0, 4).equals(periode.substring(0, 4)) && p.compareTo(periode) <= 0) {
                    planYtd += r.get("plan_eom").getAsFloat();
                    actualYtd += r.get("actual_eom").getAsFloat();
                }
            }
            JsonObject d = row.deepCopy();
            float plan = row.get("plan_eom").getAsFloat(), actual = row.get("actual_eom").getAsFloat();
            d.addProperty("pid", site + "-" + periode + "-" + Json.str(row, "item_name"));
            d.addProperty("yr", periode.substring(0, 4));
            d.addProperty("mn", periode.substring(4));
            d.addProperty("ach_eom", ach(plan, actual));
            d.addProperty("color_eom", colour(ach(plan, actual)));
            d.addProperty("plan_ytd", planYtd);
            d.addProperty("actual_ytd", actualYtd);
            d.addProperty("ach_ytd", ach(planYtd, actualYtd));
            d.addProperty("color_ytd", colour(ach(planYtd, actualYtd)));
            out.add(d);
        }
        return out;
    }

    /** ?dstrct_code=&periode=: ClsCompensationDetail. */
    private JsonElement detail(Call call) throws Refusal {
        store.user(call);
        JsonArray items = items(call.query("dstrct_code"), call.query("periode"));
        if (items.size() == 0) return fail("Data kompensasi " + call.query("dstrct_code") + " periode " + call.query("periode") + " belum tersedia");
        JsonObject o = Json.result(true, "");
        o.add("detail", items);
        return o;
    }

    private boolean picaCreated(String site, String periode, String subCategory) {
        for (JsonObject p : Json.objects(Json.array(data, "picas"))) {
            if (Json.str(p, "site").equals(site) && Json.str(p, "periode").equals(periode)
                    && java.util.Arrays.asList(Json.str(p, "sub_category").split(";")).contains(subCategory)) return true;
        }
        return false;
    }

    /** ?dstrct_code=&periode=: ClsMasterEmpCompensation, the items over plan that month and the PICA statuses. */
    private JsonElement masterCompensation(Call call) throws Refusal {
        store.user(call);
        JsonObject o = Json.result(true, "");
        o.add("sub_category", subCategories(call.query("dstrct_code"), call.query("periode")));
        o.add("list_status", Json.array(data, "statuses").deepCopy());
        return o;
    }

    private JsonArray subCategories(String site, String periode) {
        JsonArray subs = new JsonArray();
        for (JsonObject item : Json.objects(items(site, periode))) {
            if ("Green".equals(Json.str(item, "color_eom"))) continue;
            JsonObject s = new JsonObject();
            s.addProperty("pid", Json.str(item, "pid"));
            s.addProperty("site", site);
            s.addProperty("periode", periode);
            s.addProperty("sub_category", Json.str(item, "item_name"));
            s.addProperty("is_pica_created", picaCreated(site, periode, Json.str(item, "item_name")) ? 1 : 0);
            subs.add(s);
        }
        return subs;
    }

    private JsonObject permissionOf(JsonObject employee, int docStatus) {
        for (JsonObject p : Json.objects(Json.array(data, "permissions"))) {
            if (Json.str(p, "profile").equals(Json.str(employee, "profile")) && Json.num(p, "doc_status") == docStatus) return p;
        }
        return null;
    }

    /** May this user edit or decide the PICA now (a permission for its state; a PIC only on their own). */
    private boolean editable(JsonObject employee, JsonObject pica) {
        if (employee == null || permissionOf(employee, Json.num(pica, "doc_status")) == null) return false;
        return !"PIC".equals(Json.str(employee, "profile")) || Json.str(pica, "created_by_nrp").equals(Json.str(employee, "nrp"));
    }

    /** ?dstrct_code=&periode=: ClsGetReport, the PICAs of that district and month. */
    private JsonElement report(Call call) throws Refusal {
        JsonObject employee = employee(store.user(call));
        JsonArray out = new JsonArray();
        for (JsonObject p : Json.objects(Json.array(data, "picas"))) {
            if (!Json.str(p, "site").equals(call.query("dstrct_code")) || !Json.str(p, "periode").equals(call.query("periode"))) continue;
            JsonObject r = p.deepCopy();
            r.addProperty("is_editable", editable(employee, p) ? 1 : 0);
            out.add(r);
        }
        JsonObject o = Json.result(true, "");
        o.add("report", out);
        return o;
    }

    /** ?doc_status=: ClsPermissions of the user's profile for a PICA in that state; all off when it has none. */
    private JsonElement permission(Call call) throws Refusal {
        JsonObject employee = employee(store.user(call));
        int docStatus = Integer.parseInt(call.query("doc_status"));
        JsonObject p = employee == null ? null : permissionOf(employee, docStatus);
        JsonObject o = Json.result(true, "");
        JsonObject detail = new JsonObject();
        for (String k : new String[] {"editsubcategory", "editproblem", "editaction", "editduedate", "editprogress", "editstatus", "editapprove", "editrevisi", "editsubmit"}) {
            detail.addProperty(k, Json.num(p, k));
        }
        o.add("permission", detail);
        return o;
    }

    /**
     * ClsSubmitEmpComp. flag_crud "I": a new PICA (doc_status 1) by a PICA creator, every field filled, its sub
     * categories among the month's items over plan and none with a PICA yet. "U": a PIC resubmits (action 1,
     * back to doc_status 1), an approver approves (action 1, doc_status 3) or sends back (action 2, doc_status 2).
     */
    private JsonElement submit(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject employee = employee(account);
        JsonObject body = call.json().getAsJsonObject();
        for (String k : new String[] {"periode", "site", "sub_category", "problem", "corrective_action", "due_date", "status_desc"}) {
            if (Json.str(body, k).isEmpty()) return fail("Data " + k + " harus diisi");
        }
        String site = Json.str(body, "site"), periode = Json.str(body, "periode");
        if ("I".equals(Json.str(body, "flag_crud"))) {
            if (employee == null || Json.num(employee, "is_creator_pica") != 1) return fail("Anda tidak memiliki akses membuat PICA");
            JsonArray subs = subCategories(site, periode);
            for (String sub : Json.str(body, "sub_category").split(";")) {
                boolean open = false;
                for (JsonObject s : Json.objects(subs)) if (Json.str(s, "sub_category").equals(sub) && Json.num(s, "is_pica_created") == 0) open = true;
                if (!open) return fail("Sub category " + sub + " tidak memerlukan PICA atau PICA sudah dibuat");
            }
            JsonArray picas = Json.array(data, "picas");
            JsonObject p = body.deepCopy();
            p.addProperty("pica_pid", String.valueOf(picas.size() + 1));
            p.addProperty("pica_no", String.format(Locale.ROOT, "PICA-EMCO-%04d", picas.size() + 1));
            p.addProperty("pic", Json.str(account, "nrp"));
            p.addProperty("doc_status", 1);
            p.addProperty("created_by_nrp", Json.str(account, "nrp"));
            p.addProperty("created_by_name", Json.str(employee, "name"));
            p.addProperty("created_date", Json.now());
            picas.add(p);
            return Json.result(true, "PICA " + Json.str(p, "pica_no") + " berhasil dibuat");
        }
        JsonObject pica = null;
        for (JsonObject p : Json.objects(Json.array(data, "picas"))) if (Json.str(p, "pica_pid").equals(Json.str(body, "pica_pid"))) pica = p;
        if (pica == null) return fail("PICA tidak ditemukan");
        if (!editable(employee, pica)) return fail("Anda tidak memiliki akses mengubah PICA ini");
        JsonObject permission = permissionOf(employee, Json.num(pica, "doc_status"));
        int action = Json.num(body, "action_button");
        if (Json.num(permission, "editsubmit") == 1 && action == 1) {
            for (String k : new String[] {"sub_category", "problem", "corrective_action", "due_date", "status_desc", "progress"}) pica.add(k, body.get(k));
            pica.addProperty("doc_status", 1);
        } else if (Json.num(permission, "editapprove") == 1 && (action == 1 || action == 2)) {
            pica.addProperty("doc_status", action == 1 ? 3 : 2);
            pica.addProperty(action == 1 ? "approved_by_nrp" : "modified_by_nrp", Json.str(account, "nrp"));
            pica.addProperty(action == 1 ? "approved_by_name" : "modified_by_name", Json.str(employee, "name"));
            pica.addProperty(action == 1 ? "approved_date" : "modified_date", Json.now());
        } else {
            return fail("Aksi tidak diizinkan");
        }
        return Json.result(true, "PICA " + Json.str(pica, "pica_no") + " tersimpan");
    }

    /** A ClsMpTrendline row: plan, actual, their difference and achievement. */
    private static JsonObject headcountRow(String site, String periode, String gol, int plan, int actual) {
        JsonObject o = new JsonObject();
        o.addProperty("pid", site + "-" + periode + (gol == null ? "" : "-" + gol));
        o.addProperty("dstrct_code", site);
        o.addProperty("period", periode);
        if (gol != null) o.addProperty("gol", gol);
        o.addProperty("final_plan", plan);
        o.addProperty("final_aktual", actual);
        o.addProperty("selisih", actual - plan);
        o.addProperty("ach", ach(plan, actual));
        return o;
    }

    /** The district's headcount per gol in the month (yyyyMM). */
    private JsonArray perGol(String site, String periode) {
        JsonArray out = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "headcount"))) {
            if (Json.str(r, "site").equals(site) && Json.str(r, "periode").equals(periode)) {
                out.add(headcountRow(site, periode, Json.str(r, "gol"), Json.num(r, "plan"), Json.num(r, "actual")));
            }
        }
        return out;
    }

    private static JsonObject total(String site, String periode, JsonArray gols) {
        int plan = 0, actual = 0;
        for (JsonObject g : Json.objects(gols)) {
            plan += Json.num(g, "final_plan");
            actual += Json.num(g, "final_aktual");
        }
        return headcountRow(site, periode, null, plan, actual);
    }

    /**
     * ?dstrct_code=&periode=: ClsGetDisManpowerDashboard, the district's total headcount for each month held up to
     * the chosen one (oldest first, named "MMM yyyy") and its headcount per gol in the chosen month.
     */
    private JsonElement discrepancyDashboard(Call call) throws Refusal {
        store.user(call);
        String site = call.query("dstrct_code"), periode = call.query("periode");
        JsonArray trend = new JsonArray();
        for (int back = Json.num(data, "months_shown") - 1; back >= 0; back--) {
            String p = period(back);
            JsonArray gols = perGol(site, p);
            if (p.compareTo(periode) > 0 || gols.size() == 0) continue;
            JsonObject t = total(site, p, gols);
            try {
                t.addProperty("period", new SimpleDateFormat("MMM yyyy", Locale.US).format(new SimpleDateFormat("yyyyMM", Locale.ROOT).parse(p)));
            } catch (java.text.ParseException notAPeriod) {
                throw new Refusal(400, "periode " + p);
            }
            trend.add(t);
        }
        JsonObject o = Json.result(true, "");
        o.add("mp_trendline", trend);
        o.add("mp_stackedgol", perGol(site, periode));
        return o;
    }

    /**
     * ?dstrct_code=&periode=: ClsGetDisManpowerDetail, the headcount per gol with its total, and the achievement of
     * each compensation group in the month and the year to date (actual over plan of its items).
     */
    private JsonElement discrepancyDetail(Call call) throws Refusal {
        store.user(call);
        String site = call.query("dstrct_code"), periode = call.query("periode");
        JsonArray gols = perGol(site, periode);
        JsonObject o = Json.result(true, "");
        o.add("mp_stackedgol", gols);
        if (gols.size() > 0) o.add("mp_stackedgol_total", total(site, periode, gols));
        java.util.Map<String, float[]> groups = new java.util.LinkedHashMap<>();
        for (JsonObject item : Json.objects(items(site, periode))) {
            float[] g = groups.computeIfAbsent(Json.str(item, "group_desc"), k -> new float[4]);
            g[0] += item.get("plan_eom").getAsFloat();
            g[1] += item.get("actual_eom").getAsFloat();
            g[2] += item.get("plan_ytd").getAsFloat();
            g[3] += item.get("actual_ytd").getAsFloat();
        }
        JsonArray emco = new JsonArray();
        for (Map.Entry<String, float[]> g : groups.entrySet()) {
            JsonObject e = new JsonObject();
            e.addProperty("pid", site + "-" + periode + "-" + g.getKey());
            e.addProperty("dstrct_code", site);
            e.addProperty("period", periode);
            e.addProperty("group_desc", g.getKey());
            e.addProperty("ach_period", ach(g.getValue()[0], g.getValue()[1]));
            e.addProperty("ach_ytd", ach(g.getValue()[2], g.getValue()[3]));
            emco.add(e);
        }
        o.add("mp_emco", emco);
        return o;
    }

    /** The sites a trend covers: every district for the head office's code or none, else that district. */
    private java.util.List<String> sites(String dstrctCode) {
        java.util.List<String> all = new java.util.ArrayList<>();
        for (JsonElement d : Json.array(data, "districts")) all.add(d.getAsString());
        if (dstrctCode == null || dstrctCode.isEmpty() || dstrctCode.equals(Json.str(data, "head_office"))) return all;
        return all.contains(dstrctCode) ? java.util.Collections.singletonList(dstrctCode) : java.util.Collections.emptyList();
    }

    /** The months held up to the given one (yyyyMM), oldest first. */
    private java.util.List<String> monthsUpTo(String periode) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int back = Json.num(data, "months_shown") - 1; back >= 0; back--) if (period(back).compareTo(periode) <= 0) out.add(period(back));
        return out;
    }

    private static String label(String periode) throws Refusal {
        try {
            return new SimpleDateFormat("MMM yyyy", Locale.US).format(new SimpleDateFormat("yyyyMM", Locale.ROOT).parse(periode));
        } catch (java.text.ParseException notAPeriod) {
            throw new Refusal(400, "periode " + periode);
        }
    }

    /** Sums of [plan, actual] over the sites, this month and the year up to it, of one data key ("compensation", "headcount"). */
    private float[] sums(String key, java.util.List<String> sites, String periode, String item) {
        float[] s = new float[4];
        for (JsonObject r : Json.objects(Json.array(data, key))) {
            String p = Json.str(r, "periode");
            if (!sites.contains(Json.str(r, "site")) || (item != null && !item.equals(Json.str(r, "item_name")))) continue;
            if (!p.substring(0, 4).equals(periode.substring(0, 4)) || p.compareTo(periode) > 0) continue;
            float plan = r.has("plan_eom") ? r.get("plan_eom").getAsFloat() : Json.num(r, "plan");
            float actual = r.has("actual_eom") ? r.get("actual_eom").getAsFloat() : Json.num(r, "actual");
            if (p.equals(periode)) {
                s[0] += plan;
                s[1] += actual;
            }
            s[2] += plan;
            s[3] += actual;
        }
        return s;
    }

    /** Plan, actual, achievement and inverse (plan over actual: above 100 is under budget) of the month and year to date. */
    private static void figures(JsonObject o, float[] s, boolean whole) {
        o.addProperty("p_eom", whole ? (Number) Math.round(s[0]) : s[0]);
        o.addProperty("a_eom", whole ? (Number) Math.round(s[1]) : s[1]);
        o.addProperty("ach_eom", ach(s[0], s[1]));
        o.addProperty("inverse_eom", ach(s[1], s[0]));
        o.addProperty("p_ytd", whole ? (Number) Math.round(s[2]) : s[2]);
        o.addProperty("a_ytd", whole ? (Number) Math.round(s[3]) : s[3]);
        o.addProperty("ach_ytd", ach(s[2], s[3]));
        o.addProperty("inverse_ytd", ach(s[3], s[2]));
    }

    /**
     * ?periode=&dstrct_code=: ClsTrendlinePamaEmco.Return over the sites covered: each month's actual salary, overtime,
     * allowance and total (pama_emco), each month's achievement (pama_total_emco), and each site's figures in the month.
     */
    private JsonElement trendEmco(Call call) throws Refusal {
        store.user(call);
        String periode = call.query("periode");
        java.util.List<String> sites = sites(call.query("dstrct_code"));
        JsonArray all = new JsonArray(), total = new JsonArray(), perSite = new JsonArray();
        for (String p : monthsUpTo(periode)) {
            JsonObject m = new JsonObject();
            m.addProperty("periode", label(p));
            m.addProperty("salary", sums("compensation", sites, p, "Salary")[1]);
            m.addProperty("overtime", sums("compensation", sites, p, "Overtime")[1]);
            m.addProperty("allowance", sums("compensation", sites, p, "Allowance")[1]);
            m.addProperty("total_emco", sums("compensation", sites, p, null)[1]);
            all.add(m);
            JsonObject t = new JsonObject();
            t.addProperty("periode", label(p));
            t.addProperty("group_desc", "Total EMCO");
            figures(t, sums("compensation", sites, p, null), false);
            total.add(t);
        }
        for (String site : sites) {
            JsonObject o = new JsonObject();
            o.addProperty("site", site);
            o.addProperty("periode", label(periode));
            figures(o, sums("compensation", java.util.Collections.singletonList(site), periode, null), false);
            perSite.add(o);
        }
        JsonObject o = Json.result(true, "");
        o.add("pama_emco", all);
        o.add("pama_total_emco", total);
        o.add("site_emco", perSite);
        return o;
    }

    /** ?periode=&dstrct_code=: ClsTrendlinePamaManpower.Return, the headcount of each month over the sites covered and each site's in the month. */
    private JsonElement trendManpower(Call call) throws Refusal {
        store.user(call);
        String periode = call.query("periode");
        java.util.List<String> sites = sites(call.query("dstrct_code"));
        JsonArray months = new JsonArray(), perSite = new JsonArray();
        for (String p : monthsUpTo(periode)) {
            JsonObject m = new JsonObject();
            m.addProperty("periode", label(p));
            figures(m, sums("headcount", sites, p, null), true);
            months.add(m);
        }
        for (String site : sites) {
            JsonObject o = new JsonObject();
            o.addProperty("dstrct_code", site);
            o.addProperty("period", label(periode));
            figures(o, sums("headcount", java.util.Collections.singletonList(site), periode, null), true);
            perSite.add(o);
        }
        JsonObject o = Json.result(true, "");
        o.add("pama_manpower_mtd", months);
        o.add("site_manpower_mtd", perSite);
        return o;
    }

    /** Copies of the district's HC figures of one key (an object, or each object of a list), tagged with district and period. */
    private static void tagged(JsonObject out, JsonObject metrics, String key, String site, String periode) {
        JsonElement e = metrics.get(key);
        if (e == null) return;
        JsonElement copy = e.deepCopy();
        for (JsonObject o : copy.isJsonArray() ? Json.objects(copy.getAsJsonArray()) : java.util.Collections.singletonList(copy.getAsJsonObject())) {
            o.addProperty("dstrct_code", site);
            o.addProperty("period", periode);
        }
        out.add(key, copy);
    }

    /**
     * ?periode=&dstrct_code=: ClsHcMetricsDashboardMain.Return. The ranks compare every district in the month: manpower
     * by the gap between actual and plan (smallest gap best), EMCO by cost achievement (lowest best). For one district
     * (all for "ALL"): headcount plan and actual of the month and of each month up to it, EMCO achievement in total and
     * each month's salary, overtime and allowance, and (for one district) its own HC figures of the data file
     * (proportions, turnover, crew, attendance, overtime ratio, production, development plan).
     */
    private JsonElement hcMetrics(Call call) throws Refusal {
        store.user(call);
        String periode = call.query("periode"), site = call.query("dstrct_code");
        java.util.List<String> sites = "ALL".equals(site) ? sites("") : sites(site);
        if (sites.isEmpty()) return fail("Distrik " + site + " tidak dikenal");
        JsonObject o = Json.result(true, "");
        java.util.List<JsonObject> mp = new java.util.ArrayList<>(), emco = new java.util.ArrayList<>();
        for (String d : sites("")) {
            float[] h = sums("headcount", java.util.Collections.singletonList(d), periode, null);
            float[] c = sums("compensation", java.util.Collections.singletonList(d), periode, null);
            JsonObject m = new JsonObject();
            m.addProperty("dstrct_code", d);
            m.addProperty("period", periode);
            m.addProperty("final_ibs", Math.round(h[0]));
            m.addProperty("final_aktual", Math.round(h[1]));
            m.addProperty("selisih", Math.round(h[1] - h[0]));
            if (h[0] > 0) mp.add(m);
            JsonObject e = new JsonObject();
            e.addProperty("dstrct_code", d);
            e.addProperty("period", periode);
            e.addProperty("amt_plan_period", c[0]);
            e.addProperty("amt_act_period", c[1]);
            e.addProperty("ach_period", ach(c[0], c[1]));
            if (c[0] > 0) emco.add(e);
        }
        mp.sort(java.util.Comparator.comparingInt(m -> Math.abs(Json.num(m, "selisih"))));
        emco.sort(java.util.Comparator.comparingDouble(e -> e.get("ach_period").getAsDouble()));
        o.add("mp_best", ranked(mp, false));
        o.add("mp_worst", ranked(mp, true));
        o.add("emco_best", ranked(emco, false));
        o.add("emco_worst", ranked(emco, true));

        float[] h = sums("headcount", sites, periode, null);
        JsonObject headcount = new JsonObject();
        headcount.addProperty("period", periode);
        headcount.addProperty("final_ibs", h[0]);
        headcount.addProperty("final_aktual", h[1]);
        headcount.addProperty("ach", ach(h[0], h[1]));
        o.add("headcount", headcount);
        JsonObject pama = headcount.deepCopy();
        pama.addProperty("emp_group", "PAMA");
        pama.addProperty("final_ibs", Math.round(h[0]));
        pama.addProperty("final_aktual", Math.round(h[1]));
        o.add("total_headcount_pama", pama);
        JsonArray pdty = new JsonArray(), chart = new JsonArray(), table = new JsonArray(), trend = new JsonArray();
        for (String p : monthsUpTo(periode)) {
            float[] m = sums("headcount", sites, p, null);
            JsonObject row = new JsonObject();
            row.addProperty("period", label(p));
            row.addProperty("final_ibs", m[0]);
            row.addProperty("final_aktual", m[1]);
            row.addProperty("ach", ach(m[0], m[1]));
            pdty.add(row);
            float[] salary = sums("compensation", sites, p, "Salary"), overtime = sums("compensation", sites, p, "Overtime"), allowance = sums("compensation", sites, p, "Allowance");
            JsonObject c = new JsonObject();
            c.addProperty("periode", p);
            c.addProperty("salary", salary[1]);
            c.addProperty("overtime", overtime[1]);
            c.addProperty("allowance", allowance[1]);
            chart.add(c);
            JsonObject t = new JsonObject();
            t.addProperty("periode", p);
            t.addProperty("salary_ach_period", ach(salary[0], salary[1]));
            t.addProperty("salary_ach_ytd", ach(salary[2], salary[3]));
            t.addProperty("overtime_ach_period", ach(overtime[0], overtime[1]));
            t.addProperty("overtime_ach_ytd", ach(overtime[2], overtime[3]));
            t.addProperty("allowance_ach_periode", ach(allowance[0], allowance[1]));
            t.addProperty("allowance_ach_ytd", ach(allowance[2], allowance[3]));
            table.add(t);
            float[] all = sums("compensation", sites, p, null);
            JsonObject e = new JsonObject();
            e.addProperty("period", p);
            e.addProperty("group_desc", "EMCO");
            e.addProperty("ach_period", ach(all[0], all[1]));
            e.addProperty("ach_ytd", ach(all[2], all[3]));
            trend.add(e);
        }
        o.add("mp_pdty", pdty);
        o.add("emco_trendline_chart", chart);
        o.add("emco_trendline_table", table);
        o.add("emco_trendline", trend);
        o.add("emco_total", trend.size() > 0 ? trend.get(trend.size() - 1) : new JsonObject());
        if (sites.size() > 1) return o; // "ALL": the ranks and totals only, no district's own figures
        JsonObject metrics = data.getAsJsonObject("hc_metrics").getAsJsonObject(site);
        if (metrics == null) return o;
        String own = site;
        for (String key : new String[] {"total_headcount_mikad", "proporsi_karyawan", "proporsi_contract", "proporsi_gender", "turnover_new",
                "general_crew", "attendance", "overtime_ratio", "turnover", "cuti_ontime", "production", "devplan"}) {
            tagged(o, metrics, key, own, periode);
        }
        return o;
    }

    /** The list ranked 1.. from its first (best) or its last (worst). */
    private static JsonArray ranked(java.util.List<JsonObject> sorted, boolean fromWorst) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < sorted.size(); i++) {
            JsonObject o = sorted.get(fromWorst ? sorted.size() - 1 - i : i).deepCopy();
            o.addProperty("rank_no", i + 1);
            o.addProperty("pid", Json.str(o, "dstrct_code") + "-" + (i + 1));
            out.add(o);
        }
        return out;
    }
}
