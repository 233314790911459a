package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Locale;
import java.util.Map;

/**
 * Melvarix (com.calnovik.melvarix.api.ServiceMtbu's "ServiceImPocket/..." calls on the site address), from its own
 * data file (backend/melvarix.json): the workshop IN / OUT list of a day (the caller's district's employees with
 * their office and workshop in/out times; a record's day is _days_ago before today and its duration is worked out
 * from the workshop times) and the OPA watch returns (the caller's district's returns, each received by the IT
 * team or not; a return recorded is marked received, which the list shows next). A day that is not dd-MMM-yyyy is
 * refused; so is the return of an unknown pid. Every call needs a valid token.
 */
final class MelvarixRoutes {
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.US);

    private final Store store;
    private final JsonObject data;

    MelvarixRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/melvarix.json");
        for (JsonObject record : Json.objects(Json.array(data, "workshop"))) {
            record.addProperty("tanggal", LocalDate.now().minusDays(Json.num(record, "_days_ago")).format(SHOWN));
            Duration stay = Duration.between(LocalTime.parse(Json.str(record, "workshop_in")), LocalTime.parse(Json.str(record, "workshop_out")));
            record.addProperty("durasi", stay.toHours() + " jam " + stay.toMinutes() % 60 + " menit");
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceimpocket/getworkshopinout", this::workshopOfDay);
        routes.put("GET serviceimpocket/getlistpengembalianopamtbu", this::opaReturns);
        routes.put("POST serviceimpocket/updatedatamengembalikanjamopamtbu", this::receiveOpaReturn);
    }

    /** ?tanggal=dd-MMM-yyyy: the caller's district's workshop records of that day. */
    private JsonElement workshopOfDay(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        String day;
        try {
            day = LocalDate.parse(call.query("tanggal"), SHOWN).format(SHOWN);
        } catch (DateTimeParseException e) {
            throw new Refusal(400, "tanggal harus dd-MMM-yyyy");
        }
        JsonArray list = new JsonArray();
        for (JsonObject record : Json.objects(Json.array(data, "workshop"))) {
            if (Json.str(record, "_district").equals(district) && Json.str(record, "tanggal").equals(day)) list.add(Json.view(record));
        }
        return list;
    }

    /** The caller's district's OPA watch returns, received or not. */
    private JsonElement opaReturns(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray list = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "opa_returns"))) {
            if (Json.str(r, "_district").equals(district)) list.add(Json.view(r));
        }
        return list;
    }

    /** Body {pid, nama}: the return of that pid is received by the IT team now, by the caller. */
    private JsonElement receiveOpaReturn(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String pid = Json.str(call.json().getAsJsonObject(), "pid");
        for (JsonObject r : Json.objects(Json.array(data, "opa_returns"))) {
            if (Json.str(r, "pid").equals(pid) && Json.str(r, "_district").equals(Json.str(user, "district"))) {
                r.addProperty("status", true);
                r.addProperty("_received_at", Json.now());
                r.addProperty("_received_by", Json.str(user, "nrp"));
                return Json.result(true, "Data berhasil disimpan");
            }
        }
        return Json.result(false, "Data pengembalian " + pid + " tidak ada");
    }
}
