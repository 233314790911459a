package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Garsato, the communication allowance claim (ApiService "ServiceGarsato/..." on the app address, the
 * evidence upload "UploadFile/UploadGarsato" on the file address), from its own data file
 * (backend/garsato.json). The claim period is the month before today. A claimant's group (STR with its
 * prabayar/pascabayar maxima, 1UP, 4UP-FL) gives the claim code and maximum; the period's present days
 * give the work days and, for 1UP/4UP-FL, the computed claim. A claim waits for the claimant's
 * approver, who approves (STR: the amount may be lowered) or rejects it; a rejected claim can be sent
 * again. Every ServiceGarsato call needs a valid session token.
 */
final class GarsatoRoutes {
    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]+\\n)*?\\r?\\n(.*?)\\r?\\n--",
            Pattern.DOTALL);
    private static final int WAITING = 1, APPROVED = 2, REJECTED = 3;

    private final Store store;
    private final JsonObject data;

    GarsatoRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/garsato.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicegarsato/getdataclaim", this::dataClaim);
        routes.put("GET servicegarsato/getattendance", this::attendance);
        routes.put("POST servicegarsato/submitgarsato", this::submit);
        routes.put("POST servicegarsato/resubmitgarsato", this::resubmit);
        routes.put("GET servicegarsato/getapprovalgs", this::approvals);
        routes.put("GET servicegarsato/getapprovalgsdetailstr", call -> approvalDetail(call, true));
        routes.put("GET servicegarsato/getapprovalgsdetailoth", call -> approvalDetail(call, false));
        routes.put("POST servicegarsato/submitapprovalgs", call -> decide(call, true));
        routes.put("POST servicegarsato/submitrejectgs", call -> decide(call, false));
        routes.put("GET servicegarsato/getrejectedclaimstruktural", call -> rejected(call, false));
        routes.put("GET servicebakomsel/getrejectedclaimform4up", call -> rejected(call, true));
        routes.put("GET servicegarsato/getreportklaim", this::report);
        routes.put("GET servicegarsato/getreportklaimdetail", this::reportDetail);
        routes.put("GET servicegarsato/getyearperiod", this::years);
        routes.put("POST uploadfile/uploadgarsato", this::upload);
    }

    /** The claim period: the month before today, yyyyMM. */
    static String period() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        return new SimpleDateFormat("yyyyMM", Locale.ROOT).format(c.getTime());
    }

    private JsonObject claimant(String nrp) {
        for (JsonObject c : Json.objects(Json.array(data, "claimants"))) {
            if (Json.str(c, "nrp").equals(nrp)) return c;
        }
        return null;
    }

    private JsonObject group(JsonObject claimant) {
        return data.getAsJsonObject("claim_groups").getAsJsonObject(Json.str(claimant, "group"));
    }

    /** The group's maximum: STR by prabayar/pascabayar, the others their max_claim. */
    private int maxClaim(JsonObject claimant, boolean pascabayar) {
        JsonObject g = group(claimant);
        if ("STR".equals(Json.str(claimant, "group"))) return Json.num(g, pascabayar ? "pascabayar" : "prabayar");
        return Json.num(g, "max_claim");
    }

    /** The employee block (ClsGarsatoDataEmp) of an account and its claimant entry. */
    private JsonObject employee(JsonObject account, JsonObject claimant) {
        JsonObject emp = new JsonObject();
        emp.addProperty("nrp", Json.str(account, "nrp"));
        emp.addProperty("name", Json.str(account, "name"));
        emp.addProperty("pos_title", Json.str(account, "pos_title"));
        emp.addProperty("dept_code", Json.str(account, "dept_code"));
        emp.addProperty("dept_code_desc", Json.str(claimant, "dept_code_desc"));
        emp.addProperty("div_func", Json.str(account, "div_func"));
        emp.addProperty("distrik", Json.str(account, "district"));
        emp.addProperty("telp", Json.str(account, "no_telp"));
        emp.addProperty("position_id", Json.str(claimant, "position_id"));
        emp.addProperty("group_occup_desc", Json.str(claimant, "group_occup_desc"));
        return emp;
    }

    /** The nrp's attendance rows of the period (ClsGarsatoAttendance), dated in the period's month. */
    private JsonArray attendanceRows(String nrp, String periode) {
        JsonArray rows = new JsonArray();
        JsonElement days = data.getAsJsonObject("attendance").get(nrp);
        if (days == null) return rows;
        for (JsonObject d : Json.objects(days.getAsJsonArray())) {
            String date = String.format(Locale.ROOT, "%s-%s-%02d", periode.substring(0, 4), periode.substring(4), Json.num(d, "day"));
            JsonObject row = new JsonObject();
            row.addProperty("pid", nrp + "-" + date);
            row.addProperty("nrp", nrp);
            row.addProperty("ta_date", date + "T00:00:00");
            row.addProperty("ta_date_new", date);
            row.addProperty("trans_in", Json.str(d, "trans_in"));
            row.addProperty("trans_out", Json.str(d, "trans_out"));
            row.addProperty("absence_code", Json.str(d, "absence_code"));
            rows.add(row);
        }
        return rows;
    }

    private static int workDays(JsonArray rows) {
        int n = 0;
        for (JsonObject r : Json.objects(rows)) if ("H".equals(Json.str(r, "absence_code"))) n++;
        return n;
    }

    private JsonObject claimOf(String nrp, String periode) {
        for (JsonObject c : Json.objects(Json.array(data, "claims"))) {
            if (Json.str(c, "_nrp").equals(nrp) && Json.str(c, "periode").equals(periode)) return c;
        }
        return null;
    }

    private JsonObject claimByPid(String pid) {
        for (JsonObject c : Json.objects(Json.array(data, "claims"))) {
            if (Json.str(c, "pid_pengajuan_klaim").equals(pid)) return c;
        }
        return null;
    }

    /**
     * GetDataClaim: the caller's claim form (ClsGarsatoDataClaim): employee, period, its attendance and
     * work days, the group's code and maximum, the computed claim. periode_klaim false while the claim
     * window is closed or the period's claim is already sent and not rejected; status false for an
     * employee without a claim group.
     */
    private JsonElement dataClaim(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject claimant = claimant(Json.str(user, "nrp"));
        if (claimant == null) return Json.result(false, "Anda tidak terdaftar sebagai penerima klaim komunikasi");
        String periode = period();
        JsonObject sent = claimOf(Json.str(user, "nrp"), periode);
        JsonObject answer = Json.result(true, "");
        answer.add("data_emp", employee(user, claimant));
        answer.addProperty("periode_klaim", Json.bool(data, "claim_open") && (sent == null || Json.num(sent, "kode_status") == REJECTED));
        answer.addProperty("periode_waktu", periode);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        SimpleDateFormat day = new SimpleDateFormat("dd MMM yyyy", Locale.ROOT);
        c.set(Calendar.DAY_OF_MONTH, 1);
        String from = day.format(c.getTime());
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        answer.addProperty("periode_attendance", from + " - " + day.format(c.getTime()));
        JsonArray rows = attendanceRows(Json.str(user, "nrp"), periode);
        answer.add("list_attendance", rows);
        int days = workDays(rows);
        answer.addProperty("hari_kerja", days);
        JsonObject g = group(claimant);
        String code = Json.str(claimant, "group");
        answer.addProperty("kode_klaim", code);
        answer.addProperty("kode_klaim_prabayar", Json.str(g, "kode_klaim_prabayar"));
        answer.addProperty("kode_klaim_pascabayar", Json.str(g, "kode_klaim_pascabayar"));
        answer.addProperty("prabayar", Json.num(g, "prabayar"));
        answer.addProperty("pascabayar", Json.num(g, "pascabayar"));
        int max = maxClaim(claimant, false);
        answer.addProperty("max_claim", max);
        answer.addProperty("nilai_klaim", "STR".equals(code) ? 0 : Math.min(max, days * Json.num(g, "daily_rate")));
        return answer;
    }

    /** GetAttendance?nrp=: that employee's attendance of the claim period; status false for an unknown nrp. */
    private JsonElement attendance(Call call) throws Refusal {
        store.user(call);
        String nrp = call.query("nrp").trim();
        if (store.accountByNrp(nrp) == null) return Json.result(false, "NRP " + nrp + " tidak ditemukan");
        JsonObject answer = Json.result(true, "");
        answer.add("list_attendance", attendanceRows(nrp, period()));
        return answer;
    }

    private void step(JsonObject claim, int status, String text, String by) {
        claim.addProperty("kode_status", status);
        claim.addProperty("status_klaim", text);
        JsonObject h = new JsonObject();
        h.addProperty("tanggal_proses", Json.now());
        h.addProperty("_at", System.currentTimeMillis());
        h.addProperty("status_klaim", text);
        h.addProperty("kode_status", status);
        h.addProperty("nrp_approve_reject", by);
        Json.array(claim, "_history").add(h);
    }

    /**
     * SubmitGarsato (ClsGarsatoSubmit): a new claim of the caller for the claim period, waiting for the
     * approver. Refused: another employee's nrp, no claim group, a closed window, a period already
     * claimed (unless rejected), a code other than the group's, no evidence (STR, 1UP), an amount of 0
     * or above the maximum, no notes.
     */
    private JsonElement submit(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        String nrp = Json.str(user, "nrp");
        if (!Json.str(body, "nrp").equals(nrp)) return Json.result(false, "NRP tidak sesuai dengan user login");
        JsonObject claimant = claimant(nrp);
        if (claimant == null) return Json.result(false, "Anda tidak terdaftar sebagai penerima klaim komunikasi");
        if (!Json.bool(data, "claim_open")) return Json.result(false, "Periode pengajuan klaim sudah ditutup");
        String periode = Json.str(body, "periode");
        if (!periode.equals(period())) return Json.result(false, "Periode klaim " + periode + " tidak dibuka");
        JsonObject sent = claimOf(nrp, periode);
        if (sent != null && Json.num(sent, "kode_status") != REJECTED) {
            return Json.result(false, "Klaim periode " + periode + " sudah diajukan");
        }
        String group = Json.str(claimant, "group");
        if (!Json.str(body, "kode_klaim").equalsIgnoreCase(group)) return Json.result(false, "Kode klaim tidak sesuai");
        if (!"4UP-FL".equals(group) && Json.str(body, "url_evidence").isEmpty()) return Json.result(false, "Silakan upload Bukti Tagihan");
        boolean pasca = Json.bool(body, "is_pascabayar");
        int total = Json.num(body, "total_pengajuan"), max = maxClaim(claimant, pasca);
        if (total <= 0) return Json.result(false, "Nilai klaim harus lebih dari 0");
        if (total > max) return Json.result(false, "Nilai klaim tidak boleh lebih besar dari klaim yang disetujui");
        if (Json.str(body, "notes").trim().isEmpty()) return Json.result(false, "Silakan masukan Catatan");
        if (sent != null) Json.array(data, "claims").remove(sent);
        int n = Json.array(data, "claims").size() + 1;
        JsonObject claim = new JsonObject();
        claim.addProperty("_nrp", nrp);
        claim.addProperty("_approver", Json.str(claimant, "approver"));
        claim.addProperty("pid_pengajuan_klaim", "PK-" + periode + "-" + nrp);
        claim.addProperty("kode_pengajuan_klaim", String.format(Locale.ROOT, "GS/%s/%04d", periode, n));
        claim.addProperty("kode_klaim", group);
        claim.addProperty("periode", periode);
        claim.addProperty("is_pascabayar", pasca);
        claim.addProperty("jumlah_hari_kerja", workDays(attendanceRows(nrp, periode)));
        claim.addProperty("total_pengajuan", total);
        claim.addProperty("url_dokumen_bukti", Json.str(body, "url_evidence"));
        claim.addProperty("notes", Json.str(body, "notes"));
        step(claim, WAITING, "Menunggu Approval", nrp);
        Json.array(data, "claims").add(claim);
        return Json.result(true, "Klaim berhasil diajukan");
    }

    /**
     * ReSubmitGarsato (ClsGarsatoReClaim): the caller's rejected claim sent again with the new amount,
     * notes and evidence; waiting for the approver again. Refused: not the caller's, not rejected, no
     * evidence, an amount of 0 or above the maximum, no notes.
     */
    private JsonElement resubmit(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject claim = claimByPid(Json.str(body, "pid_pengajuan_klaim"));
        if (claim == null || !Json.str(claim, "_nrp").equals(Json.str(user, "nrp"))) return Json.result(false, "Pengajuan klaim tidak ditemukan");
        if (Json.num(claim, "kode_status") != REJECTED) return Json.result(false, "Pengajuan klaim tidak dalam status Rejected");
        if (Json.str(body, "url_evidence").isEmpty() && !"4UP-FL".equals(Json.str(claim, "kode_klaim"))) {
            return Json.result(false, "Silakan upload Bukti Tagihan");
        }
        boolean pasca = "STR".equals(Json.str(claim, "kode_klaim")) ? Json.bool(body, "is_pascabayar") : Json.bool(claim, "is_pascabayar");
        int total = Json.num(body, "total_pengajuan");
        int max = maxClaim(claimant(Json.str(claim, "_nrp")), pasca);
        if (total <= 0 || total > max) return Json.result(false, "Nilai klaim tidak boleh lebih besar dari klaim yang disetujui");
        if (Json.str(body, "notes").trim().isEmpty()) return Json.result(false, "Silakan masukan Catatan");
        claim.addProperty("is_pascabayar", pasca);
        claim.addProperty("total_pengajuan", total);
        claim.addProperty("notes", Json.str(body, "notes"));
        claim.addProperty("url_dokumen_bukti", Json.str(body, "url_evidence"));
        step(claim, WAITING, "Pengajuan Ulang - Menunggu Approval", Json.str(user, "nrp"));
        return Json.result(true, "Klaim berhasil diajukan ulang");
    }

    /** GetApprovalGs?kode_klaim=: the claims of that code waiting for the caller's approval (ClsGarsatoApprovalR). */
    private JsonElement approvals(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String code = call.query("kode_klaim");
        JsonArray list = new JsonArray();
        for (JsonObject c : Json.objects(Json.array(data, "claims"))) {
            if (Json.num(c, "kode_status") == WAITING && Json.str(c, "_approver").equals(Json.str(user, "nrp"))
                    && Json.str(c, "kode_klaim").equalsIgnoreCase(code)) {
                JsonObject owner = store.accountByNrp(Json.str(c, "_nrp"));
                JsonObject row = new JsonObject();
                row.addProperty("pid_pengajuan_klaim", Json.str(c, "pid_pengajuan_klaim"));
                row.addProperty("kode_klaim", Json.str(c, "kode_klaim"));
                row.addProperty("periode", Json.str(c, "periode"));
                row.addProperty("total_pengajuan", Json.num(c, "total_pengajuan"));
                row.addProperty("name", Json.str(owner, "name"));
                row.addProperty("div_code", Json.str(owner, "div_func"));
                row.addProperty("pos_title", Json.str(owner, "pos_title"));
                list.add(row);
            }
        }
        JsonObject answer = Json.result(true, "");
        answer.addProperty("periode", period());
        answer.add("data", list);
        return answer;
    }

    /** The claim as its approver may see it; null when it is unknown or not the caller's to decide. */
    private JsonObject forApprover(JsonObject user, String pid) {
        JsonObject claim = claimByPid(pid);
        if (claim == null || !Json.str(claim, "_approver").equals(Json.str(user, "nrp"))) return null;
        return claim;
    }

    /**
     * GetApprovalGsDetailStr / GetApprovalGsDetailOth?pid_pengajuan_klaim=: the claim with its employee
     * (ClsGarsatoApprovalDetail); Str only for STR claims, Oth for the others.
     */
    private JsonElement approvalDetail(Call call, boolean structural) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject claim = forApprover(user, call.query("pid_pengajuan_klaim"));
        if (claim == null || "STR".equals(Json.str(claim, "kode_klaim")) != structural) {
            return Json.result(false, "Pengajuan klaim tidak ditemukan");
        }
        JsonObject owner = store.accountByNrp(Json.str(claim, "_nrp"));
        JsonObject claimant = claimant(Json.str(claim, "_nrp"));
        JsonObject answer = Json.result(true, "");
        for (String key : new String[]{"pid_pengajuan_klaim", "kode_klaim", "periode", "url_dokumen_bukti", "notes"}) {
            answer.addProperty(key, Json.str(claim, key));
        }
        answer.addProperty("total_pengajuan", Json.num(claim, "total_pengajuan"));
        answer.addProperty("jumlah_hari_kerja", Json.num(claim, "jumlah_hari_kerja"));
        answer.addProperty("is_pascabayar", Json.bool(claim, "is_pascabayar"));
        answer.addProperty("max_claim", maxClaim(claimant, Json.bool(claim, "is_pascabayar")));
        answer.addProperty("nrp", Json.str(owner, "nrp"));
        answer.addProperty("name", Json.str(owner, "name"));
        answer.addProperty("pos_title", Json.str(owner, "pos_title"));
        answer.addProperty("divisi", Json.str(owner, "div_func"));
        answer.addProperty("telp", Json.str(owner, "no_telp"));
        answer.addProperty("dept_code_desc", Json.str(claimant, "dept_code_desc"));
        return answer;
    }

    /**
     * SubmitApprovalGs / SubmitRejectGs (ClsGarsatoApprovalDetail: pid, code, amount, notes): the
     * approver's decision on a waiting claim. Approve takes the amount (0 < amount <= maximum); both
     * need notes.
     */
    private JsonElement decide(Call call, boolean approve) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject claim = forApprover(user, Json.str(body, "pid_pengajuan_klaim"));
        if (claim == null) return Json.result(false, "Pengajuan klaim tidak ditemukan");
        if (Json.num(claim, "kode_status") != WAITING) return Json.result(false, "Pengajuan klaim sudah diproses");
        if (Json.str(body, "notes").trim().isEmpty()) return Json.result(false, "Silakan masukan Catatan");
        if (approve) {
            int total = Json.num(body, "total_pengajuan");
            int max = maxClaim(claimant(Json.str(claim, "_nrp")), Json.bool(claim, "is_pascabayar"));
            if (total <= 0 || total > max) return Json.result(false, "Nilai klaim tidak boleh lebih besar dari klaim yang disetujui");
            claim.addProperty("total_pengajuan", total);
            claim.addProperty("_approver_notes", Json.str(body, "notes"));
            step(claim, APPROVED, "Approved", Json.str(user, "nrp"));
            return Json.result(true, "Klaim berhasil di-approve");
        }
        claim.addProperty("notes", Json.str(body, "notes"));
        step(claim, REJECTED, "Rejected", Json.str(user, "nrp"));
        return Json.result(true, "Klaim berhasil di-reject");
    }

    /**
     * GetRejectedClaimStruktural (STR, 1UP) / ServiceBakomsel/GetRejectedClaimForm4up (4UP-FL)
     * ?pid_pengajuan_klaim=: the caller's rejected claim to send again (ClsGarsatoRejected): employee,
     * group codes and maxima, the claim with the rejection's notes, the period's attendance. status false
     * when it is not the caller's, of the other form or not rejected.
     */
    private JsonElement rejected(Call call, boolean form4up) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject claim = claimByPid(call.query("pid_pengajuan_klaim"));
        if (claim == null || !Json.str(claim, "_nrp").equals(Json.str(user, "nrp"))
                || "4UP-FL".equals(Json.str(claim, "kode_klaim")) != form4up) return Json.result(false, "Pengajuan klaim tidak ditemukan");
        if (Json.num(claim, "kode_status") != REJECTED) return Json.result(false, "Pengajuan klaim tidak dalam status Rejected");
        JsonObject claimant = claimant(Json.str(user, "nrp"));
        JsonObject g = group(claimant);
        JsonObject answer = Json.result(true, "");
        answer.add("data_emp", employee(user, claimant));
        answer.addProperty("kode_klaim", Json.str(claim, "kode_klaim"));
        answer.addProperty("kode_klaim_prabayar", Json.str(g, "kode_klaim_prabayar"));
        answer.addProperty("kode_klaim_pascabayar", Json.str(g, "kode_klaim_pascabayar"));
        answer.addProperty("prabayar", Json.num(g, "prabayar"));
        answer.addProperty("pascabayar", Json.num(g, "pascabayar"));
        answer.addProperty("max_claim", maxClaim(claimant, Json.bool(claim, "is_pascabayar")));
        answer.add("list_attendance", attendanceRows(Json.str(user, "nrp"), Json.str(claim, "periode")));
        JsonObject detail = new JsonObject();
        for (String key : new String[]{"pid_pengajuan_klaim", "kode_pengajuan_klaim", "periode", "url_dokumen_bukti", "notes"}) {
            detail.addProperty(key, Json.str(claim, key));
        }
        detail.addProperty("is_pascabayar", Json.bool(claim, "is_pascabayar"));
        detail.addProperty("jumlah_hari_kerja", Json.num(claim, "jumlah_hari_kerja"));
        detail.addProperty("total_pengajuan", Json.num(claim, "total_pengajuan"));
        for (String key : new String[]{"nrp", "name", "pos_title", "dept_code_desc", "div_func", "telp"}) {
            detail.addProperty(key, Json.str(answer.getAsJsonObject("data_emp"), key));
        }
        answer.add("detail_claim", detail);
        return answer;
    }

    private List<JsonObject> own(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : Json.objects(Json.array(data, "claims"))) {
            if (Json.str(c, "_nrp").equals(Json.str(user, "nrp"))) list.add(c);
        }
        return list;
    }

    /** GetReportKlaim?tahun=: the caller's claims of that year, numbered (ClsGarsatoReportR). */
    private JsonElement report(Call call) throws Refusal {
        JsonObject user = store.user(call);
        String year = call.query("tahun");
        JsonArray list = new JsonArray();
        for (JsonObject c : own(user)) {
            if (!Json.str(c, "periode").startsWith(year) || year.isEmpty()) continue;
            JsonObject row = new JsonObject();
            row.addProperty("num", list.size() + 1);
            row.addProperty("nrp", Json.str(c, "_nrp"));
            row.addProperty("tahun", year);
            for (String key : new String[]{"pid_pengajuan_klaim", "periode", "status_klaim"}) row.addProperty(key, Json.str(c, key));
            row.addProperty("kode_status", Json.num(c, "kode_status"));
            row.addProperty("total_pengajuan", Json.num(c, "total_pengajuan"));
            list.add(row);
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", list);
        return answer;
    }

    /** GetReportKlaimDetail?periode=: the steps of the caller's claim of that period with their lead times (ClsGarsatoReportDetailR). */
    private JsonElement reportDetail(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject claim = claimOf(Json.str(user, "nrp"), call.query("periode"));
        JsonArray list = new JsonArray();
        if (claim != null) {
            long before = 0;
            for (JsonObject h : Json.objects(Json.array(claim, "_history"))) {
                long at = h.get("_at").getAsLong();
                long minutes = before == 0 ? 0 : (at - before) / 60000;
                before = at;
                JsonObject row = Json.view(h);
                row.addProperty("num", list.size() + 1);
                row.addProperty("nrp", Json.str(claim, "_nrp"));
                row.addProperty("periode", Json.str(claim, "periode"));
                row.addProperty("kode_pengajuan_klaim", Json.str(claim, "kode_pengajuan_klaim"));
                row.addProperty("lead_time", String.format(Locale.ROOT, "%d hari %d jam %d menit", minutes / 1440, minutes / 60 % 24, minutes % 60));
                list.add(row);
            }
        }
        JsonObject answer = Json.result(true, "");
        answer.add("data", list);
        return answer;
    }

    /**
     * GetYearPeriod: the years of the caller's claims, newest first, and the current one, with the
     * caller's profile (str, 1up, 4up: the reclaim form of a rejected claim) (ClsGarsatoYearR); status
     * false for an employee without a claim group.
     */
    private JsonElement years(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject claimant = claimant(Json.str(user, "nrp"));
        if (claimant == null) return Json.result(false, "Anda tidak terdaftar sebagai penerima klaim komunikasi");
        TreeSet<Integer> years = new TreeSet<>();
        years.add(Integer.parseInt(period().substring(0, 4)));
        for (JsonObject c : own(user)) years.add(Integer.parseInt(Json.str(c, "periode").substring(0, 4)));
        JsonArray list = new JsonArray();
        for (Integer y : years.descendingSet()) {
            JsonObject o = new JsonObject();
            o.addProperty("periode", y);
            list.add(o);
        }
        JsonObject answer = Json.result(true, "");
        answer.addProperty("profile", Json.str(group(claimant), "profile"));
        answer.add("data", list);
        return answer;
    }

    /** UploadFile/UploadGarsato (multipart "token", "files" PDF): kept under a new name, given back as filename and url_file. */
    private JsonElement upload(Call call) {
        String token = "", name = null, content = "";
        Matcher m = PART.matcher(call.body);
        while (m.find()) {
            if (m.group(2) != null) {
                name = m.group(2);
                content = m.group(3);
            } else if ("token".equals(m.group(1))) token = m.group(3).trim();
        }
        if (token.isEmpty()) return Json.result(false, "Token kosong.");
        if (name == null || !content.startsWith("%PDF")) return Json.result(false, "File harus PDF.");
        JsonArray files = Json.array(data, "_files");
        String kept = "GS-" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + "-" + (files.size() + 1) + "-" + name;
        files.add(kept);
        JsonObject answer = Json.result(true, "File diupload.");
        answer.addProperty("filename", kept);
        answer.addProperty("url_file", store.address("https://file.company.example/api/UploadGarsato/" + kept));
        return answer;
    }
}
