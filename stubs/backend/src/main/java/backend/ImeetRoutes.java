package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * iMeet (ApiContainer.ApiService "Serviceimeet/..."), from its own data file
 * (backend/imeet.json): the rooms, meeting types, departments and employees the plan and minutes forms pick
 * from, and the plans and minutes (MOM) they send, which are kept; a room's planned meetings, a meeting by its
 * code with its room, the attendance that a meeting's code records (one per employee) and lists back. Every
 * call needs a valid session token; the forms send an empty one, so they get 401.
 */
final class ImeetRoutes {
    private final Store store;
    private final JsonObject data;

    ImeetRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/imeet.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceimeet/getruangmeeting", call -> list(call, "rooms"));
        routes.put("GET serviceimeet/gettypemeeting", call -> list(call, "types"));
        routes.put("GET serviceimeet/getdepmeeting", call -> list(call, "departments"));
        routes.put("GET serviceimeet/getkaryawan", call -> list(call, "employees"));
        routes.put("POST serviceimeet/insertplan", call -> insert(call, "plans", "Judul", "start", "stop"));
        routes.put("POST serviceimeet/insertmom", call -> insert(call, "moms", "pidmeeting", "issue", "remark"));
        routes.put("GET serviceimeet/getplanmeeting", this::roomPlans);
        routes.put("GET serviceimeet/getplanruangbykode", this::planByCode);
        routes.put("GET serviceimeet/getattdcmeeting", this::attendance);
        routes.put("POST serviceimeet/submitatt", this::submitAttendance);
    }

    /** The plans of the room whose pid is ruang (a plan names its room by pid or, as the plan form sends it, by description). */
    private JsonElement roomPlans(Call call) throws Refusal {
        store.user(call);
        String ruang = call.query("ruang");
        String desc = "";
        for (JsonObject room : Json.objects(Json.array(data, "rooms"))) {
            if (Json.str(room, "pid").equals(ruang)) desc = Json.str(room, "descruang");
        }
        JsonArray out = new JsonArray();
        for (JsonObject plan : Json.objects(Json.array(data, "plans"))) {
            String room = Json.str(plan, "pidruang");
            if (!room.isEmpty() && (room.equals(ruang) || room.equals(desc))) out.add(Json.view(plan));
        }
        return out;
    }

    private JsonObject planOf(String kode) {
        for (JsonObject plan : Json.objects(Json.array(data, "plans"))) {
            if (!kode.isEmpty() && Json.str(plan, "kode").equalsIgnoreCase(kode)) return plan;
        }
        return null;
    }

    /** The meeting of a code with its room's description; 404 for an unknown code. */
    private JsonElement planByCode(Call call) throws Refusal {
        store.user(call);
        JsonObject plan = planOf(call.query("kode").trim());
        if (plan == null) throw new Refusal(404, "Kode meeting tidak ditemukan");
        JsonObject out = Json.view(plan);
        out.addProperty("pic", Json.str(plan, "PIC"));
        out.addProperty("issue", Json.str(plan, "Issue"));
        for (JsonObject room : Json.objects(Json.array(data, "rooms"))) {
            String pidruang = Json.str(plan, "pidruang");
            if (Json.str(room, "pid").equals(pidruang) || Json.str(room, "descruang").equals(pidruang)) {
                out.addProperty("descruang", Json.str(room, "descruang"));
            }
        }
        return out;
    }

    private JsonElement attendance(Call call) throws Refusal {
        store.user(call);
        String kode = call.query("kode").trim();
        JsonArray out = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, "attendance"))) {
            if (Json.str(row, "kode").equalsIgnoreCase(kode)) out.add(Json.view(row));
        }
        return out;
    }

    /**
     * The user's attendance at the meeting of the given pid: refused (status false) when the code is not that
     * meeting's; a second one of the same employee is refused with 409, which the app reads as already sent.
     */
    private JsonElement submitAttendance(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject form = call.json().getAsJsonObject();
        String kode = Json.str(form, "kode").trim();
        JsonObject plan = planOf(kode);
        if (plan == null || !Json.str(plan, "pid").equals(Json.str(form, "pid"))) return Json.result(false, "Kode meeting salah");
        for (JsonObject row : Json.objects(Json.array(data, "attendance"))) {
            if (Json.str(row, "kode").equalsIgnoreCase(kode) && Json.str(row, "nrp").equals(Json.str(user, "nrp"))) {
                throw new Refusal(409, "Sudah hadir");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("pid", String.valueOf(Json.array(data, "attendance").size() + 1));
        row.addProperty("kode", Json.str(plan, "kode"));
        row.addProperty("nrp", Json.str(user, "nrp"));
        row.addProperty("jamhadir", Json.now().substring(11, 16));
        Json.array(data, "attendance").add(row);
        return Json.result(true, "Kehadiran tersimpan");
    }

    private JsonElement list(Call call, String key) throws Refusal {
        store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject o : Json.objects(Json.array(data, key))) out.add(Json.view(o));
        return out;
    }

    /** Stored with a new pid when every required field is filled; else refused with the first empty one. */
    private JsonElement insert(Call call, String key, String... required) throws Refusal {
        store.user(call);
        JsonObject form = call.json().getAsJsonObject();
        for (String field : required) {
            if (Json.str(form, field).trim().isEmpty()) return Json.result(false, field + " harus diisi");
        }
        JsonObject row = Json.view(form);
        row.addProperty("pid", String.valueOf(Json.array(data, key).size() + 1));
        if (key.equals("plans")) row.addProperty("kode", String.format("MTG-%04d", Json.array(data, key).size() + 1));
        Json.array(data, key).add(row);
        return Json.result(true, "Data tersimpan");
    }
}
