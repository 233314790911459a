package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * Moving, training and development (ApiService "ServiceMoving/..." on the app address), from the part's own data
 * file (backend/moving.json): the references of the training submission, the ADMP forms and the coaching program
 * form (each with the caller as "employee"); the caller's training registrations, where a submitted training is
 * stored, an ended training waits for its risalah (summary and action plans) and a risalah waits for its EEP (the
 * actual benefits); the ADMP JA and coaching submissions; the coaching programs, where a submitted program is the
 * caller's next regular program and marks the one it realises. Every call needs a valid session token.
 */
final class MovingRoutes {
    private static final String DATE = "yyyy-MM-dd'T'08:00:00";
    private final Store store;
    private final JsonObject data;

    MovingRoutes(Store store) {
        this.store = store;
        data = resolve(store.part("/backend/moving.json")).getAsJsonObject();
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicemoving/getreference", this::reference);
        routes.put("POST servicemoving/submitmoving", this::submitTraining);
        routes.put("GET servicemoving/getrisalahpelatihan", this::risalahList);
        routes.put("POST servicemoving/submitrisalah", this::submitRisalah);
        routes.put("GET servicemoving/getdataregistrasitraining", this::eepList);
        routes.put("POST servicemoving/submitpengisianeep", this::submitEep);
        routes.put("GET servicemoving/getreferenceadmpja", this::admpReference);
        routes.put("GET servicemoving/getreferenceadmpcoaching", this::admpReference);
        routes.put("POST servicemoving/submitadmpja", this::submitAdmpJa);
        routes.put("POST servicemoving/submitadmpcoaching", this::submitAdmpCoaching);
        routes.put("GET servicemoving/getreferencecoachingprogram", this::coachingReference);
        routes.put("POST servicemoving/submitcoachingprogram", this::submitCoachingProgram);
    }

    /** ClsRencanaPelatihan: the caller, the trainings (the caller's ATMP plan apart), destinations, speakers, lists. */
    private JsonElement reference(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject answer = Json.result(true, "Success");
        answer.add("employee", employee(user));
        answer.add("all_training", Json.array(data, "all_training").deepCopy());
        answer.add("training_atmp", ofCaller("training_atmp", user));
        for (String key : new String[]{"tujuan_luar_negeri", "tujuan_dalam_negeri", "tujuan_jobsite", "narasumber", "penyelenggara", "competency", "currency", "area"}) {
            answer.add(key, Json.array(data, key).deepCopy());
        }
        return answer;
    }

    /**
     * tbl_moving_pengajuan_pelatihan: a training request of the caller, refused without training, competency,
     * dates in order, a cost within the limit or benefits of 30 characters; stored as a registration waiting
     * for approval, with the next document number of the district.
     */
    private JsonElement submitTraining(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        if (!Json.str(sent, "NRP").equals(Json.str(user, "nrp"))) return Json.result(false, "NRP tidak sesuai dengan user login");
        for (String key : new String[]{"TRAINING_ATMP_CODE", "KOMPETENSI_CODE", "MULAI_TRAINING", "SELESAI_TRAINING", "LOKASI_TRAINING"}) {
            if (Json.str(sent, key).trim().isEmpty()) return Json.result(false, "Data " + key + " harus diisi");
        }
        if (Json.str(sent, "SELESAI_TRAINING").compareTo(Json.str(sent, "MULAI_TRAINING")) < 0) {
            return Json.result(false, "Tanggal selesai tidak boleh sebelum tanggal mulai");
        }
        if (Json.num(sent, "BIAYA") > Json.num(data, "max_biaya")) return Json.result(false, "Biaya melebihi batas maksimal");
        if (Json.str(sent, "MANFAAT_BAGI_KARYAWAN").length() < 30 || Json.str(sent, "MANFAAT_BAGI_PERUSAHAAN").length() < 30) {
            return Json.result(false, "Manfaat minimal 30 karakter");
        }
        JsonArray registrations = Json.array(data, "registrations");
        String district = Json.str(user, "district");
        int number = 1;
        for (JsonObject r : Json.objects(registrations)) if (Json.str(r, "NO_DOCUMENT").startsWith("MOV/" + district + "/")) number++;
        JsonObject row = sent.deepCopy();
        String document = String.format(Locale.ROOT, "MOV/%s/%04d", district, number);
        row.addProperty("PID_REGISTRASI_PELATIHAN", String.format(Locale.ROOT, "REG-%04d", registrations.size() + 1));
        row.addProperty("NO_DOCUMENT", document);
        row.addProperty("STATUS_DOCUMENT", "WAITING APPROVAL");
        row.addProperty("STATUS_RISALAH", "OPEN");
        row.addProperty("STATUS_EEP", "");
        row.addProperty("CREATED_DATE", Json.now());
        row.add("DETAIL", new JsonArray());
        registrations.add(row);
        JsonObject answer = Json.result(true, "Pengajuan pelatihan tersimpan");
        answer.addProperty("no_document", document);
        return answer;
    }

