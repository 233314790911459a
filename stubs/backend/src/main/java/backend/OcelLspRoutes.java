package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The LSP certification routing slips (com.calnovik.ocel_lsp.api.ServiceLSP, "RoutingSlip/..." on the
 * bu_ocel_lsp address), from its own data file (backend/ocel_lsp.json): the batches with their routing
 * agenda and members. The list shows each batch's last reached step and its issued certificates; a
 * batch's report lists its steps and members; the edit takes new step dates, which must follow the
 * agenda's order, and later lists show them. The certificates: each candidate lists their own, and signs the
 * handover of an unsigned one by uploading the signature (on the file host, the token as a form part).
 * The appeals (FR.AK.04): a candidate lists their assessed requests not yet appealed, with the form's
 * questions, and appeals one once, with a reason. The interview photos (FR.IA.09) of a request: listed, and
 * uploaded by its assessor, four at most. Candidate proposals from a CSV: checked and kept under a code,
 * which then makes them proposals; the proposals listed a page at a time for deletion, and deleted; all of
 * them or those waiting listed by a search, approved or rejected, and the caller's own by personal data
 * completeness. The hub: the caller's LSP profiles, and a profile's menu tiles and tasks. The assessment records
 * (FR.AK.02): the assessor's comment and follow-up, then the candidate's answer. The candidate's feedback (FR.AK.03)
 * on a request whose feedback task waits for them. The assessment agreement (FR.AK.01): the assessor sends the
 * package, time and evidence, then the candidate agrees to its requirements. The follow-up observation (FR.IA.03) and
 * the oral questions (FR.IA.07): the assessor uploads the recording and sends a response and recommendation to each
 * question with the result, then the candidate agrees or not; the observation checklist (FR.IA.01) likewise, with a
 * verdict on each element and a note, and the interview (FR.IA.09) with a note and no recording. The assessment history of
 * a profile; the assessor's reports (FR.AK.05) on their records. The self assessment (FR.APL.02): the candidate answers each
 * element and attaches evidence from their own files, then submits it once; its assessor recommends it to go on or
 * back for revision. A candidate completes and sends their own personal data, which their requests then show. The assessor sends each request's assessment plan (FR.MAPA.01) once, filled in or as its existing document. Every call needs a
 * valid token.
 */
final class OcelLspRoutes {
    private final Store store;
    private final JsonObject data;
    /** The checked CSV rows of each upload, by its unique code, until they are moved into proposals. */
    private final Map<String, JsonArray> staged = new java.util.HashMap<>();
    /** The evidence attached to self assessments so far, for their kode_file. */
    private int evidenceCount;

    OcelLspRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/ocel_lsp.json");
        SimpleDateFormat day = day();
        for (JsonObject c : Json.objects(Json.array(data, "certificates"))) {
            c.addProperty("exam_date", day.format(new Date(System.currentTimeMillis() - Json.num(c, "_exam_days_ago") * 86_400_000L)));
            c.addProperty("file_path", "https://file.company.example/LSP_Mi/sertifikat/" + Json.str(c, "pid_usulan") + ".pdf");
            c.addProperty("is_sign", c.has("_sign_days_ago"));
            if (c.has("_sign_days_ago")) {
                c.addProperty("sign_datetime", signedAt().format(new Date(System.currentTimeMillis() - Json.num(c, "_sign_days_ago") * 86_400_000L)));
                c.addProperty("user_sign_path", "https://file.company.example/LSP_Mi/sign/" + Json.str(c, "pid_usulan") + ".jpg");
            } else {
                c.addProperty("user_sign_path", "");
            }
        }
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'08:00:00XXX", Locale.ROOT);
        for (JsonObject u : Json.objects(Json.array(data, "usulan"))) {
            if (u.has("_jadwal_days_ahead")) u.addProperty("jadwal", iso.format(new Date(System.currentTimeMillis() + Json.num(u, "_jadwal_days_ahead") * 86_400_000L)));
        }
        for (JsonObject r : Json.objects(Json.array(data, "permohonan"))) {
            r.addProperty("plan_jadwal", iso.format(new Date(System.currentTimeMillis() + Json.num(r, "_jadwal_days_ahead") * 86_400_000L)));
        }
        for (JsonObject a : Json.objects(Json.array(data, "banding_assessments"))) {
            String examDay = day.format(new Date(System.currentTimeMillis() - Json.num(a, "_exam_days_ago") * 86_400_000L));
            a.addProperty("plan_jadwal", examDay);
            a.addProperty("aktual_welneza", examDay);
            a.addProperty("modify_date", examDay);
        }
        for (JsonObject t : Json.objects(Json.array(data, "tuk_verifikasi"))) {
            t.addProperty("plan_jadwal", day.format(new Date(System.currentTimeMillis() + Json.num(t, "_plan_days_ahead") * 86_400_000L)));
            t.addProperty("aktual_welneza", Json.str(t, "plan_jadwal"));
        }
        for (JsonObject r : Json.objects(Json.array(data, "rekaman"))) {
            r.addProperty("aktual_welneza", day.format(new Date(System.currentTimeMillis() - Json.num(r, "_exam_days_ago") * 86_400_000L)));
            r.addProperty("plan_jadwal", Json.str(r, "aktual_welneza"));
        }
        for (JsonObject a : Json.objects(Json.array(data, "persetujuan"))) {
            a.addProperty("aktual_welneza", day.format(new Date(System.currentTimeMillis() + Json.num(a, "_plan_days_ahead") * 86_400_000L)));
        }
        for (JsonObject o : Json.objects(Json.array(data, "ujian_lisan"))) {
            o.addProperty("aktual_welneza", day.format(new Date(System.currentTimeMillis() - Json.num(o, "_exam_days_ago") * 86_400_000L)));
        }
        for (JsonObject r : Json.objects(Json.array(data, "tinjauan"))) {
            r.addProperty("aktual_welneza", day.format(new Date(System.currentTimeMillis() - Json.num(r, "_exam_days_ago") * 86_400_000L)));
            r.addProperty("plan_jadwal", Json.str(r, "aktual_welneza"));
        }
        for (JsonObject l : Json.objects(Json.array(data, "spt"))) {
            l.addProperty("aktual_welneza", day.format(new Date(System.currentTimeMillis() + Json.num(l, "_days_ahead") * 86_400_000L)));
        }
        for (JsonObject m : Json.objects(Json.array(data, "mapa"))) {
            m.addProperty("plan_jadwal", day.format(new Date(System.currentTimeMillis() + Json.num(m, "_plan_days_ahead") * 86_400_000L)));
            m.addProperty("aktual_welneza", Json.str(m, "plan_jadwal"));
            m.addProperty("mapa_01_document", "https://file.company.example/LSP_Mi/mapa/" + Json.str(m, "pid_usulan") + ".pdf");
        }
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
        routes.put("GET ocel/get_list_certificate", this::certificates);
        routes.put("GET ocel/get_list_banding", this::appeals);
        routes.put("POST ocel/post_submit_banding", this::appeal);
        routes.put("GET ocel/get_fria_09photo", this::interviewPhotos);
        routes.put("POST lsp_mi/upload_evidence_wawancara", this::uploadInterviewPhoto);
        routes.put("POST lsp_mi/uploadocelcsv", this::uploadCsv);
        routes.put("POST ocel/post_move_csv_to_usulanasesi", this::moveCsv);
        routes.put("POST ocel/request_data_to_deletion", this::deletable);
        routes.put("POST ocel/post_deletion_candidates", this::delete);
        routes.put("GET ocel/get_all_usulan", call -> proposals(call, false));
        routes.put("GET ocel/get_waitingcandidate", call -> proposals(call, true));
        routes.put("POST ocel/approvereject", this::decide);
        routes.put("GET ocel/get_status_usulan_personaldata", this::proposalsByCompleteness);
        routes.put("GET ocel/get_tracking_status", this::registrationStatus);
        routes.put("GET ocel/get_assesor", this::assessors);
        routes.put("GET ocel/getsubmenu", this::subMenu);
        routes.put("GET ocel/get_my_permission", this::permissions);
        routes.put("GET ocel/getmenu", this::menu);
        routes.put("GET ocel/get_kandidat_rekaman_asesmen", this::records);
        routes.put("GET ocel/get_detail_rekaman_asesmen", this::record);
        routes.put("POST ocel/post_submit_frak02_asesor", this::recordByAssessor);
        routes.put("POST ocel/post_submit_frak02_asesi", this::recordAnswer);
        routes.put("GET ocel/get_request_frak_tuk_11", this::tukRequests);
        routes.put("GET ocel/get_detail_content_frtuk11", this::tukChecklist);
        routes.put("POST ocel/post_frtuk_11", this::verifyTuk);
        routes.put("POST ocel/post_umpan_balik_asesi", this::feedback);
        routes.put("GET ocel/get_need_feedback", this::feedbackToGive);
        routes.put("POST ocel/post_umpan_balik_asesor", this::assessorFeedback);
        routes.put("GET ocel/get_persetujuan_pricacy", this::agreement);
        routes.put("POST ocel/post_send_privacy", this::sendAgreement);
        routes.put("GET ocel/get_request_frak01", this::agreementRequests);
        routes.put("POST ocel/put_acceptprivacy", this::acceptAgreement);
        for (String form : new String[] {"03", "07"}) {
            routes.put("GET ocel/get_fria_" + form, call -> exam(form, call, true));
            routes.put("GET ocel/get_fria_" + form + "_asesi", call -> exam(form, call, false));
            routes.put("POST lsp_mi/uploadbukti_fria" + form, call -> uploadRecording(form, call));
            routes.put("POST ocel/post_submit_fria_" + form, call -> submitExam(form, call));
            routes.put("POST ocel/post_feedbackasesi_fria" + form, call -> answerExam(form, call));
        }
        routes.put("GET ocel/get_fria_09", call -> exam("09", call, true));
        routes.put("GET ocel/get_fria_09_asesi", call -> exam("09", call, false));
        routes.put("POST ocel/post_submit_fria_09", call -> submitExam("09", call));
        routes.put("POST ocel/post_feedbackasesi_fria09", call -> answerExam("09", call));
        routes.put("GET ocel/get_fria_08", this::portfolio);
        routes.put("POST ocel/post_submit_fria_08", this::submitPortfolio);
        routes.put("POST ocel/post_submit_fria_08_asesi", this::answerPortfolio);
        routes.put("GET ocel/get_fria_10", this::thirdParty);
        routes.put("POST ocel/post_submit_fria_10", this::submitThirdParty);
        routes.put("GET ocel/get_fria02_data", this::demonstration);
        routes.put("POST ocel/post_submit_fria_02", this::submitDemonstration);
        routes.put("GET ocel/get_fria01", this::observation);
        routes.put("POST ocel/post_submit_fria01", this::submitObservation);
        routes.put("POST ocel/post_feedbackasesi_fria01", call -> answerExam("01", call));
        routes.put("GET ocel/get_list_history", this::history);
        routes.put("GET ocel/get_fr_ak05", this::reportsToWrite);
        routes.put("POST ocel/submit_frak05", this::writeReport);
        routes.put("GET ocel/get_request_validasi_permohonan", this::requestsToValidate);
        routes.put("GET ocel/get_permohonandetail", this::requestDetail);
        routes.put("GET ocel/get_personaldata", this::personalData);
        routes.put("POST ocel/post_submit_personal_data", this::submitPersonalData);
        routes.put("GET ocel/get_syarat_welneza", this::requirements);
        routes.put("POST ocel/submitvalidasiasesor", this::validateRequest);
        routes.put("POST ocel/submitpermohonanasesi", this::submitRequest);
        routes.put("POST lsp_mi/uploadpersyaratan", this::uploadRequirement);
        routes.put("GET ocel/get_assesment_mandiri", this::selfAssessment);
        routes.put("POST ocel/post_update_kompetensi", this::answerElement);
        routes.put("POST ocel/post_some_evidence", this::attachEvidence);
        routes.put("POST ocel/delete_evidence_apl2", this::detachEvidence);
        routes.put("POST ocel/post_submit_assesmen_mandiri", this::submitSelfAssessment);
        routes.put("GET ocel/get_submit_asesmandiri", this::submittedSelfAssessments);
        routes.put("POST ocel/setrekomendasi", this::recommend);
        routes.put("GET ocel/get_request_mapa01", this::mapaRequests);
        routes.put("POST ocel/post_data_mapa", this::submitMapa);
        routes.put("POST ocel/post_data_mapa_existing", this::useExistingMapa);
        routes.put("GET ocel/get_paketsoal", this::examPackages);
        routes.put("GET ocel/get_need_asesor_schedule", this::toSchedule);
        routes.put("POST ocel/post_update_penjadwalan_kandidat", this::scheduleCandidate);
        routes.put("GET ocel/get_request_spt", this::letters);
        routes.put("POST ocel/post_feedback_tgl_ujian", this::answerLetter);
        routes.put("GET ocel/get_list_frak06", this::reviews);
        routes.put("GET ocel/get_frak06_detail", this::reviewDetail);
        routes.put("POST ocel/post_submit_frak06", this::review);
        routes.put("GET ocel/get_data_form_register", this::employeesToPropose);
        routes.put("POST ocel/manual_post_candidate", this::proposeCandidate);
        // the scheme's exam packages (PaketSkemaActivity)
        routes.put("GET ocel/get_request_buktipaket", this::schemePackages);
        // the upload names its certificate in the path (LSP_Mi/upload-user-sign/{pid_usulan})
        for (JsonObject c : Json.objects(Json.array(data, "certificates"))) {
            routes.put("POST upload-user-sign/" + Json.str(c, "pid_usulan").toLowerCase(Locale.ROOT), call -> sign(c, call));
        }
    }

    private static SimpleDateFormat day() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        format.setLenient(false);
        return format;
    }

    /** The handover's time as the app reads it back (dd MMM yyyy HH:mm:ss). */
    private static SimpleDateFormat signedAt() {
        return new SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.ENGLISH);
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

    /** The caller's own certificates (nrp_asesi), signed or not, with their numbers and handover state. */
    private JsonElement certificates(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject c : Json.objects(Json.array(data, "certificates"))) {
            if (Json.str(c, "nrp_asesi").equals(Json.str(user, "nrp"))) list.add(Json.view(c));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", list);
        return answer;
    }

    /** The multipart's token part and its file's name (null without a file). */
    private static String[] tokenAndFile(Call call) {
        String token = "", file = null;
        java.util.regex.Matcher m = PART.matcher(call.body);
        while (m.find()) {
            if (m.group(2) != null) {
                file = m.group(2);
            } else if ("token".equals(m.group(1))) {
                int end = call.body.indexOf("\r\n--", m.end());
                token = call.body.substring(m.end(), end < 0 ? call.body.length() : end).trim();
            }
        }
        return new String[]{token, file};
    }

    private static final java.util.regex.Pattern PART = java.util.regex.Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]*\\n)*?\\r?\\n",
            java.util.regex.Pattern.CASE_INSENSITIVE);

    /**
     * The handover signature of one certificate (multipart: the token part and the picture as "files"):
     * only its own candidate may sign, once, and with a picture; then it is signed now.
     */
    private JsonElement sign(JsonObject certificate, Call call) throws Refusal {
        String[] sent = tokenAndFile(call);
        String file = sent[1];
        JsonObject user = store.user(sent[0]);
        if (!Json.str(certificate, "nrp_asesi").equals(Json.str(user, "nrp"))) return Json.result(false, "Sertifikat ini bukan milik Anda");
        if (Json.bool(certificate, "is_sign")) return Json.result(false, "Sertifikat sudah ditandatangani");
        if (file == null) return Json.result(false, "File tanda tangan tidak ada");
        certificate.addProperty("is_sign", true);
        certificate.addProperty("sign_datetime", signedAt().format(new Date()));
        certificate.addProperty("user_sign_path", "https://file.company.example/LSP_Mi/sign/" + Json.str(certificate, "pid_usulan") + "/" + file);
        return Json.result(true, "Tanda tangan tersimpan");
    }

    private boolean appealed(String pidUsulan) {
        for (JsonObject b : Json.objects(Json.array(data, "banding"))) if (Json.str(b, "pid_usulan").equals(pidUsulan)) return true;
        return false;
    }

    /** The caller's assessed requests that have no appeal yet (list_asesi) and the appeal form's questions (pertanyaan). */
    private JsonElement appeals(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject a : Json.objects(Json.array(data, "banding_assessments"))) {
            if (Json.str(a, "nrp").equals(Json.str(user, "nrp")) && !appealed(Json.str(a, "pid_usulan"))) list.add(Json.view(a));
        }
        JsonArray questions = new JsonArray();
        for (JsonElement q : Json.array(data, "banding_questions")) {
            JsonObject row = new JsonObject();
            row.add("pertanyaan", q);
            questions.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("list_asesi", list);
        answer.add("pertanyaan", questions);
        return answer;
    }

    /** An appeal (pid_usulan, alasan_banding, pertanyaan: pertanyaan, jawab): the caller's own request, once, with a reason. */
    private JsonElement appeal(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject assessed = null;
        for (JsonObject a : Json.objects(Json.array(data, "banding_assessments"))) if (Json.str(a, "pid_usulan").equals(Json.str(body, "pid_usulan"))) assessed = a;
        if (assessed == null || !Json.str(assessed, "nrp").equals(Json.str(user, "nrp"))) return Json.result(false, "Usulan " + Json.str(body, "pid_usulan") + " tidak ditemukan");
        if (appealed(Json.str(assessed, "pid_usulan"))) return Json.result(false, "Banding usulan " + Json.str(assessed, "pid_usulan") + " sudah diajukan");
        if (Json.str(body, "alasan_banding").trim().isEmpty()) return Json.result(false, "Alasan banding wajib diisi");
        JsonObject stored = body.deepCopy();
        stored.addProperty("nrp", Json.str(user, "nrp"));
        Json.array(data, "banding").add(stored);
        return Json.result(true, "Banding usulan " + Json.str(assessed, "pid_usulan") + " terkirim");
    }

    private JsonObject interview(String pidUsulan) {
        for (JsonObject w : Json.objects(Json.array(data, "wawancara"))) if (Json.str(w, "pid_usulan").equals(pidUsulan)) return w;
        return null;
    }

    /** ?pid_usulan=: the request's interview photos (pid, path), numbered in upload order; an unknown request has none and is refused. */
    private JsonElement interviewPhotos(Call call) throws Refusal {
        store.user(call);
        JsonObject w = interview(call.query("pid_usulan"));
        JsonArray list = new JsonArray();
        if (w != null) {
            for (JsonElement name : Json.array(w, "photos")) {
                JsonObject row = new JsonObject();
                row.addProperty("pid", Json.str(w, "pid_usulan") + "-" + (list.size() + 1));
                row.addProperty("path", "https://file.company.example/LSP_Mi/wawancara/" + Json.str(w, "pid_usulan") + "/" + name.getAsString());
                list.add(row);
            }
        }
        JsonObject answer = Json.result(w != null, w == null ? "Usulan " + call.query("pid_usulan") + " tidak ditemukan" : "");
        answer.add("data", list);
        return answer;
    }

    /**
     * An interview photo (multipart: token and "files"; ?pid_usulan=&nrp=): only the request's assessor
     * uploads, with a picture, four at most; the answer's status_update says how it went.
     */
    private JsonElement uploadInterviewPhoto(Call call) throws Refusal {
        String[] sent = tokenAndFile(call);
        JsonObject user = store.user(sent[0]);
        JsonObject w = interview(call.query("pid_usulan"));
        JsonObject outcome;
        if (w == null) {
            outcome = Json.result(false, "Usulan " + call.query("pid_usulan") + " tidak ditemukan");
        } else if (!Json.str(w, "_asesor_nrp").equals(Json.str(user, "nrp"))) {
            outcome = Json.result(false, "Hanya asesor usulan ini yang dapat mengunggah foto wawancara");
        } else if (sent[1] == null) {
            outcome = Json.result(false, "File foto tidak ada");
        } else if (Json.array(w, "photos").size() >= 4) {
            outcome = Json.result(false, "Foto wawancara sudah 4, tidak dapat menambah");
        } else {
            Json.array(w, "photos").add(sent[1]);
            outcome = Json.result(true, "Foto " + Json.array(w, "photos").size() + " tersimpan");
        }
        JsonObject answer = new JsonObject();
        answer.add("status_update", outcome);
        return answer;
    }

    /**
     * A CSV of candidates (multipart "files"; header nrp,skema_welneza,jadwal): each row must name a known
     * employee, a known scheme and a yyyy-MM-dd day; the rows with the employee's name, position and
     * district are kept under a new unique code. A file with a wrong row keeps nothing and says which.
     */
    private JsonElement uploadCsv(Call call) throws Refusal {
        store.user(call);
        java.util.regex.Matcher m = PART.matcher(call.body);
        String content = null;
        while (m.find()) {
            if (m.group(2) != null) {
                int end = call.body.indexOf("\r\n--", m.end());
                content = call.body.substring(m.end(), end < 0 ? call.body.length() : end);
            }
        }
        JsonObject answer = new JsonObject();
        if (content == null) {
            answer.addProperty("status", false);
            answer.addProperty("remark", "File CSV tidak ada");
            return answer;
        }
        JsonArray rows = new JsonArray();
        StringBuilder errors = new StringBuilder();
        String[] lines = content.split("\\r?\\n");
        SimpleDateFormat day = day();
        for (int i = 1; i < lines.length; i++) {
            if (lines[i].trim().isEmpty()) continue;
            String[] cells = lines[i].split("[,;]", -1);
            String nrp = cells[0].trim(), skema = cells.length > 1 ? cells[1].trim() : "", jadwal = cells.length > 2 ? cells[2].trim() : "";
            JsonObject employee = store.accountByNrp(nrp);
            if (employee == null) errors.append("Baris ").append(i + 1).append(": NRP ").append(nrp).append(" tidak ditemukan. ");
            if (!Json.array(data, "skema").contains(new com.google.gson.JsonPrimitive(skema))) errors.append("Baris ").append(i + 1).append(": skema ").append(skema).append(" tidak dikenal. ");
            try {
                day.parse(jadwal);
            } catch (ParseException e) {
                errors.append("Baris ").append(i + 1).append(": jadwal ").append(jadwal).append(" tidak valid. ");
            }
            if (employee == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("nrp", nrp);
            row.addProperty("nama", Json.str(employee, "name"));
            row.addProperty("posisi", Json.str(employee, "pos_title"));
            row.addProperty("dstrct_code", Json.str(employee, "district"));
            row.addProperty("skema_welneza", skema);
            row.addProperty("jadwal", jadwal);
            rows.add(row);
        }
        if (errors.length() > 0 || rows.size() == 0) {
            answer.addProperty("status", false);
            answer.addProperty("remark", rows.size() == 0 && errors.length() == 0 ? "CSV tidak berisi usulan" : "CSV tidak valid");
            answer.addProperty("error_detail", errors.toString().trim());
            return answer;
        }
        String code = "CSV-" + (staged.size() + 1) + "-" + System.currentTimeMillis();
        staged.put(code, rows);
        answer.addProperty("status", true);
        answer.addProperty("remark", rows.size() + " usulan terbaca");
        answer.addProperty("unique_code", code);
        answer.addProperty("usulan_count", rows.size());
        answer.add("usulan_data", rows);
        return answer;
    }

    /** ?unique_id=: the upload's rows become proposals (usulan, each with its pid_usulan), once. */
    private JsonElement moveCsv(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray rows = staged.remove(call.query("unique_id"));
        if (rows == null) return Json.result(false, "Kode upload " + call.query("unique_id") + " tidak ditemukan");
        for (JsonObject row : Json.objects(rows)) {
            JsonObject proposal = row.deepCopy();
            proposal.addProperty("pid_usulan", "PU-CSV-" + (Json.array(data, "usulan").size() + 1));
            proposal.addProperty("_pengusul", Json.str(user, "nrp"));
            proposal.addProperty("dstrict", Json.str(row, "dstrct_code"));
            proposal.addProperty("judul_skema", Json.str(row, "skema_welneza"));
            proposal.addProperty("jadwal", Json.str(row, "jadwal") + "T08:00:00+07:00");
            proposal.addProperty("status", "waiting");
            proposal.addProperty("_lengkap", false);
            Json.array(data, "usulan").add(proposal);
        }
        return Json.result(true, rows.size() + " usulan asesi tersimpan");
    }

    /**
     * The proposals, a page at a time (ClsRequestPaging: page from 1, pageSize, search: the candidate's or
     * the assessor's nrp, or part of it): listData (pid_usulan, nrp, nama, judul_skema) and lastPage.
     */
    private JsonElement deletable(Call call) throws Refusal {
        store.user(call);
        JsonObject paging = call.json().getAsJsonObject();
        String search = Json.str(paging, "search").trim();
        int page = Math.max(1, Json.num(paging, "page")), size = Math.max(1, Json.num(paging, "pageSize"));
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject u : Json.objects(Json.array(data, "usulan"))) {
            if (search.isEmpty() || Json.str(u, "nrp").contains(search) || Json.str(u, "_asesor_nrp").contains(search)) found.add(u);
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            JsonObject row = new JsonObject();
            for (String k : new String[]{"pid_usulan", "nrp", "nama", "judul_skema"}) row.addProperty(k, Json.str(found.get(i), k));
            list.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.addProperty("lastPage", page * size >= found.size());
        answer.add("listData", list);
        return answer;
    }

    /** Form pid_usulan: the proposal is deleted for good; an unknown one is refused. */
    private JsonElement delete(Call call) throws Refusal {
        store.user(call);
        String pid = "";
        for (String pair : call.body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals("pid_usulan")) pid = java.net.URLDecoder.decode(pair.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8);
        }
        JsonArray all = Json.array(data, "usulan");
        for (int i = 0; i < all.size(); i++) {
            if (Json.str(all.get(i).getAsJsonObject(), "pid_usulan").equals(pid)) {
                all.remove(i);
                return Json.result(true, "Data usulan " + pid + " dihapus");
            }
        }
        return Json.result(false, "Usulan " + pid + " tidak ditemukan");
    }

    /** A proposal as the candidate lists read it (ClsApprovalKandidat). */
    private static JsonObject candidate(JsonObject u) {
        JsonObject row = new JsonObject();
        for (String k : new String[]{"pid_usulan", "nrp", "nama", "posisi", "dep_desc", "dstrict", "judul_skema", "jadwal"}) row.addProperty(k, Json.str(u, k));
        return row;
    }

    /** ?search_key=: the proposals (only those waiting for approval) whose nrp, name or scheme holds it; count and data. */
    private JsonElement proposals(Call call, boolean waiting) throws Refusal {
        store.user(call);
        String search = call.url.queryParameter("search_key") == null ? "" : call.url.queryParameter("search_key").trim().toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        for (JsonObject u : Json.objects(Json.array(data, "usulan"))) {
            if (waiting && !"waiting".equals(Json.str(u, "status"))) continue;
            String text = (Json.str(u, "nrp") + " " + Json.str(u, "nama") + " " + Json.str(u, "judul_skema")).toLowerCase(Locale.ROOT);
            if (search.isEmpty() || text.contains(search)) list.add(candidate(u));
        }
        JsonObject answer = Json.result(true, "");
        answer.addProperty("count", list.size());
        answer.add("data", list);
        return answer;
    }

    /**
     * ClsApproveReject: the proposals named in pid_usulan (comma separated) approved or rejected at once;
     * each must be waiting, and a rejection needs its remarks. All or nothing.
     */
    private JsonElement decide(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        boolean approve = Json.bool(body, "is_approve");
        if (!approve && Json.str(body, "remarks").trim().isEmpty()) return Json.result(false, "Catatan reject wajib diisi");
        java.util.List<JsonObject> chosen = new java.util.ArrayList<>();
        for (String pid : Json.str(body, "pid_usulan").split(",")) {
            JsonObject found = null;
            for (JsonObject u : Json.objects(Json.array(data, "usulan"))) if (Json.str(u, "pid_usulan").equals(pid.trim())) found = u;
            if (found == null || !"waiting".equals(Json.str(found, "status"))) return Json.result(false, "Usulan " + pid.trim() + " tidak menunggu approval");
            chosen.add(found);
        }
        for (JsonObject u : chosen) {
            u.addProperty("status", approve ? "approved" : "rejected");
            u.addProperty("_remarks", Json.str(body, "remarks"));
        }
        return Json.result(true, chosen.size() + " usulan " + (approve ? "diapprove" : "direject"));
    }

    /** The caller's own proposals (as proposer) split by personal data completeness: dt_lengkap/j_lengkap, dt_tlengkap/j_tlengkap. */
    private JsonElement proposalsByCompleteness(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray complete = new JsonArray(), incomplete = new JsonArray();
        for (JsonObject u : Json.objects(Json.array(data, "usulan"))) {
            if (!Json.str(u, "_pengusul").equals(Json.str(user, "nrp"))) continue;
            (Json.bool(u, "_lengkap") ? complete : incomplete).add(candidate(u));
        }
        JsonObject answer = Json.result(true, (complete.size() + incomplete.size()) + " usulan");
        answer.addProperty("j_lengkap", complete.size());
        answer.add("dt_lengkap", complete);
        answer.addProperty("j_tlengkap", incomplete.size());
        answer.add("dt_tlengkap", incomplete);
        return answer;
    }

    /**
     * ?pid_usulan=: a request's registration status: the candidate (nrp, nama, skema, tgl_ujian = the exam
     * step's day, asesor), its reached steps (riwayat: status_desc, tgl_konversi "yyyy-MM-dd HH:mm", leadtime
     * in days since the step before) and their average lead time; count the steps. Only the candidate or a
     * holder of the batch list (LSP01) reads it; an unknown request has none (count 0).
     */
    private JsonElement registrationStatus(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject batch = null, member = null;
        for (JsonObject b : Json.objects(Json.array(data, "batches"))) {
            for (JsonObject m : Json.objects(Json.array(b, "members"))) {
                if (Json.str(m, "pid_usulan").equals(call.query("pid_usulan"))) {
                    batch = b;
                    member = m;
                }
            }
        }
        JsonObject answer = Json.result(true, "");
        if (member == null) {
            answer.addProperty("count", 0);
            return answer;
        }
        if (!Json.str(member, "nrp").equals(Json.str(user, "nrp")) && !Json.array(user, "menus").contains(new com.google.gson.JsonPrimitive("LSP01"))) {
            return Json.result(false, "Tidak berhak melihat status registrasi usulan ini");
        }
        JsonArray steps = new JsonArray();
        SimpleDateFormat day = day();
        String examDay = "";
        long previous = -1, first = -1, last = -1;
        for (JsonObject st : Json.objects(Json.array(batch, "agenda"))) {
            if (!st.has("status_date")) continue;
            long t;
            try {
                t = day.parse(Json.str(st, "status_date")).getTime();
            } catch (ParseException e) {
                throw new IllegalStateException(e);
            }
            JsonObject row = new JsonObject();
            row.addProperty("status_desc", Json.str(st, "process"));
            row.addProperty("tgl_konversi", Json.str(st, "status_date") + " 08:00");
            row.addProperty("leadtime", (previous < 0 ? 0 : Math.round((t - previous) / 86_400_000.0)) + " hari");
            steps.add(row);
            if ("R03".equals(Json.str(st, "status_code"))) examDay = Json.str(st, "status_date");
            if (first < 0) first = t;
            last = t;
            previous = t;
        }
        JsonObject status = new JsonObject();
        status.addProperty("nrp", Json.str(member, "nrp"));
        status.addProperty("nama", Json.str(member, "member_name"));
        status.addProperty("skema", Json.str(member, "skema"));
        status.addProperty("tgl_ujian", examDay);
        status.addProperty("asesor", Json.str(member, "_asesor"));
        status.addProperty("avg_leadtime", (steps.size() < 2 ? 0 : Math.round((last - first) / 86_400_000.0 / (steps.size() - 1))) + " hari");
        status.add("riwayat", steps);
        answer.addProperty("count", steps.size());
        answer.add("data", status);
        return answer;
    }

    /** ?kode_skema=: the assessors licensed for that scheme (nrp, nama, no_registrasi, no_sk, perusahaan), a plain list. */
    private JsonElement assessors(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject a : Json.objects(Json.array(data, "asesor"))) {
            if (Json.array(a, "_skema").contains(new com.google.gson.JsonPrimitive(call.query("kode_skema")))) list.add(Json.view(a));
        }
        return list;
    }

    /**
     * The LSP menu's tiles under a parent (menu_id; 0 is the module's top), each naming the screen it
     * opens (activity_name); a tile is listed only to a caller granted the home entry of its screen
     * (_grant).
     */
    private JsonElement subMenu(Call call) throws Refusal {
        JsonObject user = store.user(call);
        int parent;
        try {
            parent = Integer.parseInt(call.query("menu_id"));
        } catch (NumberFormatException e) {
            throw new Refusal(400, "menu_id");
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : Json.objects(Json.array(data, "lsp_menu"))) {
            if (Json.num(m, "_parent_id") == parent && Json.array(user, "menus").contains(new com.google.gson.JsonPrimitive(Json.str(m, "_grant")))) {
                list.add(Json.view(m));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("remarks", list.size() + " menu");
        answer.add("data", list);
        return answer;
    }

    /** The caller's LSP profiles (profile, profile_desc); none is a refusal that the hub shows. */
    private JsonElement permissions(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray list = profiles(user);
        JsonObject answer = Json.result(list.size() > 0, list.size() > 0 ? "" : "Anda tidak memiliki profile LSP");
        answer.addProperty("count", list.size());
        answer.add("data", list);
        return answer;
    }

    /**
     * ?profile=: the assessment history under one of the caller's profiles (count, data): the batches' requests of the
     * caller as candidate (2), as their assessor (1), or all (3); each with its exam day and the batch's last reached step.
     */
    private JsonElement history(Call call) throws Refusal {
        JsonObject user = store.user(call);
        int profile = call.queryInt("profile", -1);
        boolean held = false;
        for (JsonObject p : Json.objects(profiles(user))) held |= Json.num(p, "profile") == profile;
        if (!held) return Json.result(false, "Anda tidak memiliki profile LSP " + call.query("profile"));
        JsonArray list = new JsonArray();
        for (JsonObject b : Json.objects(Json.array(data, "batches"))) {
            String exam = "", last = "";
            for (JsonObject st : Json.objects(Json.array(b, "agenda"))) {
                if (!st.has("status_date")) continue;
                last = Json.str(st, "process");
                if ("R03".equals(Json.str(st, "status_code"))) exam = Json.str(st, "status_date");
            }
            for (JsonObject m : Json.objects(Json.array(b, "members"))) {
                String who = profile == 2 ? Json.str(m, "nrp") : profile == 1 ? Json.str(m, "_asesor_nrp") : Json.str(user, "nrp");
                if (!who.equals(Json.str(user, "nrp"))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("pid_usulan", Json.str(m, "pid_usulan"));
                row.addProperty("nrp", Json.str(m, "nrp"));
                row.addProperty("nama", Json.str(m, "member_name"));
                row.addProperty("dstrct_code", Json.str(m, "dstrct_code"));
                row.addProperty("judul_skema", Json.str(m, "skema"));
                row.addProperty("asesor", Json.str(m, "_asesor"));
                row.addProperty("plan_jadwal", exam);
                row.addProperty("aktual_welneza", exam);
                row.addProperty("status_desc", last);
                list.add(row);
            }
        }
        JsonObject answer = Json.result(true, "");
        answer.addProperty("count", list.size());
        answer.add("data", list);
        return answer;
    }

    private JsonArray profiles(JsonObject user) {
        JsonObject all = data.getAsJsonObject("lsp_profiles");
        return all.has(Json.str(user, "nrp")) ? all.getAsJsonArray(Json.str(user, "nrp")) : new JsonArray();
    }

    /**
     * ?profile=: the module's top tiles of that profile (_profiles) that the caller is granted (_grant; a tile
     * without one opens a screen only the hub reaches), and the caller's tasks under it (mytask); a profile the
     * caller does not hold is refused.
     */
    private JsonElement menu(Call call) throws Refusal {
        JsonObject user = store.user(call);
        int profile;
        try {
            profile = Integer.parseInt(call.query("profile"));
        } catch (NumberFormatException e) {
            throw new Refusal(400, "profile");
        }
        boolean held = false;
        for (JsonObject p : Json.objects(profiles(user))) held |= Json.num(p, "profile") == profile;
        if (!held) return Json.result(false, "Profile " + profile + " bukan milik Anda");
        JsonArray tiles = new JsonArray();
        for (JsonObject m : Json.objects(Json.array(data, "lsp_menu"))) {
            if (Json.num(m, "_parent_id") == 0 && m.has("_profiles") && Json.array(m, "_profiles").contains(new com.google.gson.JsonPrimitive(profile))
                    && (!m.has("_grant") || Json.array(user, "menus").contains(new com.google.gson.JsonPrimitive(Json.str(m, "_grant"))))) {
                JsonObject tile = Json.view(m);
                if (m.has("_outs_form_code")) {
                    int open = 0;
                    for (JsonObject t : Json.objects(Json.array(data, "lsp_tasks"))) {
                        if (Json.str(t, "_nrp").equals(Json.str(user, "nrp")) && Json.num(t, "form_code") == Json.num(m, "_outs_form_code")) open++;
                    }
                    tile.addProperty("outs_total", open);
                }
                tiles.add(tile);
            }
        }
        JsonArray tasks = new JsonArray();
        for (JsonObject t : Json.objects(Json.array(data, "lsp_tasks"))) {
            if (Json.str(t, "_nrp").equals(Json.str(user, "nrp")) && Json.num(t, "_profile") == profile) tasks.add(Json.view(t));
        }
        JsonObject answer = Json.result(true, tiles.size() + " menu");
        answer.add("data", tiles);
        answer.add("mytask", tasks);
        return answer;
    }

    /** The assessment records (FR.AK.02) that the caller assesses and has not sent yet. */
    private JsonElement records(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "rekaman"))) {
            if (Json.str(r, "nrp_asesor").equals(Json.str(user, "nrp")) && !r.has("_komentar")) list.add(Json.view(r));
        }
        JsonObject answer = Json.result(true, "");
        answer.addProperty("count", list.size());
        answer.add("data", list);
        return answer;
    }

    /**
     * The assessment reports (FR.AK.05) the caller still has to write as assessor (count, data): each assessment record of
     * theirs without a report, with its conclusion and the candidate's disagreement note, if any.
     */
    private JsonElement reportsToWrite(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "rekaman"))) {
            if (!Json.str(r, "nrp_asesor").equals(Json.str(user, "nrp")) || r.has("_laporan")) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[] {"pid_usulan", "nrp", "nama", "dstrct_code", "judul_skema", "tuk", "asesor", "metode_ujian_desc", "aktual_welneza"}) {
                row.addProperty(key, Json.str(r, key));
            }
            row.addProperty("kesimpulan", Json.str(r, "_kesimpulan"));
            row.addProperty("catatan_penolakan_result", r.has("_setuju") && !Json.bool(r, "_setuju") ? Json.str(r, "_catatan") : "");
            list.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.addProperty("count", list.size());
        answer.add("data", list);
        return answer;
    }

    /** Body pid_usulan, aspek, saran: the assessor's report on one of their records, once; both texts needed. */
    private JsonElement writeReport(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        for (JsonObject r : Json.objects(Json.array(data, "rekaman"))) {
            if (!Json.str(r, "pid_usulan").equals(Json.str(body, "pid_usulan")) || !Json.str(r, "nrp_asesor").equals(Json.str(user, "nrp"))) continue;
            if (r.has("_laporan")) return Json.result(false, "Laporan " + Json.str(body, "pid_usulan") + " sudah dikirim");
            if (Json.str(body, "aspek").trim().isEmpty() || Json.str(body, "saran").trim().isEmpty()) return Json.result(false, "Aspek dan saran wajib diisi");
            JsonObject report = new JsonObject();
            report.addProperty("aspek", Json.str(body, "aspek"));
            report.addProperty("saran", Json.str(body, "saran"));
            r.add("_laporan", report);
            return Json.result(true, "Laporan " + Json.str(body, "pid_usulan") + " tersimpan");
        }
        return Json.result(false, "Rekaman asesmen " + Json.str(body, "pid_usulan") + " bukan asesi Anda");
    }

    /** The caller's requests whose assessment plan (FR.MAPA.01) they still have to send as assessor (count, data). */
    private JsonElement mapaRequests(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject m : Json.objects(Json.array(data, "mapa"))) {
            if (Json.str(m, "nrp_asesor").equals(Json.str(user, "nrp")) && !m.has("_mapa")) list.add(Json.view(m));
        }
        JsonObject answer = Json.result(true, "");
        answer.addProperty("count", list.size());
        answer.add("data", list);
        return answer;
    }

    /** The request whose assessor the caller is; null otherwise. */
    private JsonObject ownMapa(JsonObject user, String pidUsulan) {
        for (JsonObject m : Json.objects(Json.array(data, "mapa"))) {
            if (Json.str(m, "pid_usulan").equals(pidUsulan) && Json.str(m, "nrp_asesor").equals(Json.str(user, "nrp"))) return m;
        }
        return null;
    }

    /** Body ClsInputMapa: the assessor's plan for one of their requests, once; every choice and a benchmark needed, as the form checks. */
    private JsonElement submitMapa(Call call) throws Refusal {
        JsonObject body = call.json().getAsJsonObject();
        JsonObject m = ownMapa(store.user(call), Json.str(body, "pid_usulan"));
        if (m == null) return Json.result(false, "MAPA " + Json.str(body, "pid_usulan") + " bukan asesi Anda");
        if (m.has("_mapa")) return Json.result(false, "MAPA " + Json.str(m, "pid_usulan") + " sudah dikirim");
        for (String key : new String[] {"kandidat", "tujuan_asesmen", "lingkungan", "peluang_kumpul_bukti", "hubungan_standar_kom", "lembaga_asesmen", "konfirmasi_orang_relevan", "tolok_ukur_asesmen"}) {
            if (Json.str(body, key).trim().isEmpty()) return Json.result(false, "Ada Form yang belum diisi");
        }
        body.addProperty("existing", false);
        m.add("_mapa", body);
        return Json.result(true, "MAPA " + Json.str(m, "pid_usulan") + " tersimpan");
    }

    /** Form pid_usulan: the assessor takes the request's existing plan document as its MAPA, once. */
    private JsonElement useExistingMapa(Call call) throws Refusal {
        JsonObject m = ownMapa(store.user(call), field(call, "pid_usulan"));
        if (m == null) return Json.result(false, "MAPA " + field(call, "pid_usulan") + " bukan asesi Anda");
        if (m.has("_mapa")) return Json.result(false, "MAPA " + Json.str(m, "pid_usulan") + " sudah dikirim");
        JsonObject existing = new JsonObject();
        existing.addProperty("existing", true);
        existing.addProperty("document", Json.str(m, "mapa_01_document"));
        m.add("_mapa", existing);
        return Json.result(true, "MAPA " + Json.str(m, "pid_usulan") + " memakai dokumen yang ada");
    }

    /** The record of a request whose assessor or candidate the caller is; null otherwise. */
    private JsonObject ownRecord(JsonObject user, String pidUsulan) {
        for (JsonObject r : Json.objects(Json.array(data, "rekaman"))) {
            if (Json.str(r, "pid_usulan").equals(pidUsulan)
                    && (Json.str(r, "nrp_asesor").equals(Json.str(user, "nrp")) || Json.str(r, "nrp").equals(Json.str(user, "nrp")))) return r;
        }
        return null;
    }

    /** ?pid_usulan=: the record's header, unit, exam package, result, conclusion and the assessor's comment and follow-up. */
    private JsonElement record(Call call) throws Refusal {
        JsonObject r = ownRecord(store.user(call), call.query("pid_usulan"));
        if (r == null) return Json.result(false, "Rekaman asesmen " + call.query("pid_usulan") + " tidak ditemukan");
        JsonObject header = new JsonObject();
        header.addProperty("metode_ujian", Json.str(r, "metode_ujian_desc"));
        header.addProperty("nama_asesi", Json.str(r, "nama"));
        header.addProperty("nama_asesor", Json.str(r, "asesor"));
        header.addProperty("skema_welneza", Json.str(r, "skema_welneza"));
        header.addProperty("aktual_welneza", Json.str(r, "aktual_welneza"));
        header.addProperty("tuk", Json.str(r, "tuk"));
        header.addProperty("judul_skema", Json.str(r, "judul_skema"));
        JsonObject answer = Json.result(true, "");
        answer.add("header", header);
        answer.addProperty("unit", Json.str(r, "_unit"));
        answer.addProperty("paket", Json.str(r, "_paket"));
        answer.addProperty("hasil", Json.str(r, "_hasil"));
        answer.addProperty("kesimpulan_kompetensi", Json.str(r, "_kesimpulan"));
        answer.addProperty("komentar", Json.str(r, "_komentar"));
        answer.addProperty("tindak_lanjut", Json.str(r, "_tindak_lanjut"));
        return answer;
    }

    /** The assessor's comment and follow-up, both required, sent once; the record then waits for the candidate. */
    private JsonElement recordByAssessor(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject r = ownRecord(user, Json.str(body, "pid_usulan"));
        if (r == null || !Json.str(r, "nrp_asesor").equals(Json.str(user, "nrp"))) return Json.result(false, "Rekaman asesmen " + Json.str(body, "pid_usulan") + " tidak ditemukan");
        if (r.has("_komentar")) return Json.result(false, "FR.AK.02 " + Json.str(r, "pid_usulan") + " sudah dikirim");
        if (Json.str(body, "komentar").trim().isEmpty() || Json.str(body, "tindak_lanjut").trim().isEmpty()) return Json.result(false, "Komentar dan tindak lanjut wajib diisi");
        r.addProperty("_komentar", Json.str(body, "komentar"));
        r.addProperty("_tindak_lanjut", Json.str(body, "tindak_lanjut"));
        return Json.result(true, "FR.AK.02 " + Json.str(r, "pid_usulan") + " terkirim ke asesi");
    }

    /** The candidate's answer to the assessor's record: agreed, or not with a note; once, after the assessor sent it. */
    private JsonElement recordAnswer(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject r = ownRecord(user, Json.str(body, "pid_usulan"));
        if (r == null || !Json.str(r, "nrp").equals(Json.str(user, "nrp"))) return Json.result(false, "Rekaman asesmen " + Json.str(body, "pid_usulan") + " tidak ditemukan");
        if (!r.has("_komentar")) return Json.result(false, "Asesor belum mengirim FR.AK.02");
        if (r.has("_setuju")) return Json.result(false, "Tanggapan FR.AK.02 sudah dikirim");
        boolean agreed = body.has("setuju") && body.get("setuju").getAsBoolean();
        if (!agreed && Json.str(body, "catatan").trim().isEmpty()) return Json.result(false, "Catatan wajib diisi");
        r.addProperty("_setuju", agreed);
        r.addProperty("_catatan", Json.str(body, "catatan"));
        return Json.result(true, "Tanggapan FR.AK.02 terkirim");
    }

    /** The TUK verification (FR.TUK.11) of a request that the caller assesses and has not verified yet; null otherwise. */
    private JsonObject openTukRequest(JsonObject user, String pidUsulan) {
        for (JsonObject t : Json.objects(Json.array(data, "tuk_verifikasi"))) {
            if (Json.str(t, "pid_usulan").equals(pidUsulan) && Json.str(t, "nrp_asesor").equals(Json.str(user, "nrp")) && !t.has("_layak")) return t;
        }
        return null;
    }

    /** The requests whose exam place (TUK) the caller, their assessor, has still to verify. */
    private JsonElement tukRequests(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject t : Json.objects(Json.array(data, "tuk_verifikasi"))) {
            if (openTukRequest(user, Json.str(t, "pid_usulan")) != null) list.add(Json.view(t));
        }
        JsonObject answer = Json.result(true, "");
        answer.addProperty("count", list.size());
        answer.add("data", list);
        return answer;
    }

    /** ?pid_usulan=: the request's header and the TUK's facilities for the candidate and the assessor, each with its pid. */
    private JsonElement tukChecklist(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject t = openTukRequest(user, call.query("pid_usulan"));
        if (t == null) return Json.result(false, "Usulan " + call.query("pid_usulan") + " tidak ditemukan");
        JsonObject header = new JsonObject();
        header.addProperty("aktual_welneza", Json.str(t, "aktual_welneza"));
        header.addProperty("tuk", Json.str(t, "tuk"));
        header.addProperty("judul_skema", Json.str(t, "judul_skema"));
        header.addProperty("nama_asesi", Json.str(t, "nama"));
        header.addProperty("nama_asesor", Json.str(t, "asesor"));
        JsonObject answer = Json.result(true, "");
        answer.add("header_Info", header);
        for (String side : new String[] {"asesi", "asesor"}) {
            JsonArray rows = new JsonArray();
            for (JsonObject item : Json.objects(Json.array(data, "tuk_sarana_" + side))) {
                JsonObject row = item.deepCopy();
                row.addProperty("pid", Json.str(t, "pid_usulan") + "-" + Json.str(item, "kode"));
                row.remove("kode");
                rows.add(row);
            }
            answer.add("content_" + side, rows);
        }
        return answer;
    }

    /**
     * ?pid_usulan= with the verdicts (pid, layak): every facility of the checklist needs one (a later verdict
     * for the same pid counts); the TUK is suitable when all are, and the request leaves the list.
     */
    private JsonElement verifyTuk(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject t = openTukRequest(user, call.query("pid_usulan"));
        if (t == null) return Json.result(false, "Usulan " + call.query("pid_usulan") + " tidak ditemukan");
        Map<String, Boolean> verdicts = new java.util.HashMap<>();
        for (JsonObject v : Json.objects(call.json().getAsJsonArray())) verdicts.put(Json.str(v, "pid"), v.has("layak") && v.get("layak").getAsBoolean());
        java.util.Set<String> expected = new java.util.HashSet<>();
        for (String side : new String[] {"asesi", "asesor"}) {
            for (JsonObject item : Json.objects(Json.array(data, "tuk_sarana_" + side))) expected.add(Json.str(t, "pid_usulan") + "-" + Json.str(item, "kode"));
        }
        if (!verdicts.keySet().equals(expected)) return Json.result(false, "Verifikasi TUK tidak lengkap");
        boolean layak = !verdicts.containsValue(false);
        t.addProperty("_layak", layak);
        return Json.result(true, "Verifikasi " + Json.str(t, "tuk") + ": " + (layak ? "LAYAK" : "TIDAK LAYAK"));
    }

    /**
     * ?pid_usulan= with the candidate's answers (data: umpan_balik, yes_or_no): the request's feedback task must
     * wait for the caller and every statement be answered; the answers are kept and the task leaves the caller's list.
     */
    private JsonElement feedback(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject task = null;
        for (JsonObject t : Json.objects(Json.array(data, "lsp_tasks"))) {
            if (Json.num(t, "form_code") == 10 && Json.str(t, "_nrp").equals(Json.str(user, "nrp")) && Json.str(t, "pid_usulan").equals(call.query("pid_usulan"))) task = t;
        }
        if (task == null) return Json.result(false, "Umpan balik " + call.query("pid_usulan") + " tidak menunggu Anda");
        JsonArray answers = Json.array(call.json().getAsJsonObject(), "data");
        boolean complete = answers.size() > 0;
        for (JsonObject a : Json.objects(answers)) complete &= a.has("yes_or_no") && !a.get("yes_or_no").isJsonNull();
        if (!complete) return Json.result(false, "Semua pernyataan umpan balik wajib dijawab");
        JsonObject kept = new JsonObject();
        kept.addProperty("pid_usulan", call.query("pid_usulan"));
        kept.addProperty("nrp", Json.str(user, "nrp"));
        kept.add("data", answers);
        Json.array(data, "umpan_balik").add(kept);
        Json.array(data, "lsp_tasks").remove(task);
        return Json.result(true, "Umpan balik " + call.query("pid_usulan") + " tersimpan");
    }

    /**
     * ?profile=: the assessment records (FR.AK.02) whose feedback waits under one of the caller's profiles (count, data):
     * as candidate (2) those whose feedback task waits for the caller, as assessor (1) the caller's without their
     * feedback yet, as Admin LSP (3) every one that still waits for either.
     */
    private JsonElement feedbackToGive(Call call) throws Refusal {
        JsonObject user = store.user(call);
        int profile = call.queryInt("profile", -1);
        boolean held = false;
        for (JsonObject p : Json.objects(profiles(user))) held |= Json.num(p, "profile") == profile;
        if (!held) return Json.result(false, "Anda tidak memiliki profile LSP " + call.query("profile"));
        JsonArray list = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "rekaman"))) {
            boolean candidateWaits = false;
            for (JsonObject t : Json.objects(Json.array(data, "lsp_tasks"))) {
                candidateWaits |= Json.num(t, "form_code") == 10 && Json.str(t, "pid_usulan").equals(Json.str(r, "pid_usulan"))
                        && Json.str(t, "_nrp").equals(Json.str(r, "nrp"));
            }
            boolean assessorWaits = !r.has("_umpan_balik_asesor");
            boolean shown = profile == 2 ? candidateWaits && Json.str(r, "nrp").equals(Json.str(user, "nrp"))
                    : profile == 1 ? assessorWaits && Json.str(r, "nrp_asesor").equals(Json.str(user, "nrp"))
                    : candidateWaits || assessorWaits;
            if (!shown) continue;
            JsonObject row = Json.view(r);
            row.addProperty("nama_asesor", Json.str(r, "asesor"));
            list.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.addProperty("count", list.size());
        answer.add("data", list);
        return answer;
    }

    /**
     * ?pid_usulan= with the assessor's feedback (ClsUmpanBalikAsesor): the caller must be the record's assessor and
     * send it once, every text filled; it is kept (with its sender and day) and the record leaves their feedback list.
     */
    private JsonElement assessorFeedback(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject record = null;
        for (JsonObject r : Json.objects(Json.array(data, "rekaman"))) {
            if (Json.str(r, "pid_usulan").equals(call.query("pid_usulan")) && Json.str(r, "nrp_asesor").equals(Json.str(user, "nrp"))) record = r;
        }
        if (record == null) return Json.result(false, "Anda bukan asesor usulan " + call.query("pid_usulan"));
        if (record.has("_umpan_balik_asesor")) return Json.result(false, "Umpan balik asesor " + call.query("pid_usulan") + " sudah dikirim");
        JsonObject body = call.json().getAsJsonObject();
        for (String key : new String[] {"kesenjangan_pencapaian", "aspek_min_plus_asesmen", "kuk", "penolakan_hasil_asesmen", "saran_perbaikan", "saran_tindak_lanjut"}) {
            if (Json.str(body, key).trim().isEmpty()) return Json.result(false, "Semua isian umpan balik asesor wajib diisi");
        }
        body.addProperty("kode_umpanbalik", "UB-" + call.query("pid_usulan"));
        body.addProperty("create_by", Json.str(user, "nrp"));
        body.addProperty("create_date", day().format(new Date()));
        record.add("_umpan_balik_asesor", body);
        return Json.result(true, "Umpan balik asesor " + call.query("pid_usulan") + " tersimpan");
    }

    /** The self assessments (FR.APL.02) whose candidate, or with asAssessor whose assessor, the caller is. */
    private List<JsonObject> ownSelfAssessments(JsonObject user, boolean asAssessor) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject m : Json.objects(Json.array(data, "asesmen_mandiri"))) {
            if (Json.str(m, asAssessor ? "nrp_asesor" : "nrp").equals(Json.str(user, "nrp"))) own.add(m);
        }
        return own;
    }

    /** The element (by its pid) of the caller's own self assessment still open to change, with its assessment; or a refusal text. */
    private Object[] openElement(JsonObject user, String pid) {
        for (JsonObject m : ownSelfAssessments(user, false)) {
            for (JsonObject unit : Json.objects(Json.array(m, "list_kompetensi"))) {
                for (JsonObject e : Json.objects(Json.array(unit, "list_element"))) {
                    if (!Json.str(e, "pid").equals(pid)) continue;
                    if (Json.bool(m, "_submitted")) return new Object[] {null, "Asesmen mandiri " + Json.str(m, "pid_usulan") + " sudah disubmit"};
                    return new Object[] {e, m};
                }
            }
        }
        return new Object[] {null, "Elemen " + pid + " bukan milik asesmen mandiri Anda"};
    }

    /** ?pid_usulan&profile: the request's self assessment as its candidate (2) or assessor (1) sees it, with the candidate's evidence files. */
    private JsonElement selfAssessment(Call call) throws Refusal {
        JsonObject user = store.user(call);
        for (JsonObject m : ownSelfAssessments(user, !"2".equals(call.query("profile")))) {
            if (!Json.str(m, "pid_usulan").equals(call.query("pid_usulan"))) continue;
            JsonObject answer = Json.view(m);
            answer.addProperty("status", true);
            answer.addProperty("remarks", "");
            answer.addProperty("needsyarat_lain", Json.bool(m, "needsyarat_lain") && !Json.bool(m, "_submitted"));
            JsonElement files = data.getAsJsonObject("evidence_files").get(Json.str(m, "nrp"));
            answer.add("master_evident", files == null ? new JsonArray() : files.deepCopy());
            return answer;
        }
        return Json.result(false, "Asesmen mandiri " + call.query("pid_usulan") + " tidak ditemukan");
    }

    /** ?pid&kompetnsi=true|false: the candidate's answer to one element of their open self assessment. */
    private JsonElement answerElement(Call call) throws Refusal {
        Object[] found = openElement(store.user(call), call.query("pid"));
        if (found[0] == null) return Json.result(false, (String) found[1]);
        ((JsonObject) found[0]).addProperty("is_kompeten", "true".equals(call.query("kompetnsi")));
        return Json.result(true, "Elemen " + call.query("pid") + " tersimpan");
    }

    /** ?kode_isian=<element pid>, body [{label, path}]: the candidate's own evidence files attached to the element, each once. */
    private JsonElement attachEvidence(Call call) throws Refusal {
        JsonObject user = store.user(call);
        Object[] found = openElement(user, call.query("kode_isian"));
        if (found[0] == null) return Json.result(false, (String) found[1]);
        JsonElement files = data.getAsJsonObject("evidence_files").get(Json.str(user, "nrp"));
        JsonArray evident = Json.array((JsonObject) found[0], "evident");
        JsonArray picked = call.json().getAsJsonArray();
        if (picked.size() == 0) return Json.result(false, "Pilih evidence terlebih dahulu");
        for (JsonObject p : Json.objects(picked)) {
            boolean own = false;
            for (JsonObject f : files == null ? new ArrayList<JsonObject>() : Json.objects(files.getAsJsonArray())) own |= Json.str(f, "file_path").equals(Json.str(p, "path"));
            if (!own) return Json.result(false, "Evidence " + Json.str(p, "label") + " bukan milik Anda");
        }
        for (JsonObject p : Json.objects(picked)) {
            boolean attached = false;
            for (JsonObject e : Json.objects(evident)) attached |= Json.str(e, "path").equals(Json.str(p, "path"));
            if (attached) continue;
            JsonObject e = new JsonObject();
            e.addProperty("kode_file", "EV-" + (++evidenceCount));
            e.addProperty("label", Json.str(p, "label"));
            e.addProperty("path", Json.str(p, "path"));
            evident.add(e);
        }
        return Json.result(true, "Evidence tersimpan");
    }

    /** ?kode_file: one evidence taken off an element of the caller's open self assessment. */
    private JsonElement detachEvidence(Call call) throws Refusal {
        JsonObject user = store.user(call);
        for (JsonObject m : ownSelfAssessments(user, false)) {
            for (JsonObject unit : Json.objects(Json.array(m, "list_kompetensi"))) {
                for (JsonObject e : Json.objects(Json.array(unit, "list_element"))) {
                    for (JsonObject ev : Json.objects(Json.array(e, "evident"))) {
                        if (!Json.str(ev, "kode_file").equals(call.query("kode_file"))) continue;
                        if (Json.bool(m, "_submitted")) return Json.result(false, "Asesmen mandiri " + Json.str(m, "pid_usulan") + " sudah disubmit");
                        Json.array(e, "evident").remove(ev);
                        return Json.result(true, "Evidence dihapus");
                    }
                }
            }
        }
        return Json.result(false, "Evidence " + call.query("kode_file") + " tidak ditemukan");
    }

    /** ?pid_usulan: the candidate sends their self assessment, once; their self assessment task leaves. */
    private JsonElement submitSelfAssessment(Call call) throws Refusal {
        JsonObject user = store.user(call);
        for (JsonObject m : ownSelfAssessments(user, false)) {
            if (!Json.str(m, "pid_usulan").equals(call.query("pid_usulan"))) continue;
            if (Json.bool(m, "_submitted")) return Json.result(false, "Asesmen mandiri " + call.query("pid_usulan") + " sudah disubmit");
            m.addProperty("_submitted", true);
            for (JsonObject t : Json.objects(Json.array(data, "lsp_tasks"))) {
                if (Json.num(t, "form_code") == 5 && Json.str(t, "pid_usulan").equals(call.query("pid_usulan"))) Json.array(data, "lsp_tasks").remove(t);
            }
            return Json.result(true, "Asesmen mandiri " + call.query("pid_usulan") + " terkirim");
        }
        return Json.result(false, "Asesmen mandiri " + call.query("pid_usulan") + " tidak ditemukan");
    }

    /**
     * ?profile=: the submitted self assessments still to recommend (count, data): as their assessor (1), all of them (3),
     * or the caller's own (2).
     */
    private JsonElement submittedSelfAssessments(Call call) throws Refusal {
        JsonObject user = store.user(call);
        int profile = call.queryInt("profile", -1);
        JsonArray list = new JsonArray();
        for (JsonObject m : Json.objects(Json.array(data, "asesmen_mandiri"))) {
            if (!Json.bool(m, "_submitted") || m.has("_rekomendasi")) continue;
            if (profile != 3 && !Json.str(m, profile == 2 ? "nrp" : "nrp_asesor").equals(Json.str(user, "nrp"))) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[] {"pid_usulan", "nrp", "nama", "dstrct_code", "judul_skema"}) row.addProperty(key, Json.str(m, key));
            row.addProperty("asesor", Json.str(m, "nama_pemeriksa"));
            String plan = "";
            for (JsonObject u : Json.objects(Json.array(data, "usulan"))) {
                if (Json.str(u, "pid_usulan").equals(Json.str(m, "pid_usulan")) && u.has("jadwal")) plan = Json.str(u, "jadwal").substring(0, 10);
            }
            row.addProperty("plan_jadwal", plan);
            row.addProperty("aktual_welneza", "");
            row.addProperty("status_desc", "Menunggu Rekomendasi");
            list.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.addProperty("count", list.size());
        answer.add("data", list);
        return answer;
    }

    /**
     * ?pid_usulan&rekomendasi&catatan&metode_ujian: the assessor's recommendation on a submitted self assessment, once: to
     * go on with the exam method, or back to the candidate for revision (a note needed), which reopens it and their task.
     */
    private JsonElement recommend(Call call) throws Refusal {
        JsonObject user = store.user(call);
        for (JsonObject m : ownSelfAssessments(user, true)) {
            if (!Json.str(m, "pid_usulan").equals(call.query("pid_usulan"))) continue;
            if (!Json.bool(m, "_submitted")) return Json.result(false, "Asesmen mandiri " + call.query("pid_usulan") + " belum disubmit asesi");
            boolean lanjut = "true".equals(call.query("rekomendasi"));
            if (!lanjut && call.query("catatan").trim().isEmpty()) return Json.result(false, "Catatan revisi wajib diisi");
            m.addProperty("_rekomendasi", lanjut);
            m.addProperty("_catatan", call.query("catatan"));
            m.addProperty("metode_ujian", call.queryInt("metode_ujian", 0));
            if (!lanjut) {
                m.remove("_submitted");
                m.remove("_rekomendasi");
                JsonObject task = new JsonObject();
                task.addProperty("_nrp", Json.str(m, "nrp"));
                task.addProperty("_profile", 2);
                task.addProperty("judul_skema", Json.str(m, "judul_skema"));
                task.addProperty("remark", "Revisi Asesmen Mandiri: " + call.query("catatan"));
                task.addProperty("form_code", 5);
                task.addProperty("pid_usulan", Json.str(m, "pid_usulan"));
                Json.array(data, "lsp_tasks").add(task);
            }
            return Json.result(true, "Rekomendasi " + call.query("pid_usulan") + " tersimpan");
        }
        return Json.result(false, "Asesmen mandiri " + call.query("pid_usulan") + " bukan asesi Anda");
    }

    private static String field(Call call, String name) {
        for (String pair : call.body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) return java.net.URLDecoder.decode(pair.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8);
        }
        return "";
    }

    /** The agreement (FR.AK.01) of a request whose assessor (asAssessor) or candidate the caller is; null otherwise. */
    private JsonObject ownAgreement(JsonObject user, String pidUsulan, boolean asAssessor) {
        for (JsonObject a : Json.objects(Json.array(data, "persetujuan"))) {
            if (Json.str(a, "pid_usulan").equals(pidUsulan) && Json.str(a, asAssessor ? "nrp_asesor" : "nrp").equals(Json.str(user, "nrp"))) return a;
        }
        return null;
    }

    /**
     * ?pid_usulan&profile: the agreement as the assessor (1) or the candidate (2) sees it: the request, the packages to
     * pick, the requirements and what the assessor sent; the candidate's before it was sent is refused.
     */
    private JsonElement agreement(Call call) throws Refusal {
        JsonObject a = ownAgreement(store.user(call), call.query("pid_usulan"), !"2".equals(call.query("profile")));
        if (a == null) return Json.result(false, "FR.AK.01 " + call.query("pid_usulan") + " tidak ditemukan");
        if ("2".equals(call.query("profile")) && !a.has("_paket")) return Json.result(false, "FR.AK.01 belum dikirim asesor");
        JsonObject row = Json.view(a);
        JsonArray names = new JsonArray();
        for (JsonObject p : Json.objects(Json.array(a, "paket_ujian"))) {
            names.add(Json.str(p, "paket_desc"));
            if (Json.str(p, "paket_ujian").equals(Json.str(a, "_paket"))) row.addProperty("model_paketuji", Json.str(p, "paket_desc"));
        }
        row.add("paket_uji", names);
        row.addProperty("bukti_pengumpulan", Json.str(a, "_bukti"));
        row.addProperty("header_text", Json.str(a, "header_text") + (a.has("_plan") ? " " + Json.str(a, "_plan") : ""));
        JsonObject answer = Json.result(true, "");
        JsonArray list = new JsonArray();
        list.add(row);
        answer.add("data", list);
        return answer;
    }

    /** Form pid_usulan, paket_ujian, plan_datetime, attacement, bukti_pengumpulan: the assessor's, once; the candidate then gets the task. */
    /** The caller's assessment agreements (FR.AK.01) still to send, as assessor, for GetFrakOne's list (count, data). */
    private JsonElement agreementRequests(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject a : Json.objects(Json.array(data, "persetujuan"))) {
            if (!Json.str(a, "nrp_asesor").equals(Json.str(user, "nrp")) || a.has("_paket")) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[] {"pid_usulan", "nrp", "nrp_asesor", "dstrct_code", "skema_welneza", "tuk", "asesor", "aktual_welneza"}) {
                row.addProperty(key, Json.str(a, key));
            }
            row.addProperty("spt", Json.str(a, "nomor"));
            row.addProperty("judul_skema", Json.str(a, "skema"));
            row.addProperty("nama", Json.str(a, "asesi"));
            row.addProperty("metode_ujian_code", Json.num(a, "metode_ujian_code"));
            row.addProperty("metode_ujian_desc", Json.str(a, "metode"));
            row.addProperty("plan_jadwal", Json.str(a, "aktual_welneza"));
            row.addProperty("status_desc", "Persetujuan Asesmen");
            list.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.addProperty("count", list.size());
        answer.add("data", list);
        return answer;
    }

    private JsonElement sendAgreement(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject a = ownAgreement(user, field(call, "pid_usulan"), true);
        if (a == null) return Json.result(false, "FR.AK.01 " + field(call, "pid_usulan") + " tidak ditemukan");
        if (a.has("_paket")) return Json.result(false, "FR.AK.01 " + Json.str(a, "pid_usulan") + " sudah dikirim");
        boolean known = false;
        for (JsonObject p : Json.objects(Json.array(a, "paket_ujian"))) known |= Json.str(p, "paket_ujian").equals(field(call, "paket_ujian"));
        if (!known) return Json.result(false, "Paket ujian tidak dikenal");
        try {
            SimpleDateFormat at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
            at.setLenient(false);
            if (at.parse(field(call, "plan_datetime")).getTime() < System.currentTimeMillis() - 60_000L) return Json.result(false, "Waktu ujian sudah lewat");
        } catch (ParseException e) {
            return Json.result(false, "Waktu ujian tidak valid");
        }
        if (field(call, "bukti_pengumpulan").trim().isEmpty()) return Json.result(false, "Bukti yang dikumpulkan wajib diisi");
        a.addProperty("_paket", field(call, "paket_ujian"));
        a.addProperty("_plan", field(call, "plan_datetime"));
        a.addProperty("_bukti", field(call, "bukti_pengumpulan"));
        JsonObject task = new JsonObject();
        task.addProperty("_nrp", Json.str(a, "nrp"));
        task.addProperty("_profile", 2);
        task.addProperty("judul_skema", Json.str(a, "skema"));
        task.addProperty("remark", "Setujui FR.AK.01");
        task.addProperty("form_code", 9);
        task.addProperty("pid_usulan", Json.str(a, "pid_usulan"));
        Json.array(data, "lsp_tasks").add(task);
        return Json.result(true, "FR.AK.01 " + Json.str(a, "pid_usulan") + " terkirim ke asesi");
    }

    /** ?pid_usulan: the candidate agrees to the sent agreement, once; the task leaves the candidate's list. */
    private JsonElement acceptAgreement(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject a = ownAgreement(user, call.query("pid_usulan"), false);
        if (a == null) return Json.result(false, "FR.AK.01 " + call.query("pid_usulan") + " tidak ditemukan");
        if (!a.has("_paket")) return Json.result(false, "FR.AK.01 belum dikirim asesor");
        if (a.has("_setuju")) return Json.result(false, "FR.AK.01 sudah disetujui");
        a.addProperty("_setuju", Json.now());
        JsonArray tasks = Json.array(data, "lsp_tasks");
        for (JsonObject t : Json.objects(tasks)) {
            if (Json.num(t, "form_code") == 9 && Json.str(t, "pid_usulan").equals(Json.str(a, "pid_usulan"))) tasks.remove(t);
        }
        return Json.result(true, "FR.AK.01 " + Json.str(a, "pid_usulan") + " disetujui");
    }

    /** The exam FR.IA.{form} (01 observation checklist, 02 demonstration, 03 follow-up observation, 07 oral questions, 09 interview, 10 third-party verification) of a request whose assessor (asAssessor) or candidate the caller is; null otherwise. */
    private JsonObject ownExam(String form, JsonObject user, String pidUsulan, boolean asAssessor) {
        for (JsonObject o : Json.objects(Json.array(data, "ujian_lisan"))) {
            if (Json.str(o, "_form").equals(form) && Json.str(o, "pid_usulan").equals(pidUsulan)
                    && Json.str(o, asAssessor ? "nrp_asesor" : "nrp").equals(Json.str(user, "nrp"))) return o;
        }
        return null;
    }

    /** The hub's task form code that opens the exam (81 for FR.IA.01, 83 for FR.IA.03, 87 for FR.IA.07, 80 for FR.IA.08, 89 for FR.IA.09). */
    private static int taskCode(String form) {
        return "01".equals(form) ? 81 : "03".equals(form) ? 83 : "07".equals(form) ? 87 : "08".equals(form) ? 80 : 89;
    }

    /** The hub's task that hands the sent exam to its candidate. */
    private void candidateTask(String form, JsonObject o) {
        JsonObject task = new JsonObject();
        task.addProperty("_nrp", Json.str(o, "nrp"));
        task.addProperty("_profile", 2);
        task.addProperty("judul_skema", Json.str(o, "judul_skema"));
        task.addProperty("remark", "Tanggapi FR.IA." + form);
        task.addProperty("form_code", taskCode(form));
        task.addProperty("pid_usulan", Json.str(o, "pid_usulan"));
        Json.array(data, "lsp_tasks").add(task);
    }

    /**
     * ?pid_usulan=: the observation checklist FR.IA.01 of a request whose assessor or candidate the caller is: the
     * header, each element with its KUK and benchmark (is_competent as the assessor judged it), the assessor's note and
     * the result. The candidate's is refused until the assessor sent it.
     */
    private JsonElement observation(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String pidUsulan = call.query("pid_usulan");
        JsonObject o = ownExam("01", user, pidUsulan, true);
        if (o == null) {
            o = ownExam("01", user, pidUsulan, false);
            if (o == null) return Json.result(false, "FR.IA.01 " + pidUsulan + " tidak ditemukan");
            if (!o.has("_kompeten")) return Json.result(false, "FR.IA.01 belum dikirim asesor");
        }
        JsonObject header = new JsonObject();
        for (String key : new String[] {"pid_usulan", "dstrct_code", "skema_welneza", "judul_skema", "tuk", "metode_ujian", "nrp_asesor", "nama_asesi", "nama_asesor", "aktual_welneza"}) {
            header.addProperty(key, Json.str(o, key));
        }
        header.addProperty("nrp_asesi", Json.str(o, "nrp"));
        JsonArray content = new JsonArray();
        for (JsonObject e : Json.objects(Json.array(o, "content"))) {
            JsonObject row = e.deepCopy();
            row.addProperty("is_competent", o.has("_elemen") && o.getAsJsonObject("_elemen").has(Json.str(e, "pid"))
                    && o.getAsJsonObject("_elemen").get(Json.str(e, "pid")).getAsBoolean());
            content.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("header_Info_Pelaksanaan", header);
        answer.add("content", content);
        answer.addProperty("remark_asesor", Json.str(o, "_catatan"));
        if (o.has("_kompeten")) answer.addProperty("status_kompetensi_asesi", o.get("_kompeten").getAsBoolean() ? "Kompeten" : "Belum Kompeten");
        return answer;
    }

    /** ?pid_usulan=: the demonstration FR.IA.02 of a request whose assessor or candidate the caller is: header, scenario and work steps. */
    private JsonElement demonstration(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String pidUsulan = call.query("pid_usulan");
        JsonObject o = ownExam("02", user, pidUsulan, true);
        if (o == null) o = ownExam("02", user, pidUsulan, false);
        if (o == null) return Json.result(false, "FR.IA.02 " + pidUsulan + " tidak ditemukan");
        JsonObject header = new JsonObject();
        for (String key : new String[] {"pid_usulan", "dstrct_code", "skema_welneza", "judul_skema", "tuk", "metode_ujian", "nrp_asesor", "nama_asesi", "nama_asesor", "aktual_welneza"}) {
            header.addProperty(key, Json.str(o, key));
        }
        header.addProperty("nrp_asesi", Json.str(o, "nrp"));
        JsonObject answer = Json.result(true, "");
        answer.add("header_info", header);
        answer.addProperty("skenario", Json.str(o, "skenario"));
        answer.addProperty("langkah_kerja", Json.str(o, "langkah_kerja"));
        return answer;
    }

    /** ?pid_usulan=: the assessor sends the held demonstration, once. */
    private JsonElement submitDemonstration(Call call) throws Refusal {
        JsonObject o = ownExam("02", store.user(call), call.query("pid_usulan"), true);
        if (o == null) return Json.result(false, "Hanya asesor usulan " + call.query("pid_usulan") + " yang dapat mengirim FR.IA.02");
        if (o.has("_dikirim")) return Json.result(false, "FR.IA.02 " + Json.str(o, "pid_usulan") + " sudah dikirim");
        o.addProperty("_dikirim", true);
        return Json.result(true, "FR.IA.02 " + Json.str(o, "pid_usulan") + " terkirim");
    }

    /** The assessor's checklist (pid_usulan, result, remarks, data: pid, is_kompeten), once: every element needs its verdict. */
    private JsonElement submitObservation(Call call) throws Refusal {
        JsonObject body = call.json().getAsJsonObject();
        JsonObject o = ownExam("01", store.user(call), Json.str(body, "pid_usulan"), true);
        if (o == null) return Json.result(false, "Hanya asesor usulan " + Json.str(body, "pid_usulan") + " yang dapat mengisi FR.IA.01");
        if (o.has("_kompeten")) return Json.result(false, "FR.IA.01 " + Json.str(o, "pid_usulan") + " sudah dikirim");
        JsonObject verdicts = new JsonObject();
        for (JsonObject v : Json.objects(Json.array(body, "data"))) {
            verdicts.addProperty(Json.str(v, "pid"), v.has("is_kompeten") && v.get("is_kompeten").getAsBoolean());
        }
        for (JsonObject e : Json.objects(Json.array(o, "content"))) {
            if (!verdicts.has(Json.str(e, "pid"))) return Json.result(false, "Elemen " + Json.str(e, "elemen") + " belum dinilai");
        }
        o.add("_elemen", verdicts);
        o.addProperty("_catatan", Json.str(body, "remarks"));
        o.addProperty("_kompeten", body.has("result") && body.get("result").getAsBoolean());
        candidateTask("01", o);
        return Json.result(true, "FR.IA.01 " + Json.str(o, "pid_usulan") + " terkirim ke asesi");
    }

    /**
     * ?pid_usulan=: the exam's header and questions as the assessor (with the answer's key points) or the candidate sees
     * them (the interview with the candidate's portfolio documents, data); with the assessor's response and
     * recommendation (status) once sent, and the result (hasil_akhir). The
     * candidate's is refused until the assessor sent it.
     */
    private JsonElement exam(String form, Call call, boolean asAssessor) throws Refusal {
        String name = "FR.IA." + form + " ";
        JsonObject o = ownExam(form, store.user(call), call.query("pid_usulan"), asAssessor);
        if (o == null) return Json.result(false, name + call.query("pid_usulan") + " tidak ditemukan");
        if (!asAssessor && !o.has("_kompeten")) return Json.result(false, name + "belum dikirim asesor");
        JsonObject header = new JsonObject();
        for (String key : new String[] {"pid_usulan", "dstrct_code", "skema_welneza", "judul_skema", "tuk", "metode_ujian", "nrp_asesor", "nama_asesi", "nama_asesor", "aktual_welneza"}) {
            header.addProperty(key, Json.str(o, key));
        }
        header.addProperty("nrp_asesi", Json.str(o, "nrp"));
        JsonArray questions = new JsonArray();
        for (JsonObject q : Json.objects(Json.array(o, "pertanyaan"))) {
            JsonObject row = q.deepCopy();
            if (!asAssessor) row.remove("jawaban");
            if (o.has("_jawab")) {
                for (JsonObject a : Json.objects(Json.array(o, "_jawab"))) {
                    if (Json.num(a, "id") == Json.num(q, "id")) {
                        row.addProperty("tanggapan", Json.str(a, "tanggapan"));
                        row.addProperty("status", a.get("kompeten").getAsBoolean() ? "Kompeten" : "Belum Kompeten");
                    }
                }
            }
            questions.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("header_info", header);
        answer.add("pertanyaan", questions);
        if (o.has("_kompeten")) answer.addProperty("hasil_akhir", o.get("_kompeten").getAsBoolean() ? "Kompeten" : "Belum Kompeten");
        if (o.has("_catatan")) answer.addProperty("note_asesor", Json.str(o, "_catatan"));
        if (o.has("dokumen")) answer.add("data", Json.array(o, "dokumen").deepCopy());
        return answer;
    }

    /** The exam's recording (multipart: token and "files"; ?pid_usulan=&nrp=): only the request's assessor, before the exam is sent. */
    private JsonElement uploadRecording(String form, Call call) throws Refusal {
        String[] sent = tokenAndFile(call);
        JsonObject user = store.user(sent[0]);
        JsonObject o = ownExam(form, user, call.query("pid_usulan"), true);
        if (o == null) return Json.result(false, "Hanya asesor usulan " + call.query("pid_usulan") + " yang dapat mengunggah rekaman");
        if (o.has("_kompeten")) return Json.result(false, "FR.IA." + form + " " + Json.str(o, "pid_usulan") + " sudah dikirim");
        if (sent[1] == null || sent[1].isEmpty()) return Json.result(false, "File rekaman tidak ada");
        o.addProperty("_rekaman", sent[1]);
        return Json.result(true, "Rekaman " + sent[1] + " tersimpan");
    }

    /**
     * The assessor's exam (pid_usulan, is_kompeten, jawab: id, tanggapan, kompeten), once, after the recording: every
     * question needs a response; the candidate then gets the exam's task. The interview (09) sends its answers as
     * pertanyaan, with the assessor's note (note_asesor), and has no recording.
     */
    private JsonElement submitExam(String form, Call call) throws Refusal {
        String name = "FR.IA." + form + " ";
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject o = ownExam(form, user, Json.str(body, "pid_usulan"), true);
        if (o == null) return Json.result(false, name + Json.str(body, "pid_usulan") + " tidak ditemukan");
        if (o.has("_kompeten")) return Json.result(false, name + Json.str(o, "pid_usulan") + " sudah dikirim");
        boolean interview = "09".equals(form);
        if (!interview && !o.has("_rekaman")) return Json.result(false, "Rekaman ujian belum diunggah");
        String answers = interview ? "pertanyaan" : "jawab";
        java.util.Set<Integer> answered = new java.util.HashSet<>();
        for (JsonObject a : Json.objects(Json.array(body, answers))) {
            if (!Json.str(a, "tanggapan").trim().isEmpty()) answered.add(Json.num(a, "id"));
        }
        for (JsonObject q : Json.objects(Json.array(o, "pertanyaan"))) {
            if (!answered.contains(Json.num(q, "id"))) return Json.result(false, "Tanggapan pertanyaan " + Json.num(q, "id") + " belum diisi");
        }
        o.add("_jawab", Json.array(body, answers).deepCopy());
        if (interview) o.addProperty("_catatan", Json.str(body, "note_asesor"));
        o.addProperty("_kompeten", body.has("is_kompeten") && body.get("is_kompeten").getAsBoolean());
        candidateTask(form, o);
        return Json.result(true, name + Json.str(o, "pid_usulan") + " terkirim ke asesi");
    }

    /** The candidate agrees or not (pid_usulan, is_setuju) to the sent exam, once; the task leaves the candidate's list. */
    private JsonElement answerExam(String form, Call call) throws Refusal {
        String name = "FR.IA." + form + " ";
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject o = ownExam(form, user, Json.str(body, "pid_usulan"), false);
        if (o == null) return Json.result(false, name + Json.str(body, "pid_usulan") + " tidak ditemukan");
        if (!o.has("_kompeten")) return Json.result(false, name + "belum dikirim asesor");
        if (o.has("_setuju")) return Json.result(false, "Tanggapan " + name + "sudah dikirim");
        o.addProperty("_setuju", body.has("is_setuju") && body.get("is_setuju").getAsBoolean());
        JsonArray tasks = Json.array(data, "lsp_tasks");
        for (JsonObject t : Json.objects(tasks)) {
            if (Json.num(t, "form_code") == taskCode(form) && Json.str(t, "pid_usulan").equals(Json.str(o, "pid_usulan"))) tasks.remove(t);
        }
        return Json.result(true, "Tanggapan " + name + Json.str(o, "pid_usulan") + " terkirim");
    }

    /**
     * ?pid_usulan=: the portfolio verification FR.IA.08 of a request whose assessor or candidate the caller is: the
     * header, the documents (with the assessor's four checks once sent) and the result (hasil). The candidate's is
     * refused until the assessor sent it.
     */
    private JsonElement portfolio(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String pidUsulan = call.query("pid_usulan");
        JsonObject o = ownExam("08", user, pidUsulan, true);
        if (o == null) {
            o = ownExam("08", user, pidUsulan, false);
            if (o == null) return Json.result(false, "FR.IA.08 " + pidUsulan + " tidak ditemukan");
            if (!o.has("_hasil")) return Json.result(false, "FR.IA.08 belum dikirim asesor");
        }
        JsonObject header = new JsonObject();
        for (String key : new String[] {"pid_usulan", "skema_welneza", "judul_skema", "nama_asesi", "nama_asesor"}) {
            header.addProperty(key, Json.str(o, key));
        }
        JsonArray documents = new JsonArray();
        for (JsonObject d : Json.objects(Json.array(o, "dokumen"))) {
            JsonObject row = d.deepCopy();
            if (o.has("_cek")) {
                for (JsonObject c : Json.objects(Json.array(o, "_cek"))) {
                    if (!Json.str(c, "pid").equals(Json.str(d, "pid"))) continue;
                    for (String check : new String[] {"valid", "asli", "terkini", "memadai"}) {
                        row.addProperty(check, c.has(check) && c.get(check).getAsBoolean());
                    }
                }
            }
            documents.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("header_info", header);
        answer.add("data", documents);
        if (o.has("_hasil")) answer.addProperty("hasil", Json.str(o, "_hasil"));
        return answer;
    }

    /** The assessor's verification (pid_usulan, result, data: pid and the four checks), once, with every document checked; the candidate then gets the task 80. */
    private JsonElement submitPortfolio(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject o = ownExam("08", user, Json.str(body, "pid_usulan"), true);
        if (o == null) return Json.result(false, "FR.IA.08 " + Json.str(body, "pid_usulan") + " tidak ditemukan");
        if (o.has("_hasil")) return Json.result(false, "FR.IA.08 " + Json.str(o, "pid_usulan") + " sudah dikirim");
        java.util.Set<String> checked = new java.util.HashSet<>();
        for (JsonObject c : Json.objects(Json.array(body, "data"))) checked.add(Json.str(c, "pid"));
        for (JsonObject d : Json.objects(Json.array(o, "dokumen"))) {
            if (!checked.contains(Json.str(d, "pid"))) return Json.result(false, "Dokumen " + Json.str(d, "dokumen") + " belum diverifikasi");
        }
        o.add("_cek", Json.array(body, "data").deepCopy());
        o.addProperty("_hasil", Json.str(body, "result"));
        candidateTask("08", o);
        return Json.result(true, "FR.IA.08 " + Json.str(o, "pid_usulan") + " terkirim ke asesi");
    }

    /** The candidate agrees or not (?pid_usulan=&is_setuju=) to the sent verification, once; the task leaves the candidate's list. */
    private JsonElement answerPortfolio(Call call) throws Refusal {
        JsonObject o = ownExam("08", store.user(call), call.query("pid_usulan"), false);
        if (o == null) return Json.result(false, "FR.IA.08 " + call.query("pid_usulan") + " tidak ditemukan");
        if (!o.has("_hasil")) return Json.result(false, "FR.IA.08 belum dikirim asesor");
        if (o.has("_setuju")) return Json.result(false, "Tanggapan FR.IA.08 sudah dikirim");
        o.addProperty("_setuju", Boolean.parseBoolean(call.query("is_setuju")));
        JsonArray tasks = Json.array(data, "lsp_tasks");
        for (JsonObject t : Json.objects(tasks)) {
            if (Json.num(t, "form_code") == 80 && Json.str(t, "pid_usulan").equals(Json.str(o, "pid_usulan"))) tasks.remove(t);
        }
        return Json.result(true, "Tanggapan FR.IA.08 " + Json.str(o, "pid_usulan") + " terkirim");
    }

    /**
     * ?pid_usulan=: the third-party verification FR.IA.10 of a request whose assessor the caller is: the header and the
     * questions (content: pid, pertanyaan, jenis_desc spinner or text); refused once sent.
     */
    private JsonElement thirdParty(Call call) throws Refusal {
        String pidUsulan = call.query("pid_usulan");
        JsonObject o = ownExam("10", store.user(call), pidUsulan, true);
        if (o == null) return Json.result(false, "FR.IA.10 " + pidUsulan + " tidak ditemukan");
        if (o.has("_dikirim")) return Json.result(false, "FR.IA.10 " + pidUsulan + " sudah dikirim");
        JsonObject header = new JsonObject();
        for (String key : new String[] {"pid_usulan", "skema_welneza", "judul_skema", "nama_asesi", "nama_asesor"}) {
            header.addProperty(key, Json.str(o, key));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("header_info", header);
        answer.add("content", Json.array(o, "content").deepCopy());
        return answer;
    }

    /** The assessor's answers (pid_usulan, jawab: pid and jawaban, true or false for a spinner question), once, every question answered; the package is then complete. */
    private JsonElement submitThirdParty(Call call) throws Refusal {
        JsonObject body = call.json().getAsJsonObject();
        JsonObject o = ownExam("10", store.user(call), Json.str(body, "pid_usulan"), true);
        if (o == null) return Json.result(false, "FR.IA.10 " + Json.str(body, "pid_usulan") + " tidak ditemukan");
        if (o.has("_dikirim")) return Json.result(false, "FR.IA.10 " + Json.str(o, "pid_usulan") + " sudah dikirim");
        java.util.Map<String, String> answers = new java.util.HashMap<>();
        for (JsonObject j : Json.objects(Json.array(body, "jawab"))) answers.put(Json.str(j, "pid"), Json.str(j, "jawaban"));
        for (JsonObject q : Json.objects(Json.array(o, "content"))) {
            String a = answers.get(Json.str(q, "pid"));
            boolean spinner = "spinner".equalsIgnoreCase(Json.str(q, "jenis_desc"));
            if (a == null || a.trim().isEmpty() || (spinner && !a.equals("true") && !a.equals("false"))) {
                return Json.result(false, "Pertanyaan " + Json.str(q, "pertanyaan") + " belum dijawab");
            }
        }
        o.add("_jawab", Json.array(body, "jawab").deepCopy());
        o.addProperty("_dikirim", true);
        return Json.result(true, "FR.IA.10 " + Json.str(o, "pid_usulan") + " terkirim");
    }

    /** The certification requests whose validator the caller is and that are not validated yet. */
    private JsonElement requestsToValidate(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "permohonan"))) {
            if (!Json.str(r, "_validator").equals(Json.str(user, "nrp")) || r.has("_validasi")) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[] {"pid_usulan", "nrp", "nama", "dstrct_code", "posisi", "skema_welneza", "judul_skema", "plan_jadwal"}) {
                row.addProperty(key, Json.str(r, key));
            }
            list.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.addProperty("count", list.size());
        answer.add("data", list);
        return answer;
    }

    /** The request of the candidate or its validator: null otherwise. */
    private JsonObject ownRequest(JsonObject user, String pidUsulan) {
        for (JsonObject r : Json.objects(Json.array(data, "permohonan"))) {
            if (Json.str(r, "pid_usulan").equals(pidUsulan)
                    && (Json.str(r, "nrp").equals(Json.str(user, "nrp")) || Json.str(r, "_validator").equals(Json.str(user, "nrp")))) return r;
        }
        return null;
    }

    /** ?nrp_asesi=&skema_welneza=: the candidate's personal data, the purposes (the chosen one selected) and the scheme's units. */
    private JsonElement requestDetail(Call call) throws Refusal {
        JsonObject user = store.user(call);
        for (JsonObject r : Json.objects(Json.array(data, "permohonan"))) {
            if (!Json.str(r, "nrp").equals(call.query("nrp_asesi")) || !Json.str(r, "skema_welneza").equals(call.query("skema_welneza"))) continue;
            if (ownRequest(user, Json.str(r, "pid_usulan")) == null) break;
            JsonObject personal = personalOf(Json.str(r, "nrp"));
            personal.addProperty("nrp", Json.str(r, "nrp"));
            personal.addProperty("nama", Json.str(r, "nama"));
            JsonArray personalData = new JsonArray();
            personalData.add(personal);
            JsonArray purposes = new JsonArray();
            for (JsonObject t : Json.objects(Json.array(data, "tujuan_asesmen"))) {
                JsonObject purpose = t.deepCopy();
                purpose.addProperty("is_selected", r.has("_tujuan") && Json.num(r, "_tujuan") == Json.num(t, "id"));
                purposes.add(purpose);
            }
            JsonObject answer = Json.result(true, "");
            answer.add("personal_data", personalData);
            answer.add("tujuan", purposes);
            answer.add("unit_kompetensi", Json.array(r, "unit_kompetensi"));
            return answer;
        }
        return Json.result(false, "Permohonan " + call.query("nrp_asesi") + " skema " + call.query("skema_welneza") + " tidak ditemukan");
    }

    /** A candidate's personal data as kept (a copy; empty before they first send it). */
    private JsonObject personalOf(String nrp) {
        JsonObject all = data.getAsJsonObject("personal_data");
        return all.has(nrp) ? all.getAsJsonObject(nrp).deepCopy() : new JsonObject();
    }

    /** The caller's own personal data (data: one row), with the employee record's NRP and name. */
    private JsonElement personalData(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject personal = personalOf(Json.str(user, "nrp"));
        personal.addProperty("nrp", Json.str(user, "nrp"));
        personal.addProperty("nama", Json.str(user, "name"));
        JsonArray list = new JsonArray();
        list.add(personal);
        JsonObject answer = Json.result(true, "");
        answer.add("data", list);
        return answer;
    }

    /**
     * The caller's personal data, sent by themselves only, every field filled and the birth day a real day
     * (yyyy-MM-dd); it is kept, their proposals count as complete and their personal data tasks (form_code 2) end.
     */
    private JsonElement submitPersonalData(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        if (!Json.str(body, "nrp").equals(Json.str(user, "nrp"))) return Json.result(false, "Personal data hanya dapat diisi oleh pemiliknya");
        JsonObject personal = new JsonObject();
        for (String key : new String[] {"ktp", "tgl_lahir", "gender", "kebangsaan", "alamat", "phone", "email", "sekolah", "perusahaan", "alamat_kantor", "jabatan"}) {
            if (Json.str(body, key).trim().isEmpty()) return Json.result(false, "Personal data belum lengkap: " + key);
            personal.addProperty(key, Json.str(body, key).trim());
        }
        try {
            day().parse(Json.str(personal, "tgl_lahir"));
        } catch (ParseException e) {
            return Json.result(false, "Tanggal lahir harus yyyy-MM-dd");
        }
        data.getAsJsonObject("personal_data").add(Json.str(user, "nrp"), personal);
        for (JsonObject u : Json.objects(Json.array(data, "usulan"))) {
            if (Json.str(u, "nrp").equals(Json.str(user, "nrp"))) u.addProperty("_lengkap", true);
        }
        JsonArray tasks = Json.array(data, "lsp_tasks");
        for (int i = tasks.size() - 1; i >= 0; i--) {
            JsonObject t = tasks.get(i).getAsJsonObject();
            if (Json.str(t, "_nrp").equals(Json.str(user, "nrp")) && Json.num(t, "form_code") == 2) tasks.remove(i);
        }
        return Json.result(true, "Personal data tersimpan");
    }

    /** ?pid_usulan=: the request's basic and other requirements, with the files uploaded for them. */
    private JsonElement requirements(Call call) throws Refusal {
        JsonObject r = ownRequest(store.user(call), call.query("pid_usulan"));
        if (r == null) return Json.result(false, "Permohonan " + call.query("pid_usulan") + " tidak ditemukan");
        JsonObject answer = Json.result(true, "");
        answer.add("syarat_dasar", Json.array(r, "syarat_dasar"));
        answer.addProperty("syarat_dasar_count", Json.array(r, "syarat_dasar").size());
        answer.add("syarat_lain", Json.array(r, "syarat_lain"));
        answer.addProperty("syarat_lain_count", Json.array(r, "syarat_lain").size());
        answer.addProperty("need_syarat_lain", Json.array(r, "syarat_lain").size() > 0);
        return answer;
    }

    /** ?pid_usulan=&catatan=&catatan_lain=: the validator's recommendation (1 accepted, 0 refused) with its note, once. */
    private JsonElement validateRequest(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject r = ownRequest(user, call.query("pid_usulan"));
        if (r == null || !Json.str(r, "_validator").equals(Json.str(user, "nrp"))) return Json.result(false, "Anda bukan validator permohonan " + call.query("pid_usulan"));
        if (r.has("_validasi")) return Json.result(false, "Permohonan " + call.query("pid_usulan") + " sudah divalidasi");
        String note = call.query("catatan") == null ? "" : call.query("catatan").trim();
        if (note.isEmpty()) return Json.result(false, "Rekomendasi LSP harus diisi");
        if (!"1".equals(call.query("catatan_lain")) && !"0".equals(call.query("catatan_lain"))) return Json.result(false, "Rekomendasi tidak dikenal");
        JsonObject validation = new JsonObject();
        validation.addProperty("catatan", note);
        validation.addProperty("diterima", "1".equals(call.query("catatan_lain")));
        r.add("_validasi", validation);
        return Json.result(true, "Permohonan " + call.query("pid_usulan") + " tervalidasi");
    }

    /** ?pid_usulan=&metode_ujian=&tujuan_assesmen=&syarat_lain=: the candidate's own request sent with its purpose and exam method. */
    private JsonElement submitRequest(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject r = ownRequest(user, call.query("pid_usulan"));
        if (r == null || !Json.str(r, "nrp").equals(Json.str(user, "nrp"))) return Json.result(false, "Permohonan " + call.query("pid_usulan") + " bukan milik Anda");
        if (r.has("_validasi")) return Json.result(false, "Permohonan " + call.query("pid_usulan") + " sudah divalidasi");
        String purpose = String.valueOf(call.query("tujuan_assesmen"));
        boolean known = false;
        for (JsonObject t : Json.objects(Json.array(data, "tujuan_asesmen"))) known |= Json.str(t, "id").equals(purpose);
        if (!known) return Json.result(false, "Tujuan asesmen tidak dikenal");
        for (JsonObject s : Json.objects(Json.array(r, "syarat_dasar"))) {
            if (Json.str(s, "file_path").isEmpty()) return Json.result(false, "Persyaratan " + Json.str(s, "syarat") + " belum diunggah");
        }
        r.addProperty("_tujuan", Integer.parseInt(purpose));
        r.addProperty("_metode", call.query("metode_ujian"));
        return Json.result(true, "Permohonan " + call.query("pid_usulan") + " terkirim");
    }

    /** Multipart token and files, ?pid=&nrp=: a requirement's file of the caller's own request. */
    private JsonElement uploadRequirement(Call call) throws Refusal {
        String[] sent = tokenAndFile(call);
        JsonObject user = store.user(sent[0]);
        if (sent[1] == null || sent[1].isEmpty()) return Json.result(false, "File persyaratan tidak ada");
        for (JsonObject r : Json.objects(Json.array(data, "permohonan"))) {
            if (!Json.str(r, "nrp").equals(Json.str(user, "nrp"))) continue;
            for (String list : new String[] {"syarat_dasar", "syarat_lain"}) {
                for (JsonObject s : Json.objects(Json.array(r, list))) {
                    if (!Json.str(s, "pid").equals(call.query("pid"))) continue;
                    String ext = sent[1].substring(sent[1].lastIndexOf('.') + 1);
                    s.addProperty("file_path", "https://file.company.example/LSP_Mi/syarat/" + sent[1]);
                    s.addProperty("ekstensi", ext);
                    s.addProperty("is_pdf", "pdf".equalsIgnoreCase(ext) ? 1 : 0);
                    return Json.result(true, "Persyaratan " + sent[1] + " tersimpan");
                }
            }
        }
        return Json.result(false, "Persyaratan " + call.query("pid") + " bukan milik Anda");
    }

    /**
     * ?pid_usulan=: the exam packages of a request whose assessor or candidate the caller is (count, data): one a form of
     * its exams (ujian_lisan), each with the form's name (paket_soal), description, icon and the screens of the assessor and
     * of the candidate (paket_soal), complete once its assessor has sent it; a request of others is refused.
     */
    private JsonElement examPackages(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String pidUsulan = call.query("pid_usulan");
        JsonArray list = new JsonArray();
        boolean others = false;
        for (JsonObject o : Json.objects(Json.array(data, "ujian_lisan"))) {
            if (!Json.str(o, "pid_usulan").equals(pidUsulan)) continue;
            if (!Json.str(o, "nrp").equals(Json.str(user, "nrp")) && !Json.str(o, "nrp_asesor").equals(Json.str(user, "nrp"))) {
                others = true;
                continue;
            }
            for (JsonObject p : Json.objects(Json.array(data, "paket_soal"))) {
                if (!Json.str(p, "_form").equals(Json.str(o, "_form"))) continue;
                JsonObject row = Json.view(p);
                row.addProperty("pid_usulan", pidUsulan);
                row.addProperty("is_acessor_complete", o.has("_kompeten") || o.has("_dikirim") || o.has("_hasil"));
                list.add(row);
            }
        }
        if (others && list.size() == 0) return Json.result(false, "Usulan " + pidUsulan + " bukan milik Anda");
        JsonObject answer = Json.result(true, "");
        answer.addProperty("count", list.size());
        answer.add("data", list);
        return answer;
    }

    /** Whether the caller holds the LSP profile. */
    private boolean holds(JsonObject user, int profile) {
        for (JsonObject p : Json.objects(profiles(user))) if (Json.num(p, "profile") == profile) return true;
        return false;
    }

    /** Today's midnight, the first day an exam may be set on. */
    private static long today() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today.getTimeInMillis();
    }

    private String assessorName(String nrp) {
        for (JsonObject a : Json.objects(Json.array(data, "asesor"))) if (Json.str(a, "nrp").equals(nrp)) return Json.str(a, "nama");
        return "";
    }

    /**
     * ?profile=: the approved proposals (usulan) still without their exam day or assessor (count, data: the candidate, the
     * scheme, the day set so far or the one its assessor proposed instead, and the assessor) and the TUK names (dataTuk); scheduling is the Admin LSP's (profile 3).
     */
    private JsonElement toSchedule(Call call) throws Refusal {
        JsonObject user = store.user(call);
        int profile = call.queryInt("profile", -1);
        if (!holds(user, profile)) return Json.result(false, "Anda tidak memiliki profile LSP " + call.query("profile"));
        if (profile != 3) return Json.result(false, "Penjadwalan hanya untuk Admin LSP");
        JsonArray list = new JsonArray();
        for (JsonObject u : Json.objects(Json.array(data, "usulan"))) {
            if (!"approved".equals(Json.str(u, "status")) || (u.has("_tgl_tes") && !Json.str(u, "_asesor_nrp").isEmpty())) continue;
            JsonObject row = new JsonObject();
            for (String k : new String[] {"pid_usulan", "nrp", "nama", "posisi", "judul_skema", "skema_welneza"}) row.addProperty(k, Json.str(u, k));
            if (u.has("_tgl_tes") || u.has("_tgl_usulan")) row.addProperty("aktual_welneza", Json.str(u, u.has("_tgl_tes") ? "_tgl_tes" : "_tgl_usulan"));
            if (!Json.str(u, "_asesor_nrp").isEmpty()) {
                row.addProperty("nrp_asesor", Json.str(u, "_asesor_nrp"));
                row.addProperty("nama_asesor", assessorName(Json.str(u, "_asesor_nrp")));
            }
            list.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.addProperty("count", list.size());
        answer.add("data", list);
        answer.add("dataTuk", Json.array(data, "tuk").deepCopy());
        return answer;
    }

    /**
     * Body ClsPenjadwalanKandidatUsulan: the Admin LSP sets an approved proposal's exam day (from today on) and its assessor
     * (one licensed for the scheme) at a known TUK; a day or an assessor may stay as it was. Once both are set the proposal
     * leaves the list, its exam shows in the assessor's schedule (LihatJadwal) and the assessor gets its assignment letter (SPT).
     */
    private JsonElement scheduleCandidate(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        if (!holds(user, 3)) return Json.result(false, "Penjadwalan hanya untuk Admin LSP");
        JsonObject u = null;
        for (JsonObject c : Json.objects(Json.array(data, "usulan"))) {
            if (Json.str(c, "pid_usulan").equals(Json.str(body, "pid_usulan")) && Json.str(c, "nrp").equals(Json.str(body, "nrp_kandidat"))
                    && "approved".equals(Json.str(c, "status"))) u = c;
        }
        if (u == null || (u.has("_tgl_tes") && !Json.str(u, "_asesor_nrp").isEmpty())) {
            return Json.result(false, "Usulan " + Json.str(body, "pid_usulan") + " tidak menunggu penjadwalan");
        }
        if (!Json.array(data, "tuk").contains(new com.google.gson.JsonPrimitive(Json.str(body, "tuk")))) return Json.result(false, "TUK " + Json.str(body, "tuk") + " tidak dikenal");
        String asesor = Json.str(body, "nrp_asesor").isEmpty() ? Json.str(u, "_asesor_nrp") : Json.str(body, "nrp_asesor");
        String day = Json.str(body, "tgl_tes");
        if (asesor.isEmpty() && day.isEmpty()) return Json.result(false, "Silahkan mengisi Tanggal Welneza atau Pilih Sertifikator");
        if (!asesor.isEmpty()) {
            boolean licensed = false;
            for (JsonObject a : Json.objects(Json.array(data, "asesor"))) {
                licensed |= Json.str(a, "nrp").equals(asesor) && Json.array(a, "_skema").contains(new com.google.gson.JsonPrimitive(Json.str(u, "skema_welneza")));
            }
            if (!licensed) return Json.result(false, "Asesor " + asesor + " tidak berlisensi untuk " + Json.str(u, "skema_welneza"));
        }
        if (!day.isEmpty()) {
            try {
                if (day().parse(day).getTime() < today()) return Json.result(false, "Tanggal " + day + " sudah lewat");
            } catch (ParseException e) {
                return Json.result(false, "Tanggal " + day + " harus yyyy-MM-dd");
            }
            u.addProperty("_tgl_tes", day);
        }
        u.addProperty("_asesor_nrp", asesor);
        u.addProperty("_tuk", Json.str(body, "tuk"));
        if (u.has("_tgl_tes") && !asesor.isEmpty()) {
            JsonObject exam = new JsonObject();
            exam.addProperty("_asesor_nrp", asesor);
            try {
                exam.addProperty("_days_ahead", Math.round((day().parse(Json.str(u, "_tgl_tes")).getTime() - today()) / 86_400_000.0));
            } catch (ParseException e) {
                throw new IllegalStateException(e);
            }
            exam.addProperty("_plan_days_ahead", Json.num(u, "_jadwal_days_ahead"));
            exam.addProperty("kode_skema", Json.str(u, "skema_welneza"));
            for (String k : new String[] {"judul_skema", "nrp", "nama"}) exam.addProperty(k, Json.str(u, k));
            exam.addProperty("dstrct_code", Json.str(u, "dstrict"));
            exam.addProperty("_pid_usulan", Json.str(u, "pid_usulan"));
            Json.array(data, "schedules").add(exam);
            JsonObject letter = new JsonObject();
            for (String k : new String[] {"pid_usulan", "nrp", "nama", "skema_welneza", "judul_skema"}) letter.addProperty(k, Json.str(u, k));
            letter.addProperty("dstrct_code", Json.str(u, "dstrict"));
            letter.addProperty("tuk", Json.str(u, "_tuk"));
            letter.addProperty("aktual_welneza", Json.str(u, "_tgl_tes"));
            letter.addProperty("spt", "SPT-" + Json.str(u, "pid_usulan").substring(3));
            letter.addProperty("nrp_asesor", asesor);
            letter.addProperty("asesor", assessorName(asesor));
            Json.array(data, "spt").add(letter);
        }
        return Json.result(true, "Penjadwalan " + Json.str(u, "pid_usulan") + " tersimpan");
    }

    /** The caller's assignment letters (SPT) as assessor that they have not answered yet (count, data). */
    private JsonElement letters(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject l : Json.objects(Json.array(data, "spt"))) {
            if (Json.str(l, "nrp_asesor").equals(Json.str(user, "nrp")) && !l.has("_jawab")) list.add(Json.view(l));
        }
        JsonObject answer = Json.result(true, "");
        answer.addProperty("count", list.size());
        answer.add("data", list);
        return answer;
    }

    /**
     * ?pid_usulan=&is_approve=[&feedback=&tgl_feedback=]: the letter's assessor answers it once: 1 accepts its exam day, 0
     * proposes another day (from today on) with a reason; a letter from a scheduling then goes back to the Admin LSP's list
     * with the proposed day, and its exam leaves the assessor's schedule.
     */
    private JsonElement answerLetter(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String pidUsulan = call.query("pid_usulan");
        JsonObject letter = null;
        for (JsonObject l : Json.objects(Json.array(data, "spt"))) {
            if (Json.str(l, "pid_usulan").equals(pidUsulan) && Json.str(l, "nrp_asesor").equals(Json.str(user, "nrp"))) letter = l;
        }
        if (letter == null) return Json.result(false, "SPT " + pidUsulan + " bukan milik Anda");
        if (letter.has("_jawab")) return Json.result(false, "SPT " + Json.str(letter, "spt") + " sudah dijawab");
        if (call.queryInt("is_approve", -1) == 1) {
            letter.addProperty("_jawab", "konfirmasi");
            return Json.result(true, "SPT " + Json.str(letter, "spt") + " dikonfirmasi");
        }
        String reason = call.query("feedback") == null ? "" : call.query("feedback").trim();
        String day = call.query("tgl_feedback") == null ? "" : call.query("tgl_feedback");
        if (reason.isEmpty()) return Json.result(false, "Silahkan mengisi Alasan terlebih dahulu.");
        try {
            if (day().parse(day).getTime() < today()) return Json.result(false, "Tanggal " + day + " sudah lewat");
        } catch (ParseException e) {
            return Json.result(false, "Tanggal " + day + " harus yyyy-MM-dd");
        }
        letter.addProperty("_jawab", "feedback");
        letter.addProperty("_alasan", reason);
        letter.addProperty("_tgl_usulan", day);
        for (JsonObject u : Json.objects(Json.array(data, "usulan"))) {
            if (!Json.str(u, "pid_usulan").equals(pidUsulan) || !u.has("_tgl_tes")) continue;
            u.remove("_tgl_tes");
            u.addProperty("_tgl_usulan", day);
            JsonArray schedules = Json.array(data, "schedules");
            for (JsonObject s : Json.objects(schedules)) if (Json.str(s, "_pid_usulan").equals(pidUsulan)) schedules.remove(s);
        }
        return Json.result(true, "Usulan tanggal SPT " + Json.str(letter, "spt") + " terkirim");
    }

    /** The assessment whose process the caller, its assessor, still has to review (FR.AK.06); null otherwise. */
    private JsonObject openReview(JsonObject user, String pidUsulan) {
        for (JsonObject r : Json.objects(Json.array(data, "tinjauan"))) {
            if (Json.str(r, "pid_usulan").equals(pidUsulan) && Json.str(r, "nrp_asesor").equals(Json.str(user, "nrp")) && !r.has("_tinjauan")) return r;
        }
        return null;
    }

    /** The assessments whose process the caller still has to review (count, data), without their units. */
    private JsonElement reviews(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "tinjauan"))) {
            if (openReview(user, Json.str(r, "pid_usulan")) == null) continue;
            JsonObject row = Json.view(r);
            row.remove("unit");
            list.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.addProperty("count", list.size());
        answer.add("data", list);
        return answer;
    }

    /** ?pid_usulan=: the scheme's units of an assessment the caller still has to review. */
    private JsonElement reviewDetail(Call call) throws Refusal {
        JsonObject r = openReview(store.user(call), call.query("pid_usulan"));
        if (r == null) return Json.result(false, "Tinjauan " + call.query("pid_usulan") + " tidak ditemukan");
        JsonObject answer = Json.result(true, "");
        answer.add("unit", Json.array(r, "unit").deepCopy());
        return answer;
    }

    /** Body pid_usulan, catatan (LSPReturnValue, its message in information): the review, once; the recommendation needed, as the form checks. */
    private JsonElement review(Call call) throws Refusal {
        JsonObject body = call.json().getAsJsonObject();
        JsonObject r = openReview(store.user(call), Json.str(body, "pid_usulan"));
        JsonObject answer;
        if (r == null) {
            answer = Json.result(false, "Tinjauan " + Json.str(body, "pid_usulan") + " tidak ditemukan");
        } else if (Json.str(body, "catatan").trim().isEmpty()) {
            answer = Json.result(false, "Rekomendasi untuk peningkatan wajib diisi");
        } else {
            r.addProperty("_tinjauan", Json.str(body, "catatan"));
            answer = Json.result(true, "Tinjauan " + Json.str(body, "pid_usulan") + " tersimpan");
        }
        answer.addProperty("information", Json.str(answer, "remarks"));
        return answer;
    }

    /** ?employee_name=: the employees whose name or NRP holds it (employee: nrp, name, pos_title, distrik), and the schemes (skema). */
    private JsonElement employeesToPropose(Call call) throws Refusal {
        store.user(call);
        JsonArray employees = new JsonArray();
        for (JsonObject a : Json.objects(store.list("accounts"))) {
            if (!Json.matches(a, call.query("employee_name"), "name", "nrp")) continue;
            JsonObject e = new JsonObject();
            e.addProperty("nrp", Json.str(a, "nrp"));
            e.addProperty("name", Json.str(a, "name"));
            e.addProperty("pos_title", Json.str(a, "pos_title"));
            e.addProperty("distrik", Json.str(a, "district"));
            employees.add(e);
        }
        JsonArray skema = new JsonArray();
        for (JsonElement code : Json.array(data, "skema")) {
            JsonObject k = new JsonObject();
            k.addProperty("kode_skema", code.getAsString());
            k.addProperty("judul_skema", Json.str(data.getAsJsonObject("skema_judul"), code.getAsString()));
            skema.add(k);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("employee", employees);
        answer.add("skema", skema);
        return answer;
    }

    /** Form nrp_kanidat, skema: a known employee proposed by the caller for a known scheme, waiting, once while one is open. */
    private JsonElement proposeCandidate(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String nrp = field(call, "nrp_kanidat"), skema = field(call, "skema");
        JsonObject employee = store.accountByNrp(nrp);
        if (employee == null) return Json.result(false, "NRP " + nrp + " tidak ditemukan");
        if (!Json.array(data, "skema").contains(new com.google.gson.JsonPrimitive(skema))) return Json.result(false, "Skema sertifikasi belum dipilih");
        for (JsonObject u : Json.objects(Json.array(data, "usulan"))) {
            if (Json.str(u, "nrp").equals(nrp) && Json.str(u, "skema_welneza").equals(skema) && !"rejected".equals(Json.str(u, "status"))) {
                return Json.result(false, "NRP " + nrp + " sudah diusulkan untuk skema " + skema);
            }
        }
        JsonObject proposal = new JsonObject();
        proposal.addProperty("pid_usulan", "PU-MAN-" + (Json.array(data, "usulan").size() + 1));
        proposal.addProperty("nrp", nrp);
        proposal.addProperty("nama", Json.str(employee, "name"));
        proposal.addProperty("judul_skema", Json.str(data.getAsJsonObject("skema_judul"), skema));
        proposal.addProperty("skema_welneza", skema);
        proposal.addProperty("posisi", Json.str(employee, "pos_title"));
        proposal.addProperty("dstrict", Json.str(employee, "district"));
        proposal.addProperty("status", "waiting");
        proposal.addProperty("_lengkap", false);
        proposal.addProperty("_pengusul", Json.str(user, "nrp"));
        Json.array(data, "usulan").add(proposal);
        return Json.result(true, "Usulan " + Json.str(employee, "name") + " untuk skema " + skema + " tersimpan");
    }

    /** ?kode_skema=&metode_ujian= (1 remote, 2 face to face): the scheme's exam packages for the method, with the evidence to collect. */
    private JsonElement schemePackages(Call call) throws Refusal {
        store.user(call);
        String skema = call.query("kode_skema"), metode = call.query("metode_ujian");
        if (skema == null || !Json.array(data, "skema").contains(new com.google.gson.JsonPrimitive(skema))) return Json.result(false, "Skema " + skema + " tidak ditemukan");
        if (!"1".equals(metode) && !"2".equals(metode)) return Json.result(false, "Metode ujian " + metode + " tidak dikenal");
        JsonArray found = new JsonArray();
        for (JsonObject p : Json.objects(Json.array(data, "skema_paket"))) {
            if (!Json.str(p, "kode_skema").equals(skema) || Json.num(p, "metode_ujian") != Integer.parseInt(metode)) continue;
            JsonObject d = new JsonObject();
            d.add("paket", p.get("paket").deepCopy());
            d.addProperty("pengumpulan", Json.str(p, "pengumpulan"));
            found.add(d);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", found);
        return answer;
    }
}
