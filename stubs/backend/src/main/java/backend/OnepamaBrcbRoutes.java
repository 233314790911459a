package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Daily Check IT, Solterel (ServiceSolterel's "ServiceSolterel/..." calls under bu_solterel), from its own data
 * file (backend/onepama_brcb.json): the check menu of the caller's district (each entry names the form it opens and
 * the unit kind it checks), the district's active units of a kind with its CPE modems, and the four daily checks
 * (CCTV, MT, Smart-D, VHMS), each kept with the caller and the time it came in. A check without its date, unit or
 * one of the form's fields, with a date that is no yyyy-MM-dd day, or naming a unit that is not an active unit of
 * that kind in the caller's district is refused with status false and the reason. Every call needs a valid token.
 *
 * <p>e-FA approval (ValidasiDeklarasi, ServiceBelneTra under bu_belnetra): getAksesApprove1 lists the caller's rows
 * among the e-FA approvers; getListDeklarasi gives an approver the pending requests of the districts they approve
 * (anyone else gets status false); ApprovePengajuan approves (approve_pm TRUE) or rejects (FALSE) the requests it
 * names, all or none: a caller who approves no district, a pid that is not a pending request of the caller's
 * districts or an approve_pm that is neither is refused with status false and the reason.
 *
 * <p>P2H validation (ValidasiDckk): getValidasi2 gives a validator the open P2H checks of their districts (anyone else
 * gets status false); validasiData marks the checks it names VALID or TIDAK VALID, all or none, refused like the
 * e-FA decisions (no validator, a check that is not open in the caller's districts, another validasi_status).
 *
 * <p>Gardanor declarations (CMOL, ServiceCmol's "ServiceHcnoibrcb/..." under bu_cmol, and UploadFile/UploadFAFile on
 * the file host): the caller as an employee (only for their own pid_user), the help types, the caller's relations,
 * the active hospitals; a declaration is created open (status 00) for the caller, takes receipts (a known type, an
 * amount, a description, and a file only if it was uploaded) and is sent (status 01) once it holds one; sent ones
 * are the caller's review list (GetDokumenNoi), each with its status steps (GetStatusNoi). A declaration of another
 * employee, an unknown type, no count or cost, a form number taken, a receipt on a sent form, and sending a form
 * without receipts are refused (400/404). Every call needs a valid token.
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
        routes.put("GET serviceoprsurvei/getaksesapprove1", this::approverAccess);
        routes.put("GET servicebelnetra/getlistdeklarasi", this::pendingRequests);
        routes.put("POST servicebelnetra/approvepengajuan", this::decide);
        routes.put("GET serviceoprsurvei/getvalidasi2", this::openChecks);
        routes.put("POST servicebelnetra/validasidata", this::validate);
        routes.put("GET servicehcnoibrcb/getemployeegardanor", this::gardanorEmployee);
        routes.put("GET servicehcnoibrcb/getdatajenisbantuan", call -> gardanorList(call, "gardanor_types", null));
        routes.put("GET servicehcnoibrcb/getdatarelasi", call -> gardanorList(call, "gardanor_relations", "nrp"));
        routes.put("GET servicehcnoibrcb/getrs", call -> gardanorList(call, "gardanor_hospitals", null));
        routes.put("POST servicehcnoibrcb/createbantuan", this::gardanorCreate);
        routes.put("GET servicehcnoibrcb/getbantuandetail", this::gardanorReceipts);
        routes.put("POST servicehcnoibrcb/createdetailbantuan", this::gardanorAddReceipt);
        routes.put("GET servicehcnoibrcb/deletebantuandetail", this::gardanorDeleteReceipt);
        routes.put("GET servicehcnoibrcb/updatebantuansync", this::gardanorSend);
        routes.put("GET servicehcnoibrcb/getdokumennoi", this::gardanorSent);
        routes.put("GET servicehcnoibrcb/getstatusnoi", this::gardanorSteps);
        routes.put("POST uploadfile/uploadfafile", this::gardanorUpload);
        routes.put("GET serviceoprsurvei/getdatap2h", this::p2hMaster);
        routes.put("GET servicebelnetra/getdatadetail", this::p2hPlaces);
        routes.put("POST servicebelnetra/syncitem", call -> p2hSubmit(call, false));
        routes.put("POST serviceoprsurvei/syncitem2", call -> p2hSubmit(call, true));
        routes.put("POST servicebelnetra/updatehm", this::p2hHourMeter);
        routes.put("GET serviceoprsurvei/gethistoryp2h", this::p2hHistory);
    }

    // ---- DCKK (P2H) checklists: DckkMain, DckkInput, DckkInputDetail, DckkHmInput, DckkHistory, DckkSyncUpload ----

    /** GetResponData: status, unit (the unit kinds, tbl_dckk_unit) and pertanyaan (the caller's district's questions). */
    private JsonElement p2hMaster(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonArray questions = new JsonArray();
        for (JsonObject q : Json.objects(Json.array(data, "p2h_questions"))) {
            if (Json.str(q, "district").equalsIgnoreCase(district)) questions.add(Json.view(q));
        }
        JsonArray kinds = new JsonArray();
        for (JsonObject k : Json.objects(Json.array(data, "p2h_unit_kinds"))) kinds.add(Json.view(k));
        JsonObject answer = answer(true, "");
        answer.add("unit", kinds);
        answer.add("pertanyaan", questions);
        return answer;
    }

    /** GetDataDetail: lokasi (the caller's district's locations) and unitdetail (its units of every kind). */
    private JsonElement p2hPlaces(Call call) throws Refusal {
        String district = Json.str(store.user(call), "district");
        JsonObject answer = new JsonObject();
        answer.add("lokasi", ofDistrict("p2h_locations", district));
        answer.add("unitdetail", ofDistrict("p2h_units", district));
        return answer;
    }

    private JsonArray ofDistrict(String key, String district) {
        JsonArray out = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, key))) {
            if (Json.str(row, "district").equalsIgnoreCase(district)) out.add(Json.view(row));
        }
        return out;
    }

    /**
     * syncItem ({header: tbl_input_p2h, detail: [tbl_dckk_detail]}) and the sync screen's syncItem2 (header as a list of
     * one). The check is kept as an open P2H check of the caller's district (which ValidasiDckk lists); a resend of the
     * same pid_p2h by its author replaces it. Refused with status false and the reason: a location or unit not of the
     * caller's district (or the unit not of the kind), a day that is no yyyy-MM-dd date, a question of the kind left
     * out or without Baik/Tidak Baik, a Tidak Baik row without its finding, a pid_p2h of another employee.
     */
    private JsonElement p2hSubmit(Call call, boolean headerList) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonElement h = body.get("header");
        if (headerList && h != null && h.isJsonArray()) h = h.getAsJsonArray().size() == 1 ? h.getAsJsonArray().get(0) : null;
        if (h == null || !h.isJsonObject()) return p2hAnswer(false, false, "Header P2H tidak ada");
        JsonObject header = h.getAsJsonObject();
        JsonArray detail = body.has("detail") && body.get("detail").isJsonArray() ? body.getAsJsonArray("detail") : new JsonArray();
        String district = Json.str(user, "district"), pid = Json.str(header, "pid_p2h");
        String jenis = Json.str(header, "jenis"), unit = Json.str(header, "unit"), lokasi = Json.str(header, "lokasi");
        if (pid.isEmpty()) return p2hAnswer(false, false, "Header P2H tidak ada");
        boolean place = false, known = false;
        for (JsonElement l : ofDistrict("p2h_locations", district)) place |= Json.str(l.getAsJsonObject(), "lokasi").equals(lokasi);
        if (!place) return p2hAnswer(false, false, "Lokasi " + lokasi + " tidak ada di " + district);
        for (JsonElement u : ofDistrict("p2h_units", district)) {
            JsonObject o = u.getAsJsonObject();
            known |= Json.str(o, "unit").equals(unit) && Json.str(o, "jenis").equals(jenis);
        }
        if (!known) return p2hAnswer(false, false, "Unit " + unit + " bukan unit " + jenis + " di " + district);
        String day = Json.str(header, "tanggal");
        try {
            LocalDate.parse(day);
        } catch (DateTimeParseException e) {
            return p2hAnswer(false, false, "Tanggal " + day + " tidak valid");
        }
        String finding = "";
        for (JsonObject q : Json.objects(Json.array(data, "p2h_questions"))) {
            if (!Json.str(q, "district").equalsIgnoreCase(district) || !Json.str(q, "jenis").equals(jenis)) continue;
            JsonObject row = null;
            for (JsonObject d : Json.objects(detail)) {
                if (Json.str(d, "pemeriksaan").equals(Json.str(q, "item")) && Json.str(d, "pid_p2h").equals(pid)) row = d;
            }
            String kondisi = row == null ? "" : Json.str(row, "kondisi");
            if (!"Baik".equals(kondisi) && !"Tidak Baik".equals(kondisi)) return p2hAnswer(false, false, "Pemeriksaan " + Json.str(q, "item") + " belum diisi");
            if ("Tidak Baik".equals(kondisi)) {
                if (Json.str(row, "temuan_deskripsi").trim().isEmpty()) return p2hAnswer(false, false, "Temuan " + Json.str(q, "item") + " belum diisi");
                if (finding.isEmpty()) finding = Json.str(row, "temuan_deskripsi");
            }
        }
        JsonArray checks = Json.array(data, "p2h_checks");
        for (Iterator<JsonElement> it = checks.iterator(); it.hasNext(); ) {
            JsonObject c = it.next().getAsJsonObject();
            if (!Json.str(c, "pid_p2h").equals(pid)) continue;
            if (!Json.str(c, "created_by").equals(Json.str(user, "nrp")) || !"open".equals(Json.str(c, "_state"))) {
                return p2hAnswer(false, false, "P2H " + pid + " sudah ada");
            }
            it.remove();
        }
        boolean ready = finding.isEmpty();
        JsonObject check = new JsonObject();
        check.addProperty("pid_p2h", pid);
        check.addProperty("tgl_str", day.replace("-", ""));
        check.addProperty("unit", unit);
        check.addProperty("jenis", jenis);
        check.addProperty("created_by", Json.str(user, "nrp"));
        check.addProperty("shift", "");
        check.addProperty("status", ready ? "SIAP BERANGKAT" : "TIDAK SIAP " + finding);
        check.addProperty("periode", "");
        check.addProperty("hm", Json.str(header, "hm"));
        check.addProperty("jam", Json.str(header, "jam"));
        check.addProperty("lokasi", lokasi);
        check.addProperty("district", district);
        check.addProperty("validasi_by", "");
        check.addProperty("validasi_status", "");
        check.addProperty("_state", "open");
        check.add("_detail", detail.deepCopy());
        checks.add(check);
        return p2hAnswer(true, ready, ready ? "Unit " + unit + " siap berangkat." : "Unit " + unit + " tidak siap berangkat: " + finding + ".");
    }

    private static JsonObject p2hAnswer(boolean status, boolean ready, String remark) {
        JsonObject answer = answer(status, remark);
        answer.addProperty("siapBerangkat", ready);
        answer.addProperty("remark", remark);
        if (!status) answer.addProperty("error", remark);
        return answer;
    }

    /** UpdateHM (form fields pid_p2h, unit, hm): the hour meter of the caller's open check of that unit (ReturnValue). */
    private JsonElement p2hHourMeter(Call call) throws Refusal {
        JsonObject user = store.user(call);
        Map<String, String> form = new java.util.HashMap<>();
        for (String pair : call.body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                form.put(java.net.URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        String pid = form.getOrDefault("pid_p2h", ""), unit = form.getOrDefault("unit", ""), hm = form.getOrDefault("hm", "").trim();
        JsonObject check = null;
        for (JsonObject c : Json.objects(Json.array(data, "p2h_checks"))) {
            if (Json.str(c, "pid_p2h").equals(pid) && Json.str(c, "created_by").equals(Json.str(user, "nrp"))) check = c;
        }
        if (check == null || !Json.str(check, "unit").equals(unit)) return Json.result(false, "P2H unit " + unit + " tidak ditemukan");
        if (!hm.matches("\\d+(\\.\\d+)?")) return Json.result(false, "HM " + hm + " tidak valid");
        check.addProperty("hm", hm);
        return Json.result(true, "HM unit " + unit + " tersimpan: " + hm);
    }

    /** GetResponData with data: the caller's P2H checks (History), newest first. */
    private JsonElement p2hHistory(Call call) throws Refusal {
        String nrp = Json.str(store.user(call), "nrp");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : Json.objects(Json.array(data, "p2h_checks"))) {
            if (Json.str(c, "created_by").equals(nrp)) mine.add(c);
        }
        mine.sort(Comparator.comparing((JsonObject c) -> Json.str(c, "tgl_str") + Json.str(c, "jam")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject c : mine) list.add(Json.view(c));
        JsonObject answer = answer(true, "");
        answer.add("data", list);
        return answer;
    }

    // ---- Gardanor (CMOL) declarations ----

    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]*\\n)*?\\r?\\n", Pattern.CASE_INSENSITIVE);

    /** ?user=: the caller as an employee (nrp, nama, dept_code, posisi_desc), a list of one; 403 for another pid_user. */
    private JsonElement gardanorEmployee(Call call) throws Refusal {
        JsonObject user = store.user(call);
        if (!Json.str(user, "pid_user").equals(call.query("user"))) throw new Refusal(403, "Data karyawan tidak ditemukan");
        JsonObject emp = new JsonObject();
        emp.addProperty("nrp", Json.str(user, "nrp"));
        emp.addProperty("nama", Json.str(user, "name"));
        emp.addProperty("dept_code", Json.str(user, "dept_code"));
        emp.addProperty("posisi_desc", Json.str(user, "pos_title"));
        JsonArray out = new JsonArray();
        out.add(emp);
        return out;
    }

    /** A list of the data file; the rows of the caller's nrp when ownerKey is given; hospitals only when active. */
    private JsonElement gardanorList(Call call, String key, String ownerKey) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray out = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, key))) {
            if (ownerKey != null && !Json.str(row, ownerKey).equals(Json.str(user, "nrp"))) continue;
            if (row.has("active") && !Json.bool(row, "active")) continue;
            out.add(Json.view(row));
        }
        return out;
    }

    private JsonObject gardanorType(String code) {
        for (JsonObject t : Json.objects(Json.array(data, "gardanor_types"))) if (Json.str(t, "jnsbantu_kode").equals(code)) return t;
        return null;
    }

    /** The caller's declaration with this form number, or null. */
    private JsonObject gardanorForm(JsonObject user, String noForm) {
        for (JsonObject d : Json.objects(Json.array(data, "gardanor_declarations"))) {
            if (Json.str(d, "bantuan_no_form").equals(noForm) && Json.str(d, "bantuan_nrp").equals(Json.str(user, "nrp"))) return d;
        }
        return null;
    }

    /** ClsDeklarasi: kept open (status 00) for the caller; refused for another's nrp, an unknown type, no count or cost, a taken number. */
    private JsonElement gardanorCreate(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        if (!Json.str(body, "bantuan_nrp").equals(Json.str(user, "nrp"))) throw new Refusal(400, "Data karyawan tidak sesuai");
        if (gardanorType(Json.str(body, "bantuan_keterangan")) == null) throw new Refusal(400, "Jenis bantuan tidak dikenal");
        if (Json.num(body, "bantuan_jmlkwitansi") < 1 || body.get("bantuan_totalbiaya").getAsFloat() <= 0) throw new Refusal(400, "Jumlah kwitansi dan biaya harus diisi");
        if (Json.str(body, "bantuan_no_form").isEmpty()) throw new Refusal(400, "No form kosong");
        for (JsonObject d : Json.objects(Json.array(data, "gardanor_declarations"))) {
            if (Json.str(d, "bantuan_no_form").equals(Json.str(body, "bantuan_no_form"))) throw new Refusal(409, "No form sudah dipakai");
        }
        JsonObject row = body.deepCopy();
        row.addProperty("status_id", "00");
        row.addProperty("input_by", Json.str(user, "nrp"));
        row.addProperty("status", true);
        Json.array(data, "gardanor_declarations").add(row);
        return row;
    }

    private JsonArray gardanorReceiptsOf(String noForm) {
        JsonArray out = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "gardanor_receipts"))) {
            if (Json.str(r, "bantuan_no_form").equals(noForm)) out.add(Json.view(r));
        }
        return out;
    }

    /** ?bantuan_no_form=: the receipts of the caller's form (none for a form not created yet or another's). */
    private JsonElement gardanorReceipts(Call call) throws Refusal {
        JsonObject d = gardanorForm(store.user(call), call.query("bantuan_no_form"));
        return d == null ? new JsonArray() : gardanorReceiptsOf(Json.str(d, "bantuan_no_form"));
    }

    /** ClsInputKwitansi on an open form of the caller: a known type, an amount, a description, an uploaded file or none. */
    private JsonElement gardanorAddReceipt(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject d = gardanorForm(user, Json.str(body, "bantuan_no_form"));
        if (d == null) throw new Refusal(404, "Form " + Json.str(body, "bantuan_no_form") + " tidak ditemukan");
        if (!"00".equals(Json.str(d, "status_id"))) throw new Refusal(400, "Deklarasi sudah dikirim");
        if (gardanorType(Json.str(body, "jnsbantu_kode")) == null || Json.str(body, "bantuan_keterangan").isEmpty()) throw new Refusal(400, "Data kwitansi tidak lengkap");
        if (body.get("nilai_bantuan") == null || body.get("nilai_bantuan").getAsFloat() <= 0) throw new Refusal(400, "Nominal harus diisi");
        String file = Json.str(body, "file");
        if (!file.isEmpty()) {
            boolean uploaded = false;
            for (JsonElement e : Json.array(data, "gardanor_uploads")) uploaded |= e.getAsString().equals(file);
            if (!uploaded) throw new Refusal(400, "File " + file + " belum diupload");
        }
        JsonObject row = body.deepCopy();
        row.addProperty("status", true);
        Json.array(data, "gardanor_receipts").add(row);
        return row;
    }

    /** ?pid=: removes a receipt of an open form of the caller. */
    private JsonElement gardanorDeleteReceipt(Call call) throws Refusal {
        JsonObject user = store.user(call);
        for (Iterator<JsonElement> it = Json.array(data, "gardanor_receipts").iterator(); it.hasNext(); ) {
            JsonObject r = it.next().getAsJsonObject();
            if (!Json.str(r, "pid").equals(call.query("pid"))) continue;
            JsonObject d = gardanorForm(user, Json.str(r, "bantuan_no_form"));
            if (d == null) break;
            if (!"00".equals(Json.str(d, "status_id"))) throw new Refusal(400, "Deklarasi sudah dikirim");
            it.remove();
            JsonObject answer = new JsonObject();
            answer.addProperty("status", true);
            answer.addProperty("pid", Json.str(r, "pid"));
            return answer;
        }
        throw new Refusal(404, "Kwitansi tidak ditemukan");
    }

    /** ?bantuan_no_form=: sends the caller's open form (status 01) once it holds a receipt. */
    private JsonElement gardanorSend(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject d = gardanorForm(user, call.query("bantuan_no_form"));
        if (d == null) throw new Refusal(404, "Form " + call.query("bantuan_no_form") + " tidak ditemukan");
        if (!"00".equals(Json.str(d, "status_id"))) throw new Refusal(400, "Deklarasi sudah dikirim");
        if (gardanorReceiptsOf(Json.str(d, "bantuan_no_form")).size() == 0) throw new Refusal(400, "Belum ada kwitansi");
        d.addProperty("status_id", "01");
        d.addProperty("sync_flag", 1);
        d.addProperty("sync_date", Json.now());
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("bantuan_no_form", Json.str(d, "bantuan_no_form"));
        return answer;
    }

    /** The caller's sent declarations, newest first (ClsListHistory). */
    private JsonElement gardanorSent(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray all = Json.array(data, "gardanor_declarations"), out = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject d = all.get(i).getAsJsonObject();
            if (!Json.str(d, "bantuan_nrp").equals(Json.str(user, "nrp")) || "00".equals(Json.str(d, "status_id"))) continue;
            JsonObject type = gardanorType(Json.str(d, "bantuan_keterangan"));
            JsonObject o = new JsonObject();
            o.addProperty("pid", Json.str(d, "pid"));
            o.addProperty("no_form", Json.str(d, "bantuan_no_form"));
            o.addProperty("nrp", Json.str(d, "bantuan_nrp"));
            o.addProperty("nama", Json.str(d, "bantuan_nama"));
            o.addProperty("dept", Json.str(d, "bantuan_dept"));
            o.addProperty("district", Json.str(user, "district"));
            o.addProperty("tgl_noi", Json.str(d, "bantuan_tgl_noi"));
            o.addProperty("keterangan", Json.str(type, "jnsbantu_desc"));
            o.addProperty("tipe", Json.str(d, "bantuan_keterangan"));
            o.addProperty("status_id", Json.str(d, "status_id"));
            o.addProperty("status_desc", "02".equals(Json.str(d, "status_id")) ? "Disetujui HC" : "Menunggu verifikasi HC");
            o.addProperty("jml_kwitansi", Json.num(d, "bantuan_jmlkwitansi"));
            o.addProperty("jumlah_item", gardanorReceiptsOf(Json.str(d, "bantuan_no_form")).size());
            o.addProperty("jml_biaya", d.get("bantuan_totalbiaya").getAsFloat());
            out.add(o);
        }
        return out;
    }

    /** ?kode_noi=: the status steps of the caller's sent form: sent (done), then HC verification (done once approved). */
    private JsonElement gardanorSteps(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject d = gardanorForm(user, call.query("kode_noi"));
        if (d == null || "00".equals(Json.str(d, "status_id"))) throw new Refusal(404, "Form " + call.query("kode_noi") + " tidak ditemukan");
        JsonArray out = new JsonArray();
        out.add(gardanorStep(d, "01", "Pengajuan terkirim", Json.str(d, "sync_date"), Json.str(user, "name")));
        boolean approved = "02".equals(Json.str(d, "status_id"));
        out.add(gardanorStep(d, approved ? "02" : "", "Verifikasi HC", approved ? Json.str(d, "approve_date") : "", "HC " + Json.str(user, "district")));
        return out;
    }

    private static JsonObject gardanorStep(JsonObject d, String status, String desc, String date, String pic) {
        JsonObject o = new JsonObject();
        o.addProperty("kode_noi", Json.str(d, "bantuan_no_form"));
        o.addProperty("status_noi", status);
        o.addProperty("status_desc", desc);
        o.addProperty("tanggal", date);
        o.addProperty("pic_nama", pic);
        return o;
    }

    /** UploadFAFile: the multipart "token" part must be a live session; the files are kept and the last one named back. */
    private JsonElement gardanorUpload(Call call) throws Refusal {
        String token = "";
        JsonArray names = new JsonArray();
        Matcher m = PART.matcher(call.body);
        while (m.find()) {
            if (m.group(2) != null) {
                names.add(m.group(2));
            } else if ("token".equals(m.group(1))) {
                int end = call.body.indexOf("\r\n--", m.end());
                token = call.body.substring(m.end(), end < 0 ? call.body.length() : end).trim();
            }
        }
        store.user(token);
        if (names.size() == 0) return Json.result(false, "Tidak ada file");
        Json.array(data, "gardanor_uploads").addAll(names);
        JsonObject answer = Json.result(true, "File berhasil diupload");
        answer.addProperty("filename", names.get(names.size() - 1).getAsString());
        return answer;
    }

    /** GetResponData with listDataValid: the open P2H checks of the districts the caller validates, newest first. */
    private JsonElement openChecks(Call call) throws Refusal {
        List<String> districts = validatedDistricts(store.user(call));
        if (districts.isEmpty()) return answer(false, "Anda tidak memiliki akses validasi P2H");
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject check : Json.objects(Json.array(data, "p2h_checks"))) {
            if ("open".equals(Json.str(check, "_state")) && districts.contains(Json.str(check, "district"))) open.add(check);
        }
        open.sort(Comparator.comparing((JsonObject c) -> Json.str(c, "tgl_str")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject check : open) list.add(Json.view(check));
        JsonObject answer = answer(true, "");
        answer.add("listDataValid", list);
        return answer;
    }

    /** The validator's verdicts on a list of P2H checks (GetValidasi), kept all or none. */
    private JsonElement validate(Call call) throws Refusal {
        JsonObject user = store.user(call);
        List<String> districts = validatedDistricts(user);
        if (districts.isEmpty()) return answer(false, "Anda tidak memiliki akses validasi P2H");
        JsonElement sent = call.json();
        if (!sent.isJsonArray() || sent.getAsJsonArray().size() == 0) return answer(false, "Tidak ada data P2H yang dipilih");
        List<JsonObject> checks = new ArrayList<>();
        List<String> verdicts = new ArrayList<>();
        for (JsonObject row : Json.objects(sent.getAsJsonArray())) {
            String pid = Json.str(row, "pid_p2h");
            JsonObject check = null;
            for (JsonObject c : Json.objects(Json.array(data, "p2h_checks"))) {
                if (Json.str(c, "pid_p2h").equals(pid)) check = c;
            }
            if (check == null || !districts.contains(Json.str(check, "district"))) return answer(false, "P2H " + pid + " tidak ditemukan");
            if (!"open".equals(Json.str(check, "_state"))) return answer(false, "P2H " + pid + " sudah divalidasi");
            String verdict = Json.str(row, "validasi_status");
            if (!"VALID".equals(verdict) && !"TIDAK VALID".equals(verdict)) return answer(false, "Status validasi " + pid + " tidak valid");
            checks.add(check);
            verdicts.add(verdict);
        }
        for (int i = 0; i < checks.size(); i++) {
            JsonObject check = checks.get(i);
            check.addProperty("_state", "validated");
            check.addProperty("validasi_by", Json.str(user, "nrp"));
            check.addProperty("validasi_status", verdicts.get(i));
            JsonObject kept = new JsonObject();
            kept.addProperty("pid_p2h", Json.str(check, "pid_p2h"));
            kept.addProperty("validasi_status", verdicts.get(i));
            kept.addProperty("validasi_by", Json.str(user, "nrp"));
            kept.addProperty("validasi_date", Json.now());
            Json.array(data, "p2h_validations").add(kept);
        }
        return answer(true, checks.size() + " data P2H berhasil divalidasi");
    }

    private List<String> validatedDistricts(JsonObject user) {
        List<String> districts = new ArrayList<>();
        for (JsonObject row : Json.objects(Json.array(data, "p2h_validators"))) {
            if (Json.str(row, "nrp").equals(Json.str(user, "nrp"))) districts.add(Json.str(row, "district"));
        }
        return districts;
    }

    /** GetResponData: status, messages, listCekAkses (the caller's approver rows: employee_id, nrp, pos_title, nama, dstrct_code). */
    private JsonElement approverAccess(Call call) throws Refusal {
        JsonArray rows = new JsonArray();
        for (JsonObject row : approverRows(store.user(call))) rows.add(Json.view(row));
        JsonObject answer = answer(true, rows.size() > 0 ? "" : "Tidak ada akses approval e-FA");
        answer.add("listCekAkses", rows);
        return answer;
    }

    /** GetResponData with listApprovalHcnoi: the pending requests of the districts the caller approves, oldest first. */
    private JsonElement pendingRequests(Call call) throws Refusal {
        List<String> districts = approvedDistricts(store.user(call));
        if (districts.isEmpty()) return answer(false, "Anda tidak memiliki akses approval e-FA");
        List<JsonObject> pending = new ArrayList<>();
        for (JsonObject request : Json.objects(Json.array(data, "efa_requests"))) {
            if ("pending".equals(Json.str(request, "_state")) && districts.contains(Json.str(request, "district"))) pending.add(request);
        }
        pending.sort(Comparator.comparing(r -> Json.str(r, "created_date_str")));
        JsonArray list = new JsonArray();
        for (JsonObject request : pending) list.add(Json.view(request));
        JsonObject answer = answer(true, "");
        answer.add("listApprovalHcnoi", list);
        return answer;
    }

    /** The approver's decisions on a list of requests (ClsApproveDeklarasi), kept all or none. */
    private JsonElement decide(Call call) throws Refusal {
        JsonObject user = store.user(call);
        List<String> districts = approvedDistricts(user);
        if (districts.isEmpty()) return answer(false, "Anda tidak memiliki akses approval e-FA");
        JsonElement sent = call.json();
        if (!sent.isJsonArray() || sent.getAsJsonArray().size() == 0) return answer(false, "Tidak ada pengajuan yang dipilih");
        List<JsonObject> requests = new ArrayList<>();
        List<Boolean> approved = new ArrayList<>();
        for (JsonObject decision : Json.objects(sent.getAsJsonArray())) {
            String pid = Json.str(decision, "pid");
            JsonObject request = null;
            for (JsonObject r : Json.objects(Json.array(data, "efa_requests"))) {
                if (Json.str(r, "pid").equals(pid)) request = r;
            }
            if (request == null || !districts.contains(Json.str(request, "district"))) {
                return answer(false, "Pengajuan " + pid + " tidak ditemukan");
            }
            if (!"pending".equals(Json.str(request, "_state"))) {
                return answer(false, "Pengajuan " + Json.str(request, "nomorpp") + " sudah diproses");
            }
            String flag = Json.str(decision, "approve_pm");
            if (!"TRUE".equalsIgnoreCase(flag) && !"FALSE".equalsIgnoreCase(flag)) {
                return answer(false, "Status approval " + pid + " tidak valid");
            }
            requests.add(request);
            approved.add("TRUE".equalsIgnoreCase(flag));
        }
        int yes = 0;
        for (int i = 0; i < requests.size(); i++) {
            JsonObject request = requests.get(i);
            request.addProperty("_state", approved.get(i) ? "approved" : "rejected");
            JsonObject kept = new JsonObject();
            kept.addProperty("pid", Json.str(request, "pid"));
            kept.addProperty("approve_pm", approved.get(i) ? "TRUE" : "FALSE");
            kept.addProperty("approve_by", Json.str(user, "nrp"));
            kept.addProperty("approve_date", Json.now());
            Json.array(data, "efa_decisions").add(kept);
            if (approved.get(i)) yes++;
        }
        int no = requests.size() - yes;
        return answer(true, yes > 0 && no > 0 ? yes + " pengajuan di-approve, " + no + " di-reject"
                : yes > 0 ? yes + " pengajuan berhasil di-approve" : no + " pengajuan berhasil di-reject");
    }

    private List<JsonObject> approverRows(JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : Json.objects(Json.array(data, "efa_approvers"))) {
            if (Json.str(row, "nrp").equals(Json.str(user, "nrp"))) rows.add(row);
        }
        return rows;
    }

    private List<String> approvedDistricts(JsonObject user) {
        List<String> districts = new ArrayList<>();
        for (JsonObject row : approverRows(user)) districts.add(Json.str(row, "dstrct_code"));
        return districts;
    }

    /** GetResponData's status and messages. */
    private static JsonObject answer(boolean status, String messages) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("messages", messages);
        return answer;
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
