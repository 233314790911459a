package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * CSR kondusivitas (ApiService "ServiceCSR/..." on the app address), from the part's own data file
 * (backend/csr.json): the caller's CSR profile, the filter and form dropdowns, the issues of a district (filtered
 * list, task list, related issues), the actors of a stakeholder, and the issues that the form submits and the
 * take-up screen advances. Every call needs a valid session token.
 */
final class CsrRoutes {
    private final Store store;
    private final JsonObject data;

    CsrRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/csr.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicecsr/getlistprofile", this::profile);
        routes.put("GET servicecsr/getdropdownfilter", this::filterOptions);
        routes.put("GET servicecsr/getlistresultfilter", this::filtered);
        routes.put("GET servicecsr/gettasklist", this::taskList);
        routes.put("GET servicecsr/getdropdownwithoutdependency", this::formOptions);
        routes.put("GET servicecsr/getrelatedissuebydistrict", this::related);
        routes.put("GET servicecsr/getlistactor", this::actors);
        routes.put("POST servicecsr/submitcondusivityupdate2", this::submit);
        routes.put("POST servicecsr/takeupcondusivity", this::takeUp);
    }

    /** The caller's CSR profile (district, group, position); refused for a user who has none. */
    private JsonElement profile(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonArray found = new JsonArray();
        for (JsonObject p : Json.objects(Json.array(data, "profiles"))) if (nrp.equals(Json.str(p, "nrp"))) found.add(Json.view(p));
        if (found.size() == 0) return Json.result(false, "User tidak terdaftar sebagai user CSR");
        JsonObject answer = Json.result(true, "Success");
        answer.add("data", found);
        return answer;
    }

    /** Districts, rings, alert codes, statuses and issue types that the filter spinners offer. */
    private JsonElement filterOptions(Call call) throws Refusal {
        store.user(call);
        JsonObject answer = Json.result(true, "Success");
        TreeSet<String> districts = new TreeSet<>();
        for (JsonObject r : Json.objects(Json.array(data, "rings"))) districts.add(Json.str(r, "distrik"));
        JsonArray d = new JsonArray();
        districts.forEach(d::add);
        answer.add("data_distrik", d);
        JsonArray rings = new JsonArray();
        TreeSet<String> ringNames = new TreeSet<>();
        for (JsonObject r : Json.objects(Json.array(data, "rings"))) ringNames.add(Json.str(r, "nama_ring"));
        for (String name : ringNames) {
            JsonObject ring = new JsonObject();
            ring.addProperty("nama_ring", name);
            rings.add(ring);
        }
        answer.add("data_ring", rings);
        answer.add("data_code", Json.array(data, "alert_codes").deepCopy());
        answer.add("data_status", Json.array(data, "status").deepCopy());
        answer.add("data_issue", Json.array(data, "issues").deepCopy());
        return answer;
    }

    /** The issues matching each filter given; an empty value, "All" or "No data" filters nothing. */
    private JsonElement filtered(Call call) throws Refusal {
        store.user(call);
        String[][] filters = {{"distrik", "dstrct_code"}, {"ring", "nama_ring"}, {"issue", "jenis_issue"}, {"code", "alert_code"}, {"status", "status_desc"}};
        JsonArray rows = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, "condusivity"))) {
            boolean keep = true;
            for (String[] f : filters) {
                String wanted = call.query(f[0]);
                if (wanted == null || wanted.isEmpty() || wanted.equalsIgnoreCase("All") || wanted.equalsIgnoreCase("No data")) continue;
                keep &= wanted.equalsIgnoreCase(Json.str(row, f[1]));
            }
            if (keep) rows.add(Json.view(row));
        }
        return list(rows);
    }

    /** The open issues of a district for a group: site (gp 1) drafts and new ones, other groups also those taken up. */
    private JsonElement taskList(Call call) throws Refusal {
        store.user(call);
        String district = call.query("sDistrik");
        List<Integer> open = "1".equals(call.query("sGpId")) ? Arrays.asList(0, 1) : Arrays.asList(0, 1, 2);
        JsonArray rows = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, "condusivity"))) {
            if (Json.str(row, "dstrct_code").equalsIgnoreCase(district == null ? "" : district) && open.contains(Json.num(row, "status_doc"))) {
                rows.add(Json.view(row));
            }
        }
        return list(rows);
    }

    /** The submitted issues (not drafts) of a district, to relate a new issue to. */
    private JsonElement related(Call call) throws Refusal {
        store.user(call);
        String district = call.query("sDistrik");
        JsonArray rows = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, "condusivity"))) {
            if ((district == null || district.equalsIgnoreCase(Json.str(row, "dstrct_code"))) && Json.num(row, "status_doc") > 0) rows.add(Json.view(row));
        }
        return list(rows);
    }

    /** The form's dropdowns for a district: new or related issue, rings, stakeholders, issue types, responses, alerts. */
    private JsonElement formOptions(Call call) throws Refusal {
        store.user(call);
        String district = call.query("sdistrik");
        JsonObject answer = Json.result(true, "Success");
        JsonArray kind = new JsonArray();
        kind.add("New");
        kind.add("Related Issue");
        answer.add("data_issue", kind);
        answer.add("data_area", ofDistrict("rings", district));
        answer.add("data_stakeholder", ofDistrict("stakeholders", district));
        answer.add("data_jenis_issue", Json.array(data, "issues").deepCopy());
        answer.add("data_sub_issue", Json.array(data, "sub_issues").deepCopy());
        answer.add("data_stackholder_res", Json.array(data, "responses").deepCopy());
        answer.add("data_alert", Json.array(data, "alert_codes").deepCopy());
        return answer;
    }

    /** The actors of one stakeholder. */
    private JsonElement actors(Call call) throws Refusal {
        store.user(call);
        String pid = call.query("pid_stake_holder");
        JsonArray rows = new JsonArray();
        for (JsonObject a : Json.objects(Json.array(data, "actors"))) if (Json.str(a, "pid_stakeholder").equals(pid)) rows.add(Json.view(a));
        return list(rows);
    }

    /**
     * ClsCondusivitySubmit: stored as a new issue of its district with the next number. A draft (status 0) is kept as
     * sent; a new issue (status 1) is refused without stakeholder, issue type, root cause, start date or plan.
     */
    private JsonElement submit(Call call) throws Refusal {
        store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        String district = Json.str(sent, "dstrct_code");
        if (district.isEmpty()) return Json.result(false, "Distrik harus diisi");
        if (Json.num(sent, "status_doc") == 1) {
            for (String key : new String[]{"nama_stakeholder", "jenis_issue", "akar_permasalahan", "start_issue_date", "plan_strategi_mitigasi"}) {
                if (Json.str(sent, key).trim().isEmpty()) return Json.result(false, "Data " + key + " harus diisi");
            }
        }
        JsonArray rows = Json.array(data, "condusivity");
        int number = 1;
        for (JsonObject row : Json.objects(rows)) if (district.equalsIgnoreCase(Json.str(row, "dstrct_code"))) number++;
        JsonObject row = sent.deepCopy();
        row.addProperty("pid_condusivity", "CSR-" + (rows.size() + 1));
        row.addProperty("no_issue", String.format("CSR/%s/%04d", district, number));
        for (JsonObject ring : Json.objects(Json.array(data, "rings"))) {
            if (Json.str(ring, "kode_ring").equals(Json.str(sent, "kode_ring"))) row.addProperty("nama_ring", Json.str(ring, "nama_ring"));
        }
        row.addProperty("url_evidence_path", "");
        row.addProperty("created_date_log", Json.now());
        rows.add(row);
        return Json.result(true, "Success");
    }

    /**
     * ClsSubmitTakeUp for the issue pid_condusivity: refused for an unknown or closed issue. An HO take-up that asks
     * for support moves it to "take up" (2); one with an end date and resolution closes it (3).
     */
    private JsonElement takeUp(Call call) throws Refusal {
        store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        for (JsonObject row : Json.objects(Json.array(data, "condusivity"))) {
            if (!Json.str(row, "pid_condusivity").equals(Json.str(sent, "pid_condusivity"))) continue;
            if (Json.num(row, "status_doc") >= 3) return Json.result(false, "Issue sudah closed");
            boolean closes = !Json.str(sent, "end_issue_date").isEmpty() && !Json.str(sent, "tindakan_penyelesaian").isEmpty();
            if (!closes && Json.str(sent, "need_support").isEmpty()) return Json.result(false, "Tanggal dan tindakan penyelesaian harus diisi");
            for (String key : new String[]{"take_up_by", "need_support", "end_issue_date", "tindakan_penyelesaian", "url_evidence_close"}) {
                if (sent.has(key)) row.add(key, sent.get(key));
            }
            if (sent.has("budget_support")) row.add("budget_support", sent.get("budget_support"));
            row.addProperty("status_doc", closes ? 3 : 2);
            row.addProperty("status_desc", closes ? "closed" : "take up");
            row.addProperty("take_up_gp_id", call.query("sGpId"));
            return Json.result(true, "Success");
        }
        return Json.result(false, "Issue tidak ditemukan");
    }

    private JsonArray ofDistrict(String table, String district) {
        JsonArray rows = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, table))) {
            if (district == null || district.equalsIgnoreCase(Json.str(row, "distrik"))) rows.add(Json.view(row));
        }
        return rows;
    }

    private static JsonObject list(JsonArray rows) {
        JsonObject answer = Json.result(true, "Success");
        answer.add("data", rows);
        return answer;
    }
}
