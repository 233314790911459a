package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * PDT approval of supplier ROs (ApiService "ServiceSupplier/GetApprovalRO" and "ServiceSupplier/SubmitApprovalRO"
 * on the app address), from its own data file (backend/pdt.json): the ROs waiting for the caller's decision, and
 * the decision on a list of them (status 1 approve, -1 reject, with a remark). A decision on nothing, on an RO
 * that is not waiting for the caller, or with another status is refused (status false) and changes nothing.
 * Every call needs a valid token.
 */
final class PdtRoutes {
    private final Store store;
    private final JsonObject data;

    PdtRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/pdt.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicesupplier/getapprovalro", this::waiting);
        routes.put("POST servicesupplier/submitapprovalro", this::decide);
    }

    private List<JsonObject> waitingFor(JsonObject account) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ro : Json.objects(Json.array(data, "ros"))) {
            if (Json.num(ro, "_status") == 0 && Json.str(ro, "_approver").equals(Json.str(account, "nrp"))) out.add(ro);
        }
        return out;
    }

    private JsonElement waiting(Call call) throws Refusal {
        JsonArray list = new JsonArray();
        for (JsonObject ro : waitingFor(store.user(call))) list.add(Json.view(ro));
        JsonObject answer = Json.result(true, "");
        answer.add("approvalRO", list);
        return answer;
    }

    private JsonElement decide(Call call) throws Refusal {
        JsonObject account = store.user(call);
        int status = call.queryInt("status", 0);
        if (status != 1 && status != -1) return Json.result(false, "Status tidak valid");
        JsonArray pids = call.json().getAsJsonArray();
        if (pids.size() == 0) return Json.result(false, "Tidak ada RO yang dipilih");
        List<JsonObject> chosen = new ArrayList<>();
        List<JsonObject> waiting = waitingFor(account);
        for (JsonElement pid : pids) {
            JsonObject found = null;
            for (JsonObject ro : waiting) if (Json.str(ro, "pid").equals(pid.getAsString())) found = ro;
            if (found == null) return Json.result(false, "RO " + pid.getAsString() + " tidak menunggu persetujuan anda");
            chosen.add(found);
        }
        for (JsonObject ro : chosen) {
            ro.addProperty("_status", status);
            ro.addProperty("_remark", call.query("remark"));
            ro.addProperty("_decided_at", Json.now());
        }
        return Json.result(true, chosen.size() + " RO " + (status == 1 ? "approved" : "rejected"));
    }
}
