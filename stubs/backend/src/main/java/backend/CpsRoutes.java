package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;

/**
 * CPS, the carpooling system and the breakdown report of its units (TransportApi's "ServiceTransmanAzz/..." calls
 * on the app address), from its own data file (backend/cps.json): the caller's name and the order types for a new
 * order, the employee search (the accounts), the units, the orders sent (kept, and listed back to who sent them,
 * newest first) and the breakdown reports (kept). An order or report with a field left empty, an unknown order
 * type or unit, no passengers, or a finish hour before the start hour is refused (status false) and not kept.
 * Every call needs a valid token.
 */
final class CpsRoutes {
    private final Store store;
    private final JsonObject data;

    CpsRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/cps.json");
        for (JsonObject order : Json.objects(Json.array(data, "orders"))) {
            order.addProperty("order_date", LocalDate.now().minusDays(Json.num(order, "_days_ago")).toString());
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicetransmanazz/getrequestorder", this::requestOrder);
        routes.put("GET servicetransmanazz/getemployee", this::employees);
        routes.put("GET servicetransmanazz/getdataunit", this::units);
        routes.put("GET servicetransmanazz/get_myrequest_sarana", this::myOrders);
        routes.put("POST servicetransmanazz/submitorder", this::submitOrder);
        routes.put("POST servicetransmanazz/submit_kerusakan", this::submitReport);
    }

    private JsonElement requestOrder(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject answer = Json.result(true, "");
        answer.addProperty("nama", Json.str(account, "name"));
        answer.addProperty("nrp", Json.str(account, "nrp"));
        answer.addProperty("departement", Json.str(account, "div_func"));
        answer.add("order_type", Json.array(data, "order_types").deepCopy());
        return answer;
    }

    private JsonElement employees(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject account : Json.objects(store.list("accounts"))) {
            if (!Json.matches(account, call.query("keyword"), "name", "nrp")) continue;
            JsonObject employee = new JsonObject();
            employee.addProperty("nrp", Json.str(account, "nrp"));
            employee.addProperty("name", Json.str(account, "name"));
            employee.addProperty("dept_code_desc", Json.str(account, "div_func"));
            list.add(employee);
        }
        return list;
    }

    private JsonElement units(Call call) throws Refusal {
        store.user(call);
        JsonObject answer = Json.result(true, "");
        answer.add("data", Json.array(data, "units").deepCopy());
        return answer;
    }

    private JsonElement myOrders(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonArray list = new JsonArray();
        JsonArray orders = Json.array(data, "orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i).getAsJsonObject();
            if (Json.str(order, "_requester").equals(nrp)) list.add(Json.view(order));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", list);
        return answer;
    }

    private JsonElement submitOrder(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject order = call.json().getAsJsonObject();
        for (String key : new String[] {"nrp", "nama", "order_date", "order_start_time", "est_finish_time", "pickup_locations", "destination", "activities"}) {
            if (Json.str(order, key).trim().isEmpty()) return Json.result(false, "Data " + key + " harus diisi");
        }
        JsonArray types = Json.array(data, "order_types");
        int type = Json.num(order, "order_type");
        if (type < 1 || type > types.size()) return Json.result(false, "Type order tidak dikenal");
        if (Json.num(order, "total_passenger") < 1) return Json.result(false, "Jumlah penumpang minimal 1");
        if (Json.str(order, "order_start_time").compareTo(Json.str(order, "est_finish_time")) > 0) {
            return Json.result(false, "Estimasi selesai lebih kecil dari jam start");
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("_requester", Json.str(account, "nrp"));
        kept.addProperty("_submitted", Json.now());
        kept.addProperty("nrp", Json.str(order, "nrp"));
        kept.addProperty("emp_name", Json.str(order, "nama"));
        kept.addProperty("dept", Json.str(order, "dept"));
        for (String key : new String[] {"order_date", "order_start_time", "est_finish_time", "pickup_locations", "destination", "activities"}) {
            kept.addProperty(key, Json.str(order, key));
        }
        kept.addProperty("total_passenger", Json.num(order, "total_passenger"));
        kept.addProperty("order_type", type);
        kept.addProperty("descriptions", Json.str(types.get(type - 1).getAsJsonObject(), "descriptions"));
        kept.addProperty("status_order", "Waiting");
        kept.addProperty("status", 0);
        for (String key : new String[] {"nama_driver", "jenis_unit", "nomor_lambung", "supplier"}) kept.addProperty(key, "");
        Json.array(data, "orders").add(kept);
        return Json.result(true, "Order berhasil dikirim");
    }

    private JsonElement submitReport(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject report = call.json().getAsJsonObject();
        for (String key : new String[] {"nomor_lambung", "tanggal", "jam", "kerusakan", "locations"}) {
            if (Json.str(report, key).trim().isEmpty()) return Json.result(false, "Data " + key + " harus diisi");
        }
        boolean known = false;
        for (JsonObject unit : Json.objects(Json.array(data, "units"))) {
            known |= Json.str(unit, "nomor_lambung").equals(Json.str(report, "nomor_lambung"));
        }
        if (!known) return Json.result(false, "Unit " + Json.str(report, "nomor_lambung") + " tidak terdaftar");
        JsonObject kept = report.deepCopy();
        kept.addProperty("_reporter", Json.str(account, "nrp"));
        kept.addProperty("_submitted", Json.now());
        Json.array(data, "reports").add(kept);
        return Json.result(true, "Laporan kerusakan unit " + Json.str(report, "nomor_lambung") + " terkirim");
    }
}
