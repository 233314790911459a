package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Map;

/**
 * Daily Check IT, Solterel (ServiceSolterel's "ServiceSolterel/..." calls under bu_solterel), from its own data
 * file (backend/onepama_brcb.json): the check menu of the caller's district (each entry names the form it opens and
 * the unit kind it checks), the district's active units of a kind with its CPE modems, and the four daily checks
 * (CCTV, MT, Smart-D, VHMS), each kept with the caller and the time it came in. A check without its date, unit or
 * one of the form's fields, with a date that is no yyyy-MM-dd day, or naming a unit that is not an active unit of
 * that kind in the caller's district is refused with status false and the reason. Every call needs a valid token.
 */
final class OnepamaBrcbRoutes {
    private final Store store;
    private final JsonObject data;

    OnepamaBrcbRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/onepama_brcb.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicesolterel/getmenu", this::menu);
        routes.put("GET servicesolterel/getjenisunitactive", this::units);
        routes.put("POST servicesolterel/createdailycctv",
                call -> check(call, "CCTV", "no_unit", "volt", "kondisi", "recorder", "power", "remark"));
        routes.put("POST servicesolterel/createdailymt",
                call -> check(call, "MT", "unit", "speed", "tegangan_battery", "wiring", "solar_cell", "remark"));
        routes.put("POST servicesolterel/createdailysmartd",
                call -> check(call, "SMARTD", "no_unit", "problem", "penyebab", "corrective_action", "remark"));
        routes.put("POST servicesolterel/createvhms",
                call -> check(call, "VHMS", "no_unit", "cabeling", "controller_vhms", "power", "nomor_cpe", "simcartd",
                        "typesim", "konektor_vhms", "antena", "corrective_action", "remark"));
    }

    /** The check menu of the caller's district: {listMenu: [{pid, desc_jenis, menu, district, target_activity}]}. */
    private JsonElement menu(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray list = new JsonArray();
        for (JsonObject entry : Json.objects(Json.array(data, "menu"))) {
            if (Json.str(entry, "district").equalsIgnoreCase(district)) list.add(Json.view(entry));
        }
        JsonObject answer = new JsonObject();
        answer.add("listMenu", list);
        return answer;
    }

    /** ?jenis=: listAllUnit, the district's active units of that kind; listCpe, its active CPE modems. */
    private JsonElement units(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonObject answer = Json.result(true, "");
        answer.add("listAllUnit", unitsOf(district, call.query("jenis")));
        answer.add("listCpe", unitsOf(district, "CPE"));
        return answer;
    }

    private JsonArray unitsOf(String district, String kind) {
        JsonArray list = new JsonArray();
        for (JsonObject unit : Json.objects(Json.array(data, "units"))) {
            if (Json.str(unit, "district").equalsIgnoreCase(district) && Json.str(unit, "desc_jenis").equalsIgnoreCase(kind)
                    && Json.bool(unit, "_active")) {
                list.add(Json.view(unit));
            }
        }
        return list;
    }

    /** One daily check of the kind; unitKey names the unit field of its form, the other keys its fields. */
    private JsonElement check(Call call, String kind, String unitKey, String... fields) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        String refused = refusal(sent, Json.str(user, "district"), kind, unitKey, fields);
        JsonObject answer = Json.result(refused == null, refused == null ? "Daily check " + kind + " tersimpan" : "");
        answer.addProperty("remark", refused == null ? "" : refused);
        if (refused != null) return answer;
        JsonObject kept = new JsonObject();
        kept.addProperty("jenis", kind);
        kept.addProperty("tanggal", Json.str(sent, "tanggal"));
        kept.addProperty("unit", Json.str(sent, unitKey));
        for (String field : fields) kept.addProperty(field, Json.str(sent, field));
        kept.addProperty("nrp", Json.str(user, "nrp"));
        kept.addProperty("district", Json.str(user, "district"));
        kept.addProperty("created_at", Json.now());
        Json.array(data, "checks").add(kept);
        return answer;
    }

    private String refusal(JsonObject sent, String district, String kind, String unitKey, String... fields) {
        String day = Json.str(sent, "tanggal");
        if (day.isEmpty()) return "Pilih tanggal";
        try {
            LocalDate.parse(day);
        } catch (DateTimeParseException e) {
            return "Tanggal " + day + " tidak valid";
        }
        String unit = Json.str(sent, unitKey);
        boolean known = false;
        for (JsonElement u : unitsOf(district, kind)) known |= Json.str(u.getAsJsonObject(), "unit").equals(unit);
        if (!known) return "Unit " + unit + " bukan unit " + kind + " aktif di " + district;
        for (String field : fields) {
            if (Json.str(sent, field).trim().isEmpty()) return "Isi " + field + " !";
        }
        return null;
    }
}
