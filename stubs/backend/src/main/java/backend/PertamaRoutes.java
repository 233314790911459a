package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Pertama Online (part general_jiep_pertama_online), from its own data file (backend/pertama.json): the
 * employees' Pertama profiles and the menu mapped to each profile, the FAQ, the expert report (raport), the
 * ATMP/ADMP training plan per year, the gathering-experience (GE) targets with the details an expert submits
 * (each with its attachment uploaded first through Pertama/Upload) and the Welneza registrations a PIC
 * finalises with a certifier (sertifikator), and the coaching and counseling (CnC) entries a supervisor keeps for
 * the experts under them, each on one of the expert's recommended competences. Every call needs a valid
 * session token.
 */
final class PertamaRoutes {
    private static final String DAY = "yyyy-MM-dd";

    private final Store store;
    private final JsonObject data;
    /** The PID_IDP_GE_DETAIL values that received an attachment through Pertama/Upload. */
    private final Set<String> attachments = new HashSet<>();
    private int next = 100;

    PertamaRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/pertama.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicepertama/getmappingprofilemenu", this::profileMenu);
        routes.put("GET servicepertama/getfaq", this::faq);
        routes.put("GET servicepertama/getraporttenagaahli", this::raport);
        routes.put("GET servicepertama/getplanatmpadmp", this::plan);
        routes.put("GET servicepertama/getlistge", this::gatherings);
        routes.put("POST servicepertama/insertidpgedetail", this::insertGeDetail);
        routes.put("POST pertama/upload", this::upload);
        routes.put("GET servicepertama/getprasetiaheaderreadpic", this::registrations);
        routes.put("GET servicepertama/getallsertifikator", this::certifiers);
        routes.put("POST servicepertama/updateprasetiapic", this::finalise);
        routes.put("GET servicepertama/getlistsubordinat", this::idpSubordinates);
        routes.put("GET servicepertama/getlistsubordinatcnc", this::cncSubordinates);
        routes.put("GET servicepertama/getlistcnc", this::cncList);
        routes.put("GET servicepertama/getdetailidpteknikal", this::recommendations);
        routes.put("POST servicepertama/insertcnc", call -> saveCnc(call, true));
        routes.put("POST servicepertama/updatecnc", call -> saveCnc(call, false));
        routes.put("POST servicepertama/deletecnc", this::deleteCnc);
    }

    /** The caller's profiles and, for each, the menu entries mapped to it, carrying the caller's nrp and name. */
    private JsonElement profileMenu(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String nrp = Json.str(user, "nrp");
        JsonArray profiles = new JsonArray(), menu = new JsonArray();
        for (JsonObject p : Json.objects(Json.array(data, "profiles"))) {
            if (!Json.str(p, "nrp").equals(nrp)) continue;
            String profile = Json.str(p, "profile");
            profiles.add(profile);
            for (JsonObject m : Json.objects(Json.array(data, "profile_menus"))) {
                if (!Json.str(m, "profile_karyawan").equalsIgnoreCase(profile)) continue;
                JsonObject row = m.deepCopy();
                row.addProperty("nrp", nrp);
                row.addProperty("nama_karyawan", Json.str(user, "name"));
                menu.add(row);
            }
        }
        JsonObject answer = Json.result(true, "");
        answer.add("profile", profiles);
        answer.add("menu", menu);
        return answer;
    }

    private JsonElement faq(Call call) throws Refusal {
        store.user(call);
        JsonObject answer = Json.result(true, "");
        answer.add("data", Json.array(data, "faq").deepCopy());
        return answer;
    }

    /** The caller's assessed competences with their points. */
    private JsonElement raport(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonArray rows = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "raport"))) {
            if (Json.str(r, "nrp").equals(nrp)) rows.add(r.deepCopy());
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", rows);
        return answer;
    }

    /** ?tahun=: the caller's planned trainings of that year; the data file dates them by years from now (_tahun). */
    private JsonElement plan(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        int year = call.queryInt("tahun", -1);
        if (year < 0) return Json.result(false, "Tahun tidak valid");
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        JsonArray rows = new JsonArray();
        for (JsonObject p : Json.objects(Json.array(data, "plan"))) {
            if (!Json.str(p, "NRP").equals(nrp) || thisYear + Json.num(p, "_tahun") != year) continue;
            JsonObject row = Json.view(p);
            row.addProperty("TAHUN", year);
            rows.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", rows);
        return answer;
    }

    /** The caller's GE targets (JUMLAH) with the details submitted so far (ACTUAL). */
    private JsonElement gatherings(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonArray rows = new JsonArray();
        for (JsonObject g : Json.objects(Json.array(data, "ge"))) {
            if (!Json.str(g, "_nrp").equals(nrp)) continue;
            JsonObject row = Json.view(g);
            row.addProperty("ACTUAL", actual(Json.str(g, "PID_IDP_GE")));
            rows.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", rows);
        return answer;
    }

    /**
     * A GE detail (ClsPostGE) of one of the caller's GE targets that still has room: start and end date
     * (yyyy-MM-dd, the end not before the start), a place, and the PID_IDP_GE_DETAIL whose attachment was
     * uploaded before.
     */
    private JsonElement insertGeDetail(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonObject in = call.json().getAsJsonObject();
        JsonObject ge = null;
        for (JsonObject g : Json.objects(Json.array(data, "ge"))) {
            if (Json.str(g, "PID_IDP_GE").equals(Json.str(in, "PID_IDP_GE")) && Json.str(g, "_nrp").equals(nrp)) ge = g;
        }
        if (ge == null) return outcome(false, "GE tidak ditemukan");
        if (actual(Json.str(ge, "PID_IDP_GE")) >= Json.num(ge, "JUMLAH")) return outcome(false, "Target GE sudah terpenuhi");
        Date start = day(Json.str(in, "TANGGAL_MULAI")), end = day(Json.str(in, "TANGGAL_SELESAI"));
        if (start == null || end == null) return outcome(false, "Tanggal tidak valid");
        if (end.before(start)) return outcome(false, "Tanggal selesai tidak boleh sebelum tanggal mulai");
        if (Json.str(in, "TEMPAT").trim().isEmpty()) return outcome(false, "Tempat pelaksanaan wajib diisi");
        if (!attachments.contains(Json.str(in, "PID_IDP_GE_DETAIL"))) return outcome(false, "Lampiran belum diupload");
        JsonObject detail = in.deepCopy();
        detail.addProperty("_nrp", nrp);
        Json.array(data, "ge_detail").add(detail);
        return outcome(true, "Data GE berhasil disimpan");
    }

    /** Pertama/Upload?PID_IDP_GE_DETAIL=&PID_IDP_TENAGA_AHLI=&NRP= with "files" parts: the detail's attachment kept. */
    private JsonElement upload(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        String detail = call.query("PID_IDP_GE_DETAIL");
        boolean owns = false;
        for (JsonObject g : Json.objects(Json.array(data, "ge"))) {
            owns |= Json.str(g, "_nrp").equals(nrp) && Json.str(g, "PID_IDP_TENAGA_AHLI").equals(call.query("PID_IDP_TENAGA_AHLI"));
        }
        if (!owns) return outcome(false, "Tenaga ahli tidak ditemukan");
        if (detail.isEmpty() || !call.body.contains("name=\"files\"; filename=")) return outcome(false, "Tidak ada file");
        attachments.add(detail);
        return outcome(true, "File berhasil diupload");
    }

    /** The Welneza registrations waiting for the caller as PIC (not finalised yet). */
    private JsonElement registrations(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonArray rows = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "pendaftaran"))) {
            if (Json.str(r, "_pic").equals(nrp) && !r.has("_final")) rows.add(Json.view(r));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", rows);
        return answer;
    }

    private JsonElement certifiers(Call call) throws Refusal {
        store.user(call);
        JsonObject answer = Json.result(true, "");
        answer.add("data", Json.array(data, "sertifikator").deepCopy());
        return answer;
    }

    /**
     * ClsUpdatePrasetiaPIC: one of the caller's open registrations finalised with a recommendation, a known
     * certifier ("nrp-name") and a date and time (yyyy-MM-dd HH:mm:ss) not in the past.
     */
    private JsonElement finalise(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonObject in = call.json().getAsJsonObject();
        JsonObject held = null;
        for (JsonObject r : Json.objects(Json.array(data, "pendaftaran"))) {
            if (Json.str(r, "PID_IDP_REKOMENDASI_KOMPETENSI").equals(Json.str(in, "pid_idp_rekomendasi_kompetensi"))) held = r;
        }
        if (held == null || !Json.str(held, "_pic").equals(nrp) || held.has("_final")) return Json.result(false, "Pendaftaran tidak ditemukan");
        if (Json.str(in, "rekomendasi_welneza_pic").trim().isEmpty()) return Json.result(false, "Rekomendasi Welneza wajib diisi");
        boolean known = false;
        for (JsonObject s : Json.objects(Json.array(data, "sertifikator"))) {
            known |= (Json.str(s, "NRP") + "-" + Json.str(s, "NAMA_ASESOR")).equals(Json.str(in, "sertifikator"));
        }
        if (!known) return Json.result(false, "Sertifikator tidak dikenal");
        Date when = parse("yyyy-MM-dd HH:mm:ss", Json.str(in, "tanggal_pelaksanaan"));
        if (when == null) return Json.result(false, "Tanggal pelaksanaan tidak valid");
        if (when.getTime() < System.currentTimeMillis() - 24L * 3600 * 1000) return Json.result(false, "Tanggal pelaksanaan sudah lewat");
        JsonObject fin = new JsonObject();
        for (String key : new String[]{"rekomendasi_welneza_pic", "tanggal_pelaksanaan", "sertifikator"}) {
            fin.addProperty(key, Json.str(in, key));
        }
        fin.addProperty("status_final_pic", Json.bool(in, "status_final_pic"));
        held.add("_final", fin);
        return Json.result(true, "Pendaftaran Welneza berhasil disimpan");
    }

    /** The experts whose supervisor (_atasan) the caller is, for the non-technical IDP list. */
    private JsonElement idpSubordinates(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonArray rows = new JsonArray();
        for (JsonObject e : Json.objects(Json.array(data, "cnc_subordinat"))) {
            if (Json.str(e, "_atasan").equals(nrp)) rows.add(Json.view(e));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", rows);
        return answer;
    }

    /** ?nrp= (the nrp, or the user name the app keeps as "nrp"): the experts whose supervisor (_atasan) that employee is. */
    private JsonElement cncSubordinates(Call call) throws Refusal {
        store.user(call);
        JsonObject employee = store.accountByUsername(call.query("nrp"));
        String nrp = employee != null ? Json.str(employee, "nrp") : call.query("nrp");
        JsonArray rows = new JsonArray();
        for (JsonObject e : Json.objects(Json.array(data, "cnc_subordinat"))) {
            if (Json.str(e, "_atasan").equals(nrp)) rows.add(Json.view(e));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", rows);
        return answer;
    }

    /** ?PID_IDP_TENAGA_AHLI=: that expert's CnC entries. */
    private JsonElement cncList(Call call) throws Refusal {
        store.user(call);
        JsonArray rows = new JsonArray();
        for (JsonObject c : Json.objects(Json.array(data, "cnc"))) {
            if (Json.str(c, "PID_IDP_TENAGA_AHLI").equals(call.query("PID_IDP_TENAGA_AHLI"))) rows.add(c.deepCopy());
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", rows);
        return answer;
    }

    /** ?pid_idp_tenaga_ahli=&pid_idp_rekomendasi_kompetensi=: the expert's recommended competences (all when the second is empty). */
    private JsonElement recommendations(Call call) throws Refusal {
        store.user(call);
        JsonArray rows = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "rekomendasi"))) {
            if (!Json.str(r, "_ta").equals(call.query("pid_idp_tenaga_ahli"))) continue;
            String one = call.query("pid_idp_rekomendasi_kompetensi");
            if (one.isEmpty() || one.equals(Json.str(r, "PID_IDP_REKOMENDASI_KOMPETENSI"))) rows.add(Json.view(r));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("kompetensi", rows);
        return answer;
    }

    /**
     * ClsSubmitCnc (insert) or ClsUpdateCnc (an existing PID_CNC): the expert's own recommended competence, item,
     * coaching, activity plan, remark and a due date (yyyy-MM-dd, or MM-dd-yyyy as the form shows a kept one).
     */
    private JsonElement saveCnc(Call call, boolean insert) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonObject in = call.json().getAsJsonObject();
        JsonObject held = null;
        if (!insert) {
            for (JsonObject c : Json.objects(Json.array(data, "cnc"))) {
                if (Json.str(c, "PID_CNC").equals(Json.str(in, "PID_CNC"))) held = c;
            }
            if (held == null) return Json.result(false, "CnC tidak ditemukan");
        }
        JsonObject competence = null;
        for (JsonObject r : Json.objects(Json.array(data, "rekomendasi"))) {
            if (Json.str(r, "_ta").equals(Json.str(in, "PID_IDP_TENAGA_AHLI"))
                    && Json.str(r, "PID_IDP_REKOMENDASI_KOMPETENSI").equals(Json.str(in, "PID_IDP_REKOMENDASI_KOMPETENSI"))) competence = r;
        }
        if (competence == null) return Json.result(false, "Kompetensi bukan rekomendasi tenaga ahli ini");
        for (String key : new String[]{"ITEM_CNC", "COACHING", "ACTIVITY_PLAN", "REMARK"}) {
            if (Json.str(in, key).trim().isEmpty()) return Json.result(false, key + " wajib diisi");
        }
        Date due = day(Json.str(in, "DUE_DATE"));
        if (due == null) due = parse("MM-dd-yyyy", Json.str(in, "DUE_DATE"));
        if (due == null) return Json.result(false, "Due date tidak valid");
        JsonObject cnc = held != null ? held : new JsonObject();
        cnc.addProperty("PID_CNC", held != null ? Json.str(held, "PID_CNC") : "CNC-" + (++next));
        for (String key : new String[]{"PID_IDP_TENAGA_AHLI", "PID_IDP_REKOMENDASI_KOMPETENSI", "ITEM_CNC", "COACHING", "ACTIVITY_PLAN", "REMARK"}) {
            cnc.addProperty(key, Json.str(in, key));
        }
        cnc.addProperty("PID_KOMPETENSI", Json.str(competence, "PID_KOMPETENSI"));
        cnc.addProperty("KOMPETENSI_NAMA", Json.str(competence, "KOMPETENSI_NAMA"));
        cnc.addProperty("DUE_DATE", new SimpleDateFormat(DAY, Locale.ROOT).format(due) + "T12:00:00+00:00");
        cnc.addProperty(insert ? "CREATED_BY" : "UPDATED_BY", nrp);
        if (insert) Json.array(data, "cnc").add(cnc);
        return Json.result(true, insert ? "CnC berhasil disimpan" : "CnC berhasil diubah");
    }

    /** A map body with PID_CNC: that entry removed. */
    private JsonElement deleteCnc(Call call) throws Refusal {
        store.user(call);
        String pid = Json.str(call.json().getAsJsonObject(), "PID_CNC");
        JsonArray all = Json.array(data, "cnc");
        for (int i = 0; i < all.size(); i++) {
            if (Json.str(all.get(i).getAsJsonObject(), "PID_CNC").equals(pid)) {
                all.remove(i);
                return Json.result(true, "CnC dihapus");
            }
        }
        return Json.result(false, "CnC tidak ditemukan");
    }

    private int actual(String pidGe) {
        int n = 0;
        for (JsonObject d : Json.objects(Json.array(data, "ge_detail"))) {
            if (Json.str(d, "PID_IDP_GE").equals(pidGe)) n++;
        }
        return n;
    }

    private static Date day(String text) {
        return parse(DAY, text);
    }

    private static Date parse(String pattern, String text) {
        try {
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ROOT);
            f.setLenient(false);
            return f.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** ReturnValue / ClsResponse: status with the text as remarks and message. */
    private static JsonObject outcome(boolean status, String text) {
        JsonObject o = Json.result(status, text);
        o.addProperty("message", text);
        return o;
    }
}
