package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * The LSP certification routing slips (com.calnovik.ocel_lsp.api.ServiceLSP, "RoutingSlip/..." on the
 * bu_ocel_lsp address), from its own data file (backend/ocel_lsp.json): the batches with their routing
 * agenda and members. The list shows each batch's last reached step and its issued certificates; a
 * batch's report lists its steps and members; the edit takes new step dates, which must follow the
 * agenda's order, and later lists show them. Every call needs a valid token.
 */
final class OcelLspRoutes {
    private final Store store;
    private final JsonObject data;

    OcelLspRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/ocel_lsp.json");
        SimpleDateFormat day = day();
        for (JsonObject batch : Json.objects(Json.array(data, "batches"))) {
            for (JsonObject step : Json.objects(Json.array(batch, "agenda"))) {
                if (step.has("_days_ago")) {
                    step.addProperty("status_date", day.format(new Date(System.currentTimeMillis() - Json.num(step, "_days_ago") * 86_400_000L)));
                }
            }
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET routingslip/getmasterroutingslip", this::batches);
        routes.put("GET routingslip/getmemberbatch", this::report);
        routes.put("GET routingslip/getagendabybatch", this::agenda);
        routes.put("POST routingslip/postupdateslip", this::updateAgenda);
        routes.put("GET routingslip/getltslip", this::track);
        routes.put("GET ocel/get_kandidat_n_asesor", this::schedule);
    }