    /** ClsRisalahResource: the caller's approved trainings that have ended and have no risalah yet. */
    private JsonElement risalahList(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String today = today();
        JsonArray rows = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "registrations"))) {
            if (ofUser(r, user) && "APPROVED".equals(Json.str(r, "STATUS_DOCUMENT")) && "OPEN".equals(Json.str(r, "STATUS_RISALAH"))
                    && Json.str(r, "SELESAI_TRAINING").compareTo(today) < 0) {
                rows.add(withEmployee(r, user));
            }
        }
        JsonObject answer = Json.result(true, "Success");
        answer.add("data_risalah", rows);
        return answer;
    }

    /**
     * ClsSubmitRisalahAction: the summary (50 characters at least) and the action plans of an open risalah of the
     * caller; each plan needs all five fields. The registration then waits for its EEP.
     */
    private JsonElement submitRisalah(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject header = sent.has("header") && sent.get("header").isJsonObject() ? sent.getAsJsonObject("header") : null;
        JsonObject r = registration(Json.str(header, "pid_registrasi_pelatihan"), user);
        if (r == null) return Json.result(false, "Data pelatihan tidak ditemukan");
        if (!"OPEN".equals(Json.str(r, "STATUS_RISALAH"))) return Json.result(false, "Risalah sudah diisi");
        if (Json.str(header, "rangkuman_materi_pelatihan").trim().length() < 50) return Json.result(false, "Rangkuman minimal 50 karakter");
        JsonArray details = new JsonArray();
        int n = 0;
        for (JsonObject d : Json.objects(Json.array(sent, "detail"))) {
            for (String key : new String[]{"action_plan", "target_action_plan", "benefit_tangible", "benefit_intangible", "due_date"}) {
                if (Json.str(d, key).trim().isEmpty()) return Json.result(false, "Detail " + key + " harus diisi");
            }
            JsonObject row = new JsonObject();
            row.addProperty("PID_RISALAH_REGISTRATION_TRAINING", "RIS-" + Json.str(r, "PID_REGISTRASI_PELATIHAN").substring(4) + "-" + (++n));
            row.addProperty("PID_REGISTRASI_PELATIHAN", Json.str(r, "PID_REGISTRASI_PELATIHAN"));
            row.addProperty("ACTION_PLAN", Json.str(d, "action_plan"));
            row.addProperty("TARGET_ACTION_PLAN", Json.str(d, "target_action_plan"));
            row.addProperty("BENEFIT_TANGIBLE", Json.str(d, "benefit_tangible"));
            row.addProperty("BENEFIT_INTANGIBLE", Json.str(d, "benefit_intangible"));
            row.addProperty("DUE_DATE", Json.str(d, "due_date"));
            row.addProperty("STATUS", 0);
            row.addProperty("CREATED_BY", Json.str(user, "nrp"));
            row.addProperty("CREATED_DATE", Json.now());
            details.add(row);
        }
        r.addProperty("RANGKUMAN_MATERI_PELATIHAN", Json.str(header, "rangkuman_materi_pelatihan"));
        r.add("DETAIL", details);
        r.addProperty("STATUS_RISALAH", "DONE");
        JsonObject answer = Json.result(true, "Risalah tersimpan");
        answer.addProperty("no_document", Json.str(r, "NO_DOCUMENT"));
        return answer;
    }

    /** ClsPengisianEEP: the caller's trainings whose risalah is done and whose EEP is not, with their action plans. */
    private JsonElement eepList(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray rows = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, "registrations"))) {
            if (ofUser(r, user) && "DONE".equals(Json.str(r, "STATUS_RISALAH")) && !"DONE".equals(Json.str(r, "STATUS_EEP"))) {
                rows.add(withEmployee(r, user));
            }
        }
        JsonObject answer = Json.result(true, "Success");
        answer.add("data", rows);
        return answer;
    }

    /** ClsSubmitPengisianEEP: the actual benefits of every action plan of one of the caller's trainings. */
    private JsonElement submitEep(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject r = registration(Json.str(sent, "PID_REGISTRASI_PELATIHAN"), user);
        if (r == null || !"DONE".equals(Json.str(r, "STATUS_RISALAH"))) return Json.result(false, "Data risalah tidak ditemukan");
        if (Json.str(r, "STATUS_EEP").equals("DONE")) return Json.result(false, "EEP sudah diisi");
        JsonArray plans = Json.array(r, "DETAIL");
        JsonArray actuals = Json.array(sent, "DETAIL");
        if (actuals.size() != plans.size()) return Json.result(false, "Semua action plan harus diisi");
        for (JsonObject a : Json.objects(actuals)) {
            if (Json.str(a, "BENEFIT_TANGIBLE_ACTUAL").trim().isEmpty() || Json.str(a, "BENEFIT_INTANGIBLE_ACTUAL").trim().isEmpty()) {
                return Json.result(false, "Benefit aktual harus diisi");
            }
            JsonObject plan = null;
            for (JsonObject p : Json.objects(plans)) {
                if (Json.str(p, "PID_RISALAH_REGISTRATION_TRAINING").equals(Json.str(a, "PID_RISALAH_REGISTRATION_TRAINING"))) plan = p;
            }
            if (plan == null) return Json.result(false, "Action plan tidak ditemukan");
        }
        for (JsonObject a : Json.objects(actuals)) {
            for (JsonObject p : Json.objects(plans)) {
                if (!Json.str(p, "PID_RISALAH_REGISTRATION_TRAINING").equals(Json.str(a, "PID_RISALAH_REGISTRATION_TRAINING"))) continue;
                p.addProperty("BENEFIT_TANGIBLE_ACTUAL", Json.str(a, "BENEFIT_TANGIBLE_ACTUAL"));
                p.addProperty("BENEFIT_INTANGIBLE_ACTUAL", Json.str(a, "BENEFIT_INTANGIBLE_ACTUAL"));
                p.addProperty("STATUS", 1);
            }
        }
        r.addProperty("STATUS_EEP", "DONE");
        JsonObject answer = Json.result(true, "EEP tersimpan");
        answer.addProperty("no_document", Json.str(r, "NO_DOCUMENT"));
        return answer;
    }

    /** ClsReferenceAdmpJa / ClsReferenceAdmpCoaching: the caller, the caller's open ADMP programs, the competencies. */
    private JsonElement admpReference(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject answer = Json.result(true, "Success");
        answer.add("employee", employee(user));
        JsonArray programs = new JsonArray();
        for (JsonObject p : Json.objects(Json.array(data, "program_admp"))) {
            if (ofUser(p, user) && !"1".equals(Json.str(p, "TERLAKSANA"))) programs.add(Json.view(p));
        }
        answer.add("program_admp", programs);
        answer.add("competency", Json.array(data, "competency").deepCopy());
        return answer;
    }

    /** CLsSubmitAdmpJA: refused without name, competency, dates in order and descriptions; a planned one is done. */
    private JsonElement submitAdmpJa(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        for (String key : new String[]{"ADMP_NAME", "KOMPETENSI_NAME", "ADMP_JA_START_DATE", "ADMP_JA_FINISH_DATE", "ADMP_JA_SHORT_DESCRIPTION", "ADMP_JA_TARGET_DESCRIPTION"}) {
            if (Json.str(sent, key).trim().isEmpty()) return Json.result(false, "Data " + key + " harus diisi");
        }
        if (Json.str(sent, "ADMP_JA_FINISH_DATE").compareTo(Json.str(sent, "ADMP_JA_START_DATE")) < 0) {
            return Json.result(false, "Tanggal selesai tidak boleh sebelum tanggal mulai");
        }
        return storeAdmp("admp_ja", "JA", sent, user);
    }

    /** ClsSubmitAdmpCoaching: refused without header name, competency or date, or a detail without due date. */
    private JsonElement submitAdmpCoaching(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject header = sent.has("header") && sent.get("header").isJsonObject() ? sent.getAsJsonObject("header") : null;
        for (String key : new String[]{"ADMP_NAME", "KOMPETENSI_NAME", "COACHING_DATE"}) {
            if (Json.str(header, key).trim().isEmpty()) return Json.result(false, "Data " + key + " harus diisi");
        }
        for (JsonObject d : Json.objects(Json.array(sent, "detail"))) {
            if (Json.str(d, "DUE_DATE").isEmpty()) return Json.result(false, "Due date detail harus diisi");
        }
        JsonObject row = header.deepCopy();
        row.add("detail", Json.array(sent, "detail").deepCopy());
        row.addProperty("evidence", Json.str(sent, "evidence"));
        return storeAdmp("admp_coaching", "CO", row, user);
    }

    private JsonObject storeAdmp(String table, String code, JsonObject row, JsonObject user) {
        JsonArray rows = Json.array(data, table);
        String document = String.format(Locale.ROOT, "ADMP/%s/%s/%04d", code, Json.str(user, "district"), rows.size() + 1);
        JsonObject stored = row.deepCopy();
        stored.addProperty("NO_DOCUMENT", document);
        stored.addProperty("NRP", Json.str(user, "nrp"));
        stored.addProperty("CREATED_DATE", Json.now());
        rows.add(stored);
        if (Json.bool(row, "IS_PLAN_ADMP")) {
            for (JsonObject p : Json.objects(Json.array(data, "program_admp"))) {
                if (ofUser(p, user) && Json.str(p, "NAMA_PROGRAM").equals(Json.str(row, "ADMP_NAME"))) p.addProperty("TERLAKSANA", "1");
            }
        }
        JsonObject answer = Json.result(true, "ADMP tersimpan");
        answer.addProperty("no_document", document);
        return answer;
    }

    /** ClsReferenceCoachingProgram: the caller, the lists of the form, the caller's regular programs and their descriptions. */
    private JsonElement coachingReference(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject answer = Json.result(true, "Success");
        answer.add("employee", employee(user));
        answer.add("competency", Json.array(data, "competency").deepCopy());
        answer.add("keyword", Json.array(data, "keywords").deepCopy());
        answer.add("theme", Json.array(data, "themes").deepCopy());
        answer.add("hib_hig", Json.array(data, "hib_hig").deepCopy());
        answer.add("performance_target", Json.array(data, "performance_target").deepCopy());
        JsonArray programs = new JsonArray();
        JsonArray details = new JsonArray();
        for (JsonObject p : Json.objects(Json.array(data, "coaching_programs"))) {
            if (!ofUser(p, user)) continue;
            JsonObject row = Json.view(p);
            row.remove("details");
            row.addProperty("TOTAL", Json.array(p, "details").size());
            programs.add(row);
            for (JsonObject d : Json.objects(Json.array(p, "details"))) {
                JsonObject detail = d.deepCopy();
                detail.addProperty("PID_COACHING_PROGRAM", Json.str(p, "PID_COACHING_PROGRAM"));
                details.add(detail);
            }
        }
        answer.add("reguler_coaching_program", programs);
        answer.add("reguler_coaching_program_detail", details);
        return answer;
    }

    /**
     * ClsSubmitCoachingProgram: refused without topic, date or descriptions (a new one needs objectives and due date,
     * the realisation of an earlier one its realised number and unit); stored as the caller's new regular program;
     * the program it continues (the header's PID_COACHING_PROGRAM_BEFORE, else its descriptions') is realised.
     */
    private JsonElement submitCoachingProgram(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject header = sent.has("header") && sent.get("header").isJsonObject() ? sent.getAsJsonObject("header") : null;
        if (Json.str(header, "TOPIK_TEMA_COACHING").trim().isEmpty() || Json.str(header, "TANGGAL_COACHING").isEmpty()) {
            return Json.result(false, "Topik dan tanggal coaching harus diisi");
        }
        JsonArray sentDetails = Json.array(sent, "detail");
        if (sentDetails.size() == 0) return Json.result(false, "Detail coaching harus diisi");
        JsonArray programs = Json.array(data, "coaching_programs");
        String pid = String.format(Locale.ROOT, "CP-%04d", programs.size() + 1);
        JsonArray details = new JsonArray();
        int n = 0;
        String before = Json.str(header, "PID_COACHING_PROGRAM_BEFORE");
        for (JsonObject d : Json.objects(sentDetails)) {
            if (!Json.str(d, "pid_deskripsi_coaching_before").isEmpty()) {
                // the realisation of a description of the program it continues
                if (Json.str(d, "realization_number").trim().isEmpty() || Json.str(d, "realization_unit").trim().isEmpty()) {
                    return Json.result(false, "Realisasi detail harus diisi");
                }
                if (before.isEmpty()) before = Json.str(d, "pid_coaching_program_before");
            } else if (Json.str(d, "coaching_objectives").trim().isEmpty() || Json.str(d, "due_date").isEmpty()) {
                return Json.result(false, "Objektif dan due date detail harus diisi");
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("PID_DESKRIPSI_COACHING", "CD-" + pid.substring(3) + "-" + (++n));
            detail.addProperty("COACHING_OBJECTIVES", Json.str(d, "coaching_objectives"));
            detail.addProperty("PERFORMANCE_TARGET", Json.str(d, "performance_target"));
            detail.addProperty("PID_COMPETENCY", Json.str(d, "pid_competency"));
            detail.addProperty("COMPETENCY", Json.str(d, "competency"));
            for (String key : new String[]{"pid_coaching_theme", "coaching_theme", "pid_coaching_keyword", "coaching_keyword", "hig_or_hib", "target_number", "target_unit"}) {
                detail.addProperty(key, Json.str(d, key));
            }
            for (String key : new String[]{"realization_number", "realization_unit", "problem_identification", "corrective_action", "pid_deskripsi_coaching_before"}) {
                detail.addProperty(key, Json.str(d, key));
            }
            detail.addProperty("DUE_DATE", Json.str(d, "due_date"));
            details.add(detail);
        }
        for (JsonObject p : Json.objects(programs)) {
            if (ofUser(p, user) && !before.isEmpty() && Json.str(p, "PID_COACHING_PROGRAM").equals(before)) p.addProperty("STATUS_", 1);
        }
        JsonObject program = new JsonObject();
        program.addProperty("PID_COACHING_PROGRAM", pid);
        program.addProperty("NRP", Json.str(user, "nrp"));
        program.addProperty("TOPIK_TEMA_COACHING", Json.str(header, "TOPIK_TEMA_COACHING"));
        program.addProperty("CATATA_TAMBAHAN", Json.str(header, "CATATA_TAMBAHAN"));
        program.addProperty("CREATED_DATE", new SimpleDateFormat(DATE, Locale.ROOT).format(Calendar.getInstance().getTime()));
        program.addProperty("STATUS_", 0);
        program.addProperty("evidence", Json.str(sent, "evidence"));
        program.add("details", details);
        programs.add(program);
        JsonObject answer = Json.result(true, "Coaching program tersimpan");
        answer.addProperty("no_document", pid);
        return answer;
    }

    // ---- helpers

    /** The caller as the forms show it (the Employee of the references). */
    private JsonObject employee(JsonObject user) {
        JsonObject e = new JsonObject();
        e.addProperty("NRP", Json.str(user, "nrp"));
        e.addProperty("EMPLOYEE_ID", Json.str(user, "nrp"));
        e.addProperty("NAME", Json.str(user, "name"));
        e.addProperty("POS_TITLE", Json.str(user, "pos_title"));
        e.addProperty("POSITION_ID", Json.str(user, "pos_code"));
        e.addProperty("DEPT_CODE", Json.str(user, "dept_code"));
        e.addProperty("DEPT_DESC", Json.str(data.getAsJsonObject("departments"), Json.str(user, "dept_code")));
        e.addProperty("DIV_CODE", Json.str(user, "div_func"));
        e.addProperty("DIV_DESC", Json.str(data.getAsJsonObject("divisions"), Json.str(user, "div_func")));
        e.addProperty("DSTRCT_CODE", Json.str(user, "district"));
        return e;
    }

    /** A registration as the lists send it: the row with the caller's identity, without the backend's own keys. */
    private JsonObject withEmployee(JsonObject r, JsonObject user) {
        JsonObject row = Json.view(r);
        JsonObject e = employee(user);
        row.addProperty("NAME", Json.str(e, "NAME"));
        row.addProperty("POS_TITLE", Json.str(e, "POS_TITLE"));
        row.addProperty("DEPT_DESC", Json.str(e, "DEPT_DESC"));
        row.addProperty("DIV_CODE", Json.str(e, "DIV_CODE"));
        row.addProperty("DIV_DESC", Json.str(e, "DIV_DESC"));
        row.addProperty("DSTRCT_CODE", Json.str(e, "DSTRCT_CODE"));
        row.addProperty("DISTRIK_SESSION", Json.str(e, "DSTRCT_CODE"));
        return row;
    }

    private JsonObject registration(String pid, JsonObject user) {
        for (JsonObject r : Json.objects(Json.array(data, "registrations"))) {
            if (ofUser(r, user) && Json.str(r, "PID_REGISTRASI_PELATIHAN").equals(pid)) return r;
        }
        return null;
    }

    private JsonArray ofCaller(String table, JsonObject user) {
        JsonArray rows = new JsonArray();
        for (JsonObject r : Json.objects(Json.array(data, table))) if (ofUser(r, user)) rows.add(Json.view(r));
        return rows;
    }

    private static boolean ofUser(JsonObject row, JsonObject user) {
        return Json.str(row, "NRP").equals(Json.str(user, "nrp"));
    }

    private static String today() {
        return new SimpleDateFormat(DATE, Locale.ROOT).format(Calendar.getInstance().getTime());
    }

    /** The file's relative dates ("@-12": twelve days ago, as the app's dates) and "@year" made absolute. */
    private static JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) entry.setValue(resolve(entry.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolve(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String text = e.getAsString();
            Calendar c = Calendar.getInstance();
            if (text.equals("@year")) return new com.google.gson.JsonPrimitive(String.valueOf(c.get(Calendar.YEAR)));
            if (text.matches("@-?\\d+")) {
                c.add(Calendar.DATE, Integer.parseInt(text.substring(1)));
                return new com.google.gson.JsonPrimitive(new SimpleDateFormat(DATE, Locale.ROOT).format(c.getTime()));
            }
        }
        return e;
    }
}
