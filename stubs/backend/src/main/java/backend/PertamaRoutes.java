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
 * Pertama Online, from its own data file (backend/pertama.json): the
 * employees' Pertama profiles and the menu mapped to each profile, the FAQ, the expert report (raport), the
 * ATMP/ADMP training plan per year, the gathering-experience (GE) targets with the details an expert submits
 * (each with its attachment uploaded first through Pertama/Upload) and the Welneza registrations a PIC
 * finalises with a certifier (sertifikator), and the coaching and counseling (CnC) entries a supervisor keeps for
 * the experts under them, each on one of the expert's recommended competences; and the technical IDPs a
 * supervisor fills while they are New (recommended competences per skill, their trainings, other development
 * methods) and submits; and the yearly (non-technical) IDP of a supervisor's experts, whose competences get
 * ATMP (training) and ADMP (development) entries from each competence's reference. Every call needs a valid session token.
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
        routes.put("GET servicepertama/getlistidpteknikal", this::technicalIdps);
        routes.put("GET servicepertama/getreferencepengembangankeahlian", this::skills);
        routes.put("GET servicepertama/getlistrekomendasiidpteknikalbykeahlian", this::recommendationsBySkill);
        routes.put("GET servicepertama/getreferencerekomendasikompetensi", this::competenceChoices);
        routes.put("POST servicepertama/tambahidprekomendasikompetensi", this::addRecommendation);
        routes.put("POST servicepertama/deleteidprekomendasikompetensi", this::deleteRecommendation);
        routes.put("POST servicepertama/submitidp", this::submitIdp);
        routes.put("GET servicepertama/getdeskripsitraining", this::trainingChoices);
        routes.put("POST servicepertama/tambahidptraining", this::addTraining);
        routes.put("POST servicepertama/deleteidptrainingbypid", this::deleteTraining);
        routes.put("GET servicepertama/getreferencemetodepengembangan", call -> listed(call, "metode_pengembangan"));
        routes.put("POST servicepertama/tambahmetodepengembanganlain", this::addOtherMethod);
        routes.put("POST servicepertama/deletemetodepengembanganlain", this::deleteOtherMethod);
        routes.put("GET servicepertama/getdetail", this::yearlyIdp);
        routes.put("GET servicepertama/getreference", this::idpReference);
        routes.put("GET servicepertama/getatmp", call -> entries(call, "atmp"));
        routes.put("GET servicepertama/getadmp", call -> entries(call, "admp"));
        routes.put("POST servicepertama/insertatmp", call -> saveEntry(call, "atmp", true));
        routes.put("POST servicepertama/updateatmp", call -> saveEntry(call, "atmp", false));
        routes.put("POST servicepertama/insertadmp", call -> saveEntry(call, "admp", true));
        routes.put("POST servicepertama/updateadmp", call -> saveEntry(call, "admp", false));
        routes.put("POST servicepertama/deleteatmp", call -> deleteEntry(call, "atmp"));
        routes.put("POST servicepertama/deleteadmp", call -> deleteEntry(call, "admp"));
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
        answer.add("training", ofExpert(call, "training", "pid_idp_tenaga_ahli", "pid_idp_rekomendasi_kompetensi"));
        answer.add("pengembangan_lain", ofExpert(call, "pengembangan_lain", "pid_idp_tenaga_ahli", null));
        return answer;
    }

    /** The rows of a list that belong to the expert's IDP (and, when given and not empty, to one recommended competence). */
    private JsonArray ofExpert(Call call, String list, String taParam, String rkParam) {
        JsonArray rows = new JsonArray();
        String one = rkParam == null ? "" : call.query(rkParam);
        for (JsonObject r : Json.objects(Json.array(data, list))) {
            if (!Json.str(r, "PID_IDP_TENAGA_AHLI").equals(call.query(taParam))) continue;
            if (one.isEmpty() || one.equals(Json.str(r, "PID_IDP_REKOMENDASI_KOMPETENSI"))) rows.add(Json.view(r));
        }
        return rows;
    }

    /** A reference list of the data file as it stands. */
    private JsonElement listed(Call call, String list) throws Refusal {
        store.user(call);
        JsonObject answer = Json.result(true, "");
        answer.add("data", Json.array(data, list).deepCopy());
        return answer;
    }

    /** The technical IDPs of the experts whose supervisor (_atasan) the caller is. */
    private JsonElement technicalIdps(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonArray rows = new JsonArray();
        for (JsonObject i : Json.objects(Json.array(data, "idp_teknikal"))) {
            if (Json.str(i, "_atasan").equals(nrp)) rows.add(Json.view(i));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", rows);
        return answer;
    }

    /** ?div_code=: the skills (keahlian) of that division. */
    private JsonElement skills(Call call) throws Refusal {
        store.user(call);
        JsonArray rows = new JsonArray();
        for (JsonObject k : Json.objects(Json.array(data, "keahlian"))) {
            if (Json.str(k, "DIV_CODE").equals(call.query("div_code"))) rows.add(k.deepCopy());
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", rows);
        return answer;
    }

    /** ?pid_idp_tenaga_ahli=&pid_keahlian=: the competences recommended to that IDP in that skill. */
    private JsonElement recommendationsBySkill(Call call) throws Refusal {
        store.user(call);
        JsonArray rows = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "rekomendasi"))) {
            if (!Json.str(r, "_ta").equals(call.query("pid_idp_tenaga_ahli")) || !Json.str(r, "PID_KEAHLIAN").equals(call.query("pid_keahlian"))) continue;
            JsonObject row = Json.view(r);
            row.addProperty("PID_IDP_TENAGA_AHLI", Json.str(r, "_ta"));
            rows.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("kompetensi", rows);
        return answer;
    }

    /** ?nrp=&PID_KEAHLIAN=&div_code=: the skill's competences (of that division) not yet recommended to that employee's IDP. */
    private JsonElement competenceChoices(Call call) throws Refusal {
        store.user(call);
        Set<String> skills = new HashSet<>();
        for (JsonObject k : Json.objects(Json.array(data, "keahlian"))) {
            if (Json.str(k, "DIV_CODE").equals(call.query("div_code"))) skills.add(Json.str(k, "PID_KEAHLIAN"));
        }
        String ta = "";
        for (JsonObject i : Json.objects(Json.array(data, "idp_teknikal"))) {
            if (Json.str(i, "NRP").equals(call.query("nrp"))) ta = Json.str(i, "PID_IDP_TENAGA_AHLI");
        }
        JsonArray rows = new JsonArray();
        for (JsonObject k : Json.objects(Json.array(data, "kompetensi_ref"))) {
            String skill = Json.str(k, "PID_KEAHLIAN");
            if (skill.equals(call.query("PID_KEAHLIAN")) && skills.contains(skill) && recommendation(ta, Json.str(k, "PID_KOMPETENSI")) == null) rows.add(k.deepCopy());
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", rows);
        return answer;
    }

    /** Why the caller may not change this technical IDP (not one of the caller's experts, or no longer New); null when allowed. */
    private String locked(Call call, String pidTa) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        JsonObject idp = byKey("idp_teknikal", "PID_IDP_TENAGA_AHLI", pidTa);
        if (idp == null || !Json.str(idp, "_atasan").equals(nrp)) return "IDP tidak ditemukan";
        return Json.str(idp, "STATUS_IDP_DESC").equalsIgnoreCase("new") ? null : "IDP dalam status " + Json.str(idp, "STATUS_IDP_DESC");
    }

    private JsonObject recommendation(String ta, String pidKompetensi) {
        for (JsonObject r : Json.objects(Json.array(data, "rekomendasi"))) {
            if (Json.str(r, "_ta").equals(ta) && Json.str(r, "PID_KOMPETENSI").equals(pidKompetensi)) return r;
        }
        return null;
    }

    private JsonObject byKey(String list, String key, String value) {
        for (JsonObject o : Json.objects(Json.array(data, list))) {
            if (!value.isEmpty() && Json.str(o, key).equals(value)) return o;
        }
        return null;
    }

    /** ClsTambahIDPRekomendasiKompetensi: a competence of the skill, not yet recommended, with the Welneza plan's year and month. */
    private JsonElement addRecommendation(Call call) throws Refusal {
        JsonObject in = call.json().getAsJsonObject();
        String ta = Json.str(in, "PID_IDP_TENAGA_AHLI");
        String why = locked(call, ta);
        if (why != null) return returned(false, why);
        JsonObject ref = byKey("kompetensi_ref", "PID_KOMPETENSI", Json.str(in, "PID_KOMPETENSI"));
        if (ref == null || !Json.str(ref, "PID_KEAHLIAN").equals(Json.str(in, "PID_KEAHLIAN"))) return returned(false, "Kompetensi tidak ada pada keahlian ini");
        if (recommendation(ta, Json.str(in, "PID_KOMPETENSI")) != null) return returned(false, "Kompetensi sudah direkomendasikan");
        int month = Json.num(in, "BULAN_WELNEZA");
        if (Json.str(in, "TAHUN_WELNEZA").isEmpty() || month < 1 || month > 12) return returned(false, "Rencana Welneza tidak valid");
        JsonObject row = new JsonObject();
        row.addProperty("_ta", ta);
        row.addProperty("PID_IDP_REKOMENDASI_KOMPETENSI", "RKK-" + (++next));
        for (String key : new String[]{"PID_KOMPETENSI", "KOMPETENSI_NAMA", "KOMPETENSI_DEFINISI", "PID_KEAHLIAN", "KEAHLIAN_DESC", "PID_KELOMPOK_KEAHLIAN",
                "KELOMPOK_KEAHLIAN", "PID_BIDANG_KEILMUAN", "BIDANG_KEILMUAN_DESC", "TAHUN_WELNEZA", "BULAN_WELNEZA", "IS_PLAN_WELNEZA"}) {
            row.add(key, in.has(key) ? in.get(key).deepCopy() : null);
        }
        Json.array(data, "rekomendasi").add(row);
        return returned(true, "Kompetensi berhasil ditambahkan");
    }

    /** A map body with PID_IDP_REKOMENDASI_KOMPETENSI and PID_IDP_TENAGA_AHLI: that recommendation and its trainings removed. */
    private JsonElement deleteRecommendation(Call call) throws Refusal {
        JsonObject in = call.json().getAsJsonObject();
        String ta = Json.str(in, "PID_IDP_TENAGA_AHLI"), pid = Json.str(in, "PID_IDP_REKOMENDASI_KOMPETENSI");
        String why = locked(call, ta);
        if (why != null) return returned(false, why);
        if (!removeWhere("rekomendasi", "PID_IDP_REKOMENDASI_KOMPETENSI", pid, "_ta", ta)) return returned(false, "Kompetensi tidak ditemukan");
        while (removeWhere("training", "PID_IDP_REKOMENDASI_KOMPETENSI", pid, "PID_IDP_TENAGA_AHLI", ta)) {
            // every training of that competence
        }
        return returned(true, "Kompetensi dihapus");
    }

    /** A map body (NRP, PID_IDP_TENAGA_AHLI, PID_KEAHLIAN): the IDP with at least one recommended competence submitted. */
    private JsonElement submitIdp(Call call) throws Refusal {
        JsonObject in = call.json().getAsJsonObject();
        String why = locked(call, Json.str(in, "PID_IDP_TENAGA_AHLI"));
        if (why != null) return returned(false, why);
        JsonObject idp = byKey("idp_teknikal", "PID_IDP_TENAGA_AHLI", Json.str(in, "PID_IDP_TENAGA_AHLI"));
        boolean any = false;
        for (JsonObject r : Json.objects(Json.array(data, "rekomendasi"))) {
            any |= Json.str(r, "_ta").equals(Json.str(idp, "PID_IDP_TENAGA_AHLI")) && Json.str(r, "PID_KEAHLIAN").equals(Json.str(in, "PID_KEAHLIAN"));
        }
        if (!any) return returned(false, "Belum ada kompetensi yang direkomendasikan");
        idp.addProperty("STATUS_IDP", 1);
        idp.addProperty("STATUS_IDP_DESC", "Submitted");
        return returned(true, "IDP berhasil disubmit");
    }

    /** ?pid_kompetensi=: the trainings of that competence. */
    private JsonElement trainingChoices(Call call) throws Refusal {
        store.user(call);
        JsonArray rows = new JsonArray();
        for (JsonObject t : Json.objects(Json.array(data, "training_ref"))) {
            if (Json.str(t, "PID_KOMPETENSI").equals(call.query("pid_kompetensi"))) rows.add(t.deepCopy());
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", rows);
        return answer;
    }

    /** A map body: one of the recommended competence's own trainings, not added twice. */
    private JsonElement addTraining(Call call) throws Refusal {
        JsonObject in = call.json().getAsJsonObject();
        String ta = Json.str(in, "PID_IDP_TENAGA_AHLI");
        String why = locked(call, ta);
        if (why != null) return returned(false, why);
        JsonObject rk = byKey("rekomendasi", "PID_IDP_REKOMENDASI_KOMPETENSI", Json.str(in, "PID_IDP_REKOMENDASI_KOMPETENSI"));
        if (rk == null || !Json.str(rk, "_ta").equals(ta)) return returned(false, "Kompetensi tidak ditemukan");
        JsonObject ref = byKey("training_ref", "PID_HIRARKI_KOMPETENSI_TRAINING", Json.str(in, "PID_HIRARKI_KOMPETENSI_TRAINING"));
        if (ref == null || !Json.str(ref, "PID_KOMPETENSI").equals(Json.str(rk, "PID_KOMPETENSI"))) return returned(false, "Training wajib dipilih");
        for (JsonObject t : Json.objects(Json.array(data, "training"))) {
            if (Json.str(t, "PID_IDP_REKOMENDASI_KOMPETENSI").equals(Json.str(rk, "PID_IDP_REKOMENDASI_KOMPETENSI"))
                    && Json.str(t, "KODE_TRAINING").equals(Json.str(ref, "KODE_TRAINING"))) return returned(false, "Training sudah ditambahkan");
        }
        JsonObject row = new JsonObject();
        row.addProperty("PID_IDP_TRAINING", "IT-" + (++next));
        row.addProperty("PID_IDP_TENAGA_AHLI", ta);
        row.addProperty("PID_IDP_REKOMENDASI_KOMPETENSI", Json.str(rk, "PID_IDP_REKOMENDASI_KOMPETENSI"));
        row.addProperty("PID_KOMPETENSI", Json.str(rk, "PID_KOMPETENSI"));
        row.addProperty("KOMPETENSI_NAMA", Json.str(rk, "KOMPETENSI_NAMA"));
        for (String key : new String[]{"PID_HIRARKI_KOMPETENSI_TRAINING", "KODE_TRAINING", "DESKRIPSI_TRAINING"}) {
            row.addProperty(key, Json.str(ref, key));
        }
        Json.array(data, "training").add(row);
        return returned(true, "Training berhasil ditambahkan");
    }

    /** ?pid_idp_training=&pid_idp_tenaga_ahli=: that training removed. */
    private JsonElement deleteTraining(Call call) throws Refusal {
        String why = locked(call, call.query("pid_idp_tenaga_ahli"));
        if (why != null) return returned(false, why);
        return removeWhere("training", "PID_IDP_TRAINING", call.query("pid_idp_training"), "PID_IDP_TENAGA_AHLI", call.query("pid_idp_tenaga_ahli"))
                ? returned(true, "Training dihapus") : returned(false, "Training tidak ditemukan");
    }

    /** A map body: a known development method with a title for the expert's IDP. */
    private JsonElement addOtherMethod(Call call) throws Refusal {
        JsonObject in = call.json().getAsJsonObject();
        String ta = Json.str(in, "PID_IDP_TENAGA_AHLI");
        String why = locked(call, ta);
        if (why != null) return returned(false, why);
        JsonObject method = byKey("metode_pengembangan", "PID_METODE_PENGEMBANGAN", Json.str(in, "PID_METODE_PENGEMBANGAN"));
        if (method == null) return returned(false, "Metode pengembangan tidak dikenal");
        if (Json.str(in, "JUDUL_PENGEMBANGAN").trim().isEmpty()) return returned(false, "Judul pengembangan wajib diisi");
        JsonObject row = new JsonObject();
        row.addProperty("PID_IDP_PENGEMBANGAN_LAIN", "PL-" + (++next));
        row.addProperty("PID_IDP_TENAGA_AHLI", ta);
        row.addProperty("PID_METODE_PENGEMBANGAN", Json.str(method, "PID_METODE_PENGEMBANGAN"));
        row.addProperty("METODE_PENGEMBANGAN_DESC", Json.str(method, "METODE_PENGEMBANGAN_DESC"));
        row.addProperty("JUDUL_PENGEMBANGAN", Json.str(in, "JUDUL_PENGEMBANGAN").trim());
        Json.array(data, "pengembangan_lain").add(row);
        return returned(true, "Pengembangan berhasil ditambahkan");
    }

    /** ?PID_IDP_PENGEMBANGAN_LAIN=&PID_IDP_TENAGA_AHLI=: that development method removed. */
    private JsonElement deleteOtherMethod(Call call) throws Refusal {
        String why = locked(call, call.query("PID_IDP_TENAGA_AHLI"));
        if (why != null) return returned(false, why);
        return removeWhere("pengembangan_lain", "PID_IDP_PENGEMBANGAN_LAIN", call.query("PID_IDP_PENGEMBANGAN_LAIN"), "PID_IDP_TENAGA_AHLI", call.query("PID_IDP_TENAGA_AHLI"))
                ? returned(true, "Pengembangan dihapus") : returned(false, "Pengembangan tidak ditemukan");
    }

    /** Whether the caller is the supervisor (_atasan in cnc_subordinat) of the expert with that nrp. */
    private boolean supervises(Call call, String expertNrp) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        for (JsonObject e : Json.objects(Json.array(data, "cnc_subordinat"))) {
            if (Json.str(e, "NRP").equals(expertNrp) && Json.str(e, "_atasan").equals(nrp)) return true;
        }
        return false;
    }

    /** A competence row of a yearly IDP (idp_detail) whose expert the caller supervises; null otherwise. */
    private JsonObject detailOf(Call call, String pidDetail) throws Refusal {
        JsonObject detail = byKey("idp_detail", "pid_eki_tenaga_ahli_detail", pidDetail);
        return detail != null && supervises(call, Json.str(detail, "_nrp")) ? detail : null;
    }

    /** ?nrp=&tahun=: the competences of that expert's yearly IDP with their EKI score; is_isi_idp 1 once an ATMP or ADMP is kept for one. */
    private JsonElement yearlyIdp(Call call) throws Refusal {
        JsonArray rows = new JsonArray();
        if (!supervises(call, call.query("nrp"))) {
            JsonObject refused = Json.result(false, "IDP tidak ditemukan");
            refused.add("data", rows);
            return refused;
        }
        for (JsonObject d : Json.objects(Json.array(data, "idp_detail"))) {
            if (!Json.str(d, "_nrp").equals(call.query("nrp")) || Json.num(d, "_tahun") != call.queryInt("tahun", -1)) continue;
            JsonObject row = Json.view(d);
            String pid = Json.str(d, "pid_eki_tenaga_ahli_detail");
            row.addProperty("is_isi_idp", byKey("atmp", "pid_eki_tenaga_ahli_detail", pid) != null || byKey("admp", "pid_eki_tenaga_ahli_detail", pid) != null ? 1 : 0);
            rows.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", rows);
        return answer;
    }

    /** ?pid_kompetensi_non_teknikal=: that competence's trainings, speakers (narasumber) and development types. */
    private JsonElement idpReference(Call call) throws Refusal {
        store.user(call);
        JsonObject ref = byKey("idp_reference", "_kompetensi", call.query("pid_kompetensi_non_teknikal"));
        if (ref == null) return returned(false, "Referensi tidak ditemukan");
        JsonObject answer = returned(true, "");
        for (String key : new String[]{"training", "narasumber", "pengembangan"}) answer.add(key, Json.array(ref, key).deepCopy());
        return answer;
    }

    /** ?pid_eki_tenaga_ahli_detail=: the ATMP or ADMP entries kept for that competence of a yearly IDP. */
    private JsonElement entries(Call call, String list) throws Refusal {
        String pid = call.query("pid_eki_tenaga_ahli_detail");
        JsonObject detail = detailOf(call, pid);
        JsonArray rows = new JsonArray();
        for (JsonObject e : Json.objects(Json.array(data, list))) {
            if (detail != null && Json.str(e, "pid_eki_tenaga_ahli_detail").equals(pid)) rows.add(e.deepCopy());
        }
        JsonObject answer = detail == null ? returned(false, "IDP tidak ditemukan") : returned(true, "");
        answer.add("data", rows);
        return answer;
    }

    /**
     * ClsBodyInsertATMP / ClsBodyInsertADMP: an entry for a competence of a yearly IDP whose expert the caller
     * supervises, with a training (ATMP) or development type and activity (ADMP) and a speaker from the
     * competence's reference, a target, a month 1-12 and a year not before this one (or the entry's own); an
     * update names a kept entry of that competence.
     */
    private JsonElement saveEntry(Call call, String list, boolean insert) throws Refusal {
        JsonObject in = call.json().getAsJsonObject();
        boolean atmp = list.equals("atmp");
        String key = atmp ? "PID_IDP_TRAINING" : "PID_IDP_PENGEMBANGAN";
        JsonObject detail = detailOf(call, Json.str(in, "PID_EKI_TENAGA_AHLI_DETAIL"));
        if (detail == null) return returned(false, "IDP tidak ditemukan");
        String kompetensi = Json.str(detail, "pid_kompetensi_non_teknikal");
        if (!kompetensi.equals(Json.str(in, "PID_KOMPETENSI"))) return returned(false, "Kompetensi tidak sesuai");
        JsonObject held = null;
        if (!insert) {
            held = byKey(list, key, Json.str(in, key));
            if (held == null || !Json.str(held, "pid_eki_tenaga_ahli_detail").equals(Json.str(detail, "pid_eki_tenaga_ahli_detail"))) return returned(false, "Data tidak ditemukan");
        }
        JsonObject ref = byKey("idp_reference", "_kompetensi", kompetensi);
        if (ref == null) return returned(false, "Referensi tidak ditemukan");
        JsonObject training = null;
        if (atmp) {
            for (JsonObject t : Json.objects(Json.array(ref, "training"))) {
                if (Json.str(t, "KODE_TRAINING").equals(Json.str(in, "KODE_TRAINING"))) training = t;
            }
            if (training == null) return returned(false, "Training wajib dipilih");
        } else {
            if (!Json.array(ref, "pengembangan").contains(in.get("TIPE_PENGEMBANGAN"))) return returned(false, "Tipe pengembangan wajib dipilih");
            if (Json.str(in, "KEGIATAN_PENGEMBANGAN").trim().isEmpty()) return returned(false, "Kegiatan pengembangan wajib diisi");
        }
        if (!Json.array(ref, "narasumber").contains(in.get("NARASUMBER"))) return returned(false, "Narasumber wajib dipilih");
        if (Json.str(in, "TARGET").trim().isEmpty()) return returned(false, "Target wajib diisi");
        int year = Json.num(in, "TAHUN"), month = Json.num(in, "BULAN");
        boolean keptYear = held != null && Json.num(held, "TAHUN") == year;
        if (month < 1 || month > 12 || (year < Calendar.getInstance().get(Calendar.YEAR) && !keptYear)) return returned(false, "Periode tidak valid");
        JsonObject entry = held != null ? held : new JsonObject();
        entry.addProperty(key, held != null ? Json.str(held, key) : (atmp ? "ATMP-" : "ADMP-") + (++next));
        entry.addProperty("pid_eki_tenaga_ahli", Json.str(detail, "pid_eki_tenaga_ahli"));
        entry.addProperty("pid_eki_tenaga_ahli_detail", Json.str(detail, "pid_eki_tenaga_ahli_detail"));
        entry.addProperty("PID_KOMPETENSI", kompetensi);
        entry.addProperty("NAMA_KOMPETENSI", Json.str(detail, "kompetensi_non_teknikal_nama"));
        if (atmp) {
            entry.addProperty("KODE_TRAINING", Json.str(training, "KODE_TRAINING"));
            entry.addProperty("DESKRIPSI_TRAINING", Json.str(training, "DESKRIPSI_TRAINING"));
        } else {
            entry.addProperty("TIPE_PENGEMBANGAN", Json.str(in, "TIPE_PENGEMBANGAN"));
            entry.addProperty("KEGIATAN_PENGEMBANGAN", Json.str(in, "KEGIATAN_PENGEMBANGAN").trim());
        }
        entry.addProperty("NARASUMBER", Json.str(in, "NARASUMBER"));
        entry.addProperty("TARGET", Json.str(in, "TARGET").trim());
        entry.addProperty("TAHUN", year);
        entry.addProperty("BULAN", month);
        entry.addProperty(insert ? "CREATE_BY" : "LAST_MOD_BY", Json.str(store.user(call), "nrp"));
        if (insert) Json.array(data, list).add(entry);
        return returned(true, insert ? "Data berhasil disimpan" : "Data berhasil diubah");
    }

    /** ?pid_idp=: that ATMP or ADMP entry removed, when its expert is one the caller supervises. */
    private JsonElement deleteEntry(Call call, String list) throws Refusal {
        JsonObject held = byKey(list, list.equals("atmp") ? "PID_IDP_TRAINING" : "PID_IDP_PENGEMBANGAN", call.query("pid_idp"));
        if (held == null || detailOf(call, Json.str(held, "pid_eki_tenaga_ahli_detail")) == null) return returned(false, "Data tidak ditemukan");
        Json.array(data, list).remove(held);
        return returned(true, "Data berhasil dihapus");
    }

    private boolean removeWhere(String list, String key, String value, String ownerKey, String owner) {
        JsonArray all = Json.array(data, list);
        for (int i = 0; i < all.size(); i++) {
            JsonObject o = all.get(i).getAsJsonObject();
            if (Json.str(o, key).equals(value) && Json.str(o, ownerKey).equals(owner)) {
                all.remove(i);
                return true;
            }
        }
        return false;
    }

    /** ClsReturnValue: the screens show remarks or error, so the text goes in both. */
    private static JsonObject returned(boolean status, String text) {
        JsonObject o = Json.result(status, text);
        o.addProperty("error", text);
        return o;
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
