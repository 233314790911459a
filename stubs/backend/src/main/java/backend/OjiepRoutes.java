package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;

/**
 * Part onepama_jiep (backend/ojiep.json): the department KPI approvals (ServiceKPIDept/... on the app's az address)
 * and the FenriRex treatment plan tasks (ServiceFenriRex/... on the app address).
 * <p>KPI: each document waits for its approver (_approver, an nrp) while _status is 0; its flag is its stage
 * (1 plan approval, 2 signing ceremony, 3 monthly achievement). The list gives the caller's waiting documents (of
 * one flag when asked); the previews give the document's rows of the asked version (Nasional or Distrik), the
 * actual preview only for the document's month. A submit of the stage's kind (SubmitKPIPlan or SubmitKPIActual
 * with process code 3, SubmitKPISigning) by the approver sets _status 1; any other is refused and changes nothing.
 * <p>Treatment plans: each risk is assigned to a PIC (pic_nrp); the caller's risks without an implementation status
 * are listed (input_date counted back from today by _days_ago); the detail gives one of the caller's risks; a submit
 * stores the implementation status (one of the form's three) and the remark, and the risk leaves the list.
 * <p>Employees (ServiceSimple/GetEmployee): the staff list in pages of pageSize from page 1, kept to those whose
 * nrp or name holds the search text (any case), with lastPage set on the page that holds the last match.
 * Every call needs a valid token.
 */
final class OjiepRoutes {
    private static final String[] IMPL_STATUS = {"Partially Implemented", "Fully Implemented", "Not Applicable"};

    private final Store store;
    private final JsonObject data;

    OjiepRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/ojiep.json");
        for (JsonObject risk : Json.objects(Json.array(data, "risks"))) {
            risk.addProperty("input_date", LocalDate.now().minusDays(Json.num(risk, "_days_ago")) + "T00:00:00+07:00");
        }
        LocalDate lastMonth = LocalDate.now().minusMonths(1);
        for (JsonObject kpi : Json.objects(Json.array(data, "kpis"))) {
            kpi.addProperty("tahun", String.valueOf(LocalDate.now().getYear()));
            kpi.addProperty("bulan", String.valueOf(lastMonth.getMonthValue()));
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicekpidept/getplankpilistapproval", this::kpiList);
        routes.put("GET servicekpidept/getplankpipreview", call -> preview(call, "plan", "data_header"));
        routes.put("GET servicekpidept/getactualkpipreview", call -> preview(call, "actual", "kpi_monthly"));
        routes.put("POST servicekpidept/submitkpiplan", call -> submit(call, 1, true));
        routes.put("POST servicekpidept/submitkpisigning", call -> submit(call, 2, false));
        routes.put("POST servicekpidept/submitkpiactual", call -> submit(call, 3, true));
        routes.put("GET servicefenrirex/getlisttreatmentplan", this::riskList);
        routes.put("GET servicefenrirex/getdatatreatmentplan", this::riskDetail);
        routes.put("POST servicefenrirex/submittreatmentplan", this::riskSubmit);
        routes.put("GET servicesimple/getemployee", this::employees);
    }

    private JsonObject waiting(JsonObject account, String noKpi) {
        for (JsonObject kpi : Json.objects(Json.array(data, "kpis"))) {
            if (Json.str(kpi, "no_kpi").equals(noKpi) && Json.num(kpi, "_status") == 0
                    && Json.str(kpi, "_approver").equals(Json.str(account, "nrp"))) return kpi;
        }
        return null;
    }

