package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * P2H (pre-use checks) of the MTBU general module, from p2h.json: the P2H Sarana checklist of a
 * vehicle (items with their choices, one answer per item, vehicle, shift and day; the day's last
 * answer per vehicle; a vehicle's answers of a day), the fronts and disposals of a district that the
 * P2H Lereng screens pick from, and the P2H Lereng slope inspections that the
 * app keeps on the phone and sends in batches (ServiceP2HLereng/CreateLereng..., the fatigue checks
 * of ServiceZainops/InsertFatigueCheck), stored by pid. Every call needs the session token.
 */
final class P2hRoutes {
    private static final String ANSWERS = "p2h_answers";

    private final Store store;
    private final JsonObject data;

    P2hRoutes(Store store) {
        this.store = store;
        this.data = store.part("/backend/p2h.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET p2h/getdatabyiddistrict", this::choices);
        routes.put("GET p2h/getdatabyiditem", this::header);
        routes.put("POST p2h/insertp2h", this::answer);
        routes.put("GET p2h/getstatuscekterakhir", this::lastStatus);
        routes.put("GET p2h/getdatabytanggalnolambung", this::answersOf);
        routes.put("GET servicep2hlereng/getobject", this::objects);
        lereng(routes, "POST servicep2hlereng/createlerengpit", "p2h_lereng_pit", "front", "easting", "northing");
        lereng(routes, "POST servicep2hlereng/createlerengdisposal", "p2h_lereng_disposal", "disposal", "easting", "northing");
        lereng(routes, "POST servicep2hlereng/createlerengother", "p2h_lereng_other", "location");
        lereng(routes, "POST servicep2hlereng/createlerengcritical", "p2h_lereng_critical", "lokasi");
        lereng(routes, "POST servicezainops/insertfatiguecheck", "p2h_fatigue_checks", "nrp_opt");
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date());
    }

    private JsonObject item(String iditem) {
        for (JsonObject item : Json.objects(Json.array(data, "p2h_items"))) {
            if (Json.str(item, "iditem").equals(iditem.trim())) return item;
        }
        return null;
    }

    private List<JsonObject> choicesOf(JsonObject item) {
        return Json.objects(Json.array(data, "p2h_choices"));
    }

    /** The choices of an item (ClsListItemCekP2HSarana), for a user the backend knows (user = pid_user). */
    private JsonElement choices(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        JsonObject account = null;
        for (JsonObject a : Json.objects(store.list("accounts"))) {
            if (Json.str(a, "pid_user").equals(call.query("user"))) account = a;
        }
        JsonObject item = item(call.query("iditem"));
        if (account == null || item == null) return list;
        for (JsonObject choice : choicesOf(item)) {
            JsonObject row = new JsonObject();
            row.addProperty("idgroup", Json.str(item, "idgroup"));
            row.addProperty("item", Json.str(item, "item"));
            row.addProperty("iditem", Json.str(item, "iditem"));
            row.addProperty("pilihan", Json.str(choice, "pilihan"));
            row.addProperty("nilai", Json.str(choice, "nilai"));
            row.addProperty("bahaya", Json.str(item, "bahaya"));
            row.addProperty("pid", Json.str(item, "iditem") + "-" + Json.str(choice, "nilai"));
            list.add(row);
        }
        return list;
    }

    /** The item itself (ClsListHeaderItemP2HSarana): its question, its two choices, its hazardous choice. */
    private JsonElement header(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray list = new JsonArray();
        JsonObject item = item(call.query("iditem"));
        if (item == null) return list;
        List<JsonObject> choices = choicesOf(item);
        JsonObject row = new JsonObject();
        row.addProperty("idgroup", Json.str(item, "idgroup"));
        row.addProperty("item", Json.str(item, "item"));
        row.addProperty("iditem", Json.str(item, "iditem"));
        row.addProperty("pilihan1", Json.str(choices.get(0), "pilihan"));
        row.addProperty("pilihan2", Json.str(choices.get(1), "pilihan"));
        row.addProperty("bahaya", Json.str(item, "bahaya"));
        row.addProperty("district", Json.str(account, "district"));
        row.addProperty("pid", Json.str(item, "iditem"));
        list.add(row);
        return list;
    }

    /**
     * One answer (ClsP2HInput: type, nolambung, shift, piditem, actual) by the caller, dated today:
     * status false for a missing vehicle or shift, an unknown item or a choice the item does not
     * have; HTTP 400 when the item was already answered for that vehicle, shift and day.
     */
    private JsonElement answer(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject input = call.json().getAsJsonObject();
        String nolambung = Json.str(input, "nolambung").trim(), shift = Json.str(input, "shift").trim();
        JsonObject item = item(Json.str(input, "piditem"));
        if (nolambung.isEmpty() || shift.isEmpty()) return Json.result(false, "No lambung dan shift harus diisi");
        if (item == null) return Json.result(false, "Item P2H " + Json.str(input, "piditem") + " tidak ada");
        boolean known = false;
        for (JsonObject choice : choicesOf(item)) known |= Json.str(choice, "pilihan").equals(Json.str(input, "actual"));
        if (!known) return Json.result(false, "Pilihan " + Json.str(input, "actual") + " tidak ada untuk item " + Json.str(item, "iditem"));
        String date = today();
        for (JsonObject a : Json.objects(store.list(ANSWERS))) {
            if (Json.str(a, "tanggal").equals(date) && Json.str(a, "nolambung").equalsIgnoreCase(nolambung)
                    && Json.str(a, "shift").equals(shift) && Json.str(a, "piditem").equals(Json.str(item, "iditem"))) {
                throw new Refusal(400, "Anda sudah input");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("tanggal", date);
        row.addProperty("shift", shift);
        row.addProperty("nolambung", nolambung.toUpperCase(Locale.ROOT));
        row.addProperty("district", Json.str(account, "district"));
        row.addProperty("nrpdriver", Json.str(account, "nrp"));
        row.addProperty("pid", "P2H-" + (store.list(ANSWERS).size() + 1));
        row.addProperty("piditem", Json.str(item, "iditem"));
        row.addProperty("actual", Json.str(input, "actual"));
        row.addProperty("type", Json.str(input, "type"));
        row.addProperty("item", Json.str(item, "item"));
        row.addProperty("pilihan", Json.str(input, "actual"));
        row.addProperty("bahaya", Json.str(input, "actual").equals(Json.str(item, "bahaya")) ? "1" : "0");
        store.list(ANSWERS).add(row);
        return Json.result(true, "Item " + Json.str(item, "iditem") + " tersimpan: " + Json.str(input, "actual"));
    }

    /** Per vehicle of the caller's district, its last answer of the day (ClsP2HSaranaInput), status "n/N" or "Selesai". */
    private JsonElement lastStatus(Call call) throws Refusal {
        JsonObject account = store.user(call);
        int items = Json.array(data, "p2h_items").size();
        Map<String, JsonObject> last = new LinkedHashMap<>();
        for (JsonObject a : Json.objects(store.list(ANSWERS))) {
            if (!Json.str(a, "tanggal").equals(call.query("tanggal")) || !Json.str(a, "district").equals(Json.str(account, "district"))) continue;
            JsonObject held = last.get(Json.str(a, "nolambung"));
            if (held == null || Json.num(a, "piditem") >= Json.num(held, "piditem")) last.put(Json.str(a, "nolambung"), a);
        }
        JsonArray list = new JsonArray();
        for (JsonObject a : last.values()) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"district", "nolambung", "nrpdriver", "pid", "piditem", "shift", "type"}) row.add(key, a.get(key));
            row.addProperty("status", Json.num(a, "piditem") >= items ? "Selesai" : "Item " + Json.str(a, "piditem") + "/" + items);
            list.add(row);
        }
        return list;
    }

    /** A vehicle's answers of a day (ClsP2HListDetail), by item. */
    private JsonElement answersOf(Call call) throws Refusal {
        store.user(call);
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject a : Json.objects(store.list(ANSWERS))) {
            if (Json.str(a, "tanggal").equals(call.query("tanggal")) && Json.str(a, "nolambung").equalsIgnoreCase(call.query("nolambung"))) rows.add(a);
        }
        rows.sort(Comparator.comparingInt(a -> Json.num(a, "piditem")));
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        return list;
    }

    /** The fronts and disposals (tbl_r_fp_object rows) of the district asked for, the caller's when none is given. */
    private JsonElement objects(Call call) throws Refusal {
        JsonObject account = store.user(call);
        String district = call.query("district").trim().isEmpty() ? Json.str(account, "district") : call.query("district").trim();
        JsonArray list = new JsonArray();
        for (JsonObject o : Json.objects(Json.array(data, "p2h_objects"))) {
            if (Json.str(o, "district").equalsIgnoreCase(district)) list.add(o);
        }
        return list;
    }

    /**
     * A batch of locally kept records (List of the app's table rows): each needs its pid and the
     * named fields, else the whole batch is refused (status false); a known pid is replaced.
     */
    private void lereng(Map<String, Route> routes, String route, String key, String... required) {
        routes.put(route, call -> {
            JsonObject account = store.user(call);
            JsonElement body = call.json();
            if (!body.isJsonArray() || body.getAsJsonArray().size() == 0) return Json.result(false, "Tidak ada data untuk disimpan");
            List<JsonObject> records = Json.objects(body.getAsJsonArray());
            for (JsonObject r : records) {
                if (Json.str(r, "pid").isEmpty()) return Json.result(false, "Data tanpa pid");
                for (String field : required) {
                    if (Json.str(r, field).trim().isEmpty()) return Json.result(false, "Data " + Json.str(r, "pid") + ": " + field + " kosong");
                }
            }
            JsonArray stored = store.list(key);
            for (JsonObject r : records) {
                for (int i = stored.size() - 1; i >= 0; i--) {
                    if (Json.str(stored.get(i).getAsJsonObject(), "pid").equals(Json.str(r, "pid"))) stored.remove(i);
                }
                r.addProperty("_sent_by", Json.str(account, "nrp"));
                stored.add(r);
            }
            return Json.result(true, records.size() + " data berhasil disimpan");
        });
    }
}
