package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * IN/OUT documents and OPA wearable registration, from its own data file (backend/appin.json).
 * The documents of each department wait for the approver's Accept or Reject (ServiceAppin/GetListDept, GetData,
 * SubmitApproval). The OPA wearables are the district's wearables that OmasRoutes lists (ServiceImPocket/ReadDataWearable,
 * ReadDataWearableByNRP): UpdateDataWearable changes a listed worker's registration (period, active flag, group, note),
 * and both reads answer with the changed registration. Every call needs the session token.
 */
final class AppinRoutes {
    private static final String WAITING = "Waiting";
    private final Store store;
    private final JsonObject data;
    /** The registrations changed through UpdateDataWearable, by district and NRP. */
    private final Map<String, JsonObject> registrations = new HashMap<>();

    AppinRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/appin.json");
    }

    /** Registers after OmasRoutes, whose wearable reads it extends with the changed registrations. */
    void register(Map<String, Route> routes) {
        routes.put("GET serviceappin/getlistdept", call -> {
            store.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject d : Json.objects(Json.array(data, "documents"))) out.add(Json.view(d));
            return out;
        });
        routes.put("GET serviceappin/getdata", this::documents);
        routes.put("POST serviceappin/submitapproval", this::approve);

        Route list = routes.get("GET serviceimpocket/readdatawearable");
        Route byNrp = routes.get("GET serviceimpocket/readdatawearablebynrp");
        routes.put("GET serviceimpocket/readdatawearable", call -> {
            String district = Json.str(store.user(call), "district");
            JsonArray out = new JsonArray();
            for (JsonObject row : Json.objects(list.answer(call).getAsJsonArray())) out.add(changed(district, row));
            return out;
        });
        routes.put("GET serviceimpocket/readdatawearablebynrp", call -> {
            String district = Json.str(store.user(call), "district");
            return changed(district, byNrp.answer(call).getAsJsonObject());
        });
        routes.put("POST serviceimpocket/updatedatawearable", call -> updateWearable(call, list));
    }

    /** The department's documents (dept) that have the status asked for or still wait for a decision; all the
     *  department's documents when no status is given. */
    private JsonElement documents(Call call) throws Refusal {
        store.user(call);
        String dept = call.query("dept");
        String status = call.query("status");
        JsonArray out = new JsonArray();
        for (JsonObject d : Json.objects(Json.array(data, "documents"))) {
            if (!Json.str(d, "dept").equals(dept)) continue;
            String s = Json.str(d, "status_dokumen");
            if (status.isEmpty() || s.equals(status) || s.equals(WAITING)) out.add(Json.view(d));
        }
        return out;
    }

    /** Accepts or rejects a waiting document (pid; remarks is the decision, Accept or Reject); status false for an
     *  unknown document, another decision or a document already decided. */
    private JsonElement approve(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String decision = call.query("remarks");
        if (!decision.equals("Accept") && !decision.equals("Reject")) return Json.result(false, "Status " + decision + " tidak dikenal");
        for (JsonObject d : Json.objects(Json.array(data, "documents"))) {
            if (!Json.str(d, "pid").equals(call.query("pid"))) continue;
            if (!Json.str(d, "status_dokumen").equals(WAITING)) {
                return Json.result(false, "Dokumen " + Json.str(d, "nama_dokumne") + " sudah " + Json.str(d, "status_dokumen"));
            }
            d.addProperty("status_dokumen", decision);
            d.addProperty("_approved_by", Json.str(user, "nrp"));
            return Json.result(true, "Status dokumen menjadi " + decision);
        }
        return Json.result(false, "Dokumen " + call.query("pid") + " tidak ditemukan");
    }

    /** Changes the registration of a worker whom the district's wearable list holds; status false for an unlisted
     *  NRP, a period that is not two yyyyMMdd days, an end before the start, or no group. */
    private JsonElement updateWearable(Call call, Route list) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonObject request = call.json().getAsJsonObject();
        String nrp = Json.str(request, "nrp").trim();
        JsonObject listed = null;
        for (JsonObject row : Json.objects(list.answer(call).getAsJsonArray())) {
            if (Json.str(row, "nrp").equalsIgnoreCase(nrp)) listed = row;
        }
        if (listed == null) return Json.result(false, "NRP " + nrp + " tidak terdaftar di OPA");
        String start = Json.str(request, "tanggal_start");
        String stop = Json.str(request, "tanggal_stop");
        if (!start.matches("\\d{8}") || !stop.matches("\\d{8}")) return Json.result(false, "Tanggal awal dan akhir pakai harus diisi");
        if (stop.compareTo(start) < 0) return Json.result(false, "Tanggal akhir pakai sebelum tanggal awal pakai");
        if (Json.str(request, "remark").trim().isEmpty()) return Json.result(false, "Remark belum dipilih");
        JsonObject registration = new JsonObject();
        registration.addProperty("tanggal_start", start);
        registration.addProperty("tanggal_stop", stop);
        registration.addProperty("active", request.has("active") && request.get("active").getAsBoolean());
        registration.addProperty("remark", Json.str(request, "remark"));
        registration.addProperty("remarks", Json.str(request, "remarks"));
        registrations.put(district + "/" + Json.str(listed, "nrp").toUpperCase(), registration);
        return Json.result(true, "Data OPA wearable " + Json.str(listed, "nama") + " tersimpan");
    }

    private JsonObject changed(String district, JsonObject row) {
        JsonObject registration = registrations.get(district + "/" + Json.str(row, "nrp").toUpperCase());
        if (registration == null) return row;
        JsonObject out = row.deepCopy();
        for (Map.Entry<String, JsonElement> e : registration.entrySet()) out.add(e.getKey(), e.getValue());
        return out;
    }
}
