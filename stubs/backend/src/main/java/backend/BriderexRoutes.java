package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.Map;

/**
 * Briderex plant inspections (ServiceBriderex "ServiceBriderex/..." on the app's Azure address), from its own
 * data file (backend/briderex.json): the units (EGI, with their pit) and plant GLs of each district, the
 * deviation lists, and the inspections with their checks, duration and deviations. Seeded inspections are
 * dated by their "_day" (0 today, -1 yesterday). The form's header is kept with a new pid and its detail is
 * added to it; the today and yesterday lists are the user's district's inspections started on that day.
 * Every call needs a valid session token.
 */
final class BriderexRoutes {
    private final Store store;
    private final JsonObject data;
    private int nextPid;

    BriderexRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/briderex.json");
        for (JsonObject i : Json.objects(Json.array(data, "inspections"))) {
            String day = LocalDate.now().plusDays(Json.num(i, "_day")).toString();
            for (String key : new String[]{"start_inspection", "stop_inspection", "start_refueling", "stop_refueling"}) {
                if (!Json.str(i, key).isEmpty()) i.addProperty(key, day + " " + Json.str(i, key));
            }
        }
        nextPid = Json.array(data, "inspections").size() + 1;
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicebriderex/getheaderreference", this::reference);
        routes.put("GET servicebriderex/gettodayinspection", call -> inspections(call, 0));
        routes.put("GET servicebriderex/getyesterdayinspection", call -> inspections(call, -1));
        routes.put("POST servicebriderex/insertheaderasync", this::insertHeader);
        routes.put("POST servicebriderex/insertdetaildeviationasync", this::insertDetail);
        routes.put("GET servicebriderex/getinspectiondetailbyid", this::detail);
    }

    private static boolean ofDistrict(JsonObject o, JsonObject user) {
        return Json.str(o, "_district").equalsIgnoreCase(Json.str(user, "district"));
    }

    /** The user's district's units and GLs, and the deviation lists. */
    private JsonObject reference(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject answer = Json.result(true, "");
        JsonArray units = new JsonArray(), gls = new JsonArray();
        for (JsonObject u : Json.objects(Json.array(data, "units"))) if (ofDistrict(u, user)) units.add(Json.view(u));
        for (JsonObject g : Json.objects(Json.array(data, "gls"))) if (ofDistrict(g, user)) gls.add(Json.view(g));
        answer.add("egi", units);
        answer.add("gl", gls);
        for (String list : new String[]{"data_component", "data_component_section", "data_sub_component", "data_symtom"}) {
            answer.add(list, Json.array(data, list).deepCopy());
        }
        return answer;
    }

    /** The user's district's inspections started on today plus the day offset. */
    private JsonObject inspections(Call call, int day) throws Refusal {
        JsonObject user = store.user(call);
        String date = LocalDate.now().plusDays(day).toString();
        JsonArray list = new JsonArray();
        for (JsonObject i : Json.objects(Json.array(data, "inspections"))) {
            if (ofDistrict(i, user) && Json.str(i, "start_inspection").startsWith(date)) list.add(Json.view(i));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", list);
        return answer;
    }

    private JsonObject inspection(String pid) {
        for (JsonObject i : Json.objects(Json.array(data, "inspections"))) if (Json.str(i, "pid").equals(pid)) return i;
        return null;
    }

    /** A header: refused for a unit or GL not of the user's district, an HM below 1 or no start; else kept, its pid in hasil. */
    private JsonObject insertHeader(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject header = call.json().getAsJsonObject();
        boolean unit = false, gl = false;
        for (JsonObject u : Json.objects(Json.array(data, "units"))) unit |= ofDistrict(u, user) && Json.str(u, "equip_no").equals(Json.str(header, "cn_unit"));
        for (JsonObject g : Json.objects(Json.array(data, "gls"))) gl |= ofDistrict(g, user) && Json.str(g, "nrp").equals(Json.str(header, "plant_gl"));
        if (!unit) return Json.result(false, "Unit " + Json.str(header, "cn_unit") + " tidak terdaftar di " + Json.str(user, "district"));
        if (!gl) return Json.result(false, "Plant GL tidak terdaftar");
        if (Json.num(header, "hm_unit") < 1) return Json.result(false, "HM unit tidak valid");
        if (Json.str(header, "start_inspection").isEmpty()) return Json.result(false, "Inspeksi belum dimulai");
        JsonObject kept = header.deepCopy();
        kept.addProperty("pid", "BRX-" + nextPid++);
        kept.addProperty("_district", Json.str(user, "district"));
        kept.addProperty("_mechanic", Json.str(user, "nrp"));
        Json.array(data, "inspections").add(kept);
        JsonObject answer = Json.result(true, "Header tersimpan");
        answer.addProperty("hasil", Json.str(kept, "pid"));
        return answer;
    }

    /** The checks, duration and deviations of a kept header that has none yet; a deviation needs a problem and a component. */
    private JsonObject insertDetail(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject detail = body.has("detail") && body.get("detail").isJsonObject() ? body.getAsJsonObject("detail") : new JsonObject();
        JsonObject header = inspection(Json.str(detail, "pid_header"));
        if (header == null) return Json.result(false, "Header inspeksi tidak ditemukan");
        if (header.has("_detail")) return Json.result(false, "Detail inspeksi sudah dikirim");
        for (JsonObject d : Json.objects(Json.array(body, "deviation"))) {
            if (Json.str(d, "problem_desc").isEmpty() || Json.str(d, "component").isEmpty()) return Json.result(false, "Deviation belum lengkap");
        }
        header.add("_detail", detail.deepCopy());
        header.add("_duration", body.has("duration") ? body.get("duration").deepCopy() : new JsonObject());
        header.add("_deviation", Json.array(body, "deviation").deepCopy());
        return Json.result(true, "Data inspeksi " + Json.str(header, "cn_unit") + " tersimpan");
    }

    /** ?pid_header=: the inspection's checks and deviations, its duration (HH:mm:ss) as remarks. */
    private JsonObject detail(Call call) throws Refusal {
        store.user(call);
        JsonObject header = inspection(call.query("pid_header"));
        if (header == null) return Json.result(false, "Inspeksi tidak ditemukan");
        JsonObject duration = header.has("_duration") ? header.getAsJsonObject("_duration") : new JsonObject();
        JsonObject answer = Json.result(true, length(Json.str(duration, "ref_job_start"), Json.str(duration, "ref_job_stop")));
        JsonElement detail = header.get("_detail");
        if (detail != null) answer.add("detail", detail.deepCopy());
        answer.add("duration", duration.deepCopy());
        answer.add("deviation", Json.array(header, "_deviation").deepCopy());
        return answer;
    }

    /** The time between two "yyyy-MM-dd HH:mm:ss[.SSS]" stamps as HH:mm:ss; "" when either is missing. */
    private static String length(String start, String stop) {
        try {
            long s = Duration.between(LocalDateTime.parse(start.replace(' ', 'T')), LocalDateTime.parse(stop.replace(' ', 'T'))).getSeconds();
            return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
        } catch (DateTimeParseException e) {
            return "";
        }
    }
}