    private JsonElement kpiList(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String flag = call.query("flag");
        JsonArray list = new JsonArray();
        for (JsonObject kpi : Json.objects(Json.array(data, "kpis"))) {
            if (Json.num(kpi, "_status") == 0 && Json.str(kpi, "_approver").equals(Json.str(account, "nrp"))
                    && (flag.isEmpty() || flag.equals(Json.str(kpi, "flag")))) list.add(Json.view(kpi));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", list);
        return answer;
    }

    private JsonElement preview(Call call, String kind, String listKey) throws Refusal {
        JsonObject kpi = waiting(store.user(call), call.query("no_kpi"));
        if (kpi == null) return Json.result(false, "KPI " + call.query("no_kpi") + " tidak menunggu persetujuan anda");
        JsonObject answer = Json.result(true, "");
        JsonArray rows = new JsonArray();
        boolean month = !"actual".equals(kind) || call.query("bulan").equals(Json.str(kpi, "bulan"));
        JsonObject versions = kpi.getAsJsonObject("_" + kind);
        if (month && versions != null && versions.has(call.query("jenis"))) rows = versions.getAsJsonArray(call.query("jenis")).deepCopy();
        answer.add(listKey, rows);
        answer.add("data_note", Json.array(kpi, "_notes").deepCopy());
        return answer;
    }

    private JsonElement submit(Call call, int flag, boolean withProcessCode) throws Refusal {
        JsonObject kpi = waiting(store.user(call), call.query("no_kpi"));
        if (kpi == null) return Json.result(false, "KPI " + call.query("no_kpi") + " tidak menunggu persetujuan anda");
        if (Json.num(kpi, "flag") != flag) return Json.result(false, "KPI " + call.query("no_kpi") + " tidak pada tahap ini");
        if (withProcessCode && call.queryInt("proces_code", 0) != 3) return Json.result(false, "Kode proses tidak valid");
        kpi.addProperty("_status", 1);
        kpi.addProperty("_decided_at", Json.now());
        return Json.result(true, "KPI " + Json.str(kpi, "no_kpi") + " berhasil di approve");
    }

    private JsonObject risk(JsonObject account, String pid) {
        for (JsonObject risk : Json.objects(Json.array(data, "risks"))) {
            if (Json.str(risk, "pid").equals(pid) && Json.str(risk, "pic_nrp").equals(Json.str(account, "nrp"))) return risk;
        }
        return null;
    }

    private JsonElement riskList(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject risk : Json.objects(Json.array(data, "risks"))) {
            if (Json.str(risk, "pic_nrp").equals(Json.str(account, "nrp")) && Json.str(risk, "impl_status").isEmpty()) list.add(Json.view(risk));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", list);
        return answer;
    }

    private JsonElement riskDetail(Call call) throws Refusal {
        JsonObject risk = risk(store.user(call), call.query("pid"));
        if (risk == null) return Json.result(false, "Data treatment plan tidak ditemukan");
        JsonObject answer = Json.result(true, "");
        answer.add("detail", Json.view(risk));
        return answer;
    }

    private JsonElement riskSubmit(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject risk = risk(account, Json.str(sent, "pid"));
        if (risk == null || !Json.str(risk, "impl_status").isEmpty()) return Json.result(false, "Treatment plan tidak menunggu update anda");
        String status = Json.str(sent, "impl_status");
        if (!java.util.Arrays.asList(IMPL_STATUS).contains(status)) return Json.result(false, "Implementation Status tidak valid");
        if (Json.str(sent, "remark").trim().isEmpty()) return Json.result(false, "Remark harus diisi!");
        risk.addProperty("impl_status", status);
        risk.addProperty("remark", Json.str(sent, "remark"));
        risk.addProperty("modified_by", Json.str(account, "nrp"));
        risk.addProperty("modified_date", Json.now());
        return Json.result(true, "Treatment plan " + Json.str(risk, "risk_no") + " berhasil diupdate");
    }

    private JsonElement employees(Call call) throws Refusal {
        store.user(call);
        String search = call.query("search").toUpperCase();
        int page = Math.max(1, call.queryInt("page", 1)), size = Math.max(1, call.queryInt("pageSize", 10));
        JsonArray matches = new JsonArray();
        for (JsonObject employee : Json.objects(Json.array(data, "employees"))) {
            if (Json.str(employee, "NRP").toUpperCase().contains(search) || Json.str(employee, "NAME").toUpperCase().contains(search)) matches.add(employee.deepCopy());
        }
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(matches.size(), page * size); i++) rows.add(matches.get(i));
        JsonObject answer = Json.result(true, "");
        answer.addProperty("currentPage", page);
        answer.addProperty("lastPage", page * size >= matches.size());
        answer.add("listData", rows);
        return answer;
    }
}
