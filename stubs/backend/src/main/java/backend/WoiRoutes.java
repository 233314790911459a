package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * WOI, the IM-FASTROAD road work orders (ApiService's "ServiceWoi/..." calls), from its own
 * data file (backend/woi.json). Each account has a WOI profile (position, district; SubmitAkses changes it). A work
 * order walks the steps mish, pssh, gl, re, validasi, closed: InsertWO makes a new one at mish, InsertLogWOI moves
 * one (or, with trans "MU", the MISH's mass approval of several) a step on, or a rejected one back a step, and logs
 * it; the lists answer the caller's district at their step. A road slowdown (perlambatan) is decided by the MISH
 * (SubmitMish, status 0: "Follow Up PSSH" to the PSSH, status 1, or "Exception" to the RE, status 3); the PSSH's
 * follow-up (fuPSSHLambat) finds the road's open work orders; the RE's postpone closes the exception (status 4).
 * Every call needs a valid token.
 */
final class WoiRoutes {
    private static final List<String> STEPS = Arrays.asList("mish", "pssh", "gl", "re", "validasi", "closed");
    private static final List<String> STEP_DESC = Arrays.asList("Need Approval MISH", "Need Assign PSSH", "Need Action GL",
            "Need Follow Up RE", "Need Validasi MISH", "Closed");
    private final Store store;
    private final JsonObject data;
    private int nextDoc = 1;

    WoiRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/woi.json");
        for (JsonObject wo : Json.objects(Json.array(data, "workorders"))) {
            describe(wo);
            wo.addProperty("duedate", day(Json.num(wo, "_days_due")));
            for (JsonObject log : Json.objects(Json.array(wo, "_log"))) {
                log.addProperty("stepdate", time(-Json.num(log, "_minutes_ago")));
            }
            nextDoc++;
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicewoi/getprevillage", this::privilege);
        routes.put("GET servicewoi/getprofile", this::profileOf);
        routes.put("GET servicewoi/getspinnerdistrict", call -> names("districts", "dstrct_code", call));
        routes.put("GET servicewoi/getspinnerprofile", call -> names("positions", "gpcode", call));
        routes.put("POST servicewoi/submitakses", this::submitAkses);
        routes.put("GET servicewoi/readdatamaster", this::master);
        routes.put("GET servicewoi/readdataneedapprovalmishwoi", call -> list(call, "mish", null));
        routes.put("GET servicewoi/readdataneedapprovalmishwoiupload", call -> list(call, "mish", true));
        routes.put("GET servicewoi/readdataneedapprovalmishwoinonupload", call -> list(call, "mish", false));
        routes.put("GET servicewoi/readdataneedassignpsshwoi", call -> list(call, "pssh", null));
        routes.put("GET servicewoi/readdataneedactionpsglwoi", call -> list(call, "gl", null));
        routes.put("GET servicewoi/readdatafollowuprewoi", call -> list(call, "re", null));
        routes.put("GET servicewoi/readdataneedvalidatewoi", call -> list(call, "validasi", null));
        routes.put("GET servicewoi/readreviewwo", call -> list(call, null, null));
        routes.put("GET servicewoi/getlistoperatorfastroad", this::operators);
        routes.put("GET servicewoi/readdatalogprogresswoi", this::logOf);
        routes.put("POST servicewoi/insertwo", this::insert);
        routes.put("POST servicewoi/insertlogwoi", this::insertLog);
        routes.put("GET servicewoi/readlistperlambatan", this::slowdowns);
        routes.put("GET servicewoi/getperlambatanproblem", call -> copy(call, "problems"));
        routes.put("GET servicewoi/getperlambatanproblemaction", call -> copy(call, "actions"));
        routes.put("POST servicewoi/submitmish", this::submitMish);
        routes.put("POST servicewoi/fupsshlambat", this::followUp);
    }

    private static String time(int minutes) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date(System.currentTimeMillis() + minutes * 60_000L));
    }

    private static String day(int days) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(System.currentTimeMillis() + days * 86_400_000L));
    }

    /** The due date the phone sent (a java.util.Date as Gson writes it), as a day; tomorrow when absent or unreadable. */
    private static String dueDate(JsonObject body) {
        try {
            Date due = new Gson().fromJson(body.get("duedate"), Date.class);
            if (due != null) return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(due);
        } catch (RuntimeException unreadable) {
            // falls through to tomorrow
        }
        return day(1);
    }

    private static void describe(JsonObject wo) {
        int step = STEPS.indexOf(Json.str(wo, "_step"));
        wo.addProperty("docstatus", step);
        wo.addProperty("docstatusdesc", STEP_DESC.get(step));
        wo.addProperty("prevdocstatusdesc", STEP_DESC.get(step));
    }

    /** The caller's WOI profile: nrp, name, position and district (the account's own district until changed). */
    private JsonObject profile(JsonObject account) {
        JsonObject profiles = data.getAsJsonObject("profiles");
        String nrp = Json.str(account, "nrp");
        if (!profiles.has(nrp)) {
            JsonObject p = new JsonObject();
            p.addProperty("position", "GL");
            p.addProperty("district", Json.str(account, "district"));
            profiles.add(nrp, p);
        }
        JsonObject p = profiles.getAsJsonObject(nrp);
        JsonObject view = new JsonObject();
        view.addProperty("nrp", nrp);
        view.addProperty("name", Json.str(account, "name"));
        view.addProperty("position", Json.str(p, "position"));
        view.addProperty("district", Json.str(p, "district"));
        return view;
    }

    private JsonElement privilege(Call call) throws Refusal {
        return profile(store.user(call));
    }

    private JsonElement profileOf(Call call) throws Refusal {
        return profile(store.user(call));
    }

    private JsonElement names(String key, String field, Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonElement name : Json.array(data, key)) {
            JsonObject row = new JsonObject();
            row.addProperty(field, name.getAsString());
            list.add(row);
        }
        return list;
    }

    private JsonElement submitAkses(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String district = Json.str(body, "district");
        String position = Json.str(body, "position");
        if (!Json.array(data, "districts").toString().contains("\"" + district + "\"")
                || !Json.array(data, "positions").toString().contains("\"" + position + "\"")) {
            return Json.result(false, "District atau position tidak dikenal");
        }
        profile(account);
        JsonObject p = data.getAsJsonObject("profiles").getAsJsonObject(Json.str(account, "nrp"));
        p.addProperty("district", district);
        p.addProperty("position", position);
        return Json.result(true, "Profile berhasil diubah");
    }

    private JsonElement master(Call call) throws Refusal {
        store.user(call);
        JsonObject masters = data.getAsJsonObject("masters");
        String site = call.query("site");
        return masters.has(site) ? masters.getAsJsonObject(site).deepCopy() : new JsonObject();
    }

    /** The district's work orders at a step (all steps when null); upload: only uploaded, only not uploaded, or both. */
    private JsonElement list(Call call, String step, Boolean upload) throws Refusal {
        String district = Json.str(profile(store.user(call)), "district");
        JsonArray list = new JsonArray();
        for (JsonObject wo : Json.objects(Json.array(data, "workorders"))) {
            if (!Json.str(wo, "district").equals(district)) continue;
            if (step != null && !Json.str(wo, "_step").equals(step)) continue;
            if (upload != null && upload != Json.str(wo, "sourcedata").equals("UPLOAD")) continue;
            list.add(Json.view(wo));
        }
        return list;
    }

    private JsonElement operators(Call call) throws Refusal {
        String district = Json.str(profile(store.user(call)), "district");
        JsonArray list = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject wo : Json.objects(Json.array(data, "workorders"))) {
            String nrp = Json.str(wo, "nrpoperator");
            if (!Json.str(wo, "district").equals(district) || nrp.isEmpty() || seen.contains(nrp)) continue;
            seen.add(nrp);
            JsonObject row = new JsonObject();
            row.addProperty("nrpoperator", nrp);
            row.addProperty("namaoperator", Json.str(wo, "namaoperator"));
            list.add(row);
        }
        return list;
    }

    private JsonObject find(String docid) {
        for (JsonObject wo : Json.objects(Json.array(data, "workorders"))) {
            if (Json.str(wo, "docid").equals(docid)) return wo;
        }
        return null;
    }

    private JsonElement logOf(Call call) throws Refusal {
        store.user(call);
        JsonObject wo = find(call.query("docid"));
        JsonArray list = new JsonArray();
        if (wo != null) {
            for (JsonObject log : Json.objects(Json.array(wo, "_log"))) list.add(Json.view(log));
        }
        return list;
    }

    private void log(JsonObject wo, String desc, JsonObject account, String remark) {
        JsonObject log = new JsonObject();
        log.addProperty("stepdesc", desc);
        log.addProperty("stepposition", Json.str(profile(account), "position"));
        log.addProperty("stepuser", Json.str(account, "nrp"));
        log.addProperty("stepremarks", remark);
        log.addProperty("stepdate", time(0));
        Json.array(wo, "_log").add(log);
    }

    private JsonElement insert(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        if (Json.str(body, "title").trim().isEmpty() || Json.str(body, "description").trim().isEmpty()
                || Json.str(body, "woclass").isEmpty()) {
            return Json.result(false, "Judul, deskripsi dan kategori WO wajib diisi");
        }
        if (Json.str(body, "unit").trim().isEmpty()) return Json.result(false, "Pilih minimal satu unit");
        String district = Json.str(body, "district").isEmpty() ? Json.str(profile(account), "district") : Json.str(body, "district");
        JsonObject wo = new JsonObject();
        String docid = String.format(Locale.ROOT, "WOI-%s-%04d", district, nextDoc++);
        wo.addProperty("docid", docid);
        wo.addProperty("district", district);
        for (String key : new String[]{"title", "description", "woclassdesc", "kerusakan_pid", "kerusakan_desc", "unit", "egi",
                "roadid", "photourl1", "photourl2", "photourl3", "photourl4", "photourl5", "photourl6", "photourl7",
                "photourl8", "photourl9", "photourl10"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) wo.add(key, body.get(key));
        }
        wo.addProperty("woclass", Json.str(body, "woclass"));
        wo.addProperty("estwh", body.has("estwh") ? body.get("estwh").getAsDouble() : 0);
        wo.addProperty("is_perlambatan", Json.num(body, "is_perlambatan"));
        wo.addProperty("sourcedata", "MOBILE");
        wo.addProperty("duedate", dueDate(body));
        wo.addProperty("_step", "mish");
        describe(wo);
        log(wo, "Create WO", account, "");
        Json.array(data, "workorders").add(wo);
        return Json.result(true, "WO " + docid + " berhasil dibuat");
    }

    private JsonElement insertLog(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String district = Json.str(profile(account), "district");
        if (Json.str(body, "trans").equals("MU")) {
            List<JsonObject> approved = new ArrayList<>();
            for (String docid : Json.str(body, "docid").split(",")) {
                JsonObject wo = find(docid.trim());
                if (wo == null || !Json.str(wo, "_step").equals("mish") || !Json.str(wo, "district").equals(district)) continue;
                approved.add(wo);
            }
            if (approved.isEmpty()) return Json.result(false, "Tidak ada WO yang dipilih");
            for (JsonObject wo : approved) move(wo, 1, account, "Approval MISH (masal)", "");
            return Json.result(true, approved.size() + " WO berhasil diapprove");
        }
        JsonObject wo = find(Json.str(body, "docid"));
        if (wo == null || !Json.str(wo, "district").equals(district)) return Json.result(false, "WO tidak ditemukan");
        if (Json.str(wo, "_step").equals("closed")) return Json.result(false, "WO sudah closed");
        String remark = Json.str(body, "remark").trim();
        if (Json.str(body, "action").equals("reject")) {
            if (remark.isEmpty()) return Json.result(false, "Remarks reject wajib diisi");
            if (Json.str(wo, "_step").equals("mish")) return Json.result(false, "WO di step MISH tidak dapat dikembalikan");
            move(wo, -1, account, "Reject " + STEP_DESC.get(STEPS.indexOf(Json.str(wo, "_step"))), remark);
            return Json.result(true, "WO " + Json.str(wo, "docid") + " dikembalikan");
        }
        for (String key : new String[]{"egi", "unit", "nrpoperator", "namaoperator"}) {
            if (!Json.str(body, key).isEmpty()) wo.addProperty(key, Json.str(body, key));
        }
        move(wo, 1, account, STEP_DESC.get(STEPS.indexOf(Json.str(wo, "_step"))), remark);
        return Json.result(true, "WO " + Json.str(wo, "docid") + " berhasil disimpan");
    }

    private void move(JsonObject wo, int by, JsonObject account, String desc, String remark) {
        int step = STEPS.indexOf(Json.str(wo, "_step"));
        wo.addProperty("_step", STEPS.get(Math.max(0, Math.min(STEPS.size() - 1, step + by))));
        describe(wo);
        wo.addProperty("prevdocstatusdesc", STEP_DESC.get(step));
        log(wo, desc, account, remark);
    }

    private JsonElement slowdowns(Call call) throws Refusal {
        String district = Json.str(profile(store.user(call)), "district");
        JsonArray list = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, "perlambatan"))) {
            if (Json.str(row, "hivesite").equals(district)) list.add(Json.view(row));
        }
        return list;
    }

    private JsonElement copy(Call call, String key) throws Refusal {
        store.user(call);
        return Json.array(data, key).deepCopy();
    }

    private JsonObject slowdown(String docid) {
        for (JsonObject row : Json.objects(Json.array(data, "perlambatan"))) {
            if (Json.str(row, "pid").equals(docid)) return row;
        }
        return null;
    }

    private JsonElement submitMish(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject row = slowdown(Json.str(body, "docid"));
        if (row == null) return Json.result(false, "Data perlambatan tidak ditemukan");
        int status = Json.num(body, "decel_status");
        if (status != Json.num(row, "decel_status")) return Json.result(false, "Status perlambatan sudah berubah");
        if (status == 0) {
            String decision = Json.str(body, "decel_status_desc");
            if (Json.str(body, "mish_remarks").trim().isEmpty() || decision.isEmpty()) {
                return Json.result(false, "Keputusan dan remarks MISH wajib diisi");
            }
            boolean followUp = decision.toLowerCase(Locale.ROOT).contains("pssh");
            row.addProperty("decel_status", followUp ? 1 : 3);
            row.addProperty("decel_status_desc", decision);
            row.addProperty("mish_remarks", Json.str(body, "mish_remarks").trim());
            row.addProperty("pic_profile", Json.str(body, "pic_profile"));
            row.addProperty("mish_nrp", Json.str(account, "nrp"));
            row.addProperty("mish_name", Json.str(account, "name"));
            return Json.result(true, "Data perlambatan berhasil disimpan");
        }
        if (status == 3) {
            if (Json.str(body, "pic_remarks").trim().isEmpty()) return Json.result(false, "Remarks PIC wajib diisi");
            row.addProperty("decel_status", 4);
            row.addProperty("decel_status_desc", "Postponed");
            row.addProperty("pic_remarks", Json.str(body, "pic_remarks").trim());
            row.add("postpone_stop", body.get("postpone_stop"));
            row.addProperty("pic_nrp", Json.str(account, "nrp"));
            return Json.result(true, "Postpone berhasil disimpan");
        }
        return Json.result(false, "Status perlambatan tidak dapat disubmit");
    }

    /** The PSSH's follow-up: the road's (title) open work orders come back as the assessment callback. */
    private JsonElement followUp(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String district = Json.str(profile(account), "district");
        JsonArray open = new JsonArray();
        for (JsonObject wo : Json.objects(Json.array(data, "workorders"))) {
            if (Json.str(wo, "district").equals(district) && Json.str(wo, "title").equalsIgnoreCase(Json.str(body, "title"))
                    && !Json.str(wo, "_step").equals("closed")) {
                open.add(Json.view(wo));
            }
        }
        JsonObject row = slowdown(Json.str(body, "docid"));
        if (row != null && open.size() > 0) {
            row.addProperty("decel_status", 2);
            row.addProperty("decel_status_desc", "WO Created");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("docid", Json.str(body, "docid"));
        answer.add("AssesmentCallback", open);
        return answer;
    }
}
