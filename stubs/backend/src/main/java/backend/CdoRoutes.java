package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;

/**
 * CDO (com.calnovik.cdo.api.ApiCDO's "ServiceCDO/..." calls on the app address), from its own data file
 * (backend/cdo.json): each account's CDO profiles (`profiles` by nrp; the profile a screen sends as profileID,
 * 0 when none was chosen on the CDO start screen: then the account's first profile) and the quick responses (QR):
 * a QR's agent, superior and district, its header, behaviours, interventions, change objects and evaluation; its
 * program start is `_days_ago` before today. A QR waiting for the SHE validation (STATUS_APPROVAL_ID 1) is in the
 * task list of an SHE profile of its district; the validation (ApprovalQR: "2" approves, "0" rejects) is kept on
 * the QR with the note, validator and day, and the QR leaves the task list. A QR's history is the QRs its agent,
 * superior or validator is the caller. Lists search their code, problem, agent and position (param). Refused
 * (status false, remarks): a profile the caller does not hold, a validation from a profile that is not SHE, of an
 * unknown QR, of another district's QR or of one that is no longer waiting, a decision other than "2"/"0". Every
 * call needs a valid token.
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
            describe(qr);
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicecdo/getlisttasklistqr", this::taskList);
        routes.put("GET servicecdo/getlisthistoryqr", this::history);
        routes.put("GET servicecdo/getdataqr", this::detail);
        routes.put("POST servicecdo/approvalqr", this::validate);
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

    /** ?profileID&param: for an SHE profile, its district's QRs waiting for validation; else the caller's own QRs waiting for step 2. */
    private JsonElement taskList(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject profile = profile(user, call.queryInt("profileID", 0));
        if (profile == null) return Json.result(false, "Profil CDO tidak dikenal");
        JsonArray rows = new JsonArray();
        for (JsonObject qr : Json.objects(Json.array(data, "qr"))) {
            boolean mine = isShe(profile)
                    ? Json.num(qr, "STATUS_APPROVAL_ID") == WAITING && Json.str(user, "district").equals(Json.str(qr, "DISTRIK_AGEN"))
                    : Json.str(user, "nrp").equals(Json.str(qr, "NRP_AGEN")) && Json.bool(qr, "IS_ALLOW_TO_STEP_2");
            if (mine && found(qr, call.query("param"))) rows.add(header(qr));
        }
        return list(rows);
    }

    /** ?profileID&param: the QRs the caller is agent, superior or validator of. */
    private JsonElement history(Call call) throws Refusal {
        JsonObject user = store.user(call);
        if (profile(user, call.queryInt("profileID", 0)) == null) return Json.result(false, "Profil CDO tidak dikenal");
        String nrp = Json.str(user, "nrp");
        JsonArray rows = new JsonArray();
        for (JsonObject qr : Json.objects(Json.array(data, "qr"))) {
            boolean involved = nrp.equals(Json.str(qr, "NRP_AGEN")) || nrp.equals(Json.str(qr, "NRP_ATASAN")) || nrp.equals(Json.str(qr, "_validated_by"));
            if (involved && found(qr, call.query("param"))) rows.add(header(qr));
        }
        return list(rows);
    }

    /** ?pid_qr: one QR with its lists. */
    private JsonElement detail(Call call) throws Refusal {
        store.user(call);
        JsonObject qr = byPid(call.query("pid_qr"));
        if (qr == null) return Json.result(false, "QR tidak ditemukan");
        JsonObject answer = Json.result(true, "");
        answer.add("header", header(qr));
        for (String key : new String[]{"perilaku_penyebab_insiden", "deviasi_intervensi", "intervensi", "objek_perubahan", "evaluasi"}) {
            answer.add(key, Json.array(qr, key).deepCopy());
        }
        return answer;
    }

    /** ApprovalQR {PID_QUICK_RESPONSE_HEADER, STATUS_APPROVAL "2"/"0", NOTE_APPROVAL, profileID}: the SHE validation. */
    private JsonElement validate(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject body = call.json().getAsJsonObject();
        JsonObject profile = profile(user, Json.num(body, "profileID"));
        if (!isShe(profile)) return Json.result(false, "Hanya profil SHE yang dapat memvalidasi QR");
        JsonObject qr = byPid(Json.str(body, "PID_QUICK_RESPONSE_HEADER"));
        if (qr == null) return Json.result(false, "QR tidak ditemukan");
        if (!Json.str(user, "district").equals(Json.str(qr, "DISTRIK_AGEN"))) return Json.result(false, "QR bukan dari distrik Anda");
        if (Json.num(qr, "STATUS_APPROVAL_ID") != WAITING) return Json.result(false, "QR sudah divalidasi");
        String decision = Json.str(body, "STATUS_APPROVAL");
        if (!"2".equals(decision) && !"0".equals(decision)) return Json.result(false, "Keputusan tidak dikenal");
        qr.addProperty("STATUS_APPROVAL_ID", "2".equals(decision) ? VALIDATED : REJECTED);
        qr.addProperty("NOTE_APPROVAL", Json.str(body, "NOTE_APPROVAL"));
        qr.addProperty("VALIDASE_SHE", Json.str(user, "name"));
        qr.addProperty("_validated_by", Json.str(user, "nrp"));
        qr.addProperty("TANGGAL_VALIDASI", LocalDate.now() + "T00:00:00");
        describe(qr);
        return Json.result(true, "2".equals(decision) ? "QR berhasil divalidasi" : "QR berhasil ditolak");
    }

    private JsonObject byPid(String pid) {
        for (JsonObject qr : Json.objects(Json.array(data, "qr"))) {
            if (Json.str(qr, "PID_QUICK_RESPONSE_HEADER").equals(pid)) return qr;
        }
        return null;
    }

    private static void describe(JsonObject qr) {
        int status = Json.num(qr, "STATUS_APPROVAL_ID");
        qr.addProperty("STATUS_APPROVAL", String.valueOf(status));
        qr.addProperty("STATUS_APPROVAL_DESC", status == WAITING ? "Menunggu Validasi SHE" : status == VALIDATED ? "Tervalidasi SHE" : "Ditolak SHE");
    }

    /** A QR's header: its own fields without the lists and the backend's "_" keys. */
    private static JsonObject header(JsonObject qr) {
        JsonObject header = Json.view(qr);
        for (String key : new String[]{"perilaku_penyebab_insiden", "deviasi_intervensi", "intervensi", "objek_perubahan", "evaluasi"}) {
            header.remove(key);
        }
        return header;
    }
}
