package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The off-hire BA service (app.util.FenteViaApi on ApiUrls.appUrl, ApiService.uploadFenteViaCsv, UploadApi.uploadFenteViaPdf
 * on ApiUrls.fileUrl): the module's master (employee, sub-menu, districts), a CSV of units kept as a preview under its
 * session, the PDF evidence, the BA made from both, and its approval chain (task, progress, history, detail, per-unit
 * approve/reject, approve/reject of the BA, close in Ellipse). Data: backend/offhire.json; every call needs the token.
 */
final class OffhireRoutes {
    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]+\\n)*?\\r?\\n(.*?)\\r?\\n--",
            Pattern.DOTALL);
    private static final int WAITING = 1, CLOSED = 2, REJECTED = 3;

    private final Store store;
    private final JsonObject data;

    OffhireRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/offhire.json");
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        for (JsonObject ba : Json.objects(Json.array(data, "ba"))) {
            ba.addProperty("ba_date", today);
            for (JsonObject unit : Json.objects(Json.array(ba, "units"))) fillUnit(unit, ba);
            JsonArray log = new JsonArray();
            JsonObject created = logEntry(0, "Created", Json.str(ba, "_creator"));
            created.addProperty("action_date", today + " 07:00:00");
            log.add(created);
            log.addAll(Json.array(ba, "log"));
            ba.add("log", log);
            for (JsonObject entry : Json.objects(log)) {
                if (!entry.has("action_date")) entry.addProperty("action_date", today + " 08:00:00");
                if (!entry.has("pic_name")) entry.addProperty("pic_name", name(Json.str(entry, "pic")));
            }
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicefentevia/getmasterfentevia", this::master);
        routes.put("POST servicefentevia/uploadfenteviacsv", this::uploadCsv);
        routes.put("POST servicefentevia/deleteunittemp", this::deleteTemp);
        routes.put("POST uploadfile/uploadfenteviapdf", this::uploadPdf);
        routes.put("POST servicefentevia/syncunittemp", this::createBa);
        routes.put("GET servicefentevia/getmytask", call -> tasks(call, "task", ""));
        routes.put("GET servicefentevia/getdataprogress", call -> tasks(call, "progress", call.query("ba_date")));
        routes.put("GET servicefentevia/getdatariwayat", call -> tasks(call, "history", call.query("ba_date")));
        routes.put("GET servicefentevia/getbadetail", this::detail);
        routes.put("POST servicefentevia/updatebaunit", this::updateUnit);
        routes.put("POST servicefentevia/submitapprove", this::submitApprove);
    }

    /** ?user= (pid_user): data_emp of that employee, the module's sub-menu and the districts; another's or unknown: 404. */
    private JsonObject master(Call call) throws Refusal {
        JsonObject user = store.user(call);
        if (!Json.str(user, "pid_user").equals(call.query("user"))) throw new Refusal(404, "Employee not found.");
        JsonObject emp = new JsonObject();
        emp.addProperty("nrp", Json.str(user, "nrp"));
        emp.addProperty("name", Json.str(user, "name"));
        emp.addProperty("pos_title", Json.str(user, "pos_title"));
        emp.addProperty("distrik", Json.str(user, "district"));
        JsonArray menu = new JsonArray();
        for (JsonObject m : Json.objects(Json.array(data, "fentevia_menu"))) menu.add(store.withAddresses(Json.view(m), "icons"));
        JsonArray districts = new JsonArray();
        for (JsonElement d : Json.array(data, "districts")) {
            JsonObject o = new JsonObject();
            o.addProperty("distrik", d.getAsString());
            districts.add(o);
        }
        JsonObject answer = new JsonObject();
        answer.add("data_emp", emp);
        answer.add("menu", menu);
        answer.add("data_distrik", districts);
        return answer;
    }

    /**
     * ?session= with a "files" CSV part (cn_unit,hm,site_note; a header line is skipped): each row checked against the fleet
     * (a known unit, HM a number, no open BA holding it) and kept as the session's preview; any bad row refuses the file.
     */
    private JsonObject uploadCsv(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String session = call.query("session").trim();
        if (session.isEmpty()) return Json.result(false, "Session kosong.");
        String csv = null;
        Matcher m = PART.matcher(call.body);
        while (m.find()) if (m.group(2) != null) csv = m.group(3);
        if (csv == null) return Json.result(false, "File tidak ditemukan.");
        List<JsonObject> rows = new ArrayList<>();
        int line = 0;
        for (String raw : csv.split("\\r?\\n")) {
            line++;
            if (raw.trim().isEmpty() || (line == 1 && raw.toLowerCase(Locale.ROOT).contains("cn_unit"))) continue;
            String[] f = raw.split("[,;]", -1);
            String cn = f[0].trim();
            JsonObject unit = fleet(cn);
            if (unit == null) return Json.result(false, "Baris " + line + ": unit " + cn + " tidak dikenal.");
            if (openBaOf(cn) != null) return Json.result(false, "Baris " + line + ": unit " + cn + " sudah ada di " + openBaOf(cn) + ".");
            int hm;
            try {
                hm = (int) Math.round(Double.parseDouble(f.length > 1 ? f[1].trim() : ""));
            } catch (NumberFormatException e) {
                return Json.result(false, "Baris " + line + ": HM harus angka.");
            }
            JsonObject row = new JsonObject();
            row.addProperty("unique_key", session + "-" + (rows.size() + 1));
            row.addProperty("cn_unit", cn);
            row.addProperty("hm", hm);
            row.addProperty("egi", Json.str(unit, "egi"));
            row.addProperty("dstrct", Json.str(unit, "dstrct"));
            row.addProperty("status_ellipse", Json.str(unit, "status_ellipse"));
            row.addProperty("submission_status", "Off Hire");
            row.addProperty("site_note", f.length > 2 ? f[2].trim() : "");
            row.addProperty("_session", session);
            row.addProperty("_by", Json.str(user, "nrp"));
            rows.add(row);
        }
        JsonArray temp = Json.array(data, "temp");
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            temp.add(row);
            list.add(Json.view(row));
        }
        JsonObject answer = Json.result(true, rows.size() + " unit");
        answer.add("data", list);
        return answer;
    }

    /** A preview row (ClsFileNoBa, by unique_key) of the caller's upload removed; unknown: status false. */
    private JsonObject deleteTemp(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String key = Json.str(call.json().getAsJsonObject(), "unique_key");
        JsonArray temp = Json.array(data, "temp");
        for (int i = 0; i < temp.size(); i++) {
            JsonObject row = temp.get(i).getAsJsonObject();
            if (Json.str(row, "unique_key").equals(key) && Json.str(row, "_by").equals(Json.str(user, "nrp"))) {
                temp.remove(i);
                return Json.result(true, "Data dihapus.");
            }
        }
        return Json.result(false, "Data tidak ditemukan.");
    }

    /** Multipart "token" and a "files" PDF: kept under a new name, given back as filename; no token, no PDF: status false. */
    private JsonObject uploadPdf(Call call) {
        String token = "", name = null, content = "";
        Matcher m = PART.matcher(call.body);
        while (m.find()) {
            if (m.group(2) != null) {
                name = m.group(2);
                content = m.group(3);
            } else if ("token".equals(m.group(1))) token = m.group(3).trim();
        }
        if (token.isEmpty()) return Json.result(false, "Token kosong.");
        if (name == null || !name.toLowerCase(Locale.ROOT).endsWith(".pdf") || !content.startsWith("%PDF")) {
            return Json.result(false, "File harus PDF.");
        }
        String path = store.address("https://file.company.example/api/UploadFile/FenteVia/" + (Json.array(data, "evidence").size() + 1) + "-" + name);
        Json.array(data, "evidence").add(path);
        JsonObject answer = Json.result(true, "File diupload.");
        answer.addProperty("filename", path);
        return answer;
    }

    /**
     * ?session=&evidence_path=&flow=&dstcrt_code=: a BA of the session's preview rows, waiting for the district's first
     * approver. Refused without rows, with an evidence not uploaded, a flow other than 1 (site: own district only) or 2,
     * or an unknown district.
     */
    private JsonObject createBa(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String district = call.query("dstcrt_code"), session = call.query("session");
        int flow = call.queryInt("flow", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : Json.objects(Json.array(data, "temp"))) if (Json.str(row, "_session").equals(session)) rows.add(row);
        if (rows.isEmpty()) return noBa("Tidak ada unit untuk diajukan.");
        if (!Json.array(data, "evidence").contains(new com.google.gson.JsonPrimitive(call.query("evidence_path")))) return noBa("Evidence belum diupload.");
        if (flow != 1 && flow != 2) return noBa("Flow tidak dikenal.");
        if (!Json.array(data, "districts").contains(new com.google.gson.JsonPrimitive(district))) return noBa("Distrik tidak dikenal.");
        if (flow == 1 && !district.equals(Json.str(user, "district"))) return noBa("BA site hanya untuk distrik Anda.");
        JsonArray all = Json.array(data, "ba");
        JsonObject ba = new JsonObject();
        ba.addProperty("ba_id", String.format(Locale.ROOT, "BA-%s-%04d", district, all.size() + 1));
        ba.addProperty("ba_date", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()));
        ba.addProperty("dstrct_code", district);
        ba.addProperty("flow", flow);
        ba.addProperty("_step", 0);
        ba.addProperty("status_ba", WAITING);
        ba.addProperty("_creator", Json.str(user, "nrp"));
        ba.addProperty("evidence_path", call.query("evidence_path"));
        ba.addProperty("ba_summary_note", "");
        int n = 0;
        for (JsonObject row : rows) {
            JsonObject unit = new JsonObject();
            unit.addProperty("pid", Json.str(ba, "ba_id") + "-" + (++n));
            unit.addProperty("cn_unit", Json.str(row, "cn_unit"));
            unit.addProperty("hm", Json.num(row, "hm"));
            unit.addProperty("site_note", Json.str(row, "site_note"));
            unit.addProperty("note", "");
            unit.addProperty("is_approve", true);
            fillUnit(unit, ba);
            Json.array(ba, "units").add(unit);
            Json.array(data, "temp").remove(row);
        }
        Json.array(ba, "log").add(logEntry(0, "Created", Json.str(user, "nrp")));
        all.add(ba);
        JsonObject answer = Json.result(true, "BA dibuat.");
        answer.addProperty("ba_id", Json.str(ba, "ba_id"));
        return answer;
    }

    /** The caller's tasks (waiting on the caller), or the BAs the caller made or acted on, still waiting (progress) or done (history), of month yyyyMM. */
    private JsonObject tasks(Call call, String kind, String month) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        if (!kind.equals("task") && !month.matches("\\d{6}")) return Json.result(false, "ba_date harus yyyyMM.");
        JsonArray list = new JsonArray();
        for (JsonObject ba : Json.objects(Json.array(data, "ba"))) {
            boolean waiting = Json.num(ba, "status_ba") == WAITING;
            boolean mine = kind.equals("task") ? waiting && nrp.equals(approver(ba))
                    : Json.str(ba, "ba_date").replace("-", "").startsWith(month) && involved(ba, nrp)
                    && (kind.equals("progress") == waiting);
            if (mine) list.add(summary(ba, nrp));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", list);
        return answer;
    }

    /** ?ba_id=: the BA's units and log, for a BA of the caller's district or one the caller is in; else status false. */
    private JsonObject detail(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject ba = ba(call.query("ba_id"));
        if (ba == null || !(Json.str(ba, "dstrct_code").equals(Json.str(user, "district")) || involved(ba, Json.str(user, "nrp")))) {
            return Json.result(false, "BA tidak ditemukan.");
        }
        JsonObject answer = Json.result(true, "");
        JsonArray units = new JsonArray();
        for (JsonObject u : Json.objects(Json.array(ba, "units"))) units.add(Json.view(u));
        answer.add("unit", units);
        JsonArray log = new JsonArray();
        for (JsonObject l : Json.objects(Json.array(ba, "log"))) log.add(Json.view(l));
        answer.add("log", log);
        return answer;
    }

    /** ClsUnitBa (ba_id, pid, is_approve, note): the unit's decision by the BA's current approver; a note is required. */
    private JsonObject updateUnit(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject ba = ba(Json.str(sent, "ba_id"));
        if (ba == null || Json.num(ba, "status_ba") != WAITING || !Json.str(user, "nrp").equals(approver(ba))) {
            return Json.result(false, "BA tidak menunggu approval Anda.");
        }
        if (Json.str(sent, "note").trim().isEmpty()) return Json.result(false, "Keterangan wajib diisi.");
        for (JsonObject unit : Json.objects(Json.array(ba, "units"))) {
            if (Json.str(unit, "pid").equals(Json.str(sent, "pid"))) {
                unit.addProperty("is_approve", Json.bool(sent, "is_approve"));
                unit.addProperty("note", Json.str(sent, "note"));
                return Json.result(true, "Unit diupdate.");
            }
        }
        return Json.result(false, "Unit tidak ditemukan.");
    }

    /**
     * ClsUnitBa (ba_id, approval_sts 1 approve / 0 reject, summary_note): by the current approver only; a reject needs a
     * note, an approve at least one approved unit. Approve moves the BA to the next approver; the last one closes it in Ellipse.
     */
    private JsonObject submitApprove(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject ba = ba(Json.str(sent, "ba_id"));
        String nrp = Json.str(user, "nrp");
        if (ba == null || Json.num(ba, "status_ba") != WAITING || !nrp.equals(approver(ba))) {
            return Json.result(false, "BA tidak menunggu approval Anda.");
        }
        int decision = Json.num(sent, "approval_sts");
        String note = Json.str(sent, "summary_note").trim();
        if (decision == 0) {
            if (note.isEmpty()) return Json.result(false, "Keterangan wajib diisi untuk reject.");
            ba.addProperty("status_ba", REJECTED);
            ba.addProperty("ba_summary_note", note);
            Json.array(ba, "log").add(logEntry(REJECTED, "Rejected", nrp));
            return Json.result(true, Json.str(ba, "ba_id") + " direject.");
        }
        if (decision != 1) return Json.result(false, "Status approval tidak dikenal.");
        boolean any = false;
        for (JsonObject unit : Json.objects(Json.array(ba, "units"))) any |= Json.bool(unit, "is_approve");
        if (!any) return Json.result(false, "Tidak ada unit yang diapprove.");
        if (!note.isEmpty()) ba.addProperty("ba_summary_note", note);
        boolean last = isLastStep(ba);
        Json.array(ba, "log").add(logEntry(last ? CLOSED : 2, last ? "Closed in Ellipse" : "Approved", nrp));
        if (last) ba.addProperty("status_ba", CLOSED);
        else ba.addProperty("_step", Json.num(ba, "_step") + 1);
        return Json.result(true, Json.str(ba, "ba_id") + (last ? " closed in Ellipse." : " diapprove."));
    }

    private JsonObject summary(JsonObject ba, String nrp) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"ba_id", "ba_date", "dstrct_code", "status_ba", "flow", "evidence_path", "ba_summary_note"}) {
            o.add(key, ba.get(key));
        }
        int status = Json.num(ba, "status_ba");
        boolean ellipse = status == WAITING && isLastStep(ba);
        o.addProperty("status_ba_desc", status == CLOSED ? "Closed in Ellipse" : status == REJECTED ? "Rejected"
                : ellipse ? "Waiting Close in Ellipse" : "Waiting Approval");
        o.addProperty("color", status == CLOSED ? "hijau_gelap" : status == REJECTED ? "merah" : ellipse ? "biru_muda" : "kuning");
        o.addProperty("ellipse_execution", ellipse);
        o.addProperty("can_one_rjct", status == WAITING && !ellipse && nrp.equals(approver(ba)) ? 1 : 0);
        String evidence = Json.str(ba, "evidence_path");
        o.addProperty("evidence_path", evidence.startsWith("http") ? evidence : store.address("https://file.company.example/api/" + evidence));
        o.addProperty("ba_creator", Json.str(ba, "_creator") + " - " + name(Json.str(ba, "_creator")));
        return o;
    }

    private void fillUnit(JsonObject unit, JsonObject ba) {
        JsonObject f = fleet(Json.str(unit, "cn_unit"));
        unit.addProperty("ba_id", Json.str(ba, "ba_id"));
        unit.addProperty("egi", Json.str(f, "egi"));
        unit.addProperty("ewact_status_desc", Json.str(f, "ewact_status_desc"));
        unit.addProperty("last_ellips_change_status", Json.str(f, "status_ellipse"));
        unit.addProperty("last_fuel_date", Json.str(f, "last_fuel_date"));
        unit.add("ua", f.get("ua"));
        unit.add("physical_availability", f.get("physical_availability"));
        unit.addProperty("submission_status", true);
        unit.addProperty("submission_status_desc", "Off Hire");
    }

    private JsonObject logEntry(int status, String desc, String nrp) {
        JsonObject l = new JsonObject();
        l.addProperty("status_id", status);
        l.addProperty("status_desc", desc);
        l.addProperty("pic", nrp);
        l.addProperty("pic_name", name(nrp));
        l.addProperty("action_date", Json.now());
        return l;
    }

    private JsonObject noBa(String remarks) {
        JsonObject answer = Json.result(false, remarks);
        answer.addProperty("ba_id", "");
        return answer;
    }

    private String approver(JsonObject ba) {
        JsonArray chain = Json.array(data.getAsJsonObject("approval_chain"), Json.str(ba, "dstrct_code"));
        int step = Json.num(ba, "_step");
        return step < chain.size() ? chain.get(step).getAsString() : "";
    }

    private boolean isLastStep(JsonObject ba) {
        return Json.num(ba, "_step") >= Json.array(data.getAsJsonObject("approval_chain"), Json.str(ba, "dstrct_code")).size() - 1;
    }

    private static boolean involved(JsonObject ba, String nrp) {
        if (Json.str(ba, "_creator").equals(nrp)) return true;
        for (JsonObject l : Json.objects(Json.array(ba, "log"))) if (Json.str(l, "pic").equals(nrp)) return true;
        return false;
    }

    private JsonObject ba(String id) {
        for (JsonObject ba : Json.objects(Json.array(data, "ba"))) if (Json.str(ba, "ba_id").equals(id)) return ba;
        return null;
    }

    private JsonObject fleet(String cn) {
        for (JsonObject f : Json.objects(Json.array(data, "fleet"))) if (Json.str(f, "cn_unit").equalsIgnoreCase(cn)) return f;
        return null;
    }

    private String openBaOf(String cn) {
        for (JsonObject ba : Json.objects(Json.array(data, "ba"))) {
            if (Json.num(ba, "status_ba") != WAITING) continue;
            for (JsonObject u : Json.objects(Json.array(ba, "units"))) if (Json.str(u, "cn_unit").equalsIgnoreCase(cn)) return Json.str(ba, "ba_id");
        }
        return null;
    }

    private String name(String nrp) {
        JsonObject a = store.accountByNrp(nrp);
        return a == null ? "" : Json.str(a, "name");
    }
}