    private static SimpleDateFormat day() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        format.setLenient(false);
        return format;
    }

    private JsonObject batch(String batchId) {
        for (JsonObject b : Json.objects(Json.array(data, "batches"))) if (Json.str(b, "batch_id").equals(batchId)) return b;
        return null;
    }

    /** A step as the app reads it: its process, code, date (null before it is reached) and close state. */
    private static JsonObject step(JsonObject batch, JsonObject s) {
        JsonObject row = new JsonObject();
        row.addProperty("batch_id", Json.str(batch, "batch_id"));
        row.addProperty("process", Json.str(s, "process"));
        row.addProperty("status_code", Json.str(s, "status_code"));
        boolean reached = s.has("status_date");
        row.addProperty("is_close", reached ? "Close" : "Open");
        if (reached) row.addProperty("status_date", Json.str(s, "status_date"));
        return row;
    }

    /**
     * The batches, each with its last reached step (LastStatus, status_date) and certificates issued;
     * with ?profile= (the candidate's view) the caller's own requests instead, one row per batch with
     * its pid_usulan.
     */
    private JsonElement batches(Call call) throws Refusal {
        JsonObject user = store.user(call);
        boolean own = call.url.queryParameter("profile") != null;
        JsonArray list = new JsonArray();
        for (JsonObject b : Json.objects(Json.array(data, "batches"))) {
            JsonObject row = new JsonObject();
            if (own) {
                JsonObject mine = null;
                for (JsonObject m : Json.objects(Json.array(b, "members"))) if (Json.str(m, "nrp").equals(Json.str(user, "nrp"))) mine = m;
                if (mine == null) continue;
                row.addProperty("pid_usulan", Json.str(mine, "pid_usulan"));
            }
            row.addProperty("batch_id", Json.str(b, "batch_id"));
            row.addProperty("status", Json.str(b, "status"));
            JsonObject last = null;
            for (JsonObject s : Json.objects(Json.array(b, "agenda"))) if (s.has("status_date")) last = s;
            row.addProperty("LastStatus", last == null ? "" : Json.str(last, "process"));
            row.addProperty("status_date", last == null ? "" : Json.str(last, "status_date"));
            if (own) {
                list.add(row);
                continue;
            }
            int certified = 0;
            for (JsonObject m : Json.objects(Json.array(b, "members"))) if (Json.bool(m, "_sertifikat")) certified++;
            row.addProperty("total_sertifikat", certified);
            list.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.addProperty("total", list.size());
        answer.add("data", list);
        return answer;
    }

    /** ?batch_id=: the batch's steps (data_proses) and members; an unknown batch is refused in the body. */
    private JsonElement report(Call call) throws Refusal {
        store.user(call);
        JsonObject b = batch(call.query("batch_id"));
        if (b == null) return Json.result(false, "Batch " + call.query("batch_id") + " tidak ditemukan");
        JsonArray steps = new JsonArray();
        for (JsonObject s : Json.objects(Json.array(b, "agenda"))) steps.add(step(b, s));
        JsonArray members = new JsonArray();
        for (JsonObject m : Json.objects(Json.array(b, "members"))) members.add(Json.view(m));
        JsonObject answer = Json.result(true, "");
        answer.add("data_proses", steps);
        answer.add("member", members);
        return answer;
    }

    /** ?batch_id=: the batch's agenda to edit; an unknown batch is refused in the body. */
    private JsonElement agenda(Call call) throws Refusal {
        store.user(call);
        JsonObject b = batch(call.query("batch_id"));
        if (b == null) return Json.result(false, "Batch " + call.query("batch_id") + " tidak ditemukan");
        JsonArray steps = new JsonArray();
        for (JsonObject s : Json.objects(Json.array(b, "agenda"))) steps.add(step(b, s));
        JsonObject answer = Json.result(true, "");
        answer.add("data", steps);
        return answer;
    }

    /**
     * The edited agenda (a list of steps with batch_id, status_code, status_date): each date must be a
     * yyyy-MM-dd day, a step may only have a date when the one before it has one, and no date may lie
     * before the previous step's. All or nothing: a refused list changes no step.
     */
    private JsonElement updateAgenda(Call call) throws Refusal {
        store.user(call);
        JsonElement body = call.json();
        if (!body.isJsonArray() || body.getAsJsonArray().size() == 0) return Json.result(false, "Data routing kosong");
        JsonObject b = batch(Json.str(body.getAsJsonArray().get(0).getAsJsonObject(), "batch_id"));
        if (b == null) return Json.result(false, "Batch tidak ditemukan");
        Map<String, String> dates = new java.util.HashMap<>();
        for (JsonObject row : Json.objects(body.getAsJsonArray())) {
            if (!Json.str(row, "status_date").isEmpty()) dates.put(Json.str(row, "status_code"), Json.str(row, "status_date"));
        }
        SimpleDateFormat day = day();
        Date previous = null;
        boolean gap = false;
        for (JsonObject s : Json.objects(Json.array(b, "agenda"))) {
            String text = dates.containsKey(Json.str(s, "status_code")) ? dates.get(Json.str(s, "status_code")) : Json.str(s, "status_date");
            if (text.isEmpty()) {
                gap = true;
                continue;
            }
            if (gap) return Json.result(false, "Tanggal " + Json.str(s, "process") + " diisi sebelum tahap sebelumnya");
            Date date;
            try {
                date = day.parse(text);
            } catch (ParseException e) {
                return Json.result(false, "Tanggal " + Json.str(s, "process") + " tidak valid: " + text);
            }
            if (previous != null && date.before(previous)) {
                return Json.result(false, "Tanggal " + Json.str(s, "process") + " sebelum tahap sebelumnya");
            }
            previous = date;
        }
        for (JsonObject s : Json.objects(Json.array(b, "agenda"))) {
            String text = dates.get(Json.str(s, "status_code"));
            if (text != null) s.addProperty("status_date", text);
        }
        return Json.result(true, "Routing batch " + Json.str(b, "batch_id") + " tersimpan");
    }

    /**
     * ?batch_id=&pid_usulan=: a candidate's track in the batch: the reached steps (trackList), the
     * average days between them (avg_r) and the candidate (userData: nrp, nama, skema_welneza, the exam
     * step's date as tgl_ujian, nama_asesor). Only the candidate or a holder of the batch list
     * (LSP01) may read it; an unknown request is refused in the body.
     */
    private JsonElement track(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject b = batch(call.query("batch_id"));
        JsonObject member = null;
        if (b != null) for (JsonObject m : Json.objects(Json.array(b, "members"))) if (Json.str(m, "pid_usulan").equals(call.query("pid_usulan"))) member = m;
        if (member == null) return Json.result(false, "Usulan " + call.query("pid_usulan") + " tidak ditemukan di batch " + call.query("batch_id"));
        if (!Json.str(member, "nrp").equals(Json.str(user, "nrp")) && !Json.array(user, "menus").contains(new com.google.gson.JsonPrimitive("LSP01"))) {
            return Json.result(false, "Tidak berhak melihat routing usulan ini");
        }
        JsonArray steps = new JsonArray();
        String examDate = "";
        long first = 0, last = 0;
        SimpleDateFormat day = day();
        for (JsonObject s : Json.objects(Json.array(b, "agenda"))) {
            if (!s.has("status_date")) continue;
            JsonObject row = new JsonObject();
            row.addProperty("process", Json.str(s, "process"));
            row.addProperty("status_code", Json.str(s, "status_code"));
            row.addProperty("status_date", Json.str(s, "status_date"));
            steps.add(row);
            if ("R03".equals(Json.str(s, "status_code"))) examDate = Json.str(s, "status_date");
            try {
                long t = day.parse(Json.str(s, "status_date")).getTime();
                if (steps.size() == 1) first = t;
                last = t;
            } catch (ParseException e) {
                throw new IllegalStateException(e);
            }
        }
        JsonObject who = new JsonObject();
        who.addProperty("nrp", Json.str(member, "nrp"));
        who.addProperty("nama", Json.str(member, "member_name"));
        who.addProperty("skema_welneza", Json.str(member, "skema"));
        who.addProperty("tgl_ujian", examDate);
        who.addProperty("nama_asesor", Json.str(member, "_asesor"));
        JsonObject answer = Json.result(true, "");
        answer.addProperty("avg_r", steps.size() < 2 ? 0 : Math.round((last - first) / 86_400_000.0 / (steps.size() - 1)));
        answer.add("trackList", steps);
        answer.add("userData", who);
        return answer;
    }

    /**
     * The caller's exam schedule as assessor: the days from today on, each with its candidates grouped
     * by scheme (tgl, peserta_by_skema: judul_skema, asesi: nrp, nama, dstrct_code, plan_jadwal,
     * is_tepatwaktu); remarks is the assessor's name, count the number of days.
     */
    private JsonElement schedule(Call call) throws Refusal {
        JsonObject user = store.user(call);
        SimpleDateFormat day = day();
        java.util.TreeMap<Integer, java.util.LinkedHashMap<String, JsonObject>> days = new java.util.TreeMap<>();
        for (JsonObject s : Json.objects(Json.array(data, "schedules"))) {
            if (!Json.str(s, "_asesor_nrp").equals(Json.str(user, "nrp")) || Json.num(s, "_days_ahead") < 0) continue;
            java.util.LinkedHashMap<String, JsonObject> schemes = days.computeIfAbsent(Json.num(s, "_days_ahead"), d -> new java.util.LinkedHashMap<>());
            JsonObject scheme = schemes.computeIfAbsent(Json.str(s, "kode_skema"), k -> {
                JsonObject o = new JsonObject();
                o.addProperty("judul_skema", Json.str(s, "judul_skema"));
                o.add("asesi", new JsonArray());
                return o;
            });
            JsonObject asesi = new JsonObject();
            asesi.addProperty("nrp", Json.str(s, "nrp"));
            asesi.addProperty("nama", Json.str(s, "nama"));
            asesi.addProperty("dstrct_code", Json.str(s, "dstrct_code"));
            asesi.addProperty("plan_jadwal", day.format(new Date(System.currentTimeMillis() + Json.num(s, "_plan_days_ahead") * 86_400_000L)));
            asesi.addProperty("is_tepatwaktu", Json.num(s, "_days_ahead") <= Json.num(s, "_plan_days_ahead"));
            scheme.getAsJsonArray("asesi").add(asesi);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, java.util.LinkedHashMap<String, JsonObject>> d : days.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("tgl", day.format(new Date(System.currentTimeMillis() + d.getKey() * 86_400_000L)));
            JsonArray schemes = new JsonArray();
            for (JsonObject scheme : d.getValue().values()) schemes.add(scheme);
            row.add("peserta_by_skema", schemes);
            list.add(row);
        }
        JsonObject answer = Json.result(true, Json.str(user, "name"));
        answer.addProperty("count", list.size());
        answer.add("data", list);
        return answer;
    }
}
