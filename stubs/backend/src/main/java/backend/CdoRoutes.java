package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * CDO (com.calnovik.cdo.api.ApiCDO's "ServiceCDO/..." calls on the app address), from its own data file
 * (backend/cdo.json): the CDO home of a profile (the caller's employee card with `employees`' division, the active
 * `banners`, the counts of the district's improvement cells `sels`, the menu groups and their entries `menus_cdo`, each
 * open to the profiles `_profiles`, in group `_group`, 0 being the groups), each account's CDO profiles (`profiles` by
 * nrp; the profile a screen sends as profileID, 0 when none was chosen on the CDO start screen: then the account's
 * first profile) and the quick responses (QR): a QR's agent, superior, validator and district, its header; its program
 * start is `_days_ago` before today; STATUS_APPROVAL_ID 1 waits for the SHE validation, 2 validated, 0 rejected. A QR
 * waiting is in the task list of an SHE profile of its district (the QR counts); a QR's history is the QRs its agent,
 * superior or validator is the caller, searched in code, problem, agent and position (param). The Pustaka Risalah library: the
 * closed sels (`sels` with STATUS CLOSE and their risalah) of every district, searched, filtered by the sheet's groups and
 * paged by ten from skip, with their options and details. A sel WAITING with its risalah waits for its `_approver`:
 * its detail is shown to that approver only, who decides it once (Approve: CLOSE, into the library; Revisi; Reject);
 * a sel REGISTERED waits alike for the approval of its registration (Approve: OPEN, its steps run). The task list
 * counts and lists both stages for the approver; the sel history (and a user's running sels) are the registered sels
 * the caller leads, coaches, takes notes of, is a member of or approves, searched, filtered and paged by ten.
 * A profile the caller does
 * not hold is refused (status false, remarks). Every call needs a valid token.
 */
final class CdoRoutes {
    private static final int WAITING = 1;
    private static final int VALIDATED = 2;
    private static final int REJECTED = 0;

    private final Store store;
    private final JsonObject data;

    CdoRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/cdo.json");
        for (JsonObject qr : Json.objects(Json.array(data, "qr"))) {
            qr.addProperty("TANGGAL_AWAL_PROGRAM", LocalDate.now().minusDays(Json.num(qr, "_days_ago")) + "T00:00:00");
            qr.addProperty("CREATED_DATE", Json.str(qr, "TANGGAL_AWAL_PROGRAM"));
            describe(qr);
        }
        for (JsonObject request : Json.objects(Json.array(data, "qr_requests"))) {
            request.addProperty("TANGGAL_AWAL_PROGRAM", LocalDate.now().minusDays(Json.num(request, "_days_ago")) + "T00:00:00");
            request.addProperty("MIN_DATE_TO_STEP_2", request.get("TANGGAL_AWAL_PROGRAM").getAsString());
        }
        for (JsonObject icell : Json.objects(Json.array(data, "icell"))) {
            String day = LocalDate.now().minusDays(Json.num(icell, "_days_ago")) + "T00:00:00";
            icell.addProperty("TANGGAL_AWAL_PROGRAM", day);
            icell.addProperty("CREATED_DATE", day);
            describe(icell);
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicecdo/getprofile", this::profiles);
        routes.put("GET servicecdo/getdatahomepage", this::home);
        routes.put("GET servicecdo/getsubmenu", this::subMenu);
        routes.put("GET servicecdo/getsummaryqr", this::qrSummary);
        routes.put("GET servicecdo/getlisthistoryqr", this::history);
        routes.put("GET servicecdo/getlistsel", this::library);
        routes.put("GET servicecdo/getlistselfilter", this::libraryFiltered);
        routes.put("GET servicecdo/getdetailsel", this::libraryDetail);
        routes.put("GET servicecdo/approve", this::decide);
        routes.put("GET servicecdo/ddstatusjuara", call -> options(call, "STATUS_JUARA"));
        routes.put("GET servicecdo/ddkategori", call -> options(call, "KATEGORI_NI_DESC"));
        routes.put("GET servicecdo/dddept", call -> options(call, "DEPT_CODE"));
        routes.put("GET servicecdo/dddistrik", call -> options(call, "DISTRIK"));
        routes.put("GET servicecdo/dddivisi", call -> options(call, "DIV_CODE"));
        routes.put("GET servicecdo/ddtahunsel", call -> options(call, "_year"));
        routes.put("GET servicecdo/getjumlahoutstandingapproval", this::outstandingCounts);
        routes.put("GET servicecdo/listoutstandingapproval", this::outstanding);
        routes.put("GET servicecdo/historysel", call -> selList(call, "profileID", false));
        routes.put("GET servicecdo/listtasklistuser", call -> selList(call, "profilID", true));
        routes.put("GET servicecdo/ddstatussel", call -> selOptions(call, "STATUS_SEL"));
        routes.put("GET servicecdo/ddprogresssel", call -> selOptions(call, "PROGRESS_AKTUAL"));
        routes.put("GET servicecdo/getdataicell", this::icellDetail);
        routes.put("POST servicecdo/approvalicell", call -> validate(call, "icell", "PID_ICELL", "KODE_DOKUMEN_ICELL"));
        routes.put("POST servicecdo/approvalqr", call -> validate(call, "qr", "PID_QUICK_RESPONSE_HEADER", "KODE_DOKUMEN_QUICK_RESPONSE"));
        routes.put("GET servicecdo/getlisttasklisticell", this::icellTasks);
        routes.put("GET servicecdo/getsummaryicell", this::icellSummary);
        routes.put("GET servicecdo/getlisthistoryicell", this::icellHistory);
        routes.put("GET servicecdo/getdataqr", this::qrDetail);
        routes.put("GET servicecdo/getlisttasklistqr", this::qrTasks);
        routes.put("GET servicecdo/getatasan", this::superiors);
        routes.put("GET servicecdo/ddemployee", this::employees);
        routes.put("GET servicecdo/getposisiobjekperubahan", call -> dataList(call, "posisi_objek"));
        routes.put("GET servicecdo/getkategoriqr", call -> dataList(call, "kategori_qr"));
        routes.put("POST servicecdo/simpanqrstep1", this::saveStep1);
        routes.put("GET servicecdo/getdataqrstep1", this::step1);
        routes.put("GET servicecdo/getdataobjekperubahan", this::changeObjects);
        routes.put("POST servicecdo/simpanqrstep2", this::saveStep2);
        routes.put("GET servicecdo/ddkategorini", call -> dataList(call, "kategori_ni"));
        routes.put("GET servicecdo/ddpu", this::coaches);
        routes.put("GET servicecdo/getlistbiqi", this::qiTeams);
        routes.put("GET servicecdo/getlistbesttobest", this::bestToBest);
        routes.put("GET servicecdo/getperformancev2", this::waterfall);
        routes.put("GET servicecdo/getproblemproductionanddelay", this::suggestions);
        routes.put("GET servicecdo/getproblemproductiondetailproblemcode", call -> problemDetails(call, "problems_prod", "problem_code"));
        routes.put("GET servicecdo/getproblemdelaydetailbydelaycode", call -> problemDetails(call, "delays", "delay_code"));
        routes.put("POST servicecdo/registersel", this::registerSel);
    }

    /** The caller's profile by the profileID sent (0: the first); null when the caller does not hold it. */
    private JsonObject profile(JsonObject user, int profileId) {
        JsonArray held = data.getAsJsonObject("profiles").has(Json.str(user, "nrp"))
                ? data.getAsJsonObject("profiles").getAsJsonArray(Json.str(user, "nrp")) : new JsonArray();
        for (JsonObject p : Json.objects(held)) {
            if (profileId == 0 || Json.num(p, "PROFILE_ID") == profileId) return p;
        }
        return null;
    }

    private static boolean isShe(JsonObject profile) {
        return profile != null && "SHE".equals(Json.str(profile, "PROFILE_DESC"));
    }

    private static boolean found(JsonObject qr, String param) {
        return Json.matches(qr, param, "KODE_DOKUMEN_QUICK_RESPONSE", "PROBLEM_INSIDEN", "NAMA_AGEN", "KODE_POSISI_OBJEK_PERUBAHAN");
    }

    private static JsonObject list(JsonArray rows) {
        JsonObject answer = Json.result(true, rows.size() == 0 ? "Data tidak ditemukan" : "");
        answer.addProperty("total_data", rows.size());
        answer.add("data", rows);
        return answer;
    }

    /** The caller's CDO profiles (the start screen's list). */
    private JsonElement profiles(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject profiles = data.getAsJsonObject("profiles");
        JsonArray held = profiles.has(Json.str(user, "nrp")) ? profiles.getAsJsonArray(Json.str(user, "nrp")).deepCopy() : new JsonArray();
        JsonObject answer = Json.result(held.size() > 0, held.size() > 0 ? "" : "Anda tidak memiliki profil CDO");
        answer.add("data", held);
        return answer;
    }

    /** The menus of a profile: `menus_cdo` entries of the group (primer; 0: the groups themselves) open to that profile, in order. */
    private JsonArray menus(JsonObject profile, int group) {
        JsonArray menus = new JsonArray();
        for (JsonObject menu : Json.objects(Json.array(data, "menus_cdo"))) {
            if (Json.num(menu, "_group") == group && Json.array(menu, "_profiles").contains(profile.get("PROFILE_ID"))) menus.add(Json.view(menu));
        }
        return menus;
    }

    /** ?sProfileID: the CDO home of a profile: the caller's employee card, the active banners, the cell counts of the district and the profile's menu groups. */
    private JsonElement home(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject profile = profile(user, call.queryInt("sProfileID", 0));
        if (profile == null) return Json.result(false, "Profil CDO tidak dikenal");
        JsonObject employee = new JsonObject();
        employee.addProperty("NRP", Json.str(user, "nrp"));
        employee.addProperty("NAME", Json.str(user, "name"));
        JsonObject work = data.getAsJsonObject("employees").getAsJsonObject(Json.str(user, "nrp"));
        employee.addProperty("DIV_CODE", Json.str(work, "DIV_CODE"));
        employee.addProperty("DEPT_CODE", Json.str(work, "DEPT_CODE"));
        employee.addProperty("DSTRCT_CODE", Json.str(user, "district"));
        JsonArray banners = new JsonArray();
        for (JsonObject banner : Json.objects(Json.array(data, "banners"))) {
            if (Json.bool(banner, "IS_ACTIVE")) banners.add(store.withAddresses(banner.deepCopy(), "URL_BANNER"));
        }
        JsonObject cells = new JsonObject();
        int formed = 0, closed = 0, waiting = 0;
        for (JsonObject sel : Json.objects(Json.array(data, "sels"))) {
            if (!Json.str(user, "district").equals(Json.str(sel, "DISTRIK"))) continue;
            formed++;
            if ("CLOSE".equals(Json.str(sel, "STATUS"))) closed++;
            if (Json.str(user, "nrp").equals(Json.str(sel, "_approver")) && "WAITING".equals(Json.str(sel, "STATUS"))) waiting++;
        }
        cells.addProperty("SEL_TERBENTUK", formed);
        cells.addProperty("SEL_CLOSE", closed);
        cells.addProperty("TASK_LIST", waiting);
        JsonObject answer = Json.result(true, "");
        answer.add("data_employee", employee);
        answer.add("data_banner", banners);
        answer.add("data_sel", cells);
        answer.add("data_menu", menus(profile, 0));
        return answer;
    }

    /** ?profileID&primer: the entries of a menu group open to the profile (a refused profile gets none). */
    private JsonElement subMenu(Call call) throws Refusal {
        JsonObject profile = profile(store.user(call), call.queryInt("profileID", 0));
        JsonObject answer = new JsonObject();
        answer.add("data", profile == null ? new JsonArray() : menus(profile, call.queryInt("primer", -1)));
        return answer;
    }

    /** ?profileID: the QR counts: the caller's QRs (as the history), those validated, and the profile's task list. */
    private JsonElement qrSummary(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject profile = profile(user, call.queryInt("profileID", 0));
        if (profile == null) return Json.result(false, "Profil CDO tidak dikenal");
        int formed = 0, closed = 0, tasks = 0;
        for (JsonObject qr : Json.objects(Json.array(data, "qr"))) {
            if (involves(qr, user)) {
                formed++;
                if (Json.num(qr, "STATUS_APPROVAL_ID") == VALIDATED) closed++;
            }
            if (task(qr, user, profile)) tasks++;
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("TOTAL_QR_TERBENTUK", formed);
        counts.addProperty("TOTAL_QR_CLOSE", closed);
        counts.addProperty("TOTAL_QR_TASKLIST", tasks);
        JsonObject answer = Json.result(true, "");
        answer.add("data", counts);
        return answer;
    }

    /** Whether the QR is in the profile's task list: waiting for the SHE of its district, or the caller's own allowed to step 2. */
    private static boolean task(JsonObject qr, JsonObject user, JsonObject profile) {
        return isShe(profile)
                ? Json.num(qr, "STATUS_APPROVAL_ID") == WAITING && Json.str(user, "district").equals(Json.str(qr, "DISTRIK_AGEN"))
                : Json.str(user, "nrp").equals(Json.str(qr, "NRP_AGEN")) && allowedToStep2(qr);
    }

    /** Days from a QR's program start before its step 2 (the after evaluation) opens. */
    private static final int STEP_2_AFTER_DAYS = 30;

    /** A QR validated by the SHE whose program has run STEP_2_AFTER_DAYS, its step 2 not saved yet. */
    private static boolean allowedToStep2(JsonObject qr) {
        LocalDate start = LocalDate.parse(Json.str(qr, "TANGGAL_AWAL_PROGRAM").substring(0, 10));
        return Json.num(qr, "STATUS_APPROVAL_ID") == VALIDATED && !qr.has("_step2")
                && !LocalDate.now().isBefore(start.plusDays(STEP_2_AFTER_DAYS));
    }

    /** Whether the caller is the QR's agent, superior or validator. */
    private static boolean involves(JsonObject qr, JsonObject user) {
        String nrp = Json.str(user, "nrp");
        return nrp.equals(Json.str(qr, "NRP_AGEN")) || nrp.equals(Json.str(qr, "NRP_ATASAN")) || nrp.equals(Json.str(qr, "_validated_by"));
    }

    /** ?profileID&param: the QRs the caller is agent, superior or validator of. */
    private JsonElement history(Call call) throws Refusal {
        JsonObject user = store.user(call);
        if (profile(user, call.queryInt("profileID", 0)) == null) return Json.result(false, "Profil CDO tidak dikenal");
        JsonArray rows = new JsonArray();
        for (JsonObject qr : Json.objects(Json.array(data, "qr"))) {
            if (involves(qr, user) && found(qr, call.query("param"))) rows.add(header(qr));
        }
        return list(rows);
    }

    private static void describe(JsonObject qr) {
        int status = Json.num(qr, "STATUS_APPROVAL_ID");
        qr.addProperty("MIN_DATE_TO_STEP_2", LocalDate.parse(Json.str(qr, "TANGGAL_AWAL_PROGRAM").substring(0, 10)).plusDays(STEP_2_AFTER_DAYS) + "T00:00:00");
        qr.addProperty("IS_ALLOW_TO_STEP_2", allowedToStep2(qr));
        qr.addProperty("STATUS_APPROVAL", String.valueOf(status));
        qr.addProperty("STATUS_APPROVAL_DESC", status == WAITING ? "Menunggu Validasi SHE" : status == VALIDATED ? "Tervalidasi SHE" : "Ditolak SHE");
    }

    /** A QR's header as the app is sent it, without the backend's "_" keys. */
    private static JsonObject header(JsonObject qr) {
        return Json.view(qr);
    }

    /** The Pustaka Risalah library: the closed sels of every district, with their risalah, as the app is sent them. */
    private List<JsonObject> closedSels() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sel : Json.objects(Json.array(data, "sels"))) {
            if (!"CLOSE".equals(Json.str(sel, "STATUS")) || !sel.has("NILAI_INTI_PID")) continue;
            JsonObject row = Json.view(sel);
            row.addProperty("DSTRCT_CODE", Json.str(sel, "DISTRIK"));
            row.addProperty("_year", Json.str(sel, "REGISTERATION_DATE").replaceFirst(".*-", ""));
            rows.add(row);
        }
        return rows;
    }

    /** A block of ten rows from skip, with the number of all that match; an empty block says so (status false). */
    private static JsonObject block(List<JsonObject> rows, int skip) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(skip, 0); i < rows.size() && page.size() < 10; i++) page.add(Json.view(rows.get(i)));
        JsonObject answer = Json.result(page.size() > 0, page.size() > 0 ? "" : "Data tidak ditemukan");
        answer.addProperty("total_data", rows.size());
        answer.add("data", page);
        return answer;
    }

    /** ?skip&param: the library searched in number, title, sel and leader. */
    private JsonElement library(Call call) throws Refusal {
        store.user(call);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : closedSels()) {
            if (Json.matches(row, call.query("param"), "NILAI_INTI_ID", "JUDUL", "NAMA_SEL", "KETUA_SEL_NAME")) rows.add(row);
        }
        return block(rows, call.queryInt("skip", 0));
    }

    /** The sel field each filter of the sheet (param_search) compares with param_value. */
    private static final Map<String, String> FILTERS = Map.of("StatusJuara", "STATUS_JUARA", "Kategori", "KATEGORI_NI_DESC",
            "Dept", "DEPT_CODE", "Distrik", "DISTRIK", "Divisi", "DIV_CODE", "TahunSel", "_year");

    /** ?skip&param_search&param_value: the library rows whose field of that filter has the value. */
    private JsonElement libraryFiltered(Call call) throws Refusal {
        store.user(call);
        String field = FILTERS.get(call.query("param_search"));
        if (field == null) return Json.result(false, "Filter tidak dikenal");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : closedSels()) {
            if (Json.str(row, field).equals(call.query("param_value"))) rows.add(row);
        }
        return block(rows, call.queryInt("skip", 0));
    }

    /** ?nilai_inti_pid: one library entry whole (steps, members, risalah path). */
    private JsonElement libraryDetail(Call call) throws Refusal {
        JsonObject user = store.user(call);
        for (JsonObject row : closedSels()) {
            if (Json.str(row, "NILAI_INTI_PID").equals(call.query("nilai_inti_pid"))) {
                JsonObject answer = Json.result(true, "");
                answer.add("data", Json.view(row));
                return answer;
            }
        }
        // a risalah waiting for a decision is shown to its approver only
        JsonObject waiting = waitingFor(user, call.query("nilai_inti_pid"));
        if (waiting != null) {
            JsonObject answer = Json.result(true, "");
            answer.add("data", Json.view(waiting));
            return answer;
        }
        return Json.result(false, "Risalah tidak ditemukan");
    }

    /** The sel whose risalah (NILAI_INTI_PID) waits for this caller's decision; null when none. */
    private JsonObject waitingFor(JsonObject user, String pid) {
        for (JsonObject sel : Json.objects(Json.array(data, "sels"))) {
            if (STAGES.containsValue(Json.str(sel, "STATUS")) && sel.has("NILAI_INTI_PID")
                    && Json.str(sel, "NILAI_INTI_PID").equals(pid) && Json.str(user, "nrp").equals(Json.str(sel, "_approver"))) {
                return sel;
            }
        }
        return null;
    }

    private static final Map<String, String> DECISIONS = Map.of("Approve", "CLOSE", "Revisi", "REVISI", "Reject", "REJECT");

    /** The outstanding approvals by the task list's card (approvalDesc): the sel status that waits for the approver. */
    private static final Map<String, String> STAGES = Map.of("ApprovalRisalah", "WAITING", "ApprovalRegistrasi", "REGISTERED");

    /**
     * ?nilai_inti_pid&keputusan&keputusan_desc: the approver's decision on a waiting risalah: Approve closes the sel
     * (it enters the library), Revisi sends it back for revision, Reject rejects it. Refused: a risalah that does not
     * wait for this caller, an unknown decision, a note under three characters.
     */
    private JsonElement decide(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject sel = waitingFor(user, call.query("nilai_inti_pid"));
        if (sel == null) return Json.result(false, "Risalah tidak menunggu persetujuan Anda");
        String status = DECISIONS.get(call.query("keputusan"));
        if (status == null) return Json.result(false, "Keputusan tidak dikenal");
        // an approved registration starts the sel's steps; an approved risalah closes it
        if ("Approve".equals(call.query("keputusan")) && "REGISTERED".equals(Json.str(sel, "STATUS"))) status = "OPEN";
        String note = call.query("keputusan_desc") == null ? "" : call.query("keputusan_desc").trim();
        if (note.length() < 3) return Json.result(false, "Note minimal 3 huruf");
        sel.addProperty("STATUS", status);
        sel.addProperty("_decision", call.query("keputusan"));
        sel.addProperty("_decision_note", note);
        return Json.result(true, ("OPEN".equals(status) ? "Registrasi " : "Risalah ") + Json.str(sel, "NAMA_SEL") + ": " + call.query("keputusan") + " tersimpan");
    }

    /** The sels that wait for this caller's decision at a stage (WAITING: the risalah; REGISTERED: the registration), searched in number, title, sel and leader. */
    private List<JsonObject> waitingSels(JsonObject user, String stage, String param) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sel : Json.objects(Json.array(data, "sels"))) {
            if (stage.equals(Json.str(sel, "STATUS")) && sel.has("NILAI_INTI_PID") && Json.str(user, "nrp").equals(Json.str(sel, "_approver"))
                    && Json.matches(sel, param, "NILAI_INTI_ID", "JUDUL", "NAMA_SEL", "KETUA_SEL_NAME")) {
                rows.add(sel);
            }
        }
        return rows;
    }

    /** ?profileID: the task list menu's counts (strings): registrations and risalah waiting for the caller. */
    private JsonElement outstandingCounts(Call call) throws Refusal {
        JsonObject user = store.user(call);
        if (profile(user, call.queryInt("profileID", 0)) == null) return Json.result(false, "Profil CDO tidak dikenal");
        JsonObject counts = new JsonObject();
        counts.addProperty("APPROVAL_REGIS_SEL", String.valueOf(waitingSels(user, "REGISTERED", "").size()));
        counts.addProperty("APPROVAL_RISALAH_SEL", String.valueOf(waitingSels(user, "WAITING", "").size()));
        JsonObject answer = Json.result(true, "");
        answer.add("data", counts);
        return answer;
    }

    /** ?profileID&approvalDesc&param: the sels waiting for the caller at that stage (ApprovalRisalah, ApprovalRegistrasi). */
    private JsonElement outstanding(Call call) throws Refusal {
        JsonObject user = store.user(call);
        if (profile(user, call.queryInt("profileID", 0)) == null) return Json.result(false, "Profil CDO tidak dikenal");
        String stage = STAGES.get(call.query("approvalDesc"));
        if (stage == null) return Json.result(false, "Tipe approval tidak dikenal");
        JsonArray rows = new JsonArray();
        for (JsonObject sel : waitingSels(user, stage, call.query("param"))) rows.add(Json.view(sel));
        return list(rows);
    }

    /** Whether the caller leads, coaches, takes the notes of, is a member of, approves or registered the sel. */
    private static boolean inSel(JsonObject sel, String nrp) {
        if (nrp.equals(Json.str(sel, "KETUA_SEL_ID")) || nrp.equals(Json.str(sel, "PU_SEL_ID"))
                || nrp.equals(Json.str(sel, "NOTULEN_SEL_ID")) || nrp.equals(Json.str(sel, "_approver"))
                || nrp.equals(Json.str(sel, "_registered_by"))) return true;
        for (JsonObject member : Json.objects(Json.array(sel, "ANGGOTA_SEL"))) {
            if (nrp.equals(Json.str(member, "NRP"))) return true;
        }
        return false;
    }

    /**
     * ?skip&(profileID|profilID)&param&status_sel&progress_sel&divisi&dept: the registered sels the caller is in (the history;
     * the user's task list: those still running, not closed), searched and filtered (an empty filter takes all), ten from skip.
     */
    private JsonElement selList(Call call, String profileKey, boolean running) throws Refusal {
        JsonObject user = store.user(call);
        if (profile(user, call.queryInt(profileKey, 0)) == null) return Json.result(false, "Profil CDO tidak dikenal");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sel : Json.objects(Json.array(data, "sels"))) {
            if (!sel.has("NILAI_INTI_PID") || !inSel(sel, Json.str(user, "nrp"))) continue;
            if (running && !"OPEN".equals(Json.str(sel, "STATUS"))) continue;
            if (!Json.matches(sel, call.query("param"), "NILAI_INTI_ID", "JUDUL", "NAMA_SEL", "KETUA_SEL_NAME")) continue;
            if (!filter(sel, "STATUS_SEL", call.query("status_sel")) || !filter(sel, "PROGRESS_AKTUAL", call.query("progress_sel"))
                    || !filter(sel, "DIV_CODE", call.query("divisi")) || !filter(sel, "DEPT_CODE", call.query("dept"))) continue;
            rows.add(sel);
        }
        return block(rows, call.queryInt("skip", 0));
    }

    private static boolean filter(JsonObject sel, String field, String value) {
        return value == null || value.isEmpty() || value.equals(Json.str(sel, field));
    }

    /** The user filter sheet's options (TEXT_, VALUE_) of a sel field: its distinct values among the registered sels. */
    private JsonElement selOptions(Call call, String field) throws Refusal {
        store.user(call);
        List<JsonObject> registered = new ArrayList<>();
        for (JsonObject sel : Json.objects(Json.array(data, "sels"))) {
            if (sel.has("NILAI_INTI_PID") && !Json.str(sel, field).isEmpty()) registered.add(sel);
        }
        return optionList(registered, field);
    }

    /** A filter's options (TEXT_, VALUE_): the distinct values of that field in the library. */
    private JsonElement options(Call call, String field) throws Refusal {
        store.user(call);
        return optionList(closedSels(), field);
    }

    private static JsonElement optionList(List<JsonObject> rows, String field) {
        Set<String> values = new TreeSet<>();
        for (JsonObject row : rows) values.add(Json.str(row, field));
        JsonArray options = new JsonArray();
        for (String value : values) {
            JsonObject option = new JsonObject();
            option.addProperty("TEXT_", value);
            option.addProperty("VALUE_", value);
            options.add(option);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", options);
        return answer;
    }

    private static boolean waitsForShe(JsonObject row, JsonObject user) {
        return Json.num(row, "STATUS_APPROVAL_ID") == WAITING && Json.str(user, "district").equals(Json.str(row, "DISTRIK_AGEN"));
    }

    private JsonObject find(String kind, String key, String pid) {
        for (JsonObject row : Json.objects(Json.array(data, kind))) {
            if (Json.str(row, key).equals(pid)) return row;
        }
        return null;
    }

    /** ?pid_icell: an ICELL's header with its objects, actions and results. */
    private JsonElement icellDetail(Call call) throws Refusal {
        store.user(call);
        JsonObject icell = find("icell", "PID_ICELL", call.query("pid_icell"));
        if (icell == null) return Json.result(false, "ICELL tidak ditemukan");
        JsonObject answer = Json.result(true, "");
        JsonObject header = header(icell);
        header.remove("objek");
        header.remove("action_icell");
        header.remove("result_icell");
        answer.add("header", header);
        for (String list : new String[]{"objek", "action_icell", "result_icell"}) answer.add(list, icell.get(list).deepCopy());
        return answer;
    }

    /**
     * The SHE validation of an ICELL or a QR (ApprovalQr: its pid, STATUS_APPROVAL 2 valid or 0 rejected, the note,
     * profileID): kept with the validator and the note. Refused: a profile the caller does not hold or that is not
     * SHE, an unknown row, one not waiting for the SHE of the caller's district (also a second decision), an unknown
     * decision.
     */
    private JsonElement validate(Call call, String kind, String key, String codeKey) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        int profileId;
        try {
            profileId = Integer.parseInt(Json.str(body, "profileID").trim());
        } catch (NumberFormatException e) {
            profileId = -1;
        }
        JsonObject profile = profile(user, profileId);
        if (!isShe(profile)) return Json.result(false, "Validasi hanya untuk profil SHE");
        JsonObject row = find(kind, key, Json.str(body, key));
        if (row == null) return Json.result(false, "Data tidak ditemukan");
        if (!waitsForShe(row, user)) return Json.result(false, "Data tidak menunggu validasi SHE Anda");
        String decision = Json.str(body, "STATUS_APPROVAL");
        if (!"2".equals(decision) && !"0".equals(decision)) return Json.result(false, "Status validasi tidak dikenal");
        row.addProperty("STATUS_APPROVAL_ID", Integer.parseInt(decision));
        row.addProperty("_validated_by", Json.str(user, "nrp"));
        row.addProperty("NOTE_APPROVAL", Json.str(body, "NOTE_APPROVAL"));
        row.addProperty("VALIDASI_SHE", "2".equals(decision) ? "Valid" : "Tidak Valid");
        describe(row);
        return Json.result(true, Json.str(row, codeKey) + ("2".equals(decision) ? " tervalidasi SHE" : " ditolak SHE"));
    }

    /** ?profileID&param: the ICELLs of the caller's district waiting for the SHE validation (an SHE profile only), searched. */
    private JsonElement icellTasks(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject profile = profile(user, call.queryInt("profileID", 0));
        if (profile == null) return Json.result(false, "Profil CDO tidak dikenal");
        JsonArray rows = new JsonArray();
        for (JsonObject icell : Json.objects(Json.array(data, "icell"))) {
            if (isShe(profile) && waitsForShe(icell, user)
                    && Json.matches(icell, call.query("param"), "KODE_DOKUMEN_ICELL", "POTENSI_INSIDEN", "NAMA_AGEN", "KODE_POSISI_AGEN")) {
                JsonObject row = header(icell);
                row.remove("objek");
                row.remove("action_icell");
                row.remove("result_icell");
                rows.add(row);
            }
        }
        JsonObject answer = list(rows);
        answer.addProperty("status", rows.size() > 0);
        return answer;
    }

    /** ?profileID&param: the ICELLs the caller is agent, superior or validator of (the superior's ICELL list), searched. */
    private JsonElement icellHistory(Call call) throws Refusal {
        JsonObject user = store.user(call);
        if (profile(user, call.queryInt("profileID", 0)) == null) return Json.result(false, "Profil CDO tidak dikenal");
        JsonArray rows = new JsonArray();
        for (JsonObject icell : Json.objects(Json.array(data, "icell"))) {
            if (involves(icell, user) && Json.matches(icell, call.query("param"), "KODE_DOKUMEN_ICELL", "POTENSI_INSIDEN", "NAMA_AGEN", "KODE_POSISI_AGEN")) {
                JsonObject row = header(icell);
                row.remove("objek");
                row.remove("action_icell");
                row.remove("result_icell");
                rows.add(row);
            }
        }
        JsonObject answer = list(rows);
        answer.addProperty("status", rows.size() > 0);
        return answer;
    }

    /** ?profileID: the ICELLs the caller is agent, superior or validator of (the CDO home's ICELL count). */
    private JsonElement icellSummary(Call call) throws Refusal {
        JsonObject user = store.user(call);
        if (profile(user, call.queryInt("profileID", 0)) == null) return Json.result(false, "Profil CDO tidak dikenal");
        int formed = 0;
        for (JsonObject icell : Json.objects(Json.array(data, "icell"))) {
            if (involves(icell, user)) formed++;
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("TOTAL_ICELL_TERBENTUK", formed);
        JsonObject answer = Json.result(true, "");
        answer.add("data", counts);
        return answer;
    }

    /**
     * ?pid_qr: a QR of the caller's district, or one the caller is agent, superior or validator of, whole: the header,
     * the behaviours causing the incident, the change objects, the causes with their TAHU / MAU / MAMPU deviations and,
     * once its step 2 is saved, its evaluations.
     */
    private JsonElement qrDetail(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject qr = find("qr", "PID_QUICK_RESPONSE_HEADER", call.query("pid_qr"));
        if (qr == null || !(involves(qr, user) || Json.str(user, "district").equals(Json.str(qr, "DISTRIK_AGEN")))) {
            return Json.result(false, "QR tidak ditemukan");
        }
        JsonArray behaviours = new JsonArray();
        for (JsonObject cause : Json.objects(Json.array(qr, "_deviasi"))) {
            JsonObject behaviour = new JsonObject();
            behaviour.addProperty("NO_PERILAKU", Json.num(cause, "NO_PERILAKU"));
            behaviour.addProperty("PERILAKU_DESC", Json.str(cause, "PERILAKU_DESC"));
            behaviours.add(behaviour);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("header", header(qr));
        answer.add("perilaku_penyebab_insiden", behaviours);
        answer.add("objek_perubahan", Json.array(qr, "_objek").deepCopy());
        answer.add("deviasi_intervensi", Json.array(qr, "_deviasi").deepCopy());
        answer.add("evaluasi", qr.has("_step2") ? Json.array(qr.getAsJsonObject("_step2"), "EVALUASI").deepCopy() : new JsonArray());
        return answer;
    }

    /**
     * ?profileID&param: the QR task list: for an SHE profile the QRs of its district waiting for the validation; for
     * another the caller's QR requests (incidents to make a QR of: no CREATED_DATE yet) and the caller's QRs allowed to
     * step 2; searched in code, problem, agent and position.
     */
    private JsonElement qrTasks(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject profile = profile(user, call.queryInt("profileID", 0));
        if (profile == null) return Json.result(false, "Profil CDO tidak dikenal");
        JsonArray rows = new JsonArray();
        if (!isShe(profile)) {
            for (JsonObject request : Json.objects(Json.array(data, "qr_requests"))) {
                if (Json.str(user, "nrp").equals(Json.str(request, "NRP_AGEN")) && found(request, call.query("param"))) rows.add(Json.view(request));
            }
        }
        for (JsonObject qr : Json.objects(Json.array(data, "qr"))) {
            describe(qr);
            if (task(qr, user, profile) && found(qr, call.query("param"))) rows.add(header(qr));
        }
        JsonObject answer = list(rows);
        answer.addProperty("status", rows.size() > 0);
        return answer;
    }

    /** The accounts of the caller's district but the caller, searched in nrp and name: the superiors and the change objects. */
    private List<JsonObject> colleagues(JsonObject user, String param) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject account : Json.objects(store.list("accounts"))) {
            if (!account.has("nrp") || Json.str(account, "nrp").equals(Json.str(user, "nrp"))) continue;
            if (Json.str(user, "district").equals(Json.str(account, "district")) && Json.matches(account, param, "nrp", "name")) rows.add(account);
        }
        return rows;
    }

    /** The superiors to pick (NRP, NAMA, NRP_NAMA) and the caller's own (employees' SUPERIOR_ID) as nrp_atasan_auto. */
    private JsonElement superiors(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray rows = new JsonArray();
        for (JsonObject account : colleagues(user, "")) {
            JsonObject row = new JsonObject();
            row.addProperty("NRP", Json.str(account, "nrp"));
            row.addProperty("NAMA", Json.str(account, "name"));
            row.addProperty("NRP_NAMA", Json.str(account, "nrp") + " - " + Json.str(account, "name"));
            rows.add(row);
        }
        JsonObject own = new JsonObject();
        JsonObject work = data.getAsJsonObject("employees").getAsJsonObject(Json.str(user, "nrp"));
        JsonObject superior = work == null ? null : store.accountByNrp(Json.str(work, "SUPERIOR_ID"));
        own.addProperty("NRP", superior == null ? "" : Json.str(superior, "nrp"));
        own.addProperty("NRP_NAME", superior == null ? "" : Json.str(superior, "nrp") + " - " + Json.str(superior, "name"));
        JsonObject answer = list(rows);
        answer.add("nrp_atasan_auto", own);
        return answer;
    }

    /** ?profileID&param: the employees to pick as a QR's change objects (TEXT_ name, VALUE_ nrp). */
    private JsonElement employees(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray rows = new JsonArray();
        for (JsonObject account : colleagues(user, call.query("param"))) {
            JsonObject row = new JsonObject();
            row.addProperty("TEXT_", Json.str(account, "name"));
            row.addProperty("VALUE_", Json.str(account, "nrp"));
            rows.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", rows);
        return answer;
    }

    /** A list of this part's data (the change objects' positions, the QR categories) as the app is sent it. */
    private JsonElement dataList(Call call, String key) throws Refusal {
        store.user(call);
        JsonArray rows = new JsonArray();
        for (JsonObject row : Json.objects(Json.array(data, key))) rows.add(Json.view(row));
        return list(rows);
    }

    /**
     * A QR's step 1 (SimpanQRThp1: HEADER, OBJEK, DEVIASI with DEVIASI_TAHU / DEVIASI_MAU / DEVIASI_MAMPU by NO_PERILAKU):
     * kept as the caller's new QR waiting for the SHE validation; the caller's QR request of the same problem and place
     * is done. Refused: no program start, problem or place, no change object, an unknown category or superior.
     */
    private JsonElement saveStep1(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject header = body.has("HEADER") && body.get("HEADER").isJsonObject() ? body.getAsJsonObject("HEADER") : new JsonObject();
        if (!Json.str(header, "TANGGAL_AWAL_PROGRAM").matches("\\d{4}-\\d{2}-\\d{2}")) return Json.result(false, "Awal program belum diisi");
        if (Json.str(header, "PROBLEM_INSIDEN").trim().isEmpty() || Json.str(header, "LOKASI_INSIDEN").trim().isEmpty()) return Json.result(false, "Problem dan lokasi insiden wajib diisi");
        if (Json.array(body, "OBJEK").size() == 0) return Json.result(false, "Objek perubahan belum dipilih");
        JsonObject category = null;
        for (JsonObject row : Json.objects(Json.array(data, "kategori_qr"))) {
            if (Json.str(row, "PID_CATEGORY_QR_INSIDEN").equals(Json.str(header, "PID_CATEGORY_QR_INSIDEN"))) category = row;
        }
        if (category == null) return Json.result(false, "Kategori QR tidak dikenal");
        boolean knownSuperior = false;
        for (JsonObject account : colleagues(user, "")) knownSuperior |= Json.str(account, "nrp").equals(Json.str(header, "NRP_ATASAN"));
        if (!knownSuperior) return Json.result(false, "Atasan tidak dikenal");
        JsonArray all = Json.array(data, "qr");
        JsonObject qr = new JsonObject();
        qr.addProperty("PID_QUICK_RESPONSE_HEADER", String.format("QR-%04d", all.size() + 1));
        qr.addProperty("KODE_DOKUMEN_QUICK_RESPONSE", String.format("QR/%s/%d/%03d", Json.str(user, "district"), LocalDate.now().getYear(), all.size() + 1));
        qr.addProperty("NRP_AGEN", Json.str(user, "nrp"));
        qr.addProperty("NAMA_AGEN", Json.str(user, "name"));
        qr.addProperty("NRP_ATASAN", Json.str(header, "NRP_ATASAN"));
        qr.addProperty("DISTRIK_AGEN", Json.str(user, "district"));
        JsonObject work = data.getAsJsonObject("employees").getAsJsonObject(Json.str(user, "nrp"));
        qr.addProperty("DEPARTEMEN_AGEN", work == null ? "" : Json.str(work, "DEPT_CODE"));
        qr.addProperty("KODE_POSISI_OBJEK_PERUBAHAN", Json.str(header, "KODE_POSISI_OBJEK_PERUBAHAN"));
        qr.addProperty("PID_CATEGORY_QR_INSIDEN", Json.str(category, "PID_CATEGORY_QR_INSIDEN"));
        qr.addProperty("NAMA_CATEGORY_QR_INSIDEN", Json.str(category, "NAMA_CATEGORY_QR_INSIDEN"));
        qr.addProperty("PROBLEM_INSIDEN", Json.str(header, "PROBLEM_INSIDEN"));
        qr.addProperty("LOKASI_INSIDEN", Json.str(header, "LOKASI_INSIDEN"));
        qr.addProperty("TANGGAL_AWAL_PROGRAM", Json.str(header, "TANGGAL_AWAL_PROGRAM") + "T00:00:00");
        qr.addProperty("CREATED_DATE", LocalDate.now() + "T00:00:00");
        qr.addProperty("CREATED_BY", Json.str(user, "nrp"));
        qr.addProperty("STATUS_APPROVAL_ID", WAITING);
        qr.addProperty("JUMLAH_OBJEK", Json.array(body, "OBJEK").size());
        qr.add("_objek", Json.array(body, "OBJEK").deepCopy());
        JsonArray causes = new JsonArray();
        for (JsonObject deviasi : Json.objects(Json.array(body, "DEVIASI"))) {
            JsonObject cause = new JsonObject();
            cause.addProperty("NO_PERILAKU", Json.num(deviasi, "NO_PERILAKU"));
            cause.addProperty("PERILAKU_DESC", Json.str(deviasi, "PERILAKU_DESC"));
            for (String kind : new String[]{"TAHU", "MAU", "MAMPU"}) {
                JsonArray items = new JsonArray();
                for (JsonObject item : Json.objects(Json.array(body, "DEVIASI_" + kind))) {
                    if (Json.num(item, "NO_PERILAKU") == Json.num(deviasi, "NO_PERILAKU")) items.add(item.deepCopy());
                }
                cause.add(kind, items);
            }
            causes.add(cause);
        }
        qr.add("_deviasi", causes);
        describe(qr);
        all.add(qr);
        JsonArray requests = Json.array(data, "qr_requests");
        for (int i = requests.size() - 1; i >= 0; i--) {
            JsonObject request = requests.get(i).getAsJsonObject();
            if (Json.str(user, "nrp").equals(Json.str(request, "NRP_AGEN")) && Json.str(request, "PROBLEM_INSIDEN").equals(Json.str(qr, "PROBLEM_INSIDEN"))
                    && Json.str(request, "LOKASI_INSIDEN").equals(Json.str(qr, "LOKASI_INSIDEN"))) requests.remove(i);
        }
        return Json.result(true, "QR " + Json.str(qr, "KODE_DOKUMEN_QUICK_RESPONSE") + " tersimpan");
    }

    /** The caller's QR allowed to step 2 by its pid; null when it is not (unknown, another's, not validated, too early, done). */
    private JsonObject step2Qr(JsonObject user, String pid) {
        JsonObject qr = find("qr", "PID_QUICK_RESPONSE_HEADER", pid);
        return qr != null && Json.str(user, "nrp").equals(Json.str(qr, "NRP_AGEN")) && allowedToStep2(qr) ? qr : null;
    }

    /**
     * ?pid_qr: a QR's step 1 for its step 2: the header, one evaluation per cause (its behaviour before, its kinds, the
     * number of change objects) and the causes with their TAHU / MAU / MAMPU deviations.
     */
    private JsonElement step1(Call call) throws Refusal {
        JsonObject qr = step2Qr(store.user(call), call.query("pid_qr"));
        if (qr == null) return Json.result(false, "QR tidak menunggu tahap 2 Anda");
        JsonArray evaluations = new JsonArray(), causes = new JsonArray();
        for (JsonObject cause : Json.objects(Json.array(qr, "_deviasi"))) {
            JsonObject evaluation = new JsonObject();
            evaluation.addProperty("PID_QUICK_RESPONSE_HEADER", Json.str(qr, "PID_QUICK_RESPONSE_HEADER"));
            evaluation.addProperty("NO_EVALUASI", Json.num(cause, "NO_PERILAKU"));
            evaluation.addProperty("EVALUASI_DESC_BEFORE", Json.str(cause, "PERILAKU_DESC"));
            List<String> kinds = new ArrayList<>();
            for (String kind : new String[]{"TAHU", "MAU", "MAMPU"}) if (Json.array(cause, kind).size() > 0) kinds.add(kind);
            evaluation.addProperty("TYPE_DEVIASI", String.join(", ", kinds));
            evaluation.addProperty("TOTAL_OBJEK", Json.array(qr, "_objek").size());
            evaluations.add(evaluation);
            JsonObject row = cause.deepCopy();
            row.addProperty("PID_QUICK_RESPONSE_HEADER", Json.str(qr, "PID_QUICK_RESPONSE_HEADER"));
            causes.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("header", header(qr));
        answer.add("evaluasi", evaluations);
        answer.add("intervensi", causes);
        answer.add("objek_perubahan", Json.array(qr, "_objek").deepCopy());
        return answer;
    }

    /** ?pid_qr: the change objects of the caller's QR at step 2 (each month's evaluation names them). */
    private JsonElement changeObjects(Call call) throws Refusal {
        JsonObject qr = step2Qr(store.user(call), call.query("pid_qr"));
        if (qr == null) return Json.result(false, "QR tidak menunggu tahap 2 Anda");
        JsonArray rows = new JsonArray();
        for (JsonObject objek : Json.objects(Json.array(qr, "_objek"))) {
            JsonObject row = objek.deepCopy();
            row.addProperty("PID_QUICK_RESPONSE_HEADER", Json.str(qr, "PID_QUICK_RESPONSE_HEADER"));
            rows.add(row);
        }
        return list(rows);
    }

    /**
     * A QR's step 2 (SimpanQRThp2): the after of every cause, the change objects counted in each month (BULAN_1..3), the
     * interventions; kept once. Its reply has no status: refused with HTTP 400 and the reason for a QR not waiting for
     * the caller's step 2 (also a second one), an evaluation missing or without its after, a month naming no change object
     * of the QR.
     */
    private JsonElement saveStep2(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject qr = step2Qr(user, Json.str(body, "PID_QUICK_RESPONSE_HEADER"));
        if (qr == null) throw new Refusal(400, "QR tidak menunggu tahap 2 Anda");
        Set<Integer> written = new TreeSet<>();
        for (JsonObject evaluation : Json.objects(Json.array(body, "EVALUASI"))) {
            if (!Json.str(evaluation, "EVALUASI_DESC").trim().isEmpty()) written.add(Json.num(evaluation, "NO_EVALUASI"));
        }
        for (JsonObject cause : Json.objects(Json.array(qr, "_deviasi"))) {
            if (!written.contains(Json.num(cause, "NO_PERILAKU"))) throw new Refusal(400, "Evaluasi perilaku " + Json.num(cause, "NO_PERILAKU") + " belum diisi");
        }
        Set<String> objects = new TreeSet<>();
        for (JsonObject objek : Json.objects(Json.array(qr, "_objek"))) objects.add(Json.str(objek, "NRP_OBJEK"));
        for (String month : new String[]{"BULAN_1", "BULAN_2", "BULAN_3"}) {
            for (JsonObject entry : Json.objects(Json.array(body, month))) {
                if (!objects.contains(Json.str(entry, "NRP_OBJEK"))) throw new Refusal(400, "Objek " + Json.str(entry, "NRP_OBJEK") + " bukan objek QR ini");
            }
        }
        qr.add("_step2", body.deepCopy());
        describe(qr);
        return body;
    }

    // ---- the sel registration (RegistrasiSel) and its pickers

    /** ?profileID&param: the PUs (the sel's coach) to pick: the caller's district colleagues who hold a CDO profile (TEXT_ name, VALUE_ nrp). */
    private JsonElement coaches(Call call) throws Refusal {
        JsonObject user = store.user(call);
        if (profile(user, call.queryInt("profileID", 0)) == null) return Json.result(false, "Profil CDO tidak dikenal");
        JsonArray rows = new JsonArray();
        for (JsonObject account : colleagues(user, call.query("param"))) {
            if (!data.getAsJsonObject("profiles").has(Json.str(account, "nrp"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("TEXT_", Json.str(account, "name"));
            row.addProperty("VALUE_", Json.str(account, "nrp"));
            rows.add(row);
        }
        return list(rows);
    }

    /** Rows from skip, at most size of them, with the number of all that match; none says so. */
    private static JsonObject block(List<JsonObject> rows, int skip, int size) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(skip, 0); i < rows.size() && page.size() < size; i++) page.add(Json.view(rows.get(i)));
        JsonObject answer = Json.result(true, page.size() > 0 ? "" : "Data tidak ditemukan");
        answer.addProperty("total_data", rows.size());
        answer.add("data", page);
        return answer;
    }

    /** ?skip&profileID&param: the QI teams (`qi_teams`) of the caller's district, searched in team, title, QC id and leader, fifty from skip. */
    private JsonElement qiTeams(Call call) throws Refusal {
        JsonObject user = store.user(call);
        if (profile(user, call.queryInt("profileID", 0)) == null) return Json.result(false, "Profil CDO tidak dikenal");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject team : Json.objects(Json.array(data, "qi_teams"))) {
            if (Json.str(user, "district").equals(Json.str(team, "distrik"))
                    && Json.matches(team, call.query("param"), "namagroup", "judul", "qcid", "leader")) rows.add(team);
        }
        return block(rows, call.queryInt("skip", 0), 50);
    }

    /** ?skip&param: the best to best: the library's champion sels (a STATUS_JUARA), searched in sel, title and number, ten from skip. */
    private JsonElement bestToBest(Call call) throws Refusal {
        store.user(call);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : closedSels()) {
            if (!Json.str(row, "STATUS_JUARA").isEmpty() && Json.matches(row, call.query("param"), "NAMA_SEL", "JUDUL", "NILAI_INTI_ID")) rows.add(row);
        }
        return block(rows, call.queryInt("skip", 0), 10);
    }

    /** The district's entries of a suggestion list (`problems_prod`, `delays`), optionally of one department. */
    private List<JsonObject> ofDistrict(String key, String district, String department) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : Json.objects(Json.array(data, key))) {
            if (Json.str(row, "dstrct_code").equals(district) && (department == null || department.isEmpty() || department.equals(Json.str(row, "_dept")))) rows.add(row);
        }
        return rows;
    }

    /** ?distrik: the district's performance waterfall: its delays' lost hours (DESC, VALUE), largest first. */
    private JsonElement waterfall(Call call) throws Refusal {
        store.user(call);
        List<JsonObject> delays = ofDistrict("delays", call.query("distrik"), null);
        delays.sort((a, b) -> Double.compare(b.get("durasi").getAsDouble(), a.get("durasi").getAsDouble()));
        JsonArray rows = new JsonArray();
        for (JsonObject delay : delays) {
            JsonObject row = new JsonObject();
            row.addProperty("DESC", Json.str(delay, "delay_desc"));
            row.add("VALUE", delay.get("durasi"));
            rows.add(row);
        }
        JsonObject answer = Json.result(rows.size() > 0, rows.size() > 0 ? "" : "Data performance tidak ditemukan");
        answer.add("data", rows);
        return answer;
    }

    /** ?distrik&department: the district's production problems and delays to suggest (without their details). */
    private JsonElement suggestions(Call call) throws Refusal {
        store.user(call);
        JsonArray prod = new JsonArray();
        JsonArray delays = new JsonArray();
        for (JsonObject row : ofDistrict("problems_prod", call.query("distrik"), call.query("department"))) {
            JsonObject view = Json.view(row);
            view.remove("details");
            prod.add(view);
        }
        for (JsonObject row : ofDistrict("delays", call.query("distrik"), call.query("department"))) {
            JsonObject view = Json.view(row);
            view.remove("details");
            delays.add(view);
        }
        boolean any = prod.size() + delays.size() > 0;
        JsonObject answer = Json.result(any, any ? "" : "Data tidak ditemukan");
        answer.add("data_prod", prod);
        answer.add("data_delay", delays);
        return answer;
    }

    /** ?distrik&(problem_code|delay_code): the details of one production problem or delay of the district. */
    private JsonElement problemDetails(Call call, String key, String codeKey) throws Refusal {
        store.user(call);
        for (JsonObject row : ofDistrict(key, call.query("distrik"), null)) {
            if (Json.str(row, codeKey).equals(call.query(codeKey))) {
                JsonObject answer = Json.result(true, "");
                answer.add("data", Json.array(row, "details").deepCopy());
                return answer;
            }
        }
        return Json.result(false, "Data tidak ditemukan");
    }

    private static final java.time.format.DateTimeFormatter SENT = java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final java.time.format.DateTimeFormatter SHOWN = java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy");

    /**
     * A sel's registration (Registrasi): kept as the caller's district's new sel, REGISTERED and waiting for its dept
     * head (APPROVED_BY) in that approver's task list, and in the history of everyone in it. Refused: a name, title,
     * PU, leader, note taker or member missing, an unknown NI category or dept head, a step date missing or not a date.
     */
    private JsonElement registerSel(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        for (String key : new String[]{"NAMA_SEL", "JUDUL", "PU_SEL_ID", "KETUA_SEL_ID", "NOTULEN_SEL_ID"}) {
            if (Json.str(body, key).trim().isEmpty()) return Json.result(false, key + " wajib diisi");
        }
        if (Json.array(body, "MEMBER_SEL").size() == 0) return Json.result(false, "Anggota sel belum dipilih");
        JsonObject category = null;
        for (JsonObject row : Json.objects(Json.array(data, "kategori_ni"))) {
            if (Json.str(row, "VALUE_").equals(Json.str(body, "KATEGORI_NI_ID"))) category = row;
        }
        if (category == null) return Json.result(false, "Kategori tidak dikenal");
        if (store.accountByNrp(Json.str(body, "APPROVED_BY")) == null) return Json.result(false, "Dept head tidak dikenal");
        JsonObject frame = body.has("TIME_FRAME") && body.get("TIME_FRAME").isJsonObject() ? body.getAsJsonObject("TIME_FRAME") : new JsonObject();
        JsonObject sel = new JsonObject();
        for (int step = 1; step <= 4; step++) {
            for (String end : new String[]{"STARTDATE", "ENDDATE"}) {
                String key = "LANGKAH" + step + "_PLAN_" + end;
                try {
                    sel.addProperty(key, LocalDate.parse(Json.str(frame, key), SENT).format(SHOWN));
                } catch (RuntimeException notADate) {
                    return Json.result(false, "Tanggal langkah " + step + " belum diisi");
                }
            }
        }
        JsonArray sels = Json.array(data, "sels");
        int number = sels.size() + 1;
        String district = Json.str(user, "district");
        JsonObject work = data.getAsJsonObject("employees").getAsJsonObject(Json.str(user, "nrp"));
        sel.addProperty("PID_SEL", String.format("SEL-%02d", number));
        sel.addProperty("NILAI_INTI_PID", String.format("NI-%04d", number));
        sel.addProperty("NILAI_INTI_ID", String.format("NI/%s/%03d", district, number));
        sel.addProperty("NAMA_SEL", Json.str(body, "NAMA_SEL"));
        sel.addProperty("JUDUL", Json.str(body, "JUDUL"));
        sel.addProperty("DISTRIK", district);
        sel.addProperty("STATUS", "REGISTERED");
        sel.addProperty("_approver", Json.str(body, "APPROVED_BY"));
        sel.addProperty("_registered_by", Json.str(user, "nrp"));
        sel.addProperty("KATEGORI_NI_DESC", Json.str(category, "TEXT_"));
        for (String role : new String[]{"KETUA", "PU", "NOTULEN"}) {
            sel.addProperty(role + "_SEL_ID", Json.str(body, role + "_SEL_ID"));
            sel.addProperty(role + "_SEL_NAME", Json.str(body, role + "_SEL_NAME"));
        }
        sel.addProperty("KETUAL_SEL_ID", Json.str(body, "KETUA_SEL_ID"));
        sel.addProperty("DIV_CODE", Json.str(work, "DIV_CODE"));
        sel.addProperty("DEPT_CODE", Json.str(work, "DEPT_CODE"));
        sel.addProperty("STATUS_DESC", "Registrasi");
        sel.addProperty("STATUS_SEL", "IDLE");
        sel.addProperty("PROGRESS_AKTUAL", "Langkah 1");
        sel.addProperty("REGISTERATION_DATE", LocalDate.now().format(SHOWN));
        sel.addProperty("BEST_TO_BEST", Json.str(body, "BEST_TO_BEST").isEmpty() ? "Tidak" : Json.str(body, "BEST_TO_BEST"));
        for (String key : new String[]{"IS_ALLIGNMENT_TO_PERFORMANCE", "NAMA_TIM_QI", "JUDUL_QI", "PROBLEM_SUGGESTION", "KODE_PROBLEM", "KODE_PROBLEM_DETAIL", "SATUAN", "DURATION_OR_FREQ"}) {
            if (body.has(key)) sel.add(key, body.get(key).deepCopy());
        }
        JsonArray members = new JsonArray();
        for (JsonObject member : Json.objects(Json.array(body, "MEMBER_SEL"))) {
            JsonObject row = new JsonObject();
            row.addProperty("NRP", Json.str(member, "NRP"));
            row.addProperty("NAME", Json.str(member, "NAMA"));
            members.add(row);
        }
        sel.add("ANGGOTA_SEL", members);
        sels.add(sel);
        return Json.result(true, "Registrasi " + Json.str(sel, "NAMA_SEL") + " tersimpan, menunggu persetujuan dept head");
    }
}
