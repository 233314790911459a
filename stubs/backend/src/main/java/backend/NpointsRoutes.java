package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * The QC meeting service of the new_points module (ServiceNewPoints on ApiUrls.appUrl + "bu_qccmobile/",
 * "ServiceQcc/..."): a QC team's outstanding meeting summary with its meetings and the steps each
 * covered (GetOutsandingPertemuanDetail), and the next meeting that InputPertemuanNextActivity saves
 * (AjaxSavePertemuan), which the summary then lists; the validations of a QC by its document position
 * (the minutes: GetDetailRisalah, PersetujuanRisalah; the FS/FI at site and at head office:
 * GetDetailValidationFa, PersetujuanFASite, get_detail_fa_ho_task, FeedbackFinance_HO), each decision
 * moving the QC on or back; a registered QC's detail with its plan and members (GetDetailQCC) and its
 * validation by the MD officer and then management (PersetujuanMD, PersetujuanManagement); the 5W1H rows of
 * a QC sheet's step 4 that AddQCStepEmpatActivity adds (PostNewPerbaikan) and the sheet lists (GetOneSheetDb
 * page 4), and the standardisation rows of its step 7 that AddNewQcSevenActivity adds (PostNewStandarization; page 7); the team's FS/FI figures and file at its input (GetFSFI_detail, PostFsFiSite, on to the site's FA); the
 * controlled documents that DocumenJarvisActivity pages and searches (GetDocumentJarvis); the registration of a QC
 * (getBaseCreateQc, getEmployee, AjaxRegister) and a sent-back QC's revision (GetReviseQcData); management's SS
 * tasks (ServiceNewPoins/GetListApprovalSS by DataCategory: 1 to categorise, 2 to approve) and its decision on the
 * checked ones (PostActionManagement: rutin/nonrutin move them on to approval, approve closes them, revisi sends
 * them back), at most ss_max_check at a time. The QC's eight-step sheet keeps the step reached (sheet_step) and answers steps
 * 1 to 8 (GetOneSheetDb, UpdateOsipStep1-8, DeleteImplementation, DeleteStandarization), step 5's implemented
 * improvements added and edited (PostNewImplementation, PostUpdateImplementation); the New Points menu that
 * NewPointsMenuActivity shows (GetMainMenuNewpoins: the rows of np_menu the user is granted).
 * The outstanding QC tasks that TasklistActivity lists (GetOutsanding) and the screens its rows open: the minutes'
 * upload (GetMasterUploadRisalah, AjaxSaveUploadRisalah), management's assessment (GetMasterPenilaian,
 * PostInputPenilaianManagement), the FS/FI revision (PostRevisiFsFiFaSite) and the convention's registration (RegisterKonvensi).
 * Data: its own
 * file backend/npoints.json (menu entries QCM01, NPT03-NPT14 and their grants, the New Points menu np_menu, the QC teams with members, past meetings dated in days before today, minutes and
 * FS/FI figures, the FA's verification options); every call needs the session token.
 */
final class NpointsRoutes {
    private static final int LAST_STEP = 8;
    /** A QC's document positions (DOC_POSITION_GP, as OutstandingClickListener opens them). */
    private static final int REJECTED = 0, VALIDASI_MD = 2, REVISI_MD = 3, VALIDASI_MANAGEMENT = 5,
            REVISI_MANAGEMENT = 6, INPUT_PERTEMUAN = 8, INPUT_FSFI = 9, UPLOAD_RISALAH = 11, VALIDASI_RISALAH = 12, REVISI_FSFI_SITE = 13,
            KONVENSI_DISTRIK = 14, KONVENSI_PAMA = 16, VALIDASI_FA_NASIONAL = 17, REVISI_FSFI_NASIONAL = 18, PENILAIAN = 23;
    private static final int[] SITE = {10, 22}, NATIONAL = {VALIDASI_FA_NASIONAL};
    /** The team's FS/FI input and its revisions sent back by the FA (OutstandingClickListener's 9 and 13, 15, 18). */
    private static final int[] FSFI_INPUTS = {INPUT_FSFI, REVISI_FSFI_SITE, 15, REVISI_FSFI_NASIONAL};

    private final Store store;
    private final JsonObject data;

    NpointsRoutes(Store store) {
        this.store = store;
        this.data = store.part("/backend/npoints.json");
        for (JsonObject qc : Json.objects(Json.array(data, "qcs"))) {
            for (JsonObject meeting : Json.objects(Json.array(qc, "meetings"))) {
                meeting.addProperty("TANGGAL_PERTEMUAN", day(-Json.num(meeting, "_days_ago")));
            }
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceqcc/getoutsandingpertemuandetail", this::outstanding);
        routes.put("POST serviceqcc/ajaxsavepertemuan", this::save);
        routes.put("GET serviceqcc/getdetailqcc", this::detail);
        routes.put("POST serviceqcc/persetujuanmd", call -> validate(call, VALIDASI_MD, "CATATAN_MD_OFFICER"));
        routes.put("POST serviceqcc/persetujuanmanagement", call -> validate(call, VALIDASI_MANAGEMENT, "CATATAN_MANAGEMENT"));
        routes.put("POST serviceqcc/postnewperbaikan", this::addPlanRow);
        routes.put("POST serviceqcc/postnewstandarization", this::addStandardRow);
        routes.put("GET serviceqcc/getonesheetdb", this::sheet);
        routes.put("POST serviceqcc/updateosipstep1", this::sheetStepOne);
        routes.put("POST serviceqcc/updateosipstep2", this::sheetStepTwo);
        routes.put("POST serviceqcc/updateosipstep3", this::sheetStepThree);
        routes.put("POST serviceqcc/updateosipstep4", call -> closeSheetStep(call, 4));
        routes.put("POST serviceqcc/updateosipstep5", call -> closeSheetStep(call, 5));
        routes.put("POST serviceqcc/postnewimplementation", call -> keepImplementation(call, false));
        routes.put("POST serviceqcc/postupdateimplementation", call -> keepImplementation(call, true));
        routes.put("POST serviceqcc/updateosipstep6", this::sheetStepSix);
        routes.put("POST serviceqcc/updateosipstep7", call -> closeSheetStep(call, 7));
        routes.put("POST serviceqcc/updateosipstep8", this::sheetStepEight);
        routes.put("POST serviceqcc/deleteimplementation", call -> deleteSheetRow(call, "step4", "id"));
        routes.put("POST serviceqcc/deletestandarization", call -> deleteSheetRow(call, "step7", "TRANS_ID"));
        routes.put("GET serviceqcc/getdetailrisalah", this::risalah);
        routes.put("POST serviceqcc/persetujuanrisalah", this::approveRisalah);
        routes.put("GET serviceqcc/getdetailvalidationfa", call -> fa(call, SITE));
        routes.put("GET serviceqcc/get_detail_fa_ho_task", call -> fa(call, NATIONAL));
        routes.put("POST serviceqcc/persetujuanfasite", call -> decideFa(call, SITE, "FSFI_FF_SITE_VERIFIKASI"));
        routes.put("POST serviceqcc/feedbackfinance_ho", call -> decideFa(call, NATIONAL, "RESULT"));
        routes.put("GET serviceqcc/getfsfi_detail", this::fsfiDetail);
        routes.put("POST serviceqcc/postfsfisite", this::submitFsfi);
        routes.put("GET serviceqcc/getdocumentjarvis", this::documents);
        routes.put("GET serviceqcc/getbasecreateqc", this::base);
        routes.put("POST serviceqcc/getemployee", this::employees);
        routes.put("POST serviceqcc/ajaxregister", this::register);
        routes.put("GET serviceqcc/getreviseqcdata", this::revision);
        routes.put("POST servicenewpoins/getlistapprovalss", this::ssTasks);
        routes.put("POST servicenewpoins/postactionmanagement", this::ssAction);
        routes.put("GET servicenewpoins/getmainmenunewpoins", this::newPointsMenu);
        routes.put("GET serviceqcc/getoutsanding", this::tasks);
        routes.put("POST serviceqcc/registerkonvensi", this::registerConvention);
        routes.put("GET serviceqcc/getmasteruploadrisalah", this::risalahCriteria);
        routes.put("POST serviceqcc/ajaxsaveuploadrisalah", this::uploadRisalah);
        routes.put("POST serviceqcc/postrevisifsfifasite", this::submitFsfi);
        routes.put("GET serviceqcc/getmasterpenilaian", this::assessmentMaster);
        routes.put("POST serviceqcc/postinputpenilaianmanagement", this::assess);
    }

    /** The New Points menu: the rows of np_menu whose grant (an appl_id of the home menu) is among the user's menus. */
    private JsonObject newPointsMenu(Call call) throws Refusal {
        JsonArray granted = Json.array(store.user(call), "menus");
        JsonArray rows = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, "np_menu"))) {
            if (granted.contains(row.get("grant"))) rows.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", rows);
        return answer;
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
    }

    private JsonObject qc(String noQc) {
        for (JsonObject qc : Json.objects(Json.array(data, "qcs"))) {
            if (Json.str(qc, "no_qc").equalsIgnoreCase(noQc.trim())) return qc;
        }
        return null;
    }

    /** ?NO_QC=: the team, its meeting count, current step, last and next date, members, step options and meetings. */
    private JsonObject outstanding(Call call) throws Refusal {
        store.user(call);
        JsonObject qc = qc(call.query("NO_QC"));
        if (qc == null) return Json.result(false, "QC " + call.query("NO_QC") + " tidak ditemukan");
        JsonArray members = Json.array(qc, "members");
        JsonArray meetings = Json.array(qc, "meetings");
        JsonObject answer = Json.result(true, "");
        for (String key : new String[]{"no_qc", "nama_tim", "judul", "departement"}) answer.addProperty(key, Json.str(qc, key));
        int step = Json.num(qc, "status_langkah");
        answer.addProperty("status_langkah", step);
        answer.addProperty("total_pertemuan", meetings.size());
        answer.addProperty("pertemuan_ke", meetings.size() + 1);
        String last = "";
        double attendance = 0;
        JsonArray list = new JsonArray();
        for (JsonObject meeting : Json.objects(meetings)) {
            last = Json.str(meeting, "TANGGAL_PERTEMUAN");
            double percent = members.size() == 0 ? 0 : 100.0 * Json.array(meeting, "attendees").size() / members.size();
            attendance += percent;
            JsonObject detail = new JsonObject();
            detail.addProperty("NO_QC", Json.str(qc, "no_qc"));
            for (String key : new String[]{"PERTEMUAN_KE", "LANGKAH_KE", "TANGGAL_PERTEMUAN", "AGENDA", "FILE_NAME", "FILE_URL"}) {
                if (meeting.has(key)) detail.add(key, meeting.get(key));
            }
            JsonObject row = new JsonObject();
            row.add("pertemuan_detail", detail);
            JsonArray steps = new JsonArray();
            steps.add(row);
            JsonObject item = new JsonObject();
            item.addProperty("pertemuan_desc", "Pertemuan ke-" + Json.num(meeting, "PERTEMUAN_KE") + " (" + last + ")");
            item.addProperty("percentage", Math.round(percent));
            item.add("pertemuan_data", steps);
            list.add(item);
        }
        answer.addProperty("last_pertemuan", last);
        answer.addProperty("next_pertemuan", day(Json.num(qc, "interval_days")));
        answer.addProperty("kehadiran", meetings.size() == 0 ? 0 : Math.round(attendance / meetings.size()));
        answer.add("member", members);
        JsonArray options = new JsonArray();
        for (int s = Math.max(1, step); s <= LAST_STEP; s++) {
            JsonObject option = new JsonObject();
            option.addProperty("NO_QC", Json.str(qc, "no_qc"));
            option.addProperty("LANGKAH_KE", s);
            options.add(option);
        }
        answer.add("option_langkah", options);
        answer.add("data_pertemuan", list);
        return answer;
    }

    /** {s_vw_qc_pertemuan, Array_data}: stores the team's next meeting with its attending members. */
    private JsonObject save(Call call) throws Refusal {
        store.user(call);
        JsonElement body = call.json();
        JsonObject meeting = body.isJsonObject() && body.getAsJsonObject().has("s_vw_qc_pertemuan")
                ? body.getAsJsonObject().getAsJsonObject("s_vw_qc_pertemuan") : null;
        if (meeting == null) return Json.result(false, "Data pertemuan kosong");
        JsonObject qc = qc(Json.str(meeting, "NO_QC"));
        if (qc == null) return Json.result(false, "QC " + Json.str(meeting, "NO_QC") + " tidak ditemukan");
        JsonArray meetings = Json.array(qc, "meetings");
        if (Json.num(meeting, "PERTEMUAN_KE") != meetings.size() + 1) {
            return Json.result(false, "Pertemuan ke-" + Json.num(meeting, "PERTEMUAN_KE") + " sudah tersimpan");
        }
        int step = Json.num(meeting, "LANGKAH_KE");
        if (step < Math.max(1, Json.num(qc, "status_langkah")) || step > LAST_STEP) {
            return Json.result(false, "Langkah " + step + " tidak dapat dipilih");
        }
        if (Json.str(meeting, "TANGGAL_PERTEMUAN").trim().isEmpty()) return Json.result(false, "Tanggal pertemuan wajib diisi");
        JsonArray attendees = new JsonArray();
        JsonElement sent = body.getAsJsonObject().get("Array_data");
        if (sent != null && sent.isJsonArray()) {
            for (JsonObject member : Json.objects(sent.getAsJsonArray())) {
                for (JsonObject known : Json.objects(Json.array(qc, "members"))) {
                    if (Json.str(known, "NRP").equals(Json.str(member, "NRP"))) attendees.add(Json.str(member, "NRP"));
                }
            }
        }
        if (attendees.size() == 0) return Json.result(false, "Minimal satu anggota tim hadir");
        JsonObject stored = new JsonObject();
        stored.addProperty("PERTEMUAN_KE", meetings.size() + 1);
        stored.addProperty("LANGKAH_KE", step);
        stored.addProperty("TANGGAL_PERTEMUAN", Json.str(meeting, "TANGGAL_PERTEMUAN").trim());
        stored.addProperty("AGENDA", Json.str(meeting, "AGENDA"));
        stored.addProperty("FILE_NAME", Json.str(meeting, "FILE_NAME"));
        stored.addProperty("FILE_URL", Json.str(meeting, "FILE_URL"));
        stored.add("attendees", attendees);
        meetings.add(stored);
        if (step > Json.num(qc, "status_langkah")) qc.addProperty("status_langkah", step);
        return Json.result(true, "Pertemuan tersimpan");
    }

    private static boolean at(JsonObject qc, int... positions) {
        for (int p : positions) if (Json.num(qc, "doc_position") == p) return true;
        return false;
    }

    /** ?NO_QC=: a registered QC (its type, team, theme, leader, facilitator, MD officer and notes) with its plan's steps and members. */
    private JsonObject detail(Call call) throws Refusal {
        store.user(call);
        JsonObject qc = qc(call.query("NO_QC"));
        if (qc == null) return Json.result(false, "QC " + call.query("NO_QC") + " tidak ditemukan");
        JsonObject detail = qc.has("detail") ? qc.getAsJsonObject("detail").deepCopy() : new JsonObject();
        detail.addProperty("NO_QC", Json.str(qc, "no_qc"));
        detail.addProperty("NAMA_TIM_QC", Json.str(qc, "nama_tim"));
        detail.addProperty("JUDUL", Json.str(qc, "judul"));
        detail.addProperty("DEPT", Json.str(qc, "departement"));
        detail.addProperty("DOC_POSITION_GP", Json.num(qc, "doc_position"));
        for (String key : new String[]{"CATATAN_MD_OFFICER", "CATATAN_MANAGEMENT"}) {
            if (qc.has(key)) detail.add(key, qc.get(key));
        }
        JsonObject answer = Json.result(true, "");
        answer.add("Data", detail);
        answer.add("langkah", Json.array(qc, "langkah"));
        answer.add("Member", Json.array(qc, "members"));
        return answer;
    }

    /**
     * {NO_QC, type, CATATAN_MD_OFFICER}: the MD officer's (position 2) or management's (5) decision on a registered QC,
     * the note kept under noteKey: 1 approves (MD: on to management; management: on to the meetings), 2 sends it back
     * to the team's revision (3 / 6), 3 rejects it.
     */
    private JsonObject validate(Call call, int position, String noteKey) throws Refusal {
        store.user(call);
        JsonObject body = call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
        JsonObject qc = qc(Json.str(body, "NO_QC"));
        if (qc == null) return Json.result(false, "QC " + Json.str(body, "NO_QC") + " tidak ditemukan");
        if (!at(qc, position)) return Json.result(false, "QC " + Json.str(qc, "no_qc") + " tidak menunggu validasi ini");
        String note = Json.str(body, "CATATAN_MD_OFFICER").trim();
        if (note.isEmpty()) return Json.result(false, "Catatan wajib diisi");
        String type = Json.str(body, "type");
        boolean md = position == VALIDASI_MD;
        int next;
        String done;
        if (type.equals("1")) {
            next = md ? VALIDASI_MANAGEMENT : INPUT_PERTEMUAN;
            done = "QC disetujui";
        } else if (type.equals("2")) {
            next = md ? REVISI_MD : REVISI_MANAGEMENT;
            done = "QC dikembalikan untuk revisi";
        } else if (type.equals("3")) {
            next = REJECTED;
            done = "QC ditolak";
        } else {
            return Json.result(false, "Jenis persetujuan tidak dikenal");
        }
        qc.addProperty(noteKey, note);
        qc.addProperty("doc_position", next);
        return Json.result(true, done);
    }

    private static final String[] PLAN_FIELDS = {"what", "how", "howMuch", "where", "why", "who", "when"};

    /** {qc_no, what, why, where, who, when, how, howMuch, userNrp}: a 5W1H row of the QC's improvement plan (step 4). */
    private JsonObject addPlanRow(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
        JsonObject qc = qc(Json.str(body, "qc_no"));
        if (qc == null) return Json.result(false, "QC " + Json.str(body, "qc_no") + " tidak ditemukan");
        JsonObject row = new JsonObject();
        for (String key : PLAN_FIELDS) {
            if (Json.str(body, key).trim().isEmpty()) return Json.result(false, "Input " + key + " belum terisi");
            row.addProperty(key, Json.str(body, key).trim());
        }
        row.addProperty("created_by", Json.str(body, "userNrp"));
        qc.addProperty("_step4_rows", Json.num(qc, "_step4_rows") + 1);
        row.addProperty("id", Json.str(qc, "no_qc") + "-4-" + Json.num(qc, "_step4_rows"));
        Json.array(qc, "step4").add(row);
        return Json.result(true, "Data tersimpan");
    }

    private static final String[] IMPLEMENTATION_FIELDS = {"before", "improvement", "after"};

    /**
     * ?qc_no= with {before, improvement, after, userNrp} (and the row's id when editing): an implemented improvement of
     * the QC's sheet step 5, a new one kept under the next id, an edited one replacing its texts; refused for an unknown
     * QC, an empty text (as the form checks) or, when editing, an id the QC does not hold.
     */
    private JsonObject keepImplementation(Call call, boolean edit) throws Refusal {
        store.user(call);
        JsonObject body = call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
        JsonObject qc = qc(call.query("qc_no"));
        if (qc == null) return Json.result(false, "QC " + call.query("qc_no") + " tidak ditemukan");
        for (String key : IMPLEMENTATION_FIELDS) {
            if (Json.str(body, key).trim().isEmpty()) return Json.result(false, "Input " + key + " belum terisi");
        }
        JsonObject row = null;
        if (edit) {
            for (JsonObject kept : Json.objects(Json.array(qc, "step5"))) {
                if (Json.str(kept, "id").equals(Json.str(body, "id"))) row = kept;
            }
            if (row == null) return Json.result(false, "Data " + Json.str(body, "id") + " tidak ditemukan");
        } else {
            row = new JsonObject();
            qc.addProperty("_step5_rows", Json.num(qc, "_step5_rows") + 1);
            row.addProperty("id", Json.str(qc, "no_qc") + "-5-" + Json.num(qc, "_step5_rows"));
            Json.array(qc, "step5").add(row);
        }
        for (String key : IMPLEMENTATION_FIELDS) row.addProperty(key, Json.str(body, key).trim());
        row.addProperty("updated_by", Json.str(body, "userNrp"));
        return Json.result(true, "Data tersimpan");
    }

    private static final String[] STANDARD_FIELDS = {"DOCUMENT_NUMBER", "DOCUMENT_TITLE", "PIC_NRP", "PIC_NAME", "CONTROLL_METHOD", "PERIOD"};

    /**
     * {NO_QC, TRANS_ID (blank: a new row), DOCUMENT_NUMBER, DOCUMENT_TITLE, DOCUMENT_KEYWORD, PIC_NRP, PIC_NAME,
     * CONTROLL_METHOD, PERIOD}: a standardisation row of the QC's sheet (step 7), kept under the next TRANS_ID.
     */
    private JsonObject addStandardRow(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
        JsonObject qc = qc(Json.str(body, "NO_QC"));
        if (qc == null) return Json.result(false, "QC " + Json.str(body, "NO_QC") + " tidak ditemukan");
        JsonObject row = new JsonObject();
        for (String key : STANDARD_FIELDS) {
            if (Json.str(body, key).trim().isEmpty()) return Json.result(false, "Input " + key + " belum terisi");
            row.addProperty(key, Json.str(body, key).trim());
        }
        row.addProperty("DOCUMENT_KEYWORD", Json.str(body, "DOCUMENT_KEYWORD"));
        qc.addProperty("_step7_rows", Json.num(qc, "_step7_rows") + 1);
        row.addProperty("TRANS_ID", Json.str(qc, "no_qc") + "-7-" + Json.num(qc, "_step7_rows"));
        Json.array(qc, "step7").add(row);
        return Json.result(true, "Data tersimpan");
    }

    /** The step of the QC's sheet reached so far (sheet_step, 1 when none is kept). */
    private static int sheetStep(JsonObject qc) {
        return Math.max(1, Json.num(qc, "sheet_step"));
    }

    /**
     * ?qc_no=&page=: a step of the QC's sheet with the step reached (stepPage): page 1 its theme, title, scope,
     * background, business case, problem categories (each with its tick) and time frame (the QC type's eight steps,
     * with their dates once kept), page 2 the expected benefits and their photo as kept, page 3 the gap analysis, verified root cause and
     * cause and effect analysis with their two photos as kept, page 4 the improvement plan's rows, page 5 the implemented
     * improvements (before, improvement, after), page 6 the result (text and photo) and its
     * QCDSMP as kept, page 7 the standardisation rows, page 8 the
     * title and time frame to review (as step 8 kept them, else as step 1 did).
     */
    private JsonObject sheet(Call call) throws Refusal {
        store.user(call);
        JsonObject qc = qc(call.query("qc_no"));
        if (qc == null) return Json.result(false, "QC " + call.query("qc_no") + " tidak ditemukan");
        String page = call.query("page");
        if (!"1".equals(page) && !"2".equals(page) && !"3".equals(page) && !"4".equals(page) && !"5".equals(page) && !"6".equals(page) && !"7".equals(page) && !"8".equals(page)) return Json.result(false, "Langkah " + page + " belum tersedia");
        JsonObject answer = Json.result(true, "");
        answer.addProperty("stepPage", sheetStep(qc));
        if ("1".equals(page)) {
            JsonObject one = qc.has("step1") ? qc.getAsJsonObject("step1") : new JsonObject();
            for (String key : STEP_ONE_FIELDS) answer.addProperty(key, Json.str(one, key));
            JsonArray categories = new JsonArray();
            for (JsonObject category : Json.objects(Json.array(data, "problem_categories"))) {
                JsonObject c = category.deepCopy();
                c.addProperty("isSelected", Json.array(one, "_selected").contains(category.get("category_code")));
                categories.add(c);
            }
            answer.add("pblmCateg", categories);
            if (one.has("timeframe")) {
                answer.add("timeframe", one.get("timeframe"));
            } else {
                JsonArray frame = new JsonArray();
                for (JsonObject step : Json.objects(Json.array(data.getAsJsonObject("register"), "langkah_qcc"))) {
                    JsonObject f = new JsonObject();
                    f.addProperty("langkah", Json.str(step, "PDCA") + "." + Json.str(step, "PDCA_LANGKAH"));
                    frame.add(f);
                }
                answer.add("timeframe", frame);
            }
        } else if ("2".equals(page)) {
            JsonObject two = qc.has("step2") ? qc.getAsJsonObject("step2") : new JsonObject();
            answer.addProperty("expecBenefit", Json.str(two, "expecBenefit"));
            answer.addProperty("targetPath", Json.str(two, "targetPath"));
        } else if ("3".equals(page)) {
            JsonObject three = qc.has("step3") ? qc.getAsJsonObject("step3") : new JsonObject();
            for (String key : STEP_THREE_FIELDS) answer.addProperty(key, Json.str(three, key));
        } else if ("6".equals(page)) {
            JsonObject six = qc.has("step6") ? qc.getAsJsonObject("step6") : new JsonObject();
            for (String[] key : STEP_SIX_FIELDS) answer.addProperty(key[1], Json.str(six, key[1]));
        } else if ("8".equals(page)) {
            JsonObject kept = qc.has("step8") ? qc.getAsJsonObject("step8") : qc.has("step1") ? qc.getAsJsonObject("step1") : new JsonObject();
            answer.addProperty("prTitle", Json.str(kept, "prTitle"));
            answer.add("timeframe", Json.array(kept, "timeframe"));
        } else {
            answer.add("data", Json.array(qc, "step" + page));
        }
        return answer;
    }

    private static final String[] STEP_ONE_FIELDS = {"prTheme", "prTitle", "prScope", "pbDescription", "pbDescriptionUrl", "bsCase"};

    /**
     * ClsQCStep1 {qc_no, prTheme, prTitle, prScope, pbDescription, pbDescriptionUrl, bsCase, pblmCateg, timeframe}:
     * the sheet's step 1 kept (the ticked categories, each time frame step with both dates), on to step 2 the first
     * time; refused for an unknown QC, an empty field or photo, or a step without both dates (as the form checks).
     */
    private JsonObject sheetStepOne(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
        JsonObject qc = qc(Json.str(body, "qc_no"));
        if (qc == null) return Json.result(false, "QC " + Json.str(body, "qc_no") + " tidak ditemukan");
        JsonObject one = new JsonObject();
        for (String key : STEP_ONE_FIELDS) {
            if (Json.str(body, key).trim().isEmpty()) return Json.result(false, "Input " + key + " belum terisi");
            one.addProperty(key, Json.str(body, key).trim());
        }
        JsonArray frame = Json.array(body, "timeframe");
        if (frame.size() == 0) return Json.result(false, "Project Time Frame belum terisi");
        for (JsonObject step : Json.objects(frame)) {
            if (Json.str(step, "start").isEmpty() || Json.str(step, "end").isEmpty()) return Json.result(false, "Mohon lengkapi Project Time Frame !");
        }
        one.add("timeframe", frame);
        JsonArray selected = new JsonArray();
        for (JsonObject category : Json.objects(Json.array(body, "pblmCateg"))) {
            if (Json.bool(category, "isSelected")) selected.add(category.get("category_code"));
        }
        one.add("_selected", selected);
        qc.add("step1", one);
        if (sheetStep(qc) == 1) qc.addProperty("sheet_step", 2);
        return Json.result(true, "Data langkah 1 tersimpan");
    }

    /**
     * ClsQCStep2 {qc_no, expecBenefit, targetPath}: the sheet's step 2 kept, on to step 3 the first time; refused for an
     * unknown QC, a step not yet reached, or empty benefits or photo (as the form checks).
     */
    private JsonObject sheetStepTwo(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
        JsonObject qc = qc(Json.str(body, "qc_no"));
        if (qc == null) return Json.result(false, "QC " + Json.str(body, "qc_no") + " tidak ditemukan");
        if (sheetStep(qc) < 2) return Json.result(false, "Langkah 2 belum dapat diisi");
        JsonObject two = new JsonObject();
        for (String key : new String[] {"expecBenefit", "targetPath"}) {
            if (Json.str(body, key).trim().isEmpty()) return Json.result(false, "Input " + key + " belum terisi");
            two.addProperty(key, Json.str(body, key).trim());
        }
        qc.add("step2", two);
        if (sheetStep(qc) == 2) qc.addProperty("sheet_step", 3);
        return Json.result(true, "Data langkah 2 tersimpan");
    }

    private static final String[] STEP_THREE_FIELDS = {"gapAnalysis", "gaphPath", "verifyRootCause", "causeEfectAnalystText", "causeEfectAnalystPath"};

    /**
     * ClsQCStep3 {qc_no, gapAnalysis, gaphPath, verifyRootCause, causeEfectAnalystText, causeEfectAnalystPath}: the
     * sheet's step 3 kept, on to step 4 the first time; refused for an unknown QC, a step not yet reached, or an empty
     * text or photo (as the form checks).
     */
    private JsonObject sheetStepThree(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
        JsonObject qc = qc(Json.str(body, "qc_no"));
        if (qc == null) return Json.result(false, "QC " + Json.str(body, "qc_no") + " tidak ditemukan");
        if (sheetStep(qc) < 3) return Json.result(false, "Langkah 3 belum dapat diisi");
        JsonObject three = new JsonObject();
        for (String key : STEP_THREE_FIELDS) {
            if (Json.str(body, key).trim().isEmpty()) return Json.result(false, "Input " + key + " belum terisi");
            three.addProperty(key, Json.str(body, key).trim());
        }
        qc.add("step3", three);
        if (sheetStep(qc) == 3) qc.addProperty("sheet_step", 4);
        return Json.result(true, "Data langkah 3 tersimpan");
    }

    /** UpdateOsipStep6's keys and the page's. */
    private static final String[][] STEP_SIX_FIELDS = {{"ProjectResult", "projectResult"}, {"ProjectResultUrl", "projectResultUrl"}, {"Qcdsmp", "qcdsmp"}};

    /**
     * {qc_no, ProjectResult, ProjectResultUrl, Qcdsmp}: the sheet's step 6 kept, on to step 7 the first time; refused for
     * an unknown QC, a step not yet reached, or an empty result, photo or QCDSMP (as the form checks).
     */
    private JsonObject sheetStepSix(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
        JsonObject qc = qc(Json.str(body, "qc_no"));
        if (qc == null) return Json.result(false, "QC " + Json.str(body, "qc_no") + " tidak ditemukan");
        if (sheetStep(qc) < 6) return Json.result(false, "Langkah 6 belum dapat diisi");
        JsonObject six = new JsonObject();
        for (String[] key : STEP_SIX_FIELDS) {
            if (Json.str(body, key[0]).trim().isEmpty()) return Json.result(false, "Input " + key[0] + " belum terisi");
            six.addProperty(key[1], Json.str(body, key[0]).trim());
        }
        qc.add("step6", six);
        if (sheetStep(qc) == 6) qc.addProperty("sheet_step", 7);
        return Json.result(true, "Data langkah 6 tersimpan");
    }

    /**
     * ClsQCStep8 {qc_no, prTitle, timeframe}: the sheet's last step kept and the sheet done (sheet_step 9); a QC at
     * the meetings (8) goes on to its FS/FI input (9). Refused for an unknown QC, a step not yet reached, an empty
     * title or a time frame step without both dates (as the form checks).
     */
    private JsonObject sheetStepEight(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
        JsonObject qc = qc(Json.str(body, "qc_no"));
        if (qc == null) return Json.result(false, "QC " + Json.str(body, "qc_no") + " tidak ditemukan");
        if (sheetStep(qc) < LAST_STEP) return Json.result(false, "Langkah 8 belum dapat diisi");
        if (Json.str(body, "prTitle").trim().isEmpty()) return Json.result(false, "Mohon isi Project Title !");
        JsonArray frame = Json.array(body, "timeframe");
        if (frame.size() == 0) return Json.result(false, "Project Time Frame belum terisi");
        for (JsonObject step : Json.objects(frame)) {
            if (Json.str(step, "start").isEmpty() || Json.str(step, "end").isEmpty()) return Json.result(false, "Mohon lengkapi Project Time Frame !");
        }
        JsonObject eight = new JsonObject();
        eight.addProperty("prTitle", Json.str(body, "prTitle").trim());
        eight.add("timeframe", frame);
        qc.add("step8", eight);
        qc.addProperty("sheet_step", LAST_STEP + 1);
        if (Json.num(qc, "doc_position") == INPUT_PERTEMUAN) qc.addProperty("doc_position", INPUT_FSFI);
        return Json.result(true, "Sheet QC selesai");
    }

    /** {qc_no}: the sheet's step 4, 5 or 7 closed, on to the next step; refused for an unknown QC, a step not yet reached, or no row. */
    private JsonObject closeSheetStep(Call call, int step) throws Refusal {
        store.user(call);
        JsonObject body = call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
        JsonObject qc = qc(Json.str(body, "qc_no"));
        if (qc == null) return Json.result(false, "QC " + Json.str(body, "qc_no") + " tidak ditemukan");
        if (sheetStep(qc) < step) return Json.result(false, "Langkah " + step + " belum dapat diisi");
        if (Json.array(qc, "step" + step).size() == 0) return Json.result(false, "Data langkah " + step + " belum diisi");
        if (sheetStep(qc) == step) qc.addProperty("sheet_step", step + 1);
        return Json.result(true, "Data langkah " + step + " tersimpan");
    }

    /** {id}: a row of a QC's sheet step (its id key) removed; refused when no QC holds it. */
    private JsonObject deleteSheetRow(Call call, String stepKey, String idKey) throws Refusal {
        store.user(call);
        JsonObject body = call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
        String id = Json.str(body, "id");
        for (JsonObject qc : Json.objects(Json.array(data, "qcs"))) {
            JsonArray rows = Json.array(qc, stepKey);
            for (int i = 0; i < rows.size(); i++) {
                if (!id.isEmpty() && id.equals(Json.str(rows.get(i).getAsJsonObject(), idKey))) {
                    rows.remove(i);
                    return Json.result(true, "Data terhapus");
                }
            }
        }
        return Json.result(false, "Data " + id + " tidak ditemukan");
    }

    /** ?NO_QC=: the uploaded minutes (file name, address, improvement criterion) of a QC awaiting their validation. */
    private JsonObject risalah(Call call) throws Refusal {
        store.user(call);
        JsonObject qc = qc(call.query("NO_QC"));
        if (qc == null) return Json.result(false, "QC " + call.query("NO_QC") + " tidak ditemukan");
        if (!at(qc, VALIDASI_RISALAH)) return Json.result(false, "Risalah QC " + Json.str(qc, "no_qc") + " tidak menunggu validasi");
        JsonObject risalah = qc.getAsJsonObject("risalah");
        JsonObject answer = Json.result(true, "");
        answer.addProperty("NO_QC", Json.str(qc, "no_qc"));
        answer.addProperty("KI_UPLOAD_FILENAME", Json.str(risalah, "KI_UPLOAD_FILENAME"));
        answer.addProperty("DNS_FILEPATH", Json.str(risalah, "DNS_FILEPATH"));
        answer.addProperty("kriteriaImproveement", Json.str(risalah, "kriteriaImproveement"));
        return answer;
    }

    /** {NO_QC, KI_KOMENTAR_MANAGEMENT, type}: type 1 approves the minutes (on to the assessment), 2 sends them back for a new upload. */
    private JsonObject approveRisalah(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
        JsonObject qc = qc(Json.str(body, "NO_QC"));
        if (qc == null) return Json.result(false, "QC " + Json.str(body, "NO_QC") + " tidak ditemukan");
        if (!at(qc, VALIDASI_RISALAH)) return Json.result(false, "Risalah QC " + Json.str(qc, "no_qc") + " tidak menunggu validasi");
        if (Json.str(body, "KI_KOMENTAR_MANAGEMENT").trim().isEmpty()) return Json.result(false, "Komentar management wajib diisi");
        String type = Json.str(body, "type");
        if (!type.equals("1") && !type.equals("2")) return Json.result(false, "Jenis persetujuan tidak dikenal");
        qc.getAsJsonObject("risalah").addProperty("KI_KOMENTAR_MANAGEMENT", Json.str(body, "KI_KOMENTAR_MANAGEMENT").trim());
        qc.addProperty("doc_position", type.equals("1") ? PENILAIAN : UPLOAD_RISALAH);
        return Json.result(true, type.equals("1") ? "Risalah disetujui" : "Risalah dikembalikan untuk revisi");
    }

    /** ?NO_QC=: the QC's FS/FI figures with the verification options, while it waits at one of the positions. */
    private JsonObject fa(Call call, int[] positions) throws Refusal {
        store.user(call);
        JsonObject qc = qc(call.query("NO_QC"));
        if (qc == null) return Json.result(false, "QC " + call.query("NO_QC") + " tidak ditemukan");
        if (!at(qc, positions)) return Json.result(false, "QC " + Json.str(qc, "no_qc") + " tidak menunggu validasi FA");
        JsonObject answer = Json.result(true, "");
        JsonObject fsfi = qc.getAsJsonObject("fsfi").deepCopy();
        fsfi.addProperty("NO_QC", Json.str(qc, "no_qc"));
        fsfi.addProperty("NAMA_TIM_QC", Json.str(qc, "nama_tim"));
        fsfi.addProperty("DOC_POSITION", Json.num(qc, "doc_position"));
        answer.add("data", fsfi);
        JsonArray options = new JsonArray();
        for (JsonElement option : Json.array(data, "fa_options")) {
            JsonObject row = new JsonObject();
            row.add("VERIFIKASI_DESC", option);
            options.add(row);
        }
        answer.add("option", options);
        return answer;
    }

    /**
     * {NO_QC, the verdict under verdictKey, FSFI_CATATAN}: the site's or head office's verdict on the FS/FI
     * (kept as FA_SITE or FA_PAMA with the note). Valid moves the QC on (site: the minutes' upload; head office:
     * the Pama convention), any other option back to the team's FS/FI revision.
     */
    private JsonObject decideFa(Call call, int[] positions, String verdictKey) throws Refusal {
        store.user(call);
        JsonObject body = call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
        JsonObject qc = qc(Json.str(body, "NO_QC"));
        if (qc == null) return Json.result(false, "QC " + Json.str(body, "NO_QC") + " tidak ditemukan");
        if (!at(qc, positions)) return Json.result(false, "QC " + Json.str(qc, "no_qc") + " tidak menunggu validasi FA");
        String verdict = Json.str(body, verdictKey);
        boolean known = false;
        for (JsonElement option : Json.array(data, "fa_options")) known |= option.getAsString().equals(verdict);
        if (!known) return Json.result(false, "Hasil verifikasi tidak dikenal");
        if (Json.str(body, "FSFI_CATATAN").trim().isEmpty()) return Json.result(false, "Catatan FA wajib diisi");
        boolean site = positions == SITE;
        JsonObject fsfi = qc.getAsJsonObject("fsfi");
        fsfi.addProperty(site ? "FA_SITE" : "FA_PAMA", verdict);
        fsfi.addProperty("CATATAN", Json.str(body, "FSFI_CATATAN").trim());
        boolean valid = verdict.equals(Json.str(data, "fa_valid"));
        qc.addProperty("doc_position", valid ? (site ? UPLOAD_RISALAH : KONVENSI_PAMA) : (site ? REVISI_FSFI_SITE : REVISI_FSFI_NASIONAL));
        return Json.result(true, valid ? "Validasi FA tersimpan" : "FS/FI dikembalikan untuk revisi");
    }

    /** ?NO_QC=: the team's FS/FI as last kept (amounts 0 and no file when none is), while the QC waits for its input. */
    private JsonObject fsfiDetail(Call call) throws Refusal {
        store.user(call);
        JsonObject qc = qc(call.query("NO_QC"));
        if (qc == null) return Json.result(false, "QC " + call.query("NO_QC") + " tidak ditemukan");
        if (!at(qc, FSFI_INPUTS)) return Json.result(false, "QC " + Json.str(qc, "no_qc") + " tidak menunggu input FS/FI");
        JsonObject fsfi = qc.has("fsfi") ? qc.getAsJsonObject("fsfi").deepCopy() : new JsonObject();
        for (String key : FSFI_AMOUNTS) if (!fsfi.has(key)) fsfi.addProperty(key, 0);
        fsfi.addProperty("NO_QC", Json.str(qc, "no_qc"));
        fsfi.addProperty("NAMA_TIM_QC", Json.str(qc, "nama_tim"));
        fsfi.addProperty("DOC_POSITION", Json.num(qc, "doc_position"));
        JsonObject answer = Json.result(true, "");
        answer.add("data", fsfi);
        return answer;
    }

    private static final String[] FSFI_AMOUNTS = {"FSFI_NET_QUALITY_INCOME", "FSFI_MANFAAT_POTENSI", "FSFI_PROJ_DEVL_IMPL",
            "FSFI_PROJ_EVALUATION", "FSFI_PROJ_RUNNING"};

    /**
     * {QC_NO, FSFI_NET_QUALITY_INCOME, FSFI_MANFAAT_POTENSI, FSFI_FILENAME, FSFI_FILEPATH}: the team's figures
     * and its uploaded file kept as the QC's FS/FI, which then waits for the site's FA (GetDetailValidationFa).
     */
    private JsonObject submitFsfi(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
        JsonObject qc = qc(Json.str(body, "QC_NO"));
        if (qc == null) return Json.result(false, "QC " + Json.str(body, "QC_NO") + " tidak ditemukan");
        if (!at(qc, FSFI_INPUTS)) return Json.result(false, "QC " + Json.str(qc, "no_qc") + " tidak menunggu input FS/FI");
        for (String key : new String[]{"FSFI_NET_QUALITY_INCOME", "FSFI_MANFAAT_POTENSI"}) {
            if (!body.has(key) || body.get(key).getAsLong() <= 0) return Json.result(false, key + " wajib diisi");
        }
        if (Json.str(body, "FSFI_FILENAME").trim().isEmpty() || Json.str(body, "FSFI_FILEPATH").trim().isEmpty()) {
            return Json.result(false, "File FS/FI wajib diupload");
        }
        JsonObject fsfi = qc.has("fsfi") ? qc.getAsJsonObject("fsfi") : new JsonObject();
        for (String key : new String[]{"FSFI_NET_QUALITY_INCOME", "FSFI_MANFAAT_POTENSI"}) fsfi.addProperty(key, body.get(key).getAsLong());
        fsfi.addProperty("FSFI_FILENAME", Json.str(body, "FSFI_FILENAME"));
        fsfi.addProperty("FSFI_FILEPATH", Json.str(body, "FSFI_FILEPATH"));
        fsfi.addProperty("DNS_FILEPATH", Json.str(body, "FSFI_FILEPATH"));
        qc.add("fsfi", fsfi);
        // The first input and the site FA's revision go to the site's FA, the head office's revision back to it.
        qc.addProperty("doc_position", at(qc, REVISI_FSFI_NASIONAL) ? VALIDASI_FA_NASIONAL : SITE[0]);
        return Json.result(true, "FS/FI tersimpan");
    }

    /**
     * ?page=&pageSize=&search=: one page of the controlled documents (number, title or keyword containing
     * the search), with lastPage once no page follows.
     */
    private JsonObject documents(Call call) throws Refusal {
        store.user(call);
        int page = call.queryInt("page", 1), size = call.queryInt("pageSize", 10);
        if (page < 1 || size < 1) return Json.result(false, "page dan pageSize harus positif");
        String search = call.query("search").trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonObject document : Json.objects(Json.array(data, "documents"))) {
            String text = (Json.str(document, "number_document") + " " + Json.str(document, "title_document") + " "
                    + Json.str(document, "keyword")).toLowerCase(Locale.ROOT);
            if (text.contains(search)) found.add(document);
        }
        JsonArray pageItems = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) pageItems.add(found.get(i));
        JsonObject answer = Json.result(true, "");
        answer.addProperty("lastPage", page * size >= found.size());
        answer.add("data", pageItems);
        return answer;
    }

    /** The registration's base data (QcInputPendaftaranActivity): district, QC types, their departments and eight steps. */
    private JsonObject base(Call call) throws Refusal {
        store.user(call);
        JsonObject answer = data.getAsJsonObject("register").deepCopy();
        answer.addProperty("status", true);
        answer.addProperty("remarks", "");
        return answer;
    }

    /** {request_type, search}: 1 management, 2 MD officer, 3 facilitator, 4 leader (their roles); 0 any employee. */
    private JsonObject employees(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
        int type = Json.num(body, "request_type");
        JsonArray list = new JsonArray();
        for (JsonObject employee : Json.objects(Json.array(data, "employees"))) {
            boolean inRole = type == 0;
            for (JsonElement role : Json.array(employee, "roles")) inRole |= role.getAsInt() == type;
            if (inRole && Json.matches(employee, Json.str(body, "search"), "NRP", "NAMA")) {
                JsonObject row = employee.deepCopy();
                row.remove("roles");
                list.add(row);
            }
        }
        JsonObject answer = Json.result(true, "");
        answer.addProperty("total", list.size());
        answer.add("data", list);
        return answer;
    }

    /**
     * ClsSubmitQC: a new QC (no s_no_qc) is registered under the next number, or a QC sent back (3 / 6) is revised;
     * either goes to the MD officer's validation (2). Refused without a type among the base's, a department of that
     * type, theme, team name, title, one of the four roles, a member, a member twice, or a step without both dates.
     */
    private JsonObject register(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
        JsonObject row = body.has("s_tbl_t_register_qc") ? body.getAsJsonObject("s_tbl_t_register_qc") : new JsonObject();
        String type = Json.str(row, "JENIS_QC_CODE");
        JsonObject base = data.getAsJsonObject("register");
        boolean knownType = false, knownDept = false;
        for (JsonObject t : Json.objects(Json.array(base, "qc_type"))) knownType |= Json.str(t, "JENIS_QC_CODE").equals(type);
        for (JsonObject d : Json.objects(Json.array(base, "QCP".equals(type) ? "dept_qcp" : "dept_qcc"))) {
            knownDept |= Json.str(d, "DEPT_CODE").equals(Json.str(row, "DEPT")) || Json.str(d, "DEPT_DESC").equals(Json.str(row, "DEPT"));
        }
        if (!knownType) return Json.result(false, "Jenis QC tidak dikenal");
        if (!knownDept) return Json.result(false, "Departemen tidak dikenal");
        for (String key : new String[]{"TEMA", "NAMA_TIM_QC", "JUDUL", "MANAGEMENT_NRP", "MD_OFFICER_NRP", "FASILITATOR_NRP", "LEADER_NRP"}) {
            if (Json.str(row, key).trim().isEmpty()) return Json.result(false, key + " wajib diisi");
        }
        JsonArray members = Json.array(body, "cls_member");
        if (members.size() == 0) return Json.result(false, "Member wajib diisi");
        java.util.Set<String> nrps = new java.util.HashSet<>();
        for (JsonObject member : Json.objects(members)) {
            if (!nrps.add(Json.str(member, "NRP"))) return Json.result(false, "Member " + Json.str(member, "NRP") + " lebih dari sekali");
        }
        JsonArray steps = Json.array(body, "s_tbl_8langkah");
        for (JsonObject step : Json.objects(steps)) {
            if (Json.str(step, "START_DATE").isEmpty() || Json.str(step, "END_DATE").isEmpty()) {
                return Json.result(false, "Tanggal langkah " + Json.str(step, "PDCA_LANGKAH") + " belum lengkap");
            }
        }
        String noQc = Json.str(body, "s_no_qc").trim();
        JsonObject qc;
        if (noQc.isEmpty()) {
            noQc = String.format(Locale.ROOT, "QC-%s-%d-%03d", Json.str(base, "distrik"), Calendar.getInstance().get(Calendar.YEAR),
                    Json.array(data, "qcs").size() + 1);
            qc = new JsonObject();
            qc.addProperty("no_qc", noQc);
            qc.addProperty("status_langkah", 1);
            qc.addProperty("interval_days", 7);
            qc.add("meetings", new JsonArray());
            Json.array(data, "qcs").add(qc);
        } else {
            qc = qc(noQc);
            if (qc == null) return Json.result(false, "QC " + noQc + " tidak ditemukan");
            if (!at(qc, REVISI_MD) && !at(qc, REVISI_MANAGEMENT)) return Json.result(false, "QC " + noQc + " tidak dalam revisi");
        }
        JsonObject detail = row.deepCopy();
        detail.addProperty("NO_QC", noQc);
        qc.addProperty("nama_tim", Json.str(row, "NAMA_TIM_QC"));
        qc.addProperty("judul", Json.str(row, "JUDUL"));
        qc.addProperty("departement", Json.str(row, "DEPT"));
        qc.addProperty("doc_position", VALIDASI_MD);
        qc.add("detail", detail);
        qc.add("langkah", steps);
        qc.add("members", members);
        JsonObject answer = Json.result(true, "QC " + noQc + " terkirim ke MD Officer");
        answer.addProperty("no_qc", noQc);
        return answer;
    }

    /** ?NO_QC=: a QC sent back to its team (3 / 6) as the registration it was, for RevisiQcActivity. */
    private JsonObject revision(Call call) throws Refusal {
        store.user(call);
        JsonObject qc = qc(call.query("NO_QC"));
        if (qc == null) return Json.result(false, "QC " + call.query("NO_QC") + " tidak ditemukan");
        if (!at(qc, REVISI_MD) && !at(qc, REVISI_MANAGEMENT)) return Json.result(false, "QC " + Json.str(qc, "no_qc") + " tidak dalam revisi");
        JsonObject row = qc.has("detail") ? qc.getAsJsonObject("detail").deepCopy() : new JsonObject();
        row.addProperty("NO_QC", Json.str(qc, "no_qc"));
        for (String key : new String[]{"CATATAN_MD_OFFICER", "CATATAN_MANAGEMENT"}) {
            if (qc.has(key)) row.add(key, qc.get(key));
        }
        JsonObject meeting = new JsonObject();
        meeting.addProperty("NO_QC", Json.str(qc, "no_qc"));
        JsonObject form = new JsonObject();
        form.addProperty("s_no_qc", Json.str(qc, "no_qc"));
        form.addProperty("s_max_member", Json.num(data.getAsJsonObject("register"), "max_member"));
        form.add("s_tbl_t_register_qc", row);
        form.add("s_tbl_t_qc_pertemuan", meeting);
        form.add("s_tbl_8langkah", Json.array(qc, "langkah"));
        form.add("cls_member", Json.array(qc, "members"));
        JsonObject answer = Json.result(true, "");
        answer.add("data", form);
        return answer;
    }

    /** {DataCategory, page, pageSize, search}: the SS entries waiting at that step, paged, with the check cap. */
    private JsonObject ssTasks(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
        int category = Json.num(body, "DataCategory");
        if (category != 1 && category != 2) return Json.result(false, "DataCategory tidak dikenal");
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject ss : Json.objects(Json.array(data, "ss_tasks"))) {
            if (Json.num(ss, "category") == category && Json.matches(ss, Json.str(body, "search"), "no_ss", "judul", "nama")) found.add(ss);
        }
        JsonObject answer = Json.page(found, Json.num(body, "page"), Json.num(body, "pageSize"), "data");
        answer.addProperty("maxAllowedCheck", Json.num(data, "ss_max_check"));
        return answer;
    }

    /** {action, no_ss: [{nO_SS}]}: all the checked entries move, or none when one of them may not. */
    private JsonObject ssAction(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
        String action = Json.str(body, "action");
        JsonArray numbers = Json.array(body, "no_ss");
        if (numbers.size() == 0) return Json.result(false, "Pilih terlebih dahulu item SS");
        if (numbers.size() > Json.num(data, "ss_max_check")) return Json.result(false, "Maksimal " + Json.num(data, "ss_max_check") + " SS sekali proses");
        java.util.List<JsonObject> chosen = new java.util.ArrayList<>();
        for (JsonObject number : Json.objects(numbers)) {
            JsonObject found = null;
            for (JsonObject ss : Json.objects(Json.array(data, "ss_tasks"))) {
                if (Json.str(ss, "no_ss").equals(Json.str(number, "nO_SS"))) found = ss;
            }
            int category = found == null ? 0 : Json.num(found, "category");
            boolean allowed = action.equals("revisi") ? category == 1 || category == 2
                    : action.equals("rutin") || action.equals("nonrutin") ? category == 1
                    : action.equals("approve") && category == 2;
            if (!allowed) return Json.result(false, "SS " + Json.str(number, "nO_SS") + " tidak dapat di-" + action);
            chosen.add(found);
        }
        for (JsonObject ss : chosen) {
            if (action.equals("rutin") || action.equals("nonrutin")) ss.addProperty("kategori", action);
            ss.addProperty("category", action.equals("rutin") || action.equals("nonrutin") ? 2 : 0);
            ss.addProperty("state", action.equals("approve") ? "approved" : action.equals("revisi") ? "revisi" : "menunggu approval");
        }
        return Json.result(true, chosen.size() + " SS berhasil di-" + action);
    }

    /**
     * The QC tasks (GetOutsanding): each QC at a document position named in positions, with its status, the
     * follow-up and the status's initials as its icon text.
     */
    private JsonObject tasks(Call call) throws Refusal {
        store.user(call);
        JsonObject positions = data.getAsJsonObject("positions");
        JsonArray rows = new JsonArray();
        for (JsonObject qc : Json.objects(Json.array(data, "qcs"))) {
            String status = Json.str(positions, String.valueOf(Json.num(qc, "doc_position")));
            if (status.isEmpty()) continue;
            JsonObject row = new JsonObject();
            row.addProperty("NO_QC", Json.str(qc, "no_qc"));
            row.addProperty("JUDUL", Json.str(qc, "judul"));
            row.addProperty("NAMA_TIM_QC", Json.str(qc, "nama_tim"));
            row.addProperty("DISTRIK", qc.has("distrik") ? Json.str(qc, "distrik") : Json.str(data, "distrik"));
            row.addProperty("DOC_POSITION_GP", Json.num(qc, "doc_position"));
            row.addProperty("DOC_POSITION_STATUS", status);
            row.addProperty("STATUS_QC", Json.str(qc, "departement"));
            row.addProperty("TINDAK_LANJUT", "Menunggu " + status);
            StringBuilder initials = new StringBuilder();
            for (String word : status.split(" ")) if (!word.isEmpty() && Character.isLetter(word.charAt(0))) initials.append(word.charAt(0));
            row.addProperty("ICON_TEXT", initials.toString());
            row.addProperty("ICON", "");
            rows.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("Data", rows);
        answer.addProperty("Total", rows.size());
        return answer;
    }

    /** {NO_QC, CONFIRM}: a QC waiting for its district's (14) or Pama's (16) convention registered to it. */
    private JsonObject registerConvention(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
        JsonObject qc = qc(Json.str(body, "NO_QC"));
        if (qc == null) return Json.result(false, "QC " + Json.str(body, "NO_QC") + " tidak ditemukan");
        JsonObject convention = data.getAsJsonObject("konvensi").getAsJsonObject(String.valueOf(Json.num(qc, "doc_position")));
        if (convention == null) return Json.result(false, "QC " + Json.str(qc, "no_qc") + " tidak menunggu pendaftaran konvensi");
        JsonObject registered = new JsonObject();
        registered.addProperty("konvensi", Json.str(convention, "name"));
        registered.addProperty("CONFIRM", Json.num(body, "CONFIRM"));
        JsonArray kept = Json.array(qc, "konvensi");
        kept.add(registered);
        qc.add("konvensi", kept);
        qc.addProperty("doc_position", Json.num(convention, "next"));
        return Json.result(true, "QC terdaftar pada " + Json.str(convention, "name"));
    }

    /** ?qc_no=: the improvement criteria for a QC waiting for its minutes, the one kept last selected. */
    private JsonObject risalahCriteria(Call call) throws Refusal {
        store.user(call);
        JsonObject qc = qc(call.query("qc_no"));
        if (qc == null) return Json.result(false, "QC " + call.query("qc_no") + " tidak ditemukan");
        if (!at(qc, UPLOAD_RISALAH)) return Json.result(false, "QC " + Json.str(qc, "no_qc") + " tidak menunggu upload risalah");
        String kept = qc.has("risalah") ? Json.str(qc.getAsJsonObject("risalah"), "kriteriaImproveement") : "";
        JsonArray rows = new JsonArray();
        int code = 0;
        for (JsonElement name : Json.array(data, "risalah_criteria")) {
            JsonObject row = new JsonObject();
            row.addProperty("category_code", ++code);
            row.addProperty("category_desc", name.getAsString());
            row.addProperty("isSelected", name.getAsString().equals(kept));
            rows.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", rows);
        return answer;
    }

    /** {NO_QC, KI_UPLOAD_FILENAME, DNS_FILEPATH, kriteriaImproveement}: the minutes kept, the QC on to their validation. */
    private JsonObject uploadRisalah(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
        JsonObject qc = qc(Json.str(body, "NO_QC"));
        if (qc == null) return Json.result(false, "QC " + Json.str(body, "NO_QC") + " tidak ditemukan");
        if (!at(qc, UPLOAD_RISALAH)) return Json.result(false, "QC " + Json.str(qc, "no_qc") + " tidak menunggu upload risalah");
        if (Json.str(body, "KI_UPLOAD_FILENAME").trim().isEmpty() || Json.str(body, "DNS_FILEPATH").trim().isEmpty()) {
            return Json.result(false, "File risalah wajib diupload");
        }
        if (!Json.array(data, "risalah_criteria").contains(body.get("kriteriaImproveement"))) return Json.result(false, "Kriteria improvement tidak dikenal");
        JsonObject risalah = new JsonObject();
        for (String key : new String[]{"KI_UPLOAD_FILENAME", "DNS_FILEPATH", "kriteriaImproveement"}) risalah.addProperty(key, Json.str(body, key));
        qc.add("risalah", risalah);
        qc.addProperty("doc_position", VALIDASI_RISALAH);
        return Json.result(true, "Risalah tersimpan");
    }

    /** ?qc_no=: the assessment's criteria and grade ranges for a QC waiting for management's assessment. */
    private JsonObject assessmentMaster(Call call) throws Refusal {
        store.user(call);
        JsonObject qc = qc(call.query("qc_no"));
        if (qc == null) return Json.result(false, "QC " + call.query("qc_no") + " tidak ditemukan");
        if (!at(qc, PENILAIAN)) return Json.result(false, "QC " + Json.str(qc, "no_qc") + " tidak menunggu penilaian");
        JsonObject answer = data.getAsJsonObject("penilaian").deepCopy();
        answer.addProperty("status", true);
        answer.addProperty("remarks", "");
        answer.addProperty("qc_no", Json.str(qc, "no_qc"));
        return answer;
    }

    /**
     * {no_ss (the QC), nilai, catatan}: management's total, between one and four a criterion, kept with its grade
     * and note; the QC then waits for its district's convention.
     */
    private JsonObject assess(Call call) throws Refusal {
        store.user(call);
        JsonObject body = call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
        JsonObject qc = qc(Json.str(body, "no_ss"));
        if (qc == null) return Json.result(false, "QC " + Json.str(body, "no_ss") + " tidak ditemukan");
        if (!at(qc, PENILAIAN)) return Json.result(false, "QC " + Json.str(qc, "no_qc") + " tidak menunggu penilaian");
        JsonObject master = data.getAsJsonObject("penilaian");
        int criteria = Json.array(master, "question").size();
        int total = Json.num(body, "nilai");
        if (total < criteria || total > 4 * criteria) return Json.result(false, "Nilai di luar rentang penilaian");
        if (Json.str(body, "catatan").trim().isEmpty()) return Json.result(false, "Catatan wajib diisi");
        String grade = "";
        for (JsonObject range : Json.objects(Json.array(master, "TraceHold"))) {
            if (total >= Json.num(range, "lower") && total <= Json.num(range, "upper")) grade = Json.str(range, "grade");
        }
        JsonObject assessment = new JsonObject();
        assessment.addProperty("nilai", total);
        assessment.addProperty("grade", grade);
        assessment.addProperty("catatan", Json.str(body, "catatan").trim());
        qc.add("penilaian", assessment);
        qc.addProperty("doc_position", KONVENSI_DISTRIK);
        return Json.result(true, "Penilaian tersimpan, grade " + grade);
    }
}
